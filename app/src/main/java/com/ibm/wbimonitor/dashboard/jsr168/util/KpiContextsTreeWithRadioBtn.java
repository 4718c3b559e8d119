/*
 * Renders the KPI contexts tree like its parent, but each context node holds a radio button, leaf
 * image, spacer and label instead of a clickable link. The parent's displayTree calls the
 * overridden constructContextsBranch once per context and takes the image paths from the getters
 * overridden here.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class KpiContextsTreeWithRadioBtn extends KpiContextsTree {

	public KpiContextsTreeWithRadioBtn(KpiContextsTreeDataBean dataBean) {
		super(dataBean);
	}
	
	protected TreeNode  constructContextsBranch(String contextId,String contextName,
            RenderRequest req, RenderResponse resp, String formName) throws
            ModelException, DashboardException {

        // The node has no label of its own; its content comes from the children added below, and
        // no client link is set. This method never sets the parent's selected node, so displayTree
        // always falls back to expanding the whole tree.
        TreeNode mn = new TreeNode(null, null, true);    
        // Use a radio button and a custom image instead of the node image
            mn.setNodeImageURL(null);
            
            // Every button shares one group, so only one can be checked. Its value joins id and
            // name, e.g. "c1" and "Sales" give "c1#Sales".
            RadioButton rButton = new RadioButton(contextId + "#" + contextName, null, "mcsTreeRadioGroup");
            
            rButton.setThemeClass(mn.getLabelContainer().getThemeClass());
            rButton.setSelected(false);
            System.out.println("contextId =="+contextId);
            System.out.println("contextName =="+contextName);
            // The == test covers both ids being null; equals covers equal non-null strings.
            if (contextId == fDataBean.getSelectedKpiId()
                    || (contextId != null && contextId.equals(fDataBean.getSelectedKpiId()))) {               
                rButton.setChecked(true);                
            } else{
                rButton.setChecked(false);                
            }
            
            mn.add(rButton);
            mn.add(new Image(resp.encodeURL(req.getContextPath() + getLeafImageURL())));
            mn.add(new Spacer(1,8));
            mn.add(new Static(contextName));
               
        return mn;
    }
	
	protected String getTreeTitleKey() {
		return "mntctxttree.label.observedProcessesTree";
	}

	protected String getNodeImageURL() {
		return "/images/process/processes.gif";
	}

	protected String getLeafImageURL() {
		return "/images/process/attr_val_pair.gif";
	}
	   /**
	     * Get the path to the image to use for parent nodes
	     */
	protected String getRootImagePath() {
	        return "/images/process/processes.gif";
	}
}
