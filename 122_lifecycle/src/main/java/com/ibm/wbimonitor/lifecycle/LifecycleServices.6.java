package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * This class contains the implementation of the lifecycle operations.
 */
public class LifecycleServices {

	/**
	 * Messages are resolved through the named resource bundle.
	 */
	private static final Logger log = Logger.getLogger(LifecycleServices.className, "com.ibm.wbimonitor.lifecycle.i18n.messages");

	/**
	 * This method removes the Alphablox cube from the Alphablox server
	 *
	 * @param modelID the ID associated with a monitor model
	 * @param versionDate the version date
	 * @param abxHost the Alphablox host name
	 * @param abxPort the Alphablox port
	 * @param abxUserID the Alphablox user ID
	 * @param abxPassword the Alphablox password
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate,
			String abxHost, int abxPort, String abxUserID, String abxPassword, String userID) {

		final String methodName = "removeAlphabloxCube( String, long, String, int, String, String, String )";
		if (log.isLoggable(Level.FINER)) {
			// The literal text "abxPassword" is logged in place of the password value, so the
			// secret never reaches the trace.
			log.entering(className, methodName, new Object[] { modelID,
							new Long(versionDate), abxHost, new Integer(abxPort),
							abxUserID, "abxPassword", userID });
		}

		// Perform the operation
		LifecycleRepositoryManager rm = null;
		// True only while auto-commit is off and a commit may still be outstanding. Each path
		// clears it once its work is committed.
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			// An empty string is rejected like null. The message shows which of the two was given.
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}
			// Zero is accepted as a version date. Only negative values are rejected.
			if (versionDate < 0) {
				throw new IllegalArgumentException("versionDate="+ versionDate);
			}
			if (abxHost == null || abxHost.equals("")) {
				throw new IllegalArgumentException("abxHost="+
						((abxHost == null) ? "null" : "\"\""));
			}
			// Only ports below 1 are rejected. No upper bound is checked here.
			if (abxPort < 1) {
				throw new IllegalArgumentException("abxPort="+ abxPort);
			}
			if (abxUserID == null || abxUserID.equals("")) {
				throw new IllegalArgumentException("abxUserID="+
						((abxUserID == null) ? "null" : "\"\""));
			}
			// The exception message states only whether the password was null or empty, never its
			// value.
			if (abxPassword == null || abxPassword.equals("")) {
				throw new IllegalArgumentException("abxPassword="+
						((abxPassword == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// An unregistered version is an exception, whereas a missing cube below only produces
			// a not-allowed result, with no transaction started.
			if (!isRegistered(modelID, versionDate, rm)) {
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			if (!isAlphabloxCubeCreated(modelID, versionDate, rm)) {
				problems = "isAlphabloxCubeCreated=false";
			}

			// Ok... let's prep the model
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// The failed marker is committed before the cube is touched, so an error or an
				// abandoned call leaves "removeAbxCube" recorded as failed rather than in its
				// prior state. Only a successful removal below overwrites it.
				LifecycleHelper.updateStepFailed(
						modelID, versionDate, "removeAbxCube", userID, rm);
				rm.commit();

				// Try to remove the cube
				LifecycleAlphabloxConfigBean config =
						new LifecycleAlphabloxConfigBean(
								modelID, versionDate, abxHost, abxPort, abxUserID, abxPassword);
				// The stored cube definition is bytes and is decoded as UTF-8 before being passed
				// to the removal call.
				LifecycleResultsBean bean = removeAlphabloxCube(
						config, new String(rm.getCube(modelID, versionDate), "UTF-8"));
				// Only result code 1 counts as a successful removal. Any other code takes the
				// failure path, unlike enableDashboards, which accepts anything but -1.
				if (bean.getResultCode() == 1) {
					// Removing the cube also marks "createAbxCube" as undone. Both updates share
					// the single commit below, so neither is stored without the other.
					LifecycleHelper.updateStepUndone(
							modelID, versionDate, "createAbxCube", rm);
					LifecycleHelper.updateStepSucceeded(
							modelID, versionDate, "removeAbxCube", userID, rm);
					rm.commit();
					transactionCommenced = false;
					results = LifecycleHelper.logStepCompleted( log, className, methodName,
										bean, modelID, versionDate, "removeAbxCube", userID );
				} else {
					// Nothing has been written since the commit of the failed marker, so clearing
					// the flag without committing leaves no pending work for disconnect. The step
					// stays recorded as failed.
					transactionCommenced = false;
					results = LifecycleHelper.logStepFailed( log, className, methodName,
							bean, modelID, versionDate, "removeAbxCube", userID, bean.getError() );
				}

			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "removeAbxCube", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			// Each catch block passes its own probe id, so the FFDC records of different failure
			// points can be told apart. Keep them distinct when adding handlers.
			FFDCFilter.processException(ex, this.className, Integer.toString(248), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (ConnectorException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(249), this);
			results = LifecycleHelper.logAlphabloxException(log, className, methodName, ex);
		} catch (IOException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(250), this);
			results = LifecycleHelper.logAlphabloxException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(251), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(252), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(253), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(254), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(255), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		// Runs after every handled outcome. transactionCommenced tells it whether uncommitted work
		// was left behind, which happens when a caught exception interrupts the steps above.
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		// A notification is sent for every handled outcome, including validation failures and
		// not-allowed results, carrying the results bean that describes it.
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, "mon.removeAbxCube");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * This method enables the dashboards for the specified model version.
	 *
	 * @param modelID the ID associated with a monitor model
	 * @param versionDate the version date
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean enableDashboards(String modelID, long versionDate, String userID) {

		final String methodName = "enableDashboards( String, long, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { modelID,
							new Long(versionDate), userID });
		}

		// Perform the operation
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}
			if (versionDate < 0) {
				throw new IllegalArgumentException("versionDate="+ versionDate);
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			if (!isRegistered(modelID, versionDate, rm)) {
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			// Prerequisites are checked in this order, and only the first one that fails is
			// reported in problems.
			if (!isAlphabloxCubeCreated(modelID, versionDate, rm)) {
				problems = "isAlphabloxCubeCreated=false";
			} else if (!isDB2CubeDefined(modelID, versionDate, rm)) {
				problems = "isDB2CubeDefined=false";
			} else if (!isDMSCreated(modelID, versionDate, rm)) {
				problems = "isDMSCreated=false";
			} else if (!isSchemaCreated(modelID, versionDate)) {
				problems = "isSchemaCreated=false";
			} else if (!isDSGRun(modelID, versionDate, rm)) {
				problems = "isDSGRun=false";
			} else if (!isInstalled(modelID, versionDate, rm)) {
				problems = "isInstalled=false";
			}

			// Ok... let's prep the model
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// As in removeAlphabloxCube, the step is committed as failed first and is only
				// switched to succeeded once the dashboards are enabled.
				LifecycleHelper.updateStepFailed(
						modelID, versionDate, "enableDashboards", userID, rm);
				rm.commit();

				// Try to enable dashboards
				LifecycleResultsBean enableResults  = RepositoryManager.enableDashboards(modelID, versionDate);
				// Any result code other than -1 counts as success here. A different code
				// convention from removeAlphabloxCube's check for 1.
				if (enableResults.getResultCode() != -1 ) {
					LifecycleHelper.updateStepSucceeded(
							modelID, versionDate, "enableDashboards", userID, rm);
					rm.commit();
					transactionCommenced = false;
					results = LifecycleHelper.logStepCompleted( log, className, methodName,
										enableResults, modelID, versionDate, "enableDashboards", userID );
				} else {
					transactionCommenced = false;
					results = LifecycleHelper.logStepFailed( log, className, methodName,
							enableResults, modelID, versionDate, "enableDashboards", userID, enableResults.getError() );
				}

			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "enableDashboards", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(256), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(257), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(258), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(259), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(260), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(261), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, "mon.enableDashboards");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * Reads and returns the CEI configuration for the specified monitor model.
	 *
	 * @param modelID the ID associated with the monitor model
	 * @return the CEI configuration, or null if it could not be read
	 */
	public synchronized LifecycleCEIConfigBean readCEIConfig(String modelID) {

		final String methodName = "readCEIConfig( String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, modelID);
		}

		// Perform the operation
		LifecycleCEIConfigBean config = null;
		LifecycleRepositoryManager rm = null;
		try {

			// Check input parms
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// This is the model-level registration check. The version-level checks in the other
			// operations take a versionDate as well.
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			} else {
				config = rm.getCEIConfig(modelID);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(262), this);
			LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(263), this);
			LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(264), this);
			LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(265), this);
			LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		// No transaction is opened by this read, so disconnect is told none is pending and is
		// given no results bean.
		disconnect(methodName, false, null, rm);
		rm = null;

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, config);
		}
		// Null whenever one of the caught exceptions occurred, because config is only assigned
		// after the model is found registered.
		return config;
	}

	/**
	 * This method sets the CEI configuration for the specified monitor model.
	 *
	 * @param config the CEI configuration
	 * @param userID the user ID
	 * @return the results bean
	 */
	public synchronized LifecycleResultsBean applyCEIConfig(LifecycleCEIConfigBean config, String userID) {

		final String methodName = "applyCEIConfig( LifecycleCEIConfigBean, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { config, userID } );
		}

		// Perform the operation
		String modelID = null;
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (config == null) {
				throw new IllegalArgumentException("config=null");
			}
			modelID = config.getModelID();
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("config.modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			} else {
				// The configuration may only change while the model is inactive
				if (isIntegrationActive(modelID, rm)) {
					// Integration activity is tested before general activity, so when both hold
					// only the integration problem is reported.
					problems = "isIntegrationActive=true";
				} else if (isActive(modelID, rm)) {
					problems = "isActive=true";
				}
			}

			// Let's do it thang
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				// Every version of the model gets its own step record. If there are no version
				// dates (null), no step records are touched, but the configuration below is still
				// written.
				long[] versionDates = rm.getVersionDates(modelID);
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepFailed(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					// Three separate commits follow: failed markers, the configuration, then
					// succeeded markers. If setCEIConfig throws, the failed markers are already
					// stored and remain.
					rm.commit();
				}
				rm.setCEIConfig(config);
				rm.commit();
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepSucceeded(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				transactionCommenced = false;
				// The model-level overloads are used here and at 398, without a version date,
				// because the change applies to all versions.
				results = LifecycleHelper.logStepCompleted(
						log, className, methodName, null, modelID, "updateCEIConfig", userID);
			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed( log, className, methodName,
						null, modelID, "updateCEIConfig", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(266), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(267), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (LifecycleVersionNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(268), this);
			results = LifecycleHelper.logVersionNotFoundException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(269), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(270), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(271), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		// modelID is still null here when config itself was null, because it is only read after
		// that check.
		LifecycleNotifier.sendModelNotification(modelID, results, "mon.updateCEIConfig");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

	/**
	 * This method changes the CEI credentials of the specified monitor model.
	 *
	 * @param config the CEI configuration holding the new credentials
	 * @param userID the user ID
	 * @return the results bean
	 */
	public LifecycleResultsBean applyCEICredentials(LifecycleCEIConfigBean config, String userID ) {

		final String methodName = "applyCEICredentials( LifecycleCEIConfigBean, String )";
		if (log.isLoggable(Level.FINER)) {
			log.entering(className, methodName, new Object[] { config, userID } );
		}

		// Perform the operation
		String modelID = null;
		LifecycleRepositoryManager rm = null;
		boolean transactionCommenced = false;
		LifecycleResultsBean results;
		try {

			// Check input parms
			String problems = null;
			if (config == null) {
				throw new IllegalArgumentException("config=null");
			}
			modelID = config.getModelID();
			if (modelID == null || modelID.equals("")) {
				throw new IllegalArgumentException("config.modelID="+
						((modelID == null) ? "null" : "\"\""));
			}

			// Get Repository Manager
			rm = getRepositoryManager();
			// Unlike applyCEIConfig, no integration or active-state check is made here, so
			// credentials may be changed while the model is active.
			if (!isRegistered(modelID, rm)) {
				throw new LifecycleModelNotFoundException(modelID);
			}

			// Let's do it thang
			if (problems == null) {
				rm.setAutoCommit(false);
				transactionCommenced = true;
				long[] versionDates = rm.getVersionDates(modelID);
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepFailed(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				// The user ID and password are written in the same uncommitted unit. The commit
				// that follows stores them together.
				rm.setCEIUserID(modelID, config.getUserID());
				rm.setCEIPassword(modelID, config.getPassword());
				rm.commit();
				if (versionDates != null) {
					for (int ii=0; ii<versionDates.length; ++ii) {
						LifecycleHelper.updateStepSucceeded(
								modelID, versionDates[ii], "updateCEIConfig", userID, rm);
					}
					rm.commit();
				}
				transactionCommenced = false;
				results = LifecycleHelper.logStepCompleted(
						log, className, methodName, null, modelID, "updateCEIConfig", userID);
			}

			// Killed early, possibly prior to transaction commence
			else {
				results = LifecycleHelper.logStepNotAllowed( log, className, methodName,
						null, modelID, "updateCEIConfig", userID, problems);
			}
		} catch (IllegalArgumentException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(272), this);
			results = LifecycleHelper.logIllegalArgumentException(log, className, methodName, ex);
		} catch (LifecycleStepNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(273), this);
			results = LifecycleHelper.logStepNotFoundException(log, className, methodName, ex);
		} catch (LifecycleModelNotFoundException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(274), this);
			results = LifecycleHelper.logModelNotFoundException(log, className, methodName, ex);
		} catch (NamingException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(275), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, this.className, Integer.toString(276), this);
			results = LifecycleHelper.logNoAccessException(log, className, methodName, ex);
		}
		disconnect(methodName, transactionCommenced, results, rm);
		rm = null;
		LifecycleNotifier.sendModelNotification(modelID, results, "mon.updateCEIConfig");

		// Return the results
		if (log.isLoggable(Level.FINER)) {
			log.exiting(className, methodName, results);
		}
		return results;
	}

}
