package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Various utility methods for the creation and management of ZIP files.
 */
public class ZipUtils
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011.";
  /**
   * This is the size of the copy buffer used for each file's bytes.
   */
  public static final int BUFFER_SIZE = 4096;
  
  /**
   * Root-relative path to publish directory, containing the zipped XSDs for publishing.
   */
  public static final String PUBLISH_DIR = ".publish";

  /**
   * Converts the files identified in the files Collection into a ZIP file.
   * 
   * @param baseDirectoryToZip will have a portion of its path removed from the individual zip entries
   *                           for those files that are residents of this directory.  For instance,
   *                           suppose certain files reside in the directory C:\foo\bar, and the
   *                           BaseDirectory parameter is supplied as "C:\foo", and the certain files
   *                           is "C:\foo\bar\x.xsd"; the corresponding zip entry generated for this file
   *                           will be named "bar\x.xsd".  If the BaseDirectory parameter is specified
   *                           as "D:\foo", then no common portion of the path is removed from the zip
   *                           entry.
   */
  public static void zip(Collection files, OutputStream destination, String baseDirectoryToZip)
   throws IOException
  {
    // Closing this in the finally block also closes the destination stream.
    ZipOutputStream out = new ZipOutputStream(destination);
    try
      {
        byte data[] = new byte[ZipUtils.BUFFER_SIZE];
        // Iterate over the arrays and load them into the zip_files
        String zipFileName = null;
        FileInputStream fi = null;
        for (IFile resource : (Collection<IFile>) files)
          {
            zipFileName = resource.getLocation().toString();
            fi = new FileInputStream(new File(zipFileName));
            try
              {
            // The prefix test ignores case, and the cut also drops the separator, e.g. base
            // "C:/ws" with "C:/ws/Proj/a.xsd" gives the entry "Proj/a.xsd".
            if ((baseDirectoryToZip != null) &&
                    zipFileName.toUpperCase().startsWith(baseDirectoryToZip.toUpperCase()))
              {
                zipFileName = zipFileName.substring(baseDirectoryToZip.length() + 1);
              }
            ZipEntry entry = new ZipEntry(zipFileName);
            out.putNextEntry(entry);
            int count;
            // iteratively read each one of the files and write to the busy ZIP
            while ((count = fi.read(data)) != -1)
                out.write(data, 0, count);
              }
            finally
              {
                fi.close();
              }
            // close the zip entry for others to write
            out.closeEntry();
          }
      }
    catch (IOException e)
      {
        // The error is logged and rethrown, so the caller still sees it.
        Logger.log(IStatus.ERROR, "An error occurred zipping files: " + files, e);
        throw e;
      }
    finally
      {
        out.close();
      }
  }
  
  /**
   * For each of the referenced projects, rebuilds the "<project name>.zip"
   * artifact that gathers together the WSDL's, XSD's, and .project files of
   * that referenced project.  The ZIP files are stored in the ".publish"
   * (const PUBLISH_DIR) directory within the specified IProject.  The
   * IProgressMonitor is used to report on the status of pertinent operations.
   */
  public static void zipUpReferencedXsds(
      IProject project,
      List<IProject> referencedProjects,
      IProgressMonitor monitor,
      boolean alwaysOverwrite)
   throws CoreException
  {
    // A null or missing project means nothing is done and the progress monitor is never started.
    if ((project == null) || (!project.exists()))
      {
        return;
      }
    
    if (monitor == null)
      monitor = new NullProgressMonitor();
    
    // There is one unit per referenced project plus one for the final refresh.
    monitor.beginTask("", referencedProjects.size()+ 1);
    
    final IFolder folder = project.getFolder(PUBLISH_DIR);
    for (IProject referencedProject : referencedProjects)
      {
        if (!referencedProject.exists())
          {
            // Do nothing.
            continue;
          }
        
        final List<IFile> files = new LinkedList<IFile>();
        // Files end the descent and containers return true, so the whole project tree is searched.
        referencedProject.accept(new IResourceVisitor(){
          public boolean visit(IResource resource) throws CoreException
          {
            if (resource instanceof IFile)
              {
                IFile file = (IFile)resource;
                if ("wsdl".equals(file.getFileExtension()) ||
                        "xsd".equals(file.getFileExtension()) ||
                        ".project".equals(file.getName()))
                  {
                    files.add(file);
                  }
                return false;
              }
            return true;
          }
        });
        
        // A project with no matching files gets no ZIP, and any ZIP it already has stays as it is.
        if (files.size() > 0)
          {
            if (!folder.exists())
              {
                // The .publish folder is created only when a ZIP is actually about to be written.
                folder.create(true, true, monitor);
              }
            IFile file = folder.getFile(referencedProject.getName() + ".zip");
            if (!alwaysOverwrite && file.exists())
              {
                monitor.worked(1);
                continue;
              }
            
            try
              {
                // This writes straight to disk through java.io. Entry names are relative to the
                // workspace root location, so they start with the project folder name when the
                // project lies under the root.
                OutputStream fos = new FileOutputStream(file.getLocation().toFile());
                zip(files, fos, ResourcesPlugin.getWorkspace().getRoot().getLocation().toString());
              }
            catch (IOException e)
              {
                // Wrap in a CoreException and rethrow.
                Status status = new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", e.getMessage(), e);
                // The IOException is rethrown as a CoreException carrying the editor plugin id.
                throw new CoreException(status);
              }
          }
        
        monitor.worked(1);              
      }
    
    // DEPTH_ONE is enough because the ZIPs sit directly in .publish. The refresh makes the
    // workspace see files written outside its API.
    folder.refreshLocal(IResource.DEPTH_ONE, new SubProgressMonitor(monitor, 1));
    
    monitor.done();
  }


  /**
   * Build the project's zip files.
   * 
   * @param monitor              the monitor whose event model imports are processed
   * @param project              the monitor project to process
   * @param progressMonitor      the (long running) operation monitor
   */
  public static void zipUpReferencedXsds(MonitorType monitor, IProject project, IProgressMonitor progressMonitor)
   throws CoreException
  {
    List<IProject> referencedProjects = new LinkedList<IProject>();
    if (monitor.getEventModel() != null)
      {
        Iterator<ImportType> iterator = monitor.getEventModel().getImport().iterator();
        while (iterator.hasNext())
          {
            ImportType type = iterator.next();
            // Imports without a location contribute no project.
            if (type.getLocation() != null)
              {
                Path path = new Path(ControllerHelper.convertLocation(type.getLocation()));
                // The path is used only to find the owning project, so the file itself need not
                // exist.
                IProject itemProject = ResourcesPlugin.getWorkspace().getRoot().getFile(path).getProject();
                // This adds the imported project plus every project it references, directly or
                // through other projects.
                locateReferencedProjects(referencedProjects, itemProject);
              }
          }
      }
    // Existing ZIPs are always replaced here.
    zipUpReferencedXsds(project, referencedProjects, progressMonitor, true);   
    
    // The listener keeps these ZIPs updated after later changes to the referenced projects;
    // repeated calls register it only once.
    ResourceListenerUtils.addResourceChangedListener();
  }

  /**
   * Populates the list with all projects visited through direct and indirect relationships to the starting project
   * 
   * @param list        the list to populate
   * @param projectFrom the starting project
   */
  private static void locateReferencedProjects(List<IProject> list, IProject projectFrom)
   throws CoreException
  {
    // The contains check stops reference cycles and duplicates. A missing project is skipped along
    // with the projects it references.
    if (!projectFrom.exists() || list.contains(projectFrom))
      return;
    list.add(projectFrom);
    // Only the references in the project description are followed.
    for (IProject project : projectFrom.getReferencedProjects())
      {
        locateReferencedProjects(list, project);
      }
  }
}
