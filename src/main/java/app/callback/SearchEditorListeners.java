package app.callback;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The editor-action listener that data binding generates for a binding's onEditorAction
 * expression: it hands the action, with the id of the expression, to the binding.
 */
public final class SearchEditorListeners implements TextView.OnEditorActionListener {
  /** The binding that runs the editor-action expression of a source id. */
  public interface EditorActionListener {
    boolean onEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
  }

  private final EditorActionListener listener;
  private final int sourceId;

  public SearchEditorListeners(EditorActionListener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    return listener.onEditorAction(sourceId, callbackArg_0, callbackArg_1, callbackArg_2);
  }
}
