/*
 * Serves as an administrative runtime collaborator that imports observation models and lists or
 * deletes their versions by passing each request to the model services. List and delete calls
 * share one ModelUnloadServices made at construction, while each import builds a fresh
 * OMImportServices. String arguments are parsed here into the long and boolean types the services
 * expect, and entry and exit are traced at FINER.
 */
package com.ibm.wbimonitor.adminservices.server;

import com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices;
import com.ibm.wbimonitor.adminservices.server.model.OMImportServices;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.websphere.management.RuntimeCollaborator;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonitorServerMBeanUI extends RuntimeCollaborator {
 public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static Logger logger = Logger.getLogger(MonitorServerMBeanUI.class.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");
  /**
   * Built once by the constructor and reused by every list and delete call; importOMStream does
   * not touch it.
   */
  private ModelUnloadServices fUnloadServices;

  /**
   * Default Constructor
   */
  public MonitorServerMBeanUI() throws AdminServicesException {
    // If the repository data source cannot be reached this throws, so no instance exists without
    // working unload services.
    fUnloadServices = new ModelUnloadServices();
  }

  public void importOMStream(byte[] xmiStream)  throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "importOMStream(byte[] xmiStream = " + xmiStream + ")", "Method Started");
    
    // A new import service is made per call, and its AdminServicesException reaches the caller
    // unchanged.
    OMImportServices importService = new OMImportServices();
    importService.importModel(xmiStream);

    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "importOMStream(byte[] xmiStream = " + xmiStream + ")", "Method Ended");
  }

  public java.util.List getOMIds() throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "getOMIds()", "Method Started");
    
    // Each entry is an id and a name joined by ModelUnloadServices.OM_SPERATOR, so model 12 named
    // Orders arrives as "12$$%%$$Orders".
    List omIds = fUnloadServices.getOMIds();   
    
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "getOMIds()", "Method Ended - return value = " + omIds);

     return omIds;
  }

  public long[] getOMVersionIds(String omId) throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "getOMVersionIds(String omId = " + omId + ")", "Method Started");
    
    // Long.parseLong turns "12" into 12, but a null or non-numeric omId throws
    // NumberFormatException rather than AdminServicesException.
    long[] omVersionIds = fUnloadServices.getOMVersionIds(Long.parseLong(omId));   
    
    if (logger.isLoggable(Level.FINER)) 
      logger.logp( Level.FINER, "MonitorServerMBeanUI", "getOMVersionIds(String omId = " + omId + ")", "Method Ended - return value = " + omVersionIds);

     return omVersionIds;
  }

  public boolean deleteOMVersions(String omId, String omName, long[] omVersionsIDs, String isKeep) throws AdminServicesException {
    if (logger.isLoggable(Level.FINER)) 
        logger.logp( Level.FINER, "MonitorServerMBeanUI", "deleteOMVersions(String omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", String isKeep = " + isKeep + ")", "Method Started");
    
    // Boolean.valueOf is true only for "true" in any letter case, so null, "yes" or "1" all mean
    // the versions' repository rows and KPIs are deleted.
    boolean success = fUnloadServices.deleteOMVersions(Long.parseLong(omId), omName, omVersionsIDs, Boolean.valueOf(isKeep).booleanValue());

    if (logger.isLoggable(Level.FINER)) 
        logger.logp( Level.FINER, "MonitorServerMBeanUI", "deleteOMVersions(String omId = " + omId + ", String omName = " + omName + ", long[] omVersionsIDs = " + omVersionsIDs + ", String isKeep = " + isKeep + ")", "Method Ended - return value = " + success);

    return success ;
  }
  
}
