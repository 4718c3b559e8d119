/*
 * Holds the choices made on the configuration pages and converts them to and from a settings map
 * of strings. The constructor first resets the selections to their empty values. When the map
 * carries a model id, the constructor then reads the model id and KPI context id back from it, and
 * getSettingsHashMap writes them out again under the same keys. ModelsContainer takes the bean
 * from the portlet session and, as its list selections change, overwrites the model id, qualMMId
 * and KPI context id. A model id of -1 means that no model is chosen.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.portlet.WindowState;

/**
 * This class represents a Bean which contains settings of a monitor diagram
 * portlet configuration mode, as they are displayed the Model, Context and
 * Session selection panels.
 * 
 * 
 */
public class ProcessConfigBean {
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Logging facility.
     */
    private static Logger logger = Logger.getLogger(ProcessConfigBean.class
            .getName(), ProcessConstants.MESSAGE_BUNDLE_PATH);

    // Selected Object Model Id
    private long fSelectedOMId;
    
    // Selected Version Id
    private long fSelectedVersionId;
    
    // Selected Context ID
    private long fSelectedContextId;
    
    //Selected Kpi Context ID
    private String fSelectedKpiContextId;
    
    // Selected Object Model name
    private String fSelectedOMName;
    
    // Selected Context name
    private String fSelectedContextName;
    
  //Selected Kpi Context name
    private String fSelectedKpiContextName;
    
    // SVG Diagram
    private String fSVGDiagram;
    
    // SVG Diagram width
    private String fDiagramWidth;
    
    // SVG Diagram height
    private String fDiagramHeight;
    

    //Show User Tips or Not
    private boolean fShowInfo;
    
    private WindowState windowState;
    
    /**
     * Set by ModelsContainer from getFullId of the chosen ObservationModelID and passed to the
     * repository lookup of KPI contexts with diagrams; invalidateOM does not reset it.
     */
    private String qualMMId;
    
    private String embedStyle;
    
    public String getEmbedStyle() {
		return embedStyle;
	}

	public void setEmbedStyle(String embedStyle) {
		this.embedStyle = embedStyle;
	}

	/**
     * Constructor, used to generate a ProcessConfigBean based on a settings
     * map.
     * 
     * @param paramsMap
     *            The settings hash map.
     */
    public ProcessConfigBean(Map paramsMap) throws DashboardException {
        // Runs first so the selections start at their empty values (-1 ids, null KPI context id,
        // empty names) even when the map is null or has no SELECTED_OM_ID.
        invalidateOM();
        fShowInfo = true;
        // A map without SELECTED_OM_ID is ignored entirely, so a stored KPI context id alone is
        // never read; the map is copied into a HashMap to match init's parameter type.
        if(paramsMap!=null && paramsMap.containsKey(ProcessConstants.SELECTED_OM_ID)){
        	init(new HashMap(paramsMap));
        }
    }

    private void init(HashMap paramsMap)throws DashboardException{
        String omId = (String) paramsMap.get(ProcessConstants.SELECTED_OM_ID);
        String kpiContextId = (String) paramsMap.get(ProcessConstants.SELECTED_KPI_CONTEXT_ID);
        
        // A present but null or non-numeric value makes Long.parseLong throw
        // NumberFormatException, e.g. "42" gives 42 but "abc" fails; the KPI context id is taken
        // as is and stays null if absent.
        fSelectedOMId = Long.parseLong(omId);
        fSelectedKpiContextId = kpiContextId;
    }
    
    /**
     * Writes the settings in the form init reads: the ids as decimal strings (an unset model id
     * becomes "-1") and the KPI context id and model name as held, possibly null; init reads back
     * only the model id and KPI context id.
     */
    public HashMap getSettingsHashMap(){
        HashMap paramsMap = new HashMap();
        paramsMap.put(ProcessConstants.SELECTED_OM_ID,String.valueOf(fSelectedOMId));
        paramsMap.put(ProcessConstants.SELECTED_KPI_CONTEXT_ID,fSelectedKpiContextId);
        paramsMap.put(ProcessConstants.SELECTED_VERSION_ID, String.valueOf(fSelectedVersionId));
        paramsMap.put(ProcessConstants.SELECTED_OM_NAME, fSelectedOMName);
        return paramsMap;
    }


    public long getSelectedContextId() {
		return fSelectedContextId;
	}

	public void setSelectedContextId(long selectedContextId) {
		fSelectedContextId = selectedContextId;
	}

	public long getSelectedOMId() {
        return fSelectedOMId;
    }

    public void setSelectedOMId(long omId) {
        fSelectedOMId = omId;
    }

    public String getSelectedContextName() {
		return fSelectedContextName;
	}

	public void setSelectedContextName(String contextName) {
		fSelectedContextName = contextName;
	}

	public String getSelectedOMName() {
		return fSelectedOMName;
	}

	public void setSelectedOMName(String name) {
        fSelectedOMName = name;
    }

    /**
     * Clears the model and the selections under it, but leaves the version id, KPI context name,
     * qualMMId and diagram data unchanged.
     */
    public void invalidateOM() {
        fSelectedContextId = -1;
        fSelectedOMId = -1;
        fSelectedKpiContextId = null;
        fSelectedContextName = "";
        fSelectedOMName = "";
    }
    
	/**
	 * Clears only the monitoring context id and name, keeping the model and KPI context choices.
	 */
	public void invalidateMC() {
        fSelectedContextId = -1;
        fSelectedContextName = "";
    }
	
	public String getSVGDiagram() {
		return fSVGDiagram;
	}

	public void setSVGDiagram(String diagram) {
		fSVGDiagram = diagram;
	}
	
    public String getDiagramHeight() {
		return fDiagramHeight;
	}

	public void setDiagramHeight(String height) {
		fDiagramHeight = height;
	}

	public String getDiagramWidth() {
		return fDiagramWidth;
	}

	public void setDiagramWidth(String width) {
		fDiagramWidth = width;
	}

	public long getSelectedVersionId() {
		return fSelectedVersionId;
	}

	public void setSelectedVersionId(long selectedVersionId) {
		fSelectedVersionId = selectedVersionId;
	}

	/**
	 * Null after invalidateOM until a context is set or read from settings.
	 */
	public String getSelectedKpiContextId() {
		return fSelectedKpiContextId;
	}

	public void setSelectedKpiContextId(String selectedKpiContextId) {
		fSelectedKpiContextId = selectedKpiContextId;
	}

	public String getSelectedKpiContextName() {
		return fSelectedKpiContextName;
	}

	public void setSelectedKpiContextName(String selectedKpiContextName) {
		fSelectedKpiContextName = selectedKpiContextName;
	}

	public WindowState getWindowState() {
		return windowState;
	}

	public void setWindowState(WindowState windowState) {
		this.windowState = windowState;
	}

	public void setQualMMId(String qualMMId) {
		this.qualMMId = qualMMId;
	}

	public String getQualMMId() {
		return qualMMId;
	}

}
