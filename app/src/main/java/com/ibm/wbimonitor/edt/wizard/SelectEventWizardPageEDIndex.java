package com.ibm.wbimonitor.edt.wizard;

import com.ibm.wbimonitor.edt.EDNLStrings;
import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.gui.utils.EDTGraphicsConstants;
import com.ibm.wbimonitor.edt.index.EDIndexEntry;
import com.ibm.wbimonitor.edt.index.EDIndexManager;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.TextProcessor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that searches the event definition index by name prefix, lists matching events in
 * sorted order, and then lists the files that define the chosen event. The chosen event and file
 * are stored on the owning SelectEventWizard, not here, so the page must belong to that wizard.
 */
public class SelectEventWizardPageEDIndex
       extends WizardPage
       implements SelectionListener, ModifyListener, MouseListener  {

	/**
	 * Constants
	 */
	
	public final static String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Vendor" + 
		"\n5724-I66" + 
		"\n(C) Copyright Example Vendor Inc. 2005, 2011 - All Rights Reserved." + 
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
		"\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n".intern();  //$NON-NLS-1$
  
	
	private static final Logger logger = new Logger(SelectEventWizardPageEDIndex.class);

    Text keywordText;
    List eventList;
    List fileList;
    String inputEventName;
    /**
     * Maps an event name to a Vector of IFile. The Vector may be empty for an event that has no
     * file, such as the monitoring event added without one. The map is cleared and refilled on
     * every search.
     */
    HashMap matchedEventsMap = new HashMap();

	public SelectEventWizardPageEDIndex( IFile newEDFile, String inputName ) {
		super("Select Event Definition"); //$NON-NLS-1$

		// Set local Variables
		inputEventName = inputName;

		setTitle(EDNLStrings.NL_SelectEventWizard_Title);
		setDescription(EDNLStrings.NL_SelectEventWizard_Description);
        setImageDescriptor( EDTPlugin.getDefault().getRegisteredImageDescriptor( EDTGraphicsConstants.BANNER ) );
        
        // rebuild the index
        IProject project = newEDFile.getProject();
        // The index is rebuilt before the first search so the results reflect the project's
        // current files. createControl later clears and repeats the search.
        EDIndexManager.getInstance().rebuildIndex(project);
        searchIndex(null);
	}
	
	/**
	 * This constructor neither rebuilds the index nor sets the input event name, so no event is
	 * excluded as self and the list stays empty until createControl runs.
	 */
	public SelectEventWizardPageEDIndex(String arg0, String arg1, ImageDescriptor arg2) {
		super(arg0, arg1, arg2);
	}
	
    public void widgetDefaultSelected(SelectionEvent e) {
    	widgetSelected(e);
    }

	/**
	 * The page is complete only while the selection is complete. Exceptions are only logged so
	 * that a failing handler does not escape into the SWT event loop.
	 */
	public void widgetSelected(SelectionEvent e) {
    	try {
        	// Handle event list selections
        	if (e.widget == eventList){
        		String[] strArray = eventList.getSelection();
        		for (int i = 0; i < strArray.length; i++) {
        			String eventName = strArray[i];
        			eventListSelected(eventName);
        			setSelectedEventName(eventName);
          			logger.debug("setSelectedEventName(eventName); = " + eventName); //$NON-NLS-1$
        		}
        	}
            // Handle file list selections
        	else if (e.widget == fileList){
        		String[] strArray = fileList.getSelection();
        		for (int i = 0; i < strArray.length; i++) {
        			String fileName = strArray[i];
        			// File rows are keyed by their displayed path string, the same key set in
        			// updateGUIFileList.
        			Object data = fileList.getData(fileName);
        			if (data instanceof IFile) {
        				IFile file = (IFile) data;
        				setSelectedFile(file);
              			logger.debug("setSelectedFile(file); = " + file); //$NON-NLS-1$
        			}
        		}
        	}
    		setPageComplete(isSelectedEventComplete());
    	} catch ( Exception ex ) {
    		logger.debug( ex );
    	}
	}
    
	public void modifyText( ModifyEvent me ) {
    	try {
    		if ( me.widget == keywordText ){
    			// Each keystroke clears both lists and runs a full new search.
    			populateEventList(((Text)me.widget).getText()); 
    		}
    	} catch ( Exception ex ) {
    		logger.debug( ex );
    	}
    }

    private void searchIndex(String searchString) {
    	try {
    		boolean monitoringFound = false;
            // A prefix match: typing "Ord" matches "OrderCreated".
            ArrayList searchResults = EDIndexManager.getInstance().searchEntries(searchString, EDIndexManager.STARTWITH_MATCH);
        	for( int index=0; index<searchResults.size(); index++) {
        		Object entryObj = searchResults.get(index);
        		if (entryObj instanceof EDIndexEntry) {
        			EDIndexEntry entry = (EDIndexEntry) entryObj;
        			IFile file = entry.getFile();
        			String eventName = entry.getEventName();
        			if (eventName != null)  {
        				// don't match to self
        				if (!eventName.equals(this.getInputEventName())) {
	        				// add to local cache
	        				addEventToMap(eventName, file);
	        				
	        				// check base event flag
	        				if (eventName.equals(ModelUtils.WBIMonitoringEvent))
	        					monitoringFound = true;
    					}
        			}
        		}
        	}
        	
        	// Add base event if not found in standard location
        	if (monitoringFound == false && !ModelUtils.WBIMonitoringEvent.equals(getInputEventName()))
        		addEventToMap(ModelUtils.WBIMonitoringEvent, null);
        	
    	} catch ( Exception ex ) {
    		logger.debug( ex );
    	}
    }
    
    public void createControl(Composite superParent){
    	Composite parent = new Composite(superParent, SWT.NONE); 
    	GridLayout gridLayout = new GridLayout();
    	gridLayout.numColumns = 1;
    	parent.setLayout(gridLayout);
    	Label keywordLabel = new Label(parent, SWT.NONE);
    	keywordLabel.setText(Messages.SelectEventWizard_KeywordText);
    	keywordText = new Text(parent, SWT.BORDER);
    	GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    	keywordText.setLayoutData(gridData);
    	keywordText.addModifyListener(this);
      	Label eventLabel = new Label(parent, SWT.NONE);
    	eventLabel.setText(Messages.SelectEventWizard_MatchingEvents);
    	eventList = new List(parent, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER );
    	GridData gridData1 = new GridData(GridData.FILL_HORIZONTAL);
    	eventList.setLayoutData(gridData1);
    	eventList.addSelectionListener(this);
    	eventList.addMouseListener(this);

    	Label fileLabel = new Label(parent, SWT.NONE);
    	fileLabel.setText(Messages.SelectEventWizard_MatchingFiles);
    	fileList = new List(parent, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER );
    	GridData gridData2 = new GridData(GridData.FILL_HORIZONTAL);
    	fileList.setLayoutData(gridData2);
    	fileList.addSelectionListener(this);

    	populateEventList("");  //populate event list with all event names 
    	
    	setControl(parent);
    }

    /**
     * Search for event and files and populate event list
     * @param searchString
     */
    public void populateEventList(String searchString){
		// Clearing also resets the wizard's selected event and file to null.
		clearAllCacheandGUI();
		searchIndex(searchString);
		//add events to event list in sorted order
		Set eventNames = getEventNames();
		// TreeSet sorts by natural String order, which is case-sensitive, so "Zeta" comes before
		// "alpha".
		TreeSet eventNamesTreeSet = new TreeSet();
		eventNamesTreeSet.addAll(eventNames);
		Iterator it = eventNamesTreeSet.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof String) {
				String eventName = (String) obj;
				this.eventList.add(eventName);
				// The item data is the event's file Vector, which eventListSelected reads back.
				this.eventList.setData(eventName, getFilesFromMap(eventName));
			}
		}
		
		//select first entry
		if (!eventNames.isEmpty()) {
			// The first event is selected automatically, which fills the file list and the
			// wizard's selection without a click.
			eventList.setSelection(0); //select first index : [0]
			eventListSelected(eventList.getItem(0));
		}
    }
    
    /**
     * add event-files pair to map
     * @param eventName
     * @param file
     */
    public void addEventToMap(String eventName, IFile file) {
    	// Null or empty names are ignored.
    	if ((eventName == null) || "".equals(eventName)) { //$NON-NLS-1$
    		//do nothing
    	} else {
    		// get existing file list with same
    		Vector files = getFilesFromMap(eventName);
    		// A first sighting creates a new Vector. A null file still registers the name, with an
    		// empty Vector, so the name shows in the event list.
    		if (files == null) {
   				files = new Vector();
    		} 
    		// add file to list
    		if (file != null)
    			files.add(file);
    		
    		// add file list to event Name key in matchedEventsMap
    		this.matchedEventsMap.put(eventName, files);
    	}
    }

    /**
     * return list of files for a matched event
     * @param eventName
     * @return
     */
    public Vector getFilesFromMap(String eventName) {
    	if ((eventName == null) || "".equals(eventName)) { //$NON-NLS-1$
    		return null;
    	} else {
    		Object files = this.matchedEventsMap.get(eventName);
    		if (files instanceof Vector) {
    			return (Vector) files;
    		} else {
    			return null;
    		}
    	}
    }
    
    /**
     * return set of all matching event names
     * @return
     */
    public Set getEventNames(){
    	// This is the map's live key set, not a copy. populateEventList copies it into a TreeSet
    	// before use.
    	return this.matchedEventsMap.keySet();
    }
    
    /**
     * update the file List GUI with files passed in
     * @param files
     */
    public void updateGUIFileList(Vector files){
    	// A null Vector leaves the current file list untouched. An empty one clears the list and
    	// selects nothing.
    	if (files == null) {
    		return; //do nothing
    	}

		// clear fileList from GUI
		fileList.removeAll();

		// Add files to file locations
    	for (int i = 0; i < files.size(); i++) {
			Object obj = files.get(i);
			if (obj instanceof IFile) {
				IFile file = (IFile) obj;
				// TextProcessor prepares the path for bidirectional display. The processed string
				// is also the data key.
				String fileName = TextProcessor.process(file.getFullPath().toString());
				fileList.add(fileName);
				fileList.setData(fileName, file);
			}
		}    	
    	
    	// select first one if files not empty
    	if (!files.isEmpty()) {
    		fileList.select(0);
    		this.setSelectedFile((IFile)files.get(0));
    	}
    }
    
    /**
     * After selecting an event do actions here
     * @param eventName
     */
    public void eventListSelected(String eventName){
    	Object obj = this.eventList.getData(eventName);
    	setSelectedEventName(eventName);
    	if (obj instanceof Vector) {
    		updateGUIFileList((Vector)obj);
    	}
    	setPageComplete(isSelectedEventComplete());
    }
    
    /**
     * Select the event name rather than the metadata file
     * @param eventName
     */
    public void setSelectedEventName(String eventName) {
    	((SelectEventWizard)getWizard()).setSelectedEventName(eventName);
    }
    
    /**
     * Return true iff enough information has been gathered to select a metaDAta
     * file. 
     */
    public boolean isSelectedEventComplete() { 
    	// The base event and the monitoring event are complete without a file. Any other event
    	// needs a file.
    	boolean isComplete = false;
    	String selectedEventName = ((SelectEventWizard)getWizard()).getSelectedEventName();
       	IFile selectedFile = ((SelectEventWizard)getWizard()).getSelectedFile();
       		
   		if ( selectedEventName != null && selectedEventName.equals(ModelUtils.BASEEVENT)) {
	   	  isComplete = true;
   		} else if ( (selectedEventName != null) && selectedEventName.equals(ModelUtils.WBIMonitoringEvent)) {
	   		isComplete = true;
	   	} else if (selectedEventName != null && selectedFile != null) {
   	        isComplete = true;
   	    }
   	    else {
   	        isComplete = false;
   	    }
   	     
   	    return isComplete;
    }
    
    /**
     * Select the metdata file
     * @param selectedFile
     */
    public void setSelectedFile(IFile selectedFile) {
    	((SelectEventWizard)getWizard()).setSelectedFile(selectedFile);
    	// The page is marked complete only when the selection is complete.
    	setPageComplete(isSelectedEventComplete());
    }
    
    /**
     * clear all cache and data structures
     */
    public void clearAllCacheandGUI(){
		//clear local cache
		matchedEventsMap.clear();
		//clear GUI
    	eventList.removeAll();
    	fileList.removeAll();  
    	setSelectedEventName(null);
		setSelectedFile(null);
    }
    
    /**
     * The dialog is finished only when it is an EDTWizardDialog. In any other container this does
     * nothing.
     */
    public void performFinish() {
		IWizardContainer container1 = ((SelectEventWizard) getWizard())
				.getContainer();
		if (container1 instanceof EDTWizardDialog) {
			EDTWizardDialog dlg = (EDTWizardDialog) container1;
			dlg.manualFinish();
		}
	}

	public void mouseDoubleClick(MouseEvent e) {
		try {
			//handle event list
			if (e.widget == eventList) {
				// Double-clicking finishes the wizard only if the current selection is complete.
				if (isSelectedEventComplete() == true)
					performFinish();
			}

		} catch (Exception ex) {
			logger.debug( ex );
		}
	}

	public void mouseDown(MouseEvent e) {
	}

	public void mouseUp(MouseEvent e) {
	}

	public String getInputEventName() {
		return inputEventName;
	}

	public void setInputEventName(String inputEventName) {
		this.inputEventName = inputEventName;
	}
}
