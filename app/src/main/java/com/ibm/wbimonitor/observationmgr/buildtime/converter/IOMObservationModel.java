package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.Collection;
import java.util.HashMap;

/**
 * Represents the Observation Model.
 */
public class IOMObservationModel extends IOMElement {
   public static final String COPYRIGHT =
      "Licensed Material - Property of IBM " +
      "5724-M24 " +
      "(c) Copyright IBM Corp. 2005. " +
      "All rights reserved.  " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with IBM Corp.";   

   // --------------------------------------------------------------------------
   // Private member variables.
   // --------------------------------------------------------------------------
   private HashMap fContexts = new HashMap();
   /**
    * The three maps are keyed by element name, so adding a second element with the same name
    * replaces the first. Names are unique only within one model.
    */
   private HashMap fEventTypes = new HashMap();
   private HashMap fModels = new HashMap();
   private String fFullName;
   private String fFullBusinessName;
   /**
    * Each model has its own name space, so numbered Java names like Metric_0 restart in every
    * model.
    */
   private IOMJavaNameSpace fJavaNameSpace = new IOMJavaNameSpace();
   private long fVersion;
   private IOMObservationModel fParentIOMObservationModel;

   /**
    * Constructs an IOM model representation of the observation model.
    * The contained members of the OM (contexts, eventtypes and models) have unique names only within
    * one observation model.
    * 
    * @param pName The fully qualified name of the observation model.
    * @param pJName The fully qualified Java name of the observation model.
    * @param pParentOM The fully qualified parent observation model.
    */
   public IOMObservationModel(String pName, String pJName, IOMObservationModel pParentOM) {
      super(pName, pJName);
      // The Java name is lower-cased after the superclass stores it, so MyOM becomes myom and
      // names that differ only in case become equal.
      fJavaName = fJavaName.toLowerCase();
      fParentIOMObservationModel = pParentOM;
      // Built from the parent's value at construction time, so a parent A and a child B give A/B,
      // and a root model uses pName alone. Later changes to the parent's business name do not
      // reach the child.
      fFullBusinessName =
         (pParentOM != null ? (pParentOM.getFullBusinessName() + "/") : "") + pName;
   }

   /**
    * Adds a context to the list of contexts.
    * 
    * @param pContext The context to be added to the list of contexts.
    */
   public void addContext(IOMContext pContext) {
      fContexts.put(pContext.getName(), pContext);
   }

   /**
    * Gets a context with the given name from the list of contexts or null
    * if no context with this name was found.
    * 
    * @param pName The name of the context to be found.
    * @return the context with the given name or null if none was found.
    */
   public IOMContext getContext(String pName) {
      return (IOMContext) fContexts.get(pName);
   }

   /**
    * Gets the list of contexts of this OM.
    * 
    * @return Returns the values of fContexts.
    */
   public Collection getContexts() {
      // Returns the map's live, unordered value view, so removing from it removes the context.
      return fContexts.values();
   }

   /**
    * Adds an event type to the list of event types.
    * 
    * @param pEventType The event type to be added to the list of event types.
    */
   public void addEventType(IOMEventType pEventType) {
      fEventTypes.put(pEventType.getName(), pEventType);
   }

   /**
    * Gets an event type with the given name or null if no event type was found with this name.
    * If it is not found in this OM, the parent observation model is searched.
    * 
    * @param pName The name of the event type.
    * @return The event type with the given name or null if no event type was found with this name.
    */
   public IOMEventType getEventType(String pName) {
      IOMObservationModel lModel = null;
      IOMEventType lEventType = (IOMEventType) fEventTypes.get(pName);

      lModel = fParentIOMObservationModel;
      // Lookup falls back through the parent chain, and an event type in this model shadows one
      // with the same name in a parent. Contexts and models are never searched in parents.
      if (lEventType == null && lModel != null) {
         lEventType = lModel.getEventType(pName);
      }
      return lEventType;
   }

   /**
    * Gets the list of event types of this OM.
    * 
    * @return Returns the values of fEventTypes.
    */
   public Collection getEventTypes() {
      return fEventTypes.values();
   }

   /**
    * Adds an external model to the list of external models.
    * 
    * @param pModel The external model to be added to the list of external models.
    */
   public void addModel(IOMObservationModel pModel) {
      fModels.put(pModel.getName(), pModel);
   }

   /**
    * Gets an observation model with the given name from the list of external models.
    * @param pName
    * @return The observation model with the given name or null if none was found.
    */
   public IOMObservationModel getModel(String pName) {
      return (IOMObservationModel) fModels.get(pName);
   }

   /**
    * Gets the list of external models of this observation model.
    * 
    * @return Returns the values of fModels.
    */
   public Collection getModels() {
      return fModels.values();
   }

   /**
    * Gets the java name space for the java objects that are part of this OM.
    * 
    * @return Returns the fJavaNameSpace of type IOMJavaNameSpace.
    */
   public IOMJavaNameSpace getJavaNameSpace() {
      return fJavaNameSpace;
   }
   
   /**
    * Gets the fully qualified name of this observation model.
    * @return
    */
   public String getFullyQualifiedName() {
      // Returns the name passed to the constructor, which is kept apart from fFullName and
      // fFullBusinessName.
      return fName;
   }

   /**
    * @return Returns the fFullName.
    */
   public String getFullName() {
      // Null until setFullName is called, since the constructor does not derive it.
      return fFullName;
   }

   /**
    * @param pFullName The fFullName to set.
    */
   public void setFullName(String pFullName) {
      fFullName = pFullName;
   }

   /**
    * @return Returns the fVersion.
    */
   public long getVersion() {
      return fVersion;
   }

   /**
    * @param pVersion The fVersion to set.
    */
   public void setVersion(long pVersion) {
      fVersion = pVersion;
   }

   /**
    * @return Returns the fFullBusinessName.
    */
   public String getFullBusinessName() {
      return fFullBusinessName;
   }

   /**
    * @param pFullBusinessName The fFullBusinessName to set.
    */
   public void setFullBusinessName(String pFullBusinessName) {
      fFullBusinessName = pFullBusinessName;
   }
}
