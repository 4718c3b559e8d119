package com.ibm.wbimonitor.edt.properties;

import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.editor.command.UpdateDataMinMaxOccurCommand;
import com.ibm.wbimonitor.xml.model.eventdefinition501.CardinalityAttributeTypeMember0;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The section for setting the minimum and maximum occurrences of a data element.
 */
public class EDTDataMinMaxOccursSection extends IEDTSection {
	
	/**
	 * The text associated with this section.
	 */
	protected Text minOccursText;
	protected Text maxOccursText;
	
	
	protected static final int MIN_TEXT_WIDTH = 100;

	/*
	 * Listener for catching text updates and tracking text ... from the textbox, enter button ...
	 */
	private TextChangeHelper listener = new TextChangeHelper() {


		public void textChanged(Control control) {
			String currentMinVal = minOccursText.getText().trim();
			String currentMaxVal = maxOccursText.getText().trim();
			

			//Display any error messages to the user and stop if the values fail validation.
			if (!validateSection()) {
				return;
			}

			final ExtendedDataElementType dataElem = getExtendedDataElementType();
			
			boolean modelChange = false ;
			// The model returns either an Integer or a CardinalityAttributeTypeMember0. Both are
			// reduced to a string so they can be compared with the trimmed box text.
			Object minVal = dataElem.getMinOccurs();
			Object maxVal = dataElem.getMaxOccurs();
			Object compareMinVal = minVal;
			Object compareMaxVal = maxVal;
			
			//Handle Integers vs String (from extended enumerated type) cases and assign a common string value.
			if ( minVal instanceof Integer){
				compareMinVal = ((Integer) minVal).toString() ;
			} else {
				if (minVal instanceof CardinalityAttributeTypeMember0){
					compareMinVal = ((CardinalityAttributeTypeMember0) minVal).toString()  ;
				}
				
			}
			if ( maxVal instanceof Integer){
				compareMaxVal = ((Integer) maxVal).toString() ;
			} else {
				if (maxVal instanceof CardinalityAttributeTypeMember0){
					compareMaxVal = ((CardinalityAttributeTypeMember0) maxVal).toString()  ;
				}
				
			}
			
			// An update is sent when either model value is unset or either box differs. For
			// example, model min 0 and max 1 with text "0" and "2" sends "0" and "2".
			if ( ( compareMinVal ==null ||  compareMaxVal ==null )  
				|| ( 	 (compareMinVal!=null && !compareMinVal.equals(currentMinVal)) 
					||  (compareMaxVal!=null && !compareMaxVal.equals(currentMaxVal)) 
				)
			){				
				 modelChange = true;
			}
			
			if (modelChange) {
					// Both current strings are always passed together, so editing only one box
					// still rewrites min and max.
					UpdateDataMinMaxOccurCommand newCmd = new UpdateDataMinMaxOccurCommand(dataElem, currentMinVal, currentMaxVal);
					// With no command stack the change is dropped without notice.
					if (  newCmd != null && getCommandStack() != null ){
						getCommandStack().execute(newCmd);
					}
				
			} //End of model change	

		}
	};


	/**
	 * Two label and text pairs are stacked. Both boxes have the fixed width MIN_TEXT_WIDTH (100
	 * pixels).
	 */
	public void createControls (Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		try{

			TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
			Composite composite = factory.createFlatFormComposite(parent);
			FormData data;
			
			//Label
			Label minLabel = null;
			minLabel = factory.createLabel(composite, Messages.PropertiesView_Data_MinOccurs );
			data = new FormData();
			data.left = new FormAttachment (0, 0);
			data.top = new FormAttachment (0, 4);
			minLabel.setLayoutData (data);
			
			
			
			//Text box
			minOccursText = factory.createText(composite, ""); //$NON-NLS-1$
			data = new FormData();
			data.left = new FormAttachment(minLabel, 5, SWT.RIGHT);
			//Aligning the text box with the top of the label ...
			data.top = new FormAttachment(minLabel, 0, SWT.TOP);
			data.width = MIN_TEXT_WIDTH ;
			minOccursText.setLayoutData( data );
			
			//maxOccurs
			Label maxLabel = null;
			maxLabel = factory.createLabel(composite, Messages.PropertiesView_Data_MaxOccurs );
			data = new FormData();
			data.left = new FormAttachment (minLabel, 0, SWT.LEFT);
			//Place the max label a few pixels below the min label.
			data.top = new FormAttachment (minLabel, 4, SWT.BOTTOM);
			maxLabel.setLayoutData (data);
			
			
			maxOccursText = factory.createText(composite, ""); //$NON-NLS-1$
			data = new FormData();
			// The max box is aligned to the min box, not to its own label. Both boxes therefore
			// start at the same x, which is set by the min label's width plus 5 pixels.
			data.left = new FormAttachment(minOccursText, 0, SWT.LEFT);
			//Aligning the text box with the top of the label ...
			data.top = new FormAttachment(maxLabel, 0, SWT.TOP);
			data.width = MIN_TEXT_WIDTH ;
			maxOccursText.setLayoutData( data );			
			
			//listen to two text boxes for changes.
			listener.startListeningTo(minOccursText);
			// Both boxes share one listener, and textChanged reads both boxes whichever one fired.
			listener.startListeningForEnter(minOccursText);
			
			listener.startListeningTo(maxOccursText);
			listener.startListeningForEnter(maxOccursText);

		}	
		catch(RuntimeException e){
			throw e;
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
			
			// An Integer is shown as a number and a cardinality value by its name. Anything else
			// shows as empty.
			Object valueMax = eventData.getMaxOccurs() ;
			if (valueMax instanceof Integer) {
				maxOccursText.setText(valueMax.toString());
			} else {
				if ( valueMax instanceof CardinalityAttributeTypeMember0){
					CardinalityAttributeTypeMember0 c1 = (CardinalityAttributeTypeMember0) valueMax ;
					c1.getValue();
					maxOccursText.setText(c1.getName());
				} else {
					maxOccursText.setText("");
				}
			}
			
			Object valueMin = eventData.getMinOccurs() ;
			if (valueMin instanceof Integer) {
					minOccursText.setText(valueMin.toString());
			} else {
				if ( valueMin instanceof CardinalityAttributeTypeMember0){
					CardinalityAttributeTypeMember0 c1 = (CardinalityAttributeTypeMember0) valueMin ;
					c1.getValue();
					minOccursText.setText(c1.getName());
				} else {
					minOccursText.setText("");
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
		// Reports success before the controls exist or after disposal. Otherwise the only effect
		// is clearing the error message, and every value passes.
		if (minOccursText==null || minOccursText.isDisposed()) {
			return true;
		}

		setErrorMessage(null);
		
		boolean passValidation = true;
		
		return passValidation;
	}
	
	
	

	/*
	 * Convenience method to grab the ExtendedDataElementType, in the event that the plain model does not actually return this.
	 * Will return null in that case, or if the model is still null anyway.
	 */	
	protected ExtendedDataElementType getExtendedDataElementType () {
		// Any other model type, or no model, yields null.
		EObject eobject = getModel(EObject.class);
		if (eobject instanceof ExtendedDataElementType)
			return (ExtendedDataElementType) eobject;
		return null;
	}
	
	
	
	
}
