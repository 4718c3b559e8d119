package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

/**
 * 
 * Edit actions for the Monitor Model Editor (master tree).
 * <p>
 * This is a generic Action which covers Undo, Redo, Revert and Save. Each
 * defines both an enable/disable operation, and an invoke/run operation.
 */
public class MasterTreeEditAction extends AbstractMasterTreeAction {
public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	/**
	 * Action type codes. They pick the label, the icon, the enablement rule and the behaviour.
	 */
	public static final int UNDO = 0;
	public static final int REDO = 1;
	public static final int REVERT = 2;
	public static final int SAVE = 3;

	int type;
	
	/**
	 * Constructor
	 * @param section  master tree section
	 * @param actionType UNDO / REDO / REVERT / SAVE
	 */
	public MasterTreeEditAction(BmMasterPartSection section, int actionType) {
		super(section, null, null);
		init(actionType);
	}
	
	private void init(int actionType) {
		type = actionType;
		String key = null;
		String image = null;
				
		// Any other value leaves key and image null.
		switch (type) {
			case UNDO:
				key = "ACTION_UNDO";//$NON-NLS-1$
				image = "undo";//$NON-NLS-1$
				break;
			case REDO:
				key = "ACTION_REDO";//$NON-NLS-1$
				image = "redo";//$NON-NLS-1$
				break;			
			case REVERT:
				key = "ACTION_REVERT";//$NON-NLS-1$
				image = "revert";//$NON-NLS-1$
				break;			
			case SAVE:
				key = "ACTION_SAVE";//$NON-NLS-1$
				image = "save";//$NON-NLS-1$
				break;			
		}

		setText(Messages.getString(key));
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor(image));
		
	}

	/**
	 * The action state will be determined by the CommandStack undo and redo
	 * status, or by the unsaved changes status of the parent editor.
	 * 
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Any other type is disabled.
		boolean result = false;
		switch (type) {
		case UNDO:
			result = getCommandStack().canUndo();
			break;
		case REDO:
			result = getCommandStack().canRedo();
			break;
		case REVERT:
			// Revert is offered whenever the command stack has anything to undo, not on the
			// editor's dirty state.
			result = getCommandStack().canUndo(); // == anything to undo
			break;
		case SAVE:
			result = getEditor().isDirty();
			break;
		}
		return result;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		switch (type) {
		case UNDO:
			performBeAction();
			break;
		case REDO:
			performBeAction();
			break;
		case REVERT:
			performRevertAction();
			break;
		case SAVE:
			// A null progress monitor is passed to the save.
			getEditor().doSave(null);
			break;
		}
	}

	/**
	 * Perform undo or redo
	 * 
	 */
	private void performBeAction() {
		  // Undo and redo are delegated to separate action objects bound to this editor. The
		  // switch in run only routes these two types here.
		  if(type==UNDO){
			  BeUndoAction action = new BeUndoAction();
			  action.setActiveEditor(getEditor());
			  action.run();
		  }
		  else if (type==REDO){
			  BeRedoAction action = new BeRedoAction() ;
			  action.setActiveEditor(getEditor());
			  action.run();
		  }
	}

	/**
	 * Perform revert.
	 */
	private void performRevertAction() {
		// Revert delegates to the editor's revert-to-saved.
		getEditor().doRevertToSaved();
	}		
}
