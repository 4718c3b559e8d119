package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.model.attributes.VisualAnnotation;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.process.Branch;
import com.ibm.btools.collaboration.model.process.Pin;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.PinSet;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Builds the SVG markup for a process diagram as strings. Each draw method returns a fragment, and
 * the caller joins the fragments in order.
 */
public class ProcessDiagramFormatter extends Formatter {
	
	private DiagramResource resources = new DiagramResource();
	
	private String drawLinks(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, List links, URLProvider url, Map servParamMap, List ToolTipIndexArray, List ToolTipStringsArray,	List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks) {
		String linksSring = new String();

		String linkDisplayValue = "";
		String parentID = (String)servParamMap.get("parentID");
		String selectedID  = (String)servParamMap.get("id");		
		for(int i =0; i < links.size(); i++) {
			String linkString = "";
			String responsiveLabelString = "";
			String commentString = "";
			boolean isSelected = false;
			boolean isResponsive = false;
			String endOfGroupString = "</g>\n";
		
			if(links.get(i) instanceof ProcessLink) {
				isResponsive = true;
				ProcessLink link = (ProcessLink)links.get(i);
				// selectedID is dereferenced once parentID matches, so "id" must be present
				// whenever "parentID" is. Selection also requires that parentID be the current
				// diagram.
				if(parentID != null && parentID.equals(((Element)currentProcessDiagram).getId()) && selectedID.equals(((Element)link).getId())) {
					isSelected = true;
				}

				commentString = getCommentString((ResponsiveElement)link);
				linkDisplayValue = getTitleString((Element)link);
				// The tooltip id is registered before drawLink is handed the same index and string
				// lists.
				insertElementToolTipId(ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, (Element)link);
				responsiveLabelString = getLabelString(rootProcess, (ResponsiveElement)link, url, servParamMap);			
				linkString = new StringBuffer(linkString).append(drawLink(ToolTipIndexArray, ToolTipStringsArray, currentProcessDiagram, 
						link))
				                                         .append(drawLinkLines(rootProcess, currentProcessDiagram, (Element)link, isResponsive, url, servParamMap))
				                                         .append(drawLinkLinesData((Element)link, rootProcess, currentProcessDiagram, url, servParamMap, true))
				                                         .append(drawLinkSelector(((Element)currentProcessDiagram).getId(),link, 
				                    	 								((AbstractEnumerator)((Attribute)link).getType()).getValue(), isSelected))
				                                         .append("</g>").append("\n")
				                                         .toString();
			}		
			linksSring = new StringBuffer(linksSring).append(linkString)
            										  .append(responsiveLabelString)
			   										  .append(linkDisplayValue)
			   										  .append(endOfGroupString)
			   										  .toString();
		}
		return linksSring;
	}
	
	private String drawBranches(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, List branches,  URLProvider url, Map servParamMap) {
		String myInputBranchString = "";
		String branchDisplayValue = "";
		
		if(branches != null) {
			for(int i = 0; i < branches.size(); i++) {
				boolean isResponsive = false;
				Branch branch = (Branch)branches.get(i);
				branchDisplayValue = getTitleString(branch);
				// Only branches with type value 56 that are not ResponsiveElement instances are
				// drawn. Others add nothing. A null list yields "".
				if(((AbstractEnumerator)((Attribute)branch).getType()).getValue() == 56 && !(branch instanceof ResponsiveElement)) {
					myInputBranchString = new StringBuffer(myInputBranchString).append(drawBranch(branch))
					  													      .append(drawLinkLines(rootProcess, currentProcessDiagram, branch, isResponsive, url, servParamMap))
					  													      .append(drawLinkLinesData(branch, currentProcessDiagram, rootProcess, url, servParamMap, false))
					  											   			  .append("</g>").append("\n")
					  													      .append(branchDisplayValue)
					  													      .append("</g>").append("\n")
					  													      .toString();
				}
			}
			return myInputBranchString;
		}
		else {
			return myInputBranchString;			
		}
		

	}	
	
	private String drawMainLayer(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, ResourceBundle bundle, URLProvider url, Map servParamMap, boolean isVisible) {
		HashMap map = new HashMap();
		map.put("id", ((Element)rootProcess).getId());
		map.put("parentID", (((Element)currentProcessDiagram).getId()));
		map.put("rootID", (((Element)rootProcess).getId()));
		map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
		map.put("diagrame_scale", servParamMap.get("diagrame_scale"));
		
		String drawingLayer = "";
		if(isVisible) {
			drawingLayer = new StringBuffer("<g id='").append(((Element)currentProcessDiagram).getId()).append("' dg:Name='").append("MainLayer").append("' visibility='visible'>").toString();
		}
		else {
			drawingLayer = new StringBuffer("<g id='").append(((Element)currentProcessDiagram).getId()).append("' dg:Name='").append("MainLayer").append("' visibility='hidden'>").toString();
		}
		
		String urlEval = getURLEvalStatement(map, url);
		String anchorNodeStart = "<g  id='"+ "mainRect" + "_anchor_Node" +"'>";
		String anchorNodeEnd = "</g>";
		// When no URL evaluates, the anchor stays a plain group with a matching </g>. Start and
		// end tags are swapped together so the markup stays balanced either way.
		if(urlEval != null) {
			anchorNodeStart = new StringBuffer("<a xlink:href='").append(urlEval).append("'  id='").append("mainRect").append("_").append("anchor_Node").append("'>").toString();
			anchorNodeEnd = "</a>";
		}
		
		// The MainLayer group opened above is not closed in the returned string.
		drawingLayer = new StringBuffer(drawingLayer).append("\n").
		append(anchorNodeStart).append("\n").
		append("<rect id='").append("mainRect").append("' x ='").append(((DiagramNode)currentProcessDiagram).getX()).
		append("' y='").append(((DiagramNode)currentProcessDiagram).getY()).
		append("' width='").append(((DiagramNode)currentProcessDiagram).getWidth()).
		append("' height='").append(((DiagramNode)currentProcessDiagram).getHeight()).
	    append("' stroke='").append("black").append("' stroke-width='").append(1.0).
	    append("' fill='white' fill-opacity='0'/>").append("\n").
	    append(drawAttchmentAnnotation(currentProcessDiagram, ((DiagramNode)currentProcessDiagram).getX(), ((DiagramNode)currentProcessDiagram).getY())).append("\n").
	    append(anchorNodeEnd).append("\n").toString();
	    
		return drawingLayer;
	}
	
    /**
     * Emits one <use> per recognised annotation along a row. x is a local copy, so the caller's
     * coordinate is unchanged.
     */
    private String drawAttchmentAnnotation(Element element, double x, double y) {
		// The row starts 3 units in. Each annotation after the first moves 10 further (7 + 3).
		// From x=100, the first icon sits at 103 and the second at 113.
		x = x + 3;
		String annotationData = "";
		int [] imageKeys;
		
		// A null element or a null annotation list yields "".
		if(element != null) {
			List annotations = ((Attribute)element).getAnnotations();
			
			if(annotations != null ) {
				imageKeys = new int[annotations.size()];
				for(int i = 0; i < annotations.size(); i ++) {					
					imageKeys[i] = ((VisualAnnotation)annotations.get(i)).getValue();
					// The shift happens for every annotation after the first, even one whose value
					// matches neither branch and so draws nothing. That leaves a gap in the row.
					if(i >= 1) {
						x = x + 7 + 3;  
					}
					if(imageKeys[i] == 192) {
						annotationData = new StringBuffer(annotationData).append("<use  x  = '").append(x).append(3).append("'  y = '").append(y).append(3).append("'    xlink:href='#").append(DiagramResource.commentAnnotationId).append("' />").append("\n").toString();
					}
					else if(imageKeys[i] == 187) {
						annotationData = new StringBuffer(annotationData).append("<use  x  = '").append(x).append("'  y = '").append(y).append("'    xlink:href='#").append(DiagramResource.attachmentAnnotationId).append("' />").append("\n").toString();						
					}
				}
				return annotationData;
			}
			else {
				return annotationData;
			}
		}
		else {
			return annotationData;
		}
	}    
	
	private String drawSubLayer(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, ResourceBundle bundle, URLProvider url, Map servParamMap, boolean isVisible) {
		HashMap map = new HashMap();
		// Unlike the main layer, the link target id here is the current diagram, not the root.
		map.put("id", ((Element)currentProcessDiagram).getId());
		map.put("parentID", (((Element)currentProcessDiagram).getId()));
		map.put("rootID", (((Element)rootProcess).getId()));
		map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
		map.put("diagrame_scale", servParamMap.get("diagrame_scale"));

		// All ids here are derived from the parent's id. A parent id "P" gives "P_Body_contents",
		// "P_Body_contents_back" and "P_Body_contents_root". getParent() must therefore be
		// non-null.
		String containerId = new StringBuffer(((Element)currentProcessDiagram.getParent()).getId()).append("_Body").append("_contents").toString();
		String backId = new StringBuffer(containerId).append("_back").toString();
		String rootId = new StringBuffer(containerId).append("_root").toString();		
		String parentDiagramId = ((Element)currentProcessDiagram.getParent().getContainingProcess()).getId();
		String childDiagramId = ((Element)currentProcessDiagram.getParent().getChild()).getId();
		
		
		String subLayerGroup = "";
		if(isVisible) {
			subLayerGroup = new StringBuffer("<g id='").append(childDiagramId).append("' dg:Name='").append("SubLayer").append("' visibility='visible'>").append("\n").toString();
		}
		else {
			subLayerGroup = new StringBuffer("<g id='").append(childDiagramId).append("' dg:Name='").append("SubLayer").append("' visibility='hidden'>").append("\n").toString();
		}
		
		String anchorStart = "<g  id='"+ "subRect" + "_anchor_Node" +"'>";
		String anchorEnd = "</g>";
		
		String urlEval = getURLEvalStatement(map, url);
		if(urlEval != null) {
			anchorStart = new StringBuffer("<a xlink:href='").append(urlEval).append("'  id='").append("subRect").append("_").append("anchor_Node").append("'>").toString();
			anchorEnd = "</a>";
		}

		String subLayer = new StringBuffer("<g id='").append(containerId).append("' dg:").append("ParentID").append("='").append(parentDiagramId).append("' dg:").append("RootID").append("='").append(((Element)rootProcess).getId()).append("'>").append("\n").
				append("\n").
				append(anchorStart).append("\n").
				append("<rect id='").append("subRect").append("' x ='").append(((DiagramNode)currentProcessDiagram).getX()).
				append("' y='").append(((DiagramNode)currentProcessDiagram).getY()).
				append("' width='").append(((DiagramNode)currentProcessDiagram).getWidth()).
				append("' height='").append(((DiagramNode)currentProcessDiagram).getHeight()).
			    append("' stroke='").append("black").append("' stroke-width='").append(1.0).
			    append("' fill='white' fill-opacity='0' />").append("\n").
			    append(anchorEnd).append("\n").
				append("<use id='").append(backId).
				append("'  x='").append(((DiagramNode)currentProcessDiagram).getX() + ((DiagramNode)currentProcessDiagram).getWidth()/8.0).
				append("' y='").append(((DiagramNode)currentProcessDiagram).getY() - 15.0).
				append("' xlink:href='#").append(resources.getBackImgId()).
				append("' onclick='showExpnasonDetails(\"").append(parentDiagramId).append("\",\"").
				append(((Element)currentProcessDiagram).getId()).append("\")' />").append("\n").
				append(getSubLayerTooltipString((ProcessDiagram)currentProcessDiagram, (ProcessDiagram)currentProcessDiagram, "_back", bundle)).append("\n").
				append("<use id='").append(rootId).
				append("'  x='").append(((DiagramNode)currentProcessDiagram).getX() + ((DiagramNode)currentProcessDiagram).getWidth()/16.0).
				append("' y='").append(((DiagramNode)currentProcessDiagram).getY() - 15.0).
				append("' xlink:href='#").append(resources.getRootImgId()).
				append("'  onclick='showExpnasonDetails(\"").append(((Element)rootProcess).getId()).append("\",\"").
				append(((Element)currentProcessDiagram).getId()).append("\")'/>").
				append("\n").append(drawAttchmentAnnotation(currentProcessDiagram, ((DiagramNode)currentProcessDiagram).getX(), ((DiagramNode)currentProcessDiagram).getY())).
				append(getSubLayerTooltipString((ProcessDiagram)currentProcessDiagram, (ProcessDiagram)currentProcessDiagram, "_root", bundle)).
				append("\n").
				toString(); 			

		// The result opens two groups, the SubLayer group and the container group, and closes
		// neither.
		String sub = new StringBuffer(subLayerGroup).append(subLayer).toString();
		return sub;
	}
	
	private String getSelectedBinSetID(String currentProcessID, String selectedParentProcessID, List pinSets, String selectedElementID) {
		// The first set is the default, so pinSets must not be empty or get(0) throws. A match
		// counts only when the selected parent process is the current one. Otherwise the first set
		// is returned.
		String selectedsetID = ((PinSet)pinSets.get(0)).getId();
		if(selectedElementID == null) {
			return selectedsetID;
		}
		else {
			for(int i =0; i < pinSets.size(); i++) {
				PinSet pinSet = ((PinSet)pinSets.get(i));
				if(selectedElementID.equals(((Element)pinSet).getId()) && selectedParentProcessID != null && selectedParentProcessID.equals(currentProcessID)) {
					selectedsetID = ((Element)pinSet).getId();
					return selectedsetID;
				}
			}
		}
		
		return selectedsetID;
	}
	
	public String drawPinSetOpenGroup(ProcessDiagram currentProcessDiagram, List pinSets,
										int setIndex, HashMap map, URLProvider url, double opacity) {
		String setElement = "";			
		// The neighbour ids stay "none" where no neighbour exists. For index 0 of 3 sets,
		// PredecessorID becomes "none_Body" and SuccessorID becomes the id of set 1 + "_" +
		// diagram id + "_Body". With a single set, both are "none_Body".
		int previous = setIndex - 1;
		int next = setIndex + 1;
		String setIDAfter = "none";
		String setIDBefor = "none";
		
		PinSet pinSet = (PinSet)pinSets.get(setIndex);
		if( previous >= 0 && next< pinSets.size()) {
			setIDBefor = new StringBuffer(((PinSet)pinSets.get(previous)).getId()).append("_").append(((Element)currentProcessDiagram).getId()).toString();
			setIDAfter = new StringBuffer(((PinSet)pinSets.get(next)).getId()).append("_").append(((Element)currentProcessDiagram).getId()).toString();
		}
		else if(previous >=0 && next >= pinSets.size()) {
			setIDBefor = new StringBuffer(((PinSet)pinSets.get(previous)).getId()).append("_").append(((Element)currentProcessDiagram).getId()).toString();
		}
		else if (next < pinSets.size() && previous < 0) {
			setIDAfter =  new StringBuffer(((PinSet)pinSets.get(next)).getId()).append("_").append(((Element)currentProcessDiagram).getId()).toString();
		}			
		
		String setID = ((Element)pinSet).getId();
		// The returned group is left open.
		String setElementOpennerGroup = new StringBuffer("<g id='").append(setID).append("_").append(((Element)currentProcessDiagram).getId()).append("_Body")
				.append("' dg:").append("URL").append("='")
				.append(getURLEvalStatement(map, url)).append("' dg:")
				.append("SuccessorID").append("='").append(setIDAfter).append("").append("_Body")
				.append("' dg:")
				.append("PredecessorID").append(" = '").append(setIDBefor).append("_Body")
				.append("' opacity='").append(opacity).append("'")
				.append(" dg:").append("Type").append("='").append("Set").append("'>").append("\n")
				.toString();
		return setElementOpennerGroup;
	}
	
	public String drawSetElement(String selectedSetID, List pinSets, double opacity, double x, 
						double y, int setIndex, HashMap map, URLProvider url) {
		String setElement = "";			
		PinSet pinSet = (PinSet)pinSets.get(setIndex);
		// Set types other than 62, 63 and 64 produce no element, and "" is returned.
		switch(((AbstractEnumerator)((Attribute)pinSet).getType()).getValue()) {
			case 62:				
				setElement = new StringBuffer(setElement).append("<use  x  = '").append(x).append("'  y = '").append(y).
				append("'    xlink:href='#").append(resources.getCorrelationImgId()).append("'/>")
				.append("\n").
				toString();
			break;
			case 63:				
				setElement = new StringBuffer(setElement).append("<use  x  = '").append(x).append("'  y = '").append(y).
				append("'    xlink:href='#").append(resources.getExceptionalImgId()).append("'/>").
				append("\n").
				toString();
			break;
			case 64:
				
				setElement = new StringBuffer(setElement).append("<use  x  = '").append(x).append("'  y = '").append(y).
				append("'    xlink:href='#").append(resources.getStreamingImgId()).append("' />").
				append("\n").
				toString();
			break;
		}

		return setElement;
	}
	
	public String drawPin(URLProvider url, Map servParamMap, String selectedElementID, Pin pin, ProcessDiagram rootProcess, 
			ProcessDiagram currentProcessDiagram, String selectedParentElementID, List toolTipIndexArray, List toolTipStringsArray, String toolTipString) {
		String pinElement = "";
		boolean isPinResponsive = false;
		String pinToolTipID = new StringBuffer(((Element)currentProcessDiagram).getId()).append("_")
		.append(((Element)pin).getId()).append("_tooltip").toString();
		// The tooltip is registered for every pin. Markup is produced only for ResponsiveElement
		// pins, and other pins return "".
		insertElementToolTipId(toolTipIndexArray, toolTipStringsArray, ((Attribute)pin).getDisplayName(), pinToolTipID);
			
		if(pin instanceof ResponsiveElement) {
			isPinResponsive = true;
			boolean isSelected = false;
			// A pin is marked selected only when both its own id and its parent diagram's id match
			// the selection.
			if(selectedElementID != null && ((Element)pin).getId().equals(selectedElementID)
					&& ((Element)currentProcessDiagram).getId().equals(selectedParentElementID)) {
						isSelected = true;
			}
			// The group opened by drawNodeBodyOpenGroup is closed by the trailing </g>.
			pinElement = new StringBuffer(pinElement).append(drawNodeBodyOpenGroup(pinToolTipID, pin))
													 .append(toolTipString)
													 .append(drawPinBodyData(pin, rootProcess, currentProcessDiagram, url, servParamMap))
													   .append(drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(), pin, isSelected))
												 .append("\n").append("</g>").append("\n")
												 .toString();
		}
		return pinElement;
	}	
	
	public String drawToggling(String currentProcessID, PinContainer container, List pinSets, String selectedSetID ) {						
		String arrowsElement = "";
		double x = ((DiagramNode)container).getX();
		double y = ((DiagramNode)container).getY();
		double width = ((DiagramNode)container).getWidth();
		double height = ((DiagramNode)container).getHeight();
		// Worked numbers for x=100, y=50, width=40, height=20: the next arrow is the triangle
		// (122,60) (140,65) (122,70). The previous arrow mirrors it from x=118 back to x=100.
		double arrow1X1 = x + width/2 + 2;
		double arrow1Y1 = y + height - 10;
		double arrow1X2 = x + width;
		double arrow1Y2 = y + height - 5;
		double arrow1Y3 = y + height ;
		double arrow2X1 = x + width/2  - 2;
		String nextArrowID = new StringBuffer(currentProcessID).append("_").append(((Element)container).getId()).append("_").
											append("NEXTTarrow").toString();
		String prevArrowID = new StringBuffer(currentProcessID).append("_").append(((Element)container).getId()).append("_").
											append("prevArrow").toString();	
		// The toggle arrows are drawn only when there is more than one set to switch between. With
		// one set or none, the result is "".
		if(pinSets.size() > 1 ) {
			arrowsElement = new StringBuffer(arrowsElement).append("<path id='")
			.append(nextArrowID).append("' dg:").append("prev_arrow_id").append("='").append(prevArrowID).
			append("' dg:").append("Type").append("='").append("NEXTTarrow").append("' dg:")
			.append("SelectedID").append("='").append(selectedSetID).append("_")
			.append(currentProcessID).append("_Body").append("' d='M ")
			.append(arrow1X1).append(" ").append(arrow1Y1).append(" L ").append(arrow1X2).append(" ").append(arrow1Y2).append(" L ")
			.append(arrow1X1).append(" ").append(arrow1Y3).append(" z").append("' fill='").append("black").append("' stroke='").append("black")
			.append("' stroke-width='").append(1.0).append("' onclick='toggle(\"").append(((Element)container).getId())
			.append("_").append("anchor_Node").append("\",evt)'/>")
			.append("\n").toString();
			// The previous arrow starts dimmed at opacity 0.3. Each arrow names the other through
			// the next_arrow_id and prev_arrow_id attributes, and both carry the same SelectedID.
			arrowsElement = new StringBuffer(arrowsElement).append("<path id='").append(prevArrowID).
			append("' dg:").append("next_arrow_id").
			append("='").append(nextArrowID).append("' dg:").append("Type")
			.append("='").append("prevArrow").append("' dg:").append("SelectedID").
			append("='").append(selectedSetID).append("_")
			.append(currentProcessID).append("_Body").append("' d='M ")
			.append(arrow2X1).append(" ").append(arrow1Y1).append(" L ").append(x).append(" ").append(arrow1Y2).append(" L ")
			.append(arrow2X1).append(" ").append(arrow1Y3).append(" z").append("' fill='").append("black").append("' stroke='").append("black")
			.append("' stroke-width='").append(1.0).append("' opacity='")
			.append(0.3).append("' onclick='toggle(\"").append(((Element)container).getId())
			.append("_").append("anchor_Node").append("\",evt)'/>")
			.append("\n").toString();
		}

		return arrowsElement;
	}
	
	/**
	 * Returns {top, bottom} over all pins: the smallest Y and the largest Y + height. For example,
	 * pins at y=10 h=5 and y=30 h=8 give {10, 38}. An empty list gives {100000, 0}. Because the
	 * minimum starts at 100000, pins all lying at Y 100000 or more report a top of 100000.
	 */
	public double[] getHeightLimits(List pins) {
		double pinMinHeight = 100000;
		double pinMaxHeight = 0;
		Pin pin;
		for(int i = 0; i< pins.size();i++) {
			pin = (Pin)pins.get(i);
			if(((DiagramNode)pin).getY()< pinMinHeight) {
				pinMinHeight = ((DiagramNode)pin).getY();
			}
			if(((DiagramNode)pin).getY() + ((DiagramNode)pin).getHeight()> pinMaxHeight) {
				pinMaxHeight = ((DiagramNode)pin).getY()+ ((DiagramNode)pin).getHeight();
			}
		}
		double[] height = new double[2];
		height[0] = pinMinHeight;
		height[1] = pinMaxHeight;
		return height;
	}
	
}
