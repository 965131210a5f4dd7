package callback;

import android.view.View;

/**
 * The click listener that data binding generates for a binding's click expressions: it hands the
 * click, with the id of the expression it stands for, to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
  /** The binding that runs the click expression of a source id. */
  public interface Listener {
    void onClick(int sourceId, View callbackArg_0);
  }

  private final Listener listener;
  private final int sourceId;

  public ClickHandler(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    listener.onClick(sourceId, callbackArg_0);
  }
}
