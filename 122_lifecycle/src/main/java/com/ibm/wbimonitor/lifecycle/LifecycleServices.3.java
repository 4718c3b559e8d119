package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Entry points for lifecycle steps of a model version. Every public method is synchronized on the
 * instance, so the mark-failed, run and mark-succeeded sequence of one call never interleaves with
 * another call on the same object.
 */
public class LifecycleServices {
    /**
     * Messages from this logger are looked up in the named i18n resource bundle. The logger is
     * keyed by className.
     */
    private static final Logger log = Logger.getLogger(LifecycleServices.className,
            "com.ibm.wbimonitor.lifecycle.i18n.messages");

    /**
     * Run Data Services Generator.<p>
     * 
     * This method checks if the specified model version is registered.
     * The step is only allowed when running as Monitor UTE, in which case
     * this method also checks if the specified model version is installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     * 
     * @param modelId model ID
     * @param versionDate version date
     * @param tableSpaceFileName table space file name
     * @param outputDirectory Directory path to output scripts
     * @param runFlag run script or not
     * @param stepInfo step information to set
     * @return result data
     */
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            String tableSpaceFileName,
            String outputDirectory,
            boolean runFlag,
            String stepInfo) {

        // The guard means the argument array and the boxed values are built only when FINER
        // tracing is on.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, String, String, boolean, String )",
                    new Object[] {modelId, new Long(versionDate), tableSpaceFileName, outputDirectory, new Boolean(runFlag), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        // This becomes true only after autocommit is turned off, and it is reset once the step's
        // commits are done. If an exception escapes in between, disconnect receives true.
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        // Every failure in this block ends as a result bean, not an exception. Disconnect and the
        // version notification below run on every outcome, including rejected input, so modelId
        // may still be null or empty and manager may still be null when they run.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            // Zero is accepted; only negative dates are rejected.
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            // The table space file must already exist on this server's file system. Its path is
            // echoed in the message, while the other checks report only null or an empty string.
            if ( tableSpaceFileName == null || tableSpaceFileName.equals("") || !(new File(tableSpaceFileName)).exists() ) {
                throw new IllegalArgumentException( "tableSpaceFileName=" + ((tableSpaceFileName == null) ? "null" : "\"" + tableSpaceFileName + "\"") );
            }
            // Only null and empty values are rejected; the output directory need not exist yet.
            if ( outputDirectory == null || outputDirectory.equals("") ) {
                throw new IllegalArgumentException( "outputDirectory=" + ((outputDirectory == null) ? "null" : "\"\"") );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                // This is thrown rather than returned so that the shared catch below builds the
                // not-found result.
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // A non-null reason means the step is not allowed. This overload runs only on Monitor
            // UTE, and the ten-argument overload runs only off it. The installation check is made
            // only when running on UTE.
            if ( LifecycleUtilities.isMonitorUTE() ) {
                // On Monitor UTE, check if the model version is installed.
                reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";
            } else {
                // Otherwise the step is not allowed.
                reason = "isMonitorUTE=false";
            }

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // From here each step state change is committed explicitly.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running Data Services Generator, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs. If the generator throws
                // or the process stops, the stored state is therefore failed and not whatever it
                // was before. The call below passes empty strings and 0 in the positions where the
                // ten-argument overload passes rmInstallDirectory, stateCapturePath,
                // datamartApplyPath and option.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG(modelId, versionDate, tableSpaceFileName, outputDirectory, runFlag, "", "", "", 0);

                // If DSG succeeded, set flag to succeeded.
                if ( resultBean.getResultCode() != -1 ) {

                    // Only a result code of -1 counts as failure; any other value, negative or
                    // not, marks the step succeeded. The failure branch makes no update, so the
                    // committed failed state stands.
                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes

                    // If step succeed, prepare and log result bean
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    // Get the error information from DSG and log...
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is reached on both the success and the failure branch. It is skipped only
                // when an exception leaves the block.
                ownConnection = false;

            } else {
                // resultBean is still null at this point.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, String, String, boolean, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            // This also catches an IllegalArgumentException raised by the manager, the helpers or
            // the generator, not only by the input checks above.
            FFDCFilter.processException(iae, className, "164", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, String, String, boolean, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "163", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "164", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "165", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "166", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "167", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, String, String, boolean, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, String, String, boolean, String )", resultBean);
        }

        return resultBean;
    }

    /**
     * Run Data Services Generator. <p>
     * 
     * This method checks if the specified model version is registered.
     * The step is only allowed when not running as Monitor UTE, in which
     * case this method also checks if the specified model version is
     * installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     *
     * @param modelId model ID
     * @param versionDate version date
     * @param tableSpaceFileName table space file name
     * @param outputDirectory Directory path to output scripts
     * @param runFlag run script or not
     * @param rmInstallDirectory RM install directory
     * @param stateCapturePath state capture path
     * @param datamartApplyPath datamart apply path
     * @param option option
     * @param stepInfo step information to set
     * @return LifecycleResultsBean result data for this method
     */    
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            String tableSpaceFileName,
            String outputDirectory,
            boolean runFlag,
            String rmInstallDirectory,
            String stateCapturePath,
            String datamartApplyPath,
            int option,
            String stepInfo) {

        // As in the other overloads, the ten-element argument array is built only at FINER.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )",
                    new Object[] {modelId, new Long(versionDate), tableSpaceFileName, outputDirectory, new Boolean(runFlag), rmInstallDirectory, stateCapturePath, datamartApplyPath, new Integer(option), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        // This follows the same rule as the other overloads: it is true only while an exception
        // could leave an explicit-commit transaction open.
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            if ( tableSpaceFileName == null || tableSpaceFileName.equals("") || !(new File(tableSpaceFileName)).exists() ) {
                throw new IllegalArgumentException( "tableSpaceFileName=" + ((tableSpaceFileName == null) ? "null" : "\"" + tableSpaceFileName + "\"") );
            }
            if ( outputDirectory == null || outputDirectory.equals("") ) {
                throw new IllegalArgumentException( "outputDirectory=" + ((outputDirectory == null) ? "null" : "\"\"") );
            }
            // Unlike outputDirectory, the install directory must already exist. stateCapturePath
            // and datamartApplyPath are checked only for null and empty, and option is not checked
            // at all.
            if ( rmInstallDirectory == null || rmInstallDirectory.equals("") || !(new File(rmInstallDirectory)).exists() ) {
                throw new IllegalArgumentException( "rmInstallDirectory=" + ((rmInstallDirectory == null) ? "null" : "\"" + rmInstallDirectory + "\"") );
            }
            if ( stateCapturePath == null || stateCapturePath.equals("") ) {
                throw new IllegalArgumentException( "stateCapturePath=" + ((stateCapturePath == null) ? "null" : "\"\"") );
            }
            if ( datamartApplyPath == null || datamartApplyPath.equals("") ) {
                throw new IllegalArgumentException( "datamartApplyPath=" + ((datamartApplyPath == null) ? "null" : "\"\"") );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // This is the opposite of the six-argument overload. The step is allowed only when not
            // on Monitor UTE, and the installation check runs only then.
            if ( !LifecycleUtilities.isMonitorUTE() ) {
                // When not on Monitor UTE, check if the model version is installed.
                reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";
            } else {
                // On Monitor UTE the step is not allowed.
                reason = "isMonitorUTE=true";
            }

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // State changes below are committed one at a time rather than automatically.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running Data Services Generator, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs, so it survives a
                // generator exception or an unsuccessful result.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG( modelId, versionDate,
                        tableSpaceFileName, outputDirectory, runFlag, rmInstallDirectory, stateCapturePath, datamartApplyPath, option );

                // If DSG succeeded, set flag to succeeded.
                if ( resultBean.getResultCode() != -1 ) {

                    // The same -1 rule applies here. Any other result code is treated as success
                    // and committed as succeeded.
                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes

                    // If step succeed, log result bean
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    // Get the error information from DSG and log..
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is skipped only when an exception leaves the block, and disconnect then
                // sees true.
                ownConnection = false;

            } else {
                // resultBean is still null at this point.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            // As above, this catches any IllegalArgumentException from inside the block, not only
            // from the input checks.
            FFDCFilter.processException(iae, className, "168", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "169", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "170", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "171", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "172", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "173", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, String, String, boolean, String, String, String, int, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, String, String, boolean, String, String, String, int, String )", resultBean);
        }

        return resultBean;
    }

    /**
     * Run Data Services Generator with a configuration. <p>
     * 
     * This method checks if the specified model version is registered
     * and if the specified model version is installed.<p>
     * 
     * Just before running Data Services Generator,
     * the state of the specified step is set to failed.
     * After running Data Services Generator successfully,
     * the state of the specified step is set to succeeded.
     * After running Data Services Generator unsuccessfully,
     * the state of the specified step is kept failed.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     *
     * @param modelId model ID
     * @param versionDate version date
     * @param config Lifecycle API configuration
     * @param stepInfo step information to set
     * @return LifecycleResultsBean result data for this method
     */
    public synchronized LifecycleResultsBean runDSG(
            String modelId, long versionDate,
            Properties config,
            String stepInfo) {

        // The argument array is built only when FINER tracing is on.
        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "runDSG( String, long, Properties, String )",
                    new Object[] {modelId, new Long(versionDate), config, stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        boolean ownConnection = false;
        // Result...
        LifecycleResultsBean resultBean = null;

        // As in the other overloads, every outcome, including rejected input, is followed by
        // disconnect and a "mon.runDSG" notification.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }
            // Only the reference is checked. The contents of the properties are handed to the
            // generator without being checked here.
            if ( config == null ) {
                throw new IllegalArgumentException( "config=" + "null" );
            }

            // Getting datasource
            manager = getRepositoryManager();

            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }

            // Check if the specified model version is installed or not.
            String reason = null;
            // This overload makes no Monitor UTE check; only installation decides whether the step
            // may run.
            reason = isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false";

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // Autocommit is turned off, so each state change below needs its own commit.
                manager.setAutoCommit(false);
                ownConnection = true;

                // Just before running DSG, mark the specified step as failed.
                LifecycleHelper.updateStepFailed( modelId, versionDate, "runDSG", stepInfo, manager );
                // The failed state is committed before the generator runs, as in the other
                // overloads.
                manager.commit();

                // Run DSG
                resultBean = SchemaGenWrapper.runDSG(modelId, versionDate, config);

                // -1 is the only failure code. On failure the committed failed state is left in
                // place, and only the log result is built.
                if ( resultBean.getResultCode() != -1 ) {

                    LifecycleHelper.updateStepSucceeded( modelId, versionDate, "runDSG", stepInfo, manager );
                    manager.commit(); // Request was successful, commit changes
                    resultBean = LifecycleHelper.logStepCompleted( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo );

                } else {
                    resultBean = LifecycleHelper.logStepFailed( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, resultBean.getError() );
                }
                // This is skipped only when an exception leaves the block, and disconnect then
                // sees true.
                ownConnection = false;

            } else {

                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "runDSG( String, long, Properties, String )", resultBean, modelId, versionDate, "runDSG", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            FFDCFilter.processException(iae, className, "174", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "runDSG( String, long, Properties, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "175", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "runDSG( String, long, Properties, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "176", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "runDSG( String, long, Properties, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "177", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "runDSG( String, long, Properties, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "178", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, Properties, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "179", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "runDSG( String, long, Properties, String )", sqle );
        }

        // Disconnect
        disconnect("runDSG( String, long, Properties, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.runDSG");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "runDSG( String, long, Properties, String )", resultBean);
        }

        return resultBean;
    }
    
    /**
     * Confirm that the DMS create scripts have been run. <p>
     * 
     * This method checks if the specified model version is registered,
     * if its schema has been created, if Data Services Generator
     * successfully finished, and if the specified model version is
     * installed.<p>
     * 
     * Confirming DMS script generation sets the state of the
     * specified step(createDMS) to succeeded.<p>
     * 
     * This method does not throw an exception.
     * If an error occurs, any understandable information is
     * included in the returned LifecycleResultsBean.
     * 
     * @param modelId model ID
     * @param versionDate version date
     * @param stepInfo step information to set
     * @return result data
     */
    public synchronized LifecycleResultsBean confirmRunDMSCreateScripts(
            String modelId, long versionDate,
            String stepInfo) {

        if (log.isLoggable(Level.FINER)) {
            log.entering(className, "confirmRunDMSCreateScripts( String, long, String )", 
                    new Object[] {modelId, new Long(versionDate), stepInfo} );
        }

        // Prep...
        Connection con = null;
        PreparedStatement pstmt = null;
        LifecycleRepositoryManager manager = null;
        boolean ownConnection = false;

        // Result...
        LifecycleResultsBean resultBean = null;

        // Every outcome is followed by disconnect and a "mon.createDMS" notification, even when
        // modelId was rejected.
        try {

            // Check if input parameters are valid.
            if ( modelId == null || modelId.equals("") ) {
                throw new IllegalArgumentException( "modelID=" + ((modelId == null) ? "null" : "\"\"") );
            }
            if ( versionDate < 0 ) {
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            }

            // Getting connection
            manager = getRepositoryManager();
            
            // Check if the specified model version is registered or not.
            if ( !isRegistered(modelId, versionDate, manager) ) {
                throw new LifecycleVersionNotFoundException( modelId, versionDate );
            }
            
            // Check if the schema is created, DSG has run and the model version is installed.
            String reason = null;
            // The checks run in order (schema created, then DSG run, then installed) and stop at
            // the first that fails. That check's name becomes the reason. isSchemaCreated is the
            // only check that takes no manager.
            reason = isSchemaCreated(modelId, versionDate) ? (isDSGRun(modelId, versionDate, manager) ? (isInstalled(modelId, versionDate, manager) ? null : "isInstalled=false") : "isDSGRun=false") : "isSchemaCreated=false";

            // If the step is allowed, go ahead. Otherwise, return not allowed.
            if ( reason == null ) {

                // This step is never marked failed first. A single update sets createDMS to
                // succeeded.
                manager.setAutoCommit(false);
                ownConnection = true;
                
                // The step name here is "createDMS", not "runDSG", so it updates a different step
                // record from the generator overloads.
                LifecycleHelper.updateStepSucceeded( modelId, versionDate, "createDMS", stepInfo, manager );
                manager.commit();
                ownConnection = false;
                
                // No generator result exists for this step, so null is passed as the base bean.
                resultBean = LifecycleHelper.logStepCompleted( log, className, "confirmRunDMSCreateScripts( String, long, String )", null, modelId, versionDate, "createDMS", stepInfo );
            } else {
                // The reason passed on is the name of the first check that failed in the chain
                // above.
                resultBean = LifecycleHelper.logStepNotAllowed( log, className, "confirmRunDMSCreateScripts( String, long, String )", null, modelId, versionDate, "createDMS", stepInfo, reason );
            }

        } catch ( IllegalArgumentException iae ) {
            FFDCFilter.processException(iae, className, "180", this);

            resultBean = LifecycleHelper.logIllegalArgumentException( log, className, "confirmRunDMSCreateScripts( String, long, String )", iae );

        } catch(LifecycleModelNotFoundException mnfe) {
            FFDCFilter.processException(mnfe, className, "181", this);

            resultBean = LifecycleHelper.logModelNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", mnfe );

        } catch(LifecycleVersionNotFoundException vnfe) {
            FFDCFilter.processException(vnfe, className, "182", this);

            resultBean = LifecycleHelper.logVersionNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", vnfe );

        } catch(LifecycleStepNotFoundException snfe) {
            FFDCFilter.processException(snfe, className, "183", this);

            resultBean = LifecycleHelper.logStepNotFoundException( log, className, "confirmRunDMSCreateScripts( String, long, String )", snfe );

        } catch (NamingException ne) {
            FFDCFilter.processException(ne, className, "184", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "confirmRunDMSCreateScripts( String, long, String )", ne );

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className, "185", this);

            resultBean = LifecycleHelper.logNoAccessException( log, className, "confirmRunDMSCreateScripts( String, long, String )", sqle );
        }

        // Disconnect
        disconnect("confirmRunDMSCreateScripts( String, long, String )", ownConnection, resultBean, manager);

        ResultSet resultSetHandle = null;

        // Send version notification.
        LifecycleNotifier.sendVersionNotification(modelId, versionDate, resultBean, "mon.createDMS");

        if (log.isLoggable(Level.FINER)) {
            log.exiting(className, "confirmRunDMSCreateScripts( String, long, String )", resultBean);
        }

        return resultBean;
    }

}
