package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorMeasureDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.DataMartsFormPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartAggMeasureModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartAggMeasureModelAccessor.AMTableEntryItem;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;

public class AggregateMeasureTableSection extends TitleFormSection {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	private Tree ivTree;
	private TreeViewer ivTreeViewer;
	private Button detailsButton;
	private Button addCubeButton;
	private Button addMeasureButton;
	private Button removeEntryButton;
	private DataMartAggMeasureModelAccessor modelAccessor;
	private BeFormToolkit beToolkit;
	private DMMBrowseElementCellEditor selectElementCellEditor;
	private ComboBoxCellEditor aggTypeCellEditor;
	private boolean dialogActivated = false;

	/**
	 * @param managedForm
	 */
	public AggregateMeasureTableSection(IManagedForm managedForm) {
		super(managedForm);
	}
	
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {	
		
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		parent.setLayout(layout);
		
		ivTree = createTree(toolkit, parent);
		
		createButtons(toolkit, parent);	
		
		// Add a padding to the bottom of the page
		createSpacer(toolkit, parent, 1);
		
		return parent;	
	}	
	
	/**
	 * Creates and lays out the TreeTable.
	 * 
	 * @param toolkit
	 * @param parent
	 * @return Tree
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent) {
		
		// Store the toolkit
		this.beToolkit = toolkit;
				
		// Get Columns
		String[] columns = DataMartAggMeasureModelAccessor.columns;
		
		// Create the Tree
		ivTree = toolkit.createTreeTable(parent);
		GridData treeData = new GridData(GridData.FILL_HORIZONTAL);
		// This fixes the preferred height at 110 pixels, while the width fills the section.
		treeData.heightHint = 110;
		ivTree.setLayoutData(treeData);
		
		TableLayout treeLayout = new TableLayout();
		ivTree.setLayout(treeLayout);
			
		// Add the Columns
		// Measure Cube Name
		TreeColumn treeColumn = new TreeColumn(ivTree, SWT.LEFT);
		// Column order must match the indices of DataMartAggMeasureModelAccessor.columns, which
		// are also used as the column properties for the cell editors.
		treeColumn.setText(columns[0]);
		// Arguments are weight, minimum width and resizable. The weights 210/200/200/130 add up to
		// 740, so this column gets 210/740, about 28%, of the width and never less than 210
		// pixels.
		treeLayout.addColumnData(new ColumnWeightData(210, 210, true));
		
		// Measure Cube Type
		treeColumn = new TreeColumn(ivTree, SWT.LEFT);
		treeColumn.setText(columns[1]);
		treeLayout.addColumnData(new ColumnWeightData(200, 200, true));
		
        // Measure
		treeColumn = new TreeColumn(ivTree, SWT.LEFT);
		treeColumn.setText(columns[2]);
		treeLayout.addColumnData(new ColumnWeightData(200, 200, true));

        // Aggregation Type
		treeColumn = new TreeColumn(ivTree, SWT.LEFT);
		treeColumn.setText(columns[3]);
		treeLayout.addColumnData(new ColumnWeightData(130, 130, true));
		
		// Create the Tree Viewer
		ivTreeViewer = new TreeViewer(ivTree);	
		
		// Set the column properties
		ivTreeViewer.setColumnProperties(columns);
		
	    // Create the cell editors
		selectElementCellEditor = new DMMBrowseElementCellEditor(toolkit, ivTree, new int[0], false) {
			// dialogActivated is true only while the browse dialog is open and is set back to
			// false once super returns.
			protected Object openDialogBox(Control cellEditorWindow) {
				dialogActivated = true;
				Object o = super.openDialogBox(cellEditorWindow);
				dialogActivated = false;
				return o;
			}
		};

		aggTypeCellEditor = new ComboBoxCellEditor(ivTree,
				DataMartAggMeasureModelAccessor.typeNames);
		
	    // The array index is the column index. Columns 0 and 1 get no editor and are read-only,
	    // column 2 browses for an element and column 3 picks the aggregation type.
	    CellEditor[] editors = new CellEditor[4];
		editors[2] = selectElementCellEditor;
		editors[3] = aggTypeCellEditor;
		ivTreeViewer.setCellEditors(editors);

		// Add a DoubleClick Listener to the Table
		ivTree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent event) {
                Point p = new Point(event.x, event.y);
                TreeItem clickTreeItem = ivTree.getItem(p);

				// A double click on empty space below the rows adds a measure to the cube of the
				// current selection; with nothing selected it does nothing.
				if (clickTreeItem == null) { // if null, add a new measure at first selected Cube 
					handleAddMeasureButton();
				} else { // an item was clicked, show the details page
					openElementDetails(ivTreeViewer.getSelection());
				}
			}
		});
		
		// register the Selection listener
		ivTree.addSelectionListener(new SelectionListener() {
						
			public void widgetSelected(SelectionEvent e) {
				updateButtonStatus();
				updateCellEditorStatus();
				notifySelectionProvider();
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// register the MouseTrack listener
		ivTree.addMouseTrackListener(new MouseTrackListener() {
			
			public void mouseEnter(MouseEvent e) {
			}
			
			public void mouseExit(MouseEvent e) {
				// remove tooltip text
				ivTree.setToolTipText(null); 
			}
			
			public void mouseHover(MouseEvent e) {
                Point p = new Point(e.x, e.y);
                TreeItem tItem = ivTree.getItem(p);
                if (tItem != null) {
                    // Every row holds an AMTableEntryItem. The source object may be null, and then
                    // "n/a" is shown instead.
                    AMTableEntryItem tEntryItem = (AMTableEntryItem) tItem.getData();
                    NamedElementType ne = tEntryItem.getElement();
                    String sId = Messages.getString("InfoSection.Id") + " " + ne.getId(); //$NON-NLS-1$  //$NON-NLS-2$
                    String sName = Messages.getString("InfoSection.Name") + " " + ne.getDisplayName(); //$NON-NLS-1$  //$NON-NLS-2$
                    String srcId = Messages.getString("DMM_Hover_SourceId") + " " + (tEntryItem.getSourceObject() != null ? tEntryItem.getSourceObject().getId() : "n/a"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                    String srcName = Messages.getString("DMM_Hover_SourceName") + " " + (tEntryItem.getSourceObject() != null ? tEntryItem.getSourceObject().getDisplayName() : "n/a"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                    String s = sId + "\n" + sName + "\n" + srcId + "\n" + srcName; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                    ivTree.setToolTipText(s);
                }
                else {
                    ivTree.setToolTipText(null); //clear tooltip text
                }
			}
		});
		
		return ivTree;
	}
	
	/**
	 * Creates and lays out the buttons needed to interact with the TableTree
	 * 
	 * @param toolkit
	 * @param parent
	 */
	protected void createButtons(BeFormToolkit toolkit, Composite parent) {
		
		// First the composite
		Composite c = toolkit.createComposite(parent);
		GridData cgData = new GridData(GridData.HORIZONTAL_ALIGN_END); 
		c.setLayoutData(cgData);
		
		// Four columns of equal width, one for each button in order: details, add cube, add
		// measure, remove.
		GridLayout layout = new GridLayout(4, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		c.setLayout(layout);
		
		// Construct Details Button
		detailsButton = createButton(toolkit, c, Messages.getString("DMM_DETAILS"), SWT.NONE); //$NON-NLS-1$
		detailsButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				openElementDetails(ivTreeViewer.getSelection());
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Construct Add Cube Button
		addCubeButton = createButton(toolkit, c, Messages.getString("DMM_ADDCUBE"), SWT.NONE); //$NON-NLS-1$
		addCubeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleAddCubeButton();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Construct Add Measure Button
		addMeasureButton = createButton(toolkit, c, Messages.getString("DMM_AGG_ADDAGG"), SWT.NONE); //$NON-NLS-1$
		addMeasureButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleAddMeasureButton();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Construct Remove Entry Button
		removeEntryButton = createButton(toolkit, c, Messages.getString("DMM_REMOVE"), SWT.NONE); //$NON-NLS-1$ 
		removeEntryButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleRemoveEntryButton();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Set the title
		getSection().setText(Messages.getString("DMM_AGG_TITLE")); //$NON-NLS-1$
	}
	
	/**
	 * Creates a push Button.
	 * 
	 * @param toolkit
	 * @param parent
	 * @param label
	 * @param style additional style bits
	 * @return A new button
	 */
	private Button createButton(BeFormToolkit toolkit, Composite parent, String label, int style) {
		// SWT.PUSH is always added, so callers pass only extra style bits.
		Button button = toolkit.createButton(parent, label, style | SWT.PUSH);
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		return button;
	}
	
	/**
	 * Removes this section as a listener of the modelAccessor and resets the
	 * modelAccessor object to null.
	 */
	public void disposeModelAccessor() {
		// Repeated calls are harmless, because the second call finds null and does nothing.
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}
	
	private CubeType getNextCube(CubeType ct){
		CubeType ctNew = null;
		AMTableEntryItem atnew;
		// Only top-level items are cubes, and getItems returns only those. It returns the cube
		// after ct, or the one before it when ct is last. Example: with cubes A, B and C and ct =
		// C at index 2, it returns B. With a single cube, or when the neighbour is not a cube, it
		// returns null. ct must be shown as a top-level item.
		if (ivTree.getItemCount() > 1){
			TreeItem ti = getTreeItemForElement(ct); //get tt item
			int i = ivTree.indexOf(ti);				//get index
			
			if (i + 1 < ivTree.getItemCount()){
				atnew = (AMTableEntryItem) ivTree.getItems()[i+1].getData();
				if (atnew.isCube()){
					ctNew = (CubeType) atnew.getElement();
				}

			}
			else{
				atnew = (AMTableEntryItem) ivTree.getItems()[i-1].getData();
				if (atnew.isCube()){
					ctNew = (CubeType) atnew.getElement();
				}
			}
			
		}		
		
		return ctNew;
	}

	/**
	 * Changes in the ModelAccessor require no action here.
	 */
	public void notifyChanged(Notification notification) {
	}
	
	/**
	 * This returns the currently selected Model Element
	 * @return active element
	 */
	private Object getCurrentlySelectedElement() {
		// With a multiple selection only the first element counts. Non-entry selections give null.
		Object lastSelectedObject = ((StructuredSelection)ivTreeViewer.getSelection()).getFirstElement();
		if (lastSelectedObject instanceof AMTableEntryItem){
			AMTableEntryItem am = (AMTableEntryItem) lastSelectedObject;
			return am.getElement();
		}
		return null;
	}
	
	/**
	 * Refreshes the TreeViewer and restores the expanded elements and/or the
	 * current selection.
	 */
	public void refreshAndRetainSelection(boolean errorReference) {
		// Get the current selection
		NamedElementType e = (NamedElementType) getCurrentlySelectedElement();
		refreshAndSelectElement(e, errorReference);
	}

	public void refreshAndSelectElement(NamedElementType ne, boolean errorReference) {

		// Get the expanded elements
		Object[] savedExpandedElements = ivTreeViewer.getExpandedElements();
		// Expanded state is kept as model elements, not entry items, because the lookup after the
		// refresh goes through the element, so it does not depend on the entry items staying the
		// same objects.
		List<NamedElementType> eeList = new ArrayList<NamedElementType>();

		// Preserve the expanded state
		for (int i = 0; i < savedExpandedElements.length; i++) {
			AMTableEntryItem item = (AMTableEntryItem) savedExpandedElements[i];
			eeList.add(item.getElement());
		}

		// Refresh the viewer
		if (errorReference) {
			refresh();
		}else{
			ivTreeViewer.refresh();
		}
		// expandAll forces the viewer to create TreeItems for every level, because children are
		// otherwise only built when first expanded. getTreeItemForElement walks existing TreeItems
		// only, so without this nested measures could not be found. collapseAll then clears that
		// state before the saved state is restored.
		ivTreeViewer.expandAll();
		ivTreeViewer.collapseAll();

		// Build collect and build proper expansion tree
		List<AMTableEntryItem> expansions = new ArrayList<AMTableEntryItem>();
		AMTableEntryItem item;
		for (Iterator it = eeList.iterator(); it.hasNext();) {
			NamedElementType nElem = (NamedElementType) it.next();
			// Elements no longer shown in the tree return null and are dropped, so removed cubes
			// or measures are not re-expanded.
			item = getItemForElement(nElem);
			if (item != null) {
				expansions.add(item);
			}
		}
		
		// Expand the tree
		ivTreeViewer.setExpandedElements(expansions.toArray());

		// If ne is null or not found, nothing is selected, but the outline is still notified;
		// notifySelectionProvider ignores null.
		item = getItemForElement(ne);
		if (item != null) {
			ivTreeViewer.expandToLevel(item,1);
			ivTreeViewer.setSelection(new StructuredSelection(item), true);
		}
		notifySelectionProvider(ne);
	}

	public void refresh() {

		super.refresh();
		
		// Set all of our instance variables
		if (getEditingDomain() != null && getEditingDomain().getDataMartModel() != null) {
			setModel(getEditingDomain().getDataMartModel());
			modelAccessor = new DataMartAggMeasureModelAccessor(getEditingDomain()); 
			modelAccessor.addListener(this);

			ivTreeViewer.setContentProvider(modelAccessor);
			ivTreeViewer.setLabelProvider(modelAccessor);
			ivTreeViewer.setCellModifier(modelAccessor);
			ivTreeViewer.setInput(getModel());
			refreshErrorStatus();
		}
		updateButtonStatus();
	}
	
	public void refreshErrorStatus() {
		// This needs the accessor that refresh() creates; it must not run before that.
		modelAccessor.initErrorMap();
		// -1 updates the images of all columns
		UiUtils.updateTreeColumnImage(modelAccessor, ivTree, -1);
	}

	/** Open the details page for selected element.
	 * 
	 * 
	 * @param selection
	 */
	private void openElementDetails(ISelection selection) {
		// Only the first selected entry is used. An aggregated measure gets the measure details
		// page, and any other entry gets the generic named element page.
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			StructuredSelection structSelection = (StructuredSelection) selection;
			AMTableEntryItem entryItem = (AMTableEntryItem) structSelection.getFirstElement();
			RefactorNamedElementDetailsPage page = null;

			Shell shell = UiUtils.getActiveShell();
			NamedElementType elem = entryItem.getElement();

			DialogMessages messages = EditorRefactoringUtil.getDefaultDialogMessages();
			if (entryItem.isCube()) {
				messages.setTitle("CUBE_DETAILS_TITLE"); //$NON-NLS-1$
				messages.setHeader("CUBE_DETAILS_HEADER"); //$NON-NLS-1$
				messages.setDesc("DETAILS_DESC_CUBE"); //$NON-NLS-1$
			} else {
				messages.setTitle("MEASURE_DETAILS_TITLE"); //$NON-NLS-1$
				messages.setHeader("MEASURE_DETAILS_HEADER"); //$NON-NLS-1$
				messages.setDesc("DETAILS_DESC_MSR"); //$NON-NLS-1$
			} 
			if (entryItem.isAggregatedMeasure()){
				page = new RefactorMeasureDetailsPage(getToolkit(), messages);
			}else{
				page = new RefactorNamedElementDetailsPage(getToolkit(),
						messages);
			}
			EditorRefactoringUtil.openRefactorWizard(shell, elem, modelAccessor, page);
			
		}
	}
	
	/**
	 * When pressed a new cube is created in the model.
	 */
	private void handleAddCubeButton() {
		CubeType newCube;
		// Cubes can only be added when the section's model is a DimensionalModelType; otherwise
		// the button does nothing.
		if (getModel() instanceof DimensionalModelType){
			DimensionalModelType dm =  (DimensionalModelType) getModel();
			newCube = null;
	      String defaultName = Messages.getString("DMM_CREATE_CUBE_DEFAULT");           //$NON-NLS-1$
			NewNamedElementDialog dialog = new NewNamedElementDialog(
					UiUtils.getActiveShell(), getToolkit(), new DialogMessages(
						"CREATE_NEW_CUBE_TITLE", //$NON-NLS-1$
						"CREATE_NEW_CUBE_HEADING", //$NON-NLS-1$
						"CREATE_NEW_CUBE_MSG", //$NON-NLS-1$
						"com.ibm.wbpm.wid.tkit.csh.create_cube_helpid"), //$NON-NLS-1$	
					defaultName,
					dm);
			// Any result other than CANCEL, such as OK, creates the cube with the id and name from
			// the dialog.
			if (dialog.open() != Window.CANCEL) {
				String id = dialog.getId();
				String name = dialog.getName();
				modelAccessor.addCube(id, name);
			}			
		}
	}
	
	/**
	 * When pressed a new measure is created in the model.
	 */
	private void handleAddMeasureButton() {
		
		StructuredSelection structSelection = (StructuredSelection) ivTreeViewer.getSelection();
		if (!structSelection.isEmpty()) {
		    AMTableEntryItem item = (AMTableEntryItem)structSelection.getFirstElement();
		    CubeType ct;
		    if (item.isCube()){
		    	ct = (CubeType) item.getElement();
		    }else{
		    	// A measure row is a direct child of its cube in the model, so its container is
		    	// the cube the new measure goes into.
		    	ct = (CubeType) item.getElement().eContainer();
		    }
			MeasureType newMeasure = null;
          String defaultName = Messages.getString("DMM_CREATE_MEASURE_DEFAULT");           //$NON-NLS-1$
			NewNamedElementDialog dialog = new NewNamedElementDialog(
					UiUtils.getActiveShell(), getToolkit(), new DialogMessages(
						"CREATE_NEW_MEASURE_TITLE", //$NON-NLS-1$
						"CREATE_NEW_MEASURE_HEADING", //$NON-NLS-1$
						"CREATE_NEW_MEASURE_MSG", //$NON-NLS-1$
						"com.ibm.wbpm.wid.tkit.csh.create_measure_helpid"), //$NON-NLS-1$	
					defaultName,
					ct);
			if (dialog.open() != Window.CANCEL) {
				String id = dialog.getId();
				String name = dialog.getName();
				modelAccessor.addAggregatedMeasure(ct, id, name);
			}
		}
	}
	
	/**
	 * When pressed the selected entry, either cube or measure, is removed.
	 */
	private void handleRemoveEntryButton() {
		
		// Get the current selection
		StructuredSelection structSelection = (StructuredSelection) ivTreeViewer
				.getSelection();
		// Get the first item out of it
	    if (!structSelection.isEmpty()) {
		    AMTableEntryItem item = (AMTableEntryItem)structSelection.getFirstElement();
			// Only the first selected entry is removed, whether it is a cube or a measure.
			modelAccessor.removeElement(item.getElement());
	    }

	}
	
	/**
	 * Updates the enablement state of all the buttons in the Dimensional
	 * Metadata Model @ Runtime Page.
	 */
	public void updateButtonStatus() {
		boolean enableDetail = true;

		// Get the current selection
		TreeItem[] selectItems = ivTree.getSelection();
		//enable them all
		boolean enableRemove = true;
		boolean enableAddCube = true;
		boolean enableAddMeasure = true;

		//check most restrictive case, that nothing is selected
		enableDetail = selectItems.length != 0;
		enableRemove = selectItems.length != 0;
		enableAddCube = true;
		enableAddMeasure = false;
		if (selectItems.length != 0){
			//at least one entry is selected
			//add measure is enabled. only if associated MC is not broken
			AMTableEntryItem item = (AMTableEntryItem) selectItems[0].getData();
			CubeType ct;
			if (item.isCube()){
				ct = (CubeType) item.getElement();
			}else{
				// Same rule as in handleAddMeasureButton: the container of a measure row is its
				// cube.
				ct = (CubeType) item.getElement().eContainer();
			}
			
			if (ct.getMonitoringContext() != null){
				enableAddMeasure = !DMMHelper.isBrokenRef(ct.getMonitoringContextObject());
			}else{
				enableAddMeasure = false;
			}

		}

		// Set the status
		addCubeButton.setEnabled(enableAddCube);
		removeEntryButton.setEnabled(enableRemove);
		detailsButton.setEnabled(enableDetail);
		addMeasureButton.setEnabled(enableAddMeasure);
	}
	
	/**
	 * Returns the list with all measures of the associated cube that are already
	 * selected. This is used to populate the dialog, so that these measures
	 * show up disabled
	 * 
	 * @param measure
	 * @return list of NamedElements
	 */
	private List /*<BaseMetricType>*/ getMeasuresToHide(MeasureType measure){
		// A Set keeps a metric that is used by several dimensions or measures to one entry.
		Set <BaseMetricType> measures = new HashSet<BaseMetricType>();
		Iterator it, it2;
		CubeType cube;
		BaseMetricType bmt;
		
		// If the measure is not inside a cube, the result is an empty list.
		if (measure.eContainer() instanceof CubeType){
			cube = (CubeType) measure.eContainer();
			//find all MEs referenced by dims to avoid
			it = cube.getDimension().iterator();
			while(it.hasNext()){
				DimensionType dt = (DimensionType) it.next();
				it2 = dt.getAttribute().iterator();
				while(it2.hasNext()){
					DimensionAttributeType dat = (DimensionAttributeType) it2.next();					
					bmt = dat.getAttributeSourceObject();
					if (bmt != null){
						measures.add(bmt);
					}
				}
			}
			//find all MEs referenced by measures to avoid
			it = cube.getMeasure().iterator();
			while(it.hasNext()){
				MeasureType mt = (MeasureType) it.next();
				// The measure being edited is skipped, so its own current source stays selectable.
				if (mt != measure){
					bmt = mt.getSourceObject();
					if (bmt != null){
						measures.add(bmt);
					}
				}
			}
		}
		
		return new ArrayList<BaseMetricType>(measures);
	}
	
	/**
	 * Hook for updating the cell editors on selection change; currently
	 * does nothing.
	 */
	private void updateCellEditorStatus(){
	}
	
	/**
	 * Returns a collection that contains the source objects of all top-level
	 * entries, except the given MC.
	 * Its used to populate the Dialog.
	 * 
	 * @param currentMC
	 * @return Collection
	 */
	private Collection getMCsForDisable(MonitoringContextType currentMC){
		
		Iterator ti = null;
		TreeItem[] items = ivTree.getItems();
	
		// Only top-level entries are checked. Entries without a source object and those equal to
		// currentMC are left out, so currentMC stays selectable.
		Set mcs = new HashSet();
		for (int i = 0; i < items.length; i++){
			AMTableEntryItem data = (AMTableEntryItem)items[i].getData();					
			if (data.getSourceObject() != null){
				if (!data.getSourceObject().equals(currentMC)){
					mcs.add(data.getSourceObject());
				}
			}
		}
		return mcs; 
	}
	
	/** 
	 * This method returns the TableTreeItem of the given NamedElement.
	 * 
	 * @param element NamedElement that is searched in the TableTree
	 * @return TableTree Entry item if element is founs else returns null 
	 */
	private AMTableEntryItem getItemForElement(NamedElementType element) {
		TreeItem treeItem = getTreeItemForElement(element);
		if (treeItem != null && treeItem.getData() instanceof AMTableEntryItem) {
			return (AMTableEntryItem) treeItem.getData();
		} else {
			return null;
		}
	}
	
	/**
	 * This method returns the TreeItem of the given NamedElement.
	 * 
	 * @param element NamedElement that is searched in the TableTree
	 * @return TreeItem containing the given element
	 */
	private TreeItem getTreeItemForElement(NamedElementType element) {
		TreeItem result = null;
		// A null element always gives null, without searching.
		if (element == null) {
			return result;
		}
		TreeItem[] treeItems = ivTree.getItems();
		// This is a depth-first search over the top-level items and their children, and the first
		// match wins.
		for (int i = 0; i < treeItems.length; i++) {
			result = getTreeItemForElement(treeItems[i], element);
			if (result != null) {
				break;
			}
		}
		return result;
	}
	
	/**
	 * Searches the tree for the given element.
	 * 
	 * @param treeItem
	 * @param element
	 * @return The item containing the element.
	 */
	private TreeItem getTreeItemForElement(TreeItem treeItem,
			NamedElementType element) {
		TreeItem item = null;
		// Items without an AMTableEntryItem are not searched into, so their children are skipped.
		if (treeItem.getData() instanceof AMTableEntryItem) {
			NamedElementType nElem = ((AMTableEntryItem) treeItem.getData())
					.getElement();
			// Elements are compared by identity, not equals, so only the same model object
			// matches.
			if (nElem == element) {
				item = treeItem;
			} else {
				for (int i = 0; i < treeItem.getItemCount(); i++) {
					item = getTreeItemForElement(treeItem.getItems()[i],
							element);
					if (item != null) {
						break;
					}
				}
			}
		}
		return item;
	}

	/**
	 * @return true if the treetable or the buttons have focus.
	 */
	private boolean hasFocus() {
		return (ivTree.isFocusControl() || ivTree.isFocusControl()
				|| detailsButton.isFocusControl()
				|| addCubeButton.isFocusControl()
				|| addMeasureButton.isFocusControl()
				|| removeEntryButton.isFocusControl());
	}
	
	/**
	 * @param isMonitoringContext true to return dialog messages for monitoring context
	 *          otherwise measure.
	 * @return the DialogMessages for the specified element type.
	 */
	public DialogMessages getDialogMessages(boolean isMonitoringContext) {
		if (isMonitoringContext) {
			return new DialogMessages(
                "BrowseDialog.title.mc", "BrowseDialog.header.mc", "BrowseDialog.desc.mc"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			return new DialogMessages(
                "BrowseDialog.title.measure", "BrowseDialog.header.measure", "BrowseDialog.desc.measure"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * The outline view wants to be notified when a different element has 
	 * been selected.
	 */
	private void notifySelectionProvider() {
		notifySelectionProvider(getCurrentlySelectedElement());
	}

	/**
	 * The outline view wants to be notified when a different element has 
	 * been selected.
	 * 
	 * @param modelElement The element to be selected.
	 */
	private void notifySelectionProvider(Object modelElement) {
		if ( modelElement != null ) {
            // The selection pairs the element with the display name feature, so listeners on the
            // editor site get both the object and the attribute to show.
            StructuredSelection selection = 
                new StructuredSelection(
                    new Object[] { modelElement, MmPackage.eINSTANCE.getNamedElementType_DisplayName() } );
            ((DataMartsFormPage)getManagedForm().getContainer()).getEditorSite().getSelectionProvider().setSelection(selection);
		}
	}
	
	/**
	 * Returns true if this section is contained in the activated tab.
	 * @return
	 */
	private boolean isActivated() {
		boolean activated = false;
		if ( getManagedForm().getContainer() instanceof DataMartsFormPage ) {
			DataMartsFormPage formPage = (DataMartsFormPage)getManagedForm().getContainer();
			// The section counts as active only while its own form page is the editor's active
			// page.
			activated = formPage.getEditor().getActivePageInstance() == formPage;
		}
		return activated;
	}
	
	public Tree getTree(){
		return this.ivTree;
	}
	
}
