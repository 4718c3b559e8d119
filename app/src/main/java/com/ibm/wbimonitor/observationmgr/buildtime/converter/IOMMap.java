package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.MapDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a map for our internal model of the OM.
 */
public class IOMMap extends IOMElement {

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
   private List fInputSlots = new ArrayList();
   /**
    * The getters return these lists themselves, not copies. The lists accept duplicates, and
    * changes made through the getters change this map.
    */
   private List fAffectedMaps = new ArrayList();
   private List fTriggeredSituations = new ArrayList();
   private IOMBaseMetricValue fMetricValue;
   private IOMContext fContext;
   private IOMOutputSlot fOutputSlot;
   /**
    * Both event exit flags are derived only in setOutputSlot and have no setters. At most one of
    * them is true at a time.
    */
   private boolean fIsInternalEventExitMap;
   private boolean fIsExternalEventExitMap;
   private boolean fIsRelationKeyMap;
   private boolean fIsGated;

   /**
    * Intentionally non public!
    * 
    * Constructs the internal map representation.
    * 
    * @param pName The name of the map.
    * @param pJName The java name of the map.
    */
   IOMMap(String pName, String pJName) {
      super(pName, pJName);
   }
   
   /**
    * Intentionally non public!
    * 
    * Constructs the internal map representation of the real map definition.
    * 
    * @param pMap The real map.
    * @param pJName The java name of the map.
    */
   IOMMap(MapDefinition pMap, String pJName) {
      // Only the name of the definition is kept, and pMap must not be null.
      this(pMap.getName(), pJName);
   }
   
   /**
    * Gets the situations that are triggered by this map.
    * 
    * @return Returns the fTriggeredSituations of type List.
    */
   public List getTriggeredSituations() {
      return fTriggeredSituations;
   }
   
   /**
    * Adds a situation to the triggered situations list.
    * 
    * @param pSituation The situation to be added to the triggered situations list.
    */
   public void addTriggeredSituation(IOMSituation pSituation) {
      fTriggeredSituations.add(pSituation);
   }   

   /**
    * Determines the output slot of this map. May be metric or event exit.
    * 
    * @return Returns the fOutputSlot of type IOMOutputSlot.
    */
   public IOMOutputSlot getOutputSlot() {
      return fOutputSlot;
   }


   /**
    * Sets the output slot for this map and marks him in case of event exit.
    * 
    * @param pOutputSlot The output slot for this map. May be metric or event exit.
    */
   public void setOutputSlot(IOMOutputSlot pOutputSlot) {
	// The flags are recomputed on every call. Replacing an event exit with a metric, or passing
	// null, clears both flags.
	fOutputSlot = pOutputSlot;
	if (fOutputSlot instanceof IOMEventExit) {
	   // isInternalEvent decides which of the two flags is set.
	   if (((IOMEventExit)fOutputSlot).isInternalEvent()) {
	      fIsInternalEventExitMap = true;
	      fIsExternalEventExitMap = false;
	   }
	   else {
	      fIsInternalEventExitMap = false;
	      fIsExternalEventExitMap = true;
	   }
	   }
	else {
	   fIsInternalEventExitMap = false;
	   fIsExternalEventExitMap = false;
	}
   }
   
   /**
    * Determines whether this Map writes metric values to one or more internal events.
    *
    * @return True if the output of this map is an internal event exit, otherwise false.
    */
   public boolean isInternalEventExitMap() {
      return fIsInternalEventExitMap;
   }
      
   /**
    * Determines whether this Map writes metric values to one or more external events.
    *
    * @return True if the output of this map is an external event exit, otherwise false.
    */
   public boolean isExternalEventExitMap() {
      return fIsExternalEventExitMap;
   }

   public boolean isEventExitMap(){
	   // True for internal or external event exits, and false when the output slot is a metric or
	   // null.
	   return ( fIsInternalEventExitMap || fIsExternalEventExitMap );
   }
   
   /**
    * Returns true if this map was gated by other maps.
    * 
    * @return
    */
   public boolean isGated() {
	   return fIsGated;
   }	  	   
   
   /**
    * Not derived from fAffectedMaps or any other field; only this setter changes it.
    */
   public void setGated(boolean pIsGated) {
	   fIsGated = pIsGated;
   }	   
     
   
   /**
    * Gets the owning context of this map.
    * 
    * @return Returns the owning context.
    */
   public IOMContext getOwningContext() {
      return fContext;
   }
   
   /**
    * Sets the owning context.
    * 
    * @param pContext Set owning context.
    */
   public void setOwningContext(IOMContext pContext) {
      fContext = pContext;
   }

   /**
    * Gets the expression value of this map.
    * 
    * @return Returns the fMetricValue.
    */
   public IOMBaseMetricValue getMetricValue() {
      return fMetricValue;
   }

   /**
    * Sets the expression value for this map.
    * 
    * @param pMetricValue The metric value to set for this map.
    */
   public void setMetricValue(IOMBaseMetricValue pMetricValue) {
      fMetricValue = pMetricValue;
   }

   /**
    * Adds an input slot to the list of input slots of the map.
    * 
    * @param pInputSlot The input slot to be added to the list of input slots of the map.
    */
   public void addInputSlot(IOMInputSlot pInputSlot) {
      fInputSlots.add(pInputSlot);
   }

   /**
    * Gets the list of input slots of the map.
    * 
    * @return Returns the list of input slots of the map.
    */
   public List getInputSlots() {
      return fInputSlots;
   }

   /**
    * Adds an affected map to this map.
    * 
    * @param pAffectedMap The affected map to add to this map.
    */
   public void addAffectedMap(IOMMap pAffectedMap) {
      fAffectedMaps.add(pAffectedMap);
   }

   /**
    * Gets the list of affected maps.
    * 
    * @return Returns the list of affected maps.
    */
   public List getAffectedMaps() {
      return fAffectedMaps;
   }   
   
   public boolean isRelationKeyMap() {
	   return fIsRelationKeyMap;
   }
   
   /**
    * Defaults to false, and only this setter changes it.
    */
   public void setRelationKeyMap(boolean pIsRelationKeyMap) {
	   fIsRelationKeyMap = pIsRelationKeyMap;
   }
}
