/*
 * Stand-in for EMF's edit UI redo action (org.eclipse.emf.edit.ui is not served): redoes the last
 * undone command of the editing domain of the active editor.
 */
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorPart;

public class RedoAction extends Action {
	protected EditingDomain domain;

	public RedoAction() {
		super("Redo");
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
		setEnabled(domain != null && domain.getCommandStack().canRedo());
	}

	public void run() {
		domain.getCommandStack().redo();
	}
}
