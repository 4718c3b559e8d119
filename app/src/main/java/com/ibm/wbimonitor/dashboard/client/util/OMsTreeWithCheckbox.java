package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Renders each model as a radio button, icon and name instead of a labelled link. No node click
 * action is set.
 */
public class OMsTreeWithCheckbox extends OMsTree {
    
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

    public OMsTreeWithCheckbox(OMsTreeDataBean omTreeDataBean) throws DashboardException {
        super(omTreeDataBean);
    }
    
//-----------------------------------------------------------------------------
   
    protected TreeNode constructOMsBranch( Node n, PortletResponse response, String name)
        throws ModelException, CommonDashboardException {
        
        // The label is left null because the visible content is made of the widgets added below.
        TreeNode treeNode = new TreeNode(null, null, (n.getChildren().size() == 0) ? true : false );
        // Cleared so that only the Image widget shows an icon.
        treeNode.setNodeImageURL(null);
                
        // create the radio button for selecting the model
        RadioButton radio = new RadioButton(Long.toString(n.getObservationModelID().getId()), "");
        radio.setChecked(false);
        radio.setSelected(false);
        radio.setThemeClass( treeNode.getLabelContainer().getThemeClass() );
        
        // set the action on radio button click         
        StringBuffer sb = new StringBuffer();
        sb.append("javascript:");
        // The handler name carries the portlet namespace so it matches this instance's script.
        sb.append(response.encodeNamespace("setSelectedOM"));
        sb.append("(\"");
        sb.append(radio.getName());
        sb.append("\")");
        
        radio.setClientLink(new ClientLink(sb.toString()));
                        
        // set the text of the node label
        Static text = new Static (n.getObservationModelID().getName());
        
        Image image;
        // add image to the node to show that the node is a OMsTree or a leaf node
        if ( n.getChildren().size() == 0 ) {
            image= new Image( response.encodeURL( "/images/model_inst.gif" ));
        }
        else {
            image =new Image( response.encodeURL("/images/model_grp.gif") ) ;
        }
        
        // add the radio button, image, spacer and label into the node
        treeNode.add(radio);
        treeNode.add(image);
        treeNode.add(new Spacer(1,8));
        treeNode.add(text);
    
        // now check the child nodes
        for (int i=0; i< n.getChildren().size(); i++) {
            treeNode.addNode( constructOMsBranch((Node)n.getChildren().get(i), response, name) );
        } /*--end-for--*/
        
        return treeNode;
    } /*--end-constructOMsBranch--*/       

//-----------------------------------------------------------------------------
}
