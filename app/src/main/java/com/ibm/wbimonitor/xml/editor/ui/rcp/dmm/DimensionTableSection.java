/*
 * Shows the data mart's dimensional model as an editable four-column tree of cubes, their
 * dimensions and those dimensions' attributes, with a row of seven buttons below it for details,
 * adding, removing and reordering. createClientArea builds the tree and buttons once. Each refresh
 * that finds a data mart model then builds a new DataMartDimensionModelAccessor from the editing
 * domain and installs it as the viewer's content, label and cell-modifier provider, so edits and
 * additions go through that accessor. Tree selection drives button enablement, cell editor
 * configuration and the editor-wide selection provider. Double-clicks and buttons open the
 * creation dialogs or the details refactoring wizard.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.DataMartsFormPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartDimensionModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartDimensionModelAccessor.DimensionTableEntryItem;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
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
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Form section that registers itself as a listener on each model accessor it creates and
 * unregisters in disposeModelAccessor.
 */
public class DimensionTableSection extends TitleFormSection   {
  public static final String COPYRIGHT =
  "Copyright IBM Corporation 2006, 2010.";

  // The tree displaying dimensional table
  private Tree ivTree;
  
  // The tree viewer
  private TreeViewer ivTreeViewer;

  // Buttons
  private Button addCubeButton;
  private Button addDimButton;
  private Button addAttButton;
  private Button detailsButton;
  private Button upButton;
  private Button downButton;
  private Button removeEntryButton;
  
  // DataMartDimensionModelAccessor
  private DataMartDimensionModelAccessor modelAccessor;

  // CellEditors
  private DMMBrowseElementCellEditor selectElementCellEditor;
  /**
   * Editor for the fourth column.
   */
  private CheckboxCellEditor isKeyCellEditor;
  
  /**
   * DimensionTableSection constructor
   * @param form
   */
  public DimensionTableSection(IManagedForm form) {
    super(form);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BEMFormSection#createClientArea(org.eclipse.swt.widgets.Composite, com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit)
   */
  @Override
  public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
    // Create layout
    GridLayout layout = new GridLayout();
    // Only the second pair of assignments takes effect: 5 pixels above and below, 2 pixels left
    // and right.
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    layout.marginHeight = 5;
    layout.marginWidth = 2;
    parent.setLayout(layout);
    
    // createTree assigns the field itself too, so both assignments hold the same tree.
    ivTree = createTree(toolkit, parent);
    
    // Create the buttons below the tree
    createButtons(toolkit, parent);
        
    // Create empty cells
    createSpacer(toolkit,parent,1);
    
    // Returns the same composite it was given, now laid out with the tree, the buttons and a
    // spacer.
    return parent;
  }

  /**
 * Creates a tree in the given composite
 * @param toolkit
 * @param parent
 * @return tree
 */
  public Tree createTree(BeFormToolkit toolkit, Composite parent) {
    // Column titles come from the accessor. Position 0 to 3 here must match the order of the cell
    // editor array below, because JFace pairs properties and editors by index.
    String[] columns = DataMartDimensionModelAccessor.columns;
    
    ivTree = toolkit.createTreeTable(parent);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    // Fixed starting height of 110 pixels; the width fills the section.
    data.heightHint = 110;
    ivTree.setLayoutData(data);

    // Create table layout
    TableLayout layout = new TableLayout();
    ivTree.setLayout(layout);

    // Create the columns    
    TreeColumn column = new TreeColumn(ivTree, SWT.LEFT);
    column.setText(columns[0]);
    // ColumnWeightData takes a weight, a minimum width and a resizable flag. With weights 210,
    // 200, 200 and 130 (total 740), the first column gets 210/740 of the available width and never
    // drops below 210 pixels.
    layout.addColumnData(new ColumnWeightData(210, 210, true));

    column = new TreeColumn(ivTree, SWT.LEFT);
    column.setText(columns[1]);
    layout.addColumnData(new ColumnWeightData(200, 200, true));

    column = new TreeColumn(ivTree, SWT.LEFT);
    column.setText(columns[2]);
    layout.addColumnData(new ColumnWeightData(200, 200, true));

    column = new TreeColumn(ivTree, SWT.LEFT);
    column.setText(columns[3]);
    layout.addColumnData(new ColumnWeightData(130, 130, true));
    
    // Create content viewer
    ivTreeViewer = new TreeViewer(ivTree);
    // The cell modifier, set later in refresh, identifies which column is being edited by these
    // property strings.
    ivTreeViewer.setColumnProperties(columns);

    // Create cellEditors and assign them to the viewer
    selectElementCellEditor = new DMMBrowseElementCellEditor(toolkit, ivTree,
    		new int[] {}, false);
    
    isKeyCellEditor = new CheckboxCellEditor(ivTree);
    // The two leading nulls keep the first two columns read-only.
    ivTreeViewer.setCellEditors(new CellEditor[] { null, null,
    		selectElementCellEditor, isKeyCellEditor });
    
    // Double-click adds a child at the level implied by the selection when the click lands on
    // empty space, and opens details when it lands on a row.
    ivTree.addMouseListener(new MouseAdapter() {
      /*
       * (non-Javadoc)
       * 
       * @see
       * org.eclipse.swt.events.MouseAdapter#mouseDoubleClick(org.eclipse.swt
       * .events.MouseEvent)
       */
      public void mouseDoubleClick(MouseEvent e) {
        
        // Get mouse location and check if we are on a cell
        Point pt = new Point(e.x, e.y);
        
        // getItem returns null for points below the last row or otherwise outside any item.
        TreeItem clickedItem = ivTree.getItem(pt);
        
        if (clickedItem == null) { 
        	// With nothing selected, a new cube is created. Otherwise a cube selection adds a
        	// dimension, a dimension selection adds an attribute, and any other row falls back to
        	// adding a cube.
        	if((ivTree.getSelectionCount() == 0)){ 
 		       handleAddCubeButton();}
       	
        	else {
        		DimensionTableEntryItem currEl = (DimensionTableEntryItem) ((IStructuredSelection) ivTreeViewer.getSelection()).getFirstElement();
	        	NamedElementType x = currEl.getElement();
		       	if (x instanceof CubeType)
			       	handleAddDimButton();
			       	else if(x instanceof DimensionType) 
			       		handleAddAttButton();
			       	else
			       		handleAddCubeButton(); }
	       	
        }
        
        else {
        	// Uses the viewer's current selection, not clickedItem, to decide what to open.
        	openElementDetails(ivTreeViewer.getSelection());
        	
        }
      } 
    });
    
    // Builds the hover tooltip from the row under the pointer and clears it when the pointer
    // leaves the tree or hovers over empty space.
    ivTree.addMouseTrackListener(new MouseTrackListener() {

		public void mouseEnter(MouseEvent e) {}
		
		public void mouseExit(MouseEvent e) {
			ivTree.setToolTipText(null);
		}

		public void mouseHover(MouseEvent e) {
			// Get mouse location and check if we are on a cell
			Point pt = new Point(e.x, e.y);
			TreeItem clickedItem = ivTree.getItem(pt);
			if (clickedItem != null) {
				// Data is read from the SWT item directly, so this works for any row already
				// created in the tree.
				DimensionTableEntryItem item = (DimensionTableEntryItem) clickedItem.getData();
				NamedElementType element = item.getElement();
				//Create string builder for tooltip
				String idLine = Messages.getString("InfoSection.Id") + " " 
					+ element.getId();
				String nameLine = Messages.getString("InfoSection.Name") + " " 
					+ element.getDisplayName();
				String sourceIdLine = "";
				String sourceNameLine = "";
				// Cubes and attributes get four lines, adding their source object's id and display
				// name. Each of those values is empty when the source is null. Dimensions get only
				// the id and name lines.
				if (!item.isDimension()) {
					sourceIdLine = Messages.getString("DMM_Hover_SourceId") + " " 
						+ ((item.getSourceObject() != null) ? item.getSourceObject().getId() : "");
					sourceNameLine = Messages.getString("DMM_Hover_SourceName") + " " 
					+ ((item.getSourceObject() != null) ? item.getSourceObject().getDisplayName() : "");
					ivTree.setToolTipText(idLine + "\n"
							+ nameLine + "\n" + sourceIdLine + "\n" + sourceNameLine);
				} else {
					ivTree.setToolTipText(idLine + "\n"
							+ nameLine);
				}
			}
			else
				ivTree.setToolTipText(null);
		}
    });

    // Register as selection provider delegate. This allows the page to share
    // this tree s selection
    // with the default selection provider for the entire multi-page editor
    ivTree.addSelectionListener(new SelectionListener() {
        // Order matters only in that all three read the same new selection: button enablement
        // first, then the browse editor's setup for the row, then publishing the element to the
        // editor.
        public void widgetSelected(SelectionEvent e) {
          updateButtonStatus();
          updateCellEditorStatus();
          notifySelectionProvider();
        }
        public void widgetDefaultSelected(SelectionEvent e) {
        }
      });
    
    return ivTree;
  }

  /**
 * @param toolkit
 * @param parent
 * @param text
 * @param style
 * @return button
 */
private Button createButton(BeFormToolkit toolkit, Composite parent, String text, int style) {
    // SWT.PUSH is always combined with the caller's style, so every button created here is a push
    // button.
    Button button = toolkit.createButton(parent, text, SWT.PUSH|style);
    button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    return button;
  }

  /**
 * Creates the row of buttons below the tree.
 * 
 * @param toolkit
 * @param parent
 */
protected void createButtons(BeFormToolkit toolkit, Composite parent) {
    Composite buttonContainer = toolkit.createComposite(parent);
    buttonContainer.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    // Seven equal-width columns, one per button, keep all buttons in a single row, right-aligned
    // under the tree.
    GridLayout layout = new GridLayout(7, true);
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    layout.marginHeight = 5;
    layout.marginWidth = 2;
    buttonContainer.setLayout(layout);
    
    // Buttons appear left to right in creation order: details, add cube, add dimension, add
    // attribute, remove, up, down.
    detailsButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_DETAILS"),  SWT.NONE);
    detailsButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
    	  openElementDetails(ivTreeViewer.getSelection());
       }
    });
    addCubeButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_ADDCUBE"),  SWT.NONE);
    addCubeButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
        handleAddCubeButton();
       }
    });
    addDimButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_DIM_ADDDIM"),  SWT.NONE);
    addDimButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
        handleAddDimButton();
      }
    });
    addAttButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_DIM_ADDATT"),  SWT.NONE);
    addAttButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
        handleAddAttButton();
      }
    });
    removeEntryButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_REMOVE"),  SWT.NONE);
    removeEntryButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
    	  handleRemoveEntryButton();
       }
    });
    upButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_DIM_UP"),  SWT.NONE);
    upButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
        handleUpButton();
       }
    });
    downButton = createButton(toolkit, buttonContainer, Messages.getString("DMM_DIM_DOWN"),  SWT.NONE);
    downButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
    	  handleDownButton();
       }
    });
    
    // The section title is set here rather than in createClientArea.
    getSection().setText(Messages.getString("DMM_DIM_TITLE"));
  }

  
  /*
   * (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.ModelAccessorUpdateListener#disposeModelAccessor()
   */
  @Override
  public void disposeModelAccessor() {
    // Removing the listener stops the old accessor from calling back into this section. Nulling
    // the field makes a second dispose call do nothing.
    if (modelAccessor != null) {
      modelAccessor.removeListener(this);
      modelAccessor = null;
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Currently unused methods - move these when they can...
  //
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Returns the cube next to the given one (or the previous one for the last cube).
   */
  private CubeType getNextCube(CubeType cube) {
	  // Only top-level rows are considered. For three top-level rows, a cube at index 2 gives
	  // 2+1=3, which is not below 3, so index 1 is used; a cube at index 0 gives index 1. Null is
	  // returned when there is a single top-level row or the neighbour is not a cube.
	  if (ivTree.getItemCount() > 1) {
		  TreeItem cubeTreeItem = getTreeItemForElement(cube);
		  int index = ivTree.indexOf(cubeTreeItem);
		  index = ((index + 1) < ivTree.getItemCount()) ? index + 1 : index - 1;
		  TreeItem nextTreeItem = ivTree.getItems()[index];
		  DimensionTableEntryItem item = (DimensionTableEntryItem) nextTreeItem.getData();
		  if (item.isCube())
			  return (CubeType) item.getElement();
	  }
	  return null;
  }
  
  
  /**
   * Model notifications are ignored here; updates arrive through the accessor's refresh callbacks
   * instead.
   */
  public void notifyChanged(Notification notification) {}
  
  //////////////////////////////////////////////////////////////////////////////
  //
  // Our refresh mechanism
  //
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Retrieve the item this page is currently in control of from one of our
   * content providers.
   */
  private Object getCurrentlySelectedElement() {
    // Only the first selected element counts. Null is returned for an empty selection or for data
    // that is not a DimensionTableEntryItem.
    Object selected = ((StructuredSelection) ivTreeViewer.getSelection())
        .getFirstElement();
    if (selected instanceof DimensionTableEntryItem) {
      return ((DimensionTableEntryItem) selected).getElement();
    }
    
    // By default return null
    return null;
  }
  
  /**
   * Refreshes the tree and selects the previously selected element again.
   */
  public void refreshAndRetainSelection(boolean refresh) {
    // Captures the model element before the refresh, so it can be found again among the rebuilt
    // rows.
    NamedElementType element = (NamedElementType) getCurrentlySelectedElement();
    
    // Do the refresh
    refreshAndSelectElement(element,refresh);
  }
  
  /**
   * Set the selection in the tree.
   */
  public void refreshAndSelectElement(NamedElementType element,boolean refresh) {
    
    // Expanded state is saved as model elements rather than entry items, so it can be mapped back
    // onto the tree after rows are rebuilt.
    Object[] expandedElements = ivTreeViewer.getExpandedElements();
    List expanded = new ArrayList();
    for (int index=0;index<expandedElements.length;index++) { 
      expanded.add(((DimensionTableEntryItem)expandedElements[index]).getElement());
    }
    
    // Repopulate the tree
    if (refresh) {
      refresh();
    } else {
      ivTreeViewer.refresh();
    }
    // expandAll makes the viewer create every TreeItem before collapsing again.
    // getTreeItemForElement walks SWT items, so it could not find elements in rows never expanded.
    ivTreeViewer.expandAll();
    ivTreeViewer.collapseAll();
    
    // Restore expanded elements
    List elementList = new ArrayList();
    // Elements that no longer have a row after the refresh are silently dropped from the expansion
    // list.
    for (Iterator iter=expanded.iterator();iter.hasNext();) { 
      NamedElementType currEl = (NamedElementType)iter.next();
      DimensionTableEntryItem item = getItemForElement(currEl);
      if (item != null) {
        elementList.add(item);
      }
    }
    ivTreeViewer.setExpandedElements(elementList.toArray());
    
    // Get the whole tree item that matches the element
    DimensionTableEntryItem entItem = getItemForElement(element);
    // When the element is gone (or was null), nothing is selected, but the element is still passed
    // on below.
    if (entItem != null) {
      // Expands the selected row one level so its children are visible; the true flag on
      // setSelection scrolls the row into view.
      ivTreeViewer.expandToLevel(entItem,1);
      ivTreeViewer.setSelection(new StructuredSelection(entItem),true);
    }
    
    // Tell the world what we are looking at...
    notifySelectionProvider(element);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.ModelAccessorUpdateListener#refresh()
   */
  @Override
  public void refresh() {
	  super.refresh();
    // Without an editing domain or data mart model, the accessor and viewer keep their previous
    // state; only the buttons are re-evaluated.
    if ((getEditingDomain() != null) && (getEditingDomain().getDataMartModel() != null)){
      // Set the model
      setModel(getEditingDomain().getDataMartModel());
    
      // Set up our model and view
      modelAccessor = new DataMartDimensionModelAccessor(getEditingDomain());
      // The new accessor is both the listener source and the viewer's three providers, so all
      // column texts and edits go through one instance.
      modelAccessor.addListener(this);
      ivTreeViewer.setContentProvider(modelAccessor);
      ivTreeViewer.setLabelProvider(modelAccessor);
      ivTreeViewer.setCellModifier(modelAccessor);
      // Input is set last because JFace requires a content provider before setInput.
      ivTreeViewer.setInput(getModel());

      // Runs only here, after modelAccessor has been assigned, inside the same guard.
      refreshErrorStatus();
      
    } 
    updateButtonStatus();
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#refreshErrorStatus()
   */
  @Override
  public void refreshErrorStatus() {
    // Needs modelAccessor to be set. The error map is rebuilt first, so the column images drawn
    // next reflect current problems.
    modelAccessor.initErrorMap();
    UiUtils.updateTreeColumnImage(modelAccessor, ivTree, -1);
  }
  
  //////////////////////////////////////////////////////////////////////////////
  //
  // Event handling implementation
  //
  //////////////////////////////////////////////////////////////////////////////

  
  /**
   * Opens the details wizard for the selected cube, dimension or attribute
   */
  private void openElementDetails(ISelection sel) {
    // Nothing opens for an empty or non-structured selection; with several rows selected, only the
    // first is used.
    if (sel.isEmpty() || (!(sel instanceof StructuredSelection))) return;
    DimensionTableEntryItem item = (DimensionTableEntryItem) ((StructuredSelection)sel).getFirstElement();
    
    Shell parent = UiUtils.getActiveShell();
    
    NamedElementType element = item.getElement();
    
    // Starts from default dialog messages and replaces title, header and description according to
    // the row kind: cube, dimension, or otherwise attribute.
    DialogMessages messages = EditorRefactoringUtil.getDefaultDialogMessages();

    if (item.isCube()) {
    	messages.setTitle("CUBE_DETAILS_TITLE"); //$NON-NLS-1$
    	messages.setHeader("CUBE_DETAILS_HEADER"); //$NON-NLS-1$
    	messages.setDesc("DETAILS_DESC_CUBE"); //$NON-NLS-1$
    	
    } else if (item.isDimension()) {
    	messages.setTitle("DIMENSION_DETAILS_TITLE"); //$NON-NLS-1$
    	messages.setHeader("DIMENSION_DETAILS_HEADER"); //$NON-NLS-1$
    	messages.setDesc("DETAILS_DESC_DIM"); //$NON-NLS-1$
    }else {
    	messages.setTitle("DIMATT_DETAILS_TITLE"); //$NON-NLS-1$
    	messages.setHeader("DIMATT_DETAILS_HEADER"); //$NON-NLS-1$
    	messages.setDesc("DETAILS_DESC_DATT"); //$NON-NLS-1$
    }
    
    RefactorNamedElementDetailsPage page = new RefactorNamedElementDetailsPage(getToolkit(),
    		messages);
    
    // The wizard receives the accessor, so any rename or change it makes goes through the same
    // model access the tree displays.
    EditorRefactoringUtil.openRefactorWizard(parent, element, modelAccessor, page);
   }

  /**
   * Adds a new cube to the dimensional model
   */
  private void handleAddCubeButton() {
    // Does nothing unless the section's model is a DimensionalModelType.
    if (getModel() instanceof DimensionalModelType) {
      DimensionalModelType model = (DimensionalModelType) getModel();
      Shell parent = UiUtils.getActiveShell();
      String id = null;
      // Pre-filled default cube name. The dialog also receives the model, which becomes the new
      // cube's owner context.
      String name = Messages.getString("DMM_CREATE_CUBE_DEFAULT");
      
      DialogMessages messages = new DialogMessages(
				"CREATE_NEW_CUBE_TITLE", //$NON-NLS-1$
				"CREATE_NEW_CUBE_HEADING",  //$NON-NLS-1$
				"CREATE_NEW_CUBE_MSG", //$NON-NLS-1$
				"com.ibm.wbpm.wid.tkit.csh.create_cube_helpid"); //$NON-NLS-1$
      NewNamedElementDialog dialog = new NewNamedElementDialog(parent,
					getToolkit(),
					messages,
					name,
					model);
	  // Any result other than CANCEL adds the cube with the id and name entered in the dialog.
	  if (dialog.open() != Window.CANCEL) {
		id = dialog.getId();
		name = dialog.getName();
		modelAccessor.addCube(id, name);
	  }
    }
  }
  

  /**
   * Adds a new dimension to the cube if a cube is selected. Otherwise, adds it
   * to the cubeselected for the dimension selected
   */
  private void handleAddDimButton() {
    // The owning cube is resolved from any row kind: the cube itself, a dimension's container, or
    // an attribute's container's container. This relies on cubes containing dimensions and
    // dimensions containing attributes. With an empty selection, nothing happens.
    CubeType cube = null;
    StructuredSelection sel = (StructuredSelection) ivTreeViewer
        .getSelection();
    if (!sel.isEmpty()) {
      DimensionTableEntryItem item = (DimensionTableEntryItem) sel
          .getFirstElement();
      if(item.isCube())
    	  cube = (CubeType) item.getElement();
      else if(item.isDimension()){
    	  cube = (CubeType) item.getElement().eContainer();
      }
      else
    	  cube = (CubeType) item.getElement().eContainer().eContainer();
	  Shell parent = UiUtils.getActiveShell();
	    String id = null;
	    String name = Messages.getString("DMM_CREATE_DIM_DEFAULT");
	    
	    DialogMessages messages = new DialogMessages(
					"CREATE_NEW_DIM_TITLE", //$NON-NLS-1$
					"CREATE_NEW_DIM_HEADING",  //$NON-NLS-1$
					"CREATE_NEW_DIM_MSG", //$NON-NLS-1$
					"com.ibm.wbpm.wid.tkit.csh.create_dimension_helpid"); //$NON-NLS-1$
	    NewNamedElementDialog dialog = new NewNamedElementDialog(parent,
						getToolkit(),
						messages,
						name,
						cube);
		  if (dialog.open() != Window.CANCEL) {
			id = dialog.getId();
			name = dialog.getName();
			modelAccessor.addDimension(cube, id, name);
		  }
    }
  }

  /**
   * Adding attributes from this section currently does nothing.
   */
  private void handleAddAttButton() {
  }

  /**
   * Removing entries from this section currently does nothing.
   */
  private void handleRemoveEntryButton() {
  }

  /**
   * Moves the selected attribute one level up within its dimension.
   */
  private void handleUpButton() {
    //Get selected entry
    if (ivTree.getSelection().length != 0) {
      // The selected row is located among its siblings under its parent row. It is then swapped
      // with the previous sibling through the accessor. Selected rows reaching here are attributes
      // other than the first one, because updateButtonStatus enables this button only when the
      // attribute's index is above 0.
      TreeItem currItem = ivTree.getSelection()[0];
      // Attribute rows always sit under a dimension row, so getParentItem is not null for them.
      TreeItem[] children = currItem.getParentItem().getItems();
      int i = 0;
      for (i = 0; i < children.length; i++) {
        if (children[i] == currItem) {
          break;
        }
      }
      TreeItem prev = children[i-1];
      DimensionTableEntryItem currEl = (DimensionTableEntryItem) currItem.getData();
      DimensionTableEntryItem prevEl = (DimensionTableEntryItem) prev.getData();
      // Passes the earlier sibling first and the selected attribute second.
      modelAccessor.flipAttributesLevel((DimensionAttributeType) prevEl.getElement(),
    		  (DimensionAttributeType) currEl.getElement());
    }
  }

  /**
   * Moves the selected attribute one level down within its dimension.
   */
  private void handleDownButton() {
    //Get selected entry
    if (ivTree.getSelection().length != 0) {
      // Mirror of handleUpButton. The button is enabled only for an attribute that is not its
      // dimension's last child, so index i+1 exists.
      TreeItem currItem = ivTree.getSelection()[0];
      TreeItem[] children = currItem.getParentItem().getItems();
      int i = 0;
      for (i = 0; i < children.length; i++) {
        if (children[i] == currItem) {
          break;
        }
      }
      TreeItem next = children[i+1];
      DimensionTableEntryItem currEl = (DimensionTableEntryItem) currItem.getData();
      DimensionTableEntryItem nextEl = (DimensionTableEntryItem) next.getData();
      // Same accessor call as for the up button, with the following sibling in place of the
      // preceding one.
      modelAccessor.flipAttributesLevel((DimensionAttributeType) nextEl.getElement(),
    		  (DimensionAttributeType) currEl.getElement());
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Button status and selection listeners
  //
  //////////////////////////////////////////////////////////////////////////////
  
  public void updateButtonStatus() {
	// Recomputes every button's enablement from the first selected row. For an attribute at index
	// 0 of three siblings, up is off and down is on. At index 2, up is on and down is off. A sole
	// attribute gets neither.
	TreeItem[] currSel = ivTree.getSelection();
	
	// A cube can always be added, whatever is selected.
	addCubeButton.setEnabled(true);
	// Remove and details need a selection but do not depend on the row's kind.
	removeEntryButton.setEnabled(currSel.length != 0);
	detailsButton.setEnabled(currSel.length != 0);
	boolean addDimEnabled = false;
	boolean addAttEnabled = false;
	boolean upButtonEnabled = false;
	boolean downButtonEnabled = false;
	if(currSel.length != 0){
		TreeItem currTreeItem = currSel[0];
		DimensionTableEntryItem currItem = (DimensionTableEntryItem) currTreeItem.getData();
		  if (currItem.isCube()){
			  addDimEnabled = true;
		  }
		  else if (currItem.isDimension()) {
			  CubeType cube = (CubeType) currItem.getElement().eContainer();
			  addDimEnabled = true;
			  // Adding an attribute needs the owning cube to reference a monitoring context, and
			  // DMMHelper must not report that reference as broken.
			  addAttEnabled = (cube.getMonitoringContext() != null)
				  && !(DMMHelper.isBrokenRef(cube.getMonitoringContextObject()));
		  }
		  else if (currItem.isAttribute()){
			  CubeType cube = (CubeType) currItem.getElement().eContainer().eContainer();
			  addDimEnabled = true;
			  addAttEnabled = (cube.getMonitoringContext() != null)
				  && !(DMMHelper.isBrokenRef(cube.getMonitoringContextObject()));
			  int currIndex = -1;
			  TreeItem[] children = currTreeItem.getParentItem().getItems();
			  for (int i = 0; i < children.length; i++) {
			        if (children[i] == currTreeItem) {
			          currIndex = i;
			          break;
			        }
			  }
			  upButtonEnabled = currIndex > 0;
			  // The -1 check covers the case where the row is not found among its parent's items.
			  downButtonEnabled = (currIndex != -1) && (currIndex < (children.length-1));
		  }
	}
	
	  addDimButton.setEnabled(addDimEnabled);
	  addAttButton.setEnabled(addAttEnabled);
	  upButton.setEnabled(upButtonEnabled);
	  downButton.setEnabled(downButtonEnabled);
    }


  
  /**
 * Get measures to hide in the BrowseDialog for the given attribute
 * @return list of measures to hide (currently always empty)
 */
private List getMeasuresToHide(DimensionAttributeType att) {
    // Returns a new empty list on every call, so no measure is hidden for any attribute.
    HashSet mList = new HashSet();
    
    return new ArrayList(mList);
  }

  /**
   * Update the DisabledElements, HiddenElements and ContentProvider of the CellEditors
   * 
   *
   */
  private void updateCellEditorStatus() {
    // Only attribute and cube rows reconfigure the browse editor. A dimension row keeps whatever
    // setup the previous selection left and only updates the activated text.
    StructuredSelection sel = (StructuredSelection) ivTreeViewer
        .getSelection();
    if (!sel.isEmpty()) {
      DimensionTableEntryItem item = (DimensionTableEntryItem) sel
          .getFirstElement();
      if(item.isAttribute()){
          selectElementCellEditor.setDisabledElements(null);
          selectElementCellEditor.setHiddenElements(getMeasuresToHide(
              (DimensionAttributeType) item.getElement()));
          selectElementCellEditor.setRecur(false);
          selectElementCellEditor.setElementTypes(
        		  new int[] {0, 2, 3, 1});
  		  // The attribute's parent context is its cube's monitoring context, reached via
  		  // attribute, then dimension, then cube.
  		  selectElementCellEditor.setParentContext(((CubeType)item.getElement()
  			.eContainer().eContainer()).getMonitoringContextObject());
  		  selectElementCellEditor.setEnableElementCreation(true);
          selectElementCellEditor.setDialogMessages(getDialogMessages(false));
      }else if(item.isCube()){
          // For a cube, the monitoring contexts used as sources by the other top-level rows are
          // disabled in the browse dialog. The cube's own source stays selectable.
          Set mcs = (Set)getMCsForDisable(((MonitoringContextType) item.getSourceObject()));
          selectElementCellEditor.setDisabledElements(mcs);
          selectElementCellEditor.setHiddenElements(null);
          selectElementCellEditor.setRecur(true);
          selectElementCellEditor.setElementTypes(new int[] { 13 });
          selectElementCellEditor.setEnableElementCreation(true);
          selectElementCellEditor.setDialogMessages(getDialogMessages(true));
      }
	  // Seeds the editor with the row's current third-column text.
	  selectElementCellEditor.setActivatedText(item.getText(2));	

    }
  }
  
  private Collection getMCsForDisable(MonitoringContextType currMC) {
    // Only top-level rows are scanned. Rows with a null source, or a source equal to currMC, are
    // skipped, and the set collapses duplicates.
    TreeItem[] tree = ivTree.getItems();
    Set dimensionList = null;
    dimensionList = new HashSet();
    for (int i=0;i<tree.length;i++){
      DimensionTableEntryItem currItem = (DimensionTableEntryItem) tree[i].getData();
      if (currItem.getSourceObject() != null && !currItem.getSourceObject().equals(currMC)) dimensionList.add(currItem.getSourceObject());
    }
    
    return (Collection)dimensionList;
  }

  
  //////////////////////////////////////////////////////////////////////////////
  //
  // Public methods to provide model detail modifications on tables
  // elements
  //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Get the DimensionTableEntryItem corresponding to the element passed in
   */
  private DimensionTableEntryItem getItemForElement(NamedElementType element) {
    // Null when no row holds the element, or when the row's data is not an entry item.
    TreeItem item = getTreeItemForElement(element);
    if (item != null && item.getData() instanceof DimensionTableEntryItem) {
      return (DimensionTableEntryItem) item.getData();
    }
    return null;
  }
  
  /**
   * Get the Tree Item corresponding to the element passed in
   */
  private TreeItem getTreeItemForElement(NamedElementType element) {
    // A null element matches nothing, so callers such as refreshAndSelectElement simply skip
    // selection.
    if (element == null) {
      return null;
    }
    TreeItem returnItem = null;
    TreeItem[] items = ivTree.getItems();
    for (int index=0;index<items.length;index++) {
      // Depth-first search over the root rows; the first match wins.
      returnItem = getTreeItemForElement(items[index],element);
      if (returnItem != null) {
        break;
      }
    }
    return returnItem;
  }
  
  /**
   * Recursively get the Tree Item corresponding to the element passed in from the parent tree
   * @return the matching tree item, or null
   */
  private TreeItem getTreeItemForElement(TreeItem parent,NamedElementType element) {
    TreeItem returnItem = null;
    if (parent.getData() instanceof DimensionTableEntryItem) {
      DimensionTableEntryItem item = (DimensionTableEntryItem) parent.getData();
      // Matches by identity (==), not equals. Rows whose data is not an entry item are neither
      // matched nor descended into, and only rows already created in the SWT tree can be found.
      if (item.getElement() == element) {
        returnItem = parent;
      } else {
        for (int index=0;index<parent.getItemCount();index++) {
          returnItem = getTreeItemForElement(parent.getItems()[index],element);
          if (returnItem != null) {
            break;
          }
        }
      }
    }
    return returnItem;
  }

  /**
   * @return true if the tree or one of the buttons has the focus
   */
  private boolean hasFocus() {
    // Returns true when the tree or any of the seven buttons currently owns keyboard focus.
    if (!ivTree.isFocusControl() && !ivTree.isFocusControl() && 
    		!addCubeButton.isFocusControl() && !upButton.isFocusControl() &&
    		!addDimButton.isFocusControl() && !addAttButton.isFocusControl() &&
    		!detailsButton.isFocusControl() && !downButton.isFocusControl() && 
    		!removeEntryButton.isFocusControl()) {
      return false;
    }
    return true;
  }

  /**
   * 
   * @param isMC
   * @return the browse dialog messages for monitoring contexts or attributes
   */
  public DialogMessages getDialogMessages(boolean isMC) {
    
	// Browse-dialog texts: one set when picking a monitoring context for a cube, another when
	// picking an attribute's source. Unlike the creation dialogs, no help id is given.
	if(isMC){
		return new DialogMessages(
					"BrowseDialog.title.mc", //$NON-NLS-1$
					"BrowseDialog.header.mc",  //$NON-NLS-1$
					"BrowseDialog.desc.mc"); //$NON-NLS-1$
	}
	else{
		return new DialogMessages(
					"BrowseDialog.title.att",  //$NON-NLS-1$
					"BrowseDialog.header.att",   //$NON-NLS-1$
					"BrowseDialog.desc.att");  //$NON-NLS-1$
	}
  }
  
  /**
   * Notify selection when tree item is selected
   */
  private void notifySelectionProvider() {
    notifySelectionProvider(getCurrentlySelectedElement());
  }
  
  private void notifySelectionProvider(Object element) {
    // A null element publishes nothing, so the editor keeps its previous selection.
    if (element != null) {
      // The published selection pairs the element with the NamedElementType display-name feature.
      StructuredSelection sel = new StructuredSelection(new Object[] { element,
    		  MmPackage.eINSTANCE.getNamedElementType_DisplayName()});
      // Casts the form container to DataMartsFormPage without a type check, unlike isActivated.
      DataMartsFormPage parentPage = (DataMartsFormPage) getManagedForm().getContainer();
      parentPage.getEditorSite().getSelectionProvider().setSelection(sel);
    }}
  
  private boolean isActivated() {
    // True only when the form's container is a DataMartsFormPage and that page is the editor's
    // active page.
    boolean active = false;
    if (getManagedForm().getContainer() instanceof DataMartsFormPage) {
      DataMartsFormPage parentPage = (DataMartsFormPage) getManagedForm().getContainer();
      active = parentPage.getEditor().getActivePageInstance() == parentPage;
    }
    return active;
  }
  
  /**
   * Returns the tree created by createTree, or null before createClientArea has run.
   */
  public Tree getTree() {
    return ivTree;
  }

}
