/*
 * Renders a tree of monitoring contexts into a portlet response, using the Blox UI model and data
 * pulled from a data bean. displayTree sets up a namespaced container, builds a root node and
 * calls constructContextsBranch for each root context. That method recurses through each context's
 * children and records the node for the currently selected context in fSelectedNode, which
 * displayTree reads afterwards to decide how to expand the tree. Subclasses change the tree by
 * overriding the branch builder, the title key and the image path hooks.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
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
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletURI;

/**
 * This class displays a AlphaBlox tree of monitoring contexts.
 * 
 */
public class MonitoringContextsTree {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM " //$NON-NLS-1$
		+ "5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
    // Logger for messages/tracing
    private static Logger logger =
    Logger.getLogger(MonitoringContextsTree.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dashboard_message");//$NON-NLS-1$

    /**
     * This object provides the data to fill the tree.
     */
    protected MonitoringContextsTreeDataBean fDataBean;
    
    /**
     * The node to select.
     */
    private TreeNode fSelectedNode;

    /**
     * Constructor.
     * @param dataBean data bean used in creating tree.
     */
    public MonitoringContextsTree(MonitoringContextsTreeDataBean dataBean)
    {
    	// The bean is kept in a protected field so subclasses that override
    	// constructContextsBranch can read the selected context ID from it.
    	fDataBean = dataBean;
    }
    
    /**
     * Builds the tree of monitoring contexts and renders it to the given writer.
     */
    public void displayTree (PortletRequest req, PortletResponse resp, Writer out, String formName)
    throws DashboardException
    {
		try {
			ResourceBundle resources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource", req.getLocale()); //$NON-NLS-1$
	        ContainerBlox bd = new ContainerBlox();
	        BloxContext blox_context = BloxContextFactory.getBloxContext(req,resp);
	        blox_context.registerRequest(req,resp);
            // Prefixing the container name with the portlet namespace keeps the container distinct
            // when several portlet instances render on one page.
            bd.init(blox_context, resp.encodeNamespace("")+"monitor_config_tree_contexts"); //$NON-NLS-1$ //$NON-NLS-2$
	        BloxModel model = bd.getBloxModel();
	        // Clearing the model stops components left over from an earlier render of this
	        // container from showing up beside the new tree.
	        model.clear();

	        // The same namespaced name is passed to TreeThemeHandler below, so the two strings
	        // must stay in step.
	        Tree tree = new Tree(resp.encodeNamespace("monitoringContextsTree")); //$NON-NLS-1$
	        tree.setHeight(350);
	        tree.setWidth(250);
	        tree.setEnableDragDrop(false);
        
	        TreeNode root = null;
	        // A negative object model ID means no model is selected, so the else branch shows only
	        // the titled root as a leaf.
	        if (fDataBean.getSelectedOMId() >= 0) {
	            root = new TreeNode(null, resources.getString(getTreeTitleKey()), false);
	            // Get the root monitoring contexts.
	        	MonitorContextID rootMCs[] = fDataBean.getRootMCs();
	            if (rootMCs.length > 0)        	{
		        	for (int i = 0; i < rootMCs.length; i++) {
		        		// Each call builds a whole subtree and may set fSelectedNode, so this loop
		        		// must finish before the selection check below reads that field.
		        		root.addNode(constructContextsBranch(rootMCs[i].getId(), rootMCs[i].getName(), resp, formName));
		        	}
	        	}
	            else{
	            	// With no root contexts, the titled root built above is replaced by a single
	            	// leaf carrying the "no contexts" label.
	            	root = new TreeNode(null, resources.getString("mntctxttree.label.noCtxt"), true); //$NON-NLS-1$
	            }
	        }
	        else {
	        	root = new TreeNode(null, resources.getString(getTreeTitleKey()), true);
	        }
	        // Image paths from the hooks are relative to the portlet context root, so they pass
	        // through encodeURL before use.
	        root.setNodeImageURL(resp.encodeURL(getRootImagePath()));
	        root.setThemeBasedImage(false);
	        tree.addNode(root);
	        // When the selected context was found, only the path down to it is expanded; otherwise
	        // every node is expanded.
	        if (fSelectedNode != null) {
	            fSelectedNode.expandPathToNode();
	            fSelectedNode.setSelected(true);
	        }
	        else
	            tree.expandAll();
	        model.add(tree);
	        
	        // The handler is registered after the tree is added to the model and before display,
	        // so it is in place when the page renders.
	        model.getController().addEventHandler(new TreeThemeHandler(resp.encodeNamespace("monitoringContextsTree"))); //$NON-NLS-1$
	        bd.display(req, resp, out);
		} catch (InvalidParameterException e) {
	            // Each catch block logs the call arguments at SEVERE under the same message key
	            // and then wraps the cause in a CommonDashboardException with that key. Callers
	            // therefore see a single exception type whatever the rendering failure was.
	            if (logger.isLoggable(WsLevel.SEVERE)) {
	  	          logger.logp(WsLevel.SEVERE, MonitoringContextsTree.class.getName(), "displayTree(PortletRequest req = " + req + //$NON-NLS-1$
	        		  ", PortletResponse resp = " + resp +        		                   //$NON-NLS-1$ 
	        		  ", Writer out = " + out +                                            //$NON-NLS-1$ 
	        		  ", String formName = " + formName + ")", "dashboards.abx.error.render", e);     //$NON-NLS-1$
		      }
	            throw new CommonDashboardException("dashboards.abx.error.render", e);
		} catch (DataBloxCannotConnectException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
	  	          logger.logp(WsLevel.SEVERE, MonitoringContextsTree.class.getName(), "displayTree(PortletRequest req = " + req + //$NON-NLS-1$
		        		  ", PortletResponse resp = " + resp +        		                   //$NON-NLS-1$ 
		        		  ", Writer out = " + out +                                            //$NON-NLS-1$ 
		        		  ", String formName = " + formName + ")", "dashboards.abx.error.render", e);     //$NON-NLS-1$
			      }
            throw new CommonDashboardException("dashboards.abx.error.render", e);
		} catch (ServerBloxMissingResourceException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
	  	          logger.logp(WsLevel.SEVERE, MonitoringContextsTree.class.getName(), "displayTree(PortletRequest req = " + req + //$NON-NLS-1$
		        		  ", PortletResponse resp = " + resp +        		                   //$NON-NLS-1$ 
		        		  ", Writer out = " + out +                                            //$NON-NLS-1$ 
		        		  ", String formName = " + formName + ")", "dashboards.abx.error.render", e);     //$NON-NLS-1$
			      }
            throw new CommonDashboardException("dashboards.abx.error.render", e);
		} catch (ServerBloxException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
	  	          logger.logp(WsLevel.SEVERE, MonitoringContextsTree.class.getName(), "displayTree(PortletRequest req = " + req + //$NON-NLS-1$
		        		  ", PortletResponse resp = " + resp +        		                   //$NON-NLS-1$ 
		        		  ", Writer out = " + out +                                            //$NON-NLS-1$ 
		        		  ", String formName = " + formName + ")", "dashboards.abx.error.render", e);     //$NON-NLS-1$
			      }
            throw new CommonDashboardException("dashboards.abx.error.render", e);
		} catch (ModelException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
	  	          logger.logp(WsLevel.SEVERE, MonitoringContextsTree.class.getName(), "displayTree(PortletRequest req = " + req + //$NON-NLS-1$
		        		  ", PortletResponse resp = " + resp +        		                   //$NON-NLS-1$ 
		        		  ", Writer out = " + out +                                            //$NON-NLS-1$ 
		        		  ", String formName = " + formName + ")", "dashboards.abx.error.render", e);     //$NON-NLS-1$
			      }
            throw new CommonDashboardException("dashboards.abx.error.render", e);
		}
    }
    
    /**
     * @param contextId
     * @param contextName
     * @param resp
     * @param formName
	 * @return <code>TreeNode</code> for branch of tree
     * @throws ModelException
     * @throws DashboardException
     */
    protected TreeNode constructContextsBranch(long contextId, String contextName,
    		PortletResponse resp, String formName)
    throws ModelException, DashboardException {
    	// Children are fetched once for each node built, so a tree of N contexts costs N calls to
    	// the data bean. The recursion stops at nodes whose child array is empty.
    	MonitorContextID children[] = fDataBean.getChildren(contextId);
        // The third argument marks the node as a leaf exactly when it has no children, and the
        // image chosen below follows the same test.
        TreeNode treeNode = new TreeNode(null, contextName, children.length == 0);
        if (children.length == 0){
        	treeNode.setNodeImageURL(resp.encodeURL(getLeafImageURL()));
        }
        else{
        	treeNode.setNodeImageURL(resp.encodeURL(getNodeImageURL()));	
        }
        treeNode.setThemeBasedImage(false);
        // If two nodes carry the selected ID, the one built last is the one kept, because each
        // match overwrites the field.
        if (contextId == fDataBean.getSelectedMCId()) {
            fSelectedNode = treeNode;
        }
        // The URI carries the action name plus the context ID and name as parameters, so the
        // portlet can tell which node was clicked.
        PortletURI uri = resp.createURI();
		uri.addAction("action_context_selected"); //$NON-NLS-1$
		uri.addParameter("request_mcs_tree_mc_id", String.valueOf(contextId)); //$NON-NLS-1$
		uri.addParameter("request_mcs_tree_mc_name", contextName); //$NON-NLS-1$
        // For formName "document.f" and a URI of "/p", the link reads
        // javascript:<namespace>sendAction(document.f, "/p"). formName is inserted without quotes,
        // so it must be a valid script expression, while the URI is quoted.
        treeNode.setClientLink(new ClientLink("javascript:" + resp.encodeNamespace("") + "sendAction(" + formName + ", \"" + uri.toString() + "\")")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
        // Children are appended in the order the data bean returns them, and each child's subtree
        // is completed before the next child starts.
        for(int i=0;i<children.length;i++){
        	treeNode.addNode(constructContextsBranch(children[i].getId(), children[i].getName(), resp, formName));
        }
        return treeNode;
    }
    
    /**
     * @return the key into the resource bundle to get the tree title.
     */
    protected String getTreeTitleKey()
    {
    	// This is a resource bundle key, not display text, and it is looked up with the request
    	// locale in displayTree.
    	return "mntctxttree.label.monitoringContextsTree"; //$NON-NLS-1$
    }
    
    /**
     * @return URL of node image, relative to Portlet context root.
     */
    protected String getNodeImageURL()
    {
    	// Used for nodes that have children.
    	return "/images/measures.gif"; //$NON-NLS-1$
    }
    
    /**
     * @return URL of leaf node image, relative to Portlet context root.
     */
    protected String getLeafImageURL()
    {
    	// Used for nodes without children.
    	return "/images/measureInstance.gif"; //$NON-NLS-1$
    }
    
    /**
     * @return path to image to use for root node, relative to Portlet context root.
     */
    protected String getRootImagePath()
    {
    	// Applied to the root in every branch of displayTree, including the empty and no-model
    	// cases.
    	return "/images/bm_grps.gif"; //$NON-NLS-1$
    }
    
}
