// Stand-in for the Nelo log collector (the real collector can't be had): a Thrift server on
// localhost that answers ackedAppend over framed binary Thrift, as the log client sends it, and
// keeps every event it receives.
package stubs.nelo;

import com.nhncorp.nelo2.thrift.EventStatus;
import com.nhncorp.nelo2.thrift.ThriftNeloEvent;
import com.nhncorp.nelo2.thrift.ThriftNeloEventServer$ackedAppend_args;
import com.nhncorp.nelo2.thrift.ThriftNeloEventServer$ackedAppend_result;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NeloLogServer {
  private final ServerSocket serverSocket;
  private final List<ThriftNeloEvent> events = new CopyOnWriteArrayList<>();

  public NeloLogServer(int port) throws IOException {
    serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(this::accept, "nelo-log-server");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  public int getPort() {
    return serverSocket.getLocalPort();
  }

  /** The events received so far, in order. */
  public List<ThriftNeloEvent> getEvents() {
    return events;
  }

  public void stop() throws IOException {
    serverSocket.close();
  }

  private void accept() {
    while (!serverSocket.isClosed()) {
      try {
        final Socket socket = serverSocket.accept();
        Thread handler = new Thread(() -> serve(socket), "nelo-log-connection");
        handler.setDaemon(true);
        handler.start();
      } catch (IOException closed) {
        return;
      }
    }
  }

  private void serve(Socket socket) {
    try {
      TFramedTransport transport = new TFramedTransport(new TSocket(socket));
      TProtocol protocol = new TBinaryProtocol(transport);
      while (true) {
        // The message name is never checked: every call is read as ackedAppend and answered OK,
        // whereas a generated Thrift processor dispatches by name and answers an unknown method
        // with an application exception.
        TMessage message = protocol.readMessageBegin();
        ThriftNeloEventServer$ackedAppend_args args = new ThriftNeloEventServer$ackedAppend_args();
        args.read(protocol);
        protocol.readMessageEnd();
        events.add(args.evt);
        ThriftNeloEventServer$ackedAppend_result result = new ThriftNeloEventServer$ackedAppend_result();
        result.success = EventStatus.OK;
        protocol.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
        result.write(protocol);
        protocol.writeMessageEnd();
        transport.flush();
      }
    } catch (Exception connectionEnded) {
      // The client closed its connection.
    }
  }
}
