package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.moderator.util.StatusMBeanImpl;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbiserver.xct.impl.mgmt.XctSettings;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.hamanager.HAException;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.logging.Handler;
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

/**
 * Base session bean that manages the lifecycle of the moderator consumer daemon.
 */
public abstract class ModeratorStartupBeanBase implements SessionBean {
    public static final String COPYRIGHT = "Copyright Example Corporation 2005, 2010.";

    /** Status MBean type */
    private static final String STATUS_MBEAN_TYPE = "MMApplicationStatus";

    /** Moderator loggerName */
    private String loggerName;

    /** Moderator logger. */
    private Logger logger;

    /** Did we successfully startup consumer daemon? */
    private boolean startedDaemon = false;

    /** Needed for consumer daemon start. */
    protected ConsumerDaemonHandlerImpl consumerDaemonHandler = null;

    /** Status Mbean Object Name. */
    private ObjectName statusMBeanObjectName = null;

    /** Status MBean. */
    private StatusMBeanImpl statusMBean = null;

    /////////////////////////////////////////
    //
    // Abstract
    //
    /////////////////////////////////////////

    /**
     * Gets our model ID.
     * 
     * @return The model ID of the application module that contains this ejb.
     */
    protected abstract String getModelID();

    /**
     * Gets our model version.
     * 
     * @return The model version of the application module that contains this ejb.
     */
    protected abstract long getModelVersion();

    /**
     * Gets initialize ref to pass to lookup.
     * 
     * @return The initializer ref.
     */
    protected abstract String getInitializerEnvRef();

    /**
     * Gets the {@link ControlFlags} to be used when talking to the Lifecycle service on start
     * and stop. You may override this method in a subclass in order to set a non-standard
     * set of flags.
     * 
     * @return By default, an instance of ControlFlags will be created via the expression
     *         <code>new ControlFlags(getModelID(), getModelVersion())</code> and returned.
     */
    protected ControlFlags getControlFlags() {
        return new ControlFlags(getModelID(), getModelVersion());
    }

    /**
     * Invoked when our app is asked to start.
     * 
     * @return True if we successfully started, otherwise false.
     */
    public boolean start() {
        // The logger is assigned only in ejbCreate(). This call and the first call in stop() sit
        // outside any try block, so both methods must run after ejbCreate().
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Entry");
        try {
            //
            // Don't do anything if we shouldn't be started.  Go ahead
            // and return true, note that we should be stopped.
            //
            if (getControlFlags().isForceStartRegardlessOfLifecycleState()
                    || LifecycleUtilities.isStartable(getModelID(), getModelVersion())) {
                //
                // Make sure we are registered with FFDC.
                //
                registerWithFFDC();

                //
                // Look up the initializer's local home and create
                // the local interface for initialization.
                //
                Context context = new InitialContext();
                InitializationLocalInterface ili;
                try {
                    ili = ((InitializationLocalHome) PortableRemoteObject.narrow(context.lookup(getInitializerEnvRef()),
                            InitializationLocalHome.class)).create();
                } finally {
                    // The context is closed only after create() has returned or thrown, so the narrowed
                    // home is not used after the close.
                    context.close();
                }

                // Register MBean for this app.
                registerStatusMBean();

                //
                // Create the consumer daemon.
                //
                String loggerPackage = getLoggerName().substring(0, getLoggerName().lastIndexOf('.'));
                // Everything after this line runs only once the initializer was created and the
                // MBean registration was attempted. If the logger name has no '.', lastIndexOf
                // gives -1, substring throws, and the outer catch returns false. For example, a
                // name a.b.c yields the package a.b.
                consumerDaemonHandler =
                        new ConsumerDaemonHandlerImpl(getModelID(), getModelVersion(), loggerPackage, ili, statusMBean);

                //
                // Try to join the HA group so our message processor can start up.
                //
                try {
                    // startedDaemon becomes true only after the group join succeeds. stop() relies
                    // on this flag to decide whether to stop the daemon and leave the group, so a
                    // failed join leaves nothing to undo there.
                    consumerDaemonHandler.joinHighAvailabilityGroup();
                    startedDaemon = true;
                } catch (HAException e) {
                    // Each call site in this class passes its own FFDC probe ID (0001 to 0008), so
                    // reports can be traced to one place. A new site needs an unused ID.
                    FFDCFilter.processException(e, getLoggerName() + "::" + "start", "0001", this);
                    if (getLogger().isLoggable(WsLevel.FATAL)) {
                        LoggingUtil.logp(getLogger(), WsLevel.FATAL, getLoggerName(), "start", "CWMRT0116E",
                                new Object[] {getModelID(), getModelVersion(), consumerDaemonHandler.getGroupName(),
                                        StringUtil.stringify(e)});
                    }

                    if (getLogger().isLoggable(WsLevel.FINE))
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "start", "Stack", e);
                    // The status MBean stays registered and consumerDaemonHandler stays assigned
                    // after this failure. Only stop() deactivates the MBean.
                    return false;
                }

                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Exit. ret=" + startedDaemon);
                return startedDaemon;
            }
            //
            // This isn't startable and it hasn't been. Shutdown.
            //
            else {
                //
                // Determine if we should stop the app. Development mode
                // commands aren't sent down, so if development mode is on
                // and the app wasn't started, we want to skip the issuing
                // of the stop command.
                //
                if (!LifecycleUtilities.isDevelopmentMode()) {
                    if (getLogger().isLoggable(WsLevel.FINER))
                        getLogger().logp(WsLevel.FINER, getLoggerName(), "start", "Requesting shutdown.");

                    LifecycleUtilities.requestStop(getModelID(), getModelVersion());
                }

                if (getLogger().isLoggable(WsLevel.WARNING)) {
                    LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), "start", "CWMRT2009W",
                            new Object[] {getModelID(), getModelVersion()});
                }

                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "start",
                            "Exit. app is not startable, we aren't going to process anything.");

                // A model that is not startable still reports success, because nothing failed.
                // Only real errors return false.
                return true;
            }
        }
        //
        // Make sure we trap any and all exceptions during startup.
        //
        catch (Exception e) {
            FFDCFilter.processException(e, getLoggerName() + "::" + "start", "0002", this);
            if (getLogger().isLoggable(WsLevel.FATAL)) {
                LoggingUtil.logp(getLogger(), WsLevel.FATAL, getLoggerName(), "start", "CWMRT0119E",
                        new Object[] {getModelID(), getModelVersion(), StringUtil.stringify(e)});
            }

            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "start", "Error determining startability.  Stack.", e);
            return false;
        }
    }

    /**
     * Register with MBeans server if it's available.
     */
    private void registerStatusMBean() {
        try {
            // Environment settings.
            Properties properties = new Properties();
            properties.setProperty("monitorModelId", getModelID());
            // The long version becomes its decimal text, so a version of 5 gives "5".
            properties.setProperty("monitorModelVersion", "" + getModelVersion());

            // Registration of the MBean.
            statusMBean = new StatusMBeanImpl();
            // statusMBean is assigned before activation. If activateMBean throws, the handler
            // still gets this instance, but statusMBeanObjectName stays null, so
            // unregisterStatusMBean() skips deactivation.
            statusMBeanObjectName =
                    AdminServiceFactory.getMBeanFactory().activateMBean(STATUS_MBEAN_TYPE, statusMBean,
                            STATUS_MBEAN_TYPE, "com/ibm/wbimonitor/server/moderator/util/StatusMBean.xml", properties);

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINEST, getClass().getName(), "registerStatusMBean()", "activated");
            }
        } catch (Exception t) {
            FFDCFilter.processException(t, getClass().getName(), "0005", this, new Object[] {});
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE, getClass().getName(), "registerStatusMBean()", "Stack", t);
            }
        }
    }

    /**
     * Unregister MBeans if it's available.
     */
    private void unregisterStatusMBean() {
        try {
            // Deactivation of the MBean.
            if (statusMBeanObjectName != null) {
                // The name is cleared only after deactivation succeeds. If deactivation throws,
                // the name is kept.
                AdminServiceFactory.getMBeanFactory().deactivateMBean(statusMBeanObjectName);
                statusMBeanObjectName = null;
            }

            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINEST, getClass().getName(), "unregisterStatusMBean()", "de-activated");
            }
        } catch (Exception t) {
            FFDCFilter.processException(t, getClass().getName(), "0006", this, new Object[] {});
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE, getClass().getName(), "unregisterStatusMBean()", "Stack", t);
            }
        }
    }

    /**
     * Registers this app with FFDC, using the {@link BasicDiagnosticModule} as the callback.
     */
    private void registerWithFFDC() {
        //
        // Get ready for FFDC
        //
        BasicDiagnosticModule basicModule = new BasicDiagnosticModule();

        //
        // Register with FFDC
        //
        switch (FFDC.registerDiagnosticModule(basicModule, "com.ibm.wbimonitor")) {
            case 0:
                if (getLogger().isLoggable(WsLevel.INFO)) {
                    LoggingUtil.logp(getLogger(), WsLevel.INFO, getLoggerName(), "registerWithFFDC()", "CWMRT3001I",
                            new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                }
                break;
            case 1:
                if (getLogger().isLoggable(WsLevel.WARNING)) {
                    LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), "registerWithFFDC()", "CWMRT2001W",
                            new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                }
                break;
            case 2:
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2002W",
                            new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                }
                break;
            case 3:
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2003W",
                            new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                }
                break;
            default:
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "registerWithFFDC()", "CWMRT2003W",
                            new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                }
        }

    }

    /**
     * Invoked when our app is asked to stop.
     */
    public void stop() {
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "stop()", "Entry");

        //
        // Stop daemon.
        //
        if (startedDaemon) {
            // The finally block makes sure the HA group is left even when stopDaemon() throws.
            try {
                consumerDaemonHandler.stopDaemon();
            } catch (Exception e) {
                FFDCFilter.processException(e, getLoggerName() + "::" + "stop()", "0003", this);
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "stop()", "CWMRT0032E", new Object[] {
                            getModelID(), getModelVersion(), StringUtil.stringify(e)});
                }
                if (getLogger().isLoggable(WsLevel.FINE))
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "Stack", e);
            } finally {
                //
                // And leave the HA group.
                //
                try {
                    consumerDaemonHandler.leaveHighAvailabilityGroup();
                } catch (HAException e) {
                    FFDCFilter.processException(e, getLoggerName() + "::" + "stop()", "0004", this);
                    if (getLogger().isLoggable(WsLevel.SEVERE)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "stop()", "CWMRT0035E",
                                new Object[] {getModelID(), getModelVersion(), StringUtil.stringify(e)});
                    }
                    if (getLogger().isLoggable(WsLevel.FINE))
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "Stack", e);
                }
            }
        }

        // Unregister MBean for this app.
        unregisterStatusMBean();

        //
        // Remove the trace handler loaded by our class loader, guarding
        // each step so a failure doesn't abort the stop.
        //
        try {
            Handler[] handlers = XctSettings.TRACER.getHandlers();
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "found handler=" + handlers.length);
            Handler theOne = null;
            for (Handler curr : handlers) {
                try {
                    if (getLogger().isLoggable(WsLevel.FINEST))
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "stop()", "curr=" + curr);
                    ClassLoader clazzloader = curr.getClass().getClassLoader();
                    // A handler matches only if its class was loaded by this bean's own class
                    // loader. Handlers from the bootstrap loader report a null loader and are
                    // never matched.
                    if (clazzloader != null && clazzloader.equals(this.getClass().getClassLoader())) {
                        theOne = curr;
                        // Only the first matching handler is removed. Any further handlers from
                        // the same loader stay attached.
                        break;
                    }
                } catch (Throwable t) {
                    FFDCFilter.processException(t, getClass().getName(), "0008", this);
                }
            }
            if (theOne != null) {
                if (getLogger().isLoggable(WsLevel.FINE))
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "stop()", "removing match!");
                XctSettings.TRACER.removeHandler(theOne);
            }

        } catch (Exception e) {
            // A failure while reading or removing handlers is reported and swallowed, so the exit
            // trace below still runs.
            FFDCFilter.processException(e, getClass().getName(), "0007", this);
        }

        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "stop()", "Exit");
    }

    /**
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext aContext) throws EJBException, RemoteException {
    }

    /**
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() throws EJBException, RemoteException {
    }

    /**
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() throws EJBException, RemoteException {
    }

    /**
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() throws EJBException, RemoteException {
    }

    /**
     * Sets up the logger for this model version.
     * 
     * @throws CreateException
     */
    public void ejbCreate() throws CreateException {
        // This logger name is what start() takes its package from, and every log call in the class
        // uses it.
        this.loggerName = Utils.determineMMVersionBasedLoggerName(getModelID(), getModelVersion(), this);
        this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    }

    /**
     * Gets the Moderator Logger
     * 
     * @return the Moderator logger, or null if not active
     */
    public Logger getLogger() {
        // This is null until ejbCreate() has run.
        return logger;
    }

    /**
     * Gets the Moderator logger name.
     * 
     * @return The logger name.
     */
    public String getLoggerName() {
        return this.loggerName;
    }

}
