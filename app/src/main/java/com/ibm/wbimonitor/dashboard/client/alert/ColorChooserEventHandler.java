package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.DialogController;
import com.alphablox.blox.uimodel.core.DropTarget;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.TopLevelContainer;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.dialog.common.ColorChooserDialog;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 *  This class knows how to handle the events associated with the color chooser
 *  dialog.
 *  
 */
public class ColorChooserEventHandler implements IEventHandler {

    
	// Logger for debug, trace and exception output
	private static Logger logger = Logger.getLogger(ColorChooserEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");
	
	
	  public static final String COPYRIGHT =
	   	  "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. All rights reserved.  " +
	   	  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + 
	   	  "Schedule Contract with Sample Vendor.";  	
	  
	
	/** our private refs to the parent container object. */
	ComponentContainer fContainer;
	
	/** our private ref to the config bean. */
	AlertConfigBean fConfigBean;
	
	/** our private ref to the spacer object. */
	Spacer fSpacer;
	
	/** our private ref to the edit object, used by the dialog controller to update the new color. */
	Edit fEdit;
	
	/** our private ref to the button object, used to reset the button state. */
	ToolbarButton fButton;
	
	/** Constructor */
	public ColorChooserEventHandler( ComponentContainer container, AlertConfigBean configBean ) {
		
		fConfigBean = configBean;
	    fContainer = container;
	}
		
	/**
	 * Action method for when the read-msg color button is clicked.
	 */
	 public void actionReadColorBtn(){
		 showDialog("ReadColorBtn");
	 }
	 
	 /**
	 * Action method for when the unread-msg color button is clicked.
	 */
	 public void actionUnreadColorBtn(){
		 showDialog("UnreadColorBtn");
	 }
	 

	 /**
			 * Actually does the work of displaying the color chooser dialog.
			 * 
			 *@param controlName either "ReadColorBtn" or "UnreadColorBtn"
			 */
			private void showDialog( String controlName)  {
			    
				if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,getClass().getName(),"showDialog(String controlName = " + controlName + ")","Method Started"); 	            	    			
				// Exceptions are only logged and not rethrown, so a failed lookup or launch leaves
				// the dialog unshown with no error reaching the caller.
				try {
					// return early if the color chooser dialog is already shown.                   
    		    	TopLevelContainer tlc = fContainer.getTopLevelContainer();
    		        // A second click while a dialog named "colorChooser" is open returns before
    		        // fButton and fEdit are reassigned. The open dialog's controller therefore
    		        // still writes to the control that opened it.
    		        Dialog mp = tlc.findDialog("colorChooser");
    		        if (mp!=null) {
    		        	if (logger.isLoggable(WsLevel.FINER))
    		        	logger.logp(WsLevel.FINER,getClass().getName(),"showDialog(String controlName = " + controlName + ")","Method Ended"); 	            	    			
    		        	return;
    		        }
    		        
    		        // Get a handle to the button that was clicked and its color text edit
    		        fButton = (ToolbarButton) fContainer.searchForComponent(controlName);
    		        // These names must match the edits created in formatDataCell. Any controlName
    		        // other than "ReadColorBtn" selects the unread edit and the unread color.
    		        fEdit = (controlName.equals("ReadColorBtn")) ? (Edit) fContainer.searchForComponent("readColorEdit") : (Edit) fContainer.searchForComponent("unreadColorEdit");
    		        
    		        // launch the dialog
    			   	ColorChooserDialog dialog = new ColorChooserDialog((controlName.equals("ReadColorBtn")) ? fConfigBean.getReadColor() : fConfigBean.getUnreadColor());		
    				// The controller keeps the control name so that OK stores the color in the
    				// matching bean property.
    				dialog.setController(new ColorChooserDialogController(dialog, controlName));
    				fContainer.getDispatcher().showDialog(dialog);
					
				} catch (Exception e) {
					if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"showDialog(String controlName = " + controlName + ")","exception.occurred",e); 	            	    	
				}
				if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER,getClass().getName(),"showDialog(String controlName = " + controlName + ")","Method Ended"); 	            	    			
			} /* End showDialog() method */

  /**
	 * During the realize process, we need to populate the edits and buttons with appropriate values/images, this
	 * is where we do it.
	 * 
	 * @param event
	 * @return boolean
	 * @throws Exception
	 */
	 
	 public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event) throws Exception { 	
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","Method Started"); 	            	    			
		 try {
			 Component c = event.getComponent();
			 // Only grid cells outside header rows are formatted. Other components pass through
			 // unchanged, and the method returns false in every case.
			 if (c instanceof GridCell ) {
					 GridCell cell = (GridCell)c;
					 cell.getGrid();
					 if (!cell.getRow().isHeader()) formatDataCell( cell );
			 }
		 }catch (Exception e) {
				if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","exception.occurred",e); 	            	    	
				// The exception is logged here and then rethrown unchanged to the caller.
				throw e;
		 }
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","Method Ended - return value = false"); 	            	    			
		 return false;
	 } /* End handleComponentRebuiltNotify() */
	

	 /**
	  * The flow of logic in the method is as follows:
	  * - call the cell's clear method
	  * - create the proper model object of the appropriate type, depending
	  *  on position of the desired value in the grid
	  * - add the new element to the cell
	  * @param cell row to be formatted
	  */

	 private void formatDataCell( GridCell cell )  throws Exception {
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"formatDataCell(GridCell cell = " + cell + ")","Method Started"); 	            	    			
	
		// Only column 1 (colour edits) and column 2 (buttons) in rows 1 (read) and 2 (unread) are
		// rebuilt. Every other cell, for example column 0, keeps its content.
		int colIndex = cell.getColumn().getIndex();
		int rowIndex = cell.getRow().getIndex();
		 if (logger.isLoggable(WsLevel.FINEST))
		 logger.logp(WsLevel.FINEST,getClass().getName(),"formatDataCell(GridCell cell = " + cell + ")","int colIndex = " + colIndex + ", int rowIndex = " + rowIndex ); 	            	    			
		  
		 // Cell 1 (color text edit) - row 1
		 if (colIndex == 1 ) {
		 	 if (rowIndex == 1 ) {
	           	 // The cell is cleared before adding, so a repeated rebuild replaces the edit
	           	 // instead of stacking a second one.
	           	 cell.clear();	   	
		         Edit colorEdit = new Edit("readColorEdit");
		         colorEdit.setValue(fConfigBean.getReadColor()); 
		         colorEdit.setStyle( "border:1;border-color:black;background-color:" + fConfigBean.getReadColor() + ";" );  
		         // The foreground uses the same color as the background, so the value text is
		         // drawn in the swatch's own color.
		         colorEdit.getStyle().setForegroundColor(fConfigBean.getReadColor());
		         colorEdit.setWidth(-100);
		         colorEdit.setHeight(20);
		         // The edit is not clickable and not a tab stop. Its value changes only through
		         // the dialog's actionOk.
		         colorEdit.setClickable(false);
		         colorEdit.setDropTarget(new DropTarget());
		         colorEdit.setTabStop(false);
		         colorEdit.setValignment(2);
		         cell.add(colorEdit);
		 	 }
		 	 else  if (rowIndex == 2)  {
		 	 	 cell.clear();	
		         Edit colorEdit = new Edit("unreadColorEdit");
		         colorEdit.setValue(fConfigBean.getUnreadColor()); 
		         colorEdit.setStyle( "border:1;border-color:black;background-color:" + fConfigBean.getUnreadColor() + ";" );  
		         colorEdit.getStyle().setForegroundColor(fConfigBean.getUnreadColor());
		         colorEdit.setWidth(-100);
		         colorEdit.setHeight(20);
		         colorEdit.setClickable(false);
		         colorEdit.setDropTarget(new DropTarget());
		         colorEdit.setTabStop(false);
		         colorEdit.setValignment(2);
	           	 cell.add(colorEdit);		        
		 	 }
		 }

		 // Cell 2 (color pick button) - row 1
	 	 else if (colIndex == 2 ) {      	

		 	 // Read color button
		 	 if (rowIndex == 1 ) {
	           	 cell.clear();
          		 ToolbarButton tb = new ToolbarButton();
		          // This name must equal the controlName used by actionReadColorBtn and looked up
		          // in showDialog. Renaming one side breaks the lookup.
		          tb.setName("ReadColorBtn");
		          tb.setThemeBasedImage(false);
		          tb.setGenerateMissingImages(false);
		          tb.setImageURL(fConfigBean.getReadButtonImage());
		          tb.setSetBusyAfterEvent(true);
		          tb.setTabStop(true);
		          cell.add(tb);	            	
		 	 }
		 	 
		 	 // Unread color button
		 	 else if (rowIndex == 2) {
			          cell.clear();
		          ToolbarButton tb = new ToolbarButton();
			          tb.setName("UnreadColorBtn");
			          tb.setThemeBasedImage(false);
			          tb.setGenerateMissingImages(false);
			          tb.setImageURL(fConfigBean.getUnreadButtonImage());
			          tb.setSetBusyAfterEvent(true);
			          tb.setTabStop(true);
			          cell.add(tb);	
		 	 }
		 }      	
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"formatDataCell(GridCell cell = " + cell + ")","Method Ended"); 	            	    			
	 } /* End formatDataCell() method */
	 

	 /** 
	  * cancel button handler
	  */
	 public void actionCancel() {
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"actionCancel()","Method Started"); 	            	    			
		 // make sure we de-select the button
	     try {
	         // The clicked button is de-selected on cancel just as it is on OK. This relies on
	         // showDialog having set fButton; before that fButton is null, and the catch block
	         // handles only ModelException.
	         fButton.setSelected(false);
	         fButton.changed();
	     } catch (ModelException e) {
	 		if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"actionCancel()","exception.occurred",e); 	            	    						
	     }
		 if (logger.isLoggable(WsLevel.FINER))
		 logger.logp(WsLevel.FINER,getClass().getName(),"actionCancel()","Method Ended"); 	            	    		 
	 } /* End actionCancel() method */


	 /**
	  * Set method used to set our reference to the config bean object.
	  * 
	  * @param cBean
	  */
	 public void setConfigBean(AlertConfigBean cBean) { fConfigBean = cBean;}
	 
	 /**
	  * Set method used to set our reference to the container object.
	  * 
	  * @param container
	  */
	 public void setContainer(ComponentContainer container ) {fContainer = container;}

	 
	 /**
	  * Controller for the color-chooser dialog - maps its actions.
	  *
	  */
	 
	 public class ColorChooserDialogController extends
	                            DialogController {
	 	 	
	     // We need to keep a ref to the control name for dynamic mapping
		 //  to write the corresponding string property value.
	     private String fControlName;
	     
	     /**
	      * The control name is fixed per dialog, unlike the outer fEdit and fButton fields, which
	      * the next showDialog can reassign.
	      */
	     public ColorChooserDialogController(Dialog dialog, String controlName) {
	         super(dialog);
	         fControlName = controlName;
	     }
	     
	     /**
	      * Action Ok
	      */
	     public void actionOk() {
	     	 
			 if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER,getClass().getName(),"actionOk()","Method Started"); 	            	    			
	         
	    	 try {
	    	 	
				 // Cast the dialog to a color chooser, and get the color.
				 ColorChooserDialog colorDialog = (ColorChooserDialog) dialog;
			     // Value, foreground and background all take the chosen color string, matching how
			     // formatDataCell draws the swatch.
			     fEdit.setValue(colorDialog.getColorAsString()); 
			     fEdit.getStyle().setForegroundColor(colorDialog.getColorAsString());
			     fEdit.getStyle().setBackgroundColor(colorDialog.getColorAsString());
			     fEdit.changed();
				 
			     // Store the color in the config bean
			     if (fControlName.equals("ReadColorBtn"))
			     	 fConfigBean.setReadColor(colorDialog.getColorAsString()); 
			     else
			     	 fConfigBean.setUnreadColor(colorDialog.getColorAsString()); 
			     
			     fButton.setSelected(false);
			     fButton.changed();
			     // This is reached only when every update above succeeded. A ModelException skips
			     // it and is only logged.
			     super.actionOk();
				 
	 		} catch (ModelException e) {
	 			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,getClass().getName(),"actionOk()","exception.occurred",e); 	            	    						
	 		}
			if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,getClass().getName(),"actionOk()","Method Ended"); 	            	    			
	 	 } /* End actionOk() method */

	 } /* End inner class ColorChooserDialogController */

}
