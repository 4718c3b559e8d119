package com.ibm.wbimonitor.dashboard.client.process;

import com.ibm.wbimonitor.dashboard.client.DashboardException;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * A bean (JavaBean) for storing Process View configuration settings in a user's session.
 */

public class ProcessConfigBean {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
			"5724-M24 " + //$NON-NLS-1$
			"(c) Copyright IBM Corp. 2005. All rights reserved." + //$NON-NLS-1$
			"  US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static Logger logger = Logger.getLogger(ProcessConfigBean.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.process_message"); //$NON-NLS-1$	
	
	/**
	 * Operational model Id.
	 */
	private long fSelectedOMId;
	/**
	 * Operational model version ID.
	 */
	private long fSelectedVersionId;
	
	/**
	 * Instance context Id.
	 */
	private long fSelectedContextId;
	
	/**
	 * Operational model name. This is for displaying name on the page only.
	 */
	
	private String fSelectedOMName;
	
	/**
	 * Monitoring Context Name. This is for displaying name on the page only.
	 */
	
	private String fSelectedContextName;
	
	/**
	 * Diagram. This is for displaying diagram on the page only.
	 */	
	private String fSVGDiagram;
	
	/**
	 * Diagram width. As it is defined in SVG stream. This is for displaying diagram on the page only.
	 */	
	private double fDiagramWidth;
	
	/**
	 * Diagram height. As it is defined in SVG stream. This is for displaying diagram on the page only.
	 */	
	private double fDiagramHeight;

	/**
	 * Flag that indicates whether instance information panel should be displayed in view panel.
	 */
	private boolean fShowInfo;
	
	/**
	 * Main constructor. It clears internal storage and/or initializes with given properties.
	 * @param aProperties configuration data, may be null.
	 * @throws DashboardException
	 */
	public ProcessConfigBean(HashMap aProperties) throws DashboardException {
		// invalidateOM runs first, so a null map leaves both ids at -1 and both names empty. It
		// does not touch fShowInfo, which is why the default is set after it.
		invalidateOM();
		//We show info by default and user chaged it through configuration settings.
		fShowInfo = true;
		// A null map is accepted and keeps the defaults above. A non-null map must hold every key
		// that init reads.
		if(aProperties!=null)
			init(aProperties);
	}
	
	/**
	 * Initializes Config Bean from hash map
	 * @param aProperties hash map with all configuration data.
	 * @throws DashboardException
	 */
	private void init(HashMap aProperties) throws DashboardException {
		// Only the two ids and the show-info flag are restored. The names stay "" and the version
		// id stays 0 from construction. A missing or non-numeric id makes Long.parseLong throw
		// NumberFormatException, which is unchecked and not a DashboardException. A missing
		// show-info entry ends in NullPointerException, and any value other than exactly "true"
		// gives false.
		fSelectedContextId = Long.parseLong((String)aProperties.get(ProcessConstants.SELECTED_MC_ID));
		String mcName = (String)aProperties.get(ProcessConstants.SELECTED_MC_NAME);

		fSelectedOMId = Long.parseLong((String)aProperties.get(ProcessConstants.SELECTED_OM_ID));
		String omName = (String)aProperties.get(ProcessConstants.SELECTED_OM_NAME);
		
		//Get shoInfo setting (we store it as boolean, but here it is string)
		fShowInfo =  ((String)aProperties.get(ProcessConstants.SETTING_SHOW_INFO)).equals("true");
	}
	
	
	/**
	 * Gets settings hash map from the config bean.
	 * @return created hash map.
	 */
	public HashMap getSettingsHashMap() {
		// A new map is built on every call, so changes to it do not affect the bean.
		HashMap properties = new HashMap();
		// Ids go in as decimal strings, e.g. -1 becomes "-1", so Long.parseLong in init reads them
		// back unchanged. The version id and both names are written too, though init reads back
		// none of them.
		properties.put(ProcessConstants.SELECTED_OM_ID, String.valueOf(fSelectedOMId));
		properties.put(ProcessConstants.SELECTED_MC_ID, String.valueOf(fSelectedContextId));
		properties.put(ProcessConstants.SELECTED_VERSION_ID, String.valueOf(fSelectedVersionId));
		properties.put(ProcessConstants.SELECTED_OM_NAME, fSelectedOMName);
		properties.put(ProcessConstants.SELECTED_MC_NAME, fSelectedContextName);
		// This yields "true" or "false", the form init compares against, so the flag survives a
		// round trip through this map.
		properties.put(ProcessConstants.SETTING_SHOW_INFO, "" + fShowInfo);
		return properties;
	}
	
	/**
	 * @return instance Context ID.
	 */
	public long getSelectedContextId() {
		return fSelectedContextId;
	}
	/**
	 * Sets instance Context Id.
	 * @param id context Id.
	 */
	public void setSelectedContextId(long id) {
		fSelectedContextId = id;
	}
	/**
	 * @return OM ID.
	 */
	public long getSelectedOMId() {
		return fSelectedOMId;
	}
	/**
	 * Sets OM Id.
	 * @param id OM ID.
	 */
	public void setSelectedOMId(long id) {
		fSelectedOMId = id;
	}
	
	/**
	 * Gets Context name.
	 * @return Context name.
	 */
	public String getSelectedContextName() {
		return fSelectedContextName;
	}
	/**
	 * Sets Context name.
	 * @param name Context name string.
	 */
	public void setSelectedContextName(String name) {
		fSelectedContextName = name;
	}
	
	/**
	 * Gets OM name.
	 * @return OM name.
	 */
	public String getSelectedOMName() {
		return fSelectedOMName;
	}
	/**
	 * Sets OM name.
	 * @param name OM name string.
	 */
	public void setSelectedOMName(String name) {
		fSelectedOMName = name;
	}
	
	/**
	 * Clears all data (invalidates) OM.
	 *
	 */
	public void invalidateOM() {
		// -1 marks no selection. Version id, diagram, its size and the show-info flag are left as
		// they are.
		fSelectedContextId = -1;
		fSelectedOMId = -1;
		fSelectedContextName = ""; //$NON-NLS-1$
		fSelectedOMName = ""; //$NON-NLS-1$
	}
	/**
	 * Clears Context info (invalidates) Instance Context.
	 *
	 */
	public void invalidateMC() {
		// Clears only the context. The selected OM id and name remain, so another context can be
		// picked under the same OM.
		fSelectedContextId = -1;
		fSelectedContextName = ""; //$NON-NLS-1$
	}
	
	/**
	 * @return diagram as SVG stream.
	 */
	public String getSVGDiagram() {
		return fSVGDiagram;
	}
	/**
	 * Sets diagram to SVG stream.
	 * @param svg SVG stream.
	 */
	public void setSVGDiagram(String svg) {
		fSVGDiagram = svg;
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
	 * Gets version ID.
	 * @return version ID.
	 */
	public long getSelectedVersionId() {
		return fSelectedVersionId;
	}
	
	/**
	 * Sets version ID.
	 * @param versionId version ID to set
	 */
	public void setSelectedVersionId(long versionId) {
		this.fSelectedVersionId = versionId;
	}
	/**
	 * Gets flag whether info panel is visible.
	 * @return true if info panel is visible.
	 */
	public boolean isShowInfo() {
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
