/*
 * Checks a response entity's Content-Encoding header for gzip. If found, it replaces the entity
 * with a GzipDecompressingEntity so readers get plain bytes. Responses without that encoding are
 * returned unchanged.
 */
package jp.quatenex.line.android.sdk.commons;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * Provides methods to help handling GZIP compressed {@link HttpResponse}s.
 */
public final class GzipHttpResponseHelper {

    /**
     * Wraps a {@link HttpResponse} if it has a GZIP encoded entity, with a
     * wrapper that automatically handles decompression.
     * 
     * @param response
     *            the response to wrap
     * @return the wrapped response
     */
    public static HttpResponse wrapGzipResponse(HttpResponse response)
    {
        // The response must carry an entity, since its encoding header is read directly.
        final HttpEntity entity = response.getEntity();        
        boolean isGzip = false;
        Header contentEncoding = entity.getContentEncoding();
        if (contentEncoding != null)
        {
            HeaderElement[] encodings = contentEncoding.getElements();
            // The header may list several encodings, and a match on any one of them, in any letter
            // case, is enough. For example, "GZIP" or "deflate, gzip" both match.
            for (int i = 0; i < encodings.length; i++)
            {
                if ("gzip".equalsIgnoreCase(encodings[i].getName()))
                {
                    isGzip = true;
                    break;
                }
            }
        }
        if (isGzip)
        {
            // The same response object is modified in place and also returned.
            response.setEntity(new GzipDecompressingEntity(entity));
        }
        return response;
    }

}
