/*
 * Wizard page where the user chooses which patterns and events to monitor for each event source of
 * an application model (MAD). The left tree shows the sources of a MadModelAccessor, which also
 * serves as content and label provider and stores the checked patterns, checked events and
 * required events. The right tabs list the patterns and events of the selected source. Checking a
 * row writes to the accessor, pulls in required patterns and events and the start and end events
 * of enclosing task and process sources, then refreshes grey marks, tree icons and bold fonts.
 * Items preselected by the caller are shown grey, checked and fixed.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MadModelAccessor;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MadTreeMenuProvider;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IRequiredPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.IApplicationUpdater;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class SelectEventSourceWizardPage extends WizardPage {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2013.";

    private MadModelAccessor modelAccessor = null;
    private Tree modelTree = null;
    private TreeViewer modelTreeViewer = null;
    /**
     * Only the first shared column title is used, for the tree's single column.
     */
    private String[] columns = new String[] {GenConstants.columns[0]};
    private Text descriptionText = null;
    private Table patternTable = null;
    private Table eventTable = null;
    /**
     * Tab kinds passed to createTabItemComposite, createTabTable and checkButtonDisplay: 0 means
     * the pattern table and 1 the event table.
     */
    private final int PATTERN_TYPE = 0;
    private final int EVENT_TYPE = 1;
    /**
     * Cache of pattern descriptors keyed by the source type's name, e.g. Type for an empty prefix
     * or p:Type otherwise. initModule replaces it and picking another application clears it.
     */
    private HashMap<String, List<IPatternDescriptor>> patternMap = null;
    /**
     * Maps application namespace to display name; the sorted keys fix the combo order, and
     * firstKey is the default entry.
     */
    private SortedMap<String, String> allApplications = null;
    private EObject fRootElement = null;
    private Combo madCombo = null;
    private MMEEditingDomain editingDomain = null;
    /**
     * Events and patterns the caller preselected for each source; rows for them are drawn grey and
     * checked, and the listeners revert any click on them.
     */
    private HashMap<EObject, List<EventDescriptor>> selectedEventMap = null;
    private HashMap<EObject, List<IPatternDescriptor>> selectedPatternMap = null;
    /**
     * Set once by initializeEventOptionsCombo when the tabs are built, from the root element
     * present at that time.
     */
    private boolean isAutoEnableEvents = false;
    private MadTreeMenuProvider menuProvider;

    /**
     * normalFont is the page's own font and is not freed here; boldFont is made in the constructor
     * and italicFont lazily in setDescriptionText, and dispose frees both.
     */
    private Font normalFont;
    private Font boldFont;
    private Font italicFont;

    private Button patSelectAllButton;
    private Button patClearButton;
    private Button eventSelectAllButton;
    private Button eventClearButton;

    private TabFolder rightSashTabFolder;

    /**
     * Table rows whose checked state is enforced, because they are required or preselected; a
     * click on a grey row is reset to whether the row is in this list. Rows are only ever added,
     * so entries for rows disposed by removeAll stay in the lists.
     */
    private List<TableItem> patternItemsCurrentlySelected = new ArrayList<TableItem>();
    private List<TableItem> eventItemsCurrentlySelected = new ArrayList<TableItem>();

    /**
     * Keeps the caller's selection maps by reference; the page only reads them and never puts into
     * them.
     */
    public SelectEventSourceWizardPage(String pageName, MadModelAccessor accessor, SortedMap<String, String> allApps, EObject rootElement, HashMap<EObject, List<EventDescriptor>> selectedEventMap, HashMap<EObject, List<IPatternDescriptor>> selectedPatternMap) {
        super(pageName);
        this.modelAccessor = accessor;
        this.allApplications = allApps;
        this.fRootElement = rootElement;
        this.selectedEventMap = selectedEventMap;
        this.selectedPatternMap = selectedPatternMap;
        setDescription(Messages.getString("ElementSelectionWizardPage.desc")); //$NON-NLS-1$ 
        setTitle(Messages.getString("ElementSelectionWizardPage.title")); //$NON-NLS-1$ 
        this.setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard")); //$NON-NLS-1$ 
        // The bold font copies the page font's data with the bold style; it is made on the null
        // device and freed in dispose.
        normalFont = getFont();
        FontData[] normalFd = normalFont.getFontData();
        for (FontData fontData : normalFd) {
            fontData.setStyle(SWT.BOLD);
        }
        boldFont = new Font(null, normalFd);
    }

    /**
     * normalFont belongs to the page, so only the two fonts made here are disposed.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (boldFont != null && !boldFont.isDisposed()) {
            boldFont.dispose();
        }
        if (italicFont != null && !italicFont.isDisposed()) {
            italicFont.dispose();
        }
    }

    /**
     * Builds a header with the application chooser, then a sash with the source tree on the left
     * and the pattern and event tabs on the right, and last loads the tree through initModule.
     */
    @Override
    public void createControl(Composite parent) {
        final Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginLeft = 0;
        layout.marginTop = 0;
        layout.marginRight = 2;
        layout.verticalSpacing = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite madComboComp = new Composite(composite, SWT.NONE);
        GridLayout comboLayout = new GridLayout(2, false);
        comboLayout.marginLeft = 10;
        comboLayout.marginTop = 2;
        comboLayout.marginRight = 2;
        madComboComp.setLayout(comboLayout);
        GridData comboData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        madComboComp.setLayoutData(comboData);

        Label madNameLabel = new Label(madComboComp, SWT.NONE);
        madNameLabel.setText(Messages.getString("AVAILABLE_MAD_LIST"));

        // With more than one application a read-only combo is shown, and a MAD is loaded when an
        // entry is picked. With one application a read-only text is shown, and its MAD is loaded
        // here before the tree exists.
        if (allApplications.size() > 1) {
            madCombo = new Combo(madComboComp, SWT.DROP_DOWN | SWT.READ_ONLY);
            GridData madComboData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
            madComboData.widthHint = 200;
            madCombo.setLayoutData(madComboData);
            // The preselected entry is the root element's application namespace when a root was
            // given, otherwise the first sorted key.
            String currentApplication = allApplications.firstKey();
            if (fRootElement != null) {
                currentApplication = MADHelper.getApplication(fRootElement).getTargetNamespace();
            }
            int index = 0;
            for (String namespace : allApplications.keySet()) {
                madCombo.add(allApplications.get(namespace));
                // Each combo index is stored as data under its string form, e.g. index 2 maps to
                // the third namespace. Loaded Application roots are later stored under the
                // namespace itself, in the same data map.
                madCombo.setData(String.valueOf(index), namespace);
                if (namespace.equals(currentApplication)) {
                    madCombo.select(index);
                }
                index++;
            }
            madCombo.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Looks up the root in this order: the Application cached in the combo data,
                    // then the editing domain, then the MAD provider run in the wizard container.
                    // On failure or cancel it returns and the previous tree stays.
                    String madNamespace = (String) madCombo.getData(String.valueOf(madCombo.getSelectionIndex()));
                    Application newRootElement = (Application) madCombo.getData(madNamespace);
                    final List<EObject> mad = new ArrayList<EObject>();
                    if (newRootElement == null) {
                        if (editingDomain != null) {
                            newRootElement = editingDomain.getApplication(madNamespace);
                        }
                        if (newRootElement == null) {
                            try {
                                getWizard().getContainer().run(false, false, new IRunnableWithProgress() {
                                    @Override
                                    public void run(IProgressMonitor monitor) {
                                        monitor.beginTask(Messages.getString("ElementSelectionWizardPage.generatingMADProgressMessage"), 100); //$NON-NLS-1$ 
                                        //Starting off with a good estimate for the beginning of the task
                                        monitor.worked(2);
                                        IMADProvider provider = ExtensionPointUtils.getMADProvider(madNamespace);
                                        // Work splits into 2 units up front and 98 for the
                                        // provider, making up the 100 begun above. The result goes
                                        // into the final list because the anonymous runnable
                                        // cannot assign the local variable.
                                        mad.add(provider.getMAD(madNamespace, new SubProgressMonitor(monitor, 98)));
                                        monitor.done();
                                    }
                                });
                            } catch (InvocationTargetException ite) {
                                Logger.log(Status.ERROR, "An error occurred while generating the MAD for namespace '" + madNamespace + "'", ite); //$NON-NLS-1$ //$NON-NLS-2$ 
                                MessageDialog.openError(getShell(), Messages.getString("ERROR_DIALOG_TITLE"), Messages.getString("ElementSelectionWizardPage.errorGeneratingMAD")); //$NON-NLS-1$ 
                                return;
                            } catch (InterruptedException e1) {
                                return;
                            }
                            newRootElement = (Application) mad.get(0);
                        }
                        // Caching the root under its namespace means picking that entry again
                        // skips the provider.
                        madCombo.setData(madNamespace, newRootElement);
                    }
                    // Only a different root resets the tree, the pattern cache, both tables and
                    // the description; the tree is hidden while it is rebuilt.
                    if (fRootElement != newRootElement) {
                        fRootElement = newRootElement;
                        modelAccessor.setRootElement(fRootElement);
                        modelTree.setVisible(false);
                        initModule();
                        modelTree.setVisible(true);
                        patternMap.clear();
                        patternTable.removeAll();
                        eventTable.removeAll();
                        setDescriptionText(null);
                    }
                    // Completion follows whether anything is checked, even when the same root was
                    // picked again.
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
        } else {
            Text t = new Text(madComboComp, SWT.BORDER);
            GridData gridData01 = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
            gridData01.widthHint = 200;
            t.setLayoutData(gridData01);
            final String firstApplication = allApplications.firstKey();
            t.setText(allApplications.get(firstApplication));
            // set the Text as non-editable
            t.setEditable(false);
            // Uses the editing domain set through setEditingDomain before the control is created.
            if (fRootElement == null) {
                fRootElement = editingDomain.getApplication(firstApplication);
            }
            if (fRootElement == null) {
                try {
                    getWizard().getContainer().run(false, false, new IRunnableWithProgress() {
                        @Override
                        public void run(IProgressMonitor monitor) {
                            monitor.beginTask(Messages.getString("ElementSelectionWizardPage.generatingMADProgressMessage"), 100); //$NON-NLS-1$ 
                            //Starting off with a good estimate for the beginning of the task
                            monitor.worked(2);
                            IMADProvider provider = ExtensionPointUtils.getMADProvider(firstApplication);
                            if (provider != null) {
                                // fRootElement stays null when no provider is registered for the
                                // namespace.
                                fRootElement = provider.getMAD(firstApplication, new SubProgressMonitor(monitor, 98));
                            }
                            monitor.done();
                        }
                    });
                } catch (InvocationTargetException ite) {
                    Logger.log(Status.ERROR, "An error occurred while generating the MAD for namespace '" + firstApplication + "'", ite); //$NON-NLS-1$ //$NON-NLS-2$ 
                    MessageDialog.openError(getShell(), Messages.getString("ERROR_DIALOG_TITLE"), Messages.getString("ElementSelectionWizardPage.errorGeneratingMAD")); //$NON-NLS-1$ 
                    return;
                } catch (InterruptedException e1) {
                    return;
                }
            }
            // The accessor gets the root here, so initModule below takes its branch for a loaded
            // root.
            modelAccessor.setRootElement(fRootElement);
        }
        //create the sash form
        SashForm sf = new SashForm(composite, SWT.HORIZONTAL);
        sf.setLayoutData(new GridData(GridData.FILL_BOTH));
        //create the left part of the sash form on which a tree with all 
        //available monitorable elements will be displayed
        Composite leftSashComposite = new Composite(sf, SWT.NONE);
        GridLayout layout1 = new GridLayout();
        layout1.marginLeft = 10;
        layout1.marginTop = 0;
        layout1.marginRight = 2;
        leftSashComposite.setLayout(layout1);
        GridData data1 = new GridData(GridData.FILL_VERTICAL | GridData.GRAB_HORIZONTAL);
        leftSashComposite.setLayoutData(data1);
        //add the first part to the left sash composite
        createLeftSashComposite(leftSashComposite);
        //create the right part of the sash form 
        Composite rightSashComposite = new Composite(sf, SWT.NONE);
        GridLayout layout2 = new GridLayout(2, false);
        layout2.marginRight = 10;
        layout2.marginTop = 0;
        layout2.marginLeft = 2;
        rightSashComposite.setLayout(layout2);
        GridData data2 = new GridData(GridData.FILL_VERTICAL);
        rightSashComposite.setLayoutData(data2);
        //add the second part (with the tab folder) to the right sash composite
        createRightSashComposite(rightSashComposite);

        // Tree and tabs share the width equally.
        sf.setWeights(new int[] {50, 50});
        sf.pack();
        setControl(composite);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.genmmwhathelpid");
        // Runs after setControl and after both tables and buttons exist, because filling the tree
        // fires a selection that refreshes the tabs.
        initModule();
    }

    /**
     * The tree's selection drives the right-hand tabs, and its context menu is built by
     * MadTreeMenuProvider.
     */
    private void createLeftSashComposite(Composite parent) {
        //create the tree on which the monitorable elements of the 
        //selected MAD will be displayed
        modelTree = new Tree(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 500;
        modelTree.setLayoutData(data);
        modelTree.setLinesVisible(false);
        modelTree.setHeaderVisible(true);
        TreeColumn treeCol = new TreeColumn(modelTree, SWT.LEFT);
        treeCol.setText(columns[0]);
        treeCol.setWidth(450);

        modelTreeViewer = new TreeViewer(modelTree);
        modelTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent e) {
                // The description goes back to its default hint on each selection change.
                setDescriptionText(null);
                if(modelTree.getSelectionCount()>0) {
                	Object data = modelTree.getSelection()[0].getData();
                	if (data instanceof EventSource) {
                		refreshAll((EventSource) data);
                	} else {
                		patternTable.removeAll();
                        eventTable.removeAll();
                		// The tables are emptied first, so with clear false this only disables the
                		// four buttons.
                		enableRightSash(true, false);
                	}
                }
            }
        });
        modelTreeViewer.addTreeListener(new ITreeViewerListener() {
            @Override
            public void treeExpanded(TreeExpansionEvent event) {
                EventSource input = null;
                if (modelTree.getSelectionCount() > 0) {
                    if (modelTree.getSelection()[0] instanceof EventSource) {
                        input = (EventSource) modelTree.getSelection()[0].getData();
                    }
                }
                // Fonts are recomputed after each expansion, so newly shown items get bold or
                // normal styling.
                setTreeFont(input, true);
            }
            @Override
            public void treeCollapsed(TreeExpansionEvent event) {}
        });

        // With remove-all-when-shown, the menu is rebuilt by the provider each time it opens;
        // initModule rebinds the provider to the accessor.
        MenuManager mm = new MenuManager("#PopupMenu");
        mm.setRemoveAllWhenShown(true);
        menuProvider = new MadTreeMenuProvider(modelTreeViewer, this);
        mm.addMenuListener(menuProvider);

        Menu menu = mm.createContextMenu(modelTree);
        modelTree.setMenu(menu);

        modelTree.pack();
    }
    
    /**
     * A source whose type local part starts with VIRTUAL; refreshAll shows the tabs of a real
     * ancestor for it, greyed.
     */
    private boolean isVirtual(EventSource eventSource){
    	String type = eventSource.getType().getLocalPart();

		if(type==null) return false;
		else if(type.startsWith("VIRTUAL")) return true;
    	return false;
    }

    /**
     * Sources with these type local parts are WLE tree children whose tabs are shown.
     */
    private boolean isWLE(EventSource eventSource) {
        String type = eventSource.getType().getLocalPart();
        if (type == null) {
            return false;
        } else if (type.equals("BPD.Process") || type.equals("BPD.SUB.Process") || type.equals("BPD.ProcessSteps") || type.equals("ProcessApp") || type.equals("TrackingEvent")) {
            return true;
        }
        return false;
    }

    /**
	 * Refresh the pattern and event tabs, for both checked and selected items
	 * 
	 * @param source
	 */
    private void refreshAll(EventSource source) {
        // Holds for any non-null argument, so the else branch runs only on null.
        if (source instanceof EventSource) {
        	if(isVirtual(source)){
        		// Climbs to the nearest non-virtual ancestor source, or stops at the topmost
        		// source, and shows that source's rows greyed; e.g. a virtual child of a process
        		// shows the process's patterns and events.
        		while(isVirtual(source)){
        			if(source.eContainer() instanceof EventSource){
        				source = (EventSource) source.eContainer();
        			} else {
        				break;
        			}
        		}
        		refreshPatternTab(source);
        		refreshEventTab(source);
        		checkRequiredEventItems(source);

                // Rows already checked there are recorded as enforced, so a click on the greyed
                // rows puts them back as they are.
                TableItem[] patterns = patternTable.getItems();
                for (TableItem item : patterns) {
                	if (item.getChecked() && !patternItemsCurrentlySelected.contains(item)) {
                		patternItemsCurrentlySelected.add(item);
                	}
                }

                TableItem[] events = eventTable.getItems();
                for (TableItem item : events) {
                	if (item.getChecked() && !eventItemsCurrentlySelected.contains(item)) {
                		eventItemsCurrentlySelected.add(item);
                	}
                }

                // There are no events or patterns available for a virtual node, so grey out
                enableRightSash(false, false);
                return;
        	}
            // For WLE tree children, don't enable the right sash
            enableRightSash(!isWLE(source), true);

            // The tables are rebuilt after enableRightSash, so its colouring hit only the old
            // rows; checkButtonDisplay inside the refresh then sets the buttons from the new rows.
            refreshPatternTab(source);
            refreshEventTab(source);
            checkRequiredEventItems(source);

            // Rows for preselected items of this source join the enforced lists; required events
            // were already added by checkRequiredEventItems.
            List<IPatternDescriptor> patternList = selectedPatternMap.get(source);
            if (patternList != null) {
                TableItem[] patterns = patternTable.getItems();
                for (TableItem item : patterns) {
                    if (patternList.contains(item.getData()) && !patternItemsCurrentlySelected.contains(item)) {
                        patternItemsCurrentlySelected.add(item);
                    }
                }
            }

            List<EventDescriptor> eventList = selectedEventMap.get(source);
            if (eventList != null) {
                TableItem[] events = eventTable.getItems();
                for (TableItem item : events) {
                    if (eventList.contains(item.getData()) && !eventItemsCurrentlySelected.contains(item)) {
                        eventItemsCurrentlySelected.add(item);
                    }
                }
            }
        } else {
            patternTable.removeAll();
            eventTable.removeAll();
        }
    }

    /**
     * With clear false, rows turn grey and all four buttons are disabled; with clear true, rows
     * get the table's own colour and the buttons are enabled.
     */
    private void enableRightSash(boolean enabled, boolean clear) {
        for (TableItem item : patternTable.getItems()) {
            if (clear) {
                item.setForeground(patternTable.getForeground());
            } else {
                item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
            }
        }
        for (TableItem item : eventTable.getItems()) {
            if (clear) {
                item.setForeground(eventTable.getForeground());
            } else {
                item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
            }
        }
        patSelectAllButton.setEnabled(clear);
        patClearButton.setEnabled(clear);
        eventSelectAllButton.setEnabled(clear);
        eventClearButton.setEnabled(clear);
    }

    /**
	 * Refresh the pattern tab from the current selection in the tree
	 * 
	 * @param source
	 */
    protected void refreshPatternTab(EventSource source) {
        QName type = source.getType();
        String typeString = type.getLocalPart();
        String prefix = type.getPrefix();
        // Builds the cache key, e.g. prefix p and local part Task give p:Task, and an empty prefix
        // gives Task.
        typeString = prefix.equals("") ? typeString : prefix + ":" + typeString;
        patternTable.removeAll();
        List<IPatternDescriptor> patterns = null;
        if (patternMap.containsKey(typeString)) {
            patterns = patternMap.get(typeString);
        } else {
            // Fetched once per key; a null result is cached too, since containsKey is then true.
            patterns = ExtensionPointUtils.getPatterns(type);
            patternMap.put(typeString, patterns);
        }
        if (patterns != null && !patterns.isEmpty()) {
            List<IPatternDescriptor> patternDescriptors = new ArrayList<IPatternDescriptor>();
            if (selectedPatternMap != null) {
                if (selectedPatternMap.get(source) != null) {
                    patternDescriptors = selectedPatternMap.get(source);
                }
            }
            List<IPatternDescriptor> checkedPatterns = modelAccessor.getCheckedPatterns(source, true);
            for (IPatternDescriptor d : patterns) {
                // A pattern is listed when it applies to the source or is preselected for it, so a
                // preselected pattern that does not apply still appears.
                if (d.isApplicable(source, false) || patternDescriptors.contains(d)) {
                    TableItem item = new TableItem(patternTable, SWT.NONE);
                    item.setData(d);
                    item.setText(d.getName());
                    item.setImage(EditorPlugin.getDefault().getImage("Patter Obj"));
                    if (checkedPatterns != null) {
                        item.setChecked(checkedPatterns.contains(d));
                    }
                    // Preselection overrides the accessor: the row is checked and grey whatever
                    // getCheckedPatterns returned.
                    if (patternDescriptors.contains(d)) {
                        item.setChecked(true);
                        item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                    }
                }
            }
            // Runs only when the type has patterns; with none the table stays empty and the
            // buttons keep their previous states.
            checkButtonDisplay(PATTERN_TYPE);
        }
    }

    /**
	 * Refresh the event tab from the current selection in the tree
	 * 
	 * @param source
	 */
    protected void refreshEventTab(EventSource source) {
        eventTable.removeAll();
        List<EventDescriptor> events = new ArrayList<EventDescriptor>();
        events.addAll(source.getEventDescriptor());

        // Checked and preselected events are both looked up for source.
        List<EventDescriptor> checkedEvents = (List) modelAccessor.getCheckedEvents(source, true);
        // Events preselected for the source are drawn checked and grey below, overriding the
        // accessor's state for them.
        List<EventDescriptor> eventDescriptors = selectedEventMap.get(source);
        for (EventDescriptor evtDesc : events) {
            TableItem item = new TableItem(eventTable, SWT.NONE);
            item.setData(evtDesc);
            String displayName = evtDesc.getDisplayName();
            item.setText(displayName == null ? evtDesc.getName() : displayName);
            // An icon is registered in the plugin image registry on first use of each short type
            // name, and later rows of that type reuse it.
            String eventKey = QNameUtil.getShortForm(evtDesc.getType());
            if (EditorPlugin.getDefault().getImage(eventKey) == null) {
                ImageDescriptor img = ExtensionPointUtils.getIcon(eventKey, evtDesc);
                EditorPlugin.getDefault().getImageRegistry().put(eventKey, img);
            }
            item.setImage(0, EditorPlugin.getDefault().getImage(eventKey));
            if (checkedEvents != null) {
                item.setChecked(checkedEvents.contains(evtDesc));
            }
            if (eventDescriptors != null) {
                if (eventDescriptors.contains(evtDesc)) {
                    item.setChecked(true);
                    item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                }
            }
        }
        checkButtonDisplay(EVENT_TYPE);
    }

    private void createRightSashComposite(Composite parent) {
        rightSashTabFolder = new TabFolder(parent, SWT.TOP);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        rightSashTabFolder.setLayoutData(data);

        TabItem rightSlashPatternsItem = new TabItem(rightSashTabFolder, SWT.NONE);
        rightSlashPatternsItem.setText(Messages.getString("ElementSelectionWizardPage.patternTabTitle")); //$NON-NLS-1$ 
        rightSlashPatternsItem.setControl(createTabItemComposite(rightSashTabFolder, PATTERN_TYPE, Messages.getString("ElementSelectionWizardPage.patternTabDesc"), Messages.getString("ElementSelectionWizardPage.patternHead"))); //$NON-NLS-1$ //$NON-NLS-2$ 

        final TabItem tabitem2 = new TabItem(rightSashTabFolder, SWT.NONE);
        tabitem2.setText(Messages.getString("ElementSelectionWizardPage.eventTabTitle"));//$NON-NLS-1$ 
        tabitem2.setControl(createTabItemComposite(rightSashTabFolder, EVENT_TYPE, Messages.getString("ElementSelectionWizardPage.eventTabDesc"), Messages.getString("ElementSelectionWizardPage.eventTabHead"))); //$NON-NLS-1$ //$NON-NLS-2$ 

        // Switching to the pattern tab shows the selected pattern's description; the event tab, or
        // a pattern tab with nothing selected, shows an empty text in the normal font.
        rightSashTabFolder.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                TabItem item = (TabItem) e.item;
                String desc = "";

                if (item.equals(rightSlashPatternsItem)) {
                    if (patternTable.getSelection().length > 0) {
                        TableItem selectedItem = patternTable.getSelection()[0];
                        if (selectedItem != null) {
                            desc = ((IPatternDescriptor) selectedItem.getData()).getDescription();
                        } else {
                            desc = "";
                        }
                    }
                }
                setDescriptionText(desc);
            }
        });

        initializeEventOptionsCombo();
    }

    private void initializeEventOptionsCombo() {
        // Evaluated against fRootElement as it is when the tabs are built.
        if (supportAutoEnableEvents()) {
            isAutoEnableEvents = true;
        } else {
            // There is no auto-enable mechanism associated with this MAD
            isAutoEnableEvents = false;
        }
    }

    /**
     * Builds one tab: either a pattern table over a description box in a vertical sash, or an
     * event table alone. Both tables' listeners write check changes to the accessor and then
     * restyle the selected tree item.
     */
    private Composite createTabItemComposite(Composite parent, final int type, String description, String head) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout());
        Label label = new Label(composite, SWT.WRAP);
        label.setText(description);
        label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
        Table contentTable = null;
        if (type == PATTERN_TYPE) {
            SashForm sash = new SashForm(composite, SWT.VERTICAL);
            sash.setLayoutData(new GridData(GridData.FILL_BOTH));
            Composite patternComp = new Composite(sash, SWT.NONE);
            patternComp.setLayout(new GridLayout());
            patternComp.setLayoutData(new GridData(GridData.FILL_BOTH));
            patternTable = createTabTable(patternComp, head, type);
            patternTable.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // The source whose rows the tabs show; the listener expects a tree item to be
                    // selected.
                    EventSource rootElement = (EventSource) modelTree.getSelection()[0].getData();
                    // Grey rows are fixed: the click is undone by restoring membership in
                    // patternItemsCurrentlySelected, and only the description changes.
                    if (((TableItem) e.item).getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) {
                        ((TableItem) e.item).setChecked(patternItemsCurrentlySelected.contains(((TableItem) e.item)));
                        IPatternDescriptor pd = (IPatternDescriptor) ((TableItem) e.item).getData();
                        setDescriptionText(pd.getDescription());
                        return;
                    }
                    // CHECK means the checkbox was toggled; a plain row selection (NONE) only
                    // shows the pattern's description.
                    if (e.detail == SWT.CHECK) {
                        IPatternDescriptor pd = (IPatternDescriptor) ((TableItem) e.item).getData();
                        boolean checked = ((TableItem) e.item).getChecked();
                        modelAccessor.setPattern(rootElement, pd, checked);
                        // Required events are recomputed from every checked row, so unchecking a
                        // pattern drops the events only it required.
                        collectRequiredEvent(rootElement);
                        if (checked) {
                        	// Climbs through enclosing sources of the listed task and process
                        	// types and checks their start and end events, stopping at the first
                        	// other type; e.g. a step whose parent is a BPD.Process inside a
                        	// ProcessApp checks events on both ancestors.
                        	EObject current =rootElement.eContainer();
                        	while(current instanceof EventSource){
                        		String temp=((EventSource)current).getType().getLocalPart();
                        		if (("HumanTask.Task").equals(temp) || ("HumanTask.Task.Adhoc").equals(temp) || 
                        				("BPEL.Staff").equals(temp) || ("BPD.Process").equals(temp) || 
                        				("BPD.SUB.Process").equals(temp) || "ProcessApp".equals(temp)) {
                        			collectMonitorContextEvent((EventSource)current);
                        			current=current.eContainer();
                        		}
                        		else{
                        			break;
                        		}
                        	}
                        }
                        // Checking also forces the applicable required patterns and this source's
                        // own start and end events, then rebuilds the event table so those show as
                        // checked.
                        if (checked) {
                            checkRequiredPatternItems(rootElement);
                            collectMonitorContextEvent(rootElement);
                            refreshEventTab(rootElement);
                        }
                        // Runs on uncheck too, so events that are no longer required lose their
                        // grey mark and fall back to the accessor's state.
                        checkRequiredEventItems(rootElement);

                        setOverlayIcon(modelTree.getSelection()[0], rootElement);
                        setTreeFont(rootElement,false);
                        checkButtonDisplay(PATTERN_TYPE);
                    } else if (e.detail == SWT.NONE) {
                        IPatternDescriptor pd = (IPatternDescriptor) ((TableItem) e.item).getData();
                        setDescriptionText(pd.getDescription());
                    }
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });

            Composite patternDescriptionComp = new Composite(sash, SWT.NONE);
            patternDescriptionComp.setLayout(new GridLayout());
            patternDescriptionComp.setLayoutData(new GridData(GridData.FILL_BOTH));
            Label patternDescLabel = new Label(patternDescriptionComp, SWT.NONE);
            patternDescLabel.setText(Messages.getString("ElementSelectionWizardPage.itemDescription"));//$NON-NLS-1$

            descriptionText = new Text(patternDescriptionComp, SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
            GridData patternDescriptionData = new GridData(GridData.FILL_BOTH);
            patternDescriptionData.heightHint = 50;
            descriptionText.setLayoutData(patternDescriptionData);

            // Gives 70% of the height to the pattern table and 30% to the description.
            sash.setWeights(new int[] {70, 30});
            sash.pack();
        } else if (type == EVENT_TYPE) {
            contentTable = createTabTable(composite, head, type);
            eventTable = contentTable;
            eventTable.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    if (e.detail == SWT.CHECK) {
                        final EventSource rootElement = (EventSource) modelTree.getSelection()[0].getData();
                        // Grey or preselected events are fixed: the click is reset to whether the
                        // row is in eventItemsCurrentlySelected.
                        if (((TableItem) e.item).getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)) ||
                            ( (null != selectedEventMap.get(rootElement) )
                            && selectedEventMap.get(rootElement).contains(((TableItem) e.item).getData())) ) {
                            ((TableItem) e.item).setChecked(eventItemsCurrentlySelected.contains(((TableItem) e.item)));
                            return;
                        }
                        EventDescriptor descriptor = (EventDescriptor) ((TableItem) e.item).getData();
                        boolean checked = ((TableItem) e.item).getChecked();
                        modelAccessor.setEvent(rootElement, descriptor, checked);
                        // Uses the same ancestor walk as the pattern listener, but the source's
                        // own start and end events are not added here.
                        if (checked && rootElement instanceof EventSource) {
                        	EObject current = rootElement.eContainer();
                        	while (current instanceof EventSource) {
                        		String temp = ((EventSource) current) .getType().getLocalPart();
                        		if (("HumanTask.Task").equals(temp) || ("HumanTask.Task.Adhoc").equals(temp) || 
                        				("BPEL.Staff").equals(temp) || ("BPD.Process").equals(temp) || 
                        				("BPD.SUB.Process").equals(temp) || "ProcessApp".equals(temp)) {
                        			collectMonitorContextEvent((EventSource) current);
                        			current = current.eContainer();
                        		} else {
                        			break;
                        		}
                        	}
                        }
                        setOverlayIcon(modelTree.getSelection()[0], rootElement);
                        if ( checked )
                        {
                          // This event may satisfy one or more required patterns.  Ensure they are
                          // marked as checked.
                          checkRequiredPatternItems(rootElement);
                        }
                        setTreeFont(rootElement,false);
                        checkButtonDisplay(EVENT_TYPE);
                    }
                    // Runs for every selection event on the table, whether or not a checkbox was
                    // toggled.
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
        }
        return composite;
    }
    
    /**
     * Syncs the event rows with the accessor's required events for the source. Required rows
     * become checked, grey and enforced. Grey rows that are neither required nor preselected get
     * the table colour and their checked state from the accessor.
     */
    private void checkRequiredEventItems(EventSource rootElement){
    	HashMap<EventSource, List<EventDescriptor>> reMap = (HashMap) modelAccessor.getRequiredEventMap();
    	List<EventDescriptor> eventList = new ArrayList<EventDescriptor>();
    	if (reMap != null) {
            if (reMap.containsKey(rootElement)) {
                eventList = reMap.get(rootElement);
            }
        }
        TableItem[] eventItems = eventTable.getItems();
        for (int i = 0; i < eventItems.length; i++) {
            if (eventList.contains(eventItems[i].getData())) {
                eventItems[i].setChecked(true);
                eventItems[i].setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                if(!eventItemsCurrentlySelected.contains(eventItems[i])) {
                	eventItemsCurrentlySelected.add(eventItems[i]);
                }
            } else {
                if (eventItems[i].getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) {
	            	if (selectedEventMap.get(rootElement) == null || !selectedEventMap.get(rootElement).contains(eventItems[i].getData())) {
		                eventItems[i].setForeground(eventTable.getForeground());
		                eventItems[i].setChecked(modelAccessor.getCheckedEvents(rootElement, false) != null && modelAccessor.getCheckedEvents(rootElement, false).contains(eventItems[i].getData()));
	            	}
                }
            }
        }
    }

	/**
	 * Returns the list of selected items in a table, not including items that are selected
	 * because of the chosen model element.
	 * 
	 * @param source
	 * @param table
	 * @return the list
	 */
    @SuppressWarnings("unchecked")
    protected List getCheckedTableItems(Object source, Table table) {
        List checkedItems = new ArrayList();
        boolean isEventTable = table.equals(eventTable);
        List selectedItems = isEventTable ? selectedEventMap.get(source) : selectedPatternMap.get(source);
        // Reads the accessor's model, not the table widget, so it also works for tree items whose
        // source is not shown in the tabs.
        List checkedTableItems = isEventTable ? modelAccessor.getCheckedEvents(source, true) : modelAccessor.getCheckedPatterns(source, true);
        if (checkedTableItems != null) {
            for (Object item : checkedTableItems) {
                // Preselected items are skipped, e.g. checked events [A, B] with B preselected
                // give [A]; with no checked list the result is empty, not null.
                if ((null != selectedItems && selectedItems.contains(item))) {
                    continue;
                } else {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        } else {
            return checkedItems;
        }
    }

    /**
     * Collects required events for all checked patterns for a particular source object
     * @param rootelement
     */
    private void collectRequiredEvent(EventSource rootelement) {
        // Only required event descriptors contained directly in this source are kept, each once.
        List<EObject> eventList = new ArrayList<EObject>();
        TableItem[] items = patternTable.getItems();
        for (TableItem tableItem : items) {
            if (tableItem.getChecked()) {
                IPatternDescriptor pd = (IPatternDescriptor) tableItem.getData();
                List<EObject> requiredElements = (List) pd.getRequiredMADElements(rootelement, false);
                for (EObject obj : requiredElements) {
                    if (obj instanceof EventDescriptor) {
                        if (((EventDescriptor) obj).eContainer().equals(rootelement)) {
                            if (!eventList.contains(obj)) {
                                eventList.add(obj);
                            }
                        }
                    }
                }
            }
        }
        HashMap<EventSource, List<EventDescriptor>> reMap = (HashMap) modelAccessor.getRequiredEventMap();
        // The source's entry is replaced rather than merged, so events required only by a now
        // unchecked pattern are dropped; an empty result leaves no entry.
        if (reMap.containsKey(rootelement)) {
            reMap.remove(rootelement);
        }
        if (!eventList.isEmpty()) {
            reMap.put(rootelement, (List) eventList);
        }
    }
   
    /**
     * Adds the start/end events of the source to the checked model, so that the editor
     * marks the node properly.
     * @param rootelement
     */
    private void collectMonitorContextEvent(EventSource rootelement) {
        List<EventDescriptor> eventList = rootelement.getEventDescriptor();
        List<EventDescriptor> contextEventList = new ArrayList<EventDescriptor>();
        for (EventDescriptor evt : eventList) {
            // Start and end events are checked in the accessor and also collected for the map
            // merge below.
            if (evt.isIsStartEvent() || evt.isIsEndEvent()) {
                modelAccessor.setEvent(rootelement, evt, true);
                contextEventList.add(evt);
            }
        }
        // Merges the same events into the source's list in the checked-event map, skipping ones
        // already there, or stores a new list.
        HashMap<EventSource, List<EventDescriptor>> checkedEventMap = (HashMap) modelAccessor.getCheckedEventMap();
        if (!contextEventList.isEmpty()) {
            if (checkedEventMap.containsKey(rootelement)) {
                List eventDescriptors = checkedEventMap.get(rootelement);
                for (Object en : contextEventList) {
                    if (!eventDescriptors.contains(en)) {
                        eventDescriptors.add(en);
                    }
                }
            } else {
                checkedEventMap.put(rootelement, contextEventList);
            }
            // Required patterns are checked only for a source that has start or end events.
            collectRequiredPatterns(rootelement);
        }
        // Refreshes the icon of this source's tree item when it is an ancestor of a selected item;
        // the selected item itself is not compared.
        TreeItem[] items = modelTree.getSelection();
        for (TreeItem item : items) {
            TreeItem parentItem = item;
            while (parentItem.getParentItem() != null) {
                parentItem = parentItem.getParentItem();
                if (rootelement.equals(parentItem.getData())) {
                    setOverlayIcon(parentItem, rootelement);
                    break;
                }
            }
        }
    }
    
    
    /**
     * Checks the applicable required patterns of the source in the checked pattern model
     * @param rootelement
     */
    private void collectRequiredPatterns(EventSource rootelement) {
        // Reads the extension point directly rather than patternMap, and changes only the model,
        // not patternTable. Each applicable IRequiredPatternDescriptor is checked and its required
        // events added to the source's entry.
        List<IPatternDescriptor> patternList = ExtensionPointUtils.getPatterns(rootelement.getType());
        if (patternList != null && !patternList.isEmpty()) {
            for (IPatternDescriptor pattern : patternList) {
                if (pattern.isApplicable(rootelement, false)) {
                    if (pattern instanceof IRequiredPatternDescriptor) {
                        modelAccessor.setPattern(rootelement, pattern, true);
                        addRequiredEvents(rootelement, pattern);
                    }
                }
            }
        }
    }

    private void addRequiredEvents(EventSource rootelement, IPatternDescriptor pd) {
        HashMap<EventSource, List<EventDescriptor>> reMap = (HashMap) modelAccessor.getRequiredEventMap();
        // Unlike collectRequiredEvent, this merges into the existing entry, and a new list is
        // stored only if it gets an element.
        List<EventDescriptor> eventList = reMap.get(rootelement);
        if (eventList == null) {
            eventList = new ArrayList<EventDescriptor>();
        }
        List<EObject> requiredElements = (List) pd.getRequiredMADElements(rootelement, false);
        for (EObject obj : requiredElements) {
            if (obj instanceof EventDescriptor && ((EventDescriptor) obj).eContainer().equals(rootelement) && !eventList.contains(obj)) {
                eventList.add((EventDescriptor) obj);
            }
        }
        if (!eventList.isEmpty()) {
            reMap.put(rootelement, eventList);
        }
    }

    /**
     * Checks every applicable required pattern row in both the table and the model; after each
     * one, required events are recomputed from all checked rows and the event rows are resynced.
     */
    private void checkRequiredPatternItems(EventSource rootelement) {
        TableItem[] items = patternTable.getItems();
        for (TableItem tableItem : items) {
            IPatternDescriptor pd = (IPatternDescriptor) tableItem.getData();
            if (pd.isApplicable(rootelement, false)) {
                if (pd instanceof IRequiredPatternDescriptor) {
                    tableItem.setChecked(true);
                    modelAccessor.setPattern(rootelement, pd, true);
                    collectRequiredEvent(rootelement);
                    checkRequiredEventItems(rootelement);
                }
            }
        }
    }

    /**
     * Works depth first: children get their icons before their parent item.
     */
    public void setOverlayIconForTree(TreeItem[] items) {
        for (TreeItem item : items) {
            if (item.getItemCount() > 0) {
                setOverlayIconForTree(item.getItems());
            }
            setOverlayIcon(item, item.getData());
        }
    }

    /**
     * An item gets the event overlay when the accessor holds a checked pattern or event for its
     * source that is not preselected; e.g. with only preselected events checked it gets the plain
     * type icon. A null item is looked up through the viewer.
     */
    public void setOverlayIcon(TreeItem item, Object eObject) {
        if (eObject == null) {
            return;
        }
        // Casts without a check, so eObject must be an EventSource.
        QName type = ((EventSource) eObject).getType();
        Image overlayImage = null;
        String eventKey = QNameUtil.getShortForm(type);
        boolean hasEvent = false;
        List checkedPatterns = getCheckedTableItems(eObject, patternTable);
        hasEvent = !(null == checkedPatterns || checkedPatterns.isEmpty());

        if (!hasEvent) {
            List checkedEvents = getCheckedTableItems(eObject, eventTable);
            hasEvent = !(null == checkedEvents || checkedEvents.isEmpty());
        }
        if (hasEvent) {
            overlayImage = EditorPlugin.getDefault().getOverlayImage(eventKey, "Event", IDecoration.TOP_LEFT);
        } else {
            overlayImage = EditorPlugin.getDefault().getImage(eventKey);
        }
        if (item == null) {
            item = (TreeItem) modelTreeViewer.testFindItem(eObject);
        }
        // Compares by identity and skips setting an image that is already shown.
        if (item.getImage() != overlayImage) {
            item.setImage(overlayImage);
        }
    }

    /**
     * Appends the direct children of the source, then recurses into each child, so all descendants
     * end up in the list.
     */
    private void getChildEventSource(EventSource currentElement, List<Object> eList) {
        List eventsources = currentElement.getEventSource();
        if (null != eventsources && !eventsources.isEmpty()) {
            eList.addAll(eventsources);
        }
        for (Object obj : eventsources) {
            getChildEventSource((EventSource) obj, eList);
        }
    }

    /**
     * Builds the set of sources to show bold, then applies it. With a root, candidates are the
     * root, plus its descendants when all is true, and each ancestor source that itself has
     * something checked. With null, every source with checked events or patterns in the accessor
     * maps is a candidate, plus all of its ancestors whether checked or not.
     */
    public void setTreeFont(Object rootElement, boolean all) {
        List<Object> eList = new ArrayList<Object>();
        if (null != rootElement) {
            List<Object> eventList = new ArrayList<Object>();
            eventList.add(rootElement);
            if (all) {
                getChildEventSource((EventSource) rootElement, eventList);
            }
            for (Object boldItem : eventList) {
                if (modelAccessor.hasPatternOrEventChecked((EventSource) boldItem, true)) {
                    eList.add(boldItem);
                }
                EObject parent = ((EventSource) boldItem).eContainer();
                while (parent instanceof EventSource) {
                    if (!eList.contains(parent)) {
                        if (modelAccessor.hasPatternOrEventChecked((EventSource) parent, true)) {
                            eList.add(parent);
                        }
                    }
                    parent = parent.eContainer();
                }
            }
        } else {
            Set<EventSource> keys = (Set) modelAccessor.getCheckedEventMap().keySet();
            if (keys != null) {
            	for (EventSource eObj : keys) {
                    List checkedEvents = modelAccessor.getCheckedEvents(eObj, true);
                    if (null != checkedEvents && !checkedEvents.isEmpty()) {
                        eList.add(eObj);
                        EObject parent = eObj.eContainer();
                        while (parent instanceof EventSource) {
                            eList.add(parent);
                            parent = parent.eContainer();
                        }
                    }
                }
            }
            for (EventSource eObj : (Set<EventSource>) (Set) modelAccessor.getCheckedPatternMap().keySet()) {
                if (!eList.contains(eObj)) {
                    List checkedPatterns = modelAccessor.getCheckedPatterns(eObj, true);
                    if (null != checkedPatterns && !checkedPatterns.isEmpty()) {
                        eList.add(eObj);
                        EObject parent = eObj.eContainer();
                        while (parent instanceof EventSource) {
                            eList.add(parent);
                            parent = parent.eContainer();
                        }
                    }
                }
            }
        }

        // Preselected event sources are bold in both cases; preselected pattern sources only when
        // one of their preselected patterns applies.
        if (!selectedEventMap.isEmpty()) {
            Set<EObject> keySet = selectedEventMap.keySet();
			for (EObject obj : keySet) {
				if (!eList.contains(obj)) {
					eList.add(obj);
				}
			}
		}
		if (!selectedPatternMap.isEmpty()) {
			Set<EObject> keySet = selectedPatternMap.keySet();
			for (EObject obj : keySet) {
				if (!eList.contains(obj)) {
					for (IPatternDescriptor pd : selectedPatternMap.get(obj)) {
						if (pd.isApplicable((EventSource) obj, false)) {
							eList.add(obj);
							break;
						}
					}
				}
			}
		}

        // With a root, only the selected items, their subtrees when all is true, and the first
        // selection's ancestors are restyled; with null the whole tree is restyled.
        if (rootElement != null) {
            setChildTreeItemFont(eList, modelTree.getSelection(), all);
            setParentTreeItemFont(eList, modelTree.getSelection()[0].getParentItem());
        } else {
            setChildTreeItemFont(eList, modelTree.getItems(), true);
        }
    }

    /**
     * An ancestor not in the list stays bold when any direct child is bold, so boldness climbs up
     * from checked descendants; recursion goes up to the top item.
     */
    private void setParentTreeItemFont(List<Object> eList, TreeItem parent) {
        if (parent != null) {
            Font newFont = null;
            if (!eList.contains(parent.getData())) {
                newFont = normalFont;
                TreeItem[] childs = parent.getItems();
                for (TreeItem child : childs) {
                    if (child.getFont().equals(boldFont)) {
                        newFont = boldFont;
                        break;
                    }
                }
            } else {
                newFont = boldFont;
            }
            parent.setFont(newFont);

            if (parent.getParentItem() != null) {
                setParentTreeItemFont(eList, parent.getParentItem());
            }
        }
    }

    /**
     * When all is true, children are styled before their parent, so the parent's check reads their
     * new fonts; otherwise it reads the children's current fonts.
     */
    private void setChildTreeItemFont(List<Object> eList, TreeItem[] items, boolean all) {
        for (TreeItem item : items) {
            if (all) {
                if (item.getItemCount() > 0) {
                    setChildTreeItemFont(eList, item.getItems(), all);
                }
            }
            Font newFont = null;
            if (!eList.contains(item.getData())) {
                newFont = normalFont;
                TreeItem[] childs = item.getItems();
                for (TreeItem child : childs) {
                    if (child.getFont().equals(boldFont)) {
                        newFont = boldFont;
                        break;
                    }
                }
            } else {
                newFont = boldFont;
            }
            item.setFont(newFont);
        }
    }

    /**
     * Creates a checkbox table with a Select All and Clear button pair under it, stored in the
     * fields for its kind; Clear starts disabled until checkButtonDisplay runs.
     */
    private Table createTabTable(Composite parent, String head, final int type) {
        final Table table = new Table(parent, SWT.BORDER | SWT.CHECK | SWT.V_SCROLL | SWT.H_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setLayoutData(new GridData(GridData.FILL_BOTH));
        TableColumn patColumn = new TableColumn(table, SWT.NONE);
        patColumn.setText(head);
        patColumn.setWidth(235);

        final Composite buttonComposite = new Composite(parent, SWT.NONE);
        GridLayout buttonLayout = new GridLayout(2, false);
        buttonLayout.marginHeight = 0;
        buttonLayout.marginWidth = 0;
        buttonComposite.setLayout(buttonLayout);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_BEGINNING);
        buttonComposite.setLayoutData(gd);
        if (type == PATTERN_TYPE) {
            patSelectAllButton = new Button(buttonComposite, SWT.PUSH);
            patSelectAllButton.setText(Messages.getString("ElementSelectionWizardPage.selectAllButton")); //$NON-NLS-1$ 
            patSelectAllButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // After every row is checked, start and end events of enclosing task and
                    // process sources are added and the required patterns are forced.
                    setCheckStatus(table, true, type);
                    EventSource rootElement = (EventSource) modelTree.getSelection()[0].getData();
                    EObject current = rootElement.eContainer();
                    while (current instanceof EventSource) {
                        String temp = ((EventSource) current).getType().getLocalPart();
                        if (("HumanTask.Task").equals(temp) || ("HumanTask.Task.Adhoc").equals(temp) || 
                        		("BPEL.Staff").equals(temp) || ("BPD.Process").equals(temp) || 
                        		("BPD.SUB.Process").equals(temp) || "ProcessApp".equals(temp)) {
                        	collectMonitorContextEvent((EventSource) current);
                            current = current.eContainer();
                        } else {
                            break;
                        }
                    }
                    checkRequiredPatternItems(rootElement);
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
            patClearButton = new Button(buttonComposite, SWT.PUSH);
            patClearButton.setText(Messages.getString("ElementSelectionWizardPage.clearButton")); //$NON-NLS-1$ 
            patClearButton.setEnabled(false);
            patClearButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    setCheckStatus(table, false, type);
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
        } else if (type == EVENT_TYPE) {
            eventSelectAllButton = new Button(buttonComposite, SWT.PUSH);
            eventSelectAllButton.setText(Messages.getString("ElementSelectionWizardPage.selectAllButton"));//$NON-NLS-1$ 
            eventSelectAllButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent se) {
                    // setCheckStatus has already written every event row to the accessor; the walk
                    // and the required pattern check then match the pattern Select All.
                    setCheckStatus(table, true, type);
                    EventSource rootElement = (EventSource) modelTree.getSelection()[0].getData();
                    EObject current = rootElement.eContainer();
                    while (current instanceof EventSource) {
                        String temp = ((EventSource) current).getType().getLocalPart();
                        if (("HumanTask.Task").equals(temp) || ("HumanTask.Task.Adhoc").equals(temp) || 
                        		("BPEL.Staff").equals(temp) || ("BPD.Process").equals(temp) || 
                        		("BPD.SUB.Process").equals(temp) || "ProcessApp".equals(temp)) {
                        	collectMonitorContextEvent((EventSource) current);
                            current = current.eContainer();
                        } else {
                            break;
                        }
                    }
                    // Check any required patterns for this event source
                    checkRequiredPatternItems(rootElement);
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
            eventClearButton = new Button(buttonComposite, SWT.PUSH);
            eventClearButton.setText(Messages.getString("ElementSelectionWizardPage.clearButton")); //$NON-NLS-1$ 
            eventClearButton.setEnabled(false);
            eventClearButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    setCheckStatus(table, false, type);
                    setPageComplete(modelAccessor.hasPatternorEventChecked());
                }
            });
        }

        return table;
    }

    /**
     * Applies to the tree's selected source. Checking checks every item, grey ones included;
     * clearing leaves grey items checked in the table and the model. Required events are
     * recomputed after each pattern so the event table keeps up.
     */
    private void setCheckStatus(Table table, boolean checked, int type) {
        EventSource rootElement = (EventSource) modelTree.getSelection()[0].getData();
        for (int i = 0; i < table.getItems().length; i++) {
            if (checked) {
                table.getItem(i).setChecked(checked);
            } else {
                if (!table.getItem(i).getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) {
                    table.getItem(i).setChecked(checked);
                } else {
                    continue;
                }
            }
            if (table.equals(patternTable)) {
                IPatternDescriptor pd = (IPatternDescriptor) table.getItem(i).getData();
                // Leave patterns that are preselected for the chosen model element untouched
                if (selectedPatternMap.get(rootElement) == null || !selectedPatternMap.get(rootElement).contains(pd)) {
                	modelAccessor.setPattern(rootElement, pd, checked);
                	collectRequiredEvent(rootElement);
                	checkRequiredEventItems(rootElement);
                }
            } else {
                // Every event row reached here is written to the accessor, preselected ones
                // included.
                modelAccessor.setEvent(rootElement, (EventDescriptor) table.getItem(i).getData(), checked);
            }
        }
        setOverlayIcon(modelTree.getSelection()[0], rootElement);
        setTreeFont(rootElement,false);
        checkButtonDisplay(type);
    }

    /**
     * Sets Select All and Clear from two counts, checked rows and grey rows. Select All is off
     * only when every row is checked. Clear is off when nothing is checked and otherwise on
     * exactly when the grey count differs from the checked count; e.g. 5 rows, 3 checked, 3 grey
     * gives Select All on and Clear off.
     */
    public void checkButtonDisplay(int type) {
        if (type == PATTERN_TYPE) {
            int itemNum = patternTable.getItemCount();
            int selectedItems = getSelectedItems(patternTable.getItems());
            if (selectedItems != 0) {
            	int selectedAuto = 0;
	            for (TableItem item : patternTable.getItems()) {
	            	if (item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) {
	            		selectedAuto++;
	            	}
	            }
	            if (selectedItems == itemNum) {
	            	if (selectedAuto == itemNum) {
	            		patSelectAllButton.setEnabled(false);
	            		patClearButton.setEnabled(false);
	            	} else {
	            		patSelectAllButton.setEnabled(false);
	            		patClearButton.setEnabled(true);
	            	}
	            } else {
	            	if (selectedAuto == selectedItems) {
	            		patSelectAllButton.setEnabled(true);
	            		patClearButton.setEnabled(false);
	            	} else {
	            		patSelectAllButton.setEnabled(true);
	            		patClearButton.setEnabled(true);
	            	}
	            }
            } else {
                patSelectAllButton.setEnabled(true);
                patClearButton.setEnabled(false);
            }
            // The pattern case also updates the event buttons, since checking a pattern can change
            // the required events.
            checkButtonDisplay(EVENT_TYPE);
        } else if (type == EVENT_TYPE) {
            int itemNum = eventTable.getItemCount();
            int selectedItems = getSelectedItems(eventTable.getItems());
            if (selectedItems != 0) {
            	int selectedAuto = 0;
	            for (TableItem item : eventTable.getItems()) {
	            	if (item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) {
	            		selectedAuto++;
	            	}
	            }
	            if (selectedItems == itemNum) {
                	if (selectedAuto == itemNum) {
	                	eventSelectAllButton.setEnabled(false); 
	                	eventClearButton.setEnabled(false);  
                	} else {
                		eventSelectAllButton.setEnabled(false); 
	                	eventClearButton.setEnabled(true); 
                	}
	            } else {
                	if (selectedAuto == selectedItems) {
		            	eventSelectAllButton.setEnabled(true); 
		            	eventClearButton.setEnabled(false); 
                	} else {
	                	eventSelectAllButton.setEnabled(true); 
	                	eventClearButton.setEnabled(true); 
                	}
	            }
            } else {
                eventSelectAllButton.setEnabled(true);
                eventClearButton.setEnabled(false);
            }
        }
    }

    /**
     * Without a root, selects combo entry 0 and fires a synthetic Selection event; the combo
     * listener loads that MAD and calls initModule again with a root. Without both a root and a
     * combo, only page completion is updated. With a root, the pattern cache is replaced and the
     * tree rebuilt.
     */
    public void initModule() {
        menuProvider.setModelAccessor(modelAccessor);
        if (modelAccessor.getRootElement() == null) {
            if (madCombo != null) {
                madCombo.select(0);
                Event event = new Event();
                event.item = madCombo;
                event.index = 0;
                madCombo.notifyListeners(SWT.Selection, event);
            }
        } else {
            modelAccessor.setOriginal(true);
            this.patternMap = new HashMap<String, List<IPatternDescriptor>>(5);
            initEventSourceTree();
        }
        setPageComplete(modelAccessor.hasPatternorEventChecked());
    }

    private void initEventSourceTree() {
        if (modelTreeViewer.getContentProvider() == null) {
            modelTreeViewer.setContentProvider(modelAccessor);
        }
        modelTreeViewer.setLabelProvider(modelAccessor);
        // The input is the root element's container; which children appear is decided by the
        // accessor as content provider.
        modelTreeViewer.setInput(modelAccessor.getRootElement().eContainer());
        modelTreeViewer.refresh();
        modelTreeViewer.expandAll();
        // After expanding, the whole tree is open, collapse it
        modelTreeViewer.collapseAll();
        // Leaves three levels open.
        modelTreeViewer.expandToLevel(3);
        // A null root restyles every item from the accessor's maps and the preselection maps.
        setTreeFont(null,false);
        if (modelTree.getItemCount() > 0) {
            Event event = new Event();
            event.item = modelTree.getItem(0);
            event.widget = modelTree;
            // Sends the first top item to the Selection listeners without changing the tree's own
            // selection.
            modelTree.notifyListeners(SWT.Selection, event);
        }
    }

    public MadModelAccessor getModelAccessor() {
        return modelAccessor;
    }

    /**
     * Null shows the default hint in italics; the italic font is built once from the text's font
     * and then reused. Any other string, including an empty one, is shown in the normal font. The
     * hint is set only when it is not already showing.
     */
    private void setDescriptionText(String text) {
        if (text == null) {
            //setting the default text under Pattern description
            if (!descriptionText.getText().equals(Messages.getString("Pattern_Description"))) {
                descriptionText.setText(Messages.getString("Pattern_Description"));//$NON-NLS-1$ 
                if (italicFont == null) {
                    FontData[] fd = descriptionText.getFont().getFontData();
                    for (FontData fontData : fd) {
                        fontData.setStyle(SWT.ITALIC);
                    }
                    italicFont = new Font(null,fd);
                }
                descriptionText.setFont(italicFont);
            }
        } else {
            descriptionText.setText(text);
            descriptionText.setFont(normalFont);
        }

    }

    public void setEditingDomain(MMEEditingDomain domain) {
        this.editingDomain = domain;
    }

    public boolean isAutoEnableEvents() {
        return isAutoEnableEvents;
    }

    public Table getPatternTable() {
        return patternTable;
    }

    public Table getEventTable() {
        return eventTable;
    }

    /**
     * True only when the root element's application type has a registered updater that can
     * auto-enable events; false without a root, a type or an updater.
     */
    public boolean supportAutoEnableEvents() {
        IApplicationUpdater updater = null;
        if (fRootElement != null) {
            QName type = MADHelper.getApplication(fRootElement).getType();
            if (type != null) {
                updater = ExtensionPointUtils.getApplicationUpdater(type);
            }
        }
        if (updater != null && updater.canAutoEnableEvents()) {
            return true;
        }
        return false;
    }

    /**
     * Counts checked rows, not highlighted ones.
     */
    private int getSelectedItems(TableItem[] items) {
        int selectedItems = 0;
        for (TableItem item : items) {
            if (item.getChecked()) {
                selectedItems++;
            }
        }
        return selectedItems;
    }
    /**
     * Checks whether an ad hoc human task has checked patterns or events.
     * @return true if an ad hoc task is being monitored, otherwise false. 
     */
	public boolean isMonitoringAdHocTasks() {

		// Only the map keys are tested, so a source whose list of checked patterns is empty still
		// counts.
		Set<EventSource> checkedPatternsForAdHocTasks = (Set) modelAccessor
				.getCheckedPatternMap().keySet();
		for (Object o : checkedPatternsForAdHocTasks) {
			if (!(o instanceof EventSource)){
				continue;
			}
			EventSource evtSrc=(EventSource)o;
			if ("HumanTask.Task.Adhoc".equals(evtSrc.getType().getLocalPart())) {
				return true;
			}
		}
		// If no ad hoc task has checked patterns, check the checked event map
		Set<EventSource> checkedEventsForAdHocTasks = (Set) modelAccessor
				.getCheckedEventMap().keySet();
		for (Object eventsrc : checkedEventsForAdHocTasks) {
			if (!(eventsrc instanceof EventSource)){
				continue;
			}
			EventSource evtSrc=(EventSource)eventsrc;
			if ("HumanTask.Task.Adhoc".equals(evtSrc.getType().getLocalPart())) {
				return true;
			}
		}
		return false;
	}

}
