package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.ExpressionsSection.ActionComposite;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.ExpressionsSection.AttributeComposite;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class implements the action that deletes visualization actions.
 **/
public class DeleteAction extends Action {
	
    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";

    /**
	 * The id of this action.
	 */
	public static final String ID = "vm_deleteAction"; //$NON-NLS-1$
	
	private Tree tableTree;
    private TitleFormSection titleFormSection; 
	
	/**
	 * Constructor.
	 * @param tableTree the tableTree.
	 * @param tfSection the TitleFormSection.
	 */
	public DeleteAction(Tree tableTree, TitleFormSection tfSection) {
		super(Messages.getString("ACTION_DELETE"));
		setId(ID);
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("delete_action")); //$NON-NLS-1$
		this.tableTree = tableTree;
		this.titleFormSection = tfSection;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Enabled only when at least one row is selected, a TitleFormSection is present, and the
		// data of every selected row passes isAllElementsDeletable.
		TreeItem[] selectedTreeItems = tableTree.getSelection();
		if (selectedTreeItems == null || selectedTreeItems.length == 0)
			return false;
			
		List<Object> elementsToDelete = new ArrayList<Object>();
		for (int i=0; i < selectedTreeItems.length; i++) {
			// Row data can be any object. isAllElementsDeletable rejects anything that is not an
			// ActionComposite or AttributeComposite.
			elementsToDelete.add(selectedTreeItems[i].getData());
		}
		
		return (titleFormSection != null && isAllElementsDeletable(elementsToDelete));
	}
	
	/**
	 * Approve deletion.
	 */
	public void run() {
        // The deletability check is not repeated here. run() relies on isEnabled() having returned
        // true for the same selection.
        TreeItem[] selectedTreeItems = tableTree.getSelection();
        // All removals go into one compound, so the whole selection is deleted and undone as a
        // single step.
        CompoundCommand cc = new CompoundCommand() ;
        for (int i=0; i<selectedTreeItems.length; i++) {
        	Object treeData = selectedTreeItems[i].getData();
        	RemoveCommand command = null;
			if (treeData instanceof ActionComposite) {
				ActionComposite ac = (ActionComposite) treeData;
	            // The action is removed from its current container, through the reference recorded
	            // in its ActionComposite.
	            command = new RemoveCommand(titleFormSection.getEditingDomain(), ac.actionType.eContainer(), 
	    			ac.eReference, ac.actionType);
			} 
			else if (treeData instanceof AttributeComposite) {
				AttributeComposite attc = (AttributeComposite) treeData;
	            // The property is removed from the selectionProperty feature of SetSelectionType
	            // on the owning action.
	            command = new RemoveCommand(titleFormSection.getEditingDomain(), attc.actionComposite.actionType, 
	            		MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), attc.propertyNameValueType);
			}
			// Rows of any other type add no command and are skipped.
			if (command != null)
			 cc.append(command);
        }
        
        // An empty compound cannot execute, so a selection with no removable rows only logs a
        // message.
        if (cc.canExecute())
            titleFormSection.getEditingDomain().getCommandStack().execute(cc);
        else
            Logger.log("DeleteAction.run: command is not executable");
	}
	
	/**
	 * Can all these elements be deleted?  Actions can always be deleted.
	 * An attribute can be deleted only if it is the name of a property of a
	 * Send Notification or Send Human Task Notification action and is not predefined.
	 * @param objects the elements
	 * @return true  if all elements can be deleted
	 */
	public static boolean isAllElementsDeletable(List<? extends Object> objects) {
		// Null or empty input returns false, so an empty selection never enables deletion.
		if ((objects != null) && (objects.isEmpty() == false)) {
			for (Object object: objects) {
				boolean deletable = false;
				//Can actions be deleted?
				if (object instanceof ActionComposite) {
					deletable = true;
				}
				//Can custom attributes be deleted?
				else if (object instanceof AttributeComposite) {
					AttributeComposite attributeComposite = (AttributeComposite) object;
					
					//Check if it is a send notification action or a send human task notification.
					ActionType actionType = attributeComposite.actionComposite.actionType;
					// Only properties of send notification and send human task notification
					// actions can be deleted.
					boolean isSendNotification = VisualizationHelper.isSendNotificationAction(actionType); 
					boolean isHumanTaskSendNotification = VisualizationHelper.isSendHumanTaskNotificationAction(actionType);
					if (isSendNotification || isHumanTaskSendNotification) {
						// Only the name feature of a property qualifies. Other attributes of the
						// same property stay undeletable.
						Object namePropType = MmPackage.eINSTANCE.getPropertyNameValueType_Name();
						boolean isNameProp = namePropType.equals(attributeComposite.attribute);
						if (isNameProp) {
							// Yes, so remove only if it is not predefined.
							deletable = VisualizationHelper.isPredefinedAttribute(attributeComposite) == false;
						}
					}
				}
				
				// A single undeletable element makes the whole list undeletable.
				if (deletable == false) {
					return false;					
				}
		    }
			//If we got here, all objects in the collection of objects can be deleted.
			return true;
		}		
		return false;
	}
}
