/*
 * Provides the wizard page where the user types a new base name for a resource, with the file
 * extension kept fixed and hidden from the edit box. Each edit is validated; a changed, valid name
 * gets the extension added back and is passed to the rename processor as its new path, and the
 * page is marked complete only while that holds. When the refactoring adapts to IReferenceUpdating
 * and allows it, a checkbox also switches reference updating on the same refactoring.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRenameRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.IReferenceUpdating;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class BmeExplorerRenameInputPage extends UserInputWizardPage {

    public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
    /**
     * Resource being renamed; its name, extension and parent path drive both the initial text and
     * every validation check.
     */
    private IResource resource = null;
    
	/**
	 * @param pageName name of the wizard page
	 * @param resource the resource to rename
	 */
	public BmeExplorerRenameInputPage(String pageName, IResource resource) {
		super(pageName);
		this.resource = resource;
	}

	/**
	 * Create the input page dialog
	 */
	@Override
	public void createControl(Composite parent) {
		Composite pageContent = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		pageContent.setLayout(layout);
		setControl(pageContent);

		Label label = new Label(pageContent, SWT.NONE);
		label.setText(Messages.getString("RefactoringWizard_NewName")); //$NON-NLS-1$
		final Text newNameText = new Text(pageContent, SWT.SINGLE | SWT.BORDER);
		newNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		String newName = resource.getName();
		// Strips the extension and its dot, e.g. "orders.mm" with extension "mm": lastIndexOf
		// gives 7, minus 1 is 6, so the text starts as "orders"; names without an extension are
		// shown whole.
		final String origName =
		    resource.getFileExtension() == null ? newName :
				newName.substring(0, newName.lastIndexOf(resource.getFileExtension())-1);
		newNameText.setText(origName);
		newNameText.forceFocus();
		newNameText.selectAll();
		newNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String nn = newNameText.getText();
				// Text equal to the original name, or failing validation, leaves the page
				// incomplete, so finishing is only possible after a real, valid change.
				if (!nn.equals(origName) && validateResourceName(nn)) {
					// The processor receives the full name, e.g. typed "sales" becomes "sales.mm".
					if (resource.getFileExtension() != null)
						nn = nn+'.'+resource.getFileExtension();
					((BmeExplorerRenameRefactoringProcessor)
					 	((BmeExplorerRefactoring)getRefactoring())
					 	.getProcessor()).setNewPath(nn);
					setPageComplete(true);
				} else
					setPageComplete(false);
			}
		});

		final IReferenceUpdating ref =
		  getRefactoring().getAdapter(IReferenceUpdating.class);
		// The checkbox is only offered when the refactoring supplies the adapter and it allows
		// reference updating.
		if (ref != null && ref.canEnableUpdateReferences()) {
			// user has an option to set on update references
			final Button check = new Button(pageContent, SWT.CHECK);
			check.setText(Messages.getString("RefactoringUserInputPage_UpdateReferences")); //$NON-NLS-1$
			check.setSelection(true);
			// Pushes the initial checked state so the refactoring's flag matches the checkbox
			// before the user clicks it.
			ref.setUpdateReferences(check.getSelection());
			check.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					boolean enabled = check.getSelection();
					ref.setUpdateReferences(enabled);
				}
			});
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			check.setLayoutData(gd);
		}

		// need a progress monitor for this one, so it is not happening "right away"
		getRefactoringWizard().setNeedsProgressMonitor(true);

		// don't let the user go to next page unless something is filled in
		setPageComplete(false);

		// Attaches context help to the parent composite rather than the page content.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.refactor_helpid") ; //$NON-NLS-1$
	}

	/**
	 * Runs three checks in order and stops at the first failure, setting the page error message
	 * and returning false; a pass clears the message and returns true.
	 */
	protected boolean validateResourceName(String resourceName) {
		String 		errorMessage = null;
		
		/*
		 * Look for errors in name
		 */
		if (resource instanceof IFile)
			errorMessage = Messages.getString("NewWizard.invalidFileName", new String[] { resourceName }); //$NON-NLS-1$
		else
			errorMessage = Messages.getString("NewWizard.invalidFolderName", new String[] { resourceName }); //$NON-NLS-1$
	    // Rejects blank names and names that are not a single valid path segment, such as one
	    // containing a slash.
	    if (resourceName.trim().equals("") || //$NON-NLS-1$
		    		!(new Path("")).isValidSegment(resourceName)) { //$NON-NLS-1$
	    	setErrorMessage(errorMessage);
	    	return false;
	    }
	    
	    IPath location = resource.getFullPath().removeLastSegments(1).append(resourceName);
	    // Checks the path under the same parent, as a project path when the resource is a project
	    // and as a folder path otherwise, including for files.
	    IStatus status = ResourcesPlugin.getWorkspace().validatePath(location.toString(), (resource instanceof IProject) ? IResource.PROJECT : IResource.FOLDER);
	    if (!status.isOK()) {
	    	setErrorMessage(errorMessage);
	    	return false;
	    }
	    
	    // Adds the extension so the existence check looks for the real target, e.g. "sales" is
	    // checked as "sales.mm" beside the original; any existing member there blocks the rename.
	    if (resource.getFileExtension() != null)
	    	resourceName = resourceName + "." + resource.getFileExtension();
	    IPath filePath = resource.getFullPath().removeLastSegments(1).append(resourceName);
	    if (ResourcesPlugin.getWorkspace().getRoot().findMember(filePath) != null) {
	    	errorMessage = Messages.getString("ResourceGroup.nameExists"); //$NON-NLS-1$
	    	setErrorMessage(errorMessage);
	    	return false;
	    }
	    
	    /*
	     * name is valid
	     */
    	setErrorMessage(null);
	    return true;
	}

}
