/*
 * Adds two check boxes, for a trigger's repeatable and terminate-context flags, to the common info
 * section and reads and writes both through a TriggerSourceModelAccessor. refresh creates the
 * accessor on the first refresh with a model, hides the terminate box for triggers inside a KPI
 * context, and loads both boxes. Model notifications re-sync a box when its feature changes.
 * disposeModelAccessor detaches and drops the accessor so that the next refresh builds a new one.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerSourceModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Shows the general properties of a trigger (e.g. name, description,
 * repeatability and context termination).
 */
public class TriggerInfoSection extends InfoSection<TriggerType> {

    public static final String COPYRIGHT = "(C) Copyright Example Software 2006, 2007."; //$NON-NLS-1$

    private TriggerSourceModelAccessor modelAccessor = null;

    private Button isRepeatableButton;
    private Button terminateContainerButton;

    public TriggerInfoSection(IManagedForm mForm) {
        super(mForm);
    }

    @Override
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        // Base controls are built first; each check box below them spans two grid columns.
        super.createClientArea(parent, toolkit, false);

        isRepeatableButton = toolkit.createButton(parent, Messages
                .getString("TriggerEventSection.repeatLabel"), SWT.CHECK, //$NON-NLS-1$
                MmPackage.eINSTANCE.getTriggerType_IsRepeatable());
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        isRepeatableButton.setLayoutData(gd);
        isRepeatableButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Writes the new check state through the accessor, so refresh must already have
                // created it.
                modelAccessor.setRepeatable(isRepeatableButton.getSelection());
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        terminateContainerButton = toolkit.createButton(parent, Messages
                .getString("TriggerEventSection.terminateLabel"), SWT.CHECK, //$NON-NLS-1$
                MmPackage.eINSTANCE.getTriggerType_TerminateContext());
        gd = new GridData();
        gd.horizontalSpan = 2;
        terminateContainerButton.setLayoutData(gd);
        terminateContainerButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                modelAccessor.setTerminateContainer(terminateContainerButton
                        .getSelection());
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // A spacer across two columns follows the check boxes.
        createSpacer(toolkit, parent, 2);

        return parent;
    }

    /**
     * Refreshes the controls of this section from the current trigger.
     */
    @Override
    public void refresh() {
        // The base refresh runs first. The accessor is created only when none exists, so later
        // refreshes reuse it until disposeModelAccessor clears it.
        super.refresh();

        if (getModel() != null) {
            // Only the visibility changes for KPI-context triggers; the checked state is still
            // loaded below.
            if (getModel().eContainer() instanceof KPIContextType) {
                terminateContainerButton.setVisible(false);
            } else {
                terminateContainerButton.setVisible(true);
            }
            if (modelAccessor == null) {
                modelAccessor = new TriggerSourceModelAccessor(getEditingDomain(), getModel());
                modelAccessor.addListener(this);
            }

            // General info is refreshed only after the accessor exists.
            refreshGeneralInfo();

            terminateContainerButton.setSelection(modelAccessor
                    .isTerminateContainer());
            isRepeatableButton.setSelection(modelAccessor.isRepeatable());
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Don't bother if this page is no longer in the editor model.
        if (getModel().eContainer() == null)
            return;

        // Update the general info.
        super.notifyChanged(notification);

        // Don't bother if this page is no longer in the editor model.
        if (((EObject) notification.getNotifier()).eContainer() == null) {
            return;
        }

        // Feature ID 11 re-reads the repeatable flag and ID 12 the terminate flag; other IDs rely
        // on the base handling above.
        switch (notification.getFeatureID(MmPackage.class)) {
            case 11:
                isRepeatableButton.setSelection(modelAccessor.isRepeatable());
                break;
            case 12:
                terminateContainerButton.setSelection(modelAccessor
                        .isTerminateContainer());
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeModelAccessor() {
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }

    @Override
    public NamedElementModelAccessor getModelAccessor() {
        // Null before the first refresh with a model and after disposeModelAccessor.
        return modelAccessor;
    }

    /**
     *  Go to <code>object</code> on the <code>feature</code>.
     */
    @Override
    public void selectGotoObject(EObject object, String feature) {
        // The feature must be non-null. It is compared with the EMF feature names: a match focuses
        // the matching check box, and any other name goes to the base section.
        if (feature.equals(MmPackage.eINSTANCE
                .getTriggerType_IsRepeatable().getName())) {
            isRepeatableButton.setFocus();
        } else if (feature.equals(MmPackage.eINSTANCE
                .getTriggerType_TerminateContext().getName())) {
            terminateContainerButton.setFocus();
        } else {
            super.selectGotoObject(object, feature);
        }
    }
}
