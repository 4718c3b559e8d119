/* Stand-in for the process server's deployment environment framework: a data source form that could not be made. */
package com.ibm.wbiserver.db.exceptions;

public class FormFactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public FormFactoryException(String message) {
        super(message);
    }
}
