/* Stand-in for the J2EE tools' error of an archive that can't be opened. */
package org.eclipse.jst.j2ee.commonarchivecore.internal.exception;

public class OpenFailureException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public OpenFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
