/*
 * Serves read requests for the metrics of one monitoring context, chosen by positions in the
 * request URI. retrieve splits the URI on "/", takes the model id from segment 5 and, for 9 or 11
 * segments, the context id alone or a version plus a context id. It then builds a JSON response
 * whose payload echoes those ids and holds a metric array that retrieveMetricArray fills. A
 * RepositoryAccess is created per call and closed in retrieve's finally block.
 */
package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class MetricHandler extends URIHandler {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private static final String CLASSNAME = MetricHandler.class.getName();

    protected static Logger logger = Logger.getLogger(CLASSNAME,
			"com.ibm.wbimonitor.rest.handlers.messages");


	public JSONObject retrieve(JSONObject input)
			throws DataAccessException, SQLException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieve(JSONObject input)", "Entry");
		}

		// A leading "/" yields an empty element at index 0, and String.split drops trailing empty
		// elements, so a trailing "/" leaves the segment count unchanged.
		String requestUri = (String)input.get("requestUri");

		String[] path = requestUri.split("/");

		JSONArray all_metrics_array = new JSONArray();
		JSONObject payload = new JSONObject();
		JSONObject response = new com.ibm.json.java.JSONObject();
		RepositoryAccess reposAccess = new RepositoryAccess();

		String feedmodel_id = path[5];

		try {
			// With 9 segments only the context is named, at index 7, and version 0 is passed to
			// the repository.
			if (path.length == 9) {

					String monitored_context_id = path[7];
					String rmc_id = HandlerUtils.convertURIIdToReposId(
							feedmodel_id, monitored_context_id);
					long repos_model_version = 0L;

					payload.put("Model ID", feedmodel_id);
					payload.put("MCID", monitored_context_id);
					payload.put("Metric Array", all_metrics_array);

					// The payload is attached before the repository lookup, so if that lookup
					// throws MonitorObjectNotFoundException the response still carries it next to
					// the not-found status.
					response.put("payload", payload);
					retrieveMetricArray(reposAccess, all_metrics_array, rmc_id,
							repos_model_version);
					setOkResultStatus(response);
			} else if (path.length == 11) { // both version and monitor context
											// id are specified

					String monitored_context_id = path[9];
					
					// With 11 segments index 7 holds the version and index 9 the context id; a
					// non-numeric version makes new Long throw NumberFormatException, answered
					// below as an unsupported URI.
					String feedmodel_version = path[7];

					String rmc_id = HandlerUtils.convertURIIdToReposId(
							feedmodel_id, monitored_context_id);

					long repos_model_version = new Long(feedmodel_version)
							.longValue();

					payload.put("Model ID", feedmodel_id);
					payload.put("Version", feedmodel_version);
					payload.put("MCID", monitored_context_id);
					payload.put("Metric Array", all_metrics_array);

					response.put("payload", payload);
					retrieveMetricArray(reposAccess, all_metrics_array, rmc_id,
							repos_model_version);
					setOkResultStatus(response);
			} else {
				setURINotSupportedStatus(response);
			}
		} catch (NumberFormatException e) {
			setURINotSupportedStatus(response);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
			}
		} catch (MonitorObjectNotFoundException e) {
			setMonitorObjectNotFoundStatus(response, e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
			}
		} finally {
			// Once the try block is entered, the connection is closed on every exit, including a
			// DataAccessException or SQLException passed on to the caller.
			reposAccess.closeConnection();
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieve(JSONObject input)", "Exit");
		}
		return response;
	}

	protected JSONObject create(JSONObject input) {
		return null;
	}

	protected JSONObject update(JSONObject input) {
		return null;
	}

	protected JSONObject delete(JSONObject input) {
		return null;
	}

	private JSONObject getDummyActiveIndicatorMetric()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getDummyActiveIndicatorMetric()", "Entry");
		}
		JSONObject metricJSON = new JSONObject();

		metricJSON.put("Metric ID", "COMPLETED");
		metricJSON.put("Metric Name", "COMPLETED");
		metricJSON.put("Metric Type", "boolean");
		metricJSON.put("Metric Sortable", true);
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getDummyActiveIndicatorMetric()", "Exit");
		}
		return metricJSON;
	}
	
	/**
	 * Appends one JSON object per metric id of the context at the given version to mcArray, in the
	 * order the repository returns the ids; repository exceptions go to the caller.
	 */
	private void retrieveMetricArray(RepositoryAccess repos,
			JSONArray mcArray, String reposMCId, long reposVersion)
			throws SQLException, MonitorObjectNotFoundException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, String reposMCId, long versionIdLong)",
							"Entry" + ": reposMCId=" + reposMCId + " versionIdLong=" + reposVersion);
		}

		String[] mids = repos.getMetricIdsByMCId(reposMCId,
				reposVersion);

		// Null or empty ids leave mcArray unchanged, so retrieve answers with an empty metric
		// array and OK status.
		if (mids == null || mids.length <= 0) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, String reposMCId, long versionIdLong)",
								"Exit");
			}
			return;
		}

		for (int j = 0; j < mids.length; j++) {

			JSONObject metric = new JSONObject();
			Properties p = repos.getMetricInfo(mids[j], reposVersion);
			// The repository id is converted back to feed form, and name, type and sortable are
			// copied as strings; getProperty gives null for a missing key.
			metric.put("Metric ID", HandlerUtils
					.convertReposIdToFeedId(mids[j]));
			metric.put("Metric Name", p
					.getProperty("displayName"));
			metric.put("Metric Type", p
					.getProperty("metricType"));
			metric.put("Metric Sortable", p
					.getProperty("isSortable"));

			mcArray.add(metric);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, String reposMCId, long versionIdLong)",
							"Exit");
		}
	}

}
