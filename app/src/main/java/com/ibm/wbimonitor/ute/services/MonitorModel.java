/*
 * Wraps one observation model id and lazily builds two cached sets from the repository: its root
 * monitoring contexts and its KPI contexts. The no-argument getters always reload, while the
 * boolean forms reuse the cached set unless asked to reload or nothing is cached. The setters
 * overwrite a cache directly, and any later reload replaces what they stored. Entry and exit of
 * both loaders are traced at FINER level.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.ute.services.exception.DataAccessDatabaseException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonitorModel {

	public static final String COPYRIGHT = "" +
			"(C) Copyright IBM Corporation 2005, 2006.";

	private ObservationModelID observationModelId;
	/**
	 * Cached MonitoringContext wrappers, null until first loaded or set; LinkedHashSet keeps the
	 * repository's order.
	 */
	private Set monitoringContext = null;
	/**
	 * Cached KPIContext objects, null until first loaded or set.
	 */
	private Set kpiContexts = null;
	private String name;

	static {
		// Static initializers run in textual order, and the declaration below has no initializer,
		// so this assignment is the value kept.
		logger = Logger.getLogger(MonitorModel.class.getName());
	}
	private static Logger logger;
	private static String clazz = "MonitorModel";
	
	public MonitorModel(ObservationModelID obsModelId){
		this.observationModelId = obsModelId;
	}
	
	public String getName() {
		// The name is read from the wrapped observation model id.
		return observationModelId.getName();
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set getMonitoringContext() throws DataAccessException {
		// Passing true makes every call query the repository and replace any cached or set value.
		return getMonitoringContext(true);
	}
	
	public Set getMonitoringContext(boolean reload) throws DataAccessException {
	    String methodName="getMonitoringContext";
	    if (logger.isLoggable(Level.FINER)){
	        logger.logp(Level.FINER, clazz, methodName, "Method Started");
	    }
		try {
			// A reload replaces the cached set, including one passed to setMonitoringContext. The
			// new set is assigned only after the fetch succeeds, so after a failed fetch a later
			// call with reload false fetches again if nothing was cached.
			if (reload || monitoringContext == null){
				Set contexts = new LinkedHashSet();
				RepositoryHandler rh = Util.getRepositoryHandler();

				// Looks up by the numeric model id with withKPI false; each returned id becomes
				// one wrapper, so three ids yield a three-element set.
				MonitorContextID []mcs = rh.getMonitoringContexts(observationModelId.getId(), false);
				if (logger.isLoggable(Level.FINER)){
		            logger.logp(Level.FINER, clazz, methodName, "found "+mcs.length+" mcs");
		        }
				
				for (int i=0; i<mcs.length; i++){
					MonitorContextID mc = mcs[i];
					if (logger.isLoggable(Level.FINER)){
			            logger.logp(Level.FINER, clazz, methodName, "Found mc "+mc.getName());
			        }
					MonitoringContext MCBean = new MonitoringContext(mc);
					// Each wrapper is flagged as not an entity before it is cached.
					MCBean.setEntity(false);
					contexts.add(MCBean);
				}
				monitoringContext = contexts;
			}
		} catch (DataAccessDatabaseException e){
			throw new DataAccessException(e);
		}
		
		if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }
		
		return monitoringContext;
	}
	
	public void setMonitoringContext(Set monitoringContext) {
		this.monitoringContext = monitoringContext;
	}
	
	public Set getKPIContexts() throws DataAccessException {
		// As with getMonitoringContext(), this form always reloads.
		return getKPIContexts(true);
	}
	
	public Set getKPIContexts(boolean reload) throws DataAccessException {
	    String methodName = "getKPIContexts";
	    if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        }
        if (reload || kpiContexts == null) {
			Set contexts = new LinkedHashSet();
			RepositoryHandler rh = Util.getRepositoryHandler();
			// KPI lookup is keyed by the full id string, unlike the numeric id used for monitoring
			// contexts.
			String omFullName=observationModelId.getFullId();
			KPIContext [] kpis = rh.getKpiContextBeansByMonitoringModelId(omFullName);
			// A null array leaves an empty set cached, so a later call with reload false returns
			// it without querying again.
			if (kpis!=null){
				if (logger.isLoggable(Level.FINER)){
		            logger.logp(Level.FINER, clazz, methodName, "found "+kpis.length+" kpi beans");
		        }
				for (int i=0; i<kpis.length; i++){
					KPIContext kpi = kpis[i];
					if (logger.isLoggable(Level.FINER)){
			            logger.logp(Level.FINER, clazz, methodName, "Found ctx "+kpi.getName());
			        }
					contexts.add(kpi);
				}
			}
			kpiContexts = contexts;
		}
		if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }
		return kpiContexts;
	}
	
	public void setKPIContexts(Set kpiContexts){
		this.kpiContexts = kpiContexts;
	}

}
