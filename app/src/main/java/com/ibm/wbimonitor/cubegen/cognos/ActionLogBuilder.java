/*
 * Collects XML action elements in one string buffer and then wraps them as a complete action log
 * document. A caller starts with createNewModelActionLog, which seeds the locale and model-name
 * actions. It then calls the builder methods for data sources, namespaces, query subjects,
 * dimensions, levels, measures, relationships, security and packages, in the order the objects
 * must come into being, because later actions refer by bracketed path to objects created earlier.
 * Every builder appends to the end except addDataSourceAuthentication, which inserts at the front.
 * Finally one of the two get...ActionLogXML methods adds the header and closing tags and returns
 * the text.
 */
package com.ibm.wbimonitor.cubegen.cognos;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * This class is used to create and generate an action log for the cognos
 * dimensional model.
 * 
 */
public class ActionLogBuilder {

	/**
	 * Growing log that every builder method writes into. It is never cleared, so one instance
	 * builds one document. The get...ActionLogXML methods also change it, by inserting a header
	 * and appending a footer.
	 */
	private StringBuffer actionLog = new StringBuffer();
	
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2010,2013.";
	/**
	 * Line separator of the running JVM, placed before each action so the log holds one action per
	 * line. The exact output text therefore differs between platforms.
	 */
	public static final String NL = System.getProperties().getProperty("line.separator");
	/**
	 * Escaped twice. One XML parse of the action log yields "&lt;formatGroup&gt;...", and a second
	 * parse of that text yields the formatGroup element. Keep both levels when changing the
	 * pattern or its attributes.
	 */
	public static final String TIME_INTERVAL_FORMAT = 
		"&amp;lt;formatGroup&amp;gt;" + "&amp;lt;intervalFormat xml:lang=&amp;quot;en-us&amp;quot; showMinutes=&amp;quot;true&amp;quot; showSeconds=&amp;quot;true&amp;quot; showHours=&amp;quot;true&amp;quot; showDays=&amp;quot;true&amp;quot; /&amp;gt;" + "&amp;lt;/formatGroup&amp;gt;";
	/**
	 * Number format with the pattern #.###, escaped on the same two levels as
	 * TIME_INTERVAL_FORMAT. createMeasure applies it to average, median and calculated measures of
	 * metrics that are not date-like.
	 */
	public static final String DECIMAL_FORMAT = 
		"&amp;lt;formatGroup&amp;gt;" + "&amp;lt;numberFormat xml:lang=&amp;quot;en-us&amp;quot; pattern=&amp;quot;#.###&amp;quot; /&amp;gt;" + "&amp;lt;/formatGroup&amp;gt;";
	
	/**
	 * Population standard deviation from aggregates alone, SQRT(n*Σx² − (Σx)²)/n, with $src$
	 * replaced by the source reference. For the values 1, 2, 3: COUNT is 3, TOTAL is 6 and the
	 * TOTAL of squares is 14, so SQRT(42 − 36)/3 = SQRT(6)/3 ≈ 0.816. Dividing outside SQRT gives
	 * the same value as SQRT((n*Σx² − (Σx)²)/n²).
	 */
	private static final String STDDEV_POP_EXPRESSION_TEMPLATE="SQRT( COUNT($src$) * TOTAL($src$*$src$) - TOTAL($src$) * TOTAL($src$)) / COUNT($src$)";
	/**
	 * Population variance, the square of the formula above, (n*Σx² − (Σx)²)/n². For 1, 2, 3 this
	 * is (42 − 36)/9 = 6/9 ≈ 0.667.
	 */
	private static final String VARIANCE_POP_EXPRESSION_TEMPLATE="( COUNT($src$) * TOTAL($src$*$src$) - TOTAL($src$) * TOTAL($src$)) / (COUNT($src$) * COUNT($src$))";

	/**
	 * Everyone-role entry with rule allow. enableObjectSecurity puts it inside the objectAccess
	 * CDATA block of the root namespace. Its attribute values use entity escapes because that
	 * block is later parsed as XML of its own.
	 */
	public static final String SECURITY_OBJECT_EVERYONE_ALLOW = 
		"<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" " +
		"displayPath=\"Everyone [Directory &gt; Cognos]\" " +
		"type=\"role\">" +
		"<rule>allow</rule></securityObject>";

	/**
	 * Everyone-role entry with rule unspecified. addObjectSecurityFilter writes it ahead of the
	 * rule-based entries of each secured object.
	 */
	public static final String SECURITY_OBJECT_EVERYONE_UNSPECIFIED = 
		"<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" " +
		"displayPath=\"Everyone [Directory &gt; Cognos]\" " +
		"type=\"role\">" +
		"<rule>unspecified</rule></securityObject>";

	/**
	 * Wraps the collected actions in the mdprovider transaction header and closing tags and
	 * returns the whole text. The buffer itself is changed, so a second call to this method or to
	 * getScriptPlayerActionLogXML wraps the document again. Call one of them once, after every
	 * builder call.
	 */
	public String getMDProviderActionLogXML(String currentTimeStamp) {
		// Add xml header
		actionLog.insert(0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<mdprovider type=\"transientAction\" action=\"execute\">"
				+ "<transaction seq=\"1\">");

		// Add end tag
		actionLog.append("</transaction></mdprovider>");

		return actionLog.toString();
	}
	
	/**
	 * Same wrapping as getMDProviderActionLogXML, but with a bmtactionlog root. Its transaction
	 * element carries currentTimeStamp verbatim in the timestamp attribute, so the value must not
	 * contain a double quote or markup characters.
	 */
	public String getScriptPlayerActionLogXML(String currentTimeStamp) {
		// Add xml header
		actionLog.insert(0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<bmtactionlog version=\"10.1\">"
				+ "<transaction saved=\"true\" timestamp=\"" + currentTimeStamp + "\" seq=\"1\">");

		// Add end tag
		actionLog.append("</transaction></bmtactionlog>");

		return actionLog.toString();

	}

	/**
	 * The only path that puts the initial locale and model-name actions into a fresh log; a
	 * builder made with new ActionLogBuilder() starts empty. The returned instance then collects
	 * the remaining actions.
	 */
	public static ActionLogBuilder createNewModelActionLog(String locale, String rootNamespaceName, boolean isDqmEnabledInitialPublish) {

        ActionLogBuilder builder = new ActionLogBuilder();
        
        // Add set default locale and set active locale
        builder.addInitialActions(locale, rootNamespaceName, isDqmEnabledInitialPublish);
        
		return builder;
	}

	/**
	 * Appends the opening actions in this order: default locale and active locale, both set to the
	 * same value; an optional change of queryMode to dynamic; then the rename of the root
	 * namespace. Each action starts its seq numbering at 1 again. The locale and name strings are
	 * inserted as given, so callers must pass text free of markup characters.
	 */
	private void addInitialActions(String locale, String rootNamespaceName, boolean isDqmEnabledInitialPublish) {
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"SetDefaultLocale\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"i18nstring\">"
				+ "<value>" + locale + "</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");

		actionLog.append(NL
				+ "<action seq=\"2\" type=\"SetActiveLocale\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"i18nstring\">"
				+ "<value>" + locale + "</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
		
		// Support DQM publish
        if (isDqmEnabledInitialPublish) {
        	// Set new model property - query mode to "dynamic"
        	actionLog.append(NL
        			+ "<action seq=\"1\" type=\"Modify\">" 
					+ "<inputparams>" 
					+ "<param seq=\"1\" type=\"handle\">"
					+ "<mappingpath>project/@queryMode</mappingpath>" 
					+ "<value>/O/@queryMode/O/[]</value>"
					+ "</param>" 
					+ "<param seq=\"2\" type=\"i18nstring\">"
					+ "<value>dynamic</value>" 
					+ "</param>" 
					+ "</inputparams>"
					+ "<domchanges /><result success=\"t\"><outputparams /></result>" 
					+ "</action>");
        }
		
        // Set new model property - model name
		actionLog.append(NL
    			+ "<action seq=\"1\" type=\"Modify\">" 
				+ "<inputparams>" 
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>namespace/name</mappingpath>"
				+ "<value>/O/name[0]/O/[Model]</value>"
				+ "</param>" 
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>" + rootNamespaceName + "</value>" 
				+ "</param>" 
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>" 
				+ "</action>");
	}

	/**
	 * Appends one FindOrCreateDataSource action. Its first parameter is an empty value and the
	 * other three are the data source name, catalog and schema, each inserted unchanged.
	 */
	public void addDataSource(String cmDataSourceName, String catalog, String schema){
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"FindOrCreateDataSource\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"i18nstring\">"
				+ "<value/>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>" + cmDataSourceName + "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + catalog + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"i18nstring\">"
				+ "<value>" + schema + "</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}
	
	/**
	 * Creates the data source under the internal name cmDataSource, sets its queryProcessing and
	 * finally renames it to cmDataSourceName.
	 */
	public void addDataSource(String cmDataSourceName, String cmDataSource,
			String queryProcessing, String catalog, String schema) {
		
		// The object is created under cmDataSource, not under the display name. The seq 3 action
		// below renames it.
		addDataSource(cmDataSource, catalog, schema);

		// Handle of the data source's queryProcessing property. The data source is found by its
		// internal name cmDataSource, with each ] doubled.
		actionLog.append(NL
				+ "<action seq=\"2\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dataSource/queryProcessing</mappingpath>"
				+ "<value>/O/queryProcessing[0]/O/[].[dataSources].["
				+ updateRefPath(cmDataSource) + "]" + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>" + queryProcessing + "</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");

		// The rename comes last, so the earlier handle still uses the name the object was created
		// with. The new name goes in unescaped.
		actionLog.append(NL
				+ "<action seq=\"3\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dataSource/name</mappingpath>"
				+ "<value>/O/name[0]/O/[].[dataSources].["
				+ updateRefPath(cmDataSource) + "]" + "</value>"
				+ "</param>" 
				+ "<param seq=\"2\" type=\"i18nstring\">" 
				+ "<value>" + cmDataSourceName + "</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}
	
	/* Creates a namespace below the given parent namespace. */
	public void createNamespace(String name, String parentId) {
		
		// The parent handle is [parentId] with each ] doubled; for example parentId "A]B" gives
		// [A]]B]. name goes in unchanged as the new namespace's name.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"Create\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"integer\">"
				+ "<value>19</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>namespace</mappingpath>"
				+ "<value>["
				+ updateRefPath(parentId)
				+ "]</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + name + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}
	
	/**
	 * This method adds member sort to a level, sorted ascending by the given
	 * level attribute with nulls last
	 */
	public void addMemberSort(String namespace, String dimName, String levelName,
			String levelAttributeName) {
		
		// Composing objects path
		String levelPath = "[" + updateRefPath(namespace) + "].["
				+ updateRefPath(dimName) + "]" + "." + "["
				+ updateRefPath(dimName) + "]." + "["
				+ updateRefPath(levelName) + "]";

		// The level path is [namespace].[dim].[dim].[level] because createDimension names a
		// regular dimension's hierarchy after the dimension. The attribute path is
		// ampersand-escaped because it sits inside escaped &lt;refobj&gt; text. levelPath in the
		// handle values is not escaped.
		String levelAttionibuteIdPath = levelPath + ".["
				+ updateRefPath(levelAttributeName) + "]";
		levelAttionibuteIdPath = replaceAmpChar(levelAttionibuteIdPath);

		// The sort item is written as entity-escaped text, so the second parameter's value is a
		// string that the consumer parses again into a sortItem element. AddProperty must come
		// first: the ModifyComplex handle addresses memberSort[0] on the level, which exists only
		// once the property has been added.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"AddProperty\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>level</mappingpath>"
				+ "<value>" + levelPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>level/memberSort</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>"
				+ NL
				+ "<action seq=\"2\" type=\"ModifyComplex\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>level/memberSort</mappingpath>"
				+ "<value>/O/memberSort[0]/O/" + levelPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>&lt;sortItem nullPlacement=&quot;"
				+ "nullsLast&quot; "
				+ "sort=&quot;ascending&quot;&gt;"
				+ "&lt;refobj&gt;" + levelAttionibuteIdPath
				+ "&lt;/refobj&gt;" + "&lt;/sortItem&gt;" + "</value>"
				+ "</param>" + "</inputparams>" + "<domchanges />"
				+ "<result success=\"t\">" + "<outputparams />"
				+ "</result>" + "</action>");

	}
	
	/**
	 * Turns on three dimension flags: sortMembersMetadata, sortMembersData and
	 * sortMembersAndEnableMrf. Each gets an AddProperty followed by a Modify to true on that
	 * property. The dimension must already exist, so call this after createDimension with the same
	 * namespace and name.
	 */
	public void enableMemberSort(String namespace, String dimName) {
		String dimensionPath = "[" + updateRefPath(namespace) + "].["
				+ updateRefPath(dimName) + "]";

		// Add sortMembersMetadata property and set it to be true
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"AddProperty\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension</mappingpath>"
				+ "<value>" + dimensionPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>dimension/sortMembersMetadata"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams />"
				+ "</result></action>"

				+ NL
				+ "<action seq=\"2\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension/sortMembersMetadata"
				+ "</mappingpath>"
				+ "<value>/O/sortMembersMetadata[0]/O/" + dimensionPath
				+ "</value>" + "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>true</value>" + "</param>"
				+ "</inputparams>" + "<domchanges />"
				+ "<result success=\"t\">" + "<outputparams />"
				+ "</result>" + "</action>"

				+ NL
				+ "<action seq=\"3\" type=\"AddProperty\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension</mappingpath>"
				+ "<value>" + dimensionPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>dimension/sortMembersData"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams />"
				+ "</result></action>"

				+ NL
				+ "<action seq=\"4\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension/sortMembersData"
				+ "</mappingpath>"
				+ "<value>/O/sortMembersData[0]/O/" + dimensionPath
				+ "</value>" + "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>true</value>" + "</param>"
				+ "</inputparams>" + "<domchanges />"
				+ "<result success=\"t\">" + "<outputparams />"
				+ "</result>" + "</action>"

				+ NL
				+ "<action seq=\"5\" type=\"AddProperty\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension</mappingpath>"
				+ "<value>" + dimensionPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>dimension/sortMembersAndEnableMrf"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams />"
				+ "</result></action>"

				+ NL
				+ "<action seq=\"6\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension/sortMembersAndEnableMrf"
				+ "</mappingpath>"
				+ "<value>/O/sortMembersAndEnableMrf[0]/O/"
				+ dimensionPath
				+ "</value>" + "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>true</value>" + "</param>"
				+ "</inputparams>" + "<domchanges />"
				+ "<result success=\"t\">" + "<outputparams />"
				+ "</result>" + "</action>");

	}
	
	/**
	 * Adds a level to the hierarchy that createDimension named after the dimension. The level gets
	 * a key query item and a caption query item, both taken from the query subject [namespace
	 * Query Subject].[qsName], and the two items are then marked with the _businessKey and
	 * _memberCaption roles. The caption is the source column CAST to VARCHAR(1024).
	 */
	public void createLevel(String namespace, String dimension, String qsName, String levelName,
			String sourceMetricName, boolean isDatetimeDim) {

		// For namespace "N" and dimension "D" this is [N].[D].[D], and a level "L" then sits at
		// [N].[D].[D].[L].
		String hierarchyPath = "[" + updateRefPath(namespace) + "].["
				+ updateRefPath(dimension) + "]" + ".[" + updateRefPath(dimension)
				+ "]";
		String levelPath = hierarchyPath + ".[" + updateRefPath(levelName) + "]";
		String queryItemName = sourceMetricName;
		// In a datetime dimension the Month level is keyed by the Month Number query item instead
		// of the metric column. The caption below still comes from sourceMetricName.
		if (isDatetimeDim && levelName.equals("Month")) {
			queryItemName = "Month Number";
		}
		// Derived from the metric even for Month. For example, sourceMetricName "Start" gives the
		// key item "Start" and the caption item "Start Caption", both under the level path.
		String queryItemCaptionName = sourceMetricName + " Caption";
		
		String queryItemPath = levelPath + ".["
				+ updateRefPath(queryItemName) + "]";
		String queryItemCaptionPath = levelPath + ".["
				+ updateRefPath(queryItemCaptionName) + "]";
		
		// Two addObject tasks. The key item refers to the query subject column of the same name,
		// and the caption item wraps the sourceMetricName column in CAST. These tasks end up
		// inside a CDATA section, so the names here are not entity-escaped, unlike the refobj text
		// in createMeasure.
		String queryItemAction = 
			"<task name=\"addObject\">" +
				"<parameters>" + 
					"<param locale=\"en\" name=\"objectName\" value=\"" +
						queryItemName + "\"/>" +
					"<param name=\"objectType\" value=\"queryItem\"/>" +
					"<param name=\"makeNameUnique\" value=\"false\"/>" +
					"<param name=\"basedOn\">" +
						"<expression>" +
							"<refobj>[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(qsName) + "].[" +
							updateRefPath(queryItemName) + "]</refobj>  " +
						"</expression>" +
					"</param>" +
				"</parameters>" +
			"</task>" +
			
			"<task name=\"addObject\">" +
				"<parameters>" + 
					"<param locale=\"en\" name=\"objectName\" value=\"" +
						queryItemCaptionName + "\"/>" +
					"<param name=\"objectType\" value=\"queryItem\"/>" +
					"<param name=\"makeNameUnique\" value=\"false\"/>" +
					"<param name=\"basedOn\">" +
						"<expression>" +
							"CAST(" +
							"<refobj>[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(qsName) + "].[" +
							updateRefPath(sourceMetricName) + "]</refobj>" + 
							" , VARCHAR(" + 1024 + "))" + 
						"</expression>" +
					"</param>" +
				"</parameters>" +
			"</task>";

		// For month in Datetime dimension, add a new query item 'Month Name'
		// 'Month Number' will be the referral object of month level
		if (isDatetimeDim && levelName.equals("Month")) {
			String monthNameCaptionName = "Month Name" ;
			// Month Name becomes a third query item of the Month level, referring to the query
			// subject column of that name. No role is assigned to it here.
			queryItemAction = queryItemAction +
				"<task name=\"addObject\">" + 
					"<parameters>" +
						"<param locale=\"en\" name=\"objectName\" value=\"" +
							monthNameCaptionName + "\"/>" +
						"<param name=\"objectType\" value=\"queryItem\"/>" +
						"<param name=\"makeNameUnique\" value=\"false\"/>" +
						"<param name=\"basedOn\">" +
							"<expression>" +
								"<refobj>[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(qsName) + "].[" +
								updateRefPath(monthNameCaptionName) + "]</refobj> " +
							"</expression>" +
						"</param>" +
					"</parameters>" +
				"</task>" ;
		}
		
		// Level creation, query item creation and the two role assignments must stay in this
		// order. Each later action addresses an object by a path that an earlier action creates.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"Create\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"integer\">"
				+ "<value>22</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>hierarchy</mappingpath>"
				+ "<value>" + hierarchyPath + "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + levelName + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"2\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>level</mappingpath>"
				+ "<value>" + levelPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest>"
				+ "<tasks>"
				+ queryItemAction
				+ "</tasks>"
				+ "</updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"5\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>queryItem</mappingpath>"
				+ "<value>" + queryItemPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest><tasks>"
				+ "<task name=\"addProperty\"><parameters>"
				+ "<param name=\"propertyType\" value=\"role\"/>"
				+ "<param locale=\"en\" name=\"propertyValue\" value=\"_businessKey\"/>"
				+ "<param name=\"forceUpdate\" value=\"false\"/>"
				+ "<param name=\"subType\" value=\"predefined\"/></parameters>"
				+ "</task></tasks></updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"7\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>queryItem</mappingpath>"
				+ "<value>" + queryItemCaptionPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest><tasks>"
				+ "<task name=\"addProperty\"><parameters>"
				+ "<param name=\"propertyType\" value=\"role\"/>"
				+ "<param locale=\"en\" name=\"propertyValue\" value=\"_memberCaption\"/>"
				+ "<param name=\"forceUpdate\" value=\"false\"/>"
				+ "<param name=\"subType\" value=\"predefined\"/></parameters>"
				+ "</task></tasks></updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"
		);
	}

	
	/**
	 * Adds a dimension of the given subtype under [dimNamespace]. Only the subtype regular,
	 * compared without case, also gets a hierarchy named after the dimension. createLevel,
	 * addMemberSort and adjustScopeRelationships address that hierarchy as [ns].[dim].[dim].
	 */
	public void createDimension(String dimName, String dimNamespace, String type) {				
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>namespace</mappingpath>"
				+ "<value>[" + updateRefPath(dimNamespace) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest><tasks><task name=\"addObject\">"
				+ "<parameters><param locale=\"en\" name=\"objectName\" value=\"" + dimName + "\"/>"
				+ "<param name=\"objectType\" value=\"dimension\"/>"
				+ "<param name=\"makeNameUnique\" value=\"false\"/>"
				+ "<param name=\"subType\" value=\"" + type + "\"/>"
				+ "</parameters></task></tasks></updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"
		);
		// Scope Dimension do not need default hierarchy
		if (type.equalsIgnoreCase("regular")) {
			// The hierarchy is created under [dimNamespace].[dimName]. Its name is the plain
			// dimName, while the handle uses the ]-doubled form.
			actionLog.append(NL
					+ "<action seq=\"2\" type=\"Create\">"
					+ "<inputparams>"
					+ "<param seq=\"1\" type=\"integer\">"
					+ "<value>24</value>"
					+ "</param>"
					+ "<param seq=\"2\" type=\"handle\">"
					+ "<mappingpath>dimension</mappingpath>"
					+ "<value>[" + updateRefPath(dimNamespace) + "].[" + updateRefPath(dimName) + "]</value>"
					+ "</param>"
					+ "<param seq=\"3\" type = \"i18nstring\">" 
					+ "<mappingpath>hierarchy</mappingpath>"
					+ "<value>" + dimName + "</value>"
					+ "</param>"
					+ "</inputparams>"
					+ "<domchanges /><result success=\"t\"><outputparams /></result>"
					+ "</action>"
			);
		}
	}

	/**
	 * Object evaluation is currently not added to the action log; this
	 * method does nothing.
	 * 
	 * @param objPath
	 */
	public void evaluateObject(String objPath) {
	}

	/**
	 * Dimension evaluation is currently not added to the action log; this
	 * method does nothing.
	 * 
	 * @param ns
	 * @param dimName
	 */
	public void evaluateDimension(String ns, String dimName) {
	}


	/**
	 * This method creates a measure in the measure dimension, based on a
	 * query item of the given query subject
	 */
	public void createMeasure(String namespace, String measureDimension,
			String querySubjectName,
			String summaryAttrId, String measureName, 
			String aggregateMethod, String metricType) {

		// Computing source query item path
		String sourceQueryItemPath = "[" + updateRefPath(namespace)
				+ " Query Subject" + "]" + ".[" + updateRefPath(querySubjectName)
				+ "]" + ".[" + updateRefPath(summaryAttrId) + "]";

		// Ampersands are escaped because this path goes into the &lt;refobj&gt; text of the
		// expression. measurePath only appears in handle values and stays as is.
		sourceQueryItemPath = replaceAmpChar(sourceQueryItemPath);

		// Measure object path
		String measurePath = "[" + updateRefPath(namespace) + "]"
				+ ".[" + updateRefPath(measureDimension) + "]"
				+ ".["
				+ updateRefPath(measureName) + "]";

		// Default expression: a plain reference to the source query item. The tags are
		// entity-escaped so the consumer parses the value once more. Aggregates other than
		// standardDeviation and variance keep this expression.
		String expression = "&lt;refobj&gt;" + sourceQueryItemPath
				+ "&lt;/refobj&gt;";

		// standardDeviation and variance, matched without case, are not passed on as aggregates.
		// The aggregate becomes calculated, and the expression is replaced by the population
		// formula built from COUNT and TOTAL of the source reference.
		if ("standardDeviation".equalsIgnoreCase(aggregateMethod)) {

			aggregateMethod = "calculated";

			expression = "&lt;refobj&gt;" + sourceQueryItemPath
					+ "&lt;/refobj&gt;";
			// Every $src$ in the template is replaced by the escaped reference, so the standard
			// deviation expression names the source item six times and the variance expression
			// seven times.
			expression = STDDEV_POP_EXPRESSION_TEMPLATE.replace("$src$",
					expression);
		} else if ("variance".equalsIgnoreCase(aggregateMethod)) {

			aggregateMethod = "calculated";

			expression = "&lt;refobj&gt;" + sourceQueryItemPath
					+ "&lt;/refobj&gt;";
			expression = VARIANCE_POP_EXPRESSION_TEMPLATE.replace("$src$",
					expression);
		}

		/* Create the measure, then set its expression and aggregate */

		// Create measure
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"Create\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"integer\">"
				+ "<value>27</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>dimension</mappingpath>"
				+ "<value>[" + updateRefPath(namespace) + "]"
				+ ".["
				+ updateRefPath(measureDimension) + "]" + "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + measureName + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>"

				// set measure expression
				+ NL
				+ "<action seq=\"2\" type=\"ModifyComplex\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>measure/expression</mappingpath>"
				+ "<value>/O/expression[0]/O/"
				+ measurePath
				+ "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>"
				+ expression
				+ "  </value>"

				+ "</param>"

				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\">"
				+ "<outputparams /></result></action>"

				+ NL

				// set regular aggregate (AVG, SUM, STD_DEV etc.)
				+ "<action seq=\"1\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>measure/regularAggregate</mappingpath>"
				+ "<value>/O/regularAggregate[0]/O/"
				+ measurePath
				+ "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>"
				+ aggregateMethod
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>"
		);

		// The format is chosen after any rewrite of aggregateMethod. A duration measure gets the
		// interval format unless it uses count; datetime, date and time measures get none; any
		// other type gets the decimal format only for average, calculated or median. For example,
		// a decimal metric with variance becomes calculated and gets DECIMAL_FORMAT, while a
		// duration with count gets no format. A null metricType falls into the last branch because
		// equalsIgnoreCase is called on the constants.
		if ("duration".equalsIgnoreCase(metricType)) {
			if (!"count".equalsIgnoreCase(aggregateMethod)) {
				addMeasureFormat(measurePath, TIME_INTERVAL_FORMAT);
			}
		} else if (!"datetime".equalsIgnoreCase(metricType)
				&& !"date".equalsIgnoreCase(metricType)
				&& !"time".equalsIgnoreCase(metricType)) {
			if ("average".equalsIgnoreCase(aggregateMethod)
					|| "calculated".equalsIgnoreCase(aggregateMethod)
					|| "median".equalsIgnoreCase(aggregateMethod)) {
				addMeasureFormat(measurePath, DECIMAL_FORMAT);
			}
		}
	}
	
	/**
	 * Creates a query subject
	 */
	public void createDbQuerySubjectForTable(String name, String namespaceName, String tableName,
			String dataSourceName) { 
		
		// Handle of the new query subject; with namespaceName "N" and name "Q" it is [N].[Q].
		String qsId = "[" + updateRefPath(namespaceName) + "]" 
			+ ".[" + updateRefPath(name) + "]";

		// Build SQL statement for DB query subject
		String sql = "Select " + tableName + ".* from ["
				+ updateRefPath(dataSourceName) + "]." + tableName;

		// The first action adds an empty dbQuery query subject to the namespace, and the second
		// sets its SQL. For example, tableName "T" and dataSourceName "DS" give Select T.* from
		// [DS].T. tableName goes in unbracketed and unchanged, so it must already be a valid
		// identifier in that query.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>namespace</mappingpath>"
				+ "<value>[" + updateRefPath(namespaceName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest>"
				+ "<tasks><task name=\"addObject\">"
				+ "<parameters><param locale=\"en\" name=\"objectName\" value=\""
				+ name
				+ "\"/>"
				+ "<param name=\"objectType\" value=\"querySubject\"/>"
				+ "<param name=\"makeNameUnique\" value=\"false\"/>"
				+ "<param name=\"definitionType\" value=\"dbQuery\"/>"
				+ "</parameters></task></tasks></updateObjectRequest>]]>"
				+ "</value>" + "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"2\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>querySubject</mappingpath>"
				+ "<value>" + qsId + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest><tasks>"
				+ "<task name=\"updateProperty\">" + "<parameters>"
				+ "<param name=\"propertyType\" value=\"query\"/>"
				+ "<param name=\"propertyValue\">"
				+ "<sql>"
				+ sql
				+ "</sql>"
				+ "</param>"
				+ "<param name=\"queryType\" value=\"cognos\"/>"
				+ "</parameters>" + "</task></tasks></updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");		
	}

	/**
	 * Creates scope relationships
	 * 
	 */
	public void createScopeRelationships(String namespace) {
		// Runs the scope-relationship transform on [namespace].[Measure Dimension]. That dimension
		// name is fixed here, so measures must have been created under the same name.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"TransformCreateScopeRelationships\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>dimension</mappingpath>"
				+ "<value>["
				+ updateRefPath(namespace)
				+ "].["
				+ "Measure Dimension"
				+ "]"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}

	public void adjustScopeRelationships(String namespace, String measureDimension, String measureName, 
			String dimName, String levelName) {
		
		// Sets the scope between one measure and one level, both addressed by full path. The level
		// path repeats dimName as the hierarchy, so dimName must be a regular dimension built by
		// createDimension.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"AdjustScope\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>measure</mappingpath>"
				+ "<value>["
				+ updateRefPath(namespace)
				+ "].["
				+ updateRefPath(measureDimension)
				+ "].["
				+ updateRefPath(measureName)
				+ "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>level</mappingpath>"
				+ "<value>["
				+ updateRefPath(namespace)
				+ "].["
				+ updateRefPath(dimName)
				+ "].["
				+ updateRefPath(dimName)
				+ "].["
				+ updateRefPath(levelName)
				+ "]</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"integer\">"
				+ "<value>0</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"
		);

	}

	/**
	 * Renames the query items of the datetime query subject
	 * 
	 * @param name
	 * @param qsNamespace
	 */
	public void updateDatetimeQueryItems(String name, String qsNamespace) {
		// Fixed renames of the datetime table columns to readable names. Each of the five pairs is
		// emitted as its own Modify action.
		HashMap<String, String> nameMapping = new HashMap<String, String>();
		
		nameMapping.put("DAY_NUM", "Day");
		nameMapping.put("MONTH_NAME", "Month Name");
		nameMapping.put("MONTH_NUM", "Month Number");
		nameMapping.put("SURROGATE_KEY", "Key");
		nameMapping.put("YEAR_NUM", "Year");
		
		// HashMap key order is unspecified, so the rename actions come out in no fixed order.
		Iterator nameIterator = nameMapping.keySet().iterator();
		while (nameIterator.hasNext()) {
			String colName = (String)nameIterator.next();
			modifyQueryItem(name, qsNamespace, colName,
					nameMapping.get(colName));
		}
	}
	
	
	/**
	 * Renames the query items of a query subject to the display names of the
	 * metrics, counters and stopwatches of the monitoring context.
	 * 
	 * Column names have to be unique within Cognos ReportStudio Model
	 */
	public void updateQueryItems(String name, String qsNamespace,
			MonitoringContextType thisMonitorContext,
			NameMapper nameMapper, boolean crossVersion) {

		// Builds column-to-display-name pairs from the monitoring context and emits one rename
		// action per pair, each under [qsNamespace].[name].
		HashMap<String, String> nameMapping = getNameMapping(thisMonitorContext, nameMapper, crossVersion);
		
		// Now modify each of the queryitems
		Iterator nameIterator = nameMapping.keySet().iterator();
		while (nameIterator.hasNext()) {
			String colName = (String)nameIterator.next();
			modifyQueryItem(name, qsNamespace, colName,
					nameMapping.get(colName));
		}
	}

	/**
	 * Maps each persistent column name to the query item name it should receive. The four creation
	 * and termination time columns are always present. Each metric, counter and stopwatch adds its
	 * metriccol column, and date-like metrics may add more. A later put with the same key replaces
	 * an earlier one, so a counter or stopwatch column sharing a name with a metric keeps the
	 * counter or stopwatch name.
	 */
	public HashMap getNameMapping(MonitoringContextType thisMonitorContext, NameMapper nameMapper, boolean crossVersion) {
		String derivedName;
		HashMap<String, String> nameMapping = new HashMap<String, String>();

        // The GMT column and the dimension column of each time get different suffixes:
        // CREATION_TIME becomes "CreationTime (GMT)" and AB_CREATION_TIME becomes "CreationTime
        // (Dimension)".
        nameMapping.put("CREATION_TIME",
                        "CreationTime" + " (GMT)");      
        nameMapping.put("AB_CREATION_TIME", "CreationTime" + " (Dimension)");
        nameMapping.put("TERMINATION_TIME",
                        "TerminationTime" + " (GMT)");  
        nameMapping.put("AB_TERMINATION_TIME", "TerminationTime" + " (Dimension)");

		Iterator metricIterator = thisMonitorContext.getMetric()
				.iterator();
		while (metricIterator.hasNext()) {
			MetricType metric = (MetricType) metricIterator
					.next();

			// The metric type is the local part of the metric's qualified type name, compared
			// without case against datetime, date and time. A getType() result of any other class
			// fails this cast with a ClassCastException.
			QName qnameMetric = (QName) metric.getType();
			String metricType = qnameMetric.getLocalPart();
			// If the metric is datetime - need to add surrogate key column :
			if (metricType
					.equalsIgnoreCase("datetime")
					|| metricType
							.equalsIgnoreCase("date")
					|| metricType
							.equalsIgnoreCase("time")) {
				
				// For datatime, the GMT column is the persistent column
				derivedName = MMUtilities
						.formatNameString(CognosModelGenerator
								.getDisplayName(metric))
						+ " (GMT)";
				
				// For date-like metrics the metriccol column is the GMT one, so its name gets the
				// " (GMT)" suffix after the display name has been formatted by
				// MMUtilities.formatNameString.
				nameMapping.put(nameMapper.getPersistentName(metric, "metriccol"), derivedName);
				
				// Don't need to add Dimension and GMT offset column in cross version mode
				if(crossVersion == false)
				{
					// In normal mode a date-like metric with formatted display name X yields three
					// renamed columns: "X (GMT)", "X (Dimension)" and "X (GMT offset)".
					// Cross-version mode yields only the first.
					nameMapping.put(nameMapper.getPersistentName(metric, "dimensionsk"), MMUtilities
							.formatNameString(CognosModelGenerator
									.getDisplayName(metric))
							+ " (Dimension)");
					nameMapping.put(nameMapper.getPersistentName(metric, "timezone_offset"), MMUtilities
							.formatNameString(CognosModelGenerator
									.getDisplayName(metric))
							+ " (GMT offset)");
				}
			}
			else
			{
				// Any other metric type maps its single metriccol column to the formatted display
				// name, with no suffix.
				nameMapping.put(nameMapper.getPersistentName(metric, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(metric)));
			}
		}

		// Add the counters and stopwatches
		Iterator counterIterator = thisMonitorContext.getCounter().iterator();
		// Counters and stopwatches are read as BaseMetricType and, like plain metrics, each
		// contribute one metriccol column.
		while (counterIterator.hasNext()) {
			BaseMetricType bmt = (BaseMetricType)counterIterator.next();
			nameMapping.put(nameMapper.getPersistentName(bmt, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(bmt)));
		}
		Iterator stopwatchIterator = thisMonitorContext.getStopwatch().iterator();
		while (stopwatchIterator.hasNext()) {
			BaseMetricType bmt = (BaseMetricType)stopwatchIterator.next();
			nameMapping.put(nameMapper.getPersistentName(bmt, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(bmt)));

		}
		// Returned as a raw HashMap; updateQueryItems reads it as String to String.
		return nameMapping;
	}
	
	/**
	 * Modifies the name of a queryItem
	 * 
	 * @param qsName
	 * @param qsNamespace
	 * @param oldName
	 * @param newName
	 */
	public void modifyQueryItem(String qsName, String qsNamespace, String oldName, String newName) {
		// Renames one query item. The handle selects the name property of
		// [qsNamespace].[qsName].[oldName], with each ] doubled in every part. newName is written
		// unescaped as the new value.
		actionLog.append(NL + "<action seq=\"1\" type=\"Modify\">"
				+ "<inputparams>" + "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>queryItem/name</mappingpath>"
				+ "<value>/O/name[0]/O/[" + updateRefPath(qsNamespace) 
				+ "].[" + updateRefPath(qsName) + "].["
				+ updateRefPath(oldName) + "]"
				+ "</value>" + "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">" + "<value>"
				+ newName + "</value>" + "</param>" + "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}

	public void createRelationship(String rootNamespace, String namespaceId, String leftQS, String rightQS, 
			String leftFK, String relationshipOper, String rightFK) {

		// Passes null as the right namespace, so both query subjects are looked up in namespaceId.
		createRelationship(rootNamespace, namespaceId, leftQS, rightQS, leftFK,
				relationshipOper, rightFK, null);
	}

	
	/* The relationship is created in the root namespace; the left and right
	 * query subjects may belong to different namespaces. Without a right
	 * namespaceId both query subjects are in the left namespace.		 */
	public void createRelationship(String rootNamespace, String leftNamespaceId, String leftQS,
			String rightQS, String leftFK, String relationshipOper,
			String rightFK, String rightNamespaceId) {
		
		String rNamespace; 
		
		// Without a right namespace, the right query subject is read from the left namespace.
		// rNamespace only feeds finalJoinPath.
		if(rightNamespaceId == null)
		{
			rightNamespaceId = leftNamespaceId; 
			rNamespace = leftNamespaceId;
		}
		else
		{
			rNamespace = rootNamespace;	
		}
		
		// Composing objects path
		String joinName = leftQS + " to " + rightQS;
		// The relationship is always created in rootNamespace, and every later action addresses it
		// there. Its name is "left to right", for example "A to B", giving [root].[A to B].
		String joinPath = "[" + updateRefPath(rootNamespace) + "].["
				+ updateRefPath(joinName) + "]";
		String finalJoinPath = "[" + updateRefPath(rNamespace) + "].["
				+ updateRefPath(joinName) + "]";

		String leftQSPath = "[" + updateRefPath(leftNamespaceId) + "]"
				+ ".[" + updateRefPath(leftQS) + "]";
		// Each query subject path is bracketed and ]-escaped part by part, for example [ns].[B].
		// The join expression then appends the key column to it.
		String rightQSPath = "[" + updateRefPath(rightNamespaceId) + "]"
				+ ".[" + updateRefPath(rightQS) + "]";

		
		// Inner part of the join expression; the refobj tags wrapped around it below complete it.
		// With "=" and keys K1 and K2 the value is
		// "&lt;refobj&gt;[ns].[A].[K1]&lt;/refobj&gt;=&lt;refobj&gt;[ns].[B].[K2]&lt;/refobj&gt;".
		// relationshipOper goes in as given.
		String expressionString = replaceAmpChar(leftQSPath
				+ ".[" + updateRefPath(leftFK)
				+ "]")
				+ "&lt;/refobj&gt;" + relationshipOper + "&lt;refobj&gt;"
				+ replaceAmpChar(rightQSPath + ".["
						+ updateRefPath(rightFK) + "]");

		// Creates the relationship, then sets the right cardinality to one and many, the join
		// expression, the left cardinality to one and one, and finally the left and right query
		// subject references. Each Modify addresses a property of the object at joinPath, so the
		// Create must stay first. The refobj values are the unescaped query subject paths.
		actionLog
				.append(NL
						+ "<action seq=\"1\" type=\"Create\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"integer\">"
						+ "<value>3</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"handle\">"
						+ "<mappingpath>namespace</mappingpath>"
						+ "<value>[" + updateRefPath(rootNamespace) + "]"
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"3\" type=\"i18nstring\">"
						+ "<value>"
						+ joinName
						+ "</value>"
						+ "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>"
						// Set the join right minimum cardinality
						+ NL
						+ "<action seq=\"6\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/right/mincard</mappingpath>"
						+ "<value>/O/right[0]/mincard[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>one</value>"
						+ "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>"

						// Set the join right maximum cardinality
						+ NL
						+ "<action seq=\"7\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/right/maxcard</mappingpath>"
						+ "<value>/O/right[0]/maxcard[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>many</value>"
						+ "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>"
						// Set join expression
						+ NL
						+ "<action seq=\"9\" type=\"ModifyComplex\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/expression</mappingpath>"
						+ "<value>/O/expression[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>"
						+
						// Wrap the join expression in refobj tags
						"&lt;refobj&gt;" + expressionString + "&lt;/refobj&gt;</value>" + "</param>"
						+ "<param seq=\"3\" type=\"integer\">"
						+ "<value>0</value>"
						+ "</param>"
						+ "</inputparams>"
						+ "<domchanges />"
						+ "<result success=\"t\"><outputparams /></result>"
						+ "</action>"

						// Set the join left minimum cardinality
						+ NL
						+ "<action seq=\"3\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/left/mincard</mappingpath>"
						+ "<value>/O/left[0]/mincard[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>one</value>"
						+ "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>"
						// Set the join left maximum cardinality
						+ NL
						+ "<action seq=\"4\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/left/maxcard</mappingpath>"
						+ "<value>/O/left[0]/maxcard[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>one</value>"
						+ "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>" +
						// Set the join left ref Obj
						NL
						+ "<action seq=\"2\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/left/refobj</mappingpath>"
						+ "<value>/O/left[0]/refobj[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>" + leftQSPath + "</value>" + "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>" +
						// Set the join right ref Obj
						NL 
						+ "<action seq=\"5\" type=\"Modify\">"
						+ "<inputparams>"
						+ "<param seq=\"1\" type=\"handle\">"
						+ "<mappingpath>relationship/right/refobj</mappingpath>"
						+ "<value>/O/right[0]/refobj[0]/O/"
						+ joinPath
						+ "</value>"
						+ "</param>"
						+ "<param seq=\"2\" type=\"i18nstring\">"
						+ "<value>" + rightQSPath + "</value>" + "</param>"
						+ "</inputparams><domchanges /><result success=\"t\"><outputparams /></result>"
						+ "</action>"
				);

		evaluateObject(finalJoinPath);
	}


	public void publishPackage(String packageName, String cognosContentPath) {
		// Publishes [].[packages].[packageName] to cognosContentPath. packageName appears twice:
		// ]-doubled inside the handle and verbatim as the published name.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"Publish\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>package</mappingpath>"
				+ "<value>[].[packages].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"integer\">"
				+ "<value>2</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + cognosContentPath + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"i18nstring\">"
				+ "<value>" + packageName + "</value>"
				+ "</param>"
				+ "<param seq=\"5\" type=\"integer\">"
				+ "<value>0</value>"
				+ "</param>"
				+ "<param seq=\"6\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "<param seq=\"7\" type=\"integer\">"
				+ "<value>-1</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>");
	}

	/* Creates a security view and a package showing the given namespace,
	 * and sets the user and administrator permissions of the package.    */
	public void createPackage(String hideNamespaceId, String showNamespaceId, String packageName, List<PackageSecurityBean> usePermissionList,
			List<PackageSecurityBean> adminPermissionList, boolean dqmEnabled) {
		
		// Both lists become securityObject element text. A null or empty list gives an empty
		// string, which leaves an empty securityObjects element below.
		String userAccessStr = composePackageSecurityObject(usePermissionList);
		
		String adminStr = composePackageSecurityObject(adminPermissionList);
		
		// Used only when dqmEnabled. It sets useV5DataServer on the package and is spliced in
		// after the package locales are set, so the package it addresses already exists at that
		// point.
		String dimAction = 
			//Set useV5DataServer to true
			NL
			+ "<action seq=\"1\" type=\"Modify\">"
			+ "<inputparams>"
			+ "<param seq=\"1\" type=\"handle\">"
			+ "<mappingpath>package/useV5DataServer</mappingpath>"
			+ "<value>/O/useV5DataServer[0]/O/[].[packages].[" + updateRefPath(packageName) + "]</value>"
			+ "</param>"
			+ "<param seq=\"2\" type=\"i18nstring\">"
			+ "<value>true</value>"
			+ "</param>" + "</inputparams>" + "<domchanges/>"
			+ "<result success=\"t\">" + "<outputparams/>" + "</result>"
			+ "</action>";

		// Without DQM the useV5DataServer step is left out entirely rather than set to false.
		if(!dqmEnabled) dimAction = "";

		// The security view and the package share packageName. The view is created and bound to
		// showNamespaceId, then the package is created and bound to the view, then the locales are
		// set. Only after that are access rights written: the use permission on the security view
		// and the administrator permission on the package. showNamespaceId goes in as a ready-made
		// handle, while packageName is bracketed and ]-escaped here.
		actionLog.append(
				NL
				+ "<action seq=\"1\" type=\"Create\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"integer\">"
				+ "<value>16</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>securityViews</mappingpath>"
				+ "<value>[].[securityViews]</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + packageName + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"2\" type=\"SetSecurityViewDefinition\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>securityView</mappingpath>"
				+ "<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>namespace</mappingpath>"
				+ "<value>" + showNamespaceId + "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"integer\">"
				+ "<value>2</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"3\" type=\"Create\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"integer\">"
				+ "<value>6</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>packages</mappingpath>"
				+ "<value>[].[packages]</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"i18nstring\">"
				+ "<value>" + packageName + "</value>"
				+ "</param>"
				+ "<param seq=\"4\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"4\" type=\"SetSecurityViewDefinition\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>package</mappingpath>"
				+ "<value>[].[packages].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"handle\">"
				+ "<mappingpath>securityView</mappingpath>"
				+ "<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"integer\">"
				+ "<value>2</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"5\" type=\"SetPackageLocales\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>package</mappingpath>"
				+ "<value>[].[packages].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>en</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges /><result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ dimAction

				+ NL
				// Set use permission
				+ "<action seq=\"8\" type=\"SetSecurityViewAccess\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>securityView</mappingpath>"
				+ "<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"cclnode\">"
				+ "<value><![CDATA[<securityObjects>"
				+ userAccessStr
				+ "</securityObjects>]]></value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				// Set administrator permission
				+ "<action seq=\"9\" type=\"SetSecurityViewAccess\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>package</mappingpath>"
				+ "<value>[].[packages].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"integer\">"
				+ "<value>1</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"cclnode\">"
				+ "<value><![CDATA[<securityObjects>"
				+ adminStr
				+ "</securityObjects>]]></value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\"><outputparams /></result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"10\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>securityView</mappingpath>"
				+ "<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA[<updateObjectRequest><tasks/></updateObjectRequest>]]></value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\"><outputparams /></result>"
				+ "</action>"
		);
				
	}

	/**
	 * Datasource authentication info
	 * 
	 * @param datasourceNameInternal internal data source name
	 * @param connectionName connection name. For example MONITORDATA
	 * @param username user name for data source, if null, it means the datasource does
	 *        not need credential for authentication.
	 * @param password password for datasource. if null, it means no password.
	 */
	public void addDataSourceAuthentication(String datasourceNameInternal, String connectionName, 
			String username, String password) {
		// Parameters 1 and 2 are the internal data source name and the connection name. Parameters
		// 3 and 4 are added only when the username or password is non-null, so a null pair yields
		// an action with two parameters.
		String actionStr = NL
			+ "<action seq=\"1\" type=\"SelectDataSourceCredentials\">"
			+ "<inputparams>"
			+ "<param seq=\"1\" type=\"i18nstring\">"
			+ "<value>" + datasourceNameInternal + "</value>"
			+ "</param>"
			+ "<param seq=\"2\" type=\"i18nstring\">"
			+ "<value>" + connectionName + "</value>"
			+ "</param>";
		
		if(username != null){
		actionStr = actionStr
			+ "<param seq=\"3\" type=\"i18nstring\">"
			+ "<value>" + username + "</value>"
			+ "</param>";
		}
		
		if(password != null){
		actionStr = actionStr
			+ "<param seq=\"4\" type=\"i18nstring\">"
			+ "<value>" + password + "</value>"
			+ "</param>";
		}
		// Because the action is inserted at index 0, call this before either get...ActionLogXML
		// method; otherwise it lands ahead of the XML declaration. If it is called twice, the
		// later call's action ends up first.
		actionStr = actionStr
			+ "</inputparams>"
			+ "<domchanges /><result success=\"t\"><outputparams /></result>"
			+ "</action>";
		// add datasource action at beginning, so it not impact the setdeflocale & setactivelocale action.
		actionLog.insert(0, actionStr);
	}
	
	/**
	 * Adds the format property to a measure and then sets it to formatStr. The Modify targets
	 * format[0], which exists only once the AddProperty has run. measurePath must be the unescaped
	 * [ns].[dim].[measure] handle that createMeasure computes.
	 */
	public void addMeasureFormat(String measurePath, String formatStr) {
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"AddProperty\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>measure</mappingpath>"
				+ "<value>" + measurePath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>queryItem/format</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>"

				+ NL
				+ "<action seq=\"2\" type=\"Modify\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>measure/format</mappingpath>"
				+ "<value>/O/format[0]/O/" + measurePath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"i18nstring\">"
				+ "<value>"
				+ formatStr
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"								
				+ "<domchanges />"
				+ "<result success=\"t\"><outputparams />"
				+ "</result>"
				+ "</action>");

	}

 	/**
 	 * Adds a data security filter for the given user, group or role to the
 	 * query subject of the namespace
 	 * 
 	 * @param authNSName
 	 * @param camid
 	 * @param type
 	 * @param namespace
 	 * @param expression
 	 */
	public void addDataSecurityFilter(String authNSName, String camid, String type, String namespace, String expression) {
		
		//query subject path
		String qsPath = "[" + updateRefPath(namespace) + " Query Subject" + "]" 
		                  + ".[" + updateRefPath(namespace) + "]";
		//caption
        String caption = camid + " [Directory &gt; " + authNSName + "]";
        // The all-authenticated-users group, matched without case, gets a fixed caption. Any other
        // camid gets "camid [Directory &gt; authNSName]".
        if("::All Authenticated Users".equalsIgnoreCase(camid)){
        	caption = "All Authenticated Users [Directory &gt; Cognos]";
        }
        // camid is wrapped as CAMID(&quot;camid&quot;); for example "::Everyone" becomes
        // CAMID(&quot;::Everyone&quot;), the same form the SECURITY_OBJECT constants use.
        String cmSearchPath = "CAMID(&quot;" + camid + "&quot;)";
        
		// The filter goes on the query subject that shares the namespace's name inside the
		// namespace named namespace + " Query Subject"; for namespace "N" that is [N Query
		// Subject].[N]. type, caption and expression go into the CDATA block unescaped.
		actionLog.append(
				NL
				+ "<action seq=\"1\" type=\"UpdateObject\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>querySubject</mappingpath>"
				+ "<value>" + qsPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA["
				+ "<updateObjectRequest>"
				+ "<tasks>"
				+ "<task name=\"addProperty\">"
				+ "<parameters>"
				+ "<param name=\"propertyType\" value=\"securityFilter\"/>"
				+ "<param name=\"propertyType\" value=\"" + type + "\"/>"
				+ "<param name=\"caption\" value=\"" + caption + "\"/>"
				+ "<param name=\"cmDisplayPath\" value=\"" + caption + "\"/>"
				+ "<param name=\"propertyValue\">"
				+ "<expression>"
				+ expression
				+ "</expression>"
				+ "</param>"
				+ "<param name=\"cmSearchPath\" value=\"" + cmSearchPath + "\"/>"
				+ "</parameters>"
				+ "</task>"
				+ "</tasks>"
				+ "</updateObjectRequest>]]>"
				+ "</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>");
	}
	
	/**
	 * This method set the object access to package namespace
	 * 
	 * @param rootNS -  the package namespace
	 */
	public void enableObjectSecurity(String rootNS){
		// Writes an objectAccess list for [rootNS] that holds only the Everyone allow entry.
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"SetObjectAccess\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>namespace</mappingpath>"
				+ "<value>[" + updateRefPath(rootNS) + "]</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA["
				+ "<objectAccess>"
				+ SECURITY_OBJECT_EVERYONE_ALLOW
				+ "</objectAccess>]]>"
				+ "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"integer\">"
				+ "<value>0</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>");
	}

	/**
	 * Query Item object security filter 
	 * @param namespace - the temporary namespace for BMT cube modeling
	 * @param authNSName - authentication namespace
	 * @param objectType - query item or measure name
	 * @param objectName - object name
	 * @param ruleList - the security filter rule list
	 */
	public void addObjectSecurityFilter(String namespace, String authNSName, 
			String objectType, String objectName, List<ObjectSecurityRuleBean> ruleList){
		
		String objectPath = null;
		
		// objectType picks the path shape and is also used verbatim as the handle's mapping path.
		// A queryItem lives in the namespace's query subject, a measure in its Measure Dimension,
		// and anything else directly under [namespace]. The comparisons are case-sensitive, and a
		// null objectType throws a NullPointerException.
		if(objectType.equals("queryItem")){
			objectPath = 
				"[" + updateRefPath(namespace) + " Query Subject" + "].["
				+ updateRefPath(namespace) + "].["
				+ updateRefPath(objectName) + "]";
		}
		else if(objectType.equals("measure")){
			objectPath = 
				"[" + updateRefPath(namespace) + "].["
				+ "Measure Dimension" + "].["
				+ updateRefPath(objectName) + "]";
		}
		else{
			objectPath = 
				"[" + updateRefPath(namespace)  + "].["
				+ updateRefPath(objectName) + "]";
		}
		
		//have everyone "unspecified" filter for the object.
		//in Temporary namespace, "deny" everyone will cause all authenticated users can not access the cube
		//"deny" everyone will be added in root namespace if the everyone can not see the namespace
		String everyone_setting = SECURITY_OBJECT_EVERYONE_UNSPECIFIED;
		 
		// Each rule becomes one securityObject, written after the Everyone entry. An empty rule
		// list leaves only that entry, and a null list throws a NullPointerException in
		// composeSecurityObject's loop.
		String securityObjects = composeSecurityObject(authNSName, ruleList);
		
		actionLog.append(NL
				+ "<action seq=\"1\" type=\"SetObjectAccess\">"
				+ "<inputparams>"
				+ "<param seq=\"1\" type=\"handle\">"
				+ "<mappingpath>" + objectType + "</mappingpath>"
				+ "<value>" + objectPath + "</value>"
				+ "</param>"
				+ "<param seq=\"2\" type=\"cclnode\">"
				+ "<value><![CDATA["
				+ "<objectAccess>"
				+ everyone_setting
				+ securityObjects
				+ "</objectAccess>]]>"
				+ "</value>"
				+ "</param>"
				+ "<param seq=\"3\" type=\"integer\">"
				+ "<value>0</value>"
				+ "</param>"
				+ "</inputparams>"
				+ "<domchanges />"
				+ "<result success=\"t\">"
				+ "<outputparams />"
				+ "</result>"
				+ "</action>");
		
	}

	/**
	 * Builds attribute-style securityObject entries. The camid is wrapped in
	 * CAMID(&quot;...&quot;), and entityDn gives the display path except for all authenticated
	 * users.
	 */
	private String composeSecurityObject(String authNSName, List<ObjectSecurityRuleBean> ruleList){
		// Builds one securityObject per rule, in list order, and joins them. For authNSName "NS",
		// a rule with entityDn "E" and camid "C" gives cmSearchPath CAMID(&quot;C&quot;) and
		// displayPath "E [Directory &gt; NS]".
		StringBuffer securityObjects = new StringBuffer();
		for(ObjectSecurityRuleBean rule : ruleList){
            String caption = rule.getEntityDn() + " [Directory &gt; " + authNSName + "]";
            if("::All Authenticated Users".equalsIgnoreCase(rule.getCamid())){
            	caption = "All Authenticated Users [Directory &gt; Cognos]";
            }
            String cmSearchPath = "CAMID(&quot;" + rule.getCamid() + "&quot;)";
			String securityObjectXml = 
				"<securityObject cmSearchPath=\"" + cmSearchPath + "\" "
			    + "displayPath=\"" + caption + "\" "
				+ "type=\"" + rule.getEntityType() + "\">"
				+ "<rule>" + rule.getAccessRule() + "</rule>"
				+ "</securityObject>";
			securityObjects.append(securityObjectXml);
		}
		return securityObjects.toString();
	}
	
	/**
	 * Stops at the first rule whose access rule equals allow, ignoring case. An empty list gives
	 * false.
	 */
	private boolean isAnyRuleAllow(List<ObjectSecurityRuleBean> ruleList){
		boolean result = false;
		for(ObjectSecurityRuleBean rule : ruleList){
			if("allow".equalsIgnoreCase(rule.getAccessRule())){
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Package form of securityObject: the type is an attribute, while displayPath and cmSearchPath
	 * are child elements, both built from the camid alone.
	 */
	private String composePackageSecurityObject(List<PackageSecurityBean> ruleList){
		StringBuffer securityObjects = new StringBuffer();
		if (ruleList != null){
			for(PackageSecurityBean rule : ruleList){
	            String caption = rule.getCamid();
	            String cmSearchPath = "CAMID(&quot;" + rule.getCamid() + "&quot;)";
				String securityObjectXml = 
					"<securityObject type=\"" + rule.getEntityType() + "\">"
					+ "<displayPath>" + caption + "</displayPath>"
					+ "<cmSearchPath>" + cmSearchPath + "</cmSearchPath>"
					+ "</securityObject>";
				securityObjects.append(securityObjectXml);
			}
		}
		return securityObjects.toString();
	}

	/**
	 * Escapes each ampersand in paths that end up inside the escaped &lt;refobj&gt; text of an
	 * expression, so "R&D" becomes "R&amp;D". Every ampersand is replaced, including one that
	 * already starts an entity. Apply it once, after updateRefPath.
	 */
	private String replaceAmpChar(String input) {
		String output = input;
		// replaceAll treats its pattern as a regular expression, but neither & nor the replacement
		// &amp; holds a special character, so each & is replaced literally.
		output = output.replaceAll("&", "&amp;");
		return output;
	}
	
	/**
	 * Doubles each ] so a name stays one bracketed path segment: "a]b" becomes "a]]b", and [a]]b]
	 * is one segment. A lone ] is a literal in Java regular expressions. A null input throws a
	 * NullPointerException, so every name placed in a path must be non-null.
	 */
	private String updateRefPath(String input) {
		String output = input;
		output = output.replaceAll("]", "]]");
		return output;
	}

}
