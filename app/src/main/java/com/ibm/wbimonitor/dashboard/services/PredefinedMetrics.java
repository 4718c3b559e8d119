/*
 * Holds metric name constants that only this package can see, because the interface has no public
 * modifier.
 */
package com.ibm.wbimonitor.dashboard.services;

interface PredefinedMetrics
{
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                 + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                 + "Government Users Restricted Rights - Use, duplication or disclosure "
                                 + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   static final String PROCESS_ID            = "ProcessId";
   static final String PARENT_PROCESS_NAME   = "";
   static final String ACTIVITY_Q_NAME       = "";
   
   /**
    * Values are case-sensitive strings, so State and state would compare as different names.
    */
   static final String STATE                 = "State";
   static final String NAME                  = "Name";
}
