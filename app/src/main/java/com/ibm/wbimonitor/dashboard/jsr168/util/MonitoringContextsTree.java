package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxMissingResourceException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Renders the monitoring contexts of the selected observation manager as a tree.
 */
public class MonitoringContextsTree {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static Logger logger = Logger.getLogger(MonitoringContextsTree.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

	protected MonitoringContextsTreeDataBean fDataBean;

	/**
	 * Set only by constructContextsBranch when a node's context ID equals the selected MC ID.
	 * While it is null, displayTree expands the whole tree instead of just the path to one node.
	 */
	private TreeNode fSelectedNode;


	public MonitoringContextsTree(MonitoringContextsTreeDataBean dataBean) {
		fDataBean = dataBean;
	}

	/**
	 * Builds the tree and writes it to the given writer.
	 *
	 * @param req RenderRequest
	 * @param resp RenderResponse
	 * @param out Writer
	 * @param formName form passed to the client-side sendAction call
	 * @exception DashboardException Thrown if a exception occurs
	 */
	public void displayTree(RenderRequest req, RenderResponse resp, Writer out, String formName) throws DashboardException {

	    try {
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", req.getLocale());
			ContainerBlox containerBlox = new ContainerBlox();

			BloxContext ctx = BloxContextFactory.getBloxContext(req, resp);
			// This main request and its response are the pair later passed to display; the output
			// is written through them.
			BloxRequest bloxMainRequest = ctx.registerRequest(req, resp);
			BloxResponse bloxResp = bloxMainRequest.getBloxResponse();

			BloxRequest bloxRequest = ctx.registerRequest(req, resp);

			// The portlet namespace prefix keeps the container ID unique when several portlet
			// instances share a page.
			containerBlox.init(ctx, resp.getNamespace()+"monitor_config_tree_contexts");

			BloxModel bm = containerBlox.getBloxModel();
			// Start this render from an empty model, so the tree added below is the model's only
			// content.
			bm.clear();

		    com.alphablox.blox.uimodel.core.tree.TreeNode fRoot;

			// This name must equal the one given to TreeThemeHandler below, or the handler targets
			// a different component.
			Tree fMenu = new Tree(resp.getNamespace()+"monitoringContextsTree");
			fMenu.setHeight(350);
			fMenu.setWidth(250);
			fMenu.setEnableDragDrop(false);

			/**
			 * ----------------------------------------------------------------------
			 * Determine the current selection (OM), and fill in the tree.
			 * ----------------------------------------------------------------------
			 */

			//
			// Setup the root node according to whether or not an OM is selected...
			//
			if (fDataBean.getSelectedOMId( ) >= 0) {

				//
				// Setup the root node.
				//
				fRoot = new TreeNode(null, bundle.getString(getTreeTitleKey()), false);

				//
				// Look for context 'roots'.  If there are none we'll change to a
				// static node below.
				//
				MonitorContextID [] rootMCs = fDataBean.getRootMCs( );
				// With no roots, the titled root built above is discarded and replaced by a single
				// leaf labelled as having no contexts.
				if (rootMCs.length > 0) {
					//
					// The MC roots exist.  Construct the nodes.
					//
					for (int ix = 0; ix < rootMCs.length; ++ix) {
						// Each call builds the context's whole subtree and queries the repository
						// once per node. For example, a root with two leaf children costs three
						// getChildren calls.
						fRoot.addNode(constructContextsBranch(rootMCs[ix].getId(), rootMCs[ix].getName(), req, resp, formName));
					}
				}
				else {
					//
					// Record the fact that we have no contexts.
					//
					fRoot = new TreeNode(null, bundle.getString("mntctxttree.label.noCtxt"), true);
				}
			}
			else {
				//
				// No OM is selected; show the root as a leaf.
				//
				fRoot = new TreeNode(null, bundle.getString(getTreeTitleKey()), true);
			}

			// The image paths are relative to the context root, so the context path is prefixed
			// before the URL is encoded.
			fRoot.setNodeImageURL(resp.encodeURL(req.getContextPath() + getRootImagePath()));
			fRoot.setThemeBasedImage(false);
			fMenu.addNode(fRoot);
			// This runs after fRoot has been added to the tree, so the selected node's path
			// reaches the tree when it is expanded.
			if (fSelectedNode != null)
			{
				fSelectedNode.expandPathToNode();
				fSelectedNode.setSelected(true);
			} else {
			fMenu.expandAll();
			}
			bm.add(fMenu);
		        // The ID here repeats the tree's namespaced name from the Tree constructor.
		        bm.getController().addEventHandler(new TreeThemeHandler(resp.getNamespace()+"monitoringContextsTree"));
			containerBlox.display(bloxMainRequest, bloxResp, out);

		} catch (InvalidParameterException inPE){
		    if (logger.isLoggable(WsLevel.SEVERE)) {
		        logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree", "displayTree(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ", String formName = " + formName + ")", "dashboards.abx.error.render", inPE);
		    }

		    throw new CommonDashboardException("dashboards.abx.error.render", inPE);
		} catch (DataBloxCannotConnectException dbC){
		    if (logger.isLoggable(WsLevel.SEVERE)) {
		        logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree", "displayTree(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ", String formName = " + formName + ")", "dashboards.abx.error.render", dbC);
		    }

		    throw new CommonDashboardException("dashboards.abx.error.render", dbC);
		} catch (ServerBloxMissingResourceException sbMRE){
		    if (logger.isLoggable(WsLevel.SEVERE)) {
		        logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree", "displayTree(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ", String formName = " + formName + ")", "dashboards.abx.error.render", sbMRE);
		    }

		    throw new CommonDashboardException("dashboards.abx.error.render", sbMRE);
		} catch (ServerBloxException sBE){
		    if (logger.isLoggable(WsLevel.SEVERE)) {
		        logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree", "displayTree(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ", String formName = " + formName + ")", "dashboards.abx.error.render", sBE);
		    }

		    throw new CommonDashboardException("dashboards.abx.error.render", sBE);
		} catch (ModelException mE){
		    if (logger.isLoggable(WsLevel.SEVERE)) {
		        logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree", "displayTree(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ", String formName = " + formName + ")", "dashboards.abx.error.render", mE);
		    }

		    throw new CommonDashboardException("dashboards.abx.error.render", mE);
		}
	}


	/**
	 * Creates and configures the tree node representing this monitoring context,
	 * and all of its children (as an entire tree).
	 *
	 * @param	contextID			ID of the monitoring context to process.
	 * @param	contextName			Name of the monitoring context.
	 * @param	req					Current render request.
	 * @param	resp				Current render response.
	 * @param	formName			Form passed to the client-side sendAction call.
	 *
	 * @return	The node for display on the tree.
	 *
	 * @exception ModelException			Thrown if a problem accessing the
	 *										tree component provided by Blox.
	 * @exception DashboardException		Thrown if the children cannot be retrieved.
	 */
	protected com.alphablox.blox.uimodel.core.tree.TreeNode
	constructContextsBranch(long contextID, String contextName, RenderRequest req, RenderResponse resp, String formName)
	throws
			ModelException,
			DashboardException {
		MonitorContextID contextID_Bean [];

		// An empty array makes this node a leaf with the leaf image; otherwise it gets the node
		// image and children.
		contextID_Bean = fDataBean.getChildren(contextID);

		//
		// Set up the tree node with basic information; it is a leaf when the
		// context has no children.
		//
		com.alphablox.blox.uimodel.core.tree.TreeNode contextNode =
				new com.alphablox.blox.uimodel.core.tree.TreeNode
						(
						  null,
						  contextName,
						  contextID_Bean.length == 0
						);

		//
		// Put an image on the node.
		//
		if (contextID_Bean.length == 0) {
			contextNode.setNodeImageURL(resp.encodeURL(req.getContextPath() +
													   getLeafImageURL()));
		}
		else {
			contextNode.setNodeImageURL(resp.encodeURL(req.getContextPath() +
													   getNodeImageURL()));
		}

		contextNode.setThemeBasedImage(false);

		// If the same ID occurs more than once, the last node built becomes the selected one.
		if (contextID == fDataBean.getSelectedMCId( )) {
			fSelectedNode = contextNode;
		}

		// Clicking the node fires an action carrying the context's ID and name.
		PortletURL actionURL = resp.createActionURL();

		actionURL.setParameter("request_mcs_tree_mc_id", String.valueOf(contextID));
		actionURL.setParameter("request_mcs_tree_mc_name", contextName);

		StringBuffer actionLink = new StringBuffer("javascript:" + resp.getNamespace() + "sendAction(");
		// formName is inserted unquoted, so it must be a JavaScript expression. With namespace
		// "ns_" and formName "document.f", the link is javascript:ns_sendAction(document.f,
		// "<action URL>").
		actionLink.append(formName);
		actionLink.append(", \"");
		actionLink.append(actionURL.toString());
		actionLink.append("\")");

		contextNode.setClientLink(new ClientLink(actionLink.toString()));

		// Recursion depth follows the depth of the context hierarchy.
		for (int ix = 0; ix < contextID_Bean.length; ++ix) {
			contextNode.addNode (constructContextsBranch(
					contextID_Bean[ix].getId( ),
					contextID_Bean[ix].getName( ),
					req,
					resp,
					formName
					));
		}

		return contextNode;
	}


	/**
	 * Returns the resource key for the title of the root of this tree.
	 */
	protected String
	getTreeTitleKey
	(
	)
	{
		// Subclasses override this key and the image paths below to reuse displayTree.
		return "mntctxttree.label.monitoringContextsTree";
	}


	/**
	 * Returns the URL (relative to the context root) for the image on the tree
	 * node.
	 */
	protected String
	getNodeImageURL
	(
	)
	{
		return "/images/process/measures.gif";
	}


	/**
	 * Returns the URL (relative to the context root) for the image on the tree
	 * leaf.
	 */
	protected String
	getLeafImageURL
	(
	)
	{
		return "/images/process/measureInstance.gif";
	}


	/**
	 * Returns the URL (relative to the context root) for the root tree node.
	 */
	protected String
	getRootImagePath
	(
	)
	{
		return "/images/process/bm_grps.gif";
	}
}
