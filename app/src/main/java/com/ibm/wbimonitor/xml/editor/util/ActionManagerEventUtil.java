package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Finds the predefined action services event definition file in a project, or creates it there.
 */
public class ActionManagerEventUtil
{

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

    /**
     * Returns an existing or newly created predefined event definition file
     * 'ActionServicesEvent.cbe'.
     * 
     * If an event file is found, it is returned; otherwise a new event file is created
     * and returned.
     * 
     * @param project
     *            the project in which to create the file
     * @return the event definition file, or null if it could not be created
     */
    public static IFile getActionManagerEventDefinition(final IProject project)
    {
        // Check if the event definition file already exists
        IFile existingFile = findExistingActionManagerEventDefinition(project);
        if (existingFile != null && existingFile.exists())
        {
            return existingFile;
        }

        // Create the new filename
        final IFile eventFileInProject = project.getFile(Constants.ACTION_MANAGER_CBE_FILE_NAME);

        // Running the copy as a WorkspaceModifyOperation makes it one workspace operation, so
        // resource change notifications for the new file are batched.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation()
        {
            public void execute(IProgressMonitor monitor)
            {
                try
                {
                    // get the default event file contained in the plugin and
                    // copy it to the new project file
                    InputStream input = FileLocator.openStream(EditorPlugin.getDefault().getBundle(), // the plugin bundle
                            new Path(Constants.ACTION_MANAGER_CBE_FILE_PLUGIN_PATH), // the path to the event file
                            false);

                    // The new file always goes at the project root, whichever folders the search
                    // looked in. With force=true it is created even if a file of that name is
                    // already on disk.
                    eventFileInProject.create(input, true, monitor);

                    // Close the stream
                    input.close();
                }
                catch (Exception e)
                {
                    // Failures here are logged and swallowed, so run() does not report them. The
                    // exists() check after run() is what reveals them.
                    Logger.log(4, String.format("An error occurred while trying to create the event definition file '%s' in project '%s'",
                                                Constants.ACTION_MANAGER_CBE_FILE_NAME,
                                                project.getName()), e);
                }
            }
        };
        
        try
        {
            // No progress is shown, and cancellation is never requested.
            op.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            // Reached only for failures the workspace operation reports itself, because execute
            // catches its own exceptions.
            Logger.log(4, String.format("An error occurred while trying to create the event definition file '%s' in project '%s'",
                                        Constants.ACTION_MANAGER_CBE_FILE_NAME,
                                        project.getName()), e);
        }
        catch (InterruptedException e)
        {
            // do nothing
        }
        
        // Return the newly created file, if it exists
        if (eventFileInProject.exists())
        {
            // Otherwise null, including after an interrupted run or a failed copy.
            return eventFileInProject;
        }

        // File doesn't exist
        return null;
    }

    /**
     * Checks to see if the predefined event file 'ActionServicesEvent.cbe' already exists in the specified project. 
     * Returns the file if it exists, null otherwise.
     * 
     * @param project the IProject
     * @return the event file if it exists, null otherwise
     */
    public static IFile findExistingActionManagerEventDefinition(final IProject project)
    {
        // Check if the event file already exists in the project root
        IFile eventFileInProject = project.getFile(Constants.ACTION_MANAGER_CBE_FILE_NAME);
        // The project root is checked first, so a file at the root wins over any in subfolders.
        if (eventFileInProject != null && eventFileInProject.exists()) 
        {
            return eventFileInProject;
        }
        
        // If not, see if it is in any other folders
        try
        {
            // Folders are searched depth-first in members() order, and the first match is
            // returned. Loose files other than the one at the root are not considered.
            for (int i = 0; i < project.members().length; i++)
            {
                if (project.members()[i] instanceof IFolder)
                {
                    IFile foundFile = searchContainer((IFolder)project.members()[i]);
                    if (foundFile != null)
                    {
                        return foundFile;
                    }
                }
            }
        }
        catch(CoreException e)
        {
            // members() throws CoreException when the project is not accessible, for example when
            // it is closed. The search then ends with null.
            Logger.log(4, String.format("Exception occurred while looking for the predefined event file '%s' in project '%s'",
                                        Constants.ACTION_MANAGER_CBE_FILE_NAME,
                                        project.getName()), e);
        }
        
        // File doesn't exist
        return null;
    }
    
    /**
     * Checks to see if the predefined event file exists in the specified IFolder or
     * any of its subfolders.  Returns the file if found, null otherwise. 
     * 
     * @param folder the IFolder to search
     * @return the event file if found, null otherwise
     * @throws CoreException
     */
    private static IFile searchContainer(final IFolder folder) throws CoreException
    {
        // Check if the event file exists in this folder
        IFile eventFileInProject = folder.getFile(Constants.ACTION_MANAGER_CBE_FILE_NAME);
        // Same order as the project-level search: this folder before its subfolders.
        if (eventFileInProject != null && eventFileInProject.exists()) 
        {
            return eventFileInProject;
        }
        
        // If not, then search each of its subfolders
        for (int i = 0; i < folder.members().length; i++)
        {
            if (folder.members()[i] instanceof IFolder)
            {
                IFile foundFile = searchContainer((IFolder)folder.members()[i]);
                if (foundFile != null)
                {
                    return foundFile;
                }
            }
        }
        
        // File doesn't exist
        return null;        
    }

}
