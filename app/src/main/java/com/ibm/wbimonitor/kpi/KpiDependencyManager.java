package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaKpiDependency;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides static methods for performing KPI dependency operations using KPI-model-independent dependency information 
 * persisted in the KPI meta-data table.
 * <p>
 *	Except where noted otherwise, none of the methods in this class modify the input arguments.
 * @see MonitorRepository
 * @see KpiBean
 * @see KpiKey
 * @see MetaKpiDependency
 */
public class KpiDependencyManager {
    public static final String COPYRIGHT = "Copyright Acme Software 2005, 2011.";

    /**
     * The qualified name of this class, used as the source class in log records.
     */
	private static final String className = KpiDependencyManager.class.getName();

	/**
	 * The ResourceBundle is used for handling nls for Strings return to the user.  It is the
	 * KPI ResourceBundle.
	 * <p>
	 */
	@SuppressWarnings("unused")
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.ibm.wbimonitor.kpi.messages");
	
    /**
     * This is the member variable that represents the Trace Logger.  This Logger will be used
     * specifically for this class.
     */
    protected static Logger logger = Logger.getLogger(
			KpiDependencyManager.class.getName(),"com.ibm.wbimonitor.kpi.messages");
	
	/**
	 * Only static methods are offered, so the class is never instantiated.
	 */
	private KpiDependencyManager ()
	{
	
	}
	
	/**
	 * For a calculated KPI, this method first validates that the KpiBean's expression is not null or empty and then calls {@link XPathHelper} to parse the expression
	 * in order to obtain kpiIds and versions of child KPIs.  If the KPI has an ID, the method then checks for dependency cycles and, if there are none
	 * and <code>update</code> is true, replaces the stored dependencies of the KPI with the child KPIs found.
	 * <p>
	 * @param	repository	Used to obtain connection for retrieving metadata from {@link MonitorRepository}
	 * @param	kpiBean		Used to obtain model ID and expression
	 * @param	update		If true, any existing dependencies will be deleted and the found ones stored.
	 * @param	context		The server context
	 * @throws	DataAccessException
	 */
	protected static void validateAndUpdateKpiDependencies(MonitorRepository repository,
			KpiBean kpiBean, boolean update, ServerContext context)
			throws DataAccessException {

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,    
					"validateAndUpdateKpiDependencies", "Entry");   
		}

		// Stays null for KPIs that are not calculated. For those, no check or storage happens and
		// the method just returns.
		ArrayList<KpiKey> kpIds = null;
				
		// Only search for child Kpi's in the XPATH expression if the Kpi is calculated
		if (kpiBean.getKpiCalcMethod().equals("calculated")) {
			// Check for leagal expression 
			String expr = kpiBean.getCalculatedKpiExpression();
			// A null or empty expression is rejected with CWMKP0026E before parsing. A calculated
			// KPI therefore never gets validated or stored without its child references being read
			// from the expression.
			if ((expr!=null) && !expr.equals("")) {
				XPathHelper xpHelper = new XPathHelper();
				kpIds = xpHelper.getChildKpisFromXpathExpression(
						repository.getConnection(), kpiBean.getCalculatedKpiExpression(),
						kpiBean.getModelId(), kpiBean.getVersion(), kpiBean, context, true);
			}
			else {
				Object [] objs = {expr};
				if(logger.isLoggable(WsLevel.WARNING)) {
					 logger.logp(WsLevel.WARNING, className,    
							 "validateAndUpdateKpiDependencies", 
								Messages.getMessage("CWMKP0026E", objs));
				 }
				 throw new DataAccessException(Messages.getMessage("CWMKP0026E", objs));

			}
		
			// The key pairs ID and version, as KpiKey equality does, so another version of the
			// same KPI is a separate vertex in the cycle check.
			KpiKey parentKey = new KpiKey(kpiBean.getKpiId(),kpiBean.getVersion());
			String kpiName = kpiBean.getKpiId();
			// Cycle checks and updates only apply to KPIs that already have an ID
			if ((kpiName != null) && kpiName.length() > 0) {
				// A KPI without an ID has nothing stored under it yet, so only its expression is
				// parsed. A false result means the root was reached again from its own children,
				// and is reported as CWMKP0027E.
				if(KpiDependencyManager.hasNoDependencyCycles(repository, parentKey, kpIds)== false) {
					Object[] tempObj = {kpiName};
					if(logger.isLoggable(WsLevel.WARNING)) {
						 logger.logp(WsLevel.WARNING, className,    
								 "validateAndUpdateKpiDependencies", 
									Messages.getMessage("CWMKP0027E", tempObj));
					 }
					throw new DataAccessException(Messages.getMessage("CWMKP0027E", tempObj));
					
				}	
				// With update false the call only validates. validateCalculatedKpi relies on this
				// to leave the stored dependencies untouched.
				if(update) {
					if(logger.isLoggable(WsLevel.FINEST)) {
						 logger.logp(WsLevel.FINEST, className,    
								 "validateAndUpdateKpiDependencies", 
									"No dependency cycles, updating Kpi dependencies."); 	
					}
					// Runs only after the cycle check has passed, so a cyclic expression never
					// replaces the stored dependencies.
					updateKpiDependencies(repository, kpiBean, kpIds);
				}
			}
		}
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "validateAndUpdateKpiDependencies");    
		}
	}

	/**
	 * Checks for any cycle in the dependency graph that starts and ends with the same vertex.
	 * @param	repository	MonitorRepository
	 * @param	kpiKey		The KpiKey of the root of the dependency graph tree being analyzed.
	 * @param	dependingKpis	The list of KPIs the KPI being analyzed depends on, at the current level of the graph. 
	 * @return	True if there are no dependency cycles
	 * @throws	DataAccessException
	 */
	private static boolean hasNoDependencyCycles(MonitorRepository repository,
			KpiKey kpiKey, ArrayList<KpiKey> dependingKpis) throws DataAccessException {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,    
					"hasNoDependencyCycles", "Entry");   
		}

		// Despite the name, this holds the return value: true when the walk ran out of children,
		// false when the root key appeared.
		boolean isCyclic = false;

		ArrayList<KpiKey> visitedKpis = new ArrayList<KpiKey>();
		ArrayList<KpiKey> currentKpis = dependingKpis;
		// Walk one level further down until no more children are found or the root key shows up
		while (!currentKpis.contains(kpiKey)) {
			visitedKpis.addAll(currentKpis);
			// The first level comes from the parsed expression and deeper levels from stored
			// dependencies. Example: root A whose expression names B, with B to C and C to A
			// stored, yields {B}, then {C}, then {A}; the last contains A, so the result is false.
			ArrayList<KpiKey> deepDependingKPIs = getDependentKpiKeys(repository, currentKpis);
			// Keys already walked add no new children, so they are not walked again.
			deepDependingKPIs.removeAll(visitedKpis);
			// An empty starting list, i.e. an expression naming no child KPIs, gives true at once.
			if (deepDependingKPIs.isEmpty()) {
				isCyclic = true;
				break;
			}
			// Each pass goes one level deeper and issues one query per distinct key of that
			// level.
			currentKpis = deepDependingKPIs;
		}

		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "hasNoDependencyCycles");    
		}
		
		return isCyclic;
	}

	/**
	 * Returns all children for a set of given KPI IDs, i.e. down one level in the graph hierarchy.
	 * @param	repository	MonitorRepository
	 * @param	kpiKeys		The list of Kpi IDs
	 * @return	kpiList	List of child KPI IDs
	 * @throws	DataAccessException
	 */
	private static ArrayList<KpiKey> getDependentKpiKeys(MonitorRepository repository, ArrayList<KpiKey> kpiKeys)
	throws DataAccessException{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,    
					"getDependentKpiKeys", "Entry");   
		}


		// The result may hold the same child more than once when several keys share it. Repeats
		// are only removed when that list is the input of the next level.
		ArrayList<KpiKey> kpiList = new ArrayList<KpiKey>();
		// An empty input returns an empty list without any query.
		if (kpiKeys.size()>0) {
			// Only check unique keys
			ArrayList<KpiKey> uniqueKeys = new ArrayList<KpiKey>();
			Iterator<KpiKey> it = kpiKeys.iterator();
			List<MetaKpiDependency> metaList = null;
			MetaKpiDependency metaDependency = null;
			Iterator<MetaKpiDependency> it2 = null;
			KpiKey dependentKey = null;
			KpiKey currentKey = null;

			try {
				while (it.hasNext()) {
					currentKey = it.next();
					// If key hasn't been checked yet...
					if (!uniqueKeys.contains(currentKey)) {
						// Add to unique list of checked keys
						uniqueKeys.add(currentKey);

						// Get list of depending Keys
						metaList = repository.getMetaKpiDependenciesByParentKpiIdAndVersion(currentKey.getKpiID(), currentKey.getVersion());
						it2 = metaList.iterator();

						// Add the child keys into the kpiList
						while (it2.hasNext()) {
							metaDependency = it2.next();
							dependentKey = new KpiKey(metaDependency.getChildKpiId(), metaDependency.getChildKpiVersion());
							kpiList.add(dependentKey);
						}
					}
				} 
			} catch(PersistenceException pe) {
				// A persistence failure aborts the whole level. Children already read are dropped
				// and CWMKP0029E is thrown instead.
				com.ibm.ws.ffdc.FFDCFilter.processException(pe, 
	                    className + ".getDependentKpiKeys",
	                    "189", pe);
				if(logger.isLoggable(WsLevel.SEVERE)) {
					 logger.logp(WsLevel.SEVERE, className,    
							 "getDependentKpiKeys", pe.getMessage());    
				 }
				Object[] tempObj = {pe.getMessage()};
				throw new DataAccessException(Messages.getMessage("CWMKP0029E", tempObj));

			}	 
		}
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "getDependentKpiKeys");    
		}

		return kpiList;
	}
	
	 /**
     *This method delegates calls to "validateAndUpdateKpiDependencies(MonitorRepository, KpiBean, boolean, ServerContext)",
     * with a boolean value to indicate that the KPI dependencies should be updated, simultaneously with the validation of KPI.
     * <p>
     * @param	repository	Used to obtain connection for retrieving metadata from {@link MonitorRepository}
	 * @param	kpiBean		Used to obtain model ID and expression
	 * @param	context		The server context
     * @throws DataAccessException
     */
	
	  public static void validateKpiAndUpdateKpiDependencies (
			  MonitorRepository repository, KpiBean kpiBean,ServerContext context) 
			  throws DataAccessException 
			  {
			 if (logger.isLoggable(WsLevel.FINER)) 
			 {
				 logger.logp(WsLevel.FINER, className, 
						    "validateKpiAndUpdateKpiDependencies", "Entry");	 
			 }
			 // True means the stored dependencies are deleted and rewritten once validation
			 // passes.
			 boolean createKpiDependencies = true;
			 KpiDependencyManager.validateAndUpdateKpiDependencies(repository, kpiBean, createKpiDependencies, context);
			 if(logger.isLoggable(Level.FINEST)) {    
					logger.exiting(className, "validateKpiAndUpdateKpiDependencies");    
				}
	   }
	
	  /**
		 * <p>Adds the KPI dependencies in a KPI metadata table, from the given KPI information.  An exception is thrown for a null
		 * list of child KPIs and for any data access exception.</p>
		 * 
		 * @param repository
		 * @param parent
		 * @param childKpis
		 * @throws DataAccessException
		 */
		public static void addKpiDependencies ( MonitorRepository repository, KpiBean parent,
				ArrayList<KpiKey> childKpis) throws DataAccessException {
			
			if(logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, className,    
						 "addKpiDependencies", "Entry");	
			 }
			
			// A null list is an error. An empty list is accepted and stores nothing, which after a
			// delete leaves the parent with no dependencies.
			if (childKpis == null) {
				Object[] tempObj = {childKpis};
				if(logger.isLoggable(WsLevel.WARNING)) {
					 logger.logp(WsLevel.WARNING, className,    
							 "addKpiDependencies", 
								Messages.getMessage("CWMKP0028E",tempObj));		
				 }
				throw new DataAccessException(Messages.getMessage("CWMKP0028E", tempObj));
			}
			
			// Create MetaKpiDependencies
			Iterator<KpiKey> it = childKpis.iterator();
			// Each entry, repeats included, is stored with its own call. If one fails, rows added
			// before it are not removed by this method.
			while(it.hasNext()) {
				KpiKey kpiKey = it.next();
				
				if(logger.isLoggable(WsLevel.FINEST)) {
					 logger.logp(WsLevel.FINEST, className,    
							 "addKpiDependencies", 
								"Adding Kpi dependency for (parent, child): (" 
								+ parent.getKpiId() + ", " + kpiKey.getKpiID() + ")");			
				 }				
				
				try {
					repository.addMetaKpiDependency(parent.getKpiId(),parent.getVersion(),
						kpiKey.getKpiID(), kpiKey.getVersion());
				} catch (PersistenceException pe) {
					com.ibm.ws.ffdc.FFDCFilter.processException(pe, 
		                    className + ".addKpiDependencies",
		                    "268", pe);
					if(logger.isLoggable(WsLevel.SEVERE)) {
						 logger.logp(WsLevel.SEVERE, className,    
								 "addKpiDependencies", pe.getMessage());		
					 }
					Object[]tempObj = {pe.getMessage()};
					throw new DataAccessException(Messages.getMessage("CWMKP0030E", tempObj));
				}
	
			}
		
			if(logger.isLoggable(Level.FINEST)) {    
				logger.exiting(className, "addKpiDependencies");    
			}
		}
	
	/**
	 * <p>Updates the KPI dependencies in a KPI metadata table, from the given KPI information, by deleting the existing
	 * dependencies of the parent and adding the given ones.  An exception is thrown for any data access exception.</p>
	 * 
	 * @param repository
	 * @param parent
	 * @param childKpis
	 * @throws DataAccessException
	 */
	public static void updateKpiDependencies (MonitorRepository repository, KpiBean parent,
			ArrayList<KpiKey> childKpis)
			throws DataAccessException{
		
		if(logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, className,    
					 "updateKpiDependencies", "Entry");	
		 }
		// The delete comes first so that the stored set equals childKpis afterwards, rather than a
		// union with the old rows. If adding then fails, the delete is not undone here.
		deleteKpiDependencies(repository, parent);
		addKpiDependencies(repository, parent, childKpis);
		
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "updateKpiDependencies");    
		}
		
	}
	
	/**
	 * Removes every stored dependency whose parent has this KPI's ID and version; rows where it is
	 * the child stay. Failures are reported as CWMKP0031E.
	 */
	public static void deleteKpiDependencies(MonitorRepository repository, KpiBean parentKpi) 
		throws DataAccessException {
		
		if(logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, className,    
					 "deleteKpiDependencies", "Entry");	
		 }
		if(logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, className,    
					 "deleteKpiDependencies", 
						"Deleting Kpi dependencies for parent: " + parentKpi.getKpiId());		
		 }
		
		try{
			repository.deleteMetaKpiDependencyByParentKpiIdAndVersion(parentKpi.getKpiId(), parentKpi.getVersion());
		}  catch (PersistenceException pe) {
			com.ibm.ws.ffdc.FFDCFilter.processException(pe, 
                    className + ".deleteKpiDependencies",
                    "327", pe);
			if(logger.isLoggable(WsLevel.SEVERE)) {
				 logger.logp(WsLevel.SEVERE, className,    
						 "deleteKpiDependencies", pe.getMessage());		
			 }
			Object[]tempObj = {pe.getMessage()};
			throw new DataAccessException(Messages.getMessage("CWMKP0031E", tempObj));
		}
		
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "deleteKpiDependencies");    
		}
	 }


	/**
	 * Parses the expression and stores the children directly. There is no empty-expression check,
	 * no cycle check and no delete of earlier rows, so existing dependencies of this parent are
	 * added to, not replaced.
	 */
	public static void validateKpiAndCreateKpiDependencies (
			MonitorRepository repository, KpiBean kpi,ServerContext context)
			throws DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateKpiAndCreateKpiDependencies",
					"Entry");	 
		}
		
		ArrayList<KpiKey> kpIds = new ArrayList<KpiKey>();
		XPathHelper xpHelper = new XPathHelper();
		kpIds = xpHelper.getChildKpisFromXpathExpression(
					repository.getConnection(), kpi.getCalculatedKpiExpression(),
					kpi.getModelId(), kpi.getVersion(), kpi, context, true);
		addKpiDependencies(repository, kpi, kpIds);
		kpIds = null;
		
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "validateKpiAndCreateKpiDependencies");    
		}
		
	}

		
	/**
	 * Returns whether or not a Kpi has any dependents thereby necessitating a refresh of the Kpi upon its change.
	 * @param repository
	 * @param kpiToCheck
	 * @return <code>true</code> if there is at least one MetaKpiDependency with the passed in KpiBean as its child, <code>false</code> otherwise.
	 * @throws DataAccessException if any database fail occurs.
	 * @see MonitorRepository#getMetaKpiDependenciesByChildKpiIdAndVersion(String, long)
	 */
	public static boolean hasDependingKpi (MonitorRepository repository, KpiBean kpiToCheck) throws DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "hasDependingKpi", "Entry");
		}
	
		boolean hasDependency = false;		
		try {
			// Searches by child, so the result is true when some KPI stores this ID and version as
			// one of its children.
			List<MetaKpiDependency> children = repository.getMetaKpiDependenciesByChildKpiIdAndVersion(kpiToCheck.getKpiId(),kpiToCheck.getVersion());
			hasDependency = !children.isEmpty(); 
		} catch (PersistenceException pe) {
			com.ibm.ws.ffdc.FFDCFilter.processException(pe, 
                    className + ".hasDependingKpi",
                    "382", pe);
			if(logger.isLoggable(WsLevel.SEVERE)) {
				 logger.logp(WsLevel.SEVERE, className,    
						 "hasDependingKpi", pe.getMessage());		
			 }
			Object[]tempObj = {pe.getMessage()};
			throw new DataAccessException(Messages.getMessage("CWMKP0029E", tempObj));
		}
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "hasDependingKpi");    
		}
		
		return hasDependency;
	}
	
		
	/**
	 * Validate if a calculated KPI is legal: expression not null or empty, no self-reference and no cycle (involving 2 or more Kpis).
	 * The KPI dependencies are not stored.
	 * 
	 * @param	repository	Used to obtain connection for retrieving metadata from {@link MonitorRepository}
	 * @param	kpiBean		The KPI to validate
	 * @param	context		The server context
	 * @throws	DataAccessException
	 */
	public static void validateCalculatedKpi (MonitorRepository repository, KpiBean kpiBean,ServerContext context) 
	throws DataAccessException {

		if(logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, className,    
					 "validateCalculatedKpi", "Entry");	
		 }
		
		// False keeps this a pure check; the same expression and cycle rules apply as when
		// storing.
		boolean storeDependencies = false;
		validateAndUpdateKpiDependencies(repository, kpiBean, storeDependencies, context);
		
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "validateCalculatedKpi");    
		}
		
	}
	
	/**
	 * Validate that a calculated KPI with PUBLIC view access does not depend on KPIs without PUBLIC view access.  For an update
	 * where the KPI's user ID changes and the KPI is not PUBLIC, validate that there are no depending KPIs and that the KPI does not
	 * depend on non-PUBLIC KPIs of other users.
	 * 
	 * @param kpiAfterUpdate The {@link KpiBean} state of the KPI after the update.  Used to determine the current state of the expression as well as that user ID.
	 * @param kpiBeforeUpdate The {@link KpiBean} state of the KPI before the update.  Used to determine the original user ID and the depending KPIs.
	 * @param type Whether this is an update (<code>1</code>) or insert (<code>2</code>) operation; other values are not validated.
	 * @param repository {@link MonitorRepository} object.
	 * @param context The server context
	 * @throws KpiAccessException If view scope validation fails or the data layer cannot be accessed.
	 */
	public static void validateViewAccessForCalculatedKpi(KpiBean kpiAfterUpdate, KpiBean kpiBeforeUpdate,
															int type, MonitorRepository repository, ServerContext context)
	throws KpiAccessException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateViewAccessForCalculatedKpi", "Entry");
		}
		
		try {
			
			// Only 1 and 2 are handled; any other value passes without checks.
			switch (type) {
			
			case 2:
				// If the KPI is newly created, only depending on non-PUBLIC KPIs while being PUBLIC is illegal
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, className,    
							 "validateViewAccessForCalculatedKpi", "Update Type = create");
				}
				
				// A null bean after the operation skips the check entirely.
				if (null != kpiAfterUpdate) {
					if (kpiAfterUpdate.getViewAccess().equals("public")) {
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, className,    
									 "validateViewAccessForCalculatedKpi", "The KPI has PUBLIC view scope.");
						}
						
						XPathHelper xpathHelper = new XPathHelper();
						ArrayList<KpiKey> childKpiList = xpathHelper.getChildKpisFromXpathExpression(repository.getConnection(),
								kpiAfterUpdate.getCalculatedKpiExpression(), 
								kpiAfterUpdate.getModelId(), kpiAfterUpdate.getVersion(), null, context, true);
						
						MetaKpi childKpi = null;
						// The first non-public child ends the loop with CWMKP0054E. A public KPI
						// whose expression names no child KPIs passes.
						for(KpiKey kpiKey :childKpiList) {
							childKpi = repository.getMetaKpiByKpiIdAndVersionId(kpiKey.getKpiID(), kpiKey.getVersion());
							// The child's stored value is first mapped by
							// KpiUtility.getClientValueForViewAccess, while the bean's own value
							// above is compared as it stands.
							if (!KpiUtility.getClientValueForViewAccess(childKpi.getViewAccess()).equals("public")) {
								Object[] errParams = {kpiAfterUpdate.getDisplayName()};
								if(logger.isLoggable(WsLevel.WARNING)) { 
					        		 logger.logp(WsLevel.WARNING, className,  
					           		  		"validateViewAccessForCalculatedKpi", 
					           		  				Messages.getMessage("CWMKP0054E", errParams));
					            }
					        	throw new KpiAccessException(Messages.getMessage("CWMKP0054E",errParams));
							}
						}
					}
					else {
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, className,    
									 "validateViewAccessForCalculatedKpi", "The KPI has PERSONAL view scope.");
						}
					}
					
				}
				break;
				
			case 1:
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					 logger.logp(WsLevel.FINEST, className,    
							 "validateViewAccessForCalculatedKpi", "Update Type = update");
				}
	//							 If the KPI is being updated, these situations are all illegal:
	//							 1 - view scope being Public, when the KPI depends on KPIs without Public view scope
	//							 2 - User ID changing while not Public, when the KPI depends on another user's non-Public KPIs
	//							 3 - User ID changing while not Public, when there are any depending KPIs.
				
				// Situation 3: User ID Changing
				boolean userIdChanged = false;
				// Null beans or null user IDs count as the empty string, so going from null to
				// empty is not seen as a change.
				String userIdAfterUpdate = "";
				String userIdBeforeUpdate = "";
				
				if((null != kpiAfterUpdate) && (null != kpiAfterUpdate.getUserId())) {
					userIdAfterUpdate = kpiAfterUpdate.getUserId();
				}
				
				if((null != kpiBeforeUpdate) && (null != kpiBeforeUpdate.getUserId())) {
					userIdBeforeUpdate = kpiBeforeUpdate.getUserId();
				}
				
				if(!userIdAfterUpdate.equals(userIdBeforeUpdate)) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						 logger.logp(WsLevel.FINEST, className,    
								 "validateViewAccessForCalculatedKpi", "The user id has changed: " + kpiAfterUpdate.getUserId());
					}
					userIdChanged = true;
				}
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, className,    
							 "validateViewAccessForCalculatedKpi", "Update Type = create");
				}
				
				if (null != kpiAfterUpdate) {
					// A public KPI is checked as on create. Situations 2 and 3 apply only to
					// non-public KPIs, so a change of user on a public KPI is allowed.
					if (kpiAfterUpdate.getViewAccess().equals("public")) {
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, className,    
									 "validateViewAccessForCalculatedKpi", "The KPI has PUBLIC view scope.");
						}
	//									 Situation 1: verify that all MetaKpis it depends on are PUBLIC.
						
						XPathHelper xpathHelper = new XPathHelper();
						ArrayList<KpiKey> childKpiList = xpathHelper.getChildKpisFromXpathExpression(repository.getConnection(),
								kpiAfterUpdate.getCalculatedKpiExpression(), 
								kpiAfterUpdate.getModelId(), kpiAfterUpdate.getVersion(), null, context, true);
						
						MetaKpi childKpi = null;
						for(KpiKey kpiKey :childKpiList) {
							childKpi = repository.getMetaKpiByKpiIdAndVersionId(kpiKey.getKpiID(), kpiKey.getVersion());
							if (!KpiUtility.getClientValueForViewAccess(childKpi.getViewAccess()).equals("public")) {
								Object[] errParams = {kpiAfterUpdate.getDisplayName()};
								if(logger.isLoggable(WsLevel.WARNING)) { 
					        		 logger.logp(WsLevel.WARNING, className,  
					           		  		"validateViewAccessForCalculatedKpi", 
					           		  				Messages.getMessage("CWMKP0054E", errParams));
					            }
					        	throw new KpiAccessException(Messages.getMessage("CWMKP0054E",errParams));
							}
						}
					}
					else {
	//									 The KPI is not PUBLIC
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, className,    
									 "validateViewAccessForCalculatedKpi", "The KPI has PERSONAL view scope.");
						}
						
	//										Situation 2 and 3: the KPI is PERSONAL and the user ID was changed
						if (userIdChanged) {
							// Uses the state before the update. Any KPI that depends on it blocks
							// the change of user with CWMKP0055E.
							if (KpiDependencyManager.hasDependingKpi(repository,kpiBeforeUpdate)) {
								Object[] errParams = {kpiBeforeUpdate.getDisplayName()};
								if(logger.isLoggable(WsLevel.WARNING)) { 
					        		 logger.logp(WsLevel.WARNING, className,  
					           		  		"validateViewAccessForCalculatedKpi", 
					           		  				Messages.getMessage("CWMKP0055E", errParams));
					            }
					        	throw new KpiAccessException(Messages.getMessage("CWMKP0055E",errParams));
							}
							else {
								// Verify that all of the KPIs it depends on are PUBLIC or belong to the new User ID
								XPathHelper xpathHelper = new XPathHelper();
								ArrayList<KpiKey> childKpiList = xpathHelper.getChildKpisFromXpathExpression(repository.getConnection(),
										kpiAfterUpdate.getCalculatedKpiExpression(), 
										kpiAfterUpdate.getModelId(), kpiAfterUpdate.getVersion(), null, context, true);
								
								MetaKpi childKpi = null;
								for(KpiKey kpiKey :childKpiList) {
									childKpi = repository.getMetaKpiByKpiIdAndVersionId(kpiKey.getKpiID(), kpiKey.getVersion());
									
									// A child passes when it is public or owned by the new user
									// ID. Only a child failing both gives CWMKP0056E.
									if(!KpiUtility.getClientValueForViewAccess(childKpi.getViewAccess()).equals("public") &&
											!kpiAfterUpdate.getUserId().equals(childKpi.getUserId())) {
										Object[] errParams = {kpiAfterUpdate.getDisplayName()};
										if(logger.isLoggable(WsLevel.WARNING)) { 
							        		 logger.logp(WsLevel.WARNING, className,  
							           		  		"validateViewAccessForCalculatedKpi", 
							           		  				Messages.getMessage("CWMKP0056E", errParams));
							            }
							        	throw new KpiAccessException(Messages.getMessage("CWMKP0056E",errParams));
									}
								}
							}
						}
					}
				}
				break;
			}
		}
		catch(Exception e) {
			FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.KpiDependencyManager.validateViewAccessForCalculatedKpi",
                    "487");
			// Every exception, including the KpiAccessException thrown above for a failed rule,
			// reaches the caller wrapped in a new KpiAccessException.
			throw new KpiAccessException(e);
		}
		
		
		if(logger.isLoggable(Level.FINEST)) {    
			logger.exiting(className, "validateViewAccessForCalculatedKpi");    
		}
		
	}
	
}
