package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewerCreator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class MmEmfContentMergeViewerCreator extends EmfContentMergeViewerCreator
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
	/**
	 * Creates a merge viewer capable of displaying the given input.
	 *
	 * @param parent the parent control of the merge viewer
	 * @param configuration the configuration options
	 *
	 * @return the new merge viewer
	 */
	public Viewer createViewer(Composite parent,
			CompareConfiguration configuration) {
		// Without a configuration no viewer is created, and the caller receives null.
		if(configuration == null) {
			return null;
		}
		
		// The ancestor image and label are cleared on the configuration before the viewer is
		// built, because the viewer may drop the ancestor.
		configuration.setAncestorImage(null);
		configuration.setAncestorLabel(null);
		return new MmEmfContentMergeViewer(parent, configuration);
	}	
}
