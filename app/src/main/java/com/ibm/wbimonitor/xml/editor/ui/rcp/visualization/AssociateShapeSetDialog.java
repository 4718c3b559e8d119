package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Provides the ability for a user to associate a monitor model shape set and a
 * shape in a visualization.
 * 
 */
public class AssociateShapeSetDialog extends TitleAreaDialog {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";

	/**
	 * The table used to display the shape sets.
	 */
	private TableViewer tableViewer;
	
	/**
	 * The visualization containing the shape to apply the action to.
	 */
    private VisualizationType visualization;
    
    /**
     * The action to apply to the shape set.  This must be an ActionType that
     * can be associated with a shape set - it is used to differentiate between
     * multiple and single selection and to get the list of shape sets the
     * ActionType is currently associated with.
     */
    private ActionType action;
    
    /**
     * The selction made by the user.
     */
    private List<Object> selectedElements= Collections.emptyList();
    
    /**
     * Only a SetTextType action switches this to false. It decides whether the table uses
     * checkboxes, which titles are shown, whether the uncategorized entry is added, and how the
     * selection is read. It is fixed in the constructor, so the casts to CheckboxTableViewer later
     * hold whenever it is true.
     */
    private boolean isMultipleShapeSets = true; 

    private ExpressionsSection expressionsSection;
                  
    /**
	 * Constructs this dialog.
	 * 
	 * @param parentShell
	 *            The parent shell of this dialog
	 */
	public AssociateShapeSetDialog(Shell parentShell, VisualizationType visualization, ActionType action, ExpressionsSection expressionsSection) {
		super(parentShell);
        this.visualization = visualization;
        this.action = action;
        
        // Check to see if we can have multiple shape sets selected
        // or if we can just have a single shape set selected.
        if (action instanceof SetTextType)
            isMultipleShapeSets = false;
        
        this.expressionsSection = expressionsSection;
	}

	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// Set the title image
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		
		if (isMultipleShapeSets) {
			// Dialog title
			getShell().setText(Messages.getString("VM.AssociateShapeSetsDialogTitle")); //$NON-NLS-1$

			// Screen title
			setTitle(Messages.getString("VM.AssociateShapeSetsDialogHeading")); //$NON-NLS-1$
			
			// Screen subtitle
			setMessage(Messages.getString("VM.AssociateShapeSetsDialogMessage"));  //$NON-NLS-1$
		} else {
			// Dialog title
			getShell().setText(Messages.getString("VM.AssociateShapeSetDialogTitle")); //$NON-NLS-1$
			
			// Screen title
			setTitle(Messages.getString("VM.AssociateShapeSetDialogHeading")); //$NON-NLS-1$

			// Screen subtitle
			setMessage(Messages.getString("VM.AssociateShapeSetDialogMessage")); //$NON-NLS-1$
		}

		// Setup the main composite
		Composite mainComposite = new Composite(parent, SWT.NONE);

		GridLayout mainGridLayout = new GridLayout();
		mainGridLayout.marginHeight = 10;
		mainGridLayout.marginWidth = 10;
		mainGridLayout.verticalSpacing = 10;
		mainGridLayout.horizontalSpacing = 10;
		mainComposite.setLayout(mainGridLayout);
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		mainComposite.setFont(parent.getFont());
	
		Table dialogTable;

		if (isMultipleShapeSets) {
			// Create the table we will use to display all of our shape sets
			dialogTable = new Table(mainComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
			tableViewer = new CheckboxTableViewer(dialogTable);
			
			((CheckboxTableViewer)tableViewer).addCheckStateListener(new ICheckStateListener(){
				public void checkStateChanged(CheckStateChangedEvent event) {
					Object[] checkedItems =((CheckboxTableViewer)tableViewer).getCheckedElements();
					// OK is updated only when a check state changes. It is enabled while at least
					// one row is checked.
					if (checkedItems == null || checkedItems.length < 1) {
						Button okButton = getButton(IDialogConstants.OK_ID);
						okButton.setEnabled(false);
					} else {
						Button okButton = getButton(IDialogConstants.OK_ID);
						okButton.setEnabled(true);
					}
				}
			});
		} else {
			// Create the table we will use to display all of our shape sets
			dialogTable = new Table(mainComposite, SWT.BORDER | SWT.FULL_SELECTION);
			tableViewer = new TableViewer(dialogTable);
		}
		
		TableProvider provider = new TableProvider();
		tableViewer.setLabelProvider(provider);
		tableViewer.setContentProvider(provider);

		// Sort the entries with a collator
		Collator collator = RuleBasedCollator.getInstance();
		// ViewerSorter compares the text from getText, which is the name column. IDENTICAL
		// strength with full decomposition keeps names that differ only in case or accents as
		// distinct, deterministically ordered entries.
		collator.setStrength(Collator.IDENTICAL);
		collator.setDecomposition(Collator.FULL_DECOMPOSITION);
		ViewerSorter vs = new ViewerSorter(collator);
		tableViewer.setComparator(vs);
               
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These are size hints: 300 for height and 100 for width.
		gd.heightHint = 300;
		gd.widthHint = 100;
		dialogTable.setLayoutData(gd);
		dialogTable.setHeaderVisible(true);
		dialogTable.setLinesVisible(true);

		TableLayout dialogLayout = new TableLayout();
		dialogTable.setLayout(dialogLayout);

		// Create the table columns
		TableColumn nameColumn = new TableColumn(dialogTable, SWT.NONE);
		TableColumn idColumn = new TableColumn(dialogTable, SWT.NONE);
		nameColumn.setText(Messages.getString("NAME_COLUMN")); //$NON-NLS-1$
		idColumn.setText(Messages.getString("ID_COLUMN")); //$NON-NLS-1$

		// With equal weights of 50, the name and id columns each take half the width.
		dialogLayout.addColumnData(new ColumnWeightData(50, true));
		dialogLayout.addColumnData(new ColumnWeightData(50, true));

		// Get a list of all of the ShapeSets from the visualization
		ShapeSetsType shapeSets = visualization.getShapeSets(); 
		// Without a shape sets element the table gets no input and stays empty.
		if (shapeSets != null){

			// Get the list of shape sets
			List<ShapeSetType> shapeSetList = G.cast(shapeSets.getShapeSet());
			// The shape sets are copied into a new list, so adding the uncategorized entry does
			// not change the visualization's own list.
			List<ShapeSetType> shapeSetList2 = new ArrayList<ShapeSetType>();
			shapeSetList2.addAll(shapeSetList);
			
			if (!isMultipleShapeSets) {
				// This shape set is built only for display and is never added to the
				// visualization. Both its id and display name are the uncategorized text. In
				// single mode it is what gets selected when the SetText action has no shape set
				// reference, and the caller receives this object if it is chosen.
				ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
				shapeSet.setDisplayName(expressionsSection.getUncategorized());
				shapeSet.setId(expressionsSection.getUncategorized());
				shapeSetList2.add(shapeSet);
			}
				
			
			// Set the input into the tableViewer
			tableViewer.setInput(shapeSetList2);
			
			// Select the shape sets the action is currently associated with
			if (isMultipleShapeSets) { 
				setInitialSelectionMulti(shapeSetList2);
			} else {
				setInitialSelectionSingle(shapeSetList2);
			}

		}
                
 		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.diagram_apply_helpid"); //$NON-NLS-1$

		return mainComposite;
	}
	
	/**
	 * Sets the initial selection used by the action dialog - the action 
	 * argument is used to determine the shape sets associated with the action.
	 * @param shapeSets A list of all of the shape sets in a visualization.
	 */
	private void setInitialSelectionMulti(List<ShapeSetType> shapeSets) {
		List<ShapeSetRefType> associatedShapeSets = null;
		if (action instanceof SetColorType) {
			associatedShapeSets = G.cast(((SetColorType)action).getShapeSet());
		} else if (action instanceof HideShapesType) {
			associatedShapeSets = G.cast(((HideShapesType)action).getShapeSet());
		} else if (action instanceof SetDiagramLinkType) {
			associatedShapeSets = G.cast(((SetDiagramLinkType)action).getShapeSet());
		} else if (action instanceof SetSelectionType) {
			associatedShapeSets = G.cast(((SetSelectionType)action).getShapeSet());
		}
		
		// Action types not listed above, or an action with no references, leave every row
		// unchecked.
		if (associatedShapeSets == null || associatedShapeSets.isEmpty()) 
			return;
		
		// Shape sets are keyed by id, so if ids are duplicated the last one wins. References with
		// no matching id are skipped.
		Map<String, ShapeSetType> idToShapeSetType = new HashMap<String, ShapeSetType>();
		for (ShapeSetType shapeSet : shapeSets) {
			idToShapeSetType.put(shapeSet.getId(), shapeSet);
		}

		List<ShapeSetType> selectedShapeSets = new ArrayList<ShapeSetType>();
		for (ShapeSetRefType assoc : associatedShapeSets) {
			ShapeSetType match = idToShapeSetType.get(assoc.getRef());
			if (match != null) {
				selectedShapeSets.add(match);
			}
		}

		// Set the selected shape sets into this dialog
		((CheckboxTableViewer)tableViewer).setCheckedElements(selectedShapeSets.toArray());
	}
	
	/**
	 * Sets the initial selection used by the action dialog - the action 
	 * argument is used to determine the shape sets associated with the action.
	 * @param shapeSets A list of all of the shape sets in a visualization.
	 */
	private void setInitialSelectionSingle(List<ShapeSetType> shapeSets) {
		
		if (action instanceof SetTextType) {
			ShapeSetRefType associatedShapeSetRef = ((SetTextType)action).getShapeSet();
			String associatedShapeSet = "";
			// A missing reference means the uncategorized entry.
			if (associatedShapeSetRef != null) {
				associatedShapeSet = associatedShapeSetRef.getRef();
			} else {
				associatedShapeSet = expressionsSection.getUncategorized();
			}
			
			// Find the shape set whose id matches the associated one
			ShapeSetType selectedShapeSet = null;
			for (ShapeSetType ss : shapeSets) {
				if (associatedShapeSet.equals(ss.getId())) {
					selectedShapeSet = ss;
					break;
				}
			}
			if (selectedShapeSet != null) {
				StructuredSelection selection = new StructuredSelection(selectedShapeSet);
				tableViewer.setSelection(selection);
			}
		}
	}

	/*
	 * Called when the Cancel button is pressed.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	protected void cancelPressed() {
		// Call our super class
		super.cancelPressed();
	}

	/*
	 * Called when the Ok button is pressed.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		
		if (isMultipleShapeSets) {
			// Now figure out what items were selected
			Object[] checkedItems =((CheckboxTableViewer)tableViewer).getCheckedElements();
			// If nothing is checked, selectedElements keeps its initial empty list.
			if (checkedItems != null && checkedItems.length > 0) {
				selectedElements = new ArrayList<Object>();
				for (int i=0; i < checkedItems.length; i++) {
					selectedElements.add(checkedItems[i]);
				}
			}
		} else {
			// The list always holds one element here, which is null if no row is selected.
			IStructuredSelection iss = (IStructuredSelection) tableViewer.getSelection();
			selectedElements = new ArrayList<Object>();
			selectedElements.add(iss.getFirstElement());
		}
		// Call our superclass to let it do its part
		super.okPressed();
	}
	
	/**
	 * Returns the list of shape sets selected by the user in this dialog.
	 */
	public List getSelectedShapeSets() {
		// This is empty if the dialog was cancelled. The initial empty list is immutable.
		return this.selectedElements;
	}
	
	/*
	 * Nested Class - provider used to supply the elements and the text of
	 * the TableViewer.
	 * 
	 */
	private class TableProvider implements IStructuredContentProvider, ITableLabelProvider, ILabelProvider {
		/*
		 * returns the image for the label for the ShapeSet
		 */
		public Image getColumnImage(Object element, int index) {
			return null;
		}

		/*
		 * returns the text for the label for the column
		 */
		public String getColumnText(Object element, int columnIndex) {
			String result = null;

			if (element instanceof ShapeSetType) {
				// Cast to the right instance type
				ShapeSetType shapeSet = (ShapeSetType) element;

				switch (columnIndex) {
				case 0:
					result = shapeSet.getDisplayName();
					// The uncategorized entry, or any shape set with the same display name, is
					// shown wrapped in brackets. For example, "Uncategorized" is shown as
					// "<Uncategorized>".
					if (expressionsSection.getUncategorized().equals(result)) {
						result = "<" + result + ">";
					}
					break;
				case 1:
					result = shapeSet.getId();
					break;
				}
			}

			// Make sure result isn't null
			if (result == null)
				result = "";

			return result;
		}

		/*
		 * Called to dispose the provider.
		 */
		public void dispose() {
		}

		/*
		 * Called when the input changes.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/*
		 * Used by the TableViewer to get elements from the contentProvider
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List inputList = (List) inputElement;
				// The list must hold only ShapeSetType objects, otherwise toArray throws
				// ArrayStoreException.
				return (ShapeSetType[]) inputList.toArray(new ShapeSetType[inputList.size()]);
			} else {
				return new Object[0];
			}
		}

		// ILabelProvider methods

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			// This delegates to the name column so that the sorter orders rows by the text the
			// user sees.
			return getColumnText(element, 0);
		}

		public void addListener(ILabelProviderListener listener) {
			// nothing to do

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}

		
	}
}
