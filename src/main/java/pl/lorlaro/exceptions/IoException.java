/*
 * Wraps a checked IOException in an unchecked, rollback-marking exception and returns the cause
 * already typed as IOException, so callers need no cast.
 */
package pl.lorlaro.exceptions;

import java.io.IOException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class IoException extends BaseEsodException {

  private static final long serialVersionUID = 1L;

  public IoException(final String message, final IOException cause) {
    super(message, cause);
    assert message != null;
    assert cause != null;
  }

  @Override
  public final IOException getCause() {
    return (IOException) super.getCause();
  }

}
