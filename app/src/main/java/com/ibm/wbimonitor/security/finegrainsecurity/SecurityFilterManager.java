package com.ibm.wbimonitor.security.finegrainsecurity;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.finegrainsecurity.impl.filtersec.SecurityFilterProviderImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

public class SecurityFilterManager extends SecurityManagerBase {

	public static final String COPYRIGHT = "Copyright Example Corporation 2010, 2012.";
	private static final String CLASSNAME = SecurityFilterManager.class.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME);
	private static SecurityFilterManager INSTANCE;

	/**
	 * Create an instance of the Security filter Registration manager instance
	 * used to retrieve persisted information about fine grain securiry 
	 * filter providers
	 * @throws FGSRegistrationException
	 */
	private SecurityFilterManager() throws FGSRegistrationException{
		super("com.ibm.wbimonitor.repository.security-filter-provider");
		// SecurityFilterProviderImpl is registered as the default provider for this manager.
		this.addDefaultSecurityProvider(new SecurityFilterProviderImpl());
	}

	/**
	 * Return the singleton instance of the Security Filter Manager
	 * @throws FGSRegistrationException
	 */
	public static synchronized SecurityFilterManager getInstance() throws FGSRegistrationException{
		// The instance is created on the first call and reused afterwards.
		if(INSTANCE == null){
			INSTANCE = new SecurityFilterManager();
		}
		return INSTANCE;
	}

	@Override
	protected boolean isValidSecurityProvider(Object object){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "isValidSecurityProvider(Object object)", new Object[]{object});
		}
		boolean ret = false;
		// Only ISecurityFilterProvider instances are accepted. This matches the cast used for
		// non-default providers in the lookups below.
		if(object instanceof ISecurityFilterProvider){
			ret = true;
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "isValidSecurityProvider(Object object)", ret);
		}
		return ret;
	}

	/**
	 * Is the current FGS provider the default security filter provider
	 * @param modelId
	 * @throws FGSRegistrationException 
	 */
	public boolean isMonitorFGSProvider(String modelId) throws FGSRegistrationException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "isMonitorFGSProvider(String modelId)", new Object[]{modelId});
		}
		IFineGrainSecurityProvider provider = this.getFGSProvider(modelId);
		boolean result = false;
		// True only when the provider for the model implements IDefaultSecurityFilterProvider.
		if(provider instanceof IDefaultSecurityFilterProvider){
			result = true;
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "isMonitorFGSProvider(String modelId)", result);
		}
		return result;
	}

	/**
	 * Get the table security filters and any security filters required by parent monitoring
	 * contexts
	 * @param USR_modelId - the model id as used in the URL
	 * @param USR_mcId - the monitoring context id used in the URL
	 * @param userDN 
	 * @param userId 
	 * @return the filter sets and the monitoring context and the filters associated with it and its parent
	 * monitoring contexts
	 * @throws FGSRegistrationException 
	 * @throws FGSException 
	 * @throws FGSWSSecException 
	 */
	public JSONObject getMCFilters(String USR_modelId, String USR_mcId, String userDN, String userId) throws FGSRegistrationException, FGSException, FGSWSSecException{

		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getMCFilters(String modelId, String mcId, String userDN, String userId)", new Object[]{USR_modelId, USR_mcId, userDN, userId});
		}

		// The user id, group CNs, user DN and group DNs in this bean are passed to the provider
		// for each MC in the chain.
		UserInfoBean userInfo = getUserInfo(userDN, userId);
		JSONObject result = getMCFiltersForUser(USR_modelId, USR_mcId, userInfo);

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getMCFilters(String modelId, String mcId, String userDN, String userId)", result);
		}

		return result;
	}

	/**
	 * Return the model security filters
	 * @throws FGSRegistrationException 
	 * @throws FGSException 
	 */
	public String getModelSecurityFilters(String USR_modelId) throws FGSRegistrationException, FGSException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getModelSecurityFilters(String modelId)", USR_modelId);
		}

		String result = null;

		IFineGrainSecurityProvider provider = this.getFGSProvider(USR_modelId);


		try {

			String filters = null;
			// Default providers return filters that are converted to a JSON string. Any other
			// provider already returns a string.
			if(provider instanceof IDefaultSecurityFilterProvider){
				filters = this.getJSONString(((IDefaultSecurityFilterProvider)provider).getModelSecurityFilters(USR_modelId));	
			}
			else{
				filters = ((ISecurityFilterProvider)provider).getModelSecurityFilters(USR_modelId);
			}

			// A null, empty or whitespace-only answer from the provider becomes
			// {"SecurityFilterArray":[]}. Callers never receive null or blank text.
			if(filters == null || filters.trim().isEmpty()){
				filters = getEmptyModelFilters();
			}

			result = filters;

		} catch (Exception e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.security.finegrainsecurity.SecurityFilterManager.getModelSecurityFilters",
					"131", this);
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getModelSecurityFilters(String modelId)", FGSMessages.getMessage("CWMDS6661E", USR_modelId), e);
			}
			throw new FGSException(e);
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getModelSecurityFilters(String modelId)", result);
		}

		return result;

	}

	/**
	 * Get the security filters for the specified MC and its parent MCs
	 * @param USR_modelId
	 * @param USR_mcId
	 * @param userInfo - user info bean
	 * @throws FGSException 
	 * @throws FGSRegistrationException 
	 */
	private JSONObject getMCFiltersForUser(String USR_modelId, String USR_mcId, UserInfoBean userInfo) throws FGSRegistrationException, FGSException{

		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getMCFiltersForUser(String modelId, String mcId, UserInfoBean userInfo)", new Object[]{USR_modelId, USR_mcId, userInfo});
		}

		RepositoryAccess reposAccess = null;
		JSONObject result = null;
		IFineGrainSecurityProvider provider = this.getFGSProvider(USR_modelId);

		try {
			reposAccess = new RepositoryAccess();

			long versionId =  getVersionId(reposAccess, USR_modelId, USR_mcId);

			// The result has this shape:
			// {"ModelID":m,"MCID":c,"FilterSets":[{"MCID":c,"FilterSet":{...}},{"MCID":parentOfC,"FilterSet":{...}}]}.
			result = new JSONObject();		

			result.put("ModelID", USR_modelId);
			result.put("MCID", USR_mcId);

			JSONArray jsonFilterSets = new JSONArray();

			//Add the security filters for the MC and its parents
			String currentUSR_mcId = USR_mcId;
			// Walks from the requested MC up through each parent. FilterSets therefore always
			// holds the requested MC first and the top-level MC last. The loop always runs at
			// least once, so even a top-level MC gets one entry.
			do{
				JSONObject jsonFilterSetMC = new JSONObject();
				jsonFilterSetMC.put("MCID", currentUSR_mcId);
				
				JSONObject filtersJSON;
				String filters = null;
				// Default providers return a JSONObject directly. Any other provider returns a
				// string that has to be parsed here.
				if(provider instanceof IDefaultSecurityFilterProvider){
					filtersJSON = ((IDefaultSecurityFilterProvider)provider).getMCFilterSet(
							userInfo.getUserId(), userInfo.getGroupCNs(), userInfo.getUserDN(), userInfo.getGroupDNs(), USR_modelId, currentUSR_mcId);
				}
				else{
					filters = ((ISecurityFilterProvider)provider).getMCFilterSet(
							userInfo.getUserId(), userInfo.getGroupCNs(), userInfo.getUserDN(), userInfo.getGroupDNs(), USR_modelId, currentUSR_mcId);
					filtersJSON = getJSONObject(filters);
				}
				// A null result is replaced with an empty FilterSet, so every entry in FilterSets
				// always has a FilterArray.
				if(filtersJSON != null){
					jsonFilterSetMC.put("FilterSet", filtersJSON);
				}
				else{
					jsonFilterSetMC.put("FilterSet", getEmptyFilterSet());
				}

				jsonFilterSets.add(jsonFilterSetMC);

				//Get the URI ID for the current parents internal ID (note this call will return null for the top level parent MC)
				String CURRENT_reposId = ResourceUtils.convertURIIdToReposId(USR_modelId, currentUSR_mcId);
				// The same versionId is used for every ancestor, so the whole chain is read from
				// the version in which the requested MC was found.
				String currentParentInternalId = reposAccess.getParentMcIdByMCId(CURRENT_reposId, versionId);
				// The loop ends when this returns null, which happens once the top-level MC has no
				// parent.
				currentUSR_mcId = ResourceUtils.convertReposIdToFeedId(currentParentInternalId);

			} while(currentUSR_mcId != null);

			result.put("FilterSets", jsonFilterSets);

		} catch (Exception e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.security.finegrainsecurity.SecurityFilterManager.getMCFilters",
					"165", this);
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCFiltersForUser(String modelId, String mcId, UserInfoBean userInfo)", FGSMessages.getMessage("CWMDS6655E", new Object[]{USR_modelId, USR_mcId, userInfo}), e);
			}
			// Any failure, including an MC that does not exist, is logged and rethrown as an
			// FGSException. The finally block still closes the repository connection.
			throw new FGSException(e);
		}
		finally{
			// The connection is null only if the RepositoryAccess constructor itself failed.
			if(reposAccess != null){
				reposAccess.closeConnection();
			}
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getMCFiltersForUser(String modelId, String mcId, UserInfoBean userInfo)", result);
		}

		return result;
	}

	/**
	 * Get the model filters that are empty
	 */
	public String getEmptyModelFilters(){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getEmptyModelFilters()");
		}
		String result = "{\"SecurityFilterArray\":[]}";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getEmptyModelFilters()", result);
		}

		return result;
	}
	
	/**
	 * Return the structure for an MC and its parent MCs with empty filter sets 
	 * @param USR_modelId - the ID of the model
	 * @param USR_mcId - the ID of the monitoring context
	 * @throws FGSException 
	 */
	public JSONObject getEmptyMCFilters(String USR_modelId, String USR_mcId) throws FGSException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getEmptyMCFilters(String modelId, String mcId)", new Object[]{USR_modelId, USR_mcId});
		}
		RepositoryAccess reposAccess = null;
		JSONObject result = null;
		try {
			reposAccess = new RepositoryAccess();

			// The repository is still needed here, both to check that the MC exists and to walk
			// its parents, even though no filters are read.
			long versionId =  getVersionId(reposAccess, USR_modelId, USR_mcId);

			result = new JSONObject();		

			result.put("ModelID", USR_modelId);
			result.put("MCID", USR_mcId);

			JSONArray jsonFilterSets = new JSONArray();

			//Add the security filters for the MC and its parents
			String currentUSR_mcId = USR_mcId;
			// Builds the same MC-to-top-level chain as getMCFiltersForUser, but every FilterSet is
			// empty.
			do{
				JSONObject jsonFilterSetMC = new JSONObject();
				jsonFilterSetMC.put("MCID", currentUSR_mcId);

				jsonFilterSetMC.put("FilterSet", getEmptyFilterSet());

				jsonFilterSets.add(jsonFilterSetMC);

				//Get the USR ID for the current parents internal ID (note this call will return null for the top level parent MC)
				String CURRENT_reposId = ResourceUtils.convertURIIdToReposId(USR_modelId, currentUSR_mcId);
				String currentParentInternalId = reposAccess.getParentMcIdByMCId(CURRENT_reposId, versionId);
				currentUSR_mcId = ResourceUtils.convertReposIdToFeedId(currentParentInternalId);
			} while(currentUSR_mcId != null);

			result.put("FilterSets", jsonFilterSets);

		} catch (Exception e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.security.finegrainsecurity.SecurityFilterManager.getEmptyMCFilters",
					"216", this);
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getEmptyMCFilters(String modelId, String mcId)", FGSMessages.getMessage("CWMDS6655E", new Object[]{USR_modelId, USR_mcId, "none"}), e);
			}
			throw new FGSException(e);
		}
		finally{
			if(reposAccess != null){
				reposAccess.closeConnection();
			}
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getEmptyMCFilters(String modelId, String mcId)", result);
		}

		return result;
	}
	
	/**
	 * Get the version ID for the specified model and MC
	 * @param reposAccess the repository access object
	 * @param USR_modelId the ID of the model as used in the URI
	 * @param USR_mcId the ID of the MC as used in the URI
	 * @return the version ID
	 * @throws MonitorObjectNotFoundException
	 * @throws DataAccessException
	 * @throws FGSException 
	 */
	private long getVersionId(RepositoryAccess reposAccess, String USR_modelId, String USR_mcId) throws MonitorObjectNotFoundException, DataAccessException, FGSException{
		// Prepends "/" to turn the URI model id into a repository model id, then returns the first
		// version, in the order getModelVersions gives them, in which the MC can be found. If
		// there are no versions, or the MC is in none of them, an FGSException is thrown.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getModelVersion(RepositoryAccess reposAccess, String modelId, String mcId)", new Object[]{reposAccess, USR_modelId, USR_mcId});
		}
		//Convert the modelId to the format required by the repository services APIs
		String reposModelId = "/"+USR_modelId;
		// Check for this model id's versions
		long modelVersions[] = reposAccess.getModelVersions( reposModelId );

		//Convert the MC ID from URI format to repos format
		String reposMCid = ResourceUtils.convertURIIdToReposId(USR_modelId, USR_mcId);

		//Try and get the specific MC by iterating through model versions until we find one that works
		for (long currVersion : modelVersions)
		{
			// A MonitorObjectNotFoundException here only means the MC is not in this version. It
			// is recorded through FFDC and the next version is tried, so one missing version does
			// not end the search.
			try
			{
				// Try and retrieve the monitor context of the specified version
				reposAccess.getMCInfo( reposMCid, currVersion );
				return currVersion;
			}
			catch (MonitorObjectNotFoundException e) {
				//The MC isn't in this version, so record it and try the next version
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.security.finegrainsecurity.SecurityFilterManager.getModelVersion(RepositoryAccess reposAccess, String modelId, String mcId)",
						"216", this);
			}
		}

		//We havn't found a version for the model and MC we're looking for so throw an exception
		throw new FGSException("Monitoring context requiring the security filters does not exist");
	}

	/**
	 * Return an empty filter set
	 */
	private JSONObject getEmptyFilterSet(){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.entering(CLASSNAME, "getEmptyFilterSet()");
		}
		JSONObject result = new JSONObject();
		// A new object is created on each call, so no two entries share one FilterSet instance.
		result.put("FilterArray", new JSONArray());

		if(logger.isLoggable(WsLevel.FINER)){
			logger.exiting(CLASSNAME, "getEmptyFilterSet()", result);
		}
		return result;
	}

}
