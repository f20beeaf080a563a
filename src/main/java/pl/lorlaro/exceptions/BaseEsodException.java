/*
 * Abstract unchecked base exception; its only constructor passes the message and cause straight to
 * RuntimeException.
 */
package pl.lorlaro.exceptions;

public abstract class BaseEsodException extends RuntimeException {
	private static final long serialVersionUID = 2791395550587932473L;

	public BaseEsodException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
