package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.navigator.ResourceNavigatorRenameAction;

public class RenameMonitorModelFileAction extends ResourceNavigatorRenameAction
{
	public static final String COPYRIGHT = "(C) Copyright Example Ltd 2006, 2007.";

	public RenameMonitorModelFileAction(Shell shell, TreeViewer viewer)
	{
		super(shell, viewer);
	}

	/**
	 * Keeps a monitor model or cbe template the same kind of file after a rename. Renaming "a.mm"
	 * to "orders" gives "orders.mm". Other resources and extensions pass through unchanged.
	 */
	protected void runWithNewPath(IPath newPath, IResource sourceResource)
	{
		IPath modifiedPath = newPath;
		if (sourceResource.getType() == IResource.FILE) {
			if ("mm".equals(((IFile) sourceResource).getFileExtension())) {
				// A new name that already ends in the extension is kept as typed, so "b.mm" does
				// not become "b.mm.mm".
				if (!"mm".equals(newPath.getFileExtension())){
				    //add mm to the file extension so the rename of a mon model results in a mon model
				    modifiedPath = newPath.addFileExtension("mm");
				}
			} else if ("cbe".equals(((IFile) sourceResource).getFileExtension())) {
				if (!"cbe".equals(newPath.getFileExtension())) {
					//add cbe to the file extension so the rename of a cbe template results in a cbe template
					modifiedPath = newPath.addFileExtension("cbe");                    
				}
			}
		}
		super.runWithNewPath(modifiedPath, sourceResource);
	}
}
