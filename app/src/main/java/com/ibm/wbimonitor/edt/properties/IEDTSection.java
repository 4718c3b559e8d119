package com.ibm.wbimonitor.edt.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * Base of the sections the event definition editor shows in the properties view. A section edits
 * the model object behind the selected edit part through the editor's command stack, and reports
 * invalid input on the editor's status line.
 */
public abstract class IEDTSection extends AbstractPropertySection {

	/**
	 * Checks the values entered; returns false, after reporting the error, if they are not valid.
	 * A section without entry fields accepts everything.
	 */
	protected boolean validateSection() {
		return true;
	}

	protected CommandStack getCommandStack() {
		return getPart() == null ? null : getPart().getAdapter(CommandStack.class);
	}

	/**
	 * The selected model object of the given type, or null.
	 */
	protected EObject getModel(Class type) {
		ISelection selection = getSelection();
		Object selected = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		if (selected instanceof EditPart) {
			selected = ((EditPart) selected).getAdapter(type);
		}
		return type.isInstance(selected) && selected instanceof EObject ? (EObject) selected : null;
	}

	/**
	 * Shows the message on the editor's status line; null clears it.
	 */
	protected void setErrorMessage(String message) {
		if (getPart() != null && getPart().getSite() instanceof IEditorSite) {
			((IEditorSite) getPart().getSite()).getActionBars().getStatusLineManager().setErrorMessage(message);
		}
	}
}
