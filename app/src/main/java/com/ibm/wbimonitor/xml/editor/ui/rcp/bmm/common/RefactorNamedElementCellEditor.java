/*
 * Cell editor for named elements: the cell shows the element's display name, and its button opens
 * the refactoring wizard with a details page built from the dialog messages. The wizard opens only
 * when the cell value is a NamedElementType and a model accessor has already been set through
 * setModelAccessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A cell editor for elements that support refactoring. 
 * The cell displays the display name of the element and opens the
 * refactoring wizard to edit it.
 *
 */
public class RefactorNamedElementCellEditor
  extends DialogCellEditor
{ 
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

  private BeFormToolkit toolkit;
  
  private ModelAccessor modelAccessor;
  
  private DialogMessages dm=null;
  
  public RefactorNamedElementCellEditor(BeFormToolkit toolkit, Composite parent) {
    // The default messages use the named-element dialog title keys, with null as the fourth
    // argument.
    this(toolkit, parent, new DialogMessages("NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE_MESSAGE", null));  //$NON-NLS-1$//$NON-NLS-2$
  }
  
  public RefactorNamedElementCellEditor(BeFormToolkit toolkit, Composite parent, DialogMessages dm) {
    super(parent);
    this.toolkit = toolkit;
    this.dm = dm;
  }

  /**
   * Shows the dialog to edit the name of the element
   */
  protected Object openDialogBox(Control cellEditorWindow) { 
    Object value = this.getValue();
    if (value instanceof NamedElementType && this.modelAccessor != null) {
      NamedElementType element = (NamedElementType) value;

      // Both error keys are reset to defaults on every open, replacing whatever the supplied
      // messages held.
      dm.setErr1("DEFAULT_ERR1");  //$NON-NLS-1$
      dm.setErr2("DEFAULT_ERR2");  //$NON-NLS-1$
      RefactorNamedElementDetailsPage page = 
        new RefactorNamedElementDetailsPage(this.toolkit, dm);
      
      EditorRefactoringUtil.openRefactorWizard(cellEditorWindow.getShell(), 
          element, modelAccessor, page );       

      // Returning the same element rather than null makes DialogCellEditor store it and apply the
      // edit after the wizard closes.
      return value;
    }
    // Null means no change, so nothing is applied for other values or when no accessor is set.
    return null; 
  }

  protected void updateContents( Object value )
  {
    // Values that are not NamedElementType leave the label text as it was.
    if (value != null && value instanceof NamedElementType )
    {
      NamedElementType element = (NamedElementType) value;
      getDefaultLabel().setText( DisplayNameProvider.getElementNameForDisplay( element ) );
    }
  }
  
  public void setModelAccessor(ModelAccessor modelAccessor) {
    this.modelAccessor = modelAccessor;
  }
  
  public ModelAccessor getModelAccessor() {
    return this.modelAccessor;
  }
  
  public DialogMessages getDialogMessages() {
    return dm;
  }
  
  public void setDialogMessages(DialogMessages dm) {
    this.dm=dm;
  }
}
