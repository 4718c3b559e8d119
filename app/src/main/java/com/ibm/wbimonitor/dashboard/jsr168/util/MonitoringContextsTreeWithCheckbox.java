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

/**
 * This class adds a radio button at each node to enable the user to choose
 * one monitoring context.
 */
public class MonitoringContextsTreeWithCheckbox
	extends
		MonitoringContextsTree
{
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	public
	MonitoringContextsTreeWithCheckbox
	(
			MonitoringContextsTreeDataBean 	bean
	)
	{
		super(bean);
	}


	/**
	 * ----------------------------------------------------------------------------
	 * Returns the node to use to represent the specified monitoring context ID within
	 * the tree by constructing the representative object and then configuring it.
	 * Children of the context are not added.
	 *
	 *
	 * @param	contextID			ID of the monitoring context to process.
	 * @param	contextName			Name of the monitoring context.
	 * @param	req					Current render request.
	 * @param	resp				Current render response.
	 * @param	formName			Not used by this tree.
	 *
	 * @return	The context node.
	 *
	 * @exception ModelException			Thrown if a problem occurs
	 *										accessing the display component.
	 * @exception DashboardException
	 * ----------------------------------------------------------------------------
	 */
	protected com.alphablox.blox.uimodel.core.tree.TreeNode
	constructContextsBranch
	(
			  long 				contextID,
			  String			contextName,
			  RenderRequest 		req,
			  RenderResponse		resp,
			  String 			formName
	)
			throws
			ModelException,
			DashboardException

	{
		// This override never calls getChildren or recurses, so the tree holds only the root
		// contexts, each as a leaf.
		TreeNode		mcNode;
		RadioButton		button;

		//
		// Set up the tree node as a leaf without a label or tree image.
		//
		mcNode = new TreeNode
				(
						null,
						null,
						true
				);
		
		// The tree image is cleared because the image is added as a child component after the
		// radio button.
		mcNode.setNodeImageURL(null);

		// The value joins the ID and name with '#'; ID 42 and name "Order" give "42#Order". All
		// nodes share one group, so at most one button is checked.
		button = new RadioButton
				(
								Long.toString(contextID) + "#" + contextName,
								null,
								"mcsTreeRadioGroup"
				);

		// Reusing the label container's theme class keeps the button styled like a node label.
		button.setThemeClass(mcNode.getLabelContainer().getThemeClass());
		button.setSelected(false);

		// The selection is shown only by the checked button. fSelectedNode is never set here, so
		// displayTree always expands the whole tree.
		if (contextID == fDataBean.getSelectedMCId( )) {
			button.setChecked(true);
		}
		else {
			button.setChecked(false);
		}

		//
		// Add the radio button, image, extra whitespace and the context name to
		// the top layer of the node structure.
		//
		mcNode.add(button);
		// Components are added in display order: button, image, spacer, then name.
		mcNode.add(new Image(resp.encodeURL(req.getContextPath() + getLeafImageURL( ))));
		mcNode.add(new com.alphablox.blox.uimodel.core.Spacer( 1, 8 ));
		mcNode.add(new com.alphablox.blox.uimodel.core.Static ( contextName ));

		return mcNode;
	}



	protected
	String
	getTreeTitleKey
	(
	)
	{
		return "mntctxttree.label.observedProcessesTree";
	}



	protected
	String
	getNodeImageURL()
	{
		return "/images/process/processes.gif";
	}


	protected
	String
	getLeafImageURL()
	{
		return "/images/process/attr_val_pair.gif";
	}


	protected
	String
	getRootImagePath()
	{
		return "/images/process/processes.gif";
	}

}
