/*
 * Builds the header list for an HTTP/2 gRPC request: scheme, method, authority and path
 * pseudo-headers, then user-agent, content-type and te, then the caller's metadata. Metadata names
 * that are empty or start with ':' are dropped, so pseudo-headers come only from the fixed entries
 * set here.
 */
package transport;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.TransportFrameUtil;

import java.util.ArrayList;
import java.util.List;

import base.Preconditions;
import bytes.ByteString;
import framed.Header;
import rpc.InternalMetadata;
import rpc.Metadata;

class Http2Headers {

  /*
   * Constants for SCHEME_HTTP or SCHEME_HTTPS and the other fixed headers,
   * mainly used at the beginning of createRequestHeaders method.
   */
  public static final Header SCHEME_HTTPS = new Header(Header.TARGET_SCHEME, "https");
  public static final Header SCHEME_HTTP = new Header(Header.TARGET_SCHEME, "http");

  public static final Header METHOD_POST = new Header(Header.TARGET_METHOD, "POST");
  public static final Header METHOD_GET = new Header(Header.TARGET_METHOD, "GET");
  public static final Header CONTENT_TYPE_GRPC
      = new Header(GrpcUtil.CONTENT_TYPE_KEY.d(), "application/grpc");
  public static final Header TE_TRAILERS = new Header("te", "trailers");


  private static List<Header> appendMetadataHeaders(List<Header> httpHeaders, Metadata headers) {

    byte[][] serializedHeaders = TransportFrameUtil.toHttp2Headers(headers);
    // The serialized form alternates name and value, so i steps by two and i + 1 holds the
    // matching value.
    for (int i = 0; i < serializedHeaders.length; i += 2) {
      ByteString key = ByteString.of(serializedHeaders[i]);
      // Skip empty names and pseudo headers that start with ':'
      if (key.size() == 0 || key.getByte(0) == ':') {
        continue;
      }
      ByteString value = ByteString.of(serializedHeaders[i + 1]);

      httpHeaders.add(new Header(key, value));
    }
    return httpHeaders;
  }

  /*
   * Builds the HTTP/2 request headers for a call.
   */
  public static List<Header> createRequestHeaders(Metadata headers,
      String defaultPath, String authority, String userAgent, boolean isGet, boolean isPlaintext) {
    // Check the arguments, then discard any application supplied reserved headers
    Preconditions.checkNotNull(headers, "headers");
    Preconditions.checkNotNull(defaultPath, "defaultPath");
    Preconditions.checkNotNull(authority, "authority");

    // Called before headerCount and serialization below, so both see the headers as
    // removeReservedHeaders leaves them.
    removeReservedHeaders(headers);

    // Capacity is the metadata count plus the seven fixed headers added below: scheme, method,
    // authority, path, user-agent, content-type and te.
    List<Header> ui2Headers = new ArrayList<>(
        InternalMetadata.headerCount(headers) + 7);

    // HTTP for plaintext, HTTPS otherwise
    if (isPlaintext) {
        ui2Headers.add(SCHEME_HTTP);
    } else {
        ui2Headers.add(SCHEME_HTTPS);
    }
    // POST or GET
    if (isGet) {
        ui2Headers.add(METHOD_GET);
    } else {
        ui2Headers.add(METHOD_POST);
    }

    // HTTP/2 requires pseudo-headers to come before regular fields, so authority and path join
    // scheme and method before user-agent and the rest.
    ui2Headers.add(new Header(Header.TARGET_AUTHORITY, authority));
    ui2Headers.add(new Header(Header.TARGET_PATH, defaultPath));
    ui2Headers.add(new Header(GrpcUtil.USER_AGENT_KEY.d(), userAgent));
    ui2Headers.add(CONTENT_TYPE_GRPC);
    ui2Headers.add(TE_TRAILERS);

    return appendMetadataHeaders(ui2Headers, headers);

  }

  /**
   * Receives the caller's own Metadata object, so any change made by e here is still visible to
   * the caller after createRequestHeaders returns.
   */
  private static void removeReservedHeaders(Metadata headers) {
    headers.e(GrpcUtil.CONTENT_TYPE_KEY);
    headers.e(GrpcUtil.TE_HEADER);
    headers.e(GrpcUtil.USER_AGENT_KEY);
  }
}
