/*
 * Wraps an HTTP entity whose body is gzip-compressed and exposes the decompressed bytes. The
 * decompressing stream is created on the first getContent call and reused afterwards.
 * consumeContent closes that stream before consuming the underlying entity.
 */
package jp.quatenex.line.android.sdk.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * The Class GzipDecompressingEntity.
 */
public class GzipDecompressingEntity extends HttpEntityWrapper {

	/**
	 * Instantiates a new gzip decompressing entity.
	 *
	 * @param entity the entity
	 */
	public GzipDecompressingEntity(HttpEntity entity) {
	    super(entity);
	}

	/* (non-Javadoc)
	 * @see org.apache.http.entity.HttpEntityWrapper#getContent()
	 */
	@Override
	public InputStream getContent()
	    throws IOException{
	    GZIPInputStream wrappedin;
	    // Repeated calls return the same stream, so a partly read body is not re-wrapped or
	    // restarted from the compressed source.
	    if (gzipStream != null) {
	        wrappedin = gzipStream;
	    } else {
	        wrappedin = new GZIPInputStream(wrappedEntity.getContent());
	        gzipStream = wrappedin;
	    }
	    return wrappedin;
	}

	/* (non-Javadoc)
	 * @see org.apache.http.entity.HttpEntityWrapper#getContentLength()
	 */
	@Override
	public long getContentLength() {
	    // The decompressed size is unknown before reading, so the length is reported as unknown
	    // (-1) rather than the compressed length.
	    return -1;
	}

	/* (non-Javadoc)
	 * @see org.apache.http.entity.HttpEntityWrapper#consumeContent()
	 */
	@Override
	public void consumeContent() throws IOException {
	    GZIPInputStream wrappedin = gzipStream;
	    // The stream exists only if getContent was called. Close failures are only logged, so the
	    // wrapped entity is still consumed.
	    if (wrappedin != null) {
	        try {
	            wrappedin.close();
	        } catch (Exception ex) {
	            LogObject.logThrowable(ex);
	        }
	    }
	    wrappedEntity.consumeContent();
	}

	/** The gzip stream. */
	private volatile GZIPInputStream gzipStream;
}
