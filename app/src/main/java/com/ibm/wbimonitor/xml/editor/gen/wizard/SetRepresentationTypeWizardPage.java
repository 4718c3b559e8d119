/*
 * Lets the user pick a representation type for each element of a generation model shown in a
 * two-column tree, while a side table lists the monitored events of the selected element. A
 * MadModelAccessor feeds the tree's content, labels and cell edits, and initModule binds it to the
 * tree viewer, so it needs createControl to have built the viewer first. Each tree selection
 * narrows the combo choices by event source type, refills the event table and re-checks the wizard
 * buttons. The page counts as complete only when the accessor validates the generation model, and
 * that check also sets or clears the page error message.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.help.HelpSystem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class SetRepresentationTypeWizardPage extends WizardPage {

    public static final String COPYRIGHT = "Copyright Example Corp 2010, 2011.";

    /**
     * Stays null until initModule runs; until then isPageComplete returns false.
     */
    private MadModelAccessor modelAccessor;

    private Tree modelTree;

    private TreeViewer modelTreeViewer;

    private Table eventTable;

    /**
     * Editor for the second tree column; each selection change replaces its items, and the context
     * menu reads them to decide whether to enable the change action.
     */
    private ComboBoxCellEditor typeCellEditor;

    public SetRepresentationTypeWizardPage(String pageName) {
        super(pageName);
        setDescription(Messages.getString("SetRepresentationTypeWizardPage.desc")); //$NON-NLS-1$
        setTitle(Messages.getString("SetRepresentationTypeWizardPage.title")); //$NON-NLS-1$
        setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard")); //$NON-NLS-1$
    }

    @Override
    public void createControl(Composite parent) {

        // In the import wizard with no zip file chosen, no controls are built and setControl is
        // not called, so getControl() stays null; setPreviousPage and setVisible depend on that.
        if (getWizard() instanceof MadImportWizard && ((MadImportWizard) getWizard()).getZipFileName() == null)
            return;
        SashForm sashForm = null;
        if (getWizard() instanceof MadImportWizard)
            sashForm = new MMSashForm(parent, SWT.HORIZONTAL, 782, 400);
        else
            sashForm = new SashForm(parent, SWT.HORIZONTAL);
        sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        {
            Composite leftComposite = new Composite(sashForm, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 2;
            leftComposite.setLayout(layout);
            leftComposite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
                    | GridData.VERTICAL_ALIGN_FILL));
            createLeftSashComposite(leftComposite);
        }
        {
            Composite rightComposite = new Composite(sashForm, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 2;
            rightComposite.setLayout(layout);
            rightComposite.setLayoutData(new GridData(GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL));
            createRightSashComposite(rightComposite);
        }
        // Gives the tree 60 percent of the width and the event table 40 percent.
        sashForm.setWeights(new int[] { 60, 40 });
        setControl(sashForm);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.genmmhowhelpid"); //$NON-NLS-1$

        if (getWizard() instanceof MadImportWizard) {

            MadImportWizard wizard = (MadImportWizard) getWizard();
            MadModelAccessor modelAccessor = ((MadImportWizard) getWizard()).getModelAccessor();

            // Event sources are collected and the accessor is switched to non-original mode before
            // the tree is filled from it.
            modelAccessor.collectEventSource();
            modelAccessor.setOriginal(false);
            initModule(modelAccessor);
            // Called after the tree is populated.
            wizard.resize();
        }
    }

    private void createLeftSashComposite(Composite comp) {

        modelTree = new Tree(comp, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL);
        modelTree.setLayoutData(gridData);

        modelTree.setLinesVisible(true);
        modelTree.setHeaderVisible(true);

        TableLayout tableLayout = new TableLayout();
        modelTree.setLayout(tableLayout);

        // First column is 300 pixels wide and the second 200; both can be resized.
        new TreeColumn(modelTree, SWT.LEFT).setText(GenConstants.columns[0]);
        tableLayout.addColumnData(new ColumnPixelData(300, true));

        new TreeColumn(modelTree, SWT.LEFT).setText(GenConstants.columns[1]);
        tableLayout.addColumnData(new ColumnPixelData(200, true));

        modelTreeViewer = new TreeViewer(modelTree);
        // The column property names come from GenConstants.columns, so the cell modifier receives
        // columns[1] for edits of the representation column.
        modelTreeViewer.setColumnProperties(GenConstants.columns);

        typeCellEditor = new ComboBoxCellEditor(modelTree, GenConstants.representationTypes);
        ((CCombo) typeCellEditor.getControl()).setEditable(false);
        // A null editor leaves the first column read-only; the combo cannot be typed into, so only
        // listed representation types can be chosen.
        modelTreeViewer.setCellEditors(new CellEditor[] { null, typeCellEditor });

        modelTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                if (modelTree.getSelectionCount() > 0) {
                    TreeItem item = modelTree.getSelection()[0];
                    MMGenerationElement mmgElement = (MMGenerationElement) modelTree.getSelection()[0].getData();
                    EObject madElement = mmgElement.getMadElement();
                    String[] permittedRepresentations = mmgElement.getAvailableTypes();
                    // Narrowing rules: HumanTask.Task, BPEL.Staff and HumanTask.Task.Adhoc sources
                    // allow only MMGeneration_MC when their tree item has child items; BPD*,
                    // VIRTUAL*, ProcessAppRoot, ProcessApp and TrackingEvent sources always allow
                    // only MMGeneration_MC; every other element keeps getAvailableTypes().
                    if (madElement instanceof EventSource) {
                        EventSource eS = (EventSource) madElement;
                        String type = eS.getType().getLocalPart();
                        if ("HumanTask.Task".equals(type) || "BPEL.Staff".equals(type)) { //$NON-NLS-1$ //$NON-NLS-2$
                            if (item.getItemCount() > 0)/** have Events */
                                permittedRepresentations = new String[] { GenConstants.MMGeneration_MC };
                        } else if ("HumanTask.Task.Adhoc".equals(type)) { //$NON-NLS-1$
                            if (item.getItemCount() > 0)
                                permittedRepresentations = new String[] { GenConstants.MMGeneration_MC };
                        } else if ((type != null && type.startsWith("BPD")) || (type != null && type.startsWith("VIRTUAL")) //$NON-NLS-1$ //$NON-NLS-2$
                                || "ProcessAppRoot".equals(type) || "ProcessApp".equals(type) //$NON-NLS-1$ //$NON-NLS-2$
                                || "TrackingEvent".equals(type)) { //$NON-NLS-1$
                            permittedRepresentations = new String[] { GenConstants.MMGeneration_MC };
                        }
                    }
                    // The item list is replaced before the value is set, so the value is applied
                    // against the narrowed choices.
                    typeCellEditor.setItems(permittedRepresentations);

                    typeCellEditor.setValue(modelAccessor.getValue(mmgElement, GenConstants.columns[1]));

                    refreshEventTable(mmgElement);
                }
                // Runs even with an empty selection, so Next is re-evaluated through
                // canFlipToNextPage on every change.
                getContainer().updateButtons();
            }
        });

        MenuManager manager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        // The menu is rebuilt each time it opens, so the action's enabled state reflects the
        // current combo items; with a single choice, such as MC only, the action is disabled.
        manager.setRemoveAllWhenShown(true);
        manager.addMenuListener(new IMenuListener() {

            public void menuAboutToShow(IMenuManager manager) {

                EditCellAction action = new EditCellAction("ChangeRepresentation", modelTreeViewer, 1); //$NON-NLS-1$
                action.setEnabled(typeCellEditor.getItems().length > 1);
                manager.add(action);
            }

        });
        Menu menu = manager.createContextMenu(modelTree);
        modelTree.setMenu(menu);

        Button button = new Button(comp, SWT.PUSH);
        button.setText(Messages.getString("SetRepresentationTypeWizardPage.UseDefaultSetting")); //$NON-NLS-1$
        button.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Restores the settings that initEventSourceTree saved with saveDefaultSettings.
                // Re-applying the current selection reruns the selection listener, so the combo
                // items and event table match the reset values; the isPageComplete call is made
                // only to update the error message.
                modelAccessor.useDefaultSettings(null);
                modelTreeViewer.refresh();
                modelTreeViewer.setSelection(modelTreeViewer.getSelection());
                isPageComplete();
            }

        });
    }

    protected void refreshEventTable(MMGenerationElement mmG) {

        // Old rows are cleared first, so an element with null events leaves the table empty.
        eventTable.removeAll();
        List<EventDescriptor> evnets = (List) mmG.getMonitoredEvents();
        if (evnets == null)
            return;
        for (EventDescriptor eventInfo : evnets) {
            final TableItem item = new TableItem(eventTable, SWT.NONE);
            String name = eventInfo.getDisplayName();
            // Falls back to the event's name when it has no display name.
            item.setText(name == null ? eventInfo.getName() : name);
            String lName = QNameUtil.getShortForm(eventInfo.getType());
            // Icons are cached in the plugin image registry under the short form of the event
            // type, so ExtensionPointUtils is asked only the first time a type is seen and later
            // events of that type reuse the entry.
            if (EditorPlugin.getDefault().getImage(lName) == null) {
                ImageDescriptor id = ExtensionPointUtils.getIcon(lName, eventInfo);
                EditorPlugin.getDefault().getImageRegistry().put(lName, id);
            }
            item.setImage(0, EditorPlugin.getDefault().getImage(lName));
        }
    }

    private void createRightSashComposite(Composite comp) {
        eventTable = new Table(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        eventTable.setHeaderVisible(true);
        eventTable.setLinesVisible(false);

        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL);
        // A width hint of 100 keeps the table's preferred width small so the sash weights decide
        // its size.
        gridData.widthHint = 100;
        eventTable.setLayoutData(gridData);

        TableColumn column = new TableColumn(eventTable, SWT.LEFT);
        column.setText(Messages.getString("ElementSelectionWizardPage.eventTabHead")); //$NON-NLS-1$
        column.setWidth(200);
    }

    @Override
    public boolean canFlipToNextPage() {
        // Next is enabled only when the generation model validates.
        return isPageComplete();
    }

    @Override
    public boolean isPageComplete() {

        // With no accessor, or an accessor with no generation element yet, the page is incomplete
        // and the error message is left unchanged.
        if (modelAccessor != null) {
            if (modelAccessor.getMMGenerationElement() == null)
                return false;

            IStatus status = modelAccessor.validateMMGenerationModel(modelAccessor.getMMGenerationElement());
            if (!status.isOK()) {
                setErrorMessage(status.getMessage());
            } else
                setErrorMessage(null);
            return status.isOK();
        }

        return false;
    }

    @Override
    public void setPreviousPage(IWizardPage page) {
        // JFace wizard dialogs call setPreviousPage when advancing to this page. When coming from
        // a SelectEventSourceWizardPage and this page's controls exist, event sources are
        // recollected in original mode and the tree is rebuilt so it reflects the new source
        // selection.
        if (getWizard() instanceof MadImportWizard) {
            MadImportWizard wizard = (MadImportWizard) getWizard();
            if (wizard.getContainer() instanceof WizardDialog
                    && ((WizardDialog) getWizard().getContainer()).getCurrentPage() instanceof SelectEventSourceWizardPage
                    && getControl() != null) {
                MadModelAccessor modelAccessor = wizard.getModelAccessor();
                modelAccessor.setOriginal(true);
                modelAccessor.collectEventSource();
                modelAccessor.setOriginal(false);
                initModule(modelAccessor);
            }
        }
        super.setPreviousPage(page);
    }

    /**
     * Must run after createControl, because the accessor receives modelTreeViewer and the tree is
     * cleared and refilled; the tree is built only when the accessor has a root element.
     */
    public void initModule(MadModelAccessor modelAccessor) {
        this.modelAccessor = modelAccessor;
        this.modelAccessor.setTreeViewer(modelTreeViewer);

        if (this.modelAccessor != null && this.modelAccessor.getRootElement() != null)
            initEventSourceTree();
    }

    /**
     * Order matters: providers are set before the input, the input is the root's container so the
     * root itself appears as a top-level item, and the defaults are saved only after refresh so
     * Use Default Setting can restore them. Selecting the root MMG element last fires the
     * selection listener, which fills the combo and the event table.
     */
    private void initEventSourceTree() {
        modelTree.removeAll();
        modelTreeViewer.setContentProvider(modelAccessor);
        modelTreeViewer.setLabelProvider(modelAccessor);
        modelTreeViewer.setCellModifier(modelAccessor);
        modelTreeViewer.setInput(modelAccessor.getRootElement().eContainer());
        modelTreeViewer.refresh();
        modelAccessor.saveDefaultSettings(null);
        modelTreeViewer.expandAll();
        modelTreeViewer.setSelection(new StructuredSelection(modelAccessor.getRootMMGElement()));
    }

    @Override
    public void performHelp() {
        // Uses the same help context id that createControl registers on the page control.
        PlatformUI.getWorkbench().getHelpSystem().displayContext(HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.genmmhowhelpid"), SWT.NONE, SWT.NONE); //$NON-NLS-1$
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The viewer can be null when createControl returned early, so focus is set only when it
        // exists.
        if (modelTreeViewer != null)
            modelTreeViewer.getControl().setFocus();
    }

}
