package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.util.ZipNode;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.graphics.Image;

/**
 * Maps a ZipNode generated when drilled into the ear structure to an image with
 * text.
 * <p>
 * This class doubles as the label provider and the content provider for the
 * Composite that holds the ear tree.
 * <p>
 * Implementation notes: A named inner class is used to filter the incoming data
 * to eliminate non-bpel nodes as well as folders that contain only folders.
 */
public class EarViewHelper extends LabelProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/**
	 * Keeps a node only if it is a bpel node or has one somewhere below it. Jars and folders with
	 * no bpel file anywhere beneath them are hidden.
	 */
	public static class EarViewerFilter extends ViewerFilter {

		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

		final private EarViewHelper helper;

		public EarViewerFilter(EarViewHelper helper) {
			super();
			this.helper = helper;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// filter all the nodes that don't have bpel files in them
			return hasBpelChild((ZipNode) element);
		}

		/**
		 * Walks the whole subtree depth first and stops at the first type 3 node it finds. A node
		 * with no children that is not type 3 yields false.
		 */
		private boolean hasBpelChild(ZipNode element) {
			// type 3 is a bpel node
			if (element.fType == 3)
				return true;

			boolean foundBpelChild = false;
			// The loop condition stops scanning the remaining siblings once a match has been
			// found.
			for (Iterator it = element.fChildren.iterator(); it.hasNext() && !foundBpelChild;) {
				foundBpelChild = hasBpelChild((ZipNode) it.next());
			}
			
			return foundBpelChild;
		}		
	}

	private Image fBpelImage;
	private Image fJarImage;
	private Image fFolderImage;

	private EarBpelProvider fBpelProvider;
	private TreeViewer fViewer;

	boolean fHasBpelChild;

	/**
	 * Each image is created once per helper and shared by every row of the tree.
	 */
	public EarViewHelper() {
		super();
		fBpelImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", //$NON-NLS-1$
				"icons/obj16/bpelprocess_obj.gif").createImage(); //$NON-NLS-1$
		fJarImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", //$NON-NLS-1$
				"icons/obj16/earjar_obj.gif").createImage(); //$NON-NLS-1$
		fFolderImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", //$NON-NLS-1$
				"icons/obj16/earfolder_obj.gif").createImage(); //$NON-NLS-1$				
	}
	
	/**
	 * The viewer and the provider may be supplied in either order. Whichever setter runs second
	 * sets the viewer input.
	 */
	public void setViewer(TreeViewer viewer) {
		fViewer = viewer;
		fViewer.addFilter(new EarViewerFilter(this));
		if (fBpelProvider != null) {
			fViewer.setInput(fBpelProvider.getRootZipNode());
		}
	}
	
	/**
	 * A null provider leaves the current viewer input unchanged.
	 */
	public void setBpelProvider(EarBpelProvider provider) {
		fBpelProvider = provider;
		if (fViewer != null && fBpelProvider != null) {
			fViewer.setInput(fBpelProvider.getRootZipNode());
		}
	}

	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// ITreeContentProvider interface
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ZipNode) {
			return ((ZipNode) parentElement).fChildren.toArray();
		}
		return new Object[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// Always null, so this provider gives the viewer no way to find an element's parent.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof ZipNode) {
			if (((ZipNode) element).fChildren.size() > 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// IStructuredContentProvider interface
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Returns the root's children rather than the root, so the root node itself never appears
		// as a row.
		if (inputElement instanceof ZipNode) {
			return ((ZipNode) inputElement).fChildren.toArray();
		}
		return new Object[0];
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Refreshes only when a non-null input arrives. Clearing the input does not trigger a
		// refresh.
		if (viewer != null && newInput != null) {
			viewer.refresh();
		}
	}

	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// ILabelProvider interface
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////

	public Image getImage(Object element) {
		if (!(element instanceof ZipNode)) {
			return null;
		}

		// Any type other than 1, 2 or 3 falls through to the folder image.
		switch (((ZipNode) element).fType) {
		case 1: // jar
			return fJarImage;
		case 2: // folder
			return fFolderImage;
		case 3: // bpel
			return fBpelImage;
		}
		return fFolderImage;
	}

	public String getText(Object element) {
		if (!(element instanceof ZipNode)) {
			// Non-ZipNode elements get an empty label rather than null.
			return "";
		}
		return ((ZipNode) element).fName;
	}

	public void dispose() {
		super.dispose();
		fBpelImage.dispose();
		fJarImage.dispose();
		fFolderImage.dispose();
	}

}
