/*
 * Lets the user pick event sources from a tree and, for each one, check the patterns and events to
 * monitor, storing every choice in a MadModelAccessor. createControl builds a tree on the left and
 * a tab folder on the right with a pattern table and an event table. initModule is called by the
 * wizard, or by createControl itself for MadImportWizard; it installs the accessor, fills the tree
 * and bolds sources that already have selections. Selecting a tree node refills both tables
 * through refreshAll. Checking rows writes to the accessor, pulls in required patterns and events
 * and the start and end events of enclosing monitor-context sources, then updates tree icons, bold
 * fonts, button states and page completion. A gray row foreground marks a row the user may not
 * change, and the two remembered-item lists restore its checked state.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IRequiredPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.IApplicationUpdater;
import com.ibm.wbimonitor.xml.mad.util.MadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.help.HelpSystem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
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

/**
 * This is the class to provide the page UI for selecting the event source to be monitored.
 */
public class SelectEventSourceWizardPage extends WizardPage {
	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$
	
	/**
	 * Assigned only in initModule; it holds the checked-pattern, checked-event and required-event
	 * maps and also serves as the tree's content and label provider.
	 */
	private MadModelAccessor modelAccessor;
	private Button showDiagramButton;
	/**
	 * Shows one child of stackComp at a time; initModule and switchDiagramAndTreeStructure choose
	 * which one through topControl.
	 */
	private StackLayout stackLayout;
	private Composite stackComp;

	private Tree modelTree;
	private TreeViewer modelTreeViewer;
	/**
	 * Header text for the tree's single column.
	 */
	private String[] columns = new String[] {
		GenConstants.columns[0]
	};
	private Button drillButton;

	private Composite svgComp;

	/**
	 * Read-only box showing the clicked pattern's description, or an italic placeholder when no
	 * pattern is chosen.
	 */
	private Text descriptionText;
	private Table patternTable;
	private Table eventTable;
	/**
	 * Tags passed to createTabItemComposite, createTabTable and checkButtonDisplay to pick the
	 * pattern (0) or event (1) table.
	 */
	private final int PATTERN_TYPE = 0;
	private final int EVENT_TYPE = 1;
	/**
	 * Cache from a short-form type name to the patterns the extension points give for that type.
	 * It is null until initModule runs, so no tree selection may be handled before then.
	 */
	private HashMap<String, List<IPatternDescriptor>> patternMap = null;

	/**
	 * Set once while the right sash is built, from supportAutoEnableEvents.
	 */
	private boolean isAutoEnableEvents = false;

	/**
	 * MAD of the first generation result; it is the tree's initial selection and the key for
	 * looking up an application updater.
	 */
	private Application fApplication;

	private MadTreeMenuProvider menuProvider;

	/**
	 * normalFont is the page's own font and is never disposed here; boldFont and italicFont are
	 * built by this page and released in dispose.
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
	 * Rows whose checked state should be put back when the user clicks them while they are gray.
	 * Rows are only ever added and tested with contains.
	 */
	private List<TableItem> patternItemsCurrentlySelected = new ArrayList<TableItem>();
	private List<TableItem> eventItemsCurrentlySelected = new ArrayList<TableItem>();
	
	/**
	 * This is the constructor of the SelectEventSourceWizardPage. 
	 * First the title and description of the page is set. The description is based 
	 * on the resource bundle. The second step is to initialize the normal font and 
	 * bold font.
	 * 
	 * @param arg0 the name of the page
	 */
	public SelectEventSourceWizardPage(String arg0, List<MadResult> genResultList) {
		// An empty result list leaves fApplication null until initializeApplication is called.
		super(arg0);
		if (!genResultList.isEmpty())
			fApplication = genResultList.get(0).getMAD();
		setDescription(Messages.getString("ElementSelectionWizardPage.desc"));		 //$NON-NLS-1$
		setTitle(Messages.getString("ElementSelectionWizardPage.title")); //$NON-NLS-1$
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard")); //$NON-NLS-1$
		
		// Each FontData entry gets the bold style, and a new Font is built from them with a null
		// device; this page owns that font.
		normalFont = getFont();
		FontData[] boldFontData = normalFont.getFontData();
		for (int i = 0, l = boldFontData.length; i < l; i++)
			boldFontData[i].setStyle(SWT.BOLD);
		boldFont = new Font(null, boldFontData);
	}
	
	/**
	 * Replaces the application with the first result's MAD; an empty list makes get(0) throw.
	 */
	public void initializeApplication( List<MadResult> genResultList )
	{
		fApplication = genResultList.get(0).getMAD();
	}

	public void dispose() {
		super.dispose();
		// Only the two fonts this page created are disposed; normalFont came from getFont and is
		// left alone.
		if (boldFont != null && !boldFont.isDisposed())
			boldFont.dispose();
		if (italicFont != null && !italicFont.isDisposed())
			italicFont.dispose();
	}

    /**
     * This is the method to create the whole UI based on the bundle resource.
     * Each bundle resource is referenced by a key, which is the String parameter 
     * used in the getString() method.
     * 
     * The main layout of the wizard page is UI is composed of two parts: the left 
     * saish and the right sash. 
     * 
     * The left sash comprises a stack composite which shows the event source tree.
     * 
     * The right sash comprises a tab folder with two tab items: pattern item and the
     * event item. Their tab lists are composed of a list of patterns/ events and two
     * buttons which are responsible for selecting or clearing all patterns/ events.
     * The pattern item also holds a description text.
     * 
     * @param parent a composite which can be used as the top level UI component for the page
     */
	public void createControl(Composite parent) {
		// An import wizard with no zip file chosen yet gets no control at all, so getControl stays
		// null.
		if( this.getWizard() instanceof MadImportWizard ) {
			if( ((MadImportWizard) this.getWizard()).getZipFileName() == null )
				return;
		}
		
		SashForm sashForm = null;
		// The import wizard uses MMSashForm; other wizards use a plain horizontal SashForm.
		if( this.getWizard() instanceof MadImportWizard )
			sashForm = new MMSashForm(parent, SWT.HORIZONTAL, 782 , 400);
		else
			sashForm = new SashForm(parent, SWT.HORIZONTAL );
		
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite leftSash = new Composite( sashForm, SWT.NONE );
		GridLayout l = new GridLayout();
		l.marginLeft = 10;
		l.marginTop = 10;
		l.marginRight = 2;
		leftSash.setLayout( l );
		leftSash.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL ));
		createLeftSashComposite( leftSash );

		Composite rightSash = new Composite( sashForm, SWT.NONE );
		GridLayout layout = new GridLayout(2, false);
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 2;			
		rightSash.setLayout( layout );
		rightSash.setLayoutData( new GridData( GridData.FILL_VERTICAL ));
		createRightSashComposite( rightSash );

		// Both sashes start at equal width.
		sashForm.setWeights( new int[] { 50, 50 } );
		sashForm.pack();
		setControl(sashForm);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.genmmwhathelpid"); //$NON-NLS-1$

		// The import wizard path saves the wizard size, sets the file path and initializes this
		// page with the wizard's accessor, then resizes. So initModule is already done when
		// createControl returns.
		if( this.getWizard() instanceof MadImportWizard ) {
			MadImportWizard wizard = (MadImportWizard) this.getWizard();
			wizard.saveSize();
			MadModelAccessor accessor = wizard.getModelAccessor();
			wizard.setMMFilePath();
			initModule ( accessor );
			wizard.resize();
		}
	}

	/**
	 * This is the method to create the left sash based on the resource
	 * bundle. 
	 *  
	 * @param composite the composite which can be used as the top level UI component for the sash
	 */
	private void createLeftSashComposite(Composite composite) {
		createModelComposite(composite);
	}

	/**
	 * This is the method to switch the tree view and diagram view, which
	 * uses the stackLayout.
	 */
	protected void switchDiagramAndTreeStructure() {
		// The drill button is enabled only while the diagram is the visible child.
		boolean useDiagram = showDiagramButton.getSelection();
		stackLayout.topControl = useDiagram ? svgComp : modelTree;
		stackComp.layout(true);
		drillButton.setEnabled(useDiagram);
	}
	
	/**
	 * This is the method to create the model composite in the sash. The tree 
	 * view is the default model view.
	 * 
	 * @param composite the composite which can be used as the top level UI component for the composite
	 */
	private void createModelComposite(Composite composite) {
		// Each child of this composite is stacked, and stackLayout decides which one is on top.
		stackComp = new Composite ( composite, SWT.NONE );
		stackLayout = new StackLayout();
		stackComp.setLayout ( stackLayout );
		GridData data = new GridData( GridData.FILL_BOTH );
		stackComp.setLayoutData( data );

		createEventSourceTreeComposite();
	}

	/**
	 * This method is to create the event source tree view
	 * 
	 */
	private void createEventSourceTreeComposite() {
		//create the event source tree
		modelTree = new Tree( stackComp, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL );
		// The tree gets one wide header column; the viewer below wraps this existing tree, and its
		// providers are set later in initEventSourceTree.
		modelTree.setLayoutData( new GridData( GridData.FILL_BOTH ));
		modelTree.setLinesVisible( false );
		modelTree.setHeaderVisible( true );
		
		TreeColumn col = new TreeColumn( modelTree, SWT.LEFT );
		col.setText( columns[0] );
		col.setWidth ( 400 );
		
		modelTreeViewer = new TreeViewer( modelTree );

		/*
		 * create the listener of the tree view. When an event source is selected,
		 * the pattern list and the event list are refreshed.
		 */
		modelTreeViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			// Clears the description first, then looks only at the first selected tree item. A
			// non-EventSource node empties both tables and disables all four buttons, because
			// enableRightSash is called with itemEnabled false.
			public void selectionChanged(SelectionChangedEvent event) {
				setDescriptionText(null);
				if (modelTree.getSelectionCount() > 0) {
					Object element = modelTree.getSelection()[0].getData();
					if (element instanceof EventSource) {
						refreshAll((EventSource) element);
					} else {
						patternTable.removeAll();
						eventTable.removeAll();
						enableRightSash(true, false);
					}
				}
			}
		});

		// The context menu is emptied each time it is shown and refilled by MadTreeMenuProvider,
		// which receives the accessor in initModule.
		MenuManager menuMgr = new MenuManager( "#PopupMenu" ); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuProvider = new MadTreeMenuProvider(modelTreeViewer, this);
		menuMgr.addMenuListener(menuProvider);
		Menu menu = menuMgr.createContextMenu(modelTree);
		modelTree.setMenu(menu);
	}
	
	/**
	 * A source is virtual when its type's local part starts with VIRTUAL.
	 */
	private boolean isVirtual (EventSource root) {
		String type = root.getType().getLocalPart();
		if (type == null)
			return false;
		return type.startsWith("VIRTUAL");
	}
	
	/**
	 * True for five type names. refreshAll uses it to keep the buttons disabled for those sources
	 * while their rows stay in normal color.
	 */
	private boolean isWLE(EventSource root) {
		String type = root.getType().getLocalPart();
		if (type == null)
			return false;
		
		return (type.equals("BPD.Process") ||type.equals("BPD.SUB.Process") || type.equals("BPD.ProcessSteps") ||type.equals("ProcessApp") || 
				type.equals("TrackingEvent")) ? true : false;
	}
		
	/*
	 * Refreshes the pattern and event tabs for the selected event source. A virtual
	 * source shows the tabs of its nearest non-virtual ancestor, with the items disabled.
	 */
	private void refreshAll(EventSource root) {
		// For a virtual source it climbs eContainer while the source is still virtual and its
		// parent is an EventSource. If the chain reaches a non-EventSource parent, it falls back
		// to the originally selected source kept in temp. Example: VIRTUAL under VIRTUAL under a
		// non-virtual source shows the non-virtual source's tables.
		if (root instanceof EventSource) {
			if (isVirtual(root)) {
				EObject temp = root;
				while (isVirtual(root)) {
					if (root.eContainer() instanceof EventSource) {
						root = (EventSource) root.eContainer();
					} else {
						root = (EventSource) temp;
						break;
					}
				}
				refreshPatternTab(root);
				refreshEventTab(root);
				checkRequiredEventItems(root);
				
				// Remembers every checked row so that clicks on these rows, about to be grayed,
				// can restore their state in the table listeners.
				for (TableItem item : patternTable.getItems()) {
					if (item.getChecked() && !patternItemsCurrentlySelected.contains(item)) 
						patternItemsCurrentlySelected.add(item);
				}
				for (TableItem item : eventTable.getItems()) {
					if (item.getChecked() && !eventItemsCurrentlySelected.contains(item))
						eventItemsCurrentlySelected.add(item);
				}
				// Grays every row and disables all buttons; the early return skips the second
				// checkRequiredEventItems, which has already run above.
				enableRightSash(false, false);
				return;
			}
			else {
				refreshPatternTab(root);
				refreshEventTab(root);
				// enableRightSash resets every row to normal color, so checkRequiredEventItems
				// must run after it to re-gray the required events.
				enableRightSash(!isWLE(root), true);	
			}
			checkRequiredEventItems(root);
		} else {	
			patternTable.removeAll();
			eventTable.removeAll();
		}
	}
	
	/**
	 * status alone does not enable the buttons; they follow checkButtonDisplay only when both
	 * flags are true, and otherwise all four are disabled. itemEnabled picks the normal table
	 * color or gray for every row.
	 */
	private void enableRightSash( boolean status, boolean itemEnabled ) {
		
		TableItem[] items = patternTable.getItems();
		for (TableItem item : items) {
			if (itemEnabled)
				item.setForeground(patternTable.getForeground());
			else
				item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
		}
		items = eventTable.getItems();
		for (TableItem item : items) {
			if (itemEnabled)
				item.setForeground(eventTable.getForeground());
			else
				item.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
		}
		if (status && itemEnabled) {
			// The pattern branch of checkButtonDisplay also recomputes the event buttons.
			checkButtonDisplay(PATTERN_TYPE);
		} else {
			patSelectAllButton.setEnabled(false);
			patClearButton.setEnabled(false);
			eventSelectAllButton.setEnabled(false);
			eventClearButton.setEnabled(false);
		}
	}
	
	/*
	 * This function is to refresh the pattern list based on the selected event source, which
	 * is also the selected item from the tree element.
	 */
	private void refreshPatternTab(EventSource root) {
		// The short form of the type is the key into patternMap.
		QName type = root.getType();
		String keyName = QNameUtil.getShortForm(type);
		patternTable.removeAll();
		
		List<IPatternDescriptor> patterns = null;
		
		// A null result from the extension points is cached as well, so a type with no patterns is
		// looked up only once.
		if (patternMap.containsKey(keyName))
			patterns = patternMap.get(keyName);
		else {
			patterns = ExtensionPointUtils.getPatterns(type);
			patternMap.put(keyName, patterns);
		}
		if (patterns == null || patterns.isEmpty())
			return;
		
		// Patterns that are not applicable to this source are skipped; each shown row is checked
		// when the accessor already lists its pattern for root.
		List<IPatternDescriptor> checkedPatterns = modelAccessor.getCheckedPatterns( root, true );
		for (IPatternDescriptor pattern : patterns) {
			if (!pattern.isApplicable(root, false))
				continue;
			TableItem item = new TableItem(patternTable, SWT.NONE);
			item.setData(pattern);
			item.setText(pattern.getName());					
			item.setImage(EditorPlugin.getDefault().getImage("Patter Obj")); //$NON-NLS-1$
			if  (checkedPatterns != null)
				item.setChecked(checkedPatterns.contains(pattern));
		}
		// Runs after the table is filled so the counts reflect the new rows.
		checkButtonDisplay(PATTERN_TYPE);
	}
	
	/**
	 * Lists every event descriptor of root; the row label is the display name, or the plain name
	 * when that is null.
	 */
	private void refreshEventTab(EventSource root) {
		eventTable.removeAll();
		
		List<EventDescriptor> allEvents = new ArrayList<EventDescriptor>();
		allEvents.addAll(root.getEventDescriptor());

		// The checked state comes from root, whose events are listed.
		List<EventDescriptor> checkeddEvents = (List) modelAccessor.getCheckedEvents( root, true );
		for ( EventDescriptor event : allEvents ) {
			TableItem item = new TableItem(eventTable, SWT.NONE);
			item.setData(event);
			String eventName = event.getDisplayName();
			item.setText ( eventName == null ? event.getName() : eventName );

			// Icons are cached in the plugin's image registry under the event's short type name,
			// so each type's icon is fetched from the extension points only once.
			String type = QNameUtil.getShortForm( event.getType() );
			if ( EditorPlugin.getDefault().getImage(type) == null ) {
				ImageDescriptor imgDescr = ExtensionPointUtils.getIcon(type, event);
				EditorPlugin.getDefault().getImageRegistry().put( type, imgDescr );
			}
			item.setImage( 0, EditorPlugin.getDefault().getImage(type));
			
			if  (checkeddEvents != null)
				item.setChecked(checkeddEvents.contains(event));
		}
		checkButtonDisplay(EVENT_TYPE);
	}
	
	private boolean hasSVGRepresentation() {
		return false;
	}

	/**
	 * This creates the Right Sash composite.  It contains both the Pattern and
	 * Event tab.
	 * 
	 * @param rightSash The parent sash compositite.
	 */
	private void createRightSashComposite(Composite rightSash) {
		// The span of 2 makes the tab folder cover both columns of the right sash's two-column
		// grid.
		rightSashTabFolder = new TabFolder( rightSash, SWT.TOP );
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		rightSashTabFolder.setLayoutData( data );

		TabItem patternTabItem = new TabItem(rightSashTabFolder, SWT.NONE);
		patternTabItem.setText(Messages.getString("ElementSelectionWizardPage.patternTabTitle")); //$NON-NLS-1$
		Composite patternTab = createTabItemComposite(rightSashTabFolder, 
			PATTERN_TYPE, 
			Messages.getString("ElementSelectionWizardPage.patternTabDesc"), //$NON-NLS-1$
			Messages.getString("ElementSelectionWizardPage.patternHead")); //$NON-NLS-1$
		patternTabItem.setControl(patternTab);
		
		TabItem eventTabItem = new TabItem(rightSashTabFolder, SWT.NONE);
		eventTabItem.setText(Messages.getString("ElementSelectionWizardPage.eventTabTitle")); //$NON-NLS-1$
		Composite eventTab = createTabItemComposite(rightSashTabFolder, 
			EVENT_TYPE, 
			Messages.getString("ElementSelectionWizardPage.eventTabDesc"), //$NON-NLS-1$
			Messages.getString("ElementSelectionWizardPage.eventTabHead")); //$NON-NLS-1$
		eventTabItem.setControl(eventTab);
		
		// Must run after the tabs exist only for ordering; it reads the wizard and application,
		// not the tables.
		initializeEventOptionsCombo();
	}

	/**
	 * This determines whether or not the extension provider supports the 
	 * function of enabling events automatically, and stores the result.
	 */
	private void initializeEventOptionsCombo() {
		// Records supportAutoEnableEvents in isAutoEnableEvents.
		if (supportAutoEnableEvents()) {
			isAutoEnableEvents = true;
		} else {
			isAutoEnableEvents =  false;
		}
	}
	
	/**
	 * This method is used by the pattern and event tables to create its own tab item.
	 * 
	 * @param parent
	 * @param itemindex - which indicates which tab item we are creating. zero is pattern and 1 is event 
	 * @param description - description for pattern or event
	 * @param column - header text.
	 */
	private Composite createTabItemComposite(Composite parent,final int itemindex,String description,String column) {
		// Builds a description label, then the check table with its buttons. The pattern tab also
		// gets a vertical sash holding a description box, split 70 to 30.
		final Composite composite = new Composite(parent, SWT.NONE);

		composite.setLayout(new GridLayout());

		Label descriptionLabel = new Label ( composite, SWT.WRAP );
		descriptionLabel.setText(description);
		descriptionLabel.setLayoutData( new GridData( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING ));

		if(itemindex == PATTERN_TYPE) {
			SashForm form = new SashForm(composite, SWT.VERTICAL);
			form.setLayoutData( new GridData( GridData.FILL_BOTH ));
			
			Composite patternChildComp = new Composite( form, SWT.NONE );
			patternChildComp.setLayout( new GridLayout() );
			patternChildComp.setLayoutData( new GridData( GridData.FILL_BOTH ));
			
			patternTable = createTabTable(patternChildComp, column, itemindex);

			/**
			 * The listener to the pattern table, which is mainly to monitor the selection.
			 */
			patternTable.addSelectionListener(new SelectionAdapter(){
				/* 
				 * This method is the kernel. When the check status of an item is changed, two more
				 * methods should be called to finish this: one is to add all the relevant events based
				 * on the changed pattern, the other is to refresh the event status.
				 */
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Assumes a tree item is selected and that its data is an EventSource. A row
					// is editable only if its foreground is not gray.
					EventSource root = (EventSource) modelTree.getSelection()[0].getData();
					TableItem item = (TableItem) e.item;
					if (!(item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)))) {
						if (e.detail == SWT.CHECK) {
							// A check toggles the pattern in the accessor. collectRequiredEvent
							// then rebuilds root's required events from every checked pattern row.
							IPatternDescriptor pattern = (IPatternDescriptor) ((TableItem)e.item).getData();
							boolean bChecked = ((TableItem)e.item).getChecked();
							modelAccessor.setPattern( root, pattern, bChecked );
							
							collectRequiredEvent( root );
							
							//Set the monitor context level event to check
							if ( bChecked ) {
								// Walks up the enclosing sources while each one is of the six
								// listed types, checking its start and end events, and stops at
								// the first ancestor of any other type. Example: a source inside
								// HumanTask.Task inside an unlisted type handles only the
								// HumanTask.Task.
								EventSource source = root;
								EObject container = source.eContainer();
								while (container instanceof EventSource) {
									source = (EventSource) container;
									String containerType = source.getType().getLocalPart();
									if ("HumanTask.Task".equals(containerType) || "HumanTask.Task.Adhoc".equals(containerType) || "BPEL.Staff".equals(containerType) || "BPD.Process".equals(containerType) || 
											"BPD.SUB.Process".equals(containerType) || "ProcessApp".equals(containerType)) {
										collectMonitorContextEvent(source);
										container = source.eContainer();
									} else break;
								}
							}
							
							// After a check, required patterns are ticked and root's own start and
							// end events are checked. The event tab is then rebuilt so these new
							// checks appear.
							if (bChecked) {
								EventSource curRoot = root;
								checkRequiredPatternItems(curRoot);
								collectMonitorContextEvent(curRoot);
								refreshEventTab( root );
							}
							// Re-grays required events; this runs after refreshEventTab because
							// the refill resets colors.
							checkRequiredEventItems( root );
							setOverlayIcon(modelTree.getSelection()[0], root);
		
							setTreeFont( root, false );
							checkButtonDisplay(PATTERN_TYPE);
						} else if (e.detail == SWT.NONE) {
							IPatternDescriptor pattern = (IPatternDescriptor) ((TableItem)e.item).getData();
							setDescriptionText(pattern.getDescription());
						}
					} else {
						// A gray row's check box is set back to its remembered state; the early
						// return leaves page completion unchanged.
						item.setChecked(patternItemsCurrentlySelected.contains(item));
						IPatternDescriptor pattern = (IPatternDescriptor) ((TableItem)e.item).getData();
						setDescriptionText(pattern.getDescription());
						return;
					}
					
					// The page is complete once any pattern or event is checked anywhere in the
					// model.
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
			
			Composite descriptionComp = new Composite(form,SWT.NONE);
			descriptionComp.setLayout( new GridLayout() );
			descriptionComp.setLayoutData( new GridData( GridData.FILL_BOTH ));

			Label descriptionTextLabel = new Label( descriptionComp, SWT.NONE );
			descriptionTextLabel.setText(Messages.getString("ElementSelectionWizardPage.itemDescription")); //$NON-NLS-1$
			
			descriptionText = new Text( descriptionComp, SWT.WRAP | SWT.BORDER | SWT.READ_ONLY );
			GridData descriptionTextGData = new GridData( GridData.FILL_BOTH );
			descriptionTextGData.heightHint = 50;
			descriptionText.setLayoutData( descriptionTextGData );
			setDescriptionText(null);
			form.setWeights(new int[] {70,30});
			form.pack();
		} else if(itemindex == EVENT_TYPE) {
			eventTable = createTabTable(composite, column, itemindex);
			
			/**
			 * The listener to the event table.
			 */
			eventTable.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Only check toggles change the model, but page completion is recomputed for
					// every selection.
					if (e.detail == SWT.CHECK) {
						EventSource root = (EventSource) modelTree.getSelection()[0].getData();
						
						TableItem item = (TableItem) e.item;
						// A gray row is a required or locked event; its checked state is put back
						// and nothing is written.
						if  ((item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)))) {
							item.setChecked(eventItemsCurrentlySelected.contains(item));
							return;
						}
						EventDescriptor event = (EventDescriptor) ((TableItem)e.item).getData();
						boolean bChecked = ((TableItem)e.item).getChecked();
						modelAccessor.setEvent( root, event, bChecked );
						
						// The same climb through the six monitor-context container types as in the
						// pattern listener checks their start and end events.
						if ( bChecked && root instanceof EventSource) {
							EventSource source = root;
							EObject container = source.eContainer();
							while (container instanceof EventSource) {
								source = (EventSource) container;
								String containerType = source.getType().getLocalPart();
								if ("HumanTask.Task".equals(containerType) || "HumanTask.Task.Adhoc".equals(containerType) || "BPEL.Staff".equals(containerType) || "BPD.Process".equals(containerType) || 
										"BPD.SUB.Process".equals(containerType) || "ProcessApp".equals(containerType)) {
									collectMonitorContextEvent(source);
									container = source.eContainer();
								} else break;
							}
						}
						
						setOverlayIcon(modelTree.getSelection()[0], root);
						setTreeFont( root, false );
						// Checking an event also ticks root's applicable required patterns.
						if ( bChecked )
							checkRequiredPatternItems( root );
						
						checkButtonDisplay( EVENT_TYPE );
					}
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
		}
		return composite;
	}
	
	private void setDescriptionText(String value) {
		// A null value shows the Pattern_Description placeholder in italic. The text comparison
		// skips the reset when the placeholder is already shown.
		if (value == null) {
			if (!descriptionText.getText().equals(Messages.getString("Pattern_Description"))) {
				descriptionText.setText(Messages.getString("Pattern_Description"));
				// The italic font is derived once from the description box's font and then reused.
				if (italicFont == null) {
					FontData[] fontData = descriptionText.getFont().getFontData();
					for (int index = 0, l = fontData.length; index < l; index++)
						fontData[index].setStyle(SWT.ITALIC);
					italicFont = new Font(null, fontData);
				}
			   	descriptionText.setFont(italicFont);

			}
		} else {
			descriptionText.setText(value);
			// A real description is shown in the page's normal font.
			descriptionText.setFont(normalFont);
		}
	}

	/**
	 * Reads root's entry in the accessor's required-event map; a missing map or entry gives an
	 * empty list.
	 */
	private void checkRequiredEventItems(EventSource root) {
		HashMap<EventSource, List<EventDescriptor>> requiredEventMap = (HashMap) modelAccessor.getRequiredEventMap();
		List<EventDescriptor> requiredEvents = new ArrayList<EventDescriptor>();
		if (requiredEventMap != null)
			if (requiredEventMap.containsKey(root))
				requiredEvents = requiredEventMap.get(root);
		
		TableItem[] items = eventTable.getItems();
		for (int i = 0; i < items.length; i++) {
			// A required event is forced checked, grayed and remembered so that later clicks
			// restore it.
			if (requiredEvents.contains(items[i].getData())) {
				items[i].setChecked(true);
				items[i].setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY));
				if (!eventItemsCurrentlySelected.contains(items[i]))
					eventItemsCurrentlySelected.add(items[i]);
			} else if (items[i].getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))) { 
				items[i].setForeground(eventTable.getForeground());
				List<EventDescriptor> checkeddEvents = (List) modelAccessor.getCheckedEvents(root, false);
				items[i].setChecked(checkeddEvents != null ? checkeddEvents.contains(items[i].getData()) : false);
			}
		}
	}

	/**
	 * Rebuilds root's required-event list from scratch. It takes the required MAD elements of
	 * every checked pattern row that are event descriptors directly contained in root, without
	 * duplicates. It expects the pattern table to show root's patterns and the accessor's map to
	 * exist.
	 */
	private void collectRequiredEvent(EventSource root) {
		List<EventDescriptor> requiredEvents = new ArrayList<EventDescriptor>();
		TableItem[] items = patternTable.getItems();
		for (TableItem item : items) {
			if (!item.getChecked())
				continue;
			Object[] objs = ((IPatternDescriptor)item.getData()).getRequiredMADElements(root, false).toArray();
			for (Object obj : objs) {
				if( obj instanceof EventDescriptor && ((EventDescriptor)obj).eContainer().equals(root) )
					if (!requiredEvents.contains(obj))
						requiredEvents.add((EventDescriptor) obj);
			}
		}

		HashMap<EventSource, List<EventDescriptor>> requiredEventMap = (HashMap) modelAccessor.getRequiredEventMap();
		// The old entry is dropped first, and a new one is stored only if non-empty, so root has
		// no key when nothing is required.
		if (requiredEventMap.containsKey(root)) 
			requiredEventMap.remove(root);
		
		if (!requiredEvents.isEmpty()) 
			requiredEventMap.put(root, requiredEvents);
	}
	
	/**
	 * Checks every start or end event of element in the accessor and merges them into element's
	 * list in the checked-event map, creating the list if absent. When at least one was found, the
	 * applicable required patterns of element are turned on too.
	 */
	private void collectMonitorContextEvent (EventSource element) {
		List<EventDescriptor> allEvents = element.getEventDescriptor();
		List<EventDescriptor> startOrEndEvents = new ArrayList<EventDescriptor>();
		for (EventDescriptor event : allEvents) {
			if (event.isIsStartEvent() || event.isIsEndEvent()) {
				modelAccessor.setEvent(element, event, true);
				startOrEndEvents.add(event);
			}
		}
		
		HashMap<EventSource, List<EventDescriptor>> checkedEventMap = (HashMap) modelAccessor.getCheckedEventMap();
		if (!startOrEndEvents.isEmpty()) {
			if (checkedEventMap.containsKey(element)) {
				List<EventDescriptor> checkedEventList = checkedEventMap.get(element);
				for (EventDescriptor e : startOrEndEvents) 
					if (!checkedEventList.contains(e))
						checkedEventList.add(e);
			} else 
				checkedEventMap.put(element, startOrEndEvents);
			
			collectRequiredPatterns(element);
		}
		
		// Refreshes the overlay icon of the tree item for element, found by climbing parent items
		// from each selected item. Only ancestors of the selection are searched, not the selected
		// item itself.
		TreeItem[] Items = modelTree.getSelection();
		if (Items != null && Items.length > 0) {
			for (TreeItem curItem : Items) {
				TreeItem tempItem = curItem; 
				while (tempItem.getParentItem() != null) {
					TreeItem parentItem = tempItem.getParentItem();
					if (element.equals(parentItem.getData())) {
						setOverlayIcon(parentItem, element);
						break;
					}
					tempItem = parentItem;
				}
			}
		}
	}
	
	private void collectRequiredPatterns(EventSource root) {
		// Asks the extension points directly instead of patternMap, so this works for ancestor
		// sources whose patterns are not in the table.
		List<IPatternDescriptor> patterns = ExtensionPointUtils.getPatterns(root.getType());
		if (patterns == null || patterns.isEmpty())
			return;
		
		for (IPatternDescriptor pattern : patterns) {
			if (!pattern.isApplicable(root, false))
				continue;
			
			// Patterns of this descriptor type are always turned on whenever they apply, and
			// their required events are added to root's entry.
			if( pattern instanceof IRequiredPatternDescriptor ) {
				modelAccessor.setPattern( root, pattern, true );

				addRequiredEvents( root, pattern );
			}
		}
	}

	/**
	 * Unlike collectRequiredEvent, this merges into root's existing list in place rather than
	 * rebuilding it. It adds only event descriptors contained directly in root, and stores a new
	 * list only when it is non-empty.
	 */
	private void addRequiredEvents(EventSource root, IPatternDescriptor pattern) {
		HashMap<EventSource, List<EventDescriptor>> requiredEventMap = (HashMap) modelAccessor.getRequiredEventMap();
		List<EventDescriptor> requiredEvents = requiredEventMap.containsKey(root) ? requiredEventMap.get(root) : new ArrayList<EventDescriptor>();
		for (Object obj : pattern.getRequiredMADElements(root, false)) {
			if( obj instanceof EventDescriptor && ((EventDescriptor)obj).eContainer().equals(root) && !requiredEvents.contains(obj) )
				requiredEvents.add((EventDescriptor) obj);
		}
		if (!requiredEvents.isEmpty()) 
			requiredEventMap.put(root, requiredEvents);
	}
	
	/**
	 * Uses whatever rows the pattern table shows, which are assumed to belong to root. Each
	 * applicable required pattern is ticked and set in the accessor, then required events are
	 * rebuilt and re-grayed for each one.
	 */
	private void checkRequiredPatternItems (EventSource root) {
		TableItem[] items = patternTable.getItems();
		for (TableItem item : items) {
			IPatternDescriptor pattern = (IPatternDescriptor) item.getData();
			if (!pattern.isApplicable(root, false))
				continue;
			
			if( pattern instanceof IRequiredPatternDescriptor ) {
				item.setChecked(true);
				modelAccessor.setPattern( root, pattern, true );
				
				collectRequiredEvent( root );
				checkRequiredEventItems( root );
			}
		}
	}

	/**
	 * Recurses into children before setting an item's own icon, so every item in the given
	 * subtrees is updated.
	 */
	protected void setOverlayIconForTree(TreeItem[] items) {
		for (TreeItem item : items) {
			if (item.getItemCount() > 0)
				setOverlayIconForTree(item.getItems());
			setOverlayIcon(item, item.getData());
		}
	}
	
	/*
	 * make sure whether the input object has the pattern/event checked by the 
	 * method from modelAccessor, and set the icon for it.
	 */
	protected void setOverlayIcon(TreeItem item , Object element) {
		// element must be an EventSource. The icon gets the Event overlay when the accessor
		// reports any pattern or event checked for it, and the plain type icon otherwise.
		if ( element == null )
			return;
		QName type = ((EventSource)element).getType();

		Image img = null;
		String keyName = QNameUtil.getShortForm(type);

		boolean isPatternChecked = modelAccessor.hasPatternOrEventChecked( ( EventSource )element, true );
		if ( isPatternChecked )
			img = EditorPlugin.getDefault().getOverlayImage( keyName, "Event", 0 );  //$NON-NLS-1$
		else 
			img = EditorPlugin.getDefault().getImage( keyName );

		// With no item given, the viewer's item for element is found through testFindItem.
		if ( item == null ) 
			item = (TreeItem) modelTreeViewer.testFindItem(element);

		// Images are compared by reference so an unchanged icon is not set again.
		if ( item.getImage() != img ) 
			item.setImage(img);
	}
	
	/**
	 * Depth first: all direct children of a node are appended before recursing into the first
	 * child.
	 */
	private void getChildEventSource (EventSource root, List<Object> result) {
		List<EventSource> childSources = root.getEventSource();
		if (childSources != null && !childSources.isEmpty())
			result.addAll(childSources);
		for (EventSource child : childSources)
			getChildEventSource(child, result);
	}

	/**
	 * With an element, it collects that source, plus its descendants when bAllTree is true,
	 * keeping those with something checked and every checked ancestor. It then sets fonts on the
	 * selected items and up their parent chain. It assumes a tree item is selected and that it
	 * shows selectedElement.
	 */
	public void setTreeFont ( Object selectedElement, boolean bAllTree) {
		List<Object> changeElements = new ArrayList<Object>();
		List<Object> allEventSources = new ArrayList<Object>();
		if (selectedElement != null ) {
			allEventSources.add( selectedElement );
			if (bAllTree)
				getChildEventSource((EventSource) selectedElement, allEventSources);
			for (Object element: allEventSources) {
				if( modelAccessor.hasPatternOrEventChecked( ( EventSource )element, true ) )
					changeElements.add(element);
				EObject container = ((EventSource)element).eContainer();
				while (container instanceof EventSource) {
					if (!changeElements.contains(container) && modelAccessor.hasPatternOrEventChecked((EventSource)container, true))
						changeElements.add( container );
					container = container.eContainer();
				}
			}
		
			setChildTreeItemFont( changeElements, modelTree.getSelection(), bAllTree);
			setParentTreeItemFont( changeElements, modelTree.getSelection()[0].getParentItem() );
		} else {
			// With null, the bold set is rebuilt from both accessor maps. Each source with a
			// non-empty checked list is added together with all of its ancestors, whether or not
			// they have their own checks, and the whole tree is then updated.
			Set<EventSource> eventSources = (Set) modelAccessor.getCheckedEventMap().keySet();
			if (eventSources != null) {
				for (EventSource node : eventSources) {
					List<EventDescriptor> selectedList = (List) modelAccessor.getCheckedEvents(node, true);
					if (selectedList != null && !selectedList.isEmpty()) {
						changeElements.add(node);
						EObject container = node.eContainer();
						while (container instanceof EventSource) {
							changeElements.add(container);
							container = container.eContainer();
						}
					}
				}
			}
			
			Set<EventSource> patterns = (Set) modelAccessor.getCheckedPatternMap().keySet();
			// Sources already collected from the event map are skipped.
			for (EventSource node : patterns) {
				if (changeElements.contains(node))
					continue;
				List<IPatternDescriptor> selectedList = modelAccessor.getCheckedPatterns(node, true);
				if (selectedList != null && !selectedList.isEmpty()) {
					changeElements.add(node);
					EObject container = node.eContainer();
					while (container instanceof EventSource) {
						changeElements.add(container);
						container = container.eContainer();
					}
				}
			}
			setChildTreeItemFont( changeElements, modelTree.getItems(), true);
		}
	}
	
	/**
	 * An item is bold if it is in the list or any direct child is already bold. This relies on the
	 * child fonts being set first, then climbs to the root item.
	 */
	private void setParentTreeItemFont (List<Object> changeElements, TreeItem item) {
		if (item != null) {
			Font font = null;
			if (changeElements.contains(item.getData())) {
				font = boldFont;
			} else {
				font = normalFont;
				for (TreeItem childItem : item.getItems()) {
					if (childItem.getFont().equals(boldFont)) {
						font = boldFont;
						break;
					}
				}
			}
			item.setFont(font);
			if (item.getParentItem() != null) {
				TreeItem curItem = item.getParentItem();
				setParentTreeItemFont(changeElements, curItem);
			}
		}
	}
	
	/**
	 * When bAllTree is true children are handled before their parent, so the parent's check of
	 * child fonts sees the new values. Otherwise only the given items change, judged by the
	 * children's existing fonts.
	 */
	private void setChildTreeItemFont (List<Object> changeElements, TreeItem[] items, boolean bAllTree) {
		for (TreeItem item : items) {
			if (bAllTree && item.getItemCount() > 0)
				setChildTreeItemFont( changeElements, item.getItems(), bAllTree );
			Font font = null;
			if (changeElements.contains(item.getData())) {
				font = boldFont;
			} else {
				font = normalFont;
				for (TreeItem childItem : item.getItems()) {
					if (childItem.getFont().equals(boldFont)) {
						font = boldFont;
						break;
					}
				}
			}

			item.setFont(font);
		}
	}
	
	private Table createTabTable(Composite parent,String firstColumnLabel,final int itemindex) {
		// Check-box table with one 240-pixel column; the button row sits right-aligned below it in
		// the same parent.
		Table table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		GridData tableGridData = new GridData( GridData.FILL_BOTH );
		table.setLayoutData(tableGridData);
		
		TableColumn firstColumn = new TableColumn( table, SWT.LEFT );
		firstColumn.setText(firstColumnLabel);
		firstColumn.setWidth(240);
		
		Composite compositeForButtons = new Composite(parent,SWT.NONE );
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		compositeForButtons.setLayout(gridLayout);
		
		GridData buttonCompGridData = new GridData( GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_BEGINNING );
		compositeForButtons.setLayoutData(buttonCompGridData);

		if(itemindex == PATTERN_TYPE) {
			// Select All checks every pattern row, then handles the enclosing monitor-context
			// sources and required patterns of the selected source.
			patSelectAllButton = new Button( compositeForButtons, SWT.PUSH );
			patSelectAllButton.setText(Messages.getString("ElementSelectionWizardPage.selectAllButton"));
			patSelectAllButton.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					//Set the status of all items to check.
					setCheckStatus( table, true, PATTERN_TYPE );
					
					//Check the start and end events of the enclosing monitor context sources
					EventSource currentEventSource = (EventSource) modelTree.getSelection()[0].getData();
					EObject container = currentEventSource.eContainer();
					while (container instanceof EventSource) {
						EventSource source = (EventSource) container;
						String containerType = source.getType().getLocalPart();
						if ("HumanTask.Task".equals(containerType) || "HumanTask.Task.Adhoc".equals(containerType) || "BPEL.Staff".equals(containerType) || "BPD.Process".equals(containerType) || 
								"BPD.SUB.Process".equals(containerType) || "ProcessApp".equals(containerType)) {
							collectMonitorContextEvent(source);
							container = source.eContainer();
						} else break;
					}
					
					EventSource curRoot = currentEventSource;
					checkRequiredPatternItems(curRoot);
					
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
			
			// Clear starts disabled; checkButtonDisplay enables it once a row that is not gray is
			// checked.
			patClearButton = new Button( compositeForButtons, SWT.PUSH );
			patClearButton.setText(Messages.getString("ElementSelectionWizardPage.clearButton"));
			patClearButton.setEnabled(false);			
			patClearButton.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					//Set the status of all items to un-check
					setCheckStatus( table, false, PATTERN_TYPE );
					
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
		} else if (itemindex == EVENT_TYPE) {
			// Select All for events also walks the enclosing monitor-context sources and ticks
			// root's required patterns.
			eventSelectAllButton = new Button( compositeForButtons, SWT.PUSH );
			eventSelectAllButton.setText(Messages.getString("ElementSelectionWizardPage.selectAllButton"));
			eventSelectAllButton.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					//Set the status of all items to check.
					setCheckStatus( table, true, EVENT_TYPE );
					
					//Check the start and end events of the enclosing monitor context sources
					EventSource currentEventSource = (EventSource) modelTree.getSelection()[0].getData();
					EObject container = currentEventSource.eContainer();
 					while (container instanceof EventSource) {
						EventSource source = (EventSource) container;
						String containerType = source.getType().getLocalPart();
						if ("HumanTask.Task".equals(containerType) || "HumanTask.Task.Adhoc".equals(containerType) || "BPEL.Staff".equals(containerType) || "BPD.Process".equals(containerType) || 
								"BPD.SUB.Process".equals(containerType) || "ProcessApp".equals(containerType)) {
							collectMonitorContextEvent(source);
							container = source.eContainer();
						} else break;
					}
					
					EventSource curRoot = currentEventSource;
					checkRequiredPatternItems(curRoot);
		
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
			
			eventClearButton = new Button( compositeForButtons, SWT.PUSH );
			eventClearButton.setText(Messages.getString("ElementSelectionWizardPage.clearButton"));
			// Starts disabled, like the pattern Clear button.
			eventClearButton.setEnabled(false);
			eventClearButton.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e) {
					//Set the status of all items to un-check
					setCheckStatus( table, false, EVENT_TYPE );
					setPageComplete(modelAccessor.hasPatternorEventChecked());
				}
			});
		}
		return table;
	}

	private void setCheckStatus( Table table, boolean status, int itemindex ) {
		// This needs a selected tree item holding an EventSource. Gray items are the required
		// ones, and clearing leaves them checked in the table and the model.
		EventSource element = (EventSource) modelTree.getSelection()[0].getData();
		TableItem[] items = table.getItems();
		// Checking applies to every row, but clearing skips gray rows so required items stay
		// checked.
		for (int i = 0; i < items.length; i++) {
			if (status) 
				items[i].setChecked(status);
			else {
				if (!items[i].getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)))
					items[i].setChecked(status);
				else
					continue;
			}
			// Pattern rows rebuild and re-gray required events after each change, so later rows in
			// the loop see the effect of earlier ones.
			if ( table.equals(patternTable) ) {
				IPatternDescriptor pattern = (IPatternDescriptor) items[i].getData();
				modelAccessor.setPattern(element, pattern, status);
				collectRequiredEvent ( element );
				checkRequiredEventItems ( element );
			} else {
				modelAccessor.setEvent(element, (EventDescriptor) items[i].getData(), status);
			}
		}

		// After the loop, the selected tree item's icon, the fonts and the buttons are refreshed
		// once.
		setOverlayIcon(modelTree.getSelection()[0], element);

		setTreeFont( element, false );

		checkButtonDisplay( itemindex );
	}

	/**
	 * Example with 4 rows: all 4 checked and 1 gray enables only Clear; 2 checked and 2 gray
	 * enables only Select All, since only locked rows are checked. No checked rows, including an
	 * empty table, enables only Select All; all 4 checked and all gray disables both.
	 */
	public void checkButtonDisplay( int tableType) {
		int selectedItemCount = 0;
		if (tableType == PATTERN_TYPE) {
			int totalItemsCount = patternTable.getItemCount();
			selectedItemCount = getSelectedItems(patternTable.getItems());
			
			if (selectedItemCount != 0) {
				int grayedItemCount = 0;
				TableItem[] items = patternTable.getItems();
				for (TableItem item : items) {
					if  ((item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)))) {
						grayedItemCount++;
					}
				}
				if (selectedItemCount == totalItemsCount) {
					if (grayedItemCount == totalItemsCount) {
						patSelectAllButton.setEnabled(false);
						patClearButton.setEnabled(false);
					} else {
						patSelectAllButton.setEnabled(false);
						patClearButton.setEnabled(true);
					}

				} else if (grayedItemCount == selectedItemCount) {				
					patSelectAllButton.setEnabled(true);
					patClearButton.setEnabled(false);
				} else {
					patSelectAllButton.setEnabled(true);
					patClearButton.setEnabled(true);
				}
			} else {
				patSelectAllButton.setEnabled(true);
				patClearButton.setEnabled(false);
			}
			// The pattern case always goes on to recompute the event buttons.
			checkButtonDisplay( EVENT_TYPE );
		} else if ( tableType == EVENT_TYPE ) {
			int totalItemsCount = eventTable.getItemCount();
			selectedItemCount = getSelectedItems(eventTable.getItems());

			if (selectedItemCount != 0) {
				int grayedItemCount = 0;
				TableItem[] items = eventTable.getItems();
				for (TableItem item : items) {
					if  ((item.getForeground().equals(getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY)))) {
						grayedItemCount++;
					}
				}
				
				if (selectedItemCount == totalItemsCount) {
					if (grayedItemCount == totalItemsCount) {
						eventSelectAllButton.setEnabled(false);
						eventClearButton.setEnabled(false);
					} else { 
						eventSelectAllButton.setEnabled(false);
						eventClearButton.setEnabled(true);
					}
				} else if (grayedItemCount == selectedItemCount) {
					eventSelectAllButton.setEnabled(true);
					eventClearButton.setEnabled(false);
				} else {
					eventSelectAllButton.setEnabled(true);
					eventClearButton.setEnabled(true);
				}
			} else {
				eventSelectAllButton.setEnabled(true);
				eventClearButton.setEnabled(false);
			}
		} 
	}
	
	/**
	 * This is to be called by the wizard. It takes in the model accessor and
	 * initializes the UI on this page.
	 * 
	 * @param modelAccessor
	 */
	public void initModule( MadModelAccessor modelAccessor ) {
		// A null accessor is stored and nothing else happens; the accessor is marked as original
		// before the tree is built.
		this.modelAccessor = modelAccessor;

		if( this.modelAccessor != null )
			this.modelAccessor.setOriginal( true );
		
		if( this.modelAccessor != null && this.modelAccessor.getRootElement() != null ) {
			menuProvider.setModelAccessor( this.modelAccessor );
			
			boolean bHasSVGRepresentation = hasSVGRepresentation();

			stackLayout.topControl = bHasSVGRepresentation ? svgComp : modelTree;
			stackComp.layout(true);

			// The pattern cache is created fresh on each call, with an initial capacity of 5.
			patternMap = new HashMap<String, List<IPatternDescriptor>>(5);
			initEventSourceTree();
			// A null element bolds every source that already has checked patterns or events across
			// the whole tree.
			setTreeFont(null, false);
			setPageComplete(modelAccessor.hasPatternorEventChecked());
		}
	}
	/**
	 * Initializes the event source model tree view on this page.
	 * 
	 */
	private void initEventSourceTree() {
		// The content provider is set only once; the label provider and input are set on every
		// call.
		if (modelTreeViewer.getContentProvider() == null)
			modelTreeViewer.setContentProvider( modelAccessor );
		
		modelTreeViewer.setLabelProvider( modelAccessor );

		// Set the tree viewer input
		Object mmRoot = modelAccessor.getRootElement().eContainer();
		modelTreeViewer.setInput( mmRoot );
		modelTreeViewer.refresh();
		// expandAll creates items for every node so that whole-tree walks over modelTree items
		// reach them all; collapseAll then expandToLevel(3) leaves only the top three levels open.
		modelTreeViewer.expandAll();
		modelTreeViewer.collapseAll();
		modelTreeViewer.expandToLevel( 3 );
		// Selecting the application fires the tree listener; because it is not an EventSource,
		// both tables start empty.
		modelTreeViewer.setSelection(new StructuredSelection(fApplication));
	}

	public void setPreviousPage(IWizardPage page) {
		if( this.getWizard() instanceof MadImportWizard ) {
			MadImportWizard wizard = (MadImportWizard) this.getWizard(); 

			// In the import wizard, when the dialog's current page is TargetLocationWizardPage,
			// this page's control is set to null.
			if( !(wizard.getContainer() instanceof WizardDialog && ((WizardDialog)wizard.getContainer()).getCurrentPage() instanceof TargetLocationWizardPage) )
				;
			else if( getControl() != null )
				setControl(null);
		}
		
		super.setPreviousPage( page );
	}
	
	/* Methods to access the MAD adapter  */
	public MadModelAccessor getModelAccessor() {
		return modelAccessor;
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
	 * This determines if there is an appropriate UpdateProvider for the selected MAD.
	 * 
	 * @return <code>true</code> if there is an UpdateProvider that supports auto enablement.
	 */
	public boolean supportAutoEnableEvents() {
		// Auto enablement is not supported when importing
		if( getWizard() instanceof MadImportWizard ) 
			return false;
		
		IApplicationUpdater updater = null;

		if (fApplication != null && fApplication.getType() != null)
			updater = ExtensionPointUtils.getApplicationUpdater(fApplication.getType());
		if (updater != null && updater.canAutoEnableEvents())
			return true;
		
		return false;
	}
	
	/**
	 * Counts checked rows, gray ones included.
	 */
	private int getSelectedItems (TableItem[] tableItems) {
		int selectedItemCount = 0;
		for (TableItem item : tableItems) {
			if (item.getChecked())
				selectedItemCount++;
		}
		return selectedItemCount;
	}

	public void performHelp() {
		// Uses the same help context id that createControl attaches to the page.
		PlatformUI.getWorkbench().getHelpSystem().displayContext(HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.genmmwhathelpid"), 0, 0); //$NON-NLS-1$
	}
	
	public boolean isMonitoringAdHocTasks() {
		// True when any source keyed in the checked-pattern map or checked-event map has the
		// HumanTask.Task.Adhoc local type. Only the map keys are examined, not whether their lists
		// are empty.
		for (Object object : modelAccessor.getCheckedPatternMap().keySet()) {
			if (object instanceof EventSource) {
				EventSource es = (EventSource) object;
				if ("HumanTask.Task.Adhoc".equals(es.getType().getLocalPart())) {
					return true;
				}
			}
		}
		
		for (Object object : modelAccessor.getCheckedEventMap().keySet()) {
			if (object instanceof EventSource) {
				EventSource es = (EventSource) object;
				if ("HumanTask.Task.Adhoc".equals(es.getType().getLocalPart())) {
					return true;
				}
			}
		}
		
		return false;
	}

	/*
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Gives the tree focus whenever visibility changes, once the viewer exists.
		if (modelTreeViewer != null)
			modelTreeViewer.getControl().setFocus();
	}
}
