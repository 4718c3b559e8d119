package com.ibm.wbimonitor.dataservices.abx;

/**
 * The interface containing constants of commonly used strings
 * for ABX setup or other ABX methods
 *
 */

public interface AlphaBloxSetupConstants {

    String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

    /*
     *  String constants
     */
    String _CUBE            =   "_Cube";
    String BLANK            =   "";
    String PORT             =   "port";
    String TRACEENABLED     =   "traceenabled";
    String FIFTYK           =   "50000";
    String FALSE            =   "false"; 

    /* 
     * The JNDI name of the datasource which points to the
     *  Monitor repository database
     */  

    String MONITOR_REPOS_DB = "jdbc/RepositoryDatabase";
    
    /*
     *  Constants that identify return codes to indicate various Alphablox setup errors
     */

    int SUCCESS = 0;

    /**
     * Error codes are distinct positive values, with 0 for success. They are returned by the setup
     * methods and also set as the error code on the setup exceptions.
     */
    int ERROR_CREATING_ABX_ADMINBLOX = 1;
    int ERROR_CREATING_ABX_RELATIONAL_DATASOURCE = 2;
    int ERROR_CREATING_ABX_MULTIDIMENSIONAL_DATASOURCE = 3;
    int ERROR_PARSING_CUBEVIEWS_XML_FILE = 4;
    int ERROR_RESTARTING_EXISTING_CUBE = 5;
    int ERROR_STARTING_NEW_CUBE = 6;
    /**
     * Used when the repository JNDI lookup or the database and schema name queries fail.
     */
    int ERROR_ACCESSING_MONITORREPOSITORY = 7;
  
    int ERROR_TESTING_CONNECTION_TO_ABX_RELATIONAL_DATASOURCE = 8;
    int ERROR_TESTING_CONNECTION_TO_ABX_MULTIDIMENSIONAL_DATASOURCE = 9;
    
} // end interface AlphaBloxSetupConstants
