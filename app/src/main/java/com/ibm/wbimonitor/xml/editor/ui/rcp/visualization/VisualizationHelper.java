/*
 * Static helpers that connect the monitor model's visualization elements, their XML form and the
 * SVG diagrams they reference. Expressions, actions and shape-set references are gathered from a
 * visualization either through the EMF model or by walking a parsed DOM. To evaluate a diagram,
 * getMapRelevant turns the visual model into a DOM and picks the visualization for the context. It
 * then asks DiagramFormatter which metric expressions the SVG uses and maps each one to the model
 * element its path reaches. getMapTranslate turns those elements' string values into typed
 * DiagramDataValue objects. Other helpers locate and inline the SVG file, build one shape set per
 * diagram id, convert colours between hex strings, RGB and swatch images, and derive
 * working-folder and file names.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.diagram.DiagramDataValue;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.diagram.Util;
import com.ibm.wbimonitor.xml.diagram.VisualizationNotValidException;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.definitions.TypeDefinition;
import com.ibm.wbimonitor.xml.expression.xdm.type.Occurrence;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.PropertyNameValueType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolverProvider;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.server.gen.exp.LiteralInitializerException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.imageio.IIOException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.part.FileEditorInput;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VisualizationHelper {
    public static final String COPYRIGHT = "Copyright Acme Software 2007, 2013.";
    
    public static final String DIAGRAM_HTML_SUFFIX = ".html";
    public static final String DIAGRAM_FORMATTED_HTML_SUFFIX = " formatted.html";
    
	/**
	 * Selection property names that are locked on a human-task notification. isPredefinedAttribute
	 * tests a property name against this set; on a plain notification only EVENT_CODE is locked.
	 */
	private static final Set<String> nonEditableAttributes = new HashSet<String>();
	static {
		nonEditableAttributes.add("EVENT_CODE");
		nonEditableAttributes.add("HT_NAME");
		nonEditableAttributes.add("HT_NAMESPACE");
		nonEditableAttributes.add("HT_INSTANCE");
	}
    
    // Cached type instances with '?' occurrence indicator
    private static final Type maybeBoolean =       new Occurrence(XsBoolean.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeString =        new Occurrence(XsString.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeInteger =       new Occurrence(XsInteger.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeDecimal =       new Occurrence(XsDecimal.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeDate =          new Occurrence(XsDate.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeTime =          new Occurrence(XsTime.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    private static final Type maybeDateTime =      new Occurrence(XsDateTime.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne);
    /**
     * The duration entry pairs an XsDuration value with the day-time duration type. getXsType uses
     * each of these as the declared type, and the zero-or-one occurrence lets a null input become
     * an empty sequence that still matches.
     */
    private static final Type maybeDayTimeDuration = new Occurrence(TypeDefinition.DayTimeDuration.asType(), Occurrence.Indicator.ZeroOrOne);
    
    /**
     * Private so the class is used only through its static members.
     */
    private VisualizationHelper() {
    }	

	/**
	 * Parse all the expressions present in the visualization. All action types are covered
	 * @param visualization
	 * @return a list of expressions
	 */
	public static List<String> getExpressions(VisualizationType visualization) {
		// Returns an immutable empty list when there is nothing to scan, so callers must not add
		// to the result in that case.
		if (visualization == null || visualization.getActions() == null) return Collections.emptyList();
		
		// Expressions are collected in a fixed order: every setColor condition, then each setText
		// condition followed by its text value, then hideShapes and setDiagramLink conditions,
		// then each notification's condition followed by its selection property values. Null and
		// empty strings are skipped; duplicates are kept.
		List<String> res = new ArrayList<String>();
    	// Get all actions (setColor, setText, ...)
		ActionsType at = visualization.getActions();
    	List<SetColorType> lSetColor = G.cast(at.getSetColor());
    	List<SetTextType> lSetText = G.cast(at.getSetText());
    	List<HideShapesType> lHideShapes = G.cast(at.getHideShapes());
    	List<SetDiagramLinkType> lSetDiagramLink = G.cast(at.getSetDiagramLink());
    	// Both notification kinds come back as SetSelectionType, so their condition and selection
    	// properties are read the same way below.
    	List<SetSelectionType> lSendHumanTaskNotificationAction = G.cast(at.getSendHumanTaskNotification());
    	List<SetSelectionType> lSendNotificationAction = G.cast(at.getSendNotification());

    	// Iterate through all the actions
    	for (int i = 0; i < lSetColor.size(); i++) { 
    		String expression = lSetColor.get(i).getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}
    	}
    	for (int i = 0; i < lSetText.size(); i++) { 
    		SetTextType st = lSetText.get(i);
    		String expression = st.getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}
    		expression = st.getTextValue();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}    		
    	}
    	for (int i = 0; i < lHideShapes.size(); i++) { 
    		String expression = lHideShapes.get(i).getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}
    	}
    	for (int i = 0; i < lSetDiagramLink.size(); i++) { 
    		String expression = lSetDiagramLink.get(i).getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}
    	}
    	for (int i = 0; i < lSendHumanTaskNotificationAction.size(); i++) {
    		SetSelectionType ss = lSendHumanTaskNotificationAction.get(i);
    		String expression = ss.getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}    		
    		// Each selection property value is itself an expression, so each non-empty value is
    		// added right after its action's condition.
    		for (Iterator iter = ss.getSelectionProperty().iterator(); iter.hasNext();) {
    			PropertyNameValueType prop = (PropertyNameValueType) iter.next();
    			expression = prop.getValue();
    			if (expression != null && !expression.equals("")) {
    				res.add(expression);
    			}
			}
    	}
    	for (int i = 0; i < lSendNotificationAction.size(); i++) {
    		SetSelectionType ss = lSendNotificationAction.get(i);
     		String expression = ss.getCondition();
    		if (expression != null && !expression.equals("")) {
    			res.add(expression);
    		}    		
    		for (Iterator iter = ss.getSelectionProperty().iterator(); iter.hasNext();) {
    			PropertyNameValueType prop = (PropertyNameValueType) iter.next();
    			expression = prop.getValue();
    			if (expression != null && !expression.equals("")) {
    				res.add(expression);
    			}
			}
    	}

    	return res;
	}
	
	/**
	 * Parse all the expressions present in the visualizationForm.serialized. All action types are covered
	 * @param serializedAsXml
	 * @return a list of expressions
	 */
	public static List<String> getExpressions(String serializedAsXml) throws ParserConfigurationException, SAXException, IOException {
		// Unlike the model-based overload, condition and textValue attributes are added even when
		// empty, because getAttribute yields an empty string for a missing attribute; only
		// selection property values are filtered. Only the first actions element is read, and
		// getElementsByTagName matches descendants at any depth, so nested elements with these
		// names are counted too.
		List<String> res = new ArrayList<String>();
		Document document = parseDocument(serializedAsXml);
		NodeList actions = document.getElementsByTagName("actions");
		
		if (actions!= null && actions.getLength() > 0 ) {
    		Element a = (Element)actions.item(0);
    		NodeList setColor = a.getElementsByTagName("setColor");
    		NodeList setText = a.getElementsByTagName("setText");
    		NodeList hideShapes = a.getElementsByTagName("hideShapes");
    		NodeList setDiagramLink = a.getElementsByTagName("setDiagramLink");
    		NodeList lSendHumanTaskNotificationAction = a.getElementsByTagName("sendHumanTaskNotification");
    		NodeList lSendNotificationAction = a.getElementsByTagName("sendNotification");

    		// Iterate through all the actions
    		for (int i = 0; setColor!= null && i < setColor.getLength(); i++) {
    			res.add(((Element)setColor.item(i)).getAttribute("condition"));
    		}
    		for (int i = 0; setText!= null && i < setText.getLength(); i++) {
    			res.add(((Element)setText.item(i)).getAttribute("condition"));
    			// For each setText the condition comes before the text value, the same order the
    			// model-based overload uses.
    			res.add(((Element)setText.item(i)).getAttribute("textValue"));
    		}
    		for (int i = 0; hideShapes!= null && i < hideShapes.getLength(); i++) {
    			res.add(((Element)hideShapes.item(i)).getAttribute("condition"));
    		}
    		for (int i = 0; setDiagramLink!= null && i < setDiagramLink.getLength(); i++) {
    			res.add(((Element)setDiagramLink.item(i)).getAttribute("condition"));
    		}    		
    		for (int i = 0; lSendHumanTaskNotificationAction!= null && i < lSendHumanTaskNotificationAction.getLength(); i++) {
    			res.add(((Element)lSendHumanTaskNotificationAction.item(i)).getAttribute("condition"));
    			
    			// selectionProperty is searched under this notification element only, so
    			// properties of other actions are not mixed in.
    			NodeList selectionProperty = ((Element)lSendHumanTaskNotificationAction.item(i)).getElementsByTagName("selectionProperty");
    			for (int j = 0; j < selectionProperty.getLength(); j++) {
    				String s = ((Element)selectionProperty.item(j)).getAttribute("value");
    				if (s != null && !s.equals("")) {
    		       		res.add(s);
    				}
    			}
    		}
    		for (int i = 0; lSendNotificationAction!= null && i < lSendNotificationAction.getLength(); i++) {
    			res.add(((Element)lSendNotificationAction.item(i)).getAttribute("condition"));
    			
    			NodeList selectionProperty = ((Element)lSendNotificationAction.item(i)).getElementsByTagName("selectionProperty");
    			for (int j = 0; j < selectionProperty.getLength(); j++) {
    				String s = ((Element)selectionProperty.item(j)).getAttribute("value");
    				if (s != null && !s.equals("")) {
    		       		res.add(s);
    				}
    			}
    		}
		}		
		return res;
	}	
	
	/**
	 * Parse all the ShapeSets present in the visualization.
	 * @param visualization
	 * @return a list of ShapeSets
	 */
	public static List<ShapeSetType> getShapeSets(VisualizationType visualization) {
		// A null visualization or a missing shapeSets element gives an immutable empty list.
		if (visualization== null || visualization.getShapeSets() == null) return Collections.emptyList();
		
		return G.cast(visualization.getShapeSets().getShapeSet());
	}
	
	/**
	 * Parse all the Actions present in the visualization.
	 * @param visualization
	 * @return a list of Actions
	 */
	public static List<ActionType> getActions(VisualizationType visualization) {
		if (visualization == null || visualization.getActions() == null) return Collections.emptyList();

		// Actions are concatenated by kind in the same order getExpressions scans them: setColor
		// first, sendNotification last.
		List<ActionType> actions = new ArrayList<ActionType>();
		ActionsType at = visualization.getActions();
		actions.addAll(G.cast(at.getSetColor()));
		actions.addAll(G.cast(at.getSetText()));
		actions.addAll(G.cast(at.getHideShapes()));
		actions.addAll(G.cast(at.getSetDiagramLink()));
		actions.addAll(G.cast(at.getSendHumanTaskNotification()));
		actions.addAll(G.cast(at.getSendNotification()));
		
		return actions;
	}
	
	/**
	 * Return the list of all the shapeSet's idRef referenced in actions
	 * @param visualization
	 * @return list of ShapeSetRefType
	 */
	public static List<ShapeSetRefType> getShapeSetRefs(VisualizationType visualization) {
		// Requires a non-null visualization; only a missing actions element gives the immutable
		// empty list.
		if (visualization.getActions() == null) return Collections.emptyList();
    	// Get all actions (setColor, setText, ...)
		ActionsType at = visualization.getActions();
    	List setColor = at.getSetColor();
    	List setText = at.getSetText();    	
    	List hideShapes = at.getHideShapes();
    	List setDiagramLink = at.getSetDiagramLink();
    	List lSendHumanTaskNotificationAction = at.getSendHumanTaskNotification();    	
    	List lSendNotificationAction = at.getSendNotification();    	

    	// Raw lists are used, so element types are checked only by the casts on each action. The
    	// result holds references in action order, and repeats are kept when several actions
    	// target the same shape set.
    	List res = new ArrayList();
    	// Iterate through all the actions
    	for (int i = 0; i < setColor.size(); i++) { 
    		List list = ((SetColorType)setColor.get(i)).getShapeSet();
    		res.addAll(list);
    	}
    	for (int i = 0; i < setText.size(); i++) {
    		// setText holds a single shape-set reference, so it is added as one element, whereas
    		// every other action kind contributes its whole list through addAll.
    		res.add(((SetTextType)setText.get(i)).getShapeSet());
    	}
    	for (int i = 0; i < hideShapes.size(); i++) {    		
    		res.addAll(((HideShapesType)hideShapes.get(i)).getShapeSet());
    	}
    	for (int i = 0; i < setDiagramLink.size(); i++) {
    		res.addAll(((SetDiagramLinkType)setDiagramLink.get(i)).getShapeSet());
    	}   	
    	for (int i = 0; i < lSendHumanTaskNotificationAction.size(); i++) {
    		res.addAll(((SetSelectionType)lSendHumanTaskNotificationAction.get(i)).getShapeSet());
    	}   	    	
    	for (int i = 0; i < lSendNotificationAction.size(); i++) {
    		res.addAll(((SetSelectionType)lSendNotificationAction.get(i)).getShapeSet());
    	}
    	return res;
	}
	
	/**
	 * Parse the XML document
	 * @param documentContent is a model document
	 * @return a corresponding Document XML
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Document parseDocument(String documentContent) throws ParserConfigurationException, SAXException, IOException {
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	factory.setNamespaceAware(true);
    	// Do not resolve external entities
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	Document doc = null;
    	// The first attempt uses a plain builder. If it throws an IOException, a second builder is
    	// set up whose resolver answers every entity request from an in-memory stream instead of
    	// opening the system id, and the same string is parsed again. SAX errors from either
    	// attempt, and an IOException from the retry, propagate to the caller.
    	try {
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			doc = docBuilder.parse(new ByteArrayInputStream(documentContent.getBytes("UTF-8")));
    	} catch (IOException e) {
    		DocumentBuilder docBuilder = factory.newDocumentBuilder();
    		docBuilder.setEntityResolver(new EntityResolver() {				
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new ByteArrayInputStream(new String("").getBytes()));
				}
    		});
			doc = docBuilder.parse(new ByteArrayInputStream(documentContent.getBytes("UTF-8")));    			
		}
		return doc;
	}
	
    /**
     * Same two-attempt parse as the string overload, but reading from a file;
     * getDocumentWithInlinedSvg uses it to load the referenced SVG from disk.
     */
    public static Document parseDocument(File file) throws ParserConfigurationException, SAXException, IOException {
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	factory.setNamespaceAware(true);
    	// Do not resolve external entities
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	Document doc = null;
    	try {
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			doc = docBuilder.parse(file);
    	} catch (IOException e) {
    		DocumentBuilder docBuilder = factory.newDocumentBuilder();
    		docBuilder.setEntityResolver(new EntityResolver() {				
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new ByteArrayInputStream(new String("").getBytes()));
				}
    		});
			doc = docBuilder.parse(file);    			
		}
		return doc;
    }
	
	
	/**
	 * Parse all the expressions in the svg diagram.
	 * @param contextToExpressionToExpressionValue: the map with pairs of <contextObject, value>
	 * @param visualization is used to serialize the svg diagram.
	 * @return a map with pairs of <preparedExpression, DiagramDataValue> for evaluated expressions
	 * @throws DiagramFormatterException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws TransformerException
	 * @throws ParseException
	 */
	public static <T extends NamedElementType> Map<String, DiagramDataValue> getMapTranslate(
			Map<T, String> contextToExpressionToExpressionValue, 
			VisualizationType visualization) 
				throws ParserConfigurationException, SAXException, IOException, TransformerException, DiagramFormatterException, ParseException {
		// An entry is added only for an element that getMapRelevant links to a diagram expression
		// and that has a non-empty type from UiUtils.getType; the key is the prepared expression
		// string. A value that cannot be parsed as its type is logged and left out, while an
		// unknown type name raises IllegalArgumentException to the caller. Example: an expression
		// bound to an integer element whose value is "42" maps to an XsInteger value with the
		// zero-or-one integer type.
		Map<String, DiagramDataValue> expressionToValue = new HashMap<String, DiagramDataValue>();
		for (Iterator<Map.Entry<String, NamedElementType>> iter = getMapRelevant(contextToExpressionToExpressionValue, visualization).entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, NamedElementType> entry = iter.next();
			NamedElementType ne = entry.getValue();
			String typeDef = UiUtils.getType(ne);
			if (typeDef != null && typeDef.length() != 0 && contextToExpressionToExpressionValue.containsKey(ne)) {
				String value = contextToExpressionToExpressionValue.get(ne);
				try {
					DiagramDataValue dataValue = getXsType(typeDef, value);
					expressionToValue.put(entry.getKey(), dataValue); 
				} catch (LiteralInitializerException e) {
					// Skip invalid values
					Logger.log(2, e.getMessage());
				}
			}
		}
		return expressionToValue;
	}	
	
	/**
	 * Parse all the expressions present in the svg diagram.
	 * @param contextToExpressionToExpressionValue: the map with pairs of <contextObject, value>
	 * @param visualization is used to serialize the svg diagram.
	 * @return a map with pairs of <preparedExpression, EObject> for evaluated expressions
	 * @throws DiagramFormatterException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws TransformerException
	 * @throws ParseException
	 */
	public static <T extends NamedElementType> Map<String, NamedElementType> getMapRelevant(
			Map<T, String> contextToExpressionToExpressionValue, 
			VisualizationType visualization) 
				throws ParserConfigurationException, SAXException, IOException, TransformerException, DiagramFormatterException, ParseException {
		// Returns an empty map when no document is built, when the input map is empty, or when no
		// visualization element matches the visualization's context.
		Map<String, NamedElementType> expressionToEObject = new HashMap<String, NamedElementType>();
		Document document = VisualizationHelper.getDocument(visualization);
		if (document == null) return expressionToEObject;
		if (contextToExpressionToExpressionValue.keySet().size() == 0) return expressionToEObject;
		
		Element v = VisualizationHelper.getVisualization(document, visualization.getContext());
		if (v == null) return expressionToEObject;
		
		// The matched visualization element is serialized back to text because
		// getRelevantMetricIds reads the diagram as a string.
		String svg = Util.serialize(v);
		DiagramFormatter diagramFormatter = new DiagramFormatter();
		// Trace output goes to Logger only for levels above INFO, and isEnabled also requires
		// Logger tracing to be on.
		diagramFormatter.setTraceAdapter(new DiagramFormatter.ITraceAdapter() {
			public boolean isEnabled(Level level) {
				if (level.intValue() > Level.INFO.intValue() && Logger.geTraceOn()) 
					return true;
				return false;
			}
			
			public void trace(Level level, String message) {
				if (level.intValue() > Level.INFO.intValue()) 
					Logger.out(message);
			} 
		});
		// Only metric ids that DiagramFormatter finds in the SVG are considered, so elements the
		// diagram does not refer to never appear in the result.
		Collection<String> relevantMetrics = diagramFormatter.getRelevantMetricIds(svg);
		// One resolver is obtained from the first key in the map's iteration order and is reused
		// for every context below.
		NamedElementType ne = contextToExpressionToExpressionValue.keySet().iterator().next();
		ModelContextResolver mcr = ModelContextResolverProvider.getResolver(ne, null);

		// Each relevant id is parsed as XPath 2 and its path expressions are pushed onto a stack;
		// a ParseException propagates and aborts the whole map. For each path, every key of the
		// input map is tried as the start: absolute paths use the resolver's absolute-path context
		// and relative paths its ordinary context. The steps are then followed by QName, and the
		// first key whose walk ends on another key of the map is taken.
		for (Iterator<String> iter = relevantMetrics.iterator(); iter.hasNext();) {
			String prepared = iter.next();
			StringReader reader = new StringReader(prepared);
			XPath parser = new XPath(reader);
			SimpleNode node = parser.XPath2();
			Stack<MonitorXPathUtil.Expression> stack = new Stack<MonitorXPathUtil.Expression>();
			MonitorXPathUtil.extractPathExpression(node, stack);
			// Stack entries and their paths are visited from last to first, and each match
			// overwrites the previous put for the same prepared string, so the entry kept comes
			// from the lowest stack and path indices that resolve.
			for (int i = stack.size() - 1; i >= 0; i--) {
				MonitorXPathUtil.Expression exp = stack.get(i);
				List relPaths = exp.getPathExpressions();
				for (int j = relPaths.size() - 1; j >= 0; j-- ) { // start from the last relative path
					EObject dep = null;
					MonitorXPathUtil.PathExpression relPath = (MonitorXPathUtil.PathExpression) relPaths.get(j);
					// The key array is rebuilt for every path but holds the same elements each
					// time, in the map's iteration order.
					NamedElementType nes[] = contextToExpressionToExpressionValue.keySet().toArray(new NamedElementType[contextToExpressionToExpressionValue.keySet().size()]);
					for (int k = 0; k < nes.length; k++) {
						NamedElementType context = nes[k];
						EObject ctxObj0 = relPath.getAbsolute() ? 
								mcr.getAbsolutePathContextObject(context) : 
								mcr.getContextObject(context);
						// A cube or unresolved context falls back to the element's container.
						// Example: for an element whose resolved context is a CubeType, the walk
						// starts from the element's eContainer.
						EObject ctxObj = ctxObj0 instanceof CubeType || ctxObj0 == null ? context.eContainer() : ctxObj0;
		    			for (Iterator iterator = relPath.getSteps().iterator(); iterator.hasNext();) {
		    				String nextName = ((MonitorXPathUtil.Step) iterator.next()).getQName();
                            ctxObj = PathExpressionUtil.evaluatePathExpression(ctxObj, nextName);
					    }
		    			// The end of the walk must itself be one of the map's keys. When it is,
		    			// dep records it and no further starting contexts are tried for this path.
		    			if (contextToExpressionToExpressionValue.keySet().contains(ctxObj)) {
		    				dep = ctxObj;
		    				break;
		    			}
					}
	    			if (dep != null) {
	    				expressionToEObject.put(prepared, (NamedElementType)dep);
	    			}
    			}
			}
		}	
		return expressionToEObject;
	}
	
	/**
	 * Gets the hashMap that is ready for serialization
	 * @param contextAndValue is the map with pairs of <contextObject, value>
	 * @return a map with pairs of <absoluteModelContext, valueToSet>
	 */
	public static Map<String, String> getMapForSerialization(Map<NamedElementType, String> contextAndValue) {
		// Each key is replaced by its absolute path inside its monitor model, forced to start with
		// '/'. Example: a path "a/b" becomes "/a/b", and a key outside any monitor model gives
		// just "/". Keys that share a path overwrite one another; the last one in the input map's
		// iteration order wins.
		Map<String, String> mapForSerialization = new HashMap<String, String>();
		for (Iterator<Map.Entry<NamedElementType, String>> iterator = contextAndValue.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<NamedElementType, String> entry = iterator.next();
			String val = entry.getValue();
			String path = getAbsolutePathToObject(entry.getKey());
			if (!path.startsWith("/")) {
				path = "/" + path; 
			}
			mapForSerialization.put(path, val);
		}
		return mapForSerialization;
	}
	
    /**
     * The value is built by the matching literal constructor, which throws
     * LiteralInitializerException on text it cannot parse, and a null string becomes the empty
     * sequence. Names are matched case-sensitively, and anything outside the eight listed names
     * throws IllegalArgumentException. Example: ("decimal", "3.5") gives an XsDecimal value with
     * the optional decimal type; ("boolean", null) gives an empty sequence typed as optional
     * boolean.
     */
    public static DiagramDataValue getXsType(String type, String str) throws LiteralInitializerException {
        Value value;
    	Type type_;
    	
    	if ("boolean".equals(type)) {
    		value = str != null ? new Value(new XsBoolean(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeBoolean;
    	} else if ("string".equals(type)) {
    		value = str != null ? new Value(new XsString(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeString;
    	} else if ("integer".equals(type)) {
    		value = str != null ? new Value(new XsInteger(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeInteger;
    	} else if ("decimal".equals(type)) {
    		value = str != null ? new Value(new XsDecimal(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeDecimal;
    	} else if ("date".equals(type)) {
    		value = str != null ? new Value(new XsDate(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeDate;
    	} else if ("time".equals(type)) {
    		value = str != null ? new Value(new XsTime(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeTime;
    	} else if ("dateTime".equals(type)) {
    		value = str != null ? new Value(new XsDateTime(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeDateTime;
    	} else if ("duration".equals(type)) {
    		// Duration text is parsed as XsDuration but tagged with the day-time duration type.
    		value = str != null ? new Value(new XsDuration(str)) : Value.EMPTY_SEQUENCE;
    		type_ = VisualizationHelper.maybeDayTimeDuration;
    	} else {
    		throw new IllegalArgumentException("Unknown type: " + type);
    	}
    	return new DiagramDataValue(type_, value);
    }	

	/**
	 * Retrieve the visualizations as the DOM trees 
	 * @param visualization
	 * @return a Document
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Document getDocument(VisualizationType visualization) throws ParserConfigurationException, SAXException, IOException {
		// The visualization must sit inside a monitor model. The resulting DOM covers the whole
		// visual model, not just this visualization.
		MonitorType monitorType = getMonitorTypeFromChld(visualization);		
		// A deep copy is added to the scratch resource because adding an EMF object to another
		// resource's contents removes it from its current container; the copy leaves the editor's
		// model in place.
		VisualModelType  visualModel = EcoreUtil.copy(monitorType.getVisualModel());

		ResourceSetImpl dummyResourceSet = new ResourceSetImpl();
		// The file URI only names the in-memory resource; save writes to the byte stream.
		Resource resource = dummyResourceSet.createResource(URI.createFileURI("test.mm"));
		List<EObject> resContents = G.cast(resource.getContents());
		resContents.add(visualModel);
		ByteArrayOutputStream baos = null;
		ByteArrayInputStream bais = null;
		try { 
			baos = new ByteArrayOutputStream();
			resource.save(baos, null);
	
		    // Parse to DOM
			bais = new ByteArrayInputStream(baos.toByteArray());
			// A default factory is used, so this parse is not namespace-aware, unlike
			// parseDocument.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(bais);
		} finally {
			try {
				if (baos != null) baos.close();
				if (bais != null) bais.close();
			} catch (IOException e) {
				//nop
			}
		} 
	}
	
	/**
	 * Retrieve the visualization as the DOM tree with inlined SVG
	 * @param visualization
	 * @return document
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Document getDocumentWithInlinedSvg(VisualizationType visualization) throws ParserConfigurationException, SAXException, IOException {
		// Builds the same in-memory DOM as getDocument, then replaces the import element under
		// this visualization's svgDocument with the root svg element of the workspace SVG file. A
		// missing file raises IOException naming the resolved path. If there is no matching
		// visualization or svgDocument, each error is logged and null is returned; null is also
		// returned when the number of import elements is not exactly one.
		MonitorType monitorType = getMonitorTypeFromChld(visualization);		
		VisualModelType  visualModel = monitorType.getVisualModel();
		
		IFile iFileSvg = getSvgFile(visualization);
		if (iFileSvg == null) {
			String locationPath = getAbsoluteLocationPath(visualization);
			throw new IOException("SVG file not found for this visualization: " + locationPath);
		}
		
	    Document document = null;
		ByteArrayInputStream bais = null;
		ByteArrayOutputStream baos = null;
		
		VisualModelType  visualModelCopy = EcoreUtil.copy(visualModel);

		ResourceSetImpl dummyResourceSet = new ResourceSetImpl();
		Resource resource = dummyResourceSet.createResource(URI.createFileURI("test.mm"));
		List<EObject> resContents = G.cast(resource.getContents());
		resContents.add(visualModelCopy);
		try { 
			baos = new ByteArrayOutputStream();
			resource.save(baos, null);
	
		    // Parse to DOM
			bais = new ByteArrayInputStream(baos.toByteArray());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
		    document = builder.parse(bais);

		    Element v = getVisualization(document, visualization.getContext());
		    
		    List<String> errors = new ArrayList<String>();
		    Element svgDocument = getSvgDocument(v, errors);
		    if (svgDocument == null) {
		    	for (int j = 0; j < errors.size(); j++) {
					Logger.log(errors.get(j).toString());
				}
		    	return null;
		    }
		    
		    // Inline svg 
		    NodeList imports = svgDocument.getElementsByTagName("import");
		    Element anch = null;
    		if ((imports!= null) && imports.getLength() == 1) {
    			anch = (Element)imports.item(0);
    			// The raw location is the file's path on disk, so the SVG is read through java.io
    			// rather than through the workspace API.
    			String absolutePathToSvgDoc = iFileSvg.getRawLocation().toString();
    			File rawLocation = new File(absolutePathToSvgDoc);
	    		//Parse svg
	    		Document svgDoc = parseDocument(rawLocation);
	    		if (svgDoc != null) {
	    			// Only the first svg element of the file is taken. importNode deep-copies it
	    			// into this document, since a node from another document cannot be appended
	    			// directly. It is appended before the import anchor is removed, so svgDocument
	    			// ends up holding the svg in place of the import.
	    			Element svg2 = (Element)svgDoc.getElementsByTagName("svg").item(0);
			        Element importedSvg = (Element)document.importNode(svg2, true);
		    		svgDocument.appendChild(importedSvg);		    		
		    		svgDocument.removeChild(anch);
		    	} else {
		    		document = null;
		    	}
			} else {
				document = null;
			}
			return document;
		} finally {
			try {
				if (baos != null) baos.close();
				if (bais != null) bais.close();
			} catch (IOException e) {
				//nop
			}
		} 
	}
	
	/**
	 * Checks the svg diagram existence
	 * @param visualization model
	 * @return status
	 */
	public static IStatus isSvgFileExists(VisualizationType visualization) {
		// An invalid workspace path returns the validation status itself. A valid path yields an
		// ERROR status naming the file when the file does not exist, and otherwise an OK status
		// with code 0.
		String locationPath = getAbsoluteLocationPath(visualization);
		IStatus status = ResourcesPlugin.getWorkspace().validatePath(locationPath, IResource.FILE);
		if (status.isOK()) {
			IFile iFileSvg = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(locationPath));
			if (!iFileSvg.exists()) {
				status = new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", IStatus.ERROR, 
							Messages.getString("VM.FileNotFound")  + ": " + iFileSvg.getFullPath().toString(), null); //$NON-NLS-1$
			} else {
				status = new Status(IStatus.OK, "com.ibm.wbimonitor.xml.editor", 0, "OK", null); //$NON-NLS-1$
			}
		} 
		return status;
	}

	/**
	 * Returns the IFile of SVG diagram.
	 * @param visualization
	 * @return the IFile or null if the file does not exist
	 */
	public static IFile getSvgFile(VisualizationType visualization) {
		IFile iFileSvg = null;
		// Checks the status code rather than the severity. The OK status built by isSvgFileExists
		// has code 0, which equals IStatus.OK, while its missing-file status uses code
		// IStatus.ERROR.
		IStatus status = isSvgFileExists(visualization);
		if (status.getCode() == IStatus.OK) { 
			String locationPath = getAbsoluteLocationPath(visualization);
			iFileSvg = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(locationPath));
		}
		return iFileSvg;
	}
	
	/**
	 * Get the absolute path of the SVG document.
	 * @param visualization
	 * @return the absolute path of the SVG document or "" if the path is null
	 */
	public static String getAbsoluteLocationPath(VisualizationType visualization) {
		// Returns an empty string when any link from the visualization to the import location is
		// missing, or when the location is empty. An absolute location is used as is; a relative
		// one is resolved against the folder holding the import's model file. Example: location
		// "diagrams/p.svg" in /Proj/models/a.mm gives /Proj/models/diagrams/p.svg.
		String locationStr = ""; //$NON-NLS-1$
		if ((visualization == null) || (visualization.getSvgDocument() == null 
				|| visualization.getSvgDocument().getImport() == null
				|| visualization.getSvgDocument().getImport().getLocation() == null)) {
			return locationStr;
		}

		final ImportType importType = visualization.getSvgDocument().getImport();
		String pathStr = importType.getLocation();		
		if (pathStr.equals("")) return locationStr; //$NON-NLS-1$
		
		IPath path = new Path(pathStr);
		if (path.isAbsolute()) {
			locationStr = path.toString();
		} else {
			EObject eObject = importType;
			// For a relative location, the import must belong to a resource whose URI maps to a
			// workspace file.
			Resource resource = eObject.eResource();
			URI uri = resource.getURI();
			IFile mmFile = URIAdapterUtil.toIFile(uri);
			locationStr = mmFile.getParent().getFullPath().append(path).makeAbsolute().toString();
		}
		return locationStr;
	}
	

	/**
	 * Create the small color picture.
	 * @param RGB
	 * @return ImageData
	 */
	public static ImageData createColorImage(RGB RGB) {
		// Draws a swatch on a 20 by 15, 4-bit indexed image. All three palette entries are the
		// given colour and index 0 is transparent, so pixels that are never set stay clear. The
		// loops cover ten rows from y 2 to 11 and fifteen columns from x 5 to 19, setting index 1
		// on the first row and first column and index 2 elsewhere; both indices show the same
		// colour.
		int paddingLeft = 5;
		int paddingTop = 2;
    	int widthWithoutPadding = 20;
    	int height = 15;
    	PaletteData palette = new PaletteData(new RGB [] {RGB, RGB, RGB});
    	ImageData imageData = new ImageData(widthWithoutPadding, height, 4, palette); //depth = 4. See PaletteData#isDirect 
    	imageData.transparentPixel = 0;
 
    	for (int i = 0; i < 10; i++) {
    		for (int j = 0; j < (widthWithoutPadding - paddingLeft); j++) {
    			if (j == 0 || i == 0 || j == widthWithoutPadding || i == 10) {
    				imageData.setPixel(j + paddingLeft, i + paddingTop, 1); // border
    			} else {
    				imageData.setPixel(j + paddingLeft, i + paddingTop, 2);
    			}
    		}
    	}
    	return imageData;
	}
	
  	/**
  	 * Convert string presented color in HEX scheme to RGB
  	 * @param color
  	 * @return RGB
  	 */
  	public static RGB getRgb(String color) {
  		// Accepts six hex digits, with or without a leading '#', in either letter case. Any other
  		// length returns null, as does a pair that is not hex, which is also logged. Example:
  		// "#FF8000" gives RGB(255, 128, 0). The colour must not be null.
  		RGB rgb = null;
  		if (color.startsWith("#")) color = color.substring(1);
  		if (color.length() != 6) return null;
  		String sr = color.substring(0, 2);
  		String sg = color.substring(2, 4);
		String sb = color.substring(4, 6);
		int r, g, b;
		try {
			r = Integer.parseInt(sr, 16);
		} catch (NumberFormatException e) {
			 Logger.log(2, e.getLocalizedMessage(), e);
			 return null;
		}		
		try {
			g = Integer.parseInt(sg, 16);
		} catch (NumberFormatException e) {
			 Logger.log(2, e.getLocalizedMessage(), e);
			 return null;
		}
		try {
			b = Integer.parseInt(sb, 16);
		} catch (NumberFormatException e) {
			 Logger.log(2, e.getLocalizedMessage(), e);
			 return null;
		}
		rgb = new RGB(r, g, b);
		return rgb;
	}
	
  	/**
  	 * Convert RGB to string presented color in HEX scheme 
  	 * @param copyOfSetColor
  	 * @return	String color
  	 */
	public static String getStringFromRgb(RGB copyOfSetColor) {
		// Builds six lowercase hex digits without '#', padding each channel to two digits.
		// Example: RGB(255, 128, 0) gives "ff8000", and RGB(0, 10, 255) gives "000aff"; getRgb
		// reads either form back.
		int r = copyOfSetColor.red;
		int g = copyOfSetColor.green;
		int b = copyOfSetColor.blue;
		
		String R = Integer.toString(r,16);		
		String G = Integer.toString(g,16);
		String B = Integer.toString(b,16);
		
		if (R.length() == 1) R = "0" + R;
		if (G.length() == 1) G = "0" + G;
		if (B.length() == 1) B = "0" + B;	
			
		String value = R + G + B;
		return value;
	}
	
	/**
	 * Return the MonitorType 
	 * @param eObject
	 * @return the MonitorType containing eObject
	 */
	public static MonitorType getMonitorTypeFromChld(EObject eObject) {
		// Walks up eContainer recursively, starting with the object itself. It returns null once
		// it passes the root without meeting a MonitorType, and also for a null argument.
		if (eObject instanceof MonitorType) return (MonitorType) eObject;
		else {
			if (eObject != null) return getMonitorTypeFromChld(eObject.eContainer());
			return null;
		}		
	}
	
	/**
	 * Return the VisualModelType 
	 * @param eObject
	 * @return the VisualModelType containing eObject
	 */
	public static VisualModelType getVisualModel(EObject eObject) {
		// Null when the object is not inside a monitor model or that model has no visual model.
		MonitorType monitorType = getMonitorTypeFromChld(eObject);
		VisualModelType visualModel = null;
		if (monitorType != null) visualModel = monitorType.getVisualModel();
		return visualModel;
	}	
	
	/**
	 *  Return absolute model context for the eObject
	 *  @param eObject
	 *  @return absoluteModelContext
	 */
	public static String getAbsolutePathToObject(EObject eObject) {
		// Returns an empty string for a null input or for an object outside any monitor model;
		// otherwise it returns the monitor's own path for the object.
		if (eObject == null) return "";
		
		String pathToObject = "";
		MonitorType monitorType = getMonitorTypeFromChld(eObject);		
		if (monitorType != null) {
			pathToObject = monitorType.getPathToObject(eObject);
		}
		return pathToObject;	
	}	

	/**
	 * Return the corresponding visualization element by path to MonitorType
	 * @param pathToModel
	 * @param eObject
	 * @return The visualization or null if doesn't find the corresponding visualization
	 */
	public static VisualizationType getVisualization(String pathToModel, EObject eObject) {
		// Scans the visualizations in list order and returns the first whose context object has
		// the given path within the same monitor. Visualizations without a context object are
		// skipped. Null is returned when nothing matches or when no monitor or visual model is
		// found.
		MonitorType monitorType = getMonitorTypeFromChld(eObject);
		if (monitorType == null) return null;
		VisualModelType visualModel = monitorType.getVisualModel();
		if (visualModel == null) return null;
		List<VisualizationType> lvt = visualModel.getVisualization();
		for (int i = 0; i < lvt.size(); i++) {
			VisualizationType visualization = lvt.get(i);
			if (visualization == null) continue;
			ContextType ct = visualization.getContextObject();
			if (ct == null) continue;
			String pathTo = monitorType.getPathToObject(ct);
			if (pathTo != null && pathTo.equals(pathToModel)) {
				return visualization;
			}
		}
		return null;
	}
	
	/**
	 * Collects visualization elements at any depth. Having none at all is treated as invalid, so
	 * getVisualization can log it.
	 */
	private static NodeList getVisualization_internal(Document doc) throws VisualizationNotValidException {
		NodeList vs = doc.getElementsByTagName("visualization");
		if (vs == null || vs.getLength() == 0) {
			throw new VisualizationNotValidException("There is no <visualization>");
		}
		return vs;
	}

	/**
	 * More than one shapeSets descendant is invalid. With none, item(0) yields null, which
	 * getShapeSet reports as "shapeSets is null".
	 */
	private static Element getShapeSets_internal(Element visualization) throws VisualizationNotValidException{
		 NodeList list = visualization.getElementsByTagName("shapeSets");
		 if(list != null && list.getLength() > 1) {
			 throw new VisualizationNotValidException("There is more than one <shapeSets>");
		 }
		 if (list == null) return null;
		 return (Element) list.item(0);
	}

	private static NodeList getShapeSet_internal(Element shapeSets) throws VisualizationNotValidException {		
		NodeList list = shapeSets.getElementsByTagName("shapeSet");
		return list;
	}	
	
	/**
	 * Exactly one svgDocument descendant is required. Zero or several raise the exception, whose
	 * message ends up in the caller's error list.
	 */
	private static Element getSvgDocument_internal(Element visualization) throws VisualizationNotValidException{
		NodeList list = visualization.getElementsByTagName("svgDocument");
		if (list == null || list.getLength() == 0) throw new VisualizationNotValidException("There is no <svgDocument> in the visualization");
		if (list.getLength() > 1) throw new VisualizationNotValidException("There is more than one <svgDocument> in the visualization");
		
		return (Element)list.item(0);
	}

	/**
	 * At least one svg descendant is required; the returned list may hold several.
	 */
	private static NodeList getSvg_internal(Element svgDocument) throws VisualizationNotValidException{
		NodeList  list = svgDocument.getElementsByTagName("svg");
		if (list == null || list.getLength() < 1) throw new VisualizationNotValidException("There is no <svg> in the svgDocument");
		
		return list;
	}
	/**
	 * Returns the <visualization> elements for corresponding context
	 * @param doc
	 * @param context
	 * @return visualization or null 
	 */
	public static Element getVisualization(Document doc, String context) {
		// Compares the context attribute exactly, and a missing attribute reads as an empty
		// string. Returns the first match in document order, or null when nothing matches. If the
		// document has no visualization element at all, null is returned and the problem is
		// logged.
		try {
			NodeList visualizations = getVisualization_internal(doc);
			
		    for (int i = 0; i < visualizations.getLength(); i++) {
		    	Element e = (Element)visualizations.item(i);
		    	if (e.getAttribute("context").equals(context)) { 
		    		return (Element)visualizations.item(i); 
		    	}
		    }
			return null;
		} catch (VisualizationNotValidException e) {
			Logger.log(4, e.getMessage(), e);
			return null;
		}
	}	
	
	/**
	 * Returns the <svgDocument> elements for corresponding context
	 * @param visualization
	 * @param errors  errors during xml parsing
	 * @return The <svgDocument> element
	 */
	public static Element getSvgDocument(Element visualization, List<String> errors) {
		// The caller's error list is cleared on entry and then receives at most one message, so it
		// reflects only this call; a null list is rejected at once.
		if (errors == null) {
			throw new NullPointerException("'errors' argument must not be null");
		}
		errors.clear();

		if (visualization == null) {
			errors.add("visualization is null");
			return null;
		}
		
		Element svgDocument = null;
		try {
			svgDocument = getSvgDocument_internal(visualization);
		} catch (VisualizationNotValidException e) {
			errors.add(e.getMessage());
		} 
		return svgDocument;
    }
	
	/**
	 * Returns  list of <svg> elements for corresponding context
	 * @param visualization
	 * @param errors  errors during xml parsing
	 * @return list of the <svg> elements
	 */
	public static NodeList getSvg(Element visualization, List<String> errors) {
		// Same error-list contract as getSvgDocument. The svgDocument check runs first, so when it
		// fails the message names svgDocument and the svg check is never reached.
		if (errors == null) {
			throw new NullPointerException("'errors' argument must not be null");
		}
		errors.clear();

		if (visualization == null) {
			errors.add("visualization is null");
			return null;
		}
		
		NodeList svg = null;
		try {
			svg = getSvg_internal(getSvgDocument_internal(visualization));
		} catch (VisualizationNotValidException e) {
			errors.add(e.getMessage());
		} 
		return svg;
    }	
	
	/**
	 * Returns  list of <shapeSet> elements for corresponding context
	 * @param visualization
	 * @param errors  errors during xml parsing
	 * @return list of the <shapeSet> elements
	 */
	public static NodeList getShapeSet(Element visualization,  List<String> errors) {
		if (errors == null) {
			throw new NullPointerException("'errors' argument must not be null");
		}
		errors.clear();

		if (visualization == null) {
			errors.add("visualization is null");
			return null;
		}

		NodeList shapeSet = null;
		try {
			// A missing shapeSets element is reported in errors and the returned list is null. A
			// shapeSets element with no shapeSet children gives an empty NodeList and no error.
			Element shapeSets = getShapeSets_internal(visualization);
			if (shapeSets != null) {
				shapeSet = getShapeSet_internal(shapeSets);
			} else {
				errors.add("shapeSets is null");
			}
		} catch (VisualizationNotValidException e) {
			errors.add(e.getMessage());
		} 
		return shapeSet;
    }	
	
	/**
	 * Create one ShapeSetType per one shape identified by mmId. 
	 * @param vt visualization
	 * @param uniqueId if true - creates the validUniqueId from <b>ncname<b> and makes it unique and adds to shapeSet map of displayedName to corresponding shape list. 
	 * @return list of ShapeSetType
	 */
	public static List<ShapeSetType> createShapeSetPerMmId(VisualizationType vt, boolean uniqueId) {
		// Builds shape sets from the visualization's inlined SVG. Read or parse failures are
		// logged and give an immutable empty list, as does a null document.
		Document document = null;
		try {
			document = getDocumentWithInlinedSvg(vt);
		} catch (IOException e) {
			Logger.log(4, e.getMessage(), e);
			return Collections.emptyList();
		}  catch (ParserConfigurationException e) {
			Logger.log(4, e.getMessage(), e);
			return Collections.emptyList();
		} catch (SAXException e) {
			Logger.log(4, e.getMessage(), e);
			return Collections.emptyList();
		}

		if (document == null) return Collections.emptyList();
		List<ShapeSetType> sst = new ArrayList<ShapeSetType>();
		
		Element visualElement = getVisualization(document, vt.getContext());
		// Errors from getSvg are discarded, so a visualization without svg content simply yields
		// an empty list.
		NodeList svg = getSvg(visualElement, new ArrayList<String>());

		if (svg != null && svg.getLength() > 0) {
			Node svgElement = svg.item(0);
			// The iterator walks only element nodes under the first svg element, in document
			// order, keeping those that SvgMmIdNodeFilter accepts.
			NodeIterator iter = ((DocumentTraversal)document).createNodeIterator(svgElement, NodeFilter.SHOW_ELEMENT, new SvgMmIdNodeFilter(), false);

			// Starts from the ids of every shape set already present in any visualization of the
			// visual model. Ids created here are added as the loop goes, so later ones avoid them.
			Collection<String> validNCNames = VisualizationHelper.buildIdCollection(VisualizationHelper.getVisualModel(vt));

			Element value = null;
			Set<String> ncNameIds = new HashSet<String>();
			while ((value = (Element)iter.nextNode()) != null) {
				String unescapedMmIds = Util.getMmAttribute(value, "id"); 
				// The id attribute may list several ids separated by single spaces; each one gets
				// its own shape set.
				String[] arrayOfMMids = unescapedMmIds.split(" ");
				for (int i = 0; i < arrayOfMMids.length; i++) {
					
					// Deduplication uses the NCName form before any numbering, so two raw ids that
					// convert to the same NCName yield only the first shape set.
					String mmid = getValidId(arrayOfMMids[i]); // uniqueness of the mmid within the diagram 

					boolean notUniqueMmid = ncNameIds.contains(mmid);
					ncNameIds.add(mmid);
					
					if (!notUniqueMmid) {
						List<String> shapes = new ArrayList<String>();
						// The shape set keeps the raw id as its display name and as its only
						// shape, while its own id is the NCName form.
						String displayedName = arrayOfMMids[i]; 
						shapes.add(displayedName);
						// With uniqueId, an NCName that is already taken gets a number appended;
						// without it, the NCName is used even if another visualization already has
						// it.
						if (uniqueId) mmid = getUniqueId(mmid, validNCNames);
						ShapeSetType shapeSet = VisualizationHelper.createShapeSet(mmid, displayedName, shapes);
						sst.add(shapeSet);						
						validNCNames.add(mmid);
					}
				}
			}
		}
		
		return sst;
	}	
	
	/**
	 * Create ShapeSetType
	 * @param id
	 * @param displayName
	 * @param shapes
	 * @return ShapeSetType
	 */
    private static ShapeSetType createShapeSet(String id, String displayName, List<String> shapes) {
        // Creates the model object through the package factory and fills in id, display name and
        // shapes; it is not attached to any container here.
        ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
        shapeSet.setId(id);
        shapeSet.setDisplayName(displayName); 
        shapeSet.setShapes(shapes);
        return shapeSet;
    }	

	/**
	 * Creates valid NCName
	 * @param s id
	 * @return valid NCName
	 */
	private static String getValidId(String s) {
		return NCNameConverter.stringToNcname(s);
	}
	 
	/**
	 * Collection of valid non-unique NCNames aimed to change into unique.
	 * @param visualModel
	 * @return list of unique the valid NCNames 
	 */
	private static Collection<String> buildIdCollection(VisualModelType visualModel) {
		// Gathers shape-set ids from every visualization in the model, skipping those without
		// shapeSets. A HashSet holds the ids, so repeats collapse.
		if (visualModel.getVisualization() == null) {
			return Collections.emptyList();
		} else {
			Collection<String> vals = new HashSet<String>();
			for (VisualizationType visualizationType : (List<VisualizationType>)G.cast(visualModel.getVisualization())) {
				if (visualizationType.getShapeSets()== null 
						|| visualizationType.getShapeSets().getShapeSet() == null) {
					continue;
				}
				for (ShapeSetType st : (List<ShapeSetType>)
						G.cast(visualizationType.getShapeSets().getShapeSet())) {
					vals.add(st.getId());
				}									
			}
			return vals;
		}
	}

	/**
	 * Make the id unique by appending "2", "3", ... to it.
	 * @param mmid
	 * @param vals list of excluded ids
	 * @return unique NCName  
	 */
	private static String getUniqueId(String mmid, Collection vals) {
		// Tries the id itself, then appends 2, 3 and so on until the result is not in vals.
		// Example: "Task" with {"Task", "Task2"} taken gives "Task3"; an id not in vals comes back
		// unchanged.
		int i = 2;
		String proposed = mmid;
		while (vals.contains(proposed)) {
			proposed = mmid + i;
			i++;
		}
		return proposed;
	}

	/**
	 * Retrieve the context for EObject
	 * @param eObject
	 * @return ContextType or null
	 */
	public static ContextType getContext(EObject eObject) {
		// Walks up the container chain, starting with the object itself, to the nearest
		// ContextType. Returns null when there is none or the argument is null.
		while (!(eObject instanceof ContextType) && eObject != null) {
			eObject = eObject.eContainer();
		}
		if (eObject instanceof ContextType) return (ContextType)eObject; 
		else return null;
	}

	/**
	 * Retrieve the working folder for the <code>form<code> 
	 * @param form The managed form.
	 * @return The working folder
	 * @throws IIOException
	 */
	public static File getWorkingFolder(IManagedForm form) throws IIOException {
		// Places the working folder under the plugin's state location, mirroring the workspace
		// folder of the file open in the form's editor, with each path segment passed through
		// convertInvalidPath. Example: a file in /My Project/models gives My_Project/models under
		// the state location. Any failure, including a form not hosted on a file editor page, is
		// rethrown as IIOException.
		File workingFolder = null;
		try {
			// Get a folder to be used for temp / working files.
			File baseDir = EditorPlugin.getDefault().getStateLocation().toFile();
			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}

			// The create the folder specifically for the temp file original svg
			// and the generated svg.
			IFile file = ((FileEditorInput) ((IFormPage)form.getContainer()).getEditor().getEditorInput()).getFile();
			String baseFolder = ""; //$NON-NLS-1$
			// Tokenizing on '/' drops the leading empty segment, so the result is relative and can
			// be joined onto baseDir.
			StringTokenizer tokenizer = new StringTokenizer(file.getParent().getFullPath().toString(), "/"); //$NON-NLS-1$
			while (tokenizer.hasMoreTokens()) {
				String name = tokenizer.nextToken();
				name = convertInvalidPath(name);
				baseFolder += name;
				if (tokenizer.hasMoreTokens()) {
					baseFolder += "/"; //$NON-NLS-1$
				}
			}
			workingFolder = new File(baseDir, baseFolder);
			if (!workingFolder.exists()) {
				workingFolder.mkdirs();
			}
		} catch (Exception e) {
			throw new IIOException(e.getMessage(), e);
		}
		return workingFolder;
	}
	
	// Determines if the ActionType is of type SendNotification
	public static boolean isSendNotificationAction(ActionType action) {
		// Any SetSelectionType counts as a plain notification unless one of its selection
		// properties is EVENT_CODE with the value 'HT_SELECTED'; other action types return false.
		// For SetSelectionType actions this is the exact complement of
		// isSendHumanTaskNotificationAction.
		if (action instanceof SetSelectionType) {
			List<PropertyNameValueType> selectionProperties = G.cast(((SetSelectionType)action).getSelectionProperty());
			for (PropertyNameValueType prop : selectionProperties) {
				if ("EVENT_CODE".equals(prop.getName())
						&& "'HT_SELECTED'".equals(prop.getValue())) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Determines if the ActionType is of type SendHumanTaskNotification  
	 * @param action
	 * @return true if the action is a human task notification
	 */
	public static boolean isSendHumanTaskNotificationAction(ActionType action) {
		// Tells the two notification kinds apart by content, since both share SetSelectionType.
		// The marker is an EVENT_CODE property whose value is the string literal expression
		// 'HT_SELECTED', quotes included.
		if (action instanceof SetSelectionType) {
			List<PropertyNameValueType> selectionProperties = G.cast(((SetSelectionType)action).getSelectionProperty());
			for (PropertyNameValueType prop : selectionProperties) {
				if ("EVENT_CODE".equals(prop.getName())
						&& "'HT_SELECTED'".equals(prop.getValue())) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns if passed MonitorModelAttribute is non-modifiable predefined attribute  
	 * @param attributeComposite
	 * @return true if the attribute is predefined
	 */
	public static boolean isPredefinedAttribute(ExpressionsSection.AttributeComposite attributeComposite) {
		
		// Only the name attribute of a selection property is checked; its value is read
		// reflectively from the composite's property object. On a human-task notification any of
		// the four listed names is predefined, and on a plain notification only EVENT_CODE is.
		// Example: HT_NAME is locked on a human-task notification but editable on a plain one.
		ActionType action = attributeComposite.actionComposite.actionType;
		if (((Object) MmPackage.eINSTANCE.getPropertyNameValueType_Name()).equals(attributeComposite.attribute)) {
			Object value = ((EObject) attributeComposite.propertyNameValueType).eGet(attributeComposite.attribute);
			if (VisualizationHelper.isSendHumanTaskNotificationAction(action) && nonEditableAttributes.contains(value)) {
				return true;
			} else if ((VisualizationHelper.isSendHumanTaskNotificationAction(action) 
					|| VisualizationHelper.isSendNotificationAction(action))
				&& "EVENT_CODE".equals(value)) {
				return true;
			}
		}
		return false;
    }

    public static String convertInvalidPath(String name) {
    	// Keeps a character only when URLEncoder leaves it unchanged, and replaces every other
    	// character with one underscore. Example: "My Project (1)" becomes "My_Project__1_", since
    	// a space encodes to '+' and parentheses to percent escapes. If encoding throws, the name
    	// is returned as given.
    	try {
    		String normalizedName = ""; //$NON-NLS-1$
    		for (int i = 0; i < name.length(); i++) {
				char ch = name.charAt(i);
				String ing = "" + ch; //$NON-NLS-1$
				String encoded = URLEncoder.encode(ing, "UTF-8"); //$NON-NLS-1$
				if (!encoded.equals(ing)) {
					normalizedName += "_"; //$NON-NLS-1$
					continue;
	    		} else {
	    			normalizedName += encoded;
	    		}
			}
    		return normalizedName;
    	} catch (Exception e) {
    		 // Fall through
    	}
    	return name;
    }
    
    /**
     * Splits a context path on '/', cleans each segment and joins them with '!', so the result
     * holds no path separators. Example: "/Model/Context A" gives "Model!Context_A"; a name made
     * only of slashes gives an empty result.
     */
    public static String createValidFilenameFromContext(String name) {
    	String normalizedName = ""; //$NON-NLS-1$
        StringTokenizer tokenizer = new StringTokenizer(name, "/"); //$NON-NLS-1$
        String next = null;
        while (tokenizer.hasMoreTokens()) {
            next = tokenizer.nextToken();
            next = convertInvalidPath(next);
            normalizedName = normalizedName + next;
            if (tokenizer.hasMoreTokens()) {
                normalizedName += "!"; //$NON-NLS-1$
            }
        }
        return normalizedName;
    }  
    
    /**
	 * Color image provider
	 */
    public static class ColorImageProvider {
    	public static final String COPYRIGHT = "Copyright Acme Software 2011.";
    	
    	/**
    	 * Cache of swatch images keyed by colour. The images are owned here and released only by
    	 * dispose.
    	 */
    	private Map<RGB, Image> m_colorMap;
    	
    	public ColorImageProvider() {  		
    		m_colorMap= new HashMap<RGB, Image>();
    	}
    	
    	/**
    	 * Returns null for a null or unparseable value. Otherwise it returns the swatch for that
    	 * colour, created with a transparency mask on the first request and shared afterwards.
    	 * Because RGB compares by value, "#ff8000" and "FF8000" share one image.
    	 */
    	public Image getColorImage(String value) {
    		if (value == null) return null;
    		
    		Image img = null;
			RGB rgb = getRgb(value);
			if (rgb != null && !m_colorMap.containsKey(rgb)) {
				ImageData imageData = createColorImage(rgb);
				// The mask comes from transparentPixel 0 set by createColorImage, so only the
				// painted rectangle shows.
				ImageData maskData = imageData.getTransparencyMask();
				img = new Image(null, imageData, maskData);
				m_colorMap.put(rgb, img);
			} else if (rgb != null) { 	
				img = m_colorMap.get(rgb);
			}
			return img;
    	}
    	
    	/**
    	 * Disposes every cached image and empties the cache. Images handed out earlier can no
    	 * longer be used, and later calls create fresh ones.
    	 */
    	public void dispose() {
    		for (Iterator<Image> i = m_colorMap.values().iterator(); i.hasNext();) {
    			Image img = i.next();
    			img.dispose();
			}
    		m_colorMap.clear();
    	}
    }
}
