/*
 * Resolves the current user's identity and group memberships for REST handlers. When server
 * security is off, the user name comes from a request cookie; when it is on, it comes from the
 * run-as or caller credential. Group and user queries go to one of two places: the WebSphere
 * UserRegistry looked up at class load, or the WIM Service run as system. The WIM Service is used
 * when the active registry type is WIMUserRegistry or when no registry was obtained. The lookup
 * methods store their results, including empty lists from failures, in one static time-limited
 * cache keyed by a method label plus the argument. The DN attribute choice and the cache lifetime
 * are read once at class load, from a properties file and a system property.
 */
package com.ibm.wbimonitor.rest.util;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.security.Result;
import com.ibm.websphere.security.UserRegistry;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.websphere.security.auth.CredentialDestroyedException;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;
import com.ibm.websphere.wim.Service;
import com.ibm.websphere.wim.client.LocalServiceProvider;
import com.ibm.websphere.wim.exception.InvalidUniqueNameException;
import com.ibm.websphere.wim.exception.WIMException;
import com.ibm.websphere.wim.util.SDOHelper;
import com.ibm.websphere.wim.util.SDOUtils;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.config.SecurityObjectLocator;
import com.ibm.ws.security.core.ContextManagerFactory;

import commonj.sdo.DataObject;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.security.auth.login.CredentialExpiredException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Every member is static, so the registry, the settings, the registry-type flags and the cache are
 * shared by all callers in the JVM. The static block below runs once, when the class is first
 * initialised.
 */
public class MemberHelper
{
    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2012.";
    private final static Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.util.MemberHelper");
    private final static String CLASSNAME = MemberHelper.class.getName();

    /**
     * JNDI name the static block looks up to obtain the UserRegistry; the lookup is attempted only
     * when server security is enabled.
     */
    public static final String USER_REGISTRY_SERVICE         = "UserRegistry";
    /**
     * Appended to the was.install.root system property to find the settings file; if that property
     * is unset, string concatenation makes the path begin with the text null.
     */
    public static final String MEMBERHELPER_PROPERTIES  = "/properties/memberhelper.properties";
    
    //we intend to cache this guy...
	private static UserRegistry registry = null;

    //lifetime of our cache, defaults in an hour
	//to disable the cache, set this to 0
    private static long cacheLife = 3600000;

    /**
     * Which credential attribute is used as the user DN
     */
    public static Which_attribute which_attribute = Which_attribute.UNIQUE_SEC_NAME; 
    
    //This is for reading properties from a file
    static   
    {   
        // The registry is looked up only with server security on. If security is off or the lookup
        // throws, registry stays null. The group and user list methods and getUIDFromUserDN then
        // take their WIM Service branch, because each of them tests registry for null.
        try
        {
	        if (WSSecurityHelper.isServerSecurityEnabled())
	        {
	        	//try to get at the UserRegistry
	            registry = (UserRegistry)new InitialContext().lookup(USER_REGISTRY_SERVICE);
	        }
        }
        catch (Exception e)
        {
        	// The failure is recorded through FFDC and otherwise ignored, so class initialisation
        	// still completes without a registry.
        	FFDCFilter.processException(e, "MemberHelper::static", "1254", new Object[0]);  
        }

        try
        {
            // LDAP_SECURITY_NAME selects the Which_attribute constant after trimming and
            // upper-casing, e.g. " realm_sec_name " becomes REALM_SEC_NAME. CACHE_LIFE gives the
            // cache lifetime in milliseconds.
            Properties properties = new Properties();
            FileInputStream fis = new FileInputStream(System.getProperty("was.install.root") + MEMBERHELPER_PROPERTIES);  
            properties.load(fis);
            fis.close();

            //grab some properties and stuff them
            which_attribute = Which_attribute.valueOf((properties.getProperty("LDAP_SECURITY_NAME", "UNIQUE_SEC_NAME")).trim().toUpperCase());  
            // Parsed after which_attribute. An unknown LDAP_SECURITY_NAME makes valueOf throw
            // IllegalArgumentException first, so this line is skipped and cacheLife keeps its
            // default. Example: CACHE_LIFE=600000 keeps entries for ten minutes.
            cacheLife = Long.parseLong(properties.getProperty("CACHE_LIFE","3600000").trim());  
        }
        catch (Exception e)
        {
	        // Reached on a missing file, an unknown attribute name or a non-numeric CACHE_LIFE.
	        // Values assigned before the failing step are kept and the rest stay at their
	        // defaults.
	        FFDCFilter.processException(e, "MemberHelper::static", "1255", new Object[0]);  
            logInfo(" MemberHelper using defaults");
        }
        
        //override by means of a java property
        try
        {
        	// Applied last, so this system property overrides both the default and the file. A
        	// non-numeric value throws NumberFormatException and leaves the earlier value in
        	// place. Example: -Dwbimonitor.MemberHelper.cacheLife=60000 gives one-minute entries.
        	String cl = System.getProperty("wbimonitor.MemberHelper.cacheLife");
        	if (cl != null)
        	{
        		cacheLife = Long.parseLong(cl);
        	}
        }
        catch (Exception e)
        {
        	FFDCFilter.processException(e, "MemberHelper::static", "1256", new Object[0]);  
        }        
    }

    /**
     * When VMM is not configured, each constant except LOOKUP names the WSCredential getter that
     * getUserDNFromWAS reads. LOOKUP instead searches the registry with the credential's security
     * name and accepts only a single match.
     */
    public static enum Which_attribute {LOOKUP, REALM_NAME, SEC_NAME, REALM_SEC_NAME, UNIQUE_SEC_NAME, REALM_UNIQUE_SEC_NAME};

    private static ConfigService configService = null;

    /**
     * Holds the mapped name computed by getRegistryType; it is null until the first call and then
     * kept. Like the next two fields, it is initialised after the static block runs, so any value
     * that block gave it would be overwritten.
     */
    private static String registryType = null;  
    /**
     * Set once by isVMMConfigured together with registryIsVMM; after that, this class never
     * re-reads the active registry type.
     */
    private static boolean registryDetermined = false;  
    private static boolean registryIsVMM = false;

    private static String cellName = null;
    
    /**
     * Shared by all lookup methods and keyed by a method label plus the argument text.
     * getCacheItem and putCacheItem lock on this map, and other code touching it needs the same
     * lock. The map is created after the static block has run, so that block cannot use the cache.
     */
    public static HashMap<String,CacheItem> memberCache = new HashMap<String, CacheItem>();

    /**
     * With security off, returns the URL-decoded value of the first non-null cookie whose name
     * matches the UserName cookie exactly, or null when there is none. With security on, the
     * cookies are ignored and the id comes from getUIDFromWAS.
     */
    public static String getUID(HttpServletRequest httpServletRequest)
        throws WSSecurityException
    {
        
        if (!WSSecurityHelper.isServerSecurityEnabled())
        {
            logFine(CLASSNAME, "getUID(HttpServletRequest request)", "Security Disabled, get user from cookie");
            String uid = null;
            Cookie[] cookies = httpServletRequest.getCookies();
            // getCookies returns null when the request has no cookies, hence the guard before the
            // loop.
            if (cookies != null)
            {
                for (int i = 0; i < cookies.length; i++)
                {
                    Cookie cookie = cookies[i];
                    if ((cookie != null) && (cookie.getName().equals("com.ibm.wbimonitor.UserName")))
                    {
                        // Example: a cookie value a%20b decodes to a b. A value that cannot be
                        // decoded is returned as sent; see safeDecode.
                        uid = safeDecode(cookie.getValue());
                        logFine(CLASSNAME, "getUID(HttpServletRequest request)", "getUsername: -returned " + uid);
                        return uid;
                    }
                }
            }
            logFine(CLASSNAME, "getUID(HttpServletRequest request)", "getUsername: -returned null ");
            return null;
        }
        else
        {
             return getUIDFromWAS();
        }
    }
    
    
    /**
     * The argument is returned only when security is off. With security on it is ignored and the
     * id of the current credential is returned instead, so this method cannot look up another
     * user.
     */
    public static String getUID(String userDN)
    throws WSSecurityException
    {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUID(String userId)", "Entry");
    	
		if (WSSecurityHelper.isServerSecurityEnabled())
		{
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getUID(String userId)", "Exit: security is on. Gettign user credential from WAS.");
			 
		    return getUIDFromWAS();
		}
		
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUID(String userId)", "Exit: security is off. Returning the passed-in userid=" + userDN);
    	
		return userDN;
    }
    
    /**
     * Returns the user id of the current run-as or caller subject
     * @throws WSSecurityException 
     */
    public static String getUIDFromWAS() throws WSSecurityException
    {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUIDFromWAS()", "Entry");
    	
    	// The run-as subject is preferred, so code running under a run-as identity resolves to
    	// that identity. The caller subject is only the fallback.
    	Subject subject = WSSubject.getRunAsSubject();
		if (subject == null)
			subject = WSSubject.getCallerSubject();
				
		if (subject == null)
		{
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getUIDFromWAS()", "Exit: Can't get caller subjest. Returning null.");
		    
			return null;
		}

        // Get a credential from the subject.
        WSCredential cred = subject.getPublicCredentials(WSCredential.class).iterator().next();

        // The credential is the first WSCredential among the subject's public credentials; a null
        // here ends the lookup with null.
        if (cred == null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getUIDFromWAS()", "Exit: credential is null. Returning null.");
		    
			return null;
        }

        // If VMM is NOT configured, get the security name directly from the credential.
        try
        {
            // Without VMM, the credential's security name is the answer. If the credential throws
            // here, the method does not return; it falls through to the unique-name path below,
            // even when VMM is not configured.
            if (!isVMMConfigured())
                return cred.getSecurityName();
        }
        catch(CredentialDestroyedException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUIDFromWAS", "93");
            logSevere(CLASSNAME + "::" + "getUIDFromWAS()" + " CredentialDestroyedException!" + e.getMessage());
		}
		catch(CredentialExpiredException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUIDFromWAS", "97");
            logSevere(CLASSNAME + "::" + "getUIDFromWAS()" + " CredentialExpiredException!" + e.getMessage());
		}

        // VMM IS configured, we have to search VMM to get the UID.  First,
        // get the unique name for the user so we can search VMM.
		String user = null;
    	try
    	{
    		// The unique security name is the key getUIDFromUserDN uses to find the principalName,
    		// or the registry's display name, through its cache.
    		user = cred.getUniqueSecurityName();
		}
	    catch(CredentialDestroyedException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUIDFromWAS", "95");
            logSevere(CLASSNAME + "::" + "getUIDFromWAS()" + " CredentialDestroyedException!" + e.getMessage());
		}
		catch(CredentialExpiredException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUIDFromWAS", "99");
            logSevere(CLASSNAME + "::" + "getUIDFromWAS()" + " CredentialExpiredException!" + e.getMessage());
		}
        
        // Get the UID from the unique name.
        String retVal = null;
        // A credential failure above leaves user null, and the method then returns null without
        // calling getUIDFromUserDN.
        if (user != null)
        	retVal = getUIDFromUserDN(user);

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUIDFromWAS()", "Exit: retVal=" + retVal);
		 
		return retVal;
    }

    /**
     * Uses the same cookie as getUID(HttpServletRequest), so with security off one value serves as
     * both uid and DN. With security on, the DN comes from getUserDNFromWAS and depends on
     * which_attribute.
     */
    public static String getUserDN(HttpServletRequest httpServletRequest)
    throws WSSecurityException
    {   
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(HttpServletRequest request)", "Entry");
    	
        if (!WSSecurityHelper.isServerSecurityEnabled())
        {
            logFine(CLASSNAME, "getUserDN(HttpServletRequest request)", "Security Disabled, get user from cookie");
            String dn = null;
            Cookie[] cookies = httpServletRequest.getCookies();
            if (cookies != null)
            {
                for (int i = 0; i < cookies.length; i++)
                {
                    Cookie cookie = cookies[i];
                    if ((cookie != null) && (cookie.getName().equals("com.ibm.wbimonitor.UserName")))
                    {
                        dn = safeDecode(cookie.getValue());
                    	if (logger.isLoggable(WsLevel.FINER))
                    		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(HttpServletRequest request)", "Exit: retVal=" + dn);
                    	
                        return dn;
                    }
                }
            }

        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(HttpServletRequest request)", "Exit: cookie list is null");
        	
            return null;
        }
        else
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(HttpServletRequest request)", "Exit: returning user DN from WAS");
        	
            return getUserDNFromWAS();
        }
    }
    
    
    // =============================================================================
    /**
     * Returns the user DN from WAS when security is enabled, otherwise the passed-in value.
     * @param userInput
     * @return
     * @throws WSSecurityException
     */
    public static String getUserDN(String userInput)
    throws WSSecurityException
    {
        logFine(CLASSNAME, "getUserDN(String userId)", "Entry");
        
		if (WSSecurityHelper.isServerSecurityEnabled())
		{
	    	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(String userId)", "Exit: security is on. Gettign user credential from WAS.");
			 
		    return getUserDNFromWAS();
		}
		
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, "getUserDN(String userId)", "Exit: security is off. Returning the passed-in userid=" + userInput);
    	
		return userInput;
    }
    
    /**
     * Resolves the DN of the run-as or caller credential. Without VMM, which_attribute picks the
     * credential attribute; with VMM, the unique security name is always used. Every catch below
     * logs and returns dn, which is still null at that point, because each assignment to dn
     * follows the call that can throw.
     */
    public static String getUserDNFromWAS()
    	throws WSSecurityException
    {
        logFine(CLASSNAME, "getUserDNFromWAS()", "Entry");
        String dn = null;
        
        // Get the subject and credential.
        Subject subject = WSSubject.getRunAsSubject();
		if (subject == null)
			subject = WSSubject.getCallerSubject();
				
		if (subject == null)
		{
            logFine(CLASSNAME, "getUserDNFromWAS()", "Exit: retVal=null");
			return null;
		}

        // Get a credential from the subject.
        WSCredential cred = subject.getPublicCredentials(WSCredential.class).iterator().next();
        if (cred == null)
        {
            logFine(CLASSNAME, "getUserDNFromWAS()", "Exit: retVal=null");
			return null;
        }

        try 
        {
            // At FINE level every name the credential offers is logged. This shows which
            // LDAP_SECURITY_NAME setting yields the wanted DN for a given registry.
            if (logger.isLoggable(WsLevel.FINE))
            {
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getRealmName() = "+cred.getRealmName());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getSecurityName() = "+cred.getSecurityName());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getRealmSecurityName() = "+cred.getRealmSecurityName());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getUniqueSecurityName() = "+cred.getUniqueSecurityName());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getRealmUniqueSecurityName() = "+cred.getRealmUniqueSecurityName());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getOID() = "+cred.getOID());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getPrimaryGroupId() = "+cred.getPrimaryGroupId());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.getAccessId() = "+cred.getAccessId());
                logFine(CLASSNAME, "getUserDNFromWAS()", " cred.isUnauthenticated() = "+cred.isUnauthenticated());
            }
            
            //vmm or not
        	if (!isVMMConfigured())
            {
    	        // Example: with LDAP_SECURITY_NAME=REALM_SEC_NAME in the settings file, the result
    	        // is cred.getRealmSecurityName(). With the default UNIQUE_SEC_NAME, it is the
    	        // unique security name.
    	        switch (which_attribute)
    	        {
                    case REALM_NAME:  
    	            	dn = cred.getRealmName();
    	                break;
                    case SEC_NAME:          
                  		dn = cred.getSecurityName();
                		break;
                    case REALM_SEC_NAME: 
                    	dn = cred.getRealmSecurityName();
                  		break;
                    case UNIQUE_SEC_NAME: 
                    	dn = cred.getUniqueSecurityName();
                  		break;
                    case REALM_UNIQUE_SEC_NAME:
                    	dn = cred.getRealmUniqueSecurityName();
                  		break;
                    // Searches the registry with the short security name as the pattern, asking
                    // for at most 10 results. This branch uses the static registry directly, which
                    // is assigned only when server security was enabled at class load.
                    case LOOKUP:
                    {
                    	//get the name
    	                String userSecurityName = cred.getSecurityName(); 
    	                if (logger.isLoggable(WsLevel.FINE))
    	                {
    	                    logFine(CLASSNAME, "getUserDNFromWAS()", " LDAP cred.getSecurityName() = "+userSecurityName);
    	                }
    	                
    	                //search
    		           	Result result = registry.getUsers(userSecurityName, 10);
    		           	
    		           	User usr = null;
    		           	// A null Result ends the lookup with null; no other attribute is tried.
    		           	if (result != null)
    		           	{
    		           		//double check it is unique
    		           		List userList = result.getList();  
    		           		if (logger.isLoggable(WsLevel.FINE))
    		           		{
    		           			logFine(CLASSNAME, "getUserDNFromWAS()", " UR users found="+userList.size());
    		           		}
    	                    // More than one match is treated as ambiguous: each match is logged at
    	                    // SEVERE and null is returned, so the caller gets no DN rather than a
    	                    // wrong one. Example: a result list of two entries gives null.
    	                    if (userList.size() > 1)  
    	                    {
    	                        logSevere("Non-unique user found:");  
    	                        for (int i = 0; i < userList.size(); i++)  
    	                        {
    	                            usr = new User((String)userList.get(i),(String)userList.get(i));  
    	                            logSevere(CLASSNAME + ":" + "getUserDNFromWAS()" + " duplicate user:" + (String)userList.get(i));  
    	                        }
    	                        return null;
    	                    } //end duplicate search
    	                    else
    	                    {
    		               		// unique, but is it valid?
    		           			dn = (String)userList.get(0);
    	                    }
    		           	}
    		           	else
    		           	{
    		           		return null;  //  result was null;
    		           	}
    	                break;
                    }
                    default: 
    	        }//end switch
    		}//end lookup
    		else
    		{
    		    // VMM is configured so use the unique name for searches.
    			dn = cred.getUniqueSecurityName();
    		}
        }
        catch (CredentialDestroyedException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS", "128");
            logSevere("Credential destroyed: " + e.getMessage());
		}
		catch(CredentialExpiredException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS", "131");
            logSevere("Credential expired: " + e.getMessage());
		}
        catch (Exception e)
        {
            // This broad catch also covers registry search failures and runtime errors from the
            // LOOKUP branch; like the credential catches, it leaves dn null.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS", "304");
            logSevere("Exception in " + CLASSNAME + " " + "getUserDNFromWAS()" + ":: " + e.getMessage());
        }    
        //return the dn

        logFine(CLASSNAME, "getUserDNFromWAS()", "Exit: retVal=" + dn);
        return dn;
    }


	/**
	 * return a String List of the DNs to all those groups that the
	 * current user (as known to WAS) belongs to.
	 *
	 * @return java.util.List that contains all the group DN names of
	 * 		which the current user is a member 
	 */
	public static List<String> getGroupDNsFromUserDN()
	    throws WSSecurityException, RemoteException
	{
	    logFine(CLASSNAME, "getGroupDNsFromUserDN()", "Entry");
	    
	    // The caller's DN is resolved first, so the group list follows whatever getUserDNFromWAS
	    // returns under the current which_attribute and registry type. A null DN is passed on as
	    // it is.
	    String userDN = getUserDNFromWAS();
	    logFine(CLASSNAME, "getGroupDNsFromUserDN()", "userDN is " + userDN);
	    
	    List<String> groupDNs = getGroupDNsFromUserDN(userDN);
	    
	    logFine(CLASSNAME, "getGroupDNsFromUserDN()", "Exit");
	    return groupDNs;
	}

	/**
	 * given the userDN string passed in, return a String List of the DNs
	 * to all those groups that the user belongs to.
	 *
	 * @param userDN
	 * @return java.util.List that contains all the group DN names of
	 * 		which userDN is a member 
	 */
	public static List<String> getGroupDNsFromUserDN(String userDN)
		throws WSSecurityException, RemoteException
	{
		logFine(CLASSNAME, "getGroupDNsFromUserDN(userDN)", "Entry: userDN is " + userDN);
		
		//grab it from the cache first...
		String key = "getGroupDNsFromUserDN(userDN)" + userDN;
		// The cache key is the method label followed by the DN, e.g.
		// getGroupDNsFromUserDN(userDN)uid=a,o=x. A hit returns a clone of the cached ArrayList,
		// so the caller may change it freely.
		List<String> groupDNs = (List<String>)getCacheItem(key);
		if (groupDNs != null)
		{
		    logFine(CLASSNAME, "getGroupDNsFromUserDN(userDN)", "Found groupDNs from UserDN in cache");   
			return groupDNs;
		}

		try
		{ 
			logFinest(CLASSNAME, "getGroupDNsFromUserDN(userDN)", "isVMMConfigured" + MemberHelper.isVMMConfigured());
			
			// The WIM Service is used both when VMM is the active registry and when no
			// UserRegistry was obtained at class load. Only the remaining case reaches the
			// registry branch below.
			if ( MemberHelper.isVMMConfigured() || (registry == null))
			{
				//query against VMM
				LocalServiceProvider wimService = new LocalServiceProvider(null);
	
				// The request graph names one PersonAccount by uniqueName and adds a
				// GroupMembershipControl that asks for each group's cn. The level value 0 is
				// passed to the service as it is.
				final DataObject root = SDOHelper.createRootDataObject();
	
				//add the entity type
	            SDOHelper.createEntityDataObject(root, null, "PersonAccount").createDataObject("identifier").setString("uniqueName", userDN);
	
	            DataObject control = SDOHelper.createControlDataObject(root, null, "GroupMembershipControl");
	            control.getList("properties").add("cn");
	            control.setInt("level", 0);
	
	            DataObject rdo = null;
	
	            final Service service = wimService;
	
	            PrivilegedExceptionAction action = new PrivilegedExceptionAction()
	            {
	                public Object run() throws RemoteException, WIMException
	                {
	                    return  service.get(root);
	                }
	            };
	
	            try
	            {
	                // The get runs under the server's system identity through
	                // ContextManagerFactory, not under the caller's. Checked exceptions from run
	                // arrive wrapped in PrivilegedActionException.
	                rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
	            }
	            catch (PrivilegedActionException e)
	            {
	                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "182");
	                logSevere(CLASSNAME + "::" + "getGroupDNsFromUserDN(userDN)" + " Exception!" + "PrivilegedActionException trying to access WIM Service -- return emptyList");
	                // A failed query is cached as an empty list. Repeat calls for this DN then
	                // return empty without retrying until the entry is older than cacheLife.
	                groupDNs = new ArrayList<String>();
	        		putCacheItem(key, groupDNs);
	        		return groupDNs;
	            }
	
	            // SDO path indexes in brackets start at 1, so entities[1] is the first returned
	            // entity. Its groups list holds one data object per group.
	            List<DataObject> groupList = rdo.getList("entities[1]/groups");  // [1]: this will make sure the searched dataobject has the group so no dataObject ranIndex problem. check the xml from wim control.
	
	            groupDNs = new ArrayList<String>();
	            for ( int i = 0; i < groupList.size(); i++ )
	            {
	                // Each group contributes its identifier/uniqueName, so this list holds DNs.
	                // getGroupCNsFromUserDN reads cn from the same response shape instead.
	                groupDNs.add((String)groupList.get(i).get("identifier/uniqueName"));
	            }
	        		            
	            if (logger.isLoggable(WsLevel.FINE))
	            {
	                if ( groupDNs != null && groupDNs.size() > 0 )
	                {
	                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", "groupStringList contents:");
	                    for ( String str: groupDNs )
	                    {
	                        logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", str );
	                    }
	                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", "groupStringList contents done.");
	                }
	                else
	                {
	                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", " groupStringList is null or empty.");
	                }
	            }
	            
	        	//now store in cache
	        	putCacheItem(key, groupDNs);
	        	
	            logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", "Exit emptyList");
	            
	            //got it!
	            return groupDNs;
			}
	
			// no VMM, so get this information directly from the UserRegistry
			try
			{
				logFine(CLASSNAME, "getGroupDNsFromUserDN(userDN)", " no VMM, get groups for this member directly from UserRegistry");
				// In the registry branch, the DN goes straight to getGroupsForUser. The returned
				// list is cached, but putCacheItem copies it only when it is an ArrayList.
				groupDNs = registry.getGroupsForUser(userDN); //gets all group DNs
	        	if (logger.isLoggable(WsLevel.FINE))
	        	{
	                logFine(CLASSNAME, "getGroupDNsFromUserDN(userDN)", " UR Groups found="+groupDNs.size());
	                for (String str: groupDNs) 
	                {
	                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsFromUserDN(userDN)", str);
	                }
	        	}
	        	
	        	//now store in cache
	        	putCacheItem(key, groupDNs);
	        	return groupDNs;
			}
			catch (Exception e)  //should not happen by itself, unless the registry are bad
			{
				FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "200");
	            
				logSevere(CLASSNAME + "::" + "getGroupDNsFromUserDN(userDN)" + " Exception!" + e.getMessage());
				// Registry failures are also cached as an empty list, so a failing DN is not
				// retried for cacheLife milliseconds.
				groupDNs = new ArrayList<String>();
				putCacheItem(key, groupDNs);
				return groupDNs;
			}
		}
		catch (WIMException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "200");
			e.printStackTrace();
			logSevere(CLASSNAME + "::" + "getGroupDNsFromUserDN(userDN)" + " Exception!" + e.getMessage());
		}
		catch (CreateException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "296");
			logSevere(CLASSNAME + "::" + "getGroupDNsFromUserDN(userDN)" + " Exception!" + e.getMessage());
			e.printStackTrace();
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "300");
			logSevere(CLASSNAME + "::" + "getGroupDNsFromUserDN(userDN)" + " Exception!" + e.getMessage());
			e.printStackTrace();
		}
	
		logFine(CLASSNAME, "getGroupDNsFromUserDN(userDN)", "Exit: retVal=emptyList");
		// Reached after a WIMException, CreateException or NamingException escapes the branches
		// above; the empty result is cached like any other.
		groupDNs = new ArrayList<String>();
		putCacheItem(key, groupDNs);
		return groupDNs;
	}

	/**
	 * given the userDN string passed in, return a String List of the common names (CNs)
	 * to all those groups that the user belongs to.
	 *
	 * @param userDN
	 * @return java.util.List that contains all the group common names of
	 * 		which userDN is a member 
	 */
	public static List<String> getGroupCNsFromUserDN(String userDN)
		throws WSSecurityException, RemoteException
	{
	    logFine(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "Entry: userDN is " + userDN);

	    //check the cache first
    	String key = "getGroupCNsFromUserDN(String userDN)" + userDN;
    	// Keyed separately from the DN variant, so the CN and DN lists for one user are cached,
    	// and expire, independently.
    	List<String> groupCNs = (List<String>)getCacheItem(key);
	    if (groupCNs != null)
	    {
	        logFine(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "Found group CNs from userDN in cache");
    		return groupCNs;
	    }
    
    	try
	    { 
	        logFinest(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "isVMMConfigured" + MemberHelper.isVMMConfigured());
      
	        // Same branch choice as getGroupDNsFromUserDN: WIM when VMM is active or no registry
	        // exists.
	        if ( MemberHelper.isVMMConfigured() || (registry == null))
	        {
	            //query against VMM
		        LocalServiceProvider wimService = new LocalServiceProvider(null);
		
		        final DataObject root = SDOHelper.createRootDataObject();
		       
		        SDOHelper.createEntityDataObject(root, null, "PersonAccount").createDataObject("identifier").setString("uniqueName", userDN);

		        DataObject control = SDOHelper.createControlDataObject(root, null, "GroupMembershipControl");
		        control.getList("properties").add("cn");
		        control.setInt("level", 0);
		
		        DataObject rdo = null;
		
		        final Service service = wimService;

		        PrivilegedExceptionAction action = new PrivilegedExceptionAction()
		        {
		            public Object run() throws RemoteException, WIMException
		            {
		                return  service.get(root);
		            }
		        };
		
		        try
		        {
		           rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
		        }
		        catch (PrivilegedActionException e)
		        {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupCNsFromUserDN", "572");
		            logSevere(CLASSNAME + "::" + "getGroupCNsFromUserDN(String userDN)" + " Exception!" + "PrivilegedActionException trying to access WIM Service");
	        		groupCNs = new ArrayList<String>();
	        		putCacheItem(key, groupCNs);
	        		return groupCNs;
		        }
	
		        List<DataObject> groupList = rdo.getList("entities[1]/groups"); // [1]: this will make sure the searched dataobject(PersonAccount) has the group so no dataObject ranIndex problem. check the xml from wim control.
	
		        //got the groups, now pull out the cn properties which are real names
		        groupCNs = new ArrayList<String>();
		        for ( int i = 0; i < groupList.size(); i++ )
		        {
			            // Same request as the DN variant, but each group's cn property, requested
			            // through the control's properties list, is taken instead of its
			            // uniqueName.
			            groupCNs.add((String)groupList.get(i).get("cn"));
		        }
	
		        if (logger.isLoggable(WsLevel.FINE))
		        {
		            if ( groupCNs != null && groupCNs.size() > 0 )
		            {
		                logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "groupStringList contents:");
		                for ( String str: groupCNs )
		                {
		                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", str );
		                }
		                logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "groupStringList contents done.");
		            }
		            else
		            {
		                logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", " groupStringList is null or empty.");
		            }
		        }        
		        
		        //store it in the cache before leaving
	        	putCacheItem(key, groupCNs);
		        
		        logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "Exit");
		        return groupCNs;
	        }
	        
	        // no VMM, so get this information directly from the UserRegistry
			try
			{
	            logFine(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", " no VMM, get groups for this member directly from UserRegistry");
				// The registry returns group DNs; the loop below turns each one into a short name.
				List<String> groupDNList = registry.getGroupsForUser(userDN);
	            logFine(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", " UR Groups found="+groupDNList.size());
	            
	            
	            //groups are returned as DNs ... so we have to extract the common name from the DNs  
	            groupCNs = new ArrayList<String>();
	            if (groupDNList != null)
	            {
	                for (String groupDN: groupDNList) 
	                {
	                    String groupName = null;
	                    // For a LocalOS registry, the name is the part after the last
	                    // File.separator. Example with separator /: a/b/staff gives staff. A value
	                    // with no separator is used whole.
	                    if (isLocalOSConfigured())
	                    {
	                        //grab the file name
	                        int index = groupDN.lastIndexOf(File.separator);
	                        if (index >= 0)
	                            groupName = groupDN.substring(index + 1);
	                        else 
	                            groupName = groupDN;          
	                    }
	                    else
	                    {
    	                    //this assumes the group names are in the CN section of the string
    	                    groupName = parseForCN(groupDN);
    	                    // parseForCN returns null when the DN has no lowercase cn= part, e.g.
    	                    // CN=Sales,o=x; the registry's display name is then used instead.
    	                    // Example: cn=Sales,ou=groups gives Sales without a registry call.
    	                    if (groupName == null)   //essentially an error
    	                    {
    	                        //change to lookup DN instead
    	                        groupName = registry.getGroupDisplayName(groupDN);
    	                    }
    	                }
	                    
	                    // One name is added per group DN, so the result keeps the registry's order
	                    // and length.
	                    groupCNs.add(groupName);  
	                }
	            }
	        		            
	            for (String str: groupCNs) 
	            {
	                   logger.logp(WsLevel.FINE, CLASSNAME, "getGroupCNsFromUserDN(String userDN)", str );
	            }
	            
		        //store it in the cache before leaving
	        	putCacheItem(key, groupCNs);
	        	
	            //got it
	            return groupCNs;
			}
			catch (Exception e)  //should not happen by itself, unless the registry are bad
			{
				FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupCNsFromUserDN", "539");
				logSevere(CLASSNAME + "::" + "getGroupCNsFromUserDN(String userDN)" + " Exception!" + e.getMessage());
				groupCNs = new ArrayList<String>();
        		putCacheItem(key, groupCNs);
        		return groupCNs;
			}
	    }
	    catch (WIMException e)
	    {
    		FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupCNsFromUserDN", "604");
	        e.printStackTrace();
	        logSevere(CLASSNAME + "::" + "getGroupCNsFromUserDN(String userDN)" + " Exception!" + e.getMessage());
	    }
	    catch (CreateException e)
	    {
    		FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupCNsFromUserDN", "608");
	        logSevere(CLASSNAME + "::" + "getGroupCNsFromUserDN(String userDN)" + " Exception!" + e.getMessage());
	        e.printStackTrace();
	    }
	    catch (NamingException e)
	    {
    		FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupCNsFromUserDN", "612");
	        logSevere(CLASSNAME + "::" + "getGroupCNsFromUserDN(String userDN)" + " Exception!" + e.getMessage());
	        e.printStackTrace();
	    }
        
    	logFine(CLASSNAME, "getGroupCNsFromUserDN(String userDN)", "Exit: retVal=emptyList");
    	
	    //empty list
    	groupCNs = new ArrayList<String>();
		// Every exit of this method stores its result, so failures are remembered for cacheLife
		// just like successes.
		putCacheItem(key, groupCNs);
		return groupCNs;
	}
	
	
	
	/**
	 * get the group DNs for a group 
	 * 
	 * @param groupDN (Distringuished Name of a group) group for which we want 
	 * 		all of group dns that that group belongs to
	 * @return ArrayList of all the dns in which group a belongs
	 *         to, ie. if (b in a) and (a in c) then b in c
	 *         so return "a" and "c" in a list
	 */
	public static List<String> getGroupDNsForGroupDN(String groupDN)
	throws WSSecurityException, RemoteException
	{
	    logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Entry: groupDN is " + groupDN);

	    //check cache...
    	String key ="getGroupDNsForGroupDN(String groupDN)" + groupDN;
	    // Key example: getGroupDNsForGroupDN(String groupDN)cn=a,o=x. A hit returns a copy when
	    // the cached value is an ArrayList.
	    List<String> groupDNs = (List<String>)getCacheItem(key);
	    if (groupDNs != null)
	    {
	        logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Found groupDNs for groupDN in cache");
	        return groupDNs;
	    }
	    
	    
        try
        {         
            // The test is written the other way round from the user-DN methods but splits the same
            // way: the registry is used only when VMM is off and a registry exists.
            if (!isVMMConfigured() && (registry != null))
            {
                // No VMM configured: ask the registry for the names directly
            	//note: this doesn't appear to actually do what it says
            	try
                {
                    logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", " no VMM, get groups for this member directly from UserRegistry");
                    // The group DN is passed to getGroupsForUser as the member name, and whatever
                    // the registry returns for it is cached unchanged.
                    groupDNs = registry.getGroupsForUser(groupDN);
                    logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", " UR Groups found="+groupDNs.size());
                    if (logger.isLoggable(WsLevel.FINE))
                    {
                        for (String str: groupDNs) 
                        {
                            logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", str );
                        }
                    }
                	//put it in the cache
                	putCacheItem(key, groupDNs);
                    
                	logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Exit");
            		return groupDNs;    
                }
                catch (Exception e)  //should not happen by itself, unless the registry are bad
                {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsForGroupDN", "200");
                	logSevere(CLASSNAME + "::" + "getGroupDNsForGroupDN(String groupDN)" + " Exception!" + e.getMessage());
                	logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Exit: empty List");
            		groupDNs = new ArrayList<String>();
                	putCacheItem(key, groupDNs);
            		return groupDNs;
                }
            }
            
            //VMM is configured as the registry
            LocalServiceProvider wimService = new LocalServiceProvider(null);
            final DataObject root = SDOHelper.createRootDataObject();
            // Unlike the user lookups, the entity here is a Group, so the membership control
            // returns the groups this group belongs to.
            DataObject entity = SDOHelper.createEntityDataObject(root, null, "Group");
            entity.createDataObject("identifier").setString("uniqueName", groupDN);
            DataObject control = SDOHelper.createControlDataObject(root, null, "GroupMembershipControl");
            control.getList("properties").add("cn");
            control.setInt("level", 0);

            DataObject rdo = null;

            final Service service = wimService;

            PrivilegedExceptionAction action = new PrivilegedExceptionAction()
            {
                public Object run() throws RemoteException, WIMException
                {
                    return service.get(root);
                }
            };

            try
            {
                rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
            }
            catch (PrivilegedActionException e)
            {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "182");
                logSevere(CLASSNAME + "::" + "getGroupDNsForGroupDN(String groupDN)" + " Exception!" + "PrivilegedActionException trying to access WIM Service");
                logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Exit: empty List");
        		groupDNs = new ArrayList<String>();
            	putCacheItem(key, groupDNs);
        		return groupDNs;
            }

            //now get the list of groups it belongs to
            groupDNs = new ArrayList<String>();   
            // Groups from every returned entity are gathered, not only from the first, so the
            // result is the union over the whole response.
            List<DataObject> entityArr = rdo.getList("entities");
            for ( int i = 0; i < entityArr.size(); i++ )
            {
                List<DataObject> listGroups = entityArr.get(i).getList("groups");
                for ( int j = 0; j < listGroups.size(); j++ )
                {
                    groupDNs.add((String)listGroups.get(j).get("identifier/uniqueName"));
                }
            }
            
            if (logger.isLoggable(WsLevel.FINE))
            {
                if ( groupDNs != null && groupDNs.size() > 0 )
                {
                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "groupStringList contents:");
                    for ( String str: groupDNs )
                    {
                        logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", str );
                    }
                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "groupStringList contents done.");
                }
                else
                {
                    logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", " groupStringList is null or empty.");
                }
            }
            
            //put it in the cache
            putCacheItem(key, groupDNs);
            
            logger.logp(WsLevel.FINE, CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Exit");
    	    return groupDNs;
        }
        catch (WIMException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "200");
            e.printStackTrace();
            logSevere(CLASSNAME + "::" + "getGroupDNsForGroupDN(String groupDN)" + " Exception!" + e.getMessage());
        }   
        catch (CreateException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "296");
            logSevere(CLASSNAME + "::" + "getGroupDNsForGroupDN(String groupDN)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }
        catch (NamingException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getGroupDNsFromUserDN", "300");
            logSevere(CLASSNAME + "::" + "getGroupDNsForGroupDN(String groupDN)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }  
        
        //generic return
        logFine(CLASSNAME, "getGroupDNsForGroupDN(String groupDN)", "Exit: empty List");
		groupDNs = new ArrayList<String>();
    	putCacheItem(key, groupDNs);    	
		return groupDNs;
    }	
		
	
	/**
     * get list of all groups where the displayName or something
     * like it is the passed cn string.
	 * 
	 * @param cn
	 * @return ArrayList of all group dns that have cn or something like
	 *         cn as his/her/its name
	 */
	public static List<Group> getAllGroupDNs( String cn ) 
		throws WSSecurityException, RemoteException
	{
		// A limit of 0 is passed on; the WIM branch then sets no countLimit.
		return getAllGroupDNs(cn,0);
	}
	/**
	 * Finds groups by the name pattern cn. Without VMM, each registry match becomes a Group whose
	 * two fields both hold the registry name. With VMM, the search returns Group entities sorted
	 * by cn, and an empty search result is retried with cn as a group uniqueName. Results,
	 * including empty ones from failures, are cached per limit and pattern.
	 */
	public static List<Group> getAllGroupDNs( String cn, int limit ) 
    throws WSSecurityException, RemoteException
{
		
	    logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", "Entry: cn is " + cn + " limit="+limit);

		//get the groups from the cache
    	String key ="getAllGroupDNs(String cn, int limit)" + limit + ":" + cn;
		// The limit is part of the key, so a result cached for one limit is not returned for a
		// later call with another limit.
		List<Group> members = (List<Group>)getCacheItem(key);
        if (members != null)
        {
            logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", "Found all groupDNs for cn in cache");   
            return members;
        }
		
        try
        {
            logFinest(CLASSNAME, "getAllGroupDNs(String cn, int limit)", "isVMMConfigured=" + isVMMConfigured());
            if (!isVMMConfigured() && (registry != null))
            {
            	//no VMM, direct search in UR
	           	try
	           	{
	                logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", " no VMM, get groups directly from UserRegistry");
	                // The pattern and limit go to the registry as given; a null Result gives a
	                // cached empty list.
	                Result result = registry.getGroups(cn, limit);  
	           		List userList = null;
	           		if (result != null)
	           		{
	           		    userList = result.getList();
                        logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", " UR Groups found="+userList.size());
                        Group usr = null;
	                    
                        List<Group> retval = new ArrayList<Group>();
                        for (int i = 0; i < userList.size(); i++)  
	                    {
	                    	// The registry gives one string per group, and that string fills both
	                    	// Group fields.
	                    	usr = new Group((String)userList.get(i),(String)userList.get(i));
                            logger.logp(WsLevel.FINE, CLASSNAME, "getAllGroupDNs(String cn, int limit)", "Group: securityName=" + (String)userList.get(i) + 
                                    " uniqueID=" + registry.getUniqueGroupId((String)userList.get(i)) + 
                                    " displayName=" + registry.getGroupDisplayName((String)userList.get(i)) );
	                    
	                        retval.add(usr);       
	                    }
	           		
	                    //cache it
                    	putCacheItem(key, retval);
	                	
	                    return retval;              
	           		}
                	
                	List<Group> retval = new ArrayList<Group>();
                	putCacheItem(key, retval);
                	
                	return retval;
	           	}
	           	catch (Exception e)
	           	{
	           		FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "200");
	           		logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception!" + e.getMessage());
                	List<Group> retval = new ArrayList<Group>();
                	putCacheItem(key, retval);
                	
                	return retval;
	           	}
           }
            
            //VMM is there
            LocalServiceProvider wimService = new LocalServiceProvider(null);
            final DataObject root = SDOHelper.createRootDataObject();
            // prepare the search
            DataObject searchControl = SDOHelper.createControlDataObject(root, null, "SearchControl");
        	
        	searchControl.getList("properties").add("cn");
        	// Example: cn Sales is inserted as 'Sales', so the expression ends with and
        	// cn='Sales']. quoteSearchValue chooses the quote style so that the value stays a
        	// single literal.
        	String searchExp = "//entities[@xsi:type='Group' and cn=" + quoteSearchValue(cn) + "]";  
            searchControl.setString("expression", searchExp);
        	// Orders the results by cn, ascending, under the en-US locale; the uniqueName retry
        	// below builds its own identical sort.
        	DataObject sort = root.createDataObject("controls", "http://www.ibm.com/websphere/wim", "SortControl");
            sort.setString("locale", "en-US");
            DataObject sortKey = sort.createDataObject("sortKeys", "http://www.ibm.com/websphere/wim", "SortKeyType");
            sortKey.setString("propertyName", "cn");
            sortKey.setBoolean("ascendingOrder", true);

    
            // countLimit is set only for a positive limit, so a limit of 0 or below sends the
            // search without that bound.
            if (limit > 0)
            {
                searchControl.setInt("countLimit", limit);	
            }
    
            if ( logger.isLoggable(Level.FINE) )
            {
            	SDOUtils.printDataGraph("INPUT FOR CN search", root);
            }
            
            DataObject rdo = null;   
	
            final Service service = wimService;
   
            PrivilegedExceptionAction action = new PrivilegedExceptionAction()
            {
	            public Object run() throws RemoteException, WIMException
	            {
	               // search is used here because cn is matched by an expression; the uniqueName
	               // retry below uses get instead.
	               return service.search(root);
	            }
            };
	    
            try
            {
            	rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
            }
            catch (PrivilegedActionException e)
            {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "200");
	            logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception!" + e.getMessage());
	            List<Group> retval = new ArrayList<Group>();
            	putCacheItem(key, retval);
            	
            	return retval;  
            }

            List<DataObject> entityArr = rdo.getList("entities");
            List<Group> groupsRet = new ArrayList<Group>();
            
            // An empty search does not end the call. The same string is retried as a group
            // uniqueName through get, with a PropertyControl for cn, so callers can pass either a
            // group name or a DN.
            if (entityArr.size() == 0)
            { //this could also be a uniqueName, let's check that, too
                logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", " no groups found, checking to see if this name is a group DN");
                 
                DataObject addressRoot = SDOHelper.createRootDataObject();
                DataObject addressEntity = SDOHelper.createEntityDataObject(addressRoot, null, "Group");
                addressEntity.createDataObject("identifier").set("uniqueName", cn);
                DataObject addressProp = SDOHelper.createControlDataObject(addressRoot, null, "PropertyControl");
                addressProp.getList("properties").add("cn");
                DataObject sortAttr = addressRoot.createDataObject("controls", "http://www.ibm.com/websphere/wim", "SortControl");
                sortAttr.setString("locale", "en-US");
                DataObject sortKeyAttr = sortAttr.createDataObject("sortKeys", "http://www.ibm.com/websphere/wim", "SortKeyType");
                sortKeyAttr.setString("propertyName", "cn");
                sortKeyAttr.setBoolean("ascendingOrder", true);     
                 
                if ( logger.isLoggable(Level.FINE) )
                {
                	SDOUtils.printDataGraph("INPUT FOR DN lookup", addressRoot);
                }
                
                DataObject attrRsp = null;

                final DataObject reqObj = addressRoot;
                PrivilegedExceptionAction addressAction = new PrivilegedExceptionAction()
                {
    	            public Object run() throws RemoteException, WIMException
    	            {
    	               return service.get(reqObj);
    	            }
                };
                
                try
                {
                	attrRsp = (DataObject)ContextManagerFactory.getInstance().runAsSystem(addressAction);
                	
                    if ( logger.isLoggable(Level.FINE) )
                    {
                    	SDOUtils.printDataGraph("OUTPUT FOR DN lookup", attrRsp);
                    }
                    
                    // The get response replaces the empty search result and then goes through the
                    // same Group filter below.
                    entityArr = attrRsp.getList("entities");
                }
                catch (PrivilegedActionException e)
                {
                	FFDCFilter.processException(e, "MemberHelper::getAllGroupDNs", "1257", new Object []{cn, limit});
                	// An InvalidUniqueNameException cause means the string is not a group DN, and
                	// it is logged only at FINE. Other causes are logged at SEVERE. Both cases
                	// cache and return an empty list.
                	if (e.getCause() instanceof InvalidUniqueNameException)
                	{
                        logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", " group name not found");
                	}
                	else
                	{
                		FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "200");
                        logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception on groupDn!" + e.getMessage());
                	}
                	
                    List<Group> retval = new ArrayList<Group>();
                	putCacheItem(key, retval);
                	
                	return retval;  
                }
            }

            
            for ( int i = 0; i < entityArr.size(); i++ )
            {
            	DataObject entity = entityArr.get(i);
            	// Only entities whose SDO type name is Group are kept; each becomes a Group built
            	// from its cn and its identifier/uniqueName.
            	if("Group".equals(entity.getType().getName()))
            	{
            		Group group = new Group((String)entity.get("cn"),(String)entity.get("identifier/uniqueName"));
            		groupsRet.add(group);
            	}
            }

            if (groupsRet.size() == 0)
            {
                logFine(CLASSNAME, "getAllGroupDNs(String cn, int limit)", " no groups found");
            }
            
            //onward
        	putCacheItem(key, groupsRet);
            
            return groupsRet;
        }
        catch (WIMException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "292");
            logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }   
        catch (CreateException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "296");
            logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }
        catch (NamingException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllGroupDNs", "300");
            logSevere(CLASSNAME + "::" + "getAllGroupDNs(String cn, int limit)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }  
        
        List<Group> retval = new ArrayList<Group>();
    	putCacheItem(key, retval);
    	
        return retval;
}	
	    
	/**
	 * Wrapper without a limit on the list size
	 * @param uid
	 * @return list of users
	 * @throws WSSecurityException 
	 * @throws RemoteException 
	 */
	public static List<User> getAllUserDNs( String uid )
		throws WSSecurityException, RemoteException
	{
		// With a limit of 0, the WIM search is sent without countLimit, while the registry
		// receives the 0 as it is.
		return getAllUserDNs(uid,0);
	}
	
	/**
     * get all user dns for any user with dns that has this uid
	 * 
	 * @param uid (User ID)
	 * @return ArrayList of all user dns that have this uid as
	 *         his/her name
	 */
	public static List<User> getAllUserDNs( String uid,int limit ) throws WSSecurityException, RemoteException
	{
	    logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "entry");
    	
		//check the cache
    	String key ="getAllUserDNs(String uid, int limit)" + limit + ":" + uid;
		// The limit is part of the cache key. A list cached for one limit is not returned for a
		// later call with another limit.
		List<User> ret = (List<User>)getCacheItem(key);
        if (ret != null)
        {
            logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "Found all UserDNs for cn in cache");   
            return ret;     
        }

		try
        {
        	if (!MemberHelper.isVMMConfigured() && (registry != null))
        	{
					
    			//handle no VMM (or non wim registry)
           		try
           		{
                    logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", " no VMM, get users directly from UserRegistry");
                    // In the registry branch, each match becomes a User whose two fields both hold
                    // the registry name, and the list is cached.
                    Result result = registry.getUsers(uid, limit);  
                    List<User> retval = null;
               		List userList = null;
               		if (result != null)
               		{
               		    userList = result.getList();
                        logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", " UR users found="+userList.size());
                        User usr = null;
	                    retval = new ArrayList<User>();
                        for (int i = 0; i < userList.size(); i++)  
	                    {
	                    	usr = new User((String)userList.get(i),(String)userList.get(i));
	                        logger.logp(WsLevel.FINE, CLASSNAME, "getAllUserDNs(String uid, int limit)", "User: securityName=" + (String)userList.get(i) + " uniqueID=" + registry.getUniqueUserId((String)userList.get(i)) 
	                        		+ " displayName=" + registry.getUserDisplayName((String)userList.get(i)) + " userSecurityName=" );
	                        retval.add(usr);       
	                    }
               		
                        //cache it
                    	putCacheItem(key, retval);
                        
                        logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "exit list size=" +retval.size());
                        
	                    return retval;              
               		}
               		
               		retval = new ArrayList<User>();
                	putCacheItem(key, retval);
                	
               		logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "exit null" );
            		return retval;
           		}
           		catch (Exception e)
           		{
           			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllUserDNs", "200");
           			logSevere(CLASSNAME + "::" + "getAllUserDNs(String uid, int limit)" + " Exception!" + e.getMessage());
                    e.printStackTrace();
                    
                    List<User> retval = new ArrayList<User>();
                    logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "exit emptylist" );
                	putCacheItem(key, retval); 
                	
            		return retval;
           		}
        	}
        	
			//VMM is there
		    LocalServiceProvider wimService = new LocalServiceProvider(null);

		    new LocalServiceProvider(null);

			final DataObject root = SDOHelper.createRootDataObject();
		
    		DataObject searchControl = SDOHelper.createControlDataObject(root, null, "SearchControl");
    		searchControl.getList("properties").add("principalName");
        	// Example: uid a'b contains a single quote, so quoteSearchValue wraps it in double
        	// quotes and the expression compares principalName with "a'b".
        	String searchExp = "//entities[@xsi:type='LoginAccount' and principalName=" + quoteSearchValue(uid) + "]";  
    		searchControl.setString("expression", searchExp);
    		DataObject sort = root.createDataObject("controls", "http://www.ibm.com/websphere/wim", "SortControl");
    		sort.setString("locale", "en-US");
    		DataObject sortKey = sort.createDataObject("sortKeys", "http://www.ibm.com/websphere/wim", "SortKeyType");
    		sortKey.setString("propertyName", "principalName");
    		sortKey.setBoolean("ascendingOrder", true);
            if (limit > 0)
            {
                searchControl.setInt("countLimit", limit);	
            }
            
		    DataObject rdo = null;

		    final Service service = wimService;

		    PrivilegedExceptionAction action = new PrivilegedExceptionAction()
		    {
		        public Object run() throws RemoteException, WIMException
		        {
		            return service.search(root);
		        }
		    };

		    try
		    {
		        rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
		    }
		    catch (PrivilegedActionException e)
		    {
	           	FFDCFilter.processException(e, "MemberHelper::getAllUserDNs", "1258", new Object []{uid, limit});
	           	
	           	// When the wrapped exception is present, the returned raw list is not cached, so
	           	// the next call runs the search again.
	           	Exception cause = e.getException();
	           	if (cause != null)
	           	{
	           		// the caller gets the marker "exception" followed by the message
		           	List retval = new ArrayList();
		           	retval.add("exception");
		           	retval.add(cause.getLocalizedMessage());
		           	
		            return retval;           	
	           	}
		    }

		    List<DataObject> entityArr = rdo.getList("entities");
		    List<User> userDoArr = new ArrayList<User>();
		    for ( int i = 0; i < entityArr.size(); i++ )
		    {
		        DataObject lcldata = entityArr.get(i);
		        DataObject identifier = null;
                logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", " principalName=" + lcldata.get("principalName") +" userDN="+ lcldata.get("identifier/uniqueName"));
                // Each returned LoginAccount becomes a User of principalName and uniqueName, in
                // the order set by the principalName sort.
                User userref = new User((String)lcldata.get("principalName"), (String)lcldata.get("identifier/uniqueName"));
		        userDoArr.add(userref);
		    }
		    
		    //got it, cache it
        	putCacheItem(key, userDoArr);
        	
            logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "exit list size=" +userDoArr.size());
        	return userDoArr;
		}
		catch (WIMException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllUserDNs", "384");
			logSevere(CLASSNAME + "::" + "getAllUserDNs(String uid, int limit)" + " Exception!" + e.getMessage());
			e.printStackTrace();
		}   
		catch (CreateException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllUserDNs", "388");
			logSevere(CLASSNAME + "::" + "getAllUserDNs(String uid, int limit)" + " Exception!" + e.getMessage());
			e.printStackTrace();
		}
		catch (NamingException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getAllUserDNs", "392");
			logSevere(CLASSNAME + "::" + "getAllUserDNs(String uid, int limit)" + " Exception!" + e.getMessage());
			e.printStackTrace();
		}  
		
		//fail all through...
		List<User> retval = new ArrayList<User>();  
        logFine(CLASSNAME, "getAllUserDNs(String uid, int limit)", "exit emptylist" );
    	// Reached after a WIMException, CreateException or NamingException; the empty list is
    	// cached like a normal result.
    	putCacheItem(key, retval); 
		return retval;
	}	 
    
	   /**
	     * returns true if there's VMM
	 * setup
	     */
	public static synchronized boolean isVMMConfigured()
	{
	    // The method is synchronized, so the first call decides once; later calls return the
	    // stored flag without reading the security configuration.
	    if (registryDetermined)
	    {
            logFine(CLASSNAME, "isVMMConfigured()", "exit - registryIsVMM="+registryIsVMM + " (cached)");
	        return registryIsVMM;    
	    }
	    
	    boolean isVMM = false;

	    // True only when the active user registry's type equals WIMUserRegistry exactly; every
	    // other type counts as no VMM.
	    if (SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry().getType().equals("WIMUserRegistry"))
	    {
		    isVMM = true;
	    }
	         
	    registryIsVMM = isVMM;
	    registryDetermined = true;
        logFine(CLASSNAME, "isVMMConfigured()", "exit - registryIsVMM="+isVMM);
	    return isVMM;
	}
	
	/**
	 * returns true if the LDAP registry is configured
	 *
	 * @return true if ldap is the registry
	 */
	public static boolean isLDAPConfigured()
	{
		// Compares against the mapped name from getRegistryType, so any type other than
		// WIMUserRegistry, LOCALOS or CUSTOM counts as LDAP.
		boolean isLDAP = "LDAPUserRegistry".equals(getRegistryType());
        logFine(CLASSNAME, "isLDAPConfigured()", "exit - isLDAPConfigured="+isLDAP);
    	return isLDAP;
	}
	
	
	/**
	 * returns true if the LocalOS is configured
	 *
	 * @return true if localOS is the registry
	 */
	public static boolean isLocalOSConfigured()
	{
		// True when the active registry type is LOCALOS. Callers then treat a DN as a path and
		// keep the part after the last separator.
		boolean isLocalOS = "LocalOSUserRegistry".equals(getRegistryType());
        logFine(CLASSNAME, "isLocalOSConfigured()", "exit - isLocalOSConfigured="+isLocalOS);
		return isLocalOS;
	}
	
	/**
	 * returns the type of user registry that this installation is using
	 * @return
	 */
	public static String getRegistryType()
	{
        logFine(CLASSNAME, "getRegistryType()", "entry");
	    
	    // The mapped name is computed once and then kept. The method is not synchronized, so
	    // concurrent first calls may each compute and assign it.
	    if (registryType != null)
	    {
            logFine(CLASSNAME, "getRegistryType()", "exit - registryType="+registryType+" (instancevar)");
            return registryType;
	    }
	    
	    // WIMUserRegistry stays as it is, LOCALOS becomes LocalOSUserRegistry, CUSTOM becomes
	    // CustomUserRegistry, and any other type becomes LDAPUserRegistry. The security
	    // configuration is read again for each comparison.
	    if (SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry().getType().equals("WIMUserRegistry"))
	    {
	    	registryType = "WIMUserRegistry";
	    }
	    else if (SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry().getType().equals("LOCALOS"))
	    {
	        registryType = "LocalOSUserRegistry";
	    }
	    else if (SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry().getType().equals("CUSTOM"))
	    {
	    	registryType = "CustomUserRegistry";
	    }
	    else
	    {
	    	registryType = "LDAPUserRegistry";
	    }
        logFine(CLASSNAME, "getRegistryType()", "exit - registryType="+registryType);
	    return registryType;
	}	
	

	
    // =============================================================================
	/**
	 * Encloses a value as a string literal for a VMM search expression.
	 */
	private static String quoteSearchValue(String value)
	{
		// String.valueOf turns a null argument into the four characters null, so a null search
		// value becomes the literal 'null'.
		String v = String.valueOf(value);
		// Example: Sales contains no single quote and becomes 'Sales'.
		if (v.indexOf('\'') < 0)
		{
			return "'" + v + "'";
		}
		// Example: a'b contains a single quote but no double quote, so it is wrapped in double
		// quotes.
		if (v.indexOf('"') < 0)
		{
			return "\"" + v + "\"";
		}
		// When both quote kinds occur, single quotes are doubled inside single quotes. Example:
		// a'b"c becomes 'a''b"c'.
		return "'" + v.replace("'", "''") + "'";
	}

    // =============================================================================
	private static String safeDecode(String value)
	{
		// Decodes URL escapes as UTF-8, and a null value is returned as null. Example: a%2Fb
		// becomes a/b, and a+b becomes a b.
		if (value != null)
		{
			try
			{
				value = URLDecoder.decode(value, "UTF-8");
			}
			catch (Exception e)
			{
                // A malformed escape such as %zz throws; value is then not reassigned, so the
                // original text is returned.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.safeDecode", "806");
			}
		}
		return value;
	}	
    
    // =============================================================================

    /**
     * perform a lookup of the dn to obtain the username
     */
    public static String getUIDFromUserDN(String dn)
    {
        logFinest(CLASSNAME, "getUIDFromUserDN(String dn)", "entry");
        
        // =======================================================================
        // check the cache
        
        String key = "getUIDFromUserDN(String dn)" + dn;
        // An empty string in the cache marks a DN that could not be resolved, and it is returned
        // as null without a new query. A principal name cached as null reads as a miss, so the
        // next call queries again.
        String ret = (String)getCacheItem(key);
        if ((ret != null) && (ret.length() == 0))
        {
            logFine(CLASSNAME, "getUIDFromUserDN(String dn)","Found UserDN to be empty...return null");   
            return null;
        }
        else if (ret != null)
        {
            logFine(CLASSNAME, "getUIDFromUserDN(String dn)", "Found UserDN from uid in cache");  
            return ret;            
        }
        //=======================================================

        try
        {
            logFinest(CLASSNAME, "getUIDFromUserDN(String dn)", "isVMMConfigured" + MemberHelper.isVMMConfigured());
              
            // The registry is used only when VMM is off and a registry exists; otherwise the WIM
            // Service is asked for the principalName.
            if (!MemberHelper.isVMMConfigured() && (registry != null))
            {
            	try
            	{
            		String uid = null;
                    logFine(CLASSNAME, "getUIDFromUserDN(String dn)", " Accessing UserRegistry. dn="+dn);  
                    // Example on a LocalOS registry with separator /: a/b/user1 gives user1.
                    if (isLocalOSConfigured())
                    {
                        //grab the file name
                        int index = dn.lastIndexOf(File.separator);
                        if (index >= 0)
                        {
                            uid = dn.substring(index + 1);
                        }
                        else uid = dn;
                    }
                    else
                    {
                        // For other registry types, the user's display name serves as the uid.
                        uid = registry.getUserDisplayName(dn);
                    }
                	
                	//cache the answer
    	        	putCacheItem(key, uid);
                	
                    logFine(CLASSNAME, "getUIDFromUserDN(String dn)", " registry returns uid="+uid);
                	
                	//got it
                    return uid;
               }
                catch (Exception e)
                {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.MemberHelper.getUIDFromUserDN", "1252");
                    logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
                    e.printStackTrace();
                    
                    //store that we could not resolve
        	        putCacheItem(key, dn); 
        	        
        	        // On a registry error, the DN itself is cached and returned. Callers get a
        	        // non-null value, and the same DN is served from the cache until the entry
        	        // expires.
        	        return dn;
                }
            }

            LocalServiceProvider wimService = new LocalServiceProvider(null);

            final DataObject root = SDOHelper.createRootDataObject();
            final DataObject entityObject = SDOHelper.createEntityDataObject(root, null, "PersonAccount");
            // The request names one PersonAccount by uniqueName, with a PropertyControl asking
            // only for principalName.
            entityObject.createDataObject("identifier").setString("uniqueName", dn);
            
            // add in the property control
            SDOHelper.createControlDataObject(root, null, "PropertyControl").getList("properties").add("principalName");

            DataObject rdo = null;

            final Service service = wimService;

            PrivilegedExceptionAction action = new PrivilegedExceptionAction()
            {
                public Object run() throws RemoteException, WIMException
                {
                   return  service.get(root);
                }
            };
        
            try
            {
                // The get runs under the system identity; a failure arrives as
                // PrivilegedActionException.
                rdo = (DataObject)ContextManagerFactory.getInstance().runAsSystem(action);
            }
            catch (PrivilegedActionException e)
            {
                FFDCFilter.processException(e, CLASSNAME + ".getUIDFromUserDN", "625");
                logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
                e.printStackTrace();
                logFinest(CLASSNAME, "getUIDFromUserDN(String dn)","exit - pac");
                
                //store it
                putCacheItem(key, "");
                
                // A failed get is cached as the empty-string marker and reported as null.
                return null;
            }

            List<DataObject> entityArr = rdo.getList("entities");
            logFine(CLASSNAME, "getUIDFromUserDN(String dn)", "  got "+Integer.toString(entityArr.size())+" users");
            logFine(CLASSNAME, "getUIDFromUserDN(String dn)", "  users"+entityArr.toString());

            // Only the first entity is read: the loop returns on its first pass, after caching
            // that principalName.
            for ( int i = 0; i < entityArr.size(); i++ )
            {
                DataObject lcldata = entityArr.get(i);
                DataObject identifier = null;
                String prname = (String)lcldata.get("principalName");
                logFine(CLASSNAME, "getUIDFromUserDN(String dn)", " result: principalName=" +prname);
   
                //store it
                putCacheItem(key, prname);
                
                //got it
                logFinest(CLASSNAME, "getUIDFromUserDN(String dn)", "exit");
                return prname;
            }

            //nothing found
            logFinest(CLASSNAME, "getUIDFromUserDN(String dn)", "exit - null");
            // No entity came back, so the not-found marker is cached before returning null.
            putCacheItem(key, "");
            return null;
        }
        catch (WIMException e)
        {
            FFDCFilter.processException(e, CLASSNAME + ".getUIDFromUserDN", "384");
            logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }   
        catch (RemoteException e)
        {
            FFDCFilter.processException(e, CLASSNAME + ".getUIDFromUserDN", "388");
            logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }
        catch (CreateException e)
        {
            FFDCFilter.processException(e, CLASSNAME + ".getUIDFromUserDN", "388");
            logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }
        catch (NamingException e)
        {
            FFDCFilter.processException(e, CLASSNAME + ".getUIDFromUserDN", "392");
            logSevere(CLASSNAME + "::" + "getUIDFromUserDN(String dn)" + " Exception!" + e.getMessage());
            e.printStackTrace();
        }
        
        //fill the cache for failure 
        putCacheItem(key, "");
        // RemoteException is caught here because this method declares no checked exceptions. Each
        // of these failures leaves the empty-string marker in the cache.
        logFinest(CLASSNAME, "getUIDFromUserDN(String dn)","exit - end");
        return null;
    }
    
    
    // =============================================================================
    /**
     * given an LDAP DN try to parse out a common name
     * @param dn
     * @return 
     */
    public static String parseForCN(String dn)
    {
        // Looks only for the lowercase text cn=, so a DN written with CN= gives null. Example:
        // cn=Sales,ou=groups,o=x finds cn= at index 0 and the next comma at 8, giving Sales.
        // uid=a,cn=Ops has no comma after the match and gives Ops.
        String retval = null;
        try
        {
            if (dn != null)
            {
                int f = dn.indexOf("cn=");
                if (f > -1)
                {
                    // The comma search starts at the cn= match, so a comma earlier in the DN does
                    // not end the name.
                    int c = dn.indexOf(",",f);
                    if (c > -1)
                        retval = dn.substring(f+3,c);
                    else retval = dn.substring(f+3);
                }   
            }
        }
        catch (Exception e)
        {
            FFDCFilter.processException(e, "MemberHelper::parseForCN", "1259", new Object []{dn});
            
            logWarning(" problem parsing the DN for the CN :"+e.getMessage());
        }
        
        return retval;
    }    
    
    // =============================================================================
    
    /**
     * logging support, 
     */
    public static void logInfo(String msg)
    {
        // Each helper checks the level on the shared class logger before writing; the message text
        // is already built by the caller either way.
        if (logger.isLoggable(WsLevel.INFO))
            logger.info(msg);
    }
    
    public static void logWarning(String msg)
    {
        if (logger.isLoggable(WsLevel.WARNING))
            logger.warning(msg);
    }
    
    public static void logSevere(String msg)
    {
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.severe(msg);
    }   
    
    /**
     * className and methodName go to logp, so records show the calling method; every caller here
     * passes CLASSNAME.
     */
    public static void logFine(String className, String methodName, String msg)
    {
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, className, methodName, msg);
    }   
    
    public static void logFiner(String className, String methodName, String msg)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, methodName, msg);
    } 

    public static void logFinest(String className, String methodName, String msg)
    {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className, methodName, msg);
    } 
    
    
    // =============================================================================================
    // cache for holding stuff (mainly from getGroups / getMembers).  Clients have to be sure not
    // to put complex, client-dependent objects in here ... like objects on behalf of a request, etc
    // okay: Strings, Lists, etc ... 
    
    static class CacheItem
    {
    	/**
    	 * The stored value; when putCacheItem was given an ArrayList, this holds a private copy
    	 * that no caller sees directly.
    	 */
    	public Object value;
    	/**
    	 * System.currentTimeMillis() at the time of storing; getCacheItem compares the entry's age
    	 * with cacheLife.
    	 */
    	public long time;
    	
    	public CacheItem(Object value, long time)
    	{
    		this.time = time;
    		this.value = value;
    	}
    }
    
    /**
     * Returns the live value for key, or null when the key is absent, expired or stored as null.
     * Expired entries are removed only by a read like this one. Example: with cacheLife 3600000,
     * an item stored at time 1000 is returned up to time 3601000 and removed by the first read
     * after that.
     */
    public static Object getCacheItem(String key)
    {
    	synchronized (memberCache)
    	{
    		Object retval = null;
    		if (memberCache.containsKey(key))
    		{
    			long now = System.currentTimeMillis();
    			CacheItem ci = memberCache.get(key);
    			// With cacheLife 0, an entry is returned only by reads in the same millisecond in
    			// which it was stored.
    			if ((now - ci.time) > cacheLife)
    			{
    				memberCache.remove(key);
    			}
    			else
    			{
    				retval = ci.value;
    				// ArrayList values are handed out as shallow clones, so a caller that adds or
    				// removes entries cannot change the cached list; the elements are shared.
    				// Lists of other types are returned as stored.
    				if (ci.value instanceof ArrayList)
    				{
    					retval = (((ArrayList) ci.value).clone());
    				}
    			}
    		}

    		return retval;
    	}
    }

    
    /**
     * Replaces any entry for key and stamps it with the current time, so its lifetime starts
     * again.
     */
    public static void putCacheItem(String key, Object value)
    {
    	synchronized (memberCache)
    	{
    		// An ArrayList is copied on the way in, so later changes the caller makes to its own
    		// list do not reach the cache.
    		if (value instanceof ArrayList)
    		{
    			value = (((ArrayList) value).clone());
    		}
    		
    		CacheItem ci = new CacheItem(value, System.currentTimeMillis());
    		memberCache.put(key, ci);
    	}
    }    

}//end-class
