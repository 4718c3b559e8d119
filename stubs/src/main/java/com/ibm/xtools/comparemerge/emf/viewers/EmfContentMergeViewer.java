/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the content merge viewer for EMF
 * models: a merge viewer over the compare input.
 */
package com.ibm.xtools.comparemerge.emf.viewers;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.ui.internal.utils.NullViewer;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractContentMergeViewer;

public class EmfContentMergeViewer extends AbstractContentMergeViewer {
	public EmfContentMergeViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
	}

	protected Viewer initializeMergeViewer(Object input) {
		closeCurrentMergeViewer();
		Viewer viewer = input == null ? new NullViewer(getComposite()) : createStructureMergeViewer();
		viewer.setInput(input);
		getComposite().layout();
		return viewer;
	}

	protected Viewer createStructureMergeViewer() {
		return new EmfStructureMergeViewer(getComposite(), this);
	}

	/** Picking versions of a model from its history is not offered: the plain merge viewer. */
	protected Viewer createVersionPickerMergeViewer() {
		return createStructureMergeViewer();
	}

	protected boolean isVpMode(Object input) {
		return false;
	}

	protected boolean isModelWithDifferentIdentities(Object input) {
		return false;
	}
}
