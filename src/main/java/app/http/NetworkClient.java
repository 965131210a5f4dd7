/*
 * Declares blocking GET and POST operations on a NetworkRequest, plus a shared UTF-8 charset used
 * when reading response bodies.
 */
package app.http;

import java.nio.charset.Charset;

public interface NetworkClient {
    public static Charset charset = Charset.forName("utf-8");

    NetworkResponse get(NetworkRequest httpRequest) throws Exception;

    NetworkResponse post(NetworkRequest httpRequest) throws Exception;
}
