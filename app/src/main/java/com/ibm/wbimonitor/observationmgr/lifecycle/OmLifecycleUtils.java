package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.AdminClientMBeanServer;
import com.ibm.wbimonitor.monresources.DocumentRoot;
import com.ibm.wbimonitor.monresources.MonitorWasResources;
import com.ibm.wbimonitor.monresources.MonresourcesPackage;
import com.ibm.wbimonitor.monresources.util.MonresourcesResourceFactoryImpl;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.management.MBeanServerInvocationHandler;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

/**
 * The <code>OmLifecycleUtils</code> class represents a collection of utility methods
 * to enable lifecycle support methods.
 *
 */
public class OmLifecycleUtils {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

    /**
     * Message keys such as error.0016 passed to this logger resolve through the omAdminMessages
     * resource bundle.
     */
    private static Logger logger = Logger.getLogger(OmLifecycleUtils.class.getName(), "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");

    /**
     * Takes the name of an application and opens up the ear and returns the MonitorWasResources object.
     * Note: This means that the admin MBean needs to be available.
     * @param appName
     * @return monitor resources or null if there isn't one
     */
    public static MonitorWasResources getMonitorWasResources(String appName) throws Exception {
        try { 
            // runAsSystem runs the admin MBean call under the system identity. Any exception
            // thrown by run() arrives wrapped in PrivilegedActionException and is rethrown as
            // MMManagementException.
            return (MonitorWasResources) ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>(){
                public Object run() throws Exception {
                    AppManagement appMgr = getAdminApp();
                    Hashtable options = new Hashtable();

                    // extract monresources.xml
                    byte[] b = appMgr.getApplicationContents(appName,"META-INF/monResources.xml", options, null);
                    // A null byte array means the application has no monResources.xml, which is
                    // reported as null rather than as an error.
                    if (b==null) return null;
                    return getMonitorWasResources(new ByteArrayInputStream(b));
                    
                }
            });
        } catch (PrivilegedActionException e) {
            throw new MMManagementException(e);
        }
    }

    /**
     * Takes an {@link EARFile} and opens an input stream for the monResources.xml and returns the MonitorWasResources object that's there. Null if the earfile doesn't have one.
     * @param infile the EAR file
     * @return monitor resources or null if there isn't one
     */
    public static MonitorWasResources getMonitorWasResources(EARFile infile) {
        try {
            // Both a null entry and FileNotFoundException mean the EAR has no monResources.xml.
            // Both, like any other IOException, return null and are logged only at FINE.
            File entryContents = infile.getFile("META-INF/monResources.xml");
            if (entryContents == null) return null;
            InputStream entryStream = entryContents.getInputStream();
            try {
                return getMonitorWasResources(entryStream);
            } finally {
                entryStream.close();
            }
        } catch (FileNotFoundException e) {
            if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, OmLifecycleUtils.class.getName(), "getMonitorWasResources(EARFile earfile)", "Didn't find a monResources.xml in the ear.  Error was {0}", e);
            return null; 
        } catch (IOException e) {
            if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, OmLifecycleUtils.class.getName(), "getMonitorWasResources(EARFile earfile)", "Didn't find a monResources.xml in the ear.  Error was {0}", e);
            return null;
        }
    }

    /**
     * Reads in input stream and treats it as a monResources.xml file and parses the object.
     * @param instream The stream of the monResources.xml.
     * @return The object of the monResources.xml parsed from the stream.
     */
    public static MonitorWasResources getMonitorWasResources(InputStream instream) throws IOException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getMonitorWasResources(InputStream instream)", "Entry");
        java.io.File tempFile = null;
        // write to temp file
            tempFile = java.io.File.createTempFile("monResources", ".xml");
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getMonitorWasResources(InputStream instream)", "Writing to " + tempFile.getAbsolutePath());
            // writeToOutputStream closes the FileOutputStream before the file is loaded. The
            // caller's input stream is left open.
            writeToOutputStream( new FileOutputStream(tempFile), instream);
        // set the URI of the model file - pointing to outfile
        URI uri = URI.createFileURI(tempFile.getAbsolutePath());
        // Create a resource set and resource based on the outfile resource
        MonresourcesResourceFactoryImpl factory = new MonresourcesResourceFactoryImpl();
        // The load finds the document's namespace in EMF's package registry, where the package registers at its first use.
        MonresourcesPackage.eINSTANCE.eClass();
        MonitorWasResources t;
        try {
            Resource esoResource = factory.createResource(uri);
            esoResource.load(Collections.EMPTY_MAP);
            List contents = esoResource.getContents();
            // The parsed file must yield at least one root object, and the first must be a
            // DocumentRoot. Empty contents throw IndexOutOfBoundsException.
            DocumentRoot root = (DocumentRoot) contents.get(0);
            t = root.getMonitorWasResources();
        } finally {
            // The model object is already in memory, so the temp file can be removed before returning
            // it.
            tempFile.delete();
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getMonitorWasResources(InputStream instream)", "Exit");
        return t;
    }

    /**
     * Convenience method to extract the MapResRefToEJB task
     *
     * @param appName app to target
     * @return MapResRefToEBJ
     * @throws Exception
     */
    protected static AppDeploymentTask getMapResRefToEJBTask(String appName) throws Exception {
        // Fetches the full application info on each call. Returns the first task named
        // MapResRefToEJB, or null when the application has none.
        AppManagement appMgr = OmLifecycleUtils.getAdminApp();
        Vector appInstall = appMgr.getApplicationInfo(appName, new Hashtable(), null);
        for (Iterator itor = appInstall.iterator(); itor.hasNext(); ) {
            AppDeploymentTask task = (AppDeploymentTask) itor.next();
            if (task.getName().equals("MapResRefToEJB")) {
                return task;
            }
        }
        return null;
    }
    
    
    
    /**
     * Convenience method to extract the MapResEnvRefToRes task
     *
     * @param appName app to target
     * @return MapResEnvRefToRes
     * @throws Exception
     */
    protected static AppDeploymentTask getMapResEnvRefToResTask(String appName) throws Exception {
        // Returns the first task named MapResEnvRefToRes, or null when the application has none.
        AppManagement appMgr = OmLifecycleUtils.getAdminApp();
        Vector appInstall = appMgr.getApplicationInfo(appName, new Hashtable(), null);
        for (Iterator itor = appInstall.iterator(); itor.hasNext(); ) {
            AppDeploymentTask task = (AppDeploymentTask) itor.next();
            if (task.getName().equals("MapResEnvRefToRes")) {
                return task;
            }
        }
        return null;
    }

    /**
     * Convenience method to extract the MapModulesToServers task
     *
     * @param appName app to target
     * @return MapModulesToServers
     * @throws Exception
     */
    protected static AppDeploymentTask getMapModulesToServers(String appName) throws Exception {
        // Returns the first task named MapModulesToServers, or null when the application has none.
        AppManagement appMgr = OmLifecycleUtils.getAdminApp();
        Vector appInstall = appMgr.getApplicationInfo(appName, new Hashtable(), null);
        for (Iterator itor = appInstall.iterator(); itor.hasNext(); ) {
            AppDeploymentTask task = (AppDeploymentTask) itor.next();
            if (task.getName().equals("MapModulesToServers")) {
                return task;
            }
        }
        return null;
    }

    /**
     * Convenience method to extract the MapEJBRefToEJB task
     *
     * @param appName app to target
     * @return MapEJBRefToEJB
     * @throws Exception
     */
    protected static AppDeploymentTask getMapEJBRefToEJB(String appName) throws Exception {
        // Returns the first task named MapEJBRefToEJB, or null when the application has none.
        AppManagement appMgr = OmLifecycleUtils.getAdminApp();
        Vector appInstall = appMgr.getApplicationInfo(appName, new Hashtable(), null);
        for (Iterator itor = appInstall.iterator(); itor.hasNext(); ) {
            AppDeploymentTask task = (AppDeploymentTask) itor.next();
            if (task.getName().equals("MapEJBRefToEJB")) {
                return task;
            }
        }
        return null;
    }


    /**
     * Convenience method to extract the BindJndiForEJBNonMessageBinding task
     *
     * @param appName app to target
     * @return BindJndiForEJBNonMessageBinding
     * @throws Exception
     */
    protected static AppDeploymentTask getBindJndiForEJBNonMessageBinding(String appName) throws Exception {
        // Returns the first task named BindJndiForEJBNonMessageBinding, or null when the
        // application has none.
        AppManagement appMgr = OmLifecycleUtils.getAdminApp();
        Vector appInstall = appMgr.getApplicationInfo(appName, new Hashtable(), null);
        for (Iterator itor = appInstall.iterator(); itor.hasNext(); ) {
            AppDeploymentTask task = (AppDeploymentTask) itor.next();
            if (task.getName().equals("BindJndiForEJBNonMessageBinding")) {
                return task;
            }
        }
        return null;
    }


    /**
     * Convenience method to get the Application Management MBean
     *
     * @return AppManagement
     * @throws Exception
     */
    public static AppManagement getAdminApp() throws Exception {
        return AppManagementProxy.getJMXProxyForServer();
    }


    /**
     * Gets the correct AdminTaskForwarder.  If none found it throws an exception
     * @param conn The AdminClient connector present on the destination server, that will eventually be used to forward to Management Domain.
     * @return the correct AdminTaskForwarder
     */
    public static AdminTaskForwarder getAdminTaskForwarder(ConfigServiceConnection conn) throws ConnectorException, MMManagementException, MalformedObjectNameException, NullPointerException {
        // The trailing ",*" makes this a pattern that matches a forwarder MBean with any further
        // key properties.
        ObjectName objName = new ObjectName("WebSphere:type=MonitorAdminTaskForwarder,*");
        Set queryNames = conn.getAdminClient().queryNames(objName, null);
        if (queryNames.isEmpty()) {
            // error.0016 is a key resolved through the omAdminMessages bundle the logger was
            // created with.
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, OmLifecycleUtils.class.getName(), "getAdminTaskForwarder", "error.0016", new Object[] { conn });
            throw new MMManagementException("MonitorAdminTaskForwarder MBean not available on the destination server.");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getAdminTaskForwarder", "Got the fowarder.");
        }
        // If several forwarders match, the first one returned by the set iterator is used.
        ObjectName mbean = (ObjectName) queryNames.iterator().next();
        // The proxy forwards every call through the AdminClient to the remote MBean. It is created
        // without notification support.
        AdminTaskForwarder adminTaskForwarder = MBeanServerInvocationHandler.newProxyInstance(new AdminClientMBeanServer(conn.getAdminClient()), mbean, AdminTaskForwarder.class, false);
        if (logger.isLoggable(WsLevel.FINER)) {
            // Building the trace string calls toString on the proxy, which goes to the remote
            // MBean and can fail, so the failure is caught to keep it from aborting the lookup.
            try {
                logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getAdminTaskForwarder", "Exit. Return=" + adminTaskForwarder);
            } catch (Throwable t) {
                logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getAdminTaskForwarder", "Exit.  Error printing out trace String.", t);
            }
        }
        return adminTaskForwarder;
    }

    /**
     * Binds the model monitor to a WebSphere Queue.  It also sets the queue in the data
     * for the GeneralProperties for that simple queue.
     * @param grpName the monitor model group name
     * @param grpVersion the version number of the monitor model group
     * @param queueJndiName must not be null.  If it is null or "" then this call will set the queue to DEFAULT.
     * @param queueFactoryJndiName must not be null. If it is null or "" then this call will set the queueFactory to DEFAULT.
     * @param queueDestinationName can be null.
     * @throws Exception
     */
    public static void bindOmToQueue(String grpName, long grpVersion, String queueJndiName, String queueFactoryJndiName, String queueDestinationName) throws Exception {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindOmToQueue", "Entry:" + " guid=" + grpName + " version=" + grpVersion + " queueJndi=" + queueJndiName + " queueFactoryJndi=" + queueFactoryJndiName + " queueDestinationName=" + queueDestinationName);
        // If either name is null or empty, both names are replaced with DEFAULT, so a valid value
        // passed for the other one is discarded too.
        if (queueJndiName == null || queueJndiName.equals("") || queueFactoryJndiName == null || queueFactoryJndiName.equals("")) {
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, OmLifecycleUtils.class.getName(), "bindOmToQueue", "Parameters: queueJndi=" + queueJndiName + " queueFactoryJndi=" + queueFactoryJndiName + " CANNOT be used.  This call will set them to DEFAULT.");
            queueJndiName = "DEFAULT";
            queueFactoryJndiName = "DEFAULT";
        }

        String appName = LifecycleUtilities.getApplication(grpName, grpVersion);

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "appName=" + appName);
        // The application must have a MapResEnvRefToRes task, because the result is used below
        // without a null check.
        AppDeploymentTask task = OmLifecycleUtils.getMapResEnvRefToResTask(appName);
        int moduleCol = -1;
        int ejbCol = -1;
        int uriCol = -1;
        int refBindingCol = -1;
        int jndiNameCol = -1;
        String[] columnNames = task.getColumnNames();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "columnNames=" + StringUtil.stringify(columnNames));
        // figure out the columns
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equals("module")) {
                moduleCol = i;
            } else if (columnNames[i].equals("EJB")) {
                ejbCol = i;
            } else if (columnNames[i].equals("uri")) {
                uriCol = i;
            } else if (columnNames[i].equals("referenceBinding")) {
                refBindingCol = i;
            } else if (columnNames[i].equals("JNDI")) {
                jndiNameCol = i;
            }
        }

        // Every column index found above is used on every row. If a name is absent from
        // getColumnNames, its index stays -1 and the first row read throws
        // ArrayIndexOutOfBoundsException.
        String[][] data = task.getTaskData();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "there are " + data.length + " Refs");
        // set the queue bindings
        for (int i = 1; i < data.length; i++) { // don't do the first row.col as it is described like "from\totherstuff"
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "for " + i + " module=" + data[i][moduleCol] + "ejb=" + data[i][ejbCol] + ", uri=" + data[i][uriCol] + ", refBinding=" + data[i][refBindingCol]);
            // Only rows whose reference binding matches one of these two names exactly are
            // changed. All other rows keep their current JNDI value.
            if (data[i][refBindingCol].equals("jms/MonitorQueue")) {
                // this is what we're changing.
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "updating queue");
                data[i][jndiNameCol] = queueJndiName;
            } else if (data[i][refBindingCol].equals("jms/MonitorQueueConnectionFactory")) {
                // this is what we're changing.
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindOmToQueue", "updating queue factory");
                data[i][jndiNameCol] = queueFactoryJndiName;
            }
        }
        // The edited array is written back into the task. Only this one task is sent to
        // setApplicationInfo. The properties below are written only after that call returns
        // without throwing.
        task.setTaskData(data);
        Vector v = new Vector(1);
        v.add(task);
        // update
        OmLifecycleUtils.getAdminApp().setApplicationInfo(appName, new Hashtable(), null, v);
        // save the queueName for posterity.
        Properties general = LifecycleUtilities.getGeneralProperties(grpName, grpVersion);
        // Existing general properties are kept and only the keys set here change. A null result
        // starts an empty set.
        if (general == null) general = new Properties();
        // A null destination removes SIB_QueueName. Any other value, including "", is stored as
        // given.
        if (queueDestinationName == null) {
            general.remove("SIB_QueueName");
        } else {
            general.setProperty("SIB_QueueName", queueDestinationName);
        }
        LifecycleUtilities.setGeneralProperties(grpName, grpVersion, general);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindOmToQueue", "Exit");
    }

    /**
     * This method will bind the remote event delivery ref.
     * @param grpName the monitor model group name
     * @param grpVersion the version number of the monitor model group
     */
    public static void bindRemoteEventDeliveryWithFullyQualifiedJNDI(String grpName, long grpVersion) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "Entry: appName=" + grpName + " version=" + grpVersion);
        String appName = LifecycleUtilities.getApplication(grpName, grpVersion);
        // get the module scope for both
        Scope modelScope = getModuleScope(appName, getModuleURIForBean(appName, "EventDeliveryBean"));
        Scope moderatorScope = getModuleScope(appName, getModuleURIForBean(appName, "ConsumerBeanSerialST"));
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "modelLogicScope=" + modelScope + " moderatorScope=" + moderatorScope);
        // fetch out remote ref
        AppDeploymentTask task = getMapEJBRefToEJB(appName);
        int refBindingCol = -1;
        int jndiCol = -1;
        String[] columnNames = task.getColumnNames();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "columnNames=" + StringUtil.stringify(columnNames));
        // figure out the columns
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equals("referenceBinding")) {
                refBindingCol = i;
            } else if (columnNames[i].equals("JNDI")) {
                jndiCol = i;
            }
        }

        String[][] data = task.getTaskData();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "there are " + data.length + " Refs");
        // set the remote ref
        for (int i = 1; i < data.length; i++) { // don't do the first row.col as it is described like "from\totherstuff"
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "for " + i + " refBinding=" + data[i][refBindingCol]);
            if (data[i][refBindingCol].equals("ejb/remote/EventDelivery")) {
                // this is what we're changing.
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "updating remote ref");
                // prepend the jndi with the scope.
                data[i][jndiCol] = modelScope.getFullyQualifiedJNDIPrefix() + data[i][jndiCol];
            }
        }
        task.setTaskData(data);
        Vector v = new Vector(1);
        v.add(task);
        // update
        OmLifecycleUtils.getAdminApp().setApplicationInfo(appName, new Hashtable(), null, v);
        // set a flag in the properties for whether or not we're using remote
        Properties general = LifecycleUtilities.getGeneralProperties(grpName, grpVersion);
        if (general==null) general = new Properties();
        // The two beans count as co-located only when their modules map to equal scopes.
        // Co-located models get MON_RemoteModel=false and MON_PassByValue=true; any other mapping
        // gets the opposite pair.
        if (moderatorScope.equals(modelScope)) {
            general.setProperty("MON_RemoteModel", "false");
            general.setProperty("MON_PassByValue", "true");
        } else {
            general.setProperty("MON_RemoteModel", "true");
            general.setProperty("MON_PassByValue", "false");
        }
        LifecycleUtilities.setGeneralProperties(grpName, grpVersion, general);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindRemoteEventDeliveryWithFullyQualifiedJNDI", "Exit");
    }

    /**
     * Sets the routing data source ref.  This is the jdbc ref that the monitoring EJBs use
     * to access the routing database.
     *
     * @param grpName
     * @param grpVersion
     * @throws Exception
     */
    public static void bindRoutingDataSourceRef(String grpName, long grpVersion) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "Entry: appName=" + grpName + " version=" + grpVersion);
        String appName = LifecycleUtilities.getApplication(grpName, grpVersion);
        // fetch out data source ref
        AppDeploymentTask task = getMapResRefToEJBTask(appName);
        int refBindingCol = -1;
        int jndiCol = -1;
        String[] columnNames = task.getColumnNames();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "columnNames=" + StringUtil.stringify(columnNames));
        // figure out the columns
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equals("referenceBinding")) {
                refBindingCol = i;
            } else if (columnNames[i].equals("JNDI")) {
                jndiCol = i;
            }
        }

        String[][] data = task.getTaskData();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "there are " + data.length + " Refs");
        // set our ref
        for (int i = 1; i < data.length; i++) { // don't do the first row.col as it is described like "from\totherstuff"
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "for " + i + " refBinding=" + data[i][refBindingCol]);
            if (data[i][refBindingCol].equals("jdbc/RoutingDatabase")) {
                // this is what we're changing.
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "updating ROUTING_DATASOURCE_REF");
                // The routing database ref always receives the queue-bypass data source JNDI name
                // from RoutingLayerTypeUtils.
                data[i][jndiCol] = RoutingLayerTypeUtils.getQueueBypassDatasourceJNDIName();
            }
        }
        task.setTaskData(data);
        Vector v = new Vector(1);
        v.add(task);
        // update
        OmLifecycleUtils.getAdminApp().setApplicationInfo(appName, new Hashtable(), null, v);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "bindRoutingDataSourceRef", "Exit");
    }

    /**
     * Returns the uri of the last row whose EJB column equals the bean name, or null if no row
     * matches. A later duplicate row overrides an earlier one.
     */
    protected static String getModuleURIForBean(String appName, String bean) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "Entry.  appName=" + appName + " bean=" + bean);
        // fetch out the endpoint
        AppDeploymentTask task = getBindJndiForEJBNonMessageBinding(appName);
        int ejbCol = -1;
        int uriCol = -1;
        String[] columnNames = task.getColumnNames();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "colnames=" + StringUtil.stringify(columnNames));
        // figure out the columns
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equals("EJB")) {
                ejbCol = i;
            } else if (columnNames[i].equals("uri")) {
                uriCol = i;
            }
        }

        String ret = null;
        String[][] data = task.getTaskData();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "there are " + data.length + " Refs");
        // get our event bean URI
        for (int i = 1; i < data.length; i++) { // don't do the first row.col as it is described like "from\totherstuff"
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "for " + i + " ejbCol=" + data[i][ejbCol] + ", uri=" + data[i][uriCol]);
            if (data[i][ejbCol].equals(bean)) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "got a match");
                ret = data[i][uriCol];
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getModuleURIForBean", "Exit. ret="+ret);
        return ret;
    }

    /**
     * Gets the target scope for the given module.
     * @param appName
     * @param module
     * @return the scope name
     * @throws Exception
     */
    protected static Scope getModuleScope(String appName, String module) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getModuleScope", "Entry.  appName=" + appName + " module=" + module);
        // fetch out the module scope
        AppDeploymentTask task = getMapModulesToServers(appName);
        int moduleCol = -1;
        int uriCol = -1;
        int serverCol = -1;
        String[] columnNames = task.getColumnNames();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleScope", "columnNames=" + StringUtil.stringify(columnNames));
        // figure out the columns
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equals("module")) {
                moduleCol = i;
            } else if (columnNames[i].equals("uri")) {
                uriCol = i;
            } else if (columnNames[i].equals("server")) {
                serverCol = i;
            }
        }

        String ret = null;
        String[][] data = task.getTaskData();
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleScope", "there are " + data.length + " Refs");
        // find the server for our module URI
        for (int i = 1; i < data.length; i++) { // don't do the first row.col as it is described like "from\totherstuff"
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleScope", "for " + i + " module=" + data[i][moduleCol] + ", uri=" + data[i][uriCol] + ", server=" + data[i][serverCol]);
            if (data[i][uriCol].equals(module)) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, OmLifecycleUtils.class.getName(), "getModuleScope", "got a match");
                ret = data[i][serverCol];
            }
        }
        Scope ret2 = new Scope(ret);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, OmLifecycleUtils.class.getName(), "getModuleScope", "Exit. ret="+ret2);
        return ret2;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes the output stream. The input
     * stream is never closed here.
     */
    public static void writeToOutputStream(OutputStream os, InputStream is) throws IOException {
        byte[] b = new byte[1024];
        int len=-1;
        try {
            while ((len=is.read(b, 0, b.length))!=-1) {
                // write out the temp file.
                os.write(b, 0, len);
            }
        } finally {
            os.close();
        }
    }
}
