/*
 * Gathers the names of value types as shared string constants, so any code that compares type
 * names uses one fixed spelling for each.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

public interface TypeConstants {
  public static final String COPYRIGHT = "Licensed Material - Property of Northwind 5724-M24 (c) Copyright Northwind Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
  public static final String INTEGER = "Integer";
  public static final String FLOAT = "Float";
  public static final String BOOLEAN = "Boolean";
  public static final String STRING = "String";
  public static final String TIME = "Time";
  /**
   * Unlike the five type names above, this value marks a type as not supported.
   */
  public static final String NS = "NotSupported";
  
}
