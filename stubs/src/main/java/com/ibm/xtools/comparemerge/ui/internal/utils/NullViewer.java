/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the viewer shown when there is
 * nothing to compare: an empty composite.
 */
package com.ibm.xtools.comparemerge.ui.internal.utils;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class NullViewer extends Viewer {
	private final Composite control;
	private Object input;

	public NullViewer(Composite parent) {
		control = new Composite(parent, SWT.NONE);
	}

	public Control getControl() {
		return control;
	}

	public Object getInput() {
		return input;
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void refresh() {
	}

	public void setInput(Object input) {
		this.input = input;
	}

	public void setSelection(ISelection selection, boolean reveal) {
	}
}
