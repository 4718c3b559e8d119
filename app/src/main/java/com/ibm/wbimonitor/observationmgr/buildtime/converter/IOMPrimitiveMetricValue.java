package com.ibm.wbimonitor.observationmgr.buildtime.converter;

/**
 * Adds no fields or behaviour; it only marks a metric value as primitive, beside the structured
 * kind.
 */
public class IOMPrimitiveMetricValue
   extends IOMMetricValue
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$


}
