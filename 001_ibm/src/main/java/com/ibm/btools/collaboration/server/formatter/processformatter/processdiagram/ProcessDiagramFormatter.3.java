package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.Reusable;
import com.ibm.btools.collaboration.model.process.Task;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Converts the nodes of a process diagram into SVG markup; containers are drawn separately by
 * drawProcessContainerNodes.
 */
public class ProcessDiagramFormatter extends Formatter {
	/**
	 * Returns two entries: [0] the markup of every non-container node, [1] the ProcessContainer
	 * nodes that were skipped, in list order. An empty diagNodes gives an empty string and an
	 * empty list.
	 */
	private List drawNodes(ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, List diagNodes, URLProvider url, Map servParamMap, List ToolTipIndexArray, List ToolTipStringsArray, List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks, String selectedElementID, String selectedParentElementID)
	{
		// This vector maintains the list of ProcessContainers found among the diagram nodes
		List containerNodes = new Vector();
		List returnedData = new Vector();
		String diagNodesString = new String();
		for (int i=0; i<diagNodes.size(); i++)
		{
			ProcessDiagramNode node = (ProcessDiagramNode)diagNodes.get(i);
			
			HashMap map = new HashMap();
			
			map.put("id", ((Element)node).getId());
			map.put("parentID", ((Element)currentProcessDiagram).getId());
			map.put("rootID", ((Element)rootProcess).getId());
			map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
			map.put("diagrame_scale", servParamMap.get("diagrame_scale"));
			String urlEval = this.getURLEvalStatement(map, url);
			String anchorStart = new StringBuffer("<g id='").append(((Element)node).getId()).append("_anchor_Node").append("' >").toString();
			String anchorEnd = "</g>";
			// Without a URL, a plain group with the same "_anchor_Node" id takes the link's place,
			// so the nesting and ids do not change.
			if( urlEval!= null ){
				anchorStart = new StringBuffer("<a xlink:href='").append(urlEval).append("'  id='").append(((Element)node).getId()).append("_anchor_Node").append("'>").toString();
				anchorEnd ="</a>";
			}
			
			boolean isResponsive = false;
			String nodeDisplayValue = getTitleString((Element)diagNodes.get(i)); 
			String responsiveLabelString = new String();
			String inputString = new String();
			String outputString = new String();
			String branchString = new String();
			String nodeString = new String();
			String commentString = new String();
			String tooltipString = new String();
			String trayString = new String();
			boolean isSelected = false;
			String expPart = "";
			
			// Joins the node id and diagram id so a node shown in several diagrams gets a distinct
			// tooltip id, e.g. node "N1" in diagram "D2" gives "N1_D2_tooltip".
			String toolTipID = new StringBuffer(String.valueOf(((Element)node).getId())).append("_").append(((Element)currentProcessDiagram).getId()).append("_tooltip").toString();
			// Containers are collected before any drawing, so none of their markup or tooltips
			// come from this loop.
			if(diagNodes.get(i) instanceof ProcessContainer){
				containerNodes.add((ProcessContainer)diagNodes.get(i));
				continue;
			}

			// Selection needs both ids to match, so the same element shown under another parent
			// diagram is not highlighted. A null selectedElementID never selects.
			if((diagNodes.get(i) instanceof Element) && (selectedElementID != null) && (((Element)diagNodes.get(i)).getId().equals(selectedElementID)) && ((Element)(currentProcessDiagram)).getId().equals(selectedParentElementID))
				isSelected = true;
			String endOfGroupString = "\n</g>\n\n";
			
			// getting label and body of the node
			if(diagNodes.get(i) instanceof ResponsiveElement)
			{
				isResponsive = true;
				responsiveLabelString = this.getLabelString(rootProcess, (ResponsiveElement)diagNodes.get(i), url, servParamMap);
				insertElementToolTipId(ToolTipIndexArray, ToolTipStringsArray, ((ProcessDiagramNode)(diagNodes.get(i))).getDisplayName(), toolTipID);
				if(diagNodes.get(i) instanceof IODiagramNode)
				{
					
					IODiagramNode ioNode = (IODiagramNode)diagNodes.get(i);
					inputString = getInputString(rootProcess, currentProcessDiagram, ioNode, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID);
					outputString = getOutputString(rootProcess, currentProcessDiagram, ioNode, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID);
					
					commentString = this.getCommentString(ioNode);
					// A tray is drawn only for tasks and for type values 5 and 4.
					if(ioNode instanceof Task || ((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 5 || ((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 4)
						trayString = this.getTrayString(ioNode,currentProcessDiagram);
					
					if(((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 34)
					{
						nodeString += drawNodeBody(((Element)ioNode).getId())+tooltipString+drawDecisionBodyData((IODiagramNode)ioNode,rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)ioNode,isSelected)+"</g>"+"\n";
						branchString = getBranchString(rootProcess, currentProcessDiagram, (IODiagramNode)ioNode,url,servParamMap);
					}
					else if(((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 38)
					{
						nodeString += drawNodeBody(((Element)ioNode).getId())+tooltipString+drawDecisionBodyData((IODiagramNode)ioNode,rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)ioNode,isSelected)+"</g>"+"\n";
					}
					else if((((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() != 37) && (((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() != 36) && (((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() != 27))
					{
						nodeString += drawNodeBody(((Element)ioNode).getId())+tooltipString+drawIONodeBodyData((IODiagramNode)ioNode,url,servParamMap,rootProcess,currentProcessDiagram)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)ioNode,isSelected)+"</g>"+"\n";
						
					}
					else if((((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 37) || (((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 36) || (((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 27))
					{
						nodeString += drawNodeBody(((Element)ioNode).getId())+tooltipString+drawBranchedNodeBodyData((IODiagramNode)ioNode, rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)ioNode,isSelected)+"</g>"+"\n";
						branchString = getBranchString(rootProcess, currentProcessDiagram, (IODiagramNode)ioNode,url,servParamMap);
						
					}
				}
				
				else if(diagNodes.get(i) instanceof ProcessDiagramNode){
					ProcessDiagramNode pNode = (ProcessDiagramNode)diagNodes.get(i);
					if(((AbstractEnumerator)((Attribute)pNode).getType()).getValue() == 52)
					{
						nodeString += drawNodeBody(((Element)pNode).getId())+tooltipString+drawAnnotationBodyData((ProcessDiagramNode)pNode,rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)pNode,isSelected)+"</g>"+"\n";
					}
					else if((((AbstractEnumerator)((Attribute)pNode).getType()).getValue() == 48) || (((AbstractEnumerator)((Attribute)pNode).getType()).getValue() == 51))
					{
						nodeString += drawNodeBody(((Element)pNode).getId())+tooltipString+drawDataStoreBodyData((ProcessDiagramNode)pNode,rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)pNode,isSelected)+"</g>"+"\n";
					}else if(((AbstractEnumerator)((Attribute)pNode).getType()).getValue() == 193) 
					{
						// Splitter types 193 and 194 get no selector, so they are never drawn as
						// selected.
						nodeString += drawNodeBody(((Element)pNode).getId()) + tooltipString + drawInputSplitter((ProcessDiagramNode)pNode, rootProcess, currentProcessDiagram, url, servParamMap) + "</g>" + "\n";	
					}
					else if(((AbstractEnumerator)((Attribute)pNode).getType()).getValue() == 194) 
					{
						nodeString += drawNodeBody(((Element)pNode).getId()) + tooltipString + drawOutputSplitter((ProcessDiagramNode)pNode, rootProcess, currentProcessDiagram, url, servParamMap) + "</g>" + "\n";
					}
					else
					{
						nodeString += drawNodeBody(((Element)pNode).getId())+tooltipString+drawControlNodeBodyData((ProcessDiagramNode)pNode,rootProcess, currentProcessDiagram,url,servParamMap)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)pNode,isSelected)+"</g>"+"\n";
					}
				}
			}
				
			// This closes the body group, so the title stays inside the node body. The anchor is
			// closed before labels, branches, inputs, outputs and tray, so those are not part of
			// the node link.
			String nodeBodyGroupCloser = "</g>";
			diagNodesString +=drawGroupNodeOpenner(node)
					+anchorStart
					+drawNodeBodyOpenGroup(toolTipID, node)+"\n"+
						nodeString+"\n"+
						nodeDisplayValue+
						nodeBodyGroupCloser+
						anchorEnd+"\n"+
						responsiveLabelString+"\n"+
						branchString+"\n"+
						inputString+
						outputString+"\n"+
						trayString+"\n"+
						"\n"+
						endOfGroupString+"\n";
		}
		// Callers read the result by position: index 0 is the markup, index 1 is the container
		// list.
		returnedData.add(diagNodesString);
		returnedData.add(containerNodes);
		return returnedData;
	}
	
	/**
	 * Builds the clickable expansion icon for expandable node types. Returns "" for every other
	 * type. Type 5 uses a fixed English label; the other cases use bundle keys, and a missing key
	 * throws MissingResourceException.
	 */
	public String drawExpPart(List ToolTipIndexArray, List ToolTipStringsArray,String currentProcessID, IODiagramNode ioNode,ResourceBundle bundle){
		String displayName ="";
		String expPart = "";
		boolean hasExp  = false;
		switch(((AbstractEnumerator)((Attribute)ioNode).getType()).getValue()){
			case 4:
			{
				displayName = bundle.getString("COL00604S");
				hasExp = true;
				break;
			}
			case 5:
			{
				displayName = "reusable process";
				hasExp = true;
				break;
			}
			case 39:
			{
				displayName = bundle.getString("COL00600S");
				hasExp = true;
				break;
			}
			case 44:
			{
				displayName = bundle.getString("COL00602S");
				hasExp = true;
				break;
			}
			case 46:
			{
				displayName = bundle.getString("COL00601S");
				hasExp = true;
				break;
			}
			default:
				break;
		}
		if(hasExp){
			String expImage = drawExpnadedPartBodyData(ioNode);
			// Example: process "P1" and node "N1" give "P1_N1_<suffix>__tooltip". The double
			// underscore comes from appending "_" twice.
			String toolTipID = new StringBuffer(String.valueOf(currentProcessID)).append("_").append(((Element)ioNode).getId()).append("_").append(DiagramResource.EXPANDE_IMAGE_SUFFIX).append("_").append("_tooltip").toString();
			insertElementToolTipId(ToolTipIndexArray, ToolTipStringsArray, displayName, toolTipID);
			// The group id differs from toolTipID. The mouse handlers must receive toolTipID, the
			// id registered above, so the tooltip can be found.
			String expGroupOpenner = new StringBuffer("<g id='").append(((Element)ioNode).getId()).append("_").append(DiagramResource.EXPANDE_IMAGE_SUFFIX).append("_+").append("_tooltip")
			.append("' transform = 'translate(0,0)' dg:X = '0' dg:Y = '0' onmouseout='hideToolTip(\"").append(toolTipID).append("\")' onmouseover='viewToolTip(\"")
			.append(toolTipID).append("\")'  onclick='showExpnasonDetails(\"").append(((Element)ioNode).getId()).append("\",\"").append(currentProcessID).append("\")'>").append("\n").toString();
			expPart = new StringBuffer("").append(expGroupOpenner).append(expImage).append("</g>").toString();
		}
		return expPart;
	}

	/**
	 * Draws container nodes and returns [0] their markup and [1] their child diagrams, so the
	 * caller can draw them next. Nodes that are not ResponsiveElements produce nothing.
	 */
	private List drawProcessContainerNodes(List toolTipIndexArray, List toolTipStringsArray, ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram, List diagNodes, URLProvider url, Map servParamMap, List ToolTipIndexArray, List ToolTipStringsArray, 
			List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks, String selectedElementID, String selectedParentElementID, ResourceBundle bundle)
	{
		Vector myAwaitingDiagrams = new Vector();
		
		String diagNodesString = new String();
		for (int i=0; i<diagNodes.size(); i++)
		{
			boolean isResponsive = false;
			String nodeDisplayValue = getTitleString((Element)diagNodes.get(i)); 
			
			
			ProcessDiagramNode pNode = (ProcessDiagramNode)diagNodes.get(i);
			
			String responsiveLabelString = new String();
			String inputString = new String();
			String outputString = new String();
			String branchString = new String();
			String nodeString = new String();
			String commentString = new String();
			String tooltipString = new String();
			String trayString = new String();
			String expPart = "";
			String endOfGroupString = "\n</g>\n\n";
			
			boolean isSelected = false;
			
			if((diagNodes.get(i) instanceof Element) && (selectedElementID != null) && (((Element)diagNodes.get(i)).getId().equals(selectedElementID)) && ((Element)(currentProcessDiagram)).getId().equals(selectedParentElementID))
				isSelected = true;

			if(diagNodes.get(i) instanceof ResponsiveElement)
			{
				isResponsive = true;
				// Every ResponsiveElement in this list must be both an IODiagramNode and a
				// ProcessContainer, or the casts here and below throw ClassCastException.
				IODiagramNode ioNode = (IODiagramNode)diagNodes.get(i);
				
				HashMap map = new HashMap();
				
				map.put("id", ((Element)ioNode).getId());
				map.put("parentID", ((Element)currentProcessDiagram).getId());
				map.put("rootID", ((Element)rootProcess).getId());
				map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
				map.put("diagrame_scale", servParamMap.get("diagrame_scale"));
				String urlEval = this.getURLEvalStatement(map, url);
				String anchorStart = new StringBuffer("<g id='").append(((Element)ioNode).getId()).append("_anchor_Node").append("' >").toString();
				String anchorEnd = "</g>";
				if( urlEval!= null ){
					anchorStart = new StringBuffer("<a xlink:href='").append(urlEval).append("'  id='").append(((Element)ioNode).getId()).append("_anchor_Node").append("'>").toString();
					anchorEnd ="</a>";
				}
				
				String toolTipID = new StringBuffer(String.valueOf(((Element)ioNode).getId())).append("_").append(((Element)currentProcessDiagram).getId()).append("_tooltip").toString();
				responsiveLabelString = this.getLabelString(rootProcess, (ResponsiveElement)diagNodes.get(i), url, servParamMap);
				insertElementToolTipId(ToolTipIndexArray, ToolTipStringsArray, ((ProcessDiagramNode)(diagNodes.get(i))).getDisplayName(), toolTipID);
				inputString = getInputString(rootProcess, currentProcessDiagram, ioNode, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID);
				outputString = getOutputString(rootProcess, currentProcessDiagram, ioNode, url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID);
				commentString = this.getCommentString(ioNode);
				// Children are queued in node order, so index k of the returned vector belongs to
				// the k-th responsive node.
				myAwaitingDiagrams.add(((ProcessContainer)ioNode).getChild());
				// Unlike drawNodes, this opens and closes the body group itself, with the title
				// inside it.
				nodeString += drawNodeBodyOpenGroup(toolTipID, ioNode)+tooltipString+drawIONodeBodyData(ioNode,url,servParamMap,rootProcess,currentProcessDiagram)+drawDiagramNodeSelector(((Element)currentProcessDiagram).getId(),(ProcessDiagramNode)ioNode,isSelected)+"\n"+
				nodeDisplayValue+"\n"+
				"</g>"+"\n";
				
				// This must run before the type-5 wrapping below, which encloses the markup it
				// returns.
				expPart = drawExpPart(toolTipIndexArray, toolTipStringsArray, ((Element)currentProcessDiagram).getId(), ioNode,bundle);
				// reusable processes link the expansion part to the reused process
				if(((AbstractEnumerator)((Attribute)ioNode).getType()).getValue() == 5){
					Reusable reusable = (Reusable)ioNode;
					HashMap expMap = new HashMap();
					expMap.put("IsResponsive", new Boolean(true));
					// Both id and rootID are the reused process, so the link opens that process as
					// its own root instead of under the current diagram.
					expMap.put("id", reusable.getProcessId());
					expMap.put("rootID", reusable.getProcessId());
					expMap.put("PortalpagePath", servParamMap.get("PortalpagePath"));
					expMap.put("diagrame_scale", servParamMap.get("diagrame_scale"));
					String expUrlEval = this.getURLEvalStatement(expMap, url);
					String expAnchorStart = new StringBuffer("<g id='").append(((Element)ioNode).getId()).append("_anchor_Node").append("' >").toString();
					String expAnchorEnd = "</g>";
					if( expUrlEval!= null ){
						expAnchorStart = new StringBuffer("<a xlink:href='").append(expUrlEval).append("'  id='").append(((Element)ioNode).getId()).append("_anchor_Node").append("'>").toString();
						expAnchorEnd ="</a>";
					}
					// The expansion icon gets its own link, separate from the node link, which was
					// already closed by anchorEnd before this part.
					expPart = new StringBuffer(String.valueOf(expAnchorStart)).append(expPart).append(expAnchorEnd).toString();
				}
				// Inputs, outputs and the expansion part come after anchorEnd, so clicks on them
				// do not follow the node link.
				diagNodesString +=drawGroupNodeOpenner(ioNode)
				+anchorStart
				+nodeString+"\n"+
					responsiveLabelString+"\n"+
					branchString+"\n"+
					anchorEnd+
					inputString+
					outputString+
					expPart+"\n"+
					trayString+"\n"+
					"\n"+"\n"+
					"</g>"+"\n";
					
				//end of the Process Node drawing
			}
		}
		ArrayList returnArray = new ArrayList(1);
		
		returnArray.add(diagNodesString);
		
		returnArray.add(myAwaitingDiagrams);
		return returnArray;
	}
}
