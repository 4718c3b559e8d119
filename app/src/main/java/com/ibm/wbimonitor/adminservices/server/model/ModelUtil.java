/*
 * Provides two stateless static helpers for the model services: one turns an exception category
 * and its numeric id into an AdminServicesException message code, and the other fetches a
 * DataSource from JNDI.
 */
package com.ibm.wbimonitor.adminservices.server.model;

import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ModelUtil {
  public static final  String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  private static Logger fLogger = Logger.getLogger(ModelUtil.class.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");
  
  // for mapMessageId
  public static final int OM_EXCEPTION = 0;
  public static final int REPOSITORY_EXCEPTION = 1;
  
  /**
   * Observation model ids 0, 1 and 2 map to 200, 201 and 202, and any other id maps to 0;
   * repository ids 0 and 2 map to 301 and 302, and any other id, such as 1, maps to 300.
   */
  public static int mapMessageId(int messageType, int messageId) {
    if (fLogger.isLoggable(Level.FINER)) 
      fLogger.logp( Level.FINER, "ModelUtil", "mapMessageId(int messageType = " + messageType + ", int messageId = " + messageId + ")", "Method Started");
    
    // Stays 0 when messageType is neither OM_EXCEPTION nor REPOSITORY_EXCEPTION, so
    // mapMessageId(5, 0) returns 0.
    int result = 0;
    if (messageType == OM_EXCEPTION) {
      switch (messageId) {
        case 0:
          result = 200;
          break;
        case 1:
          result = 201;
          break;
        case 2:
          result = 202;
          break;
        default:
          result = 0;
      }
    } else if (messageType == REPOSITORY_EXCEPTION) {
      switch (messageId) {
        case 0:
          result = 301;
          break;
        case 2:
          result = 302;
          break;
        default:
          result =  300;
      }
    }
    
    if (fLogger.isLoggable(Level.FINER)) 
      fLogger.logp( Level.FINER, "ModelUtil", "mapMessageId(int messageType = " + messageType + ", int messageId = " + messageId + ")", "Method Ended - return value = " + result);
  
    return result;
  }

  /**
   * Builds a new InitialContext on every call, so repeated calls repeat the lookup.
   */
  public static DataSource getDataSource(String jndiName)
      throws AdminServicesException {
      if (fLogger.isLoggable(Level.FINER)) 
        fLogger.logp( Level.FINER, "ModelUtil", "getDataSource(String jndiName = " + jndiName + ")", "Method Started");
      DataSource ds = null;

      try {
      InitialContext cxt = new InitialContext();
      // The cast throws ClassCastException, which is not wrapped, if the name is bound to
      // something other than a DataSource.
      ds = (DataSource) cxt.lookup(jndiName);
    } catch (NamingException ex) {
      // A naming failure is captured by FFDC, logged at WARNING with the exception, and rethrown
      // as code 105.
      FFDCFilter.processException(ex, "com.ibm.wbimonitor.adminservices.server.model.ModelUtil.getDataSource", "122");
      if (fLogger.isLoggable(Level.WARNING)) 
        fLogger.logp( Level.WARNING, "ModelUtil", "getDataSource(String jndiName = " + jndiName + ")", "Exception Occured", ex);
      throw new AdminServicesException(105, ex);
    }

    if (fLogger.isLoggable(Level.FINER)) 
        fLogger.logp( Level.FINER, "ModelUtil", "getDataSource(String jndiName = " + jndiName + ")", "Method Ended - return value = " + ds);

    return ds;
  }



}
