package com.ibm.wbimonitor.dashboard.services;

/**
 * Interface fields are implicitly public, static and final. As string constants they are inlined
 * into callers, so changing a value requires recompiling the classes that use it.
 */
interface PersistenceType
{
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                 + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                 + "Government Users Restricted Rights - Use, duplication or disclosure "
                                 + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   /** Use this persistence type for crossing MetricCategory.STATE queries
    * against the historical repository.
    */
   static final String STATE       = "state";
   
   /** Use this persistence type for crossing MC.RUNTIME queries
    * against the current runtime repository.
    */
   static final String RUNTIME     = "runtime";
   
   /** Use this persistence type for crossing MC.FACT queries
    * against the historical repository.
    */
   static final String FACT        = "fact";
   
   /** Use this persistence type for StatisticsService.*DimensionTable() queries
    * against the historical repository.
    */
   static final String DIMENSION   = "dimension";
}
