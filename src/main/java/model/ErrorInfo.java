/*
 * Exception that carries one ErrorCode, which getCode returns; every constructor starts the
 * message with the code name, e.g. (NETWORK_ERROR, "timeout") gives "NETWORK_ERROR: timeout".
 */
package model;

/** Error of a notice module call, with its kind. */
public class ErrorInfo extends Exception {
    public enum ErrorCode { ILLEGAL_PARAMETER, NETWORK_ERROR, SERVER_ERROR, NO_DATA, UNKNOWN_ERROR }

    private final ErrorCode code;

    public ErrorInfo(ErrorCode code) {
        super(code.name());
        this.code = code;
    }

    public ErrorInfo(ErrorCode code, String message) {
        super(code.name() + ": " + message);
        this.code = code;
    }

    public ErrorInfo(ErrorCode code, Throwable cause) {
        super(code.name(), cause);
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
