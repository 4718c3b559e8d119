package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the inbound-event handlers for this monitoring context. Each handler runs its metric map,
 * then triggers and terminates whatever situations that produced, with optional Xct tracing around
 * the whole step.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling 
{
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);

	private static final Logger logger = 
			Logger.getLogger(loggerName,"com.ibm.wbimonitor.server.common.runtimeMessages");

	private static final java.util.logging.Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

	public void onIE_Order_Handling_Order_Status_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event2",
					"Entry: MCIID=" + getInstanceID() );

		// The annotation is built only when Xct tracing is on, so untraced events pay nothing for
		// it.
		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Status_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			// Both lists are created fresh for each event, so situations from one event are never
			// triggered by another.
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// The event must be set before the map runs, because the map and the exception handler
			// both read it back through getCurrentEvent().
			setCurrentEvent( event );
			Throwable t = null;
			// Any Throwable from the map is caught here so it goes to MCExceptionHandler rather
			// than leaving this method directly. If the handler returns, the situations already
			// added to situationList before the failure are still triggered below.
			try 
			{
				fireMapMap_21( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			if ( t != null )
			{
				// The handler is told which map failed, which metric it was setting, and which
				// event path it read, so its report can name them.
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_21",
								"Order_Handling_Order_Status_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Situations are triggered first because that step fills terminateList. Instances are
			// terminated only afterwards.
			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			// This repeats the check made before Svc.Xct.begin, so the span begun above is ended
			// here even when mapping or triggering throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Status_Event2",
					"Exit: MCIID=" + getInstanceID());

	}
	public void onIE_Order_Handling_Order_Completed_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event2",
					"Entry: MCIID=" + getInstanceID() );

		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Completed_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			Throwable t = null;
			try 
			{
				fireMapMap_22( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			if ( t != null )
			{
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_22",
								"Order_Handling_Order_Completed_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Completed_Event2",
					"Exit: MCIID=" + getInstanceID());

	}	public void onIE_Order_Handling_Order_Submitted_Event2( AnnotatedEvent event,
			MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event2",
					"Entry: MCIID=" + getInstanceID() );

		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation( "inboundEventId" ).add( "Order_Handling_Order_Submitted_Event2" ) );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			Throwable t = null;
			try 
			{
				fireMapMap_23( situationList );
			}
			catch (Throwable tt) 
			{
				t = tt;
			}
			if ( t != null )
			{
				MapExecutionInformation executionInformation = 
						new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Aux Last Event Time", "bmon_termination_metric", "fireMapMap_23",
								"Order_Handling_Order_Submitted_Event2/predefinedData/creationTime", null );
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),  t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Order_Handling_Order_Submitted_Event2",
					"Exit: MCIID=" + getInstanceID());

	}
	/**
	 * This offset is added to each timer event's time before it is compared with the next
	 * evaluation time.
	 */
	public static final XsDuration TIME_BASED_TRIGGER_OFFSET = new XsDuration(4L);
	/**
	 * Handles the periodic timer event by deciding whether the time-based trigger is due, and if
	 * it is, rescheduling it.
	 */
	public void onOM_OnTimeEventEntry( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException 
	{
		final String METHOD = "onOM_OnTimeEventEntry";
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );


		if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
		{
			final Annotation a = new Annotation( "WBM" ).add( new Annotation[] {
					new Annotation( "component" ).add( "ModelLogic" ),
					new Annotation( "method" ).add( "inboundEvent" ) } );
			addModelAnnotations( a );
			a.add( new Annotation("inboundEventId").add("onTimeEvent") );
			a.associate( "mcInstanceId", getInstanceID() );

			Svc.Xct.begin( a );
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent( event );
			XsDateTime testTime = null;
			XsDateTime actualCurrentTime = null;
			// If the creation time cannot be read or parsed, the current time is used, so the
			// trigger check still runs.
			try
			{
				//Get the actual time of the on time event creation time.
				actualCurrentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			}
			catch (Exception e)
			{
				//If the creation time cannot be read, use the current day and time as the evaluation time.
				actualCurrentTime = new XsDateTime();
			}
			// The trigger fires when the event's time plus TIME_BASED_TRIGGER_OFFSET has reached
			// the stored next evaluation time. This means a timer event created up to that offset
			// before the stored time still fires. The stored time is moved to timezone offset zero
			// first, so the comparison does not depend on the zone it was saved in.
			testTime = actualCurrentTime.add( TIME_BASED_TRIGGER_OFFSET );
			boolean timeGreaterEqual = testTime
					.greaterOrEqual( getNextEvalTime_1T_Bmon_Termination_Trigger()
							.getInTimezone( XsDuration.ZERO ) ).toBoolean();
			if ( timeGreaterEqual )
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Adding to situationList:" + 0);

				// Index 0 is the only time-based trigger this handler evaluates.
				addTriggeredElement( situationList, this, 0, ret );
				// The next evaluation is counted from this event's time, not from the previous
				// scheduled time. For example, an event firing on day 0 schedules the next check
				// for day 30, even if the check was due on day -1.
				XsDateTime nextEvalTime = actualCurrentTime.add( new XsDuration( "P30DT0H0M" ) );

				// Previous and next evaluation times are reported only when the trigger fired.
				if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
				{

					Svc.Xct.current().annotate( "previous evaluation time = " + actualCurrentTime );
					Svc.Xct.current().annotate( "next evaluation time = " + nextEvalTime );
					Svc.Xct.current().report();
				}

				// The stored time changes only when the trigger fires. Otherwise the next timer
				// event is compared against the same stored time again.
				setNextEvalTime_1T_Bmon_Termination_Trigger(nextEvalTime);
			}
			else if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"NOT Adding to situationList" + 0);
				if ( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
				{
					Svc.Xct.current().annotate( "not fired with next evaluation time = " +actualCurrentTime );
					Svc.Xct.current().report();
				}
			}

			triggerSitutations( situationList, terminateList );
			terminateInstances( terminateList );
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * This sets Starting_Process_Instance_ID from the starting-process-instance correlation value
	 * of the current event. Each call overwrites the previous value. fireMapMap_0 and
	 * fireMapMap_13 read the same path into the same metric.
	 */
	public void fireMapMap_6( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getInstanceID());

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			// The XPath result is requested as a String and wrapped as an XsString before it is
			// stored.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// Concatenating with "" lets a null result be annotated as text instead of
				// failing.
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			// An OMRuntimeException is rethrown unchanged and any other Exception is wrapped in
			// one, so callers only ever see OMRuntimeException. A Throwable that is not an
			// Exception is not caught here and passes through as it is.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Same mapping as fireMapMap_6, with the same metric, path and error handling.
	 */
	public void fireMapMap_0( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getInstanceID());

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}
	/**
	 * Same mapping as fireMapMap_6, with the same metric, path and error handling.
	 */
	public void fireMapMap_13( List<SituationReference> situationList ) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID=" + getInstanceID());

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			final Annotation a = new Annotation("WBM").add(new Annotation[] {
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") });
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));

			Svc.Xct.begin(a);
		}
		try
		{
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( 
					(String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
							"OrderHandlingMM 2011-02-11T21:05:48Z" , String
							.class ) );

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", exprOutput + "");
			}

			setM_Starting_Process_Instance_ID(exprOutput);
		}
		catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.current().annotate("failure", e + "");
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} 
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
			{
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());

	}

}
