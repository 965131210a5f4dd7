/*
 * Records the outcome of one HTTP call, either as the status code, headers and body of a completed
 * exchange or as the exception that stopped it. isSuccess turns that outcome into a single yes or
 * no, and describe renders a one-line message for logs.
 */
package app.http;

import app.util5.Logger;

import java.util.Map;

public class NetworkResponse {
    private final static String tag = "UTS." + NetworkResponse.class.getSimpleName();
    private final NetworkRequest request;
    private final int statusCode;
    private final String responseBody;
    private final Map<String, String> headers;
    private final Exception error;

    public NetworkResponse(final NetworkRequest request, final int statusCode, final Map<String, String> headers,
        final String responseBody) {
        this.request = request;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.headers = headers;
        this.error = null;
    }

    /**
     * Error responses carry status 0 and no body or headers, so callers need to check getError
     * before reading them.
     */
    public NetworkResponse(final NetworkRequest request, final Exception error) {
        this.request = request;
        this.statusCode = 0;
        this.responseBody = null;
        this.headers = null;
        this.error = error;
    }

    /**
     * @return true for a 2xx or 400 status code, false otherwise.
     */
    private boolean checkStatus() {
        boolean isNormal;

        // Any 2xx is a success; 400 also counts as one, with a warning, while every other code,
        // such as 404 or 500, is a failure logged at debug level.
        if (this.statusCode >= 200 && this.statusCode < 300) {
            isNormal = true;
        }
        else {

            switch (this.statusCode) {
                case 400: {
                    Logger.warn(tag, "bad request status received. some of event data may corrupted."
                        + "; statusCode = " + this.statusCode);
                    isNormal = true;
                    break;
                }
                default: {
                    isNormal = false;
                    Logger.debug(tag, "[HttpError] statusCode = " + this.statusCode +
                        " responseMessage : " + this.responseBody
                    );
                    break;
                }
            }
        }

        return isNormal;
    }

    public String getResponseBody() {
        return this.responseBody;
    }

    public Exception getError() {
        return this.error;
    }

    /**
     * @return error message
     */
    public String describe() {
        String message;
        // The exception's toString takes priority; otherwise the status and, when present, the
        // body are shown, as in "[HttpError] statusCode = 503, responseBody : busy".
        if (this.error != null) {
            message = error.toString();
        }
        else {
            StringBuilder sb = new StringBuilder(128);

            sb.append("[HttpError] statusCode = ");
            sb.append(this.statusCode);

            if (this.responseBody != null) {
                sb.append(", responseBody : ");
                sb.append(this.responseBody);
            }

            message = sb.toString();
        }
        return message;
    }

    /**
     * check and predict request is success (true) or failure (false).
     * @return true if completed success or false in case of failure.
     */
    public boolean isSuccess() {
        boolean isSuccess;

        do {
            // An exception overrides the status check, so an error response is never a success.
            if (this.error != null) {
                isSuccess = false;
                break;
            }
            isSuccess = checkStatus();
        } while (false);

        return isSuccess;
    }
}
