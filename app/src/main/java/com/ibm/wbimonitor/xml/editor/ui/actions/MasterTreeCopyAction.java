package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * Copy action that copies the selected element into the clipboard
 * 
 */
public class MasterTreeCopyAction extends AbstractMasterTreeAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	/**
	 * Filled by isEnabled and read by run, so isEnabled must run before run to give run the
	 * current selection.
	 */
	private Collection<EObject> selectedObjects = new HashSet<EObject>();

	public MasterTreeCopyAction(BmMasterPartSection parentSection, String label, ImageDescriptor image) {
		super(parentSection, label, image);
	}

	@Override
	public void run() {
		// A copy of the set is placed on the clipboard, so later selection changes leave it intact.
		getModelAccessor().getEditingDomain().setClipboard(new HashSet<EObject>(selectedObjects));
	}

	@Override
	public boolean isEnabled() {
		boolean enabled = false;
		// Cleared on every check, so elements selected earlier do not carry over.
		selectedObjects.clear();
		if (getSelection() != null && !getSelection().isEmpty()) {
			IStructuredSelection selection = (IStructuredSelection) getSelection();
			List<Object> list = selection.toList();

			for (Object selectedObject : list) {
				// A monitor anywhere in the selection disables copying for the whole selection.
				if (selectedObject instanceof MonitorType) {
					return false;
				}
				// event groups themselves are not copied
				if (!(selectedObject instanceof EventGroup)) {
					selectedObjects.add((EObject) selectedObject);
				}
			}
			// drop elements whose ancestor is selected as well
			final Collection<EObject> toBeRemoved = new HashSet<EObject>();
			// For example, selecting a context and one of its metrics copies only the context. The
			// metric comes along as part of its container.
			for (EObject eObject : selectedObjects) {
				EObject parent = eObject.eContainer();
				while (parent != null) {
					if (selectedObjects.contains(parent)) {
						toBeRemoved.add(eObject);
						break;
					}
					parent = parent.eContainer();
				}
			}
			selectedObjects.removeAll(toBeRemoved);
			// A selection made only of event groups leaves nothing to copy, and the action stays
			// disabled.
			if (selectedObjects.size() > 0) {
				return true;
			}
		}

		return enabled;
	}

}
