package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.websphere.logging.WsLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * The config bean for KPI portlets.
 */
public class KpiConfigBean {

	/**
	 * Stores the Observation Model to which details of the KPI contexts
	 * (in which instances the selected KPIs originate) belong.
	 */
	long fOmId;
	
	/**
	 * Selected KPIs by the end user per instance of the portlet
	 */
	ArrayList fSelectedKpis;

	
	/**
	 * URL for the smaller image
	 */
	String fLowerImgURL;

	/**
	 * URL for the within range image
	 */
	String fWithinImgURL;

	/**
	 * URL for the larger than the max range image
	 */
	String fUpperImgURL;
	
	/**
	 * Temp URL for the smaller than the min range image
	 */
	private String fTempLowerImgURL;

	/**
	 * Temp URL for the within range image
	 */
	private String fTempWithinImgURL;

	/**
	 * Temp URL for the larger than the max range image
	 */
	private String fTempUpperImgURL;

	/**
	 * Should the legend be displayed.
	 */
	private boolean fShowLegend;
	
	/**
	 * Should the instruction be displayed.
	 */
	private boolean fShowInstruction;
	
	/**
	 * Stores a map of KPI Ids to KPI names for the selected KPIs
	 */
	private TreeMap fKpiNames;
	
	/**
	 * Stores a map of KPI Context Ids to names for all the KPIs selected
	 */
	private TreeMap fCtxtNames;
	
	/**
	 * Name of the observation model to which the selected KPI belongs to
	 */
	private String fOmName;

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " + //$NON-NLS-1$
	"(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted " + //$NON-NLS-1$
	"Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" + //$NON-NLS-1$
	" Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Creates an instance of <code>KpiConfigBean</code>.
	 */
	public KpiConfigBean() {
		// Default image paths. init replaces each one only when its key is present in the map.
		this.fLowerImgURL = "/kpi_set1_below.gif"; //$NON-NLS-1$
		this.fWithinImgURL = "/kpi_set1_within.gif"; //$NON-NLS-1$
		this.fUpperImgURL = "/kpi_set1_above.gif"; //$NON-NLS-1$
		// -1 until an observation model is set or read by init. getSettings writes it as the
		// string "-1".
		fOmId = -1;
		fTempLowerImgURL = null;
		fTempWithinImgURL = null;
		fTempUpperImgURL = null;
		fShowLegend = true;
		fShowInstruction = true;
		fOmName = null;
		fSelectedKpis = new ArrayList();
		fCtxtNames = new TreeMap();
		fKpiNames = new TreeMap();
	}

	private static Logger logger = Logger.getLogger(KpiConfigBean.class.getName(),
	"com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

	/**
	 * Initializes the bean from the stored settings map.
	 */
	public void init(HashMap map) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "init(HashMap map = " + map + ")", "Method Started");
		}
		
		// The selection is cleared even when the map is null. The KPI and context name maps are
		// not cleared here, and addKpiName and addCtxtName keep the first name stored for an id,
		// so names already held win over names in the map.
		fSelectedKpis = new ArrayList();
		
		// With a null map the selection stays empty and all other fields keep their current
		// values.
		if(map == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "init(HashMap map = " + map + ")", "Method Ended");
			}
			return;
		}
		
		//Get the serialized kpis user selected
		String serializedKpis = (String) map.get("configKpis");
		
		if(serializedKpis == null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "init", "serializedKpis is null");
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "init(HashMap map = " + map + ")", "Method Ended");
			}
			
			return;
		}
		
		// Entries are separated by '@' and fields by '#' in the form kpiId#name#contextId, as
		// getSettings writes them; e.g. "12#Orders#7@". A non-numeric id or a missing field
		// throws, which leaves the selection partly filled and the later keys unread.
		String array[] = DashboardUtil.splitString(serializedKpis, "@");
		for(int i = 0; i < array.length; i++) {
			String kpiDetails [] = DashboardUtil.splitString(array[i], "#"); 
			long kpiId = Long.parseLong(kpiDetails[0]);
			String kpiName = kpiDetails[1];
			long ctxtId = Long.parseLong(kpiDetails[2]); 
			
			// The middle field is what getSettings writes from getParentEntityName, so it goes
			// into the same constructor slot that setSelectedKPIs fills with the entity name.
			KpiInfo kpiInfo = new KpiInfo(kpiId, null, (byte) 0, ctxtId, kpiName);
			fSelectedKpis.add(kpiInfo);
		}
		
		// getSettings always writes this key, as "-1" when no model is set. A non-numeric value
		// throws NumberFormatException.
		if(map.containsKey("ObservationModelId"))
		{
			this.fOmId = Long.parseLong((String)map.get("ObservationModelId")); 
		}

		String lowerImage = (String) map.get("lowerImage"); //$NON-NLS-1$
		if (lowerImage != null) {
			this.fLowerImgURL = lowerImage;
		}

		String withinImage = (String) map.get("withinImage"); //$NON-NLS-1$
		if (withinImage != null) {
			this.fWithinImgURL = withinImage;
		}

		String upperImage = (String) map.get("upperImage"); //$NON-NLS-1$
		if (upperImage != null) {
			this.fUpperImgURL = upperImage;
		}

		String showLegend = (String) map.get("showLegend"); //$NON-NLS-1$
		if (showLegend != null) {
			// Only the exact, case-sensitive "true" turns the flag on. Any other value turns it
			// off, and a missing key keeps the current value.
			fShowLegend = showLegend.equals("true"); //$NON-NLS-1$
		}

		String showInstruction = (String) map.get("showInstruction"); //$NON-NLS-1$
		if (showInstruction != null) {
			fShowInstruction = showInstruction.equals("true"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "init(HashMap map = " + map + ")", "Method Ended");
		}
		
		// The format is contextId#name entries separated by '@'. Ids already held keep their
		// existing name.
		if(map.containsKey("contextNames")) {
			String serializedContexts = (String) map.get("contextNames");
			
			String contextEntries[] = DashboardUtil.splitString(serializedContexts, "@");
			for(int i = 0; i < contextEntries.length; i++) {
				String ctxtDetails[] = DashboardUtil.splitString(contextEntries[i], "#");
				addCtxtName(Long.parseLong(ctxtDetails[0]), ctxtDetails[1]);
			}
		}
		
		// The format is kpiId#name entries separated by '@'. Ids already held keep their existing
		// name.
		if(map.containsKey("kpiNames")) {
			String serializedKpiNames = (String) map.get("kpiNames");
			
			String kpiNameEntries [] = DashboardUtil.splitString(serializedKpiNames, "@");
			for(int i = 0; i < kpiNameEntries.length; i++) {
				String kpiName_id [] = DashboardUtil.splitString(kpiNameEntries[i], "#");
				addKpiName(Long.parseLong(kpiName_id[0]), kpiName_id[1]);
			}
		}
		
		// getSettings stores omName even when it is null, so the key is present and fOmName
		// becomes null in that case.
		if(map.containsKey("omName")) {
			this.fOmName = (String) map.get("omName");
		}

	}

	/**
	 * Returns the settings of this bean, including the serialized KPIs and names.
	 */
	public HashMap getSettings() {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "getSettings()", "Method Started");
		}

		// Starts from getData, so the image and display keys are included in the settings as well.
		HashMap returnValue = getData();
		
		Iterator iterer;
		StringBuffer sbuffer;
		
		sbuffer = new StringBuffer();
		
		returnValue.put("ObservationModelId", ""+ getOmId());
		
		for(int i = 0; i < fSelectedKpis.size(); i++) {
			long id = ((KpiInfo)fSelectedKpis.get(i)).getId();
			String kpiName = ((KpiInfo)fSelectedKpis.get(i)).getName();
			String ctxtName = ((KpiInfo)fSelectedKpis.get(i)).getParentEntityName();
			long ctxtId = ((KpiInfo)fSelectedKpis.get(i)).getParentContextId();
			
			// Every entry ends with '@'; e.g. KPIs 5 and 6 of entity "Orders" in context 9 give
			// "5#Orders#9@6#Orders#9@". An empty selection gives "". Names containing '#' or '@'
			// would split wrongly when init reads them back.
			sbuffer.append(id + "#" + ctxtName + "#" + ctxtId + "@");
		}
		
		returnValue.put("configKpis", sbuffer.toString());
		
		//store KPI names of all KPIs selected
		Long kpiId;
		String kpiName;
		// TreeMap iterates keys in ascending id order, so the output order is stable; e.g.
		// "3#Cost@8#Revenue@".
		iterer = this.fKpiNames.keySet().iterator();
		sbuffer = new StringBuffer();
		while ( iterer.hasNext() )
        {
		  kpiId = (Long) iterer.next();
		  kpiName = (String) fKpiNames.get(kpiId);
		  sbuffer.append(kpiId + "#" +kpiName + "@");
        }
		
		returnValue.put("kpiNames", sbuffer.toString());
		
		//store context Names of the instances in which the KPIs reside 
		iterer = this.fCtxtNames.keySet().iterator();
		sbuffer = new StringBuffer();
		while ( iterer.hasNext() )
        {
		  kpiId = (Long) iterer.next();
		  kpiName = (String) fCtxtNames.get(kpiId);
		  sbuffer.append(kpiId + "#" + kpiName + "@");
        }
		
		returnValue.put("contextNames", sbuffer.toString());
		// The value is null when no model name is set.
		returnValue.put("omName", this.fOmName);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "getSettings()", "Method Ended - return value = " + returnValue);
		}

		return returnValue;
	}

	/**
	 * Returns the image and display settings of this bean.
	 */
	public HashMap getData() {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "getData()", "Method Started");
		}

		HashMap returnValue = new HashMap();
		returnValue.put("lowerImage", this.fLowerImgURL); //$NON-NLS-1$
		returnValue.put("withinImage", this.fWithinImgURL); //$NON-NLS-1$
		returnValue.put("upperImage", this.fUpperImgURL); //$NON-NLS-1$
		// These are written as "true" or "false", which is exactly what init compares against.
		returnValue.put("showLegend", "" + fShowLegend); //$NON-NLS-1$ //$NON-NLS-2$
		returnValue.put("showInstruction", "" + fShowInstruction); //$NON-NLS-1$ //$NON-NLS-2$

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "getData()", "Method Ended - return value = " + returnValue);
		}

		return returnValue;
	}

	/**
	 * Used in config bean to store information from Kpi Properties related to the selected KPIs.
	 * 
	 * @param serializedkpis
	 */
	public void setSelectedKPIs(String[] serializedkpis) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "setSelectedKPIs(String[] serializedkpis = " + serializedkpis + ")", "Method Started");
		}

		// Unlike init, this clears the name maps as well, so the names are rebuilt from the new
		// selection only.
		fSelectedKpis = new ArrayList();
		fKpiNames = new TreeMap();
		fCtxtNames = new TreeMap();
		
		// A null array leaves the selection and both name maps empty.
		if(serializedkpis == null) {
			return;
		}
		
		for ( int currentItem = 0; currentItem < serializedkpis.length; currentItem++ )
		{
		  // Field 0 is "entity.kpi", field 1 the KPI id, field 4 the context id and field 5 the
		  // context name. Fields 2 and 3 are not read. An item needs at least six fields, and
		  // field 0 needs a '.'; e.g. "Orders.Revenue#12#a#b#7#Shop" gives entity Orders, KPI
		  // Revenue, id 12, context 7 named Shop.
		  String array[] = DashboardUtil.splitString(serializedkpis[currentItem], "#");
		  
		  String entityName = DashboardUtil.splitString(array[0], ".")[0];
		  String kpiName = DashboardUtil.splitString(array[0], ".")[1]; //$NON-NLS-1$
		  long kpiId = Long.parseLong(array[1]);
		  long ctxtId = Long.parseLong(array[4]);
		  String ctxtName = array[5];
		  
	      // The KpiInfo gets the entity name. The KPI name is stored separately in fKpiNames.
	      KpiInfo kpi = new KpiInfo(kpiId, null, (byte) 0, ctxtId, entityName);
	      fSelectedKpis.add(kpi);
	      
	      // For repeated ids, the first name seen is the one kept.
	      addKpiName(kpiId, kpiName);
	      addCtxtName(ctxtId, ctxtName);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < serializedkpis.length; i++) {
				buffer.append(serializedkpis[i] + "|");
			}
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "setSelectedKPIs(" + "serializedkpis = " + buffer.toString() + ")", "");
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiConfigBean", "setSelectedKPIs(String[] serializedkpis = " + serializedkpis + ")", "Method Ended");
		}
	}

	/**
	 * Gets the selected KPIs.
	 * 
	 * @return the selected KPIs
	 */
	public ArrayList getSelectedKPIS() {
		// Returns the bean's own list, so changes made by the caller affect the bean.
		return fSelectedKpis;
	}


	/**
	 * Returns the image URL for values less than the lower boundary.
	 * 
	 * @return the LowerImgURL.
	 */
	public String getLowerImgURL() {
		return fLowerImgURL;
	}

	/**
	 * Returns the image URL for values greater than the upper boundary.
	 * 
	 * @return the UpperImgURL.
	 */
	public String getUpperImgURL() {
		return fUpperImgURL;
	}

	/**
	 * Returns the image URL for values within the upper and lower boundary.
	 * 
	 * @return the WithinImgURL.
	 */
	public String getWithinImgURL() {
		return fWithinImgURL;
	}	
	
	/**
	 * Sets the name of the image URL for values less than the lower boundary.
	 * 
	 * @param lImgURL
	 */
	public void setLowerImgURL(String lImgURL) {
		// Only the last path segment, as split by the platform's file separator, is kept and
		// prefixed with '/'; e.g. "/images/set2/below.gif" becomes "/below.gif". A null argument
		// throws NullPointerException.
		File imgFile = new File(lImgURL);
		fLowerImgURL = "/" +imgFile.getName();
	}

	/**
	 * Sets the name of the image URL for values graeter than the upper boundary.
	 * 
	 * @param uImgURL
	 */
	public void setUpperImgURL(String uImgURL) {
		File imgFile = new File(uImgURL);
		fUpperImgURL = "/" +imgFile.getName();
	}

	/**
	 * Sets the name of the image URL for values between the upper and the lower 
	 * boundary.
	 * 
	 * @param wImgURL
	 */
	public void setWithinImgURL(String wImgURL) {
		File imgFile = new File(wImgURL);
		fWithinImgURL = "/" +imgFile.getName();
	}
	
	/**
	 * Returns whether the legend should be displayed.
	 * 
	 * @return yes, show legend.
	 */
	public boolean isShowLegend() {
		return fShowLegend;
	}

	/**
	 * @param showLegend the fShowLegend to set
	 */
	public void setShowLegend(boolean showLegend) {
		this.fShowLegend = showLegend;
	}

	/**
	 * Returns whether the instruction should be displayed.
	 * 
	 * @return yes, show instruction.
	 */
	public boolean isShowInstruction() {
		return fShowInstruction;
	}

	/**
	 * @param showInstruction the fShowInstruction to set
	 */
	public void setShowInstruction(boolean showInstruction) {
		this.fShowInstruction = showInstruction;
	}

	public long getOmId() {
		return fOmId;
	}

	public void setOmId(long omId) {
		this.fOmId = omId;
	}
	
	/**
	 * Retrieves the name of the temporary file for the lower image.
	 * 
	 * @return Returns the tempLowerImgURL.
	 */
	public String getTempLowerImgURL() {
		return fTempLowerImgURL;
	}

	/**
	 * Retrieves the name of the temporary file for the upper image.
	 * 
	 * @return Returns the tempUpperImgURL.
	 */
	public String getTempUpperImgURL() {
		return fTempUpperImgURL;
	}

	/**
	 * Retrieves the name of the temporary file for the middle image.
	 * 
	 * @return Returns the tempWithinImgURL.
	 */
	public String getTempWithinImgURL() {
		return fTempWithinImgURL;
	}
	
	/**
	 * Sets the name of the temporary file for the lower image.
	 * 
	 * @param tLImgURL the tempLowerImgURL to set
	 */
	public void setTempLowerImgURL(String tLImgURL) {
		// The same reduction to "/" plus the file name applies to all three temp setters.
		File imgFile = new File(tLImgURL);
		fTempLowerImgURL = "/" +imgFile.getName();
	}

	/**
	 * Sets the name of the temporary file for the upper image.
	 * 
	 * @param tUImgURL the tempUpperImgURL to set
	 */
	public void setTempUpperImgURL(String tUImgURL) {
		File imgFile = new File(tUImgURL);
		fTempUpperImgURL = "/" +imgFile.getName();
	}

	/**
	 * Sets the name of the temporary file for the middle image.
	 * 
	 * @param tWImgURL the tempWithinImgURL to set
	 */
	public void setTempWithinImgURL(String tWImgURL) {
		File imgFile = new File(tWImgURL);
		fTempWithinImgURL = "/" +imgFile.getName();
	}

	public String getKpiName(long kpiId) {
		// Returns null for an id that has no stored name.
		return (String) fKpiNames.get(new Long(kpiId));
	}
	
	/**
	 * Adds the kpi Name unless one is already stored for the id.
	 * 
	 * @param kpiId
	 */
	public void addKpiName(long kpiId, String name) {
		Long key = new Long(kpiId);
		// Keeps the first name stored for an id; later adds for the same id are ignored.
		if(!fKpiNames.containsKey(key)) {
			fKpiNames.put(key, name);
		}
	}
	
	/**
	 * Adds the context Name unless one is already stored for the id.
	 * 
	 * @param ctxtId
	 */
	public void addCtxtName(long ctxtId, String name) {
		Long key = new Long(ctxtId);
		// Keeps the first name stored for an id; later adds for the same id are ignored.
		if(!fCtxtNames.containsKey(key)) {
			fCtxtNames.put(key, name);
		}
	}
	
	/**
	 * Gets the Context Name
	 * 
	 * @return String context name 
	 */
	public String getCtxtName(long ctxtId) {
		return (String) fCtxtNames.get(new Long(ctxtId));
	}
	
	/**
	 * Sets the Name of the selected Observation Model
	 * 
	 * @param omName
	 */
	public void setOmName(String omName) {
		this.fOmName = omName;
	}

	/**
	 * Gets the name of the selected observation model
	 * 
	 * @return omName
	 */
	public String getOmName() {
		return fOmName;
	}

}
