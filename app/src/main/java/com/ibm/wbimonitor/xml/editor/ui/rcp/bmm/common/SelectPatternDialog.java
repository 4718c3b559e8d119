/*
 * Lists the pattern descriptors for the event source's type as checkable table rows and shows the
 * description of the clicked row. The constructor records the ids of patterns already linked to
 * the event. It then collects the MAD elements reached through the monitor extension's application
 * links and event groups, with their correlation property sets, and marks as unavailable each
 * pattern that is not yet linked and whose required MAD elements are missing. create must run
 * after construction: it fills the table and disables OK. Check events then keep selectedPatterns
 * in step, and getSelectedPatterns filters that list through isApplicable with the current
 * emitted-only flag.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/* Only certain patterns are available
 * to select depending on the selection of events and other patterns. In addition, it shows 
 * pattern descriptions if an item from the pattern list is selected.
 */
public class SelectPatternDialog extends TitleAreaDialog {

    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2011."; //$NON-NLS-1$

    private DialogMessages dialogMessages;
    private BeFormToolkit toolKit;
    private EObject mmElement;
    private MonitorExtension ext;
    private EventSource eventSource;
    private Table patternTable;
    private Text descriptionText;
    //all pattern definitions available from extension points
    private List<IPatternDescriptor> allPatterns = null;
    //pattern definitions that can not be applied to the current selected events 
    private List<IPatternDescriptor> unavailablePatterns = null;
    //patterns already applied to the selected events
    private List<String> existedPatterns = null; //store TypePattern ids
    //MAD elements related to the selected events
    private List<EObject> totalMadList = null;
    //patterns selected for this event 
    private List<IPatternDescriptor> selectedPatterns = new ArrayList<IPatternDescriptor>(5);
    private Button okButton;
    private MMEEditingDomain editingDomain;

    /**
     * Set from the check box in the dialog area. unavailablePatterns is computed in the
     * constructor while this is still false, so toggling it later changes only the isApplicable
     * checks in populateTableItems and getSelectedPatterns.
     */
    protected boolean isEmittedOnly = false;

    public SelectPatternDialog(Shell parentShell, BeFormToolkit toolkit, EObject wrapped, MMEEditingDomain editingDomain,
            Object eventSource, Object[] typePatternsForEvent) {
        super(parentShell);
        //RTL support
        int addtionalStyle = 0;
        if (EditorPlugin.isRIGHTTOLEFT())
                addtionalStyle = SWT.RIGHT_TO_LEFT;
        // Keeps the inherited style bits, adds RIGHT_TO_LEFT when the plugin reports a
        // right-to-left locale, and always adds RESIZE.
        setShellStyle(getShellStyle() | addtionalStyle | SWT.RESIZE);
        toolKit = toolkit;
        mmElement = wrapped;
        this.editingDomain = editingDomain;
        ext = editingDomain.getMonitorExtension();
        // A null argument passes the cast, and initPatternList then builds nothing; an object of
        // any other type throws ClassCastException here.
        this.eventSource = (EventSource) eventSource;
        //pre existing pattern links
        existedPatterns = new ArrayList<String>(typePatternsForEvent.length);
        // Every element must be a PatternLink. Only its pattern id is kept, because later checks
        // compare these ids with IPatternDescriptor.getId.
        for (int i = 0; i < typePatternsForEvent.length; i++) {
            PatternLink pl = (PatternLink) typePatternsForEvent[i];
            existedPatterns.add(pl.getPatternId());
        }
        // Runs in the constructor so the pattern lists exist before create and createDialogArea
        // read them.
        initPatternList();
    }

    /*Initialize the pattern list.
     * If the list is not empty, it calculates this dialog's default settings based on 
     * the current selected event's type and its MAD correlation set.
     */
    private void initPatternList() {
        // With a null event source, allPatterns and unavailablePatterns stay null, selectedPatterns
        // stays empty, and populateTableItems adds no rows. With no patterns for the event type, the
        // method returns before the MAD lists are built.
        if (eventSource != null) {
            allPatterns = ExtensionPointUtils.getPatterns(eventSource.getType());
            if (allPatterns.isEmpty())
                return;
            totalMadList = new ArrayList<EObject>(5);
            List<CorrelationPropertySet> cpsList = new ArrayList<CorrelationPropertySet>(5);
            //inbound
            List<ApplicationLink> als = ext.getApplicationLink();
            for (Iterator iter = als.iterator(); iter.hasNext();) {
                ApplicationLink al = (ApplicationLink) iter.next();
                EObject mad = ModelExtensionUtil.getApplicationMadElement(al.getMadElement(), editingDomain);
                // The contains test keeps a MAD element that is reached through several links from
                // being added twice, so its correlation property sets enter cpsList only once. The
                // resolved element is cast to EventSource.
                if (mad != null && !totalMadList.contains(mad)) {
                    totalMadList.add(mad);
                    List<CorrelationPropertySet> cpsets = ((EventSource) mad).getCorrelationPropertySet();
                    if (!cpsets.isEmpty()) {
                        cpsList.addAll(cpsets);
                    }
                }
            }
            //outbound
            List<EventGroup> emittedByList = ext.getEventGroup();
            for (Iterator iter3 = emittedByList.iterator(); iter3.hasNext();) {
                EventGroup eg = (EventGroup) iter3.next();
                EObject es = ModelExtensionUtil.getMadElementFromEventGroup(eg, editingDomain);
                // Same de-duplication as the inbound loop, shared through totalMadList, so an
                // element reached both inbound and outbound is counted once.
                if (es != null && !totalMadList.contains(es)) {
                    totalMadList.add(es);
                    List<CorrelationPropertySet> cpsets = ((EventSource) es).getCorrelationPropertySet();
                    if (!cpsets.isEmpty()) {
                        cpsList.addAll(cpsets);
                    }
                }
            }

            unavailablePatterns = new ArrayList<IPatternDescriptor>(5);
            //a pattern is unavailable if it is not a pre-existing pattern
            //and its required MAD elements are not present.
            for (IPatternDescriptor p : allPatterns) {
                // Already-linked patterns are never put on the unavailable list, so their rows
                // show checked rather than blocked.
                if (existedPatterns.contains(p.getId()))
                    continue;

                // isEmittedOnly is still false at this point, so requirements are always computed
                // for the unrestricted case.
                List<?> reqMAD = p.getRequiredMADElements(eventSource, isEmittedOnly);
                if (!containsAllRequiredMAD(reqMAD, cpsList)) {
                    unavailablePatterns.add(p);
                }
            }
            // Replaces the list created by the field initializer with a new empty one; nothing is
            // preselected.
            selectedPatterns = new ArrayList<IPatternDescriptor>(5);
        }
    }

    /**
     * Returns false at the first required element that is missing, and true for an empty list. A
     * CorrelationProperty is replaced by the container of its container before testing. An
     * EventSource must be in totalMadList. An EventDescriptor with correlators needs at least one
     * correlator whose property set is in cpsList, while one without correlators passes. Elements
     * of any other type are ignored.
     */
    private boolean containsAllRequiredMAD(List<? extends Object> madElements, List<CorrelationPropertySet> cpsList) {
        for (Object o : madElements) {
            if (o instanceof CorrelationProperty) {
                o = ((CorrelationProperty) o).eContainer().eContainer();
            }

            if (o instanceof EventSource) {
                if (!totalMadList.contains(o))
                    return false;
            } else if (o instanceof EventDescriptor) {
                List correlatorList = ((EventDescriptor) o).getCorrelator();
                if (!correlatorList.isEmpty()) {
                    boolean foundCps = false;
                    for (Iterator iterator = correlatorList.iterator(); iterator.hasNext();) {
                        CorrelationPropertySet cps = MADHelper
                                .getCorrelationPropertySetForCorrelator((Correlator) iterator.next());
                        // The "nullPrefix" prefix does not affect matching, because QName.equals
                        // compares only the namespace URI and the local part. For example,
                        // {ns}Order with prefix nullPrefix equals {ns}Order with no prefix.
                        QName cpsQName = new QName(MADHelper.getApplication(cps).getTargetNamespace(), cps.getName(),
                                "nullPrefix"); //$NON-NLS-1$
                        if (containsCps(cpsList, cpsQName)) {
                            foundCps = true;
                            break;
                        }
                    }
                    if (!foundCps)
                        return false;
                }
            }
        }

        return true;
    }

    private boolean containsCps(List<CorrelationPropertySet> cpsList, QName cpsQName) {
        for (CorrelationPropertySet s : cpsList) {
            // Matches a set by its application's target namespace plus its name, as built in
            // containsAllRequiredMAD.
            if (cpsQName.equals(new QName(MADHelper.getApplication(s).getTargetNamespace(), s.getName())))
                return true;
        }
        return false;
    }

    public void setDialogMessages(DialogMessages dialogMessages) {
        this.dialogMessages = dialogMessages;
    }

    /**
     * Builds the pattern table, a read-only wrapping description box at least 50 pixels high, and
     * the emitted-only check box with a separate wrapping label.
     */
    protected Control createDialogArea(Composite parent) {
        setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
        Composite dialogArea = new Composite(parent, SWT.NONE);
        dialogArea.setLayout(new GridLayout());
        dialogArea.setLayoutData(new GridData(GridData.FILL_BOTH));
        //pattern table
        patternTable = createTable(dialogArea);

        patternTable.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                //get selected pattern and display its description
                if (e.detail == SWT.NONE) {
                    TableItem[] items = patternTable.getSelection();
                    TableItem item = items[0];
                    IPatternDescriptor p = (IPatternDescriptor) (item.getData());
                    descriptionText.setText(p.getDescription());
                } else if (e.detail == SWT.CHECK) {
                    // For a check-box toggle, the row's data is the descriptor that
                    // populateTableItems attached to it.
                    IPatternDescriptor p = (IPatternDescriptor) ((TableItem) e.item).getData();
                    boolean checked = ((TableItem) e.item).getChecked();
                    // Unavailable rows are unchecked again at once, and already-linked rows are
                    // rechecked, so neither ever enters selectedPatterns.
                    if (unavailablePatterns.contains(p) && checked) {
                        //unavailable patterns cannot be checked, so uncheck it immediately
                        ((TableItem) e.item).setChecked(false);
                    } else if (existedPatterns.contains(p.getId()) && !checked) {
                        //if this table item was added checked initially because it is an existed pattern
                        //check the box again (not allow removal)
                        ((TableItem) e.item).setChecked(true);
                    } else {
                        //selected
                        if (checked) {
                            // Adding the same descriptor twice is not guarded here, because each
                            // check has to be preceded by an uncheck that removes it.
                            selectedPatterns.add(p);
                        }
                        //unselected
                        else
                            selectedPatterns.remove(p);
                    }
                    // OK is enabled only while at least one selected pattern passes isApplicable.
                    // For example, checking one applicable pattern enables OK, and unchecking it
                    // disables OK again.
                    okButton.setEnabled(!getSelectedPatterns().isEmpty());
                }
            }
        });

        Composite descComposite = new Composite(dialogArea, SWT.NONE);
        descComposite.setLayout(new GridLayout(2, false));
        descComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        //description
        Label descLabel = new Label(descComposite, SWT.NONE);
        descLabel.setText(Messages.getString("SelectPatternDialog.descriptionLabel")); //$NON-NLS-1$
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        descLabel.setLayoutData(gd);
        descriptionText = new Text(descComposite, SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        gd.minimumHeight = 50;
        descriptionText.setLayoutData(gd);

        //emitted events only check box
        final Button emittedEventsOnlyButton = new Button(descComposite, SWT.CHECK);
        emittedEventsOnlyButton.setText(""); //$NON-NLS-1$
        emittedEventsOnlyButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // Rebuilds the rows under the new flag. selectedPatterns is kept, so a selected
                // pattern that stops being applicable shows gray and unchecked, and
                // getSelectedPatterns leaves it out.
                isEmittedOnly = emittedEventsOnlyButton.getSelection();
                populateTableItems();
                okButton.setEnabled(!getSelectedPatterns().isEmpty());
            }
        });
        gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        emittedEventsOnlyButton.setLayoutData(gd);
        Label emittedEventsOnlyLabel = new Label(descComposite, SWT.WRAP);
        emittedEventsOnlyLabel.setText(Messages.getString("ElementSelectionWizardPage.emitedEventsOnly")); //$NON-NLS-1$
        emittedEventsOnlyLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING));

        return parent;
    }

    private Table createTable(Composite parent) {
        // SWT.CHECK gives each row a check box. Without SWT.MULTI the table allows a single
        // selected row.
        Table table = new Table(parent, SWT.BORDER | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(false);
        table.setLinesVisible(false);
        table.setLayout(new TableLayout());
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.minimumHeight = 200;
        table.setLayoutData(gd);
        return table;
    }

    /**
     * Rows follow the order of allPatterns. Branch order sets priority: unavailable, then already
     * linked, then not applicable, then selected. For example, a linked pattern that fails
     * isApplicable still shows checked and gray. With a null or empty allPatterns the table is
     * left untouched.
     */
    private void populateTableItems() {
        if (allPatterns != null && !allPatterns.isEmpty()) {
            patternTable.removeAll();
            for (IPatternDescriptor p : allPatterns) {
                TableItem item = new TableItem(patternTable, SWT.NONE);
                item.setData(p);
                String text = ((IPatternDescriptor) item.getData()).getName();
                item.setText(text);
                if (unavailablePatterns.contains(p)) {
                    item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                } else if (existedPatterns.contains(p.getId())) {
                    item.setChecked(true);
                    item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                } else if (!p.isApplicable(eventSource, isEmittedOnly)) {
                    item.setChecked(false);
                    item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
                } else if (selectedPatterns.contains(p)) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * super.create builds the dialog area and the buttons, so the table and the OK button exist
     * only after it. The title texts are applied only if setDialogMessages was called before this.
     */
    public void create() {
        super.create();
        if (dialogMessages != null) {
            getShell().setText(dialogMessages.getMessage(DialogMessages.title));
            setTitle(dialogMessages.getMessage(DialogMessages.header));
            setMessage(dialogMessages.getMessage(DialogMessages.desc));
        }
        populateTableItems();
        okButton = getButton(IDialogConstants.OK_ID);
        okButton.setEnabled(false);
    }

    //This is the list of patterns returned to the associated command
    public List<IPatternDescriptor> getSelectedPatterns() {
        // final validation
        List<IPatternDescriptor> applicablePattern = new ArrayList<IPatternDescriptor>();
        // Builds a new list on each call, in the order the patterns were checked, keeping only
        // those applicable under the current emitted-only flag.
        for (IPatternDescriptor d : selectedPatterns) {
            if (d.isApplicable(eventSource, isEmittedOnly))
                applicablePattern.add(d);
        }
        return applicablePattern;
    }

    public boolean isEmittedOnly() {
        return isEmittedOnly;
    }
}
