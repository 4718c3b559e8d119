package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Superclass for Monitor Model Editor (master tree) create actions.
 * The selected model is resolved to the nearest enclosing context, monitor,
 * monitor details model or event group. The key method affected is
 * {@link AbstractMasterTreeAction#getSelectedModel()}.
 */
public class MasterTreeCreateAction extends AbstractMasterTreeAction {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Constructor, to be used by subclasses.
	 * 
	 * @param section
	 *            Our associated section (parent)
	 * @param text
	 *            action name (optional)
	 * @param imageDescriptor
	 *            Action icon (optional)
	 */
	public MasterTreeCreateAction(BmMasterPartSection section, String text,
			ImageDescriptor imageDescriptor) {

		super(section, text, imageDescriptor);
	}

	/**
	 * Returns the selection itself when it is already one of the four types. Otherwise returns its
	 * nearest ancestor of one of them.
	 */
	public Object getSelectedModel() {
		// Retrieve the real selected element, then walk up to the nearest
		// context, monitor, monitor details model or event group
		Object singleSelection = super.getSelectedModel();
		// The selection is assumed to be an EObject.
		EObject result = (EObject) singleSelection;

		while (!(result instanceof ContextType)
				&& !(result instanceof MonitorType)
				&& !(result instanceof MonitorDetailsModelType)
				&& !(result instanceof EventGroup)) {
			result = result.eContainer();
		}
		return result;
	}

}
