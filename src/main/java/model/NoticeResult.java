/*
 * Success simply means no error was set, so a result built with the no-argument constructor counts
 * as a success with null data. value, getData and getResult all return the same field.
 */
package model;

/** Result of a notice module call: the data on success, else the error. */
public class NoticeResult<T> {
    private T data;
    private ErrorInfo error;

    public NoticeResult() {
    }

    public NoticeResult(T data) {
        this.data = data;
    }

    public NoticeResult(ErrorInfo error) {
        this.error = error;
    }

    public void setResult(T data) {
        this.data = data;
    }

    public void setError(ErrorInfo error) {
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
