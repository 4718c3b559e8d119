package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.RoutingLayerType;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Decides which routing layer types can serve a scope, by checking the Monitor bus, node product
 * versions, the Monitor application version and the queue bypass datasource.
 */
public class RoutingLayerTypeUtils {

    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";

    /**
     * Version assumed when no Monitor application version is given.
     */
    public static final String NULL_MM_APP_VERSION = "6.1.0.0";

    public static final String WBM_VERSION_NODE_METADATA_PROPERTY = "com.ibm.websphere.wbmFeaturePackProductVersion";
    public static final String WBM_ROUTING_VERSION_NODE_METADATA_PROPERTY = "com.ibm.wbebsphere.wbmRoutingFeaturePackProductVersion";
    
    /**
     * Each node in the scope needs at least this WAS level before XPath2 filtering or queue bypass
     * can be used.
     */
    public static final String MIN_WAS_VERSION_FOR_CUSTOM_SELECTOR = "6.1.0.15";
    public static final String MIN_APP_VERSION_WITH_XPATH2_SELECTOR = "6.1.1.0";

    /**
     * Minimum Monitor and Monitor Routing versions that support queue bypass.
     */
    public static final String MIN_MONITOR_VERSION_WITH_QUEUE_BYPASS = "6.2.0.0";
    public static final String MIN_MONITOR_ROUTING_VERSION_WITH_QUEUE_BYPASS = "6.2.0.0";
    
    private static final String loggerName = RoutingLayerTypeUtils.class.getName();
    /**
     * Messages such as "info.0007" are keys into this resource bundle; their parameters are the
     * Object arrays passed with them.
     */
    private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");

    
    /**
     * Determines the best {@link RoutingLayerType} available for
     * the given scope, taking into account the following:
     * <ul>
     *   <li>Remote Monitor bus availability</li>
     *   <li>Monitor application version</li>
     *   <li>WAS, WBM and WBM routing versions of the nodes</li>
     *   <li>Is there a queue bypass datasource defined, and can it work?  Check for derby datasource</li>
     * </ul>
     * 
     * @return This may be null.
     * @throws MMManagementException
     */
    public static RoutingLayerType determineBestRoutingLayerType(ConfigServiceConnection cfgSvcConn, Scope scope, String mmAppVersion) throws MMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "determineBestRoutingLayerType", "Entry." + " scope=" + scope + " mmAppVersion=" + mmAppVersion);
        
        // Precedence is queue bypass, then XPath2, then stock filtering. The result is null when
        // none is usable.
        RoutingLayerType ret = null;
        List<RoutingLayerType> routingLayerTypes = getPossibleRoutingLayerTypes(cfgSvcConn, scope, mmAppVersion);
        if (routingLayerTypes.contains(RoutingLayerType.CEI_WITH_QUEUE_BYPASS_XPATH2_FILTERING)) {
            ret = RoutingLayerType.CEI_WITH_QUEUE_BYPASS_XPATH2_FILTERING;
        }
        else if (routingLayerTypes.contains(RoutingLayerType.CEI_WITH_XPATH2_FILTERING)) {
            ret = RoutingLayerType.CEI_WITH_XPATH2_FILTERING;
        }
        else if (routingLayerTypes.contains(RoutingLayerType.CEI_WITH_STOCK_FILTERING)) {
            ret = RoutingLayerType.CEI_WITH_STOCK_FILTERING;
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "determineBestRoutingLayerType", "Exit." + " ret=" + ret);
        return ret;
    }

    /**
     * Like {@link #determineBestRoutingLayerType(ConfigServiceConnection, Scope, String)} but
     * never selects queue bypass.
     */
    public static RoutingLayerType determineBestActiveRoutingLayerType(ConfigServiceConnection cfgSvcConn, Scope scope, String mmAppVersion) throws MMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "determineBestActiveRoutingLayerType", "Entry." + " scope=" + scope + " mmAppVersion=" + mmAppVersion);
        
        RoutingLayerType ret = null;
        // Queue bypass is left out even when it is usable, so the choice falls to XPath2 and then
        // stock filtering.
        List<RoutingLayerType> routingLayerTypes = getPossibleRoutingLayerTypes(cfgSvcConn, scope, mmAppVersion);
        if (routingLayerTypes.contains(RoutingLayerType.CEI_WITH_XPATH2_FILTERING)) {
            ret = RoutingLayerType.CEI_WITH_XPATH2_FILTERING;
        }
        else if (routingLayerTypes.contains(RoutingLayerType.CEI_WITH_STOCK_FILTERING)) {
            ret = RoutingLayerType.CEI_WITH_STOCK_FILTERING;
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "determineBestActiveRoutingLayerType", "Exit." + " ret=" + ret);
        return ret;
    }

    /**
     * Create the JNDI name of the queue bypass datasource for the local cell
     */
    public static String getQueueBypassDatasourceJNDIName () {
        // Uses the cell of the local admin service, not the cell of the connection. For a cell
        // named c1 this gives "jdbc/wbm/c1/MonitorDatabase".
        String cellName = AdminServiceFactory.getAdminService().getCellName();
        return "jdbc/wbm/" + cellName + "/MonitorDatabase";
    }
    
    /**
     * Create the name of the Monitor bus for the local cell
     */
    public static String getLocalMonitorBusName() {
        // For a local cell named c1 this gives "MONITOR.c1.Bus".
        String cellName = AdminServiceFactory.getAdminService().getCellName();
        return "MONITOR." + cellName + ".Bus";
    }

    /**
     * Create the name of the Monitor bus for the cell of the
     * connection
     */
    public static String getConnectionMonitorBusName(WsadminUtils wsadminUtils) throws MMManagementException {
        
        // A null session is passed to getCellName. Any failure, checked or not, comes back as
        // MMManagementException.
        Session session = null;
        String cellName = null;
        try {
            // Unlike getLocalMonitorBusName, this takes the cell name from the connection through
            // wsadminUtils.
            cellName = wsadminUtils.getCellName(session);
        } catch (Exception e) {
            throw new MMManagementException(e);
        }
        return "MONITOR." + cellName + ".Bus";
    }

    /**
     * Get possible routing layer types for a given scope and installable application
     */
    public static List<RoutingLayerType> getPossibleRoutingLayerTypes(ConfigServiceConnection cfgSvcConn, Scope scope, EARFile installableApplication) throws MMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getPossibleRoutingLayerTypes", "Entry." + " scope=" + scope);
        
        
        // The generator version may be null; the String overload then falls back to
        // NULL_MM_APP_VERSION.
        String mmAppVersion = OmLifecycleUtils.getMonitorWasResources(installableApplication).getGeneratorVersion();
        List<RoutingLayerType> ret = getPossibleRoutingLayerTypes(cfgSvcConn, scope, mmAppVersion);

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getPossibleRoutingLayerTypes", "Exit." + " ret=" + ret);
        return ret;
    }

    /**
     * Get possible routing layer types for a given scope and Monitor application version
     */
    public static List<RoutingLayerType> getPossibleRoutingLayerTypes(ConfigServiceConnection cfgSvcConn, Scope scope, String mmAppVersion) throws MMManagementException {
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getPossibleRoutingLayerTypes", "Entry." + " scope=" + scope + " mmAppVersion=" + mmAppVersion);
        
        // Keeps the status order: stock, XPath2, queue bypass.
        List<RoutingLayerType> ret = new LinkedList<RoutingLayerType>();
        List<RoutingLayerTypeStatus> routingLayerStatuses =  getRoutingLayerTypesWithReasons(cfgSvcConn, scope, mmAppVersion);
        for (RoutingLayerTypeStatus status : routingLayerStatuses) {
            if (status.isUseable()) {
                ret.add(status.getRoutingLayerType());
            }
        }
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getPossibleRoutingLayerTypes", "Exit." + " ret=" + ret);
        return ret;
    }


    /**
     * Get possible routing layer types for a given scope and installable application.
     * Include whether they are usable or not, and if not, the reasons why.
     */
    public static List<RoutingLayerTypeStatus> getRoutingLayerTypesWithReasons(ConfigServiceConnection cfgSvcConn, Scope scope, EARFile installableApplication) throws MMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Entry." + " scope=" + scope);
        
        
        String mmAppVersion = OmLifecycleUtils.getMonitorWasResources(installableApplication).getGeneratorVersion();
        List<RoutingLayerTypeStatus> ret = getRoutingLayerTypesWithReasons(cfgSvcConn, scope, mmAppVersion);
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Exit." + " ret=" + ret);
        return ret;
    }
    
    /**
     * Get the routing layers with the useable flag set, and reasons
     * for why not set if not useable.
     */
    public static List<RoutingLayerTypeStatus> getRoutingLayerTypesWithReasons(ConfigServiceConnection cfgSvcConn, Scope scope, String mmAppVersion) throws MMManagementException {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Entry." + " scope=" + scope + " mmAppVersion=" + mmAppVersion);

        // All three statuses start as not usable, with no reasons.
        RoutingLayerTypeStatus stockFilteringStatus = new RoutingLayerTypeStatus(RoutingLayerType.CEI_WITH_STOCK_FILTERING);
        RoutingLayerTypeStatus xpath2FilteringStatus = new RoutingLayerTypeStatus(RoutingLayerType.CEI_WITH_XPATH2_FILTERING);
        RoutingLayerTypeStatus queueBypassStatus = new RoutingLayerTypeStatus(RoutingLayerType.CEI_WITH_QUEUE_BYPASS_XPATH2_FILTERING);
                
        // All three types are always returned; only their useable flags and reasons differ
        List<RoutingLayerTypeStatus> ret = new LinkedList<RoutingLayerTypeStatus>();
        ret.add(stockFilteringStatus);
        ret.add(xpath2FilteringStatus);
        ret.add(queueBypassStatus);

        // See if we're forcing a specific type
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "Flags are "+ControlFlags.getFlagsString());
        // The flags are checked in this order and the first one set wins. Only the forced type is
        // marked usable, the others keep no reasons, and the connection is never queried.
        if (ControlFlags.FORCE_CEI_WITH_STOCK_FILTERING) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Exit: " + "forcing FORCE_CEI_WITH_STOCK_FILTERING");
            stockFilteringStatus.setUseable(true);
            return ret;
        }
        else if (ControlFlags.FORCE_CEI_WITH_XPATH2_FILTERING){
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Exit: " + "forcing FORCE_CEI_WITH_XPATH2_FILTERING");
            xpath2FilteringStatus.setUseable(true);
            return ret;
        }
        else if (ControlFlags.FORCE_CEI_WITH_QUEUE_BYPASS_XPATH2_FILTERING){
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Exit: " + "forcing FORCE_CEI_WITH_QUEUE_BYPASS_XPATH2_FILTERING");
            queueBypassStatus.setUseable(true);
            return ret;
        }

        // Created only after the forcing flags are checked, so a forced type needs no admin
        // objects.
        Session session = new Session();
        WsadminUtils wsadminUtils = new WsadminUtils(cfgSvcConn);
        AdminTaskUtils atu = new AdminTaskUtils(cfgSvcConn);

        // Without a Monitor application version, assume the lowest level
        if (null == mmAppVersion) {
            mmAppVersion = NULL_MM_APP_VERSION;
        }

        try {
            
            // Check that there's a Monitor bus we can connect to in the cell.
            boolean isRemoteBusAccessible = false;
            String monitorBusName = getConnectionMonitorBusName(wsadminUtils);
            
            // A missing bus adds a reason only to stock and XPath2 filtering. Queue bypass does
            // not depend on the bus.
            Object bus = atu.getSIBus(session, monitorBusName);
            if (null != bus) {
                isRemoteBusAccessible = true;
            } else {
                stockFilteringStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.REMOTE_BUS_NOT_PRESENT, scope.getCell(), monitorBusName));
                xpath2FilteringStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.REMOTE_BUS_NOT_PRESENT, scope.getCell(), monitorBusName));
                if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO, loggerName, "getRoutingLayerTypesWithReasons", "info.0010", new Object[]{scope.getCell(), monitorBusName});
            }
            
            if (isRemoteBusAccessible) {
                // Stock filtering needs only the bus; no node, version or datasource check applies
                // to it.
                stockFilteringStatus.setUseable(true);
            }
            
            // Set whether MM 6.1.1.0 or greater is used.  If so, it can use a Xpath2Selector.
            boolean mmHasXPath2Expression = WsadminUtils.checkVersion(mmAppVersion, MIN_APP_VERSION_WITH_XPATH2_SELECTOR);

            // Check whether the Monitor application supports queue bypass
            boolean mmHasQueueBypassCapability = WsadminUtils.checkVersion(mmAppVersion, MIN_MONITOR_VERSION_WITH_QUEUE_BYPASS);
            
            // Check that the nodes we are interested in are at a high enough level
            boolean nodesSupportXPath2Selector = true;
            boolean nodesSupportQueueBypass = true;
            // If this is null, the whole node and datasource block is skipped. XPath2 and queue
            // bypass then stay unusable with no reasons. An empty list leaves both node flags
            // true.
            List<String> nodeNames = wsadminUtils.getNodeNames(session, scope);
            if (null!=nodeNames) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "NodeName=" + StringUtil.stringify(nodeNames));

                for (String currNodeName : nodeNames) {
                    // May be null
                    String currNodeSelectorVersion = atu.getWASVersionOnNode(currNodeName);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "WAS version of " + currNodeName + " is " + currNodeSelectorVersion);

                    boolean currNodeSupportsXPath2Selector = (null != currNodeSelectorVersion) && WsadminUtils.checkVersion(currNodeSelectorVersion, MIN_WAS_VERSION_FOR_CUSTOM_SELECTOR);
                    
                    if (!currNodeSupportsXPath2Selector) {
                        xpath2FilteringStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.NODE_AT_TOO_LOW_WAS_LEVEL, scope, currNodeName, currNodeSelectorVersion, MIN_WAS_VERSION_FOR_CUSTOM_SELECTOR));
                        queueBypassStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.NODE_AT_TOO_LOW_WAS_LEVEL, scope, currNodeName, currNodeSelectorVersion, MIN_WAS_VERSION_FOR_CUSTOM_SELECTOR));
                        if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO, loggerName, "getRoutingLayerTypesWithReasons", "info.0007", new Object[]{scope, currNodeName, currNodeSelectorVersion, MIN_WAS_VERSION_FOR_CUSTOM_SELECTOR});
                    }
                    // The flags accumulate over all nodes, so one failing node disables the type
                    // for the whole scope. The loop still visits every node so each one gets its
                    // own reason.
                    nodesSupportXPath2Selector &= currNodeSupportsXPath2Selector;

                    // Check for the WBI/WBM node property that specifies what WBM release was installed.
                    String currNodeMMVersion = atu.getNodeMetadataProperty(currNodeName, WBM_VERSION_NODE_METADATA_PROPERTY);
                    String currNodeMMRoutingVersion = atu.getNodeMetadataProperty(currNodeName, WBM_ROUTING_VERSION_NODE_METADATA_PROPERTY);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "WBM version of " + currNodeName + " is " + currNodeMMVersion);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "WBM routing version of " + currNodeName + " is " + currNodeMMRoutingVersion);
                    // A missing metadata property counts as not supporting queue bypass.
                    boolean currNodeWBMVersionSupportsQueueBypass = (null != currNodeMMVersion) ? WsadminUtils.checkVersion(currNodeMMVersion, MIN_MONITOR_VERSION_WITH_QUEUE_BYPASS) : false;
                    boolean currNodeWBMRoutingVersionSupportsQueueBypass = (null != currNodeMMRoutingVersion) ? WsadminUtils.checkVersion(currNodeMMRoutingVersion, MIN_MONITOR_ROUTING_VERSION_WITH_QUEUE_BYPASS) : false;
                    
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "currNodeWBMVersionSupportsQueueBypass="+currNodeWBMVersionSupportsQueueBypass+" currNodeWBMRoutingVersionSupportsQueueBypass="+currNodeWBMRoutingVersionSupportsQueueBypass);
                    
                    // WBM 6.2 jars have to be deployed for queue bypass to work
                    if( !currNodeWBMVersionSupportsQueueBypass & !currNodeWBMRoutingVersionSupportsQueueBypass){
                        // This reason goes on XPath2 as well, because the XPath2 check further
                        // down also requires nodesSupportQueueBypass.
                        xpath2FilteringStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.NODE_DOES_NOT_HAVE_ROUTING_JARS, scope, currNodeName));
                        queueBypassStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.NODE_DOES_NOT_HAVE_ROUTING_JARS, scope, currNodeName));
                        if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO, loggerName, "getRoutingLayerTypesWithReasons", "info.0008", new Object[]{scope, currNodeName});
                    }
                    nodesSupportQueueBypass &= (currNodeWBMVersionSupportsQueueBypass | currNodeWBMRoutingVersionSupportsQueueBypass);
                }

                // Queue bypass needs access to the Monitor database datasource.
                boolean cellHasDatasourceAccess = false;
                ObjectName datasource = null;
                
                // If cell is the same cell we are installed in, we definitely can use datasource
                String currentCell = AdminServiceFactory.getAdminService().getCellName();
                String cursorCell = scope.getCell();
                // currentCell is the local cell. A null scope cell makes equals return false and
                // takes the remote path.
                if (currentCell.equals(cursorCell)) {
                    cellHasDatasourceAccess = true;
                }
                // Else, they may or may not have access
                else {
                    String qbJNDIName = getQueueBypassDatasourceJNDIName();
                    
                    Scope cellScope = scope.duplicate();
                    // cell scope
                    cellScope.setScope(2);
                    // Looks up the datasource by the local cell's JNDI name inside the target
                    // cell. If it is not found, the cell has no access.
                    datasource = wsadminUtils.getJDBCDatasourceByJNDIName(session, cellScope, qbJNDIName);

                    // Does the datasource exist?
                    if (datasource == null) {
                        cellHasDatasourceAccess = false;
                    }
                    
                    // A Derby datasource does not count as accessible
                    else {
                        Object datasourceHelperClass = wsadminUtils.getAttribute(session, datasource, "datasourceHelperClassname");
                        // Only the Derby helper class is excluded. A null or any other helper
                        // class name counts as accessible.
                        if ("com.ibm.websphere.rsadapter.DerbyDataStoreHelper".equals(datasourceHelperClass)) {
                            cellHasDatasourceAccess = false;
                        }
                        else {
                            cellHasDatasourceAccess = true;
                        }
                    }
                }
                
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getRoutingLayerTypesWithReasons", "cellHasDatasourceAccess=" + cellHasDatasourceAccess + 
                        " nodesSupportXPath2Selector=" + nodesSupportXPath2Selector+ 
                        " nodesSupportQueueBypass=" + nodesSupportQueueBypass+ 
                        " mmHasXPath2Expression=" + mmHasXPath2Expression+ 
                        " mmHasQueueBypassCapability=" + mmHasQueueBypassCapability
                        );

                if (!cellHasDatasourceAccess) {
                    // Computes the same JNDI name again, so the reason and the log message match
                    // the name used in the lookup.
                    queueBypassStatus.addReason(new RoutingLayerTypeStatus.Reason(RoutingLayerTypeStatus.CELL_DOES_NOT_HAVE_DATASOURCE, scope.getCell(), getQueueBypassDatasourceJNDIName()));
                    if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO, loggerName, "getRoutingLayerTypesWithReasons", "info.0009", new Object[]{scope.getCell(), getQueueBypassDatasourceJNDIName()});
                }
                
                // If the remote bus is accessible and all the nodes in the cell support an
                // appropriate WAS version and MM version, we can use the CEI_WITH_XPATH2_SELECTOR.
                if (isRemoteBusAccessible && nodesSupportXPath2Selector && mmHasXPath2Expression && nodesSupportQueueBypass) {
                    xpath2FilteringStatus.setUseable(true);
                }
                
                // If the queue bypass datasource is accessible and all the nodes in the cell 
                // support an appropriate WAS version and MM version, we can use the CEI_WITH_QUEUE_BYPASS_XPATH2_SELECTOR.
                if (cellHasDatasourceAccess && nodesSupportXPath2Selector && mmHasXPath2Expression && nodesSupportQueueBypass && mmHasQueueBypassCapability) {
                    queueBypassStatus.setUseable(true);
                }
            }

            wsadminUtils.cleanupSession(session);
            
        } catch (Exception e) {
            // Any failure, including an MMManagementException from an inner call, is wrapped
            // again. The statuses built so far are not returned.
            try {
                wsadminUtils.cleanupSession(session);
            } catch (Exception cleanupException) {
                // The original failure is the one reported.
            }
            throw new MMManagementException(e);
        }
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getRoutingLayerTypesWithReasons", "Exit." + " ret=" + ret);
        return ret;

    }

}
