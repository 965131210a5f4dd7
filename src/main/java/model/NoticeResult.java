package model;

/** Result of a notice module call: the data on success, else the error. */
public class NoticeResult<T> {
    private final T data;
    private final ErrorInfo error;

    public NoticeResult(T data) {
        this.data = data;
        this.error = null;
    }

    public NoticeResult(ErrorInfo error) {
        this.data = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T value() {
        return data;
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return data;
    }

    public ErrorInfo getError() {
        return error;
    }
}
