/*
 * Runs logcat for a single named buffer on an AsyncTask background thread and returns its dump as
 * one string, one line per output line. Transport's getLogcatInfo starts the task and waits on
 * get(), so the returned value, "-" or null, is what the crash report receives.
 */
package com.nhncorp.nelo2.android;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Transport$Nelo2GetLogcatInfo extends AsyncTask<String, Void, String> {
  final Transport transport;

  public Transport$Nelo2GetLogcatInfo(Transport transport) {
    this.transport = transport;
  }

  @Override
  protected void onPostExecute(String result) {
    super.onPostExecute(result);
  }

  @Override
  protected String doInBackground(String... logName) {

    try {
      if (logName != null && logName.length == 1) {

        StringBuffer ret = new StringBuffer();

        // -d dumps the buffer and exits, so the read loop below ends. -v threadtime sets the line
        // format, and *:D keeps debug level and above from every tag.
        Process result = Runtime.getRuntime().exec("logcat -b " + logName[0] + " -d -v threadtime *:D");

        BufferedReader br = new BufferedReader(new InputStreamReader(result.getInputStream()));

        try {
          String line2;
          while ((line2 = br.readLine()) != null) {
            ret.append(line2).append("\n");
          }
        } finally {
          try {
            br.close();
          } catch (IOException ignored) {
            // nothing more to release
          }
          result.destroy();
        }

        // An empty dump is reported as "-".
        if (ret.length() > 0) {
          return ret.toString();
        }
        return "-";
      }

      // a missing array counts as a failure, any other buffer count yields null
      if (logName == null) {
        return "-";
      }
      return null;
    } catch (IOException e) {
      // falls back to "-"
    } catch (Exception e) {
      // falls back to "-"
    }
    // Any failure while running or reading logcat also yields "-".
    return "-";
  }
}
