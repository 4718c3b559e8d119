package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.ivj.ejb.runtime.AbstractSessionAccessBean;
import com.ibm.wbimonitor.dblayer.database.DBContext;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * <p>
 * This is an access bean wrapper for the <code>OMEngine</code> session
 * bean, offering a simpler interface to the enterprise bean.
 * </p>
 */

public class OMEngineAccessBean extends AbstractSessionAccessBean {

    /**
     * Copyright notice to be embedded in the class file.
     */
    public final static java.lang.String COPYRIGHT =
            "Licensed Material - Property of Example Holdings 5724-M24 (c) Copyright Example Holdings 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Cached narrowed form of the inherited ejbRef, so narrowing is done once per access bean.
     */
    private OMEngine __ejbRef;

    public OMEngineAccessBean() {
    }

    public OMEngineAccessBean(EJBObject o) throws RemoteException {
        super(o);
    }

    /**
     * @return java.lang.String
     */
    public String defaultJNDIName() {
        // JNDI name under which the home interface is looked up.
        return "ejb/OMEngineBeanHome";
    }

    // ----------------------------------------------------------------------

    /**
     * <p>
     * Looks up the enterprise bean's home interface and narrows it with
     * <code>PortableRemoteObject</code>.
     * </p>
     * @return
     * @exception javax.naming.NamingException
     * @exception java.rmi.RemoteException
     */
    private OMEngineHome ejbHome() throws NamingException,
            RemoteException {
        // Uses narrow rather than a plain cast because the home may be a remote stub that a plain
        // cast cannot convert.
        return (OMEngineHome) PortableRemoteObject
                .narrow(this.getHome(), OMEngineHome.class);
    }

    // ----------------------------------------------------------------------

    /**
     * <p>
     * Returns the narrowed remote reference, or null if the EJB has not been
     * instantiated.
     * </p>
     * @return com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngine
     * @exception java.rmi.RemoteException
     */
    private OMEngine ejbRef() throws RemoteException {

        // The inherited ejbRef stays null until instantiateEJB has created the bean. A null result
        // here tells instantiateEJB to create it.
        if (ejbRef == null) { return null; }

        if (__ejbRef == null) {
            __ejbRef = (OMEngine) PortableRemoteObject.narrow(
                    ejbRef, OMEngine.class);
        }

        return __ejbRef;
    }

    // ----------------------------------------------------------------------------------------------------

    /**
     * <p>
     * Instantiates the EJB if it is not instantiated.
     * </p>
     * @exception javax.naming.NamingException
     * @exception javax.ejb.CreateException
     * @exception java.rmi.RemoteException
     */
    protected void instantiateEJB() throws NamingException, CreateException,
            RemoteException {
        // Create is called at most once per access bean. Later calls reuse the same remote
        // instance.
        if (ejbRef() != null) { return; }
        ejbRef = ejbHome().create();
    }

    // ------------------------------------------------------------------------------------------------------

    /**
     * Calls doAction() on the remote bean.
     * 
     * @return int
     * @exception javax.naming.NamingException
     * @exception javax.ejb.CreateException
     * @exception java.rmi.RemoteException
     */
    public int doAction() throws NamingException, CreateException, RemoteException {
        // Ensures ejbRef() is non-null before the remote call.
        instantiateEJB();
        OMEngine _engine = ejbRef();
        return _engine.doAction();
    }

    /**
     * Calls init() on the remote bean.
     * 
     * @exception javax.naming.NamingException
     * @exception javax.ejb.CreateException
     * @exception java.rmi.RemoteException
     */
    public void init() throws NamingException, CreateException, RemoteException {
        instantiateEJB();
        OMEngine _engine = ejbRef();
        _engine.init();
    }

    /**
     * Does nothing.
     * 
     * @param newDBContext
     *                com.ibm.wbimonitor.dblayer.database.DBContext
     * @exception java.rmi.RemoteException
     */
    public void setDBContext(DBContext newDBContext) throws RemoteException {
        // Ignores the given context.
        return;
    }
}
