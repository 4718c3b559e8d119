/*
 * Holds shared string and number settings for the datamart generators: upper-case data type names,
 * marker strings enclosed in @ signs and a SQL remark prefix.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

public class Constants {
   
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009."; 	
	
  // string buffer default size
  public static boolean DEBUG = true;
  public static int DEFAULT_STRING_LENGTH = 128;
  
  /**
   * These fields are public static but not final, so any code can reassign them and every reader
   * then sees the new value.
   */
  public static String DATATYPE_TIMER    = "TIMER";
  public static String DATATYPE_COUNTER  = "COUNTER";
  public static String DATATYPE_DURATION  = "DURATION";
  public static String DATATYPE_TIME     = "TIME";
  public static String DATATYPE_DATE     = "DATE" ;
  public static String DATATYPE_DATETIME = "DATETIME";
  public static String DATATYPE_BYTE     = "BYTE";
  public static String DATATYPE_SHORT    = "SHORT";
  public static String DATATYPE_SMALLINT = "SMALLINT";
  public static String DATATYPE_INTEGER  = "INTEGER";
  public static String DATATYPE_LONG     = "LONG";
  public static String DATATYPE_BIGINT = "BIGINT";
  public static String DATATYPE_FLOAT    = "FLOAT";
  public static String DATATYPE_DOUBLE   = "DOUBLE";
  public static String DATATYPE_BOOLEAN  = "BOOLEAN";
  public static String DATATYPE_CHAR     = "CHAR";
  
  public static String DATATYPE_LONGVARCHAR  = "LONGVARCHAR";
  public static String DATATYPE_STRING   = "STRING";
  
  /**
   * Each marker is wrapped in @ signs, so it cannot match any of the bare upper-case type names
   * above.
   */
  public static String REPOSCHEMA        = "@SCHEMA@";
  public static String REPOSDBNAME        = "@DB_NAME@";
  public static String MONITOR_DBUSER        = "@DB_USER@";

  public static String STORAGE_GROUP        = "@STOGRP@";

  /**
   * Begins with --, the SQL line-comment marker, and ends with a space so text can follow
   * directly.
   */
  public static String GRANT_REMARK    = "--GRANT STMT-- ";

  
}
