/*
 * An exception for a failure that has a known cause, handing both message and cause to
 * BaseEsodException.
 */
package pl.lorlaro.exceptions;

/**
 * Thrown where something that should never happen has happened.
 */
public class FatalException extends BaseEsodException {

  private static final long serialVersionUID = 1L;

  public FatalException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
