/*
 * Unchecked exception that carries a message-bundle key and its format arguments instead of
 * message text; the exception itself builds no text from them. Throwing it marks the EJB
 * transaction for rollback.
 */
package pl.lorlaro.exceptions;

import javax.ejb.ApplicationException;

/**
 * Wyjątek wyposażony w klucz wiadomości.
 */
@ApplicationException(rollback = true)
public class MessagedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Wszelakie obiekty. m.in. wykorzystywane w wiadomościach: {0}, {1} itp.
	 */
	private final Object[] objects;
	
	/**
	 * Klucz wiadomości.
	 */
	private final String bundleKeyDescription;

	public MessagedException(final String bundleKeyDescription, final Object ... objects) {
		// No message reaches the superclass, so getMessage returns null here.
		super();
		this.objects = objects;
		this.bundleKeyDescription = bundleKeyDescription;
	}

	public MessagedException(final Throwable cause,
	                         final String bundleKeyDescription, 
	                         final Object ... objects) {
		// With super(cause), getMessage returns the cause's toString, not anything built from the
		// key.
		super(cause);
		this.objects = objects;
		this.bundleKeyDescription = bundleKeyDescription;
	}

	/**
	 * Returns the stored varargs array itself, so changes made by the caller show up in later
	 * calls.
	 */
	public final Object [] getObjects() {
		return objects;
	}

	public final String getBundleKeyDescription() {
		return bundleKeyDescription;
	}

}
