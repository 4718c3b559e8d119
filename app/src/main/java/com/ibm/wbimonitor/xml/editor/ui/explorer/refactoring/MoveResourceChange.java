package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.ArrayList;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;

/**
 * Change to move an IResource from one location to another. Change could be image,
 * file or a folder. Internally the IResource is a IFile, IFolder or an IProject,
 * which all implement the IResource interface.
 */
@SuppressWarnings("restriction")
public class MoveResourceChange extends ResourceChange {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    // 2 = move, 1 = copy
    private int operationType = 2;

    /**
     * Default Constructor used in drag and drop scenarios. We always move
     * depending on the drag and drop operation.
     * 
     * @param resource
     * @param destination
     */
    public MoveResourceChange(IResource resource, IContainer destination) {
        // The default constructor leaves operationType at 2, so a drag-and-drop change always
        // moves and never copies.
        super(resource, destination);
    }

    /**
     * Constructor used when we use the BMM Explorer UI elements
     * and want to move vs. copy.
     */
    public MoveResourceChange(IResource resource, IContainer destination, int operationType) {
        super(resource, destination);
        // Only 2 (move) and 1 (copy) make doPerformReorg touch any file. Any other value gets the
        // copy label in getName.
        this.operationType = operationType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ltk.core.refactoring.Change#getName()
     */
    public String getName() {
        // Every value other than 2 is shown with the copy label.
        return Messages.getString(operationType == 2 ? "ResourceChange_Move" : //$NON-NLS-1$
                "ResourceChange_Copy", new String[] { getResource().getFullPath().toString(), //$NON-NLS-1$
                getDestination().getName() });
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ResourceChange#doPerformReorg
     * (org.eclipse.core.runtime.IPath, org.eclipse.core.runtime.IProgressMonitor)
     */
    protected Change doPerformReorg(IPath newResourcePath, IProgressMonitor pm) throws CoreException {
        IResource resource = getResource();
        // Check if renaming source file and move the model extension as well
        IResource modFile = null;
        IPath modFileNewPath = null;
        // Only a .mm model file carries a companion .mmex file and dependent .mad views. Other
        // resources skip straight to the plain move or copy below.
        if (resource instanceof IFile && "mm".equals(resource.getFileExtension())) {
            // Move the .mmex file
            IPath modFilePath = resource.getFullPath().removeFileExtension().addFileExtension(
                    "mmex");
            // findMember returns null when there is no .mmex next to the model. modFileNewPath
            // then stays null and the companion step below is skipped.
            modFile = ResourcesPlugin.getWorkspace().getRoot().findMember(modFilePath.toString());
            if (modFile != null && modFile.exists()) {
                // The .mmex follows the model's new path, e.g. /P2/f/orders.mm gives
                // /P2/f/orders.mmex.
                modFileNewPath = newResourcePath.removeFileExtension().addFileExtension("mmex");
            }
            
            // See if this view resides in different project from the monitor model file
            // We already assume, if we move the model file, it moves within the same project
            // and the views should move along with it.
            if (!resource.getProject().getName().equals(newResourcePath.segment(0))) {
                // Check if there are any views in this project and adjust their location also
                String resourceFileName = resource.getName();
                // The base name is cut at the last dot, so "orders.v2.mm" yields "orders.v2". The
                // .mm extension ensures a dot exists.
                String resourceFileNameNoExt = resourceFileName.substring(0, resourceFileName.lastIndexOf("."));
                
                // Find all .mad metamodel views in the model's folder for the resource.
                IResource[] projectResources = resource.getParent().members();

                // Views are collected first and moved afterwards, so the members array is not
                // walked while the project changes.
                ArrayList<IResource> viewsToMove = new ArrayList<IResource>();
                for (IResource projectResource : projectResources) {
                    if (!(projectResource instanceof IFile)) {
                        continue;
                    }
                    
                    // filter for .mad extension
                    if (!"mad".equals(projectResource.getFullPath().getFileExtension())) {
                        continue;
                    }
                    
                    String fileName = projectResource.getName();
                    // The .mad extension ensures a dot exists, so substring cannot fail here.
                    String fileNameNoExt = fileName.substring(0, fileName.lastIndexOf("."));
                    int openBracketIdx = fileNameNoExt.lastIndexOf("[");
                    if (openBracketIdx < 0) {
                        continue;
                    }
                    
                    // does the prefix of this mad file match the model file name?
                    String prefix = fileNameNoExt.substring(0, openBracketIdx);
                    // A view matches when its name is the model's base name plus one trailing
                    // bracket group. "orders[v1].mad" gives prefix "orders", and ']' at index 9
                    // equals length-1, so it matches. "orders[v1]x.mad" does not match.
                    if (prefix.equals(resourceFileNameNoExt) && (fileNameNoExt.indexOf(']', openBracketIdx) == fileNameNoExt.length()-1)) {
                        // this is a view that should be moved too.
                        viewsToMove.add(projectResource);
                    }
                }
                
                if (!viewsToMove.isEmpty()) {
                    // compute the new path parent of the model file (segment)
                    IPath newPathNoExt = newResourcePath.removeFileExtension();
                    // Views land in the model's new folder under their unchanged names, e.g.
                    // /P2/f/orders.mm puts "orders[v1].mad" at /P2/f/orders[v1].mad.
                    IPath newPathParentFolder = newPathNoExt.removeLastSegments(1);
                    
                    for (IResource viewToMove : viewsToMove) {
                        // This skips any view that no longer exists by the time it is reached.
                        if (viewToMove == null || !viewToMove.exists()) {
                            continue;
                        }
                        IPath resourceParentPath = newPathParentFolder;
                        IPath newVPath = resourceParentPath.append(viewToMove.getName());
                        // Views are moved or copied before the model itself, so if the model step
                        // throws, the views have already been relocated.
                        if (operationType == 2) {
                            viewToMove.move(newVPath, getReorgFlags(), pm);
                        } else if (operationType == 1) {
                            viewToMove.copy(newVPath, getReorgFlags(), pm);
                        }
                    }
                }
            }
        }
        if (operationType == 2) {
            // The model goes first, then its .mmex, using the same reorg flags.
            resource.move(newResourcePath, getReorgFlags(), pm);
            if (modFileNewPath != null) {
                // modFile is non-null whenever modFileNewPath was set, because both come from the
                // same exists check.
                modFile.move(modFileNewPath, getReorgFlags(), pm);
            }
        } else if (operationType == 1) {
            resource.copy(newResourcePath, getReorgFlags(), pm);
            if (modFileNewPath != null) {
                modFile.copy(modFileNewPath, getReorgFlags(), pm);
            }
        }
        // Return a null refactoring so we don't support undo.
        return null;
    }
}
