/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the merge viewer of an EMF
 * session; its controller opens the session.
 */
package com.ibm.xtools.comparemerge.emf.viewers;

import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.emf.controller.EmfMergeController;
import com.ibm.xtools.comparemerge.emf.internal.viewers.EmfStructurePane;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractContentMergeViewer;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractStructureMergeViewer;

public class EmfStructureMergeViewer extends AbstractStructureMergeViewer {
	public EmfStructureMergeViewer(Composite parent, AbstractContentMergeViewer contentMergeViewer) {
		super(parent, contentMergeViewer);
	}

	protected ICompareMergeController createCompareMergeController() {
		return new EmfMergeController(this);
	}

	protected IMergeViewerPane createStructurePane(Composite parent) {
		return new EmfStructurePane(parent, this);
	}

	protected void openSession(Object input) {
		((EmfMergeController) getCompareMergeController()).openSession(input);
	}
}
