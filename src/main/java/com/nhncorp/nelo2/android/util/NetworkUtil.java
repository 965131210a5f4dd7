package com.nhncorp.nelo2.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nhncorp.nelo2.android.NeloSendMode;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The device's network state, as the log client reports and checks it before sending. */
public final class NetworkUtil {
  private NetworkUtil() {
  }

  private static NetworkInfo activeNetwork(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager == null ? null : manager.getActiveNetworkInfo();
  }

  /** A connected network; with the Wi-Fi-only send mode, a connected Wi-Fi network. */
  public static boolean isNetworkAvailable(Context context, NeloSendMode sendMode) {
    NetworkInfo info = activeNetwork(context);
    if (info == null || !info.isConnected()) {
      return false;
    }
    return sendMode == null || sendMode == NeloSendMode.ALL || info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static String getConnectionType(Context context) {
    NetworkInfo info = activeNetwork(context);
    if (info == null || !info.isConnected()) {
      return "Disconnected";
    }
    return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
  }

  /** The first IPv4 address that is not the loopback, or null. */
  public static String getLocalIpAddress(Context context) {
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
            return address.getHostAddress();
          }
        }
      }
    } catch (Exception ignored) {
    }
    return null;
  }
}
