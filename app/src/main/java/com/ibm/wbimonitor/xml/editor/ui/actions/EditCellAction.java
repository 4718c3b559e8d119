package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A menu action for editing a cell. The cell edited is the given column of
 * the first element of the current selection.
 * 
 * 
 */
public class EditCellAction extends Action {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$

  private ColumnViewer fViewer;
  /**
   * The column index to edit. It is -1 until the constructor replaces it with the caller's value.
   */
  private int fColumn = -1;

  /**
   * Constructor for an EditCell action
   * 
   * @param text message key of the action label
   * @param viewer the viewer whose cell is edited
   * @param column the column to edit
   */
  public EditCellAction(String text, ColumnViewer viewer, int column) {
    // text is a message key, not the label itself. It is resolved through Messages.
    super(Messages.getString(text));
    this.fViewer = viewer;
    this.fColumn = column;
  }

  @Override
  public void run() {
    // The action can outlive the viewer's widget. Editing a disposed control must be avoided.
    if (fViewer == null || fViewer.getControl().isDisposed()) {
      return;
    }
    final ISelection selection = fViewer.getSelection();
    // Only the first selected element is edited, even when several are selected.
    if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
      final IStructuredSelection sSelection = ((IStructuredSelection) selection);
      final Object element = sSelection.getFirstElement();
      fViewer.editElement(element, fColumn);
    }
  }
}
