package com.ibm.wbimonitor.xml.utils;

import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers that read the identity of the monitor model an element belongs to.
 */
public class MMUtilities {

	/** The id of the monitor model (the root MonitorType) that holds the element. */
	public static String getModelID(EObject element) {
		return getMonitor(element).getId();
	}

	/** The version of the monitor model that holds the element, see {@link #getModelVersionInteger(String)}. */
	public static long getModelVersionInteger(EObject element) {
		return getModelVersionInteger(getMonitor(element).getTimestamp());
	}

	/**
	 * The version number of a model timestamp: its UTC date and time as the digits yyyyMMddHHmmss,
	 * e.g. 2009-11-09T20:17:10Z gives 20091109201710. A timestamp without timezone counts as UTC.
	 */
	public static long getModelVersionInteger(String timestamp) {
		XMLGregorianCalendar xmlCalendar;
		try {
			xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(timestamp.trim());
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
		if (xmlCalendar.getTimezone() == DatatypeConstants.FIELD_UNDEFINED) {
			xmlCalendar.setTimezone(0);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		return Long.parseLong(format.format(xmlCalendar.toGregorianCalendar().getTime()));
	}

	/**
	 * Joins a relative segment to a base path with "/", dropping "." steps and "dir/.." pairs; an absolute
	 * segment is returned as given.
	 */
	public static String computePath(String basePath, String relSegment) {
		if (relSegment.startsWith("/")) {
			return relSegment;
		}
		java.util.LinkedList<String> steps = new java.util.LinkedList<String>();
		for (String step : (basePath + "/" + relSegment).split("/")) {
			if (step.equals("..") && !steps.isEmpty() && !steps.getLast().equals("..") && !steps.getLast().isEmpty()) {
				steps.removeLast();
			} else if (!step.equals(".")) {
				steps.add(step);
			}
		}
		return String.join("/", steps);
	}

	/** The monitor model (the root MonitorType) of a loaded .mm resource. */
	public static MonitorType getMonitor(Resource resource) {
		return ((DocumentRoot) resource.getContents().get(0)).getMonitor();
	}

	/**
	 * The path of ids from the monitor down to the element, each id after a "/", e.g.
	 * "/OrderModel/Order/total". It does not change between versions of the model.
	 */
	public static String getFullyQualifiedID(NamedElementType element) {
		StringBuilder path = new StringBuilder();
		for (EObject e = element; e instanceof NamedElementType; e = e.eContainer()) {
			path.insert(0, ((NamedElementType) e).getId()).insert(0, '/');
			if (e instanceof MonitorType) {
				break;
			}
		}
		return path.toString();
	}

	/**
	 * The id the repository keeps for the element: the monitor's id followed by the ids below its details, KPI or
	 * dimensional model, whatever that model's own id, and a KPI's without its KPI context, e.g. "/OrderModel/Order/total"
	 * or "/OrderModel/Late_Orders/High"; for the monitor or one of its models the monitor's id, e.g. "/OrderModel".
	 */
	public static String getShortFullyQualifiedID(NamedElementType element) {
		String path = "";
		EObject e = element;
		for (; e.eContainer() instanceof NamedElementType && !(e.eContainer() instanceof MonitorType); e = e.eContainer()) {
			if (e == element || !(e instanceof KPIContextType)) {
				path = "/" + ((NamedElementType) e).getId() + path;
			}
		}
		return "/" + ((NamedElementType) (e.eContainer() instanceof MonitorType ? e.eContainer() : e)).getId() + path;
	}

	/**
	 * The XML schema type name of a metric, counter or stopwatch, such as "string", "dateTime" or
	 * "duration". A counter without a type counts as "integer", a stopwatch as "duration".
	 */
	public static String getMetricDataType(BaseMetricType metric) {
		Object type = metric.getType();
		if (type instanceof QName) {
			return ((QName) type).getLocalPart();
		}
		if (type != null) {
			return type.toString().substring(type.toString().indexOf(':') + 1);
		}
		return metric instanceof StopwatchType ? "duration" : "integer"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The metric data types the repository keeps the values of. */
	private static final List<String> METRIC_DATA_TYPES = Arrays.asList("string", "integer", "decimal", "boolean", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"date", "time", "dateTime", "duration"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** The data type (see getMetricDataType, in any case) upper-cased as the repository keeps it, e.g. "DATETIME", when it keeps metric values of it, else "INVALID". */
	public static String checkMetricDataTypeValidity(String dataType) {
		for (String type : METRIC_DATA_TYPES) {
			if (type.equalsIgnoreCase(dataType)) {
				return type.toUpperCase();
			}
		}
		return "INVALID"; //$NON-NLS-1$
	}

	/**
	 * The data type of a measure's values: "integer" for a count, "decimal" for an average, median,
	 * standard deviation or variance of integers, else the type of its source metric.
	 */
	public static String calculateMeasureDataType(MeasureType measure) {
		AggregationType aggregation = measure.getAggregationType();
		if (aggregation == AggregationType.COUNT_LITERAL || aggregation == AggregationType.COUNTDISTINCT_LITERAL) {
			return "integer"; //$NON-NLS-1$
		}
		String sourceType = getMetricDataType(measure.getSourceObject());
		boolean averaging = aggregation == AggregationType.AVG_LITERAL || aggregation == AggregationType.MEDIAN_LITERAL
				|| aggregation == AggregationType.STDDEV_LITERAL || aggregation == AggregationType.VARIANCE_LITERAL;
		return averaging && "integer".equals(sourceType) ? "decimal" : sourceType; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The display name of the element, or its id when it has none. */
	public static String getDisplayName(NamedElementType element) {
		return element.getDisplayName() != null ? element.getDisplayName() : element.getId();
	}

	/**
	 * The SVG document the visualization imports, read from the model's zip: the entry whose path
	 * ends with the import location, or the location ends with the entry's path. Null when the
	 * visualization imports none or the zip does not hold it.
	 */
	public static String getSvgXML(byte[] modelZIP, VisualizationType visualization) throws IOException {
		if (visualization.getSvgDocument() == null || visualization.getSvgDocument().getImport() == null
				|| visualization.getSvgDocument().getImport().getLocation() == null) {
			return null;
		}
		String location = visualization.getSvgDocument().getImport().getLocation().replace('\\', '/').replaceFirst("^(\\.?/)+", ""); //$NON-NLS-1$ //$NON-NLS-2$
		ZipBytes zip = new ZipBytes(modelZIP);
		for (String name : zip.getEntryNames()) {
			if (("/" + name).endsWith("/" + location) || ("/" + location).endsWith("/" + name)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return new String(zip.getEntryAsBytes(name), "UTF-8"); //$NON-NLS-1$
			}
		}
		return null;
	}

	/**
	 * The visualization element of the saved monitor model as XML, found by its context: the SVG
	 * import, shape sets and actions that DiagramFormatter applies. Null when the model has none.
	 */
	public static String getVisualizationXML(VisualizationType visualization, MonitorType monitor)
			throws IOException, ParserConfigurationException, SAXException, TransformerException {
		ByteArrayOutputStream model = new ByteArrayOutputStream();
		monitor.eResource().save(model, null);
		NodeList visualizations = parseXML(new InputSource(new ByteArrayInputStream(model.toByteArray())))
				.getElementsByTagNameNS("*", "visualization"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < visualizations.getLength(); i++) {
			Element element = (Element) visualizations.item(i);
			if (element.getAttribute("context").equals(visualization.getContext())) { //$NON-NLS-1$
				return DiagramFormatter.serialize(element);
			}
		}
		return null;
	}

	/**
	 * The visualization with the SVG document it imports inlined: the svg element takes the place
	 * of the import in svgDocument, as DiagramFormatter reads it.
	 */
	public static String createProcessDiagram(String svgXML, String visualizationXML)
			throws ParserConfigurationException, SAXException, IOException, TransformerException {
		Document visualization = parseXML(new InputSource(new StringReader(visualizationXML)));
		Element svgDocument = (Element) visualization.getElementsByTagNameNS("*", "svgDocument").item(0); //$NON-NLS-1$ //$NON-NLS-2$
		for (Node anImport; (anImport = svgDocument.getElementsByTagNameNS("*", "import").item(0)) != null;) { //$NON-NLS-1$ //$NON-NLS-2$
			anImport.getParentNode().removeChild(anImport);
		}
		Element svg = parseXML(new InputSource(new StringReader(svgXML))).getDocumentElement();
		svgDocument.appendChild(visualization.importNode(svg, true));
		return DiagramFormatter.serialize(visualization.getDocumentElement());
	}

	private static Document parseXML(InputSource xml) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// SVG files name the SVG DTD on the web, which is not needed to read them
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		return factory.newDocumentBuilder().parse(xml);
	}

	/** The cube of the model's dimensional model that is built on the monitoring context, or null. */
	public static CubeType getAssociatedCube(MonitoringContextType context) {
		MonitorType monitor = getMonitor(context);
		if (monitor.getDimensionalModel() != null) {
			for (CubeType cube : monitor.getDimensionalModel().getCube()) {
				if (cube.getMonitoringContextObject() == context) {
					return cube;
				}
			}
		}
		return null;
	}

	/** Loads a monitor model from the bytes of its .mm file; the resource's root is a DocumentRoot. */
	public static Resource loadOM(byte[] model) throws IOException {
		MmPackage.eINSTANCE.getNsURI();
		Resource resource = new MmResourceFactoryImpl().createResource(URI.createURI("model.mm")); //$NON-NLS-1$
		new ResourceSetImpl().getResources().add(resource);
		resource.load(new ByteArrayInputStream(model), null);
		return resource;
	}

	/**
	 * Lays out generated SQL before another column is appended to it: once the last line is 80
	 * characters or longer, a line break starts a new one.
	 */
	public static String formatString(String sql) {
		return sql.length() - sql.lastIndexOf('\n') > 80 ? sql + "\n" : sql; //$NON-NLS-1$
	}

	/** The text with a line break after every width characters, so that no line of a script is longer. */
	public static String formatString(String text, int width) {
		StringBuilder lines = new StringBuilder(text);
		for (int i = width; i < lines.length(); i += width + 1) {
			lines.insert(i, '\n');
		}
		return lines.toString();
	}

	/** A display name as it is written into the XML of a Cognos model: XML special characters escaped. */
	public static String formatNameString(String name) {
		return name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				.replace("\"", "&quot;").replace("'", "&apos;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** A version number yyyyMMddHHmmss (see getModelVersionInteger) as "(yyyy-MM-dd HH:mm:ss)", the form of a version's package names. */
	public static String formatVersionDate(long version) {
		String digits = String.format("%014d", version); //$NON-NLS-1$
		return "(" + digits.substring(0, 4) + '-' + digits.substring(4, 6) + '-' + digits.substring(6, 8) + ' ' //$NON-NLS-1$
				+ digits.substring(8, 10) + ':' + digits.substring(10, 12) + ':' + digits.substring(12, 14) + ')';
	}

	private static MonitorType getMonitor(EObject element) {
		EObject monitor = element;
		while (!(monitor instanceof MonitorType)) {
			monitor = monitor.eContainer();
		}
		return (MonitorType) monitor;
	}
}
