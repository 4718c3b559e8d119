/*
 * Edits the seven event point key values of an inbound event in a form section, with one labelled
 * text field per event point filter feature. createClientArea builds the fields and a map from
 * each feature ID to its Text control, and it must run before refresh, which dereferences those
 * fields. refresh rebuilds the model accessor, fills each Text from it and sets whether the fields
 * are required. Typing writes a key back through the accessor, while accessor notifications
 * handled by notifyChanged push changed keys into the Text controls. When setMadModel has supplied
 * an event descriptor and the inbound event sits directly in a monitoring context, the fields
 * become read-only and gray.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.InboundEventInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class EventPointKeySection extends TitleFormSection {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2013,2016.";
    
    public EventPointKeySection(IManagedForm managedForm) {
        super(managedForm);
    }
    
    /**
     * Create the common base event name for convenience during compare.
     */
    private final static String COMMON_BASE_EVENT = "CommonBaseEvent";
    /**
     * Matched, ignoring case, together with COMMON_BASE_EVENT against the inbound event's root
     * element QName; a match makes every key field optional.
     */
    private final static String CBE_NAMESPACE = "http://www.ibm.com/AC/commonbaseevent1_0_1";
    
    /**
     * Replaced on each refresh; the modify listeners read this field at typing time, so they
     * always use the accessor created by the latest refresh.
     */
    private InboundEventInfoModelAccessor modelAccessor;
    
    private SmartTextField epProcessAppNameKeyTextField;
    private SmartTextField epVersionKeyTextField;
    private SmartTextField epComponentTypeKeyTextField;
    private SmartTextField epComponentNameKeyTextField;
    private SmartTextField epElementTypeKeyTextField;
    private SmartTextField epElementNameKeyTextField;
    private SmartTextField epNatureKeyTextField;

    
    /**
     * Starts as the immutable empty map so the loops in refresh and refreshExtSection do nothing
     * until createClientArea installs the seven-entry map keyed by feature ID.
     */
    private Map<Integer, Text> eventPointKeyTextFeatureMap = Collections.emptyMap();
    
    /**
     * Set only through setMadModel or by an application link notification; a non-null event
     * switches the key fields to read-only managed mode in refreshExtSection.
     */
    private EventDescriptor event;
    private ApplicationLink applicationLink;
    
    @Override
    public void refresh() {
        super.refresh();
        
        if (getModel() != null) {
            
            // Detaching from the previous accessor first keeps this section from being registered
            // as a listener on two accessors at once.
            disposeModelAccessor();
            modelAccessor = new InboundEventInfoModelAccessor(getEditingDomain(), (InboundEventType)getModel(), event, false);
            modelAccessor.addListener(this);
            
            for (Integer featureId : eventPointKeyTextFeatureMap.keySet()) {
                // The map keys are feature IDs, which is the same form getEventPointKey accepts,
                // so each Text receives the key of its own feature.
                setText(eventPointKeyTextFeatureMap.get(featureId), modelAccessor.getEventPointKey(featureId));
            }
            
            // Keys are required unless the root element is the common base event; for example, a
            // root QName whose local part is "commonbaseevent" in that namespace (case ignored)
            // sets required to false on all seven fields.
            boolean required = !isRootCBE();
            epProcessAppNameKeyTextField.setRequiredField(required);
            epVersionKeyTextField.setRequiredField(required);
            epComponentTypeKeyTextField.setRequiredField(required);
            epComponentNameKeyTextField.setRequiredField(required);
            epElementTypeKeyTextField.setRequiredField(required);        
            epElementNameKeyTextField.setRequiredField(required);
            epNatureKeyTextField.setRequiredField(required);
            
    	    // Managed or editable mode is only applied when the inbound event's direct container
    	    // is a monitoring context; otherwise the fields keep their current editable state.
    	    if(getModel().eContainer() instanceof MonitoringContextType)
            	refreshExtSection();
            
            refreshErrorStatus();
        }
    }
    
    /**
     * Check to determine if this inbound event has root element of CBE.
     * @return true if the root element is CBE, false otherwise.
     */
    private boolean isRootCBE() {
    	boolean isRootCBE = false;

    	if (getModel() != null) {  	
    		// The root element is typed as Object here, so only a QName is examined; null or any
    		// other type leaves the result false.
    		Object obj = ((InboundEventType)getModel()).getRootElement();
    		
    		if (obj != null && obj instanceof QName) {
    			QName qname = (QName)obj;	
            
    			// Check the namespace and the local part
    			if (qname.getNamespaceURI().equalsIgnoreCase(CBE_NAMESPACE) &&
    					(qname.getLocalPart().equalsIgnoreCase(COMMON_BASE_EVENT))) {
    				isRootCBE = true;
    			}
    		}
    	} 
    	return isRootCBE;
    }
    
    /**
     * Switches the section title and every key field between two modes: with an event descriptor
     * the fields are read-only and drawn in GRAY_COLOR under the managed title, without one they
     * are editable and use the toolkit's normal foreground color.
     */
    private void refreshExtSection(){
        if (event != null) {
            TitleFormSection titleForm = (TitleFormSection)this;
            titleForm.getSection().setText(Messages.getString("EVENT_POINT_KEY_TITLE_managed"));
            for (Text text : eventPointKeyTextFeatureMap.values()) {
                text.setEditable(false);
                text.setForeground(GRAY_COLOR);
            }
        } else {
            TitleFormSection titleForm = (TitleFormSection)this;
            titleForm.getSection().setText(Messages.getString("InboundEventEventPointKeySection.title"));
            for (Text text : eventPointKeyTextFeatureMap.values()) {
                text.setEditable(true);
                text.setForeground(getToolkit().getColors().getForeground());
            }
        }
    }
    
    
    @Override
    public void refreshErrorStatus() {
        // Each of the seven fields is passed with the current model to setWidgetsMap before the
        // superclass computes the error status.
        setWidgetsMap(epProcessAppNameKeyTextField, getModel());
        setWidgetsMap(epVersionKeyTextField, getModel());
        setWidgetsMap(epComponentTypeKeyTextField, getModel());
        setWidgetsMap(epComponentNameKeyTextField, getModel());
        setWidgetsMap(epElementTypeKeyTextField, getModel());        
        setWidgetsMap(epElementNameKeyTextField, getModel());
        setWidgetsMap(epNatureKeyTextField, getModel());
        super.refreshErrorStatus();
    }
    
    /**
     * Called by the accessor this section registered with in refresh.
     */
    public void notifyChanged(Notification notification) {
        Object feature = notification.getFeature();
        
        // Only the seven event point filter features update a field; the notification's feature ID
        // matches the map keys because both come from getFeatureID on the same features.
        if (MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_Version().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_ComponentType().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_ComponentName().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_ElementType().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_ElementName().equals(feature)        	
                || MmPackage.eINSTANCE.getEventPointFilter_Nature().equals(feature)) {
        	
            int featureId = ((EStructuralFeature)feature).getFeatureID();
            String key = modelAccessor.getEventPointKey(featureId);
        	
            // A null key leaves the field's current text in place.
            if (key != null) {
                setText(eventPointKeyTextFeatureMap.get(featureId), key);
            }
        } 
        else if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)){
	        // Removing the held link clears the event so refreshExtSection restores editable mode;
	        // adding it back looks the event up again from the monitor extension.
	        if (notification.getEventType() == Notification.REMOVE
	                && notification.getOldValue().equals(applicationLink)) 
	        {
	            event = null;
	        }
	        else if (notification.getEventType() == Notification.ADD
	                && notification.getNewValue().equals(applicationLink)) 
	        {
	            event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), 
	                                                                (InboundEventType)getModel(),
	                                                                getEditingDomain());
	        }
	        // Runs for any application link notification, including links other than the one held
	        // here, when the inbound event sits directly in a monitoring context.
	        if (getModel() != null && getModel().eContainer() instanceof MonitoringContextType)
	            refreshExtSection();
        }
    }
    
    /**
     * Two columns hold one label and one text field per row, giving seven rows for the seven keys.
     */
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 5;
        layout.marginWidth = 2;
        layout.verticalSpacing = 10;
        parent.setLayout(layout);
        
        // Sized for the seven event point key features registered below.
        eventPointKeyTextFeatureMap = new HashMap<Integer, Text>(7);
        
        epProcessAppNameKeyTextField = createEventPointKeyField(parent, toolkit, 
           MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName(), 
           Messages.getString("EventPointKey.appname")); 
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName().getFeatureID(), 
                (Text)epProcessAppNameKeyTextField.getDecoratedField().getControl()); 
        
        epVersionKeyTextField = createEventPointKeyField(parent, toolkit, 
           MmPackage.eINSTANCE.getEventPointFilter_Version(), 
           Messages.getString("EventPointKey.version"));
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_Version().getFeatureID(), 
                (Text)epVersionKeyTextField.getDecoratedField().getControl()); 

        epComponentTypeKeyTextField = createEventPointKeyField(parent, toolkit,
                MmPackage.eINSTANCE.getEventPointFilter_ComponentType(),
                Messages.getString("EventPointKey.componentType"));
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_ComponentType().getFeatureID(),
                (Text)epComponentTypeKeyTextField.getDecoratedField().getControl()); 

        epComponentNameKeyTextField = createEventPointKeyField(parent, toolkit,
        	    MmPackage.eINSTANCE.getEventPointFilter_ComponentName(),
        	    Messages.getString("EventPointKey.componentName")); 
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_ComponentName().getFeatureID(), 
                (Text)epComponentNameKeyTextField.getDecoratedField().getControl()); 

        epElementTypeKeyTextField = createEventPointKeyField(parent, toolkit, 
           MmPackage.eINSTANCE.getEventPointFilter_ElementType(), 
           Messages.getString("EventPointKey.elementType")); 
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_ElementType().getFeatureID(), 
                (Text)epElementTypeKeyTextField.getDecoratedField().getControl()); 

        epElementNameKeyTextField = createEventPointKeyField(parent, toolkit, 
           MmPackage.eINSTANCE.getEventPointFilter_ElementName(), 
           Messages.getString("EventPointKey.elementName"));
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_ElementName().getFeatureID(), 
                (Text)epElementNameKeyTextField.getDecoratedField().getControl()); 

        epNatureKeyTextField = createEventPointKeyField(parent, toolkit,
        	    MmPackage.eINSTANCE.getEventPointFilter_Nature(),
        	    Messages.getString("EventPointKey.nature"));
        eventPointKeyTextFeatureMap.put(MmPackage.eINSTANCE.getEventPointFilter_Nature().getFeatureID(),
                (Text)epNatureKeyTextField.getDecoratedField().getControl()); 
        

        // The spacer spans both grid columns.
        createSpacer(toolkit, parent, 2);
        return  parent;
    }
    
    /**
     * Creates the label, the decorated text and its SmartTextField in the next grid row, and
     * attaches a listener that writes edits through the accessor.
     */
    private SmartTextField createEventPointKeyField(Composite parent, BeFormToolkit toolkit, 
    		final EStructuralFeature feature, String label){
        toolkit.createLabel(parent, label);
        DecoratedField epkDecTextField = toolkit.createTextDecoratedField(parent, 0, feature);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.horizontalSpan = 1;
        // The width hint sets the field's preferred width, while grabExcessHorizontalSpace lets it
        // widen with the section.
        gd.widthHint = 100;
        gd.grabExcessHorizontalSpace = true;
        epkDecTextField.getLayoutControl().setLayoutData(gd);
        SmartTextField textField= toolkit.createTextField(epkDecTextField, feature);
        // Every field starts required; refresh lowers this when the root element is the common
        // base event.
        textField.setRequiredField(true);
        
        final Text epkText = (Text)epkDecTextField.getControl();
        
        // Write the typed key back to the model only when it differs from the stored one
        final ModifyListener eventPointModifyListener = new ModifyListener()
        {
           public void modifyText(ModifyEvent e)
           {
              // When refresh or notifyChanged places the stored key in the field, the resulting
              // modify event finds equal text and writes nothing, so no model update loop starts.
              if (!epkText.getText().equals( modelAccessor.getEventPointKey(feature.getFeatureID()) )) 
              {
            	  modelAccessor.setEventPointKey(feature, epkText.getText());
              }
           }
        };
        
        epkText.addModifyListener(eventPointModifyListener );
        return textField;
    }
    
    
    /**
     * Clears the field so the next refresh starts with no registered accessor.
     */
    public void disposeModelAccessor() {
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }

    public void selectGotoObject(EObject object, String property) {
        if (object instanceof ExpressionSpecificationType) {
        }
    }
    
    /**
     * Only stores the values; they take effect at the next refresh, which passes event to the new
     * accessor and to refreshExtSection.
     */
    public void setMadModel(ApplicationLink applicationLink, EventDescriptor event){
        this.applicationLink = applicationLink;
        this.event = event;
    }
}
