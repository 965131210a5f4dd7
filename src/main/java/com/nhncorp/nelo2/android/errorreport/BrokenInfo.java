/*
 * A Parcelable holder whose fields writeToParcel writes one by one and the Parcel constructor,
 * called by CREATOR, reads back in the same order. Ints go as raw ints, while the throwable, the
 * two enums and the Booleans go as Serializable, so a null in any of those objects survives the
 * round trip.
 */
package com.nhncorp.nelo2.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhncorp.nelo2.android.CrashReportMode;
import com.nhncorp.nelo2.android.NeloSendMode;

/**
 * What the crash dialog needs from the crashed process: the throwable, the dialog's resources and
 * the log client's settings, carried in the dialog's intent.
 */
public class BrokenInfo implements Parcelable {
  public Throwable throwable;
  public int iconId;
  public int titleId;
  public int messageId;
  public CrashReportMode crashReportMode;
  public NeloSendMode sendMode;
  public Boolean enabled;
  public Boolean debug;
  public int maxLogSize;
  public Boolean sendInitLog;

  public BrokenInfo() {
  }

  /**
   * Reads must follow writeToParcel's order exactly; a new field has to be added at the same
   * position in both, or every later value is read from the wrong slot.
   */
  protected BrokenInfo(Parcel in) {
    throwable = (Throwable) in.readSerializable();
    iconId = in.readInt();
    titleId = in.readInt();
    messageId = in.readInt();
    crashReportMode = (CrashReportMode) in.readSerializable();
    sendMode = (NeloSendMode) in.readSerializable();
    enabled = (Boolean) in.readSerializable();
    debug = (Boolean) in.readSerializable();
    maxLogSize = in.readInt();
    sendInitLog = (Boolean) in.readSerializable();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeSerializable(throwable);
    out.writeInt(iconId);
    out.writeInt(titleId);
    out.writeInt(messageId);
    out.writeSerializable(crashReportMode);
    out.writeSerializable(sendMode);
    out.writeSerializable(enabled);
    out.writeSerializable(debug);
    out.writeInt(maxLogSize);
    out.writeSerializable(sendInitLog);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special contents flag is set.
    return 0;
  }

  public static final Creator<BrokenInfo> CREATOR = new Creator<BrokenInfo>() {
    @Override
    public BrokenInfo createFromParcel(Parcel in) {
      return new BrokenInfo(in);
    }

    @Override
    public BrokenInfo[] newArray(int size) {
      return new BrokenInfo[size];
    }
  };
}
