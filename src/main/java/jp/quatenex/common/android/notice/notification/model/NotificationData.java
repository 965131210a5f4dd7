/*
 * Holds one notification entry from a notification list as a mutable bean that is filled through
 * setters and read through getters. Status and type are kept as raw strings and only turned into
 * NotificationStatus and NotificationType when their getters run, so an unknown value survives
 * storage and reads back as UNDEFINED or undefined. Banner fields carry the text, colors, button
 * links and image used by banner-style entries. toString renders every field except the banner
 * image bytes.
 */
package jp.quatenex.common.android.notice.notification.model;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 노티 목록에서 노티 하나의 데이터
 *
 */
public class NotificationData {

    private long id;

    private long revision;

    /**
     * Raw status string. getStatus maps it case-insensitively, so "opened" and "OPENED" both read
     * back as OPENED, while null or an unknown word reads back as UNDEFINED.
     */
    private String status;

    private String title;

    /**
     * Public, unlike the other fields, so code can write it directly without calling setType.
     * Either way getType maps it on every read; for example "BANNER2" gives banner2.
     */
    public String type;

    private String body;

    private long open;

    private long close;

    private String linkUrl;
    
    private String marketAppLink;
    
    private int btnType;

    private String contentUrl;

    private boolean immediately;

    /**
     * setTargets stores this reference and getTargets returns it unchanged. It may be null, which
     * toString tolerates.
     */
    private List<NotificationTarget> targets;

    private int format;

    /**
     * The explicit defaults for startupOnly, repeat and interval are false, false and 0, the same
     * values Java would assign anyway.
     */
    private boolean startupOnly = false;

    private boolean repeat = false;

    private int interval = 0;

    // banner용 데이터
    private int bannerBgColor = 0;
    /**
     * The banner view id and image start as null, and the background color starts at 0, until
     * their setters run.
     */
    private String bannerViewId = null;
    /**
     * The image bytes are kept by reference. getBannerImg hands back this same array, so changing
     * its contents changes the stored image.
     */
    private byte[] bannerImg = null;

    private String bannerTitle;
    private int bannerTitleColor;
    private String bannerDescription;
    private int bannerDescriptionColor;

    private String bannerBtn1Url;
    private String bannerBtn1Text;
    private int bannerBtn1Color;

    private String bannerBtn2Url;
    private String bannerBtn2Text;
    private int bannerBtn2Color;

    /**
     * Starts at 0 like the other banner color ints, since none of them has an initialiser.
     */
    private int bannerBtnType;

    /**
     * Map of image URLs keyed by string. It is stored and returned by reference, and toString
     * prints it through HashMap.toString.
     */
    private HashMap<String, String> dpiImgUrls;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the revision
     */
    public long getRevision() {
        return revision;
    }

    /**
     * @return the status
     */
    public NotificationStatus getStatus() {
        // Converts on every call rather than caching, so a later setStatus takes effect at once. A
        // null status yields UNDEFINED because safetyValueOf catches the NullPointerException.
        return NotificationStatus.safetyValueOf(status);
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the type
     */
    public NotificationType getType() {
        // Uses the same lazy conversion as getStatus, but lower-cases the text. A type of
        // "MAINTENANCE" reads back as maintenance, and an unrecognised or null type reads back as
        // undefined.
        return NotificationType.safetyValueOf(type);
    }

    /**
     * @return the body
     */
    public String getBody() {
        return body;
    }

    /**
     * @return the open
     */
    public long getOpen() {
        return open;
    }

    /**
     * @return the close
     */
    public long getClose() {
        return close;
    }

    /**
     * @return the linkUrl
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * @return the marketAppLink
     */
    public String getMarketAppLink() {
    	return marketAppLink;
    }
    
    /**
     * @return buttonType
     */
    public int getBtnType() {
    	// Distinct from bannerBtnType, which has its own setter and getter.
    	return btnType;
    }
    /**
     * @return the contentUrl
     */
    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * @return the targets
     */
    public List<NotificationTarget> getTargets() {
        // Returns the stored list itself, possibly null, so callers that edit it edit this entry's
        // targets.
        return targets;
    }

    /**
     * @return the format
     */
    public int getFormat() {
        return format;
    }

    /**
     * @return the immediately
     */
    public boolean isImmediately() {
        return immediately;
    }

    /**
     * @return startupOnly
     */
    public boolean isStartupOnly() {
        return startupOnly;
    }

    /**
     * @return repeat
     */
    public boolean isRepeat() {
        return repeat;
    }

    /**
     * @return interval
     */
    public int getInterval() {
        return interval;
    }

    /**
     * @return the bannerViewId
     */
    public String getBannerViewId() {
        return bannerViewId;
    }

    /**
     * @param bannerViewId the bannerViewId to set
     */
    public void setBannerViewId(String bannerViewId) {
        this.bannerViewId = bannerViewId;
    }

    /**
     * @return the bannerBgColor
     */
    public int getBannerBgColor() {
        return bannerBgColor;
    }

    /**
     * @param bannerBgColor the bannerBgColor to set
     */
    public void setBannerBgColor(int bannerBgColor) {
        this.bannerBgColor = bannerBgColor;
    }

    /**
     * @return the bannerImg
     */
    public byte[] getBannerImg() {
        // Returns the stored array, not a copy, or null when none was set.
        return bannerImg;
    }

    /**
     * @param bannerImg the bannerImg to set
     */
    public void setBannerImg(byte[] bannerImg) {
        // Keeps the caller's array without copying, so later writes to it show through
        // getBannerImg.
        this.bannerImg = bannerImg;
    }

    /**
     * @return the bannerTitle
     */
    public String getBannerTitle() {
        return bannerTitle;
    }

    /**
     * @return the bannerTitleColor
     */
    public int getBannerTitleColor() {
        return bannerTitleColor;
    }

    /**
     * @return the bannerDescription
     */
    public String getBannerDescription() {
        return bannerDescription;
    }

    /**
     * @return the bannerDescriptionColor
     */
    public int getBannerDescriptionColor() {
        return bannerDescriptionColor;
    }

    /**
     * @return the bannerBtn1Url
     */
    public String getBannerBtn1Url() {
        return bannerBtn1Url;
    }

    /**
     * @return the bannerBtn1Text
     */
    public String getBannerBtn1Text() {
        return bannerBtn1Text;
    }

    /**
     * @return the bannerBtn1Color
     */
    public int getBannerBtn1Color() {
        return bannerBtn1Color;
    }

    /**
     * @return the bannerBtn2Url
     */
    public String getBannerBtn2Url() {
        return bannerBtn2Url;
    }

    /**
     * @return the bannerBtn2Text
     */
    public String getBannerBtn2Text() {
        return bannerBtn2Text;
    }

    /**
     * @return the bannerBtn2Color
     */
    public int getBannerBtn2Color() {
        return bannerBtn2Color;
    }

    /**
     * @return buttons_type
     */
    public int getBannerBtnType() {
    	// Returns the value given to setBannerBtnType, or 0 if that setter never ran.
    	return bannerBtnType;
    }

    /**
     * @return the dpiImgUrls
     */
    public HashMap<String, String> getDpiImgUrls() {
        return dpiImgUrls;
    }

    /**
     * @param bannerTitle the bannerTitle to set
     */
    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    /**
     * @param bannerTitleColor the bannerTitleColor to set
     */
    public void setBannerTitleColor(int bannerTitleColor) {
        this.bannerTitleColor = bannerTitleColor;
    }

    /**
     * @param bannerDescription the bannerDescription to set
     */
    public void setBannerDescription(String bannerDescription) {
        this.bannerDescription = bannerDescription;
    }

    /**
     * @param bannerDescriptionColor the bannerDescriptionColor to set
     */
    public void setBannerDescriptionColor(int bannerDescriptionColor) {
        this.bannerDescriptionColor = bannerDescriptionColor;
    }

    /**
     * @param bannerBtn1Url the bannerBtn1Url to set
     */
    public void setBannerBtn1Url(String bannerBtn1Url) {
        this.bannerBtn1Url = bannerBtn1Url;
    }

    /**
     * @param bannerBtn1Text the bannerBtn1Text to set
     */
    public void setBannerBtn1Text(String bannerBtn1Text) {
        this.bannerBtn1Text = bannerBtn1Text;
    }

    /**
     * @param bannerBtn1Color the bannerBtn1Color to set
     */
    public void setBannerBtn1Color(int bannerBtn1Color) {
        this.bannerBtn1Color = bannerBtn1Color;
    }

    /**
     * @param bannerBtn2Url the bannerBtn2Url to set
     */
    public void setBannerBtn2Url(String bannerBtn2Url) {
        this.bannerBtn2Url = bannerBtn2Url;
    }

    /**
     * @param bannerBtn2Text the bannerBtn2Text to set
     */
    public void setBannerBtn2Text(String bannerBtn2Text) {
        this.bannerBtn2Text = bannerBtn2Text;
    }

    /**
     * @param bannerBtn2Color the bannerBtn2Color to set
     */
    public void setBannerBtn2Color(int bannerBtn2Color) {
        this.bannerBtn2Color = bannerBtn2Color;
    }
    /**
     * @param bannerBtnType the bannerBtnType to set
     */
    public void setBannerBtnType(int bannerBtnType) {
        this.bannerBtnType = bannerBtnType;
    }
    /**
     * @param dpiImgUrls the dpiImgUrls to set
     */
    public void setDpiImgUrls(HashMap<String, String> dpiImgUrls) {
        // Stores the map reference, so later puts on the caller's map change what this entry
        // reports.
        this.dpiImgUrls = dpiImgUrls;
    }

    /**
     * @param startupOnly the startupOnly to set
     */
    public void setStartupOnly(boolean startupOnly) {
        this.startupOnly = startupOnly;
    }

    /**
     * @param interval the interval to set
     */
    public void setInterval(int interval) {
        // Accepts any int, including zero or negative values; no range is enforced here.
        this.interval = interval;
    }

    /**
     * @param repeat the repeat to set
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param revision the revision to set
     */
    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        // Accepts any string, including null or a value outside NotificationStatus; the value is
        // only checked when getStatus reads it.
        this.status = status;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        // Like setStatus, stores the text unchecked and leaves the mapping to getType.
        this.type = type;
    }

    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * @param open the open to set
     */
    public void setOpen(long open) {
        this.open = open;
    }

    /**
     * @param close the close to set
     */
    public void setClose(long close) {
        this.close = close;
    }

    /**
     * @param linkUrl the linkUrl to set
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * @param buttonType the buttonType to set
     */
    public void setBtnType(int buttonType) {
	// The parameter is named buttonType, but it fills btnType, which getBtnType returns.
	this.btnType = buttonType;
    }
    
    /**
     * @param marketAppLink the marketAppLink to set
     */
    public void setMarketAppLink(String marketAppLink) {
        this.marketAppLink = marketAppLink;
    }
    
    /**
     * @param contentUrl the contentUrl to set
     */
    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * @param immediately the immediately to set
     */
    public void setImmediately(boolean immediately) {
        this.immediately = immediately;
    }

    /**
     * @param targets the targets to set
     */
    public void setTargets(List<NotificationTarget> targets) {
        // Keeps the caller's list reference, so later changes to that list show through getTargets
        // and toString.
        this.targets = targets;
    }

    /**
     * @param format the format to set
     */
    public void setFormat(int format) {
        this.format = format;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the raw status and type strings, not the mapped enums, so the output shows
        // exactly what was set, for example "Opened" rather than OPENED.
        sb.append("id : ").append(id).
                append(", revision : ").append(revision).
                append(", status : ").append(status).
                append(", title : ").append(title).
                append(", type : ").append(type).
                append(", body : ").append(body).
                append(", immediately : ").append(immediately).
                append(", format : ").append(format).
                append(", contentUrl : ").append(contentUrl).
                append(", linkUrl : ").append(linkUrl).
                append(", open : ").append(open).
                append(", close : ").append(close).
                append(", btnType : ").append(btnType).
                append(", startupOnly : ").append(startupOnly).
                append(", repeat : ").append(repeat).
                append(", marketAppLink : ").append(marketAppLink).
                append(", interval : ").append(interval);
        sb.append(", targets : ");
        // When targets is null, the label is left with nothing after it. Otherwise each target's
        // toString is appended back to back with no separator.
        if (targets != null) {
            for (NotificationTarget target : targets) {
                sb.append(target.toString());
            }
        }

        // The banner fields follow here. bannerImg is left out of the string entirely.
        sb.append(", view : ").append(bannerViewId).append(", bgcolor : ").append(bannerBgColor);
        sb.append(", bannerTitle : ").append(bannerTitle).append(", bannerTitleColor : ").append(bannerTitleColor);
        sb.append(", bannerDescription : ").append(bannerDescription);
        sb.append(", bannerDescriptionColor : ").append(bannerDescriptionColor);
        sb.append(", bannerBtn1Text : ").append(bannerBtn1Text).append(", bannerBtn1Color : ").append(bannerBtn1Color);
        sb.append(", bannerBtn1Url : ").append(bannerBtn1Url).append(", bannerBtn2Text : ").append(bannerBtn2Text);
        sb.append(", bannerBtn2Color : ").append(bannerBtn2Color).append(", bannerBtn2Url : ").append(bannerBtn2Url);
        sb.append(", bannerBtnType : ").append(bannerBtnType);
        // HashMap.toString renders entries as {key=value, ...}, and a map that was never set
        // prints as null.
        sb.append(", dpi : ").append(dpiImgUrls);
        // Each call builds a fresh string, so the result reflects the field values at the moment
        // of the call.
        return sb.toString();
    }
}
