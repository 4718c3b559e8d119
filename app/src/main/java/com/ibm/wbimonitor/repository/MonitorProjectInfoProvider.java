/*
 * Describes a whole monitor project as a repository asset. getContent gathers the project's
 * .project file, its .monitor.classpath file and the classpath entries that lie inside the
 * project, and copies nested entries to a temporary directory so their folder layout is kept.
 * getDependencies walks every file in the project, recursively, as an aggregation and adds the
 * project's external counterpart as an ancestor when the asset workspace has recorded it. Several
 * descriptive getters return null or fixed text.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IRelationshipProxy;
import com.ibm.repository.integration.core.Relationship;
import com.ibm.repository.integration.internal.core.AssetWorkspaceManager;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.filesystem.IFileSystem;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.xml.sax.SAXException;

public class MonitorProjectInfoProvider implements IAssetInfoProvider {
	public final static String COPYRIGHT = "Copyright Sample Vendor 2008.";	
	private IProject project;
	private AssetDomainAdapter domainAdapter;
	
	public MonitorProjectInfoProvider(IProject project, AssetDomainAdapter domainAdapter) {
		this.project = project;
		this.domainAdapter = domainAdapter;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getContent()
	 */
	public URI[] getContent() {
		// A set rather than a list, so a temporary root directory shared by several copied entries
		// is listed only once.
		Set<URI> uriSet = new HashSet<URI>();
		
		IFile projectFile = project.getFile(".project");
		if (projectFile.exists()) {
			uriSet.add(projectFile.getLocationURI());
		}

		IFile buildPathFile = project.getFile(".monitor.classpath");
		if (buildPathFile.exists()) {
			uriSet.add(buildPathFile.getLocationURI());

			//We need to get the location of the files in the classpath file
			try {
				IFile buildPathEntryFile = project.getFile(".monitor.classpath");

				MonitorBuildResource buildResource = new MonitorBuildResource();
				// Parses the classpath file, so its entries can be resolved against the workspace;
				// a parse or read failure lands in the catch blocks below.
				buildResource.load(buildPathEntryFile.getContents(false));

				// Created lazily, only when the first nested entry is found, and shared by the
				// rest of this call; each call to getContent makes a fresh directory.
				File tempDir = null;
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				IFileSystem fileSystem = EFS.getLocalFileSystem();
				for(IClasspathEntry entry: buildResource.getClasspath() ) {
					String path = entry.getPath();

					//Make sure the file is in this module
					IFile file = workspaceRoot.getFile(Path.fromPortableString(path));
					IProject file_project = file.getProject();
					// Entries pointing into another project, or at files that no longer exist, are
					// skipped without error.
					if(file_project.equals(project) && file.exists()) {
						// A file directly under the project root is sent from its workspace
						// location, since there is no folder structure to keep.
						if(file.getParent().equals(project)) {
							//Simple case
							uriSet.add(file.getLocationURI());
						}
						else {
							/*
							 * To keep the folder structure of the project, 
							 * copy the file into a temp dir at the same relative path.
							 */

							//Create our tempdir
							if (tempDir == null)
								tempDir = createTempDirectory();
							
							IFileStore fileStore = fileSystem.getStore(file.getLocationURI());

							IPath projectRelativePath = file.getProjectRelativePath();
							// Mirrors the project-relative path under the temp dir, e.g.
							// lib/ext/a.jar becomes <tempDir>/lib/ext/a.jar; the parent folders
							// must exist before the copy.
							File destFile = new File(tempDir,  projectRelativePath.toOSString());
							destFile.getParentFile().mkdirs();

							IFileStore destStore = fileSystem.fromLocalFile(destFile);
							// OVERWRITE lets a second copy to the same destination replace the
							// first instead of failing.
							fileStore.copy(destStore, EFS.OVERWRITE, null);
							destFile.deleteOnExit();

							//Only add the root directory to the list
							File rootDir = new File(tempDir, projectRelativePath.segment(0));
							uriSet.add(rootDir.toURI());	
						}
					}
				}
			}
			catch (IOException e) {
				// On any failure the URIs collected so far, including .project and the classpath
				// file, are still returned.
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}

		return uriSet.toArray(new URI[uriSet.size()]);
	}

	/*
	 * Creates a temp directory at java.io.tmpdir, marked for deletion on exit.
	 */
	private File createTempDirectory() throws IOException {
		// createTempFile only reserves a unique name; the file is deleted and a directory of that
		// name made in its place.
		File tempDir = File.createTempFile("mon", null);
		tempDir.delete(); //replace the temp file with a directory of the same name
		tempDir.mkdirs();
		tempDir.deleteOnExit();
		return tempDir;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDependencies()
	 */
	public Map<Object, Relationship> getDependencies() {
		//Each file in the project should be a part of the aggregation too
		Map<Object, Relationship> dependencies = new HashMap<Object, Relationship>();

		try {
			// Only leaf files are considered, and DependencyHelper.isValid decides which of them
			// are kept as aggregation entries.
			for(IResource res: getFileMembes(project)) {				
				if(DependencyHelper.isValid(res))				
					dependencies.put(res,Relationship.AGGREGATION);
			}
			
			// Stands for the same project as an external asset, and is linked as ANCESTOR only if
			// the asset workspace has already recorded it.
			IAssetInfoProvider assetInfo = new ExternalAssetInfoProvider("WebSphere Business Monitor Project", project);
			if(AssetWorkspaceManager.getInstance().isRecorded(assetInfo))				
				dependencies.put(assetInfo,Relationship.ANCESTOR);				
		} 
		catch (CoreException e) {
			e.printStackTrace();
			// A failure while listing members discards any entries already gathered, so callers
			// get either a full map or an empty one.
			return Collections.emptyMap();
		}
		
		return dependencies;		
	}
	
	/**
	 * Recursively get the non-container files when given a container
	 * @throws CoreException
	 */
	private Collection<IResource> getFileMembes(IContainer container) throws CoreException {
		Collection<IResource> fileMembers = new ArrayList<IResource>();
		
		// Folders are descended into but never added themselves; an empty folder adds nothing.
		IResource[] members = container.members();
		for(IResource child: members) {
			if(child instanceof IContainer) {
				fileMembers.addAll(getFileMembes((IContainer)child));
			} else {
				fileMembers.add(child);
			}
		}
		
		return fileMembers;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDomainAdapterIdentifier()
	 */
	public String getDomainAdapterIdentifier() {
		return domainAdapter.getDomainAdapterIdentifier();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getID()
	 */
	public String getID() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getName()
	 */
	public String getName() {
		return project.getName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getShortDescription()
	 */
	public String getShortDescription() {
		return Messages.bind(Messages.ShortDescription, getType());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getSourceDescriptor()
	 */
	public String getSourceDescriptor() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getType()
	 */
	public String getType() {
		return "WebSphere Business Monitor Project";
	}

	  /*
	   * (non-Javadoc)
	   * @see com.ibm.repository.integration.core.IAssetInfoProvider#getURI()
	   */
	public java.net.URI getURI() {
		URI uri = null;
		
		try {
			// The three-argument constructor takes scheme, scheme-specific part and fragment, so
			// identifier x and path /Proj gives da:x#/Proj; on a syntax error null is returned.
			uri = new URI("da", getDomainAdapterIdentifier(), project.getFullPath().toPortableString());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		return uri;
	}

	public IProject getSourceProject() {
		return project;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#isExternal()
	 */
	public boolean isExternal() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getTags()
	 */
	public String[] getTags() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#addRelationshipProxies(com.ibm.repository.integration.core.IRelationshipProxy[])
	 */
	public void addRelationshipProxies(IRelationshipProxy[] proxies) {
		//Intentionally left empty.
	}

}
