package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.InvalidBloxPropertyValueException;
import com.alphablox.blox.ServerBloxException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.portlet.ActionRequest;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.ReadOnlyException;
import javax.portlet.ValidatorException;

/**
 * This class extends the PortletManager class and is responsible
 * for most of the Instance portlet data and business logic.
 */
public class InstancesPortletManager extends PortletManager {

	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";
	
	//-------------------------------------------------------------------------
	// Beans
	//-------------------------------------------------------------------------
	private transient InstancesPortletBean bean;
	private transient InstancesPortletBean editBean;
	private transient InstancesPortletBean configBean;


	/****
	 * No arg constructor
	 */
	public InstancesPortletManager (){
		super();
	}

	/****
	 * Initialize portlet manager. Called by the controller when the
	 * init method of the controller is called.
	 * 
	 * @param request
	 * @param response
	 * @throws DashboardException
	 */
	public void init(PortletRequest request, PortletResponse response) throws DashboardException{
		super.init(request,response);
		// Uses the request locale. The bundle name is InstancesPortletConstants.RESOURCE_BUNDLE
		// written out again.
		setResourceBundle( ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale()));
		// Three distinct beans are built from the same preferences. Editing editBean or configBean
		// leaves the displayed bean untouched until saveBean rebuilds it.
		setBean(createBean(request));
		setEditBean(createBean(request));
		setConfigBean(createBean(request));
	}

	/****
	 * Called by init() to create the portlet bean in the different modes
	 * 
	 * @param request the portlet request
	 * @return Bean contains the setting from the preferences
	 */
	public InstancesPortletBean createBean(PortletRequest request){
		PortletPreferences prefs;
		prefs = request.getPreferences();
		// Each of these four is null when the preference has never been set.
		String bloxHeight = prefs.getValue(InstancesPortletConstants.BLOX_HEIGHT, null);
		String bloxWidth = prefs.getValue(InstancesPortletConstants.BLOX_WIDTH, null);
		String dataSource = prefs.getValue(InstancesPortletConstants.DATA_SOURCE, null);
		String query = prefs.getValue(InstancesPortletConstants.INSTANCE_QUERY, null);
		// Boolean.valueOf gives true only for "true" in any letter case; any other stored text, or
		// a missing key, reads as false.
		boolean refreshEnabled = Boolean.valueOf( prefs.getValue(InstancesPortletConstants.REFRESH_ENABLED, "false") );
		// A missing key defaults to one minute. A stored value that is not a plain integer throws
		// NumberFormatException, which escapes init.
		int refreshMinutes = Integer.parseInt(prefs.getValue(InstancesPortletConstants.REFRESH_MINUTES, "1"));

		InstancesPortletBean tempBean = new InstancesPortletBean();
		tempBean.setBloxHeight(bloxHeight);
		tempBean.setBloxWidth(bloxWidth);		
		tempBean.setDataSource(dataSource);
		tempBean.setQuery(query);
		tempBean.setRefreshEnabled(refreshEnabled);
		tempBean.setRefreshMinutes(refreshMinutes);
		return tempBean;
	}


	/****
	 * Update view settings
	 * 
	 * @param tempBean
	 * @param gridBlox
	 * @throws Exception
	 */
	public void updateViewDetails(InstancesPortletBean tempBean, GridBlox gridBlox) throws Exception {
		// One flag controls the toolbar and the menubar together.
		gridBlox.getToolbarBlox().setVisible(tempBean.isDisplayHeader());
		gridBlox.setMenubarVisible(tempBean.isDisplayHeader());
		gridBlox.setHeight(tempBean.getBloxHeight());
		gridBlox.setWidth(tempBean.getBloxWidth());
		
		// Set the format attribute
		gridBlox.clearCellAlerts();
		gridBlox.clearCellFormats();
		
		setCellFormat(gridBlox, "Sales");
		setCellFormat(gridBlox, "Cost");
	}		
	
	/****
	 * Save bean-called by the config mode
	 * 
	 * @param request
	 * @throws ReadOnlyException
	 * @throws ValidatorException
	 * @throws IOException
	 */
	public void saveBean(ActionRequest request) throws  ReadOnlyException,  ValidatorException, IOException {		
		PortletPreferences prefs;
		prefs = request.getPreferences();
		// These values come from editBean, not configBean.
		prefs.setValue(InstancesPortletConstants.BLOX_HEIGHT, editBean.getBloxHeight());
		prefs.setValue(InstancesPortletConstants.BLOX_WIDTH, editBean.getBloxWidth());
		prefs.setValue(InstancesPortletConstants.REFRESH_ENABLED, String.valueOf(editBean.isRefreshEnabled()));
		prefs.setValue(InstancesPortletConstants.REFRESH_MINUTES, String.valueOf(editBean.getRefreshMinutes()));
		// store() persists the values. The displayed bean is then rebuilt from the stored
		// preferences, while editBean keeps its own object.
		prefs.store();
		setBean(createBean(request));
	}

	/****
	 * Validate bean
	 * 
	 * @param tempBean
	 */
	public void validateBean(InstancesPortletBean tempBean){
		
	}
	
    /****
     * Set the cell format in the grid blox
     * @param gridBlox
     * @param measureName
     * @throws InvalidBloxPropertyValueException
     * @throws ServerBloxException
     */
	private void setCellFormat(GridBlox gridBlox, String measureName) throws InvalidBloxPropertyValueException, ServerBloxException  {
		// For "Sales" this gives format="$,##0", scope={[qcc_2003].[Measures]:Sales}. The measure
		// name is inserted unquoted.
		String sFormat = "format=\"$,##0\", scope={[qcc_2003].[Measures]:"+measureName+"}";
		String []ids = null;
		ids = gridBlox.listCellFormatIds();
        // The new ID is one past the number of existing IDs: with IDs 1 and 2 present it uses 3.
        // This assumes the IDs run from 1 with no gaps.
        gridBlox.setCellFormat(ids.length+1, sFormat);
	}

	/****
	 * Cancel the edit bean and set edit bean to the original bean
	 * 
	 * @param request
	 */
	public void cancelEdit(ActionRequest request){
		// Rebuilding from the stored preferences drops unsaved changes in editBean.
		setEditBean(createBean(request));
	}

	/****
	 * Cancel the config bean and set config bean to the original bean
	 * 
	 * @param request
	 */
	public void cancelConfig(ActionRequest request){	
		setConfigBean(createBean(request));
	}	
	
	/****
	 * Return the bean
	 * 
	 * @return
	 */
	public InstancesPortletBean getBean() {
		return bean;
	}
	
	/****
	 * Set the bean
	 * 
	 * @param tempBean
	 */
	public void setBean(InstancesPortletBean tempBean) {
		this.bean = tempBean;
	}
	
	/****
	 * Return the copy of the bean which is used during edit mode
	 * @return
	 */
	public InstancesPortletBean getEditBean() {
		return editBean;
	}
	
	/****
	 * Set the bean which is used during config mode
	 * @param configBean
	 */
	public void setConfigBean(InstancesPortletBean configBean) {
		this.configBean = configBean;
	}
	
	/****
	 * Return the copy of the bean which is used during config mode
	 * 
	 * @return
	 */
	public InstancesPortletBean getConfigBean() {
		return configBean;
	}
	
	/****
	 * Set the bean which is used during edit mode
	 * 
	 * @param editBean
	 */
	public void setEditBean(InstancesPortletBean editBean) {
		this.editBean = editBean;
	}
	
	@Override
	protected HashMap getDefaultConfiguration() {
		return null;
	}	
}
