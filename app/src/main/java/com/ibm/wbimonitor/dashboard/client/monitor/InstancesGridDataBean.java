package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ActivityMetricBean;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This class acts as the model for the instances grid.
 *
 */
public class InstancesGridDataBean implements MonitorConstants
{
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

    // Source class name used in all log records
    private static final String CLASS_NAME = "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean";

    /**
     * The logger is bound to a message bundle, so SEVERE records pass bundle keys and parameter
     * arrays instead of literal text.
     */
    private static Logger logger = 
            Logger.getLogger(InstancesGridDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
    // Services proxies
    private RuntimeHandler fRuntimeHandler;
    private RepositoryHandler fRepositoryHandler;

    // Local attributes
    private ArrayList fDrillPath;
    /**
     * This is a separate drill stack used only in C2A mode, so C2A navigation never disturbs
     * fDrillPath.
     */
    private ArrayList fC2ADrillPath;
    
    // used mainly to retrieve localized metric names
    private ResourceBundle fResourceBundle; 
    
    // boolean that describes if C2A mode is active
    private boolean fIsC2AModeActive;
    // Properties used for MQWF engine calls
    private String fEngineUseranme;
    private String fEnginePassword;
    private String fMqwfConfigId;
    private boolean fMqwfIsCredential;
    
    // Grid fields
    private int fRowsPerPage;
    private boolean fShowInfoText;
    /**
     * This is overwritten by each getInstancesGridResultSet call and drives
     * getCurrentInstancesEndIndex.
     */
    private int fLastFetchSize;
    private String fFilterDescription;

    public InstancesGridDataBean(MonitorConfigBean configBean, RuntimeHandler runtimeHandler, RepositoryHandler repositoryHandler, 
            ResourceBundle resourceBundle) throws DashboardException
    {
        fRuntimeHandler = runtimeHandler;
        fRepositoryHandler = repositoryHandler;
        fDrillPath = new ArrayList();
        // Both paths start empty. The constructor pushes the root grid onto fDrillPath, and the
        // C2A path stays empty until enterC2AMode.
        fC2ADrillPath = new ArrayList();
        fResourceBundle = resourceBundle;
        fIsC2AModeActive = false; // Initially not in C2A mode
        fMqwfConfigId = ""; // Initialize to empty string
        fEngineUseranme = null;
        fEnginePassword = null;
        fMqwfIsCredential = false; // Assume false, can be changed later by calling setMqwfCredential.
      
        long contextId = configBean.getSelectedContextId();
        MonitorContextBean contextBean = getMonitoringContext(contextId);
        // Migrate the config bean if necessary
        MeasureConfig[] allMeasures = getAllMeasures(contextId);
        // Migration must run before the selected measures are read on the next line, since it may
        // rewrite the settings that call returns.
        configBean.migrateSettings(allMeasures, contextId, contextBean.getType());     
      
        // Retrieve the measure configurations from the measure bean
        MeasureConfig[] measures = getMeasuresObjects(contextBean.getType(), configBean.getSelectedMeasures());
        // Create the top level grid configuration
        GridConfig topLevel = createTopLevelGrid(contextBean, measures, configBean.getDefaultSortingMeasureId(),
                                                  configBean.isAscendingSoritngOrder(),
                                                  configBean.getFilterString(),
                                                  -1);     
        
        // C2A mode is still off at this point, so the root grid goes onto fDrillPath.
        getActiveDrillPath().add(topLevel);       
        
        // We will keep all the rest of the config bean parameter (such as number of rows per page)
        // in the context of this class
        fRowsPerPage = configBean.getRowsCount();
        fShowInfoText = configBean.isShowInfoText();
        fFilterDescription = configBean.getFilterDescription();
        
    }
    // Retrieve all measures of current context, will be used to migrate the settings of the config bean
    // if necessary
    private MeasureConfig[] getAllMeasures(long contextId) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getAllMeasures" + "(long contextId = " + contextId + ")", "Method Started");
        try
        {
            MetricID[] metricsIDs = fRepositoryHandler.getVisibleMetrics(contextId);
            MeasureConfig[] metricBeans = new MeasureConfig[metricsIDs.length];
            for (int i = 0; i < metricsIDs.length; i++)
            {
                MetricID metricId = metricsIDs[i];
                MetricBean metric = fRepositoryHandler.getMetricO(metricId.getId());
                MeasureConfig metricO = new MeasureConfig(metric.getId(), metric.getName(), metric.getTypeCode());
                metricO.setIsAutoGenerated(metric.isAutoGenerated() != 0);
                metricO.setPredefinedName(metric.getPredefinedElementKind());
                // Every measure from the repository is marked sortable, whether or not it is
                // shown.
                metricO.setSortable(true);
                metricBeans[i] = metricO;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getAllMeasures" + "(long contextId = " + contextId + ")", "Method Ended - return value = " + metricBeans);
            return metricBeans;
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getAllMeasures" + "(long contextId = " + contextId + ")",
                        "view.exception.servicesErrorAllMeasures", e);
            throw new DashboardException("view.exception.servicesErrorAllMeasures", e);
        }
    }

    /**
     * 
     * @return true if this is top level, false otherwise
     */
    public boolean isTopLevel()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isTopLevel()", "Method Started");
        // A size of 1 means only the root grid is on the active path.
        boolean isTopLevel = (getActiveDrillPath().size() == 1);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isTopLevel()", "Method Ended - return value = " + isTopLevel);
        return isTopLevel;
    }

    /**
     * Returns to the previous grid of the active drill path.
     */
    public void drillUp()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "drillUp()", "Method Started");
        // get current drill path
        // then pop the drill up operation stack
        getActiveDrillPath().remove(getActiveDrillPath().size() - 1);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "drillUp()", "Method Ended");
    }

    /**
     * @return The current grid configuration
     */
    public GridConfig getCurrentGrid()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentGrid()", "Method Started");
        // The current grid is the last element of the active path. The path must not be empty.
        GridConfig grid = (GridConfig) getActiveDrillPath().get(getActiveDrillPath().size() - 1);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentGrid()", "Method Ended - return value = " + grid);
        return grid;
    }
    
    /**
     * A function to get the currently active drill path (which is not necessarily fDrillPath!).
     * If we are in C2A mode, than fC2ADrillPath should be used. Else, use fDrillPath
     */
    private ArrayList getActiveDrillPath(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getActiveDrillPath()", "Method Started");
        // The two paths are separate stacks. In C2A mode all navigation uses fC2ADrillPath, while
        // fDrillPath keeps the normal view exactly as it was left.
        ArrayList activeDrillPath = fDrillPath;
        if (fIsC2AModeActive){
            activeDrillPath = fC2ADrillPath;
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getActiveDrillPath()", "Method Ended - return value = " + activeDrillPath);
        return activeDrillPath;
    }

    /**
     * Returns true if instances grid is C2A mode, false otherwise.
     * @return true only if the user has entered ClickToAction mode
     */
    public boolean isInC2AMode()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isInC2AMode()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isInC2AMode()", "Method Ended - return value = " + fIsC2AModeActive);
        return fIsC2AModeActive;
    }
    
    /**
     * Gets the click event from a measure in another grid and activates C2A mode.
     * 
     * @param deployedTBName
     * @param instanceId
     * @throws DashboardException
     */
    public void enterC2AMode(String deployedTBName,
            long instanceId) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    CLASS_NAME,
                    "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                    instanceId + ")", "Method Started");
        
        try {
            // reset C2A drill path
            fC2ADrillPath.clear();
            fIsC2AModeActive = false;
            
            // Find the MC of this instance ID. It could be either MC table or activity table.
            MonitorContextBean mcBean = fRepositoryHandler.getMonitorContextByTBName(deployedTBName);
            if(mcBean != null){ 
                // We are going to a process (or a block)
                long mcId = mcBean.getId();
                MeasureConfig[] allMeasures = getAllMeasures(mcId);
                // The C2A root grid shows all visible measures, sorted ascending by the first one,
                // with no filter, and is restricted to instanceId through the mciid attribute. The
                // context must have at least one visible measure.
                GridConfig topGrid = createTopLevelGrid(mcBean, allMeasures, allMeasures[0].getId(), true, null, instanceId);
                fC2ADrillPath.add(topGrid);
                // Activate C2A mode
                fIsC2AModeActive = true;   
            } else {
                // Possibly the deployedTBName refers to an activity. We perform the search on the activity table
                mcBean = fRepositoryHandler.getMonitoringContextByActivityTbName(deployedTBName);
                if(mcBean == null){
                    // we could not find a MC that matches the deployedTBName in any form, so we error out.
                    Object[] params = new Object[] {deployedTBName};
                    DashboardException e = new DashboardException("view.exception.notFoundMCC2AEnter", params);
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(
                                WsLevel.SEVERE,
                                CLASS_NAME,
                                "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                                instanceId +  ")", "view.exception.notFoundMCC2AEnter", params);
                        logger.logp(
                                WsLevel.SEVERE,
                                CLASS_NAME,
                                "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                                instanceId +  ")", "", e);
                    }
                    throw new DashboardException("view.exception.notFoundMCC2AEnter", params);                                       
                }
                // If we reached here, we have found what activity the instanceId is refering to (stored in mcBean).
                // We will run the createActivitiesGrid which creates a grid for the whole container module (same as what happens when
                // a user clicks on the drilldown activity for a process) with an additional restriction on the mciid.
                String parentGridType = mcBean.getType();
                String parentRuntimeEngine = mcBean.getRuntimeEngine();
                long parentContextId = mcBean.getId();
                GridConfig topGrid = createActivitiesGrid(parentGridType, parentRuntimeEngine, parentContextId);  
                // The activity instances table is the deployed table name prefixed with AIR_.
                topGrid.setPhysicalName("AIR_" + deployedTBName);
                // We add the instance ID to the grid attributes. This restricts the result of the grid to only instances that match that
                // particular MCIID (see createQuery).
                topGrid.setAttribute("mciid", new Long(instanceId));
                
                fC2ADrillPath.add(topGrid);
                // Activate C2A mode
                fIsC2AModeActive = true;   
                
            }

        }
        catch (ServicesDatabaseException e)
        {
            Object[] messageArgs = { deployedTBName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                        instanceId +  ")", "view.exception.servicesErrorC2AEnter", messageArgs);
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                        instanceId +  ")", "", e);
            }
            throw new DashboardException("view.exception.servicesErrorC2AEnter", messageArgs, e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    CLASS_NAME,
                    "enterC2AMode" + "(String physicalName = " + deployedTBName + ", long instanceId = " +
                    instanceId + ")", "Method Ended");
    }
    
    /**
     * Clear the C2A drill path structure and set the C2A mode as false.
     */
    public void exitC2AMode(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "exitC2AMode()", "Method Started");

        // reset C2A mode indicator
        fIsC2AModeActive = false;
        // Only the C2A path is cleared. fDrillPath is untouched, so the normal grid comes back at
        // the same drill level and page.
        fC2ADrillPath.clear();
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "exitC2AMode()", "Method Ended");
    }

    private MonitorContextID[] getAllChildren(long contextId) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getAllChildren" + "(long contextId = " + contextId + ")", "Method Started");
        try
        {
            MonitorContextID[] children = fRepositoryHandler.getMonitoringContextChildren(contextId, false);
            // A null from the repository is turned into an empty array, so callers can loop
            // without a null check. That path returns before the shadow filter, which has nothing
            // to remove anyway.
            if (children == null)
            {
                children = new MonitorContextID[0];
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASS_NAME, "getAllChildren" + "(long contextId = " + contextId + ")", "Method Ended - return value = "
                            + children);
                return children;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getAllChildren" + "(long contextId = " + contextId + ")", "Method Ended - return value = "
                        + children);
            // Filter out shadow MC's from the list of relationships.
            return MonitorUtils.filterContextsOnType(children, "Shadow");
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getAllChildren" + "(long contextId = " + contextId + ")", "view.exception.servicesMcChildren", e);
            throw new DashboardException("view.exception.servicesMcChildren", e);
        }
    }

    private MeasureConfig[] getMeasuresObjects(String monitoringContextType, ArrayList measureIds) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMeasuresObjects" + "(String mcType = " + monitoringContextType
                    + ", ArrayList measures = " + measureIds + ")", "Method Started");
        MeasureConfig[] measures = new MeasureConfig[measureIds.size()];
        for (int i=0; i < measureIds.size(); i++)
        {
            // The list holds MeasureConfig objects that are filled in place, so the caller's list
            // and the returned array share the same objects.
            MeasureConfig measureConfig = (MeasureConfig) measureIds.get(i);
            try
            {
                MetricBean metric = fRepositoryHandler.getMetricO(measureConfig.getId());
                measureConfig.setName(metric.getName());
                measureConfig.setType(metric.getTypeCode());
                measureConfig.setIsAutoGenerated(metric.isAutoGenerated() != 0);
                measureConfig.setPredefinedName(metric.getPredefinedElementKind());
                // If the measure being retrieved is autogenerated, 
                // attempt to obtain the predefined field's globalized name
                // for later use
                if(measureConfig.isIsAutoGenerated() && measureConfig.getPredefinedName()!=null){
                    String pdMetricBundleKey = MonitorUtils.getPredefinedMetricBundleKey(monitoringContextType,
                                                                                               measureConfig.getPredefinedName());
                    // Retrieve the globalized predefined metric name (if pdMetricBundleKey is not null)
                    if(pdMetricBundleKey!=null){
                        // ResourceBundle.getString throws MissingResourceException when the key is
                        // absent, so every key returned for a predefined kind must exist in the
                        // bundle.
                        String pdMetricName = fResourceBundle.getString(pdMetricBundleKey);
                        measureConfig.setGlobalizedName(pdMetricName);
                    }
                }
                measures[i] = measureConfig;
            } catch (ServicesDatabaseException e)
            {
                // The repository call is the only statement in the try that throws this exception,
                // so the name in the message is the one from the config bean and not from the
                // repository.
                Object[] messageArgs = new Object[] { measureConfig.getName() };
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getMeasuresObjects" + "(ArrayList measures = " + measureIds + ")",
                            "view.exception.servicesErrorMetricsObjs", messageArgs);
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getMeasuresObjects" + "(ArrayList measures = " + measureIds + ")",
                            "", e);
                }
                throw new DashboardException("view.exception.servicesErrorMetricsObjs", messageArgs, e);
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMeasuresObjects" + "(String mcType = " + monitoringContextType
                    + ", ArrayList measures = " + measureIds + ")", "Method Ended - return value = " + measures);
        
        return measures;
    }

    // moveNext, movePrevious, moveStart, moveEnd methods perform page navigation

    public void moveNext()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "moveNext()", "Method Started");
        GridConfig grid = getCurrentGrid();
        int currentPageIndex = grid.getCurrentPageIndex();
        grid.setCurrentPageIndex(currentPageIndex + 1);
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, CLASS_NAME, "moveNext()", "Current Page Index = " + (grid.getCurrentPageIndex() + 1));
    }

    public void movePrevious()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "movePrevious()", "Method Started");
        GridConfig grid = getCurrentGrid();
        int currentPageIndex = grid.getCurrentPageIndex();
        grid.setCurrentPageIndex(currentPageIndex - 1);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASS_NAME, "movePrevious()", "Current Page Index = " + (grid.getCurrentPageIndex() - 1));
    }

    public void moveStart()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "moveStart()", "Method Started");
        // Page 1 is the first page, because page indexes are 1-based.
        getCurrentGrid().setCurrentPageIndex(1);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "moveStart()", "Method Ended");
    }

    public void moveEnd()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "moveEnd()", "Method Started");
        GridConfig grid = getCurrentGrid();
        // This is a ceiling division, so a partial last page still counts as a page. With 45
        // instances and 20 rows per page, the result is 2 + 1 = 3. With exactly 40 it is 2 + 0 =
        // 2. If the count is 0 the page index becomes 0, and fRowsPerPage must be positive or the
        // division throws.
        int endPageIndex = grid.getTotalInstancesCount() / fRowsPerPage + (grid.getTotalInstancesCount() % fRowsPerPage > 0 ? 1 : 0);
        grid.setCurrentPageIndex(endPageIndex);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASS_NAME, "moveEnd()", "Current Page Index = " + endPageIndex);
    }

    /**
     * Returns a result set that represents the instances grid
     * 
     * @return
     * @throws DashboardException
     */
    public ResultSet getInstancesGridResultSet(Formatter formatter) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getInstancesGridResultSet" + "(Formatter formatter = " + formatter + ")", "Method Started");
        ArrayList columns = new ArrayList(1);
        GridConfig grid = getCurrentGrid();
        ArrayList hiddenColumns = getHiddenColumns(grid);
        ArrayList preColumns = getPreDataColumns(grid);
        ArrayList dataColumns = getDataColumns(grid);
        ArrayList postColumns = getPostDataColumns(grid);
        // The order hidden, pre-data, data, post-data is fixed. InstancesResultSet receives the
        // sizes of the first two groups to find where the measure columns begin, so reordering or
        // skipping an add shifts every column.
        columns.addAll(hiddenColumns);
        columns.addAll(preColumns);
        columns.addAll(dataColumns);
        columns.addAll(postColumns);       
        Column[] allColumns = (Column[]) (columns.toArray(new Column[columns.size()]));
        Query query = createQuery(grid, allColumns, formatter);
        MonitorResultSet resultSet = queryInstances(grid, query);        
               
        // set it to the member attribute of the class, this is used to
        // determine the start and end indexes of the instances grid.
        fLastFetchSize = fillResultSet(grid, resultSet);
        InstancesResultSet ret = new InstancesResultSet(grid.getMeasures(), allColumns, hiddenColumns.size(), preColumns.size(), resultSet, formatter, fResourceBundle, grid.getGridType(), false);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getInstancesGridResultSet" + "(Formatter formatter = " + formatter + ")", "Method Ended - return value = " + ret);
        return ret;
        
    }

    private Query createQuery(GridConfig grid, Column[] allColumns, Formatter formatter) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "createQuery" + "(GridConfig grid = " + grid + ", Column[] columns = " + allColumns + ", Formatter formatter = " + formatter + ")", "Method Started");
        String gridType = grid.getGridType();
        String parentGridType = grid.getParentGridType();
        //Create the query from physical table-name and specify which columns are required
        Query query = new Query(grid.getPhysicalName(), allColumns);
        // Dig more information from the grid
        
        // For processes, we need to check if the grid is being created for blocks or for processes drilldown.
        // In the formar case, we want to filter the query based on the MCIID (we want the block instances for 
        // a particular process instance). On the latter case,
        // we want to filter the query based on the PCMI attribute.
        if (gridType.equalsIgnoreCase("process")){
            // In a process grid, mciid is set only for a top-level grid opened through
            // enterC2AMode with an instance id. parentMciidD is set by
            // activityToSubprocessDrillDown. The mciid check wins if both are present.
            if (grid.getAttribute("mciid") != null){
                query = (Query) query.append("MCI_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("mciid"));
            } else if (grid.getAttribute("parentMciidD") != null){
                // A subprocess is tied to its parent through the PCMI predefined field, not
                // PARENT_MCIID. For that reason activityToSubprocessDrillDown always sets PCMI on
                // the grid.
                Field pcmiField = grid.getPredefinedField("PCMI");
                query = (Query) query.append( pcmiField + " = ?");
                query.setLong(0, (Long)grid.getAttribute("parentMciidD"));
            }
        } else if (gridType.equalsIgnoreCase("activity")){
            // If the parentMciid attribute exists, we are going from block to activities.
            // In that case, we filter on PARENT_MCIID. If the parentMciid attribute does not
            // exist and we have the mciid attribute, then we are doing a ClickToAction from
            // a process measure directly to an instance. We filter on MCIID in that case.
            if (grid.getAttribute("parentMciidD") != null){
                query = (Query) query.append("PARENT_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("parentMciidD"));
            } else if (grid.getAttribute("mciid") != null){
                query = (Query) query.append("MCI_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("mciid"));
            }
        } else if (gridType.equalsIgnoreCase("block")){
            // If an mciid attribute exists, then we are going form process to
            // block and we filter on MCIID. Otherwise, it is non-process to block,
            // and we filter on PARENT_MCIID.
            if (grid.getAttribute("mciid") != null){
                query = (Query) query.append( "MCI_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("mciid"));
            } else if (grid.getAttribute("parentMciidD") != null){
                query = (Query) query.append("PARENT_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("parentMciidD"));
            }  
        } else if (gridType.equalsIgnoreCase("non process")){  
            // if a parentMciidD attribute exists, then we are drilling down into
            // non-process and we filter on PARENT_MCIID. Otherwise, an mciid
            // attribute restricts the grid to that instance through MCIID.
            if (grid.getAttribute("parentMciidD") != null){
                query = (Query) query.append( "PARENT_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("parentMciidD"));
            } else if (grid.getAttribute("mciid") != null){
                query = (Query) query.append( "MCI_MCIID" + " = ?");
                query.setLong(0, (Long)grid.getAttribute("mciid"));
            }              
        }
        // Start constructing the query
        // target field for sorting
        MeasureConfig sortingColumn = grid.getDefaultSortingMetric();
        // A grid with no default sorting measure is queried without an ORDER BY column.
        if(sortingColumn!= null){
            query.addSortByColumn(new Field(sortingColumn.getType(), sortingColumn.getName()), grid.isDefaultSortingAscending());
        }
        // filter
        Query ret = grid.getFilterSQL(query, formatter);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "createQuery" + "(GridConfig grid = " + grid + ", Column[] columns = " + allColumns + ", Formatter formatter = " + formatter + ")", "Method Ended - return value = " + ret);
        return ret;
    }

    private MonitorResultSet queryInstances(GridConfig grid, Query query) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")", "Method Started");
        try {
            
            Field isDelayed = grid.getPredefinedField("PIDELAYED");
            Field duration = grid.getPredefinedField("PST");
            String maxDuration = grid.getMaxDuration();
            MonitorResultSet resultSet = null;
            
            // Get total instances needed
            int totalInstances = fRuntimeHandler.getQueryCount(query, isDelayed, duration, maxDuration);
            grid.getTotalInstancesCount();
            // We need to updated the total instances count for the next and previous buttons to work correctly
            int startIndexOfInstances = getCurrentInstancesStartIndex();
            grid.setTotalInstancesCount(totalInstances);
            // If rows were removed since the last fetch, the current page can point past the end.
            // For example, page 5 with 20 rows per page starts at 81, but only 45 instances
            // remain, so moveEnd jumps to page 3. A total of 0 is left alone, so the page index
            // never drops to 0.
            if((totalInstances > 0) && (totalInstances < startIndexOfInstances)){
                moveEnd();
            }
            
            // The start index is read again here because moveEnd may just have changed the page.
            // In the example above, page 3 gives an offset of 41 - 1 = 40.
            resultSet = fRuntimeHandler.queryWithCalculatedFields(query, isDelayed, duration, maxDuration,
                                                                  getCurrentInstancesStartIndex() - 1,  // offset
                                                                  fRowsPerPage,
                                                                  - 1); // retrieve to end
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "queryInstances" + "(GridConfig grid = " + grid + ", Query query = " + query + ")", "Method Ended - return value = " + resultSet);
            return resultSet;
        } catch (ContextNotValidException e)
        {
            Object[] messageArgs = new Object[] { e.getContextName() };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")", 
                        "view.exception.error.contextDeleted", messageArgs);
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")",
                        "", e);
            }
            throw new DashboardException("view.exception.error.contextDeleted", messageArgs, e);
        } catch (MetricNotValidException e)
        {
            Object[] messageArgs = new Object[] { e.getMetricName() };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")",
                        "view.exception.error.metricDeleted", messageArgs);
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")",
                        "", e);
            }
            throw new DashboardException("view.exception.error.metricDeleted", messageArgs, e);
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "queryInstances" + "(Query query = " + query + ", GridConfig grid = " + grid + ")",
                        "view.exception.servicesErrorGetRS", e);
            }
            throw new DashboardException("view.exception.servicesErrorGetRS", e);
        }
    }

    private ArrayList getHiddenColumns(GridConfig grid)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getHiddenColumns" + "(GridConfig grid = " + grid + ")", "Method Started");
        String gridType = grid.getGridType();
        String gridRuntimeEngine = grid.getRuntimeEngine();
        ArrayList hiddenColumns = new ArrayList();
        
        // MCIID is needed in all types of MCs and is always required as a hidden column for drilldown operations
        Column mcid = new Column((byte)6, "MCI_MCIID");
        hiddenColumns.add(mcid);
        
        if (gridType.equalsIgnoreCase("process")){
            // If the grid type is processes and the engine type is MQWF / BPC,
            // then we need to add the process instance ID (PII) to the hidden
            // columns of the grid (to be used for MQWF calls)
            if (gridRuntimeEngine != null && 
               (gridRuntimeEngine.equalsIgnoreCase("MQWF") || gridRuntimeEngine.equalsIgnoreCase("BPC"))){
                // PII is hidden for these engines because fillResultSet copies it into the
                // administration column. The process grid always has this field, because
                // createTopLevelGrid and activityToSubprocessDrillDown throw when it cannot be
                // found.
                Field pii = grid.getPredefinedField("PII");
                hiddenColumns.add(pii);
            }            
        } else if (gridType.equalsIgnoreCase("activity")){
            // Populate the hidden columns with CACPTP (if it exists) for subProcess drilldown
            Field cacptp = grid.getPredefinedField("CACPTP");
            if(cacptp != null){
                hiddenColumns.add(cacptp);
            }
            
            if (gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("MQWF")){
                // If the type of grid is activities and the engine is MQWF,
                // then we need to add both APII and AII to the hidden columns
                // of the grid (to be used for MQWF calls)
                Field apii = grid.getPredefinedField("APII");
                hiddenColumns.add(apii);
                Field aii = grid.getPredefinedField("AII");
                hiddenColumns.add(aii);
            } else if (gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("BPC")){
                // If the type of grid is activities and the engine is BPC,
                // then we do not do anything.
            }
        } else if (gridType.equalsIgnoreCase("block")){
            // For blocks, we only need to add the MCID to the hidden columns,
            // and the MCID was added above, so we do not do anything else here
        } else if (gridType.equalsIgnoreCase("non process")){
            // For non-processes grids, we only need to add the MCID to the hidden columns,
            // and the MCID was added above, so we do not do anything else here
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getHiddenColumns" + "(GridConfig grid = " + grid + ")", "Method Ended - return value = " + hiddenColumns);
        return hiddenColumns;
    }

    /**
     * Returns the names of the calculated columns shown before the data columns of the current grid.
     * @return
     */
    public String[] getCurrentPreDataColumns()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentPreDataColumns()", "Method Started");
        ArrayList preColumns = getPreDataColumns(getCurrentGrid());
        String[] columns = new String[preColumns.size()];
        for (int i = 0; i < columns.length; i++)
        {
            Column column = (Column) preColumns.get(i);
            columns[i] = column.getName();
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentPreDataColumns()", "Method Ended - return value = " + columns);
        return columns;
    }

    /**
     * Returns the names of the calculated columns shown after the data columns of the current grid.
     * @return
     */
    public String[] getCurrentPostDataColumns()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentPostDataColumns()", "Method Started");
        ArrayList postColumns = getPostDataColumns(getCurrentGrid());
        String[] columns = new String[postColumns.size()];
        for (int i = 0; i < columns.length; i++)
        {
            Column column = (Column) postColumns.get(i);
            columns[i] = column.getName();
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentPostDataColumns()", "Method Ended - return value = " + columns);
        return columns;
    }

    /**
     * Calculated columns shown before the data columns, created for process and activity grids.
     * @param grid
     * @return An array list of calculated columns that are displayed before data columns.
     */
    private ArrayList getPreDataColumns(GridConfig grid)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getPreDataColumns" + "(GridConfig grid = " + grid + ")", "Method Started");
        String gridType = grid.getGridType();
        String gridRuntimeEngine = grid.getRuntimeEngine();
        ArrayList preColumns = new ArrayList();
        
        if (gridType.equalsIgnoreCase("process")){
            // If the engine is MQWF or BPC, 
            // then the first displayed column is the administration functions column.
            if (gridRuntimeEngine != null && 
               (gridRuntimeEngine.equalsIgnoreCase("MQWF") || gridRuntimeEngine.equalsIgnoreCase("BPC"))){
                // The column name is the localized label, and fillResultSet addresses the column
                // by that same label. Both places must use the same bundle key.
                Column adminFunctionColumn = new Column((byte)1, fResourceBundle.getString("view.label.adminFunctionsColumn"));
                adminFunctionColumn.calculatedField = true;
                preColumns.add(adminFunctionColumn);
            }
            // If the grid type is processes, then the second column is the process diagram column.
            Column processDiagramColumn = new Column((byte)1, fResourceBundle.getString("view.label.processDiagram"));
            processDiagramColumn.calculatedField = true;
            preColumns.add(processDiagramColumn);
        } else if (gridType.equalsIgnoreCase("activity")){
            // If the type of grid is activities and the engine is MQWF,
            // then we need to add the Adminsitration function column.
            if (gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("MQWF")){
                Column adminFunctionColumn = new Column((byte)1, fResourceBundle.getString("view.label.adminFunctionsColumn"));
                adminFunctionColumn.calculatedField = true;
                preColumns.add(adminFunctionColumn);
            } else if (gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("BPC")){
                // If the type of grid is activities and the engine is BPC,
                // then do nothing (nothing needs to be displayed).
            }
        } else if (gridType.equalsIgnoreCase("block")){
            // If the type of grid is blocks, then we do not do anything.
            // Nothing is displayed at this point.
        } else if (gridType.equalsIgnoreCase("non process")){
            // If the type of grid is non-processes, then we do not do anything.
            // Nothing is displayed at this point.
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getPreDataColumns" + "(GridConfig grid = " + grid + ")", "Method Ended - return value = " + preColumns);
        return preColumns;
    }

    /**
     * This returns the data columns of the grid as described by the configuration.
     * The list holds Field objects. Each field represents a measure in the grid.
     * @param grid
     * @return
     */
    private ArrayList getDataColumns(GridConfig grid)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getDataColumns" + "(GridConfig grid = " + grid + ")", "Method Started");
        ArrayList dataColumns = new ArrayList();
        for (int i=0; i<grid.getMeasuresCount(); i++){
            MeasureConfig measure = grid.getMeasure(i);
            Field currentField = new Field(measure.getType(), measure.getName());
            dataColumns.add(currentField);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getDataColumns" + "(GridConfig grid = " + grid + ")", "Method Ended - return value = " + dataColumns);
        return dataColumns;
    }

    /**
     * The function returns the list of display columns that are displayed by default to the right of
     * the grid measures.
     * @param grid
     * @return An array list of the Column objects that are postdata calculated columns
     */
    private ArrayList getPostDataColumns(GridConfig grid)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getPostDataColumns" + "(GridConfig grid = " + grid + ")", "Method Started");
        ArrayList postColumns = new ArrayList();
                
        String gridType = grid.getGridType();
        if (gridType.equalsIgnoreCase("process")){
            // If the type of grid is process, then we add calculated fields, one for each relationship
            // and one for the activities of the grid
            for(int i=0; i<grid.getRelationshipsCount(); i++){
                MonitorContextID relation = grid.getRelationshipByIndex(i);
                // Relationship columns are named after the child context. fillResultSet writes to
                // them by relationship.getName(), so the names must match.
                Column col = new Column((byte)1, relation.getName());
                col.calculatedField = true;
                postColumns.add(col);
            }
            if (grid.hasActivities()){
                Column col = new Column((byte)1, fResourceBundle.getString("view.label.drillDownActivityColumn"));
                col.calculatedField = true;
                postColumns.add(col);
            }       
        } else if (gridType.equalsIgnoreCase("activity")){
            // If the type of grid is activities, then we add one calculated field for the column Subprocess.
            Column col = new Column((byte)1, fResourceBundle.getString("view.label.drillDownSubprocessColumn"));
            col.calculatedField = true;
            postColumns.add(col);
        } else if (gridType.equalsIgnoreCase("block")){
            // If the type of grid is blocks, then we add calculated fields, one for each relationship
            // and one for the activities of every block instance.
            for(int i=0; i<grid.getRelationshipsCount(); i++){
                MonitorContextID relation = grid.getRelationshipByIndex(i);
                Column col = new Column((byte)1, relation.getName());
                col.calculatedField = true;
                postColumns.add(col);
            }
            if (grid.hasActivities()){
                Column col = new Column((byte)1, fResourceBundle.getString("view.label.drillDownActivityColumn"));
                col.calculatedField = true;
                postColumns.add(col);
            }
        } else if (gridType.equalsIgnoreCase("non process")){
            // If the type of grid is non-processes, then we add only the calculated fields
            // for the relationships of every non process measure instance.
            for(int i=0; i<grid.getRelationshipsCount(); i++){
                MonitorContextID relation = grid.getRelationshipByIndex(i);
                Column col = new Column((byte)1, relation.getName());
                col.calculatedField = true;
                postColumns.add(col);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getPostDataColumns" + "(GridConfig grid = " + grid + ")", "Method Ended - return value = " + postColumns);
        return postColumns;
    }

    /**
     * Returns all the activity measures
     * 
     * @param omId
     * @return
     * @throws DashboardException
     */
    private MeasureConfig[] getAllActivityMeasures(long omId) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getAllActivityMeasures" + "(long omId = " + omId + ")", "Method Started");
        try {
            ActivityMetricBean[] activityMetrics = fRepositoryHandler.getVisibleActivityMetrics(omId);
            MeasureConfig[] metricBeans = new MeasureConfig[activityMetrics.length];
            for(int i=0; i<activityMetrics.length; i++){
                ActivityMetricBean activityMetric = activityMetrics[i];
                // Activity measures are named by their logical column name, which is also the name
                // used for their Field objects in queries.
                MeasureConfig metricBean = new MeasureConfig(activityMetric.getId(), activityMetric.getLogicalColName(), activityMetric.getTypeCode());
                // set to true to identify processES or activities that were auto generated.
                metricBean.setSortable(true);
                metricBean.setIsAutoGenerated(true);
                metricBean.setPredefinedName(activityMetric.getPredefinedElementKind());
                metricBeans[i] = metricBean;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getAllActivityMeasures" + "(long omId = " + omId + ")", "Method Ended - return value = " + metricBeans);
            return metricBeans;
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getAllActivityMeasures" + "(long omId = " + omId + ")", "view.exception.servicesErrorActivityMetrics", e);
            throw new DashboardException("view.exception.servicesErrorActivityMetrics", e);
        }
    }

    /**
     * Fills the returned result set of the instances grid with calculated fields (such as activities and relationships).
     *
     * This method also returns the fetch size so that it can be used later for other operations.
     *
     * @param grid
     * @param resultSet
     * @throws DashboardException
     */
    private int fillResultSet(GridConfig grid, MonitorResultSet resultSet) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "fillResultSet" + "(GridConfig grid = " + grid + ", MonitorResultSet rs = " + resultSet + ")", "Method Started");
        // Used to store display string values for the columns that are dependent on other columns.
        String strDisplay;       
        try {
            String gridType = grid.getGridType();
            String gridRuntimeEngine = grid.getRuntimeEngine();
            long gridId = grid.getId();
            String gridPhysicalName = grid.getPhysicalName();
            // i is the zero-based row position passed to setString. It must be incremented once
            // per row in every branch, or the calculated values land on the wrong rows.
            int i = 0;  
            if (gridType.equalsIgnoreCase("process")){
                // If the type of grid is process, then for each row, read relationships and activities
                // columns from the result set and set the appropriate string values to display.
                while(resultSet.next()){
                    long mciid = resultSet.getLong("MCI_MCIID");
                    // Activities
                    if(grid.hasActivities()){
                        // The drilldown value has the form "gridId#mciid#childId", and -1 in the
                        // last slot means "activities". For example, context 12 and instance 340
                        // give "12#340#-1". drillDown treats a negative third part as an activity
                        // drilldown.
                        strDisplay = gridId + "#" + mciid + "#" + -1; 
                        // The column is addressed by the same localized label that
                        // getPostDataColumns used to create it. Both places must read the same
                        // bundle key, or the cell cannot be found.
                        resultSet.setString(fResourceBundle.getString("view.label.drillDownActivityColumn"), i, strDisplay);
                    }
                    // Relationships
                    for(int k=0; k<grid.getRelationshipsCount(); k++){
                        MonitorContextID relationship = grid.getRelationshipByIndex(k);
                        long childId = relationship.getId();
                        // Relationship cells carry the child context id in the third slot instead
                        // of -1. For example, "12#340#57" leads drillDown to open context 57
                        // filtered on parent instance 340.
                        strDisplay = gridId + "#" + mciid + "#" + childId;
                        resultSet.setString(relationship.getName(), i, strDisplay);
                    }
                    if (gridRuntimeEngine != null && 
                            (gridRuntimeEngine.equalsIgnoreCase("BPC") || gridRuntimeEngine.equalsIgnoreCase("MQWF"))){
                        Field pii = grid.getPredefinedField("PII");
                        // The administration column shows the PII value of the row. This relies on
                        // getHiddenColumns having added the PII field for the same engine values
                        // checked here.
                        strDisplay = resultSet.getString(pii.getName());
                        resultSet.setString(fResourceBundle.getString("view.label.adminFunctionsColumn"), i, strDisplay);
                    }  
                    // process
                    strDisplay = mciid + "#" + gridPhysicalName;
                    resultSet.setString(fResourceBundle.getString("view.label.processDiagram"), i, strDisplay);
                    i++;
                }
            } else if (gridType.equalsIgnoreCase("activity")){
                // If the type of grid is activties, then for each row, read the subProcess column
                // from the result set and set the appropriate string value to display.
                while(resultSet.next()){
                    if(gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("MQWF")){
                        Field apii = grid.getPredefinedField("APII");
                        String apiiStr = resultSet.getString(apii.getName());
                        Field aii = grid.getPredefinedField("AII");
                        String aiiStr = resultSet.getString(aii.getName());
                        // The administration cell joins both activity keys as "apii#aii". Both
                        // fields are read by name, so getHiddenColumns must add them for the same
                        // engine.
                        strDisplay = apiiStr + "#" + aiiStr;
                        resultSet.setString(fResourceBundle.getString("view.label.adminFunctionsColumn"), i,strDisplay);
                    } else if(gridRuntimeEngine != null && gridRuntimeEngine.equalsIgnoreCase("BPC")){
                        // Do nothing
                    }
                    // Subprocesses
                    if (grid.getPredefinedField( "CACPTP") != null){
                        Field cacptp = grid.getPredefinedField( "CACPTP");
                        String cacptpStr = resultSet.getString(cacptp.getName());
                        // if there is a value for cacptp, then we use it.
                        if(cacptpStr != null){
                            long mciid = resultSet.getLong("MCI_MCIID");
                            // set the string value
                            strDisplay = cacptpStr + "#" + mciid + "#" + -1; 
                            resultSet.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, strDisplay);
                        } else {
                            // The cacptp is there, but it does not point to anything, so it has to appear as an empty string
                            strDisplay = "";
                            resultSet.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, strDisplay);
                        }
                    } else {
                        // The cacptp does not exist, so it has to appear as an empty string
                        strDisplay = "";
                        resultSet.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, strDisplay);
                    }
                    i++;
                }
            } else if (gridType.equalsIgnoreCase("block")){
                // If the type of grid is block, then for each row, read relationships and activities
                // columns from the result set and set the appropriate string values to display.
                while(resultSet.next()){
                    long mciid = resultSet.getLong("MCI_MCIID");
                    // Activities
                    if(grid.hasActivities()){
                        strDisplay = gridId + "#" + mciid + "#" + -1; 
                        resultSet.setString(fResourceBundle.getString("view.label.drillDownActivityColumn"), i, strDisplay);
                    }
                    // Relationships
                    for(int k=0; k<grid.getRelationshipsCount(); k++){
                        MonitorContextID relationship = grid.getRelationshipByIndex(k);
                        long childId = relationship.getId();
                        strDisplay = gridId + "#" + mciid + "#" + childId;
                        resultSet.setString(relationship.getName(), i,strDisplay);
                    }
                    i++;
                }
            } else if (gridType.equalsIgnoreCase("non process")){
                // If the type of grid is non-process, then for each row, read relationships from
                // the result set and set the appropriate string values to display.
                while(resultSet.next()){
                    long mciid = resultSet.getLong("MCI_MCIID");
                    // Relationships
                    for(int k=0; k<grid.getRelationshipsCount(); k++){
                        MonitorContextID relationship = grid.getRelationshipByIndex(k);
                        long childId = relationship.getId();
                        strDisplay = gridId + "#" + mciid + "#" + childId;
                        resultSet.setString(relationship.getName(), i, strDisplay);
                    }
                    i++;
                }
            } 
            
            // Every row has been consumed by the fill loop above, so the cursor is rewound to let
            // InstancesResultSet read the page from the start.
            resultSet.beforeFirst();
            int fetchSize = 0;
            // The fetch size is read only when at least one row exists. An empty page therefore
            // records 0, which makes the end index equal the start index minus one.
            if(resultSet.next()) {
            	fetchSize = resultSet.getFetchSize();
            }
            // The probe call to next() above moved the cursor onto the first row, so it is rewound
            // a second time before the result set is handed out.
            resultSet.beforeFirst();
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "fillResultSet" + "(GridConfig grid = " + grid + ", MonitorResultSet rs = " + resultSet + ")", "Method Ended - return value = " + fetchSize);
            return fetchSize;
        } catch (SQLException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "fillResultSet" + "(GridConfig grid = " + grid + ", MonitorResultSet rs = " + resultSet + ")", "view.exception.fillResultSet", e);
            // Any SQL failure while filling or rewinding the page surfaces as a DashboardException
            // under this key.
            throw new DashboardException("view.exception.fillResultSet");
        }       
    }

    public void drillDown(String param1, String param2, String param3) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "drillDown" + "(String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")", "Method Started");
        String currentGridType = getCurrentGrid().getGridType();
        String currentGridRuntimeEngine = getCurrentGrid().getRuntimeEngine();
        
        // param3 is parsed for every grid type, including activity grids that do not use it, so it
        // must always be numeric. A negative value selects an activity drilldown, matching the -1
        // written by fillResultSet.
        long param3Check = Long.parseLong(param3);
        GridConfig drilldownGrid = null;
        if (currentGridType.equalsIgnoreCase("process")){
            if(param3Check < 0){
                // Drilldown to activity case
                drilldownGrid = parentToActivityDrillDown("process", currentGridRuntimeEngine, param1, param2);
            } else {
                // Drilldown to block case
                drilldownGrid = parentToChildDrillDown("process", "block", param1, param2, param3);
            }
        } else if (currentGridType.equalsIgnoreCase("activity")){
            // Drill down to subprocess case
            drilldownGrid = activityToSubprocessDrillDown(param1, param2);
        } else if (currentGridType.equalsIgnoreCase("block")){
            if(param3Check < 0){
                // Drilldown to activity case
                drilldownGrid = parentToActivityDrillDown("block", currentGridRuntimeEngine, param1, param2);
            } else {
                // Drilldown to block case
                drilldownGrid = parentToChildDrillDown("block", "block", param1, param2, param3);
            }
        }else if (currentGridType.equalsIgnoreCase("non process")){
            // Drilldown to non-process
            drilldownGrid = parentToChildDrillDown("non process", "non process", param1, param2, param3);
        }
        // if instance grid is in C2A mode, then take a different path
        getActiveDrillPath().add(drilldownGrid);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "drillDown" + "(String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")", "Method Ended");
    }

    /**
     * Set backend engine credential
     */
    public void setMqwfCredential(boolean isCredential){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setMqwfCredential" + "(boolean b = " + isCredential + ")", "Method Started");
        this.fMqwfIsCredential = isCredential;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setMqwfCredential" + "(boolean b = " + isCredential + ")", "Method Ended");
    }
    
    /**
     * This sets the clear text engine password that will be used to make an API call to MQWF for suspend, resume, etc.
     * This password can be nothing, or some clear text password.
     * Note: This can never be null (it is either nothing or some password). If it is null, this means that there is an
     * error.
     * @param password
     */
    public void setEnginePassword(String password){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setEnginePassword" + "(String password = " + (password == null ? null : "********") + ")", "Method Started");
        this.fEnginePassword = password;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setEnginePassword" + "(String password = " + (password == null ? null : "********") + ")", "Method Ended");
    }

    /**
     * This sets the usernamwe that needs to be used to make an API call to MQWF for suspend, resume, etc
     * This can be nothing. If it is null, this means that there is an error.
     * @param engineUseranme
     */
    public void setEngineUseranme(String engineUseranme){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setEngineUseranme" + "(String username = " + engineUseranme + ")", "Method Started");
        this.fEngineUseranme = engineUseranme;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "setEngineUseranme" + "(String username = " + engineUseranme + ")", "Method Ended");
    }
    
    /**
     * Returns mqwfConfigID (empty string unless changed).
     * @return
     */
    public String getMqwfConfigId(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMqwfConfigId()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMqwfConfigId()", "Method Ended - return value = " + fMqwfConfigId);
        return fMqwfConfigId;
    }
    
    /**
     * Returns the engine user name
     * @return
     */
    public String  getEngineUserName(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getEngineUserName()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getEngineUserName()", "Method Ended - return value = " + fEngineUseranme);
        return fEngineUseranme;
    }
    /**
     * Returns the engine password if it exists. This could be null if it is not used.
     * @return
     */
    public String  getEnginePswd(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getEnginePswd()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getEnginePswd()", "Method Ended - return value = " + (fEnginePassword == null ? null : "********"));
        return fEnginePassword;
    }

    public boolean isMQWFCredential(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isMQWFCredential()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isMQWFCredential()", "Method Ended - return value = " + fMqwfIsCredential);
        return fMqwfIsCredential;
    }
    
    public int getLastFetchSize(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getLastFetchSize()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getLastFetchSize()", "Method Ended - return value = " + fLastFetchSize);
        return fLastFetchSize;
    }
    
    /**
     * Returns the index of the first instance in the currently displayed page
     * @return
     */
    public int getCurrentInstancesStartIndex(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentInstancesStartIndex()", "Method Started");
        int currentPageIndex = getCurrentGrid().getCurrentPageIndex();
        // Page indexes are 1-based, so page 1 starts at row 1. With 20 rows per page, page 3
        // starts at 20 * (3 - 1) + 1 = 41. queryInstances subtracts 1 from this to get the
        // zero-based offset.
        int startIndex = ((fRowsPerPage * (currentPageIndex - 1)) + 1);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentInstancesStartIndex()", "Method Ended - return value = " + startIndex);
        return startIndex;
    }
    
    /**
     * Returns the index of the last instance in the currently displayed page
     * @return
     */
    public int getCurrentInstancesEndIndex(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentInstancesEndIndex()", "Method Started");
        int currentPageIndex = getCurrentGrid().getCurrentPageIndex();
        // This uses the row count recorded by the most recent getInstancesGridResultSet call, not
        // the page size, so a short last page ends at its real last row. With 20 rows per page,
        // page 3 and 5 rows fetched, the end is 40 + 5 = 45. Before any fetch the count is 0, so
        // the end is one less than the start index.
        int endIndex = (fRowsPerPage * (currentPageIndex - 1)) + fLastFetchSize;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getCurrentInstancesEndIndex()", "Method Ended - return value = " + endIndex);
        return endIndex;
    }
    
    /**
     * Returns the total number of instances in the current grid. 
     * Note that this uses the total instance count in the current grid configuration and will not 
     * return a correct number unless it was done after a call to getInstancesGridResultSet
     * because the latter updates the total instances count.
     * @return
     */
    public int getTotalInstancesCount(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getTotalInstancesCount()", "Method Started");
        // The count is the one stored by the last queryInstances call on the current grid. A grid
        // that has not been fetched yet reports whatever GridConfig starts with.
        int totalInstancesCount = getCurrentGrid().getTotalInstancesCount();
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getTotalInstancesCount()", "Method Ended - return value = " + totalInstancesCount);
        return totalInstancesCount;
    }
    
    /**
     * This is called when an activities grid is created.
     * 
     * @param activityContextId
     * @param predefinedName
     * @param isRequired
     * @return
     * @throws DashboardException
     */
    private ActivityMetricBean getActivityPredefinedMetric(long activityContextId, String predefinedName,boolean isRequired) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + 
            												", boolean isMandatory = " + isRequired + ")", "Method Started");
        try
        {
            // Retrieve Predefined Measure
            ActivityMetricBean activityMetricBean = fRepositoryHandler.getActivityPredefinedMetric(activityContextId, predefinedName);
            // A required predefined activity measure must be found
            if (activityMetricBean == null && isRequired)
            {                
                Object[] messageArgs = new Object[] { predefinedName };
                DashboardException error = new DashboardException("view.exception.notFoundActivityPredefined", messageArgs);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + ")",
                            "view.exception.notFoundActivityPredefined", messageArgs);
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + ")",
                            "", error);
                }
                throw error;
            }            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + 
                												", boolean isMandatory = " + isRequired + ")", "Method Ended - return value = " + activityMetricBean);
            return activityMetricBean;
        } catch (ServicesDatabaseException e)
        {
            Object[] messageArgs = new Object[] { predefinedName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + ")",
                        "view.exception.servicesErrorActivityPredefined", messageArgs);
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "getActivityPredefinedMetric" + "(long contextId = " + activityContextId + ", String predefinedName = " + predefinedName + ")",
                        "", e);
            }
            throw new DashboardException("view.exception.servicesErrorActivityPredefined", messageArgs, e);
        }
    }
    
    private MetricBean getPredefinedMetric(long contextId, String predefinedName) throws DashboardException 
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getPredefinedMetric" + "(long contextId = " + contextId + ", String predefinedName = " + predefinedName + ")", "Method Started");
        try
        {
            // Retrieve measure
            MetricBean predefinedMetric = fRepositoryHandler.getPredefinedMetric(contextId, predefinedName);
            // The predefined measure is not found
            if (predefinedMetric == null)
            {
                Object[] messageArgs = new Object[] { predefinedName };
                DashboardException error = new DashboardException("view.exception.notFoundPredefined", messageArgs);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getPredefinedMetric" + "(long contextId = " + contextId + "," + "String predefinedName = " +
                            predefinedName + ")", "view.exception.notFoundPredefined", messageArgs);
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "getPredefinedMetric" + "(long contextId = " + contextId + "," + "String predefinedName = " +
                            predefinedName + ")", "", error);
                }
                throw error;
            }
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getPredefinedMetric" + "(long contextId = " + contextId + ", String predefinedName = " + predefinedName + ")",
                		"Method Ended - return value = " + predefinedMetric);
            return predefinedMetric;
        } catch (ServicesDatabaseException e)
        {
            Object[] messageArgs = new Object[] { predefinedName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "getPredefinedMetric" + "(long contextId = " + contextId + "," + "String predefinedName = " + predefinedName + ")",
                        "view.exception.servicesErrorPredefined", messageArgs);
                logger.logp(
                        WsLevel.SEVERE,
                        CLASS_NAME,
                        "getPredefinedMetric" + "(long contextId = " + contextId + "," + "String predefinedName = " + predefinedName + ")",
                        "", e);
            }
            throw new DashboardException("view.exception.servicesErrorPredefined", messageArgs, e);
        }
    }
    
    /**
     * Returns the top level (process/block) grid configuration. This is the grid that is the root of the tree.
     * @param contextBean
     * @param measures
     * @param defaultSortingId
     * @param isAscending
     * @param filter
     * @param instanceId
     * @return
     * @throws DashboardException
     */
    private GridConfig createTopLevelGrid(MonitorContextBean contextBean, MeasureConfig[] measures, long defaultSortingId, boolean isAscending, String filter, long instanceId) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "createTopLevelGrid" + 
            													   "(MonitorContextBean contextBean = " + contextBean + ", " + 
            													   "MeasureConfig[] measures = " + measures + ", " + 
            													   "long defaultSortingId = " + defaultSortingId + ", " +
            													   "boolean isAscending = " + isAscending + ", " + 
            													   "String filterString = " + filter + ", " + 
            													   "long instanceId = " + instanceId + ")",
            													   "Method Started");
        String gridTitle = contextBean.getName();
        String gridType = contextBean.getType();
        contextBean.getOMId();
        long gridId = contextBean.getId();
        GridConfig gridConfig = new GridConfig(gridId, gridTitle);
        gridConfig.setGridType(gridType);
        // A grid offers activity drilldown only when its context has a non-empty activity runtime
        // table name. Both null and "" mean no activities.
        if (contextBean.getActivityRuntimeTbName() != null && contextBean.getActivityRuntimeTbName().length() > 0){
            gridConfig.setHasActivities(true);
        } else {
            gridConfig.setHasActivities(false);
        }
        gridConfig.setRuntimeEngine(contextBean.getRuntimeEngine());
        gridConfig.setMeasures(measures);
        
        if(filter != null && filter.length() > 0){
            // The filter is parsed against all visible measures of the context, not only the
            // selected ones, so it may refer to measures that are not displayed.
            MeasureConfig[] allMeasures = getAllMeasures(gridId);
            gridConfig.setFilter(filter, allMeasures, fResourceBundle);
        }
        
        // set default sorting information
        gridConfig.setDefaultSorting(defaultSortingId, isAscending);
        MonitorContextID[] relationships = getAllChildren(gridId);
        gridConfig.setRelationships(relationships);
        
        gridConfig.setPhysicalName(contextBean.getMCRuntimeTbName());
        
        // 0 is a valid instance id. Only negative values, such as the -1 passed by the
        // constructor, leave the grid unrestricted.
        if (instanceId >= 0)
        	gridConfig.setAttribute("mciid", new Long(instanceId));
        
        // Auot populate some predefined metric information
        if (gridType.equalsIgnoreCase("process")){
            // Sets the PII field
            MeasureConfig piiMeasure = gridConfig.findMeasureByPredefinedName("PII");
            // A selected measure is preferred for PII. Otherwise the repository is asked, and
            // getPredefinedMetric throws instead of returning null, so a process grid always ends
            // up with a PII field.
            if (piiMeasure == null){
                MetricBean metricB = getPredefinedMetric(gridId, "PII");
                gridConfig.setPredefinedField("PII", new Field(metricB.getTypeCode(), metricB.getName()));
            } else {
                gridConfig.setPredefinedField("PII", new Field(piiMeasure.getType(), piiMeasure.getName()));
            }
            
            // Sets isDelayed pstMeasures
            MeasureConfig isDelayedMeasure =  gridConfig.getIsDelayedMeasure();
            // The delay fields are set only when the grid has a delayed measure. PIDELAYED, PST
            // and the maximum duration are always set together, and queryInstances passes all
            // three to the runtime handler.
            if(isDelayedMeasure != null){
                gridConfig.setPredefinedField("PIDELAYED", new Field(isDelayedMeasure.getType(), isDelayedMeasure.getName()));
                String maxDuration = getMaxDuration(contextBean.getId());
                gridConfig.setMaxDuration(maxDuration);
                
                // PST should also exist if PIDELAYED exists
                MeasureConfig pstMeasure = gridConfig.findMeasureByPredefinedName("PST");
                if( pstMeasure == null){
                    MetricBean metricB = getPredefinedMetric(contextBean.getId(), "PST");
                    gridConfig.setPredefinedField("PST", new Field(metricB.getTypeCode(), metricB.getName()));
                } else {
                    gridConfig.setPredefinedField("PST", new Field(pstMeasure.getType(), pstMeasure.getName()));
                }
            }
        } 
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASS_NAME, "createTopLevelGrid" + 
 													"(MonitorContextBean contextBean = " + contextBean + ", " + 
 													"MeasureConfig[] measures = " + measures + ", " + 
 													"long defaultSortingId = " + defaultSortingId + ", " +
 													"boolean isAscending = " + isAscending + ", " +
 													"String filterString = " + filter + ", " +
 													"long instanceId = " + instanceId + ")", 
        												"Method Ended - return value = " + gridConfig);
        return gridConfig;
    }
    
    private String getMaxDuration(long mcId) throws DashboardException {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMaxDuration" + "(long mcId = " + mcId + ")", "Method Started");
        try
        {
            // Retrieve max duration
            String maxDuration = fRepositoryHandler.getMaximumDuration(mcId);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getMaxDuration" + "(long mcId = " + mcId + ")", "Method Ended - return value = " + maxDuration);
            return maxDuration;
        }
        catch (ServicesDatabaseException e)
        {
        	if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getMaxDuration" + "(long mcId = " + mcId + ")", "view.exception.maxDurationServicesError", e);
        	
            throw new DashboardException("view.exception.maxDurationServicesError", e);
        }
    }
    
    /**
     * This method should succeed in a parent to activity drilldown case. The parent grid
     * can be either processes or block grid.
     * 
     * @param parentGridType
     * @param parentRuntimeEngine
     * @param param1       Context id of the parent grid
     * @param param2       Instance id of the parent row
     * @return
     * @throws DashboardException
     */
    private GridConfig parentToActivityDrillDown(String parentGridType, String parentRuntimeEngine, String param1,
                                                 String param2) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "parentToActivityDrillDown" + 
            													   "(String parentGridType = "    + parentGridType + 
	        													   ", String parentRuntimeEngine = " + parentRuntimeEngine + ", " +
	        													   "String param1 = "    + param1 + ", " +
	        													   "String param2 = "    + param2 + ")", "Method Started");
    	
        // The parent context id identifies both the activity measures and the activity table to
        // query. The parent instance id becomes the PARENT_MCIID filter in createQuery.
        long parentContextId = Long.parseLong(param1); // get context id
        long parentInstanceId = Long.parseLong(param2); // get instance id of parent
        GridConfig drilldownGrid = createActivitiesGrid(parentGridType, parentRuntimeEngine, parentContextId);
        MonitorContextBean childGridContext = getMonitoringContext(parentContextId);
        drilldownGrid.setPhysicalName(childGridContext.getActivityRuntimeTbName());
        drilldownGrid.setAttribute("parentMciidD", new Long(parentInstanceId));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "parentToActivityDrillDown" + 
					   										   "(String parentGridType = "    + parentGridType + 
															   ", String parentRuntimeEngine = " + parentRuntimeEngine + ", " +
															   "String param1 = "    + param1 + ", " +
															   "String param2 = "    + param2 + ")", 
            													"Method Ended - return value = " + drilldownGrid);
        return drilldownGrid; 
    }

    /**
     * This method should succeed as long as the grid configuration was set correctly. 
     * @param parentGridType
     * @param parentRuntimeEngine
     * @param parentContextId
     * @return
     * @throws DashboardException
     */
    private GridConfig createActivitiesGrid(String parentGridType, String parentRuntimeEngine, long parentContextId) throws DashboardException{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "createActivitiesGrid" + 
   			   												   "(String parentGridType = "    + parentGridType + 
   															   ", String parentRuntimeEngine = " + parentRuntimeEngine + 
   															   ", long parentContextId = " + parentContextId + ")", "Method Started");

        String title = fResourceBundle.getString("view.title.activities");
        // The activity grid reuses the parent context id as its own id, so grid.getId() for an
        // activity grid is the parent's id.
        GridConfig activityFlowGridConfig = new GridConfig(parentContextId,title);
        activityFlowGridConfig.setRuntimeEngine(parentRuntimeEngine);
        activityFlowGridConfig.setGridType("activity");
        activityFlowGridConfig.setParentGridType(parentGridType);
        MeasureConfig[] allActivityMetrics = getAllActivityMeasures(parentContextId);
        activityFlowGridConfig.setMeasures(allActivityMetrics);
        
        // Autopopulate some predefined metrics information.
        if (parentRuntimeEngine.equalsIgnoreCase("MQWF")){
            // Sets APII and AII fields. Note that they must always exist in MQWF.
            MeasureConfig apiiMeasure = activityFlowGridConfig.findMeasureByPredefinedName("APII");
            if(apiiMeasure == null){
                // APII and AII are requested as required, so a context running on this engine
                // fails here instead of later in fillResultSet.
                ActivityMetricBean metricA = getActivityPredefinedMetric(parentContextId, "APII", true);
                activityFlowGridConfig.setPredefinedField("APII", new Field(metricA.getTypeCode(), metricA.getLogicalColName()));
            } else {
                activityFlowGridConfig.setPredefinedField("APII",new Field(apiiMeasure.getType(), apiiMeasure.getName()));
            }
            MeasureConfig aiiMeasure = activityFlowGridConfig.findMeasureByPredefinedName("AII");
            if(aiiMeasure == null){
                ActivityMetricBean metricA = getActivityPredefinedMetric(parentContextId, "AII", true);
                activityFlowGridConfig.setPredefinedField("AII", new Field(metricA.getTypeCode(), metricA.getLogicalColName()));
            } else {
                activityFlowGridConfig.setPredefinedField("AII",new Field(aiiMeasure.getType(), aiiMeasure.getName()));
            }
        } 
        // CACPTP can exist or not exist in every activity grid type (MQWF / BPC)
        ActivityMetricBean cacptpMeasure = getActivityPredefinedMetric(parentContextId,"CACPTP",false);
        if(cacptpMeasure != null){
            activityFlowGridConfig.setPredefinedField("CACPTP", new Field(cacptpMeasure.getTypeCode(), cacptpMeasure.getLogicalColName()));
        }       
        
        // Set default sorting to the sequence activity measure.
        activityFlowGridConfig.setDefaultSorting(activityFlowGridConfig.findMeasureByPredefinedName("AS").getId(),true);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "createActivitiesGrid" + 
			   												   "(String parentGridType = "    + parentGridType + 
															   ", String parentRuntimeEngine = " + parentRuntimeEngine + 
															   ", long parentContextId = " + parentContextId + ")", "Method Ended - return value = " + activityFlowGridConfig);

        return activityFlowGridConfig;
    }
    
    /**
     * This method should succeed in a parent to child drilldown case. It is called from both processes and blocks,
     * and it also handles relationships.
     *
     * @param parentGridType
     * @param childGridType
     * @param param1            Context id of the parent grid
     * @param param2            Instance id of the parent row
     * @param param3            Context id of the selected child
     * @return
     * @throws DashboardException
     */
    private GridConfig parentToChildDrillDown(String parentGridType, String childGridType, String param1, String param2, String param3)
            throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "parentToChildDrillDown" + 
    			   										   			 "(String parentGridType = "    + parentGridType + 
    															     ", String childGridType = "    + childGridType + ", " +
    															     "String param1 = "    + param1 + ", " +
    															     "String param2 = "    + param2 + ", " +
    															     "String param3 = "    + param3 + ")", "Method Started");
        // All three parameters must be numeric. param1 is parsed here even though the child grid
        // is built from param3 alone.
        long parentContextId   = Long.parseLong(param1);
        long parentInstanceId  = Long.parseLong(param2);
        long selectedChildId   = Long.parseLong(param3);
        GridConfig parentGrid  = getCurrentGrid();
        GridConfig drilldownGrid = null;
        MonitorContextBean selectedChildMsContext = getMonitoringContext(selectedChildId);  
        
        // populate the grid basic information      
        drilldownGrid = new GridConfig(selectedChildMsContext.getId(), selectedChildMsContext.getName());
        if (selectedChildMsContext.getActivityRuntimeTbName() != null && 
            selectedChildMsContext.getActivityRuntimeTbName().length() > 0){
            drilldownGrid.setHasActivities(true);
        } else {
            drilldownGrid.setHasActivities(false);
        }
        drilldownGrid.setRuntimeEngine(selectedChildMsContext.getRuntimeEngine());
        drilldownGrid.setPhysicalName(selectedChildMsContext.getMCRuntimeTbName());
        // The child grid shows all visible measures of the child context and sorts ascending by
        // the first one, so the child must have at least one visible measure.
        drilldownGrid.setMeasures(getAllMeasures(drilldownGrid.getId()));
        drilldownGrid.setRelationships(getAllChildren(selectedChildMsContext.getId()));
        drilldownGrid.setGridType(childGridType);
        drilldownGrid.setParentGridType(parentGridType);
        // parentMciidD makes createQuery filter block grids on PARENT_MCIID.
        drilldownGrid.setAttribute("parentMciidD", new Long(parentInstanceId));       
        // Set default sorting to the first measure.
        drilldownGrid.setDefaultSorting(drilldownGrid.getMeasure(0).getId(),true);       
       
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "parentToChildDrillDown" + 
 			   										   			 "(String parentGridType = "    + parentGridType + 
  															     ", String childGridType = "    + childGridType + ", " +
  															     "String param1 = "    + param1 + ", " +
  															     "String param2 = "    + param2 + ", " +
  															     "String param3 = "    + param3 + ")",
  															     "Method Ended - return value = " + drilldownGrid);
        return drilldownGrid;
    }
    
    /**
     * This method will succeed in an subprocess drilldown case. This method is only called from a contained 
     * activities grid.
     * 
     * @param param1     Table name of the subprocess
     * @param param2     Instance id of the parent row
     * @return
     * @throws DashboardException
     */
    private GridConfig activityToSubprocessDrillDown(String param1, String param2) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "activityToSubprocessDrillDown" + 
   			   												   "(String param1 = "    + param1 + ", " +
   															   "String param2 = "    + param2 + ")", "Method Started"); 
    	
        try
        {
        	GridConfig drilldownGrid = null;        
        	String subProcessName = param1;
        	String parentInstanceId = param2;
                       
            // param1 is the subprocess table name taken from the CACPTP value of the clicked
            // activity row.
            MonitorContextBean newContextBean =  fRepositoryHandler.getMonitorContextByTBName(subProcessName);
         
            if (newContextBean == null)
            {
        		// No monitoring context matches the subprocess table name
                Object[] messageArgs = new Object[] { subProcessName };
                DashboardException error = new DashboardException("view.exception.notFoundMCPhysicalName", messageArgs);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                	logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "activityToSubprocessDrillDown" + "(String param1 = "    + param1 + ", " +
       			   												   "String param2 = "    + param2 + ")", "view.exception.notFoundMCPhysicalName", messageArgs);
                	logger.logp(
                            WsLevel.SEVERE,
                            CLASS_NAME,
                            "activityToSubprocessDrillDown" + "(String param1 = "    + param1 + ", " +
       			   												   "String param2 = "    + param2 + ")", "", error);
                }
                throw error;
            }
              
            // populate the grid basic information
            drilldownGrid = new GridConfig(newContextBean.getId(), newContextBean.getName()); 
            if (newContextBean.getActivityRuntimeTbName() != null && 
                newContextBean.getActivityRuntimeTbName().length() > 0){
                drilldownGrid.setHasActivities(true);
            } else {
                drilldownGrid.setHasActivities(false);
            }
            drilldownGrid.setRuntimeEngine(newContextBean.getRuntimeEngine());
            drilldownGrid.setPhysicalName(newContextBean.getMCRuntimeTbName());
            drilldownGrid.setMeasures(getAllMeasures(drilldownGrid.getId()));
            drilldownGrid.setRelationships(getAllChildren(drilldownGrid.getId()));
            // A subprocess is shown as a process grid whose parent type is activity. parentMciidD
            // makes createQuery filter it through the PCMI field.
            drilldownGrid.setGridType("process");
            drilldownGrid.setParentGridType("activity");
            // The instance id arrives as text and is parsed here, so a non-numeric value throws
            // NumberFormatException instead of a DashboardException.
            drilldownGrid.setAttribute("parentMciidD", new Long(parentInstanceId));
           
            // Set default sorting to the first measure.
            drilldownGrid.setDefaultSorting(drilldownGrid.getMeasure(0).getId(),true);
            
            // Sets the PII field
            MeasureConfig piiMeasure = drilldownGrid.findMeasureByPredefinedName("PII");
            if (piiMeasure == null){
                MetricBean metricB = getPredefinedMetric(drilldownGrid.getId(), "PII");
                drilldownGrid.setPredefinedField("PII", new Field(metricB.getTypeCode(), metricB.getName()));
            } else {
                drilldownGrid.setPredefinedField("PII", new Field(piiMeasure.getType(), piiMeasure.getName()));
            }
            
            // Sets the PCMI field
            MeasureConfig pcmiMeasure = drilldownGrid.findMeasureByPredefinedName("PCMI");
            // PCMI is resolved for every subprocess grid, because createQuery needs it whenever
            // parentMciidD is set on a process grid. A missing PCMI measure makes
            // getPredefinedMetric throw.
            if (pcmiMeasure == null){
                MetricBean metricB = getPredefinedMetric(drilldownGrid.getId(), "PCMI");
                drilldownGrid.setPredefinedField("PCMI", new Field(metricB.getTypeCode(), metricB.getName()));
            } else {
                drilldownGrid.setPredefinedField("PCMI", new Field(pcmiMeasure.getType(), pcmiMeasure.getName()));
            }
            
            // Sets the isDelayed or PST measures
            MeasureConfig isDelayedMeasure =  drilldownGrid.findMeasureByPredefinedName("PIDELAYED");
            if(isDelayedMeasure != null){
                drilldownGrid.setPredefinedField("PIDELAYED", new Field(isDelayedMeasure.getType(), isDelayedMeasure.getName()));
                String maxDuration = getMaxDuration(drilldownGrid.getId());
                drilldownGrid.setMaxDuration(maxDuration);
                
                // PST should also exist if PIDELAYED exists
                MeasureConfig pstMeasure = drilldownGrid.findMeasureByPredefinedName("PST");
                if( pstMeasure == null){
                    MetricBean metricB = getPredefinedMetric(drilldownGrid.getId(), "PST");
                    drilldownGrid.setPredefinedField("PST", new Field(metricB.getTypeCode(), metricB.getName()));
                } else {
                    drilldownGrid.setPredefinedField("PST", new Field(pstMeasure.getType(), pstMeasure.getName()));
                }
            }
            
            if (logger.isLoggable(WsLevel.FINER))
            	logger.logp(WsLevel.FINER, CLASS_NAME, "activityToSubprocessDrillDown" + 
          			   												   "(String param1 = "    + param1 + ", " +
          															   "String param2 = "    + param2 + ")", "Method Ended - return value = " + drilldownGrid);
            return drilldownGrid;
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, CLASS_NAME, "activityToSubprocessDrillDown" + 
						   												   "(String param1 = "    + param1 + ", " +
						   												   "String param2 = "    + param2 + ")", "view.exception.mcPhysiaclNameServicesError", e);
            throw new DashboardException("view.exception.mcPhysiaclNameServicesError", e);
        }
    }

    /**
     * @param contextId
     * @return The monitoring context bean that matches the context ID retrieved from the repository database.
     * @throws DashboardException
     */
    private MonitorContextBean getMonitoringContext(long contextId) throws DashboardException{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getMonitoringContext" + "(long contextId = " + contextId + ")",
                    "Method Started");
        try
        {
            // The bean comes straight from the repository handler. The constructor and drilldowns
            // dereference it without a null check.
            MonitorContextBean selectedContextBean = fRepositoryHandler.getMonitorContextById(contextId);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASS_NAME, "getMonitoringContext" + "(long contextId = " + contextId + ")",
                        "Method Ended - return value = " + selectedContextBean);
            return selectedContextBean;
        } catch (ServicesDatabaseException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getMonitoringContext" + "(long contextId = " + contextId + ")", "view.exception.servicesErrorGetMC", e);
            throw new DashboardException("view.exception.servicesErrorGetMC", e);
        }
    }
    
    public boolean isShowInfoText(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isShowInfoText()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "isShowInfoText()", "Method Ended - return value = " + fShowInfoText);
        return fShowInfoText;
    }
    
    public String getFilterDescription(){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getFilterDescription()", "Method Started");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASS_NAME, "getFilterDescription()", "Method Ended - return value = " + fFilterDescription);
        return fFilterDescription;
    }

}
