package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import org.apache.jetspeed.portlet.PortletResponse;

/**
 * This class extends the MonitoringContextsTree to provide a tree of monitoring contexts where nodes
 * have a radio button (checkbox) next to them for the selection of the node.
 * 
 */
public class MonitoringContextsTreeWithCheckbox extends MonitoringContextsTree {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM " //$NON-NLS-1$
        + "5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * @param bean
	 */
	public MonitoringContextsTreeWithCheckbox(MonitoringContextsTreeDataBean bean) {
		super(bean);
	}
	
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree#constructContextsBranch(long, java.lang.String, 
     *      org.apache.jetspeed.portlet.PortletResponse, java.lang.String)
     */
    protected TreeNode constructContextsBranch (long contextId, String contextName,
            PortletResponse resp, String formName)
        throws ModelException, DashboardException
    {
        // Each node is a leaf with no label or image of its own. This override never recurses, so
        // only root contexts appear. It never sets fSelectedNode either, so displayTree always
        // expands the whole tree.
        TreeNode node = new TreeNode(null, null, true);
        node.setNodeImageURL(null);
        // Each radio button will have an unique name among the tree nodes, so we can capture the context ID and name from the HTTP request.
        RadioButton radio = new RadioButton(Long.toString(contextId) + "#" + contextName, null, "mcsTreeRadioGroup"); //$NON-NLS-1$ //$NON-NLS-2$
        // Copying the label container's theme class keeps the radio styled like a normal node
        // label.
        radio.setThemeClass(node.getLabelContainer().getThemeClass());
        radio.setSelected(false);
        // Only the currently selected context starts checked; every other radio is explicitly
        // unchecked.
        if (contextId == fDataBean.getSelectedMCId()) {
            radio.setChecked(true);
        }
        else {
            radio.setChecked(false);
        }
        // Children render in the order added: radio, leaf image, spacer, then the context name as
        // plain text.
        node.add(radio);
        node.add(new Image(resp.encodeURL(getLeafImageURL())));
        node.add(new Spacer(1, 8));
        node.add(new Static(contextName));
        return node;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree#getTreeTitleKey()
     */
    protected String getTreeTitleKey()
    {
    	return "mntctxttree.label.observedProcessesTree"; //$NON-NLS-1$
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree#getNodeImageURL()
     */
    protected String getNodeImageURL()
    {
    	return "/images/processes.gif"; //$NON-NLS-1$
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree#getLeafImageURL()
     */
    protected String getLeafImageURL()
    {
    	return "/images/attr_val_pair.gif"; //$NON-NLS-1$
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree#getRootImagePath()
     */
    protected String getRootImagePath()
    {
    	return "/images/processes.gif"; //$NON-NLS-1$
    }
}
