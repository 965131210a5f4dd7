/*
 * Unchecked exception that carries an HTTP status code. SimpleHttpClient throws it for non-2xx
 * responses, and its message is built from that code.
 */
package jp.quatenex.line.android.sdk.commons;

/**
 * The Class FailResponseException.
 */
public class FailResponseException extends RuntimeException {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5665978289296272925L;
	
	/** The status code. */
	public final int statusCode;
	
	/**
	 * Instantiates a new fail response exception.
	 *
	 * @param statusCode the status code
	 */
	public FailResponseException(int statusCode)
	{
		// No message or cause is passed to the superclass, so getMessage below is the only source
		// of text.
		this.statusCode = statusCode;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage()
	{
		StringBuilder buf = new StringBuilder();
		// For example, status 404 yields "fail response : status code = 404".
		buf.append("fail response : status code = ").append(statusCode);
		return buf.toString();
	}
}
