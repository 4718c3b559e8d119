package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.Type;

import java.util.List;

/**
 * Classes implementing this interface offer output slots in our internal model of the OM.
 */

public interface IOMOutputSlot {

   /**
    * IOMMap.setOutputSlot treats an IOMEventExit implementation as an event exit and treats any
    * other implementation, such as IOMMetric, as a non-event slot.
    */
   public static final String COPYRIGHT =
      "Licensed Material - Property of IBM " +
      "5724-M24 " +
      "(c) Copyright IBM Corp. 2005. " +
      "All rights reserved.  " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with IBM Corp.";   

   /**
    * Gets the list of maps owned by this OutputSlot.
    * 
    * @return the list of all owned maps.
    */
   public List getOwnedMaps();
   
   /** Adds an IOMMap owned by this OutputSlot.
    * 
    * @param pOwnedMap The Maps owned by this output Slot.
    */
   public void addOwnedMap(IOMMap pOwnedMap);   
   
   /**
    * @return The type of the output slot.
    */
   public Type getType();
}
