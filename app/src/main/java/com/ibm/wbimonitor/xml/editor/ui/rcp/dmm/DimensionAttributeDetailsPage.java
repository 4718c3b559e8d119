/*
 * Details page for a dimension attribute. createClientArea builds a single
 * DimensionAttributeInfoSection, and update feeds it the current editing domain and
 * DimensionAttributeType input and refreshes it. disposeModelAccessor and selectGotoObject pass
 * straight through to that section, so createClientArea must have run first.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Details page for the dimension attribute
 */
public class DimensionAttributeDetailsPage extends MultiSectionsDetailsPage {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2009.";

	private DimensionAttributeInfoSection infoSection;

	/**
	 * Constructor
	 */
	public DimensionAttributeDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	/**
	 * The client area will have DimensionAttributeInfoSection.
	 */
	public void createClientArea(Composite parent) {
		infoSection = new DimensionAttributeInfoSection(mform);
		infoSection.setTitle(Messages.getString("DMM_DIMENSION_ATTR_INFO_TITLE")); //$NON-NLS-1$
		infoSection.setDescription(Messages
				.getString("DMM_DIMENSION_ATTR_INFO_DESC")); //$NON-NLS-1$
		infoSection.createControl(parent);

		// Context help is set on parent only when HelpUtil returns a non-null id.
		String contextId = HelpUtil.getContextId();
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}

	protected void update() {
		// A non-DimensionAttributeType input fails this cast; domain and model are set before
		// refresh works from them.
		DimensionAttributeType inObj = (DimensionAttributeType) getInput();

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
		// Only dimension attributes are forwarded; other object types are silently ignored.
		if (object instanceof DimensionAttributeType) {
			infoSection.selectGotoObject(object, feature);
		}
	}
}
