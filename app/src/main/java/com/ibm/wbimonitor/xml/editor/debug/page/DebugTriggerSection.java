/*
 * Shows the gating condition of a trigger step in a read-only, wrapping text box. The step arrives
 * through setStepModel; the text is filled when the client area is built and again on each refresh
 * after super.refresh. A step whose reference is not a TriggerType, or a trigger without a gating
 * condition, shows an empty string.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class DebugTriggerSection extends TitleFormSection implements IDebugDetailsSection {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	private MmStep fMapStep = null;
	private Text fTriggerConditionText = null;

	public DebugTriggerSection(IManagedForm mform) {
		super(mform);
	}

	private void addListeners() {
	}

	private void removeListeners() {
	}

	@Override
	public void dispose() {
	}

	public void update() {
	}

	private void updateTriggerConditionText() {
		// Needs the text widget to exist, which refresh checks before calling this.
		fTriggerConditionText.setText(getTriggerCondition());
	}

	private String getTriggerCondition() {
		// Returned unchanged when there is no step, no trigger reference or no gating condition.
		String value = "";
		if (fMapStep != null) {
			if (fMapStep.getMmRef() instanceof TriggerType) {
				TriggerType trigger = (TriggerType) fMapStep.getMmRef();
				if (trigger.getGatingCondition() != null) {
					value = trigger.getGatingCondition().getExpression();
				}
			}
		}
		return value;
	}

	
	/**
	 * Always returns null.
	 */
	public Notifier getTarget() {
		return null;
	}

	public void selectGotoObject(EObject result, String attrName) {
	}

	@Override
	protected Composite createClientArea(Composite client, BeFormToolkit toolkit) {
		GridLayout glayout = new GridLayout();
		glayout.marginHeight = 5;
		glayout.marginWidth = 2;
		glayout.verticalSpacing = 10;
		client.setLayout(glayout);

		// Filled from the current model, so a step set before the section is built shows at once.
		fTriggerConditionText = toolkit.createText(client, getTriggerCondition(), SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// A 70-pixel height leaves room for several wrapped lines of the expression.
		gd.heightHint = 70;
		gd.widthHint = 400;
		gd.grabExcessHorizontalSpace = true;
		fTriggerConditionText.setLayoutData(gd);

		return client;
	}
	
	public void notifyChanged(Notification notification) {
	}

	public void disposeModelAccessor() {
	}

	@Override
	public void refresh() {
		// Need to call functions in the super class to get everything refreshed.
		super.refresh();

		// Now do any real work for this page;
		if (fTriggerConditionText != null) {
			// update the UI.
			updateTriggerConditionText();
		}
	}

	public Object getStepModel() {
		return fMapStep;
	}

	public void setStepModel(Object model) {
		// The cast means any object that is not an MmStep, other than null, throws
		// ClassCastException.
		fMapStep = (MmStep) model;
	}
}
