/*
 * Unchecked exception with a message and cause; as an EJB application exception, throwing it marks
 * the container transaction for rollback.
 */
package pl.lorlaro.exceptions;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class DatabaseAccessException extends BaseEsodException {

  private static final long serialVersionUID = 1L;

  public DatabaseAccessException(final String message, final Throwable cause) {
    super(message, cause);
  }


}
