package com.ibm.wbimonitor.xml.model.util;

import com.ibm.wbimonitor.xml.model.ModelPlugin;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Resolves event definition inheritance.
 * 
 * A resolver class that looks for the parent for a event definition.  The parent event definitions are
 * dynamically resolved.
 * 
 */

public class EventDefinitionParentResolver {
	
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

	/**
	 * Returns the extension portion of the file's name .
	 * @param file
	 * @return
	 */
	private static String getFileExtension(File file) {
		// Takes the text after the last dot: "a.tar.cbe" gives "cbe". A name with no dot, or
		// ending in a dot, gives null.
		if (file != null) {
			String fileName = file.getName();
			if (fileName != null) {
				int index = fileName.lastIndexOf('.');
				if (index >= 0 && fileName.length() > index + 1) {
					String fileExtension = fileName.substring(index + 1);
					return fileExtension;
				}
				
			}
		}
		return null;
	}

	/**
	 * Resolves the inheritance for the specified event definition.
	 * 
	 * @param eventDefinition
	 * @return
	 */
	public static EventDefinitionType resolveParent(EventDefinitionType eventDefinition) {
		return resolveParent(eventDefinition, false);
	}
	
	/**
	 * Resolves the inheritance for the specified event definition.
	 * 
	 * @param eventDefinition
	 * @param includeBaseEventDefinition true to include the base (super) event definition in the search scope.
	 * @return
	 */
	public static EventDefinitionType resolveParent(
			EventDefinitionType eventDefinition, boolean includeBaseEventDefinition) {

		// Parents are loaded into the same resource set, so the definition must belong to one.
		// Null is returned otherwise, or when no parent name is set.
		if ((eventDefinition != null) 
				&& (eventDefinition.eResource() != null )
				&& eventDefinition.eResource().getResourceSet() != null) {
			String parentName = eventDefinition.getParent();
			if (parentName != null) {
				
				URI uri = eventDefinition.eResource().getURI();
				ResourceSet resourceSet = eventDefinition.eResource().getResourceSet();
				List scope = getSearchScope(uri, includeBaseEventDefinition);
				// The first match in scope order wins. The base definition is appended last, so a
				// same-named definition in a file shadows it. Directory listing order is
				// unspecified, so duplicates across files may resolve either way.
				for (Iterator it = scope.iterator(); it.hasNext(); ) {
					URI childUri = (URI)it.next();
					// The definition's own file is part of the scope, so a parent in the same file
					// is found.
					EventDefinitionType result = getEventDefinitionType(resourceSet, childUri, parentName);
					if (result != null)
						return result;
				}
			}
		}
		
		return null;
	}

	/**
	 * Returns the event definition type for the event definition with the specified name and URL.
	 * 
	 * @param resourceSet
	 * @param uri
	 * @param name
	 * @return
	 */
	
	public static EventDefinitionType getEventDefinitionType(ResourceSet resourceSet, 
			URI uri, String name) {
		if ((resourceSet != null) && (name != null)) {
			Resource resource = null;
			
			// The base definition is taken from bundled content rather than demand-loaded through
			// its relative URI.
			if (BaseEventDefinitionUtil.BASE_EVENT_DEFINITION_URI.equals(uri)) {
			    resource = BaseEventDefinitionUtil.getBaseEventDefinitionResource(resourceSet);
			}
			else {
				try {
		            resource = resourceSet.getResource(uri, true);
				} catch (RuntimeException cause) {
					// A file that cannot be loaded is skipped, so the remaining scope is still searched.
					resource = null;
				}
			}		
            if (resource != null && !resource.getContents().isEmpty()) {
                // Only the first root is examined, and only if it is a DocumentRoot.
                Object root = resource.getContents().get(0);
                if (root instanceof DocumentRoot) {
                    EventDefinitionListType eventList = ((DocumentRoot)root).getEventDefinitionList(); 
                    if (eventList != null && 
                            eventList.getEventDefinition() != null) {
                        for (Iterator it = eventList.getEventDefinition().iterator(); it.hasNext(); ) {
                            EventDefinitionType eventDefinitionType = (EventDefinitionType)it.next();
                            // Exact, case-sensitive match. The first definition with that name in
                            // the file wins.
                            if (name.equals(eventDefinitionType.getName())) {
                                return eventDefinitionType;
                            }
                        }
                    }
                }
            }
		}
		
		return null;
	}
	
	/**
	 * Returns the files (file URIs) in specified folder or project for the specified URI.
	 * 
	 * @param uri
	 * @return
	 */
	private static List getSearchScope(URI uri, 
	        boolean includeBaseEventDefinition) {
		// A file URI yields every .cbe file, case-insensitive, directly in the same directory. A
		// platform:/resource URI yields .cbe files across the project and all projects it reaches
		// through references. Other schemes contribute nothing but the optional base definition.
		final List result = new ArrayList();
	
		if (uri.isFile()) {
			String path = uri.toFileString();
			File file = new File(path);
			File parent = file.getParentFile();
        	if (parent != null && parent.exists()) {
				File[] children = parent.listFiles();
				for (int i = 0; i < children.length; ++i) {
					File child = children[i];
					if (child.isFile() 
							&& child.exists()
							&& "cbe".equalsIgnoreCase( //$NON-NLS-1$
									getFileExtension(child))) {
		            	URI childUri = URI.createFileURI(child.getAbsolutePath());
						result.add(childUri);
					}
				}
			}
			
		}
		else if ("platform".equals(uri.scheme()) //$NON-NLS-1$
				&& uri.segmentCount() > 1
				&& "resource".equals(uri.segment(0))) { //$NON-NLS-1$
		
			// The decoded path is used for the workspace lookup. Results are re-encoded as
			// platform resource URIs.
			String path = URIAdapterUtil.decodeURI(uri);			
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path));

			if (file != null && file.exists()) {
				IResourceVisitor visitor = new IResourceVisitor() {
   	                public boolean visit(IResource resource) throws CoreException {
   	                	if (resource instanceof IFile
   	                			&& resource.exists()
   	                			&& "cbe".equalsIgnoreCase( //$NON-NLS-1$
   	                					resource.getFileExtension())) {
   	                		URI childUri = URIAdapterUtil.encodePlatformResourceURI(resource.getFullPath().toString());
   	    					result.add(childUri);
   	                	}
   	                	// Returning true descends into every member, so .cbe files in subfolders
   	                	// are included.
   	                	return true;
   	                }
                };

                IProject project = file.getProject();
				List projects = getReferencedProjects(project);
				for (Iterator it = projects.iterator(); it.hasNext(); ){
					IProject theProject = (IProject)it.next();
					// A failure in one project is logged, and the remaining projects are still
					// visited.
					try {
						theProject.accept(visitor);
					} catch (CoreException cause) {
				        Logger.log(IStatus.ERROR,
				                new StringBuffer("An error occurred while collecting the event search scope for URI '").append(uri.toString()).append("'.").toString(),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				                cause);					
					}
				}
			}
		}
		if(includeBaseEventDefinition) {
		    result.add(BaseEventDefinitionUtil.getBaseEventDefinitionURI());
		}
		return result;
	}

	/**
	 * Helper method for returning the list of accessible projects for the specified project instance available
	 * through project references.
	 * 
	 * @param project
	 * @return
	 */
	private static List getReferencedProjects(IProject project) {
		// Breadth-first, starting with the project itself. The contains check skips duplicates and
		// cycles. Example: A refs B and C, B refs A, giving [A, B, C].
		final List result = new ArrayList();
	
		final List current = new ArrayList();
		current.add(project);
		
		while (!current.isEmpty()) {
			IProject currentProject = (IProject)current.remove(0);
			if (!result.contains(currentProject)) {
				result.add(currentProject);
				try {
					IProject[] referencedProjects = currentProject.getReferencedProjects();
					for (int i = 0; i < referencedProjects.length; ++i) {
						current.add(referencedProjects[i]);
					}
				} catch (CoreException cause) {
					// The project stays in the result, but its references are not followed.
					ModelPlugin.getDefault().getLog().log(cause.getStatus());
				}
			}
		}
        
		return result;
	}
	
	/**
	 * Returns the encoded full path of the specified file by prepending a "/" character to each segment.
	 * 
	 * @param file
	 * @return
	 */
	
	private static String getEncodedFullPath(IResource file) {
		// Segments "P", "f", "a.cbe" give "/P/f/a.cbe". No percent-encoding is applied here.
		IPath path = file.getFullPath();
		String[] segments = path.segments();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < segments.length; ++i) {
			buffer.append('/');
			buffer.append(segments[i]);
		}
		return buffer.toString();
	}

	/**
	 * Return a List of all the extended data elements for the passed in
	 * event definition type. This includes extended data elements inherited
	 * from the parent event and includes the extended data elements inherited from
	 * the CommonBaseEvent definition.
	 * @param eventDefType
	 * @return
	 */
	public static List getAllExtendedDataElements(EventDefinitionType eventDefType) {
		// Includes the base definition in the parent search and keeps CommonBaseEvent elements.
		return EventDefinitionParentResolver.getAllExtendedDataElements(eventDefType, true,true);
	}
	/**
	 * Return a List of all the extended data elements for the passed in
	 * event definition type, including those of its resolved parents.
	 * @param eventDefType
	 * @param includeBaseEventDefinition controls if the base event definition is part of the parent search scope. 
	 * @param includeCBE controls if we want to gather extended data elements from the CommonBaseEvent event definition.
	 * @return
	 */
	public static List getAllExtendedDataElements(EventDefinitionType eventDefType, boolean includeBaseEventDefinition, boolean includeCBE) {
		return getAllExtendedDataElements(eventDefType, includeBaseEventDefinition, includeCBE, new ArrayList());
	}

	private static List getAllExtendedDataElements(EventDefinitionType eventDefType, boolean includeBaseEventDefinition, boolean includeCBE, List visited) {
		// Own elements come first, then each parent's, so the list runs from child to root. A
		// definition named "CommonBaseEvent" contributes only when includeCBE is set, but its
		// parents are still searched.
		List result = new ArrayList();
		if (eventDefType.getName().equals("CommonBaseEvent")){ //$NON-NLS-1$
			if (includeCBE)
				result.addAll(eventDefType.getExtendedDataElement());				
		}else {
			result.addAll(eventDefType.getExtendedDataElement());
		}
		
		EventDefinitionType parent = resolveParent(eventDefType, includeBaseEventDefinition);
		visited.add(eventDefType);
		if (parent != null && !visited.contains(parent)){
			result.addAll(getAllExtendedDataElements(parent, includeBaseEventDefinition, includeCBE, visited));
		}
		return result;
	}

	/**
	 * Return a List of all the properties for the passed in
	 * event definition type. This includes properties inherited
	 * from the parent event and includes the properties inherited from
	 * the CommonBaseEvent definition.
	 * @param eventDefType
	 * @return
	 */
	public static List getAllProperties(EventDefinitionType eventDefType) {
		// Includes the base definition in the parent search and keeps CommonBaseEvent properties.
		return EventDefinitionParentResolver.getAllProperties(eventDefType, true,true);
	}
	/**
	 * Return a List of all the properties for the passed in
	 * event definition type, including those of its resolved parents.
	 * @param eventDefType
	 * @param includeBaseEventDefinition controls if the base event definition is part of the parent search scope. 
	 * @param includeCBE controls if we want to gather properties from the CommonBaseEvent event definition.
	 * @return
	 */
	public static List getAllProperties(EventDefinitionType eventDefType, boolean includeBaseEventDefinition, boolean includeCBE) {
		return getAllProperties(eventDefType, includeBaseEventDefinition, includeCBE, new ArrayList());
	}

	private static List getAllProperties(EventDefinitionType eventDefType, boolean includeBaseEventDefinition, boolean includeCBE, List visited) {
		// Same ordering and CommonBaseEvent rule as for extended data elements.
		List result = new ArrayList();		
		if (eventDefType.getName().equals("CommonBaseEvent")){ //$NON-NLS-1$
			if (includeCBE)
				result.addAll(eventDefType.getProperty());				
		}else {
			result.addAll(eventDefType.getProperty());
		}
		
		EventDefinitionType parent = resolveParent(eventDefType, includeBaseEventDefinition);
		visited.add(eventDefType);
		if (parent != null && !visited.contains(parent)){
			result.addAll(getAllProperties(parent, includeBaseEventDefinition, includeCBE, visited));
		}
		return result;
	}
}
