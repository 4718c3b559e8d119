/*
 * Reads an optional properties file from a directory under the path held in the was.install.root
 * system property, and exposes getters that fall back to built-in defaults when the file is
 * absent, a key is missing or empty, or a value fails validation. The constructor loads the file
 * once into configProps, and every getter reads that shared state; a null configProps means
 * defaults throughout. Per-model-type settings (distribution mode, CEI settings, data-security
 * role and group) are looked up under a prefix chosen from the model type, so one file can hold
 * separate values for combined, high-level and low-level models. getCeiConfigProps runs the
 * private location, security and scope checks in turn and returns null at the first rejected
 * setting, and the rejection text from MSSLifecycleMessages is logged at INFO.
 */
package com.ibm.wbimonitor.mss.util;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance reads the file only in its constructor, so edits made to the file afterwards are
 * seen only by a new instance.
 */
public class MSSConfigFile {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008";    
    private static final String CLASS_NAME = MSSConfigFile.class.getName();
    
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");

    private static String MSS_CONFIG_FILE = "monitorMssConfig.properties";

    
    /**
     * This is the name of a system property, not a path; its value is the root under which
     * SCRIPT_HOME is resolved.
     */
    private static String WAS_HOME = "was.install.root";               
    
    /**
     * Relative to the install root; with a root of /opt/was on Unix the file read is
     * /opt/was/scripts.wbm/d2d/monitorMssConfig.properties.
     */
    private static String SCRIPT_HOME = "scripts.wbm" + File.separator + "d2d";
    
  	 //the rest of the properties used to fet to the intervals
    private static String SLEEP_INTERVAL_KEY = "sleep.interval";
    /**
     * These interval and timeout keys, like the app-management keys below, are read by getInt
     * without a model-type prefix, so one value applies to all model types.
     */
    private static String INTERVALS_TO_TIMEOUT_KEY = "intervals.to.timeout";
    private static String MODEL_DEPLOY_TIMEOUT_KEY = "model.deploy.timeout";
    
    /**
     * The getters return the raw number with no unit conversion, so callers receive it in whatever
     * unit the key name states.
     */
    private static String APP_DISTRIBUTION_TIMEOUT_KEY = "appdistribution.timeout.minutes";
    private static String APP_MANAGEMENT_RETRY_ATTEMPTS_KEY = "appmanagement.retry.attempts";
    private static String APP_MANAGEMENT_RETRY_WAIT_TIME_KEY = "appmanagement.retry.wait.seconds";
    private static String APP_MANAGEMENT_TASK_TIMEOUT_KEY = "appmanagement.timeout.minutes";

  //properties for the deployment target
    private static String MODERATOR_TARGET_KEY = "moderator.deployment.target";
    /**
     * The target keys are also unprefixed; their getters turn an empty value into null.
     */
    private static String MODEL_LOGIC_TARGET_KEY = "modellogic.deployment.target";
    
    //prefix for the properties
    private static String COMBINED_KEY = "model.";
    /**
     * A prefix is joined directly to a suffix, e.g. "highlevel." + "cei.hostname" gives the key
     * "highlevel.cei.hostname".
     */
    private static String HIGH_LEVEL_KEY = "highlevel.";
    private static String LOW_LEVEL_KEY = "lowlevel.";
    
    //postfxies for the properties
    private static String CEI_LOC_KEY = "cei.location"; 
    private static String CEI_HOSTNAME_KEY = "cei.hostname";    
    private static String CEI_PORT_KEY = "cei.rmiport";
    private static String CEI_SECURITY_KEY = "cei.security";
    private static String CEI_USERID_KEY = "cei.userid";
    private static String CEI_PASSWORD_KEY = "cei.password";
    private static String CEI_PROFILE_LIST_KEY = "cei.profile.list";
    private static String CEI_SCOPE_TYPE_KEY = "cei.scope.type";
    private static String CEI_SCOPE_VALUE_KEY = "cei.scope.value";
    private static String CEI_DIST_MODE_KEY = "cei.distribution.mode";
    
    /**
     * Location and security words are matched after trimming and ignoring case, so " Remote "
     * counts as remote.
     */
    private static String CEI_LOC_LOCAL = "local";
    private static String CEI_LOC_REMOTE = "remote";
    private static String CEI_SECURITY_ENABLED = "enabled";
    private static String CEI_SECURITY_DISABLED = "disabled"; 
    
    /**
     * Scope types are compared with plain equals, so unlike location and security they are
     * case-sensitive and untrimmed; "Cell" matches nothing and leaves the scope blank.
     */
    private static String CEI_SCOPE_CELL = "cell";
    private static String CEI_SCOPE_NODE = "node";
    private static String CEI_SCOPE_SERVER = "server";
    private static String CEI_SCOPE_CLUSTER = "cluster";
    
    // data security created role named for user access
    public static String DATA_SECURITY_USER_ROLE_KEY = "data.security.user.role";
    public static String DATA_SECURITY_USER_GROUP_KEY = "data.security.user.resource.group";
        
    /**
     * Returned when there is no file or the prefixed key is missing or empty; the value is never
     * validated.
     */
    private static String DEFAULT_DATA_SECURITY_USER_ROLE = "KPI-Administrator";
    private static String DEFAULT_DATA_SECURITY_USER_GROUP = "root"; 
    
    /**
     * Zero means invalid in all three result families, and getCeiConfigProps returns null as soon
     * as any check yields zero.
     */
    private static final int LOCATION_NOT_VALID = 0;
    private static final int LOCATION_IS_LOCAL = 1;
    private static final int LOCATION_IS_REMOTE = 2;
    
    private static final int SCOPE_NOT_VALID = 0;
    private static final int SCOPE_HAS_VALUE = 1;
    /**
     * SCOPE_IS_BLANK means none of cell, node, server or cluster was set, which differs from an
     * invalid combination.
     */
    private static final int SCOPE_IS_BLANK = 2;
    
    private static final int SECURITY_NOT_VALID = 0;
    private static final int SECURITY_IS_ENABLED = 1;
    private static final int SECURITY_IS_DISABLED = 2;

    //default values for intervals
    private static final int DEFAULT_SLEEP_INTERVAL = 60;
    private static final int DEFAULT_INTERVALS_TO_TIMEOUT = 15;
    private static final int DEFAULT_MODEL_DEPLOY_TIMEOUT = 600;

    private static final int DEFAULT_APP_DISTRIBUTION_TIMEOUT = 10;
    private static final int DEFAULT_APP_MANAGEMENT_TASK_TIMEOUT = 15;
    private static final int DEFAULT_APP_MANAGEMENT_RETRY_ATTEMPTS = 3;
    private static final int DEFAULT_APP_MANAGEMENT_RETRY_WAIT_TIME = 20;
    
    /**
     * configProps stays null when the file does not exist or cannot be opened; if reading fails
     * partway it is a non-null Properties holding whatever was loaded.
     */
    File configFile = null;
    Properties configProps = null;

    public MSSConfigFile() {
        
        final String METHOD_NAME = "constructor";
        
        // If the property is unset the path begins with the text "null", the file is not found,
        // and every getter uses its default.
        String wasHome = System.getProperty(WAS_HOME);
        String configPath = wasHome + File.separator + SCRIPT_HOME;
        configFile = new File(configPath, MSS_CONFIG_FILE);
        // A missing file is not an error; it is logged only at FINE.
        if (configFile.exists()){
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "found config file="
                    + configFile.getAbsolutePath());
            
            FileInputStream fis;
            try {
                fis = new FileInputStream(configFile);
                // The Properties object is created before load, so an IOException during load
                // still leaves configProps non-null.
                configProps = new Properties();
                configProps.load(fis);               
                fis.close();
            } catch (FileNotFoundException e) {
                // Load failures are logged at INFO and printed, and the constructor returns
                // normally, so the object is always usable.
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "FileNotFoundException=" + e.toString());
                e.printStackTrace();
                
            } catch (IOException e) {
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "IOException=" + e.toString());
                e.printStackTrace();
            }
                      
        }else{
            
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "no config file, use defaults");
        }
        
    }
    
    /**
     * Returns the raw value or null; an empty value becomes null so callers only need a null test,
     * but whitespace-only values are returned unchanged.
     */
    public String getModeratorTarget(){
        String target = null; 
        final String METHOD_NAME = "getModeratorTarget";
        if (configProps != null){
            target = configProps.getProperty(MODERATOR_TARGET_KEY);
            if ((target != null) && target.length()==0){
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "no target for moderator");
                target = null;
            }            
        }
        return target;
    }
    
    /**
     * Same rules as getModeratorTarget, applied to the model-logic key.
     */
    public String getModelLogicTarget(){
        String target = null; 
        final String METHOD_NAME = "getModelLogicTarget";
        if (configProps != null){
            target = configProps.getProperty(MODEL_LOGIC_TARGET_KEY);
            if ((target != null) && target.length()==0){
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "no target for modelLogic");
                target = null;
            }            
        }
        return target;
    }
    
    /**
     * validation is done at first use
     * @param modelType
     * @return the distribution mode, defaults to 'activeBest'
     */
    public String getDistributionMode(String modelType){
        String mode = null;
        String key = null;
        final String METHOD_NAME = "getDistributionMode";
        if (configProps == null) {
       	 mode = "activeBest";
        } else {
            // A null or unrecognised modelType fails every equals test and falls through to the
            // combined prefix.
            if (ModelMssComponent.MODEL_TYPE_COMBINED.equals(modelType)){
                key = COMBINED_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_LOW_LEVEL.equals(modelType)){
                key = LOW_LEVEL_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_HIGH_LEVEL.equals(modelType)){
                key = HIGH_LEVEL_KEY;
            }else {//if no model type, default to combined
                key = COMBINED_KEY;
            }
            
            // For a high-level model this reads "highlevel.cei.distribution.mode".
            String modeValue = configProps.getProperty(key + CEI_DIST_MODE_KEY);
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "distribution mode=" + modeValue);
            if (modeValue == null || modeValue.length() <= 0) {
            	mode = "activeBest";
            } else {
            	 // Matching trims and ignores case, but the original modeValue is returned, so "
            	 // ACTIVE " is accepted and returned untrimmed.
            	 String validValues[] = {"active", "activeBypass", "activeBest", "inactive"};
            	 if (isResponseValid(modeValue, validValues, "LC0455") == true) {
            		 mode = modeValue;
            	 } else {
            		 // isResponseValid has already logged the rejected value under the given
            		 // message id before this fallback.
            		 mode = "activeBest";
            	 }
            }
        }
        return mode;
    }

    /**
     * validation is done at first use
     * @param modelType
     * @return the CEI configuration, or null when the defaults are to be used or the settings are invalid
     */
    public LifecycleCEIConfigBean getCeiConfigProps(String modelType){
        String key = null;
        String location;
        String hostname;
        String port;
        String security;
        String ceiUserid = null;
        String ceiPassword = null;
        String systemName = null;
        String profileList = null;
        String scopeType;
        String scopeValue;
        Boolean profileIsBlank = false;
        String cell = null;
        String node = null;
        String server = null;
        String cluster = null;
        final String METHOD_NAME = "getCeiConfigProps";
        LifecycleCEIConfigBean ceiConfigProps = null;
        // portNumber keeps -1 for a local location; only the remote branch replaces it.
        int portNumber = -1;
        int scopeResult = SCOPE_NOT_VALID;
        int locationResult = LOCATION_NOT_VALID;
        int securityResult = SECURITY_NOT_VALID;
        if (configProps != null){
            if (ModelMssComponent.MODEL_TYPE_COMBINED.equals(modelType)){
                key = COMBINED_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_LOW_LEVEL.equals(modelType)){
                key = LOW_LEVEL_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_HIGH_LEVEL.equals(modelType)){
                key = HIGH_LEVEL_KEY;
            }else {//if blank, default to combined
                key = COMBINED_KEY;
            }
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "configProps is not null, key=" + key);
            
            // A missing key defaults to local, and the next step maps an empty value to local too,
            // so location is never null when checked.
            location = configProps.getProperty(key + CEI_LOC_KEY, CEI_LOC_LOCAL);
            if (location.length()==0){
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "no value for location");
                location = CEI_LOC_LOCAL;
            }
            hostname = configProps.getProperty(key + CEI_HOSTNAME_KEY);
            port = configProps.getProperty(key + CEI_PORT_KEY);
            // checkLocation rejects an unknown word, a remote location without hostname or port,
            // and a port that is non-numeric or below 1; any of these returns the same null as the
            // all-defaults case.
            locationResult = checkLocation(location, hostname, port);
            if (locationResult == LOCATION_NOT_VALID){
                return ceiConfigProps;
            }
            
            // Security defaults to disabled when the key is missing or empty, so it is never null
            // when checked.
            security = configProps.getProperty(key + CEI_SECURITY_KEY, CEI_SECURITY_DISABLED);
            if (security.length()==0){
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "no value for security");
                security = CEI_SECURITY_DISABLED;
            }
            ceiUserid = configProps.getProperty(key + CEI_USERID_KEY);
            ceiPassword = configProps.getProperty(key + CEI_PASSWORD_KEY);
            // The location result is passed because credentials are required only when the
            // location is remote and security is enabled.
            securityResult = checkSecurity(security, ceiUserid, ceiPassword, locationResult);
            if (securityResult == SECURITY_NOT_VALID){
                return ceiConfigProps;
            }
            
            profileList = configProps.getProperty(key + CEI_PROFILE_LIST_KEY);
            scopeType = configProps.getProperty(key + CEI_SCOPE_TYPE_KEY);
            scopeValue = configProps.getProperty(key + CEI_SCOPE_VALUE_KEY);
            
            // A missing or empty profile list counts as blank here, but the all-defaults test
            // below checks profileList == null, so an empty value still leads to a bean being
            // built.
            if (profileList == null || "".equals(profileList) ){
                profileIsBlank = true;
            }
            
            // The scope value is comma-separated in hierarchy order and read only when both type
            // and value are non-empty. For type "server" and value "c1,n1,s1" this gives cell c1,
            // node n1, server s1. Fields are not trimmed, so "c1, n1" yields node " n1". Too few
            // fields (type node with "c1") or an unknown type leave all four null, which
            // checkScope treats as blank.
            if (scopeType != null && scopeType.length() > 0 && scopeValue != null && scopeValue.length() > 0){
                String[] scopeFields = scopeValue.split(",");
                // Fields beyond the number a type needs are ignored, e.g. cell with "c1,n1" uses
                // only c1.
                if (scopeType.equals(CEI_SCOPE_CELL)){
                    if (scopeFields.length > 0) {
                        cell = scopeFields[0];
                    }                   
                }
                if (scopeType.equals(CEI_SCOPE_NODE)){
                    if (scopeFields.length > 1) {
                        cell = scopeFields[0];
                        node = scopeFields[1];
                    }                   
                }
                if (scopeType.equals(CEI_SCOPE_SERVER)){
                    if (scopeFields.length > 2) {
                        cell = scopeFields[0];
                        node = scopeFields[1];
                        server = scopeFields[2];
                    }                   
                }
                if (scopeType.equals(CEI_SCOPE_CLUSTER)){
                    if (scopeFields.length > 1) {
                        cell = scopeFields[0];
                        cluster = scopeFields[1];
                    }                   
                }
            }
            // Empty fields from split still reach checkScope, e.g. server with "c1,,s1" gives an
            // empty node and is rejected.
            scopeResult = checkScope (cell, node, server, cluster);
            if (scopeResult == SCOPE_NOT_VALID){
                return ceiConfigProps;
            }
            // A remote location requires both a profile list and a scope.
            if (locationResult == LOCATION_IS_REMOTE && (profileIsBlank || scopeResult == SCOPE_IS_BLANK)){
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0458"));
                return ceiConfigProps;
            }
            
            // A local location requires the profile list and the scope to be both set or both
            // blank; exactly one of them set is rejected.
            if (locationResult == LOCATION_IS_LOCAL && ( ( profileIsBlank==true && scopeResult == SCOPE_HAS_VALUE) || (profileIsBlank==false && scopeResult == SCOPE_IS_BLANK) )) {
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0459"));
                return ceiConfigProps;
            } 
            // checkLocation has already accepted this port as an integer of at least 1, so
            // convertPort returns that number here.
            if (locationResult == LOCATION_IS_REMOTE){
                systemName = hostname; //the systemName should be the hostname if the LifecycleCEIConfigBean for a remote CEI
                portNumber = convertPort(port);
            } else {
                // Local locations send an empty system name and port -1 rather than null.
                systemName = "";
                portNumber = -1;
            }
            // Credentials are passed only for remote with security enabled; otherwise they are
            // replaced by empty strings even when present in the file.
            if (locationResult == LOCATION_IS_REMOTE && securityResult == SECURITY_IS_ENABLED){
                ceiUserid = ceiUserid;
                ceiPassword = ceiPassword;
            } else {
                ceiUserid = "";
                ceiPassword = "";
            }
            //if all the fields are null, then we want to use the default values, so leave ceiConfig as null
            if (cell == null && node == null && server == null && cluster == null
                    && systemName.equals("") 
                    && ceiUserid.equals("")
                    && ceiPassword.equals("")
                    && profileList == null){
                // Only a local location with no scope and no profile-list key reaches here, since
                // remote always has a non-empty hostname and local always has empty credentials;
                // the caller then gets null.
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "use default values for ceiConfig");
            }else{
                ceiConfigProps = new LifecycleCEIConfigBean(
                                                            null, //systemNumber
                                                            cell,
                                                            node,
                                                            server,
                                                            cluster,  
                                                            systemName, //this is the hostname for now
                                                            portNumber,
                                                            ceiUserid,
                                                            ceiPassword,                   
                                                            profileList
                                                            );
                logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ceiConfig=" + ceiConfigProps.toString());
            }
        }
        
        return ceiConfigProps;
    }
    
    /**
     * Unlike the distribution mode, the role value is neither validated nor trimmed; a missing or
     * empty value gives the default.
     */
    public String getDataSecurityRole(String modelType){
        String dataSecurityUserRole = null;
        String key = null;
        if (configProps == null) {
            dataSecurityUserRole = DEFAULT_DATA_SECURITY_USER_ROLE;
        } else {
            if (ModelMssComponent.MODEL_TYPE_COMBINED.equals(modelType)){
                key = COMBINED_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_LOW_LEVEL.equals(modelType)){
                key = LOW_LEVEL_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_HIGH_LEVEL.equals(modelType)){
                key = HIGH_LEVEL_KEY;
            }else {//if blank, default to combined
                key = COMBINED_KEY;
            }
            
            dataSecurityUserRole = configProps.getProperty(key+DATA_SECURITY_USER_ROLE_KEY);
            if (dataSecurityUserRole == null || dataSecurityUserRole.length() <= 0) {
                dataSecurityUserRole = DEFAULT_DATA_SECURITY_USER_ROLE;
            }
        }
        return dataSecurityUserRole;
    }
    
    /**
     * Same prefix choice and fallback as getDataSecurityRole, applied to the group key with
     * default "root".
     */
    public String getDataSecurityGroup(String modelType){
        String dataSecurityUserGroup = null;
        String key = null;
        if (configProps == null) {
            dataSecurityUserGroup = DEFAULT_DATA_SECURITY_USER_GROUP;
        } else {
            if (ModelMssComponent.MODEL_TYPE_COMBINED.equals(modelType)){
                key = COMBINED_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_LOW_LEVEL.equals(modelType)){
                key = LOW_LEVEL_KEY;
            }else if (ModelMssComponent.MODEL_TYPE_HIGH_LEVEL.equals(modelType)){
                key = HIGH_LEVEL_KEY;
            }else {//if blank, default to combined
                key = COMBINED_KEY;
            }
            
            dataSecurityUserGroup = configProps.getProperty(key+DATA_SECURITY_USER_GROUP_KEY);
            if (dataSecurityUserGroup == null || dataSecurityUserGroup.length() <= 0) {
                dataSecurityUserGroup = DEFAULT_DATA_SECURITY_USER_GROUP;
            }
        }
        return dataSecurityUserGroup;
    }
    
    /**
     * Returns LOCATION_IS_REMOTE, LOCATION_IS_LOCAL or LOCATION_NOT_VALID; any accepted word other
     * than remote is treated as local.
     */
    private int checkLocation(String location, String hostname, String port) {
        int result = LOCATION_NOT_VALID;
        final String METHOD_NAME = "checkLocation";
        String validValues[] = {CEI_LOC_LOCAL, CEI_LOC_REMOTE};
        if (isResponseValid(location, validValues, "LC0453") == true) {
        	if (location.trim().equalsIgnoreCase(CEI_LOC_REMOTE)) {
                result = LOCATION_IS_REMOTE;
                // This does not return early, so a missing hostname with a bad port logs both
                // messages.
                if (hostname == null || "".equals(hostname) || port == null || "".equals(port)) {
                    logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0456"));
                    result = LOCATION_NOT_VALID;
                } 
                // The port is parsed untrimmed, so " 9810" is rejected here even though
                // convertPort would trim it.
                if (port != null && !"".equals(port)) {
            	    int portNumber = -1;
                	try {
            	        portNumber = Integer.parseInt(port);
            	        // Only a lower bound is checked; zero and negatives are rejected, and
            	        // larger numbers such as 70000 pass.
            	        if (portNumber < 1) {
        	        		logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0470", port));
    	            		result = LOCATION_NOT_VALID;
            	        }           
            	    } catch (NumberFormatException e) {
    	        		logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0470", port));
	            		result = LOCATION_NOT_VALID;
            	    }	                	
                }	
            } else {
            	result = LOCATION_IS_LOCAL;
            }
        }  
        
        return result;
    }
    
   /**
    * checks those values that need to be validated against a list, ie. location, security, distribution mode
    * @param response - the value to be validated (ie. the response from the config file)
    * @param validValues - the array of possible values
    * @param messageId - the message specific to the type of response being checked
    * @return true if the response is not null and is in the array otherwise false
    */
    private boolean isResponseValid(String response, String validValues[], String messageId) {
        boolean valueFound = false;
        final String METHOD_NAME = "isResponseValid";
        // A null response returns false without logging; the location and security callers never
        // pass null because of their defaults.
        if (response == null) {
        	return false;
        } 
        // Linear scan with trim and case-insensitive comparison, so "ENABLED" matches "enabled".
        for (int i = 0; i < validValues.length; i++) {
        	if (response.trim().equalsIgnoreCase(validValues[i])) {
           		valueFound = true;
           		break;
        	}
        }
        
        // Only failures are logged, with the raw response as the message parameter.
        if (valueFound == false) {
    		logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage(messageId, response));
        }
        
        return valueFound;
   }
    /**
     * A server needs a node and a cell, a node needs a cell, and a cluster needs a cell; a cell
     * alone is valid. The server test comes first, so cluster is examined only when neither server
     * nor node is set.
     */
    private int checkScope(String cell, String node, String server, String cluster) {
        int result = SCOPE_HAS_VALUE;
        final String METHOD_NAME = "checkScope";
        
        if (((cell == null || "".equals(cell)) && (node == null || "".equals(node)) && (server == null || "".equals(server))
                && (cluster == null || "".equals(cluster)))) {
            result = SCOPE_IS_BLANK;        
        } else {
            if (server != null && !"".equals(server)) {
                if (node == null || "".equals(node) || cell == null || "".equals(cell)) {
                    result = SCOPE_NOT_VALID;              
                    logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0460", server));
                }                        
            } else if (node != null && !"".equals(node)) {
                if (cell == null || "".equals(cell)) {
                    result = SCOPE_NOT_VALID;           
                    logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0461", node));
                } 
            } else if (cluster != null && !"".equals(cluster) && (cell == null || "".equals(cell)) ) {
                result = SCOPE_NOT_VALID;           
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0462", cluster));
            }     
        }
        
        return result;
    }
    
    private int checkSecurity(String security, String userid, String password, int locationResult) {
        int result = SECURITY_NOT_VALID;
        final String METHOD_NAME = "checkSecurity";
        String validValues[] = {CEI_SECURITY_ENABLED, CEI_SECURITY_DISABLED};
        if (isResponseValid(security, validValues, "LC0454") == true) {
            if (security.trim().equalsIgnoreCase(CEI_SECURITY_ENABLED)) {
                result = SECURITY_IS_ENABLED;
            } else {
                result = SECURITY_IS_DISABLED;
            }
            
            // For a local location credentials are not checked, and the enabled or disabled result
            // is returned as is.
            if (locationResult != LOCATION_IS_REMOTE){
                return result;
            }            
            // A remote location with security enabled needs a non-empty userid and password.
            if (security.trim().equalsIgnoreCase(CEI_SECURITY_ENABLED)) { 
                if (userid == null || "".equals(userid) || password == null || "".equals(password)) {
                    logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0457"));
                    result = SECURITY_NOT_VALID;
                }                    
            } 
        }  
        
        return result;
    }

    /**
     * Returns -1 for a null, blank or non-numeric port; a parsed value below 1 is logged but still
     * returned, e.g. "0" gives 0.
     */
    private int convertPort(String port){
        int portNumber = -1;
        final String METHOD_NAME = "convertPort";
        if (port != null && !"".equals(port.trim())){
            try {
                portNumber = Integer.parseInt(port.trim());
                if (portNumber < 1) {
                    logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0470", port));
                }           
            } catch (NumberFormatException e) {
                logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, MSSLifecycleMessages.getMessage("LC0470", port));
            }
            
        }
        return portNumber;
    }
    
    /**
     * Default 60 when there is no file or the key is missing, empty or non-numeric.
     */
    public int getSleepInterval(){
       int sleepInterval = getInt(SLEEP_INTERVAL_KEY, DEFAULT_SLEEP_INTERVAL);      
       return sleepInterval;
   }
    
    public int getIntervalsToTimeout(){
       int intervalToTimeout = getInt(INTERVALS_TO_TIMEOUT_KEY, DEFAULT_INTERVALS_TO_TIMEOUT);     
       return intervalToTimeout;        
   }
    
    public int getModelDeployTimeout(){
        int modelDeployTimeout = getInt(MODEL_DEPLOY_TIMEOUT_KEY, DEFAULT_MODEL_DEPLOY_TIMEOUT);     
        return modelDeployTimeout;        
    }

    public int getAppDistributionTimeout(){
        int appDistributionTimeout = getInt(APP_DISTRIBUTION_TIMEOUT_KEY, DEFAULT_APP_DISTRIBUTION_TIMEOUT);     
        return appDistributionTimeout;        
    }
        
    public int getAppManagementRetryAttempts(){
        int retryAttempts = getInt(APP_MANAGEMENT_RETRY_ATTEMPTS_KEY, DEFAULT_APP_MANAGEMENT_RETRY_ATTEMPTS);     
        return retryAttempts;        
    }

    /**
     * With 5 in the file this returns 20, and 45 stays 45; the default equals this floor.
     */
    public int getAppManagementRetryWaitTime(){
        int retryWaitTime = getInt(APP_MANAGEMENT_RETRY_WAIT_TIME_KEY, DEFAULT_APP_MANAGEMENT_RETRY_WAIT_TIME);  
        // Always increase the minimum retry wait time to 20 seconds
        retryWaitTime = Math.max(retryWaitTime, 20);
        return retryWaitTime;        
    }
    
    public int getAppManagementTaskTimeout(){
        int taskTimeout = getInt(APP_MANAGEMENT_TASK_TIMEOUT_KEY, DEFAULT_APP_MANAGEMENT_TASK_TIMEOUT);     
        return taskTimeout;        
    }    
        
    /**
     * The value is parsed untrimmed, so " 30" falls back to the default, while a negative number
     * such as -5 is accepted and returned.
     */
    private int getInt(String key, int defaultValue){
        int theValue = defaultValue;
        if (configProps != null){
            String valueStr = configProps.getProperty(key);
            if (valueStr != null && valueStr.length() > 0) { 
                try {
                    theValue = Integer.parseInt(valueStr);
                } catch (NumberFormatException e)  {
                    // keep the supplied default
                }
            }
        }
        return theValue;
    }
    
}
