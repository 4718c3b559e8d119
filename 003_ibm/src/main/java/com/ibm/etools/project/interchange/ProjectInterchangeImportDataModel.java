/*
 * Holds the settings for importing projects from a zip archive. The caller sets FILE_LOCATION; the
 * model then opens the archive, finds each top-level project description in it, and offers those
 * descriptions, sorted by name, for selection. Changing the location closes the previous ZipFile,
 * opens the new one, clears the cached project list and fires default-change notices for the
 * derived properties. The project list is built lazily when it is first read and cached until the
 * location changes again. Validation requires a location that opens as a zip, at least one
 * project, a non-empty selection and an unzip destination; dispose closes the open archive.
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

public class ProjectInterchangeImportDataModel extends WTPOperationDataModel {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

	/**
	 * Property keys registered in initValidBaseProperties; the trailing comments give the type of
	 * value stored under each key.
	 */
	public static final String FILE_LOCATION = "ProjectInterchangeImportDataModel.FILE_LOCATION"; //String : name of the file
	public static final String FILE = "ProjectInterchangeImportDataModel.FILE"; //ZipFile : actual zip file
	public static final String FILE_HISTORY = "ProjectInterchangeExportDataModel.FILE_DESTINATION_HISTORY";  //String[] : project interchange files used before
	public static final String FILE_IPATH = "ProjectInterchangeImportDataModel.FILE_IPATH";  //IPath : Path of the file location
	public static final String FILE_UNZIP_LOCATION = "ProjectInterchangeImportDataModel.FILE_UNZIP_LOCATION"; //String: Location to where Zip file should be unzipped
	/**
	 * ALL_PROJECT_LIST holds the sorted List of IProjectDescription built by initProjectList;
	 * SELECTED_PROJECT_MAP defaults to an empty HashMap and must be non-empty to pass validation.
	 */
	public static final String ALL_PROJECT_LIST = "ProjectInterchangeImportDataModel.ALL_PROJECT_LIST";
	public static final String SELECTED_PROJECT_MAP = "ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP";

	
	
	/**
	 * Matched against the last path segment of each zip entry to spot project folders.
	 */
	private static final String DOT_PROJECT = ".project";
	protected IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace()
	.getRoot();
	
	/**
	 * Cache for initProjectList; null means not built yet, and doSetProperty resets it whenever
	 * FILE_LOCATION changes so the next read rescans the new archive.
	 */
	private List<IProjectDescription> allProjects;

	/**
	 * initValidBaseProperties method.
	 *
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#initValidBaseProperties()
	 */
	protected void initValidBaseProperties() {
		addValidBaseProperty(FILE_LOCATION);
		addValidBaseProperty(FILE);
		addValidBaseProperty(FILE_HISTORY);
        addValidBaseProperty(FILE_IPATH);
		addValidBaseProperty(FILE_UNZIP_LOCATION);
		addValidBaseProperty(ALL_PROJECT_LIST);
		addValidBaseProperty(SELECTED_PROJECT_MAP);
		super.initValidBaseProperties();
	}
	
	/** (non-Javadoc)
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#getDefaultProperty(java.lang.String)
	 */
	protected Object getDefaultProperty(String propertyName) {
		if (propertyName.equals(FILE_IPATH)) {
			// The path default is derived from the current location string on each read, so it
			// follows FILE_LOCATION without being stored.
			return new Path(getStringProperty(FILE_LOCATION));
		} else if (propertyName.equals(ALL_PROJECT_LIST)) {
			// Built lazily from the open zip; null if no zip could be opened.
			return initProjectList();
		} else if (propertyName.equals(FILE_UNZIP_LOCATION)) {
			// The unzip destination defaults to the platform instance location, converted to an
			// OS-specific string.
			return Platform.getLocation().toOSString();
		} else if (propertyName.equals(SELECTED_PROJECT_MAP)) {
			return new HashMap();
		} else if (propertyName.equals(FILE)) {
			// The opened zip is stored with setProperty, so later reads return this same ZipFile
			// instead of opening the archive again; null if it cannot be opened.
			ZipFile file = getSpecifiedSourceFile();
			setProperty(FILE, file);
			return file;
		}
		return super.getDefaultProperty(propertyName);
	}

	/** (non-Javadoc)
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#doGetValidPropertyDescriptors(java.lang.String)
	 */
	protected WTPPropertyDescriptor[] doGetValidPropertyDescriptors(String propertyName) {
		if(propertyName.equals(FILE_LOCATION)){
			// The valid choices for FILE_LOCATION are the previously used archive names kept under
			// FILE_HISTORY.
			String[] fileHistory = (String[])getProperty(FILE_HISTORY);
			WTPPropertyDescriptor[] destNames = WTPPropertyDescriptor.createDescriptors(fileHistory);
			return destNames;
		}
	
		return super.doGetValidPropertyDescriptors(propertyName);
	}

	/** (non-Javadoc)
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#doSetProperty(java.lang.String, java.lang.Object)
	 */
	protected boolean doSetProperty(String propertyName, Object propertyValue) {
		// if changing file, then close the old one, if any
		if (propertyName.equals(FILE) && isSet(FILE)) {
			// Closing the old ZipFile before the new value is stored keeps a replaced archive from
			// staying open; close failures are ignored.
			ZipFile file = (ZipFile) getProperty(FILE);
			try {
				file.close();
			} catch (IOException e) {
				// Ignored
			}
		}		
		// The superclass stores the value first, so getSpecifiedSourceFile below reads the new
		// location.
		boolean status = super.doSetProperty(propertyName, propertyValue);
		if (propertyName.equals(FILE_LOCATION)) {
			ZipFile file = getSpecifiedSourceFile();
			// This call re-enters doSetProperty with FILE, which closes the previously opened zip.
			setProperty(FILE, file);
			notifyDefaultChange(FILE_IPATH);
			notifyDefaultChange(FILE);			
			// Clearing the cache before the notice makes the next ALL_PROJECT_LIST read rescan the
			// newly opened archive.
			allProjects = null;
			notifyDefaultChange(ALL_PROJECT_LIST);
			notifyDefaultChange(SELECTED_PROJECT_MAP);
		} else if (propertyName.equals(FILE_HISTORY)){
			// A new history changes the list of valid values offered for FILE_LOCATION.
			notifyValidValuesChange(FILE_LOCATION);
		} 
		return status;
	}

	/** (non-Javadoc)
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#doValidateProperty(java.lang.String)
	 */
	protected IStatus doValidateProperty(String propertyName) {
		if (propertyName.equals(FILE_LOCATION)) {
			String dest = getStringProperty(FILE_LOCATION);
			if (dest == null || dest.equals("")) //$NON-NLS-1$
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_NO_LOCATION);
			
			// A non-empty location with no FILE means the path could not be opened as a zip, for
			// example a missing file or one that is not a zip.
			if (getProperty(FILE) == null)
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_INVALID_ZIP);
		} else if (propertyName.equals(ALL_PROJECT_LIST)) {
			List<?> tempList = (List<?>)getProperty(ALL_PROJECT_LIST);
			// An archive with no matching top-level .project entries yields an empty list and
			// fails here.
			if (tempList == null || tempList.isEmpty())
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_NO_PROJECTS_IN_ZIP);
		} else if (propertyName.equals(SELECTED_PROJECT_MAP)) {
			Map<?,?> tempList = (Map<?, ?>) getProperty(SELECTED_PROJECT_MAP);
			if (tempList == null || tempList.isEmpty())
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_NONE_SELECTED_IMPORT);
		} else if (propertyName.equals(FILE_UNZIP_LOCATION)){
			String dest = getStringProperty(FILE_UNZIP_LOCATION);
			if (dest == null || dest.equals(""))
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_NO_DESTINATION);
			else{
				// The extra location check runs only once the destination is non-empty.
				IStatus status= validateLocation();
				if (!status.isOK())
					return status;
			}
		}
	
		return super.doValidateProperty(propertyName);
	}
	
	private IStatus validateLocation() {
		// Only runs when the destination was set explicitly rather than taken from the default; it
		// then also requires that a project list could be built.
		if (isSet(FILE_UNZIP_LOCATION)) {
			String loc = (String) getProperty(FILE_UNZIP_LOCATION);
			List<?> projects = (List<?>) getProperty(ALL_PROJECT_LIST);
			if (projects == null)
				return WTPCommonPlugin.createErrorStatus(ProjectInterchangeResourceHandler.ERROR_NO_PROJECTS_IN_ZIP);
			if (loc == null || loc.length() == 0)
				return WTPCommonPlugin.createErrorStatus("ERROR_INVALID_ZIP_LOCATION"); //$NON-NLS-1$
		}

		return OK_STATUS;
	}
	
	
	/*
	 * Builds the list of project descriptions found in the zip file, sorted by name
	 */
	protected List<IProjectDescription> initProjectList() {
		// Without an open zip there is nothing to scan; the null result is reported as no projects
		// by doValidateProperty.
		if (getProperty(FILE) == null)
			return null;
		if (allProjects != null)
			return allProjects;

		List<IProjectDescription> projectsList = new ArrayList<IProjectDescription>();

		Enumeration<? extends ZipEntry> entries = ((ZipFile)getProperty(FILE)).entries();
		ZipEntry entry = null;
		IPath path = null;
		while (entries.hasMoreElements()) {
			entry = entries.nextElement();
			path = createPath(entry);
			if (isProjectDescriptionFile(path)) {
				IProjectDescription desc = loadDescription(entry);
				// Entries whose description fails to load are skipped, so the list can hold fewer
				// items than the matching entries.
				if ( desc != null ) {
					projectsList.add(desc);
				}
			}
		}

		// Names are compared with String.compareTo, which is case-sensitive, so "Zeta" sorts
		// before "alpha".
		Collections.sort(projectsList, new Comparator<IProjectDescription>() {
			public int compare(IProjectDescription desc1, IProjectDescription desc2) {
				return desc1.getName().compareTo(desc2.getName());
			}
		});
		allProjects = projectsList;
		return allProjects;
	}

	/**
	 * Check if the path is a .project file directly inside a top-level folder
	 * @return boolean
	 */
	protected boolean isProjectDescriptionFile(IPath path) {
		if (path == null)
			return false;
		// Only a .project file exactly one folder deep qualifies: "Proj/.project" has two segments
		// and matches, while ".project" (one segment) and "Proj/sub/.project" (three) do not.
		if (path.segmentCount() == 2 
				&& DOT_PROJECT.equals(path.lastSegment()))
			return true;
		return false;
	}

	/**
	 * @return path of the entry, or null if it has no name
	 */
	protected IPath createPath(ZipEntry entry) {
		String name = entry.getName();
		// A null path makes isProjectDescriptionFile return false, so the entry is skipped.
		if (name == null)
			return null;
		return new Path(name);
	}

	/**
	 * @param entry
	 * @return IProjectDescription
	 */
	protected IProjectDescription loadDescription(ZipEntry entry) {

		IProjectDescription desc = null;
		InputStream in = null;
		try {
			in = ((ZipFile) getProperty(FILE)).getInputStream(entry);
			desc = ResourcesPlugin.getWorkspace().loadProjectDescription(in);
		} catch (CoreException e) {
			// Both read and parse failures are logged, and null is returned so the caller skips
			// the entry.
			MonitoringModelDeployPlugin.getDefault().getLog().log(
					new Status(IStatus.ERROR, ProjectInterchangeResourceHandler.PluginConstants_0_UI_, 
							"Could not read .project from zip.", e));
		} catch (IOException e) {
			MonitoringModelDeployPlugin.getDefault().getLog().log(
					new Status(IStatus.ERROR, ProjectInterchangeResourceHandler.PluginConstants_0_UI_, 
							"Could not read .project from zip.", e));
		} finally {
			// The entry stream is closed on every path, including after a failure.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return desc;
	}

	/**
	 * Returns the specified source exportFile, or null if it was not specified or
	 * does not exist.
	 */
	protected ZipFile getSpecifiedSourceFile() {
		try {
			// An IOException, such as a missing file or one that is not a zip, gives null, which
			// validation reports as an invalid zip.
			return new ZipFile(getStringProperty(FILE_LOCATION));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * dispose method.
	 *
	 * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#dispose()
	 */
	public void dispose() {
		super.dispose();
		// isSet is true only if a file was stored, so a model that never opened an archive closes
		// nothing.
		if (isSet(FILE)) {
			// close the zip file
			ZipFile file = (ZipFile) getProperty(FILE);
			try {
				file.close();
			} catch (IOException e) {
				// Ignored
			}
		}		
	}
    /** (non-Javadoc)
     * @see com.ibm.etools.common.frameworks.internal.datamodel.WTPOperationDataModel#getDefaultOperation()
     */
    public WTPOperation getDefaultOperation() {
       // The import operation receives this model and reads its properties when it runs.
       return new ProjectInterchangeImportOperation(this);
    }    
}
