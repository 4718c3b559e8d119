package com.ibm.wbimonitor.edt.properties;

import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.editor.command.AddDataDefaultHexValueCommand;
import com.ibm.wbimonitor.edt.editor.command.AddDataDefaultValueCommand;
import com.ibm.wbimonitor.edt.editor.command.DeleteDataAllDefaultValuesCommand;
import com.ibm.wbimonitor.edt.editor.command.DeleteDataDefaultHexValueCommand;
import com.ibm.wbimonitor.edt.editor.command.UpdateDataDefaultValueCommand;
import com.ibm.wbimonitor.edt.gui.utils.EDTGraphicsConstants;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The section for setting the default value for the property for event definition editor.
 */
public class EDTDataDefaultValueSection extends IEDTSection {
	
	/** class logger */
	private static final Logger logger = new Logger(
			EDTDataDefaultValueSection.class);
	

	
	/**
	 * The text associated with this section.
	 */
	protected Text defaultValueText;
	
	/** For entering the hex value */
	private Button defaultHexValueCheckButton ;

	protected static final int MIN_LIST_WIDTH = 140;
	protected static final int MIN_LIST_HEIGHT = 80;
	
	protected static final int MIN_BUTTON_WIDTH = 50;
	
    private SelectionListener selectionListener = new SelectionListener(){

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
		}
    	
    };
    
	/**
	 * The listener to track text changes.
	 */
	private TextChangeHelper listener = new TextChangeHelper() {
		public void textChanged(Control control) {
			String newDefaultValue = defaultValueText.getText().trim();
			//Display any error messages to the user and stop if the value fails validation.
			if (!validateSection()) {
				return;
			}

			final ExtendedDataElementType dataElement = getExtendedDataElementType();
			// Hex-binary elements get three commands chained in this order (update, add the text
			// as the hex default, delete all defaults) and run as one command, so one undo reverts
			// all of them. This branch has no equality check, so every accepted change runs the
			// chain.
			if ((ModelUtils.isHexBinary(dataElement)) == true) {
				Command defaultValCmds = new UpdateDataDefaultValueCommand(dataElement);
				Command newClearCouple = new AddDataDefaultHexValueCommand(dataElement, newDefaultValue);
				Command newClearCmd = new DeleteDataAllDefaultValuesCommand(dataElement);
				Command chainedCommands = defaultValCmds.chain(newClearCouple) ;
				chainedCommands = chainedCommands.chain(newClearCmd);
						
				// Going through the command stack makes the edit undoable and marks the editor
				// dirty.
				getCommandStack().execute(chainedCommands);
				
			} else {
				// Plain values are compared with the current model default first. Unchanged text
				// runs no command, so repeated Enter or focus events add nothing to the undo
				// stack.
				String existingDefaultValue = ModelUtils.getDefaultValue(dataElement);
				//Check for changed default value
				if (newDefaultValue!=null && !newDefaultValue.equals(existingDefaultValue)) {
					//Set the plain default value and remove any hex default value.
					Command defaultValCmds = new UpdateDataDefaultValueCommand(dataElement);
					Command defaultValClearCheckboxAtt = new AddDataDefaultValueCommand(dataElement, newDefaultValue);
					Command defaultClearCombinedCmd = new DeleteDataDefaultHexValueCommand(dataElement);
					// The chain runs update, then setting the plain value, then removing any hex
					// default, as one undoable unit.
					Command chainedCommands = defaultValCmds.chain(defaultValClearCheckboxAtt) ;
					chainedCommands = chainedCommands.chain(defaultClearCombinedCmd);

					getCommandStack().execute(chainedCommands);				
				} //End of changed default value block				
				
			} //If not hex vs else basic
			

		} // End of textChanged method.
	};


	/**
	 * The label sits at the top left. The text box starts 5 pixels right of the label, and its
	 * right edge is at TEXTBOX_RIGHT_MARGIN percent of the composite width.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		try{
			TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
			Composite composite = factory.createFlatFormComposite(parent);
			FormData data;
			
			Label roleLabel = null;
			
			roleLabel = factory.createLabel(composite, Messages.PropertiesView_Data_DefaultValue);
			data = new FormData();
			data.left = new FormAttachment (0, 0);
			data.top = new FormAttachment (0, 0);
			roleLabel.setLayoutData (data);

			defaultValueText = factory.createText(composite, ""); //$NON-NLS-1$
			data = new FormData();
			data.left = new FormAttachment(roleLabel, 5, SWT.RIGHT);
			data.top = new FormAttachment(roleLabel, 0, SWT.TOP);
			data.right = new FormAttachment(EDTGraphicsConstants.TEXTBOX_RIGHT_MARGIN, 0);
			defaultValueText.setLayoutData( data );
			
			defaultValueText.addModifyListener( new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Validation runs on every keystroke so the error message updates live. Model
					// commands run only through the TextChangeHelper.
					validateSection();
				}
			});

			//Widgetry to perform a select all on focus gain.
			//Need to run code on async thread for these little updates.                
			defaultValueText.addFocusListener( new FocusAdapter() {
                public void focusGained (FocusEvent event)
                {
                	// asyncExec queues selectAll on the UI thread to run after the focus event has
                	// finished. By then the widget may be disposed, hence the check inside.
                	defaultValueText.getShell().getDisplay().asyncExec( new Runnable(){
                	public void run (){
                	    if(defaultValueText == null || defaultValueText.isDisposed() ){
                	    	return; //The text box is already gone, nothing to select.
                	    }
               			defaultValueText.selectAll () ;               	                	             		
                	}
                  });            			
                }
			} );			
			
			//Start listening to the text and text box for changes.
			listener.startListeningForEnter(defaultValueText);
			listener.startListeningTo(defaultValueText);
			
		}	
		catch(RuntimeException e){
			// Failures are logged only at debug level. Controls created before the failure stay in
			// place.
			logger.debug(e);
		}
	}

	
	
	
	public void refresh () {
		super.refresh();
		
		//Set a flag to prevent events from being propagated.
		//This is so that filling in the fields (ie which could cause a change notification)
		//don't also execute commands.
		listener.startNonUserChange();
		try {
			ExtendedDataElementType eventData = getExtendedDataElementType();
			if (eventData!=null) {
				byte[] tempArray = null ;
				
				//DefaultValue (or hex), checked from detail elements.
				if (ModelUtils.isHexBinary(eventData)){					
					// For hex-binary elements the text box is cleared, so no previous element's
					// value is left behind.
					defaultValueText.setText("");
					tempArray = eventData.getDefaultHexValue() ;
					if (tempArray!=null && tempArray.length > 0 ){
						String r = tempArray.toString();
						//The hex value is not shown in the text box.
					}
					
					
				} else {
					// A missing default shows as empty text, so a previous element's value is not
					// left behind.
					String value = ModelUtils.getDefaultValue(eventData);
					if (value!=null) {
						defaultValueText.setText(value);
					} else {
						defaultValueText.setText("");
					}	
				}
				
			}
		}
		finally {
			//Must always make sure to turn off the non user change flag, so that text modifications can be tracked.
			listener.finishNonUserChange();
		}
		
	}
	
	
	
	/**
	 * Method to validate that the values entered are OK.  Return true if there are no errors, otherwise
	 * return false.
	 */
	protected boolean validateSection() {
		// Reports success before the controls exist or after disposal, so late events are not
		// blocked.
		if (defaultValueText==null || defaultValueText.isDisposed()) {
			return true;
		}

		// The previous error is cleared first so a stale message does not stay after the text is
		// corrected.
		setErrorMessage(null);
		
		boolean passValidation = true;
		String description = defaultValueText.getText().trim();
		//The value "wrong" serves as a test case for a failed validation.
		if ("wrong".equals(description) ) {
			setErrorMessage(description);
			passValidation=false;
			
		}

		return passValidation;
	}
	
	
	

	/*
	 * Convenience method to grab the ExtendedDataElementType, in the event that the plain model does not actually return this.
	 * Will return null in that case, or if the model is still null anyway.
	 */	
	protected ExtendedDataElementType getExtendedDataElementType () {
		
		// Any other model type yields null, including a null model, because instanceof is false
		// for null.
		EObject eobject = getModel(EObject.class);
		if (eobject instanceof ExtendedDataElementType)
			return (ExtendedDataElementType) eobject;
		return null;
	}
	
	
	
	
}
