/*
 * Starts and stops the moderator for one monitoring model version as a session bean. start()
 * proceeds only off z/OS or in a z/OS servant JVM, and only when the lifecycle utilities report
 * the version startable. It then registers the FFDC diagnostic module, looks up the initializer,
 * builds the Config, activates the status and failed-event MBeans, and creates a strategy-specific
 * daemon handler by reflection before making it eligible. stop() undoes this, touching the handler
 * only when startedDaemon is set, then deactivates the MBeans. The logger and logger name are set
 * in ejbCreate, and every logging call reads them.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ConfigImpl;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventSequenceManagerImpl;
import com.ibm.wbimonitor.server.moderator.util.StatusMBeanImpl;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.util.PlatformHelperFactory;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class ModeratorStartupBean implements SessionBean
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2011.";

	/**
	 * Set to true only after makeEligible succeeds; stop() reads it to decide whether the daemon
	 * handler must be stopped and made ineligible.
	 */
	private boolean startedDaemon = false;

	/**
	 * Retrieves the JNDI name for the initializer interface.
	 * 
	 * @return Specifies the JNDI name.
	 */
	protected String getInitializerEnvRef()
	{
		// Resolved through the bean's component environment in start(); subclasses can override it
		// to point at another initializer reference.
		return "java:comp/env/ejb/Initializer";
	}

	/**
	 * Gets the identifier of the model.
	 * 
	 * @return Specifies the identifier of the model.
	 */
	protected String getModelID()
	{
		// Read from the metadata singleton on each call; used in every log message and in the stop
		// request.
		return MonitoringModelMetadata.getInstance().getModelVersionId().getModelId();
	}

	/**
	 * Gets the version identifier of the model.
	 * 
	 * @return Specifies the version identifier of the model.
	 */
	protected long getModelVersion()
	{
		return MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion();
	}

	/**
	 * Initiate the shutdown process if the application should not be started.
	 * 
	 * @return a boolean whether this method was successful
	 */
	public boolean start()
	{
		if (getLogger().isLoggable(WsLevel.FINER))
		{
			getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Entry");
		}
		try
		{
			// Off z/OS every JVM goes on to the startability check; on z/OS only the servant JVM
			// does, and any other JVM takes the else branch below.
			if (!PlatformHelperFactory.getPlatformHelper().isZOS() || PlatformHelperFactory.getPlatformHelper().isServantJvm())
			{
				// A null result means the version may start; any other value is the reason text,
				// which the warning in the else branch reports.
				String r = LifecycleUtilities.isStartableWithReason(MonitoringModelMetadata.getInstance().getModelVersionId());
				if (r == null)
				{
					registerWithFFDC();
					Context ic = new InitialContext();
					// The home is narrowed before the cast, so the lookup result is typed as
					// InitializationLocalHome. The context is closed whether or not the local
					// interface is created.
					InitializationLocalInterface ili;
					try
					{
						InitializationLocalHome ilh = (InitializationLocalHome) PortableRemoteObject.narrow(ic
								.lookup(getInitializerEnvRef()), InitializationLocalHome.class);
						ili = ilh.create();
					} finally
					{
						ic.close();
					}
					// Validation errors only produce a warning here; startup continues with
					// whatever configuration was built.
					Config config = new ConfigImpl(MonitoringModelMetadata.getInstance().getModelVersionId());
					if (!config.getValidationErrors().isEmpty()) {
						if (getLogger().isLoggable(WsLevel.WARNING)) {
							getLogger().logp(WsLevel.WARNING, getLoggerName(), "start", "CWMRT2009W",
									new Object[] { getModelID(), ""+getModelVersion(), "" + config.getValidationErrors() });
						}
					}
					// This must run before the handler is created because it sets statusMBean,
					// which is passed to the handler's constructor; if createStatusMBean fails
					// inside it, statusMBean stays null and the handler receives null.
					registerStatusMBean(config);
					
					// A failure here throws OMRuntimeException, which bypasses the makeEligible
					// handling and reaches the outer catch, so start() returns false with
					// CWMRT0119E.
					moderatorDaemonHandler = createModeratorDaemonHandler(config, ili, statusMBean);
					try
					{
						// If this throws, startedDaemon stays false, so stop() skips the handler
						// but still deactivates the MBeans registered above.
						moderatorDaemonHandler.makeEligible();
						startedDaemon = true;
					} catch (Exception e)
					{
						FFDCFilter.processException(e, getLoggerName() + "::" + "start", "0001", this);
						if (getLogger().isLoggable(WsLevel.FATAL))
						{
							getLogger().logp(WsLevel.FATAL, getLoggerName(), "start", "CWMRT0116E",
									new Object[] {getModelID(), ""+getModelVersion(), "", StringUtil.stringify(e) });
						}
						if (getLogger().isLoggable(WsLevel.FINE))
						{
							getLogger().logp(WsLevel.FINE, getLoggerName(), "start", "Stack", e);
						}
						return false;
					}
					if (getLogger().isLoggable(WsLevel.FINER))
					{
						getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Exit. ret=" + startedDaemon);
					}
					return startedDaemon;
				} else
				{
					// Outside development mode the application is asked to stop; in either mode
					// start() still returns true, so an unstartable version is not reported as a
					// start failure.
					if (!LifecycleUtilities.isDevelopmentMode())
					{
						if (getLogger().isLoggable(WsLevel.FINER))
						{
							getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Requesting shutdown.");
						}
						LifecycleUtilities.requestStop(getModelID(), getModelVersion());
					}
					if (getLogger().isLoggable(WsLevel.WARNING))
					{
						getLogger().logp(WsLevel.WARNING, getLoggerName(), "start", "CWMRT2009W",
								new Object[] { getModelID(), ""+ getModelVersion(), r });
					}
					if (getLogger().isLoggable(WsLevel.FINER))
					{
						getLogger().logp(WsLevel.FINER, getLoggerName(), "start",
								"Exit. app is not startable, we aren't going to process anything.");
					}
					return true;
				}
			} else // it is in z/os in the parent JVM so return true
			{
				return true;
			}
		} catch (Exception e)
		{
			// Every exception not handled above ends here, including failures from the
			// startability check, JNDI lookup, create() and handler construction; start() then
			// reports false.
			FFDCFilter.processException(e, getLoggerName() + "::" + "start", "0002", this);
			if (getLogger().isLoggable(WsLevel.FATAL))
			{
				getLogger().logp(WsLevel.FATAL, getLoggerName(), "start", "CWMRT0119E", new Object[] { getModelID(), ""+ getModelVersion(), StringUtil.stringify(e) });
			}
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), "start",
						"Error determining startability.  Stack.", e);
			}
			return false;
		}
	}

	/**
     * @return a new ModeratorDaemonHandlerImpl subclass; never null
     */
    protected ModeratorDaemonHandlerImpl createModeratorDaemonHandler(Config config, 
    		InitializationLocalInterface ili, StatusMBeanImpl statusMbean) throws OMRuntimeException
    {
    	// Maps the configured strategy to an implementation class name; for example, SCALABLE
    	// selects ScalableDaemonHandlerImpl. RESUBMISSION is rejected outright, and any other
    	// constant leaves the name null, so the class load below fails and is wrapped.
    	String tgtClassname = null;
    	switch (config.getConsumptionConfig().getProcessingStrategy()) {
    		case SERIAL_MT:
    			tgtClassname = "com.ibm.wbimonitor.server.moderator.serialmt.MTDaemonHandlerImpl";
    			break;
    		case SCALABLE:
    			tgtClassname = "com.ibm.wbimonitor.server.moderator.scalable.ScalableDaemonHandlerImpl";
    			break;
    		case SERIAL_ST:
    			tgtClassname = "com.ibm.wbimonitor.server.moderator.serialst.STDaemonHandlerImpl";
    			break;
    		case RESUBMISSION:
    			throw new OMRuntimeException("Cannot use resubmission processing strategy here!");
    	}
    	
    	try {
			// getConstructor finds only a public constructor taking exactly
			// (InitializationLocalInterface, StatusMBeanImpl). Any Throwable from loading,
			// construction or the cast is sent to FFDC with the arguments and rethrown as
			// OMRuntimeException.
			return (ModeratorDaemonHandlerImpl) Class.forName(tgtClassname).getConstructor(
					InitializationLocalInterface.class, StatusMBeanImpl.class).newInstance(ili, statusMbean);
		}
		catch( Throwable tx ) {
			FFDCFilter.processException( tx, "ModeratorStartupBean::createModeratorDaemonHandler", "8", this,
					new Object[] { config, ili, statusMbean } );
			throw new OMRuntimeException( tx );
		}   
    }


	/**
	 * @param config to figure out type of instance to create
	 * @return Returns a <code>StatusMBeanImpl</code> object.
	 */
	protected StatusMBeanImpl createStatusMBean(Config config) throws OMRuntimeException {		
		// SERIAL_MT and SCALABLE share the serialmt status MBean class, SERIAL_ST uses
		// StatusMBeanImpl itself, and RESUBMISSION is rejected as in createModeratorDaemonHandler.
		String tgtClassname = null;
		switch( config.getConsumptionConfig().getProcessingStrategy() ) {
			case SERIAL_MT:
			case SCALABLE:
				tgtClassname = "com.ibm.wbimonitor.server.moderator.serialmt.util.StatusMBeanImpl";
				break;
			case SERIAL_ST:
				tgtClassname = StatusMBeanImpl.class.getName();
				break;
			case RESUBMISSION:
				throw new OMRuntimeException( "Cannot use resubmission processing strategy here!" );
		}
		
		try {
			// The chosen class needs an accessible no-argument constructor and must be a
			// StatusMBeanImpl, or the cast fails and the error is wrapped like any other.
			return (StatusMBeanImpl) Class.forName( tgtClassname ).newInstance();
		}
		catch( Throwable tx ) {
			FFDCFilter.processException( tx, "ModeratorStartupBean::createStatusMBean", "9", this,
					new Object[] { config } );
			throw new OMRuntimeException( tx );
		}   
	}

	
	/** Register MBeans for status and failed events **/
	private void registerStatusMBean(Config config) {
		try {
			// These properties carry the model id and version into the status MBean's activation.
			Properties props = new Properties();
			props.setProperty("monitorModelId",  config.getModelId());
			props.setProperty("monitorModelVersion", config.getModelVersion() +"");
			statusMBean = createStatusMBean(config);
			// The returned object name is kept so unregisterStatusMBean can deactivate exactly
			// this instance.
			statusMBeanOName = AdminServiceFactory.getMBeanFactory().activateMBean(STATUS_MBEAN_TYPE, statusMBean, 
			"MMApplicationStatus", "com/ibm/wbimonitor/server/moderator/util/StatusMBean.xml", props);
			// The version's failed event sequence manager, found by the error queue under <model id>_<version>.
			failedEventSequenceManagerOName = AdminServiceFactory.getMBeanFactory().activateMBean("FailedEventSequenceManager",
					new FailedEventSequenceManagerImpl(config.getModelVersionId()),
					config.getModelId() + "_" + config.getModelVersion(), "com/ibm/wbimonitor/server/moderator/errorq/FailedEventSequenceManager.xml");
			if(getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINEST , this.getClass().getName(), "registerStatusMBean()", "activated");
			}
		} catch (Exception e1) {
			// Failures are logged but not rethrown, so start() carries on. Any MBean whose
			// activation did not complete keeps a null object name, and unregisterStatusMBean
			// skips it.
			FFDCFilter.processException(e1, this.getClass().getName(), "0005", this,new Object [] { config });
			if(getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE , this.getClass().getName(), "registerStatusMBean()", "Stack", e1);
			}
		}		
	}
	
	/** unregister MBeans for the status and failed events **/
	private void unregisterStatusMBean() {
		try {
			// The null checks skip MBeans that were never activated, and resetting each name after
			// deactivation keeps a repeated stop() from deactivating it twice.
			if(statusMBeanOName != null) {
			AdminServiceFactory.getMBeanFactory()
										.deactivateMBean(statusMBeanOName);
			statusMBeanOName = null;
			}
			if(failedEventSequenceManagerOName != null) {
			AdminServiceFactory.getMBeanFactory().deactivateMBean(failedEventSequenceManagerOName);
			failedEventSequenceManagerOName = null;
			}
			if(getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINEST , this.getClass().getName(), "unregisterStatusMBean()", "de-activated");
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0006", this, new Object[0]);
			if(getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE , this.getClass().getName(), "unregisterStatusMBean()", "Stack", e);
			}
		} 
	}


	/**
	 * Logs the outcome of registering the diagnostic module under the com.ibm.wbimonitor package
	 * prefix; no status code stops startup.
	 */
	private void registerWithFFDC() 
	{
		//check that the diagnostic module is loaded 
		// into the FFDC configuration
		int loadStatus = FFDC.registerDiagnosticModule(
              new BasicDiagnosticModule(), "com.ibm.wbimonitor");

		// Status 0 is logged at INFO and 1 at WARNING; 2, 3 and any other value are logged at
		// SEVERE, with 3 and the default sharing message CWMRT2003W.
		switch ( loadStatus ) {
		case 0:
			if (getLogger().isLoggable(WsLevel.INFO)){
				getLogger().logp(WsLevel.INFO, getLoggerName(), "registerWithFFDC()" , "CWMRT3001I", 
						new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
			}
			break;

		case 1:
			if (getLogger().isLoggable(WsLevel.WARNING)) {
				getLogger().logp(WsLevel.WARNING, getLoggerName(), "registerWithFFDC()", "CWMRT2001W",
						new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor" });
			}
			break;

		case 2:
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2002W",
						new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor" });
			}
			break;

		case 3:
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2003W",
						new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor" });
			}
			break;

		default:
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2003W",
						new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor" });
			}
			break;
		}   
	}

	/**
	 * Shutdown the Moderator.
	 */
	public void stop()
	{
		if (getLogger().isLoggable(WsLevel.FINER))
		{
			getLogger().logp(WsLevel.FINER, getLoggerName(), "stop()", "Entry");
		}
		// When start() never made the handler eligible, the handler may be null, so it is skipped
		// and only the MBean cleanup below runs.
		if (startedDaemon)
		{
			try
			{
				moderatorDaemonHandler.stopDaemons();
			} catch (Exception e)
			{
				FFDCFilter.processException(e, getLoggerName() + "::" + "stop()", "0003", this);
				if (getLogger().isLoggable(WsLevel.SEVERE))
				{
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), "stop()", "CWMRT0032E",
							new Object[] {getModelID(), ""+ getModelVersion(), StringUtil.stringify(e) });
				}
				if (getLogger().isLoggable(WsLevel.FINE))
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "Stack", e);
				}
			} finally
			{
				try
				{
					// Placed in finally so the handler is made ineligible even when stopDaemons
					// throws; its own failure is logged separately under CWMRT0035E.
					moderatorDaemonHandler.makeIneligible();
				} catch (Exception e)
				{
					FFDCFilter.processException(e, getLoggerName() + "::" + "stop()", "0004", this);
					if (getLogger().isLoggable(WsLevel.SEVERE))
					{
						getLogger().logp(WsLevel.SEVERE, getLoggerName(), "stop()", "CWMRT0035E",
								new Object[] {getModelID(), ""+ getModelVersion(), StringUtil.stringify(e) });
					}
					if (getLogger().isLoggable(WsLevel.FINE))
					{
						getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "Stack", e);
					}
				}
			}
		}
		//unregister the status MBean
		unregisterStatusMBean();
		if (getLogger().isLoggable(WsLevel.FINER))
		{
			getLogger().logp(WsLevel.FINER, getLoggerName(), "stop()", "Exit");
		}
	}

	public void ejbCreate() throws CreateException
	{
		// The logger name is derived from this bean's model version, and the runtimeMessages
		// bundle resolves the CWMRT message keys used in every log call.
		loggerName = Utils.determineMMVersionBasedLoggerName(this);
		logger = java.util.logging.Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	}

	/**
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException
	{

	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException, RemoteException
	{
	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() throws EJBException, RemoteException
	{
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() throws EJBException, RemoteException
	{
	}

	/** MBean type **/
	private static final String STATUS_MBEAN_TYPE= "MMApplicationStatus";

	/**
	 * Assigned in start() once the processing strategy is known; stop() uses it only when
	 * startedDaemon is true.
	 */
	protected ModeratorDaemonHandlerImpl moderatorDaemonHandler = null;
	private Logger logger;
	private String loggerName;
	private ObjectName statusMBeanOName = null;
	private ObjectName failedEventSequenceManagerOName = null;
	/**
	 * Created in registerStatusMBean and shared with the daemon handler through its constructor.
	 */
	private StatusMBeanImpl statusMBean = null;

	/**
	 * Returns null until ejbCreate has run, so start() and stop() depend on the container calling
	 * ejbCreate first.
	 */
	public Logger getLogger()
	{
		return logger;
	}

	public String getLoggerName()
	{
		return loggerName;
	}
}
