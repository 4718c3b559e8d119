/* Stand-in for the application server's dynamic EJB query result iterator (not served): the rows of a query, as IQueryTuple. */
package com.ibm.websphere.ejbquery;

import java.util.Iterator;

public interface QueryLocalIterator extends Iterator {
}
