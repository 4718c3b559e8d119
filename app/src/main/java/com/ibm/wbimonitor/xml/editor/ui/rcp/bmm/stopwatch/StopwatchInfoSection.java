/*
 * Adds accumulate, sortable and hide-from-dashboards checkboxes below the inherited general fields
 * of a stopwatch. Every flag passes through a StopwatchInfoModelAccessor in both directions:
 * ticking a box writes the flag through the accessor, and model notifications, received because
 * this section listens to the accessor, set the boxes again. The accessor is created lazily on the
 * first refresh that has a model and lives until disposeModelAccessor drops it. The checkbox
 * listeners and notifyChanged rely on a refresh having created it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.stopwatch;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.StopwatchInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Section to manage stopwatch info.
 * 
 */
public class StopwatchInfoSection extends InfoSection {
    /**
     * Constant COPYRIGHT
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

    private Button isAccButton;
    private Button isSortableButton;
    private Button isHideFromDashboardButton;

    /**
     * Null before the first refresh with a model and again after disposeModelAccessor; every read
     * and write of the three flags goes through it.
     */
    private StopwatchInfoModelAccessor infoModelAccessor;

    public StopwatchInfoSection(IManagedForm form) {
        super(form);
    }

    /**
     * Creates form components in the content area.
     * 
     * @param parent the client area
     * @param toolkit BeFormToolkit
     * 
     * @return the client area built
     */
    @Override
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        // The inherited builder creates the general fields with the false flag as given, and the
        // checkboxes are then added to the same parent.
        super.createClientArea(parent, toolkit, false);
        // this will create the content area.
        isAccButton = toolkit.createButton(parent, Messages.getString("StopwatchInfoSection.accumulate"), SWT.CHECK, MmPackage.eINSTANCE.getStopwatchType_IsAccumulated()); //$NON-NLS-1$
        GridData data = new GridData(SWT.CHECK);
        // Each checkbox spans two columns of the parent's grid.
        data.horizontalSpan = 2;
        isAccButton.setLayoutData(data);
        isAccButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Writes the box's new state to the model; the accessor must already exist, which
                // refresh ensures once a model is set.
                infoModelAccessor.setIsAccumulated(isAccButton.getSelection());
            }
        });

        isSortableButton = toolkit.createButton(parent, Messages.getString("StropwatchInfoSection.sort"), SWT.CHECK, MmPackage.eINSTANCE.getBaseMetricType_IsSortable()); //$NON-NLS-1$
        GridData data1 = new GridData(SWT.CHECK);
        data1.horizontalSpan = 2;
        isSortableButton.setLayoutData(data1);
        isSortableButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Same pattern as the accumulate box: the new selection is written straight
                // through the accessor.
                infoModelAccessor.setIsSortable(isSortableButton.getSelection());
            }
        });

        // hide from dashboards
        isHideFromDashboardButton = toolkit.createButton(parent, Messages.getString("HIDE_FROM_DASHBOARDS"), SWT.CHECK, //$NON-NLS-1$
                MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards());          
        GridData gdHideFromDashboards = new GridData();
        gdHideFromDashboards.horizontalSpan = 2;
        isHideFromDashboardButton.setLayoutData(gdHideFromDashboards);
        isHideFromDashboardButton.addSelectionListener(new SelectionListener() {
           public void widgetDefaultSelected(SelectionEvent e) {//NOOP   
           }
           public void widgetSelected(SelectionEvent e) {
                // Only a plain selection writes the flag; default selection is ignored above.
                infoModelAccessor.setHideFromDashoboard(isHideFromDashboardButton.getSelection());          
           }});
        
        // Add a spacer 
        createSpacer(toolkit, parent, 2);
        
        return parent;
    }

    /**
     * Refreshes this section.
     * 
     */
    @Override
    public void refresh() {
        // After the superclass refresh, nothing happens while no model is set. The accessor is
        // built only once and this section registers as its listener, so repeated refreshes reuse
        // it until it is disposed.
        super.refresh();
        if (getModel() != null) {
            if (null == infoModelAccessor) {
                infoModelAccessor = new StopwatchInfoModelAccessor(getEditingDomain(), getModel());
                infoModelAccessor.addListener(this);
            }
            refreshSection();
        }
    }

    /**
     * Pushes the current model values into all widgets: the general fields through
     * refreshGeneralInfo, then each checkbox from its accessor flag.
     */
    private void refreshSection() {
        refreshGeneralInfo();
        isAccButton.setSelection(infoModelAccessor.isAccumulated());
        isSortableButton.setSelection(infoModelAccessor.isSortable());
        isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
    }

    @Override
    public void notifyChanged(Notification notification) {
        // A model with no container is skipped before any widget or the superclass handling is
        // touched.
        if (getModel().eContainer() == null) {
            return;
        }       
        
        super.notifyChanged(notification);       
        // Only the checkbox matching the changed feature ID is re-read from the accessor. Other
        // IDs change nothing here beyond the superclass handling.
        switch (notification.getFeatureID(MmPackage.class)) {
        case 10: {
            isAccButton.setSelection(infoModelAccessor.isAccumulated());
            break;
        }
        case 4: {
            isSortableButton.setSelection(infoModelAccessor.isSortable());
            break;
        }
        case 3: {
            isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
            break;
        }
        
        }
    }

    /**
     * Disposes the model accessor.
     * 
     */
    @Override
    public void disposeModelAccessor() {
        // The listener is removed before the field is cleared, so this section gets no further
        // notifications. The null check makes repeated calls harmless.
        if (null != infoModelAccessor) {
            infoModelAccessor.removeListener(this);
            infoModelAccessor = null;
        }
    }

    /**
     * Returns the General info model accessor for the current model.
     * 
     * @return the NamedElementModelAccessor.
     */
    @Override
    public NamedElementModelAccessor getModelAccessor() {
        // Returns null before the first refresh with a model or after disposal.
        return infoModelAccessor;
    }

    /**
     * @param obj
     * @param feature
     */
    public void selectGotoObject(EObject obj, String feature) {
        // The superclass handles its own fields first. Focus then moves to the sortable or
        // accumulate box when the feature equals that attribute's EMF name; other names add
        // nothing here.
        super.selectGotoObject(obj, feature);
        if (MmPackage.eINSTANCE.getBaseMetricType_IsSortable().getName().equals(feature)) {
            isSortableButton.setFocus();
        } else if (MmPackage.eINSTANCE.getStopwatchType_IsAccumulated().getName().equals(feature)) {
            isAccButton.setFocus();
        }
    }
}
