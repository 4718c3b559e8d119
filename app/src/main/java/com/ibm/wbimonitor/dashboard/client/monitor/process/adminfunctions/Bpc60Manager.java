/*
 * Carries out administrative actions on running business process instances through a business flow
 * manager EJB, which is looked up by JNDI once and kept in a static field. callProcessFunction is
 * the public entry point: it matches a function name and passes the instance id to
 * terminateProcess, suspendProcess or resumeProcess. Each of these first calls
 * initBusinessFlowMgr, which creates the manager on its first successful call and throws a
 * DashboardException while the manager is still missing, and then invokes one engine operation.
 * The listed engine, remote and container failures are logged at SEVERE and reported to the caller
 * as a DashboardException. callActivityFunction and getWorkItemUsers only trace their calls, and
 * the latter returns an empty array.
 */
package com.ibm.wbimonitor.dashboard.client.monitor.process.adminfunctions;

import com.ibm.bpe.api.BusinessFlowManager;
import com.ibm.bpe.api.BusinessFlowManagerHome;
import com.ibm.bpe.api.EngineNotAuthorizedException;
import com.ibm.bpe.api.EngineWrongKindException;
import com.ibm.bpe.api.EngineWrongStateException;
import com.ibm.bpe.api.IdWrongFormatException;
import com.ibm.bpe.api.IdWrongTypeException;
import com.ibm.bpe.api.ObjectDoesNotExistException;
import com.ibm.bpe.api.UnexpectedFailureException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class Bpc60Manager {

  public static final String COPYRIGHT = 
    "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /**
   * Resolved in the component's java:comp/env namespace, so the object actually bound comes from
   * the EJB reference declared by the deploying module, not from a global name.
   */
  private static final String GET_BUSINESS_FLOW_MGR_JNDI_NAME =
    "java:comp/env/BusinessFlowManager";

  /* Business flow manager, created on first use */

  private static BusinessFlowManager fBusinessFlowMgr = null;

  /** Default Resource bundle name to use when the local does not have a specific resource bundle. */  
  private final static String DEFAULT_RESOURCE_BUNDLE =     "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message";

  
  /**
   * Texts passed to logp, such as the view.exception keys, are looked up in this bundle when the
   * record is formatted. A text that is not found in the bundle is printed as written, which is
   * how plain texts like Method Started appear in the trace.
   */
  private final static Logger logger = Logger.getLogger(Bpc60Manager.class.getName(), DEFAULT_RESOURCE_BUNDLE);

  /**
   * Constructor.
   */
  public Bpc60Manager() {
    // All behaviour is static, so an instance carries no state and callers can use the class
    // without creating one.
    super();
  }

  /**
   * Initializes the business flow manager field (fBusinessFlowMgr)
   */
  private static synchronized void initBusinessFlowMgr() throws DashboardException
  {
    // The method is static synchronized, so concurrent first callers queue on the class lock and
    // only one of them performs the lookup. Later calls find the field set and go straight to the
    // end. The isLoggable guard keeps the trace call from running when FINER is off, and the same
    // guard pattern is used in every method below.
    if (logger.isLoggable(WsLevel.FINER))
    {
      
      logger.logp(
        WsLevel.FINER,
        Bpc60Manager.class.getName(), 
        "initBusinessFlowMgr()",
        "Method Started");                     
    }
      
    // The field is assigned only once create succeeds, so after any failure it stays null and the
    // next call repeats the whole lookup from the start.
    try 
    {
      // see if we already have a manager
      if (fBusinessFlowMgr == null) {

        javax.naming.Context ic = null;
        // The environment names the initial context factory explicitly instead of relying on the
        // JVM's default naming properties.
        Hashtable h = new Hashtable();
        // The key is the literal value of Context.INITIAL_CONTEXT_FACTORY.
        h.put(
          "java.naming.factory.initial",
        "com.ibm.websphere.naming.WsnInitialContextFactory");
        ic = new InitialContext(h);
        // narrow is the portable way to convert a remote home obtained over RMI-IIOP, where a
        // plain cast may fail. It throws ClassCastException when the bound object is not a
        // BusinessFlowManagerHome, and the first handler below catches that case.
        BusinessFlowManagerHome businessFlowMgrHome =
          (BusinessFlowManagerHome) PortableRemoteObject.narrow(
            ic.lookup(GET_BUSINESS_FLOW_MGR_JNDI_NAME),
            BusinessFlowManagerHome.class);
        // This DashboardException is thrown inside the same try, so the DashboardException handler
        // below catches it. It is logged there, and the caller then gets the exception thrown after
        // the handlers.
        if (businessFlowMgrHome == null)
          throw new DashboardException("view.exception.businessEjbLookup");
        // create returns the remote business flow manager, and the field is only written if it
        // returns normally. A RemoteException or CreateException from it therefore leaves the
        // field null.
        fBusinessFlowMgr = businessFlowMgrHome.create();
      }
    } catch (ClassCastException e) {
      // Each handler logs the same message key with the exception and prints the stack trace to
      // standard error, but none of them rethrows. The failure reaches the caller only through the
      // null check at the end of the method.
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "initBusinessFlowMgr()",
          "view.exception.businessEjbLookup",
          e);         
      }
      e.printStackTrace();
    } catch (RemoteException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "initBusinessFlowMgr()",
          "view.exception.businessEjbLookup",
          e);         
      }
      e.printStackTrace();
    } catch (NamingException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "initBusinessFlowMgr()",
          "view.exception.businessEjbLookup",
          e);         
      }
      e.printStackTrace();
    } catch (CreateException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "initBusinessFlowMgr()",
          "view.exception.businessEjbLookup",
          e);         
      }
      e.printStackTrace();
    }catch (DashboardException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "initBusinessFlowMgr()",
          "view.exception.businessEjbLookup",
          e);         
      }
      e.printStackTrace();
    }     
    
    // The end trace is written before the null check, so it also appears when the method is about
    // to throw.
    if (logger.isLoggable(WsLevel.FINER))
    {
      
      logger.logp(
        WsLevel.FINER,
        Bpc60Manager.class.getName(), 
        "initBusinessFlowMgr()",
        "Method Ended");                     
    }    
    // A null field here is the single signal of failure, whichever exception occurred. For
    // example, a NamingException from the lookup is logged and printed, the field stays null, and
    // this line throws a fresh DashboardException.
    if (fBusinessFlowMgr == null)
      throw new DashboardException("view.exception.businessEjbLookup");
  }

  /**
   * Terminate the running BPC Proces instance
   * 
   * @param instanceId
   * @throws DashboardException
   */
  private static void terminateProcess(String instanceId)
    throws DashboardException 
  {
    // The instance id is concatenated into the method-name argument, so each trace line shows
    // which instance it concerns.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "terminateProcess(String instanceId = " + instanceId + ")",
        "Method Started" );      
    }    
    
    // initBusinessFlowMgr must run before the field is dereferenced, because it throws when no
    // manager is available. None of the handlers here names DashboardException, so that exception
    // leaves this method as thrown.
    try 
    {
      // see if we already have a manager
      initBusinessFlowMgr();
      // The id is passed to the engine as given, with no check here; the engine reports rejections
      // of it through the exceptions caught below.
      fBusinessFlowMgr.forceTerminate(instanceId);
    } catch (EngineNotAuthorizedException e) {
      // Each handler logs at SEVERE and throws a DashboardException at once, so the Method Ended
      // trace runs only when forceTerminate returns normally.
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      
      throw new DashboardException("");
    } catch (EngineWrongKindException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (EngineWrongStateException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (IdWrongTypeException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (ObjectDoesNotExistException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (UnexpectedFailureException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (RemoteException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (EJBException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "terminateProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    }
  
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "terminateProcess(String instanceId = " + instanceId + ")",
        "Method Ended" );      
    }
  }

  /**
   * Suspends a running BPC process
   * 
   * @param instanceId
   * @throws DashboardException
   */
  private static void suspendProcess(String instanceId)
    throws DashboardException {

    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "suspendProcess(String instanceId = " + instanceId + ")",
        "Method Started" );      
    }

    // The flag records whether suspend returned. It stays false for every handled failure, because
    // the handlers in this method fall through instead of throwing.
    boolean suspended = false;
    try 
    {
      // see if we already have a manager
      initBusinessFlowMgr();
      // Unlike terminate and resume, every failure in suspend is logged and printed, and the
      // method then throws a DashboardException after the handlers.
      fBusinessFlowMgr.suspend(instanceId);
      // Set only after suspend returns, so any exception thrown by the call leaves it false.
      suspended = true;
    } catch (EngineNotAuthorizedException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (EngineWrongKindException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (EngineWrongStateException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (IdWrongTypeException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (ObjectDoesNotExistException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (UnexpectedFailureException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (RemoteException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (EJBException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    } catch (IdWrongFormatException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "suspendProcess(String instanceId = " + instanceId + ")",
          "view.exception.suspendProcess",
          e);         
      }
      e.printStackTrace();
    }
    // For example, an EngineWrongStateException from suspend is logged and printed, suspended
    // stays false, and this line throws. An exception that none of the handlers lists, such as
    // another runtime exception, skips this check and propagates unchanged.
    if (!suspended)
      throw new DashboardException("");
  
    // Reached only after a successful suspend.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "suspendProcess(String instanceId = " + instanceId + ")",
        "Method Ended" );      
    }
  }

  /**
   * Resumes a suspended BPC Process
   * 
   * @param instanceId
   * @throws DashboardException
   */
  private static void resumeProcess(String instanceId)
    throws DashboardException 
  {

    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "resumeProcess(String instanceId = " + instanceId + ")",
        "Method Started" );      
    }
    
    // Same shape as terminate: the manager is set up, then one engine call is made, and every
    // listed failure is logged and converted at once into a DashboardException.
    try 
    {
      // see if we already have a manager
      initBusinessFlowMgr();
      // The instance id is handed to the engine unchanged, as in the other two operations.
      fBusinessFlowMgr.resume(instanceId);
    } catch (EngineNotAuthorizedException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (EngineWrongKindException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (EngineWrongStateException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (IdWrongTypeException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (ObjectDoesNotExistException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (UnexpectedFailureException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (RemoteException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (EJBException e) {
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    } catch (IdWrongFormatException e) {
      // A malformed id is handled here as it is in suspend, ending in the same DashboardException
      // as the other failures.
      if( logger.isLoggable( WsLevel.SEVERE ) )
      {
        
        logger.logp( 
          WsLevel.SEVERE,
          Bpc60Manager.class.getName(),
          "resumeProcess(String instanceId = " + instanceId + ")",
          "view.exception.terminateProcess",
          e);         
      }
      throw new DashboardException("");
    }
  
    // Reached only after resume returns normally.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "resumeProcess(String instanceId = " + instanceId + ")",
        "Method Ended" );      
    }
  }

  /**
   * Calls one of the process functionStrType ( terminate, suspend, resume)
   * against the running process specified by processInstanceId
   * 
   * @param functionStrType
   * @param userName
   * @param pswd
   * @param processInstanceId
   * @throws DashboardException
   */
  public static void callProcessFunction(
    String functionStrType,
    String userName,
    String pswd,
    String processInstanceId)
    throws DashboardException {

    // The password is never concatenated into the trace, and asterisks take its place. The user
    // name and the instance id are written out as given.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "callProcessFunction(String functionName = " + functionStrType + ", String userName = " + userName + ", String pswd = ****, String processKey = " + processInstanceId + ")",
        "Method Started" );      
    }    
    
    // Names are compared exactly and with case, and a null functionStrType throws
    // NullPointerException here. For example, suspendFunction routes to suspendProcess. An unknown
    // name such as pauseFunction matches no branch, so the method returns after the end trace
    // without doing anything.
    if (functionStrType.equals("terminateFunction")) 
    {
      // Any DashboardException from the chosen operation propagates out of this method and skips
      // the end trace.
      terminateProcess(processInstanceId);
    } 
    else if 
      (functionStrType.equals("suspendFunction")) 
    {
      suspendProcess(processInstanceId);
    } 
    else if 
      (functionStrType.equals("resumeFunction")) 
    {
      resumeProcess(processInstanceId);
    }

    // Written both after a dispatched operation succeeds and when no name matched.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "callProcessFunction(String functionName = " + functionStrType + ", String userName = " + userName + ", String pswd = ****, String processKey = " + processInstanceId + ")",
        "Method Ended" );              
    }

  }

  /**
   * Activity functions are not supported; only the calls are traced.
   * 
   * @param functionStrType
   * @param activityInstancedId
   * @param userFrom
   * @param userTo
   * @throws DashboardException
   */
  public static void callActivityFunction(
    String functionStrType,
    String activityInstancedId,
    String userFrom,
    String userTo) 
    throws DashboardException 
  {
    // Only the entry and exit traces run, and nothing between them uses the arguments. The method
    // therefore returns normally for any input, including nulls, despite its throws clause.
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "callActivityFunction(String functionName = " + functionStrType + ", String activityInstancedId = " + activityInstancedId + ", String userFrom = " + userFrom + ", String userTo = " + userTo + ")",
        "Method Started" );      
    }        
    
    if( logger.isLoggable( WsLevel.FINER ) )
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "callActivityFunction(String functionName = " + functionStrType + ", String activityInstancedId = " + activityInstancedId + ", String userFrom = " + userFrom + ", String userTo = " + userTo + ")",
        "Method Ended" );    
    }
  }
  
  /*
   * Gets the users who own Work Items for the given 
   * ActivityInstanceId. Currently always returns an empty array.
   * @param activityInstanceId
   * @return an array of Users for the given activity instance.
   * @exception DashboardException
   */
  public static String[] getWorkItemUsers(String activityInstanceId)
      throws DashboardException {

    // Traces the id, then returns an empty array without reading the id further.
    if (logger.isLoggable(WsLevel.FINER))
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "getWorkItemUsers(String activityInstanceId = " + activityInstanceId + ")",
        "Method Started" );      
    }        
    
    // A new zero-length array is built on each call and is never null, so callers can iterate over
    // the result without a null check.
    String[] result = new String[0];

    // Concatenating the array into the text prints its type and identity hash code, not its
    // elements. With a zero-length result there are no elements to show anyway.
    if (logger.isLoggable(WsLevel.FINER))
    {
      
      logger.logp( 
        WsLevel.FINER,
        Bpc60Manager.class.getName(),
        "getWorkItemUsers(String activityInstanceId = " + activityInstanceId + ")",
        "Method Ended - return value = " + result );      
    }
    

    // Callers receive the same zero-length array that was traced above.
    return result;
  }
}
