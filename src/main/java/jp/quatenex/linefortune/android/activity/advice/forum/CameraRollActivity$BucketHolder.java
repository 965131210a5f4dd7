/*
 * Holds one album entry: folder id, cover image path, name and photo count.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

public class CameraRollActivity$BucketHolder
{
  public String bucketId;
  public String coverPath;
  public String displayName;
  public int photoCount;
}
