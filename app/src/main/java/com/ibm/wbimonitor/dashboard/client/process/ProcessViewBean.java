package com.ibm.wbimonitor.dashboard.client.process;

/**
 * A bean (JavaBean) for storing Process View settings in basic mode in a user's session.
 */

public class ProcessViewBean {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
			"5724-M24 " + //$NON-NLS-1$
			"(c) Copyright IBM Corp. 2005. All rights reserved." + //$NON-NLS-1$
			"  US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Instance to monitoring context id. 
	 * Instance ID is pased here if portlet is in C2A mode. 
	 */
	private long fInstanceId;
	/**
	 * Monitoring context to which instance belongs.
	 */
	private long fSelectedContextId;
	/**
	 * Name of the monitoring context. 
	 */
	private String fSelectedContextName;
	/**
	 * Flag that indicates whether C2A is active 
	 * and instance id should be used instead of other restrictions.
	 */
	private boolean fIsC2AModeActive;
	
	/**
	 * Width of the SVG picture. 
	 */
	private int fSvgWidth;
	/**
	 * Real width of diagram in pixels.
	 */
	private double fDiagramWidth;
	/**
	 * Real height of diagram in pixels.
	 */
	private double fDiagramHeight;
	/**
	 * Diagram as SVG graphics stream.
	 */
	private String fSVGDiagram;
	
	/**
	 * Width of the DIV container (used for generating HTML to display diagram)
	 */
	private String fDIVWidth;
	/**
	 * Height of the DIV container (used for generating HTML to display diagram)
	 */
	private String fDIVHeight;
	
	/**
	 * Flag that indicates whether information panel should be displayed.
	 */
	private boolean fShowInfo;
	
	
	/**
	 * Gets height of the DIV container (used for generating HTML to display diagram)
	 * @return Height of the DIV container 
	 */
	public String getDIVHeight() {
		return fDIVHeight;
	}
	/**
	 * Sets height of the DIV container (used for generating HTML to display diagram)
	 * @param height height of the DIV container to set
	 */
	public void setDIVHeight(String height) {
		// Kept verbatim as a CSS length, e.g. ProcessConstants.DIV_HEIGHT "500px". No unit is
		// added or checked.
		this.fDIVHeight = height;
	}
	/**
	 * Gets width of the DIV container (used for generating HTML to display diagram)
	 * @return Width of the DIV container 
	 */
	public String getDIVWidth() {
		return fDIVWidth;
	}
	/**
	 * Sets width of the DIV container (used for generating HTML to display diagram)
	 * @param width width of the DIV container to set
	 */
	public void setDIVWidth(String width) {
		// Same form as the height, e.g. ProcessConstants.DIV_WIDTH "100%".
		this.fDIVWidth = width;
	}

	/**
	 * Exits C2A - sets fIsC2AModeActive to false and instance id to 0.
	 */
	public void exitC2AMode() {
		// Here 0 stands for no instance, unlike the -1 used in ProcessConfigBean. Context id and
		// name are kept, so the context set on entry stays selected after leaving.
		setInstanceId(0);
		fIsC2AModeActive = false;
	}
	
	/**
	 * Moves to C2A mode. Sets instance id and monitoring context id and fIsC2AModeActive to true.
	 * @param context new monitoring context Id.
	 * @param instance new monitoring context instance Id.
	 */
	public void enterC2AMode(long context, long instance) {
		// Only the context and instance ids change. The context name stays whatever was set
		// before, unless setSelectedContextName is called as well.
		setSelectedContextId(context);
		setInstanceId(instance);
		fIsC2AModeActive = true;
	}
	
	/**
	 * Gets flag for C2A mode.
	 * @return true if monitoring instance should be used instead of other restrictions. 
	 */
	public boolean isInC2AMode() {
		// False for a new bean. It is true only between enterC2AMode and exitC2AMode, since
		// setInstanceId alone never changes it.
		return fIsC2AModeActive;
	}
	
	/**
	 * @return the fInstanceId
	 */
	public long getInstanceId() {
		return fInstanceId;
	}
	/**
	 * @param monitoringContextInstanceId the fInstanceId to set
	 */
	public void setInstanceId(long monitoringContextInstanceId) {
		this.fInstanceId = monitoringContextInstanceId;
	}
	/**
	 * @return the fSelectedContextId
	 */
	public long getSelectedContextId() {
		return fSelectedContextId;
	}
	/**
	 * @param seletedContextId the fSelectedContextId to set
	 */
	public void setSelectedContextId(long seletedContextId) {
		this.fSelectedContextId = seletedContextId;
	}
	/**
	 * @return the fSelectedContextName
	 */
	public String getSelectedContextName() {
		return fSelectedContextName;
	}
	/**
	 * @param selectedContextName the fSelectedContextName to set
	 */
	public void setSelectedContextName(String selectedContextName) {
		this.fSelectedContextName = selectedContextName;
	}
	
	/**
	 * Gets height of SVG image as defined in svg stream.
	 * @return height of image in svg stream.
	 */
	public double getDiagramHeight() {
		return fDiagramHeight;
	}
	/**
	 * Sets the height of image (defined in SVG stream).
	 * @param diagramHeight height of image.
	 */
	public void setDiagramHeight(double diagramHeight) {
		this.fDiagramHeight = diagramHeight;
	}
	/**
	 * Gets width of SVG image as defined in svg stream.
	 * @return width of image defined in svg stream.
	 */
	public double getDiagramWidth() {
		return fDiagramWidth;
	}
	/**
	 * Sets the width of image defined in svg stream.
	 * @param diagramWidth width of image.
	 */
	public void setDiagramWidth(double diagramWidth) {
		this.fDiagramWidth = diagramWidth;
	}
	/**
	 * @return fSVGDiagram as String
	 */
	public String getSVGDiagram() {
		return fSVGDiagram;
	}
	/**
	 * @param diagram the fSVGDiagram to set
	 */
	public void setSVGDiagram(String diagram) {
		this.fSVGDiagram = diagram;
	}
	
	/**
	 * Gets flag whether info panel is visible or not.
	 * @return flag whether info panel is visible or not.
	 */
	public boolean isShowInfo() {
		// False for a new bean, whereas ProcessConfigBean starts with true. It holds only what a
		// caller last set.
		return fShowInfo;
	}
	/**
	 * Sets flag whether info panel should be visible or not.
	 * @param showInfo true to show info panel.
	 */
	public void setShowInfo(boolean showInfo) {
		this.fShowInfo = showInfo;
	}
}
