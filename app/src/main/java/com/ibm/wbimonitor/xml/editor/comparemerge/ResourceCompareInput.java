package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.BufferedResourceNode;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Compare editor input of two monitor models: the first resource of the selection is the left,
 * editable side, the second the right side. When the models are synchronized with a model from the
 * file system, saving keeps only the left side.
 */
public class ResourceCompareInput extends CompareEditorInput {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	/** The compared pair; it records which contributor was saved last. */
	public static class MyDiffNode extends DiffNode {
		private Object savedContributor;

		public MyDiffNode(BufferedResourceNode left, BufferedResourceNode right) {
			super(null, Differencer.CHANGE, null, left, right);
		}

		public void setSavedContributor(Object contributor) {
			savedContributor = contributor;
		}

		public Object getSavedContributor() {
			return savedContributor;
		}
	}

	private final boolean synchWithFile;
	private IResource leftResource;
	private IResource rightResource;
	private MyDiffNode root;
	private Object structureMergeViewer;

	public ResourceCompareInput(CompareConfiguration configuration, boolean synchWithFile) {
		super(configuration);
		this.synchWithFile = synchWithFile;
	}

	public boolean isSynchWithFile() {
		return synchWithFile;
	}

	/** Takes the two resources of the selection; false when it does not hold exactly two. */
	public boolean setSelection(ISelection selection) {
		Object[] resources = ((IStructuredSelection) selection).toArray();
		if (resources.length != 2) {
			return false;
		}
		leftResource = (IResource) resources[0];
		rightResource = (IResource) resources[1];
		return true;
	}

	public void initializeCompareConfiguration() {
		CompareConfiguration configuration = getCompareConfiguration();
		configuration.setLeftLabel(leftResource.getFullPath().makeRelative().toString());
		configuration.setRightLabel(rightResource.getFullPath().makeRelative().toString());
		configuration.setLeftEditable(true);
		configuration.setRightEditable(!synchWithFile);
		setTitle(Messages.getString("ResourceCompareInput.title", //$NON-NLS-1$
				new String[] { leftResource.getName(), rightResource.getName() }));
	}

	protected Object prepareInput(IProgressMonitor monitor) {
		root = new MyDiffNode(new BufferedResourceNode(leftResource), new BufferedResourceNode(rightResource));
		return root;
	}

	/** The structure merge viewer that stays dirty while the left side is unsaved. */
	public void setStructureMergeViewer(Object viewer) {
		structureMergeViewer = viewer;
	}

	public void saveChanges(IProgressMonitor monitor) throws CoreException {
		super.saveChanges(monitor);
		if (root != null) {
			((BufferedResourceNode) root.getLeft()).commit(monitor);
			if (!synchWithFile) {
				((BufferedResourceNode) root.getRight()).commit(monitor);
			}
		}
		setDirty(false);
	}
}
