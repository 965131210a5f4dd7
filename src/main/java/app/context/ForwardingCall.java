/*
 * Passes calls to a, b and c straight to the g_2 returned by delegate(), which subclasses supply,
 * and includes that delegate in toString output.
 */
package app.context;

import fd.i_2;
import app.context.g_2;

abstract class ForwardingCall<ReqT, RespT> extends g_2<ReqT, RespT> {
  /**
   * 返回被代理的 {@link g_2}.
   */
  protected abstract g_2<?, ?> delegate();

  @Override
  public void a(String message, Throwable cause) {
    delegate().a(message, cause);
  }

  @Override
  public void b() {
    delegate().b();
  }

  @Override
  public void c(int numMessages) {
    delegate().c(numMessages);
  }

  @Override
  public String toString() {
    return i_2.c(this)
        .d("delegate", delegate()).toString();
  }
}
