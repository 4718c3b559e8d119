package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * A container invokes an EJB's create method to instantiate an EJB component. However,
 * the lifecycle of an EJB component is managed by the container, and therefore
 * an EJB component cannot be explicitly destroyed and removed by an application.
 * This is a problem for the client, because the client needs a handle to
 * the bean in order to be able to invoke a business method on the bean.
 * The remote and local home interfaces solve this problem.
 * 
 * @see com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineHomeBase
 */
public interface OMEngineLocalHomeBase extends EJBLocalHome
{
    /**
     * Local counterpart of OMEngineHomeBase. Create returns the OMEngineLocalBase type the
     * daemon's constructor takes and declares no RemoteException.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * For a stateless class, this method is usually defined with no parameters.
     * 
     * This method creates a reference to the component for a "local" client of the EJB.
     * 
     * @throws CreateException
     * @return the local component interface of our EJB.
     */
    public OMEngineLocalBase create() throws CreateException;
}
