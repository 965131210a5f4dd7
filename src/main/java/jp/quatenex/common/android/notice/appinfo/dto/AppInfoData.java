package jp.quatenex.common.android.notice.appinfo.dto;

/** What the notice server knows of the app: its latest version and whether an update is forced. */
public class AppInfoData {
  public String appId;
  public String latestVersion;
  public boolean forceUpdate;
  public long timestamp;

  @Override
  public String toString() {
    return "AppInfoData [appId=" + appId + ", latestVersion=" + latestVersion + ", forceUpdate=" + forceUpdate
        + ", timestamp=" + timestamp + "]";
  }
}
