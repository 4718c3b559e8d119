/*
 * Shows the reports of a cube in an editable four-column table (report name, measure, dimension,
 * chart type), with New and Remove buttons beside it. The table is built once, but a model
 * accessor appears only when refresh finds a model; refresh then registers this section as a
 * listener, fills the measure and dimension combo items, rebuilds the error maps and sets the
 * report list as input. Model changes reach notifyChanged, which repaints single columns or calls
 * refresh again. initErrorMap fills two maps keyed by model object: the label provider reads
 * severities for column icons, and the hover listener reads messages for tooltips. Edits flow from
 * the cell editors through ReportsCellModifier into the accessor's update methods.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewReportDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.RefactorNamedElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.CubeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartReportModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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

public class CubeReportsSection extends TitleFormSection {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2011, 2012."; //$NON-NLS-1$

    /**
     * Each key does three jobs: it is looked up in Messages for the column header, set as the
     * viewer's column property, and matched by the cell modifier and isLabelProperty. The array
     * index equals the column index, so the order must match the columns, the editors array and
     * the error slots.
     */
    private static final String[] reportsColumnProperties = new String[] {
      "DMM_CUBE_REPORTS_COL_TITLE", "DMM_CUBE_MEASURES_COL_TITLE", "DMM_CUBE_REPORT_DIMENSION_COL_TITLE", "DMM_CUBE_CHART_TYPE_COL_TITLE" //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Texts and help id for the rename dialog opened by the report-name cell editor; static, so
     * all instances of this section share it.
     */
    private static final DialogMessages updateReportDM = new DialogMessages("DMM_UPDATE_REPORT_DIALOG_TITLE", //$NON-NLS-1$
      "DMM_UPDATE_REPORT_DIALOG_HEADER", //$NON-NLS-1$
      "DMM_UPDATE_REPORT_DIALOG_DESC", //$NON-NLS-1$
      "com.ibm.wbpm.wid.tkit.csh.report_source_helpid");  //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Texts and help id for the dialog that handleNewReport opens to create a report.
     */
    private final DialogMessages newReportDM = new DialogMessages(
      "CREATE_NEW_REPORT_TITLE", //$NON-NLS-1$
      "CREATE_NEW_REPORT_HEADING", //$NON-NLS-1$
      "CREATE_NEW_REPORT_MSG", //$NON-NLS-1$
      "com.ibm.wbpm.wid.tkit.csh.create_dimension_helpid"); //$NON-NLS-1$

    /**
     * Stays null until refresh sees a model. It is created only once after that, and
     * disposeModelAccessor clears it so a later refresh builds a fresh one.
     */
    private CubeInfoModelAccessor infoModelAccessor;
    private TableViewer reportsTableViewer;
    private Table reportsTable;
    private RefactorNamedElementCellEditor reportNamedElementCellEditor;
    private ComboBoxCellEditor measureCellEditor;
    private ComboBoxCellEditor dimensionCellEditor;
    private ComboBoxCellEditor chartTypeCellEditor;
    /**
     * Maps a model object to an int[4] of marker severities, in column order: report, measure,
     * dimension, chart type.
     */
    private HashMap errorMarkerMap = new HashMap();
    /**
     * Keeps the messages that belong to the severities in errorMarkerMap, in the same slot order;
     * the hover tooltip reads them.
     */
    private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();

    private Button newButton;
    /**
     * Enabled only while the table selection is non-empty; the selection listener in createTable
     * toggles it.
     */
    private Button removeButton;

    public CubeReportsSection(IManagedForm managedForm) {
        super(managedForm);
    }

    /**
     * The parent gets a two-column grid: the table fills the first cell and the button column sits
     * in the second. The selection listener in createTable uses removeButton, which is set later
     * by createButtons; this works because the listener only runs after both have been created.
     */
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 1;
        layout.marginHeight = 1;
        parent.setLayout(layout);
        createTable(toolkit, parent);
        createButtons(toolkit, toolkit.createComposite(parent));
        createSpacer(toolkit, parent, 1);
        return parent;
    }

    protected void createTable(BeFormToolkit toolkit, Composite parent) {
        reportsTable = toolkit.createTable(parent, SWT.FULL_SELECTION | SWT.BORDER);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        // The height hint gives the table a starting height of 100 pixels, and the grab flags
        // still let it grow with the section.
        gd.heightHint = 100;
        reportsTable.setLayoutData(gd);
        
        reportsTable.setHeaderVisible(true);
        reportsTable.setLinesVisible(true);

        // HEADER: Creates the columns and headers
        TableColumn reportsCol = new TableColumn(reportsTable, SWT.NONE);
        TableColumn measuresCol = new TableColumn(reportsTable, SWT.NONE);
        TableColumn dimensionsCol = new TableColumn(reportsTable, SWT.NONE);
        TableColumn chartTypeCol = new TableColumn(reportsTable, SWT.NONE);

        reportsCol.setResizable(true);
        reportsCol.setText(Messages.getString(reportsColumnProperties[0]));
        measuresCol.setResizable(true);
        measuresCol.setText(Messages.getString(reportsColumnProperties[1]));
        dimensionsCol.setResizable(true);
        dimensionsCol.setText(Messages.getString(reportsColumnProperties[2]));
        chartTypeCol.setResizable(true);
        chartTypeCol.setText(Messages.getString(reportsColumnProperties[3]));
        // Fixed, resizable pixel widths in column order: 140 for name, 130 for measure, and 120
        // each for dimension and chart type.
        TableLayout layout = new TableLayout();
        layout.addColumnData(new ColumnPixelData(140, true, true));
        layout.addColumnData(new ColumnPixelData(130, true, true));
        layout.addColumnData(new ColumnPixelData(120, true, true));
        layout.addColumnData(new ColumnPixelData(120, true, true));
        reportsTable.setLayout(layout);

        reportsTableViewer = new TableViewer(reportsTable);
        // The viewer passes these property strings to the cell modifier, so they have to be set
        // before any editing can start.
        reportsTableViewer.setColumnProperties(reportsColumnProperties);

        // HEADER: Creates the content provider
        ReportsProvider reportsProvider = new ReportsProvider();
        reportsTableViewer.setContentProvider(reportsProvider);
        reportsTableViewer.setLabelProvider(reportsProvider);

        reportNamedElementCellEditor = new RefactorNamedElementCellEditor(toolkit, reportsTable, updateReportDM);
        // The measure and dimension combos start with a single empty item; refresh replaces those
        // items with the current names. The chart-type combo uses the fixed typeNames list.
        String[] items = new String[] {""}; //$NON-NLS-1$
        dimensionCellEditor = new ComboBoxCellEditor(reportsTable, items, SWT.READ_ONLY);
        measureCellEditor = new ComboBoxCellEditor(reportsTable, items, SWT.READ_ONLY);
        chartTypeCellEditor = new ComboBoxCellEditor(reportsTable, DataMartReportModelAccessor.typeNames, SWT.READ_ONLY);
        
        // Editor position must match column position: name, measure, dimension, chart type.
        CellEditor[] editors = new CellEditor[] {
            reportNamedElementCellEditor,
            measureCellEditor,
            dimensionCellEditor,
            chartTypeCellEditor
        };
        reportsTableViewer.setCellEditors(editors);

        // The section itself is passed in as the EMF Adapter that the modifier can attach to
        // elements.
        reportsTableViewer.setCellModifier(new ReportsCellModifier(this));
        
        // Set the model
        if (infoModelAccessor != null) {
            reportsTableViewer.setInput(infoModelAccessor.getReport());
        }

        // Enables or disables Remove to follow the selection. A selected report is also published
        // to the editor site's selection provider, paired with the CubeType report feature, so
        // other parts of the editor can react to it.
        reportsTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                if (event.getSelection().isEmpty()) {
                    removeButton.setEnabled(false);
                } else {
                    removeButton.setEnabled(true);
                    IStructuredSelection sel = (IStructuredSelection) event.getSelection();
                    Object obj = sel.getFirstElement();
                    // A selection that is not empty can still have a null first element; in that
                    // case nothing is forwarded.
                    if (obj == null) return;
                    if (obj instanceof ReportType) {	
                        ((FormPage) getManagedForm().getContainer()).getEditorSite().getSelectionProvider().setSelection(
                            new StructuredSelection(
                                new Object[]{
                                   obj, MmPackage.eINSTANCE.getCubeType_Report()
                                }
                            ));
                        }
                    }
                }
            }
        ); // Double-click on an empty area creates a new report
        // getItem(point) returns null when the click lands below the last row or on no row, so
        // only a double-click on an empty area creates a report. A double-click on a row is left
        // to the cell editors.
        reportsTable.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                Point point = new Point(e.x, e.y);
                if (reportsTable.getItem(point) == null) {
                    // There is no cell at the clicked location 
                    handleNewReport();
                }
            }
        });
        
        // Finds the row under the pointer, then the column whose image bounds contain the pointer,
        // and shows that column's stored message. For example, hovering over the measure icon of a
        // report with a measure marker shows errorStrings[1]. Anywhere else the tooltip is set to
        // null, which clears it.
        reportsTable.addMouseTrackListener(new MouseTrackAdapter(){
            public void mouseHover(MouseEvent e) {
                 String tt = null;
                 Point pt = new Point (e.x, e.y);
                 TableItem tItem = reportsTable.getItem(pt);
                 if (tItem != null) {
                     String[] errorStrings = errorMarkerMessageMap.get(tItem.getData());
                     if (errorStrings != null) {
                       // getColumnCount is 4 here, which matches the four-slot message arrays that
                       // initErrorMap builds.
                       for (int col=0; col<reportsTable.getColumnCount(); col++){
                         Rectangle rect = tItem.getImageBounds(col);
                         if (rect.contains(pt)) {
                            tt = errorStrings[col];
                            break;
                         }
                       }
                     }
                 }
                 reportsTable.setToolTipText(tt);
            }
        });

        // CONTEXT MENU: Create the context menu
        MenuManager popupMenuManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        popupMenuManager.setRemoveAllWhenShown(true);
        popupMenuManager.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager menuManager) {
                if (reportsTable != null && !reportsTable.isDisposed()) {
                    // Add menu items
                    menuManager.add(new EditCellAction("CUBE_REPORTS_EDIT", reportsTableViewer, 0)); //$NON-NLS-1$
                    menuManager.add(new EditCellAction("MetricTable.dialog.title", reportsTableViewer, 1)); //$NON-NLS-1$
                    menuManager.add(new EditCellAction("CUBE_REPORT_MEASURE_EDIT", reportsTableViewer, 1)); //$NON-NLS-1$
                    menuManager.add(new EditCellAction("CUBE_REPORT_DIMENSION_EDIT", reportsTableViewer, 2)); //$NON-NLS-1$
                    menuManager.add(new EditCellAction("CUBE_REPORT_CHART_TYPE_EDIT", reportsTableViewer, 3)); //$NON-NLS-1$
                }
            }
        });

        // The context menu is attached to the table control and is created once; only its items
        // are rebuilt.
        final Menu menu = popupMenuManager.createContextMenu(reportsTable);
        reportsTable.setMenu(menu);
    }

    /**
     * Stacks the buttons in one column aligned to the top, with no margins, so they line up with
     * the table's first row.
     */
    protected void createButtons(BeFormToolkit toolkit, Composite buttonComp) {
        GridLayout buttonLayout = new GridLayout(1, false);
        buttonLayout.marginHeight = 0;
        buttonLayout.marginWidth = 0;
        buttonComp.setLayout(buttonLayout);
        GridData gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        buttonComp.setLayoutData(gridData);

        newButton = toolkit.createButton(buttonComp, Messages.getString("NEW_BUTTON"), SWT.PUSH); //$NON-NLS-1$
        newButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
        // New is always enabled; Remove starts disabled until a row is selected.
        newButton.setEnabled(true);
        newButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                handleNewReport();
            }
        });
        
        removeButton = toolkit.createButton(buttonComp, Messages.getString("REMOVE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
        removeButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
        removeButton.setEnabled(false);
        removeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleRemoveReport();
            }
        });
    }

    /**
     * The order matters. The combo items are refreshed before the input so that the indexes from
     * getMeasureIndex and getDimensionIndex refer to the current lists. The error maps are rebuilt
     * before setInput so the rebuilt rows pick up the new icons. Registering with the accessor is
     * what routes model changes into notifyChanged.
     */
    public void refresh() {
        super.refresh();

        // Setup Model
        if (getModel() != null) {
            if (infoModelAccessor == null) {
                infoModelAccessor = new CubeInfoModelAccessor(getEditingDomain(), getModel());
                infoModelAccessor.addListener(this);
            }
            measureCellEditor.setItems(getMeasureNames());
            dimensionCellEditor.setItems(getDimensionNames());            

            // Update error markers
            refreshErrorStatus();

            // Update table input
            reportsTableViewer.setInput(infoModelAccessor.getReport());
        }
    }

    /**
     * Clears and rebuilds both error maps, then asks UiUtils to repaint the column images from the
     * label provider, which reads errorMarkerMap.
     */
    public void refreshErrorStatus() {
        super.refreshErrorStatus();
        initErrorMap();
        // Update error markers
        UiUtils.updateTableColumnImage((ITableLabelProvider)reportsTableViewer.getLabelProvider(),reportsTable);
    }
    
    /**
     * Dispatches on the changed feature. A change to the report list resets the whole input. A
     * change to a report's measure, dimension or chart type updates only that column of the
     * notifying row. An id or name change on a report updates its name column. An id or name
     * change on a measure or dimension calls refresh, because the combo items and the text in
     * other reports' columns depend on those names; so do measures or dimensions being added or
     * removed.
     */
    public void notifyChanged(Notification notification) {

        // Process ReportType changes
        if (MmPackage.eINSTANCE.getCubeType_Report().equals(notification.getFeature())) {
            // Reports were added or removed: reset the table input
            reportsTableViewer.setInput(infoModelAccessor.getReport());
        } else if (MmPackage.eINSTANCE.getReportType_MeasureId().equals(notification.getFeature())) {
            reportsTableViewer.update(notification.getNotifier(), new String[]{reportsColumnProperties[1]});
        } else if (MmPackage.eINSTANCE.getReportType_DimensionId().equals(notification.getFeature())) {
            reportsTableViewer.update(notification.getNotifier(), new String[]{reportsColumnProperties[2]});
        } else if (MmPackage.eINSTANCE.getReportType_ChartType().equals(notification.getFeature())) {
        	reportsTableViewer.update(notification.getNotifier(), new String[]{reportsColumnProperties[3]});
        } else if (MmPackage.eINSTANCE.getNamedElementType_Id().equals(notification.getFeature())
        		||MmPackage.eINSTANCE.getNamedElementType_DisplayName().equals(notification.getFeature())) {
        	if (notification.getNotifier() instanceof ReportType) {
        		reportsTableViewer.update(notification.getNotifier(), new String[]{reportsColumnProperties[0]});
        	} else if (notification.getNotifier() instanceof MeasureType || notification.getNotifier() instanceof DimensionType) {
        		refresh();
        	}
        } else if (MmPackage.eINSTANCE.getCubeType_Measure().equals(notification.getFeature())
            || MmPackage.eINSTANCE.getCubeType_Dimension().equals(notification.getFeature())) {
            refresh();
        }
    }

    /**
     * Unregisters this section before dropping the accessor, so that no further notifications
     * arrive; the next refresh with a model creates and registers a new one.
     */
    public void disposeModelAccessor() {
        if (infoModelAccessor != null) {
            infoModelAccessor.removeListener(this);
            infoModelAccessor = null;
        }

    }

    /**
     * Returns null until refresh has created the accessor, and again after disposeModelAccessor.
     */
    public NamedElementModelAccessor getModelAccessor() {
        return infoModelAccessor;
    }

    /**
     * Only a ReportType target selects its row, which in turn drives the selection listener;
     * gotoAttribute is ignored.
     */
    public void selectGotoObject(EObject gotoObject, String gotoAttribute) {
        if (gotoObject instanceof ReportType) {
            reportsTableViewer.setSelection(new StructuredSelection(gotoObject));
        }
    }
    /**
     * Asks DynamicValidationHelper for the markers on the model and turns each one into a
     * four-slot severity and message entry per object. For a report, a measureId marker fills slot
     * 1, a dimensionId marker fills slot 2 and any other attribute fills slot 0. Slot 3 only
     * carries forward a value that is already there. Objects that are not reports get an entry of
     * all zeros.
     */
    protected void initErrorMap() {
        errorMarkerMap.clear();
        errorMarkerMessageMap.clear();
        List errors = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(),getModel());
        
        if (errors != null) {
            for (Iterator it = errors.iterator(); it.hasNext();) {
                // Reset for every marker; a marker contributes to one slot only, and the merge
                // below brings back the values stored for earlier markers.
                int reportError = 0;
                int measureError = 0;
                int dimensionError = 0;
                int chartTypeError = 0;
                String reportErrorMessage = null;
                String measureErrorMessage = null;
                String dimensionErrorMessage = null;
                String chartTypeErrorMessage = null;

                BeMarkerHolder beMarkerHolder = (BeMarkerHolder)it.next();
                EObject eobj = beMarkerHolder.getMarkerObject();
                String attributeName = (String) beMarkerHolder.getMarkerAttribute("attributeName"); //$NON-NLS-1$
                // Markers with no model object are skipped entirely.
                if (eobj!=null) {
                    // Report type error
                    if (eobj instanceof ReportType) {
                        if (MmPackage.eINSTANCE.getReportType_MeasureId().getName().equals(attributeName)) {
                            measureError = beMarkerHolder.getSeverity();
                            measureErrorMessage  = (String) beMarkerHolder.getMarkerAttribute("message"); //$NON-NLS-1$
                        } else if (MmPackage.eINSTANCE.getReportType_DimensionId().getName().equals(attributeName)) {
                            dimensionError = beMarkerHolder.getSeverity();
                            dimensionErrorMessage  = (String) beMarkerHolder.getMarkerAttribute("message"); //$NON-NLS-1$
                        } else {
                            reportError   = beMarkerHolder.getSeverity();
                            reportErrorMessage  = (String) beMarkerHolder.getMarkerAttribute("message"); //$NON-NLS-1$
                        }
                    } 
                    // Merges with the earlier entry for the same object, keeping the higher
                    // severity in each slot along with its message. Example: measureId markers of
                    // severity 1 and then 2 give slot 1 the value 2; a third of severity 1 leaves
                    // 2 and the second marker's message in place.
                    if (errorMarkerMap.containsKey(eobj)) {
                        if (reportError < ((int[])errorMarkerMap.get(eobj))[0]) {
                            reportError = ((int[])errorMarkerMap.get(eobj))[0];
                            reportErrorMessage = errorMarkerMessageMap.get(eobj)[0];
                        }
                        if (measureError < ((int[])errorMarkerMap.get(eobj))[1]) {
                            measureError = ((int[])errorMarkerMap.get(eobj))[1];
                            measureErrorMessage = errorMarkerMessageMap.get(eobj)[1];
                        }
                        if (dimensionError < ((int[])errorMarkerMap.get(eobj))[2]) {
                            dimensionError = ((int[])errorMarkerMap.get(eobj))[2];
                            dimensionErrorMessage = errorMarkerMessageMap.get(eobj)[2];
                        }                            
                        if (chartTypeError < ((int[])errorMarkerMap.get(eobj))[3]) {
                        	chartTypeError = ((int[])errorMarkerMap.get(eobj))[3];
                        	chartTypeErrorMessage = errorMarkerMessageMap.get(eobj)[3];
                        }                            
                    }
                    // Each put replaces the object's previous arrays with the merged ones.
                    errorMarkerMap.put(eobj, new int[]{reportError, measureError, dimensionError, chartTypeError });
                    errorMarkerMessageMap.put(eobj, new String[]{reportErrorMessage, measureErrorMessage, dimensionErrorMessage, chartTypeErrorMessage});
                }
            }
        }
    }

    /**
     * Returns the severity stored in slot col for element e, or 0 when e has no entry. col indexes
     * an int[4].
     */
    protected int getColumnErrorMarker(HashMap m, Object e, int col) {
        if (m.containsKey(e))
            return ((int[])m.get(e))[col];
        else
            return 0;
    }
    
    /**
     * Opens the new-report dialog with a localized default name. supportDateCube is true only when
     * the cube has no monitoring context object, and it is passed to DMMHelper along with the two
     * lists it fills. Any result other than CANCEL creates a report from the dialog's id, name and
     * chart type; the table is not touched here, because notifyChanged resets the input when the
     * cube's report list changes.
     */
    private void handleNewReport() {
      String defName = Messages.getString("DMM_CREATE_REPORT_DEFAULT"); //$NON-NLS-1$
      NewReportDialog reportDlg = new NewReportDialog(
        getControl().getShell(),
        getToolkit(),
        newReportDM,
        defName,
        null, null, this.getModel());
      List excludeList = new ArrayList();
      List disableList = new ArrayList();
      boolean supportDateCube = (((CubeType) getModel()).getMonitoringContextObject() == null);
      DMMHelper.computeHiddenAndDisabledElements((DimensionalModelType)getModel().eContainer(), excludeList, disableList, supportDateCube);
      if (reportDlg.open() != Window.CANCEL) {
        infoModelAccessor.createReport(reportDlg.getId(), reportDlg.getName(), reportDlg.getChartType());

      }
    }

    /**
     * Removes only the first selected report; an empty selection does nothing.
     */
    private void handleRemoveReport() {
        IStructuredSelection theSelection = (IStructuredSelection) reportsTableViewer.getSelection();
        if (!theSelection.isEmpty()) {
            ReportType report = (ReportType) theSelection.getFirstElement();
            infoModelAccessor.removeReport(report);
        }
    }
        
    /**
     * Returns the position of the dimension whose id matches case-insensitively. If several match,
     * the last one wins; a null id or no match gives 0, which selects the first combo item.
     * Example: ids [A, B, C] and the id "b" give 1. The counter counts every list entry, so the
     * index lines up with the names from getDimensionNames while the list holds no null entries.
     */
    private int getDimensionIndex(String dimensionId)  {
        int idx=0;
        int counter=0;
        List dimensions = infoModelAccessor.getDimension();
        if (dimensions!=null) {
            for (Iterator it = dimensions.iterator(); it.hasNext();) {
                DimensionType d = (DimensionType)it.next();
                if (d!=null && dimensionId!=null && dimensionId.equalsIgnoreCase(d.getId()))
                    idx=counter;
                counter++;
            }
        }
        return idx;
    }
    
    /**
     * Builds the dimension combo items as display names in accessor order, skipping null entries;
     * gives an empty array when there are no dimensions.
     */
    private String[] getDimensionNames() {
        List names = new ArrayList();
        List dimensions = infoModelAccessor.getDimension();
        if (dimensions!=null) {
            for (Iterator it = dimensions.iterator(); it.hasNext();) {
                DimensionType d = (DimensionType)it.next();
                if (d!=null)
                    names.add(d.getDisplayName());
            }
        }
        return (String[])names.toArray(new String[names.size()]);
    }
    
    /**
     * Same lookup as getDimensionIndex but over the cube's measures: the last case-insensitive id
     * match wins, and the result is 0 when there is no match or the id is null.
     */
    private int getMeasureIndex(String measureId) {
        int idx=0;
        int counter=0;
        List dimensions = infoModelAccessor.getMeasure();
        if (dimensions!=null) {
            for (Iterator it = dimensions.iterator(); it.hasNext();) {
                MeasureType m = (MeasureType)it.next();
                if (m!=null && measureId!=null && measureId.equalsIgnoreCase(m.getId()))
                    idx=counter;
                counter++;
            }
        }
        return idx;
    }
    
    /**
     * Builds the measure combo items as display names in accessor order, skipping null entries;
     * the index returned by getMeasureIndex is read against this array.
     */
    private String[] getMeasureNames() {
        List names = new ArrayList();
        List dimensions = infoModelAccessor.getMeasure();
        if (dimensions!=null) {
            for (Iterator it = dimensions.iterator(); it.hasNext();) {
                MeasureType m = (MeasureType)it.next();
                if (m!=null)
                    names.add(m.getDisplayName());
            }
        }
        return (String[])names.toArray(new String[names.size()]);
    }

    /**
     * Connects the cell editors to the model. getValue turns a report into the editor's value, and
     * modify sends the edited value to the accessor's update methods.
     */
    private class ReportsCellModifier implements ICellModifier {

        /**
         * The adapter that addListener attaches to a model object; it is attached only if the
         * object does not already carry it, so it is never added twice.
         */
        private Adapter listener = null;
        
        private ReportsCellModifier(Adapter listener) {
            this.listener = listener;
        }
        
        /**
         * All four columns can be edited. For the name column, the rename editor first gets a new
         * accessor bound to the row being edited, so each edit works on that report. The
         * chart-type combo items are reset to the fixed list before each edit.
         */
        public boolean canModify(Object element, String property) {
            if (property.equals(reportsColumnProperties[0])) {
                reportNamedElementCellEditor.setModelAccessor(new NamedElementModelAccessor<ReportType>(getEditingDomain(),(ReportType) element));
                return true;
            } else if (property.equals(reportsColumnProperties[1])) {
                return true;
            } else if (property.equals(reportsColumnProperties[2])) {
                return true;
            } else if (property.equals(reportsColumnProperties[3])) {
            	chartTypeCellEditor.setItems(DataMartReportModelAccessor.typeNames);
            	
            	return true;
            } else {
                return false;
            }

        }

        private void addListener(Object element) {
            if (!((EObject)element).eAdapters().contains(listener)) {
                ((EObject)element).eAdapters().add(listener);
            }
        }
        
        /**
         * The name column returns the report object itself for the rename editor. The other
         * columns return an Integer index into the combo items: the measure and dimension
         * positions by id, and the chart type's position in ChartType.VALUES, or 0 when no chart
         * type is set.
         */
        public Object getValue(Object element, String property) {
            if (property.equals(reportsColumnProperties[0])) {
                return element;
            } else if (property.equals(reportsColumnProperties[1])) {
                String id = ((ReportType) element).getMeasureId();
                int i = getMeasureIndex(id);
                return new Integer(i);
            } else if (property.equals(reportsColumnProperties[2])) {
                String id = ((ReportType) element).getDimensionId();
                int i = getDimensionIndex(id);
                return new Integer(i);
            } else if (property.equals(reportsColumnProperties[3])) {
            	ChartType s = ((ReportType) element).getChartType();
            	return s==null ? new Integer(0) : new Integer(ChartType.VALUES.indexOf(s));
                
            } else {
                return null;
            }
        }

        /**
         * JFace passes the TableItem here, so the report is read from its data. A null report or
         * value changes nothing. For the name column, the editor's value is a ReportType holding
         * the new id and display name, and the accessor is called only if one of them differs. The
         * combo columns pass their index straight to the matching accessor update.
         */
        public void modify(Object element, String property, Object value) {
            ReportType report = (ReportType) ((TableItem) element).getData();
            if (report != null && value != null) {
                if (property.equals(reportsColumnProperties[0])) {
                    String newId = ((ReportType) value).getId();
                    String oldId = report.getId();
                    String newDisplayName = ((ReportType) value).getDisplayName();
                    String oldDisplayName = report.getDisplayName();
                    boolean idChanged = !oldId.equals(newId);
                    boolean displayNameChanged = !oldDisplayName.equals(newDisplayName);
                    if (idChanged || displayNameChanged) {
                        infoModelAccessor.updateIdDisplayNameForNamedElement(report, newId, newDisplayName);
                    } 
                } else if (property.equals(reportsColumnProperties[1])) {
                    infoModelAccessor.updateMeasureForReport(report, ((Integer) value).intValue());
                } else if (property.equals(reportsColumnProperties[2])) {
                    infoModelAccessor.updateDimensionForReport(report, ((Integer) value).intValue());
                } else if (property.equals(reportsColumnProperties[3])) {
                	infoModelAccessor.updateChartTypeForReport(report, ((Integer) value).intValue());
                }
            }
        }
    }

    /**
     * Supplies the rows and their cell text and icons. The icons come from errorMarkerMap, so
     * initErrorMap must run before the labels are refreshed.
     */
    private class ReportsProvider implements IStructuredContentProvider, ITableLabelProvider {

        /**
         * The input is expected to be the List from getReport(); any other input yields null.
         */
        public Object[] getElements(Object inputElement) {
            if (! (inputElement instanceof List)) return (null);
            List l = (List) inputElement;
            return l.toArray();
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

        /**
         * A severity of 0, meaning no marker, is turned into -1 before being passed to
         * EditorPlugin.getImage. Each of the first three columns has its own base image, and the
         * chart-type column has no image.
         */
        public Image getColumnImage(Object element, int columnIndex) {
            int errorSeverity = getColumnErrorMarker(errorMarkerMap,element, columnIndex);
            if (errorSeverity==0)
                errorSeverity=-1;
            if (columnIndex == 0) {
                return EditorPlugin.getDefault().getImage("report", errorSeverity); //$NON-NLS-1$
            } else if (columnIndex == 1) {
                return EditorPlugin.getDefault().getImage("measure", errorSeverity); //$NON-NLS-1$
            } else if (columnIndex == 2) {
                return EditorPlugin.getDefault().getImage("dimention", errorSeverity); //$NON-NLS-1$
            } else if (columnIndex == 3) {
            	return null;
            } else if (columnIndex == 4) {
                if (errorSeverity != -1)
                    return EditorPlugin.getDefault().getImage("error_table"); //$NON-NLS-1$
                else
                    return null;
            } else {
                return null;
            }
        }

        /**
         * Measure and dimension are looked up by id among the cube's elements and shown by name.
         * If no element matches, the raw id is shown, so a reference that matches nothing stays
         * visible. The chart type's name is used as a message key.
         */
        public String getColumnText(Object element, int columnIndex) {
            ReportType report = (ReportType) element;
            if (columnIndex == 0) {
                return DMMHelper.getName(report);
            } else if (columnIndex == 1) {
                MeasureType measure = DMMHelper.findMeasure(report.getMeasureId(), infoModelAccessor.getMeasure());
                return (measure != null) ? DMMHelper.getName(measure) : report.getMeasureId();
            } else if (columnIndex == 2) {
                DimensionType dimension = DMMHelper.findDimension(report.getDimensionId(), infoModelAccessor.getDimension());
                return (dimension != null) ? DMMHelper.getName(dimension) : report.getDimensionId();
            } else if (columnIndex == 3) {
            	return Messages.getString(report.getChartType().getName());
            } else {
                return null;
            }
        }

        public void addListener(ILabelProviderListener listener) {
            // Not interested in these for each cell
        }

        /**
         * Returns true for all four column properties, so the viewer.update calls in notifyChanged
         * relabel the cells named there.
         */
        public boolean isLabelProperty(Object element, String property) {
            if (property.equals(reportsColumnProperties[0]) || property.equals(reportsColumnProperties[1])
                || property.equals(reportsColumnProperties[2]) || property.equals(reportsColumnProperties[3])) {
                return true;
            }
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {
            // Not interested in these for each cell
        }
    }

}
