package com.ibm.wbimonitor.dataservices.util;

import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

/**
 * The PreferencesManager provides the application layer with access to the
 * DataServices preferences. 
 * 
 * DataServices will use an 'Singleton' instance of the preferences
 * Properties.
 * 
 */
public class PreferencesManager {
    private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$
    
    /**
     * Runs when the class is initialised. If this bundle cannot be loaded, addBundle throws, class
     * initialisation fails, and no method of this class can be used. If no bundle was added
     * earlier, this one also becomes the current bundle in Messages.
     */
    private static final int resource_bundle_id = Messages.addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages"); //$NON-NLS-1$
    
    
    private static Properties WBIDSPreferences = null;
    private static boolean initialized = false;
    
    /**
     * Loads and caches the preferences into the DataServices layer.
     * 
     * @param preferencesHash
     *            The preferences hash object to load
     * 
     * @throws IllegalArgumentException
     *             if preferences hash object is null.
     */
    public static void init(Properties preferencesHash) 
    	                  throws IllegalArgumentException {
        
    	if ( preferencesHash == null ) {
    	    throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0001E", new String[] {"Preferences","null","init"}));
        } 

    	// The caller's Properties object is kept by reference, not copied. loadPolicyValues later
    	// writes into it, so the caller sees those changes. Calling init again replaces the whole
    	// set.
    	WBIDSPreferences = preferencesHash;
    	initialized = true;
    }

    
    /** gets a preference given the preference name 
     * @param preferenceName
     * @return  String representing the preference value, or null if it is not set
     * @throws  IllegalArgumentException   the preferenceName is null
     */
    public static String getPreference(String preferenceName) 
    	                  throws IllegalArgumentException, 
    	                         IllegalStateException {
        return getStringPreference(preferenceName);
    }

    /** gets a preference given the preference name and makes the result trimmed and upperCase
     * @param preferenceName
     * @return String representing the preference value, normalized      
     * @throws IllegalArgumentException  the passed preferenceName is null
     */
    public static String getNormalizedStringPreference(String preferenceName) 
                         throws IllegalArgumentException, 
                                IllegalStateException {

	    String value = getStringPreference(preferenceName);
	    if (value == null) 
	    	return value;
	    // e.g. " high " becomes "HIGH". toUpperCase follows the default locale.
	    return (value.trim()).toUpperCase();
    }
    
    /** gets a preference given the preference name 
     * @param preferenceName
     * @return String representing the preference value
     * @throws IllegalArgumentException the preferenceName is null
    */
    public static String getStringPreference(String preferenceName)
            		      throws IllegalArgumentException, 
            		             IllegalStateException {
 
        if ( !initialized ) {
        	throw new IllegalStateException(Messages.getString(
        			                           resource_bundle_id, 
        			     		                 "CWMDS0006E")); //$NON-NLS-1$
        }
        
        if ( preferenceName == null) {
    	    throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0001E", new String[] {"PreferenceId","null","getStringPreference"}));
        } 

        return WBIDSPreferences.getProperty(preferenceName);
    }
    
    /** gets a preference, given the name,  and assumes a boolean value and 
     *  therefore returns 'true' if value is either "TRUE" or "1" 
     *  (case-insensitive, and trims whitespace) otherwise it returns 'false'
     * @param preferenceName
     * @return boolean representing the preference value
     * @throws IllegalArgumentException the preferenceName is null
     */
    public static boolean getBooleanPreference(String preferenceName) 
    					  throws IllegalArgumentException, 
    	                         IllegalStateException {

        boolean value = false;
        
        if ( !initialized ) {
        	throw new IllegalStateException(Messages.getString(
        			                           resource_bundle_id, 
        			     		                 "CWMDS0006E")); //$NON-NLS-1$
        }
        
        if ( preferenceName == null) {
    	    throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0001E", new String[] {"PreferenceId","null","getStringPreference"}));
        } 
        
	    // A missing key and any value other than "true" or "1" give false. For example, " TRUE "
	    // is true and "yes" is false.
	    String valueString = WBIDSPreferences.getProperty(preferenceName);
	    if ( valueString != null) {
           valueString = valueString.trim();
           if (valueString.equalsIgnoreCase("true")||valueString.equalsIgnoreCase("1"))
               value = true;
        }

        return value;
    }

    /** Gets an integer preference with the given name.  This method will throw an
     *  IllegalArgumentException if it cannot convert the preference to an int.
     */
    public static int getIntPreference(String preferenceName) 
    					 throws IllegalArgumentException, 
    	                        IllegalStateException {
        int value = 0;
        
        if ( !initialized ) {
        	throw new IllegalStateException(Messages.getString(
        			                           resource_bundle_id, 
        			     		                 "CWMDS0006E")); //$NON-NLS-1$
        }
        
        if ( preferenceName == null) {
    	    throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0001E", new String[] {"PreferenceId","null","getStringPreference"}));
        } 

	    // A missing key returns 0, the same as an explicit "0". " 42 " parses to 42 after
	    // trimming. Values such as "4.5" or anything outside the int range are reported as
	    // IllegalArgumentException.
	    String valueString = WBIDSPreferences.getProperty(preferenceName);
	    if ( valueString != null) {
           valueString = valueString.trim();
           try {
               value = Integer.parseInt(valueString);
           }
           catch (NumberFormatException nfe) {
				FFDCFilter.processException(nfe, "com.ibm.wbimonitor.dataservices.util.PreferencesManager.getIntPreference", "205");
        		throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0030E", new String[] {valueString,preferenceName}));
           } 
        }

        return value;
    }
    
    public static void loadPolicyValues() throws IllegalStateException {
        
        if ( !initialized ) {
        	throw new IllegalStateException(Messages.getString(
        			                           resource_bundle_id, 
        			     		                 "CWMDS0006E")); //$NON-NLS-1$
        }
                
        // If the directory is not set, the concatenation below yields a path starting with "null".
        String rmInstallDirectory = getStringPreference("RM_INSTALLATION_DIRECTORY");
        String policyPropertiesFileName = rmInstallDirectory + File.separator + "config" + File.separator + "DS_Replication_Policy_Defaults.properties" ;
        
        Properties policy_properties = new Properties();
        File policy_properties_file_object = new File(policyPropertiesFileName); 
        if (policy_properties_file_object.exists()) {
            FileInputStream policy_stream = null;
            try {
                policy_stream = new FileInputStream(policy_properties_file_object);
                policy_properties.load(policy_stream);
                Iterator key_iterator = policy_properties.keySet().iterator();
                while (key_iterator.hasNext()) {
                 String next_key = (String)key_iterator.next();
                 // Any key containing "POLICY" (case-sensitive) is copied from the file even when
                 // init already set it, so for such keys the file takes precedence over the
                 // preferences passed in.
                 if (next_key.indexOf("POLICY") >= 0){
                  WBIDSPreferences.setProperty(next_key,policy_properties.getProperty(next_key));
                  RMLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0076I", new String[] {next_key,"F"}));
                  DSLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0073I", new String[] {next_key,(String)WBIDSPreferences.get(next_key)}));
                 
                 }
                }
            } catch (FileNotFoundException e){
                RMLogger.log(0,Messages.getFormattedString(resource_bundle_id, "CWMDS0078I", new String[] {policyPropertiesFileName,e.getMessage()}));
            }
            catch (IOException e){
                RMLogger.log(0,Messages.getFormattedString(resource_bundle_id, "CWMDS0078I", new String[] {policyPropertiesFileName,e.getMessage()}));
            }
            finally {
                if (policy_stream != null) {
                    try {
                        policy_stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            RMLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0077I", new String[] {policyPropertiesFileName}));
        }

        // Built-in values, stored as strings so getIntPreference and getBooleanPreference can read
        // them. They are used only for keys that neither the preferences nor the policy file
        // supply.
        Properties policy_defaults = new Properties();
        policy_defaults.setProperty("POLICY_CAPTURE_MAX_GROUPS_PER_SERVER","50");
        policy_defaults.setProperty("POLICY_CAPTURE_MAX_TABLES_PER_SERVER","-1");
        policy_defaults.setProperty("POLICY_CAPTURE_MIN_PERCENT_FREE_AFTER_GROUP_ADD","-1");
        policy_defaults.setProperty("POLICY_APPLY_MAX_GROUPS_PER_APPLYGROUP","1");
        policy_defaults.setProperty("POLICY_APPLY_MAX_GROUPS_PER_SERVER","50");
        policy_defaults.setProperty("POLICY_APPLY_MAX_TABLES_PER_SERVER","-1");
        policy_defaults.setProperty("POLICY_APPLY_MAX_TABLES_PER_APPLYGROUP","-1");
        policy_defaults.setProperty("POLICY_APPLY_MAX_APPLYGROUPS_PER_SERVER","-1");
        policy_defaults.setProperty("POLICY_APPLY_IS_CONSISTENT_WITH_CAPTURE","1");
        
        String tmp = "";

        // Source of each value: F = policy file, D = built-in default, W = already set in preferences
        Iterator key_iterator = policy_defaults.keySet().iterator();
        while (key_iterator.hasNext()) {
                String next_key = (String)key_iterator.next();
                // containsKey ignores a Properties defaults list, whereas getProperty consults it.
                // A key present only in defaults counts as unset here and is overwritten. Keys
                // already copied from the file in the first loop count as present, so they are
                // logged here as "W" after being logged as "F" above.
                if (!WBIDSPreferences.containsKey(next_key)){
                   if (policy_properties.containsKey(next_key)){
                   WBIDSPreferences.setProperty(next_key,policy_properties.getProperty(next_key));
                   RMLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0076I", new String[] {next_key,"F"}));
               } else {   
                   WBIDSPreferences.setProperty(next_key,policy_defaults.getProperty(next_key));
                   RMLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0076I", new String[] {next_key,"D"}));
              }
            } else {
                RMLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0076I", new String[] {next_key,"W"}));
            }
            DSLogger.log(3,Messages.getFormattedString(resource_bundle_id, "CWMDS0073I", new String[] {next_key,(String)WBIDSPreferences.get(next_key)}));
        }

    }

}
