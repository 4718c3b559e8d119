/* Stand-in for WebSphere's EJB container exception (com.ibm.ejs.container.CreateFailureException) that the deploy code's homes
 * throw when an ejbCreate fails with an unexpected throwable. */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class CreateFailureException extends RemoteException {

    private static final long serialVersionUID = 1L;

    public CreateFailureException(Throwable cause) {
        super("create failed", cause);
    }
}
