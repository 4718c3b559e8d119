package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.model.CubeMeasure;
import com.ibm.wbimonitor.dashboard.client.util.TreeThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * This Object represent all measures information of an insight report to be 
 * presented within a portal view. It includes both predefined measures and user
 * defined measures. Each measure is represented as a node which includes a check
 * box, so user can select multiple measures to view. 
 *
 */
public class ReportMeasuresTree extends Tree{
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Log messages are resolved against the report message bundle.
	 */
	private static Logger logger = Logger.getLogger(ReportMeasuresTree.class.getName(), ReportConstants.MESSAGE_BUNDLE_PATH);
    
	private CubeMeasure[] predefinedMeasures;
	private CubeMeasure[] userdefinedMeasures;
	private String[] selectedMeasures;
	private String treeTitle;
	private String portletCode;
	
	/**
	 * Passes a null selection, so every checkbox starts unchecked.
	 */
	public ReportMeasuresTree(CubeMeasure[] predefinedMeasures, 
			 				  CubeMeasure[] userdefinedMeasures,
			 				  String treeTitle,
			 				  String portletCode) throws ModelException{
		this(predefinedMeasures, userdefinedMeasures, null, treeTitle, portletCode);
	}
	
	public ReportMeasuresTree(CubeMeasure[] predefinedMeasures, 
							  CubeMeasure[] userdefinedMeasures,
							  String[] selectedMeasures,
							  String treeTitle,
							  String portletCode){
		// Both measure arrays must be non-null, since the node builders loop over them; an empty
		// array yields a collection node with no children.
		setPredefinedMeasures(predefinedMeasures);
		setUserdefinedMeasures(userdefinedMeasures);
		setSelectedMeasures(selectedMeasures);
		setTreeTitle(treeTitle);
		setPortletCode(portletCode);
		
		// The portlet code prefix keeps names distinct when several report portlets share a page.
		// displayMeasuresTree gives TreeThemeHandler the same combined name, so the two must stay
		// in step.
		this.setName(this.portletCode + ReportConstants.MEASURES_TREE_NAME);
	}

	/**
	 * Construct the tree UI component for rendering. 
	 *  
	 * @param response  the current portlet phase response
	 */

	private void constructMeasuresTree(PortletRequest request,  PortletResponse response)throws ModelException{
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructMeasuresTree(PortletResponse response = " +
							response + ")", "Method Started");
		}

		/* tree hierarchy and relationship as follows
		 * 
		 * ==============================
		 * root 
		 * 		-predefined measure collection node
		 * 			- predefined measure node 
		 * 				- measure name node
		 * 		-user defined measure collection node
		 * 			- user defined measure node 
		 * 				- measure name node
		 * 
		 */
		TreeNode root = new TreeNode(null, this.treeTitle, false);
		
		// Nodes are added in this order, so predefined measures appear above user-defined ones.
		TreeNode predefinedMeasureCollectionNode = constructPredefinedNode(request, response);
		TreeNode userdefinedMeasureCollectionNode = constructUserDefinedNode(request, response);
		
		root.addNode(predefinedMeasureCollectionNode);
		root.addNode(userdefinedMeasureCollectionNode);
		root.setNodeImageURL(response.encodeURL(ReportConstants.REPORT_MEASURES_COLLECTION_ICON));
		root.setThemeBasedImage(false);

		this.add(root);

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructMeasuresTree(PortletResponse response = " +
							response + ")", "Method Ended");
		}
	}
	
	/**
	 * 
	 * This method creates predefined measures collection node including each individual
	 * measure node (checkbox) selection.
	 * 
	 * @param request the current PortletRequest (used to get the property value of resource bundle)
	 * @param response the current PortletResponse (used to encode the image URL prefix) 
	 * @return prefined measures collection node
	 * @throws ModelException if the model can not create, return error.
	 */
	
	private TreeNode constructPredefinedNode(PortletRequest request ,PortletResponse response) throws ModelException{
								
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructPredefinedNode(PortletResponse response = " +
							response + ")", "Method Started");
		}
		
		//labels and icons for predefined measure node in the measures tree, and the node image URL
		Locale locale = request.getLocale();
		// Labels follow the request locale; getString throws MissingResourceException when a key
		// is absent.
		ResourceBundle bundle = ResourceBundle.getBundle(ReportConstants.RESOURCE_BUNDLE_PATH,locale);
		String label = bundle.getString("config.measures.label.predefined_measures");
		TreeNode predefinedRootNode = new TreeNode(null, label , false); 
		
		// Add each measure as childNode to predefinedRootNode

		for(int i=0; i<predefinedMeasures.length;i++){
			
			TreeNode measure = new TreeNode(null, null, true);
			measure.setNodeImageURL(null);
			CubeMeasure measureDO = predefinedMeasures[i];
			
			// The measure ID is both the checkbox name and the value compared with the selected
			// measures.
			CheckBox ck = new CheckBox(measureDO.getMeasureId(),"");
			//need to encode the javascript function name
			ck.setClientLink(new ClientLink("javascript:" + response.encodeNamespace("enableDisableUserdefinedMeasuresSelection") + "()"));
			if(isSelectedMeasure(measureDO.getMeasureId())){
				ck.setChecked(true);
			}
			// The checkbox takes the label container's theme class so it is styled like the node
			// text.
			ck.setThemeClass(measure.getLabelContainer().getThemeClass());
			Image measureImage = new Image(response.encodeURL(ReportConstants.REPORT_MEASURES_INSTANCE_ICON));
			// A predefined measure name is a bundle key and is translated here; a missing key
			// throws MissingResourceException.
			Static staticMeasureName = new Static(bundle.getString(measureDO.getMeasureName()));
			measure.add(ck);
			measure.add(measureImage);
			measure.add(new Spacer(1,8));
			measure.add(staticMeasureName);
			
			predefinedRootNode.addNode(measure);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructPredefinedNode(PortletResponse response = " +
							response + ")", "Method Ended - return value = " + predefinedRootNode);
		}
		
		//Icons
		predefinedRootNode.setNodeImageURL(response.encodeURL(ReportConstants.REPORT_VIEW_MEASURES_ICON));
		predefinedRootNode.setThemeBasedImage(false);
		
		return predefinedRootNode;
		
	}

	/**
	 * 
	 * This method creates user defined measures collection node, including each individual
	 * measure node (checkbox) selection.
	 * 
	 * @param request the current PortletRequet (used to get the property value of resource bundle)
	 * @param response the current Portlet REsponse (used to encode the image URL prefix)
	 * @return user defined measure collection node
	 * @throws ModelException if the model can not create, return error.
	 */
	private TreeNode constructUserDefinedNode(PortletRequest request, PortletResponse response)throws ModelException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructUserDefinedNode(PortletResponse response = " +
							response + ")", "Method Started");
		}

		Locale locale = request.getLocale();
		ResourceBundle bundle = ResourceBundle.getBundle(ReportConstants.RESOURCE_BUNDLE_PATH,locale);
		String label = bundle.getString("config.measures.label.userdefined_measures");
		TreeNode userdefinedRootNode = new TreeNode(null, label, false);

		//Add each measure as childNode to userdefinedRootNode
		for(int i=0; i<userdefinedMeasures.length;i++){
			
			TreeNode measure = new TreeNode(null, null, true);
			measure.setNodeImageURL(null);
			CubeMeasure measureDO = userdefinedMeasures[i];
			
			CheckBox ck = new CheckBox(measureDO.getMeasureId(),"");
			//need to encode the javascript function name
			ck.setClientLink(new ClientLink("javascript:" + response.encodeNamespace("enableDisablePredefinedMeasuresSelection") + "()"));
			if(isSelectedMeasure(measureDO.getMeasureId())){
				ck.setChecked(true);
			}
			ck.setThemeClass(measure.getLabelContainer().getThemeClass());
			Image measureImage = new Image(response.encodeURL(ReportConstants.REPORT_MEASURES_INSTANCE_ICON));
			// User-defined names are shown as given and are not looked up in the bundle.
			Static staticMeasureName = new Static(measureDO.getMeasureName());
			measure.add(ck);	
			measure.add(measureImage);
			measure.add(new Spacer(1,8));
			measure.add(staticMeasureName);
			  
			userdefinedRootNode.addNode(measure);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, ReportMeasuresTree.class.getName(), "constructUserDefinedNode(PortletResponse response = " +
							response + ")", "Method Ended - return value = " + userdefinedRootNode);
		}
		
		//Icons
		userdefinedRootNode.setNodeImageURL(response.encodeURL(ReportConstants.MODELED_MEASURES_ICON));
		userdefinedRootNode.setThemeBasedImage(false);
		
		return userdefinedRootNode;
		
	}

	/**
	 * return true if the measure need to be selected.
	 */
	private boolean isSelectedMeasure(String id){
		// No selection means nothing is checked. Entries must not be null, since equals is called
		// on each; a duplicate entry has no effect.
		if(this.selectedMeasures == null)
			return false;
		for(int i=0; i< this.selectedMeasures.length; i++){
			if(selectedMeasures[i].equals(id))
				return true;
		}
		return false;
	}

	/**
	 * This method writes the div tags and Blox render code into the current jsp page to 
	 * display the measures tree.
	 * 
	 * @param request  the current PortletRequest.
	 * @param response the current PortletResponse
	 * @param out the JspWriter used to write the jsp content to the HTTP response.
	 * @throws ServerBloxException if Blox can not be created, an error is returned
	 * @throws ModelException if the model can not be created, an error is returned
	 */
	public void displayMeasuresTree(PortletRequest request, PortletResponse response, JspWriter out)
		throws ServerBloxException, ModelException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							ReportMeasuresTree.class.getName(),
							"displayMeasuresTree(PortletRequest request = " + request + ", PortletResponse response = "
									+ response + ", JspWriter out = " + out + ")", "Method Started");
		}
		
		// The tree is built before the Blox container exists, so it is complete when added to the
		// model.
		constructMeasuresTree(request,response);
		
		ContainerBlox bloxer = new ContainerBlox();
		BloxContext bloxContext = BloxContextFactory.getBloxContext(request,response);
		bloxContext.registerRequest(request,response);
		// Each portlet instance gets its own container ID through the portlet code prefix.
		bloxer.init(bloxContext,portletCode + ReportConstants.MEASURES_TREE_ID);
		BloxModel tm = bloxer.getBloxModel();
		// Clearing removes whatever an earlier render left in the model, so only this tree is
		// shown.
		tm.clear();
		
		this.setHeight(350);
		this.setWidth(250);
		this.setEnableDragDrop(false);
		// Expands every node so all measure checkboxes are visible without clicking.
		this.expandAll();
		
		tm.add(this);
		
		//Set Theme handler
		tm.getController().addEventHandler(new TreeThemeHandler(portletCode + ReportConstants.MEASURES_TREE_NAME));
		
		bloxer.display(request,response,out);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							ReportMeasuresTree.class.getName(),
							"displayMeasuresTree(PortletRequest request = " + request + ", PortletResponse response = "
									+ response + ", JspWriter out = " + out + ")", "Method Ended");
		}
		
		return;
	}

	/**
	 * @return Returns the selectedMeasures.
	 */
	public String[] getSelectedMeasures() {
		return selectedMeasures;
	}

	/**
	 * @param selectedMeasures The selectedMeasures to set.
	 */
	public void setSelectedMeasures(String[] selectedMeasures) {
		// Keeps the caller's array itself; later changes to it affect which measures are checked
		// on the next build.
		this.selectedMeasures = selectedMeasures;
	}

	/**
	 * @return Returns the treeTitle.
	 */
	public String getTreeTitle() {
		return treeTitle;
	}

	/**
	 * @param treeTitle The treeTitle to set.
	 */
	public void setTreeTitle(String treeTitle) {
		this.treeTitle = treeTitle;
	}

	/**
	 * @return Returns the predefinedMeasures.
	 */
	public CubeMeasure[] getPredefinedMeasures() {
		return predefinedMeasures;
	}

	/**
	 * @return Returns the userdefinedMeasures.
	 */
	public CubeMeasure[] getUserdefinedMeasures() {
		return userdefinedMeasures;
	}

	/**
	 * @param predefinedMeasures The predefinedMeasures to set.
	 */
	public void setPredefinedMeasures(CubeMeasure[] predefinedMeasures) {
		this.predefinedMeasures = predefinedMeasures;
	}

	/**
	 * @param userdefinedMeasures The userdefinedMeasures to set.
	 */
	public void setUserdefinedMeasures(CubeMeasure[] userdefinedMeasures) {
		this.userdefinedMeasures = userdefinedMeasures;
	}

	/**
	 * @return Returns the portletCode.
	 */
	public String getPortletCode() {
		return portletCode;
	}

	/**
	 * @param portletCode The portletCode to set.
	 */
	public void setPortletCode(String portletCode) {
		this.portletCode = portletCode;
	}
}
