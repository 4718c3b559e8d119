package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionIntegrationException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Provides the interface with the lifecycle functions offered by WBM.
 */
public class LifecycleServices
{
  //
  // Class data.
  //
  
  private static final Logger log = Logger.getLogger(
    LifecycleServices.className,"com.ibm.wbimonitor.lifecycle.i18n.messages");
  
  
  /**
   * Configures all servers that will receive data from the runtime model version.
   * <br/>
   * <b>This operation runs in a lifecycle transaction.</b>
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param targetState the target state. Allowed values are:
   * "active", "activeNMC", "inactive" and "inactiveRecoverable".
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean configureCEIDistribution(
    String modelID, long versionDate, String targetState, String comment)
  {
    // Entry tracing is guarded, so the argument array and the boxed version date are only built
    // when FINER logging is enabled.
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "configureCEIDistribution( String, long, String, String )",
        new Object[]{modelID, new Long(versionDate), targetState, comment });

    // Initialize. 
    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    // This flag is handed to disconnect after the try block. It must be true whenever an exception
    // can leave work that has not been committed, and false once the last commit has been made.
    boolean inTransaction = false;

    // Every exception caught below is turned into a results bean. On these paths results is never
    // null when disconnect and the notification run.
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));
      // Zero is accepted as a version date; only negative values are rejected.
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);
      // The constant is the receiver of equals, so a null targetState fails all four comparisons
      // and is reported as "targetState=null" rather than raising NullPointerException. Matching
      // is case-sensitive, so "Active" is rejected.
      if ((!"active".equals(targetState)) &&
          (!"activeNMC".equals(targetState)) &&
          (!"inactive".equals(targetState))  &&
          (!"inactiveRecoverable".equals(targetState)))
        throw new IllegalArgumentException("targetState=" +
          ((targetState == null) ? "null" : "\"" + targetState + "\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // The version must be registered before any prerequisite is checked. An unknown version is
      // reported as not found, not as a step that is not allowed.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine which lifecycle steps have been completed.
      // An explanation will be generated for the first test condition that fails.
      String prop = null; // initialized to null to prevent compilation error
      // Only the first failing prerequisite is recorded in prop. When several are unmet, the order
      // of this chain decides which explanation the caller sees. isSchemaCreated is the only check
      // here that does not use the repository manager.
      if (!isIntegrationAllowed(modelID, versionDate, targetState, repositoryManager))
        prop = "isIntegrationAllowed=false";
      else if (!isDashboardsEnabled(modelID, versionDate, repositoryManager))
        prop = "isDashboardsEnabled=false";
      else if(!isAlphabloxCubeCreated(modelID, versionDate, repositoryManager))
        prop = "isAlphabloxCubeCreated=false"; 
      else if(!isDB2CubeDefined(modelID, versionDate, repositoryManager))
          prop = "isDB2CubeDefined=false";
      else if (!isDMSCreated(modelID, versionDate, repositoryManager))
        prop = "isDMSCreated=false";
      else if (!isSchemaCreated(modelID, versionDate))
        prop = "isSchemaCreated=false";
      else if (!isDSGRun(modelID, versionDate, repositoryManager))
        prop = "isDSGRun=false";
      else if (!isInstalled(modelID, versionDate, repositoryManager)) 
        prop = "isInstalled=false";
      
        // prop stays null only when every prerequisite above holds.
        if (prop == null)
      {
        // The step may be executed.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // This is set immediately after autocommit is turned off, so any exception from here on
        // reaches disconnect with inTransaction true.
        inTransaction = true;

        // Validate the CEI configuration.
        // Repository data will be committed before invoking the distribution
        // services.
        validateCEIConfig(modelID, versionDate, repositoryManager);

        // Do the work. The failed status will be removed only if the step
        // completes successfully.
        LifecycleIntegrationBean[] integrations = createIntegration(
          modelID, versionDate, targetState, repositoryManager);
        // The failed mark is written in the same transaction as the new integrations and committed
        // with them below. If startIntegration or a later update throws, the step stays recorded
        // as failed.
        LifecycleHelper.updateStepFailed(
          modelID, versionDate, "configCEIDist", comment, repositoryManager);

        // Commit repository data.
        // The integration service requires the data to be committed and
        // visible.
        repositoryManager.commit();

        // Call the integration service to start the integration.
        MMIntegrationManager.startIntegration(integrations);

        // Mark the reboot CEI server step as not done if the server must be
        // rebooted.
        if (LifecycleUtilities.isCEIServerRebootRequired() &&
            MMIntegrationManager.ceiServerRebootIsNeeded(integrations))
          LifecycleHelper.updateStepUndone(
            modelID, versionDate, "rebootCEI", repositoryManager);
                   
        // Mark the step as succeeded. Remove the failed status.
        LifecycleHelper.updateStepSucceeded(
          modelID, versionDate, "configCEIDist", comment, repositoryManager);

        // If we reached here, the transaction may be committed.
        repositoryManager.commit();

        // Generate log message and create return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "configureCEIDistribution( String, long, String, String )",
          null,
          modelID,
          versionDate,
          "configCEIDist",
          comment);

        // Turn off the inTransaction flag, because the transaction has 
        // been committed. This prevents attempts to rollback.
        inTransaction = false;
      }
      else
      {
        // The step is invalid. Log an explanatory message and create return
        // value.
        results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "configureCEIDistribution( String, long, String, String )",
          null,
          modelID,
          versionDate,
          "configCEIDist",
          comment,
          prop);
      }
    }
    catch (IllegalArgumentException e) {
      // The third argument is the FFDC probe identifier. Each catch site in this class uses its
      // own value, 277 through 310, so keep them distinct when adding or moving handlers.
      FFDCFilter.processException(e, className, "277", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "278", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "279", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleVersionIntegrationException e) {
      FFDCFilter.processException(e, className, "280", this);
      results = LifecycleHelper.logVersionIntegrationException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "281", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "configureCEIDistribution( String, long, String, String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "282", this);
      // A naming failure while obtaining the repository and a database failure are reported to the
      // caller in the same way, as no access. Only the FFDC probe identifier tells them apart.
      results = LifecycleHelper.logNoAccessException(
        log, className, "configureCEIDistribution( String, long, String, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "283", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "configureCEIDistribution( String, long, String, String )", 
        e);
    }

    // This runs for every handled outcome. That includes validation failures, where
    // repositoryManager is still null because the exception came before getRepositoryManager.
    disconnect("configureCEIDistribution( String, long, String, String )", inTransaction, results, repositoryManager);
    
    // Send the version notification.
    disconnectResults = null;
    // The notification is sent for every handled outcome, not only success. It carries the results
    // bean, so listeners also see refusals and failures.
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.configCEIDist");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "configureCEIDistribution( String, long, String, String )",
        results);
    
    return results;
  }

  /**
   * This lifecycle operation confirms that an administrator has rebooted the CEI
   * servers receiving EIDs from the specified model.
   * The operation applies to all integrations of the specified model.
   * The step will be run in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean confirmCEIServerReboot(
    String modelID,
    String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "confirmCEIServerReboot( String, String )",
        new Object[]{modelID, comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    // Every exception caught below yields a results bean, so results is set before disconnect and
    // the notification.
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // Registration is checked at model level here, because this step applies to every version of
      // the model.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Determine which lifecycle steps have been completed.
      // An explanation will be generated for the first test condition that fails.
      String prop;
      // This is the only prerequisite: the confirmation is allowed only while a CEI server reboot
      // is recorded as needed.
      if (!isCEIServerRebootNeeded(modelID, repositoryManager))
        prop = "isCEIServerRebootNeeded=false";
      else
        prop = null;
      // Every integration of the model is marked failed and committed before the reboot call, so
      // if ceiServerReboot throws, all of them stay failed. With an empty integration list nothing
      // is marked, but ceiServerReboot is still invoked.
      if (prop == null)
      {
        // The step is valid, proceed with execution of updates and persist mode.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // This is set right after autocommit is turned off and is cleared only after the second
        // commit, so a failure between the two commits reaches disconnect as an open transaction.
        inTransaction = true;

        // Get the integrations associated with the given model.
        LifecycleIntegrationBean[] integrationBeans =
         repositoryManager.listIntegration(modelID);

        // Mark the step as failed for all integrations. This lifecycle step
        // will be marked later as succeeded.
        for (int index = 0; index < integrationBeans.length; index++)
          LifecycleHelper.updateStepFailed(
            modelID, 
            integrationBeans[index].getVersionDate(), 
            "rebootCEI",
            comment,
            repositoryManager);

        // Commit the failed updates.
        repositoryManager.commit();

        // Invoke the integration manager to reboot the CEI Server.
        MMIntegrationManager.ceiServerReboot(modelID);

        // Mark the step as succeeded for each integration.
        for (int index = 0; index < integrationBeans.length; index++)
          LifecycleHelper.updateStepSucceeded(
            modelID, 
            integrationBeans[index].getVersionDate(),
            "rebootCEI",
            comment,
            repositoryManager);

        // Commit the succeeded updates.
        repositoryManager.commit();

        // Turn off the inTransaction indicator.
        inTransaction = false;

        // Generate the log message and create the return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "confirmCEIServerReboot( String, String )",
          null,
          modelID,
          "rebootCEI",
          comment);
      }
      else
      {
        // The lifecycle step is not valid. Generate and log an explanatory message.
          results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "confirmCEIServerReboot( String, String )",
          null,
          modelID,
          "rebootCEI",
          comment,
          prop);
      }
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "284", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "confirmCEIServerReboot( String, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "285", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "286", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);

    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "287", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "confirmCEIServerReboot( String, String )" , e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "288", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmCEIServerReboot( String, String )", 
        e);
    } 
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "289", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmCEIServerReboot( String, String )", 
        e);
    }

    disconnect("confirmCEIServerReboot( String, String )", inTransaction, results, repositoryManager);

    // Send the model notification.
    disconnectResults = null;
    // A model notification is sent rather than a version notification, because the step covers all
    // integrations of the model.
    LifecycleNotifier.sendModelNotification(modelID, results, 
                     "mon.rebootCEI");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "confirmCEIServerReboot( String, String )",
        results);
    
    return results;
  }
  
  /**
   * Disables the dashboards for the specified model version.
   * The dashboards must be enabled before this operation may be called.
   * The operation is executed within a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean disableDashboards(String modelID,
                                                             long versionDate,
                                                             String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(className,
                   "disableDashboards( String, long, String )",
                   new Object[] {modelID, new Long(versionDate), comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if (modelID == null || modelID.equals(""))
        throw new IllegalArgumentException("modelID=" + ((modelID == null)?"null":"\"\""));
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // A version that is not registered is reported as not found before the dashboard state is
      // examined.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine if this step is allowed.
      if (!isDashboardsEnabled(modelID, versionDate, repositoryManager))
        results = LifecycleHelper.logStepNotAllowed(log,
                                                    className,
                                                    "disableDashboards( String, long, String )",
                                                    null,
                                                    modelID,
                                                    versionDate,
                                                    "disableDashboards",
                                                    comment,
                                                    "isDashboardsEnabled=false");
      else {
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // From here until the flag is cleared, any exception reaches disconnect with an open
        // transaction.
        inTransaction = true;

        // Do the forward step. Failure status will be removed only if the forward step succeeds.
        LifecycleHelper.updateStepFailed(modelID, versionDate, "disableDashboards",
                                         comment, repositoryManager);
        
        // Commit the step failed.
        repositoryManager.commit();
        
        // This forward call goes through the static RepositoryManager, not the repositoryManager
        // instance. The failed mark was committed just before it, so that mark persists if the
        // call reports failure or throws.
        LifecycleResultsBean forwardResults = RepositoryManager.disableDashboards(modelID, versionDate); 
        
        // A result code of -1 is treated as failure and logged with the bean's error text; any
        // other code counts as success. On failure no further updates are made, so the committed
        // failed mark remains and enableDashboards keeps its state.
        if(forwardResults.getResultCode() != -1){
               
           // Go ahead and undo enableDashboards since they will be disabled.
           LifecycleHelper.updateStepUndone(modelID, versionDate, "enableDashboards",
                                            repositoryManager);
           
           // Mark the step as succeeded and remove the failed status.
           LifecycleHelper.updateStepSucceeded(modelID, versionDate, "disableDashboards",
                                              comment, repositoryManager);
          
           // If we reached here, the disable dashboards step has completed.
           repositoryManager.commit();
        
           // Generate log message and create return value.
           results = LifecycleHelper.logStepCompleted(log,
                                                      className,
                                                      "disableDashboards( String, long, String )",
                                                      forwardResults,
                                                      modelID,
                                                      versionDate,
                                                      "disableDashboards",
                                                      comment);
        } else
          results = LifecycleHelper.logStepFailed(log,
                                                  className,
                                                  "disableDashboards( String, long, String )",
                                                  forwardResults,
                                                  modelID,
                                                  versionDate,
                                                  "disableDashboards",
                                                  comment,
                                                  forwardResults.getError()
                                                  );
        // The flag is cleared on both branches. The success branch has committed, and the failure
        // branch has written nothing since the last commit.
        inTransaction = false;
      }
        
    } catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "290", this);
      results = LifecycleHelper.logIllegalArgumentException(log,
                                                            className,
                                                            "disableDashboards( String, long, String )",
                                                            e);
    } catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "291", this);
      results = LifecycleHelper.logModelNotFoundException(log,
                                                          className,
                                                          "disableDashboards( String, long, String )",
                                                          e);
    } catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "292", this);
      results = LifecycleHelper.logVersionNotFoundException(log,
    		  												className,
                                                            "disableDashboards( String, long, String )",
                                                            e);
    } catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "293", this);
      results = LifecycleHelper.logStepNotFoundException(log,
                                                        className,
                                                        "disableDashboards( String, long, String )",
                                                        e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "294", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "disableDashboards( String, long, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "295", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "disableDashboards( String, long, String )", 
        e);
    }

    disconnect("disableDashboards( String, long, String )", inTransaction, results, repositoryManager);
    
    // Send version notification.
    disconnectResults = null;
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.disableDashboards"); 
    
    if (log.isLoggable(Level.FINER))
      log.exiting(className,
                  "disableDashboards( String, long, String )",
                  results);

    return results;
  }
  /**
   * This lifecycle operation confirms that an administrator has successfully updated the runtime model.
   * The model version must be installed before this operation may be called.
   * The step will be run in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param versionDate the version date.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  public synchronized LifecycleResultsBean confirmUpdate(
                                                        String modelID,
                                                        long versionDate,
                                                        String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
                  className,
                  "confirmUpdate( String, long, String )",
                   new Object[]{modelID, new Long(versionDate), comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));
      if (versionDate < 0)
        throw new IllegalArgumentException("versionDate=" + versionDate);

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // A version that is not registered is reported as not found before the installed check.
      if (!isRegistered(modelID, versionDate, repositoryManager))
        throw new LifecycleVersionNotFoundException(modelID, versionDate);

      // Determine if this lifecycle step is allowed.
        if (!isInstalled(modelID, versionDate, repositoryManager))
        results = LifecycleHelper.logStepNotAllowed(
          log,
          className,
          "confirmUpdate( String, long, String )",
          null,
          modelID,
          versionDate,
          "update",
          comment,
          "isInstalled=false");
      else {
        // The step may be executed.
        // Begin repository transaction.
        repositoryManager.setAutoCommit(false);
        // Unlike the other steps, no failed mark is written first. The only update is the success
        // mark, and it is committed once.
        inTransaction = true;

        // Mark the step as succeeded, and remove the failed status.
        LifecycleHelper.updateStepSucceeded(
          modelID, versionDate, "update", comment, repositoryManager);

        // If we reached here, the update step has succeeded.
        repositoryManager.commit();

        // Generate log message and create return value.
        results = LifecycleHelper.logStepCompleted(
          log,
          className,
          "confirmUpdate( String, long, String )",
          null,
          modelID,
          versionDate,
          "update",
          comment);

        // Turn off the inTransaction flag, because the transaction has been committed.
        inTransaction = false;
      }
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "296", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "297", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "confirmUpdate( String, long, String )" , e);
    }
    catch (LifecycleVersionNotFoundException e) {
      FFDCFilter.processException(e, className, "298", this);
      results = LifecycleHelper.logVersionNotFoundException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "299", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "confirmUpdate( String, long, String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "300", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmUpdate( String, long, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "301", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "confirmUpdate( String, long, String )", 
        e);
    }

    disconnect("confirmUpdate( String, long, String )", inTransaction, results, repositoryManager);

    // Send the version notification.
    disconnectResults = null;
    LifecycleNotifier.sendVersionNotification(modelID, versionDate, results, 
                     "mon.update");
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "confirmUpdate( String, long, String )",
        results);
    
    return results;
  }
 
  /**
   * Returns the general properties associated with a business monitor model.
   * Returns null if the properties cannot be read.
   * General model properties are not tied to a specific model version.
   * 
   * @param modelID the model ID.
   * @return the model's general properties.
   * @see LifecycleServices#applyModelGeneralProperties( String, Properties, String ) applyModelGeneralProperties
   */
  public synchronized Properties readModelGeneralProperties(
   String modelID)
  {
    if (log.isLoggable(Level.FINER)) 
      log.entering(
        className,
        "readModelGeneralProperties( String )",
        modelID);

    // This stays null on every handled error, which is how callers learn the read failed. The
    // results returned by the log helpers are discarded here.
    Properties generalProperties = null;
    LifecycleRepositoryManager repositoryManager = null;
    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // An unregistered model is logged and yields null, the same as any other handled error.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Do the work.
      generalProperties = repositoryManager.getGeneralProperties(modelID);
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "302", this);
      LifecycleHelper.logIllegalArgumentException(
        log, className, "readModelGeneralProperties( String )", e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "303", this);
      LifecycleHelper.logModelNotFoundException(
        log, className, "readModelGeneralProperties( String )", e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "304", this);
      LifecycleHelper.logNoAccessException(
        log, className, "readModelGeneralProperties( String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "305", this);
      LifecycleHelper.logNoAccessException(
        log, className, "readModelGeneralProperties( String )", 
        e);
    }

    // The read opens no transaction, so disconnect always gets inTransaction false and no results.
    // No notification is sent for a read.
    disconnect("readModelGeneralProperties( String )", false, null, repositoryManager);
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "readModelGeneralProperties( String )",
        generalProperties);
    return generalProperties;
  }

  /**
   * This lifecycle function updates the runtime model general properties.
   * General model properties are not tied to a specific model version.
   * When modifying the model general properties, the updateModelProps step is
   * updated for all the model versions.
   * This operation runs in a lifecycle transaction.
   * 
   * @param modelID the model ID.
   * @param generalProperties the general properties to write to the model.
   * @param comment an optional descriptive comment.
   * @return a lifecycle results bean.
   */
  
  public synchronized LifecycleResultsBean applyModelGeneralProperties(
    String modelID,
    Properties generalProperties,
    String comment)
  {
    if (log.isLoggable(Level.FINER))
      log.entering(
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        new Object[]{modelID, generalProperties, comment});

    LifecycleResultsBean results = null;
    LifecycleResultsBean disconnectResults = null;
    LifecycleRepositoryManager repositoryManager = null;
    boolean inTransaction = false;

    try {
      // Validate the parameters.
      if ((modelID == null) || (modelID.equals("")))
        throw new IllegalArgumentException("modelID=" + ((modelID == null) ? "null" : "\"\""));

      // Get the repository manager.

        repositoryManager = getRepositoryManager();

      // The model must be registered before anything is written; no individual version is checked.
      if (!isRegistered(modelID, repositoryManager))
        throw new LifecycleModelNotFoundException(modelID);

      // Begin repository transaction.
      repositoryManager.setAutoCommit(false);
      // This is set right after autocommit is turned off and stays true across all three commits
      // below until the last one succeeds. A failure at any stage reaches disconnect with
      // inTransaction true.
      inTransaction = true;
    
      // Define the failed step property for all versions.
      // Get the version dates associated with the given model.
      long versionDates[] = repositoryManager.getVersionDates(modelID);
      
      // Mark the step as failed.
      if (versionDates != null) {
          // Failed marks for every version are committed before the properties are written, so
          // they persist if setGeneralProperties throws. A null version array skips the marking,
          // but the properties are still written. An empty array commits nothing new.
          for (int i = 0; i < versionDates.length; i++)
          {
            LifecycleHelper.updateStepFailed(
              modelID, versionDates[i], "updateModelProps", comment, repositoryManager);
          }
          
   	      // Commit the updates before proceeding.
          repositoryManager.commit();  
      }
      
      // Call the repository manager to update the model general properties.      
      repositoryManager.setGeneralProperties(modelID, generalProperties);  
      
      // Commit the model properties update.
      repositoryManager.commit();
      
      // Mark the step as succeeded. Remove the failed status.
      if (versionDates != null) {
          // Success marks are written in a separate transaction after the properties commit. A
          // failure here leaves the new properties stored while the versions still show the step
          // as failed.
          for (int i = 0; i < versionDates.length; i++)
          {
            LifecycleHelper.updateStepSucceeded(
              modelID, versionDates[i], "updateModelProps", comment, repositoryManager);
          }
          
   	      // Commit the updates before proceeding.
          repositoryManager.commit();  
      }
      
      // Turn of the inTransaction flag, since the transaction has been committed.
      inTransaction = false;

      // Generate log message and create return value.
      results = LifecycleHelper.logStepCompleted(
        log,
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        null,
        modelID,
        "updateModelProps",
        comment);
    }
    catch (IllegalArgumentException e) {
      FFDCFilter.processException(e, className, "306", this);
      results = LifecycleHelper.logIllegalArgumentException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", e);
    }
    catch (LifecycleStepNotFoundException e) {
      FFDCFilter.processException(e, className, "307", this);
      results = LifecycleHelper.logStepNotFoundException(
        log, className, "applyModelGeneralProperties( String, Properties, String )" , e);
    }
    catch (LifecycleModelNotFoundException e) {
      FFDCFilter.processException(e, className, "308", this);
      results = LifecycleHelper.logModelNotFoundException(
        log, className, "applyModelGeneralProperties( String, Properties, String )" , e);
    }
    catch (NamingException e){
      FFDCFilter.processException(e, className, "309", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", 
        e);
    }
    catch (SQLException e) {
      FFDCFilter.processException(e, className, "310", this);
      results = LifecycleHelper.logNoAccessException(
        log, className, "applyModelGeneralProperties( String, Properties, String )", 
        e);
    }

    disconnect("applyModelGeneralProperties( String, Properties, String )", inTransaction, results, repositoryManager);

    // Send the model notification.
    disconnectResults = null;
    // A model notification is sent because general properties are not tied to a version. It is
    // sent whatever the outcome, with the results bean describing it.
    LifecycleNotifier.sendModelNotification(modelID, results, 
                     "mon.updateModelProps");
    
    if (log.isLoggable(Level.FINER))
      log.exiting(
        className,
        "applyModelGeneralProperties( String, Properties, String )",
        results);
    
    return results;
  }
  
}
