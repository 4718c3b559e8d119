/*
 * Stand-in for EMF's edit UI undo action (org.eclipse.emf.edit.ui is not served): undoes the last
 * command of the editing domain of the active editor.
 */
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorPart;

public class UndoAction extends Action {
	protected EditingDomain domain;

	public UndoAction() {
		super("Undo");
	}

	public void setActiveEditor(IEditorPart editorPart) {
		setEditingDomain(editorPart instanceof IEditingDomainProvider ? ((IEditingDomainProvider) editorPart).getEditingDomain() : null);
	}

	public EditingDomain getEditingDomain() {
		return domain;
	}

	public void setEditingDomain(EditingDomain domain) {
		this.domain = domain;
		update();
	}

	public void update() {
		setEnabled(domain != null && domain.getCommandStack().canUndo());
	}

	public void run() {
		domain.getCommandStack().undo();
	}
}
