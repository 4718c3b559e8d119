/*
 * Runs as a WebSphere runtime component that watches deployed applications. initialize refuses to
 * bring the component up unless monitor is enabled, and start registers the instance with the
 * ApplicationMgr service. After that, stateChanged receives every deployed object event but acts
 * only on "state" changes of applications. It looks up a lifecycle version by application name,
 * and a non-null result marks a monitor application. LifecycleUtilities then decides whether a
 * STARTING application may run, and records a STOPPING one as a confirmed stop.
 */
package com.ibm.wbimonitor.observationmgr.bootstrap;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.component.ComponentImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;
import com.ibm.ws.runtime.service.ApplicationMgr;

import java.sql.SQLException;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Listens for state changes of deployed applications. A monitor application
 * that is starting is refused when its lifecycle does not allow it to start,
 * and a stopping monitor application has its stop confirmed.
 */
public class MonitorAppStartListener extends ComponentImpl implements
		DeployedObjectListener {

	public static final String COPYRIGHT =
		"(C) Copyright Acme Ltd 2006.";
	/**
	 * The logger is bound to the AppInstallMessages bundle, so message keys such as "info.0009"
	 * and "warn.0001" resolve to texts there.
	 */
	private static Logger logger = Logger.getLogger(
		MonitorAppStartListener.class.getName(),
		"com.ibm.wbimonitor.observationmgr.bootstrap.AppInstallMessages");


	public MonitorAppStartListener() {
		super();
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
				"MonitorAppStartListener()", "Entry/Exit");
		}
	}

	public void start() throws RuntimeWarning, RuntimeError {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
				"start()", "Entry");
		}
		// Registration happens before super.start(), and the service is released as soon as the
		// listener is added because nothing else here uses it.
		ApplicationMgr appMgr = (ApplicationMgr) getService(ApplicationMgr.class);
		appMgr.addDeployedObjectListener(this);
		releaseService(appMgr);
		super.start();
	}

	public void stateChanged(DeployedObjectEvent doe)
		throws RuntimeError, RuntimeWarning {

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(),
				"stateChanged(DeployedObjectEvent doe)", "Entry.  doe=" + doe);
		}

		DeployedObject obj = doe.getDeployedObject();
		String prop = doe.getPropertyName();

		if (obj instanceof DeployedApplication) {
			// Events for any other property, or for objects that are not applications, fall
			// straight through to the exit trace.
			if (prop.equals("state")) {
				DeployedApplication app = (DeployedApplication) obj;

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"stateChanged(DeployedObjectEvent doe)",
						"app=" + app);
				}

				// Check this is a monitor app.
				String state = (String) doe.getNewValue();
				// This lookup runs for every application state change, including states this
				// method then ignores. A null result means the application has no lifecycle
				// version and is treated as not a monitor app.
				LifecycleVersionBean lifecycleBean = isMonitorApp(app);

				if (lifecycleBean != null) {
					// It's an OM Ear.
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(),
							"stateChanged(DeployedObjectEvent doe)",
							"It's an OM Ear.  " + app.getName());
					}

					try {
						// STARTING is matched case-sensitively, while STOPPING below is matched
						// ignoring case. Every other state passes with no lifecycle call.
						if (state.equals("STARTING")) {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, this
									.getClass().getName(),
									"stateChanged(DeployedObjectEvent doe)",
									"It's starting");
							}

							if(!isAllowedToStart(lifecycleBean.getModelID(),
								lifecycleBean.getVersionDate()))
							{
								if (logger.isLoggable(WsLevel.INFO)) {
									logger.logp(WsLevel.INFO, this.getClass()
										.getName(),
										"stateChanged(DeployedObjectEvent doe)",
										"info.0009",
										new Object[] {app.getName()});
								}
                        		// The RuntimeError leaves stateChanged, and that is how the start
                        		// of a non-runnable monitor application is refused. The info
                        		// message is logged first so the refusal is recorded.
                        		throw new RuntimeError(
									"The Monitor application, " + app.getName() +
									" is not in a runnable state.");
							}
							else {
								if (logger.isLoggable(WsLevel.FINE)) {
									logger.logp(WsLevel.FINE, this.getClass().getName(),
										"stateChanged(DeployedObjectEvent doe)",
										"Let " + app.getName() + " start.");
								}
							}
						}
						else if (state.equalsIgnoreCase("STOPPING")) {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, this.getClass().getName(),
									"stateChanged(DeployedObjectEvent doe)",
									"It's stopping");
							}
							// The stop is confirmed against the same model ID and version date
							// that identify the application's lifecycle version.
							LifecycleUtilities.confirmStop(lifecycleBean.getModelID(),
								lifecycleBean.getVersionDate());
						}
					}
					catch (LifecycleStepNotFoundException e) {
						// No lifecycle step is known; log a warning and let
						// the state change go ahead.
						if (logger.isLoggable(WsLevel.INFO)) {
							logger.logp(WsLevel.INFO, this.getClass()
								.getName(),
								"stateChanged(DeployedObjectEvent doe)",
								"warn.0001",
								new Object[] {app.getName()});
						}
					}
					catch (LifecycleVersionNotFoundException e) {
						// No lifecycle version is known; log a warning and let
						// the state change go ahead.
						if (logger.isLoggable(WsLevel.INFO)) {
							logger.logp(WsLevel.INFO, this.getClass()
								.getName(),
								"stateChanged(DeployedObjectEvent doe)",
								"warn.0001",
								new Object[] {app.getName()});
						}
					}
					catch (DataAccessException e) {
						// Wrapping the data access failure lets only RuntimeError or
						// RuntimeWarning leave the method, as its signature requires.
						throw new RuntimeError(e);
					}
				}
				else {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, this.getClass().getName(),
							"stateChanged(DeployedObjectEvent doe)",
							"It's not an OM ear");
					}
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(),
				"stateChanged(DeployedObjectEvent doe)", "Exit");
		}

	}


	private boolean isAllowedToStart(String modelID, long timeStamp)
		throws LifecycleStepNotFoundException,
		LifecycleVersionNotFoundException, IllegalArgumentException, DataAccessException {

		// IllegalArgumentException is unchecked and is not caught in stateChanged, so it
		// propagates to the event source.
		return LifecycleUtilities.isStartable(modelID, timeStamp);
	}


    /**
     * SQL and naming failures become RuntimeError, so a failed lookup stops event handling for any
     * application, not only monitor ones.
     */
    private LifecycleVersionBean isMonitorApp(DeployedApplication app) throws RuntimeError {
    	try {
    		return LifecycleUtilities.listVersion(app.getName());
    	} catch (SQLException | NamingException e) {
    		throw new RuntimeError(e);
    	}
    }

	public void initialize(Object arg0) throws ConfigurationWarning,
		ConfigurationError, ComponentDisabledException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
				"initialize(Object arg0)", "Exit");
		}

		// When monitor is disabled, the exception is thrown before super.initialize runs, so the
		// component's own initialization is skipped.
		if (!ProfileUtil.isMonitorEnabled()) {
			if (logger.isLoggable(WsLevel.FINE)) {
			logger.logp(WsLevel.FINE, this.getClass().getName(),
				"initialize(Object arg0)", "We're disabled.");
			}
			throw new ComponentDisabledException(
				"Monitor is not running at this location.");
		}
		super.initialize(arg0);
	}
}
