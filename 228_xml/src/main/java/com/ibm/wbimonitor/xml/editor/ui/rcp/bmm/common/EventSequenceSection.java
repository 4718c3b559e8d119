package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventSequenceModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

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
 * This is the basic EventSequence section implementation.
 */
public class EventSequenceSection extends TitleFormSection {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
    
    private EventSequenceModelAccessor modelAccessor;
    private DecoratedField eventSeqDecTextField;
    private SmartTextField eventSeqTextField;
    private Text eventSeqText;
    private boolean isInboundEvent = false;
    private IExpressionProposalCalculator calculator;
    private EventDescriptor event;
    private ApplicationLink applicationLink;

    
    public EventSequenceSection(IManagedForm mForm, boolean isInboundEvent) {
        super(mForm);
        this.isInboundEvent = isInboundEvent;
    }

    /**
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#refresh()
     */
    public void refresh() {
        super.refresh();
        
        if (getModel() != null) {
        	
        	if ( isInboundEvent ) {
        		// Inbound events pass the managed event, which may be null, so the accessor
        		// reflects the managed model set by setMadModel. setMadModel therefore has to run
        		// before refresh.
        		modelAccessor = new EventSequenceModelAccessor( getEditingDomain(), getModel(), event );
        	} else {
        		modelAccessor = new EventSequenceModelAccessor( getEditingDomain(), getModel() );
        	}
        	
        	// A new accessor is built and registered on every refresh. notifyChanged depends on
        	// modelAccessor being the current one.
        	modelAccessor.addListener(this);
            eventSeqText.setText(modelAccessor.getEventSequenceIDPath());
            
            refreshErrorStatus();
            
            // Only for inbound event types, set the content assist information
            // and what it needs to know about the editing model.
            if ( isInboundEvent ) {
            	// calculator is only created for inbound events in createClientArea, so this block
            	// must stay under the same isInboundEvent check.
            	calculator.setModel(getModel());
            	calculator.setNamespaces(modelAccessor.getNamespaces());
            	
            	refreshExtSection();
            }
        }
    }
    
    /**
     * Overrides the refreshErrorStatus method from TitleFormSection to match the SmartTextField with the Model
     */
    public void refreshErrorStatus() {
        // The text field is mapped to the current model before the superclass refresh, so error
        // decorations land on this field.
        setWidgetsMap(eventSeqTextField, getModel());
        super.refreshErrorStatus();
    }

    private void refreshExtSection() {
        if (event != null) {
            getSection().setText(Messages.getString("EVENT_SEQUENCE_TITLE_managed"));
            // A managed event owns the path, so the field is greyed and made read-only.
            eventSeqText.setForeground(GRAY_COLOR);
            eventSeqText.setEditable(false);
        } else {
            getSection().setText(Messages.getString("EVENT_SEQUENCE_TITLE"));
            eventSeqText.setForeground(getToolkit().getColors().getForeground());
            eventSeqText.setEditable(true);
        }
    }

    public void notifyChanged(Notification notification) {
        Object feature = notification.getFeature();
        //if changed feature is this sections feature, update section display.
        if (MmPackage.eINSTANCE.getContextType_EventSequenceIDPath().equals(feature)
        		|| MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath().equals(feature)) {
            // Either feature is accepted because the section edits the context path or the inbound
            // event path, depending on isInboundEvent.
            setText(eventSeqText, modelAccessor.getEventSequenceIDPath());
        }

        // Deal with possible change in managed model
        if (isInboundEvent && ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
            // Re-evaluate the managed model when this section's application link is added or removed.
            if (notification.getEventType() == Notification.REMOVE && notification.getOldValue().equals(applicationLink)) {
                // Clearing the event makes the field editable again once refreshExtSection runs
                // below.
                event = null;
            } else if (notification.getEventType() == Notification.ADD && notification.getNewValue().equals(applicationLink)) {
                // On ADD the managed event is looked up again from the monitor extension instead
                // of reusing the old descriptor.
                event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), (InboundEventType) getModel(), getEditingDomain());
            }
            // This runs for any application link change, not only matching ones, so title and
            // editability are reset each time.
            refreshExtSection();
        }
    }

    protected Composite createClientArea(Composite client, BeFormToolkit toolkit) {
        GridLayout glayout = new GridLayout();
        glayout.marginHeight = 5;
        glayout.marginWidth  = 2;
        glayout.verticalSpacing = 10;
        client.setLayout(glayout);
        
        // This must match the feature handled in notifyChanged, or the field and error markers
        // bind to the wrong attribute.
        EStructuralFeature feature = (isInboundEvent)
        ? MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath()
        		: MmPackage.eINSTANCE.getContextType_EventSequenceIDPath();
        		
        // create the multi-line text field for the event sequence id path
        eventSeqDecTextField = toolkit.createTextDecoratedField( 
            client, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, feature );
    
        GridData gd = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        // Size hints are in pixels: about 70 high and 400 wide, with extra horizontal space taken.
        gd.heightHint = 70;
        gd.widthHint = 400;
        gd.grabExcessHorizontalSpace = true;
        eventSeqDecTextField.getLayoutControl().setLayoutData( gd );
    
        eventSeqTextField = toolkit.createTextField( eventSeqDecTextField, feature );
        eventSeqTextField.setRequiredField(feature.isRequired());
        
        // The listener is attached to the control inside the decorated field, the same widget that
        // refresh writes to.
        eventSeqText = (Text) eventSeqDecTextField.getControl();
        eventSeqText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // SWT fires this listener for programmatic setText calls too, such as the one in
                // notifyChanged. The comparison below keeps a model-driven update from being
                // written back to the model as another change.
                String eventSeqIDPath = eventSeqText.getText();
                //modify only if the value has changed.          
                if (! eventSeqIDPath.equals(modelAccessor.getEventSequenceIDPath()))
                    modelAccessor.setEventSequenceIDPath(eventSeqText.getText());
            }
        });    
        
        // Set up the content assist operations if this is an inbound event.
        if ( isInboundEvent ) {
	        calculator = 
	        	ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(3);
	    	toolkit.addContentAssistToDecoratedField(
	    			eventSeqDecTextField, calculator);
        }
        
        createSpacer(toolkit, client,1);
        return client;
    }

    
    public void disposeModelAccessor(){
        // The null check makes repeated calls harmless.
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
            
        }
    }
    
    /**
     * Directs attention to this section by selecting the whole event sequence id path text.
     * The object and attribute name are not used.
     *  
     * @param  object			the model object to be edited
     * @param  attributeName	the name of the attribute to be edited
     */
    public void selectGotoObject(EObject object, String attributeName) {
    	// Both parameters are ignored; the whole path is always selected.
    	eventSeqText.selectAll();
    }
    
    /**
     * Sets the managed model for the section, if the section is managing one. Either
     * parameter may be null when the model is not related to a managed model.
     * 
     * @param  applicationLink	the application link of the managed model
     * @param  event			mad info describing the managed event this has been mapped to
     */
    public void setMadModel(ApplicationLink applicationLink, EventDescriptor event) {
        // Either value may be null. They are only read during refresh and notifyChanged.
        this.applicationLink = applicationLink;
        this.event = event;
    }
}
