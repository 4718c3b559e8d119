/*
 * Stand-in for the OLAP engine's cube definition: the cube read from the cube views document it was defined from (the
 * program's cube views XML: its cube, the facts table of its cube facts, the measures and the dimensions with the
 * columns of their attributes, or of their first level, on that table, and the levels of a time dimension on it).
 */
package com.alphablox.blox.repository;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CubeDefinition {

    private final String name;
    private final String measureTableName;
    /** Display name of each dimension to the column of its attribute on the facts table (null where it has none). */
    private final Map<String, String> dimensions = new LinkedHashMap<String, String>();
    /** Display name of each dimension with levels on the facts table to those levels' names and expressions, top first. */
    private final Map<String, Map<String, String>> levels = new LinkedHashMap<String, Map<String, String>>();
    /** Display name of each measure to its SQL aggregate over the facts table. */
    private final Map<String, String> measures = new LinkedHashMap<String, String>();
    private boolean cubeEnabled;

    public CubeDefinition(String measureTableName) {
        this.name = measureTableName;
        this.measureTableName = measureTableName;
    }

    /** The cube of that name in the cube views document. */
    CubeDefinition(String cubeViews, String cubeName) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(cubeViews)));
        name = cubeName;
        Element cube = named(doc, "cube", cubeName);
        Element facts = named(doc, "facts", ref(named(doc, "cubeFacts", ref(cube, "cubeFactsRef")), "factsRef"));
        measureTableName = facts.getAttribute("schema") + "." + facts.getAttribute("name");
        NodeList measureRefs = facts.getElementsByTagName("measureRef");
        for (int i = 0; i < measureRefs.getLength(); i++) {
            Element measure = named(doc, "measure", ((Element) measureRefs.item(i)).getAttribute("name"));
            String function = ((Element) measure.getElementsByTagName("aggregation").item(0)).getAttribute("function");
            measures.put(measure.getAttribute("businessName"), function.toUpperCase() + "(" + column(measure, facts) + ")");
        }
        NodeList dimensionRefs = cube.getElementsByTagName("cubeDimensionRef");
        for (int i = 0; i < dimensionRefs.getLength(); i++) {
            Element cubeDimension = named(doc, "cubeDimension", ((Element) dimensionRefs.item(i)).getAttribute("name"));
            Element dimension = named(doc, "dimension", ref(cubeDimension, "dimensionRef"));
            if (dimension == null || dimensions.containsKey(dimension.getAttribute("businessName"))) {
                continue;
            }
            String column = null;
            NodeList attributeRefs = dimension.getElementsByTagName("attributeRef");
            for (int a = 0; a < attributeRefs.getLength() && column == null; a++) {
                column = column(named(doc, "attribute", ((Element) attributeRefs.item(a)).getAttribute("name")), facts);
            }
            // a time dimension's attributes are on the time table: its first level is also an attribute of the facts table
            NodeList levelRefs = dimension.getElementsByTagName("levelRef");
            if (column == null && levelRefs.getLength() > 0) {
                column = column(named(doc, "attribute", ((Element) levelRefs.item(0)).getAttribute("name")), facts);
            }
            dimensions.put(dimension.getAttribute("businessName"), column);
            Map<String, String> levelColumns = new LinkedHashMap<String, String>();
            for (int l = 0; l < levelRefs.getLength(); l++) {
                Element level = named(doc, "attribute", ((Element) levelRefs.item(l)).getAttribute("name"));
                String levelColumn = column(level, facts);
                if (levelColumn != null) {
                    levelColumns.put(level.getAttribute("businessName"), levelColumn);
                }
            }
            if (levelColumns.size() > 1) {
                levels.put(dimension.getAttribute("businessName"), levelColumns);
            }
        }
    }

    private static String ref(Element element, String tag) {
        return element == null ? null : ((Element) element.getElementsByTagName(tag).item(0)).getAttribute("name");
    }

    private static Element named(Document doc, String tag, String name) {
        NodeList elements = doc.getElementsByTagName(tag);
        for (int i = 0; i < elements.getLength(); i++) {
            if (((Element) elements.item(i)).getAttribute("name").equals(name)) {
                return (Element) elements.item(i);
            }
        }
        return null;
    }

    /** The element's expression over its column, if that column is on the facts table, else null. */
    private static String column(Element element, Element facts) {
        Element column = element == null ? null : (Element) element.getElementsByTagName("column").item(0);
        if (column == null || !column.getAttribute("tableName").equals(facts.getAttribute("name"))) {
            return null;
        }
        String template = ((Element) element.getElementsByTagName("sqlExpression").item(0)).getAttribute("template");
        return template.replace("{$$1}", column.getAttribute("name"));
    }

    public String getName() {
        return name;
    }

    public String getMeasureTableName() {
        return measureTableName;
    }

    public Map<String, String> getDimensions() {
        return dimensions;
    }

    /** The levels (name to expression, top first) of the dimensions that have more than one on the facts table. */
    public Map<String, Map<String, String>> getLevels() {
        return levels;
    }

    public Map<String, String> getMeasures() {
        return measures;
    }

    public void setCubeEnabled(boolean enabled) {
        cubeEnabled = enabled;
    }

    public boolean isCubeEnabled() {
        return cubeEnabled;
    }
}
