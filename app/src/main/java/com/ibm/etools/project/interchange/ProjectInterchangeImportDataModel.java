/*
 * Holds the settings for importing projects from a zip archive. Setting FILE_LOCATION opens the
 * zip into FILE, clears the cached project list and announces new defaults for the properties
 * derived from it. The project list is read lazily from ".project" entries in top-level folders,
 * sorted by name and cached in allProjects until the location changes. Validation checks the
 * location, that the zip opened, that projects were found and selected, and the unzip destination.
 * The model owns the open ZipFile: it is closed when FILE is replaced and in dispose, and
 * getDefaultOperation hands the whole model to ProjectInterchangeImportOperation.
 */
package com.ibm.etools.project.interchange;

import com.ibm.etools.common.frameworks.internal.datamodel.WTPOperation;
import com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel;
import com.ibm.etools.common.frameworks.internal.datamodel.WTPPropertyDescriptor;
import com.ibm.wbimonitor.deploy.mmdeploy.MonitoringModelDeployPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.frameworks.internal.plugin.WTPCommonPlugin;

public class ProjectInterchangeImportDataModel extends
        WTPOperationDataModel {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    public static final String FILE_LOCATION = "ProjectInterchangeImportDataModel.FILE_LOCATION"; //$NON-NLS-1$
    public static final String FILE = "ProjectInterchangeImportDataModel.FILE"; //$NON-NLS-1$
    public static final String FILE_HISTORY = "ProjectInterchangeExportDataModel.FILE_DESTINATION_HISTORY";
    public static final String FILE_IPATH = "ProjectInterchangeImportDataModel.FILE_IPATH"; //$NON-NLS-1$
    public static final String FILE_UNZIP_LOCATION = "ProjectInterchangeImportDataModel.FILE_UNZIP_LOCATION"; //$NON-NLS-1$
    public static final String ALL_PROJECT_LIST = "ProjectInterchangeImportDataModel.ALL_PROJECT_LIST"; //$NON-NLS-1$
    public static final String SELECTED_PROJECT_MAP = "ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP"; //$NON-NLS-1$

    private static final String DOT_PROJECT = ".project"; //$NON-NLS-1$

    protected IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    /**
     * Descriptions read from the current zip; null means not yet read, or cleared because a new
     * FILE_LOCATION was set.
     */
    private List<IProjectDescription> allProjects;

    @Override
    protected void initValidBaseProperties()
    {
        // Registers every key declared above with the data model before the inherited keys are
        // added by the super call.
        addValidBaseProperty( FILE_LOCATION );
        addValidBaseProperty( FILE );
        addValidBaseProperty( FILE_HISTORY );
        addValidBaseProperty( FILE_IPATH );
        addValidBaseProperty( FILE_UNZIP_LOCATION );
        addValidBaseProperty( ALL_PROJECT_LIST );
        addValidBaseProperty( SELECTED_PROJECT_MAP );

        super.initValidBaseProperties();
    }

    @Override
    protected Object getDefaultProperty( String propertyName )
    {
        // Defaults are built on request for unset properties; FILE_IPATH wraps FILE_LOCATION, so
        // "C:/tmp/a.zip" becomes a Path with the segments "tmp" and "a.zip".
        if (propertyName.equals( FILE_IPATH ))
        {
            return new Path(getStringProperty( FILE_LOCATION ) );
        }
        else if (propertyName.equals( ALL_PROJECT_LIST )) {
			// Returns the cached list, or null when no zip could be opened.
			return initProjectList();
		}
        else if (propertyName.equals( FILE_UNZIP_LOCATION )) {
        	// The default destination is the workspace location on disk, in the operating system's
        	// path form.
        	return Platform.getLocation().toOSString();
		}
        else if (propertyName.equals( SELECTED_PROJECT_MAP )) {
        	// A new empty map, which fails SELECTED_PROJECT_MAP validation until projects are put
        	// in it.
        	return new HashMap<String, IProjectDescription>();
        }
        else if (propertyName.equals( FILE ))
        {
            // Storing the opened zip makes it the set value, so later reads reuse this ZipFile
            // instead of opening another; it is null when the location is not a readable zip.
            ZipFile file = getSpecifiedSourceFile();
            setProperty( FILE, file );
            return file;
        }
        return super.getDefaultProperty( propertyName );
    }

    @Override
    protected WTPPropertyDescriptor[] doGetValidPropertyDescriptors( String propertyName )
    {
      // The remembered locations from FILE_HISTORY are offered as the choices for FILE_LOCATION.
      if (propertyName.equals(FILE_LOCATION))
      {
		  return WTPPropertyDescriptor.createDescriptors(
				  (String[]) getProperty(FILE_HISTORY));
      }
        return super.doGetValidPropertyDescriptors( propertyName );
    }

  @Override
    protected boolean doSetProperty( String propertyName, Object propertyValue )
 {
        // close the previously opened zip before it is replaced
      if (propertyName.equals(FILE) && isSet(FILE)) {
    	  ZipFile file = (ZipFile) getProperty(FILE);
    	  try {
			file.close();
		} catch (IOException e) {}
	}
        boolean returnVal =  super.doSetProperty( propertyName, propertyValue );

        if (propertyName.equals( FILE_LOCATION ))
        {
        	// A new location reopens the zip, then clears allProjects before announcing the change
        	// to ALL_PROJECT_LIST, so a listener that reads the list again gets the new zip's
        	// projects rather than the old cache.
        	setProperty(FILE, getSpecifiedSourceFile());
            notifyDefaultChange( FILE_IPATH );
            notifyDefaultChange( FILE );
            allProjects = null;
            notifyDefaultChange( ALL_PROJECT_LIST );
            notifyDefaultChange( SELECTED_PROJECT_MAP );
        }
        else if( propertyName.equals(FILE_HISTORY) )
        {
            // FILE_LOCATION choices come from the history, so listeners must refresh them when it
            // changes.
            notifyValidValuesChange( FILE_LOCATION );
        }
        return returnVal;
    }
  
  	
    @Override
    protected IStatus doValidateProperty(String propertyName) 
    {
    	// An empty location is reported before a zip that failed to open, so the user sees the
    	// more basic problem first.
    	if(propertyName.equals (FILE_LOCATION)) {
    		String path= getStringProperty( FILE_LOCATION );
    		if(path==null || path.equals(""))
    			return WTPCommonPlugin.createErrorStatus( ProjectInterchangeResourceHandler.ERROR_NO_LOCATION);
    		if(getProperty(FILE) == null) {
    			return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_INVALID_ZIP);
    		}
    	}
    	else if (propertyName.equals(ALL_PROJECT_LIST)) {
    		// Null means no zip is open; empty means the zip holds no "<folder>/.project" entry
    		// that could be parsed.
    		List projList = (List) getProperty(ALL_PROJECT_LIST);
    		if(projList == null || projList.isEmpty())
    			return WTPCommonPlugin.createErrorStatus( ProjectInterchangeResourceHandler.ERROR_NO_PROJECTS_IN_ZIP);
    	}
    	else if (propertyName.equals(SELECTED_PROJECT_MAP)) {
    		Map projMap = (Map) getProperty(SELECTED_PROJECT_MAP);
    		if(projMap == null || projMap.isEmpty())
    			return WTPCommonPlugin.createErrorStatus( ProjectInterchangeResourceHandler.ERROR_NONE_SELECTED_IMPORT);    		
    	}
    	else if(propertyName.equals(FILE_UNZIP_LOCATION)) {
    		String path= getStringProperty( FILE_UNZIP_LOCATION );
    		if(path==null || path.equals(""))
    			return WTPCommonPlugin.createErrorStatus( ProjectInterchangeResourceHandler.ERROR_NO_DESTINATION);
    		else {
    			// A non-empty destination is also checked by validateLocation, which additionally
    			// requires that a project list could be read.
    			IStatus status = validateLocation();
    			if(!status.isOK()) 
    				return status;
    		}
    	}
    	return super.doValidateProperty( propertyName );
    }

	private IStatus validateLocation() {
		IStatus returnStatus = OK_STATUS;
		// Only a destination that was set explicitly is checked; the unset default passes.
		if(isSet(FILE_UNZIP_LOCATION)) {
			String directory = (String) getProperty( FILE_UNZIP_LOCATION );
			List projects = (List)getProperty(ALL_PROJECT_LIST);
			if (projects==null) {
			    // no project list could be read from the zip
			    return WTPCommonPlugin.createErrorStatus( ProjectInterchangeResourceHandler.ERROR_NO_PROJECTS_IN_ZIP);
			}
			if (directory==null || directory.length() == 0) {
				returnStatus = WTPCommonPlugin.createErrorStatus ("ERROR_INVALID_ZIP_LOCATION");
			}
		}
		return returnStatus;
	}

	/**
	 * Returns null without touching the cache when no zip is open, so a later call can still read
	 * the list once a zip is available.
	 */
	protected List<IProjectDescription> initProjectList() {
		if (getProperty(FILE) == null)
			return null;
		if (allProjects != null)
			return allProjects;
		List<IProjectDescription> collectedDescriptors = new ArrayList<IProjectDescription>();
		Enumeration entries = ((ZipFile)getProperty(FILE)).entries();

		// Each entry name becomes a path; only matching entries are parsed, and an entry that
		// fails to parse is logged by loadDescription and left out.
		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			IPath candidateDescriptionPath = createPath(entry);
			if (isProjectDescriptionFile(candidateDescriptionPath)) {
				IProjectDescription desc = loadDescription(entry);
				if (desc != null)
					collectedDescriptors.add(desc);
			}
		}
		// Ordering is by project name with case-sensitive String comparison, so "Zeta" sorts
		// before "alpha".
		Collections.sort(collectedDescriptors,
				new Comparator<IProjectDescription>() {
					@Override
					public int compare(IProjectDescription lop1,
							IProjectDescription lop2) {
						return lop1.getName().compareTo(lop2.getName());
					}
				});
		allProjects = collectedDescriptors;
		return allProjects;
	}

	/**
	 * A project description file is a ".project" entry directly inside a top-level folder.
	 */
	protected boolean isProjectDescriptionFile(IPath path) {
		if(path == null)
			return false;
		// For example "MyProj/.project" has two segments and matches, while ".project" at the root
		// (one segment) or "MyProj/sub/.project" (three) do not.
		if (path.segmentCount() == 2 && DOT_PROJECT.equals(path.lastSegment()))
			return true;
		return false;
	}

	protected IPath createPath(ZipEntry entry) {
		String candidate = entry.getName();
		// A null path is rejected by isProjectDescriptionFile, so such an entry is skipped.
		if( candidate==null ) {
			return null;
		}
		return new Path(candidate);
	}

    /**
     * Parses one entry through the workspace; a parse or read failure is logged and gives null,
     * and the stream is closed on every path.
     */
    protected IProjectDescription loadDescription( ZipEntry selectedDescriptionEntry)
    {
        IProjectDescription description = null;
        InputStream in = null;
        try
        {
            in = ((ZipFile) getProperty(FILE)).getInputStream( selectedDescriptionEntry );
            description = ResourcesPlugin.getWorkspace().loadProjectDescription( in );
        } catch (CoreException e)
        {
            MonitoringModelDeployPlugin.getDefault().getLog().log(
                                                                  new Status( IStatus.ERROR, ProjectInterchangeResourceHandler.PluginConstants_0_UI_,
                                                                          "Could not read .project from zip.", e ) );
        }
        catch (IOException e)
        {
            MonitoringModelDeployPlugin.getDefault().getLog().log(
                    new Status( IStatus.ERROR, ProjectInterchangeResourceHandler.PluginConstants_0_UI_,
                            "Could not read .project from zip.", e ) );
        }
        finally
        {
            // The stream is null when getInputStream itself threw.
            if (in != null)
            {
                try
                {
                    in.close();
                } catch (IOException e) {}
            }
        }
        return description;
    }


    /**
	 * @return the zip at the current file location, or null if it cannot be opened
	 */
	protected ZipFile getSpecifiedSourceFile() {
        ZipFile value;
		try {
			// Any IOException, such as a missing file or one that is not a zip, gives null, which
			// FILE_LOCATION validation reports as ERROR_INVALID_ZIP.
			value = new ZipFile(getStringProperty(FILE_LOCATION));
		} catch (IOException e) {
			value = null;
		}
        return value;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Only a zip already stored in FILE is closed; a failure to close is ignored.
		if (isSet(FILE)) {
			ZipFile file = (ZipFile) getProperty(FILE);
			try {
				file.close();
			} catch (IOException e) {
			}
		}
	}

	
	@Override
    public WTPOperation getDefaultOperation() {
		// The operation receives this model and reads its properties from it.
		return new ProjectInterchangeImportOperation(this);
	}

}
