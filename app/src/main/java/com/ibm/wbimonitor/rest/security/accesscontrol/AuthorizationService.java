/*
 * Decides which roles a caller holds on a monitor model and whether a REST call on a URI may go
 * ahead, reading the RAT_* security tables under SCHEMA_NAME. isActionAllowed first lets through
 * URIs matching the always-allowed patterns and super users from RAT_SUPERUSERS. Otherwise it
 * takes the roles the RoleTable requires for the URI and method, resolves the model's resource
 * group and its chain of parents, and matches "member#group#role" strings for the caller's DN and
 * groups against RAT_PARTY_ROLES. The getUserRoles and getGroupRoles variants answer with role
 * names rather than yes or no. Granted checks are cached in a class-wide list, dropped when
 * RAT_UPDATE_MONITOR holds a NEW marker; every method that queries the database takes its own
 * connection from ConnectionHelper and releases it through closeResources.
 */
package com.ibm.wbimonitor.rest.security.accesscontrol;

import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole;
import com.ibm.wbimonitor.rest.security.util.Role;
import com.ibm.wbimonitor.rest.security.util.RoleTable;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.wbimonitor.rest.util.URIMatcher;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Provides APIs to authorize etc.
 */
public class AuthorizationService 
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2015."; 
    /**
     * Every log helper below checks this logger's level before building output, so FINE tracing
     * costs little when it is off.
     */
    private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService");
	private static final String CLASSNAME = AuthorizationService.class.getName();

	public final static String RESOURCE = "resource1";
	/**
	 * Qualifier placed in front of every RAT_* table name. Each query reads it when it runs, so
	 * reassigning this public field redirects later lookups; the static block falls back to
	 * "MONITOR" when ProfileUtil gives null.
	 */
	public static String SCHEMA_NAME = ProfileUtil.getSchemaQualifier();
	/**
	 * The column names are assigned in the static block and used to read ModelSecurityPartyRole
	 * rows and as the IN-list field in getAllRolesForResourceGroups.
	 */
	private static String USERID_COLUMN;
	private static String ROLE_COLUMN;
	private static String MEMBERTYPE_COLUMN;
	private static String RESOURCEGROUP_COLUMN;
	//following URIs are always allowed
	private static final String[] allowedUriList = new String[] {"/models", "/models/", "/alerts/*", "/dashboards/*", "/security/*", "/userdata", "/userdata/*",
		"/icons/kpi", "/images/kpi/monitorIcons/*", "/images/kpi/customIcons/*",
		"/bpc_host/*", "/situation/*", "/cube_packages/*", "/events", "/events/*", "/eventsource", "/eventsource/*"};

	/**
	 * Each pattern of allowedUriList is stored with the target "allow"; isActionAllowed compares
	 * the matched target with that string to skip every role check.
	 */
	private static URIMatcher allowedURIMatcher = new URIMatcher();
	/**
	 * Shared instance that answers matchRole for isActionAllowed and getRoleDefinition; the
	 * getUserRoles variants build a fresh RoleTable just to list all role names.
	 */
	private static RoleTable roleTable = new RoleTable();

	public static Map<String, URIMatcher> matchers = new HashMap<String, URIMatcher>();
	
	// cache update timer
	static long lastRefreshTime = System.currentTimeMillis();
	/**
	 * Holds "memberDN#uri#method" keys for checks already granted. Reads and writes take the class
	 * lock, and a RAT change replaces the list with a new one instead of clearing it; 1500 only
	 * presizes the list and is no limit.
	 */
	static ArrayList<String> allowedURICache = new ArrayList<String>(1500);
	/**
	 * Milliseconds between checks of RAT_UPDATE_MONITOR. lastRefreshTime starts at class load, so
	 * with the default of 10000 the first check happens on the first call at least 10 seconds
	 * later.
	 */
	static long refreshInterval = 10000;
	/**
	 * Value read from the rest.security.refreshInterval system property; stays 0 when the property
	 * is missing or not a number.
	 */
	static long customRestSecurityRefreshInterval = 0;
	
	// static init
	static {
		
		try {
			// An unset property gives new Long(null), which throws NumberFormatException just like
			// a non-numeric value, so both cases end in the catch. Only this field is set here;
			// refreshInterval takes the property value at the first refresh inside
			// isActionAllowed.
			customRestSecurityRefreshInterval = new Long(System.getProperty("rest.security.refreshInterval")).longValue();
		} catch (NumberFormatException e) {
				FFDCFilter.processException(e, "AuthorizationService::static", "972", new Object[0]);
				logFine(CLASSNAME, "AuthorizationService() static", " system property rest.security.refreshInterval wasn't set.");
			
		}
		
		logFine(CLASSNAME, "AuthorizationService() static", ":: SCHEMA_NAME = "+SCHEMA_NAME);
		// Without a schema qualifier every query would name an unqualified table, so "MONITOR" is
		// used when ProfileUtil returns nothing.
		if (null == SCHEMA_NAME) {
			SCHEMA_NAME = "MONITOR";
			logFine(CLASSNAME, "AuthorizationService() static", "AuthorizationService():: using default schema name of " + SCHEMA_NAME);
		}
		
		USERID_COLUMN = "USERID";
		ROLE_COLUMN = "ROLE";
		MEMBERTYPE_COLUMN = "MEMBER_TYPE";
		RESOURCEGROUP_COLUMN = "RESOURCE_GROUP";

		// If a pattern fails to load, the failure is logged, the patterns stored before it stay in
		// the matcher, and class loading goes on.
		try {
			for (int i = 0; i < allowedUriList.length; i++) {
				allowedURIMatcher.put(allowedUriList[i], new String("allow"));
			}
		} 
		catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService", "102");
			logWarning("AuthorizationService static::Error initializing allowedURIMatcher list");
		}
	}

	/**
	 * Finds the roles of the current caller for the model named in the request path. With server
	 * security off it returns every role name. A super user, or a member of a super-user group,
	 * also gets every role name. Otherwise it extracts the model (or the "resource" parameter for
	 * /security/roles) and passes it with the caller's DN to getUserRoles(String, String), which
	 * does the database lookup.
	 */
	public static ArrayList getUserRoles(HttpServletRequest req)
	{
		logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "Entry");

		String userDN = null;

		// If security is disabled, we cannot get a user, so just return all the roles.
		if (WSSecurityHelper.isServerSecurityEnabled() == false)
		{
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "Security is disabled. Returning all roles from RoleTable");
			RoleTable rt = new RoleTable();
			ArrayList roles2 = rt.getAllRoleNames();
			return roles2;    	
		}

		// Stays null if the group lookup fails; the loop below checks for null, so the group
		// super-user test is simply skipped and the user-DN test still runs.
		List groupList = null;  
		try
		{
			groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN();
		}
		catch (WSSecurityException wse){
			FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "131");
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", wse.getMessage());
		}
		catch (RemoteException re){
			FFDCFilter.processException(re, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "134");
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", re.getMessage());
		}

		//Check if this user or one of his groups is a super user. If so,
		//then return all the roles.

		List SuperUserAllowedRoles = null;

		try {
			// getUserDNFromWAS is the call that can throw WSSecurityException here, which sends
			// the caller back an empty list. contains uses String.equals, so a DN matches a
			// RAT_SUPERUSERS row only when the text is exactly the same, case included.
			SuperUserAllowedRoles = getSuperUsers();
			userDN = com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS();
			if (SuperUserAllowedRoles.contains(userDN))
			{
				logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "The user is a super user. Returning all roles from RoleTable");
				RoleTable rt = new RoleTable();
				ArrayList roles = rt.getAllRoleNames();
				logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "Exit");
				return roles;
			}
				//user is not a super user, but is one of his groups is????
				for (int i = 0; groupList != null && i < groupList.size(); i++)
				{
					if (SuperUserAllowedRoles.contains(groupList.get(i)))
					{
						logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "One of the groups the user belongs to is a super user. Returning all roles from RoleTable");
						RoleTable rt = new RoleTable();
						ArrayList roles = rt.getAllRoleNames();
						return roles;
					}
				} //end for loop
		}
		catch (WSSecurityException wse)
		{
			FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "157");
			logWarning(CLASSNAME + "::" +"getUserRoles(HttpServletRequest request)" + "::getUserRoles() - An exception occurred in MemberHelper.getUserDNFromWAS(). Returning null user roles.");
			ArrayList emptyRoles = new ArrayList();
			return emptyRoles;
		}

		// The path info is the resource path under the REST servlet's mapping, as RestFilter and
		// URIRouterServlet read it: "/models/M1".
		String URI = req.getPathInfo();
		logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "URI=" + URI);

		// Goes on only when the path contains "models" and is not exactly "/models" or "/models/"
		// (case ignored), or when it is exactly "/security/roles". So "/models/M1/kpis" proceeds,
		// while "/models" and "/alerts/A1" get an empty list.
		if (!(((!URI.equalsIgnoreCase("/models") && !URI.equalsIgnoreCase("/models/")) && (URI.indexOf("models") != -1)) || (URI.equals("/security/roles"))))
		{
			return new ArrayList();
		}

		logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", " request.getPathInfo()");
		// The path is split on "/" and the second token is taken as the model: "/models/M1/kpis"
		// gives the tokens "models", "M1", "kpis", so model is "M1". A path with one token leaves
		// model null.
		StringTokenizer st = new StringTokenizer(URI, "/");
		String model = null;
		if (st.hasMoreTokens())
		{
			//skip the first one. Should be models.	                
			st.nextToken();
			if (st.hasMoreTokens())
			{
				model = st.nextToken();
				logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "Model = " + model);
			}
		}

		logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "Exit");

		String tModel = null;

		logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "### URI = " + URI);
		// Both branches go through getUserRoles(String, String), which checks security and super
		// users again and answers an empty list for a null model or resource.
		if (URI.equals("/security/roles"))
		{
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### safeDecode(request.getQueryString() = " +safeDecode(req.getQueryString()));
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### request.getCharacterEncoding() = " +req.getCharacterEncoding());
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### request.getContentType() = " +req.getContentType());
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### request.getLocale() = " +req.getLocale());										
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### request.getRequestURL() = " +req.getRequestURL());
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### request.getQueryString() = " +req.getQueryString());
			tModel = req.getParameter("resource");
			// For /security/roles the resource is the value of the "resource" request parameter.
			// So "resource=M1" gives "M1".
			logFine(CLASSNAME, "getUserRoles(HttpServletRequest request)", "#### tModel= " +tModel);
			return getUserRoles(userDN, tModel);
		} else
		{
			return getUserRoles(userDN, model);
		}
	}
	
	/**
	 * Retrieves the list of roles assigned to the specified user.
	 *
	 * @param userDN User DN
	 * @param resource resource
	 * 
	 * @return  list of roles
	 */
	public static ArrayList getUserRoles(String userDN, String resource)
	{
		// Returns the roles that the user and the user's groups hold on the resource's group or
		// any parent group of it. The order is: null and SQL-keyword checks, the security-disabled
		// shortcut, the super-user shortcut for the DN and its groups, and then one parameterized
		// query on RAT_PARTY_ROLES.
		logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "Entry userDN=" + userDN);
		ArrayList roles = new ArrayList();
		   
		// A null resource gives an empty list before the security check, so even with security off
		// no roles come back for it.
		if (resource == null ) return roles;

		//Perform SQL injection string checks
		if (isMalicious(resource))
		{
			// A resource flagged by isMalicious goes no further: the caller gets the empty list
			// and no query is built.
			logWarning(CLASSNAME + "::" + "getUserRoles(String userDN, String resource)" + 
					"::getUserRoles()URL failed SQL injection check! Ignoring resource " + resource);
			return roles;
		}

		// If security is disabled, we cannot get a user, so just return all the roles.
		if (WSSecurityHelper.isServerSecurityEnabled() == false)
		{
			logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "Security is disabled. Returning all roles from RoleTable");
			RoleTable rt = new RoleTable();
			ArrayList roles2 = rt.getAllRoleNames();
			return roles2;    	
		}
		
//		Super User bypass 

		List SuperUserAllowedRoles = getSuperUsers();
		// A null userDN is looked up in the super-user list as it is; group membership is resolved
		// for the current caller below in that case.
		if (SuperUserAllowedRoles.contains(userDN))
		{
			logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "The user is a super user. Returning all roles from RoleTable");
			RoleTable rt = new RoleTable();
			roles = rt.getAllRoleNames();
			return roles;
		}
		else
		{
			//user is not a super user, but is one of his groups is????
			List groupList = null;  
			try
			{
				// With no DN given, the groups of the caller on the current thread are used
				// instead. On failure groupList stays null, the loop skips, and the database
				// lookup still runs.
				if (userDN != null) 
				{
					groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN(userDN);
				}					
				else
				{
					groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN();
				}
	
			}
			catch (WSSecurityException wse){
				FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "216");
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", wse.getMessage());
			}
			catch (RemoteException re){
				FFDCFilter.processException(re, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "220");
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", re.getMessage());
			}
			
			for (int i = 0; groupList != null && i < groupList.size(); i++)
			{
				if (SuperUserAllowedRoles.contains(groupList.get(i)))
				{
					logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "One of the groups the user belongs to is a super user. Returning all roles from RoleTable");
					RoleTable rt = new RoleTable();
					roles = rt.getAllRoleNames();
					return roles;
				}
			} //end for loop
		}  //ends if-else for super user
		
		
		// Without a connection the method returns the still-empty roles list instead of failing.
		Connection con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "Failed to obtain connection to database. Returning empty role list...");
			return roles;
		}

		// The array holds one schema, so the loop runs once; sqlQuery is declared outside the loop
		// and built up inside it.
		String[] schemas = new String[] { SCHEMA_NAME };

		PreparedStatement st = null;
		ResultSet rs = null;
		StringBuilder sqlQuery = new StringBuilder();
		String rl = null;
		List gdns = null;

		for (int i = 0; i < schemas.length; i++)
		{
			long start = System.currentTimeMillis();
			// For members G1 and U and a resource whose group G2 has parent root, the statement
			// becomes: select ROLE from S.RAT_PARTY_ROLES where ( USERID =? or USERID =?) and
			// (RESOURCE_GROUP =(select RESOURCE_GROUP from S.RAT_AUTH_DOMAIN where RESOURCE1 =?)
			// or RESOURCE_GROUP =? or RESOURCE_GROUP =?), bound as G1, U, resource, G2, root.
			sqlQuery.append("select ROLE from ");
			sqlQuery.append(schemas[i]);
			sqlQuery.append(".RAT_PARTY_ROLES where ( USERID =");
			List<String> params = new ArrayList<String>();
			try
			{
				//get a list of groupdns the current user is part of
				if (userDN == null)
				{
					// Here userDN is resolved from the server when the caller passed null, so the
					// DN added to gdns below is the current caller's.
					userDN = MemberHelper.getUserDNFromWAS();
				}
				gdns = MemberHelper.getGroupDNsFromUserDN(userDN);
				// Adding the DN means gdns has at least one entry, so the last-element branch
				// below always runs and closes the USERID group.
				gdns.add(userDN);     // also check for roles of the current user
				
				int gdnsSize = gdns.size();

				for (int a = 0; a < gdnsSize; a++)
				{
					// Members before the last are joined with " or USERID ="; the last one closes
					// the USERID group and opens the subquery that turns the resource into its
					// resource group.
					if (a == gdnsSize-1)
					{
						sqlQuery.append("?");
						params.add((String)gdns.get(a));
						sqlQuery.append(")  and (");
						sqlQuery.append(RESOURCEGROUP_COLUMN);
						sqlQuery.append(" =(select RESOURCE_GROUP from ");
						sqlQuery.append(schemas[i]);
						sqlQuery.append(".RAT_AUTH_DOMAIN where RESOURCE1 =");
					} else
					{
						sqlQuery.append("?");
						params.add((String)gdns.get(a));
						sqlQuery.append(" or USERID =");

					}
				}

				// This placeholder follows all member placeholders, matching the order in which
				// params is filled; params must stay in step with the "?" marks because they are
				// bound by position.
				sqlQuery.append("?");
				params.add(resource);
				sqlQuery.append(")");

				// The list starts with the resource's own group and follows PARENT_ID links up to
				// "root", so a role granted on any ancestor group also counts. An unknown resource
				// yields an empty list, and only the subquery condition stays.
				List resourceParts = getAllLevelParentResourceGroups(getResourceGroup(resource, schemas[i]));

				for (int j = 0; j < resourceParts.size(); j++)
				{
					sqlQuery.append(" or RESOURCE_GROUP =?");
					params.add((String)resourceParts.get(j));
				}

				sqlQuery.append(")");

				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "getUserRoles::userRoleQuery = " + sqlQuery);

				// Parameters are bound 1-based in the order they were added to params.
				st = con.prepareStatement(sqlQuery.toString());
				for (int p = 0; p < params.size(); p++)
				{
					st.setString(p + 1, params.get(p));
				}
				rs = st.executeQuery();
				// Every returned row adds its ROLE, so the same role name may appear more than
				// once when several members or groups hold it.
				while (rs.next()) {
					rl = rs.getString(1);
					roles.add(rl);
				}

				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "::Roles list = " + roles);
				long end = System.currentTimeMillis();
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "Time to get user roles =  "+(end-start));
			} catch (SQLException sqle)
			{
				// After an SQL error the method still returns whatever roles were read before the
				// failure, possibly none.
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "291");
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "::SQLException::ErrorCode = " + sqle.getErrorCode());
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "::SQLException::ErrorCode = " + sqle.getSQLState());
				logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "::SQLException::ErrorCode = " + sqle.getCause());
				
			} catch (WSSecurityException wse)
			{
				FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "301");
				logWarning("getUserRoles::WSSecurityException - returning empty list");
			} catch (RemoteException re)
			{
				FFDCFilter.processException(re, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "306");
				logWarning("getUserRoles::RemoteException - returning empty list");
			} finally
			{
				// Runs on every path out of the try, including the security and remote exceptions,
				// so the connection is returned to ConnectionHelper's source each time.
				closeResources(rs, st, con);
			}
		}
		logFine(CLASSNAME, "getUserRoles(String userDN, String resource)", "Exit");
		return roles;
	}
	
	/**
	 * Retrieves the list of roles assigned to the specified user.
	 *
	 * @param userDN User DN
	 * 
	 * @return  list of roles
	 */
	public static List<String> getUserRoles(String userDN) 
	{
		// Returns every role the DN or any of its groups holds on any resource group, with no
		// resource filter and no security-disabled or super-user shortcut. An empty list comes
		// back when no connection is available or a lookup fails.
		logFine(CLASSNAME, "getUserRoles(String userDN)", "Entry");
		List<String> roles = new ArrayList<String>();
	    
		Connection conn = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (conn == null) {
			logFine(CLASSNAME, "getUserRoles(String userDN)", "Failed to obtain connection to database. Returning empty user role list...");
			return roles;
		}
	    
	    PreparedStatement st = null;
	    ResultSet rs = null;

        StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append( "select ROLE from ");
		sqlQuery.append(SCHEMA_NAME);
		sqlQuery.append(".RAT_PARTY_ROLES");
       
	    String rl = null;   
	    List gdns = null;

	    try {      
	        	
			// The group list comes from MemberHelper and the DN itself is appended, so rows
			// granted directly to the user are also matched.
			gdns = MemberHelper.getGroupDNsFromUserDN(userDN);
	    	gdns.add(userDN);
	    	
			logFine(CLASSNAME, "getUserRoles(String userDN)", "::userRoleQuery = " + sqlQuery);

			// For a group G1 and user U this appends " WHERE USERID in (?,?)" and binds G1 and U,
			// giving select ROLE from S.RAT_PARTY_ROLES WHERE USERID in (?,?).
			st = addWhereInList(conn, sqlQuery, "USERID", gdns);

			rs = st.executeQuery();

			while (rs.next()) {
				rl = rs.getString(1);
				roles.add(rl);
			}
					                
			logFine(CLASSNAME, "getUserRoles(String userDN)", "::Roles list = " + roles);

		}catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "358");
			logFine(CLASSNAME, "getUserRoles(String userDN)", "::SQLException::ErrorCode = " + sqle.getErrorCode());
			logFine(CLASSNAME, "getUserRoles(String userDN)", "::SQLException::ErrorCode = " + sqle.getSQLState());
			logFine(CLASSNAME, "getUserRoles(String userDN)", "::SQLException::ErrorCode = " + sqle.getCause());
			
		} catch (WSSecurityException wse)
		{
			FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "368");
			logSevere("getUserRoles::WSSecurityException - returning empty list");
		} catch (RemoteException re)
		{
			FFDCFilter.processException(re, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getUserRoles", "374");
			logWarning("getUserRoles::RemoteException - returning empty list");
		}
		finally
		{
			closeResources(rs, st, conn);
		}
		logFine(CLASSNAME, "getUserRoles(String userDN)", "Exit");
	    return roles;
	}

	/**
	 * Retrieves the list of roles assigned to the specified group and resource
	 *
	 * @param groupDN Group DN
	 * @param resource
	 * 
	 * @return  list of roles
	 */
	public static List<String> getGroupRoles(String groupDN, String resource) 
	{
		// Same lookup as getUserRoles(String, String) but for a group: it uses the groups that
		// contain groupDN plus groupDN itself, and an SQL IN list instead of chained ORs. A null
		// group or resource gives an empty list.
		logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "Entry");
		ArrayList roles = new ArrayList();
		if ((resource == null) || (groupDN == null)) return roles;
		//Perform SQL injection string checks
			if (isMalicious(resource))
		{
			logWarning(CLASSNAME + "::" + "getGroupRoles(String groupDN, String resource)" + 
					" URL failed SQL injection check! Ignoring resource = " + resource);
			return roles;
		}

		// If security is disabled, we cannot get a user, so just return all the roles.
		if (WSSecurityHelper.isServerSecurityEnabled() == false)
		{
			logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "Security is disabled. Returning all roles from RoleTable");			
			RoleTable rt = new RoleTable();
			ArrayList roles2 = rt.getAllRoleNames();
			return roles2;    	
		}
		
//		Super User bypass 

		List SuperUserAllowedRoles = getSuperUsers();
		// The group DN itself is compared with RAT_SUPERUSERS; the groups that contain it are not
		// checked against that list, only used in the query.
		if (SuperUserAllowedRoles.contains(groupDN)) // the DN passed is actually a group
		{
			logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "The group is a super user. Returning all roles from RoleTable");
			RoleTable rt = new RoleTable();
			roles = rt.getAllRoleNames();
			return roles;
			
		}
						
		//get all groups group is a part of
		List groupList = null;  
		try
		{
			// If this lookup fails, groupList becomes an empty list below, so the query still runs
			// for groupDN on its own.
			groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsForGroupDN(groupDN);
		}
		catch (WSSecurityException wse){
			FFDCFilter.processException(wse, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getGroupRoles", "216");
			logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", wse.getMessage());
		}
		catch (RemoteException re){
			FFDCFilter.processException(re, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getGroupRoles", "220");
			logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)",  re.getMessage());
		}
		
		if (groupList == null)
			groupList = new ArrayList();
		
		groupList.add(groupDN);  // also check for roles of current group
		
		Connection con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "Failed to obtain connection to database. Returning empty group role list...");
			return roles;
		}

		String[] schemas = new String[] { SCHEMA_NAME };

		PreparedStatement st = null;
		List<String> params = new ArrayList<String>();
		ResultSet rs = null;
		StringBuilder sqlQuery = new StringBuilder();
		
		for (int i = 0; i < schemas.length; i++)
		{
		   long start = System.currentTimeMillis();
		   logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", " building select with all groups");
	        sqlQuery.append("select ROLE from ");
			sqlQuery.append(schemas[i]);
			// With groups G0 and G1 the statement starts "select ROLE from S.RAT_PARTY_ROLES where
			// ( USERID in (?,?)) and (RESOURCE_GROUP =(select ... where RESOURCE1 =?)", followed
			// by one " or RESOURCE_GROUP =?" for each group in the resource's parent chain.
			sqlQuery.append(".RAT_PARTY_ROLES where ( USERID in (");
			
			boolean first = true;
			for(Iterator it = groupList.iterator(); it.hasNext();)
			{
				if (!first)
				{
					sqlQuery.append(",");
				}
				String group = (String)it.next();
				sqlQuery.append("?");
				params.add(group);
				first = false;
			}

			sqlQuery.append("))  and (");
			sqlQuery.append(RESOURCEGROUP_COLUMN);
			sqlQuery.append(" =(select RESOURCE_GROUP from ");
			sqlQuery.append(schemas[i]);
			sqlQuery.append(".RAT_AUTH_DOMAIN where RESOURCE1 =?");
			params.add(resource);
			sqlQuery.append(")");
			
			try
			{
				// Both helpers open their own connections while con is still held, so this method
				// uses several connections at once.
				List resourceParts = getAllLevelParentResourceGroups(getResourceGroup(resource, schemas[i]));
			
				for (int j = 0; j < resourceParts.size(); j++)
				{
					sqlQuery.append( " or RESOURCE_GROUP =?");
					params.add((String)resourceParts.get(j));
				}
			
				sqlQuery.append(")");

				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "groupRoleQuery = " + sqlQuery);
				
				// params holds the group DNs, then the resource, then the parent chain, matching
				// the placeholder order of the statement.
				st = con.prepareStatement(sqlQuery.toString());
				for (int p = 0; p < params.size(); p++)
				{
					st.setString(p + 1, params.get(p));
				}
				rs = st.executeQuery();
				String rl = null;
				while (rs.next()) {
					rl = rs.getString(1);
					roles.add(rl);
				}
					
				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "::Roles list = " + roles);
				long end = System.currentTimeMillis();
				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "Time to get group roles =  "+(end-start));
			} catch (SQLException sqle)
			{
				FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getGroupRoles", "293");
				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "::SQLException::ErrorCode = " + sqle.getErrorCode());
				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "::SQLException::ErrorCode = " + sqle.getSQLState());
				logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "::SQLException::ErrorCode = " + sqle.getCause());
				
			} finally
			{
				closeResources(rs, st, con);
			}
		}
		logFine(CLASSNAME, "getGroupRoles(String groupDN, String resource)", "Exit");
		return roles;
	}

	/**
	 * Returns the list of roles assigned to resource groups.
	 *
	 * @param resourceGroups
	 * 
	 * @return  list of roles
	 */
	public static List<ModelSecurityPartyRole> getAllRolesForResourceGroups(List<String> resourceGroups) 
	throws DataAccessException
	{
        // Returns full party-role rows (user, role, member type, resource group) for any of the
        // given resource groups. Unlike the other lookups it reports failure: a missing connection
        // or an SQL error raises DataAccessException instead of giving an empty list.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getAllRolesForResourceGroup(resourceGroup)", "Entry");
        }
 		
        // Each requested group is written to the trace only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
	        for (String resourceGroup : resourceGroups ) {
	            logger.logp(WsLevel.FINER, CLASSNAME,
	                    "getAllRolesForResourceGroup(resourceGroup)", "resourceGroup:"+resourceGroup);  
	        }
        }
	    List<ModelSecurityPartyRole> roles = new ArrayList<ModelSecurityPartyRole>();
	    ModelSecurityPartyRole partyRole = null;
	    
	    // A null or empty list returns early, so addWhereInList below never gets an empty list
	    // here and always adds a WHERE clause.
	    if ( (resourceGroups == null) || (resourceGroups.size() == 0) ) {
	    	logger.logp(WsLevel.FINER, CLASSNAME,
    			"getAllRolesForResourceGroup(resourceGroup)", "Exit: resourceGroups is either null or empty. Returning an empty role list.");
	    	return roles;
	    }
	    	
		Connection conn = ConnectionHelper.getConnection();
		if (conn == null) {
	        logger.logp(WsLevel.SEVERE, CLASSNAME,
	                "getAllRolesForResourceGroup(resourceGroup)", 
	                "Failed to obtain database connection.");
	        // The message text comes from the catalog under key CWMDS6557E.
	        throw new DataAccessException(Messages.getMessage("CWMDS6557E"));
		}
		
	    PreparedStatement st = null;
	    ResultSet rs = null;
        StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append( "SELECT * FROM ");
		sqlQuery.append(SCHEMA_NAME);
		sqlQuery.append(".RAT_PARTY_ROLES");
		       	      
	    try {      
	    			
			// Produces SELECT * FROM S.RAT_PARTY_ROLES WHERE RESOURCE_GROUP in (?,...), with one
			// placeholder for each requested group.
			st = addWhereInList(conn, sqlQuery, RESOURCEGROUP_COLUMN, resourceGroups);

			rs = st.executeQuery();

			while (rs.next()) {
				// Columns are read by name through the constants set in the static block, so the
				// SELECT * column order does not matter.
				partyRole = new ModelSecurityPartyRole(rs.getString(USERID_COLUMN), 
										rs.getString(ROLE_COLUMN), 
										rs.getString(MEMBERTYPE_COLUMN),
										rs.getString(RESOURCEGROUP_COLUMN));
				
				roles.add(partyRole);

				//print all the party roles retrieved from DB for debugging purpose
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getAllRolesForResourceGroup(resourceGroup)", "Party role: USERID=" +
							rs.getString(USERID_COLUMN) + " ROLE=" + rs.getString(ROLE_COLUMN) + 
							" MEMBERTYPE=" + rs.getString(MEMBERTYPE_COLUMN));
				}
					
			}
			
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getGroupRoles", "293");
			logFine(CLASSNAME, "getAllRolesForResourceGroup(resourceGroup)", "::SQLException::ErrorCode = " + sqle.getErrorCode());
			logFine(CLASSNAME, "getAllRolesForResourceGroup(resourceGroup)", "::SQLException::ErrorState = " + sqle.getSQLState());
			logFine(CLASSNAME, "getAllRolesForResourceGroup(resourceGroup)", "::SQLException::ErrorCause = " + sqle.getCause());
			// The SQLException is wrapped so callers deal with one exception type; the finally
			// block still closes the resources.
			throw new DataAccessException(sqle);
		} finally {
			closeResources(rs, st, conn);
		}
		
		logFine(CLASSNAME, "getAllRolesForResourceGroup(resourceGroup)", "Exit");
		return roles;
	}	
	
	// check the string for SQL injection related keywords
	public static boolean isMalicious(String s)
	{
	    // Resources go through this check before any lookup that binds them; a true result makes
	    // the role methods answer with an empty list.
	    return SQLInjectionChecker.getInstance().containsSQLKeywords(s);
	}

	/**
	 * Returns a boolean type value specifying if the specified operation(method) is allowed
	 * on the specified URI(resource) by the specified user.
	 *
	 * @param uri 	resource
	 * @param method REST operation to be performed on the resource
	 * @param userId 	User attempting to perform the operation on the resource
	 * 
	 * @return  true if allowed, false otherwise
	 */
	public static boolean isActionAllowed(String uri, String method, String userId) {
		// Grants access in a fixed order: always-allowed URI, super user (user or group), cached
		// earlier grant, then a match between required roles on the model's resource-group chain
		// and RAT_PARTY_ROLES. A failed group lookup, no required roles, or an unknown resource
		// group means denial.
		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", 
			"Entry: uri="+uri+" REST method="+method+" userId="+userId);
		
//		Allowed URI bypass
		if("allow".equals(allowedURIMatcher.match(uri).getTarget())){
			logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", 
				"The URI " + uri + " is in the 'always allow' list.");
    		return true;
    	}

//		Super User bypass 

		List SuperUserAllowedRoles = getSuperUsers();
		int ManagementRolesSize = SuperUserAllowedRoles.size();
		List groupList = null;

		try
		{
			// groupList ends up holding the caller's groups plus the caller's own DN, so the
			// super-user check and the role match below treat the user and the groups alike.
			if (userId != null) 
			{   
				groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN(userId);
				groupList.add(userId);
			} 
			else
			{   
				groupList = com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN();
				groupList.add(com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS());
			}
		}

		catch (WSSecurityException wse1)
		{
			FFDCFilter.processException(wse1, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.isActionAllowed", "602");
			logSevere(CLASSNAME + "::" + "isActionAllowed(String uri, String method, String userId)" + "RESTFilter: Problem (WSSecurityException) getting user's group membership");
			logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit");
			return false;
		}
		catch (RemoteException re1){
			FFDCFilter.processException(re1, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.isActionAllowed", "611");
			logSevere(CLASSNAME + "::" + "isActionAllowed(String uri, String method, String userId)" + "RESTFilter: Problem (RemoteException) getting user's group membership");
			logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit");
			return false;
		}

		// A member found among RAT_SUPERUSERS grants the call at once, without checking roles or
		// the cache.
		for (int i = 0; i < ManagementRolesSize; i++)
		{
			if (groupList.contains(SuperUserAllowedRoles.get(i))) {
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", 
					"The user " + SuperUserAllowedRoles.get(i) + " is a super user." );
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Action allowed.");				
				return true;
			}
		} //end for loop

		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", 
			"The user is a NOT a super user.");
		//END check Super User
		
		// Clear allowedURICache if the repository access model has changed,
		// checked at most once every refreshInterval ms
		long currentTimeMS = System.currentTimeMillis();
		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Current time in ms = " + currentTimeMS);
		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "lastRefreshTime + refreshInterval =" +lastRefreshTime + refreshInterval);
		// At most once per refreshInterval the interval is reread from the system property and
		// RAT_UPDATE_MONITOR is checked. Example: lastRefreshTime 1000 and interval 10000 means a
		// call at 11001 refreshes and one at 11000 does not.
		if (currentTimeMS > lastRefreshTime+refreshInterval) {
			logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Updating cache to RAT tables");
			//newly updated interval is picked up here
			try {
				// As in the static block, an unset property throws NumberFormatException, which
				// restores the 10000 ms default; a custom value set at startup only takes effect
				// here.
				customRestSecurityRefreshInterval = new Long(System.getProperty("rest.security.refreshInterval")).longValue();
				refreshInterval = customRestSecurityRefreshInterval;
	
			} catch (NumberFormatException e) {
					logFine(CLASSNAME, "AuthorizationService() static", " system property rest.security.refreshInterval wasn't set." +
					" Use the default value of 10 seconds.");				
					customRestSecurityRefreshInterval = 0;
					refreshInterval=10000;
	
			}

			// The cache is replaced before the marker is reset, so grants cached under the old
			// model are gone before the NEW marker is cleared.
			if (hasRATChanged(SCHEMA_NAME)) {
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Invalidate allowed URI cache. Repopulate it.");
				synchronized (AuthorizationService.class) {
					allowedURICache = new ArrayList<String>();
				}
			resetRATMonitor(SCHEMA_NAME);
			}

			// The time is taken again after the database work, so the next refresh is measured
			// from the end of this one.
			lastRefreshTime = System.currentTimeMillis();
		}

		// The RoleTable gives the roles that allow this method on this URI; when none match, the
		// call is denied without touching the party roles.
		List requiredRoles = roleTable.matchRole(uri, method);
		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Required Roles = " + requiredRoles);
		if (requiredRoles == null || requiredRoles.size() == 0) {
			logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Required roles list is null or empty. Action NOT PERMITTED!!");
			return false;
		}
		else {
			// The model is the second path segment: "/models/M1/kpis" gives "M1". A one-segment
			// URI leaves model as "" and the resource-group lookup is run with that.
			StringTokenizer st = new StringTokenizer(uri, "/");
			String model = "";
			if (st.hasMoreTokens()) {
				//skip the first one. Should be models.
				st.nextToken();
				if (st.hasMoreTokens()) {
					model = st.nextToken();
				}
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", " Model = " + model);
			}
	            
			String tableSchema = SCHEMA_NAME;
			// A model with no RAT_AUTH_DOMAIN row, a NULL group, or a failed lookup gives null and
			// a denial.
			String resourceGroup = getResourceGroup(model, tableSchema);

			if (resourceGroup == null) {
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Action NOT PERMITTED due to null resourceGroup!!");
				return false;
			}

			List resourceParts = getAllLevelParentResourceGroups(resourceGroup);

			//get party roles from database
			ArrayList partyRoles = generatePartyRoles(tableSchema);
			
			int groupListSize = groupList.size();
			for (int i = 0; i < groupListSize; i++) {
				String currUser = (String)groupList.get(i);
				boolean cached;
				synchronized (AuthorizationService.class) {
					// Cache keys are per member, so a grant stored for one group also serves any
					// other user in that group for the same URI and method.
					cached = allowedURICache!= null && allowedURICache.contains(currUser+"#"+uri+"#"+method);
				}
				if (cached) {
					logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Returning true(action allowed) from cache");
					return true;
				}

				ArrayList thisPartyRoles = new ArrayList();
				int requiredRolesSize = requiredRoles.size();
				String thisRole;
				// Candidates are every member, group in the chain and required role: for member U,
				// chain G2 then root, and roles R1 and R2, they are U#G2#R1, U#G2#R2, U#root#R1
				// and U#root#R2.
				for (int j = 0; j < resourceParts.size(); j++) {
					String part = (String)resourceParts.get(j);
					String startStr = currUser + "#" + part + "#";
					for (int k = 0; k < requiredRolesSize; k++) {
						thisRole = startStr+((Role)requiredRoles.get(k)).getName();
						thisPartyRoles.add(thisRole);
					}
				}
				
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "User/group current party roles = "+thisPartyRoles);
				
				// Compare current user roles with roles referenced in database
				logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Comparing party roles in DB with user current party roles...");
				int thisPartyRolesSize = thisPartyRoles.size();
				for(int a = 0; a < thisPartyRolesSize; a++){
					for (int j = 0; j < partyRoles.size(); j++) {
						// The comparison ignores case, so DN, group and role names match
						// regardless of case; the first match caches the grant for this member and
						// returns true.
						if (((String)thisPartyRoles.get(a)).equalsIgnoreCase((String)partyRoles.get(j)))  
						{
							logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)",
								"Found a match for role: "+(String)thisPartyRoles.get(a));
							synchronized (AuthorizationService.class) {
								allowedURICache.add(currUser+"#"+uri+"#"+method);
							}
							logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Action allowed.");							
							return true;
						}
					}
				}

			} // groupList for loop
		}
		logFine(CLASSNAME, "isActionAllowed(String uri, String method, String userId)", "Exit: Action NOT PERMITTED!! No match found.");				
		return false;
	}

	/**
	 * Returns a boolean type value specifying if the specified 
	 * uri is a valid resource.
	 *
	 * @param uri 	resource
	 * 
	 * @return  true if yes, false otherwise
	 */
	public static boolean isUriValid(String uri) {
		// Takes the second path segment with a leading slash ("/models/M1" gives "/M1") and looks
		// for exactly that string among the ids from RepositoryAccess.
		logFine(CLASSNAME, "isUriValid(String uri, String userId)", "Entry: uri="+uri);
	    StringTokenizer st = new StringTokenizer(uri, "/");
	    String modelId = "";
	    if (st.hasMoreTokens()) {
		//skip the first one. Should be models.
		st.nextToken();
		if (st.hasMoreTokens()) {
			modelId = "/"+ st.nextToken();
		}
		logFine(CLASSNAME, "isUriValid(String uri, String userId)", " Model = " + modelId);
	    }
        
	    try{
			if (modelId != null) {
				// Any exception from the repository lookup is recorded and the method answers
				// false, the same as an unknown model.
				String [] modelNames = new RepositoryAccess().getAllModelIds();
				logFine(CLASSNAME, "isUriValid(String uri, String userId)", "RepositoryAccess returned " + modelNames.length +" models.");
				
				for(int i=0; i<modelNames.length; i++){
					logFine(CLASSNAME, "isUriValid(String uri, String userId)", "Comparing "+modelId+" to "+modelNames[i]);
					if (modelId.equals(modelNames[i]))
					{   
						logFine(CLASSNAME, "isUriValid(String uri, String userId)", "Exit: Model Found.");
						return true; 
					}
				}
			}
		}catch(Exception e){
			FFDCFilter.processException(e, "AuthorizationService::isUriValid", "974", new Object[] {uri});
		}
	    logFine(CLASSNAME, "isUriValid(String uri, String userId)", "Exit: Model Not Found.");
	    return false;
    	}

	
	/**
	 * Returns the resource group of the specified resource.
	 *
	 * @param resource
	 * @param schema
	 * 
	 * @return  resource group
	 */
	public static String getResourceGroup(String resource, String schema) {
		// Returns RESOURCE_GROUP from the first RAT_AUTH_DOMAIN row whose RESOURCE1 equals the
		// resource. The table is qualified with SCHEMA_NAME; null comes back for no row, a NULL
		// column, an SQL error or no connection.
		logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Entry");
		Connection conn = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (conn == null) {
			logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Failed to obtain connection to database. Returning NULL resource group string...");
			return null;
		}
		PreparedStatement st = null;
	    ResultSet rs = null;
	    logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "resource ="+resource);

	   try {
			st = conn.prepareStatement("select RESOURCE_GROUP from " + SCHEMA_NAME + ".RAT_AUTH_DOMAIN where RESOURCE1 = ?");
			st.setString(1,resource);

			String resGroup = null;
			rs = st.executeQuery();
	                
			if (rs.next() == false) {
				logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Exit: retVal=NULL");
				return null;
			}
				resGroup = rs.getString("RESOURCE_GROUP");	
		                
			// wasNull tells a NULL column apart from a real value, since getString alone does not
			// show why it returned null.
			if (rs.wasNull() == false) {
				logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "resource group =  "+resGroup);
				logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Exit");
				return resGroup;
			}
				logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", " A NULL resource group was returned");
		    logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Exit: retVal=NULL");
			return null;
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getResourceGroup", "832");
			logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", sqle.getMessage());
			logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", sqle.getSQLState());
			logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "SQL Error Code = "+sqle.getErrorCode());
			
		} finally {
			closeResources(rs, st, conn);
		}
	    logFine(CLASSNAME, "getResourceGroup(String resource, String schema)", "Exit");   
		return null;
	}


	/**
	 * Returns the list of a resource group's parents
	 *
	 * @param resourceGroup
	 *
	 * @return  the resource group followed by all its parents
	 */
	public static List<String> getAllLevelParentResourceGroups(String resourceGroup) {
		// Returns the group followed by its ancestors: with G2 having parent G1 and G1 having
		// parent root, the result is [G2, G1, root]. "root" alone gives [root], and null gives an
		// empty list.
		logFine(CLASSNAME, "getAllLevelParentResourceGroups(String resourceGroup)", "Entry: resourceGroup="+resourceGroup);
	    List<String> resourceList = new ArrayList<String>();
		if (resourceGroup != null) {
			resourceList.add(resourceGroup);
	    }
		if ((resourceGroup != null) && (!resourceGroup.equals("root"))) {
			try {
				String currParent = "";
				boolean bExit = false;
				// The loop stops at the first null parent or when "root" has been added; each step
				// is one getParent query with its own connection. A failure stops the climb and
				// keeps the groups collected so far.
				do {
					currParent = getParent(resourceGroup);
					if (currParent != null) {
						resourceList.add(currParent);
						resourceGroup = currParent;
					}
					if ((currParent == null) || (currParent.equals("root"))) {
						bExit = true;
					}
				} while (!bExit);
			} catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getParentResourceGroups", "911");
				logFine(CLASSNAME, "getAllLevelParentResourceGroups(String resourceGroup)", e.getLocalizedMessage());
			}	
	    }

	    logFine(CLASSNAME, "getAllLevelParentResourceGroups(String resourceGroup)", "Exit: ResourceGroup Hierarchy = "+resourceList);
	    return resourceList;
	}
    
	/***************************************************************
	 * Repository access model cache                               *
	 ***************************************************************/
	
	/**
	 * Returns a boolean type value specifying if there is a change in the repository access model
	 *
	 * @param schemaName 
	 * @return
	 */
	static boolean hasRATChanged(String schemaName) {
		// Returns true as soon as any RAT_UPDATE_MONITOR row has MARKER equal to NEW, ignoring
		// surrounding spaces and case. No connection, an SQL error or no such row gives false.
		logFine(CLASSNAME, "hasRATChanged(String schema)", "Entry");
		boolean isUpdated = false;    	 
		Connection con = null;    	 
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sqlQuery;
		String marker = null;

		con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "hasRATChanged(String schema)", "Failed to obtain connection to database. Returning FALSE");
			return isUpdated;
		}

		try {
			st = con.createStatement();
			sqlQuery = new StringBuffer("select MARKER from "+SCHEMA_NAME+".RAT_UPDATE_MONITOR");
			rs = st.executeQuery(sqlQuery.toString());
			while (rs.next()) {
				marker = rs.getString("MARKER");	
				if (marker.trim().equalsIgnoreCase("NEW")) {
					logFine(CLASSNAME, "hasRATChanged(String schema)","Exiting with TRUE");	
					return true;
				}
			}
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.hasRATChanged", "666");
			logFine(CLASSNAME, "hasRATChanged(String schema)", sqle.getMessage());
		} finally {
			closeResources(rs, st, con);
		}

		logFine(CLASSNAME, "hasRATChanged(String schema)", "Exiting with FALSE");	
		return false;
	}

	/**
	 * Resets marker in repository access monitoring table
	 * Purpose: to track changes to the repository access model
	 * @param schema
	 */
	static void resetRATMonitor(String schema)
	{
		// Turns every NEW marker into OLD so the next hasRATChanged sees no change until the table
		// is marked again. Errors are logged and leave the markers as they were.
		logFine(CLASSNAME, "resetRATMonitor(String schema)", "Entry");    			
		StringBuffer sqlQuery;
		Connection con = null;    	 
		Statement st = null;
		ResultSet rs = null;

		con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "resetRATMonitor(String schema)", "Failed to obtain connection to database. Exiting...");
			return;
		}

		try {
			st = con.createStatement();   
			sqlQuery = new StringBuffer("update ");
			sqlQuery.append(SCHEMA_NAME);
			sqlQuery.append(".RAT_UPDATE_MONITOR set MARKER ='OLD' where MARKER ='NEW'");

			st.executeUpdate(sqlQuery.toString());
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.resetRATMonitor", "691");	
			logFine(CLASSNAME, "resetRATMonitor(String schema)", sqle.getMessage());
		} finally {
			closeResources(rs, st, con);
		}

		logFine(CLASSNAME, "resetRATMonitor(String schema)", "Exit");    			
	}

	/**
	 * Returns all the super users from the security metadata tables
	 * Purpose: To determine if the user is a super user who is always allowed all operations
	 * @return List
	 */
	static List getSuperUsers() {
		// Collects USERID from every RAT_SUPERUSERS row. Callers test DNs with List.contains, so
		// entries count only on an exact, case-sensitive match; failures give an empty list, and
		// then nobody is a super user.
		logFine(CLASSNAME, "getSuperUsers", "Entry");    	  
		List allowedList = new ArrayList();
		Connection con = null;    	 
		Statement st = null;
		ResultSet rs = null;	
	

		con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "getSuperUsers", "Failed to obtain connection to database. Returning empty super user list...");
			return allowedList;
		}

		try {
			st = con.createStatement();
			rs = st.executeQuery("select * from "+ SCHEMA_NAME + ".RAT_SUPERUSERS");
			while (rs.next()) {
				allowedList.add(rs.getString("USERID"));
			}
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getSuperUsers", "722");
			logFine(CLASSNAME, "getSuperUsers", sqle.getMessage());
		} finally {
			closeResources(rs, st, con);
		}

		logFine(CLASSNAME, "getSuperUsers", "Exit: superUsers=" + allowedList.toString());    	  		
		return allowedList;
	}
	
	/**
	 * Returns all PartyRoles from the security metadata tables
	 * Purpose: Generate authorized roles from database
	 * @param schema
	 * @return ArrayList
	 */
	static ArrayList<String> generatePartyRoles(String schema) {
		// Builds one "USERID#RESOURCE_GROUP#ROLE" string per RAT_PARTY_ROLES row, each part
		// trimmed, the form isActionAllowed builds for its candidates. Example: a row (U, G2, R1)
		// gives "U#G2#R1".
		logFine(CLASSNAME, "generatePartyRoles(String schema)", "Entry");    	
		logFine(CLASSNAME, "generatePartyRoles(String schema)", "Not using the cached party roles");
		
		ArrayList<String> partyRoles = new ArrayList<String>();
		Connection con = null; 
		PreparedStatement st = null;
		ResultSet rs = null;

		con = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (con == null) {
			logFine(CLASSNAME, "generatePartyRoles(String schema)", "Failed to obtain connection to database. Returning empty party role list...");
			return partyRoles;
		}
	
		try {
			st = con.prepareStatement("select * from "+SCHEMA_NAME+".RAT_PARTY_ROLES");
			rs = st.executeQuery();
			while (rs.next()) {
				String userpartyrole = rs.getString("USERID").trim()+"#"+
		  		rs.getString("RESOURCE_GROUP").trim()+"#"+
		  		rs.getString("ROLE").trim();
		  		
		  		partyRoles.add(userpartyrole);
		  		logFine(CLASSNAME, "generatePartyRoles(String schema)", "Party role entry in DB: "+userpartyrole);
			}
		} catch (SQLException sqle) {	
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.generatePartyRoles", "781");
			logFine(CLASSNAME, "generatePartyRoles(String schema)", sqle.getMessage());
		} finally {
			closeResources(rs, st, con);
		}    
		logFine(CLASSNAME, "generatePartyRoles(String schema)", "Exit");    	  		                                                                                                          
		return partyRoles;
	}
	
	/**
	 * Returns PARENT_ID for the RAT_RESOURCE_GROUPS row whose ID equals resGroup. No row, a NULL
	 * parent, an SQL error or no connection all give null, which ends the parent climb in
	 * getAllLevelParentResourceGroups.
	 */
	static String getParent(String resGroup) {
		logFine(CLASSNAME, "getParent(String resourceGroup)", "Entry");
		Connection conn = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (conn == null) {
			logFine(CLASSNAME, "getParent(String resourceGroup)", "Failed to obtain connection to database. Returning NULL parent string...");
			return null;
		}
		PreparedStatement st = null;
	    ResultSet rs = null;
	   
		try {
			st = conn.prepareStatement("select PARENT_ID from " + SCHEMA_NAME + ".RAT_RESOURCE_GROUPS where ID = ?");
			st.setString(1,resGroup);
	                    
			rs = st.executeQuery();
	        
			String retVal = null;
			if (rs.next() == false) {
				return null;
			}
	        retVal = rs.getString("PARENT_ID");
			if (rs.wasNull()) {
				logFine(CLASSNAME, "getParent(String resourceGroup)", "returning NULL as rs.wasNull()=true");
				logFine(CLASSNAME, "getParent(String resourceGroup)", "Exit: retVal=NULL");
				return null;
			}
	        logFine(CLASSNAME, "getParent(String resourceGroup)", "Exit: retVal=" +retVal);			
			return retVal;
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.getParent", "878");
			logFine(CLASSNAME, "getParent(String resourceGroup)", "Exception! " + sqle.getMessage());			
		} finally {
			closeResources(rs, st, conn);
		}
		logFine(CLASSNAME, "getParent(String resourceGroup)", "Exit");
		return null;
	}

	/**
	 * Delegates to the shared RoleTable that isActionAllowed also uses.
	 */
	public static Role getRoleDefinition(String s)
	{    
	    return roleTable.getRoleDefinition(s);
	}

	/**
	 * Returns true if the specified userDN has a party role in the root resource group
	 *
	 * @param userDN 	User DN
	 *
	 * @return  true if yes, false otherwise
	 */
	public static boolean isUserInResourceGroup(String userDN) {
		// True when at least one RAT_PARTY_ROLES row grants the exact DN a role in the "root"
		// group. The DN's groups are not checked, and a null or empty DN, no connection or an SQL
		// error gives false.
		logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "Entry");
		logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "userDN  = "+ userDN);

		if (userDN == null) {

				logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "Exit");
				logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "returning FALSE as userDN was NULL");
			return false;
		}

		if (userDN.length() == 0) {
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "Exit");
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "returning FALSE as userDN was of zero length");
			return false;
		}

		Connection conn = com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.getConnection();
		if (conn == null) {
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "Failed to obtain connection to database. Returning FALSE...");
			return false;
		}
		PreparedStatement st = null;
	    ResultSet rs = null;

	    StringBuilder sql = new StringBuilder (); 
		sql.append("select * from ");
		sql.append(SCHEMA_NAME);
		sql.append(".RAT_PARTY_ROLES where USERID = ?");
		sql.append(" and RESOURCE_GROUP = 'root' ");
	   
	    try {
			st = conn.prepareStatement(sql.toString());
			st.setString(1,userDN);

			rs = st.executeQuery();
	        
			if (rs.next() == false) {
				logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "returning FALSE");
				return false;
			}
	        else
			{
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "returning TRUE");
				return true;
			}		
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.isUserInResourceGroup", "897");
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "Exception! " + sqle.getMessage());
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "SQL State = " + sqle.getSQLState());
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "SQL Error code = " + sqle.getErrorCode());
			logFine(CLASSNAME, "isUserInResourceGroup(String userDN)", "SQL Error Cause  = " + sqle.getCause());
			
			return false;
		} finally {
			closeResources(rs, st, conn);
		}
	}

	// PRIVATE HELPER METHODS
	private static void logWarning(String message) {
        if(logger.isLoggable(WsLevel.WARNING)) {
            logger.warning(message);
        }
	}

	private static void logSevere(String message) {
        if(logger.isLoggable(WsLevel.SEVERE)) {
            logger.severe(message);
        }
	}

	/**
	 * Passes class and method names through to logp so trace entries show where they came from,
	 * not this helper.
	 */
	private static void logFine(String className, String methodName, String message) {
        if(logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, className, methodName, message);
        }
	}

	private static void logFiner(String className, String methodName, String message) {
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, message);
        }
	}

	/**
	 * Closes the result set, then the statement, then the connection, each in its own try, so a
	 * failure closing one still lets the others close. Any argument may be null.
	 */
	static void closeResources(ResultSet rs, Statement st, Connection conn) {
		logFine(CLASSNAME, "closeResources", "Entry");
		try {
			if (rs != null)
			rs.close();
			logFine(CLASSNAME, "closeResources", "Closed ResultSet");
		} catch(SQLException sqle){
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.closeResources", "952");
			logFine(CLASSNAME, "closeResources", "Exception in closing ResultSet");
		}
		try {
			if (st != null)
			st.close();
			logFine(CLASSNAME, "closeResources", "Closed Statement");
		} catch(SQLException sqle){
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.closeResources", "961");
			logFine(CLASSNAME, "closeResources", "Exception in closing Statement");
		}
		try {
			if (conn != null)
			conn.close();
			logFine(CLASSNAME, "closeResources", "Closed Connection");
		} catch(SQLException sqle){
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService.closeResources", "970");
			logFine(CLASSNAME, "closeResources", "Exception in closing Connection");
		}
		logFine(CLASSNAME, "closeResources", "Exit");
	}		
	
	/**
	 * Returns the URL-decoded value. If unable to decode, returns the value unchanged.
	 */
	private static String safeDecode(String value) {

		// Used only to log the query string; a null value or a failed decode returns the input
		// unchanged.
		if (null != value ) {
			try{
				value =  URLDecoder.decode(value,"UTF-8");
			} catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.safeDecode", "806");
			}
		}

		return value;
	}
	
	/**
	 * Helper method to return a prepared statement to query the db using "IN" clause
	 * 
	 * @param con
	 * @param query
	 * @param fieldName
	 * @param in
	 * @return
	 * @throws SQLException 
	 */
	private static PreparedStatement addWhereInList(Connection con, StringBuilder query, String fieldName, List<String> in) throws SQLException {
		// Builds the statement with one placeholder for each list value and binds them in list
		// order. Example: field USERID with [G1, U] appends " WHERE USERID in (?,?)" and binds G1
		// to 1 and U to 2.
		logFine(CLASSNAME, "addWhereInList", " using prepared statement for adding in list");
		PreparedStatement pStmt;
		
		// Ideally should never happen, but...
		int inCount = 0;
		// A null field name or a null or empty list adds no WHERE clause, so the statement selects
		// every row of the table.
		if (null != fieldName && null != in && in.size() > 0) {
			inCount = in.size();
		}
		if (inCount < 1) {
			pStmt = con.prepareStatement(query.toString());
		} else {
			query.append(" WHERE ");
			query.append(fieldName);
			query.append(" in (?");
			for (int i = 1; i < inCount; i++) {
				query.append(",?");
			}
			query.append(")");
			logFine(CLASSNAME, "addWhereInList", "::query = " + query);
			
			pStmt = con.prepareStatement(query.toString());
			
			for(int i = 0; i < inCount; i++) {
				pStmt.setString(i+1, in.get(i));
			}
		}
		return pStmt;
	}
	
	/**
	 * Helper method to escape quotes in values for DB query
	 *
	 * @param s
	 * @return String
	 */
	private static String escapeQuote(String s) { 
		// Doubles each single quote so a value can sit inside a quoted SQL literal: "O'Neil"
		// becomes "O''Neil". Null stays null.
		if (null != s) {
			return s.replace("'","''"); 
		}
		return null;
	}


}
