package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerActionModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerActionModelAccessor.TriggerEntryItem;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Handle logic for the section containing the table of trigger notifications and corresponding actions
 */
public class TriggeredActionTableSection extends TableSection {


	public final static String COPYRIGHT =
		"(C) Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	
    /**
     * Columns of table displayed by the section
     */
    private String[] columns = {
        TriggerActionModelAccessor.TRIGGERCOL,
        TriggerActionModelAccessor.ACTIONCOL
    };

    /**
     * The table containing all triggers and their actions
     */
    private Table ivTable;

    /**
     * Table viewer displaying all triggers and their actions
     */
    private TableViewer ivTableViewer;

    /**
     * Indicates whether the triggering metrics are counters or stopwatches
     * 2 = counter, any other value = stopwatch
     */
    private int type = 2;

	/**
	 * Cell editor for the trigger dropdowns
	 */
	SelectElementCellEditor selectTriggerCellEditor;
	
	/**
	 * Cell editor for the action dropdowns in stopwatch or counter mode
	 */
	ComboBoxCellEditor selectActionCellEditor;
	
	/**
	 * Toolkit for creating widgets
	 */
	BeFormToolkit beToolkit;
	
	/**
	 * Model accessor for this table
	 */
	TriggerActionModelAccessor modelAccessor;
	
	/**
	 * Types of elements that can be selected from the editor.
	 */
	int[] eTypes = {4, 5};


    /**
     * Constructor for the TriggeredActionTableSection.
     */
    public TriggeredActionTableSection(IManagedForm form) {
        super(form);
    }

    /**
     * Create the table of triggers and actions
     */
    public Table createTable(BeFormToolkit toolkit, Composite parent, int style) {

    	this.beToolkit = toolkit;
    	
        // Create table
        ivTable = toolkit.createTable(parent,
            style | SWT.SINGLE | SWT.FULL_SELECTION);
        ivTable.setLinesVisible(true);
        ivTable.setHeaderVisible(true);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        gd.heightHint = 150;
        gd.widthHint = 300;
        gd.verticalSpan = 2;
        ivTable.setLayoutData(gd);

        // Set column widths
        TableLayout layout = new TableLayout();
        ivTable.setLayout(layout);
        
        ivTable.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				// Refresh replaces the model accessor with a new instance, so the trigger editor
				// is handed the current one on every selection.
				selectTriggerCellEditor.setModelAccessor(modelAccessor);
				if(ivTable.getSelectionCount()>0 && !getRemoveButton().isEnabled())
					getRemoveButton().setEnabled(true);
				if(ivTable.getSelectionCount()>0){
					// Row data are the elements supplied by the model accessor as content
					// provider, so each is a TriggerEntryItem.
					TriggerEntryItem trigItem = (TriggerEntryItem) ivTable.getSelection()[0].getData();
					setSelection(trigItem);
				}
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});

        // Add columns
        TableColumn column = new TableColumn(ivTable, SWT.LEFT);
        column.setText(columns[0]);
        layout.addColumnData(new ColumnWeightData(60, 100, true));
        column = new TableColumn(ivTable, SWT.LEFT);
        column.setText(columns[1]);
        layout.addColumnData(new ColumnWeightData(60, 100, true));

        // Set up the table viewer
        ivTableViewer = new TableViewer(ivTable);
        ivTableViewer.setColumnProperties(columns);

        // Create cell editors
        selectTriggerCellEditor = new SelectElementCellEditor(toolkit, ivTable,
        	eTypes, false);
        selectTriggerCellEditor.setDialogMessages(getDialogMessages());
        selectTriggerCellEditor.setParentSection(getSection());
        
		String[] actionStrings;
		
		// The action choices are fixed here, so setType must be called before createTable to
		// change them.
		if (this.type == 2) {
			actionStrings = new String[] {
				TriggerActionModelAccessor.COUNTER_ADD1,
				TriggerActionModelAccessor.COUNTER_MINUS1,
				TriggerActionModelAccessor.COUNTER_RESET
			};
		} else {
			actionStrings = new String[] {
				TriggerActionModelAccessor.STOPWATCH_START,
				TriggerActionModelAccessor.STOPWATCH_STOP,
				TriggerActionModelAccessor.STOPWATCH_RESET
			};
		}
		
		selectActionCellEditor = new ComboBoxCellEditor(ivTable, actionStrings);
		// Prevent typing free text in the combo
		((CCombo)selectActionCellEditor.getControl()).setEditable(false);
		      
        // Editor order must match the column order: index 0 edits the trigger, index 1 the action.
        ivTableViewer.setCellEditors(new CellEditor[] {
        	selectTriggerCellEditor,
            selectActionCellEditor});
	        

        ivTableViewer.getControl().addKeyListener(new KeyAdapter() {
        	public void keyPressed(KeyEvent e) {			
    			// Enter opens the action column (index 1) of the first selected row, and does
    			// nothing while an editor is already active.
    			if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
    				ISelection sel = ivTableViewer.getSelection();
    				if (!sel.isEmpty() && sel instanceof IStructuredSelection) {
    					Object selectedItem = ((IStructuredSelection) sel).getFirstElement();
    					
    					if (!ivTableViewer.isCellEditorActive()) {
    						ivTableViewer.editElement(selectedItem, 1);
    					}
    				}
    			}
    		}
        });
        
        // Add context menu to the table for editing cells
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied and rebuilt by the listener below each time it is shown.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				// The menu manager can outlive the table, so no actions are added once it is
				// disposed.
				if (ivTable != null && !ivTable.isDisposed()) {
					mgr.add(new EditCellAction("TriggerTable.dialog.title", ivTableViewer, 0)); //$NON-NLS-1$
					mgr.add(new EditCellAction("TriggerTable.ChangeAction", ivTableViewer, 1)); //$NON-NLS-1$
				}
			}
		});
        Menu menu = menuMgr.createContextMenu(ivTable);
        ivTable.setMenu(menu);
        
        return ivTable;
    }
    
    /**
     * Set the selected element in the palette Properties sheet
     *
     * @param trigItem trigger modelAccessor item
     */
    private void setSelection(TriggerEntryItem trigItem){
    	// Publishes the reference and its action feature as the active editor's selection. Nothing
    	// is published when the accessor has no feature for the action type. Any missing window,
    	// page or editor in the chain throws NullPointerException.
    	int actionType = trigItem.getActionType();
    	EStructuralFeature feature = modelAccessor.getFeature(actionType);
    	if(feature !=null ){
	    	Object[] objs = new Object[]{trigItem.getReference(),feature};
	    	StructuredSelection sele = new StructuredSelection(objs);
	    	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().getSite().
	    	getSelectionProvider().setSelection(sele);
    	}
    }

    /**
     * Determine if a model change should cause an update to the controls.
     */
    public void notifyChanged(Notification ntfy) {
        
        // Handles three cases: a reference added to or removed from this model, and a change of a
        // reference's target.
        int notifyEventType = ntfy.getEventType();

    	// This section should handle the model change.
    	Object changedObj = ntfy.getNotifier();

    	// When a reference is added to the model, refresh the table and
    	// select the row of the new reference.
		if (notifyEventType == Notification.ADD 
				&& changedObj == this.getModel()
				&& ntfy.getNewValue() instanceof ReferenceType) {

			this.refresh();
			// If the new reference has no row, the helper gives the last row index.
			ivTable.setSelection(getTblItmIdxForRefType((ReferenceType)ntfy.getNewValue()));
			this.getRemoveButton().setEnabled(!ivTableViewer.getSelection().isEmpty());

    		// A reference was removed -- refresh the entire table.
		} else if (notifyEventType == Notification.REMOVE
						&& changedObj == this.getModel()
                        && ntfy.getOldValue() instanceof ReferenceType) {
    		
    		// Refresh the table from the model.  First save the
		 	// table's old selection.

			int oldSelectionIndex = getTblItmIdxForRefType((ReferenceType)ntfy.getOldValue());
			
			// Refresh the table.
		 	this.refresh();

			// Restore the table's selection.
			int arraySize = ivTable.getItems().length;
			// The index was taken from the rows before the refresh, so the same index now selects
			// the row that followed the removed one. If it was the last row it is clamped: with 3
			// rows, removing index 2 leaves 2 rows and selects index 1.
			if (arraySize > 0) {
				if (oldSelectionIndex >= arraySize || oldSelectionIndex < 0)
					oldSelectionIndex = arraySize - 1;
				
				ivTable.select(oldSelectionIndex);
				this.getRemoveButton().setEnabled(!ivTableViewer.getSelection().isEmpty());
			}

		 // When the reference object changes, find the index of the reference
		 // and trigger the refresh.  The table will ask for the new values.
    	} else if (MmPackage.eINSTANCE.getReferenceType_Ref().equals(ntfy.getFeature())) {
			int selectedIndex = getTblItmIdxForRefType((ReferenceType)ntfy.getNotifier());
			// The helper returns the last row index when the reference has no row, so this only
			// skips an empty table.
			if (selectedIndex >= 0) {
				TableItem ti = ivTable.getItem(selectedIndex);
				ivTableViewer.refresh(ti.getData());
				ivTable.select(selectedIndex);
				this.getRemoveButton().setEnabled(!ivTableViewer.getSelection().isEmpty());
		   }
    	}
    }

    /**
     * Dispose the table viewer content and label providers.
     */
    public void disposeModelAccessor() {
        if (modelAccessor != null) {
            // Stops this section from receiving accessor notifications.
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }

    /**
     * Refresh the table of triggers and actions.
     */
    public void refresh() {
        // Refresh the table contents
        if (getModel() != null) {
        	if (getModel() != null) {
                // Providers and cell modifier are set before setInput, because setInput makes the
                // viewer fetch and label the rows.
                modelAccessor = new
                	TriggerActionModelAccessor(this.getEditingDomain(), getModel());

                modelAccessor.addListener(this);
                ivTableViewer.setContentProvider(modelAccessor);
                ivTableViewer.setLabelProvider(modelAccessor);
                ivTableViewer.setCellModifier(modelAccessor);
                ivTableViewer.setInput(getModel());
                
                // The model must be a BaseMetricType contained in a ContextType, otherwise this
                // throws ClassCastException.
                selectTriggerCellEditor.setContext((ContextType)((BaseMetricType) getModel()).eContainer());
        	}
        }
        super.refresh();

        // Set the foreign key violation text / icon
        refreshErrorStatus();   
        
    }
    /**
	 * Refresh the table to update error state
	 */
	public void refreshErrorStatus() {
		// Requires an accessor built by an earlier refresh with a non-null model.
		modelAccessor.initErrorMap();
		UiUtils.updateTableColumnImage(modelAccessor, ivTable);
		if (ivTable == null || ivTable.isDisposed()) {
			return;
		}
		TableItem[] tableItems = ivTable.getItems();
		for (int i = 0; i < tableItems.length; i++) {
			Object data = tableItems[i].getData();
			if (data instanceof TriggerEntryItem) {
				TriggerEntryItem entry = (TriggerEntryItem) data;
				ReferenceType triggerRef = entry.getReference();
				// Each row stores the accessor's message for its trigger reference under the
				// "ERROR_MARKER" key.
				tableItems[i].setData("ERROR_MARKER", modelAccessor //$NON-NLS-1$
						.getErrorMessage(triggerRef));
				
			}
		}	
	}

    /**
     * Handle clicks on add button.
     */
    protected void handleAddButton() {

        // Allow the user to pick from a list of possible triggers.  
    	// This list will include triggers as well as inbound events.

    	SelectElementDialog dialog = new SelectElementDialog(UiUtils
			.getActiveShell(), this.beToolkit, getModel().eContainer(),
			eTypes, false);
    	dialog.setModelAccessor(modelAccessor);
    	dialog.setParentSection(this.getSection());
    	dialog.setDialogMessages(getDialogMessages());
		// Collects the targets already referenced in the table. References with a null target are
		// skipped.
		List usedOnes = new ArrayList();
		Object[] objs = modelAccessor.getElements(this.getModel());
		for (Object obj : objs) {
			if (obj instanceof TriggerEntryItem) {
				TriggerEntryItem trigItem = (TriggerEntryItem)obj;
				ReferenceType ref = trigItem.getReference();
				NamedElementType namedTrigger = ref.getRefObject();
				if (namedTrigger != null)
					usedOnes.add(namedTrigger);
			}
		}
		// Already used elements are hidden only in counter mode.
		if (this.type == 2)
			dialog.setHiddenElements(usedOnes);		
    	
    	int code = dialog.open();
    	if (code == Window.OK) {
    		Object firstNamedElement = dialog.getSelectedElement();
    		if (firstNamedElement instanceof TriggerType ||
    				firstNamedElement instanceof InboundEventType) {
    			// Add the element with the initial action type
    			modelAccessor.addTrigger(firstNamedElement, 0);
    			// The model is updated before the base class handles the add.
    			super.handleAddButton();
    			// Searches from the bottom so the most recently added row wins when the same
    			// element appears more than once. Duplicates can only be added in stopwatch mode,
    			// since used elements are hidden only for counters.
    			TriggerEntryItem itemToAdd = getItemForElement(firstNamedElement, 0);
    			if(itemToAdd != null){
    				ivTableViewer.setSelection(new StructuredSelection(itemToAdd));
    				// Programmatic viewer selection sends no SWT Selection event, so the listener
    				// is fired by hand to enable Remove and publish the selection.
    				ivTable.notifyListeners(SWT.Selection, new Event());
    			}
    		}
    	}	
    }

    /**
     * Handle clicks on remove button.
     */
    protected void handleRemoveButton(int index) {
    	// Requires a selected row; with none, entry is null and this throws NullPointerException.
    	IStructuredSelection selection = (IStructuredSelection) ivTableViewer.getSelection();
    	TriggerEntryItem entry = (TriggerEntryItem) selection.getFirstElement();
    	ReferenceType trigger = entry.getReference();
    	int action = entry.getActionType();
    	
        // The model removal happens before the base class handles the remove.
        modelAccessor.removeTrigger(trigger, action, true);
        super.handleRemoveButton(index);
    }

    /**
     * Sets what type of trigger is being examined
     * 2 = counter, any other value = stopwatch
     */
    public void setType(int type) {
    	// This also decides whether handleAddButton hides elements that are already used.
    	this.type = type;
    }
    
    private TriggerEntryItem getItemForElement(Object obj, int actionType){
    		Object objItem = null;
    		TableItem[] tiArray = this.ivTable.getItems();
		// Returns the bottom-most row whose target is obj (by identity) with the given action
		// type, or null.
		for (int i = tiArray.length - 1; i >= 0; i--) {
			TableItem ti = tiArray[i];
			TriggerEntryItem item = (TriggerEntryItem)ti.getData();
			if (item.getReference().getRefObject() == obj && item.getActionType() == actionType){
				return item;
			}
		}	
		return null;
    }
	
	/**
	 * Returns the first row whose reference is identical to ref. If none matches it returns the
	 * last index, which is -1 for an empty table.
	 */
	private int getTblItmIdxForRefType(ReferenceType ref) {
		Object objItem = null;
		TableItem[] tiArray = this.ivTable.getItems();
		for (int i = 0; i < tiArray.length; i++) {
			TableItem ti = tiArray[i];
			TriggerEntryItem item = (TriggerEntryItem)ti.getData();
			if (item.getReference() == ref)
				return i;
		}
		return tiArray.length - 1;
	}
	
	/**
	 * Selects every row whose reference, or that reference's target, is gotoElement. The selection
	 * is left unchanged when nothing matches.
	 */
	public void selectGotoObject(EObject gotoElement, String propId) {

		List gotoItems = new ArrayList();
		for(int i=0; i<this.ivTable.getItems().length; i++){
			TableItem tItem = ivTable.getItem(i);
			TriggerEntryItem item = (TriggerEntryItem) tItem.getData();
			if (item.getReference() == gotoElement || item.getReference().getRefObject() == gotoElement)
				gotoItems.add(item);
		}
		if (!gotoItems.isEmpty()) {
			this.ivTableViewer.setSelection(new StructuredSelection(gotoItems));
		}

	}
    
	/**
	 * Returns the resource keys for the trigger selection dialog, as a new instance on each call.
	 */
	public DialogMessages getDialogMessages() {
    	return new DialogMessages("TriggerTable.dialog.title",
			"TriggerTable.dialog.header",
			"TriggerTable.dialog.desc");
    }


}
