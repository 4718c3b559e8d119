/*
 * Builds and maintains a form section that edits one event of a monitor model: its extension name,
 * which names the event definition it uses, and a four-column table of its event parts, working on
 * an inbound or outbound event depending on a constructor flag. createClientArea and
 * createEventPartsTable build the widgets, and refresh then creates an EventTypeInfoModelAccessor
 * that serves as the table viewer's content, label and cell-modifier provider and reports model
 * changes back to notifyChanged. notifyChanged refreshes single rows, the whole table, the
 * extension-name text or the button states, depending on the changed feature. When setMadModel
 * supplies an event descriptor, refreshExtSection switches the section into a managed mode that
 * locks the extension-name controls and greys rows that cannot be modified. The button, dialog and
 * menu handlers all go through modelAccessor, so they rely on refresh having run first.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.actions.CreateEventPartAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EventPartTypeCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NamedElementIdCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectEventDefinitionDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventTypeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;

/**
 * Section on the event type page that shows the extension name and the event parts
 * of an inbound or an outbound event.
 */
public class EventTypeInfoSection extends TitleFormSection {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

    // This section is used for both outbound and inbound events.
    // This field tells whether the edited event is an outbound event.
    private boolean isOutboundEvent;

    /**
     * Read-only display of the extension name; whether its text is blank decides, in
     * refreshSectionLayout, whether the clear button and the hyperlink are enabled.
     */
    private Text extensionNameText;

    private DecoratedField extNameDecTextField;

    /**
     * Bound to the extension-name attribute of the current event kind; refreshErrorStatus
     * registers it with setWidgetsMap so the superclass can decorate it with validation errors.
     */
    private SmartTextField extNameTextField;

    private Button browseButton;

    /**
     * Created lazily by refresh and dropped by disposeModelAccessor; the add, remove, clear and
     * browse handlers, the cell editors and the error display all read or change the model through
     * it.
     */
    private EventTypeInfoModelAccessor modelAccessor;

    private Button clearButton;

    /**
     * Each item carries its EventPartType as data and, after refreshErrorStatus, a per-column
     * array of error messages under the key "ERROR_MARKER".
     */
    private Table ivTable;

    private Button addButton;

    private Button removeButton;

    /**
     * Besides the visible headers, these strings are the viewer's column properties, so canModify
     * is asked with columns[0] as the property; their order must match the table columns and the
     * cell editor array.
     */
    private TableViewer ivTableViewer;
    // columns in the table
    private String[] columns = new String[] { Messages.getString("ID_COLUMN"), //$NON-NLS-1$
            Messages.getString("NAME_COLUMN"), //$NON-NLS-1$
            Messages.getString("TYPE_COLUMN"), //$NON-NLS-1$
            Messages.getString("EventPartsTable_Path") }; //$NON-NLS-1$

    /**
     * Set by setMadModel; notifyChanged compares application-link add and remove notifications
     * against it to decide whether the event descriptor must be recomputed or cleared.
     */
    private ApplicationLink applicationLink;

    /**
     * A non-null descriptor puts the section in managed mode, which refreshExtSection applies to
     * the buttons and the row colours.
     */
    private EventDescriptor event;

    /**
     * Acts as the label of the extension-name field; it is enabled only while a non-blank
     * extension name is shown.
     */
    private Hyperlink link;
    
    /**
     * Needs the selected event part, the editing domain, the document root and the model before
     * editing; the second table selection listener supplies all of them.
     */
    private EventPartTypeCellEditor typeCellEditor;
    
    /**
     * Receives the selected event part from the table selection listener and the model accessor
     * from refresh.
     */
    private NamedElementIdCellEditor idCellEditor;

    /**
     * The flag chooses, for the whole life of the section, which MmPackage features (outbound or
     * inbound extension name and event part) and which model cast are used.
     */
    public EventTypeInfoSection(IManagedForm form, boolean isOutbound) {
        super(form);
        isOutboundEvent = isOutbound;
    }

    @Override
    protected Composite createClientArea(Composite parent, final BeFormToolkit toolkit) {
        // Four columns give two rows: hyperlink, text, browse and clear on the first; the parts
        // label and a table spanning three columns on the second; then an empty cell and a button
        // strip spanning three.
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginHeight = 5;
        layout.marginWidth = 2;
        layout.verticalSpacing = 10;
        parent.setLayout(layout);

        
        link = toolkit.createHyperlink(parent, 
                Messages.getString("EventTypeSection.extensionName"),   //$NON-NLS-1$
                SWT.WRAP);
        
        link.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                String extName = extensionNameText.getText();
                
                // Nothing happens for a blank name, so the link cannot open a dialog for an event
                // that has no extension name.
                if (!extName.trim().equals("")) //$NON-NLS-1$
                {
                    // The resolved event definition object is opened in an editor when present;
                    // otherwise the user is asked whether to pick another definition with the
                    // selection dialog.
                    EventDefinitionType cbeEvent = (isOutboundEvent ? ((OutboundEventType) getModel())
                            .getCbeEventObject()
                            : ((InboundEventType) getModel()).getCbeEventObject());
                    if (cbeEvent != null) {
                        openReference(cbeEvent);
                    } else {
                        boolean link = MessageDialog.openQuestion(getSection().getShell(),
                                Messages.getString("EVENTTYPE_NOT_FOUND"), //$NON-NLS-1$
                                MessageFormat.format(Messages.getString("EVENTTYPE_NOT_FOUND_MSG"), //$NON-NLS-1$
                                        extName));

                        if (link) {
                            openSelectCbeEventDialog(toolkit);
                        }
                    }
                }
            }
        });
        // The same attribute is given to the decorated field and to the smart text field, so
        // errors reported on that feature appear on this text.
        EAttribute eAttr = isOutboundEvent ? MmPackage.eINSTANCE
                .getOutboundEventType_ExtensionName() : MmPackage.eINSTANCE
                .getInboundEventType_ExtensionName();
        extNameDecTextField = toolkit.createTextDecoratedField(parent, SWT.NONE, eAttr);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.grabExcessHorizontalSpace = true;
        // A small width hint keeps a long name from widening the section, while grabbing the
        // excess space still stretches the field across its column.
        gd.widthHint = 10;
        extNameDecTextField.getLayoutControl().setLayoutData(gd);

        extNameTextField = toolkit.createTextField(extNameDecTextField,
                (EStructuralFeature) eAttr);

        extensionNameText = (Text) extNameDecTextField.getControl();
        // The name changes only through the browse dialog or the clear button, never by typing.
        extensionNameText.setEditable(false);

        browseButton = toolkit.createButton(parent, Messages.getString("BROWSE_BUTTON"), //$NON-NLS-1$
                SWT.PUSH);
        
        GridData gdBrowseButton = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gdBrowseButton.grabExcessHorizontalSpace = false;
        browseButton.setLayoutData(gdBrowseButton);

        browseButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                openSelectCbeEventDialog(toolkit);
            }
        });
        
        clearButton = toolkit.createButton(parent, Messages.getString("CLEAR_LABEL"), //$NON-NLS-1$
        SWT.PUSH);
        
        GridData gdClearButton = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gdClearButton.grabExcessHorizontalSpace = false;
        clearButton.setLayoutData(gdClearButton);
        
        clearButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Clearing goes through the accessor; the resulting extension-name notification
                // makes notifyChanged blank the text and disable the clear button and link.
                modelAccessor.setExtensionName(null);
            }
        });
        
        Label partsLabel = toolkit.createLabel(parent,
                Messages.getString("EventTypeSection.eventParts")); //$NON-NLS-1$
        partsLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        ivTable = createEventPartsTable(toolkit, parent);

        // The empty label fills the first column of the last row so the button strip lines up
        // under the table.
        toolkit.createLabel(parent, ""); //$NON-NLS-1$

        Composite ivButtons = toolkit.createComposite(parent);
        GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_END);
        gd2.horizontalSpan = 3;
        ivButtons.setLayoutData(gd2);
        createButtons(toolkit, ivButtons);

        toolkit.paintBordersFor(parent);

        return null;
    }

    private Table createEventPartsTable(final BeFormToolkit toolkit, Composite parent) {
        // SWT.SINGLE limits the selection to one row, which the handlers below assume when they
        // read only the first selected item or element.
        ivTable = toolkit.createTable(parent, SWT.SINGLE | SWT.FULL_SELECTION,
                isOutboundEvent ? MmPackage.eINSTANCE.getOutboundEventType_EventPart()
                        : MmPackage.eINSTANCE.getInboundEventType_EventPart());

        ivTable.setHeaderVisible(true);
        ivTable.setLinesVisible(true);

        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        gd.grabExcessHorizontalSpace = true;
        gd.heightHint = 100;
        gd.widthHint = 200;
        ivTable.setLayoutData(gd);

        TableLayout tableLayout = new TableLayout();
        ivTable.setLayout(tableLayout);

        // Remove is enabled only when the accessor reports the selected part modifiable for the ID
        // column; an empty selection always disables it.
        ivTable.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (ivTable.getSelectionCount() == 0) {
                    removeButton.setEnabled(false);
                    return;
                }
                TableItem item = ivTable.getSelection()[0];
                // object that is selected
                Object target = item.getData();
                if (modelAccessor.canModify(target, columns[0])) {
                    removeButton.setEnabled(true);
                } else {
                    removeButton.setEnabled(false);
                }
            }
        });
        ivTable.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                // Double-clicking empty space below the rows behaves like the add button, and does
                // nothing while add is disabled; a double-click on a row is left to the viewer.
                if (!addButton.isEnabled()) {
                    return;
                }
                Point point = new Point(e.x, e.y);
                TableItem item = ivTable.getItem(point);
                if (item == null) {
                    // simulate clicking add button.
                    handleAddButton();
                }
            }
        });

        // Pixel widths 100, 150, 150 and 250, all resizable; the column order here must match the
        // columns array and the cell editor array.
        TableColumn tc = new TableColumn(ivTable, SWT.LEFT);
        tc.setText(columns[0]);
        tableLayout.addColumnData(new ColumnPixelData(100, true));
        tc = new TableColumn(ivTable, SWT.LEFT);
        tc.setText(columns[1]);
        tableLayout.addColumnData(new ColumnPixelData(150, true));
        tc = new TableColumn(ivTable, SWT.LEFT);
        tc.setText(columns[2]);
        tableLayout.addColumnData(new ColumnPixelData(150, true));
        tc = new TableColumn(ivTable, SWT.LEFT);
        tc.setText(columns[3]);
        tableLayout.addColumnData(new ColumnPixelData(250, true));
        ivTableViewer = new TableViewer(ivTable);
        ivTableViewer.setColumnProperties(columns);
        // add editor for id column
        idCellEditor = new NamedElementIdCellEditor(toolkit, ivTable);
        typeCellEditor = new EventPartTypeCellEditor(ivTable);
        // Editors by column: ID with its own editor, name and path as plain text, and type with
        // the event-part type editor.
        CellEditor[] cellEditors = { idCellEditor, new TextCellEditor(ivTable),
                typeCellEditor, new TextCellEditor(ivTable) };

        ivTableViewer.setCellEditors(cellEditors);
        
        // Runs on each selection so the ID and type editors always point at the selected part
        // before an edit starts; with no selection, the part passed is null.
        ivTable.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                StructuredSelection selection = (StructuredSelection) ivTableViewer.getSelection();
                EventPartType ep = (EventPartType) selection.getFirstElement();
                idCellEditor.setElement(ep);
                typeCellEditor.setEditingDomain(getEditingDomain());
                typeCellEditor.setDocumentRoot(getEditingDomain().getDocumentRoot());
                typeCellEditor.setModel(getModel());
                typeCellEditor.setEventPart(ep);
            }
        });

        // The tooltip shows a column's error message only while the pointer is over that cell's
        // image; for example, hovering the image in column 2 shows element 2 of the row's error
        // array, and anywhere else the tooltip is cleared.
        ivTable.addMouseTrackListener(new MouseTrackAdapter() {
            public void mouseHover(MouseEvent e) {
                Point pt = new Point(e.x, e.y);
                TableItem item = ivTable.getItem(pt);
                String toolTipText = null;
                if (item != null) {
                    toolTipText = ivTable.getToolTipText();
                    boolean inBounds = false;
                    for (int i = 0; i < ivTable.getColumnCount(); i++) {
                        Rectangle bounds = item.getImageBounds(i);
                        if (bounds.contains(pt)) {
                            inBounds = true;
                            Object obj = item.getData("ERROR_MARKER"); //$NON-NLS-1$
                            if (obj != null) {
                                toolTipText = ((String[]) obj)[i];
                            } else {
                                toolTipText = null;
                            }
                            break;
                        }
                    }
                    if (!inBounds) {
                        toolTipText = null;
                    }
                }
                ivTable.setToolTipText(toolTipText);
            }
        });

        // Removing all items on each show rebuilds the menu, so the four edit actions always take
        // their enabled state from the remove button at that moment.
        MenuManager popMenu = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        popMenu.setRemoveAllWhenShown(true);
        popMenu.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager mgr) {
                if (ivTable != null && !ivTable.isDisposed()) {
                    // The last argument is the column index, 0 to 3, matching the ID, name, type
                    // and path columns.
                    EditCellAction action = new EditCellAction("EventPartsTable_EditID", //$NON-NLS-1$
                            ivTableViewer, 0);

                    action.setEnabled(removeButton.isEnabled());

                    mgr.add(action);
                    action = new EditCellAction("EventPartsTable_EditName", //$NON-NLS-1$
                            ivTableViewer, 1);

                    action.setEnabled(removeButton.isEnabled());

                    mgr.add(action);
                    action = new EditCellAction("EventPartsTable_EditType", //$NON-NLS-1$
                            ivTableViewer, 2);
                    action.setEnabled(removeButton.isEnabled());
                    mgr.add(action);
                    action = new EditCellAction("EventPartsTable_EditPath", //$NON-NLS-1$
                            ivTableViewer, 3);

                    action.setEnabled(removeButton.isEnabled());

                    mgr.add(action);
                }
            }
        });
        Menu menu = popMenu.createContextMenu(ivTable);
        ivTable.setMenu(menu);

        return ivTable;
    }

    private void createButtons(final BeFormToolkit toolkit, Composite parent) {
        // Two equal-width columns hold the add and remove buttons side by side.
        GridLayout layout = new GridLayout(2, true);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 5;
        layout.marginWidth = 2;
        parent.setLayout(layout);

        addButton = toolkit.createButton(parent, Messages.getString("ADD_BUTTON"), //$NON-NLS-1$
                SWT.PUSH);
        addButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        addButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleAddButton();
            }
        });

        removeButton = toolkit.createButton(parent, Messages.getString("REMOVE_BUTTON"), //$NON-NLS-1$
                SWT.PUSH);
        removeButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        // Remove starts disabled because no row is selected yet; selection and refresh logic
        // enable it later.
        removeButton.setEnabled(false);
        removeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleRemoveButton();
            }
        });
    }

    private void openSelectCbeEventDialog(BeFormToolkit toolkit) {

        // The event's direct container is treated as its context, which the dialog uses to offer
        // the event definitions it lists.
        ContextType ctxType = (ContextType) ((EObject) getModel()).eContainer();
        SelectEventDefinitionDialog dlg = new SelectEventDefinitionDialog(getSection().getShell(),
                toolkit, ctxType, 8);
        // The currently resolved definition is preselected, so reopening the dialog shows the
        // existing choice.
        dlg.setPreSelectedItems(isOutboundEvent ? ((OutboundEventType) getModel())
                .getCbeEventObject() : ((InboundEventType) getModel()).getCbeEventObject());
        dlg.setModelAccessor(modelAccessor);
        dlg.setParentSection(getSection());
        dlg.setDialogMessages(new DialogMessages("SELECT_EVENT_TITLE", "SELECT_EVENT_HEADING", //$NON-NLS-1$ //$NON-NLS-2$
                "SELECT_EVENT_MSG", "com.ibm.wbpm.wid.tkit.csh.select_eventdef_helpid")); //$NON-NLS-1$ //$NON-NLS-2$

        if (dlg.open() == Dialog.OK) {
            EventDefinitionType selectedEvent = (EventDefinitionType) dlg.getSelectedElement();
            String selectedEventName = selectedEvent.getName();
           
            // If the event type can already be resolved, only set its name;
            // otherwise import it and set the name.
            EventDefinitionType eventType = (EventDefinitionType) EventTypeResolver.resolve(getModel(), selectedEventName);
            // Both branches change the model through the accessor, so the text field is updated by
            // notifyChanged rather than here.
            if (eventType != null) {
                modelAccessor.setExtensionName(selectedEventName);
            } else {               
                modelAccessor.importAndSetExtensionName(selectedEvent);
            }
        }

    }

    /**
     * Opens an editor on the file of the given event definition.
     * @param eventType
     */
    private void openReference(EventDefinitionType eventType) {
        // Only definitions loaded into a resource set have a URI that can be mapped to a workspace
        // file; otherwise, or when the file does not exist, nothing is opened.
        if (eventType.eResource() != null
                && eventType.eResource().getResourceSet() != null) {
            URI fileURI = eventType.eResource().getURI();
            IFile file = URIAdapterUtil.toIFile(fileURI);
            if (file.exists()) {
                IWorkbench bench = PlatformUI.getWorkbench();
                IWorkbenchWindow window = bench.getActiveWorkbenchWindow();
                IWorkbenchPage page = window.getActivePage();

                try {
                    // A failure to open the editor is written to the log, not shown to the user.
                    IDE.openEditor(page, file, true);
                } catch (PartInitException e) {
                    Logger.log(4,
                            "An error occurred while trying to open an editor on the event file '" //$NON-NLS-1$
                                    + file.getFullPath().toString() + "'.", e); //$NON-NLS-1$
                }
            }
        }
    }

    private void handleAddButton() {
        // find the monitor that contains the model
        EObject monitor = getModel();
        // Walks up the containment chain until the enclosing monitor is reached.
        while (!(monitor instanceof MonitorType))
            monitor = monitor.eContainer();
        
        // Disable selection in the master part section while the event part is created.
        BmMasterPartSection ep = null;
        if(monitor instanceof MonitorType) {
            // The master part section is found among the monitor's adapters; its selection
            // handling is switched off while the new part is created and switched back on
            // afterwards.
            Iterator iterator=monitor.eAdapters().iterator();
            while(iterator.hasNext()){
              Object object = iterator.next();
              if(object instanceof BmMasterPartSection){
                  ep = (BmMasterPartSection)object;
                  ep.setDoSelection(false);
                  break;
              }
            }
        }        
        CreateEventPartAction action = new CreateEventPartAction(ep);
        action.setSelectedModel(getModel());
        action.setModelAccessor(modelAccessor);
        action.run();

        // Re-enable selection in the master part section
        ep.setDoSelection(true);
        
        // A new part is taken to be the last row, so that row is selected; a programmatic select
        // does not fire the selection listeners, so the remove button is enabled here.
        final EventPartType ept = action.getNewEventPartType();
        if (ept != null) {
            final int itemCount = ivTable.getItemCount();
            if(itemCount > 0) {
                ivTable.select(itemCount -1);
                if (!removeButton.isEnabled()) {
                    removeButton.setEnabled(true);
                }
            }
        }
    }


    private void handleRemoveButton() {

        // The index is read before the removal changes the rows; afterwards the same index selects
        // the following part, or the new last row, e.g. removing row 2 of 3 leaves 2 rows and
        // selects row 1; removing the only row disables remove.
        int index = ivTable.getSelectionIndex();
        IStructuredSelection sel = (IStructuredSelection) ivTableViewer.getSelection();
        EventPartType epType = (EventPartType) sel.getFirstElement();
        modelAccessor.removeEventPart(epType);

        if (index < ivTable.getItemCount())
            ivTable.setSelection(index);
        else if (ivTable.getItemCount() > 0)
            ivTable.setSelection(ivTable.getItemCount() - 1);
        else {
            removeButton.setEnabled(false);
        }
    }

    @Override
    public void refresh() {
        // The accessor is created once and reused; the viewer's providers are set before setInput
        // so the input is read through the accessor.
        super.refresh();
        if (getModel() != null) {
            if(modelAccessor==null){
                modelAccessor = new EventTypeInfoModelAccessor(getEditingDomain(), getModel(),
                        event, isOutboundEvent);
                modelAccessor.addListener(this);
            }
            ivTableViewer.setContentProvider(modelAccessor);
            ivTableViewer.setLabelProvider(modelAccessor);
            ivTableViewer.setCellModifier(modelAccessor);
            ivTableViewer.setInput(getModel());
            idCellEditor.setModelAccessor(modelAccessor);
            // Text and table are updated before refreshExtSection, which may override button
            // states for managed mode, and before error markers are recomputed for the current
            // rows.
            setText(extensionNameText, modelAccessor.getExtensionName());
            ivTableViewer.refresh();
            refreshExtSection();
            refreshErrorStatus();
        }
    }

    @Override
    public void disposeModelAccessor() {
        if (modelAccessor != null) {
            modelAccessor.removeListener(this);
            modelAccessor = null;
        }

    }

    public void notifyChanged(Notification notification) {
        Object feature = notification.getFeature();
        Object notifier = notification.getNotifier();

        // An ID or display-name change of a part contained in this section's event needs only that
        // part's row refreshed.
        if (((MmPackage.eINSTANCE.getNamedElementType_Id()).equals(feature) || (MmPackage.eINSTANCE
                .getNamedElementType_DisplayName()).equals(feature))
                && ((notifier instanceof EventPartType) && ((EventPartType) notifier)
                        .eContainer().equals(getModel()))) {
            ivTableViewer.refresh(notifier);
        } else if ((MmPackage.eINSTANCE.getInboundEventType_ExtensionName()).equals(feature)
                || (MmPackage.eINSTANCE.getOutboundEventType_ExtensionName()).equals(feature)) {

            setText(extensionNameText, modelAccessor.getExtensionName());

            refreshSectionLayout();
        } else if ((MmPackage.eINSTANCE.getInboundEventType_EventPart()).equals(feature)
                || (MmPackage.eINSTANCE.getOutboundEventType_EventPart()).equals(feature)) {

            // A newly added part gets this section as an adapter, so its own ID, name, path and
            // type changes reach this method too.
            if (notification.getEventType() == Notification.ADD) {
                Object item = notification.getNewValue();
                if (item instanceof EventPartType) {
                    // listen for changes of the new event part
                    ((EventPartType) item).eAdapters().add(this);
                }
            }

            ivTableViewer.refresh();

            refreshSectionLayout();

        } else if ((MmPackage.eINSTANCE.getEventPartType_Path()).equals(feature)
                || (((MmPackage.eINSTANCE.getNamedElementType_Id()).equals(feature)) && (notification
                        .getNotifier() instanceof EventPartType))
                || (MmPackage.eINSTANCE.getEventPartType_Type()).equals(feature)) {
            // path, id or type of an event part changed
            ivTableViewer.refresh();
        } else if ((ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink()).equals(feature)) {
            // Only add and remove notifications for the link passed to setMadModel change the
            // descriptor; the section then switches between managed and normal mode.
            if (notification.getEventType() == Notification.REMOVE
                    && notification.getOldValue().equals(applicationLink)) {
                event = null;
            } else if (notification.getEventType() == Notification.ADD
                    && notification.getNewValue().equals(applicationLink)) {
                event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain()
                        .getMonitorExtension(), (InboundEventType) getModel(),
                        getEditingDomain());
            }

            refreshExtSection();
        }
    }

    private void refreshSectionLayout() {
        // Remove follows the mere presence of a selection here; the clear button and the hyperlink
        // follow whether the shown name is blank.
        if (ivTable.getSelectionCount() > 0) {
            removeButton.setEnabled(true);
        } else {
            removeButton.setEnabled(false);
        }
        if (extensionNameText.getText().trim().equals("")) //$NON-NLS-1$
        {
            clearButton.setEnabled(false);
            this.link.setEnabled(false);

        } else {
            clearButton.setEnabled(true);
            this.link.setEnabled(true);

        }

    }

    @Override
    public void refreshErrorStatus() {
        // The extension field must be registered before the superclass refreshes error
        // decorations.
        setWidgetsMap(extNameTextField, getModel());

        super.refreshErrorStatus();

        // The error map is rebuilt before the column images and the per-item "ERROR_MARKER"
        // arrays, which the hover tooltip reads, are taken from it.
        modelAccessor.initErrorMap();
        UiUtils.updateTableColumnImage(modelAccessor, ivTable);
        if (ivTable != null && !ivTable.isDisposed()) {
            for (TableItem item : ivTable.getItems()) {
                Object dataObj = item.getData();
                Object errorObj = modelAccessor.getErrorMessage(dataObj);
                item.setData("ERROR_MARKER", errorObj); //$NON-NLS-1$
            }
        }
    }

    /**
     * A feature name equal to the extension-name attribute focuses and selects the text; otherwise
     * an event part is selected in the table through the viewer.
     */
    public void selectGotoObject(EObject object, String feature) {

        EAttribute eAtt = MmPackage.eINSTANCE.getInboundEventType_ExtensionName();
        if (eAtt.getName().equals(feature)) {
            extensionNameText.selectAll();
            extensionNameText.setFocus();
        } else if (object instanceof EventPartType) {
            StructuredSelection sel = new StructuredSelection(object);
            ivTableViewer.setSelection(sel);
        }
    }

    /**
     * The descriptor is passed to the accessor when refresh creates it and again on every
     * refreshExtSection.
     */
    public void setMadModel(ApplicationLink appLink, EventDescriptor ed) {
        this.applicationLink = appLink;
        this.event = ed;
    }

    private void refreshExtSection() {
        // The accessor gets the descriptor first, since the canModify checks below depend on it.
        modelAccessor.setMadElement(event);

        if (event != null) {
            // In managed mode the extension name cannot be browsed or cleared; add stays available
            // and remove waits for a selection of a modifiable row.
            getSection().setText(Messages.getString("EventTypeInfoSection.title_managed")); //$NON-NLS-1$
            extensionNameText.setEditable(false);
            browseButton.setEnabled(false);
            clearButton.setEnabled(false);
            addButton.setEnabled(true);
            removeButton.setEnabled(false);

            TableItem[] items = ivTable.getItems();

            // Rows the accessor reports as not modifiable for the ID column are drawn in grey.
            for (int i = 0; i < items.length; i++) {
                Object data = items[i].getData();
                if (!modelAccessor.canModify(data, columns[0])) {
                    items[i].setForeground(items[i].getDisplay().getSystemColor(
                            SWT.COLOR_GRAY));
                }
            }

        } else {
            getSection().setText(Messages.getString("EventTypeInfoSection.title")); //$NON-NLS-1$

            // Without a descriptor, remove and clear follow the selection and the shown name
            // again, and every row gets the table's normal foreground back.
            refreshSectionLayout();

            browseButton.setEnabled(true);
            addButton.setEnabled(true);

            TableItem[] items = ivTable.getItems();

            for (int i = 0; i < items.length; i++) {
                for (int j = 0; j < columns.length; j++) {
                    items[i].setForeground(ivTable.getForeground());
                }
            }

        }
    }

}
