package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.hamanager.HAException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session bean base that builds a DaemonHandler in ejbCreate and joins or leaves the HA group.
 * Subclasses supply the daemon and the Config by overriding getDaemon and getConfig.
 */
public class EventProcessingBootStrapBeanBase implements SessionBean {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    protected Logger logger = null;
    protected String loggerName = null;
    
    protected DaemonHandler daemonHandler = null;
    
    /** Name of the work manager in the JNDI tree */
    private static final String WM_JNDI = "java:comp/env/WorkManager";

    /**
     * Constructs the base Session Bean   
     */
	public EventProcessingBootStrapBeanBase() {
        super();
        // getLoggerName is overridable and is called during construction, so an override runs
        // before subclass fields are initialized.
        loggerName = getLoggerName();
        logger = Logger.getLogger(loggerName, 
        		"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	}
    
	/**
	 * used to obtain the daemon or a wrapper for this bean. Subclasses
	 * provide the actual daemon so that the right one is passed around.
	 *
	 * @return an instance of the daemon
	 * @throws CreateException 
	 */
    protected EventProcessingDaemonBase getDaemon() throws CreateException { 
    	// The base returns null, and DaemonHandler's constructor dereferences the daemon, so
    	// ejbCreate fails unless a subclass overrides this.
    	return null;
    }
    
    protected Config getConfig() {
    	final RuntimeException rte = new RuntimeException("This method must be overridden by a subclass."); 
    	logger.logp(Level.SEVERE, EventProcessingBootStrapBeanBase.class.getName(), "getConfig", rte.getMessage());
    	throw rte;
	}
    
    /**
     * returns a local reference to the EJB that embodies the OMEngine. This
     * bean does NOT access the engine directly.
     * @return the local OMEngine, or <code>null</code> if it could not be obtained
     */
    protected OMEngineLocalBase getOmEngine () {
		InitialContext ctx;
		try {
			ctx = new InitialContext();
			// Returns null when the lookup or create fails; callers must check.
			OMEngineLocalHomeBase omEngineLocalHome = (OMEngineLocalHomeBase)ctx.lookup("java:comp/env/OMEngineBean");
			return omEngineLocalHome.create();
		} catch (CreateException e) {
			e.printStackTrace();
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return null;
	}
    
    /**
     * Starts the daemon by joining the high availability group. It is not
     * guaranteed that the daemon will start in a synchronous fashion.
     * 
     * @return <code>true</code> iff the request to start daemon was successful.
     */
    public boolean start() {
    	if (logger.isLoggable(Level.FINER)) logger.entering(loggerName,"start");    
    	
    	// ***** NOTE: this is the internal FFDC mechinism, not the FFDCFilter *****
    	registerWithFFDC();
    	
        //
        // Build the group name.  Make it consistent across all instances.
        StringBuffer b = new StringBuffer();
        // For model "M1", version "2" this gives "com.ibm.wbimonitor:M1:2". Every member deploying
        // the same model version builds the same name, so they share one group.
        b.append("com.ibm.wbimonitor:");
        b.append(this.getConfig().getModelId()).append(":");
    	b.append(this.getConfig().getModelVersion());

    	// Never changed below; failures surface as RuntimeException instead.
    	boolean status = true;
    	
    	try {
    		// Joining does not start the daemon directly; the HA manager starts it through
    		// memberIsActivated on the member it activates. Requires ejbCreate to have set
    		// daemonHandler.
    		daemonHandler.joinHighAvailabilityGroup(b.toString());
        } catch (HAException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.start", "106", this);
			throw new RuntimeException("Unexpected Exception", e);
        }
    	
    	if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER,loggerName, "start()","Method Ended - return value = " + status);
    	return status;
    	
    }
    
    /**
     * Registers the basic diagnostic module with FFDC and logs the outcome.
     */
    private void registerWithFFDC() {
    	// Logged under "start()" because only start calls this.
    	String methodName="start()";
    	// Only return values 0 and 1 get their own message; any other value is logged as severe.
    	int i = FFDC.registerDiagnosticModule(new BasicDiagnosticModule(),"com.ibm.wbimonitor");
    	switch (i) {
    	case 0:
    		if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO,this.loggerName, methodName,"info.0002", new Object[]{BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
    		break;
    	case 1:
    		if (logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING,this.loggerName, methodName,"warn.0001", new Object[]{BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
    		break;
    	default:
    		if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,this.loggerName, methodName,"warn.0002", new Object[]{BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
    		break;
    	}
    }
    
    /**
     * Stops the daemon thread and then leaves the high availability group.
     */
    public void stop() {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "stop()","Method Started");

        try { 
        	// Throws IllegalStateException on a member whose daemon is not running. The finally
        	// block still leaves the group, and that exception propagates afterwards unless
        	// leaving fails too.
        	daemonHandler.stopDaemon();
        } finally {
        	try {
        		daemonHandler.leaveHighAvailabilityGroup();
        	} catch (HAException e) {
        		// failing to leave the group would leave our member stranded in it
        		throw new RuntimeException("Unexpected Exception", e);
        	}
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "stop()","Method Ended");
    }
    
    public void setSessionContext(SessionContext sc) throws EJBException,
            RemoteException {
    }

    public void ejbRemove() throws EJBException, RemoteException {
    }

    public void ejbActivate() throws EJBException, RemoteException {
    }

    public void ejbPassivate() throws EJBException, RemoteException {
    }
    
    protected String getLoggerName() {
    	return this.getClass().getName();
    }

	public void ejbCreate() throws CreateException {

		// initialize the logger here also, in case it was initialized
		// in the home
        loggerName = getLoggerName();
        logger = Logger.getLogger(loggerName,
				"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

		InitialContext ctx;
		try {
			ctx = new InitialContext();
			// The work manager must be bound at java:comp/env/WorkManager; a missing binding
			// becomes a CreateException.
			WorkManager wm = (WorkManager) ctx.lookup(WM_JNDI);
			EventProcessingDaemonBase daemonWrapper = this.getDaemon();
			// The prefix is the logger name up to its last dot, so "com.x.MyBean" gives "com.x". A
			// name without a dot makes substring throw StringIndexOutOfBoundsException.
			daemonHandler = new DaemonHandler(loggerName.substring(0,loggerName.lastIndexOf('.')),wm, daemonWrapper);
		} catch (NamingException e1) {
			e1.printStackTrace();
			throw new CreateException(e1.toString());
		}
	}

}
