/*
 * Shows a data mart's cubes and their aggregated measures in a four-column tree table, with
 * buttons to open details, add a cube, add a measure and remove an entry. refresh() installs a new
 * DataMartAggMeasureModelAccessor as the viewer's content provider, label provider and cell
 * modifier, then sets the data mart model as input, so the widgets from createClientArea must
 * exist first. The button and double-click handlers read the first selected AMTableEntryItem and
 * either hand model changes to the accessor or open dialogs and the refactoring wizard. Each
 * selection change re-evaluates button enablement and publishes the selected element to the editor
 * site's selection provider.
 */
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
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

/**
 * Section that contains the Data Mart report table.
 * 
 */
public class ReportTableSection extends TitleFormSection {
	public static final String COPYRIGHT = "Copyright Example Vendor 2011.";
	/**
	 * Created in createTree and wrapped by ivTreeViewer; code here casts every item's data to
	 * AMTableEntryItem.
	 */
	private Tree ivTree;
	private TreeViewer ivTreeViewer;
	private Button detailsButton;
	private Button addCubeButton;
	private Button addMeasureButton;
	private Button removeEntryButton;
	/**
	 * Stays null until refresh finds a data mart model, is replaced on each such refresh, and is
	 * cleared by disposeModelAccessor.
	 */
	private DataMartAggMeasureModelAccessor modelAccessor;
	private BeFormToolkit beToolkit;
	
	/**
	 * Edits column index 2; the subclass in createTree sets dialogActivated while its browse
	 * dialog is open.
	 */
	private DMMBrowseElementCellEditor selectElementCellEditor;
	private ComboBoxCellEditor aggTypeCellEditor;
	
  /**
   * Flag to indicate whether the dialog box is activated
   */
  private boolean dialogActivated = false;
	
	
	/**
	 * Constructor
	 * 
	 * @param managedForm
	 */
	public ReportTableSection(IManagedForm managedForm) {
		super(managedForm);
	}

	/**
	 * Puts the tree, then the button row, then a one-cell spacer into a single-column grid on
	 * parent, and returns parent itself rather than a new composite.
	 */
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		parent.setLayout(layout);

		ivTree = createTree(toolkit, parent);
		createButtons(toolkit, parent);
		createSpacer(toolkit, parent, 1);

		return parent;
	}


	/**
	 * Builds the tree table, its viewer, four columns titled from
	 * DataMartAggMeasureModelAccessor.columns, the cell editors and the mouse, selection and hover
	 * listeners, and keeps the toolkit for the browse cell editor. No content or label provider is
	 * set here; refresh supplies them.
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent) {
		beToolkit = toolkit;

		String[] columns = DataMartAggMeasureModelAccessor.columns;

		//init the tree widget
		ivTree = toolkit.createTreeTable(parent);
		
		//create the grid data for the tree widget and set the data 
		GridData tableFormData = new GridData(GridData.FILL_HORIZONTAL);
		// Fixed height of 110 pixels, while the width fills the parent horizontally.
		tableFormData.heightHint = 110;
		ivTree.setLayoutData(tableFormData);

		//create the layout for the viewer init weight for each column
		TableLayout layout = new TableLayout();
		ivTree.setLayout(layout);

		TreeColumn column = new TreeColumn(ivTree, SWT.LEFT);
		column.setText(columns[0]);
		// ColumnWeightData takes weight, minimum width and resizable; with weights 210, 200, 200
		// and 130 (740 in total), this column gets 210/740, about 28%, of the width and never less
		// than 210 pixels.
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

		//init the tree viewer and set column properties (cell names)
		ivTreeViewer = new TreeViewer(ivTree);
		// The property names are the column titles themselves, so the cell modifier identifies the
		// edited column by these strings.
		ivTreeViewer.setColumnProperties(columns);

		//init the cell editors
		selectElementCellEditor = new DMMBrowseElementCellEditor(beToolkit, ivTree,
				new int[] {}, false) {
      // dialogActivated is true only for the duration of the browse dialog and is reset as soon as
      // it returns with its value.
      @Override
      protected Object openDialogBox(Control cellEditorWindow) {
        dialogActivated = true;
        Object retVal = super.openDialogBox(cellEditorWindow);
        dialogActivated = false;
        return retVal;
      }
		};
		// The combo's value is an index into typeNames. Only columns 2 and 3 get editors; the
		// first two slots in the editor array are null, so those columns cannot be edited in
		// place.
		aggTypeCellEditor = new ComboBoxCellEditor(ivTree, DataMartAggMeasureModelAccessor.typeNames);
		
		//use the cell editor and create a cell editor array
		ivTreeViewer.setCellEditors(new CellEditor[] { null, null,	selectElementCellEditor, aggTypeCellEditor });
		
		//add mouse listener for double click
		ivTree.addMouseListener(new MouseAdapter() {
			// A double-click on empty space behaves like Add Measure, which needs an existing
			// selection. On an item, it opens details for the viewer's current selection rather
			// than reading the item under the pointer.
			public void mouseDoubleClick(MouseEvent e) {
        Point point = new Point(e.x, e.y);
        TreeItem item =  ivTree.getItem(point);
        if (item == null) {
          handleAddMeasureButton();
        } else {
          openElementDetails(ivTreeViewer.getSelection());
        }
      }
    });

		ivTree.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// The order is buttons first, then cell editors, then the editor-wide selection;
			// updateCellEditorStatus currently does nothing.
			public void widgetSelected(SelectionEvent e) {
				updateButtonStatus();
				updateCellEditorStatus();
				notifySelectionProvider();
			}
		});
		
		//for tooltips
		ivTree.addMouseTrackListener(new MouseTrackListener() {
			public void mouseEnter(MouseEvent e) {
			}
	
			public void mouseExit(MouseEvent e) {
				// Clears the tooltip so that text from the last hovered row does not remain once
				// the pointer leaves.
				ivTree.setToolTipText(null);
			}
	
			// Builds a four-line tooltip with the element's id and display name and its source
			// object's id and display name, showing "n/a" for both source lines when there is no
			// source object.
			public void mouseHover(MouseEvent e) {
				Point toolTipPt = new Point(e.x, e.y);
				TreeItem item = ivTree.getItem(toolTipPt);
				if (item != null) {
					AMTableEntryItem data = (AMTableEntryItem) item.getData();
					NamedElementType element = data.getElement();
					
					String id = Messages.getString("InfoSection.Id") + " " + element.getId();
					String name = Messages.getString("InfoSection.Name") + " " + element.getDisplayName();
					String sourceId = Messages.getString("DMM_Hover_SourceId") + " " + ((data.getSourceObject() != null) ? data.getSourceObject().getId() : "n/a");
					String sourceName = Messages.getString("DMM_Hover_SourceName") + " " + ((data.getSourceObject() != null) ? data.getSourceObject().getDisplayName() : "n/a");
					
					String tooltip = id + "\n" + name + "\n" + sourceId + "\n" + sourceName;
					ivTree.setToolTipText(tooltip);
					// Returning here keeps the tooltip from being cleared by the fallthrough
					// below, which handles hovering over empty space.
					return;
				}
				ivTree.setToolTipText(null);
			}
		});
		
		return ivTree;
	}

	/**
	 * Adds four push buttons to a right-aligned composite, each wired to its handler, and also
	 * sets the section's title.
	 */
	protected void createButtons(BeFormToolkit toolkit, Composite parent) {

		Composite buttonComposite = toolkit.createComposite(parent);

		GridData layoutData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		buttonComposite.setLayoutData(layoutData);

		// Equal-width columns together with HORIZONTAL_ALIGN_FILL on each button make all four
		// buttons as wide as the widest one.
		GridLayout layout = new GridLayout(4, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		buttonComposite.setLayout(layout);

		
		detailsButton = createButton(toolkit, buttonComposite,
				Messages.getString("DMM_DETAILS"), SWT.NULL);
		detailsButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				openElementDetails(ivTreeViewer.getSelection());
			}
		});
		
		addCubeButton = createButton(toolkit, buttonComposite, Messages.getString("DMM_ADDCUBE"), SWT.NULL);
		addCubeButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				handleAddCubeButton();
			}
		});

		addMeasureButton = createButton(toolkit, buttonComposite,
				Messages.getString("DMM_AGG_ADDAGG"), SWT.NULL);
		addMeasureButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				handleAddMeasureButton();
			}
		});

		removeEntryButton = createButton(toolkit, buttonComposite,
				Messages.getString("DMM_REMOVE"), SWT.NULL);
		removeEntryButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				handleRemoveEntryButton();
			}
		});
		
		// The section title is set here as a side effect of building the buttons.
		getSection().setText(Messages.getString("DMM_AGG_TITLE"));
	}

	/**
	 * ORs SWT.PUSH into options; callers pass SWT.NULL (zero), which yields a plain push button.
	 */
	private Button createButton(BeFormToolkit toolkit, Composite parent, String label, int options) {
		Button button = toolkit.createButton(parent, label, options | SWT.PUSH);
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		return button;
	}
	
	@Override
  public void disposeModelAccessor() {
    if (modelAccessor != null) {
      modelAccessor.removeListener(this);
      modelAccessor = null;
    }
  }

	/**
	 * Returns the cube of the top-level row after oldCube's row, or the row before it when oldCube
	 * is last. It returns null with fewer than two top-level rows or when that neighbour is not a
	 * cube. Example: with three rows and oldCube at index 2, 2+1 is not below 3, so index 1 is
	 * used.
	 */
	private CubeType getNextCube(CubeType oldCube) {
		if ( this.ivTree.getItemCount() > 1) {
			TreeItem item = getTreeItemForElement(oldCube);
			int ii = this.ivTree.indexOf(item);
			if ((ii+1) < this.ivTree.getItemCount()) {
				ii++;
			} else {
				ii--;
			}
			TreeItem newItem = this.ivTree.getItems()[ii];
			AMTableEntryItem data = (AMTableEntryItem) newItem.getData();
			if (data.isCube()) {
				CubeType cube = (CubeType) data.getElement();
				return cube;
			}
		}
		return null;
	}
	
	/**
	 * Notifications arriving here trigger no action.
	 */
	public void notifyChanged(Notification msg) {
	}

	/**
	 * Returns the model element of the first selected entry, or null when the selection is empty
	 * or its first element is not an AMTableEntryItem.
	 */
	private Object getCurrentlySelectedElement() {
		Object data = ((StructuredSelection) ivTreeViewer.getSelection()).getFirstElement();
		if (data instanceof AMTableEntryItem)
			return ((AMTableEntryItem) data).getElement();
		return null;
	}
	
	/**
	 * Refresh the Report Table and keep currently selected element selected after refresh
	 */
	public void refreshAndRetainSelection(boolean collectErrors) {
		NamedElementType selElem = (NamedElementType) getCurrentlySelectedElement();
		refreshAndSelectElement(selElem, collectErrors);
	}
	
	/**
	 * Refresh the Report Table and make the specified element selected after refresh
	 */
	public void refreshAndSelectElement(NamedElementType elemToSelect, boolean collectErrors) {
		//Remember all elements that are currentlyexpanded
		List<NamedElementType> expandedElems = new ArrayList<NamedElementType>();
		// Expansion is remembered as model elements, not viewer entries, because the lookup after
		// the refresh goes through whatever data the rebuilt tree items carry.
		Object[] expanded = ivTreeViewer.getExpandedElements();
		for (int i=0; i<expanded.length; i++) {
			AMTableEntryItem t = (AMTableEntryItem) expanded[i];
			expandedElems.add(t.getElement());
		}
		
		//now refresh the viewer
		if (collectErrors)
			refresh();
		else
			ivTreeViewer.refresh();
			
		//expand all and collapse all
		ivTreeViewer.expandAll();
		// expandAll makes the viewer create every nested TreeItem, so getTreeItemForElement, which
		// walks only existing SWT items, can find child elements; collapseAll then resets what is
		// visible.
		ivTreeViewer.collapseAll();
		
		//now expand all that were expanded previously
		List<Object> expandedNext = new ArrayList<Object>();
		for (NamedElementType elem : expandedElems) {
			AMTableEntryItem item = getItemForElement(elem);
			if (item != null) {
				expandedNext.add(item);
			}
		}
		// Elements that no longer appear in the tree are dropped, because getItemForElement
		// returns null for them.
		ivTreeViewer.setExpandedElements(expandedNext.toArray());

		//finally select the passed in element and expand it
		AMTableEntryItem newToShow = getItemForElement(elemToSelect);
		// When elemToSelect is null or not found, the viewer selection is left unchanged.
		if (newToShow != null) {
			// Opens the chosen entry one level to show its children; the true flag scrolls it into
			// view.
			ivTreeViewer.expandToLevel(newToShow, 1);
			ivTreeViewer.setSelection(new StructuredSelection(newToShow), true);
		}

		// Publishes elemToSelect even if no row was found for it; a null element publishes
		// nothing.
		notifySelectionProvider(elemToSelect);
	}
	
	/**
	 * Method to refresh the viewer and collect all errors
	 */
	public void refresh() {
		// The superclass refresh runs first, and the viewer is rewired only when both an editing
		// domain and a data mart model exist.
		super.refresh();

		if (getEditingDomain() != null && getEditingDomain().getDataMartModel() != null) {
			setModel(getEditingDomain().getDataMartModel());
			// A new accessor is built on each refresh and registered with this section as a
			// listener.
			modelAccessor = new DataMartAggMeasureModelAccessor(getEditingDomain());
			modelAccessor.addListener(this);
	
			// One accessor object serves as content provider, label provider and cell modifier.
			ivTreeViewer.setContentProvider(modelAccessor);
			ivTreeViewer.setLabelProvider(modelAccessor);
			ivTreeViewer.setCellModifier(modelAccessor);

			// Input is set after the providers, because the viewer queries them as soon as it has
			// input.
			ivTreeViewer.setInput(getModel());
      
			// Error images are applied after setInput so that the rows they decorate already
			// exist.
			refreshErrorStatus();
		}
		updateButtonStatus();
	}
	
	/**
   * Refresh the error status of the model element.
   */
	public void refreshErrorStatus() {
    // Rebuilds the accessor's error map before the tree column images are updated from it, so
    // modelAccessor must already be set by refresh.
    modelAccessor.initErrorMap();
    UiUtils.updateTreeColumnImage(modelAccessor, ivTree, -1);
	}
	
	/**
	 * Ignores empty or non-structured selections. Otherwise it picks message keys by whether the
	 * entry is a cube and opens the refactoring wizard on the first selected element, with the
	 * accessor.
	 */
	private void openElementDetails(ISelection selection) {
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			
			AMTableEntryItem firstElement = (AMTableEntryItem) ((StructuredSelection) selection).getFirstElement();
			Shell shell = UiUtils.getActiveShell();
			NamedElementType selElement = firstElement.getElement();

			
			// Starts from the default messages and overwrites title, header and description with
			// cube- or measure-specific keys.
			DialogMessages dialogMessages = EditorRefactoringUtil.getDefaultDialogMessages();
			if (firstElement.isCube()) {
				dialogMessages.setTitle("CUBE_DETAILS_TITLE");
				dialogMessages.setHeader("CUBE_DETAILS_HEADER");
				dialogMessages.setDesc("DETAILS_DESC_CUBE");
			} else {
				dialogMessages.setTitle("MEASURE_DETAILS_TITLE");
				dialogMessages.setHeader("MEASURE_DETAILS_HEADER");
				dialogMessages.setDesc("DETAILS_DESC_MSR");
			}
			
			RefactorNamedElementDetailsPage detailsPage = null;

			// Aggregated measures get the measure-specific details page; all other entries get the
			// generic named-element page.
			if (firstElement.isAggregatedMeasure()) {
				detailsPage = new RefactorMeasureDetailsPage(getToolkit(), dialogMessages);
			} else {
				detailsPage = new RefactorNamedElementDetailsPage(getToolkit(), dialogMessages);
			}

			EditorRefactoringUtil.openRefactorWizard(shell, selElement, modelAccessor, detailsPage);
		}
		
		
	}
	
	/**
	 * Handler for when the Add Cube button is pressed
	 */
	private void handleAddCubeButton() {
		// Runs only when the section's model is a DimensionalModelType. It proposes a default cube
		// name and, unless the dialog is cancelled, asks the accessor to add a cube with the
		// entered id and name.
		Object model = this.getModel();
		if (model instanceof DimensionalModelType) {
			DimensionalModelType dmmType = (DimensionalModelType) model;
		
			Object initialElement = null;
			String initialValue = Messages.getString("DMM_CREATE_CUBE_DEFAULT");
			NewNamedElementDialog dlg = new NewNamedElementDialog(UiUtils.getActiveShell(), 
					getToolkit(), new DialogMessages(
							"CREATE_NEW_CUBE_TITLE", "CREATE_NEW_CUBE_HEADING",
							"CREATE_NEW_CUBE_MSG", "com.ibm.wbpm.wid.tkit.csh.create_cube_helpid"), //$NON-NLS-1$
					initialValue, dmmType);
	        
			// Any return code other than CANCEL counts as confirmation.
			if (dlg.open() != Window.CANCEL) {
				String id = dlg.getId();
				String name = dlg.getName();
				modelAccessor.addCube(id, name);	
			}
		}
	    
		
	}
	
	/**
	 * Handler for when the Add Measure button is pressed
	 */
	private void handleAddMeasureButton() {
		// The target cube is the selected cube itself, or the container of the selected measure,
		// so a non-cube entry is assumed to sit directly under a cube. With an empty selection
		// nothing happens, including on a double-click in empty space.
		StructuredSelection sel = (StructuredSelection) ivTreeViewer.getSelection();
		if (!sel.isEmpty()) {
			
			AMTableEntryItem item = (AMTableEntryItem) sel.getFirstElement();
			CubeType cube = null;

			if (item.isCube()) {
				cube = (CubeType) item.getElement();	
			} else {
				cube = (CubeType) item.getElement().eContainer();
			}
				
			Object initialElement = null;
			String initialValue = Messages.getString("DMM_CREATE_MEASURE_DEFAULT");
			NewNamedElementDialog dlg = new NewNamedElementDialog(UiUtils.getActiveShell(),
					getToolkit(), new DialogMessages(
							"CREATE_NEW_MEASURE_TITLE", "CREATE_NEW_MEASURE_HEADING",
							"CREATE_NEW_MEASURE_MSG", "com.ibm.wbpm.wid.tkit.csh.create_measure_helpid"),
					initialValue, cube);
	        
			if (dlg.open() != Window.CANCEL) {
				String id = dlg.getId();
				String name = dlg.getName();
				modelAccessor.addAggregatedMeasure(cube, id, name);	
			}
		}
	}
	
	/**
	 * Handler for when the Remove button is pressed
	 */
	private void handleRemoveEntryButton() {
		// Removes only the first selected entry's element, through the accessor.
		StructuredSelection sel = (StructuredSelection) ivTreeViewer.getSelection();
		if (!sel.isEmpty()) {
			
			AMTableEntryItem item = (AMTableEntryItem) sel.getFirstElement();
			
			modelAccessor.removeElement(item.getElement());

		}
	}


	/**
	 * Details and Remove are enabled exactly when something is selected, and Add Cube always is.
	 * Add Measure depends only on the first selected row's cube: it needs a monitoring-context
	 * reference that DMMHelper.isBrokenRef does not report as broken. Example: a measure in a cube
	 * without a monitoring context leaves Add Measure disabled.
	 */
	public void updateButtonStatus() {
		TreeItem[] items = ivTree.getSelection();
		boolean isEnabled = (items.length != 0);
		// Enable/Disable details button 
		detailsButton.setEnabled(isEnabled);
		// Always enabled
    addCubeButton.setEnabled(true);
		
		
		// Enable only if the selected entry belongs to a managed cube
		addMeasureButton.setEnabled(false);
    // The break makes this body run at most once, for the first selected item.
    for (int ii = 0; ii < items.length; ii++) {
      AMTableEntryItem data = (AMTableEntryItem) items[ii].getData();
      CubeType cube  = null;
      if (data.isCube())
        cube = (CubeType) data.getElement();
      else
        cube = (CubeType) data.getElement().eContainer();
      boolean isManagedCube = (cube.getMonitoringContext() != null) && !DMMHelper.isBrokenRef(cube.getMonitoringContextObject());
      addMeasureButton.setEnabled(isManagedCube);
      break;
    }
		
		// Enable if anything is selected
		removeEntryButton.setEnabled(isEnabled);
		
	}
	
	/**
	 * Collects, without duplicates, the source metrics used by the cube's dimension attributes and
	 * by its measures other than excludeMeasure. Example: attribute sourced from A, measures m1
	 * from A and m2 from B, excluding m2, gives [A]. It returns an empty list when the measure's
	 * container is not a cube.
	 */
	private List getMeasuresToHide(MeasureType excludeMeasure) {
		Set toExcludeSet = new HashSet();
		
		//only applicable for cubes
		EObject container = excludeMeasure.eContainer();
		
		if (container instanceof CubeType) {
			CubeType cube = (CubeType) excludeMeasure.eContainer();
			
			//add all source objects from dimension attributes
			EList dimensions = cube.getDimension();
			for (Iterator iterDim = dimensions.iterator(); iterDim.hasNext();) {
				DimensionType dim = (DimensionType) iterDim.next();
				EList attributes = dim.getAttribute();
				for (Iterator iterAtt = attributes.iterator(); iterAtt.hasNext();) {
					DimensionAttributeType attr = (DimensionAttributeType) iterAtt.next();
					BaseMetricType sourceObj = attr.getAttributeSourceObject();
					if (sourceObj != null)
						toExcludeSet.add(sourceObj);
				}
			}
			
			//add all source objects from other measures
			EList measures = cube.getMeasure();
			for (Iterator iterMes = measures.iterator(); iterMes.hasNext();) {
				MeasureType mes = (MeasureType) iterMes.next();
				if (mes != excludeMeasure) {
					BaseMetricType sourceObj = mes.getSourceObject();
					if (sourceObj != null)
						toExcludeSet.add(sourceObj);
				}
			}
			
		}
		return new ArrayList(toExcludeSet);
	}

	/**
	 * Called on each selection change but performs no work.
	 */
	private void updateCellEditorStatus() {
	}
	
	/**
	 * Walks all top-level rows, since getItems returns only top-level items. It gathers each
	 * non-null source object not equal to ignoreMc; with a null ignoreMc, every non-null source
	 * object is gathered.
	 */
	private Collection getMCsForDisable(MonitoringContextType ignoreMc) {
		TreeItem[] selItems = ivTree.getItems();
		
		CubeType ignoreParent = null;

		Collection toIgnoreSet = new HashSet();
		
		// collect the source objects of all top level entries except the one to ignore
		for (int ii = 0; ii < selItems.length; ii++) {
			AMTableEntryItem data = (AMTableEntryItem) selItems[ii].getData();
			 
			if (data.getSourceObject() != null && !data.getSourceObject().equals(ignoreMc)) {
				toIgnoreSet.add(data.getSourceObject());
			}
		}
		
		return toIgnoreSet;
	}

	/**
	 * Returns null when no row holds the element or the row's data is not an AMTableEntryItem.
	 */
	private DataMartAggMeasureModelAccessor.AMTableEntryItem getItemForElement(NamedElementType elem) {
		TreeItem treeItem = getTreeItemForElement(elem);
		if (treeItem != null) {
			if (treeItem.getData() instanceof AMTableEntryItem)
				return (AMTableEntryItem) treeItem.getData();
		}
		return null;
	}
	
	/**
	 * Searches top-level rows in order, depth first, and returns the first match; a null element
	 * yields null at once.
	 */
	private TreeItem getTreeItemForElement(NamedElementType elem) {
		if (elem == null)
			return null;
		
		TreeItem retItem = null;
		TreeItem[] treeItems = ivTree.getItems();
		
		for (int i=0; i<treeItems.length; i++) {
			retItem = getTreeItemForElement(treeItems[i], elem);
			if (retItem != null) break;
		}
		
		return retItem;
	}

	/**
	 * Matches by object identity. A row whose data is not an AMTableEntryItem is not searched
	 * below, so its children are skipped.
	 */
	private TreeItem getTreeItemForElement(TreeItem item, NamedElementType elem) {
		TreeItem retItem = null;
		Object data = item.getData();
		if (data instanceof AMTableEntryItem) {
			NamedElementType elemToReckon = ((AMTableEntryItem) data).getElement();
			if (elemToReckon == elem) {
				retItem = item;
			} else {
				for (int i=0; i<item.getItemCount(); i++) {
					retItem = getTreeItemForElement(item.getItems()[i], elem);
					if (retItem != null) {
						break;
					}
				}
			}
		}
		return retItem;
	}

	/**
	 * True when the tree or any of the four buttons holds keyboard focus.
	 */
	private boolean hasFocus() {
		if (ivTree.isFocusControl()
		 || ivTree.isFocusControl()
		 || detailsButton.isFocusControl()
		 || addCubeButton.isFocusControl()
		 || addMeasureButton.isFocusControl()
		 || removeEntryButton.isFocusControl())
			return true;
		return false;
	}
	
	/**
	 * Builds a new DialogMessages from one of two fixed key triples on each call.
	 */
	public DialogMessages getDialogMessages(boolean measure) {
		return (measure) ? new DialogMessages(
				"BrowseDialog.title.mc", "BrowseDialog.header.mc", 
				"BrowseDialog.desc.mc") :
        new DialogMessages(
            "BrowseDialog.title.measure", "BrowseDialog.header.measure", 
            "BrowseDialog.desc.measure");
	}
	
	/**
	 * Publishes the element of the current first selection, or nothing when there is none.
	 */
	private void notifySelectionProvider() {
		notifySelectionProvider(getCurrentlySelectedElement());
	}
	
	/**
	 * The published selection holds the element and the display-name attribute of
	 * NamedElementType. The cast assumes this section sits on a DataMartsFormPage.
	 */
	private void notifySelectionProvider(Object elem) {
		if (elem != null) {
			ISelection selection = new StructuredSelection(new Object [] {elem,
			    MmPackage.eINSTANCE.getNamedElementType_DisplayName()});
			((DataMartsFormPage) getManagedForm().getContainer()).getEditorSite()
	
			.getSelectionProvider().setSelection(selection);
		}
	}
	
	/**
	 * True only when the form's container is a DataMartsFormPage and that page is its editor's
	 * active page.
	 */
	private boolean isActivated() {
		boolean enabled = false;
    if (getManagedForm().getContainer() instanceof DataMartsFormPage)  {
      DataMartsFormPage page = ((DataMartsFormPage) getManagedForm().getContainer());
			enabled = (page.getEditor().getActivePageInstance() == page);
    }
    return enabled;
	}

	public Tree getTree() {
		return ivTree;
	}

}
