/*
 * Holder whose code and message are set once in the constructor and only read afterwards.
 */
package model;

/** Error answer of the notice servers. */
public class ErrorResponse {
    private final String code;
    private final String message;

    public ErrorResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
