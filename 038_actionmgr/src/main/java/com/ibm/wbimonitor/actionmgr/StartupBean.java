/*
 * Runs the action manager's startup and records the outcome in static fields of
 * ActionManagerConstants, so no state lives in the bean itself. start first registers an FFDC
 * diagnostic module, then saves a shared InitialContext, then starts the
 * ActionManagementController singleton. Only the context and controller steps decide whether
 * startup succeeds. The results are left in STARTUP_DONE, STARTUP_FAILED and STARTUP_BEAN_CONTEXT.
 * stop undoes only the diagnostic module registration, using the same module name.
 */
package com.ibm.wbimonitor.actionmgr;

import com.ibm.wbimonitor.actionmgr.controller.ActionManagementController;
import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The bean holds no instance fields besides static ones, so the container lifecycle callbacks at
 * the end of the class have nothing to set up or release.
 */
public class StartupBean implements SessionBean {

    private static final String COPYRIGHT = "Licensed Material - Property"
            + " of Acme Ltd. 5724-M24 (c) Copyright Acme Ltd."
            + " 2005. All rights reserved.  US Government Users Restricted "
            + "Rights - Use, duplication or disclosure restricted by GSA ADP"
            + " Schedule Contract with Acme Ltd.";

    /** logger for the class. */
    private static Logger logger = Logger.getLogger(StartupBean.class
            .getName(), "com.ibm.wbimonitor.log.i18n.actionmanager");

    /**
     * Default constructor.
     */
    public StartupBean() {
        super();
    }

    /**
     * Registers the diagnostic module, saves the naming context and starts
     * the action management controller. If both succeed, the global
     * STARTUP_DONE is set. If not, the globals STARTUP_DONE and
     * STARTUP_FAILED are set.
     * 
     * @return true if the context was saved and the controller started
     */
    public boolean start() {

        // The registration result is only logged and never changes the value start returns.
        registerDiagnosticModule();

        boolean wasSuccessful;
        boolean wasPerformStartupSuccessful;
        boolean wasSaveContextSuccessful;

        // Both steps always run, so the controller is started even when saving the context failed.
        // Success requires both calls to return true.
        wasSaveContextSuccessful = this.saveContext();
        wasPerformStartupSuccessful = ActionManagementController.getInstance()
                .start();
        wasSuccessful = (wasSaveContextSuccessful == true && wasPerformStartupSuccessful == true) ? true
                : false;

        if (wasSuccessful == true) {
            // A STARTUP_CODE of 1 logs warning warn.0017 instead of info.0005. Either way the run
            // counts as successful and STARTUP_DONE is set.
            switch (ActionManagerConstants.STARTUP_CODE) {
            case 1:
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, this.getClass().getName(),
                            "start()", "warn.0017");
                }
                // This runs before STARTUP_DONE is assigned below, so it prints the flag's value
                // from before this call.
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, this.getClass().getName(),
                            "start()", "my startup is at "
                                    + ActionManagerConstants.STARTUP_DONE
                                            .toString() + " and its value is "
                                    + ActionManagerConstants.STARTUP_DONE.toString());
                }
                break;

            default:
                if (logger.isLoggable(WsLevel.INFO)) {
                    logger.logp(WsLevel.INFO, this.getClass().getName(),
                    		"start()", "info.0005");
                }
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, this.getClass().getName(),
                            "start()", "my startup is at "
                                    + ActionManagerConstants.STARTUP_DONE
                                            .toString() + " and its value is "
                                    + ActionManagerConstants.STARTUP_DONE.toString());
                }
                break;
            }

            ActionManagerConstants.STARTUP_DONE = new Boolean(true);
        } else {
            if (logger.isLoggable(WsLevel.FATAL)) {
                logger.logp(WsLevel.FATAL, this.getClass().getName(), "start()",
                        "fatal.0021");
            }
            // A failed run still sets STARTUP_DONE, so STARTUP_DONE only says that startup
            // finished. STARTUP_FAILED is what tells a failed run apart from a successful one.
            ActionManagerConstants.STARTUP_DONE = new Boolean(true);
            ActionManagerConstants.STARTUP_FAILED = new Boolean(true);
        }

        return wasSuccessful;
    }

    /*
     * Saves an initial naming context for later lookups, unless one has
     * already been saved.
     */
    private boolean saveContext() {
        // Starts as true so that a context saved by an earlier call counts as success without a
        // new lookup.
        boolean createJniSuccess = true;

        // Checking the shared field means repeated start calls reuse the first context that was
        // created.
        if (ActionManagerConstants.STARTUP_BEAN_CONTEXT == null) {
            try {
                ActionManagerConstants.STARTUP_BEAN_CONTEXT = new InitialContext();
            } catch (NamingException e) {
                // The field stays null after a failure, so a later call to start tries to create
                // the context again. FFDC records the exception with probe id 0x01.
                createJniSuccess = false;
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.actionmgr.StartupBean.saveContext",
                        "0x01", this);
            }
        }
        return createJniSuccess;
    }

    private void registerDiagnosticModule() {

        // Registers under the package name that stop later passes to deregisterDiagnosticModule.
        int ffdcReturnCode = FFDC.registerDiagnosticModule(
                new BasicDiagnosticModule(),
                "com.ibm.wbimonitor.actionmgr");

        // Return code 0 logs at info level, 1 logs a warning, 2 logs severe error.0056, and 3 or
        // any other value logs severe error.0109. Each message gets the module class name and
        // package name as parameters.
        switch (ffdcReturnCode) {
        case 0:
            if (logger.isLoggable(WsLevel.INFO)) {
                logger.logp(WsLevel.INFO, this.getClass().getName(),
                        "registerDiagnosticModule()", "info.0006", new Object[] {
                        		BasicDiagnosticModule.class.getName(),
                        		"com.ibm.wbimonitor.actionmgr"});
            }
            break;
        case 1:
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, this.getClass().getName(),
                        "registerDiagnosticModule()", "warn.0016",
                        new Object[] { BasicDiagnosticModule.class.getName(),
                                "com.ibm.wbimonitor.actionmgr" });
            }
            break;
        case 2:
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                        "registerDiagnosticModule()", "error.0056",
                        new Object[] { BasicDiagnosticModule.class.getName(),
                                "com.ibm.wbimonitor.actionmgr" });
            }
            break;
        case 3:
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                        "registerDiagnosticModule()", "error.0109",
                        new Object[] { BasicDiagnosticModule.class.getName(),
                                "com.ibm.wbimonitor.actionmgr" });
            }
            break;
        default:
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                        "registerDiagnosticModule()", "error.0109",
                        new Object[] { BasicDiagnosticModule.class.getName(),
                                "com.ibm.wbimonitor.actionmgr" });
            }
            break;
        }
    }

    public void stop() {
        // Uses the same name passed at registration. The saved context and the startup flags are
        // left unchanged.
        FFDC.deregisterDiagnosticModule("com.ibm.wbimonitor.actionmgr");
    }

    public void ejbCreate() throws CreateException {
    }

    public void ejbActivate() throws EJBException,
            RemoteException {
    }

    public void ejbPassivate() throws EJBException,
            RemoteException {
    }

    public void ejbRemove() throws EJBException,
            RemoteException {
    }

    /**
     * The supplied session context is not stored.
     */
    public void setSessionContext(SessionContext sc)
            throws EJBException, RemoteException {
    }
}
