package com.ibm.wbimonitor.csv.generator;

import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Builds tab-delimited text with quoted fields from monitor instance JSON. It writes an optional
 * header row, then one row per instance that has metric data. All members are static.
 */
public class CSVGenerator {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
	private static final String CLASSNAME = CSVGenerator.class.getName();
	protected static Logger logger = Logger.getLogger(CLASSNAME);

	// Used as the delimiter between the columns
	protected static final String TAB_DELIMITER = "\t";

	// Used to add a new line
	protected static final String NEWLINE_CHAR = System
			.getProperty("line.separator");

	/**
	 * <p>
	 * This method is used to convert instance data as a JSON string to a simple
	 * CSV formatted string. The format of the of the JSON is as follows:
	 * </p>
	 * 
	 * <pre>
	 * {
	 *   "Metric ID Array" : [
	 *       "m1",
	 *       "m2",
	 *       ...
	 *   ],
	 *   "MCID" : "mymcid",
	 *   "Model ID" : "mymodelid",
	 *   "Version" : "1234",
	 *   "Instance Data" : [
	 *      {
	 *        "Metric Data" :
	 *        	[
	 *        		data1,
	 *        		data2,
	 *        		...
	 *        	]
	 *      },
	 *      ...
	 *   ]
	 *   }
	 * </pre>
	 * 
	 * @param instanceJSONSerialized
	 *            the instance data as a serialized JSON object
	 * @param addHeaders
	 *            true if a header row with the metric display names is written
	 * @param durationNF
	 *            Number format used for formatting duration values if present
	 * @return an empty string if instanceJSONSerialized is null or empty, if
	 *         the JSON object does not have a Metric ID Array, or if no metric
	 *         information was found. Otherwise, returns the String that
	 *         represents the CSV values for the JSON object.
	 * 
	 * @throws SQLException
	 * @throws IOException
	 * @throws DataAccessException
	 * @throws InvalidPayloadException
	 *             if the payload cannot be parsed as JSON
	 */
	public static String generateCSVFromInstanceJSON(
			String instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF) 
	throws SQLException, IOException, DataAccessException, InvalidPayloadException 
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"generateCSVFromInstanceJSON(JSONObject instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF)",
							"Entry");
		}

		// Blank or whitespace-only input yields an empty string, not null, despite the log text.
		if (instanceJSONSerialized == null
				|| instanceJSONSerialized.trim().length() == 0) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"generateCSVFromInstanceJSON(JSONObject instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF)",
								"Exit: instanceJSONSerialized is null or empty. Returning null...");
			}

			return "";
		}

		JSONObject instanceJSON = null;
		try{
			// The top-level JSON must be an object. A parse failure surfaces as
			// InvalidPayloadException rather than IOException.
			instanceJSON = (JSONObject)ResourceUtils.getJSONArtifact(instanceJSONSerialized);
		} catch (IOException e){
			throw new InvalidPayloadException(ResourceUtils.setSerializeJSONError());
		}

		// If the instance JSON object does not have a Metric ID array,
		// then log a FINER message and return an empty string.
		if (instanceJSON.containsKey("Metric ID Array")) {
			
			// The repository connection is only needed for the metric lookup. It is closed before
			// any rows are built.
			RepositoryAccess repos = new RepositoryAccess();
			List<String[]> metricIDAndNameAndTypeArray = null;
			try {
				metricIDAndNameAndTypeArray = getMetricDisplayNamesAndDataTypes(
						repos, instanceJSON);
			} finally {
				repos.closeConnection();
			}

			if (metricIDAndNameAndTypeArray == null
					|| metricIDAndNameAndTypeArray.isEmpty()) {
				// With no resolvable metrics the result is an empty string, even when headers were
				// requested.
				return "";
			}

			StringBuilder csvBuf = new StringBuilder();

			if (addHeaders) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									CLASSNAME,
									"generateCSVFromInstanceJSON(JSONObject instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF)",
									"Writing CSV header row");
				}

				// Passing null instance data makes writeCSVRow emit display names instead of
				// values.
				writeCSVRow(csvBuf, metricIDAndNameAndTypeArray, null,
						durationNF);
			}

			writeInstanceRowsIntoCSV(csvBuf, instanceJSON,
					metricIDAndNameAndTypeArray, durationNF);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"generateCSVFromInstanceJSON(JSONObject instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF)",

								"Exit: csvBuf=" + csvBuf.toString());
			}

			// Return the contents of the CSV buffer.
			return csvBuf.toString();

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"generateCSVFromInstanceJSON(JSONObject instanceJSONSerialized, boolean addHeaders, NumberFormat durationNF)",
								"Exit: instanceJSON does not contain metricId array. Returning null...");
			}
			return "";
		}

	}

	/**
	 * This method gets the metric display names and data types from the
	 * Repository for every metric ID in the instance JSON, and afterwards
	 * resolves which of the non-Localized and Localized versions of a metric
	 * are shown.
	 * 
	 * @param repos
	 *            repository access used to look up the metric information
	 * @param instanceJSON
	 *            the instance JSON object
	 * @return a list of entries {metric ID, display name, data type, keepIt,
	 *         divideBy1000}
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	@SuppressWarnings({ "unchecked" })
	private static List<String[]> getMetricDisplayNamesAndDataTypes(
			RepositoryAccess repos, JSONObject instanceJSON)throws SQLException,
			DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getMetricDisplayNamesAndDataTypes(RepositoryAccess repos, JSONObject instanceJSON)",
							"Entry");
		}

		// Get the metrics and keys from the JSON
		JSONArray uriMetricIDArray = (JSONArray) instanceJSON
				.get("Metric ID Array");
		String modelID = (String) instanceJSON.get("Model ID");
		// Model ID and MCID are only used to turn URI metric IDs into repository metric IDs.
		String mcid = (String) instanceJSON.get("MCID");
		long version = 0;
		if (instanceJSON.containsKey("Version")) {
			// Version arrives as a string and must parse as a long, otherwise
			// NumberFormatException is thrown. When the key is absent, version 0 is passed to the
			// repository.
			version = Long.valueOf((String) instanceJSON.get("Version"));
		}

		// Create the containers.
		ArrayList<String[]> metricIDAndNameAndTypeArray = new ArrayList<String[]>();

		if (uriMetricIDArray == null || uriMetricIDArray.isEmpty()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getMetricDisplayNamesAndDataTypes(RepositoryAccess repos, JSONObject instanceJSON)",
								"Exit: Metric ID array is null or empty.");
			}

			return metricIDAndNameAndTypeArray;
		}

		// Loop through each metric URI ID and get the metric display name.
		for (Iterator<?> metricIDIter = uriMetricIDArray.iterator(); metricIDIter
				.hasNext();) {
			String uriMetricID = (String) metricIDIter.next();
			String metricID = ResourceUtils.convertURIMetricIdToReposMetricId(
					modelID, mcid, uriMetricID);
			Properties info = null;
			try {
				// A metric the repository does not know about is not an error. Its name and type
				// stay null, and its column is still written.
				info = repos.getMetricInfo(metricID, version);
			} catch (MonitorObjectNotFoundException e) {
				// leave info null; name and type stay unset
			}

			// Add the metric ID, metric display name, metric data type
			// to the list.
			String[] metricInfo = new String[5];
			// Entry layout: [0] URI metric ID, [1] display name, [2] data type, [3] keepIt, [4]
			// divideBy1000. Flags are stored as strings and read back with Boolean.parseBoolean.
			metricInfo[0] = uriMetricID;
			if (info != null && !info.isEmpty()) {
				metricInfo[1] = info.getProperty("displayName");
				metricInfo[2] = info.getProperty("metricType");
			} else {
				metricInfo[1] = null;
				metricInfo[2] = null;
			}
			// keepIt and divideBy1000 are resolved in the next pass
			metricInfo[3] = "true"; // keepIt
			metricInfo[4] = "false"; // divideBy1000
			metricIDAndNameAndTypeArray.add(metricInfo);
		} // end for

		// Now, make another pass of the metric list: for each Localized
		// metric, take the display name and data type of the matching
		// non-Localized metric.
		for (Iterator<String[]> metricIDAndNameAndTypeArrayIter = metricIDAndNameAndTypeArray
				.iterator(); metricIDAndNameAndTypeArrayIter.hasNext();) {
			String[] metricIDAndNameAndTypeArrayEntry = metricIDAndNameAndTypeArrayIter
					.next();
			String metricIDNonLocalized = metricIDAndNameAndTypeArrayEntry[0];
			// Only Localized entries drive the pairing. Non-Localized entries are changed only
			// through their Localized partner.
			if (metricIDNonLocalized.indexOf("Localized") == -1)
				continue;

			for (Iterator<String[]> metricIDAndNameAndTypeArrayIter2 = metricIDAndNameAndTypeArray
					.iterator(); metricIDAndNameAndTypeArrayIter2.hasNext();) {
				String[] metricIDAndNameAndTypeArrayEntry2 = metricIDAndNameAndTypeArrayIter2
						.next();
				String metricIDNonLocalized2 = metricIDAndNameAndTypeArrayEntry2[0];

				// An entry named "X Localized" pairs with the entry named exactly "X". Only the
				// first such partner is used. An entry whose ID merely contains "Localized" but
				// has no partner keeps its own repository name and type.
				if (metricIDNonLocalized.equals(metricIDNonLocalized2
						+ " Localized")) {
					// If the partner was not found in the repository, nothing is copied. The
					// Localized entry keeps whatever its own lookup gave, which may be null.
					if ( metricIDAndNameAndTypeArrayEntry2[1] ==null || metricIDAndNameAndTypeArrayEntry2[2] == null)
						break;
					metricIDAndNameAndTypeArrayEntry[2] = metricIDAndNameAndTypeArrayEntry2[2];
					// Type names are matched case-insensitively. Any of these four marks a time
					// metric.
					if (metricIDAndNameAndTypeArrayEntry[2]
							.equalsIgnoreCase("duration")
							|| metricIDAndNameAndTypeArrayEntry[2]
									.equalsIgnoreCase("STOPWATCH")
							|| metricIDAndNameAndTypeArrayEntry[2]
									.equalsIgnoreCase("STOPWATCH-A")
							|| metricIDAndNameAndTypeArrayEntry[2]
									.equalsIgnoreCase("STOPWATCH-NA")) {
						// Time metric: the Localized column gets the
						// " Localized" display name and the non-Localized
						// column is divided by 1000
						metricIDAndNameAndTypeArrayEntry[1] = metricIDAndNameAndTypeArrayEntry2[1]
								+ " Localized";
						// Both columns stay in the output. Example: with type duration and display
						// name "Duration", the headers are "Duration" and "Duration Localized",
						// and a raw value of 90000 in the non-Localized column is written as
						// durationNF.format(90.0).
						metricIDAndNameAndTypeArrayEntry2[4] = "true"; // divide
																		// the
																		// non-Localized
																		// column by 1000
					} else { // Not a time metric: the Localized column
								// shows the non-Localized metric's display
								// name.
						metricIDAndNameAndTypeArrayEntry[1] = metricIDAndNameAndTypeArrayEntry2[1];
						// For other types, only the Localized column is written, and it carries
						// the plain display name. A pair like "state"/"state Localized" therefore
						// yields a single column.
						metricIDAndNameAndTypeArrayEntry2[3] = "false"; // exclude
																		// the
																		// non-Localized
																		// column
					}
					break;
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			for (Iterator<String[]> metricIDAndNameAndTypeArrayIter = metricIDAndNameAndTypeArray
					.iterator(); metricIDAndNameAndTypeArrayIter.hasNext();) {
				String[] metricIDAndNameAndTypeArrayEntry = metricIDAndNameAndTypeArrayIter
						.next();
				String metricID = metricIDAndNameAndTypeArrayEntry[0];
				String metricDisplayName = metricIDAndNameAndTypeArrayEntry[1];
				String metricDataType = metricIDAndNameAndTypeArrayEntry[2];
				String keepIt = metricIDAndNameAndTypeArrayEntry[3];
				String divideBy1000 = metricIDAndNameAndTypeArrayEntry[4];

				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getMetricDisplayNamesAndDataTypes(RepositoryAccess repos, JSONObject instanceJSON)",
								"metricId=" + metricID + ", metricDisplayName="
										+ metricDisplayName
										+ ", metricDataType=" + metricDataType
										+ ", keepIt=" + keepIt
										+ ", divideBy1000=" + divideBy1000);
			}
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getMetricDisplayNamesAndDataTypes(RepositoryAccess repos, JSONObject instanceJSON)",
							"Exit");
		}

		return metricIDAndNameAndTypeArray;
	}

	/**
	 * Write instance data into the CSV, one row per instance that has
	 * metric data.
	 * 
	 * @param csvBuf
	 * @param instanceJSON
	 * @param metricIDAndNameAndTypeArray
	 * @param durationNF
	 *            Number format used for formatting duration values
	 * @throws IOException
	 */
	private static void writeInstanceRowsIntoCSV(StringBuilder csvBuf,
			JSONObject instanceJSON, List<String[]> metricIDAndNameAndTypeArray, NumberFormat durationNF)
			throws IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"writeInstanceDataIntoCSV(StringBuilder csvBuf, JSONObject instanceJSON, List<String[]> metricIDAndNameAndTypeArray, NumberFormat durationNF)",
							"Entry");
		}

		if (instanceJSON.containsKey("Instance Data")) {
			// Create a array associated with the "Instance Data" key.
			JSONArtifact obj = (JSONArtifact) instanceJSON.get("Instance Data");
			JSONArray resultSet = new JSONArray();
			// "Instance Data" may be a single object or an array. A single object is wrapped so
			// both forms go through the same loop.
			if (obj instanceof JSONObject) {
				resultSet.add((JSONObject)obj);
			} else {
				resultSet = (JSONArray) instanceJSON.get("Instance Data");
			}

			// If there is no instance data, then log a FINER message and
			// return.
			if (resultSet == null || resultSet.size() == 0) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									CLASSNAME,
									"writeInstanceDataIntoCSV(StringBuilder csvBuf, JSONObject instanceJSON, List<String[]> metricIDAndNameAndTypeArray, NumberFormat durationNF)",
									"Exit: the instance data is empty.");
				}
				return;
			}

			// Create an iterator to go through the array.
			// Each element is an instance object that may contain the
			// Metric Data array.
			Iterator<?> iter = resultSet.iterator();
			
			while (iter.hasNext()) {
				JSONObject instance = (JSONObject) iter.next();
				// Instances without a Metric Data key produce no row at all.
				if (instance.containsKey("Metric Data")) {
					JSONArray metricDataArray = (JSONArray) instance
							.get("Metric Data");
					writeCSVRow(csvBuf, metricIDAndNameAndTypeArray,
							metricDataArray, durationNF);
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"writeInstanceDataIntoCSV(StringBuilder csvBuf, JSONObject instanceJSON, List<String[]> metricIDAndNameAndTypeArray, NumberFormat durationNF)",
							"Exit");

		}
	}

	/**
	 * Each column of a row is delimited by a TAB character, and each row is
	 * terminated by a NEWLINE character.
	 * 
	 * @param csvBuf
	 * @param metricIDAndNameAndTypeArray
	 * @param instanceData
	 * @param durationNF -
	 *            Number format used for formatting duration values if present
	 * @throws IOException
	 */
	private static void writeCSVRow(StringBuilder csvBuf,
			List<String[]> metricIDAndNameAndTypeArray,
			JSONArray instanceData, NumberFormat durationNF) throws IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"writeCSVRow(StringBuilder csvBuf, List<String[]> metricIDAndNameAndTypeArray, JSONArray instanceData, NumberFormat durationNF)",
							"Entry");
		}

		// If the instanceData array is not null and not empty, then the row
		// contains the values, otherwise, it contains the metric display names
		boolean containsData = true;
		// Null or empty instance data selects the header form of the row.
		if (instanceData == null || instanceData.isEmpty()) {
			containsData = false;
		}

		// Whether the next column written is the first of the row; no TAB
		// delimiter is written before the first column.
		boolean isFirstColumn = true;

		// Loop through each metric URI ID.
		for (int j = 0; j < metricIDAndNameAndTypeArray.size(); j++) {
			String[] metricIDAndNameAndTypeArrayEntry = metricIDAndNameAndTypeArray
					.get(j);
			String metricDisplayName = metricIDAndNameAndTypeArrayEntry[1];
			boolean keepIt = Boolean.parseBoolean(metricIDAndNameAndTypeArrayEntry[3]);
			boolean divideBy1000 = Boolean.parseBoolean(metricIDAndNameAndTypeArrayEntry[4]);

			// Dropped columns are skipped before the delimiter is written, so no empty column or
			// extra tab appears.
			if (!keepIt)
				continue;

			// Add this metric to the CSV line.
			if (isFirstColumn)
				isFirstColumn = false;
			else
				csvBuf.append(TAB_DELIMITER);
			if (containsData) {
				Object metricData = null;
				// Index j counts all entries, including dropped ones. The Metric Data array must
				// therefore line up position by position with the Metric ID Array and be at least
				// as long.
				metricData = instanceData.get(j);
				// A null value writes only the opening quote. The closing quote appended after the
				// branch then completes an empty field ("").
				if (metricData == null) {
					// Case: no value for this metric; write an empty
					// quoted field.
					csvBuf.append("\"");
				} else {
					if ( divideBy1000 ) {
						// This is a duration (or other time unit) so divide by 1000 and format the output.
						double temp = ((Number) metricData).doubleValue() / 1000;
						//format the metricData according to durationNF
						csvBuf.append("\"");
						csvBuf.append(durationNF.format(temp));
					} else if (metricData instanceof Number) {
						csvBuf.append("\"");
						csvBuf.append((Number)metricData);
					}

					// Check if the data is from a Boolean metric.
					else if (metricData instanceof Boolean) {
						csvBuf.append("\"");
						csvBuf.append((Boolean)metricData);
					} else {
						// Adding a Double Quote beside existing one in order to escape (") to ("")
						// according to excel format need.
						if (((String)metricData).indexOf("\"") != -1) {
							metricData = ((String)metricData).replaceAll("\"", "\"\"");
						}
						csvBuf.append("\"");
						csvBuf.append(new String(((String)metricData).getBytes("UTF-8"), "UTF-8"));
					}

				}

			} else {
				// Case: This JSON does NOT contain instance data.
				// Instead of providing data, this routine is being called
				// to print the column headers of the CSV table.

				// Adding a Double Quote beside existing one in order to escape (") to ("")
				// according to excel format need.
				if (metricDisplayName == null) {
					metricDisplayName = "";
				}
				if (metricDisplayName.indexOf("\"") != -1) {
					metricDisplayName = metricDisplayName.replaceAll("\"", "\"\"");
				}

				csvBuf.append("\"");
				csvBuf.append(new String(metricDisplayName.getBytes("UTF-8"), "UTF-8"));

			}
			// Every kept column is wrapped in double quotes, whatever its type.
			csvBuf.append("\"");
		} // end for (metric iterator)

		// Rows end with the platform line separator, so output differs between Windows and Unix
		// hosts.
		csvBuf.append(NEWLINE_CHAR);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"writeCSVRow(StringBuilder csvBuf, List<String[]> metricIDAndNameAndTypeArray, JSONArray instanceData, NumberFormat durationNF)",
							"Exit");
		}
	}
}
