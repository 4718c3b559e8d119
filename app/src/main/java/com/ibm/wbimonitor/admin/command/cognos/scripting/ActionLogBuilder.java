/*
 * Builds an XML action log for scripting a metadata model, as one growing string. Most public
 * methods append one or more action elements to a shared buffer: create, modify, update, security
 * and publish steps. One of the two get...XML methods then wraps the buffer in its XML
 * declaration, root and transaction elements. createNewModelActionLog starts a new model log by
 * writing the locale and model-name actions; callers then add data sources, namespaces, query
 * subjects, dimensions, levels, measures, relationships, security and packages in the order they
 * are to be applied. Names go into bracketed reference paths after every ']' is doubled, and where
 * a path sits inside escaped markup, after '&' is escaped as well.
 */
package com.ibm.wbimonitor.admin.command.cognos.scripting;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Holds a single action log buffer and is meant to be used once: after a get...XML call the buffer
 * already carries the closing envelope tags, so any later append would land outside the
 * transaction.
 */
public class ActionLogBuilder {

	static final public String COPYRIGHT = "Copyright Example Company 2010,2014.";
	/**
	 * Format definition that addMeasureFormat writes for duration measures. It is entity-escaped
	 * twice (&amp;lt;), so after the action log's own XML parsing it still reads as escaped markup
	 * such as &lt;formatGroup&gt;.
	 */
	static final public String TIME_INTERVAL_FORMAT = "&amp;lt;formatGroup&amp;gt;&amp;lt;intervalFormat xml:lang=&amp;quot;en-us&amp;quot; showMinutes=&amp;quot;true&amp;quot; showSeconds=&amp;quot;true&amp;quot; showHours=&amp;quot;true&amp;quot; showDays=&amp;quot;true&amp;quot; /&amp;gt;&amp;lt;/formatGroup&amp;gt;";
	/**
	 * Number format with pattern #.###, which createMeasure applies to average, median and
	 * calculated measures whose column type is not a date or time type. It is escaped twice, like
	 * TIME_INTERVAL_FORMAT.
	 */
	static final public String DECIMAL_FORMAT = "&amp;lt;formatGroup&amp;gt;&amp;lt;numberFormat xml:lang=&amp;quot;en-us&amp;quot; pattern=&amp;quot;#.###&amp;quot; /&amp;gt;&amp;lt;/formatGroup&amp;gt;";

	/**
	 * Platform line separator read from the system properties. It is written before every action
	 * so each action starts on its own line, which means the exact text of the log differs between
	 * hosts with different separators.
	 */
	public static final String NL = System.getProperties().getProperty("line.separator");
	
	/**
	 * Accumulates all action elements in call order. Most methods append to it, but
	 * addDataSourceAuthentication and the two get...XML methods insert at position 0, so what ends
	 * up first depends on when those are called.
	 */
	private StringBuffer actionLog;
	
	/**
	 * Population standard deviation built from COUNT and TOTAL. $src$ is replaced by the escaped
	 * column reference, giving SQRT(n*Σx² − (Σx)²)/n. For the values 2 and 4: n=2, Σx=6, Σx²=20,
	 * so SQRT(40−36)/2 = 1.
	 */
	private static final String STDDEV_POP_EXPRESSION_TEMPLATE = "SQRT( COUNT($src$) * TOTAL($src$*$src$) - TOTAL($src$) * TOTAL($src$)) / COUNT($src$)";
	/**
	 * Population variance (n*Σx² − (Σx)²)/n². For the values 2 and 4 this is (40−36)/4 = 1, the
	 * square of the standard deviation computed by the template above.
	 */
	private static final String VARIANCE_POP_EXPRESSION_TEMPLATE = "( COUNT($src$) * TOTAL($src$*$src$) - TOTAL($src$) * TOTAL($src$)) / (COUNT($src$) * COUNT($src$))";
	
	/**
	 * Everyone role with an allow rule, in the same attribute form that enableObjectSecurity
	 * writes inline.
	 */
	public static final String SECURITY_OBJECT_EVERYONE_ALLOW = "<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" displayPath=\"Everyone [Directory &gt; Cognos]\" type=\"role\"><rule>allow</rule></securityObject>";
	/**
	 * Same Everyone entry but with rule unspecified, matching the entry that
	 * addObjectSecurityFilter places ahead of the per-user rules.
	 */
	public static final String SECURITY_OBJECT_EVERYONE_UNSPECIFIED = "<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" displayPath=\"Everyone [Directory &gt; Cognos]\" type=\"role\"><rule>unspecified</rule></securityObject>";

	
	/**
	 * Returns a builder whose log already starts with the locale actions, the optional query-mode
	 * action and the model-name action, so later calls only need to add model content.
	 */
	public static ActionLogBuilder createNewModelActionLog(String locale, String modelName, boolean bDynamicQuery)
	{
		ActionLogBuilder builder = new ActionLogBuilder();
		
		builder.addInitialActions(locale, modelName, bDynamicQuery);
		return builder;
	}
	
	/**
	 * Starts with an empty log. A builder made this way and not through createNewModelActionLog
	 * gets no locale or model-name actions.
	 */
	public ActionLogBuilder() {
		actionLog = new StringBuffer();
	}
	
	/**
	 * Wraps the accumulated actions in an XML declaration, an mdprovider root marked
	 * transientAction/execute and a single transaction with seq 1, then returns the text. The
	 * wrapper is inserted into the buffer itself, so a second call wraps the log again, and any
	 * action added afterwards lands after the closing tags.
	 */
	public String getMDProviderActionLogXML(String locale) {
		actionLog.insert(0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><mdprovider type=\"transientAction\" action=\"execute\">" + "<transaction seq=\"1\">");
		actionLog.append("</transaction></mdprovider>");
		return actionLog.toString();
	}

	/**
	 * Wraps the log the same way for the action-log file form: a bmtactionlog root holding a saved
	 * transaction whose timestamp attribute takes timeStamp verbatim. Like the other getter it
	 * changes the buffer, so it should be the last call on the builder.
	 */
	public String getScriptPlayerActionLogXML(String timeStamp) {
		actionLog.insert(0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bmtactionlog version=\"10.1\">" + "<transaction saved=\"true\" timestamp=\"" + timeStamp + "\" seq=\"1\">");
		actionLog.append("</transaction></bmtactionlog>");
		return actionLog.toString();
	}
		

	/**
	 * Writes the opening actions in a fixed order: default locale, then active locale (both set to
	 * the same locale value), then the project query mode when bDynamicQuery is true, and last a
	 * rename of the namespace addressed as [Model] to modelName.
	 */
	private void addInitialActions(String locale, String modelName, boolean bDynamicQuery)
	{
		actionLog.append(NL).append("<action seq=\"1\" type=\"SetDefaultLocale\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"i18nstring\">")
			.append("<value>").append(locale).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		actionLog.append(NL).append("<action seq=\"2\" type=\"SetActiveLocale\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"i18nstring\">")
			.append("<value>").append(locale).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		// Only a dynamic-query model gets the queryMode change; otherwise no query-mode action is
		// written at all.
		if (bDynamicQuery){
		actionLog.append(NL).append("<action seq=\"1\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>project/@queryMode</mappingpath>")
			.append("<value>/O/@queryMode/O/[]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>dynamic</value>")
			.append("</param>")
			
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		}
		
		// Renames the namespace addressed by /O/name[0]/O/[Model]. modelName is written as a plain
		// value, not as a bracketed path, so its ']' characters are not doubled.
		actionLog.append(NL).append("<action seq=\"1\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>namespace/name</mappingpath>")
			.append("<value>/O/name[0]/O/[Model]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(modelName).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}

	/**
	 * Appends a FindOrCreateDataSource action with an empty first parameter, followed by the name,
	 * type and connect string exactly as given. The name is a plain value here, not a reference
	 * path, so it is not bracket-escaped.
	 */
	public void addDataSource(String dataSourceName, String dataSourceType, String connectString) {
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"FindOrCreateDataSource\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"i18nstring\">")
			.append("<value/>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(dataSourceName).append("</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(dataSourceType).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"i18nstring\">")
			.append("<value>").append(connectString).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}
	
	/**
	 * Adds the data source through the three-argument overload, then sets its queryProcessing and
	 * renames it to caption. Both follow-up handles address the source as [].[dataSources].[name]
	 * using its original name, and the rename is written after the step that still relies on that
	 * name.
	 */
	public void addDataSource(String caption, String dataSourceName, String queryProcessing, String dataSourceType, String connectString) {
		addDataSource(dataSourceName, dataSourceType, connectString);
		
		actionLog.append(NL).append("<action seq=\"2\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>dataSource/queryProcessing</mappingpath>")
			.append("<value>/O/queryProcessing[0]/O/[].[dataSources].[" + updateRefPath(dataSourceName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(queryProcessing).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"3\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>dataSource/name</mappingpath>")
			.append("<value>/O/name[0]/O/[].[dataSources].[" + updateRefPath(dataSourceName) + "]").append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(caption).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
	}
	
	/**
	 * Creates a namespace named namespace inside the existing namespace importNamespace. The
	 * parent goes into a bracketed path with every ']' doubled, while the new name is passed as a
	 * plain value.
	 */
	public void createNamespace(String namespace, String importNamespace) {
		actionLog.append(NL).append("<action seq=\"1\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>19</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + updateRefPath(importNamespace) + "]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(namespace).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}
	
	/**
	 * Sorts a level's members ascending by the query item sortScript, with nulls last. It first
	 * adds a memberSort property to the level and then fills it; the ModifyComplex step addresses
	 * /O/memberSort[0], so it has to follow the AddProperty.
	 */
	public void addMemberSort(String dimension, String hierarchy, String level, String sortScript) {
		// The hierarchy name appears twice, giving [dimension].[hierarchy].[hierarchy].[level].
		// For example, dimension Time, hierarchy Time and level Year yield
		// [Time].[Time].[Time].[Year].
		String levelPath = "[" + updateRefPath(dimension) + "].[" + updateRefPath(hierarchy) + "]" + ".[" + updateRefPath(hierarchy) + "].[" + updateRefPath(level) + "]";
		// The sort item reference goes inside escaped &lt;refobj&gt; markup, so '&' in any name
		// becomes &amp; here. levelPath itself is left unescaped because it is used as a handle
		// value.
		String sortItemRef = replaceAmpChar(levelPath + ".[" + updateRefPath(sortScript) + "]");
		actionLog.append(NL).append("<action seq=\"1\" type=\"AddProperty\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>level</mappingpath>")
			.append("<value>").append(levelPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>level/memberSort</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>")
			.append(NL).append("<action seq=\"2\" type=\"ModifyComplex\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>level/memberSort</mappingpath>")
			.append("<value>/O/memberSort[0]/O/").append(levelPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>&lt;sortItem nullPlacement=&quot;")
			.append("nullsLast&quot; ")
			.append("sort=&quot;ascending&quot;&gt;")
			.append("&lt;refobj&gt;")
			.append(sortItemRef)
			.append("&lt;/refobj&gt;&lt;/sortItem&gt;")
			.append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");
	}

	/**
	 * Turns on three dimension properties: sortMembersMetadata, sortMembersData and
	 * sortMembersAndEnableMrf. Each one is added by an AddProperty action and then set to true by
	 * a Modify that addresses /O/<property>[0] of the dimension, so each Modify must stay after
	 * its AddProperty.
	 */
	public void enableMemberSort(String dimension, String hierarchy) {
		// levelPath here holds only [dimension].[hierarchy], which all six actions below use as
		// the dimension handle.
		String levelPath = "[" + updateRefPath(dimension) + "].[" + updateRefPath(hierarchy) + "]";

		actionLog.append(NL).append("<action seq=\"1\" type=\"AddProperty\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension</mappingpath>")
		.append("<value>").append(levelPath).append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>dimension/sortMembersMetadata")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>")
		
		.append(NL).append("<action seq=\"2\" type=\"Modify\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension/sortMembersMetadata")
		.append("</mappingpath>")
		.append("<value>/O/sortMembersMetadata[0]/O/")
		.append(levelPath)
		.append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>true")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>")
		
		.append(NL).append("<action seq=\"3\" type=\"AddProperty\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension</mappingpath>")
		.append("<value>").append(levelPath).append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>dimension/sortMembersData")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>")
		
		.append(NL).append("<action seq=\"4\" type=\"Modify\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension/sortMembersData")
		.append("</mappingpath>")
		.append("<value>/O/sortMembersData[0]/O/")
		.append(levelPath)
		.append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>true")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>")
		
		.append(NL).append("<action seq=\"5\" type=\"AddProperty\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension</mappingpath>")
		.append("<value>").append(levelPath).append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>dimension/sortMembersAndEnableMrf")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>")
		
		.append(NL).append("<action seq=\"6\" type=\"Modify\">")
		.append("<inputparams>")
		.append("<param seq=\"1\" type=\"handle\">")
		.append("<mappingpath>dimension/sortMembersAndEnableMrf")
		.append("</mappingpath>")
		.append("<value>/O/sortMembersAndEnableMrf[0]/O/")
		.append(levelPath)
		.append("</value>")
		.append("</param>")
		.append("<param seq=\"2\" type=\"i18nstring\">")
		.append("<value>true")
		.append("</value>")
		.append("</param>")
		.append("</inputparams>")
		.append("<domchanges />")
		.append("<result success=\"t\">")
		.append("<outputparams />")
		.append("</result>")
		.append("</action>");
		
		
	}

	/**
	 * Adds a level under the hierarchy [namespace].[dimension].[dimension] and fills it with a key
	 * query item and a text caption query item drawn from [namespace Query Subject].[table]. It
	 * then gives those items the _businessKey and _memberCaption roles. The roles can only be set
	 * once the items exist inside the level, so the three action groups must stay in this order.
	 */
	public void createLevel(String namespace, String dimension, String table, String level, String column, boolean isTimeBased) {
		String hierarchyPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(dimension) + "].[" + updateRefPath(dimension) + "]";
		String levelPath = hierarchyPath + ".[" + updateRefPath(level) + "]";
		
		// For a Month level of a time dimension, the key uses the Month Number column instead of
		// the given column, while the caption still comes from the given column. With column
		// Month: key item Month Number, caption item Month Caption cast from Month. The level
		// check is case-sensitive, so a level named month keeps its own column.
		String newColumn = column;
		if (isTimeBased && level.equals("Month")) {
			newColumn = "Month Number";
		}
		String captionColumn = column + " Caption";
		// The key and caption item paths extend the level path; the two role actions below use
		// them as their handles.
		String keyRefPath = levelPath + ".[" + updateRefPath(newColumn) + "]";
		String captionRefPath = levelPath + ".[" + updateRefPath(captionColumn) + "]";
		
		// Query items of the level: the key column and its caption cast to text
		String levelTasks = "<task name=\"addObject\"><parameters><param locale=\"en\" name=\"objectName\" value=\"" + newColumn + "\"/>"
			+ "<param name=\"objectType\" value=\"queryItem\"/>"
			+ "<param name=\"makeNameUnique\" value=\"false\"/>"
			+ "<param name=\"basedOn\">"
			+ "<expression><refobj>[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(table) + "].[" + updateRefPath(newColumn) + "]</refobj>  "
			+ "</expression>"
			+ "</param></parameters>"
			+ "</task>"
			+ "<task name=\"addObject\">"
			+ "<parameters>"
			+ "<param locale=\"en\" name=\"objectName\" value=\"" + captionColumn + "\"/>"
			+ "<param name=\"objectType\" value=\"queryItem\"/>"
			+ "<param name=\"makeNameUnique\" value=\"false\"/>"
			+ "<param name=\"basedOn\">"
			+ "<expression>CAST(<refobj>[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(table) + "].[" + updateRefPath(column) + "]</refobj> , VARCHAR(1024))"
			+ "</expression>"
			+ "</param>"
			+ "</parameters>"
			+ "</task>";
		
		// Month levels also get a Month Name query item, read from a fixed Month Name column of
		// the same table.
		if (isTimeBased && level.equals("Month")) {
			levelTasks += "<task name=\"addObject\"><parameters><param locale=\"en\" name=\"objectName\" value=\"Month Name\"/><param name=\"objectType\" value=\"queryItem\"/><param name=\"makeNameUnique\" value=\"false\"/><param name=\"basedOn\"><expression><refobj>["
				+ updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(table) + "].[" + "Month Name" + "]</refobj> "
				+ "</expression>"
				+ "</param>"
				+ "</parameters>"
				+ "</task>";
		}
		
		// Creates the level itself under the hierarchy. This must come before the UpdateObject
		// that adds query items by levelPath.
		actionLog.append(NL).append("<action seq=\"1\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>22</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>hierarchy</mappingpath>")
			.append("<value>").append(hierarchyPath).append("</value>") 
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(level).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		    // Adds all the query items built above in one updateObjectRequest. The task markup
		    // sits inside CDATA, so it is not entity-escaped at this level.
		    actionLog.append(NL).append("<action seq=\"2\" type=\"UpdateObject\">")
			 .append("<inputparams>")
			 .append("<param seq=\"1\" type=\"handle\">")
			 .append("<mappingpath>level</mappingpath>")
			 .append("<value>").append(levelPath)
			 .append("</value>")
			 .append("</param>")
			 .append("<param seq=\"2\" type=\"cclnode\">")
			 .append("<value><![CDATA[<updateObjectRequest>")
			 .append("<tasks>")
			 .append(levelTasks)
			 .append("</tasks>")
			 .append("</updateObjectRequest>]]></value>")
			 .append("</param>")
			 .append("</inputparams>")
			 .append("<domchanges />")
			 .append("<result success=\"t\"><outputparams /></result>")
			 .append("</action>");
			
			 // Gives the key item the _businessKey role. forceUpdate false and subType predefined
			 // are sent as fixed values.
			 actionLog.append(NL).append("<action seq=\"5\" type=\"UpdateObject\">")
			 .append("<inputparams>")
			 .append("<param seq=\"1\" type=\"handle\">")
			 .append("<mappingpath>queryItem</mappingpath>")
			 .append("<value>").append(keyRefPath).append("</value>")
			 .append("</param>")
			 .append("<param seq=\"2\" type=\"cclnode\">")
			 .append("<value><![CDATA[<updateObjectRequest><tasks>")
			 .append("<task name=\"addProperty\"><parameters>")
			 .append("<param name=\"propertyType\" value=\"role\"/>")
			 .append("<param locale=\"en\" name=\"propertyValue\" value=\"_businessKey\"/>")
			 .append("<param name=\"forceUpdate\" value=\"false\"/>")
			 .append("<param name=\"subType\" value=\"predefined\"/></parameters>")
			 .append("</task></tasks></updateObjectRequest>]]></value>")
			 .append("</param>")
			 .append("</inputparams>")
			 .append("<domchanges />")
			 .append("<result success=\"t\"><outputparams /></result>")
			 .append("</action>");
			 					
			 // Gives the caption item the _memberCaption role, the counterpart of the key role set
			 // above.
			 actionLog.append(NL).append("<action seq=\"7\" type=\"UpdateObject\">")
			 .append("<inputparams>")
			 .append("<param seq=\"1\" type=\"handle\">")
			 .append("<mappingpath>queryItem</mappingpath>")
			 .append("<value>").append(captionRefPath).append("</value>")
			 .append("</param>")
			 .append("<param seq=\"2\" type=\"cclnode\">")
			 .append("<value><![CDATA[<updateObjectRequest><tasks>")
			 .append("<task name=\"addProperty\"><parameters>")
			 .append("<param name=\"propertyType\" value=\"role\"/>")
			 .append("<param locale=\"en\" name=\"propertyValue\" value=\"_memberCaption\"/>")
			 .append("<param name=\"forceUpdate\" value=\"false\"/>")
			 .append("<param name=\"subType\" value=\"predefined\"/></parameters>")
			 .append("</task></tasks></updateObjectRequest>]]></value>")
			 .append("</param>")
			 .append("</inputparams>")
			 .append("<domchanges />")
			 .append("<result success=\"t\"><outputparams /></result>")
			 .append("</action>");
	}

	/**
	 * Adds a dimension named dimensionName with subtype type to [namespace] through an
	 * updateObjectRequest. For subtype regular, matched in any case, it also creates a hierarchy
	 * with the dimension's own name; that hierarchy is the [dimension].[dimension] segment that
	 * createLevel and adjustScopeRelationships build into their paths.
	 */
	public void createDimension(String dimensionName, String namespace, String type) {
	   
	   actionLog.append(NL).append("<action seq=\"1\" type=\"UpdateObject\">")
	      .append("<inputparams>")
	   	  .append("<param seq=\"1\" type=\"handle\">")
	   	  .append("<mappingpath>namespace</mappingpath>")
	   	  .append("<value>[" + updateRefPath(namespace) + "]</value>")
	   	  .append("</param>")
	   	  .append("<param seq=\"2\" type=\"cclnode\">")
	   	  .append("<value><![CDATA[<updateObjectRequest>")
	   	  .append("<tasks><task name=\"addObject\">")
	      .append("<parameters>")
	      .append("<param locale=\"en\" name=\"objectName\" value=\"").append(dimensionName).append("\"/>")
	      .append("<param name=\"objectType\" value=\"dimension\"/>")
	      .append("<param name=\"makeNameUnique\" value=\"false\"/>")
	      .append("<param name=\"subType\" value=\"").append(type).append("\"/>")
	      .append("</parameters></task></tasks>")
	      .append("</updateObjectRequest>]]></value>")
	      .append("</param>")
	      .append("</inputparams>")
	      .append("<domchanges />")
	      .append("<result success=\"t\"><outputparams /></result>")
	      .append("</action>");

	   // Only regular dimensions get a hierarchy here; a dimension with any other subtype is left
	   // without one.
	   if (type.equalsIgnoreCase("regular")) {
	   actionLog.append(NL).append("<action seq=\"2\" type=\"Create\">")
	     .append("<inputparams>")
	     .append("<param seq=\"1\" type=\"integer\">")
	     .append("<value>24</value>")
	     .append("</param>")
	     .append("<param seq=\"2\" type=\"handle\">")
	     .append("<mappingpath>dimension</mappingpath>")
	     .append("<value>[" + updateRefPath(namespace) + "].[" + updateRefPath(dimensionName) + "]</value>")
	     .append("</param>")
	     .append("<param seq=\"3\" type = \"i18nstring\">")
	     .append("<mappingpath>hierarchy</mappingpath>")
	     .append("<value>").append(dimensionName).append("</value>")
	     .append("</param>")
	     .append("</inputparams>")
	     .append("<domchanges />")
	     .append("<result success=\"t\"><outputparams /></result>")
	     .append("</action>");
	   }
	}

	public void evaluateObject(String refPath) {
		
	}
	public void evaluateDimension(String namespace, String dimension) {
	}
	
	/**
	 * Creates a measure under [namespace].[parentDimension] whose expression reads the column
	 * [namespace Query Subject].[table].[column], sets its regular aggregate, and for some
	 * combinations of column type and aggregate adds a display format. standardDeviation and
	 * variance, matched in any case, become calculated measures whose expression is the filled
	 * population template.
	 */
	public void createMeasure(String namespace, String parentDimension, String table, String column, String measure, String aggregate, String colType) {
		
		// The column reference goes inside escaped &lt;refobj&gt; markup, so it is '&'-escaped
		// after bracket doubling. For example, namespace Sales, table R&D and column Amt give
		// [Sales Query Subject].[R&amp;D].[Amt].
		String refPath = replaceAmpChar("[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(table) + "].[" + updateRefPath(column) + "]");
		
		// measureRefPath stays unescaped because it is used only as a handle value, here and in
		// addMeasureFormat.
		String measureRefPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(parentDimension) + "].[" + updateRefPath(measure) + "]";
		String expression = "&lt;refobj&gt;" + refPath + "&lt;/refobj&gt;";	
		
		// Reassigning aggregate changes both the regularAggregate value written below and the
		// format choice at the end. A standard deviation over a decimal column therefore gets
		// DECIMAL_FORMAT, because it now counts as calculated.
		if ("standardDeviation".equalsIgnoreCase(aggregate)) {
			aggregate = "calculated";
			
			expression = STDDEV_POP_EXPRESSION_TEMPLATE.replace("$src$", "&lt;refobj&gt;" + refPath + "&lt;/refobj&gt;");
		} else if ("variance".equalsIgnoreCase(aggregate)) {
			aggregate = "calculated";
			
			expression = VARIANCE_POP_EXPRESSION_TEMPLATE.replace("$src$", "&lt;refobj&gt;" + refPath + "&lt;/refobj&gt;");
		}
		
		// Creates the empty measure first, because the next two actions address its expression and
		// regularAggregate through measureRefPath.
		actionLog.append(NL).append("<action seq=\"1\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>27</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>dimension</mappingpath>")
			.append("<value>[" + updateRefPath(namespace) + "].[" + updateRefPath(parentDimension) + "]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(measure).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		// Sets the measure expression: either the single escaped column reference or a template
		// with every $src$ replaced by that reference.
		actionLog.append(NL).append("<action seq=\"2\" type=\"ModifyComplex\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>measure/expression</mappingpath>")
			.append("<value>/O/expression[0]/O/").append(measureRefPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(expression).append(" ").append(" </value>")
			.append("</param>")
			
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");		
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>measure/regularAggregate</mappingpath>")
			.append("<value>/O/regularAggregate[0]/O/").append(measureRefPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(aggregate).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");

		// Duration columns get the interval format unless their aggregate is count. Otherwise,
		// columns that are not date, time or datetime get three decimals when the aggregate is
		// average, median or calculated. Examples: duration with average gives the interval
		// format, integer with sum gives no format, decimal with variance gives the decimal
		// format, date with average gives no format.
		if ("duration".equalsIgnoreCase(colType) && !"count".equalsIgnoreCase(aggregate)) {
			addMeasureFormat(measureRefPath, TIME_INTERVAL_FORMAT);
		} else if (!"datetime".equalsIgnoreCase(colType) && !"date".equalsIgnoreCase(colType) && !"time".equalsIgnoreCase(colType)
						&& ("average".equalsIgnoreCase(aggregate) || "calculated".equalsIgnoreCase(aggregate) || "median".equalsIgnoreCase(aggregate))) {
			addMeasureFormat(measureRefPath, DECIMAL_FORMAT);
		}
		
	}
	
	/**
	 * Adds a dbQuery query subject named querySubject to [namespace], then sets its SQL to select
	 * every column of table from the data source. For table T and data source DS the SQL is Select
	 * T.* from [DS].T; only the data source name is bracket-escaped, and the table name is used as
	 * written.
	 */
	public void createDbQuerySubjectForTable(String querySubject, String namespace, String table, String dataSource) {
		String refPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(querySubject) + "]";
		String query = "Select " + table + ".* from [" + updateRefPath(dataSource) + "]." + table;
		
		// The query subject must exist before the second UpdateObject, which addresses it by
		// refPath.
		actionLog.append(NL).append("<action seq=\"1\" type=\"UpdateObject\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + updateRefPath(namespace) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value><![CDATA[<updateObjectRequest>")
			.append("<tasks>")
			.append("<task name=\"addObject\">")
			.append("<parameters>")
			.append("<param locale=\"en\" name=\"objectName\" value=\"").append(querySubject).append("\"/>")
			.append("<param name=\"objectType\" value=\"querySubject\"/>")
			.append("<param name=\"makeNameUnique\" value=\"false\"/>")
			.append("<param name=\"definitionType\" value=\"dbQuery\"/>")
			.append("</parameters></task>")
			.append("</tasks>")
			.append("</updateObjectRequest>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");

		actionLog.append(NL).append("<action seq=\"2\" type=\"UpdateObject\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>querySubject</mappingpath>")
			.append("<value>").append(refPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value><![CDATA[<updateObjectRequest>")
			.append("<tasks>")
			.append("<task name=\"updateProperty\">")
			.append("<parameters>")
			.append("<param name=\"propertyType\" value=\"query\"/>")
			.append("<param name=\"propertyValue\">")
			.append("<sql>" + query + "</sql>")
			.append("</param>")
			.append("<param name=\"queryType\" value=\"cognos\"/>")
			.append("</parameters></task>")
			.append("</tasks>")
			.append("</updateObjectRequest>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}
	
	/**
	 * Builds a per-user row filter in three parts. First, a helper query subject reads the table
	 * rows for one MODEL_ID and MCID and is filtered to the current user's USER_ID. Second, a
	 * parameter map takes USER_ID as its key and SECURITY_PREDICATE as its value from that helper.
	 * Third, targetQuerySubject gets a filter whose expression is the map lookup for the current
	 * user.
	 */
	public void createDbQuerySubjectForCognosFGSTable(String querySubject, String namespace, String table, String dataSource, String srcQuerySubject, String targetQuerySubject, String MCID, String model_id_value, String model_id) {
		String targetRefPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(targetQuerySubject) + "]";
		String refPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(querySubject) + "]";
		// For table T, model_id M and MCID C the SQL is SELECT T1.* from [DS].T T1 WHERE
		// T1.MODEL_ID='M' AND T1.MCID='C'. Both values are placed between single quotes exactly as
		// given.
		String query = "SELECT T1.* from [" + updateRefPath(dataSource) + "]." + table + " T1 WHERE T1.MODEL_ID='" + model_id + "' AND T1.MCID='" + MCID + "'";
		// The map and filter names are derived from MCID: C1 gives C1_FGSMap and C1_FGSFilter. The
		// map name is also the lookup prefix in the target filter expression.
		String filterMapName = MCID + "_FGSMap";
		String filterCaption = MCID + "_FGSFilter";
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"UpdateObject\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + updateRefPath(namespace) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value><![CDATA[<updateObjectRequest>")
			.append("<tasks>")
			.append("<task name=\"addObject\">")
			.append("<parameters>")
			.append("<param locale=\"en\" name=\"objectName\" value=\"").append(querySubject).append("\"/>")
			.append("<param name=\"objectType\" value=\"querySubject\"/>")
			.append("<param name=\"makeNameUnique\" value=\"false\"/>")
			.append("<param name=\"definitionType\" value=\"dbQuery\"/>")
			.append("</parameters></task>")
			.append("</tasks>")
			.append("</updateObjectRequest>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");

		actionLog.append(NL).append("<action seq=\"2\" type=\"UpdateObject\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>querySubject</mappingpath>")
			.append("<value>").append(refPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value><![CDATA[<updateObjectRequest>")
			.append("<tasks>")
			.append("<task name=\"updateProperty\">")
			.append("<parameters>")
			.append("<param name=\"propertyType\" value=\"query\"/>")
			.append("<param name=\"propertyValue\">")
			.append("<sql>" + query + "</sql>")
			.append("</param>")
			.append("<param name=\"queryType\" value=\"cognos\"/>")
			.append("</parameters></task>")
			.append("</tasks>")
			.append("</updateObjectRequest>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		// Actions 3 and 4 add an always-applied filter to the helper subject that compares its
		// USER_ID with #sq($account.parameters.userDN)#. Actions 5 to 8 create the parameter map,
		// bind USER_ID and SECURITY_PREDICATE from the helper to it, and set its default value to
		// 'User'='User'. Actions 9 to 11 add a filter on the target subject with expression
		// #$map{$account.parameters.userDN}# and set it to apply always. Each filter is first
		// created empty by addProperty and filled afterwards, so the order matters.
		actionLog.append(NL).append("<action seq=\"3\" type=\"UpdateObject\"> ")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>querySubject</mappingpath>")
		  .append("<value>").append(refPath).append("</value>")
		  .append("</param>") 
		  .append("<param seq=\"2\" type=\"cclnode\">")
		  .append("<value>")
		  .append("<![CDATA[<updateObjectRequest><tasks><task name=\"addProperty\">")
		  .append("<parameters>")
		  .append("<param name=\"propertyType\" value=\"filter\"/>")
		  .append("<param name=\"propertyValue\"><expression/></param>")
		  .append("<param name=\"caption\" value=\"").append(filterCaption).append("\"/>")
		  .append("<param name=\"filterApplyType\" value=\"always\"/>")
		  .append("</parameters></task></tasks></updateObjectRequest>]]></value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"4\" type=\"ModifyComplex\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>querySubject/definition/dbQuery/filters/filterDefinition/expression</mappingpath>")
		  .append("<value>/O/definition[0]/dbQuery[0]/filters[0]/filterDefinition[0]/expression[0]/O/").append(refPath).append("</value>")
		  .append("</param>")
		  .append("<param seq=\"2\" type=\"i18nstring\">")
		  .append("<value>&lt;refobj&gt;").append(refPath).append(".[USER_ID]&lt;/refobj&gt; = #sq($account.parameters.userDN)#")
		  .append("</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"5\" type=\"Create\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"integer\">")
		  .append("<value>14</value>")
		  .append("</param>")
		  .append("<param seq=\"2\" type=\"handle\">")
		  .append("<mappingpath>parameterMaps</mappingpath>")
		  .append("<value>[].[parameterMaps]</value>")
		  .append("</param>")
		  .append("<param seq=\"3\" type=\"i18nstring\">")
		  .append("<value>").append(filterMapName).append("</value>")
		  .append("</param>")
		  .append("<param seq=\"4\" type=\"integer\">")
		  .append("<value>1</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"6\" type=\"SetQueryItemParameterMap\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>parameterMap</mappingpath>")
		  .append("<value>[].[parameterMaps].[").append(filterMapName).append("]</value>")
		  .append("</param>")
		  .append("<param seq=\"2\" type=\"handle\">")
		  .append("<mappingpath>queryItem</mappingpath>")
		  .append("<value>").append(refPath).append(".[USER_ID]</value>")
		  .append("</param>")
		  .append("<param seq=\"3\" type=\"handle\">")
		  .append("<mappingpath>queryItem</mappingpath>")
		  .append("<value>").append(refPath).append(".[SECURITY_PREDICATE]</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"7\" type=\"AddProperty\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>parameterMap</mappingpath>")
		  .append("<value>[].[parameterMaps].[").append(filterMapName).append("]")
		  .append("</value>") 
		  .append("</param>") 
		  .append("<param seq=\"2\" type=\"i18nstring\">")
		  .append("<value>parameterMap/defaultValue</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"8\" type=\"Modify\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>parameterMap/defaultValue</mappingpath>")
		  .append("<value>/O/defaultValue[0]/O/[].[parameterMaps].[").append(filterMapName).append("]</value>") 
		  .append("</param>") 
		  .append("<param seq=\"2\" type=\"i18nstring\">")
		  .append("<value>&apos;User&apos;=&apos;User&apos;</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"9\" type=\"UpdateObject\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>querySubject</mappingpath>")
		  .append("<value>").append(targetRefPath).append("</value>")
		  .append("</param>")
		  .append("<param seq=\"2\" type=\"cclnode\">")
		  .append("<value>")
		  .append("<![CDATA[<updateObjectRequest><tasks><task name=\"addProperty\">")
		  .append("<parameters>")
		  .append("<param name=\"propertyType\" value=\"filter\"/>") 
		  .append("<param name=\"propertyValue\"><expression/></param>") 
		  .append("<param name=\"caption\" value=\"").append(filterCaption).append("\"/>") 
		  .append("<param name=\"filterApplyType\" value=\"always\"/>")
		  .append("</parameters></task></tasks></updateObjectRequest>]]></value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"10\" type=\"ModifyComplex\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>querySubject/definition/dbQuery/filters/filterDefinition/expression</mappingpath>")
		  .append("<value>/O/definition[0]/dbQuery[0]/filters[0]/filterDefinition[0]/expression[0]/O/").append(targetRefPath).append("</value>")
		  .append("</param>")
		  .append("<param seq=\"2\" type=\"i18nstring\">")
		  .append("<value>#$").append(filterMapName).append("{$account.parameters.userDN}#")
		  .append("</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>")
		  .append(NL).append("<action seq=\"11\" type=\"Modify\">")
		  .append("<inputparams>")
		  .append("<param seq=\"1\" type=\"handle\">")
		  .append("<mappingpath>querySubject/definition/dbQuery/filters/filterDefinition/@apply</mappingpath>")
		  .append("<value>/O/definition[0]/dbQuery[0]/filters[0]/filterDefinition[0]/@apply/O/").append(targetRefPath).append("</value>") 
		  .append("</param>") 
		  .append("<param seq=\"2\" type=\"i18nstring\">")
		  .append("<value>always</value>")
		  .append("</param>")
		  .append("</inputparams>")
		  .append("<domchanges/>")
		  .append("<result success=\"t\"><outputparams/></result>")
		  .append("</action>");
		
	}

	/**
	 * Writes one SetSecurityViewDefinition on the security view named table, based on
	 * [impactNamespace] with the fixed integer 2. It then adds one handle parameter per query
	 * subject path in tempArrayList, each paired with the integer 1. The list entries are used
	 * verbatim, so they must already be complete bracketed paths.
	 */
	public void removeAccessForCognosFGSTable(ArrayList<String> tempArrayList, String table, String impactNamespace) {
		StringBuilder extraParams = new StringBuilder();
		
		// Parameter numbers continue after the three fixed ones: entry i takes 2i+4 and 2i+5, so
		// two entries give 4, 5, 6 and 7. An empty list leaves only the three fixed parameters.
		for(int i = 0; i < tempArrayList.size() ; i++) {
			extraParams.append("<param seq=\"").append(2 * i + 4).append("\" type=\"handle\">")
			.append("<mappingpath>querySubject</mappingpath>")
			.append("<value>").append(tempArrayList.get(i)).append("</value>")
			.append("</param>")
			
			.append("<param seq=\"").append(2 * i + 5).append("\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>");
		}
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"SetSecurityViewDefinition\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>securityView</mappingpath>")
			.append("<value>[].[securityViews].[" + table + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + impactNamespace + "]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>2</value>")
			.append("</param>")
			.append(extraParams.toString())
			.append("</inputparams>")
			.append("<domchanges/>")
			.append("<result success=\"t\"><outputparams/></result>")
			.append("</action>");
	}
	
	/**
	 * Asks for scope relationships for [namespace].[Measure Dimension]. The dimension name is
	 * fixed, the same name addObjectSecurityFilter uses for measures.
	 */
	public void createScopeRelationships(String namespace) {
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"TransformCreateScopeRelationships\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>dimension</mappingpath>")
			.append("<value>[").append(updateRefPath(namespace)).append("].[").append("Measure Dimension").append("]</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}

	/**
	 * Adjusts the scope of one measure to a level. The level path repeats dimensionName as the
	 * hierarchy name; for example Orders, Measures, Total, Time and Year give
	 * [Orders].[Measures].[Total] and [Orders].[Time].[Time].[Year].
	 */
	public void adjustScopeRelationships(String namespace, String measuredimension, String measureName, String dimensionName, String levelName) {
		
		actionLog.append(NL).append("<action seq=\"1\" type=\"AdjustScope\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>measure</mappingpath>")
			.append("<value>[").append(updateRefPath(namespace)).append("].[").append(updateRefPath(measuredimension)).append("].[").append(updateRefPath(measureName)).append("]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>level</mappingpath>")
			.append("<value>[").append(updateRefPath(namespace)).append("].[").append(updateRefPath(dimensionName)).append("].[").append(updateRefPath(dimensionName)).append("].[").append(updateRefPath(levelName)).append("]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>0</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}

	/**
	 * Renames the five fixed columns of a date table to readable names, with one Modify per
	 * column. HashMap iteration order is unspecified, so the order of these actions can vary; each
	 * one renames a different item.
	 */
	public void updateDatetimeQueryItems(String table, String namespace) {
		HashMap displayNames = new HashMap();
		
		displayNames.put("DAY_NUM", "Day");
		displayNames.put("MONTH_NAME", "Month Name");
		displayNames.put("MONTH_NUM", "Month Number");
		displayNames.put("SURROGATE_KEY", "Key");
		displayNames.put("YEAR_NUM", "Year");
		
		for (Iterator mapIter = displayNames.keySet().iterator(); mapIter.hasNext();) {
			String persistentName = (String) mapIter.next();
			String displayName = (String) displayNames.get(persistentName);
			
			modifyQueryItem(table, namespace, persistentName, displayName);
		}		
	}
	
	/**
	 * Renames the columns of a monitoring context table to the display names from getNameMapping,
	 * using the same per-column Modify. The actions follow HashMap iteration order here too.
	 */
	public void updateQueryItems(String table, String namespace, MonitoringContextType mc, NameMapper mapper, boolean excludeMonInfoCols) {
		HashMap displayNames = getNameMapping(mc, mapper, excludeMonInfoCols);
		
		for (Iterator mapIter = displayNames.keySet().iterator(); mapIter.hasNext();) {
			String persistentName = (String) mapIter.next();
			String displayName = (String) displayNames.get(persistentName);
			
			modifyQueryItem(table, namespace, persistentName, displayName);
		}
	}

	/**
	 * Maps persistent column names to display names: four fixed creation and termination columns,
	 * then entries for each metric, counter and stopwatch of mc. Date, time and datetime metrics
	 * get a (GMT) suffix and, unless excludeMonInfoCols is set, two more columns keyed by the
	 * mapper's dimensionsk and timezone_offset names. When two entries share a persistent name,
	 * the later put wins.
	 */
	public HashMap getNameMapping(MonitoringContextType mc, NameMapper mapper, boolean excludeMonInfoCols) {
		HashMap displayNames = new HashMap();
		
		displayNames.put("CREATION_TIME", "CreationTime (GMT)");
		displayNames.put("AB_CREATION_TIME", "CreationTime (Dimension)");
		displayNames.put("TERMINATION_TIME", "TerminationTime (GMT)");
		displayNames.put("AB_TERMINATION_TIME", "TerminationTime (Dimension)");
		
		for (Iterator iter = mc.getMetric().iterator(); iter.hasNext();) {
			MetricType metric = (MetricType) iter.next();
			// The metric type is the local part of its QName, compared case-insensitively, so a
			// local part of dateTime counts as datetime.
			String metricType = ((QName) metric.getType()).getLocalPart();
			
			// For a date metric whose formatted display name is N, this adds N (GMT) for the value
			// column and, when monitoring columns are kept, N (Dimension) and N (GMT offset).
			if (metricType.equalsIgnoreCase("datetime") || metricType.equalsIgnoreCase("date") || metricType.equalsIgnoreCase("time")) {
				displayNames.put(mapper.getPersistentName(metric, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(metric)) + " (GMT)");
				if (!excludeMonInfoCols) {
					displayNames.put(mapper.getPersistentName(metric, "dimensionsk"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(metric)) + " (Dimension)");
					displayNames.put(mapper.getPersistentName(metric, "timezone_offset"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(metric)) + " (GMT offset)");
				}
			} else {
				// Every other metric type keeps its formatted display name with no suffix.
				displayNames.put(mapper.getPersistentName(metric, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(metric)));
			}
		}
		
		// Counters and stopwatches get only their value column, under the plain formatted name.
		for (Iterator iter = mc.getCounter().iterator(); iter.hasNext();) {
			BaseMetricType counterMetric = (BaseMetricType) iter.next();
			
			displayNames.put(mapper.getPersistentName(counterMetric, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(counterMetric)));
		}
		
		for (Iterator iter = mc.getStopwatch().iterator(); iter.hasNext();) {
			BaseMetricType stopwatchMetric = (BaseMetricType) iter.next();
			
			displayNames.put(mapper.getPersistentName(stopwatchMetric, "metriccol"), MMUtilities.formatNameString(CognosModelGenerator.getDisplayName(stopwatchMetric)));
		}
		
		return displayNames;
	}

	/**
	 * Renames the query item [namespace].[table].[column] to displayName. All three path parts are
	 * bracket-escaped; the new name is written as a plain value.
	 */
	public void modifyQueryItem(String table, String namespace, String column, String displayName) {
		actionLog.append(NL).append("<action seq=\"1\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>queryItem/name</mappingpath>")
			.append("<value>/O/name[0]/O/[").append(updateRefPath(namespace)).append("].[").append(updateRefPath(table)).append("].[").append(updateRefPath(column)).append("]").append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(displayName).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}
	/**
	 * Passes null for rightTableNS, so both ends of the relationship use leftTableNS.
	 */
	public void createRelationship(String namespace, String leftTableNS, String leftTable, String rightTable, String leftColumn, String operator, String rightColumn) {	createRelationship(namespace, leftTableNS, leftTable, rightTable, leftColumn, operator, rightColumn, null);	}
	
	/**
	 * Creates the relationship 'leftTable to rightTable' in namespace, then sets its
	 * cardinalities, join expression and both end references through handles on relationshipPath.
	 * The left end becomes one..one and the right end one..many.
	 */
	public void createRelationship(String namespace, String leftTableNS, String leftTable, String rightTable, String leftColumn, String operator, String rightColumn, String rightTableNS) {
		String parentNamespace = namespace;
		
		// Without rightTableNS, both ends live in leftTableNS and parentRefPath also uses
		// leftTableNS. With it, parentRefPath uses namespace.
		if (rightTableNS == null) {
			rightTableNS = leftTableNS;
			parentNamespace = leftTableNS;
		}
		
		// For left table A and right table B in namespace N, the name is 'A to B' and
		// relationshipPath is [N].[A to B].
		String relationshipName = leftTable + " to " + rightTable;
		String relationshipPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(relationshipName) + "]";
		String parentRefPath = "[" + updateRefPath(parentNamespace) + "].[" + updateRefPath(relationshipName) + "]";
		String leftTableRefPath = "[" + updateRefPath(leftTableNS) + "].[" + updateRefPath(leftTable) + "]";
		String rightTableRefPath = "[" + updateRefPath(rightTableNS) + "].[" + updateRefPath(rightTable) + "]";
		// Builds the inner part of the expression; the ModifyComplex below adds the outer
		// &lt;refobj&gt; pair. With columns ID and AID and operator =, the full text reads
		// &lt;refobj&gt;[N].[A].[ID]&lt;/refobj&gt;=&lt;refobj&gt;[N].[B].[AID]&lt;/refobj&gt;.
		// Both column paths are '&'-escaped, and the operator is inserted as given.
		String expressionRefPath = replaceAmpChar(leftTableRefPath + ".[" + updateRefPath(leftColumn) + "]") + "&lt;/refobj&gt;" + operator + "&lt;refobj&gt;" + replaceAmpChar(rightTableRefPath + ".[" + updateRefPath(rightColumn) + "]");

		// The Create must come first, because every following Modify addresses the new
		// relationship by relationshipPath.
		actionLog.append(NL).append("<action seq=\"1\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>3</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + updateRefPath(namespace) + "]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(relationshipName).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"6\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/right/mincard</mappingpath>")
			.append("<value>/O/right[0]/mincard[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>one</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"7\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/right/maxcard</mappingpath>")
			.append("<value>/O/right[0]/maxcard[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>many</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"9\" type=\"ModifyComplex\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/expression</mappingpath>")
			.append("<value>/O/expression[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append("&lt;refobj&gt;").append(expressionRefPath).append("&lt;/refobj&gt;").append("</value>")
			.append("</param>")
			
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>0</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");

		actionLog.append(NL).append("<action seq=\"3\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/left/mincard</mappingpath>")
			.append("<value>/O/left[0]/mincard[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>one</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"4\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/left/maxcard</mappingpath>")
			.append("<value>/O/left[0]/maxcard[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>one</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		// Unlike the expression, the two end references are written as plain table paths without
		// '&' escaping.
		actionLog.append(NL).append("<action seq=\"2\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/left/refobj</mappingpath>")
			.append("<value>/O/left[0]/refobj[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(leftTableRefPath).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"5\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>relationship/right/refobj</mappingpath>")
			.append("<value>/O/right[0]/refobj[0]/O/").append(relationshipPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(rightTableRefPath).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");

		// Evaluate the relationship object
		evaluateObject(parentRefPath);
	}

	/**
	 * Publishes [].[packages].[packageName] with packageCaption and packageName as its two text
	 * parameters. The integer parameters 2, 0, 1 and -1 are passed as fixed values.
	 */
	public void publishPackage(String packageName, String packageCaption) {
		actionLog.append(NL).append("<action seq=\"1\" type=\"Publish\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>package</mappingpath>")
			.append("<value>[].[packages].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"integer\">")
			.append("<value>2</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(packageCaption).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"i18nstring\">")
			.append("<value>").append(packageName).append("</value>")
			.append("</param>")
			.append("<param seq=\"5\" type=\"integer\">")
			.append("<value>0</value>")
			.append("</param>")
			.append("<param seq=\"6\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("<param seq=\"7\" type=\"integer\">")
			.append("<value>-1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}

	/**
	 * Creates a security view and a package that both carry packageName, bases the view on
	 * namespace, links the package to the view, sets English as the package locale, and then
	 * writes the view and package access lists. namespace is used as the complete handle value
	 * without added brackets, so it must already be a reference path.
	 */
	public void createPackage(String modelName, String namespace, String packageName, List<PackageSecurityBean> viewSecurity, List<PackageSecurityBean> packageSecurity, boolean mdmodel) {
		String viewSecurityString = composePackageSecurityObject(viewSecurity);
		String packageSecurityString = composePackageSecurityObject(packageSecurity);
		// The useV5DataServer step is built as text and spliced into the chain after the locale
		// action. When mdmodel is false it is emptied, so no action is written for it.
		String useV5DataServerString = "" + NL
			+ "<action seq=\"1\" type=\"Modify\">"
			+ "<inputparams>"
			+ "<param seq=\"1\" type=\"handle\"><mappingpath>package/useV5DataServer</mappingpath>"
			+ "<value>/O/useV5DataServer[0]/O/[].[packages].[" + updateRefPath(packageName) + "]</value>"
			+ "</param>"
			+ "<param seq=\"2\" type=\"i18nstring\"><value>true</value></param>"
			+ "</inputparams>"
			+ "<domchanges/>"
			+ "<result success=\"t\"><outputparams/></result>"
			+ "</action>";
		
		if (!mdmodel)
			useV5DataServerString = "";
		
		// The security view is created and defined before the package, because action 4 links the
		// package to [].[securityViews].[packageName].
		actionLog.append(NL).append("<action seq=\"1\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>16</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>securityViews</mappingpath>")
			.append("<value>[].[securityViews]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(packageName).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"2\" type=\"SetSecurityViewDefinition\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>securityView</mappingpath>")
			.append("<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>").append(namespace).append("</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>2</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"3\" type=\"Create\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"integer\">")
			.append("<value>6</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>packages</mappingpath>")
			.append("<value>[].[packages]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"i18nstring\">")
			.append("<value>").append(packageName).append("</value>")
			.append("</param>")
			.append("<param seq=\"4\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"4\" type=\"SetSecurityViewDefinition\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>package</mappingpath>")
			.append("<value>[].[packages].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"handle\">")
			.append("<mappingpath>securityView</mappingpath>")
			.append("<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>2</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
		
		// Writes the locale, then the optional useV5DataServer step, then both access lists. An
		// empty or null list gives an empty securityObjects element. The closing UpdateObject
		// sends an empty task list for the security view.
		actionLog.append(NL).append("<action seq=\"5\" type=\"SetPackageLocales\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>package</mappingpath>")
			.append("<value>[].[packages].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>en</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>")
			.append(useV5DataServerString)
			.append(NL).append("<action seq=\"8\" type=\"SetSecurityViewAccess\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>securityView</mappingpath>")
			.append("<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"cclnode\">")
			.append("<value><![CDATA[<securityObjects>")
			.append(viewSecurityString)
			.append("</securityObjects>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>")
			.append(NL).append("<action seq=\"9\" type=\"SetSecurityViewAccess\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>package</mappingpath>")
			.append("<value>[].[packages].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"integer\">")
			.append("<value>1</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"cclnode\">")
			.append("<value><![CDATA[<securityObjects>")
			.append(packageSecurityString)
			.append("</securityObjects>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>")
			.append(NL).append("<action seq=\"10\" type=\"UpdateObject\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>securityView</mappingpath>")
			.append("<value>[].[securityViews].[" + updateRefPath(packageName) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value><![CDATA[<updateObjectRequest><tasks/></updateObjectRequest>]]></value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\"><outputparams /></result>")
			.append("</action>");
	}

	/**
	 * Prepends a SelectDataSourceCredentials action, so it comes before every action already in
	 * the log. Password and gateway are left out when null, which leaves gaps in the numbering;
	 * user and gateway alone give seq 1, 2 and 4. It must be called before either get...XML
	 * method, or the action would land ahead of the XML declaration.
	 */
	public void addDataSourceAuthentication(String dsId, String userName, String password, String gateway) {
		String action = NL + "<action seq=\"1\" type=\"SelectDataSourceCredentials\">"
			+ "<inputparams>"
			+ "<param seq=\"1\" type=\"i18nstring\"><value>" + dsId + "</value></param>"
			+ "<param seq=\"2\" type=\"i18nstring\"><value>" + userName + "</value></param>";
			if (password != null)
				action += "<param seq=\"3\" type=\"i18nstring\"><value>" + password + "</value></param>";
			if (gateway != null) 
				action += "<param seq=\"4\" type=\"i18nstring\"><value>" + gateway + "</value></param>";
		action += ""
			+ "</inputparams>"
			+ "<domchanges />"
			+ "<result success=\"t\"><outputparams /></result>"
			+ "</action>";
		
		// Because each call inserts at position 0, after several calls the last one comes first.
		actionLog.insert(0, action);
	}
	
	/**
	 * Adds a format property to the measure under the name queryItem/format, then addresses it as
	 * /O/format[0] of the measure to set format. The Modify must follow the AddProperty.
	 */
	public void addMeasureFormat(String measureRefPath, String format) {
		actionLog.append(NL).append("<action seq=\"1\" type=\"AddProperty\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>measure</mappingpath>")
			.append("<value>").append(measureRefPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>queryItem/format</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");
		
		actionLog.append(NL).append("<action seq=\"2\" type=\"Modify\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>measure/format</mappingpath>")
			.append("<value>/O/format[0]/O/").append(measureRefPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"i18nstring\">")
			.append("<value>").append(format).append("</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");
	}

	/**
	 * Adds a security filter for the directory entry camID to the query subject [table Query
	 * Subject].[table]. namespace is used only in the display path, not in the object path. For
	 * camID ::Sales and namespace Dir, the caption is ::Sales [Directory &gt; Dir] and the search
	 * path is CAMID(&quot;::Sales&quot;).
	 */
	public void addDataSecurityFilter(String namespace, String camID, String propertyType, String table, String expression) {
		String tableRefPath = "[" + updateRefPath(table) + " Query Subject" + "].[" + updateRefPath(table) + "]";

		String displayPath = camID  + " [Directory &gt; " + namespace + "]";
		if("::All Authenticated Users".equalsIgnoreCase(camID)){
			// All Authenticated Users is listed under the Cognos directory
			displayPath = "All Authenticated Users [Directory &gt; Cognos]";
		}
		
		// The quotes around camID are written as &quot; entities because the search path ends up
		// inside an attribute value of the inner markup.
		String searchPath = "CAMID(&quot;" + camID + "&quot;)";
		actionLog.append(NL).append("<action seq=\"1\" type=\"UpdateObject\">")
		 .append("<inputparams>")
		 .append("<param seq=\"1\" type=\"handle\">")
		 .append("<mappingpath>querySubject</mappingpath>")
		 .append("<value>")
		 .append(tableRefPath).append("</value>")
		 .append("</param>")
		 .append("<param seq=\"2\" type=\"cclnode\">")
		 .append("<value>")
		 .append("<![CDATA[")
		 .append("<updateObjectRequest>")
		 .append("<tasks>")
		 .append("<task name=\"addProperty\">")
		 .append("<parameters>")
		 .append("<param name=\"propertyType\" value=\"securityFilter\"/>")
		 .append("<param name=\"propertyType\" value=\"").append(propertyType).append("\"/>")
		 .append("<param name=\"caption\" value=\"").append(displayPath).append("\"/>")
		 .append("<param name=\"cmDisplayPath\" value=\"").append(displayPath).append("\"/>")
		 .append("<param name=\"propertyValue\"><expression>").append(expression).append("</expression></param>")
		 .append("<param name=\"cmSearchPath\" value=\"").append(searchPath).append("\"/>")
		 .append("</parameters>")
		 .append("</task>")
		 .append("</tasks>")
		 .append("</updateObjectRequest>]]>")
		 .append("</value>")
		 .append("</param>")
		 .append("</inputparams>")
		 .append("<domchanges />")
		 .append("<result success=\"t\">")
		 .append("<outputparams />")
		 .append("</result>")
		 .append("</action>");
	}

	/**
	 * Gives the Everyone role an allow rule on [impactNamespace], with the fixed integer 0 as the
	 * last parameter. addObjectSecurityFilter writes per-object lists that set Everyone to
	 * unspecified instead.
	 */
	public void enableObjectSecurity(String impactNamespace) {
		actionLog.append(NL).append("<action seq=\"1\" type=\"SetObjectAccess\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>namespace</mappingpath>")
			.append("<value>[" + updateRefPath(impactNamespace) + "]</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value>")
			.append("<![CDATA[<objectAccess>")
			.append("<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" displayPath=\"Everyone [Directory &gt; Cognos]\" type=\"role\"><rule>allow</rule></securityObject>")
			.append("</objectAccess>]]>")
			.append("</value>")
			.append("</param>")
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>0</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");
	}

	/**
	 * Sets the access list of one object: Everyone with rule unspecified, followed by one entry
	 * per rule in securityInfo. objectType is also used as the handle mapping path.
	 */
	public void addObjectSecurityFilter(String namespace, String camNamespace, String objectType, String objectName, List<ObjectSecurityRuleBean> securityInfo) {
		String refPath = null;
		
		// For namespace Orders and object Total: queryItem gives [Orders Query
		// Subject].[Orders].[Total], measure gives [Orders].[Measure Dimension].[Total], and any
		// other type gives [Orders].[Total]. objectType is compared case-sensitively.
		if (objectType.equals("queryItem")) {
			refPath = "[" + updateRefPath(namespace) + " Query Subject" + "].[" + updateRefPath(namespace) + "].[" + updateRefPath(objectName) + "]";
		} else if (objectType.equals("measure")) {
			refPath = "[" + updateRefPath(namespace) + "].[" + "Measure Dimension" + "].[" + updateRefPath(objectName) + "]";
		} else {
			refPath = "[" + updateRefPath(namespace) + "].[" + updateRefPath(objectName) + "]";
		}
		
		String everyoneObjectString = "<securityObject cmSearchPath=\"CAMID(&quot;::Everyone&quot;)\" displayPath=\"Everyone [Directory &gt; Cognos]\" type=\"role\"><rule>unspecified</rule></securityObject>";
		String securityObjectString = composeSecurityObject(camNamespace, securityInfo);

		actionLog.append(NL).append("<action seq=\"1\" type=\"SetObjectAccess\">")
			.append("<inputparams>")
			.append("<param seq=\"1\" type=\"handle\">")
			.append("<mappingpath>").append(objectType).append("</mappingpath>")
			.append("<value>").append(refPath).append("</value>")
			.append("</param>")
			.append("<param seq=\"2\" type=\"cclnode\">")
			.append("<value>")
			.append("<![CDATA[<objectAccess>")
			.append(everyoneObjectString)
			.append(securityObjectString)
			.append("</objectAccess>]]>")
			.append("</value>")
			.append("</param>")
			
			.append("<param seq=\"3\" type=\"integer\">")
			.append("<value>0</value>")
			.append("</param>")
			.append("</inputparams>")
			.append("<domchanges />")
			.append("<result success=\"t\">")
			.append("<outputparams />")
			.append("</result>")
			.append("</action>");
	}
	
	/**
	 * Concatenates one securityObject element per rule, in list order. Each holds the search path
	 * CAMID(&quot;camid&quot;), the display path 'entityDn [Directory &gt; camNamespace]', the
	 * entity type and the access rule. An empty list yields an empty string.
	 */
	private String composeSecurityObject(String camNamespace, List<ObjectSecurityRuleBean> securityInfo) {
		StringBuffer securityObjectString = new StringBuffer();
		
		Iterator iter = securityInfo.iterator();

		while (iter.hasNext()) {
			ObjectSecurityRuleBean rule = (ObjectSecurityRuleBean) iter.next();
			String displayPath = rule.getEntityDn() + " [Directory &gt; " + camNamespace + "]";
			if("::All Authenticated Users".equalsIgnoreCase(rule.getCamid())){
			// All Authenticated Users is listed under the Cognos directory
				displayPath = "All Authenticated Users [Directory &gt; Cognos]";
			}
			
			
			String searchPath = "CAMID(&quot;" + rule.getCamid() + "&quot;)";
			
			securityObjectString.append("<securityObject cmSearchPath=\"" + searchPath + "\" ")
				.append("displayPath=\"" + displayPath + "\" ")
				.append("type=\"" + rule.getEntityType() + "\">")
				.append("<rule>" + rule.getAccessRule() + "</rule>")
				.append("</securityObject>");
		}
		
		return securityObjectString.toString();
	}

	/**
	 * Stops at the first rule whose access rule equals allow, ignoring case. An empty list returns
	 * false.
	 */
	private boolean isAnyRuleAllow(List<ObjectSecurityRuleBean> securityInfo) {
		boolean bResult = false;
		
		Iterator iter = securityInfo.iterator();

		while (iter.hasNext()) {
			ObjectSecurityRuleBean rule = (ObjectSecurityRuleBean) iter.next();
			if ("allow".equalsIgnoreCase(rule.getAccessRule())) {
				bResult = true;
				break;
			}
		}
		
		return bResult;
	}
	
	/**
	 * Unlike composeSecurityObject, this writes the display and search paths as child elements,
	 * uses the raw camid as the display path and writes no rule element. A null list returns an
	 * empty string, so createPackage accepts null lists.
	 */
	private String composePackageSecurityObject(List<PackageSecurityBean> securityInfo) {
		StringBuffer securityObjectString = new StringBuffer();
		
		if (securityInfo != null) {
			Iterator iter = securityInfo.iterator();
	
			while (iter.hasNext()) {
				PackageSecurityBean pb = (PackageSecurityBean) iter.next();
				String displayPath = pb.getCamid();
				String searchPath = "CAMID(&quot;" + pb.getCamid() + "&quot;)";
				
				securityObjectString.append(
						"<securityObject type=\"" + pb.getEntityType() + "\">"
						+ "<displayPath>" + displayPath + "</displayPath>"
						+ "<cmSearchPath>" + searchPath + "</cmSearchPath>"
						+ "</securityObject>"
				);
			}			
		}
		
		return securityObjectString.toString();
	}
	
	/**
	 * Escapes '&' as &amp; for names placed inside already-escaped markup, so [R&D] becomes
	 * [R&amp;D]; other characters are left as they are. replaceAll treats only '$' and '\'
	 * specially in its replacement text, so &amp; is inserted literally.
	 */
	private String replaceAmpChar(String str) {
		return str.replaceAll("&", "&amp;");
	}
	
	/**
	 * Doubles every ']' so a name can sit inside a bracketed segment: A]B becomes A]]B, and the
	 * segment [A]]B] still ends at its last bracket. A lone ']' is a literal in Java regular
	 * expressions. A null name throws NullPointerException, so every path-building caller needs
	 * non-null names.
	 */
	private String updateRefPath(String refPath) {
		return refPath.replaceAll("]", "]]");
	}
}
