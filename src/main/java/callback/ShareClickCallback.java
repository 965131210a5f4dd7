package callback;

import kotlin.jvm.functions.Function1;

/**
 * The one-argument function that data binding generates for a binding's lambda expressions: it
 * hands the argument, with the id of the expression it stands for, to the binding.
 */
public final class ShareClickCallback implements Function1 {
  /** The binding that runs the lambda expression of a source id. */
  public interface ClickHandlerInterface {
    Object invokeCallback(int sourceId, Object callbackArg_0);
  }

  private final ClickHandlerInterface listener;
  private final int sourceId;

  public ShareClickCallback(ClickHandlerInterface listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public Object invoke(Object callbackArg_0) {
    return listener.invokeCallback(sourceId, callbackArg_0);
  }
}
