package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.wmm.MemberService;
import com.ibm.websphere.wmm.datatype.Attribute;
import com.ibm.websphere.wmm.datatype.AttributeDefinition;
import com.ibm.websphere.wmm.datatype.AttributeDefinitionIterator;
import com.ibm.websphere.wmm.datatype.AttributeDefinitionSet;
import com.ibm.websphere.wmm.datatype.AttributeDefinitionSetFactory;
import com.ibm.websphere.wmm.datatype.AttributeSearchConditions;
import com.ibm.websphere.wmm.datatype.AttributeSearchConditionsFactory;
import com.ibm.websphere.wmm.datatype.Member;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifierFactory;
import com.ibm.websphere.wmm.datatype.MemberIdentifierList;
import com.ibm.websphere.wmm.datatype.MemberIdentifierSet;
import com.ibm.websphere.wmm.datatype.MemberIterator;
import com.ibm.websphere.wmm.datatype.MemberSet;
import com.ibm.websphere.wmm.datatype.SearchCondition;
import com.ibm.websphere.wmm.datatype.SearchConditionFactory;
import com.ibm.websphere.wmm.datatype.SearchCriteria;
import com.ibm.websphere.wmm.datatype.SearchCriteriaFactory;
import com.ibm.websphere.wmm.datatype.StringSet;
import com.ibm.websphere.wmm.datatype.StringSetFactory;
import com.ibm.websphere.wmm.exception.MaxResultsExceededException;
import com.ibm.websphere.wmm.exception.MemberNotFoundException;
import com.ibm.websphere.wmm.exception.WMMException;
import com.ibm.websphere.wmm.objects.MemberServiceHome;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class is the wrapper class for WMM, that is generally passed all the attributes
 * needed to search/retrieve from the WMM registry.
 * It specifies which attributes retrieve or use in search.
 */
public class WmmWrapper {
	
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Example Vendor.";

    //this is the NLS enabled version of the logger.  
    private static Logger logger = Logger.getLogger(
    		WmmWrapper.class.getName(), 
    		"com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

    private static Context ctx = null;
    private static MemberServiceHome msHome = null;
    private static HashMap LDAPAttributes = new HashMap();
    
    /**
     * Creates a MemberService from the member service home, looking the home up
     * first if that has not been done yet.
     * @return MemberService bean for the WMM registry
     * @throws NamingException 
     * @throws RemoteException 
     * @throws CreateException 
     */  
    private static MemberService connect() throws NamingException, RemoteException, CreateException{
    	
    	MemberService ms = null;
    	
    	// The home is looked up once and then kept in a static field. Each call still creates a
    	// new MemberService bean from it.
    	if(msHome == null){
    		initializeEJBConnection();
    	}
    	
    	ms = msHome.create();
    	
    	return ms;
    }
    
    /**
     * Initializes the connection to the WMM registry
     * @throws NamingException 
     */
    private static synchronized void initializeEJBConnection() 
    	throws NamingException {
    	
    	String methodName = "initializeEJBConnection()";
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
    	// The null test is repeated under the class lock, so threads that reach initialization
    	// together do the JNDI lookup only once.
    	if(msHome == null){
	    	Hashtable hash = new Hashtable();
	
	    	// The WebSphere naming factory is set explicitly, so the lookup does not depend on the
	    	// default context settings.
	    	hash.put(Context.INITIAL_CONTEXT_FACTORY,
	    	"com.ibm.websphere.naming.WsnInitialContextFactory");
	    
	    	ctx = new InitialContext(hash);
	    
	    	msHome = (MemberServiceHome)ctx.lookup("ejb/MemberServiceHome");
    	}
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended");
		}
    }
    
    /**
     * Method that searches the WebSphere Member Manager for entities that contain fields
     * specified by the Notification Recipients Member Selection page.
     * <p>
     * @param memberType String containing the type of member that is being searched for.
     * 					 EmpType for employee searches.
     * 					 Any other value for organizations and organizational units searches.
     * @param attributes HashMap containing the field and corresponding string from the
     * 					 Notification Recipients Member Selection page.
     * @return ArrayList List of SimpleMember objects that match the
     * 					 attributes in the hashmap.
     * @throws CommonDashboardException The search failed
     */
    protected static ArrayList search(String memberType, HashMap attributes) throws CommonDashboardException {
    	String methodName = "search(String type = " + memberType + 
    						", HashMap attributes = " + attributes + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

        ArrayList entities = null;
        String errorReason = "wmm.exception.search.employee";
        
        try{
            // Only the exact string "EmpType" selects the employee search. Any other value,
            // including null, searches organizations and units.
            if("EmpType".equals(memberType)){
            	entities = doEmployeeSearch(attributes);
            }
            else{
            	errorReason = "wmm.exception.search.organization";
            	entities = doOrgAndUnitSearch(attributes);
            }
        }
        catch(Exception e){
        	if (logger.isLoggable(WsLevel.SEVERE)){
        		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
        				methodName, "exception.occurred", e);
        	}
        	// Every failure, including exceeding the result limit, reaches the caller as a
        	// CommonDashboardException with the original exception as its cause.
        	throw new CommonDashboardException(errorReason, e);
        }

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + entities);
		}
		return entities;
    }
    
    /**
     * Gets the employees from the WMM registry given the attributes provided.
     * @param attributes containing the members attributes to search for
     * @return ArrayList of employees, or null if the registry search failed
     */
    private static ArrayList doEmployeeSearch(HashMap attributes) throws Exception{
    	String methodName = "doEmployeeSearch(HashMap attributes = " + attributes + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
    	MemberService ms = connect();
    	ArrayList members = null;
    	
		SearchCriteria mainSearchCriteria = SearchCriteriaFactory.getInstance();
		StringSet searchBases = getSearchBases(attributes);
		
		// A null set means the requested organizations and units matched nothing, so the result is
		// an empty list and no search is made. An empty, non-null set falls through without bases,
		// so the search is not restricted by location.
		if(searchBases == null){
			members = new ArrayList();
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
						   methodName, "Method Ended - return value = " + members);
			}
			return members;
		}
		else if(searchBases.size() > 0){
			mainSearchCriteria.setSearchBases(searchBases);
		}

		AttributeSearchConditions ascGiven = getSearchCondition(attributes, 
    			"givenName", getFirstNameAttribute());
		AttributeSearchConditions ascSN = getSearchCondition(attributes,
    			"sn", getLastNameAttribute());
    	
    	// If no first name or last name condition is built, the search is limited only by the
    	// search bases, so every employee in them is returned.
    	if(ascGiven != null){
    		mainSearchCriteria.addAttributeSearchConditions(ascGiven);
    	}
    	else{
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    					"First name attribute is null. : AttributeSearchConditions ascGiven = " + 
    					ascGiven);
    		}
    	}
    	
    	
    	if(ascSN != null){
    		mainSearchCriteria.addAttributeSearchConditions(ascSN);
    	}
    	else{
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    					"Last name attirbute is null. : AttributeSearchConditions ascSN = " + 
    					ascSN);
    		}
    	}
    	
		// These four attributes are exactly the ones mapEmployees reads. Any attribute left out
		// here comes back as an empty string in the SimpleMember.
		StringSet returnAttrs = StringSetFactory.getInstance();
		returnAttrs.add(getUserIDAttribute());
		returnAttrs.add(getLastNameAttribute());
		String firstNameAttr = getFirstNameAttribute();
		String emailAttr = getEmailAttribute();
		returnAttrs.add(firstNameAttr);
		returnAttrs.add(emailAttr);
		
    	MemberSet employeeSet = null;
    	try{
    		employeeSet = ms.search((short) 0, mainSearchCriteria, 
    					returnAttrs, 0, 0);
    	}
		catch(MaxResultsExceededException mree){
			throw mree;
		}
    	catch(Exception e){
        	if (logger.isLoggable(WsLevel.INFO)){
        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
        				   methodName, "empty.employee.search.results" + 
        							   " : SearchCriteria mainSearchCriteria = " +
        							   mainSearchCriteria + 
        							   ", StringSet searchBases = " +
        							   searchBases +
        							   ", AttributeSearchConditions ascGiven = " +
        							   ascGiven + 
        							   ", AttributeSearchConditions ascSN = " +
        							   ascSN + 
        							   ", StringSet returnAttrs = " + returnAttrs +
        							   ", MemberSet employeeSet = " + employeeSet 
        							   , e);
        	}
        	if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
    					   methodName, "Method Ended - return value = " + null);
    		}
        	return null;    		
    	}
    	
    	members = addChildrenToList(employeeSet, null, null);
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
    	return members;
    }
    
    /**
     * Gets the organizations and organizational units from the WMM registry given the
     * attributes provided.
     * @param attributes containing the members attributes to search for
     * @return ArrayList
     */
    private static ArrayList doOrgAndUnitSearch(HashMap attributes) throws Exception{
    	String methodName = "doOrgAndUnitSearch(HashMap attributes = " + attributes + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
    	
    	MemberSet members = null;
    	MemberService ms = connect();
    	ArrayList simpleMembers = new ArrayList();

		SearchCriteria orgScri = SearchCriteriaFactory.getInstance();
		AttributeSearchConditions asc = getSearchCondition(attributes, 
	    		"o", getOrgNameAttribute());
		if(asc != null){
			orgScri.addAttributeSearchConditions(asc);
			
			members = null;
			try{
				members = ms.search((short) 2, orgScri, 
				null, 0, 0);
			}
			catch(MaxResultsExceededException mree){
				throw mree;
			}
			catch(Exception e){
	        	if (logger.isLoggable(WsLevel.INFO)){
	        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
	        				   methodName, "empty.org.search.results", e);
	        	}
			}
			// When the search failed, members is still null and this adds nothing. The unit search
			// below still runs.
			simpleMembers.addAll(addChildrenToList(null, members, null));
		}
		else{
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    					"Organization attribute search conditions are null. : " +
    					"ArrayList simpleMembers = " + simpleMembers +
						", SearchCriteria orgScri = " + orgScri +
						", AttributeSearchConditions asc = " + 
						asc);
    		}
		}

		// A fresh criteria object is needed, because reusing the previous one would keep the
		// organization condition in the unit search.
		orgScri = SearchCriteriaFactory.getInstance();
		asc = getSearchCondition(attributes, 
				"ou", 
				getOrgUnitNameAttribute());

		if(asc != null){
			orgScri.addAttributeSearchConditions(asc);
			
			members = null;
			try{
				members = ms.search((short) 3, 
					orgScri, null, 0, 0);
			}
			catch(MaxResultsExceededException mree){
				throw mree;
			}
			catch(Exception e){
	        	if (logger.isLoggable(WsLevel.INFO)){
	        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
	        				   methodName, "empty.orgunit.search.results", e);
	        	}
			}
			simpleMembers.addAll(addChildrenToList(null, null, members));			
		}
		else{
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    					"Orgainzational unit attribute search conditions are null. : " +
    					"ArrayList simpleMembers = " + simpleMembers +
						", SearchCriteria orgUnitScri = " + orgScri +
						", AttributeSearchConditions ascUnit = " + 
						asc);
    		}
		}
		
		if(simpleMembers != null){
			// This sorts organizations and units together by SimpleMember's natural ordering, so
			// the organizations-then-units order from addChildrenToList is not kept.
			Collections.sort(simpleMembers);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + simpleMembers);
		}
		
		return simpleMembers;
    }
    
	/**
	 * Goes through the HashMap provided and returns the distinguished names of the
	 * organizations and organizational units matching the requested names.
	 * These are called Search Bases within the context of WebSphere Member Manager.
	 * @param attributes HashMap containing the search bases criteria
	 * @return StringSet containing the WMM searchBases criteria, or null when every
	 * 				requested organization or organizational unit name matched
	 * 				nothing
	 */
	private static StringSet getSearchBases(HashMap attributes) throws Exception{
    	String methodName = "getSearchBases(HashMap attributes = " + attributes + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

		boolean orgBasesMissing = true;
		boolean orgUnitBasesMissing = true;
		StringSet searchBases = StringSetFactory.getInstance();

		
		// The key test uses getOrgNameAttribute() but the lookup below uses the literal "o", so
		// both must stay equal. A key that is present with a null value yields an empty, non-null
		// set, which counts as found and adds no base.
		if(attributes.containsKey(getOrgNameAttribute())){
			String orgName = (String) attributes.get("o");
			StringSet orgSet = getOrgSearchBases(orgName);
			if(orgSet != null){
				searchBases.addAll(orgSet);
				orgBasesMissing = false;
			}
			else{
	    		if (logger.isLoggable(WsLevel.FINEST)){
	    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
	    					"Organization search bases is null. : String orgName = " + orgName +
	    					", StringSet orgSet = " + orgSet + 
	    					", StringSet searchBases = " + searchBases);
	    		}
			}
		}
		else{
			orgBasesMissing = false;
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    				"Specified attributes do not contain the organization name attribute key.");
    		}
		}
		
		if(attributes.containsKey(getOrgUnitNameAttribute())){
			String orgUnitName = (String) attributes.get("ou");
			StringSet orgUnitSet = getOrgUnitSearchBases(orgUnitName);
			if(orgUnitSet != null){
				searchBases.addAll(orgUnitSet);
				orgUnitBasesMissing = false;
			}
			else{
	    		if (logger.isLoggable(WsLevel.FINEST)){
	    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
	    					"Organizational unit search bases is null. : " +
	    					"String orgUnitName = " + orgUnitName +
	    					", StringSet searchBases = " + searchBases);
	    		}
			}
		}
		else{
			orgUnitBasesMissing = false;
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    				"Specified attributes do not contain the organizational unit name attribute key.");
    		}
		}

		// Null is returned only when every requested side found nothing. For example, if "o"
		// matches two organizations and "ou" matches none, the result holds the two organization
		// DNs. If only "o" is given and it matches nothing, null is returned and the caller
		// returns no employees.
		if((orgBasesMissing && orgUnitBasesMissing)
				|| (orgBasesMissing && !attributes.containsKey(getOrgUnitNameAttribute()))
				|| (orgUnitBasesMissing && !attributes.containsKey(getOrgNameAttribute()))){
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), "getSearchBases()",
    					"No organizations or organizational units matching the criteria were found.");
    		}
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(), methodName,
    					"Method Ended - return value = " + null);
    		}
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + searchBases);
		}
		return searchBases;
	}
	
	/**
	 * Creates an AttributeSearchConditions object given a HashMap containing the
	 * String to perform the search for and the String containing the 
	 * attribute to search under.
	 * @param attributes HashMap containing the search field and corresponding value of the
	 * 					 field
	 * @param attributeKey Key into the HashMap that indicates what the attribute
	 * 					   being searched for is
	 * @param attributeName String name of the corresponding attribute plugin
	 * 						in the WebSphere Member Manager
	 * @return AttributeSearchConditions search condition for a specific attribute
	 */
	private static AttributeSearchConditions getSearchCondition(HashMap attributes,
					String attributeKey, String attributeName) {
    	String methodName = "getSearchCondition(HashMap attributes = " + attributes +
    						", String attributeKey = " + attributeKey + ", String " +
    						"attributeName = " + attributeName + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		// With no attribute name or no map there is nothing to match, so null is returned and the
		// caller adds no condition.
		if(attributeName == null || attributes == null){
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(), methodName,
    					"Method Ended - return value = " + null);
    		}
			return null;
		}
		
		AttributeSearchConditions asc = null;
		
		// A missing key and a key mapped to null both give a null result. Callers treat that as no
		// constraint on the attribute.
		if(attributes.containsKey(attributeKey)){
			SearchCondition sc;
			String attributeValue = (String) attributes.get(attributeKey); 
			
			//null indicates get all members...don't build asc
			if(attributeValue != null){
				sc = SearchConditionFactory.getInstance();
				// Operator 6 is also used for the organization and unit name lookups. getRootID
				// uses operator 0 for the user ID.
				sc.setComparisonOperator((short) 6);
				sc.setValue(attributeValue);
				asc = AttributeSearchConditionsFactory.getInstance(attributeName);
				asc.addSearchCondition(sc);
			}
		}
		else{
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
    					"Specified attribute does not match any attribute keys. : " +
    					"AttributeSearchConditions asc = " + asc);
    		}
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + asc);
		}
		return asc;
	}
	
	/**
	 * When searching for entities that are contained within an organization, this 
	 * method gets the distinguished names of the organizations matching the name passed in.
	 * @param ou String containing the organization name
	 * @return StringSet containing the matching organization DNs; empty if the name is null,
	 * 				null if no organization matched.
	 */
	private static StringSet getOrgSearchBases(String ou) throws Exception{
    	String methodName = "getOrgSearchBases(String orgName = " + ou + ")";
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		MemberSet members = null;
		StringSet searchBases = StringSetFactory.getInstance();
    	
    	MemberService ms = connect();
		if(ou == null){
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
    					   methodName, "Method Ended - return value = " + searchBases);
    		}
			return searchBases;
		}

		SearchCondition sc = SearchConditionFactory.getInstance();
		sc.setComparisonOperator((short) 6);
		sc.setValue(ou);
		AttributeSearchConditions asc = 
			AttributeSearchConditionsFactory.getInstance(getOrgNameAttribute());
		asc.addSearchCondition(sc);
		SearchCriteria innerScri = SearchCriteriaFactory.getInstance();
		innerScri.addAttributeSearchConditions(asc);
		
		if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
    					   methodName, "SearchCondition sc = " + sc + 
    					   ", AttributeSearchConditions asc = " + asc + 
    					   ", SearchCriteria innerScri = " + innerScri);
		}

		try {
			members = ms.search((short) 2, 
					innerScri, null, 0, 0);
		} catch (Exception e) {
        	if (logger.isLoggable(WsLevel.INFO)){
        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
        				   methodName, "empty.org.search.results", e);
        	}
		}

		// Null means no organization matched, as opposed to the empty set returned for a null
		// name. getSearchBases relies on this difference.
		if(members == null || members.isEmpty()){
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
    					   methodName, "Method Ended - return value = " + null);
    		}
			return null;
		}

    	MemberIterator mi = members.iterator();
    	while(mi.hasNext()){
    		Member member = mi.next();

    		// Search bases are distinguished names, not unique IDs. The mapping methods use unique
    		// IDs instead.
    		searchBases.add(member.getMemberIdentifier().getMemberDN());
    	}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + searchBases);
		}
    	return searchBases;
	}
	
	/**
	 * Same utilization as in getOrgSearchBases(), for organizational units.
	 * @param uou String containing the organizational unit name.
	 * @return StringSet containing the matching organizational unit DNs; empty if the
	 * 				name is null, null if no organizational unit matched.
	 */
	private static StringSet getOrgUnitSearchBases(String uou) throws Exception{
    	String methodName = "getOrgUnitSearchBases(String orgUnitName = " + uou + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

    	MemberSet members = null;
		StringSet searchBases = StringSetFactory.getInstance();
		// Unlike getOrgSearchBases, no connection is made when the name is null.
		if(uou == null){
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
    					   methodName, "Method Ended - return value = " + searchBases);
    		}
			return searchBases;
		}

		MemberService ms = connect();
		SearchCondition sc = SearchConditionFactory.getInstance();
		sc.setComparisonOperator((short) 6);
		sc.setValue(uou);
		AttributeSearchConditions asc = 
			AttributeSearchConditionsFactory.getInstance(getOrgUnitNameAttribute());
		asc.addSearchCondition(sc);
		SearchCriteria innerScri = SearchCriteriaFactory.getInstance();
		innerScri.addAttributeSearchConditions(asc);
		
		if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
    					   methodName, "StringSet orgUnitSearchBases = " +
    					   		searchBases + ", SearchCondition sc = " + 
    					   		sc + ", AttributeSearchConditions asc = " + 
    					   		asc + ", SearchCriteria innerScri = " +
    					   		innerScri);
		}
		
		try {
			members = ms.search((short) 3, 
					innerScri, null, 0, 0);
		} catch (Exception e) {
        	if (logger.isLoggable(WsLevel.INFO)){
        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
        				   methodName, "empty.orgunit.search.results", e);
        	}
		}
		
		if(members == null || members.isEmpty()){
    		if (logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
    					   methodName, "Method Ended - return value = " + null);
    		}
			return null;
		}

    	MemberIterator mi = members.iterator();
    	while(mi.hasNext()){
    		Member member = mi.next();
    		searchBases.add(member.getMemberIdentifier().getMemberDN());
    	}

    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + searchBases);
		}
		return searchBases;
	}
	
	/**
	 * Gets the members underneath the root of the logged in user's hierarchy.
	 * @param realm name of the member when logged in
	 * @return ArrayList containing organizations, organizational units and employees.
	 * @throws CommonDashboardException If the members could not be retrieved.
	 */
	protected static ArrayList getRootMembers(String realm) throws CommonDashboardException {
    	String methodName = "getRootMembers(String loggedInUser = " + realm + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

		ArrayList members = null;
		MemberIdentifier rootID = null;
		
		try{
			rootID = getRootID(realm);
			
			members = getDescendants(rootID);
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			// A CommonDashboardException from getRootID, such as the one raised for an unknown
			// user, is passed on as it is, so its message key is kept. Only other exceptions are
			// wrapped with the tree key.
			if(e instanceof CommonDashboardException){
				throw ((CommonDashboardException) e);
			}
			throw new CommonDashboardException(
					"wmm.exception.tree.initial",
					e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
    	return members;
	}
	
	/**
	 * Gets all the child members for the parent SimpleMember provided.
	 * @param parent SimpleMember parent to get children members of.
	 * @return ArrayList containing SimpleMember children
	 */
	protected static ArrayList getChildMembers(SimpleMember parent) throws CommonDashboardException {
    	String methodName = "getChildMembers(SimpleMember parent = " + parent + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

		ArrayList members = null;
		MemberIdentifier mi = null;
		try{
			// The parent's ID is used as a unique ID, with no DN given. parent must not be null,
			// because the error path below also reads its display name.
			mi = MemberIdentifierFactory.
				getInstance(null, parent.getID());
			members = getDescendants(mi);
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			// The parent's display name goes into the error message, so the user can see which
			// node failed to expand.
			Object[] params = {parent.getDisplayName()};
			throw new CommonDashboardException(
					"wmm.exception.parent.members",
					params, e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
    	return members;
	}
	
	/**
	 * Gets the user IDs of the employees that exist underneath the given parent ID.
	 * @param ID parent member ID
	 * @return ArrayList containing the sorted user IDs of the employees underneath the parent 
	 * 					 corresponding to the ID provided.
	 */
	protected static ArrayList getAllEmployeeChildren(String ID) throws CommonDashboardException {
    	String methodName = "getAllEmployeeChildren(String ID = " + ID + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		ArrayList members = null;
		try{
			members = getEmployeeChildren(ID);
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			throw new CommonDashboardException("wmm.exception.employee.data",
					e);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Gets the user IDs of the employees underneath the member ID given.
	 * @param ID parent member ID
	 * @return ArrayList Containing the sorted user IDs of the child employees
	 */
	private static ArrayList getEmployeeChildren(String ID) throws Exception{
    	String methodName = "getEmployeeChildren(String ID = " + ID + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
    	
    	MemberService ms = null;
    	MemberIdentifier mi = null;
		MemberSet employeeSet = null;
    	ArrayList members = new ArrayList();

		// The user ID attribute name is needed both to read values and to request them. Without it
		// the method returns an empty list and never contacts the registry.
		if(getUserIDAttribute() != null && getUserIDAttribute().length() > 0){
			ms = connect();
			mi = MemberIdentifierFactory.getInstance(null, ID);

			short[] returnTypes = {(short) 0};
			MemberIdentifierSet mis = null;
			try{
				mis = ms.getDescendantIdentifiers(mi, 
						(short) 1, (short) 1, 
						returnTypes);
				StringSet ss = StringSetFactory.getInstance(1);
				ss.add(getUserIDAttribute());
				employeeSet = ms.getMembers((short) 0, mis, 
					ss);
			}
			catch(MaxResultsExceededException mree){
				throw mree;
			}
	    	catch(Exception e){
	        	if (logger.isLoggable(WsLevel.INFO)){
	        		logger.logp(WsLevel.INFO, WmmWrapper.class.getName(),
	        				   methodName, "empty.employee.search.results", e);
	        	}
	    	}
		}
		
		if(employeeSet != null){
	    	MemberIterator mIT = employeeSet.iterator();
	    	while(mIT.hasNext()){
	    		Member member = mIT.next();
	    		Attribute emailAttr = member.getAttribute(getUserIDAttribute());
	    		// Employees without a user ID value are skipped, so the list can be shorter than
	    		// the number of descendants. The variable name aside, this reads the user ID
	    		// attribute.
	    		if(emailAttr != null){
	    			members.add(emailAttr.getValue().toString());
	    		}
	    	}

	    	// Plain string order is used, for example ["jdoe", "adams"] becomes ["adams", "jdoe"].
	    	Collections.sort(members);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Gets the parent ID of the child ID provided.
	 * @param childID (non-null) ID of the child member
	 * @return String unique ID of the parent, or null if there is none
	 */
	protected static String getParentID(String childID) throws CommonDashboardException {
    	String methodName = "getParentID(String childID = " + childID + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		MemberService ms = null;
		String parentID = null;
		MemberIdentifierList mil = null;
		try{
			ms = connect();
			mil = ms.getAncestorIdentifiers(
					MemberIdentifierFactory.getInstance(null, childID), 
					(short) 0, (short) 1);
			
			if (mil != null && mil.size() > 0){
				// Only the first ancestor returned is taken as the parent.
				parentID = mil.get(0).getMemberUniqueId();
			}
		}
		catch(MemberNotFoundException mnfe){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", mnfe);
	    	}
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
	    				   methodName, "Method Ended - return value = " + parentID);
	    	}
	    	return parentID;
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			// Every other failure, including a failed connection, is wrapped with the parent ID
			// key.
			throw new CommonDashboardException("wmm.exception.parent.id", e);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + parentID);
		}
    	return parentID;
	}
	
	/**
	 * Gets the unique ID of the root of the logged in user's hierarchy as a string.
	 * @param realm String containing the name of the member when logged in
	 * @return String unique ID of the root
	 */
	protected static String getRootIDString(String realm) 
		throws CommonDashboardException {
    	String methodName = "getRootIDString(String loggedInUser = " + realm + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

		MemberIdentifier rootID = null;
		String rootIDString = null;
		
		try{
			rootID = getRootID(realm);
			rootIDString = rootID.getMemberUniqueId();
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			// The same pass-through rule as in getRootMembers applies, so the unknown-user key is
			// not replaced by the root ID key.
			if(e instanceof CommonDashboardException){
				throw ((CommonDashboardException) e);
			}
			throw new CommonDashboardException("wmm.excepiton.root.id", e);
		}
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + rootIDString);
		}
    	return rootIDString;
	}
	
	/**
	 * Gets the highest parent ID of the loggedInUser parameter by following the first
	 * ancestor of each member upwards.  If the user has no parent, the user's own ID
	 * is returned.
	 * @param realm (non-null) name of the member when logged in
	 * @return MemberIdentifier corresponding to the root id
	 * @throws CommonDashboardException If the user is not in the registry.
	 */
	private static MemberIdentifier getRootID(String realm) throws Exception{
    	String methodName = "getRootID(String loggedInUser = " + realm + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

    	MemberIdentifier lastID = null;
		MemberService ms = connect();
		
		SearchCondition sc = SearchConditionFactory.getInstance();
		sc.setComparisonOperator((short) 0);
		sc.setValue(realm);
		AttributeSearchConditions asc = AttributeSearchConditionsFactory.
		getInstance(getUserIDAttribute());
		asc.addSearchCondition(sc);
		SearchCriteria scri = SearchCriteriaFactory.getInstance();
		scri.addAttributeSearchConditions(asc);
		
		if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
    				methodName, "SearchCondition sc = " + sc + 
					", AttributeSearchConditions asc = " + asc + ", " +
							"SearchCriteria scri = " + scri);
		}

		StringSet returnAttrs = StringSetFactory.getInstance(1);
		returnAttrs.add(getUserIDAttribute());
		
		MemberSet members = ms.search((short) 0, scri, 
			returnAttrs, 0, 0);
		
		if(members != null && !members.isEmpty()){
			// If several members carry the same user ID, only the first one the registry returns
			// is used.
			Member loggedInUser = members.iterator().next();
			
			MemberIdentifier parentID = loggedInUser.getParentMemberIdentifier();
			lastID = loggedInUser.getMemberIdentifier();
			// This walks up by taking the first ancestor of each member until one has no
			// ancestors; the last identifier reached is the root. For example, for a user under
			// unit U under organization O, the walk ends at O. A user with no parent returns its
			// own identifier.
			while(parentID != null){
				lastID = parentID;
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
							   methodName, "parentID = " + parentID + 
							   ", lastID = " + lastID);
				}
				MemberIdentifierList mil = ms.getAncestorIdentifiers(
						parentID, (short) 0, (short) 1);
				
				//if it has ancestors then keep searching
				if(mil != null && mil.size() > 0){
					parentID = mil.get(0);
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   methodName, "Root has not been found yet. : " +
								   "MemberIdentifier parentID = " + parentID);
					}
				}
				else{
					parentID = null;
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), methodName,
								"Root has been found.");
					}
				}
			}

			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
						   methodName, "Method Ended - return value = " + lastID);
			}
			return lastID;
		}
		else{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
						   methodName, "loggedInUser is not in the registry. " + 
						   		"Method Ended - return value = " + null);
			}
			Object[] params = {realm};
			// This key reaches the caller unchanged, because getRootMembers and getRootIDString
			// rethrow CommonDashboardException as it is.
			throw new CommonDashboardException("wmm.exception.no.loggedin.user",
					params);
		}
	}
	
	/**
	 * Gets all the employees, organizations and organizational units underneath
	 * the given member.
	 * @param mID Member ID.
	 * @return ArrayList containing members underneath the searched for member,
	 * 				or null if the ID is null.
	 */
	private static ArrayList getDescendants(MemberIdentifier mID) throws Exception{
    	String methodName = "getDescendants(MemberIdentifier memberId = " + mID + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		MemberService ms = null;
		MemberSet personSet = null;
		MemberSet orgSet = null;
		MemberSet orgUnitSet = null;
		
		// A null identifier gives null rather than an empty list, so callers must allow for both.
		if(mID == null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
						   methodName, "Method Ended - return value = " + null);
			}
			return null;
		}
		
		ms = connect();
		
		// Descendants of all three member types are requested together. The resulting identifier
		// set is then split by type through three separate getMembers calls below.
		short[] returnMbrTypes = {(short) 0, (short) 2, 
					(short) 3};
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
					   methodName, 
					   "short[] returnMbrTypes = " + returnMbrTypes);
		}
		
		try{
			MemberIdentifierSet mis = ms.getDescendantIdentifiers(mID, 
			(short) 0, (short) 1,
			returnMbrTypes);

			// The same identifier set is filtered by member type in each call. Passing null for
			// the attributes does not name any attribute to return.
			personSet = ms.getMembers((short) 0, mis, null);
			orgSet = ms.getMembers((short) 2, mis, null);
			orgUnitSet = ms.getMembers((short) 3, mis, null);
			
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(), 
				methodName, "MemberIdentifierSet descendants = " + mis + 
						", MemberSet personSet = " + personSet + 
						", MemberSet orgSet = " + orgSet + 
						", MemberSet orgUnitSet = " + orgUnitSet);
			}
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
	    	throw e;
		}
		
		ArrayList members = addChildrenToList(personSet, orgSet, orgUnitSet);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Converts the MemberSets into SimpleMembers and adds them to one ArrayList:
	 * organizations first, then organizational units, then employees.  A null
	 * parameter contributes no members.
	 * @param personSet Employees MemberSet
	 * @param orgSet Organization MemberSet
	 * @param orgUnitSet Organization Unit MemberSet
	 * @return ArrayList containing the members
	 */
	private static ArrayList addChildrenToList(MemberSet personSet,
								  MemberSet orgSet, MemberSet orgUnitSet) {
    	String methodName = "addChildrenToList(MemberSet personSet = " + personSet + 
		", MemberSet orgSet = " + orgSet + 
		", MemberSet orgUnitSet = " + orgUnitSet + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		ArrayList members = new ArrayList();

		// The order is fixed: organizations sorted, then units sorted, then employees in the order
		// the registry returned them, because mapEmployees does not sort. Callers that sort the
		// whole list afterwards, such as doOrgAndUnitSearch, replace this order.
		members.addAll(mapOrganizations(orgSet));
		members.addAll(mapOrganizationalUnits(orgUnitSet));
		members.addAll(mapEmployees(personSet));
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Creates a SimpleMember for each organization and adds it to an ArrayList,
	 * which is then sorted.
	 * @param orgSet set of organizations
	 * @return ArrayList containing all the members
	 */
	private static ArrayList mapOrganizations(MemberSet orgSet) {
		String methodName = "mapOrganizations(MemberSet orgSet = " + orgSet + ")";	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		ArrayList members = new ArrayList();
		if(orgSet != null){
			MemberIterator mi = orgSet.iterator();
			while(mi.hasNext()){
				Member member = mi.next();

				SimpleMember simpleMember = new SimpleMember();
				String id = member.getMemberIdentifier().
				getMemberUniqueId();
				simpleMember.setType("OrgType");
				simpleMember.setID(id);
				Object o = null;
				Attribute memberAttr = member.getAttribute(getOrgNameAttribute());
				if(memberAttr != null){
					simpleMember.setDisplayName(memberAttr.getValue().toString());
				}
				else{
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   "mapOrganizations()", "The org parameter does not exist.");
					}
					// An organization without a name attribute still appears in the list, with an
					// empty display name.
					simpleMember.setDisplayName("");
				}
				members.add(simpleMember);
			}
			Collections.sort(members);
		}
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Creates a SimpleMember for each organizational unit and adds it to an ArrayList,
	 * which is then sorted.
	 * @param orgUnitSet set of organizational units
	 * @return ArrayList containing all the members
	 */
	private static ArrayList mapOrganizationalUnits(MemberSet orgUnitSet) {
		String methodName = "mapOrganizationalUnits(MemberSet orgUnitSet = " + orgUnitSet + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

		ArrayList members = new ArrayList();
		if(orgUnitSet != null){
			MemberIterator mi = orgUnitSet.iterator();
			while(mi.hasNext()){
				SimpleMember simpleMember = new SimpleMember();
				Member member = mi.next();
				
				String id = member.getMemberIdentifier().
				getMemberUniqueId();
				simpleMember.setType("OrgUnitType");
				simpleMember.setID(id);
				Object o = null;
				Attribute memberAttr = member.getAttribute(getOrgUnitNameAttribute());
				if(memberAttr != null){
					simpleMember.setDisplayName(memberAttr.getValue().toString());
				}
				else{
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   "mapOrganizationalUnits()", "The orgUnit parameter does not exist.");
					}
					// An organizational unit without a name attribute still appears, with an empty
					// display name.
					simpleMember.setDisplayName("");
				}
				members.add(simpleMember);
			}
			Collections.sort(members);
		}
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Puts all the employee members from the MemberSet into an ArrayList.
	 * @param personSet set of employees
	 * @return ArrayList containing all the members.
	 */
	private static ArrayList mapEmployees(MemberSet personSet) {
		String methodName = "mapEmployees(MemberSet personSet = " + personSet + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		
		ArrayList members = new ArrayList();
		
		if(personSet != null){
			MemberIterator mi = personSet.iterator();
			while(mi.hasNext()){
				Member member = mi.next();
				
				String id = member.getMemberIdentifier().
				getMemberUniqueId();
				
				SimpleMember simpleMember = new SimpleMember();
				simpleMember.setType("EmpType");
				simpleMember.setID(id);
				// The attribute names read here must match those requested by doEmployeeSearch, or
				// the values come back empty.
				Attribute memberAttr = member.getAttribute(getUserIDAttribute());
				if(memberAttr != null){
					simpleMember.setUID(memberAttr.getValue().toString());
				}
				else{
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   methodName, "The uid parameter does not exist. : " +
								   	"SimpleMember simpleMember = " + simpleMember);
					}
					// Missing attributes become empty strings rather than null, so the display
					// name and later string use never see null.
					simpleMember.setUID("");
				}
				memberAttr = member.getAttribute(getLastNameAttribute());
				if(memberAttr != null){
					simpleMember.setLastName(memberAttr.getValue().toString());
				}
				else{
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   "mapEmployees()", "The last name attribute does not exist.");
					}
					simpleMember.setLastName("");
				}
				memberAttr = member.getAttribute(getFirstNameAttribute());
				if(memberAttr != null){
					simpleMember.setFirstName(memberAttr.getValue().toString());
				}
				else{
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   "mapEmployees()", "The first name attribute is null.");
					}
					simpleMember.setFirstName("");
				}
				memberAttr = member.getAttribute(getEmailAttribute());
				if(memberAttr != null){
					simpleMember.setEmail(memberAttr.getValue().toString());
				}
				else{
					simpleMember.setEmail("");
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, WmmWrapper.class.getName(),
								   "mapEmployees()", "Attribute emailAddress = " +
								   memberAttr);
					}
				}
				
				// The display name is always "last, first". For example, sn "Doe" and givenName
				// "Jane" give "Doe, Jane". With both names missing it is ", ".
				simpleMember.setDisplayName(
						simpleMember.getLastName() + ", " + simpleMember.getFirstName()
				);
				members.add(simpleMember);
			}
			
		}
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + members);
		}
		return members;
	}
	
	/**
	 * Gets the available attributes given the member type.  The member types
	 * are EmpType, OrgType, OrgUnitType specified in WMM.  It will
	 * then put these attributes into an arraylist.
	 * @param memberType String representing the member type
	 * @return ArrayList containing the available attribute names
	 * 					 for that member type.
	 * @throws CommonDashboardException If there was an exception retrieving the available attributes.
	 */
	protected static ArrayList getAvailableAttributes(String memberType)
		throws CommonDashboardException {
    	String methodName = "getAvailableAttributes(String memberType = " + memberType + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		ArrayList attributeNames = null;

		try{
			attributeNames = getAttributes(memberType);
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
			// The requested member type is passed as a message parameter, so the error text can
			// name it.
			Object[] params = {memberType};
			throw new CommonDashboardException("wmm.exception.available.attributes",
					params, e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + attributeNames);
		}
    	return attributeNames;
	}
	
	/**
	 * Gets all the attribute names for the member type given.  Each member type can
	 * contain different attributes.
	 * @param memberType SimpleMember type (EmpType, OrgType, OrgUnitType)
	 * @return ArrayList containing the available attribute names, or null if there are none.
	 */
	private static ArrayList getAttributes(String memberType) throws Exception{
    	String methodName = "getAttributes(String memberType = " + memberType + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}
		
		ArrayList attributeNames = null;
    	AttributeDefinitionIterator ai = null;
		AttributeDefinitionSet ads = null;
		
		MemberService ms = connect();
		try{
			// This empty set is replaced only for the three known type names. An unknown type leaves
			// it empty, and the method then returns null. A null type or a failed lookup raises an
			// exception.
			ads = AttributeDefinitionSetFactory.getInstance();
			if(memberType.equals("EmpType")){
			ads = ms.getAttributeDefinitions((short) 0, null);
			}
			else if(memberType.equals("OrgUnitType")){
				ads = ms.getAttributeDefinitions((short) 3, null);
			}
			else if(memberType.equals("OrgType")){
				ads = ms.getAttributeDefinitions((short) 2, null);
			}
			
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
	    	throw e;
		}

		ai = ads.iterator();
		while(ai.hasNext()){
			AttributeDefinition ad = ai.next();
			// The list is created only on the first definition, so a type with no definitions
			// gives null, not an empty list.
			if(attributeNames == null){
				attributeNames = new ArrayList();
			}
			attributeNames.add(ad.getName());
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended - return value = " + attributeNames);
		}
		return attributeNames;
	}
	
	/**
	 * Checks that the member service can be reached and its configuration data read.
	 * Failures are logged.
	 * @throws RemoteException 
	 */
	protected static void testWMMCredentials() throws RemoteException {		
		String methodName = "testWMMCredentials()";
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Started");
		}

    	MemberService ms = null;
		try{
			ms = connect();
		}
		catch(Exception e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
	    	throw new RemoteException(e.getMessage(), e);
		}
		
		// Only WMMException is caught here. A RemoteException from getConfigurationData reaches
		// the caller.
		try{
			ms.getConfigurationData();
		}
		catch(WMMException e){
	    	if (logger.isLoggable(WsLevel.SEVERE)){
	    		logger.logp(WsLevel.SEVERE, WmmWrapper.class.getName(),
	    				   methodName, "exception.occurred", e);
	    	}
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, WmmWrapper.class.getName(),
					   methodName, "Method Ended");
		}
	}
	
	/**
	 * @return name of the LDAP attribute holding the e-mail address
	 */
	private static String getEmailAttribute(){
		// The employee search requests this attribute and mapEmployees reads it, so changing it
		// affects both.
		return "ibm-primaryEmail";
	}
	
	/**
	 * @return name of the LDAP attribute holding the first name
	 */
	private static String getFirstNameAttribute(){
		// The search map key "givenName" is written separately in doEmployeeSearch. Changing this
		// name does not change that key.
		return "givenName";
	}
	
	/**
	 * @return name of the LDAP attribute holding the last name
	 */
	private static String getLastNameAttribute(){
		// The search map key "sn" is written separately in doEmployeeSearch.
		return "sn";
	}
	
	/**
	 * @return name of the LDAP attribute holding the organization name
	 */
	private static String getOrgNameAttribute(){
		// getSearchBases reads the map with the literal "o" after testing for this name, so the
		// two must stay equal.
		return "o";
	}
	
	/**
	 * @return name of the LDAP attribute holding the organizational unit name
	 */
	private static String getOrgUnitNameAttribute(){
		// getSearchBases reads the map with the literal "ou" after testing for this name, so the
		// two must stay equal.
		return "ou";
	}
	
	/**
	 * @return name of the LDAP attribute holding the user ID
	 */
	private static String getUserIDAttribute(){
		// This name is used both to match the logged-in user in getRootID and to read user IDs
		// from members, so it must hold the login name.
		return "uid";
	}

}
