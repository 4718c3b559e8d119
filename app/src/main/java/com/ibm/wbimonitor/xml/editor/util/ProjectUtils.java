package com.ibm.wbimonitor.xml.editor.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A collection of utilities for manipulating projects 
 */
public class ProjectUtils {

	/**
	 * The new reference goes after all existing ones, so their order is kept.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	

	/**
	 * Adds natureId at the end of the project's nature list and writes the description back with
	 * no progress monitor. An open project that already has the nature is left untouched.
	 */
	private static void associateNature(IProject proj, String natureId) throws CoreException {
		if (!proj.isOpen() || (!proj.hasNature(natureId))) {
			IProjectDescription description = proj.getDescription();
			String[] natures = description.getNatureIds();
			String[] newNatures = new String[natures.length+1];
			System.arraycopy(natures, 0, newNatures, 0, natures.length);
			newNatures[natures.length] = natureId;

			description.setNatureIds(newNatures);
			proj.setDescription(description,null);
		}
	}
	
	/**
	 * Drops every entry equal to natureIdToRemove and keeps the others in order. A closed project,
	 * or one without the nature, is left as it is.
	 */
	private static void disassociateNature(IProject proj, String natureIdToRemove) throws CoreException {
		if (!proj.isOpen() || !proj.hasNature(natureIdToRemove)) {
			return;
		}
		IProjectDescription description = proj.getDescription();
		String[] natures = description.getNatureIds();
		List newNaturesList = new ArrayList();
		for (int i=0; i < natures.length; i++) {
			if (!natures[i].equals(natureIdToRemove)) {
				newNaturesList.add(natures[i]);
			}
		}
		String[] newNatures = new String[newNaturesList.size()];
		newNaturesList.toArray(newNatures);

		description.setNatureIds(newNatures);
		proj.setDescription(description,null);
	}

	/** Assoicates the Business Monitoring Nature that indicates this is a monitor model project
	 * @param proj a reference to the project to associate the nature to.
	 */
	public static void associateNature(IProject proj) throws CoreException {
		associateNature(proj,"com.ibm.wbimonitor.xml.core.BeProjectNature"); //$NON-NLS-1$
	}
	
	/** Assoicates the Business Monitoring Support Nature that indicates this is a support project
	 * @param proj a reference to the project to associate the nature to.
	 */
	public static void associateSupportNature(IProject proj) throws CoreException {
		// A monitor model project never also gets the support nature, so an open project that
		// already has the model nature returns unchanged.
		if (proj.isOpen() && proj.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
			return;
		}
		associateNature(proj,"com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"); //$NON-NLS-1$
	}
	
	/** Removes the Business Monitoring Support Nature that indicates this is a support project
	 * @param proj a reference to the project to remove the nature from.
	 */
	public static void removeSupportNature(IProject proj) throws CoreException {
		disassociateNature(proj,"com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"); //$NON-NLS-1$
	}
	
	
	/**
	 * Creates a reference between the given project and the other project.
	 *
	 * @param fromProject the project creating the reference
	 * @param toProject the project being referenced
	 * @param mon the progress monitor
	 * 
	 * @exception CoreException if the description of <code>fromProject</code>
	 *   cannot be read or written
	 * 
	 */
	public static void createProjectReference(IProject fromProject, IProject toProject, IProgressMonitor mon) throws CoreException {
		// The new reference goes after all existing ones, so their order is kept.
		IProjectDescription description = fromProject.getDescription();
		IProject[] refProjects = description.getReferencedProjects();
		IProject[]  newRefProjects = new IProject[refProjects.length+1];
		System.arraycopy(refProjects, 0, newRefProjects, 0, refProjects.length);
		newRefProjects[refProjects.length] = toProject;
		description.setReferencedProjects(newRefProjects);
		fromProject.setDescription(description,mon);
	}
	
	/**
	 * Removes a reference between the given project and the other project if it
	 * currently exists.
	 *
	 * @param fromProject the project referencing
	 * @param toProject the project being referenced
	 * @param mon the progress monitor
	 * 
	 * @exception CoreException if the description of <code>fromProject</code>
	 *   cannot be read or written
	 */
	public static void removeProjectReference(IProject fromProject, IProject toProject, IProgressMonitor mon) throws CoreException {
		IProjectDescription description = fromProject.getDescription();
		IProject[] refProjects = description.getReferencedProjects();
		List newRefProjectList = new ArrayList();
		for (int i=0; i < refProjects.length; i++) {
			if (refProjects[i] != toProject) {
				newRefProjectList.add(refProjects[i]);
			}
		}
		IProject[] newRefProjects = new IProject[newRefProjectList.size()];
		newRefProjectList.toArray(newRefProjects);
		
		description.setReferencedProjects(newRefProjects);
		fromProject.setDescription(description,mon);
	}
	
	/** Associate any support nature that is required based on the references defined in the project's .project */
	public static void associateRequiredSupportNatures(IProject project) throws CoreException {
		// Only an open monitor model project drives this; for any other project nothing changes.
		if (!project.isOpen() || !project.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
			return;
		}
		IProject[] refs = project.getReferencedProjects();
		for (int i=0; (refs!=null && i < refs.length); i++) {
			// Closed references are skipped, as are ones already marked as model or support
			// projects, so each call adds at most the missing support nature.
			if (refs[i].isOpen() && !refs[i].hasNature("com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature") && !refs[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$ //$NON-NLS-2$
				associateSupportNature(refs[i]);
			}
		}
		
	}
	
	/** Checks whether or not the given project has a nature.  
	 * RETURNS FALSE IF PROJECT IS CLOSED 
	 */
	public static boolean hasNature(IProject project, String natureId){
		// A null project counts as having no nature.
		if(project == null){
			return false;
		}
		try 
		{
			// getNature fails on a closed or absent project; that failure is logged and reported
			// as false rather than thrown.
			if(project.getNature(natureId) != null){
				return true;
			}
		} catch (CoreException e) 
		{
			Logger.log(2, new StringBuffer("An error occurred while checking the nature of projet '").append(project.getName()).toString()); //$NON-NLS-1$
		}
		return false;
	}
	
	/** Checks to see if a "from" project has a reference to a "to" project.
	 * Only a BE PROJECT nature (that is open) may have outgoing references.
	 * An open "to" project must have the BE PROJECT or SUPPORT PROJECT nature.
	 * @param fromProject
	 * @param toProject
	 * @return true if the "from" project has a reference to the "to" project, otherwise false
	 */
	public static boolean isValidReference(IProject fromProject, IProject toProject) {
		// A null or closed from project fails here, since hasNature reports false for both.
		if (!hasNature(fromProject,"com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
			return false;
		}
		// A closed to project passes this check because its natures cannot be read; only an open
		// one must carry one of the two natures.
		if (toProject.isOpen() && !hasNature(toProject,"com.ibm.wbimonitor.xml.core.BeProjectNature") && !hasNature(toProject, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")){ //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
		
		try {
			for(int i = 0; i < fromProject.getReferencedProjects().length; ++i ){
				if(fromProject.getReferencedProjects()[i] == toProject){
					return true;
				}
			}
		} catch (CoreException e) {
			// A failure reading the references is logged and treated as no reference.
			Logger.log(4, new StringBuffer("An error occurred while checking the references from project '").append(fromProject.getName()).append("'").toString(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return false;
	}
	
	
}
