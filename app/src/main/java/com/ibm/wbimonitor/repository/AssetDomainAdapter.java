/*
 * Connects Eclipse workspace resources to a repository for the monitor asset types. adapt wraps
 * model (.mm) files, visualization (.svg) files and open projects with the BeProjectNature nature
 * into asset info providers. importAssetContent brings assets back into the workspace: modeler
 * projects go through PIImport, monitor projects are recreated and get their aggregated assets
 * imported into them recursively, other monitor assets are copied into the target project, and
 * XSD, WSDL and CBE assets go to the standardized adapter. Each overwrite is first put to
 * importData, and failures are gathered into a MultiStatus.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.DomainSourceDescriptor;
import com.ibm.repository.integration.core.IAssetDomainAdapter;
import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IAssetInformation;
import com.ibm.repository.integration.core.IImportData;
import com.ibm.repository.integration.core.Relationship;
import com.ibm.repository.integration.core.exception.RepositoryException;
import com.ibm.repository.integration.internal.core.DomainAdapterManager;
import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.repository.utils.PIImport;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.filesystem.IFileSystem;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.osgi.framework.Version;

public class AssetDomainAdapter implements IAssetDomainAdapter {
	
	public static final String COPYRIGHT = "Copyright Acme Software 2008, 2009."; //$NON-NLS-1$

	/**
	 * Returned unchanged by getDomainAdapterIdentifier; stays null until
	 * setDomainAdapterIdentifier is called.
	 */
	private String domainAdapterIdentifier;
	
	/**
	 * Returns a one-element array for a .mm or .svg file (case-insensitive) and for an open
	 * project whose description lists the BeProjectNature nature; a closed project, any other file
	 * or object, or a failure reading the description gives null.
	 */
	public IAssetInfoProvider[] adapt(Object resource) {
		if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			String extension = file.getFileExtension();
			if ("mm".equalsIgnoreCase(extension)) {
				return new IAssetInfoProvider[] {new MonitorModelAssetInfoProvider(file, this)};
			}
			else if ("svg".equalsIgnoreCase(extension)) {
				return new IAssetInfoProvider[] {new VisualizationAssetInfoProvider(file, this)};
			}
		} else if (resource instanceof IProject) {
			IProject project = (IProject) resource;
			
			if (project.isOpen()) {
				try {
					if (!Arrays.asList(project.getDescription().getNatureIds())
							.contains("com.ibm.wbimonitor.xml.core.BeProjectNature"))
						return null;
				} catch (CoreException e) {
					e.printStackTrace();
					return null;
				}
				return new IAssetInfoProvider[] {new MonitorProjectInfoProvider(project, this)};
			}
		}
		return null;
	}

	public String getDomainAdapterIdentifier() {
		return this.domainAdapterIdentifier;
	}
	
	public void setDomainAdapterIdentifier(String adapterIdentifier) {
		this.domainAdapterIdentifier = adapterIdentifier;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetDomainAdapter#timeOfLastChange(java.net.URI)
	 */
	public long timeOfLastChange(URI assetURI) {
		long ret = 0;
		
		// The fragment must hold the workspace path, the form ExternalAssetInfoProvider.getURI
		// builds, e.g. dax:ID#/Proj/model.mm; with no member at that path the result stays 0.
		String path = assetURI.getFragment();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IResource resource = root.findMember(path);
		
		if(resource != null) {
			ret = resource.getLocalTimeStamp();
		}
		
		return ret;
	}

	/**
	 * A RepositoryException or CoreException adds an ERROR status for that asset and the loop goes
	 * on to the next, so one bad asset does not stop the others.
	 */
	public IStatus importAssetContent(IAssetInformation[] assets, IProject targetProject, IProgressMonitor monitor, IImportData importData) {
		MultiStatus status = new MultiStatus(Activator.PLUGIN_ID, 0, "", null);
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFileSystem fileSystem = EFS.getLocalFileSystem();
		
		IProject project;
		
		for (IAssetInformation info : assets) {
			try {
				if (Activator.WBM_PROJECT_ASSET_TYPE.equals(info.getType())) {
					// Older content only flags migration: 6.2.0 sorts below 7.0.0, so compareTo is
					// positive.
					Version contentVersion = Version.parseVersion(info.getContentVersion());
					
					if (Activator.CONTENT_VERSION.compareTo(contentVersion) > 0) {
						importData.setMigrationRequired(true);
					}
					
					PIImport importer = null;
					
					// The content URI whose last segment matches the descriptor's MONITOR_PI_FILE
					// value, ignoring case, becomes the PIImport source; with no match importer
					// stays null and the asset is skipped without a status.
					String lookFor = getMonitorPIFileName(info);
					
					for (URI uri : info.getContent()) {
						String name = getResourceNameFromURI(uri);
						
						if (lookFor != null && lookFor.equalsIgnoreCase(name)) {
							File file = new File(uri);
							importer = new PIImport(file);
							break;
						}
					}
					
					if (importer != null) {
						Collection<String> projectNames = importer.getProjectNames();
						Collection<IProject> existing = new ArrayList<IProject>();

						for (String projectName : projectNames) {
							IProject project2 = root.getProject(projectName); 			

							if (project2.exists()) {
								existing.add(project2);
							}
						}
						
						// If overwriting the named existing projects is refused the whole asset is
						// skipped; otherwise they are deleted before runImport recreates them.
						if (existing.size() > 0) {
							Collection<String> projectNames2 = new ArrayList<String>();
							for (IProject project2 : existing) {
								projectNames2.add(project2.getName());
							}

							Map<String, Object> parameters = new HashMap<String, Object>();
							parameters.put("OVERWRITE_WORKSPACE_ARTIFACTS_NAMES", projectNames2);
							if (importData.canOverwrite(info, parameters)) {
								for (IProject project2 : existing) {
									project2.delete(true, new NullProgressMonitor());
								}
							} else {
								continue;
							}
						}
						
						importer.runImport();
						
						for (String projectName : projectNames) {
							importData.addImportedAsset(info, Arrays.asList(new IAssetInfoProvider[] {new ExternalAssetInfoProvider(Activator.MONITOR_PROJECT_ASSET_TYPE, root.getProject(projectName))}));
						}
					}

					// Modeler projects never reach the copy steps below, whether or not a PI file
					// was found.
					continue;
				}

				if (!("XSD".equals(info.getType()) || Activator.CBE_ASSET_TYPE.equals(info.getType()) || "WSDL".equals(info.getType()))) {
					Version contentVersion = Version.parseVersion(info.getContentVersion());

					if (Activator.CONTENT_VERSION.compareTo(contentVersion) > 0) {
						importData.setMigrationRequired(true);
					}
					
					boolean created = false;
					
					// A monitor project asset gets a fresh project of the asset's name, replacing
					// an existing one only with importData's consent; every other asset lands in
					// targetProject.
					if (Activator.MONITOR_PROJECT_ASSET_TYPE.equals(info.getType())) {
						project = root.getProject(info.getName());
						
						if(project.exists()) {
							if (importData.canOverwrite(info)) {
								project.delete(true, new NullProgressMonitor());
							} else {
								continue;
							}
						}
						
						created = true;
						
						// A create failure is only printed; open and the nature association still
						// run, and a failure there becomes this asset's error status.
						try {
							project.create(new NullProgressMonitor());
						}
						catch(CoreException coreException) {
							System.err.println(coreException.getMessage());
						}
						
						project.open(new NullProgressMonitor());

						ProjectUtils.associateNature(project);
					} else {
						project = targetProject;
					}
					
					URI[] content = info.getContent();	
					
					IResource[] files = new IResource[content.length];
					
					for (int i = 0; i < files.length; i++) {
						URI uri = content[i];
						
						String filename = getResourceNameFromURI(uri);
						
						// An ORIGINATING_FOLDER value becomes a folder prefix: FOLDER=models turns
						// a.mm into models/a.mm.
						String folder = new DomainSourceDescriptor(info.getContentDescriptor()).getValue(Activator.ORIGINATING_FOLDER);
						if (folder != null)
							filename = folder + '/' +filename;
						
						files[i] = project.getFile(filename);
					}
					
					// A new project is empty, so only an existing one is checked, and the question
					// is asked once if any target file exists; refusing skips the asset.
					if(!created) {			
						// User indicates whether to cancel or overwrite
						boolean overwrite = false;
						
						for (IResource resource : files) {
							if(resource.exists()) {
								overwrite = true;
								break;
							}
						}
						
						if(overwrite) {
							if (!importData.canOverwrite(info)) {
								continue;
							}
						}
					}	
					
					// Copy over the content of the asset
					for (int i = 0; i < files.length; i++) {
						// The copy goes through file system stores, not the workspace, so parent
						// folders are made first and refreshLocal lets the workspace see the file.
						ensureFolderStructureExists(files[i]);
						IFileStore source = fileSystem.getStore(content[i]);
						IFileStore sink = fileSystem.getStore(files[i].getLocationURI());

						source.copy(sink, EFS.OVERWRITE, new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));
						files[i].refreshLocal(IResource.DEPTH_ZERO, null);
						
						String extension = files[i].getFileExtension();
						if ("mm".equalsIgnoreCase(extension) || "svg".equalsIgnoreCase(extension)) {
							importData.addImportedAsset(info, Arrays.asList(adapt(files[i])));
						}
					}
					// For monitor projects, also import the aggregated related assets into the project.
					if (Activator.MONITOR_PROJECT_ASSET_TYPE.equals(info.getType())) {
						// Each related asset linked by AGGREGATION is imported into the new
						// project by the adapter registered for its type, sharing the same
						// importData.
						importData.addImportedAsset(info, Arrays.asList(adapt(project)));
						
						for (Map.Entry entry : (Set<Map.Entry>) (Set) info.getRelatedAssets().entrySet()) {
						    if (Relationship.AGGREGATION == entry.getValue()) {
								DomainAdapterManager.getInstance().getDomainAdapterByAssetType(((IAssetInformation) entry.getKey()).getType(), Activator.DOMAIN_ID).
									importAssetContent(new IAssetInformation[] {(IAssetInformation) entry.getKey()}, project, new NullProgressMonitor(), importData);
						    }
						}
						
						project.refreshLocal(IResource.DEPTH_INFINITE, null);
					}
				} else {
					DomainAdapterManager.getInstance().getDomainAdapterByAssetType(info.getType(), "com.ibm.repository.integration.core.domain.StandardizedAssetDomainAdapter").importAssetContent(new IAssetInformation[] {info}, targetProject, new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN), importData);
				}
			} catch (RepositoryException e) {
				String message = e.getMessage();
				status.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID, 0, (message == null) ? "" : message, e));
				
				e.printStackTrace();
			} catch (CoreException e) {
				String message = e.getMessage();
				status.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID, 0, (message == null) ? "" : message, e));
				
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	/**
	 * Creates missing folders top down: the recursion reaches the highest missing folder first and
	 * stops at a project or the root, since only IFolder containers are created. The refresh makes
	 * exists() match the disk.
	 */
	private void ensureFolderStructureExists(IResource resource) throws CoreException {
		IContainer container = resource.getParent();
		
		if (!container.isSynchronized(IResource.DEPTH_ZERO))
			container.refreshLocal(IResource.DEPTH_ZERO, null);
			
		if (container != null && !container.exists()) {
			if (container instanceof IFolder) {
				ensureFolderStructureExists(container);
				IFolder folder = (IFolder) container;
				folder.create(false, true, new NullProgressMonitor());
			}
		}
	}
	
	/**
	 * Returns the last segment, skipping one trailing slash as the search starts before the last
	 * character: /dir/a.mm gives a.mm, /dir/sub/ gives sub/, a path with no slash gives null.
	 */
	private String getResourceNameFromURI(URI uri) {
		String raw = uri.getPath();
		int index = raw.lastIndexOf('/', raw.length() - 2);
		
		return (index == -1) ? null : raw.substring(index + 1);
	}
	
	/**
	 * Reads the MONITOR_PI_FILE entry of a semicolon-separated descriptor:
	 * MONITOR_PI_FILE=proj.zip;FOLDER=x yields proj.zip; another type, empty descriptor or missing
	 * key gives null.
	 */
	private String getMonitorPIFileName(IAssetInformation info) {
		if (!info.getType().equals(Activator.WBM_PROJECT_ASSET_TYPE)) {
			return null;
		}

		String descriptor = info.getContentDescriptor();
		
		if (descriptor == null || descriptor.length() == 0) {
			return null;
		}
		
		String key = Activator.PROJECT_DESCRIPTOR_MONITOR_PI_FILE + '=';
		
		int index = descriptor.indexOf(key);
		
		if (index == -1) {
			return null;
		}
		
		index += key.length();
		
		int pos2 = descriptor.indexOf(';', index);
		
		if (pos2 == -1) {
			pos2 = descriptor.length();
		}
		
		return descriptor.substring(index, pos2);
	}

	public String[] getTypes() {
		return new String[] {Activator.MONITOR_PROJECT_ASSET_TYPE, Activator.MONITOR_MODEL_ASSET_TYPE, Activator.VISUALIZATION_ASSET_TYPE};
	}

	/**
	 * Adds to getTypes the types importAssetContent accepts but adapt never produces: modeler
	 * project, WSDL, XSD and CBE.
	 */
	public String[] getSupportedTypes() {
		return new String[] {Activator.MONITOR_PROJECT_ASSET_TYPE, Activator.MONITOR_MODEL_ASSET_TYPE, Activator.VISUALIZATION_ASSET_TYPE, Activator.WBM_PROJECT_ASSET_TYPE, "WSDL", "XSD", Activator.CBE_ASSET_TYPE};
	}

}
