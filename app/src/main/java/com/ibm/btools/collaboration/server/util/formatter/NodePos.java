package com.ibm.btools.collaboration.server.util.formatter;

import com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram.DiagramResource;
import com.ibm.btools.collaboration.server.util.TextWrapper;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

/**
 * The NodePos is used for evaluating node layout in svg file. It contains
 * information of node icon position, text position and the wrapped text lines.
 */
public class NodePos
{
  static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";

  private double textX;
  private double textY;

  private double imgX;
  private double imgY;
  
  private int textMaxWidth;
  private int textMaxHeight;
  

  private java.util.Vector lines;
  
	/**
	 * Width in pixels of title in the diagram font (DiagramResource.FONT_FAMILY, plain,
	 * FONT_SIZE). A throwaway Container exists only to obtain FontMetrics, so this works without a
	 * visible window.
	 */
	public static double getTitleWidth(String title){
    int textWidth = 0;
    Font font = new Font(DiagramResource.FONT_FAMILY, Font.PLAIN, DiagramResource.FONT_SIZE);
    Container font_container = new Container();
    FontMetrics fm = font_container.getFontMetrics(font); 
    
	textWidth = TextWrapper.computeStringWidth(fm,title);
		
    return textWidth;
	}
  
   /**
    * Height of one text line in the diagram font, measured with the same font and FontMetrics
    * setup that evalPos uses. Each call also prints that height to standard output.
    */
   public static double getOneRawHeight(){
      
      Font font = new Font(DiagramResource.FONT_FAMILY, Font.PLAIN, DiagramResource.FONT_SIZE);
      Container font_container = new Container();
      FontMetrics fm = font_container.getFontMetrics(font); 
      
      System.out.println("fm.getheight="+fm.getHeight());
      
      return fm.getHeight();
    }

  
  /**
   * Evaluate node position in the svg file. The evaluation depends on node text length and node info(icon and text). 
   * So should use font metrics of text to get information of a piece of text dimension.    
   */
  public static NodePos evalPos(int nodeType, String displayName, double nodeWidth, double nodeHeight, boolean hasExp){
    
    // The 14 taken off the text height when hasExp is set matches SvgFormatterConsts.EXP_H; keep
    // the two equal.
    int expH = 0;
    if(hasExp) 
      expH = 14;
    
    NodePos nodePos = new NodePos();

    //Get FontMetrics
    Font font = new Font(DiagramResource.FONT_FAMILY, Font.PLAIN, DiagramResource.FONT_SIZE);
    Container font_container = new Container();
    FontMetrics fm = font_container.getFontMetrics(font); 
    
    // intValue truncates toward zero, so a width of 99.7 allows 99 pixels of text.
    nodePos.setTextMaxWidth(new Double(nodeWidth).intValue());
    
    // imgY has not been set yet, so getImgY() reads 0 here. Example: nodeHeight 60 with hasExp
    // gives 60 - 0 - 16 - 14 = 30 pixels for the text.
    nodePos.setTextMaxHeight(new Double(nodeHeight - nodePos.getImgY()- SvgFormatterConsts.IMG_H  - expH).intValue());
    
    nodePos.setLines(TextWrapper.wrapText(displayName, nodePos.getTextMaxWidth(), nodePos.getTextMaxHeight(), fm));
     
     
    int textWidth = TextWrapper.computeStringWidth(fm,displayName);

    int textHeight =  TextWrapper.computeTextHeight(displayName, nodePos.getTextMaxWidth(), fm);
    
    // The wrap width equals the text's own unwrapped width. Only half of this height is used
    // below, to place the text under the icon.
    int textRowHeight = TextWrapper.computeTextHeight(displayName, textWidth, fm);
    
    
    // Type 52 is the code ImageProvider draws with note_obj.gif. These nodes put the icon at the
    // fixed ANNO_IMG_X/ANNO_IMG_Y offsets and start the text at x 0 instead of centering.
    if(nodeType == 52){

      //set annotation position
      nodePos.setImgX(SvgFormatterConsts.ANNO_IMG_X);
      nodePos.setImgY(SvgFormatterConsts.ANNO_IMG_Y);

      //keep the icon inside the node
      if((nodePos.getImgY() < 0))
        nodePos.setImgY(0);
        
      nodePos.setTextX(0);
    } else {

      //set icon x/y
      nodePos.setImgX((nodeWidth - SvgFormatterConsts.IMG_W)/2);
      // Centers the icon together with the wrapped text block. Example: nodeHeight 60, textHeight
      // 24 gives (60 - 16 - 24) / 2 = 10. Text taller than the node gives a negative value, which
      // is clamped to 0. Text X then centers either the full wrap width or the shorter single
      // line; nodeWidth 100 with textWidth 40 gives 30.
      nodePos.setImgY((nodeHeight - SvgFormatterConsts.IMG_H - textHeight)/2);

      //keep the icon inside the node
      if((nodePos.getImgY() < 0))
        nodePos.setImgY(0);
        
      //set text X
      if(textWidth > nodePos.getTextMaxWidth())
        nodePos.setTextX((nodeWidth - nodePos.getTextMaxWidth())/2);
      else
        nodePos.setTextX((nodeWidth - textWidth)/2);
    }
    
  // Applies to both branches. textRowHeight/2 is integer division, so 13 gives 6. Example: imgY
  // 10, row 12 gives 10 + 16 + 6 = 32.
  nodePos.setTextY(nodePos.getImgY()+SvgFormatterConsts.IMG_H + textRowHeight/2);
    
    return nodePos;
  }
  
    //get start x/y want the obj been put in the middle
  public static double evalCentralizedStart(double objSize, double containerSize){
    // Offset that centers objSize inside containerSize; 16 in 100 gives 42. A negative result
    // means the object is larger than the container.
    return (containerSize - objSize)/2;
  }
  
  
  public double getImgY()
  {
    return imgY;
  }

  public double getTextX()
  {
    return textX;
  }

  public double getTextY()
  {
    return textY;
  }

  public void setImgY(double imgY)
  {
    this.imgY = imgY;
  }

  public void setTextX(double textX)
  {
    this.textX = textX;
  }

  public void setTextY(double textY)
  {
    this.textY = textY;
  }

  public double getImgX()
  {
    return imgX;
  }

  public void setImgX(double imgX)
  {
    this.imgX = imgX;
  }

 
  public int getTextMaxHeight()
  {
    return textMaxHeight;
  }

  public int getTextMaxWidth()
  {
    return textMaxWidth;
  }

  public void setTextMaxHeight(int textMaxHeight)
  {
    this.textMaxHeight = textMaxHeight;
  }
  
  public void setTextMaxWidth(int textMaxWidth)
  {
    this.textMaxWidth = textMaxWidth;
  }


  public Vector getLines(){
    return lines;
  }
  
  public void setLines(Vector lines){
    this.lines = lines;
  }


}
