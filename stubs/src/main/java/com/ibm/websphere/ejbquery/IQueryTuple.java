/* Stand-in for the application server's dynamic EJB query result row (not served): plain, only the members the generated model code calls. */
package com.ibm.websphere.ejbquery;

public interface IQueryTuple {
	/** The value of the given column, counted from 1. */
	Object getObject(int column);
}
