package com.ibm.wbimonitor.xml.editor.search.ui;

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
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdPackage;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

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
 * A query for monitor related references to a CBE resource.
 * 
 *  
 */
public class MonitorSearchCbeResourceReferencesQuery implements ISearchQuery {

	/******************************************************************************
	 * 
	 * constants and class variables
	 * 
	 ******************************************************************************/

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/******************************************************************************
	 * 
	 * member variables
	 * 
	 ******************************************************************************/

	/**
	 * The search scope.
	 */
	private MonitorSearchScope searchScope = null;
	/**
	 * The IFile associated with the search target.
	 */
	private IFile searchFile = null;
	/**
	 * The search result for the query.
	 */
	private MonitorObjectSearchResult searchResult = null;
	/**
	 * Event definition names for search target.
	 */
	private Collection eventDefintionNames = null;

	/**
	 * Constructor.
	 * 
	 * @param searchScope
	 * @param file
	 */
	public MonitorSearchCbeResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
		// Initialize the search result and set the search scope and search file.
		searchResult = new MonitorObjectSearchResult(this);
		this.searchScope = searchScope;
		searchFile = file;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus run(IProgressMonitor monitor) {
		// The second argument is the status code, not the severity. The status stays OK until a
		// non-OK child is added.
		MultiStatus status = new MultiStatus(
				EditorPlugin.getDefault().getBundle().getSymbolicName(), IStatus.INFO, "Search errors and warnings.", null); //$NON-NLS-1$

		// Remove all from the search result to ensure no stale results.
		searchResult.removeAll();

		// Sync up progress monitor.
		monitor.beginTask(Messages.getString("Searching.Query.task"), 2); //$NON-NLS-1$
		try {

			Index index = IndexManager.getInstance().getIndex();

			// With no index yet, the index is reset and built synchronously in this thread by
			// calling run directly, not by scheduling the job.
			if (index == null) {
				// No index exists yet, so build it with a job.
				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex(IndexManager.getInstance().resetIndex());
				IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
				if (!indexStatus.isOK()) {
					status.add(indexStatus);
				}
				index = IndexManager.getInstance().getIndex();
			}

			// Find the resources which have potential references to the search
			// resource via the index.
			Collection files = new ArrayList(1);
			// Only the target CBE file is passed to the index lookup.
			files.add(searchFile);

			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();

			// One resource set is shared by every model file searched in this run.
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(new ResourceSetImpl());

			// Compute the resource reference
			IndexSearchUtil.computeResourceReferences(searchScope, resources, index, files, 1, new SubProgressMonitor(
					monitor, 1));

			// Add search target file since the resources for search source should
			// always be included.
			resources.addMatch(searchFile, null, null, -1);

			if (!resources.getAllMatchs().isEmpty()) {
				// Names are read from the target file on each run, before any model file is
				// searched, because accept() compares against them. A rerun therefore sees edits
				// to the file.
				eventDefintionNames = collectEventDefinitionNames(searchFile);

				Iterator it = resources.getAllMatchs().iterator();
				while (it.hasNext()) {
					// The match set holds IFile elements, including the target file added above.
					IFile file = (IFile) it.next();
					CbeResourceSearchCriteria searchCriteria = new CbeResourceSearchCriteria(file);

					MonitorSearchEngine.getInstance().search(file, resourceProvider, searchCriteria,
							new SubProgressMonitor(monitor, 1));
				}
			}
		} catch (OperationCanceledException e) {
			// On cancellation the collected status is discarded. Matches added to searchResult so
			// far remain until the next run clears them.
			return Status.CANCEL_STATUS;
		} finally {
			// Ensure that the monitor is marked as done.
			monitor.done();
		}

		if (status.isOK())
			return Status.OK_STATUS;
		else
			return status;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getLabel()
	 */
	public String getLabel() {
		// The label is the full workspace path of the target file.
		return searchFile.getFullPath().toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRerun()
	 */
	public boolean canRerun() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
	 */
	public boolean canRunInBackground() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
	 */
	public ISearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * Collects the set of event definition names from the CBE resource specified.
	 * 
	 * @param file
	 * @return
	 */
	private Collection collectEventDefinitionNames(IFile file) {
		// Returns an empty set when the file does not exist, has no DocumentRoot or event
		// definition list, or fails to load.
		HashSet result = new HashSet();

		if (file.exists()) {
			ResourceSet resourceSet = new ResourceSetImpl();
			// The resource is loaded into a fresh resource set, separate from the one used to
			// search the models.
			URI uri = URIAdapterUtil.encodePlatformResourceURI(file.getFullPath().toString());
			Resource resource = resourceSet.createResource(uri);
			try {
				resource.load(null);
				if (!resource.getContents().isEmpty()) {
					Object root = resource.getContents().get(0);
					if (root instanceof DocumentRoot) {
						EventDefinitionListType edListType = ((DocumentRoot) root).getEventDefinitionList();
						if (edListType != null && edListType.getEventDefinition() != null) {
							for (Iterator it = edListType.getEventDefinition().iterator(); it.hasNext();) {
								EventDefinitionType eventDefinitionType = (EventDefinitionType) it.next();
								String name = eventDefinitionType.getName();
								if (name != null) {
									result.add(name);
								}
							}
						}
					}
				}
			} catch (IOException cause) {
				// A load failure is logged as a warning, not rethrown, and yields an empty set.
				EditorPlugin.getDefault().getLog().log(
						new Status(IStatus.WARNING, EditorPlugin.getDefault().getBundle().getSymbolicName(),
								IStatus.OK, cause.getLocalizedMessage(), cause));
			}
		}

		return result;
	}

	/**
	 * The search criteria for the model resources which reference the search CBE resource.
	 */
	private class CbeResourceSearchCriteria implements MonitorSearchCriteria {

		/******************************************************************************
		 * 
		 * constants and class variables
		 * 
		 ******************************************************************************/

		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

		/******************************************************************************
		 * 
		 * member variables
		 * 
		 ******************************************************************************/

		/**
		 * The set of accepted classes.
		 */
		Collection acceptedClasses = null;

		/**
		 * The file associated with the search criteria.
		 */
		IFile file = null;

		/******************************************************************************
		 * 
		 * initialization/finalization
		 * 
		 ******************************************************************************/

		/**
		 * Constructor.
		 * 
		 */
		CbeResourceSearchCriteria(IFile file) {
			// file is the model file being searched. Every match found is reported against it.
			this.file = file;
			// Build the collection of accepted classes.
			acceptedClasses = buildAcceptedClasses();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria#accept(org.eclipse.emf.ecore.EObject)
		 */
		public boolean accept(EObject object) {
			// accept() returns true only for the container classes in acceptedClasses. Objects
			// checked for references below still return false.
			boolean result = false;

			if (object != null) {
				if (!acceptedClasses.isEmpty()) {
					// Check to see if the class is an accepted class.
					Class cls = object.getClass();
					// This is an exact runtime class comparison, so subclasses of the listed
					// classes are not accepted.
					result = acceptedClasses.contains(cls);
				}

				// For candidate model objects, see if an event definition reference
				// exists to the search resource
				// Note: Since only one object kind qualifies at these leaf nodes, it
				// is safe to do an "else if" on kind rather than an "if" for each
				// class of object
				// desired.
				if (object instanceof EventDefinitionType) {
					// Event definitions match on their parent name, and inbound and outbound
					// events on their type. All are compared by the last path segment.
					String parentName = ((EventDefinitionType) object).getParent();
					if (parentName != null) {
						if (containsName(eventDefintionNames, parentName)) {
							EStructuralFeature feature = EdPackage.eINSTANCE.getEventDefinitionType_Parent();
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}
				} else if (object instanceof InboundEventType) {
					String typeName = ((InboundEventType) object).getType();
					if (typeName != null) {
						if (containsName(eventDefintionNames, typeName)) {
							EStructuralFeature feature = MmPackage.eINSTANCE.getInboundEventType_Type();
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}
				} else if (object instanceof OutboundEventType) {
					String typeName = ((OutboundEventType) object).getType();
					if (typeName != null) {
						if (containsName(eventDefintionNames, typeName)) {
							EStructuralFeature feature = MmPackage.eINSTANCE.getOutboundEventType_Type();
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}
				} else if (object instanceof ImportType) {
					// If it is an import type, check to see whether it references
					// the search file.
					String location = ((ImportType) object).getLocation();
					// Without a location or a parent folder for file, the import cannot be
					// resolved and is ignored.
					if (location != null && file != null && file.getParent() != null) {
						try {
							Path path = new Path(location);
							IFile resultFile = null;
							// An absolute location resolves from the workspace root. A relative
							// one resolves from the model file's folder, so "cbe/a.cbe" in
							// /P/m/x.mm gives /P/m/cbe/a.cbe.
							if (path.isAbsolute()) {
								resultFile = file.getWorkspace().getRoot().getFile(path);
							} else {
								resultFile = file.getParent().getFile(new Path(location));
							}
							if (resultFile != null && resultFile.equals(searchFile)) {
								String elementUri = null;
								String attributeName = null;
								// The resource of an import must be an MmResourceImpl for the line
								// number lookup.
								int lineNumber = ((MmResourceImpl) object.eResource()).getLineNumber(object);
								searchResult.addMatch(file, object, elementUri, attributeName, lineNumber);
							}
						} catch (IllegalArgumentException e) {
							// In this case of a bad path, consider it not to reference the search file.
						}
					}
				}
			}

			return result;
		}

		private boolean containsName(Collection names, String targetName) {
			boolean result = false;
			if (targetName != null && names != null && !names.isEmpty()) {
				// Only the text after the last "/" is compared, so "ns/Order" matches the name
				// "Order". A name without "/" is compared whole. A null or empty names collection
				// never matches.
				int index = targetName.lastIndexOf("/"); //$NON-NLS-1$
				String searchName = targetName;
				if (index >= 0) {
					searchName = targetName.substring(index + 1);
				}
				result = names.contains(searchName);
			}
			return result;
		}

		static Class edDocumentRootClass;
		static Class edListTypeClass;
		static Class mmDocumentRootClass;
		static Class monitorTypeClass;
		static Class detailsModelTypeClass;
		static Class monitoringContextTypeClass;
		static Class eventModelTypeClass;

		/**
		 * Builds the set of accepted classes.
		 * 
		 * @return
		 */
		private Collection buildAcceptedClasses() {
			// Holds seven implementation classes: the event definition root and list, and the
			// monitor model root, monitor, details model, monitoring context and event model.
			HashSet result = new HashSet();

			// Classes are loaded by name and cached in the static fields.
			Class locClass = edDocumentRootClass;
			// Each class is loaded by name on first use and cached. A missing class is rethrown as
			// NoClassDefFoundError.
			if (locClass == null) {
				try {
					locClass = (Class) Class.forName("com.ibm.wbimonitor.xml.model.eventdefinition501.impl.DocumentRootImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				edDocumentRootClass = locClass;
			}
			result.add(locClass);

			locClass = edListTypeClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EventDefinitionListTypeImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				edListTypeClass = locClass;
			}
			result.add(locClass);

			locClass = mmDocumentRootClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				mmDocumentRootClass = locClass;
			}
			result.add(locClass);

			locClass = monitorTypeClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				monitorTypeClass = locClass;
			}
			result.add(locClass);

			locClass = detailsModelTypeClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.mm.impl.MonitorDetailsModelTypeImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				detailsModelTypeClass = locClass;
			}
			result.add(locClass);

			locClass = monitoringContextTypeClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.mm.impl.MonitoringContextTypeImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				monitoringContextTypeClass = locClass;
			}
			result.add(locClass);

			locClass = eventModelTypeClass;
			if (locClass == null) {
				try {
					locClass = (Class) Class
							.forName("com.ibm.wbimonitor.xml.model.mm.impl.EventModelTypeImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				eventModelTypeClass = locClass;
			}
			result.add(locClass);
			
			return result;
		}
	}
}
