package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.MonitoredEntity;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a monitored entity for our internal model of the OM.
 */
public class IOMMonitoredEntity extends  IOMElement {

   public static final String COPYRIGHT =
      "Licensed Material - Property of IBM " +
      "5724-M24 " +
      "(c) Copyright IBM Corp. 2005. " +
      "All rights reserved.  " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with IBM Corp.";   

   // --------------------------------------------------------------------------
   //		Private member variables.
   // --------------------------------------------------------------------------
   private List fMetricValues = new ArrayList();
   /**
    * getMetricValues returns this list itself, not a copy, and the list accepts duplicates.
    */
   private IOMContext fOwningContext;
   private String fSqlName;

   /**
    * Constructs an IOM representation of the real monitored entity definition.
    * 
    * @param pName The name of the monitored entity.
    * @param pJName The java name of the monitored entity.
    */
   public IOMMonitoredEntity(String pName, String pJName) {
      // The stored Java name is the result of CMPHelper.getFunctionName. This constructor leaves
      // fSqlName null until setSqlName is called.
      super(pName, CMPHelper.getFunctionName(pJName));
   }
   
   /**
    * Constructs an IOM representation of the real monitored entity definition.
    * 
    * @param pMonitoredEntity The monitored entity to be represented by the IOM monitored entity.
    * @param pJName The java name of the monitored entity.
    */
   IOMMonitoredEntity(MonitoredEntity pMonitoredEntity, String pJName) {
      this(pMonitoredEntity.getName(), pJName);
      // Only this constructor derives the SQL name from the definition, using the prefix ME_.
      fSqlName = OMConverter.getPhysicalName(pMonitoredEntity, "ME_");
   }

   /**
    * Gets the list of metric values of this monitored entity.
    * 
    * @return Returns the fMetricValues of type List.
    */
   public List getMetricValues() {
      return fMetricValues;
   }
   
   /**
    * Adds a metric value to this monitored entity.
    * 
    * @param pMetricValue The metric value to be added to this monitored entity.
    */
   public void addMetricValue(IOMBaseMetricValue pMetricValue) {
      // Appends without checking for an existing entry.
      fMetricValues.add(pMetricValue);
   }

   /**
    * Gets the owning context of this monitored entity.
    * 
    * @return Returns the fOwningContext of type IOMContext.
    */
   public IOMContext getOwningContext() {
      return fOwningContext;
   }
   
   /**
    * Sets the owning context for the monitored entity.
    * 
    * @param pOwningContext The context that will be set as owning context of the monitored entity.
    */
   public void setOwningContext(IOMContext pOwningContext) {
      fOwningContext = pOwningContext;
   }

   /**
    * Gets the sqlName of this monitored entity.
    * 
    * @return Returns the fSqlName of type String.
    */
   public String getSqlName() {
      return fSqlName;
   }
   
   /**
    * Sets the sqlName of this monitored entity.
    * 
    * @param pSqlName The name to be set for the sqlName of this monitored entity.
    */
   public void setSqlName(String pSqlName) {
      fSqlName = pSqlName;
   }
}
