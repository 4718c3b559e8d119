package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.StateNotInitializedException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

/**
* Configuration Manager that reads its settings from a local properties file
*
*/
class LocalConfiguration extends ConfigurationManager {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
	  
	/** The repository jdbc string  property constant*/
  private static final String PROP_REPOSITORY_JDBC_STRING =
      "repository.database.jdbcString";

  /** The repository user name property constant*/
  private static final String PROP_REPOSITORY_USER_NAME =
      "repository.database.userName";

  /** The repository password property constant*/
  private static final String PROP_REPOSITORY_PASSWORD =
      "repository.database.password";
  
  /** The repository schema property constant*/
  private static final String PROP_REPOSITORY_SCHEMA =
      "repository.database.schema";

  /** The state jdbc string  property constant*/
  private static final String PROP_STATE_JDBC_STRING =
      "state.database.jdbcString";

  /** The state user name property constant*/
  private static final String PROP_STATE_USER_NAME =
      "state.database.userName";

  /** The state password property constant*/
  private static final String PROP_STATE_PASSWORD =
      "state.database.password";
  
  /** The state schema property constant*/
  private static final String PROP_STATE_SCHEMA =
      "state.database.schema";
  
  //create the properties object to be used for generating the data source
  Properties properties = new Properties();
    
	/**
	 * The constructor below throws IOException when the file cannot be opened. Missing keys become
	 * null arguments to DBDataSource and null schema names. Both data sources are always
	 * constructed, so the two checks below pass once construction succeeds.
	 */
	private static Logger logger = Logger.getLogger(LocalConfiguration.class.getName());  
	
  /**
  * 
  *The constructor
  * @throws IOException
  */
  LocalConfiguration(String propertiesFileName)
    throws IOException {    
    // load the properties
    FileInputStream in = new FileInputStream(propertiesFileName);
    try {
      properties.load(in);
    } finally {
      in.close();
    }
    // assign the value from the properties file
    fRepositoryDataSource = new DBDataSource(
        properties.getProperty(PROP_REPOSITORY_JDBC_STRING),
        properties.getProperty(PROP_REPOSITORY_USER_NAME),
        properties.getProperty(PROP_REPOSITORY_PASSWORD));
    // assign the value from the properties file
    fStateDataSource = new DBDataSource(
        properties.getProperty(PROP_STATE_JDBC_STRING),
        properties.getProperty(PROP_STATE_USER_NAME),
        properties.getProperty(PROP_STATE_PASSWORD));    
    // assign the value from the properties file
    fRepositorySchema = properties.getProperty(PROP_REPOSITORY_SCHEMA);
    // assign the value from the properties file
    fStateSchema = properties.getProperty(PROP_STATE_SCHEMA);  
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.ute.services.ConfigurationManager#findRepositoryHandler()
   */
  protected void findRepositoryHandler()
      throws RepositoryNotInitializedException {

    // Throws only if the field was later set back to null, because the constructor always assigns
    // it.
    if (this.fRepositoryDataSource == null) {
      throw new RepositoryNotInitializedException();
    }
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.ute.services.ConfigurationManager#findStateHandler()
   */
  protected void findStateHandler() throws StateNotInitializedException {

    // Same rule as the repository check, applied to the state data source.
    if (this.fStateDataSource == null) {
      throw new StateNotInitializedException();
    }
  }
}
