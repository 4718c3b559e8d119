package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Every public method is synchronized, so calls on one instance run one at a time. Argument,
 * lookup and repository-access errors are logged and reported through the returned value rather
 * than thrown.
 */
public class LifecycleServices {

	private static final Logger log = Logger.getLogger(LifecycleServices.className,
			"com.ibm.wbimonitor.lifecycle.i18n.messages"); //$NON-NLS-1$

	public synchronized LifecycleResultsBean purge(String modelID, String comment) {
		
		final String methodName = "purge( String, String )";
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[] {modelID, comment});
		
		LifecycleRepositoryManager repositoryManager = null;
		LifecycleResultsBean results = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);

			// block the step if it is disallowed
			String blockedReason = null;
			// A purge is refused while the model is installed. The not-allowed result carries the
			// reason string instead of an error.
			if (isInstalled(modelID,  repositoryManager))
				blockedReason = "isInstalled=true"; //$NON-NLS-1$

			// purge the data only if the step is allowed
			if (blockedReason == null) {

				// From here each commit call marks a boundary. Steps between two commits succeed
				// or fail as a unit.
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// mark the purge step of every version as failed before
				// the data is removed, then delete the model from the
				// repository if the purge succeeds

				long[] versionDates = repositoryManager.getVersionDates(modelID);
				// A null array of version dates skips the marking and its commit, but the data
				// purge still runs.
				if (versionDates != null) {
					
					// Each version's purge step is marked failed before any data is removed. If
					// the purge is interrupted or reports failure, those versions stay recorded as
					// failed and never look untouched.
					for (int i = 0; i < versionDates.length; i++)
						LifecycleHelper.updateStepFailed(
							modelID, versionDates[i], "purge", comment, repositoryManager); //$NON-NLS-1$
					
					// The failed marks are committed before purgeModel runs, because purgeModel is
					// not given this repository manager and works outside its transaction.
					repositoryManager.commit();
				}

				// delete physical data in datamart
				results = RepositoryManager.purgeModel(modelID);
			
				// delete the repository entry unless the data purge failed
				if (results.getResultCode() != -1L){
					
					// Only a result code of exactly -1 counts as a failed purge. Any other code
					// removes the repository entry and commits. On failure the model entry is
					// kept, along with the committed failed marks.
					repositoryManager.removeModel(modelID);
					repositoryManager.commit();
					results = LifecycleHelper.logStepCompleted(
						log, className, methodName, results, modelID, "purge", comment); //$NON-NLS-1$
				}
				
				else results = LifecycleHelper.logStepFailed(
					log, className, methodName, results, modelID, "purge", comment, results.getError()); //$NON-NLS-1$
				
				// Both branches leave nothing uncommitted, so disconnect receives false. The flag
				// stays true only when an exception is thrown after autocommit was turned off.
				commit = false;
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
					log, className, methodName, null, modelID, "purge", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			// Each catch site passes its own probe id to FFDC. Keep the ids distinct when adding
			// catches so reports identify the site.
			FFDCFilter.processException(e, className, "128", this);  //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "129",  this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "130", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "131", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "132", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// Reached after normal completion or after any caught exception. repositoryManager is
		// still null if the failure came before it was obtained, for example from an invalid
		// modelID.
		disconnect(methodName, commit, results, repositoryManager);
		repositoryManager = null;
		commit = false;

		// The notification is sent for every outcome, including rejected arguments and unknown
		// models, with whatever results the catch produced.
		LifecycleNotifier.sendModelNotification(modelID, results,
				"mon.purge"); //$NON-NLS-1$
		
		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}

	/**
	 * Returns null, not an empty array, when the repository cannot be reached. The error is only
	 * logged.
	 */
	public synchronized LifecycleModelBean[] listModels() {
		
		final String methodName = "listModels()"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName);
		
		LifecycleModelBean[] models = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// read the list of models from the repository
			
			models = repositoryManager.listModels();
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "133", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "134", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// Nothing is written, so disconnect is always told not to commit, and it receives no
		// results bean.
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, models);
		return models;
	}

	/**
	 * Returns null for an empty or null modelID, an unregistered model, or an access failure. The
	 * beans built by the logging helpers are discarded.
	 */
	public synchronized LifecycleModelBean listModel(String modelID) {
		
		final String methodName = "listModel( String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, modelID);
		
		LifecycleRepositoryManager repositoryManager = null;
		LifecycleModelBean model = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);
			
			// read the model from the repository
			
			model = repositoryManager.listModel(modelID);
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "135", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "136", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "137", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "138", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, model);
		return model;
	}

	public synchronized LifecycleVersionBean[] listVersions() {
		
		final String methodName = "listVersions()"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName);
		
		LifecycleVersionBean[] versions = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// read the list of versions from the repository
			
			versions = repositoryManager.listVersions();
			// The null check sits in the loop condition, so a null array from the repository is
			// returned as null without refreshing.
			for (int v = 0; versions !=null && v < versions.length; v++)
				refreshCreateSchemaStep(versions[v].getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "139", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "140", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "141", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, versions);
		return versions;
	}

	public synchronized LifecycleVersionBean[] listVersions(String modelID) {
		
		final String methodName = "listVersions( String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, modelID);
		
		LifecycleVersionBean[] versions = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$

			// get the data access manager

			repositoryManager = getRepositoryManager();
			
			// verify that the model exists
			if (!isRegistered(modelID,  repositoryManager))
				throw new LifecycleModelNotFoundException(modelID);

			// read the list of versions from the repository
			
			versions = repositoryManager.listVersions(modelID);
			// The createSchema step of every returned version is refreshed before the array is
			// handed back.
			for (int v = 0; versions != null && v < versions.length; v++)
				refreshCreateSchemaStep(versions[v].getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "142", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "143", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "144", this); //$NON-NLS-1$
			LifecycleHelper.logVersionNotFoundException(log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "145", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "146", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, versions);
		return versions;
	}

	public synchronized LifecycleVersionBean listVersion(String modelID, long versionDate) {
		
		final String methodName = "listVersion( String, long )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate)});
		
		LifecycleVersionBean version = null;
		LifecycleRepositoryManager repositoryManager = null;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Negative version dates are rejected. Zero is accepted.
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			// Registration is checked for the model and date together, so an unknown model also
			// surfaces as a version-not-found error.
			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// read the version from the repository
			
			version = repositoryManager.listVersion(modelID, versionDate);
			// A null version is returned without refreshing its createSchema step.
			if (version != null)
				refreshCreateSchemaStep(version.getStep("createSchema")); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "147", this); //$NON-NLS-1$
			LifecycleHelper.logIllegalArgumentException(
				log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "148", this); //$NON-NLS-1$
			LifecycleHelper.logVersionNotFoundException(log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "149", this); //$NON-NLS-1$
			LifecycleHelper.logModelNotFoundException(log, className, methodName, e);
		}
		catch (NamingException e) {
			
			FFDCFilter.processException(e, className, "150", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "151", this); //$NON-NLS-1$
			LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, false, null, repositoryManager);
		repositoryManager = null;

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, version);
		return version;
	}

	public synchronized LifecycleResultsBean confirmInstall(String modelID, long versionDate, String comment) {
		
		final String methodName = "confirmInstall( String, long, String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate), comment});
		
		LifecycleResultsBean results = null;
		LifecycleRepositoryManager repositoryManager = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// block step if it is disallowed
			String blockedReason = null;
			// Install confirmation is refused when the version is already installed. This is the
			// reverse of the check in confirmUninstall.
			if (isInstalled(modelID, versionDate,  repositoryManager))
				blockedReason = "isInstalled=true"; //$NON-NLS-1$

			if (blockedReason == null) {
				
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// record the install step as failed first, then as succeeded
				
				LifecycleHelper.updateStepFailed(modelID, versionDate, "install", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
	
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "install", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
				commit = false;

				// results is still null here, so the helper builds a new bean.
				results = LifecycleHelper.logStepCompleted(
					log, className, methodName, results, modelID, versionDate, "install", comment); //$NON-NLS-1$
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
					log, className, methodName, results, modelID, versionDate, "install", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "152", this); //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "153", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "154", this); //$NON-NLS-1$
			results = LifecycleHelper.logVersionNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "155", this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, className, "156", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "157", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		// The commit flag is true only when an exception was thrown after autocommit was turned
		// off.
		disconnect(methodName, commit, results, repositoryManager);

		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results,
				"mon.install"); //$NON-NLS-1$

		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}

	public synchronized LifecycleResultsBean confirmUninstall(String modelID, long versionDate, String comment) {
		
		final String methodName = "confirmUninstall( String, long, String )"; //$NON-NLS-1$
		if (log.isLoggable(Level.FINER))
			log.entering(className, methodName, new Object[]{modelID, new Long(versionDate), comment});
		
		LifecycleResultsBean results = null;
		LifecycleRepositoryManager repositoryManager = null;
		boolean commit = false;
		try {

			if (modelID == null || modelID.equals(""))
				throw new IllegalArgumentException(
					"modelID=" + (modelID == null ? "null" : "\"\"")); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (versionDate < 0L)
				throw new IllegalArgumentException(
					"versionDate=" + versionDate); //$NON-NLS-1$

			// get the data access manager

			repositoryManager = getRepositoryManager();

			if (!isRegistered(modelID, versionDate,  repositoryManager))
				throw new LifecycleVersionNotFoundException(modelID, versionDate);

			// block step if it is disallowed
			String blockedReason = null;
			// Uninstall confirmation is refused unless the version is installed.
			if (!isInstalled(modelID, versionDate,  repositoryManager))
				blockedReason = "isInstalled=false"; //$NON-NLS-1$

			if (blockedReason == null) {
				
				repositoryManager.setAutoCommit(false);
				commit = true;
				
				// As in confirmInstall, the uninstall step is committed as failed before any state
				// changes. An exception in later steps therefore leaves it failed.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "uninstall", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();

				// remove the application name
				// set current state to inactive and target and initial
				// state to null
				
				repositoryManager.setApplication(modelID, versionDate, null);
				// The application name and the current, initial and target states are reset
				// together and committed as one unit.
				repositoryManager.setCurrentState(modelID, versionDate, "inactive"); //$NON-NLS-1$
				repositoryManager.setInitialState(modelID, versionDate, null);
				repositoryManager.setTargetState(modelID, versionDate, null);
				repositoryManager.commit();

				// mark the install related steps as undone
				
				LifecycleHelper.updateStepUndone(modelID, versionDate, "install", repositoryManager); //$NON-NLS-1$
				LifecycleHelper.updateStepUndone(modelID, versionDate, "configCEIDist", repositoryManager); //$NON-NLS-1$
				// rebootCEI is marked undone only when a CEI server reboot is required. Otherwise
				// that step is left as it was.
				if (LifecycleUtilities.isCEIServerRebootRequired())
					LifecycleHelper.updateStepUndone(modelID, versionDate, "rebootCEI", repositoryManager); //$NON-NLS-1$

				// The undone marks and the succeeded uninstall mark share one commit. If any of
				// those updates throws, none of them is committed, and commit is still true when
				// disconnect runs.
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "uninstall", comment, repositoryManager); //$NON-NLS-1$
				repositoryManager.commit();
				commit = false;
				
				results = LifecycleHelper.logStepCompleted(
					log, className, methodName, null, modelID, versionDate, "uninstall", comment); //$NON-NLS-1$
			} else {
				
				results = LifecycleHelper.logStepNotAllowed(
						log, className, methodName, null, modelID, versionDate, "uninstall", comment, blockedReason); //$NON-NLS-1$
			}
		}
		catch (IllegalArgumentException e) {
			
			FFDCFilter.processException(e, className, "158", this); //$NON-NLS-1$
			results = LifecycleHelper.logIllegalArgumentException(
					log, className, methodName, e);
		}
		catch (LifecycleModelNotFoundException e) {
			
			FFDCFilter.processException(e, className, "159", this); //$NON-NLS-1$
			results = LifecycleHelper.logModelNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleVersionNotFoundException e) {
			
			FFDCFilter.processException(e, className, "160", this); //$NON-NLS-1$
			results = LifecycleHelper.logVersionNotFoundException(
					log, className, methodName, e);
		}
		catch (LifecycleStepNotFoundException e) {
			
			FFDCFilter.processException(e, className, "161", this); //$NON-NLS-1$
			results = LifecycleHelper.logStepNotFoundException(
					log, className, methodName, e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, className, "162", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		catch (SQLException e) {
			
			FFDCFilter.processException(e, className, "163", this); //$NON-NLS-1$
			results = LifecycleHelper.logNoAccessException(log, className, methodName, e);
		}
		disconnect(methodName, commit, results, repositoryManager);

		LifecycleNotifier.sendVersionNotification(modelID, versionDate, results,
				"mon.uninstall"); //$NON-NLS-1$
		
		if (log.isLoggable(Level.FINER))
			log.exiting(className, methodName, results);
		return results;
	}
}
