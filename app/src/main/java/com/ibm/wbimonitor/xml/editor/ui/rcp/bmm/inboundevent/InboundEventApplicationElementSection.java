/*
 * Shows the display name, or the name when no display name is set, of the application event
 * descriptor linked to an inbound event, beside a button that removes that link through the model
 * accessor. setMadModel stores the link and descriptor, and the next refresh creates an accessor
 * and shows the section expanded only when a descriptor is present. notifyChanged hides the
 * section when the held application link is removed from the monitor extension and shows it again
 * when that same link is added.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.InboundEventInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class InboundEventApplicationElementSection extends TitleFormSection {  
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2010.";
    
    private InboundEventInfoModelAccessor modelAccessor;
    private DecoratedField madDecTextField;
    private Text madText;
    private SmartTextField madTextField;
    
    
    private ApplicationLink applicationLink;
    private EventDescriptor event;
    
    public InboundEventApplicationElementSection(IManagedForm managedForm) {
        super(managedForm);
    }
    
    public void refresh() {
        super.refresh();
        
        if (getModel() != null) {
            // A new accessor is created on every refresh with this section as listener, and the
            // remove button uses whichever accessor was created last.
            modelAccessor = new InboundEventInfoModelAccessor(getEditingDomain(), getModel(), event,false);
            modelAccessor.addListener(this);
            
            if (event != null) {
                getSection().setExpanded(true);
                getSection().setVisible(true);
                
                // For example, a descriptor with display name null and name "OrderCreated" shows
                // "OrderCreated".
                setText(madText, (event.getDisplayName() != null) ? event.getDisplayName() : event.getName());
                
                refreshErrorStatus();
            } else {
                getSection().setExpanded(false);
                getSection().setVisible(false);
            }
        }
    }
    
    /**
     * Left empty, so this section reports no error status of its own.
     */
    @Override
    public void refreshErrorStatus() {
    }
    
    public void notifyChanged(Notification notification) {
        Object feature = notification.getFeature();
        
        // Only notifications about the held link react; adding or removing any other application
        // link leaves visibility unchanged.
        if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature) &&
                notification.getEventType() == Notification.REMOVE &&
                notification.getOldValue().equals(applicationLink)) {
            getSection().setExpanded(false);
            getSection().setVisible(false);
        } else if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature) &&
                notification.getEventType() == Notification.ADD &&
                notification.getNewValue().equals(applicationLink)) {
            getSection().setExpanded(true);
            getSection().setVisible(true);
        }
    }
    
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        GridLayout layout = new GridLayout();
        // Three columns hold the label, the read-only text and the button in a single row.
        layout.numColumns = 3;
        layout.marginHeight = 5;
        layout.marginWidth = 2;
        layout.verticalSpacing = 10;
        parent.setLayout(layout);
        
        toolkit.createLabel(parent,Messages.getString("APP_ELEMENT"));
        madDecTextField = toolkit.createTextDecoratedField(parent, 0, MmPackage.eINSTANCE.getMonitorType_Timestamp());
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.grabExcessHorizontalSpace = true;
        gd.widthHint = 10;
        madDecTextField.getLayoutControl().setLayoutData(gd);
        madTextField = toolkit.createTextField(madDecTextField, MmPackage.eINSTANCE.getInboundEventType_Filter());
        madText = (Text)madDecTextField.getControl();
        // Read-only: the text changes only when refresh copies in the descriptor name.
        madText.setEditable(false);
        
        Button detailsButton = toolkit.createButton(parent, Messages.getString("REMOVE_BUTTON2"), SWT.PUSH);
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.grabExcessHorizontalSpace = false;
        detailsButton.setLayoutData(gridData);
        // Pressing the button calls removeMADLinkage on the accessor from the latest refresh, so
        // refresh must have run with a model before the button is used.
        detailsButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                modelAccessor.removeMADLinkage();
            }
        });
        toolkit.paintBordersFor(parent);
        // The spacer spans one grid column.
        createSpacer(toolkit, parent, 1);
        return parent;
    }
    
    public void disposeModelAccessor() {
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }
    
    public void selectGotoObject(EObject object, String property) {
    }
    
    /**
     * Only stores the values; visibility and the shown name follow at the next refresh, and the
     * link is also what notifyChanged compares against.
     */
    public void setMadModel(ApplicationLink applicationLink, EventDescriptor event){
        this.applicationLink = applicationLink;
        this.event = event;
    }
}
