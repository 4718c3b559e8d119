package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

@SuppressWarnings("restriction")
public class RenameResourceChange extends Change 
{
    public static final String COPYRIGHT = 
    "(C) Copyright IBM Corporation 2007.";
    
    /**
     * Only the path and the resource kind are kept. The resource is looked up again from the path
     * each time it is needed.
     */
    final private IPath fResourcePath;
	final private boolean fIsFile;
	final private boolean fIsFolder;
    
	private IPath fDestinationPath= null;

    public RenameResourceChange(IResource map, IPath destinationPath)
    {
        // When neither flag is set, getResource treats the path as a project.
        this.fIsFile= map instanceof IFile;
        this.fIsFolder= map instanceof IFolder;
        this.fResourcePath= RefactoringUtils.getResourcePath(map);
        this.fDestinationPath= destinationPath;
    } 
    
	public String getName(){
		return Messages.getString("ResourceChange_Rename", new String[] {fResourcePath.toString(), fDestinationPath.toString()}); //$NON-NLS-1$
	} 

	public Object getModifiedElement(){
		return getResource();
	}
	
	private IFile getFile() {
		return RefactoringUtils.getFile(fResourcePath);
	}
	
	private IFolder getFolder() {
		return RefactoringUtils.getFolder(fResourcePath);
	}
	
	private IProject getProject() {
		return RefactoringUtils.getProject(fResourcePath);
	}
	
	/**
	 * The resource is resolved from the stored path on every call, so it reflects the workspace at
	 * perform time.
	 */
	protected IResource getResource(){
		if (fIsFile) {
			return getFile();
		}
		else if (fIsFolder) {
			return getFolder();
		}
				
		return getProject();
	}

	public void initializeValidationData(IProgressMonitor pm){
	}

	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException{
		return null;
	}
	
	public Change perform(IProgressMonitor pm) throws CoreException{
		IResource resource= getResource();
	 	IPath path= resource.getFullPath();
	 	// Check if renaming source file and move the model extension as well
	 	if (resource instanceof IFile && "mm".equals(resource.getFileExtension())) {
	 		// Rename the .mmex file
	 		IPath modFilePath = path.removeFileExtension().addFileExtension("mmex"); //$NON-NLS-1$
	 		IResource modFile = ResourcesPlugin.getWorkspace().getRoot().findMember(modFilePath.toString());
	 		if (modFile != null && modFile.exists()) {
	 			// The .mmex is renamed to match the destination, e.g. /P/renamed.mm gives
	 			// /P/renamed.mmex. This happens before the views and the model are moved.
	 			modFile.move(fDestinationPath.removeFileExtension().addFileExtension("mmex"), getReorgFlags(), pm); //$NON-NLS-1$
	 		}

	 		String resourceFileName = resource.getName();
	 		// The base name is cut at the last dot, so "orders.v2.mm" yields "orders.v2".
	 		String resourceFileNameNoExt = resourceFileName.substring(0, resourceFileName.lastIndexOf("."));
			
	 		// Find all .mad metamodel views in the model's folder for the resource.
	 		IResource[] projectResources = resource.getParent().members();

	 		// collect all matching file names and the extension AFTER the model file name.
	 		HashMap<IResource, String> viewToSuffix = new HashMap<IResource, String>();
			
	 		for (IResource projectResource : projectResources) {
	 			if (!(projectResource instanceof IFile)) {
	 				continue;
	 			}
				
	 			// filter for .mad extension
	 			if (!"mad".equals(projectResource.getFullPath().getFileExtension())) { //$NON-NLS-1$
	 				continue;
	 			}
				
	 			String fileName = projectResource.getName();
	 			String fileNameNoExt = fileName.substring(0, fileName.lastIndexOf("."));
	 			int openBracketIdx = fileNameNoExt.lastIndexOf("["); //$NON-NLS-1$
	 			if (openBracketIdx < 0) {
	 				continue;
	 			}
				
	 			// does the prefix of this mad file match the model file name?
	 			String prefix = fileNameNoExt.substring(0, openBracketIdx);
	 			if (prefix.equals(resourceFileNameNoExt) && (fileNameNoExt.indexOf(']', openBracketIdx) == fileNameNoExt.length()-1)) {
	 				// this is a view that should be moved too.
	 				fileNameNoExt = fileNameNoExt.substring(openBracketIdx,fileNameNoExt.length());
	 				viewToSuffix.put(projectResource, fileNameNoExt);
	 			}
	 		}
			
	 		if (!viewToSuffix.isEmpty()) {
	 			// This is the new model's base name, e.g. /P/f/renamed.mm gives "renamed".
	 			final String newModelNoExtensionName = fDestinationPath.removeFileExtension().lastSegment();
	 			Set<IResource> views = viewToSuffix.keySet();
	 			for (IResource view : views) {
	 				if (view == null || !view.exists()) {
	 					continue;
	 				}
	 				// This is the view's own parent folder. Views stay where they are and only
	 				// their names change.
	 				IPath currViewPathParent = view.getFullPath().removeFileExtension().removeLastSegments(1);
	 				// since we're renaming the model file, and NOT initiating a separate move action
	 				// for the dependent views, we CANNOT assume that the new model file resides in
	 				// the same location for the dependent views to move.
	 				String suffixStr = viewToSuffix.get(view);
	 				// Example: /P/orders[v1].mad becomes /P/renamed[v1].mad.
	 				IPath newVPath = currViewPathParent.append(newModelNoExtensionName+suffixStr).addFileExtension("mad"); //$NON-NLS-1$
	 				view.move(newVPath, getReorgFlags(), pm);
	 			}
	 		}
	 	}
		// The model is moved last, after its .mmex and its views.
		resource.move(fDestinationPath, getReorgFlags(), pm);
		// Return a null refactoring so we don't support undo.
		return null;
	}

	protected int getReorgFlags(){
		// KEEP_HISTORY keeps local history for the moved files. SHALLOW is passed on every move
		// this class makes.
		return IResource.KEEP_HISTORY | IResource.SHALLOW;
	}
}
