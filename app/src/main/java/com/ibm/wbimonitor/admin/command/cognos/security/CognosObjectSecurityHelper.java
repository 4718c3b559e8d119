/*
 * Turns a fine-grained object security JSON string into a flat list of ObjectSecurityFilterBean,
 * one for each non-blank metric, measure or dimension id. Each bean carries the allow and deny
 * ObjectSecurityRuleBean list built from its rule object's HiddenFrom and VisibleTo sections.
 * getObjectSecurityFilters parses the input with getJSONArtifact and walks ObjectSecurityArray,
 * then each model's rule arrays, then the per-MCID entries, then the id lists. It calls
 * getUsersAndGroupsFromJSON for each rule object, and that method calls getObjectSecurityRuleBean
 * for each user or group. The security type and base DN are held in static fields, which
 * getObjectSecurityFilters sets and getObjectSecurityRuleBean reads.
 */
package com.ibm.wbimonitor.admin.command.cognos.security;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.admin.command.cognos.scripting.Constants;
import com.ibm.wbimonitor.admin.command.cognos.scripting.ObjectSecurityFilterBean;
import com.ibm.wbimonitor.admin.command.cognos.scripting.ObjectSecurityRuleBean;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.wbimonitor.security.exceptions.FGSJSONValidationException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CognosObjectSecurityHelper {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010,2011.";

    private static final String className = CognosObjectSecurityHelper.class.getName();
    private static final Logger logger = Logger.getLogger(className);
    
    public static final String METRIC_TYPE = "Metric";
    public static final String MEASURE_TYPE = "Measure";
    public static final String DIMENSION_TYPE = "Dimension";
    
    public static final String COGNOS_RULE_ALLOW = "allow";
    public static final String COGNOS_RULE_DENY = "deny";
    /**
     * Static state shared by every caller of the class. Each getObjectSecurityFilters call
     * overwrites it, and getObjectSecurityRuleBean reads whatever the last call stored.
     */
    private static String securityType = "";
    private static String baseDN = "";
    
    /**
     * An IOException while parsing returns null. Null, blank input or a missing
     * ObjectSecurityArray gives an empty list. A top-level array, or nested values of the wrong
     * JSON type, throw FGSJSONValidationException. Example:
     * {"ObjectSecurityArray":[{"ModelID":"m","MetricRules":[{"MCID":"c","MCMetricRules":[{"MetricIDs":["a","
     * "],"VisibleTo":{"UserDNs":["cn=x"]}}]}]}]} yields one bean for "a" with type queryItem, and
     * the blank id is dropped.
     */
    public static List<ObjectSecurityFilterBean> getObjectSecurityFilters(String objSecJSONObject, String secType, String baseDNStr, String useEntityID) throws WSSecurityException, FGSJSONValidationException, RemoteException 
    {
        final String methodName = "getObjectSecurityFilters()";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }
        // These are stored before any parsing, so getObjectSecurityRuleBean builds camids with
        // this call's values.
        securityType = secType;
        baseDN = baseDNStr;
        
        List<ObjectSecurityFilterBean> objectSecurityFilterList = null;
        JSONObject wbmJSON = null;
		try {
			// The cast fails when the input parses as a JSON array, and the catch below turns that
			// into a validation exception.
			wbmJSON = (JSONObject)CognosObjectSecurityHelper.getJSONArtifact(objSecJSONObject);
		} catch (ClassCastException e) {
			throw new FGSJSONValidationException("JSON is not in the correct format.");
		} catch (IOException e) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,className, methodName, "Exit: msg=" + e.getMessage());
            }			
            // The result is null here, unlike the empty list produced for empty input, so callers
            // must handle both.
            return objectSecurityFilterList;
		}
        JSONObject modelObj;
        JSONArray modelList;

        try {
        	modelList = (JSONArray)wbmJSON.get("ObjectSecurityArray");
        	// A missing array is replaced with an empty one, so the walk below returns an empty
        	// list rather than null.
        	if (modelList == null) {
        		modelList = new JSONArray();
        	}
        	Iterator modelIt = modelList.iterator();
        	objectSecurityFilterList = new ArrayList<ObjectSecurityFilterBean>();
        	
        	while (modelIt.hasNext()) {
        		modelObj = (JSONObject)modelIt.next();
        		// A missing ModelID yields null, and that null is copied into every bean built for
        		// this model.
        		String modelID = (String)modelObj.get("ModelID");
        		
                if (modelObj.containsKey("MetricRules")) {
                	JSONArray metricRulesList = (JSONArray)modelObj.get("MetricRules");
                	
	            	Iterator mcIt = metricRulesList.iterator();
	            	while (mcIt.hasNext()) {
	            		JSONObject metricsOBJ = (JSONObject)mcIt.next();
	            		String metricsMCID = (String)metricsOBJ.get("MCID");
		       
	            		List<ObjectSecurityRuleBean> usersAndGroupsList = null;	
		            	// Every MetricRules entry must contain MCMetricRules, and every rule
		            	// object inside it must contain MetricIDs. Neither key is checked for
		            	// presence before use.
		            	JSONArray mcList = (JSONArray)metricsOBJ.get("MCMetricRules");
		            	Iterator metricListIt = mcList.iterator();
		            	
		            	while (metricListIt.hasNext()) {
		            		
		            		JSONObject metricRulesOBJ = (JSONObject)metricListIt.next();
		            		// Called once per rule object, even when all of its ids turn out
		            		// blank. It throws if the object has neither HiddenFrom nor VisibleTo.
		            		// The returned list instance is handed to every bean created from this
		            		// object's ids.
		            		usersAndGroupsList = getUsersAndGroupsFromJSON(modelID, METRIC_TYPE, metricRulesOBJ, useEntityID);
		            		JSONArray metricIDs = (JSONArray)metricRulesOBJ.get("MetricIDs");
				        	Iterator metricIt = metricIDs.iterator();
				        	while (metricIt.hasNext()) {
				        		String objectID = (String)metricIt.next();
				        		// Null or whitespace-only ids are skipped, so a rule object whose
				        		// ids are all blank adds no beans.
				        		if (objectID != null && objectID.trim().length() > 0) {
				        			ObjectSecurityFilterBean objectSecurityFilterBean = new ObjectSecurityFilterBean();
							        objectSecurityFilterBean.setModelId(modelID);	
							        objectSecurityFilterBean.setMcId(metricsMCID);					      
						            objectSecurityFilterBean.setObjectId(objectID);	
						            objectSecurityFilterBean.setObjectType(Constants.FGS_QUERYITEM_TYPE);
						            objectSecurityFilterBean.setSecurityRuleList(usersAndGroupsList);
						            objectSecurityFilterList.add(objectSecurityFilterBean);	          
				        		}				        		
				        	}		  
		            	}
	            	}	            	
                }
                
                // Same walk as MetricRules, but through CubeMeasureRules and MeasureIDs, and the
                // beans get FGS_MEASURE_TYPE.
                if (modelObj.containsKey("MeasureRules")) {
                	JSONArray measureRulesList = (JSONArray)modelObj.get("MeasureRules");
                	
	            	Iterator metricsIt = measureRulesList.iterator();
	            	while (metricsIt.hasNext()) {
	            		JSONObject metricsOBJ = (JSONObject)metricsIt.next();
	            		String metricsMCID = (String)metricsOBJ.get("MCID");
		       
	            		List<ObjectSecurityRuleBean> usersAndGroupsList = null;	
		            	JSONArray cubeList = (JSONArray)metricsOBJ.get("CubeMeasureRules");
		            	Iterator cubeListIt = cubeList.iterator();
		            	
		            	while (cubeListIt.hasNext()) {
		            		JSONObject metricRulesOBJ = (JSONObject)cubeListIt.next();
		            		usersAndGroupsList = getUsersAndGroupsFromJSON(modelID, MEASURE_TYPE, metricRulesOBJ, useEntityID);
		            		JSONArray metricIDs = (JSONArray)metricRulesOBJ.get("MeasureIDs");
				        	Iterator metricIt = metricIDs.iterator();
				        	while (metricIt.hasNext()) {
				        		String objectID = (String)metricIt.next();
				        		if (objectID != null && objectID.trim().length() > 0) {
				        			ObjectSecurityFilterBean objectSecurityFilterBean = new ObjectSecurityFilterBean();
							        objectSecurityFilterBean.setModelId(modelID);		
							        objectSecurityFilterBean.setMcId(metricsMCID);					      
						            objectSecurityFilterBean.setObjectId(objectID);				        
						            objectSecurityFilterBean.setSecurityRuleList(usersAndGroupsList);
						            objectSecurityFilterBean.setObjectType(Constants.FGS_MEASURE_TYPE);
						            objectSecurityFilterList.add(objectSecurityFilterBean);	          
				        		}		        		
				        	}		  
		            	}
	            	}	            	
                }	           

                // Same walk again, through CubeDimensionRules and DimensionIDs, and the beans get
                // FGS_DIMENSION_TYPE.
                if (modelObj.containsKey("DimensionRules")) {
                	JSONArray dimensionRulesList = (JSONArray)modelObj.get("DimensionRules");
                	
	            	Iterator dimListIt = dimensionRulesList.iterator();
	            	
	            	while (dimListIt.hasNext()) {
	            		JSONObject dimRulesOBJ = (JSONObject)dimListIt.next();
	            		String dimMCID = (String)dimRulesOBJ.get("MCID");
	            		
	            		List<ObjectSecurityRuleBean> usersAndGroupsList = null;	
		            	JSONArray cubeDimList = (JSONArray)dimRulesOBJ.get("CubeDimensionRules");
		            	Iterator cubeDimIt = cubeDimList.iterator();
		            	
		            	while (cubeDimIt.hasNext()) {		            		
		            		JSONObject cubeDimOBJ = (JSONObject)cubeDimIt.next();
		            		usersAndGroupsList = getUsersAndGroupsFromJSON(modelID, DIMENSION_TYPE, cubeDimOBJ, useEntityID);
		            		JSONArray dimensionIDs = (JSONArray)cubeDimOBJ.get("DimensionIDs");
				        	Iterator dimIt = dimensionIDs.iterator();
				        	while (dimIt.hasNext()) {
				        		String objectID = (String)dimIt.next();
				        		if (objectID != null && objectID.trim().length() > 0) {
				        			ObjectSecurityFilterBean objectSecurityFilterBean = new ObjectSecurityFilterBean();
							        objectSecurityFilterBean.setModelId(modelID);	
							        objectSecurityFilterBean.setMcId(dimMCID);					      
						            objectSecurityFilterBean.setObjectId(objectID);	
						            objectSecurityFilterBean.setSecurityRuleList(usersAndGroupsList);
						            objectSecurityFilterBean.setObjectType(Constants.FGS_DIMENSION_TYPE);
						            objectSecurityFilterList.add(objectSecurityFilterBean);	         
				        		}
				        	}		  
		            	}
	            	}	            	
                }	            
        	}	        	
        }
        catch (ClassCastException e) {
            throw new FGSJSONValidationException("JSON is not in the correct format.");
        }  
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, methodName);
        }        
        
        return objectSecurityFilterList;
    }

	/**
	 * Produces deny beans from HiddenFrom first and then allow beans from VisibleTo. Within each
	 * section the order is Users, UserDNs, Groups, GroupDNs, and the list keeps that order. Users
	 * and Groups hold ids that FineGrainedSecurityUtility resolves to DNs, while UserDNs and
	 * GroupDNs are used as given. Example:
	 * {"HiddenFrom":{"Users":["u1"]},"VisibleTo":{"GroupDNs":["cn=g"]}} gives [deny for u1's DN as
	 * an account, allow for cn=g as a group].
	 */
	private static List<ObjectSecurityRuleBean> getUsersAndGroupsFromJSON(String modelID, String objectType, JSONObject objectRulesJSON, String useEntityID) 
		throws WSSecurityException, RemoteException, FGSJSONValidationException {
        final String methodName = "getUsersAndGroupsFromJSON()";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry: modelId=" + modelID + " objType=" + objectType);
        }

        // At least one section must be present or the method throws. Present but empty sections
        // return an empty list.
        if (objectRulesJSON.containsKey("HiddenFrom") || objectRulesJSON.containsKey("VisibleTo")) {
	        JSONObject hiddenFromJSON;
	        JSONArray usersJSON;
	        
	        String entityDn;
	        // Starts as deny and is switched to allow only when VisibleTo is reached. HiddenFrom
	        // must therefore stay first, or its entries would be marked allow.
	        String rule = COGNOS_RULE_DENY;
	        List<ObjectSecurityRuleBean> usersAndGroupsFromJSONList = new ArrayList<ObjectSecurityRuleBean>();	        
	        if (objectRulesJSON.containsKey("HiddenFrom")) {
	            hiddenFromJSON = (JSONObject)objectRulesJSON.get("HiddenFrom");
		        if (hiddenFromJSON.containsKey("Users")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("Users");
			        Iterator userIt = usersJSON.iterator();	
			        	
			        while (userIt.hasNext()) {
		        		String uid = (String)userIt.next();
		        		entityDn =  FineGrainedSecurityUtility.getUserDN(uid);
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "UserDN", rule, useEntityID));
			        }	
		        }	          
		        if (hiddenFromJSON.containsKey("UserDNs")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("UserDNs");
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		entityDn = (String)userIt.next();
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "UserDN", rule, useEntityID));
			        }	
		        }	        
		        if (hiddenFromJSON.containsKey("Groups")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("Groups");	        
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		String gid = (String)userIt.next();
		        		// The all-authenticated-users token, matched ignoring case, skips the DN
		        		// lookup and is kept as is, so getObjectSecurityRuleBean can map it to the
		        		// special camid.
		        		entityDn =  gid.equalsIgnoreCase(CognosSecurityConstants.ALL_AUTHENTICATED_USERS_FILTER) ? gid : FineGrainedSecurityUtility.getGroupDN(gid);
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "GroupDN", rule, useEntityID));
			        }	
		        }	 
		        if (hiddenFromJSON.containsKey("GroupDNs")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("GroupDNs");
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		entityDn = (String)userIt.next();
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "GroupDN", rule, useEntityID));
			        }	
		        }		        
	        }			

	        if (objectRulesJSON.containsKey("VisibleTo")) {
	        	// From here on every bean gets allow, and the variable named hiddenFromJSON now
	        	// holds the VisibleTo object.
	        	rule = COGNOS_RULE_ALLOW;
	            hiddenFromJSON = (JSONObject)objectRulesJSON.get("VisibleTo");
		        if (hiddenFromJSON.containsKey("Users")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("Users");
			        Iterator userIt = usersJSON.iterator();	
			        	
			        while (userIt.hasNext()) {
		        		String uid = (String)userIt.next();
		        		entityDn =  FineGrainedSecurityUtility.getUserDN(uid);
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "UserDN", rule, useEntityID));
			        }	
		        }	          
		        if (hiddenFromJSON.containsKey("UserDNs")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("UserDNs");
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		entityDn = (String)userIt.next();
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "UserDN", rule, useEntityID));
			        }	
		        }	        
		        if (hiddenFromJSON.containsKey("Groups")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("Groups");	        
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		String gid = (String)userIt.next();
		        		// Same token handling as in the HiddenFrom groups.
		        		entityDn = gid.equalsIgnoreCase(CognosSecurityConstants.ALL_AUTHENTICATED_USERS_FILTER) ? gid : FineGrainedSecurityUtility.getGroupDN(gid);
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "GroupDN", rule, useEntityID));
			        }	
		        }	 
		        if (hiddenFromJSON.containsKey("GroupDNs")) {	        
		            usersJSON = (JSONArray)hiddenFromJSON.get("GroupDNs");
			        Iterator userIt = usersJSON.iterator();			
			        while (userIt.hasNext()) {
		        		entityDn = (String)userIt.next();
		        		usersAndGroupsFromJSONList.add(getObjectSecurityRuleBean(entityDn, "GroupDN", rule, useEntityID));
			        }	
		        }		        
	        }		       
	        
			if ( logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, className, methodName, "Exit");
			}
	        return usersAndGroupsFromJSONList;
	        
        } else
            throw new FGSJSONValidationException("JSON is missing items HiddenFrom and VisibleTo");
	}


	    /**
	     * Returns the ObjectSecurityRuleBean representing the tuple (entityDn, access rule, entity type tuple).
	     * @param entityDn
	     * @param dnType
	     * @param accessRule
	     * @param useEntityId
	     * @return the ObjectSecurityRuleBean representing the tuple (entityDn, access rule, entity type tuple)
	     */
		private static ObjectSecurityRuleBean getObjectSecurityRuleBean(String entityDn, String dnType, String accessRule, String useEntityId) {
	        ObjectSecurityRuleBean bean = new ObjectSecurityRuleBean();

	        // The default camid is useEntityId, a colon and the full DN. For example, entity id
	        // "X" and DN "cn=a,o=b" give "X:cn=a,o=b".
	        String camid = useEntityId + ":" + entityDn;
	        // Only for stand-alone LDAP is the DN passed through Util.getUserDNPart with the
	        // stored baseDN, and the result is stored in the bean. The camid then gets a "u:" or
	        // "g:" marker, as in "X:u:" followed by that part.
	        if (securityType.equalsIgnoreCase(CognosSecurityConstants.SECURITY_TYPE_STANDARD_ALONE_LDAP)) {
	        	if (baseDN != null) {
	        		entityDn = Util.getUserDNPart(entityDn, baseDN);
	        	}
	        	if (dnType.equalsIgnoreCase("UserDN")) {
	        		camid = useEntityId + ":" + "u:" + entityDn;
	        	} else {
	        		camid = useEntityId + ":" + "g:" + entityDn;
	        	}
	        }
	        String entityType = null;
	        // Compared ignoring case, and any value other than "UserDN" is treated as a group.
	        if (dnType.equalsIgnoreCase("UserDN")) {
	        	entityType = CognosSecurityConstants.ENTITY_TYPE_ACCOUNT;
	        } else {
	        	entityType = CognosSecurityConstants.ENTITY_TYPE_GROUP;
	        }
	        
	        // The token replaces whatever camid was built above, under either security type. The
	        // check runs on the DN after any LDAP shortening.
	        if (entityDn.equalsIgnoreCase(CognosSecurityConstants.ALL_AUTHENTICATED_USERS_FILTER)) {
	        	camid = CognosSecurityConstants.ALL_AUTHENTICATED_USERS_COGNOS;
	        }
	        bean.setEntityDn(entityDn);
	        bean.setAccessRule(accessRule);
	        bean.setEntityType(entityType);
	        bean.setCamid(camid);
	        return bean;
		}

		/**
		 * Null or blank input returns an empty JSONObject, which leads the caller to an empty
		 * list. Otherwise the string is parsed as an object first and as an array only if that
		 * throws IOException. If the array parse also fails, its IOException reaches the caller.
		 * The whole input string is written to the FINER log.
		 */
		private static JSONArtifact getJSONArtifact(String jsonStr) throws IOException {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "getJSONArtifact(String jsonStr)", "Entry: jsonStr=" + jsonStr);
			}		
			JSONObject jsonObj = new JSONObject();

			if (jsonStr != null && jsonStr.trim().length() != 0) {
				Object parsed;
				try	{
					parsed = JSONObject.parse(jsonStr);
				} catch ( IOException t1) {
					// not a JSON object, so try it as an array
					parsed = JSONArray.parse(jsonStr);
				}
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className, "getJSONArtifact(String jsonStr)", "Exit: JSON = " + parsed);
				}
				return (JSONArtifact) parsed;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className, "getJSONArtifact(String jsonStr)", "Exit: jsonStr is null or empty. Returning an empty JSONObject");
				}						
				return jsonObj;
			}
		}
}
