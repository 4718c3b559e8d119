package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

/**
 * 
 * All expand action for the Monitor Model Editor (master tree).
 * 
 */
public class MasterTreeExpandAllAction extends AbstractMasterTreeAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param section
	 *            master tree section
	 */
	public MasterTreeExpandAllAction(BmMasterPartSection section) {
		// Both the label and the icon come from plugin resources.
		super(section, Messages.getString("EXPAND_MENU"), EditorPlugin
				.getDefault().getImageDescriptor("expand all"));//$NON-NLS-1$
	}

	public void run() {
		// Expands every node of the master tree, however deep.
		getMasterSection().getTreeViewer().expandAll();
	}

}
