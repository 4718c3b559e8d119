/*
 * Builds and runs an Eclipse form area that shows the inbound events of one monitor model so their
 * data can be edited before they are emitted. createTableEditor lays out the model name field and
 * two combos, then collapsible sections for predefined, context, extended and event-part data, and
 * finally loads the file given earlier through setModelFile. openModel analyzes that file with
 * MmPrecompiler and turns each monitoring context and its inbound events into SendEvent templates.
 * Choosing an event in the combos makes the event model fill a set of model objects, and those
 * objects are the inputs of the JFace viewers. The Add and Modify buttons check the edited values,
 * ask for a script name and pass a new SendEvent to the emitter list editor.
 */
package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.deploy.base.ResourceUtils;
import com.ibm.wbimonitor.ute.itc.EditCellAction;
import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.ute.itc.actions.SendEvent;
import com.ibm.wbimonitor.ute.itc.forms.ITCFormEditor;
import com.ibm.wbimonitor.ute.itc.list.EmitterEventListEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.ice.compiler.MmPrecompiler;
import com.ibm.wbimonitor.xml.ice.compiler.MmPrecompilerException;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

// Separate tables are used for Extended Data, Predefined Data and Context Data.
public class ModelEventTableEditor {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

	/**
	 * Owning form page. Its managed form is read once in the constructor and is reflowed after all
	 * controls exist.
	 */
	FormPage parentFormPage;

	IManagedForm managedForm;
	
	/**
	 * Sections that setFieldsFromModel and setFieldsFromScript expand when the chosen event has
	 * extended data or event parts. The predefined and context sections are collapsed at creation,
	 * and nothing here expands them again.
	 */
	private Section extendedDataSection;
	private Section eventPartsSection;

	/**
	 * Extended data tree widget and its JFace viewer. The viewer's input is the model object held
	 * in extendedDataDataTreeViewer, not the viewer itself.
	 */
	private Tree extendedDataTree;
	private TreeViewer extendedDataTreeViewer;
	private Tree eventPartPathTree;
	private TreeViewer eventPartPathTreeViewer;
	private Table predefinedDataTable;
	private Table contextDataTable;
	private Table eventPartsTable;
	/**
	 * JFace viewers bound to the three tables. They are separate from the similarly named model
	 * objects further down, such as predefinedDataTableViewer. Those model objects are set as the
	 * viewers' inputs and are refilled by updateEventSelection for the chosen event.
	 */
	private TableViewer partsTableViewer;
	private TableViewer contextTableViewer;
	private TableViewer predefinedTableViewer;
	private Text monitorNameValue;
	/**
	 * Display name and version of the loaded model, set in openModel before getEventDefs copies
	 * them into every SendEvent. The version is the model timestamp passed through
	 * MMUtilities.getModelVersionInteger and written as a decimal string.
	 */
	private String monitorModelName;
	private String monitorModelVersion;
	private ComboViewer eventComboSelectViewer;
	private Combo eventCombo;
	private ComboViewer monitorComboSelectViewer;
	private Combo monitorContextCombo;
	/**
	 * Monitor model file to load. setModelFile must be called before createTableEditor, because
	 * openModel throws a RuntimeException for a null or missing file.
	 */
	private IFile modelFile;
	private Text extensionNameText;
	
	/**
	 * Model objects behind the combos, tables and trees. createModelComboBoxes first creates the
	 * two combo models, and createMonitorContextComboViewer and createEventComboViewer then
	 * replace them. The selection listeners read these fields only when they fire, so they use the
	 * replacement instances that are bound to the combo viewers.
	 */
	private MonitorContextComboViewer monitorContextComboViewer = null;
	private EventComboViewer eventComboViewer;
	private PredefinedDataTableViewer predefinedDataTableViewer = null;
	private ContextDataTableViewer contextDataTableViewer = null;
	private ExtendedDataElementTreeViewer extendedDataDataTreeViewer = null;
	private EventPartTableViewer eventPartsTableViewer = null;
	private EventPartPathTableViewer eventPartPathTableViewer = null;

	/**
	 * Target of the Add and Modify buttons. It must be set through setEmitterListEditor before
	 * either button is pressed, because their listeners call it directly.
	 */
	private EmitterEventListEditor emitterEventListEditor;

	/**
	 * The buttons follow two modes. In add mode only Add is enabled. editEvent switches to edit
	 * mode, where Add is disabled and Modify and Cancel are enabled. A successful Modify, or
	 * Cancel, switches back to add mode.
	 */
	private Button addButton = null;
	private Button modifyButton = null;
	private Button cancelButton = null;

	Label monitorNameLabel = null;
	Label monitorContextLabel = null;

	// Column headers for the property tables and trees
	private String[] columnNames = { ITCMessages.getString("ModelEventTableEditor.name"), //$NON-NLS-1$
			ITCMessages.getString("ModelEventTableEditor.type"), //$NON-NLS-1$
			ITCMessages.getString("ModelEventTableEditor.value") //$NON-NLS-1$
	};
	// Column headers for the event parts table
	private String[] partColumnNames = { ITCMessages.getString("ModelEventTableEditor.id"), //$NON-NLS-1$
			ITCMessages.getString("ModelEventTableEditor.name"), //$NON-NLS-1$
			ITCMessages.getString("ModelEventTableEditor.type"), //$NON-NLS-1$
			ITCMessages.getString("ModelEventTableEditor.path") //$NON-NLS-1$
	};

	/**
	 * Returns a fixed-size list view over the header array. The same localized strings are set as
	 * column properties, so cell modifiers receive them as the property argument, for example in
	 * the context menu's canModify checks.
	 */
	public List<String> getColumnNames() {
		return Arrays.asList(columnNames);
	}

	/**
	 * Event part headers in id, name, type, path order. These strings are the part table's column
	 * properties, while createEventPartsTable labels the first two visible columns name first and
	 * id second.
	 */
	public List<String> getPartColumnNames() {
		return Arrays.asList(partColumnNames);
	}

	public Tree getExtendedDataElementTree() {
		return extendedDataTree;
	}

	public TreeViewer getExtendedDataElementViewer() {
		return extendedDataTreeViewer;
	}

	/**
	 * Returns the extended data model object. getExtendedDataElementViewer returns the JFace
	 * viewer.
	 */
	public ExtendedDataElementTreeViewer getModelExtendedDataElementTreeViewer() {
		return extendedDataDataTreeViewer;
	}

	public Tree getEventPartPathTree() {
		return eventPartPathTree;
	}

	public TreeViewer getEventPartPathTreeViewer() {
		return eventPartPathTreeViewer;
	}

	/**
	 * Returns the event part path model object that feeds eventPartPathTreeViewer, not the viewer
	 * itself.
	 */
	public EventPartPathTableViewer getModelEventPartPathTableViewer() {
		return eventPartPathTableViewer;
	}

	public EventPartTableViewer getEventPartsTableViewer() {
		return eventPartsTableViewer;
	}

	public ContextDataTableViewer getContextDataTableViewer() {
		return contextDataTableViewer;
	}

	public PredefinedDataTableViewer getPredefinedDataTableViewer() {
		return predefinedDataTableViewer;
	}

	/*
	 * ModelEventTableEditor Constructor - Creates Editor for Event data.
	 */
	public ModelEventTableEditor(FormPage formPage) {
		// Keeps the form page and reads its managed form once. No controls exist until
		// createTableEditor is called.
		this.parentFormPage = formPage;
		this.managedForm = parentFormPage.getManagedForm();
	}
	
	/*
	 * createTableEditor - Creates Editor for Event data.
	 */
	public void createTableEditor(Composite parent, FormToolkit toolkit) {
		// The order of these steps matters. The combos and their model objects must exist before
		// openModel fills them. Every table and tree must exist before setFieldsFromModel, run by
		// openModel, pushes data into them. The final reflow recomputes the form layout once
		// everything is in place.
		createModelComboBoxes(parent, toolkit);
		createMonitorContextComboViewer(monitorContextCombo);
		createEventComboViewer(eventCombo);
		
		Composite sectionComposite = createSectionComposite(parent, toolkit);
		createPredefinedDataSection(sectionComposite, toolkit);
		createContextDataSection(sectionComposite, toolkit);
		// The tree is returned and wrapped here, not inside its section method, so that
		// addContextMenu and createEventTreeViewer can configure the viewer next.
		extendedDataTree = createCbeDataTreeSection(sectionComposite,
				toolkit);

		extendedDataTreeViewer = new TreeViewer(extendedDataTree);
		extendedDataDataTreeViewer = new ExtendedDataElementTreeViewer();
		addContextMenu(extendedDataTreeViewer);
		createEventTreeViewer();

		createEventPartsSection(sectionComposite, toolkit);

		createButtons(parent, toolkit);	
		// Loads the model and selects the first context and event. A RuntimeException for a bad
		// model propagates out of createTableEditor.
		openModel(modelFile);
		
		managedForm.reflow(true);
	}

	/**
	 * Attaches a right-click menu with one EditCellAction each for the name, type and value
	 * columns. Remove-all-when-shown is on, so the listener rebuilds the three actions every time
	 * the menu opens. Each action is enabled only if the viewer's cell modifier allows editing
	 * that column for the first selected element. With no modifier, all three actions are enabled.
	 */
	private void addContextMenu(final ColumnViewer viewer) {
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				ISelection selection = viewer.getSelection();
				// An empty or unstructured selection adds no actions, so the menu shows nothing.
				if (selection.isEmpty() || !(selection instanceof IStructuredSelection))
						{ return; }
				Object element = ((IStructuredSelection) selection).getFirstElement();
				ICellModifier modifier = viewer.getCellModifier();
				EditCellAction action;
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.name"), viewer, 0); //$NON-NLS-1$
				// Column index and property name must stay paired: index 0 opens the editor for
				// columnNames[0], index 1 for columnNames[1], index 2 for columnNames[2].
				action.setEnabled(modifier == null ? true : modifier.canModify(element, columnNames[0]));
				manager.add(action);
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.type"), viewer, 1); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, columnNames[1]));
				manager.add(action);
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.value"), viewer, 2); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, columnNames[2]));
				manager.add(action);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/*
	 * 
	 * createSectionComposite - create the CBE data section composite
	 */
	public Composite createSectionComposite(Composite parent,
			FormToolkit toolkit) {

		// Create the composite
		Composite sectionComposite = toolkit.createComposite(parent, SWT.NONE);
		// Builds the bold heading and the read-only extension name field. extensionNameText is
		// passed to updateEventSelection and written by setExtensionName, so this method must run
		// before any event is shown.
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		sectionComposite.setLayout(layout);

		// Create label for the CBE Data section
		Label extraDataLabel = new Label(sectionComposite, SWT.NONE);
		FontData labelFontData = new FontData("Arial", 10, SWT.BOLD); //$NON-NLS-1$
		extraDataLabel.setFont(new Font(parent.getDisplay(), labelFontData));
		extraDataLabel.setText(ITCMessages.getString("ModelEventTableEditor.cbe_text")); //$NON-NLS-1$
		GridData gridData = new GridData();
		extraDataLabel.setLayoutData(gridData);

		// Create the control composite
		Composite controlComposite = toolkit.createComposite(sectionComposite,
				SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		controlComposite.setLayout(layout);
		gridData = new GridData();
		// The 110-pixel width hint applies to the label. The text field gets its own 140-pixel
		// hint below.
		gridData.widthHint = 110;

		// 'Extension Name' Label
		Label extLabel = new Label(controlComposite, SWT.NONE);
		extLabel.setText(ITCMessages.getString("ModelEventTableEditor.ext_name")); //$NON-NLS-1$
		extLabel.setLayoutData(gridData);

		// 'Extension Name' Value
		extensionNameText = new Text(controlComposite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		extensionNameText.setText(""); //$NON-NLS-1$
		gridData = new GridData();
		gridData.widthHint = 140;
		extensionNameText.setLayoutData(gridData);
		
		toolkit.paintBordersFor(controlComposite);
		toolkit.paintBordersFor(sectionComposite);
		return sectionComposite;
	}

	// Set reference to editor controller for Emitter List
	public void setEmitterListEditor(EmitterEventListEditor emitterEventListEditor) {
		this.emitterEventListEditor = emitterEventListEditor;
	}

	/*
	 * 
	 * createPropertyTable - Create the Table to hold properties
	 */
	private Table createPropertyTable(Composite parent, FormToolkit toolkit) {
		// Creates the three-column name, type and value table used for predefined and context
		// data, with single-row, full-row selection. Its header texts come from columnNames, so
		// they match the column properties set on the viewers.
		int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION;

		Table propTable = toolkit.createTable(parent, style);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 100;
		propTable.setLayoutData(gd);
		propTable.setLayout(layout);

		propTable.setLinesVisible(true);
		propTable.setHeaderVisible(true);
		TableColumn column = new TableColumn(propTable, SWT.LEFT, 0);
		column.setText(columnNames[0]);
		column.setWidth(160);
		column = new TableColumn(propTable, SWT.LEFT, 1);
		column.setText(columnNames[1]);
		column.setWidth(140);
		column = new TableColumn(propTable, SWT.LEFT, 2);
		column.setText(columnNames[2]);
		column.setWidth(180);

		return propTable;
	}

	/*
	 * 
	 * createEventPartsTable - Create the Table to hold Event Part details
	 */
	private Table createEventPartsTable(Composite parent, FormToolkit toolkit) {
		// Same table shape for event parts, but with four columns and a height hint of 75 pixels
		// instead of 100.
		int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION;

		Table eventPartsTable = toolkit.createTable(parent, style);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 75;
		eventPartsTable.setLayoutData(gd);
		eventPartsTable.setLayout(layout);

		eventPartsTable.setLinesVisible(true);
		eventPartsTable.setHeaderVisible(true);
		TableColumn column = new TableColumn(eventPartsTable, SWT.LEFT, 0);
		// Visible column 0 carries the name header and column 1 the id header, the reverse of the
		// order in partColumnNames.
		column.setText(partColumnNames[1]);
		column.setWidth(90);
		column = new TableColumn(eventPartsTable, SWT.LEFT, 1);
		column.setText(partColumnNames[0]);
		column.setWidth(90);
		column = new TableColumn(eventPartsTable, SWT.LEFT, 2);
		column.setText(partColumnNames[2]);
		column.setWidth(120);
		column = new TableColumn(eventPartsTable, SWT.LEFT, 3);
		column.setText(partColumnNames[3]);
		column.setWidth(130);

		return eventPartsTable;
	}

	/**
	 * Builds a three-column tree with the same headers and widths as createPropertyTable. It
	 * serves both the extended data tree and the event part path tree.
	 */
	private Tree createTreeTable(Composite parent, FormToolkit toolkit) {
		int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION;
		GridLayout layout;
		GridData gd;
		Tree tree;

		layout = new GridLayout();
		layout.numColumns = 1;
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 100;
		tree = toolkit.createTree(parent, style);
		tree.setLayoutData(gd);
		tree.setLayout(layout);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		// Create Columns
		int index = 0;
		// index is increased after each header is set, so the three columns get columnNames[0],
		// [1] and [2] in turn.
		TreeColumn column = new TreeColumn(tree, SWT.LEFT, index);
		column.setText(columnNames[index++]);
		column.setWidth(160);
		column = new TreeColumn(tree, SWT.LEFT, index);
		column.setText(columnNames[index++]);
		column.setWidth(140);
		column = new TreeColumn(tree, SWT.LEFT, index);
		column.setText(columnNames[index++]);
		column.setWidth(180);

		return tree;
	}

	/*
	 * 
	 * createPredefinedDataSection - Create Section for Predefined Data ( Table data )
	 */
	private void createPredefinedDataSection(Composite parent, FormToolkit toolkit) {
		// Creates a collapsible section holding the predefined data table, then the table's
		// viewer. Both the section and its client use the same layout with all margins set to
		// zero.
		GridData gridData;
		Section section = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		section.setText(ITCMessages.getString("ModelEventTableEditor.predefined_data")); //$NON-NLS-1$
		Composite client = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginTop = 0;
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		section.setLayoutData(gridData);
		section.setLayout(layout);
		client.setLayout(layout);
		section.setClient(client);

		predefinedDataTable = createPropertyTable(client, toolkit);

		// The section is created with the expanded style and is collapsed only once the table
		// inside it exists.
		section.setExpanded(false);
		createPredefinedDataTableViewer(predefinedDataTable);
	}

	/*
	 * Create a Table Viewer on Predefined Data Table Needs to provide:
	 * content provider and label provider, control modifier and cell modifier
	 * and cell editors ...
	 * 
	 * The table viewer has rows and columns while a tree viewer will only
	 * include rows.
	 */
	private void createPredefinedDataTableViewer(Table elementTable) {

		// Binds the predefined table to a JFace viewer. It uses text editors for name and type, a
		// TreeDialogCellEditor for value, and a PredefinedDataCellModifier that is given this
		// editor. A fresh PredefinedDataTableViewer model is set as the input.
		predefinedTableViewer = new TableViewer(elementTable);
		// Hash lookup lets the viewer find rows by the element objects that the add, remove and
		// update callbacks pass in.
		predefinedTableViewer.setUseHashlookup(true);

		predefinedTableViewer.setColumnProperties(columnNames);

		// The table editor requires a list of cell editors: TextCellEditor for
		// name and type, TreeDialogCellEditor for the value
		CellEditor[] editors = new CellEditor[columnNames.length];
		editors[0] = new TextCellEditor(elementTable);
		editors[1] = new TextCellEditor(elementTable);
		// getTreeDialogCellEditor finds this editor only because there are exactly three editors
		// and the value editor is at index 2.
		editors[2] = new TreeDialogCellEditor(elementTable);

		// Add the editors to table editor
		predefinedTableViewer.setCellEditors(editors);
		predefinedTableViewer.setCellModifier(new PredefinedDataCellModifier(this));

		// Set the content provider and label provider
		predefinedTableViewer.setContentProvider(new PredefinedDataTableContentProvider());
		predefinedTableViewer.setLabelProvider(new PredefinedDataLabelProvider());

		predefinedDataTableViewer = new PredefinedDataTableViewer();
		// Setting the input calls the content provider's inputChanged, which registers the
		// provider as a change listener on this model object.
		predefinedTableViewer.setInput(predefinedDataTableViewer);
		// Add Context Menu for Right Mouse Click.
		addContextMenu(predefinedTableViewer);

		// The calendar preference store may be missing. In that case no listener is added and the
		// table is not refreshed when the calendar changes.
		IPreferenceStore prefStore = UiUtils.getCurrentCalendarPreferenceStore();
		if(prefStore != null) {
			prefStore.addPropertyChangeListener
			(
					new IPropertyChangeListener()
					{
						public void propertyChange(PropertyChangeEvent event)
						{
							IWorkbenchPage page = null;
							IEditorPart editorPart = null;
							page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							editorPart = page.getActiveEditor();
							// A refresh runs only when the changed property is calendarType,
							// compared ignoring case, and an ITCFormEditor is the active editor.
							if ((editorPart instanceof ITCFormEditor)&&(event.getProperty().equalsIgnoreCase("calendarType"))){ //$NON-NLS-1$
								try
								{
									// This class never removes the listener, so it can fire after
									// the table is gone. The disposed check skips the refresh
									// then, and any exception is logged instead of being thrown
									// back into the preference store.
									if(!predefinedTableViewer.getTable().isDisposed()){
										predefinedTableViewer.refresh();
									}
								}
								catch (Exception ex)
								{
									Logger.log(4, ex.getMessage(), ex);
								}
							}
						}
					}

			);		
		}

	}

	/*
	 * 
	 * createContextDataSection - Create Section for Context Data ( Table data )
	 */
	private void createContextDataSection(Composite parent, FormToolkit toolkit) {
		// Context data version of the predefined section. Here the zero-margin layout is set only
		// on the client composite.
		GridData gridData;
		Section section = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		section.setText(ITCMessages.getString("ModelEventTableEditor.context_data")); //$NON-NLS-1$
		Composite client = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 1;
		client.setLayout(layout);
		section.setClient(client);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		section.setLayoutData(gridData);
		contextDataTable = createPropertyTable(client, toolkit);

		section.setExpanded(false);
		createContextDataTableViewer(contextDataTable);
	}

	/*
	 * Create a Table Viewer on Context Data Table Needs to provide: content
	 * provider and label provider, control modifier and cell modifier and cell
	 * editors ...
	 * 
	 * The table viewer has rows and columns while a tree viewer will only
	 * include rows.
	 */
	private void createContextDataTableViewer(Table elementTable) {

		// Context data version of createPredefinedDataTableViewer. It uses a
		// ContextDataCellModifier and a fresh ContextDataTableViewer model as input.
		contextTableViewer = new TableViewer(elementTable);
		contextTableViewer.setUseHashlookup(true);
		contextTableViewer.setColumnProperties(columnNames);
		// The table editor requires a list of cell editors: TextCellEditor for
		// name and type, TreeDialogCellEditor for the value
		CellEditor[] editors = new CellEditor[columnNames.length];
		editors[0] = new TextCellEditor(elementTable);
		editors[1] = new TextCellEditor(elementTable);
		editors[2] = new TreeDialogCellEditor(elementTable);

		// Add the editors to table editor
		contextTableViewer.setCellEditors(editors);
		contextTableViewer.setCellModifier(new ContextDataCellModifier(this));

		// Set the content provider and label provider
		contextTableViewer.setContentProvider(new ContextDataTableContentProvider());
		contextTableViewer.setLabelProvider(new ContextDataLabelProvider());

		contextDataTableViewer = new ContextDataTableViewer();
		contextTableViewer.setInput(contextDataTableViewer);
		// Add Context Menu for Right Mouse Click.
		addContextMenu(contextTableViewer);
		// Refreshes the context table on calendarType changes, under the same conditions as the
		// predefined table.
		IPreferenceStore prefStore = UiUtils.getCurrentCalendarPreferenceStore();
		if(prefStore != null) {
			prefStore.addPropertyChangeListener
			(
					new IPropertyChangeListener()
					{
						public void propertyChange(PropertyChangeEvent event)
						{
							IWorkbenchPage page = null;
							IEditorPart editorPart = null;
							page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							editorPart = page.getActiveEditor();
							if ((editorPart instanceof ITCFormEditor)&&(event.getProperty().equalsIgnoreCase("calendarType"))){ //$NON-NLS-1$
								try
								{
									if(!contextTableViewer.getTable().isDisposed()){
										contextTableViewer.refresh();
									}
								}
								catch (Exception ex)
								{
									Logger.log(4, ex.getMessage(), ex);
								}
							}
						}
					}

			);
		}
	}

	/*
	 * 
	 * createCbeDataTreeSection - Create Section for Extended Data ( Tree data )
	 */
	private Tree createCbeDataTreeSection(Composite parent, FormToolkit toolkit) {
		// Builds the extended data section and its tree. The section is kept in a field so
		// setFieldsFromModel can expand it, and the caller builds the viewer.
		GridData gridData;
		Tree tree;

		// Create Extended Data Table
		extendedDataSection = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		extendedDataSection.setText(ITCMessages.getString("ModelEventTableEditor.extended_data_elem")); //$NON-NLS-1$
		Composite client = toolkit.createComposite(extendedDataSection);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 1;
		client.setLayout(layout);
		extendedDataSection.setClient(client);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		extendedDataSection.setLayoutData(gridData);
		tree = createTreeTable(client, toolkit);

		extendedDataSection.setExpanded(false);
		return tree;
	}

	/*
	 * 
	 * createEventPartsSection - Create Section for Event Parts ( Table data )
	 */
	private void createEventPartsSection(Composite parent, FormToolkit toolkit) {
		// Adds a bold heading, then a section holding the event parts table above the event part
		// path tree, both in one client composite. Selecting a part row makes the parts model fill
		// the path model for that row, and the path tree is then rebound to the path model.
		GridData gridData;

		Label extraDataLabel = new Label(parent, SWT.NONE);
		FontData labelFontData = new FontData("Arial", 10, SWT.BOLD); //$NON-NLS-1$
		extraDataLabel.setFont(new Font(parent.getDisplay(), labelFontData));
		extraDataLabel.setText(ITCMessages.getString("ModelEventTableEditor.event_details")); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		extraDataLabel.setLayoutData(gridData);

		// Create Event Parts Table
		eventPartsSection = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		eventPartsSection.setText(ITCMessages.getString("ModelEventTableEditor.event_part_details") );//$NON-NLS-1$
		Composite client = toolkit.createComposite(eventPartsSection);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 1;
		client.setLayout(layout);
		gridData = new GridData();
		eventPartsSection.setLayoutData(gridData);
		eventPartsSection.setClient(client);
		eventPartsTable = createEventPartsTable(client, toolkit);
		// Event Part Selection Listener
		eventPartsTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// eventPartPathTableViewer is assigned later in this method. This listener runs
				// only on a user selection, and it reads the field at that time.
				eventPartsTableViewer.updateEventSelection(eventPartsTable, eventPartPathTableViewer);
				if (eventPartPathTableViewer != null) {
					eventPartPathTreeViewer.setInput(eventPartPathTableViewer); // Update tree viewer
				}
			}
		});
		createEventPartsTableViewer(eventPartsTable);

		// Create Event Part Path details tree
		eventPartPathTree = createTreeTable(client, toolkit);
		eventPartPathTreeViewer = new TreeViewer(eventPartPathTree);
		eventPartPathTableViewer = new EventPartPathTableViewer();
		createEventPartPathViewer();

		eventPartsSection.setExpanded(false);
	}

	/*
	 * Create a Table Viewer on eventPartsTable Needs to provide: content
	 * provider and label provider, control modifier and cell modifier and cell
	 * editors ...
	 */
	private void createEventPartsTableViewer(Table elementTable) {
		// Binds the event parts table to a viewer with four text editors, an EventPartCellModifier
		// and a fresh EventPartTableViewer model as input. Its context menu is built here, not by
		// addContextMenu, because it needs four actions keyed on partColumnNames.
		partsTableViewer = new TableViewer(elementTable);
		partsTableViewer.setUseHashlookup(true);

		partsTableViewer.setColumnProperties(partColumnNames);

		// The table editor requires a list of cell editors, one
		// TextCellEditor per column
		CellEditor[] editors = new CellEditor[partColumnNames.length];
		editors[0] = new TextCellEditor(elementTable);
		editors[1] = new TextCellEditor(elementTable);
		// Limit the text length of the type and path editors
		TextCellEditor cellEditor = new TextCellEditor(elementTable);
		Text text = (Text) cellEditor.getControl();
		// Type and path edits are limited to 100 characters. Id and name have no limit.
		text.setTextLimit(100);
		editors[2] = cellEditor;
		cellEditor = new TextCellEditor(elementTable);
		text = (Text) cellEditor.getControl();
		text.setTextLimit(100);
		editors[3] = cellEditor;

		// Add the editors to table editor
		partsTableViewer.setCellEditors(editors);
		partsTableViewer.setCellModifier(new EventPartCellModifier(this));

		// Set the content provider and label provider
		partsTableViewer.setContentProvider(new EventPartsTableContentProvider());
		partsTableViewer.setLabelProvider(new EventPartLabelProvider());

		eventPartsTableViewer = new EventPartTableViewer();
		partsTableViewer.setInput(eventPartsTableViewer);

		// Add Context Menu for Right Mouse Click.
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// Same pattern as addContextMenu: the menu is rebuilt on each opening, and each action is
		// enabled by canModify for its column property.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				ISelection selection = partsTableViewer.getSelection();
				if (selection.isEmpty() || !(selection instanceof IStructuredSelection))
						{ return; }
				Object element = ((IStructuredSelection) selection).getFirstElement();
				ICellModifier modifier = partsTableViewer.getCellModifier();
				EditCellAction action;
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.id"), partsTableViewer, 0); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, partColumnNames[0]));
				manager.add(action);
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.name"), partsTableViewer, 1); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, partColumnNames[1]));
				manager.add(action);
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.type"), partsTableViewer, 2); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, partColumnNames[2]));
				manager.add(action);
				action = new EditCellAction(ITCMessages.getString("ModelEventTableEditor.set.path"), partsTableViewer, 3); //$NON-NLS-1$
				action.setEnabled(modifier == null ? true : modifier.canModify(element, partColumnNames[3]));
				manager.add(action);
			}
		});
		Menu menu = menuMgr.createContextMenu(partsTableViewer.getControl());
		partsTableViewer.getControl().setMenu(menu);

	}

	/*
	 * Create a Tree Viewer over the Extended Data Element structure Needs to
	 * provide: content provider and label provider, control modifier and cell
	 * modifier and cell editors ...
	 * 
	 * The table viewer has rows and columns while a tree viewer will only
	 * include rows.
	 */
	private void createEventTreeViewer() {
		// Configures the extended data viewer that createTableEditor created over
		// extendedDataTree. It gets the same three editors as the tables, an
		// ExtendedDataElementCellModifier, a tree content provider, and the
		// ExtendedDataElementTreeViewer model as input. Its context menu was attached in
		// createTableEditor.
		extendedDataTreeViewer.setUseHashlookup(true);
		extendedDataTreeViewer.setColumnProperties(columnNames);
		// The tree editor requires a list of cell editors: TextCellEditor for
		// name and type, TreeDialogCellEditor for the value
		CellEditor[] editors = new CellEditor[columnNames.length];
		editors[0] = new TextCellEditor(getExtendedDataElementTree());
		editors[1] = new TextCellEditor(getExtendedDataElementTree());
		editors[2] = new TreeDialogCellEditor(getExtendedDataElementTree());

		// Add the editors to table editor
		extendedDataTreeViewer.setCellEditors(editors);
		extendedDataTreeViewer.setCellModifier(new ExtendedDataElementCellModifier(
				this));

		// Set the content provider and label provider
		extendedDataTreeViewer.setContentProvider(new EventTreeContentProvider());
		extendedDataTreeViewer.setLabelProvider(new ExtendedDataElementLabelProvider());

		extendedDataTreeViewer.setInput(getModelExtendedDataElementTreeViewer());
		// expandAll acts only on the initial input. setFieldsFromModel and the combo listeners
		// later rebind the input without calling it again.
		extendedDataTreeViewer.expandAll();
		
		// Refreshes the tree on calendarType changes while an ITCFormEditor is active, skipping a
		// disposed tree and logging failures.
		IPreferenceStore prefStore = UiUtils.getCurrentCalendarPreferenceStore();
		if(prefStore != null) {
			prefStore.addPropertyChangeListener
			(
					new IPropertyChangeListener()
					{
						public void propertyChange(PropertyChangeEvent event)
						{
							IWorkbenchPage page = null;
							IEditorPart editorPart = null;
							page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							editorPart = page.getActiveEditor();
							if ((editorPart instanceof ITCFormEditor)&&(event.getProperty().equalsIgnoreCase("calendarType"))){ //$NON-NLS-1$
								try
								{
									if(!extendedDataTreeViewer.getTree().isDisposed()){
										extendedDataTreeViewer.refresh();
									}
								}
								catch (Exception ex)
								{
									Logger.log(4, ex.getMessage(), ex);
								}
							}
						}
					}
			);
		}
	
	}

	/*
	 * Create a Tree Viewer over the Event Part Path structure Needs to
	 * provide: control modifier and cell modifier and cell editors ...
	 * 
	 * The table viewer has rows and columns while a tree viewer will only
	 * include rows.
	 */
	private void createEventPartPathViewer() {
		// Configures the event part path tree in the same way as the extended data tree. It uses
		// an EventPartPathCellModifier, the EventPartPathTableViewer model as input, and the
		// shared three-column context menu.
		eventPartPathTreeViewer.setUseHashlookup(true);

		eventPartPathTreeViewer.setColumnProperties(columnNames);

		// The tree editor requires a list of cell editors: TextCellEditor for
		// name and type, TreeDialogCellEditor for the value
		CellEditor[] editors = new CellEditor[columnNames.length];
		editors[0] = new TextCellEditor(getEventPartPathTree());
		editors[1] = new TextCellEditor(getEventPartPathTree());
		editors[2] = new TreeDialogCellEditor(getEventPartPathTree());

		// Add the editors to table editor
		eventPartPathTreeViewer.setCellEditors(editors);
		eventPartPathTreeViewer.setCellModifier(new EventPartPathCellModifier(
				this));

		// Set the content provider and label provider
		eventPartPathTreeViewer.setContentProvider(new EventPartPathTreeContentProvider());
		eventPartPathTreeViewer.setLabelProvider(new EventPartPathLabelProvider());

		eventPartPathTreeViewer.setInput(eventPartPathTableViewer);
		eventPartPathTreeViewer.expandAll();
		// Add Context Menu for Right Mouse Click.
		addContextMenu(eventPartPathTreeViewer);

		IPreferenceStore prefStore = UiUtils.getCurrentCalendarPreferenceStore();
		if(prefStore != null) {
			prefStore.addPropertyChangeListener
			(
					new IPropertyChangeListener()
					{
						public void propertyChange(PropertyChangeEvent event)
						{
							IWorkbenchPage page = null;
							IEditorPart editorPart = null;
							page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							editorPart = page.getActiveEditor();
							if ((editorPart instanceof ITCFormEditor)&&(event.getProperty().equalsIgnoreCase("calendarType"))){ //$NON-NLS-1$
								try
								{
									if(!eventPartPathTreeViewer.getTree().isDisposed()){
										eventPartPathTreeViewer.refresh();
									}
								}
								catch (Exception ex)
								{
									Logger.log(4, ex.getMessage(), ex);
								}
							}
						}
					}
			);
		}

	}

	/*
	 * An inner class that provides the Content for a Table Viewer
	 */
	class EventPartsTableContentProvider implements IStructuredContentProvider,
	IEventPartTableViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		/**
		 * Registers this provider as a change listener on a new model input and removes it from
		 * the old one. When the same object is set again, neither call runs.
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null && !newInput.equals(oldInput))
					((EventPartTableViewer) newInput).addChangeListener(this);
			if (oldInput != null && !oldInput.equals(newInput))
					((EventPartTableViewer) oldInput).removeChangeListener(this);
		}

		/**
		 * Unregisters from the model field itself. That field is the same object as the input as
		 * long as setInput is given only eventPartsTableViewer.
		 */
		public void dispose() {
			eventPartsTableViewer.removeChangeListener(this);
		}

		/**
		 * Rows come from the model field; the parent argument is ignored.
		 */
		public Object[] getElements(Object parent) {
			return eventPartsTableViewer.getElements().toArray();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void addElement(EventPart element) {
			// Model callbacks like this one change the viewer one row at a time instead of
			// reloading the whole input.
			partsTableViewer.add(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void removeElement(EventPart element) {
			partsTableViewer.remove(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void clear() {
			// Empties the table by setting its item count to zero.
			partsTableViewer.setItemCount(0);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void updateElement(EventPart element) {
			partsTableViewer.update(element, null);
		}

	}

	/*
	 * An inner class that provides the Content for a Table Viewer
	 */
	class PredefinedDataTableContentProvider implements
			IStructuredContentProvider, IPredefinedDataTableViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		/**
		 * Same listener handoff as the event parts provider, applied to the predefined data model.
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null && !newInput.equals(oldInput))
					((PredefinedDataTableViewer) newInput).addChangeListener(this);
			if (oldInput != null && !oldInput.equals(newInput))
					((PredefinedDataTableViewer) oldInput).removeChangeListener(this);
		}

		public void dispose() {
			predefinedDataTableViewer.removeChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			return predefinedDataTableViewer.getElements().toArray();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void addElement(PredefinedData element) {
			predefinedTableViewer.add(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void removeElement(PredefinedData element) {
			predefinedTableViewer.remove(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void clear() {
			// Empties the predefined table by setting its item count to zero.
			predefinedTableViewer.setItemCount(0);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void updateElement(PredefinedData element) {
			predefinedTableViewer.update(element, null);
		}

	}

	/*
	 * An inner class that provides the Content for a Table Viewer
	 */
	class ContextDataTableContentProvider implements IStructuredContentProvider, IContextDataTableViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			// Same listener handoff, applied to the context data model.
			if (newInput != null && !newInput.equals(oldInput)) {
				((ContextDataTableViewer) newInput).addChangeListener(this);
			}
			if (oldInput != null && !oldInput.equals(newInput)) {
				((ContextDataTableViewer) oldInput).removeChangeListener(this);
			}
		}

		public void dispose() {
			contextDataTableViewer.removeChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			return contextDataTableViewer.getElements().toArray();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void addElement(ContextData element) {
			contextTableViewer.add(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void removeElement(ContextData element) {
			contextTableViewer.remove(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void clear() {
			// Empties the context table by setting its item count to zero.
			contextTableViewer.setItemCount(0);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void updateElement(ContextData element) {
			contextTableViewer.update(element, null);
		}

	}
	/*
	 * An inner class that provides the content for a Tree Viewer
	 */
	class EventTreeContentProvider implements ITreeContentProvider,
	IExtendedDataTreeViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		/**
		 * Unlike the table providers, this provider has no equality check. When the same model
		 * object is set again, both calls run on it, the add before the remove.
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null)
					((ExtendedDataElementTreeViewer) newInput).addChangeListener(this);
			if (oldInput != null)
					((ExtendedDataElementTreeViewer) oldInput).removeChangeListener(this);
		}

		/**
		 * Children come from the element's own child list. Any other kind of element has none.
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof ExtendedDataElement) {
				ExtendedDataElement ede = (ExtendedDataElement) parentElement;
				return ede.getChildExtendedDataElements().toArray();
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			if (element instanceof ExtendedDataElement) {
				return ((ExtendedDataElement) element).getParent();
			}
			return null;
		}

		/**
		 * Casts without a type check, so every element in this tree must be an
		 * ExtendedDataElement. A null or empty child list marks a leaf.
		 */
		public boolean hasChildren(Object element) {
			List<ExtendedDataElement> childEdes = ((ExtendedDataElement) element)
					.getChildExtendedDataElements();
			if (childEdes != null && childEdes.size() > 0)
					{ return true; }
			return false;
		}

		public void dispose() {
			extendedDataDataTreeViewer.removeChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			return extendedDataDataTreeViewer.getElements().toArray();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void addElement(ExtendedDataElement element) {
			extendedDataTreeViewer.add(element, element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void removeElement(ExtendedDataElement element) {
			extendedDataTreeViewer.remove(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void clear() {
			// Clearing only deactivates the value cell editor at index 2. The rows themselves
			// change when a new input is set.
			extendedDataTreeViewer.getCellEditors()[2].deactivate();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void updateElement(ExtendedDataElement element) {
			// Updates the element's labels, then refreshes the whole tree structure without
			// relabelling the existing items.
			extendedDataTreeViewer.update(element, null);
			extendedDataTreeViewer.refresh(false);
		}

	}

	/*
	 * An inner class that provides the content for a Tree Viewer
	 */
	class EventPartPathTreeContentProvider implements ITreeContentProvider,
	IEventPartPathTableViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null)
					((EventPartPathTableViewer) newInput).addChangeListener(this);
			if (oldInput != null)
					((EventPartPathTableViewer) oldInput).removeChangeListener(this);
		}

		/**
		 * getChildren handles ExtendedDataElement, but hasChildren below always answers false, so
		 * path entries appear as a flat list.
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof ExtendedDataElement) {
				ExtendedDataElement ede = (ExtendedDataElement) parentElement;
				return ede.getChildExtendedDataElements().toArray();
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			if (element instanceof ExtendedDataElement) {
				return ((ExtendedDataElement) element).getParent();
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			return false;
		}

		public void dispose() {
			eventPartPathTableViewer.removeChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			return eventPartPathTableViewer.getElements().toArray();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void addElement(EventPartPath element) {
			eventPartPathTreeViewer.add(element, element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void removeElement(EventPartPath element) {
			eventPartPathTreeViewer.remove(element);
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void clear() {
			// As in the extended data provider, clearing only deactivates the value editor.
			eventPartPathTreeViewer.getCellEditors()[2].deactivate();
		}

		/*
		 * Call back method call from ViewController
		 * 
		 */
		public void updateElement(EventPartPath element) {
			eventPartPathTreeViewer.update(element, null);
			eventPartPathTreeViewer.refresh(false);
		}

	}
	
	/**
	 * Creates the Add, Modify and Cancel buttons in a three-column row. Modify and Cancel start
	 * disabled, which is add mode.
	 */
	private void createButtons(Composite parent, FormToolkit toolkit) {
		GridData gridData;

		Composite buttonComposite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		gridData = new GridData();
		buttonComposite.setLayoutData(gridData);
		buttonComposite.setLayout(layout);

		toolkit.paintBordersFor(buttonComposite);

		// Add new emitted event Button
		addButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EventsTableViewPage.add"), SWT.PUSH | SWT.CENTER); //$NON-NLS-1$
		addButton.setImage(ITCPlugin.getDefault().getImage("add_itc")); //$NON-NLS-1$
		addButton.setToolTipText(ITCMessages.getString("EventsTableViewPage.add")); //$NON-NLS-1$

		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;
		addButton.setLayoutData(gridData);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// With no event chosen the index is -1 and nothing happens.
				int selectedEventIndex = eventCombo.getSelectionIndex();
				if (selectedEventIndex == -1)
					return;
				// The combo index is used directly as an index into the event model's list, so the
				// two must list the events in the same order.
				SendEvent eventDefinition_temp = eventComboViewer.getElements().get(selectedEventIndex);
				boolean force = false;
				// A non-null message lists the names of fields that fail validation. The user can
				// still add by answering Yes; No, Cancel or closing the box stops the add.
				String message = checkFieldErrors(eventDefinition_temp);
				if(message != null){
					MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_INFORMATION | SWT.YES | SWT.NO | SWT.CANCEL);
					messageBox.setText(ITCMessages.getString("EventsTableViewPage.itcmsgboxtitle"));  //$NON-NLS-1$
					messageBox.setMessage(ITCMessages.getString("ModelEventTableEditor.confirmforceadd") + message); //$NON-NLS-1$
					int confirmReturn = messageBox.open();
					if (confirmReturn == SWT.YES)
						force = true;
				}
				else{
					force = true;
				}
				if(!force){
					return;
				}
				// The dialog is filled in with the template's script name. Cancel gives a null
				// value and an emptied field gives an empty string; neither adds anything.
				InputDialog inputDialog = new InputDialog(Display.getCurrent().getActiveShell(),
						ITCMessages.getString("EventsEmitterPage.title"), ITCMessages.getString("EventsTableViewPage.eventName"),  //$NON-NLS-1$ //$NON-NLS-2$
						eventDefinition_temp.getEventScriptName(), null);
				inputDialog.open();
				String name = inputDialog.getValue();
				if (name != null && name.length() != 0) {
					// A new SendEvent built from the combo's template is renamed and added, so the
					// template keeps its own script name and each Add creates a separate emitter
					// event.
					SendEvent eventDefinition = new SendEvent(eventDefinition_temp);
					eventDefinition.setEventScriptName(name);
					
					emitterEventListEditor.addEmitterEvent(eventDefinition);
				}
				return;
			}

		});

		// Modify emitter event details
		modifyButton = toolkit.createButton(buttonComposite, ITCMessages
				.getString("EventsTableViewPage.modify"), SWT.PUSH | SWT.CENTER); //$NON-NLS-1$
		modifyButton.setImage(ITCPlugin.getDefault().getImage("modify_event")); //$NON-NLS-1$
		modifyButton.setToolTipText(ITCMessages.getString("EventsTableViewPage.modify")); //$NON-NLS-1$

		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;

		modifyButton.setLayoutData(gridData);
		modifyButton.addSelectionListener(new SelectionAdapter() {

			// Runs the same validation and naming steps as Add, but asks the emitter list editor
			// to save over an existing event instead of adding one.
			public void widgetSelected(SelectionEvent e) {
				boolean force = false;
				// Get Name of Event to work with
				int selectedEventIndex = eventCombo.getSelectionIndex();
				if (selectedEventIndex == -1)
					return;

				SendEvent eventDefinition_temp = eventComboViewer
						.getElements().get(selectedEventIndex);
				String message = checkFieldErrors(eventDefinition_temp);
				if (message == null) {
					force = true;
				} else {
					MessageBox messageBox = new MessageBox(Display.getCurrent()
							.getActiveShell(), SWT.ICON_INFORMATION | SWT.YES
							| SWT.NO | SWT.CANCEL);
					messageBox.setText(ITCMessages
							.getString("EventsTableViewPage.itcmsgboxtitle")); //$NON-NLS-1$
					messageBox.setMessage(ITCMessages
							.getString("ModelEventTableEditor.confirmforceadd") //$NON-NLS-1$
							+ message);
					int confirmReturn = messageBox.open();
					if (confirmReturn == SWT.YES)
						force = true;
				}
				if (!force) {
					return;
				}

				InputDialog inputDialog = new InputDialog(Display.getCurrent()
						.getActiveShell(),
						ITCMessages.getString("EventsEmitterPage.title"), ITCMessages //$NON-NLS-1$
								.getString("EventsTableViewPage.eventName"), //$NON-NLS-1$
								eventDefinition_temp.getEventScriptName(), null);
				inputDialog.open();
				String name = inputDialog.getValue();
				if (name != null && name.length() != 0) {
					SendEvent eventDefinition = new SendEvent(
							eventDefinition_temp);
					eventDefinition.setEventScriptName(name);

					// On success, edit mode ends: the fields reload from the model and the buttons
					// return to add mode. If no matching emitter event is found, an information
					// box names the model, version, context and event id, and edit mode stays on.
					if (emitterEventListEditor.saveEmitterEvent(eventDefinition) == true) {
						setFieldsFromModel();
						cancelButton.setEnabled(false);
						modifyButton.setEnabled(false);
						addButton.setEnabled(true);
					} else {
						String msg = ITCMessages
								.getString(
										"ModelEventTableEditor.eventnotfound", //$NON-NLS-1$
										eventDefinition.getModelName(),
										eventDefinition.getModelVersion(),
										eventDefinition.getMonitorContextName(),
										eventDefinition.getEventId());
						MessageBox messageBox = new MessageBox(Display
								.getCurrent().getActiveShell(), SWT.ICON_INFORMATION);
						messageBox.setText(ITCMessages
								.getString("EventsTableViewPage.itcmsgboxtitle")); //$NON-NLS-1$
						messageBox.setMessage(msg);
						messageBox.open();
					}

				}
				return;
			}

		});
		modifyButton.setEnabled(false);

		// Cancel editing of an emitter event
		cancelButton = toolkit.createButton(buttonComposite, 
				ITCMessages.getString("EventsTableViewPage.cancel"), SWT.PUSH | SWT.CENTER); //$NON-NLS-1$
		cancelButton.setImage(ITCPlugin.getDefault().getImage("cancel_edit")); //$NON-NLS-1$
		cancelButton.setToolTipText(ITCMessages.getString("EventsTableViewPage.cancel")); //$NON-NLS-1$

		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;

		cancelButton.setLayoutData(gridData);
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Drops the current edit by reloading the fields from the model and returning the
				// buttons to add mode.
				setFieldsFromModel();
				cancelButton.setEnabled(false);
				modifyButton.setEnabled(false);
				addButton.setEnabled(true);
				return;
			}
		});

		cancelButton.setEnabled(false);

	}

	/*
	 * Open and read in the Model Definition, then fill in the Model Name,
	 * monitor contexts and events
	 */
	private void openModel(IFile model) {

		// Loads the model resource, builds an MmPrecompiler over it, turns each monitoring context
		// into a MonitorContextDefinition holding its SendEvent templates, and fills the controls.
		// A null or missing file, a null resource or monitor, or a precompiler failure throws a
		// RuntimeException. An IOException while loading is only printed and leaves the combos
		// empty.
		if (model == null || !model.exists()) {
			throw new RuntimeException(ITCMessages
					.getString("Problem_with_MM_file")); //$NON-NLS-1$
		}

		Resource resource;
		try {
			resource = ResourceUtils.loadResource(model);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (resource == null) {
			throw new RuntimeException(ITCMessages
					.getString("Problem_with_MM_file")); //$NON-NLS-1$
		}
		// A resource with no monitor root is reported as a bad model file.
		MonitorType monitoringModel = ResourceUtils.getMonitor(resource);
		if (monitoringModel == null) {
			throw new RuntimeException(ITCMessages
					.getString("Problem_with_MM_file")); //$NON-NLS-1$
		}

		MmPrecompiler mmAnalyzer;
		try {
			// The precompiler is built from the monitor and its MM resource, and any failure is
			// wrapped in a RuntimeException.
			mmAnalyzer = new MmPrecompiler(monitoringModel, ResourceUtils
					.getMmResource(model));
		} catch (Exception e) {
			throw new RuntimeException(e); 
		}

		MonitorDetailsModelType monitorDetailsModelType = monitoringModel
			.getMonitorDetailsModel();

		// Name and version must be set before getEventDefs runs below, because every SendEvent
		// copies them.
		monitorModelName = monitoringModel.getDisplayName();
		monitorModelVersion = Long.toString(MMUtilities
				.getModelVersionInteger(monitoringModel.getTimestamp()));
		List<MonitorContextDefinition> list = new ArrayList<MonitorContextDefinition>();
		List<MonitoringContextType> monitorContexts = ModelUtil
				.getAllMonitoringContexts(monitorDetailsModelType);
		// Contexts are walked from last to first, so with contexts A, B and C the list, and so the
		// combo, receives C, B, A.
		for (int x = monitorContexts.size(); x > 0; x--) {
			list.add(new MonitorContextDefinition(monitorContexts.get(x - 1)
					.getId(), getEventDefs(monitorContexts.get(x - 1),
					mmAnalyzer)));
		}
		// The collected contexts go to the combo model; setFieldsFromModel then selects the first
		// one and shows its first event.
		monitorContextComboViewer.addMonitorContexts(list);
		setFieldsFromModel();

	}

	/*
	 * Fill in the fields from the opened model
	 */
	private void setFieldsFromModel() {
		// Resets every control to add mode for the loaded model. It enables the name field and
		// combos, selects the first monitor context and has its model update the event combo. It
		// then selects the first event, whose model fills the extension name field and the five
		// data models. Each JFace viewer is rebound to its model, and the first event part's paths
		// are loaded into the path tree.
		monitorNameLabel.setEnabled(true);
		monitorNameValue.setEnabled(true);
		monitorNameValue.setText(monitorModelName);
		
		// Refresh Monitor Context Name Selection
		monitorContextLabel.setEnabled(true);
		monitorContextCombo.setEnabled(true);
		// SWT ignores select(0) on an empty combo, so nothing is selected when the model has no
		// contexts.
		monitorContextCombo.select(0);
		monitorContextComboViewer.updateMonitorContextSelection(monitorContextCombo, eventComboViewer);
		
		// Refresh Event Parts
		eventCombo.setEnabled(true);
		eventCombo.select(0);		
		eventComboViewer.updateEventSelection(extensionNameText, eventCombo, contextDataTableViewer, predefinedDataTableViewer, extendedDataDataTreeViewer, eventPartsTableViewer, eventPartPathTableViewer);
		// Extended Data
		extendedDataTreeViewer.setInput(extendedDataDataTreeViewer);
		// Sections are only ever expanded here, never collapsed, so a section opened for an
		// earlier event stays open.
		if (extendedDataDataTreeViewer.getElements().size() > 0)
			extendedDataSection.setExpanded(true);
		// Context Data
		contextTableViewer.setInput(contextDataTableViewer);
		// Predefined Data 		
		predefinedTableViewer.setInput(predefinedDataTableViewer);
		// Event Parts
		partsTableViewer.setInput(eventPartsTableViewer);	
		// The first part row is selected so that updateEventSelection below fills the path model
		// for that row.
		eventPartsTable.select(0);	
		if(eventPartsTableViewer.getElements().size() > 0)
			eventPartsSection.setExpanded(true);
		eventPartsTableViewer.updateEventSelection(eventPartsTable, eventPartPathTableViewer);
		if (eventPartPathTableViewer != null) {
			eventPartPathTreeViewer.setInput(eventPartPathTableViewer);
		}
	}
	
	
	/*
	 * Fill in the fields from an emitter event being edited
	 */
	private void setFieldsFromScript(SendEvent event) {
		// Shows one emitter event for editing. The name field and the monitor context combo are
		// disabled, and the event combo is emptied and given only this event. The same refresh
		// sequence as setFieldsFromModel then fills the tables from this event.
		monitorNameValue.setEnabled(false);
		monitorNameLabel.setEnabled(false);
		
		// Disable Monitor Context Name Selection
		monitorContextCombo.setEnabled(false);		
		monitorContextLabel.setEnabled(false);
		
		// Refresh Event Parts
		eventCombo.setEnabled(false);
		// Leaves only the edited event in the event model; setFieldsFromModel later selects a
		// context again and shows its events.
		eventComboViewer.removeAllEvents();
		eventComboViewer.addEvent(event);
		eventCombo.select(0);		
		eventComboViewer.updateEventSelection(extensionNameText, eventCombo, contextDataTableViewer, predefinedDataTableViewer, extendedDataDataTreeViewer, eventPartsTableViewer, eventPartPathTableViewer);
		// Extended Data
		extendedDataTreeViewer.setInput(extendedDataDataTreeViewer);
		if (extendedDataDataTreeViewer.getElements().size() > 0)
			extendedDataSection.setExpanded(true);
		// Context Data
		contextTableViewer.setInput(contextDataTableViewer);
		// Predefined Data 		
		predefinedTableViewer.setInput(predefinedDataTableViewer);
		// Event Parts
		partsTableViewer.setInput(eventPartsTableViewer);	
		eventPartsTable.select(0);	
		if(eventPartsTableViewer.getElements().size() > 0)
			eventPartsSection.setExpanded(true);
		eventPartsTableViewer.updateEventSelection(eventPartsTable, eventPartPathTableViewer);
		if (eventPartPathTableViewer != null) {
			eventPartPathTreeViewer.setInput(eventPartPathTableViewer);
		}
	}
	
	private SendEvent[] getEventDefs(MonitoringContextType mc,
			MmPrecompiler mmAnalyzer) {
		// Builds one SendEvent template for each inbound event whose containing model element
		// equals this monitoring context. Each template carries the event's display name,
		// extension name, context, extended and part data, the model name and version, the context
		// id and the event's own id.
		List<SendEvent> list = new ArrayList<SendEvent>();
		for (InboundEventType inbound : mmAnalyzer.getInboundEventDefs()) {
			if (inbound.eContainer().equals(mc)) {
					list.add(
						new SendEvent(
							inbound.getDisplayName(),
							inbound.getExtensionName(),
							getContextDefs(inbound, mmAnalyzer),
							getExtendedDefs(inbound, mmAnalyzer),
							getEventParts(inbound, mmAnalyzer),
							monitorModelName,
							monitorModelVersion,
							mc.getId(),
							inbound.getId()
						)
					);
			}
		}
		return list.toArray(new SendEvent[list.size()]);
	}

	private ExtendedDataElement[] getExtendedDefs(InboundEventType inbound,
			MmPrecompiler mmAnalyzer) {
		// Collects the extended data elements referenced by the event. Each path descriptor with
		// the extendedData discriminator adds its steps after the discriminator to one shared
		// hierarchy. A precompiler failure is printed and gives an empty array, and so does a null
		// descriptor set.
		Set<MmPrecompiler.MmPathDescriptor> eventPathsDescptors;
		try {
			eventPathsDescptors = mmAnalyzer
					.getPathsReferencingModelElement(inbound);
		} catch (Exception e) {
			e.printStackTrace();
			return new ExtendedDataElement[0];
		}
		if (eventPathsDescptors == null)
				{ return new ExtendedDataElement[0]; }
		List<ExtendedDataElement> list = new ArrayList<ExtendedDataElement>();
		for (MmPrecompiler.MmPathDescriptor eventPath : eventPathsDescptors) {
			if ("extendedData".equals(eventPath.getDiscriminator())) { //$NON-NLS-1$
				putOnList(eventPath.getStepsFollowingDiscriminator(), list,
						eventPath.getType().getLocalPart(), null);
			}
		}

		// The array holds every element created, nested ones included, not only the top-level
		// ones.
		return list.toArray(new ExtendedDataElement[list.size()]);
	}

	/**
	 * Build a hierarchy of data element sequences
	 * 
	 * @param steps
	 *            - list of extended data steps ending in a value
	 * @param list
	 *            - all elements created so far
	 * @param type
	 *            - type of the last step, if its name is not one of the names in list
	 * @param parent
	 *            - if non-null a child will be added to this
	 */
	private void putOnList(List<String> steps, List<ExtendedDataElement> list,
			String type, ExtendedDataElement parent) {
		// All steps except the last become intermediate nodes. A step name already present
		// anywhere in the list is reused as the next parent; otherwise a new node with noValue in
		// place of a type is added under the current parent. Example: steps order, item, qty with
		// type int create order, then item under order, then qty of type int under item. A later
		// call with order, total reuses order and adds total under it.
		for (int i = 0; i < steps.size() - 1; i++) {
			String name = steps.get(i);
			// A null step stops the walk, and nodes made for earlier steps stay in the list.
			if (name == null) {
				return;
			}
			boolean found = false;
			for (ExtendedDataElement element : list) {
				if (name.equals(element.getName())) {
					found = true;
					parent = element;
					break;
				}
			}
			if (!found) {
				ExtendedDataElement child = new ExtendedDataElement(name,
						"noValue"); // never leaf node //$NON-NLS-1$
				if (parent != null) {
					parent.addChildExtendedDataElement(child);
				}
				list.add(child);
				parent = child;
			}
		}
		// steps must not be empty: with no steps this call asks for index -1 and throws.
		String name = steps.get(steps.size() - 1);
		if (name == null) {
			return;
		}
		// A last step whose name already exists anywhere in the list adds nothing, even when that
		// element sits under a different parent.
		boolean found = false;
		for (ExtendedDataElement element : list) {
			if (name.equals(element.getName())) {
				found = true;
				break;
			}
		}
		if (!found) {
			ExtendedDataElement childEde = new ExtendedDataElement(name, type);
			if (parent != null) {
				parent.addChildExtendedDataElement(childEde);
			}
			list.add(childEde);
		}
	}

	private ContextData[] getContextDefs(InboundEventType inbound,
			MmPrecompiler mmAnalyzer) {
		// Builds context data from path descriptors with the propertyData discriminator. The name
		// is the first step after the discriminator, the type is the descriptor type's local part,
		// and the value is empty. Duplicate names keep the first one seen. A precompiler failure
		// is printed and gives an empty array.
		List<ContextData> list = new ArrayList<ContextData>();
		Set<MmPrecompiler.MmPathDescriptor> eventPathsDescptors = null;
		try {
			eventPathsDescptors = mmAnalyzer
					.getPathsReferencingModelElement(inbound);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (eventPathsDescptors != null) {
			for (MmPrecompiler.MmPathDescriptor eventPath : eventPathsDescptors) {
				if ("propertyData".equals(eventPath.getDiscriminator())) { //$NON-NLS-1$
					String name = eventPath.getStepsFollowingDiscriminator()
							.get(0);
					if (name != null) {
						boolean found = false;
						for (ContextData element : list) {
							if (name.equals(element.getName())) {
								found = true;
								break;
							}
						}
						if (!found) {
							list.add(new ContextData(name, eventPath.getType()
									.getLocalPart(), "")); //$NON-NLS-1$
						}
					}
				}
			}

		}
		ContextData[] results = new ContextData[list.size()];
		return list.toArray(results);

	}

	private EventPart[] getEventParts(InboundEventType inbound,
			MmPrecompiler mmAnalyzer) {		
		// Walks the event's parts in iterator order, and a part with no referenced paths is left
		// out of the result.
		List<EventPart> list = new ArrayList<EventPart>();
		Iterator<EventPartType> itt = ResourceUtils.getEventPartIterator(inbound);
		while(itt.hasNext()) {
			EventPartType part=itt.next();
			// A part with no type gets an empty type string instead of null.
			String type = (part.getType() == null) ? "" : part.getType().toString(); //$NON-NLS-1$
			EventPartPath[] xsanys = getXsAny(inbound, part.getId(), mmAnalyzer);
			if (xsanys.length > 0) {
				list.add(new EventPart(part.getId(), part.getDisplayName(), type,
						part.getPath(), xsanys));
			}
		}
		return list.toArray(new EventPart[list.size()]); 
	}

	private EventPartPath[] getXsAny(InboundEventType inbound, String id, MmPrecompiler mmAnalyzer) {
		
		// Collects the paths referenced under one event part. Each descriptor whose discriminator
		// equals the part id gives a name made of the steps that follow it, joined by slashes.
		List<EventPartPath> list = new ArrayList<EventPartPath>();
		
		Set<MmPrecompiler.MmPathDescriptor> eventPathsDescptors;
		try {
			eventPathsDescptors = mmAnalyzer
			.getPathsReferencingModelElement(inbound);
		} catch (Exception e1) {
			// Any precompiler failure gives an empty array, which makes getEventParts leave the
			// part out.
			return new EventPartPath[0];
		}
		
		if (eventPathsDescptors == null) {
			return new EventPartPath[0]; 
		} else {
			
			for (MmPrecompiler.MmPathDescriptor path : eventPathsDescptors) {
				if (id.equals(path.getDiscriminator())) {
					List<String> names = path.getStepsFollowingDiscriminator();
					
					if (names != null) {

						// Steps a, b, c give the name a/b/c. An empty step list gives the part id
						// itself.
						String name = id;
						if (names.size() > 0) {
							name = names.get(0);
							for (int x = 1; x < names.size(); x++) {
								name = name + "/" + names.get(x);  //$NON-NLS-1$
							}
						}
						// Duplicate names are skipped, so the first descriptor with a given name
						// supplies the type and XPath.
						boolean found = false;
						for (EventPartPath element : list) {
							if (name.equals(element.getName())) {
								found = true;
								break;
							}
						}
						if (!found) {
							
							String typeName;
							try {
								// A type whose local part cannot be read is labelled anonymous.
								typeName = path.getType().getLocalPart();
							} catch  (IllegalArgumentException e) {
								typeName = "anonymous"; //$NON-NLS-1$
							}
							// A path that cannot be rendered as XPath is printed and skipped.
							try {
								list.add(
									new EventPartPath(name,
										typeName, path.getAsXPath()));
							} catch (MmPrecompilerException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	
		// Sorted by EventPartPath's natural ordering, so row order does not depend on how the
		// descriptor set iterates.
		Collections.sort(list);

		return list.toArray(new EventPartPath[list.size()]);

	}

	/*
	 * 
	 * createModelComboBoxes - Create the model name field and the two Combo
	 * Boxes controlling event model viewed
	 */
	private void createModelComboBoxes(Composite parent, FormToolkit toolkit) {
		// Lays out the model name, monitor context and event rows in two columns, with a 120-pixel
		// width hint on the value controls. Both combos are read-only, and each gets a selection
		// listener that pushes the new choice through to every data viewer.
		GridData gridData;

		Composite comboComposite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comboComposite.setLayout(layout);

		toolkit.paintBordersFor(comboComposite);

		gridData = new GridData();
		gridData.widthHint = 120;

		// Monitor Model Name Label
		monitorNameLabel = new Label(comboComposite, SWT.NONE);
		monitorNameLabel.setText(ITCMessages
				.getString("ModelEventTableEditor.monitor_model")); //$NON-NLS-1$
		
		// Monitor Model Name Value
		monitorNameValue = new Text(comboComposite, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		monitorNameValue.setText("");  //$NON-NLS-1$
		monitorNameValue.setLayoutData(gridData);

		// Monitor Context Name Label
		monitorContextLabel = new Label(comboComposite, SWT.NONE);
		monitorContextLabel.setText(ITCMessages
				.getString("ModelEventTableEditor.monitorContext")); //$NON-NLS-1$
		
		// Monitor Context Name drop-down
		monitorContextCombo = new Combo(comboComposite, SWT.DROP_DOWN
				| SWT.READ_ONLY | SWT.SIMPLE);
		monitorContextCombo.setLayoutData(gridData);
		monitorContextComboViewer = new MonitorContextComboViewer();
		// Add listener
		monitorContextCombo.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Changing the context updates the event combo, selects its first event, and then
				// runs the same refresh as an event selection.
				monitorContextComboViewer.updateMonitorContextSelection(
						monitorContextCombo, eventComboViewer);
				eventCombo.select(0); // Force Combo to display 1st element
				eventComboViewer.updateEventSelection(extensionNameText, eventCombo,
						contextDataTableViewer, predefinedDataTableViewer,
						extendedDataDataTreeViewer, eventPartsTableViewer,
						eventPartPathTableViewer);
				// Update properties content
				if (extendedDataDataTreeViewer != null) {
					// Each viewer is rebound to its model only when that model exists; rebinding
					// makes the viewer read the refilled data.
					extendedDataTreeViewer.setInput(extendedDataDataTreeViewer);
				}
				if (contextDataTableViewer != null) {
					contextTableViewer.setInput(contextDataTableViewer);
				}
				if (predefinedDataTableViewer != null) {
					predefinedTableViewer.setInput(predefinedDataTableViewer);
				}
				if (eventPartsTableViewer != null) {
					partsTableViewer.setInput(eventPartsTableViewer);
				}
				eventPartsTable.select(0);
				eventPartsTableViewer.updateEventSelection(eventPartsTable,
						eventPartPathTableViewer);
				if (eventPartPathTableViewer != null) {
					eventPartPathTreeViewer.setInput(eventPartPathTableViewer); // Update tree viewer
				}
			}
		});

		// Event Definition Label
		Label eventLabel = new Label(comboComposite, SWT.NONE);
		eventLabel.setText(ITCMessages
				.getString("ModelEventTableEditor.event_def")); //$NON-NLS-1$

		// Event Definition Name drop-down
		eventCombo = new Combo(comboComposite, SWT.DROP_DOWN | SWT.READ_ONLY
				| SWT.SIMPLE);

		eventCombo.setLayoutData(gridData);

		eventComboViewer = new EventComboViewer();
		// Listener for 2nd Combo
		eventCombo.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// The chosen event fills the extension name and the data models; each viewer is
				// then rebound, and the first part's paths are shown.
				eventComboViewer.updateEventSelection(extensionNameText, eventCombo,
						contextDataTableViewer, predefinedDataTableViewer,
						extendedDataDataTreeViewer, eventPartsTableViewer,
						eventPartPathTableViewer);
				// Update properties content
				if (extendedDataDataTreeViewer != null) {
					extendedDataTreeViewer.setInput(extendedDataDataTreeViewer);
				}
				if (contextDataTableViewer != null) {
					contextTableViewer.setInput(contextDataTableViewer);
				}
				if (predefinedDataTableViewer != null) {
					predefinedTableViewer.setInput(predefinedDataTableViewer);
				}
				if (eventPartsTableViewer != null) {
					partsTableViewer.setInput(eventPartsTableViewer);
				}
				eventPartsTable.select(0);
				eventPartsTableViewer.updateEventSelection(eventPartsTable,
						eventPartPathTableViewer);
				if (eventPartPathTableViewer != null) {
					eventPartPathTreeViewer.setInput(eventPartPathTableViewer); // Update tree viewer
				}
			}
		});
	}

	private void createMonitorContextComboViewer(Combo newCombo) {
		// Wraps the monitor context combo in a ComboViewer. Its input is a fresh
		// MonitorContextComboViewer that replaces the model object created in
		// createModelComboBoxes.
		monitorComboSelectViewer = new ComboViewer(newCombo);
		monitorComboSelectViewer.setUseHashlookup(true);
		// Set the content provider and label provider
		monitorComboSelectViewer
				.setContentProvider(new MonitorContextComboContentProvider());
		monitorContextComboViewer = new MonitorContextComboViewer();
		monitorComboSelectViewer
				.setLabelProvider(new MonitorContextComboLabelProvider());
		monitorComboSelectViewer.setInput(monitorContextComboViewer);

	}

	/**
	 * Keeps the monitor context combo in step with its model through change callbacks, registering
	 * on each new input the same way as the tree providers.
	 */
	class MonitorContextComboContentProvider implements
			IStructuredContentProvider, IMonitorContextComboViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null)
					((MonitorContextComboViewer) newInput).addChangeListener(this);
			if (oldInput != null)
					((MonitorContextComboViewer) oldInput)
							.removeChangeListener(this);
		}

		public void dispose() {
			monitorContextComboViewer.removeChangeListener(this);
		}

		/**
		 * Combo entries come from the model field; the parent argument is ignored.
		 */
		public Object[] getElements(Object parent) {
			return monitorContextComboViewer.getElements().toArray();
		}

		public void addMonitorContext(MonitorContextDefinition event) {
			monitorComboSelectViewer.add(event);
		}

		public void removeMonitorContext(MonitorContextDefinition event) {
			monitorComboSelectViewer.remove(event);
		}

		public void clear(List<MonitorContextDefinition> list) {
			monitorComboSelectViewer.remove(list);
		}

		public void updateElement(MonitorContextDefinition event) {
			monitorComboSelectViewer.update(event, null);
		}

	}

	/**
	 * Wraps the event combo in a ComboViewer. Its input is a fresh EventComboViewer that replaces
	 * the one created in createModelComboBoxes.
	 */
	private void createEventComboViewer(Combo newCombo) {
		eventComboSelectViewer = new ComboViewer(newCombo);
		eventComboSelectViewer.setUseHashlookup(true);
		// Set the content provider and label provider
		eventComboSelectViewer.setContentProvider(new EventComboContentProvider());
		eventComboSelectViewer.setLabelProvider(new EventComboLabelProvider());
		eventComboViewer = new EventComboViewer();
		eventComboSelectViewer.setInput(eventComboViewer);

	}

	/**
	 * Keeps the event combo in step with the event model through add, remove, clear and update
	 * callbacks.
	 */
	class EventComboContentProvider implements IStructuredContentProvider,
	IEventComboViewer {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			if (newInput != null)
					((EventComboViewer) newInput).addChangeListener(this);
			if (oldInput != null)
					((EventComboViewer) oldInput).removeChangeListener(this);
		}

		public void dispose() {
			eventComboViewer.removeChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			return eventComboViewer.getElements().toArray();
		}

		public void addEvent(SendEvent event) {
			eventComboSelectViewer.add(event);
		}

		public void removeEvent(SendEvent event) {
			eventComboSelectViewer.remove(event);
		}

		public void clear(List<SendEvent> events) {
			// Removes each listed event from the combo individually.
			eventComboSelectViewer.remove(events.toArray());
		}

		public void updateElement(SendEvent event) {
			eventComboSelectViewer.update(event, null);
		}

	}

	/*
	 * This method prompt the user with a file dialog for selection of a Monitor
	 * model file.
	 */
	private String openFile() {

		FileDialog fileDialog = new FileDialog(Display.getCurrent()
				.getActiveShell(), SWT.OPEN);
		fileDialog.setText(ITCMessages
				.getString("ModelEventTableEditor.open_model")); //$NON-NLS-1$
		fileDialog.setFilterExtensions(new String[] { "*.mm" }); //$NON-NLS-1$

		String path = fileDialog.open();
		if (path != null) {
			IPath ip = new Path(path);
			String ext = ip.getFileExtension();
			if (ext == null) {
				return ip.addFileExtension("mm").toOSString(); //$NON-NLS-1$
			}
			if (ext.equalsIgnoreCase("mm")) { //$NON-NLS-1$
				return path;
			}
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					fileDialog.getText(), ITCMessages
							.getString("ModelEventTableEditor.bad_file_ext")); //$NON-NLS-1$
		}
		return null;
	}

	public IFile getModelFile() {
		return modelFile;
	}

	public void setModelFile(IFile modelFile) {
		this.modelFile = modelFile;
	}

	/**
	 * Writes straight into the read-only extension name field, so it must not be called before
	 * createTableEditor has built that field.
	 */
	public void setExtensionName(String name) {
		extensionNameText.setText(name);
	}
	
	/**
	 * Switches to edit mode. A null event is ignored. Otherwise a new SendEvent built from the
	 * argument is shown through setFieldsFromScript, and only Modify and Cancel are left enabled.
	 */
	public void editEvent(SendEvent event) {
		if (event == null)
				{ return; }
		setFieldsFromScript(new SendEvent(event));
		addButton.setEnabled(false);
		modifyButton.setEnabled(true);
		cancelButton.setEnabled(true);
	}
	
	/**
	 * Checks every value against its type with a FieldChecker and returns the names of failing
	 * fields, one per line after a leading newline, or null when all pass. With an invalid
	 * predefined field a and context field b, the result is newline, a, newline, b, newline. Null
	 * entries are skipped. Predefined, context and part path values are checked even when empty.
	 */
	public String checkFieldErrors(SendEvent event){
		StringBuilder message = new StringBuilder();
		FieldChecker fc = new FieldChecker();
		PredefinedData[] predefineds = event.getPredefinedData();
		if(predefineds != null){
			for (int x = 0; x < predefineds.length; x++){
				if(predefineds[x] != null && !fc.checkField(predefineds[x].getValue(), predefineds[x].getType())){
					message.append(predefineds[x].getName() + "\n"); //$NON-NLS-1$
				}
			}
		}
		ContextData[] contextData = event.getContextData();
		if(contextData != null){
			for (int x = 0; x < contextData.length; x++){
				if(contextData[x] != null && !fc.checkField(contextData[x].getValue(), contextData[x].getType())){
					message.append(contextData[x].getName() +"\n"); //$NON-NLS-1$
				}
			}				
		}
		ExtendedDataElement[] extendedDatas = event.getExtendedDataElements();	
		checkExtendedData(message, extendedDatas, fc);
		EventPart[] eventParts = event.getEventParts();
		if(eventParts != null){
			for (int k = 0; k < eventParts.length; k++){
				if(eventParts[k] != null){
					EventPartPath[] partElements = eventParts[k].getEventPartPaths();
					if(partElements != null){
						for (int j = 0; j < partElements.length; j++){
							if(partElements[j] != null && !fc.checkField(partElements[j].getValue(), partElements[j].getType())){
								message.append(partElements[j].getName() + "\n"); //$NON-NLS-1$
							}
						}
					}
				}
			}				
		}
		// The leading newline places the list on its own lines after the confirmation text it is
		// appended to.
		if(message.length() > 0){
			return "\n" + message; //$NON-NLS-1$
		}
		else{
			return null;
		}
	}
	
	/**
	 * Checks only non-empty extended data values, then recurses depth-first into the children. A
	 * failing child's name therefore follows its parent's, and every element's child list must be
	 * non-null.
	 */
	private void checkExtendedData(StringBuilder message, ExtendedDataElement[] extendedDatas, FieldChecker fc){
		if(extendedDatas != null && extendedDatas.length > 0){
			for(int x = 0; x < extendedDatas.length; x++){
				if(extendedDatas[x].getValue() != null 
						&& extendedDatas[x].getValue().length() > 0 
						&& !fc.checkField(extendedDatas[x].getValue(), extendedDatas[x].getType())){
					message.append(extendedDatas[x].getName() + "\n"); //$NON-NLS-1$
				}
				List<ExtendedDataElement> children = extendedDatas[x].getChildExtendedDataElements();
				ExtendedDataElement[] temp = new ExtendedDataElement[children.size()];
				checkExtendedData(message, children.toArray(temp), fc);
			}
		}
	}
	
	/**
	 * Converts a date or dateTime value typed in the UI into its stored form. Other types, and
	 * values that are null, empty or fail to parse, are returned unchanged. A date parsed with the
	 * year-month-day pattern followed by a literal Z is rewritten in the full dateTime pattern.
	 */
	public static String convertUItoSaveValue(String type, String oldValue ){
		String result = oldValue;
		Date date = null;
		
		if("date".equals(type)) { //$NON-NLS-1$
			if( oldValue != null && !"".equals(oldValue)) { //$NON-NLS-1$
				try {
					date = UiUtils.convertStringToDate(oldValue, "yyyy-MM-dd'Z'"); //$NON-NLS-1$
				} catch (ParseException e) {
					//ignore
				}
			}
			if (date == null) {
				result = oldValue;
			} else {
				String enteredValueString = UiUtils.convertDateToGregorianString(date, "yyyy-MM-dd'T'HH:mm:ss'Z'"); //$NON-NLS-1$
				result = enteredValueString;
			}
			
		} else if("dateTime".equals(type)){ //$NON-NLS-1$
			String dateTimeUI = oldValue;
			String zone = "Z"; //$NON-NLS-1$
			if( dateTimeUI != null && !"".equals(dateTimeUI)) { //$NON-NLS-1$
				try {
					// A trailing Z is removed before parsing, and the zone stays Z.
					if(dateTimeUI.endsWith("Z")) { //$NON-NLS-1$
						dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-1);
						date = UiUtils.convertStringToDate(dateTimeUI, "yyyy-MM-dd'T'HH:mm:ss'Z'"); //$NON-NLS-1$
					}
					else {
						// Otherwise the last six characters, such as +05:30, are taken as the zone
						// and the rest is parsed without an offset. Text shorter than six
						// characters is parsed whole and gets zone Z.
						if ( dateTimeUI.length() >= 6) { //must be at least +01:00
							zone = dateTimeUI.substring(dateTimeUI.length()-6 );
							dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-6);
						}
						date = UiUtils.convertStringToDate(dateTimeUI, "yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$
					}
				} catch (ParseException e) {
					//ignore
				}
			}
			if (date == null) {
				result = oldValue;
			} else {	
				// The parsed time is formatted without an offset and the saved zone text is
				// appended as it was, so a value ending in -08:00 still ends in -08:00.
				String enteredValueString = UiUtils.convertDateToGregorianString(date, "yyyy-MM-dd'T'HH:mm:ss") + zone; //$NON-NLS-1$
				result = enteredValueString;
			}
		}
		return result;
	}
	
	/**
	 * Returns the value-column TreeDialogCellEditor of the viewer that shows this kind of element.
	 * It returns null for other kinds, such as EventPart, and when that viewer's editors do not
	 * have this shape.
	 */
	public TreeDialogCellEditor getTreeDialogCellEditor (Object element){
		if(element instanceof PredefinedData){
			CellEditor[] cellEditors = predefinedTableViewer.getCellEditors();
			// Requires exactly three editors with a TreeDialogCellEditor at index 2, the layout
			// every viewer-creation method here sets up.
			if(cellEditors.length == 3 && cellEditors[2] instanceof TreeDialogCellEditor)
			return (TreeDialogCellEditor)cellEditors[2];
		}
		else if(element instanceof ContextData){
			CellEditor[] cellEditors = contextTableViewer.getCellEditors();
			if(cellEditors.length == 3 && cellEditors[2] instanceof TreeDialogCellEditor)
			return (TreeDialogCellEditor)cellEditors[2];
			
		}
		else if(element instanceof ExtendedDataElement){
			CellEditor[] cellEditors = extendedDataTreeViewer.getCellEditors();
			if(cellEditors.length == 3 && cellEditors[2] instanceof TreeDialogCellEditor)
			return (TreeDialogCellEditor)cellEditors[2];
		}
		else if(element instanceof EventPartPath){
			CellEditor[] cellEditors = eventPartPathTreeViewer.getCellEditors();
			if(cellEditors.length == 3 && cellEditors[2] instanceof TreeDialogCellEditor)
			return (TreeDialogCellEditor)cellEditors[2];
		}
		else{
			return null;
		}
		return null;
	}
}
