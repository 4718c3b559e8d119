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
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Renders the KPI contexts as a Blox tree with one root inside a portlet. Subclasses change how
 * each context node looks by overriding constructContextsBranch and the title and image getters.
 */
public class KpiContextsTree {
    
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    // Create logger
    private static Logger logger = Logger.getLogger(KpiContextsTree.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

    /**
     * Protected so that subclasses can read the selection state while building nodes.
     */
    protected KpiContextsTreeDataBean fDataBean;
    
    /**
     * Selected tree node.
     */
    private TreeNode fSelectedNode;
    
  /**
     * Constructor
     *
     * @param db
     */
    public KpiContextsTree(KpiContextsTreeDataBean db) {
        // The bean is stored without a null check and is read on every render.
        fDataBean = db;
    }

    /**
     * Render the KPI contexts tree.
     */
    public void displayTree(RenderRequest req, RenderResponse resp, Writer out, String JavaScriptFormName) throws DashboardException {
        // Everything from the setup through display sits in this try. Each Blox or model failure
        // is logged as SEVERE and rethrown with one message key.
        try {

        // Labels come from dashboard_resource in the request locale. A missing key throws
        // MissingResourceException, which none of the catch blocks below handle.
        ResourceBundle res=ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource",req.getLocale());
        // Create a ContainerBlox object to contain the tree blox
        ContainerBlox tree = new ContainerBlox();
        // Get a Blox inquiry context
        BloxContext context = BloxContextFactory.getBloxContext(req, resp);
        // Create a Blox request for this session
        BloxRequest birt = context.registerRequest(req, resp);
        // Create a Blox response
        BloxResponse bxResp = birt.getBloxResponse();
        // Register a request for this session
        context.registerRequest(req, resp);
            // Initialize the tree container
            tree.init(context, resp.getNamespace()+"kpi_tree_contexts");
            // Get the model and clear its content
            BloxModel model = tree.getBloxModel();
            // The model is cleared before the tree is added, so only the tree built in this call
            // is shown.
            model.clear();
        
            // Draw the tree
            Tree mdlTree = new Tree(resp.getNamespace()+"kpiContextsTree");
            mdlTree.setHeight(350);
            mdlTree.setWidth(250);
            mdlTree.setEnableDragDrop(false);

            // Construct nodes of the tree
            TreeNode root = null;
            // A negative observation model id means no model is selected. The root is then a
            // single node with the title, and the repository is not queried.
            if (fDataBean.getSelectedOMId() >= 0) {
               
                // Put an empty string node at top level
                root = new TreeNode((String) null, res.getString(getTreeTitleKey()), false);
                KpiContextBean[] contextsBeans = fDataBean.getModeledKpiIdsByMMId();
                if (contextsBeans.length > 0 ){
                //contexts
                for (int i=0; i<contextsBeans.length; i++) {
                	System.out.println("contextsID =="+contextsBeans[i].getKpiContextId());
                	System.out.println("contexts name =="+contextsBeans[i].getKpiContextName());
                	// Children appear in the order the repository returns them.
                	// constructContextsBranch may also record fSelectedNode as a side effect.
                	root.addNode(constructContextsBranch(contextsBeans[i].getKpiContextId(),
                			contextsBeans[i].getKpiContextName(),
                			req, resp, JavaScriptFormName));
                }
                }
                else{
                    // With no contexts, the titled root is replaced by a single node showing the
                    // "no contexts" label.
                    root = new TreeNode((String) null, res.getString("kpictxttree.label.noCtxt"), true);
                }
                
            }
                else {

                    // Put an empty string node at top level
                    root = new TreeNode((String) null, res.getString(getTreeTitleKey()), true);
                                    
                    
                }
                // Put the root node's image URL
                root.setNodeImageURL(resp.encodeURL(req.getContextPath() + getRootImagePath()));
                // The images are explicit URLs under the portlet context path, so the theme must
                // not substitute its own.
                root.setThemeBasedImage(false);
            
            // The tree holds exactly one top-level node. Its image comes from getRootImagePath.
            mdlTree.addNode(root);
                                
            // Expand the tree based on the user's selection
            if (fSelectedNode != null) {
                // fSelectedNode is never cleared, so a node recorded by an earlier call on the
                // same instance also counts here.
                fSelectedNode.expandPathToNode();
                fSelectedNode.setSelected(true);
            }
            else {
                // Without a recorded selection, every branch is shown open.
                mdlTree.expandAll();
            }
        
            // The ids are prefixed with the portlet namespace so that two portlets on one page
            // stay apart. TreeThemeHandler is given the same id as the Tree.
            model.add(mdlTree);
        
            // Register the handler to take care of theme changes
            model.getController().addEventHandler(new TreeThemeHandler(resp.getNamespace()+"kpiContextsTree"));
    
            // Writes the markup to out through the Blox request and response obtained above.
            tree.display(birt, bxResp, out);
        }
            catch (InvalidParameterException e) {
                // Log the exception as severe
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    // The method description, with the toString of every argument, is built only
                    // when SEVERE logging is enabled.
                    String methodName = "displayTree(RenderRequest req = " + req +
                            ", RenderResponse resp = " + resp + 
                            ", Writer out = " + out +
                            ", String formName = " + JavaScriptFormName + ")";
                    logger.logp(WsLevel.SEVERE, KpiContextsTree.class.getName(), methodName, "dashboards.abx.error.render", e);
                }
            
                // Callers see one message key for every rendering failure. The original exception
                // is kept as the cause.
                throw new CommonDashboardException("dashboards.abx.error.render", e);
            }
            
            catch (DataBloxCannotConnectException e) {
                // Log the exception as severe
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    String methodName = "displayTree(RenderRequest req = " + req +
                            ", RenderResponse resp = " + resp + 
                            ", Writer out = " + out +
                            ", String formName = " + JavaScriptFormName + ")";
                    logger.logp(WsLevel.SEVERE, KpiContextsTree.class.getName(), methodName, "dashboards.abx.error.render", e);
                }
            
                throw new CommonDashboardException("dashboards.abx.error.render", e);
            }
            
            catch (ServerBloxMissingResourceException e) {
                // Log the exception as severe
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    String methodName = "displayTree(RenderRequest req = " + req +
                            ", RenderResponse resp = " + resp + 
                            ", Writer out = " + out +
                            ", String formName = " + JavaScriptFormName + ")";
                    logger.logp(WsLevel.SEVERE, KpiContextsTree.class.getName(), methodName, "dashboards.abx.error.render", e);
                }
            
                throw new CommonDashboardException("dashboards.abx.error.render", e);
            }
            
            catch (ServerBloxException e) {
                // Log the exception as severe
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    String methodName = "displayTree(RenderRequest req = " + req +
                            ", RenderResponse resp = " + resp + 
                            ", Writer out = " + out +
                            ", String formName = " + JavaScriptFormName + ")";
                    logger.logp(WsLevel.SEVERE, KpiContextsTree.class.getName(), methodName, "dashboards.abx.error.render", e);
               }
            
                throw new CommonDashboardException("dashboards.abx.error.render", e);
            }
            
            catch (ModelException e) {
                // Log the exception as severe
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    String methodName = "displayTree(RenderRequest req = " + req +
                            ", RenderResponse resp = " + resp + 
                            ", Writer out = " + out +
                            ", String formName = " + JavaScriptFormName + ")";
                    logger.logp(WsLevel.SEVERE, KpiContextsTree.class.getName(), methodName, "dashboards.abx.error.render", e);
                }
            
                throw new CommonDashboardException("dashboards.abx.error.render", e);
            }
        
       }
    
    /*
     * Construct a branch of the tree based on the input KPI context
     */
    protected TreeNode  constructContextsBranch(String contextId,String contextName,
            RenderRequest req, RenderResponse resp, String JavaScriptFormName) throws
            ModelException, DashboardException {
                
        // Build the branch
        TreeNode mn = new TreeNode((String) null, contextName, true);    

        // Set the image and link
        mn.setNodeImageURL(resp.encodeURL(req.getContextPath() + getLeafImageURL()));
        // The leaf image is an explicit URL, so theme images must not replace it.
        mn.setThemeBasedImage(false);
       
        if (contextId != null ? contextId.equals(fDataBean.getSelectedMCId()) : fDataBean.getSelectedMCId() == null) {
        	fSelectedNode = mn;
        }
        
        // Create action URL for the node
        PortletURL actionURL = resp.createActionURL();
        // The chosen context id and name travel as action parameters under the
        // request_kpis_tree_kpi_* names.
        actionURL.setParameter("request_kpis_tree_kpi_id", String.valueOf(contextId));
        actionURL.setParameter("request_kpis_tree_kpi_name",contextName  );
        // Example: namespace "ns_" and form "document.f" give javascript:ns_sendAction(document.f,
        // "<action url>"). The form name is inserted verbatim as script code, and the page must
        // define the namespaced sendAction.
        String scriptURL = "javascript:" + resp.getNamespace() + "sendAction(" + JavaScriptFormName + ", \"" + actionURL.toString() + "\")";
                        
        mn.setClientLink(new ClientLink(scriptURL));
                        
        return mn;
    }
    
    /*
     * Get the key in the resource file for the tree title
     */
    protected String getTreeTitleKey() {
    	 // This key must exist in dashboard_resource for each locale, because displayTree reads it
    	 // with getString.
    	 return "mntctxttree.label.observedProcessesTree";
    }
    
    /*
     * Get the path to the image to use for the top level node
     */
    protected String getNodeImageURL() {
    	return "/images/process/measures.gif";
    }

    /*
     * Get the path to the image to use for leaf nodes
     */
    protected String getLeafImageURL() {
    	return "/images/process/measureInstance.gif";
    }
    
    /*
     * Get the path to the image to use for parent nodes
     */
    protected String getRootImagePath() {
        // The path is relative to the portlet context path. displayTree prepends that path and
        // URL-encodes the result.
        return "/images/process/bm_grps.gif";
    }
}
