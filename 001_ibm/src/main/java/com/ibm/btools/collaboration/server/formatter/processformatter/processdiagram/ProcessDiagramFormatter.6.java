package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.BindPoint;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.diagmodel.Link;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.Multiple_Decision;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Builds SVG fragments as strings for process diagram elements. Every gradient, marker and image
 * is referenced by an id from resources, so the matching definitions must be in the same SVG
 * document for url(#...) and xlink:href to resolve.
 */
public class ProcessDiagramFormatter extends Formatter {
	
	/**
	 * The single source of definition ids for this formatter. Every fragment below refers to these
	 * ids and does not define them itself.
	 */
	private DiagramResource resources=new DiagramResource();
	


	/**
	 * Draws a data store: an optional rounded body, an ellipse lying on the top edge, and an
	 * optional 16-wide icon. Only type values 48 and 51 get a body and icon. Any other value
	 * yields just the ellipse and the attachment annotation.
	 */
	private String drawDataStoreBodyData(ProcessDiagramNode dataStore,ProcessDiagram rootProcess,
             								ProcessDiagram currentProcessDiagram,URLProvider url,Map servParamMap)
	{
		double x=(((DiagramNode)dataStore).getX());
		double y=((DiagramNode)dataStore).getY();
		double width=(((DiagramNode)dataStore).getWidth());
		double height=(((DiagramNode)dataStore).getHeight());
		// The ellipse is centred on the top edge and spans the full width. For example, x=10 and
		// width=60 give cx=40, rx=30 and cy=y, with a fixed vertical radius of 4.
		double cx = x+(width/(double)2);
		double cy = y;
		double rx =(width/(double)2);
		double ry = 4;
		
		// Centres a 16-wide icon horizontally and places it 8 below the top, just under the
		// ellipse. With x=10 and width=60, imgX=32.
		double imgX = (x+(width-16)/2);
		double imgY = (y+ry*2);
		double thickness = 1;
		String color = "black";
		
		Style style =dataStore.getStyle();
		// Without a style the outline falls back to black with width 1.
		if(style!=null)
		{
			thickness=style.getThickness();
	     	color=style.getColor();
	    } 
	    else
	    {
	       thickness=1; 
	       color="black";
	    }
		
		String image = "";
		String useElement1="";
		String useElement2= new StringBuffer("<ellipse cx='").append(cx)
													 .append("'")
													 .append(" cy='")
													 .append(cy)
													 .append("'")
													 .append(" rx='")
													 .append(rx)
													 .append("'")
													 .append(" ry='")
													 .append(ry)
													 .append("'")
													 .append(" stroke='")
													 .append(color)
													 .append("'")
													 .append(" stroke-width='")
													 .append(thickness)
													 .append("'")
													 .append(" fill='url(#")
													 .append(resources.getMyGrad7Id())
													 .append(")'/>")
													 .append("\n").toString();
		
			// The node must also be an Attribute whose type is an AbstractEnumerator, or these
			// casts throw ClassCastException.
			switch(((AbstractEnumerator)((Attribute)dataStore).getType()).getValue()){
			
		
			case 48:
				
				
				useElement1=new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x)
																		   .append("'")
																		   .append(" y='")
																		   .append(y)
																		   .append("'")
																		   .append(" width='")
																		   .append(width)
																		   .append("'")
																		   .append(" height='")
																		   .append(height)
																		   .append("'")
																		   .append(" stroke='")
																		   .append(color)
																		   .append("'")
																		   .append(" stroke-width='")
																		   .append(thickness)
																		   .append("'")
																		   .append(" fill='url(#")
																		   .append(resources.getMyGrad7Id())
																		   .append(")'/>")
																		   .append("\n").toString();
				
				image=new StringBuffer("<use  x  = '").append(imgX)
													  .append("'")
													  .append("  y = '")
													  .append(imgY)
													  .append("'")
													  .append("    xlink:href='#")
													  .append(resources.getNonreusablerepositoryImgId())
													  .append("'/>")
													  .append("\n").toString();
				
				break;
				
			case 51:
				
				
				useElement1=new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x)
																		   .append("'")
																		   .append(" y='")
																		   .append(y)
																		   .append("'")
																		   .append(" width='")
																		   .append(width)
																		   .append("'")
																		   .append(" height='")
																		   .append(height)
																		   .append("'")
																		   .append(" stroke='")
																		   .append(color)
																		   .append("'")
																		   .append(" stroke-width='")
																		   .append(thickness)
																		   .append("'")
																		   .append(" fill='url(#")
																		   .append(resources.getMyGrad7Id())
																		   .append(")'/>")
																		   .append("\n").toString();
				
				// Type 51 adds a second rectangle inset by 3 on every side. With width=60 the
				// inner one starts at x+3 and is 54 wide. A width or height under 6 gives a
				// negative size.
				useElement1=new StringBuffer(useElement1).append("<rect rx='4.0' ry='4.0' x='")
													     .append(x+3)
													     .append("'")
														 .append(" y='")
														 .append(y+3)
														 .append("'")
														 .append(" width='")
														 .append(width+(-6))
														 .append("'")
														 .append(" height='")
														 .append(height+(-6))
														 .append("'")
														 .append(" stroke='")
														 .append(color)
														 .append("'")
														 .append(" stroke-width='")
														 .append(thickness)
														 .append("'")
														 .append(" fill='url(#")
														 .append(resources.getMyGrad7Id())
														 .append(")'/>")
														 .append("\n").toString();
				
				image=new StringBuffer("<use  x  = '").append(imgX)
													  .append("'")
													  .append("  y = '")
													  .append(imgY)
													  .append("'")
													  .append("    xlink:href='#")
													  .append(resources.getReusablerepositoryImgId())
													  .append("'/>")
													  .append("\n").toString();
				break;
			}
				
			
			
			// SVG paints in document order. The body rectangles come first so the ellipse sits on
			// top of them, and the icon is appended last so it covers both.
			String elementBodyData=new StringBuffer("\n").append(useElement1)
		                                 			     .append("\n")
		                                 			     .append(useElement2)
		                                 			     .append("\n")
		                                 			     .append(drawAttchmentAnnotation(dataStore, x, y))
		                                 			     .append("\n")
		                                 			     .append("\n").toString();	
			
			
			String dataStoreBodyData=new StringBuffer(elementBodyData).append(image).toString();
		
		
		
     		   	                  
		
		return dataStoreBodyData;
	}
	
	/**
	 * Builds the selection overlay for a link: one line per segment between consecutive bind
	 * points, in a group hidden unless isSelected. Fewer than two points gives an empty group.
	 */
	private String drawLinkSelector(String parentprocessID,ProcessLink link,int type,boolean isSelected)
	{
		
		List points=((Link)link).getPoints();
		ProcessDiagramNode source = (ProcessDiagramNode)((Link)link).getSource();
	    ProcessDiagramNode target = (ProcessDiagramNode)((Link)link).getTarget();
		// A null parentprocessID becomes the text "null" through String.valueOf, so the id is
		// still built.
		String id  = new StringBuffer(String.valueOf(parentprocessID)).append("_")
		      									      .append(((Element)link).getId())
													  .append("_")
													  .append("selector").toString();
		int lineIndex = 0;
		String visibility = "hidden";
		if(isSelected){
			visibility = "visibile";
		}
		String linkSelectorGroup=new StringBuffer("<g id='").append(id)
														    .append("'")
														    .append(" fill ='")
														    .append("none")
														    .append("'")
														    .append(" stroke='")
														    .append("black")
														    .append("'")
														    .append(" stroke-width='")
														    .append(2.0)
														    .append("'")
														    .append(" visibility='")
														    .append(visibility)
														    .append("'")
														    .append(">")
														    .append("\n").toString();	
		
		
		double startX=0;
		double startY=0;
		double endX=0;
		double endY=0;
		
		
		// Source and target must be ProcessDiagramNode instances, or the casts above fail before
		// any line is drawn.
		double sourceX = ((DiagramNode)source).getX();
		double targetX = ((DiagramNode)target).getX();
		
		for(int i=0;i<points.size()-1;i++)
		{
			// Line ids carry the segment index, so a skipped segment leaves a gap in the
			// numbering.
			lineIndex=i;
			BindPoint point1=(BindPoint)points.get(lineIndex);
			startX=new Double(point1.getX());
			startY=new Double(point1.getY()); 
			BindPoint point2=(BindPoint)points.get(lineIndex+1);
			endX=new Double(point2.getX());
			endY=new Double(point2.getY());
			
			// a coordinate of -1 marks an unset point; such a segment is not drawn
			if (startX == -1 || startY == -1 || endX == -1 || endY == -1)
			{
				continue;
			}
			// For link types 57, 58 and 59 leaving a PinContainer, the first segment starts at the
			// source's right edge, not at the first point. A source at x=50, width 30 gives
			// startX=80. When the link has only two points this branch alone applies, so that
			// segment's end is not moved.
			if(i==0&&(((AbstractEnumerator)((Attribute)link).getType()).getValue() == 58
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59)
					&&source instanceof PinContainer)	
			{
				startX =sourceX+ ((DiagramNode)source).getWidth();
				
				linkSelectorGroup= new StringBuffer(linkSelectorGroup)
						          			.append("<line id='").append(id)
														         .append("_Lines_line")
														         .append(lineIndex)
														         .append("'")
														         .append(" x1='")
														         .append(startX)
														         .append("'")
														         .append(" y1='")
														         .append(startY)
														         .append("'")
														         .append(" x2='")
														         .append(endX)
														         .append("'")
														         .append(" y2='")
														         .append(endY) 
														         .append("'")
														         .append( " marker-end='url(#")
														         .append(resources.getRectMarkerId())
														         .append(")'/>")
														         .append("\n")
														         .toString();
			}
			
			else if(i==points.size()-2&&(((AbstractEnumerator)((Attribute)link).getType()).getValue()== 58
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59
					
					)&&target instanceof PinContainer)
			{		
				
				// For these link types entering a PinContainer, the last segment ends 7 left of
				// the target's x, whatever the last point's x is. A target at x=100 gives endX=93.
				endX=targetX;
				endX=endX-7;
				linkSelectorGroup= new StringBuffer(linkSelectorGroup).append("<line id='").append(id)
														                    .append("_Lines_line")
														                    .append(lineIndex)
														                    .append("'")
														                    .append(" x1='")
														                    .append(startX)
														                    .append("'")
														                    .append(" y1='")
														                    .append(startY)
														                    .append("'")
														                    .append(" x2='")
														                    .append(endX)
														                    .append("'")
														                    .append(" y2='")
														                    .append(endY) 
														                    .append("'")
														                    .append( " marker-end='url(#")
														                    .append(resources.getTriangleMrakerId())
														                    .append(")'/>")
														                    .append("\n")
														                    .toString();
				
			}
			else if(i==points.size()-2&&(((AbstractEnumerator)((Attribute)link).getType()).getValue() == 58
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 57
					||((AbstractEnumerator)((Attribute)link).getType()).getValue() == 59
					)&&!(target instanceof PinContainer))
			{
				
				
				// For these link types with any other target, the last segment ends 7 left of its
				// own end point.
				endX=endX-7;
				linkSelectorGroup= new StringBuffer(linkSelectorGroup).append("<line id='").append(id)
														                            .append("_Lines_line")
														                            .append(lineIndex)
														                            .append("'")
														                            .append(" x1='")
														                            .append(startX)
														                            .append("'")
														                            .append(" y1='")
														                            .append(startY)
														                            .append("'")
														                            .append(" x2='")
														                            .append(endX)
														                            .append("'")
														                            .append(" y2='")
														                            .append(endY) 
														                            .append("'")
														                            .append( " marker-end='url(#")
														                            .append(resources.getTriangleMrakerId())
														                            .append(")'/>")
														                            .append("\n")
														                            .toString();
						
							
		}
		
		else
		{
			// All other segments are drawn point to point with the rect marker.
			linkSelectorGroup= new StringBuffer(linkSelectorGroup).append("<line id='").append(id)
														                      .append("_Lines_line")
														                      .append(lineIndex)
														                      .append("'")
														                      .append(" x1='")
														                      .append(startX)
														                      .append("'")
														                      .append(" y1='")
														                      .append(startY)
														                      .append("'")
														                      .append(" x2='")
														                      .append(endX)
														                      .append("'")
														                      .append(" y2='")
														                      .append(endY) 
														                      .append("'")
														                      .append( " marker-end='url(#")
														                      .append(resources.getRectMarkerId())
														                      .append(")'/>")
														                      .append("\n")
														                      .toString();
						}
		}
		
		
		
	
		linkSelectorGroup=new StringBuffer(linkSelectorGroup).append("</g>\n").toString();
		
		return linkSelectorGroup;
				
		
	}
	
/**
 * Draws a decision as a diamond through the midpoints of its bounding box. A Multiple_Decision
 * also gets a circle drawn over the diamond.
 */
private String drawDecisionBodyData(  IODiagramNode decision,ProcessDiagram rootProcess, 
		     ProcessDiagram currentProcessDiagram,URLProvider url,Map servParamMap)
{
	double x = ((DiagramNode)decision).getX();
	double y = ((DiagramNode)decision).getY();
	double width  = ((DiagramNode)decision).getWidth();
	double height = ((DiagramNode)decision).getHeight();
	
	double textx  = x+(width/2);
	double texty  = y+(height/2);
	
	// x1 is the horizontal centre, x2 the right edge, y2 the vertical centre and y3 the bottom.
	// With x=0, y=0, width=40 and height=20, the diamond runs (20,0), (40,10), (20,20), (0,10).
	double x1  = (x+width+ x)/2;
	double x2  = x+width; 
	double y2  = (y+ height+y)/2;
	double y3  = y+height;
	
	double thickness = 1;
	String color = "black";
	Style style =((ProcessDiagramNode)decision).getStyle();
	if(style!=null)
	{
		thickness=style.getThickness();
     	color=style.getColor();
    } 
    else
    {
       thickness=1;   
       color="black";
    }
	HashMap map = new HashMap();
	map.put("id", ((Element)decision).getId());
	map.put("parentID", ((Element)currentProcessDiagram).getId());
	map.put("rootID", ((Element)rootProcess).getId());
	map.put("PortalpagePath", servParamMap.get("PortalpagePath"));
	
	 // outside circle only for multiple decision
	String exclusiveCircle="";
	try {		
		
		if(decision instanceof Multiple_Decision)
		{
		 
			double cx = x1;
			double cy = y2;
			// l2 is half the top-to-right edge and l3 is the centre-to-right-corner distance,
			// width/2. For 40 by 20: l2=11.18, l3=20, r=sqrt(400-125)=16.58.
			double l2 = Math.sqrt(((Math.pow(x2-x1,2))+(Math.pow(y2-y,2))))/2;
		   	double l3 = Math.sqrt(((Math.pow(x2-cx,2))+(Math.pow(y2-cy,2))));
          	// The radicand equals (3*width² - height²)/16, so r is real only while height is at
          	// most about 1.73 times the width. Math.sqrt returns NaN rather than throwing, so
          	// taller shapes do not reach the catch.
          	double r  = Math.sqrt((Math.pow(l3,2)-Math.pow(l2,2)));
			exclusiveCircle =new StringBuffer("<circle cx='").append(cx)
					    .append("'")
					    .append(" cy='")
					    .append(cy)
					    .append("'")
					    .append(" r='")
					    .append(r)
					    .append("'")
					    .append(" stroke='")
					    .append(color)
					    .append("'")
					    .append(" stroke-width='")
					    .append(thickness)
					    .append("'")
					    .append(" fill='")
					    .append("rgb(237,243,247)")
					    .append("'")
					    .append(" />").toString();
	    
	    } 
	}
	catch(Exception e)
	{
				
				e.printStackTrace();
				// On any exception the circle is dropped, so the diamond is still drawn.
				exclusiveCircle="";
	}
  
    String path=new StringBuffer("<path d='M ").append(x1).append(" ")
													.append(y)
													.append(" L ")
													.append(x2)
													.append(" ")
													.append(y2)
													.append(" L ")
													.append(x1)
													.append(" ")
													.append(y3)
													.append(" L")
													.append(x)
													.append(" ")
													.append(y2)
													.append(" z")
													.append("' fill='url(#")
													.append(resources.getMyGrad8Id())
													.append(")")
													.append("'")
													.append(" stroke='")
													.append(color)
													.append("'")
													.append(" stroke-width='")
													.append(thickness)
													.append("'/>")
													.append("\n").toString();
	
	// The circle follows the path so it paints over the diamond. The annotation is anchored at the
	// top corner (x1, y), not the box's corner.
	String binaryDecisionBodyData=new StringBuffer(path).append(exclusiveCircle)
	                                                    .append(drawAttchmentAnnotation(decision, x1, y)).toString();
	
	
	return binaryDecisionBodyData;
}

/**
 * Builds a selection frame for a node: the bounding rectangle plus four 5 by 5 handles. The
 * selected and unselected outputs differ only in the group's visibility.
 */
private String drawDiagramNodeSelector(String parentProcessID,ProcessDiagramNode node,boolean isSelected)
{
	 
	String id =new StringBuffer(String.valueOf(parentProcessID)).append("_").append(((Element)node).getId())
												                .append("_")
												                .append("selector").toString();
	double x=(((DiagramNode)node).getX());
	double y= ((DiagramNode)node).getY();
	double width=(((DiagramNode)node).getWidth());
	double height=(((DiagramNode)node).getHeight());
	
	// Node types 53, 54 and 55 always get a 24 by 24 frame, whatever size the model gives.
	if(((AbstractEnumerator)((Attribute)node).getType()).getValue() == 53
      || ((AbstractEnumerator)((Attribute)node).getType()).getValue()== 55
	  || ((AbstractEnumerator)((Attribute)node).getType()).getValue()== 54) {
		
		width=24;
		height = 24;
	}
	String nodeSelectorGroup ="";
	if(isSelected){
	
	   nodeSelectorGroup =new StringBuffer("<g id='").append(id)
		.append("'")
		.append(" fill ='")
		.append("none")
		.append("'")
		.append(" stroke='")
		.append("black")
		.append("'")
		.append(" stroke-width='")
		.append(2.0)
		.append("'")
		.append(" visibility='")
		.append("visible")
		.append("'")
		.append(">").toString();
		
		nodeSelectorGroup =new StringBuffer(nodeSelectorGroup).append("\n")
				           		.append("<rect id='").append(id).append("_Body_selector_square' x  = '").append(x).append("'")
							.append("  y = '").append(y).append("'")
							.append(" width='").append(width)
							.append("'")
							.append(" height='").append(height)
							.append("'")
							.append("  />")
							.append("\n")
							//draw top rectangle
							.append("<rect id='").append(id).append("_Body_selector_top' x  = '").append(getTopX(x, width,5)).append("'")
							.append("  y = '").append(getTopY(y,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw bottom rectangle
							.append("<rect id='").append(id).append("_Body_selector_bottom' x  = '").append(getBottomX(x, width,5)).append("'")
							.append("  y = '").append(getBottomY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw left rectangle
							.append("<rect id='").append(id).append("_Body_selector_left' x  = '").append(getLeftX(x,5)).append("'")
							.append("  y = '").append(getLeftY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw right rectangle
							.append("<rect id='").append(id).append("_Body_selector_right' x  = '").append(getRightX(x,width,5)).append("'")
							.append("  y = '").append(getRightY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
				   	.append("\n").toString();
		
	  }
	
	else
	{
		
		nodeSelectorGroup =new StringBuffer("<g id='").append(id)
		.append("'")
		.append(" fill ='")
		.append("none")
		.append("'")
		.append(" stroke='")
		.append("black")
		.append("'")
		.append(" stroke-width='")
		.append(2.0)
		.append("'")
		.append(" visibility='")
		.append("hidden")
		.append("'")
		.append(">").toString();
		
		nodeSelectorGroup =new StringBuffer(nodeSelectorGroup).append("\n")
				           		.append("<rect id='").append(id).append("_Body_selector_square' x  = '").append(x).append("'")
							.append("  y = '").append(y).append("'")
							.append(" width='").append(width)
							.append("'")
							.append(" height='").append(height)
							.append("'")
							.append("  />")
							.append("\n")
							//draw top rectangle
							.append("<rect id='").append(id).append("_Body_selector_top' x  = '").append(getTopX(x, width,5)).append("'")
							.append("  y = '").append(getTopY(y,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw bottom rectangle
							.append("<rect id='").append(id).append("_Body_selector_bottom' x  = '").append(getBottomX(x, width,5)).append("'")
							.append("  y = '").append(getBottomY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw left rectangle
							.append("<rect id='").append(id).append("_Body_selector_left' x  = '").append(getLeftX(x,5)).append("'")
							.append("  y = '").append(getLeftY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
							.append("\n")
							//draw right rectangle
							.append("<rect id='").append(id).append("_Body_selector_right' x  = '").append(getRightX(x,width,5)).append("'")
							.append("  y = '").append(getRightY(y, height,5)).append("'")
							.append(" width='").append(5.0)
							.append("'")
							.append(" height='").append(5.0)
							.append("'")
							.append(" stroke='").append("white").append("'")
							.append(" fill='").append("black").append("'")
							.append("/>")
				   	.append("\n").toString();
		
	}
	
	// Both branches leave the group open, so it is closed here for either case.
	nodeSelectorGroup=new StringBuffer(nodeSelectorGroup).append("</g>").append("\n").toString();
	return nodeSelectorGroup;
	
}
		
	

	/**
	 * Returns the SVG of subPd followed, depth first, by every diagram it reports as awaiting.
	 * Each nested diagram is appended after its parent in list order.
	 */
	private String generateSubSVGStream(ProcessDiagram rootProcess,ProcessDiagram subPd, ResourceBundle bundle ,URLProvider url,Map servParamMap,
			List ToolTipIndexArray,List ToolTipStringsArray,List ToolTipIndexArrayLinks,List ToolTipStringsArrayLinks,String selectedParentElementID,String selectedElementID ){
		
		// Only the diagram whose id equals selectedParentElementID starts visible. A null
		// selection hides every sub diagram.
		boolean isVisible = false;
		if (selectedParentElementID == null) {
			isVisible = false;
		}
		else if(((Element)subPd).getId().equals(selectedParentElementID)){
			isVisible = true;
		}
		
		List drawProcessDiagReturnList = drawProcessDiag( rootProcess, subPd, bundle , url, isVisible,servParamMap,
			ToolTipIndexArray,ToolTipStringsArray,ToolTipIndexArrayLinks,ToolTipStringsArrayLinks,false, selectedElementID, selectedParentElementID );
		// The result of drawProcessDiag must hold the SVG String at index 0 and a Vector of
		// diagrams at index 1, or these casts throw.
		String processString = (String) drawProcessDiagReturnList.get(0);
		Vector awaiting = (Vector)drawProcessDiagReturnList.get(1); 
		
		if( !(awaiting.isEmpty())){
			for(int i = 0; i < awaiting.size(); i++){
				// Null entries in the awaiting list are skipped, not drawn.
				if(awaiting.get(i) != null){
					ProcessDiagram newPd = (ProcessDiagram)awaiting.get(i);
					processString = new StringBuffer(String.valueOf(processString)).append(generateSubSVGStream(rootProcess,newPd,bundle,url,
							servParamMap,ToolTipIndexArray,ToolTipStringsArray,ToolTipIndexArrayLinks,ToolTipStringsArrayLinks,selectedParentElementID,selectedElementID)).toString();
				}
			}
		}
		return processString;
	}

	
	/**
	 * Opens the per-node group with an identity transform and zero dg:X and dg:Y. The caller must
	 * append the closing tag.
	 */
	private String drawGroupNodeOpenner(ProcessDiagramNode node)
	{
		String nodeId=((Element)node).getId();
		
		String nodeGroup=new StringBuffer("<g id='").append(nodeId)
		                                            .append("_")
		                                            .append("processNode")
		                                            .append("'")
		                                            .append(" transform = '")
		                                            .append("translate(0,0)")
		                                            .append("'")
		                                            .append(" dg:X = '")
		                                            .append(0)
		                                            .append("'")
		                                            .append(" dg:Y = '")
													.append(0)
													.append("'")
													.append(" >")
													.append("\n").toString();	
	    return nodeGroup;
											
	}
	
	/**
	 * Opens the node body group with id "<node id>_drawingdeails__Body". The doubled underscore
	 * comes from appending "_" and then "_Body". Mouse over and mouse out call viewToolTip and
	 * hideToolTip with toolTipID.
	 */
	private String drawNodeBodyOpenGroup(String toolTipID,ProcessDiagramNode node, double opacity)
	{
		
		
		
		String nodeId=new StringBuffer(String.valueOf(((Element)node).getId())).append("_")
													.append("drawingdeails")
													.toString();
		
		// toolTipID is placed in double quotes inside a single-quoted attribute without escaping,
		// so it must contain neither quote character.
		String nodeGroup =new StringBuffer("<g id='").append(nodeId)
		                                       .append("_")
		                                       .append("_Body")
		                                       .append("'")
		                                       .append(" transform = '")
		                                       .append("translate(0,0)")
		                                       .append("'")
		                                       .append(" dg:X = '")
		                                       .append(0)
		                                       .append("'")
		                                       .append(" dg:Y = '")
		                                       .append(0)
		                                       .append("'")
                                               .append(" onmouseout='")
                                               .append("hideToolTip((\"")
                                               .append(toolTipID)
                                               .append("\"))")
                                               .append("'")
                                               .append(" onmouseover='")
                                               .append("viewToolTip")
                                               .append("(\"")
                                               .append(toolTipID)
                                               .append("\")")
                                               .append("'")
		                                       .append(">")
												  .append("\n").toString();	
		
	   return nodeGroup;
		
	}	
	
	/**
	 * Builds the same opening tag as the three-argument form above. Any change must be made in
	 * both.
	 */
	private String drawNodeBodyOpenGroup(String toolTipID,ProcessDiagramNode node)
	{
		
		
		
		String nodeId=new StringBuffer(String.valueOf(((Element)node).getId())).append("_")
													.append("drawingdeails")
													.toString();
		
		String nodeGroup =new StringBuffer("<g id='").append(nodeId)
		                                       .append("_")
		                                       .append("_Body")
		                                       .append("'")
		                                       .append(" transform = '")
		                                       .append("translate(0,0)")
		                                       .append("'")
		                                       .append(" dg:X = '")
		                                       .append(0)
		                                       .append("'")
		                                       .append(" dg:Y = '")
		                                       .append(0)
		                                       .append("'")
                                               .append(" onmouseout='")
                                               .append("hideToolTip((\"")
                                               .append(toolTipID)
                                               .append("\"))")
                                               .append("'")
                                               .append(" onmouseover='")
                                               .append("viewToolTip")
                                               .append("(\"")
                                               .append(toolTipID)
                                               .append("\")")
                                               .append("'")
		                                       .append(">")
												  .append("\n").toString();	
		
	   return nodeGroup;
		
	}
	
	/**
	 * Opens a group around the node body. The caller must close it.
	 */
	private String drawNodeBody(String nodeId)
    {
		
		String pinEvent = "";		
		String nodeBodyGroup = "";
		
		nodeBodyGroup =new StringBuffer( "<g id='").append(nodeId)
		                                    .append("")
		                                    .append("_Body").append(" '>")
		                                    .append("\n").toString();
		
		return nodeBodyGroup;
		
    }
	
	
	/**
	 * Draws the plus icon of an expandable node twice at the same spot: the normal one visible and
	 * the thick one hidden. The two are told apart only by id suffix and visibility.
	 */
	private String drawExpnadedPartBodyData(ProcessDiagramNode ioNode)
	{
		 double x = ((DiagramNode)ioNode).getX();
	     double y = ((DiagramNode)ioNode).getY();
	     double width = ((DiagramNode)ioNode).getWidth();
	     double height =((DiagramNode)ioNode).getHeight();
	     
	     // Centres a 15-wide icon and lifts its top 18 above the node's bottom edge. With x=0,
	     // width=100 and height=60, the icon goes at (42.5, 42).
	     double plusx = x+width/2 - 7.5;
	     double plusy = y+height - 15 - 3;
	     
	     String expandedPart="";
	     String id1 = new StringBuffer(String.valueOf(((Element)ioNode).getId())).append("_Body").append("_plus").toString();
	     String id2 = new StringBuffer(String.valueOf(((Element)ioNode).getId())).append("_Body").append("_thickplus").toString();
	     
	     String plusimage   =new StringBuffer("<use  id='").append(id1)
        													.append("'")
       
        													.append(" x  = '").append(plusx)
        													.append("'")
															.append("  y = '")
														    .append(plusy)
														    .append("'")
														    .append("    xlink:href='#")
														    .append(resources.getPlusImgId())
														    .append("'/>")
														    .append("\n").toString();
	     
	     String thickplusimage = new StringBuffer("<use  id='").append(id2)
			                        							   .append("'")
                                                               .append(" x  = '").append(plusx)
                                                               .append("'")
			                        					       .append("  y = '")
			                        					       .append(plusy)
			                        					       .append("'")
			                        					       .append("    xlink:href='#")
			                        					       .append(resources.getThickplusImgId())
			                        					       .append("'")
			                        					       .append(" visibility='hidden'/>")
			                        					       .append("\n").toString();
	     
	     expandedPart=new StringBuffer(plusimage).append(thickplusimage).toString();
	     
	     
	     return expandedPart;
	     
	     
	}
	
	
	
	
	
	
}
