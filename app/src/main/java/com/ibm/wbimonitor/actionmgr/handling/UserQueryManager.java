package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOSubscribedUser;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerLDAPException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.LDAPConnectionException;
import com.ibm.wbimonitor.actionmgr.exception.LDAPQueryException;
import com.ibm.wbimonitor.actionmgr.exception.UserRepositoryException;
import com.ibm.wbimonitor.actionmgr.exception.VMMConnectionException;
import com.ibm.wbimonitor.actionmgr.exception.VMMQueryException;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This utility is used to decode and process user name string fields.
 *
 */
public class UserQueryManager 
{
	
	public static final String COPYRIGHT = "(C) Copyright Example Software Co. 2004, 2008."; //$NON-NLS-1$
	
	private static UserQueryManager instance = null;
	
	private static final TraceComponent tc = 
		AAMTr.register(UserQueryManager.class, "com.ibm.wbimonitor.actionmgr.actionmanager"); //$NON-NLS-1$
	
	private ActionCatalogService catService = ActionCatalogService.getInstance();
	
	private String vmmProvider;
	private String ldapProvider;
	private String ldapUser;
	private String ldapPassword;
	private LDAPQueryManager ldapManager;
	private VMMQueryManager vmmManager;
	private String vmmUidField;
	private String ldapUidField;
	private String vmmEmailField;
	private String ldapEmailField;
	private String vmmEntityType;
	
	static {
		AAMTr.debug(tc, "init", //$NON-NLS-1$
				"Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/handling/UserQueryManager.java, mon.Action_Manager, MON61.MONSRVR 1.29"); //$NON-NLS-1$
	}
	
	private UserQueryManager()
		throws UserRepositoryException
	{
		String fName = "UserQueryManager()"; //$NON-NLS-1$
		AAMTr.entry(tc, fName);
		
		getSystemInfo();
		
		AAMTr.exit(tc, fName, this);
		
	}
	
	/**
	 * Get the global configuration values for VMM and LDAP
	 *
	 *  @exception UserRepositoryException
	 */
	private void getSystemInfo()
	throws UserRepositoryException
	{
		AAMTr.entry(tc, "getSystemInfo()"); //$NON-NLS-1$
		
		try {
			ldapProvider = catService.getProperty("ActionManager.Ldap.URL","");//$NON-NLS-1$ //$NON-NLS-2$
			ldapUser = catService.getProperty("ActionManager.Ldap.UserName","");//$NON-NLS-1$ //$NON-NLS-2$
			ldapPassword = catService.getProperty("ActionManager.Ldap.Password","");//$NON-NLS-1$ //$NON-NLS-2$
			
			// decrypt LDAP password for use.
			if(ldapPassword != null && !"".equals(ldapPassword))//$NON-NLS-1$
				ldapPassword = Crypto.decryptPBE(ldapPassword);
			ldapUidField = catService.getProperty("ActionManager.Ldap.UID.Field","");//$NON-NLS-1$ //$NON-NLS-2$
			ldapEmailField =  catService.getProperty("ActionManager.Ldap.Email.Field","");//$NON-NLS-1$ //$NON-NLS-2$
			vmmEmailField =  catService.getProperty("ActionManager.VMM.Email.Field","");//$NON-NLS-1$ //$NON-NLS-2$
			vmmProvider = catService.getProperty("ActionManager.VMM.Provider","");//$NON-NLS-1$ //$NON-NLS-2$
			vmmUidField = catService.getProperty("ActionManager.VMM.UID.Field","");//$NON-NLS-1$ //$NON-NLS-2$
			vmmEntityType = catService.getProperty("ActionManager.VMM.Entity.Type","");//$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (CatalogException e) {
			
			FFDCFilter.processException(e, 
					"com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils.getSystemInfo",  //$NON-NLS-1$
					"89"); //$NON-NLS-1$
			
			Object args[] = {"ActionManager.Ldap.URL;ActionManager.Ldap.UserName;ActionManager.Ldap.Password", e.toString(), "LDAP"};	//$NON-NLS-1$ //$NON-NLS-2$
			AAMTr.exception(tc,"getSystemInfo()", "Unable to get global config values because, " + e.toString(), e);//$NON-NLS-1$//$NON-NLS-2$
			AAMTr.severe(tc,"error.0018", args);//$NON-NLS-1$
			UserRepositoryException urex = new UserRepositoryException(e,StaticDictionary.getString("error.0018", args)); //$NON-NLS-1$
			throw urex;
		}
		AAMTr.exit(tc, "getSystemInfo()"); //$NON-NLS-1$
	}
	
	
	/**
	 * Parse query string to build collection of users.
	 * @param fieldType is the type of user field passed in
	 * @param query is list of user identifiers to query for
	 * @param queryType is 'VMM','LDAP', or 'EMAIL'
	 * @param root is the root location to start the search
	 * @param info is handler information
	 * @return Collection of users
	 * @throws ActionManagerException
	 */
	public Collection<String> processUsers(
			FieldType fieldType, 
			String query,
			QueryType.Type queryType,
			String root,
			VOActionHandlerInfo info) 
		throws ActionManagerException
	{
		String fName = "processUsers(field,query,root,info)"; //$NON-NLS-1$
		AAMTr.entry(tc, fName, new Object[]{fieldType,query,root,info});

		// Get subscribed users
		Collection<String> users = new HashSet<String>();
		Collection<String> tmp = null;
		Map<String,Collection<String>> queryResult = null;
		
		// Query the user repository for all identifiers in the query.
		if (query != null &&
				!"".equals(query.trim())) //$NON-NLS-1$
		{
			queryResult = query(fieldType, query, queryType, root, info);
		} else {
			// No user info, create empty map
			queryResult = new HashMap<String,Collection<String>>();
		}
		
		
		// Get method and all potential methods
		boolean dashboard = info.getHandlerId().equals("1002"); //$NON-NLS-1$
		boolean email = info.getHandlerId().equals("1001"); //$NON-NLS-1$
		boolean cell = info.getHandlerId().equals("1006"); //$NON-NLS-1$
		boolean pager = info.getHandlerId().equals("1007"); //$NON-NLS-1$
		
		// Get users subscribed to this action
		Collection<VOSubscribedUser> subs = catService.getSubscribedUsersByEtaaCtrlId(info.getEtaaCtrlId());
		Iterator<VOSubscribedUser> iter = subs.iterator();
		
		while(iter.hasNext())
		{
			VOSubscribedUser sub = iter.next();
			
			String uid = sub.getUserID();
			
			if(TraceComponent.isAnyTracingEnabled() && tc.isDebugEnabled())
				AAMTr.debug(tc,fName,"Subscription found: "+sub); //$NON-NLS-1$
			
			// get users associated with uid
			tmp = queryResult.remove(uid);
			
			// if method matches, then use the retrieved user set
			if((sub.getDashboard() && dashboard) ||
					(sub.getEmail() && email) ||
					(sub.getCell() && cell) ||
					(sub.getPager() && pager))
			{
				// subscribed to method, so add uid and associated users
				// if they existed in the query
				if(tmp != null)
				{
					users.addAll(tmp);
				} 
				else {
					// The user was subscribed, but not included in query results
					if (fieldType == FieldType.UID) {
						tmp = new HashSet<String>();
						tmp.add(uid);
					} else {
						tmp = query(fieldType, uid, QueryType.UID, root, info).get(uid);
					}
					if (tmp != null) {
						users.addAll(tmp);
					}
				}
			}
			
		}
		
		// Remaining entries in queryResult are eligable users (i.e. they have a 
		// users.list entry, but are not subscribed users.
		Iterator<String> keyIter = queryResult.keySet().iterator();
		while(keyIter.hasNext()) {
			String key = keyIter.next();
			tmp = queryResult.get(key);
			if(tmp != null) {
				
				// This user has a users.list entry and is added to the subscribers table
				VOSubscribedUser sub = new VOSubscribedUser(key,info.getEtaaCtrlId(),
						dashboard, email, cell, pager);
				catService.setSubscribedUser(sub);
				
				// Add all associated users to user set
				users.addAll(tmp);
			}
			else if (queryType == QueryType.Type.EMAIL && fieldType == FieldType.EMAIL) {
				// Found via email, but not in list.  However, we are querying by email,
				// so the email must belong to the user.
				users.add(key);
			}
			else if (queryType == QueryType.Type.UID && fieldType == FieldType.UID){
				users.add(key);
			}
			if(TraceComponent.isAnyTracingEnabled() && tc.isDebugEnabled())
				AAMTr.debug(tc,fName,"New user found and subscribed: "+key); //$NON-NLS-1$
		}
		
		AAMTr.exit(tc,fName,users);
		return users;
	}
	
	/**
	 * Parse query based on delimiters comma, white-space
	 * @param query to parse
	 * @return user id set
	 */
	public Set<String> parseDirectQuery(String query) {
	
		AAMTr.entry(tc, "parseDirectQuery(query)", new Object[]{query}); //$NON-NLS-1$
		Set<String> userIDs = new HashSet<String>();
		
		StringTokenizer st = new StringTokenizer(query, ", \t\n\r\f"); //$NON-NLS-1$
		while (st.hasMoreTokens()) userIDs.add(st.nextToken());
		
		AAMTr.exit(tc, "parseDirectQuery(query)", userIDs); //$NON-NLS-1$
		return userIDs;
	}
	
	/**
	 * Parse query and check if the userids in the query actually exist and returns
	 * the userids that do not exist in the user repository via a regular search
	 * @param query is the direct query input
	 * @param queryType is the handler query type (Query.VMM/Query.LDAP)
	 * @param root the search base for the query
	 * @param handlerInfo VO handler info (used to report on any bad ID's)
	 * @throws ActionManagerException
	 * @return Collection of directly entered user IDs that do not exist in
	 * 			the repository (based on a direct search).
	 */
	public Collection<String> checkDirectQuery(String query, 
			QueryType.Type queryType, 
			String root, 
			VOActionHandlerInfo handlerInfo) throws ActionManagerException {
		
		AAMTr.entry(tc, "checkDirectQuery(query,queryType,root,info)", new Object[]{query,queryType,root,handlerInfo}); //$NON-NLS-1$
		
		Set<String> badIDs = new HashSet<String>();	// list of bad ID's (return value)
		Set<String> queryIDs = new HashSet<String>();
		Set<String> directIDs = (null == query) ? new HashSet<String>() : parseDirectQuery(query);	// direct IDs converted to Set
		
		// Do not query if query is empty
		if (null != query && !"".equals(query)) { //$NON-NLS-1$
		
			FieldType field = FieldType.UID;
			if (queryType == QueryType.EMAIL) {
				field = FieldType.EMAIL;
			}	// Set the field to search by
		
			// Query the user repository
			Map<String,Collection<String>> result = query(field, query, queryType, root, handlerInfo);
			Collection<String> users = null;
			
			// Add users to match query to master set.
			Iterator<String> iter = result.keySet().iterator();
			while(iter.hasNext()) {
				users = result.get(iter.next());
				if (null != users && users.size() > 0) {
					queryIDs.addAll(users);
				}	// add users that matched the query
			}	// end while iterator
			
			// check all direct IDs, these are any IDs that did not match the original query
			for (String id : directIDs) {
				if (!queryIDs.contains(id))
					badIDs.add(id);
			}	// end for each directIDs
			
		}	// end if query is not empty
		
		AAMTr.exit(tc, "checkDirectQuery(query,queryType,root,info)", badIDs); //$NON-NLS-1$
		return badIDs;
		
	}
	
	/**
	 * Run the query by UID and return all user IDs found in the user repository.
	 * Searches by an attribute such as email do not return the searched value
	 * itself as a userid.
	 * @param query is the direct query input
	 * @param queryType is the handler query type (Query.VMM/Query.LDAP)
	 * @param root the search base for the query
	 * @param handlerInfo VO handler info (used to report on any bad ID's)
	 * @throws ActionManagerException
	 * @return Collection of user IDs found in the repository by the query.
	 */
	public Collection<String> checkQuery(String query, 
			QueryType.Type queryType, 
			String root, 
			VOActionHandlerInfo handlerInfo) throws ActionManagerException {
		
		AAMTr.entry(tc, "checkQuery(query,queryType,root,info)", new Object[]{query,queryType,root,handlerInfo}); //$NON-NLS-1$
		
		Set<String> validIDs = new HashSet<String>();	// list of found ID's (return value)
		
		// Do not query if query is empty
		if (null != query && !"".equals(query)) { //$NON-NLS-1$
		
			FieldType field = FieldType.UID;
		
			// Query the user repository
			Map<String,Collection<String>> result = query(field, query, queryType, root, handlerInfo);
			Collection<String> users = null;
			
			// Add users to match query to master set.
			Iterator<String> iter = result.keySet().iterator();
			while(iter.hasNext()) {
				users = result.get(iter.next());
				if (null != users && users.size() > 0) {
					validIDs.addAll(users);
				}	// add users that matched the query
			}	// end while iterator
			
		}	// end if query is not empty
		
		AAMTr.exit(tc, "checkQuery(query,queryType,root,info)", validIDs); //$NON-NLS-1$
		return validIDs;
		
	}
	
	/**
	 * Convenience method - runs Query on a single UID
	 * @param field is the field ID to query
	 * @param uid is the uid
	 * @param queryType is the 'VMM' or 'LDAP'
	 * @param root is the root to start the search on
	 * @param info is the handler information
	 * @return Map of users and the queried field values
	 */
	protected Map<String,Collection<String>> queryByUID(
			FieldType field, 
			String uid, 
			QueryType.Type queryType,
			String root,
			VOActionHandlerInfo info)
			throws ActionManagerException {
		Map<String,Collection<String>> map = null;
		String query = null;
		if (queryType == QueryType.LDAP) {
			query = "("+ldapUidField+"="+escapeLdapFilterValue(uid)+")";//$NON-NLS-1$ //$NON-NLS-2$
			map = queryLDAP(field,query,root,info);
		} else if (queryType == QueryType.VMM) {
			query = "@xsi:type='"+vmmEntityType+"' and "+vmmUidField+"='"+escapeVmmQueryValue(uid)+"'";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			map = queryVMM(field,query,root,info);
		}
		return map;
	}
	
	/**
	 * Convenience method - runs Query on a single email address
	 * @param field is the field ID to query
	 * @param email is the email address
	 * @param queryType is the 'VMM' or 'LDAP'
	 * @param root is the root to start the search on
	 * @param info is the handler information
	 * @return Map of users and the queried field values
	 */
	protected Map<String,Collection<String>> queryByEmail( 
			FieldType field, 
			String email, 
			QueryType.Type queryType,
			String root,
			VOActionHandlerInfo info
			)	throws ActionManagerException {
		AAMTr.entry(tc, "queryByEmail(field, email, queryType, root, info)", new Object[]{field,email,queryType,root,info}); //$NON-NLS-1$
		Map<String,Collection<String>> map = null;
		String query = null;
		if (queryType == QueryType.Type.LDAP) {
			query = "("+ldapEmailField+"="+escapeLdapFilterValue(email)+")";//$NON-NLS-1$ //$NON-NLS-2$
			map = queryLDAP(field,query,root,info);
		} else if (queryType == QueryType.Type.VMM) {
			query = "@xsi:type='"+vmmEntityType+"' and "+vmmEmailField+"='"+escapeVmmQueryValue(email)+"'";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			map = queryVMM(field,query,root,info);
		}
		AAMTr.exit(tc, "queryByEmail(field, email, queryType, root, info)", map); //$NON-NLS-1$
		return map;
	}
	
	/**
	 * Escape a value for use inside an LDAP search filter (RFC 4515).
	 * @param value the attribute value
	 * @return the escaped value
	 */
	private static String escapeLdapFilterValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\5c"); break; //$NON-NLS-1$
				case '*': sb.append("\\2a"); break; //$NON-NLS-1$
				case '(': sb.append("\\28"); break; //$NON-NLS-1$
				case ')': sb.append("\\29"); break; //$NON-NLS-1$
				case '\u0000': sb.append("\\00"); break; //$NON-NLS-1$
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Escape a value for use inside a single-quoted VMM search expression literal.
	 * @param value the property value
	 * @return the escaped value
	 */
	private static String escapeVmmQueryValue(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Query the user repository.  The query parameters are determined by how the
	 * UserManager is set up (i.e. whether it is set up to query LDAP or VMM and the
	 * search attribute to use is also set up in the class).  This method
	 * looks up entries for very UserID in the query and returns a map of all
	 * fields associated with those user as well as the name/field searched
	 * on and the type of the field searched on. This method will try to
	 * query VMM first, and failing that, query LDAP.
	 * @param field is the type of user field passed in
	 * @param query is a list of user identifiers to look for
	 * @param queryType is 'VMM' or 'LDAP'
	 * @param handlerInfo is information about the handler (to report in exceptions)
	 * @return Map entry list of user ids, user ids found by query or null if none, the
	 * 			attribute to search by (uid for example), and the type to search by
	 * 			("VMM" or "LDAP")
	 * @throws ActionManagerException
	 */
	protected Map<String,Collection<String>> query(
			FieldType field,
			String query,
			QueryType.Type queryType,
			String root,
			VOActionHandlerInfo info) 
		throws ActionManagerException
	{
		AAMTr.entry(tc, "query(field, query, queryType, root, info)", new Object[]{field,query,queryType,root,info}); //$NON-NLS-1$
		Map<String,Collection<String>> m = new HashMap<String,Collection<String>>();
		if (queryType == QueryType.VMM) {
			// Do a VMM query (only)
			m = queryVMM(field,query,root,info);
		} else if (queryType == QueryType.LDAP) {
			// Do an LDAP query (only)
			m = queryLDAP(field,query,root,info);
		} else if (queryType == QueryType.EMAIL) {
			// Do an email query - the query will try both VMM and LDAP
			// Also, each item in query must be searched individually
			
			boolean doVMM = WSSecurityHelper.isServerSecurityEnabled();
			boolean doLdap = true;
			
			Set<String> emails = parseDirectQuery(query);
			Iterator<String> iter = emails.iterator();
			
			while (iter.hasNext()) {
				
				String email = iter.next();	// get an email to query by
				Map<String,Collection<String>> tmpMap = null;	// user map for this email search
				
				// Try VMM by email
				if (doVMM) {
					try {
						tmpMap = queryByEmail(field, email, QueryType.VMM, root, info);
					} catch (VMMConnectionException vce) {
						// We couldn't connect to VMM so we won't try to use it again
						// during this method
						doVMM = false;
					} catch (VMMQueryException vqe) {
						AAMTr.warning(tc, "VMMQueryManager.error.4041"); //$NON-NLS-1$
						AAMTr.exception(tc, vqe);
					}
				}
				
				// Try by LDAP by email
				if (doLdap && (null == tmpMap || tmpMap.isEmpty())) {
					try {
						tmpMap = queryByEmail(field, email, QueryType.LDAP, root, info);
					} catch (LDAPConnectionException ldapce) { 
						// We couldn't connect to LDAP, so don't try it again 
						// during this method
						doLdap = false; 
					} catch (LDAPQueryException lqe) { 
						// Query exception - no entries found, just pass this ID 
					} catch (Exception e) { 
						doLdap = false; 
						Object[] args = { e.toString(), field, query, 
								root, info.getHandlerName(), 
								info.getTemplateName(), info.getTemplateKey(), 
								info.getSeId()}; 
						AAMTr.warning(tc, "error.0026", args); //$NON-NLS-1$
						AAMTr.exception(tc, e);
					}
				}	// end if doLDAP
				
				// If we found nothing, that means that query is not
				// an email - create a map entry for it if it is not
				// an email
				if (null == tmpMap || tmpMap.isEmpty()) {
					tmpMap = new HashMap<String,Collection<String>>();
					tmpMap.put(email, null);
				}
				
				//Add to main map
				m.putAll(tmpMap);
				
			}	// end while more to query
			
		} else {
			// Try to use VMM if it's enabled, if not, use LDAP
			
			boolean doVMM = WSSecurityHelper.isServerSecurityEnabled();
			boolean doLdap = true;
			
			Set<String> uids = parseDirectQuery(query);
			Iterator<String> iter = uids.iterator();
			
			while (iter.hasNext()) {
				
				String uid = iter.next();	// get a uid to query by
				Map<String,Collection<String>> tmpMap = null;	// user map for this uid search
				
				// Try VMM first (if it's enabled)
				if (doVMM) {
					try {
						tmpMap = queryByUID(field, uid, QueryType.VMM, root, info);
					} catch (VMMConnectionException vce) {
						// We couldn't connect to VMM so we won't try to use it again
						// during this method
						doVMM = false;
					} catch (VMMQueryException vqe) {
						AAMTr.warning(tc, "VMMQueryManager.error.4041"); //$NON-NLS-1$
					}
				}	// end if doVMM
				
				// If we couldn't try VMM or VMM returned no results, then try LDAP
				if (doLdap && (null == tmpMap || tmpMap.isEmpty())) {
					try {
						
						tmpMap = queryByUID(field, uid, QueryType.LDAP, root, info);
						
					} catch (LDAPConnectionException ldapce) { 
						// We couldn't connect to LDAP, so don't try it again 
						// during this method
						doLdap = false; 
					} catch (LDAPQueryException lqe) { 
						// Query exception - no entries found, just pass this ID 
					} catch (Exception e) { 
						Object[] args = { e.toString(), field, query, 
								root, info.getHandlerName(), 
								info.getTemplateName(), info.getTemplateKey(), 
								info.getSeId()}; 
						AAMTr.warning(tc, "error.0026", args); //$NON-NLS-1$
					}
				}	// end if doLDAP

				// If we found nothing, the query word is fine, and it will match refer to uid
				if (null == tmpMap || tmpMap.isEmpty()) {
					tmpMap = new HashMap<String,Collection<String>>();
					tmpMap.put(uid, null);
				}	// end if tmpmap is empty (nothing found)
				
				// Add these results to final result set
				m.putAll(tmpMap);
				
			}	// end while more to query
			
		}	// end else for regular query
		AAMTr.exit(tc, "query(field, query, queryType, root, info)", m); //$NON-NLS-1$
		return m;
	}
	
	/**
	 * Query the LDAP repository for the specific field type.
	 * @param fieldType is the LDAP attribute 
	 * @param query is the query string to query for in the LDAP
	 * @param root is the root to start search on
	 * @param info is handler information to report with errors
	 * @return Map entry of user IDs found and any field associated with them.
	 * @throws ActionManagerException
	 */
	protected Map<String,Collection<String>> queryLDAP(
			FieldType fieldType, 
			String query, 
			String root,
			VOActionHandlerInfo info)
			throws ActionManagerException
	{
		AAMTr.entry(tc, "queryLDAP(fieldType, query, root, info)", new Object[]{fieldType, query, root, info}); //$NON-NLS-1$
		// First, look up up the user field
		String fieldToUse = null;
		if (fieldType == FieldType.UID) {
			fieldToUse = "ActionManager.Ldap.UID.Field"; //$NON-NLS-1$
		} else if (fieldType == FieldType.EMAIL) {
			fieldToUse = "ActionManager.Ldap.Email.Field";//$NON-NLS-1$
		} else if (fieldType == FieldType.CELL) { 
			fieldToUse = "ActionManager.Ldap.CellEmail.Field"; //$NON-NLS-1$
		} else if (fieldType == FieldType.PAGER) {
			fieldToUse = "ActionManager.Ldap.PagerEmail.Field"; //$NON-NLS-1$
		}
		String userField = catService.getProperty(fieldToUse);
		
		// Now do the query.
		Map<String,Collection<String>> userSet = null;
		if(userField != null && query != null) {
			
			// returns a map entry list of user ids, and user ids found by query or null
			if(ldapManager == null)
				ldapManager = new LDAPQueryManager(ldapProvider, ldapUidField, ldapUser, ldapPassword);
			
			userSet = ldapManager.query(userField, query, root, info);
			
		} else {
			// Either user field or query information was null - no query is possible
			String message = StaticDictionary.getString("error.0116", new Object[]{info.getHandlerName(), info.getTemplateName(), 
					info.getTemplateKey(), info.getSeId()}); //$NON-NLS-1$
			ActionManagerLDAPException amvmme = new ActionManagerLDAPException(message);
			AAMTr.exception(tc, "queryLDAP(fieldType, query, root, info)", "User field ("+userField+") or query ("+query+") was null", amvmme); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			AAMTr.severe(tc, "error.0116"); //$NON-NLS-1$
			throw amvmme;
		}
		
		AAMTr.exit(tc, "queryLDAP(fieldType, query, root, info)", userSet); //$NON-NLS-1$
		return userSet;
	}
	
	/**
	 * Query the virtual member manager (VMM) repository for the specific field type.
	 * @param fieldType is the type of field to look up (uid, dn, etc)
	 * @param query is the string specifying the query to conduct on the user repository
	 * @param root is the search base/root to begin the search from
	 * @param info is the handler information so if there is an exception, the handler
	 * 				information supplied can be reported.
	 * @return Map entry of user IDs found and any field associated with them.
	 * @throws ActionManagerException if something goes wrong
	 */
	protected Map<String,Collection<String>> queryVMM(
			FieldType fieldType, 
			String query, 
			String root,
			VOActionHandlerInfo info) 
	throws ActionManagerException
	{	
		AAMTr.entry(tc, "queryVMM(fieldType, query, root, info)", new Object[]{fieldType, query, root, info});  //$NON-NLS-1$
		Map<String,Collection<String>> u = null;
		
		// First, map the field type received to the VMM name
		String fieldToUse = null;
		if (fieldType == FieldType.DN) {
			fieldToUse = "identifier/uniqueName"; //$NON-NLS-1$
		} else {					
			// Looking for something other than DN, so get VMM name for other field types
			if (fieldType == FieldType.UID) {
				fieldToUse = "ActionManager.VMM.UID.Field"; //$NON-NLS-1$
			} else if (fieldType == FieldType.EMAIL) {
				fieldToUse = "ActionManager.VMM.Email.Field";//$NON-NLS-1$
			} else if (fieldType == FieldType.CELL) { 
				fieldToUse = "ActionManager.VMM.CellEmail.Field"; //$NON-NLS-1$
			} else if (fieldType == FieldType.PAGER) {
				fieldToUse = "ActionManager.VMM.PagerEmail.Field"; //$NON-NLS-1$
			}
			fieldToUse = catService.getProperty(fieldToUse);
		}
		
		// Now, do the query
		if(fieldToUse != null && query != null) {
			if(vmmManager == null)
				vmmManager = new VMMQueryManager(vmmProvider,vmmUidField);
			
			u = vmmManager.query(fieldToUse, query, root, info);
		} else {
			// Either user field or query information was null - no query is possible
			Object args[] = {info.getHandlerName(), info.getTemplateName(), info.getTemplateKey(), 
					info.getSeId()};
			String message = StaticDictionary.getString("error.0116", args); //$NON-NLS-1$
			UserRepositoryException urex = new UserRepositoryException(message);
			AAMTr.exception(tc, "queryVMM(fieldType, query, root, info)", message, urex); //$NON-NLS-1$
			AAMTr.severe(tc, "error.0116", args); //$NON-NLS-1$
			throw urex;
		}	
		
		AAMTr.exit(tc, "queryVMM(fieldType, query, root, info)", u);  //$NON-NLS-1$
		return u;	
	}
	
	/**
	 * Return instance of this class
	 * @return object instance
	 */
	public static UserQueryManager getInstance()
	throws UserRepositoryException
	{
		if(instance == null)
			instance = new UserQueryManager();
			
		return instance;
	}
	
}
