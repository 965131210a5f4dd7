package jp.quatenex.common.android.notice.notification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import jp.quatenex.common.android.notice.util.LanLinkUtil;

/**
 * Base of the event page overlay: it holds the listener told when the page is read or closed, and
 * routes links tapped in the page (the SDK's own links, store links, then web links in the browser).
 */
public abstract class EventPageBaseView extends RelativeLayout {
  /** Told when the user reads the event page and when the user closes it. */
  public interface EventPageListener {
    void onReadEvent();

    void onClickClose();
  }

  protected EventPageListener listener;

  public EventPageBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEventPageListener(EventPageListener listener) {
    this.listener = listener;
  }

  protected void onWebViewLink(WebView view, String url) {
    Context context = view.getContext();
    if (!LanLinkUtil.checkAndExecuteLanLink(context, url) && !LanLinkUtil.checkAndExecutePlayStore(context, url)) {
      LanLinkUtil.checkAndExecuteWebLink(context, url);
    }
  }
}
