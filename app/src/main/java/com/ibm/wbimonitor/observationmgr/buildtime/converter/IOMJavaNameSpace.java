package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.HashMap;

/**
 * Manages a name space for java objects.
 */
public class IOMJavaNameSpace {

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
   private long fContextCounter;
   private long fEventTypeCounter;
   private long fMetricCounter;
   private HashMap fMetricMap = new HashMap();
   private long fMapCounter;    
   private long fTimerCounter;
   private HashMap fTimerMap = new HashMap();
   private long fCounterCounter;
   private HashMap fCounterMap = new HashMap();

   private long fSituationCounter;
   private HashMap fSituationMap = new HashMap();

   private long fEventEntryCounter;
   private long fEventExitCounter;
   private long fRelationCounter;
   private long fMonitoredEntityCounter;

   private int fOTSMetricCount;

   // static counter to guarantee unique names for multiple files in one process
   private static int fOMCounter;

   // static counter appended to clock based names so that calls in the same millisecond differ
   private static int fGeneratedNameCounter;


   /**
    * Create the Java name of the root model. In the buildtime we check that if 
    * the given name of the root observation model is Java compliant then it 
    * will be used for the Java name of the model. If not a name will be created 
    * containing the current time in milliseconds, so that it has a good chance 
    * to be unique. 
    * @param pOMName
    * @return
    */
   public static String createRootObservationModelName(String pOMName){
      String lName;
   
      // Generated names combine the clock with the shared static counter, so two calls in the same
      // millisecond still differ, e.g. OM_1000_0 and OM_1000_1. A compliant name is returned
      // without advancing the counter.
      if( isJavaCompliant(pOMName) ){
         lName = pOMName;
      }else{
         long lTimeMillies = System.currentTimeMillis();
         lName = "OM_"+lTimeMillies+"_"+(fOMCounter++);
      }
      return lName;   
   }
   
   /**
    * Create a java name for an observation model. If the given name is Java compliant
    * it is used, otherwise a name containing a number is created.
    * @param pOMName
    * @return
    */
   public static String createObservationModelName(String pOMName){
      String lName;
   
      // Unlike the root variant, the counter advances for compliant names too, so every call uses
      // up one number. Example: with the counter at 0, a non-compliant name gives OM_0 and leaves
      // the counter at 1.
      if( isJavaCompliant(pOMName) ){
         lName = pOMName;
         fOMCounter++;
      }else{
         lName = "OM_"+ (fOMCounter++);
      }
      return lName;   
   }



   /**
    * Create a java name for the given context. In the buildtime we check that if the
    * given name of the context is Java compliant then it will be used for the
    * Java name of the context. If not a name will be created containing a number.    
    *
    * @param pContextName the name of the context.
    *
    * @return the generated Java name for this context.
    */
   public String createContextName(String pContextName) {
      String lJContextName;
      if( isJavaCompliant(pContextName) ){
         lJContextName = pContextName;
      }else{
         // fOMCounter is read here, not advanced, so contexts take the current model number. After
         // createObservationModelName has left it at 1, non-compliant contexts get MC_1_0, MC_1_1
         // and so on.
         lJContextName = "MC_" +fOMCounter+ "_" +(fContextCounter++);
      }
      return lJContextName;
   }


   /**
    * Create a Java name for the given event type. In the buildtime we check that if the
    * given name of the event type is Java compliant then it will be used for the
    * Java name of the event type. If not a name will be created containing a number.    
    * 
    * @param pEventTypeName The name of the event type
    * @return the generated Java name for the event type.
    */
   public String createEventTypeName(String pEventTypeName) {
      String lJEventTypeName;
      if( isJavaCompliant(pEventTypeName) ){
         lJEventTypeName = pEventTypeName;
      }else{
         // No map is kept, so the same non-compliant name gets a new number on every call. Callers
         // that need a stable name must keep the result.
         lJEventTypeName = "EventType_" + (fEventTypeCounter++);
      }
      return lJEventTypeName;
   }


   /**
    * Create a Java name for the given metric. In the buildtime we check that if the
    * given name of the metric is Java compliant then it will be used for the
    * Java name of the metric. If not a name will be created containing a number.
    *
    * @param pMetricName The name of the metric
    * @return the generated Java name of the metric.
    */
   public String createMetricName(String pMetricName) {
      String lJMetricName;
      // Non-compliant names are generated once and cached, so repeated calls with the same input
      // return the same name. For example, a first name gives Metric_0 on every call, and the next
      // distinct name gets Metric_1.
      if( isJavaCompliant(pMetricName) ){
         lJMetricName = pMetricName;
      }else if( fMetricMap.get(pMetricName) == null ){
         // The counter advances only here, once per distinct non-compliant name.
         fMetricMap.put(pMetricName, "Metric_" + (fMetricCounter++));
         lJMetricName = (String)fMetricMap.get(pMetricName);
      }else{
         lJMetricName = (String)fMetricMap.get(pMetricName);
      }
      return lJMetricName;
   }


   /**
    * Create a Java name for the given event entry. In the buildtime we check that if the
    * given name of the event entry is Java compliant then it will be used for the
    * Java name of the event entry. If not a name will be created containing a number.
    *
    * @param pEventEntryName The name of the event entry
    * @return the generated Java name for the event entry.
    */
   public String createEventEntryName(String pEventEntryName) {
      String lJEventEntryName;
      if( isJavaCompliant(pEventEntryName) ){
         lJEventEntryName = pEventEntryName;
      }else{
         // Not cached: each non-compliant call gets a new number.
         lJEventEntryName = "EventEntry_" + (fEventEntryCounter++);
      }
      return lJEventEntryName;
   }


   /**
    * Create a Java name for the given event exit. In the buildtime we check that if the
    * given name of the event exit is Java compliant then it will be used for the
    * Java name of the event exit. If not a name will be created containing a number.
    *   
    * @param pEventExitName The name of the event exit
    * @return the generated Java name for the event exit.
    */
   public String createEventExitName(String pEventExitName) {
      String lJEventExitName;
      if( isJavaCompliant(pEventExitName) ){
         lJEventExitName = pEventExitName;
      }else{
         // Not cached: each non-compliant call gets a new number.
         lJEventExitName = "EventExit_" + (fEventExitCounter++);
      }
      return lJEventExitName;
   }


   /**
    * Create a Java name for the given situation name. In the buildtime we check that if the
    * given name of the situation is Java compliant then it will be used for the
    * Java name of the situation. If not a name will be created containing a number.
    *
    * @param pSituationName The name of the situation
    * @return the generated Java name for the situation.
    */
   public String createSituationName(String pSituationName) {
      String lJSituationName;
      // Same caching as createMetricName, with its own map and counter.
      if( isJavaCompliant(pSituationName) ){
         lJSituationName = pSituationName;
      }else if( fSituationMap.get(pSituationName) == null ){
         fSituationMap.put(pSituationName, "Situation_" + (fSituationCounter++));
         lJSituationName = (String)fSituationMap.get(pSituationName);
      }else{
         lJSituationName = (String)fSituationMap.get(pSituationName);
      }
      return lJSituationName;
   }


   /**
    * Create a Java name for the given counter name. A Java compliant name is used as is,
    * otherwise a numbered name is created once per counter name and reused.
    *
    * @param pCounterName The name of the counter
    * @return the generated Java name for the counter.
    */
   public String createCounterName(String pCounterName) {
      String lJCounterName;

      // Same caching as createMetricName, with its own map and counter.
      if( isJavaCompliant(pCounterName) ){
         lJCounterName = pCounterName;
      }else if( fCounterMap.get(pCounterName) == null ){
         fCounterMap.put(pCounterName, "Counter_" + (fCounterCounter++) );
         lJCounterName = (String)fCounterMap.get(pCounterName);
      }else{
         lJCounterName = (String)fCounterMap.get(pCounterName);
      }
      return lJCounterName;
   }


   /**
    * Create a Java name for the given timer name. A Java compliant name is used as is,
    * otherwise a numbered name is created once per timer name and reused.
    *
    * @param pTimerName The name of the timer
    * @return the generated Java name for the timer.
    */
   public String createTimerName(String pTimerName) {
      String lJTimerName;

      // Same caching as createMetricName, with its own map and counter.
      if( isJavaCompliant(pTimerName) ){
         lJTimerName = pTimerName;
      }else if( fTimerMap.get(pTimerName) == null) {
         fTimerMap.put(pTimerName, "Timer_" + (fTimerCounter++));
         lJTimerName = (String)fTimerMap.get(pTimerName);
      }else{
         lJTimerName = (String)fTimerMap.get(pTimerName);
      }
      return lJTimerName;
   }


   /**
    * Create a Java name for the given map name. The Java name is always generated!
    * @param pMapName The map name that will be converted.
    * @return the generated Java name. 
    */
   public String createMapName(String pMapName) {
      String lJMapName;
         // pMapName is ignored, so every call yields a fresh number, even for a map name seen
         // before.
         lJMapName = "Map_" + (fMapCounter++);
      return lJMapName;
   }


   /**
    * Create a Java name for the given relation name. In the buildtime we check that if the
    * given name of the relation is Java compliant then it will be used for the
    * Java name of the relation. If not a name will be created containing a number.
    *
    * @param pRelation The name of the relation
    * @return the generated Java name for the relation.
    */
   public String createRelationName(String pRelation) {
      String lJRelation;
      // Not cached: each non-compliant call gets a new number.
      if( IOMJavaNameSpace.isJavaCompliant(pRelation) ){
         lJRelation = pRelation;
      }else{
         lJRelation = "Relation_" + (fRelationCounter++);
      }
      return lJRelation;
   }


   /**
    * Create a Java name for the given monitored entity name. In the buildtime we check that if the
    * given name of the Monitored Entity is Java compliant then it will be used for the
    * Java name of the Monitored Entity. If not a name will be created containing a number.
    *
    * @param pME
    * @return
    */
   public String createMonitoredEntityName(String pME) {
      String lJME;
      // Not cached: each non-compliant call gets a new number.
      if( IOMJavaNameSpace.isJavaCompliant(pME) ){
         lJME = pME;
      }else{
         lJME = "MonitoredEntity_" + (fMonitoredEntityCounter++);
      }
      return lJME;
   }
   
   /**
    * Converts a given name to a name that can be used for java identifiers.
    * 
    * @param pName the name to be converted to a valid java name.
    * @return the converted name or the old name if it is already a valid java name.
    */
   public static String convertNameToJava(String pName){
      
      StringBuffer lJName = null;

      // A non-compliant result depends only on the clock and a static counter, not on pName, so
      // calls within one millisecond still return different strings.
      if( isJavaCompliant(pName) ){
         lJName = new StringBuffer(pName); 
      }else{
         // every non java conform name is converted the same way to a String containing
         // "j_" plus the current time in milliseconds and a counter. 
         lJName = new StringBuffer("j_"+System.currentTimeMillis()+"_"+(fGeneratedNameCounter++));
      }

      return lJName.toString();
   }
   
   /**
    * Determines whether the given parameter can be used as java identifier.
    * 
    * @param pString The String that has to be checked.
    * @return true if the string can be used as an java identifier, otherwise false.
    */
   private static boolean isJavaCompliant(String pString){
      
         // Accepts only names of at most five characters made solely of the ASCII letters A-Z and
         // a-z. Digits, underscores and longer names always count as non-compliant, so "Cost"
         // passes but "Cost1" and "Revenue" do not. A null argument throws NullPointerException
         // from length().
         boolean lJavaCompliant = true;

         if ( pString.length() > 5 ){
            lJavaCompliant = false;
         } else {
            for( int i = 0; i < pString.length(); i++ ){
               // The first character outside both letter ranges ends the scan with false.
               if (( (pString.charAt(i) < 'A') || (pString.charAt(i) > 'Z')) &&
                  ( (pString.charAt(i) < 'a') || (pString.charAt(i) > 'z'))) {
                  lJavaCompliant = false;
                  break;
               }
            }
            if ( lJavaCompliant && javax.lang.model.SourceVersion.isKeyword(pString) ){
               lJavaCompliant = false;
            }
         }
      
      return lJavaCompliant;
   }
   
   
   /**
    * Generates a unique function name in the observation model based on the given base function
    * name. (Function is used as generic name for Sequence,View,Index). 
    * 
    * @param pBaseName The base name for the function in the BOM.
    * @return
    */
   public String createFutureFunctionName(String pBaseName){
      // A static counter is appended, so the same base name in the same millisecond still gives
      // different results. For example, "Seq" at clock value 1000 gives "Seq1000_0".
      String lReturnedName = pBaseName + System.currentTimeMillis() + "_" + (fGeneratedNameCounter++);
      return lReturnedName; 
   }


   /**
    * Creates a unique name for a metric that stores the timing value.
    * @return The generated name for the metric
    */
   public String createFireTimeMetricSQLName(){
      // The counter is pre-incremented from 0, so the first call returns fireTime_1 and the second
      // returns fireTime_2.
      String lReturnedName = "fireTime_" + (++fOTSMetricCount);
      return lReturnedName;
   }
}
