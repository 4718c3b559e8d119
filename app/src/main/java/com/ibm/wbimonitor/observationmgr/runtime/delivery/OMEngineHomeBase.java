package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * A container invokes an EJB's create method to instantiate an EJB component. However,
 * the lifecycle of an EJB component is managed by the container, and therefore
 * an EJB component cannot be explicitly destroyed and removed by an application.
 * This is a problem for the client, because the client needs a handle to
 * the bean in order to be able to invoke a business method on the bean.
 * The remote and local home interfaces solve this problem.
 */
public interface OMEngineHomeBase extends EJBHome
{
    /**
     * Remote home for OMEngineBase. As a remote call, create may fail with RemoteException as well
     * as CreateException; OMEngineLocalHomeBase is the in-process counterpart.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * For a stateless class, this method is usually defined with no parameters.
     * 
     * This method creates a reference to the component for a "remote" client of the EJB.
     * 
     * @throws RemoteException
     * @throws CreateException
     * @return the remote component interface of our EJB.
     */
    public OMEngineBase create() throws CreateException, RemoteException;
}
