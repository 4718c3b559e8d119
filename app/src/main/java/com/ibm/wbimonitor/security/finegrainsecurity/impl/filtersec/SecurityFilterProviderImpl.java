package com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.wbimonitor.security.beans.FgsSecurityFilterBean;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSRegistrationException;
import com.ibm.wbimonitor.security.finegrainsecurity.IDefaultSecurityFilterProvider;
import com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess;
import com.ibm.wbimonitor.security.spi.SecurityAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  This class provides an FGS implementation that uses the persisted filter set data.
 */
public class SecurityFilterProviderImpl implements IDefaultSecurityFilterProvider{
	
	public static final String COPYRIGHT =
        "Copyright IBM Corporation 2011."; 


	//  *********************************************
	// FGS Service Provider-independent info
	//  ********************************************* 
	private static final String className= SecurityFilterProviderImpl.class.getName();
	
	/** The NLS-enabled logger for messages tagged in MessageKeys to put into the log */
	protected static Logger logger = Logger.getLogger(
			SecurityFilterProviderImpl.class.getName(),
			"com.ibm.wbimonitor.security.messages");
	

	//  *******************************************
	// FGS Providers-specific metadata for the external registration
	//  *******************************************

	/**
	 *  returns the user-facing Name of the filter set security provider. Always null for this provider.
	 */
	@Override
	public String getFGSProviderName(){
		return null;
	}
	
	/**
	 *  returns the user-facing long tooltip-style Description of the filter set security. Always null for this provider.
	 */
	@Override
	public  String getFGSProviderDescription(){
		return null;
	}


	//  ************************************
	// FGS Provider-specific Information
	//  ************************************
	/**
	 * Method called by the Monitor Runtime So we know what models are supported by this FGS Provider.
	 * 
	 * @return a list of strings containing the supported models; always null for this provider
	 * 
	 * @throws FGSRegistrationException
	 *             if a general processing error occurs
	 */
	@Override
	public List<String> getSupportedModels() throws FGSRegistrationException{		
		return null;
	}
	
	/**
	 * Method called by the Monitor Runtime to retrieve the JSON security filters for the
	 * given model, for ALL entities (i.e., STORED in Data Store but NOT EVALUATED using entity-specific criteria) 
	 * 
	 * @param mcId  - the model for which the security filters are retrieved
	 * @return the model security filter set JSON object as returned by the data access layer
	 * 
	 * @throws FGSException
	 *             if a general processing error occurs
	 */
	@Override
	public JSONObject getModelSecurityFilters(String mcId) throws FGSException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "getModelSecurityFilters",
					 "Entry  modelId=" +mcId);
		// call DAO routine to get the JSON filterset object for the model
		FineGrainedSecurityAccess fgsAccess;	
		// A SQLException from opening data access is reported to FFDC and rethrown wrapped, so
		// callers only ever see FGSException.
		try {
			fgsAccess = new FineGrainedSecurityAccess();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "SecurityFilterProviderImpl::getModelSecurityFilters", "255", this,new Object[] {mcId});
			throw new FGSException(e);
		}
		
		// The empty object is replaced by whatever getSecurityFiltersForModel returns, so the
		// result is exactly what the data access layer gave.
		JSONObject filterset = new JSONObject();		
		try {					
			filterset=fgsAccess.getSecurityFiltersForModel(mcId);		
		}catch(DataAccessException dae){
			FFDCFilter.processException(dae, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getModelSecurityFilters", "252", this);
			fgsAccess.closeConnection();
			throw new FGSException(dae);
		}		
		fgsAccess.closeConnection();
		if (logger.isLoggable(Level.FINEST))
			logger.exiting(className, "getModelSecurityFilters",
					"return: " + filterset);
		return filterset;
	}
			

	/**
	 * Method called by the Query Runtime to retrieve the JSON security filter
	 * for the given model, monitoring context, user, and list of groups that
	 * the user is a member of.
	 * 
	 * @param sessionId -
	 *            represents the current user's session id.
	 * @param groupNames -
	 *            group names passed by the caller (only used for diagnostics)
	 * @param userUniqueName -
	 *            the DN of the current user
	 * @param userGroups -
	 *            the DNs of the groups the user is a member of; "$AllAuthenticatedUsers" is appended to it
	 * @param modelId -
	 *            the Model ID for the given filter
	 * @param mcId -
	 *            the Monitor Context ID for the given filter
	 * @return the top-level filter set JSON object containing the FilterArray and, for more than
	 *         one filter, the OR FilterOperator
	 * 
	 * @throws FGSException
	 *             if a general processing error occurs
	 */
	@Override
	public JSONObject getMCFilterSet(String sessionId, List<String> groupNames,
			String userUniqueName, List<String> userGroups, String modelId,
			String mcId) throws FGSException{
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "getMCFilterSet",
					 "Entry  userDN=" +userUniqueName + "  GroupDNs="+userGroups +"   modelId="+modelId+"   mcId="+mcId );
		
		FineGrainedSecurityAccess fgsAccess;	
		try {
			fgsAccess = new FineGrainedSecurityAccess();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "SecurityFilterProviderImpl::getMCFilterSet", "254", this,new Object[] {sessionId,groupNames,userUniqueName, userGroups,modelId,mcId});
			throw new FGSException(e);
		}	
		
			// build up response object as a set of nested single-filter or multiple filter objects
			JSONObject returnSecFilterSetJSONObj = new JSONObject();
			JSONArray securityFilterArray = new JSONArray();
			
			// Lookups key filters on "/<modelId>/<mcId>". For example, model "M1" and context
			// "MC2" give "/M1/MC2".
			String uniqueMCId="/"+modelId+"/"+mcId;
				
			// now query for FGS filter-sets for a given Monitor Context, starting with User DN, then all Groups

			String filterSetValue=null;
			JSONObject entityFilterObj;  
			JSONObject persistedJSON;
			JSONObject securityFilter = null;
			// Each lookup overwrites this bean. A null result means the entity has no filter
			// defined, and that entity is skipped.
			FgsSecurityFilterBean fgsFilterBean =new FgsSecurityFilterBean();
			String entityDN=null;
			// With a null user DN, only group filters are collected, and the result may hold an
			// empty FilterArray.
			if(userUniqueName!=null){
				try {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, "getMCFilterSet",
								"Adding security for User: " + userUniqueName);
					// fetch indicated (User) entity's filter-set for a given Monitor Context
					 fgsFilterBean=fgsAccess.getFGSSecurityFilterByModelId_McID_Entity(uniqueMCId, userUniqueName,"User");
				}catch(SecurityAccessException sae){
					FFDCFilter.processException(sae, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet", "70", this);
					// A failed user lookup aborts the whole request; no partial filter set is
					// returned.
					fgsAccess.closeConnection();
					throw new FGSException (sae);
				}
				
				//  determine if we got valid indication of filter set for a given entity, if not - proceed to query for filter-set for the next entity type 
				if(fgsFilterBean!=null){
					// put user Security filter in the list of objects to be returned
					filterSetValue=fgsFilterBean.getFilterValue();
					// add entry for current User
					entityFilterObj=new JSONObject();
					persistedJSON= new JSONObject();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, "getMCFilterSet",
								"Fine Grained Security Filter retrieved from persistence: " + filterSetValue);

					try {
						// The stored filter text is parsed as JSON. A parse failure ends the whole
						// request with FGSException rather than skipping this entity.
						persistedJSON = (JSONObject) ResourceUtils.getJSONArtifact(filterSetValue);
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className, "getMCFilterSet",
									"Fine Grained Security Filter JSON: " + persistedJSON);
					} catch (IOException ioe) {
						FFDCFilter.processException(ioe, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet",
												"84", this);
						fgsAccess.closeConnection();
						throw new FGSException(ioe);
					}
												
					
					// add entry for current User
					entityFilterObj.put("UserDN",fgsFilterBean.getEntityId());

					// The stored indicator is numeric. 0 maps to false and any other value, such
					// as 1, maps to true.
					if (fgsFilterBean.getDisplayIndicator().shortValue()==(short)0){
						entityFilterObj.put("DisplayFGSIndication",false);
					}else{
						entityFilterObj.put("DisplayFGSIndication",true);
					}

					// The entry now has the shape {"UserDN": dn, "DisplayFGSIndication": flag,
					// "FilterSet": {...}}.
					entityFilterObj.put("FilterSet",persistedJSON);

					// replace any Security attributes that may exist inside of a current filter-set
					try{
						// Security attributes are resolved for the requesting user. The returned
						// object, not entityFilterObj, is what goes into the result.
						securityFilter=FineGrainedSecurityUtility.replaceSecurityAttributes(entityFilterObj, userUniqueName);
					}catch(SecurityAccessException sae){
						FFDCFilter.processException(sae, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet", "189", this);
						fgsAccess.closeConnection();
						throw new FGSException (sae);
					}
					// add filter for current User to the list of filter sets for this request, after SecurityAttributes replacements are done 
					securityFilterArray.add(securityFilter);															
				}
			}
			
			// add $AllAuthenticatedUsers group as the last entry of the Groups list
			if (userGroups!=null)
				userGroups.add("$AllAuthenticatedUsers");
			
		

			// The caller's userGroups list has been changed in place and now ends with
			// "$AllAuthenticatedUsers". The flag makes every group listed after that name be
			// skipped. The name is matched case-insensitively, so if the caller's list already
			// held it, the groups after that earlier position are not queried.
			boolean allIsValue=false;
			if (userGroups!=null){
				// going though the list of groups (user belongs to) to query for FGS filter sets. Filters will ONLY be included for groups that have explicitly defined filter values

				for (int i=0;i<userGroups.size();i++){
					// Entries are appended in list order. FilterArray therefore holds the user
					// entry first, then the groups in the caller's order, with
					// "$AllAuthenticatedUsers" last.
					entityDN=userGroups.get(i);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, "getMCFilterSet",
								"Adding security for Group: " + entityDN);

					// small optimization. Make sure we are NOT processing the list of groups anymore if we already processed the Global Group Filter
					if(!allIsValue){
						// once the $AllAuthenticatedUsers group is reached, no further groups are fetched
						if(entityDN.equalsIgnoreCase("$AllAuthenticatedUsers")){
							// The flag is set before the lookup, so the "$AllAuthenticatedUsers"
							// group itself is still queried.
							allIsValue=true;
						}

						try {
							//find FGS Filter Set, if any for a given group
							fgsFilterBean=fgsAccess.getFGSSecurityFilterByModelId_McID_Entity(uniqueMCId, entityDN,"Group");
						}catch(SecurityAccessException sae){
							FFDCFilter.processException(sae, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet", "108", this);
							// Any group lookup failure aborts the request, even when earlier
							// entries were already collected.
							fgsAccess.closeConnection();
							throw new FGSException (sae);
						}

						//  determine if we got valid  FGS Filter Set for a given entity, if not - proceed to query for the next filter-set, if exists  
						if(fgsFilterBean!=null){
							// put group Security filter in the list of objects to be returned
							filterSetValue=fgsFilterBean.getFilterValue();
							// add entry for current Group
							entityFilterObj=new JSONObject();
							persistedJSON= new JSONObject();
							if (logger.isLoggable(WsLevel.FINER))
								logger.logp(WsLevel.FINER, className, "getMCFilterSet",
										"Fine Grained Security Filter retrieved from persistence: " + filterSetValue);
							try {
								persistedJSON = (JSONObject) ResourceUtils.getJSONArtifact(filterSetValue);
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER, className, "getMCFilterSet",
											"Fine Grained Security Filter JSON: " + persistedJSON);
						  } catch (IOException ioe) {
							FFDCFilter.processException(ioe, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet",
													"124", this);
							fgsAccess.closeConnection();
							throw new FGSException(ioe);
						}
						
						
							// add entry for current Group
							entityFilterObj.put("GroupDN",fgsFilterBean.getEntityId());

							// This uses the same numeric mapping as the user entry: 0 is false,
							// anything else is true.
							if (fgsFilterBean.getDisplayIndicator().shortValue()==(short)0){
								entityFilterObj.put("DisplayFGSIndication",false);
							}else{
								entityFilterObj.put("DisplayFGSIndication",true);
							}
							// Group entries carry "GroupDN" where user entries carry "UserDN"; the
							// other two keys are the same.
							entityFilterObj.put("FilterSet",persistedJSON);

							// replace any Security attributes that may exist inside of a current filter-set
							try{
								// Group filters are also resolved against the user's DN, not the
								// group's DN, so the attribute values reflect the requesting user.
								securityFilter=FineGrainedSecurityUtility.replaceSecurityAttributes(entityFilterObj, userUniqueName);
							}catch(SecurityAccessException sae){
								FFDCFilter.processException(sae, "com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl.getMCFilterSet", "189", this);
								fgsAccess.closeConnection();
								throw new FGSException (sae);
							}
							// add filter currently processed for current Group to the list of filter sets for this request, after SecurityAttributes replacements are done 
							securityFilterArray.add(securityFilter);											
							
						}

					}
				}
			}
			
			// if merged filter contains at least two filter-set values, we have to join them by using OR operator		
			if(securityFilterArray.size()>1){
	
				// FilterOperator is present only with two or more entries. One entry gives
				// {"FilterArray":[e]}, and none gives an empty FilterArray. A user filter plus one
				// group filter gives {"FilterOperator":"OR","FilterArray":[user, group]}.
				returnSecFilterSetJSONObj.put("FilterOperator","OR" );						
			}
	
			// add  filter array into  returnSecFilterSetJSONObj
	
			returnSecFilterSetJSONObj.put("FilterArray",securityFilterArray );

			// close the DB connection
			fgsAccess.closeConnection();
				
		if (logger.isLoggable(Level.FINEST))
			logger.exiting(className, "getMCFilterSet",
				"return: " + returnSecFilterSetJSONObj);
		// When no exception is thrown, the result is never null and always has a FilterArray key.
		return returnSecFilterSetJSONObj;	
	}

	/**
	 * Returns the identifier of the last Monitor Context filter.
	 * @return always null for this provider
	 */
	public String getLastMCFilterIdentifier(String mcId){
		
		return null;
	}
	
}
