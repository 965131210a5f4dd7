package app.context;

import java.net.SocketAddress;

/**
 * A base class for socket addresses.
 */
public abstract class AbstractSocketAddress extends SocketAddress {
  /**
   * Fixed so that serialized forms stay compatible when the class changes.
   */
  private static final long serialVersionUID = 0L;
}
