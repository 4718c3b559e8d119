package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.ute.services.exception.DataAccessDatabaseException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.KPIContextNotFoundException;
import com.ibm.wbimonitor.ute.services.exception.MonitorModelNotFoundException;
import com.ibm.wbimonitor.ute.services.exception.MonitoringContextNotFoundException;

import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to represent the business measures model
 * 
 */
public class BusinessMeasuresModel {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
    
    private static Logger logger = Logger.getLogger(BusinessMeasuresModel.class.getName());
    
    private static String clazz = "BusinessMeasuresModel";  
    
    private Set monitorModel = null;
    
    /**
     * init the model
     * @throws DataAccessException
     */
    public void init() throws DataAccessException
    {
        Util.getRepositoryHandler();	
    }
    
    /**
     * get the monitor models
     * @return Set
     * @throws DataAccessException
     */
    public Set getMonitorModels() throws DataAccessException {
        // This always reloads. Lookups that should reuse the cache call getMonitorModels(false).
        return getMonitorModels(true);
    }
    
    /**
     * get the monitor models
     * @param all
     * @return Set
     * @throws DataAccessException
     */
    public Set getMonitorModels(boolean all) throws DataAccessException {   
        String method = "getMonitorModel"; 
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, clazz, method, "Method Started");
        // When all is true the set is always reloaded from the repository. When all is false the
        // cached set is reused once it exists. The new set is assigned only after loading succeeds,
        // so if the load fails a later call with false loads it again.
        if (all || monitorModel == null){       	
            Set models = new LinkedHashSet();
            RepositoryHandler rh = Util.getRepositoryHandler();
            try {
                if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, clazz, method, "getObservationModelIDs");
                ObservationModelID[] oms = rh.getRootObservationModelIDs();
                for (int i = 0; i < oms.length; i++) {
                    ObservationModelID obsModel = oms[i];
                    if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, clazz, method, "found OMid " + obsModel.getId() + " with name " + obsModel.getName());
                    MonitorModel mm = new MonitorModel(obsModel);
                    models.add(mm);
                }
                monitorModel = models;
            } catch (DataAccessDatabaseException e) {
                // Wraps the database-level exception so callers only deal with
                // DataAccessException.
                throw new DataAccessException(e);
            }
        }
                
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, clazz, method, "Method ended");
        return monitorModel;
    }
    
    /**
     * set the monitor model
     * @param monitorModel Set
     */
    public void setMonitorModel(Set monitorModel) {
        this.monitorModel = monitorModel;
    }
    
    /**
     * get a monitor model for the given name
     * @param name String
     * @return MonitorModel model
     * @throws DataAccessException
     */
    public MonitorModel getMonitorModel(String name) throws DataAccessException {
        MonitorModel mm = null;
        try {
            // Uses the reloading overload, so every name lookup rereads the repository. The loop
            // stops at the first match and returns null when no model has the name.
            Iterator it = getMonitorModels().iterator();
            while (it.hasNext() && mm == null) {
                MonitorModel monitorModel = (MonitorModel) it.next();
                if (monitorModel.getName().equals(name))
                    mm = monitorModel;
            }
        }catch (DataAccessException e ) {
            // A load failure is reported as MonitorModelNotFoundException instead of a null
            // result.
            throw new MonitorModelNotFoundException(e);
        }
        return mm;
    }
    
    /**
     * get the monitor context for the given model and context name
     * @param monitorModelName
     * @param monitorContextName
     * @return MonitoringContext monitoringContext
     * @throws MonitoringContextNotFoundException
     * @throws DataAccessException
     */
    public MonitoringContext getMonitorContext(String monitorModelName,
            String monitorContextName)
            throws MonitoringContextNotFoundException, DataAccessException {
        MonitoringContext monitorContext = null;

        Set mms = getMonitorModels(false);
        Iterator it = mms.iterator();
        // The break only leaves the inner loop. If a later model has the same name and a matching
        // context, it replaces the earlier match.
        while (it.hasNext()) {
            MonitorModel monitorModel = (MonitorModel) it.next();
            if (monitorModel.getName().equals(monitorModelName)) {
                    Iterator mc = monitorModel.getMonitoringContext().iterator();
                    while (mc.hasNext()) {
                        MonitoringContext mcTmp = (MonitoringContext) mc.next();
                        if (mcTmp.getName().equals(monitorContextName)) {
                            monitorContext = mcTmp;
                            break;
                        }
                    }
                }
            }
        
        // A missing model and a missing context both end in this same exception.
        if (monitorContext == null)
          throw new MonitoringContextNotFoundException();
    
        return monitorContext; 
    }

    /**
     * get the KPI context for the given name and business model name
     * @param modelName
     * @param contextName
     * @return KPIContext kpiContext
     * @throws DataAccessException
     * @throws KPIContextNotFoundException
     */
    
    public KPIContext getKPIContext(String modelName, String contextName) 
        throws DataAccessException, KPIContextNotFoundException {
        KPIContext context = null;
        try {
            // A null model or context name skips the search and ends in
            // KPIContextNotFoundException.
            if (modelName != null && contextName != null) {
                Set mms = getMonitorModels(false);
                Iterator it = mms.iterator();
                while (it.hasNext()) {
                    MonitorModel monitorModel = (MonitorModel) it.next();
                    if (monitorModel.getName().equals(modelName)) {
                        Set contexts = monitorModel.getKPIContexts();
                        Iterator kpiContexts = contexts.iterator();
                        while (kpiContexts.hasNext()) {
                            KPIContext kpiContext = (KPIContext) kpiContexts.next();
                            if (kpiContext.getName().equals(contextName)) {
                                context = kpiContext;
                                break;
                            }
                        }
                    }
                }
            }
        }catch (DataAccessException e) {
          // Rethrown as is, so the generic handler below does not wrap it again.
          throw e;
        }catch(Exception e) {
            // Any other failure, such as a NullPointerException from a model or context without a
            // name, is wrapped as DataAccessException.
            throw new DataAccessException(e);
        }

        // This is thrown outside the try, so the not-found case is never wrapped as
        // DataAccessException.
        if (context == null)
            throw new KPIContextNotFoundException();

        return context;
    }
}
