package listener;

import android.view.View;

/**
 * The layout-change listener that data binding generates for a binding's onLayoutChange
 * expression: it hands the change, with the id of the expression, to the binding.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  /** The binding that runs the layout-change expression of a source id. */
  public interface LayoutChangeHandler {
    void onLayoutChange(int sourceId, View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom);
  }

  private final LayoutChangeHandler handler;
  private final int sourceId;

  public LayoutChangeListener(LayoutChangeHandler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    handler.onLayoutChange(sourceId, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
        oldBottom);
  }
}
