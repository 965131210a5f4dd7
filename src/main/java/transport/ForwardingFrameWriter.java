/*
 * Passes every FrameWriter call declared here unchanged to a wrapped writer, so a subclass can
 * override only the calls it needs to intercept and inherit the rest. Being abstract, it is used
 * only through such subclasses; return values and IOExceptions come straight from the delegate.
 */
package transport;

import java.io.IOException;
import java.util.List;

import base.Preconditions;
import bytes.Buffer;
import framed.ErrorCode;
import framed.FrameWriter;
import framed.Header;
import framed.Settings;

abstract class ForwardingFrameWriter implements FrameWriter {
  /**
   * Set once and checked non-null at construction, so the forwarding methods never meet a null
   * target.
   */
  private final FrameWriter delegate;

  public ForwardingFrameWriter(FrameWriter delegate) {
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
  }

  @Override public void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
      List<Header> headerBlock) throws IOException {
    delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
  }

  @Override public void rstStream(int streamId, ErrorCode errorCode) throws IOException {
    delegate.rstStream(streamId, errorCode);
  }

  @Override public void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
    delegate.windowUpdate(streamId, windowSizeIncrement);
  }

  @Override public void connectionPreface() throws IOException {
    delegate.connectionPreface();
  }

  @Override public int maxDataLength() {
    return delegate.maxDataLength();
  }

  /**
   * Closing the wrapper closes the wrapped writer; the wrapper keeps no state of its own to
   * release.
   */
  @Override public void close() throws IOException {
    delegate.close();
  }

  @Override public void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
    delegate.goAway(lastGoodStreamId, errorCode, debugData);
  }

  @Override public void e1(Settings settings) throws IOException {
    delegate.e1(settings);
  }

  @Override public void flush() throws IOException {
    delegate.flush();
  }

  @Override public void ping(boolean ack, int payload1, int payload2) throws IOException {
    delegate.ping(ack, payload1, payload2);
  }

  @Override public void data(boolean outFinished, int streamId, Buffer source, int byteCount)
      throws IOException {
    // byteCount is passed as given; the wrapper does not compare it with maxDataLength.
    delegate.data(outFinished, streamId, source, byteCount);
  }

  @Override public void s0(Settings settings) throws IOException {
    delegate.s0(settings);
  }
}
