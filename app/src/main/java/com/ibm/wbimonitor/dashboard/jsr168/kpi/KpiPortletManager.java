package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletBean.SimpleKpi;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.PortletContext;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

/**
 * Manager for the KPILite portlet.
 * <p>
 * Title:  KpiPortletManager.java
 * <p>
 * Description:  This is the Manager for the KPILite portlet.
 * 
 */
public class KpiPortletManager extends PortletManager {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Messages logged at SEVERE pass the key "exception.occurred", which is resolved against this
	 * message bundle rather than logged literally.
	 */
	private static Logger logger = Logger.getLogger(KpiPortletManager.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
	
	/**
	 * Three separate beans are kept, so edits in the edit or config page never touch the displayed
	 * bean until they are saved and rebuilt. init() builds the config bean with createBean, so it
	 * is a different instance from the display bean.
	 */
	private transient KpiPortletBean bean;

	// Create a temp edit bean
	private transient KpiPortletBean editBean;
	
	// Create a config bean for Config Page
	private transient KpiPortletBean configBean;

	private transient PortletContext portletContext;
	private transient String contextPath;
	
	public KpiPortletManager() {
		super();
	}
	
	/**
	 * @return Returns the contextPath.
	 */
	public String getContextPath() {
		return contextPath;
	}

	/**
	 * @param contextPath The contextPath to set.
	 */
	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	/**
	 * Initializes a portlet manager for this application.  This should be called before any actions are performed
	 * within a given session in order to initialize the session's data. This performs additional initialization beyond
	 * what the super class implementation defined.
	 * 
	 * @param request - The specific request for which the manager is to be initialized
	 * @param response - The specific response for which the manager is to be initialized
	 * @throws DashboardException if there is a problem initializing the session.
	 */
	public void init(PortletRequest request, PortletResponse response) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER)){   
        	logger.logp(WsLevel.FINER, "KpiPortletManager", "init(PortletRequest request = " + request +", PortletResponse response = " + response + ")", "Method Started");
        }
		try {
			super.init(request, response);
			
	
			// The message bundle must be set before the beans are built, because the catch blocks
			// in createBean and createEditBean pass getMessageBundle() to DashboardException.
			setResourceBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_resource", request.getLocale()));
		
			setMessageBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale()));
		
			setBean(createBean(request));
			
			setEditBean(createEditBean(request));
			
			setConfigBean(createBean(request));
			
			setPortletContext(request.getPortletSession().getPortletContext());
			setContextPath(request.getContextPath());
			
			
		} catch (Throwable e) {
			if(logger.isLoggable(WsLevel.SEVERE)){   
	        	logger.logp(WsLevel.SEVERE, "KpiPortletManager", "init(PortletRequest request = " + request +", PortletResponse response = " + response + ")", "exception.occurred", e);  
	        }
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.init", "89", this); //$NON-NLS-1$
			// A DashboardException is rethrown unchanged so its own message key survives; any
			// other Throwable, including Errors, is wrapped under kpi.error.2011.
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			} else {
				throw new DashboardException("kpi.error.2011", getMessageBundle(), e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)){ 
        	logger.logp(WsLevel.FINER, "KpiPortletManager", "init(PortletRequest, PortletResponse)", "Method Ended");
        }
	}
	
	/**
	 * This method loads KPI data for KPIAdmin and creates and returns
	 * the KpiPortletBean 
	 *  
	 *  @param request - PortletRequest
	 *  @return KpiPortletBean object
	 */    
	public KpiPortletBean createEditBean(PortletRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletManager", "createEditBean(PortletRequest request = " + request + ")", "Method Started");
		}
		try {
			// createBean has already added range-bearing KPIs to the edit list, so that list is
			// cleared below and rebuilt from every range preference, including KPIs that are not
			// in KPI_LIST.
			KpiPortletBean bean = createBean(request);
			PortletPreferences preferences = request.getPreferences();
			Enumeration enumP = preferences.getNames();
			String prefName = null;
			
			// List in which to store the SimpleKPI beans
			ArrayList editKpis = bean.getEditKpis();
			// Make sure this list is empty at this time
			editKpis.clear();
			
			while (enumP.hasMoreElements()) {
				
				prefName = (String)enumP.nextElement();
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "createEditBean()", "preferenceName = " + prefName);
	        	}
				
				
				
				// Use "." character to look up ranges (the "." character was prepended
				// to the KPI ID in constructed prefName )
				if (prefName.startsWith(".")) {
					
					
					// The KPI ID lies between the leading "." and the last "."
					int endIndex = prefName.lastIndexOf(".");
					// Range preferences are named "." + kpiId + "." + rangeId, so ".k1.r1" gives
					// "k1". A name that is only "." gives endIndex 0, substring throws, and the
					// whole load fails as kpi.error.2012.
					String kpiIDbyRange = prefName.substring(1, endIndex);
					if (logger.isLoggable(WsLevel.FINEST)) {
		        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "createEditBean()", "kpiIDbyRange = " + kpiIDbyRange);
		        	}
					
					String[] rangeValues = preferences.getValues(prefName, null);
					
					// The isEditedKpi lookup makes all ranges of one KPI collect on a single
					// SimpleKpi, so each KPI appears in the edit list once.
					boolean editedKpi = bean.isEditedKpi(kpiIDbyRange);
					if (logger.isLoggable(WsLevel.FINEST)) {
		        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "createEditBean()", "editedKpi = " + editedKpi);
		        	}
			
					// Now read in the remaining values and save in a simpleKPI bean.
					SimpleKpi kpi = null;
					if (editedKpi) {
						kpi = bean.getEditedKpiById(kpiIDbyRange);
					} else {
						kpi = bean.new SimpleKpi();
						kpi.setKpiID(kpiIDbyRange);
					}
				
					
					// The value layout is fixed by saveEditedKpi: 0 name, 1 range id, 2 start, 3
					// end, 4 color, 5 icon, 6 index. Fewer than seven values, or a non-numeric
					// start, end or index, throws and fails the load.
					ExtendedKpiRangeBean range = new ExtendedKpiRangeBean(rangeValues[1], kpiIDbyRange, new BigDecimal(rangeValues[2]), new BigDecimal(rangeValues[3]), 
							rangeValues[0], rangeValues[4], rangeValues[5], Integer.valueOf(rangeValues[6]).intValue());
					kpi.getRangeBeans().add(range);
					if (!editedKpi) {
						editKpis.add(kpi);
					}
					
					
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "KpiPortletManager", "createEditBean(PortletRequest)", "Method Ended - return value = " + bean);
			}
			return bean;
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletManager", "createEditBean(PortletRequest request = " + request + ")", "exception.occurred", e);
	        }
			
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.createEditBean", "154", this); //$NON-NLS-1$
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			} else {
				throw new DashboardException("kpi.error.2012", getMessageBundle(), e);
			}
		}
		
	}
	
	
	/**
	 * This method loads KPI data for the KPILite portlet
	 * and creates the KPIBean
	 * 
	 * 
	 * @param request - The portlet request
	 * @return KPIBean object	 
	 */
	public KpiPortletBean createBean(PortletRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletManager", "createBean(PortletRequest request = " + request + ")", "Method Started");

		}
		try {
			PortletPreferences preferences = request.getPreferences();
			
			// Fill this structure with preference data pertaining to display
			Enumeration enumP = preferences.getNames();
			String prefName = null;
			
			// Create a KPI Bean
			KpiPortletBean bean = new KpiPortletBean();
			
			// First fill in this field with KPIs from KPI List
			String kpiList[] = preferences.getValues("KPI_LIST", null);
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletManager", "createBean()", "kpiList = " + kpiList);
			}
			
			// First create the KPI list, by filling a ArrayList
			// of SimpleKpi beans
			ArrayList kpis = new ArrayList();
			
			// A missing KPI_LIST gives an empty display list. Ranges are then never attached
			// below, because they only attach to listed KPIs.
			if (kpiList != null) {
				for (int i = 0; i < kpiList.length; i++) {
					SimpleKpi kpi = bean.new SimpleKpi();
					kpi.setKpiID(kpiList[i]);
					kpis.add(kpi);
				}
			}
			
			// List in which to store the SimpleKPI beans
			ArrayList editKpis = bean.getEditKpis();
			
			while (enumP.hasMoreElements()) {
				
				prefName = (String)enumP.nextElement();
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "createBean()", "prefName = " + prefName);
	        	}
				
				// Use "." character to look up ranges
				if (prefName.startsWith(".")) {
					
					
					// The KPI ID lies between the leading "." and the last "."
					int endIndex = prefName.lastIndexOf(".");
					String kpiIDbyRange = prefName.substring(1, endIndex);
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, "KpiPortletManager", "createBean()", "endIndex = " + endIndex + ", " + "kpiIDbyRange = " + kpiIDbyRange);
					}
						
					// Now run through the KPIList, to find
					// the KPIBean with the matching ID
					for (int i = 0; i < kpis.size(); i++) {
							
							SimpleKpi kpi = (SimpleKpi)kpis.get(i);
						
							// Ranges for KPIs not in KPI_LIST are skipped here. A listed KPI is
							// added to the edit list once per range, so a KPI with two ranges
							// appears in it twice.
							if (kpi.getKpiID().equals(kpiIDbyRange)) {
								String rangeValues[] = preferences.getValues(prefName, null);
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST, "KpiPortletManager", "createBean()", "rangeValues = " + rangeValues);
								}
								
								// Same seven-value layout as in createEditBean. It must stay in
								// step with the rangeData array written by saveEditedKpi.
								ExtendedKpiRangeBean range = new ExtendedKpiRangeBean(rangeValues[1], kpiIDbyRange, new BigDecimal(rangeValues[2]), new BigDecimal(rangeValues[3]), 
										rangeValues[0], rangeValues[4], rangeValues[5], Integer.valueOf(rangeValues[6]).intValue());
								kpi.getRangeBeans().add(range);
								editKpis.add(kpi);
								
							}
					}// end for loop
				} // end if (prefName.startsWith("."))
			}	
			
			// Set the kpi list for display
			bean.setDisplayedKpiIDs(kpis);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "KpiPortletManager", "createBean(PortletRequest)", "Method Ended - return value = " + bean);
			}
			return bean;
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletManager", "createBean(PortletRequest request = " + request + ")", "exception.occurred", e);
	        }
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.createBean", "237", this); //$NON-NLS-1$
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			} else {
				throw new DashboardException("kpi.error.2013", getMessageBundle(), e);
			}
		}
	}
	
	/**
	 * This method updates the GridBlox's height according to its row count.
	 */
	public void updateViewDetails(KpiPortletBean bean, GridBlox gridBlox)throws Exception {
		BloxModel bloxModel = gridBlox.getBloxModel();
		Grid grid = (Grid) bloxModel.getGrid();
		int rows = grid.getRowCount();
        // Example: 40 grid rows are capped to 16, plus 1 header gives 17 * 25 = 425 pixels. 3 rows
        // give 4 * 25 = 100 pixels. The height never exceeds 425.
        if (rows > 16)
            rows = 16;
        // compensate 1 for header
        rows = rows + 1;
        bloxModel.setHeight(rows*25);	// each line is 25 pixels
	}
	
	/**
	 * Saves the KPI list of the edit bean to the preferences
	 * 
	 * 
	 * @param request - The portlet action request
	 * @throws DashboardException if there was a problem saving the configuration
	 */
	public void saveKpiList(ActionRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletManager", "saveKpiList(ActionRequest request = " + request + ")", "Method Started");
		}
		try {
			PortletPreferences preferences = request.getPreferences();
			
			// Write the KPI list in the preferences, given the list it is 
			// contained in.
			ArrayList kpis = getEditBean().getDisplayedKpiIDs();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveKpiList()", "kpis = " + kpis);
			}
			// An empty selection resets KPI_LIST rather than storing an empty array, so the
			// preference falls back to its default.
			if (!kpis.isEmpty()) {
				ArrayList prefs = new ArrayList();
				Iterator iter = kpis.iterator();
				while (iter.hasNext()) {
					SimpleKpi kpi = (SimpleKpi)iter.next();
					prefs.add(kpi.getKpiID());
				}
				String pref[] = new String[prefs.size()];
				prefs.toArray(pref);
				preferences.setValues("KPI_LIST", pref);	
			} else {
				preferences.reset("KPI_LIST");
			}
			// store() persists the values. The display bean is then rebuilt by createEditBean from
			// the stored preferences, so it reflects what was actually saved.
			preferences.store();
			
			// Now create a new bean from the request
			setBean(createEditBean(request));
			
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletManager", "saveKpiList(ActionRequest request = " + request + ")", "exception.occurred", e);
	        }
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.saveKpiList", "318", this); //$NON-NLS-1$
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			} else {
				throw new DashboardException("kpi.error.2014", getMessageBundle(), e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, "KpiPortletManager", "saveKpiList(ActionRequest)", "Method Ended");
        }
	}
	/**
	 * Saves updated instance data to the preferences object subsequently
	 * 
	 * @param request - The portlet action request.
	 * @throws DashboardException if there was an error persisting the data
	 */
	public void saveEditedKpi(ActionRequest request) throws Exception {
		try {
			PortletPreferences preferences = request.getPreferences();
			
			// edit bean contains all KPIs edited by the admin
			// add each edited kpi to preferences overwriting the old preferences
			SimpleKpi kpi = getEditBean().getUpdatedKpi();
			String kpiId = kpi.getKpiID();
			
			
			ArrayList newEntries = kpi.getRangeBeans();
			
			// Create iterator to traverse list of new ranges of this specific KPI
			Iterator i = newEntries.iterator();
				/*
				 * This next part is to make sure any ranges not overwritten in the new
				 * set are deleted in the preferences table
				 */
			// get keys from preferences object
			Enumeration enumerator = preferences.getNames();
			String oldPreferenceName = null;
			
			// Now look for all such rows in the preferences table
			// if the ID's match then reset the preference
			while(enumerator.hasMoreElements()){
	        	
	        	oldPreferenceName = (String)enumerator.nextElement();
	        	
	        	if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi()", "oldPreferenceName = " + oldPreferenceName);
				}
	        	
	        	if (oldPreferenceName.startsWith("."+kpiId+".") && oldPreferenceName.lastIndexOf(".") == kpiId.length() + 1) 	{
	        		preferences.reset(oldPreferenceName);
	        	}
	        }
			while (i.hasNext()) {
				ExtendedKpiRangeBean range = (ExtendedKpiRangeBean)i.next();
				
				
				
				// The name must keep the "." + kpiId + "." + rangeId form, since both loaders take
				// the KPI ID from between the leading dot and the last dot.
				String prefRangeName = "." + kpiId + "." + range.getKpiRangeId();
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi()", "prefRangeName = " + prefRangeName);
	        	}
				
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi(ActionRequest request = " + request + ")", "in saveEditedKPI, prefRangeName is: " + prefRangeName);
	        	}
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi(ActionRequest request = " + request + ")", "in saveEditedKPI, color is: "  + range.getColor());
	        	}
				
				// Get all parameters of this range.
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi(ActionRequest request = " + request + ")", "in SaveEditedKPI, icon is: "  + range.getIconPath());
	        	}
				
				// Order matters: name, range id, start, end, color, icon, index. This is the order
				// both loaders read back by position.
				String rangeData[] = {range.getName(),range.getKpiRangeId(), String.valueOf(range.getStartValue()), String.valueOf(range.getEndValue()), 
						range.getColor(), range.getIconPath(), String.valueOf(range.getIndex())};
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveEditedKpi()", "rangeData = " + rangeData);
	        	}
				preferences.setValues(prefRangeName, rangeData);
				
				
			}	
			// With no ranges left, a placeholder range is stored under ".kpiId.emptyID". This
			// keeps a preference under the KPI's prefix, so createEditBean still lists the KPI.
			// Its start, end and index parse as 0.
			if (newEntries.size()==0) {
				String rangeData[] = {"emptyRange", "emptyID", String.valueOf(0), String.valueOf(0), 
						"0", "emptyIcon", "0"};
				preferences.setValues("."+kpiId+"."+"emptyID", rangeData);
			}
			// Nothing is persisted until this store(). An exception before it leaves the stored
			// preferences unchanged by this call.
			preferences.store();
			
		} catch (Throwable e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.saveEditedKpi", "388", this); //$NON-NLS-1$
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			} else {
				throw new DashboardException("kpi.error.2015", getMessageBundle(), e);
			}
		}
	}
	
	/**
	 * 
	 * Updates repository with editable data (target value and range values)
	 * 
	 */
		public void saveConfigKpi() throws DashboardException{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "KpiPortletManager", "saveConfigKpi()", "Method Started");
		 	}
			try {

				// The target is updated before the ranges, and each range is identified only by
				// its kpiRangeId. An exception on any range stops the remaining ones and is
				// reported as kpi.error.2016.
				SimpleKpi kpi = getConfigBean().getUpdatedKpi();
				
				String id =  kpi.getKpiID();
				if (logger.isLoggable(WsLevel.FINEST)) {
	        		logger.logp(WsLevel.FINEST, "KpiPortletManager", "saveConfigKpi()", "ID = " + id);
	        	}
				
				// Update Target
				this.getRepositoryHandler().updateKpiTarget(id, kpi.getTarget());
				
				// Update Ranges (start/stop values) in Repository
				Iterator iter = kpi.getRangeBeans().iterator();
				while (iter.hasNext()) {
					ExtendedKpiRangeBean range = (ExtendedKpiRangeBean)iter.next();
									
					// Pass key value "kpiRangeId"
					this.getRepositoryHandler().updateKpiRange(range.getKpiRangeId(), range.getStartValue(), range.getEndValue());
				}
				
			} catch (Throwable e) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "KpiPortletManager", "saveConfigKpi()", "exception.occurred", e);
		        }
				FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager.saveConfigKpi", "418", this); //$NON-NLS-1$  
				if (e instanceof DashboardException) {
					throw (DashboardException) e;
				} else {
					throw new DashboardException("kpi.error.2016", getMessageBundle(), e);
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "KpiPortletManager", "saveConfigKpi()", "Method Ended");
		 	}
		}
	
	/**
	 * Validates the bean. Currently performs no checks.
	 * 
	 * @param bean the KpiPortletBean bean to validate
	 */
	public void validateBean(KpiPortletBean bean){
	}

	/**
	 * Cancel the edit of a KPI
	 * 
	 * @param request - The portlet request
	 */
	public void cancelEdit(ActionRequest request) throws DashboardException{
		// Simply get the old edit bean
		setEditBean(createEditBean(request));
	}

	/**
	 * @return Returns the bean.
	 */
	public KpiPortletBean getBean() {
		return bean;
	}

	/**
	 * @param bean The bean to set.
	 */
	public void setBean(KpiPortletBean bean) {
		this.bean = bean;
	}

	/**
	 * @return Returns the editBean.
	 */
	public KpiPortletBean getEditBean() {
		return editBean;
	}

	/**
	 * @param editBean The editBean to set.
	 */
	public void setEditBean(KpiPortletBean editBean) {
		this.editBean = editBean;
	}
	
	/**
	 * Gets a HashMap containing the default configuration data only
	 * 
	 * @return HashMap if contain default configuration values only, null otherwise
	 */
	protected HashMap getDefaultConfiguration()
	{
		return null;
	}

	/**
	 * @return Returns the portletContext.
	 */
	public PortletContext getPortletContext() {
		return portletContext;
	}

	/**
	 * @param value The portletContext to set.
	 */
	public void setPortletContext(PortletContext value) {
		portletContext = value;
	}

	

	/**
	 * @return Returns the configBean.
	 */
	public KpiPortletBean getConfigBean() {
		return configBean;
	}

	/**
	 * @param configBean The configBean to set.
	 */
	public void setConfigBean(KpiPortletBean configBean) {
		this.configBean = configBean;
	}
	
}
