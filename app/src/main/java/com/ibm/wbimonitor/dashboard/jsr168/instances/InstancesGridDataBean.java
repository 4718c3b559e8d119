/*
 * Backs a paged, drill-down grid of monitoring-context instances. It turns a portlet configuration
 * into a stack of GridConfig objects, builds a Query for the grid on top of that stack, runs it
 * through the runtime handler one page at a time, and writes link values into each row for the
 * admin, diagram and drill-down columns. There are two stacks: the normal drill path, and a
 * separate C2A path entered from a physical table name. fIsC2AModeActive chooses which stack the
 * navigation and paging methods work on. Metric, context and predefined-field metadata come from
 * the repository handler, and each ServicesDatabaseException is recorded with FFDCFilter, logged
 * and rethrown as a DashboardException carrying a message key. Callers navigate with drillDown,
 * drillUp and the move methods, then call getInstancesGridResultSet, after which the index and
 * count getters report on the page just fetched.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Mutable view state: the drill paths, paging position, last fetch size and engine credentials all
 * live in instance fields, so one instance carries one grid view's navigation state between calls.
 */
public class InstancesGridDataBean implements InstancesConstants {

    public static final String COPYRIGHT = "Licensed Material - Property of Acme " //$NON-NLS-1$
        + "5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  " //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
        + "restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
    
	/**
	 * The logger is bound to a message bundle, so the SEVERE entries below, which pass keys such
	 * as view.exception.servicesErrorAllMeasures as the message, are localized through that
	 * bundle, while the FINER entries pass literal text.
	 */
	private static Logger logger =
	  Logger.getLogger(InstancesGridDataBean.class.getName(),
					   "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");
	
	/** Services handles for the portlet */
	private RuntimeHandler   fRuntimeHandler    = null;
	private RepositoryHandler fRepositoryHandler = null;
	/**
	 * Stack of GridConfig objects for normal navigation: index 0 is the root grid built in the
	 * constructor, drillDown pushes a child grid, drillUp pops it, and the last element is what
	 * getCurrentGrid returns.
	 */
	private ArrayList fDrillPath           = null;
	/**
	 * Separate stack used in C2A mode. enterC2AMode clears it and pushes a single root, and
	 * exitC2AMode clears it. The normal path is not touched meanwhile, so leaving C2A mode returns
	 * to the previous normal position.
	 */
	private ArrayList fC2ADrillPath       = null;
	private ResourceBundle fResourceBundle      = null;
	/**
	 * Chooses which stack getActiveDrillPath returns. While true it also suppresses the
	 * active/finished filter in createQuery and the admin columns in getHiddenColumns and
	 * getPreDataColumns.
	 */
	private boolean fIsC2AModeActive   = false;

	/**
	 * The engine user name, password and credential flag are only stored and returned by the
	 * accessors below; no query built in this class reads them.
	 */
	private String  fEngineUseranme             = null;
	private String  fEnginePassword             = null;
	private String  fMqwfConfigId               = ""; //$NON-NLS-1$
	private boolean fMqwfIsCredential	            = false;
	
	/** The number of rows per page */
	private int     fRowsPerPage       = 0;
	
	/**
	 * Fetch size reported by fillResultSet for the last page; getCurrentInstancesEndIndex adds it
	 * to the page offset, so it is meaningful only after getInstancesGridResultSet has run.
	 */
	private int     fLastFetchSize     = 0;
	private String  fFilterDescription = null;
	/**
	 * In createQuery, 0 leaves instances unfiltered, 1 adds the termination-time equality
	 * condition and 2 adds the less-than condition; any other value adds nothing.
	 */
	private int     fActiveInstancesOnly = 0;
	
	/**
	 * Admin metric ids from the configuration. getHiddenColumns adds one column per id, and
	 * fillResultSet reads them back by name in this array's order, which fixes the order of the
	 * name#value pairs in the admin column.
	 */
	private long [] fSelectedAdminMetricIds = null;
	
	/**
    * Creates the data bean from the portlet configuration.
    * @param configBean the portlet configuration
    * @param fRuntimeHandler the runtime service handler
    * @param fRepositoryHandler the repository service handler
    * @param rBundle the resource bundle used for labels
    */
	public InstancesGridDataBean(MonitorConfigBean configBean,
                                 RuntimeHandler fRuntimeHandler,
                                 RepositoryHandler fRepositoryHandler,
                                 ResourceBundle rBundle)
				throws DashboardException {
		super();
		
		// Initialize the service handlers
		this.fRuntimeHandler    = fRuntimeHandler;
		this.fRepositoryHandler = fRepositoryHandler;
		
		// Create the global drill path
		this.fDrillPath = new ArrayList();
		// Both lists exist from the start, so entering and leaving C2A mode only needs to clear
		// and refill the second one.
		this.fC2ADrillPath = new ArrayList();
		
		this.fResourceBundle = rBundle;
		// Must be false before getActiveDrillPath is called below, so that the root grid lands on
		// the normal path and not on the C2A one.
		this.fIsC2AModeActive = false;
		this.fMqwfConfigId = ""; //$NON-NLS-1$
		this.fEngineUseranme = null;
        this.fEnginePassword = null;
        this.fMqwfIsCredential = false;

		// Get the root (top level) monitoring context bean
		final long selectedContextId = configBean.getSelectedContextId();
		// The configured context id is resolved to its repository bean; a null bean means no root
		// grid is built.
		final MonitorContextBean rootContext = getMonitoringContext(selectedContextId);
		
		// When no context is found, nothing is pushed and the drill path stays empty, so
		// getCurrentGrid would then ask for index -1. Otherwise migrateSettings runs first, so the
		// selected measures, sort settings and filter read afterwards are the migrated ones.
		if (rootContext != null) {
			// Migrate the configration settings to make sure it is valid
			configBean.migrateSettings(getAllMeasures(selectedContextId),
									   selectedContextId, 
									   rootContext.getType());

			// Create a root (top level) grid config
            GridConfig rootGridConfig = 
                createTopLevelGrid(rootContext,
                                   getMeasuresObjects(rootContext.getType(),
                                                      configBean.getSelectedMeasures()),
			 					   configBean.getDefaultSortingMeasureId(),
									   configBean.isAscendingSoritngOrder(),
									   configBean.getFilterString(),
									   -1);
			// Add it to the global drill path
			getActiveDrillPath().add(rootGridConfig);
			
			// Admin measures are built from the configured ids and attached to the root grid.
			// getHiddenColumns and fillResultSet later find them on that grid by id through
			// getAdminMeasureIndex.
			rootGridConfig.setAdminMeasures(getAdminMeasuresObjects(rootContext.getType(), 
													configBean.getSelectedAdminMetricIds()));
		}

		// Mostly constants
		this.fRowsPerPage         = configBean.getRowsCount();
		this.fFilterDescription   = configBean.getFilterDescription();
		this.fActiveInstancesOnly = configBean.getActiveInstancesOnly();
		
		// Kept on the bean rather than on a grid; getHiddenColumns and fillResultSet both iterate
		// this array.
		this.fSelectedAdminMetricIds = configBean.getSelectedAdminMetricIds();
			
	}

	/**
	 * Returns the visible measures (columns) of a monitoring context.
	 * @param contextId the monitoring context Id
	 * @return array of all the measure configuration objects
	 */
	private MeasureConfig[] getAllMeasures(final long contextId) throws DashboardException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getAllMeasures(long contextId = "  //$NON-NLS-1$
						+ contextId + ")", "Method Started"); //$NON-NLS-1$
		}

		try {
			
			// Visible metric ids are fetched first, then each one is resolved with its own
			// repository call, giving one MeasureConfig per visible id in the order the repository
			// returned them.
			MetricID[] configIds = fRepositoryHandler.getVisibleMetrics(contextId);
			
			MeasureConfig[] result = new MeasureConfig[configIds.length];
			
			for(int i=0; i<configIds.length; i++) {
				MetricID id = configIds[i];
				
				MetricBean bean = fRepositoryHandler.getMetricO(id.getId());
				
				MeasureConfig mc = new MeasureConfig(bean.getId(), bean.getName(), bean.getTypeCode());
				boolean isAutoGen = bean.isAutoGenerated() != 0;
				mc.setIsAutoGenerated(isAutoGen);
				mc.setPredefinedName(bean.getPredefinedElementKind());
				// Each measure built here is marked sortable. Unlike getMeasuresObjects, no
				// localized name is set, so predefined metrics keep their repository names in this
				// list.
				mc.setSortable(true);
				
				result[i] = mc;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"getAllMeasures(long contextId = "  //$NON-NLS-1$
							+ contextId + ")", //$NON-NLS-1$
							"Method Ended - return value = " + result);
			}

			return result;
		}
		catch(ServicesDatabaseException sErr){
			// The failure is recorded by FFDCFilter with this method's name and a probe id, logged
			// at SEVERE under the bundle key, and then wrapped so that callers only see
			// DashboardException.
			FFDCFilter.processException(sErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getAllMeasures", "184", this); //$NON-NLS-1$ //$NON-NLS-2$
			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
							"com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",
							"getAllMeasures(long contextId = " + contextId + ")", //$NON-NLS-1$ //$NON-NLS-2$
							"view.exception.servicesErrorAllMeasures", sErr);
			}

            throw new DashboardException("view.exception.servicesErrorAllMeasures", sErr);
		}
	}	
	
	
	/**
	 * Checks if the current grid being displayed is a top level grid.
	 * @return true if this is top level grid.
	 */
	public boolean isTopLevel() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isTopLevel()", "Method Started"); //$NON-NLS-1$
		}
		
		// True exactly when the active stack holds one grid, so in C2A mode this reports on the
		// C2A path, not the normal one.
		final boolean result = getActiveDrillPath().size() == 1;
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isTopLevel()", //$NON-NLS-1$
					"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Moves one level up in drill path.
	 */
	public void drillUp() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "drillUp()", "Method Started"); //$NON-NLS-1$
		}

		// Pops the current grid without a size check, so callers should only call this when
		// isTopLevel is false; on a one-element path it would empty the stack.
		getActiveDrillPath().remove(getActiveDrillPath().size()-1);
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "drillUp()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Return the topmost GridConfiguration.
	 * @return The currently active GridConfig object.
	 */
	public GridConfig getCurrentGrid() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentGrid()", "Method Started"); //$NON-NLS-1$
		}
		
		// The last element of the active stack is the visible grid. An empty stack, as left by a
		// constructor that found no root context, makes this get(-1) and throw.
		GridConfig result = (GridConfig)getActiveDrillPath().get(getActiveDrillPath().size()-1);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentGrid()", //$NON-NLS-1$
					"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Returns the currently active drill paths (either the normal one or the C2A one).
	 * @return ArrayList with drill path objects.
	 */
	private ArrayList getActiveDrillPath() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getActiveDrillPath()", "Method Started"); //$NON-NLS-1$
		}
		
		// The navigation and paging methods reach the stacks through here, so flipping
		// fIsC2AModeActive redirects isTopLevel, drillDown, drillUp, getCurrentGrid and paging
		// together.
		ArrayList result = fIsC2AModeActive ? fC2ADrillPath : fDrillPath;
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getActiveDrillPath()", //$NON-NLS-1$
					"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Checks whether the C2A drill path is currently active.
	 * @return true if in C2A mode.
	 */
	public boolean isInC2AMode() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isInC2AMode()", "Method Started"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isInC2AMode()", //$NON-NLS-1$
					"Method Ended - return value = " + fIsC2AModeActive);
		}
		
		return fIsC2AModeActive;
	}
	
	/**
	 * Starts C2A mode for one instance: param1 is used as a physical table name and param2 as an
	 * instance id. A context whose runtime table has that name gives a top-level grid restricted
	 * to that instance. Failing that, a context whose activity table has that name gives an
	 * activities grid on the table with an AIR_ prefix. If neither exists, a DashboardException is
	 * thrown.
	 */
	public void enterC2AMode(String param1, long param2) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
					"enterC2AMode(String physicalName = " + param1 +  //$NON-NLS-1$
					", long instanceId = " + param2 + ")", "Method Started");  //$NON-NLS-1$//$NON-NLS-2$ 
		}

		String physicalName = param1;
		long instanceId = param2;
		
		try {
			// Clear currently active C2A Drill Path
			fC2ADrillPath.clear();
			
			// Check if we have a monitoring context with this physical name
			MonitorContextBean mc = fRepositoryHandler.getMonitorContextByTBName(physicalName);
			
			if (mc != null) {
				MeasureConfig[] measures = getAllMeasures(mc.getId());
				// The root shows all visible measures, sorts ascending on the first one and has no
				// filter string, so the context needs at least one visible measure. Passing
				// instanceId makes createTopLevelGrid set the mciid attribute when the id is zero
				// or more, which createQuery turns into MCI_MCIID = ?.
				GridConfig config = createTopLevelGrid(mc, measures, measures[0].getId(), true, null, instanceId);
				
				// Add it to the C2A drill path
				fC2ADrillPath.add(config);
				
				// The flag is set only after the grid is pushed, so an exception from the steps
				// above leaves fIsC2AModeActive as it was.
				fIsC2AModeActive = true;
			}
			else {
				// Check if we have a monitoring context with this activity table name
				mc = fRepositoryHandler.getMonitoringContextByActivityTbName(physicalName);
				
				if (mc != null) {
					// Mimik the drill down from parent to activity
					GridConfig config = createActivitiesGrid(mc.getType(), mc.getRuntimeEngine(), mc.getId());
					config.setPhysicalName("AIR_" + physicalName);  //$NON-NLS-1$
					config.setAttribute("mciid", new Long(instanceId)); //$NON-NLS-1$

					// Add it to the C2A drill path
					fC2ADrillPath.add(config);
					
					fIsC2AModeActive = true;
				}
				else {
					Object[] args = {physicalName};
					// The exception built here is only logged; the one thrown below is a new
					// instance with the same key and arguments.
					DashboardException fbEx = new DashboardException("view.exception.notFoundMCC2AEnter", args); //$NON-NLS-1$
					if (logger.isLoggable(WsLevel.SEVERE)) {
			            logger.logp(WsLevel.SEVERE, 
			            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
			            			"enterC2AMode(String physicalName = " + physicalName +  //$NON-NLS-1$
			            			", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-2$
			            			"view.exception.notFoundMCC2AEnter", args); //$NON-NLS-1$
			            logger.logp(WsLevel.SEVERE, 
			            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
			            			"enterC2AMode(String physicalName = " + physicalName +  //$NON-NLS-1$
			            			", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-2$
			            			"", fbEx);
					}
		            
		            throw new DashboardException("view.exception.notFoundMCC2AEnter", args); //$NON-NLS-1$
				}
			}
		}
		catch(ServicesDatabaseException sErr){
			FFDCFilter.processException(sErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.enterC2AMode", "370", this); //$NON-NLS-1$ //$NON-NLS-2$
			
			// The physical name is the single message argument for the key, both in the log entry
			// and in the thrown exception.
			Object[] args = {physicalName};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, 
						    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
							"enterC2AMode(String physicalName = " + physicalName +  //$NON-NLS-1$
							", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-2$
							"view.exception.servicesErrorC2AEnter", args); //$NON-NLS-1$
				logger.logp(WsLevel.SEVERE, 
						    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
							"enterC2AMode(String physicalName = " + physicalName +  //$NON-NLS-1$
							", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-2$
							"", sErr);
			}

            throw new DashboardException("view.exception.servicesErrorC2AEnter", args, sErr); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
					"enterC2AMode(String physicalName = " + physicalName + //$NON-NLS-1$
					", long instanceId = " + instanceId + ")", "Method Ended");   //$NON-NLS-1$//$NON-NLS-2$
		}
	}
	
	
	/**
	 * Switches back to the normal drill path, which the navigation methods leave unmodified while
	 * C2A mode is on, and discards the C2A grids.
	 */
	public void exitC2AMode() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "exitC2AMode()", "Method Started"); //$NON-NLS-1$
		}
		
		fIsC2AModeActive = false;
		fC2ADrillPath.clear();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "exitC2AMode()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Return all children of this context, filtered on the shadow type.
	 * @param contextId The id of the parent monitoring context.
	 * @return the filtered children.
	 */
	private MonitorContextID[] getAllChildren(final long contextId) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
					"getAllChildren(long contextId = " + contextId + ")",    //$NON-NLS-1$//$NON-NLS-2$ 
					"Method Started"); 
		}
		
		try {
			MonitorContextID[] result = fRepositoryHandler.getMonitoringContextChildren(contextId, false);
			
			// A null child list becomes an empty array and is returned without going through
			// filterContextsOnType, so callers get an empty array rather than null in this case.
			if (result == null){
				result = new MonitorContextID[0];
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
							"getAllChildren(long contextId = " + contextId + ")",  //$NON-NLS-1$//$NON-NLS-2$
							"Method Ended - return value = " + result);
				}
				return result;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
						"getAllChildren(long contextId = " + contextId + ")",   //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + result);
			}
			
			// A non-null result is passed through MonitorUtils.filterContextsOnType with the type
			// "Shadow". Whatever it returns becomes the grid's relationship list, which yields one
			// drill-down column per entry.
			return MonitorUtils.filterContextsOnType(result, "Shadow"); //$NON-NLS-1$
		}
		catch(ServicesDatabaseException sErr) {
			FFDCFilter.processException(sErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getAllChildren", "467", this); //$NON-NLS-1$ //$NON-NLS-2$
			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
	            		    "getAllChildren(long contextId = " + contextId + ")",   //$NON-NLS-1$ //$NON-NLS-2$
	            		    "view.exception.servicesMcChildren", sErr); //$NON-NLS-1$
			}
            
            throw new DashboardException("view.exception.servicesMcChildren", sErr); //$NON-NLS-1$
		}
	}
	
	/**
	 * Fills the given measure configuration objects from the repository.
	 * @param mcType The type of the monitoring context
	 * @param measures the list of measure configuration objects
	 * @return An array of measure configuration objects
	 * @throws DashboardException
	 */
	private MeasureConfig[] getMeasuresObjects(final String mcType, final ArrayList measures) throws DashboardException{
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
						"getMeasuresObjects(String mcType = " + mcType + ", " + "ArrayList measures = " + measures +  ")",   //$NON-NLS-1$ //$NON-NLS-2$
						"Method Started"); 
		}
		
		// The passed MeasureConfig objects are updated in place with repository data, and the same
		// objects go into the result, so the configuration's list and the returned array share
		// instances.
		MeasureConfig[] result = new MeasureConfig[measures.size()];
		
		int i = 0;
		
		// i advances only after a metric is resolved, and a failure leaves the loop by throwing,
		// so a partly filled array is never returned.
		while(i < measures.size()){
			MeasureConfig mc = (MeasureConfig)measures.get(i);
			
			try {
				MetricBean bean = fRepositoryHandler.getMetricO(mc.getId());
				
				mc.setName(bean.getName());
				mc.setType(bean.getTypeCode());
				mc.setIsAutoGenerated(bean.isAutoGenerated() != 0);
				mc.setPredefinedName(bean.getPredefinedElementKind());
				
				// Make sure predefined metrics are populated with the localized version of their names
				// instead of the untranslated ones that come directly from the repository.
				if (mc.isIsAutoGenerated() && mc.getPredefinedName() != null) {
					String bundleName = MonitorUtils.getPredefinedMetricBundleKey(mcType, mc.getPredefinedName());
					if (bundleName != null) {
						mc.setGlobalizedName(fResourceBundle.getString(bundleName));
					}
				}
				
				result[i++] = mc;
			}
			catch (ServicesDatabaseException sErr) {
				FFDCFilter.processException(sErr,
						"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getMeasuresObjects", "519", //$NON-NLS-1$ //$NON-NLS-2$
						this);

	            // The error argument is the measure name held before this iteration, because
	            // setName is never reached when getMetricO throws.
	            Object[] args = {mc.getName()};
	            if (logger.isLoggable(WsLevel.SEVERE)) {
		            logger.logp(WsLevel.SEVERE, 
		            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
								"getMeasuresObjects(ArrayList measures = " + measures + ")",   //$NON-NLS-1$ //$NON-NLS-2$
								"view.exception.servicesErrorMetricsObjs", args);   //$NON-NLS-1$
		            logger.logp(WsLevel.SEVERE, 
		            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
								"getMeasuresObjects(ArrayList measures = " + measures + ")",   //$NON-NLS-1$ //$NON-NLS-2$
								"", sErr);
	            }

	            throw new DashboardException("view.exception.servicesErrorMetricsObjs", args, sErr); //$NON-NLS-1$
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
                    "getMeasuresObjects(String mcType = " + mcType + ", " + "ArrayList measures = " + measures +  ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " +  result); 
		}
		
		return result;
	}
	
	/**
	 * Builds new MeasureConfig objects for admin metric ids, one per id in the same order, using
	 * the same localization rule as getMeasuresObjects. Unlike that method, it starts from bare
	 * ids rather than updating existing configs. An empty id array gives an empty result.
	 */
	private MeasureConfig[] getAdminMeasuresObjects(final String mcType, long[] measures) throws DashboardException{
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
						"getAdminMeasuresObjects(String mcType = " + mcType + ", " + "long[] measures = " + measures +  ")",   //$NON-NLS-1$ //$NON-NLS-2$
						"Method Started"); 
		}
		
		MeasureConfig[] result = new MeasureConfig[measures.length];
		
		int i = 0;
		
		while(i < measures.length){
			// Don't use findMeasureByID: only the admin metrics are used!
			try {
				MetricBean bean = fRepositoryHandler.getMetricO(measures[i]);
				
				// The id passed in is stored, not bean.getId(), so the config carries exactly the
				// id that getHiddenColumns and fillResultSet later pass to getAdminMeasureIndex.
				MeasureConfig mc = new MeasureConfig(measures[i], bean.getName(), bean.getTypeCode());
				boolean isAutoGen = bean.isAutoGenerated() != 0;
				mc.setIsAutoGenerated(isAutoGen);
				mc.setPredefinedName(bean.getPredefinedElementKind());
	
				// Make sure predefined metrics are populated with the localized version of their names
				// instead of the untranslated ones that come directly from the repository.
				if (mc.isIsAutoGenerated() && mc.getPredefinedName() != null) {
					String bundleName = MonitorUtils.getPredefinedMetricBundleKey(mcType, mc.getPredefinedName());
					if (bundleName != null) {
						mc.setGlobalizedName(fResourceBundle.getString(bundleName));
					}
				}
				
				result[i++] = mc;
			}
			catch (ServicesDatabaseException sErr) {
				FFDCFilter.processException(sErr,
						"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getAdminMeasuresObjects", //$NON-NLS-1$
						"594", this); //$NON-NLS-1$

	            // i still points at the failing id, because it is only incremented on success;
	            // that id is converted to text for the message argument.
	            Object[] args = {new Long(measures[i]).toString()};
	            if (logger.isLoggable(WsLevel.SEVERE)) {
		            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"getAdminMeasuresObjects(long[] measures = " + measures + ")",   //$NON-NLS-1$ //$NON-NLS-2$
							"view.exception.servicesErrorMetricsObjs", args);   //$NON-NLS-1$
		            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"getAdminMeasuresObjects(long[] measures = " + measures + ")",   //$NON-NLS-1$ //$NON-NLS-2$
							"", sErr);
	            }

	            throw new DashboardException("view.exception.servicesErrorMetricsObjs", args, sErr); //$NON-NLS-1$
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",   
                    "getAdminMeasuresObjects(String mcType = " + mcType + ", " + "long[] measures = " + measures +  ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " +  result); 
		}
		
		return result;
	}
	
	/**
	 * Moves one page forward.
	 */
	public void moveNext() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveNext()", "Method Started"); //$NON-NLS-1$
		}
		
		GridConfig grid = getCurrentGrid();
		// No upper bound is checked here; queryInstances moves to the last page when this index
		// starts past a non-zero instance count.
		grid.setCurrentPageIndex(grid.getCurrentPageIndex()+1);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveNext()",   //$NON-NLS-1$
					"Current Page Index = " + (grid.getCurrentPageIndex()+1)); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveNext()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Moves one page back.
	 */
	public void movePrevious() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "movePrevious()", "Method Started"); //$NON-NLS-1$
		}
		
		GridConfig grid = getCurrentGrid();
		// No lower bound is checked, so callers should not step back from page 1; page 0 would
		// give a start index of 1 - fRowsPerPage.
		grid.setCurrentPageIndex(grid.getCurrentPageIndex()-1);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "movePrevious()", //$NON-NLS-1$
					"Current Page Index = " + (grid.getCurrentPageIndex()-1)); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "movePrevious()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	public void moveStart() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveStart()", "Method Started"); //$NON-NLS-1$
		}
		
		// Page indexes are 1-based: page 1 gives start index fRowsPerPage * 0 + 1 = 1 in
		// getCurrentInstancesStartIndex.
		getCurrentGrid().setCurrentPageIndex(1);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveStart()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	public void moveEnd() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveEnd()", "Method Started"); //$NON-NLS-1$
		}
		
		GridConfig grid = getCurrentGrid();
		// Ceiling division of the stored total by the page size. For example, 45 instances at 20
		// rows per page gives 45 / 20 = 2, plus 1 for the remainder 5, so page 3. The total is the
		// one stored by the last queryInstances, and a total of 0 gives page 0.
		int pageCount = (grid.getTotalInstancesCount() / fRowsPerPage) + 
						(grid.getTotalInstancesCount() % fRowsPerPage > 0 ? 1 : 0);

		grid.setCurrentPageIndex(pageCount);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveEnd()",  //$NON-NLS-1$
					"Current Page Index = " + pageCount); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "moveEnd()", "Method Ended"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Runs one page fetch for the current grid. It gathers the column lists, builds and runs the
	 * query, writes link values into the rows, and wraps the result with the segment sizes. As
	 * side effects it updates the grid's total count, possibly its page index, and fLastFetchSize.
	 */
	public ResultSet getInstancesGridResultSet(Formatter formatter) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",
						 "getInstancesGridResultSet(Formatter formatter = " + formatter + ")", "Method Started");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		ArrayList combinedColumns = new ArrayList();
		GridConfig grid = getCurrentGrid();
		ArrayList hiddenColumns = getHiddenColumns(grid);
		// getPreDataColumns must run before fillResultSet, because for grids of unknown type it
		// sets the hasAdminColumn and hasDiagramColumn flags that fillResultSet reads.
		ArrayList predataColumns = getPreDataColumns(grid);
		ArrayList dataColumns = getDataColumns(grid);
		ArrayList postdataColumns = getPostDataColumns(grid);
		// The segments are joined as hidden, pre-data, data, post-data. InstancesResultSet
		// receives the hidden and pre-data counts with this array, and those counts describe its
		// leading segments only while this order holds.
		combinedColumns.addAll(hiddenColumns);
		combinedColumns.addAll(predataColumns);
		combinedColumns.addAll(dataColumns);
		combinedColumns.addAll(postdataColumns);
		Column[] columns = (Column[]) combinedColumns.toArray(new Column [combinedColumns.size()]);
		
		Query sql = createQuery(grid, columns, formatter);
		
		// Runs before fillResultSet, and it may call moveEnd, so the grid's page index can change
		// during this call.
		MonitorResultSet resultSet = queryInstances(grid, sql);
		
		// The fetch size is stored on the bean, not on the grid, so after a drill or C2A switch it
		// still describes the last page fetched until the next fetch.
		fLastFetchSize = fillResultSet(grid, resultSet);
		
		InstancesResultSet result = new InstancesResultSet(grid.getMeasures(), columns, hiddenColumns.size(), 
				predataColumns.size(), resultSet, formatter, fResourceBundle, grid.getGridType(), false);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getInstancesGridResultSet(Formatter formatter = " + formatter + ")", //$NON-NLS-1$ //$NON-NLS-2$
						"Method Ended - return value = " + result);
		}
		
		return result;
	}

	/**
	 * Creates the query used to query the database and does the post filtering.
	 */
	private Query createQuery(GridConfig grid, Column[] columns, Formatter formatter) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createQuery(GridConfig grid = " + grid +  ", Column[] columns = " + columns + ", Formatter formatter = " + formatter + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}
		
		final String gridType = grid.getGridType();
		grid.getParentGridType();
		
		// Start building the query string
		Query sql = new Query(grid.getPhysicalName(), columns);
		
		
		// For process and block grids, an mciid attribute takes precedence over parentMciidD; for
		// activity and non process grids, parentMciidD takes precedence. Each of these branches
		// binds one long at parameter index 0.
		if (gridType.equalsIgnoreCase("process")) { //$NON-NLS-1$
			if (grid.getAttribute("mciid") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("MCI_MCIID = ?" ); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("mciid")).longValue()); //$NON-NLS-1$
			}
			else if (grid.getAttribute("parentMciidD") != null) { //$NON-NLS-1$
				// A process grid filtered by parent instance uses the PCMI predefined field as its
				// column, which activityToSubprocessDrillDown sets. The Field's string form is
				// concatenated into the condition text.
				Field parentColumn = grid.getPredefinedField("PCMI"); //$NON-NLS-1$
				sql = (Query) sql.append(parentColumn + " = ?" ); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("parentMciidD")).longValue()); //$NON-NLS-1$
			}
		}
		else if (gridType.equalsIgnoreCase("activity")) { //$NON-NLS-1$
			if (grid.getAttribute("parentMciidD") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("PARENT_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("parentMciidD")).longValue()); //$NON-NLS-1$
			}
			else if (grid.getAttribute("mciid") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("MCI_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("mciid")).longValue()); //$NON-NLS-1$
			}
		}
		else if (gridType.equalsIgnoreCase("block")) { //$NON-NLS-1$
			if (grid.getAttribute("mciid") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("MCI_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("mciid")).longValue()); //$NON-NLS-1$
			}
			else if (grid.getAttribute("parentMciidD") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("PARENT_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("parentMciidD")).longValue()); //$NON-NLS-1$
			}
		}
		else if (gridType.equalsIgnoreCase("non process")) { //$NON-NLS-1$
			if (grid.getAttribute("parentMciidD") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("PARENT_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("parentMciidD")).longValue()); //$NON-NLS-1$
			}
			else if (grid.getAttribute("mciid") != null) { //$NON-NLS-1$
				sql = (Query) sql.append("MCI_MCIID = ?"); //$NON-NLS-1$
				sql.setLong(0, ((Long)grid.getAttribute("mciid")).longValue()); //$NON-NLS-1$
			}
		}
		else {
			// Grids of any other type, including the "unknown" type createTopLevelGrid assigns for
			// a null type, embed the attribute value directly in the text (parentMciidD 42 gives
			// "PARENT_MCIID = 42") and may receive both conditions. append is used when a
			// condition exists, and insertCondition otherwise.
			if (grid.getAttribute("parentMciidD") != null) { //$NON-NLS-1$
				String op = "PARENT_MCIID = " + grid.getAttribute("parentMciidD"); //$NON-NLS-1$ //$NON-NLS-2$
				if (sql.getCondition() != null)
					sql = (Query) sql.append(op);
				else
					sql = (Query) sql.insertCondition(op);
			}

			if (grid.getAttribute("mciid") != null) { //$NON-NLS-1$
				String op = "MCI_MCIID = " + grid.getAttribute("mciid"); //$NON-NLS-1$ //$NON-NLS-2$
				
				if (sql.getCondition() != null)
					sql = (Query) sql.append(op);
				else
					sql = (Query) sql.insertCondition(op);
			}
		}
		
		// The default sort is added before the custom filter, so getFilterSQL receives a query
		// that already carries its sort column; a grid without a default sorting metric gets no
		// sort here.
		final MeasureConfig defaultSorting = grid.getDefaultSortingMetric();
		if (defaultSorting != null) {
			sql.addSortByColumn(new Field(defaultSorting.getType(), defaultSorting.getName()), grid.isDefaultSortingAscending());
		}

		// Do the custom filters
		sql = grid.getFilterSQL(sql, formatter);
		
		// In C2A mode the active/finished setting is not applied, so C2A grids are filtered only
		// by their own attributes and the custom filter.
		if (!fIsC2AModeActive) {
			// Add extra filter conditions that depend on global settings (not applied in C2A mode)
			if (fActiveInstancesOnly == 1) {
				// Active instances only.
				if (sql.getCondition() != null)
					sql = (Query) sql.append("JULIAN_DAY(MCI_TERMINATION_TIME) = 5373120"); //$NON-NLS-1$
				else
					sql = (Query) sql.insertCondition("JULIAN_DAY(MCI_TERMINATION_TIME) = 5373120"); //$NON-NLS-1$
			}
			
			// Values 1 and 2 are checked separately. Both compare JULIAN_DAY(MCI_TERMINATION_TIME)
			// with the same constant, one for equality and one for less-than.
			if (fActiveInstancesOnly == 2) {
				// Finished instances only
				if (sql.getCondition() != null)
					sql = (Query) sql.append("JULIAN_DAY(MCI_TERMINATION_TIME) < 5373120"); //$NON-NLS-1$
				else
					sql = (Query) sql.insertCondition("JULIAN_DAY(MCI_TERMINATION_TIME) < 5373120"); //$NON-NLS-1$
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createQuery(GridConfig grid = " + grid +  ", Column[] columns = " + columns + ", Formatter formatter = " + formatter + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + sql);
		}
 	
		return sql;
	}
	
	
	/**
	 * Queries the actual database tables.
	 * @param grid The grid to query.
	 * @param query The query to use.
	 * @return the result set of the current page.
	 */
	private MonitorResultSet queryInstances(GridConfig grid, Query query) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"queryInstances(Query query = " + query + ", GridConfig grid = " + grid +")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}
 	
		try {
			MonitorResultSet resultSet = null;
			
			grid.getTotalInstancesCount();
			
			// The start record is taken for the current page before the count is known; for
			// example, page 4 with 20 rows gives 61.
			final int startRecord = getCurrentInstancesStartIndex();
			
			// The count uses the same query as the data fetch and is stored on the grid, where
			// moveEnd and getTotalInstancesCount read it.
			final int instancesCount = fRuntimeHandler.getQueryCount(query);
			
			grid.setTotalInstancesCount(instancesCount);
			
			// Move to the last page if the current page is beyond the instances count
			if(instancesCount > 0 && instancesCount < startRecord){
				moveEnd();
			}
			
			int recordsPerPage = fRowsPerPage;
			
			// When a full page exceeds the total, the row limit becomes instancesCount + 1; for
			// example, 20 rows per page and 5 instances ask for 6 rows.
			if (fRowsPerPage > instancesCount) {
				recordsPerPage = instancesCount + 1; 
			}
			
			// The start index is read again because moveEnd may have changed the page, and
			// subtracting 1 gives a zero-based offset: start 41 becomes offset 40. The nulls and
			// -1 are passed through to queryWithCalculatedFields unchanged.
			resultSet = fRuntimeHandler.queryWithCalculatedFields(query, null, null, null, getCurrentInstancesStartIndex()-1, recordsPerPage, -1);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
				            "queryInstances(GridConfig grid = " + grid + ", Query query = " + query + ")",  //$NON-NLS-1$//$NON-NLS-2$
							"Method Ended - return value = " + resultSet );
			}
	 	
			return resultSet;
		}
		catch (ContextNotValidException ctxtErr) {
			FFDCFilter.processException(ctxtErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.queryInstances", "980", this); //$NON-NLS-1$ //$NON-NLS-2$

            Object[] args = {ctxtErr.getContextName()};
            if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "view.exception.error.contextDeleted", args);  //$NON-NLS-1$
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "", ctxtErr);
            }

            throw new DashboardException("view.exception.error.contextDeleted", args, ctxtErr);   //$NON-NLS-1$
		}
		catch (MetricNotValidException mErr) {
			FFDCFilter.processException(mErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.queryInstances", "1003", this); //$NON-NLS-1$ //$NON-NLS-2$

            Object[] args = {mErr.getMetricName()};
            if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "view.exception.error.metricDeleted", args );   //$NON-NLS-1$
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "", mErr );
            }
            throw new DashboardException("view.exception.error.metricDeleted", args, mErr); //$NON-NLS-1$
		}
		catch(ServicesDatabaseException sErr){
			FFDCFilter.processException(sErr,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.queryInstances", "1026", this); //$NON-NLS-1$ //$NON-NLS-2$

			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "view.exception.servicesErrorGetRS", sErr ); //$NON-NLS-1$
			}
            
            throw new DashboardException("view.exception.servicesErrorGetRS", sErr); //$NON-NLS-1$
		}
		catch (OutOfMemoryError oomError) {
			FFDCFilter.processException(oomError,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.queryInstances", "1039", this); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
	            		    "queryInstances(Query query = " + query + ", GridConfig grid = " + grid + ")",    //$NON-NLS-1$//$NON-NLS-2$
	            		    "view.exception.servicesErrorGetRS", oomError ); //$NON-NLS-1$
			}
            
            throw new DashboardException("view.exception.servicesErrorGetRS", oomError); //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns the hidden columns used internally for the grid result set. These columns are used for
	 * calculation purposes and will not be shown as regular columns.
	 * @return The internally used columns.
	 */
	private ArrayList getHiddenColumns(final GridConfig grid){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",
						 "getHiddenColumns(GridConfig grid = " + grid + ")", "Method Started");  //$NON-NLS-1$ //$NON-NLS-2$
		}

		final String type = grid.getGridType();
		final String engine = grid.getRuntimeEngine();
		
		final ArrayList hiddenCols = new ArrayList();
		
		// MCI_MCIID is added first for every grid; fillResultSet reads it by name to build the
		// diagram and drill-down values for each row.
		hiddenCols.add(new Column((byte) 6, "MCI_MCIID")); //$NON-NLS-1$
		
		// Process grids on the MQWF or BPC engine also fetch the PII field, whose row value
		// fillResultSet copies into the admin functions column.
		if (type.equalsIgnoreCase("process")) { //$NON-NLS-1$
			if (engine != null && (engine.equalsIgnoreCase("MQWF")  //$NON-NLS-1$
							|| engine.equalsIgnoreCase("BPC")))  //$NON-NLS-1$
				hiddenCols.add(grid.getPredefinedField("PII")); //$NON-NLS-1$
		}
		else if (type.equalsIgnoreCase("activity")) { //$NON-NLS-1$
			// Activity grids fetch CACPTP when the grid defines it; a non-null value in a row
			// enables that row's subprocess link in fillResultSet.
			Field autoSubProcessColumn = grid.getPredefinedField("CACPTP"); //$NON-NLS-1$
			if (autoSubProcessColumn != null)
				hiddenCols.add(autoSubProcessColumn);
			
			// MQWF activity grids fetch APII and AII, which fillResultSet joins as APII#AII into
			// the admin column.
			if (engine != null && engine.equalsIgnoreCase("MQWF")) { //$NON-NLS-1$
				hiddenCols.add(grid.getPredefinedField("APII")); //$NON-NLS-1$
				hiddenCols.add(grid.getPredefinedField("AII")); //$NON-NLS-1$
			}
			else if (engine != null && engine.equalsIgnoreCase("BPC")) { //$NON-NLS-1$
				// No extra BPC columns
			}
		}
		
		// Admin metric columns are added only for the root grid outside C2A mode, which is the
		// same top-level, non-C2A condition getPreDataColumns uses for its admin column.
		if (!fIsC2AModeActive && isTopLevel()) {
			// Add the admin metric columns on the top level outside C2A mode
			for (int i=0; i<fSelectedAdminMetricIds.length; i++) {
				// Each configured id is mapped to its admin MeasureConfig on this grid; the column
				// is named after the metric, so fillResultSet can read it back with
				// getObject(name).
				MeasureConfig admCfg = grid.getAdminMeasure(grid.getAdminMeasureIndex(fSelectedAdminMetricIds[i]));
				hiddenCols.add(new Field(admCfg.getType(), admCfg.getName()));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getHiddenColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + hiddenCols);
		}
 	
		return hiddenCols;
	}	
	
	/**
	 * Returns only the display names of the current grid's pre-data columns, in the order
	 * getInstancesGridResultSet uses. For unknown-type grids this call also recomputes the grid's
	 * admin and diagram flags as a side effect of getPreDataColumns.
	 */
	public String[] getCurrentPreDataColumns() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentPreDataColumns()", "Method Started"); //$NON-NLS-1$
		}

		ArrayList predataColumns = getPreDataColumns(getCurrentGrid());
		String[] result = new String[predataColumns.size()];
		
		for(int i=0; i<result.length; i++) {
			Column c = (Column)predataColumns.get(i);
			result[i] = c.getName();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentPreDataColumns()", //$NON-NLS-1$
					"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Names of the current grid's post-data columns: child context names, then the activities or
	 * subprocess label, which are the names fillResultSet writes values under.
	 */
	public String[] getCurrentPostDataColumns() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentPostDataColumns()", "Method Started"); //$NON-NLS-1$
		}

		ArrayList postdataColumns = getPostDataColumns(getCurrentGrid());
		String[] result = new String[postdataColumns.size()];
		
		for(int i=0; i<result.length; i++) {
			Column c = (Column)postdataColumns.get(i);
			result[i] = c.getName();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentPostDataColumns()", //$NON-NLS-1$
					"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Returns the descriptions of the columns which are pre-pended on the grid rows.
	 * Currently, this contains the admin functions column and the process diagram link
	 * depending on the grid type. Besides returning the descriptions of the columns, this
	 * method also sets the internal flags pertaining to their existence on the grid
	 * configuration, which are used by fillResultSet().
	 *
	 * @return ArrayList containing all the column descriptions.
	 */
	private ArrayList getPreDataColumns(final GridConfig grid){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getPreDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}

		final String type = grid.getGridType();
		final String engine = grid.getRuntimeEngine();

		// Each pre-data column is flagged calculatedField and named with a localized label.
		// fillResultSet writes values using the same labels, so the bundle keys here and there
		// must match.
		final ArrayList preDataCols = new ArrayList();
		Column column = null;
		
		// Process grids get the admin column only for the MQWF and BPC engines, and the diagram
		// column in every case. The grid flags are not set in this branch; fillResultSet decides
		// by grid type instead.
		if (type.equalsIgnoreCase("process")) { //$NON-NLS-1$
			if (engine != null && 
				(engine.equalsIgnoreCase("MQWF") ||  //$NON-NLS-1$
				 engine.equalsIgnoreCase("BPC"))) { //$NON-NLS-1$
				column = new Column((byte) 1, fResourceBundle.getString("view.label.adminFunctionsColumn")); //$NON-NLS-1$
				column.calculatedField = true;
				preDataCols.add(column);
			}  
			
			column = new Column((byte) 1, fResourceBundle.getString("view.label.processDiagram")); //$NON-NLS-1$
			column.calculatedField = true;
			preDataCols.add(column);
		}
		else if (type.equalsIgnoreCase("activity")) { //$NON-NLS-1$
			// Activity grids get an admin column only for MQWF; BPC and other engines add no
			// pre-data columns.
			if (engine != null && engine.equalsIgnoreCase("MQWF")) { //$NON-NLS-1$
				column = new Column((byte) 1, fResourceBundle.getString("view.label.adminFunctionsColumn")); //$NON-NLS-1$
				column.calculatedField = true;
				preDataCols.add(column);
			}  
			else if (engine != null && engine.equalsIgnoreCase("BPC")) { //$NON-NLS-1$
				// No BPC specific columns
			}
		}
		else if (type.equalsIgnoreCase("block") ||  //$NON-NLS-1$
				 type.equalsIgnoreCase("non process")) { //$NON-NLS-1$
			// no predefined columns and no diagram
		}
		else {
			// Unknown type
			if (fSelectedAdminMetricIds.length > 0 && !fIsC2AModeActive && isTopLevel()) {
				// Add extra Admin column on the top level outside C2A mode
				column = new Column((byte) 1, fResourceBundle.getString("view.label.adminFunctionsColumn")); //$NON-NLS-1$
				column.calculatedField = true;
				preDataCols.add(column);
				// hasAdminColumn is set along with the column, which tells fillResultSet to build
				// the name#value string for every row of an unknown-type grid.
				grid.setHasAdminColumn(true);
			}
			else {
				// Cleared explicitly, so the flag always reflects the admin ids, C2A mode and
				// stack depth at the time of this call.
				grid.setHasAdminColumn(false);
			}
			
			column = new Column((byte) 1, fResourceBundle.getString("view.label.processDiagram")); //$NON-NLS-1$
			column.calculatedField = true;
			preDataCols.add(column);
			// For unknown types the diagram flag is set on every call; block and non process grids
			// get no diagram column, and process grids get the column without the flag.
			grid.setHasDiagramColumn(true);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getPreDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + preDataCols);
		}
 	
		return preDataCols;
	}
	
	/**
	 * Returns the descriptions of the columns which are displayed in the center of the grid.
	 * This always contains the Measures (columns) specified in the grid configuration object.
	 * @param grid The grid.
	 * @return ArrayList containing all the column descriptions.
	 */
	private ArrayList getDataColumns(final GridConfig grid) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}

		ArrayList dataCols = new ArrayList();

		// One Field per measure, typed and named from its MeasureConfig, in the grid's measure
		// order.
		for(int i=0; i<grid.getMeasuresCount(); i++){
			MeasureConfig mc = grid.getMeasure(i);
			dataCols.add(new Field(mc.getType(), mc.getName()));
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + dataCols);
		}
 	
		return dataCols;
	}
	
	
	/**
	 * Returns the descriptions of the columns which are appended on the grid rows.
	 * This contains the child MCs for drilldown.
	 *
	 * @param grid The grid.
	 * @return ArrayList containing all the column descriptions.
	 */
	private ArrayList getPostDataColumns(final GridConfig grid){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getPostDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}

		ArrayList postDataCols = new ArrayList();
		
		final String type = grid.getGridType();

		// Process grids get one column per child context, then the activities column when the
		// context has an activity table; fillResultSet writes rows under the child name and the
		// activities label.
		if (type.equalsIgnoreCase("process")) { //$NON-NLS-1$
			for(int i=0; i<grid.getRelationshipsCount(); i++){
				MonitorContextID id = grid.getRelationshipByIndex(i);
				Column col = new Column((byte) 1, id.getName());
				col.calculatedField = true;
				postDataCols.add(col);
			}
			
			if (grid.hasActivities()) {
				// Insert activities column too
				Column col = new Column((byte) 1, fResourceBundle.getString("view.label.drillDownActivityColumn"));	 //$NON-NLS-1$
				col.calculatedField = true;
				postDataCols.add(col);
			}
		}
		else if (type.equalsIgnoreCase("activity")) { //$NON-NLS-1$
			// Activity grids get exactly one subprocess column, which fillResultSet fills with a
			// link or an empty string for each row.
			Column col = new Column((byte) 1, fResourceBundle.getString("view.label.drillDownSubprocessColumn"));  //$NON-NLS-1$
			col.calculatedField = true;
			postDataCols.add(col);
		}
		else if (type.equalsIgnoreCase("block")) { //$NON-NLS-1$
			for(int i=0; i<grid.getRelationshipsCount(); i++){
				MonitorContextID id = grid.getRelationshipByIndex(i);
				Column col = new Column((byte) 1, id.getName());
				col.calculatedField = true;
				postDataCols.add(col);
			}
			
			if (grid.hasActivities()) {
				// Insert activities column too
				Column col = new Column((byte) 1, fResourceBundle.getString("view.label.drillDownActivityColumn"));	 //$NON-NLS-1$
				col.calculatedField = true;
				postDataCols.add(col);
			}
		}
		else if (type.equalsIgnoreCase("non process")) { //$NON-NLS-1$
			// Non process grids get relationship columns only, one per child context.
			for(int i=0; i<grid.getRelationshipsCount(); i++){
				MonitorContextID id = grid.getRelationshipByIndex(i);
				Column col = new Column((byte) 1, id.getName());
				col.calculatedField = true;
				postDataCols.add(col);
			}
			
			// Non process Monitoring context cannot have activities.
		}
		else{
			// Unknown type, so behave as non-process context
			for(int i=0; i<grid.getRelationshipsCount(); i++){
				// Unknown types are treated like non process grids here: relationship columns
				// only.
				MonitorContextID id = grid.getRelationshipByIndex(i);
				Column col = new Column((byte) 1, id.getName());
				col.calculatedField = true;
				postDataCols.add(col);
			}
			
			// No activities
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getPostDataColumns(GridConfig grid = " + grid + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + postDataCols);
		}
 	
		return postDataCols;
	}
	
	/**
	 * Returns the measure configuration objects for the activities of a process.
	 * Currently this is always an empty array.
	 * @return An array of measure configuration objects.
	 */
	private MeasureConfig[] getAllActivityMeasures(long omId) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getAllActivityMeasures(long omId = " //$NON-NLS-1$ 
							+ omId + ")", "Method Started"); //$NON-NLS-1$
		}
		
		// omId is used only in the trace output; every activity grid starts with no measures.
		MeasureConfig[] result = new MeasureConfig[0];
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getAllActivityMeasures(long omId = "   //$NON-NLS-1$
							+ omId + ")", //$NON-NLS-1$
							"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Walks the fetched page once and writes calculated values into each row by column name and a
	 * 0-based row counter i. It then rewinds the result set and returns its fetch size, or 0 for
	 * an empty page. Link values are three '#'-separated fields matching drillDown's three
	 * parameters. It must run after getPreDataColumns, whose flags it reads for unknown grid
	 * types.
	 */
	private int fillResultSet(GridConfig grid, MonitorResultSet rs) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"fillResultSet(GridConfig grid = " + grid + ", MonitorResultSet rs = " + rs + ")",      //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}
		
		try {
			// The flags of the configuration objects are filled in by the getPreDataColumns() call.
			final String engine = grid.getRuntimeEngine();
			
			final long mcId = grid.getId(); 
			
			final String physicalName = grid.getPhysicalName();
			 
			final String type = grid.getGridType();
			
			int i=0;
			
			if (type.equalsIgnoreCase("process")) { //$NON-NLS-1$
				// Process specific
				while (rs.next()){
					//process drilldown link
					final long mcidValue = rs.getLong("MCI_MCIID"); //$NON-NLS-1$
					String value = null;
					
					// Fill the activities drill down column
					if (grid.hasActivities()) {
						// Context id and instance id of the current row; a trailing -1 selects
						// the activities drill down.
						value = mcId + "#" + mcidValue + "#" + -1; //$NON-NLS-1$ //$NON-NLS-2$
						// Example: context 12 and row instance 345 give "12#345#-1". drillDown
						// receives 12, 345 and -1, and the negative third field routes it to
						// parentToActivityDrillDown.
						rs.setString(fResourceBundle.getString("view.label.drillDownActivityColumn"), i, value);  //$NON-NLS-1$
					}
					
					for(int l=0; l<grid.getRelationshipsCount(); l++){
						MonitorContextID relid = grid.getRelationshipByIndex(l);
						final long childMcId = relid.getId();
						// also need the parent monitoring context ID
						value = mcId + "#" + mcidValue + "#" + childMcId; //$NON-NLS-1$ //$NON-NLS-2$
						// Example: context 12, row instance 345 and child context 67 give
						// "12#345#67"; drillDown then builds a grid for context 67 filtered on
						// parent instance 345.
						rs.setString(relid.getName(), i, value);
					}
                    
					// BPC/MQWF specific
					if (engine != null && 
							(engine.equalsIgnoreCase("BPC") ||  //$NON-NLS-1$
							 engine.equalsIgnoreCase("MQWF"))) { //$NON-NLS-1$
						// Retrieve the predefined column
						final String instanceKey = rs.getString(grid.getPredefinedField("PII").getName()); //$NON-NLS-1$
						rs.setString(fResourceBundle.getString("view.label.adminFunctionsColumn"), i, instanceKey); //$NON-NLS-1$
					} 
					
					// The diagram value is the instance id followed by the grid's table name;
					// instance 345 on table T gives "345#T".
					value = mcidValue + "#" + physicalName; //$NON-NLS-1$
					rs.setString(fResourceBundle.getString("view.label.processDiagram"), i, value); //$NON-NLS-1$	    				
					
					i++;
				}
			}
			else if (type.equalsIgnoreCase("activity")) { //$NON-NLS-1$
				// Activity specific
				while (rs.next()) {
					// MQWF activity rows join the APII and AII values as "apii#aii"; both fields
					// were added as hidden columns, so they are present in the row.
					if (engine != null && engine.equalsIgnoreCase("MQWF")) { //$NON-NLS-1$
						final String apiiValue = rs.getString(grid.getPredefinedField("APII").getName()); //$NON-NLS-1$
						final String aiiValue = rs.getString(grid.getPredefinedField("AII").getName()); //$NON-NLS-1$
						
						rs.setString(fResourceBundle.getString("view.label.adminFunctionsColumn"), i,   //$NON-NLS-1$
								apiiValue + "#" + aiiValue); //$NON-NLS-1$
					}	
					else if (engine != null && engine.equalsIgnoreCase("BPC")) { //$NON-NLS-1$
						// No BPC specific columns
					}	
					
					// Every activity row gets a subprocess value. It is an empty string when the
					// grid has no CACPTP field or the row's value is null.
					if (grid.getPredefinedField("CACPTP") != null) { //$NON-NLS-1$
						final String processName = rs.getString(grid.getPredefinedField("CACPTP").getName()); //$NON-NLS-1$
						if (processName != null) {
							final long mcidValue = rs.getLong("MCI_MCIID"); //$NON-NLS-1$
							// Initialize subprocess column
							final String value = processName + "#" + mcidValue + "#" + -1; //$NON-NLS-1$ //$NON-NLS-2$
							rs.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, value);  //$NON-NLS-1$
						}
						else {
							rs.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, ""); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
					else {
						rs.setString(fResourceBundle.getString("view.label.drillDownSubprocessColumn"), i, ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					
					i++;
				}
			}
			else if (type.equalsIgnoreCase("block")) { //$NON-NLS-1$
				// Block specific
				while (rs.next()) {
					//process drilldown link
					final long mcidValue = rs.getLong("MCI_MCIID"); //$NON-NLS-1$
					String value = null;
					
					// Fill the activities drill down column
					if (grid.hasActivities()) {
						// Context id and instance id of the current row; a trailing -1 selects
						// the activities drill down.
						value = mcId + "#" + mcidValue + "#" + -1; //$NON-NLS-1$ //$NON-NLS-2$
						rs.setString(fResourceBundle.getString("view.label.drillDownActivityColumn"), i, value);  //$NON-NLS-1$
					}
					
					
					for(int l=0; l<grid.getRelationshipsCount(); l++){
						MonitorContextID relid = grid.getRelationshipByIndex(l);
						final long childMcId = relid.getId();
						// need also the parent monitoring context ID
						value = mcId + "#" + mcidValue + "#" + childMcId; //$NON-NLS-1$ //$NON-NLS-2$
						rs.setString(relid.getName(), i, value);
					}

					i++;
				}
			}
			else if (type.equalsIgnoreCase("non process")) { //$NON-NLS-1$
				// Non Process specific
				while (rs.next()) {
					// Non process rows get only the child context links.
					final long mcidValue = rs.getLong("MCI_MCIID"); //$NON-NLS-1$
					
					for(int l=0; l<grid.getRelationshipsCount(); l++){
						MonitorContextID relid = grid.getRelationshipByIndex(l);
						final long childMcId = relid.getId();
						// need also the parent monitoring context ID
						String value = mcId + "#" + mcidValue + "#" + childMcId; //$NON-NLS-1$ //$NON-NLS-2$
						rs.setString(relid.getName(), i, value);
					}

					i++;
				}
			}
			else {
				// Unknown type
				while (rs.next()) {
					// For unknown types, the admin and diagram values depend on the flags
					// getPreDataColumns set, and the child links follow the same form as in the
					// other types.
					final long mcidValue = rs.getLong("MCI_MCIID"); //$NON-NLS-1$
					
					if (grid.hasAdminColumn()){
						String adminValue="";
                        // Builds name#value pairs joined by '#'. Admin metrics A = 5 and B = null
                        // give "A#5#B#", where the null leaves B's value empty.
                        for (int l=0; l<fSelectedAdminMetricIds.length; l++) {
                            // Don't use findMeasureByID: only the admin metrics are used!
                        	MeasureConfig admCfg = grid.getAdminMeasure(grid.getAdminMeasureIndex(fSelectedAdminMetricIds[l])); 
                        	
                        	if (l>0)
                            	adminValue += "#"; //$NON-NLS-1$
                            
                            adminValue += admCfg.getName() + "#"; //$NON-NLS-1$
                            // Only NullPointerException is absorbed here, leaving that metric's
                            // value empty; an SQLException still reaches the outer handler and
                            // fails the whole page.
                            try {
								Object valueOfObject = rs.getObject(admCfg.getName());
								// wasNull is checked after getObject, which is the JDBC way to
								// detect an SQL NULL for the value just read.
								if (valueOfObject != null && !rs.wasNull())
									adminValue += valueOfObject.toString();
                            }
                            catch (NullPointerException nex) {
								// Column apparently did not exist in MC table
                            }
                        }
						rs.setString(fResourceBundle.getString("view.label.adminFunctionsColumn"), i, adminValue); //$NON-NLS-1$				
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
										"fillResultSet(GridConfig grid = " + grid + ", MonitorResultSet rs = " + rs + ")",      //$NON-NLS-1$//$NON-NLS-2$
										"admin="+adminValue);
						}
					}
	
					// The diagram value uses the same instance#table form as process rows.
					if (grid.hasDiagramColumn()) {					
						final String nonBlockProcessIndicator = mcidValue + "#" + physicalName; //$NON-NLS-1$
						rs.setString(fResourceBundle.getString("view.label.processDiagram"), i, nonBlockProcessIndicator); //$NON-NLS-1$
					}
					
					//non process and non block drilldown link
					for(int l=0; l<grid.getRelationshipsCount(); l++){
						MonitorContextID relid = grid.getRelationshipByIndex(l);
						final long childMcId = relid.getId();
						// also need the parent monitoring context ID
						String value = mcId + "#" + mcidValue + "#" + childMcId; //$NON-NLS-1$ //$NON-NLS-2$
						rs.setString(relid.getName(), i, value);  
					}
					
					i++;
				}
			}
			
			// Rewinds after writing, so the next reader starts at the first row.
			rs.beforeFirst();
			
	        int result = 0;
			// The fetch size is read only when a first row exists, so an empty page leaves 0;
			// getCurrentInstancesEndIndex then equals the page offset, for example 40 for page 3
			// at 20 rows.
			if (rs.next()) {
				result = rs.getFetchSize();
			}
			
			// Rewound again because the rs.next() probe above moved the cursor onto the first row.
			rs.beforeFirst();
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"fillResultSet(GridConfig grid = " + grid + ", MonitorResultSet rs = " + rs + ")",      //$NON-NLS-1$//$NON-NLS-2$
							"Method Ended - return value = " + result);
			}
			
			return result;
		}
		catch (SQLException se) {
			FFDCFilter.processException(se,
					"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.fillResultSet", "1683", this); //$NON-NLS-1$ //$NON-NLS-2$

			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",  
	            		    "fillResultSet(GridConfig grid = " + grid + ", MonitorResultSet rs = " + rs + ")",      //$NON-NLS-1$//$NON-NLS-2$
	            		    "view.exception.fillResultSet", se ); //$NON-NLS-1$
			}
            
            // Only the message key is passed on; the SQLException itself was already recorded by
            // FFDCFilter and the SEVERE log.
            throw new DashboardException("view.exception.fillResultSet"); //$NON-NLS-1$
         }
	}
	
	/**
	 * Drill down on a grid
	 * @param param1 the parent context id, or the physical name for an activity grid
	 * @param param2 the parent instance id
	 * @param param3 the child context id, or a negative value to drill down to the activities
	 */
    public void drillDown(String param1, String param2, String param3) throws DashboardException{
    
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"drillDown(String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")",   //$NON-NLS-1$//$NON-NLS-2$
						"Method Started"); 
		}
    	
    	// The type and engine come from the grid on top of the active stack, which becomes the
    	// parent of the grid built here.
    	final String gridType = getCurrentGrid().getGridType();	
    	
		final String engine = getCurrentGrid().getRuntimeEngine();
		
		final String mcName = param1;
		
		final String parentMcIdText = param2;
		
        final String processInstanceIdText = param3;
		
		// param3 is parsed for every grid type, so even an activity link must end in a number; a
		// non-numeric value throws NumberFormatException before anything is pushed.
		final long instanceId = Long.parseLong(processInstanceIdText);

		GridConfig gridConfig = null;
		if (gridType.equalsIgnoreCase("process")){ //$NON-NLS-1$
			// A negative third field selects the activities of the row's instance; "12#345#-1"
			// builds an activities grid for context 12 filtered on parent instance 345.
			if (instanceId < 0){
				gridConfig = parentToActivityDrillDown("process", engine, mcName, parentMcIdText); //$NON-NLS-1$
			}
			else {
				// Otherwise the child grid is typed "block", whatever the child context's own type
				// is.
				gridConfig = parentToChildDrillDown("process", "block", mcName, parentMcIdText, processInstanceIdText); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else if(gridType.equalsIgnoreCase("activity")){ //$NON-NLS-1$
			// From an activity grid, param1 is a runtime table name and param2 an instance id;
			// param3 is used only by the parse above.
			gridConfig = activityToSubprocessDrillDown(mcName, parentMcIdText);
		}
		else if (gridType.equalsIgnoreCase("block")) { //$NON-NLS-1$
			if (instanceId < 0){
				gridConfig = parentToActivityDrillDown("block", engine, mcName, parentMcIdText); //$NON-NLS-1$
			}
			else {
				gridConfig = parentToChildDrillDown("block", "block", mcName, parentMcIdText, processInstanceIdText); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else if(gridType.equalsIgnoreCase("non process")){ //$NON-NLS-1$
			// Non process children stay non process, and grids of unknown type give their child
			// the same type string.
			gridConfig = parentToChildDrillDown("non process", "non process", mcName, parentMcIdText, processInstanceIdText); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			// Unknown type. Treat in same way as block or non-process
			gridConfig = parentToChildDrillDown(gridType, gridType, mcName, parentMcIdText, processInstanceIdText);
		}
		
		// Pushed only after it is fully built, so an exception in any builder above leaves the
		// stack unchanged.
		getActiveDrillPath().add(gridConfig);
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
			            "drillDown(String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")",  //$NON-NLS-1$//$NON-NLS-2$
			            "Method Ended"); 
		}
	}
	
    /**
     * The credential flag, user name and password are plain stored values for callers of this
     * bean; setting them does not change any query built here.
     */
    public void setMqwfCredential(boolean b) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setMqwfCredential(boolean b = " + b + ")", "Method Started"); //$NON-NLS-1$//$NON-NLS-2$
        }

        fMqwfIsCredential = b;

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setMqwfCredential(boolean b = " + b + ")", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        }
    }

    /**
     * The trace entries print a mask in place of the password, while the user name setter logs its
     * argument as given.
     */
    public void setEnginePassword (String password) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setEnginePassword(String password = ****)", "Method Started"); //$NON-NLS-1$
        }

        fEnginePassword = password;

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setEnginePassword(String password = ****)", "Method Ended"); //$NON-NLS-1$
        }
    }

    public void setEngineUseranme (String username) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setEngineUseranme(String username = " + username + ")", "Method Started"); //$NON-NLS-1$//$NON-NLS-2$
        }

        fEngineUseranme = username;

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "setEngineUseranme(String username = " + username + ")", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        }
    }

    /**
     * fMqwfConfigId has no setter in this class, so this returns the value assigned in the
     * constructor.
     */
    public String getMqwfConfigId() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMqwfConfigId()", "Method Started"); //$NON-NLS-1$
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMqwfConfigId()",  //$NON-NLS-1$ 
                    "Method Ended - return value = " + fMqwfConfigId);
        }

        return fMqwfConfigId;
    }

    public String getEngineUserName () {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getEngineUserName()", "Method Started"); //$NON-NLS-1$
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getEngineUserName()",  //$NON-NLS-1$ 
                    "Method Ended - return value = " + fEngineUseranme);
        }

        return fEngineUseranme;
    }

    /**
     * Returns the stored password unchanged; only the trace text is masked.
     */
    public String getEnginePswd() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getEnginePswd()", "Method Started"); //$NON-NLS-1$
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getEnginePswd()",  //$NON-NLS-1$ 
                    "Method Ended - return value = ****");
        }

        return fEnginePassword;
    }

    public boolean isMQWFCredential() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isMQWFCredential()", "Method Started"); //$NON-NLS-1$
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "isMQWFCredential()",  //$NON-NLS-1$ 
                    "Method Ended - return value = " + fMqwfIsCredential);
        }

        return fMqwfIsCredential;
    }
	
	// Some stuff for used for calculation, but not part of configuration
	
	/**
	 * Returns the last fetch size of the grid.
	 * @return fetch size of the current grid's data fetch.
	 */
	public int getLastFetchSize() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getLastFetchSize()", "Method Started"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getLastFetchSize()",  //$NON-NLS-1$ 
						"Method Ended - return value = " + fLastFetchSize);
		}
		
		// Holds the value from the most recent getInstancesGridResultSet, whichever grid or stack
		// that call used.
		return fLastFetchSize;
	}
	
	/**
	 * Returns the index of the first instance displayed on the current page of the current grid.
	 * @return 1-based index of first instance displayed on current page of the current grid.
	 */
	public int getCurrentInstancesStartIndex() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentInstancesStartIndex()", "Method Started"); //$NON-NLS-1$
		}
		
		final int pageIndex = getCurrentGrid().getCurrentPageIndex();
		// Page p starts at fRowsPerPage * (p - 1) + 1, so with 20 rows page 3 starts at 41;
		// queryInstances subtracts 1 to get the zero-based offset 40.
		int result = fRowsPerPage * (pageIndex -1) + 1;
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentInstancesStartIndex()",  //$NON-NLS-1$ 
						"Method Ended - return value = " + result);
		}
		
		return result;
	}
	
	/**
	 * Returns the index of the last instance displayed on the current page of the current grid,
	 * based on the current page index and the last fetch size.
	 * @return 1-based index of last instance displayed on current page of the current grid.
	 */
	public int getCurrentInstancesEndIndex() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentInstancesEndIndex()", "Method Started"); //$NON-NLS-1$
		}
		
		final int pageIndex = getCurrentGrid().getCurrentPageIndex();
		// The end index adds the last fetch size to the page offset: page 3 with 20 rows and a
		// fetch size of 5 gives 45.
		int result = fRowsPerPage * (pageIndex -1) + fLastFetchSize;
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getCurrentInstancesEndIndex()",  //$NON-NLS-1$ 
						"Method Ended - return value = " + result);
		}

		return result;
	}
	
	/**
	 * Returns the overall total instances count as displayed to the user for the instances grid.
	 * @return The total record count of the current grid.
	 */
	public int getTotalInstancesCount() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getTotalInstancesCount()", "Method Started"); //$NON-NLS-1$
		}
		
		// Reports the total that the last queryInstances stored on the current grid.
		int result = getCurrentGrid().getTotalInstancesCount();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getTotalInstancesCount()",  //$NON-NLS-1$ 
						"Method Ended - return value = " + result);
		}

		return result;
	}
	
    /**
     * Looks up a context's predefined metric by its predefined name (PII, PCMI or PST in this
     * class) and treats a missing metric as an error instead of returning null.
     */
    private MetricBean getPredefinedMetric(long mcId, final String predefinedName) throws DashboardException{
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"getPredefinedMetric(long contextId = " + mcId + ", String predefinedName = " + predefinedName + ")", //$NON-NLS-1$//$NON-NLS-2$
						"Method Started"); 
		}
    	
        try {
        	
            MetricBean result = fRepositoryHandler.getPredefinedMetric(mcId, predefinedName);
	
            // Not found
            if(result == null){
                Object[] args = {predefinedName};
                
                DashboardException fErr    = new DashboardException("view.exception.notFoundPredefined", args); //$NON-NLS-1$
                
                if (logger.isLoggable(WsLevel.SEVERE)) {
	                logger.logp(WsLevel.SEVERE, 
	                		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	                			"getPredefinedMetric(long contextId = " + mcId + ","  //$NON-NLS-1$//$NON-NLS-2$
	                			+ "String predefinedName = " + predefinedName + ")",   //$NON-NLS-1$ //$NON-NLS-2$
	                			"view.exception.notFoundPredefined", args);   //$NON-NLS-1$
	                logger.logp(WsLevel.SEVERE, 
	                			"com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	                			"getPredefinedMetric(long contextId = " + mcId + ","  //$NON-NLS-1$//$NON-NLS-2$
	                			+ "String predefinedName = " + predefinedName + ")",   //$NON-NLS-1$ //$NON-NLS-2$
	                			"", fErr);
                }

                // Thrown inside the try, but the catch handles only ServicesDatabaseException, so
                // this DashboardException reaches the caller directly.
                throw fErr;
            }

            if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
			            	"getPredefinedMetric(long contextId = " + mcId + ", String predefinedName = " + predefinedName + ")", //$NON-NLS-1$//$NON-NLS-2$
			            	"Method Ended - return value = " + result); 
            }
            
            return result;   
        }
        catch(ServicesDatabaseException sErr){
            FFDCFilter.processException(sErr,
            		"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getPredefinedMetric", "2148", //$NON-NLS-1$ //$NON-NLS-2$
            		this);

            Object[] args = {predefinedName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",
	            		    "getPredefinedMetric(long contextId = " + mcId + "," + "String predefinedName = " + predefinedName +  ")",   //$NON-NLS-1$ //$NON-NLS-2$
	            		    "view.exception.servicesErrorPredefined", args);  //$NON-NLS-1$
	            logger.logp(WsLevel.SEVERE, 
	            		    "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean",
	            		    "getPredefinedMetric(long contextId = " + mcId + "," + "String predefinedName = " + predefinedName +  ")",   //$NON-NLS-1$ //$NON-NLS-2$
	            		    "", sErr);
            }

            throw new DashboardException("view.exception.servicesErrorPredefined", args, sErr);    //$NON-NLS-1$
        }
    }
    
 
    /**
     * Builds a root GridConfig for a context with the given measures, default sort, optional
     * filter string and optional instance id; an instanceId below 0, as the constructor passes
     * with -1, means no instance filter. Process contexts also get the PII field and, when a
     * delayed measure exists, the PIDELAYED and PST fields and the maximum duration.
     */
    private GridConfig createTopLevelGrid(final MonitorContextBean bean, 
    								final MeasureConfig[] measures,  
    								final long defaultSortingId,
    								final boolean isAscending, 
    								final String filterString,
    								final long instanceId) throws DashboardException{
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createTopLevelGrid(MonitorContextBean contextBean = " + bean + ", MeasureConfig[] measures = " + measures + ", long defaultSortingId = " + defaultSortingId + ", boolean isAscending = " + isAscending + ", String filterString = " + filterString + ", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-6$ //$NON-NLS-7$
						"Method Started"); 
		}

    	final String name  = bean.getName();
    	
		String type = bean.getType();
		// A missing type becomes "unknown", so the equalsIgnoreCase calls elsewhere have a string
		// to compare and the unknown-type branches apply.
		if (type == null) {
			type = "unknown";  //$NON-NLS-1$
		}
    	
    	bean.getOMId();
    	final long   id   = bean.getId();
    	
    	GridConfig gridConfig = new GridConfig(id, name);
		gridConfig.setGridType(type);
		// An activity runtime table name with at least one character enables the activities column
		// and its link.
		gridConfig.setHasActivities((bean.getActivityRuntimeTbName() != null && bean.getActivityRuntimeTbName().length() > 0));
		gridConfig.setRuntimeEngine(bean.getRuntimeEngine());
			
		gridConfig.setMeasures(measures);
	
		//Check to see if the default filter is set
		if(filterString != null && filterString.length() > 0){
			// The filter is parsed against every visible measure of the context, not only the
			// selected ones, so it can name measures that are not shown.
			final MeasureConfig[] filterColumns = getAllMeasures(id);
			gridConfig.setFilter(filterString, filterColumns, fResourceBundle);
		}

		gridConfig.setDefaultSorting(defaultSortingId, isAscending);
		

		// Child contexts become relationship columns through getAllChildren; a context without
		// children gets an empty array.
		gridConfig.setRelationships(getAllChildren(id));
		 
		gridConfig.setPhysicalName(bean.getMCRuntimeTbName());
 	
		// We can now include the instance ID attribute if we have one
		if (instanceId >= 0)
			gridConfig.setAttribute("mciid", new Long(instanceId)); //$NON-NLS-1$

		// For process grids, PII is taken from the chosen measures when present and looked up in
		// the repository otherwise, where a missing metric raises
		// view.exception.notFoundPredefined. getHiddenColumns and fillResultSet read this field.
		if (type.equalsIgnoreCase("process")){ //$NON-NLS-1$
			//First try to find these from the measure which have already been retrieved (make sure
			//that they were not migrated away!
			MeasureConfig mc = gridConfig.findMeasureByPredefinedName("PII"); //$NON-NLS-1$

			if (mc == null) {
				MetricBean measure = getPredefinedMetric(id, "PII"); //$NON-NLS-1$
				gridConfig.setPredefinedField("PII", new Field(measure.getTypeCode(), measure.getName())); //$NON-NLS-1$
			}
			else {
				gridConfig.setPredefinedField("PII", new Field(mc.getType(), mc.getName())); //$NON-NLS-1$
			}

			// PIDELAYED, the context's maximum duration and PST are added only when the grid has a
			// delayed measure; without one, none of the three is set.
			MeasureConfig delayedMeasure = gridConfig.getIsDelayedMeasure();
			if (delayedMeasure != null) {
				gridConfig.setPredefinedField("PIDELAYED", new Field(delayedMeasure.getType(), delayedMeasure.getName()));  //$NON-NLS-1$
				gridConfig.setMaxDuration(getMaxDuration(bean.getId()));			
				
				mc = gridConfig.findMeasureByPredefinedName("PST"); //$NON-NLS-1$
				if (mc == null) {
					MetricBean measure = getPredefinedMetric(bean.getId(), "PST"); //$NON-NLS-1$
					gridConfig.setPredefinedField("PST", new Field(measure.getTypeCode(), measure.getName()));					 //$NON-NLS-1$
				}
				else {
					gridConfig.setPredefinedField("PST", new Field(mc.getType(), mc.getName()));	 //$NON-NLS-1$
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createTopLevelGrid(MonitorContextBean contextBean = " + bean + ", MeasureConfig[] measures = " + measures + ", long defaultSortingId = " + defaultSortingId + ", boolean isAscending = " + isAscending + ", String filterString = " + filterString + ", long instanceId = " + instanceId + ")", //$NON-NLS-1$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-6$ //$NON-NLS-7$
						"Method Ended - return value = " + gridConfig); 
		}

    	return gridConfig;
    }
    
    private String getMaxDuration(long mcId) throws DashboardException{
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMaxDuration(long mcId = " + mcId + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started"); 
		}
    	
    	try {
			// The maximum duration comes back as a String and is stored on the grid unparsed.
			String result = fRepositoryHandler.getMaximumDuration(mcId);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMaxDuration(long mcId = " + mcId + ")", //$NON-NLS-1$//$NON-NLS-2$
							"Method Ended - return value = " + result); 
			}
			
			return result;
    	}
    	catch(ServicesDatabaseException sErr){
    		FFDCFilter.processException(sErr,
    				"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getMaxDuration", "2325", this); //$NON-NLS-1$ //$NON-NLS-2$
    		
    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	    					"getMaxDuration(long mcId = " + mcId + ")", //$NON-NLS-1$ //$NON-NLS-2$
	    					"view.exception.maxDurationServicesError", sErr);
    		}
    		
    		throw new DashboardException("view.exception.maxDurationServicesError", sErr); //$NON-NLS-1$
    	}
    }
    
    
    // build grid from a block or process grid to its activities
    private GridConfig parentToActivityDrillDown(String parentGridType, String parentRuntimeEngine, String param1, String parentMCId) throws DashboardException {
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"parentToActivityDrillDown(String parentGridType = " + parentGridType + ", String parentRuntimeEngine = " + parentRuntimeEngine + ", String param1 = " + param1 + ", String param2 = " + parentMCId + ")", //$NON-NLS-1$ //$NON-NLS-5$
						"Method Started");
		}
		 
    	// param1 is the parent context id and parentMCId the parent instance id, both as numeric
    	// text; either one being non-numeric throws NumberFormatException before a grid is built.
    	final long parentMCContextId = Long.parseLong(param1);
		final long parentMCMciId = Long.parseLong(parentMCId);
		
		// The activities grid is keyed by the parent context id; its table and instance filter are
		// set afterwards.
		GridConfig gridConfig = createActivitiesGrid(parentGridType, parentRuntimeEngine, parentMCContextId);
		
		// The parent context is fetched again to get its activity runtime table, which becomes the
		// grid's table.
		MonitorContextBean monitoringContextBean = getMonitoringContext(parentMCContextId);
		gridConfig.setPhysicalName(monitoringContextBean.getActivityRuntimeTbName());
		
		// parentMciidD takes precedence in createQuery for activity grids, giving PARENT_MCIID = ?
		// bound to this value.
		gridConfig.setAttribute("parentMciidD", new Long(parentMCMciId)); //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"parentToActivityDrillDown(String parentGridType = " + parentGridType + ", String parentRuntimeEngine = " + parentRuntimeEngine + ", String param1 = " + param1 + ", String param2 = " + parentMCId + ")", //$NON-NLS-1$ //$NON-NLS-5$
						"Method Ended - return value = " + gridConfig);
		}
		
		return gridConfig;
    }
	
	
	/**
	 * Creates a grid typed "activity" and titled with the localized activities label. It inherits
	 * the parent's engine, records the parent's type, and sorts ascending on the measure whose
	 * predefined name is AS. Callers set its physical name and filter attribute.
	 */
	private GridConfig createActivitiesGrid(String parentGridType, String parentRuntimeEngine, long parentContextId) throws DashboardException {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createActivitiesGrid(String parentGridType = " + parentGridType + ", String parentRuntimeEngine = " + parentRuntimeEngine + ", long parentContextId = " + parentContextId + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}
		
		GridConfig result = new GridConfig(parentContextId, fResourceBundle.getString("view.title.activities"));  //$NON-NLS-1$
		result.setRuntimeEngine(parentRuntimeEngine);
	    result.setGridType("activity"); //$NON-NLS-1$
	    result.setParentGridType(parentGridType);
	    result.setMeasures(getAllActivityMeasures(parentContextId));
	    result.setDefaultSorting(result.findMeasureByPredefinedName("AS").getId(), true); //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"createActivitiesGrid(String parentGridType = " + parentGridType + ", String parentRuntimeEngine = " + parentRuntimeEngine + ", long parentContextId = " + parentContextId + ")",  //$NON-NLS-1$//$NON-NLS-2$
						"Method Ended - return value = " + result);
		}
		
		return result;
		
    }
	
	//Drill down on a grid
	//param1 = parent context id
	//param2 = parent instance id
	//param3 = child context id
    private GridConfig parentToChildDrillDown(String parentGridType, String childGridType, String param1, String param2, String param3) throws DashboardException {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"parentToChildDrillDown(String parentGridType = " + parentGridType + ", String childGridType = " + childGridType + ", String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
						"Method Started");
		}
		
    	// param1 is parsed but its value is not used; the grid is built from param3 and filtered
    	// on param2.
    	Long.parseLong(param1);
		final long   parentMCMciId         = Long.parseLong(param2);
		final long   parentMCContextId     = Long.parseLong(param3);
		 
		final long currentMCMciId = parentMCMciId;
    	
    	getCurrentGrid();
    	// parentMCContextId holds param3, and the context loaded here is the one the new grid
    	// shows.
    	MonitorContextBean bean = getMonitoringContext(parentMCContextId);
		GridConfig gridConfig = new GridConfig(bean.getId(), bean.getName());

		gridConfig.setHasActivities((bean.getActivityRuntimeTbName() != null && bean.getActivityRuntimeTbName().length() > 0));

		gridConfig.setRuntimeEngine(bean.getRuntimeEngine());
		gridConfig.setPhysicalName(bean.getMCRuntimeTbName());

		// The measures are all visible metrics of that context; setDefaultSorting below takes the
		// first one, so the context needs at least one visible metric.
		gridConfig.setMeasures(getAllMeasures(gridConfig.getId()));
		gridConfig.setRelationships(getAllChildren(bean.getId()));
		
		gridConfig.setGridType(childGridType);
		gridConfig.setParentGridType(parentGridType);

		// The new grid is filtered on the row's instance id: PARENT_MCIID = ? for block and non
		// process grids, and the value is written into the condition text for other types.
		gridConfig.setAttribute("parentMciidD", new Long(currentMCMciId)); //$NON-NLS-1$
		gridConfig.setDefaultSorting(gridConfig.getMeasure(0).getId(), true);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"parentToChildDrillDown(String parentGridType = " + parentGridType + ", String childGridType = " + childGridType + ", String param1 = " + param1 + ", String param2 = " + param2 + ", String param3 = " + param3 + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
						"Method Ended - return value = " + gridConfig);
		}
		 
		return gridConfig;
    }
	
    private GridConfig activityToSubprocessDrillDown(String tbName, String mcMciId) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
						"activityToSubprocessDrillDown(String param1 = " + tbName + ", String param2 = " + mcMciId + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
						"Method Started");
		}

		// tbName is the CACPTP value from an activity row, used as a runtime table name, and
		// mcMciId is that activity row's instance id.
		String physicalName = tbName;
    	String value = mcMciId;
		try {
			// Unlike enterC2AMode, there is no fallback to an activity table name here; an unknown
			// table raises view.exception.notFoundMCPhysicalName.
			MonitorContextBean beanTmp = fRepositoryHandler.getMonitorContextByTBName(physicalName);
			
			if (beanTmp == null) {
				Object[] args = {physicalName};
				
				DashboardException fErr    = new DashboardException("view.exception.notFoundMCPhysicalName", args); //$NON-NLS-1$
				
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
								"activityToSubprocessDrillDown(String param1 = " + tbName + ", String param2 = " + mcMciId + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
								"view.exception.notFoundMCPhysicalName", args); //$NON-NLS-1$
					
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"activityToSubprocessDrillDown(String param1 = " + tbName + ", String param2 = " + mcMciId + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
							"", fErr); //$NON-NLS-1$
				}

                // Thrown directly, since the catch below handles only ServicesDatabaseException.
                throw fErr;
			}
			
			// Create the process grid for the drill down
			GridConfig gridConfig = new GridConfig(beanTmp.getId(), beanTmp.getName());

			gridConfig.setHasActivities((beanTmp.getActivityRuntimeTbName() != null && beanTmp.getActivityRuntimeTbName().length() > 0));
			
			gridConfig.setRuntimeEngine(beanTmp.getRuntimeEngine());
			gridConfig.setPhysicalName(beanTmp.getMCRuntimeTbName());

			gridConfig.setMeasures(getAllMeasures(gridConfig.getId()));
			gridConfig.setRelationships(getAllChildren(gridConfig.getId()));
			
		    // The subprocess grid is typed process whatever the context's own type is, so
		    // createQuery and fillResultSet take their process branches.
		    gridConfig.setGridType("process"); //$NON-NLS-1$
			gridConfig.setParentGridType("activity"); //$NON-NLS-1$

			// new Long(value) parses the text, so a non-numeric instance id throws
			// NumberFormatException here; createQuery turns this attribute into a condition on the
			// PCMI field.
			gridConfig.setAttribute("parentMciidD", new Long(value)); //$NON-NLS-1$
			gridConfig.setDefaultSorting(gridConfig.getMeasure(0).getId(), true);
			
			//First try to find these from the measure which have already been retrieved (make sure
			//that they were not migrated away!
			MeasureConfig mc = gridConfig.findMeasureByPredefinedName("PII"); //$NON-NLS-1$

			if (mc == null) {
				MetricBean measure = getPredefinedMetric(gridConfig.getId(), "PII"); //$NON-NLS-1$
				gridConfig.setPredefinedField("PII", new Field(measure.getTypeCode(), measure.getName()));					 //$NON-NLS-1$
			}
			else {
				gridConfig.setPredefinedField("PII", new Field(mc.getType(), mc.getName())); //$NON-NLS-1$
			}

			// PCMI is resolved here so createQuery has a column for the parent-instance condition
			// on this process grid.
			mc = gridConfig.findMeasureByPredefinedName("PCMI"); //$NON-NLS-1$
			if (mc == null) {
				MetricBean measure = getPredefinedMetric(gridConfig.getId(), "PCMI"); //$NON-NLS-1$
				gridConfig.setPredefinedField("PCMI", new Field(measure.getTypeCode(), measure.getName()));					 //$NON-NLS-1$
			}
			else {
				gridConfig.setPredefinedField("PCMI", new Field(mc.getType(), mc.getName())); //$NON-NLS-1$
			}

			// Unlike createTopLevelGrid, this finds the delayed measure by the predefined name
			// PIDELAYED rather than through getIsDelayedMeasure.
			mc = gridConfig.findMeasureByPredefinedName("PIDELAYED"); //$NON-NLS-1$

			if (mc != null) {
				gridConfig.setPredefinedField("PIDELAYED", new Field(mc.getType(), mc.getName()));  //$NON-NLS-1$
				gridConfig.setMaxDuration(getMaxDuration(gridConfig.getId()));
				
				mc = gridConfig.findMeasureByPredefinedName("PST"); //$NON-NLS-1$
				if (mc == null) {
					MetricBean measure = getPredefinedMetric(gridConfig.getId(), "PST"); //$NON-NLS-1$
					gridConfig.setPredefinedField("PST", new Field(measure.getTypeCode(), measure.getName()));					 //$NON-NLS-1$
				}
				else {
					gridConfig.setPredefinedField("PST", new Field(mc.getType(), mc.getName()));	 //$NON-NLS-1$
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"activityToSubprocessDrillDown(String param1 = " + tbName + ", String param2 = " + mcMciId + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
							"Method Ended - return value = " + gridConfig);
			}
			
			return gridConfig;
		}
    	catch (ServicesDatabaseException sErr){
    		FFDCFilter.processException(sErr,
    				"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.activityToSubprocessDrillDown", //$NON-NLS-1$
    				"2697", this); //$NON-NLS-1$
    		
    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
							"activityToSubprocessDrillDown(String param1 = " + tbName + ", String param2 = " + mcMciId + ")",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
							"view.exception.mcPhysiaclNameServicesError", sErr); //$NON-NLS-1$
    		}
    		
    		throw new DashboardException("view.exception.mcPhysiaclNameServicesError", sErr);    //$NON-NLS-1$
    	}		
    }
    
    /**
     * Fetches a context bean by id; a null from the repository is returned as is. The constructor
     * tests for null, while the drill-down builders use the bean directly.
     */
    private MonitorContextBean getMonitoringContext(long contextId) throws DashboardException{
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMonitoringContext(long contextId = " + contextId + ")", //$NON-NLS-1$//$NON-NLS-2$
						"Method Started");
		}
    	
    	try {
			MonitorContextBean result = fRepositoryHandler.getMonitorContextById(contextId);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getMonitoringContext(long contextId = " + contextId + ")", //$NON-NLS-1$//$NON-NLS-2$
							"Method Ended - return value = " + result);
			}
			
			return result;
    	}
    	catch(ServicesDatabaseException sErr){
    		FFDCFilter.processException(sErr,
    				"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridDataBean.getMonitoringContext", "2737", //$NON-NLS-1$ //$NON-NLS-2$
    				this);

    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", 
	    					"getMonitoringContext(long contextId = " + contextId + ")", //$NON-NLS-1$ //$NON-NLS-2$
	    					"view.exception.servicesErrorGetMC", sErr);
    		}
    		
    		throw new DashboardException("view.exception.servicesErrorGetMC", sErr); //$NON-NLS-1$
    	}
    }
    
    /**
	 * Returns the currently active filter description.
	 * @return The filter description.
	 */
	public String getFilterDescription() {
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getFilterDescription()", "Method Started"); //$NON-NLS-1$
	    }
		
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean", "getFilterDescription()", //$NON-NLS-1$
					 "Method Ended - return value = " + fFilterDescription);
	    }
		
		// Set once from the configuration and not changed by drilling or by C2A mode.
		return fFilterDescription;	    
	}
	
}
