/*
 * Shows the seven event point key values of an outbound event as read-only gray text fields in a
 * form section. createClientArea builds one label and text per key and records each text under the
 * EMF feature ID of its key; refresh then replaces the model accessor, registers this section as
 * its listener and copies each key value into the text found by that ID. notifyChanged keeps the
 * texts in step with later model changes, and each text's modify listener writes changes back
 * through the accessor. The feature-ID map ties these paths together, so refresh has nothing to
 * fill until createClientArea has run.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventPointKeyModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The Event Point Key (i.e. Event Filter) Section.
 */

public class EventPointKeySection extends TitleFormSection { public static final String COPYRIGHT = "Copyright IBM Corporation 2013, 2016."; //$NON-NLS-1$
	
	/**
	 * Reads and writes the key values of the current model; refresh replaces it, and the modify
	 * listeners and notifyChanged use whichever instance is current.
	 */
	private EventPointKeyModelAccessor modelAccessor;
	
	private SmartTextField epProcessAppNameKeyTextField;
	private SmartTextField epVersionKeyTextField;
	private SmartTextField epComponentTypeKeyTextField;
	private SmartTextField epComponentNameKeyTextField;
	private SmartTextField epElementTypeKeyTextField;
	private SmartTextField epElementNameKeyTextField;
	private SmartTextField epNatureKeyTextField;

	/**
	 * Maps each key's EMF feature ID to its text widget; it stays an immutable empty map until
	 * createClientArea fills it, so a refresh before that copies no values.
	 */
	private Map<Integer, Text> eventPointKeyTextFeatureMap = Collections.emptyMap();
	
	/**
	 * Only its being null or not is read here, and it picks the section title in
	 * refreshExtSection.
	 */
	private EventDescriptor event;	
	private ApplicationLink applicationLink;

	public EventPointKeySection(IManagedForm form) {
		super(form);
	}
	

	public void refresh(){
		super.refresh();
		
		if(getModel() != null){
			// The old accessor is detached first so that this section does not stay a listener on
			// a model it no longer shows and receive its notifications twice.
			disposeModelAccessor();
			// create a new model accessor that listens to 
			// changes.
			this.modelAccessor = new EventPointKeyModelAccessor(
					this.getEditingDomain(),(OutboundEventType)this.getModel());
			this.modelAccessor.addListener(this);
			
			// Each map key is a feature ID, so the same number both finds the text and asks the
			// accessor for that key's value.
			for(Integer i : eventPointKeyTextFeatureMap.keySet()) {
				this.setText(eventPointKeyTextFeatureMap.get(i), modelAccessor.getEventPointKey(i));
			}
			// Only outbound events held directly by a monitoring context get the title and
			// read-only styling set by refreshExtSection.
			if (getModel().eContainer() instanceof MonitoringContextType) {
				refreshExtSection();
			}
			refreshErrorStatus();
		}
	}

	private void refreshExtSection(){
		// Both branches make every key text read-only and gray; they differ only in the section
		// title.
		if (event != null) {
			getSection().setText(Messages.getString("EVENT_POINT_KEY_TITLE_managed")); //$NON-NLS-1$
			for(Text t : eventPointKeyTextFeatureMap.values()) {
				t.setEditable(false);
				t.setForeground(GRAY_COLOR);
			}
		} else{
			getSection().setText(Messages.getString("OutboundEventEventPointKeySection.title")); //$NON-NLS-1$
			for(Text t : eventPointKeyTextFeatureMap.values()) {
				t.setEditable(false);
				t.setForeground(GRAY_COLOR);
			}
		}
	}	
	
	/**
	 * Registers the event point key values of the model with their text fields
	 * before refreshing the error status.
	 */
	public void refreshErrorStatus() {
		// A model without an event point key skips the registration, and the base error check
		// still runs.
		EventPointKey epk = ((OutboundEventType)getModel()).getEventPointKey();
		if (epk != null) {
			setWidgetsMap(epProcessAppNameKeyTextField, epk.getProcessAppName());
			setWidgetsMap(epVersionKeyTextField, epk.getVersion());
			setWidgetsMap(epComponentTypeKeyTextField, epk.getComponentType());
			setWidgetsMap(epComponentNameKeyTextField, epk.getComponentName());
			setWidgetsMap(epElementTypeKeyTextField, epk.getElementType());
			setWidgetsMap(epElementNameKeyTextField, epk.getElementName());
			setWidgetsMap(epNatureKeyTextField, epk.getNature());
		}
		super.refreshErrorStatus();
	}


	/****************************************
	 * Updates the matching text field when an event point key feature changes.
	 ****************************************/
	public void notifyChanged(Notification notification) {	   
		// Notifications for other features of the model are ignored by the check below, so only
		// the seven key features reach a text.
		Object feature = notification.getFeature();
	    
	    //Not all of the events are subscribed to, go ahead and filter the list down.
	    if(MmPackage.eINSTANCE.getEventPointKey_ProcessAppName().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_Version().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_ComponentType().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_ComponentName().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_ElementType().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_ElementName().equals(feature)||
	       MmPackage.eINSTANCE.getEventPointKey_Nature().equals(feature)){  
	    	
			// The feature ID is the same key used in createClientArea, so it finds the text that
			// shows this feature.
			int featureId = ((EStructuralFeature)feature).getFeatureID();
			String value = modelAccessor.getEventPointKey(featureId);
			// A null value leaves the text as it is instead of clearing it.
			if(value != null) {
				setText(eventPointKeyTextFeatureMap.get(featureId), value);
			}
	    }	
	}
	
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		GridLayout gridLayout = new GridLayout();
		// Two columns give one row per key: the label in the first column and the text in the
		// second.
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 2;
		gridLayout.verticalSpacing = 10;
		parent.setLayout(gridLayout);
		
		// Sized for the seven key fields added below.
		this.eventPointKeyTextFeatureMap = new HashMap<Integer, Text>(7);
		
		epProcessAppNameKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_ProcessAppName(), Messages.getString("EventPointKey.appname")); //$NON-NLS-1$
		// The SmartTextField wraps the decorated field, so the plain Text is taken from its
		// control for the map.
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_ProcessAppName().getFeatureID(), (Text) epProcessAppNameKeyTextField.getDecoratedField().getControl());
		epVersionKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_Version(), Messages.getString("EventPointKey.version")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_Version().getFeatureID(), (Text) epVersionKeyTextField.getDecoratedField().getControl());
		epComponentTypeKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_ComponentType(), Messages.getString("EventPointKey.componentType")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_ComponentType().getFeatureID(), (Text) epComponentTypeKeyTextField.getDecoratedField().getControl());
		epComponentNameKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_ComponentName(), Messages.getString("EventPointKey.componentName")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_ComponentName().getFeatureID(), (Text) epComponentNameKeyTextField.getDecoratedField().getControl());
		epElementTypeKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_ElementType(), Messages.getString("EventPointKey.elementType")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_ElementType().getFeatureID(), (Text) epElementTypeKeyTextField.getDecoratedField().getControl());
		epElementNameKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_ElementName(), Messages.getString("EventPointKey.elementName")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_ElementName().getFeatureID(), (Text) epElementNameKeyTextField.getDecoratedField().getControl());
		epNatureKeyTextField = this.createEventPointKeyField(parent, toolkit, MmPackage.eINSTANCE.getEventPointKey_Nature(), Messages.getString("EventPointKey.nature")); //$NON-NLS-1$
		this.eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointKey_Nature().getFeatureID(), (Text) epNatureKeyTextField.getDecoratedField().getControl());
		
		// The spacer spans both columns to close the grid after the last row.
		createSpacer(toolkit, parent, 2);
		
		return parent;
	}		
	
	
	private SmartTextField createEventPointKeyField(Composite parent, BeFormToolkit toolkit, final EStructuralFeature feature, String label) {
		toolkit.createLabel(parent, label);
		// The decorated text is bound to the key's feature, which createClientArea later uses to
		// look the text up by feature ID.
		DecoratedField decoratedField = toolkit.createTextDecoratedField(parent, SWT.NONE, feature);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 1;
		gridData.widthHint = 100;
		gridData.grabExcessHorizontalSpace = true;
		decoratedField.getLayoutControl().setLayoutData(gridData);
												
		
		SmartTextField exprTextField = toolkit.createTextField(decoratedField, MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
		Text eventPointKeyText = (Text) decoratedField.getControl();
		// Each key is optional, so an empty text is not treated as missing input.
		exprTextField.setRequiredField(false);
		// Keys are shown but not typed into; refreshExtSection applies the same read-only gray
		// state again on refresh.
		eventPointKeyText.setEditable(false);
		eventPointKeyText.setForeground(GRAY_COLOR);
		eventPointKeyText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// setText during refresh or notifyChanged also fires this listener; comparing with
				// the value already held by the accessor stops those updates from being written
				// back to the model as a change. For example, if refresh copies "1.0" into the
				// version text, the accessor already returns "1.0", so no write follows.
				if (!eventPointKeyText.getText().equals(modelAccessor.getEventPointKey(feature.getFeatureID())))
					modelAccessor.setEventPointKey(feature, eventPointKeyText.getText());
			}
		});
		return exprTextField;
	}
	
	/****************************************
	 * Forces the model accessor to un-hook
	 * from the model and its listeners.
	 ****************************************/
	public void disposeModelAccessor(){
		// Safe to call repeatedly: after the first call the field is null and later calls do
		// nothing.
		if(this.modelAccessor != null){
			this.modelAccessor.removeListener(this);
			this.modelAccessor = null;
		}
	}
	
	public void selectGotoObject(EObject object, String section){
		if(object instanceof ExpressionSpecificationType){
		}
	}
}
