/*
 * Copies values from the current monitoring event into metrics of this monitoring context, and
 * reads out an elapsed-time stopwatch. Each fireMapMap method reads one value from the event held
 * by getCurrentEvent(), converts it to an XsString, logs it at FINEST and passes it to one metric
 * setter. Methods 50, 2, 19, 52, 53 and 54 copy the event's eventNature text. Methods 101 to 104
 * instead pass the AdditionalInfo values, serialized to one string, together with a constant key
 * to IdFinder.getId. Every failure leaves a method as an OMRuntimeException, and none of them
 * reads its situationList argument.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.IdFinder;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/*
 * Map-firing methods that read event values into their target metrics, and the
 * elapsed-duration stopwatch readout.
 */
public abstract class BaseBeanProductDataExchangeModuleModule
	extends BaseMonitoringContext
	implements BaseProductDataExchangeModuleModule
{
	/**
	 * Shared by all instances; the second argument names a resource bundle, which
	 * java.util.logging uses to look up localized message text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed as the source-class argument of every logp call, so log lines carry the beanCount
	 * value current when this instance was built.
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:"+beanCount;

	/**
	 * Sets the ReceiveModifiedProductDataStatus metric to the event's eventNature text.
	 */
	public void fireMapMap_50(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // The isLoggable check skips building the entry message, including the
        // getFrameworkInstanceID() call, when FINER logging is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		// A failure inside this block leaves the metric setter uncalled, so the metric keeps its
		// previous value.
		try
		{
			String eventNature;XsString __rule_m_ReceiveModifiedProductDataStatus;
			// The path selects the text of eventNature under eventPointData. The second argument
			// is the model identifier string that every event lookup in this class passes, and
			// String.class asks for a single String result.
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			// The setter takes an XsString, so the plain String must be wrapped before it is
			// stored.
			__rule_m_ReceiveModifiedProductDataStatus = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			// The new value is only logged at FINEST, the finest level, so routine tracing at
			// FINER does not print event data.
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_50(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_ReceiveModifiedProductDataStatus);
			// This setter call is the only change the method makes to context state.
			setM_ReceiveModifiedProductDataStatus(__rule_m_ReceiveModifiedProductDataStatus);
		} 
		catch(Exception ex)
		{
			// An OMRuntimeException is rethrown as it is, so it is not wrapped a second time. Any
			// other exception is wrapped, which keeps the method within its declared throws
			// clause.
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        // Both catch branches throw, so this exit trace is written only after the setter has
        // succeeded.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets ProductDataExchangeStatus from eventNature; the steps are the same as in fireMapMap_50.
	 */
	public void fireMapMap_2(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Same FINER guard as fireMapMap_50; it keeps the entry message from being built when
        // tracing is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			String eventNature;XsString __rule_m_ProductDataExchangeStatus;
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			__rule_m_ProductDataExchangeStatus = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_2(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_ProductDataExchangeStatus);
			// fireMapMap_19 writes this same metric with the same value, so whichever of the two
			// runs last sets the final value.
			setM_ProductDataExchangeStatus(__rule_m_ProductDataExchangeStatus);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Same body as fireMapMap_2. It also sets ProductDataExchangeStatus from eventNature.
	 */
	public void fireMapMap_19(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			String eventNature;XsString __rule_m_ProductDataExchangeStatus;
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			__rule_m_ProductDataExchangeStatus = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_19(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_ProductDataExchangeStatus);
			setM_ProductDataExchangeStatus(__rule_m_ProductDataExchangeStatus);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets DisplayResult from eventNature. fireMapMap_53 and fireMapMap_52 have identical bodies,
	 * so the metric ends up with the same event text whichever of the three runs.
	 */
	public void fireMapMap_54(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			String eventNature;XsString __rule_m_DisplayResult;
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			__rule_m_DisplayResult = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_54(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_DisplayResult);
			setM_DisplayResult(__rule_m_DisplayResult);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Same body as fireMapMap_54, writing DisplayResult.
	 */
	public void fireMapMap_53(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			String eventNature;XsString __rule_m_DisplayResult;
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			__rule_m_DisplayResult = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_53(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_DisplayResult);
			setM_DisplayResult(__rule_m_DisplayResult);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Same body as fireMapMap_54, writing DisplayResult.
	 */
	public void fireMapMap_52(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			String eventNature;XsString __rule_m_DisplayResult;
			eventNature = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
			__rule_m_DisplayResult = XPathFunctionsAndOperators.xsString_PreservingNull(eventNature);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_52(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_DisplayResult);
			setM_DisplayResult(__rule_m_DisplayResult);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets Item_ID to the value IdFinder.getId returns for the event's AdditionalInfo values and
	 * the key Constants.constant4.
	 */
	public void fireMapMap_101(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		// A failure anywhere in the nested expression below is wrapped, and Item_ID is left
		// unchanged.
		try
		{
			XsString __rule_m_Item_ID;
			// Read inside out: getValueOf returns the string list for the content entries named
			// AdditionalInfo; each string becomes an XsString, and the list is retyped as
			// XsAnyType. InternalMarshall converts it, serialize turns it into one value, and
			// JAXBMarshall renders that as a String. IdFinder.getId receives that text and the
			// marshalled constant. Its String result is unmarshalled back to an XsString.
			__rule_m_Item_ID = (XsString) JAXBMarshall.instance.unmarshall(IdFinder.getId((String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='AdditionalInfo']/wbi:value","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyType.class)), String.class), (String) JAXBMarshall.instance.marshall(Constants.constant4, String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_101(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_Item_ID);
			// Stores the value the IdFinder chain above produced.
			setM_Item_ID(__rule_m_Item_ID);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets Component_ID the same way as fireMapMap_101, using Constants.constant5 as the key
	 * passed to IdFinder.getId.
	 */
	public void fireMapMap_102(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_102(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			XsString __rule_m_Component_ID;
			// Identical chain to fireMapMap_101 except for the constant, so a change to how
			// AdditionalInfo is serialized must be made in all four of these methods.
			__rule_m_Component_ID = (XsString) JAXBMarshall.instance.unmarshall(IdFinder.getId((String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='AdditionalInfo']/wbi:value","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyType.class)), String.class), (String) JAXBMarshall.instance.marshall(Constants.constant5, String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_102(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_Component_ID);
			setM_Component_ID(__rule_m_Component_ID);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_102(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets Product_ID the same way as fireMapMap_101, with Constants.constant6 as the key.
	 */
	public void fireMapMap_103(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_103(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			XsString __rule_m_Product_ID;
			// Same chain as fireMapMap_101, with constant6 in place of constant4.
			__rule_m_Product_ID = (XsString) JAXBMarshall.instance.unmarshall(IdFinder.getId((String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='AdditionalInfo']/wbi:value","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyType.class)), String.class), (String) JAXBMarshall.instance.marshall(Constants.constant6, String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_103(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_Product_ID);
			setM_Product_ID(__rule_m_Product_ID);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_103(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	
	/**
	 * Sets Supplier the same way as fireMapMap_101, with Constants.constant7 as the key.
	 */
	public void fireMapMap_104(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_104(List situationList)",
                        "Entry: MCIID="+getFrameworkInstanceID());
	
		try
		{
			XsString __rule_m_Supplier;
			// Same chain as fireMapMap_101, with constant7 in place of constant4.
			__rule_m_Supplier = (XsString) JAXBMarshall.instance.unmarshall(IdFinder.getId((String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='AdditionalInfo']/wbi:value","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))), XsAnyType.class)), String.class), (String) JAXBMarshall.instance.marshall(Constants.constant7, String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
		 		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		 			"fireMapMap_104(List situationList)",
		 			"MCIID="+getFrameworkInstanceID()+" NewValue="+__rule_m_Supplier);
			setM_Supplier(__rule_m_Supplier);
		} 
		catch(Exception ex)
		{
			if (ex instanceof OMRuntimeException)
				throw ((OMRuntimeException)ex);
			else
				throw new OMRuntimeException(ex);
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_104(List situationList, boolean executeExpr)",
         		   "Exit: MCIID="+getFrameworkInstanceID());
    
    }
	
	/**
	 * Returns the stopwatch reading: the stored accumulated duration, plus the time since the last
	 * start if the watch is running. It reads state but never changes the accumulated or start
	 * values.
	 */
	public XsDuration getSW_Receive_Elapsed_Duration_For_KPI()
	throws OMRuntimeException
	{
        // Unlike the map methods, this trace uses getInstanceID() rather than
        // getFrameworkInstanceID().
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
            		"getSW_Receive_Elapsed_Duration_For_KPI", "Entry: MCIID="+ getInstanceID());

		// Starts from the stored accumulated duration, which is the whole reading when the
		// stopwatch is stopped.
		XsDuration durFinal = getAccumulatedSW_Receive_Elapsed_Duration_For_KPI();
		// A start timestamp greater than XsDateTime.ZERO is what marks the stopwatch as running;
		// any other value means stopped.
		XsDateTime tstampThen = getLastStartedSW_Receive_Elapsed_Duration_For_KPI();
		
		// a running stopwatch adds the time since it was last started
		if (tstampThen.greaterThan(XsDateTime.ZERO).toBoolean())
		{
			// The current time comes from the event, not from the clock, so the reading depends on
			// which event is being processed.
			XsDateTime tstampNow = null;
			try
			{
				// For example, an accumulated 10 minutes, a last start at 12:00:00Z and an event
				// created at 12:05:00Z give a reading of 15 minutes.
				tstampNow = new XsDateTime(currentEvent.getCreationTime());
				// Subtracting an untimezoned time from a timezoned start would be ambiguous, so a
				// timezone is attached first.
				if (!tstampNow.isTimezoned().toBoolean())
				{
					// An offset of zero duration treats the creation time as UTC.
					tstampNow = tstampNow.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Receive_Elapsed_Duration_For_KPI", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch " +
								"[SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
				}
			}
			catch(Exception e)
			{
				// If the event's creation time cannot be read or converted, this falls back to a
				// no-argument XsDateTime, which the warning describes as local server time. The
				// readout then still returns a value instead of failing.
				tstampNow = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Receive_Elapsed_Duration_For_KPI", 
							"WARNING: Reverted to local (server) time to read-out stopwatch " +
							"[SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
				}
			}

			// The time since the last start is taken as the difference between now and the start
			// timestamp.
			XsDuration durAdd = tstampNow.subtract(tstampThen);
			// A creation time earlier than the start would make this added duration negative; the
			// code does not guard against that.
			durFinal = durFinal.add(durAdd);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, 
        		"getSW_Receive_Elapsed_Duration_For_KPI", "Exit: duration="+durFinal);
		// The caller receives the reading; a stopped watch returns exactly the accumulated value.
		return durFinal;
	}
	

}
