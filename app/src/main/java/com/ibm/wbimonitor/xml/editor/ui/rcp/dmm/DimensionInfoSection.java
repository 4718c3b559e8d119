/*
 * Shows a dimension's general information through the InfoSection base. It adds only a lazily
 * created DimensionInfoModelAccessor, to which the section listens. createClientArea,
 * refreshErrorStatus and selectGotoObject simply delegate to the superclass, so the base class
 * supplies all widgets.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DimensionInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Property section for viewing/editing the attributes associated with the
 * dimension
 */
public class DimensionInfoSection extends InfoSection {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";

	private DimensionInfoModelAccessor infoModelAccessor;

	/**
	 * Constructor
	 */
	public DimensionInfoSection(IManagedForm mform) {
		super(mform);
	}

	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		return super.createClientArea(parent, toolkit);
	}

	public void refresh() {
		super.refresh();

		if (getModel() != null) {
			// The accessor is created once, on the first refresh with a model, and kept until
			// disposeModelAccessor. A refresh with no model leaves everything as it was.
			if (infoModelAccessor == null) {
				infoModelAccessor = new DimensionInfoModelAccessor(
						getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);
			}

			refreshGeneralInfo();
			refreshErrorStatus();
		}
	}

	/**
	 * Refreshes the error status.
	 */
	public void refreshErrorStatus() {
		super.refreshErrorStatus();
	}

	public void notifyChanged(Notification notification) {
		// Writes the changed feature to standard output before the base handling runs.
		System.out.println("^^^dimension Info section. notify changed "
				+ notification.getFeature());
		super.notifyChanged(notification);
	}

	/**
	 * Dispose the model accessor.
	 */
	public void disposeModelAccessor() {
		// The listener is removed before the field is nulled, so no further notifications reach
		// this section through it, and the next refresh binds a new accessor.
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}

	/**
	 * Return the dimension model accessor
	 * 
	 * @return
	 */
	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}

	/**
	 * Select the control for the given object and feature.
	 */
	public void selectGotoObject(EObject obj, String feature) {
		super.selectGotoObject(obj, feature);
	}
}
