package com.ibm.wbimonitor.rest.handlers;

import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiContextBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.resources.g11n.exceptions.InvalidCurrencyCodeException;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.wbimonitor.rest.util.ArraySorter;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the handler for the URI branch for KPI: /rest/bpm/monitor/models/<modelid>/versions/<version>/kpis
 * 
 * This class contains methods create(), retrieve(), update(), and delete() needed to transform a
 * JSON object to KPI information to be inserted/retrieved through the KPI access layer.  It acts as a helper 
 * by "interpreting" the URI for KPI to perform the desired web service.
 */

public class KPIHandler extends URIHandler {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2007.";
    
    // Instantiate a logger
    private static final String CLASSNAME = KPIHandler.class.getName();
    protected static Logger logger = Logger.getLogger(CLASSNAME,"com.ibm.wbimonitor.rest.handlers.messages");
	
    // Integer constants to indicate to getStandardizedKPIData() which part of the KPI we are
    // trying to localize.
    private static final int LOCALIZE_TARGET = 0;
    private static final int LOCALIZE_RANGEVALUE = 1;
    private static final int LOCALIZE_KPI_VALUE = 2;

    /**
     * This retrieve method provides support for retrieving the following:
     *  1. GET  .../models/{id}/versions/{version}/kpis
     *  2. GET  .../models/{id}/versions/{version}/kpis/config/{kpiid}
     *  3. GET  .../models/{id}/versions/{version}/kpis/value/{kpiid}
     *  4. GET  .../models/{id}/versions/{version}/kcs
     */
    @Override
    public JSONObject retrieve(JSONObject handlerJSON) throws DataAccessException, SQLException{
	
	// Values parsed from the URI
	String modelId = "";
	String versionStr = "";
	long version = -1;
	String uriType = "";
	String uriKpiId = "";

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "retrieve(JSONObject)" , "Entry" );
	}
	
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" ,
			"Input JSON: " + handlerJSON );
       
	// Get the KPI access object for this request
	KpiAccess kpiAccess = HandlerUtils.getKpiAccess(handlerJSON);

	// pull out the original URI and parse it
	String uriBeforeAtSign =(String) handlerJSON.get("requestUri");
	String[] uriSegments = uriBeforeAtSign.split("/");
		
	// This JSONObject will eventually be returned.  It will contain the requested information
	// from the database.
	JSONObject retVal = new JSONObject();
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , 
			"Retrieve URI: " + uriBeforeAtSign );
		
	try{
	    
	    // assign some local variables to values parsed out from the URI
	    modelId = uriSegments[5];
	    versionStr = uriSegments[7];
	    version = new Long(versionStr).longValue();

	    if(logger.isLoggable(Level.FINER))
		logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , 
			    "ModelId: "+modelId+", version: "+versionStr);
	    
	    // Retrieve all of the data once we know the URI, model ID and version
	    if(uriSegments.length == 9){
		// retrieving :
		//  GET  .../models/{id}/versions/{version}/kpis
		//  GET  .../models/{id}/versions/{version}/kcs
		
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , "Path length = 9");
		
		// Put all JSONPayload objects within a JSONArray.
		JSONArray JSONPayloadObject = new JSONArray();
		
		// uriType is either "kpis" or "kcs"
		uriType = uriSegments[8];
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , "URI Type: " + uriType);
				
		// retrieving the list of kpis: GET .../models/{id}/versions/{version}/kpis
		if(uriType.equals("kpis")){
		    // Retrieve a list kpiSummaries from the repository
		    List events = kpiAccess.getKpiInfoByModelIdAndVersion("/" + modelId, version);
		    
		    if(events != null && events.size() > 0){

			// Extract the query string parameters and make the necessary 
			// objects 
			String orderBy = "";
			String propToSort = null;
			HashMap hm = this.getQueryStringMap();
			
			if(hm.containsKey("sortby")) {
			    String paramVal = (String) hm.get("sortby");
			    if(paramVal.equalsIgnoreCase("KPIDisplayName"))
				propToSort = "displayName";
			    else if(paramVal.equalsIgnoreCase("UserID"))
				propToSort = "userId";
			    else if(paramVal.equalsIgnoreCase("ViewAccess"))
				propToSort = "viewAccess";
			    else if(paramVal.equalsIgnoreCase("KPIOrigin"))
				propToSort = "kpiOrigin";
			    else if(paramVal.equalsIgnoreCase("KPIID"))
				propToSort = "kpiId";
			    else if(paramVal.equalsIgnoreCase("KPIDescription"))
				propToSort = "description";
			    else if(paramVal.equalsIgnoreCase("KPIContextID"))
				propToSort = "kpiContextId";
			    else if(paramVal.equalsIgnoreCase("KPIDataType"))
				propToSort = "kpiDataType";
			    else if(paramVal.equalsIgnoreCase("Target"))
				propToSort = "target";
			    else if(paramVal.equalsIgnoreCase("KPIDataType"))
				propToSort = "kpiDataType";
			    else if(paramVal.equalsIgnoreCase("Target"))
				propToSort = "target";
			    else if(paramVal.equalsIgnoreCase("KPICalcMethod"))
				propToSort = "kpiCalcMethod";
			    else if(paramVal.equalsIgnoreCase("AggregatedMetricID"))
				propToSort = "aggregatedMetricId";
			    else if(paramVal.equalsIgnoreCase("AggregatedMetricName"))
				propToSort = "aggregatedMetricName";
			    else if(paramVal.equalsIgnoreCase("AggregationFunction"))
				propToSort = "aggregationFunction";
			    else if(paramVal.equalsIgnoreCase("VersionAggregation"))
				propToSort = "versionAggregation";
			    else if(paramVal.equalsIgnoreCase("CalculatedKPIExpression"))
				propToSort = "calculatedKpiExpression";
			    else
				propToSort = "displayName";

			    if(hm.containsKey("order")) {
				orderBy = (String) hm.get("order");
				if(!orderBy.equalsIgnoreCase("ASC") && !orderBy.equalsIgnoreCase("DESC"))
				    orderBy = "asc";
			    }else
				orderBy = "asc";
			}		

			
			// Extract G11nInfo from the DataService JSON
			GlobalizationInfo g11n = getG11NInfo(handlerJSON);
			Locale locale = g11n.getLocale();
			g11n.getTimeZone();

			// Create the formatters that will be used to format the event data for this request.
			NumberFormat nf = GlobalizationUtils.getNumberFormat(locale);
			NumberFormat percentageFormat = GlobalizationUtils.getPercentageFormat(locale);

		    
			if (propToSort != null) {
			    // no annotation-based sorting is used, so pass false for it
			    ArraySorter.sort(events, propToSort, orderBy, false);            
			}
			
			// Iterate thought the list of events and create the JSONPayloadObject for each
			for(Iterator i=events.iterator(); i.hasNext(); ){
			    KpiBean kpiBean = (KpiBean) i.next();

			    JSONObject kpiJSON = new JSONObject();
			    kpiJSON.put("KPI ID", HandlerUtils.convertReposIdToFeedId(kpiBean.getKpiId()) );
			    kpiJSON.put("Model ID", modelId);
			    kpiJSON.put("Version", version);
			    kpiJSON.put("KPI Display Name", kpiBean.getDisplayName());
			    kpiJSON.put("KPI Description", kpiBean.getDescription());
			    kpiJSON.put("KPI Origin", kpiBean.getKpiOrigin());
			    kpiJSON.put("User ID", kpiBean.getUserId());
			    kpiJSON.put("KPI Context ID", HandlerUtils.convertReposIdToFeedId(kpiBean.getKpiContextId()));
			    kpiJSON.put("KPI Description", kpiBean.getDescription());
			    String kpiDataType = kpiBean.getKpiDataType();
                kpiJSON.put("KPI Data Type", kpiDataType);
                Short kpiFormatDecimalPrecision = kpiBean.getFormatDecimalPrecision();
                long decimalPrecision = -1L;  // Just a default value in case the Short is null.
                if(kpiFormatDecimalPrecision != null ) decimalPrecision = kpiFormatDecimalPrecision.longValue();
                boolean kpiFormatPercentage = kpiBean.isFormatPercentage();
                String kpiCurrency = kpiBean.getFormatCurrency();
                BigDecimal kpiTarget = kpiBean.getTarget();
			    kpiJSON.put("Target", kpiTarget);
			    // Return the localized form of the target value as a String
			    kpiJSON.put("Target Localized", getStandardizedKPIData(LOCALIZE_TARGET, g11n, kpiTarget, kpiDataType, decimalPrecision, kpiFormatPercentage, kpiCurrency , nf, percentageFormat, locale));
			    kpiJSON.put("KPI Calc Method", kpiBean.getKpiCalcMethod());
			    kpiJSON.put("Aggregated Metric ID", HandlerUtils.convertReposIdToFeedId(kpiBean.getAggregatedMetricId()) );
			    kpiJSON.put("Aggregated Metric Name", kpiBean.getAggregatedMetricName()); 
			    kpiJSON.put("Aggregated Function", kpiBean.getAggregationFunction());
			    kpiJSON.put("Version Aggregation", kpiBean.getVersionAggregation());
			    kpiJSON.put("View Access", kpiBean.getViewAccess());
			    kpiJSON.put("Calculated KPI Expression", kpiBean.getCalculatedKpiExpression());
			    JSONPayloadObject.add(kpiJSON);
			}
		    }

		    // add the JSONPayloadObject to the return value
		    retVal.put("payload", JSONPayloadObject); 

		    // Set the generic OK status on the response.
		    setOkResultStatus(retVal);
		    
		}
		// retrieving the list of kpi contexts: GET .../models/{id}/versions/{version}/kcs
		// retrieve a list of KPI Context for a model/version
		else if(uriType.equals("kcs")){
		    
		    List events = kpiAccess.getKpiContextsByModelIdAndVersion("/" + modelId, version);

		    if(events != null && events.size() > 0){
			for(Iterator i=events.iterator(); i.hasNext(); ){
			    KpiContextBean kpiContextBean = (KpiContextBean) i.next();

			    JSONObject kpiContextJSON = new JSONObject();
			    kpiContextJSON.put("KPI Context ID",  HandlerUtils.convertReposIdToFeedId(kpiContextBean.getKpiContextId()) );
			    kpiContextJSON.put("Model ID", modelId);
			    kpiContextJSON.put("Version", version);
			    kpiContextJSON.put("KPI Context Name", kpiContextBean.getDisplayName());
			    kpiContextJSON.put("Diagram Exists", kpiContextBean.isDiagramExists());
			    JSONPayloadObject.add(kpiContextJSON);
			}
		    }
					    
		    // add the JSONPayloadObject to the return value
		    retVal.put("payload", JSONPayloadObject); 

		    // Set the generic OK status on the response.
		    setOkResultStatus(retVal);
		}
		// else the URI type is not supported for a path length of 9
		else{
		    setURINotSupportedStatus(retVal);
		}
	    }
	    else if(uriSegments.length == 11){
		// retrieving :
		// GET  .../models/{id}/versions/{version}/kpis/config/{kpiid}
		// GET  .../models/{id}/versions/{version}/kpis/value/{kpiid}
		
		uriKpiId = uriSegments[10];
		uriType = uriSegments[9];
		
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , "URI Kpi Id: " + uriKpiId + ", uriType:" + uriType);
				
	
		// Extract G11nInfo from the DataService JSON
		GlobalizationInfo g11n = getG11NInfo(handlerJSON);
		Locale locale = g11n.getLocale();
		g11n.getTimeZone();

		// Create the formatters that will be used to format the event data for this request.
		NumberFormat nf = GlobalizationUtils.getNumberFormat(locale);
		NumberFormat percentageFormat = GlobalizationUtils.getPercentageFormat(locale);



		JSONObject JSONPayloadObject = new JSONObject();
	    
		// GET .../versions/{ver}/kpis/config/{kpiId}
		// retrieve the KPI Configuration from the repository
		if(uriType.equals("config")){
		    retrieveKPIConfig(JSONPayloadObject, kpiAccess, modelId, uriKpiId, version, false, g11n, nf, percentageFormat, locale);
		    retVal.put("payload", JSONPayloadObject);
		    setOkResultStatus(retVal); 
		} 
		// GET .../versions/{ver}/kpis/value/{kpiId}
		// Retrieve the KPI config, filters, ranges, and latest value from the repo
		else if(uriType.equals("value")){
		    retrieveKPIConfig(JSONPayloadObject, kpiAccess, modelId, uriKpiId, version, true, g11n, nf, percentageFormat, locale);
		    retVal.put("payload", JSONPayloadObject);

		    // Set the generic OK status on the response.
		    setOkResultStatus(retVal); 
		}
		else{
		    // The requested URI is not supported
		    setURINotSupportedStatus(retVal);
		}
	    }
	    // 	The requested URI is not supported
	    else{
		setURINotSupportedStatus(retVal);
	    }	    
	    
	} catch (NumberFormatException e){
	    setURINotSupportedStatus(retVal);
	} catch (Exception e){
	    setGeneralThrowableStatus(retVal, e);
	} finally {
	    kpiAccess.closeConnection();
	}
		
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "retrieve(JSONObject)" , 
			"Retrieve result: " + retVal );

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "retrieve(JSONObject)" , "Exit" );
	}
		
	// return the JSON object containing the data or containing the error description
	return retVal;
    }

    /** This method retrieves the configuration, and optionally the latest value, for this KPI from the repository. */
    private KpiBean retrieveKPIConfig(JSONObject JSONPayloadObject, KpiAccess kpiAccess, String modelId, String uriKpiId, long versionIdLong, boolean getValue, GlobalizationInfo g11n, NumberFormat nf, NumberFormat percentageFormat, Locale locale) throws KpiAccessException{
	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveKPIConfig(JSONObject kpiData, KpiAccess kpiAccess,String modelId, String uriKpiId, long versionIdLong, boolean requireValue, GlobalizationInfo g11nInfo, NumberFormat numberFormat, NumberFormat percentageFormat)" , "Entry" );
	}
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "retrieveKPIConfig(JSONObject kpiData, KpiAccess kpiAccess,String modelId, String uriKpiId, long versionIdLong, boolean requireValue, GlobalizationInfo g11nInfo, NumberFormat numberFormat, NumberFormat percentageFormat)" ,
			"ModelId: " + modelId  + ", uriKpiId: " + uriKpiId +  ", version: " + versionIdLong + ", require value: " + getValue );
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "retrieveKPIConfig(JSONObject kpiData, KpiAccess kpiAccess,String modelId, String uriKpiId, long versionIdLong, boolean requireValue, GlobalizationInfo g11nInfo, NumberFormat numberFormat, NumberFormat percentageFormat)" ,
			"kpiData: " + JSONPayloadObject);
	
	// Convert the URI ID to a repository ID.
	String repositoryKpiId = HandlerUtils.convertURIIdToReposId(modelId, uriKpiId);
	KpiBean kpiBean = null;
	
	if (getValue)
	    kpiBean = kpiAccess.getKpiWithValueByKpiIdAndVersion(repositoryKpiId, versionIdLong);
	else
	    kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(repositoryKpiId, versionIdLong);

	BigDecimal kpiValue = null;
	String kpiContextId = null;
	String kpiContextName = null;
	String kpiDataType = null;
	String formatCurrency = null;
	boolean formatPercentage = false;
	Short formatDecimalPrecision = null;
	BigDecimal target = null;
	String kpiRangeType=null;	
	
	JSONPayloadObject.put("KPI ID", uriKpiId);
	JSONPayloadObject.put("Model ID", modelId);
	JSONPayloadObject.put("Version", versionIdLong);
	JSONPayloadObject.put("Model Display Name", kpiBean.getModelName());
	JSONPayloadObject.put("KPI Display Name", kpiBean.getDisplayName());
	JSONPayloadObject.put("KPI Description", kpiBean.getDescription());
	JSONPayloadObject.put("User ID", kpiBean.getUserId());
	
	kpiContextId = kpiBean.getKpiContextId();
	if(kpiContextId != null && kpiContextId.length() > 0) kpiContextId = HandlerUtils.convertReposIdToFeedId(kpiContextId) ;
	JSONPayloadObject.put("KPI Context ID", kpiContextId);
	kpiContextName = kpiBean.getKpiContextDisplayName();
	JSONPayloadObject.put("KPI Context Name", kpiContextName); 
	
	JSONPayloadObject.put("KPI Origin", kpiBean.getKpiOrigin());
	kpiDataType = kpiBean.getKpiDataType();
	JSONPayloadObject.put("KPI Data Type", kpiDataType);
	formatDecimalPrecision  = kpiBean.getFormatDecimalPrecision();
	long decimalPrecision = -1L;
	if(formatDecimalPrecision  != null ) decimalPrecision = formatDecimalPrecision.longValue();
	JSONPayloadObject.put("Format Decimal Precision", formatDecimalPrecision);
	formatCurrency = kpiBean.getFormatCurrency();
	JSONPayloadObject.put("Format Currency", formatCurrency);
	formatPercentage = kpiBean.isFormatPercentage();
	JSONPayloadObject.put("Format Percentage", formatPercentage);
	JSONPayloadObject.put("Locale", GlobalizationUtils.getLocaleString(g11n.getLocale()));
	target = kpiBean.getTarget();
	JSONPayloadObject.put("Target", target);
	// Return the localized form of the target value as a String
	JSONPayloadObject.put("Target Localized", getStandardizedKPIData(LOCALIZE_TARGET, g11n, target, kpiDataType, decimalPrecision, formatPercentage, formatCurrency , nf, percentageFormat, locale));
	
	kpiRangeType = kpiBean.getKpiRangeType();
	
	JSONPayloadObject.put("KPI Range Type", kpiRangeType);
	JSONPayloadObject.put("KPI Calc Method", kpiBean.getKpiCalcMethod());

	String repositoryMeasureId = kpiBean.getAggregatedMeasureId();
	if(repositoryMeasureId != null && repositoryMeasureId.length() > 0) repositoryMeasureId = HandlerUtils.convertReposIdToFeedId(repositoryMeasureId);
	JSONPayloadObject.put("Aggregated Measure ID", repositoryMeasureId);
	
	String repositoryAggregatedMetricId = kpiBean.getAggregatedMetricId();
	if(repositoryAggregatedMetricId != null && repositoryAggregatedMetricId.length() > 0) repositoryAggregatedMetricId = HandlerUtils.convertReposIdToFeedId(repositoryAggregatedMetricId);
	JSONPayloadObject.put("Aggregated Metric ID", repositoryAggregatedMetricId);

	JSONPayloadObject.put("Aggregated Metric Name", kpiBean.getAggregatedMetricName());
	JSONPayloadObject.put("Aggregated Metric Type", kpiBean.getAggregatedMetricType());
	
	String repositoryMcId = kpiBean.getAggregatedMcId();
	if(repositoryMcId != null && repositoryMcId.length() > 0) repositoryMcId = HandlerUtils.convertReposIdToFeedId(repositoryMcId);
	JSONPayloadObject.put("Aggregated Metric MC ID", repositoryMcId);
	JSONPayloadObject.put("Aggregated Metric MC Name", kpiBean.getMcName() );

	JSONPayloadObject.put("Aggregated Function", kpiBean.getAggregationFunction());
	JSONPayloadObject.put("Version Aggregation", kpiBean.getVersionAggregation());		
	
	String repositoryTimePeriodMetricId = kpiBean.getTimePeriodMetricId();
	if(repositoryTimePeriodMetricId != null && repositoryTimePeriodMetricId.length() > 0) repositoryTimePeriodMetricId = HandlerUtils.convertReposIdToFeedId( repositoryTimePeriodMetricId );
	JSONPayloadObject.put("Time Period Metric ID", repositoryTimePeriodMetricId);
	JSONPayloadObject.put("Time Period Metric Name", kpiBean.getTimePeriodMetricName());
	JSONPayloadObject.put("Time Period Method", kpiBean.getTimePeriodMethod());
	JSONPayloadObject.put("Repeating Period Duration", kpiBean.getRepeatingPeriodDuration());
	JSONPayloadObject.put("Repeating Period Basis", kpiBean.getRepeatingPeriodBasis());
	JSONPayloadObject.put("Repeating Period Timezone", kpiBean.getRepeatingPeriodTimezone());
	JSONPayloadObject.put("Rolling Period Duration", kpiBean.getRollingPeriodDuration());
	JSONPayloadObject.put("Rolling Period Quantity", kpiBean.getRollingPeriodQuantity());
	
	if (kpiBean.getFixedPeriodStart() != null) {
	    UTCDate fixedDate = new UTCDate(kpiBean.getFixedPeriodStart().longValue());
	    JSONPayloadObject.put("Fixed Period Start",fixedDate.toXsdString()  );
	}
	else {
	    JSONPayloadObject.put("Fixed Period Start" ,  kpiBean.getFixedPeriodStart() );
	}
	
	if (kpiBean.getFixedPeriodEnd() != null) {
	    UTCDate fixedDate = new UTCDate(kpiBean.getFixedPeriodEnd().longValue());
	    JSONPayloadObject.put("Fixed Period End",fixedDate.toXsdString()  );
	}
	else {
	    JSONPayloadObject.put("Fixed Period End" ,  kpiBean.getFixedPeriodEnd() );
	}
	JSONPayloadObject.put("Fixed Period Timezone",  kpiBean.getFixedPeriodTimezone());

	
	JSONPayloadObject.put("Calculated KPI Expression",  kpiBean.getCalculatedKpiExpression());
	JSONPayloadObject.put("View Access", kpiBean.getViewAccess());
	
	JSONArray filterJSONArray = new JSONArray();
	ArrayList filterList = kpiBean.getKpiMetricFilterBeans();
	
	if(filterList != null && !filterList.isEmpty()){
	    filterJSONArray = convertFilterBeansIntoJSONArray(filterList);
	}
						
	JSONPayloadObject.put("KPI Metric Filter Array", filterJSONArray);
	
	
	// Get the list of ranges defined for the KPI
	JSONArray kpiRangeJSONArray = new JSONArray();
	
	ArrayList kpiRangeList = kpiBean.getKpiRangeBeans();    
	Collections.sort(kpiRangeList);
	// Add the KPI Ranges to the payload.

	for(Iterator it=kpiRangeList.iterator(); it.hasNext();){
	    KpiRangeBean kpiRangeBean = (KpiRangeBean)it.next();
	    
	    JSONObject kpiRangeJSON = new JSONObject();
	    String rangeId = kpiRangeBean.getKpiRangeId();
	    if(rangeId != null && rangeId.length() > 0) rangeId = HandlerUtils.convertReposIdToFeedId(rangeId) ;		
	    kpiRangeJSON.put("KPI Range ID", rangeId);
	    kpiRangeJSON.put("KPI Range Display Name", kpiRangeBean.getDisplayName()); 
	    
	    BigDecimal startValue = kpiRangeBean.getStartValue();
	    startValue = calculateActualRangeValue(startValue, kpiRangeType, target);
	    
	    kpiRangeJSON.put("KPI Range Start Value", kpiRangeBean.getStartValue() );
	    
	    // Get the localized form of startValue and put it into the payload
	    kpiRangeJSON.put("KPI Range Start Value Localized", getStandardizedKPIData(LOCALIZE_RANGEVALUE, g11n, startValue, kpiDataType, decimalPrecision,
	    											  formatPercentage,     formatCurrency , nf, percentageFormat, locale));
	    BigDecimal endValue = kpiRangeBean.getEndValue();	    
	    endValue = calculateActualRangeValue(endValue, kpiRangeType, target);
	    kpiRangeJSON.put("KPI Range End Value" , kpiRangeBean.getEndValue() );
	    
	    // Get the localized form of endValue and put it into the payload
	    kpiRangeJSON.put("KPI Range End Value Localized", getStandardizedKPIData(LOCALIZE_RANGEVALUE, g11n, endValue, kpiDataType, decimalPrecision,
	    											  formatPercentage,     formatCurrency , nf, percentageFormat, locale));

	    kpiRangeJSON.put("KPI Range Color", kpiRangeBean.getColor() );
	    kpiRangeJSON.put("KPI Range Icon", kpiRangeBean.getIcon() );
	    
	    kpiRangeJSONArray.add(kpiRangeJSON);
	}
	
	// Add the ranges array to the payload
	JSONPayloadObject.put("KPI Range Array", kpiRangeJSONArray); 
	
	// If we're suppose to add the latest KPI value to the list of KPI values returned,
	// then do that now.
	if (getValue){
	    //Add the value of kpi to the payload
	    kpiValue = kpiBean.getKpiValue();
	    JSONPayloadObject.put("KPI Value", kpiValue);
	    
	    // Return the localized form of the kpi value as a String
	    JSONPayloadObject.put("KPI Value Localized", getStandardizedKPIData(LOCALIZE_KPI_VALUE, g11n, kpiValue, kpiDataType, decimalPrecision, formatPercentage, formatCurrency, nf, percentageFormat, locale));	    	
	}


	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveKPIConfig(JSONObject kpiData, KpiAccess kpiAccess,String modelId, String uriKpiId, long versionIdLong, boolean requireValue, GlobalizationInfo g11nInfo, NumberFormat numberFormat, NumberFormat percentageFormat)" , kpiBean.toString() );
	}


	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveKPIConfig(JSONObject kpiData, KpiAccess kpiAccess,String modelId, String uriKpiId, long versionIdLong, boolean requireValue, GlobalizationInfo g11nInfo, NumberFormat numberFormat, NumberFormat percentageFormat)" , "Exit" );
	}

	return kpiBean;
	

    }
    
    /**
     * This create method provides support for creating the following:
     *  1. POST .../rest/.../versions/{ver}/kpis/
     */
    @Override
    protected JSONObject create(JSONObject handlerJSON) {
        
		String kpiId = null;
		KpiBean kpiBean = null;
		
		if (logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, CLASSNAME, "create(JSONObject)" , "Entry" );
		}
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "JSON Input: " + handlerJSON );

		// To store the resulting JSONS
		JSONObject retVal = null;
		
		// Used for execution that doesn't throw an error.
		JSONObject normalPayload = null; 
		
		KpiAccess kpiAccess = null;
		boolean validateOnly = false;
		boolean validateAndTest = false;
		
		HashMap hashMap = this.getQueryStringMap();
		if(hashMap.containsKey("mode")){
		
			String mode = (String) hashMap.get("mode");
			if(mode.equalsIgnoreCase("validateOnly"))
			    validateOnly = true;
			if(mode.equalsIgnoreCase("validateAndTest"))
			    validateAndTest = true;   
		}
		
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "validateOnly: " + validateOnly + ", validateAndTest: " + validateAndTest);

		// Create the return object to start with
		retVal = new JSONObject();	
		
		
		// Get the KPI access object for this request
		
		try{
			kpiAccess = HandlerUtils.getKpiAccess(handlerJSON);
					
		} catch (SQLException e){
			// Log an error and generate the correct error JSON
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Error: " + e.getMessage());
			}
			
			retVal.put("error", e.getMessage());
			retVal.put("status", Integer.valueOf(300));
		}

		normalPayload = new JSONObject();
		
		
	    
		if (kpiAccess == null)
		    return retVal;

		// 1. POST .../rest/.../versions/{ver}/kpis/
		JSONObject jsonPayload = (JSONObject) handlerJSON.get("payload");
		
		//Check to see if the new KPI has a name.
		//The NC name for the KPI ID is made from it when no KPI ID is given.
		//We do this here, so that we don't generate an associated
		//generic exception for failing to create the bean.
		String kpiDisplayName = null;
		try  {
			if(jsonPayload.get("KPI Display Name") != null)
			{
				kpiDisplayName = (String) jsonPayload.get("KPI Display Name");
			}
		}
		catch(Exception e) {
		    Object[] substitutions = {"KPI Display Name",  jsonPayload.get("KPI Display Name") , "String"};
		    if (logger.isLoggable(WsLevel.SEVERE)){
		    	logger.logp(WsLevel.SEVERE, CLASSNAME, "create(JSONObject)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
		    retVal.put("error", MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions) );
		    retVal.put("status", 300);
		    kpiAccess.closeConnection();
		    return retVal;			
		}
		
		//Get the KPI ID, if it was provided.
		//And if it wasn't, make an NC name from the display name (or a default name).
		kpiId = null;
		try  {
			if(jsonPayload.get("KPI ID") != null)
			{
			kpiId = (String) jsonPayload.get("KPI ID");
			}
			else if(kpiDisplayName == null )
			{
				kpiId = NCNameConverter.stringToNcname("unnamed");
			}
			else
			{
				kpiId = NCNameConverter.stringToNcname(kpiDisplayName );
			}
		}
		catch(Exception e) {
		    Object[] substitutions = {"KPI ID",  jsonPayload.get("KPI ID") , "String"};
		    if (logger.isLoggable(WsLevel.SEVERE)){
		    	logger.logp(WsLevel.SEVERE, CLASSNAME, "create(JSONObject)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
		    retVal.put("error", MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions) );
		    retVal.put("status", 300);
		    kpiAccess.closeConnection();
		    return retVal;			
		}
		
		
		if(logger.isLoggable(Level.FINER))
		    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Display Name: " + kpiDisplayName + "Kpi ID: " + kpiId);
		
		
		if( !validateOnly && !validateAndTest )
		{
			// Now, create the KPI Bean
			try {
				kpiBean = createKpiBeanFromJSON(jsonPayload, kpiId, validateAndTest);
				
				if(logger.isLoggable(Level.FINER))
				    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "kpiBean: " + kpiBean.toString());
				
				// Actually create the KPI   
				kpiAccess.createKpi(kpiBean);
				
				try {
				    kpiAccess.commit();
				    
				    retVal.put("status", 201);
				    
				    if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, CLASSNAME, "create(JSONObject)" , "KPI Created" );
				    }
				    
				} catch (SQLException e){
				    // Log an error and generate the correct error JSON
				    if(logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Error: " + e.getMessage());
				    }
				    
				    retVal.put("error", e.getMessage());
				    retVal.put("status", Integer.valueOf(300));
				    return retVal;
				}
				
				// Call retieve to get all of the newly created KPI Information
				// that was returned from the create. Create a JSONObject to 
				// contain all of the information necessary for retrieve
				JSONObject retrieveAllJSON = new JSONObject();
				String requestUri = "/rest/bpm/monitor/models" + kpiBean.getModelId() + "/versions/" + kpiBean.getVersion() + "/kpis/" + "config" + kpiBean.getKpiId().substring(kpiBean.getModelId().length());
				
				if(logger.isLoggable(Level.FINER))
				    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "KPI Retrieve URI: " + requestUri);
				
				retrieveAllJSON.put("requestUri", requestUri);
				normalPayload = new JSONObject();
				
				try {
				    normalPayload = retrieve(retrieveAllJSON);
				    retVal = normalPayload;
				} catch (SQLException e){
				    // Log an error and generate the correct error JSON
				    if(logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Error: " + e.getMessage());
				    }
				    
				    retVal.put("error", e.getMessage());
				    retVal.put("status", Integer.valueOf(300));
				} catch (DataAccessException e){
				    // Log an error and generate the correct error JSON
				    if(logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Error: " + e.getMessage());
				    }

				    retVal.put("error", e.getMessage());
				    retVal.put("status", Integer.valueOf(300));
				}    	

			}		
			catch (KpiAccessException e) {
				if(logger.isLoggable(Level.FINER)){
				    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Error: " + e.getMessage());
				}

				retVal.put("error", e.getMessage());
				retVal.put("status", Integer.valueOf(300));
			}
			
			finally
			{
				// cleanup
				kpiAccess.closeConnection();
			}
		}
		if(validateOnly || validateAndTest)
		{
			
		    	normalPayload = new JSONObject();
		    	
		    	try{
						    		
				kpiBean = createKpiBeanFromJSON(jsonPayload, kpiId, validateAndTest);
				JSONObject retFromBean = null;
				
				if (validateOnly)
				{
					if(logger.isLoggable(Level.FINER))
					    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Validate Only" );
					kpiBean = createKpiBeanFromJSON(jsonPayload, kpiId, validateAndTest);
					kpiAccess.validateKpi(kpiBean);
					kpiBean.setKpiId(null);
					retFromBean = createJSONfromKpiBean(kpiBean, false, handlerJSON);
				}
				else 
				{
					if(logger.isLoggable(Level.FINER))
					    logger.logp(Level.FINER, CLASSNAME,  "create(JSONObject)" , "Validate and Test");
					kpiAccess.validateAndTestKpi(kpiBean, kpiBean.getKpiId(), kpiBean.getVersion(), (String) handlerJSON.get("userdn"));
					kpiBean.setKpiId(null);
					retFromBean = createJSONfromKpiBean(kpiBean, true, handlerJSON);
				}
				
				normalPayload.put("payload", retFromBean);
				retVal = normalPayload;
		    	} catch (KpiAccessException e){
		    	    setGeneralThrowableStatus(retVal, e);
		    	    } finally {
		    	    kpiAccess.closeConnection();
		    	    }
		     
		}		

		if (logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, CLASSNAME, "create(JSONObject)" , "Returned result: "+retVal );
		}

		if (logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, CLASSNAME, "create(JSONObject)" , "Exit" );
		}
	
		
		// return the newly created KPI information or an error
		return retVal;
    }
    
    /**
     * This delete method provides support for deleting the following:
     *  1. DELETE .../models/{id}/versions/{version}/kpis/{type}/{kpiid}
     */
    @Override
    protected JSONObject delete(JSONObject handlerJSON){
		
	if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "delete(JSONObject)" , "Entry" );
	}
	
	if(logger.isLoggable(Level.FINER))
		logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , 
							"Input JSON: " + handlerJSON );
		
	// This JSONObject will eventually be returned.  It will contain the status of the
	// operation or an error description.
	JSONObject retVal = new JSONObject();	
        
	// Get the KPI access object for this request
	KpiAccess kpiAccess = null;
	
	try{
	    kpiAccess = HandlerUtils.getKpiAccess(handlerJSON);
        } catch (SQLException e){
            // Log an error and generate the correct error JSON
            if(logger.isLoggable(Level.FINER)){
            	logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , "Error" + e.getMessage());
            }
			
            retVal.put("error", e.getMessage());
            retVal.put("status", Integer.valueOf(300));
	}
	    
	if (kpiAccess == null)
	    return retVal;
	String uri = (String) handlerJSON.get("requestUri");
	String[] params = uri.split("/");
	String modelId, versionStr, kpiId;
	long version;
	
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , "URI=" + uri);
		
	try {
	modelId = params[5];
	versionStr = params[7];
	kpiId = params[10];
	
	version = new Long(versionStr).longValue();
	} catch (RuntimeException e) {
	    kpiAccess.closeConnection();
	    setURINotSupportedStatus(retVal);
	    return retVal;
	}
		
 
	// Build the repository KPI ID from the model ID and the KPI ID in the URI
	if (!modelId.startsWith("/"))
	    modelId = "/" + modelId ;

	String repositoryKpiId = modelId + "/" + kpiId;
	
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , "Model ID: " + modelId + ", Version: " + versionStr + ", KPI ID: " + repositoryKpiId);

	
	try {
	    kpiAccess.deleteKpi(repositoryKpiId, version);

	    try {
	    	kpiAccess.commit();
			
		if (logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, CLASSNAME, "delete(JSONObject)" , "KPI Deleted " );
		}
	    	
		retVal.put("status", 200);
                retVal.put("payload", "{}");
                
	    } catch (SQLException e){
	    	// Log an error and generate the correct error JSON
	    	if(logger.isLoggable(Level.FINER)){
	    	    logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , "Error " + e.getMessage());
	    	}

	    	setGeneralThrowableStatus(retVal, e);
	    }			
           
	} catch (KpiAccessException e) {
	    if(logger.isLoggable(Level.FINER)){
		logger.logp(Level.FINER, CLASSNAME,  "delete(JSONObject)" , "Error " + e.getMessage());
	    }

	    setGeneralThrowableStatus(retVal, e);
	}
        finally
        {
        	// cleanup
            kpiAccess.closeConnection();
        }
	
	if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "delete(JSONObject)" , "Returned JSON: "+retVal );
	}

	if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "delete(JSONObject)" , "Exit" );
	}


	// return the status of the delete or an error
	return retVal;
    }
    

    
    /**
     * This update method provides support for updating the following:
     *  1. PUT .../rest/.../versions/{ver}/kpis/{kpiId}
     */
    @Override
    protected JSONObject update(JSONObject handlerJSON){
		
	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "update(JSONObject)" , "Entry" );
	}
	
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Input JSON: " + handlerJSON );
		
	// retVal will eventually be returned.  It will contain the updated KPI information
	// or an error description.
	KpiBean kpiBean = null;
	KpiAccess kpiAccess = null;
	JSONObject retVal = new JSONObject();
	boolean validateOnly = false;
	boolean validateAndTest = false;


	HashMap hashMap = this.getQueryStringMap();
	
	if(hashMap.containsKey("mode"))
	{
		
		String mode = (String) hashMap.get("mode");
		if(mode.equalsIgnoreCase("validateOnly"))
		    validateOnly = true;
		if(mode.equalsIgnoreCase("validateAndTest"))
		    validateAndTest = true;   
	}


	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "validateOnly: " + validateOnly + ", validateAndTest: " + validateAndTest);


	// Get the KPI access object for this request
	try{
	    kpiAccess = HandlerUtils.getKpiAccess(handlerJSON);
        } catch (SQLException e){
			
            retVal.put("error", e.getMessage());
            retVal.put("status", Integer.valueOf(300));
	}		

	if (kpiAccess == null)
	    return retVal;

	JSONObject normalPayload = new JSONObject();
	
	// PUT .../rest/.../versions/{ver}/kpis/{kpiId}
	// Get the KPI information from the request 
	JSONObject jsonPayload = (JSONObject) handlerJSON.get("payload");
	
	// Check to see that a Model ID was specified
	String modelId = null;
	try  {
		modelId = (String) jsonPayload.get("Model ID");
	}
	catch(Exception e) {
	    Object[] substitutions = {"Model ID",  jsonPayload.get("Model ID") , "String"};
	    if (logger.isLoggable(WsLevel.SEVERE)){
	    	logger.logp(WsLevel.SEVERE, CLASSNAME, "update(JSONObject)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		}	
	    retVal.put("error", MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions) );
	    retVal.put("status", 300);
	    kpiAccess.closeConnection();
	    return retVal;	    			
	}

	if (modelId == null) {
	    Object[] substitutions = {"Model ID", null, "String"};
	    retVal.put("error", MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions) );
	    retVal.put("status", 300);
	    kpiAccess.closeConnection();
	    return retVal;
	}
	if (!modelId.startsWith("/")) modelId = "/" + modelId ;
		
	// Check to see that a KPI ID was specified
	String fullKpiId = null;
	try  {
	    if(validateOnly || validateAndTest){
	    	fullKpiId = (String) jsonPayload.get("KPI ID");
	    }else{
	        fullKpiId = modelId + "/" + (String) jsonPayload.get("KPI ID");
	    }
	}
        catch(Exception e) {
            Object[] substitutions = {"KPI ID",  jsonPayload.get("KPI ID") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "update(JSONObject)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		}	
            retVal.put("error", MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions) );
            retVal.put("status", 300);
            kpiAccess.closeConnection();
            return retVal;
	}

	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Kpi ID for update: " + fullKpiId);
	
	if( !validateOnly && !validateAndTest){
	
		// Now, create the KPI Bean
		try {
		    kpiBean = createKpiBeanFromJSON(jsonPayload, fullKpiId, validateAndTest);

		    if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "KpiBean for update: " + kpiBean.toString());

		    kpiAccess.updateKpi(kpiBean);

		    try {
		    	kpiAccess.commit();

		    	if(logger.isLoggable(Level.FINER))
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Kpi updated");
					
		    	retVal.put("status", 200);
            	
		    } catch (SQLException e){
		    	// Log an error and generate the correct error JSON
		    	if(logger.isLoggable(Level.FINER)){
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" ,  e.getMessage());
		    	}
				
		    	retVal.put("error", e.getMessage());
				retVal.put("status", Integer.valueOf(300));
				return retVal;
			}
                        
		    JSONObject retrieveAllJSON = new JSONObject();
		    String requestUri = "/rest/bpm/monitor/models" + kpiBean.getModelId() + "/versions/" + kpiBean.getVersion() + "/kpis/" + "config" + kpiBean.getKpiId().substring(kpiBean.getModelId().length());
		    retrieveAllJSON.put("requestUri", requestUri);

		    if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Kpi retrieve URI: " + requestUri);
            				
		    normalPayload = new JSONObject();
                        
		    try {
		    	normalPayload = retrieve(retrieveAllJSON);
		    	retVal = normalPayload;
		    } catch (SQLException e){
		    	// Log an error and generate the correct error JSON
		    	if(logger.isLoggable(Level.FINER)){
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" ,  e.getMessage());
		    	}
				
		    	retVal.put("error", e.getMessage());
		    	retVal.put("status", Integer.valueOf(300));
		    } catch (DataAccessException e){
		    	// Log an error and generate the correct error JSON
		    	if(logger.isLoggable(Level.FINER)){
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" ,  e.getMessage());
		    	}

				retVal.put("error", e.getMessage());
				retVal.put("status", Integer.valueOf(300));
			}
		}		
		catch (KpiAccessException e) {
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" ,  e.getMessage());
			}
			
			retVal.put("error", e.getMessage());
			retVal.put("status", Integer.valueOf(300));
		}
		finally{
			// cleanup.
	            kpiAccess.closeConnection();
	     }
	}
	
	if(validateOnly || validateAndTest)
	{

	    // To store the resulting JSON for a non-error execution
	    normalPayload = new JSONObject();
	     
	    try{
			    		
			kpiBean = createKpiBeanFromJSON(jsonPayload, fullKpiId, validateAndTest);
			JSONObject retFromBean = null;
			
			if (validateOnly)
			{
				if(logger.isLoggable(Level.FINER))
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Validate Only" );
				kpiAccess.validateKpi(kpiBean);
				kpiBean.setKpiId(null);
				retFromBean = createJSONfromKpiBean(kpiBean, false, handlerJSON);
			}
			else 
			{
				if(logger.isLoggable(Level.FINER))
		    	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Validate and Test");
				kpiAccess.validateAndTestKpi(kpiBean, kpiBean.getKpiId(), kpiBean.getVersion(), (String) handlerJSON.get("userdn"));
				kpiBean.setKpiId(null);
				retFromBean = createJSONfromKpiBean(kpiBean, true, handlerJSON);
			}
			
			normalPayload.put("payload", retFromBean);
			retVal = normalPayload;
		 } catch (KpiAccessException e){
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , e.getMessage());
			}
			
			setGeneralThrowableStatus(retVal, e);
		 } finally {
			kpiAccess.closeConnection();
		 }
	     
	}
    
	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "update(JSONObject)" , "Result JSON: " + retVal );

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "update(JSONObject)" , "Exit" );
	}
	// return the updated KPI information or an error
	return retVal;
    }
	    
    /**
     * This method reads a KPI from the input JSON and returns a KPI bean
     */
    private KpiBean createKpiBeanFromJSON(JSONObject jsonPayload, String kpiId, boolean validateAndTest) throws KpiAccessException{

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , "Entry" );
	}
	
	if(logger.isLoggable(Level.FINER)){
	    logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , "Kpi ID: " + kpiId + ", include value: " + validateAndTest);
	}
	
	if(logger.isLoggable(Level.FINER))
	   logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , "Input JSON: " + jsonPayload );
		
	
	// Create the KPI Bean from the JSON
	KpiBean kpiBean = new KpiBean();
	
	// gather the KPI JSON data from the request
	// Get the model id from the JSON
	String modelId = null;
    try {
    	if(jsonPayload.get("Model ID") != null)
    	{
    		modelId = "/" +  (String) jsonPayload.get("Model ID");
    	}
    }
    catch(Exception e) {
        Object[] substitutions = {"Model ID",  jsonPayload.get("Model ID") , "String"};
        if (logger.isLoggable(WsLevel.SEVERE)){
        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		}	
        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	}
                        
        // Get the mc id from the JSON
	String mcId = null;
    try {
    	if(jsonPayload.get("Aggregated Metric MC ID") != null)
    	{
    		mcId = "/" + (String) jsonPayload.get("Aggregated Metric MC ID");
    	}
    }
    catch(Exception e) {
	    Object[] substitutions = {"Aggregated Metric MC ID",  jsonPayload.get("Aggregated Metric MC ID") , "String"};
	    if (logger.isLoggable(WsLevel.SEVERE)){
	    	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		}	
	    throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	}
     
    
    	String kpiDisplayName = null;
        try {
        	if(jsonPayload.get("KPI Display Name") != null)
        	{
        		kpiDisplayName = (String) jsonPayload.get("KPI Display Name");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Display Name",  jsonPayload.get("KPI Display Name") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiDescription = null;
        try {
        	if(jsonPayload.get("KPI Description") != null)
        	{
        		kpiDescription = (String) jsonPayload.get("KPI Description");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Description",  jsonPayload.get("KPI Description") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	Short formatDecimalPrecision = null;
        try {
        	if(jsonPayload.get("Format Decimal Precision") != null)
        	{
        		formatDecimalPrecision = ((Long) jsonPayload.get("Format Decimal Precision")).shortValue();
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Format Decimal Precision",  jsonPayload.get("Format Decimal Precision") , "Number"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
        
    	BigDecimal  target = null;
        try {
        	if(jsonPayload.get("Target") != null)
        	{
        	    if(jsonPayload.get("Target") instanceof Double)
					target = BigDecimal.valueOf(((Double) jsonPayload.get("Target")).doubleValue());
				else 
					target = new BigDecimal(((Long) jsonPayload.get("Target")).doubleValue());
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Target",  jsonPayload.get("Target") , "Number"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiContextId = null;
        try {
        	if(jsonPayload.get("KPI Context ID") != null)
        	{
        		kpiContextId = modelId + "/" + (String) jsonPayload.get("KPI Context ID");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Context ID",  jsonPayload.get("KPI Context ID") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	Long version = null;
        try {
        	if(jsonPayload.get("Version") != null)
        	{
        		version = (Long) jsonPayload.get("Version");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Version",  jsonPayload.get("Version") , "Number"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiOrigin = null;
        try {
        	if(jsonPayload.get("KPI Origin") != null)
        	{
        		kpiOrigin = (String) jsonPayload.get("KPI Origin");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Origin",  jsonPayload.get("KPI Origin") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiRangeType = null;
        try {
        	if(jsonPayload.get("KPI Range Type") != null)
        	{
        		kpiRangeType = (String) jsonPayload.get("KPI Range Type");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Range Type",  jsonPayload.get("KPI Range Type") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiCalcMethod = null;
        try {
        	if(jsonPayload.get("KPI Calc Method") != null)
        	{
        		kpiCalcMethod = (String) jsonPayload.get("KPI Calc Method");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Calc Method",  jsonPayload.get("KPI Calc Method") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String kpiDataType = null;
        try {
        	if(jsonPayload.get("KPI Data Type") != null)
        	{
        		kpiDataType = (String) jsonPayload.get("KPI Data Type");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"KPI Data Type",  jsonPayload.get("KPI Data Type") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String calculatedExpression = null;
        try {
        	if(jsonPayload.get("Calculated KPI Expression") != null)
        	{
        		calculatedExpression = (String) jsonPayload.get("Calculated KPI Expression");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Calculated KPI Expression",  jsonPayload.get("Calculated KPI Expression") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
            
    	String userId = null;
        try {
        	if(jsonPayload.get("User ID") != null)
        	{
        		userId = (String) jsonPayload.get("User ID");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"User ID",  jsonPayload.get("User ID") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String viewAccess = null;
        try {
        	if(jsonPayload.get("View Access") != null)
        	{
        		viewAccess = (String) jsonPayload.get("View Access");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"View Access",  jsonPayload.get("View Access") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
    	String formatCurrency = null;
        try {
        	if(jsonPayload.get("Format Currency") != null)
        	{
        		formatCurrency = (String)jsonPayload.get("Format Currency");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Format Currency",  jsonPayload.get("Format Currency") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
       
	kpiBean.setKpiId(kpiId); // NCName
	kpiBean.setVersion(version);
	kpiBean.setModelId(modelId);
	kpiBean.setKpiContextId(kpiContextId);
	kpiBean.setDisplayName(kpiDisplayName);
	kpiBean.setDescription(kpiDescription);
	kpiBean.setKpiOrigin( kpiOrigin );
	kpiBean.setTarget( target );
	kpiBean.setKpiRangeType( kpiRangeType );
	
	kpiBean.setKpiCalcMethod( kpiCalcMethod );
	kpiBean.setKpiDataType( kpiDataType );
	kpiBean.setCalculatedKpiExpression( calculatedExpression);
	kpiBean.setUserId( userId );
	kpiBean.setViewAccess (viewAccess );
	kpiBean.setFormatDecimalPrecision( formatDecimalPrecision );
	kpiBean.setFormatCurrency( formatCurrency );
	
	Boolean formatPercentage = null;
        try {
        	if(jsonPayload.get("Format Percentage") != null)
        	{
        		formatPercentage = (Boolean) jsonPayload.get("Format Percentage");        	
        	}
        	if(formatPercentage == null)
        		formatPercentage = false;
        }
        catch(Exception e) {
            Object[] substitutions = {"Format Percentage",  jsonPayload.get("Format Percentage") , "Boolean"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
	
        Integer rollingPeriodQuantity = null;
        
        try {
        	if(jsonPayload.get("Rolling Period Quantity") != null)
        	{
        		rollingPeriodQuantity = Integer.valueOf(Long.toString(((Long) jsonPayload.get("Rolling Period Quantity")).longValue() ));
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Rolling Period Quantity",  jsonPayload.get("Rolling Period Quantity") , "Number"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
       
        
        String rollingPeriodDuration = null;
        try {
        	if(jsonPayload.get("Rolling Period Duration") != null)
        	{
        		rollingPeriodDuration = (String) jsonPayload.get("Rolling Period Duration");
        	}
        }
        catch(Exception e) {
            Object[] substitutions = {"Rolling Period Duration",  jsonPayload.get("Rolling Period Duration") , "String"};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
            throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
        }
        
        String repeatingPeriodDuration = null;  
        try {
	    	if(jsonPayload.get("Repeating Period Duration") != null)
	    	{
	    		repeatingPeriodDuration = (String) jsonPayload.get("Repeating Period Duration"); 	
	    	}
	    }
	    catch(Exception e) {
	        Object[] substitutions = {"Repeating Period Duration",  jsonPayload.get("Repeating Period Duration") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	    }     
        
        
        String repeatingPeriodBasis = null;
        try {
	    	if(jsonPayload.get("Repeating Period Basis") != null)
	    	{
	    		repeatingPeriodBasis = (String) jsonPayload.get("Repeating Period Basis");	     	
	    	}
	    }
	    catch(Exception e) {
	        Object[] substitutions = {"Repeating Period Basis",  jsonPayload.get("Repeating Period Basis") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	    }     
        
	    String repeatingPeriodTimeZone = null; 
	    try {
	    	if(jsonPayload.get("Repeating Period Timezone") != null)
			{
	    		repeatingPeriodTimeZone = (String) jsonPayload.get("Repeating Period Timezone");
			}
	    }
	    catch(Exception e) {
	        Object[] substitutions = {"Repeating Period Timezone",  jsonPayload.get("Repeating Period Timezone") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	    }     
         
	    Long fixedPeriodStart = null;
	    try {
	    	String fixedPeriodStartXsdDate = (String)(jsonPayload.get("Fixed Period Start"));
	    	if(fixedPeriodStartXsdDate != null)
	    	{
	    		try {
	    			fixedPeriodStart = (new UTCDate(fixedPeriodStartXsdDate)).getTime();
	    		} catch (ParseException e) {
	    			if(logger.isLoggable(Level.FINER))
	    			    logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , Messages.getString("DS6007.INVALID_DATE_FORMAT") );
	    			throw new KpiAccessException( Messages.getString ("DS6007.INVALID_DATE_FORMAT") );
	    		}	    			    		
	    	}	    	
	   }
	   catch(Exception e) {
		   if(logger.isLoggable(Level.FINER))
		       logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , Messages.getString("DS6007.INVALID_DATE_FORMAT") );
		   throw new KpiAccessException( Messages.getString ("DS6007.INVALID_DATE_FORMAT") );    	
	   }


       Long fixedPeriodEnd = null;
       try {
		   String fixedPeriodEndXsdDate = (String)(jsonPayload.get("Fixed Period End"));
		   if(fixedPeriodEndXsdDate != null)
		   {
			   try {
			   	fixedPeriodEnd = (new UTCDate(fixedPeriodEndXsdDate)).getTime();
			   } catch (ParseException e) {
				    if(logger.isLoggable(Level.FINER))
				    	logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , Messages.getString("DS6007.INVALID_DATE_FORMAT") );
				    throw new KpiAccessException( Messages.getString ("DS6007.INVALID_DATE_FORMAT") );
			  }	    			    		
			}	    	
	   }
	   catch(Exception e) {
		   if(logger.isLoggable(Level.FINER))
		       logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , Messages.getString("DS6007.INVALID_DATE_FORMAT") );
		   throw new KpiAccessException( Messages.getString ("DS6007.INVALID_DATE_FORMAT") );    	
	   }

        String fixedPeriodTimeZone = null; 
        try {
	    	if( jsonPayload.get("Fixed Period Timezone") != null)
	    	{    
        	    fixedPeriodTimeZone = (String)(jsonPayload.get("Fixed Period Timezone"));
	    	}
	    }
	    catch(Exception e) {
	        Object[] substitutions = {"Fixed Period Timezone",  jsonPayload.get("Fixed Period Timezone") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	    }     
        
       String repositoryAggregatedMetricId = null;
       try {
			if(jsonPayload.get("Aggregated Metric ID") != null)
			{
				repositoryAggregatedMetricId = modelId + mcId + "/" +  (String)(jsonPayload.get("Aggregated Metric ID"));
			}
	   }
	   catch(Exception e) {
	        Object[] substitutions = {"Aggregated Metric ID",  jsonPayload.get("Aggregated Metric ID") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	   }  
      
      String repositoryMcId = null;
      try {
  	    	if(jsonPayload.get("Aggregated Metric MC ID") != null)
	    	{	
	    		repositoryMcId = "/" +  (String)(jsonPayload.get("Aggregated Metric MC ID") );
	    	}
      }
      catch(Exception e) {
	        Object[] substitutions = {"Aggregated Metric MC ID",  jsonPayload.get("Aggregated Metric MC ID") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  

      String aggregationFunction = null;
      try {
  	    	if(jsonPayload.get("Aggregated Function") != null)
        	{
  	    			aggregationFunction = (String)(jsonPayload.get("Aggregated Function"));
        	}
      }
      catch(Exception e) {
	        Object[] substitutions = {"Aggregation Function",  jsonPayload.get("Aggregated Function") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  
 
      String versionAggregation=null;
      try {
  		if(jsonPayload.get("Version Aggregation") != null)
        {
  			versionAggregation = (String)(jsonPayload.get("Version Aggregation"));
        }
      }
      catch(Exception e) {
	        Object[] substitutions = {"Version Aggregation",  jsonPayload.get("Version Aggregation") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  
    
      
      String repositoryTimePeriodId=null;
      try {
  		if(jsonPayload.get("Time Period Metric ID") != null)
        	{
  				repositoryTimePeriodId = modelId + mcId + "/" + (String)(jsonPayload.get("Time Period Metric ID"));
        	}
      }
      catch(Exception e) {
	        Object[] substitutions = {"Time Period Metric ID",  jsonPayload.get("Time Period Metric ID") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  
   
      String timePeriodMethod=null;
      try {
			if(jsonPayload.get( "Time Period Method") != null)
        	{
				timePeriodMethod = (String)(jsonPayload.get("Time Period Method"));
        	}
      }
      catch(Exception e) {
	        Object[] substitutions = {"Time Period Method",  jsonPayload.get("Time Period Method") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  
           
      String modelName = null;
      try {
	  	if(jsonPayload.get("Model Display Name" ) != null)
	    {
	  		modelName = (String)(jsonPayload.get("Model Display Name"));
	    }
      }
      catch(Exception e) {
	        Object[] substitutions = {"Model Display Name",  jsonPayload.get("Model Display Name") , "String"};
	        if (logger.isLoggable(WsLevel.SEVERE)){
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
			}	
	        throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
      }  
      
      
      kpiBean.setAggregatedMetricId(repositoryAggregatedMetricId);
      kpiBean.setAggregatedMcId(repositoryMcId);
      kpiBean.setAggregationFunction(aggregationFunction);
      kpiBean.setVersionAggregation(versionAggregation);
    
      kpiBean.setTimePeriodMetricId(repositoryTimePeriodId);
      kpiBean.setTimePeriodMethod(timePeriodMethod);
      kpiBean.setRepeatingPeriodDuration(repeatingPeriodDuration);
      kpiBean.setRepeatingPeriodBasis(repeatingPeriodBasis);
      kpiBean.setRepeatingPeriodTimezone(repeatingPeriodTimeZone);
      kpiBean.setRollingPeriodDuration(rollingPeriodDuration);
      kpiBean.setRollingPeriodQuantity(rollingPeriodQuantity);
      kpiBean.setFormatPercentage(formatPercentage);
        
      kpiBean.setFixedPeriodStart(fixedPeriodStart);
      kpiBean.setFixedPeriodEnd(fixedPeriodEnd);  
      kpiBean.setFixedPeriodTimezone(fixedPeriodTimeZone);
    
      kpiBean.setModelName(modelName);    
      
      // get the range information out of the JSON object and create a bean for it
      JSONArray kpiRangeJSONArray = new JSONArray();
      
      kpiRangeJSONArray = (JSONArray) jsonPayload.get("KPI Range Array" );
      ArrayList kpiRangeBeanList = new ArrayList();
      int i = 0;
      if (kpiRangeJSONArray != null){
	  for (Iterator j = kpiRangeJSONArray.iterator() ; j.hasNext();  ) {    	  
	      JSONObject kpiRangeObject = new JSONObject();
	      kpiRangeObject = (JSONObject) j.next();
	      KpiRangeBean kpiRangeBean = new KpiRangeBean();
	      BigDecimal startValue = null;
	      BigDecimal endValue = null;
	      
	      String kpiRangeDisplayName = null;
	      try {
		  if(kpiRangeObject.get("KPI Range Display Name") != null)
		      {
			  kpiRangeDisplayName = (String)(kpiRangeObject.get("KPI Range Display Name"));
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range Display Name",  kpiRangeObject.get("KPI Range Display Name") , "String"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  

	      String kpiRangeColor = null;
	      try {
		  if(kpiRangeObject.get("KPI Range Color") != null)
		      {
			  kpiRangeColor = (String)(kpiRangeObject.get("KPI Range Color"));
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range Color",  kpiRangeObject.get("KPI Range Color") , "String"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  

	      String kpiRangeIcon = null;
	      try {
		  if(kpiRangeObject.get("KPI Range Icon") != null)
		      {
			  kpiRangeIcon = (String)(kpiRangeObject.get("KPI Range Icon"));
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range Icon",  kpiRangeObject.get("KPI Range Icon") , "String"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  				
	      try {
		  if(kpiRangeObject.get("KPI Range Start Value") != null)
		      {
			  if(kpiRangeObject.get("KPI Range Start Value") instanceof Double)
			      startValue = BigDecimal.valueOf(((Double) kpiRangeObject.get("KPI Range Start Value")).doubleValue());
			  else 
			      startValue = new BigDecimal(((Long) kpiRangeObject.get("KPI Range Start Value")).doubleValue());
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range Start Value",  kpiRangeObject.get("KPI Range Start Value") , "Number"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  	
	      try {
		  if(kpiRangeObject.get("KPI Range End Value") != null)
		      {
			  if(kpiRangeObject.get("KPI Range End Value") instanceof Double)
			      endValue = BigDecimal.valueOf(((Double) kpiRangeObject.get("KPI Range End Value")).doubleValue());
			  else 
			      endValue = new BigDecimal(((Long) kpiRangeObject.get("KPI Range End Value")).doubleValue());
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range End Value",  kpiRangeObject.get("KPI Range End Value") , "Number"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  
		
	      //Here we create the repository id differently. If a KPI Range Id was provided, we use it.
	      //Otherwise, if a display name was provided, we make an NC name from that.  Failing that, we generate 
	      //one based on a running index of unnamed KPI Ranges.
	      String kpiRangeId=null;
	      try {
		  if(kpiRangeObject.get("KPI Range ID") != null)
		      {
			  kpiRangeId = (String)(kpiRangeObject.get("KPI Range ID"));
		      }
		  else if(kpiRangeDisplayName != null)
		      {
			  kpiRangeId = NCNameConverter.stringToNcname(kpiRangeDisplayName );
		      }
		  else 
		      {
			  kpiRangeId = "kpirange" + i;
			  i++;
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"KPI Range ID",  kpiRangeObject.get("KPI Range ID") , "String"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }  
		
	      Long rangeVersion = null;
	      try {
		  if(jsonPayload.get("Version") != null)
		      {
			  rangeVersion = (Long) jsonPayload.get("Version");
		      }
	      }
	      catch(Exception e) {
		  Object[] substitutions = {"Version",  kpiRangeObject.get("Version") , "Number"};
		  if (logger.isLoggable(WsLevel.SEVERE)){
		      logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
		  }	
		  throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	      }
			
	      
	      kpiRangeBean.setKpiId(kpiId);
	      kpiRangeBean.setVersion(rangeVersion );
	      kpiRangeBean.setKpiRangeId(kpiId + "/" + kpiRangeId); // NCName
	      kpiRangeBean.setDisplayName(kpiRangeDisplayName);
	      kpiRangeBean.setStartValue(startValue);
	      kpiRangeBean.setEndValue(endValue);
	      kpiRangeBean.setColor(kpiRangeColor);
	      kpiRangeBean.setIcon(kpiRangeIcon);
	    
	      // add the range to the list of ranges
	      kpiRangeBeanList.add(kpiRangeBean);
	      
	  }
      }

      // add the list of ranges to the kpi
      if(kpiRangeBeanList != null)
      {
    	  Collections.sort(kpiRangeBeanList);
    	  kpiBean.setKpiRangeBeans(kpiRangeBeanList);
      }
      
      JSONArray kpiFilterJSONArray = new JSONArray();
      kpiFilterJSONArray = (JSONArray) jsonPayload.get("KPI Metric Filter Array" );
     
      // get the filter information out of the JSON object and create a bean for it
      ArrayList kpiFilterBeanList = new ArrayList();
      i = 0;
      if(kpiFilterJSONArray != null)
    	  for (Iterator m= kpiFilterJSONArray.iterator();  m.hasNext();) {    	  
	    	  
	     JSONObject kpiFilterObject = new JSONObject();	     
	     kpiFilterObject = (JSONObject) m.next();
	     List filterValueList = new ArrayList();
	     try {
	     	if(kpiFilterObject.get("Filter Value") != null)
	     	{
	     		 JSONArray array = (JSONArray)kpiFilterObject.get("Filter Value");
	     		for(Iterator j= array.iterator(); j.hasNext(); ) {
	     			 Object filterValue = j.next();
	     			 if(filterValue == null)
	     			 {
	     				 continue;
	     			 }
	     			 if(filterValue instanceof String)
	                 {
	                   String filterValueStr = (String)(filterValue);
	                   filterValueList.add(filterValueStr);
	                 }
	                
	                 else if (filterValue instanceof Number)
	                 {
	                   String filterValueStr = ((Number)(filterValue)).toString();
	                   filterValueList.add(filterValueStr);
	                 }
	                 else if (filterValue instanceof Boolean)
	                 {
	                    String filterValueStr = ((Boolean)(filterValue)).toString();
	                    filterValueList.add(filterValueStr);
	                 }	            
	     		}	
	     	}
	     }
	     
	     catch(Exception e) {
	         throw new KpiAccessException(Messages.getString("DS6023.INVALID_KPI_METRIC_FILTER"));
	     }  

	     // The filter ID is generated once per filter, even if it has several values.
	     String kpiFilterId = null;
	     try  {
	    	 if(kpiFilterObject.get("KPI Metric Filter ID") != null)
	    	 {
	    		 kpiFilterId = (String) kpiFilterObject.get("KPI Metric Filter ID");
	    	 }
	    	 else 
	    	 {
	    		 kpiFilterId = "kpiFilter" + i;
	    		 i++;
	    	 }

	     }
	     catch(Exception e) {
	    	 Object[] substitutions = {"KPI Metric Filter ID",  kpiFilterObject.get("KPI Metric Filter ID") , "String"};
	    	 if (logger.isLoggable(WsLevel.SEVERE)){
	    		 logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
	    	 }	
	    	 throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	     } 
	    	 
	     String kpiFilterOperator = null;
	     try {
	    	 if(kpiFilterObject.get("Filter Operator") != null)
	    	 {
	    		 kpiFilterOperator = (String) kpiFilterObject.get("Filter Operator");
	    	 }
	     }
	     catch(Exception e) {
	    	 Object[] substitutions = {"Filter Operator",  kpiFilterObject.get("Filter Operator") , "String"};
	    	 if (logger.isLoggable(WsLevel.SEVERE)){
	    		 logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
	    	 }	
	    	 throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	     }  
	    	 
	     Long filterVersion = null;
	     try {
	    	 if(jsonPayload.get("Version") != null)
	    	 {
	    		 filterVersion = (Long) jsonPayload.get("Version"); 
	    	 }
	     }
	     catch(Exception e) {
	    	 Object[] substitutions = {"Version",  kpiFilterObject.get("Version") , "Number"};
	    	 if (logger.isLoggable(WsLevel.SEVERE)){
	    		 logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
	    	 }	
	    	 throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	     }
	    	 
	     String repositoryFilterId = null;
	     try {
	    	 if(kpiFilterObject.get("Filter Metric ID") != null)
	    	 {
	    		 repositoryFilterId = modelId + mcId + "/" + (String) kpiFilterObject.get("Filter Metric ID");
	    	 }
	     }
	     catch(Exception e) {
	    	 Object[] substitutions = {"Filter Metric ID",  kpiFilterObject.get("Filter Metric ID") , "String"};
	    	 if (logger.isLoggable(WsLevel.SEVERE)){
	    		 logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
	    	 }	
	    	 throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	     }   
	    	 
	     Boolean  kpiFilterOperatorCaseSensitive = false;
	     try {
	    	 if(kpiFilterObject.get("Filter Operator Case Sensitive") != null)
	    	 {
	    		 kpiFilterOperatorCaseSensitive = (Boolean) kpiFilterObject.get("Filter Operator Case Sensitive"); 
	    	 }
	     }	    	
	     catch(Exception e) {
	    	 Object[] substitutions = {"Filter Operator Case Sensitive",  kpiFilterObject.get("Filter Operator Case Sensitive") , "Boolean"};
	    	 if (logger.isLoggable(WsLevel.SEVERE)){
	    		 logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "DS6022.INVALID_KPI_DATA" , substitutions);
	    	 }	
	    	 throw new KpiAccessException(MessageFormat.format(Messages.getString("DS6022.INVALID_KPI_DATA"), substitutions));
	     } 
           
	      // If we have no filter values, then create a single KpiMetricFilterBean.
	     if(filterValueList.isEmpty()){
	    	 KpiMetricFilterBean kpiFilterBean = new KpiMetricFilterBean();  
		
	    	 kpiFilterBean.setKpiId(kpiId); 
	    	 kpiFilterBean.setVersion(filterVersion);    		
	    	 kpiFilterBean.setKpiMetricFilterId(kpiId + "/" + kpiFilterId ); // NCName
	    	 kpiFilterBean.setFilterMetricId(repositoryFilterId);		
	    	 kpiFilterBean.setFilterOperator(kpiFilterOperator);	
	    	 kpiFilterBean.setFilterOperatorCaseSensitive( kpiFilterOperatorCaseSensitive);
	    	 // With no filter values the filter value of the bean is null rather than an empty string.
	    	 kpiFilterBean.setFilterValue(null);		
	    	 kpiFilterBeanList.add(kpiFilterBean);
	     }else{
		     for(Iterator p = filterValueList.iterator(); p.hasNext();){
		    	 // Create a KPI filter bean for this filter value
		    	 KpiMetricFilterBean kpiFilterBean = new KpiMetricFilterBean();  
		    	 
		    	 String filterValue = (String)p.next();
		    	 kpiFilterBean.setKpiId(kpiId); 
		    	 kpiFilterBean.setVersion(filterVersion);    		
		    	 kpiFilterBean.setKpiMetricFilterId(kpiId + "/" + kpiFilterId ); // NCName
		    	 kpiFilterBean.setFilterMetricId(repositoryFilterId);		
		    	 kpiFilterBean.setFilterOperator(kpiFilterOperator);	
		    	 kpiFilterBean.setFilterOperatorCaseSensitive( kpiFilterOperatorCaseSensitive);
		    	 kpiFilterBean.setFilterValue(filterValue);		
		    	 kpiFilterBeanList.add(kpiFilterBean);
		     }
	     }
      }
       
      // add the list of filters to the kpi
      if(kpiFilterBeanList != null)
    	  kpiBean.setKpiMetricFilterBeans(kpiFilterBeanList);
   
      if(logger.isLoggable(Level.FINER))
    	  logger.logp(Level.FINER, CLASSNAME,  "createKpiBeanFromJSON(JSONObject,String,boolean)" , "Result kpiBean: " + kpiBean.toString());

      if (logger.isLoggable(WsLevel.FINER)){
    	  logger.logp(WsLevel.FINER, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)" , "Exit" );
      }
      return kpiBean;
    }


    /**
     * This method returns a JSON object for a KPI bean
     */
    private JSONObject createJSONfromKpiBean(KpiBean kpiBean, boolean includeValues, JSONObject inputJSON) throws KpiAccessException {

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "createJSONfromKpiBean(KpiBean,boolean)" , "Entry" );
	}

	if(logger.isLoggable(Level.FINER))
	    logger.logp(Level.FINER, CLASSNAME,  "createJSONfromKpiBean(KpiBean,boolean)" , "Input kpiBean: " + kpiBean.toString());

	// This JSONObject will eventually be returned.  It will contain the json data describing the KPI
	JSONObject retVal = new JSONObject();	

	// g11n informtation
    GlobalizationInfo g11n = null;
	NumberFormat nf = null;
	NumberFormat percentageFormat = null;

	try {
	    // Extract g11n data out of request so that we can do proper formatting of the values we return
	    // for the KPIs
	    g11n = getG11NInfo(inputJSON);
	    Locale locale = g11n.getLocale();
	    g11n.getTimeZone();
	    
	    // Create 2 NumberFormat objects to use for the local numbers 
	    nf = GlobalizationUtils.getNumberFormat(locale);
	    percentageFormat = GlobalizationUtils.getPercentageFormat(locale);
	    

	    // Create the JSON to return	
	    // get the KPI ID without the model Id. 
	    String uri_id = kpiBean.getKpiId();

	    // Convert the repository ID to a feed ID
	    if(uri_id != null && uri_id.length() > 0) uri_id = HandlerUtils.convertReposIdToFeedId(uri_id) ;		
	    retVal.put("KPI ID", uri_id);

	    // get the model id without /
	    // Convert the repository ID to a feed ID
	    uri_id = kpiBean.getModelId();
	    if(uri_id != null && uri_id.length() > 0) uri_id = HandlerUtils.convertReposIdToFeedId(uri_id) ;
	    retVal.put("Model ID", uri_id);
	    retVal.put("Version", kpiBean.getVersion());
	    retVal.put("Model Display Name", kpiBean.getModelName());

	    retVal.put("KPI Display Name", kpiBean.getDisplayName());
	    retVal.put("KPI Description", kpiBean.getDescription());
	    retVal.put("User ID", kpiBean.getUserId());
	    String kpiDataType = kpiBean.getKpiDataType();
	    retVal.put("KPI Data Type", kpiDataType);
	    long decimalPrecision = -1; // Just a default value in case the Short is null.
        if(kpiBean.getFormatDecimalPrecision() != null ) decimalPrecision =  kpiBean.getFormatDecimalPrecision().shortValue();
        boolean formatPercentage = kpiBean.isFormatPercentage();
        String currencyCode = kpiBean.getFormatCurrency();
		
	    if(includeValues){
	    	retVal.put("KPI Value", kpiBean.getKpiValue());
	    	// Return the localized form of the kpi value as a String
		    retVal.put("KPI Value Localized", getStandardizedKPIData(LOCALIZE_KPI_VALUE, g11n, kpiBean.getKpiValue(), kpiDataType, decimalPrecision, formatPercentage, currencyCode, nf, percentageFormat, locale));
	    }
	    
	    // Convert the repository ID to a feed ID
	    uri_id = kpiBean.getKpiContextId();
	    if(uri_id != null && uri_id.length() > 0) uri_id = HandlerUtils.convertReposIdToFeedId(uri_id) ;
	    retVal.put("KPI Context ID", uri_id);
	    retVal.put("KPI Context Name", kpiBean.getKpiContextDisplayName());

	    retVal.put("KPI Origin", kpiBean.getKpiOrigin());

	    BigDecimal target = kpiBean.getTarget();
	    retVal.put("Target", target);
	    // Return the localized form of the target value as a String
	    retVal.put("Target Localized", getStandardizedKPIData(LOCALIZE_TARGET, g11n, target, kpiDataType, decimalPrecision, formatPercentage, currencyCode, nf, percentageFormat, locale));

	    String kpiRangeType = kpiBean.getKpiRangeType();
	    retVal.put("KPI Range Type", kpiRangeType);
	    retVal.put("KPI Calc Method", kpiBean.getKpiCalcMethod());

	    // Convert the repository ID to a feed ID
	    String repositoryMeasureId = kpiBean.getAggregatedMeasureId();
	    if(repositoryMeasureId != null && repositoryMeasureId.length() > 0) repositoryMeasureId = HandlerUtils.convertReposIdToFeedId(repositoryMeasureId) ;		
	    retVal.put("Aggregated Measure ID", repositoryMeasureId);

	    // Convert the repository ID to a feed ID
	    String aggregatedMetricId = kpiBean.getAggregatedMetricId();
	    if(aggregatedMetricId != null && aggregatedMetricId.length() > 0) aggregatedMetricId = HandlerUtils.convertReposIdToFeedId(aggregatedMetricId) ;
	    retVal.put("Aggregated Metric ID", aggregatedMetricId);

	    retVal.put("Aggregated Metric Name", kpiBean.getAggregatedMetricName());
	    retVal.put("Aggregated Metric Type", kpiBean.getAggregatedMetricType());

	    // Convert the repository ID to a feed ID
	    String repositoryMCId = kpiBean.getAggregatedMcId();
	    if(repositoryMCId != null && repositoryMCId.length() > 0) repositoryMCId = HandlerUtils.convertReposIdToFeedId(repositoryMCId) ;
	    retVal.put("Aggregated Metric MC ID", repositoryMCId);

	    retVal.put("Aggregated Metric MC Name", kpiBean.getMcName() );
	    retVal.put("Aggregated Function", kpiBean.getAggregationFunction());
	    retVal.put("Version Aggregation", kpiBean.getVersionAggregation());	

	    // Convert the repository ID to a feed ID
	    String repositoryTimePeriodMetricId = kpiBean.getTimePeriodMetricId();
	    if(repositoryTimePeriodMetricId != null && repositoryTimePeriodMetricId.length() > 0) repositoryTimePeriodMetricId = HandlerUtils.convertReposIdToFeedId( repositoryTimePeriodMetricId);
	    retVal.put("Time Period Metric ID", repositoryTimePeriodMetricId  );
	    retVal.put("Time Period Metric Name", kpiBean.getTimePeriodMetricName());
	    retVal.put("Time Period Method", kpiBean.getTimePeriodMethod());

	    retVal.put("Repeating Period Duration", kpiBean.getRepeatingPeriodDuration());
	    retVal.put("Repeating Period Basis", kpiBean.getRepeatingPeriodBasis());
	    retVal.put("Repeating Period Timezone", kpiBean.getRepeatingPeriodTimezone());


	    retVal.put("Rolling Period Duration", kpiBean.getRollingPeriodDuration());
	    retVal.put("Rolling Period Quantity",  kpiBean.getRollingPeriodQuantity()); 
		
	    if (kpiBean.getFixedPeriodStart() != null) 
	    {
	    	UTCDate fixedDate = new UTCDate(kpiBean.getFixedPeriodStart().longValue());
	    	retVal.put("Fixed Period Start",fixedDate.toXsdString()  );
	    }
	    else
	    {
	    	retVal.put("Fixed Period Start" ,  kpiBean.getFixedPeriodStart() );
	    }
	
	    if (kpiBean.getFixedPeriodEnd() != null) 
	    {
        	UTCDate fixedDate = new UTCDate(kpiBean.getFixedPeriodEnd().longValue());
        	retVal.put("Fixed Period End",fixedDate.toXsdString()  );
	    }
	    else
	    {
        	retVal.put("Fixed Period End" ,  kpiBean.getFixedPeriodEnd() );
	    }
	    
	    retVal.put("Fixed Period Timezone",  kpiBean.getFixedPeriodTimezone());
	    
	    
	    retVal.put("Calculated KPI Expression", kpiBean.getCalculatedKpiExpression() );
	    retVal.put("View Access", kpiBean.getViewAccess());

	    retVal.put("Format Decimal Precision",  kpiBean.getFormatDecimalPrecision());
	    retVal.put("Format Currency",  kpiBean.getFormatCurrency());
	    retVal.put("Format Percentage",  kpiBean.isFormatPercentage() );
		
	    ArrayList filterList = kpiBean.getKpiMetricFilterBeans();
	    
	    // Get the list of filters defined for the KPI
	    JSONArray filterJSONArray = new JSONArray();

	    // Add the KPI metric filters to the payload.
	    filterJSONArray = convertFilterBeansIntoJSONArray(filterList);
							
	    retVal.put("KPI Metric Filter Array", filterJSONArray);
	    
	    // Get the list of ranges defined for the KPI
	    JSONArray kpiRangeJSONArray = new JSONArray();
	    
	    ArrayList kpiRangeList = kpiBean.getKpiRangeBeans();    
	    Collections.sort(kpiRangeList);
		
	    for(Iterator it=kpiRangeList.iterator(); it.hasNext();){
		KpiRangeBean kpiRangeBean = (KpiRangeBean)it.next();
		
		JSONObject kpiRangeJSON = new JSONObject();
		String uriRangeId = kpiRangeBean.getKpiRangeId();
		if(uriRangeId != null && uriRangeId.length() > 0) uriRangeId = HandlerUtils.convertReposIdToFeedId(uriRangeId) ;		
		kpiRangeJSON.put("KPI Range ID", uriRangeId );
		kpiRangeJSON.put("KPI Range Display Name", kpiRangeBean.getDisplayName()); 
		
		BigDecimal rangeStartValue = kpiRangeBean.getStartValue();
	    // Here we check to see if we need to calculate the actual target. If we don't, we just use the same value 
	    // as before.
		rangeStartValue = calculateActualRangeValue(rangeStartValue, kpiRangeType, target);
	    
	    kpiRangeJSON.put("KPI Range Start Value", kpiRangeBean.getStartValue() );
	    
	    // Get the localized form of startValue and put it into the payload
	    kpiRangeJSON.put("KPI Range Start Value Localized", getStandardizedKPIData(LOCALIZE_RANGEVALUE, g11n, rangeStartValue, kpiDataType, decimalPrecision, formatPercentage, currencyCode, nf, percentageFormat, locale));
	    
	    BigDecimal rangeEndValue = kpiRangeBean.getEndValue();	    
	    rangeEndValue = calculateActualRangeValue(rangeEndValue, kpiRangeType, target);
	    kpiRangeJSON.put("KPI Range End Value" , kpiRangeBean.getEndValue() );
	    
	    // Get the localized form of endValue and put it into the payload
	    kpiRangeJSON.put("KPI Range End Value Localized", getStandardizedKPIData(LOCALIZE_RANGEVALUE, g11n, rangeEndValue, kpiDataType, decimalPrecision, formatPercentage, currencyCode, nf, percentageFormat, locale));

	    kpiRangeJSON.put("KPI Range Color", kpiRangeBean.getColor() );
	    kpiRangeJSON.put("KPI Range Icon", kpiRangeBean.getIcon() );
		    
		kpiRangeJSONArray.add(kpiRangeJSON);
	    }
	    
	    // Add the ranges array to the payload
	    retVal.put("KPI Range Array", kpiRangeJSONArray); 

	    if(logger.isLoggable(Level.FINER))
		logger.logp(Level.FINER, CLASSNAME,  "createJSONfromKpiBean(KpiBean,boolean)" , "Result JSON: " + retVal );

	    if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "createJSONfromKpiBean(KpiBean,boolean)" , "Exit" );
	    }
	}
	catch(Exception e) {
		throw new KpiAccessException(e.getMessage());
	}		
	return retVal;
    }

    /**
     * This method calculates the actual value for a KPI range boundary if the range is
     * specified as a percentage of the target value
     */
    private BigDecimal calculateActualRangeValue(BigDecimal rangeValue, String kpiRangeType, BigDecimal target){

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)" , "Entry: rangeValue="+rangeValue+" rangeType="+kpiRangeType+" targetValue="+target );
	}
	// Variables to return to the caller
	BigDecimal retVal = null;

		
        // If it is percentage, then calculate the actual value here 
	if(kpiRangeType != null && kpiRangeType.equalsIgnoreCase("percentage") && target != null && rangeValue!= null){

	    double TotalRange = target.doubleValue();
	    
	    double startPercent = rangeValue.doubleValue()/100;
	    retVal = new BigDecimal(TotalRange*startPercent);

	    if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)" , "Exit: retVal="+retVal );
	    }
	    return retVal;
	}


	// If the range type is not percentage,then just return the range value 
	// that was passed in
	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)" , "Exit: retVal="+rangeValue  );
	}
	
	return rangeValue;

    }


    /**
     * This method returns the localized form of a kpi value.  What is done depends on the kpi data type.
     * If the data type is "decimal", the value is formatted as a currency when a currency code is given,
     * otherwise as a number using the decimal precision and percentage setting.  If the data type is 
     * "duration", the value is formatted as a localized duration.  For other data types null is returned.
     */
    private String getStandardizedKPIData(int localizeMode, GlobalizationInfo g11n, BigDecimal value, String kpiDataType, long decimalPrecision, boolean formatPercentage, String currencyCode, NumberFormat nf, NumberFormat percentageFormat, Locale locale) throws com.ibm.wbimonitor.kpi.spi.KpiAccessException {
	   if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)" , "Entry: localizeMode="+localizeMode+" value="+value+" kpiDataType="+kpiDataType+" decimalPrecision="+decimalPrecision +" formatPercentage="+formatPercentage  );
	}

	// Quit right here if the value passed in is null.
	if(value == null){       
	    if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)" , "Exit: retVal=null"  );
	    }
	    return null;
	}
	
	// If we reached this point, then we know that value isn't null.
	
	// The return value
	String retVal = null;

        // Get a double value for use later.
	double valueDouble = value.doubleValue();

	// What we do next depends on the type of value that is being localized
	switch(localizeMode){
	case LOCALIZE_RANGEVALUE:
	case LOCALIZE_TARGET:
	case LOCALIZE_KPI_VALUE:
		// We localize the value based on the type of KPI data that it is.
		// Only numbers and durations are localized.
		if(kpiDataType.equalsIgnoreCase("decimal")){
		    // format it as a currency if a currency code is set, otherwise as a decimal value
		    // using the decimal precision and % formatting.
		    if(currencyCode != null) {
		    	try {
					retVal = GlobalizationUtils.formatCurrency(GlobalizationUtils.getCurrencyFormat(currencyCode), valueDouble);
				} catch (InvalidCurrencyCodeException e) {
					throw new KpiAccessException(e);
				}
		    } else
		    	retVal = GlobalizationUtils.formatNumber(nf, percentageFormat, valueDouble, decimalPrecision, formatPercentage);
		}
		else if(kpiDataType.equalsIgnoreCase("duration")){
		    retVal = GlobalizationUtils.formatDuration(Long.valueOf((long)valueDouble), locale);
		}
		break;
	}		

	if (logger.isLoggable(WsLevel.FINER)){
	    logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)" , "Exit: retVal="+retVal  );
	}

	return retVal;
    }
    
    
    private JSONArray convertFilterBeansIntoJSONArray(ArrayList filterList) {
    	
    	JSONArray retVal = new JSONArray();    	
    	String uriFilterId = null;
        Iterator itf;

    	HashMap<String, List<KpiMetricFilterBean>> filters = new HashMap<String, List<KpiMetricFilterBean>>();
    	
	    for(itf =filterList.iterator(); itf.hasNext();){
	    	
	    	boolean combineFilterValues = false;
	    	List<KpiMetricFilterBean> listFilterBeans = null;
	    		
	    	KpiMetricFilterBean kpiFilterBean = (KpiMetricFilterBean)itf.next();
	    	
	    	uriFilterId = kpiFilterBean.getKpiMetricFilterId();
		    if(uriFilterId != null && uriFilterId.length() > 0) uriFilterId = HandlerUtils.convertReposIdToFeedId(uriFilterId) ;
		    		
	    	String filterOperator = kpiFilterBean.getFilterOperator();
	    	// check to see if we have an "in" filter as the filter operator.
	    	// If we do, then we do some more processing and create a single 
	    	// filter where the filter value is an Array of filter values.
	    	if(filterOperator.equals("in")
	    		|| filterOperator.equals("notIn")){
	    			combineFilterValues = true;
	    	}
	    	
	    	// If we aren't combining filter values (like in "in" and "not in")
        	// then we simply add the KpiMetricFilterBean to the list without
        	// adding it to the array with other filter bean values.
	    	if(!combineFilterValues){
	    		JSONObject kpiFilterJSON = new JSONObject();
	    		
	    		kpiFilterJSON.put("KPI Metric Filter ID", uriFilterId); // NCName
	    		
	    		// Convert the repository ID to a feed ID
    		    String uriFilterMetricId = kpiFilterBean.getFilterMetricId();
    		    if(uriFilterMetricId != null && uriFilterMetricId.length() > 0) uriFilterMetricId = HandlerUtils.convertReposIdToFeedId(uriFilterMetricId) ;
	    		
    		    kpiFilterJSON.put("Filter Metric ID",uriFilterMetricId);		
	    		kpiFilterJSON.put("Filter Metric Name", kpiFilterBean.getFilterMetricName());
	    		kpiFilterJSON.put("Filter Metric Type", kpiFilterBean.getFilterMetricType());		
	    		kpiFilterJSON.put("Filter Operator", filterOperator);	
	    		kpiFilterJSON.put("Filter Operator Case Sensitive", kpiFilterBean.isFilterOperatorCaseSensitive());
	    		
	    		// Put the metric filter value in a JSONArray for consistency with the way
	    		// "in" metric filters are specified.
	    		JSONArray kpiFilterValuesArray = new JSONArray();
	    		kpiFilterValuesArray.add(kpiFilterBean.getFilterValue());
	    		kpiFilterJSON.put("Filter Value",kpiFilterValuesArray);		

	    		// Add the kpiFilterJSON to the return array
	    		retVal.add(kpiFilterJSON);
	    	}
	    	else // combineFilterValues (so we'll be adding it to the array for other beans)
	    	{
	    		    // Insert the "in" or "not in" filter into the hashmap.  If no one has this
	    		    // filter ID yet, then we create a new array list.  This new array list is where
	    		    // we will store all of the filter values for this filter.  Then, once we've gone
	    		    // through all of the filters, we go back and take each of these sets of
	    		    // filter values and combine them into a single JSON object,
	    		    // which we then add to retVal along with the other plain valued filters.
	    		    if(filters.containsKey(uriFilterId)){ // Then grab the associated listFilterBeans
	    		    	listFilterBeans = filters.get(uriFilterId);
	    			
	    		    }else{ // then create a new listFilterBeans, and add it to the hash map
	    			// create a new list for the filter values to this "in" filter value
	    			listFilterBeans= new ArrayList<KpiMetricFilterBean>();
	    			filters.put(uriFilterId, listFilterBeans);

	    		    }  
    		    
	    		    // Add this filter value to the list of other filter values 
	    		    // for the metric filters that need to be combined together.
	    		    listFilterBeans.add(kpiFilterBean);
	    	}
	    }

	    // Now that we have all of the individual KpiMetricFilterBeans grouped by filter ID,
	    // we can re-combine each group into a single JSON object that represents a filter
	    // using the "in" (or "not in") filter operator.
	    KpiMetricFilterBean sampleKpiFilterBean = null;
	    for (Iterator it = filters.entrySet().iterator(); it.hasNext();) { 
	    			    
	        Map.Entry entry = (Map.Entry)it.next(); 
	        String filterId = (String)entry.getKey(); 
	        List filterBeanslist = (List) entry.getValue();
	        
	        // Create a JSON Array that we'll eventually add all of the filters to
	        JSONArray inFilterArray = new JSONArray();
	        
	        // Collect the filter values; the last bean supplies the remaining filter data
		    for(Iterator itinner = filterBeanslist.iterator(); itinner.hasNext();){

			    KpiMetricFilterBean kpiFilterBean = (KpiMetricFilterBean)itinner.next();
    		    inFilterArray.add(kpiFilterBean.getFilterValue());

    		    sampleKpiFilterBean = kpiFilterBean;
		    } 
		    
		    // Now that we have an array of filter values, create a JSON Object,
		    // and add it to the return array
    		JSONObject kpiFilterJSON = new JSONObject();
			kpiFilterJSON.put("KPI Metric Filter ID", filterId); // NCName
			
			// Convert the repository ID to a feed ID
		    String uriFilterMetricId = sampleKpiFilterBean.getFilterMetricId();
		    if(uriFilterMetricId != null && uriFilterMetricId.length() > 0) uriFilterMetricId = HandlerUtils.convertReposIdToFeedId(uriFilterMetricId) ;
			
			kpiFilterJSON.put("Filter Metric ID",uriFilterMetricId);		
			kpiFilterJSON.put("Filter Metric Name", sampleKpiFilterBean.getFilterMetricName());
			kpiFilterJSON.put("Filter Metric Type", sampleKpiFilterBean.getFilterMetricType());		
			kpiFilterJSON.put("Filter Operator", sampleKpiFilterBean.getFilterOperator());	
			kpiFilterJSON.put("Filter Operator Case Sensitive", sampleKpiFilterBean.isFilterOperatorCaseSensitive());
			kpiFilterJSON.put("Filter Value", inFilterArray);		
			
			// Add the kpiFilterJSON to the return array
    		retVal.add(kpiFilterJSON);
    				
	    } // end for each set of filters 				    
    		
	return retVal;
}
    
    
}
