/*
 * Processes events for one monitoring-context instance: each event callback sets the current
 * event, queues trigger ids, then passes the trigger and terminate lists on. A trigger fires only
 * when its condition over event fields turns from false to true, then runs its actions in a fixed
 * order, checking the result's stop flag before each step. Maps copy event fields, constants or an
 * end-minus-start duration into metrics; the one stopwatch is an accumulated duration plus a
 * last-start time, zero meaning stopped. Action failures go to MCExceptionHandler, and the ship
 * and cancel triggers put the instance on the terminate list.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * All instance state this class changes goes through accessor calls (the setM_ metric setters, the
 * counter setter, the two stopwatch parts and the per-trigger last-evaluation flags). The only
 * fields it holds itself are the config, the trace id and the static metadata object.
 */
public abstract class BaseBeanClipsAndTacks_MC extends BaseMonitoringContext implements BaseClipsAndTacks_MC {

	// Bean counter is only used in tracing
	public static int counter = 1;
	/**
	 * Field initializers run before the constructor body, so each new instance takes the current
	 * static counter value and then advances it; three instances built one after another get 1, 2
	 * and 3.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance source-class string passed to every logp call: the shared logger name with ':'
	 * and beanCount appended, so trace lines from different instances can be told apart, e.g. the
	 * suffix ':2' for the second instance built.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.BaseBeanClipsAndTacks_MC"+":"+beanCount;
	/**
	 * One logger shared by all instances and tied to the runtime message bundle; every method
	 * checks isLoggable before building its message, so the string concatenation costs nothing
	 * when tracing is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.BaseBeanClipsAndTacks_MC"
				,"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * Set once by the constructor and never reassigned; getConfig hands it to every
	 * MCExceptionHandler call, so whatever config is passed in is what each failure is reported
	 * with.
	 */
	private final Config CONFIG;
	
	
	/** Trigger id for situation T_SHIP_ORDER_TO_CUSTOMER_TRIGGER */
	static final int T_SHIP_ORDER_TO_CUSTOMER_TRIGGER = 0;
	/** Trigger id for situation T_CANCEL_TRIGGER */
	static final int T_CANCEL_TRIGGER = 1;
	/** Trigger id for situation T_NEW_ORDER_TRIGGER */
	static final int T_NEW_ORDER_TRIGGER = 2;
	/**
	 * Constructor that takes a config object.
	 * @param config config object
	 */
	public BaseBeanClipsAndTacks_MC( Config config ) {
		// Only the config is stored here; beanCount and LOGGER_NAME were already set by their
		// initializers before this line runs.
		CONFIG = config;
	}

	  /**
	   * This is a callback that is invoked whenever an event has arrived that
	   * satisfies the incoming MC interface IE_Activity.
	   *
	   * This particular method receives the MCInstanceProcessingResult in which
	   * it should encode what happened as it processed this event.
	   */
	  public void onIE_Activity_Event( EventWrapper event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
	    if (logger.isLoggable(WsLevel.FINER)){
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activity_Event", "Entry: MCIID=" + getInstanceID());
	    }
	    
	    // Fresh lists for each event, so references queued while handling one event never carry
	    // over to the next; terminateList is filled by the ship and cancel triggers when they
	    // fire.
	    List<SituationReference> situationList = new ArrayList<SituationReference>();  // List of situations to trigger
	    List<SituationReference> terminateList = new ArrayList<SituationReference>();  // List of situations to terminate
	    
	    // The current event must be set before any trigger is queued, because the gating
	    // conditions, maps and stopwatch operations all read currentEvent or getCurrentEvent
	    // instead of taking the event as a parameter.
	    setCurrentEvent( event );
	    // Ids 0 and 1 match the ship and cancel cases of triggerSituation; both are given the same
	    // result object, so a stop flag set while handling one is seen by the other's entry check.
	    addTriggeredElement( situationList, this, T_SHIP_ORDER_TO_CUSTOMER_TRIGGER, ret );
	    addTriggeredElement( situationList, this, T_CANCEL_TRIGGER, ret );
	    // triggerSitutations gets both lists and runs first, so terminateInstances receives
	    // terminateList only after the situation pass has had the chance to add to it.
	    triggerSitutations(situationList,terminateList);
	    terminateInstances(terminateList);
	    
	    if (logger.isLoggable(WsLevel.FINER)){
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activity_Event", "Exit: MCIID=" + getInstanceID());
	    }
	  }
	  /**
	   * This is a callback that is invoked whenever an event has arrived that
	   * satisfies the incoming MC interface IE_New_Order.
	   *
	   * This particular method receives the MCInstanceProcessingResult in which
	   * it should encode what happened as it processed this event.
	   */
	  public void onIE_New_Order_Event( EventWrapper event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
	    if (logger.isLoggable(WsLevel.FINER)){
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_New_Order_Event", "Entry: MCIID=" + getInstanceID());
	    }
	    
	    List<SituationReference> situationList = new ArrayList<SituationReference>();  // List of situations to trigger
	    List<SituationReference> terminateList = new ArrayList<SituationReference>();  // List of situations to terminate
	    
	    // Set before the key map below, which reads the order number from this event.
	    setCurrentEvent( event );
	    // The key map runs before the new-order trigger is queued, so the instance has its key
	    // value from this event before any trigger action runs.
	    try {
	      fireMapMap_0(situationList);
	    } 
	    catch ( Throwable t ) {
	      // A key-map failure is recorded and the method goes on: the handler gets the map's
	      // display name, metric id, method name and source path, and decides through ret whether
	      // later steps stop; the trigger code checks that flag on entry.
	      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClipsAndTacks Key",
	    		  "ClipsAndTacks_Key", "fireMapMap_0", "New_Order_Event/extendedData/OrderBOData/orderNumber", null);
	      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
	    }
	    // Id 2 is the new-order case of triggerSituation; unlike the two activity triggers, this
	    // one never adds the instance to terminateList.
	    addTriggeredElement( situationList, this, T_NEW_ORDER_TRIGGER, ret );
	    triggerSitutations(situationList,terminateList);
	    terminateInstances(terminateList);
	    
	    if (logger.isLoggable(WsLevel.FINER)){
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_New_Order_Event", "Exit: MCIID=" + getInstanceID());
	    }
	  }

	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_0(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads the orderNumber child of the OrderBOData extended data element in the
			    // first CommonBaseEvent of the current event as a String and wraps it as an
			    // xs:string value; the second argument is the same model tag every lookup in this
			    // class passes.
			    XsString exprOutput
			         = XPathFunctionsAndOperators.xsString_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Writing the key is the map's only effect, and it happens only when the lookup
			    // and conversion above did not throw.
			    setM_ClipsAndTacks_Key(exprOutput);
		    }
		    catch ( Exception e ) {
		      // Any Exception, checked or runtime, leaves as an OMRuntimeException to match the
		      // throws clause; an Error is not caught here and reaches the caller's catch of
		      // Throwable.
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_2(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Same lookup pattern as the key map, but reads startTime from the
			    // ActivityEventData element and parses it as xs:dateTime; any exception from that
			    // parse is wrapped below.
			    XsDateTime exprOutput
			         = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='startTime']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Order_Start_Time is one of the two stored inputs the duration maps subtract, so
			    // it has to be set on the new-order event before either duration map reads it.
			    setM_Order_Start_Time(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_3(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads endTime from the ActivityEventData element of the current event and parses
			    // it as xs:dateTime; the ship trigger calls this map.
			    XsDateTime exprOutput
			         = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='endTime']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // The ship trigger runs this before fireMapMap_5, so the duration is taken against
			    // the end time of this same event.
			    setM_Order_End_Time(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_4(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads endTime from the ActivityEventData element of the current event and parses
			    // it as xs:dateTime; the cancel trigger calls this map.
			    XsDateTime exprOutput
			         = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='endTime']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Stored before fireMapMap_6 runs in the cancel trigger, which subtracts the start
			    // time from this value.
			    setM_Order_End_Time(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_5(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    
		    // End minus start as a dateTime difference, passed through InternalMarshall as an
		    // XsAnyAtomicType and then converted to a dayTimeDuration; e.g. a start at T and an
		    // end at T plus 2 hours 30 minutes gives PT2H30M. Both inputs come from stored
		    // metrics, not from the event.
		    XsDuration exprOutput
		    	 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
		    		 (XsAnyAtomicType)	InternalMarshall.instance.marshall(
		    				 XPathFunctionsAndOperators.opSubtractDateTimes
		    				 			(getM_Order_End_Time(),
		    				 			 getM_Order_Start_Time())
		    				 	, XsAnyAtomicType.class)
		    					  );
				    if ( logger.isLoggable( WsLevel.FINEST ) ) {
				      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
				    }
				// Stored only when the subtraction and conversion succeed; on a failure the setter
				// is not reached, the previous duration stays, and the calling trigger reports the
				// exception.
				setM_Order_Fulfillment_Duration(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_6(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    
		    // Same end-minus-start computation as fireMapMap_5; the cancel trigger calls this one
		    // after fireMapMap_4 has stored that event's end time.
		    XsDuration exprOutput
		    	 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
		    		 (XsAnyAtomicType)	InternalMarshall.instance.marshall(
		    				 XPathFunctionsAndOperators.opSubtractDateTimes
		    				 			(getM_Order_End_Time(),
		    				 			 getM_Order_Start_Time())
		    				 	, XsAnyAtomicType.class)
		    					  );
				    if ( logger.isLoggable( WsLevel.FINEST ) ) {
				      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
				    }
				// Writes the same Order_Fulfillment_Duration metric that fireMapMap_5 writes.
				setM_Order_Fulfillment_Duration(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_7(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // No event data is read: this map assigns the fixed Constants.constant2 value, so
			    // a missing event field cannot make it fail.
			    XsString exprOutput
			         = Constants.constant2;
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // The cancel trigger runs this; the ship trigger sets the same Order_Status metric
			    // through fireMapMap_8.
			    setM_Order_Status(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_8(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Assigns the fixed Constants.constant4 value, again independent of the current
			    // event.
			    XsString exprOutput
			         = Constants.constant4;
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Called from the ship trigger after the end time has been stored.
			    setM_Order_Status(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_9(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads the country child of OrderBOData from the first CommonBaseEvent and keeps
			    // it as an xs:string value.
			    XsString exprOutput
			         = XPathFunctionsAndOperators.xsString_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='country']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Run by the new-order trigger after the start-time map; a failure here is
			    // reported and, unless the handler sets the stop flag, the city map still runs.
			    setM_Country(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_10(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads the city child of OrderBOData from the first CommonBaseEvent and keeps it
			    // as an xs:string value.
			    XsString exprOutput
			         = XPathFunctionsAndOperators.xsString_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='city']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Stored into the City metric; called from the new-order trigger after
			    // fireMapMap_9.
			    setM_City(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }
	  /**
	   * MC Fire Map
	   * @param situationList
	   * @throws OMRuntimeException
	   */
	  public void fireMapMap_11(  List<SituationReference> situationList ) throws OMRuntimeException {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
		    }
		    try {
			    
			    // Reads totalPrice from OrderBOData and parses it as xs:decimal, so a text such as
			    // 125.50 becomes the decimal 125.50; any exception from the parse is wrapped
			    // below.
			    XsDecimal exprOutput
			         = XPathFunctionsAndOperators.xsDecimal_PreservingNull(
			             (String) getCurrentEvent().getScalarValueOf(
			                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='totalPrice']/cbe:values/text()",
			                   "ClipsAndTacks 2007-09-11T12:07:30Z", String.class ) );
			
			    if ( logger.isLoggable( WsLevel.FINEST ) ) {
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
			    }
			    // Last map of the new-order trigger, so no stop-flag check follows it there.
			    setM_TotalPrice(exprOutput);
		    }
		    catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
		    }
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		      logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
		    }
	  }

	  /**
	   * Increment operation of counter [C] ClipsAndTacks_MC/Ship_Counter.
	   */
	  public void incrementC_Ship_Counter() throws OMRuntimeException {
	    // Read, add, write through the accessors: a stored count of 3 becomes 4. The ship trigger
	    // calls this once per firing, so each false-to-true change of its condition adds exactly
	    // one.
	    setC_Ship_Counter(getC_Ship_Counter().add( XsInteger.ONE ));
	  }
	  /**
	   * Decrement operation of counter [C] ClipsAndTacks_MC/Ship_Counter.
	   */
	  public void decrementC_Ship_Counter() throws OMRuntimeException {
	    // Same read-modify-write pattern with subtract: a stored count of 3 becomes 2.
	    setC_Ship_Counter(getC_Ship_Counter().subtract( XsInteger.ONE ));
	  }
	  /**
	   * Reset operation of counter [C] ClipsAndTacks_MC/Ship_Counter.
	   */
	  public void resetC_Ship_Counter() throws OMRuntimeException {
	    // Writes ZERO directly, dropping whatever count was stored.
	    setC_Ship_Counter(XsInteger.ZERO);
	  }

	  /**
	   * If this stopwatch is not currently started, this method returns the
	   * accumulated time up to this point.
	   * If this stopwatch is currently started, this method returns the accumulated
	   * time up to the last creation-time stamp plus the difference between the
	   * creation time of the current event and the creation-time stamp.
	   *
	   * An untimezoned creation time is assumed to be expressed in UTC.
	   */
	  public XsDuration getSW_Monitoring_Context_Timer() throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "getSW_Monitoring_Context_Timer", "Entry: MCIID=" + getInstanceID() );
	    // The stopwatch is kept as two stored parts, an accumulated duration and the dateTime it
	    // was last started, where XsDateTime.ZERO means stopped; reading it changes neither part.
	    XsDuration duration = getAccumulatedSW_Monitoring_Context_Timer();
	    XsDateTime snapshot = getLastStartedSW_Monitoring_Context_Timer();
	    // Only a start time after ZERO counts as running, and then the running stretch is added.
	    // E.g. accumulated PT10S, started at T, current event created at T plus 30 seconds returns
	    // PT40S; when stopped it returns PT10S as stored.
	    if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
	      XsDateTime currentTime = null;
	      try {
	        // Elapsed time is measured up to the current event's creation time rather than the
	        // clock, so the readout depends on which event is being processed; the server clock is
	        // used only if reading that time throws.
	        currentTime = new XsDateTime(currentEvent.getCreationTime());
	        if (!currentTime.isTimezoned().toBoolean()) {
	          // Don't throw an exception if there is no timezone.
	          // Instead assume timezone is UTC.
	          currentTime = currentTime.getInTimezone( XsDuration.ZERO );  // Zulu time
	          if ( logger.isLoggable( WsLevel.FINER ) ) {
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "getSW_Monitoring_Context_Timer",
	                "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	          }
	        }
	      } catch( Exception e ) {
	        // If we cannot get a currentTime, let's revert to the local time,
	        //    which is the time on the machine where the server is running.
	        currentTime = new XsDateTime();
	        if ( logger.isLoggable( WsLevel.FINER ) ) {
	          logger.logp( WsLevel.FINER, LOGGER_NAME, "getSW_Monitoring_Context_Timer",
	              "WARNING: Reverted to local (server) time to read-out stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	        }
	      }
	      // Compute the stopwatch value
	      duration = duration.add(currentTime.subtract(snapshot));
	    }
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "getSW_Monitoring_Context_Timer", "Exit: duration=" + duration );
	    return duration;
	  }
	  /**
	   * This method sets the accumulated time to the value below and sets the
	   * starting point for time accumulation to the current time.
	   *
	   * @param time the value to set this stopwatch to.
	   */
	  public void setSW_Monitoring_Context_Timer( XsDuration time ) throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "setSW_Monitoring_Context_Timer", "Entry: MCIID=" + getInstanceID() );
	    // The start stamp comes from the current event's creation time, put into UTC when it has
	    // no timezone, or from the server clock when reading it throws.
	    XsDateTime currentTime = null;
	    try {
	      currentTime = new XsDateTime(currentEvent.getCreationTime());
	      if (!currentTime.isTimezoned().toBoolean()) {
	        // Don't throw an exception if there is no timezone.
	        // Instead assume timezone is UTC.
	        currentTime = currentTime.getInTimezone( XsDuration.ZERO );
	        if ( logger.isLoggable( WsLevel.FINER ) ) {
	          logger.logp( WsLevel.FINER, LOGGER_NAME, "setSW_Monitoring_Context_Timer",
	              "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	        }
	      }
	    } catch( Exception e ) {
	      // If we cannot get a currentTime, let's revert to the local time,
	      //    which is the time on the machine where the server is running.
	      currentTime = new XsDateTime();
	      if ( logger.isLoggable( WsLevel.FINER ) ) {
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "setSW_Monitoring_Context_Timer",
	            "WARNING: Reverted to local (server) time to set stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	      }
	    }
	    // Set the stopwatch value
	    setAccumulatedSW_Monitoring_Context_Timer(time);
	    // Both parts are overwritten, so after this call the stopwatch counts as running even if
	    // it was stopped before; e.g. set to PT5M at T and read at T plus 1 minute gives PT6M.
	    setLastStartedSW_Monitoring_Context_Timer(currentTime);
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "setSW_Monitoring_Context_Timer", "Exit: MCIID=" + getInstanceID() );
	  }
	  /**
	   * This method creates the stopwatch with a given initial value.
	   *
	   * @param time the value to set this stopwatch to.
	   */
	  public void createSW_Monitoring_Context_Timer( XsDuration time ) throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "createSW_Monitoring_Context_Timer", "Entry: MCIID=" + getInstanceID() );
	    // Initial state: accumulated is the given value and the start is ZERO, so a new stopwatch
	    // is stopped and reads back exactly time until startSW is called.
	    createAccumulatedSW_Monitoring_Context_Timer(time);
	    // ZERO is the stopped marker that the start, stop and reset operations test for.
	    createLastStartedSW_Monitoring_Context_Timer(XsDateTime.ZERO);
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "createSW_Monitoring_Context_Timer", "Exit: MCIID=" + getInstanceID() );
	  }
	  /**
	   * If the stopwatch is already started, this method does nothing.
	   * If the stopwatch is not running, the stopwatch will be started at the
	   * creation time stamp of the current event.
	   *
	   * An untimezoned creation time is assumed to be expressed in UTC.
	   */
	  public void startSW_Monitoring_Context_Timer() throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer", "Entry: MCIID=" + getInstanceID() );
	    XsDateTime currentTime = null;
	    try {
	      // The time is taken before the running check, so a creation-time failure falls back to
	      // the server clock and is traced even when the start request is then discarded.
	      currentTime = new XsDateTime(currentEvent.getCreationTime());
	      if (!currentTime.isTimezoned().toBoolean()) {
	        // Don't throw an exception if there is no timezone.
	        // Instead assume timezone is UTC.
	        currentTime = currentTime.getInTimezone( XsDuration.ZERO );  // Zulu time
	        if ( logger.isLoggable( WsLevel.FINER ) ) {
	          logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	              "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	        }
	      }
	    } catch( Exception e ) {
	      // If we cannot get a currentTime, let's revert to the local time,
	      //    which is the time on the machine where the server is running.
	      currentTime = new XsDateTime();
	      if ( logger.isLoggable( WsLevel.FINER ) ) {
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	            "WARNING: Reverted to local (server) time to start stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	      }
	    }
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "startSW_Monitoring_Context_Timer", "currentTime: " + currentTime );
	    // Now start the stopwatch if needed.
	    // If the stopwatch is already running, do nothing.
	    if ( logger.isLoggable( WsLevel.FINEST ) ) {
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	          "Non-accumulating stopwatch before modification"
	          + ": snapshot=" + getLastStartedSW_Monitoring_Context_Timer()
	          + " accumulated=" + getAccumulatedSW_Monitoring_Context_Timer() );
	    }
	    // Starting only from the stopped state keeps the first start stamp: a second start while
	    // running leaves the earlier stamp in place, so no elapsed time is lost or counted twice.
	    if (getLastStartedSW_Monitoring_Context_Timer().equal(XsDateTime.ZERO).toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINER ) )
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	            "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime );
	      // Set this stopwatch in the active creation-time stamp.
	      setLastStartedSW_Monitoring_Context_Timer(currentTime);
	    } else {
	      if ( logger.isLoggable( WsLevel.FINER ) )
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	            "Non-accumulating stopwatch is currently running. The start request is being discarded." );
	    }
	    if ( logger.isLoggable( WsLevel.FINEST ) ) {
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "startSW_Monitoring_Context_Timer",
	          "Non-accumulating stopwatch after modification"
	          + ": snapshot=" + getLastStartedSW_Monitoring_Context_Timer()
	          + " accumulated=" + getAccumulatedSW_Monitoring_Context_Timer() );
	    }
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "startSW_Monitoring_Context_Timer", "Exit: MCIID=" + getInstanceID() );
	  }
	  /**
	   * If this stopwatch is already stopped, this method does nothing.
	   * If the stopwatch is running, it will disabled, and the time accumulated
	   * between now and the last time the stopwatch was started will be added to
	   * the total accumulated.
	   *
	   * An untimezoned creation time is assumed to be expressed in UTC.
	   */
	  public void stopSW_Monitoring_Context_Timer() throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer", "Entry: MCIID=" + getInstanceID() );
	    // Same time source as the other stopwatch operations: event creation time, made UTC if
	    // untimezoned, or the server clock if it cannot be read.
	    XsDateTime currentTime = null;
	    try {
	      currentTime = new XsDateTime(currentEvent.getCreationTime());
	      if (!currentTime.isTimezoned().toBoolean()) {
	        // Don't throw an exception if there is no timezone.
	        // Instead assume timezone is UTC.
	        currentTime = currentTime.getInTimezone( XsDuration.ZERO );  // Zulu time
	        if ( logger.isLoggable( WsLevel.FINER ) ) {
	          logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer",
	              "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	        }
	      }
	    } catch( Exception e ) {
	      // If we cannot get a currentTime, let's revert to the local time,
	      //    which is the time on the machine where the server is running.
	      currentTime = new XsDateTime();
	      if ( logger.isLoggable( WsLevel.FINER ) ) {
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer",
	            "WARNING: Reverted to local (server) time to stop stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	      }
	    }
	    // Now stop the stopwatch if needed.
	    // If the stopwatch is currently stopped, do nothing.
	    if (getLastStartedSW_Monitoring_Context_Timer().equal(XsDateTime.ZERO).toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINER ) )
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer",
	            "Non-accumulating stopwatch is not currently running. The stop request is being discarded." );
	      // Stopping a stopwatch that is already stopped returns here with both parts unchanged,
	      // so a repeated stop leaves the value as it was.
	      return;
	    }
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer",
	          "Non-accumulating stopwatch is currently running. "
	          + "It will be stoped now. Current time: " + currentTime );
	    }
	    // Stop this stopwatch, adding the time accumulated to its total accumulated
	    // time and clearing the "SW start time" attribute.
	    setAccumulatedSW_Monitoring_Context_Timer(getAccumulatedSW_Monitoring_Context_Timer()
	        .add(currentTime.subtract(getLastStartedSW_Monitoring_Context_Timer())));
	    // Clearing the start to ZERO right after folding the stretch into the accumulated value
	    // stops it being added again; e.g. accumulated PT10S, started at T, stopped at T plus 20
	    // seconds leaves PT30S and a stopped stopwatch.
	    setLastStartedSW_Monitoring_Context_Timer(XsDateTime.ZERO);
	    if ( logger.isLoggable( WsLevel.FINEST ) ) {
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "stopSW_Monitoring_Context_Timer",
	          "Non-accumulating stopwatch after modification"
	          + ":  accumulated=" + getAccumulatedSW_Monitoring_Context_Timer() );
	    }
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "stopSW_Monitoring_Context_Timer", "Exit: MCIID=" + getInstanceID() );
	  }
	  /**
	   * This method resets the stopwatch to the zero timeDuration value.
	   * If the stopwatch is currently running, it also resets the stopwatch's
	   * "SW start time" attribute to the current time.
	   *
	   * An untimezoned creation time is assumed to be expressed in UTC.
	   */
	  public void resetSW_Monitoring_Context_Timer() throws OMRuntimeException {
	    // Reset the stopwatch to zero, both accumulated and since last started.
	    setAccumulatedSW_Monitoring_Context_Timer(XsDuration.ZERO);
	    // Accumulated is already zero at this point; a running stopwatch gets a fresh start stamp
	    // so it keeps running from zero, while a stopped one stays stopped at zero. E.g. running
	    // with PT1M, reset at T, read at T plus 10 seconds gives PT10S.
	    if (getLastStartedSW_Monitoring_Context_Timer().greaterThan(XsDateTime.ZERO).toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINER ) )
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "resetSW_Monitoring_Context_Timer", "Non-accumulating stopwatch is being reset." );
	      XsDateTime currentTime = null;
	      try {
	        // Same creation-time rule as the other stopwatch operations, evaluated only when the
	        // stopwatch is running.
	        currentTime = new XsDateTime(currentEvent.getCreationTime());
	        if (!currentTime.isTimezoned().toBoolean()) {
	          // Don't throw an exception if there is no timezone.
	          // Instead assume timezone is UTC.
	          currentTime = currentTime.getInTimezone( XsDuration.ZERO );  // Zulu time
	          if ( logger.isLoggable( WsLevel.FINER ) ) {
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "resetSW_Monitoring_Context_Timer",
	                "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	          }
	        }
	      } catch( Exception e ) {
	        // If we cannot get a currentTime, let's revert to the local time,
	        //    which is the time on the machine where the server is running.
	        currentTime = new XsDateTime();
	        if ( logger.isLoggable( WsLevel.FINER ) ) {
	          logger.logp( WsLevel.FINER, LOGGER_NAME, "resetSW_Monitoring_Context_Timer",
	              "WARNING: Reverted to local (server) time to reset stopwatch [SW] ClipsAndTacks_MC/Monitoring_Context_Timer." );
	        }
	      }
	      setLastStartedSW_Monitoring_Context_Timer(currentTime);
	    } else {
	      if ( logger.isLoggable( WsLevel.FINER ) )
	        logger.logp( WsLevel.FINER, LOGGER_NAME, "resetSW_Monitoring_Context_Timer", "Non-accumulating stopwatch is already reset." );
	    }
	  }
	  /**
	   * This method <B>terminates</B> the stopwatch.
	   * This method stops the current stopwatch, if it is still running.
	   */
	  public void terminateSW_Monitoring_Context_Timer() throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "terminateSW_Monitoring_Context_Timer", "Non-accumulating stopwatch is being terminated." );
	    // Termination is just a stop, so the final accumulated time includes the stretch up to the
	    // terminating event, and a stopwatch already stopped is left as it is.
	    stopSW_Monitoring_Context_Timer();
	  }


	  /**
	   * Trigger for situation T_Ship_Order_To_Customer_Trigger
	   */
	  public XsBoolean triggerT_Ship_Order_To_Customer_Trigger(  List<SituationReference> situationList
	                                                              ,  List<SituationReference> terminateList
	                                                            , MCInstanceProcessingResult ret) throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",  "Entry: MCIID=" + getInstanceID() );
	    
	    // Stays FALSE unless the gating condition fires and the action sequence reaches its end;
	    // every early return below also yields FALSE.
	    XsBoolean returnValue = XsBoolean.FALSE;
	    
	    // A stop flag already set on ret, e.g. by a failure earlier in the same event, skips the
	    // gating condition entirely, so this trigger's last-evaluation state is not updated for
	    // the event.
	    if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	    
	    // The condition returns TRUE only on a false-to-true change and records the new value
	    // itself, so calling it is what advances the trigger's state.
	    if (evaluteGatingConditionT_Ship_Order_To_Customer_Trigger().toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
	            		"MCIID="+getInstanceID()+"Firing trigger : [TG] ClipsAndTacks_MC/Ship_Order_to_Customer_Trigger" );
	      
    		// The flag is checked again before each action because any handler below may set it;
    		// once set, the remaining actions are skipped and the instance is not added to
    		// terminateList.
    		if(ret.isStopFurtherExecution()){
    	        if ( logger.isLoggable( WsLevel.FINER ) )
    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
    	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    	    	return XsBoolean.FALSE;
    	    }
    		
			BaseClipsAndTacks_MC owner = this;
    		// Stopwatch and counter failures are reported against the child result ret returns for
    		// this instance's metadata; map failures further down are reported to ret itself.
    		MCInstanceProcessingResult mcInstanceProcessingResult =
    			ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
	      
	      try{
	    	  // Stopping first fixes the stopwatch at this event's creation time before the
	    	  // metrics below are written.
	    	  owner.stopSW_Monitoring_Context_Timer();
	      }
	      catch(Throwable t ){
	    	  // The handler gets the stopwatch's display name, id, method and the STOP operation;
	    	  // whether processing goes on is decided through the result object, which is checked
	    	  // right after.
	    	  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
	    			  mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Monitoring Context Timer",
	    	   		  "Monitoring_Context_Timer", "stopSW_Monitoring_Context_Timer", "STOP" );
	    	  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation,
	    			  mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
  	        if ( logger.isLoggable( WsLevel.FINER ) )
  	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
  	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
  	    	return XsBoolean.FALSE;
  	    }
    		
			BaseClipsAndTacks_MC owner1 = this;
    		MCInstanceProcessingResult mcInstanceProcessingResult1 =
    			ret.getOrCreateChildMCInstanceProcessingResult(owner1.getStaticMCInstanceMetadata());
	      
	      try{
	    	  // Adds one to the ship counter for this firing.
	    	  owner1.incrementC_Ship_Counter();
	      }
	      catch(Throwable t ){
	    	  CounterExecutionInformation executionInformation = new CounterExecutionInformation(
	    			  mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), "Ship Counter", "Ship_Counter", "incrementC_Ship_Counter",
	    			  "INCREMENT");
	    	  MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation,
	    			  mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
  	        if ( logger.isLoggable( WsLevel.FINER ) )
  	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
  	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
  	    	return XsBoolean.FALSE;
  	    }
	      try {
	    	  // The end time has to be stored before fireMapMap_5 below, which subtracts the
	    	  // stored start time from it.
	    	  this.fireMapMap_3(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order End Time", "Order_End_Time",
	    	   		  "fireMapMap_3","Activity_Event/extendedData/ActivityEventData/endTime", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  // Status map for this path; it reads no event data.
	    	  this.fireMapMap_8(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order Status", "Order_Status",
	    	   		  "fireMapMap_8","'Shipped'", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  // Duration is computed last, from the end time just stored and the start time stored
	    	  // earlier by the new-order trigger.
	    	  this.fireMapMap_5(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order Fulfillment Duration", "Order_Fulfillment_Duration",
	    	   		  "fireMapMap_5","xs:dayTimeDuration(Order_End_Time - Order_Start_Time)", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      
	      // Reached only when no stop check returned early, including when some map failed without
	      // setting the flag; onIE_Activity_Event later passes this list to terminateInstances.
	      terminateList.add(new SituationReference(this, ret));
	      returnValue = XsBoolean.TRUE;
	    } else {
	      returnValue = XsBoolean.FALSE;
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Ship_Order_To_Customer_Trigger(List situationList, List terminateList)",
	          "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
	    return returnValue;
	  }
	  /**
	   * Gating condition for trigger T_Ship_Order_To_Customer_Trigger
	   */
	  private XsBoolean evaluteGatingConditionT_Ship_Order_To_Customer_Trigger() throws OMRuntimeException {
	    // The previous value is part of the instance state; it is read before this event is
	    // evaluated and only written when the result changes.
	    try {
	    XsBoolean previousEvaluation = getLastEvaluationT_Ship_Order_To_Customer_Trigger();
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Ship_Order_To_Customer_Trigger()", "previousEvaluation is " + previousEvaluation );
	    
	    // Both fields come from the ActivityEventData element: activityName must equal
	    // Constants.constant5 and eventType Constants.constant6. Java && short-circuits, so when
	    // the name does not match the eventType lookup is not made.
	    XsBoolean currentEvaluation
	        = XPathFunctionsAndOperators.fnBoolean(
	           new XsBoolean(
	           XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='activityName']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant5) ) ).toBoolean()
	              &&  ( XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='eventType']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant6) ) ).toBoolean()
	                                )) );
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Ship_Order_To_Customer_Trigger()", "currentEvaluation is " + currentEvaluation );
	    
	    // Edge detection: previous false and current true stores true and fires; true then true
	    // returns FALSE with no write; true then false stores false, which re-arms the trigger for
	    // the next match. A null evaluation leaves the state untouched.
	    if (currentEvaluation != null && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
	      
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Ship_Order_To_Customer_Trigger()", "setting previousEvaluation to " + currentEvaluation );
	      setLastEvaluationT_Ship_Order_To_Customer_Trigger(currentEvaluation);
	      
	      // The trigger fires on a false-to-true transition
	      if (currentEvaluation.toBoolean())
	        return XsBoolean.TRUE;
	      
	    }
	    // Every path that is not a false-to-true change ends here.
	    return XsBoolean.FALSE;
	    } catch ( Exception e ) {
		      // Lookup or comparison exceptions leave as OMRuntimeException, which the trigger
		      // method passes up to the catch in triggerSituation.
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
	    }
	  }
	  /**
	   * Trigger for situation T_Cancel_Trigger
	   */
	  public XsBoolean triggerT_Cancel_Trigger(  List<SituationReference> situationList
	                                                              ,  List<SituationReference> terminateList
	                                                            , MCInstanceProcessingResult ret) throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",  "Entry: MCIID=" + getInstanceID() );
	    
	    // Same shape as the ship trigger without the counter step: stop the stopwatch, store the
	    // end time, status and duration, then mark the instance for termination.
	    XsBoolean returnValue = XsBoolean.FALSE;
	    
	    if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	    
	    // Its last-evaluation value is separate from the ship trigger's, so each condition tracks
	    // its own false-to-true change across events.
	    if (evaluteGatingConditionT_Cancel_Trigger().toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
	            		"MCIID="+getInstanceID()+"Firing trigger : [TG] ClipsAndTacks_MC/Cancel_Trigger" );
	      
    		if(ret.isStopFurtherExecution()){
    	        if ( logger.isLoggable( WsLevel.FINER ) )
    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
    	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    	    	return XsBoolean.FALSE;
    	    }
    		
			BaseClipsAndTacks_MC owner = this;
    		MCInstanceProcessingResult mcInstanceProcessingResult =
    			ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
	      
	      try{
	    	  // Stops the same stopwatch the ship trigger stops, so whichever of the two fires
	    	  // first fixes the elapsed time; a later stop finds it stopped and returns early.
	    	  owner.stopSW_Monitoring_Context_Timer();
	      }
	      catch(Throwable t ){
	    	  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
	    			  mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Monitoring Context Timer",
	    	   		  "Monitoring_Context_Timer", "stopSW_Monitoring_Context_Timer", "STOP" );
	    	  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation,
	    			  mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
  	        if ( logger.isLoggable( WsLevel.FINER ) )
  	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
  	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
  	    	return XsBoolean.FALSE;
  	    }
	      try {
	    	  // fireMapMap_4 stores this event's end time before fireMapMap_6 reads it.
	    	  this.fireMapMap_4(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order End Time", "Order_End_Time",
	    	   		  "fireMapMap_4","Activity_Event/extendedData/ActivityEventData/endTime", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  // Status map for the cancel path; like fireMapMap_8 it reads no event data.
	    	  this.fireMapMap_7(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order Status", "Order_Status",
	    	   		  "fireMapMap_7","'Cancelled'", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  // Same duration computation as on the ship path, over the end time just stored.
	    	  this.fireMapMap_6(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order Fulfillment Duration", "Order_Fulfillment_Duration",
	    	   		  "fireMapMap_6","xs:dayTimeDuration(Order_End_Time - Order_Start_Time)", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      
	      // As with shipping, a fired cancel trigger adds this instance to the list
	      // onIE_Activity_Event passes to terminateInstances.
	      terminateList.add(new SituationReference(this, ret));
	      returnValue = XsBoolean.TRUE;
	    } else {
	      returnValue = XsBoolean.FALSE;
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Cancel_Trigger(List situationList, List terminateList)",
	          "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
	    return returnValue;
	  }
	  /**
	   * Gating condition for trigger T_Cancel_Trigger
	   */
	  private XsBoolean evaluteGatingConditionT_Cancel_Trigger() throws OMRuntimeException {
	    try {
	    XsBoolean previousEvaluation = getLastEvaluationT_Cancel_Trigger();
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Cancel_Trigger()", "previousEvaluation is " + previousEvaluation );
	    
	    // activityName is compared with Constants.constant7 and eventType with
	    // Constants.constant6, the same eventType constant the ship condition uses.
	    XsBoolean currentEvaluation
	        = XPathFunctionsAndOperators.fnBoolean(
	           new XsBoolean(
	           XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='activityName']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant7) ) ).toBoolean()
	              &&  ( XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='eventType']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant6) ) ).toBoolean()
	                                )) );
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Cancel_Trigger()", "currentEvaluation is " + currentEvaluation );
	    
	    // Same edge rule as the ship condition, kept in this trigger's own last-evaluation value.
	    if (currentEvaluation != null && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
	      
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Cancel_Trigger()", "setting previousEvaluation to " + currentEvaluation );
	      setLastEvaluationT_Cancel_Trigger(currentEvaluation);
	      
	      // The trigger fires on a false-to-true transition
	      if (currentEvaluation.toBoolean())
	        return XsBoolean.TRUE;
	      
	    }
	    return XsBoolean.FALSE;
	    } catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
	    }
	  }
	  /**
	   * Trigger for situation T_New_Order_Trigger
	   */
	  public XsBoolean triggerT_New_Order_Trigger(  List<SituationReference> situationList
	                                                              ,  List<SituationReference> terminateList
	                                                            , MCInstanceProcessingResult ret) throws OMRuntimeException {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",  "Entry: MCIID=" + getInstanceID() );
	    
	    // Sequence: start the stopwatch, then store start time, country, city and total price,
	    // checking the stop flag between steps; the trigger returns TRUE without touching
	    // terminateList.
	    XsBoolean returnValue = XsBoolean.FALSE;
	    
	    if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	    
	    if (evaluteGatingConditionT_New_Order_Trigger().toBoolean()) {
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	            		"MCIID="+getInstanceID()+"Firing trigger : [TG] ClipsAndTacks_MC/New_Order_Trigger" );
	      
    		if(ret.isStopFurtherExecution()){
    	        if ( logger.isLoggable( WsLevel.FINER ) )
    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
    	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    	    	return XsBoolean.FALSE;
    	    }
    		
			BaseClipsAndTacks_MC owner = this;
    		MCInstanceProcessingResult mcInstanceProcessingResult =
    			ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
	      
	      try{
	    	  // Starts the stopwatch at this event's creation time; if it is already running, the
	    	  // earlier start stamp is kept.
	    	  owner.startSW_Monitoring_Context_Timer();
	      }
	      catch(Throwable t ){
	    	  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
	    			  mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Monitoring Context Timer",
	    	   		  "Monitoring_Context_Timer", "startSW_Monitoring_Context_Timer", "START" );
	    	  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation,
	    			  mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
  	        if ( logger.isLoggable( WsLevel.FINER ) )
  	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
  	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
  	    	return XsBoolean.FALSE;
  	    }
	      try {
	    	  // The start time stored here is the second input of both duration maps on the
	    	  // activity path.
	    	  this.fireMapMap_2(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "Order Start Time", "Order_Start_Time",
	    	   		  "fireMapMap_2","New_Order_Event/extendedData/ActivityEventData/startTime", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  this.fireMapMap_9(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "country", "country",
	    	   		  "fireMapMap_9","New_Order_Event/extendedData/OrderBOData/country", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  this.fireMapMap_10(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "city", "city",
	    	   		  "fireMapMap_10","New_Order_Event/extendedData/OrderBOData/city", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      if(ret.isStopFurtherExecution()){
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	          	  		"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	return XsBoolean.FALSE;
	    }
	      try {
	    	  this.fireMapMap_11(situationList);
	        }
	      catch(Throwable t ){
	    	  MapExecutionInformation executionInformation = new MapExecutionInformation(
	    			  ret.getMcInstanceExecutionInformation(), "totalPrice", "totalPrice",
	    	   		  "fireMapMap_11","New_Order_Event/extendedData/OrderBOData/totalPrice", null );
	    	  MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
	    			  ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      
	      // Map failures that did not set the stop flag still end in TRUE.
	      returnValue = XsBoolean.TRUE;
	    } else {
	      returnValue = XsBoolean.FALSE;
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_New_Order_Trigger(List situationList, List terminateList)",
	          "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
	    return returnValue;
	  }
	  /**
	   * Gating condition for trigger T_New_Order_Trigger
	   */
	  private XsBoolean evaluteGatingConditionT_New_Order_Trigger() throws OMRuntimeException {
	    try {
	    XsBoolean previousEvaluation = getLastEvaluationT_New_Order_Trigger();
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_New_Order_Trigger()", "previousEvaluation is " + previousEvaluation );
	    
	    // activityName is compared with Constants.constant8 and eventType with
	    // Constants.constant9, both read from the ActivityEventData element of the current event.
	    XsBoolean currentEvaluation
	        = XPathFunctionsAndOperators.fnBoolean(
	           new XsBoolean(
	           XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='activityName']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant8) ) ).toBoolean()
	              &&  ( XPathFunctionsAndOperators.fnBoolean(
	           XPathFunctionsAndOperators.generalCompEq(
	           XPathFunctionsAndOperators.xsString_PreservingNull(
	               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='eventType']/cbe:values/text()"
	                                                    , "ClipsAndTacks 2007-09-11T12:07:30Z"
	                                                    , String.class) )
	                                   ,  (Constants.constant9) ) ).toBoolean()
	                                )) );
	    
	    if ( logger.isLoggable( WsLevel.FINEST ) )
	      logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_New_Order_Trigger()", "currentEvaluation is " + currentEvaluation );
	    
	    // Edge rule again: a repeated matching event returns FALSE, so the stopwatch is not
	    // restarted and the maps are not rerun until a non-matching event has stored false.
	    if (currentEvaluation != null && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
	      
	      if ( logger.isLoggable( WsLevel.FINEST ) )
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_New_Order_Trigger()", "setting previousEvaluation to " + currentEvaluation );
	      setLastEvaluationT_New_Order_Trigger(currentEvaluation);
	      
	      // The trigger fires on a false-to-true transition
	      if (currentEvaluation.toBoolean())
	        return XsBoolean.TRUE;
	      
	    }
	    return XsBoolean.FALSE;
	    } catch ( Exception e ) {
		      if ( e instanceof OMRuntimeException )
		        throw (OMRuntimeException) e;
		      else
		        throw new OMRuntimeException( e );
	    }
	  }

	  /**
	   * {@inheritDoc}
	   */
	  public void complete( EventWrapper event ) throws OMRuntimeException {
		  String METHOD = "complete()";
		  if(logger.isLoggable(WsLevel.FINEST))
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,	"Entry");		  
		  // Delegates to the inherited updateMonitoringContext; the int it returns is only traced.
		  int result = updateMonitoringContext(event);
		  
		  if(logger.isLoggable(WsLevel.FINEST))
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,	"Exit: result=" + result);
	  }
	  /**
	   * {@inheritDoc}
	   */
	  public void terminate( MCInstanceProcessingResult ret ) throws OMRuntimeException  {
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID() );
	    
	    // The best value we can get for the termination time is the creation
	    // time stamp of the event that caused the termination.
	    // If there is no current event, fall back on the local server time.
	    
	    terminateTimers(ret);
	    
	    // Timers are ended first, so the stopwatch total includes time up to the terminating
	    // event. The termination time is the creation time taken as it is, without the UTC step
	    // the stopwatch methods apply, or the server clock if reading it throws.
	    XsDateTime currentTime = null;
	    try {
	      currentTime = new XsDateTime(currentEvent.getCreationTime());
	    } catch( Exception e ) {
	      // If we cannot get a currentTime, let's revert to the local time,
	      //    which is the time on the machine where the server is running.
	      currentTime = new XsDateTime();
	    }
	    setTerminationTime(currentTime);
	    
	    // Mark the instance as ready for deletion.
	    setIsReadyForDeletionWrapperToTrue();
	    // Setting terminated on the result object reports the outcome to the caller, alongside the
	    // instance's own ready-for-deletion flag set just before.
	    ret.setTerminated(true);
	    
	    if ( logger.isLoggable( WsLevel.FINER ) )
	      logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID() );
	  }
	  /**
	   * Terminate timer operations only.
	   * @throws OMRuntimeException 
	   */
	  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	    // A stopwatch failure is handed to the handler with the TERMINATE operation rather than
	    // rethrown here, so terminate goes on to set the termination time and deletion flag.
	    try {
	      terminateSW_Monitoring_Context_Timer();
	    } catch ( Throwable t ) {
	      StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
	    		  ret.getMcInstanceExecutionInformation(), "Monitoring Context Timer",
	    		  "Monitoring_Context_Timer", "terminateSW_Monitoring_Context_Timer", "TERMINATE" );
	      MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
	    }
	  }
	  /**
	   * Trigger the situation associated with the input Id.
	   *
	   * If there is an exception, this method passes it to the
	   * MCExceptionHandler together with the MCInstanceProcessingResult.
	   */
	  public void triggerSituation( List<SituationReference> situationList
	                              , List<SituationReference> terminateList
	                              , int situationID
	                              , MCInstanceProcessingResult ret
	                              ) throws OMRuntimeException {
	    // Dispatches on the ids 0, 1 and 2 declared at the top; any other id matches no case and
	    // the call does nothing.
	    switch( situationID ) {
	      case T_SHIP_ORDER_TO_CUSTOMER_TRIGGER:
	          // A stop flag set by an earlier step returns before the trigger method runs, so
	          // neither its condition nor its actions are touched.
	          if(ret.isStopFurtherExecution()){
	    	        if ( logger.isLoggable( WsLevel.FINER ) )
	    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_SHIP_ORDER_TO_CUSTOMER_TRIGGER",
	    	          	  		"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	    	return;
	    	    }
	      try {
	        // Actions inside the trigger catch their own failures; what reaches this catch, such
	        // as an exception from the gating condition, is reported with the trigger's condition
	        // text. The returned boolean is not used here.
	        triggerT_Ship_Order_To_Customer_Trigger(situationList, terminateList, ret );
	      } catch ( Throwable t ) {
	        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
	        		ret.getMcInstanceExecutionInformation(), "Ship Order to Customer Trigger",
	        		"Ship_Order_to_Customer_Trigger", "triggerT_Ship_Order_To_Customer_Trigger",
	        		"Activity_Event/extendedData/ActivityEventData/activityName='Ship Order to Customer' and Activity_Event/extendedData/ActivityEventData/eventType='completed'" );
		    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      break;
	      case T_CANCEL_TRIGGER:
	          if(ret.isStopFurtherExecution()){
	    	        if ( logger.isLoggable( WsLevel.FINER ) )
	    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CANCEL_TRIGGER",
	    	          	  		"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	    	return;
	    	    }
	      try {
	        // Same pattern for the cancel trigger, reported with its own condition text.
	        triggerT_Cancel_Trigger(situationList, terminateList, ret );
	      } catch ( Throwable t ) {
	        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
	        		ret.getMcInstanceExecutionInformation(), "Cancel Trigger",
	        		"Cancel_Trigger", "triggerT_Cancel_Trigger",
	        		"Activity_Event/extendedData/ActivityEventData/activityName='Cancel Order and Send Notification' and Activity_Event/extendedData/ActivityEventData/eventType='completed'" );
		    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      break;
	      case T_NEW_ORDER_TRIGGER:
	          if(ret.isStopFurtherExecution()){
	    	        if ( logger.isLoggable( WsLevel.FINER ) )
	    	            logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_NEW_ORDER_TRIGGER",
	    	          	  		"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
	    	    	return;
	    	    }
	      try {
	        // Same pattern for the new-order trigger, whose condition reads the new-order event's
	        // activity fields.
	        triggerT_New_Order_Trigger(situationList, terminateList, ret );
	      } catch ( Throwable t ) {
	        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
	        		ret.getMcInstanceExecutionInformation(), "New Order Trigger",
	        		"New_Order_Trigger", "triggerT_New_Order_Trigger",
	        		"New_Order_Event/extendedData/ActivityEventData/activityName='Check Order Handling Policy for Automatic Approval' and New_Order_Event/extendedData/ActivityEventData/eventType='started'" );
		    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
	      }
	      break;
	    }
	  }
	  
	  public Config getConfig(){
		  // The config stored by the constructor, passed to every exception-handler call in this
		  // class.
		  return CONFIG;
	  }
	  
	  /**
	   * static MetaData about this instance
	   */
	  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata( "ClipsAndTacks MC", 
	  		"ClipsAndTacks_MC", true, "CLIPSANDTACKS", "DCL_CLPSNDTCKSM_20070911120730" );
	  
	  /**
	   * The one metadata object of this instance is stamped with the current persistent id on
	   * every call, so the trigger methods always get the id up to date; the same object is
	   * returned each time.
	   */
	  public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		  staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		  return staticMCInstanceMetadata;
	  }
	  
	  public String getInstanceID(){
		  // Decimal text of the persistent id, e.g. 42 becomes "42"; used in the trace messages.
		  return Long.toString(this.getPersistentInstanceID());
	  }
	  
	  public String getFrameworkInstanceID(){
		  // Same value as getInstanceID; the map methods trace with this one.
		  return this.getInstanceID();
	  }
	  public String getLoggerPrefix(){
		  // Returns the common prefix of the logger names above, without the class name or the
		  // instance suffix.
		  return "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730";
	  }

}
