/*
 * Stand-in for the application server's dynamic EJB query interface QueryLocal (not served): plain, only the members the
 * program calls.
 */
package com.ibm.websphere.ejbquery;

import javax.ejb.EJBLocalObject;

public interface QueryLocal extends EJBLocalObject {
}
