/*
 * Finds the model elements that refer to one XSD file and puts them in a search result for the
 * Eclipse search view. run takes the workspace index, building it first if there is none, and uses
 * it to find the files that reference the XSD. It adds the XSD itself to that list, then hands
 * each file to the search engine with an XsdResourceSearchCriteria, whose accept method records
 * matches straight into the shared searchResult. Unless resourceOnly is set, run first collects
 * the global elements and type definitions that the XSD declares, so that event parts typed by one
 * of them are reported along with import elements whose location resolves to the XSD.
 */
package com.ibm.wbimonitor.xml.core.search.ui;

import com.ibm.wbimonitor.xml.core.CorePlugin;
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
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.EventModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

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
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

public class MonitorSearchXsdResourceReferencesQuery implements ISearchQuery {
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";  //$NON-NLS-1$

	private MonitorSearchScope searchScope=null;
	private IFile searchFile=null;
	private MonitorObjectSearchResult searchResult=null;
	/**
	 * Filled by run before any file is searched, and only when resourceOnly is false; contains is
	 * its only reader.
	 */
	private List<XSDNamedComponent> xsdTypes = null;
	/**
	 * When true, no XSD components are collected and event parts are not checked, but import
	 * locations are still matched; set it before calling run.
	 */
	private boolean resourceOnly = false;

	public MonitorSearchXsdResourceReferencesQuery(MonitorSearchScope searchScope, IFile searchFile) {
		super();
		this.searchResult = new MonitorObjectSearchResult(this);
		this.searchScope=searchScope;
		this.searchFile=searchFile;
	}

	/**
	 * Returns CANCEL_STATUS if the monitor cancels, OK_STATUS when indexing reported nothing, and
	 * otherwise the MultiStatus holding the indexing job's non-OK status.
	 */
	public IStatus run(IProgressMonitor iProgressMonitor) {
		MultiStatus multiStatus = new MultiStatus(CorePlugin.getDefault().getBundle().getSymbolicName(), 1, "Search errors and warnings.", null); //$NON-NLS-1$
		// Clears the previous run's matches, because canRerun allows the same query object to run
		// again.
		searchResult.removeAll();
		iProgressMonitor.beginTask(Messages.getString("Searching.Query.task"), 2);  //$NON-NLS-1$
		try{
			Index index = IndexManager.getInstance().getIndex();
			// The index is built synchronously by calling the job's run directly in this thread,
			// and then read back from the manager.
			if(index==null){
				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex(IndexManager.getInstance().resetIndex());
				IStatus s = indexAllJob.run(new SubProgressMonitor(iProgressMonitor,1));
				// An indexing problem is recorded, but the search still goes ahead on whatever
				// index results.
				if(!s.isOK())
					multiStatus.add(s);
				index = IndexManager.getInstance().getIndex();
			}
			Collection files = new ArrayList(1);
			files.add(searchFile);
			MonitorResourceSearchResultImpl resourceSearchResult = new MonitorResourceSearchResultImpl();
			// One resource set is shared by the engine's searches of every matched file.
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(new ResourceSetImpl());
			IndexSearchUtil.computeResourceReferences(searchScope,resourceSearchResult,index,files,1,new SubProgressMonitor(iProgressMonitor,1));
			//Add the searched resource itself
			resourceSearchResult.addMatch(searchFile, null,null,-1);
			if(!resourceSearchResult.getAllMatchs().isEmpty())
			{
				if(!this.resourceOnly){
					// compute all XSD types declared by this XSD file
					xsdTypes = collectXSDTypeDefinitions(this.searchFile);
				}
				//For each file search for the model elements that refer to the XSD file
				for(Iterator i=resourceSearchResult.getAllMatchs().iterator(); i.hasNext(); ){
					IFile file = (IFile)i.next();
					// A new criteria object is made for each file, so that matches found through
					// it are recorded against that file.
					XsdResourceSearchCriteria searchCriteria = new XsdResourceSearchCriteria(file);
					MonitorSearchEngine.getInstance().search(file, resourceProvider, searchCriteria, new SubProgressMonitor(iProgressMonitor,1));

				}
			}
		} catch(OperationCanceledException oce){
			return Status.CANCEL_STATUS;
		}finally{
			// Runs on normal exit and on cancellation, so the progress monitor is always closed.
			iProgressMonitor.done();
		}
		if(multiStatus.isOK())
			return Status.OK_STATUS;
		else
			return multiStatus;
	}

	public String getLabel() {
		return searchFile.getFullPath().toString();
	}

	public boolean canRerun() {
		return true;
	}

	public boolean canRunInBackground() {
		return true;
	}

	public ISearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * Private class used by the underlying search to determine which object
	 * model element to report in the search result view.
	 */
	private class XsdResourceSearchCriteria implements MonitorSearchCriteria{

		public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";  //$NON-NLS-1$
		/**
		 * Checked by exact runtime class, so a subclass of one of these implementation classes is
		 * not accepted.
		 */
		Collection acceptedClasses = null;
		IFile file=null;

		private XsdResourceSearchCriteria(IFile file) {
			this.file=file;
			acceptedClasses = buildAcceptedClasses();
		}

		/**
		 * The return value reflects only the accepted-class check; matches for event parts and
		 * imports are added to searchResult as a side effect, whatever is returned.
		 */
		public boolean accept(EObject eObject) {
			boolean result = false;
			if(eObject != null){

				if (!acceptedClasses.isEmpty()) {
					Class objectClass = eObject.getClass();
					result = acceptedClasses.contains(objectClass);
				}

				if (!MonitorSearchXsdResourceReferencesQuery.this.resourceOnly
						&& eObject instanceof EventPartType) {
					EventPartType epType = (EventPartType) eObject;
					XSDNamedComponent typeObject = (XSDNamedComponent) epType
							.getTypeObject();
					if (typeObject != null && contains(typeObject)) {
						// The feature is chosen by the container: an event part under an
						// InboundEventType is reported on the inbound event-part feature, and
						// under any other container on the outbound one.
						EStructuralFeature feature = eObject.eContainer() instanceof InboundEventType ? MmPackage.eINSTANCE
								.getInboundEventType_EventPart()
								: MmPackage.eINSTANCE
										.getOutboundEventType_EventPart();
						// add the match into search result
						MonitorSearchUtil.addMatch(MonitorSearchXsdResourceReferencesQuery.this.searchResult, this.file,
								eObject, feature);
					}
				}
				// check whether @location of ImportType element refers to this
				// XSD file
				else if (eObject instanceof ImportType) {
					String location = ((ImportType) eObject).getLocation();
					if (location != null && file != null
							&& file.getParent() != null) {
						try {
							// An absolute location is resolved from the workspace root and a
							// relative one from the referencing file's folder; for example,
							// "types/a.xsd" in /P/m/x.mm resolves to /P/m/types/a.xsd, while
							// "/a.xsd" has too few segments for a workspace file and ends in the
							// IllegalArgumentException catch below.
							Path path = new Path(location);
							IFile resultFile = null;
							if (path.isAbsolute()) {
								resultFile = file.getWorkspace().getRoot()
										.getFile(path);
							} else {
								resultFile = file.getParent().getFile(
										new Path(location));
							}
							if (resultFile != null
									&& resultFile
											.equals(MonitorSearchXsdResourceReferencesQuery.this.searchFile)) {
								// add it into search result
								String elementUri = null;
								String attributeName = null;
								// Requires the object's resource to be an MmResourceImpl, which
								// supplies the line number shown with the match.
								int lineNumber = ((MmResourceImpl) eObject
										.eResource()).getLineNumber(eObject);
								MonitorSearchXsdResourceReferencesQuery.this.searchResult
										.addMatch(this.file, eObject,
												elementUri, attributeName,
												lineNumber);
							}
						} catch (IllegalArgumentException e) {
							// if invalid URI detected, ignore it directly
							// tolerate this type of error in this case
						}
					}
				}
			}
			return result;
		}

		/*
		 * check whether the given XSDNamedComponent typeObject is declared by
		 * the XSD file in this.searchFile or not.
		 */
		private boolean contains(XSDNamedComponent typeObject) {
			// A type matches only when all three agree: same resource URI, same target namespace
			// (two nulls count as equal) and same QName. So a type of the same name and namespace
			// from a different file does not match. The result is false when xsdTypes is null or
			// empty.
			boolean b = false;
			// iterate the type list declared by this.searchFile
			if (xsdTypes != null && !xsdTypes.isEmpty()) {
				for (Iterator i = xsdTypes.iterator(); i.hasNext();) {
					XSDNamedComponent type = (XSDNamedComponent) i.next();
					URI uri1 = type.eResource().getURI();
					URI uri2 = typeObject.eResource().getURI();
					// schemas without a target namespace have a null namespace
					if (uri1.equals(uri2)
							&& (type.getTargetNamespace() == null
									? typeObject.getTargetNamespace() == null
									: type.getTargetNamespace().equals(
											typeObject.getTargetNamespace()))
							&& type.getQName().equals(typeObject.getQName())) {
						b = true;
						break;
					}
				}
			}
			return b;
		}


		/**
		 * Builds a new Collection of accepted MM Objects.
		 * @return Collection of object model elements.
		 */
		private Collection buildAcceptedClasses(){
			// The four model implementation classes whose instances accept reports as wanted.
			HashSet result = new HashSet();
			result.add(DocumentRootImpl.class);
			result.add(MonitorTypeImpl.class);
			result.add(EventPartTypeImpl.class);
			result.add(EventModelTypeImpl.class);
			return result;
		}
	}

	// load the given XSD file, and return a list of all XSD types declared by
	// the file, including XSD global elements.
	private List<XSDNamedComponent> collectXSDTypeDefinitions(IFile file) {
		// Stays empty if the file does not exist, if loading fails or if the first root object is
		// not an XSDSchema.
		List<XSDNamedComponent> result = new ArrayList<XSDNamedComponent>();
		if (file.exists()) {
			ResourceSet resourceSet = new ResourceSetImpl();
			// Loaded through a platform resource URI built from the workspace path, in a fresh
			// resource set of its own.
			URI uri = URIAdapterUtil.encodePlatformResourceURI(file
					.getFullPath().toString());
			Resource resource = resourceSet.createResource(uri);
			try {
				resource.load(null);
				if (!resource.getContents().isEmpty()) {
					Object root = resource.getContents().get(0);
					if (root instanceof XSDSchema) {
						XSDSchema schema = (XSDSchema) root;
						/* get all global element declaration and all type definitions */
						List<XSDElementDeclaration> elementList = schema
								.getElementDeclarations();
						for (XSDElementDeclaration e : elementList) {
							// Keeps only global declarations owned by this schema, so components
							// that other schemas contribute are left out.
							if (e.isGlobal() && e.getSchema().equals(schema)) {
								result.add(e);
							}
						}
						List<XSDTypeDefinition> typeDefList = schema
								.getTypeDefinitions();
						Iterator<XSDTypeDefinition> xIter = typeDefList
								.iterator();
						while (xIter.hasNext()) {
							XSDTypeDefinition comp = xIter.next();
							// Type definitions get the same ownership filter as element
							// declarations, so only types declared in this file are kept.
							if (comp.getSchema().equals(schema)) {
								result.add(comp);
							}
						}
					}
				}
			} catch (IOException cause) {
				// A load failure is logged as a warning and does not stop the search; contains
				// then finds no types.
				CorePlugin.getDefault().getLog().log(
						new Status(
								IStatus.WARNING,
								CorePlugin.getDefault().getBundle()
										.getSymbolicName(), IStatus.OK, cause
										.getLocalizedMessage(), cause));
			}
		}
		return result;
	}

	/**
	 * Read by run and by every criteria object during the search, so it must be set before run
	 * starts.
	 */
	public void setResourceOnly(boolean isResourceOnly) {
		resourceOnly = isResourceOnly;
	}

}
