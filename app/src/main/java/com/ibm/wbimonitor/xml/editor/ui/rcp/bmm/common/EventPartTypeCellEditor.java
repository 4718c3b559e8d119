package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartRefactoringWizard;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The cell editor created for selecting an eventPart type on the monitor model.  
 *
 */
public class EventPartTypeCellEditor extends DialogCellEditor
{
	public static final String COPYRIGHT = "Copyright Northwind Labs 2007, 2008.";

	private EventPartType eventPart;
	private DocumentRoot documentRoot;
	private NamedElementType model;
	private MMEEditingDomain editingDomain;
	
	public EventPartTypeCellEditor(Composite parent) 
	{
		super(parent);
	}
	
	/**
	 * The document root, model, event part and editing domain must be set through the setters
	 * before the dialog opens. The wizard does the actual edit.
	 */
	protected Object openDialogBox(Control parent) 
	{
		// Create the initial processor used for refactoring
		EventPartPrefixRefactoringProcessor processor = new EventPartPrefixRefactoringProcessor();

		// Set the document root to be used for processing
		processor.setDocumentRoot(documentRoot);

		// Create the refactoring which will contain the delta
		BmeExplorerRefactoring refactoring = new BmeExplorerRefactoring(processor);

		// Create the wizard that will be used for selecting the EventPartType and prefix
		SelectEventPartRefactoringWizard wizard = new SelectEventPartRefactoringWizard(refactoring, 0, model, eventPart, false);

		// Set the editing domain to be used 
		wizard.setEditingDomain(editingDomain);

		// Create the wizard dialog use for the model element selection
		WizardDialog dialog = new WizardDialog(parent.getShell(), wizard);

		// Hold a modify rule on the workspace root while the wizard is open.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(
			ResourcesPlugin.getWorkspace().getRoot());

		// beginRule is inside the try, so endRule runs even if acquiring the rule or running the
		// dialog fails. Other workspace modifications wait while the wizard is open.
		try
		{	
			// Get the job manager and start the rule
			org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule, new NullProgressMonitor());
			
			// Open the dialog associated with the refactoring 
			if (dialog.open() != WizardDialog.OK)
				deactivate();
		}
		finally
		{
			// Make sure that we end the scheduling rule so that other operations can run
			org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);	
		}	
		
	    // Always null, so the cell editor never takes a value from this dialog. Changes are made
	    // by the wizard.
	    return null;
	}
	
	protected void updateContents(Object value)
	{
		// A non-null value that is not a QName leaves the label unchanged.
		if (value != null) 
		{
			if (value instanceof QName)
			{
				String qName = QNameUtil.getShortForm((QName)value);
				Label label = getDefaultLabel();
				label.setText(qName);
			}
		}
		else
		{
			Label label = getDefaultLabel();
			label.setText(""); //$NON-NLS-1$
		}
	}

	public void setDocumentRoot(DocumentRoot documentRoot)
	{
		this.documentRoot = documentRoot;
	}

	public void setModel(NamedElementType model)
	{
		this.model = model;
	}

	public void setEventPart(EventPartType eventPart)
	{
		this.eventPart = eventPart;
	}

	public void setEditingDomain(MMEEditingDomain editingDomain)
	{
		this.editingDomain = editingDomain;
	}
}
