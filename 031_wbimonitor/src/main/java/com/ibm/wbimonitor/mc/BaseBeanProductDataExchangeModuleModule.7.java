/*
 * Computes derived metric values for one monitoring-context instance from the event currently
 * being processed and writes them back through the instance's setters. Each fireMapMap_N method
 * evaluates one expression built from XPathFunctionsAndOperators calls. The expression reads
 * getCurrentEvent() and the instance's existing metric getters. The method then traces the result
 * at FINEST and stores it with exactly one setter. The reply end time is written only while it is
 * still empty, and the elapsed-time value is derived from that end time and the receive start
 * time. Status values copy the event's eventNature text, in four methods only when the stored
 * supplier matches a constant. Every method shares the same guarded entry/exit tracing and the
 * same exception handling, which rethrows OMRuntimeException and wraps any other Exception in one.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no state of its own besides the two logger fields. Every value read or written goes
 * through the getM_ and setM_ accessors and getCurrentEvent, so each fire method acts only on the
 * state those accessors expose.
 */
public abstract class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext
                                       implements BaseProductDataExchangeModuleModule {

   /**
    * Per-instance source-class name passed to every logp call. It appends beanCount as read when
    * the instance is initialised, which ties each trace line to that value while the logger itself
    * is shared.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:"+beanCount;
   /**
    * A single static logger for all instances. Its messages resolve through the named resource
    * bundle, and the class's simple name forms the last segment of the logger name.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc."+BaseBeanProductDataExchangeModuleModule.class.getSimpleName(), "com.ibm.wbimonitor.server.common.runtimeMessages");

	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_33(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   // The isLoggable guard keeps the string concatenation and the getFrameworkInstanceID
		   // call off the path when FINER is disabled.
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   // Evaluation fails before the setter is reached. So a failed event lookup or conversion
		   // leaves the stored reply end time as it was, and the caller sees only
		   // OMRuntimeException.
		   try {
		    	// First-write rule. When fnEmpty reports the stored reply end time as empty, the
		    	// creationTime attribute of the first CommonBaseEvent is read as a String and
		    	// turned into a date-time by xsDateTime_PreservingNull. It is then marshalled to
		    	// an atomic value and converted again with xsDateTime. Otherwise the existing
		    	// value is returned. For example, the first event handled while the time is empty
		    	// stores its creation time, and a later event with a different creation time
		    	// leaves that value in place.
		    	XsDateTime  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.fnEmpty((getM_Reply_End_Time())))).toBoolean()? (XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyAtomicType.class)))) : (getM_Reply_End_Time())) ;
		      // The computed value is traced before it is stored, so it appears in the trace even
		      // if the setter then throws.
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_33(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // The setter runs on every successful call, even when the condition kept the old
		      // value and writes it back unchanged.
		      setM_Reply_End_Time((XsDateTime)exprOutput);
		   } catch (Exception e) {
		       // An OMRuntimeException passes through unwrapped, keeping its own type and message.
		       // Any other Exception, checked or unchecked, is wrapped. Errors are not caught here
		       // at all.
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   // Reached only when evaluation and storing succeeded; a thrown exception skips this
		   // exit trace.
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_35(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	// Same expression and target as fireMapMap_33. If both run for one event, the
		    	// first one stores the creation time and the second sees a non-empty value and
		    	// keeps it, so at most one creation time is recorded.
		    	XsDateTime  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.fnEmpty((getM_Reply_End_Time())))).toBoolean()? (XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyAtomicType.class)))) : (getM_Reply_End_Time())) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_35(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      setM_Reply_End_Time((XsDateTime)exprOutput);
		   } catch (Exception e) {
		       // Same rethrow-or-wrap rule as every method here.
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	// Subtracts the receive start time from the reply end time with
		    	// opSubtractDateTimes, so a reply end later than the receive start gives a
		    	// positive duration. fnMinutesFromDurationAtomic then reads minutes from that
		    	// duration, and castTo turns the result into an XsDecimal. The value depends on
		    	// both stored times. It reflects the current event's creation time only if a
		    	// method such as fireMapMap_33 set the reply end time earlier.
		    	XsDecimal  exprOutput =     (XsDecimal)
		(XPathFunctionsAndOperators.castTo(XsDecimal.class, XPathFunctionsAndOperators.fnMinutesFromDurationAtomic(XPathFunctionsAndOperators.opSubtractDateTimes((getM_Reply_End_Time()), (getM_Receive_Start_Time())))));
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // Overwritten on every successful call, unlike the reply end time, which is filled
		      // only once.
		      setM_Time_Elapsed_For_Design((XsDecimal)exprOutput);
		   } catch (Exception e) {
		       // A failure in the date subtraction or the cast, for instance from an unsuitable
		       // stored time, surfaces here and is wrapped unless already an OMRuntimeException.
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Unlike the creationTime lookup, this path selects eventNature text under any
		    	 // CommonBaseEvent rather than only the first. getScalarValueOf is asked for a
		    	 // String, which xsString_PreservingNull converts to XsString.
		    	 XsString  exprOutput =     XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // Stored with no condition, so each event handled here replaces the previous send
		      // status with its own eventNature.
		      setM_SendProductDataStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_39(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Same lookup and target as fireMapMap_38, so whichever of the two runs last
		    	 // decides the stored send status.
		    	 XsString  exprOutput =     XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_39(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      setM_SendProductDataStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_41(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // fnCompare gives zero only when the stored supplier equals Constants.constant1,
		    	 // so comparing its result with XsInteger.ZERO tests string equality. On a match
		    	 // the current event's eventNature text is used; otherwise Constants.constant2 is
		    	 // used. For example, with supplier equal to constant1 the status becomes this
		    	 // event's eventNature, and with any other supplier it becomes constant2.
		    	 XsString  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Supplier()),  Constants.constant1)), XsInteger.ZERO))).toBoolean()? ( XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)))) : ( Constants.constant2)) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_41(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // The fallback branch also writes, so this with-config status is replaced by
		      // constant2 whenever the supplier does not match at call time.
		      setM_ReceiveProductDataWithConfigStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_43(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Same comparison against constant1, same fallback to constant2, and the same
		    	 // target as fireMapMap_41.
		    	 XsString  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Supplier()),  Constants.constant1)), XsInteger.ZERO))).toBoolean()? ( XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)))) : ( Constants.constant2)) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_43(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      setM_ReceiveProductDataWithConfigStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_42(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Same shape as fireMapMap_41 but compares the supplier with Constants.constant3.
		    	 // A non-matching supplier again yields constant2, so both status values share
		    	 // that fallback.
		    	 XsString  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Supplier()),  Constants.constant3)), XsInteger.ZERO))).toBoolean()? ( XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)))) : ( Constants.constant2)) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_42(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // Feeds the without-config status. A supplier equal to constant1 matches only the
		      // with-config methods, so each status receives eventNature only from its own
		      // comparison.
		      setM_ReceiveProductDataWithoutConfigStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_44(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Repeats fireMapMap_42: supplier compared with constant3, eventNature on a
		    	 // match, constant2 otherwise.
		    	 XsString  exprOutput =    
		(XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Supplier()),  Constants.constant3)), XsInteger.ZERO))).toBoolean()? ( XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)))) : ( Constants.constant2)) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_44(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // Like the other conditional methods, this writes on both branches, so the stored
		      // value always reflects the supplier at the time of the call.
		      setM_ReceiveProductDataWithoutConfigStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_46(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Copies eventNature into the modified-product send status with no condition and
		    	 // no check on the supplier.
		    	 XsString  exprOutput =     XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_46(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // Replaces any earlier value, including one written by fireMapMap_47, since both
		      // methods share this target.
		      setM_SendModifiedProductDataStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_47(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Same lookup and target as fireMapMap_46.
		    	 XsString  exprOutput =     XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_47(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      setM_SendModifiedProductDataStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
	   
	   /**
	    * Evaluate the MAP Map expression and write the new value to the appropriate 
	    * MAP item.
	    */
	   
	   public void fireMapMap_49(List<SituationReference> situationList) throws OMRuntimeException  {
			
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList)", 
		                           "Entry: MCIID="+getFrameworkInstanceID() );
		   try {
		    	 // Same unconditional eventNature copy, written this time to the modified-product
		    	 // receive status.
		    	 XsString  exprOutput =     XPathFunctionsAndOperators.xsString_PreservingNull((String)((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) ;
		      if (logger.isLoggable(WsLevel.FINEST))
		      	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_49(List situationList)", 
		                           "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
		      // The only method here that writes the modified-product receive status, so this is
		      // the sole place where that value changes.
		      setM_ReceiveModifiedProductDataStatus(exprOutput);
		   } catch (Exception e) {
		       if (e instanceof OMRuntimeException) {
		          throw (OMRuntimeException) e;
		       }
		       throw new OMRuntimeException(e);
		   }
		   
		   
		   // Exit trace, guarded like the entry trace and skipped when an exception was thrown.
		   if (logger.isLoggable(WsLevel.FINER))
		      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList, boolean executeExpr)", 
		                          "Exit: MCIID="+getFrameworkInstanceID() );
		}
}
