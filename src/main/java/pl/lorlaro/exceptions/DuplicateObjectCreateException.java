package pl.lorlaro.exceptions;

import javax.ejb.ApplicationException;

/**
 * Wyjątek używany podczas próby utworzenia duplikatu obiektu z unikalnym polem.
 */
@ApplicationException(rollback = true)
public class DuplicateObjectCreateException extends BaseEsodException {

  private static final long serialVersionUID = 1L;

  /**
   * The no-argument form uses the class name as the message and has no cause.
   */
  public DuplicateObjectCreateException() {
    super("DuplicateObjectCreateException", null);
  }

  public DuplicateObjectCreateException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
