/*
 * Implements a table or tree cell editor made of a typed-in text field and a "..." button that
 * opens a dialog, with keyboard navigation between rows. Up and down arrow keys without modifiers
 * commit the current value and reopen this editor on the neighbouring row in the same column,
 * while Ctrl/Shift plus an arrow key or F2 just closes it. Key presses and mouse clicks recompute
 * whether copy, cut, delete and select-all are enabled, and signal only those that changed. Loss
 * of focus is checked later on the UI thread, so clicking the button does not end the edit.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A dialog cell editor with an editable text field. The up and down arrow keys apply the
 * value and move editing to the previous or next row of the Table(Viewer) or Tree(Viewer).
 */
public abstract class EditableDialogCellEditor extends DialogCellEditor
{
   public static final String COPYRIGHT = "Copyright Northwind Labs 2007, 2009.";

	/**
	 * The viewer is used to find the current row and to reopen the editor on the next one, and
	 * fColumn is the column index passed to editElement.
	 */
	private StructuredViewer fViewer= null;
	private int fColumn;
	private BeFormToolkit toolkit;
	private Text text;
	private Button button;
	/**
	 * Last reported enablement states; starting at false means the first check signals a change
	 * only if the action is enabled.
	 */
	private boolean isSelection = false;
	private boolean isDeleteable = false;
	private boolean isSelectable = false;	
	
	public EditableDialogCellEditor(BeFormToolkit toolkit, Composite parent, StructuredViewer viewer, int column) 
	{
		super(parent);		
		this.toolkit = toolkit;
		fViewer= viewer;
		fColumn= column;
	}
	
	protected Control createContents(Composite cell)
	{
		text = new Text(cell, SWT.LEFT);
		text.setBackground(cell.getBackground());
		text.setFont(cell.getFont());
		text.setBackground(cell.getBackground());		
		text.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				// The modifier must match exactly, so Ctrl+Shift+Up fails this test and is then
				// dropped by the next branch without moving.
				if( (e.stateMask == SWT.MOD1 || e.stateMask == SWT.MOD2) &&
						(e.keyCode == SWT.ARROW_UP || e.keyCode == SWT.ARROW_DOWN) ){
					deactivate();
					e.doit = false;
					return;
				}else if( e.stateMask != SWT.NONE ){
					return;
				}
				Control tableTree = fViewer.getControl();
				int index = -1;
				int itemsCount = -1;
				TreeItem parentItem = null;
				if( tableTree instanceof Table ){
					index = ((Table)tableTree).getSelectionIndex();
					itemsCount = ((Table)tableTree).getItemCount();
				}else if( tableTree instanceof Tree ){
					// For a tree, navigation counts only among the selected item's siblings under
					// its parent item, or under the tree itself for a top-level item.
					TreeItem selectedItem = ((Tree)tableTree).getSelection()[0];
					parentItem = selectedItem.getParentItem();
					if( parentItem != null ){
						index = parentItem.indexOf(selectedItem);
						itemsCount = parentItem.getItemCount();
					}else{
						index = ((Tree)tableTree).indexOf(selectedItem);
						itemsCount = ((Tree)tableTree).getItemCount();
					}
				}
				switch (e.keyCode){				
					case SWT.ARROW_UP:
						// The value is committed before moving, so the edit is kept even when
						// there is no row above.
						fireApplyEditorValue();
						e.doit = false;
						index--;
						// Example: at index 0, Up gives -1 and returns, leaving the applied editor
						// on the same row.
						if( index < 0 ) return;
						editRow(tableTree, parentItem, index);
						break;	
						
					case SWT.ARROW_DOWN:
						fireApplyEditorValue();
						e.doit = false;
						index++;
						// Example: with 5 sibling items at index 4, Down gives 5, which is not
						// below 5, so it returns.
						if( index >= itemsCount ) return;
						editRow(tableTree, parentItem, index);
						break;
						
					case SWT.F2:
						e.doit = false;
						deactivate();
						break;
				}
			}
			
			// Selects the target row by its index among the same siblings, then reopens the editor
			// only if the viewer reports exactly one selected element.
			private void editRow( Control tableTree, TreeItem parentItem, int index ){
				if( tableTree instanceof Table ){
					((Table)tableTree).setSelection(index);
				}else if( tableTree instanceof Tree ){
					((Tree)tableTree).setSelection(parentItem != null ? parentItem.getItem(index) : ((Tree)tableTree).getItem(index));
				}
				IStructuredSelection sel = ((IStructuredSelection)fViewer.getSelection() );
				if( sel.size() == 1 ){					
					if( fViewer instanceof TableViewer){						
						((TableViewer)fViewer).editElement(sel.getFirstElement(), fColumn);
						
					}else if( fViewer instanceof TreeViewer){						
						((TreeViewer)fViewer).editElement(sel.getFirstElement(), fColumn);
					}
				}
			}
		});
		
		
		text.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// CellEditor's keyReleaseOccured can end the edit, so the control is checked for
				// disposal before the enablement checks touch it.
				keyReleaseOccured(e);
				if(getControl() == null || getControl().isDisposed())
					return;
				
				checkSelection();
				checkDeleteable();
				checkSelectable();
	
			}			
		});
		
		text.addTraverseListener(new TraverseListener(){
			public void keyTraversed(TraverseEvent e) {
				// Cancelling these traversals stops Escape and Return from moving focus or closing
				// the enclosing dialog, so they reach the key listeners as ordinary keys.
				if( e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN ){
					e.doit = false;					
				}					
			}			
		});

		text.addMouseListener(new MouseAdapter(){
			public void mouseUp(MouseEvent e) {
				checkSelection();
				checkDeleteable();
				checkSelectable();
			}	
		});
				
		text.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
			}
			
			public void focusLost(FocusEvent e) {
				// Delay the check so that focus moving to the button does not end the edit.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						// By the time this runs, focus has settled; if it went to the "..."
						// button, the edit continues.
						if (button != null && !button.isDisposed() && !button.isFocusControl())
						{
							EditableDialogCellEditor.this.focusLost();
						}
					}
				});
			}			
		});
		return text;
	}
	
	protected Button createButton(Composite cell) 
	{
		button = new Button(cell, SWT.DOWN);
		button.setText("..."); //$NON-NLS-1$
		return button;
	}
	
	protected void doSetFocus() 
	{
		text.setFocus();
		// Selecting all text means the first keystroke replaces the old value.
		text.selectAll();
	}
	
/*
 * @see CellEditor#focusLost()
 */

	protected void focusLost() 
	{
		// Keeps the edit open while the dialog button has focus.
		if (!button.isFocusControl())
			super.focusLost();
	}

	protected void checkDeleteable()
	{
		boolean oldIsDeleteable = isDeleteable;
		// The subclass's enablement answer is compared with the cached value, and DELETE is
		// signalled only on a change.
		isDeleteable = isDeleteEnabled();
		
		if (oldIsDeleteable != isDeleteable)
			fireEnablementChanged(DELETE);
	}
	
	protected void checkSelectable()
	{
		boolean oldIsSelectable = isSelectable;
		isSelectable = isSelectAllEnabled();
		
		if (oldIsSelectable != isSelectable)
			fireEnablementChanged(SELECT_ALL);
	}
	
	protected void checkSelection()
	{
		boolean oldIsSelection = isSelection;
		// Copy and cut both depend on whether any text is selected, so one flag drives both
		// notifications.
		isSelection = text.getSelectionCount() > 0;
		
		if (oldIsSelection != isSelection)
		{
			fireEnablementChanged(COPY);
			fireEnablementChanged(CUT);
		}
	}
	
	public Text getTextField()
	{
		return text;
	}

	/**
	 * Lets callers commit the typed text without opening the dialog or moving rows.
	 */
	public void applyTextValue()
	{
		fireApplyEditorValue();
	}	
}
