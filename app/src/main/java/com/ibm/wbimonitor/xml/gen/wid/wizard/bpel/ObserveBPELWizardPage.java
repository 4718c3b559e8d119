/*
 * Lets the user choose which events to observe for each element of a BPEL process. A checkbox tree
 * on the left lists the elements supplied by BpelViewHelper, and a checkbox table on the right
 * lists the events of whichever element is selected in the tree. Two maps keyed by tree element
 * hold parallel arrays: fEventsPerActivity holds the available event rows from CEIEventUtils, and
 * fElementsToObserve holds an array of the same length whose row i carries the same two strings
 * when event i is observed and nulls otherwise. Every listener edits these arrays, syncs the check
 * and gray states of both viewers, and ends in updateElementsToObserve. The tree check listener
 * calls the provider without a null check, so setBpelProvider must run before the user checks a
 * tree element.
 */
package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;

public class ObserveBPELWizardPage extends WizardPage {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	
    private Composite fControl = null;
    private Combo fDestinationNameField;
    CheckboxTreeViewer fViewer = null;
    CheckboxTableViewer fEventsViewer = null;
    
    private BpelBpelProvider fBpelProvider;
    BpelViewHelper fBpelViewHelper;
    
    /**
     * Maps each initialized tree element to a [eventCount][2] array in which a row with a non-null
     * first entry marks an observed event. Entries appear only after initializeEventLists or the
     * table content provider has run for that element. setBpelProvider replaces this map with a
     * new empty one when the provider is null or invalid, so a map obtained earlier from
     * getElementsToObserve stops tracking the page.
     */
    HashMap<Object, String[][]> fElementsToObserve = new HashMap<Object, String[][]>();
    /**
     * Caches the event rows per element. The table shows these very String[] objects, and the
     * table check listener depends on that to find a row's index.
     */
    HashMap<Object, String[][]> fEventsPerActivity = new HashMap<Object, String[][]>();;
    
    public ObserveBPELWizardPage() {
        this("ObserveBPELWizardPage"); //$NON-NLS-1$
    }
    
    /**
     * @param pageName
     */
    public ObserveBPELWizardPage(String pageName) {
        super(pageName);
        setDescription(MessageKeys.getString("OMG0401"));
        setMessage(MessageKeys.getString("OMG0401"));
        setTitle(MessageKeys.getString("OMG0350"));
        setImageDescriptor(GenWidPlugin.imageDescriptorFromPlugin(GenWidPlugin.getDefault()
				.getBundle().getSymbolicName(), "icons/wizban/mon_model_wiz.gif"));
        fBpelViewHelper = new BpelViewHelper();
    }
    
    /**
     * @param pageName
     * The name of the page.
     * 
     * @param title
     * The title for the wizard page.
     * 
     * @param titleImage
     * The image to be displayed in the top left hand corner of the wizard page.
     */
    public ObserveBPELWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        setDescription(MessageKeys.getString("OMG0401")); //$NON-NLS-1$
        fBpelViewHelper = new BpelViewHelper();
    }

    /**
     * An error message makes the page incomplete. Otherwise the page is complete as soon as any
     * element has a row with a non-null first entry. For example, an element with three events
     * where only event 2 is checked returns true. An empty map, or arrays that are all null,
     * return false.
     */
    public boolean isPageComplete() {
    	if (getErrorMessage()!=null)
    		return false;
    	
    	String[][] events = null;
    	for (Iterator it=fElementsToObserve.values().iterator(); it.hasNext();) {
    		events = (String[][]) it.next();
    		for(int i=0; i<events.length; i++)
    			if (events[i][0]!=null)
    				return true;
    	}
    	
    	return false;
        
    }
    
    /**
     *	@see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    public void createControl(Composite original) {
    	
    	// The outer composite holds fControl, a two-column grid with columns of equal width; the
    	// outer composite is what gets registered as the page control.
    	Composite parent = new Composite(original, SWT.NONE);
    	parent.setLayout(new GridLayout());
        fControl = new Composite(parent, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_BOTH);
        fControl.setLayoutData(gd);

        // GridLayout(int numColumns,	boolean makeColumnsEqualWidth)
        GridLayout gl = new GridLayout(2, true);
        fControl.setLayout(gl);

        // Create the controls on the page
        Label activitiesLabel = new Label(fControl, SWT.NULL);
        activitiesLabel.setText(MessageKeys.getString("OMG0404"));
        activitiesLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Label eventsLabel = new Label(fControl, SWT.NULL);
        eventsLabel.setText(MessageKeys.getString("OMG0405"));
        eventsLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        fViewer = new CheckboxTreeViewer(fControl);
        Tree tree = fViewer.getTree();
        gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 250;
        gd.widthHint = 300;
        tree.setLayoutData(gd);

        Table table = new Table(fControl, SWT.CHECK | SWT.BORDER);
        fEventsViewer = new CheckboxTableViewer(table);
        gd = new GridData(GridData.FILL_BOTH);
        gd.widthHint = 300;
        table.setLayoutData(gd);
        TableColumn tc0 = new TableColumn(table, SWT.NONE);
        tc0.setText(MessageKeys.getString("OMG0406"));
        TableColumn tc1 = new TableColumn(table, SWT.NONE);
        tc1.setText(MessageKeys.getString("OMG0407"));
        // The two columns get fixed widths of 100 and 199 pixels through a TableLayout.
        table.setLayout(new TableLayout());
        ((TableLayout)table.getLayout()).addColumnData(new ColumnPixelData(100));
        ((TableLayout)table.getLayout()).addColumnData(new ColumnPixelData(199));
        table.setHeaderVisible(true);

        // The content provider returns the rows stored in fEventsPerActivity, so the table's
        // checked elements are the same arrays the maps hold.
        fEventsViewer.setContentProvider(new EventTableContentProvider());
        fEventsViewer.setLabelProvider(new EventTableLabelProvider());

        // The helper acts as both content provider and label provider for the tree, and it keeps a
        // reference to the viewer.
        fViewer.setContentProvider(fBpelViewHelper);
        fViewer.setLabelProvider(fBpelViewHelper);
        fBpelViewHelper.setViewer(fViewer);
        fViewer.expandAll();

        
        

        //1. Select All, Select None group for the activities
        Composite buttonComp = new Composite(fControl, SWT.NULL);
        gl = new GridLayout(3, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        buttonComp.setLayout(gl);
        buttonComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        final Button selectAllButton = new Button(buttonComp, SWT.NULL);
        selectAllButton.setText(MessageKeys.getString("OMG0402"));
        final Button selectNoneButton = new Button(buttonComp, SWT.NULL);
        selectNoneButton.setText(MessageKeys.getString("OMG0403"));
        Label spacer = new Label(buttonComp, SWT.NULL);
        spacer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        //2. Select All, Select None group for the events
        Composite buttonComp2 = new Composite(fControl, SWT.NULL);
        gl = new GridLayout(3, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        buttonComp2.setLayout(gl);
        buttonComp2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        final Button selectAllEventsButton = new Button(buttonComp2, SWT.NULL);
        selectAllEventsButton.setText(MessageKeys.getString("OMG0402"));
        // The event buttons stay disabled until a tree element with events is selected.
        selectAllEventsButton.setEnabled(false);
        final Button selectNoneEventsButton = new Button(buttonComp2, SWT.NULL);
        selectNoneEventsButton.setText(MessageKeys.getString("OMG0403"));
        selectNoneEventsButton.setEnabled(false);
        Label eventsButtonSpacer = new Label(buttonComp2, SWT.NULL);
        eventsButtonSpacer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        //3. Listeners
        fViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				// if there is no selection for the tree viewer, disable the event selection buttons
				Object bpelElement = ((IStructuredSelection)e.getSelection()).getFirstElement();
				// With no tree selection, the table and both event buttons are disabled.
				if (bpelElement==null) {
					selectAllEventsButton.setEnabled(false);
					selectNoneEventsButton.setEnabled(false);
					fEventsViewer.getTable().setEnabled(false);
					return;
				}
				fEventsViewer.getTable().setEnabled(true);
				
				//set the contents of the table
				initializeEventLists(bpelElement);
				// initializeEventLists runs first so that both maps hold arrays for this element
				// before the table asks for rows and before the lookups below, which would
				// otherwise return null.
				fEventsViewer.setInput(bpelElement);
				fEventsViewer.refresh();
				
				// Both arrays were created with the same length, so row i of eventsToObserve
				// describes row i of eventsPerActivity. The loop below checks table row i exactly
				// when observed row i has a non-null first entry.
				String[][] eventsToObserve = fElementsToObserve.get(bpelElement);
				String[][] eventsPerActivity = fEventsPerActivity.get(bpelElement);
				
				// is there a need to enable 'select all'/'select none' for events?
				selectAllEventsButton.setEnabled((eventsPerActivity.length>0));
				selectNoneEventsButton.setEnabled((eventsPerActivity.length>0));
				
				// what is selected in the table depends on whether we have any events selected for the activity of focus
				for(int i=0; i<eventsToObserve.length; i++)
					fEventsViewer.setChecked(eventsPerActivity[i], eventsToObserve[i][0]!=null);
				
				
			}
		});
        
        fViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				Object element = e.getElement();
				// Lists are initialized before either branch reads the maps, because both branches
				// use the element's arrays.
				initializeEventLists(element);
				
				// An element that is not observable cannot stay checked. The check is undone and
				// the element is grayed, and its arrays are left untouched.
				if (!fBpelProvider.isObservable(element)) {
					// uncheck the element
					e.getCheckable().setChecked(element, false);
					// update the gray status of the element 
					((CheckboxTreeViewer)e.getCheckable()).setGrayed(element, true);					
				} else {
					//graying will happen if some, but not all, of the events for an activity are checked
					if (e.getChecked()) {
						// Checking the element means observing all of its events, so every
						// available row is copied into the observed array.
						String[][] eventsPerActivity = fEventsPerActivity.get(element);
						String[][] eventsToObserve = fElementsToObserve.get(element);
						for (int i=0; (eventsPerActivity!=null) && i<eventsPerActivity.length; i++) {
							eventsToObserve[i][0] = eventsPerActivity[i][0];
							eventsToObserve[i][1] = eventsPerActivity[i][1];
						}
					} else {
						// Unchecking replaces the observed array with a fresh all-null array of
						// the same length, which drops every observed event for the element.
						fElementsToObserve.put(element, new String[fEventsPerActivity.get(element).length][2]);
					}
					
					// A full check or uncheck leaves no partial selection, so the gray state is
					// cleared.
					fViewer.setGrayed(element, false);

					// The table mirrors the change only when the changed element is the one
					// currently shown in the table.
					if (element.equals(((IStructuredSelection)fViewer.getSelection()).getFirstElement()))
						fEventsViewer.setAllChecked(e.getChecked());
				}
				updateElementsToObserve();
			}
		});
		
		fEventsViewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent e) {
				String[] eventElement = (String[])e.getElement();
				Object bpelElement = ((IStructuredSelection)fViewer.getSelection()).getFirstElement();

				String[][] events = fEventsPerActivity.get(bpelElement);
				String[][] observedEvents = fElementsToObserve.get(bpelElement);
				// indexOf compares with equals, which for arrays means identity. It finds the row
				// only because the table elements are the very arrays stored in
				// fEventsPerActivity.
				int index = Arrays.asList(events).indexOf(eventElement);
				// The observed slot is replaced with a fresh null row and is filled only when the
				// event was checked.
				observedEvents[index] = new String[2];
				
				if (e.getChecked()) {
					observedEvents[index][0] = events[index][0];
					observedEvents[index][1] = events[index][1];
				}
				
				// The tree element is checked if at least one event is checked, and grayed if
				// fewer than all are. With 3 events, 2 checked gives checked and grayed, 3 checked
				// gives checked and not grayed, and 0 checked gives unchecked but grayed, since 0
				// < 3.
				fViewer.setChecked(bpelElement, (fEventsViewer.getCheckedElements().length>0));
				fViewer.setGrayed(bpelElement,(fEventsViewer.getCheckedElements().length<(events.length)));
				
				updateElementsToObserve();
			}

		});
		
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Gray marks are cleared before the helper checks the elements. Observed arrays
				// are then filled only for the elements the tree now reports as checked, and
				// elements without events just run an empty loop.
				fViewer.setGrayedElements(new Object[0]);
				fBpelViewHelper.selectAll(true);
				//observe all events of every checked element
				Object[] elements = fViewer.getCheckedElements();
				
				for (int i=0; i<elements.length; i++) {
					initializeEventLists(elements[i]);
					
					String[][] eventsPerActivity = fEventsPerActivity.get(elements[i]);
					String[][] eventsToObserve = fElementsToObserve.get(elements[i]);
					for (int j=0; j<eventsPerActivity.length; j++) {
						eventsToObserve[j][0] = eventsPerActivity[j][0];
						eventsToObserve[j][1] = eventsPerActivity[j][1];
					}
				}
				// The table is fully checked whichever element it currently shows.
				fEventsViewer.setAllChecked(true);
				updateElementsToObserve();
			}
		});
		
		selectNoneButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only elements whose lists were initialized are keys of fEventsPerActivity. The
				// same keys exist in fElementsToObserve because both maps are filled together.
				// Gray is cleared only for elements that have at least one event.
				fBpelViewHelper.selectAll(false);
				Object element = null;
				for (Iterator it = fEventsPerActivity.keySet().iterator(); it.hasNext();) {
					element = it.next();
					String[][] eventsToObserve = fElementsToObserve.get(element);
					if (eventsToObserve.length>0)
						fViewer.setGrayed(element, false);
					for(int j=0; j<eventsToObserve.length; j++)
						eventsToObserve[j] = new String[2];
				}
				
				fEventsViewer.setAllChecked(false);
				updateElementsToObserve();
			}
		});

		// Copies every row of the selected element into its observed array. The tree element is
		// checked and ungrayed only if it has at least one event.
		selectAllEventsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fEventsViewer.setAllChecked(true);
				Object bpelElement = ((IStructuredSelection)fViewer.getSelection()).getFirstElement();
				String[][] events = fEventsPerActivity.get(bpelElement);
				String[][] observedEvents = fElementsToObserve.get(bpelElement);
				
				for(int j=0; j<observedEvents.length; j++) {
					observedEvents[j][0] = events[j][0];
					observedEvents[j][1] = events[j][1];
				}
				
				//if there are events, we check the activity
				if (events.length>0) {
					fViewer.setChecked(bpelElement, true);
					fViewer.setGrayed(bpelElement, false);
				}

				updateElementsToObserve();
			}
		});
		
		selectNoneEventsButton.addSelectionListener(new SelectionAdapter() {
			//uncheck all checked element in the table
			public void widgetSelected(SelectionEvent e) {
				// Clears the table and every observed row of the selected element. An element
				// without events keeps its tree state.
				fEventsViewer.setAllChecked(false);
				Object bpelElement = ((IStructuredSelection)fViewer.getSelection()).getFirstElement();
				String[][] eventsToObserve = fElementsToObserve.get(bpelElement);

				for(int j=0; j<eventsToObserve.length; j++) {
					eventsToObserve[j] = new String[2];
				}
				
				//if there are events, we uncheck the activity 
				if (eventsToObserve.length>0) {
					fViewer.setChecked(bpelElement, false);
					//both selectAll and selectNone should leave the element unchanged if there are no
					//events to observe. In other words, they should not affect the (un)checking and 
					//graying out of an element
					fViewer.setGrayed(bpelElement, false);
				}

				updateElementsToObserve();
			}
		});
		
		// Completeness is computed once the controls exist. With empty maps, the page starts out
		// incomplete.
		updateElementsToObserve();
        
        this.setControl(parent);
    }

    public com.ibm.wbit.bpel.Process getProcess() {
    	// Returns null until a provider has been set.
    	return fBpelProvider==null? null : fBpelProvider.getBpelProcess();
    }
    
    final void updateElementsToObserve() {
    		// The error message is cleared first because isPageComplete returns false whenever one
    		// is set. Completeness then depends only on the observed events.
    		setErrorMessage(null);
			setPageComplete(isPageComplete());
    }
    
    /**
     * Returns the live map rather than a copy. Keys are tree elements and values are the observed
     * arrays, with null rows for events that are not observed.
     */
    public HashMap getElementsToObserve() {
    	return fElementsToObserve;
    }
    
    public void setBpelProvider(BpelProvider bpelProvider) {
    	// The cast requires a BpelBpelProvider, and null passes through to the reset branch below.
    	fBpelProvider = (BpelBpelProvider)bpelProvider;
    	
    	// A null or invalid provider empties the maps.
    	if (fBpelProvider==null || !fBpelProvider.isValid()) {
    		fElementsToObserve = new HashMap<Object, String[][]>();
    		fEventsPerActivity.clear();
    	} else {
    		// A valid provider keeps the existing map entries. The viewer exists only after
    		// createControl, so before that only the helper is updated.
    		fBpelViewHelper.setBpelProvider(fBpelProvider); 

    		if (fViewer!=null) {
    			fViewer.expandAll();
    			updateElementsToObserve();
    		}
    	}
    }
    
    public void initializeEventLists(Object bpelElement) {
    	// Lists are built once per element, so repeated calls keep the user's selections. The cast
    	// requires tree elements to be EObjects.
    	if (fEventsPerActivity.get(bpelElement) == null) {
	    	String[][] events = CEIEventUtils.getEventNatureType((EObject)bpelElement);
	    	fEventsPerActivity.put(bpelElement, events);
	    	fElementsToObserve.put(bpelElement, new String[events.length][2]);
    	}
    }
    
    /**
     * Returning null means no page follows this one.
     */
    public IWizardPage getNextPage() {
    	return null;
    }
    
    public class EventTableContentProvider implements IStructuredContentProvider {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        /**
         * Creates the same lazy entries as initializeEventLists for elements that reach the table
         * before any listener has run, and returns the stored rows themselves.
         */
        public Object[] getElements(Object inputElement) {
        	String[][] events = fEventsPerActivity.get(inputElement);
        	if (events==null) {
        		events = CEIEventUtils.getEventNatureType((EObject)inputElement);
        		fEventsPerActivity.put(inputElement, events);
            	fElementsToObserve.put(inputElement, new String[events.length][2]);
        	}
        	
        	return events;
        }

        public void dispose() {
            // Nothing to dispose
        }

        private Object fInput;

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			fInput = newInput;
		}
    }

    public class EventTableLabelProvider implements ITableLabelProvider {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    	
    	/**
    	 * One image is created per label provider instance and is released in dispose.
    	 */
    	Image image = EditorPlugin.getDefault().getImageDescriptor("in_bound_event").createImage(); //$NON-NLS-1$
    	
        public Image getColumnImage(Object element, int columnIndex) {
        	// Only the first column shows the image, and only while the image is not disposed.
        	return columnIndex==0 && !image.isDisposed()
        		   ? image 
        		   : null;

        }

        /**
         * The row's entry at columnIndex fills the matching column, so entries 0 and 1 go to the
         * two table columns.
         */
        public String getColumnText(Object element, int columnIndex) {

			String result = ((String[])element)[columnIndex];
			if (result == null)
				result = null;
			return ((String[])element)[columnIndex];
        }

        public void addListener(ILabelProviderListener listener) {
            // Listeners are not tracked
        }

        public void dispose() {
            // Release the event image
            if (!image.isDisposed())
                image.dispose();
        }

        public boolean isLabelProperty(Object element, String property) {
            // No property affects the label
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {
            // Ignore
        }
    }
    
 
    
}
