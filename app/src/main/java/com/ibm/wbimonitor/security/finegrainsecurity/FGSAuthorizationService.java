package com.ibm.wbimonitor.security.finegrainsecurity;

import com.ibm.json.java.JSONObject;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.auth.SubjectHelper;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.login.CredentialExpiredException;

/**
 * The FGSAuthorizationService class provides a number of static methods, such as 
 * getModelSecurityFilters, getMCFilters and getCubeHiddenMeasures, that return the
 * fine grain security filters, object security rules and hidden objects for a model,
 * a model component and a user. The work is delegated to the SecurityFilterManager
 * and the ObjectSecurityManager. When server security is disabled, or the caller
 * asks to bypass a Monitor FGS provider, empty results are returned.
 */
public class FGSAuthorizationService {
    
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2010, 2011.";

    /**
     * Serves as both the logger name and the source class in the entering and exiting trace
     * records.
     */
    private final static String CLASSNAME = FGSAuthorizationService.class.getName();
    private static final Logger logger = Logger.getLogger(CLASSNAME);

    
    /**
     * This Boolean controls if a userid of the 
     * format "server:xxx" can be treated in a
     * way that get filter methods should
     * pass back empty results.   This is effectively an 
     * "allow all" security policy.  userid "server:xxx" 
     * is issues to tasks running direct without a client call in context
     * i.e. an event listener or timer task.
     * <p>
     * If null (default) it will be set in the method by sniffing
     * the server subject userid to determin if the server is also
     * running with its own server id
     */
    private static Boolean serverIdEnabled = null;
    /**
     * Matched case-sensitively with startsWith against both the current thread's user and the
     * server subject's unique name. For example, "server:abc" matches and "Server:abc" does not.
     */
    private final static String INTERNAL_SERVER_ID_PREFIX="server:";
    
    /**
     * This method gets the model component (MC) query filter JSONObject for 
     * the specified model, model component, and the current user. The MC query
     * filter JSONObject contains both the model level filter and the MC level 
     * filter, along with the filter expression for the current user. 
     * A non-null JSONObject instance must be returned even if the output JSONObject 
     * contains only the expression for the any user case. 
     * 
     * @param modelId 
     *        representing the model id.
     * @param mcId
     *        representing the model component id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return the JSONObject instance representing the MC level filters.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registration failure.
     */
    public static JSONObject 
    getMCFilters(String modelId, String mcId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        // The isLoggable guard skips building the argument array and the concatenated signature
        // when FINER tracing is off. The same pattern is used for every entering and exiting call
        // in the class.
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCFilters(String modelId, String mcId, " +
                          "boolean bypassMonitorFGSProvider)",
                           new Object[]{modelId, mcId, 
                                        bypassFGSDelegatableFGSProvider} );
        // The test below short-circuits from left to right. The bypass flag is checked before
        // asking whether the model has a Monitor FGS provider. The thread's identity is read only
        // when server security is enabled, so a server with security off never raises
        // FGSWSSecException from the subject lookup. If any of the three holds, the result is the
        // empty filter object for the model and component rather than null.
        JSONObject filters = null;        
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  SecurityFilterManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            filters = SecurityFilterManager.getInstance().getEmptyMCFilters(modelId, mcId);
        } else {
            // Null for both the user DN and the user id lets the manager take the user from the
            // current security credential.
            filters = 
                  SecurityFilterManager.getInstance().
                  getMCFilters(modelId, mcId, null, null);
        }
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCFilters(String modelId, String mcId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          filters);
        return filters;
    }

    /**
     * 
     * Similar to the getMCFilters(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed the userDN parameter, instead of having the service up the userDN 
     * from the current security credential.
     * 
     * @param modelId
     *      representing the model id.
     * @param mcId
     *      representing the model component id.
     * @param userDN
     *      representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *      which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *      the JSONObject instance representing MC filters.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure. 
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable. 
     */
    public static JSONObject 
    getMCFiltersForUserDN(String modelId, String mcId, 
            String userDN, boolean bypassFGSDelegatableFGSProvider) 
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCFiltersForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userDN, 
                bypassFGSDelegatableFGSProvider} );   
        JSONObject jsonObj = null;
        // The identity is passed in, so the thread's subject is not read and isRunningWithServerId
        // is not called. A "server:" caller or a thread with no subject still gets filters for
        // userDN.
        if ((bypassFGSDelegatableFGSProvider && 
                SecurityFilterManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            jsonObj = SecurityFilterManager.getInstance().getEmptyMCFilters(modelId, mcId);
        } else {
            // The DN goes in the third argument and the user id slot stays null.
            // getMCFiltersForUserId uses the reverse.
            jsonObj = 
                SecurityFilterManager.getInstance().
                getMCFilters(modelId, mcId, userDN, null);
        }
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCFiltersForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",jsonObj);      
        return jsonObj;
        
    }
    
    /**
     * Similar to the getMCFilters(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider)
     * method except this API is passed the userId parameter, instead of having the service look up the user 
     * from the current security credential.
     * 
     * @param modelId
     *      representing the model id.
     * @param mcId
     *      representing the model component id.
     * @param userId
     *      representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *      which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *      the JSONObject instance representing MC filters.
     * @throws FGSException
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user.
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static JSONObject getMCFiltersForUserId(String modelId, String mcId, String userId,
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {      
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCFiltersForUserID(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userId, 
                bypassFGSDelegatableFGSProvider} );   
        JSONObject filters = null;      
        // As in getMCFiltersForUserDN, only the bypass flag and the server security setting can
        // yield empty filters, because the thread's identity is not consulted.
        if ((bypassFGSDelegatableFGSProvider && 
                SecurityFilterManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            filters = SecurityFilterManager.getInstance().getEmptyMCFilters(modelId, mcId);
        } else {
            // The user id goes in the fourth argument and the DN slot stays null.
            filters = 
                SecurityFilterManager.getInstance().
                getMCFilters(modelId, mcId, null, userId);
        }
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCFiltersForUserID(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",filters);      
        return filters;
    }

     /**
     * This method returns the model-level security filters as a JSON string.
     * 
     * @param modelId 
     *        representing the model id.
     * @return a JSON string representing the model-level security filters.
     * @throws FGSException 
     *         if an error occurs when retrieving the security filters.
     * @throws FGSRegistrationException 
     *         when there is no service for the user and model. 
     *           
     */
    public static String 
    getModelSecurityFilters(String modelId)
    throws FGSRegistrationException, FGSException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelSecurityFilters(String modelId)", modelId );
        String filters = null;
        // Model-level filters depend only on whether server security is enabled. This method has
        // no bypass flag and no server id check, so a timer task with security on is filtered by
        // the manager.
        if (!WSSecurityHelper.isServerSecurityEnabled()) {
            filters = SecurityFilterManager.getInstance().getEmptyModelFilters();
        } else {
            filters =
                    SecurityFilterManager.getInstance().getModelSecurityFilters(modelId); 
        }
        
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelSecurityFilters(String modelId)", filters );
        return filters;
    }

    /**
     * This method returns the security rules set in the Model Security UI for the Monitor
     * instance objects such as KPI, alert, model, model component, cube, dimension and measures.
     * It does not return any user or DN filter information, just the rules in string format.
     *
     * @param modelId
     *            representing the model id.
     * @return a JSON string representing the object rules set in Model security
     * @throws FGSException
     *             if this service fails in an unexpected way.
     * @throws FGSRegistrationException
     *             if the model is unregistered.      
     */
    public static String 
    getModelObjSecRules(String modelId)
    throws FGSRegistrationException, FGSException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME,
                "getModelObjSecRules(String modelId)", modelId );
        String objSecRules = null;
        // Same rule as getModelSecurityFilters. Only a server with security off gets the empty
        // rules.
        if (!WSSecurityHelper.isServerSecurityEnabled()) {
            objSecRules = ObjectSecurityManager.getInstance()
                    .getEmptyModelObjSecRules();
        } else {
            objSecRules =
                    ObjectSecurityManager.getInstance().getModelObjSecRules(modelId);
        }
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelObjSecRules(String modelId)", objSecRules );
        return objSecRules;
    }
    
    /**
     * This method gets a list of hidden metrics names for the specified model instance,
     * model component instance and the current user. A non-null list instance 
     * must be returned even if the list contains no metric names.
     * 
     * @param modelId
     *      representing the model id.
     * @param mcId  
     *      representing the model component id.
     * @param bypassFGSDelegatableFGSProvider
     *      which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return 
     *      the string list of metric names which are hidden.
     * @throws FGSException 
     *         if it is no longer possible to retrieve the hidden metrics for the user,
     *         which can occur if the service has been shutdown.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registration failure.
     */
    public static List<String>  
    getMCHiddenMetrics(String modelId, String mcId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCHiddenMetrics(String modelId, String mcId, " +
                                "boolean bypassMonitorFGSProvider)",
                                 new Object[]{modelId, mcId, 
                                              bypassFGSDelegatableFGSProvider} );       
        // Same three-way test and order as getMCFilters, but the provider check goes to
        // ObjectSecurityManager. On the empty path metrics stays null and is replaced below.
        List<String> metrics = null;
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            metrics = 
                  ObjectSecurityManager.getInstance().
                  getMCHiddenMetrics(modelId, mcId, null, null);
        }
        // This guarantees the non-null return promised above, both on the empty path and when the
        // manager returns null. Each such call hands back a new ArrayList.
        if( metrics == null ) metrics = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCHiddenMetrics(String modelId, String mcId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          metrics);
        return metrics;
    }

    /**
     * 
     * Similar to the getMCHiddenMetrics(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userDN parameter instead of having the method looking up the userDN 
     * from the current security credential.
     * 
     * @param modelId
     *      representing the model id.
     * @param mcId
     *      representing the model component id
     * @param userDN
     *      representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *      which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *      the string list of metric names which are hidden to a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable. 
     */
    public static List<String>  
    getMCHiddenMetricsForUserDN(String modelId, String mcId, 
            String userDN, boolean bypassFGSDelegatableFGSProvider) 
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCHiddenMetricsForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userDN, 
                bypassFGSDelegatableFGSProvider} );
        List<String> metrics = null;
        // The identity is given as userDN, so the thread's subject is not read. Only the bypass
        // flag and the server security setting lead to the empty list.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The DN goes in the third argument and the user id slot stays null.
            metrics = 
                ObjectSecurityManager.getInstance().
                getMCHiddenMetrics(modelId, mcId, userDN, null);
        }
        // Null from either branch becomes a new empty list.
        if( metrics == null ) metrics = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCHiddenMetricsForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",metrics);      
        return metrics;
        
    }
    
    /**
     * 
     * Similar to the getMCHiddenMetrics(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userId parameter instead of having the method looking up the userId 
     * from the current security credential.
     * 
     * @param modelId
     *      representing the model id.
     * @param mcId
     *      representing the model component id.
     * @param userId
     *      representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *      which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *      the string list of metric names which are hidden from a user.
     * @throws FGSRegistrationException
     *         if there is no service for the MC and user.
     * @throws FGSException
     *         if it is no longer possible to get the hidden metrics for the user.
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     * 
     */
    public static List<String>  
    getMCHiddenMetricsForUserId(String modelId, String mcId, String userId,
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getMCHiddenMetricsForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userId, 
                bypassFGSDelegatableFGSProvider} );
        List<String> metrics = null;
        // Same two-way test as the DN variant. isRunningWithServerId is not called when the user
        // is passed in.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The user id goes in the fourth argument and the DN slot stays null.
            metrics = 
                ObjectSecurityManager.getInstance().
                getMCHiddenMetrics(modelId, mcId, null, userId);
        }
        if( metrics == null ) metrics = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getMCHiddenMetricsForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",metrics);      
        return metrics;
    }

    /**
     * This method gets a list of hidden cube measure members for the specified model instance,
     * model component instance and the current user. It is guaranteed that either the returned
     * list contains no cube measure member or there is always the cube name associated with the cube
     * measure member name. A non-null list instance must be returned even 
     * if the list contains no cube measure member. 
     * 
     * @param modelId 
     *        representing the model id.
     * @param mcId 
     *        representing the model component id.
     * @param bypassFGSDelegatableFGSProvider 
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return the string list of cube measure member paths which are hidden.
     * @throws FGSException 
     *         if it is no longer possible to get the hidden measures for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.
     */
    public static List<String>  
    getCubeHiddenMeasures(String modelId, String mcId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenMeasures(String modelId, String mcId, " +
                                "boolean bypassMonitorFGSProvider)",
                                 new Object[]{modelId, mcId, 
                                              bypassFGSDelegatableFGSProvider} );       
        // Same three-way test as getMCFilters. The identity is read only when security is enabled,
        // and a null list is replaced below.
        List<String> measures = null;
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // Null for both DN and user id makes the manager resolve the user from the current
            // credential.
            measures = ObjectSecurityManager.getInstance().
                  getCubeHiddenMeasures(modelId, mcId, null, null);
                      
        }
        // The non-null guarantee covers both the empty path and a null manager result.
        if( measures == null ) measures = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenMeasures(String modelId, String mcId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          measures);
        return measures;
    }

    /**
     *  
     * Similar to the getCubeHiddenMeasures(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userDN parameter instead of having the method looking up 
     * the userDN from the current security credential.
     * 
     * @param modelId
     *          representing the model id. 
     * @param mcId
     *          representing the model component id.
     * @param userDN
     *          representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of cube measure paths which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getCubeHiddenMeasuresForUserDN(String modelId, String mcId, 
            String userDN, boolean bypassFGSDelegatableFGSProvider) 
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenMeasuresForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userDN, 
                bypassFGSDelegatableFGSProvider} );
        List<String> measures = null;
        // With the identity passed in, the thread's subject plays no part in choosing the empty
        // path.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            measures = 
                ObjectSecurityManager.getInstance().
                getCubeHiddenMeasures(modelId, mcId, userDN, null);
        }
        if( measures == null ) measures = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenMeasuresForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",measures);      
        return measures;
        
    }
    
    /**
     *  
     * Similar to the getCubeHiddenMeasures(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userId parameter instead of having the method looking up 
     * the userId from the current security credential.
     * 
     * @param modelId
     *          representing the model id.
     * @param mcId
     *          representing the model component id.
     * @param userId
     *          representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of cube measure paths which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getCubeHiddenMeasuresForUserId(String modelId, String mcId, String userId,
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenMeasuresForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userId, 
                bypassFGSDelegatableFGSProvider} );
        List<String> measures = null;
        // Same test as the DN variant. A "server:" caller on the thread does not get the empty
        // list here.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            measures = 
                ObjectSecurityManager.getInstance().
                getCubeHiddenMeasures(modelId, mcId, null, userId);
        }
        if( measures == null ) measures = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenMeasuresForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",measures);      
        return measures;
    }

     /**
     * This method gets a list of hidden cube dimension members for the specified model instance,
     * model component instance and the current user. It is guaranteed that either the returned
     * list contains no cube dimension member or there is always the cube name associated with the cube
     * measure dimension name. A non-null list instance must be returned even 
     * if the list contains no cube dimension member. 
     * 
     * @param modelId
     *        representing the model id.
     * @param mcId
     *        representing the model component id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return the string list of cube measure dimension paths which are hidden.
     * @throws FGSException 
     *         if it is no longer possible to get the hidden dimensions for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.
     */
    public static List<String>  
    getCubeHiddenDimensions(String modelId, String mcId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenDimensions(String modelId, String mcId, " +
                                "boolean bypassMonitorFGSProvider)",
                                 new Object[]{modelId, mcId, 
                                              bypassFGSDelegatableFGSProvider} );       
        // Same three-way test as getMCFilters, and a null list is replaced below.
        List<String> dimensions = null;
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            dimensions = 
                  ObjectSecurityManager.getInstance().
                  getCubeHiddenDimensions(modelId, mcId, null, null);
        }
        // The non-null guarantee covers both the empty path and a null manager result.
        if( dimensions == null ) dimensions = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenDimensions(String modelId, String mcId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          dimensions);
        return dimensions;
    }

    /**
     *  
     * Similar to the getCubeHiddenDimensions(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userDN parameter instead of having the method looking up 
     * the userDN from the current security credential.
     * 
     * @param modelId
     *          representing the model id. 
     * @param mcId
     *          representing the model component id.
     * @param userDN
     *          representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of cube measure dimension paths which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getCubeHiddenDimensionsForUserDN(String modelId, String mcId, 
            String userDN, boolean bypassFGSDelegatableFGSProvider) 
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenDimensionsForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userDN, 
                bypassFGSDelegatableFGSProvider} );
        List<String> dimensions = null;
        // With the identity passed in, the thread's subject plays no part in choosing the empty
        // path.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            dimensions = 
                ObjectSecurityManager.getInstance().
                getCubeHiddenDimensions(modelId, mcId, userDN, null);
        }
        if( dimensions == null ) dimensions = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenDimensionsForUserDN(String modelId, String mcId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",dimensions);      
        return dimensions;
        
    }
    
    /**
     *  
     * Similar to the getCubeHiddenDimensions(String modelId, String mcId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userId parameter instead of having the method looking up 
     * the userId from the current security credential.
     * 
     * @param modelId
     *          representing the model id.
     * @param mcId
     *          representing the model component id.
     * @param userId
     *          representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of cube measure dimension paths which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getCubeHiddenDimensionsForUserId(String modelId, String mcId, String userId,
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getCubeHiddenDimensionsForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, mcId, userId, 
                bypassFGSDelegatableFGSProvider} );
        List<String> dimensions = null;
        // Same test as the DN variant.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            dimensions = 
                ObjectSecurityManager.getInstance().
                getCubeHiddenDimensions(modelId, mcId, null, userId);
        }
        if( dimensions == null ) dimensions = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getCubeHiddenDimensionsForUserId(String modelId, String mcId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",dimensions);      
        return dimensions;
    }

    /**
     * This method gets a list of hidden alert names for the specified model instance 
     * and the current user. 
     * A non-null list instance must be returned even if the list contains no alert name. 
     * 
     * @param modelId
     *        representing the model id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return the string list of alert names which are hidden.
     * @throws FGSException 
     *         if it is no longer possible to get the hidden alerts for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.
     */
    public static List<String>  
    getModelHiddenAlerts(String modelId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenAlerts(String modelId, " +
                                "boolean bypassMonitorFGSProvider)",
                                 new Object[]{modelId, 
                                              bypassFGSDelegatableFGSProvider} );       
        // Same three-way test as getMCFilters. Alerts are model-level, so no model component id is
        // passed on.
        List<String> hiddenAlerts = null;
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // Model-level lookups take only a DN and a user id. Both null means the current
            // credential decides.
            hiddenAlerts = 
                  ObjectSecurityManager.getInstance().
                  getModelHiddenAlerts(modelId, null, null);
        }
        // The non-null guarantee covers both the empty path and a null manager result.
        if( hiddenAlerts == null ) hiddenAlerts = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenAlerts(String modelId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          hiddenAlerts);
        
        return hiddenAlerts;
        
    }

     /* 
     * Similar to the getModelHiddenAlerts(String modelId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userDN parameter instead of having the method look up the userDN 
     * from the current security credential.
     * 
     * @param modelId
     *          representing the model id.
     * @param userDN
     *          representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of alert names which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getModelHiddenAlertsForUserDN(String modelId, String userDN, 
             boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenAlertsForUserDN(String modelId, " +
                 "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, userDN, 
                bypassFGSDelegatableFGSProvider} );
        List<String> hiddenAlerts = null;
        // With the identity passed in, the thread's subject plays no part in choosing the empty
        // path.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The DN goes in the second argument and the user id slot stays null.
            hiddenAlerts = 
                ObjectSecurityManager.getInstance().
                  getModelHiddenAlerts(modelId, userDN, null);
        }
        if( hiddenAlerts == null ) hiddenAlerts = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenAlertsForUserDN(String modelId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",hiddenAlerts);      
        return hiddenAlerts;
        
    }

    
    /**
     * Similar to the getModelHiddenAlerts(String modelId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userId parameter instead of having the method look up the userId 
     * from the current security credential.
     * 
     * @param modelId
     *        representing the model id.
     * @param userId
     *        representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of alert names which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getModelHiddenAlertsForUserId(String modelId, String userId,
             boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenAlertsForUserId(String modelId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, userId, 
                bypassFGSDelegatableFGSProvider} );
        List<String> hiddenAlerts = null;
        // Same test as the DN variant.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The user id goes in the third argument and the DN slot stays null.
            hiddenAlerts = 
                ObjectSecurityManager.getInstance().
                  getModelHiddenAlerts(modelId, null, userId);
        }
        if( hiddenAlerts == null ) hiddenAlerts = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenAlertsForUserId(String modelId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",hiddenAlerts);      
        return hiddenAlerts;
    }

    /**
     * This method gets a list of hidden KPI names for the specified model instance 
     * and the current user. 
     * A non-null list instance must be returned even if the list contains no KPI name. 
     * 
     * @param modelId
     *        representing the model id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return the string list of KPI names which are hidden.
     * @throws FGSException 
     *         if it is no longer possible to get the hidden KPIs for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.
     */
    public static List<String>  
    getModelHiddenKPIs(String modelId, 
            boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenKPIs(String modelId, " +
                                "boolean bypassMonitorFGSProvider)",
                                 new Object[]{modelId, 
                                              bypassFGSDelegatableFGSProvider} );       
        // Same three-way test as getMCFilters. KPIs are model-level, so no model component id is
        // passed on.
        List<String> hiddenKPIs = null;
        // Accommodate for the timer thread and PEI callback cases. 
        // We know this can be a credential expried exception, for example, for a
        // long loing PEI callback.
        if ((bypassFGSDelegatableFGSProvider && 
                  ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId)) ||
                  !WSSecurityHelper.isServerSecurityEnabled()||
                  isRunningWithServerId()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // Both null means the current credential decides.
            hiddenKPIs = 
                  ObjectSecurityManager.getInstance().
                  getModelHiddenKPIs(modelId, null, null);
        }
        // The non-null guarantee covers both the empty path and a null manager result.
        if( hiddenKPIs == null ) hiddenKPIs = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenKPIs(String modelId, " +
                          "boolean bypassMonitorFGSProvider)", 
                          hiddenKPIs);       
        return hiddenKPIs;
    }

     /* 
     * Similar to the getModelHiddenKPIs(String modelId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userDN parameter instead of having the method looking up the userDN 
     * from the current security credential.
     * 
     * @param modelId
     *          representing the model id.
     * @param userDN
     *          representing the user DN. Can be the runAsUser, delegatedServer, or delegatedUser userDN respectively.
     * @param bypassFGSDelegatableFGSProvider
     *          which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of KPI names which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getModelHiddenKPIsForUserDN(String modelId, String userDN, 
             boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenKPIsForUserDN(String modelId, " +
                 "String userDN, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, userDN, 
                bypassFGSDelegatableFGSProvider} );   
        List<String> hiddenKPIs = null;
        // With the identity passed in, the thread's subject plays no part in choosing the empty
        // path.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The DN goes in the second argument and the user id slot stays null.
            hiddenKPIs = 
                ObjectSecurityManager.getInstance().
                  getModelHiddenKPIs(modelId, userDN, null);
        }
        if( hiddenKPIs == null ) hiddenKPIs = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenKPIsForUserDN(String modelId, " +
                "String userDN, " +
                "boolean bypassMonitorFGSProvider)",hiddenKPIs);      
        return hiddenKPIs;
                   
    }

    
     /**
     * Similar to the getModelHiddenKPIs(String modelId, boolean bypassFGSDelegatableFGSProvider) 
     * method except this API is passed a userId parameter instead of having the method look up the userId 
     * from the current security credential.
     * 
     * @param modelId
     *        representing the model id.
     * @param userId
     *        representing the user id.
     * @param bypassFGSDelegatableFGSProvider
     *        which indicates whether the method also invoke any registered delegatable FGS providers or not.
     * @return
     *          the string list of KPI names which are hidden from a user.
     * @throws FGSException 
     *         if it is no longer possible to get the filters for the user.
     * @throws FGSRegistrationException 
     *         if there is no service for the MC and user. The no service can occur when a MC acl registeration failure.         
     * @throws FGSWSSecException
     *         if security credential is expired or the security service is not reachable.
     */
    public static List<String>  
    getModelHiddenKPIsForUserId(String modelId, String userId,
             boolean bypassFGSDelegatableFGSProvider)
    throws FGSRegistrationException, FGSException, FGSWSSecException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, 
                "getModelHiddenKPIsForUserId(String modelId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",
                new Object[]{modelId, userId, 
                bypassFGSDelegatableFGSProvider} );
        List<String> hiddenKPIs = null;
        // Same test as the DN variant.
        if ((bypassFGSDelegatableFGSProvider && 
                ObjectSecurityManager.getInstance().isMonitorFGSProvider(modelId))||
                !WSSecurityHelper.isServerSecurityEnabled()) {
            // an empty list is guaranteed to be returned for a Monitor FGS provider.
        } else {
            // The user id goes in the third argument and the DN slot stays null.
            hiddenKPIs = 
                ObjectSecurityManager.getInstance().
                  getModelHiddenKPIs(modelId, null, userId);
        }
        if( hiddenKPIs == null ) hiddenKPIs = new ArrayList<String> ();
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
                "getModelHiddenKPIsForUserId(String modelId, " +
                "String userId, " +
                "boolean bypassMonitorFGSProvider)",hiddenKPIs);      
        return hiddenKPIs;
    }
  
    /*
     * If the userid is not found, or is found and begins with the 
     * server id prefix, AND we are running with a ServerId as server
     * identity, the return "true".
     */
    private static boolean isRunningWithServerId() throws FGSWSSecException {
        
        if( logger.isLoggable(WsLevel.FINER) ) 
            logger.entering(CLASSNAME, "isRunningWithServerId()");   

        // The result stays false unless the user id test passes. Both exception paths leave the
        // method without returning a result.
        boolean result = false;
        
        try {
            String userId = getUserUniqueName();
            // A null user id means neither a run-as nor a caller subject is on the thread, as with
            // a timer task or event listener, and counts as running with the server id. A user id
            // such as "server:abc" counts only when the server subject's own unique name also
            // starts with "server:". Otherwise the caller is filtered like any other user.
            // isServerIdEnabled is consulted only after the prefix matches, so the synchronized
            // server subject lookup runs only for "server:" ids.
            if (userId == null ||
                  ((userId.startsWith(INTERNAL_SERVER_ID_PREFIX) && 
                  isServerIdEnabled()))) {
              result = true;
            }
        } catch (CredentialExpiredException cex) {
            // An expired credential, for example on a long running PEI callback, is recorded
            // through FFDC and rethrown as FGSWSSecException. Callers of the public methods
            // therefore see one exception type for both security failures.
            FFDCFilter.processException(cex, 
                                        "com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService.isRunningWithServerId", "435");            
            throw new FGSWSSecException(cex);
        } catch (WSSecurityException sex) {
            // Other security service failures are recorded and wrapped the same way.
            FFDCFilter.processException(sex, 
                                        "com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService.isRunningWithServerId", "438");
            throw new FGSWSSecException(sex);
        }
           
        if( logger.isLoggable(WsLevel.FINER) ) 
            logger.exiting(CLASSNAME, "isRunningWithServerId()", result);      
          
        return result;
    }
    
    /**
     * Returns the unique security name of the identity the current thread runs as. Returns null
     * when no subject is present or its credential is null. WSSecurityException and
     * CredentialExpiredException pass through to isRunningWithServerId, which wraps them.
     */
    private static String getUserUniqueName() 
            throws WSSecurityException, CredentialExpiredException {
          
        if( logger.isLoggable(WsLevel.FINER) ) 
              logger.entering(CLASSNAME, "getUserUniqueName()");   

        String result = null;  
        // Check the run as user first 
        Subject mySub = WSSubject.getRunAsSubject();
        
        // Without a run-as subject, fall back to the original caller's subject. If both are null
        // the result stays null, which isRunningWithServerId treats as a server-side task.
        if ( null == mySub ) mySub = WSSubject.getCallerSubject();
    
        if (null != mySub) {
            // Only the first WSCredential among the subject's public credentials is used.
            WSCredential myCred =
                    mySub.getPublicCredentials(WSCredential.class)
                    .iterator().next();
            // A null credential leaves the result null, with the same effect as having no subject.
            if (myCred != null) {
                result = myCred.getUniqueSecurityName();
            }
        }
          
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, 
              "getUserUniqueName()", result);      

        return result;
        
        
    }
    
    /**
     * Look up the userUniuqeName in the server subject
     * and see if it has the special identifier
     * that means that we are using "server:" as the 
     * server security identity.  If we find this then
     * we return "true", return false in any other case
     */
    private static synchronized boolean isServerIdEnabled() 
                    throws WSSecurityException, CredentialExpiredException {
        if( logger.isLoggable(WsLevel.FINER) ) logger.entering(CLASSNAME, "isServerIdEnabled()");   
        
        // The server subject's unique name is inspected once, on the first call, and the answer is
        // cached in serverIdEnabled for the life of the class, since nothing shown clears it.
        // Because the method is synchronized, threads racing on the first call compute it only
        // once, and later readers see the assigned value.
        if (serverIdEnabled == null) {
            WSCredential wsc = 
                SubjectHelper.getWSCredentialFromSubject(
                        ContextManagerFactory.getInstance().getServerSubject());
            // The cached answer rests only on this name. A server name such as "server:node1"
            // opens the allow-all path for "server:" callers, and any other name closes it.
            String serverSecurityName = wsc.getUniqueSecurityName();
            
            if (serverSecurityName != null &&
                                serverSecurityName.startsWith(INTERNAL_SERVER_ID_PREFIX)) {
                serverIdEnabled = new Boolean(true);
            } else {
                serverIdEnabled = new Boolean(false);
            }        
        }
        
        // Later calls read the cached Boolean and never touch the server subject again.
        boolean result = serverIdEnabled.booleanValue();
        
        if( logger.isLoggable(WsLevel.FINER) ) logger.exiting(CLASSNAME, "isServerIdEnabled()", result);      
        return result;
    }
}
