/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a merge viewer: its control, title,
 * dirty state and compare-merge controller.
 */
package com.ibm.xtools.comparemerge.ui.viewers;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;

public abstract class AbstractMergeViewer extends Viewer {
	public static final String DIRTY_STATE = "DIRTY_STATE"; //$NON-NLS-1$

	protected final Composite composite;
	protected ICompareMergeController controller;
	private String viewerTitle;
	private boolean dirty;
	private Object input;

	protected AbstractMergeViewer(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new FillLayout(SWT.VERTICAL));
	}

	public ICompareMergeController getCompareMergeController() {
		return controller;
	}

	public void setViewerTitle(String title) {
		viewerTitle = title;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		boolean old = this.dirty;
		this.dirty = dirty;
		if (controller != null && old != dirty)
			controller.setProperty(DIRTY_STATE, Boolean.valueOf(dirty));
	}

	public Control getControl() {
		return composite;
	}

	public Object getInput() {
		return input;
	}

	public void setInput(Object input) {
		this.input = input;
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection, boolean reveal) {
	}

	public void refresh() {
		composite.layout();
	}
}
