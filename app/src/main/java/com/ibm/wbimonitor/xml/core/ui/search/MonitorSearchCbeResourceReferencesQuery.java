package com.ibm.wbimonitor.xml.core.ui.search;

import com.ibm.bpm.common.ui.Activator;
import com.ibm.wbimonitor.xml.core.indexing.Index;
import com.ibm.wbimonitor.xml.core.indexing.IndexAllJob;
import com.ibm.wbimonitor.xml.core.indexing.IndexManager;
import com.ibm.wbimonitor.xml.core.search.IndexSearchUtil;
import com.ibm.wbimonitor.xml.core.search.MonitorResourceSearchResultImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchEngine;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProvider;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProviderImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdPackage;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.DocumentRootImpl;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EventDefinitionListTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.impl.EventModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.KPIContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorDetailsModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitoringContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Finds references to one file within the search scope. It looks for imports whose location
 * resolves to that file, and for event definition names from that file used as a parent or
 * extension name.
 */
public class MonitorSearchCbeResourceReferencesQuery implements ISearchQuery {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

	// Search parameters
	final MonitorSearchScope searchScope;
	final IFile searchFile;

	// Search results
	final MonitorObjectSearchResult searchResult;

	private Collection<String> eventDefintionNames = null;

	private boolean resourceOnly = false;
	
	
	public MonitorSearchCbeResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
		this.searchResult = new MonitorObjectSearchResult(this);
		this.searchScope = searchScope;
		this.searchFile = file;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus run(IProgressMonitor monitor) {
		// Track pass/fail status
		MultiStatus status = 
			new MultiStatus(
				Activator.getDefault().getBundle().getSymbolicName(), 
				1, "Search errors and warnings.",
				null);
		
		// Clears earlier results so that a rerun does not duplicate matches.
		searchResult.removeAll();
		
		monitor.beginTask(Messages.getString("Searching.Query.task"), 3);
		try {

			// Get the global index manager
			Index index = IndexManager.getInstance().getIndex();
			// The index is built on demand. Indexing problems are added to the returned status,
			// but the search still continues.
			if (null == index) {
				// Have to index the workspace first.
				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex(IndexManager.getInstance().resetIndex());
				IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
				// Accumulate any error and warning status
				if (!indexStatus.isOK()) {
					status.add(indexStatus);
				}
				// Read the index again, since the job filled the one installed by resetIndex.
				index = IndexManager.getInstance().getIndex();
			}

			// Build a list just containing the single file
			Collection<IFile> files = new ArrayList<IFile>(1);
			files.add(searchFile);

			// Setup for resource search.
			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(new ResourceSetImpl());
			
			IndexSearchUtil.computeResourceReferences(searchScope, resources, index, files, 1, new SubProgressMonitor(monitor, 1));

			// Place a match for the file we are searching for so that when iterating over 
			// resources to search it is not left out of the iteration.
			resources.addMatch(searchFile, null, null, -1);
			
			// Search over all the MONs
			if (!resources.getAllMatchs().isEmpty()) {
			    // In resource-only mode the names are not loaded. Inbound and outbound extension
			    // names are then never checked.
			    if(!resourceOnly){
			        // Collect all the event definition names we need to search for.
                    eventDefintionNames = collectEventDefinitionNames(searchFile);
			    }
			    
				// Search over each MON file	
				IProgressMonitor scanMonitor = new SubProgressMonitor(monitor, 1);
				scanMonitor.beginTask("", resources.getAllMatchs().size()); //$NON-NLS-1$
				Iterator it = resources.getAllMatchs().iterator();
				while (it.hasNext()) {
					// The resource result holds the files to search, including the searched file
					// itself.
					IFile file = (IFile)it.next();
					// A new criteria object per file, so every match it records names the file it
					// came from.
					CbeResourceSearchCriteria searchCriteria = new CbeResourceSearchCriteria(file);
					MonitorSearchEngine.getInstance().search(file, resourceProvider, searchCriteria, new SubProgressMonitor(scanMonitor, 1));
				}
				scanMonitor.done();
			}
		} catch (OperationCanceledException e) {
			// Cancelling discards the accumulated status. Matches already added stay in the
			// result.
			return Status.CANCEL_STATUS;
		} finally {
			monitor.done();
		}
	
		// Return whatever status we accumulated
		return status.isOK() ? Status.OK_STATUS : status;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#getLabel()
	 */
	public String getLabel() {
		// The label is the searched file's full workspace path.
		return searchFile.getFullPath().toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#canRerun()
	 */
	public boolean canRerun() {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
	 */
	public boolean canRunInBackground() {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
	 */
	public ISearchResult getSearchResult() {
		return searchResult;
	}
	/**
	 * Matches are recorded as a side effect of accept, whatever it returns. It returns true only
	 * for the container classes in acceptedClasses.
	 */
	private class CbeResourceSearchCriteria implements MonitorSearchCriteria {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";
		
		final Collection<Class<?>> acceptedClasses;
		final IFile file;

		public CbeResourceSearchCriteria(IFile file) {
			this.file = file;
			this.acceptedClasses = buildAcceptedClasses();
		}

		/* (non-Javadoc)
		 * @see com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria#accept(org.eclipse.emf.ecore.EObject)
		 */
		public boolean accept(EObject object) {
			boolean result = false;
			if (null != object) {
				if (!acceptedClasses.isEmpty()) {
					// getClass is compared exactly, so subclasses of the listed classes are not
					// accepted.
					result = acceptedClasses.contains(object.getClass());
				}
				// The parent check runs even in resource-only mode.
				if(object instanceof EventDefinitionType){
				    // Check inherited event definition names
				    EventDefinitionType edType = (EventDefinitionType) object;
				    String parentName = edType.getParent();
				    if (null != parentName && containsName(eventDefintionNames, parentName)) {
				        // Parent name is in the set so this reference may affect us
				        EStructuralFeature feature = EdPackage.eINSTANCE.getEventDefinitionType_Parent();
				        MonitorSearchUtil.addMatch(searchResult, file, object, feature);
				        
				    }				    
				} else if (!resourceOnly && object instanceof InboundEventType) {
					// Events
					String typeName = ((InboundEventType) object).getExtensionName();
					if (null != typeName && containsName(eventDefintionNames, typeName)) {
						// Extension name is in the set so this reference may affect us
						EStructuralFeature feature = MmPackage.eINSTANCE.getInboundEventType_ExtensionName();
						MonitorSearchUtil.addMatch(searchResult, file, object, feature);
					}
				} else if (!resourceOnly && object instanceof OutboundEventType) {
					// Events
					String typeName = ((OutboundEventType) object).getExtensionName();
					if (null != typeName && containsName(eventDefintionNames, typeName)) {
						// Extension name is in the set so this reference may affect us
						EStructuralFeature feature = MmPackage.eINSTANCE.getOutboundEventType_ExtensionName();
						MonitorSearchUtil.addMatch(searchResult, file, object, feature);
					}
				} else if (object instanceof ImportType) {
					// Import of this resource
					String location = ((ImportType) object).getLocation();
					if (null != location) {
						// A parent container is needed to resolve relative locations.
						if (file != null && file.getParent() != null) {
							// Resolve the location against the workspace root if absolute,
							// otherwise against the file's container.
							try {
								Path path = new Path(location);
								IFile resultFile = null;
								// For example, "/P/x.cbe" resolves from the workspace root, while
								// "x.cbe" resolves from this file's folder. The root needs at
								// least a project and a file segment, so "/x.cbe" throws
								// IllegalArgumentException and counts as no match.
								if (path.isAbsolute()) {
									resultFile = 
										file.getWorkspace().getRoot().getFile(path);
								} else {
									resultFile = 
										file.getParent().getFile(new Path(location));
								}

								// Matches? Then add as a match
								if (null != resultFile && resultFile.equals(searchFile)) {
									String elementUri = null;
									String attributeName = null;
									int lineNumber =
									    ((MmResourceImpl)object.eResource()).getLineNumber(object);
									// Import matches carry no element URI or attribute name.
									searchResult.addMatch(file, object, elementUri, attributeName, lineNumber);
								}
							} catch (IllegalArgumentException ignore) {
								// Not a match.
							}
						}
					}
				} 
			}
			return result;
		}
		
		
		/**
		 * 
		 * Search the collection of derived names to see if the name is there.
		 * @param names - The list of names to check against
		 * @param targetName - The name to compare to the names in the list
		 * @return - True if the names contains the targetName
		 */
		private boolean containsName(Collection<String> names, String targetName) {
			boolean result = false;
			// Return true if there is at least one name
			// and the name we're checking for is in the set
			if (null != targetName && null != names && !names.isEmpty()) {
				// Sometimes the name can come to us as an "absolute path"
				// like "/wbimon:eed/wbimon:ed/MySimpleEDType", and
				// we need to change it to be "MySimpleEDType" to match
				// an EventDefinition name.
				int index = targetName.lastIndexOf("/");
				String searchName = targetName;
				if (index >= 0) {
					searchName = targetName.substring(index+1);
				}
				
				// The comparison is exact and case-sensitive.
				result = names.contains(searchName);
			}
			
			return result;
		}

		/**
		 * 
		 * @return A collection of classes of the container or ED elements.
		 */
		private Collection<Class<?>> buildAcceptedClasses() {
			// Both DocumentRootImpl classes are listed: the first is the CBE one, and the fully
			// qualified one is for MM files.
			Set<Class<?>> result = new HashSet<Class<?>>();
			result.add(DocumentRootImpl.class);							// CBE file
			result.add(EventDefinitionListTypeImpl.class);				// EventDefinition[] element in CBE file
			result.add(com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl.class);	// MM file
			result.add(MonitorTypeImpl.class);							// Monitor element in MM file
			result.add(MonitorDetailsModelTypeImpl.class);				// Monitor Details element in MM file
			result.add(MonitoringContextTypeImpl.class);
			result.add(EventModelTypeImpl.class);
			result.add(KPIContextTypeImpl.class);						// Context element in MM file
			return result;
		}

	}
	
	/**
	 * Loads the given CBE file and collects the names of its event definitions.
	 */
	private Collection<String> collectEventDefinitionNames(IFile file) {
		Set<String> result = new HashSet<String>();
		
		if (file.exists()) {			
			// Load the cbe file
			ResourceSet resourceSet = new ResourceSetImpl();
			URI uri = URIAdapterUtil.encodePlatformResourceURI(file.getFullPath().toString());
			final Resource resource = resourceSet.createResource(uri);
			try {
				resource.load(null);
			
				// Top of cbe file
				if (!resource.getContents().isEmpty()) {
					Object root = resource.getContents().get(0);
					if (root instanceof DocumentRoot) {
						EventDefinitionListType edListType = ((DocumentRoot)root).getEventDefinitionList();
						if (null != edListType && null != edListType.getEventDefinition()) {
							Iterator it = edListType.getEventDefinition().iterator();
							while (it.hasNext()) {
								EventDefinitionType eventDefinitionType = (EventDefinitionType)it.next();
								String name = eventDefinitionType.getName();
								if (null != name) {
									result.add(name);
								}
							}
						}
					}
				}
			} catch (IOException cause) {
				// A load failure is only logged. It is not added to the query status, and since no
				// names are added before a successful load, the set stays empty.
				Activator.getDefault().getLog().log(new Status(
											Status.WARNING, 
											Activator.getDefault().getBundle().getSymbolicName(), 
											Status.OK, 
											cause.getLocalizedMessage(), 
											cause));
			}
		}
		
		return result;
	}

	/**
	 * Read by run and by the criteria, so it takes effect on the next run.
	 */
	public void setResourceOnly(boolean b) {
		resourceOnly = b;
		
	}
	
}
