package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.blox.uimodel.core.tree.Tree;

import java.util.List;

/**
 *  Class for apply WBI specific theme on a tree component 
 *  Which extends event handler to perform apply theme classes after
 *  tree component is rendered.
 */
public class TreeThemeHandler
    implements IEventHandler
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of ExampleSoft 5724-M24 (c) Copyright ExampleSoft Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
    
    private String fTreeName = null;
	
	public TreeThemeHandler(String treeName){
		fTreeName = treeName;
	}
	
	public TreeThemeHandler(){}
	
	public boolean handleInitialRenderEvent(InitialRenderEvent evt)
                throws Exception
    {
		Component comp = evt.getComponent(); 				
        if (comp instanceof BloxModel){
        	BloxModel theModel = (BloxModel) comp;	
			// Only the theme named "wbmonitor" is adjusted. Under any other theme the model is
			// left as it is.
			if (theModel.getAppliedTheme().getName().equals("wbmonitor")){												
				Component component = null;
				if(fTreeName != null){
					component = theModel.searchForComponent(fTreeName);
				}else{
					// without a name, theme the first tree in the model
					List components = theModel.searchForAllComponents(Tree.class);
					component = (Component)components.get(0);				
				}
				
				// The inline style is cleared so the csTreeBrdr theme class alone decides the
				// tree's look.
				component.setStyle("");
				component.setThemeClass("csTreeBrdr");
				// Marks the model as changed so the new style and class are picked up.
				theModel.changed();
			}
		}
        return false;
    }
	 
}
