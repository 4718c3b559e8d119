package com.ibm.wbimonitor.xml.diagram;

import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.SAXException;

/**
 * Utility for converting a visualization document and a map of metric ids to values into a Diagram object.
 * The visualization document contains the visualization expressed as SVG, in addition to actions to be applied
 * to shapes in the graphics. These actions can have a condition expression that gets evaluated against the
 * metric values passed in.
 * <p> The output of the DiagramFormatter is a Diagram object that contains the svg fragment that results
 * from running through the actions against the supplied metric values. It also contains the
 * width and height of the SVG fragment.
 * <p>Here is a summary of what each of the actions do:
 * <ul>
 * <li> setColor: sets the outline color and/or fill color for the shapes that are part of the shapeSet
 * <li> setText: replaces the text of the text shapes in the shapeSet, or adds a text at location textPosition.
 *      The text is the value of the textValue expression
 * <li> hideShapes: removes the shapes from the SVG
 * <li> setDiagramLink: wraps the shapes in a hyperlink to the URL provided for the target context
 * </ul>
 */
public class DiagramFormatter   {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	// -----------------------------
	// (Instance Data)
	// -----------------------------
	private Map metricValuesMap;
	private ITraceAdapter traceAdapter;

	// -----------------------------
	// (Static Data)
	// -----------------------------
	/**The namespace for the Monitoring Model schema*/
	public static final String MM_NS = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm";

	// -----------------------------
	//   Member Methods
	// -----------------------------
	/**Constructor*/
	public DiagramFormatter() { }

	/**
	 * Receives the messages the formatter gives about the expressions it evaluates. Without one,
	 * WARNING and SEVERE messages are printed to System.err and the others to System.out.
	 */
	public interface ITraceAdapter {
		/** Whether messages of the level are wanted; only those are handed to trace. */
		boolean isEnabled(Level level);

		void trace(Level level, String message);
	}

	public void setTraceAdapter(ITraceAdapter traceAdapter) {
		this.traceAdapter = traceAdapter;
	}

	private void trace(Level level, String message) {
		if (traceAdapter == null) {
			(level.intValue() >= Level.WARNING.intValue() ? System.err : System.out).println(message);
		} else if (traceAdapter.isEnabled(level)) {
			traceAdapter.trace(level, message);
		}
	}

	/** Main is useful for testing on the local machine.
	 * <ul>
	 * <li> To run this class from the command line, run with 2, or 3 command line arguments:
	 * <UL>
	 * <li> full path to visualization file
	 * <li> monitoring context id of the visualization
	 * <li> (optional) the name of the output file. If not provided, it is printed to stdout
	 * </UL>
	 * <li> The resulting SVG will be written to the output file, or to stdout.
	 * <li> The monitoringContextId must exist in the input file or a message will be printed
	 * and program will exit.
	 */
	public static void main(String[] args)  {
		String outputFileName = null;

		// Two arguments write to stdout and three name an output file. Any other count exits with
		// status 1.
		if (args.length == 3){
			outputFileName = args[2];
		} else if (args.length != 2){
			System.err.println("Usage: java DiagramFormatter inputFile monitoringContextId [outputFile]");
			System.exit(1);
		}

		FileWriter fileOut = null;
		try {
			File mmFile = new File(args[0]);
			DiagramFormatter df = new DiagramFormatter();
			Document document = df.parseDocument(mmFile);
			// An empty output file name also falls back to stdout.
			if (outputFileName != null && !outputFileName.equals(""))
				fileOut = new FileWriter(outputFileName);

			// 1st engine method to extract the Visualization XML for this monitoringContext id
			String mcId = args[1];
			Element visualization = extractVisualization(document, mcId);
			if(visualization == null) {
				System.out.println("invalid context " + mcId);
				System.exit(1);
			}

			NodeList svgDocs = visualization.getElementsByTagName("svgDocument");
			if(svgDocs.getLength() < 1) {
				System.err.println("oopos, no <svgDocument> in visualization");
				System.exit(1);
			}
			Element svgDocElement = (Element)svgDocs.item(0);
			NodeList imports = svgDocElement.getElementsByTagName("import");

			// look for <import> after <svgDocument>, combine in a single svg document
			if(imports != null && imports.getLength() == 1) {
				Element importElement = (Element)imports.item(0);
				String location = importElement.getAttribute("location");
				File svgFile = new File(location);
				if (!svgFile.isAbsolute()) {
					svgFile = new File(mmFile.getAbsoluteFile().getParentFile(), location);
				}
				System.out.println("svg file for this visualization = " + svgFile.getAbsolutePath());

				Document aDoc = df.parseDocument(svgFile);
				Element svgElement = (Element)aDoc.getElementsByTagName("svg").item(0);
				// A node from another Document cannot be appended directly. importNode makes a
				// deep copy owned by this document.
				Element newSvgElement = (Element)document.importNode(svgElement, true);

				svgDocElement.appendChild(newSvgElement);

				// remove the <import> now that the svg is inlined
				svgDocElement.removeChild(importElement);
			}

			String visualizationStr;
			try {
				visualizationStr = serialize(visualization);
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
				return;
			} catch (TransformerException e) {
				e.printStackTrace();
				return;
			}

			// get the plain diagram
			df.getPlainDiagram(visualizationStr, null);

			// get the list of metrics referenced within the Visualization actions
			df.getRelevantMetricIds(visualizationStr);

			// The keys must match the metric paths used by the visualization's expressions. The
			// last key shows the absolute, slash-prefixed form.
			HashMap map = new HashMap();
			map.put("name", new XsString("Bob"));
			map.put("quantity", new XsInteger(3));
			map.put("price", new XsDecimal(15.73));
			map.put("isOk", new XsBoolean(false));
			map.put("birthdate", new XsDate("2006-02-28"));
			map.put("hometime", new XsTime("17:30:15"));
			map.put("theDateTime", new XsDateTime("2005-01-10T17:30:15"));
			map.put("waitTime", new XsDuration("P3DT10H30M44S"));
			map.put("/childMc/childMetric", new XsInteger(8));

			// apply the metric values to the visualization SVG to generate the SVG needed
			Diagram diagram = df.getDiagram(visualizationStr, map, null);
			String svg = diagram.getSvg();
			// write to output file or print to console if no file was provided.
			if (fileOut != null){
				fileOut.write(svg);
				fileOut.close();
				System.out.println("wrote output to " + outputFileName);
			} else {
				System.out.println(svg);
			}


		} catch (IOException e) {
			e.printStackTrace();
		} catch (DiagramFormatterException e) {
			e.printStackTrace();
		} finally {
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Helper method for extracting the visualization for a specific monitoring context out of the visualizations element
	private static Element extractVisualization(Document document, String monitoringContextId) {
		// The first visualization whose context attribute matches wins. null means no match.
		NodeList visualizationElements = document.getElementsByTagName("visualization");
		for(int i = 0; i < visualizationElements.getLength(); i++) {
			String mcIdAttr = ((Element)visualizationElements.item(i)).getAttribute("context");
			if(mcIdAttr.equals(monitoringContextId)) {
				return (Element)visualizationElements.item(i);
			}
		}
		return null;
	}

	/** Check the &lt;actions&gt; elements of the visualization, and invoke
	 * set color, text, etc. as required
	 * @param document The root node of the visualization XML document
	 * @param visualizationElement the Visualization element of the document
	 * @param urlProvider Used for processing &lt;setDiagramLink&gt; elements in the visualization
	 */
	private void processVisualization(Document document, Element visualizationElement, IURLProvider urlProvider) {
		// find all the actions to be executed (eg set color, text, etc.)
		NodeList actionElements = visualizationElement.getElementsByTagName("actions");
		// Actions run only when exactly one <actions> element exists anywhere below the
		// visualization. With none or several, the diagram is returned unchanged.
		if(actionElements != null && actionElements.getLength() == 1) {
			Element action = (Element)actionElements.item(0);
			NodeList setColorElements = action.getElementsByTagName("setColor");
			NodeList setTextElements = action.getElementsByTagName("setText");
			NodeList hideShapesElements = action.getElementsByTagName("hideShapes");
			NodeList setDiagramLinkElements = action.getElementsByTagName("setDiagramLink");
			// The order matters. Colors and text are applied first, then shapes are removed, and
			// links are added last, so removed shapes are never wrapped in links.
			processSetColor(document, visualizationElement, setColorElements);
			processSetText(document, visualizationElement, setTextElements);
			processHideShapes(document, visualizationElement, hideShapesElements);
			processSetDiagramLink(document, visualizationElement, setDiagramLinkElements, urlProvider, true);
		}
	}



	/**
	 * This method iterates through the list of <setColor> actions in the Visualization
	 * document, evaluates the condition, and if true, sets the color as specified in the
	 * style of the referenced shapes.
	 * @param document the Document root node
	 * @param visualization Visualization element for this context
	 * @param setColorElements NodeList of the <setColor> elements in the Visualization
	 */
	private void processSetColor(Document document, Element visualization, NodeList setColorElements) {
		for(int i = 0; i < setColorElements.getLength(); i++) {
			// evaluate the condition expression and if true, apply the changes
			Element setColorElement = (Element)setColorElements.item(i);
			String outlineColor = setColorElement.getAttribute("outlineColor");
			String fillColor = setColorElement.getAttribute("fillColor");
			// fail fast
			if(outlineColor == null || outlineColor.equals("")) {
				if(fillColor == null || fillColor.equals("")) {
					continue;
				}
			}
			// evaluate the conditional expression to see if we need to set the color
			String condition = setColorElement.getAttribute("condition");
			// A missing attribute reads as "", which leaves the condition true.
			boolean conditionEvaluation = true; // default to true, if no condition in visualization
			if(condition != null && condition.length() > 0) {
				conditionEvaluation = evaluateCondition(condition);
			}
			if(conditionEvaluation){
				NodeList setColorShapeSetList = setColorElement.getElementsByTagName("shapeSet");
				for(int j = 0; j < setColorShapeSetList.getLength(); j++) {
					String refId = ((Element)setColorShapeSetList.item(j)).getAttribute("ref");
					Set idSet = getVisualizationShapes(visualization, refId);
					if(!idSet.isEmpty()){
						updateSvgWithSetColor(document, visualization, idSet, outlineColor, fillColor);
					}
				}
			}
		}
	}


	/**
	 * Process the <setText> actions for the Visualization
	 * @param document the root node
	 * @param visualization The Visualization element
	 * @param setTextElements NodeList of the <setText> elements in the Visualization
	 */
	private void processSetText(Document document, Element visualization, NodeList setTextElements) {
		String x = "0";
		String y = "0";
		for(int i = 0; i < setTextElements.getLength(); i++) {
			Element setTextElement = (Element)setTextElements.item(i);
			NodeList nl = setTextElement.getElementsByTagName("shapeSet");
			String condition = setTextElement.getAttribute("condition");
			boolean conditionEvaluation = true; // default to true, if no condition in visualization
			if(condition != null && condition.length() > 0) {
				conditionEvaluation = evaluateCondition(condition);
			}
			if(!conditionEvaluation) {
				continue; // skip this setText element, as the condition evaluated false
			}
			Object result = null;
			String resultStr = null;
			String expression = setTextElement.getAttribute("textValue");
			if(expression != null && expression.length() > 0) {
				result = evaluate(expression);
			}
			// Without a textValue, or when evaluation fails, the text is set to "".
			if(result == null) {
				resultStr = "";
			} else {
				resultStr = formatDateTimeDuration(result);
			}
			String color = setTextElement.getAttribute("textColor");
			if(nl.getLength() > 0) {
				// Only the first shapeSet of a setText is used; any others are ignored.
				Element positionOrShapeRefElement = (Element)nl.item(0);
				String refId = positionOrShapeRefElement.getAttribute("ref"); // pick up the ref
				Set idSet = getVisualizationShapes(visualization, refId);
				NodeList svgDocs = visualization.getElementsByTagName("svgDocument");
				// assume only one for now
				Element svgElement = (Element)((Element)svgDocs.item(0)).getElementsByTagName("svg").item(0);
				NodeList textElements = svgElement.getElementsByTagName("text");
				for(int j = 0; j < textElements.getLength(); j++) {
					Element textElement = (Element)textElements.item(j);
					// check each one, that has the same id in the idSet
					if(idSet.contains(textElement.getAttributeNS(MM_NS, "id"))) {
						// remove the current contents
						if(textElement.getFirstChild() != null) {
							// Only the first child node is removed. A <text> holding a single text
							// node ends up holding exactly resultStr.
							textElement.removeChild(textElement.getFirstChild());
						}
						// set a new value
						textElement.appendChild(document.createTextNode(resultStr));
						if(color != null && !color.equals("")) {
							NamedNodeMap map = textElement.getAttributes();
							Node styleAttribute = map.getNamedItem("style");
							// create an empty style attribute if there is none
							if(styleAttribute == null) {
								textElement.setAttribute("style", "");
								styleAttribute = map.getNamedItem("style");
							}
							String style = styleAttribute.getNodeValue();
							style = updateStyle(style, "fill", color);
							// put the modified style in back into the attribute to set the new style
							styleAttribute.setNodeValue(style);
						}
					}
				}
			} else {
				// no shapeSet, so the text is placed at the textPosition
				Element positionOrShapeRefElement = (Element)setTextElement.getElementsByTagName("textPosition").item(0);
				// set the new text
				if (positionOrShapeRefElement != null){
					x = positionOrShapeRefElement.getAttribute("x");
					y = positionOrShapeRefElement.getAttribute("y");
					updateSvgWithSetText(document, visualization, resultStr, color, x, y);
				}
			}
		}
	}

	/**
	 * Process the shapes that need to be hidden
	 * @param document The Document root node
	 * @param visualization the Visualization element
	 * @param hideShapesElements The NodeList of <hideShapes> element in the Visualization
	 */
	private void processHideShapes(Document document, Element visualization, NodeList hideShapesElements) {
		for(int i = 0; i < hideShapesElements.getLength(); i++) {
			Element hideShapeElement = (Element)hideShapesElements.item(i);
			String condition = hideShapeElement.getAttribute("condition");
			boolean conditionEvaluation = true; // default to true, if no condition in visualization
			if(condition != null && condition.length() > 0) {
				conditionEvaluation = evaluateCondition(condition);
			}
			if(!conditionEvaluation) {
				continue; // skip this hideShapes, as the condition evaluated false
			}
			NodeList hideShapesShapeSetList = hideShapeElement.getElementsByTagName("shapeSet");
			for(int j = 0; j < hideShapesShapeSetList.getLength(); j++) {
				String refId = ((Element)hideShapesShapeSetList.item(j)).getAttribute("ref");
				Set idSet = getVisualizationShapes(visualization, refId);
				if(!idSet.isEmpty()){
					updateSvgWithHideShapes(document, visualization, idSet);
				}
			}
		}
	}

	/**
	 * Process a list of <setDiagramLink> actions for the Visualization. This method loops through
	 * the <setDiagramLink> elements and wraps the referenced shapes in a link to the URL for the
	 * targetContext. The IURLProvider is used to translate the targetContext to the URL.
	 * @param document The document Root node
	 * @param visualization The Visualization element
	 * @param setDiagramLinkElements The NodeList of <setDiagramLink> elements
	 * @param urlProvider An IURLProvider to be used to translate contexts to URLs
	 * @param evaluateConditions Whether the condition attributes are evaluated
	 */
	private void processSetDiagramLink(Document document, Element visualization, NodeList setDiagramLinkElements,
										IURLProvider urlProvider, boolean evaluateConditions) {
		for (int i = 0; i < setDiagramLinkElements.getLength(); i++){
			Element setDiagramLinkElement = (Element)setDiagramLinkElements.item(i);
			// get target context
			String targetContext = setDiagramLinkElement.getAttribute("targetContext");
			// check condition attr
			String condition = setDiagramLinkElement.getAttribute("condition");
			boolean conditionEvaluation = true; // default to true, if no condition in visualization
			// When evaluateConditions is false, every link is applied whatever its condition says.
			// This is how getPlainDiagram works without metric values.
			if(condition != null && condition.length() > 0 && evaluateConditions) {
				conditionEvaluation = evaluateCondition(condition);
			}
			if(!conditionEvaluation) {
				continue; // skip this for now, as the condition evaluated false
			}
			NodeList setDiagramLinkShapeSetList = setDiagramLinkElement.getElementsByTagName("shapeSet");
			for(int j = 0; j < setDiagramLinkShapeSetList.getLength(); j++) {
				String refId = ((Element)setDiagramLinkShapeSetList.item(j)).getAttribute("ref"); // pick up the ref
				Set idSet = getVisualizationShapes(visualization, refId);
				if(!idSet.isEmpty()){
					// Without a URL provider, or when it returns null or "", no link is added. The
					// provider is asked once per shapeSet, not once per action.
					if(urlProvider != null){
						String url = urlProvider.getURL(targetContext);
						if( url != null && !url.equals("")){
							updateSvgWithSetDiagramLink(document, visualization, idSet, url);
						}
					}
				}
			}
		}
	}

	/**
	 * Change the shapes associated with idSet representing shapeSet elements
	 * The outlineColor and fillColor are changed. One or both can be changed, or not
	 * at all depending on whether one or both are provided.
	 * @param document The root node document
	 * @param visualization The Visualization element
	 * @param idSet The set of shape ids to change the color for
	 * @param outlineColor The outline color, or null
	 * @param fillColor The fill color, or null
	 */
	private void updateSvgWithSetColor(Document document, Element visualization, Set idSet, String outlineColor, String fillColor) {
		// get the svgDocument node
		Element svgDocElement = (Element)visualization.getElementsByTagName("svgDocument").item(0);
		NodeIterator it = ((DocumentTraversal)document).createNodeIterator(svgDocElement, NodeFilter.SHOW_ELEMENT, new SvgNodeFilter(), false);
		Node n = null;
		while((n = it.nextNode()) != null) {
			NamedNodeMap map = n.getAttributes();
			// This is never null here, because SvgNodeFilter only passes elements that carry an
			// mm:id attribute.
			String id = map.getNamedItemNS(MM_NS, "id").getNodeValue();
			if(idSet.contains(id)) {
				Node attribute = map.getNamedItem("style");
				if(attribute == null){
					((Element)n).setAttribute("style", "");
					// The NamedNodeMap is live. After setAttribute the new attribute node can be
					// fetched from the same map, and setNodeValue on it writes back to the
					// element.
					attribute = map.getNamedItem("style");
				}
				String style = attribute.getNodeValue();
				if(outlineColor != null && !outlineColor.equals("")) {
					style = updateStyle(style, "stroke", outlineColor);
					// Setting an outline color always forces stroke-width to 2, which overwrites
					// any existing width.
					style = updateStyle(style, "stroke-width", "2");
				}
				if(fillColor != null && !fillColor.equals("")){
					style = updateStyle(style, "fill", fillColor);
				}
				attribute.setNodeValue(style);
			}
		}
	}



	/**
	 * Updates the style of a shape within an svg document.  Each shape within the svg document has
	 * a style attribute, which itself contains a list of expressions and values in
	 * the format is [expression-name]:[value], and in the case of multiple expressions,
	 * each separated by a semicolon.  Put simply the style attribute has the form
	 * "expression1:value1; expression2:value2".  This method takes in a particular style
	 * attribute, a desired expression, and new desired value.  If that expression already exists
	 * in the style attribute, the value is updated.  If the expression does not exist it is
	 * added to the existing style, preserving the current expressions already in use.
	 *
	 * @param style			The original style.
	 * @param styleAttribute The desired attribute that you would like to change.
	 * @param value			The desired value to set that attribute to.
	 * @return The style string that reflects the new value of the attribute.
	 */
	private String updateStyle(String style, String styleAttribute, String value) {
		// syle is of the form style="fill:none;"
		// the implementation involves keeping everything to the left of the styleAttribute the same,
		// and adding that on separately to the rest of the current style.
		// ensure styleAttribute ends with :
		styleAttribute = styleAttribute.trim().endsWith(":") ? styleAttribute.trim() : styleAttribute.trim() + ":";
		// if no occurrence of styleAttribute, add it
		int attrStartPos = style.indexOf(styleAttribute); // style should contain the whole original style attribute value
		// Adding a missing entry: "" becomes "fill:red;", and "fill:none" first gets a ";" and
		// then becomes "fill:none;stroke:blue;". No leading semicolon is written when the style is
		// blank.
		if(attrStartPos == -1) { // add it
			// check if there is a semi-colon, if not, add it
			if(!style.trim().equals("") && !style.trim().endsWith(";")) {
				style = style + ";";
			}
			style = style + styleAttribute + value + ";";
		} else { // some part of it already exists - update in place
			// find start of value (end of styleAttribute string)
			String origStyle = style;
			// Worked example: style "fill:none;stroke:red" with styleAttribute "stroke:" gives
			// attrStartPos 10 and attrEndPos 16, the index of the colon. No ";" follows, so
			// attrValEndPos becomes 19, the last index. The result is "fill:none;stroke:" + "blue;
			// " + "", which is "fill:none;stroke:blue; ". The match is a plain indexOf, so the
			// first occurrence of the text "name:" is the one that gets updated.
			int attrEndPos = attrStartPos + styleAttribute.length() - 1;
			// find next ; or end of string, which ever occurs first
			int attrValStartPos = attrEndPos + 1;
			int attrValEndPos = style.indexOf(";", attrValStartPos);
			if(attrValEndPos == -1) { // no semi-colon so its through to end of string
				attrValEndPos = style.length() - 1;
			}
			// we have the points to set and the new values
			style = style.substring(0, attrEndPos + 1);
			// An updated value always ends with "; ". The old terminating ";" is dropped because
			// the tail is copied from attrValEndPos + 1.
			style = style + value + "; ";
			style = style + origStyle.substring(attrValEndPos + 1);
		}


		return style;
	}

	/**
	 * Updates the SVG within a visualization to include appropriately formatted text
	 * @param document The Document root node
	 * @param visualization the Visualization element
	 * @param value The value of the label
	 * @param color The color in which the label should be displayed
	 * @param x The x coordinate at which the label is positioned
	 * @param y The y coordinate at which the label is positioned
	 */
	private void updateSvgWithSetText(Document document, Element visualization, String value, String color, String x, String y) {
		Element svgElement = (Element)visualization.getElementsByTagName("svg").item(0);
		// each setText should append its own text node.
		Element text = document.createElement("text");
		// A textPosition without x or y yields "" for that coordinate.
		text.setAttribute("x", x);
		text.setAttribute("y", y);
		if(color != null && !color.equals("")) {
			text.setAttribute("style", "");
			Node styleAttribute = text.getAttributes().getNamedItem("style");
			String style = styleAttribute.getNodeValue();
			style = updateStyle(style, "fill", color);
			styleAttribute.setNodeValue(style);
		}
		text.appendChild(document.createTextNode(value));
		// The label is appended as the last child of the first <svg>, so it is drawn above every
		// existing shape.
		svgElement.appendChild(text);
	}

	/**
	 * Removes from the svg document all shapes associated with idSet
	 * @param document The root document
	 * @param visualization The Visualization element
	 * @param idSet The set of element Ids to be removed
	 */
	private void updateSvgWithHideShapes(Document document, Element visualization, Set idSet) {
		Element svgDocElement = (Element)visualization.getElementsByTagName("svgDocument").item(0);
		NodeIterator it = ((DocumentTraversal)document).createNodeIterator(svgDocElement, NodeFilter.SHOW_ELEMENT, new SvgNodeFilter(), false);
		Node n = null;
		while((n = it.nextNode()) != null) {
			NamedNodeMap map = n.getAttributes();
			String id = map.getNamedItemNS(MM_NS, "id").getNodeValue();
			if(idSet.contains(id)) {
				// A DOM NodeIterator stays valid when nodes are removed. Removing an element drops
				// its whole subtree, so nested mm:id shapes inside a hidden shape disappear with
				// it.
				n.getParentNode().removeChild(n);
			}
		}
	}

	/**
	 * This method implements the functionality for the <setDiagramLink> action. All of the shapes
	 * in the idSet are first identified, and collected into a java.util.List. Then for each of them
	 * a new XML element named &lt;a&gt; is created, with an attribute xlink:href=<i>url</i>. Each of the
	 * identified shapes is then removed from its parent, the &lt;a&gt; is appended to that parent,
	 * and the shape is appended to the &lt;a&gt; node.
	 * @param document The Document root node
	 * @param visualization The Visualization element
	 * @param idSet The list of shape ids the <setDiagramLink> wants to decorate
	 * @param url The URL to navigate to when the hyperlink is clicked
	 */
	private void updateSvgWithSetDiagramLink(Document document, Element visualization, Set idSet, String url) {
		Element svgDocElement = (Element)visualization.getElementsByTagName("svgDocument").item(0);
		NodeIterator it = ((DocumentTraversal)document).createNodeIterator(svgDocElement, NodeFilter.SHOW_ELEMENT, new SvgNodeFilter(), false);
		Node n = null;
		// Matches are collected before anything moves. Re-parenting a node during the NodeIterator
		// walk would move it ahead of the iterator, where it would be visited and wrapped again.
		List nodesToUpdate = new ArrayList();
		// iterate through all of the nodes to find those that match the ids;
		// the document is modified only after the iteration is done
		while((n = it.nextNode()) != null) {
			NamedNodeMap map = n.getAttributes();
			String id = map.getNamedItemNS(MM_NS, "id").getNodeValue();
			if(idSet.contains(id)) {
				nodesToUpdate.add(n);
			}
		}
		// Each matched shape gets its own <a>, not one shared link. The <a> is appended as the
		// last child of the shape's parent. So a wrapped shape moves to the end of its siblings
		// and is painted above them.
		for(int i = 0; i < nodesToUpdate.size(); i++) {
			Element a = document.createElement("a");
			a.setAttribute("xlink:href", url);
			Node node = (Node)nodesToUpdate.get(i);
			// get the parent so we can remove the node, and re-append it to <a>
			Node parent = node.getParentNode();
			parent.removeChild(node);
			parent.appendChild(a);
			a.appendChild(node);
		}
	}

	/**
	 * Given a ShapeSet id, this method returns the set of shape ids which the shapeSet
	 * references.  That is, the shapeSet element contains: shapeSet id="x" shapes = "1 2 3"
	 * this method finds the shapeSet with id="x" and gets those ids.
	 * @param visualization the Visualization element
	 * @param shapeSetId the id string of the shapeSet element
	 * @return Set of elements
	 */
	private Set getVisualizationShapes(Element visualization, String shapeSetId) {
		Set idSet = new HashSet();
		NodeList shapeSetsList = visualization.getElementsByTagName("shapeSets");
		// make sure they are all in one element for now.
		if(shapeSetsList.getLength() != 1) {
			return idSet;
		}
		Element shapeSetsElement = (Element)shapeSetsList.item(0);
		NodeList shapeSetList = shapeSetsElement.getElementsByTagName("shapeSet");
		// for each shapeSet find the one associated with this id.
		for(int i = 0; i < shapeSetList.getLength(); i++) {
			String id = ((Element)shapeSetList.item(i)).getAttribute("id");
			if(shapeSetId.equals(id)) {
				// get the shapes
				Element shape = (Element)((Element)shapeSetList.item(i)).getElementsByTagName("shapes").item(0);
				// Only the first child node of <shapes> is read. Splitting on single whitespace
				// characters leaves empty strings between runs, which are dropped. Example: "1 2
				// 3" yields {1, 2, 3}.
				if(shape != null && shape.getFirstChild() != null) {
					String shapeIds = shape.getFirstChild().getNodeValue();
					String[] ids = shapeIds.split("\\s");
					for(int j = 0; j < ids.length; j++) {
						String tempId = ids[j];
						if(!"".equals(tempId)) {
							idSet.add(tempId);
						}
					}
					// If a matching shapeSet has no usable <shapes>, the loop moves on to any
					// later shapeSet with the same id.
					return idSet; // return on first occurrence of shapeSet id
				}
				// fall through and return empty set
			}
		}
		return idSet;
	}

	/**
	 * evaluate a conditional expression to determine if it is true or false.
	 * @param condition The condition expression
	 * @return The result of the evaluation
	 */
	private boolean evaluateCondition(String condition) {
		boolean evalResult = false;
		Object result = evaluate(condition);
		// A null result, which means the evaluation failed, or any non-boolean result counts as
		// false, so the action is skipped.
		if(result instanceof XsBoolean) {
			evalResult = ((XsBoolean)result).toBoolean();
		} else {
			trace(Level.WARNING, "The expression \"" + condition + "\" returned a non-Boolean value: " + result);
		}
		return evalResult;
	}

    // Evaluates the expression and prints any errors and warnings
    private Object evaluate(String expression) {
    	List errors = new ArrayList();
		List warnings = new ArrayList();
    	Object result = evaluateExpression(expression, errors, warnings);
		// The expression is printed once before its messages, so each message can be traced to its
		// expression.
		if(errors.size() > 0 || warnings.size() > 0) {
			trace(Level.INFO, expression);
		}
		for(int i = 0; i < errors.size(); i++) {
			trace(Level.SEVERE, "ERROR: " + errors.get(i));
		}
		for(int i = 0; i < warnings.size(); i++) {
			trace(Level.WARNING, "Warning: " + warnings.get(i));
		}
		return result;
	}


    /**
	 * Helper method that takes the expression and evaluates it against the metric values.
	 * @param expression
	 * @param errors Collection of error strings
	 * @param warnings Collection of warning strings
	 * @return Object the runtime value of the expression evaluation
	 */
	private Object evaluateExpression(String expression, Collection errors, Collection warnings) {
		Object evalResult = null;
		// metricValuesMap must be a HashMap, set by getDiagram. Only getDiagram leads here,
		// because getPlainDiagram never evaluates conditions.
		XPathExpression xpathExpression = new XPathExpression(expression, new MapNavigator((HashMap)metricValuesMap), new SimpleValueChecker());
		// get the errors and warnings, and return the evaluation result
		if(errors != null) {
			errors.addAll(xpathExpression.getErrors());
		}
		if(warnings != null) {
			warnings.addAll(xpathExpression.getWarnings());
		}
		boolean isOk = xpathExpression.isOk();
		if(isOk) {
			evalResult = xpathExpression.getValue();
		}
		return evalResult;
	}

	/**
	 * Takes a Map of metric ids to metric values, and generates a new Map that stores the
	 * values in a hierarchical fashion, one nested Map per path step.  For example, a metric path
	 * "foo/bar/baz" will result in "foo" being mapped to a HashMap which in turn maps "bar" to a
	 * HashMap that maps "baz" to the value.
	 * @param metricIdsToValuesMap Map of metricIds to values
	 * @return A new Map with the values stored by path.
	 */
	private Map createMapForJXPathEvaluation(Map metricIdsToValuesMap) {
		Map theMap = new HashMap();
		Iterator it = metricIdsToValuesMap.keySet().iterator();
		while(it.hasNext()) {
			String metricPath = (String)(it.next());
			// A key that yields no referenced path is skipped. When more than one is returned,
			// only the first is used and the rest are just reported.
			List refObjects = XPathUtil.getReferencedObjects(metricPath);
			if(refObjects.isEmpty()) {
				continue;
			}
			if(refObjects.size() > 1) {
				trace(Level.WARNING, "more than one PathExpression returned");
			}
			String metricPathExprString = refObjects.get(0).toString();
			String steps[] = metricPathExprString.split("/");
			Object value = metricIdsToValuesMap.get(metricPath);
			Map m, currentMap = theMap;
			for(int i = 0; i < steps.length - 1; i++) {
				// Each path step except the last becomes a nested HashMap, reused if an earlier
				// key already created it. Example: "foo/bar" and "foo/baz" share one "foo" map. No
				// metric id may be a proper prefix of another, because the value stored at that
				// step would then be cast to Map and throw ClassCastException.
				if(currentMap.get(steps[i]) != null) {
					m = (Map)currentMap.get(steps[i]);
				} else {
					m = new HashMap();
					currentMap.put(steps[i], m);
				}
				currentMap = m;
			}
			currentMap.put(steps[steps.length - 1], value);
		}
		return theMap;
	}

	/**
	 * Takes an Element and transforms it into an XML string.
	 * @param element
	 * @return A String with the serialized element.
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static String serialize(Element element) throws TransformerConfigurationException, TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// The default XML output method also writes an XML declaration ahead of the element.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		StringWriter sw = new StringWriter();
		DOMSource domSource = new DOMSource(element);
		StreamResult result = new StreamResult(sw);
		transformer.transform(domSource, result);
		return sw.toString();
	}

	/**
	 * This method returns a Collection (Set) of the metric Ids as Strings. The metric Ids
	 * are taken from the condition expressions and setText textValue expressions defined in the
	 * Visualization document.
	 * @param visualization The Visualization XML document as a string.
	 * @return A set of metricIds as strings, referenced by the Visualization document's expressions.
	 * @throws NullPointerException If the visualization parameter is <code>null</code>.
	 * @throws DiagramFormatterException If there is a problem parsing the Visualization document string.
	 */
	public Collection getRelevantMetricIds(String visualization) throws DiagramFormatterException {
		if(visualization == null){
			throw new NullPointerException("visualization must not be null");
		}
		HashSet referencedMetrics = new HashSet();
		Document document = parseDocument(visualization);
		// iterate actions and output the conditional expressions referenced metrics
		NodeList actionElements = document.getElementsByTagName("actions");
		// Unlike processVisualization, this accepts several <actions> and reads only the first.
		if(actionElements != null && actionElements.getLength() > 0) {
			Element action = (Element)actionElements.item(0);
			NodeList setColorElements = action.getElementsByTagName("setColor");
			NodeList setTextElements = action.getElementsByTagName("setText");
			NodeList hideShapesElements = action.getElementsByTagName("hideShapes");
			NodeList setDiagramLinkElements = action.getElementsByTagName("setDiagramLink");
			// first retrieve all conditions and look up the metric
			List expressions = new ArrayList();
			for(int i = 0; setColorElements != null && i < setColorElements.getLength(); i++) {
				expressions.add(((Element)setColorElements.item(i)).getAttribute("condition"));
			}
			// setText has a condition and also a textValue, both need to be added to the expressions list
			for(int i = 0; setTextElements != null && i < setTextElements.getLength(); i++) {
				expressions.add(((Element)setTextElements.item(i)).getAttribute("condition"));
				String textValue = ((Element)setTextElements.item(i)).getAttribute("textValue");
				expressions.add(textValue);
			}
			for(int i = 0; hideShapesElements != null && i < hideShapesElements.getLength(); i++) {
				expressions.add(((Element)hideShapesElements.item(i)).getAttribute("condition"));
			}
			for(int i = 0; setDiagramLinkElements != null && i < setDiagramLinkElements.getLength(); i++) {
				expressions.add(((Element)setDiagramLinkElements.item(i)).getAttribute("condition"));
			}
			// then iterate through expressions and get out the metric from each.
			List refs = null;
			String s = null;
			for(int i = 0; i < expressions.size(); i++) {
				String expr = (String)expressions.get(i);
				refs = XPathUtil.getReferencedObjects(expr);
				Iterator it = refs.iterator();
				while(it.hasNext()) {
					// for each path expression, get its text value, and find its start position within the expr,
					// then if the previous character is a /, prepend it to the path.
					s = it.next().toString();
					if(s != null && s.length() > 0) {
						int pos = expr.indexOf(s);
						// The referenced path is returned without its leading slash, so the slash
						// is restored from the expression text. Example: in "/childMc/childMetric
						// > 3", s is found at pos 1 with "/" before it, giving
						// "/childMc/childMetric", the same form as the key used in main. indexOf
						// finds only the first occurrence of s.
						if(pos > 0 && expr.charAt(pos - 1) == '/') {
							// add the /
							s = "/" + s;
						}
						if(!referencedMetrics.contains(s)){
							referencedMetrics.add(s);
						}
					}
				}
			}
			return referencedMetrics;
		}
		return referencedMetrics;
	}



	// -----------------------------
	// internal use
	// -----------------------------

	/**
	 * Helper method for parsing Visualization document string to XML document
	 * @param xmlString
	 * @return a parsed Document object
	 * @throws DiagramFormatterException
	 */
	private Document parseDocument(String xmlString) throws DiagramFormatterException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is required. Every shape lookup uses getNamedItemNS or
		// getAttributeNS with MM_NS, and those find nothing in a non-namespace-aware DOM.
		factory.setNamespaceAware(true);
		try {
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new ByteArrayInputStream(xmlString.getBytes("UTF-8")));
			return document;
		} catch (SAXException e) {
			throw new DiagramFormatterException(e);
		} catch (ParserConfigurationException e) {
			throw new DiagramFormatterException(e);
		} catch (IOException e) {
			throw new DiagramFormatterException(e);
		}
	}

	/**
	 * Helper method for parsing Visualization document (from a file) to XML Document
	 * @param file
	 * @return a parsed Document object
	 * @throws DiagramFormatterException
	 */
	private Document parseDocument(File file) throws DiagramFormatterException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(file);
			return document;
		} catch (SAXException e) {
			throw new DiagramFormatterException(e);
		} catch (ParserConfigurationException e) {
			throw new DiagramFormatterException(e);
		} catch (IOException e) {
			throw new DiagramFormatterException(e);
		}
	}

	/**
	 * The main way of using the API: An input Visualization document and a map of metric ids to metric values
	 * are passed into the DiagramFormatter through the parameters. Each of the actions in
	 * the Visualization document are processed, and actions such as setColor, setText, etc are applied
	 * to the SVG, producing a Diagram.
	 * @param visualization
	 * @param metricIdsToValueMap
	 * @param urlProvider An IURLProvider that can look up targetContexts and return a URL for those targetContexts.
	 * @return The Diagram that is generated
	 * @throws NullPointerException If the visualization parameter is <code>null</code>.
	 * @throws DiagramFormatterException
	 */
	public Diagram getDiagram(String visualization, Map metricIdsToValueMap, IURLProvider urlProvider) throws DiagramFormatterException {
		if(visualization == null){
			throw new NullPointerException("visualization must not be null");
		}
		// A null map is treated as having no metrics. Conditions on missing metrics are then left
		// to the evaluator.
		if(metricIdsToValueMap == null){
			metricIdsToValueMap = new HashMap();
		}

		// The hierarchical map lives in an instance field that the evaluation helpers read. Each
		// call replaces it, so one instance serves one getDiagram call at a time.
		metricValuesMap = createMapForJXPathEvaluation(metricIdsToValueMap);
		Document document = parseDocument(visualization);
		checkVisualization(document);
		Element visElement = (Element)document.getElementsByTagName("visualization").item(0);
		// The <svg> is found before the actions run, and its reference stays valid while they edit
		// its contents. The first <svg> is the one serialized and measured.
		Element svg = (Element)((Element)visElement.getElementsByTagName("svgDocument").item(0)).getElementsByTagName("svg").item(0);
		processVisualization(document, visElement, urlProvider);

		Diagram diagram;
		try {
			diagram = new Diagram(serialize(svg));
		} catch (TransformerConfigurationException e) {
			throw new DiagramFormatterException(e);
		} catch (TransformerException e) {
			throw new DiagramFormatterException(e);
		}

		// Width and height are copied from the svg attributes as they stand. A missing attribute
		// gives "".
		String width = svg.getAttribute("width");
		String height = svg.getAttribute("height");

		diagram.setWidth(width);
		diagram.setHeight(height);

		return diagram;
	}

	/**
	 * {@link #getDiagram(String, Map, IURLProvider)} as the server and the editor call it, with the
	 * user-defined functions, namespace prefixes, locale and time zone of the model. The values
	 * come as {@link DiagramDataValue}s, also of the expression engine's types. The expressions are
	 * evaluated by this formatter's evaluator, which knows the XPath built-in functions only, and
	 * values are written through their toString: functionManager, the namespace maps, locale
	 * and timeZoneID are not read.
	 */
	public Diagram getDiagram(String visualization, Map metricIdsToValueMap, XFunctionAndOperatorManager functionManager,
			Map namespaceForPrefix, Map prefixForNamespace, IURLProvider urlProvider, Locale locale, String timeZoneID)
			throws DiagramFormatterException {
		return getDiagram(visualization, metricIdsToValueMap, urlProvider);
	}

	/**
	 * {@link #getPlainDiagram(String, IURLProvider)} as the server calls it; no expression is
	 * evaluated, so functionManager and the namespace maps are not read.
	 */
	public Diagram getPlainDiagram(String visualization, XFunctionAndOperatorManager functionManager, Map namespaceForPrefix,
			Map prefixForNamespace, IURLProvider urlProvider) throws DiagramFormatterException {
		return getPlainDiagram(visualization, urlProvider);
	}

	/**
	 * This method processes the setDiagramLink actions in the Visualization document, given a Visualization
	 * document string and an IURLProvider, which is used for resolving targetContext into a URL.
	 * It does not handle color, setText, hideShapes, etc, and does not handle conditional expressions.
	 * @param visualization
	 * @param urlProvider
	 * @return The Diagram
	 * @throws NullPointerException If the visualization parameter is <code>null</code>.
	 * @throws DiagramFormatterException
	 */
	public Diagram getPlainDiagram(String visualization, IURLProvider urlProvider) throws DiagramFormatterException {
		if(visualization == null){
			throw new NullPointerException("visualization must not be null");
		}
		Document document = parseDocument(visualization);
		checkVisualization(document);
		Element visElement = (Element)document.getElementsByTagName("visualization").item(0);
		Element svg = (Element)((Element)visElement.getElementsByTagName("svgDocument").item(0)).getElementsByTagName("svg").item(0);

		// find all the actions to be executed (eg only setDiagramLink )
		NodeList actionElements = visElement.getElementsByTagName("actions");
		if(actionElements != null && actionElements.getLength() == 1) {
			Element action = (Element)actionElements.item(0);
			NodeList setDiagramLinkElements = action.getElementsByTagName("setDiagramLink");
			processSetDiagramLink(document, visElement, setDiagramLinkElements, urlProvider, false);
		}

		Diagram diagram;
		try {
			diagram = new Diagram(serialize(svg));
		} catch (TransformerConfigurationException e) {
			throw new DiagramFormatterException(e);
		} catch (TransformerException e) {
			throw new DiagramFormatterException(e);
		}

		String width = svg.getAttribute("width");
		String height = svg.getAttribute("height");

		diagram.setWidth(width);
		diagram.setHeight(height);
		return diagram;
	}


	/**
	 * Simple well-formedness check.
	 * @param document The XML document to check.
	 * @throws VisualizationNotValidException
	 */
	private void checkVisualization(Document document) throws VisualizationNotValidException {
		NodeList visElements = document.getElementsByTagName("visualization");
		// test for visualization
		if(visElements == null || visElements.getLength() == 0) {
			throw new VisualizationNotValidException("There is no <visualization>");
		}
		if(visElements.getLength() > 1) {
			throw new VisualizationNotValidException("There is more than one <visualization>");
		}
		// test for svgDocument
		Element visElement = (Element)visElements.item(0);
		NodeList svgDocList = visElement.getElementsByTagName("svgDocument");
		if(svgDocList == null || svgDocList.getLength() == 0) {
			throw new VisualizationNotValidException("There is no <svgDocument> in the visualization");
		}
		if(svgDocList.getLength() > 1) {
			throw new VisualizationNotValidException("There is more than one <svgDocument> in the visualization");
		}
		// test for svg element
		Element svgDoc = (Element)svgDocList.item(0);
		// Several <svg> elements are accepted, but only the first is ever used.
		NodeList svgList = svgDoc.getElementsByTagName("svg");
		if(svgList == null || svgList.getLength() < 1) {
			throw new VisualizationNotValidException("There is no <svg> in the svgDocument");
		}
	}

	/**
	 * Formats the result of an expression evaluation as a string.
	 * @param o
	 * @return The formatted String
	 */
	private String formatDateTimeDuration(Object o) {
		// The caller guarantees o is non-null. Values are rendered through their own toString.
		String formattedStr = o.toString();

		return formattedStr;
	}

	// -----------------------------
	//   Private Helper Class
	// -----------------------------
	// Accepts only elements that carry an mm:id attribute
	private class SvgNodeFilter implements NodeFilter {
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

		SvgNodeFilter() {}

		public short acceptNode(Node node) {
			if(node.getNodeType() == Node.ELEMENT_NODE) {
				NamedNodeMap map = node.getAttributes();
				Node value = map.getNamedItemNS(MM_NS, "id");
				if(value != null) {
					return NodeFilter.FILTER_ACCEPT;
				}
			}
			// In a NodeIterator, FILTER_SKIP only leaves out this node; its children are still
			// visited. Shapes nested under elements without mm:id are therefore still found.
			return NodeFilter.FILTER_SKIP;
		}
	}
}
