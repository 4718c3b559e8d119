/* Stand-in for the asset repository integration's failure of a repository operation. */
package com.ibm.repository.integration.core.exception;

public class RepositoryException extends Exception {
    private static final long serialVersionUID = 1L;

    public RepositoryException(String message) {
        super(message);
    }
}
