/*
 * Adds Monitor-specific content to a generated SVG diagram. drawSpace enlarges the drawing
 * rectangle to leave a strip above it, keeps the result in the space field and returns it.
 * extraNamespaces and extraJavascript supply a namespace prefix and an onload snippet.
 * writeDefinitions writes radio-button circles, a script loaded from a bundled resource, and
 * figure-mask groups whose ids are the public mask constants. A static converter maps a code point
 * to "_" or "-".
 */
package com.ibm.wbimonitor.multimodule.svg;

import com.ibm.wbimonitor.multimodule.svg.MilestoneSVG.Rectangle;
import com.ibm.wbimonitor.multimodule.svg.util.XML10Names;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Hook to extend the generated SVG with Monitor-specific content.
 */
public class SVGExtension {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2012";
    /**
     * HEIGHT is the height of the strip added above the current draw space; MIN_WIDTH is the
     * smallest width the enlarged space may have.
     */
    private static final int HEIGHT = 100;
    private static final int MIN_WIDTH = 400;

    public static final String ACTIVITY_FIGURE_MASK = "activity-figure-mask";
    public static final String EVENT_FIGURE_MASK_START = "event-figure-mask_start";
    public static final String EVENT_FIGURE_MASK_INTERMEDIATE = "event-figure-mask_intermediate";
    public static final String EVENT_FIGURE_MASK_END = "event-figure-mask_end";
    public static final String GATEWAY_FIGURE_MASK = "gateway-figure-mask";

    /**
     * Holds the rectangle last returned by drawSpace; it is null until drawSpace has run.
     */
    private Rectangle space;

    /**
     * @return expand the drawing area to make room for the control buttons.
     */
    public Rectangle drawSpace(Rectangle currentDrawSpace) {
        // The top moves up by HEIGHT and the height grows by the same amount, so the bottom edge
        // stays where it was. For example, (10, 50, 300, 200) becomes (10, -50, 400, 300).
        space = 
            new Rectangle(currentDrawSpace.x, currentDrawSpace.y - HEIGHT, Math.max(currentDrawSpace.width, MIN_WIDTH), currentDrawSpace.height + HEIGHT);
        return space;
    }

    /**
     * @return extra namespace need for this extension
     */
    public Map<String,String> extraNamespaces() {
        // The returned map is immutable and holds the single prefix "mm", so callers cannot add
        // entries to it.
        return Collections.singletonMap("mm", "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm");
    }

    /**
     * @return extra JavaScript to add to the standard code called by the onload event.
     */
    public String extraJavascript() {
        return "setMode(0);";
    }

    /**
     * Write Monitor-specific definitions to the SVG.
     */
    public void writeDefinitions(XMLStreamWriter xml) throws XMLStreamException {

        // *** Monitor Control radio button ***

        xml.writeEmptyElement("circle");
        // All four circles are centred at the origin. The borderless black indicators, radius 4
        // and 2, fit inside the white rings of radius 7 and 5.
        xml.writeAttribute("id", "radio_button");
        xml.writeAttribute("cx", "0");
        xml.writeAttribute("cy", "0");
        xml.writeAttribute("r", "7");
        xml.writeAttribute("stroke", "black");
        xml.writeAttribute("stroke-width", "2");
        xml.writeAttribute("fill", "white");

        xml.writeEmptyElement("circle");
        xml.writeAttribute("id", "radio_button_indicator");
        xml.writeAttribute("cx", "0");
        xml.writeAttribute("cy", "0");
        xml.writeAttribute("r", "4");
        xml.writeAttribute("stroke-width", "0");
        xml.writeAttribute("fill", "black");

        xml.writeEmptyElement("circle");
        xml.writeAttribute("id", "radio_button_small");
        xml.writeAttribute("cx", "0");
        xml.writeAttribute("cy", "0");
        xml.writeAttribute("r", "5");
        xml.writeAttribute("stroke", "black");
        xml.writeAttribute("stroke-width", "2");
        xml.writeAttribute("fill", "white");

        xml.writeEmptyElement("circle");
        xml.writeAttribute("id", "radio_button_indicator_small");
        xml.writeAttribute("cx", "0");
        xml.writeAttribute("cy", "0");
        xml.writeAttribute("r", "2");
        xml.writeAttribute("stroke-width", "0");
        xml.writeAttribute("fill", "black");

        try {
            xml.writeStartElement("script");
            xml.writeAttribute("type", "text/ecmascript");
            // Uses the four-argument form that writes a namespaced attribute, with prefix a3 bound
            // to the given URI.
            xml.writeAttribute("a3", "http://ns.adobe.com/AdobeSVGViewerExtensions/3.0/", "scriptImplementation", "Adobe");
            // Writing the script as CDATA means characters such as < and & in it need no escaping.
            xml.writeCData(MilestoneSVG.getResource("include/MonitorControls.js"));
            xml.writeEndElement();
        }
        catch (IOException e) {
            // A failed resource read becomes an unchecked AssertionError, so XMLStreamException
            // stays the only declared exception.
            throw new AssertionError(e);
        }

        // *** Figure shape masks for monitor events ***

        xml.writeStartElement("g");
        xml.writeAttribute("id", ACTIVITY_FIGURE_MASK);
        xml.writeEmptyElement("rect");
        xml.writeAttribute("x", "0.5");
        xml.writeAttribute("y", "0.5");
        // The rectangle is 94 by 70 with corners rounded by 6, offset half a unit from the origin.
        xml.writeAttribute("width", String.valueOf(94));
        xml.writeAttribute("height", String.valueOf(70));
        xml.writeAttribute("rx", "6");
        xml.writeAttribute("ry", "6");
        xml.writeEndElement();

        xml.writeStartElement("g");
        xml.writeAttribute("id", GATEWAY_FIGURE_MASK);
        xml.writeEmptyElement("polygon");
        // These points form a diamond whose vertices are the edge midpoints of a 32 by 32 box,
        // each inset by half a unit.
        xml.writeAttribute("points", "0.5,16 16,0.5 31.5,16 16,31.5");
        xml.writeEndElement();

        xml.writeStartElement("g");
        xml.writeAttribute("id", EVENT_FIGURE_MASK_START);
        xml.writeEmptyElement("circle");
        xml.writeAttribute("cx", "12");
        xml.writeAttribute("cy", "12");
        // The three event masks share the centre (12,12) and differ only in radius: 11.5 for
        // start, 8.5 for intermediate and 9.5 for end.
        xml.writeAttribute("r", "11.5");
        xml.writeEndElement();

        xml.writeStartElement("g");
        xml.writeAttribute("id", EVENT_FIGURE_MASK_INTERMEDIATE);
        xml.writeEmptyElement("circle");
        xml.writeAttribute("cx", "12");
        xml.writeAttribute("cy", "12");
        xml.writeAttribute("r", String.valueOf(8.5));
        xml.writeEndElement();

        xml.writeStartElement("g");
        xml.writeAttribute("id", EVENT_FIGURE_MASK_END);
        xml.writeEmptyElement("circle");
        xml.writeAttribute("cx", "12");
        xml.writeAttribute("cy", "12");
        xml.writeAttribute("r", String.valueOf(9.5));
        xml.writeEndElement();
    }

    /**
     * Maps any code point for which Character.isSpaceChar is true to "_" and every other code
     * point to "-".
     */
    private static XML10Names.Converter nameConverter = new XML10Names.Converter() {
        @Override
        public CharSequence convert(int codePoint) {
            if (Character.isSpaceChar(codePoint)) {
                return "_";
            }
            else {
                return "-";
            }
        }
    };

}
