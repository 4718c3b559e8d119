/* Stand-in for WebSphere's startup bean remote interface (com.ibm.websphere.startupservice.AppStartUp): the application
 * server calls start() when an application starts and stop() when it stops. */
package com.ibm.websphere.startupservice;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AppStartUp extends EJBObject {

    boolean start() throws RemoteException;

    void stop() throws RemoteException;
}
