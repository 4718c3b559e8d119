/*
 * Serves the KPI resources of one monitor model as serialized JSON strings. It lists KPI contexts
 * and KPIs, and reads a single KPI's configuration, history, prediction models or context diagram.
 * It also creates, updates, validates and deletes KPIs and prediction models, and starts
 * background history creation. Public methods trace entry, load security parameters for the user
 * and model, open a KpiAccess and/or KpiPredictionAccess from ResourceUtils with the same
 * parameters map, call the data layer, and close those accesses when done. Caught failures go to
 * FFDC, are logged at SEVERE and become ResourceUtils status strings instead of being thrown.
 */
package com.ibm.wbimonitor.resources.apis;

import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.KpiHistoryCreationBean;
import com.ibm.wbimonitor.kpi.KpiKey;
import com.ibm.wbimonitor.kpi.KpiPredictionUtility;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.kpi.XPathHelper;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiContextBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ArraySorter;
import com.ibm.wbimonitor.rest.util.DiagramURLProvider;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.xml.diagram.Diagram;
import com.ibm.wbimonitor.xml.diagram.DiagramDataValue;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.core.SequenceType;
import com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * All members are static and the class keeps no per-request state. Each call gets its own access
 * objects from the parameters map it is handed, so concurrent requests share only the logger and
 * the constant fields.
 */
public class KpiResourceAccess extends ResourceAccess {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2011.";    
	/**
	 * Passed as the source class to the logp calls and used as the prefix of most FFDC source ids,
	 * so traces and FFDC records from this class can be matched up by name.
	 */
	private static final String CLASSNAME = KpiResourceAccess.class.getName();
    /**
     * JNDI name that createKpiHistory looks up through a new InitialContext to get the WorkManager
     * that runs KPI history creation in the background.
     */
    protected static final String DATA_SERVICES_WORK_MANAGER = "wm/wbm/DataServicesWorkManager";
    
	/**
	 * Shared java.util.logging logger. Every trace is guarded by isLoggable, so message strings,
	 * some of which include the whole serialized payload, are only built when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger(KpiResourceAccess.CLASSNAME);

	
	
	/**
	 * This method uses a KpiAccess object to get the KPI Contexts and relevant data
	 * for the contexts and returns a string serialization of the JSON object that
	 * contains contexts and data.
	 * 
	 * @param userId used to verify security permissions
	 * @param modelId the model's WBM feed ID used to query data
	 * @param version the model's version 
	 * @param serializedPayload a string serialization of the JSON object containing query parameters
	 */
	public static String getKpiContexts(String userId, String modelId, long version, 
			HashMap<String, Object> parameters, String serializedPayload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " parameters=" + parameters
					+ " serializedPayload=" + serializedPayload);
		}

		try {
			// Security parameters for the user and model are loaded before getKpiAccess reads the
			// same parameters map. On a WSSecurityException nothing has been opened yet, so the
			// status string is returned without any cleanup.
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"102", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		KpiAccess kpiAccess = null;

		try {
			// From here on the KpiAccess holds a connection, and each later exit of this method
			// closes it before returning, including the error path of the context query.
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
		}
		catch (SQLException e )
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"115", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}

		List<KpiContextBean> contextBeans = null;		
		JSONArray kpiContextsObj = new JSONArray();

		try {
			// The data layer takes the repository form of the model id, made by prefixing "/". A
			// feed id of "M1" is queried as "/M1" together with the requested version.
			contextBeans = kpiAccess.getKpiContextsByModelIdAndVersion("/" + modelId, version);
		} 
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"131", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}
			
			closeConnection(kpiAccess);
			
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		} 

		// A null or empty result skips the loop, so the response is the serialization of an empty
		// JSON array rather than an error status.
		if (contextBeans != null && contextBeans.size() > 0) {

			for (KpiContextBean contextBean : contextBeans) {

				JSONObject kpiContextObj = new JSONObject();

				// Context ids come back in repository form and are converted to feed form for the
				// client. The model id and version written next echo the request arguments instead
				// of values read from the bean.
				kpiContextObj.put(
						"KPI Context ID", 
						ResourceUtils.convertReposIdToFeedId(contextBean.getKpiContextId())
				);

				kpiContextObj.put(
						"Model ID",
						modelId
				);

				kpiContextObj.put(
						"Version", 
						version
				);

				kpiContextObj.put(
						"KPI Context Name",
						contextBean.getDisplayName()
				);
				
				// The flag is copied from the context bean as stored; no diagram lookup happens in
				// this method.
				kpiContextObj.put(
						"Diagram Exists",
						contextBean.isDiagramExists()
				);

				kpiContextsObj.add(kpiContextObj);

			}
		}

		// The connection is released before serialization, because turning the built JSON array
		// into a string needs no further data access.
		closeConnection(kpiAccess);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiContexts(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
					"Exit");
		}

		return ResourceUtils.getSerializedJSON(
				kpiContextsObj
		);
	}

	/**
	 * Get Model KPIs
	 * This method returns a serialization of a list of JSON Objects, each 
	 * representing an equivalent KpiBean.
	 * 
	 * @param userId used to verify security permissions
	 * @param modelId the model's WBM feed ID used to query data
	 * @param version the model's version
	 * @param parameters query parameters
	 * @param serializedPayload JSON representation of a JSONArray of JSON objects with parameters
	 */
	public static String getKpis(String userId, String modelId, long version, 
			HashMap<String, Object> parameters, String serializedPayload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " parameters=" + parameters
					+ " serializedPayload=" + serializedPayload);
		}

		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"193", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		KpiAccess kpiAccess = null;

		try {
			// As in getKpiContexts, the KpiAccess is opened only after security parameters are
			// loaded, and every later exit in this method closes it before returning a status or
			// the result.
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
		}
		catch (SQLException e )
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"206", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils.setSQLExceptionStatus(e);			
		}

		JSONArray kpiListObj = new JSONArray();

		List<KpiBean> kpiBeanList = null;

		// only the KPI info is needed here, not the KPI values
		try {
			kpiBeanList = kpiAccess.getKpiInfoByModelIdAndVersion("/" + modelId, version);
		}
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
					"223", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
			}

			closeConnection(kpiAccess);

			// A failed lookup is reported as a missing KPI resource keyed by the "/"-prefixed
			// model id and the version, not as a general server error, after the connection has
			// been closed.
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, 
					version, 
					"/" + modelId
					);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
					"Successfully got all KPI beans from KpiAccess.");
		}

		// Sorting, globalization and formatting run only when at least one KPI exists. With none,
		// the payload is never parsed and the response is an empty JSON array.
		if (kpiBeanList != null && kpiBeanList.size() > 0) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
						"kpiBeanList size = " + kpiBeanList.size());
			}

			// sortbyColumn stays null unless a SortBy parameter is present, and null later means
			// the list keeps the order returned by the data layer. sortOrder starts as "asc".
			String sortbyColumn = null;
			String sortByOriginal = null;
			String sortOrder = "asc";
			// obtain URL parameters
			if (parameters != null) {

				// SortBy is matched case-insensitively against the public column labels and
				// translated to the KpiBean property name that ArraySorter sorts on. For example
				// SortBy=kpidisplayname becomes "displayName", and an unknown label such as
				// SortBy=Foo also ends up as "displayName".
				if (parameters.containsKey("SortBy")) {
					sortByOriginal = (String) parameters.get("SortBy");
					if (sortByOriginal.equalsIgnoreCase("KPIDisplayName")) {
						sortbyColumn = "displayName";
					}
					else if (sortByOriginal.equalsIgnoreCase("UserID")) {
						sortbyColumn = "userId";
					}
					else if (sortByOriginal.equalsIgnoreCase("ViewAccess")) {
						sortbyColumn = "viewAccess";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIOrigin")) {
						sortbyColumn = "kpiOrigin";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIID")) {
						sortbyColumn = "kpiId";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIDescription")) {
						sortbyColumn = "description";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIContextID")) {
						sortbyColumn = "kpiContextId";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIDataType")) {
						sortbyColumn = "kpiDataType";
					}
					else if (sortByOriginal.equalsIgnoreCase("Target")) {
						sortbyColumn = "target";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPIDataType")) {
						sortbyColumn = "kpiDataType";
					}
					else if (sortByOriginal.equalsIgnoreCase("Target")) {
						sortbyColumn = "target";
					}
					else if (sortByOriginal.equalsIgnoreCase("KPICalcMethod")) {
						sortbyColumn = "kpiCalcMethod";
					}
					else if (sortByOriginal.equalsIgnoreCase("AggregatedMetricID")) {
						sortbyColumn = "aggregatedMetricId";
					}
					else if (sortByOriginal.equalsIgnoreCase("AggregatedMetricName")) {
						sortbyColumn = "aggregatedMetricName";
					}
					else if (sortByOriginal.equalsIgnoreCase("AggregationFunction")) {
						sortbyColumn = "aggregationFunction";
					}
					else if (sortByOriginal.equalsIgnoreCase("VersionAggregation")) {
						sortbyColumn = "versionAggregation";
					}
					else if (sortByOriginal.equalsIgnoreCase("CalculatedKPIExpression")) {
						sortbyColumn = "calculatedKpiExpression";
					}
					/**
					 * Unknown sort columns fall back to the display name.
					 * */
					else {
						sortbyColumn = "displayName";
					}

					// Order is read only when SortBy is given. A value other than asc or desc, in
					// any case, is replaced by "asc", while a valid one keeps its case: Order=DESC
					// hands "DESC" to ArraySorter, and Order=down hands "asc".
					if (parameters.containsKey("Order")) {
						sortOrder = (String) parameters.get("Order");

						if (sortOrder.equalsIgnoreCase("asc") || sortOrder.equalsIgnoreCase("desc")) {
							;// continue
						}
						else {// default order
							sortOrder = "asc";
						}
					}
				}
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
						"sortby column = " + sortbyColumn + ", sortOrder = " + sortOrder);
			}

			JSONArtifact jsonPayload = null;
			GlobalizationInfo g11n = null;
			// obtain the global information from payload or HTTP header
			try {
				// Locale and time zone come from the parameters and the parsed payload through
				// getG11NInfo. An unreadable payload ends the request with an invalid-input
				// status, and an InvalidPayloadException with a general status; both paths close
				// the connection first.
				jsonPayload = ResourceUtils.getJSONArtifact(serializedPayload);
				g11n = ResourceUtils.getG11NInfo(parameters, jsonPayload);
			}
			catch (IOException e) {
				FFDCFilter.processException(
						e, 
						CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
						"318", e);
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
				}
				closeConnection(kpiAccess);
				return ResourceUtils.setInvalidInputStatus(
						Messages.getMessage("CWMDS6351E") );
			}
			catch (InvalidPayloadException e) {
				FFDCFilter.processException(
						e, 
						CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
						"328", e);
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
				}
				closeConnection(kpiAccess);
				return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
			}
			Locale locale = g11n.getLocale();
			g11n.getTimeZone();

			// The number and percentage formatters are built once from the request locale and
			// reused for every KPI target, so all localized targets in one response follow the
			// same locale.
			NumberFormat numberFormat = GlobalizationUtils.getNumberFormat(locale);
			NumberFormat percentageFormat = GlobalizationUtils.getPercentageFormat(locale);

			if (sortbyColumn != null) {
				// Sorting is done in place on the bean list before hidden KPIs are skipped, so the
				// output order is the sorted order with the hidden entries taken out.
				ArraySorter.sort(kpiBeanList, sortbyColumn, sortOrder, false);
			}

			List<String> hiddenKpiList = null;

			try {
				// The hidden-KPI list is keyed by the feed model id and the version, and it is
				// compared against feed-form KPI ids. That is why each bean's repository id is
				// converted before the contains check in the loop.
				hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(modelId, version);
			}
			catch (DataAccessException e) {
				FFDCFilter.processException(
						e, 
						CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
						"368", e);
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
				}

				closeConnection(kpiAccess);

				// When the DataAccessException carries no message of its own but wraps a cause,
				// the cause's message is reported instead, so a bare wrapper still passes on the
				// underlying reason.
				if ((e.getMessage() == null) && (e.getCause() != null)) {
					return ResourceUtils.setFailureStatus(e.getCause().getMessage());
				} else {
					return ResourceUtils.setFailureStatus(e.getMessage());
				}
			}

			for (KpiBean kpiBean : kpiBeanList) {

				JSONObject kpiBeanObj = new JSONObject();
				String kpiFeedId = ResourceUtils.convertReposIdToFeedId(kpiBean.getKpiId());

				// A hidden KPI is left out of the array without failing the request, so a caller
				// who may not see it simply gets fewer entries.
				if (hiddenKpiList.contains(kpiFeedId)) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, CLASSNAME, 
								"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
								"Found hidden KPI: " + kpiFeedId + ". Skipping this KPI.");
					}
					continue;
				}

				kpiBeanObj.put("KPI ID",
						kpiFeedId
						);

				kpiBeanObj.put("Model ID",
						modelId
						);

				kpiBeanObj.put("Version",
						version
						);

				kpiBeanObj.put("KPI Display Name",
						kpiBean.getDisplayName()
						);

				kpiBeanObj.put("KPI Description",
						kpiBean.getDescription()
						);

				kpiBeanObj.put("KPI Origin",
						kpiBean.getKpiOrigin()
						);

				kpiBeanObj.put("User ID",
						kpiBean.getUserId()
						);

				kpiBeanObj.put("KPI Context ID",
						ResourceUtils.convertReposIdToFeedId(kpiBean.getKpiContextId())
						);

				kpiBeanObj.put("KPI Context Name",
						kpiBean.getKpiContextDisplayName()
						);

				kpiBeanObj.put("KPI Description",
						kpiBean.getDescription()
						);

				String dataType = kpiBean.getKpiDataType();
				kpiBeanObj.put("KPI Data Type",
						dataType
						);

				// When the KPI has no configured decimal precision, getStandardizedKPIData
				// receives -1; otherwise it receives the stored precision widened to long.
				long decimalPrecision = -1L; // default
				if (kpiBean.getFormatDecimalPrecision() != null) {
					decimalPrecision = (long) kpiBean.getFormatDecimalPrecision();
				}
				boolean isPercentage = kpiBean.isFormatPercentage();
				String currency =  kpiBean.getFormatCurrency();

				// The raw BigDecimal target goes out unchanged under "Target". "Target Localized"
				// carries the string built next from the data type, precision, percentage flag,
				// currency and the shared formatters.
				BigDecimal target = kpiBean.getTarget();
				kpiBeanObj.put("Target",
						target
						);

				String targetLocalized = null;

				try {
					// A formatting failure on any single KPI aborts the whole listing: the
					// connection is closed and a general status string is returned instead of a
					// partial array.
					targetLocalized = KpiUtility.getStandardizedKPIData(
							0,
							g11n,
							target, 
							dataType,   
							decimalPrecision,
							isPercentage,	      		
							currency,
							numberFormat,
							percentageFormat,
							locale
							);
				}
				catch (KpiAccessException e) {
					FFDCFilter.processException(
							e, 
							CLASSNAME + "." + "getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)",
							"406", e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", null, e);
					}

					closeConnection(kpiAccess);

					return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
				}

				kpiBeanObj.put(
						"Target Localized",					      
						targetLocalized
				);

				kpiBeanObj.put("KPI Calc Method",
						kpiBean.getKpiCalcMethod()
				);

				// Aggregated metric ids are converted from repository to feed form like the KPI
				// and context ids, so all ids in one entry use the same form.
				kpiBeanObj.put("Aggregated Metric ID",
						ResourceUtils.convertReposIdToFeedId(kpiBean.getAggregatedMetricId())
				);

				kpiBeanObj.put("Aggregated Metric Name",
						kpiBean.getAggregatedMetricName()
				);

				kpiBeanObj.put("Aggregated Function",
						kpiBean.getAggregationFunction()
				);

				kpiBeanObj.put("Version Aggregation",
						kpiBean.getVersionAggregation()
				);

				kpiBeanObj.put("View Access",
						kpiBean.getViewAccess()
				);

				kpiBeanObj.put("Calculated KPI Expression",
						kpiBean.getCalculatedKpiExpression()
				);

				kpiBeanObj.put("Enable KPI History",
						kpiBean.isEnableKpiHistory()
				);
				
				kpiBeanObj.put("Enable KPI Prediction",
						kpiBean.isEnableKpiPrediction()
				);
				
				kpiListObj.add(kpiBeanObj);
			}
		}

		// Reached both after filling the array and when the bean list was empty. In either case
		// the connection is closed once before the array is serialized.
		closeConnection(kpiAccess);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpis(String userId, String modelId, long version, HashMap parameters, String serializedPayload)", 
					"Exit");
		}

		return ResourceUtils.getSerializedJSON(
				kpiListObj
		);
	}

	/**
	 * Gets a single KPI Configuration, including Prediction Configuration
	 * for a given KPI.
	 * 
	 * @param userId used to verify security permissions
	 * @param modelId the model's WBM feed ID used to query data
	 * @param version the model's version
	 * @param kpiId the KPI's WBM feed ID used to query data
	 * @param parameters query parameters
	 * @param serializedPayload JSON representation of a JSONArray of JSON objects with parameters
	 * @param returnKpiValue boolean indicating whether to return kpiValue with config and prediction values in return object
	 */
	public static String getKpiConfig(String userId, String modelId, long version, String kpiId, HashMap<String, Object> parameters, String serializedPayload, boolean returnKpiValue) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " kpiId=" + kpiId + " returnKpiValue=" + returnKpiValue
					+ " parameters=" + parameters + " serializedPayload=" + serializedPayload);
		}
		
		List<String> hiddenKpiList = null;

		try {
			// The hidden-KPI check runs first, before security parameters are loaded or any
			// connection is opened. A hidden kpiId is refused with a forbidden status and nothing
			// needs closing. The id is compared in the feed form given by the caller.
			hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(modelId, version);

			if (hiddenKpiList.contains(kpiId)) {

				String msg = Messages.getMessage("CWMDS6373E", new Object[] {kpiId});

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", "Exit: " + msg);
				}
				return ResourceUtils.setResourceAccessForbiddenStatus(msg);
			}
		}
		catch (DataAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"523", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", null, e);
			}
			// If the hidden list cannot be read, the request ends with a general status; no
			// connection has been opened at this point.
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		try {
			// Security parameters are loaded only after the hidden-KPI check has passed, and
			// before either access object is built from the parameters map.
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"483", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		KpiAccess kpiAccess = null;

		try {
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
		}
		catch (SQLException e )
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"496", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}
		
		KpiPredictionAccess kpiPredictionAccess = null;
		
		try
		{
			// A second, prediction-specific access object is opened. If that fails, the KpiAccess
			// opened just before is closed, so no connection is left open on this path.
			kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
		}
		catch (SQLException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"509", e);
			closeConnection(kpiAccess);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}

		// The caller's feed model and KPI ids are combined into the repository KPI id that both
		// data layers use below.
		String kpiIdRepos = ResourceUtils.convertURIIdToReposId(modelId, kpiId);
		KpiBean kpiBean = null;
		List<KpiPredictionModelBean> kpiPredictionModelBeans = null;
		
		try {
			// Prediction models are read before the KPI itself. A failure here closes both
			// accesses and is reported as a missing KPI keyed by the repository id and version.
			kpiPredictionModelBeans = kpiPredictionAccess.getKpiPredictionModelsByKpiIdAndVersion(kpiIdRepos, version);
		}
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"532", e);
			closeConnection(kpiAccess);
			closePredictionConnection(kpiPredictionAccess);
			// the KPI was not found
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, 
					version, 
					kpiIdRepos
					);
		}
		
		try {
			// returnKpiValue chooses between the query that returns the KPI with its value and the
			// one that returns the configuration without it.
			if (returnKpiValue) {
				kpiBean = kpiAccess.getKpiWithValueByKpiIdAndVersion(kpiIdRepos, version);
			}
			else {
				kpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiIdRepos, version);
			}

			// The output is built inside the try, so the finally below closes both connections
			// only after the JSON string exists. The prediction models and the returnKpiValue flag
			// shape what the output contains.
			return KpiUtility.createOutputFromKpiBean(kpiBean, kpiPredictionModelBeans, returnKpiValue, parameters, serializedPayload, null);
		} 
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiContexts(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload, boolean returnKpiValue)",
					"555", e);
			// A failure in either the KPI lookup or the output building is reported as a missing
			// KPI; the finally still closes both accesses.
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, 
					version, 
					kpiIdRepos
					);
		}
		finally {
			// Both connections are closed on every path leaving this try, including the return of
			// the built output.
			closeConnection(kpiAccess);
			closePredictionConnection(kpiPredictionAccess);
		}
	}

	/**
	 * Gets a Kpi Prediction Model for a given KPI.
	 * 
	 * @param userId used to verify security permissions
	 * @param modelId the model's WBM feed ID used to query data
	 * @param version the model's version
	 * @param kpiId the KPI's WBM feed ID used to query data
	 * @param predModelId the prediction model's URI
	 */
	public static String getKpiPredictionModel(String userId, String modelId,
			long version, String kpiId, String predModelId, HashMap<String, Object> parameters,
			String serializedPayload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " kpiId=" + kpiId 
					+ " parameters=" + parameters + " serializedPayload=" + serializedPayload);
		}
		
		List<String> hiddenKpiList = null;

		try {
			// Same hidden-KPI gate as getKpiConfig: a hidden kpiId gets a forbidden status before
			// security is loaded and before any connection exists.
			hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(modelId, version);

			if (hiddenKpiList.contains(kpiId)) {

				String msg = Messages.getMessage("CWMDS6373E", new Object[] {kpiId});

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", "Exit: " + msg);
				}
				return ResourceUtils.setResourceAccessForbiddenStatus(msg);
			}
		}
		catch (DataAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"523", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"594", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		KpiPredictionAccess kpiPredictionAccess = null;
		
		try
		{
			// Only the prediction access is needed for a single prediction model, so no KpiAccess
			// is opened in this method.
			kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
		}
		catch (SQLException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"607", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}
		
		// The model, KPI and prediction model ids from the URI are combined into the repository id
		// of the prediction model.
		String predModelIdRepos = KpiPredictionUtility.convertURIKpiPredictionModelIdToReposId(modelId, kpiId, predModelId);
		KpiPredictionModelBean kpiPredictionModelBean = null;
		
		try
		{
			kpiPredictionModelBean = kpiPredictionAccess.getKpiPredictionModelByPredModelIdAndVersion(predModelIdRepos, version);
			// The output is built while the prediction connection is still open, because it is
			// handed kpiPredictionAccess.getConnection(). The finally closes that connection
			// afterwards on both the success and the not-found path.
			return KpiPredictionUtility.createKpiPredictionModelOutput(modelId, version, kpiId, predModelId, kpiPredictionModelBean, kpiPredictionAccess.getConnection(), parameters, serializedPayload, null);
		}
		catch (KpiAccessException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"634", e);
		
			// A failed lookup or output build is reported as a missing prediction model keyed by
			// its repository id and the version.
			return ResourceUtils.setMonitorObjectNotFoundStatus(RepositoryConstants.KPI_PREDICTION_MODEL, version, predModelIdRepos);
		} 
		finally {
			closePredictionConnection(kpiPredictionAccess);
		}
	}


	
	/**
	 * Gets a Kpi Prediction Models for a given KPI.
	 * 
	 * @param userId used to verify security permissions
	 * @param modelId the model's WBM feed ID used to query data
	 * @param version the model's version
	 * @param kpiId the KPI's WBM feed ID used to query data
	 */
	public static String getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap<String, Object> parameters, String serializedPayload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " kpiId=" + kpiId 
					+ " parameters=" + parameters + " serializedPayload=" + serializedPayload);
		}
		
		List<String> hiddenKpiList = null;

		try {
			// The same hidden-KPI gate as in the single-model read: a hidden kpiId is refused
			// before any security load or connection.
			hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(modelId, version);

			if (hiddenKpiList.contains(kpiId)) {

				String msg = Messages.getMessage("CWMDS6373E", new Object[] {kpiId});

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", "Exit: " + msg);
				}
				return ResourceUtils.setResourceAccessForbiddenStatus(msg);
			}
		}
		catch (DataAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"523", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"672", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		KpiAccess kpiAccess = null;

		try {
			// The KpiAccess is opened only to confirm that the KPI exists before its prediction
			// models are listed.
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
		}
		catch (SQLException e )
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"496", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils.setSQLExceptionStatus(e);
		}
		
		String kpiIdRepos = ResourceUtils.convertURIIdToReposId(modelId, kpiId);
		
		// make sure the KPI exists
		try
		{
			// The returned bean is not kept; only a thrown KpiAccessException matters here. It
			// turns a missing KPI into a not-found status instead of an empty model list.
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiIdRepos, version);
		}
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"555", e);
			closeConnection(kpiAccess);
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, 
					version, 
					kpiIdRepos
					);
		}
		
		KpiPredictionAccess kpiPredictionAccess = null;
		
		try
		{
			// The prediction access is opened only after the KPI has been confirmed, so a missing
			// KPI never opens a prediction connection.
			kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
		}
		catch (SQLException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"685", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}
		
		List<KpiPredictionModelBean> kpiPredictionModelBeans = null;
		
		try {
			kpiPredictionModelBeans = kpiPredictionAccess.getKpiPredictionModelsByKpiIdAndVersion(kpiIdRepos, version);
			
			// The output is created inside the try and uses the prediction connection, so the
			// finally closes both accesses only after the string has been built.
			return KpiPredictionUtility.createKpiPredictionModelsOutput(modelId, version, kpiId, kpiPredictionModelBeans, kpiPredictionAccess.getConnection(), parameters, serializedPayload);
		}
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiPredictionModels(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"709", e);
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		finally {
			closeConnection(kpiAccess);
			closePredictionConnection(kpiPredictionAccess);
		}
	}
	
	/**
	 * Gets history values for a given KPI. 
	 */
	public static String getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap<String, Object> parameters, String serializedPayload) {
		

		List<String> hiddenKpiList = null;

		try {
			// In this method the hidden-KPI check runs ahead of the entry trace, so a refused
			// request logs only the exit message at FINER.
			hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(modelId, version);

			if (hiddenKpiList.contains(kpiId)) {

				String msg = Messages.getMessage("CWMDS6373E", new Object[] {kpiId});

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", "Exit: " + msg);
				}
				return ResourceUtils.setResourceAccessForbiddenStatus(msg);
			}
		}
		catch (DataAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"523", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		// Collects prediction failures so that the history itself can still be returned with the
		// errors attached, instead of failing the whole request.
		List<String> errorMessages = new ArrayList<String>();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", 
					"Entry: " + "userId=" + userId + " modelId=" + modelId 
					+ " version=" + version + " kpiId=" + kpiId 
					+ " parameters=" + parameters + " serializedPayload=" + serializedPayload);
		}

		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"750", e);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}

			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}

		KpiAccess kpiAccess = null;

		try {
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
		}
		catch (SQLException e )
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"763", e);

		if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)", null, e);
			}
			return ResourceUtils
			.setSQLExceptionStatus(e);			
		}
		
		String kpiIdRepos = ResourceUtils.convertURIIdToReposId(modelId, kpiId);
		KpiBean kpiBean = null;
		
		try {
			// The configuration-only bean drives the history query and supplies the time range
			// method, range end and fine-grained filter hash used for predictions below. A missing
			// KPI gives a not-found status after the connection is closed.
			kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiIdRepos, version);
		} 
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"555", e);			
			closeConnection(kpiAccess);
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, 
					version, 
					kpiIdRepos
					);
		}  
		
		try {
			
			// History is queried first with the bean plus the raw parameters and payload. Its last
			// entry then anchors any predictions.
			List<KpiHistoryValueBean> kpiHistory = kpiAccess.getKpiHistory(kpiBean, "NA", parameters, serializedPayload);
			// predictions stays null unless includePredictions is "true" in any case and the
			// repeating period basis is either absent or something other than "previousPeriod".
			// For example includePredictions=TRUE with basis previousPeriod returns history only.
			List<KpiHistoryValueBean> predictions = null;
			
			// Retrieve KPI Prediction values if necessary
			
			if (ResourceUtils.getIncludePredictions(parameters).equalsIgnoreCase("true") &&
					(ResourceUtils.getRepeatingperiodbasis(parameters) == null || 
							!ResourceUtils.getRepeatingperiodbasis(parameters).equalsIgnoreCase("previousPeriod")))
			{
				
				// An empty history has no last period to start from, so no predictions are
				// requested, and predictions stays null in the output.
				if (kpiHistory.size() > 0)
				{
					KpiHistoryValueBean lastKpiValue = new KpiHistoryValueBean();
					lastKpiValue = kpiHistory.get(kpiHistory.size() - 1);
					
					// Predictions start at the period timestamp of the last entry in the returned
					// history list.
					UTCDate startDate = lastKpiValue.getKpiPeriodTimestamp();
					
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, CLASSNAME,
								"getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
							    "KPI History Last KPI Date: " + startDate.toXsdString());
					}
					
					String predictionModelId = ResourceUtils.getPredictionModelId(parameters);
					// The prediction key is the repository KPI id plus "/" and the prediction
					// model id from the parameters. For example "/M1/K1" with model "P1" gives
					// "/M1/K1/P1".
					String predKpiId = kpiBean.getKpiId() + "/" + predictionModelId;
					String granularity = ResourceUtils.getGranularity(parameters);
					
					TimeZone predTimeZone = ResourceUtils.getTimeZone(parameters);  
					String predTimeZoneId = null; 
						
					// With no time zone in the parameters, a null id is passed to the prediction
					// query.
					if (predTimeZone != null)
					{
						predTimeZoneId = predTimeZone.getID();
					}
	
					UTCDate endDate = null;

					// Only a "fixedPeriod" range method, matched in any case, has an end date,
					// taken from the stored range end. For every other method endDate stays null.
					if (kpiBean.getHistoryTimeRangeMethod().equalsIgnoreCase("fixedPeriod"))
					{
						endDate = new UTCDate(kpiBean.getHistoryTimeRangeEnd().longValue());
					}
	
					try
					{
						/** Get the KPI predictions starting from the last KPI history period. */
						long fineGrainedsecurityFilterHash = 0;

						// A missing filter hash on the bean is sent as 0; otherwise the stored
						// hash is unboxed to a long.
						if (kpiBean.getFineGrainedSecurityFilterHash() != null) {
							fineGrainedsecurityFilterHash = kpiBean.getFineGrainedSecurityFilterHash().longValue();
						}

						predictions = kpiAccess.getKpiHistoryPredictions(kpiBean.getKpiId(),
								version, predKpiId, startDate, granularity, predTimeZoneId, kpiBean.getHistoryTimeRangeMethod(), endDate, fineGrainedsecurityFilterHash);
					}
					catch (KpiAccessException e)
					{
						FFDCFilter.processException(
							e, 
							"KpiResourceAccess::getKpiHistory", "2643",
							new Object[] { (Object) userId, modelId, version, kpiId, parameters, serializedPayload });
	
						// A prediction failure is recorded as e.toString() in errorMessages and
						// does not stop the history from being returned.
						errorMessages.add(e.toString());
					}
	
				}
			}
			// The output combines history, predictions (null when they were not requested or
			// failed) and the collected errors. The finally closes the connection after it is
			// built.
			return KpiUtility.createKpiHistoryOutput(kpiBean, kpiHistory, predictions, parameters, serializedPayload, errorMessages);
		} 
		catch (KpiAccessException e) {
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKpiHistory(String userId, String modelId, long version, String kpiId, HashMap parameters, String serializedPayload)",
					"824", e);
			// A failure of the history query or the output building gives a general status; the
			// finally still closes the connection.
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		finally {
			closeConnection(kpiAccess);
		}
	}
	
	/**
	 * This method returns the visualization (SVG diagram) for a KPI Context
	 */
    public static String getKCDiagram(String userId, String modelID, long version, String kcId,
                                       String uri, HashMap<String, Object> parameters, String serializedPayload)
    {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)", 
                    "Entry: " + "userId=" + userId +
                    " modelID=" + modelID + " version=" + version +
                    " kcId=" + kcId + " uri=" + uri + 
                    " parameters=" + parameters + 
                    " serializedPayload=" + serializedPayload);
    	
    	
    	try 
    	{
	    	// Security parameters are loaded before the payload is parsed and before any
	    	// connection is opened.
	    	ResourceUtils.loadSecurityParms(userId, modelID, parameters);
    	} catch (WSSecurityException e) 
    	{
    		FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"869", e);
            if (logger.isLoggable(WsLevel.SEVERE)) 
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e);
            return ResourceUtils.setGeneralThrowableStatusStripHeader(e);	
		}
    	
    	// get the payload
    	JSONArtifact jsonPayload = null;
		try 
		{
			// The payload is parsed before any connection is opened, so an unreadable payload ends
			// with an invalid-input status and nothing to close.
			jsonPayload = ResourceUtils.getJSONArtifact(serializedPayload);
		} catch (IOException e1) 
		{
			FFDCFilter.processException(
					e1, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"882", e1);
            if (logger.isLoggable(WsLevel.SEVERE)) 
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e1);
            return ResourceUtils.setInvalidInputStatus(
                            Messages.getMessage("CWMDS6351E") );	
		} // getJSONArtifact
    	
        KpiAccess kpiAccess = null;
        RepositoryAccess repos = null;
        // The KpiAccess is opened first. A failure here returns a SQL status with nothing else
        // opened yet.
        try
        {
            // Get the KPI data access layer
            kpiAccess = ResourceUtils.getKpiAccess(parameters);
        } catch (SQLException e) 
        {
            FFDCFilter.processException(
                    e, 
                    CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)", 
                    "896", e);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e);
            }
            return ResourceUtils.setSQLExceptionStatus(e);
        }
        // Repository access is opened second. If that fails with either exception, the KpiAccess
        // is closed before the status is returned.
        try
        {
            // Get the repository access
            repos = factory.getRepos();
        } catch (DataAccessException e0) 
        {
            FFDCFilter.processException(
                    e0, 
                    CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)", 
                    "909", e0);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e0);
            }
            closeConnection(kpiAccess);
            return ResourceUtils.setGeneralThrowableStatusStripHeader(e0);
        } catch (SQLException e2) 
		{
            FFDCFilter.processException(
                    e2, 
                    CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)", 
                    "918", e2);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e2);
            }
            closeConnection(kpiAccess);
            return ResourceUtils.setSQLExceptionStatus(e2);
		} // getRepos()
        
        // URI -> NCNAME conversion
        String kcIdValue = ResourceUtils.convertURIIdToReposId(modelID, kcId);
        
		try
		{
			/** look for the KC diagram's visualization in the repository */
			String visualizationXML = kpiAccess.getVisualDiagramByKpiContextIdAndVersion(
					kcIdValue, version);
			
			// With no stored visualization the method returns the same failed-to-load status as
			// when no diagram can be built, and the finally closes both accesses.
			if (visualizationXML != null)
			{
				// get only the metrics referenced in the visualization XML
				Map<String, ? extends DiagramDataValue> metricValues = 
					getRelevantMetricsForKCDiagram(modelID, version, visualizationXML, kpiAccess);
				
				// URL provider for the diagram, built from the request uri
				DiagramURLProvider urlProvider = new DiagramURLProvider(uri,0);
                
				// obtain the global parameters from HTTP header or payload
                GlobalizationInfo g11n = ResourceUtils.getG11NInfo(parameters, jsonPayload);
                // The locale and time zone id taken from headers or payload are passed into the
                // diagram build together with the metric values.
                Locale locale = g11n.getLocale();
                String timezoneID = g11n.getTimezoneID();

                // Retrieve UDF information
                Map udfInfoList = ResourceUtils.getUDFInfoList(repos, modelID, version);
                // Retrieve the UDF signatures
                Set snfXPathFunctionSignatureSet = (Set) udfInfoList.get("XPathFunctionSignatureSet");
                // Retrieve the mapping between Prefix and Namespace
                Map<String, String> snfPrefixToNamespaceMap = (Map<String, String>) udfInfoList.get("PrefixToNamespaceMap");
                // Retrieve the mapping between Namespace and Prefix
                Map<String, String> snfNamespaceToPrefixMap = (Map<String, String>) udfInfoList.get("NamespaceToPrefixMap");

                // The UDF signature set and both namespace maps are read from udfInfoList under
                // fixed keys with unchecked casts. They go into the diagram build together with
                // the function manager made from the signatures.
                XFunctionAndOperatorManager snfXFOManager = new XFunctionAndOperatorManager(snfXPathFunctionSignatureSet);

				Diagram diagram = dg.getDiagram(visualizationXML, metricValues, snfXFOManager, 
				                                snfPrefixToNamespaceMap, snfNamespaceToPrefixMap,
				                                urlProvider, locale, timezoneID);
				// A built diagram's SVG text is returned under the key "XML Diagram"; a null
				// diagram gives the failed-to-load status.
				if (diagram != null)
				{
					String svgBuffer = diagram.getSvg();
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("XML Diagram", svgBuffer);
					return ResourceUtils.getSerializedJSON(jsonObj);
				}
				else 
					return ResourceUtils.setFailedToLoadDiagramStatus();

			} 
			// Reached only when no visualization XML is stored for this context and version.
			return ResourceUtils.setFailedToLoadDiagramStatus();

		} 
	
		catch (DiagramFormatterException e) 
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"980", e);
            if (logger.isLoggable(WsLevel.SEVERE)) 
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e);
            return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
        } catch (KpiAccessException e) 
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"989", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e);
			
            // A KpiAccessException and a DataAccessException are both reported as a missing KPI,
            // keyed by the caller's kcId and version rather than the repository id.
            return ResourceUtils.setMonitorObjectNotFoundStatus(
                            RepositoryConstants.KPI, version, kcId );
		}  catch (DataAccessException e) 
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"998", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e);
			
			return ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.KPI, version, kcId );
		} catch (SQLException e1)
		{
			FFDCFilter.processException(
					e1, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1007", e1);
					
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e1);
			
			return ResourceUtils.setSQLExceptionStatus(e1);
		} catch (InvalidPayloadException e2)
		{
			FFDCFilter.processException(
					e2, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1016", e2);
		
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e2);
			
			// An InvalidPayloadException passes its own message to the invalid-input status.
			return ResourceUtils.setInvalidInputStatus( e2.getMessage() );
		} catch (MonitorObjectNotFoundException e3)
		{
			FFDCFilter.processException(
					e3, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1025", e3);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e3);
		
			// A MonitorObjectNotFoundException is turned into a not-found status directly from the
			// exception.
			return ResourceUtils.setMonitorObjectNotFoundStatus(e3);
		} catch (InstantiationException e4)
		{
			FFDCFilter.processException(
					e4, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1034", e4);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e4);
			
			// This and the following reflection-style exceptions each end in a general status
			// carrying the exception.
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e4);
		} catch (ClassNotFoundException e5)
		{
			FFDCFilter.processException(
					e5, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1043", e5);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e5);
			
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e5);
		} catch (IllegalAccessException e6)
		{
			FFDCFilter.processException(
					e6, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1052", e6);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e6);
			
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e6);
		} catch (XPathFunctionAssistException e7)
		{
			FFDCFilter.processException(
					e7, 
					CLASSNAME + "." + "getKCDiagram(String userId, " +
                    "String modelID, long version, String kcId, String uri, " +
                    "HashMap<String, Object> parameters, String serializedPayload)",
					"1061", e7);
			
			if (logger.isLoggable(WsLevel.SEVERE)) 
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getKCDiagram(String userId, " +
                        "String modelID, long version, String kcId, String uri, " +
                        "HashMap<String, Object> parameters, String serializedPayload)", 
                        null, e7);
			
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e7);
		}finally
		{
			// close the repository and kpi access
			closeConnection(repos);
			// Runs on every exit from the try, including the successful return, so both the
			// repository access and the KPI access are closed after the JSON string is built.
			closeConnection(kpiAccess);
		} // finally
	}
    
	/**
	 * Shared types for "zero or one decimal" and "zero or one dayTimeDuration". They are the
	 * declared types of diagram values, so a KPI without a value can be passed as an empty
	 * sequence.
	 */
	private static final Type maybeDecimal =
        new SequenceType( AtomicType.Decimal, SequenceType.OccurrenceIndicator.ZeroOrOne ).toType();
	private static final Type maybeDayTimeDuration =
        new SequenceType( AtomicType.DayTimeDuration, SequenceType.OccurrenceIndicator.ZeroOrOne ).toType();

    /**
	 * Retrieves the KPI values for the KPIs existing in the visualization and returns in a Map to be processed by Diagram Logic
	 * 
	 * @param id
	 * @param version
	 * @param visualization
	 * @param kpiAccess
	 * @return the diagram values keyed by KPI ID
	 * @throws DiagramFormatterException 
	 * @throws KpiAccessException 
	 */
	private static Map<String, ? extends DiagramDataValue> getRelevantMetricsForKCDiagram(String id,
			long version, String visualization, KpiAccess kpiAccess) throws KpiAccessException, DiagramFormatterException
	{
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getRelevantMetricsForKCDiagram(String modelID, long version, String visualization, KpiAccess kpiAccess)", "Entry");
    	
		List<String> hiddenKpiList = null;
		
		try {
			// A failure to read the hidden list is rethrown as a KpiAccessException with the same
			// message and cause, which getKCDiagram reports as a missing KPI.
			hiddenKpiList = ObjectSecurityHelper.getInstance().getHiddenKpiList(id, version);
		} 
		catch (DataAccessException e) 
		{
			FFDCFilter.processException(
				    e, 
				    "KpiResourceAccess::getRelevantMetricsForKCDiagram", "2644",
				    new Object[] { (Object) id, version, visualization,
				            kpiAccess });
			
			throw new KpiAccessException( e.getMessage(), e.getCause() );
		}

		// step1: Parse the diagram and find out the relevant metrics
		Collection<String> metricsForKCDiagram = 
		(Collection<String>) dg.getRelevantMetricIds(visualization);
	    
	
		// Keyed by the metric id as it appears in the visualization. Only KPIs that are not
		// hidden, are found, and have a supported data type get an entry.
		Map<String, DiagramDataValue> metricValues = new HashMap<String, DiagramDataValue>();
		// Each id named by the diagram is checked against the hidden list first. A hidden one gets
		// no entry, so the diagram receives no value for it.
		for(String metricIDForKCDiagram : metricsForKCDiagram)
		{
			// Hidden KPI check 
			if (hiddenKpiList.contains(metricIDForKCDiagram)) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME, "getRelevantMetricsForKCDiagram(String modelID, long version, String visualization, KpiAccess kpiAccess)",
					"KPI is hidden: " + "'" +  metricIDForKCDiagram + "'." + 
					" Skipping it in KC diagram processing." );
				}
				// Skip the hidden KPI
				continue;
			}
			// step2: Go through the metricIds and get the KPI values
			KpiBean kpi = kpiAccess.getKpiWithValueByKpiIdAndVersion(ResourceUtils.convertURIIdToReposId(id, metricIDForKCDiagram), version);
			
			// A null bean is skipped with a FINEST trace; a lookup that throws instead propagates
			// as KpiAccessException to the caller.
			if(kpi!=null)
			{
				BigDecimal v = kpi.getKpiValue();
				
		    	final String kdt = kpi.getKpiDataType();
		    	final Value value;
		    	final Type type;

		    	// A "decimal" KPI becomes an optional decimal. A null value becomes the empty
		    	// sequence, not a zero.
		    	if ( "decimal".equals( kdt ) )
		    	{
		    	    value = v == null ? Value.EMPTY_SEQUENCE : new Value( new XsDecimal( v ) );
		    	    type = maybeDecimal;
		    	}
		    	else if ( "duration".equals( kdt ) )
		    	{
		    	    // A "duration" value is scaled by 10^-3 before being wrapped as an XsDuration.
		    	    // For example a stored 90000 becomes 90.000, while a null value becomes the
		    	    // empty sequence.
		    	    value = v == null ? Value.EMPTY_SEQUENCE : new Value( new XsDuration( new XsDecimal( v.scaleByPowerOfTen( -3 ) ) ) );
		    	    type = maybeDayTimeDuration;
		    	}
		    	else
		    	{
		    	    // Any other data type, including a null one, is skipped with a FINEST trace,
		    	    // so such a KPI gets no entry in the map.
		    	    if ( logger.isLoggable( WsLevel.FINEST ) )
		    	    {
		                logger.logp( WsLevel.FINEST, CLASSNAME,
		                        "getRelevantMetricsForKCDiagram(String modelID, long version, String visualization, KpiAccess kpiAccess)",
                                "KPI Bean has invalid type: " + "'" +  metricIDForKCDiagram + "'" + 
                                " has type '" + kdt + "'. Skipping it in KC diagram processing." );
		    	    }
		    	    // Skip the KPI having unexpected type.
		    	    continue;
		    	}

				// The entry pairs the optional type with the value so the diagram can tell an
				// empty value from a present one.
				metricValues.put( metricIDForKCDiagram, new DiagramDataValue( type, value ) );
			}
			else
			{
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME, "getRelevantMetricsForKCDiagram(String modelID, long version, String visualization, KpiAccess kpiAccess)",
					"KPI Bean is null: " + "'" +  metricIDForKCDiagram + "'." + 
					" Skipping it in KC diagram processing." );
				}
				// Skip the KPI which was not found
				continue;
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getRelevantMetricsForKCDiagram(String modelID, long version, String visualization, KpiAccess kpiAccess)", "Exit");
    	
		return metricValues;
	}
        
	/**
	 * Deletes one KPI version, commits, runs post-delete validation and returns an empty JSON
	 * object on success.
	 */
	public static String deleteKpiConfig(String userId, String modelId,
			long version, String kpiId,
			HashMap<String, Object> parameters, String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "deleteKpiConfig(" +
                            "String userId, String modelId, long version, " +
                            "String kpiId, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", "Entry: " + 
                            "userId=" + userId + " modelId=" + modelId +
                            " version=" + version + " kpiId=" + kpiId +
                            " parameters=" + parameters +
                            " serializedPayload=" + serializedPayload );
		
		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e) {
			
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "deleteKpiConfig(" +
                    "String userId, String modelId, long version, " +
                    "String kpiId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)",
					"1152", e);
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiConfig(" +
						"String userId, String modelId, long version, " +
						"String kpiId, HashMap<String, Object> parameters, " +
						"String serializedPayload)", null, e);
				
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		KpiAccess kpiAccess = null;
		try 
		{
			// Get the KPI data access layer
    		kpiAccess = ResourceUtils.getKpiAccess(parameters);
            
		} catch (SQLException e) 
		{
			FFDCFilter.processException(
                    e, 
                    CLASSNAME + "." + "deleteKpiConfig(" +
                    "String userId, String modelId, long version, " +
                    "String kpiId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)", 
                    "1165", e);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiConfig(" +
                        "String userId, String modelId, long version, " +
                        "String kpiId, HashMap<String, Object> parameters, " +
                        "String serializedPayload)", 
                        null, e);
            }
            
            return ResourceUtils.setSQLExceptionStatus(e);
		}
		
		// A model id without a leading slash gets one, so "M1" and "/M1" both yield the repository
		// KPI id "/M1/K1" for kpiId "K1".
		if (!modelId.startsWith("/"))
	      modelId = "/".concat(modelId);
        
        String kpiIdValue = modelId + "/" + kpiId;

		String serializedResponse = null;
        
		try {

			// The delete is persisted by the commit below. A commit failure returns a SQL status
			// and a delete failure a general status; the finally closes the connection in both
			// cases.
			kpiAccess.deleteKpi(kpiIdValue, version);

			try {
				kpiAccess.commit();
								
				// Post-delete validation runs after the commit with the request's parameters and
				// payload; its result does not change the response.
				KpiUtility.validationKpiPostDelete(kpiIdValue, version, parameters, serializedPayload);
				
				JSONObject jsonObject = new JSONObject();
				// Success is an empty JSON object. serializedResponse stays null until this line
				// runs and is returned after the finally has closed the connection.
				serializedResponse = ResourceUtils.getSerializedJSON(jsonObject);
				
			}
			catch (SQLException e) {
				
		   		FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "deleteKpiConfig(" +
	                    "String userId, String modelId, long version, " +
	                    "String kpiId, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1195", e);
		   		if (logger.isLoggable(WsLevel.SEVERE)) {
		   			logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiConfig(" +
		   					"String userId, String modelId, long version, " +
		   					"String kpiId, HashMap<String, Object> parameters, " +
		   					"String serializedPayload)", 
		   					null, e);
		   		}
	                
	        	return ResourceUtils.setSQLExceptionStatus(e);
			} 
		} catch (KpiAccessException e) {
			
			FFDCFilter.processException(
                    e, 
                    CLASSNAME + "." + "deleteKpiConfig(" +
                    "String userId, String modelId, long version, " +
                    "String kpiId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)", 
                    "1206", e);
			
            
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiConfig" +
                        "(String userId, String modelId, long version, " +
                        "String kpiId, HashMap<String, Object> parameters, " +
                        "String serializedPayload)", 
                        null, e);
            }
            
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		} finally {
			
			closeConnection(kpiAccess);
		}
		return serializedResponse;
	
	}
	
	
	/**
	 * predictionModelId is the prediction model's own id and predictionModelId2 is the segment
	 * placed between the model id and it, as the repository id built below shows.
	 */
	public static String deleteKpiPredictionModel(String userId, String modelId,
			long version, String predictionModelId, String predictionModelId2,
			HashMap<String, Object> parameters, String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "deleteKpiPredictionModel(" +
                            "String userId, String modelId, long version, " +
                            "String predModelId, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", "Entry: " + 
                            "userId=" + userId + " modelId=" + modelId +
                            " version=" + version + " predModelId=" + predictionModelId +
                            " parameters=" + parameters +
                            " serializedPayload=" + serializedPayload );
		
		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e) {
			
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "deleteKpiPredictionModel(" +
                    "String userId, String modelId, long version, " +
                    "String predModelId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)",
					"1248", e);
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiPredictionModel(" +
						"String userId, String modelId, long version, " +
						"String predModelId, HashMap<String, Object> parameters, " +
						"String serializedPayload)", null, e);
				
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		KpiPredictionAccess kpiPredictionAccess = null;
		try 
		{
			// Get the KPI prediction data access layer
			kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
			// Auto-commit is switched off, so the delete below takes effect only at the explicit
			// commit. A failure opening the access or changing the setting returns a SQL status.
			kpiPredictionAccess.setAutoCommit(false);
            
		} catch (SQLException e) 
		{
			FFDCFilter.processException(
                    e, 
                    CLASSNAME + "." + "deleteKpiPredictionModel(" +
                    "String userId, String modelId, long version, " +
                    "String predModelId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)", 
                    "1264", e);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiPredictionModel(" +
                        "String userId, String modelId, long version, " +
                        "String predModelId, HashMap<String, Object> parameters, " +
                        "String serializedPayload)", 
                        null, e);
            }
            
            return ResourceUtils.setSQLExceptionStatus(e);
		}
		
		if (!modelId.startsWith("/"))
	      modelId = "/".concat(modelId);
        
        // The short id is kept for the error message, because predictionModelId is then replaced
        // by the full repository id. For example "/M1", "K1" and "P1" give "/M1/K1/P1".
        String predictionModelIdValue = predictionModelId;
        
        predictionModelId = modelId + "/" + predictionModelId2 + "/" + predictionModelId;

		String serializedResponse = null;
        
		try {

			// A prediction model that does not exist in this version gives an invalid-input status
			// naming the short id and the version; the finally still closes the connection.
			if (! kpiPredictionAccess.doesKpiTsPredictionModelExist(predictionModelId, version))
			{	
				Long versionString = version;
				return ResourceUtils.setInvalidInputStatus(Messages.getMessage("CWMDS6370E", new Object[] {predictionModelIdValue, versionString.toString()})); 
			}
			kpiPredictionAccess.deleteKpiPredictionModel(predictionModelId, version);
			
			try {
				// The commit happens before post-delete validation and before the empty-object
				// response is built. A commit failure returns a SQL status instead.
				kpiPredictionAccess.commit();
								
				KpiPredictionUtility.validationKpiPredictionModelPostDelete(predictionModelId, version, parameters, serializedPayload);
				
				JSONObject jsonObject = new JSONObject();
				serializedResponse = ResourceUtils.getSerializedJSON(jsonObject);
				
			}
			catch (SQLException e) {
				
		   		FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "deleteKpiPredictionModel(" +
	                    "String userId, String modelId, long version, " +
	                    "String predModelId, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1292", e);
		   		if (logger.isLoggable(WsLevel.SEVERE)) {
		   			logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiPredictionModel(" +
		   					"String userId, String modelId, long version, " +
		   					"String predModelId, HashMap<String, Object> parameters, " +
		   					"String serializedPayload)", 
		   					null, e);
		   		}
	                
	        	return ResourceUtils.setSQLExceptionStatus(e);
			} 
		} catch (KpiAccessException e) {
			
			FFDCFilter.processException(
                    e, 
                    CLASSNAME + "." + "deleteKpiPredictionModel(" +
                    "String userId, String modelId, long version, " +
                    "String predModelId, HashMap<String, Object> parameters, " +
                    "String serializedPayload)", 
                    "1303", e);
			
            
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteKpiPredictionModel" +
                        "(String userId, String modelId, long version, " +
                        "String predModelId, HashMap<String, Object> parameters, " +
                        "String serializedPayload)", 
                        null, e);
            }
            
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		} finally {
			
			closePredictionConnection(kpiPredictionAccess);
		}
		return serializedResponse;
	}
	
	

	/**
	 * Creates a KPI from a JSON payload. For the modes validateOnly and validateAndTest it instead
	 * builds the bean, runs validateKpi or validateAndTestKpi, and returns it without a KPI id.
	 */
	public static String  createKpi(String userId, String modelId, long version,
			String mode, HashMap<String, Object> parameters,
			String serializedPayload) {
		
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
					"String serializedPayload)", "Entry: " + "userId=" + userId +
					" modelId=" + modelId +
					" version=" + version +
					" mode=" + mode +
					" parameters=" + parameters +
					" serializedPayload=" + serializedPayload);
		
			JSONObject jsonPayload = null;

			try 
			{
				// The payload is parsed before the mode is examined or security is loaded, so an
				// unreadable payload gives an invalid-input status with nothing opened yet.
				jsonPayload = (JSONObject) ResourceUtils.getJSONArtifact(serializedPayload);
			}
			catch (IOException e)
			{
				FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "createKpi(String userId, " +
					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
					"String serializedPayload)", 
					"1349", e);
				
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
								"createKpi(String userId, " +
								"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
								"String serializedPayload)", 
								null, e);
				}
	                    
			    return ResourceUtils.setInvalidInputStatus(
			    					Messages.getMessage("CWMDS6351E") );
			}
			
			
			//Default is to create the KPI
			boolean createKpi = true;
			boolean validate = false;
			boolean validateAndTest = false;
		
			// The mode chooses one path: null or any unrecognised mode creates, "validateOnly" in
			// any case validates, and "validateAndTest" in any case validates and tests. The two
			// checks cannot both match.
			if(mode != null && mode.equalsIgnoreCase("validateOnly"))
			{
				createKpi = false;
				validate = true;
				validateAndTest = false;
			}
			
			if(mode != null && mode.equalsIgnoreCase("validateAndTest"))
			{
				createKpi = false;
				validate = false;
				validateAndTest = true;
			}
			
			// Login the user
		    try
		    {
		    	ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		    }
		    catch (WSSecurityException e)
		    {
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpi(String userId, " +
	                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1374", e);
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                    "String serializedPayload)", 
	                    null, e);
		    	}
	                
	        	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    }
		    
			KpiAccess kpiAccess = null;
			
			try {
				kpiAccess = ResourceUtils.getKpiAccess(parameters);
			}
			catch (SQLException e)
			{
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpi(String userId, " +
	                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1387", e);
				
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                    "String serializedPayload)", 
	                  null, e);
		    	}
	                
		    	return ResourceUtils.setSQLExceptionStatus(e);		    
			}
		
	   		String displayName = null;

	   		try{
		   		// A present but non-string "KPI Display Name" fails the cast and is reported as
		   		// invalid input after the connection is closed.
		   		if(jsonPayload.get("KPI Display Name") != null)
		   			displayName = (String) jsonPayload.get("KPI Display Name");	   			
	   		}catch (Exception e) {
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpi(String userId, " +
	                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1403", e);
				Object field[] = {"Model ID", jsonPayload.get("KPI Display Name"), "String"};

				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                    "String serializedPayload)", 
							"DS6022.INVALID_KPI_DATA",field);
			   		
				String errStr = Messages.getMessage("CWMDS6366E", field);

				closeConnection(kpiAccess);
			        
				return ResourceUtils.setInvalidInputStatus(errStr);
			}

		    String kpiId = null; 

	   		try{
		   		// The KPI id is taken from "KPI ID" when present, otherwise from the display name
		   		// converted by NCNameConverter, otherwise from "unnamed" converted the same way. A
		   		// non-string "KPI ID" is reported as invalid input.
		   		if(jsonPayload.get("KPI ID") != null)
		   			kpiId = (String) jsonPayload.get("KPI ID");
		   		else
		   			if (displayName == null)
                    {
                        /**
                         * No KPI ID and no display name were given,
                         * so a default KPI ID is used.
                         */
                        kpiId = NCNameConverter.stringToNcname("unnamed");
                    }
		   			else
		   			{
		   				kpiId = NCNameConverter.stringToNcname(displayName);	   					
		   			}
	   		}catch (Exception e) {
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpi(String userId, " +
	                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                    "String serializedPayload)", 
	    	    		"1430", e);
				Object field[] = {"KPI ID", jsonPayload.get("KPI ID"), "String"};

				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                    "String serializedPayload)", 
							"DS6022.INVALID_KPI_DATA",field);
			   		
				String errStr = Messages.getMessage("CWMDS6366E", field);

				closeConnection(kpiAccess);
			        
				return ResourceUtils.setInvalidInputStatus(errStr);
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
			                    "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
			                    "String serializedPayload)", 
		                    "Display Name: " + displayName + "Kpi ID: " + kpiId);
	    	} 
		    
			KpiBean kpiBean = null;
			
			// Create path: build the bean, check fine-grained security, store it, commit, then
			// close the connection before building the output.
			if(createKpi)
			{
		    	try
		    	{
		    		// No existing bean is passed, so the bean is built from the payload and the
		    		// derived kpiId alone; validateAndTest is false on this path.
		    		kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload, kpiId,
		    				validateAndTest, null);
		    	}
		    	catch (KpiAccessException e)
		    	{
		    		FFDCFilter.processException(
		    				e, 
		    				CLASSNAME + "." + "createKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1458", e);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		    					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    					"String serializedPayload)", 
		    					null, e);
		    		}

		    		closeConnection(kpiAccess);

		    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    	} catch (InvalidPayloadException e1)	    	{

		    		FFDCFilter.processException(
		    				e1, 
		    				CLASSNAME + "." + "createKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1468", e1);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		    					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    					"String serializedPayload)", 
		    					null, e1);
		    		}
		    		closeConnection(kpiAccess);
		    		return ResourceUtils.setInvalidInputStatus(e1.getMessage());
		    	}
		    	
		    	if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", 
                            "kpiBean: " + kpiBean.toString());
		    	
		    	// use Finegrained security utility class to get the object level security info.
		        // check if user is allowed to create this KPI object or not.
		    	try
		    	{
		    		// The security check runs before anything is written, so a KPI that refers to
		    		// hidden metrics or KPIs gets a forbidden status with the reason and is never
		    		// inserted.
		    		checkForFGSViolationInKpi(kpiBean);
		    	}
		    	catch (DataAccessException e)
		    	{
		    		FFDCFilter.processException(
		    				e, 
		    				CLASSNAME + "." + "createKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1644", e);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		    					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    					"String serializedPayload)", 
		    					null, e);
		    		}
		    		closeConnection(kpiAccess);
		    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    	}
		    	catch (FGSException e) 
		    	{
		    	    		
		    		FFDCFilter.processException(
		    				e, 
		    				CLASSNAME + "." + "createKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1648", e);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		    					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    					"String serializedPayload)", 
		    					null, e);
		    		}
		    		closeConnection(kpiAccess);
		    		// the message tells why the security checks have failed for this object.
		    		return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());                   
		    	}

		       
		    	try
		    	{
		    		// The bean returned by createKpi replaces the built one, so the response
		    		// reflects what the data layer stored.
		    		kpiBean = kpiAccess.createKpi(kpiBean);
		    	}
		    	catch (KpiAccessException e) 
		    	{
		    		FFDCFilter.processException(
		    				e, 
		    				CLASSNAME + "." + "createKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1487", e);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		    					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    					"String serializedPayload)", 
		    					null, e);
		    		}
		    		closeConnection(kpiAccess);
		    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    	}

		    	try 
		    	{
					// The insert becomes durable only here. A failed commit closes the connection
					// and returns a SQL status.
					kpiAccess.commit();
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            "KPI Created");
					
				} catch (SQLException e) 
				{
					FFDCFilter.processException(
							e, 
							CLASSNAME + "." + "createKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		    	    				"1505", e);
					closeConnection(kpiAccess);
					if (logger.isLoggable(WsLevel.SEVERE)) {
		                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
					                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
					                            "String serializedPayload)", 
		                            null, e);
					}
					return ResourceUtils.setSQLExceptionStatus(e);	
		        }

		    	// The connection is closed before the output is built because
		    	// createOutputFromKpiBean receives no connection here. The value flag is false and
		    	// no prediction models are passed.
		    	closeConnection(kpiAccess);
		    	return KpiUtility.createOutputFromKpiBean(kpiBean, null, false, parameters, serializedPayload, null);

			}// close if create KPI true
			
			else //create KPI not true
			{
				// validateOnly builds the bean, runs the security check and validateKpi, then
				// clears the id before the bean is echoed back. Every branch of this block
				// returns.
				if(validate)
				{
			    	try
			    	{
			    		kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload,kpiId, 
			    				validateAndTest, null);
			    		
			    		// use Finegrained security utility class to get the object level security info.
			            // check if user is allowed to create this KPI object or not.
			        	
			        	checkForFGSViolationInKpi(kpiBean);
			        	
			    		if (logger.isLoggable(WsLevel.FINER)) 
							logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
			                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
			                            "String serializedPayload)", 
			                            "Validate Only");
			    		
			    		kpiAccess.validateKpi(kpiBean);
			    		// The id derived for the check is removed, so the response carries no KPI
			    		// id.
			    		kpiBean.setKpiId(null);
			    		
			    		String kpiBeanObj = KpiUtility.createOutputFromKpiBean(kpiBean, null, false, parameters, serializedPayload, null);
			    		return kpiBeanObj;
												
			    	}
			    	catch (KpiAccessException e) 
			    	{
			    		FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "createKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		        	        "1551", e);
		                
		                if (logger.isLoggable(WsLevel.SEVERE)) {
		                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                            null, e);
		                }
		                
		            	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
			    	}
			    	catch (InvalidPayloadException e1 )
			    	{
		                FFDCFilter.processException(e1, CLASSNAME + "." + "createKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", "1559", e1);
		                
		                if (logger.isLoggable(WsLevel.SEVERE))
		                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", null, e1);
			    	  	return ResourceUtils.setInvalidInputStatus(e1.getMessage());
			    	}
	                catch(DataAccessException e)
	                {
	                    FFDCFilter.processException(
	                        e, 
	                        CLASSNAME + "." + "createKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                            "1644", e);
	                   
	                    if (logger.isLoggable(WsLevel.SEVERE)) {
	                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                                null, e);
	                    }

			    		closeConnection(kpiAccess);

	                    return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	                }
	                catch(FGSException e)
	                {
	                    
	                    FFDCFilter.processException(
	                        e, 
	                        CLASSNAME + "." + "createKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                            "1648", e);
	                    
	                    if (logger.isLoggable(WsLevel.SEVERE)) {
	                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                                null, e);
	                    }

			    		closeConnection(kpiAccess);
			        	
			    		// the message tells why the security checks have failed for this object.
	                    return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());                   
	                }
	                finally
	                {
	                	closeConnection(kpiAccess);
	                }
				}// close if validate only TRUE
						    			    			
				// validate and test
				try
				{
					// Reached only in validateAndTest mode, since the validateOnly block returns
					// from each of its branches.
					kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload,kpiId, 
							validateAndTest, null);
		            
		            // check for FGS violation.
                    checkForFGSViolationInKpi(kpiBean);
                
		    		if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, CLASSNAME, "createKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", 
                            "Validate and Test");
		    		// validateAndTestKpi receives the derived kpiId, the model version and the
		    		// user id as well as the bean. The output's third argument true asks for the
		    		// KPI value, as returnKpiValue does in getKpiConfig.
		    		kpiAccess.validateAndTestKpi(kpiBean,kpiId, version, userId);
		    		kpiBean.setKpiId(null);
	    			    						    		
		    		String kpiBeanObj = KpiUtility.createOutputFromKpiBean(kpiBean, null, true, parameters, serializedPayload, null);
		    		return kpiBeanObj;
					
				}
				catch (KpiAccessException e)
				{
	                FFDCFilter.processException(
	                    e, 
	                    CLASSNAME + "." + "createKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                        "1551", e);
	                
	                if (logger.isLoggable(WsLevel.SEVERE)) {
	                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            null, e);
	                }
	                
	            	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
				}  	
		    	catch (InvalidPayloadException e1 )
		    	{
	                FFDCFilter.processException(e1, CLASSNAME + "." + "createKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", "1559", e1);
	                
	                if (logger.isLoggable(WsLevel.SEVERE))
	                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", null, e1);
		    	  return ResourceUtils.setInvalidInputStatus(e1.getMessage());
		    	} 
                catch(DataAccessException e)
                {
                    FFDCFilter.processException(
                        e, 
                        CLASSNAME + "." + "createKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                            "1644", e);
                   
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                                null, e);
                    }

		    		closeConnection(kpiAccess);
                    
                    return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
                }
                catch(FGSException e)
                {
                    
                    FFDCFilter.processException(
                        e, 
                        CLASSNAME + "." + "createKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                            "1648", e);
                    
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                                null, e);
                    }

		    		closeConnection(kpiAccess);
		    		// the message tells why the security checks have failed for this object.
                    return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());                  
                }
                finally
                {
                	closeConnection(kpiAccess);
                }
			}   // close else create kpi not true
	}
	
	/**
	 * Starts background creation of a KPI's history and returns an empty JSON object as soon as
	 * the work has been submitted.
	 */
	public static String createKpiHistory(String id, String userId, String modelId, long version, HashMap<String, Object> parameters,
			String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
					"HashMap<String, Object> parameters, String serializedPayload)", "Entry: " 
					+ "kpiId = " + id + " userId=" + userId 
					+ " modelId=" + modelId
					+ " version=" + version
					+ " parameters=" + parameters
					+ " serializedPayload=" + serializedPayload);
					
		try {
			ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		}
		catch (WSSecurityException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
				    "HashMap<String, Object> parameters, String serializedPayload)", 
					"1605", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
					    "HashMap<String, Object> parameters, String serializedPayload)", 
	                    null, e);
			}
	                
        	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		
		KpiAccess kpiAccess = null;

		try {
			kpiAccess = ResourceUtils.getKpiAccess(parameters);
			// Auto-commit is turned off on the new connection. A failure opening it or changing
			// the setting gives a general status rather than a SQL status.
			kpiAccess.setAutoCommit(false);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
				    "HashMap<String, Object> parameters, String serializedPayload)", 
					"1619", e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
					    "HashMap<String, Object> parameters, String serializedPayload)", 
	                    null, e);
			}
	                
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
	
        
        // The model id gets a leading slash before the KPI id is prefixed with it, so model "M1"
        // and id "K1" give "/M1/K1".
        if (!modelId.startsWith("/"))
        	modelId = "/".concat(modelId);
        
       	// prefix the KPI ID with the model ID
        String kpiId = modelId + "/" +  id;
        
		KpiBean kpi = null;
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
				    "HashMap<String, Object> parameters, String serializedPayload)", 
					"Kpi ID for update: " + kpiId);
			
		try 
		{
			kpi = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiId, version);
		} catch (KpiAccessException e) {		
			
			// A KPI that cannot be read gives a general status. FFDC receives the request
			// arguments as its data object.
			FFDCFilter.processException(
					    e,"KpiResourceAccess::createKpiHistory", "2645",
					    new Object[] { (Object) kpiId, userId,
					            modelId, version, parameters, serializedPayload });
			
			closeConnection(kpiAccess);
			 return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		

		//check to see if the expression for a KPI for retroactive calculation fails or not
		try {
		// The KPI's expression must allow retroactive calculation; otherwise an invalid-input
		// status is returned. Its message comes from kpiAccess and is built before the finally
		// closes the connection.
		if(!KpiUtility.isExpressionValidForRetroactiveCalc(kpi)){
			return ResourceUtils.setInvalidInputStatus(kpiAccess.getInvalidRetroCalcExpressionMessage(new Object[]{kpi.getKpiId(), Long.valueOf(kpi.getVersion()).toString()}));			
		}
	
		} finally {
			closeConnection(kpiAccess);
		}
		// From here on no connection is open. The work item gets the KPI bean that was already
		// loaded above.
		InitialContext ctx = null;
		WorkManager workManager = null;
		WorkItem workItem = null;
		
		try
		{
			try
			{
				// The WorkManager is looked up by JNDI name on each call; a lookup failure is
				// turned into the same KpiAccessException as a failed submission.
				ctx = new InitialContext();
				workManager = (WorkManager) ctx.lookup(DATA_SERVICES_WORK_MANAGER);
				// startWork submits a KpiHistoryCreationBean holding the loaded KPI, user, model
				// id and parameters. The method does not wait for it; it only traces the work item
				// and its status.
				workItem = workManager.startWork(new KpiHistoryCreationBean(
						kpi,
						userId,
						modelId,
						parameters));
				// Don't wait for work to complete. Return to client immediately
								
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
						    "HashMap<String, Object> parameters, String serializedPayload)", 
							"KPI History WorkItem : " + workItem.toString());
									
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
						    "HashMap<String, Object> parameters, String serializedPayload)", 
							"KPI History WorkItem Status : " + workItem.getStatus());
									
			} // workManager.startWork()
			catch (NamingException ne)
			{
				FFDCFilter.processException(
						ne, 
						CLASSNAME + "." + "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
					    "HashMap<String, Object> parameters, String serializedPayload)", 
						"1665", ne);
				
				Object field[] = new Object[0];
				
				if( logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING,CLASSNAME,"createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " + 
					    		"HashMap<String, Object> parameters, String serializedPayload)",
					    		Messages.getMessage("CWMDS6367E", field));
				
				// NamingException and WorkException are both turned into a KpiAccessException with
				// the same message, which the outer catch maps to a general status.
				throw new KpiAccessException(MessageFormat.format(
								Messages.getMessage("CWMDS6367E"), field ));
			}
			catch (WorkException we)
			{
				FFDCFilter.processException(
						we, 
						CLASSNAME + "." + "createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " +
					    "HashMap<String, Object> parameters, String serializedPayload)", 
						"1672", we);
				
				Object field[] = new Object[0];
				
				if( logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING,CLASSNAME,"createKpiHistory(String kpiId, String userId, String modelId, long version, String mode, " + 
				    		"HashMap<String, Object> parameters, String serializedPayload)"
				    		,Messages.getMessage("CWMDS6367E", field));
				
				throw (new KpiAccessException( MessageFormat.format(
								Messages.getMessage("CWMDS6367E"), field )));
			}
		}
		catch (KpiAccessException e)
		{
		    FFDCFilter.processException(
				    e,"KpiResourceAccess::createKpiHistory", "2646",
				    new Object[] { (Object) kpiId, userId,
				            modelId, version, parameters, serializedPayload });
		    
			return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		}
		

		// Success means only that the work was submitted; completion or failure of the history
		// creation is not reported in this response.
		JSONObject responseJSONObj = new JSONObject();
				
		return ResourceUtils.getSerializedJSON(responseJSONObj);
	}

	/**
	 * Updates a stored KPI, clears its cached value in "clearcache" mode, or validates a payload
	 * in the two validation modes. The output includes the KPI's prediction models.
	 */
	public static String updateKpi(String id, String userId, String modelId, long version,
			String mode, HashMap<String, Object> parameters,
			String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
					"String serializedPayload)", "Entry: " + "kpiId = " + id + " userId=" + userId
					+ " modelId=" + modelId + " version=" + version
					+ " mode=" + mode
					+ " parameters=" + parameters + " serializedPayload=" + serializedPayload);
		
			JSONObject jsonPayload = null;

			try 
			{
				jsonPayload = (JSONObject) ResourceUtils.getJSONArtifact(serializedPayload);
			}
			catch (IOException e)
			{
				FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "updateKpi(String userId, " +
					"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
					"String serializedPayload)", 
					"1735", e);
				
		        if ( logger.isLoggable(WsLevel.SEVERE) )
		        {
		            logger.logp( WsLevel.SEVERE, CLASSNAME,
		                            "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)",
		                         null, e );
		        }
				
		        return ResourceUtils.setInvalidInputStatus( Messages.getMessage("CWMDS6351E") );
				
			}
			
			// With no id argument, the KPI id is taken from the payload's "KPI ID" field.
			if (id == null )
				id = (String) jsonPayload.get("KPI ID");
			
			if (!modelId.startsWith("/"))
		        	modelId = "/".concat(modelId);
			// Repository KPI id used for the prediction model lookup. The slash is added to
			// modelId first, so "M1" and "/M1" with "K1" give the same id.
			String kpiId = ResourceUtils.convertURIIdToReposId(modelId, id);
			
			// The default mode is update. validateOnly, validateAndTest and clearcache, each in
			// any case, switch update off and set their own flag; createKpi stays false
			// throughout.
			boolean createKpi = false;
			boolean updateKpi = true;
			boolean validate = false;
			boolean validateAndTest = false;
			boolean clearKpi = false;
						
			if(mode != null && mode.equalsIgnoreCase("validateOnly"))
			{
				createKpi = false;
				updateKpi = false;
				validate = true;
				validateAndTest = false;
			}
			
			if(mode != null && mode.equalsIgnoreCase("validateAndTest"))
			{
				createKpi = false;
				updateKpi = false;
				validate = false;
				validateAndTest = true;
			}
			
			if(mode != null && mode.equalsIgnoreCase("clearcache"))
			{
				createKpi = false;
				updateKpi = false;
				validate = false;
				validateAndTest = false;
				clearKpi = true;
			}

			try
			{
				ResourceUtils.loadSecurityParms(userId, modelId, parameters);
			} 
			catch (WSSecurityException e)
			{
			    FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		        	        "1780", e);
		                
	            if ( logger.isLoggable( WsLevel.SEVERE ) )
	            {
	                logger.logp( WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                        null, e );
	            }
	            
	            return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
			}
			
			KpiAccess kpiAccess = null;

			try
			{
				kpiAccess = ResourceUtils.getKpiAccess(parameters);
			}
			catch (SQLException e )
		    	{
		    		FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		        	        "1793", e);
		                
		            	if (logger.isLoggable(WsLevel.SEVERE)) {
		            		logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                        null, e);
		            	}
		                
		                return ResourceUtils.setSQLExceptionStatus(e);
		    	}
			
		String kpiIdValue = null;

		try
		{		
			// Update and clearcache use the repository form modelId + "/" + id, for example
			// "/M1/K1"; the validation modes pass id unchanged.
			if(createKpi || updateKpi || clearKpi)
			{
				kpiIdValue = modelId + "/" + id;
			}
			else// its validate or validate and test
				kpiIdValue = id;
			
		} 	
		    catch ( Exception e )
		    {
    		FFDCFilter.processException(
                	e, 
                	CLASSNAME + "." + "updateKpi(String userId, " +
                        "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                        "String serializedPayload)", 
                		"1809", e);

	    		Object field[] = {"KPI ID", jsonPayload.get("KPI ID"), "String"};
	    		
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
							"DS6022.INVALID_KPI_DATA", field);
			   		
				String errStr = Messages.getMessage("CWMDS6366E", field);

				closeConnection(kpiAccess);
			        
				return ResourceUtils.setInvalidInputStatus(errStr);
	    	}

			KpiBean kpiBean = null;

			List<KpiPredictionModelBean> kpiPredictionModelBeans = null;
			
			KpiPredictionAccess kpiPredictionAccess = null;
			
			try
			{
				kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
			} 
			catch (SQLException e)
			{
				FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		        	        "1831", e);
				closeConnection(kpiAccess);
				
				if (logger.isLoggable(WsLevel.SEVERE))
	        	{
	                logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                        "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                        "String serializedPayload)", 
	                    null, e);
	        	}
				
				return ResourceUtils.setSQLExceptionStatus(e);
			}
			
			try
			{
				// Prediction models are loaded before the mode branches so that each output can
				// include them. A failure here closes both accesses.
				kpiPredictionModelBeans = kpiPredictionAccess.getKpiPredictionModelsByKpiIdAndVersion(kpiId, version);
			}
			catch (KpiAccessException e) {
			    FFDCFilter.processException(
			    		e, 
			    		CLASSNAME + "." + "updateKpi(String userId, " +
			    				"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
			    				"String serializedPayload)", 
			    		"1850", e);
				closeConnection(kpiAccess);
				closePredictionConnection(kpiPredictionAccess);
				return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            "Kpi ID for update: " + kpiIdValue);
			
			if(updateKpi || clearKpi)
			{
				KpiBean kpi = null;

				try
				{
					// The stored KPI must exist, otherwise a not-found status is returned. It is
					// also the base for building from the payload and the source of the history
					// settings.
					kpi = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiIdValue, version);
				}
				catch (KpiAccessException e)
				{
					FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                "555", e);
					closeConnection(kpiAccess);
					closePredictionConnection(kpiPredictionAccess);
					return ResourceUtils.setMonitorObjectNotFoundStatus(
							RepositoryConstants.KPI, 
							version, 
							kpiIdValue
							);
				}
			
				try
				{
					// clearcache reloads the stored bean and nulls its cache value and last
					// calculation time. The updateKpi call below writes that back.
					if(clearKpi)
					{
						kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiIdValue, version);
						kpiBean.setKpiCacheValue(null);
						kpiBean.setKpiLastCalculationTime(null);
					}
					else
					{
						// The stored bean is passed as the base for building from the payload;
						// validateAndTest is false on this path.
						kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload, 
								kpiIdValue, validateAndTest, kpi);
				    	
				    	/* carry over the history settings of the stored KPI */
				    	kpiBean.setHistoryAllVersions(kpi.isHistoryAllVersions());
				    	// These setters run after the bean is built from the payload, so any
				    	// history settings sent in the payload are replaced by the stored ones and
				    	// are not changed by this update.
				    	kpiBean.setHistoryDisplayRanges(kpi.isHistoryDisplayRanges());
				    	kpiBean.setHistoryDisplayTarget(kpi.isHistoryDisplayTarget());
				    	kpiBean.setHistoryGranularity(kpi.getHistoryGranularity());
				    	kpiBean.setHistoryIncludePredictions(kpi.isHistoryIncludePredictions());
				    	kpiBean.setHistoryRepeatingPeriodBasis(kpi.getHistoryRepeatingPeriodBasis());
				    	kpiBean.setHistoryRepeatingPeriodDuration(kpi.getHistoryRepeatingPeriodDuration());
				    	kpiBean.setHistoryRepeatingPeriodQuantity(kpi.getHistoryRepeatingPeriodQuantity());
				    	kpiBean.setHistoryRollingPeriodDuration(kpi.getHistoryRollingPeriodDuration());
				    	kpiBean.setHistoryRollingPeriodQuantity(kpi.getHistoryRollingPeriodQuantity());
				    	kpiBean.setHistoryTimeRangeEnd(kpi.getHistoryTimeRangeEnd());
				    	kpiBean.setHistoryTimeRangeStart(kpi.getHistoryTimeRangeStart());
				    	kpiBean.setHistoryTimeRangeMethod(kpi.getHistoryTimeRangeMethod());
				    	kpiBean.setHistoryTimezone(kpi.getHistoryTimezone());
					}

					if (logger.isLoggable(WsLevel.FINER)) 
			            logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
	                             "KpiBean for update: " + kpiBean.toString());
					
			    	// use Finegrained security utility class to get the object level security info.
			        // check if user is allowed to update this KPI object or not.
		        	checkForFGSViolationInKpi(kpiBean);
					    	
			       // The write happens only after the fine-grained security check has passed.
			       kpiAccess.updateKpi(kpiBean);
					
			       List extraFields = null;

			       try
				   {
			    	  // Commit first, then post-update validation on the same connection. The
			    	  // fields it returns are added to the output.
			    	  kpiAccess.commit();
			    	  
			    	  extraFields = KpiUtility.validationKpiPostUpdate(kpiBean, kpiAccess.getConnection(), parameters, serializedPayload);
			    	  
			    	  if (logger.isLoggable(WsLevel.FINER)) 
							logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                            "Kpi updated");
					} 
					catch (SQLException e)
					{
				   		FFDCFilter.processException(
			                    e, 
			                    CLASSNAME + "." + "updateKpi(String userId, " +
			                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
			                            "String serializedPayload)", 
			                "1898", e);
			                   
			                if (logger.isLoggable(WsLevel.SEVERE)) {
			                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
			                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
			                            "String serializedPayload)", 
			                            null, e);
			                }
			                
			                return ResourceUtils.setSQLExceptionStatus(e);
					}
	                
	                // The output is built before the finally closes both connections.
	                return KpiUtility.createOutputFromKpiBean(kpiBean, kpiPredictionModelBeans, false, parameters, serializedPayload, extraFields);
				} 
		    	catch (KpiAccessException e) 
		    	{
		    		FFDCFilter.processException(
	                    e, 
	                    CLASSNAME + "." + "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                "1912", e);
	                   
	                if (logger.isLoggable(WsLevel.SEVERE)) {
	                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            null, e);
	                }
	                
	            	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
				}  	
				catch (InvalidPayloadException e)
				{
					FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                        "1921", e);
		                
		                if (logger.isLoggable(WsLevel.SEVERE))
		                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", null, e);
					
	                return ResourceUtils.setInvalidInputStatus( e.getMessage() );
				}
	 			catch(DataAccessException e)
	 			{
	                FFDCFilter.processException(
	                    e, 
	                    CLASSNAME + "." + "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                        "1644", e);
	                
	                if (logger.isLoggable(WsLevel.SEVERE)) {
	                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            null, e);
				    }
	                
	                closeConnection(kpiAccess);
	                return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	            }
	 			catch (FGSException e)
	 			{
		    		FFDCFilter.processException(
		    				e, 
		    				CLASSNAME + "." + "updateKpi(String userId, " +
		    						"String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		    						"String serializedPayload)", 
		    						"1648", e);
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
		    					null, e);
		    		}
	                
		    		closeConnection(kpiAccess);
	                
	                // the message tells why the security checks have failed for this object.
	                return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());  
				}
	 			finally
				{
	    			// Both connections are closed on every update or clearcache path, whether it
	    			// succeeds or fails.
	    			kpiAccess.closeConnection();
	    			closePredictionConnection(kpiPredictionAccess);
				}
	 			
			}// close update KPI (long way)

			else// validate only or validate and test
			{
				// validateOnly uses the id exactly as given and no stored bean. The finally closes
				// both accesses after the output or after any failure.
				if(validate)
				{
		    		try
		    		{
						kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload, 
								kpiIdValue, validateAndTest, null);
					        
				        // use Finegrained security utility class to get the object level security info.
				        // check if user is allowed to create this KPI object or not.
				        checkForFGSViolationInKpi(kpiBean);
			    		if (logger.isLoggable(WsLevel.FINER)) 
							logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                            "Validate Only");
			    		kpiAccess.validateKpi(kpiBean);
			    		// The id used for the check is removed, so the echoed bean carries no KPI
			    		// id.
			    		kpiBean.setKpiId(null);

			    		String kpiBeanObj = KpiUtility.createOutputFromKpiBean(kpiBean, kpiPredictionModelBeans, false, parameters, serializedPayload, null);
			    		return kpiBeanObj;
										
					}
			    	catch (KpiAccessException e) 
			    	{
			    		FFDCFilter.processException(
		                    e, 
		                    CLASSNAME + "." + "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		        	        "1955", e);
		                
		                if (logger.isLoggable(WsLevel.SEVERE)) {
		                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                            null, e);
		                }
		                
		            	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
			    	}
			    	catch (InvalidPayloadException e1 )
			    	{
			    		FFDCFilter.processException(e1, CLASSNAME + "." + "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", "1965", e1);
		                
		                if (logger.isLoggable(WsLevel.SEVERE)) {
		                	logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
		                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
		                            "String serializedPayload)", 
		                            null, e1);
		                }
			    		return ResourceUtils.setInvalidInputStatus(e1.getMessage());
			    	} 
	                catch(DataAccessException e)
	                {
	                    FFDCFilter.processException(
	                        e, 
	                        CLASSNAME + "." + "updateKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                            "1644", e);
	                   
	                    if (logger.isLoggable(WsLevel.SEVERE)) {
	                        logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                                null, e);
	                    }

			    		closeConnection(kpiAccess);

	                    return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	                }
	                catch(FGSException e)
	                {
	                    
	                    FFDCFilter.processException(
	                        e, 
	                        CLASSNAME + "." + "updateKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                            "1648", e);
	                    
	                    if (logger.isLoggable(WsLevel.SEVERE)) {
	                        logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                                "String serializedPayload)", 
	                                null, e);
	                    }

			    		closeConnection(kpiAccess);
			    		// the message tells why the security checks have failed for this object.
	                    return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());                   
	                }
	                finally
	                {
	                	// The finally block closes both connections after every
	                	// validate-only outcome.
	                	closeConnection(kpiAccess);
	                	closePredictionConnection(kpiPredictionAccess);
	                }
	                								
				}// close if validate only TRUE

				// validate and test
				try
				{
                    // Reached only in validateAndTest mode. The output's third argument true asks
                    // for the KPI value, as returnKpiValue does in getKpiConfig.
                    kpiBean = KpiUtility.createKpiBeanFromJSON(serializedPayload, 
                            kpiIdValue, validateAndTest, null);
		            
		            // check for FGS violation.
                    checkForFGSViolationInKpi(kpiBean);
                    
		    		if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, CLASSNAME, "updateKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", 
                            "Validate and Test");
		    		// validateAndTestKpi receives the id as given, the version and the user id
		    		// along with the bean built from the payload.
		    		kpiAccess.validateAndTestKpi(kpiBean, kpiIdValue, version, userId);
		    		kpiBean.setKpiId((String)null);
		    							    		
		    		String kpiBeanObj = KpiUtility.createOutputFromKpiBean(kpiBean, kpiPredictionModelBeans, true, parameters, serializedPayload, null);
		    		return kpiBeanObj;
					
				}
				catch (KpiAccessException e)
				{
	                FFDCFilter.processException(
	                    e, 
	                    CLASSNAME + "." + "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                        "1955", e);
	                
	                if (logger.isLoggable(WsLevel.SEVERE)) {
	                    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            null, e);
	                }
	                
	            	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
				}  	
		    	catch (InvalidPayloadException e1 )
		    	{
	                FFDCFilter.processException(e1, CLASSNAME + "." + "updateKpi(String userId, " +
                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                            "String serializedPayload)", "1965", e1);
	                
	                if (logger.isLoggable(WsLevel.SEVERE)) {
	                	logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
	                            "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
	                            "String serializedPayload)", 
	                            null, e1);
	                }
		    		return ResourceUtils.setInvalidInputStatus(e1.getMessage());
		    	} 
                catch(DataAccessException e)
                {
                    FFDCFilter.processException(
                        e, 
                        CLASSNAME + "." + "updateKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                            "1644", e);
                   
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                                null, e);
                    }

		    		closeConnection(kpiAccess);
                    
                    return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
                }
                catch(FGSException e)
                {
                    
                    FFDCFilter.processException(
                        e, 
                        CLASSNAME + "." + "updateKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                            "1648", e);
                    
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpi(String userId, " +
                                "String modelId, long version, String mode, HashMap<String, Object> parameters, " +
                                "String serializedPayload)", 
                                null, e);
                    }

		    		closeConnection(kpiAccess);
		    		// the message tells why the security checks have failed for this object.
                    return ResourceUtils.setResourceAccessForbiddenStatus(e.getMessage());                   
                }
                finally
                {
                	closeConnection(kpiAccess);
                	closePredictionConnection(kpiPredictionAccess);
                }
			} // validate only or validate and test
	}

	/**
	 * Closes the prediction access between FINER entry and exit traces. The argument must be
	 * non-null, because it is dereferenced directly.
	 */
	protected static void closePredictionConnection(KpiPredictionAccess kpiPredictionAccess) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "closeCconnection(KpiAccess kpiAccess)", "Entry");
		}

		kpiPredictionAccess.closeConnection();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "closeCconnection(KpiAccess kpiAccess)", "Exit");
		}
	}

	/**
	 * Closes a KpiAccess between FINER entry and exit traces. The argument must be non-null,
	 * because it is dereferenced directly.
	 */
	protected static void closeConnection(KpiAccess kpiAccess) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "closeCconnection(KpiAccess kpiAccess)", "Entry");
		}

		kpiAccess.closeConnection();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "closeCconnection(KpiAccess kpiAccess)", "Exit");
		}
	}
	
	/**
	 * Creates a prediction model from the payload, reads it back by its new id, and returns its
	 * output. The KPI it belongs to is identified by the payload.
	 */
	public static String createKpiPredictionModel(String userId, String modelId, long version, String kpiId, HashMap<String, Object> parameters,
			String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "createKpiPredictionModel()", "Entry: " 
					+ "userId=" + userId 
					+ " modelId=" + modelId
					+ " version=" + version
					+ " predModelId=" + kpiId
					+ " parameters=" + parameters
					+ " serializedPayload=" + serializedPayload);
		
			JSONObject jsonPayload = null;

			try 
			{
				// Parsing rejects an unreadable payload with an invalid-input status before
				// security is loaded or any connection is opened.
				jsonPayload = (JSONObject) ResourceUtils.getJSONArtifact(serializedPayload);
			}
			catch (IOException e)
			{
				FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "createKpiPredictionModel()",
					"2044", e);
				
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
								"createKpiPredictionModel()", null, e);
				}
	                    
			    return ResourceUtils.setInvalidInputStatus(
			    					Messages.getMessage("CWMDS6351E") );
			}

			// Login the user
		    try
		    {
		    	ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		    }
		    catch (WSSecurityException e)
		    {
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpiPredictionModel()",
	    	    		"2059", e);
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", null, e);
		    	}
	                
	        	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    }
		    
			KpiAccess kpiAccess = null;
			
			try {
				kpiAccess = ResourceUtils.getKpiAccess(parameters);
			}
			catch (SQLException e)
			{
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpiPredictionModel()",
	    	    		"2072", e);
				
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", null, e);
		    	}
	                
		    	return ResourceUtils.setSQLExceptionStatus(e);		    
			}
			
			KpiPredictionAccess kpiPredictionAccess = null;
			
			try {
				kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
			}
			catch (SQLException e)
			{
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "createKpiPredictionModel()",
	    	    		"2085", e);
				closeConnection(kpiAccess);
				
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", null, e);
		    	}
	                
		    	return ResourceUtils.setSQLExceptionStatus(e);		    
			}
			
	    	KpiPredictionModelBean kpiPredictionModelBean = null;
	    	KpiBean kpiBean = null;
	    	
	    	try
	    	{
	    		try {
	    			// The KPI id and version come from the prediction model bean built from the
	    			// payload. The inner finally closes the KpiAccess right after this lookup,
	    			// whether or not it succeeded, so later steps use only the prediction
	    			// connection.
	    			kpiPredictionModelBean = KpiPredictionUtility.createKpiPredictionModelBeanFromJSON(serializedPayload, null);
	    			kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiPredictionModelBean.getKpiId(), kpiPredictionModelBean.getVersion().longValue());
	    		} finally {
	    			closeConnection(kpiAccess);
	    		}
	    	}
	    	catch (KpiAccessException e)
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "createKpiPredictionModel()",
	    				"2105", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", 
	    					null, e);
	    		}

	    		// The KpiAccess has already been closed by the inner finally, so only the
	    		// prediction connection is left to close here.
	    		closePredictionConnection(kpiPredictionAccess);

	    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	    	} catch (InvalidPayloadException e1)	    	{

	    		FFDCFilter.processException(		
	    				e1, 
	    				CLASSNAME + "." + "createKpiPredictionModel()",
						"2114", e1);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", 
	    					null, e1);
	    		}

	    		closePredictionConnection(kpiPredictionAccess);

	    		return ResourceUtils.setInvalidInputStatus(e1.getMessage());
	    	}
	    	
	    	if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, "createKpiPredictionModel()", 
                        "kpiPredictionModelBean: " + kpiPredictionModelBean.toString());
	    	
	    	KpiPredictionModelBean createdKpiPredictionModelBean = null;
	    	String predictionModelOutput = null;
	    	
	    	try
	    	{
	    		// The create call returns a bean whose prediction model id is used to read back
	    		// the full stored model for the request's version.
	    		KpiPredictionModelBean createdKpiPredictionModelBeanJustId = kpiPredictionAccess.createKpiPredictionModel(kpiPredictionModelBean, kpiBean, true);
	    		createdKpiPredictionModelBean = kpiPredictionAccess.getKpiPredictionModelByPredModelIdAndVersion(createdKpiPredictionModelBeanJustId.getPredictionModelId(), version);
	    	}
	    	catch (KpiAccessException e) 
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "createKpiPredictionModel()",
	    				"2137", e);
	    		closePredictionConnection(kpiPredictionAccess);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", 
	    					null, e);
	    		}
	    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	    	}

	    	try 
	    	{
	    		// Commit before building the output. The output uses the prediction connection,
	    		// which the finally closes afterwards.
	    		kpiPredictionAccess.commit();

	    		if (logger.isLoggable(WsLevel.FINER)) 
	    			logger.logp(WsLevel.FINER, CLASSNAME, "createKpiPredictionModel()",
                        "KPI Created");

	    		// The KPI id and prediction model id in the output come from the stored bean, not
	    		// from the request arguments.
	    		predictionModelOutput = KpiPredictionUtility.createKpiPredictionModelOutput(modelId, version, createdKpiPredictionModelBean.getKpiId(),
	    				createdKpiPredictionModelBean.getPredictionModelId(), createdKpiPredictionModelBean, kpiPredictionAccess.getConnection(),
	    				parameters, null, null);

	    	} catch (SQLException e) 
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "createKpiPredictionModel()",
	    				"2155", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiPredictionModel()", 
	    					null, e);
	    		}
	    		return ResourceUtils.setSQLExceptionStatus(e);	
	    	}
	    	finally {
	    		closePredictionConnection(kpiPredictionAccess);
	    	}
	
			return predictionModelOutput;
	}
	
	/**
	 * Updates one prediction model from the payload, commits, runs post-update validation, and
	 * returns the model's output with any extra validation fields.
	 */
	public static String updateKpiPredictionModel(String userId, String modelId,
			long version, String predictionModelId, HashMap<String, Object> parameters,
			String serializedPayload) {
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "updateKpiPredictionModel()", "Entry: " 
					+ "userId=" + userId 
					+ " modelId=" + modelId
					+ " version=" + version
					+ " predModelId=" + predictionModelId
					+ " parameters=" + parameters
					+ " serializedPayload=" + serializedPayload);
		
			JSONObject jsonPayload = null;

			try 
			{
				jsonPayload = (JSONObject) ResourceUtils.getJSONArtifact(serializedPayload);
			}
			catch (IOException e)
			{
				FFDCFilter.processException(
					e, 
					CLASSNAME + "." + "updateKpiPredictionModel()",
					"2206", e);
				
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
								"updateKpiPredictionModel()", null, e);
				}
	                    
			    return ResourceUtils.setInvalidInputStatus(
			    					Messages.getMessage("CWMDS6351E") );
			}

			// Login the user
		    try
		    {
		    	ResourceUtils.loadSecurityParms(userId, modelId, parameters);
		    }
		    catch (WSSecurityException e)
		    {
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "updateKpiPredictionModel()",
	    	    		"2221", e);
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", null, e);
		    	}
	                
	        	return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
		    }
		    
			KpiAccess kpiAccess = null;
			
			try {
				kpiAccess = ResourceUtils.getKpiAccess(parameters);
			}
			catch (SQLException e)
			{
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "updateKpiPredictionModel()",
	    	    		"2236", e);
				
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", null, e);
		    	}
	                
		    	return ResourceUtils.setSQLExceptionStatus(e);		    
			}
			
			KpiPredictionAccess kpiPredictionAccess = null;
			
			try {
				kpiPredictionAccess = ResourceUtils.getKpiPredictionAccess(parameters);
				// Auto-commit is turned off, so the update below is persisted only at the explicit
				// commit. A failure here closes the KpiAccess already opened.
				kpiPredictionAccess.setAutoCommit(false);
			}
			catch (SQLException e)
			{
		    	FFDCFilter.processException(
		    			e, 
		    			CLASSNAME + "." + "updateKpiPredictionModel()",
	    	    		"2250", e);
				closeConnection(kpiAccess);
				
		    	if (logger.isLoggable(WsLevel.SEVERE)) {
		    		logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", null, e);
		    	}
	                
		    	return ResourceUtils.setSQLExceptionStatus(e);		    
			}
			
	    	KpiPredictionModelBean kpiPredictionModelBean = null;
	    	KpiBean kpiBean = null;
	    	
	    	try
	    	{
	    		// The request's prediction model id is passed into the bean builder, and the KPI
	    		// is looked up by the id and version the bean carries.
	    		kpiPredictionModelBean = KpiPredictionUtility.createKpiPredictionModelBeanFromJSON(serializedPayload, predictionModelId);
	    		kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiPredictionModelBean.getKpiId(), kpiPredictionModelBean.getVersion().longValue());
	    	}
	    	catch (KpiAccessException e)
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "updateKpiPredictionModel()",
	    				"2270", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", 
	    					null, e);
	    		}

	    		closeConnection(kpiAccess);
	    		closePredictionConnection(kpiPredictionAccess);

	    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	    	} catch (InvalidPayloadException e1)	    	{

	    		FFDCFilter.processException(
	    				e1, 
	    				CLASSNAME + "." + "updateKpiPredictionModel()",
						"2280", e1);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", 
	    					null, e1);
	    		}

	    		closeConnection(kpiAccess);
	    		closePredictionConnection(kpiPredictionAccess);

	    		return ResourceUtils.setInvalidInputStatus(e1.getMessage());
	    	}
	    	
	    	if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, "updateKpiPredictionModel()", 
                        "kpiPredictionModelBean: " + kpiPredictionModelBean.toString());
	    	
	    	KpiPredictionModelBean updatedKpiPredictionModelBean = null;
	    	
	    	try
	    	{
	    		updatedKpiPredictionModelBean = kpiPredictionAccess.updateKpiPredictionModel(kpiPredictionModelBean, kpiBean, false, false, false);
	    	}
	    	catch (KpiAccessException e) 
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "updateKpiPredictionModel()",
	    				"2302", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", 
	    					null, e);
	    		}
	    		closeConnection(kpiAccess);
	    		closePredictionConnection(kpiPredictionAccess);
	    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	    	}

	    	List extraFields = null;
	    	String predictionModelOutput = null;
	    	
	    	try 
	    	{
	    		// Commit first. Validation then uses the KpiAccess connection, which is still open
	    		// here, and its fields go into the output.
	    		kpiPredictionAccess.commit();

	    		extraFields = KpiPredictionUtility.validationKpiPredictionModelPostUpdate(kpiPredictionModelBean, kpiAccess.getConnection(), parameters, serializedPayload);
	    		
	    		if (logger.isLoggable(WsLevel.FINER)) 
	    			logger.logp(WsLevel.FINER, CLASSNAME, "updateKpiPredictionModel()",
                        "KPI Created");

	    		// The output uses the request's prediction model id and the submitted bean, with
	    		// the KPI id taken from the bean returned by the update.
	    		predictionModelOutput = KpiPredictionUtility.createKpiPredictionModelOutput(modelId, version, updatedKpiPredictionModelBean.getKpiId(),
	    				predictionModelId, kpiPredictionModelBean, kpiPredictionAccess.getConnection(), parameters, serializedPayload, extraFields);

	    	} catch (SQLException e) 
	    	{
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "updateKpiPredictionModel()",
	    				"2324", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", 
	    					null, e);
	    		}
	    		return ResourceUtils.setSQLExceptionStatus(e);	
	    	}
	    	catch (KpiAccessException e) 
	    	{	    		
	    		FFDCFilter.processException(
	    				e, 
	    				CLASSNAME + "." + "updateKpiPredictionModel()",
	    				"2334", e);
	    		if (logger.isLoggable(WsLevel.SEVERE)) {
	    			logger.logp(WsLevel.SEVERE, CLASSNAME, "updateKpiPredictionModel()", 
	    					null, e);
	    		}
	    		return ResourceUtils.setGeneralThrowableStatusStripHeader(e);
	    	}
	    	finally {
	    		// Both accesses are closed on success and on the two failures caught just above.
	    		closeConnection(kpiAccess);
	    		closePredictionConnection(kpiPredictionAccess);
	    	}
	
	    	return predictionModelOutput;

	}

	/**
	 * Checks that the KPI uses no metric or KPI that is hidden from the user.
	 * @param kpiBean
	 * @throws FGSException
	 * @throws DataAccessException
	 */
    protected static void checkForFGSViolationInKpi(KpiBean kpiBean)
            throws FGSException, DataAccessException
    {
        // Throws FGSException with a message naming the KPI when the check fails, or
        // DataAccessException when the hidden lists or a connection cannot be obtained.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "checkForFGSViolationInKpi(KpiBean)",
                    "Entry: modelId=" + kpiBean.getModelId() + " kpiId="
                            + kpiBean.getKpiId());

        BaseAccess reposAccess = null;

        // Only one of two checks applies. A KPI with a non-null getAggregatedMcId() is checked
        // against hidden metrics; otherwise a non-blank calculated expression is checked against
        // hidden KPIs. A KPI with neither passes without any lookup.
        try
        {
            // Get the list of all hidden metrics or KPIs and if any of them
            // is used in the kpi being created/updated, throw exception.
            if (kpiBean.getAggregatedMcId() != null)
            {
                /*
                 * This is an "Aggregated KPI". Its aggregated metric, filter
                 * metrics and time period metric must all be visible to the
                 * user.
                 */
			
                List<String> hiddenMetricList = ObjectSecurityHelper
                        .getInstance()
                        .getHiddenMetricList(
                                ResourceUtils.convertReposIdToFeedId(kpiBean
                                        .getModelId()),
                                ResourceUtils.convertReposIdToFeedId(kpiBean
                                        .getAggregatedMcId()));

                // Hidden metrics are listed for the feed forms of the model id and
                // getAggregatedMcId(). The aggregated metric, each filter metric and the time
                // period metric are checked in that order, and the first hidden one throws.
                if (kpiBean.getAggregatedMetricId() != null
                        && hiddenMetricList
                                .contains(ResourceUtils
                                        .convertReposIdToFeedId(kpiBean
                                                .getAggregatedMetricId())))
                {
                    // Aggregated metric is hidden, so throw exception.
                    String msg = Messages.getMessage("CWMDS6374E",
                            new Object[] { kpiBean.getKpiId() });

                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME,
                                "checkForFGSViolationInKpi(KpiBean)", "Exit: "
                                        + msg);

                    throw new FGSException(msg);
                }
                // A null or empty filter list is skipped; otherwise each filter metric id is
                // converted to feed form before the hidden-list check.
                if (kpiBean.getKpiMetricFilterBeans() != null
                        && kpiBean.getKpiMetricFilterBeans().size() > 0)
                {
                    for (KpiMetricFilterBean kpiMetricFilterBean : kpiBean
                            .getKpiMetricFilterBeans())
                    {
                        if (hiddenMetricList.contains(ResourceUtils
                                .convertReposIdToFeedId(kpiMetricFilterBean
                                        .getFilterMetricId())))
                        {
                            // Filter metric is hidden, so throw exception.
                            String msg = Messages.getMessage("CWMDS6375E",
                                    new Object[] { kpiBean.getKpiId() });

                            if (logger.isLoggable(WsLevel.FINER))
                                logger.logp(WsLevel.FINER, CLASSNAME,
                                        "checkForFGSViolationInKpi(KpiBean)",
                                        "Exit: " + msg);

                            throw new FGSException(msg);
                        }
                    }

                }
                if (kpiBean.getTimePeriodMetricId() != null
                        && hiddenMetricList.contains(ResourceUtils
                                .convertReposIdToFeedId(kpiBean
                                        .getTimePeriodMetricId())))
                {
                    // Time period metric is hidden, so throw exception.
                    String msg = Messages.getMessage("CWMDS6376E",
                            new Object[] { kpiBean.getKpiId() });

                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME,
                                "checkForFGSViolationInKpi(KpiBean)", "Exit: "
                                        + msg);

                    throw new FGSException(msg);
                }

            }
            else if (kpiBean.getCalculatedKpiExpression() != null
                    && kpiBean.getCalculatedKpiExpression().trim().length() > 0)
            {
                // Hidden KPIs are listed for the feed model id and the bean's version. They are
                // then compared with the feed form of each KPI that the expression refers to.
                List<String> hiddenKpiList = ObjectSecurityHelper.getInstance()
                        .getHiddenKpiList(
                                ResourceUtils.convertReposIdToFeedId(kpiBean
                                        .getModelId()), kpiBean.getVersion());

                List<KpiKey> childKpis;

                String expression = kpiBean.getCalculatedKpiExpression();

                try
                {
                    // A BaseAccess connection is opened only in this branch so XPathHelper can
                    // resolve child KPIs. A failure is rethrown as DataAccessException.
                    reposAccess = new BaseAccess();
                }
                catch (SQLException e)
                {
        			FFDCFilter.processException(
        					e, 
        					CLASSNAME + "." + "checkForFGSViolationInKpi(KpiBean)",
        					"2641", e);
        			
        			if (logger.isLoggable(WsLevel.SEVERE)) {
        				logger.logp(WsLevel.SEVERE, CLASSNAME, "checkForFGSViolationInKpi(KpiBean)", null, e);
        			}
                	
                	throw new DataAccessException(e);
                }

                XPathHelper xpathHelper = new XPathHelper();

                // Child KPIs are resolved from the expression text for the bean's repository model
                // id and version.
                childKpis = xpathHelper.getChildKpisFromXpathExpression(
                        reposAccess.getConnection(), expression,
                        kpiBean.getModelId(), kpiBean.getVersion(), null);

                // For any of the child KPI in the expression, check if
                // the child KPI is hidden for use. If hidden, throw
                // exception
                for (KpiKey childKpi : childKpis)
                {
                    // The first hidden child KPI ends the check with an FGSException; the finally
                    // below still closes the BaseAccess.
                    if (hiddenKpiList.contains(ResourceUtils
                            .convertReposIdToFeedId(childKpi.getKpiID())))
                    {
                        String msg = Messages.getMessage("CWMDS6377E",
                                new Object[] { kpiBean.getKpiId() });

                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, CLASSNAME,
                                    "checkForFGSViolationInKpi(KpiBean)",
                                    "Exit: " + msg);

                        throw new FGSException(msg);
                    }
                }

            }
        }
        finally
        {
            // Closes the BaseAccess when one was opened, both on success and when an exception is
            // thrown.
            if (reposAccess != null)
                reposAccess.closeConnection();
        }
        
        // Reaching this point means none of the checked metrics or KPIs is hidden.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "checkForFGSViolationInKpi(KpiBean)",
                    "Exit: kpiBean passed FGS check.");

    }


}
