package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.core.indexing.Index;
import com.ibm.wbimonitor.xml.core.indexing.IndexAllJob;
import com.ibm.wbimonitor.xml.core.indexing.IndexManager;
import com.ibm.wbimonitor.xml.core.search.IndexSearchUtil;
import com.ibm.wbimonitor.xml.core.search.MonitorResourceSearchResultImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorWorkspaceSearchScope;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorObjectMatch;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorObjectSearchResult;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchCbeResourceReferencesQuery;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchSvgResourceReferencesQuery;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchUDFJarResourceReferencesQuery;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchWsdlResourceReferencesQuery;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchXsdResourceReferencesQuery;
import com.ibm.wbimonitor.xml.core.util.MmEscape;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ImportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextFileChange;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.text.Match;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEditGroup;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract refactoring processor for renaming/moving workspace resources.<br><br> 
 * 
 * Collects all resources (IResource) to be refactored.<br>
 * Determines all the model references that will be affected and 
 * creates a corresponding <code>Change</code> object with textual 
 * edits for each affected file.<br><br> 
 */
public abstract class BmeExplorerRefactoringProcessor extends RefactoringProcessor implements IReferenceUpdating {

	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$
	
	// Collection of all resources to be renamed/moved 
	private ArrayList<IResource> resources = new ArrayList<IResource>();
	
	// Collection of all files that will be affected and the affecting matches 
	private HashMap<IFile, List<Match>> refactorMap = new HashMap<IFile, List<Match>>();
	
	/**
	 * Starts false. While false, createChange skips reference collection and text edits and only
	 * adds the subclass's resource changes.
	 */
	private boolean fUpdateReferences;
	
	/**
	 * Holds affected .mm files that are open in a BusinessMeasuresEditor. It is rebuilt on every
	 * createChange call.
	 */
	private HashMap<IFile, IEditorReference> openedFiles = new HashMap<IFile, IEditorReference>();

	/**
	 * Default constructor
	 */
	public BmeExplorerRefactoringProcessor() {
		super();	
	}
	
	/**
	 * Constructs a refactoring from a collection of workspace resources. 
	 * @param resources     ArrayList of workspace resource objects
	 */
	public BmeExplorerRefactoringProcessor(ArrayList<IResource> resources) {
		this();
		// A null list leaves the processor with no resources. checkInitialConditions then reports
		// nothing.
		if (resources != null) {
			this.resources.addAll(resources);
		}
	}

	/**
	 * Constructs a refactoring from a single workspace resource. 
	 * @param resource     Workspace resource object
	 */
	public BmeExplorerRefactoringProcessor(IResource resource) {
		this();
		// A null resource is still stored. checkInitialConditions turns it into a fatal error with
		// an empty name.
		this.resources.add(resource);
	}

	public Object[] getElements() {
		return getRefactoringResources().toArray();
	}

	public String getIdentifier() {
		return null;
	}

	public abstract String getProcessorName();

	public boolean isApplicable() throws CoreException {
		return false;
	}
	
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		RefactoringStatus status = new RefactoringStatus();
			
		// Ensure resource objects that exist for all files 
		for (IResource resource : resources) {
			// A missing or null resource is reported as fatal, which blocks the refactoring, but
			// the loop keeps checking the rest.
			if (resource == null || !resource.exists()) {
				status.addFatalError(Messages.getString("Change_does_not_exist", new String[] { resource == null ? "" : resource.getName() } )); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}		
		
		return status;
	}
	
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext ctx) throws CoreException, OperationCanceledException {
		return new RefactoringStatus();
	}
	
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		CompositeChange change = new CompositeChange(""); //$NON-NLS-1$
		// Both maps are cleared so that a repeated createChange does not carry over matches or
		// editors from an earlier run.
		refactorMap.clear();
		openedFiles.clear();
		
		try {
			// Compute total units of work for progress monitoring
			int firstJob = fUpdateReferences ? 4 : 0;
			int secondJob = fUpdateReferences ? 5 : 0;
			// With reference updating the total is 4 + 5 + 1 = 10 units; without it, 1 unit. The
			// last unit is closed by pm.done().
			int TOTAL_WORK = firstJob + secondJob + 1; 
			pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), TOTAL_WORK); //$NON-NLS-1$
	
			// Locate all files that refer to the resources 
			if (fUpdateReferences) {
				// Must run before createEditChanges, because the edits are built only from what
				// this step puts in refactorMap.
				collectRefactoringFiles(new SubProgressMonitor(pm, firstJob));

				// Generate text edits to the affected files (in "Change" objects)
				createEditChanges(change, new SubProgressMonitor(pm, secondJob));
			}
			// Generate subclass specific changes
			createResourceChanges(change);
			change.markAsSynthetic();
			
		} finally {
			pm.done();
		}
		return change;
	}
	
	
	/**
	 * Generates the textual changes (edits) corresponding to files affected 
	 * by this refactoring.<br><br>
	 * 
	 * Also records the affected MM (*.mm) files that are currently opened 
	 * in a BusinessMeasuresEditor.<br><br> 
	 * 
	 * @param change     CompositeChange to populate with generated Document changes
	 * @param pm         IProgressMonitor reference for use by slow operations
	 */
	private void createEditChanges(CompositeChange change, IProgressMonitor pm) {
		// An empty map adds no child changes and never begins a task on pm.
		if (refactorMap.isEmpty()) {
			return;
		}
		// For each affected model file, generate replace edits and 
		// add to a textual change that will update the files. 
		IFile file;
		pm.beginTask("",  refactorMap.size());  //$NON-NLS-1$
		for (Iterator<IFile> it = refactorMap.keySet().iterator(); it.hasNext();) {
			file = it.next();
			// Determine if this is an opened mm that needs refactoring 
			if (file.getFileExtension().equals("mm")) { //$NON-NLS-1$
				// Only the active page of the first workbench window is searched. Editors are
				// matched by file name, and the first BusinessMeasuresEditor found wins.
				IEditorReference[] editors = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage().getEditorReferences();
				for (int x = 0; x < editors.length; x++) {
					if (editors[x].getName().equals(file.getName())) {
						if (editors[x].getEditor(false) instanceof BusinessMeasuresEditor) {
							openedFiles.put(file, editors[x]);
							break;
						}
					}
				}
			} else if (".monitor.classpath".equals(file.getName())) { //$NON-NLS-1$
				// Classpath files are handled separately
			}
			
			// Each file gets one TextFileChange rooted at a MultiTextEdit, so all of its
			// replacements apply together.
			TextFileChange change1 = new TextFileChange(file.getName(), file);
			MultiTextEdit textEdits = new MultiTextEdit();
			change1.setEdit(textEdits);
			pm.setTaskName(file.getName());
			
			// Connects a shared file buffer, so this sees the text of an open editor. The
			// releaseDocument call below must pair with it.
			IDocument doc = getDocument(file, pm);
			
			// Iterates over a copy, so the list stored in refactorMap is not walked directly.
			List<Match> lst = new ArrayList<Match>();
			lst.addAll(refactorMap.get(file));
			for (Match m1 : lst) {
				if (m1 instanceof MonitorObjectMatch) {
					MonitorObjectMatch m = (MonitorObjectMatch)m1;
					ReplaceEdit edit = createReplaceEdit(doc, m);
					if (edit != null) {
						textEdits.addChild(edit);
						String childEleName = ""; //$NON-NLS-1$
						Object ele = m.getElement();
						if (ele instanceof EObject) {
							// The edit group is labelled with the element's class name, or with
							// the classpath entry path.
							childEleName = ((EObject)ele).getClass().getName();
						} else if (ele instanceof IClasspathEntry) {
							childEleName = ((IClasspathEntry)ele).getPath();
						}
						change1.addTextEditGroup(new TextEditGroup(childEleName, edit));
					}
				}
			}
			releaseDocument(file, pm);
			// Files whose matches produced no edit are left out of the composite change.
			if (textEdits.hasChildren()) {
				change.add(change1);
			}
			pm.worked(1);
		}
		pm.done();
	}

	
	/**
	 * Determines the collection of files that require updates based on 
	 * this refactoring request.<br><br>
	 * 
	 * Collects all files/references in the workspace that reference 
	 * this content. This information is used to update the 
	 * references in the source files.
	 * 
	 * @param pm 		IProgressMonitor object for performing slow operations
	 */
	abstract void collectRefactoringFiles(IProgressMonitor pm);

	/**
	 * Creates resource changes (copies, renames etc.) required for this refactoring.<br><br>
	 * 
	 * Collects them as "changes" for the generated resulting change tree.
	 * 
	 * @param change  CompositeChange instance used to accumulate multiple <code>Change</code> objects 
	 * 
	 */
	abstract void createResourceChanges(CompositeChange change);

	
	/**
	 * Determines if these two files are within referenced project scope<br><br>
	 * 
	 * Compares the project containing the first referencer and determines 
	 * if the second matching file is in the same project or in one of 
	 * the projects it references.
	 *  
	 * @param fRefererFile    The file containing the reference
	 * @param fMatchFile      The target file for the reference
	 * 
	 * @return 		True if these files will be in project scope 
	 */
	protected boolean isWithinProjectScope(IFile fRefererFile, IFile fMatchFile ) {
		// Only projects the referrer references directly count, not their references in turn. A
		// CoreException is treated as out of scope.
		IProject fRefererProject = fRefererFile.getProject();
		IProject fToProject = fMatchFile.getProject();

		//	Easily perform search in same project.
		boolean withinScope = fToProject.equals(fRefererProject);
		if (!withinScope) {
			//	Target not in same project. See if referred to project.
			try {
				IProject[] refProjects = fRefererProject.getReferencedProjects();
				for (int i = 0; i < refProjects.length; i++) {
					if (refProjects[i].equals(fToProject)) {
						return true;
					}
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		} 
		return withinScope;
	}

	
	/**
	 * Creates a replacement text edit for the affected location based on 
	 * the type of the matched element.<br><br>
	 * 
	 * @param doc 		IDocument object representing the file 
	 * @param match		MonitorObjectMatch object representing the target file location
	 * 
	 * @return 		The replacement edit, or null if the location does not change
	 */
	private ReplaceEdit createReplaceEdit(IDocument doc, MonitorObjectMatch match) {
		// The match offset carries a 1-based line number. For example, offset 5 becomes line index
		// 4 for IDocument.
		int lineNum = match.getOffset() -1;
		int start = 0;
		int length = match.getLength();
		IFile file = match.getFile();
		String newLoc = ""; //$NON-NLS-1$
		try {
			start = doc.getLineOffset(lineNum);
			// Holds the text from the line's start to the next line's start, so the location is
			// searched only on the matched line.
			String lineStr = doc.get(start, (doc.getLineOffset(lineNum + 1)) - start);
			Object ele = match.getElement();
			MmEscape conv = new MmEscape();
			if (ele instanceof ImportType) {
				// Use location
				String loc = ((ImportType)ele).getLocation();
				// The comparison uses the escaped form, because that is how the location appears
				// in the file text.
				String origLoc = conv.convert(loc);  // Escape sequences
				int indx = lineStr.indexOf(origLoc);
				if (indx == -1) {
					return null;
				}
				start += indx;
				length = origLoc.length();
				newLoc = conv.convert(getNewLocation(file, loc));
				// An unchanged location returns null, so no no-op edit is added.
				if (newLoc.equals(origLoc)) {
					return null;
				}
			} else if (ele instanceof IClasspathEntry) {
				// Use Text Entry
				String loc = ((IClasspathEntry)ele).getPath();
				String origLoc = conv.convert(loc);  // Escape sequences
				int indx = lineStr.indexOf(origLoc);
				if (indx != -1) {
					start += indx;
					length = origLoc.length();
					newLoc = conv.convert(getNewLocation(file, loc));
					if (newLoc.equals(origLoc)) {
						return null;
					}
				} else {
					return null;
				}
			}
		} catch (BadLocationException e) {
			Logger.log(4, e.getLocalizedMessage());
			return null;
		}
		 ReplaceEdit rpdEdit = new ReplaceEdit(start,length,newLoc);
		return rpdEdit;
	}
	
	/**
	 * Computes the modified file name/location
	 * 
	 * @param referenceFile  File containing the reference
	 * @param origLocation   Original location used by source to reference modified file
	 * 
	 * @return 		New location in PATH format
	 */
	abstract String getNewLocation(IFile referenceFile,  String origLocation);

	protected String getTargetLocation(IFile file) {
		// Workspace-relative full path, for example "/Proj/dir/a.xsd".
		return file.getFullPath().toString();
	}

	/**
	 * Creates IDocument object to modify content of given file.
	 * 
	 * Connects the file through the ITextFileBufferManager to read/write 
	 * its content.
	 * 
	 * @param file			IFile object 
	 * @param pm			Progress monitor to display progress
	 * 
	 * @return 		Document object initialized with existing file content
	 */
	protected IDocument getDocument(IFile file, IProgressMonitor pm) {
		ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
		IPath filePath = file.getFullPath();

		// If connecting fails or no buffer exists, an empty Document is returned and edits are
		// computed against empty text.
		IDocument doc = new Document();
		try {
			manager.connect(filePath, pm);
			ITextFileBuffer fileBuffer = manager.getTextFileBuffer(filePath);
			if (fileBuffer != null) {
				doc = fileBuffer.getDocument();
			}
		} catch (CoreException e) {
			Logger.log(e.getMessage());
		}
		return doc;
	}

	protected void releaseDocument(IFile file, IProgressMonitor pm) {
	    ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
	    IPath filePath = file.getFullPath();

	    try {
	        manager.disconnect(filePath, pm);
	    } catch (CoreException e) {
	        Logger.log(e.getMessage());
	    }
	}

	
	/**
	 * Finds all files within workspace which reference or will be affected by
     * changes to this file location resource object.
	 * 
	 * Adds the matches referring to the target file to the refactoringMap.<br><br>
	 * 
     * Uses Indexed Search to locate the references<br><br>
     * 
	 * @param targetFile	File to use to search for references 
	 * @param pm			Progress monitor to display progress
	 */
    protected void getReferencingFiles(IFile targetFile, IProgressMonitor pm) {
    	// If no index exists, it is rebuilt synchronously here. If that job fails, no matches are
    	// added for targetFile.
    	Index index = IndexManager.getInstance().getIndex();
    	if (index == null) {
    		// index needs to be built, build the index now
    		IndexAllJob indexJob = new IndexAllJob();
    		indexJob.setIndex(IndexManager.getInstance().resetIndex());
    		if (!indexJob.run(pm).isOK()) {
    			return;
    		}
    		index = IndexManager.getInstance().getIndex();
    	}

        MonitorResourceSearchResultImpl result;
    	MonitorWorkspaceSearchScope scope = new MonitorWorkspaceSearchScope();

    	List searchFiles = new ArrayList(); 
    	searchFiles.add(targetFile);
    	int maxResultCount = -1;
        result = new MonitorResourceSearchResultImpl();
    	IndexSearchUtil.computeResourceDependencies(scope, result, index, searchFiles, maxResultCount, pm);

    	// Files that are themselves being refactored are skipped. Only cbe, xsd, wsdl and svg
    	// dependents are queried further.
    	for (Object match : result.getAllMatchs()) {
    		if (match instanceof IFile) {
    			IFile file = (IFile)match;
    			if (resources.contains(file)) {
    				continue;
    			}
    			if (!file.exists()) continue;
    			ISearchQuery query=null;
    	    	if (file.getFileExtension().equals("cbe")) { //$NON-NLS-1$
    	    		query = new MonitorSearchCbeResourceReferencesQuery(scope, file);
    	    		((MonitorSearchCbeResourceReferencesQuery)query).setResourceOnly(true);
    	    		query.run(pm);
    	    	} else if (file.getFileExtension().equals("xsd")) { //$NON-NLS-1$
    	    		query = new MonitorSearchXsdResourceReferencesQuery(scope, file);
    	    		((MonitorSearchXsdResourceReferencesQuery)query).setResourceOnly(true);
    	    		query.run(pm);
    	    	} else if (file.getFileExtension().equals("wsdl")) { //$NON-NLS-1$
    	    		query = new MonitorSearchWsdlResourceReferencesQuery(scope, file);
    	    		((MonitorSearchWsdlResourceReferencesQuery)query).setResourceOnly(true);
    	    		query.run(pm);
    	    	} else if (file.getFileExtension().equals("svg")) { //$NON-NLS-1$
    	    		query = new MonitorSearchSvgResourceReferencesQuery(scope, file);
    	    		query.run(pm);
    	    	} else {
	    			continue;
	    		}
    	    	List<Match> matchLst = new ArrayList<Match>();
    			ISearchResult searchRes = query.getSearchResult();
    			if (searchRes instanceof MonitorObjectSearchResult) {
    				Object[] arr = ((MonitorObjectSearchResult)searchRes).getElements();
    				for (int i1=0; i1<arr.length; i1++) {
    					Match[] fileMatchs = ((MonitorObjectSearchResult)searchRes).getMatches(arr[i1]);
    					for (int j1=0; j1<fileMatchs.length; j1++) {
    						Match m1 = fileMatchs[j1];
   							if (m1 instanceof MonitorObjectMatch) {
   								MonitorObjectMatch mMatch = (MonitorObjectMatch)m1;
   								IFile nFile = mMatch.getFile();
   								// Only matches pointing at targetFile are kept. All of them are
   								// stored under targetFile, because the edits belong in that file.
   								if (nFile.equals(targetFile)) {
   									matchLst.add(m1);
   								}
   							}
    					}
    				}
    			}
				List<Match> lst = null;
    			// Merging drops matches already recorded at the same offset and length, so
    			// repeated dependents add no duplicate edits.
    			if (refactorMap.containsKey(targetFile)) {
    				lst = refactorMap.get(targetFile);
    				mergeMatchList(lst, matchLst);
    			} else {
    				lst = new ArrayList<Match>();
    				lst.addAll(matchLst);
    			}
    			refactorMap.put(targetFile, lst);
    		}
    	}
    }
    
    /**
     * Merges non duplicate new matches to existing matches if any
     * 
     * @param existingMatches existing matches list
     * @param newMatches new matches list
     */
    private void mergeMatchList(final List<Match> existingMatches, List<Match> newMatches) {
    	// Duplicates are decided by offset and length only; the element is ignored. New matches
    	// are not compared with each other.
    	List<Match> nonDuplicates = new ArrayList<Match>();
    	for (Match newMatchObj : newMatches) {
    		boolean isDuplicate = false;
    		Object newElement = newMatchObj.getElement();
    		int newOffset = newMatchObj.getOffset();
    		int newLength = newMatchObj.getLength();
			for (Match existMatchObj : existingMatches) {
				Object existElement = existMatchObj.getElement();
	    		int existOffset = existMatchObj.getOffset();
	    		int existLength = existMatchObj.getLength();
	    		if (newOffset != existOffset
	    				|| newLength != existLength) {
	    			continue;
	    		}
	    		
	    		isDuplicate = true;
	    		break;
			}
    		if (!isDuplicate) {
        		nonDuplicates.add(newMatchObj);
    		}
    	}
		existingMatches.addAll(nonDuplicates);
	}

    /**
     * Finds all files within workspace that reference the 
     * specified file location resource object.<br><br>
     * 
     * Uses a search query for the supported formats<br><br>
     * 
     * @param targetFile	File to use to search for references 
     * @param pm			Progress monitor to display progress
     */
    protected void getReferencedFiles(IFile targetFile, IProgressMonitor pm) {
    	MonitorWorkspaceSearchScope scope = new MonitorWorkspaceSearchScope();
    	ISearchQuery query = null;
    	// The query type follows the target's kind. An unsupported kind adds nothing to
    	// refactorMap.
    	if (targetFile.getFileExtension().equals("cbe")) { //$NON-NLS-1$
    		query = new MonitorSearchCbeResourceReferencesQuery(scope, targetFile);
    		((MonitorSearchCbeResourceReferencesQuery)query).setResourceOnly(true);
    		query.run(pm);
    	} else if (targetFile.getFileExtension().equals("xsd")) { //$NON-NLS-1$
    		query = new MonitorSearchXsdResourceReferencesQuery(scope, targetFile);
    		((MonitorSearchXsdResourceReferencesQuery)query).setResourceOnly(true);
    		query.run(pm);
    	} else if (targetFile.getFileExtension().equals("wsdl")) { //$NON-NLS-1$
    		query = new MonitorSearchWsdlResourceReferencesQuery(scope, targetFile);
    		((MonitorSearchWsdlResourceReferencesQuery)query).setResourceOnly(true);
    		query.run(pm);
    	} else if (targetFile.getFileExtension().equals("svg")) { //$NON-NLS-1$
    		query = new MonitorSearchSvgResourceReferencesQuery(scope, targetFile);
    		query.run(pm);
    	} else if (".monitor.classpath".equals(targetFile.getName())) { //$NON-NLS-1$
    		query = new MonitorSearchUDFJarResourceReferencesQuery(scope, targetFile);
    		query.run(pm);
    	}
    	
    	if (query == null) {
    		return;
    	}
		ISearchResult searchRes = query.getSearchResult();
		if (searchRes instanceof MonitorObjectSearchResult) {
			Object[] arr = ((MonitorObjectSearchResult)searchRes).getElements();
			for (int i1=0; i1<arr.length; i1++) {
				Match[] fileMatchs = ((MonitorObjectSearchResult)searchRes).getMatches(arr[i1]);
				for (int j1=0; j1<fileMatchs.length; j1++) {
					Match m1 = fileMatchs[j1];
					if (m1 instanceof MonitorObjectMatch) {
						MonitorObjectMatch mMatch = (MonitorObjectMatch)m1;
						IFile nFile = mMatch.getFile();
						// Each match is stored under the file that contains the reference, which
						// is the file to be edited.
						List<Match> mlst = new ArrayList<Match>();
						mlst.add(m1);
						if (refactorMap.containsKey(nFile)) {
							List<Match> lstm = refactorMap.get(nFile);
		    				mergeMatchList(lstm, mlst);
							refactorMap.put(nFile, lstm);	
						} else {
							refactorMap.put(nFile, mlst);
						}
					}
				}
			}
		}
    }

	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants participants) 	throws CoreException {
		return new RefactoringParticipant[0];
	}
	
	/**
	 * Accessor for the affected files and their matches
	 * 
	 * @return 		HashMap that maps target file to referencing (Match) entries
	 */
	public HashMap<IFile, List<Match>> getRefactorMap() {
		// Returns the live map, so callers see and can change the processor's state.
		return refactorMap;
	}
	
	/**
	 * Returns ArrayList of IResources that will be changed during refactoring.
	 * 
	 * @return 		ArrayList of IResources
	 */
	public ArrayList<IResource> getRefactoringResources() {
		// Returns the live list; the first entry is treated as the primary resource by the rename
		// processor.
		return resources;
	}

	// IReferenceUpdating implementation.
	public void setUpdateReferences(boolean updateReferences) {
		fUpdateReferences= updateReferences;
	}

	public boolean canEnableUpdateReferences() {
		// Reference updating can always be offered for these processors.
		return true;
	}

	public boolean getUpdateReferences() {
		return fUpdateReferences;
	}

	public HashMap<IFile, IEditorReference> getOpenedFiles() {
		return openedFiles;
	}

}
