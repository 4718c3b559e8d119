/*
 * Holds the state of one process viewer: the selected context, the process instance id, flags for
 * C2A mode, diagram availability and drill-down, a current index, an embed style, SVG diagram
 * markup and the size of its div. enterC2AMode and exitC2AMode change the mode flag together with
 * the instance id, so callers should switch modes through them rather than through the plain
 * setters. getSettingsHashMap exports only the selected context id.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

import java.util.HashMap;

/**
 * ViewBean for process viewer portlet
 */
public class ProcessViewBean 
{    
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private long fInstanceId;
    private String fSelectedContextId;
    private String fSelectedContextName;
    private boolean fIsC2AModeActive;
    private boolean fDiagramNA;
    private boolean fDrillDown;
    private int currentIndex;
    private String embedStyle;
    
    private String fSVGDiagram;
    private String fDivHeight;
    private String fDivWidth;
    
    /**
     * Used to exit from C2A mode.
     */
    public void exitC2AMode()
    {
        // The selected context id is left as it was, so getSettingsHashMap still reports the last
        // context after leaving C2A mode.
        setInstanceId(0);
        fIsC2AModeActive = false;
        fDiagramNA = false;
    }
    
    /**
     * Used to enter C2A mode.
     */
    public void enterC2AMode( String contextId, long instanceId )
    {
        // fDiagramNA is not touched here; only exitC2AMode or setDiagramNA change it.
        setSelectedContextId(contextId);
        setInstanceId(instanceId);
        fIsC2AModeActive = true;
    }
    
    /**
     * @return true if we are in C2A mode, otherwise false.
     */
    public boolean isInC2AMode()
    {
        return fIsC2AModeActive;
    }

    public long getInstanceId()
    {
        return fInstanceId;
    }

    public void setInstanceId(long aInstanceId)
    {
        fInstanceId = aInstanceId;
    }

    public String getSelectedContextId()
    {
        return fSelectedContextId;
    }

    public void setSelectedContextId(String contextId)
    {
        this.fSelectedContextId = contextId; 
    }

    public String getSelectedContextName() {
        return fSelectedContextName;
    }

    public void setSelectedContextName(String aSelectedContextName) {
        fSelectedContextName = aSelectedContextName;
    }
    
    
    public String getSVGDiagram() {
        return fSVGDiagram;
    }
    
    public void setSVGDiagram(String arSVG)
    {
    	fSVGDiagram = arSVG;
    }
    
	public boolean isDiagramNA() {
		return fDiagramNA;
	}
	public void setDiagramNA(boolean fDiagramNA) {
		this.fDiagramNA = fDiagramNA;
	}

	/**
	 * @return the fDrillDown
	 */
	public boolean isDrillDown() {
		return fDrillDown;
	}

	/**
	 * @param aDrillDown the fDrillDown to set
	 */
	public void setDrillDown(boolean aDrillDown) {
		this.fDrillDown = aDrillDown;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		// Each new index is also echoed to standard output.
		System.out.println("Index is being set to "+currentIndex);
	}
	    

	public HashMap getSettingsHashMap()
    {
        // A new map is built on every call with one entry; its value is null until a context id
        // has been set, because the field starts as null.
        HashMap map = new HashMap();
        map.put("SELECTED_KPI_CONTEXT_ID", fSelectedContextId);
        return map;
    }
	
	public String getEmbedStyle() {
		return embedStyle;
	}

	public void setEmbedStyle(String aEmbedStyle) {
		this.embedStyle = aEmbedStyle;
	}
	
	public void setDIVWidth(String arWidth)
	{
		this.fDivWidth = arWidth;
	}
	
	public void setDIVHeight(String arHeight)
	{
		this.fDivHeight = arHeight;
	}
	
}
