/*
 * Represents a structured metric value as a list of IOMBaseMetricValue attributes, appended by
 * addAttribute in call order.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.ArrayList;

public class IOMStructuredMetricValue
   extends IOMMetricValue
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   private ArrayList fAttributes = new ArrayList();
   
   /**
    * Returns the live list, so callers can change the attributes directly.
    */
   public ArrayList getAttributes()
   {
      return fAttributes;
   }
   
   public void addAttribute(IOMBaseMetricValue value)
   {
      fAttributes.add(value);
   } 

}
