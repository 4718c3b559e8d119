/*
 * Restyles a tree component when a model first renders under the wbmonitor theme. A handler built
 * with a tree name looks that component up by name, and one built without a name takes the first
 * Tree the model finds. The tree's inline style is cleared, its border class is set, and the model
 * is then marked changed.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;

public class TreeThemeHandler implements IEventHandler{

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	/**
	 * Null, as left by the no-argument constructor, makes the handler take the first Tree in the
	 * model instead of doing a named lookup.
	 */
	private String fTreeName = null;
	
	public TreeThemeHandler(String treeName) {
		super();
		fTreeName = treeName;
	}
	
	public TreeThemeHandler() {
		super();
	}
	
	
	/**
	 * When the "wbmonitor" theme is applied, clears the inline style of the tree
	 * (the named one, or else the first tree in the model) and gives it the themed
	 * border class.
	 */
	public boolean handleInitialRenderEvent(InitialRenderEvent event)
			throws Exception {
		
		Component currentComponent = event.getComponent();
		if (currentComponent instanceof BloxModel) 
		{
			BloxModel oBloxModel = (BloxModel) currentComponent;
			String oAppliedTheme = oBloxModel.getAppliedTheme().getName();
			// Any other theme, or a component that is not a BloxModel, leaves the model untouched.
			if ( oAppliedTheme.equals("wbmonitor") ) 
			{
				Component oTree = null;
				if (fTreeName != null)
				{
					oTree = oBloxModel.searchForComponent(fTreeName);
				}
				else
				{
					oTree = (Component) oBloxModel.searchForAllComponents(com.alphablox.blox.uimodel.core.tree.Tree.class).get(0);
				}
				
				oTree.setStyle("");
				oTree.setThemeClass("csTreeBrdr");
				oBloxModel.changed();
			}
		}
		// False is returned on every path, whether or not the tree was restyled.
		return false;
	}

}
