/*
 * Static request handlers for dashboard alerts and alert subscriptions: each takes a user ID plus
 * request parameters or a payload, calls the ManageDashboardAlerts or ManageAlertSubscriptions
 * singleton, and returns a serialized JSON string holding either a result or an error status built
 * by ResourceUtils. The list and detail handlers first parse the payload with getJSONArtifact and
 * turn it into locale, time zone and per-metric formatting through getG11NInfo. They then map each
 * service record to a JSONObject with fixed display-name keys. The forward, update and delete
 * handlers send entries to the service one at a time and stop at the first invalid entry or
 * failure, so earlier entries stay applied. updateAlertSubscriptions instead checks every entry
 * and sends the whole batch in one call only if all of them pass.
 */
package com.ibm.wbimonitor.actionmgr.resources.apis;

import com.ibm.icu.util.TimeZone;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.AlertSubscriptionException;
import com.ibm.wbimonitor.actionmgr.exception.AlertSubscriptionSecurityException;
import com.ibm.wbimonitor.actionmgr.exception.DashboardAlertException;
import com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils;
import com.ibm.wbimonitor.actionmgr.handling.QueryType;
import com.ibm.wbimonitor.actionmgr.handling.UserQueryManager;
import com.ibm.wbimonitor.actionmgr.handling.VOActionHandlerInfo;
import com.ibm.wbimonitor.actionmgr.service.ManageAlertSubscriptions;
import com.ibm.wbimonitor.actionmgr.service.ManageDashboardAlerts;
import com.ibm.wbimonitor.actionmgr.service.types.AlertSubscription;
import com.ibm.wbimonitor.actionmgr.service.types.AlertSubscriptionUpdate;
import com.ibm.wbimonitor.actionmgr.service.types.DashboardAlertInfo;
import com.ibm.wbimonitor.actionmgr.service.types.DashboardAlertInfoShort;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.resources.apis.ResourceAccess;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.resources.g11n.MetricGlobalizationInfo;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * This class is the engine for the resource. 
 * 
 */
public class AlertResourceAccess extends ResourceAccess {

    /**
     * Constant for the copyright notice.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2008.";
    
	/**
	 * Class name for logging purposes.
	 */
	private static final String CLASSNAME = AlertResourceAccess.class.getName();

	/**
	 * Handle for the logger.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * This method gets the list of alerts.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return the list of alerts of the given user
	 */
	public static String getAlerts(String userID, HashMap<String, Object> parameters, String payload) {
        // Each log call sits inside an isLoggable check, so the entry message, which concatenates
        // the parameter map and the payload, is built only when FINER tracing is on.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getAlerts(String userId, HashMap<String, Object> parameters, String payload)", 
                "Entry: userId=" + userID + 
                " parameters=" + parameters + " payload=" + payload);
        }
		
		// Get parameters from the request
		int pageNum;
		int pageSize;
		String sortCol, sortOrder;

		// Initialize our response
		JSONArray jsonAlertArray = new JSONArray();
		JSONObject jsonAlert;
		// One-element array used as an out parameter: the service call is expected to store the
		// total record count across all pages in countAll[0], which is unboxed below with no null
		// check.
		Integer[] countAll = new Integer[1];
		List<DashboardAlertInfoShort> alertInfos;

		// Sorting and paging come from the query parameters through ResourceUtils, which is given
		// "asc" as the default sort order and 10 as the default page size.
		sortCol = ResourceUtils.getSortColumn(parameters);
		sortOrder = ResourceUtils.getSortOrder(parameters, "asc");
		pageNum = ResourceUtils.getPageNumber(parameters);
		pageSize = ResourceUtils.getPageSize(parameters, 10);
		GlobalizationInfo g11nInfo = null;
		
		try {
			g11nInfo = getG11NInfo(parameters, getJSONArtifact(payload));
			// The ascending flag is true only for "asc" in any letter case; any other sort order
			// value sorts descending.
			alertInfos = ManageDashboardAlerts.INSTANCE.list(userID, pageNum, pageSize, sortCol, 
					sortOrder.equalsIgnoreCase("asc"), countAll);
		} catch (InvalidPayloadException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
			    logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlerts(String userId, HashMap<String, Object> parameters, String payload)", 
					null, e);
			return ResourceUtils.setGeneralThrowableStatus(e);
		} catch (DashboardAlertException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlerts(String userId, HashMap<String, Object> parameters, String payload)", 
					null, e);
			// Any failure of the list call is reported as the not-found message with no inserted
			// arguments.
			return ResourceUtils.setFailureStatus(Messages.getString("DS4902.ALERT_NOT_FOUND", new String[0]));
		} catch (IOException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlerts(String userId, HashMap<String, Object> parameters, String payload)", 
					null, e);
			return ResourceUtils.setInvalidInputStatus(Messages.getString("DS6351.INVALID_JSON_PAYLOAD"));
		}

		// A null list leaves the alert array empty, but the count in countAll[0] is still read
		// below.
		if (alertInfos != null)
			for(DashboardAlertInfoShort alertInfo : alertInfos) {
				jsonAlert = new JSONObject();
				UTCDate dateTime = alertInfo.getAlertTime();
				jsonAlert.put("ID", alertInfo.getAlertId());	
				jsonAlert.put("Subject", alertInfo.getAlertSubject());	
				jsonAlert.put("Acknowledged", alertInfo.isAcknowledged());
				jsonAlert.put("Instance ID", alertInfo.getAlertInstanceID());
				jsonAlert.put("Context ID", alertInfo.getAlertContextID());
				jsonAlert.put("Model ID", alertInfo.getAlertModelID());
				// Each timestamp is sent twice: once as an XPath-style UTC string for machine use
				// and once rendered with the request's locale and time zone from g11nInfo.
				jsonAlert.put("Creation Timestamp", ResourceUtils.getXPathFormattedTime(dateTime));				
				jsonAlert.put("Creation Timestamp Localized", 
							  ResourceUtils.getLocalizedDateTimeFromUTDDate(dateTime, g11nInfo));
				
				jsonAlertArray.add(jsonAlert);
			}

		// Package up our response
		JSONObject jsonResponse = new JSONObject();
		
		jsonResponse.put("Dashboard Alert Array", jsonAlertArray);
		jsonResponse.put("Record Count", countAll[0].intValue());
		jsonResponse.put("Page Size", pageSize);
		// The reported page number is pulled back when the requested page runs past the record
		// count, but the data was already fetched for the requested page. Example: count 25, page
		// size 10, page 5 gives 50 > 25, so page 25 / 10 + 1 = 3; with page 3 it gives 30 > 25, so
		// it is also 3.
		pageNum = pageNum * pageSize > countAll[0].intValue() ? countAll[0].intValue() / pageSize + 1 : pageNum;
		jsonResponse.put("Page Number", pageNum);
		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getAlerts(String userId, HashMap<String, Object> parameters, String payload)", 
                "Exit");
        }
		
		return getSerializedJSON(jsonResponse);
	}

	/**
	 * This method gets a specific alert.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return the specific alert of the given user
	 */
	public static String getAlertInstance(String userID, String alertID, HashMap<String, Object> parameters, String payload) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, 
            			"getAlertInstance(String userId, String alertID, " +
            			"HashMap<String, Object> parameters, String payload)", 
                		"Entry: userId=" + userID + " alertID=" + alertID + 
                		" parameters=" + parameters + " payload=" + payload);
        }

		JSONObject jsonResponse = new JSONObject();
		DashboardAlertInfo alertInfo;
		
		try {
			// The payload is parsed here only for its formatting data; a malformed payload ends in
			// the IOException branch before the alert is read.
			GlobalizationInfo g11nInfo = getG11NInfo(parameters, getJSONArtifact(payload));

			// A DashboardAlertException from this lookup becomes the not-found status, with
			// alertID inserted into the message.
			alertInfo = ManageDashboardAlerts.INSTANCE.get(userID, alertID);
			UTCDate dateTime = alertInfo.getAlertTime();
			jsonResponse.put("ID", alertInfo.getAlertId());
			jsonResponse.put("Subject", alertInfo.getAlertSubject());	
			jsonResponse.put("Acknowledged", alertInfo.isAcknowledged());
			jsonResponse.put("Instance ID", alertInfo.getAlertInstanceID());
			jsonResponse.put("Context ID", alertInfo.getAlertContextID());
			jsonResponse.put("Model ID", alertInfo.getAlertModelID());
			// The detail view adds the context definition, body, situation event and CBE XML,
			// which the list view in getAlerts leaves out.
			jsonResponse.put("Context Def", alertInfo.getAlertContextDef());
			jsonResponse.put("Creation Timestamp", ResourceUtils.getXPathFormattedTime(dateTime));				
			jsonResponse.put("Creation Timestamp Localized", 
							 ResourceUtils.getLocalizedDateTimeFromUTDDate(dateTime, g11nInfo));
			jsonResponse.put("Body", alertInfo.getBody());
			jsonResponse.put("Event", alertInfo.getSituationEvent());
			jsonResponse.put("CBE", alertInfo.getCbeXml());
		} catch (InvalidPayloadException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
			    logger.logp(WsLevel.SEVERE, CLASSNAME, 
	        			"getAlertInstance(String userId, String alertID, " +
	        			"HashMap<String, Object> parameters, String payload)", 
						null, e);
			return ResourceUtils.setGeneralThrowableStatus(e);
		} catch (DashboardAlertException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, 
		    			"getAlertInstance(String userId, String alertID, " +
		    			"HashMap<String, Object> parameters, String payload)", 
						null, e);
			// Unlike getAlerts, the message here names the requested alert ID.
			return ResourceUtils.setFailureStatus(Messages.getString("DS4902.ALERT_NOT_FOUND", new String[]{alertID}));
		} catch (IOException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, 
		    			"getAlertInstance(String userId, String alertID, " +
		    			"HashMap<String, Object> parameters, String payload)", 
						null, e);
			return ResourceUtils.setInvalidInputStatus(Messages.getString("DS6351.INVALID_JSON_PAYLOAD"));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, 
            			"getAlertInstance(String userId, String alertID, " +
            			"HashMap<String, Object> parameters, String payload)",
                		"Exit");
        }
		
		return getSerializedJSON(jsonResponse);	
	}
	
	/**
	 * This method forwards a dashboard alert to a user.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return an empty JSON object, or an error status
	 */
	public static String forwardAlerts(String userID, String recipientID, List<String> listOfAlerts, 
			HashMap parameters, String payload) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "forwardAlerts(String userId, String recipientId, List<String> alertIDs, HashMap parameters, String payload)",
                "Entry: userId=" + userID + " recipientId=" + recipientID + " alertIDs=" + listOfAlerts + 
                " parameters=" + parameters + " payload=" + payload);
        }
		
		// Initialize our response
		JSONObject jsonResponse = new JSONObject();

		// Check to see if we have a specified recipient
		if (recipientID != null && !recipientID.equals("")) {
			// Validate the user.
			if (! validUser(recipientID))
				return ResourceUtils.setInvalidInputStatus(Messages.getString(
						"DS4901.INVALID_USER_ID", new String[]{recipientID}));
	
			// Reached only when the recipient is non-empty and validUser accepted it. An empty or
			// null recipient goes to the failure status in the else branch, and a rejected
			// recipient gets an invalid-input status.
			String sAlertID;
			// Each alert is forwarded by its own add call from userID to recipientID; listOfAlerts
			// must not be null.
			ListIterator lItr = listOfAlerts.listIterator();
			while (lItr.hasNext()) {
				try {
					// Get one alert
					sAlertID = (String) lItr.next();
					// A null or empty ID ends the loop with a missing-field error, but alerts
					// forwarded before it in the list stay forwarded.
					if (sAlertID != null && !sAlertID.equals(""))
						ManageDashboardAlerts.INSTANCE.add(userID, recipientID, sAlertID);
					else {
						if (logger.isLoggable(WsLevel.FINER)) {
				            logger.logp(WsLevel.FINER, CLASSNAME, "forwardAlerts(String userId, String recipientId, List<String> alertIDs, HashMap parameters, String payload)",
				                "Exit");
				        }
						return ResourceUtils.setInvalidInputStatus(
								Messages.getString("DS4900.MISSING_FIELD", new String[]{"ID"}));
					}
				} catch (DashboardAlertException e) {
					if (logger.isLoggable(WsLevel.SEVERE))
					    logger.logp(WsLevel.SEVERE, CLASSNAME, "forwardAlerts(String userId, String recipientId, List<String> alertIDs, HashMap parameters, String payload)", 
						null, e);
					// A service failure on one alert stops the loop at once; the rest are not
					// tried.
					return ResourceUtils.setGeneralThrowableStatus(e);
				}
			}
		} else
			return ResourceUtils.setFailureStatus(
					Messages.getString("DS4900.MISSING_FIELD", new String[]{"User ID"}));
			
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "forwardAlerts(String userId, String recipientId, List<String> alertIDs, HashMap parameters, String payload)",
                "Exit");
        }
				
		// On success the response is an empty JSON object, "{}".
		return getSerializedJSON(jsonResponse);
	}
	
	/**
	 * This method updates the status of the alerts.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return an empty JSON object, or an error status
	 */
	public static String updateAlerts(String userID, HashMap parameters, String payload) {
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
                "Entry: userId=" + userID + " parameters=" + parameters + " payload=" + payload);
        }

		// Initialize our response
		JSONObject jsonResponse = new JSONObject();
		JSONArray jarrPayload;
		
		// Parse the payload
		try {
			// The payload must parse to a JSON array of objects, each with an "ID" and an
			// "Acknowledged" entry.
			jarrPayload = (JSONArray)getJSONArtifact(payload);
		} catch (IOException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
			    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
				null, e);
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
	                "Exit");
	        }
			// Unparseable text gets the generic parse-error status from ResourceUtils rather than
			// the invalid-payload message used by the read handlers.
			return ResourceUtils.setParseJSONPayloadError();
		}

		Object objVal;
		Boolean ack;
		// Entries are validated and updated one by one, so a bad entry in the middle leaves the
		// earlier entries updated.
		ListIterator lItr = jarrPayload.listIterator();
		while (lItr.hasNext()) {
			JSONObject jAlert;
			String sAlertID;
			try {
				jAlert = (JSONObject) lItr.next();
				sAlertID = (String) jAlert.get("ID");
				
				if (sAlertID == null || sAlertID.equals("")) {
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
			                "Exit");
			        }
					return ResourceUtils.setInvalidInputStatus(
							Messages.getString("DS4900.MISSING_FIELD", new String[]{"ID"}));
				}
				
				// Acknowledged is required, and a JSON false counts as present because only a
				// missing or null value is rejected.
				objVal = jAlert.get("Acknowledged");
				if (objVal == null) {
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
			                "Exit");
			        }
					return ResourceUtils.setInvalidInputStatus(
							Messages.getString("DS4900.MISSING_FIELD", new String[]{"Acknowledged"}));
				} else {
					// Both a JSON boolean and a string are accepted. A string goes through
					// Boolean.parseBoolean, so "TRUE" becomes true and any other text, such as
					// "yes", becomes false.
					ack = null;
					if (objVal instanceof String)
						ack = Boolean.parseBoolean((String) objVal);
					else
						ack = (Boolean) objVal;
				}
				// Update the alert
				ManageDashboardAlerts.INSTANCE.update(userID, sAlertID, ack);
			} catch (DashboardAlertException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.FINE, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)", 
						"Exception updating Dashboard Alert: ", e);
				// A service failure on any entry is reported as an invalid-input not-found status,
				// and the entries after it are skipped.
				return ResourceUtils.setInvalidInputStatus(Messages.getString("DS4902.ALERT_NOT_FOUND", new String[0]));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlerts(String userId, HashMap parameters, String payload)",
                "Exit");
        }
		
		return getSerializedJSON(jsonResponse);
	}
	
	/**
	 * This method deletes alerts
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return an empty JSON object, or an error status
	 */
	public static String deleteAlerts(String userID, List<String> listOfAlerts, HashMap parameters, String payload) {
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "deleteAlerts(String userId, List<String> alertIDs, HashMap parameters, String payload)",
                "Entry: userId=" + userID + " alertIDs=" + listOfAlerts + " parameters=" + parameters + " payload=" + payload);
        }
		
		// Initialize our response
		JSONObject jsonResponse = new JSONObject();

		String sAlertID;
		// IDs are deleted one at a time in list order; listOfAlerts must not be null.
		Iterator lItr = listOfAlerts.iterator();
		while (lItr.hasNext()) {
			try {
				// Delete one alert
				sAlertID = (String) lItr.next();
				// A null or empty ID stops the loop with a missing-field error after any earlier
				// deletions have already run.
				if (sAlertID != null && !sAlertID.equals(""))
					ManageDashboardAlerts.INSTANCE.delete(userID, sAlertID);
				else {
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, CLASSNAME, "deleteAlerts(String userId, List<String> alertIDs, HashMap parameters, String payload)",
			                "Exit");
			        }
					
					return ResourceUtils.setInvalidInputStatus(
							Messages.getString("DS4900.MISSING_FIELD", new String[]{"ID"}));
				}
			} catch (DashboardAlertException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.FINE, CLASSNAME, "deleteAlerts(String userId, List<String> alertIDs, HashMap parameters, String payload)", 
						"Exception updating Dashboard Alert: ", e);
				// Any delete failure is reported as not found with no ID inserted, and the
				// remaining IDs are not tried.
				return ResourceUtils.setInvalidInputStatus(Messages.getString("DS4902.ALERT_NOT_FOUND", new String[0]));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "deleteAlerts(String userId, List<String> alertIDs, HashMap parameters, String payload)",
                "Exit");
        }
		
		// On success the response is an empty JSON object.
		return getSerializedJSON(jsonResponse);
	}

	/**
	 * This method gets the list of alert subscriptions.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return the list of alert subscriptions available to the given user
	 */
	public static String getAlertSubscriptions(String userID, HashMap<String, Object> parameters, String payload) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getAlertSubscriptions(String userId, HashMap<String, Object> parameters, String payload)",
                "Entry: userId=" + userID + " parameters=" + parameters + " payload=" + payload);
        }
		
		// Get parameters from the request
		int pageNum;
		int pageSize;
		String sortCol, sortOrder;

		// Initialize our response
		JSONArray jsonASubArray = new JSONArray();
		JSONObject jsonASub;
		Integer[] countAll = new Integer[1];
		List<AlertSubscription> alertSubInfos;

		sortCol = ResourceUtils.getSortColumn(parameters);
		sortOrder = ResourceUtils.getSortOrder(parameters, "asc");
		pageNum = ResourceUtils.getPageNumber(parameters);
		pageSize = ResourceUtils.getPageSize(parameters, 10);
		GlobalizationInfo g11nInfo = null;
		
		try {
			g11nInfo = getG11NInfo(parameters, getJSONArtifact(payload));
			// Returns one page of the subscriptions available to userID. It uses the same paging,
			// sort direction and countAll out-parameter rules as getAlerts.
			alertSubInfos = ManageAlertSubscriptions.INSTANCE.getAvailableSubscriptionsForUser(userID, pageNum, pageSize, sortCol,
					sortOrder.equalsIgnoreCase("asc"), countAll);
		} catch (InvalidPayloadException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
			    logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlertSubscriptions(String userId, HashMap<String, Object> parameters, String payload)",
					null, e);
			// Unlike getAlerts, a globalization payload error here is returned as invalid input
			// carrying the exception's own message.
			return ResourceUtils.setInvalidInputStatus(e.getMessage());
		} catch (AlertSubscriptionException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlertSubscriptions(String userId, HashMap<String, Object> parameters, String payload)",
					null, e);
			return ResourceUtils.setFailureStatus(Messages.getString("DS4903.ALERT_SUB_NOT_FOUND", new String[0]));
		} catch (IOException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getAlertSubscriptions(String userId, HashMap<String, Object> parameters, String payload)",
					null, e);
			return ResourceUtils.setInvalidInputStatus(Messages.getString("DS6351.INVALID_JSON_PAYLOAD"));
		}

		if (alertSubInfos != null)
		{
			JSONObject _payload = null;
			for(AlertSubscription alertSubInfo : alertSubInfos) {
				jsonASub = new JSONObject();
				UTCDate dateTime = alertSubInfo.getBindingCreationDate();
				
				jsonASub.put("Binding ID", alertSubInfo.getBindingID());
				jsonASub.put("Name", alertSubInfo.getBindingName());
				jsonASub.put("Description", alertSubInfo.getBindingDescription());
				jsonASub.put("Category", alertSubInfo.getCategory());
				jsonASub.put("Creation Timestamp", ResourceUtils.getXPathFormattedTime(dateTime));				
				jsonASub.put("Creation Timestamp Localized", 
						ResourceUtils.getLocalizedDateTimeFromUTDDate(dateTime, g11nInfo));
				// The four booleans are the delivery channels; their keys match the ones
				// updateAlertSubscriptions reads back from its payload.
				jsonASub.put("Dashboard", alertSubInfo.isSubscribedToDashboardAlert());
				jsonASub.put("Cell", alertSubInfo.isSubscribedToCell());
				jsonASub.put("E-mail", alertSubInfo.isSubscribedToEmail());
				jsonASub.put("Pager", alertSubInfo.isSubscribedToPager());
				jsonASubArray.add(jsonASub);
			}
		}

		// Package up our response
		JSONObject jsonResponse = new JSONObject();
		jsonResponse.put("Alert Subscription Array", jsonASubArray);
		jsonResponse.put("Record Count", countAll[0].intValue());
		jsonResponse.put("Page Size", pageSize);
		// Same page-number clamp as in getAlerts: with 25 records and page size 10, a request for
		// page 4 is reported as page 3.
		pageNum = pageNum * pageSize > countAll[0].intValue() ? countAll[0].intValue() / pageSize + 1 : pageNum;
		jsonResponse.put("Page Number", pageNum);
		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getAlertSubscriptions(String userId, HashMap<String, Object> parameters, String payload)",
                "Exit");
        }
		
		return getSerializedJSON(jsonResponse);
	}

	/**
	 * This method updates the status of the alert subscriptions.
	 * 
	 * @param parameters the list of query string parameters
	 * @param payload the input payload
	 * @return a JSON object with an empty payload, or an error status
	 */
	public static String updateAlertSubscriptions(String userID, HashMap parameters, String payload) {
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
                "Entry: userId=" + userID + " parameters=" + parameters + " payload=" + payload);
        }
		
		// Initialize our response
		JSONObject jsonResponse = new JSONObject();
		JSONArray jarrPayload;
		
		// Parse the payload
		try {
			jarrPayload = (JSONArray)getJSONArtifact(payload);
		} catch (IOException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
			    logger.logp(WsLevel.SEVERE, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
				null, e);
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
	                "Exit");
	        }
			return ResourceUtils.setParseJSONPayloadError();
		}

		Object objVal;
		Boolean ack, cell, email, pager;
		
		// Updates are collected here and sent together only after every entry has passed the
		// checks below.
		List<AlertSubscriptionUpdate> updates = new ArrayList<AlertSubscriptionUpdate>();
		ListIterator lItr = jarrPayload.listIterator();
		// The empty string means no field is missing; a break in the loop leaves the name of the
		// first missing key here.
		String missingField = "";
		
		while (lItr.hasNext()) {
			JSONObject jAlert;
			String sAlertSubID;
			jAlert = (JSONObject) lItr.next();
			// Each entry must be a JSONObject; the Binding ID is required and must not be empty.
			sAlertSubID = (String) jAlert.get("Binding ID");
			
			if (sAlertSubID == null || sAlertSubID.equals("")) {
				missingField = "Binding ID";
				break;
			}
			
			objVal = jAlert.get("Dashboard");
			if (objVal == null) {
				missingField = "Dashboard";
				break;
			} else {
				// The four channel flags each accept a JSON boolean or a string read by
				// Boolean.parseBoolean. ack holds the "Dashboard" value, not an acknowledgement.
				ack = null;
				if (objVal instanceof String)
					ack = Boolean.parseBoolean((String) objVal);
				else
					ack = (Boolean) objVal;
			}
			
			objVal = jAlert.get("Cell");
			if (objVal == null) {
				missingField = "Cell";
				break;
			} else {
				cell = null;
				if (objVal instanceof String)
					cell = Boolean.parseBoolean((String) objVal);
				else
					cell = (Boolean) objVal;
			}
			
			objVal = jAlert.get("E-mail");
			if (objVal == null) {
				missingField = "E-mail";
				break;
			} else {
				email = null;
				if (objVal instanceof String)
					email = Boolean.parseBoolean((String) objVal);
				else
					email = (Boolean) objVal;
			}
			
			objVal = jAlert.get("Pager");
			if (objVal == null) {
				missingField = "Pager";
				break;
			} else {
				pager = null;
				if (objVal instanceof String)
					pager = Boolean.parseBoolean((String) objVal);
				else
					pager = (Boolean) objVal;
			}

			// The constructor takes the flags as email, pager, cell, dashboard, which differs from
			// the order they are read in. Keep this argument order matched to
			// AlertSubscriptionUpdate when either side changes.
			updates.add(new AlertSubscriptionUpdate(userID, sAlertSubID, email.booleanValue(), 
					pager.booleanValue(), cell.booleanValue(), ack.booleanValue()));
		}
		
		// Update the alerts
		if (missingField == "") {
			try {
				// One call applies the whole batch; if any entry failed its checks, nothing is
				// sent.
				ManageAlertSubscriptions.INSTANCE.updateSubscription(updates);
			} catch (AlertSubscriptionSecurityException e) {
				// The security exception is caught first, so it maps to the not-authorized message
				// rather than the not-found message.
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
						null, e);
				return ResourceUtils
						.setFailureStatus(Messages
								.getString("DS4904.CHANGE_ALERTSUB_STATUS_NOT_AUTHORIZED"));
			} catch (AlertSubscriptionException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
						null, e);
				return ResourceUtils.setFailureStatus(Messages
						.getString("DS4903.ALERT_SUB_NOT_FOUND"));
			}
			
			// Success here returns {"payload":{}}, while the other update handlers return a bare
			// empty object.
			jsonResponse.put("payload", new JSONObject());
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
						"Exit");
			}
			return getSerializedJSON(jsonResponse);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "updateAlertSubscriptions(String userId, HashMap parameters, String payload)",
                "Exit");
        }
		
		// Only the first missing key of the first bad entry is reported, and no updates have been
		// sent.
		return ResourceUtils.setInvalidInputStatus(
					Messages.getString("DS4900.MISSING_FIELD", new String[]{missingField}));
	}

	// Utility methods
	
	private static boolean validUser(String recipient) {
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "validUser(String recipient)",
                "Entry: recipient=" + recipient);
        }
		
		// The default is true, so the recipient is accepted unless the query below says otherwise
		// or throws before setting it.
		boolean retVal = true;

		try {
			UserQueryManager uqMgr = ActionManagerUtils.getUserQueryManager();
			// The action-handler info passed to the query has all seven constructor arguments set
			// to null.
			VOActionHandlerInfo ahInfo = new VOActionHandlerInfo(null, null, null, null, null, null, null);
			// A non-empty collection returned for this UID query marks the recipient as invalid;
			// an empty one keeps it valid.
			java.util.Collection lstCNL = uqMgr.checkDirectQuery(recipient, QueryType.UID, "", ahInfo);
			if (lstCNL.size() != 0)
				retVal = false;
		} catch (ActionManagerException e) {
			// An ActionManagerException leaves retVal true, so forwarding goes ahead when the user
			// lookup itself fails.
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "validUser(String recipient)", null, e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "validUser(String recipient)",
					"Received ActionManagerException. Returns true because VMM is not available.");
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "validUser(String recipient)",
            	"Exit: retVal=" + retVal);
        }
		
		return retVal;
	}

    /**
     *  Retrieves the national language support (i.e. locale, timezone) and unit of measure information based on the HttpServletRequest parameters
     * and/or the passed bodyJSON. Generally, the request parameters hold the content for the timezone and locale while the bodyJSON holds
     * the unit of measure information.
     * @param parameters - A HashMap object, which contains all request parameters.
     * @param jsonArtifact   - JSONObject which is built based on the content of the payload
     * @return - GlobalizationInfo object which contains all national language information
     * @throws InvalidPayloadException - Thrown under the following conditions:
     *                                                    -- the metrics, currency and decimal arrays within the bodyJSON differ in size
     *                                                    -- a metric or decimal value within the bodyJSON is null, or a metric is empty
     * @throws NumberFormatException -- when the passed decimal value supplied within the body is not a number
     */
    @SuppressWarnings("unchecked")
	protected static GlobalizationInfo getG11NInfo(HashMap parameters, JSONArtifact jsonArtifact) 
                   throws InvalidPayloadException 
    {
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, 
	                    "getG11NInfo(HashMap parameters, JSONObject payload)", "Entry");
	    }
	    // Locale and time zone offset come from the request parameters; the payload can only add
	    // per-metric settings.
	    Locale locale = ResourceUtils.getLocale(parameters);
	    
        // The helper returns a two-element list with the TimeZone at index 0 and its ID string at
        // index 1.
        List retList = GlobalizationUtils.getTimeZoneFromOffset(ResourceUtils.getTimezoneOffset(parameters));
        TimeZone tz = (TimeZone) retList.get(0);
        String tzID = (String) retList.get(1);
        
        GlobalizationInfo g11nInfo = new GlobalizationInfo(locale, tz);
        g11nInfo.setTimezoneID(tzID);
	    
	    // Only a JSONObject payload adds metric settings. A JSON array payload gets just locale
	    // and time zone, and so does a blank payload, which getJSONArtifact turns into an empty
	    // object. The instanceof test already rejects null.
	    if (jsonArtifact != null && jsonArtifact instanceof JSONObject) {
	        JSONArray metrics = (JSONArray)((JSONObject)jsonArtifact).get("Metrics");
	        JSONArray currencies = (JSONArray)((JSONObject)jsonArtifact).get("Currency");
	        JSONArray decimals = (JSONArray)((JSONObject)jsonArtifact).get("Decimal");
	        
	        MetricGlobalizationInfo mgi;
	        String metric, currency;
	        Object decimal;
	        
	        // If any of the three arrays is missing or empty, metric settings are skipped without
	        // an error.
	        if (metrics != null && !metrics.isEmpty() && 
	            currencies != null && !currencies.isEmpty() &&
	            decimals != null && !decimals.isEmpty()) 
	        {
	            // The arrays are parallel by index and must have equal sizes; for example, 2
	            // metrics, 2 currencies and 1 decimal throws.
	            if (metrics.size() != currencies.size() || metrics.size() != decimals.size()) {
	                throw new InvalidPayloadException(Messages.getString("DS6354.G11N_ARRAY_SIZE_MISMATCH"));
	            }
	            
	            for (int i = 0, size = metrics.size(); i < size; i++) {
	                metric = (String)metrics.get(i);
	                currency = (String)currencies.get(i);
	                decimal = decimals.get(i);
	                // Each metric must be non-blank and each decimal non-null, even where a
	                // currency is given; a currency entry may be null.
	                if (metric == null || metric.trim().length() == 0 || decimal == null) {
	                    throw new InvalidPayloadException(Messages.getString("DS6353.G11N_ARRAY_HAS_NULL_VALUE"));
	                }
	                mgi = null;
	                // A null currency makes a plain numeric metric with a decimal count. A JSON
	                // number is truncated by longValue, so 2.7 becomes 2, while a string goes
	                // through Long.parseLong, so "2.5" throws NumberFormatException.
	                if (currency == null) {
	                    if (decimal instanceof java.lang.Number) {
	                        mgi = new MetricGlobalizationInfo(metric, false, ((java.lang.Number)decimal).longValue());
	                    } else {
	                        mgi = new MetricGlobalizationInfo(metric, false, Long.parseLong((String)decimal));
	                    }
	                } else {
	                    // A non-null currency makes a currency metric; the decimal value is
	                    // checked above but not used for it.
	                    mgi = new MetricGlobalizationInfo(metric, true, currency);
	                }
	                g11nInfo.addG11NInfo(mgi);
	            }
	        }
	    }
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, 
	                    "getG11NInfo(HashMap parameters, JSONObject payload)", "Exit");
	    }
	    return g11nInfo;
    }

	/**
	 * Parses the given string as a JSON object, falling back to a JSON array
	 * 
	 * @param jsonStr the JSON string
	 * @return the parsed JSON artifact, or an empty JSON object if the string is null or empty
	 * @throws IOException if the string is neither a JSON object nor a JSON array
	 */
	protected static JSONArtifact getJSONArtifact(String jsonStr) throws IOException {
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)",
                "Entry: jsonStr=" + jsonStr);
		
		JSONObject emptyJson = new JSONObject();
		// Null or whitespace-only input yields an empty JSONObject, so callers never receive null
		// from here.
		if (jsonStr != null && jsonStr.trim().length() != 0) {
			Object json;
			try
			{
				// Object parsing is tried first. If it fails the text is parsed as an array, and
				// if that also fails, the array parser's IOException goes to the caller.
				json = JSONObject.parse(jsonStr);
			}
			catch (IOException e) {
				json = JSONArray.parse(jsonStr);
			}
			
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)",
	                "Exit: JSON = " + json);
			return (JSONArtifact) json;
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)",
                "Exit: jsonStr is null or empty. Returning an empty JSONObject");
		
		return emptyJson;
	}

	/**
	 * Gets the serialized JSON from the response
	 * 
	 * @param json the JSON artifact
	 * @return the serialized JSON
	 */
	protected static String getSerializedJSON(JSONArtifact json) {
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSerializedJSON(JSONArtifact json)",
                "Entry");
		
		// A null artifact gives a null string rather than an error status.
		if ( json == null ) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getSerializedJSON(JSONArtifact json)",
	                "Exit: JSON artifact is null. Returning null.");
			return null;
		}
		
		// Now return our result, which involves serializing the response.
		String sSerialized = null;
		try
		{
			sSerialized = json.serialize();
		}
		catch (IOException e) {
			// A serialization failure is replaced by the ResourceUtils error string, so every
			// non-null input yields a string.
			sSerialized = ResourceUtils.setSerializeJSONError();
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSerializedJSON(JSONArtifact json)",
                "Exit: serialized JSON = " + sSerialized);
		
		return sSerialized;
	}
}
