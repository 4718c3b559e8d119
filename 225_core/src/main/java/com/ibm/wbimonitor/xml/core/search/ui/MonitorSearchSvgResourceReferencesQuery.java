/*
 * Finds the monitor model files that import a given SVG file, as an Eclipse search query. run gets
 * the shared index, building it first if none exists, asks IndexSearchUtil for the files in scope
 * that reference the SVG file, and passes each one to MonitorSearchEngine with a
 * SvgResourceSearchCriteria. The criteria resolves the location of each import that sits directly
 * under an SVG document, relative to the workspace or to the importing file's folder, and records
 * a match with its line number when it names the searched file. A single provider on a fresh
 * ResourceSet is shared by all files for the whole run.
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
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.DocumentRootImpl;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorDetailsModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitoringContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.SvgDocumentTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.VisualModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.VisualizationTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Query implementation for performing query for referenced resource search.
 */
public class MonitorSearchSvgResourceReferencesQuery implements ISearchQuery {

	/** The Copyright statement */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Limits which files the index lookup may return.
	 */
	private MonitorSearchScope searchScope = null;

	private IFile searchFile = null;

	/**
	 * Cleared at the start of each run, and shared by all criteria objects, which add matches to
	 * it directly.
	 */
	private MonitorObjectSearchResult searchResult = new MonitorObjectSearchResult(this);

	private Collection eventDefintionNames = null;	

	
	public MonitorSearchSvgResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
		this.searchScope = searchScope;
		searchFile = file;
	}	

	public IStatus run(IProgressMonitor monitor) {

		MultiStatus status = new MultiStatus(CorePlugin.getDefault().getBundle()
				.getSymbolicName(), IStatus.INFO, "Search errors and warnings.",
				null);

		// Drops the matches from any earlier run before searching again.
		searchResult.removeAll();

		monitor.beginTask(Messages.getString("Searching.Query.task"), 3); //$NON-NLS-1$

		try {

			// Get Index
			Index index = IndexManager.getInstance().getIndex();
			// With no index yet, a full index is built synchronously as the first of three work
			// units before looking up references.
			if (index == null) {
				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex( IndexManager.getInstance().resetIndex() );
				IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
				if (!indexStatus.isOK()) {
					status.add(indexStatus);
				}
				index = IndexManager.getInstance().getIndex();
			}

			// find all resources that refer to this file
			Collection files = new ArrayList(1);
			files.add(searchFile);
			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();

			/*
			 * Create a resource provider that will create the resource on-the-fly
			 * if requested and keep those resources around for the duration of 
			 * the search.
			 */				
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(new ResourceSetImpl());
			
			// Unlike the EObject query, the SVG file itself is not added, because only model files
			// that import it can match.
			IndexSearchUtil.computeResourceReferences(searchScope, resources,
					index, files, 1,
					new SubProgressMonitor(monitor, 1));

			// Search each Monitor resource for references to this SVG file
	        if ( !resources.getAllMatchs().isEmpty() ) {


				// The last work unit is split into one tick per referencing file.
				IProgressMonitor scanMonitor = new SubProgressMonitor(monitor, 1);
				scanMonitor.beginTask("", resources.getAllMatchs().size()); //$NON-NLS-1$
				Iterator it = resources.getAllMatchs().iterator();
				while (it.hasNext()) {
					IFile file = (IFile) it.next();
					SvgResourceSearchCriteria searchCriteria = new SvgResourceSearchCriteria( file );
					MonitorSearchEngine.getInstance().search(file, resourceProvider,
							searchCriteria, new SubProgressMonitor(scanMonitor, 1));
				}
				scanMonitor.done();
			}
		} catch (OperationCanceledException e) {
			// Matches found before cancelling stay in searchResult.
			return Status.CANCEL_STATUS;
		} finally {
			monitor.done();
		}

		if (status.isOK()) {
			return Status.OK_STATUS;
		}
		return status;

	}
	
	public String getLabel() {
		// The label is the SVG file's workspace path.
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
	 * Implementation of search criteria for searching SVG resource references.
	 */	
	private class SvgResourceSearchCriteria implements MonitorSearchCriteria {

		/** The Copyright statement */
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
		
		/**
		 * Exact runtime classes the criteria answers true for; built once per criteria, so once
		 * per scanned file.
		 */
		Collection acceptedClasses = null;
		/**
		 * The model file being scanned: relative import locations are resolved against its folder,
		 * and matches are recorded against it.
		 */
		IFile file = null ;


		
		private SvgResourceSearchCriteria(IFile file ) {
			this.file = file;
			this.acceptedClasses = buildAcceptedClasses();
		}
		
		/**
		 * Returns true only when the object's exact runtime class is in acceptedClasses, since
		 * subclasses are not matched by contains. Adding a match is independent of that return
		 * value.
		 */
		public boolean accept(EObject object) {
			
			boolean result = false;
			
			if ( object != null ) {
				
				// If class of the object is accepted as a reference, add it to result
				if ( !acceptedClasses.isEmpty() ) {
					
					Class objectClass = object.getClass();
					result = acceptedClasses.contains(objectClass);					
				}
				
				// Only imports whose direct container is an SVG document are checked; imports
				// elsewhere in the model never match.
				if ( (object instanceof ImportType) && (((ImportType) object).eContainer() instanceof SvgDocumentType) ) {
				
					// Resolve the import location against the workspace root or the importing file's folder
					String location = ((ImportType) object).getLocation();
					if (location != null && file != null && file.getParent() != null) {
						try {
							Path path = new Path( location );
							IFile resultFile = null;
							// For example, a file /P/models/a.mm with location svg/d.svg resolves
							// to /P/models/svg/d.svg, while an absolute /P/d.svg is looked up from
							// the workspace root.
							if ( path.isAbsolute() ){

								IWorkspace workspace = file.getWorkspace();
								resultFile = workspace.getRoot().getFile( path );
								
							}else{
								resultFile = file.getParent().getFile( new Path( location ) );
							}
							if ( (resultFile != null) && resultFile.equals(searchFile)) {
								String elementUri = null;
								String attributeName = null;
								// Assumes the element's resource is an MmResourceImpl so that the
								// match can carry a line number; the element URI and attribute
								// name are left null.
								int lineNumber = ((MmResourceImpl) object.eResource()).getLineNumber( object );
								searchResult.addMatch(file, object, elementUri, attributeName, lineNumber);
							}
						} catch ( IllegalArgumentException exception ) {
							// An invalid location cannot refer to the resource being searched for.
						}
					}
				}
			}		
			return result;
		}	
		
		
		/**
		 * Compares only the part after the last slash, for example dir/sub/x.svg becomes x.svg,
		 * against names; it returns false for a null name or a null or empty collection.
		 */
		private boolean containsName(Collection names, String targetName) {
			
			boolean result = false;
			
			if ( (targetName != null) && (names != null) && !names.isEmpty() ) {
						
				int index = targetName.lastIndexOf("/");
				
				String searchName = targetName;
				if ( index >= 0 ) {
					searchName = targetName.substring(index+1);
				}
				
				result = names.contains( searchName );				
			}
			
			return result;
		}
		
		
		/**
		 * Both the event definition and the monitoring model DocumentRootImpl classes are listed,
		 * so root elements of either model are accepted.
		 */
		private Collection buildAcceptedClasses() {
			Collection result = new HashSet();
			
			// Monitoring classes
			result.add(DocumentRootImpl.class);
			result.add(com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl.class);
			result.add(MonitorTypeImpl.class);
			result.add(MonitorDetailsModelTypeImpl.class);			
			result.add(MonitoringContextTypeImpl.class);			
			
			// Visualization classes
			result.add(VisualModelTypeImpl.class);	
			result.add(VisualizationTypeImpl.class);
			result.add(SvgDocumentTypeImpl.class);
			
			return result;
		}	

	}
	


}
