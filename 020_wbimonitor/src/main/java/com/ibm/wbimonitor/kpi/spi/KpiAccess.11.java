package com.ibm.wbimonitor.kpi.spi;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiKey;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.XPathHelper;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MetaKpiCache;
import com.ibm.wbimonitor.persistence.MetaKpiPersonalized;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSRegistrationException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSWSSecException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiAccess extends BaseAccess {
	
final private static String className = KpiAccess.class.getName();

    protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(), "com.ibm.wbimonitor.kpi.spi.messages");
    
    private ServerContext ctx = null;
         
    // Cache for the calculated KPIs
    private HashMap<KpiKey, KpiBean> calculatedKpiCache = new HashMap<KpiKey, KpiBean>();
    
/*
 * Applies the Fine Grained Security filter of the user to the KPI bean and
 * retrieves the KPI cache value that matches the hash of that filter.
 */	

public KpiBean checkAndApplyFineGrainedSecurity(KpiBean kpiBean, String kpiId, long version, String userDn, boolean noPersist) throws KpiAccessException, PersistenceException, DataAccessException
{
	if (logger.isLoggable(WsLevel.FINER))
    	logger.logp(WsLevel.FINER,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Entry");
    
	// The metamodel and the FGS service take feed IDs, while FilterHelper below takes the
	// repository IDs from the bean.
	String feedModelId = ResourceUtils.convertReposIdToFeedId(kpiBean.getModelId());
	String feedAggregatedMcId = ResourceUtils.convertReposIdToFeedId(kpiBean.getAggregatedMcId());
	
	Model modelBean = null;
	try {
		modelBean = MetaModelPersistenceManager.getDEFAULT().getMetaModel(feedModelId);
	} catch (MetaModelPersistenceException ex) {
        throw new KpiAccessException(ex);		
	} 
	
	boolean noFGSFilters = false;
	// A model with no recorded filter update is treated as having no FGS filters at all. This flag
	// is passed to the FGS service and lets non-aggregated KPIs skip the child-KPI walk.
	if (modelBean.getFGSLastUpdateSecFilter() == null)
	{
		noFGSFilters = true;
		
    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained Security Filter is not active for Model: " + feedModelId);		
	}
	else
	{
    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Last Update to the Fine Grained Security Filter for Model: " + feedModelId + " was " + new UTCDate(modelBean.getFGSLastUpdateSecFilter().getTimeInMillis()));		
	}
	
	// Only aggregated KPIs get filters from their monitoring context. Other KPIs take a filter
	// string built from the child KPIs in their calculated expression.
	if (kpiBean.getKpiCalcMethod().equals("aggregated"))
	{	
		JSONObject kpiFilterJSON = new JSONObject();
		try {	
			// With a null userDn the filters are fetched without a DN; otherwise they are fetched
			// for that DN.
			if (userDn == null)
			{
				kpiFilterJSON = FGSAuthorizationService.getMCFilters(feedModelId, feedAggregatedMcId, noFGSFilters);
			}
			else
			{
				kpiFilterJSON = FGSAuthorizationService.getMCFiltersForUserDN(feedModelId, feedAggregatedMcId, userDn, noFGSFilters);
			}
			
        	if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter: " + kpiFilterJSON);
		} catch (FGSRegistrationException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4683", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		} catch (FGSWSSecException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4689", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		} catch (FGSException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4695", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		}
		
		boolean singleVersion = true;
		// Any value other than "singleVersion" is handled as version-spanning.
		if (!kpiBean.getVersionAggregation().equals("singleVersion"))
		{
			singleVersion = false;
		}
		
		JSONObject parsedFilter  = FilterHelper.preprocessJSONFilter(monrepos.getConnection(), kpiBean.getModelId(), kpiBean.getMcId(), kpiBean.getVersion(), kpiFilterJSON, singleVersion,
					kpiBean.getSchemaName());
		
		// A null filter means no filter applies to this KPI. The user's personalized entry is
		// removed and the bean is returned as is, without setting or hashing any filter.
		if (parsedFilter == null)
		{
			// there was no matching filter for this KPI Bean
			
			if ((ctx != null) && (ctx.getAuthorizationContext() != null))
			{
				// delete the personalized entry of the user if one exists
				
				String userDNFromContext = ctx.getAuthorizationContext().getUserDN();

				if (userDNFromContext != null)
				{
					MetaKpiPersonalized personalizedKpi = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (personalizedKpi != null)
					{
						if (logger.isLoggable(WsLevel.FINEST))
				        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Deleting fine grained security entry for KPI ID: " + kpiId + "  version: " + version + "  userDN: " + userDNFromContext);
					
						monrepos.deleteMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);					
					}
				}
			}

			return kpiBean;
		}
		else
		{
			String sqlString = FilterHelper.convertJSONFilterToSQL(monrepos.getConnection(), kpiBean.getModelId(), kpiBean.getMcId(), kpiBean.getVersion(), parsedFilter,
					singleVersion, kpiBean.getSchemaName());
		
			// The mask is reset first and set again only when a filter applies and the user may
			// not update the KPI.
			kpiBean.setFineGrainedSecurityMaskAttibutes(false);

		   // A parsed filter that yields no SQL leaves FGS inactive, and the shared KPI value is
		   // kept.
		   if (sqlString != null)
		   {
			   Boolean displayFGSIndication = null;
			   
			   if (parsedFilter.containsKey("DisplayFGSIndication"))
			   {
				   displayFGSIndication = (Boolean) parsedFilter.get("DisplayFGSIndication");
				   if (displayFGSIndication != null)
				   {
				      kpiBean.setDisplayIndication(displayFGSIndication);
				   }
			   }
				  
			  kpiBean.setFineGrainedSecurityActive(true);
			  kpiBean.setFineGrainedSecurityFilterJSON(parsedFilter);
			  kpiBean.setFineGrainedSecurityFilter(sqlString);
			  
			  // The digest is MD5 over the SQL filter with every space removed, so two filters
			  // that differ only in spaces get the same hash and share one cache row.
			  BigInteger hashValue = new BigInteger("0");

			  try {
				 // getBytes() uses the platform default charset, so non-ASCII filter text can hash
				 // differently on servers with different defaults.
				 ByteArrayInputStream fgsFilterStream = new ByteArrayInputStream(sqlString.replaceAll(" ", "").getBytes());
				  
				 MessageDigest md = MessageDigest.getInstance("MD5");
				  
				 hashValue = KpiUtility.hashOfInputStream(fgsFilterStream, md);
				  
				 kpiBean.setFineGrainedSecurityFilterHash(hashValue);				  
			  } catch (NoSuchAlgorithmException ex) {
				  FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
				            "731",
				            this, new Object[] { kpiId, version, userDn, kpiBean, noPersist });						
					throw new KpiAccessException(ex);
			  } catch (IOException ex) {
				  FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
				            "735",
				            this, new Object[] { kpiId, version, userDn, kpiBean, noPersist });						
					throw new KpiAccessException(ex);
			  }				 
				  
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter was detected");
			  
			  if(!this.isUserAuthorizedForUpdate(kpiBean))
			  {
				  kpiBean.setFineGrainedSecurityMaskAttibutes(true);
			  }
		   }		
		}
	}
	else
	{
		// A hash of zero stays when no child filter is found; a found filter replaces it.
		kpiBean.setFineGrainedSecurityFilterHash(new BigInteger("0"));
		
		kpiBean.setFineGrainedSecurityMaskAttibutes(false);

		// if no filters then we don't need to worry about FGS
		if (!noFGSFilters)
		{
		  // The trailing true argument and the helper's filter string are what drive FGS for
		  // calculated KPIs.
		  XPathHelper xpathHelper = new XPathHelper();
		  xpathHelper.getChildKpisFromXpathExpression(this, kpiBean.getCalculatedKpiExpression(), 
							kpiBean.getModelId(), kpiBean.getVersion(), kpiBean, ctx, true);
	
		  String fgsFilterValueString = xpathHelper.getFgsFilterString();
	
		  String aggregateKpiMcValue = null;
	
		  if (fgsFilterValueString != null)
		  {
			  kpiBean.setFineGrainedSecurityActive(true);
			  kpiBean.setFineGrainedSecurityFilter(fgsFilterValueString);
			  
			  try {
			      ByteArrayInputStream fgsFilterStream = new ByteArrayInputStream(fgsFilterValueString.replaceAll(" ", "").getBytes());
				  
				  MessageDigest md = MessageDigest.getInstance("MD5");
				  
					BigInteger hashValue = KpiUtility.hashOfInputStream(fgsFilterStream, md);
					
					kpiBean.setFineGrainedSecurityFilterHash(hashValue);
					
				} catch (NoSuchAlgorithmException ex) {
					        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
			            "731",
			            this);
			        throw new KpiAccessException(ex);
				} catch (IOException ex) {
					        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
			            "735",
			            this);
			        throw new KpiAccessException(ex);
				}
	        
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter was detected");
			  
			  if(!this.isUserAuthorizedForUpdate(kpiBean))
			  {
				  kpiBean.setFineGrainedSecurityMaskAttibutes(true);
			  }
		  }
		}
	}
	
	// Once a filter is active, the unfiltered shared value and time are dropped. They come back
	// only from a cache row stored under this filter hash, so with no such row the bean has no
	// value.
	if (kpiBean.isFineGrainedSecurityActive())
	{
		// clear out KPI value and last calculated time
		
		kpiBean.setKpiCacheValue(null);
		kpiBean.setKpiLastCalculationTime(null);
		
		MetaKpiCache metaCache = null;

    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Retrieving KPI Cache value using Fine Grained Security Hash value: " + kpiBean.getFineGrainedSecurityFilterHash());
	
		if (kpiBean.getFineGrainedSecurityFilterHash() != null)
		{
			// The cache row is looked up by longValue() of the hash, which keeps only the
			// low-order 64 bits of the 128-bit MD5 digest; the personalized entry stores the same
			// truncated value.
			metaCache = monrepos.getMetaKpiCacheByKpiIdAndVersionAndHash(kpiBean.getKpiId(), version, kpiBean.getFineGrainedSecurityFilterHash().longValue());
		}

		if (metaCache != null)
		{
	    	if (logger.isLoggable(WsLevel.FINEST))
	        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Found KPI Cache value using Fine Grained Security Hash value: " + kpiBean.getFineGrainedSecurityFilterHash());

	    	if (logger.isLoggable(WsLevel.FINEST))
	        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "KPI Cache value using Fine Grained Security Hash value: " + metaCache.getKpiCacheValue());
		
			// use the value that was populated for the current user using the Fine Grained Security filter

		    if (metaCache.getKpiCacheValue() != null)
		    {
			   // The value passes through doubleValue(), so precision beyond a double is lost.
			   kpiBean.setKpiCacheValue(new BigDecimal(metaCache.getKpiCacheValue().doubleValue()));
		    }
		    if (metaCache.getKpiLastCalculationTime() != null)
		    {
		   	  kpiBean.setKpiLastCalculationTime(metaCache.getKpiLastCalculationTime().getTimestamp());
		    }
		}
		
		if (kpiBean.isFineGrainedSecurityActive())
		{
			if ((ctx != null) && (ctx.getAuthorizationContext() != null))
			{				
				String userDNFromContext = ctx.getAuthorizationContext().getUserDN();

				if (userDNFromContext != null)
				{					
					// Flags from an existing entry are copied into the bean first and then
					// converted back to repository values, so the write below keeps the user's
					// current history and prediction settings.
					MetaKpiPersonalized metaKpiPersonalized = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (metaKpiPersonalized != null)
					{
						kpiBean.setFineGrainedSecurityEnableKpiHistory(KpiUtility.getClientValueForFGSEnableKpiHistory(metaKpiPersonalized.getEnableKpiHistory()));
						kpiBean.setFineGrainedSecurityEnableKpiPrediction(KpiUtility.getClientValueForFGSEnableKpiPredictions(metaKpiPersonalized.getEnableKpiPredictions()));
					}

					Short enableKpiHistory = null;
					Short enableKpiPrediction = null;
				
					if (kpiBean.getFineGrainedSecurityEnableKpiHistory() != null)
					{
						enableKpiHistory = KpiUtility.getReposValueForEnableKpiHistory(kpiBean.getFineGrainedSecurityEnableKpiHistory());
					}
					if (kpiBean.getFineGrainedSecurityEnableKpiPrediction() != null)
					{
						enableKpiPrediction = KpiUtility.getReposValueForEnableKpiPrediction(kpiBean.getFineGrainedSecurityEnableKpiPrediction());
					}				
				
					// The entry is rewritten only when its stored hash differs from the current
					// one, so an unchanged filter causes no write. noPersist suppresses both the
					// rewrite and the insert.
					if (metaKpiPersonalized != null)
					{
						// check to see if the existing meta personalized KPI should be updated because the Fine Grained Security filter has changed
							
						if (kpiBean.getFineGrainedSecurityFilterHash() != null)
						{
							if (metaKpiPersonalized.getFgsFilterHash().longValue() != kpiBean.getFineGrainedSecurityFilterHash().longValue())
							{
								if (!noPersist)
								{	
									monrepos.addOrUpdateKpiPersonalized(kpiId, version, userDNFromContext, kpiBean.getModelId(), null, kpiBean.getFineGrainedSecurityFilterHash().longValue(), enableKpiHistory, enableKpiPrediction, true);
								}
							}
						}				
					}
					else
					{
						// add a new personalized entry for the user
						if (kpiBean.getFineGrainedSecurityFilterHash() != null)
						{
							if (!noPersist)
							{

							monrepos.addOrUpdateKpiPersonalized(kpiId, version, userDNFromContext, kpiBean.getModelId(), null, 
									kpiBean.getFineGrainedSecurityFilterHash().longValue(), enableKpiHistory, enableKpiPrediction, true);
							
							}
						}				
					}				
					
					// This re-reads after any write so the bean carries the flags as the
					// repository now holds them, not the values computed above.
					MetaKpiPersonalized metaKpiPersonalizedAfter = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (metaKpiPersonalizedAfter != null)
					{
						kpiBean.setFineGrainedSecurityEnableKpiHistory(KpiUtility.getClientValueForFGSEnableKpiHistory(metaKpiPersonalizedAfter.getEnableKpiHistory()));
						kpiBean.setFineGrainedSecurityEnableKpiPrediction(KpiUtility.getClientValueForFGSEnableKpiPredictions(metaKpiPersonalizedAfter.getEnableKpiPredictions()));
					}
				}
			}
		}
	}
	
	if (logger.isLoggable(WsLevel.FINER))
    	logger.logp(WsLevel.FINER,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Exit");
		    
	return kpiBean;
}

    /**
     * @param kpiBean
     * @return true if the user that is making the request is authorized.
     * 
     * @throws KpiAccessException
     */
    private boolean isUserAuthorizedForUpdate(KpiBean kpiBean) throws KpiAccessException {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,className, "validateViewAccessAuthorization", "Entry");
    	
    	AuthorizationContext authCtx = ctx.getAuthorizationContext();
       
        List userRoles = null;
        
        if ((authCtx != null) && (authCtx.getUserRoles() != null)) {
    		//If the user DN belongs to the KPI owner.
    		if ((kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) || (kpiBean.getUserId().equals(authCtx.getUserDN()))) {
    			//User roles come from the authorization context
    			userRoles = authCtx.getUserRoles();
    		}
    	}
        

		if (userRoles == null) {
			//If the authorization context does not have the user roles, we must look them up from the platform.
	        try {
	            //This will look up the user's roles from the platform.
	        	userRoles = AuthorizationService.getUserRoles(kpiBean.getUserId());
	        } catch (Exception e) {
	            //Unable to find the roles for this userDN
	        	FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiAuthorizationHelper.validateViewAccessAuthorization", "67");
	        	if (logger.isLoggable(WsLevel.FINEST))
	        		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","Error retrieving the user's roles.  Probably means that the user " + kpiBean.getUserId() + "does not exist in the repository.");
	        	
	            return false;
	        }
		}

        if (userRoles == null || userRoles.isEmpty()) {
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","The user does not have any roles.");
        	
            return false;
        }
       
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","User Roles: " + userRoles);
    	
        // Without the exact, case-sensitive "KPI-Administrator" role, update is allowed only when
        // the KPI has a non-empty user ID equal to the context DN.
        if (!userRoles.contains("KPI-Administrator")) {
           //Check to see if the KPI belongs to the user
           if ((kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) || (!kpiBean.getUserId().equals(authCtx.getUserDN()))) {
        	   //The user does not have a valid role to update the KPI.
        	   return false;
           }
        }
        
		if (logger.isLoggable(Level.FINEST)) {
        	logger.exiting(className, "validateViewAccessAuthorization");
		}
    	return true;
    }

	/**
	 * @return the calculatedKpiCache
	 */
	public HashMap<KpiKey, KpiBean> getCalculatedKpiCache() {
		// The map itself is returned, so changes made by callers affect this instance's cache.
		return calculatedKpiCache;
	}

	/**
	 * @param calculatedKpiCache the calculatedKpiCache to set
	 */
	public void setCalculatedKpiCache(HashMap<KpiKey, KpiBean> calculatedKpiCache) {
		// This replaces the reference; entries in the previous map are no longer used by this
		// instance.
		this.calculatedKpiCache = calculatedKpiCache;
	}
}
