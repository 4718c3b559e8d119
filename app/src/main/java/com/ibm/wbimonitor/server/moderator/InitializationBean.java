package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.moderator.util.WASResourceReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.WASResourceReferenceHolderImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  This bean is a helper to ease the initialization of the JEE components.
 */
public class InitializationBean implements SessionBean {
  public static final String   COPYRIGHT             = "Copyright Example Vendor 2008, 2010.";
  
  
  
  /**
   * Get all the necessary references.
   * @return the resource references looked up from a fresh naming context
   */
  public WASResourceReferenceHolder getReferences()throws OMRuntimeException {
    try {
      Context initialContext = new InitialContext();
      WASResourceReferenceHolderImpl references;
      // The context is closed before the holder is returned, whether or not the holder is built,
      // so the holder must do all its lookups in its constructor.
      try {
        references = new WASResourceReferenceHolderImpl(initialContext);
      } finally {
        initialContext.close();
      }
      return references;
    } catch (NamingException e) {
      // Records the naming failure for first-failure diagnostics before it is rethrown as an
      // unchecked OMRuntimeException.
      FFDCFilter.processException( e, "InitializationBean::getReferences", "2", this, new Object[] {  });
      throw new OMRuntimeException(e);
    }
     
  }

  
  /**
   * The container creates the EJBean 
   */
  public void ejbCreate() throws CreateException {
  }

  /**
   * The session context is not kept; the bean holds no state between calls.
   */
  public void setSessionContext(SessionContext paramSessionContext) throws EJBException, RemoteException {
  }

  public void ejbRemove() throws EJBException, RemoteException {
  }

  public void ejbActivate() throws EJBException, RemoteException {
  }

  public void ejbPassivate() throws EJBException, RemoteException {
  }

}
