/*
 * Builds an annotated SVG diagram for a monitored context and keeps it, with its size, for a
 * portlet view. getContextDiagram loads the diagram XML from the repository and hands it to
 * getDiagramFromDiagramFormatter. That method collects a value for each id the diagram references:
 * KPI values come from MDX queries run through a DataBlox, and per-instance metric values come
 * from a runtime table query in constructMetricValuesMap when an instance id was given. All values
 * go into one map keyed by the diagram's own ids, which DiagramFormatter renders into SVG,
 * receiving this bean as its IURLProvider. Call setBloxContext before any KPI lookup, and call
 * getContextDiagram before getsvgDiagram or getEmbedStyle, since both read state it stores.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.ibm.wbimonitor.abxutils.DataBloxUtil;
import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.xml.diagram.Diagram;
import com.ibm.wbimonitor.xml.diagram.DiagramDataValue;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.diagram.IURLProvider;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletURL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * This class handles retrieval of the SVG Diagram from the repository to Visualize Context Data.
 * It also computes the kpi value for each kpi mapped to the diagram for display in the SVG Diagram.
 * <p>
 *
 */
public class DiagramBean  implements IURLProvider {
	public static final String COPYRIGHT =
		"Licensed Material - Property of IBM "
		+ "5724-M24 "
		+ "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  " + 
		"US Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Messages logged through this logger are looked up in the named resource bundle, so its
	 * strings are localized for the server.
	 */
	private static Logger fLogger = Logger.getLogger(DiagramBean.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.process_message");
	/**
	 * Set by getContextDiagram only when formatting succeeds and null until then; getsvgDiagram
	 * parses and re-serializes it on each call.
	 */
	private String svgDiagram;
	private RepositoryHandler fRepositoryHandler;
	private RuntimeHandler fRuntimeHandler;
	private long versionId;
	/**
	 * Base path that computePath resolves diagram ids against, and the key passed to getLongMcId
	 * to find the runtime table.
	 */
	private String contextId;
	/**
	 * Null until setBloxContext runs; getKpiValue reads it to find or create its DataBlox.
	 */
	private BloxContext bloxContext;
	/**
	 * Suffix of the DataBlox id, so each portlet namespace keeps its own query blox in the shared
	 * BloxContext.
	 */
	private String namespace;
	/**
	 * One URL object shared by the constructor and getURL; both write parameters into it, so it is
	 * changed in place and not copied.
	 */
	private PortletURL fURL;
	private Locale locale;
	/**
	 * Style text of the form "width:W;height:H", built from the formatted diagram's size.
	 */
	private String embedStyle;
	/**
	 * Text of a numeric instance id; when null, getDiagramFromDiagramFormatter skips per-instance
	 * metric values entirely.
	 */
	private String instanceId;
	/**
	 * Chooses which id column constructMetricValuesMap filters on: PARENT_MCIID when true,
	 * MCI_MCIID when false.
	 */
	private boolean isDrillDown;

	/**
	 * Given a KPI get its MDX Query adjusted for any window date.
	 * @param thisKpi
	 */
	public String constructMDXQuery(KpiBean thisKpi)
	{
		if (fLogger.isLoggable(WsLevel.FINEST))
			fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"constructMDXQuery(KpiBean = " + thisKpi + ")", "Method Started");		

		// A null KPI yields a null query without calling MDXUtil.
		if (thisKpi == null)
			return null;
		
		String mdxQuery = thisKpi.getMdxQuery();
		
		// The time period is always computed in UTC.
		String timeZoneStr = "UTC";
		// The KPI's stored query is rewritten using its time settings (period method, repeating
		// type, rolling day count, current-period flag and fixed start and end dates) against its
		// time dimension; the result is the exact query getKpiValue runs.
		mdxQuery = MDXUtil.updateMdxWithAnyTimePeriod(mdxQuery, thisKpi.getTimeDimension(), thisKpi.getTimePeriodMethod(),
				thisKpi.getRepeatingPeriodType(), thisKpi.getNumRollingDays(),
				thisKpi.getUseCurrentPeriod(), thisKpi.getFixedStartDate(),
				thisKpi.getFixedEndDate(), timeZoneStr);

		if (fLogger.isLoggable(WsLevel.FINEST))
			fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"constructMDXQuery(KpiBean = " + thisKpi + ")", "Method Ended, mdxQuery = " + mdxQuery);		

		return mdxQuery;
	}
	
	protected void getKpiValueAsXsType(String strValue, KpiBean kpiBean)
	{
		XsDecimal decValue = new XsDecimal(strValue);
		if (kpiBean.getDataType() == "DURATION") {
			if (decValue != null) {
				@SuppressWarnings("unused")
				XsDuration secValue = new XsDuration(decValue.toLong()); // in seconds
			}
		}
	}
	

	/**
	 * Retrieve the value of a KPI mapped to an activity.
	 * @param kpiId
	 */
	public String getKpiValue(KpiBean currentKpi, String kpiId)
	{
		if (fLogger.isLoggable(WsLevel.FINEST))
			fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"getKpiValue(String kpiId = " + kpiId + ")", "Method Started");		
		String kpiStrValue = null;
		String mdxQuery = null;
		
		try {
			// One DataBlox per namespace is cached in the BloxContext under "query" plus the
			// namespace; for example, namespace "ns1" gives id "queryns1". Later KPI lookups reuse
			// it, and only the first lookup creates and initializes it.
			String dataBloxId = "query" + namespace;
			//Get the DataBlox
			DataBlox dataBlox = (DataBlox)bloxContext.getBlox(dataBloxId);
			if (dataBlox == null)
			{
				dataBlox = new DataBlox();
				dataBlox.init(bloxContext, dataBloxId);
			}
			// Clearing the result set before the new query is set keeps the previous KPI's cells
			// from being read back as this KPI's value.
			dataBlox.clearResultSet();
			//Compute the MDX query
			mdxQuery = constructMDXQuery(currentKpi);
			// The cube data source is read from the repository handler on every call rather than
			// cached in the blox.
			dataBlox.setDataSourceName(fRepositoryHandler.getCubeDataSource());
			dataBlox.setQuery(mdxQuery);
			//Retrieve the first cell value which will be the KPI value
			kpiStrValue = DataBloxUtil.getFirstCellValue(dataBlox);
		} catch (Exception e) {
			// Any failure lands here, including a null bloxContext when setBloxContext was not
			// called first. Because kpiStrValue is assigned only by the last statement of the try
			// block, it is still null after any exception, and the method returns null.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.DiagramBean.getKpiValue", "195" ,this);
			if (fLogger.isLoggable(WsLevel.WARNING)) {
				fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
						"KPI = " + kpiId, "could not be retrieved using MDXquery " + mdxQuery +
						"value returned was " + kpiStrValue + "Exception :" + e.getMessage());
				kpiStrValue = null;
			}
		}
		
		if (fLogger.isLoggable(WsLevel.FINEST))
			fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"getKpiValue(String kpiId = " + kpiId + ")", "Method Ended, kpiValue = " + kpiStrValue);		
				
		return kpiStrValue;
	}
	
	/**
	 * Method to retrieve the Context SVG Diagram  to Visualize Context Data.
	 * @param contextId
	 * @param versionId
	 * @exception DashboardException
	 */
	public void getContextDiagram(String contextId, long versionId) throws DashboardException
	{
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
					"getContextDiagram(String contextId = " + contextId +  ", long versionId = " + versionId + ")", "Method Started");		
		
		String contextVisualization = null;
		Object[] messageArgs = null;
		
		// The bundle is loaded with the bean's locale before the lookups, so both exception paths
		// below can build localized messages from it.
		ResourceBundle resources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", locale);		
	    try  {
	    	// KPI location is preferred, try that first.
			contextVisualization = fRepositoryHandler.getKpiContextDiagram(contextId, versionId);
			if (contextVisualization == null) {
				// fall back to the process diagram if the KPI diagram is not available
				contextVisualization = fRepositoryHandler.getProcessDiagram(contextId, versionId);
			}
		} catch (ContextNotValidException e) {
			// An invalid context becomes a DashboardException under the "notfound" key, with the
			// context's name as the message argument and the original exception kept as its cause.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.DiagramBean.getContextDiagram", "231" ,this);
			messageArgs = new Object [] {e.getContextName()};
			if (fLogger.isLoggable(WsLevel.WARNING))
				fLogger.logp(WsLevel.SEVERE, DiagramBean.class.getName(),
					"getContextDiagram(String contextId = " + contextId +  ", VersionId = " + versionId + ")", "Exception Ocurred", e.getMessage());
			throw new DashboardException("view.exception.diagram.notfound",
					    						resources, messageArgs, e);
		} catch (ServicesDatabaseException e1) {
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dashboard.jsr168.process.DiagramBean.getContextDiagram", "239" ,this);
			if (fLogger.isLoggable(WsLevel.WARNING))
				fLogger.logp(WsLevel.SEVERE, DiagramBean.class.getName(),
					"getContextDiagram(String contextId = " + contextId +  ", VersionId = " + versionId + ")", "Exception Ocurred", e1.getMessage());
			// A database failure is reported under a separate key, with no message arguments and
			// no localized bundle.
			throw new DashboardException("view.exception.runtimeDataNotExists", e1);
		}
		
	    // The value is null only when neither the KPI diagram nor the process diagram exists for
	    // this context and version.
	    if (contextVisualization != null)	 // If record exists
	    {
	    	/*
	    	 * Use the DiagramFormatter to retrieve and annotate a SVG diagram
	    	 */
	    	Diagram diagram = getDiagramFromDiagramFormatter(contextVisualization, contextId);
	    	// A null result from the formatter is treated as an invalid diagram, which differs
	    	// from the not-found case below where no XML existed at all.
	    	if (diagram != null) {
	    		svgDiagram = diagram.getSvg();
	    		// The setter writes the same field that was just assigned, so svgDiagram holds the
	    		// SVG text that getsvgDiagram will return.
	    		setSVGDiagram(svgDiagram);
		    	// For example, a width of 800 and a height of 600 give "width:800;height:600".
		    	setEmbedStyle("width:" + diagram.getWidth() + ";" + "height:" + diagram.getHeight());
		    	if (fLogger.isLoggable(WsLevel.FINER))
		    		fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
		    			"getContextDiagram(String contextId = " + contextId +  ", long versionId = " + versionId + ")", "Method Ended");		
		    	return;
	    	} else {
	    		throw new DashboardException("view.exception.error.diagram.notvalid", resources);
	    	}
		} else {
			// If no record exists then throw an exception:
			if (fLogger.isLoggable(WsLevel.INFO))
					fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
				"getContextDiagram(String contextId = " + contextId +  ", VersionId = " + versionId + ")",
				"There is no visualization for this context or there wasa problem retrieving visualization information");
			// Reached when both repository lookups returned null and neither threw.
			throw new DashboardException("view.exception.diagram.notfound", resources);
		}				
	}
	
	/**
	 * Method to retrieve retrieve an annotated SVG Diagram from the DiagramFormatter
	 * @param diagramXml
	 * @return Diagram
	 * @exception DashboardException
	 */
	public Diagram getDiagramFromDiagramFormatter(String diagramXml, String contextId) throws DashboardException
	{
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
					"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", "Method Started");		
		// A new formatter is created on every call; no formatter state carries over between
		// diagrams.
		DiagramFormatter formatter = new DiagramFormatter();
		String kpiName = null, kpiValue = null;
		KpiBean kpiBean = null;
		// Keys are the ids exactly as the formatter returned them, not the full paths from
		// computePath, so the formatter can match each value to the diagram element that names it.
		HashMap metricValues = new HashMap();
		HashMap kpiValues = null;
		Collection metricIds = null;
		Object[] messageArgs = null;
		
		/*
		 * Method call to retrieve the list of Ids referenced in the Diagram
		 */
		try {
			// A failure here is only logged. metricIds then stays null, and the plain-diagram
			// branch below treats it exactly like a null result.
			metricIds = formatter.getRelevantMetricIds(diagramXml);
		} catch (DiagramFormatterException e1) {
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dashboard.jsr168.process.DiagramBean.getDiagramFromDiagramFormatter", "312" ,this);
			if (fLogger.isLoggable(WsLevel.WARNING))
				fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
						"There was a problem retrieving metrics/KPIs referenced in the visualization " +
						"Exception Occurred: " + e1.getMessage());
		}
		
		/*
		 * If no metrics referenced in the diagram, retrieve an un-annotated read only SVG diagram
		 */
		if (metricIds == null) 
		{
			try {
				if (fLogger.isLoggable(WsLevel.INFO))
					fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
						"There were no metrics/KPIs referenced in the visualization, retrieving plain diagram.");
				// The plain diagram carries no values. A formatter failure here is rethrown as a
				// DashboardException under the "notvalid" key, with the context id as the message
				// argument.
				return formatter.getPlainDiagram(diagramXml, this);
			} catch (DiagramFormatterException e2) {
				Diagram diagram = null;
				ResourceBundle resources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", locale);
				messageArgs = new Object [] {contextId};
				if (fLogger.isLoggable(WsLevel.WARNING))
					fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", "There was a problem retrieving plain diagram." + e2.getMessage());
				throw new DashboardException("view.exception.error.diagram.notvalid", resources, messageArgs, e2);
			}
		}
		
		/*
		 * Loop through the list of Ids from the diagram to retrieve the metric values / KPI values
		 */
		for (Iterator iter = metricIds.iterator(); iter.hasNext();)
		{
			/*
			 * Get the metric id
			 */
			String currentMetricId = (String) iter.next();
			if (fLogger.isLoggable(WsLevel.FINEST))
				fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
					"Metric/KPI is " + currentMetricId);
			// A relative id is resolved against the context path; for example, context "/proc/ctx"
			// and id "../kpi1" give "/proc/kpi1".
			String fullyQualifiedMetricPath = computePath(contextId, currentMetricId);
			/*
			 * Get the KPI value
			 */
			kpiBean = null;
			try {
				// A lookup failure is logged and leaves kpiBean null. The id then gets no KPI
				// entry, but it can still receive a metric value from constructMetricValuesMap.
				kpiBean = fRepositoryHandler.getKpiBeanById(fullyQualifiedMetricPath);
			} catch (ServicesDatabaseException e3)
			{
				if (fLogger.isLoggable(WsLevel.WARNING))
					fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
						"There was a problem retrieving KPIBean " + e3.getMessage());
			}
			if (kpiBean != null) {
				kpiValue = getKpiValue(kpiBean, fullyQualifiedMetricPath);
				// An empty result and the three marker strings below, compared ignoring case, are
				// all turned into null. The branches differ only in their log text, and none of
				// the marker text reaches XsDecimal.
				if (kpiValue == null || kpiValue.equals(""))
				{
					if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")",
							"Cannot retrieve the value of KPI with " + currentMetricId + " using MDXQuery " +
							" Value returned was " + kpiValue );
					kpiValue = null;
				}
				else if (kpiValue.equalsIgnoreCase("#Error")) 	{
					if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")",
							"Cannot retrieve the value of KPI with " + currentMetricId + " using MDXQuery " +
							" Value returned was " + kpiValue + " Error executing the MDX query, please check the Alphablox logs.");
					kpiValue = null;
				}
				else if (kpiValue.equalsIgnoreCase("#Missing")) 	{
					if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")",
							"Cannot retrieve the value of KPI with " + currentMetricId + " using MDXQuery " +
							" Value returned was " + kpiValue + " No data found for the MDX query, the datamart is not yet populated with any data matching the MDX query.");
					kpiValue = null;
				}
				else if (kpiValue.equalsIgnoreCase("#No Access")) 	{
					if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")",
							"Cannot retrieve the value of KPI with " + currentMetricId + " using MDXQuery " +
							" Value returned was " + kpiValue + " Insufficient access to perform the MDX query.");
					kpiValue = null;
				}
				XsDecimal kpiDecValue = null;
				String kpiDecStr = null;
				// A null value leaves the decimal null. The entry is still stored below, so the
				// formatter sees the id with an empty value instead of a missing key.
				if (kpiValue != null)
					kpiDecValue = new XsDecimal(kpiValue);
				
				// The data type is compared ignoring case. For DURATION KPIs the decimal is
				// converted through toLong into an XsDuration; all other KPIs keep the decimal
				// value.
				if (kpiBean.getDataType().equalsIgnoreCase("DURATION")) {
					XsDuration kpiDurValue = null;
					if (kpiDecValue != null)  
						kpiDurValue = new XsDuration(kpiDecValue.toLong()); // convert to seconds
					
					// 24: duration value
					DiagramDataValue dataValue = new DiagramDataValue(
							  24,
							  kpiDurValue);
					
					// The map is keyed by the relative id, matching the keys that
					// constructMetricValuesMap uses for the same diagram.
					metricValues.put(currentMetricId, dataValue);
				} else {	
					// 22: decimal value
					DiagramDataValue dataValue = new DiagramDataValue(
												  22,
												  kpiDecValue);
					
					metricValues.put(currentMetricId, dataValue);
				}
			}
		}
		
		/*
		 * Construct the HashMap of values for all metrics referenced in the Diagram
		 */
		if (instanceId != null) 
		{
			// putAll runs after the KPI loop, so a metric entry for an id replaces any KPI entry
			// with the same key. It runs only when the bean was built with an instance id.
			metricValues.putAll(constructMetricValuesMap(metricIds));
		}
		
		/*
		 * For debugging only, to print out the HashMap
		 */
		if (metricValues != null) {
			// metricValues is created at the top of the method and never reassigned, so this loop
			// always runs; it only logs each id and value at FINEST.
			Set keys = metricValues.keySet();
			for (Iterator iter = keys.iterator(); iter.hasNext();)
			{
				String key = (String) iter.next();
				Object value = metricValues.get(key);
				if (fLogger.isLoggable(WsLevel.FINEST))
					fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
						"Id is " + key + " and value is " + value);
			}
		}
		
		/*
		 * Call DiagramFormatter with the list of the metric values and kpi values 
		 * to retrieve an annotated SVG diagram
		 */
		try {
			// The formatter receives every collected value together with this bean as its URL
			// provider.
			Diagram diagram = formatter.getDiagram(diagramXml, metricValues, this);
			if (fLogger.isLoggable(WsLevel.FINER))
				fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
					"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", "Method Ended");		
			return diagram;
		} catch (DiagramFormatterException e4) {
			ResourceBundle resources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", locale);
			messageArgs = new Object [] {contextId};
			Diagram diagram = null;
			if (fLogger.isLoggable(WsLevel.WARNING))
				fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
					    "getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", "Exception Occurred while retrieving the annotated SVG Diagram " + e4.getMessage());
			// A formatting failure is reported as an invalid diagram, with the context id as the
			// message argument and the formatter's exception kept as the cause.
			throw new DashboardException("view.exception.error.diagram.notvalid", resources, messageArgs, e4);
		}
	}
	
	/*
	 * Internal method to retrieve a HashMap having the key as the metric ID and value as the metric instance value
	 */
	protected HashMap constructMetricValuesMap(Collection metricIds){
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
				"constructMetricValuesMap()", "Method Started");		

		MetricBean metricBean = null;
		Query q = null;
		Column[] columns = null;
		Column column = null;
		// metricIds must be non-null; the caller passes the same collection its KPI loop already
		// walked.
		Iterator iter = metricIds.iterator();
		ResultSet rs = null;
		HashMap metricValues = new HashMap();
		String fullyQualifiedMetricPath;

		while (iter.hasNext()) 
		{
			String currentMetricId = (String) iter.next();
			// Paths are resolved against the contextId field, not against anything passed to this
			// method.
			fullyQualifiedMetricPath = computePath(contextId, currentMetricId);
			metricBean = null;
			try {
				// A lookup failure is logged and leaves metricBean null, so the id is skipped
				// without an entry.
				metricBean = fRepositoryHandler.getMetricO(fullyQualifiedMetricPath);
			} catch (ServicesDatabaseException e) {
				if (fLogger.isLoggable(WsLevel.WARNING))
					fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
						"getDiagramFromDiagramFormatter(String contextId = " + contextId +  ")", 
						"There was a problem retrieving MetricBean for this metric " + currentMetricId + "Exception Occurred: " + e.getMessage());
			}
			if (metricBean != null)
			{
				byte typeCode = metricBean.getTypeCode();
				/*  We have no representation of any Time type used in the model
				 *  either Month, Instant or Duration - all these types are represented
				 *  by a Datetime Time object
				 */
				if (typeCode >= 9 && typeCode <= 11)
				{
					typeCode = 17;
				}
			    long mciId;
			    try {
			    	// The instance id is parsed again for every metric. Non-numeric text such as
			    	// "abc" fails every time, so every metric is skipped and an empty map is
			    	// returned.
			    	mciId = Long.parseLong(instanceId);
			    } catch (NumberFormatException e3) {
			    	if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"The instance id " + instanceId + " is not a valid numeric identifier " + e3.getMessage());
			    	continue;
			    }
			    // Each query asks for a single column, named after the metric, from the context's
			    // runtime table.
			    column = new Field(typeCode,metricBean.getName());
			    columns = new Field [] {(Field) column};
			    try {
					// The table name is found through the numeric id of the context, which is
					// resolved first.
					long tmCtxId = fRepositoryHandler.getLongMcId(contextId);
					q = new Query(fRepositoryHandler.getMCTbName(tmCtxId), columns);
					String condition = null;
					// With mciId 42, drill-down gives the condition "PARENT_MCIID = 42"; otherwise
					// the condition is "MCI_MCIID = 42".
					if (isDrillDown)
						condition = "PARENT_MCIID" + " = " + mciId ;
					else
						condition = "MCI_MCIID" + " = " + mciId ;
					if (fLogger.isLoggable(WsLevel.FINER))
						fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
								"constructMetricValuesMap()", "query condition = " + condition);	
				    q = (Query) q.insertCondition(condition);	                    	    			
			    } catch (ServicesDatabaseException e2) {
			    	if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"There was a problem retrieving runtime table name  " + e2.getMessage());
			    	// If the table name cannot be found, the metric is skipped and the loop moves
			    	// to the next id.
			    	continue;
			    }
			    rs = null;
			    try {
					// Any of the three exceptions caught below is only logged; rs stays null, so
					// no entry is added for this metric.
					rs = fRuntimeHandler.query(q, 0, -1, -1);
				} catch (ServicesDatabaseException e1) {
			    	if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"There was a problem retrieving Metric values referenced in the visualization " + e1.getMessage());
				} catch (ContextNotValidException e1) {
			    	if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.INFO, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"There was a problem retrieving Metric values referenced in the visualization " + e1.getMessage());
				} catch (MetricNotValidException e1) {
			    	if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"There was a problem retrieving Metric values referenced in the visualization " + e1.getMessage());
				}
			    try {
					if (rs != null) {
						// Every row writes to the same key, so when the query returns several rows
						// the value from the last row is the one kept.
						while (rs.next()) {
							String colName = metricBean.getName();
							// Metric type codes are mapped to the diagram value type codes
							switch (metricBean.getTypeCode()) {
								case 2: // boolean
									{
										boolean value = rs.getBoolean(colName);
										// wasNull reports on the column read just before it, so it
										// must follow the get call that read the value.
										if (!rs.wasNull()) {
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  20,
							  						  getXsBoolean(new Boolean(value)));
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               20, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
									break;								
								case 17: // date time
									{
										Timestamp value = rs.getTimestamp(colName);
										if (!rs.wasNull()) {
											// Timestamp.getTime gives milliseconds since the
											// epoch; they are wrapped in an XsInteger to build the
											// date-time value.
											XsDateTime dttImpl = new XsDateTime(new XsInteger(value.getTime()), null);
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  25,
							  						  dttImpl);
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               25, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
					                break;
								case 9: // date
									{
										Timestamp value = rs.getTimestamp(colName);
										if (!rs.wasNull()) {
											XsDateTime dttImpl = new XsDateTime(new XsInteger(value.getTime()), null);
											// The date case keeps only the date component of the
											// full date-time, while the time case below keeps only
											// the time component.
											XsDate dtImpl = dttImpl.getDateComponent();
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  26,
							  						  dtImpl);
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               26, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
					                break;
								case 10: // time
									{
										Timestamp value = rs.getTimestamp(colName);
										if (!rs.wasNull()) {
											XsDateTime dttImpl = new XsDateTime(new XsInteger(value.getTime()), null);
											XsTime ttImpl = dttImpl.getTimeComponent();
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  26,
							  						  ttImpl);
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               26, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
					                break;					                
								case 8: // decimal
									{
										double value = rs.getDouble(colName);
										if (!rs.wasNull()) {
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  22,
							  						  getXsDecimal(new Double(value)));
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               22, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
									break;								
								case 12: // duration
									{
										// getXsDuration divides the stored long by 1000; for
										// example, 90000 becomes a duration built from the decimal
										// 90.0.
										long value = rs.getLong(colName);
										if (!rs.wasNull()) {
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  24,
							  						  getXsDuration(new Long(value)));
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               24, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
									break;
								case 1: // string
									{
										String value = rs.getString(colName);
										if (!rs.wasNull()) {
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  23,
							  						  getXsString(rs.getString(colName)));
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               23, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
									break;
								case 5: // integer
									{
										// The int is widened to a Long because getXsInteger takes
										// a Long.
										int value = rs.getInt(colName);
										if (!rs.wasNull()) {
											DiagramDataValue dataValue = new DiagramDataValue(
							  						  21,
							  						  getXsInteger(new Long(rs.getInt(colName))));
											metricValues.put(currentMetricId, dataValue);					
										} else {
											DiagramDataValue dataValue = new DiagramDataValue(
										               21, null);
											metricValues.put(currentMetricId, dataValue);					
										}
										if (fLogger.isLoggable(WsLevel.FINER))
									    	fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
												"constructMetricValuesMap()", "Value of metric " + colName + " is " + value);				
									}
									break;
							 }		
					   }
					}
				} catch (SQLException e) {
					// A SQL failure while reading ends this metric's rows; any entries already put
					// into the map are kept.
					if (fLogger.isLoggable(WsLevel.WARNING))
						fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
							"constructMetricValuesMap(String Id = " + currentMetricId + ")", 
							"Unable to retrieve the value of this Metric " + currentMetricId + "Exception Occurred " + e.getMessage());
				}
			}
		}
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
				"constructMetricValuesMap()", "Method Ended");		
		
		return metricValues;
	}
	/**
	 * Method to retrieve retrieve the annotated SVG Diagram as String
	 * 
	 * @return SVGDiagram String
	 */
	public String getsvgDiagram() throws DashboardException
	{
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
					"getsvgDiagram()", "Method Started");		
	    
		String strSVGDiagram = svgDiagram;
		// When no diagram was stored, null is returned without parsing anything.
		if (strSVGDiagram != null) {
			try { 
				     DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();			     
				     // Do not resolve external entities of the diagram
				     try {
				         // External entities are turned off. A parser that does not support these
				         // features throws here, the exception is ignored, and parsing goes on
				         // without them.
				         docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				         docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				     } catch (ParserConfigurationException pce) {
				         // parser does not support these features
				     }
				     docBuilderFactory.setExpandEntityReferences(false);
				     DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder(); 
				     // The text is encoded as UTF-8 bytes so the parser reads it from a byte
				     // stream.
				     byte[] outputByte = strSVGDiagram.getBytes("UTF-8");
				     ByteArrayInputStream is = new ByteArrayInputStream( outputByte );
				     org.w3c.dom.Document doc = docBuilder.parse(is);
				     Element svgEle  = doc.getDocumentElement();
				     // An identity transform writes out the root element with the XML declaration
				     // omitted, so the returned text begins at the SVG root element.
				     Transformer transformer = TransformerFactory.newInstance().newTransformer();
				     transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				     DOMSource source = new DOMSource(svgEle);
				     StringWriter ww = new StringWriter();
				     StreamResult result = new StreamResult(ww);
				     transformer.transform(source, result);
				     strSVGDiagram = ww.toString();
			} catch (Exception e) {
				if (fLogger.isLoggable(WsLevel.WARNING))
					fLogger.logp(WsLevel.WARNING, DiagramBean.class.getName(),
						"getsvgDiagram()", "Exception Occurred: " + e.getMessage());
				FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.DiagramBean.getsvgDiagram", "418" ,this);
				// Any parse or transform error becomes a DashboardException; the stored svgDiagram
				// field is left unchanged.
				throw new DashboardException ("view.exception.error.diagram.notvalid", e);
			}
		}
		if (fLogger.isLoggable(WsLevel.FINER))
			fLogger.logp(WsLevel.FINER, DiagramBean.class.getName(),
				"getsvgDiagram()", "Method Ended");		
		return strSVGDiagram;
	}	
	/**
	 * Method to set the annotated SVG Diagram String
	 * @param String
	 */
	public void setSVGDiagram(String svgDiagram)
	{
		this.svgDiagram = svgDiagram;	
	}
	
	/**
	 * Method to initialize the BloxContext variable
	 * @param PortletRequest
	 * @param PortletResponse
	 */
	public void setBloxContext(PortletRequest request, PortletResponse response)
	{
		// Binds the BloxContext to this request and response; getKpiValue depends on it, so this
		// must run before any KPI lookup.
		bloxContext = BloxContextFactory.getBloxContext(request, response);
	}
	
	public String getURL(String contextId) 
	{
		// Each call replaces subprocess_id on the shared URL. The returned string holds the id
		// from this call, plus the drillDownAction parameter set in the constructor.
		fURL.setParameter("subprocess_id", contextId);
		if (fLogger.isLoggable(WsLevel.FINEST))
    	   	fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(), 
					"getURL(String contextId = " + contextId + ")", "Method Started"); 
		
		if (fLogger.isLoggable(WsLevel.FINEST))
    		fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(), 
    				"getURL(String contextId = " + contextId + ")", "Method Ended");	
	        	
		return fURL.toString();
    			
	}
	
	/**
	 * Utility to compute supply a fully-qualified path
	 * of a sub-Item based on its relative-path and 
	 * the path to its container.
	 * @param basePath
	 * @param relSegment
	 */
	public String computePath(String basePath, String relSegment)
	{
		if (fLogger.isLoggable(WsLevel.FINEST))
			fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"computePath(String base path = " + basePath +  ", String relative segment = " + relSegment + ")", "Method Started");		

		// Ids that start with "/" are returned unchanged, with no "." or ".." cleanup. A null
		// relSegment throws a NullPointerException here.
		if (relSegment.startsWith("/")) 
		{
			return relSegment;
		}
		else
		{
			String fullPath = null;
			// Join both segments with a "/" character.
			String newBasePath = basePath + "/" + relSegment;
			
			// Removing the '/./' from path, directories named '.' not supported
			newBasePath = newBasePath.replaceAll("/\\./", "/");
			
			// Removing '/directory-name-not-parent-dir/../' from path, '..' not supported
			boolean noMoreMatches = false;
			// Each pass removes one "/segment/.." pair; for example, "/a/b/../../c" becomes
			// "/a/../c" and then "/c". The loop stops after a pass that changes nothing, at which
			// point fullPath equals newBasePath.
			while (!noMoreMatches){
				Pattern p = Pattern.compile("/[^/]+?/\\.\\.");
				Matcher m = p.matcher(newBasePath);
				m.reset();
				fullPath = m.replaceFirst(""); // These non-greedy calls must be done one at a time so see if it will match...
				if (fullPath.equals(newBasePath))
					noMoreMatches = true;
				newBasePath = fullPath;				
			}
			

			if (fLogger.isLoggable(WsLevel.FINEST))
				fLogger.logp(WsLevel.FINEST, DiagramBean.class.getName(),
					"computePath(String base path = " + basePath +  ", String relative segment = " + relSegment + ")",
					"Method ended, fullpath = " + fullPath);		
			
			return fullPath;
		}
	}
	
	public String getEmbedStyle() {
		return embedStyle;
	}

	public void setEmbedStyle(String embedStyle) {
		this.embedStyle = embedStyle;
	}
	
	/**
	 * The full constructor enables per-instance metric values. It writes the drillDownAction
	 * parameter into the caller's URL, so fURL must be non-null.
	 */
	public DiagramBean(RepositoryHandler fRepositoryHandler,
			RuntimeHandler fRuntimeHandler, String contextId, long versionId,
			PortletURL fURL, String namespace, Locale locale,
			String instanceIdParam, boolean isDrillDownParam) {
		this.fRepositoryHandler = fRepositoryHandler;
		this.contextId = contextId;
		this.versionId = versionId;
		this.fURL = fURL;
		this.fURL.setParameter("drillDownAction", "drillDownAction");
		this.fRuntimeHandler = fRuntimeHandler;
		this.namespace = namespace;
		this.locale = locale;
		this.instanceId = instanceIdParam;
		this.isDrillDown = isDrillDownParam;
	}

	/**
	 * This constructor leaves instanceId null and isDrillDown false, so only KPI values annotate
	 * the diagram.
	 */
	public DiagramBean(RepositoryHandler fRepositoryHandler,
			RuntimeHandler fRuntimeHandler, String contextId, long versionId,
			PortletURL fURL, String namespace, Locale locale) {
		this.fRepositoryHandler = fRepositoryHandler;
		this.contextId = contextId;
		this.versionId = versionId;
		this.fURL = fURL;
		this.fURL.setParameter("drillDownAction", "drillDownAction");
		this.fRuntimeHandler = fRuntimeHandler;
		this.namespace = namespace;
		this.locale = locale;
	}

    public XsBoolean getXsBoolean(Boolean obj){
	    return new XsBoolean(obj);
    }

    public XsDate getXsDate(Timestamp obj){
	    return new XsDate(new XsInteger(obj.getTime()), new XsBoolean(true));
    }

    public XsDateTime getXsDateTime(Timestamp obj){
	    return new XsDateTime(new XsInteger(obj.getTime()), XsDuration.ZERO);

    }

    /**
     * The long is divided by 1000 before it is wrapped; for example, 2500 becomes the decimal 2.5.
     */
    public XsDuration getXsDuration(Long obj){
	    return new XsDuration(new XsDecimal(obj.doubleValue()/1000));
    }

    /**
     * The Double is unboxed into a primitive before the XsDecimal is built, so a null argument
     * throws a NullPointerException.
     */
    public XsDecimal getXsDecimal(Double obj){
	    return new XsDecimal(obj.doubleValue());
    }

    public XsInteger getXsInteger(Long obj) {
	    return new XsInteger(obj);
	}

	public XsString getXsString(String obj) {
	    return new XsString(obj);
	}

	public XsTime getXsTime(Timestamp obj) {
		return new XsTime(new XsInteger(obj.getTime()), XsDuration.ZERO);
	}
		
}
