package com.ibm.wbimonitor.xml.editor.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A set of reusable routines for watching for changes to WSDL/XSD files
 * and then rebuilding the project ZIP file to reflect such changes.
 */
public class ResourceListenerUtils
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2011.";

  /**
   * Set on the first call so later calls do not register another listener.
   */
  private static boolean _isInit = false;

  /**
   * Adds an instance of {@link IResourceChangeListener} to the workspace
   * for purposes of keeping projects' ZIP files updated as their
   * referenced WSDL/XSD files change.
   */
  public static void addResourceChangedListener()
  {
    if (!_isInit)
      {
        _isInit = true;
        
        // The listener is added to the workspace and never removed; POST_BUILD means it runs after
        // each build has finished.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener(){
    
          public void resourceChanged(IResourceChangeEvent event)
          {
            // Monitor projects are collected first: if none has a .publish folder there is nothing
            // to rebuild, so the delta is not walked.
            List<IProject> monitorProjects = getAllMonitorProjectsWithReferencedXsds();
            if ((monitorProjects == null) || (monitorProjects.size() == 0))
              return;
            
            List<IProject> affectedProjects = getAffectedProjects(event.getDelta());
            // Every affected project is checked against every monitor project.
            refreshZips(monitorProjects, affectedProjects);
          }
          
        }, IResourceChangeEvent.POST_BUILD);
      }
  }
  
  /**
   * 
   * @return a list of {@link IProject}, each of which represents an accessible
   *         monitor project with a .publish folder.
   */
  private static List<IProject> getAllMonitorProjectsWithReferencedXsds()
  {
    try
      {
        List<IProject> projectsWithXsds = new LinkedList<IProject>();
        IProject[] allProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        
        // Filter in only the monitor projects...
        for (IProject project : allProjects)
          {
            if (project.isAccessible())
              {
                // The accessibility test must come first because hasNature throws a CoreException
                // for a closed project.
                if (project.hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature"))
                  {
                    // Only projects whose .publish folder already exists count, since that is
                    // where the ZIP files live.
                    IFolder publishDirectory = project.getFolder(ZipUtils.PUBLISH_DIR);
                    if (publishDirectory.exists())
                      {
                        projectsWithXsds.add(project);
                      }
                  }
              }
          }
        
        return projectsWithXsds;        
      }
    catch (CoreException e)
      {
        Logger.log(IStatus.ERROR, "An error occurred when checking project nature:", e);
        // An empty list makes the listener return without doing anything for this event.
        return Collections.emptyList();
      }    
  }

  /**
   * 
   * @param eventDelta the resource delta
   * @return a list of {@link IProject}, each of which represents an accessible
   *         non-monitor project containing a WSDL/XSD or .project file that
   *         appears in the resource delta.
   */
  private static List<IProject> getAffectedProjects(IResourceDelta eventDelta)
  {
    try
      {
        final List<IProject> results = new LinkedList<IProject>();
        
        eventDelta.accept(new IResourceDeltaVisitor()
        {
          
          public boolean visit(IResourceDelta delta) throws CoreException
          {
            // Returning false at a file ends the descent, while containers return true so their
            // children are visited.
            if (delta.getResource() instanceof IFile)
              {
                IFile file = (IFile) delta.getResource();
                // This is the same filter ZipUtils uses to choose ZIP contents; keep the two in
                // step.
                if ("wsdl".equals(file.getFileExtension()) ||
                        "xsd".equals(file.getFileExtension()) ||
                        ".project".equals(file.getName()))
                  {
                    if (file.getProject().isAccessible())
                      {
                        // Screen out monitor projects...
                        if (!file.getProject().hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature"))
                          {
                            // A project with several changed files is listed only once, so its ZIP
                            // is rebuilt once per event.
                            if (!results.contains(file.getProject()))
                              {
                                results.add(file.getProject());
                              }
                          }
                      }
                  }
                
                return false;
              }
            
            return true;
          } // end visit()
          
        }); // end accept()
        
        return results;
      }
    catch (CoreException e)
      {         
        Logger.log(IStatus.ERROR, "An error occurred when processing resource delta:", e);
        return Collections.emptyList();
      }

  }

  /**
   * @operation
   * 
   * reconstruct the indicated ZIP files of the indicated projects
   */
  private static void refreshZips(final List<IProject> monitorProjects, final List<IProject> affectedProjects)
  {
    // Running inside a WorkspaceModifyOperation batches the ZIP writes and folder refreshes into
    // one workspace change.
    WorkspaceModifyOperation op = new WorkspaceModifyOperation()
    {

      @Override
      protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException
      {
        for (IProject affectedProject : affectedProjects)
          {
            String zipName = affectedProject.getName() + ".zip";
            for (IProject monitorProject : monitorProjects)
              {
                // Only ZIPs that already exist are rebuilt; no new ZIP is created from this
                // listener.
                if (monitorProject.getFolder(".publish").getFile(zipName).exists())
                  {
                    // This is a monitor project with a ZIP file related to the project.
                    // Rebuild the ZIP file.
                    ZipUtils.zipUpReferencedXsds(monitorProject, Collections.singletonList(affectedProject), monitor, true);
                  }
              }
          }
        
      } // end execute()
      
    };
    
    try
      {
        // No progress is shown, and failures are only logged.
        op.run(new NullProgressMonitor());
      }
    catch (InvocationTargetException e)
      {
        // Exceptions thrown from execute arrive here wrapped in InvocationTargetException.
        Logger.log(IStatus.ERROR, "An error occurred when refresh zips:", e);
      }
    catch (InterruptedException e)
      {
        // Ok to ignore.
      }
  }
}
