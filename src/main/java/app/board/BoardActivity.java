/*
 * Hosts a web page for a board document and hands nearly all of its work to a BoardDelegate
 * created in onCreate. onCreate runs in a fixed order: initDocument loads the document and gives
 * the delegate a BoardWebViewClient, initView builds the root layout with its top bar and web
 * content, and loadPage then builds the URL and loads it. The inner client passes page-start,
 * page-finish, error and URL-routing callbacks to the delegate, while the lifecycle overrides pass
 * on result, back-press, pause, resume, stop and destroy events. On destroy, each WebView
 * reachable through the window's view groups is detached and destroyed before the delegate drops
 * its view references.
 */
package app.board;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import model.Board;

public class BoardActivity extends Activity {

    /**
     * Assigned in onCreate; all view and page work is forwarded to it.
     */
    protected BoardDelegate delegate;
    /**
     * Same object the delegate keeps in its own document field after loadDocument.
     */
    protected Board document;

    /**
     * An inner class, so each callback reads the enclosing activity's delegate field at the moment
     * it fires.
     */
    public class BoardWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (delegate != null) {
                delegate.handlePageFinished(view, url);
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (delegate != null) {
                delegate.handlePageStarted(view, url, favicon);
            }

            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (delegate != null) {
                // The delegate shows its error overlay, which stays up until a reload or a back
                // navigation hides it.
                delegate.handleReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The superclass result is discarded; the delegate alone decides, and true keeps the
            // WebView from loading the URL itself.
            super.shouldOverrideUrlLoading(view, url);

            return delegate.shouldOverrideUrl(view, url);
        }
    }

    /**
     * Needs initDocument to have run first, because the delegate's top bar reads the document's
     * title and background.
     */
    private void initView() {
        // createRootLayout also stores the layout in the delegate, so rebuildContent adds the web
        // content below the top bar in that same layout.
        addTopBar(delegate.createRootLayout());

        if (delegate != null) {
            delegate.rebuildContent();
        }
    }

    /**
     * Must come before initView: the document and the web view client set here are both read while
     * the views are built.
     */
    private void initDocument() {

        document = delegate.loadDocument();

        if (delegate != null) {
            // Only stores the client; it is attached to the WebView later, when setupWebView runs
            // during content building.
            delegate.setWebViewClient(createWebViewClient());
        }
    }

    public void addTopBar(LinearLayout rootLayout) {
        if (delegate != null) {
            delegate.addTopBar(rootLayout);
        }
    }

    public BoardWebViewClient createWebViewClient() {
        return new BoardWebViewClient();
    }

    /**
     * Walks the view tree depth first, detaching each WebView from its parent before destroying
     * it.
     */
    private void destroyWebViews(View view) {
        if (view instanceof WebView) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            ((WebView) view).destroy();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Goes from the last child down, so removing a WebView child does not shift the
            // indices of children still to be visited.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                destroyWebViews(group.getChildAt(i));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (delegate != null) {
            delegate.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {

        // True means the page went back in its own history; only otherwise does the activity take
        // the normal back action and close.
        if (delegate.handleBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        delegate = new BoardDelegate(this);
        initDocument();
        initView();

        if (delegate != null) {
            delegate.loadPage(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs before releaseView, while the WebViews are still reachable from the window.
        destroyWebViews(getWindow().getDecorView());

        if (delegate != null) {
            delegate.releaseView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (delegate != null) {
            delegate.pauseSession();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (delegate != null) {
            delegate.resumeSession();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (delegate != null) {
            delegate.stopSession();
        }
    }

}
