package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.migration.MigrationPlugin;
import com.ibm.wbimonitor.xml.migration.ModelMigration;
import com.ibm.wbimonitor.xml.migration.util.MigrationMultipleDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationProgressDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationPromptDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * The standard action for migrate legacy models in the Navigator.
 */
class MigrateAction extends SelectionListenerAction {
    /**
     * The standard ID for the migrate action.
     */
	public static final String ID = "org.eclipse.ui.MigrateAction";//$NON-NLS-1$
	/**
	 * The string, containing the Copyright.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$	
	
	// The shell in which to show any dialogs.
	private Shell shell;
	
   /**
    * Creates a new action with the standard ID.
    * 
    * @param shell the shell for any dialogs.
    */

	public MigrateAction(Shell shell) {
		super(Messages.getString("EXPLORER_MIGRATE_ACTION"));//$NON-NLS-1$
		// Fails fast on a null shell, because every dialog opened by run uses it.
		Assert.isNotNull(shell);
		this.shell = shell;
		setId(ID);
	}

   /**
    * Upgrades the mm model in the workspace with the latest .mm format
    */

	public void run() {
		// The array cast relies on updateSelection, which rejects any selection that holds
		// non-resources.
		List resources = getSelectedResources();
		IResource[] movedResources = (IResource[]) resources
				.toArray(new IResource[resources.size()]);

		// Return code 1 from the prompt cancels and leaves the prompt enabled. Any other code is
		// passed on to the progress dialog; without a prompt it is passed as -1.
		boolean showPrompt = MigrationPlugin.getShowMigrationPromptKey();
        int   ppProgressUpgradePromptValue = -1;		
		if(showPrompt){
			MigrationPromptDialog dialog = new MigrationPromptDialog(shell);
			dialog.open();	
			ppProgressUpgradePromptValue = dialog.getReturnCode();
		    if(ppProgressUpgradePromptValue == 1){ 
			    MigrationPlugin.setShowMigrationPromoptKey(true);
				return;
			}			
		} 
		List migrations = null;
		List failedLists = null;
		List successLists = null;
	   
		for (int i = 0; i < movedResources.length; i++) {		
			IResource modelToUpgrade = movedResources[i];
			// Only .mm files are candidates. Every other selected resource, including folders, is
			// reported as failed.
			if( "mm".equals(modelToUpgrade.getFileExtension())){
				ModelMigration migration = new ModelMigration((IFile)modelToUpgrade);
				String version = migration.getVersion();
				// Version "85" models are skipped and appear in neither list.
				if(version.equals("85")) 
				continue;
				if(version.equals("80")
						|| version.equals("610")				
						|| version.equals("602")
						){
				    if (migration.isValid()){
					    // Both lists are created together, so successLists is non-null whenever
					    // migrations is.
					    if(migrations == null)
					    {
						    successLists = new ArrayList<String>();
							migrations = new ArrayList<ModelMigration>();
						}
					    successLists.add(modelToUpgrade.getName());
					    migrations.add(migration);
				    }
				    else {
						if(failedLists == null) failedLists = new ArrayList<String>();
					    failedLists.add(modelToUpgrade.getName());
					}
				}else {
					if(failedLists == null) failedLists = new ArrayList<String>();
					failedLists.add(modelToUpgrade.getName());
				}
			} else {
				if(failedLists == null) failedLists = new ArrayList<String>();
				failedLists.add(modelToUpgrade.getName());			    
			}				
		}				
		
		// If anything failed, the user sees both lists and migration runs only on choice 0 with at
		// least one valid model. If nothing failed, valid models migrate without asking. If every
		// model was skipped, nothing happens.
		if(failedLists != null && failedLists.size() > 0) {
			MigrationMultipleDialog dialog = new MigrationMultipleDialog(shell, successLists, failedLists);
			dialog.open();
			int choice = dialog.getReturnCode();
			if(migrations != null && choice == 0)
			{
			    List models = new ArrayList();
			    for (int j = 0; j < migrations.size(); j++) {
				models.add((ModelMigration) migrations.get(j));		
			    }	
			    try{
			        MigrationProgressDialog progressDialog = new MigrationProgressDialog(shell, models, ppProgressUpgradePromptValue);
			        progressDialog.open();
			    }catch (Exception e){
					MessageDialog.openError(shell, getText(), e.toString());
				}    
	        }			
		} else if(migrations != null && failedLists ==null) {
			List models = new ArrayList();
	        for (int j = 0; j < migrations.size(); j++) {
				models.add((ModelMigration) migrations.get(j));
			}			
			try{
	            MigrationProgressDialog progressDialog = new MigrationProgressDialog(shell, models, ppProgressUpgradePromptValue);
			    progressDialog.open();
			}catch (Exception e){
				MessageDialog.openError(shell, getText(), e.toString());
			}
		}
	}

	/**
	 * Returns true if the selection contains only resources, that are either all projects or all files and folders, and whose parents are all the same. Returns
	 * false if the selection is not of this form. This method is internal to the framework; subclassers should not override.
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		if (!super.updateSelection(selection))
			return false;
		// this action works with IResources only
		if (getSelectedNonResources().size() > 0)
			return false;
		List resources = getSelectedResources();
		if (resources.size() == 0)
			return false;

		boolean allProjects = selectionIsOfType(IResource.PROJECT);
		boolean allFilesOrFolders = selectionIsOfType(IResource.FILE | IResource.FOLDER);

		// this action applies only to projects, files and folders
		if (!allProjects && !allFilesOrFolders) {
			return false;
		}
		// projects must not be mixed with files and folders
		if (allProjects && allFilesOrFolders) {
			return false;
		}

		// now we must check that they all have the same parent
		IContainer commonParent = ((IResource) resources.get(0)).getParent();
		// The workspace root has no parent and is never accepted.
		if (commonParent == null) {
			return false;
		}

		for (Iterator iter = resources.iterator(); iter.hasNext();) {
			IResource r = (IResource) iter.next();
			if (!r.getParent().equals(commonParent)) {
				return false;
			}
			if (r.getLocation() == null) {
			    // resource has no local file system location
			    return false;
			}
		}

		// all of the preconditions were met
		return true;
	}
	
}
