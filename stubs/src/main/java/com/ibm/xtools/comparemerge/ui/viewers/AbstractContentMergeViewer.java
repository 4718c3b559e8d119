/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the content merge viewer the
 * compare editor shows: it hands its input to the merge viewer it makes for that input.
 */
package com.ibm.xtools.comparemerge.ui.viewers;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractContentMergeViewer extends Viewer implements IPropertyChangeListener {
	/** Shows a message in place of a merge viewer. */
	protected static class ErrorMessageViewer extends TextViewer {
		public ErrorMessageViewer(AbstractContentMergeViewer owner, Composite parent) {
			super(parent, SWT.READ_ONLY | SWT.WRAP);
		}

		public void setErrorMessage(String message) {
			setDocument(new Document(message));
		}
	}

	private final Composite composite;
	private final CompareConfiguration configuration;
	private Object input;
	protected Viewer currentMergeViewer;

	protected AbstractContentMergeViewer(Composite parent, CompareConfiguration configuration) {
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new FillLayout());
		this.configuration = configuration;
	}

	public Composite getComposite() {
		return composite;
	}

	public CompareConfiguration getCompareConfiguration() {
		return configuration;
	}

	public Control getControl() {
		return composite;
	}

	public Object getInput() {
		return input;
	}

	public void setInput(Object input) {
		this.input = input;
		currentMergeViewer = initializeMergeViewer(reorganizeCompareInput(input));
	}

	protected Object reorganizeCompareInput(Object input) {
		return input;
	}

	protected abstract Viewer initializeMergeViewer(Object input);

	protected void closeCurrentMergeViewer() {
		if (currentMergeViewer != null && currentMergeViewer.getControl() != null)
			currentMergeViewer.getControl().dispose();
		currentMergeViewer = null;
	}

	/** Changes of the merge viewer (its dirty state) are passed on to the compare editor's listeners. */
	public void propertyChange(PropertyChangeEvent event) {
		if (configuration != null && AbstractMergeViewer.DIRTY_STATE.equals(event.getProperty()))
			configuration.setProperty(event.getProperty(), event.getNewValue());
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection, boolean reveal) {
	}

	public void refresh() {
		if (currentMergeViewer != null)
			currentMergeViewer.refresh();
	}
}
