package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;

/**
 * Keeps one DiagramDialog per file in a static map for the life of the class, and entries are
 * never removed.
 */
public class DiagramDialogManager {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

	private static DiagramDialogManager instance;
	
	private static Map<IFile,DiagramDialog> dialogs = new HashMap<IFile,DiagramDialog>();
	
	private DiagramDialogManager()
	{
		// nothing to do.
	}
	
	public static final DiagramDialogManager getInstance()
	{
		// Created lazily, with no locking.
		if( instance == null ){
			instance = new DiagramDialogManager();
		}
		
		return instance;
	}

	/**
	 * Return a diagram dialog for this MM file.
	 * Note that the caller must call the make visible method on the dialog to
	 * display it.
	 * 
	 * @param file
	 * @param title
	 * @return the dialog for the file
	 */
	public DiagramDialog getDiagramDialog( IFile file, String title ){
		DiagramDialog dialog = dialogs.get( file );
		if( dialog == null ){
			// A null parent gives a top-level shell.
			dialog = new DiagramDialog( null );
			dialogs.put( file, dialog );
		}
		
		// Runs on every request, so the title and listener changes are reapplied.
		dialog.initDialog( title );
		
		return dialog;
	}
}
