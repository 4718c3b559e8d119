package com.ibm.wbimonitor.edt.index;

import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;

/**
 * This class will setup the index map from the projects that have event definition files and store the value into a
 * local index map.
 */
public class EDIndexManager {
	private static final String copyright = "Licensed Material - " + "Property of Examplesoft " + " 5724-I66 "
			+ "(C) Copyright Examplesoft Inc. 2005, 2011 - All Rights Reserved. "
			+ "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ ("restricted by GSA ADP Schedule Contract with Examplesoft Inc.").intern();

	private static Logger logger = new Logger(EDIndexManager.class);

	/**
	 * Matching modes for searchEntries. Any value other than 1 or 2 is treated as an exact,
	 * case-sensitive match.
	 */
	public static int EXACT_MATCH = 0;
	public static int STARTWITH_MATCH = 1;
	public static int EXACT_MATCH_CASE_INSENSITIVE = 2;

	private static EDIndexManager instance = null;

	/**
	 * actualIndex keeps the first entry stored per name. spillOverIndex keeps a later entry for
	 * that name from another file, and each new duplicate overwrites it. For example, event E in
	 * files a, b and c leaves a here and c in the spill-over map.
	 */
	private HashMap actualIndex = new HashMap();
	private HashMap spillOverIndex = new HashMap();

	/**
	 * Single shared instance, created on the first call to getInstance.
	 */
	public static EDIndexManager getInstance() {
		if (instance == null) {
			instance = new EDIndexManager();
		}
		return instance;
	}

	/**
	 * Creates the initial index of events.
	 * 
	 * @param projects
	 *            an array of projects to scan for event definition files.
	 */
	public void rebuildIndex(IProject[] projects) {
		logger.debug("rebuildIndex");

		if (projects != null) {
			for (int ii=0; ii<projects.length; ii++) {
				logger.debug(" project "+projects[ii].getName());
			}
		}

		// Both maps are cleared before the null check, so a null array leaves an empty index.
		disposeIndex();

		if (projects == null) {
			return;
		} // check for nothing

		for (int ii = 0; ii < projects.length; ii++) {

			// A file found through two projects is loaded twice. The second store of each name is
			// ignored because the path is the same.
			HashSet files = EDArtifactResolver.getInstance().findEventDefinitionFile(projects[ii]);

			if (files == null) {
				continue;
			}

			Iterator it = files.iterator();
			while (it.hasNext()) {
				IFile file = (IFile) it.next();

				// Files that give no model are skipped.
				EventDefinitionListType model = ModelUtils.loadModel(file);
				if (model != null) {
					EList list = model.getEventDefinition();
					for (int jj = 0; jj < list.size(); jj++) {
						EventDefinitionType event = (EventDefinitionType) list.get(jj);
						// The first file seen owns a name. HashSet order decides which file that
						// is when names repeat.
						storeIndex(event.getName(), file);
					}
				} // end if model not null
			} // end while files.hasNext
		} // end for projects
		// The base event is stored last with no file, even when no files were found. If a file
		// already defines that name, this call changes nothing.
		storeIndex(ModelUtils.BASEEVENT, null);
	}

	/**
	 * Creates the initial index of events.
	 * 
	 * @param project
	 *            the project that contains event definition files
	 */
	public void rebuildIndex(IProject project) {
		IProject[] projects = EDArtifactResolver.getInstance().resolveProjectScope(project);
		rebuildIndex(projects);
	}

	/**
	 * Store the parent event in the index map. If there is already an event with the same name, add it to the spill over
	 * index, unless it is in the same file - then we just do nothing.
	 * 
	 * @param forEvent
	 *            the name of the event
	 * @param inFile
	 *            the file containing the event
	 */
	public void storeIndex(String forEvent, IFile inFile) {

		// Null names are ignored.
		if (forEvent == null) {
			return;
		}

		EDIndexEntry entry = new EDIndexEntry();
		entry.setEventName(forEvent);
		entry.setFile(inFile);

		EDIndexEntry existingEntry = this.getEntryFromIndex(forEvent);

		// If there is not a duplicate to this event, add it into the map
		if (existingEntry == null) {
			this.actualIndex.put(forEvent, entry);
		}
		else {
			// there is a duplicate, stick it in the spill over map if it its in
			// a different file
			IFile checkFile = existingEntry.getFile();
			// A duplicate goes to the spill-over map only when both entries have files with
			// different paths. A repeat from the same file, or one with a null file, is dropped.
			if (checkFile != null && inFile != null && !(checkFile.getFullPath().equals(inFile.getFullPath()))) {
				this.spillOverIndex.put(forEvent, entry);
			}
		}
	}

	/**
	 * Returns whether the specified event is a duplicate
	 * 
	 * @param forEvent
	 * @return true if forEvent is a duplicate, false if it is not.
	 */
	public boolean isEventDuplicate(String forEvent) {

		// A name counts as duplicate only when both maps hold it.
		EDIndexEntry entry = this.getEntryFromIndex(forEvent);
		EDIndexEntry spillOverEntry = this.getEntryFromSpillOverIndex(forEvent);

		// There is a duplicate if the index and spill over map have entries for
		// this name
		if (entry != null && spillOverEntry != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns whether this event would be a duplicate
	 * 
	 * @param forEvent
	 * @return true if an event with this name is already indexed, false otherwise.
	 */
	public boolean willEventDuplicate(String forEvent) {
		// Checks only the primary map, so any indexed name, including the base event, counts.
		EDIndexEntry entry = this.getEntryFromIndex(forEvent);
		if (entry != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the parent event index entry for the specified event, or null of the specified event is not contained
	 * within this index.
	 * 
	 * @param forEvent
	 *            the event to get the index entry for
	 * @return the parent event index entry of the specified event, or null
	 */
	public EDIndexEntry getEntryFromIndex(String forEvent) {

		if (forEvent == null) {
			return null;
		}

		Object obj = this.actualIndex.get(forEvent);
		if (obj instanceof EDIndexEntry) {
			return (EDIndexEntry) obj;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the parent event index entry for the specified event, or null of the specified event is not contained
	 * within this spill over index.
	 * 
	 * @param forEvent
	 *            the duplicated event to get the index entry for
	 * @return the parent event index entry of the specified event, or null
	 */
	public EDIndexEntry getEntryFromSpillOverIndex(String forEvent) {

		if (forEvent == null) {
			return null;
		}

		Object obj = this.spillOverIndex.get(forEvent);
		if (obj instanceof EDIndexEntry) {
			return (EDIndexEntry) obj;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns whether or not this index is empty.
	 * 
	 * @return true if this index is empty, false otherwise.
	 */
	public boolean isIndexEmpty() {
		return this.actualIndex.isEmpty();
	}

	/**
	 * Returns whether or not the spill over index is empty.
	 * 
	 * @return true if the spill over index is empty, false otherwise.
	 */
	public boolean isSpillOverIndexEmpty() {
		return this.spillOverIndex.isEmpty();
	}

	/**
	 * Clears both the index an the spill over index.
	 */
	public void disposeIndex() {
		this.actualIndex.clear();
		this.spillOverIndex.clear();
	}

	/**
	 * Convenience method that searches the index without a project scope and without forcing a rebuild.
	 */
	public ArrayList searchEntries(String forEvent, int matchingType) {
		// An empty project array means no rebuild happens, so the current index is searched as is.
		return searchEntries(forEvent, matchingType, new IProject[0], false);
	}

	public IFile searchExactEntry(String parentEvent, IProject project, boolean forceRebuild) {
		// invoke the searchEntries java function for the specified project
		ArrayList entries = EDIndexManager.getInstance().searchEntries(parentEvent, EDIndexManager.EXACT_MATCH,
				project, forceRebuild);

		// Returns the file of the single match, or null when there is none. The base event entry
		// also gives null because it has no file.
		if (entries != null && entries.size() > 0) {
			// if the list of results has more than one parent event with same
			// name, no file is returned
			if (entries.size() > 1) {
				logger.debug("Too many parent event with the name \'" + parentEvent + "\' found");
				return null;
			}
			else {
				IFile tmp = null;
				Object obj = entries.get(0);
				if (obj instanceof EDIndexEntry) {
					EDIndexEntry entry = (EDIndexEntry) obj;
					tmp = entry.getFile();
					return tmp;
				}
			}
		}
		else {
			logger.debug("can't find the parent event");
		}

		return null;
	}

	/**
	 * Returns an arrayList of EDIndexEntries of events matching the specified event criteria. The arrayList is empty if
	 * no matches are found.
	 * 
	 * @param forEvent
	 * @param matchingType
	 * @param fromThisContext
	 * @param rebuild
	 * @return an arrayList of EDIndexEntries of matches
	 */
	public ArrayList searchEntries(String forEvent, int matchingType, IProject fromThisContext, boolean rebuild) {
		// The search scope is the project plus everything it references, resolved before
		// searching.
		return searchEntries(forEvent, matchingType, EDArtifactResolver.getInstance().resolveProjectScope(
				fromThisContext), rebuild);
	}

	/**
	 * Returns an arrayList of EDIndexEntries of events matching the specified event criteria. The arrayList is empty if
	 * no matches are found.
	 * 
	 * @param forEvent
	 *            the word to match to
	 * @param matchingType
	 *            one of EXACT_MATCH, STARTWITH_MATCH or EXACT_MATCH_CASE_INSENSITIVE
	 * @param fromProjects
	 *            the projects to index from
	 * @param rebuild
	 *            set true to force the index to be rebuilt
	 * @return an arrayList of EDIndexEntries of matches
	 */
	protected ArrayList searchEntries(String forEvent, int matchingType, IProject[] fromProjects, boolean rebuild) {

		// A null or empty name returns every primary entry without a rebuild. Spill-over entries
		// never appear in results.
		ArrayList results = new ArrayList();

		// Check for NULL input
		if (forEvent == null || "".equals(forEvent)) {
			// then return all
			results.addAll(this.actualIndex.values());
		}
		else {
			// Check indexing state first
			if ((fromProjects != null && fromProjects.length != 0) && (isIndexEmpty() || rebuild)) {
				// A rebuild replaces the whole index with entries from these projects only.
				rebuildIndex(fromProjects);
			}

			Set set = this.actualIndex.keySet();
			Iterator iter = set.iterator();
			Object obj;
			String name;
			// Both sides are upper-cased for the case-insensitive and prefix modes. For example,
			// prefix "order" matches "OrderCreated". Exact mode compares the original strings.
			String upperCaseParent = forEvent.toUpperCase();

			// Iterate through every entry that is in the Map
			while (iter.hasNext()) {
				obj = iter.next();
				if (obj instanceof String) {
					name = (String) obj;
					String upperCaseName = name.toUpperCase();

					boolean isEqual = false;
					if (matchingType == EXACT_MATCH_CASE_INSENSITIVE) {
						isEqual = upperCaseName.equals(upperCaseParent);
					}
					else if (matchingType == STARTWITH_MATCH) {
						isEqual = upperCaseName.startsWith(upperCaseParent);
					}
					else {
						isEqual = ((String) obj).equals(forEvent);
					}

					if (isEqual) {
						// Only primary entries are returned, so each name appears at most once.
						results.add(getEntryFromIndex(name));
					}
				}
			}
		}

		return results;
	}

	/**
	 * Returns a boolean stating whether or not the specified resource has been indexed.
	 * 
	 * @param resource
	 *            a resource to check if it is indexed
	 * @return a boolean stating whether or not the specified resource has been indexed
	 */
	public boolean isFileStored(IResource resource) {
		Object obj;

		// Only primary entries are checked. A file whose events all went to the spill-over map is
		// reported as not stored.
		Iterator iter = this.actualIndex.values().iterator();
		while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof EDIndexEntry) {
				IFile file = ((EDIndexEntry) obj).getFile();
				if (file != null && file.getFullPath().equals(resource.getFullPath())) {
					return true;
				}
			}
		}
		return false;
	}
}
