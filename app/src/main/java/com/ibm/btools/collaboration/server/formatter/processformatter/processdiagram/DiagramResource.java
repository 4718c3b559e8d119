/*
 * Builds, as one string, the opening of an SVG document for a process diagram. The string holds
 * the XML prolog, a root svg element sized to the view, a desc and title, and a defs block of
 * reusable images, gradients, markers, pin polygons and node outline paths, followed by an
 * embedded ECMAScript block. getSVGConstants is the entry point: it encodes the selected element
 * id with toScriptAttributeString for the onload call and takes the script text from
 * getJavaScriptContents. The private id fields name the defs entries, and the getters expose the
 * same ids so other drawing code can reference them with url(#id) or use elements. The returned
 * text ends after the script and leaves the root svg element open, so the diagram body and a
 * closing tag such as SVG_END must be appended after it.
 */
package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.server.util.ImageProvider;
import com.ibm.btools.collaboration.server.util.processformatter.ImageProviderImpl;

/**
 * This is the Resource for the Process diagram: it holds the ids and constants used in the generated SVG document
 * and builds the SVG header, the shared definitions and the embedded script.
 *         
 * */
public class DiagramResource {

	static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";
	
	public static final int SUBPROCESS_SHIFT_END_EDGE = 10;
   public static final double NODE_EDGE_SHIFT = 8;
	
	
	public static final String TYPE = "type";              // type
	/**
	 * NEXT_ARROW_ID, PREV_ARROW_ID and NONE_ID hold the same strings that the embedded toggle
	 * script compares against as literals, so changing a value here without editing the script
	 * text breaks arrow navigation.
	 */
	public static final String NEXT_ARROW_ID = "next_arrow_id";              // id of the next arrow
	public static final String PREV_ARROW_ID = "prev_arrow_id";              // id of the previous arrow
	public static final String NONE_ID = "none_Body";              // attribute value for 'none' type arrow
	public static final String PROCESS_NODE = "processNode";              // id prefix for the "process node"

	/**
	 * The annotation width and height are ints, so they print as plain integers, for example
	 * width='7' height='10' on the attachment and comment annotation images in the image library.
	 */
	public static final int LABEL_IMAGE_WIDTH= 16;             // default width for label image
	public static final int DATASTOR_ELLIPSE_RY = 4;             //ellipse radius
	public static final int DIAGRAM_SHIFT = 3;             //diagram shift by y
	public static final int ANNO_IMAGE_WIDTH= 7;             // default width for annotation image
	public static final int ANNO_IMAGE_HEIGHT= 10;             // default height for annotationimage
   public static final double maxScale = 2.0;
   public static final int ZOOMIN_X = 0;
   public static final int ZOOMIN_Y = 0;
   public static final int ZOOMOUT_X = 20;
   public static final int ZOOMOUT_Y = 0;
   public static final String ZOOMIN = "zoomIn";
   public static final String ZOOMOUT = "zoomout" ;
   public static final double ZOOMSCALE = 0.1;
   
	/**
	 * These namespace URIs are written into the xmlns attributes of the root svg element; the
	 * script declares dgNS with the same literal URI, so the two must change together.
	 */
	public static final String DG_NS =        "http://www.ibm.com/blm/svg"; 
	public static final String SVG_ID =        "mySVG";
	public static final String XLINK_NS =    "http://www.w3.org/1999/xlink"; 
	public static final String SVG_NS =    "http://www.w3.org/2000/svg"; 
   
	/**
	 * NL is the line separator between the generated elements; it affects only readability,
	 * because XML treats the breaks as whitespace.
	 */
	public static final String NL = "\n";
   /**
    * getSVGConstants does not emit this closing tag, because its output stops after the script
    * element.
    */
   public static final String SVG_END = "</svg>";
   public static final int SCROLL_WIDTH = 16;
   public static final String G_END = "</g>";
   public static final String A_END = "</a>";
   public static final String FILL_TEXT = "black";
   public static final String SELECTED_FILL_TEXT = "red";
   public static final String SMALL_RECT_STROKE = "white";
   public static final String SMALL_RECT_FILL = "black";
   /**
    * The width and height are doubles, so they print as '5.0' in the Rect marker's inner rect.
    */
   public static final double SMALL_RECT_WIDTH = 5;
   public static final double TSPAN_DY = 15;
   public static final double SMALL_RECT_HEIGHT = 5;
   public static final String SELECTOR_FILL = "none";
   public static final String SELECTOR_STROKE = "black";
   public static final String DEFAULT_STROKE_COLOR = "black";
   public static final double DEFAULT_STROKE_WIDTH = 1.0;
   public static final double SELECTOR_STROKE_WIDTH = 2.0;
   /**
    * These are the visibility values the embedded script sets on tooltips and expanded process
    * groups.
    */
   public static final String HIDDEN_VISIBILITY="hidden";
   public static final String SHOWN_VISIBILITY="visible";

	/**
	 * FONT_FAMILY and FONT_SIZE are public, static and not final, so a change made by any code
	 * applies to every instance that reads them afterwards.
	 */
	public static String FONT_FAMILY = "Tahoma";
   public static int FONT_SIZE = 12;
	
 	public final static int MAX_TRAY_ELEMENTS_NUMBER = 500;
	public final static double TRAY_ELEMENT_HEIGHT = 3.5;
	public final static int MAX_TRAY_ELEMENTS_LENGTH = 75;
	public final static String PLUS_SUFFIX = "_plus";
	public final static String BACK_SUFFIX = "_back";
   public final static String ROOT_SUFFIX = "_root";
   public final static String TOOLTIP_SUFFIX = "_tooltip";
   public final static double	TOOLTIP_WIDTH = 150;
   public final static double	TOOLTIP_HEIGHT = 20;
   public final static String CONTENTS_SUFFIX = "_contents";
   public final static String SELECTOR_SUFFIX = "_selector";
   public final static String THICK_PLUS_SUFFIX = "_thickplus";
	public final static double ARROW_HEAD_OFFSET = 7;
	public final static double INNER_CIRCLE_RADIUS_OFFSET = 5;
	public final static double OUTER_CIRCLE_RADIUS = 15;
	public final static int DEFAUL_NO_OF_RUNNING = 0;
	public final static int DEFAUL_NO_OF_READY = 0;
	public final static double TEXT_POSITION_OFFSET = 15;
	public final static double DASH_ARRAY_NUMBER = 7;
	public final static double SHIFT_X_Y_NUMBER = 3;
	public final static double SHIFT_W_H_NUMBER = -6;
	public final static double ROUNDED_RECT_X = 4;
	public final static double ROUNDED_RECT_Y = 4;
   public final static String BRANCH_COLOR = "aliceblue";
   public final static String ANNOTATION_SIGNAL_LABEL_COLOR = "lemonchiffon";
   public final static String BODY_SUFFIX = "_Body"; 
   public final static String REUSABLE_SUBPROCESS_STRING = "reusablesubprocess";
	public final static String MAIN_LAYER_STRING = "MainLayer";
	public final static String SUB_LAYER_STRING = "SubLayer";
	// name for the root node Container in the xmi file
	public final static String CONTAINER_TYPE = "Container";
	//name for the node Set in the xmi file
	public final static String SET_TYPE = "Set";
	//name for the node Pin in the xmi file
	public final static String PIN_TYPE = "Pin";
	public final static String SUB_RECT_STRING = "subRect";
	public final static String MAIN_RECT_STRING = "mainRect";
	public final static String ANCHOR_NODE = "anchor_Node";
	public final static String ACTIVE_SET_HREF = "active_set_href";
	public final static String BIG_RECT_STRING = "bigRect";
	/**
	 * These attribute names appear as literal strings in the toggle script, such as 'Type', 'URL',
	 * 'SelectedID', 'SuccessorID' and 'PredecessorID'. Elements must carry them in the dgNS
	 * namespace, because the script reads them with getAttributeNS.
	 */
	public static final String TYPE_ATTRIBUTE = "Type";
	public static final String URL_ATTRIBUTE = "URL";
	public static final String ACTION_ATTRIBUTE = "Action";
	public static final String ACTIVE_SET_ID_ATTRIBUTE = "ActiveSetID";
	public static final String HREF_ATTRIBUTE = "xlink:href";
	public static final String PREDECESSOR_ID_ATTRIBUTE = "PredecessorID";
	public static final String SUCCESSOR_ID_ATTRIBUTE = "SuccessorID";
	public static final String SELECTED_ID_ATTRIBUTE = "SelectedID";

	public final static String V_RECT = "vrect";
	public final static String V_USE1 = "vuse1";
	public final static String V_USE2 = "vuse2";
	public final static String H_RECT = "hrect";
	public final static String H_USE1 = "huse1";
	public final static String H_USE2 = "huse2";
	public final static String H_SCROLL = "sliderHorz";
	public final static String V_SCROLL = "sliderVert";
	public final static double TRAY_STROKE_WIDTH = 2.5;
   public final static double TRANSPARENCY_VALUE = 0.3;
   /**
    * BIG_IMAGE_W_H sizes most library icons at 15.0 by 15.0. SMALL_IMAGE_W_H sizes the
    * correlation, exceptional, streaming and zoomIN images at 10.0 by 10.0.
    */
   public final static double SMALL_IMAGE_W_H = 10;
   public final static double BIG_IMAGE_W_H = 15;
   public final static String PARENT_ID_ATTRIBUTE = "ParentID";
   public final static String ROOT_ID_ATTRIBUTE = "RootID";
   public final static String SUBPROCESS_ID_ATTRIBUTE= "SubprocessID";
   /**
    * NEXTARROW must equal the exact text 'NEXTTarrow' that the toggle script tests against the
    * arrow's Type attribute, and PREVARROW must equal 'prevArrow'.
    */
   public final static String NEXTARROW = "NEXTTarrow";
   public final static String PREVARROW = "prevArrow";
   public static final String INNER_SVG_ID = "inner_svg";
   public final static String TOOLTIPLAYERID = "MAIN_TOOLTIP_LAYER_ID_0123456789";

   /**
    * These fields are public static and mutable, so a value set through any code is shared by all
    * instances; getTransformSVGX and getTransformSVGY read these shared values.
    */
   public static String svgFileName = "test1.svg";
   public static String svgName = "test1";
   public static double transformSVGX = 20.0;
   public static double transformSVGY = 20.0;


 	/**
 	 * pathName and JSFileName are fixed defaults, returned only by getPathName and getJSFileName.
 	 */
 	private String pathName = "D:\\Project Docs\\BLMT\\Collaboration\\TestProcessDiagram\\";
   private String JSFileName = "initDiag.js";


   //String Constants used to define the of the nodes in the SVG Document
	
   private String taskStyleId = "taskbody";
   private String loopStyleId = "loopbody";
   private String flowStyleId = "flowbody";
   private String serviceStyleId = "servicebody";
   
   /**
    * The full pin outline is the six-point chevron (0,0),(4,5),(0,10),(6,10),(10,5),(6,0) in a 10
    * by 10 box. The retrieve, store and constant-value variants draw its lower half, its upper
    * half and its right tip.
    */
   private String mainPinPolygonID = "mainPinPolygon";
   private String objectPinPolygonID = "objectPinPolygon";
   private String controlPinPolygonID = "controlPinPolygon";
   private String retrieveArtifactPinPolygonID = "RetrieveArtifactPinPolygon";
   private String storeArtifactPinPolygonID = "storeArtifactPinPolygon";
   private String constantValuePinPolygonID = "constantValuePinPolygon";

   /**
    * The start, stop and end node ids name 24 by 24 images in defs, each with its href taken from
    * the image provider.
    */
   private String startNodeID = "startNodeObjectID";
   private String stopNodeID = "stopNodeObjectID";
   private String endNodeID = "endNodeObjectID";
   private String zoomIN = "zoomIN";
   private String zoomOut = "zoomOut";
   
   
   
   private String  subprocessStyleId = "subprocessbody";
   
   /**
    * The Triangle marker uses a 10 by 10 viewBox with refX 10 and refY 5, so the tip of the
    * triangle sits on the end of the line; orient='auto' turns it along the line direction.
    */
   private String triangleMrakerId = "Triangle";
   
   private String rectMarkerId = "Rect";
   
   /**
    * dataStoreEllipseId, forkId, dataStoreRectangleId, binaryDecisionId, annotationId,
    * signalLabelId and labelId become ids of g groups in defs; each group wraps one filled rect or
    * ellipse.
    */
   private String dataStoreEllipseId = "myDatastoreEllipse";
   private String forkId = "myFork";
   
   private String dataStoreRectangleId = "myDatastoreRect";
   private String binaryDecisionId = "myBinaryDecision";
   private String annotationId = "myAnnotation";
   private String labelId = "myLabel";
   private String signalLabelId = "mySignalLabel";
   private String editableLabelId ="myEditableLabel";
   private String instructionNoteId = "myInstructionNote";
   private String swimLaneId = "mySwimLane";
   
   
   
   /**
    * Each image id becomes an image element inside the imageLib group. The element is placed at
    * 0,0, so users of the id position it themselves.
    */
   private String nonreusabletaskImgId = "NonReusableTaskImg";
   private String nonreusablesubprocessImgId = "NonReusableSubprocessImg";
   private String reusablesubprocessImgId = "ReusableSubprocessImg";
   private String whileImgId = "WhileImage";
   private String dowhileImgId = "DoWhileImage";
   private String forImgId = "ForImage";
   private String reusabletaskImgId = "ReusableTaskImg";
   private String reusableserviceImgId = "ServiceImg";
   
   private String backImgId = "BackImg";
   private String nonreusablerepositoryImgId = "NonReusableStoreImg";
   private String reusablerepositoryImgId = "ReusableStoreImg";
   private String annotationImgId = "AnnotationImg";
   private String businessItemImgId = "BusinessItemImg";
   private String observerImgId = "ObserverImg";
   private String broadcasterImgId = "BroadcasterImg";
   private String receiverImgId = "ReceiverImg";
   private String rootImgId = "RootImage";
   
   private String timerImgId = "TimerImg";
   private String mapImgId = "MapImg";
   private String correlationImgId = "CorrelationImg";
   private String streamingImgId = "StreamingImg";
   private String exceptionalImgId = "ExceptionalImg";
   
   
   private String signalImgId = "SignalImg";
   private String plusImgId = "PlusImg";
   private String thickplusImgId = "ThickPlusImg";
   
   
   
   /**
    * The gradients with ids 1 through 8 run top to bottom (x1=x2=0%, y1=0% to y2=100%). myGrad9Id
    * runs horizontally, from x1=100% to x2=0%, going from white to rgb(200,220,245).
    */
   private String myGradId = "MyGradient";
   private String myGrad2Id = "MyGradient2";
   private String myGrad3Id = "MyGradient3";
   private String myGrad4Id = "MyGradient4";
   private String myGrad5Id = "MyGradient5";
   private String myGrad6Id = "MyGradient6";
   private String myGrad7Id = "MyGradient7";
   private String myGrad8Id = "MyGradient8";
   private String myGrad9Id = "MyGradient9";

   
   public static String EXPANDE_IMAGE_SUFFIX = "expanded_image_suffix";
    
   
   private String WHILE_LOOP = "while loop";
   private String DO_WHILE_LOOP = "do while loop";
   private String FOR_LOOP = "for loop";
   private String LOCAL_PROCESS = "local process";
   
   /**
    * These ids are static yet are read through this in getSVGConstants and written by an instance
    * setter, so one instance's change is seen by all.
    */
   public static String attachmentAnnotationId = "attachAnnotationId";
   public static String commentAnnotationId = "commentAnnotationId";

	/**
	 * These are inline PNG data URIs used directly as xlink:href values rather than through the
	 * image provider. plusImgId is drawn from THICK_PLUSE_IMAGE, thickplusImgId from
	 * THIN_PLUSE_IMAGE, backImgId from BACK_TO_PARENT_IMAGE and rootImgId from BACK_TO_TOP_IMAGE.
	 */
	private String THICK_PLUSE_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAf0lEQVR42mP8//8/AyWAiYFCwAJjNDY2Eu2U+vp6RgwDoBJEGQCyDGYIXi84OByA4gXoLoC7mHAYONArEJGdjd07CG8cOJCA2wCsznZQQLAPPMDvAgYGoIIDaJrRNOE1ANl5uJxN1UAkbAAe5+MORALOxmkAMHWRnw6QMwgpAAC8yCoMuq9j6gAAAABJRU5ErkJggg==";
   private String THIN_PLUSE_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAW0lEQVR42mP8//8/AyWABUTMnj2bLFNSU1MZWZA4JGkGWgqmmRgoBHgNSE9PB2OyDaDYBUTHArqz8YnNnDmTxi5AtgFmM7qtgzwQcXmH9i6ApW2yDADlKnJdAABbjBphTBr9bgAAAABJRU5ErkJggg==";
   private String BACK_TO_PARENT_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAA0AAAASCAYAAACAa1QyAAAA/UlEQVR42o2TTQrCMBCFn9K9VwgI3qDrdO0NCoK3cNt6CRfd2IXgDdyanEDXgjBX6F7QmbaR/oQ2j4YWOl/fy0y6+LIQok+F66N5jEKKRQIUhyeSZA7qfF0AQ4CiKagFXjcuNuClmbD1q+UsQH3AD3UiETVrqMhXLBIXqaeeC+dEwpCn2Lmg52L+98hlH8Ygz1568cjl70KjWB0ojVdIY40jLErTFos8DqNGZJnGZluhONl6LuO9wN9ycb2fdX1UpuQ9EQLaN8e9sE85aOLUgdVr3tvOQvFcDOc1FAA5UGfcE4mbm3YsScCvwdprDZUDJUdVCmFQ7cogX7DW4gdGC36X47ofIwAAAABJRU5ErkJggg==";
   private String BACK_TO_TOP_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABwAAAASCAYAAABIB77kAAABRklEQVR42qWUsU7DMBCGf4J3XsESEjNLZ4cVCSlrJSR4CtaUl2DoQjbegLX2E5CZybxBuyPBOW2Q69qxL/xKlCi5z3f+ffbZDwkl+t7h7WP/ulxcgCWPrUqCR2D91OPzvWclCllRWpkDtAWk5c/KZ0UOcFVpDboVEYaVLMZWWcD+I1mEraassHZ/z2mOFCtiwU6uQhdvjyokf1BPJsqxIhY8VoijCrX3VMlEOVaMfofTtwVrN4cdLLWj5z50YkdcXFa4U2O5UHiGQacPwU4FXTmH/WuatlW4ut1h/WKGvXPqf1octgor3rwq1DXYKmXPV6Tw42MjcXP3NZSz7S223r9rCTRNetQcmzza1CWtx72BpL2jySfNOACmWJEDVUs94Ca00of2r4uTxlhRAj8oBUnGdx0NIHlrG7Ki2CYC6YIxht1QPvsLgOgBllbz/AUAAAAASUVORK5CYII=";


   /**
    * bigX and bigY start at 0.0 and are only read through getBigX and getBigY.
    */
   private double bigX = 0.0;
   private double bigY = 0.0;
      		       
   /**
    * name and description are inserted as they stand between the title and desc tags, each wrapped
    * in newlines; with the empty defaults these elements contain only line breaks.
    */
   private String name = "";
   private String description = "";
   /**
    * Each instance creates its own provider, and getImageFromType maps an integer type code to the
    * href string written into the matching image element.
    */
   private ImageProvider imgProvider = new ImageProviderImpl();
   

   /**
    * Returns the document header for one view. Width and height are appended as doubles followed
    * by px, so a viewWidth of 800 gives width='800.0px'. The selected id is escaped and passed as
    * the second argument of initDiagSVG on load. A null id makes toScriptAttributeString return
    * null, which string concatenation writes as the text null, so the script receives the string
    * "null".
    */
   public String getSVGConstants(String selectedElementID, double viewWidth, double viewHeight ){
   	// The raw, unescaped id is printed to standard output on every call.
   	System.out.println("selectedElementID" + selectedElementID);

   	// The whole document head is one concatenated expression. The doubled plus before
   	// ANNO_IMAGE_HEIGHT and before 24 is a unary plus on an int, so the number is still appended.
   	// Each node style path traces M0 7 to (7,0), (93,0), (100,7), (100,87), (93,94), (7,94) and
   	// (0,87), which gives a 100 by 94 shape with 7-unit chamfers. The script sits inside CDATA so
   	// the XML parser does not read its text as markup; a "]]>" inside the script text would end
   	// that section early.
   	StringBuffer buffer = new StringBuffer(
   				"<?xml version='1.0' encoding='UTF-8' standalone='no'?>" + "\n" +
   				"<!DOCTYPE svg PUBLIC '-//W3C//DTD SVG 20010904//EN' 'http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd'>" + "\n" +
   				"<svg  zoomAndPan='disable' id='" +  SVG_ID + "' width='" + viewWidth + "px'" + " height='" + viewHeight + "px'" + NL +
   				"xmlns='" + SVG_NS + "'" + " version='1.0'" + NL +
   				"xmlns:" + "xlink" + "='" + XLINK_NS + "'" + NL +
   				"xmlns:" + "dg" + "='" + DG_NS + "'" + NL +
   				"onload = 'initDiagSVG(evt,\"" + toScriptAttributeString(selectedElementID) + "\")'>" + NL +
   				"<desc>" + NL +
   				description + NL +
   				"</desc>" + NL +
   				"<title>" + NL +
   				name + NL +	"</title>" + NL	+
   				"<defs>" + NL +
   					"<g id = 'imageLib'>" + NL +
   							"<image id = '" + this.attachmentAnnotationId + "' x='0'" + " y='0'" + " width='" + ANNO_IMAGE_WIDTH + "' height='" +
   							+ ANNO_IMAGE_HEIGHT + "' xlink:href='" + this.imgProvider.getImageFromType(187) +
   							"'/>" + NL +
   							"<image id = '" + this.commentAnnotationId + "' x='0'" + " y='0'" + " width='" + ANNO_IMAGE_WIDTH + "' height='" +
   							+ ANNO_IMAGE_HEIGHT + "' xlink:href='" + this.imgProvider.getImageFromType(192)+ "'/>"  + NL +
   						"<image id = '" + nonreusabletaskImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(1) + "'/>" + NL +
   						"<image id = '" + reusabletaskImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(2) + "'/>" + NL +
   						"<image id = '" + nonreusablesubprocessImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(4) + "'/>" + NL +
   						"<image id = '" + reusablesubprocessImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(5) + "'/>" + NL +
   					  "<image id = '" + backImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" + 
   					  BIG_IMAGE_W_H + "' xlink:href='" + this.BACK_TO_PARENT_IMAGE + "'/>" + NL +   					  
   					  "<image id = '" + rootImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
				     BIG_IMAGE_W_H + "' xlink:href='" + this.BACK_TO_TOP_IMAGE + "'/>" + NL +
   						"<image id = '" + nonreusablerepositoryImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" + 
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(48) + "'/>" + NL +
   						"<image id = '" + reusablerepositoryImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(51) + "'/>" + NL +
   						"<image id = '" + annotationImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(52) + "' />" + NL +
   						"<image id = '" + businessItemImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(7) + "' />" + NL +
   						"<image id = '" + signalImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(13) + "' />" + NL +
   						"<image id = '" + plusImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.THICK_PLUSE_IMAGE + "' />" + NL +
   						"<image id = '" + thickplusImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.THIN_PLUSE_IMAGE + "' />" + NL +
      					"<image id = '" + reusableserviceImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
	      					BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(3) + "' />" + NL +   						
   						"<image id = '" + observerImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(31) + "' />" + NL +
   						"<image id = '" + broadcasterImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(33) + "' />" + NL +
   						"<image id = '" + receiverImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(35) + "' />" + NL +
   						"<image id = '" + timerImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(18) + "' />" + NL +
   						"<image id = '" + mapImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(6) + "' />" + NL +
   						"<image id = '" + forImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(46) + "' />" + NL +
   						"<image id = '" + whileImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(39) + "' />" + NL +
   						"<image id = '" + dowhileImgId + "' x='0' y='0' width='" + BIG_IMAGE_W_H + "' height='" +
   						BIG_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(44) + "' />" + NL +
   						"<image id = '" + correlationImgId + "' x='0' y='0' width='" + SMALL_IMAGE_W_H + "' height='" +
   						SMALL_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(62) + "' />" + NL +
   						"<image id = '" + exceptionalImgId + "' x='0' y='0' width='" + SMALL_IMAGE_W_H + "' height='" +
   						SMALL_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(63) + "' />" + NL +
   						"<image id = '" + streamingImgId + "' x='0' y='0' width='" + SMALL_IMAGE_W_H + "' height='" +
   						SMALL_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(64) + "' />" + NL +
   						"<image id='" + zoomIN + "' x='0' y='0' width='" + SMALL_IMAGE_W_H + "' " +
   									 "height='" + SMALL_IMAGE_W_H + "' xlink:href='" + this.imgProvider.getImageFromType(54) 
   										+ "' />" + NL +
   					"</g>" + NL  + NL +
   					"<g id='" + annotationId +"'" + " fill = 'lemonchiffon' >" + NL +
   					"<rect width='200' height='100' />" + NL +
   					"</g>" + NL +
   					"<g id='" + signalLabelId +"'" + " fill = 'none' >" + NL +
   					"<rect width='100' height='50' />" + NL +
   					"</g>" + NL +
   					"<g id='" + labelId +"'" + " fill = 'lemonchiffon' >" + NL +
   					"<rect width='50' height='50' />" + NL +
   					"</g>" + NL + NL +
   					"<g id='" + binaryDecisionId + "'>" + NL +
   					"<rect width='100' height='100' fill='aliceblue' />" + NL +
   					"</g>" + NL +
   					"<linearGradient id='" + myGradId  + "' x1='0%' y1 = '0%'  x2 = '0%' y2 = '100%'>"+ NL +                    
					"<stop offset='0%'  stop-color= 'rgb(255,255,255)'/>"+ NL +                    
   					"<stop offset='100%' stop-color= 'rgb(255,231,148)' />"+ NL +                
   					"</linearGradient>" + NL +
   					"<linearGradient x1='0%'  x2='0%' y1='0%' y2='100%' id='" + myGrad4Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' /> " + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(213,232,177);' offset='100%' />" + NL +
   					"</linearGradient>" + NL +
   					"<linearGradient id='" + myGrad3Id + "' x1='0%' y1 = '0%'  x2 = '0%' y2 = '100%'>"+ NL +                    
   					"<stop offset='0%'  stop-color= 'white'/>"+ NL +                    
   					"<stop offset='100%' stop-color= 'green' />"+ NL +   					                
   					"</linearGradient>" + NL +
   					"<linearGradient x1='0%'  x2='0%' y1='0%' y2='100%' id='" + myGrad2Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' />" + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(176,197,215);' offset='100%' />" + NL +
   					"</linearGradient>" + NL + NL +
   					"<linearGradient x1='0%'  x2='0%' y1='0%' y2='100%' id='" + myGrad5Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' />" + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(249,215,151);' offset='100%' />" + NL +
   					"</linearGradient>" + NL + NL +
   					"<linearGradient x1='0%'  x2='0%' y1='0%' y2='100%' id='" + myGrad7Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' />" + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(213,213,151);' offset='100%' />" + NL +
   					"</linearGradient>" + NL +
   					"<linearGradient x1='0%'  x2='0%' y1='0%' y2='100%' id='" + myGrad8Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' />" + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(200,220,245);' offset='100%' />" + NL +
   					"</linearGradient>" + NL +
   					"<linearGradient x1='100%'  x2='0%' y1='0%' y2='0%' id='" + myGrad9Id + "' spreadMethod='pad'>" + NL +
   					"<stop style='stop-opacity:1; stop-color:white;' offset='0%' />" + NL +
   					"<stop style='stop-opacity:1; stop-color:rgb(200,220,245);' offset='100%' />" + NL +
   					"</linearGradient>" + NL +
   					"<linearGradient id='" + myGrad6Id  + "' x1='0%' y1 = '0%'  x2 = '0%' y2 = '100%'>"+ NL +                    
   					"<stop offset='0%'  stop-color= 'white'/>"+ NL +                    
   					"<stop offset='100%' stop-color= 'peachpuff' />"+ NL +  					                
   					"</linearGradient>" + NL + NL +
   					"<g id='" + dataStoreRectangleId + "'>" + NL +
   					"<rect width='100' height='100' rx='5' fill='palegoldenrod' />" + NL +
   					"</g>" + NL +
   					"<g id='" + forkId  + "'>" +
   					"<rect width='25' height='125' fill='aliceblue' />" +
   					"</g>" + NL +
   					"<g id='" + dataStoreEllipseId + "'>" +
   					"<ellipse rx='50' ry='5' fill='palegoldenrod' />" +
   					"</g>" + NL + NL +
   				"<marker id='" + triangleMrakerId + "'" + NL +
   					"viewBox='0 0 10 10' refX='10' refY='5'" + NL +
   					"markerUnits='strokeWidth'" + NL +
   					"markerWidth='7' markerHeight='7'" + NL +
   					"orient='auto'>" + NL +
   					"<path d='M 0 0 L 10 5 L 0 10 z' />" + NL +
   					"</marker>" + NL + NL +
   					"<marker id='" + rectMarkerId + "'" + NL +
   					"viewBox='0 0 10 10' refX='2.5' refY='2.5'" + NL +
   					"markerUnits='strokeWidth'" + NL +
   					"markerWidth='5' markerHeight='4'" + NL +
   					"orient='auto'>" + NL +
   					"<rect x='0' y='0' width='" + SMALL_RECT_WIDTH + "' " +
   					"height='" + SMALL_RECT_HEIGHT + "'/>" + NL +
   					"</marker>" + NL +
   					"<path id =    '" +  taskStyleId + 
   					    "'     d='M0 7 l7 -7 h86 l7 7 v80 l-7 7 h-86 l-7 -7 z' " +
   					                       "fill='url(#" + myGradId + ")' " +
   					                       "width = '100'  height = '94'  />" + NL +
   					"<path id =    '" +  loopStyleId + 
   				       "'     d='M0 7 l7 -7 h86 l7 7 v80 l-7 7 h-86 l-7 -7 z' " +
   				                       "fill='url(#" + myGrad3Id + ")' " +
   				                       "width = '100'  height = '94'  />" + NL +
   				   "<path id =    '" +  flowStyleId + 
   				       "'     d='M0 7 l7 -7 h86 l7 7 v80 l-7 7 h-86 l-7 -7 z' " +
   				                       "fill='url(#" + myGrad4Id + ")' " +
   				                       "width = '100'  height = '94'  />" + NL +
   				   "<polygon id ='" + mainPinPolygonID + "' points='0 0 4 5 0 10 6 10 10 5 6 0' style='fill:none; stroke-width:2; stroke:black;'/>" + NL +
   				   "<polygon id ='" + objectPinPolygonID + "' points='0 0 4 5 0 10 6 10 10 5 6 0' style='fill:rgb(183,195,204); stroke-width:0;stroke:none'/>" + NL +
   				   "<polygon id ='" + controlPinPolygonID + "' points='0 0 4 5 0 10 6 10 10 5 6 0' style='fill:rgb(255,255,255); stroke-width:0;stroke:none'/>" + NL +
   				   "<polygon id ='" + retrieveArtifactPinPolygonID + "' points='4 5 0 10 6 10 10 5' \t\t" +
   				   		"style='fill:rgb(183,195,204); stroke-width:0;stroke:none'/>" + NL +
   				   "<polygon id ='" + storeArtifactPinPolygonID + "' points='0 0 4 5 10 5 6 0' \t\t\t" +
   				   		"style='fill:rgb(183,195,204); stroke-width:0;stroke:none'/>" + NL +
   				   "<polygon id ='" + constantValuePinPolygonID + "' points='6 10 10 5 6 0' \t\t\t\t" +
   				   		"style='fill:rgb(183,195,204); stroke-width:0;stroke:none'/>" + NL +
   				   "<image id = '" + this.startNodeID + "' x='0'" + " y='0'" + " width='" + 24 +
						 "' height='" +	+ 24 + "' xlink:href='" + this.imgProvider.getImageFromType(53) +				  
						 "' />" + NL +
				   "<image id = '" + this.stopNodeID + "' x='0'" + " y='0'" + " width='" + 24 +
						 "' height='" +	+ 24 + "' xlink:href='" + this.imgProvider.getImageFromType(55) +				  
				  		"' />" + NL +
				  	"<image id = '" + this.endNodeID + "' x='0'" + " y='0'" + " width='" + 24 +
						"' height='" +	+ 24 + "' xlink:href='" + this.imgProvider.getImageFromType(54) +				  
						 "' />" + NL +
				   "<path id = '" + subprocessStyleId  + 
						"'  d='M0 7 l7 -7 h86 l7 7 v80 l-7 7 h-86 l-7 -7 z' " +
							"fill='url(#" + myGrad5Id + ")' " +
							"width = '100'  height = '94'  />" + NL +
					"<path id = '" + serviceStyleId + 
					   "'     d='M0 7 l7 -7 h86 l7 7 v80 l-7 7 h-86 l-7 -7 z' " +
					   		"fill='url(#" + myGrad6Id + ")' " +
					   		"width = '100'  height = '94'  />" + NL +
					"</defs>" + NL + NL + NL + NL + 
					"<script type='text/ecmascript'>" + NL +
					"<![CDATA[" + NL +
					getJavaScriptContents(viewWidth, viewHeight) + NL +
					"]]>" + NL +
					"</script>" + NL + NL);

   	// The method keeps no state between calls, but ids changed through the setters show up in
   	// every later output.
   	return buffer.toString();	   			
   }

   /**
    * Encodes a value for use inside a double-quoted script string literal
    * that is itself placed in a single-quoted XML attribute.
    */
   private static String toScriptAttributeString(String value) {
      // A null value is returned unchanged; getSVGConstants then writes it into the onload call as
      // the four letters null.
      if (value == null) {
         return null;
      }
      // The buffer starts at the input length and grows as escapes add five extra characters for
      // each escaped char.
      StringBuffer out = new StringBuffer(value.length());
      for (int i = 0; i < value.length(); i++) {
         char c = value.charAt(i);
         if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ' ' || c == ':') {
            out.append(c);
         } else {
            String hex = Integer.toHexString(c).toUpperCase();
            out.append("\\u");
            for (int j = hex.length(); j < 4; j++) {
               out.append('0');
            }
            out.append(hex);
         }
      }
      return out.toString();
   }
   
	/**
	 * Returns the ECMAScript embedded in the SVG document.
	 */
   private String getJavaScriptContents(double viewWidth, double viewHeight) {
 	// The script keeps global state: initDiagSVG sets rootDocument and selectedElementId when the
 	// document loads, and the other functions look elements up through rootDocument, so they rely
 	// on onload having run. Text after a '//' up to the next "\n" is a script line comment, so any
 	// fragment concatenated onto such a line without a newline is commented out as well. Because
 	// several pieces end without "\n", the function bodies follow one another on the same lines.
 	String myCode="var rootDocument        = null;\n" +
 	"var dgNS        = 'http://www.ibm.com/blm/svg';\n" +
    "var xlinkNS\t    = 'http://www.w3.org/1999/xlink';\n" +
    "var svgNS\t    = 'http://www.w3.org/2000/svg';\n" +
    "var groupNodeName='g';\n" +
    "var rectNodeName='rect';\n" +
    "var pathNodeName='path';\n" +
    "var anchorNodeName='a';\n" +
    "var useNodeName='use';\n" +
    "var globalSelector = null;\n" +
    "var contentElement = null;\n" +
    "var contentParentElement = null;\n" +
    "var parentId = null;\n" +
    "var parentElement = null;\n" +
    "var backElement = null;\n" +
    "var tooltipElement = null;\n" +
    "var sWidth=100;\n" +
    "var sHeight=100\n" +
    "var sHRatio=1;\n" +
    "var sVRatio=1\n" +
    "var sBXPOS=-1;\n" +
    "var sBYPOS=-1;\n" +
    "var sLastX=0;\n" +
    "var sLastY=0;\n" +
    "var sHPressed=0;\n" +
    "var sVPressed=0;\n" +
    "var selectedElementId=null;\n" + 
    "function setSelectedElementId(modelSelectedElementId){\n" + 
    "\tselectedElementId=modelSelectedElementId;\n" +
    "}\n" +
    "function initDiagSVG (evt,modelSelectedElementId) {\n" + 
    "\trootDocument   = svgDocument.getDocumentElement();\n" + 
    "  selectedElementId=modelSelectedElementId;\n" +     
    "}\n" +
	 "function viewToolTip(toolTipID)\n" + 
	 "{  var toolTipElement = rootDocument.getElementById(toolTipID);\n" + 
	 "  if (toolTipElement != null){\n" +
	 "  \ttoolTipElement.setAttribute('visibility','visible');\n" + 
	 "      var transX = evt.clientX + 20\n" +
	 "      var transY = evt.clientY + 10\n" + 
	 "      var transform = 'translate(' + transX +  ' ' + transY + ')'\n" +
	 "  \ttoolTipElement.setAttribute('transform',transform);\n" + 
	 "\t\t}\n" +
	 "}" +
	 "function toggle(containerid,evt){ var element=evt.getTarget();\n" + 
    "\tselectedSetId=element.getAttributeNS(dgNS,'SelectedID')\n" +
    "var selectedSet=rootDocument.getElementById(selectedSetId)\n" + 
    "//1-first  selectedsetiid attribute from the arrow 2-" +
    "//get the slected set make itsopacity=0.33-if the arrow is next set the newselid=get the sucssor attribute from the arrow4-if the " +
    "arro is prev set the newselid= get the desccore id from the arrowget the element of that id if id!=none-> a-set the opacity attribute=1 " +
    "and set the slectedsetid of that arrow =newselectedid b-if next of the newselcetd element =none set opacity of next arrow1=0.3\t" +
    "c-if the prev of the new selected element set =none-> set the opacity of the prev arrow=0.3\t" +
    "selectedSetId=element.getAttributeNS(dgNS,'SelectedID')\n" + 
    "\tselectedSet=rootDocument.getElementById(selectedSetId)\n" + 
    "\tselectedSet.setAttribute('opacity','0.3')\n" + 
    " \tvar newSelectedID=selectedSetId\n" +
    "var prevArrowID;\n" + 
    "var nextArrowID;\n" + 
    "\tif(element.getAttributeNS(dgNS,'Type')=='NEXTTarrow')\n" + 
    "\t{\n" + 
    "\t\tnewSelectedId=selectedSet.getAttributeNS(dgNS,'SuccessorID')\n" + 
    "\t\tprevArrowID=element.getAttributeNS(dgNS,'prev_arrow_id')\n" + 
    "\t\tnextArrowID=element.getAttribute('id')\n" + 
    "\t}\n" + 
    " \tif(element.getAttributeNS(dgNS,'Type')=='prevArrow')\n" + 
    "\t{\n" + 
    "\t\tnewSelectedId=selectedSet.getAttributeNS(dgNS,'PredecessorID')\n" + 
    "\t\tnextArrowID=element.getAttributeNS(dgNS,'next_arrow_id')\n" + 
    "\t\tprevArrowID=element.getAttribute('id')" +
    "\t}\n" + 
    "\tif(newSelectedId!='none_Body')\n" + 
    "\t{" +
    "\t\t\tnewSelectedSet=rootDocument.getElementById(newSelectedId)\n" + 
    "\t\tcontainerAnchore=rootDocument.getElementById(containerid)\n" + 
    "\t\tsetURL=newSelectedSet.getAttributeNS(dgNS,'URL')\n" + 
    "\t\tcontainerAnchore.setAttribute('href',setURL)\n" + 
    "\t\tselectedSet.setAttribute('opacity','0.3')\n" + 
    "\t\tnewSelectedSet.setAttribute('opacity','1')\n" + 
    "\t\tvar nextID=newSelectedSet.getAttributeNS(dgNS,'SuccessorID')\n" + 
    "\t\tvar prevID=newSelectedSet.getAttributeNS(dgNS,'PredecessorID')\n" + 
    "\t\tprevArrowElement=rootDocument.getElementById(prevArrowID)\n" + 
    "\t\tnextArrowElement=rootDocument.getElementById(nextArrowID)\n" + 
    "\t\tif(nextID=='none_Body')\n" + 
    "\t\t{\n" + 
    "\t\t\tnextArrowElement.setAttribute('opacity','0.3')\n" + 
    "\t\t\t\t\t\t}\n" + 
    "\t\telse\t\t{\n" + 
    "\t\t\tnextArrowElement.setAttribute('opacity','1.0')\n" + 
    "\t\t\t\t\t\t}" +
    "\t\tif(prevID=='none_Body')\n" + 
    "\t\t{\n" + 
    "\t\t\tprevArrowElement.setAttribute('opacity','0.3')\n" + 
    "\t\t}  \t\n" + 
    "\t\telse\n" + 
    "\t\t{\n" + 
    "\t\t\tprevArrowElement.setAttribute('opacity','1.0')\n" + 
    "\t\t}  \n" + 
    "\t\tnextArrowElement.setAttributeNS(dgNS,'SelectedID',newSelectedId)\n" + 
    "\t\tprevArrowElement.setAttributeNS(dgNS,'SelectedID',newSelectedId)\n" + 
    "}\n" +
    "\telse\n" + 
    "\t{\n" + 
    "\t\telement.setAttribute('opacity','0.3')\n" + 
    "\t}\n" + 
    "}\n" +
    "function hideToolTip(toolTipID)" +
    "{" +
    "var toolTipElement = rootDocument.getElementById(toolTipID);\n" + 
    "  if (toolTipElement != null)\t{\n" +
    "  \ttoolTipElement.setAttribute('visibility','hidden');\n" +
    "\t\t}\n" +
    "}"+
    "function removeOldSelction(){" +        
    "  selectedElement=rootDocument.getElementById(selectedElementId);" +
    "if(selectedElement!=null){" +		
    "\t\tselectedElement.setAttribute('visibility','hidden');"+
    "}" +
    "}"+
    "function showExpnasonDetails(showID,hideID){\n" +
    "removeOldSelction();" +
    "\tvar toBeShownProcess=rootDocument.getElementById(showID)\n" +
    "\tvar\tcurrentProcess=rootDocument.getElementById(hideID);\n" +
    "\tif(currentProcess!=null)\n" +
    "\t{\n" +
    "\t\tcurrentProcess.setAttribute('visibility','hidden')\n" +
    "\t}\n" +
    "\tif(toBeShownProcess!=null)\n" +
    "\t{\n" +
    "\t\ttoBeShownProcess.setAttribute('visibility','visible')\n" +
    "\t}\n" +	
    "}\n"	;
 	// toggle walks a chain of sets. It dims the set named by the clicked arrow's SelectedID to 0.3
 	// and reads the next id from SuccessorID or PredecessorID, depending on whether the arrow's
 	// Type is the next or the previous form. Unless that id is 'none_Body', it points the
 	// container anchor's href at the new set's URL, shows the new set at opacity 1, dims any arrow
 	// with no further neighbour and writes the new id into both arrows' SelectedID.
 	return myCode;
  }
   
	
   /**
    * Returns the script file name field; getSVGConstants inlines its script and does not read this
    * value.
    */
   public String getJSFileName(){
    return this.JSFileName;
	}
	/**
	 * Getter function for the pathname 
	 * @return
	 */
	public String getPathName(){
      return this.pathName; 		
	}

   /**
    * Returns bigX, which stays 0.0 unless the field is changed inside this class.
    */
   public double getBigX(){
      return this.bigX;
   }

   public double getBigY(){
      return this.bigY;
   }

/**
 * Getter function for the description
 * @return
 */
	public String getDescription() {
		return description;
	}

/**
 * Getter function for the name
 * @return
 */
	public String getName() {
		return name;
	}

   /**
    * Getter function for the annotation Id
    * @return
    */
   public String getAnnotationId()	{
      // The annotation group wraps a lemonchiffon rect, 200 by 100.
      return this.annotationId;
   }

   /**
    * getter function for the annotation Img Id
    * @return
    */
   public String getAnnotationImgId()	{
      return this.annotationImgId;
   }

   /**
    * getter method for the back button image
    * @return
    */
   public String getBackImgId(){
      return this.backImgId;
   }

   /**
    * getter function for the binary decision Id
    * @return
    */
   public String getBinaryDecisionId(){
      // The binary decision group wraps a 100 by 100 aliceblue rect.
      return this.binaryDecisionId;
   }

   /**
    * Getter function for the BusinessItemImgId
    * @return
    */
   public String getBusinessItemImgId(){
      return this.businessItemImgId;
   }

   /**
    * getter function for the dataStoreEllipseId
    * @return
    */
   public String getDataStoreEllipseId(){
      // The data store ellipse group wraps an ellipse with rx 50 and ry 5 filled palegoldenrod,
      // centred on 0,0 because it has no cx or cy.
      return this.dataStoreEllipseId;
   }

   /**
    * getter function for the dataStoreRectangleId
    * @return
    */
   public String getDataStoreRectangleId(){
      return this.dataStoreRectangleId;
   }

   /**
    * getter function for the flowStyleId
    * @return
    */
   public String getFlowStyleId(){
      return this.flowStyleId;
   }

   /**
    * getter function for the ForkId
    * @return
    */
   public String getForkId(){
      // The fork group wraps a tall 25 by 125 aliceblue rect.
      return this.forkId;
   }

   /**
    * getter function for the loopStyleId
    * @return
    */
   public String getLoopStyleId(){
      // The loop style path uses the shared outline filled with the MyGradient3 white-to-green
      // gradient.
      return this.loopStyleId;
   }

   /**
    * getter function for the Plus Image Id
    * @return
    */
   public String getPlusImgId(){
      return this.plusImgId;
   }

   /**
    * getter function for the rectMarkerId
    * @return
    */
   public String getRectMarkerId(){
      // The Rect marker uses refX and refY of 2.5 inside a 10 by 10 viewBox, with a 5.0 by 5.0
      // rect drawn from 0,0.
      return this.rectMarkerId;
   }

   /**
    * getter function for the Store image Id
    * @return
    */
   public String getStoreImgId(){
      // Returns the same id as getNonreusablerepositoryImgId.
      return this.nonreusablerepositoryImgId;
   }

   /**
    * getter function for the SubprocessStyleId
    * @return
    */
   public String getSubprocessStyleId(){
      return this.subprocessStyleId;
   }

   /**
    * getter function for the Task Style Id
    * @return
    */
   public String getTaskStyleId(){
      // The task style path uses the shared outline filled with MyGradient, from white to
      // rgb(255,231,148).
      return this.taskStyleId;
   }

   /**
    * getter function for the ThickPlusImgId
    * @return
    */
   public String getThickplusImgId(){
      return this.thickplusImgId;
   }

   /**
    * getter function for the Triangle Marker Id
    * @return
    */
   public String getTriangleMrakerId(){
      return this.triangleMrakerId;
   }
  
   /***
    * getter for Editable Label Id
    * @return
    */
   public String getEditableLabelId() {
      return this.editableLabelId;
   }

   /**
    * Getter function for Instruction Note Id
    * @return
    */
   public String getInstructionNoteId() {
      return this.instructionNoteId;
   }

   /***
    * getter for Label Id
    * @return
    */
   public String getLabelId() {
      // The label group wraps a 50 by 50 lemonchiffon rect. The signal label group is 100 by 50
      // with fill none.
      return this.labelId;
   }

   /**
    * getter function for non reusable repository Img Id
    * @return
    */
   public String getNonreusablerepositoryImgId() {
      return this.nonreusablerepositoryImgId;
   }

   /**
    * getter function for non reusable task Img Id
    * @return
    */
   public String getNonreusabletaskImgId() {
      return this.nonreusabletaskImgId;
   }

   /**
    * getter function for reusable service Img Id
    * @return
    */
   public String getReusableserviceImgId() {
      return this.reusableserviceImgId;
   }

   /**
    * getter function for service style Id
    * @return
    */
   public String getServiceStyleId() {
      // The service style path uses the shared outline filled with MyGradient6, from white to
      // peachpuff.
      return this.serviceStyleId;
   }

   /**
    * getter function for signal label Id
    * @return
    */
   public String getSignalLabelId() {
      return this.signalLabelId;
   }

   /**
    * getter function for swim lane Id
    * @return
    */
   public String getSwimLaneId() {
      return this.swimLaneId;
   }

   /**
    * Getter function for observer image Id
    * @return
    */
   public String getObserverImgId(){
      return this.observerImgId;
   }

   /**
    * getter function for Signal image Id
    * @return
    */
   public String getSignalImgId(){
      return this.signalImgId;
   }

   /**
    * getter function for reusable repository Img Id
    * @return
    */
   public String getReusablerepositoryImgId(){
      return this.reusablerepositoryImgId;
   }

//getter method for the MyGrad2Id
   public String getMyGrad2Id(){
      // MyGradient2 is defined in defs but no style path in the header references it, so drawing
      // code reaches it only through this id.
      return this.myGrad2Id;
   }

   //getter method for the MyGrad3Id
   public String getMyGrad3Id(){
      return this.myGrad3Id;
   }

   //getter method for the MyGrad4Id
   public String getMyGrad4Id(){
      return this.myGrad4Id;
   }

   //getter method for the MyGrad5Id
   public String getMyGrad5Id(){
      return this.myGrad5Id;
   }

   //getter method for the MyGrad6Id
   public String getMyGrad6Id(){
      return this.myGrad6Id;
   }

   //getter method for the MyGradId
   public String getMyGradId(){
      return this.myGradId;
   }

   //getter method for the Reusable Task Image Id
   public String getReusabletaskImgId(){
      return this.reusabletaskImgId;
   }

   //getter method for the MyGrad7Id
   public String getMyGrad7Id(){
      return this.myGrad7Id;
   }

   //getter method for the Nonreusable subprocess Id   
   public String getNonreusablesubprocessImgId(){
      return this.nonreusablesubprocessImgId;
   }

   //getter method for the Reusable subprocess Id   
   public String getReusablesubprocessImgId() {
      return this.reusablesubprocessImgId;
   }

   //getter method for the Broadcaster Image Id
   public String getBroadcasterImgId() {
      return this.broadcasterImgId;
   }

   //getter method for the Map Image Id
   public String getMapImgId(){
      return this.mapImgId;
   }

   //getter method for the Receiver Image Id
   public String getReceiverImgId(){
      return this.receiverImgId;
   }

   //getter method for the Timer Image Id
   public String getTimerImgId(){
      return this.timerImgId;
   }

   //getter method for the Do While Image Id
   public String getDowhileImgId(){
      return this.dowhileImgId;
   }

   //getter method for the For Image Id
   public String getForImgId(){
      return this.forImgId;
   }

   //getter method for the While Image Id
   public String getWhileImgId(){
      return this.whileImgId;
   }

   //getter method for the Root Image Id
   public String getRootImgId(){
      return this.rootImgId;
   }

   //getter method for the Correlation Image Id
   public String getCorrelationImgId(){
      return this.correlationImgId;
   }

   //getter method for the Exceptional Image Id
   public String getExceptionalImgId(){
      return this.exceptionalImgId;
   }

   //getter method for the Streaming Image Id
   public String getStreamingImgId(){
      return this.streamingImgId;
   }

   //getter method for the X on tranforming the svg
   public double getTransformSVGX(){
      // transformSVGX is static, so every instance returns the same shared value.
      return DiagramResource.transformSVGX;
   }

   //getter method for the Y on tranforming the svg
   public double getTransformSVGY(){
      // Reads the static transformSVGY through this; the value is the same for every instance.
      return this.transformSVGY;
   }

   //getter method for the Main Pin 
   public String getMainPinPolygon(){
      // The main pin polygon has no fill and a black stroke of width 2; the other pins are filled
      // and unstroked.
      return this.mainPinPolygonID;
   }

   //getter method for the constant Value Pin
   public String getConstantValuePinPolygon(){
      return this.constantValuePinPolygonID;
   }

   //getter method for the Control Pin
   public String getControlPinPolygon(){
      return this.controlPinPolygonID;
   }

   //getter method for the Object Pin
   public String getObjectPinPolygon(){
      return this.objectPinPolygonID;
   }

   //getter method for the Retrieve Artifact Pin 
   public String getRetrieveArtifactPinPolygon(){
      // The retrieve artifact pin polygon covers only the lower half of the chevron, points
      // (4,5),(0,10),(6,10),(10,5).
      return this.retrieveArtifactPinPolygonID;
   }

   //getter method for the Store Artifact Pin 
   public String getStoreArtifactPinPolygon(){
      return this.storeArtifactPinPolygonID;
   }

   //getter method for the Thick Pluse Image 
   public String getTHICK_PLUSE_IMAGE() {
      // Returns the data URI text itself, not an element id.
      return this.THICK_PLUSE_IMAGE;
   }

   //getter method for the Thin Pluse Image 
   public String getTHIN_PLUSE_IMAGE() {
      return this.THIN_PLUSE_IMAGE;
   }

   //getter method for the myGrad8Id
   public String getMyGrad8Id(){
      return this.myGrad8Id;
   }

   //getter method for the myGrad9Id
   public String getMyGrad9Id() {
      return this.myGrad9Id;
   }

   //getter method for the endNodeID
   public String getEndNodeID() {
      // The end node id names a 24 by 24 image in defs.
      return this.endNodeID;
   }

   //getter method for the startNodeID
   public String getStartNodeID() {
      return this.startNodeID;
   }

   //getter method for the stopNodeID
   public String getStopNodeID() {
      return this.stopNodeID;
   }

   //getter method for the zoomIN
   public String getZoomIN() {
      // zoomIN names a 10 by 10 image in the imageLib group.
      return this.zoomIN;
   }

   //getter method for the zoomOut
   public String getZoomOut() {
      return this.zoomOut;
   }

   //Setter method for the streamingImgId
   public void setStreamingImgId(String value){
      // getSVGConstants reads the id field each time it runs, so set it before generating the
      // header to keep the defs entry and the references to it in step.
      this.streamingImgId = value;
   }

   //Setter method for the zoomIN
   public void setZoomIN(String value){
      this.zoomIN = value;
   }

   //Setter method for the zoomOut
   public void setZoomOut(String value){
      this.zoomOut = value;
   }

  //Getter method for the attachmentAnnotationId
   public String getAttachmentAnnotationId() {
      return this.attachmentAnnotationId;
   }

   //Setter method for the attachmentAnnotationId
      public void setAttachmentAnnotationId(String value) {
         // The field is static, so this instance setter changes the attachment annotation id used
         // by every instance's later output.
         this.attachmentAnnotationId = value;
      }
   
}
