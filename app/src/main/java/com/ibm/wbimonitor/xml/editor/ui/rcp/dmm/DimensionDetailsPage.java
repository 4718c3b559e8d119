/*
 * Details page for a dimension. createClientArea builds one DimensionInfoSection, and update gives
 * it the editing domain and DimensionType input and refreshes it. Disposal and go-to selection
 * pass straight through to that section, so createClientArea must run before any of them.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Details page for the dimension
 */
public class DimensionDetailsPage extends MultiSectionsDetailsPage {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2009.";

	private DimensionInfoSection infoSection;

	/**
	 * Constructor
	 */
	public DimensionDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	/**
	 * The client area will have DimensionInfoSection.
	 */
	public void createClientArea(Composite parent) {
		infoSection = new DimensionInfoSection(mform);
		infoSection.setTitle(Messages.getString("DMM_DIMENSION_INFO_TITLE")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("DMM_DIMENSION_INFO_DESC")); //$NON-NLS-1$
		infoSection.createControl(parent);
        
		// Context help is attached to parent only when HelpUtil returns a non-null id.
		String contextId = HelpUtil.getContextId();
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}

	protected void update() {
		// The input must be a DimensionType or this cast fails; domain and model are set before
		// refresh works from them.
		DimensionType inObj = (DimensionType) getInput();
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
	public void selectGotoObject(EObject object, String feature)
	{
		// Only DimensionType objects are forwarded; anything else is ignored.
		if(object instanceof DimensionType){
			infoSection.selectGotoObject(object, feature);
		} 
	}
}
