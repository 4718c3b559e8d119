/*
 * Lists a trigger's event sources in a two-column table and lets the user add, remove, edit and
 * navigate to them. A TriggerSourceModelAccessor is rebuilt on every refresh and serves the viewer
 * as content provider, label provider and cell modifier; it also performs the add and remove
 * edits. The same accessor is handed to the source cell editor when a row is selected, and to the
 * selection dialog on add. Selecting a row pushes the row's model object and its matching
 * TriggerType feature to the active editor. Notifications for a fixed set of feature IDs queue a
 * viewer refresh on the UI thread.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BeUiConstant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerSourceModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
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
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Shows the list of event sources for this trigger.
 */
public class TriggerEventsSection extends TableSection<TriggerType> {

    public static final String COPYRIGHT = "Copyright Example Software 2006, 2011."; //$NON-NLS-1$

    /**
     * The main table control for this section.
     */
    private Table ivTable;

    /**
     * The table viewer associated with the <code>ivTable</code> table control.
     */
    private TableViewer ivTableViewer;

    /**
     * List of column names for the table.
     */
    private final String[] columns = { Messages
            .getString("TriggerEventSection.sourceTypeColTitle"), //$NON-NLS-1$
            Messages.getString("TriggerEventSection.sourceColTitle") }; //$NON-NLS-1$

    /**
     * Null until the first refresh with a model, and null again after disposeModelAccessor; the
     * button and selection handlers dereference it and so require a prior refresh.
     */
    private TriggerSourceModelAccessor modelAccessor = null;

    /**
     * Editor for the source column, created in createTable; it is re-pointed at the current
     * accessor on each row selection because refresh replaces the accessor.
     */
    private TriggerSourceDialogCellEditor triggerSourceCellEditor = null;

    public TriggerEventsSection(IManagedForm mForm) {
        super(mForm);
    }

    /**
     * Creates and initializes the list table.
     */
    @Override
    public Table createTable(BeFormToolkit toolkit, Composite parent, int style) {
        ivTable = toolkit.createTable(parent, style); 
        ivTable.setLinesVisible(true);
        ivTable.setHeaderVisible(true);

        // Define the table layout
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        gd.heightHint = 100;
        gd.widthHint = 360;
        // Preferred size is 360 by 100, and verticalSpan 2 makes the table occupy two rows of the
        // parent grid.
        gd.verticalSpan = 2;
        ivTable.setLayoutData(gd);

        TableLayout tableLayout = new TableLayout();
        ivTable.setLayout(tableLayout);

        ivTable.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Runs on every selection so the cell editor never keeps an accessor that an
                // earlier refresh replaced.
                triggerSourceCellEditor
                        .setTriggerAccessor(modelAccessor);
                // Remove is enabled once any row is selected; this listener never disables it.
                if (ivTable.getSelectionCount() > 0
                        && !getRemoveButton().isEnabled())
                    getRemoveButton().setEnabled(true);
                // Propagate the selection to the active editor.
                if (ivTable.getSelectionCount() > 0) {
                    // Only the first selected row is propagated.
                    EObject obj = (EObject) ivTable.getSelection()[0].getData();

                    EReference feature;
                    // Maps the row object to the TriggerType feature that holds it. A reference is
                    // classified by its target: metric or counter gives onValueChange, trigger
                    // gives onTrigger, and inbound event gives onEvent. Time intervals give
                    // evaluationTime, an expression specification gives evaluateAtDateTime, and a
                    // value specification gives evaluateAtTimeEachDay. A dangling reference or an
                    // unrecognised type throws IllegalArgumentException from inside the listener.
                    if (obj instanceof ReferenceType) {
                        NamedElementType refObj = ((ReferenceType) obj)
                                .getRefObject();
                        if (refObj == null)
                            throw new IllegalArgumentException(
                                    "Reference points to non-existent element: \"" + obj + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$

                        if (refObj instanceof MetricType) {
                            feature = MmPackage.eINSTANCE
                                    .getTriggerType_OnValueChange();
                        } else if (refObj instanceof CounterType) {
                            feature = MmPackage.eINSTANCE
                                    .getTriggerType_OnValueChange();
                        } else if (refObj instanceof TriggerType) {
                            feature = MmPackage.eINSTANCE
                                    .getTriggerType_OnTrigger();
                        } else if (refObj instanceof InboundEventType) {
                            feature = MmPackage.eINSTANCE
                                    .getTriggerType_OnEvent();
                        } else {
                            throw new IllegalArgumentException(
                                    "Unrecognized reference: \"" + obj + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    } else if (obj instanceof TimeIntervalsType) {
                        feature = MmPackage.eINSTANCE
                                .getTriggerType_EvaluationTime();
                    } else if (obj instanceof ExpressionSpecificationType) {
                        feature = MmPackage.eINSTANCE
                                .getTriggerType_EvaluateAtDateTime();
                    } else if (obj instanceof ValueSpecificationType) {
                        feature = MmPackage.eINSTANCE
                                .getTriggerType_EvaluateAtTimeEachDay();
                    } else {
                        throw new IllegalArgumentException(
                                "Unrecognized selection type: \"" + obj + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$
                    }

                    if (feature == null)
                        throw new IllegalArgumentException("No feature found for: \"" + obj + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$

                    // The selection holds the object followed by its feature, and it requires an
                    // active window, page and editor, since each link in the chain is dereferenced
                    // directly.
                    StructuredSelection selection = new StructuredSelection(new Object[] {
                            obj, feature });
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage().getActiveEditor().getSite()
                            .getSelectionProvider().setSelection(selection);
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        TableColumn column1 = new TableColumn(ivTable, SWT.LEFT);
        column1.setText(columns[0]);
        // Arguments are weight, minimum width and resizable. Weights 100 and 180 split extra width
        // 100:280 and 180:280, about 36% and 64%, with minimums of 100 and 180 pixels.
        tableLayout.addColumnData(new ColumnWeightData(100, 100, true));

        TableColumn column2 = new TableColumn(ivTable, SWT.LEFT);
        column2.setText(columns[1]);
        tableLayout.addColumnData(new ColumnWeightData(180, 180, true));

        // Create and setup the TableViewer
        ivTableViewer = new TableViewer(ivTable);
        // Column properties reuse the localized titles, so the cell modifier receives those titles
        // as property names.
        ivTableViewer.setColumnProperties(columns);

        // Create the cell editors
        ComboBoxCellEditor comboCellEditor = new ComboBoxCellEditor(ivTable,
                BeUiConstant.sourceTypes);

        // Column 1 uses this dialog-based editor with the desc1 dialog messages; column 0 uses a
        // combo over BeUiConstant.sourceTypes.
        triggerSourceCellEditor = new TriggerSourceDialogCellEditor(toolkit,
                ivTable);
        triggerSourceCellEditor
                .setParentSection(getSection());
        triggerSourceCellEditor
                .setDialogMessages(getDialogMessages(true));

        // Array order must match column order: index 0 edits the source type and index 1 edits the
        // source.
        CellEditor[] editors = { comboCellEditor, triggerSourceCellEditor };
        ivTableViewer.setCellEditors(editors);

        ivTableViewer.getControl().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent event) {
                // Enter or keypad Enter opens the source-column editor (index 1) on the first
                // selected element, unless an editor is already active.
                if (event.keyCode == SWT.CR || event.keyCode == SWT.KEYPAD_CR) {
                    ISelection selection = ivTableViewer.getSelection();
                    if (!selection.isEmpty()
                            && selection instanceof IStructuredSelection) {
                        Object element = ((IStructuredSelection) selection)
                                .getFirstElement();
                        if (!ivTableViewer.isCellEditorActive())
                            ivTableViewer.editElement(element, 1);
                    }
                }
            }
        });

        return ivTable;
    }

    @Override
    protected void handleRemoveButton(int selectionIndex) {
        // Does nothing with no selection. Otherwise the accessor removes the first selected source
        // before the base class handles the index.
        if (ivTable.getSelectionCount() != 0) {
            Object selected = ((IStructuredSelection) ivTableViewer
                    .getSelection()).getFirstElement();
            modelAccessor.removeSource(selected);

            super.handleRemoveButton(selectionIndex);
        }
    }

    @Override
    protected void handleAddButton() {
        // The trigger's container must be a monitoring context or a KPI context; any other
        // container throws. The chosen array sets which source kinds the dialog offers, and the
        // KPI case is a subset of the monitoring case.
        ContextType context = (ContextType) ((EObject) getModel()).eContainer();
        int[] selectableTypes;
        if (context instanceof MonitoringContextType)
            selectableTypes = new int[] { 0, 1, 2, 4, 5 };
        else if (context instanceof KPIContextType)
            selectableTypes = new int[] { 4, 5 };
        else
            throw new IllegalArgumentException("Unrecognize context type: \""
                    + context + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$

        // Add all already referenced sources to the hidden list
        List<EObject> hiddenElements = new ArrayList<EObject>();
        // Hidden elements are the trigger itself plus the resolved target of every onTrigger,
        // onEvent and onValueChange reference; references whose target is null are skipped.
        TriggerType trigger = getModel();
        hiddenElements.add(trigger);
        Iterator itr = trigger.getOnTrigger().iterator();
        while (itr.hasNext()) {
            ReferenceType reference = (ReferenceType) itr.next();
            EObject refObj = reference.getRefObject();
            if (refObj != null)
                hiddenElements.add(refObj);
        }

        itr = trigger.getOnEvent().iterator();
        while (itr.hasNext()) {
            ReferenceType reference = (ReferenceType) itr.next();
            EObject refObj = reference.getRefObject();
            if (refObj != null)
                hiddenElements.add(refObj);
        }

        itr = trigger.getOnValueChange().iterator();
        while (itr.hasNext()) {
            ReferenceType reference = (ReferenceType) itr.next();
            EObject refObj = reference.getRefObject();
            if (refObj != null)
                hiddenElements.add(refObj);
        }

        // This dialog uses the desc2 messages, unlike the cell editor.
        final SelectTriggerSourceDialog dialog = new SelectTriggerSourceDialog(
                getSection().getShell(), getToolkit(), 
                context, selectableTypes, false);
        dialog.setHiddenElements(hiddenElements);
        dialog.setModelAccessor(modelAccessor);
        dialog.setParentSection(getSection());
        dialog.setDialogMessages(getDialogMessages(false));

        // Only add the source if OK was pressed in the dialog.
        if (dialog.open() == Window.OK) {
            // On OK, the accessor adds the chosen element and returns the new entry, which is then
            // selected; Cancel leaves the model untouched.
            Object selected = dialog.getSelectedElement();

            // Make sure the newly added item becomes selected
            EObject newEntry = modelAccessor.addSource(selected);
            ivTableViewer.setSelection(new StructuredSelection(newEntry));

            // Make sure the remove button is enabled - just in case...
            if (!getRemoveButton().isEnabled())
                getRemoveButton().setEnabled(true);
        }
    }

    /**
     * Refreshes the list. Sets the data and label providers, processes the 
     * new input for this table and refills the values.
     * 
     */
    @Override
    public void refresh() {
        // With a model, the old accessor is detached and a new one is built for the current domain
        // and trigger. The new accessor is registered with this section and installed as provider
        // and modifier before setInput, so the viewer reads through it.
        if (getModel() != null) {
            disposeModelAccessor();
            modelAccessor = new TriggerSourceModelAccessor(getEditingDomain(), getModel());
            modelAccessor.addListener(this);

            ivTableViewer.setContentProvider(modelAccessor);
            ivTableViewer.setLabelProvider(modelAccessor);
            ivTableViewer.setCellModifier(modelAccessor);
            ivTableViewer.setInput(getModel());
        }
        // refreshErrorStatus() returns without work while no accessor exists, such as when the
        // current model is null before the first accessor or after disposeModelAccessor().
        super.refresh();
        
        refreshErrorStatus();
    }
    
    @Override
    public void refreshErrorStatus() {
        if (modelAccessor == null)
            return;
        // The error map is rebuilt first so that both the column images and each row's marker
        // reflect the current model.
        modelAccessor.initErrorMap();

        UiUtils.updateTableColumnImage(modelAccessor, ivTable);
        // The table may be unset or already disposed when status is refreshed.
        if (ivTable != null && !ivTable.isDisposed()) {
            TableItem[] items = ivTable.getItems();
            for (int i = 0; i < items.length; i++) {
                Object obj = items[i].getData();
                // Each row stores the accessor's message for its data object under the
                // ERROR_MARKER key.
                items[i].setData("ERROR_MARKER", modelAccessor //$NON-NLS-1$
                        .getErrorMessage(obj));
            }
        }
    }

    /**
     * Determines if the event requires the view to be refreshed. If so, schedules
     * a refresh of the table viewer on the UI thread via an "async exec".
     */
    public void notifyChanged(final Notification event) {
        // Don't bother if this page is no longer in the editor model.
        if (((EObject) event.getNotifier()).eContainer() == null)
            return;

        // Only the listed MmPackage feature IDs cause a refresh, and other IDs are ignored.
        // asyncExec queues the refresh to run later on the UI thread, whichever thread sent the
        // notification.
        switch (event.getFeatureID(MmPackage.class)) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        ivTableViewer.refresh();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeModelAccessor() {
        // Stops notifications and makes refreshErrorStatus return early until the next refresh; a
        // second call does nothing.
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }

    public void selectGotoObject(EObject object, String featureName) {
        // Only references are selected; any other object is ignored.
        if (object instanceof ReferenceType)
            ivTableViewer.setSelection(new StructuredSelection(object));
    }

    /**
     * Returns the dialog messages associated with this section.
     */
    public DialogMessages getDialogMessages(boolean val) {
        // true (the cell editor) selects the desc1 description key and false (the add dialog)
        // selects desc2; the title, header and help id are shared.
        return new DialogMessages(
                "TriggerConditionSection.dialog.title", //$NON-NLS-1$
                "TriggerConditionSection.dialog.header", //$NON-NLS-1$
                val ? "TriggerConditionSection.dialog.desc1" : "TriggerConditionSection.dialog.desc2", //$NON-NLS-1$ //$NON-NLS-2$
                "com.ibm.wbpm.wid.tkit.csh.trigger_source_helpid"); //$NON-NLS-1$
    }
}
