/*
 * Answers read requests about monitor models, choosing the query by how many "/"-separated
 * segments the request URI has. Five segments list every model with its versions, six list the
 * versions of the model at index 5, and eight return the display name of the version at index 7.
 * Each call takes a RepositoryAccess from the RepositoryAccessFactory and closes it in a finally
 * block. Most lookup and parsing failures become status fields on the JSON response, while a
 * DataAccessException, and any exception a branch does not catch, goes to the caller.
 */
package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.wbimonitor.rest.security.filter.RepositoryAccessFactory;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class ModelHandler extends URIHandler {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private static final String CLASSNAME = ModelHandler.class.getName();

    protected static Logger logger = Logger.getLogger(CLASSNAME,
			"com.ibm.wbimonitor.rest.handlers.messages");
    
    /**
     * Source of the RepositoryAccess used by retrieve; only the one-argument constructor sets it.
     */
    private RepositoryAccessFactory factory = null;

    public ModelHandler() 
    {
    	
    }
    
	public ModelHandler(RepositoryAccessFactory factory) 
	{
		this.factory = factory;
	}
	
	public JSONObject retrieve(JSONObject input)
			throws DataAccessException, SQLException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"retrieve(JSONObject input)", "Entry");
		}


		String requestUri = (String)input.get("requestUri");

		String[] path = requestUri.split("/");

		JSONObject response = new com.ibm.json.java.JSONObject();

		// Obtained before the try, so the finally block below closes it on every return inside the
		// try, including the early returns of the 8-segment branch.
		RepositoryAccess reposAccess = factory.getRepos();

		try {
			if (path.length == 5) {
				JSONArray all_models_array = new JSONArray();

				// Called outside the inner try, so an exception here gets no general error status;
				// it meets only the outer catches or reaches the caller.
				String[] all_model_ids = reposAccess.getAllModelIds();

				// Any exception while reading one model's versions or info aborts the whole
				// listing: no payload is set and the general error status is returned instead.
				try {
					for (int i = 0; i < all_model_ids.length; i++) {
						JSONObject model_JSON_object = new com.ibm.json.java.JSONObject();

						// Model ids come back in repository form and are converted to feed form
						// for the response.
						model_JSON_object.put("Model ID", HandlerUtils
									.convertReposIdToFeedId(all_model_ids[i]));
						
						JSONArray versions_array = new JSONArray();
						long[] version_ids = reposAccess.getModelVersions(all_model_ids[i]);

						for (int j = 0; j < version_ids.length; j++) {
							Properties p = reposAccess.getModelInfoByModelId(
									all_model_ids[i], version_ids[j]);
							JSONObject version_JSON_object = new JSONObject();

							version_JSON_object.put("Model Display Name", p
									.getProperty("displayName"));
							version_JSON_object.put("Version", version_ids[j]);

							versions_array.add(version_JSON_object);
						}

						model_JSON_object.put("Versions", versions_array);
						
						all_models_array.add(model_JSON_object);
					}

					response.put("payload", all_models_array);
					setOkResultStatus(response);
				} catch (Exception e) {
					setGeneralThrowableStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
				}

			} else if (path.length == 6) {
				String model_id = path[5];
				JSONObject payload = new com.ibm.json.java.JSONObject();
				JSONArray versions_array = new JSONArray();
				try {
					// The repository id is the URI segment with "/" prepended, so segment "M1" is
					// looked up as "/M1", while the payload echoes "M1" without the prefix.
					long[] version_ids = reposAccess.getModelVersions("/"+model_id);
					for (int i = 0; i < version_ids.length; i++) {
						Properties p = reposAccess.getModelInfoByModelId("/"+model_id,
								version_ids[i]);
						JSONObject version_JSON_object = new JSONObject();

						version_JSON_object.put("Model Display Name", p
								.getProperty("displayName"));
						version_JSON_object.put("Version", version_ids[i]);

						versions_array.add(version_JSON_object);
					}
					payload.put("Model ID", model_id);
					payload.put("Versions", versions_array);
				
					response.put("payload", payload);
					setOkResultStatus(response);
				} catch (MonitorObjectNotFoundException e) {
					setMonitorObjectNotFoundStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
				}

			} else if (path.length == 8) {
				String model_id = path[5];
				String versionId = path[7];
				// A non-numeric version segment throws NumberFormatException, which the outer
				// catch answers with the URI-not-supported status.
				long version_id = new Long(versionId).longValue();

				boolean modelVersionExists = false;

				try {
					modelVersionExists = HandlerUtils.modelVersionExists(
							reposAccess, model_id, version_id);
				} catch (java.sql.SQLException e) {
					setSQLExceptionStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
					return response;
				} catch (MonitorObjectNotFoundException e) {
					setMonitorObjectNotFoundStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
					return response;
				}

				// A missing version gets a not-found status built from the model id and version;
				// this overload returns the message so it can be logged.
				if (!modelVersionExists) {

					String msg = setMonitorObjectNotFoundStatus(
							response, RepositoryConstants.MODEL_VERSION,
							version_id, model_id);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)",msg);
					}
					return response;
				}

				JSONObject payload = new JSONObject();
				String model_display_name = "";

				try {
					model_display_name = HandlerUtils.getModelName(
							reposAccess, model_id, version_id);
				} catch (java.sql.SQLException e) {
					setSQLExceptionStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, CLASSNAME,
								"retrieve(JSONObject input)", "Exit");
					}
					return response;
				} catch (MonitorObjectNotFoundException e) {
					// This case will never happen because the model version
					// check
					// was done already.
					setMonitorObjectNotFoundStatus(response, e);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"retrieve(JSONObject input)", null, e);
					}
				}

				payload.put("Model ID", model_id);
				payload.put("Version", new Long(version_id));
				payload.put("Model Display Name", model_display_name);

				response.put("payload", payload);
				setOkResultStatus(response);
			} else {
				setURINotSupportedStatus(response);
			}
		} catch (NumberFormatException e){
			setURINotSupportedStatus(response);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"retrieve(JSONObject input)", null, e);
			}
		} catch (com.ibm.wbimonitor.repository.DataAccessException de) {
			// Rethrown unchanged; the finally block still closes the connection before the
			// exception reaches the caller.
			throw de;
		} 
		finally
		{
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

}
