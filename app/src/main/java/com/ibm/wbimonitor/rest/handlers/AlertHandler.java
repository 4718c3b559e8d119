package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.actionmgr.exception.AlertSubscriptionException;
import com.ibm.wbimonitor.actionmgr.exception.AlertSubscriptionSecurityException;
import com.ibm.wbimonitor.actionmgr.exception.DashboardAlertException;
import com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils;
import com.ibm.wbimonitor.actionmgr.handling.QueryType;
import com.ibm.wbimonitor.actionmgr.service.ManageAlertSubscriptions;
import com.ibm.wbimonitor.actionmgr.service.ManageDashboardAlerts;
import com.ibm.wbimonitor.actionmgr.service.types.AlertSubscription;
import com.ibm.wbimonitor.actionmgr.service.types.AlertSubscriptionUpdate;
import com.ibm.wbimonitor.actionmgr.service.types.DashboardAlertInfo;
import com.ibm.wbimonitor.actionmgr.service.types.DashboardAlertInfoShort;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.security.filter.FilteredRepositoryAccess;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

/**
 * Maps alert REST requests onto ManageDashboardAlerts and ManageAlertSubscriptions. No method
 * throws to the caller; each failure is written into the response as an "error" message and an
 * HTTP "status", and the shown success paths never set "status".
 */
public class AlertHandler extends URIHandler {

	@SuppressWarnings("hiding")
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private static final String ACKNOWLEDGED = "Acknowledged";
	private static final String ALERT_SUBSCRIPTION_ARRAY = "Alert Subscription Array";
	private static final String BINDING_ID = "Binding ID";
	private static final String BODY = "Body";
	private static final String CATEGORY = "Category";
	private static final String CBE = "CBE";
	private static final String CELL = "Cell";
	private static final String CONTEXT_DEF = "Context Def";
	private static final String CONTEXT_ID = "Context ID";
	private static final String CREATION_TIMESTAMP = "Creation Timestamp";
	private static final String CREATION_TIMESTAMP_LOCALIZED = "Creation Timestamp Localized";
	private static final String DASHBOARD = "Dashboard";
	private static final String DASHBOARD_ALERT_ARRAY = "Dashboard Alert Array";
	private static final String DESCRIPTION = "Description";
	private static final String E_MAIL = "E-mail";
	private static final String EVENT = "Event";
	private static final String ID = "ID";
	private static final String IDS = "IDS";
	private static final String INSTANCE_ID = "Instance ID";
	private static final String MODEL_ID = "Model ID";
	private static final String NAME = "Name";
	private static final String PAGER = "Pager";
	private static final String SUBJECT = "Subject";
	private static final String USERID = "User ID";

	private static final String SUBSCRIPTIONS = "subscriptions";
	private static final String DASHBOARDALERTS = "dashboardalerts";
	
	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.handlers");
		
	FilteredRepositoryAccess repos = null;

	/**
	 * Handles forwarding of dashboard alerts to another user.<br>
	 *<p>
	 * The request is tested for correctness in order to forward a dashboard alert.  These are:<br>  
	 * <ol> 
	 * <li>The URL must have six segments and end with '/dashboardalerts'
	 * <li>The data posted must contain the user to forward to and an array of alert IDs
	 *</ol>  
	 *</p>
	 * @param request the json representation of the http request
	 * @return the json representation of the http response
	 */
	@Override
	public JSONObject create(JSONObject request) {
		logger.entering(this.getClass().getName(), "create", request);
		JSONObject response = new JSONObject();

		// Test for positive cases
		String msg = "";
		try {
						
			// The request URI, split into its path segments
			String URIrequest = (String) request.get("requestUri"); //$NON-NLS-1$
			// split drops the empty strings at the end but keeps the leading one, so
			// "/a/b/c/d/dashboardalerts" and "/a/b/c/d/dashboardalerts/" both give 6 segments,
			// with "dashboardalerts" at index 5.
			String[] URISplit = URIrequest.split("/"); //$NON-NLS-1$

			// The authorized userID of this request
			String requestingUserID = (String) request.get("userID"); //$NON-NLS-1$
			
			// For forwarding we expect a URL that ends in 'dashboardalerts'
			if ( URISplit.length == 6 && URISplit[5].equals(DASHBOARDALERTS) ) {
				
				// The following data is required in the POST payload:
				// User to forward to
				// Array of ID's of Dashboard Alerts to forward
			
				JSONObject payload = (JSONObject) request.get("payload"); //$NON-NLS-1$
				// A missing payload throws NullPointerException and is answered with 500. A
				// non-string User ID throws ClassCastException and is answered with 6018 and 404.
				String forwardToUser = (String) payload.get(USERID);
				
				// Forward to user id exists?
				if (forwardToUser != null && !forwardToUser.isEmpty()) {
					
					// Check we have a valid user
					if ( validUser(forwardToUser) ) {
				
						// The array of alert ID's to forward
						JSONArray alertIds = (JSONArray) payload.get(IDS);
						// An entry that is not a JSON object fails its cast at next(). That
						// ClassCastException escapes the per-item handler, ends the loop and
						// reports 6018, while alerts already forwarded stay forwarded.
						ListIterator<JSONObject> listIterator = alertIds.listIterator();
				
						// Prepare the payload values before we forward
						response.put("payload", new JSONObject());
				
						// We only update those that are valid, so hold the first error if any
						DashboardAlertException firstException = null;
				
						// For each of the requested ID for forwarding
						while (listIterator.hasNext()) {
							// Service failures are caught per item so the remaining IDs are still
							// forwarded. Only the first failure is put in the response.
							try {
								JSONObject alertObject = listIterator.next();
						
								// For each Dashboard Alert 
								String alertID = (String) alertObject.get(ID); //$NON-NLS-1$
						
								// has correctly passed the ID?
								if ( alertID != null && !alertID.isEmpty()) {
								//	true
									// Forward the dashboard alert (within the manage dashboard alerts class)
									ManageDashboardAlerts.INSTANCE.add(requestingUserID, forwardToUser, alertID);
								}
								else {
									// false
									// Not set field, break out of for loop
									response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { ID })); //$NON-NLS-1$
									response.put("status", HttpServletResponse.SC_NOT_FOUND);
									// Alerts before this entry stay forwarded and later ones are
									// skipped. This error overwrites any service error recorded
									// earlier in the loop.
									break;
								}
							} catch ( DashboardAlertException e) {
								// Only the first failure sets error and status. Later ones only
								// reach the FINE log.
								if ( firstException == null){
									firstException = e;
									response.put("error", Messages.getString("AlertHandler.error.6016", new String[] { firstException.getLocalizedMessage() })); //$NON-NLS-1$
									response.put("status", HttpServletResponse.SC_NOT_FOUND);
								}
							
								// Log any exceptions regarding forwarding.
								if (logger.isLoggable(WsLevel.FINE))  {
									logger.logp(WsLevel.FINE, this.getClass().getName(), "create", "Exception forwarding Dashboard Alert ", e);
								}
							}
						}					
				
					}
					else {
						// Forward to user id is not a valid user
						response.put("error", Messages.getString("AlertHandler.error.6015", new String[] {})); //$NON-NLS-1$
						response.put("status", HttpServletResponse.SC_BAD_REQUEST);
					}
				}
				else {
					// Forward to user id field was missing
					response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { USERID })); //$NON-NLS-1$
					response.put("status", HttpServletResponse.SC_NOT_FOUND);		
				}
				
			} else {
				// then the URI is not in the correct format
				response.put("error", Messages.getString("AlertHandler.error.6017", new String[] { URIrequest })); //$NON-NLS-1$
				response.put("status", HttpServletResponse.SC_BAD_REQUEST); //$NON-NLS-1$				
			}

		} catch ( ClassCastException cce ) {
			// One of the fields we expect is the wrong type
			response.put("error", Messages.getString("AlertHandler.error.6018", new String[] {})); //$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
			
		} catch (Exception e) {
			
			// This also covers a missing requestUri, payload or IDS array, since each ends in a
			// NullPointerException and a 500.
			response.put("error", Messages.getString("AlertHandler.error.6019", new String[] { e.getLocalizedMessage() }));
			response.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //$NON-NLS-1$
			
			// ffdc
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.feeds.handlers.AlertHandler", "259",
					this, new Object[]{request});

			if (logger.isLoggable(WsLevel.FINE))  {
					logger.logp(WsLevel.FINE, this.getClass().getName(), "create",
					"Failed to process list request");
			}

			if (logger.isLoggable(WsLevel.SEVERE) ) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "create", "A problem occurred processing the request : "
				+ e.getLocalizedMessage(),new Object[]{request,e.toString()});
			}

		}

		logger.exiting(this.getClass().getName(), "create", response);
		return response;
	}

	/**
	 * Handles retrieval of alert subscriptions and dashboard alerts.  There are three cases:
	 * <ol> 
	 * <li>The URL ends with '/subscriptions': a page of the alert subscriptions available to the requesting user is returned.
	 * <li>The URL ends with '/dashboardalerts': a page of the dashboard alerts of the requesting user is returned.
	 * <li>The URL ends with '/dashboardalerts/' + alert ID: the detail of that single dashboard alert is returned,
	 * including its body, situation event and CBE XML.</ol>
	 * @param request the json representation of the http request
	 * @return the json representation of the http response
	 */
	@Override
	public JSONObject retrieve(JSONObject request) throws DataAccessException {
		logger.entering(this.getClass().getName(), "retrieve", request);
		JSONObject response = new JSONObject();

		try {

			// The request URI, split into its path segments
			String URIrequest = (String) request.get("requestUri"); //$NON-NLS-1$
			// Six segments name a collection at index 5. The seven-segment form carries the alert
			// ID at index 6, e.g. "/a/b/c/d/dashboardalerts/42".
			String[] URISplit = URIrequest.split("/"); //$NON-NLS-1$

			// The authorized userID of this request
			String requestedUserID = (String) request.get("userID"); //$NON-NLS-1$

			// Get globalization info for this request
			GlobalizationInfo g11nInfo = getG11NInfo(request);

			// For subscriptions the URL ends in 'subscriptions'
			if ( URISplit.length == 6 && URISplit[5].equals(SUBSCRIPTIONS) ) {
			// then create an array of subscriptions for the user requesting

				this.listSubscriptions(response, requestedUserID, g11nInfo);

			} else
			if ( URISplit.length == 6 && URISplit[5].equals(DASHBOARDALERTS) ) {
				// then create an array of alerts for the user requesting
				
				this.listDashboardAlerts(response, requestedUserID, g11nInfo);
				
			} else
			if ( URISplit.length == 7 && URISplit[5].equals(DASHBOARDALERTS) ) {
				// then return the detail of the single desired Dashboard alert
				this.getDashboardAlerts(response, URISplit, requestedUserID, g11nInfo);
			}
			else {
				// then the URI is not in the correct format
				response.put("error", Messages.getString("AlertHandler.error.6017", new String[] { URIrequest })); //$NON-NLS-1$
				response.put("status", HttpServletResponse.SC_BAD_REQUEST); //$NON-NLS-1$
			}

		} catch (AlertSubscriptionException e) {
			
			// Raised by listSubscriptions. Dashboard alert failures in the single-alert case are
			// already handled inside getDashboardAlerts.
			response.put("error", Messages.getString("AlertHandler.error.6020", new String[] {}));//$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
		} catch (DashboardAlertException e) {

			response.put("error", Messages.getString("AlertHandler.error.6016", new String[] {})); //$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
		
		} catch (Exception e) {
			response.put("error", Messages.getString("AlertHandler.error.6019", new String[] { e.getLocalizedMessage() }));
			response.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //$NON-NLS-1$

			// ffdc
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.feeds.handlers.AlertHandler", "400",
					this, new Object[]{request});

			if (logger.isLoggable(WsLevel.FINE))  {
					logger.logp(WsLevel.FINE, this.getClass().getName(), "retrieve",
					"Failed to process get request");
			}

			if (logger.isLoggable(WsLevel.SEVERE) ) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "retrieve", "A problem occurred processing the request : "
				+ e.getLocalizedMessage(),new Object[]{request,e.toString()});
			}
		}

		logger.exiting(this.getClass().getName(), "retrieve", response);
		return response;
	}

	/**
	 * Handles deletion of Dashboard alerts.<br>
	 *<p> 
	 * The URL must have six segments and end with '/dashboardalerts'; the payload is an array of objects,
	 * each carrying the ID of an alert to delete for the requesting user.
	 *</p><p> 
	 * The remaining cases are not supported.
	 *</p>
	 * @param request the json representation of the http request
	 * @return the json representation of the http response
	 */
	@Override
	public JSONObject delete(JSONObject request) {
		logger.entering(this.getClass().getName(), "delete", request);
		JSONObject response = new JSONObject();

		// Delete the alert
		String msg = "";
		try {
						
			// The request URI, split into its path segments
			String URIrequest = (String) request.get("requestUri"); //$NON-NLS-1$
			String[] URISplit = URIrequest.split("/"); //$NON-NLS-1$

			// The authorized userID of this request
			String requestingUserID = (String) request.get("userID"); //$NON-NLS-1$
			
			// For deleting Dashboard alerts the URL ends in 'dashboardalerts'
			if ( URISplit.length == 6 && URISplit[5].equals(DASHBOARDALERTS) ) {
				
				// The array of alert ID's to delete
				JSONArray alertIds = (JSONArray) request.get("payload"); //$NON-NLS-1$
				// Here the payload is the array itself, unlike create, where it is an object
				// holding the array under IDS.
				ListIterator<JSONObject> listIterator = alertIds.listIterator();
				
				// Prepare the payload values before we delete
				response.put("payload", new JSONObject());
				
				// We only update those that are valid, so hold the first error if any
				DashboardAlertException firstException = null;
				
				// For each of the requested ID's to delete
				while (listIterator.hasNext()) {
					try {
						// A non-object entry fails this cast outside the per-item handler, so the
						// loop stops with 6018 and earlier deletions remain.
						JSONObject alertObject = listIterator.next();
						
						// For each Dashboard Alert
						String alertID = (String) alertObject.get(ID); //$NON-NLS-1$
						
						// has correctly passed the ID?
						if ( alertID != null && !alertID.isEmpty()) {
							// true
						
							// Delete the dashboard alert per user
							ManageDashboardAlerts.INSTANCE.delete(requestingUserID, alertID);
						}
						else {
							// false
							// Not set field, break out of for loop
							response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { ID })); //$NON-NLS-1$
							response.put("status", HttpServletResponse.SC_NOT_FOUND);
							// Earlier deletions stay applied and later entries are not attempted.
							break;
						}
					} catch ( DashboardAlertException e) {
						// Later failures keep the first error and are only logged.
						if ( firstException == null){
							firstException = e;
							response.put("error", Messages.getString("AlertHandler.error.6016", new String[] {})); //$NON-NLS-1$
							response.put("status", HttpServletResponse.SC_NOT_FOUND);
						}
							
						// Log any exceptions regarding deletion.
						if (logger.isLoggable(WsLevel.FINE))  {
							logger.logp(WsLevel.FINE, this.getClass().getName(), "delete", "Exception deleting Dashboard Alert ", e);
						}
					}
				}					
											
			} else {
				// then the URI is not in the correct format
				response.put("error", Messages.getString("AlertHandler.error.6017", new String[] { URIrequest })); //$NON-NLS-1$
				response.put("status", HttpServletResponse.SC_BAD_REQUEST); //$NON-NLS-1$				
			}

		} catch ( ClassCastException cce ) {
			// One of the fields we expect is the wrong type
			response.put("error", Messages.getString("AlertHandler.error.6018", new String[] {})); //$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
			
		} catch (Exception e) {
			response.put("error", Messages.getString("AlertHandler.error.6019", new String[] { e.getLocalizedMessage() }));
			response.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //$NON-NLS-1$
			
			// ffdc
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.feeds.handlers.AlertHandler", "754",
					this, new Object[]{request});

			if (logger.isLoggable(WsLevel.FINE))  {
					logger.logp(WsLevel.FINE, this.getClass().getName(), "delete",
					"Failed to process list request");
			}

			if (logger.isLoggable(WsLevel.SEVERE) ) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "delete", "A problem occurred processing the request : "
				+ e.getLocalizedMessage(),new Object[]{request,e.toString()});
			}

		}

		logger.exiting(this.getClass().getName(), "delete", response);
		return response;
		
	}

	// Updates the acknowledgement of dashboard alerts or the alert subscriptions of the requesting user
	@Override
	public JSONObject update(JSONObject request) {
		logger.entering(this.getClass().getName(), "update", request);
		JSONObject response = new JSONObject();

		// Test for positive cases
		String msg = "";
		try {
						
			// The request URI, split into its path segments
			String URIrequest = (String) request.get("requestUri"); //$NON-NLS-1$
			String[] URISplit = URIrequest.split("/"); //$NON-NLS-1$

			// The authorized userID of this request
			String requestingUserID = (String) request.get("userID"); //$NON-NLS-1$
			
			// For updating Dashboard alerts the URL ends in 'dashboardalerts'
			if ( URISplit.length == 6 && URISplit[5].equals(DASHBOARDALERTS) ) {
				
				// The array of alerts to update
				JSONArray alertIds = (JSONArray) request.get("payload"); //$NON-NLS-1$
				// The payload is an array of objects, each needing an ID and a Boolean
				// Acknowledged.
				ListIterator<JSONObject> listIterator = alertIds.listIterator();
				
				// Prepare the payload values before we update
				response.put("payload", new JSONObject());
				
				// We only update those that are valid, so hold the first error if any
				DashboardAlertException firstException = null;
				
				// For each of the requested ID's to update
				while (listIterator.hasNext()) {
					try {
						JSONObject alertObject = listIterator.next();
						
						// For each Dashboard Alert 
						String alertID = (String) alertObject.get(ID); //$NON-NLS-1$
						
						// has correctly passed the ID?
						if ( alertID != null && !alertID.isEmpty()) {
						// true

							Boolean acknowledged = (Boolean) alertObject.get(ACKNOWLEDGED); //$NON-NLS-1$
						
							// has correctly passed the boolean acknowledge field?
							if ( acknowledged != null) {
							// true

								ManageDashboardAlerts.INSTANCE.update(requestingUserID, alertID, acknowledged);
							}
							else {
								// false
								// Not set field, break out of for loop
								response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { ACKNOWLEDGED })); //$NON-NLS-1$
								response.put("status", HttpServletResponse.SC_NOT_FOUND);
								// Entries before this one keep their new acknowledgement, and the
								// rest are skipped.
								break;								
							}
						}
						else {
							// false
							// Not set field, break out of for loop
							response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { ID })); //$NON-NLS-1$
							response.put("status", HttpServletResponse.SC_NOT_FOUND);
							break;
						}
					} catch ( DashboardAlertException e) {
						if ( firstException == null){
							firstException = e;
							response.put("error", Messages.getString("AlertHandler.error.6016", new String[] {})); //$NON-NLS-1$
							response.put("status", HttpServletResponse.SC_NOT_FOUND);
						}
							
						// Log any exceptions regarding updating.
						if (logger.isLoggable(WsLevel.FINE))  {
							logger.logp(WsLevel.FINE, this.getClass().getName(), "update", "Exception updating Dashboard Alert ", e);
						}
					}
				}					
											
			} 
			
			// For updating subscriptions, the URL ends in 'subscriptions'
			else if ( URISplit.length == 6 && URISplit[5].equals(SUBSCRIPTIONS) ) {
				
				// The following data is required in the POST payload:
				// Array of Binding ID's to update
				
				List<AlertSubscriptionUpdate> updateList = new ArrayList<AlertSubscriptionUpdate>();
				// Subscription updates are all or nothing. The list is only sent once every entry
				// has passed, so one bad entry means no subscription changes.
				String missingField ="";
				
				// The array of subscription updates
				JSONArray subscriptionUpdates = (JSONArray) request.get("payload"); //$NON-NLS-1$
				ListIterator<JSONObject> listIterator = subscriptionUpdates.listIterator();
				while (listIterator.hasNext()) {

					JSONObject alertObject = listIterator.next();
	
					// Fields are checked in this order, and only the first missing one is named in
					// the error. A non-Boolean value throws ClassCastException and is answered
					// with 6018.
					String bindingID = (String) alertObject.get(BINDING_ID); //$NON-NLS-1$
					// has correctly passed the ID?
					if ( bindingID == null || bindingID.isEmpty()) {
						missingField = BINDING_ID;
						break;
					}
					Boolean dashboard = (Boolean) alertObject.get(DASHBOARD);
					if ( dashboard == null) {
						missingField = DASHBOARD;
						break;	
					}
					Boolean cell = (Boolean) alertObject.get(CELL);
					if ( cell == null) {
						missingField = CELL;
						break;							
					}
					Boolean email = (Boolean) alertObject.get(E_MAIL);
					if ( email == null) {
						missingField = E_MAIL;
						break;						
					}
					Boolean pager = (Boolean) alertObject.get(PAGER);
					if ( pager == null) {
						missingField = PAGER;
						break;
					}
					updateList.add(new AlertSubscriptionUpdate(requestingUserID, bindingID, email, pager, cell, dashboard));
				}
				
				// Were there any required fields not set?
				if ( missingField == "" ) {
				// no, all fields correct
					// Apply the subscription updates
					ManageAlertSubscriptions.INSTANCE.updateSubscription(updateList);
					// An empty payload object signals success.
					response.put("payload", new JSONObject());
				}
				
				else {
				// yes, a field is missing
					response.put("error", Messages.getString("AlertHandler.error.6014", new String[] { missingField })); //$NON-NLS-1$
					response.put("status", HttpServletResponse.SC_NOT_FOUND);
					
				}
			} 
			else {
				// then the URI is not in the correct format
				response.put("error", Messages.getString("AlertHandler.error.6017", new String[] { URIrequest })); //$NON-NLS-1$
				response.put("status", HttpServletResponse.SC_BAD_REQUEST); //$NON-NLS-1$				
			}

		} catch (AlertSubscriptionSecurityException e) {
			// Not authorized to change the subscription status
			response.put("error", Messages.getString("AlertHandler.error.6021", new String[] {}));
			// Checked ahead of AlertSubscriptionException so an authorization failure answers 403
			// rather than 404.
			response.put("status", HttpServletResponse.SC_FORBIDDEN); //$NON-NLS-1$
			
		} catch (AlertSubscriptionException e) {
			
			response.put("error", Messages.getString("AlertHandler.error.6020", new String[] {}));
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
		} catch ( ClassCastException cce ) {
			// One of the fields we expect is the wrong type
			response.put("error", Messages.getString("AlertHandler.error.6018", new String[] {})); //$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
			
		}  catch (Exception e) {
			response.put("error", Messages.getString("AlertHandler.error.6019", new String[] { e.getLocalizedMessage() }));
			response.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //$NON-NLS-1$
			
			// ffdc
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.feeds.handlers.AlertHandler", "640",
					this, new Object[]{request});

			if (logger.isLoggable(WsLevel.FINE))  {
					logger.logp(WsLevel.FINE, this.getClass().getName(), "update",
					"Failed to process list request");
			}

			if (logger.isLoggable(WsLevel.SEVERE) ) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "update", "A problem occurred processing the request : "
				+ e.getLocalizedMessage(),new Object[]{request,e.toString()});
			}

		}

		logger.exiting(this.getClass().getName(), "update", response);
		return response;
	}
	
  
	private void listSubscriptions(JSONObject response, String requestingUserID, GlobalizationInfo g11nInfo) throws AlertSubscriptionException, DataAccessException, SQLException {

		// Create an array of subscriptions for the user
		JSONArray alertSubscriptionArray = new JSONArray();

		// Get a page of the available subscriptions plus attributes for the authenticated user
		final Integer[] physicalQueryUpperBound = new Integer[1];				
		// Element 0 of physicalQueryUpperBound is read after this call as Record Count and in the
		// page check, so the call must set it. A null there fails on unboxing. Any sort order
		// other than exactly "asc" sorts descending.
		List<AlertSubscription> subs = ManageAlertSubscriptions.INSTANCE.getAvailableSubscriptionsForUser(requestingUserID, getPageNumber(), getPageSize(), 
				getSortColumn(), getSortOrder().equals("asc"), physicalQueryUpperBound);
		
		// A null list still produces a payload with an empty array.
		if ( subs !=null ) {

			// Lazily create the filtered repository access
			if ( repos == null) repos = new FilteredRepositoryAccess();

			// For each subscription returned
			Iterator<AlertSubscription> it = subs.iterator();
			AlertSubscription curSub = null;
			while ( it.hasNext() ) {

				curSub = it.next();

				JSONObject alertSubscriptionObject = new JSONObject();
				
		 		UTCDate creationDate = curSub.getBindingCreationDate();

				alertSubscriptionObject.put(BINDING_ID, curSub.getBindingID());
				alertSubscriptionObject.put(NAME,curSub.getBindingName());
				alertSubscriptionObject.put(DESCRIPTION, curSub.getBindingDescription());
				alertSubscriptionObject.put(CATEGORY, curSub.getCategory());
				alertSubscriptionObject.put(CREATION_TIMESTAMP,getXPathFormattedTime(creationDate));
				alertSubscriptionObject.put(CREATION_TIMESTAMP_LOCALIZED,getLocalizedCreationTime(creationDate, g11nInfo));
				alertSubscriptionObject.put(DASHBOARD, curSub.isSubscribedToDashboardAlert() );
				alertSubscriptionObject.put(CELL, curSub.isSubscribedToCell() );
				alertSubscriptionObject.put(E_MAIL, curSub.isSubscribedToEmail() );
				alertSubscriptionObject.put(PAGER, curSub.isSubscribedToPager() );

				// Add descriptive attributes to the subscription array
				alertSubscriptionArray.add(alertSubscriptionObject);

			}

		}
		
		// Describe the array
		JSONObject rowArray = new JSONObject();
		rowArray.put(ALERT_SUBSCRIPTION_ARRAY, alertSubscriptionArray);

		// Name of attribute outside the attribute list
		rowArray.put("Record Count", physicalQueryUpperBound[0]); //$NON-NLS-1$
		rowArray.put("Page Size", getPageSize()); //$NON-NLS-1$	
		// if pageNumber*pageSize > physicalQueryUpperBound, then
		int pageSize = getPageSize();
		int pageNumber = getPageNumber();
	
		// The page number is only corrected in the reply, not in the query already run. With 45
		// records, page size 20 and page 5, 100 > 45, so the reply says page 44/20+1 = 3, the last page.
		if ( (pageNumber*pageSize) > physicalQueryUpperBound[0] ) {
			pageNumber = ((physicalQueryUpperBound[0]-1)/pageSize)+1;
		}
		rowArray.put("Page Number", pageNumber); //$NON-NLS-1$

		response.put("payload",rowArray);		
		
	}

	private void listDashboardAlerts( JSONObject response, String requestingUserID, GlobalizationInfo g11nInfo) throws DashboardAlertException {

		// Create an array of alerts for the user
		JSONArray alertArray = new JSONArray();

		// Get the list of available alerts for the authenticated user
		final Integer[] physicalQueryUpperBound = new Integer[1];
		// Same out-parameter contract and sort-order rule as listSubscriptions.
		List<DashboardAlertInfoShort> alerts = ManageDashboardAlerts.INSTANCE.list(requestingUserID, getPageNumber(), getPageSize(), getSortColumn(), getSortOrder().equals("asc"), physicalQueryUpperBound);
		if ( alerts !=null ) {

		 	// For each alert returned
			Iterator<DashboardAlertInfoShort> it = alerts.iterator();
			DashboardAlertInfoShort curAlert = null;
			while ( it.hasNext() ) {

				curAlert = it.next();

				JSONObject alertObject = new JSONObject();
				
		 		UTCDate creationDate = curAlert.getAlertTime();

				alertObject.put(ID,curAlert.getAlertId());
				alertObject.put(SUBJECT,curAlert.getAlertSubject());
				alertObject.put(ACKNOWLEDGED, curAlert.isAcknowledged());
				alertObject.put(INSTANCE_ID, curAlert.getAlertInstanceID());
				alertObject.put(CONTEXT_ID, curAlert.getAlertContextID());
				alertObject.put(MODEL_ID, curAlert.getAlertModelID() );
				alertObject.put(CREATION_TIMESTAMP,getXPathFormattedTime(creationDate));
				alertObject.put(CREATION_TIMESTAMP_LOCALIZED,getLocalizedCreationTime(creationDate, g11nInfo));

				// Add descriptive attributes to the alert array
				alertArray.add(alertObject);

			}

		}
		
			
		// Describe the array
		JSONObject rowArray = new JSONObject();
		rowArray.put(DASHBOARD_ALERT_ARRAY, alertArray);

		// Name of attribute outside the attribute list
		rowArray.put("Record Count", physicalQueryUpperBound[0]); //$NON-NLS-1$
		rowArray.put("Page Size", getPageSize()); //$NON-NLS-1$	
		// if pageNumber*pageSize > physicalQueryUpperBound, then
		int pageSize = getPageSize();
		int pageNumber = getPageNumber();
	
		// Same page correction as listSubscriptions, e.g. 45 records, size 20, page 5 is reported
		// as page 3.
		if ( (pageNumber*pageSize) > physicalQueryUpperBound[0] ) {
			pageNumber = ((physicalQueryUpperBound[0]-1)/pageSize)+1;
		}
		rowArray.put("Page Number", pageNumber); //$NON-NLS-1$

		response.put("payload",rowArray);
		
		
	}

	/**
	 * get details of the dashboard alert including the CBE XML and the situation event.
	 */
	private void getDashboardAlerts(JSONObject response, String[] URISplit, String requestingUserID, GlobalizationInfo g11nInfo) {
		
		// get the alert ID from the request
		String alertID = URISplit[6];

		try {
		// attempt to get the dashboard alert for this user requesting
			DashboardAlertInfo dashboard = ManageDashboardAlerts.INSTANCE.get(requestingUserID, alertID);

			// Create a JSONobject for this single dashboard alert
				JSONObject rowObject = new JSONObject();
				// A null result would throw NullPointerException here, which escapes this method's
				// handler and becomes a 500 in retrieve.
				UTCDate creationDate = dashboard.getAlertTime();

				rowObject.put(ID,dashboard.getAlertId());
				rowObject.put(SUBJECT,dashboard.getAlertSubject());
				rowObject.put(ACKNOWLEDGED, dashboard.isAcknowledged());
				rowObject.put(INSTANCE_ID, dashboard.getAlertInstanceID());
				rowObject.put(CONTEXT_ID, dashboard.getAlertContextID());
				rowObject.put(MODEL_ID, dashboard.getAlertModelID() );
				rowObject.put(CONTEXT_DEF, dashboard.getAlertContextDef() );
				rowObject.put(CREATION_TIMESTAMP,getXPathFormattedTime(creationDate));
				rowObject.put(CREATION_TIMESTAMP_LOCALIZED,getLocalizedCreationTime(creationDate, g11nInfo));
				rowObject.put(BODY, dashboard.getBody() );
				rowObject.put(EVENT, dashboard.getSituationEvent() );
				rowObject.put(CBE, dashboard.getCbeXml() );	
				
				// Return the payload
				response.put("payload",rowObject);

		} catch (DashboardAlertException e1) {
			// Handled here, so retrieve's own DashboardAlertException handler is never reached for
			// the single-alert case.
			response.put("error", Messages.getString("AlertHandler.error.6016", new String[] {})); //$NON-NLS-1$
			response.put("status", HttpServletResponse.SC_NOT_FOUND); //$NON-NLS-1$
		}

	}

	/**
	 * Checks the user ID with the user query manager.  Returns false if the direct query
	 * reports any entry for the user or the lookup fails, true otherwise.
	 * @param userID
	 * @return boolean
	 */
	private boolean validUser(String userID) {
		logger.entering(this.getClass().getName(), "validUser", userID);

		boolean result = true;

		try {

			Collection<?> temp = null;
			String serverName = "";
				
			temp = ActionManagerUtils.getUserQueryManager().checkDirectQuery(userID, QueryType.UID, serverName, null);

			// A null collection throws NullPointerException here, which the catch turns into
			// false.
			if (temp.size() != 0) {
				result = false;
			}

		}catch(Exception e){
			// a failed lookup leaves the user treated as not valid
			result = false;
			if (logger.isLoggable(WsLevel.FINE))  {
				logger.logp(WsLevel.FINE, this.getClass().getName(), "validUser", "Exception checking user ", e);
			}
		}

		logger.exiting(this.getClass().getName(), "validUser", result);

		return result;			

	}

	private String getLocalizedCreationTime(UTCDate creationTime, GlobalizationInfo g11nInfo) {
		logger.entering(this.getClass().getName(), "getLocalizedCreationTime", "creationTime=" + creationTime );
		
		// Format creation timeStamp per globalization rules
		if (logger.isLoggable(WsLevel.FINE))
			logger.fine("AlertHandler.getLocalizedCreationTime: g11nInfo locale = " + g11nInfo.getLocale() );
		if (logger.isLoggable(WsLevel.FINE))
			logger.fine("AlertHandler.getLocalizedCreationTime: g11nInfo TimeZone = " + g11nInfo.getTimeZone() );
		// The format is built per call from the request's locale and time zone, so the same date
		// can render differently for different requests. g11nInfo must not be null.
		String creationTimeLocalized = GlobalizationUtils.formatDateTime( 
				GlobalizationUtils.getICUDateTimeFormat( g11nInfo.getLocale(), g11nInfo.getTimeZone() ), 
				creationTime, g11nInfo.getLocale(), g11nInfo.getTimeZone() );

		logger.exiting(this.getClass().getName(), "getLocalizedCreationTime", creationTimeLocalized);
		return creationTimeLocalized;
	}	

	/**
	 * creationDate must not be null. The XSD form stays the same whatever the request's locale.
	 */
	private String getXPathFormattedTime(UTCDate creationDate) {
		logger.entering(this.getClass().getName(), "getXPathFormattedTime", creationDate);
		
		// Convert creation date to XPath-standard string representation of date.  
		String creationTimeString = creationDate.toXsdString();
				
		logger.exiting(this.getClass().getName(), "getXPathFormattedTime", creationTimeString);
		return creationTimeString.toString();
	}

	/**
	 * Creation Timestamp Localized is produced in this class from the creation date. Sorting by it
	 * is therefore passed on as Creation Timestamp, and both columns order the same way.
	 */
	@Override
	protected String getSortColumn() {
		logger.entering(this.getClass().getName(), "getSortColumn");
		String colName = super.getSortColumn();
		if ( "Creation Timestamp Localized".equals(colName) ) {
			colName = "Creation Timestamp";
		}
		logger.exiting(this.getClass().getName(), "getSortColumn", colName);
		return colName;
	}
	
}
