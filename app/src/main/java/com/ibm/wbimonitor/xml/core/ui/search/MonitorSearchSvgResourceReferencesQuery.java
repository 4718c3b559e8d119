/*
 * Finds the model elements whose imports point at a given SVG file and reports them as matches in
 * a search result. run makes sure an index exists, rebuilding it with an IndexAllJob when it is
 * missing, and asks IndexSearchUtil which files in the scope reference the searched file. It then
 * runs the search engine over each of those files with a fresh inner criteria object. The criteria
 * accepts the containment path down to SVG documents and adds to the shared searchResult every
 * import under an SVG document whose location resolves to the searched file. A cancellation during
 * any step returns CANCEL_STATUS so the result is not shown.
 */
package com.ibm.wbimonitor.xml.core.ui.search;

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
import com.ibm.wbimonitor.xml.core.ui.Activator;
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
import java.util.Set;

import org.eclipse.core.resources.IFile;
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
 * Search for references to an SVG resource file from SVG document imports.
 */

public class MonitorSearchSvgResourceReferencesQuery
    implements ISearchQuery {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * Used only to limit which files computeResourceReferences considers.
	 */
	final MonitorSearchScope searchScope;

	final IFile searchFile;

	/**
	 * Shared with the inner criteria class, which adds matches to it directly while the engine
	 * walks each model.
	 */
	final MonitorObjectSearchResult searchResult = new MonitorObjectSearchResult(this);

	private Collection<String> eventDefintionNames = null;

	/**
	 * The constructor.
	 * 
	 * @param searchScope A search scope located on the root resource provider.
	 * @param file the file for which to search references.
	 */
	public MonitorSearchSvgResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
		super();

		this.searchScope = searchScope;
		this.searchFile = file;
	}

	public IStatus run(IProgressMonitor monitor) {

		MultiStatus status = new MultiStatus(Activator.getDefault().getBundle()
				.getSymbolicName(), 1, "Search errors and warnings.",
				null);
		// Cleared first so that a rerun does not keep matches from the previous run.
		searchResult.removeAll();

		// The three units cover rebuilding the index when there is none, computing which files
		// reference the searched file, and searching those files.
		monitor.beginTask(Messages.getString("Searching.Query.task"), 3); //$NON-NLS-1$
		try {
			Index index = IndexManager.getInstance().getIndex();
			// With no index, one progress unit goes to a full rebuild; rebuild problems are added
			// to the returned status but the search still goes on with the index read back
			// afterwards.
			if (index == null) {

				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex(IndexManager.getInstance().resetIndex());
				IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
				if (!indexStatus.isOK())
					status.add(indexStatus);
				index = IndexManager.getInstance().getIndex();
			}

			// computeResourceReferences takes a collection, so the single target file is wrapped
			// in one.
			Collection<IFile> files = new ArrayList<IFile>(1);
			files.add(searchFile);

			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();

			// One provider with a fresh resource set is shared by every file searched in this run.
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(
					new ResourceSetImpl());

			// Fills resources with the files that reference the target, using the second progress
			// unit; its matches are read back below as IFile objects.
			IndexSearchUtil.computeResourceReferences(
					searchScope, resources, index, files,
					1,
					new SubProgressMonitor(monitor, 1));
			// When nothing references the file, the third unit is never worked here and the
			// finally block completes the monitor.
			if (!resources.getAllMatchs().isEmpty()) {
				IProgressMonitor scanMonitor = new SubProgressMonitor(monitor, 1);
				scanMonitor.beginTask("", resources.getAllMatchs().size()); //$NON-NLS-1$
				Iterator it = resources.getAllMatchs().iterator();
				while (it.hasNext()) {
					IFile file = (IFile) it.next();

					// Each file needs its own criteria because relative import locations are
					// resolved against that file's parent folder.
					MonitorSearchCriteria searchCriteria = new SvgResourceSearchCriteria(file);
					MonitorSearchEngine.getInstance().search(file, resourceProvider,
							searchCriteria,	new SubProgressMonitor(scanMonitor, 1));
				}
				scanMonitor.done();
			}

		} catch (OperationCanceledException e) {
			// indicate result should not be displayed
			return Status.CANCEL_STATUS;

		} finally {

			monitor.done();
		}

		// Returns OK_STATUS unless the index rebuild added a problem, in which case the collected
		// status is returned.
		return status.isOK() ? Status.OK_STATUS : status;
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
	 * Accepts the model elements leading to SVG documents and records the
	 * SVG document imports that reference the searched file.
	 */
	private class SvgResourceSearchCriteria
	implements MonitorSearchCriteria {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

		final Collection<Class<?>> acceptedClasses;

		final IFile file;
		
		public SvgResourceSearchCriteria(IFile file) {
			super();
			this.file = file;
			acceptedClasses = buildAcceptedClasses();
		}

		/**
		 * The return value only tells the engine whether to keep descending; it comes from an
		 * exact class check on getClass(), so subclasses of the listed classes are not accepted.
		 * Recording a match for an import is a side effect that does not depend on the return
		 * value.
		 */
		public boolean accept(EObject object) {

			boolean result = false;

			if (object != null) {

				if (!acceptedClasses.isEmpty()) {

					result = acceptedClasses.contains(object.getClass());
				}

				// Only imports held directly by an SVG document are checked.
				if (object instanceof ImportType && ((ImportType)object).eContainer() instanceof SvgDocumentType) {
					final String location = ((ImportType)object).getLocation();
					// Here file is the model file being scanned, while searchFile is the SVG file
					// the query looks for.
					if (location != null && file != null && file.getParent() != null) {
						try {
							final Path path = new Path(location);

							IFile resultFile = null;
							// An absolute location such as "/Proj/img/a.svg" resolves from the
							// workspace root; a relative one such as "img/a.svg" in
							// /Proj/models/m.mm resolves to /Proj/models/img/a.svg.
							if (path.isAbsolute()) {
								resultFile = file.getWorkspace().getRoot().getFile(path);
							} else {
								resultFile = file.getParent().getFile(new Path(location));
							}

							if (resultFile != null && resultFile.equals(searchFile)) {
								String elementUri = null;
								String attributeName = null;
								// Casts the object's resource to MmResourceImpl to get the line
								// number; no element URI or attribute name is recorded for these
								// matches.
								int lineNumber = ((MmResourceImpl) object.eResource()).getLineNumber(object);
								searchResult.addMatch(file, object, elementUri, attributeName, lineNumber);
							}
						} catch (IllegalArgumentException e) {
							/*
							 * Skip this match.  The location specified will not resolve to a file, thus
							 * there's no way we can match it when searching.
							 */
						}
					}
				}
			}

			return result;
		}

		/**
		 * Compares only the part after the last "/", so "a/b/ev" is looked up as "ev"; a null or
		 * empty name collection gives false.
		 */
		private boolean containsName(Collection<String> names, String targetName) {

			boolean result = false;

			if (targetName != null && names != null && !names.isEmpty()) {

				final int index = targetName.lastIndexOf("/"); //$NON-NLS-1$
				String searchName = targetName;
				if (index >= 0) {

					searchName = targetName.substring(index + 1);
				}

				result = names.contains(searchName);
			}

			return result;
		}

		/**
		 * Build the set of accepted classes. Elements of this set must be
		 * instances of <code>Class</code>.
		 * 
		 * @return a new constructed <code>Collection<Class></code> containing instances of <code>Class</code> elements.
		 */
		private Collection<Class<?>> buildAcceptedClasses() {

			// These are the concrete implementation classes that lead from a document root down to
			// SVG documents.
			Set<Class<?>> result = new HashSet<Class<?>>();

			result.add(DocumentRootImpl.class);
			// A second DocumentRootImpl from the mm model package, distinct from the
			// event-definition one imported above.
			result.add(com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl.class);
			result.add(MonitorTypeImpl.class);
			result.add(MonitorDetailsModelTypeImpl.class);
			result.add(MonitoringContextTypeImpl.class);
			result.add(VisualModelTypeImpl.class);
			result.add(VisualizationTypeImpl.class);
			result.add(SvgDocumentTypeImpl.class);
			return result;
		}
	}
}
