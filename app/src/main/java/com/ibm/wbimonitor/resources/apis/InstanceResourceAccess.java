package com.ibm.wbimonitor.resources.apis;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.csv.generator.CSVGenerator;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.resources.g11n.MetricGlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.exceptions.InvalidCurrencyCodeException;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.InvalidInputException;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

/**
 * Provides instance data
 */
public class InstanceResourceAccess extends ResourceAccess {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2015.";

	private final static String CLASSNAME = InstanceResourceAccess.class.getName();

	private static Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * MCIID is the instance ID column. It is the default sort and the key appended to every
	 * versioned sort.
	 */
	public static final String DEFAULT_INSTANCE_SORTCOLUMN = "MCIID";
	public static final String DEFAULT_INSTANCE_SORTORDER = "DESC";
	public static final String INSTANCE_CREATION_TIME = "CREATION_TIME";
	public static final String INSTANCE_TERMINATIONN_TIME = "TERMINATION_TIME";

	/**
	 * Caps the page size of non-export requests and the rows one processResults call reads for
	 * them.
	 */
	private static final int MAX_PAGE_SIZE = 5000;
	/**
	 * Rows per CSV batch in an export. Each batch is written and flushed before the next is read.
	 */
	private static final int EXPORT_STREAM_SIZE = 1000;

	/**
	 * Returns a list of instances for all versions of a Monitoring Context.
	 * 
	 * @param modelName
	 *            - the name of the model
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payloadString
	 *            - payloadString from the REST API request
	 * @return list of instances to be returned in the REST API response
	 */
	public static String getCrossVersionInstances(String modelName, String mcId,
			HashMap<String, Object> urlQueryParameters, String payloadString)
			 {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getCrossVersionInstances(String modelId, String mcId, HashMap<String, Object> parameters, String payload)" ,
					"Entry: modelId=" + modelName + " mcId=" + mcId
							+ " payload=" + payloadString); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Version 0 selects cross-version mode. With exportToFile false every return path yields a
		// String, so the cast holds.
		String output = (String) getInstanceListOutput(modelName,
				0L, mcId,
				urlQueryParameters, payloadString, false, null);

		return output;
	}

	/**
	 * Returns all data attached to an instance within a monitoring context that
	 * spans all model versions.
	 * 
	 * @param modelName
	 *            - the name of the model
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param instanceId
	 *            - the unique instance id for the instance
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payload
	 *            - the payload from the REST API request
	 * @return instance details to be returned in the REST API response
	 */
	public static String getCrossVersionInstanceData(String modelName,
			String mcId, String instanceId,
			HashMap<String, Object> urlQueryParameters, String payload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getCrossVersionInstanceData(String modelId, String mcId, String instanceId, HashMap<String, Object> parameters, String payload)" ,
					"Entry: modelId=" + modelName + " mcId=" + mcId
							+ " instanceId=" + instanceId + " payload"
							+ payload); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Version 0 selects cross-version mode, where the instance's version is read from its row.
		String output = retrieveForInstanceId(urlQueryParameters, payload,
				modelName, mcId, 0L,
				instanceId);

		return output;
	}

	/**
	 * Returns a list of instances for a specific version of a MonitoringContext
	 * 
	 * @param modelId
	 *            - the name of the model
	 * @param versionNumber
	 *            - the unique number of the model version
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payloadString
	 *            - payloadString from the REST API request
	 * @return list of instances to be returned in the REST API response
	 */
	public static String getVersionedInstances(String modelId,
			long versionNumber, String mcId,
			HashMap<String, Object> urlQueryParameters, String payloadString)
			 {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getVersionedInstances(String modelId, long version, String mcId,"
							+ "\tHashMap<String, Object> parameters, String payload)" ,
					"Entry: modelId=" + modelId + " version=" + versionNumber
							+ " mcId=" + mcId + " payload=" + payloadString); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String output = (String) getInstanceListOutput(modelId, versionNumber,
				mcId, urlQueryParameters, payloadString, false, null);

		return output;
	}

	/**
	 * Returns all data for a specific instance within a specific model version.
	 * 
	 * @param modelId
	 *            - the name of the model
	 * @param versionNumber
	 *            - the unique number of the model version
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param instanceId
	 *            - the unique instance id for the instance
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payload
	 *            - the payload from the REST API request
	 * @return instance details to be returned in the REST API response
	 */
	public static String getVersionedInstanceData(String modelId,
			long versionNumber, String mcId, String instanceId,
			HashMap<String, Object> urlQueryParameters, String payload) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getVersionedInstanceData(String modelId, long version, String mcId, String instanceId, HashMap<String, Object> parameters, String payload)" ,
					"Entry: modelId=" + modelId + " version=" + versionNumber
							+ " mcId=" + mcId + " instanceId=" + instanceId
							+ " payload=" + payload); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String output = retrieveForInstanceId(urlQueryParameters, payload,
				modelId, mcId, versionNumber, instanceId);

		return output;
	}

	/**
	 * Generates a CSV file containing instances for a Monitoring Context that
	 * spans all model versions. The CSV file is generated from the
	 * JSONObject containing the instances to be exported.
	 * 
	 * @param modelName
	 *            - the name of the model
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payloadString
	 *            - payloadString from the REST API request
	 * @param resp
	 *            - the output is streamed using the HttpServletResponse
	 * @return a status string indicating whether or not the result was sent.
	 */
	public static Object exportCrossVersionInstances(String modelName,
			String mcId, HashMap<String, Object> urlQueryParameters,
			String payloadString, HttpServletResponse resp) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"exportCrossVersionInstances()" ,
					"Entry: modelId=" + modelName + " mcId=" + mcId
							+ " payload=" + payloadString); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Version 0 selects cross-version mode. The result is RESULT_SENT once CSV was streamed,
		// otherwise a JSON or status string.
		return getInstanceListOutput(modelName,
				0L, mcId,
				urlQueryParameters, payloadString, true, resp);
	}

	/**
	 * Generates a CSV file containing instances for the specified Monitoring
	 * Context. The CSV file is generated from the JSONObject containing the
	 * instances to be exported.
	 * 
	 * @param modelId
	 *            - the name of the model
	 * @param versionNumber
	 *            - the unique number of the model version
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request.
	 * @param payloadString
	 *            - payloadString from the REST API request
	 * @param resp
	 *            - the output is streamed using the HttpServletResponse
	 * @return a status string indicating whether or not the result was sent.
	 */
	public static Object exportVersionedInstances(String modelId,
			long versionNumber, String mcId,
			HashMap<String, Object> urlQueryParameters, String payloadString,
			HttpServletResponse resp) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"exportVersionedInstances()" ,
					"Entry: modelId=" + modelId + " version=" + versionNumber
							+ " mcId=" + mcId + " payload=" + payloadString); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return getInstanceListOutput(modelId, versionNumber, mcId,
				urlQueryParameters, payloadString, true, resp);
	}

	/*
	 * private helper methods
	 */

	/**
	 * Retrieves instance data using the provided Monitoring Context Id and
	 * model version. In cross-version mode, all instances for the specified
	 * Monitoring Context that span multiple model versions will be returned. In
	 * non-cross-version mode, all instances for the specified Monitoring
	 * Context within the specified model version will be returned. If
	 * exportToFile is set to true, the output is streamed as a CSV file. The
	 * input payload can be used to set query parameters including pagenum and
	 * pagesize which allows data to be retrieved one page at a time.
	 * 
	 * 
	 * @param modelId
	 *            - the unique Model ID and name
	 * @param versionIdLong
	 *            - the unique number of the model version
	 * @param mcId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request
	 * @param payloadString
	 *            - payloadString from the REST API request
	 * @param exportToFile
	 *            - a boolean to specify whether the data should be made part of
	 *            the result or streamed as a CSV file
	 * @param response
	 *            - the response used to stream the CSV file
	 * @return Instance Data as serialized JSON, or a status string
	 * 
	 */
	protected static Object getInstanceListOutput(String modelId,
			long versionIdLong, String mcId,
			HashMap<String, Object> urlQueryParameters, String payloadString,
			boolean exportToFile, HttpServletResponse response) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getInstanceListOutput()" ,
					"Entry: modelId=" + modelId + " version=" + versionIdLong
							+ " mcId=" + mcId + " exportToFile=" + exportToFile); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// the result of this function is either the serialized JSON or a
		// status string
		Object result = null;

		ResultSet resultSet = null;
		RepositoryAccess repos = null;
		JSONArtifact payloadJSON;

		try {
			payloadJSON = ResourceUtils.getJSONArtifact(payloadString);
		} catch (IOException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class.getName(),
					"0001", new Object[] { modelId,
							versionIdLong, mcId, urlQueryParameters,
							payloadString, exportToFile, response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}
			// A payload that cannot be parsed ends the request before anything is written, even on
			// export.
			return ResourceUtils.setInvalidInputStatus(Messages
					.getMessage("CWMDS6351E")); //$NON-NLS-1$
		}

		JSONObject output = new JSONObject();

		// a separate JSONObject to contain instance data. If we are exporting
		// the contents of instanceData will be converted into a CSV file.
		JSONObject instanceData = new JSONObject();

		// Reference to the OutputStream used when writing CSV output to the
		// HTTP Response
		OutputStream os = null;

		// Use to format number or metric value for display.
		NumberFormat numberFormat = GlobalizationUtils
				.getNumberFormat(ResourceUtils.getLocale(urlQueryParameters));
		// set the minimum fraction digits to 0 and the maximum fraction digits
		// to 20
		numberFormat.setMinimumFractionDigits(0);
		// With a minimum of 0 a whole value such as 5.0 is written as 5. A maximum of 20 keeps
		// fractional digits that a lower limit would round away.
		numberFormat.setMaximumFractionDigits(20);

		try {

			if (exportToFile) {
				// If export data is supplied in the payload, create the
				// exported file from it
				JSONObject payloadJSONObject = ResourceUtils
						.getExportData(payloadJSON);

				// Export data in the payload is turned into CSV directly, and the repository is
				// not queried. Without it, the export falls through to the query path below.
				if (payloadJSONObject != null) {
					
					// set the headers on the servlet response
					response.setContentType("text/csv");
					response.setHeader("Content-Disposition",
							"attachment; filename=exportinstances.csv"); //$NON-NLS-1$ //$NON-NLS-2$
					
					// The CSV data is written as UTF-16LE preceded by a
					// little endian byte order mark.
					response.setCharacterEncoding("UTF-16LE");
					
					try {
						
						// The bytes go to the raw stream, so the character encoding set above only
						// labels the response. getBytes("UTF-16LE") writes no byte order mark, so
						// the two bytes below supply it.
						os = response.getOutputStream();
						
						// Add little endian BOM
						os.write(0xFF);
						os.write(0xFE);
						
						// Generate CSV data
						String csvData = CSVGenerator
								.generateCSVFromInstanceJSON(payloadJSONObject
										.serialize(), true, numberFormat);

						// When no CSV can be generated, only the byte order mark has been written.
						// The stream is left open, and RESULT_SENT is still returned.
						if (csvData != null) {
							// Write the CSV data to the OutputStream by first
							// converting it to a byte array in little endian format.
							os.write(csvData.getBytes("UTF-16LE"));
							os.flush();
							os.close();
						} else {
							if (logger.isLoggable(WsLevel.FINER)) {
								logger
										.logp(
												WsLevel.FINER,
												CLASSNAME,
												"getInstanceListOutput()" ,
												"Export data can not be processed. Exit."); //$NON-NLS-1$
							}
						}

					} catch (IOException e) {
						FFDCFilter.processException(e, InstanceResourceAccess.class
								.getName(), "0011", new Object[] { modelId,
								versionIdLong, mcId, urlQueryParameters,
								payloadString, exportToFile, response });

						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(
											WsLevel.FINER,
											CLASSNAME,
											"getInstanceListOutput()" ,
											"Export may have been canceled by the client. Exit."); //$NON-NLS-1$
						}
						// The response may already be partly written, so no error status is
						// returned. RESULT_SENT tells the caller that nothing more is to be sent.
						return "RESULT_SENT";
					}

					return "RESULT_SENT";
				} // end "payloadJSONObject != null"
			} // end "exportToFile"

			instanceData.put("Model ID", modelId);
			instanceData.put("MCID", mcId);

			// Version is left out for cross-version requests, which use version 0.
			if (versionIdLong != 0L) {
				instanceData.put("Version", String
						.valueOf(versionIdLong));
			}

			List<String[]> numericAttributeMetricIdAndVarIntGroups = null;

			GlobalizationInfo globalizationInfo = null;

			// Child instance data is only returned when requested and when
			// not exporting
			boolean returnChildren = !exportToFile
					&& ResourceUtils.getReturnChildren(urlQueryParameters);

			// Arraylist containing user filters in the request URL.
			FilterArray decodedFilters;

			decodedFilters = null;

			int maxMetrics = 0;

			// Get a connection to the repository
			repos = factory.getRepos();
			// Generate globalizationInfo from the query string
			globalizationInfo = ResourceUtils.getG11NInfo(
					urlQueryParameters, payloadJSON);

			String uriMCId = mcId;

			// uriMCId is the ID from the request, and reposMCId is its repository form used for
			// repository queries. Both are needed below.
			String reposMCId = ResourceUtils.convertURIIdToReposId(modelId,
					mcId);

			// Verify that the model version exists
			if (!ResourceUtils.modelVersionExists(repos, modelId,
					versionIdLong)) {
				throw new MonitorObjectNotFoundException(
						0,
						RepositoryConstants.MODEL_VERSION, versionIdLong,
						modelId);
			}

			// Get the displayMetrics flag to determine whether we want
			// all metric values displayed or not.
			boolean displayMetrics = ResourceUtils
					.getDisplayMetrics(urlQueryParameters);
			
			// Get the metric id array that will be displayed in the
			// result data
			String[] reposMetricIdArray = null;
			// Display metrics are used only when the request names them. Otherwise all metrics of
			// the MC are read, and displayMetrics is cleared so later steps treat the request as
			// one for all metrics.
			if ((displayMetrics)
					&& (globalizationInfo.getG11nInfoList() != null)
					&& (!globalizationInfo.getG11nInfoList().isEmpty())) {
				reposMetricIdArray = getReposDisplayMetricIdArray(modelId,
						uriMCId, globalizationInfo.getG11nInfoList());
				
				//Check for hidden metrics in displayCol=Global attributes
				boolean hiddenMetricsInDisparr = ObjectSecurityHelper.getInstance().
								checkForHiddenMetricsInDisplayColumns(modelId, uriMCId, 
															globalizationInfo.getG11nInfoList());
				if(hiddenMetricsInDisparr && logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME,
							"getInstanceListOutput()" ,
							Messages
							.getMessage("CWMDS6372W")); //$NON-NLS-1$
				}
				
			} else {
				reposMetricIdArray = getReposMetricIDArray(repos, reposMCId,
						versionIdLong);
				displayMetrics = false;
			}
			
			
			// With no metrics there is nothing to query. An empty result is returned as JSON even
			// for an export, so no CSV is written then.
			if ((reposMetricIdArray == null) || (reposMetricIdArray.length == 0)) {

				instanceData.put("Record Count", 0);
				// create an empty array for the instanceDataJSONArray
				JSONArray instanceDataJSONArray = new JSONArray();
				instanceData.put("Instance Data",
						instanceDataJSONArray);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									CLASSNAME,
									"getInstanceListOutput()" ,
									"Exit: No Metrics. Returning empty instance array."); //$NON-NLS-1$
				}

				result = ResourceUtils.getSerializedJSON(instanceData);
				
				return result;
			}
			
			List<String[]> columnInfo = null;
			long actualStartRowNum = 0;
			long actualEndRowNum = 0;
			
			
			if (reposMetricIdArray != null) {

				// Retrieve a list of datamart column names from the
				// repository
				// using the given repository metric IDs.
				// columnInfo is a list of arrays:
				// [database column name, data type, repository metric id]
				columnInfo = ResourceUtils
						.getDatamartColumnNamesAndDataTypesForReposMetricIds(
								repos, reposMCId, versionIdLong,
								reposMetricIdArray);

				// Retrieve instance data from DB
				Object[] resultArray = retrieveInstanceResultsFromDB(repos,
						urlQueryParameters, globalizationInfo, payloadJSON,
						modelId, uriMCId, versionIdLong, exportToFile,
						displayMetrics, instanceData, columnInfo);
						
				// The security flags are stored in instanceData, so on export they are serialized
				// along with the data.
				if (repos.isFineGrainedSecurityActive()) {
					instanceData.put("FGSSecurityFilterApplied",true);
				}
				else {
					instanceData.put("FGSSecurityFilterApplied",false);
				}
				
				if (repos.isFineGrainedSecurityDisplayIndication()) {
					instanceData.put("DisplayFGSIndication",true);
				}
				else {
					instanceData.put("DisplayFGSIndication",false);
				}
				
				//Retrieve hidden metric IDs
				List<String> hiddenMetricIdList = ObjectSecurityHelper.getInstance()
						.getHiddenMetricList(modelId, uriMCId);
				

				// Put all metric IDs for this MC in the JSON under
				// metricIDArray.
				// If a metric is hidden from the user through fine grained
				// security,
				// it will be excluded from the metric id array.
				JSONArray metricIDArray = new JSONArray();
				if ((columnInfo != null) && (!columnInfo.isEmpty())) {
					for (int i = 0; i < columnInfo.size(); i++) {						
						String columnDataInfo[] = columnInfo.get(i);
						if (columnDataInfo != null) {
							String columnType = columnDataInfo[1];
							String mid = columnDataInfo[2];

							if(hiddenMetricIdList.contains(mid)) {
								if (logger.isLoggable(WsLevel.FINEST))
									logger
											.logp(
													WsLevel.FINEST,
													CLASSNAME,
													"getInstanceListOutput()" ,
													"Found hidden metric: " + mid + ". Skipping this metric in the MetricID array."); //$NON-NLS-1$
								
								continue;
							}

							// Add the default metric ID
							metricIDArray.add(mid);

							// Globalized types get a second ID, "<mid> Localized", right after
							// mid. processResults adds the localized value in the same position.
							if (columnNeedsGlobalization(columnType)) {
								// Add metric ID for the localized value
								metricIDArray.add(mid + " "
										+ "Localized");
							}
						}
					}
				}

				instanceData.put("Metric ID Array",
						metricIDArray);

				// The casts follow the array built by retrieveInstanceResultsFromDB: start row as
				// Long, end row as Long, then the ResultSet, which is null when the requested
				// first page has no records.
				actualStartRowNum = (Long) resultArray[0];
				actualEndRowNum = (Long) resultArray[1];
				resultSet = (ResultSet) resultArray[2];

				// An export with no ResultSet still goes on: processResults returns false at once,
				// and one CSV pass is written before the stream is closed.
				if ((resultSet == null) && (!exportToFile)) {
					// create an empty array for the instanceDataJSONArray
					JSONArray newInstanceDataJSONArray = new JSONArray();
					instanceData.put("Instance Data",
							newInstanceDataJSONArray);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,
								CLASSNAME,
								"getInstanceListOutput()" ,
								"Exit: Instance List ResultSet is null.");
					}

					result = ResourceUtils.getSerializedJSON(instanceData);
					return result;
				}
				
				
				//process resultset
				boolean moreResultsAvailable = processResults(resultSet, globalizationInfo,
						columnInfo, hiddenMetricIdList, repos,
						modelId, uriMCId, versionIdLong, returnChildren, instanceData,
						actualStartRowNum, actualEndRowNum, exportToFile);
				
			
				// A non-export request ends after this single batch, and the return value of
				// processResults is not used.
				if (!exportToFile) {
					if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getInstanceListOutput()" ,
							"Exit: Returning regular JSON object.");
				}
					result = ResourceUtils.getSerializedJSON(instanceData);
				} else {
					
					// Export loop: the first pass sets the headers, opens the stream and writes
					// the BOM and the CSV header row. Each later pass writes only the data rows of
					// the next batch.
					boolean writeCSVHeader = true;
					
					while(true){
						
						if(writeCSVHeader){
							
							// set the headers on the servlet response
							response.setContentType("text/csv");
							response.setHeader("Content-Disposition",
									"attachment; filename=exportinstances.csv"); //$NON-NLS-1$ //$NON-NLS-2$
							
							// The CSV data is written as UTF-16LE preceded by a
							// little endian byte order mark.
							response.setCharacterEncoding("UTF-16LE");
							
							os = response.getOutputStream();
							
							// Add little endian BOM
							os.write(0xFF);
							os.write(0xFE);
						}
						
						String csvData = CSVGenerator.generateCSVFromInstanceJSON(instanceData.serialize(), writeCSVHeader, numberFormat);
						
						// Cleared after the first chunk so the CSV header row is written once.
						writeCSVHeader = false;

						try {
							// Each chunk is flushed to the client before the next batch is read,
							// so only one batch is held in instanceData at a time.
							os.write(csvData.getBytes("UTF-16LE"));
							// flush the stream. 
							os.flush();
							
						} catch (IOException e) {
							
							FFDCFilter.processException(e, InstanceResourceAccess.class
									.getName(), "0012", new Object[] { modelId,
									versionIdLong, mcId, urlQueryParameters,
									payloadString, exportToFile, response });
							
							if (logger.isLoggable(WsLevel.FINER)) {
								logger
										.logp(
												WsLevel.FINER,
												CLASSNAME,
												"getInstanceListOutput()" ,
												"Client may have canceled the export. Exit."); //$NON-NLS-1$
							}
							
							return "RESULT_SENT";
						}
						
						if (moreResultsAvailable) {
							// move next and process next set of results.
							actualStartRowNum = actualStartRowNum + EXPORT_STREAM_SIZE;
							moreResultsAvailable = processResults(resultSet, globalizationInfo, columnInfo, hiddenMetricIdList,
									repos, modelId, uriMCId, versionIdLong, returnChildren,
									instanceData, actualStartRowNum, actualEndRowNum, exportToFile);
							
						}else{
							// No more results to process. Break out of the loop. 
							try{
								// Closing can fail when the client has gone. That is only logged,
								// and RESULT_SENT is still returned.
								os.close();
							}catch(IOException e){
								FFDCFilter.processException(e, CLASSNAME,
										"0013", new Object[] { modelId,
										versionIdLong, mcId, urlQueryParameters,
										payloadString, exportToFile, response });
								
								if (logger.isLoggable(WsLevel.FINER)) {
									logger.logp(WsLevel.FINER, CLASSNAME,
											"getInstanceListOutput()" ,
											"The download may have been canceled."); //$NON-NLS-1$
								}
							}
							
							break;
							
						}
					}
					
					return "RESULT_SENT";
				
				}
				
			} 

		} catch (IOException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0002", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setGeneralThrowableStatus(e);

		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0003", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setMonitorObjectNotFoundStatus(e);

		} catch (SQLException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0004", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setSQLExceptionStatus(e);

		} catch (DataAccessException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0005", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			// A DataAccessException is reported as a missing model version, not as a general
			// error.
			result = ResourceUtils.setMonitorObjectNotFoundStatus(
					RepositoryConstants.MODEL_VERSION, versionIdLong, modelId);

		} catch (MetaModelPersistenceException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0006", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setGeneralThrowableStatus(e);

		} catch (PersistenceException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0007", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setGeneralThrowableStatus(e);

		} catch (InvalidInputException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0008", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			// When an embedded exception is present, its message is returned instead of the
			// wrapper's.
			if (e.hasEmbeddedException()) {

				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getInstanceListOutput()" , null, e
									.getEmbeddedException());
				}
				result = ResourceUtils.setInvalidInputStatus(e
						.getEmbeddedException().getMessage());
			} else {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getInstanceListOutput()" , null, e);
				}
				result = ResourceUtils.setInvalidInputStatus(e.getMessage());
			}
		} catch (InvalidCurrencyCodeException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0009", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setInvalidInputStatus(e.getMessage());

		} catch (ParseException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0010", new Object[] { modelId, versionIdLong,
					mcId, urlQueryParameters, payloadString, exportToFile,
					response });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getInstanceListOutput()" , null, e);
			}

			result = ResourceUtils.setGeneralThrowableStatus(e);

		} finally {

			try {
				// getStatement() is read before close(), since a closed ResultSet may reject
				// further calls. This block runs for every path above, including early returns and
				// the export loop.
				if (resultSet != null && !resultSet.isClosed()) {
					if (resultSet != null) {
						Statement stats = resultSet.getStatement();
						resultSet.close();
						if (!stats.isClosed()) {
							stats.close();
						}
					}
				}

			} catch (SQLException e) {
				FFDCFilter.processException(e, InstanceResourceAccess.class
						.getName(), "0014", new Object[] { modelId,
						versionIdLong, mcId, urlQueryParameters,
						payloadString, exportToFile, response });
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, CLASSNAME,
							"getInstanceListOutput()" , null, e);
				}
			}
			closeConnection(repos);

		}

		return result;
	}

	/**
	 * Computes the sort order, filters and row range of the requested page
	 * and runs the instance query.
	 * 
	 * @param repos
	 *            - the repository connection
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request
	 * @param globalizationInfo
	 *            - globalization information of the request
	 * @param payloadJSON
	 *            - JSON data from the REST API request
	 * @param modelId
	 *            - the unique Model id and name
	 * @param uriMCId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param versionIdLong
	 *            - the model version, 0 for all versions
	 * @param exportToFile
	 *            - whether the instances are exported
	 * @param displayMetrics
	 *            - whether only the display metrics are queried
	 * @param instanceData
	 *            - receives the record count, page number and page size
	 * @param columnInfo
	 *            - [database column name, data type, repository metric id]
	 *            of each metric
	 * @return array of start row number, end row number and the ResultSet
	 */
	private static Object[] retrieveInstanceResultsFromDB(RepositoryAccess repos,
			HashMap<String, Object> urlQueryParameters,
			GlobalizationInfo globalizationInfo, JSONArtifact payloadJSON,
			String modelId, String uriMCId, long versionIdLong,
			boolean exportToFile, boolean displayMetrics,
			JSONObject instanceData, List<String[]> columnInfo)
			throws InvalidInputException, DataAccessException, SQLException,
			MonitorObjectNotFoundException, PersistenceException,
			ParseException, MetaModelPersistenceException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieveInstanceResultsFromDB()" ,
					"Entry: modelId=" + modelId + " uriMCId=" + uriMCId
							+ " version=" + versionIdLong + " exportToFile="
							+ exportToFile);
		}

		String reposMCId = ResourceUtils.convertURIIdToReposId(modelId,
				uriMCId);

		boolean crossVersion = false;
		// Version 0 selects cross-version mode, which changes the sort rules below.
		if (versionIdLong == 0L) {
			crossVersion = true;
		}

		// The page size is limited unless the instances are exported
		long pageSize = ResourceUtils.getPageSize(urlQueryParameters, 10);
		// Exports are not capped because they are read in EXPORT_STREAM_SIZE batches.
		if (pageSize > MAX_PAGE_SIZE && !exportToFile) {
			pageSize = MAX_PAGE_SIZE;
		}
		int pageNumber = ResourceUtils.getPageNumber(urlQueryParameters);
		int instanceNumber = ResourceUtils.getInstanceNumber(urlQueryParameters);

		Object[] resultArray = new Object[3];

		String[][] sortColumnsAndOrders = ResourceUtils
				.getSortColumnsAndOrders(urlQueryParameters);

		// Remove hidden metrics from the sort columns
		List<?> hiddenSortColumns = ObjectSecurityHelper.getInstance()
				.checkForHiddenMetricsInSortColumns(modelId, uriMCId,
						sortColumnsAndOrders);
		// Hidden sort columns are dropped, not replaced. The new array is sized on the assumption
		// that each entry of hiddenSortColumns matches exactly one sort column.
		if (hiddenSortColumns != null) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME,
						"retrieveInstanceResultsFromDB()" ,
						Messages.getMessage("CWMDS6372W")); //$NON-NLS-1$
			}
			String[][] visibleSortColumnsAndOrders = new String[sortColumnsAndOrders.length
					- hiddenSortColumns.size()][2];
			int visibleIndex = 0;
			for (int i = 0; i < sortColumnsAndOrders.length; i++) {
				if (!hiddenSortColumns.contains(sortColumnsAndOrders[i][0])) {
					visibleSortColumnsAndOrders[visibleIndex][0] = sortColumnsAndOrders[i][0];
					visibleSortColumnsAndOrders[visibleIndex][1] = sortColumnsAndOrders[i][1];
					visibleIndex++;
				}
			}
			sortColumnsAndOrders = visibleSortColumnsAndOrders;
		}

		// Convert the sort metric IDs to datamart column names
		if (sortColumnsAndOrders != null && sortColumnsAndOrders.length != 0) {
			for (int i = 0; i < sortColumnsAndOrders.length; i++) {
				// Creation time, termination time, COMPLETED and MCIID are used as column names
				// without a lookup. Every other sort entry is taken as a URI metric ID and
				// converted to its datamart column.
				if (!sortColumnsAndOrders[i][0].equalsIgnoreCase(INSTANCE_CREATION_TIME)
						&& !sortColumnsAndOrders[i][0].equalsIgnoreCase(INSTANCE_TERMINATIONN_TIME)
						&& !sortColumnsAndOrders[i][0].equalsIgnoreCase("COMPLETED")
						&& !sortColumnsAndOrders[i][0].equalsIgnoreCase(DEFAULT_INSTANCE_SORTCOLUMN)) {
					String[] reposMetricIds = new String[1];
					reposMetricIds[0] = ResourceUtils.convertURIMetricIdToReposMetricId(
							modelId, uriMCId, sortColumnsAndOrders[i][0]);
					String[] columnNames = ResourceUtils
							.getDatamartColumnNamesForReposMetricIds(repos,
									reposMCId, versionIdLong, reposMetricIds);
					if (columnNames != null && columnNames.length > 0
							&& columnNames[0] != null) {
						sortColumnsAndOrders[i][0] = columnNames[0];
					} else if (!crossVersion) {
						// A metric without a datamart column falls back to the instance ID within
						// one version. In cross-version mode the entry is left as given.
						sortColumnsAndOrders[i][0] = DEFAULT_INSTANCE_SORTCOLUMN;
					}
				} else if (sortColumnsAndOrders[i][0].equalsIgnoreCase("COMPLETED")) {
					// Normalizes COMPLETED in any case to the upper-case column name.
					sortColumnsAndOrders[i][0] = "COMPLETED";
				}
			}
		} else if (!crossVersion) {
			// Without a requested sort, a versioned query is ordered by instance ID, descending. A
			// cross-version query may then keep a null array and an empty sort list.
			sortColumnsAndOrders = new String[1][2];
			sortColumnsAndOrders[0][0] = DEFAULT_INSTANCE_SORTCOLUMN;
			sortColumnsAndOrders[0][1] = DEFAULT_INSTANCE_SORTORDER;
		}

		// Build the list of [column, order] pairs. Within a model version
		// the instance ID is always part of the sort.
		List<List<String>> sortList = new Vector<List<String>>();
		boolean sortsByInstanceId = false;
		if (sortColumnsAndOrders != null && sortColumnsAndOrders.length > 0) {
			int i;
			for (i = 0; i < sortColumnsAndOrders.length; i++) {
				List<String> sortEntry = new Vector<String>();
				sortEntry.add(0, sortColumnsAndOrders[i][0]);
				sortEntry.add(1, sortColumnsAndOrders[i][1]);
				sortList.add(i, sortEntry);
				// This match is case-sensitive, so only the exact name MCIID counts as sorting by
				// instance ID.
				if (sortColumnsAndOrders[i][0].equals(DEFAULT_INSTANCE_SORTCOLUMN)) {
					sortsByInstanceId = true;
				}
			}
			// The instance ID as last sort key gives rows a fixed order, so consecutive pages
			// neither repeat nor skip rows. It is appended after the requested keys so those keep
			// precedence. Cross-version queries get no such key.
			if (!sortsByInstanceId && !crossVersion) {
				List<String> sortEntry = new Vector<String>();
				sortEntry.add(0, DEFAULT_INSTANCE_SORTCOLUMN);
				sortEntry.add(1, DEFAULT_INSTANCE_SORTORDER);
				// After the loop i equals the number of requested entries, so the instance ID goes
				// last.
				sortList.add(i, sortEntry);
			}
		}

		FilterArray rowFilters = ResourceUtils.getRowFilters(
				urlQueryParameters, payloadJSON, repos, reposMCId,
				versionIdLong, globalizationInfo);
		// This runs before the count and the query so both see the same filters.
		if (ObjectSecurityHelper.getInstance().checkAndRemoveHiddenMetricsInFilters(
				modelId, uriMCId, rowFilters)
				&& logger.isLoggable(WsLevel.WARNING)) {
			logger.logp(WsLevel.WARNING, CLASSNAME,
					"retrieveInstanceResultsFromDB()" ,
					Messages.getMessage("CWMDS6372W")); //$NON-NLS-1$
		}

		// The record count is -1 when it is not requested
		boolean returnCount = ResourceUtils.getReturnCount(urlQueryParameters);
		long recordCount = -1;
		// Exports never count, so recordCount stays -1 for them and the beyond-the-last-page check
		// below never applies to an export.
		if (returnCount && !exportToFile) {
			recordCount = repos.getInstanceCount("/" + modelId, reposMCId,
					versionIdLong, rowFilters);
		}
		// -1 in the output means no count was taken.
		instanceData.put("Record Count", recordCount);

		List<String> displayColumnsList = null;
		if (displayMetrics) {
			displayColumnsList = getDisplayMetricColumnNameArray(columnInfo);
		}

		// Page number -1 requests all instances
		if (pageNumber == -1) {
			// Without a count the page size becomes -1 too, and endRowNum becomes -1 below, which
			// processResults reads as no upper bound.
			if (recordCount == -1) {
				pageSize = -1;
			} else {
				pageSize = recordCount;
			}
		}

		long startRowNum = 1;
		// Example: page 3 of size 10 gives endRowNum 30 here and startRowNum 21 below. For page -1
		// this product is replaced below. A page number of 0 gives endRowNum 0, and processResults
		// then reads no rows.
		long endRowNum = pageNumber * pageSize;
		if (instanceNumber > 0) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"retrieveInstanceResultsFromDB()" ,
						"Use starting instance number from request: "
								+ instanceNumber);
			}
			// A starting instance number replaces the page-based start row. Example: instance 45
			// with page size 10 reads rows 45 to 54.
			startRowNum = instanceNumber;
			if (pageNumber == -1) {
				if (recordCount == -1) {
					endRowNum = -1;
				} else {
					endRowNum = recordCount;
				}
			} else {
				endRowNum = instanceNumber + pageSize - 1;
			}
		} else if (pageNumber == -1) {
			if (recordCount == -1) {
				endRowNum = -1;
			} else {
				endRowNum = recordCount;
			}
		} else if (pageNumber > 1) {
			startRowNum = (pageNumber - 1) * pageSize + 1;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieveInstanceResultsFromDB()" ,
					"startRowNum=" + startRowNum + " endRowNum=" + endRowNum);
		}

		// If the requested page is beyond the known records, return the
		// last page instead
		if (startRowNum > recordCount && recordCount != -1) {
			// Reached only when recordCount is known. A start row of 1 here means recordCount is
			// 0. The array is then returned without a ResultSet, and Page Number and Page Size are
			// not written.
			if (startRowNum == 1) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"retrieveInstanceResultsFromDB()" ,
							"Requested first page does not exist.");
				}
				resultArray[0] = startRowNum;
				resultArray[1] = endRowNum;
				return resultArray;
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"retrieveInstanceResultsFromDB()" ,
						"Requested page " + pageNumber
								+ " does not exist. Now returning the new last page.");
			}
			// Example: 95 records, page size 10 and page 20 requested (start row 191) return page
			// 10, rows 91 to 95, instead.
			List<Number> lastPage = getStartingRowNumOfLastPage(recordCount,
					pageSize);
			// The list holds a Long and an Integer, matching the long and int it was built from.
			// These casts depend on that.
			startRowNum = (Long) lastPage.get(0);
			pageNumber = (Integer) lastPage.get(1);
			// The last page ends at the last record, whatever page size was requested.
			endRowNum = recordCount;
		}

		ResultSet instanceResultSet = repos.getInstanceData("/" + modelId,
				reposMCId, versionIdLong, sortList, rowFilters,
				displayMetrics, displayColumnsList, columnInfo, startRowNum,
				endRowNum);

		// Page Number reflects any move to the last page. For page -1, Page Size is -1 or
		// recordCount.
		instanceData.put("Page Number", pageNumber);
		instanceData.put("Page Size", pageSize);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieveInstanceResultsFromDB()" , "Exit");
		}

		// resultArray[2] is the open ResultSet. The caller closes it together with its Statement.
		resultArray[0] = startRowNum;
		resultArray[1] = endRowNum;
		resultArray[2] = instanceResultSet;
		return resultArray;
	}

	/**
	 * Retrieves instance data for a instance id in the context of a model
	 * version. If the model version is 0 (cross version), the version IDs
	 * are resolved based on the supplied instance ID. Otherwise the instance
	 * ID will be used with the supplied version ID so that the instance ID
	 * should exist in the model version context.
	 * 
	 * 
	 * @param urlQueryParameters
	 *            - the URL query parameters from the REST API request
	 * @param payloadString
	 *            - JSON data from the POST body of the REST API request
	 * @param modelId
	 *            - the unique Model id and name
	 * @param uriMCId
	 *            - the unique Monitoring Context Id (MCId)
	 * @param versionIdLong
	 *            - the unique number of the model version
	 * @param instanceIdString
	 *            - the instance Id
	 * @return the resulting instance data in JSON
	 */
	protected static String retrieveForInstanceId(
			HashMap<String, Object> urlQueryParameters,
			String payloadString, String modelId, String uriMCId,
			long versionIdLong, String instanceIdString) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"retrieveInstanceList(HashMap<String, Object> parameters,"
									+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
							"Entry");
		}

		JSONArtifact payloadJSON;
		try {
			payloadJSON = ResourceUtils.getJSONArtifact(payloadString);
		} catch (IOException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0015", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setInvalidInputStatus(Messages
					.getMessage("CWMDS6351E")); //$NON-NLS-1$
		}

		// Initialize the JSONObject that will be used to return the output
		JSONObject output = new JSONObject();

		RepositoryAccess repos = null;
		ResultSet resultSet = null;
		try {

			// instanceIdString must parse as a long. A NumberFormatException from the conversion
			// below is returned as an invalid input status.
			repos = factory.getRepos();

			// Validate the model version
			if (!ResourceUtils.modelVersionExists(repos, modelId,
					versionIdLong)) {
				// A missing model version is returned as a not-found status, not thrown.
				return ResourceUtils.setMonitorObjectNotFoundStatus(
						RepositoryConstants.MODEL_VERSION, versionIdLong,
						modelId);
			}

			// convert the supplied instanceId to a long
			long instanceId = new Long(instanceIdString).longValue();

			output.put("Model ID", modelId);
			output.put("MCID", uriMCId);
			output.put("Instance ID", instanceIdString);
			

			// boolean variable to determine cross version instances
			boolean crossVersion = false;
			long instanceVersion;

			if (versionIdLong == 0L) {
				crossVersion = true;
			}

			// convert the uriMCId to a repos based mcid
			String reposMCId = ResourceUtils
					.convertURIIdToReposId(modelId, uriMCId);

			// Generate globalizationInfo from the query string and payload
			GlobalizationInfo globalizationInfo = ResourceUtils.getG11NInfo(
					urlQueryParameters, payloadJSON);

			// Get the display metrics flag
			boolean displayMetrics = ResourceUtils
					.getDisplayMetrics(urlQueryParameters);

			// arraylist containing user filters in the request
			FilterArray decodedFilters = null;
			// Row filters apply only to a cross-version lookup. A versioned lookup passes null
			// filters.
			if (crossVersion == false) {
				output.put("Version", String
						.valueOf(versionIdLong));
			} else {

				// compute user filters from the request url
				try {
					decodedFilters = ResourceUtils.getRowFilters(
							urlQueryParameters, payloadJSON, repos, reposMCId,
							versionIdLong, globalizationInfo);

				} catch (InvalidFilterInputsException e) {

					FFDCFilter.processException(e, InstanceResourceAccess.class
							.getName(), "0024", new Object[] {
							urlQueryParameters, payloadString, modelId,
							uriMCId, versionIdLong, instanceIdString });

					if (e.hasEmbeddedException()) {

						if (logger.isLoggable(WsLevel.SEVERE)) {
							logger
									.logp(
											WsLevel.SEVERE,
											CLASSNAME,
											"retrieveInstanceList(HashMap<String, Object> parameters,"
													+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
											null, e.getEmbeddedException());
						}
						return ResourceUtils.setInvalidInputStatus(e
								.getEmbeddedException().getMessage());
					} else {
						if (logger.isLoggable(WsLevel.SEVERE)) {
							logger
									.logp(
											WsLevel.SEVERE,
											CLASSNAME,
											"retrieveInstanceList(HashMap<String, Object> parameters,"
													+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
											null, e);
						}
						return ResourceUtils.setInvalidInputStatus(e
								.getMessage());
					}

				}

			}
			

			// Get the metric id array that will be displayed in the
			// result data
			String[] reposMetricIdArray = null;
			if ((displayMetrics)
					&& (globalizationInfo.getG11nInfoList() != null)
					&& (!globalizationInfo.getG11nInfoList().isEmpty())) {
				reposMetricIdArray = getReposDisplayMetricIdArray(modelId,
						uriMCId, globalizationInfo.getG11nInfoList());
				
				//Check for hidden metrics in displayCol=Global  
				boolean hiddenMetricsInDisparr = ObjectSecurityHelper.getInstance().
								checkForHiddenMetricsInDisplayColumns(modelId, uriMCId, 
															globalizationInfo.getG11nInfoList());
				if(hiddenMetricsInDisparr && logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME,
							"retrieveInstanceList(HashMap<String, Object> parameters,"
							+	"\tJSONArtifact payloadJSON, String modelId, String uriMCId,"
							+ " long version, String instanceId)" ,
							Messages
							.getMessage("CWMDS6372W")); //$NON-NLS-1$
				}
			} else {
				reposMetricIdArray = getReposMetricIDArray(
						repos, reposMCId, versionIdLong);
				displayMetrics = false;
			}
			
			
			// Put all metric IDs for this MC in the JSON under
			// metricIDArray.
			// If a metric is hidden from the user through fine grained
			// security,
			// it will be excluded from the metric id array.
			JSONArray metricIdArray = new JSONArray();
			// The array is attached before it is filled. The IDs added in the loop below still
			// appear in the output, because the same JSONArray object is referenced.
			output.put("Metric ID Array", metricIdArray);
			
			JSONObject instanceData = new JSONObject();
			
			
			// With no metrics, Instance Data stays an empty object.
			if ((reposMetricIdArray != null) && (reposMetricIdArray.length > 0)) {

				// columnInfo is a list of arrays:
				// [database column name, data type, repository metric id]
				List<String[]> columnInfo = ResourceUtils
						.getDatamartColumnNamesAndDataTypesForReposMetricIds(repos,
								reposMCId, versionIdLong, reposMetricIdArray);

				List<String> displayColumnsList = null;
				if (displayMetrics) {
					displayColumnsList = getDisplayMetricColumnNameArray(columnInfo);
				}

				// Retrieve the instance data
				long instanceIdForDataRetrieval = instanceId;
				// In cross-version mode the VERSION column of the returned row gives the
				// instance's model version.
				resultSet = repos.getInstanceData("/" + modelId, reposMCId,
						versionIdLong, instanceIdForDataRetrieval, decodedFilters,
						displayMetrics, displayColumnsList);
				
				
				List<String> hiddenMetricsList = ObjectSecurityHelper.getInstance()
						.getHiddenMetricList(modelId,uriMCId);

				// A null ResultSet leaves Instance Data empty instead of reporting the instance as
				// not found.
				if (resultSet != null) {

					// Initialize icuLocale, icuTimeZone, and 3 flavors of
					// icuDateFormat: date-only, time-only, and datetime
					Locale icuLocale = globalizationInfo.getLocale();
					TimeZone icuTimeZone = globalizationInfo.getTimeZone();

					DateFormat icuDateFormat = GlobalizationUtils
							.getICUDateFormat(icuLocale, icuTimeZone);
					DateFormat icuTimeFormat = GlobalizationUtils
							.getICUTimeFormat(icuLocale, icuTimeZone);
					DateFormat icuDateTimeFormat = GlobalizationUtils
							.getICUDateTimeFormat(icuLocale, icuTimeZone);

					NumberFormat numberFormat = GlobalizationUtils
							.getNumberFormat(icuLocale);

					// No row means the instance is not found, either in this version or, in
					// cross-version mode, under the filters. Only the first row is used.
					if (!resultSet.next()) {

						return ResourceUtils.setMonitorObjectNotFoundStatus(
								RepositoryConstants.INSTANCE, versionIdLong,
								reposMCId + "/" + instanceIdString); //$NON-NLS-1$
					}

					// Create a JSONArray to contain the metric values
					// associated with the instance under consideration
					JSONArray metricValues = new JSONArray();

					instanceData.put("Instance ID", instanceIdString);

					if (crossVersion) {
						instanceVersion = resultSet
								.getLong("VERSION");
						instanceData.put("Version", String
								.valueOf(instanceVersion));
					} else
						instanceVersion = versionIdLong;

					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										CLASSNAME,
										"retrieveInstanceList(HashMap<String, Object> parameters,"
												+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
										"instanceVersion=" + instanceVersion); //$NON-NLS-1$
					}

					// Determine whether or not the instance
					// is complete so that we know whether or not to put
					// a value in the termination time.
					boolean instanceIsComplete = false;
					// As in processResults, only "1" marks a completed instance.
					String instanceIsCompleteValue = resultSet
							.getString("COMPLETED");
					if (instanceIsCompleteValue != null
							&& instanceIsCompleteValue
									.equals("1")) {
						instanceIsComplete = Boolean.TRUE;
					} else if (instanceIsCompleteValue != null
							&& instanceIsCompleteValue
									.equals("0")) {
						instanceIsComplete = Boolean.FALSE;
					}

					// For each instance data value, add a value to our
					// metricValues
					// JSONArray
					for (int i = 0; i < columnInfo.size(); i++) {
						
						String columnDataInfo[] = columnInfo
								.get(i);
						if (columnDataInfo != null) {
							String columnName = columnDataInfo[0];
							String columnType = columnDataInfo[1];
							String mid = columnDataInfo[2];
							
							//Do not display hidden metrics
							if(hiddenMetricsList.contains(mid)) {
								if (logger.isLoggable(WsLevel.FINEST))
									logger
											.logp(
													WsLevel.FINEST,
													CLASSNAME,
													"retrieveInstanceList(HashMap<String, Object> parameters,"
															+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
													"Found hidden metric: " + mid + ". Skipping this metric in resultset."); //$NON-NLS-1$
								
								continue;
							}
							
							//	Add the default metric ID
							metricIdArray.add(mid);

							// Here only the client value is null. The localized entry is added
							// below by getGlobalizedColumnValue, which returns null for a null
							// value, so a globalized column still yields two entries.
							Object columnValue = null;

							// Active instances don't have a value
							// for TERMINATION_TIME
							// until they are completed so return NULL
							// in this case.
							if ((columnName
									.equalsIgnoreCase("TERMINATION_TIME"))
									&& (!instanceIsComplete)) {
								if (logger.isLoggable(WsLevel.FINER)) {
									logger
											.logp(
													WsLevel.FINER,
													CLASSNAME,
													"retrieveInstanceList(HashMap<String, Object> parameters,"
															+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
													"Instance is active. TERMINATION_TIME value is set to NULL."); //$NON-NLS-1$
								}
								
								// as long as we don't set the 
								// columnValue we will put a NULL value in
								// the JSON.
								
								metricValues.add(null);
							} else {
								// get the columnValue using its data type
								columnValue = getColumnValueFromResultSetForCurrentRow(
										resultSet, columnName, columnType);
								// append columnValue as the client value
								appendClientColumnValueToMetricDataArray(
										columnName, columnValue, columnType,
										metricValues);

							}

							// This runs for every visible column, including the TERMINATION_TIME
							// case above. Each globalized metric therefore adds mid and "<mid>
							// Localized" to the ID array and two values to the data.
							if (columnNeedsGlobalization(columnType)) {
								// Add metric ID for the localized value
								metricIdArray.add(mid + " "
										+ "Localized");
								// get globalizedColumnValue for this column data
								// type
								String globalizedColumnValue = getGlobalizedColumnValue(
										columnName, columnValue, columnType, mid,
										globalizationInfo,
										numberFormat, icuDateFormat,
										icuTimeFormat, icuDateTimeFormat,
										icuLocale, icuTimeZone);
								// append globalizedColumnValue as the localized
								// value
								metricValues.add(globalizedColumnValue);
							}
						}
					}

					instanceData
							.put("Metric Data", metricValues);

					// Add Children data to the instanceJSONObject if requested
					boolean returnChildren = ResourceUtils
							.getReturnChildren(urlQueryParameters);

					if (returnChildren) {
						// Children are looked up with the instance's own version, which in
						// cross-version mode comes from its row.
						JSONArray children = getChildrenInstanceData(repos, modelId,
								reposMCId, instanceVersion,
								instanceIdForDataRetrieval);
						instanceData.put("Children", children);
					}
					
				}
			}
			
			output.put("Instance Data", instanceData);

		} catch (SQLException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0016", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setSQLExceptionStatus(e);

		} catch (PersistenceException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0017", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setGeneralThrowableStatus(e);

		} catch (InvalidPayloadException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0018", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setInvalidInputStatus(e.getMessage());

		} catch (InvalidCurrencyCodeException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0019", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setInvalidInputStatus(e.getMessage());
		} catch (InvalidFilterInputsException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0020", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setInvalidInputStatus(e.getMessage());
		} catch (ParseException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0021", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setGeneralThrowableStatus(e);

		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0022", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setMonitorObjectNotFoundStatus(e);

		} catch (DataAccessException e) {
			FFDCFilter.processException(e, InstanceResourceAccess.class
					.getName(), "0023", new Object[] { urlQueryParameters,
					payloadString, modelId, uriMCId, versionIdLong,
					instanceIdString });

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(
								WsLevel.SEVERE,
								CLASSNAME,
								"retrieveInstanceList(HashMap<String, Object> parameters,"
										+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
								null, e);
			}
			return ResourceUtils.setGeneralThrowableStatus(e);
		} catch (NumberFormatException e) {
			return ResourceUtils.setInvalidInputStatus(e.getMessage());
		} finally {
			// Under JDBC, closing the Statement also closes its ResultSet, and a later close() on
			// a closed ResultSet has no effect.
			if (resultSet != null) {
				try {
					resultSet.getStatement().close();
					resultSet.close();
				} catch (SQLException e) {
					FFDCFilter.processException(e, InstanceResourceAccess.class
							.getName(), "0025", new Object[] {
							urlQueryParameters, payloadString, modelId,
							uriMCId, versionIdLong, instanceIdString });

					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger
								.logp(
										WsLevel.SEVERE,
										CLASSNAME,
										"retrieveInstanceList(HashMap<String, Object> parameters,"
												+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
										null, e);
					}
					return ResourceUtils.setSQLExceptionStatus(e);
				} finally {
					closeConnection(repos);
				}

			}
			closeConnection(repos);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"retrieveInstanceList(HashMap<String, Object> parameters,"
									+ "\tJSONArtifact payloadJSON, String modelId, String uriMCId, long version, String instanceId)" ,
							"Exit");
		}

		return ResourceUtils.getSerializedJSON(output);

	}

	/**
	 * Builds the array of repository metric ids for the metrics listed in the
	 * metric globalization information.
	 * 
	 * @param modelName
	 *            - the model id
	 * @param mcid
	 *            - the URI monitoring context id
	 * @param metricInfoList
	 *            - the metric globalization information
	 * @return repository metric id array, or null if the list is empty
	 */
	private static String[] getReposDisplayMetricIdArray(String modelName,
			String mcid, List<MetricGlobalizationInfo> metricInfoList) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getReposDisplayMetricIdArray(String modelId, String mcid, List<MetricGlobalizationInfo> displayMetricG11nArray)" ,
					"Entry");
		}
		String metricIdArray[] = null;
		

		// Null or empty input gives null. The array keeps the list order, and each URI metric ID
		// is converted to its repository form.
		if ((metricInfoList != null) && (!metricInfoList.isEmpty())) {
			metricIdArray = new String[metricInfoList.size()];

			Iterator<MetricGlobalizationInfo> iter = metricInfoList
					.iterator();
			for (int i = 0; iter.hasNext();) {
				MetricGlobalizationInfo mic = iter.next();
				String mid = mic.getMetricId();
				metricIdArray[i++] = ResourceUtils.convertURIMetricIdToReposMetricId(modelName,
						mcid, mid);
			}

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getReposDisplayMetricIdArray(String modelId, String mcid, List<MetricGlobalizationInfo> displayMetricG11nArray)" ,
					"Exit");
		}
		return metricIdArray;
	}

	/**
	 * Builds a set of metric column names to be displayed
	 * 
	 * @param columnInfo
	 *            - [database column name, data type, repository metric id]
	 *            of each metric
	 * @return List<String> displayColumnsList
	 */
	private static List<String> getDisplayMetricColumnNameArray(
			List<String[]> columnInfo) {

		List<String> displayColumnsList = new ArrayList<String>();
		// Null entries in columnInfo are skipped. The names keep the columnInfo order.
		for (String[] columnData : columnInfo) {
			if (columnData == null) {
				continue;
			} else {
				String columnName = columnData[0];
				displayColumnsList.add(columnName);
			}
		}
		return displayColumnsList;

	}

	/**
	 * Reads rows from the ResultSet and formats the values so that they can
	 * be added to a JSON array
	 * 
	 * @param resultSet
	 * @param globalizationInfo
	 * @param columnInfo
	 * @param hiddenMetricsList
	 * @param repos
	 * @param modelName
	 * @param uriMCId
	 * @param modelVersion
	 * @param returnChildren
	 * @param instanceData
	 * @param startRowNum
	 * @param endRowNum
	 * @param printable
	 * @return true if more results are to be fetched
	 * @throws InvalidPayloadException
	 * @throws ParseException
	 * @throws InvalidCurrencyCodeException
	 * @throws SQLException
	 * @throws DataAccessException
	 */
	private static boolean processResults(ResultSet resultSet,
			GlobalizationInfo globalizationInfo, List<String[]> columnInfo,
			List<String> hiddenMetricsList, RepositoryAccess repos,
			String modelName, String uriMCId, long modelVersion, boolean returnChildren,
			JSONObject instanceData, long startRowNum, long endRowNum,
			boolean printable) throws InvalidPayloadException, ParseException,
			InvalidCurrencyCodeException, SQLException,
			DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"processResults()" ,
					"Entry: ");
		}
		
		// A null ResultSet returns false without adding Instance Data.
		if (resultSet == null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"processResults()" ,
						"Exit: resultSet is null.");
			}
			
			return false;
		}

		// Determine whether or not the instance
		// is complete so that we know whether or not to put
		// a value in the termination time.
		boolean instanceIsComplete = false;

		boolean moreResultsToBeFetched = false;
	
		// initialize Locale and TimeZone
		Locale icuLocale = globalizationInfo.getLocale();
		TimeZone icuTimeZone = globalizationInfo.getTimeZone();
		// initialize date, time and datetime formats that will be used to
		// globalize the value.
		DateFormat icuDateFormat = GlobalizationUtils.getICUDateFormat(
				icuLocale, icuTimeZone);
		DateFormat icuTimeFormat = GlobalizationUtils.getICUTimeFormat(
				icuLocale, icuTimeZone);
		DateFormat icuDateTimeFormat = GlobalizationUtils.getICUDateTimeFormat(
				icuLocale, icuTimeZone);
		NumberFormat numberFormat = GlobalizationUtils
				.getNumberFormat(icuLocale);

		// Create a JSONArray object to hold all instances
		JSONArray instances = new JSONArray();
		// The array is attached before it is filled. Each call replaces the previous one, so on
		// export instanceData holds only the rows of the current batch when it is serialized.
		instanceData.put("Instance Data", instances);

		// For each instance in the result set, retrieve instance data values
		// and add those values as a new instance to the instances
		// JSONArray
		List<long[]> instanceIdsAndVers = new ArrayList<long[]>();

		long rowNum = 0;
		boolean completedMoveToRow = false;
		int processedRow = 0;
		// Export batches hold EXPORT_STREAM_SIZE rows, so each CSV chunk can be written and
		// flushed before the next batch is read. Other requests take up to MAX_PAGE_SIZE rows, the
		// same limit that caps their page size.
		int totalRows = (printable)?EXPORT_STREAM_SIZE:MAX_PAGE_SIZE;
		// Reads at most totalRows rows, from startRowNum up to endRowNum, where an endRowNum of -1
		// means no upper bound. Each pass reads the current row before calling next(), so the
		// ResultSet must already stand on row startRowNum when this method is entered. On later
		// export batches it stands on the first unread row, where the previous call left it.
		// rowNum only counts rows for the range test and never moves the cursor. Example:
		// startRowNum 21 and endRowNum 30 read rows 21 to 30 and leave rowNum at 31.
		instances: for (rowNum = startRowNum; (endRowNum == -1 || endRowNum != -1 && rowNum <= endRowNum)
				&& (processedRow < totalRows); rowNum++) {
			processedRow++;

			// For the current instance, add a JSONObject to the
			// instances JSONArray
			JSONObject instance = new JSONObject();

			// Create a JSONArray to contain metric values for this
			// instance
			JSONArray metricValues = new JSONArray();
			instance.put("Metric Data", metricValues);
			instances.add(instance);

			long instanceId = Long.valueOf(resultSet
					.getLong("MCIID"));
			instance.put("Instance ID", instanceId);

			// Find the version for the instance
			long instanceVersion = modelVersion;
			// A model version of 0 means cross-version, where each row carries its own VERSION.
			// Only then is Version written to the instance, and the child lookup below treats a
			// missing Version as a versioned request.
			if (instanceVersion == 0L) {
				instanceVersion = resultSet
						.getLong("VERSION");
				instance.put("Version", instanceVersion);
			}

			// instanceIdsAndVers keeps the row order and is the input for the child instance ID
			// strings built below.
			instanceIdsAndVers.add(new long[] { instanceId, instanceVersion });

			// Determine whether or not the instance
			// is complete so that we know whether or not to put
			// a value in the termination time.
			instanceIsComplete = false;
			// Only "1" marks a completed instance. "0", null or any other value leave
			// instanceIsComplete false, so TERMINATION_TIME is reported as null for that row.
			String instanceIsCompleteValue = resultSet
					.getString("COMPLETED");
			if (instanceIsCompleteValue != null
					&& instanceIsCompleteValue.equals("1")) {
				instanceIsComplete = Boolean.TRUE;
			} else if (instanceIsCompleteValue != null
					&& instanceIsCompleteValue.equals("0")) {
				instanceIsComplete = Boolean.FALSE;
			}

			// For each attLevel attribute, add a String to metricValues
			// JSONArray
			for (int i = 0; i < columnInfo.size(); i++) {
				String columnDataInfo[] = columnInfo.get(i);
				if (columnDataInfo == null) {
					continue;
				}
				String dbColumnName = columnDataInfo[0];
				String columnType = columnDataInfo[1];
				String mid = columnDataInfo[2];
				
				//Do not display hidden metrics
				if(hiddenMetricsList.contains(mid)) {
					if (logger.isLoggable(WsLevel.FINEST))
						logger
								.logp(
										WsLevel.FINEST,
										CLASSNAME,
										"processResults()" ,
										"Found hidden metric: " + mid + ". Skipping this metric in resultset."); //$NON-NLS-1$
					
					continue;
				}
				// This flag decides whether the row gets a second, localized entry. It must agree
				// with the Metric ID Array built in getInstanceListOutput, where the same test
				// adds "<mid> Localized" right after mid. Hidden metrics are skipped in both
				// places, so the positions of IDs and values line up.
				boolean columnNeedsGlobalization = columnNeedsGlobalization(columnType);
				Object columnValue = null;
				String globalizedColumnValue = null;

				// Active instances don't have a value
				// for TERMINATION_TIME
				// until they are completed so return NULL
				// in this case.
				if ((dbColumnName
						.equalsIgnoreCase("TERMINATION_TIME"))
						&& (!instanceIsComplete)) {
					// Two nulls are added, one client value and one localized value, to match the
					// two IDs a globalized column gets in the Metric ID Array. Later values stay
					// in step only while the TERMINATION_TIME column has a type for which
					// columnNeedsGlobalization returns true.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger
								.logp(
										WsLevel.FINEST,
										CLASSNAME,
										"processResults()" ,
										"Instance is active. TERMINATION_TIME value is set to NULL."); //$NON-NLS-1$
					}
					// set the client column value to null
					metricValues.add(null);
					// set the localized column value to
					// null
					metricValues.add(null);

				} else {
					// If not TERMINATION_TIME of an active
					// instance,
					// obtain the actual column value from the result set
					// row.
					if (columnType.equalsIgnoreCase("time")) {
						columnValue = resultSet.getTime(dbColumnName);
						if (columnValue == null) {
							metricValues.add(null);
						} else {
							// append clientValue
							metricValues
									.add(((Time) columnValue).toString());
						}
					}

					else if (columnType
							.equalsIgnoreCase("date")) {
						columnValue = resultSet.getDate(dbColumnName);
						if (columnValue == null) {
							metricValues.add(null);
						} else {
							// append clientValue
							metricValues
									.add(((Date) columnValue).toString());
						}
					} else if (columnType
							.equalsIgnoreCase("datetime")) {
						columnValue = resultSet.getTimestamp(dbColumnName);
						if (columnValue != null) {
							// Timestamp.toString() always has a fractional part, at least ".0", so
							// indexOf(".") finds it. Example: "yyyy-mm-dd hh:mm:ss.0" becomes
							// "yyyy-mm-ddThh:mm:ss".
							String timeStampString = new String(columnValue
									.toString());
							String noMillisecondsTSString = timeStampString
									.substring(0, timeStampString
											.indexOf("."));
							// Replace the default space separator between
							// date and time with a 'T'
							metricValues.add(noMillisecondsTSString
									.replaceAll(" ", "T"));
						} else {
							metricValues.add(columnValue);
						}
					} else if (columnType
							.equalsIgnoreCase("decimal")) {
						// getDouble returns 0 for SQL NULL, so the value is first read as a string
						// to keep NULL apart from zero. A NULL column adds null.
						if (resultSet.getString(dbColumnName) != null) {
							columnValue = resultSet.getDouble(dbColumnName);
						}
						metricValues.add(columnValue);
					} else if (columnType
							.equalsIgnoreCase("integer")
							|| columnType
									.equalsIgnoreCase("COUNTER")) {
						// getLong returns 0 for SQL NULL, so the string check keeps NULL apart
						// from zero.
						if (resultSet.getString(dbColumnName) != null) {
							columnValue = resultSet.getLong(dbColumnName);
						}
						metricValues.add(columnValue);
					} else if (columnType
							.equalsIgnoreCase("duration")
							|| columnType
									.equalsIgnoreCase("STOPWATCH")
							|| columnType
									.equalsIgnoreCase("STOPWATCH-A")
							|| columnType
									.equalsIgnoreCase("STOPWATCH-NA")) {
						// As for integers, the string check keeps a NULL duration apart from zero.
						if (resultSet.getString(dbColumnName) != null) {
							columnValue = resultSet.getLong(dbColumnName);
						}
						metricValues.add(columnValue);
					}

					else if (columnType
							.equalsIgnoreCase("boolean")) {
						// get column value as a String
						String booleanString = resultSet.getString(dbColumnName);
						// Convert the value to a Boolean; other values
						// are returned as null
						if (booleanString != null && booleanString.equals("1")) {
							columnValue = Boolean.TRUE;
						} else if (booleanString != null
								&& booleanString.equals("0")) {
							columnValue = Boolean.FALSE;
						}
						metricValues.add(columnValue);
					}

					else {
						// For strings and unknown types, use the value as a
						// string value
						columnValue = resultSet.getString(dbColumnName);
						// Add client value
						metricValues.add(columnValue);
					}

					// For localized values, add the globalized value in
					// the metric data JSONArray
					if (columnNeedsGlobalization) {
						// Set globalized value
						globalizedColumnValue = getGlobalizedColumnValue(
								dbColumnName, columnValue, columnType, mid,
								globalizationInfo, numberFormat,
								icuDateFormat, icuTimeFormat,
								icuDateTimeFormat, icuLocale, icuTimeZone);

						// Append localized value
						metricValues.add(globalizedColumnValue);
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME,
									"processResults()" ,
									"columnName=" + dbColumnName + " value="
											+ columnValue + " globalized="
											+ globalizedColumnValue);
						}
					} else {
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME,
									"processResults()" ,
									"columnName=" + dbColumnName
											+ " value=" + columnValue);
						}
					}
				}
			} // end for each expected header

			// move next instance data
			if (!resultSet.next()) {
				// if resultset does not have anymore results. 
				completedMoveToRow = true;
				// completedMoveToRow marks the set as exhausted. The return value is then false
				// even when endRowNum would allow more rows.
				break instances;
			}

		} // end for each instance

		HashMap<Long, List<String>> instanceIdStrs = null;

		// Logic for child instance data:
		// 1. If return children is set to true:
		// 1a. Convert uriMCId to reposMCid
		// 1b. Query the model to retrieve the list of child monitoring
		// contexts
		// 1c. Convert the set of instanceIdsAndVersions list into a
		// HashMap of instance id strings for each version.
		// 1d. Collect the child instances of each version in a HashMap.
		// 1e. For each instance handled in this call, add the child
		// instance data from the HashMap to the JSON payload.
		// 2. If return children is not set to true, child instance data
		// is skipped.

		if (returnChildren) {

			String[][] childMCIdsAndViewnames = null;
			// Maps each parent instance ID to the child instance IDs per
			// child monitoring context.
			HashMap<Long, List<Long>[]> allChildInstanceIdsMap = null;

			String reposMCId = ResourceUtils.convertURIIdToReposId(
					modelName, uriMCId);

			// Child MC IDs are looked up with modelVersion, which is 0 for cross-version requests,
			// while the child instance data below is read per instance version.
			childMCIdsAndViewnames = repos
					.getChildMCIdsAndViewnamesByMCId(reposMCId, modelVersion);

			long[] modelVersions = new long[instanceIdsAndVers.size()];
			int mvidx = 0;
			if (instanceIdsAndVers != null && !instanceIdsAndVers.isEmpty()) {
				Iterator<long[]> iter = instanceIdsAndVers.iterator();
				while (iter.hasNext()) {
					modelVersions[mvidx] = iter.next()[0];
					mvidx++;
				}
			}

			// Get the IDs as list of Strings per version. Each string
			// entry is a comma-delimited list of the instance IDs per
			// version that will be used in a query to the database.
			instanceIdStrs = getInstanceIdSQLStr(instanceIdsAndVers);

			// It's possible that we have multiple SQL strings for a given
			// version and we must process all possible SQL strings.

			Iterator<Long> versionIter = instanceIdStrs.keySet().iterator();
			// HashMap key order is not defined, so versions are processed in no fixed order. The
			// output does not depend on it, because each instance is matched only with its own
			// version.
			while (versionIter.hasNext()) {
				long instanceVersion = versionIter.next().longValue();

				List<String> sqlStrList = instanceIdStrs
						.get(instanceVersion);

				// A fresh map per version keeps the children of one version away from an instance
				// with the same ID in another version. The calls to getChildInstanceData below
				// fill it.
				allChildInstanceIdsMap = new HashMap<Long, List<Long>[]>();
				// For each version, we must process child instance IDs for
				// each defined SQL statement.
				Iterator<String> iter = sqlStrList.iterator();
				// Long ID lists are split into several strings by getInstanceIdSQLStr, so every
				// string of this version must be queried before children are attached.
				while (iter.hasNext()) {
					String sqlStr = iter.next();
					repos.getChildInstanceData("/" + modelName, reposMCId,
							modelVersion,
							childMCIdsAndViewnames,
							allChildInstanceIdsMap, sqlStr,
							instanceVersion);
				}

				// Using the child-instance ID data we have in
				// allChildInstanceIdsMap, lookup the children and add the
				// result to the instances
				Iterator<?> iterInstances = instances.iterator();
				while (iterInstances.hasNext()) {
					JSONObject instance = (JSONObject) iterInstances.next();
					Long instanceVersionObject = (Long) instance
							.get("Version");

					// A missing Version means a versioned request, where every instance belongs to
					// instanceVersion. In cross-version mode only instances of the version being
					// processed take children from this map.
					if (instanceVersionObject == null
							|| instanceVersion == instanceVersionObject
									.longValue()) {

						// For the various children of this instance, add
						// an entry in the Children JSON Array in the
						// instanceData.
						loadChildrenInstanceData(allChildInstanceIdsMap,
								childMCIdsAndViewnames, instanceVersion,
								instance);

					}

				}

			}

		}

		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"processResults()" ,
								"--------- Skipping child instance data because this is an export request or child instance data is not requested ---------"); //$NON-NLS-1$
			}

		}

		// More results are to be fetched if the result set is not
		// exhausted and the end of the requested rows has not been reached.
		if (!completedMoveToRow && (endRowNum == -1 || rowNum <= endRowNum))
			moreResultsToBeFetched = true;

		// Example: an export from row 1 with endRowNum -1 stops after 1000 rows with rowNum 1001
		// and the set not exhausted, so true is returned. A range ending at row 30 leaves rowNum
		// at 31, so false is returned. A set that ran out on next() returns false as well.
		return moreResultsToBeFetched;
		
	}

	/**
	 * Return the Children data for an instance
	 * 
	 * @param repos
	 * @param modelName
	 * @param reposMCId
	 * @param versionIdLong
	 * @param instanceId
	 * @return childJSONArray
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	private static JSONArray getChildrenInstanceData(RepositoryAccess repos,
			String modelName, String reposMCId, long versionIdLong,
			long instanceId) throws DataAccessException, SQLException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getChildrenInstanceData(RepositoryAccess repos, String modelId, String reposMCId, long versionIdLong, long instanceId)" ,
							"Entry");
		}

		// Map keys are repository child MC IDs, and each is converted to its feed form for the
		// output. Child MCs without instances are left out.
		HashMap<String, List<Long>> childInstancesMap = repos
				.getChildInstanceData("/" + modelName, reposMCId,
						versionIdLong, instanceId);

		JSONArray childrenJSONArray = new JSONArray();

		Iterator<String> childInstancesIter = childInstancesMap.keySet()
				.iterator();
		// Iterate through the map by Child MCId
		while (childInstancesIter.hasNext()) {
			String reposChildMCId = childInstancesIter.next();
			List<Long> thisChildsInstancesList = childInstancesMap
					.get(reposChildMCId);

			// Convert to a Feed compliant id
			String feedChildMCId = ResourceUtils
					.convertReposIdToFeedId(reposChildMCId);

			// For each child monitoring context, create a JSONObject
			// containing the child information.
			JSONObject childInstanceJSONObject = new JSONObject();
			childInstanceJSONObject.put("Child MC ID",
					feedChildMCId);

			// Create a child instances JSONArray and associate it with the
			// JSONObject
			JSONArray instancesJSONArray = new JSONArray();
			childInstanceJSONObject.put(
					"Child Instance IDs", instancesJSONArray);

			// Store this child instance
			Iterator<Long> thisChildsInstancesIter = thisChildsInstancesList
					.iterator();
			while (thisChildsInstancesIter.hasNext()) {
				instancesJSONArray.add(thisChildsInstancesIter.next());
			}

			// Add the JSONObject if we have children
			if (!instancesJSONArray.isEmpty())
				childrenJSONArray.add(childInstanceJSONObject);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getChildrenInstanceData(RepositoryAccess repos, String modelId, String reposMCId, long versionIdLong, long instanceId)" ,
							"Exit");
		}

		return childrenJSONArray;
	}

	/**
	 * Adds entries for child instance data to the parent instance in the
	 * corresponding allChildInstanceIdsMap
	 * 
	 * For the various children of this instance, we add an entry of the
	 * following info to the instance JSONObject: "Children": [ { "Child MC
	 * ID": "Child MC ID", "Child Instance IDs": ["childInstanceID", ... ] }, ...
	 * ]
	 * 
	 * @param allChildInstanceIdsMap
	 *            - map containing the child instances data
	 * @param childMCIdsAndViewnames
	 * @param instanceVersion
	 * @param instance
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	private static void loadChildrenInstanceData(
			HashMap<Long, List<Long>[]> allChildInstanceIdsMap,
			String[][] childMCIdsAndViewnames, long instanceVersion,
			JSONObject instance) throws DataAccessException,
			SQLException {

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							CLASSNAME,
							"loadChildrenInstanceData()" ,
							"Entry");
		}

		// processResults stored Instance ID as a long, so the value is a Long, and the autoboxed
		// key below matches the map's Long keys.
		long instanceId = (Long) instance.get("Instance ID");

		// add a 'Children' JSONArray to the instance data
		JSONArray children = new JSONArray();

		// if children data was retrieved for this parent instance, populate
		// the children data
		if (allChildInstanceIdsMap != null
				&& allChildInstanceIdsMap.size() > 0) {

			if (allChildInstanceIdsMap.containsKey(instanceId)) {
				// One list of child instance IDs per child monitoring context
				List<Long>[] instanceArray = allChildInstanceIdsMap
						.get(instanceId);
				if (instanceArray != null) {
					// Walk through each list. The corresponding child MC ID
					// is specified in childMCIdsAndViewnames[i][0]
					for (int i = 0; i < childMCIdsAndViewnames.length; i++) {
						String childMCId = childMCIdsAndViewnames[i][0];
						// instanceArray[i] lines up with childMCIdsAndViewnames[i]. A null list
						// leaves that child MC out of Children.
						List<Long> thisChildsInstancesList = instanceArray[i];
						JSONObject childInstanceJSONObject = new JSONObject();
						String childFeedId = ResourceUtils
								.convertReposIdToFeedId(childMCId);

						childInstanceJSONObject.put(
								"Child MC ID", childFeedId);
						// if we have instances, add them.
						if (thisChildsInstancesList != null) {

							// create a childInstanceIds JSONArray
							JSONArray childInstanceIds = new JSONArray();
							Iterator<Long> iter = thisChildsInstancesList
									.iterator();
							while (iter.hasNext()) {
								childInstanceIds.add(iter.next());
							}
							childInstanceJSONObject.put(
									"Child Instance IDs",
									childInstanceIds);
							children.add(childInstanceJSONObject);
						}
					}
				}

			}

		}

		// Finally, add the children JSON Array to the parent instance data.
		// Even if this is empty, we include the children attribute in the
		// JSON Output.
		instance.put("Children", children);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							CLASSNAME,
							"loadChildrenInstanceData()" ,
							"Exit");
		}

	}

	/**
	 * Adds the given columnValue as a client value to the metricDataArray.
	 * 
	 * @param columnName
	 *            - the column name, used for tracing
	 * @param columnValue
	 *            - metric value saved in Repos datamart table and data type of
	 *            Object is determined by metricDataType
	 * @param metricDataType
	 *            - metric data type for this column
	 * @param metricDataArray
	 *            - JSONArray to populate with the metric client value
	 */
	private static void appendClientColumnValueToMetricDataArray(
			String columnName, Object columnValue, String metricDataType,
			JSONArray metricDataArray) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"appendClientColumnValueToMetricDataArray()" ,
					"Entry: columnName=" + columnName + " columnValue="
							+ columnValue + " metricDataType="
							+ metricDataType);
		}

		if (columnValue == null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(
								WsLevel.FINEST,
								CLASSNAME,
								"appendClientColumnValueToMetricDataArray()" ,
								"columnValue is null. Append null as client value.");
			}
			// metricValue is null. Add null metricValue to the
			// metricDataArray
			metricDataArray.add(null);
		} else {

			// columnValue must have the Java type that getColumnValueFromResultSetForCurrentRow
			// produces for metricDataType: Time, Date, Timestamp, Double, Long, Boolean or String.
			// Any other type throws ClassCastException.
			String metricValueToAdd;
			if (metricDataType.equalsIgnoreCase("time")) {

				Time timeValue = (Time) columnValue;

				metricValueToAdd = timeValue.toString();

				metricDataArray.add(metricValueToAdd);

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + metricValueToAdd);
				}
			} else if (metricDataType
					.equalsIgnoreCase("date")) {
				Date dateValue = (Date) columnValue;

				metricValueToAdd = dateValue.toString();

				metricDataArray.add(metricValueToAdd);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + metricValueToAdd);
				}
			} else if (metricDataType
					.equalsIgnoreCase("datetime")) {

				Timestamp timeStampValue = (Timestamp) columnValue;

				String timeStampString = new String(timeStampValue.toString());

				// Timestamp.toString() always contains a '.', so the fractional seconds are cut
				// and a 'T' replaces the space.
				String noMillisecondsTSString = timeStampString.substring(0,
						timeStampString.indexOf("."));

				metricValueToAdd = noMillisecondsTSString.replaceAll(" ", "T");

				metricDataArray.add(metricValueToAdd);

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + metricValueToAdd);
				}
			} else if (metricDataType
					.equalsIgnoreCase("decimal")) {

				Double decimalValue = (Double) columnValue;

				metricDataArray.add(decimalValue.doubleValue());
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + columnValue);
				}
			} else if (metricDataType
					.equalsIgnoreCase("integer")
					|| metricDataType
							.equalsIgnoreCase("COUNTER")) {

				Long long1 = (Long) columnValue;
				metricValueToAdd = long1.toString();
				metricDataArray.add(long1.longValue());
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + columnValue);
				}
			} else if (metricDataType
					.equalsIgnoreCase("duration")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-A")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-NA")) {

				Long long1 = (Long) columnValue;
				metricDataArray.add(long1);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + columnValue);
				}
			} else if (metricDataType
					.equalsIgnoreCase("boolean")) {
				Boolean booleanValue = (Boolean) columnValue;
				metricValueToAdd = booleanValue.toString();
				metricDataArray.add(booleanValue);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + columnValue);
				}

			} else {
				String columnStringValue = (String) columnValue;
				metricValueToAdd = columnStringValue;
				metricDataArray.add(columnStringValue);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME,
							"appendClientColumnValueToMetricDataArray()" ,
							"metricValue=" + columnValue);
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"appendClientColumnValueToMetricDataArray()" ,
					"Exit:");
		}
	}

	/**
	 * Returns globalized version of column value.
	 * 
	 * Formats (localizes) the column data according to the metric data type
	 * and the globalization information.
	 * 
	 * @param columnName
	 *            - the column name in the datamart table
	 * @param columnValue
	 *            - Object where actual type depends on the metricDataType
	 * @param metricDataType
	 *            - the metric DataType for the column
	 * @param mid
	 *            - the metric id
	 * @param globalizationInfo
	 *            - used to find the currency and decimal place settings of
	 *            the metric
	 * @param numberFormat
	 *            - number format for numeric values
	 * @param dateFormat
	 *            - date format computed with the client Locale and TimeZone
	 * @param timeFormat
	 *            - time format computed with the client Locale and TimeZone
	 * @param dateTimeFormat
	 *            - date and time format computed with the client Locale and
	 *            TimeZone
	 * @param icuLocale
	 *            - locale to use to globalize the column data
	 * @param icuTimeZone
	 *            - time zone to use to globalize the column data
	 * @return globalized version of column value.
	 * @throws ParseException
	 * @throws InvalidCurrencyCodeException
	 *             if Currency Code is invalid
	 */
	private static String getGlobalizedColumnValue(String columnName,
			Object columnValue, String metricDataType, String mid,
			GlobalizationInfo globalizationInfo, NumberFormat numberFormat,
			DateFormat dateFormat, DateFormat timeFormat,
			DateFormat dateTimeFormat, Locale icuLocale, TimeZone icuTimeZone)
			throws ParseException, InvalidCurrencyCodeException {

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"getGlobalizedColumnValue()" ,
					"Entry: columnName=" + columnName + " columnValue="
							+ columnValue + " metricDataType="
							+ metricDataType + " metricId=" + mid);
		}

		String globalizedColumnValue = null;

		// A null value, such as the TERMINATION_TIME of an active instance, gives a null localized
		// value.
		if (columnValue == null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(
								WsLevel.FINEST,
								CLASSNAME,
								"getGlobalizedColumnValue()" ,
								"Entry: columnValue is null. Returning null as globalized value...");
			}
			return globalizedColumnValue;
		} else {

			if (metricDataType.equalsIgnoreCase("time")) {
				Time timeValue = (Time) columnValue;
				// The time string is read as GMT and then formatted in the client time zone.
				globalizedColumnValue = GlobalizationUtils.formatTime(
						timeFormat, new UTCDate(timeValue.toString(),
								GlobalizationUtils.getGMTTimeZone()),
						icuLocale, icuTimeZone);
			} else if (metricDataType
					.equalsIgnoreCase("date")) {
				Date dateValue = (Date) columnValue;

				// The date value is given a fixed time of 12:00:00 before
				// it is formatted in the client time zone.
				UTCDate date = new UTCDate(dateValue.toString() + "T12:00:00",
							GlobalizationUtils.getGMTTimeZone());
				// Noon GMT keeps the calendar day when shown in any zone within 12 hours of GMT.
				// Midnight would show as the previous day west of GMT.
				globalizedColumnValue = GlobalizationUtils.formatDate(
						dateFormat, date, icuLocale, icuTimeZone);
			} else if (metricDataType
					.equalsIgnoreCase("datetime")) {
				Timestamp timeStampValue = (Timestamp) columnValue;

				String timeStampString = new String(timeStampValue.toString());
				// The fractional seconds are dropped and a 'T' is put between date and time before
				// the value is read as GMT.
				String noMillisecondsTSString = timeStampString.substring(0,
						timeStampString.indexOf(".")).replaceAll(" ", "T");

				globalizedColumnValue = GlobalizationUtils.formatDateTime(
						dateTimeFormat, new UTCDate(noMillisecondsTSString,
								GlobalizationUtils.getGMTTimeZone()),
						icuLocale, icuTimeZone);
			} else if (metricDataType
					.equalsIgnoreCase("decimal")) {

				/**
				 * Globalize decimal value
				 * 
				 * Currency metrics are formatted with the currency code,
				 * other metrics with the configured number of decimal
				 * places (2 by default).
				 */
				double decimalValue = (Double) columnValue;
				boolean isCurrency = false;
				// Currency metrics ignore decimalPlaces. Other decimals use the metric's decimal
				// places, or 2 when the metric has no globalization info.
				long decimalPlaces = 2;
				MetricGlobalizationInfo metricG11nInfo = getMetricG11nInfo(
						globalizationInfo, mid);
				if (metricG11nInfo != null) {
					isCurrency = metricG11nInfo.isCurrency();
					if (isCurrency) {
						globalizedColumnValue = GlobalizationUtils
								.formatCurrency(GlobalizationUtils
										.getCurrencyFormat(metricG11nInfo
												.getCurrencyCode()),
										decimalValue);
					} else {
						decimalPlaces = metricG11nInfo.getDecimalPlaces();
					}
				}
				if (!isCurrency) {
					globalizedColumnValue = GlobalizationUtils
							.formatNumber(numberFormat, decimalValue,
									decimalPlaces);
				}

			} else if (metricDataType
					.equalsIgnoreCase("integer")
					|| metricDataType
							.equalsIgnoreCase("COUNTER")) {
				// Integers get no decimal-places setting unless they are formatted as currency.
				long longValue = (Long) columnValue;
				boolean isCurrency = false;
				MetricGlobalizationInfo metricG11nInfo = getMetricG11nInfo(
						globalizationInfo, mid);
				if (metricG11nInfo != null) {
					isCurrency = metricG11nInfo.isCurrency();
					if (isCurrency) {
						globalizedColumnValue = GlobalizationUtils
								.formatCurrency(GlobalizationUtils
										.getCurrencyFormat(metricG11nInfo
												.getCurrencyCode()),
										longValue);
					}
				}
				if (!isCurrency) {
					globalizedColumnValue = GlobalizationUtils.formatNumber(
							numberFormat, longValue);
				}

			} else if (metricDataType
					.equalsIgnoreCase("duration")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-A")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-NA")) {

				/**
				 * Globalize duration values for each type: duration, stopwatch,
				 * stopwatch - adjusted, and stopwatch - non-adjusted.
				 * 
				 */
				long longValue = (Long) columnValue;
				globalizedColumnValue = GlobalizationUtils.formatDuration(
						longValue, icuLocale);

			} else if (metricDataType
					.equalsIgnoreCase("boolean")) {

				// Boolean values are returned as "true" or "false"
				globalizedColumnValue = ((Boolean) columnValue).toString();

			} else {
				// For strings and unknown types, use the value as a string
				// value
				globalizedColumnValue = (String) columnValue;
			}

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"getGlobalizedColumnValue()" ,
					"Exit: retVal=" + globalizedColumnValue);
		}
		return globalizedColumnValue;
	}

	/**
	 * Determines whether or not column values for a column with the particular
	 * metric data type needs a localized value.
	 * 
	 * Whenever this method is changed, getGlobalizedColumnValue() must be
	 * changed as well.
	 * 
	 * @param metricDataType
	 *            string
	 * @return true if metric needs globalization, else false
	 */
	private static boolean columnNeedsGlobalization(String metricDataType) {

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"columnNeedsGlobalization()" ,
					"Entry: metricDataType=" + metricDataType);
		}

		// initialize boolean to false
		boolean retVal = false;

		// null gives false, so such a column gets one entry in both the ID array and each row.
		if (metricDataType == null) {

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME,
						"columnNeedsGlobalization()" ,
						"Entry: metricDataType is null. Returning false.");
			}

			return retVal;

		} else {

			if (metricDataType.equalsIgnoreCase("time")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("date")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("datetime")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("decimal")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("integer")
					|| metricDataType
							.equalsIgnoreCase("COUNTER")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("duration")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-A")
					|| metricDataType
							.equalsIgnoreCase("STOPWATCH-NA")) {
				retVal = true;
			} else if (metricDataType
					.equalsIgnoreCase("boolean")) {
				// Booleans get no localized entry, even though getGlobalizedColumnValue can format
				// them.
				retVal = false;
			} else {
				// metricDataType is not one of the global data types we know
				// about. Do not globalize the column.
				retVal = false;
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"columnNeedsGlobalization()" ,
					"Exit: retVal=" + retVal);
		}
		return retVal;
	}

	/**
	 * Determine the metric value for the column represented in the resultSet
	 * based on the column's metric DataType. The value may be null if the
	 * column has no value.
	 * 
	 * @param rs
	 *            - ResultSet containing instance data
	 * @param columnName
	 *            - column name of the column
	 * @param metricDataType
	 *            - metric data type of the column
	 * @return column object
	 * @throws SQLException
	 */
	private static Object getColumnValueFromResultSetForCurrentRow(ResultSet rs,
			String columnName, String metricDataType) throws SQLException {
		Object columnObject = null;
		if (metricDataType.equalsIgnoreCase("time")) {

			columnObject = rs.getTime(columnName);
		} else if (metricDataType.equalsIgnoreCase("date")) {
			columnObject = rs.getDate(columnName);
		} else if (metricDataType
				.equalsIgnoreCase("datetime")) {
			columnObject = rs.getTimestamp(columnName);
		} else if (metricDataType
				.equalsIgnoreCase("decimal")) {
			// getDouble and getLong return 0 for SQL NULL, so getString is checked first and null
			// is returned instead.
			if (rs.getString(columnName) != null) {
				columnObject = new Double(rs.getDouble(columnName));
			}
		} else if (metricDataType
				.equalsIgnoreCase("integer")
				|| metricDataType.equalsIgnoreCase("COUNTER")) {
			if (rs.getString(columnName) != null) {
				columnObject = new Long(rs.getLong(columnName));
			}
		} else if (metricDataType
				.equalsIgnoreCase("duration")
				|| metricDataType
						.equalsIgnoreCase("STOPWATCH")
				|| metricDataType
						.equalsIgnoreCase("STOPWATCH-A")
				|| metricDataType
						.equalsIgnoreCase("STOPWATCH-NA")) {
			if (rs.getString(columnName) != null) {

				columnObject = new Long(rs.getLong(columnName));
			}

		} else if (metricDataType
				.equalsIgnoreCase("boolean")) {
			// get column value as a String
			String columnValue = rs.getString(columnName);
			// Convert the value to a Boolean
			if (columnValue != null && columnValue.equals("1")) {
				// Values other than "1" and "0" leave the result null.
				columnObject = Boolean.TRUE;
			} else if (columnValue != null && columnValue.equals("0")) {
				columnObject = Boolean.FALSE;
			}
		} else {
			// For strings and unknown types, use the value as a string value
			columnObject = rs.getString(columnName);
		}

		return columnObject;
	}

	/**
	 * Gets the metric globalization information given a metric id. If no
	 * metricId can be found in the metricInfo list, null is returned.
	 * 
	 * @param globalizationInfo
	 *            - Globalization information from client payload
	 * @param mid
	 *            - the metric id of the metric whose globalization information
	 *            we are interested in
	 * @return MetricGlobalizationInfo instance found in the metricInfoList.
	 *         Returns null if mid could not be found.
	 */
	private static MetricGlobalizationInfo getMetricG11nInfo(
			GlobalizationInfo globalizationInfo, String mid) {
		// getG11nInfoList() must not be null here. IDs are compared ignoring case, and the first
		// match is returned.
		Iterator<MetricGlobalizationInfo> iter = globalizationInfo
				.getG11nInfoList().iterator();
		while (iter.hasNext()) {
			MetricGlobalizationInfo metricG11nInfo = iter.next();
			if (metricG11nInfo.getMetricId().equalsIgnoreCase(mid)) {
				return metricG11nInfo;
			}
		}
		return null;
	}

	/**
	 * Retrieves a metric ID array from the repository using the monitoring
	 * context ID.
	 * 
	 * @param repos
	 * @param reposMCId
	 * @param versionIdLong
	 * @return metric ID String array retrieved using the monitoring context ID
	 * @throws MonitorObjectNotFoundException
	 * @throws DataAccessException
	 */
	private static String[] getReposMetricIDArray(RepositoryAccess repos,
			String reposMCId, long versionIdLong) throws MonitorObjectNotFoundException,
			DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getReposMetricIDArray(RepositoryAccess repos, String reposMCId, long version)" ,
							"Entry");
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getReposMetricIDArray(RepositoryAccess repos, String reposMCId, long version)" ,
							"Exit");
		}

		// Returns every metric ID of the MC in this version. Hidden metrics are removed later,
		// where the ID array and the rows are built.
		return repos.getMetricIdsByMCId(reposMCId, versionIdLong);
	}

	/**
	 * Builds a map containing key=modelVersion, value=list of comma delimited
	 * lists of instance ids in this model version. A list is closed once it
	 * exceeds 20,000 characters.
	 * 
	 * @param instanceIdsAndVers
	 * @return instanceIdsSQLStringForAllVersions
	 */
	private static HashMap<Long, List<String>> getInstanceIdSQLStr(
			List<long[]> instanceIdsAndVers) {

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getInstanceIdStr(List<long[]> instanceIdsAndVers)" ,
							"Entry");

		HashMap<Long, List<String>> instanceIdsSQLStringForAllVersions = new HashMap<Long, List<String>>();

		HashMap<Long, StringBuilder> instanceIdsStringForAllVersions = new HashMap<Long, StringBuilder>();

		// Null or empty input gives an empty map, and the caller's version loop then does nothing.
		if (instanceIdsAndVers != null && instanceIdsAndVers.size() > 0) {
			Iterator<long[]> iter = instanceIdsAndVers.iterator();
			while (iter.hasNext()) {

				long[] instanceIdAndVers = iter.next();
				long instanceId = instanceIdAndVers[0];
				long modelVersion = instanceIdAndVers[1];

				if (!instanceIdsStringForAllVersions.containsKey(modelVersion))
					instanceIdsStringForAllVersions
							.put(modelVersion, new StringBuilder());

				StringBuilder instanceIdStr = instanceIdsStringForAllVersions
						.get(modelVersion);

				if (instanceIdStr.length() > 0)
					instanceIdStr.append(",");

				instanceIdStr.append(Long.toString(instanceId));

				// If this string has more than 20,000 characters, store it
				// and clear out the keyed value
				if (instanceIdStr.length() > 20000) {
					// A string is closed only after it has passed 20,000 characters, so it can be
					// a little longer, and the ID that crosses the limit stays in it. Example:
					// with 8-digit IDs each entry takes 9 characters with its comma, so the
					// 2,223rd ID brings the length to 20,006 and closes the string.
					if (!instanceIdsSQLStringForAllVersions
							.containsKey(modelVersion))
						instanceIdsSQLStringForAllVersions.put(modelVersion,
								new ArrayList<String>());
					instanceIdsSQLStringForAllVersions.get(modelVersion).add(
							instanceIdStr.toString());
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,
								"getInstanceIdStr(List<long[]> instanceIdsAndVers)" ,
								"Instance ID SQL String for version "
										+ modelVersion + ": "
										+ instanceIdStr.toString());
					// Removing the builder makes the next ID of this version start a new string
					// through the containsKey check above.
					instanceIdsStringForAllVersions.remove(modelVersion);
				}
			}

			// Walk through all keyed model versions and make sure we got the
			// last element clearly out.
			Iterator<Long> keys = instanceIdsStringForAllVersions.keySet()
					.iterator();
			// The remaining builders hold at most 20,000 characters each, since longer ones were
			// closed in the loop. They are added last, so each version's list ends with its
			// shortest string.
			while (keys.hasNext()) {
				long modelVersion = keys.next();
				StringBuilder instanceIdStr = instanceIdsStringForAllVersions
						.get(modelVersion);
				// Add to the key-ed value construct
				if (!instanceIdsSQLStringForAllVersions
						.containsKey(modelVersion))
					instanceIdsSQLStringForAllVersions.put(modelVersion,
							new ArrayList<String>());
				List<String> entry = instanceIdsSQLStringForAllVersions
						.get(modelVersion);
				if (instanceIdStr.length() > 0)
					entry.add(instanceIdStr.toString());

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getInstanceIdStr(List<long[]> instanceIdsAndVers)" ,
							"Instance ID SQL String for version "
									+ modelVersion + ": "
									+ instanceIdStr.toString());
			}

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getInstanceIdStr(List<long[]> instanceIdsAndVers)" ,
							"Exit");

		return instanceIdsSQLStringForAllVersions;
	}

	/**
	 * determines the last page of instance data given the record count and
	 * page size specifications.
	 * 
	 * @param recordCount
	 *            - total number of instances
	 * @param pageSize
	 *            - instance count per page
	 * @return - first row number; corresponding page number
	 */
	private static List<Number> getStartingRowNumOfLastPage(long recordCount,
			long pageSize) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getStartingRowNumOfLastPage(int recordCount, long pageSize)" ,
					"Entry: recordCount=" + recordCount + " pagesize="
							+ pageSize);
		}

		long startRowNum = 1;
		int pageNum = 1;

		// When recordCount is at most pageSize, or pageSize is 0, the last page is page 1 starting
		// at row 1.
		if ((recordCount > pageSize) && (pageSize != 0)) {

			// recordCount / pageSize is already integer division of longs, so Math.floor leaves it
			// unchanged. Example: 95 records with page size 10 give 9 full pages.
			double recordNumPerPage = Math.floor(recordCount / pageSize);
			// see if the last page is a partial page
			if (recordCount % pageSize > 0) {

				// Partial last page: 95 records at 10 per page give page 10 starting at row 91.
				pageNum = (int) recordNumPerPage + 1;
				startRowNum = (((int) recordNumPerPage) * pageSize) + 1;
			} else {

				// Exact fit: 100 records at 10 per page give page 10, also starting at row 91.
				pageNum = (int) recordNumPerPage;
				startRowNum = (((int) recordNumPerPage) - 1) * pageSize + 1;
			}
		}

		List<Number> retVal = new ArrayList<Number>();
		retVal.add(0, startRowNum);
		retVal.add(1, pageNum);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getStartingRowNumOfLastPage(int recordCount, long pageSize)" ,
					"Exit: startRowNum=" + startRowNum + " lastPageNum="
							+ pageNum);
		}
		return retVal;
	}

}
