/*
 * Builds a master-tree menu action whose label comes from the message bundle and whose icon is the
 * plugin's "fact" image, bound to the given business-measures master section; its run method is an
 * empty body.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.AbstractMasterTreeAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

/**
 * Tree action for creating a fact. Running it currently does nothing.
 */
public class CreateFactAttributeHandler extends AbstractMasterTreeAction {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	

	public CreateFactAttributeHandler(BmMasterPartSection masterPartSection) {
		super(masterPartSection, Messages.getString("CreateBMMElementMenu.fact"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("fact")); //$NON-NLS-1$
 
	} 	
	
    public void run() {
    }
	
}
