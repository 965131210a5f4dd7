/*
 * Keeps one process-wide registry, reached through getInstance, that indexes servers, channels and
 * subchannels by a long id taken from each object's c().d() result. Add methods store an object
 * under its id, replacing any earlier entry with the same id, and remove methods delete whatever
 * entry is stored under that id. Server entries are kept in ascending id order, while the channel
 * and subchannel maps are unordered; all maps accept concurrent callers. TlsSession and
 * SocketSecurity capture the cipher suite and certificates of an SSL session.
 */
package app.context;

import fd.o_2;
import app.context.h0_2;
import app.context.n0_2;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * 按 id 登记服务器、通道与子通道的注册表。
 */
public final class ChannelzRegistry {
  private static final Logger logger = Logger.getLogger(ChannelzRegistry.class.getName());

  private static final ChannelzRegistry instance = new ChannelzRegistry();

  private final ConcurrentNavigableMap<Long, h0_2<Object>> rootChannels =
      new ConcurrentSkipListMap<Long, h0_2<Object>>();
  private final ConcurrentNavigableMap<Long, h0_2<Object>> servers =
      new ConcurrentSkipListMap<Long, h0_2<Object>>();
  private final ConcurrentMap<Long, h0_2<Object>> channels =
      new ConcurrentHashMap<Long, h0_2<Object>>();
  private final ConcurrentMap<Long, h0_2<Object>> subchannels =
      new ConcurrentHashMap<Long, h0_2<Object>>();
  private final ConcurrentMap<Long, Object> sockets =
      new ConcurrentHashMap<Long, Object>();

  public static final class SocketSecurity {
    public final TlsSession tlsSession;

    public SocketSecurity(TlsSession tlsSession) {
      this.tlsSession = o_2.o(tlsSession);
    }
  }

  public static final class TlsSession {
    public final String cipherSuite;
    public final Certificate localCertificate;
    public final Certificate peerCertificate;

    public TlsSession(SSLSession session) {
      String cipherSuite = session.getCipherSuite();
      Certificate[] local = session.getLocalCertificates();
      // Only the first certificate of each chain is kept; a session with no local certificates
      // yields a null local certificate.
      Certificate localCert = local != null ? local[0] : null;
      Certificate peerCert = null;
      try {
        Certificate[] peer = session.getPeerCertificates();
        peerCert = peer != null ? peer[0] : null;
      } catch (SSLPeerUnverifiedException ex) {
        logger.log(Level.FINE,
            String.format("Peer cert not available for peerHost=%s", session.getPeerHost()), ex);
      }

      this.cipherSuite = cipherSuite;
      localCertificate = localCert;
      peerCertificate = peerCert;
    }
  }

  private static <T extends h0_2<?>> void putById(
      Map<Long, T> map, T object) {
    T orig = map.put(object.c().d(), object);

  }

  private static <T extends h0_2<?>> void removeById(
      Map<Long, T> map, T object) {
    // Removal goes by id alone, so any object with the same id removes the stored entry even if it
    // is a different instance.
    T orig = map.remove(idOf(object));

  }

  public static long idOf(n0_2 object) {
    return object.c().d();
  }

  public static ChannelzRegistry getInstance() {
    return instance;
  }


  public void addSubchannel(h0_2<Object> subChannel) {
    putById(subchannels, subChannel);
  }

  public void addServer(h0_2<Object> server) {
    putById(servers, server);
  }

  public void addChannel(h0_2<Object> channel) {
    putById(channels, channel);
  }

  public void removeSubchannel(h0_2<Object> subChannel) {
    removeById(subchannels, subChannel);
  }

  public void removeServer(h0_2<Object> server) {
    removeById(servers, server);
  }

  public void removeChannel(h0_2<Object> channel) {
    removeById(channels, channel);
  }
}
