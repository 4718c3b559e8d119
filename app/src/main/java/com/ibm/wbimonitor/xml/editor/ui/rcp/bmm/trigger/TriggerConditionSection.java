/*
 * Shows a trigger's gating condition in a multi-line text field with expression content assist,
 * and keeps the field and the model in step through a TriggerSourceModelAccessor. Typing writes
 * the text to the model only when it differs from the stored condition. Model notifications write
 * the condition back into the field, and the same equality check stops that text from being
 * written back again. refresh must run with a model before any typing or notification arrives,
 * since both use the accessor, and the calculator only gets its model there.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerSourceModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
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
 * Section to edit the gating condition of a trigger.
 */
public class TriggerConditionSection extends TitleFormSection<TriggerType> {
    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
    
    /**
     * Replaced on every refresh that has a model; null after disposeModelAccessor.
     */
    private TriggerSourceModelAccessor modelAccessor;
    private Text filterText;
    
    private DecoratedField filterDecField;
    
    private SmartTextField filterTextField;
    
    private IExpressionProposalCalculator calculator;
    
    public TriggerConditionSection(IManagedForm form) {
        super(form);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#createClientArea(org.eclipse.swt.widgets.Composite, com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit)
     */
    @Override
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        GridLayout mainGridLayout = new GridLayout();
        mainGridLayout.marginHeight = 5;
        mainGridLayout.marginWidth = 2;
        mainGridLayout.verticalSpacing = 10;
        
        parent.setLayout(mainGridLayout);
                
        // The decorated field is created for the gating-condition feature, while the inner text
        // field binds to the expression attribute, because the condition is stored as an
        // ExpressionSpecificationType.
        filterDecField = toolkit.createTextDecoratedField(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, MmPackage.eINSTANCE.getTriggerType_GatingCondition());  

        filterTextField = toolkit.createTextField(filterDecField, MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
        // Whether the field is required comes from the model feature's own required flag, not from
        // a fixed value.
        filterTextField.setRequiredField(MmPackage.eINSTANCE.getTriggerType_GatingCondition().isRequired());
        
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
       
        // Fixed hints of 70 by 400 pixels size the box; it then takes any extra horizontal space.
        gridData.heightHint = 70;
        gridData.widthHint = 400;
        gridData.grabExcessHorizontalSpace = true;
        
        filterDecField.getLayoutControl().setLayoutData(gridData);
        
        filterText = (Text)filterDecField.getControl();
        filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			    String conditionText = filterText.getText();
			    String conditionValue = modelAccessor.getCondition(); 
			    // A write happens only when the text differs from the model, so text just set by
			    // refresh or by a notification is not written back.
			    if (!conditionText.equals(conditionValue)) {
			        // set gating condition to metric modelAccessor
			        modelAccessor.setGatingCondition(
			            filterText.getText());
			    }
			}
        });
        
        //enable Content Assistance for filterText field
        calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(
                ExpressionProposalCalculatorFactory.ProposalType.TRIGGER_GATING_CONDITION_FIELD);
        // The calculator is built for the gating-condition proposal type here but receives its
        // model only in refresh.
        toolkit.addContentAssistToDecoratedField(filterDecField, calculator);

        createSpacer(toolkit, parent, 1);
        
        return parent;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (getModel() != null) {
            // A new accessor is built on each refresh, and this section registers as its listener.
            modelAccessor = new TriggerSourceModelAccessor(getEditingDomain(), getModel());
            modelAccessor.addListener(this);
            
            // Setting the text fires the modify listener, whose equality check keeps this from
            // writing back to the model.
            filterText.setText(modelAccessor.getCondition());
            // The error status is recomputed after the text is set, so it reflects the current
            // condition.
            refreshErrorStatus(); 	

            calculator.setModel(getModel());  	
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    @Override
    public void notifyChanged(Notification notification) {
        int featureID = notification.getFeatureID(MmPackage.class);
        // The condition is read once, before the switch, and used by whichever case matches.
        String conditionValue = modelAccessor.getCondition();
        switch (featureID){
        case 10:
            setText(filterText, conditionValue);
        case 0:
            // Case 0 writes the condition into the field only when it is non-null.
            if (conditionValue != null)
                setText(filterText, conditionValue);
        }
    }
    
    @Override
    public void disposeModelAccessor() {
        // The listener is removed before the field is cleared; the null check makes repeated calls
        // harmless.
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }
 

    public void selectGotoObject(EObject obj, String feature) {
        // Can handle expression object only.
        if (obj instanceof ExpressionSpecificationType && obj.eContainer() instanceof TriggerType) {
            filterText.selectAll();
        }
    }

    @Override
    public void refreshErrorStatus() {
        // The text field is paired with the current gating-condition object on every call, before
        // the superclass recomputes the status. getModel must be non-null here, which refresh
        // checks before calling.
        ExpressionSpecificationType model = getModel().getGatingCondition();
        setWidgetsMap(filterTextField, model);
        super.refreshErrorStatus();
    }
    
}
