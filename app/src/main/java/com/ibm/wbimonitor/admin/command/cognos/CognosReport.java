package com.ibm.wbimonitor.admin.command.cognos;

import com.cognos.org.apache.axis.AxisFault;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.xml.rpc.ServiceException;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 *	This class takes JSON input and generates a Cognos report specification.
 *	The XML document is built by editing the template report document
 *	spec_template.xml through DOM4J; missing nodes are created where needed.
*/
public class CognosReport {
	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = 
			"Copyright Example Vendor 2011, 2012.";
	private static final String CLASSNAME = CognosReport.class.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME);
	/**
	 * Path to the initial template which the logic updates
	 * for the current session
	 */
	private static final String REPORT_FILE_NAME = "/spec_template.xml";
	
	// Paths to the chart parts of the document for the selected chart type.
	private String chartPath, chartRowPath, chartColumnPath, chartColumnCoexistencePath, chartMeasurePath;

	/**
	 * Creates and publishes a report for every report definition of the
	 * cubes of the model.
	 * @param model
	 * @param packageName
	 * @param cognosConfig
	 * @throws CognosReportCreateException
	 */
	public void createReports(MonitorType model, String packageName, CognosConfig cognosConfig) 
		throws CognosReportCreateException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "createReports(" +
				"MonitorType model, String packageName, CognosConfig cognosConfig)", new Object[] { model, packageName, cognosConfig });
		}
		
		// Needed for logic below. Multiple checks for null.
		if (model.getDimensionalModel() != null && model.getDimensionalModel().getCube() != null) {
			// Keeps track of all report names.
			HashSet<String> globalNames = new HashSet<String>();
			
			// globalNames is shared by all cubes, so report names are unique across the whole
			// model. A repeated display name gets a number appended.
			for (Iterator<CubeType> cubes = model.getDimensionalModel().getCube().iterator(); cubes.hasNext();) {
				CubeType cube = cubes.next();
				MonitoringContextType mct = cube.getMonitoringContextObject();
				if (mct.isHideFromDashboards()) { // optional field
					continue; // skip processing this set of reports.
				}
				// Parses and checks the display name.
				String ns = getDisplayName(mct);
				if (cube.getReport() != null) {
					for (Iterator<ReportType> reports = cube.getReport().iterator(); reports.hasNext();) {
						ReportType report = reports.next();
						JSONObject input = new JSONObject();
						String name = getUniqueName(globalNames, getDisplayName(report));
						input.put("reportName", name);
						input.put("description", report.getDescription());
						input.put("namespace", ns);				
						input.put("package", packageName);
						input.put("path", CognosConfig.getPackagePath(packageName));
						input.put("chart", report.getChartType().getName());
						
						// Not global. Local to just one report within a cube.
						HashSet<String> localNames = new HashSet<String>(); 
						// Measures are resolved before rows and share localNames. On a clash the
						// measure keeps the plain name and the row member gets the suffix: a
						// measure and a dimension both shown as Region yield Region and Region1.
						String mid = report.getMeasureId();
						// Only the first measure with the report's measure id is used. Without a
						// match the input has no measures key, and the report is built with its
						// default measure removed.
						for (Iterator<MeasureType> all = cube.getMeasure().iterator(); all.hasNext();) {
							MeasureType mt = all.next();
							if (mid.equals(mt.getId())) {
								input.put("measures", getMeasureArray(ns, mt, localNames));
								break;
							}
						}
						String did = report.getDimensionId();
						// Same for the dimension: without a match there are no rows, and the row
						// layout is removed.
						for (Iterator<DimensionType> dts = cube.getDimension().iterator(); dts.hasNext();) {
							DimensionType dt = dts.next();
							if (did.equals(dt.getId())) {
								input.put("rows", getRowArray(ns, dt, localNames));
								break;
							}
						}
						Document document = null;
						try {
							document = createReport(input);

							// The namespace is only inserted when the serialized root tag matches
							// this exact text. Another attribute order or an extra attribute
							// leaves the text unchanged.
							String docTxt = document.asXML();
							
							// assure that we have the required xmlns attribute.
							if (docTxt.indexOf("<report useStyleVersion=\"10\" expressionLocale=\"en\">") > -1)
								docTxt = docTxt.replace("<report useStyleVersion=\"10\" expressionLocale=\"en\">", 
									"<report xmlns=\"http://developer.cognos.com/schemas/report/11.0/\" useStyleVersion=\"10\" expressionLocale=\"en\">");
							
							cognosConfig.addReportToServer(docTxt, packageName, name);
						} catch (Exception e) {
							// Any failure ends the whole run. Later reports and cubes are not
							// attempted, and earlier iterations are not revisited.
							FFDCFilter.processException(e, "CognosReport::createReports", "2", this,
								new Object[] { model, packageName, cognosConfig });
							throw new CognosReportCreateException(e);
						}
					}
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "createReports(MonitorType model, String packageName, CognosConfig cognosConfig)");
		}
	}

	private JSONArray getMeasureArray(String namespace, MeasureType mt, Set<String> nameSet) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getMeasureArray(String namespace, MeasureType mt, Set<String> nameSet)", new Object[] { namespace, mt, nameSet } );
		}
		String measureId = getDisplayName(mt);
		JSONObject json = new JSONObject();
		// For namespace NS and measure Sales, the path is [NS].[Measure Dimension].[Sales].
		// addMeasure later derives the dimension [NS].[Measure Dimension] from it.
		json.put("path", "[" + namespace + "].[" + "Measure Dimension" + "].[" + measureId + "]");
		json.put("type", "measure");
		json.put("name", getUniqueName(nameSet, measureId));
		// stub for measure.
		json.put("levels", "");
		JSONArray returnedJSON = new JSONArray();
		returnedJSON.add(json);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getMeasureArray(String namespace, MeasureType mt, Set<String> nameSet)", returnedJSON);
		}
		return returnedJSON;
	}
	
	
	
	private JSONArray getRowArray(String namespace, DimensionType dt, Set<String> nameSet) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getRowArray(String namespace, DimensionType dt, Set<String> nameSet)", new Object[] { namespace, dt, nameSet });
		}
		String dimensionId = getDisplayName(dt);
		// For namespace NS and dimension Region, the path is
		// [NS].[Region].[Region].[Region(All)]->[all]. Both returned items use it, and addDataItem
		// splits it into DUN [NS].[Region] and HUN [NS].[Region].[Region].
		String path = "[" + namespace + "].[" + dimensionId + "].[" + dimensionId + "].[" + dimensionId + "(All)]->[all]";
		
		// dimension reference.
		JSONObject json = new JSONObject();
		json.put("path", path);
		json.put("type", "children");
		// The children set is named children(Region(All)), which differs from the member's plain
		// name below.
		json.put("name", getUniqueName(nameSet, "children(" + dimensionId + "(All))"));
		// stub for levels.
		json.put("levels", "");
		json.put("label", dimensionId);
		// skipdrill on both items keeps them out of the drill rules. Since createReports supplies
		// no columns, its reports get no drillQueryBehavior.
		json.put("skipdrill", "true");
		
		// internal attribute for  member, parented by the "all" member of the Dimension.
		JSONObject json2 = new JSONObject();
		json2.put("path", path);
		json2.put("type", "member");
		json2.put("name", getUniqueName(nameSet, dimensionId));
		json2.put("levels", "");
		// drillparent becomes the RS_drillparent XML attribute in addDataItem. skipchart keeps the
		// member out of the chart, where only the children set appears.
		json2.put("drillparent", "true");
		json2.put("skipchart", "true");
		json2.put("skipdrill", "true");
		
		JSONArray returnedJSON = new JSONArray();
		returnedJSON.add(json);
		returnedJSON.add(json2);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getRowArray(String namespace, DimensionType dt, Set<String> nameSet)", returnedJSON);
		}
		return returnedJSON;
	}



	/**
	 * Internal utility method to assist in the generation of report specification mapping.
	 * @param ne 
	 * @return the display name, or the id when the display name is blank
	 */
	private String getDisplayName(NamedElementType ne) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getDisplayName(NamedElementType ne)", ne);
		}
		
		String displayName = ne.getDisplayName();
		// A display name of only whitespace counts as blank.
		if (displayName == null || "".equals(displayName.trim())) {
			displayName = ne.getId();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getDisplayName(NamedElementType ne)", displayName);
		}
		return displayName;
	}

	/**
	 * Determines if a name is unique within the given name set. If not it is changed to 
	 * make it unique. The returned name is added to the set.
	 * @param nameSet
	 * @param name
	 * @return
	 */
	private String getUniqueName(Set<String> nameSet, String name) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getUniqueName(Set<String> nameSet, String name)", new Object[] {nameSet, name});
		}
		
		// The counter is appended to the original name, not to the last candidate: with Sales and
		// Sales1 taken, Sales yields Sales2, not Sales11. The result is added to the set, so two
		// calls with the same name give two different names.
		int i = 1;
		String uniqueName = name;
		while (nameSet.contains(uniqueName)) {
			uniqueName = name + i;
			i++;
		}
		nameSet.add(uniqueName);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getUniqueName(Set<String> nameSet, String name)", uniqueName);
		}
		
		return uniqueName;
	}

	/**
	 * Taking our JSON input perform several steps to generate the XML report specification.
	 * @param jObj - The report generation payload
	 * @return  A completed XML document specification.
	 * @throws IOException
	 * @throws DocumentException
	 * @throws ServiceException
	 */
	public Document createReport(JSONObject jObj) throws IOException, DocumentException, ServiceException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "createReport(JSONObject input)", jObj);
		}
		
		// The template is parsed anew for each report, so edits never carry over from one report
		// to the next.
		Document rspec = getInitialReportSpec();
		String reportName = ((String) jObj.get("reportName"));
		setReportName(rspec, reportName);
		setPackage(rspec, (String) jObj.get("package"), (String) jObj.get("path"));
		// init has to run before addAllDataInputs and the layout steps.
		init(rspec, jObj);
		addAllDataInputs(rspec, jObj);
		// The innermost call runs first: rows, then columns, header, description, measures and
		// drill rules. Columns number their edges after the rows. addLayoutMeasures attaches to
		// the column nodes and chart series already built. addDrillRules runs after
		// addAllDataInputs, so its memberSetStructure lands after the selection.
		addDrillRules(addMeasures(
				addDescription(addHeader(addLayoutColumns(addLayoutRows(rspec, jObj), jObj), reportName), jObj), jObj), jObj);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "createReport(JSONObject input)", rspec);
		}
		return rspec;
	}

	
	/**
	 * A fairly light weight piece of logic which establishes the paths by which 
	 * we will map and rename XML elements within the document. Also only the required
	 * and used charting technology will be kept and all other nodes will be removed.
	 * @param rspec
	 * @param jObj
	 */
	private void init(Document rspec, JSONObject jObj) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "init(Document spec, JSONObject inputs)", new Object[] {rspec, jObj});
		}
		
		// Unknown or null chart names fall back to bar. The paths are stored in fields that the
		// later layout steps read. This is why init must run before them, and why one instance
		// builds only one report at a time.
		ChartType ct = ChartType.valueByName((String) jObj.get("chart"));
		this.chartPath = ct.getRootPath();
		this.chartRowPath = ct.getRowPath();
		this.chartColumnPath = ct.getColumnPath();
		this.chartColumnCoexistencePath = ct.getColumnCoexistencePath();
		this.chartMeasurePath = ct.getMeasurePath();
		
		
		// Remove the chart nodes that you do not need.
		for (ChartType temp : ChartType.values()) {
			if (ct == temp) continue;
			// Bar, line and area share the same root path to their respective chart layouts
			String absolutePath = temp.getRootPath();
			// Removing the shared combination root would also delete the chosen chart, so only the
			// other series is removed. With line chosen, //v2_combinationChart//v2_bar and
			// //v2_combinationChart//v2_area go, while the pie, scatter and gauge roots are
			// removed whole.
			if (ct.getRootPath().equals(absolutePath)) {
				absolutePath = temp.getRowPath();
			}
			Element ele = (Element) rspec.selectSingleNode(absolutePath);
			if (ele != null) {
				ele.getParent().remove(ele);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "init(Document spec, JSONObject inputs)");
		}	
	}

	/**
	 * Load the initial report document template as a string and create a new document
	 * from that object.
	 * @return a new Document object
	 * @throws IOException
	 * @throws DocumentException
	 */
	private Document getInitialReportSpec() throws IOException, DocumentException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getInitialReportSpec()");
		}
		
		String xml = loadReportSpec(REPORT_FILE_NAME);
		SAXReader reader = new SAXReader();
		Document doc = reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getInitialReportSpec()", doc);
		}
		return doc;
	}

	/**
	 * Adds all user selected data inputs to the query element of the 
	 * XML document. Mostly updating the value of the <query name="Query1"> node
	 * and its sub-children.
	 * @param spec
	 * @param jObj
	 * @return
	 * @throws AxisFault
	 */
	private Document addAllDataInputs(Document spec, JSONObject jObj) throws AxisFault {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addAllDataInputs(Document spec, JSONObject inputs)", new Object[] {spec, jObj});
		}
		
		// The main query, whose name is "Query1".
		String xpath = "/report//query[@name='Query1']";
		// The query and its selection are created when the template lacks them. In that case the
		// template must still contain a queries element.
		Element query = (Element) spec.selectSingleNode(xpath);
		if (query == null) {
			Element queries = (Element) spec.selectSingleNode("//queries");
			query = queries.addElement("query");
			query.addAttribute("name", "Query1");
		}

		Element selection = (Element) spec.selectSingleNode("/report//query[@name='Query1']//selection");
		if (selection == null) {
			selection = query.addElement("selection");
		}
		// Rows, columns and measures are added in that order. A missing list counts as empty.
		JSONArray rows = (JSONArray) jObj.get("rows");
		if (rows == null) {
			rows = new JSONArray();
		}
		for (Iterator<JSONObject> it = rows.iterator(); it.hasNext();) {
			JSONObject item = it.next();			
			addDataInput(jObj, spec, selection, item);
		}
		JSONArray columns = (JSONArray) jObj.get("columns");
		if (columns == null) {
			columns = new JSONArray();
		}
		for (Iterator<JSONObject> it = columns.iterator(); it.hasNext();) {
			JSONObject item = it.next();			
			addDataInput(jObj, spec, selection, item);
		}
		JSONArray measures = (JSONArray) jObj.get("measures");
		if (measures == null) {
			measures = new JSONArray();
		}
		for (Iterator<JSONObject> it = measures.iterator(); it.hasNext();) {
			JSONObject item = it.next();			
			addDataInput(jObj, spec, selection, item);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addAllDataInputs(Document spec, JSONObject inputs)", spec);
		}
		return spec;
	}

	/**
	 * For a particular (row , column, measure ) item we will build a 
	 * base set of XML attributes into our report specification.
	 * @param jObj
	 * @param spec
	 * @param selection
	 * @param item
	 * @throws AxisFault
	 */
	private void addDataInput(JSONObject jObj, Document spec, Element selection, JSONObject item)
			throws AxisFault {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDataInput(JSONObject inputs, Document spec, Element parent,  JSONObject item)", 
					new Object[] { jObj, spec, selection,  item } );
		}
		
		// A data input contains a type and a name. Both are required. 
		String type = (String) item.get("type");
		String name = (String) item.get("name");
		
		// Always create a new node: an existing data item with the same name
		// is removed first, so no old values are left behind.
		String expr = "/report//query[@name='Query1']//selection/*[@name=" + xpathLiteral(name) + "]";
		// Removing the older item with this name means a later item with a duplicate name replaces
		// the earlier one. createReports keeps names unique within a report through localNames.
		Node remove = spec.selectSingleNode(expr);
		if (remove != null) {
			remove.getParent().remove(remove);
		}
		// type must be set. An unknown type ends in the RuntimeException below, which carries the
		// item text.
		if (type.equals("hierarchy")) {
			addHierarchy(spec, selection, item);
		} else if (type.equals("measure")) {
			addMeasure(spec, selection, item);
		} else if (type.equals("member")) {
			addMember(spec, selection, item);	
		} else if (type.equals("children")) {
			addChildren(spec, selection, item);
		} else if (type.equals("dimension")) {
			addDimension(jObj, spec, selection, item);
		} else if(type.equals("range")) {			
			//Calculate the Cognos MUN from the range provided
			String start = (String)item.get("from");
			String end = (String)item.get("to");
			String frequency = (String)item.get("frequency");
			
			// Both ends are normalized by StringAsDate before counting: day 1 for monthly, first
			// month and day 1 for yearly. Only whole periods are compared.
			Calendar s = StringAsDate(start, frequency);
			Calendar e = StringAsDate(end, frequency); 
			
			long num = s.getTimeInMillis();			
			long end_val = e.getTimeInMillis();
			
			// count is the number of periods from start to end, with both ends included. Take a
			// start on day 15 of one month and an end on day 10 two months later: both become day
			// 1, the loop runs three times, and count is 3. Equal ends give 1, an end before the
			// start gives 0, and any frequency other than monthly, daily or yearly leaves count at
			// 0.
			int count = 0;			
			// frequency is compared in lower case and must not be null.
			if(frequency.toLowerCase().equals("monthly")) { 			
				while(num <= end_val){
					s.add(Calendar.MONTH, 1);  // we will calculate the Delta
					num = s.getTimeInMillis(); // calculate the next month
					++count;
				 }			
			} else if(frequency.toLowerCase().equals("daily")){
				while(num <= end_val){
					s.add(Calendar.DAY_OF_MONTH, 1);  // we will calculate the Delta
					num = s.getTimeInMillis(); // calculate the next day
					++count;
				 }
			} else if(frequency.toLowerCase().equals("yearly")) {
				while(num <= end_val) {
					s.add(Calendar.YEAR, 1);  // we will calculate the Delta
					num = s.getTimeInMillis(); // calculate the next year
					++count;
				}				
			}
						
			//Find the deepest level and add it with the default
			//and add the default member 
			String query, MUN = null;
			// The member is built from the end date. The month is one-based because Calendar
			// months start at 0: an end in the fourth month of year Y gives path->[all].[Y].[4].
			// Month and day are not zero padded. For any other frequency, MUN stays null.
			if(frequency.toLowerCase().equals("monthly"))  {
				//monthly
				JSONObject month = getLevel(item, "Month");
				String path = (String)month.get("path");
				MUN = path + "->[all]" +
					".[" + e.get(Calendar.YEAR) + "]" +
					".[" + (e.get(Calendar.MONTH) + 1) + "]";
			} else if(frequency.toLowerCase().equals("daily")) {
				//daily
				JSONObject day = getLevel(item, "Day");
				String path = (String)day.get("path");
				MUN = path + "->[all]" +
					".[" + e.get(Calendar.YEAR) + "]" +
					".[" + (e.get(Calendar.MONTH) + 1) + "]" +
					".[" + ( e.get(Calendar.DAY_OF_MONTH)) + "]";
			} else if(frequency.toLowerCase().equals("yearly")) {
				//yearly
				JSONObject year = getLevel(item, "Year");
				String path = (String)year.get("path");
				MUN = path + "->[all]" +
					".[" + e.get(Calendar.YEAR) + "]";
			}
						
			// The member name includes the item name, so several ranges in one query get distinct
			// members. The expression refers to that member by this bracketed name.
			String dindiNm = "D to D Query for " + name; // default member name
			query = "lastPeriods (" + count + ", ["  + dindiNm +"])";
			addDataItemExpression(spec, selection, item, query, dindiNm, MUN);
		} else if(type.equals("YTD")) {
			// YTD items need levels named Year and Month, and MTD items need Month and Day.
			// getLevel returns null when a name is missing.
			JSONObject yearPath = getLevel(item, "Year");
			String yearName = (String)yearPath.get("path");
			
			JSONObject monthPath = getLevel(item, "Month");
						     
			// This MUN is a macro between # signs, filled in from the current timestamp when the
			// report runs, not when it is built. substitute('^0', '', ...) strips a leading zero
			// so the month matches the unpadded member names the range branch produces: month 04
			// becomes 4.
			String MUN = "#'" + (String)monthPath.get("path") + "->[all]" +
				".[' +\ttimestampMask($current_timestamp,'yyyy')+'].[' + substitute('^0', '', timestampMask($current_timestamp,'mm'))"
				+"+']'#";
			
			// The member name is fixed. A second YTD item in the same query therefore replaces the
			// first one's member, because addDataItemExpression removes a member of the same name
			// first.
			String updatemember = "Dynamic YTD Query";
			String query = "periodsToDate (" + yearName + ", [" + updatemember + "])";
			addDataItemExpression(spec, selection, item, query, updatemember, MUN);
		}  else if(type.equals("MTD")) {			
			JSONObject monthPath = getLevel(item, "Month");
			String monthName = (String)monthPath.get("path");
			
			JSONObject dayPath = getLevel(item, "Day");
						     
			// Same macro form as YTD, with the day added and also stripped of a leading zero.
			String MUN = "#'" + (String)dayPath.get("path") + "->[all]" +
				".[' + timestampMask($current_timestamp,'yyyy')+'].[' + substitute('^0', '', timestampMask($current_timestamp,'mm'))"
				+"+'].['+ substitute('^0', '', timestampMask($current_timestamp,'dd')) +']'#";
			
			// Fixed name as for YTD: one dynamic MTD member per query.
			String updatemember = "Dynamic MTD Query";
			String query = "periodsToDate (" + monthName + ", [" + updatemember + "])";
			addDataItemExpression(spec, selection, item, query, updatemember, MUN);
		} else {
			throw new RuntimeException("Invalid data item: " + item.toString());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDataInput(JSONObject inputs, Document spec, Element parent,  JSONObject item)");
		}
	}

	/**
	 * Parses a date of the form year-month-day.
	 * @param jObj
	 * @return
	 */
	private static Calendar StringAsDate(String jObj){
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "StringAsDate( String date )", jObj);
		}
		
		StringTokenizer st = new StringTokenizer( jObj, "-" );		
		int year = Integer.parseInt( st.nextToken() );
		int month = Integer.parseInt( st.nextToken() ) - 1 ;
		int date = Integer.parseInt( st.nextToken() );
		Calendar _date = new GregorianCalendar( year, month, date );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "StringAsDate( String date )", _date);
		}
		return _date;
	}
	
	/**
	 * For a monthly range we need to guarantee that we have a valid day set, similarly
	 * in the case of a yearly range we need to assure that month also is set.
	 * @param jObj User input date 
	 * @param frequency The human readable duration or time period between dates in the range
	 * @return
	 */
	private static Calendar StringAsDate(String jObj, String frequency){
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "StringAsDate( String date, String frequency)", new Object[] {jObj, frequency});
		}
		
		// Input must have three "-" separated parts: year, month and day. All three are required
		// even when the frequency discards some of them. Missing parts throw
		// NoSuchElementException, and extra parts are ignored.
		StringTokenizer st = new StringTokenizer( jObj, "-" );		
		
		String yearStr = st.nextToken();
		String monthStr = st.nextToken();
		String dateStr = st.nextToken();
		
		if(frequency.toLowerCase().equals("yearly") || frequency.toLowerCase().equals("monthly")) {
			//monthly
			dateStr = "1";
			
			//For yearly the day and month that the user enters are ignored
			 if(frequency.toLowerCase().equals("yearly")) {
					//yearly
				 monthStr = "1";
			 }
		}
		
		// A month or day overwritten with 1 is never parsed, so any text is accepted there for
		// yearly and monthly ranges.
		int year = Integer.parseInt(yearStr);
		// GregorianCalendar months are zero-based, so month 3 in the text becomes 2.
		int month = Integer.parseInt(monthStr) - 1 ;
		int date = Integer.parseInt(dateStr);
		
		// The calendar is lenient by default: an out-of-range daily day, such as 31 in a 30-day
		// month, rolls into the next month instead of failing.
		Calendar _date = new GregorianCalendar( year, month, date );
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "StringAsDate( String date, String frequency)", _date);
		}
		return _date;
	}

	/**
	 * Removes the page header and the page footer from the report.
	 * @param spec
	 * @return
	 */
	@SuppressWarnings("unused")
	private Document removeHeaderAndFooter(Document spec) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "removeHeaderAndFooter( Document spec )", spec);
		}
		
		Element page = (Element) spec.selectSingleNode("//pageHeader/..");
		Element pageHeader = (Element) spec.selectSingleNode("//pageHeader");
		Element pageFooter = (Element) spec.selectSingleNode("//pageFooter");
		
		if (page != null && pageHeader != null) {
			page.remove(pageHeader);
		}
		if (page != null && pageFooter != null) {
			page.remove(pageFooter);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "removeHeaderAndFooter( Document spec )", spec);
		}
		return spec;
	}
	
	/**
	 * Utility method that removes the header from the printable page for a particular report.
	 * @param spec
	 * @return
	 */
	@SuppressWarnings("unused")
	private Document removeHeader(Document spec) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "removeHeader(Document spec)", spec);
		}
		
		Element pageHeader = (Element) spec.selectSingleNode("//pageHeader");
		if (pageHeader != null) {
			pageHeader.getParent().remove(pageHeader);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "removeHeader(Document spec)", spec);
		}
		return spec;
	}

	
	/**
	 * Utility method, that allows us to set the XML value of printable area of 
	 * single printable page.
	 * @param spec
	 * @param text
	 * @return
	 */
	private Document addHeader(Document spec, String text) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addHeader( Document spec, String text)", new Object[] {spec, text});
		}
		
		// An existing static header text is replaced. A header without one is left alone. With no
		// header at all, a new one is built under the first page.
		Element element = (Element) spec.selectSingleNode("//pageHeader//staticValue");
		if (element != null) {
			logger.info("Header information exists. Update only.");
			element.setText(text);
			return spec;
		} 
		// If the page definition already exists be wary of editing.
		// The assumption is that the report was created using other design tools.
		element = (Element) spec.selectSingleNode("//pageHeader");
		if (element != null) {
			logger.info("Header created outside of current tooling, not changed.");
			return spec;
		}
		
		// Add the nodes piece by piece.
		element = (Element) spec.selectSingleNode("//page"); // add the header here
		Element pageHeader = element.addElement("pageHeader");
		Element contents = pageHeader.addElement("contents");	
		element = contents.addElement("block");
		element.addElement("style")
			.addElement("defaultStyles")
			.addElement("defaultStyle")
				.addAttribute("refStyle","ta");
		element = element.addElement("contents").addElement("textItem");
		element.addElement("style")
			.addElement("defaultStyles")
			.addElement("defaultStyle")
				.addAttribute("refStyle","tt");
		element.addElement("dataSource")
			.addElement("staticValue").addText(text);
		
		element = pageHeader.addElement("style");
		element.addElement("defaultStyles").addElement("defaultStyle").addAttribute("refStyle", "ph");
		element.addElement("CSS").addAttribute("value", "padding-bottom:10px");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addHeader( Document spec, String text)", spec);
		}
		return spec;
	}

	/**
	 * Sets the report description in the table cell spanning two columns,
	 * creating the cell when it does not exist.
	 * @param spec
	 * @param input
	 * @return
	 */
	private Document addDescription(Document spec, JSONObject input) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDescription( Document spec, JSONObject input)", new Object[] {spec, input });
		}
		
		String desc = (String) input.get("description");
		if (desc == null) {
			desc = "";
		}
		// The first static value in a two-column cell holds the description. Without one, a new
		// row is appended to the first tableRows, and a null description becomes empty text.
		Element element = (Element) spec.selectSingleNode("//tableRows/tableRow//tableCell[@colSpan='2']//staticValue");
		if (element != null) {
			element.setText(desc);
			return spec;
		}
		
		//<tableRows>
		element = (Element) spec.selectSingleNode("//tableRows");
		Element row = element.addElement("tableRow");
		Element cells = row.addElement("tableCells");
		Element cell = cells.addElement("tableCell");
		cell.addAttribute("colSpan", "2");
		Element contents = cell.addElement("contents");
		Element textItem = contents.addElement("textItem");
		Element dataSource = textItem.addElement("dataSource");
		Element raw = dataSource.addElement("staticValue");
		raw.setText(desc);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDescription( Document spec, JSONObject input)", spec);
		}
		return spec;
	}

	
	/**
	 * Returns the first element with a "type" that maps to "range", or null.
	 * @param jObj
	 * @return
	 */
	@SuppressWarnings("unused")
	private JSONObject getRangeItem(JSONArray jObj) {
		if (jObj == null) {
			return null;
		}
		for (Iterator<JSONObject> query = jObj.iterator(); query.hasNext();) {
			JSONObject item = query.next();
			if (((String) item.get("type")).equals("range")) {
				return item;
			}
		}
		return null;
	} 
	
	private Document addDataItemExpression (Document spec, Element selection, JSONObject item, String query, String diMemberName, String MUNPath) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDataItemExpression(Document doc, " +
				"Element selection, JSONObject item, String query,  String diMemberName, String MUN )", new Object[] {spec, selection, item, query, diMemberName, MUNPath} );
		}
		
		String name = (String) item.get("name");
		// An older member with the same name is removed first, so the fixed YTD and MTD names
		// never appear twice.
		String expot = "/report//query[@name='Query1']//dataItemMember[@name='" + diMemberName + "']";
		Element remove = (Element) spec.selectSingleNode(expot);
		if (remove != null) {
			remove.getParent().remove(remove);
		}
		
		// The set is named after the item. Its HUN is the item path, and its DUN is that path
		// without the last segment.
		Element memberSet = selection.addElement("dataItemSetExpression").addAttribute("name", (String) item.get("name"));
		memberSet.addElement("expression").setText(query);
		
		Element dmDimension = memberSet.addElement("dmDimension");
		dmDimension.addElement("DUN").setText(getDUNFromElement(item));
		dmDimension.addElement("itemCaption").setText((String) item.get("name"));
		
		Element dmHierarchy = memberSet.addElement("dmHierarchy");
		dmHierarchy.addElement("HUN").setText((String) item.get("path"));
		dmHierarchy.addElement("itemCaption").setText((String) item.get("name"));
	
		//Handle the addition of the dMember
		JSONObject inputEle = new JSONObject();
		inputEle.put("name", diMemberName);
		inputEle.put("path", MUNPath);
		addMember(spec, selection, inputEle);
		spec.asXML();
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDataItemExpression(Document doc, " +
				"Element selection, JSONObject item, String query,  String diMemberName, String MUN )", spec);
		}
		return spec;
		
	}
	
	private JSONObject getLevel(JSONObject inputJson, String levelName) {
		// levels must be a JSONArray of objects with name and path. A missing array throws, and an
		// unmatched name returns null.
		JSONArray levels = (JSONArray) inputJson.get("levels");
		if (levels == null) {
			throw new RuntimeException("INVALID_PARAMETERS");
		}
		for (int i = 0; i < levels.size(); i++ ) {
			JSONObject level = (JSONObject) levels.get(i);
			if( ((String) level.get("name")).equals(levelName)) {
				return level;
			}
		}
		return null;		
	}

	/**
	 * Example
   	<dataItemHierarchySet rootMembersOnly="true" name="Years">
      <dmDimension>
         <DUN>[M2M]. [Time Dimension]</DUN>
         <itemCaption>Time Dimension</itemCaption>
      </dmDimension>
      <dmHierarchy>
         <HUN>[M2M].[Time Dimension].[Time Hierarchy]</HUN>
         <itemCaption>Time Hierarchy</itemCaption>
      </dmHierarchy>
    </dataItemHierarchySet>
	 * @param inputs 
	 * @param spec
	 * @param parent
	 * @param item
	 * @return
	 * @throws AxisFault
	 */
	private Document addDimension(JSONObject inputs, Document spec, Element parent,
			JSONObject item) throws AxisFault {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDimension(JSONObject inputs, Document spec, Element parent, JSONObject item)", new Object[] {inputs, spec, parent, item });
		}
		
		String dimensionItemName = (String) item.get("name");
		String cpackage = (String) inputs.get("package");
		String cnamespace = (String) inputs.get("namespace");
		String dimension = (String) item.get("path");
		// The DUN comes from the "parent path" key, which contains a space, and the HUN from
		// "path". Both captions use the item name.
		String dimensionPath = (String) item.get("parent path");
		Element dataItemSet = parent.addElement("dataItemHierarchySet").addAttribute("rootMembersOnly", "true");
		dataItemSet.addAttribute("name", dimensionItemName);
		Element dmDimension = dataItemSet.addElement("dmDimension");
		dmDimension.addElement("DUN").setText(dimensionPath);
		dmDimension.addElement("itemCaption").setText(dimensionItemName);
		Element dmHierarchy = dataItemSet.addElement("dmHierarchy");
		dmHierarchy.addElement("HUN").setText(dimension);
		dmHierarchy.addElement("itemCaption").setText(dimensionItemName);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDimension(JSONObject inputs, Document spec, Element parent, JSONObject item)", spec);
		}
		return spec;
	}
	
	/**
	 * <dataItemHierarchySet rootMembersOnly="true" name="Regions">
     	<dmDimension>
          <DUN>[M2M].[Dimension 1]</DUN>
          <itemCaption>Dimension 1</itemCaption>
        </dmDimension>
        <dmHierarchy>
          <HUN>[M2M].[Dimension 1].[Hierarchy 1]</HUN>
          <itemCaption>Hierarchy 1</itemCaption>
        </dmHierarchy>
     </dataItemHierarchySet>
	 * @param spec
	 * @param selection
	 * @param item
	 * @return
	 */
	private Document addHierarchy(Document spec, Element selection, JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addHierarchy(Document doc, Element selection, JSONObject item)", new Object[] { spec, selection, item });
		}
		
		String dataItemSetName = (String) item.get("name");
		String hierarchy = (String) item.get("path");
		// The dimension is the path up to its last dot: [NS].[Dim].[Hier] gives [NS].[Dim], and
		// getLastToken gives the caption Dim. A path without a dot throws
		// StringIndexOutOfBoundsException. A dot inside the last bracket cuts inside that name.
		String dimension = hierarchy.substring(0, hierarchy.lastIndexOf('.'));
		String dimensionName = getLastToken(dimension, "[.]");
		Element dataItemSet = selection.addElement("dataItemHierarchySet").addAttribute("rootMembersOnly", "true");
		dataItemSet.addAttribute("name", dataItemSetName);
		Element dmDimension = dataItemSet.addElement("dmDimension");
		dmDimension.addElement("DUN").setText(dimension);
		dmDimension.addElement("itemCaption").setText(dimensionName);
		Element dmHierarchy = dataItemSet.addElement("dmHierarchy");
		dmHierarchy.addElement("HUN").setText(hierarchy);
		dmHierarchy.addElement("itemCaption").setText(dataItemSetName);
		Document doc = selection.getDocument();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addHierarchy(Document doc, Element selection, JSONObject item)", doc);
		}
		return doc;
	}

	private String getDUNFromElement(JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getDUNFromElement(JSONObject item )", item);
		}
		
		String path = (String) item.get("path");
		// Same rule as addHierarchy: [NS].[Time].[Time] gives [NS].[Time].
		String dimension = path.substring(0, path.lastIndexOf('.'));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getDUNFromElement(JSONObject item )", dimension);
		}
		return dimension;
	}
	
	/**
	 * <crosstab>
     <crosstabRows>
        <crosstabNode>
            <crosstabNodeMembers>
                <crosstabNodeMember refDataItem="Primary Insurance" edgeLocation="e1">
					<style>
						<defaultStyles>
							<defaultStyle refStyle="ml"/>
						</defaultStyles>
					</style>                	
                    <contents>
                        <textItem>
                            <dataSource>
                                      <memberCaption/>
                            </dataSource>
                        </textItem>
                    </contents>
                </crosstabNodeMember>
             </crosstabNodeMembers>
             <crosstabNode>
                   <crosstabNodeMembers>
                         <crosstabNodeMember refDataItem="Supplementary Insurance" edgeLocation="e1" />
                   </crosstabNodeMembers>
                   <crosstabNode>
                        <crosstabNodeMembers>
                             <crosstabNodeMember refDataItem="Coverage Count " edgeLocation="e1" />
                             <crosstabNodeMember refDataItem="Cost of Insurance" edgeLocation="e2" />
                             <crosstabNodeMember refDataItem="Reimbursed Amount" edgeLocation="e3" />
                             <crosstabNodeMember refDataItem="Claim Count " edgeLocation="e4" />
                             <crosstabNodeMember refDataItem="Sample Measurement Interval" edgeLocation="e5" />
                             <crosstabNodeMember refDataItem="Sample Measurement Interval" edgeLocation="e6" />
                             <crosstabNodeMember refDataItem="Sample Measurement Interval" edgeLocation="e7" />
                        </crosstabNodeMembers>
                    </crosstabNode>
                </crosstabNode>
           </crosstabNode>
       </crosstabRows>
    </crosstab>
	 * @param spec
	 * @param jObj
	 * @return
	 */
	private Document addLayoutRows(Document spec, JSONObject jObj) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addLayoutRows(Document spec, JSONObject inputs)", new Object[] {spec, jObj });
		}
		
		JSONArray rows = (JSONArray) jObj.get("rows");
		if (rows == null || rows.isEmpty()) { 
			// no rows were selected.
			
			Element crosstabRows = (Element) spec.selectSingleNode("//crosstab/crosstabRows");
			if (crosstabRows != null) {
				crosstabRows.getParent().remove(crosstabRows);
			}
			// For bar, line and area the row path is the series element itself, so the series is
			// removed when chartNodes was its only child.
			Element chartNodes = (Element) spec.selectSingleNode(chartRowPath + "/chartNodes");
			if (chartNodes != null) {
				Element chartRow  = chartNodes.getParent();
				chartRow.remove(chartNodes);
				if (chartRow.elements().size() == 0) { // do not leave a dangler.
					chartRow.getParent().remove(chartRow);
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME, "addLayoutRows(Document spec, JSONObject inputs)", spec);
			}
			return spec; // no rows
		}
		
		// The old crosstabRows is parked in a scratchpad appended as the last child of the root.
		// Because the scratchpad comes last in document order, the XPath lookups below match the
		// rebuilt nodes in the layout before the parked ones, while addCrossTabNode can still
		// reclaim parked members by name.
		Element scratchpad = spec.getRootElement().addElement("scratchpad");
		
		Element crosstabRows = (Element) spec.selectSingleNode("//crosstab");
		try {
			// move returns the former parent, the crosstab, so the new crosstabRows is added where
			// the parked one was.
			crosstabRows = move((Element) spec.selectSingleNode("//crosstab/crosstabRows"), scratchpad);
		} catch (NullPointerException e) {
			FFDCFilter.processException(e, "CognosReport::addLayoutRows", "3", this,
				new Object[] { spec, jObj });
		}
		Element crosstabNode = crosstabRows.addElement("crosstabRows");
		
		for (int i =0; i < rows.size(); i++) {
			JSONObject item = (JSONObject) rows.get(i);
			String name = (String) item.get("name");
			String type = (String) item.get("type");
			String previousType = "n/a";
			if (i == 0) {
				// root entity for the cross tab.
			} else {
				JSONObject previousItem = (JSONObject) rows.get(i - 1);
				previousType = (String) previousItem.get("type");
			}
			// Row edges are numbered e1, e2, ... by position. The root becomes the first node. A
			// member right after a children item becomes a top-level sibling with the "ol" style.
			// A measure after a measure becomes a sibling of the current leaf. Anything else nests
			// under the current leaf. For the two items from getRowArray, this puts the children
			// set at e1 and its member at e2, side by side.
			if (i == 0) { // root
				addCrossTabNode(crosstabNode, name, "e" + (i + 1));
			} else if (type.equals("member") && previousType.equals("children")) { // member attribute of the "all" member
				addCrossTabNodeStyleOL(crosstabNode, name, "e" + (i + 1));
			} else if (type.equals("measure") && previousType.equals("measure")) { // having more than one measure, multiple elements 
				// The first crosstabNode without nested nodes, in document order, is the end of
				// the nesting chain built so far.
				Element ele = (Element) spec.selectSingleNode("//crosstabRows//crosstabNode[not(crosstabNestedNodes)]");
				// A second measure numbers its edge past all rows: with four rows, the measure at
				// index 3 gets e8.
				addCrossTabNode(ele.getParent(), name, "e" + (i + 1 + rows.size()));
			} else {
				Element ele = (Element) spec.selectSingleNode("//crosstabRows//crosstabNode[not(crosstabNestedNodes)]");
				Element nestedNodes = ele.addElement("crosstabNestedNodes");
				addCrossTabNode(nestedNodes, name, "e" + (i + 1));
			}
		}
		// Clean up the old "layout".
		scratchpad.getParent().remove(scratchpad);
		
		// The second scratchpad is only created after the first one was removed, so //scratchpad
		// lookups now see only the old chart nodes. Parked crosstab members that no row reclaimed
		// were dropped together with the first scratchpad.
		scratchpad = spec.getRootElement().addElement("scratchpad");
		Element chartNodesParent = (Element) spec.selectSingleNode(chartRowPath);
		try {
			chartNodesParent = move((Element) spec.selectSingleNode(chartRowPath + "/chartNodes"), scratchpad);
		} catch (NullPointerException e) {
			FFDCFilter.processException(e, "CognosReport::addLayoutRows", "4", this,
				new Object[] { spec, jObj });
		}
		Element chartNodes = chartNodesParent.addElement("chartNodes");

		for (int i =0; i < rows.size(); i++) {
			JSONObject item = (JSONObject) rows.get(i);
			// Items marked skipchart, such as the member from getRowArray, get a crosstab node but
			// no chart node.
			if ("true".equals(item.get("skipchart"))) continue;
			addChartNode(chartNodes, (String) item.get("name"));
		}
		
		scratchpad.getParent().remove(scratchpad);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addLayoutRows(Document spec, JSONObject inputs)", spec);
		}
		return spec;
	}
	
	/**
	 * Returns the element's former parent, not the target, so callers can add a replacement where
	 * the moved element was. The element must have a parent.
	 */
	private Element move(Element ina, Element outa) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "move( Element element, Element target )", new Object[] {ina, outa});
		}
		
		Element parent = ina.getParent();
		// A dom4j node belongs to one parent at a time, so it is detached before being added to
		// the target.
		parent.remove(ina);
		outa.add(ina);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "move( Element element, Element target )", parent);
		}
		return parent;
	}
	
	private Document addLayoutMeasures(Document spec, JSONArray measures, JSONObject inputMap) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addLayoutMeasures( Document spec, JSONArray measures, JSONObject inputs, Logger logger)", 
					new Object[] { spec, measures, inputMap } );
		}
		
		JSONArray columns = (JSONArray) inputMap.get("columns");
		JSONArray rows = (JSONArray) inputMap.get("rows");
		int rowCount = rows == null ? 0 : rows.size();
		int columnCount = columns == null ? 0 : columns.size();
		// Measure edges continue after rows and columns: with 2 rows, 1 column and 2 measures they
		// are e4 and e5.
		int sizeOfInputs = rowCount + columnCount;		
		
		//Place the measures based on the type of the last node in the xTab column
		JSONObject last = (columns == null || columns.isEmpty() ? null : (JSONObject) columns.get(columnCount - 1));
		// type is that of the last column. After a measure column, the measures become its
		// siblings; otherwise they nest under the deepest column node.
		String type = (columns == null || columns.isEmpty() ? "dimension" : (String) last.get( "type" ));
		
		Element crosstabColumnNode = null; 
		Element crosstabColumns = (Element) spec.selectSingleNode("//crosstab/crosstabColumns");
		// Without crosstabColumns, as after addLayoutColumns removed them for an empty column
		// list, the measures become the top-level column nodes.
		if (crosstabColumns == null) {
			Element element = (Element) spec.selectSingleNode("//crosstab");
			crosstabColumnNode = element.addElement("crosstabColumns");
		} else {
			Element element = (Element) spec.selectSingleNode("//crosstab/crosstabColumns//crosstabNode[not(crosstabNestedNodes)]");
			if (type.equals("measure")) {
				crosstabColumnNode = element.getParent();
			} else {
				crosstabColumnNode = element.addElement("crosstabNestedNodes");
			}
		}
		
		for (int i = 0; i < measures.size(); i++) {
			JSONObject item = (JSONObject) measures.get(i);
			String measure = (String) item.get("name");
			String measureType = (String) item.get("type");
			
			// Adds the metric element on the columns
			addCrossTabNode(crosstabColumnNode, measure, "e" + (i + 1 + sizeOfInputs));
		}
		
		// Chart measures go into the row series under chartNodes, which is recreated when missing.
		Element chartColumn = (Element) spec.selectSingleNode(chartRowPath + "/chartNodes");
		if (chartColumn == null) {
			Element element = (Element) spec.selectSingleNode(chartRowPath);
			chartColumn = element.addElement("chartNodes");
		}
		
		//Add the chart nodes of the measures
		for (int i = 0; i < measures.size(); i++) {
			JSONObject item = (JSONObject) measures.get(i);
			String measure = (String) item.get("name");
			addChartNode(chartColumn, measure);
		}
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addLayoutMeasures( Document spec, JSONArray measures, JSONObject inputs, Logger logger)", spec);
		}
		return spec;
	}
	
	/**
	 * <chartNodes>
	 *  <chartNode>
            <chartNodeMembers>
               <chartNodeMember refDataItem="Diagnosis Source">
                    <chartContents>
                          <chartTextItem>
                                <dataSource>
                                    <memberCaption/>
                                </dataSource>
                          </chartTextItem>
                    </chartContents>
               </chartNodeMember>
            </chartNodeMembers>
      </chartNode>
    <chartNodes>
	 * @param spec
	 * @param jObj
	 * @return
	 */
	private Document addLayoutColumns(Document spec, JSONObject jObj) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addLayoutColumns(Document spec, JSONObject inputs)", new Object[] {spec, jObj });
		}
		
		JSONArray columns = (JSONArray) jObj.get("columns");
		// With no columns, every column part is removed: the chart axis nodes, the element at the
		// coexistence path (set only for pie and gauge), and crosstabColumns.
		if (columns == null || columns.isEmpty()) {
			Element chartColumns = (Element) spec.selectSingleNode(chartColumnPath + "/chartNodes");
			if (chartColumns != null) {
				Element chartColumn = chartColumns.getParent();
				chartColumn.remove(chartColumns);
				if (chartColumn.elements().size() == 0) {
					chartColumn.getParent().remove(chartColumn);
				}
			}
			if (chartColumnCoexistencePath != null) {
				Element ele = (Element) spec.selectSingleNode(chartColumnCoexistencePath);
				if (ele != null) {
					ele.getParent().remove(ele);
				}
			}
			Element crosstabColumns = (Element) spec.selectSingleNode("//crosstab/crosstabColumns");
			if (crosstabColumns != null) {
				crosstabColumns.getParent().remove(crosstabColumns);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME, "addLayoutColumns(Document spec, JSONObject inputs)", spec);
			}
			return spec;
		}
		
		JSONArray rows = (JSONArray) jObj.get("rows");
		if (rows == null) {
			rows = new JSONArray();
		}
		
		// Same scratchpad scheme as addLayoutRows: old columns are parked, the rebuild reclaims
		// members by name, and the rest is dropped.
		Element scratchpad = spec.getRootElement().addElement("scratchpad");
	
		Element crosstabColumns = (Element) spec.selectSingleNode("//crosstab/crosstabColumns");
		Element crosstabColumn = (Element) spec.selectSingleNode("//crosstab");
		if (crosstabColumns != null) {
			crosstabColumn = move(crosstabColumns, scratchpad);
		}
		Element crosstabNodes = crosstabColumn.addElement("crosstabColumns");
		
		for (int i = 0; i < columns.size(); i++) {
			JSONObject item = (JSONObject) columns.get(i);
			String name = (String) item.get("name");
			String type = (String) item.get("type");
			String previousType  = "n/a";
			if (i == 0) {
//				 root entity for the cross tab.
			} else {
				JSONObject previousItem = (JSONObject) columns.get(i - 1);
				previousType = (String) previousItem.get("type");
			}
			logger.info("Adding column: " + name + ", of type " + type);
			if (i == 0) { // root
				// Column edges follow the rows: with 2 rows, the first column is e3.
				addCrossTabNode(crosstabNodes, name, "e" + (i + 1 + rows.size()));
			} else if (type.equals("member") && previousType.equals("children")) { // member / child
				addCrossTabNodeStyleOL(crosstabNodes, name, "e" + (i + 1 + rows.size()));
			} else if (type.equals("measure") && previousType.equals("measure")) { // more than one measure, in the columns
				String tempName = "//crosstab/crosstabColumns//crosstabNode[not(crosstabNestedNodes)]";
				spec.asXML();
				Element ele = (Element) spec.selectSingleNode(tempName);
				addCrossTabNode(ele.getParent(), name, "e" + (i + 1 + rows.size()));
			} else {
				Element ele = (Element) spec.selectSingleNode("//crosstab/crosstabColumns//crosstabNode[not(crosstabNestedNodes)]");
				Element nestedNodes = ele.addElement("crosstabNestedNodes");
				addCrossTabNode(nestedNodes, name, "e" + (i + 1 + rows.size()));
			}
			
		}
		scratchpad.getParent().remove(scratchpad);

		scratchpad = spec.getRootElement().addElement("scratchpad");
		
		Element chartColumnsParent = (Element) spec.selectSingleNode(chartColumnPath + "/chartNodes");
		if (chartColumnsParent != null) {
			move(chartColumnsParent, scratchpad);
		}
		// The chart axis element itself must exist here; only its old chartNodes were parked.
		crosstabColumn = (Element) spec.selectSingleNode(chartColumnPath);
		chartColumnsParent = crosstabColumn.addElement("chartNodes");
		
		//Add the X-Axis definitions of the chart
		for (int i = 0; i < columns.size(); i++) {
			JSONObject item = (JSONObject) columns.get(i);
			if ("true".equals(item.get("skipchart"))) continue;
			
			String name = (String) item.get("name");
			String type = (String) item.get("type");
			String previousType  = "n/a";
			if (i == 0) {
//				 root entity for the cross tab.
			} else {
				JSONObject previousItem = (JSONObject) columns.get(i - 1);
				previousType = (String) previousItem.get("type");
			}
			// Unlike the crosstab, any member starts a new top-level chart node, whatever precedes
			// it. previousType is read from the preceding column even when that column was skipped
			// for the chart.
			if (i == 0 || type.equals("member")) { // root
				addChartNode(chartColumnsParent, name);
			} else if (type.equals("measure") && previousType.equals("measure")) { // more than one measure, in the columns
				String tempName = chartColumnPath + "/chartNodes//chartNode[not(chartNestedNodes)]";
				Element ele = (Element) spec.selectSingleNode(tempName);
				addChartNode(ele.getParent(), name);
			} else {
				spec.asXML();
				Element ele = (Element) spec.selectSingleNode(chartColumnPath + "/chartNodes//chartNode[not(chartNestedNodes)]");
				Element nestedNodes = ele.addElement("chartNestedNodes");
				addChartNode(nestedNodes, name);
			}
			
		}
		
		scratchpad.getParent().remove(scratchpad);	
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addLayoutColumns(Document spec, JSONObject inputs)", spec);
		}
		return spec;
	}

	/**
	 * Returns, in String form, the last token of the input
	 * @param input
	 * @param deliminators
	 * @return
	 */
	public static String getLastToken(String input, String deliminators) {		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getLastToken(String input, String deliminators)", new Object[] {input, deliminators});
		}
		// Every character of deliminators is a separator on its own. [NS].[Measure Dimension]
		// gives NS and Measure Dimension, so the result is Measure Dimension. Empty input, or
		// input of only delimiters, returns null.
		StringTokenizer st = new StringTokenizer(input, deliminators);
		String last = null;
		while(st.hasMoreElements()) {
			last = st.nextToken();
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getLastToken(String input, String deliminators)", last);
		}
		return last;
	}
	
	/**
	 * Adds a chart node with the supplied label name to the parent element.
	 * A matching chart node member kept in the scratchpad is reused, otherwise
	 * a new element structure is created.
	 * @param parent
	 * @param name
	 */
	private void addChartNode(Element parent, String name) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addChartNode( Element parent, String name)", new Object[] {parent, name});
		}
		
		// In the chart the whole chartNodeMember is reclaimed and wrapped in a new chartNode. In
		// the crosstab the crosstabNodeMembers container is reclaimed instead.
		String xpath = "//scratchpad//chartNodeMembers/chartNodeMember[@refDataItem=" + xpathLiteral(name) + "]";
		Element remove = (Element) parent.getDocument().selectSingleNode(xpath);
		if (remove == null) {
			Element ele = parent.addElement("chartNode");
			ele = ele.addElement("chartNodeMembers")
				.addElement("chartNodeMember").addAttribute("refDataItem", name);
		ele = ele.addElement("chartContents").addElement("chartTextItem")
				.addElement("dataSource").addElement("memberCaption");
		} else {
			Element ele = parent.addElement("chartNode");
			ele = ele.addElement("chartNodeMembers");
			move(remove, ele);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addChartNode( Element parent, String name)");
		}
	}
	

	
	/**
	 * This creates a crosstab node under the given parent. 
	 * @param parent Starting parent element.
	 * @param name Label value.
	 * @param edgeName The edge location of the node member.
	 */
	private void addCrossTabNode(Element parent, String name, String edgeName) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addCrossTabNode( Element parent, String name, String edgeLocation)", new Object[] {parent, name, edgeName});
		}
		
		// A new crosstabNode is always added, whether or not a member is reclaimed.
		Element nodes = parent.addElement("crosstabNode");
		// reclaim any old node members kept in the scratchpad so their content is kept
		String xpath = "//scratchpad//crosstabNodeMembers[crosstabNodeMember[@refDataItem=" + xpathLiteral(name) + "]]";
		Element remove = (Element) parent.getDocument().selectSingleNode(xpath);
		if (remove == null) {
			Element ele = nodes.addElement("crosstabNodeMembers")
				.addElement("crosstabNodeMember").addAttribute("refDataItem", name)
				.addAttribute("edgeLocation", edgeName);
			ele.addElement("style").addElement("defaultStyles").addElement("defaultStyle").addAttribute("refStyle", "ml"); 
			ele.addElement("contents").addElement("textItem")
				.addElement("dataSource").addElement("memberCaption");
		} else {
			// A reclaimed member keeps its own edgeLocation and style. edgeName is only used for
			// new members.
			move(remove, nodes);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addCrossTabNode( Element parent, String name, String edgeLocation)");
		}
	}

	/**
	 * Like "addCrossTabNode(...)", but the node member uses the "ol" style
	 * and also gets a fact cell. Used for members that follow a children set.
	 * @param parent Element to add any new element
	 * @param name Label value.
	 * @param edgeName The edge location of the node member.
	 */
	private void addCrossTabNodeStyleOL(Element parent, String name, String edgeName) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addCrossTabNodeStyleOL( Element parent, String name, String edgeLocation)", new Object[] {parent, name, edgeName});
		}
		
		Element nodes = parent.addElement("crosstabNode");
		String xpath = "//scratchpad//crosstabNodeMembers[crosstabNodeMember[@refDataItem=" + xpathLiteral(name) + "]]";
		Element remove = (Element) parent.getDocument().selectSingleNode(xpath);
		if (remove == null) {
			Element ele = nodes.addElement("crosstabNodeMembers")
				.addElement("crosstabNodeMember").addAttribute("refDataItem", name)
				.addAttribute("edgeLocation", edgeName);
			ele.addElement("style").addElement("defaultStyles").addElement("defaultStyle").addAttribute("refStyle", "ol"); 
			ele.addElement("contents").addElement("textItem")
				.addElement("dataSource").addElement("memberCaption");
			ele.addElement("factCell").addElement("style").addElement("defaultStyles").addElement("defaultStyle").addAttribute("refStyle", "ol");
		} else {
			// A reclaimed member keeps its own style and fact cell. The "ol" style is only applied
			// to new members.
			move(remove, nodes);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addCrossTabNodeStyleOL( Element parent, String name, String edgeLocation)");
		}
	}
	
	/**
	 * Quotes a value as an XPath string literal, using concat when it
	 * contains both quote characters.
	 */
	private static String xpathLiteral(String s) {
		if (s == null || s.indexOf('\'') < 0) {
			return "'" + s + "'";
		}
		if (s.indexOf('"') < 0) {
			return "\"" + s + "\"";
		}
		return "concat('" + s.replace("'", "',\"'\",'") + "')";
	}

	/**
	 * Replaces the drill behavior and member set structure of the report
	 * for the non-measure row and column items.
	 * @param spec
	 * @param jObj
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Document addDrillRules(Document spec, JSONObject jObj) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDrillRules( Document doc, JSONObject inputs )", new Object[] { spec, jObj } );
		}
		
		String xpath = "//drillBehavior";
		String xpath2 = "//drillQueryBehavior";
		// The existing drill query behavior and member set structure are removed on every call,
		// even when no new ones follow.
		Element drillBehavior = (Element) spec.selectSingleNode(xpath);
		Element drillQueryBehavior = (Element) spec.selectSingleNode(xpath2);
		if (drillQueryBehavior != null) {
			drillQueryBehavior.getParent().remove(drillQueryBehavior);
		}
		xpath2 = "//query[@name='Query1']";
		Element query = (Element) spec.selectSingleNode(xpath2);
		
		Element memberSetStructures = (Element) spec.selectSingleNode("//memberSetStructure");
		if (memberSetStructures != null) {
			memberSetStructures.getParent().remove(memberSetStructures);
		}
		
		JSONArray columns = (JSONArray) jObj.get("columns");
		JSONArray rows = (JSONArray) jObj.get("rows");
		columns = removeInputMeasuresFromList(columns);
		rows = removeInputMeasuresFromList(rows);
		// Drill rules only come with more than one drillable item on an edge. Measures and
		// skipdrill items do not count.
		if (columns.size() <= 1 && rows.size() <= 1) {
			return spec;
		}
		
		// drillBehavior must exist in the document once rules are added.
		drillBehavior = drillBehavior.addElement("drillQueryBehavior").addAttribute("refQuery", "Query1");
		
		// Schema requires that the element "memberSetStructure" appear after the element "selection",
		// so it is added at the very end of the query.
		memberSetStructures = query.addElement("memberSetStructure");
		
		if (columns != null && !columns.isEmpty()) {
			// The last item of each list gets no rule: three drillable columns give rules for the
			// first two.
			for (int i =0; i < columns.size() -1; i++) {
				addDrillRule(drillBehavior, memberSetStructures, ((JSONObject) columns.get(i)));
			}
		}
		if (rows != null && !rows.isEmpty()) {
			for (int i =0; i < rows.size() -1; i++) {
				addDrillRule(drillBehavior, memberSetStructures,  ((JSONObject) rows.get(i)));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDrillRules( Document doc, JSONObject inputs )", spec);
		}
		return spec;
	}

	@SuppressWarnings("unchecked")
	private JSONArray removeInputMeasuresFromList(JSONArray md) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "removeInputMeasuresFromList( JSONArray inputs )", md);
		}
		
		// Returns a new list, never null; a null input gives an empty one. Every element needs a
		// type.
		JSONArray removed = new JSONArray();
		if (md == null) {
			return removed;
		}
		for (int i = 0; i < md.size(); i++) {
			JSONObject element = (JSONObject) md.get(i);
			if (!((String) element.get("type")).equals("measure")) {
				if ("true".equals(element.get("skipdrill"))) continue; 
				removed.add(element);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "removeInputMeasuresFromList( JSONArray inputs )", removed);
		}
		return removed;
	}

	/**
	 * <memberSetStructure>
     		<memberSet name="Date" refDataItem="Date">
     			<memberSetStructure>
        		<memberSet name="Provider" refDataItem="Provider">
           	 		<memberSetStructure>
               			<memberSet name="Specialty" refDataItem="Specialty">
                 			<memberSetStructure/>
              				</memberSet>
          			</memberSetStructure>
        		</memberSet>
    		</memberSetStructure>
	 * @param drillBehavior
	 * @param memberSetStructure
	 * @param item
	 */
	private void addDrillRule(
					Element drillBehavior,
					Element memberSetStructure,
					JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDrillRule( Element drillQuerySection, Element memberSetSection, JSONObject item )", 
					new Object[] {drillBehavior, memberSetStructure, item } );
		}

		String memberSetName = (String) item.get("name");
		String memberSetType = (String) item.get("type");
		
		// Each call adds a flat memberSet under the same memberSetStructure, named after the item
		// and referencing it.
		Element memberSet = memberSetStructure.addElement("memberSet").addAttribute("name", memberSetName);
		memberSet.addAttribute("refDataItem", memberSetName);

		Element drillBehaviorRef = drillBehavior.addElement("drillDataItemBehavior")
				.addAttribute("drillColumnTitle", "levelLabel")
				.addAttribute("refDataItem", memberSetName);
		drillBehaviorRef.addElement("drillUpBehavior").addElement("drillSimpleType")
				.addAttribute("type", "replaceExpression");
		drillBehaviorRef.addElement("drillDownBehavior").addElement("drillSimpleType")
				.addAttribute("type", "replaceExpression");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDrillRule( Element drillQuerySection, Element memberSetSection, JSONObject item )");
		}
	}

	/**
	 *         <defaultMeasure refDataItem="Total Insurance Cost">
            <style>
                <defaultStyles>
                    <defaultStyle refStyle="dm"/>
                </defaultStyles>
            </style>
        	</defaultMeasure>
	 * @param spec
	 * @param jObj
	 * @return
	 */
	private Document addMeasures(Document spec, JSONObject jObj) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addMeasures(Document doc, JSONObject input)", new Object[] { spec, jObj });
		}
		JSONArray measures = (JSONArray) jObj.get("measures");
		// With no measure, the default measure is removed. Exactly one is set as the default
		// measure of crosstab and chart. Two or more remove the default and lay out each measure
		// as its own node.
		if (measures == null || measures.isEmpty()) {
			dropMeasures(spec);
		} else if (measures.size() == 1) {
			spec = updateLayoutReference(spec, (String) ((JSONObject) measures.get(0)).get("name"));
		} else {
			dropMeasures(spec);
			addLayoutMeasures(spec, measures, jObj);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addMeasures(Document doc, JSONObject input)", spec);
		}
		return spec;
	}



	/**
	 * <dataItemMeasure name="Total Number of Patients">
         <dmMember>
            <MUN>[M2M_Insurance].[Measure Dimension].[Total Number of Patients]</MUN>
            <itemCaption>Total Number of Patients</itemCaption>
         </dmMember>
         <XMLAttributes>
            <XMLAttribute output="no" name="RS_dataType" value="1"/>
         </XMLAttributes>
    </dataItemMeasure>
    <dataItemMeasure name="Average Cost Of Insurance" summarization="average">
         <dmMember>
            <MUN>[M2M_Insurance].[Measure Dimension].[Average Cost Of Insurance]</MUN>
            <itemCaption>Average Cost Of Insurance</itemCaption>
         </dmMember>
         <XMLAttributes>
            <XMLAttribute output="no" name="RS_dataType" value="2"/>
         </XMLAttributes>
    </dataItemMeasure>
	 * @param spec
	 * @param selection
	 * @param item 
	 */
	private void addMeasure(Document spec, Element selection, JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addMeasure( Document doc, Element selection, JSONObject item)", new Object[] {spec, selection, item});
		}
		
		String dataItemSetName = (String) item.get("name");
		String hierarchy = (String) item.get("path");
		// [NS].[Measure Dimension].[Sales] gives the DUN [NS].[Measure Dimension] and the caption
		// Measure Dimension.
		String dimension = hierarchy.substring(0, hierarchy.lastIndexOf('.'));
		String dimensionName = getLastToken(dimension, "[.]");
		
		Element dataItemSet = selection.addElement("dataItemMeasure").addAttribute("name", dataItemSetName);
		Element dmMember = dataItemSet.addElement("dmMember");
		dmMember.addElement("MUN").setText(hierarchy);
		dmMember.addElement("itemCaption").setText(dataItemSetName);
		Element dmDimension = dataItemSet.addElement("dmDimension");
		dmDimension.addElement("DUN").setText(dimension);
		dmDimension.addElement("itemCaption").setText(dimensionName);
		
		Element XMLAttribute = dataItemSet.addElement("XMLAttributes").addElement("XMLAttribute");
		XMLAttribute.addAttribute("output", "no");
		XMLAttribute.addAttribute("name", "RS_dataType");
		XMLAttribute.addAttribute("value", "1");
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addMeasure( Document doc, Element selection, JSONObject item)");
		}
	}

	/**
	 * Example
	 * <dataItemMember name="All Primary Care Physicians">
			<MUN>[M2M_Insurance].[Providers].[Provider].[Primary Care Physicians]->[all]</MUN>
			<itemCaption>All Primary Care Physicians</itemCaption>
       </dataItemMember>
       <dataItemMember name="Primary Care Physicians">
            <MUN>[M2M_Insurance].[Providers].[Provider].[Providers (All)].[Primary Care Physicians]</MUN>
            <itemCaption>Primary Care Physicians</itemCaption>
       </dataItemMember>
	 * @param spec
	 * @param selection
	 * @param item
	 */
	private void addMember(Document spec, Element selection,
			JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addMember( Document doc, Element selection, JSONObject item)", new Object[] {spec, selection, item});
		}
		addDataItem(spec, selection, item, "dataItemMember");
				
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addMember( Document doc, Element selection, JSONObject item)");
		}
	}

	private void addChildren(Document spec, Element selection,JSONObject item) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addChildren( Document doc, Element selection, JSONObject item)", new Object[] {spec, selection, item});
		}
		
		//Signatures don't need to be different, cascading.
		addDataItem(spec, selection, item, "dataItemChildrenSet");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addChildren( Document doc, Element selection, JSONObject item)");
		}
	}
	private void addDataItem(Document spec, Element selection,JSONObject item, String tagName) {
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDataItem( Document doc, Element selection, JSONObject item, String itemName)", new Object[] {spec, selection, item, tagName});
		}

		String memberName = (String) item.get("name");
		String member = new String((String) item.get("path"));
		String label = (String) item.get("label");
		String parent = (String) item.get("drillparent");
		
		// Splits on each of the characters # ' [ . ] separately, so the first three tokens are
		// namespace, dimension and hierarchy. [NS].[Region].[Region].[Region(All)]->[all] gives
		// NS, Region, Region, and a leading #' of a macro MUN is skipped the same way. A name
		// containing any of those characters splits into extra tokens.
		StringTokenizer st = new StringTokenizer(member, "#'[.]");
		
		// A path with fewer than three tokens throws NoSuchElementException.
		String topLevelModel = st.nextToken();
		String dimensionModel = st.nextToken();
		String dimensionElement = st.nextToken();
		
		String dun = "[" + topLevelModel + "].[" + dimensionModel + "]";
		String hierarchy = dun + ".[" + dimensionElement + "]";
		
		Element dataItemSet = selection.addElement(tagName).addAttribute("name", memberName);
		if (label != null) {
			dataItemSet.addAttribute("label", label);
		}
		
		Element dmMember = dataItemSet.addElement("dmMember"); 
		// The MUN keeps the full path, including any ->[all] suffix or macro.
		dmMember.addElement("MUN").setText(member);
		dmMember.addElement("itemCaption").setText(memberName);
		Element dmDimension = dataItemSet.addElement("dmDimension");
		dmDimension.addElement("DUN").setText(dun);
		dmDimension.addElement("itemCaption").setText(dimensionModel);
		Element dmHierarchy = dataItemSet.addElement("dmHierarchy");		
		dmHierarchy.addElement("HUN").setText(hierarchy);
		dmHierarchy.addElement("itemCaption").setText(dimensionElement);
		
		// RS_drillparent is only written when the item carries drillparent.
		if (parent != null) {
			Element dmAttributes = dataItemSet.addElement("XMLAttributes")
										.addElement("XMLAttribute");
			dmAttributes.addAttribute("output", "no");
			dmAttributes.addAttribute("name", "RS_drillparent");
			dmAttributes.addAttribute("value", parent);		 		
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDataItem( Document doc, Element selection, JSONObject item, String itemName)");
		}
	}

	/**
	 * <layoutSpecifications>
         <chart refQuery="M2M Insurance Step 2">
         	<?Copy_the_chart_sub_tree_here?>
         	  <v2_combinationChart>
               <v2_bar>
                    <v2_chartMeasure refDataItem="Total Insurance Cost">
                   	 <style>
                          <defaultStyles>
                                <defaultStyle refStyle="dm"/>
                          </defaultStyles>
                    	</style>
                    </v2_chartMeasure>
                   <v2_chartNodes>
                       <v2_chartNodeMember refDataItem="Provider">
                      <v2_chartContents>
                            <v2_chartTextItem>
                            <dataSource>
                                  <memberCaption/>
                            </dataSource>
                            </v2_chartTextItem>
                      	</v2_chartContents>
                      </v2_chartNodeMember>
                    </v2_chartNodes>
               </v2_bar>
                <v2_commonAxis>
                    <v2_chartNodeMember refDataItem="Date">
                       <v2_chartContents>
                            <v2_chartTextItem>
                            <dataSource>
                                  <memberCaption/>
                                  </dataSource>
                            </v2_chartTextItem>
                      	</v2_chartContents>
                   		</v2_chartNodeMember>
            </v2_commonAxis>
            </v2_combinationChart>
		 </chart>
	</layoutSpecifications>
	 * @param spec
	 * @param name
	 * @return
	 */
	private Document updateLayoutReference(Document spec, String name) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "updateLayoutReference(Document doc, String replacement)", new Object[] { spec, name });
		}

		Element ele = (Element) spec.selectSingleNode("//crosstab");
		Element element = (Element) spec.selectSingleNode("//crosstab/defaultMeasure");
		// A default measure is only created when a crosstab exists.
		if (element == null && ele != null) {
			element = ele.addElement("defaultMeasure");
		}
		
		if (element != null) {
			element.addAttribute("refDataItem", name);
		}
		
		element = (Element) spec.selectSingleNode(chartPath);
		Element ele2 = (Element) spec.selectSingleNode(chartMeasurePath);
		if (ele2 == null && element != null) {
			// create the missing elements of the measure path below the chart root
			StringTokenizer st = new StringTokenizer(chartMeasurePath.substring(chartPath.length() + 1), "/");
			while (st.hasMoreTokens()) {
				String tmp = st.nextToken();
				ele2 = element.element(tmp);
				if (ele2 == null) {
					ele2 = element.addElement(tmp);
				}
				element = ele2;
			}
		}
		if (ele2 != null) {
			ele2.addAttribute("refDataItem", name);
		}
		
		element = (Element) spec.selectSingleNode("//crosstab/crosstabCorner");
		Element cornerLabel = (Element) spec.selectSingleNode("//crosstab/crosstabCorner//dataItemLabel");
		// refDataItem goes on the existing corner label, or on a new one when the corner exists
		// without a label.
		if (cornerLabel == null && element != null) {
			cornerLabel = element.addElement("cornerLabel");
		}
		if (cornerLabel != null) {
			cornerLabel.addAttribute("refDataItem", name);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "updateLayoutReference(Document doc, String replacement)", spec);
		}
		return spec;
	}

	private Document dropMeasures(Document spec) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "dropMeasures( Document doc )", spec);
		}
		
		// Only the first match of each path is removed.
		Element remove = (Element) spec.selectSingleNode("//crosstab/defaultMeasure");
		if (remove != null) {
			remove.getParent().remove(remove);
		}
		remove = (Element) spec.selectSingleNode(chartMeasurePath);
		if (remove != null) {
			remove.getParent().remove(remove);
		}
		remove = (Element) spec.selectSingleNode("//crosstab/crosstabCorner/contents/textItem");
		if (remove != null) {
			remove.getParent().remove(remove);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "dropMeasures( Document doc )", spec);
		}
		return spec;
		
	}
	
	private Document move(String name, Document spec, String xpath) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "move( String from, Document rspec, String to)", new Object[] {name, spec, xpath});
		}
		
		String old = null;
		Object element = null;
		// Sets the first match: an attribute's value or an element's text. With no match, nothing
		// changes.
		element = spec.selectSingleNode(xpath);
		if (element instanceof Attribute) {
			old = ((Attribute) element).getValue();
			((Attribute) element).setValue(name); 
		} else if (element instanceof Node){
			   old = ((Node) element).getText();
				((Node) element).setText(name);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "move( String from, Document rspec, String to)", spec);
		}
		return spec;
	}

	/**
	 * Sets the model path of the report from the path it is published to.
	 * @param spec
	 * @param pkg
	 * @param path
	 * @return
	 */
	private Document setPackage(Document spec, String pkg, String path) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "setPackage(Document doc, String pkg, String path)", new Object[] { spec, pkg, path });
		}
		
		// A package path P becomes P/model[@name='model'] in the report's modelPath.
		String fullName = path + "/model[@name='model']";
		move(fullName, spec, "//report/modelPath");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "setPackage(Document doc, String pkg, String path)", spec);
		}
		return spec;
	}

	/**
	 * Sets the name of the report in the <reportName> element
	 * @param spec
	 * @param name
	 * @return
	 */
	private Document setReportName(Document spec, String name) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "setReportName( Document doc, String name)", new Object[] { spec, name });
		}
		
		Document result = move(name, spec, "//report//reportName");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "setReportName( Document doc, String name)", result);
		}
		return result;
	}

	/**
	 * Load the inputstream of the initial report document and write this to a 
	 * buffer. Just a simple utility method, for the first initial load.
	 * @param fileName
	 * @return The string for the initial report specification.
	 * @throws IOException
	 */
	private String loadReportSpec(String fileName) throws IOException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "loadReportSpec(String name)", fileName);
		}

		// A missing resource gives a null stream, and the reader constructor then throws
		// NullPointerException.
		InputStream inputStream = CognosReport.class.getResourceAsStream(fileName);

		// The platform default charset decodes the file, and the text is re-encoded as UTF-8 for
		// parsing.
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader inputBufferReader = new BufferedReader(inputStreamReader);
		StringBuffer stringBuffer = null;
		String line = null;
		stringBuffer = new StringBuffer();

		// Just a simple read-every-line-from-buffer
		try {
			while ((line = inputBufferReader.readLine()) != null) {
				// readLine drops the line breaks, so lines are joined with nothing between them, and
				// text split across two lines of the template loses the break.
				stringBuffer.append(line);
			}
		} finally {
			inputBufferReader.close();
		}

		String reportSpec = stringBuffer.toString();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "loadReportSpec(String name)", reportSpec);
		}
		return reportSpec;
	}

	/**
	 * Simple enum object that tracks paths to various chart types.
	 * In some cases we re-reference the "root path" as being some derivative of
	 * rows, columns, and measures. 
	 */
	private enum ChartType {
		
		/**
		 * Paths in order: root, row series, column axis, column coexistence, measure. bar, line
		 * and area differ only in the row series, and coexistence is null except for pie and
		 * gauge.
		 */
		bar("//v2_combinationChart", "//v2_combinationChart//v2_bar", "//v2_combinationChart//v2_commonAxis", null, "//v2_combinationChart/v2_defaultChartMeasure"), //bar
		pie ("//v2_pieChart", "//v2_pieChart//v2_pieSlices", "//v2_pieChart//v2_category", "//v2_pieChart//v2_matrix", "//v2_pieChart/v2_defaultChartMeasure"), //pie
		line ("//v2_combinationChart", "//v2_combinationChart//v2_line", "//v2_combinationChart//v2_commonAxis", null, "//v2_combinationChart/v2_defaultChartMeasure"), //line
		area ("//v2_combinationChart", "//v2_combinationChart//v2_area", "//v2_combinationChart//v2_commonAxis", null, "//v2_combinationChart/v2_defaultChartMeasure"), //area
		scatter ("//v2_scatterChart", "//v2_scatterChart//v2_series", "//v2_scatterChart//v2_category", null, "//v2_scatterChart/v2_xAxis/v2_chartMeasure"), //scatter
		gauge ("//v2_gaugeChart", "//v2_gaugeChart//v2_gaugeNeedle", "//v2_gaugeChart//v2_category", "//v2_gaugeChart//v2_matrix", "//v2_gaugeChart/v2_defaultChartMeasure"); //gauge
		
		
		private String rootPath;
		private String rowPath; 
		private String columnPath; 
		private String columnCoexistencePath;
		private String measurePath;
		
		private ChartType(String root, String row, String column, String coexistence, String measure) {
			this.rootPath = root;
			this.rowPath = row;
			this.columnPath = column;
			this.columnCoexistencePath = coexistence;
			this.measurePath = measure;
		}
		
		 public String getRootPath() {
			 return this.rootPath;
		 }
	
		 public String getRowPath() {
			 return this.rowPath;
		 }
		 
		 public String getColumnPath() {
			 return this.columnPath;
		 }
		 
		 public String getColumnCoexistencePath() {
			 return this.columnCoexistencePath;
		 }
		 
		 public String getMeasurePath() {
			 return this.measurePath;
		 }
		 
		 public static ChartType valueByName(String name) {
			 for (ChartType type : ChartType.values()) {
				 // Case-insensitive match on the constant name. Null or unknown names fall through
				 // to bar.
				 if (type.toString().equalsIgnoreCase(name)) {
					 return type;
				 }
			 }
			 // return the bar chart default.
			 return ChartType.bar;
		 }
	}
}
