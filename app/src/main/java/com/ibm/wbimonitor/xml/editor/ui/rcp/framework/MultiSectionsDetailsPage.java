package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Details page made of several form sections that all show the object selected in the master
 * tree. Subclasses create their sections in createClientArea and bind them to the input in update.
 */
public abstract class MultiSectionsDetailsPage implements IDetailsPage {

	protected IManagedForm mform;

	private final MMEEditingDomain editingDomain;

	private EObject input;

	private boolean updateOnSameInput;

	private CellEditor cellEditor;

	public MultiSectionsDetailsPage(MMEEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public abstract void createClientArea(Composite parent);

	/** Binds the sections to the current input and refreshes them. */
	protected abstract void update();

	/** Drops the sections' model accessors, so that they build new ones on their next refresh. */
	protected abstract void disposeModelAccessor();

	/** Selects the control that shows the feature of the object; pages without such controls ignore it. */
	public void selectGotoObject(EObject object, String featureName) {
	}

	public MMEEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public EObject getInput() {
		return input;
	}

	public void setInput(EObject input) {
		this.input = input;
	}

	public void setUpdateOnSameInput(boolean updateOnSameInput) {
		this.updateOnSameInput = updateOnSameInput;
	}

	public CellEditor getCellEditor() {
		return cellEditor;
	}

	public void setCellEditor(CellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}

	public void initialize(IManagedForm form) {
		this.mform = form;
	}

	public void createContents(Composite parent) {
		parent.setLayout(new TableWrapLayout());
		createClientArea(parent);
	}

	public void selectionChanged(IFormPart part, ISelection selection) {
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		EObject newInput = first instanceof EObject ? (EObject) first : null;
		if (newInput == input && !updateOnSameInput) {
			return;
		}
		if (newInput != input && input != null) {
			disposeModelAccessor();
		}
		input = newInput;
		refresh();
	}

	public void refresh() {
		if (input != null) {
			update();
		}
	}

	public void dispose() {
		if (input != null) {
			disposeModelAccessor();
		}
	}

	public void commit(boolean onSave) {
	}

	public boolean setFormInput(Object formInput) {
		return false;
	}

	public void setFocus() {
	}

	public boolean isDirty() {
		return false;
	}

	public boolean isStale() {
		return false;
	}
}
