/*
 * Answers read requests about security for a URI of exactly 6 segments whose last one is "roles"
 * or "users". For "roles" it returns the role names passed in the input, each with the URI
 * patterns and methods the role permits. For "users" it returns user DNs from MemberHelper,
 * falling back to UserDataAccess for an unfiltered query. Permissions come from
 * AuthorizationService and query parameters from the inherited query-string map, and any other URI
 * gets the not-supported status. Static log helpers wrap the class logger with a level check.
 */
package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.rest.dbhelper.UserDataAccess;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.wbimonitor.rest.security.util.RolePermission;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.wbimonitor.rest.util.User;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class SecurityHandler extends URIHandler {

	private static final Logger logger = Logger
			.getLogger("SecurityHandler");

	private static final String CLASSNAME = MemberHelper.class.getName();

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	public JSONObject retrieve(JSONObject input) throws SQLException {
		
		String requestUri = (String)input.get("requestUri");
		
		String paths[] = requestUri.split("/");
		
		JSONObject response = new com.ibm.json.java.JSONObject();
		
		// Query parameters come from the inherited getQueryStringMap; "resource" and "filter" are
		// read from it, and a missing parameter yields null.
		HashMap queryStringMap = getQueryStringMap();
		
		logFine(CLASSNAME, "retrieve(JSONObject input)", " paths.length = " + paths.length);

		// Segments are logged one by one only when FINE is enabled; for example "/a/b" logs
		// path[0] as empty, then path[1]:a and path[2]:b.
		if (logger.isLoggable(WsLevel.FINE)) {
			for (int i = 0; i < paths.length; i++) {
				logger.logp(WsLevel.FINE, CLASSNAME,
						"retrieve(JSONObject input)", "path[" + i + "]:" + paths[i]);
			}
		}

		try {
			// Only 6-segment URIs are handled, and segment 5 selects the roles or the users query.
			if (paths.length == 6)  {
				//check for roles
				if ("roles".equals(paths[5])) {
					String resource =  (String)queryStringMap.get("resource");
					logFine(CLASSNAME, "retrieve(JSONObject input)", " resource = " + resource);

					JSONObject payload = new JSONObject();
					// SecurityEnabled reflects whether server security is on, independent of the
					// roles listed, and Resource echoes the query parameter, null when absent.
					payload.put("SecurityEnabled", new Boolean(WSSecurityHelper.isServerSecurityEnabled()));
					payload.put("Resource", resource);

					String dn = (String)input.get("userdn");
					logFine(CLASSNAME, "retrieve(JSONObject input)","DN" + dn); 
					// UserDN and UID are added only when the input carries them, so otherwise the
					// keys are absent rather than null.
					if (dn != null) {
						payload.put("UserDN",dn);
					}
					
					String uid = (String)input.get("userID");
					logFine(CLASSNAME, "retrieve(JSONObject input)","UID" + uid); 
					if (uid != null) {
						payload.put("UID",uid);
					}
					
					JSONArray allRolesArray = new JSONArray();
					JSONObject roleJSON = null;
					JSONArray descriptionJSONArray = null;
					// Role names arrive in the input JSON; each one is looked up in
					// AuthorizationService for its permission map.
					ArrayList roles = (ArrayList)input.get("roles");

					logFine(CLASSNAME, "retrieve(JSONObject input)", "Roles as received from URIRouterServlet in input JSON = "+roles.toString());

					// An exception stops the loop, and the response is returned with the general
					// error status set here.
					try{
					for(int i = 0; i < roles.size(); i++) {
						roleJSON = new JSONObject();
						Map roleInfoMap = null;
						JSONArray methodsJSONArray = null;
						JSONObject descriptionJSON = null;
						roleJSON.put("RoleName", (String)roles.get(i));
						roleInfoMap = AuthorizationService.getRoleDefinition((String)roles.get(i)).getPermissions();
						// Each permission entry becomes one Description element holding its URI
						// pattern and its list of methods, in the map's iteration order.
						Iterator it = roleInfoMap.keySet().iterator();
						RolePermission rp = null;
						descriptionJSONArray = new JSONArray();
						
						while( it.hasNext() )
						{
							rp = (RolePermission)roleInfoMap.get((String)it.next());
							descriptionJSON = new JSONObject();
							methodsJSONArray = new JSONArray();
							descriptionJSON.put("URI" ,rp.getPattern());
							for (int m = 0; m < rp.getMethods().size(); m++) {
								methodsJSONArray.add(rp.getMethods().get(m));
							}
							descriptionJSON.put("Method", methodsJSONArray);
							descriptionJSONArray.add(descriptionJSON);
						}
						roleJSON.put("Description", descriptionJSONArray);					
						allRolesArray.add(roleJSON);

						logFine(CLASSNAME, "retrieve(JSONObject input)", "added this roleInfo to all roles =  " +  roleJSON.toString());

					}
					}catch (Exception e){
						e.printStackTrace();
						setGeneralThrowableStatus(response, e);
						return response;
					}
					
					logFine(CLASSNAME, "retrieve(JSONObject input)", "All Roles being put in Http RESPONSE " + allRolesArray.toString());
					payload.put("Roles",allRolesArray);
					
					response.put("payload", payload);
					setOkResultStatus(response);
			
				} 
				else if ("users".equals(paths[5])) { 									//check for users
					String filter = (String)queryStringMap.get("filter");
					if (filter == null) {
						// With no filter the lookup matches every user, which is also the only
						// case in which the database fallback below can apply.
						filter = "*";
					}
					
					JSONObject payload = new JSONObject();
					// Stays true if the directory lookup returns no users or throws. Those
					// exceptions are only printed when the filter is "*".
					boolean noUsersFound = true;

					try {
						List userList = MemberHelper.getAllUserDNs(filter);
						JSONArray usersJSONArray = new JSONArray();
						payload.put("Users", usersJSONArray);
						for(int i = 0; i < userList.size(); i++) {
							usersJSONArray.add(((User)userList.get(i)).getDN());
							// The flag changes on the first DN added, so an empty result list
							// keeps it true.
							noUsersFound = false;
						}
					} catch(Exception e) {
						e.printStackTrace();
						// For "*" a lookup failure is only printed, and control falls through to
						// the database fallback.
						if (!"*".equals(filter)) {
							setGeneralThrowableStatus(response, e);
							return response;
						}
					}
					
					// The database fallback applies only to the unfiltered query. A filter with no
					// matches returns an empty "Users" array, and a filtered lookup that throws
					// returns the general error status.
					if (noUsersFound && "*".equals(filter)) { //no users found for * so fall back to the database
						UserDataAccess userDataAccess = new UserDataAccess();
						// Replaces the empty directory array under "Users" with the list from the
						// database.
						payload.put("Users", userDataAccess.getAllUsers());
					}
					
					response.put("payload", payload);
					setOkResultStatus(response);
				} else {
						setURINotSupportedStatus(response);
				}
			} else {
					setURINotSupportedStatus(response);
			}
		} catch (NumberFormatException numberFormatException) {
			numberFormatException.printStackTrace();
			setURINotSupportedStatus(response);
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
	
	/**
	 * Each helper checks the level before logging; logInfo, logWarning and logSevere log the bare
	 * message, while logFine, logFiner and logFinest pass a class and method name to logp.
	 */
	public static void logInfo(String s) {
		if (logger.isLoggable(WsLevel.INFO)) {
			logger.info(s);
		}
	}

	public static void logWarning(String s) {
		if (logger.isLoggable(WsLevel.WARNING)) {
			logger.warning(s);
		}
	}

	public static void logSevere(String s) {
		if (logger.isLoggable(WsLevel.SEVERE)) {
			logger.severe(s);
		}
	}

	public static void logFine(String classname, String method, String s) {
		if (logger.isLoggable(WsLevel.FINE)) {
			logger.logp(WsLevel.FINE, classname, method, s);
		}
	}

	public static void logFiner(String classname, String method, String s) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, classname, method, s);
		}
	}

	public static void logFinest(String classname, String method, String s) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, classname, method, s);
		}
	}
}
