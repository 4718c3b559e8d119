/*
 * Details page for a measure. createClientArea builds one MeasureInfoSection, and update passes it
 * the editing domain and MeasureType input and refreshes it. disposeModelAccessor and
 * selectGotoObject delegate to that section, so createClientArea must run before them.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Details page for the MeasureType object
 */
public class MeasureDetailsPage extends MultiSectionsDetailsPage {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2009.";

	private MeasureInfoSection infoSection;

	/**
	 * Constructor
	 */
	public MeasureDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	/**
	 * The client area will have MeasureInfoSection.
	 */
	public void createClientArea(Composite parent) {
		infoSection = new MeasureInfoSection(mform);
		infoSection.setTitle(Messages.getString("DMM_MEASURE_INFO_TITLE")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("DMM_MEASURE_INFO_DESC")); //$NON-NLS-1$
		infoSection.createControl(parent);

		// Context help is attached to parent only when HelpUtil returns a non-null id.
		String contextId = HelpUtil.getContextId();
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}

	protected void update() {
		// The input must be a MeasureType or this cast fails; domain and model are set before
		// refresh works from them.
		MeasureType inObj = (MeasureType) getInput();

		infoSection.setEditingDomain(getEditingDomain());
		infoSection.setModel(inObj);
		infoSection.refresh();
	}

	protected void disposeModelAccessor() {
		infoSection.disposeModelAccessor();
	}

	/**
	 * Select the control for the given object and feature.
	 */
	public void selectGotoObject(EObject object, String feature) {
		// Only MeasureType objects are forwarded; any other object is ignored.
		if (object instanceof MeasureType) {
			infoSection.selectGotoObject(object, feature);
		}
	}
}
