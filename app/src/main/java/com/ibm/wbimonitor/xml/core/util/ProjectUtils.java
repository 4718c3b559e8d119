package com.ibm.wbimonitor.xml.core.util;

import com.ibm.wbimonitor.xml.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ProjectUtils
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

    /**
     * Associates the specified project nature with the project.
     * 
     * @param project the IProject to associate a support nature.
     * @param natureId the nature to associate
     * 
     * @throws CoreException
     *             if this method fails. Reasons include:
     *             <ul>
     *             <li> This resource does not exist.</li>
     *             <li> This resource is not local.</li>
     *             <li> The nature extension id is not found.</li>
     *             <li> The nature extension does not correspond to a project
     *             nature extension.</li>
     *             </ul>
     */
    private static void associateNature(IProject project, String natureId)
            throws CoreException
    {
        // Closed projects are skipped without error. A nature that is already present is not added
        // twice, so repeated calls leave the description unchanged.
        if (project.isOpen() && !project.hasNature(natureId))
        {
            IProjectDescription description = project.getDescription();
            String[] natures = description.getNatureIds();
            // The new nature goes last and existing order is kept. For example, two natures become
            // an array of three with natureId at index 2.
            String[] newNatures = new String[natures.length + 1];
            System.arraycopy(natures, 0, newNatures, 0, natures.length);
            newNatures[natures.length] = natureId;
            description.setNatureIds(newNatures);
            // No progress monitor is passed. The description takes effect only once it is written
            // back here.
            project.setDescription(description, null);
        }
    }
    
    /**
     * Removes the specified nature from the project.
     * 
     * @param project the project to remove the nature from
     * @param natureId the id of the nature to remove
     * 
     * @throws CoreException
     *             if this method fails. Reason include:
     *             <ul>
     *             <li> This resource does not exist</li>
     *             <li> This resource is not local.</li>
     *             <li> The nature extension id is not found.</li>
     *             <li> The nature extension id does not correspond to a project
     *             nature extension.</li>
     *             <li> The project description file (.project) could not be
     *             written to disk.</li>
     *             </ul>
     */
    private static void disassociateNature(IProject project, String natureId)
            throws CoreException
    {
    	// Does nothing if the project is closed or lacks the nature.
    	if ( project.isOpen() && project.hasNature(natureId) ){
    		IProjectDescription description = project.getDescription();
   	    	String[] natures = description.getNatureIds();
    
    	    	// Find and remove the nature
    	    	List natureList = new ArrayList();
    	    for (int i = 0; i < natures.length; ++i)
    	    {
    	        // Every matching entry is dropped, duplicates included. The remaining natures keep
    	        // their order.
    	        if (!natures[i].equals(natureId))
    	        {
    	            natureList.add(natures[i]);
    	        }
    	    }
    	    String[] newNatures = new String[natureList.size()];
    	    natureList.toArray(newNatures);
    	
    	    // Set the natures on the description
    	    description.setNatureIds(newNatures);
    	    project.setDescription(description, null);
    	}
    }
    
    /**
     * Associates the Monitor Model Nature with the project.
     * @param project the IProject to associate the monitor model nature.
     * 
     * @throws CoreException
     *             if this method fails. Reasons include:
     *             <ul>
     *             <li> This resource does not exist.</li>
     *             <li> This resource is not local.</li>
     *             <li> The nature extension id is not found.</li>
     *             <li> The nature extension does not correspond to a project
     *             nature extension.</li>
     *             </ul>
     */
    public static void associateNature(IProject project)
            throws CoreException {
        associateNature(project, "com.ibm.wbimonitor.xml.core.BeProjectNature"); //$NON-NLS-1$
    }
  

    /**
     * Associates the Supporting Project Nature with the project.
     * 
     * @param project
     *            the IProject to associate support nature.
     * @throws CoreException
     *             if this method fails. Reasons include:
     *             <ul>
     *             <li> This resource does not exist.</li>
     *             <li> This resource is not local.</li>
     *             <li> The nature extension id is not found.</li>
     *             <li> The nature extension does not correspond to a project
     *             nature extension.</li>
     *             </ul>
     */
    public static void associateSupportNature(IProject project)
            throws CoreException
    {
    	
    	// only associate support nature if project is open and does not already have the monitor model nature
        if ( project.isOpen() && (! project.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) ){ //$NON-NLS-1$
            // associateNature checks again that the project is open and skips a project that
            // already has the support nature.
            associateNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"); //$NON-NLS-1$
        }
    }
    
    /**
     * Removes the Monitor Support Nature from the given Workbench project if it has it.
     * @param project
     * @throws CoreException
     */
    public static void removeSupportNature(IProject project) throws CoreException {
    	// Does nothing if the project is closed or lacks the support nature.
    	disassociateNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"); //$NON-NLS-1$
    }

    /**
     * Create a reference to the specified project
     * 
     * @param project the project to modify
     * @param referencedProject the project to reference
     * @param monitor a progress monitor
     * @exception CoreException
     *  if the process fails
     */
    public static void createProjectReference(IProject project,
            IProject referencedProject, IProgressMonitor monitor)
            throws CoreException
    {
    
        // There is no duplicate check here, so calling twice adds the reference twice. The
        // two-argument overload checks for an existing reference first.
        IProjectDescription description = project.getDescription();
    
        // get existing project references and add to list
        IProject[] existingProjectRef = description.getReferencedProjects();
    
        // projects to add
        IProject[] newProjectRef = new IProject[existingProjectRef.length + 1];
        System.arraycopy(existingProjectRef, 0, newProjectRef, 0,
                existingProjectRef.length);
        // Existing references keep their order and the new one goes last.
        newProjectRef[existingProjectRef.length] = referencedProject;
        description.setReferencedProjects(newProjectRef);
        project.setDescription(description, monitor);
    }
    
    /**
     * Remove a reference to the specified project
     * 
     * @param project
     *            the project to be modified
     * @param referencedProject
     *            the project to be removed from the references
     * @param monitor
     *            a progress monitor
     * @exception CoreException
     *                if the process fails
     */
    public static void removeProjectReference(IProject project, IProject referencedProject, IProgressMonitor monitor) throws CoreException {
        IProjectDescription description = project.getDescription();
        IProject[] referencedProjects = description.getReferencedProjects();
        List remainingReferencedProjects = new ArrayList();
        
        for (int i=0; i<referencedProjects.length; i++){
            // Entries are compared by equality. Every matching entry is removed and the rest keep
            // their order.
            if (!referencedProjects[i].equals(referencedProject))
                remainingReferencedProjects.add(referencedProjects[i]);
        }
        
        IProject[] newReferencedProjects = new IProject[remainingReferencedProjects.size()];
        remainingReferencedProjects.toArray(newReferencedProjects);
        description.setReferencedProjects(newReferencedProjects);
        project.setDescription(description, monitor);
    }
    
    /**
     * Check whether the given project is a referenced project by any monitor project.
     * @param project
     * @return true if it is referenced by any monitor projects; otherwise false.
     */
    public static boolean isReferencedByMonitorProject(IProject project){
    	// A null or closed project is never reported as referenced.
    	if (project==null || !project.isOpen())
    		return false;
    	IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    	IProject[] workspaceProjects = root.getProjects();
    	for (IProject workspaceProject : workspaceProjects){
    		// A project that references itself does not count.
    		if (workspaceProject.equals(project))
    			continue;
    		
    		// hasAnyMonitorNature is false for closed projects, so only open model or support
    		// projects are scanned.
    		if (hasAnyMonitorNature(workspaceProject)){ // if the project is a monitor project
            	try{
	    			IProject[] referencedProjects = workspaceProject.getDescription().getReferencedProjects();
	    			for (IProject referencedProject : referencedProjects){
	    				if (referencedProject.equals(project))
	    					return true;
	    			}
            	} catch(CoreException ce){
            		// A failure on one project is logged at level 4 and the scan moves on to the
            		// next project.
            		Logger.log(4, "An error occurred while checking the references from project '" + workspaceProject.getName() + "'", ce); //$NON-NLS-1$ //$NON-NLS-2$
            	}
    		}
    	}
		return false;
    }
    
    /**
     * Associate the support nature to all its referenced projects.
     * @param project
     * @throws CoreException
     */
    public static void associateRequiredSupportNatures(IProject project) throws CoreException {
    	if (project.isOpen() && project.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
    	{
			IProject[] referencedProjects = project.getReferencedProjects();
    		// A null array is tolerated. Closed references and references that already carry
    		// either nature are left alone.
    		for (int i=0; referencedProjects!=null && i<referencedProjects.length; i++){
    			if (referencedProjects[i].isOpen() && !referencedProjects[i].hasNature("com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature") &&  //$NON-NLS-1$
    					!referencedProjects[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")){ //$NON-NLS-1$
    				// associateSupportNature checks again that the project is open and lacks the
    				// model nature.
    				ProjectUtils.associateSupportNature(referencedProjects[i]);
    			}
    		}
    	}
    }
    
    /**
     * Check whether the given project has any monitor project nature
     * @param project
     * @return true if the project is a monitor or support project
     */
    public static boolean hasAnyMonitorNature(IProject project){
        // A null or closed project counts as having neither nature.
        return hasNature(project, "com.ibm.wbimonitor.xml.core.BeProjectNature") || hasNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    public static boolean hasNature(IProject project, String natureID){
        // A null or closed project reports false without asking the workspace.
        if (project==null || !project.isOpen())
            return false;
        
        try {
            return project.hasNature(natureID);    
        } catch (CoreException ce){
            // A failure is logged at level 2 and treated as the nature being absent.
            Logger.log(2, "An error occurred while checking the nature of projet '" + project.getName()); //$NON-NLS-1$
        }
        
        return false;
    }
    
    /**
     * Check whether the project being referenced is valid
     * @param project
     * @param referencedProject
     * @return true if the reference is valid.
     */
    public static boolean isValidReference(IProject project, IProject referencedProject){
        // The referencing project must be open and carry the model nature, otherwise the reference
        // is invalid.
        if (!ProjectUtils.hasNature(project, "com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
            return false;
        
        // A closed referenced project skips the nature check, because only the existence of the
        // reference is then tested. referencedProject must be non-null.
        if (referencedProject.isOpen()){
            // an open referenced project must have the monitor model nature or the support nature
            if (!ProjectUtils.hasNature(referencedProject, "com.ibm.wbimonitor.xml.core.BeProjectNature") &&  //$NON-NLS-1$
                   !ProjectUtils.hasNature(referencedProject, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")) //$NON-NLS-1$
                return false;
        }
        
        try{
            boolean refExign = false;
            // References are compared by equality with the project's current reference list.
            for (int i=0; i<project.getReferencedProjects().length; i++){
                if (project.getReferencedProjects()[i].equals(referencedProject)){
                    refExign = true;
                    break;
                }
            }
            
            if (refExign) return true;
        } catch(CoreException ce){
            // A failure to read the references is logged and makes the reference invalid.
            Logger.log(4, "An error occurred while checking the references from project '" + project.getName() + "'", ce); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return false;
    }
    
    /**
     * Create a project reference from the project to the referenced project, if not
     * already present, and associate the support nature with the referenced project.
     * @param project
     * @param referencedProject
     */
    public static void createProjectReference(IProject project, IProject referencedProject){
        // Null or nonexistent projects are ignored silently.
        if (project==null || referencedProject==null || !project.exists() || !referencedProject.exists())
            return;
        
        try{
            boolean refExign = false;
            // A null reference array is treated as having no references.
            if (project.getReferencedProjects()!=null){
                for (int i=0; i<project.getReferencedProjects().length; i++){
                    if (project.getReferencedProjects()[i].equals(referencedProject)){
                        refExign = true;
                        break;
                    }
                }
            }

            // The reference is added only when absent, so repeated calls do not duplicate it.
            if (!refExign){
                createProjectReference(project, referencedProject, new NullProgressMonitor());
            }
            
            // The support nature is applied even when the reference already existed.
            // associateSupportNature skips closed projects and projects with the model nature.
            ProjectUtils.associateSupportNature(referencedProject);
        } catch(CoreException ce){
            // Failures while reading references, writing the description or adding the nature are
            // logged, not thrown.
            Logger.log(4, "An error occurred while checking the references from project '" + project.getName() + "'", ce); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
