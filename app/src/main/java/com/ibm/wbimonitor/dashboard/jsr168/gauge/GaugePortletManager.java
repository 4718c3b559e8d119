/*
 * Keeps the gauge portlet's state in portlet preferences and turns it into beans that the views
 * read and edit. init builds three separate beans from the same preferences: one for display, one
 * for the edit views and one for range configuration. The save methods write the edit bean back to
 * preferences, and saveConfigKpi sends the config bean to the repository handler. Preferences hold
 * a "layout" entry of direction, row count and column count, and a "KPI_LIST" entry of KPI IDs.
 * They also hold one entry per range, keyed "." + KPI ID + "." + range ID, with six values: name,
 * range ID, start, end, color and index.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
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

public class GaugePortletManager extends PortletManager {

    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor Inc. 2005, 2006. All rights reserved. " + 
        " US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
    
    private static Logger logger = Logger.getLogger(GaugePortletEditGridFilter.class.getName(),
    			"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

    /**
     * Bean holding the data displayed by the portlet.
     */
    private transient GaugePortletBean bean;
        
    /**
     * Bean holding the data of the edit views.
     */
    private transient GaugePortletBean editBean;
    
    /**
     * Bean holding the data of the gauge range configuration view.
     */
    private transient GaugePortletBean configBean;
    
    /**
     * Taken from the portlet session in init.
     */
    private transient PortletContext portletContext;
    
    /**
     * Set from the request in init.
     */
    private transient String contextPath;
    
    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    /* (non-Javadoc)
     * @see PortletManager#init(PortletRequest, PortletResponse)
     */
    public void init(PortletRequest request, PortletResponse response) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                getClass().getName(),
                "init(PortletRequest request = " + request + ", response = " + response + ")",
                "Method Started");

        super.init(request,response);
        // Both bundles are resolved for the locale of the request that runs init, so later
        // messages keep that locale until init runs again.
        setResourceBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_resource", request.getLocale()));
        setMessageBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message", request.getLocale()));
        // Each call builds a new bean, so changes made through editBean or configBean do not reach
        // the displayed bean until they are saved and a bean is rebuilt.
        setBean(createBean(request));
        setEditBean(createEditBean(request));
        setConfigBean(createBean(request));
        // getPortletSession() creates a session if the request has none, so this step needs no
        // prior session.
        setPortletContext(request.getPortletSession().getPortletContext());
        setContextPath(request.getContextPath());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, 
                getClass().getName(),
                "init(PortletRequest request = " + request + ", response = " + response + ")",
                "Method Ended");
    }

    /**
     * Builds a bean from the preferences whose edit KPI list holds every KPI
     * that has ranges stored in the preferences, together with those ranges.
     * 
     * @param request Standard portlet request object
     * @return the bean built from the preferences
     */
    public GaugePortletBean createEditBean(PortletRequest request) {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"createEditBean(PortletRequest request = " + request + ")",
    		"Method Started");

    	//retrieve list of KPIs and their ranges from preferences to use for displaying the gauges as well as
    	//populating the edit grid on the edit kpi range view.
    	GaugePortletBean retrievedBean = createBean(request);
    	// Range entries are read straight from the preferences here, not from the bean, so ranges
    	// of KPIs missing from KPI_LIST are also included.
    	PortletPreferences prefs = request.getPreferences();
    	Enumeration e = prefs.getNames();
    	// This is the bean's own list, so clearing and adding change the returned bean. createBean
    	// has already put the displayed KPIs in it, and clearing lets every entry be rebuilt from
    	// the range entries below.
    	ArrayList<GaugePortletBean.SimpleKpi> listOfEditKpis = retrievedBean.getEditKpis();
    	//clear the list just in case it contains any old data from a previous edit session.
    	listOfEditKpis.clear();
    	
    	//loop through KPI ranges
    	while (e.hasMoreElements())
    	{
    		String name = (String) e.nextElement();
    		// Only range entries start with a dot; "layout" and "KPI_LIST" are skipped.
    		if (name.startsWith(".")) //preference is kpi range
    		{
    			// For ".K1.R7" this gives "K1". Using lastIndexOf keeps dots inside a KPI ID, so
    			// ".a.b.R7" gives "a.b".
    			String KpiID = name.substring(1,name.lastIndexOf("."));
    			// An entry with fewer than six values, or a start, end or index that does not
    			// parse, throws from here uncaught, so init fails too.
    			String[] rangeValues = prefs.getValues(name, null);
    			GaugePortletBean.SimpleKpi kpi;
    			// When isEditedKpi reports the KPI, the range joins that entry; otherwise a new
    			// SimpleKpi is made, separate from the displayed KPI objects built by createBean.
    			boolean hasEdited = retrievedBean.isEditedKpi(KpiID);
    			if(hasEdited)
    				kpi = retrievedBean.getEditedKpiById(KpiID);
    			else
    			{
    				//Create new KPI
    				kpi = retrievedBean.new SimpleKpi();
    				kpi.setKpiID(KpiID);
    			}

    			//create new Range
    			ExtendedKpiRangeBean kpiRange = new ExtendedKpiRangeBean(
    					rangeValues[1], KpiID, new java.math.BigDecimal(rangeValues[2]),
						new java.math.BigDecimal(rangeValues[3]), rangeValues[0], rangeValues[4], Integer.valueOf(rangeValues[5]).intValue());

    			//Populate the KPI with the new range.
    			kpi.getRangeBeans().add(kpiRange);
    			
    			// Only newly made KPIs are appended, so a KPI with several ranges is listed once.
    			if(!hasEdited)
    				listOfEditKpis.add(kpi);
    			
    		}
    	}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"createEditBean(PortletRequest request = " + request + ")",
    		"Method Ended");


    	// Layout and the displayed KPI list come unchanged from createBean.
    	return retrievedBean;
    }
    
    
    /**
     * Builds a bean from the layout, the list of displayed KPIs and the
     * KPI ranges stored in the preferences.
     * 
     * @param request Standard portlet request object
     * @return the bean built from the preferences
     */
    public GaugePortletBean createBean(PortletRequest request) {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"createBean(PortletRequest request = " + request + ")",
    		"Method Started");
    	// The name enumeration is taken up front and used only if KPI_LIST exists.
    	PortletPreferences prefs = request.getPreferences();
    	Enumeration e = prefs.getNames();
    	GaugePortletBean retrievedBean = new GaugePortletBean();
    	//Populate Layout object from preferences.
    	{
    		// Without a stored layout, the bean's layout is left unset.
    		String[] layoutPrefs = prefs.getValues("layout", null);
    		if(layoutPrefs != null) //a layout preference is stored
    		{
    			String direction = layoutPrefs[0];
    			String rowCount = layoutPrefs[1];
    			String colCount = layoutPrefs[2];
    			Layout layout;
    			// ["grid","2","3"] gives a 2 by 3 grid. ["horizontal","0","0"] gives
    			// Layout("horizontal"), and a zero in either count also falls back to the
    			// direction. This matches what saveLayout writes, since Layout(String) keeps both
    			// counts at 0.
    			if(Integer.parseInt(rowCount) != 0 && Integer.parseInt(colCount) != 0)
    				layout = new Layout(Integer.parseInt(rowCount), Integer.parseInt(colCount));
    			else
    				layout = new Layout(direction);
    			retrievedBean.setLayout(layout);
    		}
    	}

    	String[] kpiIDs;
    	ArrayList<GaugePortletBean.SimpleKpi> returnArrayList;
    	{
    		// Without KPI_LIST, no displayed list is set and no ranges are read.
    		kpiIDs = prefs.getValues("KPI_LIST", null);
    		returnArrayList = new ArrayList<GaugePortletBean.SimpleKpi>();

    		//Build the displayed KPI list from the stored KPI IDs and attach their stored ranges.
    		if(kpiIDs != null)
    		{
    			// The displayed KPIs keep the order of KPI_LIST.
    			for(int j = 0; j < kpiIDs.length; j++)
    			{
    				GaugePortletBean.SimpleKpi returnKpi = retrievedBean.new SimpleKpi();
    				returnKpi.setKpiID(kpiIDs[j]);
    				returnArrayList.add(returnKpi);
    			}
    			ArrayList<GaugePortletBean.SimpleKpi> listOfEditKpis = retrievedBean.getEditKpis();
    			//loop through KPI ranges
    			
    			while (e.hasMoreElements())
    			{
    				String name = (String) e.nextElement();
    				if (name.startsWith(".")) //preference is kpi range
    				{
    					String KpiID = name.substring(1,name.lastIndexOf("."));
    					// A range is attached only to a KPI in the displayed list; ranges of other
    					// KPIs are ignored here.
    					for(int j = 0; j < returnArrayList.size(); j++)
    					{
    						GaugePortletBean.SimpleKpi kpi = returnArrayList.get(j);
    						if (kpi.getKpiID().equals(KpiID))
    						{
    							// The "emptyID" marker written by saveEditedKpi is parsed like any
    							// range: a range named "emptyRange" with start, end and index 0.
    							String[] rangeValues = prefs.getValues(name, null);

    							//create new Range
    							ExtendedKpiRangeBean kpiRange = new ExtendedKpiRangeBean(
    									rangeValues[1], 
    									KpiID, 
    									new java.math.BigDecimal(rangeValues[2]),
    									new java.math.BigDecimal(rangeValues[3]), 
    									rangeValues[0], 
    									rangeValues[4], 
    									Integer.valueOf(rangeValues[5]).intValue());
    							
    							if (logger.isLoggable(WsLevel.FINEST))
    					        	logger.logp(
    								WsLevel.FINEST, 
    								getClass().getName(),
    								"createBean()",
    								"Creating rangeBean: " +
    								"kpiRangeId =  " + rangeValues[1] +
    								", kpiID = " + KpiID +
    								", startValue = " + rangeValues[2] +
    								", endValue = " + rangeValues[3] + 
    								", rangeName = " + rangeValues[0] + 
    								", color = " + rangeValues[4] +
    								", index = " + rangeValues[5]);
    							
    							
    							kpi.getRangeBeans().add(kpiRange);
    							// This guards against adding a KPI again for its second and later
    							// ranges. The edit list follows the order in which each KPI's
    							// first range is enumerated, not the order of KPI_LIST.
    							if (!listOfEditKpis.contains(kpi))
    								listOfEditKpis.add(kpi);
    						}
    					}
    				}
    			}
    			
    			
    			// The list holds SimpleKpi objects, each carrying the ranges attached above.
    			retrievedBean.setDisplayedKpiIDs(returnArrayList);
    		}
    	}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"createBean(PortletRequest request = " + request + ")",
    		"Method Ended");

    	return retrievedBean;
    	
    	                
    }
    
    
    public void saveKpiList(ActionRequest request) 
    	throws DashboardException {
    	try {
    		PortletPreferences prefs = request.getPreferences();
    		// The list is read from editBean, and this method does not rebuild the displayed bean.
    		ArrayList<GaugePortletBean.SimpleKpi> list = editBean.getDisplayedKpiIDs();
    		ArrayList<String> kpiIDs = new ArrayList<String>();
    		// An empty list resets KPI_LIST, which restores its default value or removes it.
    		// createBean then sets no displayed list unless a default exists.
    		if (!list.isEmpty()) 
    		{
    		 Iterator<GaugePortletBean.SimpleKpi> iter = list.iterator();
    		while (iter.hasNext()) {
    				GaugePortletBean.SimpleKpi sb = iter.next();
    				kpiIDs.add(sb.getKpiID());
    		}
    		
    		String[] kpiIDArray = new String[kpiIDs.size()];
    		
    		kpiIDs.toArray(kpiIDArray);
    		prefs.setValues("KPI_LIST", kpiIDArray);
    		}
    		else 
    		{
    			prefs.reset("KPI_LIST");
    		}
    		if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, getClass().getName(), "saveKpiList()", "Storing list of KPIs to display to preferences = " + kpiIDs);
    			// Changes only persist once store runs. The portlet API allows store only during
    			// action processing, which is why the save methods take an ActionRequest.
    			prefs.store();

    	} catch (Exception t) {
			// Records the failure through WebSphere first failure data capture before it is logged
			// and rethrown.
			FFDCFilter.processException(
					t,
					"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager.saveKpiList",
					"319", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil",
						"saveKpiList(ActionRequest request = " + request + ")",
						"exception.save.kpiListToPreferences",
						t);
			// A DashboardException passes through unchanged; anything else is wrapped with the
			// message key, so callers handle one exception type.
			if (t instanceof DashboardException)
			throw (DashboardException)t;
			else 
			{
				throw new DashboardException(
				"exception.save.kpiListToPreferences",
				getMessageBundle(),
				t);
			}
    	}
    	
    }

    /**
     * Saves the edited layout to the portlet preferences and refreshes the displayed bean.
     * @param request
     * @throws DashboardException
     */
    public void saveLayout(ActionRequest request) 
    	throws DashboardException {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveLayout(ActionRequest request = " + request + ")",
    		"Method Started");

    	try {
    		PortletPreferences prefs = request.getPreferences();
    		// A missing layout gives a NullPointerException, which is wrapped like any other
    		// failure below.
    		Layout layout = editBean.getLayout();
    		String direction = layout.getDirection();
    		int rowCount = layout.getRowCount();
    		int colCount = layout.getColCount();
    		
    		// A 2 by 3 grid is stored as ["grid","2","3"]; horizontal is stored as
    		// ["horizontal","0","0"].
    		String[] layoutArray = {direction, String.valueOf(rowCount), String.valueOf(colCount)};
    		prefs.setValues("layout", layoutArray);
    		
    		if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, getClass().getName(), "saveLayout()", "Storing layout to preferences = " + Arrays.asList(layoutArray));
    			// The displayed bean is rebuilt only after store succeeds, so a failed save leaves
    			// it as it was. The rebuild uses createEditBean, so it carries the layout just
    			// written and the full edit KPI list.
    			prefs.store();
    			
    		//Rebuild the displayed bean from the stored preferences
    		setBean(createEditBean(request));

    	} catch (Exception t) {
			FFDCFilter.processException(
					t,
					"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager.saveLayout",
					"372", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil",
						"saveKpiList(ActionRequest request = " + request + ")",
						"exception.save.layoutToPreferences",
						t);
			if (t instanceof DashboardException)
			throw (DashboardException)t;
			else 
			{
				throw new DashboardException(
				"exception.save.layoutToPreferences",
				getMessageBundle(),
				t);
			}
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveLayout(ActionRequest request = " + request + ")",
    		"Method Ended");


    }
    
    /**
     * Saves the ranges of the updated KPI of the edit bean to the portlet preferences.
     * @param request
     * @throws Exception 
     */
    public void saveEditedKpi(ActionRequest request) 
    	throws Exception {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveEditedKpi(ActionRequest request = " + request + ")",
    		"Method Started");

    	try {
    		PortletPreferences prefs = request.getPreferences();
    		// Only the single KPI reported as updated by the edit bean is saved.
    		GaugePortletBean.SimpleKpi kpi = getEditBean().getUpdatedKpi();
    		String KpiID = kpi.getKpiID();
    		ArrayList<ExtendedKpiRangeBean> ranges = kpi.getRangeBeans();
    		Iterator it = ranges.iterator();
    		
    		//Remove the ranges stored for this KPI.
    		Enumeration e = prefs.getNames();

    		// Every old range entry of the KPI is removed first, including an earlier "emptyID"
    		// marker, so ranges deleted in the edit view do not survive.
    		while(e.hasMoreElements())
    		{
    			String prefName = (String)e.nextElement();
    			
    			// The trailing dot keeps KPI "K1" from matching entries of "K10", whose keys start
    			// with ".K10.".
    			if (prefName.startsWith("." + KpiID + "."))
    			{
    				prefs.reset(prefName);
    			}
    		}
    		
    		//Create key for range using kpi ID and range ID.
    		//insert name, kpirangeid, startvalue, endvalue, color and index
    		//as an array of strings
    		while(it.hasNext())
    		{
    			ExtendedKpiRangeBean rb = (ExtendedKpiRangeBean)it.next();
    			// KPI "K1" with range "R7" gives the key ".K1.R7". createBean and createEditBean
    			// recover "K1" from that key with lastIndexOf.
    			String key = "." + KpiID +"." + rb.getKpiRangeId(); 
    			// The value order must match what createBean reads: entries 2 and 3 are parsed
    			// with new BigDecimal and entry 5 with Integer.valueOf, so these strings must stay
    			// in forms those accept.
    			String[] rangeValues = {rb.getName(), rb.getKpiRangeId(), String.valueOf(rb.getStartValue()), String.valueOf(rb.getEndValue()), rb.getColor(),
						String.valueOf(rb.getIndex())};
    			
    			if (logger.isLoggable(WsLevel.FINEST))
    				logger.logp(
    				WsLevel.FINEST, 
    				getClass().getName(),
    				"saveEditedKPI()",
    				"Storing rangeBean: " +
    				"kpiRangeId =  " + rb.getKpiRangeId() +
    				", kpiID = " + KpiID +
    				", startValue = " + rb.getStartValue() +
    				", endValue = " + rb.getEndValue() + 
    				", rangeName = " + rb.getName() + 
    				", color = " + rb.getColor() +
    				", index = " + rb.getIndex());

    			prefs.setValues(key, rangeValues);

    		}	
    		// The marker keeps one range entry present for a KPI whose ranges were all removed. It
    		// is read back as a range named "emptyRange".
    		if (ranges.size() == 0) { //add a preference that will be read later on to indicate no ranges.
    			if (logger.isLoggable(WsLevel.FINEST))
    				logger.logp(WsLevel.FINEST, getClass().getName(), "saveEditedKPI()", "Storing preference to indicate no ranges desired");

    			String key = "." + KpiID +"." + "emptyID";
    			String[] ids = { "emptyRange", "emptyID", "0", "0", "0", "0" };
    			prefs.setValues(key, ids );
    		}
    		// One store persists the resets, the new ranges and any marker together.
    		prefs.store();
    	} catch (Exception t) {
			FFDCFilter.processException(
					t,
					"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager.saveEditedKpi",
					"471", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil",
						"saveEditedKpi(ActionRequest request = " + request + ")",
						"exception.save.editedKpi",
						t);
			if (t instanceof DashboardException)
			throw (DashboardException)t;
			else 
			{
			throw new DashboardException(
				"exception.save.editedKpi",
				getMessageBundle(),
				t);
			}
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveEditedKpi(ActionRequest request = " + request + ")",
    		"Method Ended");


    }

    
    /**
     * Saves the target and the range values of the updated KPI of the config bean
     * through the repository handler.
     * @throws ServicesDatabaseException
     * @throws DashboardException
     */
    public void saveConfigKpi() 
    																throws ServicesDatabaseException, DashboardException {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveEditedKpi()",
    		"Method Started");

    	try {
    		// Reads configBean, not editBean, and touches no preferences or beans; the changes go
    		// to the repository handler only.
    		GaugePortletBean.SimpleKpi kpi = getConfigBean().getUpdatedKpi();
    		String KpiID = kpi.getKpiID();
    		
    		//Perform update to target value for KPI
    		getRepositoryHandler().updateKpiTarget(KpiID, kpi.getTarget());
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, getClass().getName(), "saveConfigKpi()", "Updating target value with " + kpi.getTarget());
    		
    		// The target is sent before the ranges. A failure partway through is wrapped and
    		// thrown, and this method does nothing to undo updates already made.
    		ArrayList<ExtendedKpiRangeBean> ranges = kpi.getRangeBeans();
    		Iterator it = ranges.iterator();
    		
    		//performs update to each range from the edited kpi
    		while(it.hasNext())
    		{
    			ExtendedKpiRangeBean rb = (ExtendedKpiRangeBean)it.next();
    			// Only the start and end values are sent, keyed by range ID; name, color and index
    			// are not passed here.
    			getRepositoryHandler().updateKpiRange(rb.getKpiRangeId(), rb.getStartValue(), rb.getEndValue());
    			if (logger.isLoggable(WsLevel.FINEST))
    				logger.logp(
    				WsLevel.FINEST, 
    				getClass().getName(),
    				"saveConfigKpi()",
    				"Updating range values with : RangeID = " + rb.getKpiRangeId() + ", StartValue = " + rb.getStartValue() + ", EndValue = " + rb.getEndValue());
    			
    		}	
    		
    		
    	} catch (Exception t) {
			FFDCFilter.processException(
					t,
					"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager.saveConfigKpi",
					"540", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil",
						"saveConfigKpi()",
						"exception.save.configKpi",
						t);
			if (t instanceof DashboardException)
			throw (DashboardException)t;
			else 
			{
			// Wrapped with its own message key, so callers can tell a failed configuration save
			// from a failed preferences save.
			throw new DashboardException(
				"exception.save.configKpi",
				getMessageBundle(),
				t);
			}
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER, 
    				getClass().getName(),
    				"saveConfigKpi()",
    		"Method Ended");


    }

    

    public void validateBean(GaugePortletBean bean) {
    }
    
    public void cancelEdit(ActionRequest request) {
    	// Rebuilds the edit bean from stored preferences, dropping any unsaved changes held in the
    	// old one.
    	setEditBean(createEditBean(request));
    }
 
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.dashboard.jsr168.PortletManager#getBean()
	 */
	public GaugePortletBean getBean() {
		return bean;
	}

	public void setBean(GaugePortletBean bean) {
		this.bean = bean;
	}

	/**
	 * @return always null
	 */
	protected HashMap getDefaultConfiguration()
	{
		return null;
	}

	public GaugePortletBean getEditBean() {
		return editBean;
	}

	public void setEditBean(GaugePortletBean bean) {
		editBean = bean;
	}
	public PortletContext getPortletContext() {
		return portletContext;
	}

	public void setPortletContext(PortletContext portletContext) {
		this.portletContext = portletContext;
	}
	public GaugePortletBean getConfigBean() {
		return configBean;
	}
	public void setConfigBean(GaugePortletBean configBean) {
		this.configBean = configBean;
	}
}
