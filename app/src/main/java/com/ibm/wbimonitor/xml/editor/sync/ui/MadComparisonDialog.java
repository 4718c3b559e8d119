/*
 * Dialog that lists synchronization changes in a three-column tree and lets the user choose a
 * resulting action for each change. createDialogArea wires a SyncTreeViewerProvider (for both
 * content and labels), a category sorter, and a combo cell editor on the third column. The inner
 * SyncTreeCellEditorListener reads and writes the chosen action through each node's ChangeHandler.
 * Each selection change refills the combo with the selected node's action descriptions and
 * re-enables the next/previous buttons. Those buttons walk a flattened, display-order node list
 * built by getTreeNodeList and stop only at nodes whose handler has a selected action.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.compare.mad.notification.action.Action;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.AbstractTreeViewer;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog is displayed when synchronizing the Monitor Model. It shows the changes
 * and lets the user choose the resulting action for each of them.
 */
public class MadComparisonDialog extends TitleAreaDialog {
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	private TreeViewer fTreeViewer;
	private SyncTreeViewerProvider fViewerContentProvider;
	private Button fShowNextChangeButton;
	private Button fShowPreviousChangeButton;
	private Button fShowHideCheckbox;
	/**
	 * Mirrors the hide checkbox and is pushed to the content provider each time the checkbox
	 * changes.
	 */
	private boolean fHideSingleActionNodes = false;
	/**
	 * Tree viewer input; it is the same list object given to the constructor.
	 */
	private List<ChangeHandler> fChangeHandlers;
	/**
	 * Serves as the viewer's cell modifier and also as a listener on the combo editor.
	 */
	private SyncTreeCellEditorListener fCellEditorListener;
	/**
	 * One editor is shared by all rows. Its items are replaced on each selection change so they
	 * match the selected node's actions.
	 */
	private ComboBoxCellEditor fCellEditor;

	public MadComparisonDialog( Shell parentShell, List<ChangeHandler> listOfChangeHandlers ) {
		super(parentShell);
		fChangeHandlers = listOfChangeHandlers;
		// Adds RESIZE to the default shell style so the user can enlarge the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	

	protected Control createDialogArea( Composite parent ) {
		setTitle(Messages.getString("SynchronizationDialog.SubTitle")); //$NON-NLS-1$
		setMessage(Messages.getString("SynchronizationDialog.Message")); //$NON-NLS-1$
		getShell().setText(Messages.getString("SynchronizationDialog.Title")); //$NON-NLS-1$

		Composite composite = new Composite( parent, SWT.NONE );
		GridData data = new GridData(GridData.FILL_BOTH);
		// The 800 by 500 pixel hints set the preferred initial size. FILL_BOTH lets the area grow
		// with the resizable shell.
		data.widthHint = 800;
		data.heightHint = 500;
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 12;
		layout.marginHeight = 12;
		composite.setLayout(layout);

		Tree tree = new Tree( composite, SWT.FULL_SELECTION | SWT.BORDER );
		GridData treeData = new GridData( GridData.FILL_BOTH );
		treeData.heightHint = 400;
		treeData.widthHint = 600;
		tree.setLayoutData(treeData);
		tree.setHeaderVisible(true);
	    tree.setLinesVisible(true);
	    
	    TableLayout tlayout = new TableLayout();
	    tree.setLayout(tlayout);
	    TreeColumn column0 = new TreeColumn (tree, SWT.LEFT);
	    TreeColumn column1 = new TreeColumn (tree, SWT.LEFT);
	    TreeColumn column2 = new TreeColumn (tree, SWT.LEFT);
	    // The weights 200:150:150 split the tree width 40%, 30% and 30% across the change,
	    // affected-element and action columns.
	    tlayout.addColumnData(new ColumnWeightData(200));
	    tlayout.addColumnData(new ColumnWeightData(150));
	    tlayout.addColumnData(new ColumnWeightData(150));
	     
	    column0.setText(Messages.getString("SynchronizationDialog.ApplicationChangeColumnHeader")); //$NON-NLS-1$
	    column1.setText(Messages.getString("SynchronizationDialog.AffectedElementsColumnHeader")); //$NON-NLS-1$
	    column2.setText(Messages.getString("SynchronizationDialog.ResultingActionColumnHeader")); //$NON-NLS-1$
	    
		fTreeViewer = new TreeViewer( tree );
		fViewerContentProvider = new SyncTreeViewerProvider();
		fTreeViewer.setContentProvider(fViewerContentProvider);
		fTreeViewer.setLabelProvider(fViewerContentProvider);
		fTreeViewer.setInput(fChangeHandlers);
		// Siblings are ordered by the sorter's category (application, event source, event
		// descriptor, event part, notification, then anything else) and then by label, using the
		// default-locale Collator.
		fTreeViewer.setSorter(new MadComparisonTreeSorter(Collator.getInstance()));
		
	    fCellEditorListener = new SyncTreeCellEditorListener();	    
	    // Create the cell editor (in the third column)
	    fCellEditor = new ComboBoxCellEditor(tree, new String[] {"hello", "there", "another"}, SWT.READ_ONLY);
	    
	    // Assign the cell editor to the viewer
	    fTreeViewer.setColumnProperties(new String[] {"helloProp", "thereProp", "ACTION"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    // Only the third column, property "ACTION", has an editor. The cell modifier checks for
	    // that property name before allowing edits.
	    fTreeViewer.setCellEditors(new CellEditor[] {null,null,fCellEditor});
	    fTreeViewer.setCellModifier(fCellEditorListener);
	    //add listener.
	    fCellEditor.addListener(fCellEditorListener);
	    
	    // Shared across listener calls. It is cleared and refilled each time a node with a change
	    // handler is selected.
	    final List<String> options = new ArrayList<String>(); 
	    
	    fTreeViewer.addSelectionChangedListener(
	        	new ISelectionChangedListener(){
	        		public void selectionChanged(SelectionChangedEvent event) {
	        			IStructuredSelection selection = (IStructuredSelection)event.getSelection();
	        			Object selObj = selection.getFirstElement();
	        			// Selecting a node without a change handler leaves the previous combo
	        			// items in place, though the buttons below are still updated.
	        			if( selObj instanceof MadTreeNode && ((MadTreeNode)selObj).changeHandler != null ) {
	        				options.clear();

	        				ChangeHandler ch =  ((MadTreeNode)selObj).changeHandler;
	        				MADNotificationImpl nh = ((MadTreeNode)selObj).notification ;
				    	    for (Action a:((MadTreeNode)selObj).changeHandler.getActions(nh)) {
				    	    	options.add(a.getDescription());
				    	    }  
	        				// The combo items keep the order of getActions. That lets modify map
	        				// the index the editor returns straight back into the handler's action
	        				// list.
	        				String[] listitems = new String[options.size()];	
	        				fCellEditor.setItems(options.toArray(listitems));
	        				// Shows the handler's current action as the combo text, but only when
	        				// the editor control exists and an action is selected.
	        				if(fCellEditor.getControl()!=null &&
	        						nh!=null && ch.getSelectedAction(nh)!=null ) {	        			
	        					((CCombo)fCellEditor.getControl()).setText(ch.getSelectedAction(nh).getDescription());
	        		        }

	        			}
	        			// Each call rebuilds the whole node list, so one selection change walks
	        			// the tree twice.
	        			fShowPreviousChangeButton.setEnabled( getNextPreviousTreeNode(selObj, -1) != null );
	        			fShowNextChangeButton.setEnabled( getNextPreviousTreeNode(selObj, 1) != null  );
	        		}
	    	});
				
	    //add a context menu
	    MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
	    // The menu is rebuilt each time it opens, so the action's enablement reflects the current
	    // combo items.
	    menuMgr.setRemoveAllWhenShown(true);
	    menuMgr.addMenuListener(new IMenuListener() {
	        public void menuAboutToShow(IMenuManager manager) {   
	            // Column index 2 is the action column. The action is disabled while the combo
	            // holds no items.
	            EditCellAction ca = new EditCellAction("SynchronizationDialog.ChangeAction", fTreeViewer,2);
	            ca.setEnabled(fCellEditor.getItems().length>0);
	            manager.add(ca);
	        }
	    });
	    Menu menu = menuMgr.createContextMenu(fTreeViewer.getControl());
	    fTreeViewer.getControl().setMenu(menu);	
	    
	    Composite buttonArea = new Composite( composite, SWT.NONE);
	    // Four columns keep the next, previous, expand and collapse-all buttons in one row.
	    buttonArea.setLayout(new GridLayout( 4, false ));
	    buttonArea.setLayoutData(new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING));
	    
	    fShowNextChangeButton = new Button( buttonArea, SWT.PUSH );
	    fShowNextChangeButton.setText( Messages.getString("SynchronizationDialog.ShowNextChange") ); //$NON-NLS-1$
	    fShowNextChangeButton.addSelectionListener(
	    	new SelectionAdapter() {
	    		public void widgetSelected( SelectionEvent e ) {
	    			Object selObj = ((IStructuredSelection)fTreeViewer.getSelection()).getFirstElement();
	    			MadTreeNode nextNode = getNextPreviousTreeNode( selObj, 1 );
	    			if( nextNode != null ) {
	    				// A programmatic selection fires the selection listener, which refreshes
	    				// the combo items and button states for the new node.
	    				fTreeViewer.setSelection( new StructuredSelection( nextNode ), true );
	    				fTreeViewer.reveal( nextNode );
	    				fTreeViewer.getControl().setFocus();
	    			}
	    		}
	    	}
	    );
	    
	    fShowPreviousChangeButton = new Button( buttonArea, SWT.PUSH );
	    fShowPreviousChangeButton.setText( Messages.getString("SynchronizationDialog.ShowPreviousChange") ); //$NON-NLS-1$
	    fShowPreviousChangeButton.addSelectionListener(
	    	new SelectionAdapter() {
	    		public void widgetSelected( SelectionEvent e) {
	    			Object selObj = ((IStructuredSelection)fTreeViewer.getSelection()).getFirstElement();
	    			MadTreeNode nextNode = getNextPreviousTreeNode( selObj, -1 );
	    			if( nextNode != null ) {
	    				fTreeViewer.setSelection( new StructuredSelection( nextNode ), true );
	    				fTreeViewer.reveal( nextNode );
	    				fTreeViewer.getControl().setFocus();
	    			}
	    		}
	    	}
	    );
	    
	    // expand the currently selected tree node
	    Button expandButton = new Button( buttonArea, SWT.PUSH );
	    expandButton.setText(Messages.getString("SynchronizationDialog.Expand")); //$NON-NLS-1$
	    expandButton.addSelectionListener(
	    		new SelectionAdapter() {
	    			public void widgetSelected( SelectionEvent e ) {	    				
	    				IStructuredSelection selObj = (IStructuredSelection)fTreeViewer.getSelection();
	    				// An empty selection does nothing. Otherwise the whole subtree under the
	    				// first selected element is expanded.
	    				if ( selObj != null && selObj.isEmpty() == false ) {
	    					fTreeViewer.expandToLevel( selObj.getFirstElement(), AbstractTreeViewer.ALL_LEVELS );	    					
		    				fTreeViewer.getControl().setFocus();
	    				}
	    			}
	    		}
	    );
	    
	    // collapse all tree nodes
	    Button collapseAllButton = new Button( buttonArea, SWT.PUSH );
	    collapseAllButton.setText(Messages.getString("SynchronizationDialog.CollapseAll")); //$NON-NLS-1$
	    collapseAllButton.addSelectionListener(
	    		new SelectionAdapter() {
	    			public void widgetSelected( SelectionEvent e ) {
	    				fTreeViewer.collapseAll();
	    				fTreeViewer.getControl().setFocus();
	    			}
	    		}
	    );
	    
	    // hide nodes that have only a single action
	    fShowHideCheckbox = new Button( composite, SWT.CHECK );
	    fShowHideCheckbox.setText(Messages.getString("SynchronizationDialog.HideChanges")); //$NON-NLS-1$
	    fShowHideCheckbox.addSelectionListener(
	    	new SelectionAdapter() {
	    		public void widgetSelected( SelectionEvent event ) {
	    			// The checkbox state goes to the provider. refresh then re-queries children,
	    			// so hidden nodes disappear or come back.
	    			fHideSingleActionNodes = fShowHideCheckbox.getSelection(); 
	    			fViewerContentProvider.setHideSingleActionNodesInTree( fHideSingleActionNodes );
	    			fTreeViewer.refresh();
	    			fTreeViewer.getControl().setFocus();
	    		}
	    	}
	    );
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.wbpm.wid.tkit.csh.synchronizehelpid"); //$NON-NLS-1$
		
		return composite; 		

	}
	

	
	
	/**
	 * Moves the selection one step, as the buttons do. Returns true only when a further node with
	 * a selected action lies in the same direction.
	 */
	private boolean showNextPreviousChange( int direction ) {
		Object nextPrevNode = ((IStructuredSelection)fTreeViewer.getSelection()).getFirstElement();
		MadTreeNode nextNode = getNextPreviousTreeNode( nextPrevNode, direction );

		if( nextNode != null ) {
			fTreeViewer.setSelection( new StructuredSelection( nextNode ), true );
			fTreeViewer.reveal( nextNode );
			
			if( getNextPreviousTreeNode( (Object) nextNode, direction ) != null ) {
				return true;
			}
		}
		
		return false;
	}
	

	/**
	 * Searches the flattened node list from refNode, stepping by direction, for the first node
	 * whose change handler has a selected action. For example, with nodes [A,B,C], refNode B and
	 * direction -1, only A is checked. If refNode is not in the list, the search starts just
	 * before index 0. Next then starts at index 0, and previous finds nothing.
	 */
	private MadTreeNode getNextPreviousTreeNode( Object refNode, int direction ) {
		List allNodes = new ArrayList();
		
		// build list of all tree nodes of interest
		getTreeNodeList( fTreeViewer.getTree().getItems(), allNodes );
		
		int refNodeOffset = -1;
		if ( fTreeViewer.getSelection() != null ) {
			refNodeOffset = allNodes.indexOf( refNode );
		}			
				
		int currentNodeOffset = refNodeOffset + direction;
		while ( currentNodeOffset < allNodes.size() && currentNodeOffset >= 0 ) {
			
			// next node found?
			MADNotificationImpl ni = ((MadTreeNode)allNodes.get( currentNodeOffset )).notification;
			ChangeHandler ch = ((MadTreeNode)allNodes.get( currentNodeOffset )).changeHandler;
			// Skips nodes that lack a handler or a notification, or whose handler has no selected
			// action. Only nodes with a chosen action become targets.
			if( ch != null && ni!=null && ch.getSelectedAction(ni)!=null ) {
					return (MadTreeNode) allNodes.get( currentNodeOffset ); 
			}
			
			currentNodeOffset += direction;
		}
		
		
		
		return null;
	}


	/**
	 * Builds a list of all tree nodes
	 * @param treeItems
	 * @param treeNodes
	 */
	private void getTreeNodeList( Object[] treeItems, List treeNodes ) {

		// Children are sorted with the viewer's comparator, so the list follows the display order.
		// Collapsed nodes are included because children come from the provider, not from the
		// widgets.
		if ( treeItems == null ) return;
		
		int currentNodeOffset = 0;
		while ( currentNodeOffset < treeItems.length ) {
			
			// At the top level the entries are TreeItems, which fail this test, so root nodes are
			// not added. Only their descendants, taken from the provider, enter the list.
			if ( treeItems[currentNodeOffset] instanceof MadTreeNode ) {
				treeNodes.add( treeItems[currentNodeOffset] );
			}
			Object treeNode = treeItems[currentNodeOffset];
			if ( treeNode instanceof TreeItem ) {
				treeNode = ((TreeItem)treeNode).getData();
			}
			
			// The cast assumes the content provider is the SyncTreeViewerProvider installed in
			// createDialogArea.
			Object[] children = ((SyncTreeViewerProvider)fTreeViewer.getContentProvider()).getChildren( treeNode );
			if ( children != null && fTreeViewer.getComparator() != null ) {
				// The array is cloned before sorting because sort reorders in place, and the
				// provider's own array must not be changed.
				children = children.clone();
				fTreeViewer.getComparator().sort( fTreeViewer, children );
			}
			getTreeNodeList( children, treeNodes );
			currentNodeOffset++;
		}
	}

	
	/**
	 * Bridges the combo editor and the ChangeHandler. canModify allows editing only where actions
	 * exist. getValue returns the index of the selected action. modify stores the action at the
	 * chosen index. The ICellEditorListener callbacks do nothing.
	 */
	public class SyncTreeCellEditorListener implements ICellModifier, ICellEditorListener{

		public SyncTreeCellEditorListener() {
			super();
		}
		
		public boolean canModify( Object element, String property ) {
			if ("ACTION".equals(property) && element instanceof MadTreeNode) { //$NON-NLS-1$
				ChangeHandler ch = ((MadTreeNode)element).changeHandler;
				MADNotificationImpl nh = ((MadTreeNode)element).notification ;
				if (ch!=null && nh!=null) {
					// Editing is refused when the handler offers no actions for this notification.
					if (ch.getActions(nh).size()>0) {
						return true;
					}
				}				
			} 	
			return false;
		}
		
		/**
		 * Returns the index number of the selected action.
		 */
		public Object getValue( Object element, String property ) {
			if ("ACTION".equals(property) && element instanceof MadTreeNode) { //$NON-NLS-1$
				ChangeHandler ch = ((MadTreeNode)element).changeHandler;
				MADNotificationImpl nh = ((MadTreeNode)element).notification ;
				if (ch!=null && nh!=null) {
					// indexOf returns -1 when no action is selected or the selected one is not in
					// the list. For example, with actions [A, B] and B selected, the value is 1.
					return new Integer(ch.getActions(nh).indexOf(ch.getSelectedAction(nh)));
				}
			}
			// Fallback for other columns, or for nodes that lack a handler or a notification.
			return new Integer(0);
		}

		/**
		 * The value has the number of the selected action.
		 */
		public void modify(Object element, String property, Object value) {
			// Here the viewer passes the TreeItem, not the node as it does in canModify and
			// getValue, so the node is read from the item's data.
			if ("ACTION".equals(property) && element instanceof TreeItem) { //$NON-NLS-1$
				ChangeHandler ch = ((MadTreeNode)((TreeItem)element).getData()).changeHandler;
				MADNotificationImpl nh = ((MadTreeNode)((TreeItem)element).getData()).notification ;
				// A negative index, which the combo reports when nothing is chosen, is ignored.
				if (ch!=null && nh!=null && ((Integer)value).intValue()>=0) {	
					ch.setSelectedAction(nh,ch.getActions(nh).get((Integer)value));
					// Refreshing only this node updates the text in its action column.
					fTreeViewer.refresh(((TreeItem)element).getData());
				}
			}
		}

		@Override
		public void applyEditorValue() {
		}

		@Override
		public void cancelEditor() {
		}

		@Override
		public void editorValueChanged(boolean oldValidState, boolean newValidState) {
		}


	}
	
	

}
