/*
 * Writes a fixed set of reusable SVG definitions through a StAX XMLStreamWriter: event circles, a
 * sequence-flow arrow marker, linear gradients, status icons and a task frame. It also builds the
 * id strings and "#id" link strings that drawing code uses to point at such definitions.
 * writeDefinitions is the single writing entry point. It must be called while a defs element is
 * open, and it calls the private writers in a fixed order. Each writer closes every element it
 * opens, so the writer ends at the depth where it started. The nested Event enum describes an
 * event as a Category plus a Definition, and Category supplies type, direction and interrupting
 * flag. The id builders turn those enum names into lower-case, hyphenated fragments joined by
 * underscores.
 */
package com.ibm.wbimonitor.multimodule.svg;

import java.text.MessageFormat;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Class contains SVG &lt;def&gt; snippets and related utility methods.
 * 
 * 
 */
public class SVGDefinitions {
	public final static String COPYRIGHT = "Copyright Example Corporation 2012";
	
	/**
	 * Values of the id attributes written below. An SVG reference needs a leading "#", which the
	 * link builders add, so this one is referenced as "#activity-figure_task".
	 */
	public final static String ACTIVITY_FIGURE_TASK = "activity-figure_task";
	// activity frame width/height
	public final static int ACTIVITY_FRAME_WIDTH = 95;
	public final static int ACTIVITY_FRAME_HEIGHT = 71;

	/**
	 * Base event circle ids. getSVGBaseEventFigureDefinitionId picks one from an event's type and
	 * interrupting flag, while writeBaseEventFigureDefinitions writes groups only for the start
	 * and end ids.
	 */
	public final static String EVENT_FIGURE_END = "event-figure_end";
	public final static String EVENT_FIGURE_START = "event-figure_start";
	public final static String EVENT_FIGURE_START_NON_INTERRUPTING = "event-figure_start_non-interrupting";
	public final static String EVENT_FIGURE_INTERMEDIATE = "event-figure_intermediate";
	public final static String EVENT_FIGURE_INTERMEDIATE_NON_INTERRUPTING = "event-figure_intermediate_non-interrupting";

	/**
	 * Id of the arrowhead marker written by writeFlowMarkerDefinitions.
	 */
	public final static String FLOW_MARKER_SEQUENCE = "flow-marker_sequence";

	/**
	 * Ids of the four status icon groups. writeStatusIconDefinitions writes them in the order
	 * overdue, at risk, on target, completed.
	 */
	public final static String STATUS_ICON_AT_RISK = "at_risk_icon";
	public final static String STATUS_ICON_ON_TARGET = "on_target_icon";
	public final static String STATUS_ICON_OVERDUE = "overdue_icon";
	public final static String STATUS_ICON_COMPLETED = "completed_icon";
	
	/**
	 * Outer shape of the on-target icon, split into nine parts that writeStatusIconDefinitions
	 * joins in order PART1 to PART9 with no separator. Each part after the first begins with a
	 * path command letter, so plain concatenation still keeps the numbers apart.
	 */
	public final static String ON_TARGET_ICON_PATH1_PART1 = "M15.479,8.354c-0.092-0.293-0.208-0.576-0.345-0.847c-0.694,0.104-1.428-0.105-1.964-0.633";
	public final static String ON_TARGET_ICON_PATH1_PART2 = "c-0.532-0.524-0.747-1.243-0.645-1.924C12.331,4.856,12.129,4.772,11.92,4.7c-0.408,0.617-1.117,1.026-1.922,1.026";
	public final static String ON_TARGET_ICON_PATH1_PART3 = "c-0.807,0-1.514-0.409-1.923-1.026C7.864,4.772,7.658,4.86,7.459,4.957C7.49,5.57,7.27,6.192,6.792,6.662";
	public final static String ON_TARGET_ICON_PATH1_PART4 = "c-0.501,0.494-1.176,0.708-1.83,0.65C4.786,7.625,4.643,7.956,4.528,8.302c0.495,0.413,0.806,1.025,0.806,1.709";
	public final static String ON_TARGET_ICON_PATH1_PART5 = "c0,0.686-0.312,1.297-0.806,1.71c0.085,0.257,0.187,0.507,0.307,0.745c0.708-0.119,1.464,0.088,2.011,0.628";
	public final static String ON_TARGET_ICON_PATH1_PART6 = "c0.548,0.54,0.759,1.283,0.636,1.982c0.232,0.111,0.477,0.208,0.727,0.29c0.42-0.515,1.065-0.847,1.789-0.847";
	public final static String ON_TARGET_ICON_PATH1_PART7 = "c0.725,0,1.369,0.332,1.791,0.847c0.344-0.112,0.677-0.255,0.987-0.427c-0.04-0.624,0.182-1.262,0.666-1.74";
	public final static String ON_TARGET_ICON_PATH1_PART8 = "c0.463-0.455,1.074-0.673,1.679-0.659c0.145-0.277,0.264-0.569,0.359-0.872c-0.456-0.413-0.742-1.002-0.742-1.657";
	public final static String ON_TARGET_ICON_PATH1_PART9 = "C14.737,9.354,15.023,8.765,15.479,8.354z";
	
	/**
	 * Written after the joined parts above, so in the icon group it paints on top of them, in
	 * green.
	 */
	public final static String ON_TARGET_ICON_PATH2 = "M10.006,12.43c-1.348,0-2.439-1.074-2.439-2.396c0-1.325,1.092-2.399,2.439-2.399 c1.347,0,2.439,1.074,2.439,2.399C12.445,11.355,11.354,12.43,10.006,12.43z";
	
	/**
	 * Both completed-icon paths are written in this order, in white, over the gradient-filled
	 * circle.
	 */
	public final static String COMPLETED_ICON_PATH1 = "M16.115,5.96 c0.541,0.54,0.655,1.305,0.253,1.708 l-6.697,6.697 c-0.402,0.403-1.167,0.288-1.707-0.251 l-0.73-0.731 c-0.541-0.54-0.656-1.305-0.253-1.708 l6.697-6.697 c0.401-0.403,1.168-0.288,1.707,0.251 L16.115,5.96z";
	public final static String COMPLETED_ICON_PATH2 = "M9.387,14.654 c-0.54,0.539-1.195,0.764-1.461,0.499 l-4.424-4.424 C3.236,10.464,3.46,9.809,4,9.27 l0.731-0.732 c0.54-0.54,1.194-0.765,1.46-0.499 l4.424,4.424 c0.266,0.265,0.041,0.92-0.499,1.459 L9.387,14.654z";
	
	/**
	 * Joined as PART1 + PART2 into one d attribute; reordering the parts would change the outline.
	 */
	public final static String AT_RISK_ICON_PATH_PART1 = "M19.732,16.807l-3.158-5.383 c-0.627-1.068-1.652-2.817-2.277-3.883l-3.158-5.388 c-0.627-1.065-1.652-1.065-2.278,0L5.703,7.541 c-0.627,1.066-1.651,2.815-2.277,3.883l-3.159,5.383 c-0.626,1.068-0.114,1.941,1.138,1.941 ";
	public final static String AT_RISK_ICON_PATH_PART2 = "h17.189 C19.848,18.748,20.359,17.875,19.732,16.807z M11.635,17.579 H8.323 v-2.957 h3.312 V17.579z M11.748,8.254 l-0.686,5.527 H8.869 L8.2,8.254 V5.503 h3.548 V8.254z";
	
	/**
	 * Single path for the overdue icon, painted in red over a white circle of radius 8.
	 */
	public final static String OVERDUE_ICON_PATH = "M20,10 c0,5.524-4.477,10-10,10 C4.476,20,0,15.523,0,10 C0,4.478,4.476,0,10,0 C15.523,0,20,4.478,20,10z M8.437,6.839l0.707,5.804 h2.329l0.727-5.804 V3.95 H8.437 V6.839z M8.566,16.629 h3.512 v-3.105 H8.566 V16.629z";

	//-----------------------------------------------------------------------
	
	/** Writes svg definitions.  Call this method after writing a "defs" element start.
	 * 
	 * @param xml
	 * @throws XMLStreamException
	 */
	public static void writeDefinitions(XMLStreamWriter xml)
			throws XMLStreamException {
		// Each helper opens and closes its own elements, so after every call the writer is back
		// inside the enclosing defs element. This method writes no end element for defs itself.
		// Gradients come before status icons, so the completed icon's url(#gradient_dark_blue)
		// fill names an element already written.
		writeEventFigureDefinitions(xml);
		writeFlowMarkerDefinitions(xml);
		writeLinearGradientDefinitions(xml);
		writeStatusIconDefinitions(xml);
		writeActivityFigureDefinitions(xml);
	}
	
    /**
     * Writes only the base event groups, through writeBaseEventFigureDefinitions.
     */
    private static void writeEventFigureDefinitions(XMLStreamWriter xml)
    		throws XMLStreamException {
    	writeBaseEventFigureDefinitions(xml);
    }

    /**
     * Stroke colour and width sit on each g element, so the circles inside inherit them. A circle
     * of radius 11.5 centred at 12,12 with a 1-unit stroke reaches exactly 0 to 24 on both axes.
     */
    private static void writeBaseEventFigureDefinitions(XMLStreamWriter xml)
    		throws XMLStreamException {
        xml.writeStartElement("g");
       	xml.writeAttribute("id", EVENT_FIGURE_START);
       	xml.writeAttribute("stroke", "#404040");
       	xml.writeAttribute("stroke-width", "1");
       	// writeEmptyElement starts a self-closing circle. The writeAttribute calls that follow
       	// attach to that circle, not to the group, until the next element call.
       	xml.writeEmptyElement("circle");
       	xml.writeAttribute("cx", "12");
       	xml.writeAttribute("cy", "12");
       	xml.writeAttribute("r", "11.5");
       	xml.writeEndElement();
       	
    	// End figure: a filled outer circle, then an inner circle of radius 9.5 written second so
    	// it paints on top. The outer fill shows only in the 2-unit band between radius 9.5 and
    	// 11.5.
    	xml.writeStartElement("g");
       	xml.writeAttribute("id", EVENT_FIGURE_END);
       	xml.writeAttribute("stroke", "#404040");
       	xml.writeAttribute("stroke-width", "1");
       	xml.writeEmptyElement("circle");
       	xml.writeAttribute("cx", "12");
       	xml.writeAttribute("cy", "12");
       	xml.writeAttribute("r", "11.5");
       	xml.writeAttribute("fill", "#404040");
       	xml.writeEmptyElement("circle");
       	xml.writeAttribute("cx", "12");
       	xml.writeAttribute("cy", "12");
       	xml.writeAttribute("r", "9.5");
       	// This single end closes the g; the two empty circles need no end element of their own.
       	xml.writeEndElement();
    }
    
    private static void writeFlowMarkerDefinitions(XMLStreamWriter xml)
    		throws XMLStreamException {
    	// Sequence flow marker. Direction is based on the parent path. 
       	xml.writeStartElement("marker");
       	xml.writeAttribute("id", FLOW_MARKER_SEQUENCE);
       	// overflow visible keeps the marker drawn wherever its shape extends past the box set by
       	// markerWidth and markerHeight.
       	xml.writeAttribute("overflow", "visible");
       	xml.writeAttribute("orient", "auto");
       	xml.writeAttribute("markerWidth", "12");
       	xml.writeAttribute("markerHeight", "7");
       	// The point (refX, refY) = (11, 3.5) of the marker is placed on the path's end point. The
       	// triangle's tip is at 12,3.5, so it reaches 1 unit past the path end. markerWidth 12 and
       	// markerHeight 7 match the polygon's bounds from 0,0 to 12,7.
       	xml.writeAttribute("refX", "11");
       	xml.writeAttribute("refY", "3.5");
       	xml.writeEmptyElement("polygon");
       	xml.writeAttribute("points", "0,0 12,3.5 0,7");
       	xml.writeAttribute("stroke", "none");
       	xml.writeAttribute("fill", "#808080");
       	xml.writeEndElement();
    }

    private static void writeActivityFigureDefinitions(XMLStreamWriter xml)
    		throws XMLStreamException {
    	// Task
    	xml.writeStartElement("g");
    	xml.writeAttribute("id", ACTIVITY_FIGURE_TASK);
    	xml.writeAttribute("stroke", "#646464");
    	xml.writeAttribute("stroke-width", "1");
    	xml.writeEmptyElement("rect");
       	// The rect is inset by 0.5 and shrunk by 1. With ACTIVITY_FRAME_WIDTH 95 it runs from 0.5
       	// to 94.5, and the 1-unit stroke's outer edge lands on 0 and 95. Height 71 likewise gives
       	// 0.5 to 70.5, with outer edges at 0 and 71.
       	xml.writeAttribute("x", "0.5");
    	xml.writeAttribute("y", "0.5");
    	xml.writeAttribute("width", String.valueOf(SVGDefinitions.ACTIVITY_FRAME_WIDTH - 1));
    	xml.writeAttribute("height", String.valueOf(SVGDefinitions.ACTIVITY_FRAME_HEIGHT - 1));
    	// Corner radius of 6 on both axes.
    	xml.writeAttribute("rx", "6");
    	xml.writeAttribute("ry", "6");    	
    	xml.writeEndElement();
    	
    }
    
    private static void writeLinearGradientDefinitions(XMLStreamWriter xml) 
    		throws XMLStreamException {
    	// Default
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_default");
    	// x1 = x2 = 0 with y running from 0.25 to 1 gives a vertical gradient in the default
    	// bounding-box units. The top quarter of a filled shape shows the first stop colour flat,
    	// then it blends to the second colour by the bottom edge.
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	// Percent offsets here and the plain 0 and 1 offsets in the other gradients mark the same
    	// positions.
    	xml.writeAttribute("offset", "0%");
    	xml.writeAttribute("stop-color", "#e1edf9");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "100%");
    	xml.writeAttribute("stop-color", "#9aadcb");
    	xml.writeEndElement();

    	// Red
    	xml.writeStartElement("linearGradient");
    	// Each coloured gradient below repeats the default geometry with its own two stops; only
    	// the id and the colours differ.
    	xml.writeAttribute("id", "gradient_red");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#fcdfdf");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#f27885");
    	xml.writeEndElement();

    	// Orange
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_orange");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#fefbdf");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#fec461");
    	xml.writeEndElement();

    	// Yellow
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_yellow");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#fdfcdf");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#f8f169");
    	xml.writeEndElement();

    	// Green
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_green");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#d6ebd4");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#97cf8b");
    	xml.writeEndElement();

    	// Blue
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_blue");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#dcebf9");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#7ea4d7");
    	xml.writeEndElement();

    	// Purple
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_purple");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#fbdfea");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#ce9acb");
    	xml.writeEndElement();

    	// Gray
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_gray");
    	xml.writeAttribute("x1", "0");
    	xml.writeAttribute("y1", "0.25");
    	xml.writeAttribute("x2", "0");
    	xml.writeAttribute("y2", "1");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	xml.writeAttribute("stop-color", "#dee0e0");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("stop-color", "#aeafae");
    	xml.writeEndElement();
    	
    	// Dark blue
    	xml.writeStartElement("linearGradient");
    	xml.writeAttribute("id", "gradient_dark_blue");
    	// userSpaceOnUse makes x1 to y2 coordinates in the user space of the element that uses the
    	// gradient, not fractions of its bounding box. Its user is the completed icon circle,
    	// centre 10,10 and radius 10. On that circle the gradient line runs from near the bottom
    	// (y 18.46) to near the top (y 1.5404).
    	xml.writeAttribute("gradientUnits", "userSpaceOnUse");
    	xml.writeAttribute("x1", "6.9214");
    	xml.writeAttribute("y1", "18.46");
    	xml.writeAttribute("x2", "13.0796");
    	xml.writeAttribute("y2", "1.5404");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0");
    	// These stops set colour through a style attribute rather than stop-color. There are six
    	// stops at increasing offsets from 0 to 1.
    	xml.writeAttribute("style", "stop-color:#00111C");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0.0588");
    	xml.writeAttribute("style", "stop-color:#041D27");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0.4059");
    	xml.writeAttribute("style", "stop-color:#334857");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0.689");
    	xml.writeAttribute("style", "stop-color:#506579");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "0.8939");
    	xml.writeAttribute("style", "stop-color:#62768E");
    	xml.writeEmptyElement("stop");
    	xml.writeAttribute("offset", "1");
    	xml.writeAttribute("style", "stop-color:#6A7E98");
    	xml.writeEndElement();
   	
    }
    
    /**
     * Each of the four groups carries its own scale transform, so artwork drawn at different sizes
     * ends up at similar sizes on screen.
     */
    private static void writeStatusIconDefinitions(XMLStreamWriter xml)
    		throws XMLStreamException {
    	// OVERDUE
    	xml.writeStartElement("g");
    	xml.writeAttribute("id", STATUS_ICON_OVERDUE);
    	// scale(.8) shrinks artwork drawn from 0 to 20 down to 0 to 16.
    	xml.writeAttribute("transform", "scale(.8)");
    	xml.writeEmptyElement("circle");
    	xml.writeAttribute("fill", "white");
    	xml.writeAttribute("cx", "10");
    	xml.writeAttribute("cy", "10");
    	xml.writeAttribute("r", "8");
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "red");
    	xml.writeAttribute("d", OVERDUE_ICON_PATH);
    	xml.writeEndElement();
    	
    	// AT_RISK
    	xml.writeStartElement("g");
    	xml.writeAttribute("id", STATUS_ICON_AT_RISK);
    	// The outer triangle spans x -2 to 22 and y -2 to 20. At scale .7 that becomes x -1.4 to
    	// 15.4 and y -1.4 to 14, so it reaches slightly left of and above the group origin.
    	xml.writeAttribute("transform", "scale(.7)");
    	// Three layers in paint order: a black-stroked yellow triangle, a smaller gray triangle
    	// inside it, then the yellow path on top.
    	xml.writeEmptyElement("polygon");
    	xml.writeAttribute("points", "-2,20 10,-2 22,20");
    	xml.writeAttribute("fill", "yellow");
    	xml.writeAttribute("stroke", "black");
    	xml.writeEmptyElement("polygon");
    	xml.writeAttribute("points", "2,18 10,2 18,18");
    	xml.writeAttribute("fill", "gray");
    	xml.writeAttribute("stroke", "none");
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "yellow");
    	xml.writeAttribute("stroke", "none");
    	xml.writeAttribute("d", AT_RISK_ICON_PATH_PART1 + AT_RISK_ICON_PATH_PART2);
    	xml.writeEndElement();
    	
    	// ON_TARGET
    	xml.writeStartElement("g");
    	xml.writeAttribute("id", STATUS_ICON_ON_TARGET);
    	// scale(1) leaves this icon at its drawn size, with the circle of radius 9 covering 1 to
    	// 19.
    	xml.writeAttribute("transform", "scale(1)");
    	xml.writeEmptyElement("circle");
    	xml.writeAttribute("fill", "green");
    	xml.writeAttribute("cx", "10");
    	xml.writeAttribute("cy", "10");
    	xml.writeAttribute("r", "9");
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "white");
    	// The nine on-target parts are concatenated into one d attribute.
    	xml.writeAttribute("d", ON_TARGET_ICON_PATH1_PART1
    							+ ON_TARGET_ICON_PATH1_PART2
    							+ ON_TARGET_ICON_PATH1_PART3
    							+ ON_TARGET_ICON_PATH1_PART4
    							+ ON_TARGET_ICON_PATH1_PART5
    							+ ON_TARGET_ICON_PATH1_PART6
    							+ ON_TARGET_ICON_PATH1_PART7
    							+ ON_TARGET_ICON_PATH1_PART8
    							+ ON_TARGET_ICON_PATH1_PART9);
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "green");
    	xml.writeAttribute("d", ON_TARGET_ICON_PATH2);
    	xml.writeEndElement();
    	
    	// COMPLETED
    	xml.writeStartElement("g");
    	xml.writeAttribute("id", STATUS_ICON_COMPLETED);
    	xml.writeAttribute("transform", "scale(.8)");
    	xml.writeEmptyElement("circle");
    	// Refers by id to the gradient written by writeLinearGradientDefinitions. The circle of
    	// radius 10 at 10,10 covers 0 to 20, which scale(.8) turns into 0 to 16.
    	xml.writeAttribute("fill", "url(#gradient_dark_blue)");
    	xml.writeAttribute("cx", "10");
    	xml.writeAttribute("cy", "10");
    	xml.writeAttribute("r", "10");
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "white");
    	xml.writeAttribute("d", COMPLETED_ICON_PATH1);
    	xml.writeEmptyElement("path");
    	xml.writeAttribute("fill", "white");
    	xml.writeAttribute("d", COMPLETED_ICON_PATH2);
    	xml.writeEndElement();
    }
    //-----------------------------------------------------------------------

	public static String getSVGFigureDefinitionId(Event event) {
		// Passes the event's own category and definition to the overload below. A null event
		// throws NullPointerException.
		return getSVGFigureDefinitionId(event.getCategory(), event.getDefinition());
	}
	
	/**
	 * Builds "event-figure_<type>_<definition>" for the END category and
	 * "event-figure_<type>_<definition>_<category>" for every other. Each enum name is lower-cased
	 * and its underscores become hyphens, so underscores only separate fields. For example,
	 * TOP_LEVEL_TIMER_START gives "event-figure_start_timer_top-level" and NONE_END gives
	 * "event-figure_end_none". A null category throws NullPointerException at getType.
	 */
	public static String getSVGFigureDefinitionId(Event.Category category, Event.Definition definition) {
		Event.Type type = category.getType();
		// END is the only category whose type is END, so its category name would just repeat the
		// type and is left out.
		if (category == Event.Category.END)
			return MessageFormat.format("event-figure_{0}_{1}", 
					type.name().toLowerCase().replaceAll("_", "-"),
					definition.name().toLowerCase().replaceAll("_", "-"));
		// MessageFormat inserts the string arguments as they are. The patterns contain no
		// apostrophes, which MessageFormat would treat as quoting.
		return MessageFormat.format("event-figure_{0}_{1}_{2}", 
				type.name().toLowerCase().replaceAll("_", "-"),
				definition.name().toLowerCase().replaceAll("_", "-"),
				category.name().toLowerCase().replaceAll("_", "-"));
	}
	
	public static String getSVGFigureDefinitionLink(Event event) {
		// Prefixes "#" to form a same-document reference, for example "#event-figure_end_none".
		StringBuilder str = new StringBuilder();
		str.append("#").append(getSVGFigureDefinitionId(event));
		return str.toString();
	}	

	public static String getSVGBaseEventFigureDefinitionId(Event event) {
		// Picks an id from the event's type, and for start and intermediate events from its
		// category's interrupting flag. For example,
		// EVENT_SUB_PROCESS_NON_INTERRUPTING_TIMER_START is a non-interrupting START and gives
		// EVENT_FIGURE_START_NON_INTERRUPTING. Any BOUNDRY_NON_INTERRUPTING event gives the
		// intermediate non-interrupting id, while CATCHING and THROWING events count as
		// interrupting.
		switch (event.getType()) {
		case START:
			if (event.isInterrupting()) return EVENT_FIGURE_START;
			return EVENT_FIGURE_START_NON_INTERRUPTING;
		case INTERMEDIATE:
			if (event.isInterrupting()) return EVENT_FIGURE_INTERMEDIATE;
			return EVENT_FIGURE_INTERMEDIATE_NON_INTERRUPTING;
		case END:
			return EVENT_FIGURE_END;
		// Type has only START, INTERMEDIATE and END, so this branch runs only if a constant is
		// added to Type.
		default:
			return EVENT_FIGURE_START;
		}
	}
	
	public static String getSVGBaseEventFigureDefinitionLink(Event event) {
		// Same "#" prefixing as getSVGFigureDefinitionLink, applied to the base circle id.
		StringBuilder str = new StringBuilder();
		str.append("#").append(getSVGBaseEventFigureDefinitionId(event));
		return str.toString();
	}
	
	/**
	 * Returns a marker id, or null when the definition has no marker for the given direction. A
	 * null definition throws NullPointerException in either switch. A null direction fails the
	 * THROWING test and takes the catching branch.
	 */
	public static String getSVGEventDefinitionMarkerDefinitionId(Event.Definition definition, Event.Direction direction) {
		// THROWING comes from the THROWING and END categories. For example, TERMINATE_END gives
		// "event-marker_terminate_throwing" and MESSAGE_END gives "event-marker_message_throwing".
		if (direction == Event.Direction.THROWING) {
			switch (definition) {
			case NONE:
				return null;
			case MESSAGE:
			case ESCALATION:
			case LINK:
			case ERROR:
			case CANCEL:
			case COMPENSATION:
			case SIGNAL:
			case MULTIPLE:
			case TERMINATE:
			case TRACKING:
				return MessageFormat.format("event-marker_{0}_throwing", definition.name().toLowerCase().replaceAll("_", "-"));
			// Reached by TIMER, CONDITIONAL, PARALLEL_MULTIPLE, USER and AD_HOC, none of which has
			// a throwing marker id.
			default:
				return null;
			}
		} else {
			// The catching branch serves every category except END and THROWING. Every definition
			// except NONE and TERMINATE yields an id, for example "event-marker_parallel-multiple"
			// for PARALLEL_MULTIPLE.
			switch (definition) {
			case NONE:
			case TERMINATE:
				return null;
			default:
				return MessageFormat.format("event-marker_{0}", definition.name().toLowerCase().replaceAll("_", "-"));
			}
		}
	}
	
	public static String getSVGEventDefinitionMarkerDefinitionLink(Event.Definition definition, Event.Direction direction) {
		// Unlike the id method, this always returns a non-null string starting with "#". Test
		// getSVGEventDefinitionMarkerDefinitionId for null to learn whether any marker applies.
		StringBuilder str = new StringBuilder();
		str.append("#").append(getSVGEventDefinitionMarkerDefinitionId(definition, direction));
		return str.toString();
	}
	
	public static String getSVGEventDefinitionMarkerDefinitionLink(Event event) {
		// Uses the event's definition and the direction its category supplies.
		return getSVGEventDefinitionMarkerDefinitionLink(event.getDefinition(), event.getDirection());
	}

	public static String getSVGActivityOverlayStartEventDefinitionLink(Event event) {
		// "#" followed by the overlay id from the Event overload below.
		StringBuilder str = new StringBuilder();
		str.append("#").append(getSVGActivityOverlayStartEventDefinitionId(event));
		return str.toString();
	}
	
	public static String getSVGActivityOverlayStartEventDefinitionId(Event event) {
		// The interrupting flag comes from the event's category, so any event, not only a start
		// event, yields an overlay id.
		return getSVGActivityOverlayStartEventDefinitionId(event.getDefinition(), event.getInterrupting());
	}
	
	public static String getSVGActivityOverlayStartEventDefinitionId(Event.Definition definition, Event.Interrupting interrupting) {
		// Pattern "activity-overlay_start-event_<definition>_<interrupting>". For example, MESSAGE
		// with NON_INTERRUPTING gives "activity-overlay_start-event_message_non-interrupting".
		return MessageFormat.format("activity-overlay_start-event_{0}_{1}",
				definition.name().toLowerCase().replaceAll("_", "-"),
				interrupting.name().toLowerCase().replaceAll("_", "-"));
	}
	
	//-----------------------------------------------------------------------
	
	public static enum Event {
		/**
		 * Each constant pairs a Category with a Definition. Type, direction and interrupting flag
		 * are not stored per constant but read through the category.
		 */
		TOP_LEVEL_NONE_START(Category.TOP_LEVEL, Definition.NONE),
		TOP_LEVEL_MESSAGE_START(Category.TOP_LEVEL, Definition.MESSAGE),
		TOP_LEVEL_TIMER_START(Category.TOP_LEVEL, Definition.TIMER),
		TOP_LEVEL_CONDITIONAL_START(Category.TOP_LEVEL, Definition.CONDITIONAL),
		TOP_LEVEL_SIGNAL_START(Category.TOP_LEVEL, Definition.SIGNAL),
		TOP_LEVEL_MULTIPLE_START(Category.TOP_LEVEL, Definition.MULTIPLE),
		TOP_LEVEL_PARALLEL_MULTIPLE_START(Category.TOP_LEVEL, Definition.PARALLEL_MULTIPLE),
		
		EVENT_SUB_PROCESS_INTERRUPTING_MESSAGE_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.MESSAGE),
		EVENT_SUB_PROCESS_INTERRUPTING_TIMER_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.TIMER),
		EVENT_SUB_PROCESS_INTERRUPTING_ESCALATION_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.ESCALATION),
		EVENT_SUB_PROCESS_INTERRUPTING_CONDITIONAL_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.CONDITIONAL),
		EVENT_SUB_PROCESS_INTERRUPTING_ERROR_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.ERROR),
		EVENT_SUB_PROCESS_INTERRUPTING_COMPENSATION_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.COMPENSATION),
		EVENT_SUB_PROCESS_INTERRUPTING_SIGNAL_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.SIGNAL),
		EVENT_SUB_PROCESS_INTERRUPTING_MULTIPLE_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.MULTIPLE),
		EVENT_SUB_PROCESS_INTERRUPTING_PARALLEL_MULTIPLE_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.PARALLEL_MULTIPLE),
		
		EVENT_SUB_PROCESS_NON_INTERRUPTING_MESSAGE_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.MESSAGE),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_TIMER_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.TIMER),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_ESCALATION_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.ESCALATION),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_CONDITIONAL_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.CONDITIONAL),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_SIGNAL_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.SIGNAL),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_MULTIPLE_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.MULTIPLE),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_PARALLEL_MULTIPLE_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.PARALLEL_MULTIPLE),
		
		CATCHING_MESSAGE_INTERMEDIATE(Category.CATCHING, Definition.MESSAGE),
		CATCHING_TIMER_INTERMEDIATE(Category.CATCHING, Definition.TIMER),
		CATCHING_CONDITIONAL_INTERMEDIATE(Category.CATCHING, Definition.CONDITIONAL),
		CATCHING_LINK_INTERMEDIATE(Category.CATCHING, Definition.LINK),
		CATCHING_SIGNAL_INTERMEDIATE(Category.CATCHING, Definition.SIGNAL),
		CATCHING_MULTIPLE_INTERMEDIATE(Category.CATCHING, Definition.MULTIPLE),
		CATCHING_PARALLEL_MULTIPLE_INTERMEDIATE(Category.CATCHING, Definition.PARALLEL_MULTIPLE),
		
		BOUNDRY_INTERRUPTING_MESSAGE_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.MESSAGE),
		BOUNDRY_INTERRUPTING_TIMER_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.TIMER),
		BOUNDRY_INTERRUPTING_ESCALATION_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.ESCALATION),
		BOUNDRY_INTERRUPTING_CONDITIONAL_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.CONDITIONAL),
		BOUNDRY_INTERRUPTING_ERROR_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.ERROR),
		BOUNDRY_INTERRUPTING_CANCEL_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.CANCEL),
		BOUNDRY_INTERRUPTING_COMPENSATION_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.COMPENSATION),
		BOUNDRY_INTERRUPTING_SIGNAL_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.SIGNAL),
		BOUNDRY_INTERRUPTING_MULTIPLE_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.MULTIPLE),
		BOUNDRY_INTERRUPTING_PARALLEL_MULTIPLE_INTERMEDIATE(Category.BOUNDRY_INTERRUPTING, Definition.PARALLEL_MULTIPLE),
		
		BOUNDRY_NON_INTERRUPTING_MESSAGE_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.MESSAGE),
		BOUNDRY_NON_INTERRUPTING_TIMER_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.TIMER),
		BOUNDRY_NON_INTERRUPTING_ESCALATION_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.ESCALATION),
		BOUNDRY_NON_INTERRUPTING_CONDITIONAL_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.CONDITIONAL),
		BOUNDRY_NON_INTERRUPTING_SIGNAL_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.SIGNAL),
		BOUNDRY_NON_INTERRUPTING_MULTIPLE_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.MULTIPLE),
		BOUNDRY_NON_INTERRUPTING_PARALLEL_MULTIPLE_INTERMEDIATE(Category.BOUNDRY_NON_INTERRUPTING, Definition.PARALLEL_MULTIPLE),
		
		/**
		 * The THROWING category sets direction THROWING, which selects the "_throwing" marker ids
		 * for these events.
		 */
		THROWING_NONE_INTERMEDIATE(Category.THROWING, Definition.NONE),
		THROWING_MESSAGE_INTERMEDIATE(Category.THROWING, Definition.MESSAGE),
		THROWING_ESCALATION_INTERMEDIATE(Category.THROWING, Definition.ESCALATION),
		THROWING_LINK_INTERMEDIATE(Category.THROWING, Definition.LINK),
		THROWING_COMPENSATION_INTERMEDIATE(Category.THROWING, Definition.COMPENSATION),
		THROWING_SIGNAL_INTERMEDIATE(Category.THROWING, Definition.SIGNAL),
		THROWING_MULTIPLE_INTERMEDIATE(Category.THROWING, Definition.MULTIPLE),
		
		/**
		 * The END category gets direction THROWING from its constructor chain, and figure ids for
		 * these events leave out the category name.
		 */
		NONE_END(Category.END, Definition.NONE),
		MESSAGE_END(Category.END, Definition.MESSAGE),
		ESCALATION_END(Category.END, Definition.ESCALATION),
		ERROR_END(Category.END, Definition.ERROR),
		CANCEL_END(Category.END, Definition.CANCEL),
		COMPENSATION_END(Category.END, Definition.COMPENSATION),
		SIGNAL_END(Category.END, Definition.SIGNAL),
		MULTIPLE_END(Category.END, Definition.MULTIPLE),
		TERMINATE_END(Category.END, Definition.TERMINATE),
		
		/**
		 * ordinal() and values() follow declaration order, so adding constants after the last one
		 * keeps the ordinals of the earlier ones unchanged.
		 */
		TOP_LEVEL_USER_START(Category.TOP_LEVEL, Definition.USER),
		EVENT_SUB_PROCESS_INTERRUPTING_USER_START(Category.EVENT_SUB_PROCESS_INTERRUPTING, Definition.USER),
		EVENT_SUB_PROCESS_NON_INTERRUPTING_USER_START(Category.EVENT_SUB_PROCESS_NON_INTERRUPTING, Definition.USER),
		
		THROWING_TRACKING_INTERMEDIATE(Category.THROWING, Definition.TRACKING),
		
		TOP_LEVEL_AD_HOC_START(Category.TOP_LEVEL, Definition.AD_HOC);
		
		public static enum Category {
			/**
			 * The constructors chain into the four-argument one and fill in defaults: interrupting
			 * unless stated otherwise, and direction CATCHING unless the type is END or THROWING
			 * is passed. END becomes END, THROWING, INTERRUPTING, and THROWING becomes
			 * INTERMEDIATE, THROWING, INTERRUPTING. Only the two NON_INTERRUPTING categories are
			 * non-interrupting.
			 */
			TOP_LEVEL(Type.START),
			EVENT_SUB_PROCESS_INTERRUPTING(Type.START),
			EVENT_SUB_PROCESS_NON_INTERRUPTING(Type.START, Interrupting.NON_INTERRUPTING),
			
			CATCHING(Type.INTERMEDIATE),
			BOUNDRY_INTERRUPTING(Type.INTERMEDIATE),
			BOUNDRY_NON_INTERRUPTING(Type.INTERMEDIATE, Interrupting.NON_INTERRUPTING),
			THROWING(Type.INTERMEDIATE, Direction.THROWING),
			
			END(Type.END);
			
			private final Type type;
			private final Direction direction;
			private final Interrupting interrupting;
			
			Category(Type type) {
				this(type, Interrupting.INTERRUPTING);
			}
			
			Category(Type type, Interrupting interrupting) {
				// Direction is derived here: type END yields THROWING, and every other type yields
				// CATCHING.
				this(type, (type == Type.END ? Direction.THROWING : Direction.CATCHING), interrupting);
			}
			
			Category(Type type, Direction direction) {
				this(type, direction, Interrupting.INTERRUPTING);
			}
			
			Category(Type type, Direction direction, Interrupting interrupting) {
				this.type = type;
				this.direction = direction;
				this.interrupting = interrupting;
			}

			public Type getType() {
				return type;
			}
			public Direction getDirection() {
				return direction;
			}
			public Interrupting getInterrupting() {
				return interrupting;
			}
			/**
			 * False only for EVENT_SUB_PROCESS_NON_INTERRUPTING and BOUNDRY_NON_INTERRUPTING, the
			 * two categories built with NON_INTERRUPTING.
			 */
			public boolean isInterrupting() {
				return interrupting == Interrupting.INTERRUPTING;
			}
		}
		
		/**
		 * Its names become id fragments such as "start" and "intermediate", so renaming a constant
		 * changes every generated figure id.
		 */
		public static enum Type {
			START,
			INTERMEDIATE,
			END
		}
		
		/**
		 * Renaming any constant here changes the ids and links built from it; for example,
		 * PARALLEL_MULTIPLE appears as "parallel-multiple".
		 */
		public static enum Definition {
			NONE,
			MESSAGE,
			TIMER,
			ESCALATION,
			CONDITIONAL,
			LINK,
			ERROR,
			CANCEL,
			COMPENSATION,
			SIGNAL,
			MULTIPLE,
			PARALLEL_MULTIPLE,
			TERMINATE,
			USER,
			TRACKING,
			AD_HOC
		}
		
		/**
		 * Its names appear in overlay ids as "interrupting" or "non-interrupting".
		 */
		public static enum Interrupting {
			INTERRUPTING,
			NON_INTERRUPTING
		}
		
		/**
		 * Never written into ids directly; the marker id builder only tests whether it is
		 * THROWING.
		 */
		public static enum Direction {
			CATCHING,
			THROWING
		}
		
		private final Category category;
		private final Definition definition;
		
		Event(Category category, Definition definition) {
			this.category = category;
			this.definition = definition;
		}
		
		public Category getCategory() {return category;}
		public Definition getDefinition() {return definition;}
		
		/**
		 * These accessors delegate to the category, so all events of one category share their
		 * type, direction and interrupting flag.
		 */
		public Type getType() {return category.getType();}
		public Direction getDirection() {return category.getDirection();}
		public Interrupting getInterrupting() {return category.getInterrupting();}
		public boolean isInterrupting() {return category.isInterrupting();}

	};
	//-----------------------------------------------------------------------	

}
