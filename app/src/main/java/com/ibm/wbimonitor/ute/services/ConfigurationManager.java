package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.StateNotInitializedException;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
* Class to model the Configuration Manager
*
*/
public class ConfigurationManager {

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
  
  private static Logger logger = Logger.getLogger(ConfigurationManager.class.getName());
  
  //Initialize member data
  
  /** DataSource variable for the repository */
  protected DataSource fRepositoryDataSource = null; //DB Specific

  /** DataSource variable for the state store */
  protected DataSource fStateDataSource = null; //DB Specific

  /** The repository schema */
  protected String fRepositorySchema = null;

  /** The state store schema */
  protected String fStateSchema = null;

  //This is the name of the Java properties file (for the LocalConfiguration option)
  private static final String JVM_PROP_FILE_NAME = "repository.properties.fileName";

  //This class variable holds the instance of this class (it's a singleton)
  private static ConfigurationManager fConfigurationMgr = null;

  /**
   * 
   *The constructor
   */
  protected ConfigurationManager() {
    // Do nothing
  }

  /**
   * Gets the ConfigurationManager instance
   * @return <CODE>ConfigurationManager</CODE> - the one and only instance
   */
  final static synchronized ConfigurationManager getInstance() {
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getInstance()", "Method Started");
      // Lazily created singleton. If the system property is set, it names the properties file for
      // LocalConfiguration. Otherwise WASConfiguration is used.
      if (fConfigurationMgr == null) {
          String key = null;

          // if we have a system property set, use the local configuration
          key = System.getProperty(JVM_PROP_FILE_NAME);
          if (key != null) // Use the Local Configuration if the value in the JVM property
          {
              //use a try catch block the instance gets created.
              try {
                  // An IOException is logged. The instance stays null, this call returns null,
                  // and the next call tries again.
                  fConfigurationMgr = new LocalConfiguration(key);
              }
              catch (IOException e) {
                  // could not find the properties file
                  logger.logp(Level.SEVERE, "ConfigurationManager", "getInstance()", "Could not read the properties file " + key, e);
              }
          } else
              fConfigurationMgr = new WASConfiguration();

      }
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getInstance()", "Method Exit - return value = " + fConfigurationMgr);
      return fConfigurationMgr;
  }

  /**
   * Accesses the repository
   *    
   * @return <CODE>DataSource</CODE> - DataSource pointing to the repository scheme
   * @throws RepositoryNotInitializedException
   */
  DataSource getRepositoryDataSource() throws RepositoryNotInitializedException {
    
      // The check runs on the singleton rather than on this, so it depends on getInstance having
      // created one. In LocalConfiguration the check throws when the data source is null, while
      // the base version does nothing. The field returned belongs to this object.
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getRepositoryDataSource()", "Method Started");
      
      //checks if a repository has been initialized
      fConfigurationMgr.findRepositoryHandler();
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getRepositoryDataSource()", "Method Exit - return value = " + fRepositoryDataSource);
      return fRepositoryDataSource;
  }

  /**
   * Accesses the state store
   *
   * @return <CODE>DataSource</CODE> - DataSource pointing to the state store.
   *
   */
  DataSource getStateDataSource() throws StateNotInitializedException {

      // Same pattern as getRepositoryDataSource: the state check runs on the singleton, and this
      // object's own field is returned.
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getStateDataSource()", "Method Started");
      //checks if a handler is initialized
      fConfigurationMgr.findStateHandler();
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getStateDataSource()", "Method Exit - return value = " + fStateDataSource);
      return fStateDataSource;
  }

  /**
   * Gets the repository schema name property
   *    
   * @return <CODE>String</CODE> - the repository scheme name property
   */
  String getRepositorySchema() {

      // Returns whatever the subclass assigned. This is null when no schema was configured.
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getRepositorySchema()", "Method Started");
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getRepositorySchema()", "Method Exit - return value = " + fRepositorySchema);
      return fRepositorySchema;
  }

  /**
   * Gets the state store schema name property
   * @return <CODE>String</CODE> - The state store scheme name property
   */
  String getStateSchema() {
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getStateSchema()", "Method Started ");
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "ConfigurationManager", "getStateSchema()", "Method Exit - return value = " + fStateSchema);
      return fStateSchema;
  }

  /**
   * Checks that the Repository Handler is initialized properly
   *
   * @throws RepositoryNotInitializedException
   */
  protected void findRepositoryHandler() throws RepositoryNotInitializedException {
    // Do nothing
  }

  /**
   * Checks that the State Handler is initialized properly
   * @throws StateNotInitializedException
   */
  protected void findStateHandler() throws StateNotInitializedException {
    // Do nothing
  }
}
