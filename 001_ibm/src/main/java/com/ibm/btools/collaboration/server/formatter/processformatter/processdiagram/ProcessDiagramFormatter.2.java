package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.Label;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.PinSet;
import com.ibm.btools.collaboration.model.process.ProcessContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.server.util.StringUtil;
import com.ibm.btools.collaboration.server.util.TextWrapper;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import com.ibm.btools.collaboration.server.util.formatter.NodePos;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Formats process diagrams as SVG markup.
 */
public class ProcessDiagramFormatter extends Formatter {

	/**
	 * Escapes the XML special characters in the given data.
	 */
	private static String htmlEncode(String data) {
		String encodedData = data;

		if (data != null) {
			// The ampersand must be escaped first; any later pass would otherwise turn the "&" of
			// "&gt;", "&lt;" and the rest into "&amp;gt;" and so on. A null input is returned
			// unchanged as null.
			encodedData = StringUtil.replaceAll(encodedData, "&", "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$
			encodedData = StringUtil.replaceAll(encodedData, ">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$
			encodedData = StringUtil.replaceAll(encodedData, "<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$
			encodedData = StringUtil.replaceAll(encodedData, "\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$
			encodedData = StringUtil.replaceAll(encodedData, "'", "&apos;"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return encodedData;
	}



	/**
	 * Draws the title, description and text lines for the given element.
	 */
	private String getTitleString(Element element) {
		
		System.out.println("inside begin draw title string");
		
    	// The element must be an Attribute whose type is an AbstractEnumerator, or this throws
    	// ClassCastException.
    	int type = ((AbstractEnumerator)  ((Attribute)element).getType()).getValue();
		// These three types produce no markup at all, not even title or desc.
		if ( type == 27 ||  
			 type == 37 ||
			 type == 36) {
    		return "";
    	}

			Container container = new Container();

			Font font = new Font(DiagramResource.FONT_FAMILY,
                                 Font.PLAIN,
                                 DiagramResource.FONT_SIZE);
			// The metrics come from a plain AWT Container and are used only to measure line widths
			// for wrapping.
			FontMetrics fm = container.getFontMetrics(font);
			// set default values
			String displayValue = ((Attribute)element).getDisplayName();
			double width = 0;
			String textTag = "";
			Vector lines = null;
			double textX = 0.0;
			double textY = 0.0;
			
			if (displayValue == null) {
				displayValue = "";
			} else {
				displayValue = ((Attribute) element).getDisplayName();
			}

			// The ampersand is escaped here and again by htmlEncode below, so a name "A&B" appears
			// as "A&amp;amp;B" in title and desc. The wrapped lines use the raw displayValue and
			// are encoded only once.
			String newDisplayValue = StringUtil.replaceAll(displayValue, "&", "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$

			String title = new StringBuffer("<title>")
				.append(htmlEncode(newDisplayValue)).append("</title>")
				.append("\n")
				.toString();

			String description = new StringBuffer("<desc>")
				.append(htmlEncode(newDisplayValue)).append("</desc>")
				.append("\n")
				.toString();


	    	if (type != 34 &&  
	    		type != 38) {
	    		// Other elements leave lines null, so only title and desc are emitted.
	    		if (element instanceof ProcessDiagramNode) {
	    			ProcessDiagramNode processDiagramNode = (ProcessDiagramNode)element;
					width = processDiagramNode.getWidth();
	    			if (((AbstractEnumerator)  ((Attribute)element).getType()).getValue() == 52) {
	    				// wrapped from the top-left corner of the node
	    				textX = processDiagramNode.getX() + 15;
	    				textY = processDiagramNode.getY() + 15;
						// The wrap width leaves 15 units of padding. For a node 100 wide, lines
						// wrap at 85.
						lines = TextWrapper.wrapText(
									displayValue,
									new Double(processDiagramNode.getWidth()).intValue()  - new Double(15).intValue(), 
									new Double(processDiagramNode.getHeight()).intValue(), 
									fm);
	    			} 
			    	else if (type == 51 ||  
			    			 type == 193 ||
			    			 type == 194 ||
			    			 type == 48 ||
			    			 element instanceof IODiagramNode ||
			    			 element instanceof ProcessContainer){
			    		
			    		if (type == 27 ||  
			    			type == 37 ||
			    			type == 36) {
			    			// no title text for these node types
			    		} else {
			    			boolean hasEXP = false;
			    			if (element instanceof ProcessContainer) {
			    				hasEXP = true;
			    			}
			    			if (type != 193 &&
			    				type != 194){
			        			lines = new Vector();
								// Text wraps to three quarters of the node width and to the height
								// less 30, starting 30 below the top. For a 120 by 80 node that is
								// 90 wide and 50 high.
								lines = TextWrapper.wrapText(
									displayValue,
									new Double(processDiagramNode.getWidth() * 3 / 4).intValue(), 
									new Double(processDiagramNode.getHeight() - 30).intValue(), 
									fm);
								textY = 30 + processDiagramNode.getY();
			    			}
			    			if (type == 193 ||
			    				type == 194){
			    					// single line centred in the node
			            			lines = new Vector();
			            			lines.add(displayValue);
			            			// Types 193 and 194 get one unwrapped line at the node centre,
			            			// however long the name is.
			            			textY = processDiagramNode.getY() + (processDiagramNode.getHeight() / 2.0);
			            			textX = processDiagramNode.getX() + (processDiagramNode.getWidth() / 2.0);
			    			}
						}
					} 
				} else if (element instanceof Label) {
					Label label = (Label)element;
		    		textX = label.getX() + 15;
		    		textY = label.getY() + label.getHeight() / 2.0;
	    			lines = new Vector();
	    			lines.add(displayValue);
				}  
			}
			else { 
				// Types 34 and 38 are always cast to IODiagramNode. Any other class with those
				// types throws ClassCastException.
				IODiagramNode ioNode = (IODiagramNode)element;
				NodePos nodePos = NodePos.evalPos(type, newDisplayValue, ioNode.getWidth() * 3 / 4, 
													 NodePos.getOneRawHeight() + 20, false);
				width = ioNode.getWidth();
				textY = ioNode.getWidth() / 2.0 + ioNode.getY();
				lines = nodePos.getLines();
			} 
						
	    	String text = "";
			if (lines != null) {
				double dy = 0.0;
				String tspan = "";

				for (int i = 0; i < lines.size(); i++) {
					// line x = node x + (node width - line width) / 2
					System.out.println("yarab");
					// Type 52 keeps a left-aligned x of node x + 15 for every line instead of
					// centring.
					if ((width != 0) && ((AbstractEnumerator)  ((Attribute)element).getType()).getValue() == 52) {

						System.out.println("anno");
						textX = ((ProcessDiagramNode) element).getX() + 15;
	    				
					} else if ((width != 0  && element instanceof ProcessDiagramNode)||
							 element instanceof ProcessContainer || 
							 element instanceof IODiagramNode)			
					{
						// This centres each line in the node. For width 120 and a line 80 wide, x
						// is node x + 20.
						textX = (width - NodePos.getTitleWidth((String)lines.get(i))) / 2.0
												 + ((ProcessDiagramNode)element).getX();
					}

					// A family of "none" omits the font-family attribute so the viewer's default
					// font applies.
					if (DiagramResource.FONT_FAMILY.equals("none")){
					    textTag = new StringBuffer("<text x  = '").append(textX)
							.append("' y = '").append(textY)
							.append("'    font-size = '").append(DiagramResource.FONT_SIZE)
							.append("'  fill = '").append("black")
							.append("'>")
							.append("\n")
							.toString();
					}
					else {
					    textTag = new StringBuffer("<text x  = '").append(textX)
							.append("' y = '").append(textY)
							.append("'  font-family = '").append(DiagramResource.FONT_FAMILY)
							.append("'  font-size = '").append(DiagramResource.FONT_SIZE)
							.append("'  fill = '").append("black")
							.append("'>")
							.append("\n")
							.toString();		
					}	

					String newDisplayValue1 = htmlEncode((String)lines.get(i));

					text = new StringBuffer(text)
						.append(textTag)
						.append(newDisplayValue1)
						.append("</text>")
						.append("\n")
						.toString();
					// Each further line sits 15 units lower. This step matches no font metric.
					textY = textY + 15;
				}
			}

		System.out.println("outside begin draw title string");

			// Order is title, desc, then the text elements.
			return new StringBuffer()
				.append(title)
				.append(description)
				.append(text)
				.toString();

	}



	/**
	 * Returns the context path url for the given parameters, with '&' escaped.
		*/
	private String getURLEvalStatement(HashMap map, URLProvider url) {
		String evalStatement = null;
		if ((url != null) && (map != null)) {
			String urlString = url.getURL("ContextPath", map); //$NON-NLS-1$
			if (urlString == null) {
				return null;
			}
			// The ampersand is escaped so the URL can sit inside an XML attribute. Null is
			// returned when url, map or the provided URL is null.
			String str = StringUtil.replaceAll(urlString, "&", "&amp;");
			evalStatement = str;
		}
		return evalStatement;
	}



	/**
	 * Draws the labels of the given link or node.
	 */
	private String getLabelString(ProcessDiagram rootProcess, ResponsiveElement responsive, URLProvider url, Map servParamMap) {

		List  labels = null;
		String labelString  =  "";
		String labelDisplayValue = "";

		int type = -1;

		if (responsive instanceof ProcessLink) {
			ProcessLink pLink = (ProcessLink)responsive;
			labels = pLink.getLinkLabels();
			type = ((AbstractEnumerator)  ((Attribute)pLink).getType()).getValue();
		} else 
		if (responsive instanceof ProcessDiagramNode) {
			ProcessDiagramNode pNode = (ProcessDiagramNode)responsive;
			labels = pNode.getNodeLabels();
			type = ((AbstractEnumerator)  ((Attribute)pNode).getType()).getValue();
		}

		if (labels != null) {
			for (int i = 0; i < labels.size(); i++) {
				Label label = (Label)labels.get(i);
				labelDisplayValue = getTitleString(label);
				boolean isResponsive = false;
		        // The reverse of outputs: only labels that are not ResponsiveElement are drawn. If
		        // the owner is neither link nor node, type stays -1 and labels stays null, so the
		        // result is "".
		        if (!(label instanceof ResponsiveElement)){
						labelString = new StringBuffer(labelString)
						.append(drawNodeBody(((Element)label).getId()))
						.append(drawLabelBodyData(label, type))
						.append(labelDisplayValue)				
						.append("</g>")
						.append("\n")
						.toString();
				}
			}
			return labelString;
		}
		return labelString;
	}



	/**
	 * Draws the output pin containers of the given node.
	 */
	private String getOutputString(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, IODiagramNode ioNode, URLProvider url, Map servParamMap, List ToolTipIndexArray, List ToolTipStringsArray, List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks, String selectedElementID, String selectedParentElementID) {

		List  output = ioNode.getOutputPinContainers();
		String myoutputString  = "";
		String outputDisplayValue = "";
		String tooltipString = "";
		boolean isSelected = false;

		if (output != null) {
			for (int i = 0; i < output.size(); i++) {
				PinContainer out = (PinContainer)output.get(i);
				outputDisplayValue = getTitleString(out);
	    		// A tooltip id is registered for every output container, even one that is not
	    		// drawn below.
	    		insertElementToolTipId(
	    							ToolTipIndexArray, 
	    							ToolTipStringsArray, 
	    							ToolTipIndexArrayLinks, 
	    							ToolTipStringsArrayLinks, 
	    							out); 
				boolean isResponsive = false;
				if (selectedElementID != null) {
					List pinSetsList = out.getOutElement().getOutputPinSets();
					for (int j = 0; j < pinSetsList.size(); j++) {
						PinSet set = (PinSet)pinSetsList.get(j);
						// Selection needs both ids to match: the pin set id and the current
						// diagram's id. A null selectedElementID skips the check entirely.
						if (((Element)set).getId().equals(selectedElementID)
								&& ((Element)currentProcessDiagram).getId().equals(selectedParentElementID)) {
							// isSelected is never reset inside the loop. Once one container
							// matches, every later container in this call is also drawn as
							// selected.
							isSelected = true;
						}
					}
				}
		        // Only containers that are ResponsiveElement get markup, each in its own group
		        // closed by </g>.
		        if (out instanceof ResponsiveElement){
		        	isResponsive = true;
					myoutputString = new StringBuffer(myoutputString)
					.append(drawNodeBody(((Element)out).getId()))
					.append(tooltipString)
					.append(drawPinContainerBodyData(ToolTipIndexArray,
	    											ToolTipStringsArray, 
	    											rootProcess, 
	    											currentProcessDiagram, 
	    											out,
	    											url, 
	    											servParamMap,
	    											ToolTipIndexArray,
	    											ToolTipStringsArray, 
	    											ToolTipIndexArrayLinks, 
	    											ToolTipStringsArrayLinks, 
	    											selectedElementID,
	    											selectedParentElementID))
	    			.append(drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(), out, isSelected))
	    			.append(outputDisplayValue)
	    			.append("</g>")
	    			.append("\n")
					.toString();
				}
			}
			return myoutputString;
		}
		return myoutputString;
	}



    /**
     * Draws the main or sub layer of the diagram followed by its details.
     * Returns the markup and the second entry of the details result.
     */
	private List drawProcessDiag(
							ProcessDiagram rootProcess, 
							ProcessDiagram currentProcessDiagram, 
    						ResourceBundle bundle, 
    						URLProvider url,
							boolean isVisible, 
							Map servParamMap, 
							List ToolTipIndexArray, 
							List ToolTipStringsArray, 
							List ToolTipIndexArrayLinks, 
							List ToolTipStringsArrayLinks, 
							boolean isMainLayer,
							String selectedElementID,
							String selectedParentElementID) 
	{
    	String processDiag = new String();
    	List drawProcessDiagramReturnParamList = null;
        	
    	try {
			if (isMainLayer) {
				processDiag = new StringBuffer(processDiag)
					.append(drawMainLayer(
	    							rootProcess, 
	    							currentProcessDiagram, 
	    							bundle, 
	    							url, 
	    							servParamMap, 
	    							isVisible))
	    			.toString();
				drawProcessDiagramReturnParamList = drawProcessDiagramDetails(
								rootProcess, 
								currentProcessDiagram, 
							    url,
							    servParamMap,
							    ToolTipIndexArray, 
							    ToolTipStringsArray, 
							    ToolTipIndexArrayLinks, 
							    ToolTipStringsArrayLinks,
							    selectedElementID,
							    selectedParentElementID,
    							bundle); 
				processDiag = new StringBuffer(processDiag)
					.append((String)drawProcessDiagramReturnParamList.get(0))
					.append("\n")
					.toString();
			} else {
				processDiag = new StringBuffer(processDiag)
					.append(drawSubLayer(
	    							rootProcess, 
	    							currentProcessDiagram, 
	    							bundle, 
	    							url, 
	    							servParamMap, 
	    							isVisible))
	    			.toString();
				drawProcessDiagramReturnParamList = drawProcessDiagramDetails(
							rootProcess, 
							currentProcessDiagram, 
						    url,
						    servParamMap,
						    ToolTipIndexArray, 
						    ToolTipStringsArray, 
						    ToolTipIndexArrayLinks, 
						    ToolTipStringsArrayLinks,
						    selectedElementID,
						    selectedParentElementID,
							bundle); 
				// Only the sub layer appends a closing </g> after its details; the main layer does
				// not.
				processDiag = new StringBuffer(processDiag)
					.append((String)drawProcessDiagramReturnParamList.get(0))
					.append("\n")
					.append("</g>")
					.append("\n")
					.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		List drawProcessDiagReturnList = new ArrayList(1);
		drawProcessDiagReturnList.add(processDiag);
		// The second entry is passed through unchanged from drawProcessDiagramDetails, which takes
		// it from drawProcessContainerNodes.
		drawProcessDiagReturnList.add(drawProcessDiagramReturnParamList.get(1));
    		
	    return drawProcessDiagReturnList;

    }


    /**
     * Draws the nodes, process containers, links, branches, inputs and outputs of the diagram.
     * Returns the markup and the second entry of the process container result.
     */
	private List drawProcessDiagramDetails(ProcessDiagram rootProcess,
										   ProcessDiagram currentProcessDiagram,
										   URLProvider url,
										   Map servParamMap,
										   List ToolTipIndexArray, 
	    						 		   List ToolTipStringsArray, 
	    						 		   List ToolTipIndexArrayLinks, 
	    						 		   List ToolTipStringsArrayLinks,
										   String selectedElementID,
										   String selectedParentElementID,
				    					   ResourceBundle bundle		
										) {

	    List links = currentProcessDiagram.getLinks();
		List nodes = currentProcessDiagram.getNodes();		
		List subProcessNodes = currentProcessDiagram.getSubProcesses(); 
		List branches = currentProcessDiagram.getBranches();
		List nodesData;
		// Input and output strings are built before drawNodes runs. Their tooltip entries
		// therefore enter the shared tooltip lists ahead of any node's.
		String diagramInputString = getInputString(rootProcess, currentProcessDiagram, currentProcessDiagram, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID);
		// The diagram itself is passed as the IODiagramNode, so its own output pins are drawn. The
		// trailing </g> closes a group this method does not open.
		String diagramOutputString = new StringBuffer(getOutputString(rootProcess, currentProcessDiagram, currentProcessDiagram, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID))
								.append("</g>")
								.append("\n")
								.toString();
		nodesData = drawNodes(  rootProcess, 
				     			currentProcessDiagram, 
				     			nodes, 
				     			url, 
				     			servParamMap, 
				     			ToolTipIndexArray, 
				     			ToolTipStringsArray, 
				     			ToolTipIndexArrayLinks, 
				     			ToolTipStringsArrayLinks,
				     			selectedElementID,
							    selectedParentElementID);
		String nodesBuffer = (String)nodesData.get(0);
		// include the process nodes returned by drawNodes
		subProcessNodes.addAll((List)nodesData.get(1));

		List drawProcessNodeReturnParamList = drawProcessContainerNodes(
										ToolTipIndexArrayLinks,	
										ToolTipStringsArrayLinks, 
									  	rootProcess, 
									  	currentProcessDiagram, 
									  	subProcessNodes, 
									  	url, 
									  	servParamMap, 
									  	ToolTipIndexArray, 
									  	ToolTipStringsArray, 
									  	ToolTipIndexArrayLinks, 
									  	ToolTipStringsArrayLinks,
									  	selectedElementID,
									  	selectedParentElementID,
				    					bundle);
		
		String processesBufferString = (String)drawProcessNodeReturnParamList.get(0);
		
		String linksBuffer = drawLinks( rootProcess,
									    currentProcessDiagram,
									    links,
									    url, 
									    servParamMap,
									    ToolTipIndexArray, 
									    ToolTipStringsArray, 
									    ToolTipIndexArrayLinks, 
									    ToolTipStringsArrayLinks);
		String branchesBuffer = drawBranches(rootProcess,
											 currentProcessDiagram,
											 branches,
											 url, 
											 servParamMap);
		String diagBodyString = new String();
		
		// Inputs and outputs are appended last, so in SVG they paint over nodes, containers, links
		// and branches.
		diagBodyString = new StringBuffer(nodesBuffer)
							 .append(processesBufferString)
							 .append(linksBuffer)
							 .append(branchesBuffer)
							 .append("\n")
							 .append(diagramInputString)
							 .append(diagramOutputString)
							 .toString();

		List drawProcessDiagramReturnParamList = new ArrayList(1);
		drawProcessDiagramReturnParamList.add(diagBodyString);
		// Index 0 is the markup. Index 1 is passed through from drawProcessContainerNodes.
		drawProcessDiagramReturnParamList.add(drawProcessNodeReturnParamList.get(1));
						
		return drawProcessDiagramReturnParamList;
	}

}
