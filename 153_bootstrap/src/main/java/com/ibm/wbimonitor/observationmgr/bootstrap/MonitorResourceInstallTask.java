/*
 * Runs as a custom install step that registers a monitor model found in the EAR and then creates
 * the messaging and work resources the model needs. performTask first reads the EAR's monitor
 * resource settings; an EAR without them is passed through untouched. Otherwise createZip packs
 * the model files found under META-INF/model into an in-memory zip, and the loop in performTask
 * picks out the .mm model bytes. Both are handed to the lifecycle services MBean. Only after a
 * successful registration does performTask look up the cell's MONITOR bus and create two queue
 * destinations, two connection factories, two queues and two work managers in a fixed order,
 * stopping at the first failure. The create helpers all read the session field, which performTask
 * fills in just before the first of them runs.
 */
package com.ibm.wbimonitor.observationmgr.bootstrap;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.etools.j2ee.commonarchivecore.File;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskException;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.DestinationInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.OmLifecycleUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueFactoryInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.WorkManagerInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.WsadminUtils;
import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.task.AbstractTask;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Custom task used during install to add app specific resources to the appropriate scope
 */
@SuppressWarnings("restriction")
public class MonitorResourceInstallTask extends AbstractTask {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    /**
     * Messages passed by key, such as error.0012 or info.0001, are looked up in the named resource
     * bundle when formatted; plain strings like "Entry" are logged as given.
     */
    private static final Logger logger = Logger.getLogger(MonitorResourceInstallTask.class.getName(),
            "com.ibm.wbimonitor.observationmgr.bootstrap.AppInstallMessages");

//=======================
// Fields
//=======================

    private Session session = null;

    /**
     * Runs the bus member lookup and the destination, connection factory and queue commands; the
     * two work managers go through wsadminTask instead.
     */
    private AdminTaskUtils adminTask = new AdminTaskUtils();

    /**
     * Used only by createWorkManager.
     */
    private WsadminUtils wsadminTask = new WsadminUtils();

    /**
     * Prefix to use to filter model files
     */
    private static final String PREFIX = "META-INF/model";

//=======================
// Constructors
//=======================

    public MonitorResourceInstallTask() {
        super();
    }

//==========================
// Public Methods
//==========================

    /* 
     * Method which implements the task.
     * 
     * @see com.ibm.websphere.management.application.task.AbstractTask#performTask()
     */
    public boolean performTask() throws AdminException {
        // A true return lets install carry on and false reports this task as failed; I/O errors
        // while reading the EAR are rethrown wrapped in AdminException.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "performTask()", "Entry");
        }

        // Obtain EAR file
        InstallScheduler ischeduler = (InstallScheduler) scheduler;
        // The scheduler is cast to InstallScheduler to reach the EAR being installed here and,
        // further down, the application name.
        EARFile earFile = ischeduler.getEarFile();
        // Get the MonitorWasResourcesType object   
        MonitorWasResourcesType was = OmLifecycleUtils.getMonitorWasResources(earFile);
        // A null result means the EAR holds no monitor resource settings, so the task reports
        // success without registering anything or creating any resource.
        if (was == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Not an OM Ear");
            }

            return true;
        }

        // Stays null unless the loop below finds a non-directory .mm file, and the null check
        // after the loop turns that case into a failed task.
        ByteArrayOutputStream modelBytes;

        ByteArrayOutputStream zipbytes;
        // The zip is built before the model is searched for, so an I/O failure while packing ends
        // the task with an AdminException before anything is registered.
        try {
            zipbytes = createZip(earFile);
            modelBytes = null;
        } catch (IOException e) {
            throw new AdminException(e);
        }
        try {


            // Find the files in the Ear matching "META-INF/model"

            List<File> modelFiles = earFile.filterFilesByPrefix(PREFIX);

            String logicalName = "";
            // Loop through the list to find the model file and read its bytes
            for (File f : modelFiles) {
                // The exact path META-INF/model.mm, in any letter case, is skipped here just as in
                // createZip, so both see the same set of files; paths such as META-INF/model/x.mm
                // are the candidates.
                logicalName = f.getURI();
                // The nine characters cut off next are "META-INF/", so META-INF/model/order.mm
                // becomes model/order.mm, the form used in the log lines below.
                if (logicalName.equalsIgnoreCase(PREFIX + ".mm"))
                    continue;
                // Strip the leading "META-INF/"
                logicalName = logicalName.substring(9);

                // A stream is opened for every candidate, not only .mm files, and the finally
                // block closes it whichever branch runs or if the copy throws.
                InputStream is = f.getInputStream();
                try {
                if (f.getURI().endsWith(".mm")) {
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, this.getClass().getName(), "performTask()", "Found possible model : " + logicalName);
                    }
                    if (!f.isDirectoryEntry()) {

                        if (logger.isLoggable(WsLevel.FINE)) {
                            logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Found model: " + logicalName);
                        }
                        // Each matching file replaces modelBytes with a fresh buffer, so when
                        // several .mm files match, only the last one in list order is registered.
                        modelBytes = new ByteArrayOutputStream();
                        OmLifecycleUtils.writeToOutputStream(modelBytes, is);

                    }
                }
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            throw new AdminException(e);
        }



        // The model GUID, version and application name are the registration keys, and the same
        // three values fill the error messages below.
        String modelId = was.getModelGuid();
        long modelVer = was.getModelVersion();
        String appName = ischeduler.getAppName();



        if (logger.isLoggable(WsLevel.FINE)) {
            // The version is treated as seconds and multiplied by 1000 to get the milliseconds
            // Date expects, so a version of 5 prints as 5000 ms after the epoch; modelVer is a
            // long, so the product is computed in long arithmetic.
            logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Installing: " + modelId+" "+new Date(modelVer*1000) + " as "+appName);
        }



        // Reached when the EAR has monitor settings but no usable .mm file under the prefix; the
        // task fails with error.0012 without contacting the MBean.
        if (modelBytes == null) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                Object[] errObjs = { appName, modelId, "" + new Date(modelVer*1000) };
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0012", errObjs);
            }

            return false;
        }

        LifecycleServicesMBean mbean = LifecycleUtilities.getServicesMBean();


        // If no MBean is returned, the task fails with error.0013, and nothing has been registered
        // at that point.
        if (mbean == null) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                Object[] errObjs = { appName, modelId, "" + new Date(modelVer*1000) };
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0013", errObjs);
            }
            return false;
        }
        // Sends the model bytes plus the zip of all model files under the application name, with
        // "anonymous" as the last argument. Nothing later in this method reverses this call, so a
        // failure in a resource step below leaves the model registered.
        LifecycleResultsBean result = mbean.register(modelId, modelVer, modelBytes.toByteArray(), appName, zipbytes.toByteArray(),"anonymous");

        // Only a result code of -1 fails the task; 1 and every other code are treated as success,
        // so the resource steps run for them.
        if (result.getResultCode() == 1) {
            //Success.  Nothing to do

            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Register worked.  Result="+result);
            }
        } else if (result.getResultCode() == -1) {
            //Error.  Log!

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0009", result);
            }
            // Returning here skips creating the session, so no resources are made for a failed
            // registration.
            return false;

        } else {
            //Otherwise assume success

            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Unknown return from register method.  Assume success.  Result="+result);
            }
        }




        // Get session object to pass into task utils
        session = getSession();

        // Determine current process
        AdminService as = AdminServiceFactory.getAdminService();
        // Cell, node and process names come from the admin service of the process running the
        // install, and the application-level scope is built from them.
        String cellName = as.getCellName();
        String nodeName = as.getNodeName();
        String serverName = as.getProcessName();


        // The trailing 2 is the same level set again before each connection factory, queue and
        // work manager step below.
        Scope appScope = new Scope(null,cellName,nodeName,serverName,2);
        // For a cell named cellA the bus name is MONITOR.cellA.Bus; the destination, factory and
        // queue settings are all derived from this name.
        String busName = "MONITOR." + cellName + ".Bus";

        // List bus members
        Scope[] busMembers = new Scope[] {};

        // Get scope for bus members
        try {
            // Any of the five command or configuration exceptions from this lookup fails the task
            // with error.0011, and the five handlers differ only in the caught type.
            busMembers = adminTask.listBusMembers(session, busName);
        } catch (CommandNotFoundException e) {
            // The SEVERE entry carries the bus name and exception, and the stack trace is written
            // only when FINE logging is on.
            Object[] errObjs = { busName, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0011", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Stack: {0}", e);
            }

            return false;
        } catch (CommandException e) {
            Object[] errObjs = { busName, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0011", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Stack: {0}", e);
            }

            return false;
        } catch (ConfigServiceException e) {
            Object[] errObjs = { busName, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0011", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Stack: {0}", e);
            }

            return false;
        } catch (ConnectorException e) {
            Object[] errObjs = { busName, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0011", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Stack: {0}", e);
            }

            return false;
        } catch (AdminTaskException e) {
            Object[] errObjs = { busName, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0011", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "performTask()", "Stack: {0}", e);
            }

            return false;
        }

        // If failed to retrieve scope for a bus member, then fail this task
        if (busMembers.length < 1) {
            // An empty member list leaves no bus member scope to create destinations in, so the
            // task fails with error.0010 before creating anything; when there are several members,
            // only the first is used.
            Object[] errObjs = { busName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "performTask()", "error.0010", errObjs);
            }
            return false;
        }

        // Assign bus member scope to variable
        Scope busMemberScope = busMembers[0];

        //
        // Create required scoped objects
        //

        // Queue destination (primary)
        DestinationInfo destInfo = TaskUtils.getPrimaryDestInfo(busName, was);
        // Create queue destination
        if (!createQueueDestination(busMemberScope, destInfo))
            return false;


        // Queue destination (alternate)
        destInfo = TaskUtils.getAlternateDestInfo(busName, was);
        // Create queue destination
        if (!createQueueDestination(busMemberScope, destInfo))
            return false;


        // Connection factory (primary)
        QueueFactoryInfo queueFactoryInfo = TaskUtils.getPrimaryQueueFactoryInfo(busName, was);
        // Both queue destinations were created just above at the bus member scope. From here on
        // the factories, queues and work managers use the application scope, whose level is set to
        // 2 before each call so every step passes the same value.
        appScope.setScope(2);
        // Each step returns false at its first failure, so resources made by earlier steps stay in
        // place and the later ones are not attempted.
        if (!createConnectionFactory(appScope, queueFactoryInfo))
            return false;

        // Connection factory (alternate)
        queueFactoryInfo = TaskUtils.getAlternateQueueFactoryInfo(busName, was);
        // Primary comes before alternate for every pair, matching the order used for the
        // destinations.
        appScope.setScope(2);
        if (!createConnectionFactory(appScope, queueFactoryInfo))
            return false;

        // Queue (primary)
        QueueInfo queueInfo = TaskUtils.getPrimaryQueueInfo(busName, was);
        // Queues are created only after both connection factories succeed.
        appScope.setScope(2);
        if (!createQueue(appScope, queueInfo))
            return false;

        // Queue (alternate)
        queueInfo = TaskUtils.getAlternateQueueInfo(busName, was);
        appScope.setScope(2);
        if (!createQueue(appScope, queueInfo))
            return false;

        // Create daemon work manager
        WorkManagerInfo workInfo = TaskUtils.getDaemonInfo(was);
        // The work managers come last and are the only resources created through createWorkManager
        // and its separate helper.
        appScope.setScope(2);
        if (!createWorkManager(appScope, workInfo))
            return false;

        // Create deserializer work manager
        workInfo = TaskUtils.getDeserializerInfo(was);
        appScope.setScope(2);
        if (!createWorkManager(appScope, workInfo))
            return false;
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "performTask()", "Exit");
        }

        // Reaching this line means the model was registered and all eight resources were created.
        return true;
    }

    /**
     * This creates a zip file containing all of the model files from the
     * EAR file.
     * @param earfile
     * @return The zipped bytes representing the contents of the model ear.
     */
    private ByteArrayOutputStream createZip(EARFile earfile) throws IOException {
        // The zip and each file being copied are held fully in memory, so their size is bounded
        // only by the heap.
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        // Closing the zip at the end also closes this buffer, which has no effect on a
        // ByteArrayOutputStream, so the caller can still read its bytes.
        ZipOutputStream zip = new ZipOutputStream(result);
        // List the files in the directory
        List<File> modelFiles = earfile.filterFilesByPrefix(PREFIX);

        String logicalName = "";

        // Unlike the loop in performTask, every entry returned for the prefix is packed whatever
        // its extension, apart from the exact META-INF/model.mm.
        for (File f: modelFiles) {
            logicalName = f.getURI();
            // This skip must stay in step with the one in performTask so the zip and the
            // registered model come from the same set of files.
            if (logicalName.equalsIgnoreCase(PREFIX + ".mm"))
                continue;
            // Strip the leading "META-INF/"
            logicalName = logicalName.substring(9);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(),"createZip(EARFile earfile)","including: "+ logicalName);
            }
            InputStream in = f.getInputStream();

            // Each file is copied fully into its own buffer first; the stream is closed in the
            // finally block even if the copy throws, and the IOException then reaches performTask.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            try {
                OmLifecycleUtils.writeToOutputStream(bytes, in);
            } finally {
                in.close();
            }


            // The entry name is the URI without META-INF/, so META-INF/model/a.mm is stored as
            // model/a.mm inside the zip.
            ZipEntry z = new ZipEntry(logicalName);
            zip.putNextEntry(z);
            zip.write(bytes.toByteArray());
            zip.closeEntry();
        }
        // finish writes the zip's central directory; without it the returned bytes would not be a
        // readable zip archive.
        zip.finish();
        zip.close();



        return result;
    }

//==========================
// Private Methods
//==========================

    /**
     * Invoke wsadmin task utility to create a queue destination
     */
    private boolean createQueueDestination(Scope scope, DestinationInfo destInfo) {
        // Runs against the session set by performTask, so it must not be called before that
        // assignment. On success it logs info.0001 with the destination and bus names and returns
        // true.
        try {
        	adminTask.createDestination(session, scope, destInfo);

            if (logger.isLoggable(WsLevel.INFO)) {
                logger.logp(WsLevel.INFO, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "info.0001", new Object[] { destInfo.name, destInfo.busName });
            }

            return true;
        } catch (ConfigServiceException e) {
            // Each of the five caught types logs error.0001 with the scope, settings and
            // exception, then falls through to the false return; an unchecked exception still
            // leaves the method.
            Object[] errObjs = { scope, destInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "error.0001", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "Stack: {0}", e);
            }

        } catch (CommandNotFoundException e) {
            Object[] errObjs = { scope, destInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "error.0001", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "Stack: {0}", e);
            }

        } catch (CommandException e) {
            Object[] errObjs = { scope, destInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "error.0001", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "Stack: {0}", e);
            }

        } catch (ConnectorException e) {
            Object[] errObjs = { scope, destInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "error.0001", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "Stack: {0}", e);
            }

        } catch (AdminTaskException e) {
            Object[] errObjs = { scope, destInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "error.0001", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueueDestination(Scope scope, DestinationInfo destInfo)",
                "Stack: {0}", e);
            }

        }

        // Only reached after one of the catch blocks has run.
        return false;
    }

    /**
     * Invoke wsadmin task utility to create a queue connection factory
     */
    private boolean createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo) {
        // Same pattern as createQueueDestination, but the info.0002 message names the factory and
        // the scope rather than the bus, and failures are logged as error.0002.
        try {
        	adminTask.createConnectionFactory(session, scope, queueFactoryInfo);

            if (logger.isLoggable(WsLevel.INFO)) {
                logger.logp(WsLevel.INFO, this.getClass().getName(), 
                		"createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "info.0002", new Object[] { queueFactoryInfo.name, scope});
            }

            return true;
        } catch (CommandNotFoundException e) {
            // The handlers are the same apart from the caught type; each logs and then falls
            // through to false.
            Object[] errObjs = { scope, queueFactoryInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "error.0002", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "Stack: {0}", e);
            }

        } catch (ConfigServiceException e) {
            Object[] errObjs = { scope, queueFactoryInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "error.0002", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "Stack: {0}", e);
            }

        } catch (CommandException e) {
            Object[] errObjs = { scope, queueFactoryInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "error.0002", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "Stack: {0}", e);
            }

        } catch (ConnectorException e) {
            Object[] errObjs = { scope, queueFactoryInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "error.0002", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "Stack: {0}", e);
            }

        } catch (AdminTaskException e) {
            Object[] errObjs = { scope, queueFactoryInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "error.0002", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createConnectionFactory(Scope scope, QueueFactoryInfo queueFactoryInfo)",
                "Stack: {0}", e);
            }

        }

        // Only reached after a caught failure.
        return false;
    }

    /**
     * Invoke wsadmin task utility to create a queue
     * @param scope 
     * @param queueInfo 
     */
    private boolean createQueue(Scope scope, QueueInfo queueInfo) {
        // Same pattern again: info.0003 with the queue name and scope on success, error.0003 with
        // scope, settings and exception on any of the five caught failures.
        try {
            adminTask.createQueue(session, scope, queueInfo);

            if (logger.isLoggable(WsLevel.INFO)) {
                logger.logp(WsLevel.INFO, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "info.0003", new Object[] { queueInfo.name, scope} );
            }

            return true;
        } catch (CommandNotFoundException e) {
            Object[] errObjs = { scope, queueInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "error.0003", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "Stack: {0}", e);
            }

        } catch (ConfigServiceException e) {
            Object[] errObjs = { scope, queueInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "error.0003", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "Stack: {0}", e);
            }

        } catch (CommandException e) {
            Object[] errObjs = { scope, queueInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "error.0003", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "Stack: {0}", e);
            }

        } catch (ConnectorException e) {
            Object[] errObjs = { scope, queueInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "error.0003", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "Stack: {0}", e);
            }

        } catch (AdminTaskException e) {
            Object[] errObjs = { scope, queueInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "error.0003", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createQueue(Scope scope, QueueInfo queueInfo)",
                "Stack: {0}", e);
            }

        }

        // Only reached after a caught failure.
        return false;
    }

    /**
     * Invoke wsadmin task utility to create a work manager
     * @param scope 
     * @param workManagerInfo 
     */
    private boolean createWorkManager(Scope scope, WorkManagerInfo workManagerInfo) {
        // This call goes through wsadminTask, and only ConfigServiceException and
        // ConnectorException are caught here. Since the method declares no checked exceptions,
        // anything else it throws is unchecked and leaves the method rather than producing false.
        try {
        	wsadminTask.createWorkManager(session, scope, workManagerInfo);

            if (logger.isLoggable(WsLevel.INFO)) {
                logger.logp(WsLevel.INFO, this.getClass().getName(), 
                		"createWorkManager(Scope scope, WorkManagerInfo workManagerInfo)",
                "info.0004", new Object[] { workManagerInfo.name, scope});
            }

            return true;
        } catch (ConfigServiceException e) {
            // Logged as error.0004 with scope, settings and exception; the stack trace is added
            // only at FINE.
            Object[] errObjs = { scope, workManagerInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createWorkManager(Scope scope, WorkManagerInfo workManagerInfo)",
                "error.0004", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createWorkManager(Scope scope, WorkManagerInfo workManagerInfo)",
                "Stack: {0}", e);
            }

        } catch (ConnectorException e) {
            Object[] errObjs = { scope, workManagerInfo, e };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "createWorkManager(Scope scope, WorkManagerInfo workManagerInfo)",
                "error.0004", errObjs);
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "createWorkManager(Scope scope, WorkManagerInfo workManagerInfo)",
                "Stack: {0}", e);
            }

        }

        // Only reached after one of the two catch blocks.
        return false;
    }

    /**
     * Convenience method to return a session object for this task
     */
    private Session getSession() {
        // Builds a new Session for the workspace's user on every call; performTask calls it once
        // and keeps the result in the session field for the create helpers.
        WorkSpace workspace = scheduler.getWorkSpace();
        return new Session(workspace.getUserName(),true);
    }

}
