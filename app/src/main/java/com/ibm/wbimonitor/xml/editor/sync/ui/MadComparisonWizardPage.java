package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.compare.mad.notification.action.Action;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.MapModuleLibraryPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that lists each change handler's changes in a three-column tree. The third column's
 * combo chooses the action for a change, and the Next and Previous buttons step only through nodes
 * that already have a selected action.
 */
public class MadComparisonWizardPage extends WizardPage {

    public static final String COPYRIGHT =
        "(C) Copyright Sample Vendor 2008, 2013."; //$NON-NLS-1$;

	private TreeViewer fTreeViewer;
	private Button fShowPreviousChangeButton;
	private Button fShowNextChangeButton;
	private Button fShowHideCheckbox;
	private boolean fHideSingleActionNodes = false;
	private SyncTreeViewerProvider fViewerContentProvider;
	private List<ChangeHandler> fChangeHandlers;
	private ComboBoxCellEditor fCellEditor;
	private SyncTreeCellEditorListener fCellEditorListener;

	/**
	 * Create the wizard page
	 */
	public MadComparisonWizardPage(List<ChangeHandler> changeHandlerList) {
		super("MadComparisonWizardPage");
		setTitle(Messages.getString("SynchronizationDialog.SubTitle")); //$NON-NLS-1$
		setDescription(Messages.getString("SynchronizationDialog.Message")); //$NON-NLS-1$
		fChangeHandlers = changeHandlerList;
		setPageComplete(false);
	}
	
	public void setChangeHandlers(List<ChangeHandler> changeHandlerList){
		fChangeHandlers = changeHandlerList;
	}

	/**
	 * Create contents of the wizard page
	 * @param parent
	 */
	public void createControl(Composite parent) {
		
		// With a null or empty handler list, no widgets are built and no control is set, so
		// getControl() stays null.
		if (fChangeHandlers == null || fChangeHandlers.isEmpty()) return;
		
		Composite container = new Composite(parent, SWT.NONE);
		
		{
			GridData gridData = new GridData(GridData.FILL_BOTH);
			gridData.widthHint = 800;
			gridData.heightHint = 500;
			container.setLayoutData(gridData);
		}
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 12;
		gridLayout.marginHeight = 12;	
		container.setLayout(gridLayout);

		{	
			Tree tree = new Tree(container, SWT.BORDER | SWT.FULL_SELECTION);
			GridData layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.heightHint = 400;
			layoutData.widthHint = 600;
			tree.setLayoutData(layoutData);
			tree.setHeaderVisible(true); 
			tree.setLinesVisible(true);
			TableLayout treeLayout = new TableLayout();
			tree.setLayout(treeLayout);
			
			TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
			TreeColumn column2 = new TreeColumn(tree, SWT.LEFT);;
			TreeColumn column3 = new TreeColumn(tree, SWT.LEFT);;
			
			treeLayout.addColumnData(new ColumnWeightData(200));
            treeLayout.addColumnData(new ColumnWeightData(150));
            treeLayout.addColumnData(new ColumnWeightData(150));
	
			column1.setText(Messages.getString("SynchronizationDialog.ApplicationChangeColumnHeader")); //$NON-NLS-1$
			column2.setText(Messages.getString("SynchronizationDialog.AffectedElementsColumnHeader")); //$NON-NLS-1$
			column3.setText(Messages.getString("SynchronizationDialog.ResultingActionColumnHeader")); //$NON-NLS-1$
	
			fTreeViewer = new TreeViewer(tree);
			
			//create the content provider and add it to the viewer
			
			fViewerContentProvider = new SyncTreeViewerProvider();
			fTreeViewer.setContentProvider(fViewerContentProvider);
			
			//create the label provider and add it to the viewer
			fTreeViewer.setLabelProvider(fViewerContentProvider);

			// Set up action cell editor for tree viewer
			{
				//fill the cellEditor with placeholder items; the real list of action names
				//depends on the type of notification on the selected object and is re-set in the
				//selection listener on the tree
				//in case there are no actions for this type of mutation, the editor won't be started as the canModify method
				//will return false
				String[] actionDescriptionArray = new String[] {
					"hello",
					"there",
					"another"
				};
								
				fCellEditorListener = new SyncTreeCellEditorListener();
				fCellEditor = new ComboBoxCellEditor(tree, actionDescriptionArray, SWT.READ_ONLY);
				
				// "ACTION" must match the property string tested in SyncTreeCellEditorListener.
				// Its position (third) must match the editor's slot in setCellEditors below.
				fTreeViewer.setColumnProperties(new String[] {"helloProp", "thereProp", "ACTION"});
				
				// Null editors leave the first two columns read-only; only the action column can
				// be edited.
				fTreeViewer.setCellEditors(new CellEditor[] {null, null, fCellEditor});
								
				fTreeViewer.setCellModifier(fCellEditorListener);
				
				fCellEditor.addListener(fCellEditorListener );
				
			}

			// set up listener for when the mutation is selected
			{
				//define action list, it is used in the following listener:
				final ArrayList<String> actionList = new ArrayList<String>();
				
				fTreeViewer.addSelectionChangedListener(new ISelectionChangedListener(){
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection sel = (IStructuredSelection)event.getSelection();
						
						Object o = sel.getFirstElement();
						
						if(o instanceof MadTreeNode && ((MadTreeNode)o).changeHandler != null){
							actionList.clear();
							
							MadTreeNode undetecteableChangeHandler = ((MadTreeNode)o);
							ChangeHandler changeHandler = undetecteableChangeHandler.changeHandler;
							MADNotificationImpl notification = undetecteableChangeHandler.notification;
							
							for(Object a : changeHandler.getActions(notification)){
								actionList.add(((Action)a).getDescription());
							}
							
							// The combo items are set from getActions(notification) in the same
							// order. This keeps the combo index used by getValue and modify
							// pointing at the same action.
							String[] actionDescriptionArray = new String[actionList.size()];
							
							fCellEditor.setItems(actionList.toArray(actionDescriptionArray));
							
							// The combo text is only set when the editor's control exists and the
							// node has a selected action.
							if(fCellEditor.getControl() != null){
								if(notification != null && changeHandler.getSelectedAction(notification) != null)
									((CCombo)fCellEditor.getControl()).setText(
										changeHandler.getSelectedAction(notification).getDescription());
							}
						}
						// The buttons are assigned later in createControl, and this listener
						// dereferences them, so it must not fire before they exist.
						fShowPreviousChangeButton.setEnabled(getNextPreviousTreeNode(o, -1) != null);
						fShowNextChangeButton.setEnabled(getNextPreviousTreeNode(o, 1) != null);						
					}
				});						
			}
			
			// Next and Previous walk the tree items in displayed order, so for top-level rows they
			// follow this sorter.
			fTreeViewer.setSorter(new MadComparisonTreeSorter(Collator.getInstance()));
			

			fTreeViewer.setInput(fChangeHandlers);
		}
		{
			Composite composite = new Composite(container, SWT.NONE);
			// Four columns keep the four buttons on one row.
			composite.setLayout(new GridLayout(4, false));
			composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			fShowNextChangeButton = new Button(composite, SWT.PUSH);
			fShowNextChangeButton.setText(Messages.getString("SynchronizationDialog.ShowNextChange")); //$NON-NLS-1$
			// Moves to the next node that has a selected action and scrolls it into view. Nothing
			// happens if there is none.
			fShowNextChangeButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					IStructuredSelection sel = (IStructuredSelection)fTreeViewer.getSelection();
					MadTreeNode next = getNextPreviousTreeNode(sel.getFirstElement(), 1);
					if (next != null){
						fTreeViewer.setSelection(new StructuredSelection(next), true);
						fTreeViewer.reveal(next);
					}
				}
			});
			fShowPreviousChangeButton = new Button(composite, SWT.PUSH);
			fShowPreviousChangeButton.setText(Messages.getString("SynchronizationDialog.ShowPreviousChange")); //$NON-NLS-1$
			fShowPreviousChangeButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					IStructuredSelection sel = (IStructuredSelection)fTreeViewer.getSelection();
					MadTreeNode prev = getNextPreviousTreeNode(sel.getFirstElement(), -1);
					if (prev != null){
						fTreeViewer.setSelection(new StructuredSelection(prev), true);
						fTreeViewer.reveal(prev);
					}
				}
			});
			Button expandAllButton = new Button(composite, SWT.PUSH);
			expandAllButton.setText(Messages.getString("SynchronizationDialog.Expand")); //$NON-NLS-1$
			expandAllButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					IStructuredSelection sel = (IStructuredSelection)fTreeViewer.getSelection();
					
					// Expands only the subtree under the first selected element, and does nothing
					// with no selection.
					if (sel != null && !sel.isEmpty()) {
						fTreeViewer.expandToLevel(sel.getFirstElement(), TreeViewer.ALL_LEVELS);
					}
				}
			});
			Button collapseAllButton = new Button(composite, SWT.PUSH);
			collapseAllButton.setText(Messages.getString("SynchronizationDialog.CollapseAll")); //$NON-NLS-1$
			collapseAllButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					fTreeViewer.collapseAll();
				}
			});					
		}
		{
			fShowHideCheckbox = new Button(container, SWT.CHECK);
			fShowHideCheckbox.setText(Messages.getString("SynchronizationDialog.HideChanges")); //$NON-NLS-1$
			fShowHideCheckbox.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					// The provider is told to filter, and refresh() rebuilds the rows with the new
					// setting.
					fHideSingleActionNodes = fShowHideCheckbox.getSelection();
					fViewerContentProvider.setHideSingleActionNodesInTree(fHideSingleActionNodes);
					fTreeViewer.refresh();
				}
			});
		}
		setControl(container);
        
        PlatformUI.getWorkbench().getHelpSystem().
			setHelp(container, "com.ibm.wbpm.wid.tkit.csh.synchronizehelpid"); //$NON-NLS-1$
	}
	
	
	/**
	 * Drops the page's reference to its control so a later createControl can set a new one. The
	 * widgets themselves are not disposed here.
	 */
	public void resetControl(){
		setControl(null);
	}
    
	
	/**
	 * Moves one step like the buttons do. Returns true only if another candidate exists beyond the
	 * node just selected, so the caller can enable or disable the matching button.
	 */
	private boolean showNextPreviousChange(int increment){
		IStructuredSelection sel = (IStructuredSelection)fTreeViewer.getSelection();
		MadTreeNode next = getNextPreviousTreeNode(sel.getFirstElement(), increment);
		if (next != null){
			fTreeViewer.setSelection(new StructuredSelection(next), true);
			fTreeViewer.reveal(next);
			if (getNextPreviousTreeNode(next, increment) != null)
				return true;
			else return false;			
		} else return false;
	}
	
	/**
	 * Flattens the tree, then searches from the given node's position, stepping by increment, for
	 * the first node with a handler, a notification and a selected action. If the node is not in
	 * the list, a forward search starts at index 0 and a backward search finds nothing. Example: 5 nodes, current 2, increment -1
	 * checks 1, then 0, then returns null at -1; increment 1 checks 3, then 4. The increment must
	 * be non-zero, otherwise i never changes.
	 */
	private MadTreeNode getNextPreviousTreeNode(Object node, int increment){
		List<MadTreeNode> list = new ArrayList<MadTreeNode>();
		getTreeNodeList(fTreeViewer.getTree().getItems(), list);
		int current = 0;
		if (fTreeViewer.getSelection() != null) 
			current = list.indexOf(node);
		if (current == -1 ) current = (increment > 0) ? -1 : 0;
		for (int i = current + increment; i < list.size(); i+=increment){
			if (i < 0) return null;
			MADNotificationImpl notification = list.get(i).notification;
			ChangeHandler changeHandler = list.get(i).changeHandler;
			if (changeHandler != null && notification != null){
				if (changeHandler.getSelectedAction(notification) != null)
				return list.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Pre-order walk: a node comes before its children. Top-level entries are TreeItems and only
	 * serve to reach their data's children. Deeper levels come from the content provider rather
	 * than tree items, so collapsed branches are included, sorted by the viewer's comparator as
	 * they are displayed.
	 */
	private void getTreeNodeList(Object[] children, List<MadTreeNode> collector){
		if (children == null) return;
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof MadTreeNode) collector.add((MadTreeNode)children[i]);
			Object element = children[i];
			if (element instanceof TreeItem) element = ((TreeItem)element).getData();
			// Requires the viewer's content provider to be a SyncTreeViewerProvider.
			Object[] elementChildren = (((SyncTreeViewerProvider)fTreeViewer.getContentProvider())).getChildren(element);
			if (elementChildren != null && fTreeViewer.getComparator() != null) {
				elementChildren = elementChildren.clone();
				fTreeViewer.getComparator().sort(fTreeViewer, elementChildren);
			}
			getTreeNodeList(elementChildren,collector);
		}
	}
	
	/**
	 * This is the last page; returning null leaves no Next page.
	 */
	public IWizardPage getNextPage() {
		return null;	
	}
	
	
	
	/**
	 * Back is suppressed when the previous page is a MapModuleLibraryPage.
	 */
	public IWizardPage getPreviousPage(){
		IWizardPage previousPage = super.getPreviousPage();
		if(previousPage != null && previousPage instanceof MapModuleLibraryPage){
			return null;
		}
		return previousPage;
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Does nothing when createControl set no control, as happens when the handler list is null
		// or empty.
		if (getControl() == null) return;
		super.setVisible(visible);
		// set focus on Tree Control
		getControl().setFocus();
	}
	
	/**
	 * Supplies and stores the ACTION column value as an index into the node's
	 * getActions(notification) list.
	 */
	public class SyncTreeCellEditorListener implements ICellModifier,
		            ICellEditorListener {
			
			//activate the cell (start editing) only if the mutation for this table entry has actions associated with it
			public boolean canModify(Object element, String property){
				 // Editing starts only for the ACTION column on a node with a handler, a
				 // notification and at least one action.
				 if("ACTION".equals(property) && element instanceof MadTreeNode) {
	                	MadTreeNode mtm = (MadTreeNode) element;
	                	ChangeHandler changeHandler = mtm.changeHandler;
	    				MADNotificationImpl notification = mtm.notification;

						if(changeHandler != null && notification != null){
	    					if(changeHandler.getActions(notification).size() > 0)return true;
	    					return false;
						}
						return false;

	                    
	                }
	                return false;		
			}
			
	        /**
	         * Returns the index of the selected action in getActions, which is -1 from
	         * List.indexOf when it is absent. Returns 0 for other columns or for incomplete nodes.
	         */
	        public Object getValue(Object element, String property) {
	            if("ACTION".equals(property) && element instanceof MadTreeNode) {
	            	MadTreeNode mtm = (MadTreeNode) element;
                	ChangeHandler changeHandler = mtm.changeHandler;
    				MADNotificationImpl notification = mtm.notification;
    				if(changeHandler != null && notification != null)
    					return new Integer(changeHandler.getActions(notification).indexOf(changeHandler.getSelectedAction(notification)));                    
	            }
	            return new Integer(0);
            }
	        
	        
	        
	        
	        /**
	         * Unlike canModify and getValue, this receives the TreeItem, and the node is taken
	         * from its data.
	         */
	        public void modify(Object element, String property, Object value) {
	            if("ACTION".equals(property) && element instanceof TreeItem) {
	            	TreeItem mutTreeItem = (TreeItem) element;
	            	MadTreeNode mtm = (MadTreeNode) mutTreeItem.getData();
                	ChangeHandler changeHandler = mtm.changeHandler;
    				MADNotificationImpl notification = mtm.notification;
    				
					if(changeHandler != null && notification != null){
					
						//sanity check
						if((Integer)value < 0)return;
						
						//set the selected action for this mutation
						changeHandler.setSelectedAction(notification, changeHandler.getActions(notification).get((Integer)value));
						   
						//now refresh the element
		                fTreeViewer.refresh(mutTreeItem.getData());
		                
					}
	            }
	            
	            
	        }
	        
	        public void applyEditorValue() {}
	        
	        public void cancelEditor() {}
	        
	        //Since there is no logic that evaluates the validity of data entered into cells in the table, 
	        //there is no need to activate this method.
	        public void editorValueChanged(boolean oldValidState, boolean newValidState) {}

	    }
	


}
