package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.comments.UserCommentIcon;
import com.ibm.btools.collaboration.model.diagmodel.BindPoint;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.diagmodel.Link;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.process.Branch;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.PinSet;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.server.util.TextWrapper;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;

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

public class ProcessDiagramFormatter extends Formatter {

    static final String COPYRIGHT = "(c) Copyright Example Vendor 2005."; //$NON-NLS-1$

    private DiagramResource resources = new DiagramResource();

    /**
     * Convert the specified process diagram into the SVG text of the diagram.
     * 
     * paramMap is a Map from names to values which control additional behaviour,
     * such as font, selection and scale.
     */
    public String format(final ResourceBundle bundle,
                         final Element model,
                         final URLProvider url, final Map paramMap) {

        boolean isVisible = false;
        String selectedElementID = null;
        String selectedParentElementID = null;
        List ToolTipIndexArray = new ArrayList(0);
        List ToolTipStringsArray = new ArrayList(0);
        List ToolTipIndexArrayLinks = new ArrayList(0);
        List ToolTipStringsArrayLinks = new ArrayList(0);
        if (model == null)
        {
            throw new IllegalArgumentException("ProcessDiagramFormatter model can't be null");
        }
        double processWidth = ((ProcessDiagram) model).getWidth()
            + (DiagramResource.transformSVGX * 2);
        double processHeight = ((ProcessDiagram) model).getHeight()
            + (DiagramResource.transformSVGY * 2);
        // get the parameter for font name and font size
        if (paramMap.get("fontName") != null) { //$NON-NLS-1$
            DiagramResource.FONT_FAMILY = (String) paramMap.get("fontName"); //$NON-NLS-1$
        } else {
            DiagramResource.FONT_FAMILY = "none"; //$NON-NLS-1$
        }
        if (paramMap.get("fontSize") != null) { //$NON-NLS-1$
            DiagramResource.FONT_SIZE = Integer.parseInt((String) paramMap.get("fontSize")); //$NON-NLS-1$
        }
        // identify the selected element and its parent
        if (paramMap.get("id") != null) {
            selectedElementID = (String) paramMap.get("id");
        }
        if (paramMap.get("parentID") != null) {
            selectedParentElementID = (String) paramMap.get("parentID");
        }
        if (selectedParentElementID == null
            || model.getId().equals(selectedParentElementID))
        {
            isVisible = true;
        }
        List drawProcessDiagReturnList = drawProcessDiag((ProcessDiagram) model,
            (ProcessDiagram) model, bundle, url, isVisible, paramMap,
            ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks,
            ToolTipStringsArrayLinks, true, selectedElementID, selectedParentElementID
        );

        String processString_temp = (String) drawProcessDiagReturnList.get(0);
        String processString = processString_temp;
        Vector awaiting = (Vector) drawProcessDiagReturnList.get(1);
        if (!awaiting.isEmpty()) {
            for (int i = 0; i < awaiting.size(); i++) {
                if (awaiting.get(i) != null) {
                    ProcessDiagram newPd = (ProcessDiagram) awaiting.get(i);
                    processString += generateSubSVGStream((ProcessDiagram) model, 
                    	newPd, bundle, url, paramMap, ToolTipIndexArray, 
                    	ToolTipStringsArray, ToolTipIndexArrayLinks, ToolTipStringsArrayLinks, selectedParentElementID,
                    	selectedElementID);      
                }
            }
        }
        HashMap map = new HashMap();
        map.put("id", model.getId()); //$NON-NLS-1$
        map.put("parentID", model.getId());  //$NON-NLS-1$
        map.put("rootID", model.getId());  //$NON-NLS-1$
        map.put("PortalpagePath", paramMap.get("PortalpagePath")); //$NON-NLS-1$  //$NON-NLS-1$
        map.put("diagrame_scale", paramMap.get("diagrame_scale")); //$NON-NLS-1$  //$NON-NLS-1$
        // get the current scale value. Default to 1.0
        double processScale = 1.0;
        String scale = (String) map.get("diagrame_scale");
        if (scale != null) {
            processScale = Double.valueOf(scale).doubleValue();
        }
        String selectionID = selectedParentElementID + "_" + selectedElementID + "_" + "selector"; //$NON-NLS-1$  $NON-NLS-1$  $NON-NLS-1$
        processString = "<g  id='mySVG' transform='scale(" + processScale + "," + processScale + ") " //$NON-NLS-1$  $NON-NLS-1$  $NON-NLS-1$
            + "translate(" + resources.getTransformSVGX() //$NON-NLS-1$
            + "," + resources.getTransformSVGY() + ")'>" + "\n" + processString //$NON-NLS-1$  $NON-NLS-1$
            + "</g>" + "\n"; //$NON-NLS-1$  $NON-NLS-1$
        String newProcessString = ""; //$NON-NLS-1$
        newProcessString += getSVGConst(selectionID, processWidth,
            processHeight) + processString;
        newProcessString += drawToolTipLayer(ToolTipIndexArray,
            ToolTipStringsArray, ToolTipIndexArrayLinks,
            ToolTipStringsArrayLinks);
        newProcessString += "</svg>"; //$NON-NLS-1$
        newProcessString += "\n"; //$NON-NLS-1$
        return newProcessString;
    }


    private String encodeAttribute(String value) {
        if (value == null) {
            return ""; //$NON-NLS-1$
        }
        return htmlEncode(value).replaceAll("'", "&#39;"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private double getTopX(double x1, double width, double width1) {
        double x = ((x1 + (x1 + width)) / 2) - ((width1) / 2);
        return x;
    }

    private double getTopY(double y1, double height1) {
        double y = y1 - ((height1) / 2);
        return y;
    }

    private double getBottomX(double x1, double width, double width1) {
        double x = ((x1 + (x1 + width)) / 2) - ((width1) / 2);
        return x;
    }

    private double getBottomY(double y1, double height, double height1) {
        double y = (y1 + height) - ((height1) / 2);
        return y;
    }

    private double getLeftX(double x1, double width1) {
        double x = x1 - ((width1) / 2);
        return x;
    }

    private double getLeftY(double y1, double height, double height1) {
        double y = ((y1 + (y1 + height)) / 2) - ((height1) / 2);
        return y;
    }

    private double getRightX(double x1, double width, double width1) {
        double x = (x1 + width) - ((width1) / 2);
        return x;
    }

    private double getRightY(double y1, double height, double height1) {
        double y = ((y1 + (y1 + height)) / 2) - ((height1) / 2);
        return y;
    }

    private String getSVGConst(String selectedelementId, double processWidth,
            double processHeight) {
        return resources.getSVGConstants(selectedelementId, processWidth, processHeight);
    }

    private String getInputString(ProcessDiagram rootProcess,
		ProcessDiagram currentProcessDiagram, IODiagramNode ioNode,
		URLProvider url, Map servParamMap, List ToolTipIndexArray, 
		List ToolTipStringsArray, List ToolTipIndexArrayLinks, List ToolTipStringsArrayLinks, 
		String selectedElementID, String selectedParentElementID) 
    {
        List input = ioNode.getInputPinContainers();
        String myinputString = ""; //$NON-NLS-1$
        String inputDisplayValue = ""; //$NON-NLS-1$
        String tooltipString = ""; //$NON-NLS-1$
        boolean isSelected = false;
        if (input != null) {
            for (int i = 0; i < input.size(); i++) {
                PinContainer in = (PinContainer) input.get(i);
                inputDisplayValue = getTitleString((Element) in);
                boolean isResponsive = false;
                if (in instanceof ResponsiveElement) {
                    isResponsive = true;
                    if (selectedElementID != null)
                    {                        
                        List pinSetsList = in.getInElement().getInputPinSets();
                        for (int j = 0; j < pinSetsList.size(); j++)
                        {
                            PinSet set = (PinSet) pinSetsList.get(j);
                            if (((Element)set).getId().equals(selectedElementID) && 
                                   ((Element)currentProcessDiagram).getId().equals(selectedParentElementID))
                            {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    myinputString += drawNodeBody(((Element) in).getId())
                            + tooltipString
                            + drawPinContainerBodyData(ToolTipIndexArray, ToolTipStringsArray, rootProcess,
                                currentProcessDiagram, in,
                                url, servParamMap, ToolTipIndexArray, ToolTipStringsArray, ToolTipIndexArrayLinks, 
                                ToolTipStringsArrayLinks, selectedElementID, selectedParentElementID)
                                                            + drawDiagramNodeSelector(((Element) currentProcessDiagram).getId(), in, isSelected) + inputDisplayValue + "</g>"+ "\n";
                                                
                }
            }
            return myinputString;
        }
        return myinputString;
    }

    private String getBranchString(ProcessDiagram rootProcess,
		ProcessDiagram currentProcessDiagram, IODiagramNode branched, URLProvider url,
		Map servParamMap) 
    {
        List branches = currentProcessDiagram.getBranches();
        String myInputBranchString = ""; //$NON-NLS-1$
        String branchDisplayValue = ""; //$NON-NLS-1$
        if (branches != null) {
            for (int i = 0; i < branches.size(); i++) {
                Branch branch = (Branch) branches.get(i);
                branchDisplayValue = getTitleString((Element) branch);
                boolean isResponsive = false;
                // branches of type 56 are not drawn
                if (((AbstractEnumerator) ((Attribute) branch).getType()).getValue() != 56) {
                    if (!(branch instanceof ResponsiveElement)) {
                        myInputBranchString += drawBranch(((Element) branched).getId(), i) 
                                + drawLinkLines(rootProcess, currentProcessDiagram, (Element) branch, isResponsive, url,
                                    servParamMap)
                                + drawLinkLinesData((Element) branch , rootProcess
                                	, currentProcessDiagram, url, servParamMap, false) 
                                + "</g>"+ "\n"  //$NON-NLS-1$ //$NON-NLS-2$
                                + branchDisplayValue + "</g>"+ "\n"; //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
            }
            return myInputBranchString;
        }    
        return myInputBranchString;
    }
    
    private String getTrayString(IODiagramNode task, ProcessDiagram currentProcessDiagram) {
        double x = ((DiagramNode) task).getX();
        double y = ((DiagramNode) task).getY();
        double width = ((DiagramNode) task).getWidth();
        double height = ((DiagramNode) task).getHeight();
        int readyNumber = task.getNoOfReady();
        double trayHeightIncrement = 3.5;
        double fixedTrayHeight = y - 3.5;
        double fixedTrayWidth = 125.0 / 7.0;
        double line2X1 = x - (width / 4);
        double line1X1 = line2X1 - fixedTrayWidth;
        double currentFullTrayHeight = 0.0;
        int trayElementsNumber = 0;
        double fullTrayYCeiling = 0.0;
        boolean isInRange = false;
        String trayString = ""; //$NON-NLS-1$
        if (readyNumber > 0) {
            currentFullTrayHeight = new Double(readyNumber).doubleValue()
                    / new Double(500).doubleValue() * new Double(75).doubleValue();
            if (currentFullTrayHeight > 0) {
                trayElementsNumber = new Double(Math.ceil(currentFullTrayHeight))
                        .intValue();
            }
            fullTrayYCeiling = y - 75.0;
            isInRange = true;
        }
        if (isInRange) {
            /**Draw the polyline first */
            trayString = "<polyline points=' " //$NON-NLS-1$
                    + line2X1
                    + "," //$NON-NLS-1$
                    + y
                    + " " //$NON-NLS-1$
                    + line2X1
                    + "," //$NON-NLS-1$
                    + fixedTrayHeight
                    + "  " //$NON-NLS-1$
                    + line2X1
                    + "," //$NON-NLS-1$
                    + y
                    + "  " //$NON-NLS-1$
                    + line1X1
                    + "," //$NON-NLS-1$
                    + y
                    + "  " //$NON-NLS-1$
                    + line1X1
                    + "," //$NON-NLS-1$
                    + fixedTrayHeight
                    + "  " //$NON-NLS-1$
                    + line1X1
                    + "," //$NON-NLS-1$
                    + y
                    + "   ' fill='gray' stroke='" //$NON-NLS-1$
                    + "black" + "' stroke-width='" + 2.5 + "' />" //$NON-NLS-1$ //$NON-NLS-2$
                    + "\n"; //$NON-NLS-1$

            for (int i = 0; i < trayElementsNumber; i++) {
                if (((y - trayHeightIncrement) > 0)
                        && ((y - trayHeightIncrement) >= ((DiagramNode) currentProcessDiagram)
                                .getY())
                        && ((y - trayHeightIncrement) >= fullTrayYCeiling)) {

                    trayString += "<rect rx ='4.0' ry='4.0' x='" //$NON-NLS-1$
                            + (line1X1 + 2.5)
                            + "' y='" //$NON-NLS-1$
                            + (y - trayHeightIncrement)
                            + "' width='" //$NON-NLS-1$
                            + (fixedTrayWidth - 5.0)
                            + "' height='" //$NON-NLS-1$
                            + 3.5 + "' stroke='" + "black" + "' stroke-width='0.9' fill='none'/>" + "\n"; //$NON-NLS-1$

                    trayHeightIncrement += 3.5;
                }
            }
            return trayString;
        }
        return trayString;
    }

    /**
     * @param responsive
     *            the element whose user comments are drawn
     * @return the SVG string for the comment icons
     */
    private String getCommentString(ResponsiveElement responsive) {
        List comments = responsive.getUserComments();
        double x = 0.0;
        double y = 0.0;
        String commentString = ""; //$NON-NLS-1$
        if (responsive instanceof ProcessDiagramNode) {
            ProcessDiagramNode node = (ProcessDiagramNode) responsive;
            x = ((DiagramNode) node).getX();
            y = ((DiagramNode) node).getY() - 10.0;
        } else if (responsive instanceof ProcessLink) {
            ProcessLink link = (ProcessLink) responsive;
            List points = ((Link) link).getPoints();
            BindPoint point = (BindPoint) points.get(0);
            x = point.getX();
            y = point.getY() - 10.0;
        }
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                UserCommentIcon comment = (UserCommentIcon) comments.get(i);
                boolean isResponsive = false;
                if (!(comment instanceof ResponsiveElement)) {
                    switch ((comment.getIconType())) {
                    case 0:
                        commentString += "<use x='" + x + "' y='" + y //$NON-NLS-1$  $NON-NLS-2$
                                + "' xlink:href=''>" + "\n"; //$NON-NLS-1$  $NON-NLS-2$
                        break;
                    case 1:
                        commentString += "<use x='" + x + "' y='" + y //$NON-NLS-1$  $NON-NLS-2$
                                + "' xlink:href=''>" + "\n"; //$NON-NLS-1$  $NON-NLS-2$
                        break;
                    case 2:
                        commentString += "<use x='" + x + "' y='" + y //$NON-NLS-1$  $NON-NLS-2$
                                + "' xlink:href=''>" + "\n"; //$NON-NLS-1$  $NON-NLS-2$
                        break;
                    } // end of switch
                }
                x = x + 10.0;
            }
            return commentString;
        }
        return commentString;
    }
    
	private void insertElementToolTipId(List ToolTipIndexArray,
			List ToolTipStringsArray,
			String displayName, String toolTipID) {

		if (!ToolTipIndexArray.contains(toolTipID)) {
			ToolTipIndexArray.add(toolTipID);
			ToolTipStringsArray.add(displayName);
		}
	}
    
    /**
     * Add the id and tooltip string of this diagram, diagram node or link
     * to the tooltip lists, links going to their own lists.
     */
	private void insertElementToolTipId(List ToolTipIndexArray,
			List ToolTipStringsArray, List ToolTipIndexArrayLinks,
			List ToolTipStringsArrayLinks, Element pNode) {

		if (pNode instanceof ProcessLink) {
			if (!ToolTipIndexArrayLinks.contains(pNode.getId())) {
				ToolTipIndexArrayLinks.add(pNode.getId());
				ToolTipStringsArrayLinks.add(((Attribute)pNode).getDisplayName());
			}

		} else if (!ToolTipIndexArray.contains(pNode.getId())) {
			ToolTipIndexArray.add(pNode.getId());
			ToolTipStringsArray.add(((Attribute)pNode).getDisplayName());
		}
	}

    /**
     * 
     * @param currentProcessDiagram,
     *            pNode, directionSuffix,bundle
     * @return the SVG tooltip layer for the node or for the back and root buttons
     */
    private  String getSubLayerTooltipString(ProcessDiagram currentProcessDiagram,
        ProcessDiagramNode pNode, String directionSuffix,ResourceBundle bundle) 
    {
        double x = ((DiagramNode) pNode).getX();
        double y = ((DiagramNode) pNode).getY();
        double width = ((DiagramNode) pNode).getWidth();
        double height = ((DiagramNode) pNode).getHeight();
        String id = ((Element) pNode).getId();
        String displayValue = ((Attribute)pNode).getDisplayName(); 
        Font font = 
            new Font(DiagramResource.FONT_FAMILY, Font.PLAIN,
                DiagramResource.FONT_SIZE);
        Container contain = new Container();
        FontMetrics fm = contain.getFontMetrics(font);
        Vector lines = null;
        // this will be the position for the tooltip layer box.
        double tooltipX = x + width/2;
        double tooltipY = y + height;
        // this will be for the text of the tooltip.
        double tooltipTextX = tooltipX + 18.75;
        double tooltipTextY = tooltipY + 10.0 ;
        String tooltipString="";  //$NON-NLS-1$
        if (displayValue == null)
        {
            displayValue = ""; //$NON-NLS-1$
        }
        if (pNode instanceof ProcessDiagram)
        {
            String containerId = ((Element) currentProcessDiagram.getParent()).getId()+ "_Body" + "_contents";
            String backId = containerId + "_back";
            String rootId = containerId + "_root";
            String backButtonString = "";
            String rootButtonString = "";
            if(bundle != null) {
				backButtonString = bundle.getString("COL00011S");
				rootButtonString = bundle.getString("COL00012S");
            } else {
				backButtonString = "Back";
				rootButtonString = "Back to root process";
            }
            if (directionSuffix.equalsIgnoreCase("_back"))
            {
                tooltipString= "<g id ='" + backId + "" + "_tooltip" + "' visibility='hidden' >" + "\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
                displayValue = backButtonString; 
                tooltipX = ((DiagramNode)currentProcessDiagram).getX() + (((DiagramNode)currentProcessDiagram).getWidth()/8);
            }            
            else if (directionSuffix.equalsIgnoreCase("_root"))
            {
                tooltipString= "<g id ='" + rootId + "" + "_tooltip" + "' visibility='hidden' >" + "\n";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
                displayValue = rootButtonString;
                tooltipX = ((DiagramNode)currentProcessDiagram).getX()+ (((DiagramNode)currentProcessDiagram).getWidth()/16);                
            }  
            tooltipY = ((DiagramNode)currentProcessDiagram).getY() + 15.0;
            tooltipTextX = tooltipX + 18.75;
            tooltipTextY = tooltipY + 10.0;
        }
        else 
        {
            tooltipString= "<g id ='" + id + "" + "_Body" + "" + "_tooltip" + "' visibility='hidden' >" + "\n";     //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$         
        }
        /** Draw the rectangle for tool tip layer. */ 
        tooltipString += "<rect x='"+tooltipX+"' y='"+tooltipY+"' width='"+150.0+"' height='"+20.0+"' stroke='"+"black"
            +"' stroke-width='"+1.0+"' fill='"+ "lemonchiffon"+"'  />"+"\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$  //$NON-NLS-7$ 
        lines =
            TextWrapper.wrapText(
                displayValue,
                (new Double(150.0).intValue()) * 7 / 8,
                (new Double(25.0).intValue()) * 2 / 3,
                fm);
        if (lines != null) {
            double dy = 0.0;
            String tspan = ""; //$NON-NLS-1$
            if (DiagramResource.FONT_FAMILY.equals("none")) //$NON-NLS-1$
            {
                tooltipString +=
                    "<text " //$NON-NLS-1$
                        + "x "
                        + " = "
                        + "'"
                        + tooltipTextX //$NON-NLS-1$
                        + "' "
                        + "y"
                        + " = "
                        + "'"
                        + tooltipTextY //$NON-NLS-1$
                        + "' "
                        + "   font-size"
                        + " = "
                        + "'10' " //$NON-NLS-1$ //$NON-NLS-2$
                        + " fill"
                        + " = "
                        + "'"
                        + "black"
                        + "'>"
                        + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                tooltipString +=
                    "<text " //$NON-NLS-1$
                        + "x "
                        + " = "
                        + "'"
                        + tooltipTextX //$NON-NLS-1$
                        + "' "
                        + "y"
                        + " = "
                        + "'"
                        + tooltipTextY //$NON-NLS-1$
                        + "' "
                        + " font-family"
                        + " = "
                        + "'"
                        + encodeAttribute(DiagramResource.FONT_FAMILY) //$NON-NLS-1$
                        + "' "
                        + " font-size"
                        + " = "
                        + "'10' " //$NON-NLS-1$ //$NON-NLS-2$
                        + " fill"
                        + " = "
                        + "'"
                        + "black"
                        + "'>"
                        + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            }

            for (int i = 0; i < lines.size(); i++) {
                String newDisplayValue =
                    htmlEncode((String) lines.get(i));
                tooltipString += "<tspan  x='"+tooltipTextX +"' dy='" + dy + "'>" //$NON-NLS-1$ //$NON-NLS-2$
                + newDisplayValue + "</tspan>" + "\n";//$NON-NLS-1$ //$NON-NLS-2$
                dy = 15.0;
            }
            tooltipString += "</text>\n</g>\n"; //$NON-NLS-1$
            return tooltipString;
        }
        else
        {
            tooltipString += "</g>\n"; //$NON-NLS-1$
        }
        return tooltipString;
    }

}
