package com.ibm.wbimonitor.admin.command.cognos.security;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Cognos Util class
 * 
 */
public class Util {

	public static final String COPYRIGHT         = "Copyright IBM Corporation 2010,2012.";
	private static final String CLASSNAME        = FineGrainedSecurityHelper.class.getName();
    private static final Logger logger           = Logger.getLogger(CLASSNAME);
	
    /**
     * Creates a hashmap of all monitoring context in this monitorType recursively.
     * @param mt the monitorType to search in
     * @return a hashMap of monitoring contexts
     */
    public static HashMap<String, MonitoringContextType> getAllMonitoringContext(MonitorType mt) {
    	HashMap<String, MonitoringContextType> retVal = new HashMap<String, MonitoringContextType>();
    	EList<MonitoringContextType> children = mt.getMonitorDetailsModel().getMonitoringContext();
    	for(MonitoringContextType child : children){
    		// The child is stored before its descendants are merged, so a descendant with the same
    		// id replaces it. Ids are assumed unique across the tree.
    		retVal.put(child.getId(), child);
    		retVal.putAll(getAllMonitoringContext(child));
    	}
    	
    	return retVal;
    }
    
    /**
     * Helper method for above
     * @param mc a monitoring context to search
     * @return a hashmap of monitoring contexts, which may be empty 
     */
    private static HashMap<String, MonitoringContextType> getAllMonitoringContext(MonitoringContextType mc) {
    	HashMap<String, MonitoringContextType> retVal = new HashMap<String, MonitoringContextType>();
    	EList<MonitoringContextType> children = mc.getMonitoringContext();
    	for(MonitoringContextType child : children){
    		retVal.put(child.getId(), child);
    		retVal.putAll(getAllMonitoringContext(child));
    	}
    	
    	return retVal;
    }
    
    /**
     * Returns the given string with whitespace replaced by " " and special xml characters escaped.
     * @param fullName
     * @return the formatted string
     */
    protected static String formatNameString(String fullName) {
        
        if (fullName != null) {
            final Pattern p = Pattern.compile("\\s+");
            final Matcher m =  p.matcher(fullName.trim());
            fullName = m.replaceAll(" ");
        	// Escaping runs after whitespace collapsing, and "&" goes first so new entities are
        	// not escaped twice. For example, " a \t<b> " becomes "a &lt;b&gt;".
        	fullName = fullName.replaceAll("&", "&amp;");
        	fullName = fullName.replaceAll("<", "&lt;");
        	fullName = fullName.replaceAll(">", "&gt;");
        	fullName = fullName.replaceAll("'", "&apos;");
        	fullName = fullName.replaceAll("\"", "&quot;");
        }
        
        return fullName;
    }
    
    /**
     * Get the display name for the NamedElementType type element
     * @param namedElt a namedElementType
     * @return a String of the display name for the namedElementType element
     */
    public static String getDisplayName(NamedElementType namedElt) {
        String displName = namedElt.getDisplayName();
        // A blank or whitespace-only display name counts as missing and falls back to the id.
        if( displName == null|| "".equals(displName.trim())) {
            //No display name, so use the ID instead
            displName = namedElt.getId();
        }
        
        displName = formatNameString(displName);
        
        return displName; 
    }
    
    /** 
     * Returns a Property object with information about the given metric.  
     * If the metric type is found then properties returned include: "metricType", "metricName", and "metricPath"
     * @param currentContext the context to search for the given metric
     * @param metricId the id of the metric in the current context
     * @param metricQuerySubjectName the queryItem name for this metric
     * @return a Properties map, populated with info about the metric
     */
    public static Properties getMetricInfo(MonitoringContextType currentContext, String metricId, String metricQuerySubjectName) {
    	Properties retVal = new Properties();
    	
        //The metric could be a regular metric, a counter or a stopwatch
        BaseMetricType metric = null;
        Iterator<MetricType> it = currentContext.getMetric().iterator();
        //Try metric elements
        while(it.hasNext()){
            MetricType mt = it.next();
            if(mt.getId().equals(metricId)){
                metric = mt;
                break;
            }
        }
        
        // Lookup order is metric, then counter, then stopwatch. An id found among plain metrics
        // hides a counter or stopwatch with the same id.
        if (metric == null){
        	//Try counter elements
	        Iterator<CounterType> counterIt = currentContext.getCounter().iterator();
	        while (counterIt.hasNext()){
	            CounterType ct = counterIt.next();
	            if(ct.getId().equals(metricId)){
	                metric = ct;
	                break;
	            }
	        }
        }
        
        if (metric == null){
        	//Try stopwatch elements
        	Iterator<StopwatchType> spClockIt = currentContext.getStopwatch().iterator();
        	while (spClockIt.hasNext()){
        		StopwatchType spClock = spClockIt.next();
        		if (spClock.getId().equals(metricId)){
        			metric = spClock;
        			break;
        		}
        	}
        }
        
        if(metric != null) {
        	//This is the metric type (e.g. "string", "datetime", etc)
            String metricTypeStr = ((QName)metric.getType()).getLocalPart();
            retVal.put("metricType", metricTypeStr);
            
            //Get the display name for this metric.  If no display name is found in the metricElt then
            //use the metric ID for the name
            String metricName = null;
            NamedElementType namedElt = (NamedElementType) metric;
            if(metricTypeStr.equalsIgnoreCase("datetime") || metricTypeStr.equalsIgnoreCase("date") || metricTypeStr.equalsIgnoreCase("time")) {
                //Append the time zone for GMT time 
                metricName = getDisplayName(namedElt) + " (GMT)";
            } else {
                metricName = getDisplayName(namedElt);
            }
            retVal.put("metricName", metricName);
          
            //Calculate the metricPath, adding the refobj element
            String qi = "[" + metricQuerySubjectName + " Query Subject" + "].[" + metricQuerySubjectName + "].[" + metricName + "]";
            String refObj = "<refobj>" + qi + "</refobj>";
            retVal.put("metricPath", refObj);
        } else {
        	//No metric found.  It could be the COMPLETED metric
        	if("COMPLETED".equalsIgnoreCase(metricId)) {
	        	String metricTypeStr = "boolean";
	            retVal.put("metricType", metricTypeStr);
	            retVal.put("metricName", "COMPLETED");
	            
	            //Calculate the metricPath, adding the refobj element
	            String qi = "[" + metricQuerySubjectName + " Query Subject" + "].[" + metricQuerySubjectName + "].[" + "COMPLETED" + "]";
	            String refObj = "<refobj>" + qi + "</refobj>";
	            retVal.put("metricPath", refObj);
        	}
        }
        
    	return retVal;
    }
    
    
    public static String getCognosValueForFilterOperator(String operator) throws IllegalArgumentException{
        
        final String mn = "getSqlValueForFilterOperator(" + operator + ")";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Entry");
        }
        
        // Matching ignores case. Null, empty or unknown operators all fall through to the warning
        // and IllegalArgumentException.
        if(operator != null && operator.length() > 0){
            if(operator.equalsIgnoreCase("equals")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: +");
                }
                return "=";
            }else if(operator.equalsIgnoreCase("lessThan")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: <");
                }
                // Comparison operators are XML-escaped because the result is embedded in XML; "="
                // and the keyword operators need no escaping.
                return Util.convertToXMLString("<");
            }else if(operator.equalsIgnoreCase("lessThanOrEquals")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: <=");
                }
                return Util.convertToXMLString("<=");
            }else if(operator.equalsIgnoreCase("greaterThan")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: >");
                }
                return Util.convertToXMLString(">");
            }else if(operator.equalsIgnoreCase("greaterThanOrEquals")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: >=");
                }
                return Util.convertToXMLString(">=");
            }else if(operator.equalsIgnoreCase("notEquals")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: <>");
                }
                return Util.convertToXMLString("<>");
            }else if(operator.equalsIgnoreCase("in")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: IN");
                }
                return "IN";
            }else if(operator.equalsIgnoreCase("notIn")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: NOT IN");
                }
                return "NOT IN";
            }else if(operator.equalsIgnoreCase("isNull")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: IS NULL");
                }
                return "IS NULL";
            }else if(operator.equalsIgnoreCase("isNotNull")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: IS NOT NULL");
                }
                return "IS NOT NULL";
            }else if(operator.equalsIgnoreCase("like")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: LIKE");
                }
                return "LIKE";
            }else if(operator.equalsIgnoreCase("notLike")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, mn, "Exit:  Returned: NOT LIKE");
                }
                return "NOT LIKE";
            }            
        }
        
        Object[] args = {operator};
        if(logger.isLoggable(WsLevel.WARNING)){
            logger.logp(WsLevel.WARNING, CLASSNAME, mn, "Not supported operator: " + operator);
        }
        throw new IllegalArgumentException("Not supported operator: " + operator);
    }
    

    /**
     * Get the namespace specific part of the given user/group DN.
     * (e.g. in LDAP, usually "CN=Admin,O=ibm,C=us" , where cmsUserId="Admin", don't include the "CN" and don't include trailing O and C)
     * @param cmsUserId - CMS UserId
     * @param userDnSuffix - value from cognos-config.properties
     * @return namespace specific part DN
     */
    public static String getUserDNPart(String cmsUserId, String userDnSuffix){
    	
        int pos = -1;
    	String userDN = cmsUserId;
    	
    	// userDnSuffix must not be null; both callers skip this call when it is.
    	if(userDnSuffix.equals("")){
    		return userDN;
    	}
    	
        // With suffix "O=ibm,C=us", "CN=Admin,O=ibm,C=us" matches at index 8 and becomes
        // "cn=admin". The comma-prefixed search is tried first so the suffix must start a whole
        // RDN; the bare search is the fallback. The match is case sensitive.
        pos = userDN.lastIndexOf("," + userDnSuffix);
        
        if(pos < 0){
        	pos = userDN.lastIndexOf(userDnSuffix);
        }
        
        // A match at index 0 leaves the DN whole, so a DN equal to the suffix is never reduced to
        // an empty string.
        if(pos > 0){
        	userDN = userDN.substring(0, pos).trim();
        }
        
        if(userDN.endsWith(",")){
            userDN = userDN.substring(0,  userDN.length()-1);
        }
        
        // The result is lower-cased only when a non-empty suffix was given; an empty suffix
        // returns the input unchanged.
        userDN = userDN.toLowerCase();
        return userDN;
    }
    
    /**
     * Convert special xml characters into well-formed characters
     * ("&" --> "&amp;", ">" --> "&gt;", "<" --> "&lt;", "'" --> "&apos;", "\"" --> "&quot;")
     */
    public static String convertToXMLString(String str){
        
        if (str != null) {
        	// "&" is replaced first so the entities added by the later replacements are not
        	// escaped a second time.
        	str = str.replaceAll("&", "&amp;");
        	str = str.replaceAll("<", "&lt;");
        	str = str.replaceAll(">", "&gt;");
        	str = str.replaceAll("'", "&apos;");
        	str = str.replaceAll("\"", "&quot;");
        }
        
        return str;
    }
    
    /**
     * Get CAMID from user dn, security mode etc.
     * @param camUrlPrefix - camUrlPrefix, e.g. "LDAP://203.0.113.10:389"  
     * @param userDn - user dn from monitor brokerUserId, e.g. "user1"
     * @param packageSecurityMode - packageSecurityMode defined in cognos config file (i.e. "IAA_Only", "Standard_Alone_LDAP")
     * @param userDnSuffix - userDnSuffix attribute in cognos config file (i.e. "o=example, c=us")
     * @param accountType - "group" for groups, otherwise treated as a user
     * @return the CAMID
     */
    public static String getCamid(String camUrlPrefix, String userDn, String packageSecurityMode, String userDnSuffix, String accountType){
        
        String camid = camUrlPrefix + ":" + Util.convertToXMLString(userDn);
    	// In Standard_Alone_LDAP mode, prefix "P", group "cn=sales" gives "P:g:cn=sales". Any
    	// other mode gives "P:" plus the escaped userDn. packageSecurityMode and userDn must not
    	// be null.
    	if(packageSecurityMode.equalsIgnoreCase("Standard_Alone_LDAP")){
    		if(userDnSuffix != null){
    			userDn = Util.getUserDNPart(userDn, userDnSuffix);   			
    		}
    		
    		if("group".equalsIgnoreCase(accountType)){
    			camid = camUrlPrefix + ":g:" + Util.convertToXMLString(userDn);
    		}
    		else{
    			camid = camUrlPrefix + ":u:" + Util.convertToXMLString(userDn);
    		}
    	}
    	
    	// This check runs after suffix stripping and lower-casing, which is why it ignores case.
    	// It overrides the CAMID in every security mode.
    	if(userDn.equalsIgnoreCase("$AllAuthenticatedUsers")){
    		camid = "::All Authenticated Users";
    	}
    	
    	return camid;
    }
	
    
}
