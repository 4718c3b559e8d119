/*
 * Copies values from the monitoring context's current event into this context's metrics, with one
 * fireMapMap method per metric. Each method follows the same path: it reads one scalar from the
 * current event with an XPath expression, or in one method takes a shared constant. It then
 * converts the value to an XML Schema string or dateTime wrapper, traces the new value, and hands
 * it to a metric setter. The methods share only the static logger, the per-instance source name
 * and the current event supplied by the base context. Any failure inside a method reaches the
 * caller as OMRuntimeException, and the exit trace is then skipped.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract. The setM_ setters and getCurrentEvent it calls are not declared here; they come from
 * the base monitoring context or the implemented interface. This class holds no metric values of
 * its own, only the logging fields.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment
{
   // Per-instance logger source name: class name plus the bean counter
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:"+beanCount;
   /**
    * One logger is shared by every instance, and its second argument names the resource bundle
    * used for localized messages. Instances tell themselves apart in the trace only through
    * LOGGER_NAME, which each logp call passes as the source class.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Sets the Close_Service_Order_Process metric from the eventNature text of the current event.
    */
   public void fireMapMap_23(List<SituationReference> situationList) throws OMRuntimeException{

		// The isLoggable check skips building the entry message, including the
		// getFrameworkInstanceID call, when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// getScalarValueOf takes the XPath, a second string argument and the expected Java
			// type, and its result is cast to String. A result of another type throws
			// ClassCastException, which the catch below wraps. xsString_PreservingNull then turns
			// the string into the XsString the setter takes.
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// The FINEST trace concatenates exprOutput directly, so its string form goes into the
			// log, or the text "null" when the reference is null.
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			// The setter runs inside the try, so an exception it throws is handled by the same
			// catch as a failed event read.
			this.setM_Close_Service_Order_Process(
			exprOutput);
		}
		catch (Exception e) {
			// An OMRuntimeException is rethrown as is, so it is never nested inside a second one.
			// Every other exception, checked or runtime (for example a NullPointerException from
			// the event access), is wrapped, so callers only ever see the one declared type.
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		// Reached only when the try completes normally. An exception leaves the method before this
		// exit trace.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Same extraction as fireMapMap_23, the eventNature text of the current event, but stored
    * through setM_Issue_Completed_Customer_Order_Process.
    */
   public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The path ends in text(), so the content of the eventNature text node is read rather
			// than the element itself.
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Issue_Completed_Customer_Order_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Matches fireMapMap_13 in every step: same XPath, same conversion and same setter. The two
    * differ only in the method name recorded in their trace entries.
    */
   public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Issue_Completed_Customer_Order_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Reads the eventNature text of the current event and stores it through
    * setM_Close_Customer_Order_Process.
    */
   public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Close_Customer_Order_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Same XPath, conversion and setter as fireMapMap_15; only the traced method name differs.
    */
   public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Close_Customer_Order_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Reads the eventNature text of the current event and stores it through
    * setM_Update_Customer_Billing_Process.
    */
   public void fireMapMap_17(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Update_Customer_Billing_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Same steps as fireMapMap_17 apart from the method name written to the trace.
    */
   public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Update_Customer_Billing_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Reads the eventNature text of the current event and stores it in the
    * Customer_Product_Order_Request_Process metric.
    */
   public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Customer_Product_Order_Request_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Same XPath, conversion and setter as fireMapMap_1, differing only in its traced name.
    */
   public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Customer_Product_Order_Request_Process(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * The only method here that produces a date-time. It reads InteractionDate from the application
    * data content named productOrder and stores it as the Order_Requested_Date metric.
    */
   public void fireMapMap_82(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The scalar is still requested and cast as a String. xsDateTime_PreservingNull
			// converts it to XsDateTime, and any exception raised during that conversion reaches
			// the caller wrapped as OMRuntimeException.
			XsDateTime exprOutput =  	
			XPathFunctionsAndOperators.xsDateTime_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/InteractionDate/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_82(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Order_Requested_Date(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Reads the Name under Specification in the productOrder content and stores it in the
    * Product_Type metric.
    */
   public void fireMapMap_83(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The [@wbi:name='productOrder'] predicate selects the content element by its
			// attribute rather than by position, so other content elements before it do not change
			// the match.
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/Specification/Name/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_83(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			this.setM_Product_Type(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Fills the State metric from a fixed position inside the product order's party data.
    */
   public void fireMapMap_84(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// XPath positions count from 1. The path takes the first PartyRole, its Party, the
			// eleventh CharacteristicValue there, and that entry's first Value. Because the
			// selection is by position and not by name, inserting or reordering characteristic
			// values in the incoming event changes which text lands in State.
			XsString exprOutput =  	
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)
							 getCurrentEvent()
							.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[11]/Value[1]/text()"
							, "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_84(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			// State is set through the same wrapped XsString path as the other string metrics, so
			// the value traced just above is the one passed in.
			this.setM_State(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
   /**
    * Unlike the other methods, reads nothing from the event and assigns a fixed value to the
    * Product_Order_Status metric.
    */
   public void fireMapMap_85(List<SituationReference> situationList) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Constants.constant2 is already an XsString, so no XPath is evaluated and no
			// conversion step runs. The try can then fail only in the trace call or the setter.
			XsString exprOutput =  	
			Constants.constant2
			;
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_85(List situationList)", "MCIID="+this.getFrameworkInstanceID() +" NewValue="+ exprOutput );
			}
			// Each call passes the same constant, so repeated calls give the setter an identical
			// value every time.
			this.setM_Product_Order_Status(
			exprOutput);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException)
			throw (OMRuntimeException)e;
			throw new OMRuntimeException( e );
	  }
		// As in the other methods, this exit trace is skipped if the setter throws.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
}
