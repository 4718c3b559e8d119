package com.ibm.wbimonitor.migration.modelmerge.merger;

import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The monitor model the mapping writes: a monitor with its details model, which the merger fills
 * with monitoring contexts, written out as a .mm file.
 */
public class MonitorModelWriter {

	/** The namespace of the workflow events' data, which the mapped expressions read with the prefix wmqwf */
	public static final String EVENTS_NAMESPACE = "urn:workflow:events"; //$NON-NLS-1$
	/** The root element of a workflow event */
	public static final String EVENT_ELEMENT = "WorkflowEvent"; //$NON-NLS-1$
	/** The element, event part and type of an event's data */
	public static final String EVENT_DATA = "EventPointData"; //$NON-NLS-1$
	private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
	private static final Pattern FIELD = Pattern.compile("wmqwf:(\\w+)"); //$NON-NLS-1$

	private final Document document;
	private final Element detailsModel;

	/**
	 * Starts a monitor model of that name with an empty details model.
	 */
	public MonitorModelWriter(String modelName) throws ParserConfigurationException {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		String id = NCNameConverter.stringToNcname(modelName);
		Element monitor = document.createElement("mm:monitor"); //$NON-NLS-1$
		monitor.setAttribute("xmlns:mm", MmPackage.eNS_URI); //$NON-NLS-1$
		monitor.setAttribute("xmlns:xsd", XSD_NAMESPACE); //$NON-NLS-1$
		monitor.setAttribute("id", id); //$NON-NLS-1$
		monitor.setAttribute("displayName", modelName); //$NON-NLS-1$
		monitor.setAttribute("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())); //$NON-NLS-1$ //$NON-NLS-2$
		monitor.setAttribute("xmlns:wmqwf", EVENTS_NAMESPACE); //$NON-NLS-1$
		document.appendChild(monitor);
		detailsModel = document.createElement("monitorDetailsModel"); //$NON-NLS-1$
		detailsModel.setAttribute("id", id + "_MDM"); //$NON-NLS-1$ //$NON-NLS-2$
		detailsModel.setAttribute("displayName", modelName); //$NON-NLS-1$
		monitor.appendChild(detailsModel);
	}

	public Document getDocument() {
		return document;
	}

	public Element getDetailsModel() {
		return detailsModel;
	}

	/**
	 * Writes the model to the file, indented, and beside it the schema of its events' data, which
	 * the model imports: each field its expressions read, of the type of the metric it gives.
	 */
	public void write(File file) throws TransformerException, ParserConfigurationException, XPathExpressionException {
		String schemaFile = file.getName().replaceFirst("\\.mm$", "") + "_events.xsd"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Element eventModel = document.createElement("eventModel"); //$NON-NLS-1$
		eventModel.setAttribute("id", detailsModel.getAttribute("id").replaceFirst("_MDM$", "_EM")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Element importTag = document.createElement("import"); //$NON-NLS-1$
		importTag.setAttribute("namespace", EVENTS_NAMESPACE); //$NON-NLS-1$
		importTag.setAttribute("location", schemaFile); //$NON-NLS-1$
		eventModel.appendChild(importTag);
		document.getDocumentElement().insertBefore(eventModel, detailsModel);

		Map fields = new TreeMap();
		XPath xpath = XPathFactory.newInstance().newXPath();
		NodeList maps = (NodeList) xpath.evaluate("//metric/map", document, XPathConstants.NODESET); //$NON-NLS-1$
		for (int i = 0; i < maps.getLength(); i++) {
			Node map = maps.item(i);
			String type = ((Element) map.getParentNode()).getAttribute("type").replaceFirst(".*:", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			addFields(fields, xpath.evaluate("outputValue/singleValue/@expression", map), type); //$NON-NLS-1$
			addFields(fields, xpath.evaluate("../../trigger[@id='" + xpath.evaluate("trigger/@ref", map) //$NON-NLS-1$ //$NON-NLS-2$
					+ "']/gatingCondition/@expression", map), type); //$NON-NLS-1$
		}
		NodeList expressions = (NodeList) xpath.evaluate("//@expression", document, XPathConstants.NODESET); //$NON-NLS-1$
		for (int i = 0; i < expressions.getLength(); i++) {
			addFields(fields, expressions.item(i).getNodeValue(), "string"); //$NON-NLS-1$
		}

		Document schema = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = schema.createElement("xs:schema"); //$NON-NLS-1$
		root.setAttribute("xmlns:xs", XSD_NAMESPACE); //$NON-NLS-1$
		root.setAttribute("xmlns:wmqwf", EVENTS_NAMESPACE); //$NON-NLS-1$
		root.setAttribute("targetNamespace", EVENTS_NAMESPACE); //$NON-NLS-1$
		root.setAttribute("elementFormDefault", "qualified"); //$NON-NLS-1$ //$NON-NLS-2$
		schema.appendChild(root);
		Element event = schemaElement(root, EVENT_ELEMENT, null);
		Element eventSequence = schema.createElement("xs:sequence"); //$NON-NLS-1$
		event.appendChild(schema.createElement("xs:complexType")).appendChild(eventSequence); //$NON-NLS-1$
		schemaElement(eventSequence, EVENT_DATA, "wmqwf:" + EVENT_DATA); //$NON-NLS-1$
		Element data = schema.createElement("xs:complexType"); //$NON-NLS-1$
		data.setAttribute("name", EVENT_DATA); //$NON-NLS-1$
		Element dataSequence = schema.createElement("xs:sequence"); //$NON-NLS-1$
		root.appendChild(data).appendChild(dataSequence);
		for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
			Map.Entry field = (Map.Entry) it.next();
			schemaElement(dataSequence, (String) field.getKey(), "xs:" + field.getValue()).setAttribute("minOccurs", "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		transformer.transform(new DOMSource(document), new StreamResult(file));
		transformer.transform(new DOMSource(schema), new StreamResult(new File(file.getParentFile(), schemaFile)));
	}

	/**
	 * Gives each event field the expression reads the type, unless it has one.
	 */
	private static void addFields(Map fields, String expression, String type) {
		Matcher matcher = FIELD.matcher(expression);
		while (matcher.find()) {
			if (!fields.containsKey(matcher.group(1))) {
				fields.put(matcher.group(1), type);
			}
		}
	}

	private static Element schemaElement(Element parent, String name, String type) {
		Element element = parent.getOwnerDocument().createElement("xs:element"); //$NON-NLS-1$
		element.setAttribute("name", name); //$NON-NLS-1$
		if (type != null) {
			element.setAttribute("type", type); //$NON-NLS-1$
		}
		parent.appendChild(element);
		return element;
	}
}
