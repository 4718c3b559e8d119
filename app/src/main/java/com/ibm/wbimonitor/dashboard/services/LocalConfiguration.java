/*
 * Reads a properties file and fills in the three data sources and three schema names that this
 * subclass inherits from its configuration base class. The constructor does all the work in one
 * pass. It loads the file, then builds the repository, runtime and historical data sources, each
 * from its own connection string, user name and password keys. Last, it copies the three schema
 * keys.
 */
package com.ibm.wbimonitor.dashboard.services;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import com.ibm.wbimonitor.repository.DBDataSource;

class LocalConfiguration extends ConfigurationManager
{
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                 + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                 + "Government Users Restricted Rights - Use, duplication or disclosure "
                                 + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   private static Logger logger = Logger.getLogger(LocalConfiguration.class.getName());

   //Property keys
   private static final String PROP_REPOSITORY_JDBC_STRING = "repository.database.jdbcString";
   private static final String PROP_REPOSITORY_USER_NAME   = "repository.database.userName";
   private static final String PROP_REPOSITORY_PASSWORD    = "repository.database.password";
   private static final String PROP_REPOSITORY_SCHEMA      = "repository.database.schema";
   
   private static final String PROP_RUNTIME_JDBC_STRING    = "runtime.database.jdbcString";
   private static final String PROP_RUNTIME_USER_NAME      = "runtime.database.userName";
   private static final String PROP_RUNTIME_PASSWORD       = "runtime.database.password";
   private static final String PROP_RUNTIME_SCHEMA         = "runtime.database.schema";
   
   private static final String PROP_HISTORICAL_JDBC_STRING = "historical.database.jdbcString";
   private static final String PROP_HISTORICAL_USER_NAME   = "historical.database.userName";
   private static final String PROP_HISTORICAL_PASSWORD    = "historical.database.password";
   private static final String PROP_HISTORICAL_SCHEMA      = "historical.database.schema";
   
   /**
    * Keeps every loaded entry, passwords included, and any class in this package can reach it
    * after construction.
    */
   Properties properties = new Properties();
   
   LocalConfiguration(String fullFileName) throws IOException
   {
      // A missing or unreadable file throws an IOException out of the constructor before any
      // inherited field is set.
      FileInputStream in = new FileInputStream(fullFileName);
      try
      {
         properties.load(in);
      }
      finally
      {
         // Closing in finally releases the file handle even when load fails on malformed input.
         in.close();
      }
      
      // Properties.getProperty returns null for a key absent from the file, so a missing entry
      // reaches the DBDataSource constructor as null rather than failing here.
      fRepositoryDataSource = new DBDataSource(
            properties.getProperty(PROP_REPOSITORY_JDBC_STRING),
            properties.getProperty(PROP_REPOSITORY_USER_NAME),
            properties.getProperty(PROP_REPOSITORY_PASSWORD));
      
      fRuntimeDataSource = new DBDataSource(
            properties.getProperty(PROP_RUNTIME_JDBC_STRING),
            properties.getProperty(PROP_RUNTIME_USER_NAME),
            properties.getProperty(PROP_RUNTIME_PASSWORD));
      
      fHistoricalDataSource = new DBDataSource(
            properties.getProperty(PROP_HISTORICAL_JDBC_STRING),
            properties.getProperty(PROP_HISTORICAL_USER_NAME),
            properties.getProperty(PROP_HISTORICAL_PASSWORD));
      
      // Schemas are stored apart from the data sources and are null when their key is absent.
      fRepositorySchema        = properties.getProperty(PROP_REPOSITORY_SCHEMA);
      fRuntimeSchema           = properties.getProperty(PROP_RUNTIME_SCHEMA);
      fHistoricalSchema        = properties.getProperty(PROP_HISTORICAL_SCHEMA);
   }
}
