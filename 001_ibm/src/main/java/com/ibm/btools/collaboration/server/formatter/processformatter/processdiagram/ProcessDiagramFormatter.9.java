package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.Map;

public class ProcessDiagramFormatter extends Formatter {

    String drawOutputSplitter(ProcessDiagramNode node,
            ProcessDiagram rootProcess, ProcessDiagram current, URLProvider url,
            Map serverMap) {

        final String strColor = "black";
        final double strokeWidth = 1.0;

        String points = getOutputSplitterPoints(node);

        StringBuffer strInputSplitter = new StringBuffer();
        // Emits one SVG polyline ending in a newline, with the points placed between single
        // quotes.
        strInputSplitter.append("<polyline points='").append(points).append(
                " ' fill='#f0f0f0' stroke='").append(strColor).append(
                "' stroke-width='").append(strokeWidth).append("' />").append(
                "\n");
        return strInputSplitter.toString();
    }

    /**
     * Builds the SVG points list from the node's bounds, with spaces padding the coordinate pairs.
     */
    String getInputSplitterPoints(ProcessDiagramNode node) {
        double x = 0;
        double y = 0;

        String points = "";
        // Points run clockwise from top-left. A polyline does not stroke the edge from the notch
        // back to this start, though the fill still closes the shape.
        points = points + " " + node.getX() + ", " + node.getY() + " ";
        x = node.getX() + node.getWidth();
        y = node.getY();
        points = points + " " + x + "," + y;
        x = node.getX() + node.getWidth();
        y = node.getY() + node.getHeight();
        points = points + " " + x + "," + y;
        points = points + " " + node.getX() + "," + y;
        // The fifth point sits 2 units inside the left edge at mid-height, so the left side shows
        // an inward notch. Example: x=10, y=20, width 30, height 40 gives corners (10,20),
        // (40,20), (40,60), (10,60) and notch (12,40).
        x = node.getX() + 2.0;
        y = node.getY() + node.getHeight() / 2.0;
        points = points + " " + x + "," + y + " ";
        return points;
    }

    String drawInputSplitter(ProcessDiagramNode node,
            ProcessDiagram rootProcess, ProcessDiagram current, URLProvider url,
            Map serverMap) {

        final String strColor = "black";
        final double strokeWidth = 1.0;

        String points = getInputSplitterPoints(node);

        StringBuffer strInputSplitter = new StringBuffer();
        strInputSplitter.append("<polyline points='").append(points).append(
                " '  stroke='").append(strColor).append(
                "' fill='#f0f0f0' stroke-width='").append(strokeWidth).append(
                "' />").append("\n");
        return strInputSplitter.toString();
    }

}
