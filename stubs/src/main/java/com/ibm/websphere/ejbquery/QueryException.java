/* Stand-in for the application server's dynamic EJB query exception (not served). */
package com.ibm.websphere.ejbquery;

public class QueryException extends Exception {
	private static final long serialVersionUID = 1L;

	public QueryException(String message) {
		super(message);
	}
}
