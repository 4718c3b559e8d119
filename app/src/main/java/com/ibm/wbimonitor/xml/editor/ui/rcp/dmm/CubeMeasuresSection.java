/*
 * Builds an editor form section that lists a cube's measures in a three-column table (name, source
 * metric, aggregation function) and lets the user add, remove and edit them in place. refresh
 * creates a CubeInfoModelAccessor for the current model the first time one is seen, registers the
 * section as its listener, rebuilds the error maps and hands the accessor's measure list to the
 * viewer. After that, notifyChanged relabels only the columns that a model change affects. Cell
 * edits pass through MeasuresCellModifier: canModify prepares the matching cell editor, and modify
 * writes the result back through the accessor. Validation markers are gathered into two maps keyed
 * by model object; the label provider reads them for icons and the hover listener reads them for
 * tooltips.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewMeasureDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.RefactorNamedElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.CubeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartAggMeasureModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MeasureInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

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
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public class CubeMeasuresSection extends TitleFormSection {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";

	/**
	 * Stays null until refresh sees a model, and disposeModelAccessor sets it back to null so that
	 * the next refresh builds a fresh accessor and listener registration.
	 */
	private CubeInfoModelAccessor infoModelAccessor;

	private TableViewer measuresTableViewer;

	private Table measuresTable;

	private DMMBrowseElementCellEditor selectElementCellEditor;

	private ComboBoxCellEditor aggTypeCellEditor;

	private RefactorNamedElementCellEditor measureNamedElementCellEditor;

	/**
	 * Maps a model object to an int[3] of marker severities for the name, source and aggregation
	 * columns, in that order. It is a raw map, so readers cast each value to int[].
	 */
	private HashMap errorMarkerMap = new HashMap();
	
	/**
	 * Runs parallel to errorMarkerMap with the same keys and slot order, holding the message that
	 * belongs to each stored severity; the hover tooltip reads it.
	 */
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();

	private Button newButton;
	private Button removeButton;

	/**
	 * Passed unchanged to the browse cell editor's constructor in createTable.
	 */
	private static final int[] metricTypes = { 0, 2, 3, 1 };

	/**
	 * Each entry serves twice: as the message key for a column header and as the property name the
	 * viewer hands to the cell modifier, isLabelProperty and update. The index order must match
	 * the cell editor array and the error slot order.
	 */
	private static final String[] measuresColumnProperties = {
			"DMM_CUBE_MEASURES_COL_TITLE", "DMM_CUBE_METRIC_COL_TITLE",
			"DMM_CUBE_AGGR_FUNC_COL_TITLE" };

	private static final DialogMessages selectMetricDM = new DialogMessages(
			"DMM_SELECT_MEASURE_DIALOG_TITLE",
			"DMM_SELECT_MEASURE_DIALOG_HEADER",
			"DMM_SELECT_MEASURE_DIALOG_DESC",
			"com.ibm.wbpm.wid.tkit.csh.measure_source_helpid");

	private static final DialogMessages updateMeasureDM = new DialogMessages(
			"DMM_UPDATE_MEASURE_DIALOG_TITLE", "DMM_UPDATE_MEASURE_DIALOG_HEADER",
			"DMM_UPDATE_MEASURE_DIALOG_DESC",
			"com.ibm.wbpm.wid.tkit.csh.measure_source_helpid");
	
	/**
	 * Held per instance because the constructor adds an extra message key to it.
	 */
	private final DialogMessages newMeasureDM = new DialogMessages("CREATE_NEW_MEASURE_TITLE",
			"CREATE_NEW_MEASURE_HEADING", 
			"CREATE_NEW_MEASURE_MSG",
			"com.ibm.wbpm.wid.tkit.csh.create_measure_helpid");

	public CubeMeasuresSection(IManagedForm form) {
		super(form);
		// Registers the warning text that the new-measure dialog looks up under the key
		// "NoSourceMetricWarn".
		newMeasureDM.addMessage("NoSourceMetricWarn",
				"DMM_NO_SOURCE_METRIC_WARN_MEASURE");
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#createClientArea(org.eclipse.swt.widgets.Composite,
	 *      com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit)
	 */
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		// Two grid columns put the table on the left and the button column on the right.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 1;
		layout.marginHeight = 1;
		parent.setLayout(layout);

		createTable(toolkit, parent);
		Composite buttonContainer = toolkit.createComposite(parent);
		createButtons(toolkit, buttonContainer);
		createSpacer(toolkit, parent, 1);

		return parent;
	}

	protected void createTable(BeFormToolkit toolkit, Composite parent) {

		// FULL_SELECTION highlights the whole row, which the remove button and the context menu
		// actions work on.
		measuresTable = toolkit.createTable(parent, SWT.BORDER | SWT.FULL_SELECTION);
		GridData td = new GridData();
		td.grabExcessHorizontalSpace = true;
		td.grabExcessVerticalSpace = true;
		td.horizontalAlignment = SWT.FILL;
		td.verticalAlignment = SWT.FILL;
		// The table starts at a height of 100 pixels and still grows into any spare space, because
		// both grab flags are set.
		td.heightHint = 100;
		measuresTable.setLayoutData(td);
		measuresTable.setHeaderVisible(true);
		measuresTable.setLinesVisible(true);

		// table columns
		TableColumn column1 = new TableColumn(measuresTable, SWT.NONE);
		TableColumn column2 = new TableColumn(measuresTable, SWT.NONE);
		TableColumn column3 = new TableColumn(measuresTable, SWT.NONE);

		column1.setResizable(true);
		column1.setText(Messages.getString(measuresColumnProperties[0]));
		column2.setResizable(true);
		column2.setText(Messages.getString(measuresColumnProperties[1]));
		column3.setResizable(true);
		column3.setText(Messages.getString(measuresColumnProperties[2]));

		// The fixed starting widths are 140, 130 and 120 pixels, and each column stays resizable.
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnPixelData(140, true, true));
		layout.addColumnData(new ColumnPixelData(130, true, true));
		layout.addColumnData(new ColumnPixelData(120, true, true));

		measuresTable.setLayout(layout);

		measuresTableViewer = new TableViewer(measuresTable);
		measuresTableViewer.setColumnProperties(measuresColumnProperties);

		// One object serves as both the content provider and the label provider, so labels can
		// read the error maps directly.
		MeasuresProvider provider = new MeasuresProvider();
		measuresTableViewer.setContentProvider(provider);
		measuresTableViewer.setLabelProvider(provider);

		// The name editor refactors a measure's id and display name through a model accessor that
		// canModify sets before each edit.
		measureNamedElementCellEditor = new RefactorNamedElementCellEditor(toolkit, measuresTable, updateMeasureDM);

		selectElementCellEditor = new DMMBrowseElementCellEditor(toolkit,
				measuresTable, metricTypes, false);
		selectElementCellEditor.setDialogMessages(selectMetricDM);
		// Recur is set to false here only as a starting value; canModify sets it again before each
		// source edit, based on the cube's monitoring context.
		selectElementCellEditor.setEnableElementCreation(true);
		selectElementCellEditor.setRecur(false);
		// typeNames fills the combo only until the first edit; updateEditorAggregationFunctions
		// replaces the items for each row.
		aggTypeCellEditor = new ComboBoxCellEditor(measuresTable,
				DataMartAggMeasureModelAccessor.typeNames, SWT.READ_ONLY);

		// Array positions 0 to 2 pair each editor with the column property at the same index.
		measuresTableViewer.setCellEditors(new CellEditor[] {
				measureNamedElementCellEditor,
				selectElementCellEditor, aggTypeCellEditor });

		// The section itself is passed as the Adapter the modifier keeps.
		measuresTableViewer.setCellModifier(new MeasuresCellModifier(this));

		// On first creation the accessor is usually still null, so refresh supplies the input
		// later.
		if (infoModelAccessor != null)
			measuresTableViewer.setInput(infoModelAccessor.getMeasure());

		measuresTableViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {
						// The remove button is enabled exactly while something is selected.
						if (event.getSelection().isEmpty()) {
							removeButton.setEnabled(false);
						} else {
							removeButton.setEnabled(true);

							Object element = ((IStructuredSelection) event
									.getSelection()).getFirstElement();
							if (element == null)
								return;
							// Publishes the selected measure together with the cube's measure
							// feature on the editor site, so listeners there receive both the
							// object and the feature.
							if (element instanceof MeasureType)
								((FormPage) getManagedForm().getContainer())
										.getEditorSite().getSelectionProvider()
										.setSelection(
												new StructuredSelection(
														new Object[] {
																element,
																MmPackage.eINSTANCE
																		.getCubeType_Measure() }));
						}
					}

				});
		
		// A double-click on empty table space below the rows opens the new-measure dialog; a
		// double-click on an existing row does nothing here.
		measuresTable.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				TableItem item = measuresTable.getItem(point);
				if (item == null) {
					handleNewMeasure();}
			}
		});

		// The tooltip shows the stored message for whichever column icon is under the pointer. For
		// example, hovering the source icon of a row whose messages are {null, sourceMsg, null}
		// shows sourceMsg. Anywhere else the tooltip is cleared with null.
		measuresTable.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseHover(MouseEvent event) {
				String tipText = null;
				Point point = new Point(event.x, event.y);
				TableItem item = measuresTable.getItem(point);
				if (item != null) {
					String[] tipTextArr = errorMarkerMessageMap
							.get(item.getData());
					if (tipTextArr != null) {
						for (int i = 0; i < measuresTable.getColumnCount(); i++) {
							if (item.getImageBounds(i).contains(point)) {
								tipText = tipTextArr[i];
								break;
							}
						}
					}
				}
				measuresTable.setToolTipText(tipText);
			}
		});
		
		// context menu support
		MenuManager menuManager = new MenuManager("#PopupMenu");
		// The menu is emptied each time it is shown, so the listener below must add the three
		// actions again on every opening.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				if (measuresTable != null && !measuresTable.isDisposed()) {
					// The column indexes 0, 1 and 2 given to EditCellAction match the column
					// property order.
					manager.add(new EditCellAction("CUBE_MEASURES_EDIT",
							measuresTableViewer, 0));
					manager.add(new EditCellAction("MetricTable.dialog.title",
							measuresTableViewer, 1));
					manager.add(new EditCellAction("CUBE_AGGFUNCTION_EDIT",
							measuresTableViewer, 2));
				}
			}
		});
		Menu menu = menuManager.createContextMenu(measuresTable);
		measuresTable.setMenu(menu);
	}

	protected void createButtons(BeFormToolkit toolkit, Composite parent) {
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		parent.setLayout(layout);
		// Beginning alignment keeps the buttons pinned to the top, next to the table.
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		parent.setLayoutData(gd);

		newButton = toolkit.createButton(parent, Messages
				.getString("NEW_BUTTON"), SWT.PUSH);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		newButton.setLayoutData(gridData);
		newButton.setEnabled(true);
		newButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleNewMeasure();
			}
		});

		removeButton = toolkit.createButton(parent, Messages
				.getString("REMOVE_BUTTON"), SWT.PUSH);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		removeButton.setLayoutData(gridData);
		// Disabled until the selection listener sees a non-empty selection.
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemoveMeasure();
			}
		});
	}

	public void refresh() {
		super.refresh();
		// Without a model nothing is built, and the table keeps whatever input it had.
		if (getModel() != null) {
			if (infoModelAccessor == null) {
				infoModelAccessor = new CubeInfoModelAccessor(
						getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);
			}
			// Error maps are rebuilt before the input is set, so the relabel that setInput
			// triggers already sees the current markers.
			refreshErrorStatus();
			measuresTableViewer.setInput(infoModelAccessor.getMeasure());
		}
	}

	public void refreshErrorStatus() {
		super.refreshErrorStatus();
		// refresh error map
		initErrorMap();
		
		// This runs after initErrorMap, so the column images are redrawn from the freshly built
		// maps.
		UiUtils.updateTableColumnImage((ITableLabelProvider) measuresTableViewer
				.getLabelProvider(), measuresTable);
	}

	public void notifyChanged(Notification msg) {
		// A change to the cube's measure list resets the whole input. Source changes relabel the
		// metric and aggregation columns. Aggregation changes relabel only the last column.
		if (MmPackage.eINSTANCE.getCubeType_Measure().equals(msg.getFeature()))
			measuresTableViewer.setInput(infoModelAccessor.getMeasure());
		else if (MmPackage.eINSTANCE.getMeasureType_Source().equals(
				msg.getFeature()))
			measuresTableViewer.update(msg.getNotifier(), new String[] {
					measuresColumnProperties[1],
					measuresColumnProperties[2] });
		else if (MmPackage.eINSTANCE.getMeasureType_AggregationType().equals(
				msg.getFeature()))
			measuresTableViewer.update(msg.getNotifier(),
					new String[] { measuresColumnProperties[2] });
		else if ((MmPackage.eINSTANCE.getNamedElementType_Id()
				.equals(msg.getFeature()) || MmPackage.eINSTANCE
				.getNamedElementType_DisplayName().equals(msg.getFeature()))
				&& (msg.getNotifier() instanceof MeasureType)) {
			// Id and display name changes count only when a MeasureType sends them; other named
			// elements, such as the cube itself, are ignored.
			measuresTableViewer.update(msg.getNotifier(),
					new String[] { measuresColumnProperties[0] });
		}
	}

	private class MeasuresProvider implements IStructuredContentProvider,
			ITableLabelProvider {

		/**
		 * Any input that is not a List yields null rather than an empty array.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List)
				return ((List) inputElement).toArray();
			else
				return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		public Image getColumnImage(Object element, int columnIndex) {
			// A severity of 0 means no marker and is mapped to -1 before being passed to getImage.
			// Column 0 shows the measure icon and column 1 the icon for the source metric's type,
			// each with the marker passed in. Column 2 shows the error_table icon only when a
			// marker exists; for example, a severity of 0 there gives no image.
			int errorMarker = getColumnErrorMarker(errorMarkerMap, element,
					columnIndex);
			// no marker on this cell
			if (errorMarker == 0)
				errorMarker = -1;
			if (columnIndex == 0) {
				return EditorPlugin.getDefault().getImage(
						"measure", errorMarker);
			} else if (columnIndex == 1) {
				if (element != null)
					return EditorPlugin.getDefault().getImage(
							UiUtils.getMetricImageKey(((MeasureType) element)
									.getSourceObject()), errorMarker);
			} else if (columnIndex == 2 && errorMarker != -1) {
				return EditorPlugin.getDefault().getImage(
						"error_table");
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			MeasureType measure = (MeasureType) element;
			if (columnIndex == 0) {
				// Column 1 text comes from both the resolved source object and the raw source
				// reference, and DMMHelper picks the name from them.
				return DMMHelper.getName(measure);
			} else if (columnIndex == 1) {
				return DMMHelper.getName(measure.getSourceObject(), measure
						.getSource());
			} else if (columnIndex == 2) {
				return MeasureInfoModelAccessor.getDisplayName(measure
						.getAggregationType());
			} else
				return null;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		/**
		 * Every column property counts as a label property, so each update call in notifyChanged
		 * leads to a relabel.
		 */
		public boolean isLabelProperty(Object element, String property) {
			if (property.equals(measuresColumnProperties[0])
					|| property.equals(measuresColumnProperties[1])
					|| property.equals(measuresColumnProperties[2]))
				return true;
			else
				return false;

		}

		public void removeListener(ILabelProviderListener listener) {

		}

	}

	private class MeasuresCellModifier implements ICellModifier {

		private Adapter listener = null;

		private MeasuresCellModifier(Adapter listener) {
			this.listener = listener;
		}

		/**
		 * Besides answering yes or no, this method configures the target cell editor for the row
		 * just before it activates. Any unknown property is read-only.
		 */
		public boolean canModify(Object element, String property) {
			
			// A new NamedElementModelAccessor is bound to this row's measure on each edit.
			if (property.equals(measuresColumnProperties[0])) {// measure
																// name
				measureNamedElementCellEditor
						.setModelAccessor(new NamedElementModelAccessor(getEditingDomain(),
										(MeasureType) element));
				return true;
			}
			if (property.equals(measuresColumnProperties[1])) {// source
																// metric
				
				MeasureType measure = (MeasureType) element;

				ArrayList<BaseMetricType> hiddenElements = new ArrayList<BaseMetricType>();
				ArrayList<BaseMetricType> disabledElements = new ArrayList<BaseMetricType>();
				// When the cube has no monitoring context yet, recur is true and the hidden and
				// disabled metric lists are computed across the whole dimensional model that
				// contains the cube.
				boolean recur = (((CubeType)getModel()).getMonitoringContextObject() == null);
				DMMHelper.computeHiddenAndDisabledElements((DimensionalModelType)getModel().eContainer(), hiddenElements, disabledElements, recur);
				
				selectElementCellEditor.setHiddenElements(hiddenElements);
				selectElementCellEditor.setDisabledElements(disabledElements);
				selectElementCellEditor.setRecur(recur);
				
				selectElementCellEditor
						.setActivatedText(DMMHelper.getName(measure
								.getSourceObject(), measure.getSource()));
				selectElementCellEditor
						.setParentContext(((CubeType)getModel())
								.getMonitoringContextObject());
				return true;
			} else if (property.equals(measuresColumnProperties[2])) {// agg
																		// function
				updateEditorAggregationFunctions((MeasureType) element);
				return true;
			} else
				return false;
		}

		private void addListener(Object element) {
			if (!((EObject) element).eAdapters().contains(listener))
				((EObject) element).eAdapters().add(listener);
		}

		/**
		 * The name column edits the measure object itself. The source column starts from the
		 * current metric, or from the measure when it has none.
		 */
		public Object getValue(Object element, String property) {
			if (property.equals(measuresColumnProperties[0])) {// measure
				// name
				return element;
			}
			if (property.equals(measuresColumnProperties[1])) {// source
																// metric
				BaseMetricType metric = ((MeasureType) element).getSourceObject();
				return (metric == null) ? element : metric;		
			} else if (property.equals(measuresColumnProperties[2])) {// agg
																		// function
				MeasureType mea = (MeasureType) element;
				// The value returned is a position in the applicable-types list: 0 when no
				// aggregation type is set, and -1 when the current type is not in the list.
				List applicableTypes = MeasureInfoModelAccessor
						.getApplicableAggregationTypes(mea.getSourceObject());
				return (mea.getAggregationType() == null) ? new Integer(0)
						: new Integer(applicableTypes.indexOf(mea
								.getAggregationType()));

			} else
				return null;
		}

		public void modify(Object element, String property, Object value) {
			// The viewer passes the TableItem here, not the model object, so the measure is read
			// from its data. A missing measure or value ends the edit.
			MeasureType measure = (MeasureType) ((TableItem) element)
					.getData();
			if (measure == null || value == null)
				return;
			if (property.equals(measuresColumnProperties[0])) {// measure
																// name
				String id = ((MeasureType) value).getId();
				String displayName = ((MeasureType) value).getDisplayName();
				// If both id and display name are unchanged, no command is issued.
				if (measure.getId().equals(id)
						&& measure.getDisplayName().equals(displayName))
					return;
				else
					infoModelAccessor.updateIdDisplayNameForNamedElement(measure, id, displayName);
			} else if (property.equals(measuresColumnProperties[1])
					&& value instanceof BaseMetricType) {// source
				// metric
				if (!value.equals(measure.getSourceObject())) {
					// A cube with no monitoring context first gets its context set to the path of
					// the chosen metric's container; only then is the measure's source updated.
					if (((CubeType)getModel()).getMonitoringContextObject() == null) {
						BaseMetricType m = (BaseMetricType) value;
						infoModelAccessor.createAndExecuteSetCommand(
								MmPackage.eINSTANCE.getCubeType_MonitoringContext(),
								getModel(),
								(getModel().getPathToObject(m.eContainer())));
					}
					infoModelAccessor.updateSourceObjectForMeasure(measure,
							(BaseMetricType) value);
				}
			} else if (property.equals(measuresColumnProperties[2])) {// agg
				// function
				List applicableTypes = MeasureInfoModelAccessor
						.getApplicableAggregationTypes(measure.getSourceObject());
				// The combo index is applied only when it falls within the applicable-types list.
				// For example, -1 from an empty combo or 3 with three types changes nothing.
				int idx = ((Integer) value);
				if (applicableTypes != null && idx >= 0
						&& idx < applicableTypes.size())
					infoModelAccessor.updateAggregationForMeasure(measure,
								(AggregationType) applicableTypes.get(idx));
			}
		}

	}

	/**
	 * Removing the listener before dropping the accessor stops further notifyChanged calls into
	 * this section.
	 */
	@Override
	public void disposeModelAccessor() {
		if (infoModelAccessor != null){
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}

	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}

	/**
	 * Only measures are selected in the table; the gotoAttribute argument is not used.
	 */
	public void selectGotoObject(EObject gotoObject, String gotoAttribute) {
		if (gotoObject instanceof MeasureType) {
			measuresTableViewer.setSelection(new StructuredSelection(
					gotoObject));
		}
	}
	
	/**
	 * Rebuilds both maps from scratch on each call, so markers that are gone disappear. A null
	 * error list leaves both maps empty.
	 */
	protected void initErrorMap() {
		errorMarkerMap.clear();
		errorMarkerMessageMap.clear();
		
		// Build up the error marker map
		List errorList = DynamicValidationHelper.instance().getErrorList(
				getEditingDomain().getDOMDocument(),
				getModel());
		if (errorList == null)
			return;
		Iterator errorListIter = errorList.iterator();

		while (errorListIter.hasNext()) {
			int nameErrorEncoding = 0, sourceErrorEncoding = 0, aggrFunErrorEncoding = 0;
			String nameErrorMessage = null, sourceErrorMessage = null, aggrFunErrorMessage = null;
			BeMarkerHolder nextError = (BeMarkerHolder) errorListIter.next();			
			EObject element = nextError.getMarkerObject();
			String attribute = (String) nextError.getMarkerAttribute("attributeName");
			
			if (element != null) {

				// A marker on a measure fills exactly one slot, chosen by attribute name: source,
				// aggregationType, or the name slot for any other attribute. Markers on other
				// objects contribute only zeros.
				if (element instanceof MeasureType) {
					if (MmPackage.eINSTANCE.getMeasureType_Source().getName().equals(
							attribute)) {
						sourceErrorEncoding = nextError.getSeverity();
						sourceErrorMessage = (String) nextError.getMarkerAttribute("message");
					} else if (MmPackage.eINSTANCE.getMeasureType_AggregationType().getName()
							.equals(attribute)) {
						aggrFunErrorEncoding = nextError.getSeverity();
						aggrFunErrorMessage = (String) nextError.getMarkerAttribute("message");
					} else {
						nameErrorEncoding = nextError.getSeverity();
						nameErrorMessage = (String) nextError.getMarkerAttribute("message");
					}
				}
				// For each slot, the higher severity is kept along with its message. For example,
				// a source marker of severity 1 followed by a name marker of severity 2 on the
				// same measure leaves {2, 1, 0}.
				if (errorMarkerMap.containsKey(element)) {
					if (nameErrorEncoding < ((int[]) errorMarkerMap.get(element))[0]) {
						nameErrorEncoding = ((int[]) errorMarkerMap
								.get(element))[0];
						nameErrorMessage = errorMarkerMessageMap.get(element)[0];
					}	
					if (sourceErrorEncoding < ((int[]) errorMarkerMap.get(element))[1]) {
						sourceErrorEncoding = ((int[]) errorMarkerMap
								.get(element))[1];
						sourceErrorMessage = errorMarkerMessageMap.get(element)[1];
					}
					if (aggrFunErrorEncoding < ((int[]) errorMarkerMap.get(element))[2]) {
						aggrFunErrorEncoding = ((int[]) errorMarkerMap
								.get(element))[2];
						aggrFunErrorMessage = errorMarkerMessageMap.get(element)[2];
					}
				}
				errorMarkerMap.put(element, new int[] { nameErrorEncoding, 
						 sourceErrorEncoding, aggrFunErrorEncoding});
				errorMarkerMessageMap.put(element, new String[] { nameErrorMessage, 
						sourceErrorMessage, aggrFunErrorMessage });
			}
		}
	}

	/**
	 * Keys missing from the map report 0, meaning no marker; column must be 0 to 2.
	 */
	protected int getColumnErrorMarker(HashMap map, Object key, int column) {
		if (map.containsKey(key))
			return ((int[]) map.get(key))[column];
		else
			return 0;
	}

	/**
	 * The combo items are display names in the same order as getApplicableAggregationTypes, so the
	 * combo index equals the list index used by getValue and modify. Nothing happens before
	 * createTable has made the combo.
	 */
	private void updateEditorAggregationFunctions(MeasureType mea) {
		if (aggTypeCellEditor != null) {
			List applicableTypes = MeasureInfoModelAccessor
					.getApplicableAggregationTypes(mea.getSourceObject());
			String aggsFunction[] = new String[applicableTypes.size()];
			Iterator iter = applicableTypes.iterator();
			int idx = 0;
			while (iter.hasNext()) {
				AggregationType aggrFun = (AggregationType) iter.next();
				aggsFunction[idx++] = MeasureInfoModelAccessor.getDisplayName(aggrFun);
			}
			aggTypeCellEditor.setItems(aggsFunction);
		}
	}
	
	private void handleNewMeasure() {
		String name = Messages.getString("DMM_CREATE_MEASURE_DEFAULT");
		// Opens with the default measure name from the messages and no preset source or
		// aggregation.
		NewMeasureDialog dialog = new NewMeasureDialog(
				getControl().getShell(), 
				getToolkit(), newMeasureDM, name, null, null, getModel());

		ArrayList<BaseMetricType> hiddenElements = new ArrayList<BaseMetricType>();
		ArrayList<BaseMetricType> disabledElements = new ArrayList<BaseMetricType>();
		
		// Uses the same hidden/disabled rule as the source cell editor, so the dialog offers the
		// same metrics that in-place editing would.
		boolean recur = ((CubeType)getModel()).getMonitoringContextObject() == null;

		DMMHelper.computeHiddenAndDisabledElements(
				(DimensionalModelType)getModel().eContainer(), hiddenElements, disabledElements, recur);
		dialog.setHiddenElements(hiddenElements);
		dialog.setDisabledElements(disabledElements);
		dialog.setRecur(recur);
		
		if (dialog.open() == TitleAreaDialog.CANCEL)
			return;
		else {
			// If the cube had no monitoring context, the chosen metric's containing context
			// becomes the cube's context before the measure is created.
			if (recur && dialog.getSourceMetric() != null) {
				// set cube's parent context
				BaseMetricType bm = dialog.getSourceMetric();
				infoModelAccessor.setMonitoringContextObject((MonitoringContextType) bm.eContainer());
			}
			infoModelAccessor.createMeasure(dialog.getId(), dialog.getName(), dialog
					.getSourceMetric(), dialog.getAggregationFunction());
		}
	}
	
	private void handleRemoveMeasure() {
		IStructuredSelection selection = (IStructuredSelection) measuresTableViewer.getSelection();
		// Only the first selected measure is removed; an empty selection is ignored.
		if (!selection.isEmpty()) {
			MeasureType measure = (MeasureType) selection.getFirstElement();
			infoModelAccessor.removeMeasure(measure);
		}
	}
}
