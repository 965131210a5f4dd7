/*
 * An item shown as a web page (feature, anan): its pages and what buying it needs.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFWebViewMetadata extends LFItemCommon {
    private static final long serialVersionUID = 1L;
    public String webview_url;
    public String next_webview_url;
}
