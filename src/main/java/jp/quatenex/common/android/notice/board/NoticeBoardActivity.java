package jp.quatenex.common.android.notice.board;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * The notice board screen: a header and a web view of the board's pages, built and run by
 * NoticeBoardActivityImpl. An app changes the header by overriding addHeader.
 */
public class NoticeBoardActivity extends Activity {
  protected NoticeBoardActivityImpl impl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    impl = new NoticeBoardActivityImpl(this);
    impl.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        impl.webViewOnPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        impl.webViewOnPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        impl.webViewOnReceivedError(view, errorCode, description, failingUrl);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return impl.webViewShouldOverrideUrlLoading(view, url);
      }
    });
    impl.initBoardInfo();
    LinearLayout root = impl.makeRootView();
    addHeader(root);
    impl.makeContentView();
    impl.onCreate(savedInstanceState);
  }

  /** Adds the header above the board's pages. */
  public void addHeader(LinearLayout layout) {
    impl.addHeader(layout);
  }

  @Override
  public void onBackPressed() {
    if (!impl.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    impl.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume() {
    super.onResume();
    impl.onResume();
  }

  @Override
  protected void onPause() {
    impl.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    impl.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    impl.onDestroy();
    super.onDestroy();
  }
}
