/*
 * Copies values from the monitoring event currently being processed into string metrics of a
 * monitoring context. Each fireMapMap method evaluates one XPath against getCurrentEvent(), turns
 * the result into an XsString and hands it to a single metric setter. Several methods read the
 * same serviceStatus value into different status metrics, and the M_Cost mapping sends event
 * content through CostMonitor before storing it. All methods share the static logger and the
 * per-instance LOGGER_NAME, trace entry and exit at FINER and the computed value at FINEST. Any
 * failure reaches the caller as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.CostMonitor;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanEngineeringChangeRequestBP
   extends BaseMonitoringContext implements BaseEngineeringChangeRequestBP
{
   /**
    * Built once per instance when the object is constructed, by appending beanCount to a fixed
    * prefix. It is passed as the source-class argument of every logp call, so log records from
    * different instances can be told apart by this suffix.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP:"+beanCount;
   /**
    * Static, so one Logger is shared by every instance. The second argument names the resource
    * bundle that the logger uses to localize messages, while LOGGER_NAME only labels each record.
    */
   private static Logger logger = 
      Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP", 
                       "com.ibm.wbimonitor.server.common.runtimeMessages");
    
   /**
    * Execute mapping for metric M_Status
    */
   public void fireMapMap_173(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // The guard keeps the StringBuilder work and the getFrameworkInstanceID() call from running
      // when FINER tracing is off. The same pattern guards every log statement in this class.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_173(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // getScalarValueOf evaluates the XPath against the current event and asks for a java
         // String, so the cast only restates that type. The second argument identifies the monitor
         // model that owns the expression. The text() step takes the character content of the
         // serviceStatus value. The result passes through xsString_PreservingNull before it
         // becomes the metric value.
         XsString __tempVar0 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         // Logs the exact XsString about to be stored, tagged with the instance ID, so a wrong
         // metric value can be traced back to the event that produced it.
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_173(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar0).toString());
         }
         // The setter runs only if the extraction above succeeded, so a failed XPath evaluation
         // leaves M_Status unchanged.
         setM_Status(__tempVar0);
      }
      catch(java.lang.Exception __e){
         // An OMRuntimeException is rethrown as it is so that it is not wrapped a second time.
         // Every other exception, including checked ones, is wrapped below, which keeps the method
         // within its throws clause.
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         // Wrapping keeps the original exception as the cause, so its stack trace stays available
         // to whoever handles the OMRuntimeException.
         throw new OMRuntimeException(__e);
      
      }
      // Reached only on normal completion. When the try block throws, no exit record is written,
      // so a FINER entry with no matching exit means the mapping failed.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_173(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Status
    */
   public void fireMapMap_176(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Same mapping as fireMapMap_173: the same XPath and the same setM_Status target. Each call
      // overwrites M_Status with whatever serviceStatus holds in the current event.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_176(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // The expression text matches fireMapMap_173 character for character. A change to the
         // serviceStatus path has to be made in every method that repeats it, or the mappings will
         // drift apart.
         XsString __tempVar1 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_176(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar1).toString());
         }
         // setM_Status receives the value even when it equals the current one. This method does no
         // comparison of its own.
         setM_Status(__tempVar1);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_176(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Org
    */
   public void fireMapMap_203(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Entry trace for the M_Org mapping. It follows the same guard, extract, log, set and wrap
      // sequence as the status mappings.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_203(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Reads from the content named container instead of serviceStatus. Organization[1] picks
         // the first Organization element, so if the event carries several, only the first one's
         // Name text is used.
         XsString __tempVar2 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo4:Organization[1]/bo4:Name/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_203(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar2).toString());
         }
         // Stores the organization name taken from the container payload in M_Org.
         setM_Org(__tempVar2);
      }
      catch(java.lang.Exception __e){
         // Errors are handled the same way as in the other mappings, so callers see one exception
         // type whichever metric failed.
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_203(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Inquired_Status
    */
   public void fireMapMap_163(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Inquired_Status mapping, which also reads the serviceStatus value.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_163(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // The same serviceStatus text used for M_Status is captured here into a separate metric.
         // Which of these mappings runs for a given event decides which metrics change.
         XsString __tempVar3 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_163(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar3).toString());
         }
         // Only M_Inquired_Status is written. M_Status and the other status metrics keep their
         // values unless their own mappings are called.
         setM_Inquired_Status(__tempVar3);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_163(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Created_Status
    */
   public void fireMapMap_166(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Created_Status mapping.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_166(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Same serviceStatus extraction as the other status mappings. The metric receives the
         // status text as carried by the event.
         XsString __tempVar4 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_166(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar4).toString());
         }
         // Stores the status text into M_Created_Status.
         setM_Created_Status(__tempVar4);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_166(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Analyzed_Status
    */
   public void fireMapMap_169(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Analyzed_Status mapping.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_169(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Reads the serviceStatus text again. Each method evaluates the XPath afresh, and nothing
         // is cached between the status mappings.
         XsString __tempVar5 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_169(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar5).toString());
         }
         // Stores the status text into M_Analyzed_Status.
         setM_Analyzed_Status(__tempVar5);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_169(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Commented_Status
    */
   public void fireMapMap_174(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Commented_Status mapping.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_174(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Same serviceStatus path. The result goes to M_Commented_Status instead of M_Status.
         XsString __tempVar6 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_174(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar6).toString());
         }
         // Stores the status text into M_Commented_Status.
         setM_Commented_Status(__tempVar6);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_174(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Approved_Status
    */
   public void fireMapMap_177(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Approved_Status mapping, the last of the methods that read serviceStatus.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_177(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Same serviceStatus extraction as fireMapMap_173. M_Approved_Status gets the event's
         // status text as it stands.
         XsString __tempVar7 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_177(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar7).toString());
         }
         // Stores the status text into M_Approved_Status.
         setM_Approved_Status(__tempVar7);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_177(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Cost
    */
   public void fireMapMap_171(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Cost mapping. It is the only mapping here that calls code outside the
      // expression runtime before storing its result.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_171(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Read from the inside out: getValueOf selects the first CostInformation element under
         // EcrId[1]/EcrGeneralDetail as a list of strings (no text() step, so the element itself).
         // The list becomes XsString and then XsAnyType items, is marshalled to one XsAnyType,
         // serialized and marshalled to a java String, and that string goes to
         // CostMonitor.getCost. The result is unmarshalled as XsDecimal, converted to a string
         // atomic by xsStringAtomic and appended to Constants.constant35 by fnConcat. For example,
         // a cost of 42 ends up as the text of constant35 followed by "42".
         XsString __tempVar8 = 
            (XsString)XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)(InternalMarshall.instance.marshall(Constants.constant35, XsAnyAtomicType.class)),(XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(CostMonitor.getCost((java.lang.String)(JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent()).getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:EcrGeneralDetail/bo7:CostInformation[1]", 
                                                                                                                                                                                                                                               "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class))),XsAnyType.class)),java.lang.String.class))),XsDecimal.class),XsAnyAtomicType.class))),XsAnyAtomicType.class)));
         // Logs the concatenated string, which shows both the constant part and the cost that
         // getCost returned.
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_171(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar8).toString());
         }
         // M_Cost is stored as an XsString, not a decimal, so any numeric comparison on it has to
         // parse the text back.
         setM_Cost(__tempVar8);
      }
      catch(java.lang.Exception __e){
         // Exceptions thrown inside CostMonitor.getCost, or while marshalling its argument or
         // result, reach this handler and are wrapped like any other failure.
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_171(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_Submitter_Name
    */
   public void fireMapMap_161(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_Submitter_Name mapping.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_161(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Reads the Name text of the first Person element in the container payload. If more
         // Person elements are present they are ignored.
         XsString __tempVar9 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo4:Person[1]/bo4:Name/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_161(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar9).toString());
         }
         // Stores the first person's name in M_Submitter_Name.
         setM_Submitter_Name(__tempVar9);
      }
      catch(java.lang.Exception __e){
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_161(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
   /**
    * Execute mapping for metric M_ECR_Submiiters_Organization
    */
   public void fireMapMap_211(List<SituationReference> situationList) 
      throws OMRuntimeException
   {
      // Trace for the M_ECR_Submiiters_Organization mapping.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_211(List situationList)", new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
      }
      try{
         // Reads from the content named ecmResult rather than container. The ecmContainer step has
         // no namespace prefix, so it is matched by that bare element name, and Organization[1]
         // again picks the first organization's Name text.
         XsString __tempVar10 = 
            (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) 
                                                                            ((getCurrentEvent()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ecmResult']/wbi:value/ecmContainer/bo4:Organization[1]/bo4:Name/text()", 
                                                                                                                  "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",  java.lang.String.class)));
         if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_211(List situationList)", new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(__tempVar10).toString());
         }
         // Stores the organization name from the ecmResult payload. The container-based
         // organization went to M_Org in fireMapMap_203, so the two metrics come from different
         // parts of the event.
         setM_ECR_Submiiters_Organization(__tempVar10);
      }
      catch(java.lang.Exception __e){
         // Same rethrow-or-wrap rule as every other mapping in this class.
         if(__e instanceof OMRuntimeException)
            throw (OMRuntimeException)__e;
         throw new OMRuntimeException(__e);
      
      }
      // Exit trace for the last mapping. As elsewhere, it is written only when the metric was set
      // without an exception.
      if(logger.isLoggable(WsLevel.FINER)){
         logger.logp(WsLevel.FINER, LOGGER_NAME, 
                     "fireMapMap_211(List situationList, boolean executeExpr)", new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      
      }
   
   }
   
}
