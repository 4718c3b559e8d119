/*
 * Shows a monitor's event-definition imports in a two-column tree inside a form section, with Add
 * and Remove buttons beneath it. refresh builds an EventModelAccessor for the monitor that
 * contains the editing domain's monitor-details model. It installs that accessor as the viewer's
 * content provider, label provider and change listener, so it must run before the buttons or the
 * error refresh touch modelAccessor. Adding goes through a selection dialog and then the accessor,
 * removing goes straight to the accessor, and notifyChanged refreshes the viewer when certain
 * model features change. A tree selection is passed to the editor site as the selected import
 * paired with its Location feature, and per-column error messages stored on top-level items drive
 * the hover tooltips.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.em;

import com.ibm.wbimonitor.xml.editor.ui.rcp.EventModelFormPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectEventDefinitionDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;

public class EventModelTableSection extends TitleFormSection
{
    public static final String COPYRIGHT = "Copyright Example Software 2006, 2010.";
	
    /**
     * Viewer over ivTree; it is created in createTree, but its providers and input are set only in
     * refresh.
     */
    private TreeViewer ivTreeViewer;
    private Tree ivTree;
    /**
     * Header labels for the two columns, also passed to the viewer as its column properties.
     */
    private String[] columns = new String[] {
			Messages.getString("IMPORT_LOCATION"), //$NON-NLS-1$
			Messages.getString("EVENT_DEFINITION_NAME") }; //$NON-NLS-1$
    private Button addButton;
    private Button removeButton;
	
    /**
     * Null until refresh finds a monitor-details model, and set back to null by
     * disposeModelAccessor; add, remove and the error refresh all dereference it.
     */
    private EventModelAccessor modelAccessor = null;

	public EventModelTableSection(IManagedForm managedForm) {
		super(managedForm, 0);
		this.setStyle(4096);
		this.setExpandable(false);
	}
	
	/**
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#createClientArea(org.eclipse.swt.widgets.Composite, com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit)
	 */
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
	    GridLayout layout = new GridLayout();
	    layout.marginHeight = 0;
	    layout.marginWidth = 0;
	    layout.marginHeight = 5;
	    layout.marginWidth = 2;
	    parent.setLayout(layout);
		
		// createTree also adds the description label above the tree, so the label, tree, button
		// row and spacer stack in that order in the single-column grid.
		this.ivTree = this.createTree(toolkit, parent);
		
		Composite buttonsComposite = toolkit.createComposite(parent);
		// Keeps the Add/Remove row at the right end, under the tree.
		buttonsComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		this.createButtons(toolkit, buttonsComposite);
		
	    createSpacer(toolkit, parent, 1);
	    
		return parent;
	}
	
	/**
	 * @param toolkit
	 * @param parent
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent) {
		toolkit.createLabel(parent, Messages.getString("EM_SECTION_DESC")); //$NON-NLS-1$
		this.ivTree = toolkit.createTreeTable(parent);
		GridData descriptionLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		descriptionLayoutData.grabExcessHorizontalSpace = true;
		// The hints give the tree a starting size of 360 by 200 pixels, and FILL_HORIZONTAL with
		// grab lets it widen with the form.
		descriptionLayoutData.heightHint = 200;
		descriptionLayoutData.widthHint = 360;
		this.ivTree.setLayoutData(descriptionLayoutData);

	    // TableLayout divides the width using the column data added below, which must be added in
	    // the same order as the TreeColumns are created.
	    TableLayout layout = new TableLayout();
	    this.ivTree.setLayout(layout);
	    this.ivTree.addSelectionListener(new SelectionListener() {
	        public void widgetSelected(SelectionEvent e) {
	            // Remove is enabled only when the selected row is an import; child rows leave it
	            // disabled.
	            if (ivTree.getSelectionCount() > 0) {
	                Object firstElement = ((IStructuredSelection)ivTreeViewer.getSelection()).getFirstElement();
	                if (firstElement instanceof ImportType) {
	                    removeButton.setEnabled(true);
	                } else {
	                    removeButton.setEnabled(false);
	                }

	                // walk up to the import that contains the selected item

	                TreeItem selected = ivTree.getSelection()[0];
	                // Climbs the parent items until it reaches one whose data is an ImportType, so
	                // selecting any row under an import reports that import.
	                while ( !(selected.getData() instanceof ImportType) ) {
	                    selected = selected.getParentItem();	       	
	                }
	                Object element = selected.getData();
	                // Pairing the import with its Location feature tells selection listeners which
	                // attribute of the import is in focus.
	                Object[] elementToSelectArray = {element, MmPackage.eINSTANCE.getImportType_Location() };
	                StructuredSelection elementToSelect = new StructuredSelection(elementToSelectArray);

	                // Assumes the section's form container is an EventModelFormPage.
	                EventModelFormPage page = (EventModelFormPage) getManagedForm().getContainer();
	                ISelectionProvider s = page.getEditorSite().getSelectionProvider();
	                s.setSelection(elementToSelect);
	            }
	        }
	        public void widgetDefaultSelected(SelectionEvent e) { }
	    });

	    ivTree.addMouseTrackListener(new MouseTrackAdapter() {
	        public void mouseHover(MouseEvent e) {
	            // The tooltip starts as null and stays null unless the pointer is over a row's
	            // column image.
	            String toolTipText = null;
	            Point pt = new Point(e.x, e.y);
	            TreeItem item = ivTree.getItem(pt);
	            if (item != null) {
	                toolTipText = ivTree.getToolTipText();
	                boolean imageFound = false;
	                // Checks each column's image bounds in turn. Hovering the image in column 1
	                // shows errorMsgs[1], which refreshErrorStatus stored; a row without that data
	                // clears the tooltip.
	                for (int i = 0; i < ivTree.getColumnCount(); i++) {
	                    Rectangle imageBounds = item.getImageBounds(i);
	                    if (imageBounds.contains(pt)) {
	                        imageFound = true;
	                        String[] errorMsgs = (String[]) item.getData("ERROR_MARKER");
	                        if (errorMsgs != null) {
	                            toolTipText = errorMsgs[i];
	                        }else{
	                            toolTipText = null;
	                        }
	                        break;
	                    }
	                }
	                if (!imageFound) {
	                    toolTipText = null;
	                }
	            }	            
	            // Set on every hover so a message from the previous row does not linger.
	            ivTree.setToolTipText(toolTipText);
	        }
	    });

	    TreeColumn col = new TreeColumn(ivTree, SWT.LEFT);
	    col.setText(columns[0]);
	    // Weight 60, a 320-pixel minimum and resizable. The second column gets weight 40 and a
	    // 180-pixel minimum, so extra width splits 60:40.
	    layout.addColumnData(new ColumnWeightData(60, 320, true));
	    
	    col = new TreeColumn(ivTree, SWT.LEFT);
	    col.setText(columns[1]);
	    layout.addColumnData(new ColumnWeightData(40, 180, true));

	    // Created after the columns and listeners are in place, so the viewer works on the fully
	    // set-up tree.
	    ivTreeViewer = new TreeViewer(ivTree);

	    ivTreeViewer.setColumnProperties(this.columns);
	    
	    return ivTree;
	}
	
	/**
	 * @param toolkit
	 * @param buttonsComposite
	 */
	private void createButtons(BeFormToolkit toolkit, Composite buttonsComposite) {
	    // Two equal-width columns hold the two buttons side by side.
	    GridLayout layout = new GridLayout(2, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		buttonsComposite.setLayout(layout);
		
		addButton = toolkit.createButton(buttonsComposite, Messages.getString("ADD_BUTTON"), SWT.PUSH); //$NON-NLS-1$
	    addButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	    addButton.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e) {
	            handleAddButton();
	        }
	    });
	    
		
		removeButton = toolkit.createButton(buttonsComposite, Messages.getString("REMOVE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		removeButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Starts disabled because nothing is selected yet; the tree selection listener and both
		// handlers turn it on or off later.
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e) {
	            handleRemoveButton();
	        }
	    });
	}
	
	/**
	 * Removes the selected top-level import and moves the selection to a neighbour. indexOf gives
	 * the item's position among the top-level items.
	 */
	protected void handleRemoveButton() {
	    if (ivTree.getSelectionCount() != 0) {
	        TreeItem selectedItem = ivTree.getSelection()[0];
	        int index = ivTree.indexOf(selectedItem);
	        Object modelObject = selectedItem.getData();
	        if (modelObject instanceof ImportType) {
	            modelAccessor.removeImport((ImportType)modelObject);
	            	
	            // The item count is read after the removal. With three imports, removing index 0
	            // leaves a count of 2, so item 0 (the former second) is selected. Removing index 2
	            // fails the 2 < 2 test, so item 1, the new last, is selected. When no items are
	            // left, Remove is disabled.
	            if (index < ivTree.getItemCount()) {
	                ivTree.setSelection(ivTree.getItem(index));
	            }else {
	                if (ivTree.getItemCount() > 0) {
	                    ivTree.setSelection(ivTree.getItem(index-1));
	                }else {
	                    removeButton.setEnabled(false);
	                }
	            }
	        }
	    }	        
	}
	
	protected void handleAddButton() {
	    // The section's model is the MonitorType that refresh set.
	    MonitorType currentMonitor = ((MonitorType)getModel());
	    SelectEventDefinitionDialog dialog = 
	        new SelectEventDefinitionDialog(this.getSection().getShell(),
	                                        this.getToolkit(),
	                                        currentMonitor,
	                                        15);
	    
	    dialog.setModelAccessor(this.modelAccessor);
	    dialog.setParentSection(this.getSection());
	    // The existing imports are passed as hidden elements only when the event model exists and
	    // already holds at least one import.
	    if (currentMonitor.getEventModel() != null && !currentMonitor.getEventModel().getImport().isEmpty()){
	        dialog.setHiddenElements(currentMonitor.getEventModel().getImport());        
	    }
	    dialog.setDialogMessages(new DialogMessages(
	            "SELECT_EVENT_TITLE", "SELECT_EVENT_HEADING", "EM_SELECT_EVENT_MSG", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            "com.ibm.wbpm.wid.tkit.csh.select_eventdef_helpid")); //$NON-NLS-1$
	    
	    // 0 is the JFace OK return code; any other result leaves the model unchanged.
	    if (dialog.open() == 0) {
	        modelAccessor.importEventDefinition(dialog.getSelectedElement());
	        // After the import, selects the last top-level item and makes sure Remove is enabled;
	        // with an empty tree nothing changes.
	        int numTableItems = ivTree.getItemCount();
	        if ( numTableItems > 0 ) {
	            ivTree.setSelection(ivTree.getItem(numTableItems-1));
	            if ( !removeButton.isEnabled() ) {
	                removeButton.setEnabled(true);
	            }
	        }
	    }
	}
	
	@Override
	public void refresh() {
		// Rebuilds the accessor when a monitor-details model exists and there is no model yet, no
		// accessor, or a different monitor now contains the details model; otherwise only the
		// superclass refresh runs.
		if(this.getEditingDomain() != null
		        && this.getEditingDomain().getMonitorDetailsModel() != null
		        && (this.getModel() == null || modelAccessor == null || this.getModel() != (MonitorType)getEditingDomain().getMonitorDetailsModel().eContainer()))
		{
		    // Takes this section off the old accessor's listeners before replacing it.
		    disposeModelAccessor();
		    this.setModel((MonitorType) this.getEditingDomain().getMonitorDetailsModel().eContainer());
		    this.modelAccessor = new EventModelAccessor(getEditingDomain(),
		            (MonitorType)this.getModel());
		    // One accessor serves as both content provider and label provider; both are set before
		    // setInput, because JFace needs a content provider when the input is set.
		    this.ivTreeViewer.setContentProvider(this.modelAccessor);
		    this.ivTreeViewer.setLabelProvider(this.modelAccessor);
		    
		    this.modelAccessor.addListener(this);

			this.ivTreeViewer.setInput(this.getModel());
		}		
		super.refresh();
	}
	
	@Override
	public void refreshErrorStatus() {
		// The error map is rebuilt first, so the column images and messages below read current
		// results.
		this.modelAccessor.initErrorMap();
	    UiUtils.updateTreeColumnImage(this.modelAccessor, this.ivTree, -1);
	    
	    if ((null == ivTree) || ivTree.isDisposed()) {
	        return;
	    }
	    
	    // getItems returns only top-level items, so only import rows get an ERROR_MARKER array,
	    // and child rows show no error tooltip.
	    TreeItem[] treeItems = ivTree.getItems();
	    Object element = null;
	    
	    for (int i = 0; i < treeItems.length; i++) {
	        element = treeItems[i].getData();
	        // Stored under the key the hover listener reads, which indexes the array by column
	        // number.
	        treeItems[i].setData("ERROR_MARKER", modelAccessor.getErrorMessage(element));
	    }
	}

	public void notifyChanged(Notification notification) {
	    // Changes on objects that have no container are ignored; the cast assumes every notifier
	    // is an EObject.
	    if (((EObject)notification.getNotifier()).eContainer() == null) {
	        return;
	    }
	    
	    // Only feature IDs 0, 3 and 9 of MmPackage trigger a full viewer refresh; other features
	    // are ignored.
	    switch (notification.getFeatureID(MmPackage.class)) {

	        case 0:
	        case 3:
	        case 9:
	            this.ivTreeViewer.refresh();
	            break;
	    }                                                                                                    
	}
	
    @Override
    public void disposeModelAccessor() {
        // The null check lets this run when no accessor exists or when it has already been
        // disposed.
        if (this.modelAccessor != null) {
            this.modelAccessor.removeListener(this);
            this.modelAccessor = null;
        }
    }

    /**
     * Only imports are selected this way. structuralFeatureName is not used, and any other object
     * leaves the selection unchanged.
     */
    public void selectGotoObject(EObject object, String structuralFeatureName) {
        if (object instanceof ImportType) {
            this.ivTreeViewer.setSelection(new StructuredSelection(object));
        }
    }
	
}
