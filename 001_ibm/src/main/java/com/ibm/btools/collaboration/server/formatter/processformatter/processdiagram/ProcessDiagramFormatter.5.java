package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.process.Label;
import com.ibm.btools.collaboration.model.process.Pin;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.PinSet;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Renders process diagram elements as SVG markup.
 */
public class ProcessDiagramFormatter extends Formatter {
	
	/**
	 * Supplies the ids of shared SVG definitions that the use elements reference through
	 * xlink:href.
	 */
	private DiagramResource resources = new DiagramResource();
	
	/**
	 * Returns true at the first pin whose id equals id, and false for an empty list. Every entry
	 * must be a Pin with a non null id.
	 */
	public boolean isContained(String id, List pins) {
		boolean isContained = false;
		for (int i = 0; i < pins.size(); i++){
			if (((Pin)pins.get(i)).getId().equals(id)) {
				return true;
			}
		}
		return isContained;
		
	}
	
	/**
	 * Returns the container pin whose id equals subElementID, or null when there is none.
	 * subElementID must not be null.
	 */
	public Pin getContainerPin(PinContainer container, String subElementID) {
		Pin temp = null;
		for (Iterator iter = container.getPins().iterator(); iter.hasNext();) {
			temp = (Pin) iter.next();
			if (subElementID.equals(((Element)temp).getId())){
				return temp;
			}
		}
		return null;
	}

	private String drawPinContainerBodyData(List toolTipIndexArray, List toolTipStringsArray, 
		ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, PinContainer container, 
		URLProvider url, Map servParamMap, List ToolTipIndexArray, List ToolTipStringsArray, 
		List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks, String selectedElementID, String selectedParentElementID) {
		Style style = null;
		double x = ((DiagramNode) container).getX();
		double y = ((DiagramNode) container).getY();
		double width = ((DiagramNode) container).getWidth();
		double height = ((DiagramNode) container).getHeight();
		int setIndex = 0;

		double rectY = y + 10;
		double rectHeight = height - 22;
		String togglingPart = "";
		

		List containerPins = container.getPins();
		double []heightLimits = getHeightLimits(containerPins);
		double pinMinHeight = heightLimits[0];
		double pinMaxHeight = heightLimits[1];
		
		double thickness = 1.0;
		String color = "black";
		
		if (containerPins.size() > 0){
			// With pins present, the body is centred between the lowest and highest pin values
			// from getHeightLimits. For example, min 100, max 140 and rectHeight 38 give rectY =
			// 120 - 19 = 101. With no pins, rectY stays at y + 10.
			rectY = (pinMaxHeight + pinMinHeight )/2 - (rectHeight /2);
		}
		
		String setElement = "";
		String pinElement = "";
		String containerElement = "";
		String setElements="";
		
		int nodeType = -1;
		List pinSets = null;
		String endPinSetElement = "";
		String arrowsElement = "";
		String evalStatement = "";
		String tooltipString = "";
		
		// Prefixing the diagram id keeps the tooltip ids distinct when the same container appears
		// in more than one diagram.
		String containerToolTipID = ((Element)currentProcessDiagram).getId() + "_" + ((Element)container).getId() + "_tooltip";
		insertElementToolTipId(toolTipIndexArray, ToolTipStringsArray, ((Attribute)container).getDisplayName(), containerToolTipID);
		String containerEvent = "onmouseover='viewToolTip(\"" + containerToolTipID + "\")' onmouseout='hideToolTip(\"" + containerToolTipID + "\")'";
		// Only containers whose type value is 66 look at the linked element. Every other container
		// goes straight to the plain pin drawing below.
		if (((AbstractEnumerator)((Attribute)container).getType()).getValue() == 66){
			
			// in case the pincontainer is connected to an input element
			if (container.getInElement() != null) {
				style = ((ProcessDiagramNode)container.getInElement()).getStyle();
				nodeType = ((AbstractEnumerator)((Attribute)container.getInElement()).getType()).getValue();				
				pinSets = container.getInElement().getInputPinSets();
			}
			// in case the pincontainer is connected to an output element
			else
			if (container.getOutElement() != null) {
				style = ((ProcessDiagramNode)container.getOutElement()).getStyle();
				nodeType = ((AbstractEnumerator)((Attribute)container.getOutElement()).getType()).getValue();				
				pinSets = container.getOutElement().getOutputPinSets();
			}
			if (style != null) {
				thickness = style.getThickness();
				color = style.getColor();
			}
			else {
				thickness = 1.0;
				color = "black";
			} 
			
			// building the SVG element of the pin container itself based on the element's type
			if (nodeType == 34 
				|| nodeType == 37 
				|| nodeType == 36 
				|| nodeType == 27 
				||  (width < height  && nodeType == 38)
				){
				// Vertical six point outline with its top and bottom points at the horizontal
				// centre and the side edges running from 1/8 to 7/8 of the height. For example,
				// x=0, y=0, w=16, h=80 gives (8,0) (16,10) (16,70) (8,80) (0,70) (0,10).
				double x1,y1,x2,y2,x3,y3,x4,y4,x5,y5;
				x1 = (x + (x + width))/2;
				y1 = y;
				x2 = x + width;
				y2 = y + (height / 8 );
				x3 = x + width ;
				y3 = y + (height * 7 / 8);
				x4=  (x + (x + width))/2;
				y4 = y + height ;
				x5 = x ;
				y5 = y + (height * 7 / 8 );
				
				containerElement += "<polygon points=' " + x1 + "," +y1 + " " + x2 + "," +y2 + " "
									+ x3 + "," +y3 + " " + x4 + "," +y4 + " " 
									+ x5 + "," + y5 + " " + x + "," + y2 + " '" 
									+ " fill='rgb(237,243,247)' stroke='" + color + "' stroke-width='" + 
									+ thickness  + "'" 
									+ " dg:" + "Type" + "='" + "Container" + "' " + containerEvent + "  />"+ "\n";
				
				containerElement += drawAttchmentAnnotation(container.getOutElement(), x1, y1);
				
			}else if (width > height  && nodeType == 38){
				// Horizontal six point outline with its left and right points at the vertical
				// middle and the top and bottom edges running from 1/8 to 7/8 of the width. For
				// example, x=0, y=0, w=80, h=16 gives (0,8) (10,0) (70,0) (80,8) (70,16) (10,16).
				double x1,y1,x2,y2,x3,y3,x4,y4,x5,y5;
				x1 = x;
				y1 = (y + (y + height))/2;
				x2 = x + width / 8 ;
				y2 = y;
				x3 = x + width *  7/8  ;
				y3 = y;
				x4 = x+ width ;
				y4 =  (y + (y + height))/2;
				x5 = x +width *  7/8  ;
				y5 = y+ height;
				
				containerElement += "<polygon points=' " + x1 + "," +y1 + " " + x2 + "," +y2 + " "
					+ x3 + "," +y3 + " " + x4 + "," +y4 + " " 
					+ x5 + "," + y5 + " " + x2 + "," + y5 + " '" 
					+" fill='rgb(237,243,247)' stroke='" + color + "'  stroke-width='" + thickness  + "'" 
					+ " dg:" + "Type" + "='" + "Container" + "' " + containerEvent + " />"+ "\n";
				
				containerElement += drawAttchmentAnnotation(container.getOutElement(), x1, y1);
				
			}else if ( pinSets != null ){
				// An empty set list returns the still empty containerElement, so no pins are drawn
				// and the plain pin path below is never reached.
				if (!pinSets.isEmpty()){
					PinSet pinSet = null;
					String selectedSetID;
					// opacity: 0 = transparent, 1 = opaque
					double opacity;
					
					pinSet = (PinSet) pinSets.get(0);
					
					// The result is compared with equals for every set, so it must not be null.
					selectedSetID = getSelectedBinSetID(((Element)currentProcessDiagram).getId(), selectedParentElementID, pinSets, selectedElementID);

					// closes the group opened for each set
					endPinSetElement = "</g>"+ "\n";

					for (int i = 0; i < pinSets.size(); i++) {
						setIndex = i;
						pinElement = "";
						pinSet = (PinSet) pinSets.get(i);
						String setId = ((Element)pinSet).getId();
						opacity = 0.3;
						//opened set
						if ( selectedSetID.equals(setId)){
							opacity = 1.0;
						}
						// A new map is built for each set so that each set's link parameters carry
						// its own id.
						HashMap map = new HashMap();
						map.put("id",setId);
						map.put("parentID", ((Element)currentProcessDiagram).getId());
						map.put("rootID", ((Element)rootProcess).getId());
						map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
						setElement = drawSetElement(selectedSetID, pinSets, opacity, x, y,  i ,map, url);
						
						List pins = pinSet.getPins();

						for (int j = 0; j < pins.size(); j++) {

							Pin setPin = (Pin)pins.get(j);
							String pinID = ((Element)setPin).getId();
							// The container's own Pin with that id is drawn, not the set's entry.
							// A set pin with no matching container pin yields null.
							Pin pin = getContainerPin(container, pinID);
							
							pinElement += drawPin(url, servParamMap, selectedElementID, pin, rootProcess, currentProcessDiagram, 
									selectedParentElementID, ToolTipIndexArray, ToolTipStringsArray, tooltipString );

						}
						// Each set is emitted in the order open group, set element, pins, then the
						// closing tag from endPinSetElement.
						setElements +=  drawPinSetOpenGroup(currentProcessDiagram, pinSets, i, map, url, opacity )
						+ setElement
						+ pinElement ;
						setElements += endPinSetElement;
					}
					
					togglingPart = drawToggling(((Element)currentProcessDiagram).getId(), container, pinSets, selectedSetID);
					String anchorStartElement;
					String anchorEndElement;
					
					// the anchor links to the selected set
					HashMap anchorParams = new HashMap();
					// Unlike the per set maps, the anchor parameters also pass diagrame_scale.
					anchorParams.put("id", selectedSetID);
					anchorParams.put("parentID", ((Element) currentProcessDiagram).getId());
					anchorParams.put("rootID", ((Element) rootProcess).getId());
					anchorParams.put("PortalpagePath", servParamMap.get("PortalpagePath"));
					anchorParams.put("diagrame_scale", servParamMap.get("diagrame_scale"));

					String evalString = getURLEvalStatement(anchorParams, url);

					// The body rect always uses a stroke width of 1.0, whatever thickness the
					// style gives.
					String nodeRect = "<rect dg:ActiveSetID='" + selectedSetID + "" + "_Body" 
					+ "'  x = '" + x + "'  y = '" + rectY
					+"' rx='" + 4.0 + "' ry='" + 4.0 
					+ "' width = '" + width 
					+ "' height = '" + rectHeight 
					+ "' fill='white' stroke='" + color + "' stroke-width='" + 1.0 
					+ "' dg:" + "Type" + "='" + "Container" 
					+ "'  " + containerEvent  + "/>" 
					+ "\n";
				
					anchorStartElement = "<g  id='" + ((Element) container).getId() +  "_" + "anchor_Node" + "'>";
					anchorEndElement = "</g>";

					// Without a URL, the anchor becomes a plain group that keeps the same id, so
					// the id stays stable either way.
					if (evalString != null) {
						anchorStartElement = "<a xlink:href='" + evalString + "'" + "  id='" +
							((Element) container).getId() + "_" + "anchor_Node" + "'>";
						anchorEndElement = "</a>";
					}
					
				// containerElement is still empty in this branch, so the link wraps only the body
				// rect and its annotation. The set groups and the toggling are appended after the
				// link closes, which keeps them outside it.
				containerElement = anchorStartElement + "\n"  + nodeRect + "\n"
					+ containerElement + "\n"
					+ drawAttchmentAnnotation(container, x, rectY) + "\n"
					+ anchorEndElement + "\n";

					
					containerElement += setElements;
					
					containerElement += togglingPart;

				}
				
				return containerElement;

			}
		}
		
		
		// Reached for containers whose type is not 66, for the polygon shapes, and when no pin
		// sets were found. Pins are drawn one by one here, without set grouping.
		List pins = container.getPins();

		for (int i = 0; i < pins.size(); i++) {
			Pin pin = (Pin)pins.get(i);
			pinElement += drawPin(url, servParamMap, selectedElementID, pin, rootProcess, currentProcessDiagram, 
					selectedParentElementID, ToolTipIndexArray, ToolTipStringsArray, tooltipString );

		}
		String anchorStartElement;
		String anchorEndElement;

		HashMap anchorParams = new HashMap();
		String elementID = ((Element) container).getId();

		// This is reached with sets only after a polygon branch. The link then targets the first
		// set, and the group id takes that set's id instead of the container's.
		if (pinSets != null && !pinSets.isEmpty()) {
		
			PinSet firstSet = (PinSet) pinSets.get(0);
			String setID = ((Element)firstSet).getId();
			int pinNum = pinSets.size();
			anchorParams.put("id", setID);
			elementID = setID ;
		}
		
		anchorParams.put("parentID", ((Element) currentProcessDiagram).getId());
		anchorParams.put("rootID", ((Element) rootProcess).getId());
		anchorParams.put("PortalpagePath", servParamMap.get("PortalpagePath"));
		anchorParams.put("diagrame_scale", servParamMap.get("diagrame_scale"));

		String evalString = getURLEvalStatement(anchorParams, url);

		anchorStartElement = "<g  id='" + elementID +  "_" + "anchor_Node" + "'>";
		anchorEndElement = "</g>";

		if (evalString != null) {
			anchorStartElement = "<a xlink:href='" + evalString + "'" + "  id='" +
			elementID + "_" + "anchor_Node" + "'>";
			anchorEndElement = "</a>";
		}			

		// Pins are appended after the link closes, so they stay outside the container's anchor.
		containerElement = anchorStartElement + "\n"  + containerElement + "\n"  + anchorEndElement + "\n";
		
		containerElement += pinElement + arrowsElement;
		
		return containerElement;
	}
	
	
	
	private String drawPinBodyData(Pin pin, ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, 
			URLProvider url, Map servParamMap) {
		double x  = ((DiagramNode) pin).getX();
		double y = ((DiagramNode) pin).getY();
		double width = ((DiagramNode) pin).getWidth();
		double height = ((DiagramNode) pin).getHeight();
		double rectY = y + (height / 4);
		double rectHeight = height / 2;

		double pinx = x + (width / 8);
		double piny = y + (height / 3);

		int pinType = -1;
		String useElement = "";
		String rectElement = "";
		String perminantPlygon="";
		
		
			// The main pin polygon is always drawn. Types 90 to 96 add an overlay on top of it,
			// 90/94 and 91/95 share their shapes, and any other type gets only the main polygon.
			// For example, w=16 and h=24 place both at an offset of (2,8).
			perminantPlygon =  "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"       xlink:href='#" + resources.getMainPinPolygon() + "'" + 
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";

		pinType = ((AbstractEnumerator)((Attribute)pin).getType()).getValue();
		switch (pinType) {
		case 90:   
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getObjectPinPolygon() + "'" +
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";		
			break;
		case 91:  
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getControlPinPolygon() + "'" + 
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";		
			break;
		case 92:
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getRetrieveArtifactPinPolygon() + "'" +
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";	
			break;
		case 93: 
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getConstantValuePinPolygon() + "'" +
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";	
			break;
		case 94:   
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getObjectPinPolygon() + "'" +
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";		
			break;
		case 95:  
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getControlPinPolygon() + "'" + 
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";		
			break;
		case 96:
			useElement = "<use  x = '" + pinx + "'" + 
			"  y = '" + piny + "'" +
			"  xlink:href='#" + resources.getStoreArtifactPinPolygon() + "'" +
			" dg:"  + "Type" +"='" + "Pin" + "'" +
			" />" + "\n";	
			break;
		default:
			break;
		}

		HashMap anchorParams = new HashMap();
		anchorParams.put("id", ((Element) pin).getId());
		anchorParams.put("parentID", ((Element) currentProcessDiagram).getId());
		anchorParams.put("rootID", ((Element) rootProcess).getId());
		anchorParams.put("PortalpagePath", servParamMap.get("PortalpagePath"));
		anchorParams.put("diagrame_scale", servParamMap.get("diagrame_scale"));

		String evalString = getURLEvalStatement(anchorParams, url);
		String anchorStartElement;
		String anchorEndElement;

		anchorStartElement = "<g  id='" + ((Element) pin).getId() +  "_" + "anchor_Node" + "'>";
		anchorEndElement = "</g>";

		if (evalString != null) {
			anchorStartElement = "<a xlink:href='" + evalString + "'" + "  id='" +
			((Element) pin).getId() + "_" + "anchor_Node" + "'>";
			anchorEndElement = "</a>";
		}		
	
		String binBodyData = 
		anchorStartElement + "\n" + 
		rectElement + "\n" + 
		perminantPlygon + "\n" + 
		useElement + "\n" + 
		drawAttchmentAnnotation(pin, pinx, piny) + "\n" + 
		anchorEndElement + "\n";

		return binBodyData;
	}

	// opens the SVG group of an input branch
	private String drawBranch(String branchedId, int branchIndex){
		String branchGroup;
		
		String id =  branchedId + "_" + "inputBranch" + branchIndex;
		
		branchGroup="<g id='"+ id +"' dg:ID='"+ id +"'" +
		" fill='none' stroke='black' stroke-width='1.5'>" + "\n";

		return branchGroup;
		
	}

	
	
	private String drawAnnotationBodyData(ProcessDiagramNode note, 
			ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, 
			URLProvider url, Map servParamMap) {
		// add node rectangle
		double x = ((DiagramNode)note).getX();
		double textx = x + 20;
		double y = ((DiagramNode)note).getY();
		double texty = y + 20;
		double width = ((DiagramNode)note).getWidth();
		double height = ((DiagramNode)note).getHeight();
		
		double thickness = 1.0;
		String color = "black";
		Style style = ((ProcessDiagramNode)note).getStyle();
		if (style != null) {
			thickness = style.getThickness();
			color = style.getColor();
		}
		else {
			thickness = 1.0;
			color = "black";
		} 
		// The rect takes the note's style, falling back to black at 1.0. The image is appended
		// after it so it paints over the rect's top left corner.
		String useElement = "<rect x='" + x + "' y='" + y + "' width='" + width + "' height='" + height + "'" +
		" stroke='" + color + "' stroke-width='" + thickness + "'" +
		" fill='" + "lemonchiffon" + "' />" + "\n";
		
		String image = "<use  x  = '" + x + "'" +
		"  y = '" + y + "'" +
		"    xlink:href='#" + resources.getAnnotationImgId() + "'/>" + "\n";
		
		String nodeBodyData =
			"\n" + 	
			useElement + "\n" +
			drawAttchmentAnnotation(note, x, y) + "\n" + "\n";

		String annotationBodyData = nodeBodyData + image;

		return annotationBodyData;
	}

	private String drawLabelBodyData(Label label, int labelOwnerType) {
		double x = label.getX();
		double y = label.getY();
		double width = label.getWidth();
		double height = label.getHeight();
		
		double imgX = x;
		double imgY = y;
		
		String useElement = "";
		String image = "";
		// Type 7 with owner 59, 57 or 58 gives an invisible rect plus the business item image, and
		// owner 38 or 34 gives the rect alone. Type 13 gives a black framed rect plus the signal
		// image, and type 14 gives an invisible rect. Every other combination returns an empty
		// string.
		switch (((AbstractEnumerator)((Attribute)label).getType()).getValue()) {
		    case 7:
		    	if (labelOwnerType == 59 || 
		    			labelOwnerType == 57 || 
		    			labelOwnerType == 58) {
					useElement = "<rect x='" + x + "' y='" + y + "' width='" + width + "' height='" + height + "'" +
					" stroke='none'  fill='none' />" + "\n";
					image = "<use  x  = '" + imgX + "'" +
					"  y = '" + imgY + "'" +
					"    xlink:href='#" + resources.getBusinessItemImgId() + "'/>" + "\n";
		    	}
		    	else
		    	if (labelOwnerType == 38 || labelOwnerType == 34) {
					useElement = "<rect x='" + x + "' y='" + y + "' width='" + width + "' height='" + height + "'" +
					" stroke='none'  fill='none' />" + "\n";
		    	}
		    	break;
		    case 13:
				useElement = "<rect x='" + x + "' y='" + y + "' width='" + width + "' height='" + height + "'" +
				" stroke='" + "black" + "' stroke-width='" + 1.00 + "'" +
				" fill='" + "lemonchiffon" + "' />" + "\n";
				
				image = "<use  x  = '" + imgX + "'" +
				"  y = '" + imgY + "'" +
				"    xlink:href='#" + resources.getSignalImgId() + "'/>" + "\n";
		    	break;
		    case 14:
				useElement = "<rect x='" + x + "' y='" + y + "' width='" + width + "' height='" + height + "'" +
				" stroke='" + "none" + "' stroke-width='" + 1.00 + "'" +
				" fill='" + "none" + "' />" + "\n";
				break;
		    default:
		    	break;
		}
		String annotationBodyData = useElement + image;

		return annotationBodyData;
	}

}
