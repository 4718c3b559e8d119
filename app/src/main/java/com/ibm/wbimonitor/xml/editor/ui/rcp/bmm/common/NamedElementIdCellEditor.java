package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementIdPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This {@link DialogCellEditor} opens a refactoring wizard with the
 * RefactorNamedElementIdPage to allow the Id of an element to be changed.
 */
public class NamedElementIdCellEditor extends DialogCellEditor {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";

	private BeFormToolkit toolkit;
	private NamedElementType element;
	private NamedElementModelAccessor modelAccessor;

	/**
	 * Constructor
	 * @param toolkit
	 */
	public NamedElementIdCellEditor(BeFormToolkit toolkit, Composite parent) {
		super(parent);
		this.toolkit = toolkit;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		// A new page is built for each dialog opening, so each opening starts from fresh page
		// state.
		DialogMessages dm = EditorRefactoringUtil.getDefaultDialogMessages();
		RefactorNamedElementIdPage refactorNamedElementIdPage = new RefactorNamedElementIdPage(toolkit, dm); 
		EditorRefactoringUtil.openRefactorWizard(cellEditorWindow.getShell(), 
				element, modelAccessor, refactorNamedElementIdPage);
		// The element's id is read after the wizard call, so the cell gets whatever id the element
		// has at that point, changed or not. setElement must be called first, because element is
		// dereferenced here.
		return element.getId();
	}

	/**
	 * Sets the element for which this renamer will be launched.
	 * @param element
	 */
	public void setElement(NamedElementType element) {
		this.element = element;
	}

	/**
	 * Sets the model accessor on which to perform the refactoring.
	 * @param modelAccessor
	 */
	public void setModelAccessor(NamedElementModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}

}
