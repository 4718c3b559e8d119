/* Stand-in for the application server's dynamic EJB query home (not served): plain, only the members the generated model code calls. */
package com.ibm.websphere.ejbquery;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface QueryLocalHome extends EJBLocalHome {
	QueryLocal create() throws CreateException;
}
