package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.model.attributes.VisualAnnotation;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.BindPoint;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.diagmodel.Link;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.process.Branch;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.server.util.TextWrapper;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import com.ibm.btools.collaboration.server.util.formatter.NodePos;

import java.awt.Container;
import java.awt.Font;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Used to format a business process diagram to yield SVG output.
 */

public class ProcessDiagramFormatter extends Formatter {

	/**
	 * Supplies the ids used in url(#...) and xlink:href. Those ids must match definitions in the
	 * same SVG document, or the reference draws nothing.
	 */
	private DiagramResource resources = new DiagramResource();

	
	private String drawBranchedNodeBodyData(	IODiagramNode branchedNode,
												ProcessDiagram rootProcess,
												ProcessDiagram currentProcessDiagram,
												URLProvider url,
												Map servParamMap
											){
											String branchedString = "";
											double x = ((DiagramNode)branchedNode).getX();
											double y = ((DiagramNode)branchedNode).getY();
											
											// Remember a display location to add the annotation.
											double annotaionStartX	= x;
											double annotaionStartY	= y;

											double width	= ((DiagramNode)branchedNode).getWidth();
											double height = ((DiagramNode)branchedNode).getHeight();
											
											double textx = x + width/2;
											double texty = y + height/2;
											double x2 = x+width;
											double y2 = y+height/2;
											double y3 = y+height;
											
											String path = "";
											String useElement = "";
											double thickness	= 1; // Set default border thickness / color
											String color		= "black";

											// Get appearance info // thickness / color
											Style style = ((ProcessDiagramNode)branchedNode).getStyle();
											// A missing style falls back to a 1-wide black border;
											// the else branch repeats the defaults set above.
											if ( style != null ){
												thickness = style.getThickness();
												color =  style.getColor();
											}
											else{
												thickness = 1; 
												color = "black";									
											}

											// Only types 27, 36 and 37 emit a shape; any other
											// type leaves path empty, but the annotation is still
											// appended.
											switch( ((AbstractEnumerator)((Attribute)branchedNode).getType()).getValue()){

												case 27:	
													path =	new StringBuffer("<rect x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='").append("aliceblue").append("'/>").append("\n").toString();
													
													break;
													
												case 36:
												
													path =	new StringBuffer("<rect x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='").append("aliceblue").append("'/>").append("\n").toString();

													break;

												case 37:
												
													// Triangle pointing right: (x,y), (x+width,
													// y+height/2), (x, y+height). For x=10, y=20, w=30,
													// h=40 this gives (10,20) (40,40) (10,60). It is
													// filled with the shared gradient resource.
													path =	new StringBuffer("<path d='M ").append(x).append(" ").append(y).append(" L ").append(x2).append(" ").append(y2).append(" L ").append(x).append(" ").append(y3).append(" z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(resources.getMyGrad9Id()).append(")'/>").append("\n").toString();
													break;
												}// END - SWITCH

											// Assemble all the different components
											String nodeBodyData =
														new StringBuffer("\n")
																			.
																				append(path).
																				append("\n").
																				append(drawAttchmentAnnotation(branchedNode, annotaionStartX, annotaionStartY)).
																				append("\n").
																				append("\n").
																				toString();

											branchedString =		nodeBodyData;

											return branchedString;
												}// END - DRAW BRANCH BODY DATA

	


	private String drawControlNodeBodyData(	ProcessDiagramNode controlNode,
											ProcessDiagram rootProcess,
											ProcessDiagram currentProcessDiagram,
											URLProvider url,
											Map servParamMap
										){


										double width	= ((DiagramNode)controlNode).getWidth();
										double height = ((DiagramNode)controlNode).getHeight();
										double x= ((DiagramNode)controlNode).getX();
										double y = ((DiagramNode)controlNode).getY();
		
										double cx = ((DiagramNode)controlNode).getX()+width/2;
										double cy = ((DiagramNode)controlNode).getY()+height/2;
										double r = width/2;
										double smallR = r-5;
										double x11 = x + r/4;
										double y11 = y + r/4;
										double x12 = x + (width - r/4);
										double y12 = y + (height - r/4);

										String controlBodyDataString = "";
										Style style = ((ProcessDiagramNode) controlNode).getStyle();
										// Only types 53, 54 and 55 emit a <use> of the shared
										// start, end or stop symbol, placed at the node's top-left
										// corner. Other types emit only the annotation.
										switch (((AbstractEnumerator)((Attribute)controlNode).getType()).getValue()){

											// Start / Stop / End node body
											case 53:
												controlBodyDataString =
																		new StringBuffer(controlBodyDataString).append("<use  x  = '").append(x).append("'  y = '").append(y).append("'    xlink:href='#").append(resources.getStartNodeID()).append("' />").append("\n").toString();

												break;



											case 54:
												controlBodyDataString =
																		new StringBuffer(controlBodyDataString).append("<use  x  = '").append(x).append("'  y = '").append(y).append("'    xlink:href='#").append(resources.getEndNodeID()).append("' />").append("\n").toString();

												break;



											case 55:
												controlBodyDataString =
																		new StringBuffer(controlBodyDataString).append("<use  x  = '").append(x).append("'  y = '").append(y).append("'    xlink:href='#").append(resources.getStopNodeID()).append("' />").append("\n").toString();

												break;

											}// END - SWITCH

										String elementBodyData =
																	new StringBuffer("\n").
																						append(controlBodyDataString).append("\n").
																						append(drawAttchmentAnnotation(controlNode, x, y)).append("\n").
																						append("\n").
																					toString();

										return elementBodyData;

									}// END - DRAW CONTROL BODY DATA

	/**
	 * Generates the top level svg branch element for the given branch.
	 * @param branch
	 * @return
	 */
	private String drawBranch(Branch branch){

		// Returns only the opening <g>; the caller must close it. dg:ID is
		// "sourceId-targetId_Link", the same form drawLink uses for process links.
		String branchGroup = new StringBuffer("<g id='").append(((Element)branch).getId()).append("' dg:Source='").append(((Element)branch.getSource()).getId()).append("' dg:Target='").append(((Element)branch.getTarget()).getId()).append("' dg:ID='").append(((Element)branch.getSource()).getId()).append("-").append(((Element)branch.getTarget()).getId()).append("_Link' >").append("\n").toString();
		return branchGroup;

	}// END




	/** Generate the top level SVG &lt;g&gt; element for the link.
	 * @param link
	 */
	private String drawLink(List toolTipIndexArray, List toolTipStringsArray, ProcessDiagram currentProcessDiagram, ProcessLink link){

		// The id joins the diagram id, "_", the link id, "_" and "_tooltip", so diagram "P1" and
		// link "L2" give "P1_L2__tooltip" with a double underscore. The mouse handlers and the
		// tooltip layer must use this same string.
		String toolTipID = new StringBuffer(String.valueOf(((Element)currentProcessDiagram).getId())).append("_").append(((Element)link).getId()).append("_").append(	"_tooltip").toString();
		// Registering here is what makes the tooltip layer emit a hidden group with this id, which
		// the handlers below show and hide.
		insertElementToolTipId(toolTipIndexArray, toolTipStringsArray, ((Attribute)link).getDisplayName(), toolTipID);

		String linkEvent =	new StringBuffer("onmouseover='viewToolTip(\"").append(toolTipID).append("\")' onmouseout='hideToolTip(\"").append(toolTipID).append("\")'").toString();

		// Like drawBranch, this opens a <g> that the caller must close, and it also carries the
		// tooltip mouse handlers.
		String linkGroup = new StringBuffer("<g id='").append(((Element)link).getId()).append("' dg:Source='").append(((Element)((Link)link).getSource()).getId()).append("' dg:Target='").append(((Element)((Link)link).getTarget()).getId()).append("' dg:ID='").append(((Element)((Link)link).getSource()).getId()).append("-").append(((Element)((Link)link).getTarget()).getId()).append("_Link' ").append(linkEvent).append(">").append("\n").toString();
		return linkGroup;

	}// END

	/**
	 * Generates an &lt;g&gt; element for the lines in the link.
	 * 
	 * @param rootProcess
	 * @param currentProcessDiagram
	 * @param link
	 * @param isResponsive
	 * @param url
	 * @param servParamMap
	 */
	private String drawLinkLines(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, Element link, boolean isResponsive, URLProvider url, Map servParamMap ){
		double thickness = 1.5; // Set default border thickness // type
		String color = "black";

		String evalStatement = "";
		String linkLines = "";
		String linkId = link.getId();
		String id = link.getId();
		// These keys are what getURLEvalStatement receives to build the dg:URL value.
		// PortalpagePath is copied from the server parameters and may be absent.
		HashMap map	=	new HashMap();
		map.put("id",			id);
		map.put("parentID",	((Element)currentProcessDiagram).getId());
		map.put("rootID",	((Element)rootProcess).getId());
		map.put("PortalpagePath",servParamMap.get("PortalpagePath"));

		// Appearance info
		if (link instanceof ProcessLink){
			// Only ProcessLinks read a style. A Branch keeps the 1.5 default, while a ProcessLink
			// with no style gets 1, so the two can differ in thickness.
			Style style = ((ProcessLink)link).getStyle();
			if ( style != null ){
				thickness = style.getThickness();
				color =  style.getColor();
			}
			else{
				thickness = 1;
				color = "black";
			}
		}

		// Links of type 56 are drawn dashed
		if ( ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 56 ){
			linkLines = new StringBuffer("<g id='").append(linkId).append("_Lines' fill='none' dg:").append("URL").append("='").append(getURLEvalStatement(map, url)).append("'  stroke='").append(color).append("' stroke-width='").append(thickness).append("' stroke-dasharray='").append(7.0).append("'>").append("\n").toString();
		}
		else {
			linkLines = new StringBuffer("<g id='").append(linkId).append("_Lines' fill='none' dg:").append("URL").append("='").append(getURLEvalStatement(map, url)).append("'  stroke='").append(color).append("' stroke-width='").append(thickness).append("' >").append("\n").toString();

		}

		return linkLines;

	}// END




	/**
	 * Generates the &lt;line&gt; elements for the segments of the link,
	 * wrapped in an anchor when the link is responsive.
	 * 
	 * @param link
	 */
	private String drawLinkLinesData(Element link, ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, URLProvider url, Map servParamMap, boolean isResponsive){

		String linesString = "";
		String id = link.getId();


		List points = null;
		ProcessDiagramNode source = null;
		ProcessDiagramNode target = null;

		int lineIndex = 0;
		String title = "";


		// Get the source and target related info
		if (link instanceof ProcessLink){
			points = ((ProcessLink)link).getPoints();
			source = (ProcessDiagramNode)((ProcessLink)link).getSource();
			target = (ProcessDiagramNode)((ProcessLink)link).getTarget();
		}
		else if (link instanceof Branch){
			points = ((Branch)link).getPoints();
			source = ((Branch)link).getSource();
			target = ((Branch)link).getTarget();
		}

		// A link that is neither a ProcessLink nor a Branch, or that lacks a source, target or
		// point list, yields no line elements. The anchor or group wrapper below is still emitted
		// when it is responsive.
		if (source != null && target != null && points != null) {

			double sourceX = ((DiagramNode)source).getX();
			double targetX = ((DiagramNode)target).getX();

			double x1			= 0;
			double y1			= 0;
			double x2			= 0;
			double y2			= 0;

			for(int i=0; i<points.size()-1; i++){

				lineIndex = i;

				BindPoint point1 = (BindPoint)points.get(lineIndex);
				x1 = point1.getX();
				y1 = point1.getY();

				BindPoint point2 = (BindPoint)points.get(lineIndex+1);
				x2 = point2.getX();
				y2 = point2.getY();

				// Segment i runs from point i to point i+1, so a list of n points gives n-1 lines
				// and fewer than two points gives none. A -1 in any coordinate skips only that
				// segment, while lineIndex still counts it, so line ids can have gaps (e.g.
				// _line0, _line2).
				if(x1 != -1 && y1 != -1 && x2 != -1 && y2 != -1) {

					// [a] First segment whose source is a pin container (instead of the node)
					if ( i == 0 && ( ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 58 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59 ) && source instanceof PinContainer ) {

						// the x-coordinate of the first point should be the width of the source
						x1 = sourceX + ((DiagramNode)source).getWidth();
					
						// Only the start x is moved, to the source's right edge (sourceX + width).
						// For a two-point link, i == 0 is also the last segment, so this branch
						// takes it first: no arrow marker is added and the target x is not
						// adjusted.
						linesString =	new StringBuffer(linesString).append("<line id='").append(id).append("_Lines_line").append(lineIndex).append("' x1='").append(x1).append("' y1='").append(y1).append("' x2='").append(x2).append("' y2='").append(y2).append("'/>").append("\n").toString();
					}

					// [b] Last segment whose target is a pin container (instead of the node)
					else if ( i ==  points.size()-2 && ( ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 58 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59 ) && target instanceof PinContainer ) {

						// In this case the x-2 coordinate must be adjusted to reflect the target parent
						x2 = targetX;

						// The end is moved to the target's left edge (targetX). Only types 57, 58
						// and 59 ever get the triangle marker; other types always fall through to
						// [d] and have no arrowhead.
						linesString =	new StringBuffer(linesString).append("<line id='").append(id).append("_Lines_line").append(lineIndex).append("' x1='").append(x1).append("' y1='").append(y1).append("' x2='").append(x2).append("' y2='").append(y2).append("' marker-end='url(#").append(resources.getTriangleMrakerId()).append(")'/>").append("\n").toString();

					}

					// [c] Last segment whose target is not a pin container
					else if ( i ==  points.size()-2 && ( ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 58 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57 || ((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59 ) && !(target instanceof PinContainer)) {

						linesString =	new StringBuffer(linesString).append("<line id='").append(id).append("_Lines_line").append(lineIndex).append("' x1='").append(x1).append("' y1='").append(y1).append("' x2='").append(x2).append("' y2='").append(y2).append("' marker-end='url(#").append(resources.getTriangleMrakerId()).append(")'/>").append("\n").toString();

					}

					// [d] normal segment in the link 
					else{
						linesString =	new StringBuffer(linesString).append("<line id='").append(id).append("_Lines_line").append(lineIndex).append("' x1='").append(x1).append("' y1='").append(y1).append("' x2='").append(x2).append("' y2='").append(y2).append("'/>").append("\n").toString();
					}

				}

			}

		}


		String lineBodyData = "";
		if ( isResponsive){

			//	Add URL based anchor to the process
			HashMap map		=	new HashMap();

			// Unlike drawLinkLines, this map also passes diagrame_scale to the URL evaluation.
			map.put("id",		link.getId());
			map.put("parentID",((Element)currentProcessDiagram).getId());
			map.put("rootID",	((Element)rootProcess).getId());
			map.put("PortalpagePath",servParamMap.get("PortalpagePath"));
			map.put("diagrame_scale",servParamMap.get("diagrame_scale"));

			String urlEval				=	getURLEvalStatement(map, url);
			String	anchorStart =	new StringBuffer("<g  id='").append(link.getId()).append("_Lines_").append("anchor_Node").append("'>").toString();
			String	anchorEnd		=	"</g>";

			// With no URL, a plain group with the same id stands in for the anchor, so the id
			// stays stable either way.
			if ( urlEval != null ){
				anchorStart =	new StringBuffer("<a xlink:href='").append(urlEval).append("'  id='").append(link.getId()).append("_Lines_").append("anchor_Node").append("'>").toString();
				anchorEnd		=	"</a>";
			}

			lineBodyData =	new StringBuffer(anchorStart).append("\n").append(title).append(linesString).append("\n").append(anchorEnd).append("\n").toString();

		}
		else{
			lineBodyData = new StringBuffer(title).append(linesString).toString();
		}

		return lineBodyData;

	}// END


	/*
	 * ----------------------- Tool Tip Layer implementation -----------------------------
	 */

	private String getTooltipString(String toolTipID, String displayValue, boolean isLink){

		if (displayValue != null) {
			displayValue = TextWrapper.modifyText(displayValue);
		}
		Font font = new Font(DiagramResource.FONT_FAMILY , Font.PLAIN,  DiagramResource.FONT_SIZE);
		Container container = new Container();
		container.getFontMetrics(font);
		Vector lines = null;
		double tooltipX			= 0;
		double tooltipY			= 0;
		double tooltipTextX 	= tooltipX;
		double tooltipTextY		= tooltipY + 10;
		String tooltipString	= "";
		double strWidth			= 150.0; // initial default value

		// A null text gives no tooltip group at all, so a registered tooltip id then has no
		// matching element.
		if (displayValue == null){
		displayValue = "";
		return "";
		}

		// The box width is the text width plus 15 padding on each side plus 7, e.g. 100 gives 137.
		// lines is never assigned here, so the rect height is always 1 * 20.
		strWidth = NodePos.getTitleWidth(displayValue);
		strWidth = strWidth + 2 * 15 + 7;

		// Check if the element is a link and assign + Tool tip + &lt;g&gt;
		if (isLink)	{
			tooltipString =	new StringBuffer("<g id ='").append(toolTipID).append("' visibility='hidden' >").append("\n").toString();
		}
		else{
			tooltipString = new StringBuffer("<g id ='").append(toolTipID).append("' visibility='hidden' >").append("\n").toString();
		}

		// add the tooltip &lt;rect&gt; element
		tooltipString = new StringBuffer(tooltipString).append("<rect x='").append(0).append("' y='").append(0).append("' width='").append(strWidth).append("' height='").append((double)(lines!=null?lines.size():1)*20).append("' stroke='").append("black").append("' stroke-width='").append((double)1).append("' fill='").append("lemonchiffon").append("'  />").append("\n").toString();



		double dy = 0;
		String tspan = "";

		//if no font family  is given
		if (DiagramResource.FONT_FAMILY.equals("none")) {
			tooltipString = new StringBuffer(tooltipString).append("<text x  = '").append(tooltipTextX).append("' y = '").append(tooltipTextY).append("'    font-size = '10'  fill = '").append("black").append("'>").append("\n").toString();
		}
		//if font family is given
		else {
			tooltipString = new StringBuffer(tooltipString).append("<text x  = '").append(tooltipTextX).append("' y = '").append(tooltipTextY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append("'  font-size = '10'  fill = '").append("black").append("'>").append("\n").toString();		
		}		

		// add the text given for the tooltip
		tooltipString = new StringBuffer(tooltipString).append("<tspan  x='").append(tooltipTextX).append("' dy='").append(dy).append("'>").append(displayValue).append("</tspan>").append("\n").toString();
		dy = 15;


		tooltipString = new StringBuffer(tooltipString).append("</text>\n").append("</g>\n").toString();
		return tooltipString;
	}

	private String drawToolTipLayer(List ToolTipIndexArray, List ToolTipStringsArray, List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks)
	{

		String toolTipLayerString = "";
		/*
		 * the tooltip layer itself is visible,
		 * the individual tooltips start hidden and are shown on mouse over
		 */
		toolTipLayerString = "<g id='MAIN_TOOLTIP_LAYER_ID_0123456789' dg:Name='TOOLTIP_LAYER' visibility='visible'>\n";  


		// Ids and strings are parallel lists matched by index, so each strings list must be at
		// least as long as its index list. Node tooltips are written before link tooltips, so in
		// SVG paint order link tooltips are drawn above them.
		for (int i=0; i<ToolTipIndexArray.size(); i++){
			String toolTipID = (String)ToolTipIndexArray.get(i);
			// Text is HTML-encoded here, before getTooltipString wraps it, so the markup built
			// around it is not broken by the text.
			String elementText = htmlEncode((String)ToolTipStringsArray.get(i));
			toolTipLayerString = new StringBuffer(toolTipLayerString).append(getTooltipString(toolTipID, elementText, false)).toString();	
		}	
		for (int i=0; i<ToolTipIndexArrayLinks.size(); i++){
			String toolTipID = (String)ToolTipIndexArrayLinks.get(i);
			String elementText = htmlEncode((String)ToolTipStringsArrayLinks.get(i));
			toolTipLayerString = new StringBuffer(toolTipLayerString).append(getTooltipString(toolTipID, elementText, true)).toString();	
		}

		toolTipLayerString = new StringBuffer(toolTipLayerString).append("</g>").toString();	
		return toolTipLayerString;
	}
	public List getURL_Provider() {
		return null;
	}

	public List getUserProfile() {
		return null;
	}

	public List getElement() {
		return null;
	}
	/**
	 * MIME type for SVG, matching the markup this formatter builds.
	 */
	public String getFormatterMimeType() {
		return "image/svg+xml";
	}


	String drawUserAnnotation(ResponsiveElement responsiveElement, int x, int y){

	String annotationImages = "";
	List visualAnnotations	=	((Attribute) responsiveElement).getAnnotations();

	// Visit each annotation; no image is emitted for them yet
	for ( int i=0;i<visualAnnotations.size();i++){
		VisualAnnotation vAnnotation = ( (VisualAnnotation)visualAnnotations.get(i) );
		vAnnotation.getValue();
	}// END - FOR

	return annotationImages;
	}// END - DRAW USER ANNOTATION  

	
	
	/**
	 * For a given node returns the points string required to define the "output-splitter"
	 * shape.
	 * @param node
	 * @return
	 */
	String getOutputSplitterPoints(ProcessDiagramNode node){

		// Five points form an open outline with a pointed right side. For x=10, y=20, w=40, h=30
		// the points are 10,20 48,20 50,35 48,50 10,50. The outline does not return to the start
		// point.
		double x = 0;
		double y = 0;
		String points = "";

		points = new StringBuffer(points).append(" ").append(((DiagramNode)(node)).getX()). // First set of coordinates
		append(", ").
		append(((DiagramNode)(node)).getY()).
		append(" ").toString();

		// 2
		x = ((DiagramNode)node).getX() + ((DiagramNode)node).getWidth() - 2;
		points = new StringBuffer(points).append(" ").append(x). // Second set of coordinates
		append(",").
		append(((DiagramNode)(node)).getY()).
		append(" ").toString();

		// 3
		x = ((DiagramNode)node).getX() + ((DiagramNode)node).getWidth();
		y = ((DiagramNode)node).getY() + ((DiagramNode)node).getHeight()/2;
		points = new StringBuffer(points).append(" ").append(x). // Third set of coordinates
		append(",").
		append(y).
		append(" ").toString();

		// 4
		x = ((DiagramNode)node).getX() + ((DiagramNode)node).getWidth() - 2;
		y = ((DiagramNode)node).getY() + ((DiagramNode)node).getHeight();
		points = new StringBuffer(points).append(" ").append(x). // Fourth set of coordinates
		append(",").
		append(y).
		append(" ").toString();

		// 5
		points = new StringBuffer(points).append(" ").append(((DiagramNode)node).getX()). // Fifth set of coordinates
		append(",").
		append(y).
		append(" ").toString();

		return points;
	}// END - GET OUTPUT SPLITTER POINTS

	
	
	/**
	 * Draw the output splitter outline, thicker when the node is selected.
	 * 
	 * @param parentProcessID
	 * @param node
	 * @param isSelected
	 */
	String drawOutputSplitterSelector(String parentProcessID, ProcessDiagramNode node, boolean isSelected){

		String outputSplitterSelector = "";
		String points = getOutputSplitterPoints(node);
		String outputSplitterSelectorID = new StringBuffer(parentProcessID).append("_").append(((Element)node).getId()).append("_").append("selector").toString();

		// Selection only changes the stroke width, 2 instead of 1; the points are the same.
		if (isSelected){
			outputSplitterSelector = new StringBuffer("<polyline points='").append(points).
			append(" '  stroke='").
			append("black").
			append("' stroke-width='").
			append((double)2).
			append("' />").
			append("\n").toString();
		}
		else{
			outputSplitterSelector = new StringBuffer("<polyline points='").append(points).
			append(" '  stroke='").
			append("black").
			append("' stroke-width='").
			append((double)1).
			append("' />").
			append("\n").toString();
		}

		return outputSplitterSelector;

	}// END


}
