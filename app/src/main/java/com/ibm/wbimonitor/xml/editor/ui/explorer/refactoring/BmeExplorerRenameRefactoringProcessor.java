package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.CompositeChange;

/**
 * Refactoring processor used to perform rename refactoring 
 * of workspace resources.<br><br> 
 * 
 * Contains information required to:
 * 
 *  - locate all renamed resources affected by this refactoring request (e.g. the
 *    files contained in a renamed folder or project)
 *  
 *  - perform the resource rename
 *    
 *  - perform required references updates in the files that reference 
 *    the renamed resources 
 *    
 */
public class BmeExplorerRenameRefactoringProcessor extends BmeExplorerRefactoringProcessor {

	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$

	// New name/location for the result of the refactored resource
	private IPath renamedFullPath = null;
	
	// Collection of all renamed resources. 
	// Used to determine if a given resource moves as result of this refactoring 
	private ArrayList<IResource> renamedResources = new ArrayList<IResource>();
		
	/** 
	 * Constructs refactoring request for resource objects
	 * 
	 * @param resource      The resource to rename 
	 */
	public BmeExplorerRenameRefactoringProcessor(IResource resource) {
		super(resource);
	}
	
	
	/**
	 * Generates <code>RenameResourceChange</code> for the base resource (e.g. the 
	 * file, folder or project that will be renamed by this operation) and adds to the 
	 * resulting CompositeChange.<br><br>
	 * 
	 * @param change    A CompositeChange object that will be populated with the resulting changes 
	 */
	void createResourceChanges(CompositeChange change) {
		// Only the first resource is renamed. setNewPath must be called first, or the change
		// receives a null path.
		RenameResourceChange renameResource = new RenameResourceChange(this.getRefactoringResources().get(0), renamedFullPath);
		change.add(renameResource);
	}

	public String getProcessorName() {
		return "Rename refactoring"; //$NON-NLS-1$
	}

	
	/**
	 * Computes all files that will affected by the rename/move of the resource
	 * 
	 * @param pm     IProgressMonitor for use by lengthy operations
	 */
	@Override
	void collectRefactoringFiles(IProgressMonitor pm) {
		// Refreshed on each collection, because getNewLocation checks membership in this list.
		this.renamedResources = getRenamedResources();
		IFile file;
		Iterator<IResource> it = renamedResources.iterator(); 
		while (it.hasNext()) {
			// Every entry is cast to IFile, so the collected resources must be files only.
			file = (IFile) it.next();
			String fileType = file.getFileExtension();
			// Files without an extension are skipped. ".monitor.classpath" has the extension
			// "classpath", so it reaches its own branch below.
			if (fileType == null) continue;
			if (fileType.equals("cbe") || //$NON-NLS-1$
					fileType.equals("xsd") || //$NON-NLS-1$
					fileType.equals("wsdl") || //$NON-NLS-1$
			    	fileType.equals("svg")) { //$NON-NLS-1$
				// Gets referenced files
				getReferencedFiles(file, pm);
			} else if (".monitor.classpath".equals(file.getName())) { //$NON-NLS-1$
				// The classpath file is searched for the UDF jar references it holds.
				getReferencedFiles(file, pm);
			} else if (fileType.equals("mm")) { //$NON-NLS-1$
				// Gets referencing files
				getReferencingFiles(file, pm);
			}
		}
	}
	
	/**
	 * Sets the new name for the resulting target resource in the workspace.<br><br>
	 * 
	 * The new path is the parent folder of the resource with newName appended.
	 * 
	 * @param newName      The new name for the resource  
	 */
	public void setNewPath(String newName) {
		// Refactoring location is parent folder of resource 
		IResource renamedResource = getRefactoringResources().get(0);
		// For example, "/Proj/dir/a.xsd" with newName "b.xsd" gives "/Proj/dir/b.xsd".
		renamedFullPath = renamedResource.getFullPath().removeLastSegments(1).append(newName);
	}	
	
	/**
	 * Gets base name portion of resource being renamed
	 * 
	 * @return      The base name of the resource (without any extensions)
	 */
	public String getResourceName() {
		List<IResource> renamedResources = getRefactoringResources();
		if (!renamedResources.isEmpty()) {
			IResource resource = renamedResources.get(0);
			String extName = resource.getName();
			String typeExt = resource.getFileExtension();
			if (typeExt != null) { 
				// Only the last extension is removed. For example, "orders.xsd" gives 10 - 3 - 1 =
				// 6, so "orders"; "a.b.mm" gives "a.b".
				int baseLen = extName.length() - typeExt.length() - 1; 
				extName = extName.substring(0, baseLen);
			}
			return extName;
		}
		return null;
	}
	
	/**
	 * Returns the collection of files affected by this rename.<br><br>
	 * 
	 * This is the renamed file itself, or all files contained in the 
	 * renamed folder or project.<br><br>
	 */
    private ArrayList<IResource> getRenamedResources() {
    	ArrayList<IResource> resources = new ArrayList<IResource>();
		// Only the first refactoring resource is expanded. A folder or project yields the files it
		// contains.
		IResource resource = getRefactoringResources().get(0);
    	if (resource instanceof IFile) {
    		resources.add(resource);
    	} else if (resource instanceof IFolder || resource instanceof IProject) {
    		RefactoringUtils.getAllFilesInContainerOfType(null, resource , resources);
    	}
    	return resources;
    }
	
    /**
     * Determines the new location to update the reference with.<br><br>
     * 
     * Determines the new file location given the change:
     * 
     * - referringFile refers to a location (origLocation)
     * - appropriate path to refer to the new resource must be determined  
     * 
     * @param referringFile  The source of the reference
     * @param origLocation   The original location used by referringFile to reference the resource
     */
	protected String getNewLocation(IFile referringFile, String origLocation) {
    	IPath refererPath = referringFile.getFullPath();
    	
    	// Compute new file location based on original location
    	String loc = origLocation;
    	IPath newLoc = null;
		// Resolves the stored location against the referring file's path to find the workspace
		// file it names.
		IFile locFile = URIAdapterUtil.toIFile(URIAdapterUtil.resolveImportUri(URIAdapterUtil.encodePlatformResourceURI(refererPath.toString()), loc));
	
    	if (renamedResources.contains(locFile)) {
    		// Matched, proceed with update
    		// First get current (file) location relative to folder 
    		if (this.getRefactoringResources().get(0) instanceof IFile) {
    			// Renaming a file. So just use full path directly
    			newLoc = renamedFullPath;
    		} else {
    			IPath locPath = locFile.getFullPath();
    			// Renaming "/P/old" to "/P/new" moves "/P/old/sub/a.xsd" to "/P/new/sub/a.xsd",
    			// because dropping 2 segments leaves "sub/a.xsd". This relies on the old and new
    			// paths having equal segment counts.
    			IPath fileSegPath = locPath.removeFirstSegments(renamedFullPath.segmentCount());
    			newLoc = renamedFullPath.append(fileSegPath);
    		}
    		// Returns a full workspace path, not one relative to the referring file.
    		return newLoc.toString();
    	}
    	// Referenced file is not renamed, keep the original location
		return origLocation;
    }
}
