/*
 * Reads observation model ids and version ids from the monitor repository database and unloads
 * chosen versions. The constructor looks up the repository DataSource through ModelUtil and builds
 * both the repository and KPI accessors on it, so every later call works against the same
 * database. Deleting first unloads the versions through a fresh OMImporter, then removes their
 * repository rows unless artifacts are kept, and finally redeploys the monitor EAR when needed.
 * Each checked failure is recorded through FFDCFilter and rethrown as an AdminServicesException
 * carrying a numeric message code.
 */
package com.ibm.wbimonitor.adminservices.server.model;

import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.OMImporter;
import com.ibm.wbimonitor.observationmgr.exception.OMException;
import com.ibm.wbimonitor.observationmgr.exception.UnloadFailureException;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.OMVersionID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.importer.RepositoryException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.wbimonitor.repository.kpi.KpiAccessDB2Impl;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class ModelUnloadServices {
  public static final  String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static Logger logger = Logger.getLogger(ModelUnloadServices.class.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");
  /**
   * Joins a model's id to its name in each string getOMIds returns.
   */
  public static final String OM_SPERATOR = "$$%%$$";
  /**
   * The repository and KPI accessors are built on the same DataSource in the constructor and are
   * never replaced.
   */
  private RepositoryAccess fReposAccess;
  private KpiAccessDB2Impl fKpiAccess;
  
  public ModelUnloadServices() throws AdminServicesException {
    try {
      DataSource ds = ModelUtil.getDataSource(RepositoryManager.REPOSITORY_DS);
      fReposAccess = new RepositoryAccess(ds);
      fKpiAccess = new KpiAccessDB2Impl(ds);
    } catch (Exception ex) {
      FFDCFilter.processException(ex, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.ModelUnloadServices", "55", this);    
      throw new AdminServicesException(300 ,ex);
    }
  }
  
  public List getOMIds() throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "getOMIds()", "Method Started");

    List results = null;
    try {
      ObservationModelID[] omIds = fReposAccess.getRootObservationModelIDs();
      // The list is built only after the query succeeds and a SQL failure throws, so the method
      // never returns null; no root models gives an empty list.
      results = new ArrayList();

      for ( int i=0;i<omIds.length;i++ )
        results.add( omIds[i].getId() + OM_SPERATOR + omIds[i].getName() );
    } catch (SQLException ex) {
      FFDCFilter.processException(ex, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.getOMIds", "77", this);    
      throw new AdminServicesException(300 ,ex);
    }
    
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "getOMIds()", "Method Ended - return value = " + results);
    
    return results;
  }
  
  public long[] getOMVersionIds(long omId) throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "getOMVersionIds(long omId = " + omId + ")", "Method Started");
    
    long[] omVersionIds = null;
    try {
      OMVersionID[] omVersions = fReposAccess.getObservationModelVersions(omId);
      // Sized to the query result, so a model with no versions yields an empty array, filled in
      // the order the repository returned.
      omVersionIds = new long[omVersions.length];
      
      for ( int i=0;i<omVersions.length;i++ ){
        omVersionIds[i] = omVersions[i].getVersionID();
      }
    } catch (SQLException ex) {
      FFDCFilter.processException(ex, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.getOMVersionIds", "108", this);
      throw new AdminServicesException(300 ,ex);
    }
    
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "getOMVersionIds(long omId = " + omId + ")", "Method Ended - return value = " + omVersionIds);
  
    return omVersionIds;
 }

  // unloads the given versions of the model, removes them from the
  // repository unless they are kept, and updates the monitor EAR
  // when the unload asks for it
  public boolean deleteOMVersions(long omId, String omName, long[] omVersionsIDs, boolean keepArtifacts) 
                throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "deleteOMVersions(long omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", boolean isKeep = " + keepArtifacts + ")", "Method Started");
  
    try {
      // A new importer with a new Configuration is built for every call, and nothing is cached
      // between deletions.
      OMImporter obsMgr = new OMImporter(new Configuration());
      // The unload runs before any repository row is removed, so if it throws, the repository and
      // KPI data stay untouched; its boolean result decides whether the EAR is rebuilt below.
      boolean eraBasedApp = obsMgr.unLoadModel(omName, omVersionsIDs);
      if (logger.isLoggable(Level.INFO))
        logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersions(long omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", boolean isKeep = " + keepArtifacts + ")", "after ObservationMgr unLoadModel");

      // With keepArtifacts true, both the version rows and their KPIs remain, though the versions
      // are still unloaded.
      if ( !keepArtifacts ) {
        fReposAccess.DeleteOMVers(omId, omVersionsIDs);
        // and the KPIs the import wrote for these versions
        for (int i = 0; i < omVersionsIDs.length; i++) {
          // KPIs are keyed by the model name prefixed with a slash, so name Orders with versions 3
          // and 4 deletes from "/Orders" version 3, then version 4; an empty array deletes none.
          fKpiAccess.deleteKpisByMMandVersion("/" + omName, omVersionsIDs[i]);
        }
        
        if (logger.isLoggable(Level.INFO))
          logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersions(long omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", boolean isKeep = " + keepArtifacts + ")", "after Repository deleteOMVer");
      };
      
      // The EAR is updated only when unLoadModel reported true, whether or not the repository rows
      // were deleted.
      if (eraBasedApp) {
        UpdateMonitorApplication uma = new UpdateMonitorApplication();
        uma.updateMonitorEar();
      }

      if (logger.isLoggable(Level.INFO))
        logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersions(long omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", boolean isKeep = " + keepArtifacts + ")", "after updateMonitorEar");
    } catch (RepositoryException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersions", "149", this);
      // Repository errors keep their own id through mapMessageId: id 0 becomes 301, id 2 becomes
      // 302, and any other id becomes 300.
      throw new AdminServicesException(ModelUtil.mapMessageId(ModelUtil.REPOSITORY_EXCEPTION, e.getId()), e.getMsgParam(), e);
    } catch (UnloadFailureException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersions", "152", this);    
      // Unload failures and any other OMException both surface as code 203, while SQL errors from
      // the deletions surface as 300.
      throw new AdminServicesException(203, e);
    } catch (OMException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersions", "155", this);
      throw new AdminServicesException(203, e);
    } catch (SQLException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersions", "158", this);
      throw new AdminServicesException(300, e);
    }
    // This point is reached only when nothing threw, so the result is always true; failures are
    // reported only as exceptions.
    boolean success = true;
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "deleteOMVersions(long omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", boolean isKeep = " + keepArtifacts + ")", "Method Ended - return value = " + success);

    return success;
   }

  /**
   * Single-version variant: it wraps the id in a one-element array for unLoadModel, ignores that
   * call's result, always updates the EAR, and, unlike deleteOMVersions, does not delete the
   * version's KPIs.
   */
  public boolean deleteOMVersion(long omId, String omName, long omVersionID, boolean isKeep) 
                throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "deleteOMVersion(long omId = " + omId + ", String omName = " + omName + ", long omVersionID = " + omVersionID + ", boolean isKeep = " + isKeep + ")", "Method Started");
    
    try  {

      long[] omVersionIDs = new long[1];
      omVersionIDs[0] = omVersionID;
      OMImporter obsMgr = new OMImporter(new Configuration());
      obsMgr.unLoadModel(omName, omVersionIDs);
      if (logger.isLoggable(Level.INFO))
        logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersion(long omId = " + omId + ", String omName = " + omName + ", long omVersionID = " + omVersionID + ", boolean isKeep = " + isKeep + ")", "after ObservationMgr unLoadModel");

      if ( !isKeep ) {
        // Removes only the repository row for this one version, and only when isKeep is false.
        fReposAccess.DeleteOMVer( omId, omVersionID);

        if (logger.isLoggable(Level.INFO))
          logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersion(long omId = " + omId + ", String omName = " + omName + ", long omVersionID = " + omVersionID + ", boolean isKeep = " + isKeep + ")", "after Repository deleteOMVer");
      };
      
      UpdateMonitorApplication uma = new UpdateMonitorApplication();
      // Runs on every successful unload, regardless of isKeep.
      uma.updateMonitorEar();
      if (logger.isLoggable(Level.INFO))
        logger.logp( Level.INFO, "ModelUnloadServices", "deleteOMVersion(long omId = " + omId + ", String omName = " + omName + ", long omVersionID = " + omVersionID + ", boolean isKeep = " + isKeep + ")", "after updateMonitorEar");
    } catch (RepositoryException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersion", "205", this);
      // Mapped as in deleteOMVersions, while any OMException below becomes 203.
      throw new AdminServicesException(ModelUtil.mapMessageId(ModelUtil.REPOSITORY_EXCEPTION, e.getId()), e.getMsgParam(), e);
    } catch (OMException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices.deleteOMVersion", "208", this);    
      throw new AdminServicesException(203, e);
    }
    
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "ModelUnloadServices", "deleteOMVersion(long omId = " + omId + ", String omName = " + omName + ", long omVersionID = " + omVersionID + ", boolean isKeep = " + isKeep + ")", "Method Ended - return value = " + true);

    return true ;
   }
}
