/*
 * Shows a wizard page whose table pairs each existing application name with a workspace project
 * chosen as its new version, with an arrow column between the two. setOldMads seeds fAppsMap so
 * that each name maps to itself, and the table viewer uses that same map as its input.
 * MapModuleTableProvider turns each map entry into a two-element row and draws the columns. It
 * also lets only the third column be edited, through a read-only combo whose choices come from
 * getNewAppsNames. Picking a combo entry writes the chosen name back into fAppsMap and refreshes
 * the table, so getAppsMap returns the user's current choices. createControl builds nothing while
 * fOldMads is empty, which is the case after either String[] constructor.
 */
package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Each constructor leaves the page incomplete, and only createControl marks it complete once the
 * table exists, so the wizard cannot finish on this page before it has been built.
 */
public class MapModuleLibraryPage extends WizardPage {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

	// image used to depict a relationship between a MAD and a MM module
	private Image fArrowImage = EditorPlugin.getDefault().getImage("arrow right"); //$NON-NLS-1$

	/**
	 * Names of the existing applications, filled either by setOldMads from the application list or
	 * directly by the String[] constructors.
	 */
	protected String[] fOldAppNames;

	/**
	 * Cached candidate project names; an empty array means getNewAppsNames has not found any yet
	 * and will scan the workspace again.
	 */
	protected String[] fNewAppNames;

	/**
	 * Starts as an empty list so that createControl's isEmpty check works even when no
	 * applications were supplied.
	 */
	protected List<Application> fOldMads = new Vector<Application>(0);

	protected List<Application> fNewMads = new Vector<Application>(0);

	protected Text[] fMonInfoFileName;

	protected Table fAppsTable;

	protected TableViewer fAppsTableViewer;

	/**
	 * Property keys that identify the columns to the viewer; their order must match COLUMNS and
	 * the cell editor array, because canModify, getValue and modify compare against these entries
	 * by index.
	 */
	protected String[] COLUMN_PROPS = new String[] { "EXISTING_APPS", //$NON-NLS-1$
			"ARROW", "NEW_APPS" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The middle header is empty because the arrow column shows an image instead of text.
	 */
	protected String[] COLUMNS = new String[] {
			Messages.getString("MapModuleLibraryPage.existingApps"), "", //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("MapModuleLibraryPage.newVersionedApps") }; //$NON-NLS-1$

	protected TextCellEditor fExistingAppsCellEditor;

	protected TextCellEditor fLabelCellEditor;

	/**
	 * Combo editor for the new-version column; its value is an Integer index into getItems, not a
	 * name.
	 */
	protected ComboBoxCellEditor fNewAppsCellEditor;

	// structure mapping the old names to the new names
	protected Map<String, String> fAppsMap = new HashMap<String, String>();

	/**
	 * Seeds the row data from the applications through setOldMads, so the table starts with each
	 * application mapped to its own name.
	 */
	public MapModuleLibraryPage(IFile dummy, List<Application> applications) {
		super("MapModuleLibraryPage"); //$NON-NLS-1$
		setTitle(Messages
				.getString("MapModuleLibraryPage.title")); //$NON-NLS-1$
		setDescription(Messages
				.getString("MapModuleLibraryPage.desc")); //$NON-NLS-1$
		// init
		fNewAppNames = new String[0];

		// set the mads
		setOldMads(applications);
		
		setPageComplete(false);
	}

	/**
	 * Stores the given names only; fOldMads stays empty and fAppsMap is not filled, so
	 * createControl shows no table for a page built this way.
	 */
	public MapModuleLibraryPage(String[] appProjects) {
		super("MapModuleLibraryPage"); //$NON-NLS-1$
		setTitle(Messages
				.getString("Synchronization.InfoPage.Heading")); //$NON-NLS-1$
		setDescription(Messages
				.getString("Synchronization.InfoPage.Description")); //$NON-NLS-1$
		fNewAppNames = new String[0];
		this.fOldAppNames = appProjects;
		setPageComplete(false);
	}

	/**
	 * The flag only chooses which description text is shown; otherwise this behaves like the
	 * single-argument String[] constructor.
	 */
	public MapModuleLibraryPage(String[] appProjects, boolean wid) {
		super("MapModuleLibraryPage"); //$NON-NLS-1$
		setTitle(Messages.getString("Synchronization.InfoPage.Heading")); //$NON-NLS-1$
		if (wid){
		    setDescription(Messages.getString("Synchronization.InfoPage.Description")); //$NON-NLS-1$
		} else {
            setDescription(Messages.getString("Synchronization.InfoPage.DescriptionNonWID")); //$NON-NLS-1$            
		}
		fNewAppNames = new String[0];
		this.fOldAppNames = appProjects;
		setPageComplete(false);
	}

	/*
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// don't do anything if there are no mads
		if (fOldMads.isEmpty())
			return;

		// Single-column grid, so the instruction label, spacer and table stack vertically.
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout containerLayout = new GridLayout(1, false);
		container.setLayout(containerLayout);

		// Create label
		Label label = new Label(container, SWT.WRAP);
		label
				.setText(Messages.getString("MapModuleLibraryPage.instruction")); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		label.setLayoutData(gd);

		// spacer
		Label spacer = new Label(container, SWT.NONE);
		spacer.setText(""); //$NON-NLS-1$
		spacer.setLayoutData(new GridData(GridData.BEGINNING));

		// Create table
		createAppsTable(container);

		// setControl must come before the help registration, which reads the control back through
		// getControl.
		setControl(container);
		// This is the only place the page becomes complete; an early return on empty fOldMads
		// leaves it incomplete.
		setPageComplete(true);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						getControl(),
						"com.ibm.wbpm.wid.tkit.csh.create_mm_version_apphelpid"); //$NON-NLS-1$
	}

	/**
	 * Creates the table containing the mad to monitor module mapping.
	 * 
	 * @param container
	 */
	private Table createAppsTable(Composite container) {

		// SINGLE with FULL_SELECTION allows one row at a time and highlights the whole row.
		fAppsTable = new Table(container, SWT.SINGLE | SWT.FULL_SELECTION);
		fAppsTable.setHeaderVisible(true);
		fAppsTable.setLinesVisible(true);

		// The table does not grab extra space; its size comes from the hints, and it is indented
		// 50 pixels from the label.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd.horizontalIndent = 50;
		gd.heightHint = 100;
		gd.widthHint = 425;
		fAppsTable.setLayoutData(gd);

		// Column widths come from ColumnPixelData entries of 200, 40 and 200 pixels, all
		// resizable, applied in the same order as the columns are created.
		TableLayout tableLayout = new TableLayout();
		fAppsTable.setLayout(tableLayout);

		// add columns
		TableColumn monInfoFileNamesCol = new TableColumn(fAppsTable, SWT.NONE);
		monInfoFileNamesCol.setText(COLUMNS[0]);
		tableLayout.addColumnData(new ColumnPixelData(200, true));

		// add arrow
		TableColumn arrowColumn = new TableColumn(fAppsTable, SWT.NONE);
		arrowColumn.setImage(fArrowImage);
		tableLayout.addColumnData(new ColumnPixelData(40, true));

		TableColumn moduleNamesColumn = new TableColumn(fAppsTable, SWT.NONE);
		moduleNamesColumn.setText(COLUMNS[2]);
		tableLayout.addColumnData(new ColumnPixelData(200, true));

		// create the cell editors
		fExistingAppsCellEditor = new TextCellEditor(fAppsTable, SWT.NONE);
		// The text editors for columns 0 and 1 only fill slots in the editor array, since
		// canModify allows editing in column 2 alone.
		fLabelCellEditor = new TextCellEditor(fAppsTable, SWT.NONE);
		// getNewAppsNames is called twice here; the second call reuses the cached array unless no
		// project qualified, in which case it scans the workspace again.
		fNewAppsCellEditor = new ComboBoxCellEditor(fAppsTable,
				getNewAppsNames());
		((CCombo) fNewAppsCellEditor.getControl()).setEditable(false);
		fNewAppsCellEditor.setItems(getNewAppsNames());
		// select first item
		fNewAppsCellEditor.setValue(new Integer(0));

		// create the table viewer
		fAppsTableViewer = new TableViewer(fAppsTable);
		// Column properties and the editor array share the same index order, so NEW_APPS is paired
		// with the combo editor.
		fAppsTableViewer.setColumnProperties(COLUMN_PROPS);
		fAppsTableViewer.setCellEditors(new CellEditor[] {
				fExistingAppsCellEditor, // column 0
				fLabelCellEditor, // column 1
				fNewAppsCellEditor }); // column 2

		// create and set the content and label providers
		MapModuleTableProvider tableProvider = new MapModuleTableProvider();
		fAppsTableViewer.setContentProvider(tableProvider);
		fAppsTableViewer.setLabelProvider(tableProvider);

		// create and set the cell modifier, it handles conversions between content and display
		fAppsTableViewer.setCellModifier(tableProvider);

		// The input is the live map, and rows follow HashMap iteration order, not the order of the
		// applications.
		fAppsTableViewer.setInput(this.getAppsMap());
		fAppsTable.setEnabled(true);
		fAppsTable.setFocus();

		// add a selection listener
		fAppsTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// get the selected item
				@SuppressWarnings("unused")
				Object item = ((IStructuredSelection) fAppsTableViewer
						.getSelection()).getFirstElement();

				if (e.item instanceof TableItem) {
					TableItem ti = (TableItem) e.item;
				}

			}
		});

		// add mouse listener
		fAppsTable.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					Point p = new Point(e.x, e.y);
					@SuppressWarnings("unused")
					TableItem item = fAppsTable.getItem(p);
				}
			}

			public void mouseDoubleClick(MouseEvent e) {
				if (e.button == 3) {
					Point p = new Point(e.x, e.y);
					@SuppressWarnings("unused")
					TableItem item = fAppsTable.getItem(p);
				}
			}
		});

		// add listener to handle tooltip for error markers
		fAppsTable.addMouseTrackListener(new MouseTrackAdapter() {
			// Shows the error text for the column whose image lies under the pointer, read from
			// the String[] stored under "ERROR_MARKER" on the row item and indexed by column; any
			// other position clears the tooltip.
			public void mouseHover(MouseEvent event) {
				String tooltip = null;
				Point point = new Point(event.x, event.y);
				TableItem item = fAppsTable.getItem(point);
				if (item != null) {
					tooltip = fAppsTable.getToolTipText();
					boolean errorFound = false;
					for (int i = 0; i < fAppsTable.getColumnCount(); i++) {
						if (item.getImageBounds(i).contains(point)) {
							errorFound = true;
							String[] errors = (String[]) item
									.getData("ERROR_MARKER"); //$NON-NLS-1$
							// A row with an image but no marker array gets no tooltip.
							if (errors != null)
								tooltip = errors[i];
							else
								tooltip = null;
							break;
						}
					}
					if (!errorFound)
						tooltip = null;
				}
				// Passing null removes the tooltip.
				fAppsTable.setToolTipText(tooltip);
			}
		});

		return fAppsTable;
	}

	/**
	 * Beyond the usual page visibility, this sets the control's visibility directly and keeps its
	 * parent composite visible.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (getControl() != null) {
			getControl().setVisible(visible);
			if (getControl().getParent() != null) {
				// The parent is made visible even when visible is false, so only this page's own
				// control is hidden.
				getControl().getParent().setVisible(true);
			}
		}
	}

	/**
	 * Replaces the application list and rebuilds fOldAppNames, then adds an identity entry to
	 * fAppsMap for each name; entries already in the map are kept. For example, applications A and
	 * B give {A=A, B=B}, and two applications with the same name share one row.
	 */
	public void setOldMads(List<Application> oldMads) {
		
		this.fOldMads = oldMads;
		fOldAppNames = new String[oldMads.size()];
		for (int i = 0; i < oldMads.size(); i++) {
			Application app = oldMads.get(i);
			fOldAppNames[i] = app.getName();
			this.fAppsMap.put(fOldAppNames[i], fOldAppNames[i]);
		}
	}

	// Returns an array of possible monitor module selections to be added to the
	// table.
	public String[] getNewAppsNames() {
		// Lazy computation: an empty cache triggers a full scan of the workspace projects.
		if (fNewAppNames.length == 0) {
			List<String> temp = new Vector<String>(0);
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
					.getProjects();
			// A project qualifies if it has either the monitor support nature or the general
			// module nature, and has neither the shared artifact nature nor the component test
			// nature.
			for (IProject project : projects) {
				// add only monitor support nature, or WID module,
			    // and not incompatible natures
				if ((ProjectUtils.hasNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature") || ProjectUtils //$NON-NLS-1$
						.hasNature(project, "com.ibm.wbit.project.generalmodulenature")) //$NON-NLS-1$
						&& !ProjectUtils.hasNature(project, "com.ibm.wbit.project.sharedartifactmodulenature") //$NON-NLS-1$
		                && !ProjectUtils.hasNature(project, "com.ibm.wbit.comptest.ct.core.ctprojectnature")){ //$NON-NLS-1$
					temp.add(project
							.getName());
				}
			}
			// Names keep the order in which the workspace returned the projects.
			fNewAppNames = temp.toArray(new String[temp.size()]);
		}
		return fNewAppNames;
	}

	/**
	 * Returns the same map the table edits, so callers see the user's selections without copying.
	 */
	public Map<String, String> getAppsMap() {
		return fAppsMap;
	}

	/**
	 * Inner class providing label and content providers and a cell modifier for the table.
	 */
	protected class MapModuleTableProvider implements
			IStructuredContentProvider, ITableLabelProvider, ILabelProvider,
			ICellModifier {

		// --------------- ILabelProvider --------------- //

		/*
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			// Plain label text is the existing application name from column 0.
			return getColumnText(element, 0);
		}

		/*
		 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {
			return null;
		}

		// --------------- ITableLabelProvider --------------- //

		/*
		 * IBaseLabelProvider@addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/*
		 * IBaseLabelProvider@isLabelProperty()
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java. lang.Object,
		 * java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/*
		 * IBaseLabelProvider@removeListener()
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.
		 * viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}

		/*
		 * ITableLabelProvider@getColumnImage()
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * ITableLabelProvider@getColumnText()
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// don't print anything for the arrow column
			if (columnIndex == 1) {
				// The arrow column never shows cell text; its arrow appears only as the column
				// header image.
				return ""; //$NON-NLS-1$
			} else if (element instanceof Object[]) {
				if (columnIndex == 0) {
					// Column 0 shows the map key, which is the existing application name.
					Object monInfoFileName = ((Object[]) element)[0];
					if (monInfoFileName instanceof String)
						return (String) monInfoFileName;
					else
						return ""; //$NON-NLS-1$
				} else if (columnIndex == 2) {
					// Column 2 looks the key up in fAppsMap instead of reading element[1], so it
					// shows the current mapping; for example, after A is remapped to P, the row
					// keyed A shows P.
					Object moduleName = ((Object[]) element)[0];
					if (moduleName instanceof String) {
						String mad = (String) moduleName;
						return fAppsMap.get(mad);
					} else
						return ""; //$NON-NLS-1$
				}
			}
			return ""; //$NON-NLS-1$
		}

		// --------------- IStructuredContentProvider --------------- //

		/*
		 * IContentProvider@dispose()
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * IStructuredContentProvider@getElements()
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Map<?, ?>) {
				Map<?, ?> input = (Map<?, ?>) inputElement;
				// Each map entry becomes a row array [oldName, newName], sized to match the map.
				Object[][] elements = new Object[input.size()][2];
				int row = 0;
				for (Object monInfoFileName : input.keySet()) {
					Object[] element = new Object[] { monInfoFileName,
							((Object) input.get(monInfoFileName)) };
					elements[row] = element;
					row++;
				}
				return elements;
			}
			// Any input other than a map produces an empty table.
			return new Object[0];
		}

		/*
		 * IContentProvider@inputChanged()
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.
		 * Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			@SuppressWarnings("unused")
			boolean isString = oldInput instanceof String;
		}

		// --------------- ICellModifier --------------- //
		/*
		 * ICellModifier@canModify()
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
		 */
		public boolean canModify(Object element, String property) {
			// Only the NEW_APPS column can be edited; the other properties return false.
			if (COLUMN_PROPS[2].equals(property))
				return true;
			return false;
		}

		/*
		 * @param property
		 * 
		 * @return the column number for the property, or -1 if unknown
		 */
		public int getColumnNumFromProp(String property) {
			// Translates a column property into its index, with -1 for an unknown property.
			if (COLUMN_PROPS[0].equals(property))
				return 0;
			else if (COLUMN_PROPS[1].equals(property))
				return 1;
			else if (COLUMN_PROPS[2].equals(property))
				return 2;
			else
				return -1;
		}

		/*
		 * ICellModifier@getValue()
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
		 */
		public Object getValue(Object element, String property) {
			// The element is the row array built by getElements: index 0 holds the old name and
			// index 1 the mapped new name.
			if (element instanceof Object[] && ((Object[]) element).length == 2) {
				Object[] data = (Object[]) element;
				String monInfoFileName = (String) data[0]; // mon info file name
				String newMadName = (String) data[1]; // new mad name

				if (COLUMN_PROPS[0].equals(property))
					return monInfoFileName;
				else if (COLUMN_PROPS[1].equals(property)) {
					return ""; //nothing displayed by the arrow cell editor //$NON-NLS-1$
				} else if (COLUMN_PROPS[2].equals(property)) {
					// Opens the combo on the current mapping's position. For example, with items
					// [P, Q] and a new name of Q it returns 1; a name not in the list, such as the
					// initial identity mapping to a non-project name, falls back to 0.
					String[] items = fNewAppsCellEditor.getItems();
					for (int i = 0; i < items.length; i++) {
						if (items[i].equals(newMadName))
							return i;
					}
					return 0;
				}
			}
			// An element that is not a two-element row also falls back to index 0.
			return 0;
		}

		/*
		 * ICellModifier@modify()
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String,
		 * java.lang.Object)
		 */
		public void modify(Object element, String property, Object value) {
			// The viewer passes the TableItem rather than the row, so the row array is read from
			// its data.
			if (element instanceof TableItem) {
				TableItem ti = (TableItem) element;
				Object[] data = (Object[]) ti.getData();
				String appName = (String) data[0];
				String newName = (String) data[1];
				@SuppressWarnings("unused")
				int columnNum = getColumnNumFromProp(property);
				if (fAppsTableViewer.getInput() instanceof Map<?, ?>
						&& COLUMN_PROPS[2].equals(property)
						&& value instanceof Integer) {
					// The value is the combo index chosen by the user.
					int index = ((Integer) value).intValue();
					String[] names = fNewAppsCellEditor.getItems();
					String newVal = ""; //$NON-NLS-1$
					// When the list is empty or the index is past its end, the empty string is
					// stored as the new name.
					if (names.length > 0 && index < names.length)
						newVal = names[index];
					// The map is written and the table refreshed only when the choice changed;
					// refresh rebuilds the rows from the map through getElements.
					if (!newVal.equals(newName)) {
						fAppsMap.put(appName, newVal);
						fAppsTableViewer.refresh();
					}
				}
			}
		}
	}
}
