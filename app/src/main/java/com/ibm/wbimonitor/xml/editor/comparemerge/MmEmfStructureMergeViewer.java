/*
 * Structure merge viewer for monitor models that plugs monitor-specific content, merged and
 * structure panes and a merge controller into the EMF viewer through its factory methods.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractContentMergeViewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class MmEmfStructureMergeViewer extends EmfStructureMergeViewer {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
	
	public MmEmfStructureMergeViewer(Composite parent, AbstractContentMergeViewer contentMergeViewer) {
		super(parent, contentMergeViewer);
	}

	protected IMergeViewerPane createContentPane(Composite parent) {
        return new MmContentPane(parent, SWT.NONE, this, true);
	}
	
	protected IMergeViewerPane createMergedPane(Composite parent) {
		return new MmMergedPane(parent, SWT.NONE, this);
	}

	protected ICompareMergeController createCompareMergeController() {
		return new MmEmfMergeController(this);
	}
	
	protected IMergeViewerPane createStructurePane(final Composite parent) {
		return new MmEmfStructurePane(parent, this);
	}
	
	@Override
	public void setDirty(boolean dirty) {
		// Setting dirty while already dirty goes through false and then true, so the base class
		// sees a real state change rather than a repeated true.
		if(isDirty() && dirty) {
			super.setDirty(false);
			super.setDirty(true);
		} else {
			super.setDirty(dirty);
		}
	}
}
