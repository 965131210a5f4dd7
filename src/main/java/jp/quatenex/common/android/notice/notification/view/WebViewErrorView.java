/*
 * Builds an opaque white frame with a vertical box centred in it, holding a fixed message above a
 * reload button; the button does nothing until setReloadOnClickListener gives it a listener.
 */
package jp.quatenex.common.android.notice.notification.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shown over a notice page that failed to load: a message and a button that reloads the page. */
public class WebViewErrorView extends FrameLayout {
  private final Button reloadButton;

  public WebViewErrorView(Context context) {
    super(context);
    setBackgroundColor(0xFFFFFFFF);
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER_HORIZONTAL);
    TextView message = new TextView(context);
    message.setText("Network error");
    message.setGravity(Gravity.CENTER);
    reloadButton = new Button(context);
    reloadButton.setText("Reload");
    box.addView(message);
    box.addView(reloadButton);
    // The box wraps its content and is centred in the frame.
    addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void setReloadOnClickListener(OnClickListener listener) {
    // Each call replaces the listener set before it.
    reloadButton.setOnClickListener(listener);
  }
}
