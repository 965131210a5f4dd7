/*
 * Sends NetworkRequest objects over HttpURLConnection and wraps the result in a NetworkResponse.
 * get and post both go through execute, which opens the connection, applies the request's
 * timeouts, writes headers and body for POST only, then reads status, headers and body. Any
 * exception after the null check becomes an error response instead of propagating, and every
 * opened stream and the connection are released in a finally block.
 */
package app.http;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlConnectionHttpClient implements NetworkClient {
    private static enum HttpMethod {
        POST, GET;
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines with their line breaks dropped; a
     * read error ends reading and returns whatever text was gathered.
     */
    private String readBody(InputStream inputStream) {
        StringBuffer result = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, NetworkClient.charset));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException ignore) {
        } finally {
            try {
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException ignore) {}
        }
        return result.toString();
    }

    private NetworkResponse execute(NetworkRequest httpRequest, HttpMethod httpMethod) throws Exception {
        NetworkResponse response;
        if (httpRequest == null)
            throw new NullPointerException("httpRequest");

        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection urlConnection = null;
        try {
            do {
                try {
                    // A null URL from toUrl or a failure to open surfaces here as an exception and
                    // is turned into an error response below.
                    urlConnection = (HttpURLConnection)httpRequest.toUrl().openConnection();
                    urlConnection.setConnectTimeout(httpRequest.getConnectTimeout());
                    urlConnection.setReadTimeout(httpRequest.getReadTimeout());

                    switch (httpMethod) {
                        case GET: {
                            urlConnection.setRequestMethod("GET");
                            break;
                        }
                        case POST: {
                            urlConnection.setRequestMethod("POST");
                            urlConnection.setDoOutput(true);
                            // Request headers are set only on the POST path; a GET sends none of
                            // them.
                            Map<String, String> headers = httpRequest.getHeaders();
                            for (final String name : headers.keySet()) {
                                urlConnection.setRequestProperty(name, headers.get(name));
                            }
                            byte[] body = httpRequest.getBody();
                            // Fixed-length streaming has to be set before getOutputStream and
                            // sends the body length as Content-Length; a null body throws here and
                            // ends as an error response.
                            urlConnection.setFixedLengthStreamingMode(body.length);
                            outputStream = urlConnection.getOutputStream();
                            outputStream.write(body);
                            outputStream.flush();
                            break;
                        }
                    }

                    int statusCode = urlConnection.getResponseCode();
                    Map<String, String> headerFields = new HashMap<String, String>();
                    for (final Map.Entry<String, List<String>> headerEntry : urlConnection.getHeaderFields().entrySet()) {
                        // Each header's value list is stored in its toString form, such as
                        // "[text/plain]"; the status line appears under the null key, which
                        // HashMap accepts.
                        headerFields.put(headerEntry.getKey(), headerEntry.getValue().toString());
                    }

                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    String responseBody = readBody(inputStream);
                    response = new NetworkResponse(httpRequest, statusCode, headerFields, responseBody);

                } catch (Exception error) {
                    // The break leaves the do-while(false) block; the finally section still runs
                    // before the response is returned.
                    response = new NetworkResponse(httpRequest, error);
                    break;
                }
            } while (false);
        }
        finally {
            // clean up section. release all resources after execution finished for any reason
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException ignore){}

            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException ignore) {}

            try {
                if (urlConnection != null) urlConnection.disconnect();
            } catch (Exception ignore) {}
        }

        return response;
    }


    @Override
    public NetworkResponse get(NetworkRequest httpRequest) throws Exception {
        return execute(httpRequest, HttpMethod.GET);
    }

    @Override
    public NetworkResponse post(NetworkRequest httpRequest) throws Exception {
        return execute(httpRequest, HttpMethod.POST);
    }
}
