package com.ibm.wbimonitor.rest.handlers;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.g11n.MetricGlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.exceptions.InvalidCurrencyCodeException;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Retrieve information about all or a subset of the metric instances for a given monitoring context, including metric data along with the
 * children.  <b>JSON Return Document:</b><br>
 * A successful result will return a JSON object in the payload. Each object contains the following
 * elements:
 *
 * <ul>
 * <li>Model ID: String.  The dashboard (business measure) model representation for this monitoring context instance.</li>
 * <li>MCID: String.  The monitoring context representation for this monitoring context instance.</li>
 * <li>Instance ID: String.  The monitoring context instance ID for this monitoring context instance (may be a path to the instance ID)
 * (optional).</li>
 * <li>Version: String.  The version ID for this monitoring context instance (optional).</li>
 * <li>Metric ID Array: Set of String objects. The set of metric IDs associated with this monitoring context instance (optional).</li>
 * <li>Metric Data: JSON array of Object objects. The set of metric values for this monitoring context instance</li>
 * <li>Record Count: Integer. Number of records/instances returned for paging purposes (optional).</li>
 * <li>Page Number: Integer. Page number returned (optional).</li>
 * <li>Page Size: Integer. Number of records/instances returned per page (optional).</li>
 *
 * <li>Children: JSON array. A set of JSONObject objects. Each object in this child data struct will have the following:
 *
 * <ol>
 * <li>Child MC ID: String. Child monitoring context ID for this monitoring context instance</li>
 * <li>Child Instance IDs: JSON array of Number objects. Set of child instance IDs associated with this child and this monitoring
 * context instance.</li>
 * </ol>
 * </li>
 * </ul>
 * <b>example:</b>
 *
 * <pre>
 * [
 *                                  { Instance ID: &quot;100&quot;,
 *                                    Metric ID Array: [&quot;MC10.MT1&quot;,
 *                                    &quot;MC10.MT2&quot;,&quot;MC10.MT3&quot;],
 *                                    Metric Data: [20000,500,500],
 *                                    Children: [ { Child MC ID: &quot;MC20&quot;,
 *                                    Child Instance IDs: [101, 110 ,112] }, {Child MC ID: &quot;MC30&quot;, Child Instance IDs: [113] } ] }
 * ]
 * </pre>
 *
 * Each invocation of the HTTP GET must be of one of the following forms . This unversioned URI will return the first page available for
 * sorting set to default using MCID or the specified one in the link:
 *
 * <pre>
 * http://localhost:9080/rest/bpm/monitor/models/&lt;model ID&gt;/monitoringContexts/&lt;MCID&gt;/instances?page=&lt;page number&rt;
 * </pre>
 *
 * <pre>
 * http://localhost:9080/rest/bpm/monitor/models/&lt;model ID&gt;/monitoringContexts/&lt;MCID&gt;/instances?sort=&lt;sortColumn&gt;
 * </pre>
 *
 * <pre>
 * http://localhost:9080/rest/bpm/monitor/models/&lt;model ID&gt;/monitoringContexts/&lt;MCID&gt;/instances?page=&lt;page
 * number&rt;&sort=&lt;sortColumn&rt;&order=&lt;sortOrder&rt;&pageSize=&lt;pageSize&rt;&filters=&lt;filters&rt;
 * </pre>
 *
 * and this version of the URI:
 *
 * <pre>
 * http://localhost:9080/rest/bpm/monitor/models/&lt;model ID&gt;/versions/&lt;version ID&gt;/monitoringContexts/&lt;MCID&gt;/instances
 * </pre>
 *
 * This URI will return a list of all monitoring context instances for the specified monitoring context.
 * <p/>
 * This URI will return a single instance:
 *
 * <pre>
 * http://localhost:9080/rest/bpm/monitor/models/&lt;model ID&gt;/monitoringContexts/&lt;MCID&gt;/instances/&lt;instance ID&gt;
 * </pre>
 */
public class InstancesHandler extends URIHandler {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	/**
	 * Sort key for versioned requests when none is given or the given metric id has no datamart
	 * column.
	 */
	public static final String DEFAULT_INSTANCE_SORTCOLUMN = "MCIID";
	/**
	 * Sort order used when the order parameter is missing or is neither asc nor desc.
	 */
	public static final String DEFAULT_INSTANCE_SORTORDER = "DESC";
    public static final String INSTANCE_CREATION_TIME     = "CREATION_TIME";
    public static final String INSTANCE_TERMINATIONN_TIME = "TERMINATION_TIME";

    
    /**
     * The pair -1/-1 tells processInstanceRowResultSet to read every row. getStartRowNum and
     * getEndRowNum return it for page -1.
     */
    protected static final int ALL_RECORDS_START_ROW_NUMBER = -1;
    protected static final int ALL_RECORDS_END_ROW_NUMBER   = -1;
    
    private static final String CLASSNAME = InstancesHandler.class.getName();
	protected static Logger logger = Logger.getLogger(InstancesHandler.CLASSNAME,
		"com.ibm.wbimonitor.rest.handlers.messages");
	
	
	
	/**
	 * @see com.ibm.wbimonitor.rest.handlers.URIHandler#retrieve(com.ibm.json.java.JSONObject)
	 */
	@Override
	public JSONObject retrieve(JSONObject input) throws DataAccessException, SQLException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
                "retrieve(JSONObject input)", "Entry");
		
		//get a repos connection
		RepositoryAccess access = new RepositoryAccess();
		
		//split up the requestURI to get at the IDs.
		String uri = (String)input.get("requestUri");
		// The leading "/" gives an empty first element, so
		// "/rest/bpm/monitor/models/M/monitoringContexts/C/instances" splits into 9 parts. The
		// model is at index 5 and the context at 7. In versioned forms the version moves to 7, the
		// context to 9 and the instance to 11. String.split drops trailing empty strings, so a
		// trailing "/" does not change the count.
		String[] uriParts = uri.split("/");
		JSONObject result = new JSONObject();
		
		//all the calls below do feed to repos in ID conversions (convert feed ID to repos ID)
		String modelId = uriParts[5];
		
		//if 9 (get instance list, unversioned):
		//     /rest/bpm/monitor/models/<model ID>/monitoringContexts/<mcid>/instances
		//if 10(get instance, unversioned):
		//     /rest/bpm/monitor/models/<model ID>/monitoringContexts/<mcid>/instances/<instance id>
		//if 11(get instance list, versioned):
		//     /rest/bpm/monitor/models/<model ID>/versions/<version id>/monitoringContexts/<mcid>/instances
		//if 12(get instance, versioned):
		//     /rest/bpm/monitor/models/<model ID>/versions/<version id>/monitoringContexts/<mcid>/instances/<instance id>
		try {
			// Only the number of segments selects the form; fixed segment names such as "versions"
			// or "instances" are not compared.
			if (uriParts.length == 9) {
				retrieveInstanceList(access, input, result, modelId, uriParts[7], 0L);
			} else if (uriParts.length == 10) {
				retrieveForInstanceId(access, input, result, modelId, uriParts[7], 0L, uriParts[9]);
			} else if (uriParts.length == 11) {
				String versionIdString = uriParts[7];
				// A non-numeric version throws NumberFormatException, which is caught below and
				// reported as an unsupported URI. A version of 0 is handled as an unversioned
				// request.
				long versionIdLong = Long.valueOf(versionIdString).longValue();
				retrieveInstanceList(access, input, result, modelId, uriParts[9], versionIdLong);
			} else if (uriParts.length == 12) {
				String versionIdString = uriParts[7];
				long versionIdLong = Long.valueOf(versionIdString).longValue();
				retrieveForInstanceId(access, input, result, modelId, uriParts[9], versionIdLong, uriParts[11]);
			} else {
				this.setURINotSupportedStatus(result);
			}
		} catch (NumberFormatException e) {
			//any of the long.valueOf conversions may have thrown up
			this.setURINotSupportedStatus(result);
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME,
			   "retrieve(JSONObject input)", null, e);
		} finally {
			// The called methods close the connection in their own finally blocks as well. This
			// one also covers the unsupported-URI and number-format paths.
			access.closeConnection();
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
		        "retrieve(JSONObject input)", "Exit");
		return result;
	}
	
	/**
	 * Retrieves a page of instances for a monitoring context. Versioned requests are sorted by MCIID unless another
	 * sort column is given.
	 * 
	 * @param access - the repos access object
	 * @param input - the input json
	 * @param result - the result json
	 * @param modelId - the model id (repos version)
	 * @param uriMCId - the mc (feed id version)
	 * @param version - the version id, 0 means unversioned
	 * @throws DataAccessException - thrown up from the repository access layer
	 */
	protected void retrieveInstanceList(RepositoryAccess access, JSONObject input,  JSONObject result, String modelId, String uriMCId, long version) 
        throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
                "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                "Entry");
        
        JSONObject payload = new JSONObject();
        String     reposMCId = HandlerUtils.convertURIIdToReposId(modelId, uriMCId);
        
        try {
            //First check if the model and version passed exist in the repository
            if (!HandlerUtils.modelVersionExists(access, modelId, version)) {
                // An unknown model or version is reported as not found. The return below still
                // runs the finally block, so the connection is closed.
                String errorMsg = setMonitorObjectNotFoundStatus(result, RepositoryConstants.MODEL_VERSION, version, modelId);
                
                if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME,
                        "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                        errorMsg);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
                        "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                        "Exit");
                
                return;
            }
            
            //fill in the payload from what the user gave us.
            payload.put("Model ID", modelId);
            payload.put("MCID",     uriMCId);

            //if the requestURI version is non-zero, throw it into the payload, otherwise, we're not versioned
            boolean isUnVersioned = false;
            
            // Version 0 means the URI had no version segment. Such requests span versions, so each
            // instance reports its own Version instead.
            if (version == 0L) {
                isUnVersioned = true;
            } 
            
            if (!isUnVersioned) {
                payload.put("Version", ""+version);
            }
            
            //get the metric IDs for the monitoring context from the repository, convert them to the feed IDs, and put them
            //in the output payload
            String[]  reposMetricIdArray = this.getReposMetricIDArray(access, reposMCId, version);
            JSONArray jsonMetricIdArray  = this.getJSONMetricIdArray(reposMetricIdArray);
            payload.put("Metric ID Array", jsonMetricIdArray);
             
            //declare a JSONArray object to store the monitoring context instances in
            JSONArray instanceRows = new JSONArray();
            
            //get the page size and page number
            long pageSize = getPageSize();
            int  pageNumber  = getPageNumber();
            
            //If there are no metric IDs, there are no instances for this monitoring context, so the record count is 0
            if ((reposMetricIdArray == null) || (reposMetricIdArray.length <= 0)) {
                // With no metric ids no instance query is run. Record Count is 0, yet Page Number,
                // Page Size and an empty Instance Data list are still returned with an OK status.
                payload.put("Record Count", 0);
            } else {
                //get the datamart column names, data types and repos metric ids as triples
                List columnNamesAndDataTypes = HandlerUtils.getDatamartColumnNamesAndDataTypesForReposMetricIds(access, version,
                        reposMetricIdArray);

                //get the sort column and the sort order.
                //Here, a null sort column means it was never specified by the user.
                String sortColumn = this.getSortColumn();
                String sortOrder = this.getSortOrder();

                // A null sort column means none was given. Versioned requests then sort by MCIID.
                // Unversioned ones keep null, and an empty sort spec list is passed on.
                if (sortColumn == null) {
                    if (!isUnVersioned) {
                        //if versioned, but they did not specify the sort column, then
                        //set it to the default sort column
                        sortColumn = DEFAULT_INSTANCE_SORTCOLUMN;
                    }
                    //else leave it alone
                 //The remaining options, the user actually specified the sortColumn.  Let's determine what it is.
                 //Special constants for sortColumn (CREATION_TIME, TERMINATION_TIME, COMPLETED, MCIID) 
                 //versus a metricid
                } else  if (!sortColumn.equalsIgnoreCase(INSTANCE_CREATION_TIME) &&
                   !sortColumn.equalsIgnoreCase(INSTANCE_TERMINATIONN_TIME) &&
                   !sortColumn.equalsIgnoreCase("COMPLETED") &&
                   !sortColumn.equalsIgnoreCase("MCIID")) {
                    //not a constant (is a metricId)
                    String[] reposMetricIds = new String[1];

                    //convert the feed ID to repository version so we can retrieve matching metric IDs
                    reposMetricIds[0] = HandlerUtils.convertURIMetricIdToReposMetricId(modelId, uriMCId, sortColumn);

                    //get the column name
                    String[] columnNames = HandlerUtils.getDatamartColumnNamesForReposMetricIds(access, version, reposMetricIds);

                    // A metric id sorts by its datamart column. When no column is found, versioned
                    // requests fall back to MCIID, while unversioned ones keep the value exactly
                    // as given.
                    if ((columnNames != null) && (columnNames.length > 0) && (columnNames[0] != null)) { 
                        sortColumn = columnNames[0];
                    } else {
                        //If not valid, then revert back to default
                        if (!isUnVersioned) {
                            sortColumn = DEFAULT_INSTANCE_SORTCOLUMN;
                        }
                        //leave it alone for unversioned
                    }
                } else {
                    //constants above. Map the sort column property name to the appropriate column name.
                    if (sortColumn.equalsIgnoreCase("COMPLETED")) {
                        // Only COMPLETED has its case normalized; the other constants are passed
                        // on in the caller's case.
                        sortColumn = "COMPLETED";
                    }
                    //no change for the rest...(CREATION_TIME, TERMINATION_TIME, MCIID)
                }
                
                //Put the sort column and the sort order into a list suitable for submitting to the instance queries
                List sortSpecList = new Vector();
                List sortElemList = new Vector();

                // Each sort element is a two-entry list of column and order. The spec list holds
                // such elements in priority order.
                if (sortColumn != null) {
                    sortElemList.add(0, sortColumn);
                    sortElemList.add(1, sortOrder);
                    sortSpecList.add(0, sortElemList);

                    // Versioned requests add MCIID DESC as a second key to break ties. It is
                    // skipped when MCIID is already the primary key.
                    if (!sortColumn.equalsIgnoreCase("MCIID") && !isUnVersioned) {
                        List element = new Vector();
                        element.add(0, "MCIID");
                        element.add(1, "DESC");
                        sortSpecList.add(1, element);
                    }
                }

                //get root locale/timezone/currency code information
                GlobalizationInfo g11nInfo = this.getG11NInfo(input);
                FilterArray filterArray = null;

                //create the row filters from the passed in JSON
                try {
                    // Filters are built with the request's locale and time zone. A filter error
                    // ends the request with a general error status. When the exception wraps
                    // another one, the inner exception is reported and logged instead.
                    filterArray = this.getRowFilters(input, access, reposMCId, version, g11nInfo);
                } catch (InvalidFilterInputsException e) {
                    //nested exception?
                    if (e.hasEmbeddedException()) {
                        this.setGeneralThrowableStatus(result, e.getEmbeddedException());

                        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
                        CLASSNAME,
                        "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                        null,
                        e.getEmbeddedException());
                    } else {
                        this.setGeneralThrowableStatus(result, e);

                        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
                        CLASSNAME,
                        "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                        null,
                        e);
                    }
                    return;
                }

                //get the total number of instances that matched the filter
                long recordCount = access.getInstanceCount("/" + modelId, reposMCId, version, filterArray);

                //get the instance data for the instances that match the sort and filter criteria above
                ResultSet instancesResultSet = access.getInstanceData("/" + modelId,
                        reposMCId,
                        version,
                        sortSpecList,
                        filterArray,
                        false, null, null,
                        this.getStartRowNum(pageSize, pageNumber),
                        this.getEndRowNum(pageSize, pageNumber));

                // The repository returns the rows from the page's first row on, with the cursor
                // already on that row, which processInstanceRowResultSet requires, or null when
                // there is none. An empty result reports Record Count 0 whatever getInstanceCount
                // returned.
                if (instancesResultSet != null) {
                    long currentPageRecCount = 0;

                    //for any page number other than 1, use the number of rows up to the page's end
                    if (!(pageNumber == 1)) {
                        // For any page other than 1, Record Count is the row number of the page's
                        // last row rather than the filtered total from getInstanceCount.
                        currentPageRecCount = (pageNumber == -1) ? recordCount
                                : Math.min(recordCount, this.getEndRowNum(pageSize, pageNumber));
                    } else {
                        //set to the total record count
                        currentPageRecCount = recordCount;
                    }

                    payload.put("Record Count", currentPageRecCount);

                    //if all records were asked for, the page size is the record count
                    if (pageNumber == -1) {
                        // For page -1 the reported page size equals the record count.
                        pageSize = currentPageRecCount;
                    }

                    //go through all the instances in the result set to get their metric data
                    List g11nCheckVals = this.processInstanceRowResultSet(input,
                        instancesResultSet,
                        g11nInfo,
                        columnNamesAndDataTypes,
                        1,
                        pageSize,
                        isUnVersioned, 
                        currentPageRecCount);

                    //If g11nCheckVals come back as null, then the user requested more data than was available
                    if (g11nCheckVals == null) {
                        //reset the page number to the default 1
                        pageNumber = 1;

                        //call again, reset to the first page
                        g11nCheckVals = this.processInstanceRowResultSet(input,
                            instancesResultSet,
                            g11nInfo,
                            columnNamesAndDataTypes,
                            1,
                            pageSize,
                            isUnVersioned, 
                            currentPageRecCount);
                    }

                    // The tuple holds the row maps at index 0 and the per-column lists of
                    // localized values at index 1.
                    List rowValues = (List)g11nCheckVals.get(0);
                    HashMap globalizedMetricIndexMap = (HashMap)g11nCheckVals.get(1);

                    if ((globalizedMetricIndexMap != null) && !globalizedMetricIndexMap.isEmpty()) {
                        // The ids are extended once per request, while the values are extended per
                        // row below. Both use the same column indexes, so each localized value
                        // lines up with its "Localized" id.
                        insertGlobalizedMetricIds(jsonMetricIdArray, globalizedMetricIndexMap);
                    }

                    //Ready to form the JSON that represents all the instances for the monitoring context
                    Iterator iter = rowValues.iterator();
                    // rowNum must follow the row positions used when the localized lists were
                    // filled.
                    int rowNum = 0;

                    //go through each row of instance data
                    while (iter.hasNext()) {
                        JSONObject instanceObject = new JSONObject();
                        JSONArray instanceRowValues = new JSONArray();
                        HashMap currentInstanceMap = (HashMap)iter.next();

                        // Each row map always holds MCIID. It holds VERSION only for unversioned
                        // requests.
                        long mciId_long = ((Long)currentInstanceMap.get("MCIID")).longValue();

                        instanceObject.put("Instance ID", mciId_long);
                        
                        //if we are cross versioned, then also output the MCI's version id in the payload
                        if (isUnVersioned) {
                            // In the list form Version is a number; the single-instance form emits
                            // it as a string.
                            instanceObject.put("Version", 
                                                ((Long)currentInstanceMap.get("VERSION")).longValue());
                        }

                        //iterate through all the metric columns and get the value specific to this instance
                        for (int ii = 0; ii < columnNamesAndDataTypes.size(); ii++) {
                            //the triple is of the form: columnName, dataType, reposMetricId
                            String[] columnNameAndDataType = (String[])columnNamesAndDataTypes.get(ii);

                            //pull the value out of the hash map for the column and put it in the array
                            instanceRowValues.add(currentInstanceMap.get(columnNameAndDataType[0]));
                        }
                        
                        if ((globalizedMetricIndexMap != null) && !globalizedMetricIndexMap.isEmpty()) {
                            insertGlobalizedMetricValues(instanceRowValues, globalizedMetricIndexMap, rowNum);
                        }
                        
                        //Get the child monitoring contexts and their instance ids for this instance
                        JSONArray childValues = this.getChildrenInstanceData(access, modelId, HandlerUtils.convertURIIdToReposId(
                               modelId, uriMCId), version, mciId_long);
                        
                        instanceObject.put("Metric Data", instanceRowValues);
                        instanceObject.put("Children", childValues);

                        instanceRows.add(instanceObject);
                        
                        rowNum++;
                    }
                } else {
                    //no instances, so 0 record count
                    payload.put("Record Count", 0);
                }
            }
            
            //put the page info on this page of data in the response (pageNumber, pageSize)
            //put the row values in the response
            payload.put("Page Number", pageNumber);
            payload.put("Page Size",   pageSize);
            payload.put("Instance Data", instanceRows);
            
            //Finalize the payload and put it in the result outflow
            result.put("payload", payload);
            
            //Finalize the result
            this.setOkResultStatus(result);
        } catch (SQLException e) {
            this.setSQLExceptionStatus(result, e);

            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
            CLASSNAME,
            "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
            null,
            e);
        } catch (InvalidFilterInputsException e) {
            //nested exception?
            if (e.hasEmbeddedException()) {
                this.setGeneralThrowableStatus(result, e.getEmbeddedException());

                if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
                CLASSNAME,
                "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                null,
                e.getEmbeddedException());
            } else {
                this.setGeneralThrowableStatus(result, e);

                if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
                CLASSNAME,
                "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                null,
                e);
            }
        } catch (InvalidCurrencyCodeException e) {
            this.setGeneralThrowableStatus(result, e);

            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
            CLASSNAME,
            "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
            null,
            e);
        } catch (MonitorObjectNotFoundException e) {
            this.setMonitorObjectNotFoundStatus(result, e);

            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
            CLASSNAME,
            "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
            null,
            e);
        } catch (ParseException | InvalidPayloadException | PersistenceException | MetaModelPersistenceException e) {
            //for example, a date string that did not parse correctly
            this.setGeneralThrowableStatus(result, e);

            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
            CLASSNAME,
            "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
            null,
            e);
        } finally {
            access.closeConnection();
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
                "retrieveInstanceList(RepositoryAccess repos, JSONObject input, JSONObject result, String modelId, String uriMCId, long version)",
                "Exit");
    }

	
	/**
	 * Retrieve one instance.  Get its metric values along with any corresponding child instances
	 * @param access - the repo access obj
	 * @param input - the input json
	 * @param result - the JSON return payload and return structure
	 * @param modelId - the model id in repos format
	 * @param uriMCId - the mc id in feed format
	 * @param version - the version id, 0 means unversioned
	 * @param mciId - the instance id
	 * @throws DataAccessException - thrown up from the repository access layer
	 */
	protected void retrieveForInstanceId(RepositoryAccess access, JSONObject input, 
			JSONObject result, String modelId, String uriMCId, long version, String mciId) 
	throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
		   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)", 
		   "Entry");
		
		try {
			//First check if the model and version passed exist in the repository
			if (!HandlerUtils.modelVersionExists(access, modelId, version)) {
			   String errorMsg = this.setMonitorObjectNotFoundStatus(result, 
			   			 RepositoryConstants.MODEL_VERSION, version, modelId);
			   
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					errorMsg);
			   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
				   "Exit");
			   
			   return;
			}

			// A non-numeric instance id throws NumberFormatException. None of the catches below
			// handle it, so it reaches retrieve or update, which report an unsupported URI. The
			// finally block still closes the connection.
			long  mcIdLong = Long.valueOf(mciId).longValue();
	 	 	JSONObject payload = new JSONObject();
			
			payload.put("Model ID",  modelId);
			payload.put("MCID",      uriMCId);
	 	 	// The instance id is echoed as given in the URI, as a string.
	 	 	payload.put("Instance ID", mciId);
	 	 	
	 	 	boolean isUnversioned = false;
	 	 	
	 	 	//take the version id from the requestURI object
			if (version == 0L) {
			   isUnversioned = true;
			} 
			if (!isUnversioned) {
				payload.put("Version", "" + version);
			}
			
			//we need to revert back to repos IDs for the repos access
			String reposMCId = HandlerUtils.convertURIIdToReposId(modelId, uriMCId);
			
			//get the metrics set (if any),
			String[]  reposMetricIdArray = this.getReposMetricIDArray(access, reposMCId, version);
			JSONArray jsonMetricIdArray = getJSONMetricIdArray(reposMetricIdArray);
			payload.put("Metric ID Array", jsonMetricIdArray);	
			
			// Without metric ids no instance lookup is made. An empty Instance Data object is then
			// returned with an OK status, whether or not the instance exists.
			JSONObject instanceObject = new JSONObject();
			
			//now we have some metrics, then we have instances to match
			if ((reposMetricIdArray != null) && (reposMetricIdArray.length > 0)) {
 			   //get the datamart column names, data types and repos metric ids as triples
			   List columnNamesAndDataTypes = HandlerUtils.getDatamartColumnNamesAndDataTypesForReposMetricIds(access, version,
  					reposMetricIdArray);
			   
			   ResultSet instanceDataResultSet = null;

			   //get the single instance
	 	 	   instanceDataResultSet = access.getInstanceData("/" + modelId, reposMCId,
			   	   version, mcIdLong, null, false, null);
	 	 	   
	 	 	   // A null result set also leads to an empty Instance Data object with an OK status.
	 	 	   if (instanceDataResultSet != null) {
	 	 		  //get the globalization info and the formats for the metric values
					GlobalizationInfo rootG11nInfoNode = this.getG11NInfo(input);
					Locale locale = rootG11nInfoNode.getLocale();
					TimeZone timeZone = rootG11nInfoNode.getTimeZone();

					DateFormat dateFormat = GlobalizationUtils.getICUDateFormat(locale, timeZone);
					DateFormat timeFormat = GlobalizationUtils.getICUTimeFormat(locale, timeZone);
					DateFormat dateTimeFormat = GlobalizationUtils.getICUDateTimeFormat(locale, timeZone);
					com.ibm.icu.text.NumberFormat numFormat = GlobalizationUtils.getNumberFormat(locale);

					//such instance
					if (instanceDataResultSet.next()) {
						JSONArray instanceRowValues = new JSONArray();

                        //add the instance id
						instanceObject.put("Instance ID", mciId);
                        //and if we are cross versioned, add the version too
						if (isUnversioned) {
						    // Version is read as a string here.
						    instanceObject.put("Version", 
                                            instanceDataResultSet.getString("VERSION"));
	                    }
                        
                        //column index to globalized value
						HashMap globalizedMetricIndexMap = new HashMap();
                        
                        //for every column we returned from the datamart, get the value for this instance
						for (int ii = 0; ii < columnNamesAndDataTypes.size(); ii++) {
                                //a triple (array of size 3) consisting of the column name (datamart),
                                //the datatype, and the repos metric id
								String[] columnNameAndDataType = (String[])columnNamesAndDataTypes.get(ii);
								
								Object standardizedVal = this.getStandardizedColumnValue(instanceDataResultSet, 
                                             columnNameAndDataType[0], 
                                             columnNameAndDataType[1], columnNameAndDataType[2], 
									rootG11nInfoNode, numFormat, dateFormat, timeFormat, 
                                    dateTimeFormat, locale, timeZone);
                                 
                                //the returned object is a list of raw and globalized value for globalized types
								if (standardizedVal instanceof List) {
									List setVals = (List)standardizedVal;
									String globalizedVal = (String)setVals.get(1);
									
									//save the global values. indexmap col # - val
									globalizedMetricIndexMap.put(new Integer(ii), globalizedVal);
									
									instanceRowValues.add(setVals.get(0));
								} else {
									instanceRowValues.add(standardizedVal);
								}
						}

						if ((globalizedMetricIndexMap != null) && 
								!globalizedMetricIndexMap.isEmpty()) {                   	
							//insert after metric id and non-global entry e.g. [id1, id1 Localized, id2, id2 Localized]
							insertGlobalizedMetricIds(jsonMetricIdArray, globalizedMetricIndexMap);
							// Ids and values are extended with the same column indexes, so they
							// keep matching positions.
							insertGlobalizedMetricValues(instanceRowValues, globalizedMetricIndexMap);
						}

						instanceObject.put("Metric Data", instanceRowValues);

						//retrieve the list of children (if any) for this single instance
						//and add it to the payload.
						JSONArray childInstanceArray = this.getChildrenInstanceData(access, modelId, reposMCId, version, mcIdLong);
						instanceObject.put("Children", childInstanceArray);
					} else {
						// An empty result set means the instance was not found. The not-found
						// status is set and no payload is added.
						String errorMsg = setMonitorObjectNotFoundStatus(result, 
								RepositoryConstants.INSTANCE, version, reposMCId + "/" + mciId);

						if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
								"retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
								errorMsg);
						
						return;
					}
	 	 	   }
			}
			//finish it off
			payload.put("Instance Data", instanceObject);
			result.put("payload", payload);
			this.setOkResultStatus(result);
		
		} catch (SQLException e) {
			   this.setSQLExceptionStatus(result, e);
			   
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   null, e);
		} catch (InvalidPayloadException | InvalidFilterInputsException e) {
			   this.setGeneralThrowableStatus(result, e);
			   
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   null, e);
		} catch (InvalidCurrencyCodeException e) {
			   this.setGeneralThrowableStatus(result, e);
			   
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   null, e);
		    } catch (ParseException e) {
			   //for example, a date string that did not parse correctly
			   this.setGeneralThrowableStatus(result, e);
			   
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   null, e);	
		    } catch (MonitorObjectNotFoundException e) {
			   //could be the model, the version, or the monitoring context
			   this.setMonitorObjectNotFoundStatus(result, e);
	
			   if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   null, e);	
		    } finally {
			   access.closeConnection();
		    }
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
					   "retrieveInstanceList(RepositoryAccess repos,	JSONObject result, String modelId, String uriMCId, long version, String instanceId)",
					   "Exit");
	}
	
	/**
	 * Not supported for instances; returns null.
	 */
	@Override
	protected JSONObject create(JSONObject input) {
		return null;
	}

	/**
	 * Not supported for instances; returns null.
	 */
	@Override
	protected JSONObject delete(JSONObject input) {
		return null;
	}

	/**
	 * Handled the same way as a retrieve.
	 */
	@Override
	protected JSONObject update(JSONObject input) throws DataAccessException, SQLException {
		// Uses the same URI forms and calls the same retrieve methods as retrieve.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
                "update(JSONObject inputs)", "Entry");
		
		//get a repos connection
		RepositoryAccess access = new RepositoryAccess();
		
		//split up the requestURI to get at the IDs.
		String uri = (String)input.get("requestUri");
		String[] uriParts = uri.split("/");
		JSONObject result = new JSONObject();
		
		//all the calls below do feed to repos in ID conversions (convert feed ID to repos ID)
		String modelId = uriParts[5];
		
		//if 9 (get instance list, unversioned):
		//     /rest/bpm/monitor/models/<model ID>/monitoringContexts/<mcid>/instances
		//if 10(get instance, unversioned):
		//     /rest/bpm/monitor/models/<model ID>/monitoringContexts/<mcid>/instances/<instance id>
		//if 11(get instance list, versioned):
		//     /rest/bpm/monitor/models/<model ID>/versions/<version id>/monitoringContexts/<mcid>/instances
		//if 12(get instance, versioned):
		//     /rest/bpm/monitor/models/<model ID>/versions/<version id>/monitoringContexts/<mcid>/instances/<instance id>
		try {
			if (uriParts.length == 9) {
				this.retrieveInstanceList(access, input, result, modelId, uriParts[7], 0L);
			} else if (uriParts.length == 10) {
				this.retrieveForInstanceId(access, input, result, modelId, uriParts[7], 0L, uriParts[9]);
			} else if (uriParts.length == 11) {
				String versionIdString = uriParts[7];
				long versionIdLong = Long.valueOf(versionIdString).longValue();
				this.retrieveInstanceList(access, input, result, modelId, uriParts[9], versionIdLong);
			} else if (uriParts.length == 12) {
				String versionIdString = uriParts[7];
				long versionIdLong = Long.valueOf(versionIdString).longValue();
				this.retrieveForInstanceId(access, input, result, modelId, uriParts[9], versionIdLong, uriParts[11]);
			} else {
				this.setURINotSupportedStatus(result);
			}
		} catch (NumberFormatException e) {
			//any of the long.valueOf conversions may have thrown up
			this.setURINotSupportedStatus(result);
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME,
			   "update(JSONObject inputs)", null, e);
		} finally {
			access.closeConnection();
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
		        "update(JSONObject inputs)", "Exit");
		return result;
		
	}
	
	/**
	 * @return sort order (asc or desc), DESC by default
	 */
	@Override
	protected String getSortOrder() {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
		   "getSortOrder()", "Entry");
		
		HashMap qeueryStringMap = this.getQueryStringMap();
		String sortOrder        = DEFAULT_INSTANCE_SORTORDER;
		
		if (qeueryStringMap.containsKey("order")) {
		   String sortOrderVal = (String)qeueryStringMap.get("order");
		   
		   // Only asc or desc, in any case, is accepted, and it is passed on in the caller's case.
		   // Any other value leaves DESC in place.
		   if (sortOrderVal.equalsIgnoreCase("asc") ||
				sortOrderVal.equalsIgnoreCase("desc")) {
			  sortOrder = sortOrderVal;
		   }
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getSortOrder()", "Exit: retVal=" + sortOrder);
		return sortOrder;
	}


	/**
	 * gets the start row for cursoring the instance result set
	 * @param pageSize - the page size
	 * @param currentPageNumber - 1(first)|n|-1(all)
	 * @return start row, -1 for all records
	 */
	protected long getStartRowNum(long pageSize, int currentPageNumber) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getStartRowNum(long pageSize, int currentPageNumber)", "Entry: pageSize=" + pageSize + " currentPageNumber=" + currentPageNumber);
		
		if (currentPageNumber == -1) {
			return InstancesHandler.ALL_RECORDS_START_ROW_NUMBER;
		}
		
		// Row numbers are 1-based and inclusive. With pageSize 20, page 3 starts at 41. Page 1,
		// page 0 and negative pages other than -1 all start at 1.
		long val = (currentPageNumber > 1) ? (((currentPageNumber - 1) * pageSize) + 1) : 1;
		
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
				CLASSNAME, "getStartRowNum(long pageSize, int currentPageNumber)", "Exit: retVal=" + val);
		return val;
	}

	
	/**
	 * gets the end row for cursoring the instance result set
	 * @param pageSize - the page size
	 * @param currentPageNumber - 1(first)|n|-1(all)
	 * @return end row, -1 for all records
	 */
	protected long getEndRowNum(long pageSize, int currentPageNumber) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getEndRowNum(long pageSize, int currentPageNumber)", "Entry: pageSize=" + pageSize + " currentPageNumber=" + currentPageNumber);
		
		
		if (currentPageNumber == -1) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
					CLASSNAME, "getEndRowNum(long pageSize, int currentPageNumber)", "Exit: retVal=" + InstancesHandler.ALL_RECORDS_END_ROW_NUMBER);
			
			return InstancesHandler.ALL_RECORDS_END_ROW_NUMBER;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
				CLASSNAME, "getEndRowNum(long pageSize, int currentPageNumber)", "Exit: retVal=" + (currentPageNumber * pageSize));
		
		// The end row is inclusive: page 3 of size 20 ends at 60. The int page number is widened
		// to long before multiplying. Page 0 gives 0, which is below any start row, so no rows are
		// read.
		return currentPageNumber * pageSize;
	}
	

	/**
	 * May return null or an empty array; both callers treat either as a context without metrics.
	 */
	private String[] getReposMetricIDArray(RepositoryAccess access, String reposMCId, long version) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getReposMetricIDArray(RepositoryAccess repos, String reposMCId, long version)", "Entry");
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getReposMetricIDArray(RepositoryAccess repos, String reposMCId, long version)", "Exit");
		
		return access.getMetricIdsByMCId(reposMCId, version);
	}
	
	
	/**
	 * Converts each repository id to its feed id in the same order. Null or empty input gives an
	 * empty array.
	 */
	private JSONArray getJSONMetricIdArray(String[] reposMetricIdArray) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getJSONMetricIdArray(String[] reposMetricIdArray)", "Entry");
		
		JSONArray metricIdCollector = new JSONArray();

        if ((reposMetricIdArray != null) && (reposMetricIdArray.length > 0)) {
            int size = reposMetricIdArray.length;
			//feed id == JSON metric id
			String jsonMetricID;

			for (int ii = 0; ii < size; ii++) {
			   jsonMetricID = HandlerUtils.convertReposIdToFeedId(reposMetricIdArray[ii]);
			   metricIdCollector.add(jsonMetricID);
			}	
        }
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getJSONMetricIdArray(String[] reposMetricIdArray)", "Exit");
		
		return metricIdCollector;
	}
     
	/**
	 * Inserts "<id> Localized" directly after each metric id whose column index is a key of
	 * indexMap. The keys are column indexes from before any insert, so ii - sizeShift maps the
	 * growing array back to them, and the extra ii++ skips the entry just inserted. With [A, B, C]
	 * and keys {0, 2} the result is [A, A Localized, B, C, C Localized].
	 */
	private void insertGlobalizedMetricIds(JSONArray metricCollector, HashMap<Integer, String> indexMap) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricIds(JSONArray JSONMetricIDArray, HashMap<Integer, String> globalizedMetricIndexMap)", "Entry");
		
		int sizeShift = 0;
		//size of the metric collector changes as entries are inserted.
		for (int ii = 0; ii < metricCollector.size(); ii++) { 
			
			if (indexMap.containsKey(new Integer(ii - sizeShift))) {
				String mil10nid = (String)metricCollector.get(ii) + " " + "Localized";
				
				//now, insert the globalized metric Id AFTER the non-localized version
            metricCollector.add(ii + 1, mil10nid);
            sizeShift++;
				//move to next
				ii++;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricIds(JSONArray JSONMetricIDArray, HashMap<Integer, String> globalizedMetricIndexMap)", "Exit");
	}
	
	/**
	 * Single-instance variant: the map holds one localized string per column index. It is inserted
	 * after that column's raw value, shifted the same way as the ids, so each localized value sits
	 * at the same position as its "Localized" id.
	 */
	private void insertGlobalizedMetricValues(JSONArray metricValues, HashMap<Integer, String> indexMap) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricValues(JSONArray metricDataArray, HashMap<Integer, String> globalizedMetricIndexMap)", "Entry");
		
		int sizeShift = 0;
		//size of the metric values changes as entries are inserted.
		for (int ii = 0; ii < metricValues.size(); ii++) { 
	    	  //the map keys are wrapped column indexes
			  Integer indexObj = new Integer(ii - sizeShift);
			
			if (indexMap.containsKey(indexObj)) {
				String globalVal = indexMap.get(indexObj);
				//now, insert the globalized value AFTER the non-localized version
            metricValues.add(ii + 1, globalVal);
            sizeShift++;
				//move to next
				ii++;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricValues(JSONArray metricDataArray, HashMap<Integer, String> globalizedMetricIndexMap)", "Exit");
	}
	
	/**
	 * Page variant: each map value is the list of localized strings of one column, indexed by row
	 * position within the page, and recNum picks this row's entry. recNum must count rows from 0
	 * in the order processInstanceRowResultSet collected them. Inserts follow the same index
	 * shifting as insertGlobalizedMetricIds, so values and ids stay aligned.
	 */
	private void insertGlobalizedMetricValues(JSONArray metricValues, HashMap indexMap, int recNum) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricValues(JSONArray metricDataArray, HashMap globalizedMetricIndexMap, int rowNumber)", "Entry");
		
		int sizeShift = 0;
		//size of the metric values changes as entries are inserted.
		for (int ii = 0; ii < metricValues.size(); ii++) { 
	    	  //the map keys are wrapped column indexes
			  Integer indexObj = new Integer(ii - sizeShift);
			
			if (indexMap.containsKey(indexObj)) {
				
				//get the globalized value of this row
				List globalVals = (List)indexMap.get(indexObj);
				String globalVal = (String)globalVals.get(recNum);
			
				//now, insert the globalized value AFTER the non-localized version
            metricValues.add(ii + 1, globalVal);
            sizeShift++;
				//move to next
				ii++;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "insertGlobalizedMetricValues(JSONArray metricDataArray, HashMap globalizedMetricIndexMap, int rowNumber)", "Exit");
	}
	
	/**
	    * Reads the rows startRowNum to endRowNum of the instance result set into maps of column name to value.
	    * The result set must be open and positioned on its first row.
	    *  
	    * @param input - the input json
	    * @param instancesResultSet - the instance result set
	    * @param g11nInfo - the root globalization info
	    * @param metricColumnNamesAndDataTypes - triples of column name, data type and repos metric id
	    * @param startRowNum - starting row, -1 with endRowNum -1 for all
	    * @param endRowNum - ending row
	    * @param isUnversioned - whether the VERSION column is read as well
	    * @param recordCount - the number of records actually on this page
	    * @return a list of the row maps and a map of column index to the globalized values of each row,
	    * or null if the start row is past the end of the result set
	    * @throws SQLException
	    * @throws InvalidPayloadException
	    * @throws ParseException
	    * @throws InvalidCurrencyCodeException 
	    */
	   private List processInstanceRowResultSet(JSONObject input, 
                                            ResultSet instancesResultSet, 
                                            GlobalizationInfo g11nInfo, 
			                             List<String[]> metricColumnNamesAndDataTypes, 
			                             long startRowNum, 
			                             long endRowNum, 
                                            boolean isUnversioned, 
                                            long recordCount)
	   throws SQLException, InvalidPayloadException, ParseException, InvalidCurrencyCodeException {
		   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "processInstanceRowResultSet(ResultSet instancesResultSet, GlobalizationInfo g11nInfo, List<String[]> metricColumnNamesAndDataTypes, long startRowNum, long endRowNum, boolean isCrossVersion, long recordCount)", "Entry");
		   
		   List instanceCollector = new Vector();

		   // Position of the current row within the page. It indexes both instanceCollector and
		   // every per-column list in globalizedMetricIndexMap, which keeps the row maps and
		   // localized values aligned.
		   int rowCollectorPos = 0;

		   // this indicates the user asked for all (-1)
		   if ((startRowNum == ALL_RECORDS_START_ROW_NUMBER) && (endRowNum == ALL_RECORDS_END_ROW_NUMBER)) {
            //populate all
            startRowNum = 1;
		      // With the -1/-1 pair the range becomes 1 to recordCount, so the caller must pass
		      // the number of rows it wants read.
		      endRowNum   = recordCount;
		   }

		   //startRowNum is inclusive
		   //if greater than the first row, then position cursor appropriately
		   if (startRowNum > 1) {
			   // absolute() needs a scrollable result set and returns false when the start row
			   // lies past the last row; null then tells the caller the requested page has no
			   // data. For a start row of 1 or less no move is made, so the cursor must already
			   // sit on the first row.
			   if (!instancesResultSet.absolute((int)startRowNum)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
            		                   "processInstanceRowResultSet(ResultSet instancesResultSet, GlobalizationInfo g11nInfo, List<String[]> metricColumnNamesAndDataTypes, long startRowNum, long endRowNum, boolean isCrossVersion, long recordCount)", "Exit: retVal=null");
                return null;
		   }
		   }

		   //create the date/time/number formats once for all rows
		   Locale locale = g11nInfo.getLocale();
		   TimeZone timezone = g11nInfo.getTimeZone();

		   // The formats are built once per page and shared by every row and column.
		   DateFormat dateFormat = GlobalizationUtils.getICUDateFormat(locale, timezone);
		   DateFormat timeFormat = GlobalizationUtils.getICUTimeFormat(locale, timezone);
		   DateFormat dateTimeFormat = GlobalizationUtils.getICUDateTimeFormat(locale, timezone);
		   // get the number format for integer and decimals if not overriden on a metric by metric basis (below).
		   NumberFormat numFormat = GlobalizationUtils.getNumberFormat(locale);

		   //column index to the list of globalized values of each row
		   HashMap globalizedMetricIndexMap = new HashMap();

		   // endRowNum may exceed the rows present, because the loop also stops as soon as next()
		   // finds no further row.
		   while (startRowNum <= endRowNum) {
			   HashMap prop = new HashMap();

			   prop.put("MCIID", new Long(instancesResultSet.getLong("MCIID")));

			   //when cross versioned, also include VERSION
			   if (isUnversioned) {
				   prop.put("VERSION", new Long(instancesResultSet.getLong("VERSION")));
			   }

			   for (int ii = 0; ii < metricColumnNamesAndDataTypes.size(); ii++) {
               //the triple is of the form: column name, data type, repos metric ID
               String[]  propsArrayElement = metricColumnNamesAndDataTypes.get(ii);
               String columnName = propsArrayElement[0];
			      Object standardizedVal = this.getStandardizedColumnValue(instancesResultSet, columnName, propsArrayElement[1], 
                                                           propsArrayElement[2], g11nInfo, numFormat, dateFormat, timeFormat, 
                                                           dateTimeFormat, locale, timezone);

               //if we are a globalized type, then the object is a List (size 2) where element 0 is the non localized version,
               //and element 1 is the localized version
               if (standardizedVal instanceof List) {
            	   List setVals = (List)standardizedVal;
            	   String globalizedVal = (String)setVals.get(1);
            	   
                   //save the global values. indexmap col # - row index - val
		             Integer indexPoint = new Integer(ii);
            	   // Every row yields a two-element list for a globalized column, nulls included.
            	   // Each column list therefore gains exactly one entry per row, and
            	   // add(rowCollectorPos, ...) never skips a position.
            	   List rowCollector = null;
            	   
            	   if (!globalizedMetricIndexMap.containsKey(indexPoint)) {
            		// this is the ith column across all rows,
            		//so index from 0 - numrows within this column within this page
            		   rowCollector = new ArrayList();
            		   globalizedMetricIndexMap.put(indexPoint, rowCollector);
            	   } else {
            		   rowCollector = (List)globalizedMetricIndexMap.get(indexPoint);
            	   }
            	   
            	   //insert into the correct row position for the correct column collector
            	   rowCollector.add(rowCollectorPos, globalizedVal);
            	   
            	   prop.put(columnName, setVals.get(0));
               } else {
			      prop.put(columnName, standardizedVal);
               }
			   }
			   //and the row back on the collector
			   instanceCollector.add(rowCollectorPos, prop);

			   rowCollectorPos++;
			   startRowNum++;  
			   // The cursor advances only after the row is read, so it must be on a valid row when
			   // the loop is entered.
			   if (!instancesResultSet.next()) {
				   break;
		   }
		   }
		   List tuple = new ArrayList();
		   tuple.add(0, instanceCollector);
		   tuple.add(1, globalizedMetricIndexMap);
		   
		   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "processInstanceRowResultSet(ResultSet instancesResultSet, GlobalizationInfo g11nInfo, List<String[]> metricColumnNamesAndDataTypes, long startRowNum, long endRowNum, boolean isCrossVersion, long recordCount)", "Exit");
		   return tuple;
	   }
	
	private JSONArray getChildrenInstanceData(RepositoryAccess access, String modelId, String reposMCId, long versionId, long instanceId) 
			throws DataAccessException, SQLException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getChildrenInstanceData(RepositoryAccess repos, String modelId, String reposMCId, long versionIdLong, long instanceId)", "Entry");
		
		JSONArray children = new JSONArray();
		
		// The map is keyed by repository ids of child contexts and is sorted. Children are
		// therefore emitted in key order, each with its instance ids in the list's own order, and
		// each key is converted to a feed id for output.
		SortedMap childInstanceData = new TreeMap(access.getChildInstanceData("/" + modelId, reposMCId, 
							versionId, instanceId));
		
		String feedId;
		
		//get the keyset iterator
		Iterator iter = childInstanceData.keySet().iterator();
		
		while (iter.hasNext()) {
			
			//the keys of the map are repos ids
		   String reposId = (String)iter.next();
		   
		   List childInstanceIds = (List)childInstanceData.get(reposId);
		   
		   //convert the repos ids to feed ids
		   feedId = HandlerUtils.convertReposIdToFeedId(reposId);
		   
		   JSONObject childEntry = new JSONObject();
		   //put the feed id of the child monitoring context
		   childEntry.put("Child MC ID", feedId);
		   
		   JSONArray childInstanceIdsArray = new JSONArray();
		   
		   Iterator childInstanceIdsIter = childInstanceIds.iterator();
		   
		   while (childInstanceIdsIter.hasNext()) {
			   Long childMciObj = (Long)childInstanceIdsIter.next();
			   childInstanceIdsArray.add(childMciObj);
		   }
		   
		   //finally, put the array into the child entry
		   childEntry.put("Child Instance IDs", childInstanceIdsArray);
		   //and the childentry into the payload array for this instance
		   children.add(childEntry);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				   "getChildrenInstanceData(RepositoryAccess repos, String modelId, String reposMCId, long versionIdLong, long instanceId)", "Exit");
		
		return children;
	}
	
	private boolean getClientValueForCompletedColumn(int rawCompletedColIntVal) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
				CLASSNAME, "getClientValueForCompletedColumn(int completed)", "Entry: completed=" + rawCompletedColIntVal);
		
		// Any non-zero value counts as completed.
		if (rawCompletedColIntVal == 0) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
					CLASSNAME, "getClientValueForCompletedColumn(int completed)", "Exit: retVal=false");
			
			return false;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
				CLASSNAME, "getClientValueForCompletedColumn(int completed)", "Exit: retVal=true");
		
		return true;
	}
	
		 
	/**
     * Reads a metric column from the current row of the result set and standardizes it for the client.
     * 
     * Time, date, datetime, decimal, integer/counter and duration values are returned as a two element list
     * holding the raw value and its globalized form (both null when the column is null). Boolean values
     * are returned as a Boolean and any other type as the raw string.
     * 
     * The result set cursor is not moved.
     * 
     * @param instancesResultSet - ResultSet positioned on the row to read
     * @param columnName - the column name of the column in the resultSet to retrieve from
     * @param metricDataType - the data type we are dealing with
     * @param metricId - the metric id used to look up the metric globalization info
     * @return - the standardized value
     * @throws SQLException - database connection problems
     * @throws ParseException - problems parsing date and time values
     * @throws InvalidCurrencyCodeException - invalid currency code of a currency metric
     */
	private Object getStandardizedColumnValue(ResultSet instancesResultSet, 
                                             String columnName, 
                                             String metricDataType, String metricId, 
			                              GlobalizationInfo g11nRootNode, 
			                              NumberFormat numFormat, 
			                              DateFormat dateFormat, 
			                              DateFormat timeFormat, 
			                              DateFormat dateTimeFormat, 
			                              Locale locale, 
			                              TimeZone timezone)
	throws SQLException, ParseException, InvalidCurrencyCodeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
				"Entry: columnName=" + columnName + " metricDataType=" + metricDataType);
		
		//variables for use in the switch block
		Timestamp timestamp = null;
		Time time = null;
		Date date = null;
		//raw and globalized value
		List nonGlobalAndGlobalVal = new ArrayList();
		double metricVal = 0.0;
		long metricLongVal = 0;
		long maxDecimals = 0;
		String localizedNumericVal = null;
		
		String localizedDateVal;
		
		// Data type names are compared case-insensitively.
		if (metricDataType.equalsIgnoreCase("time")) {
          time = instancesResultSet.getTime(columnName);
          
          // time.toString() gives hh:mm:ss. It is passed to UTCDate with the GMT zone and then
          // formatted for the requested locale and zone.
          if (time != null) {
            //format the time as a GMT based UTC date
            localizedDateVal = GlobalizationUtils.formatTime(timeFormat, new UTCDate(time.toString(), GlobalizationUtils.getGMTTimeZone()), locale, timezone);
            
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
    				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
    				"Exit: retVal=" + time.toString() + ", globalized=" + localizedDateVal);
            
            //non global element
            nonGlobalAndGlobalVal.add(0, time.toString());
            //localized element
            nonGlobalAndGlobalVal.add(1, localizedDateVal);
            return nonGlobalAndGlobalVal;
          } else {
              //null value
              nonGlobalAndGlobalVal.add(0, null);
              //localized element
              nonGlobalAndGlobalVal.add(1, null);
              
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
      				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
      				"Exit: retVal=null, globalized=null");
           }
         return nonGlobalAndGlobalVal;
     } else if (metricDataType.equalsIgnoreCase("date")) {
          date = instancesResultSet.getDate(columnName);
          
          if (date != null) {
             //raw date value is in yyyy-MM-dd format, assumed to be in GMT
             String dateVal = date.toString();
             //add a noon time so the date does not shift with the timezone
             dateVal += "T12:00:00";
             
              // The noon suffix leaves twelve hours either way, so any zone up to twelve hours
              // from GMT formats the same calendar day. The raw element keeps the plain yyyy-MM-dd
              // value without the suffix.
              localizedDateVal = GlobalizationUtils.formatDate(dateFormat, new UTCDate(dateVal, GlobalizationUtils.getGMTTimeZone()), locale, timezone);
              //non global element
              nonGlobalAndGlobalVal.add(0, date.toString());
              //localized element
              nonGlobalAndGlobalVal.add(1, localizedDateVal);
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
        				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
        				"Exit: retVal=" + date.toString() + ", date string passed to GlobalizationUtils=" + dateVal + ", globalized=" + localizedDateVal);
          } else {
             //non global element
             nonGlobalAndGlobalVal.add(0, null);
             //localized element
             nonGlobalAndGlobalVal.add(1, null);
             if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
         				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
         				"Exit: retVal=null, globalized=null");
          }
         return nonGlobalAndGlobalVal;
     } else if (metricDataType.equalsIgnoreCase("datetime")) {
          //need the date and time portion, separated by a "T"
          timestamp = instancesResultSet.getTimestamp(columnName);
          
          if (timestamp != null) {
              // Timestamp.toString() always has the form yyyy-mm-dd hh:mm:ss.f with at least one
              // fractional digit, so "." is always found. The raw value becomes
              // yyyy-mm-ddThh:mm:ss and is read as GMT.
              String orig = new String(timestamp.toString());

              //strip the fractional seconds and insert a "T"
              int cutPos = orig.indexOf(".");
              orig = orig.substring(0, cutPos);
              orig = orig.replaceAll(" ", "T");

              //format the raw value as a GMT based UTC date with the globalization params
              localizedDateVal = GlobalizationUtils.formatDateTime(dateTimeFormat, new UTCDate(orig, GlobalizationUtils.getGMTTimeZone()), locale, timezone);
              
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
        				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
        				"Exit: retVal=" + orig + ", globalized=" + localizedDateVal);
              
              //non global element
              nonGlobalAndGlobalVal.add(0, orig);
              //localized element
              nonGlobalAndGlobalVal.add(1, localizedDateVal);
              
              return nonGlobalAndGlobalVal;
          } else {
             //non global element
             nonGlobalAndGlobalVal.add(0, null);
             //localized element
             nonGlobalAndGlobalVal.add(1, null);
             
             if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
       				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
       				"Exit: retVal=null, globalized=null");
          }
         
         return nonGlobalAndGlobalVal;
     } else if (metricDataType.equalsIgnoreCase("decimal")) {
          //check for null first
          String rawDecimalVal = instancesResultSet.getString(columnName);

          // getString is checked first because getDouble returns 0 for SQL NULL. A null column
          // yields [null, null] rather than 0, and still keeps the two-element shape the callers
          // index into.
          if (rawDecimalVal == null) {
              // non global element
              nonGlobalAndGlobalVal.add(0, null);
              //localized element
              nonGlobalAndGlobalVal.add(1, null);
              
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
        				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
        				"Exit: retVal=null, globalized=null");
              
              return nonGlobalAndGlobalVal;
          }
          
          metricVal = instancesResultSet.getDouble(columnName);
          
              //get the globalization info of this metric, if any
              MetricGlobalizationInfo metricNode = getMetricG11nInfo(g11nRootNode, metricId);

              boolean currency = false;
              
              // assume not currency
              if (metricNode != null) {
                  currency = metricNode.isCurrency();

                  // Currency values use the format of the metric's currency code alone; numFormat
                  // and the metric's decimal places are not applied.
                  if (currency) {
                      //format with the currency format of the metric's currency code
                      String currencyCode = metricNode.getCurrencyCode();
                      localizedNumericVal = GlobalizationUtils.formatCurrency(GlobalizationUtils.getCurrencyFormat(currencyCode), 
                                      metricVal);
                      
                      
                  } else {
                        currency = false;
                        //use the decimal places of the metric
                        maxDecimals = metricNode.getDecimalPlaces();
                  }
              } else {
                  // Without metric globalization info, 2 is passed as the decimal places.
                  currency = false;
                  //use default
                  maxDecimals = 2;
              }
              
              if (!currency) {
                  //use specified precision
               localizedNumericVal = GlobalizationUtils.formatNumber(numFormat, metricVal, maxDecimals);
              }
                          
              nonGlobalAndGlobalVal.add(0, new Double(metricVal));
              //localized element
              nonGlobalAndGlobalVal.add(1, localizedNumericVal);
              
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
        				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
        				"Exit: retVal=" + metricVal + ", globalized=" + localizedNumericVal);
              
              return nonGlobalAndGlobalVal;
         } else if (metricDataType.equalsIgnoreCase("integer") || metricDataType.equalsIgnoreCase("COUNTER")) {
         //integers are globalized as numbers or, for currency metrics, as currency
         //check for null
             String rawLongVal = instancesResultSet.getString(columnName);

             if (rawLongVal == null) {
               //non global element
               nonGlobalAndGlobalVal.add(0, null);
               //localized element
               nonGlobalAndGlobalVal.add(1, null);

               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                       CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
                       "Exit: retVal=null, globalized=null");

               return nonGlobalAndGlobalVal;
             }
             
             // getLong returns 0 for SQL NULL, which is why the null check on the string value
             // comes first.
             metricLongVal = instancesResultSet.getLong(columnName);

             //get the globalization info of this metric, if any
             MetricGlobalizationInfo metricGlobalNode = getMetricG11nInfo(g11nRootNode, metricId);

             boolean isCurrency = false;

             if (metricGlobalNode != null) {       
                 isCurrency = metricGlobalNode.isCurrency();

                 if (isCurrency) {
                     //format with the currency format of the metric's currency code
                     String currencyCode = metricGlobalNode.getCurrencyCode();
                     localizedNumericVal = GlobalizationUtils.formatCurrency(GlobalizationUtils.getCurrencyFormat(currencyCode), 
                                     metricLongVal);
                 }
              }

             if (!isCurrency) {
                  localizedNumericVal = GlobalizationUtils.formatNumber(numFormat, metricLongVal);
             }
                          
             nonGlobalAndGlobalVal.add(0, new Long(metricLongVal));
             //localized element
             nonGlobalAndGlobalVal.add(1, localizedNumericVal);

             if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                     CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
                     "Exit: retVal=" + metricLongVal + ", globalized=" + localizedNumericVal);

             return nonGlobalAndGlobalVal;
          } else if (metricDataType.equalsIgnoreCase(
                  "duration") ||
                  metricDataType.equalsIgnoreCase(
                          "STOPWATCH") ||
                  metricDataType.equalsIgnoreCase(
                          "STOPWATCH-A") ||
                          metricDataType.equalsIgnoreCase(
                                  "STOPWATCH-NA")) {

         //durations are stored as long values and globalized with the duration formatter
            String rawLongVal = instancesResultSet.getString(columnName);

            if (rawLongVal == null) {
               //non global element
               nonGlobalAndGlobalVal.add(0, null);
               //localized element
               nonGlobalAndGlobalVal.add(1, null);

               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                       CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
                       "Exit: retVal=null, globalized=null");

               return nonGlobalAndGlobalVal;
            }

            // Durations are localized from the raw long with the locale only; the time zone and
            // metric globalization info are not used.
            long raw = new Long(instancesResultSet.getLong(columnName)).longValue();
            String globalizedVal = GlobalizationUtils.formatDuration(new Long(raw), locale);

            //raw duration value
            nonGlobalAndGlobalVal.add(0, new Long(raw));
            //localized duration
            nonGlobalAndGlobalVal.add(1, globalizedVal);

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                    CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
                    "Exit: retVal=" + raw + ", globalized=" + globalizedVal);

            return nonGlobalAndGlobalVal;
      } else if (metricDataType.equalsIgnoreCase("boolean")) {
          // getBoolean returns false for SQL NULL, so a null boolean column comes back as false.
          // Booleans are not wrapped in a list and get no localized entry.
          boolean booleanRet = instancesResultSet.getBoolean(columnName);
          
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
    				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
    				"Exit: metricVal=" + booleanRet);
    
          
          return new Boolean(booleanRet);
      } else {
          // Every other data type, including names not listed above, is returned as the raw string
          // with no localized entry.
          String stringRet = instancesResultSet.getString(columnName);
          
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
    				CLASSNAME, "getStandardizedColumnValue(ResultSet instancesResultSet, String columnName, String metricDataType, String metricId, GlobalizationInfo g11nInfo, NumberFormat numberFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat datetimeFormat, Locale locale, TimeZone timezone)",
    				"Exit: retVal=" + stringRet);
    
            
            return stringRet;
         }
	}
	
	/**
	 * Looks up the globalization info of a metric.
	 * 
	 * @return the MetricGlobalizationInfo of the metric, or null if there is none, in which case
	 * the root globalization info is used
	 */
	private static MetricGlobalizationInfo getMetricG11nInfo(GlobalizationInfo rootNode, String metricId) {
		Iterator iter = rootNode.getG11nInfoList().iterator();
		MetricGlobalizationInfo tempNode = null;
		
		while (iter.hasNext()) {
			// Every element of the list is cast to MetricGlobalizationInfo. The first whose metric
			// id matches case-insensitively is returned.
			tempNode = (MetricGlobalizationInfo)iter.next();
			//ids are matched case-insensitively
			if (tempNode.getMetricId().equalsIgnoreCase(metricId)) {
				return tempNode;
			}
		}
		return null;
	}
}
