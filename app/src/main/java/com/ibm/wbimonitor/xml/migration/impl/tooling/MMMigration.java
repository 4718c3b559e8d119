package com.ibm.wbimonitor.xml.migration.impl.tooling;

import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Command line application that extracts a project archive into the workspace and migrates
 * the monitor models (MM files) of the projects found there.
 *
 */
public class MMMigration implements IApplication {

  public static final String COPYRIGHT = "Copyright Acme Software 2007, 2012."; 

  /**
   * Entry point to the MM import and migration application.
   * 
   * @param args <pre>
   *     args[0] - The path to the ZIP archive to extract into the workspace.
   * </pre>
   */
  public Object start( IApplicationContext ctx ) throws Exception {
    
    // The application arguments come from the command line; only the first one is used.
    Map params = ctx.getArguments();
    importProjectAndMigrate( (String[]) params.get(IApplicationContext.APPLICATION_ARGS ) ); 

    // Always reports success when it returns normally; any failure surfaces as an exception thrown
    // from start.
    return EXIT_OK;
  }
  
  //----------------------------------------------------------------------
  // overriding this method as required by the IApplication interface
  public void stop() {
  }


  //----------------------------------------------------------------------
  /**
   * Extracts the archive into the workspace, creates and opens a project for each top level
   * folder and migrates every MM file in these projects.
   */
  private void importProjectAndMigrate( String[] args )
      throws Exception {

    // At least one argument is required; with none this throws ArrayIndexOutOfBoundsException.
    String projectPath = args[0];
    
    String rootPath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
    System.out.println("Workspace path: " + rootPath);
    
    // Used to keep archive entries from being written outside the workspace.
    String canonicalRoot = new File( rootPath ).getCanonicalPath() + File.separator;
    
    File project = new File( projectPath );
    FileInputStream fis = new FileInputStream( project );
    ZipInputStream zis = new ZipInputStream( fis );
    try {
      
      ZipEntry entry = null;
      while( (entry = zis.getNextEntry()) != null ) {
        
        // Directory entries are skipped because the mkdirs call below creates parent folders for
        // each file entry.
        if( entry.isDirectory() )
          continue;
            
      
        String entryName = entry.getName();
        File prop = new File( rootPath + "/" + entryName );
        
        // Entries whose resolved path falls outside the workspace, such as names containing "../",
        // are skipped. The separator appended to canonicalRoot stops a sibling folder that shares
        // the same name prefix from passing this check.
        if( !prop.getCanonicalPath().startsWith( canonicalRoot ) )
          continue;
        
        // Existing files are not skipped; the FileOutputStream below truncates and overwrites
        // them.
        if( !prop.exists() ) {
          prop.getParentFile().mkdirs();
          prop.createNewFile();
        }
        
        FileOutputStream fos = new FileOutputStream( prop );
        try {
          
          byte[] buff = new byte[ 4096 ];
          int ch = 0;
          while( (ch = zis.read( buff )) > 0 ) {
            fos.write( buff, 0, ch );
          }
          
        } finally {
          fos.close();
          // Closing the entry in finally makes sure the next getNextEntry starts cleanly, even
          // after a write failure.
          zis.closeEntry();
        }
      }
    } finally {
      zis.close();
      fis.close();
    }
    
    File file = new File( rootPath );
    File[] list = file.listFiles();
    for( File f : list ) {
      // Plain files and the .metadata folder are not projects; every other top level folder
      // becomes one.
      if( f.isFile() || ".metadata".equals( f.getName() ) )
        continue;
      
      IProject eclipseProject = ResourcesPlugin.getWorkspace().getRoot().getProject(f.getName());
      System.out.println("Project name: " + eclipseProject.getName());
      // Projects that already exist in the workspace are neither recreated nor reopened.
      if( !eclipseProject.exists() ) {
        
        IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription( eclipseProject.getName() );
        eclipseProject.create( description, null);
        eclipseProject.open( 2, null );
      }
      
      // Makes the extracted files visible to the workspace before they are visited.
      eclipseProject.refreshLocal( IResource.DEPTH_INFINITE, null );
      
      // Visits the project's resources and migrates every MM file found.
      eclipseProject.accept( new IResourceVisitor() {
        
        public boolean visit(final IResource resource) throws CoreException {
        
          if( resource instanceof IFile ) {
            final IFile file = (IFile) resource;
            
            // The literal comes first, so files without an extension (null) are safely rejected;
            // the match is case sensitive.
            if( "mm".equals( file.getFileExtension() ) ) {
              
              Validator.DataSource data = new Validator.DataSource() {
                public InputStream getInputStream() {
                  try {
                    return file.getContents();
                  } catch( CoreException e ) {
                    // If the contents cannot be read, the failure is reported with its cause.
                    throw new RuntimeException( "Cannot read " + file.getFullPath(), e );
                  }
                }
              };
              
              // Migrate MM file there.
              com.ibm.wbimonitor.xml.migration.core.MMMigration.migrateMonitorModel( data, new IFileValidationReporterSource( file ) );
            }
            
            // Files have no children; returning true for containers lets the visitor descend into
            // folders.
            return false;
          }
          
          return true;
        }
      });
      
      try {
        
        // Refreshes the workspace so it sees the files that extraction and migration wrote. A
        // failure is printed and the loop moves on to the next project.
        eclipseProject.refreshLocal( IResource.DEPTH_INFINITE, null );
      } catch( Exception e ) {
        e.printStackTrace();
      }
    }
    
  }
}
