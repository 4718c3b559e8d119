package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MCEventEntryLogic;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Monitor Model "MonitorAdapterMM" prefixed
 * as com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826
 * 
 */
public class MonitoringModel extends com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel {

   @Override
   public String getLoggerPrefix() {
          return PREFIX;
   }
   
   /**
    * Logger prefix joins the model GUID and the version number the constructor stores, 1170240826.
    * The two must stay in step.
    */
   public static final String PREFIX = "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826"; //$NON-NLS-1$

   public static final String GUID = "MonitorAdapterMM"; //$NON-NLS-1$

   /**
    * Only the factory constructor fills this list. A model built with the no-arg constructor
    * reports no interested event entries.
    */
   private List allMcs = new LinkedList();

   public MonitoringModel() {
      this.omName = GUID;
      this.version = 1170240826L;
      this.guid = GUID;
   }

   /**
    * The sole-purpose of this constructor is to instantiate the entryLogic
    * classes associated with monitor contexts of this Model.
    * @param theIdFactory
    * @throws OMRuntimeException
    */
   public MonitoringModel(MonitorContextIdFactoryLocal theIdFactory) throws OMRuntimeException {
         // Sets omName, version and guid before any entry logic is created.
         this();
         allMcs.add(new MonitorAdapterMM_MCEventEntryLogic(theIdFactory));
   }

   public Collection getInterestedEventEntries(){
          // Returns the live list, not a copy. Changes made by callers alter this model's entries.
          return allMcs; 
   }
}
