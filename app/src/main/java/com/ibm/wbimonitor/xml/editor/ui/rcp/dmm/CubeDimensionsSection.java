package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementFromSourceMetricDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.RefactorNamedElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.CubeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Cube Dimensions section of the Cube main form.
 * 
 */
public class CubeDimensionsSection extends TitleFormSection {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
	/** a one level dimension */
	public static final int LEVEL_ONE = 1;
	private CubeInfoModelAccessor infoModelAccessor;
	/**
	 * Viewer for the dimensions tree
	 */
	private TreeViewer dimensionsTreeViewer;
	/**
	 * Tree holding the columns for this section.
	 */
	private Tree dimensionsTree;
	/**
	 * Cell editor used to select the source metric of a dimension attribute
	 */
	private DMMBrowseElementCellEditor selectElementCellEditor;
	/**
	 * Cell editor used to update dimensions and attributes names
	 */
	private RefactorNamedElementCellEditor dimNamedElementCellEditor;

	/**
	 * Dimensions Metric table types
	 */
	private final static int[] metricTypes = { 0, 2, 1 };

	/**
	 * Dimensions table column properties
	 */
	private final static String[] dimensionsColumnProperties = {
			"DMM_CUBE_DIMENSIONS_COL_TITLE", "DMM_CUBE_METRIC_COL_TITLE" //$NON-NLS-1$ //$NON-NLS-2$
	};

	private static final DialogMessages selectMetricDM = new DialogMessages(
			"DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_TITLE", //$NON-NLS-1$
			"DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_HEADER", //$NON-NLS-1$
			"DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_DESC", //$NON-NLS-1$
			"com.ibm.wbpm.wid.tkit.csh.level_source_helpid"); //$NON-NLS-1$
	
	private static final DialogMessages updateDimensionDM = new DialogMessages(
			"DMM_UPDATE_DIMENSION_DIALOG_TITLE", //$NON-NLS-1$
			"DMM_UPDATE_DIMENSION_DIALOG_HEADER", //$NON-NLS-1$
			"DMM_UPDATE_DIMENSION_DIALOG_DESC"); //$NON-NLS-1$

	private static final DialogMessages updateDimensionLevelDM = new DialogMessages(
			"DMM_UPDATE_DIMENSION_LEVEL_DIALOG_TITLE", //$NON-NLS-1$
			"DMM_UPDATE_DIMENSION_LEVEL_DIALOG_HEADER", //$NON-NLS-1$
			"DMM_UPDATE_DIMENSION_LEVEL_DIALOG_DESC"); //$NON-NLS-1$

	/**
	 * New Dimension button
	 */
	private Button newDimButton;
	/**
	 * New Level button
	 */
	private Button newLevelButton;
	/**
	 * Remove button
	 */
	private Button removeButton;
	/**
	 * Move up button
	 */
	private Button moveUpButton;
	/**
	 * Move down button
	 */
	private Button moveDownButton;

	/**
	 * Highest marker severities per element, one entry per column
	 */
	private HashMap errorMarkerMap = new HashMap();
	/**
	 * Marker messages per element, one entry per column
	 */
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();

	/**
	 * Creates a new CubeDimensionsSection
	 * 
	 * @param managedForm
	 *            form where this section belongs to
	 */
	public CubeDimensionsSection(IManagedForm managedForm) {
		super(managedForm);
	}

	/**
	 * Creates the widgets for this section. We use a grid layout with 2 columns.
	 * The first one is for the dimensions table. The second one is for the
	 * buttons bar to add, remove, move up, and move down elements.
	 * 
	 * Call refresh to cause the content to update to the current model at any
	 * time.
	 * 
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#createClientArea(org.eclipse.swt.widgets.Composite,
	 *      com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit)
	 */
	protected Composite createClientArea(Composite client, BeFormToolkit toolkit) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 1;
		layout.marginHeight = 1;
		client.setLayout(layout);

		createTable(toolkit, client);
		createButtons(toolkit, toolkit.createComposite(client));

		createSpacer(toolkit, client, 1);

		return client;
	}

	/**
	 * Creates the dimension tree viewer.
	 * 
	 * The column disposed on the viewer depends on the type of element we have
	 * selected on it:
	 * <ul>
	 * <li>A dimension:</li>
	 * <ul>
	 * <li>Name = name of the dimension</li>
	 * <li>Metric = [Empty]</li>
	 * </ul>
	 * <li>An attribute:</li>
	 * <ul>
	 * <li>Name = name of the attribute at the corresponding level</li>
	 * <li>Metric = attribute source metric</li>
	 * </ul>
	 * 
	 * @param toolkit
	 *            form toolkit to be used when creating the table
	 * @param composite
	 *            composite where the table is created
	 */
	protected void createTable(BeFormToolkit toolkit, Composite composite) {

		// Create the tree
		dimensionsTree = toolkit.createTree(composite, SWT.FULL_SELECTION
				| SWT.BORDER);

		GridData gdTable = new GridData();
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		gdTable.horizontalAlignment = SWT.FILL;
		gdTable.verticalAlignment = SWT.FILL;
		dimensionsTree.setLayoutData(gdTable);
		dimensionsTree.setHeaderVisible(true);
		dimensionsTree.setLinesVisible(true);

		// The column order must match the column properties, the cell editor array and the column
		// indexes used by the label provider and the marker maps.
		TreeColumn dimensionColumn = new TreeColumn(dimensionsTree, SWT.NONE, 0);
		TreeColumn metricColumn = new TreeColumn(dimensionsTree, SWT.NONE, 1);

		dimensionColumn.setResizable(true);
		dimensionColumn.setText(Messages
				.getString(dimensionsColumnProperties[0]));
		metricColumn.setResizable(true);
		metricColumn.setText(Messages.getString(dimensionsColumnProperties[1]));

		// Set the layout size for the column
		TableLayout tableLayout = new TableLayout();
		// The pixel widths are the starting widths, 200 for names and 150 for metrics. Both
		// columns stay resizable.
		tableLayout.addColumnData(new ColumnPixelData(200, true, true));
		tableLayout.addColumnData(new ColumnPixelData(150, true, true));
		dimensionsTree.setLayout(tableLayout);

		dimensionsTreeViewer = new TreeViewer(dimensionsTree);

		// create the content and label provider
		DimensionsProvider treeProvider = new DimensionsProvider();

		dimensionsTreeViewer.setContentProvider(treeProvider);
		dimensionsTreeViewer.setLabelProvider(treeProvider);
		// The same keys serve as column property ids and as message keys for the headers. Index 0
		// is the name column and index 1 is the metric column.
		dimensionsTreeViewer.setColumnProperties(dimensionsColumnProperties);

		// Create the cell editor
		dimNamedElementCellEditor = new RefactorNamedElementCellEditor(toolkit,
				dimensionsTree, updateDimensionDM);

		selectElementCellEditor = new DMMBrowseElementCellEditor(toolkit,
				dimensionsTree, metricTypes, false);
		selectElementCellEditor.setDialogMessages(selectMetricDM);
		selectElementCellEditor.setEnableElementCreation(true);
		// Recursion starts off. It is set again for each edit in canModify, based on whether the
		// cube has a monitoring context.
		selectElementCellEditor.setRecur(false);

		dimensionsTreeViewer.setCellEditors(new CellEditor[] {
				dimNamedElementCellEditor, selectElementCellEditor });
		dimensionsTreeViewer.setCellModifier(new DimensionsCellModifier(this));

		// The accessor exists only after the first refresh, so the input is usually set there
		// rather than here.
		if (infoModelAccessor != null) {
			dimensionsTreeViewer.setInput(infoModelAccessor.getDimension());
		}

		// set the selection
		dimensionsTreeViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {

						// With nothing selected, only New Dimension stays usable.
						if (event.getSelection().isEmpty()) {
							// selection was set to null
							removeButton.setEnabled(false);
							moveDownButton.setEnabled(false);
							moveUpButton.setEnabled(false);
							newLevelButton.setEnabled(false);
							return;
						}
						removeButton.setEnabled(true);
						newLevelButton.setEnabled(true);
						Object obj = ((IStructuredSelection) event
								.getSelection()).getFirstElement();
						// Remove and New Level were already enabled above, before this early
						// return.
						if (obj == null) {
							return;
						}

						// A dimension cannot be reordered. Its selection is published together
						// with the cube's dimension feature so the properties view can show it.
						if (obj instanceof DimensionType) {
							moveUpButton.setEnabled(false);
							moveDownButton.setEnabled(false);
							// publish the selection so that the properties
							// view is updated
							((FormPage) getManagedForm().getContainer())
									.getEditorSite().getSelectionProvider()
									.setSelection(new StructuredSelection(
											new Object[] {
													obj,
													MmPackage.eINSTANCE.getCubeType_Dimension() }));
						} else if (obj instanceof DimensionAttributeType) {
							BigInteger level = ((DimensionAttributeType) obj)
									.getLevel();
							// When the level is null, both move buttons keep whatever state the
							// previous selection left.
							if (level != null) {
								// Levels start at one, so the first level cannot move up. Example:
								// with levels 1 to 3, level 3 can only move up and level 1 can
								// only move down.
								if (level.intValue() > LEVEL_ONE) {
									moveUpButton.setEnabled(true);
								} else {
									moveUpButton.setEnabled(false);
								}
								DimensionType dim = (DimensionType) ((DimensionAttributeType) obj)
										.eContainer();
								int levelNb = DMMHelper
										.getHighestAttributeLevel(dim);
								// The move-down limit is the highest level used in this
								// attribute's own dimension.
								if (level.intValue() < levelNb) {
									moveDownButton.setEnabled(true);
								} else {
									moveDownButton.setEnabled(false);
								}
							}
						}
					}

				});

		dimensionsTreeViewer.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(TreeExpansionEvent event) {
				// do nothing
			}

			public void treeExpanded(TreeExpansionEvent event) {
				// Expanding a dimension opens all of its levels at once. Any runtime failure
				// during that expansion is ignored, so the tree keeps the state it reached.
				if (event.getElement() instanceof DimensionType) {
					try {
						dimensionsTreeViewer.expandToLevel(event.getElement(),
								AbstractTreeViewer.ALL_LEVELS);
					} catch (RuntimeException re) {
						// do nothing
					}
				}
			}
		});

		// add double click to add new dimension
		dimensionsTree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				// A double click on an existing item does nothing here. Only a double click on
				// empty tree space creates a dimension.
				TreeItem item = dimensionsTree.getItem(point);
				// only add a new dimension when double clicking on the
				// white space
				if (item == null) {
					handleNewDimension();
				}
			}
		});

		// Add tooltip to the column image if there is a marker
		// MouseTrackAdapter mouseHover listener acts like the tooltip when the
		// image is updated
		dimensionsTree.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseHover(MouseEvent event) {
				String message = null;
				Point point = new Point(event.x, event.y);
				TreeItem item = dimensionsTree.getItem(point);
				if (item != null) {
					String[] machineInfo = errorMarkerMessageMap
							.get(item.getData());
					if (machineInfo != null) {
						// The loop finds the column whose image contains the pointer and shows
						// that column's message. The message arrays have one entry per column,
						// matching the two tree columns.
						for (int i = 0; i < dimensionsTree.getColumnCount(); i++) {
							if (item.getImageBounds(i).contains(point)) {
								message = machineInfo[i];
								break;
							}
						}
					}
				}
				// A null message, off any item or off any marker image, clears the tooltip.
				dimensionsTree.setToolTipText(message);
			}
		});

		MenuManager contextManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied before each showing and rebuilt from the current selection.
		contextManager.setRemoveAllWhenShown(true);
		contextManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				if (dimensionsTree != null && !dimensionsTree.isDisposed()) {
					final ISelection selection = dimensionsTreeViewer
							.getSelection();
					if ((selection instanceof IStructuredSelection)
							&& !selection.isEmpty()) {
						Object selectionObject = ((IStructuredSelection) selection)
								.getFirstElement();
						// A dimension offers only the name edit on column 0. An attribute also
						// offers the source metric edit on column 1.
						if (selectionObject instanceof DimensionType) {
							mgr.add(new EditCellAction(
									"CUBE_DIMENSION_EDIT", dimensionsTreeViewer, 0)); //$NON-NLS-1$
						} else {
							mgr.add(new EditCellAction(
									"CUBE_DIMENSION_LEVEL_EDIT", dimensionsTreeViewer, 0)); //$NON-NLS-1$
							mgr.add(new EditCellAction(
									"MetricTable.dialog.title", dimensionsTreeViewer, 1)); //$NON-NLS-1$
						}

					}
				}
			}
		});
		Menu contextMenu = contextManager.createContextMenu(dimensionsTree);
		dimensionsTree.setMenu(contextMenu);

	}

	protected void createButtons(BeFormToolkit toolkit, Composite composite) {
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		newDimButton = toolkit.createButton(composite, Messages
				.getString("DMM_CUBE_NEW_DIMENSION"), SWT.PUSH); //$NON-NLS-1$
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		newDimButton.setLayoutData(gd);

		newDimButton.setEnabled(true);
		newDimButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleNewDimension();
			}
		});

		newLevelButton = toolkit.createButton(composite, Messages
				.getString("DMM_CUBE_NEW_LEVEL"), SWT.PUSH); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		newLevelButton.setLayoutData(gd);

		// Only New Dimension starts enabled. The selection listener turns the other buttons on and
		// off.
		newLevelButton.setEnabled(false);
		newLevelButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleNewLevel();
			}
		});

		removeButton = toolkit.createButton(composite, Messages
				.getString("REMOVE_BUTTON2"), SWT.PUSH); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		removeButton.setLayoutData(gd);

		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleRemove();
			}
		});

		moveUpButton = toolkit.createButton(composite, Messages
				.getString("DMM_DIM_UP"), SWT.PUSH); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		moveUpButton.setLayoutData(gd);

		moveUpButton.setEnabled(false);
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleMoveUp();
			}
		});

		moveDownButton = toolkit.createButton(composite, Messages
				.getString("DMM_DIM_DOWN"), SWT.PUSH); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		moveDownButton.setLayoutData(gd);

		moveDownButton.setEnabled(false);
		moveDownButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleMoveDown();
			}
		});

	}

	private void handleNewDimension() {
		String defaultName = Messages.getString("DMM_CREATE_DIM_DEFAULT"); //$NON-NLS-1$
		DialogMessages dm = new DialogMessages(
				"CREATE_NEW_DIM_TITLE", "CREATE_NEW_DIM_HEADING", "CREATE_NEW_DIM_MSG", "com.ibm.wbpm.wid.tkit.csh.create_dimension_helpid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		NewNamedElementDialog dialog = new NewNamedElementDialog(getControl()
				.getShell(), getToolkit(), dm, defaultName, getModel());
		// The dimension is created only when the dialog is not cancelled. The new dimension is
		// then selected and revealed.
		if (dialog.open() != Window.CANCEL) {
			DimensionType dim = infoModelAccessor.createDimension(dialog
					.getId(), dialog.getName());
			dimensionsTreeViewer.setSelection(new StructuredSelection(dim),
					true);
		}
	}

	private void handleNewLevel() {
		IStructuredSelection sel = (IStructuredSelection) dimensionsTreeViewer
				.getSelection();
		if (sel.isEmpty()) {
			return;
		}
		DimensionType dim = null;
		DimensionAttributeType attr = null;
		int level = 0;
		// When a dimension is selected, level stays 0 and the new attribute gets level 1. When an
		// attribute is selected, the new attribute goes one level below it. Example: selecting a
		// level 2 attribute creates a level 3 attribute.
		if (sel.getFirstElement() instanceof DimensionType) {
			dim = (DimensionType) sel.getFirstElement();
		} else if (sel.getFirstElement() instanceof DimensionAttributeType) {
			attr = (DimensionAttributeType) sel.getFirstElement();
			dim = (DimensionType) attr.eContainer();
			level = ((DimensionAttributeType) sel.getFirstElement()).getLevel()
					.intValue();
		}

		if (dim != null) {
			CubeType cube = (CubeType) getModel();
			// The source metric chooser differs when the cube has no monitoring context yet.
			boolean shouldSetMonCtxt = (cube.getMonitoringContextObject() == null);
			NewNamedElementFromSourceMetricDialog dialog = DMMHelper
					.createNewDimensionAttributeDialog(dim, shouldSetMonCtxt,
							getControl().getShell(), getToolkit());

			if (dialog.open() != Window.CANCEL) {
				// The monitoring context is set from the chosen metric's container before the
				// attribute is created. This order holds only for the first level added to a cube
				// without a context.
				if (shouldSetMonCtxt) {
					BaseMetricType sourceMetric = dialog
							.getSourceMetric();
					infoModelAccessor.createAndExecuteSetCommand(
							MmPackage.eINSTANCE.getCubeType_MonitoringContext(),
							getModel(), cube
									.getPathToObject(sourceMetric
											.eContainer()));
				}

				attr = infoModelAccessor.createDimensionAttribute(dim, dialog
						.getId(), dialog.getName(), dialog.getSourceMetric(),
						level + 1);
				dimensionsTreeViewer.setSelection(new StructuredSelection(attr),
						true);
				// The new attribute is expanded after it is selected, so all its levels stay
				// visible.
				dimensionsTreeViewer.expandToLevel(attr,
						AbstractTreeViewer.ALL_LEVELS);
			}
		}

	}

	private void handleRemove() {
		IStructuredSelection sel = (IStructuredSelection) dimensionsTreeViewer
				.getSelection();
		if (sel.isEmpty()) {
			return;
		}
		// Only the first selected element is removed.
		if (sel.getFirstElement() instanceof DimensionType) {
			infoModelAccessor.removeDimension((DimensionType) sel
					.getFirstElement());
		} else if (sel.getFirstElement() instanceof DimensionAttributeType) {
			DimensionAttributeType attr = (DimensionAttributeType) sel
					.getFirstElement();
			infoModelAccessor.removeDimensionAttribute(attr);
		}
	}

	private void handleMoveUp() {
		IStructuredSelection sel = (IStructuredSelection) dimensionsTreeViewer
				.getSelection();
		if (sel.isEmpty()) {
			return;
		}
		if (sel.getFirstElement() instanceof DimensionAttributeType) {
			infoModelAccessor.moveUp((DimensionAttributeType) sel
					.getFirstElement());
			// A level change refreshes the whole dimension subtree, so the moved attribute is
			// expanded and selected again to keep the user's place.
			dimensionsTreeViewer.expandToLevel(sel.getFirstElement(),
					AbstractTreeViewer.ALL_LEVELS);
			dimensionsTreeViewer.setSelection(new StructuredSelection(sel
					.getFirstElement()));
		}
	}

	private void handleMoveDown() {
		IStructuredSelection sel = (IStructuredSelection) dimensionsTreeViewer
				.getSelection();
		if (sel.isEmpty()) {
			return;
		}
		if (sel.getFirstElement() instanceof DimensionAttributeType) {
			infoModelAccessor.moveDown((DimensionAttributeType) sel
					.getFirstElement());
			dimensionsTreeViewer.expandToLevel(sel.getFirstElement(),
					AbstractTreeViewer.ALL_LEVELS);
			dimensionsTreeViewer.setSelection(new StructuredSelection(sel
					.getFirstElement()));
		}
	}

	/**
	 * Creates the model accessor if needed and reloads the tree content.
	 */
	@Override
	public void refresh() {
		super.refresh();
		if (getModel() != null) {
			if (infoModelAccessor == null) {
				// The accessor is created once and registered so that model changes reach
				// notifyChanged. disposeModelAccessor undoes both steps.
				infoModelAccessor = new CubeInfoModelAccessor(
						getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);
			}
			
			// The error maps are filled before the input is reset, so the labels built for the new
			// input already see current markers.
			refreshErrorStatus();
			dimensionsTreeViewer.setInput(infoModelAccessor.getDimension());
		}
	}
	
	/**
	 * Refresh the error status
	 */
	@Override
	public void refreshErrorStatus() {
		super.refreshErrorStatus();
		initErrorMap();
		UiUtils.updateTreeColumnImage((ITableLabelProvider) dimensionsTreeViewer.getLabelProvider(), dimensionsTree, -1);
	}

	/**
	 * Updates the tree viewer according to the changed model feature.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// If dimension added or deleted
		if (MmPackage.eINSTANCE.getCubeType_Dimension().equals(
				notification.getFeature())) {
			// Adding or removing a dimension changes the top level list, so the whole input is
			// reloaded.
			dimensionsTreeViewer.setInput(infoModelAccessor.getDimension());
		}
		// If dimension to attribute metric has been updated
		// Update the metric column
		else if (MmPackage.eINSTANCE
				.getDimensionAttributeType_AttributeSource().equals(
						notification.getFeature())) {
			// A new source metric changes only the metric column of that attribute.
			dimensionsTreeViewer
					.update(notification.getNotifier(),
							new String[] { dimensionsColumnProperties[1] });
		}
		// If dimension attribute level updated
		else if (MmPackage.eINSTANCE.getDimensionAttributeType_Level().equals(
				notification.getFeature())) {
			// A level change can move the attribute to another depth, so the whole owning
			// dimension is refreshed.
			dimensionsTreeViewer.refresh(((DimensionAttributeType) notification
					.getNotifier()).eContainer());
		}
		// If attribute added or removed from dimension
		else if (MmPackage.eINSTANCE.getDimensionType_Attribute().equals(
				notification.getFeature())) {
			// Attributes added or removed change the children of the notifying dimension.
			dimensionsTreeViewer.refresh(notification.getNotifier());
		}
		// If the id or display name of a dimension updated, or any other
		// change on a dimension attribute, update the name column in the tree
		// viewer
		else if (((MmPackage.eINSTANCE.getNamedElementType_Id().equals(
				notification.getFeature())
				|| MmPackage.eINSTANCE.getNamedElementType_DisplayName()
						.equals(notification.getFeature()))
				&& notification.getNotifier() instanceof DimensionType)
				|| notification.getNotifier() instanceof DimensionAttributeType) {
			// This branch catches any attribute change that no earlier branch matched. The
			// attribute-source and level checks must therefore stay above it.
			dimensionsTreeViewer
					.update(
							notification.getNotifier(),
							new String[] { dimensionsColumnProperties[0] });
		}
	}

	/**
	 * Dispose the model accessor
	 */
	@Override
	public void disposeModelAccessor() {
		if (infoModelAccessor != null) {
			// After disposal the accessor is null, and the next refresh with a model creates a new
			// one.
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}

	public NamedElementModelAccessor getModelAccessor() {
		return this.infoModelAccessor;
	}

	/**
	 * Sets the current selected element on the cube info section. <br>
	 * The only elements selectable here are dimension and dimension attributes.
	 * 
	 * @param element
	 *            EObject element currently selected to set the focus on
	 * @param attribute
	 *            String name of the element attribute to be highlighted or
	 *            selected.
	 */
	public void selectGotoObject(EObject element, String attribute) {
		// Selection requests for any other element type are ignored.
		if (element instanceof DimensionType
				|| element instanceof DimensionAttributeType) {
			dimensionsTreeViewer.setSelection(new StructuredSelection(element));
		}
	}

	/**
	 * Cell Modifier Used to modify the value on the table.
	 * <ul>
	 * <li>name = {@link NamedElementType} id and display name</li>
	 * <li>metrics = {@link DimensionAttributeType} attribute source</li>
	 * </ul>
	 * 
	 * 
	 */
	private class DimensionsCellModifier implements ICellModifier {

		private Adapter listener = null;

		/**
		 * Creates a new DimensionCellModifier
		 * 
		 * @param listener
		 *            Listener to be added to the objects on the table to be
		 *            notified of modifications.
		 */
		private DimensionsCellModifier(Adapter listener) {
			super();
			this.listener = listener;
		}

		/**
		 * Checks if the selected property on the table for the given selected
		 * object is editable or not.<br>
		 * If the element is editable configure the appropriate CellEditor for
		 * the table column property.
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean canModify(Object element, String property) {
			// The name column is editable for every row. The refactoring editor gets a fresh
			// accessor for the element being edited, and the element must be a named element.
			if (property.equals(dimensionsColumnProperties[0])) {
				dimNamedElementCellEditor
						.setModelAccessor(new NamedElementModelAccessor(
								getEditingDomain(), (NamedElementType) element));
				if (element instanceof DimensionType) {
					dimNamedElementCellEditor
							.setDialogMessages(updateDimensionDM);
				} else if (element instanceof DimensionAttributeType) {
					dimNamedElementCellEditor
							.setDialogMessages(updateDimensionLevelDM);
				}
				return true;
			} else if (property.equals(dimensionsColumnProperties[1])) {
				// Only attributes have a source metric, so dimensions report the metric column as
				// not editable.
				if (element instanceof DimensionAttributeType) {
					DimensionAttributeType dimAttr = (DimensionAttributeType) element;
					List hiddenElements = new ArrayList();
					List disabledElements = new ArrayList();
					// Without a monitoring context on the cube, the metric browser recurses and
					// the parent context passed to it is null.
					boolean shouldSetMonCtx = ((CubeType) getModel())
							.getMonitoringContextObject() == null;
					DMMHelper.computeHiddenAndDisabledElements(null, dimAttr,
							hiddenElements, disabledElements, shouldSetMonCtx);
					selectElementCellEditor.setRecur(shouldSetMonCtx);
					selectElementCellEditor.setHiddenElements(hiddenElements);
					selectElementCellEditor
							.setDisabledElements(disabledElements);

					selectElementCellEditor.setActivatedText(DMMHelper.getName(
							dimAttr.getAttributeSourceObject(), dimAttr
									.getAttributeSource()));
					selectElementCellEditor
							.setParentContext(((CubeType) getModel())
									.getMonitoringContextObject());
					return true;
				}
			}
			return false;
		}

		private void addListener(Object attr) {
			if (!((EObject) attr).eAdapters().contains(listener)) {
				((EObject) attr).eAdapters().add(listener);
			}
		}

		/**
		 * Returns the item value for the element on the selected property
		 * column.
		 * 
		 * @param element
		 *            Selected element which the value is needed.
		 * @param property
		 *            property for the column
		 * @return item the value is returned or null if there is nothing
		 */
		public Object getValue(Object element, String property) {
			if (property.equals(dimensionsColumnProperties[0])) {
				// The name editor works on the element itself, not on a string.
				return element;

			} else if (property.equals(dimensionsColumnProperties[1])
					&& element instanceof DimensionAttributeType) {
				BaseMetricType sourceMetric = ((DimensionAttributeType) element)
						.getAttributeSourceObject();
				// When no source metric is set, the element itself is returned so the browser
				// still has a starting value.
				return sourceMetric == null ? element : sourceMetric;
			}
			return null;
		}

		/**
		 * Modifies the element editing with the given value. It will update the
		 * model according to the property.
		 * <ul>
		 * <li>name: update the object id and display name.</li>
		 * <li>metric: update the source metric of the dimension attribute.</li>
		 * </ul>
		 * 
		 * @param item
		 *            selected table item
		 * @param property
		 *            property for the column
		 * @param value
		 *            the value to be put on the property
		 * 
		 */
		public void modify(Object item, String property, Object value) {
			NamedElementType elem = (NamedElementType) ((TreeItem) item)
					.getData();
			// A cancelled or empty edit arrives as a null value and changes nothing.
			if (elem == null || value == null) {
				return;
			}
			if (property.equals(dimensionsColumnProperties[0])) {

				String modelId = ((NamedElementType) value).getId();
				String newName = ((NamedElementType) value).getDisplayName();

				// check if the new value is actually different from the current
				// value
				if (!elem.getId().equals(modelId)
						|| !elem.getDisplayName().equals(newName)) {

					// The update runs only when the id or the display name actually differs, which
					// avoids empty commands in the model.
					infoModelAccessor.updateIdDisplayNameForNamedElement(elem,
							modelId, newName);
				}

			} else if (property.equals(dimensionsColumnProperties[1])
					&& elem instanceof DimensionAttributeType
					&& value instanceof BaseMetricType) {

				DimensionAttributeType attr = (DimensionAttributeType) elem;
				// check if the new value is actually different value from the
				// current value
				if (!value.equals(attr.getAttributeSourceObject())) {

					// The monitoring context is set from the new metric's container before the
					// source metric is updated. This happens only when the cube has no context
					// yet.
					if (((CubeType) getModel()).getMonitoringContextObject() == null) {
						BaseMetricType sourceMetric = (BaseMetricType) value;
						infoModelAccessor.createAndExecuteSetCommand(
								MmPackage.eINSTANCE
										.getCubeType_MonitoringContext(),
								getModel(), ((CubeType) getModel())
										.getPathToObject(sourceMetric
												.eContainer()));
					}

					infoModelAccessor.updateAttributeSourceObjectForDimensionAttribute(attr, 
							(BaseMetricType) value);

				}
			}
		}
	}

	/**
	 * Class that provides the content and label provider for the dimensions
	 * tree viewer
	 * 
	 */
	private class DimensionsProvider implements ITreeContentProvider,
			ITableLabelProvider {

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				return ((List) inputElement).toArray();
			}
			// Any input other than a list yields no top level elements.
			return null;
		}

		/**
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
			// nothing
		}

		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// nothing

		}

		/**
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			Image image = null;
			int severity = getColumnErrorMarker(errorMarkerMap, element,
					columnIndex);
			// A severity of 0 means no marker was recorded, and it is passed on as -1 for the
			// image lookup.
			if (severity == 0) {
				severity = -1;
			}

			// The name column icon depends on the element type. The metric column icon depends on
			// the source metric, and only attributes have one.
			if (columnIndex == 0 && element instanceof DimensionType) {
				image = EditorPlugin.getDefault().getImage("dimention", //$NON-NLS-1$
						severity);
			} else if (columnIndex == 0
					&& element instanceof DimensionAttributeType) {
				image = EditorPlugin.getDefault().getImage(
						"dimension_attribute", severity); //$NON-NLS-1$
			} else if (columnIndex == 1
					&& element instanceof DimensionAttributeType) {
				DimensionAttributeType attr = (DimensionAttributeType) element;
				image = EditorPlugin.getDefault().getImage(
						UiUtils.getMetricImageKey(attr
								.getAttributeSourceObject()), severity);
			}
			return image;
		}

		/**
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		public String getColumnText(Object element, int columnIndex) {

			if (element instanceof DimensionType) {
				DimensionType theDim = (DimensionType) element;
				if (columnIndex == 0) {
					return DMMHelper.getName(theDim);
				}
			} else if (element instanceof DimensionAttributeType) {
				DimensionAttributeType attr = (DimensionAttributeType) element;
				if (columnIndex == 0) {
					return DMMHelper.getName(attr);
				} else if (columnIndex == 1) {
					return DMMHelper.getName(attr.getAttributeSourceObject(),
							attr.getAttributeSource());
				}
			}
			return null;
		}

		/**
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
			// nothing

		}

		/**
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			if (property.equals(dimensionsColumnProperties[0])) {
				if (element instanceof DimensionType
						|| element instanceof DimensionAttributeType) {
					return true;
				}
			} else if (property.equals(dimensionsColumnProperties[1])
					&& element instanceof DimensionAttributeType) {
				return true;
			}
			return false;
		}

		/**
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
			// nothing

		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(Object parentElement) {
			// A dimension's direct children are its level 1 attributes only.
			if (parentElement instanceof DimensionType) {
				return DMMHelper.getDimensionAttribute(
						(DimensionType) parentElement, LEVEL_ONE).toArray();
			}
			if (parentElement instanceof DimensionAttributeType) {
				DimensionAttributeType attr = (DimensionAttributeType) parentElement;
				// An attribute's children are all attributes one level deeper in the same
				// dimension. Every attribute at a given level therefore shows the same set of
				// children.
				return DMMHelper.getDimensionAttribute(
						(DimensionType) attr.eContainer(),
						attr.getLevel().intValue() + 1).toArray();
			}
			return null;
		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(Object element) {
			if (element instanceof DimensionAttributeType) {
				DimensionAttributeType dimAttr = (DimensionAttributeType) element;

				if (dimAttr.getLevel() == null) {
					return null;
				}
				// A level 1 attribute has the dimension as its parent. A deeper attribute has the
				// first attribute of the level above as its parent.
				if (dimAttr.getLevel().intValue() == LEVEL_ONE) {
					return dimAttr.eContainer();
				}
				List parent = DMMHelper.getDimensionAttribute(
						(DimensionType) dimAttr.eContainer(), dimAttr
								.getLevel().intValue() - 1);
				if (parent.size() > 0) {
					return parent.get(0);
				}
				return null;
			}
			return null;
		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof DimensionType) {
				// A dimension with any attribute at all is reported as expandable.
				if (((DimensionType) element).getAttribute().size() > 0) {
					return true;
				}
				return false;
			}
			if (element instanceof DimensionAttributeType) {
				DimensionAttributeType dimAttr = (DimensionAttributeType) element;
				if (DMMHelper.getDimensionAttribute(
						(DimensionType) dimAttr.eContainer(),
						dimAttr.getLevel().intValue() + 1).size() > 0) {
					return true;
				}
				return false;
			}
			return false;
		}
	}

	/**
	 * Collects, per dimension and dimension attribute, the highest marker
	 * severity and its message for the name column and the metric column.
	 */
	protected void initErrorMap() {
		// Both maps are rebuilt from scratch on every call, so markers that have since been
		// resolved leave no stale icon or tooltip behind.
		errorMarkerMap.clear();
		errorMarkerMessageMap.clear();
		
		List errorList = DynamicValidationHelper.instance().getErrorList(
				getEditingDomain().getDOMDocument(), getModel());
		// With no error list the maps stay empty, so every cell reports severity 0 and shows its
		// plain image.
		if (errorList == null) {
			return;
		}

		Iterator iterator = errorList.iterator();
		while (iterator.hasNext()) {
			// Each marker fills one of two slots. Slot 0 feeds the name column and slot 1 feeds
			// the metric column, so the unused slot stays 0 and cannot lower what is already
			// stored.
			int severity = 0;
			int attributeSourceSeverity = 0;
			String message = null;
			String attributeSourceMessage = null;
			BeMarkerHolder marker = (BeMarkerHolder) iterator.next();
			EObject managedObject = marker.getMarkerObject();
			String attributeName = (String) marker.getMarkerAttribute("attributeName"); //$NON-NLS-1$
			// Every marker with a non-null object gets a map entry, even when the object is
			// neither a dimension nor an attribute. Such an entry holds {0, 0} and null messages.
			if (managedObject != null) {
				if (managedObject instanceof DimensionType) {
					severity = marker.getSeverity();
					message = (String) marker.getMarkerAttribute("message"); //$NON-NLS-1$
				} else if (managedObject instanceof DimensionAttributeType) {
					// Only a marker on the attribute-source feature goes to the metric column.
					// Every other marker on an attribute is shown on the name column.
					if (MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource().getName().equals(attributeName)) {
						attributeSourceSeverity = marker.getSeverity();
						attributeSourceMessage = (String) marker.getMarkerAttribute("message"); //$NON-NLS-1$
					} else {
						severity = marker.getSeverity();
						message = (String) marker.getMarkerAttribute("message"); //$NON-NLS-1$
					}
				}
				// The merge keeps the higher severity per column. On a tie the newer marker's
				// message wins, because the old one is restored only when it is strictly higher.
				// Example: markers of severity 2 and then 1 on the name of one attribute leave {2,
				// 0}.
				if (errorMarkerMap.containsKey(managedObject)) {
					if (severity < ((int[]) errorMarkerMap.get(managedObject))[0]) {
						severity = ((int[]) errorMarkerMap.get(managedObject))[0];
						message = errorMarkerMessageMap.get(managedObject)[0];
					}
					if (attributeSourceSeverity < ((int[]) errorMarkerMap.get(managedObject))[1]) {
						attributeSourceSeverity = ((int[]) errorMarkerMap.get(managedObject))[1];
						attributeSourceMessage = errorMarkerMessageMap.get(managedObject)[1];
					}
				}
				// Fresh arrays are stored on every pass, so each entry's two slots and two
				// messages always come from this merge.
				errorMarkerMap.put(managedObject, new int[] { severity, attributeSourceSeverity } );
				errorMarkerMessageMap.put(managedObject, new String[] { message, attributeSourceMessage } );
			}
		}
	}
	
	/**
	 * The index is a column index and must be 0 or 1, the only slots in the stored arrays. An
	 * object with no entry counts as severity 0.
	 */
	protected int getColumnErrorMarker(HashMap errorMap, Object obj, int index) {
		if (errorMap.containsKey(obj)) {
			return ((int[])errorMap.get(obj))[index];
		}
		return 0;
	}

}
