package app.context;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

/**
 * Attribute keys for transport attributes.
 */
public final class TransportAttributes {

  /**
   * Remote address for the transport.
   */
  public static final Attributes.Key<SocketAddress> remoteAddrKey = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");

  /**
   * Local address for the transport.
   */
  public static final Attributes.Key<SocketAddress> localAddrKey = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");

  /**
   * SSLSession associated with the transport.
   */
  public static final Attributes.Key<SSLSession> sslSessionKey = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
}
