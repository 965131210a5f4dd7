/*
 * Plain field holder for one notice that JsonConverter fills and writes back through the public
 * fields. Several fields have two getters: open through getOpenTime and getStartTime, close
 * through getCloseTime and getEndTime, type through getType and getPageType, and repeat through
 * isIntervalEnabled and getPopupFlag. The banner image bytes are never read from JSON; they only
 * have a setter.
 */
package model;

import java.util.HashMap;
import java.util.List;

import app.notice.PageType;

/** One notice of the notice server (popup, page or banner), as stored and shown by the notice screens. */
public class Notice {
    public int id;
    public long revision;
    /**
     * Defaults to UNDEFINED so a notice built without parsing still has a status;
     * JsonConverter.toJson calls name() on status and type.
     */
    public NoticeStatus status = NoticeStatus.UNDEFINED;
    public String title;
    public PageType type = PageType.undefined;
    public String body;
    /**
     * open and close hold the JSON longs unchanged and are 0 when the keys are missing.
     */
    public long open;
    public long close;
    public String linkUrl;
    public String marketUrl;
    public int buttonType;
    public String contentUrl;
    public boolean immediately;
    public boolean startupOnly;
    public boolean repeat;
    public int interval;
    /**
     * Null when the JSON had no "targets" array, but an empty list when the array was empty.
     */
    public List<VersionCondition> versionConditions;
    public String bannerImageUrl;
    /**
     * Null when the JSON had no "dpiImgUrls" object; its keys are kept exactly as sent.
     */
    public HashMap<String, String> bannerImageUrls;
    public byte[] bannerImage;

    public int getId() { return id; }
    public long getRevision() { return revision; }
    public NoticeStatus getNoticeStatus() { return status; }
    public String getTitle() { return title; }
    public PageType getType() { return type; }
    public PageType getPageType() { return type; }
    /**
     * The body field is exposed under the name getMessage.
     */
    public String getMessage() { return body; }
    public long getOpenTime() { return open; }
    public long getStartTime() { return open; }
    public long getCloseTime() { return close; }
    public long getEndTime() { return close; }
    public String getLinkUrl() { return linkUrl; }
    public String getMarketUrl() { return marketUrl; }
    public int getButtonType() { return buttonType; }
    public String getUrl() { return contentUrl; }
    public boolean isShowImmediately() { return immediately; }
    public boolean isStartupOnly() { return startupOnly; }
    /** A repeating notice keeps its shown record, so it comes back after its interval. */
    public boolean isIntervalEnabled() { return repeat; }
    public boolean getPopupFlag() { return repeat; }
    public int getInterval() { return interval; }
    public List<VersionCondition> getVersionConditions() { return versionConditions; }
    public String getBannerImageUrl() { return bannerImageUrl; }
    public void setBannerImageUrl(String url) { bannerImageUrl = url; }
    public HashMap<String, String> getBannerImageUrls() { return bannerImageUrls; }
    /** A banner with no per-density URLs has one image. */
    public boolean isSingleImage() { return bannerImageUrls == null || bannerImageUrls.isEmpty(); }
    public byte[] getBannerImage() { return bannerImage; }
    public void setBannerImage(byte[] image) { bannerImage = image; }
}
