/*
 * Extends EventTypeImpl without adding behavior and only defines names: a prefix for added
 * constructs, an on-time event name built from that prefix, and a fire-time name.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.impl.EventTypeImpl;

public class OnTimeSitEventType extends EventTypeImpl
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   public static final String ADDED_CONSTRUCT_PREFIX = "com_ibm_wbimonitor_observationmgr";
   /**
    * Evaluates to "com_ibm_wbimonitor_observationmgr_OnTimeEvent".
    */
   public static final String ON_TIME_EVENT = ADDED_CONSTRUCT_PREFIX + "_OnTimeEvent";
   public static final String FIRE_TIME = "fireTime";
    

}
