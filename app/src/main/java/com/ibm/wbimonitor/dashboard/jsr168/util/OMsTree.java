package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardConstants;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;

import java.io.Writer;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Common widget class, which is an Alphablox tree object.  
 * This class is designed to construct a tree of observation models.
 */

public class OMsTree
implements DashboardConstants
{

    
    public static final String COPYRIGHT = 
        "Licensed Material - Property of ExampleSoft 5724-M24 (c) Copyright ExampleSoft Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";

    private static final String OMTREE_TITLE_OBSERVATIONMODEL = "omtree.title.observationmodel";

    protected OMsTreeDataBean fDataBean = null;
    /**
     * Set as a side effect of constructOMsBranch, so it only means something after the branches
     * for a display have been built.
     */
    private TreeNode fSelectedNode = null;
   
    
    /* tree node */
    protected class Node{

        private ObservationModelID fObservationModelID = null;
        private ArrayList fChildren = null;
        
        public Node(ObservationModelID omId){
            fObservationModelID = omId;
            fChildren = new ArrayList();
        }
        
        public Node(ObservationModelID omId, ArrayList children){
            fChildren = children;
            fObservationModelID = omId;
        }
        
        /**
         * @return Returns the children.
         */
        public ArrayList getChildren() {
            return fChildren;
        }

        /**
         * @param children The children to set.
         */
        public void setChildren(ArrayList children) {
            fChildren = children;
        }

        /**
         * @return Returns the fObservationModelID.
         */
        public ObservationModelID getObservationModelID() {
            return fObservationModelID;
        }

        /**
         * @param id The observationModelID to set.
         */
        public void setObservationModelID(ObservationModelID id) {
            fObservationModelID = id;
        }
    }
    
    /* root node of tree */
    protected Node fRootNode = null;
  
    /**
     * Constructor class, construct a tree
     * @param dataBean OMsTreeDataBean
     */
    public OMsTree(OMsTreeDataBean dataBean) throws DashboardException {
        
        fDataBean = dataBean;
         
        //construct tree from Bean
        fRootNode = new Node(new ObservationModelID(-1L,""));
        // fRootNode is a placeholder with id -1 that is never rendered. Its children become the
        // nodes under the title node. getRootOMs throws when there are no models, so construction
        // fails instead of producing an empty tree.
        constructModelsTree(fDataBean.getRootOMs());    
    }   
    
    /**
     * Adds a child of the root node for each root observation model
     * @param rootOMIds
     */
    private void constructModelsTree(ObservationModelID[] rootOMIds) throws DashboardException {
               
        // Only the root models are added, each with an empty child list, so every branch below is
        // drawn as a leaf.
        for(int i = 0; i < rootOMIds.length; i++){
            Node node = new Node(rootOMIds[i]);
            fRootNode.getChildren().add(node);
        }
               
    }    
    
    /**
     * Actually display the tree
     * 
     * @param response RenderResponse
     * @param writer Writer
     * @param action String
     * @throws ModelException
     * @throws ServerBloxException
     */
    public void displayTree(
        RenderRequest request,
        RenderResponse response,
        Writer writer,
        String action)
    throws ModelException, ServerBloxException, DashboardException
    {
        ResourceBundle r = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", request.getLocale());
        String obsModel = r.getString(OMTREE_TITLE_OBSERVATIONMODEL);

        // Step 2a. Create the ContainerBlox;
        ContainerBlox blox = new ContainerBlox();

        // Step 2b. Set up the contexts and all that;
        // Step 2c. Initialize the block. Make sure that the unique name is different for every instance
        BloxContext context = BloxContextFactory.getBloxContext(request, response);
        BloxRequest blox_request = context.registerRequest(request, response);
        BloxResponse blox_response = blox_request.getBloxResponse();
        context.registerRequest(request, response);// register the request after setting contexts
        // The namespace prefix keeps two instances of this portlet on one page from sharing a
        // blox.
        blox.init(context, response.getNamespace()+"monitor_config_tree_oms");// give it the unique name

        // Step 3. Make changes to the ui model
        // Step 3a. Retrieve the ui model;
        BloxModel model = blox.getBloxModel();
        
        // Clear the Blox on every interaction (especially refresh),
        // otherwise, Blox will believe that the components exist on
        // the display already and will therefore not send them to the
        // client, resulting in a blank screen.
        model.clear();

        // Step 3b. Add the components that we wish to use to the ui model
        // Unique name for the tree (prepend namespace).
        Tree tree = new Tree(response.getNamespace()+"OMsTree");

        //set properties
        tree.setWidth(250);
        tree.setHeight(350);
        tree.setEnableDragDrop(false);            

        // Add some nodes:
        TreeNode root = new TreeNode(
            null,
            obsModel,
            false);
                
        // Branches must be built before the selection check below, because building them is what
        // sets fSelectedNode.
        int num =fRootNode.getChildren().size(); 
        for(int i = 0; i < num; i++){
            root.addNode(constructOMsBranch((Node)fRootNode.getChildren().get(i), request, response,action));
        }    
        //add the root branch to the tree
        tree.addNode(root);
            
        // add custom icon to root
        root.setNodeImageURL(response.encodeURL(request.getContextPath()+"/images/process/measures.gif"));
        root.setThemeBasedImage(false);
        
        //expand selected node and its ancestor path, and make selected by default
        if(fSelectedNode != null){
            // Stays null when no model id equals the selected id, and then nothing is expanded or
            // selected.
            fSelectedNode.expandPathToNode();
            fSelectedNode.setSelected(true);
        }
            
        // Finally, include the tree inside the block
        model.add(tree);
                
        //set the tree theme
        model.getController().addEventHandler(new TreeThemeHandler(response.getNamespace()+"OMsTree"));
        // Display comes last so the tree and the theme handler are both registered before the
        // first render. The handler gets the same namespaced name as the tree.
        blox.display(blox_request, blox_response, writer);  
    }
    
    /*
     * construct a model node
     */
    protected TreeNode constructOMsBranch(Node omNode,RenderRequest request,  RenderResponse response, String action) 
    throws ModelException, CommonDashboardException {
        
        // The node is marked as a leaf exactly when it has no children, the same test that picks
        // the icon below.
        TreeNode omTree = new TreeNode(null, omNode.getObservationModelID().getName(), 
                omNode.getChildren().size() == 0); 
        
        //selection check
        if (omNode.getObservationModelID().getId() == fDataBean.getSelectedOMId()){
            fSelectedNode = omTree;
        }
                        
        //customize node image
        if(omNode.getChildren().size() == 0){
            omTree.setNodeImageURL(response.encodeURL(request.getContextPath()+"/images/process/model_inst.gif"));
        }else{
            omTree.setNodeImageURL(response.encodeURL(request.getContextPath()+"/images/process/model_grp.gif"));
        }
        // Turned off so the image set above is used rather than the theme's.
        omTree.setThemeBasedImage(false);
                
        //set action uri of node
        PortletURL url = response.createActionURL();
        url.setParameter("action_update_contexts_tree", "action_update_contexts_tree");            
        url.setParameter("request_oms_tree_om_id", String.valueOf(omNode.getObservationModelID().getId()));
        url.setParameter("request_oms_tree_om_name", omNode.getObservationModelID().getName());
        // Every node overwrites this attribute, so after the tree is built it holds the URL of the
        // last node visited.
        request.setAttribute("uri", url.toString());
            
        // action is inserted unquoted, so it must already be a valid script expression, while the
        // URL is wrapped in double quotes. For namespace "ns_", action 2 and URL /a, the link is
        // javascript:ns_sendAction(2, "/a").
        String strClientLink = "javascript:" + response.getNamespace() +"sendAction(" + action + ", \"" + url.toString() + "\")";            
        omTree.setClientLink(new ClientLink(strClientLink));  
        
        //call recursively to add children 
        for(int i = 0; i < omNode.getChildren().size(); i++){
            // Recursion depth follows the nesting depth of the Node children.
            omTree.addNode(constructOMsBranch((Node)omNode.getChildren().get(i), request, response,action));
        }
        
        return omTree;
    }  
    
}
