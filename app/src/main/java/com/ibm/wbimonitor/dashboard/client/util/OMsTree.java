/*
 * Builds an in-memory tree of observation models from OMsTreeDataBean and renders it as an
 * Alphablox Tree inside a portlet. The constructor fetches the root models and then each model's
 * children recursively, so the whole hierarchy is loaded before anything is displayed. displayTree
 * walks that Node tree through constructOMsBranch, which makes one TreeNode per model with an icon
 * and a JavaScript link that posts the model's id and name. constructOMsBranch also records the
 * TreeNode whose id equals the bean's selected id, and displayTree then expands and selects that
 * node.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardConstants;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;

import java.io.Writer;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletURI;

public class OMsTree implements DashboardConstants {
    
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

    private static final String OMTREE_TITLE_OBSERVATIONMODEL = "omtree.title.observationmodel";
    
    // data bean
    protected OMsTreeDataBean fDataBean = null;
    // currently selected TreeNode
    private TreeNode fSelectedNode = null;
    /**
     * Synthetic root whose children are the repository's root models. It is never rendered itself;
     * displayTree builds its own labelled root instead.
     */
    protected Node fRootNode = null;

//-----------------------------------------------------------------------------

    public OMsTree( OMsTreeDataBean dataBean) throws DashboardException {
    	fDataBean = dataBean;
        // The root wraps an ObservationModelID built from -1 and an empty name. Later code reads
        // only its child list.
        fRootNode = new Node( new ObservationModelID(-1L, "") ); 
    	
        //add imported OMs
    	constructModelsTree( fDataBean.getRootOMs() );
	}
    
//-----------------------------------------------------------------------------

	//construct the immediate children of root
    private void constructModelsTree( ObservationModelID[] importedOMs) throws DashboardException{
        ArrayList childnodes = null;
        Node childNode = null;
        
	    // Each root model's subtree is built depth first before its Node is attached, and the
	    // root's children keep the order the repository returned.
	    for (int i=0; i < importedOMs.length; i++){
	        childnodes = constructChildNode( importedOMs[i].getId() );
	        childNode = new Node(importedOMs[i], childnodes);
	        fRootNode.getChildren().add( childNode );
	    } //end-for  
    } //end-constructModelsTree()
//-----------------------------------------------------------------------------
 
    private ArrayList constructChildNode( long omid ) throws DashboardException{
        ArrayList children = null;
        ObservationModelID[] myChildren = null;
        
        children = new ArrayList();
        myChildren = fDataBean.getChildren( omid );
        for (int i=0; i< myChildren.length; i++) {
            // The recursion stops at any model whose getChildren array is empty. Each model costs
            // one repository call, and a database failure reaches the constructor's caller as
            // CommonDashboardException.
            children.add( new Node(myChildren[i], constructChildNode(myChildren[i].getId()) ) );
        } //end-for
        return children;
    } //end-constructChildNode()
//-----------------------------------------------------------------------------
    
    
    public void displayTree(PortletRequest request, PortletResponse response, Writer writer, String name) 
    	throws ModelException, ServerBloxException, DashboardException {

        // The title label comes from the dashboard resource bundle for the request's locale. A
        // missing key raises MissingResourceException before any blox is created.
        String txt = ResourceBundle.getBundle(
        	"com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource", request.getLocale())
        		.getString(OMTREE_TITLE_OBSERVATIONMODEL);
    	
		ContainerBlox containerBlox = new ContainerBlox();
		BloxContext context = BloxContextFactory.getBloxContext(request, response);
		context.registerRequest(request, response);
		StringBuffer sb = new StringBuffer();
		// Prefixing the portlet namespace keeps this blox name apart from the same tree rendered
		// by another portlet instance on the page.
		sb.append(response.encodeNamespace(""));
		sb.append("monitor_config_tree_oms");
		containerBlox.init(context, sb.toString());
		
		BloxModel model = containerBlox.getBloxModel();
		// Clearing the model means each render starts from an empty model before the tree is
		// added.
		model.clear();
		
		Tree omtree = new Tree ( response.encodeNamespace("OMsTree") );
		omtree.setWidth(250);
		omtree.setHeight(350);
		omtree.setEnableDragDrop(false);
						
        // construct the tree branches
        TreeNode root = new TreeNode (null, txt, false);
		// Only the synthetic root's children are walked here; each call to constructOMsBranch
		// builds that child's whole subtree.
		int count = fRootNode.getChildren().size();
		TreeNode treeNode = null;
		for (int i=0; i<count; i++){
		    Node n = (Node) fRootNode.getChildren().get(i); 
		    // constructOMsBranch sets fSelectedNode as a side effect, so this loop must finish
		    // before the selection check below.
		    treeNode = constructOMsBranch( n, response, name );
			root.addNode(treeNode);

		}/*-end-for--*/
		omtree.addNode(root);
		root.setNodeImageURL(response.encodeURL("/images/measures.gif"));
		root.setThemeBasedImage(false);
						
		// This step is skipped while no built node has matched the bean's selected id.
		if ( fSelectedNode != null ) {
			fSelectedNode.expandPathToNode();	// Make sure the node is visible
		    fSelectedNode.setSelected(true);	// And set it as selected
	    }

	    model.add(omtree);		
	    // The handler is given the same namespaced id as the Tree, which ties it to this tree
	    // component.
	    model.getController().addEventHandler( new TreeThemeHandler ( response.encodeNamespace("OMsTree") ));
	    	    
	    // The rendered markup is written to the given writer, so every model change must happen
	    // before this call.
	    containerBlox.display(request, response, writer);
    } //end-displayTree()
    
// -----------------------------------------------------------------------------
    protected TreeNode constructOMsBranch( Node n, PortletResponse response, String name)
        throws ModelException, CommonDashboardException {
		
		// A node is created as a leaf exactly when its model has no children; the same test picks
		// the icon below.
		TreeNode tnode = new TreeNode (null, n.getObservationModelID().getName(),
		                (n.getChildren().size() == 0) ? true : false );
		
		// Models are compared by numeric id only. If several models share that id, the last one
		// visited in depth-first order becomes fSelectedNode.
		if ( n.getObservationModelID().getId() == fDataBean.getSelectedOMId() )
		    fSelectedNode = tnode;
		
		// add image to the node to show that the node is a OMsTree or a leaf node
		if ( n.getChildren().size() == 0 )
		    tnode.setNodeImageURL( response.encodeURL( "/images/model_inst.gif"));
		else
		    tnode.setNodeImageURL( response.encodeURL("/images/model_grp.gif"));
		tnode.setThemeBasedImage(false);
		
        // set the action on node click
		PortletURI actionURI;
		actionURI = response.createURI();
		// The link takes the form javascript:<ns>sendAction(<name>, "<uri>"). For example, name f
		// with namespace ns_ gives javascript:ns_sendAction(f, "..."). name goes in unquoted, so
		// the caller must pass a valid JavaScript expression.
		actionURI.addAction("action_update_contexts_tree");
		actionURI.addParameter("request_oms_tree_om_id",String.valueOf(n.getObservationModelID().getId()));
		actionURI.addParameter("request_oms_tree_om_name", n.getObservationModelID().getName());
		StringBuffer sb = new StringBuffer();
		sb.append("javascript:");
		sb.append(response.encodeNamespace(""));
		sb.append("sendAction(");
		sb.append(name);
		sb.append(", \"");
		sb.append(actionURI.toString());
		sb.append("\")");
		
		tnode.setClientLink(new ClientLink(sb.toString()));
			
		// now check the child nodes
		for (int i=0; i< n.getChildren().size(); i++) {
		    // Children are rendered in list order, and the recursion follows the full depth of the
		    // Node tree.
		    tnode.addNode( constructOMsBranch((Node)n.getChildren().get(i), response, name) );
		}/*--end-for--*/
	    return tnode;
	} /*--end-constructOMsBranch--*/   
// -----------------------------------------------------------------------------   
    protected class Node {
        private ObservationModelID fObservationModelID = null;
		private ArrayList fChildren = null;
		
//-----------------------------------------------------------------------------
		public Node(ObservationModelID om) {
			fObservationModelID  = om;
			fChildren = new ArrayList(); 
		}
		
//-----------------------------------------------------------------------------		
		public Node (ObservationModelID om, ArrayList children) {
		    // Keeps the caller's list itself rather than a copy, so later changes to that list
		    // show up in this node.
		    fChildren = children;
		    fObservationModelID = om;
		}
//-----------------------------------------------------------------------------
		
		// getters and setters
		public ArrayList getChildren() {
			return fChildren;
		}
		public void setChildren(ArrayList children) {
			fChildren = children;
		}
		
		public ObservationModelID getObservationModelID() {
		    return fObservationModelID;
		}
		
		public void setObservationModelID( ObservationModelID om ) {
		    fObservationModelID = om;
		}
	} // end-class=Node
}
