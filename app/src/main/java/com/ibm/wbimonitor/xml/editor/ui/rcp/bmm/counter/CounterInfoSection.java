/*
 * Shows a counter's general info with two check boxes, sortable and hide-from-dashboards, and
 * keeps them in step with the model. Clicking a box writes the value through
 * CounterInfoModelAccessor. refresh() creates that accessor lazily for the current model and
 * registers this section as its listener, so later model changes arrive in notifyChanged and reset
 * the matching box. disposeModelAccessor() unregisters and drops the accessor, so the next refresh
 * creates a new one.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.counter;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.CounterInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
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

public class CounterInfoSection extends InfoSection {

	public static final String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006, 2011."; //$NON-NLS-1$
	
	private Button isSortableButton;
	private CounterInfoModelAccessor infoModelAccessor;
	private Button isHideFromDashboardButton;

	public CounterInfoSection(IManagedForm managedForm) {
		super(managedForm);
	}
	
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		super.createClientArea(parent, toolkit, false);
		
		isSortableButton = toolkit.createButton(parent, Messages.getString("CounterSortMsg"), SWT.CHECK, MmPackage.eINSTANCE.getBaseMetricType_IsSortable());  //$NON-NLS-1$
		GridData gd = new GridData(SWT.CHECK);
		// Spans two grid columns, the same width passed to the spacer at the end.
		gd.horizontalSpan = 2;
		isSortableButton.setLayoutData(gd);
		isSortableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicks write straight to the accessor, which stays null until refresh() has run
				// with a model.
				infoModelAccessor.setIsSortable(isSortableButton.getSelection());
			}
		});
		
		isHideFromDashboardButton = toolkit.createButton(parent, Messages.getString("HIDE_FROM_DASHBOARDS"), SWT.CHECK, MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards()); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		isHideFromDashboardButton.setLayoutData(gd);
		isHideFromDashboardButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				infoModelAccessor.setHideFromDashoboard(isHideFromDashboardButton.getSelection());
			}

			// Default selection needs no handling of its own; the write happens in widgetSelected.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		createSpacer(toolkit, parent, 2);
		
		return parent;
	}
	
	@Override
	public void refresh() {
		super.refresh();
		if (getModel() != null) {
			// The accessor is built only once, and later refreshes reuse it until
			// disposeModelAccessor clears it.
			if (infoModelAccessor == null) { 
				infoModelAccessor = new CounterInfoModelAccessor(getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);
			}
			// Runs only when a model is present, because refreshSection reads every value from the
			// accessor.
			refreshSection();
		}
	}
	
	private void refreshSection() {
		refreshGeneralInfo();
		isSortableButton.setSelection(infoModelAccessor.isSortable());
		isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
	}

	@Override
	public void notifyChanged(Notification notification) {
		// For a model that has no container, events are dropped here and the widgets are left
		// unchanged.
		if (getModel().eContainer() == null)
			return;
		super.notifyChanged(notification);
		// Only the flag whose feature changed is read again; the superclass call above has already
		// handled the rest of the notification.
		int fid = notification.getFeatureID(MmPackage.class);	
		// 4: sortable flag, 3: hide-from-dashboards flag
		if (fid == 4) {
			isSortableButton.setSelection(infoModelAccessor.isSortable());
		} else if (fid == 3) {
			isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
		}
	}

	@Override
	public void disposeModelAccessor() {
		// A second call after disposal does nothing, because the field is already null.
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}

	}

	@Override
	public NamedElementModelAccessor getModelAccessor() {
		// Null until refresh has run with a model, and null again after disposeModelAccessor.
		return infoModelAccessor;
	}
	
	public void selectGotoObject(EObject object, String associatedFeatureName) {
		super.selectGotoObject(object, associatedFeatureName);
		// After the inherited handling, focus moves to the sortable box only when the requested
		// feature name matches the sortable attribute's name.
		if (MmPackage.eINSTANCE.getBaseMetricType_IsSortable().getName().equals(associatedFeatureName)) {
			isSortableButton.setFocus();
		}
	}
}
