package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 *  This class knows how to provide the layout for the user controls that display the
 *  configuration parameters (e.g. refresh-rate, number of messages per page, etc.) of the
 *  Alert portlet's associated AlertConfigBean.
 */
public class AlertParametersLayout {
    
    	// Logger for debug, trace and exception output
        private static Logger logger = Logger.getLogger(AlertParametersLayout.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");
	
	
	  public static final String COPYRIGHT =
	   	  "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. All rights reserved.  " +
	   	  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + 
	   	  "Schedule Contract with Sample Vendor.";  	
	
	/** The alert portlet's config bean object */
	private AlertConfigBean fConfigBean;
	
	// class variables
	private Edit refreshEdit; 	
	private Edit rowsEdit;  
	private CheckBox cbeBox; 
	private CheckBox infBox; 
	private BloxModel model;
	
	
    /** AlertParametersLayout constructor */
    public AlertParametersLayout( AlertConfigBean ConfigBean ) {
        // Only the bean reference is kept here. The control fields stay null until
        // displayParametersControls builds them.
        fConfigBean = ConfigBean;
     }
		
	

	/**
	 * Helper method to display the configuration parameter controls.
	 * The resulting layout is depicted below.
	 * 
	 *  __________________________________________________________________
	 * |																  |
	 * |    	 Refresh messages     500       seconds 			      |
	 * |   	 Messages per page    500                                   |
	 * |   	 CHeckbox    Show Common Base Event ID column       	  |
	 * |   	 CHeckbox    Show Instructional Text  			          |
     * |__________________________________________________________________|
	 *  
	 */
	public void displayParametersControls( ContainerBlox containerBlox, PortletRequest request, PortletResponse response)
			throws DashboardException {
	    	            	    	    	         
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,getClass().getName(),"displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Started"); 	            	    			
        try {
			// Open the alert resource bundle
			ResourceBundle rb = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.alert_resource", request.getLocale() );
			
			// Register this request with the blox context to let Alphablox find the session
			BloxContextFactory.getBloxContext( request, response ).registerRequest(request,response);
						
			// get the mode of the portlet
			String mode = "";
			if (request.getMode().equals(Portlet.Mode.CONFIGURE)) mode = "config";
			else if (request.getMode().equals(Portlet.Mode.EDIT)) mode = "edit";	
			
			// get the bloxModel from the containerBlox object
         	model = containerBlox.getBloxModel();	    
			// clear it out if needed    	
			model.clear();  
			// add some space to move from the left margin
			model.add(new Spacer(25,1));
						
            // Begin create the required model objects
			// Refresh messages     500       seconds
			ComponentContainer row1 = new ComponentContainer();
			row1.setLayout( new VerticalLayout() );
			
			// the alert refresh rate row
			// Refresh messages     500    seconds
			ComponentContainer rowRefresh = new ComponentContainer();
			rowRefresh.setLayout( new HorizontalLayout() );
			rowRefresh.add( new Static( rb.getString( "config.label.autoRefresh" ) ) );
			rowRefresh.add(new Spacer(5,5));
			// This local shadows the refreshEdit field. The setter call below is what stores it,
			// so refreshConfigParams can reach it later. A refresh rate of 30 is shown as the text
			// "30".
			Edit refreshEdit = new Edit("refreshEdit",String.valueOf(fConfigBean.getRefreshRate()));	
			refreshEdit.setThemeClass( "wbmonitorTextAlignRight" );
			setRefreshEdit(refreshEdit);
			refreshEdit.setWidth(50);
			rowRefresh.add(refreshEdit);
			rowRefresh.add(new Spacer(5,5));
			rowRefresh.add( new Static( rb.getString( "config.label.seconds" ) ) );	
			row1.add(rowRefresh);
			row1.add(new Spacer(20,20));
			
			// the alert messages per page row
			// Messages per page     1000 
			ComponentContainer rowMessages = new ComponentContainer();
			rowMessages.setLayout( new HorizontalLayout() );
			rowMessages.add( new Static( rb.getString( "config.label.rows" ) ) );	
			rowMessages.add(new Spacer(5,5));
			// This is stored through setRowsEdit because refreshConfigParams reads the control
			// back through getRowsEdit.
			Edit rowsPageEdit = new Edit("rowsPerPageEdit",String.valueOf(fConfigBean.getNoRows()));
			rowsPageEdit.setWidth(50);
			rowsPageEdit.setThemeClass( "wbmonitorTextAlignRight" );
			setRowsEdit(rowsPageEdit);		
			rowMessages.add(rowsPageEdit);
    		row1.add(rowMessages);
    		row1.add(new Spacer(10,10));
    		
    		// create the Alert CBE and Instructional Text checkbox
			CheckBox cbeCheckBox = new CheckBox ("AlertCBECheckBox",rb.getString("config.label.show.cbe") );
			CheckBox infCheckBox = new CheckBox("AlertInstructionalTextCheckBox",rb.getString("config.label.show.text") );

			cbeCheckBox.setThemeClass( "wbmonitorChkBxSpacing" );
			infCheckBox.setThemeClass( "wbmonitorChkBxSpacing" );

			// Both checkboxes are kept in fields for the same reason as the edits:
			// refreshConfigParams updates them in place.
			setCbeBox(cbeCheckBox);
			setInfBox(infCheckBox);

			// The initial checked state comes from the bean at build time. Later bean changes
			// reach the checkboxes only through refreshConfigParams.
			cbeCheckBox.setChecked( fConfigBean.isShowCBE() );
			infCheckBox.setChecked( fConfigBean.isShowInstText() );
			ComponentContainer row2 = new ComponentContainer();
			row2.setLayout( new VerticalLayout() );				
			row2.add(cbeCheckBox);
			row2.add(new Spacer(15,15));
			row2.add(infCheckBox);
            
	        // add the native blox objects to the blox model
		    model.add(new Spacer(5,5));
			model.add(row1);
			model.add( new Spacer(15,15));
			model.add( row2);
			model.add( new Spacer(15,15));	
						
			// indicate the model changed
			model.changed(); 
		} catch ( Throwable t ) {
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",t); 	            	    			
			// A DashboardException is rethrown as is, so its own message key survives. Every other
			// Throwable, including Errors and RuntimeExceptions, is wrapped under
			// "alert.exception.config.parameters".
			if ( t instanceof DashboardException ) throw (DashboardException)t;
			else throw new DashboardException( "alert.exception.config.parameters", t );
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,getClass().getName(),"displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Ended"); 	            	    			
	} /* End displayParametersControls() method */


	/**
	 * Refreshes the parameter controls with the current values of the config bean.
	 */
	protected void refreshConfigParams() throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,getClass().getName(),"refreshConfigParams()","Method Started"); 	            	    						
		// This requires displayParametersControls to have run on this instance first. Before that
		// the getters return null, and the resulting NullPointerException is wrapped in a
		// DashboardException by the catch below.
		try {
			// set the values for the refresh edit control
		    Edit refreshEdit = getRefreshEdit();
		    refreshEdit.setValue(String.valueOf(fConfigBean.getRefreshRate()));
		    // Each control is marked changed right after its value is set, the same way
		    // displayParametersControls calls model.changed after building.
		    refreshEdit.changed();
		    
			// set the values for the rows per page edit control
		    Edit rowsPageEdit = getRowsEdit();
			rowsPageEdit.setValue(String.valueOf(fConfigBean.getNoRows()));
			rowsPageEdit.changed();
			
			// set the values for the CBE checkbox
			CheckBox cbeCheckBox = getCbeBox();
			cbeCheckBox.setChecked(fConfigBean.isShowCBE());
			cbeCheckBox.changed();
			
			// set the values for the Instructional Text checkbox
			CheckBox infCheckBox = getInfBox();
			infCheckBox.setChecked(fConfigBean.isShowInstText());
			infCheckBox.changed();
		} catch ( Throwable t ) {
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"refreshConfigParams()","exception.occurred",t); 	            	    						
			if ( t instanceof DashboardException ) throw (DashboardException)t;
		  	else throw new DashboardException( "alert.exception.config.parameters", t );
		}
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,getClass().getName(),"refreshConfigParams()","Method Ended"); 	            	    						
	} /* End refreshConfigParams()... */

	
	
	/**
	 * Mutators
	 */
	public void setRefreshEdit( Edit refreshEdit ) { this.refreshEdit = refreshEdit;}
	public void setRowsEdit(  Edit rowsEdit) { this.rowsEdit = rowsEdit;}
				

    /**
     * Accessors
     */
	public Edit getRefreshEdit() { return refreshEdit; }
	public Edit getRowsEdit() { return rowsEdit; }
	public CheckBox getCbeBox() { return cbeBox; }
	public CheckBox getInfBox() { return infBox; }

	/**
	 * Mutators
	 */
	public void setCbeBox( CheckBox cbeBox) { this.cbeBox = cbeBox;}
	public void setInfBox( CheckBox infBox) { this.infBox = infBox;}
	
	
}
