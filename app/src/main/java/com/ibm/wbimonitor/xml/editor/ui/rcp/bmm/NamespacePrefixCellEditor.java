package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamespacePrefixModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;

import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor used for showing a dialog to edit namespace prefixes.
 */
public class NamespacePrefixCellEditor extends DialogCellEditor
{
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

  private String origPrefix;
  private DocumentRoot documentRoot;
  private MMEEditingDomain editingDomain;
  private String namespace;
  private NamespacePrefixModelAccessor modelAccessor;

  /**
   * Creates a new cell editor.
   * 
   * @param parent
   *          the parent control
   */
  public NamespacePrefixCellEditor(Composite parent)
  {
    super(parent);
  }

  /**
   * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
   */
  protected Object openDialogBox(Control c)
  {
    // Stays null, so the cell never takes a value from this method.
    Object newValue = null;

	NamespacePrefixRefactoringProcessor processor =
	                new NamespacePrefixRefactoringProcessor();  
	processor.setDocumentRoot(documentRoot);
	// The processor needs the document root and current prefix/namespace before the refactoring is
	// built around it.
	processor.setCurrentNamespaceMapping(origPrefix, namespace);
	BmeExplorerRefactoring refactoring = new BmeExplorerRefactoring(processor);
	NamespacePrefixRefactoringWizard wizard = new NamespacePrefixRefactoringWizard(
	                refactoring, 0, editingDomain, origPrefix,
	                namespace);
	wizard.setModelAccessor(modelAccessor);
	RefactorNamedElementWizardDialog dialog = new RefactorNamedElementWizardDialog(wizard);
	
	// A modify rule on the workspace root keeps other workspace-changing jobs out while the wizard
	// is open.
	ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(
	                ResourcesPlugin.getWorkspace().getRoot());
	
	// endRule runs in finally so the rule is released even if the wizard throws.
	try
	{
	// Get the rules we are changing.

		org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule, new NullProgressMonitor());	
		

		dialog.create();
		dialog.resize();
		// Any result other than 0, such as cancel, deactivates the cell editor.
		if(dialog.open() != 0)
		{
			deactivate();
		}
	}
	finally
	{ 
		org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
	}
    return newValue;
  }

  /**
   * Sets the namespace mapping for this cell editor. The entry is a prefix and URI namespace pair.
   * Used when the cell editor is called.
   */
  public void setNamespaceMapping(Map.Entry en)
  {
    // Must be called before the dialog opens; the key is the prefix and the value is the namespace
    // URI.
    origPrefix = (String) en.getKey();
    namespace = (String) en.getValue();
  }

  /**
   * Sets the editing domain to be used by this cell editor.
   */
  public void setEditingDomain(MMEEditingDomain editingDomain)
  {
    this.editingDomain = editingDomain;
    // The document root is taken from the domain now, not when the dialog opens.
    this.documentRoot = editingDomain.getDocumentRoot();
  }

  /**
   * Sets the namespace prefix model accessor used to the edit the namespace prefix map.
   */
  public void setModelAccessor(NamespacePrefixModelAccessor modelAccessor)
  {
    this.modelAccessor = modelAccessor;
  }

}
