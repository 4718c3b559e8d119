package com.ibm.wbimonitor.xml.core.gen.util;

import com.ibm.wbimonitor.xml.gen.Logger;
import com.ibm.wbimonitor.xml.core.gen.jet.MonitorClasspath;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * Helpers that set up project references, natures and generated files. The file helpers never
 * overwrite a file that exists.
 */
public class ProjectUtils {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011.";     
    
    /**
     * Associate a project nature with a project id. If the
     * specified nature has already been associated with the
     * specified project, then it will not be associated twice
     * or otherwise perform any action.
     *
     * @param project the project to associate the nature with
     * @param natureID the id of the nature
     */
    private static void associateNature(IProject project, String natureID) throws CoreException {
        // Do nothing if project is closed
        if (!project.isOpen())
            return;

        // Avoid associating the nature twice
        if (project.hasNature(natureID))
            return;

        // Associate the nature with the project by updating the
        // project description.
        IProjectDescription description = project.getDescription();

        // Add "natureID" to the name list.
        String[] natures = description.getNatureIds();
        // The new nature goes last and the existing natures keep their order.
        String[] newNatures = new String[natures.length + 1];
        System.arraycopy(natures, 0, newNatures, 0, natures.length);
        newNatures[natures.length] = natureID;

        // Set the natures in the project description.
        description.setNatureIds(newNatures);
        // Edits to the description take effect only once it is set back on the project.
        project.setDescription(description, null);
    }
    
	/**
	 * Create a reference between the projects
	 * @param project The project to create the reference in
	 * @param referencedProject The project to refer to
	 * @param monitor The progress monitor
	 * @throws CoreException on error
	 */
	public static void createProjectReference(IProject project, IProject referencedProject, IProgressMonitor monitor) throws CoreException
	{
		// Appends without checking for an existing reference. The boolean overload does that check
		// before calling here.
		IProjectDescription desc = project.getDescription();
		IProject [] references = desc.getReferencedProjects();
		IProject [] newReferences = new IProject [references.length + 1];
		
		System.arraycopy(references, 0, newReferences, 0, references.length);
		newReferences[references.length] = referencedProject;
		desc.setReferencedProjects(newReferences);
		project.setDescription(desc, monitor);
	}
	
	/**
	 * Create a reference between the projects unless skipped, and add the project support nature.
	 * @param project The project to create the reference in
	 * @param referencedProject The project to refer to
	 * @param skipCreate Skip the creation part, perhaps already created or being created.
	 * 
	 * Does not throw. Will log if error.
	 */
	public static void createProjectReference(IProject project, IProject referencedProject, boolean skipCreate)
	{
		// Returns early when either project is missing. Processing continues only when both
		// exist.
		if (project == null || referencedProject == null || (!project.exists() || !referencedProject.exists()))
		{
			// nothing to do for missing projects
			return;
		}
		
		try {
			boolean found = false;
			// Only references already stored in the project description are compared with the
			// referenced project.
			for(int i =0;i<project.getReferencedProjects().length;i++)
			{
				if (project.getReferencedProjects()[i].equals(referencedProject))
				{
					found = true;
					break;
				}
			}
			// skipCreate only suppresses the new reference. The support nature is still associated
			// below.
			if (!found && !skipCreate)
			{
				ProjectUtils.createProjectReference(project, referencedProject, new NullProgressMonitor());
			}
			
			//Always call create support nature in the referenced project, making sure to always be associated, regardless if already referenced. 
			associateSupportNature(referencedProject);
		} catch (CoreException e) {
			//If there was a failure here, we can't do much about it. log it and move on.
			Logger.log(4, "An error occurred while checking the references from project '"+project.getName()+"'", e);
		}
	}

    /**
     * Associate the support nature with the specified
     * project.  If the specified nature has already been associated
     * with the specified project, then it will not be associated twice
     * or otherwise perform any action.
     */
    public static void associateSupportNature(IProject project) throws CoreException {
            // Associate the support nature with this project
    	if (Platform.getExtensionRegistry().getExtension("com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature") != null)    	
    	{
    		//only if extension available and the project has no BE nature
    		if (project.isOpen() && !project.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature"))
    		{
    			// Reached only when the nature extension is registered, the project is open and it
    			// lacks the BE nature. associateNature repeats the open and duplicate checks.
    			associateNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature");
    		}
    	}
    }

    /**
     *  Generates the .monitor.classpath in a project if it does not exist yet.
     * 
     * @throws Exception
     */
    public static void generateMonitorClasspath(IProject project) throws Exception
    {
    	IFile monitorClasspathFile = project.getFile(".monitor.classpath"); //$NON-NLS-1$
    	
    	if (!monitorClasspathFile.exists())
    	{
    		MonitorClasspath monitorClasspath = new MonitorClasspath();
    		String classpath = monitorClasspath.generate(new String[]{project.getName()});
    		// The file is written as UTF-8 and only when absent, so existing content is kept.
    		monitorClasspathFile.create(new ByteArrayInputStream(classpath.getBytes("UTF-8")), true, new NullProgressMonitor()); //$NON-NLS-1$
    	}
    }
    
    /**
     * Adds the UDF file to the root of the project. 
     * 
     * @param project
     * @throws Exception
     */
    public static void addUDF(IProject project) throws Exception
    {
    	IFile udf = project.getFile("bpmutils.jar"); //$NON-NLS-1$
    	if (!udf.exists())
    	{
	    	// The jar is read through the thread's context class loader. It is copied only when no
	    	// file of that name exists at the project root.
	    	InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("udf/bpmutils.jar"); //$NON-NLS-1$
	    	udf.create(is, true, new NullProgressMonitor());
    	}
    }
    
    
    /**
     * Adds the monGeneration.properties file for the monitor generator
     * 
     * @param project
     * @throws Exception
     */
    public static void addPropertiesFile(IProject project) throws Exception
    {
    	IFile propertiesFile = project.getFile("monGeneration.properties"); //$NON-NLS-1$
    	if (!propertiesFile.exists())
    	{
    		MonitorModelProperties props = new MonitorModelProperties();
    		// Written only when absent, so edits to an existing file are kept.
    		propertiesFile.create(new ByteArrayInputStream(props.getContents()), true, new NullProgressMonitor());
    	}
    }

}
