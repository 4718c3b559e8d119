package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the Process_Definition monitoring context. Each fireMapMap method computes one
 * metric from the current event or from other metrics and installs it through a setter. Any
 * failure, including one in the setter, reaches the caller as an OMRuntimeException.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition {

  /*
   * This is the base name of the logger used for tracing.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount;

  /*
   * Trace Log for the appropriate context type
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition","com.ibm.wbimonitor.server.common.runtimeMessages");


  /*
   * Keeps the earliest audit event time: takes the creation time of the
   * current event when no value is set yet or the current value is later.
   */
  public void fireMapMap_1481(List<SituationReference> situationList) throws OMRuntimeException {
		// The level checks keep the message strings from being built when tracing at that level is
		// off.
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1481(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsDateTime newValue;
		try {
			  // The creation time of the first CommonBaseEvent is taken when no earliest time is
			  // stored yet, or when the stored time is later than the event. Otherwise the stored
			  // value is kept. With 10:05Z stored, an event at 10:01Z gives 10:01Z, and an event
			  // at 10:09Z leaves 10:05Z. The attribute is read twice, once for the test and once
			  // for the result.
			  newValue =
				  XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Earliest_Audit_Event())).toBoolean() || 
					  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getM_Earliest_Audit_Event(), XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)))).toBoolean())).toBoolean() ? 
					  XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)) : 
					  getM_Earliest_Audit_Event();
				  // The value is logged before it is installed, so a trace shows it even if the
				  // setter then fails.
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1481(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_Earliest_Audit_Event(newValue); 
		    } catch (Exception e) {
			   // An OMRuntimeException is rethrown as it is, so it is never wrapped twice. Any
			   // other exception is wrapped.
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1481(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }
		  
  /*
   * Stores the earliest audit event time as a formatted string.
   */
  public void fireMapMap_1484(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1484(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsString newValue;
		try {
			  // Pipeline: adjust the earliest time to a timezone, turn it into an xs:string,
			  // marshall it to a Java String, format it with FormattingUtils, and unmarshall the
			  // result back to XsString. The input is the stored earliest time, so the result
			  // reflects the current event only if fireMapMap_1481 has already run for it.
			  newValue =
				  (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Earliest_Audit_Event()),
					  XsAnyAtomicType.class)), String.class)), XsString.class);
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1484(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_Earliest_Audit_Event_Xs_Format(newValue); 
		    } catch (Exception e) {
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1484(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }
		  
  /*
   * Stores the latest audit event time as a formatted string.
   */
  public void fireMapMap_1485(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1485(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsString newValue;
		try {
			  // Same pipeline as fireMapMap_1484, applied to the latest time. It depends in the
			  // same way on fireMapMap_1482 having run first.
			  newValue =
				  (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Audit_Event()),
					  XsAnyAtomicType.class)), String.class)), XsString.class);
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1485(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_Latest_Audit_Event_Xs_Format(newValue); 
		    } catch (Exception e) {
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1485(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }
		  
  /*
   * Keeps the latest audit event time: takes the creation time of the
   * current event when no value is set yet or the creation time is later.
   */
  public void fireMapMap_1482(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1482(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsDateTime newValue;
		try {
			  // This mirrors fireMapMap_1481 with the comparison operands swapped: the event time
			  // replaces the stored value only when the event time is greater. With 10:05Z stored,
			  // an event at 10:09Z gives 10:09Z, and an event at 10:01Z leaves 10:05Z.
			  newValue =
				  XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Latest_Audit_Event())).toBoolean() || 
					  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)), getM_Latest_Audit_Event())).toBoolean())).toBoolean() ? 
					  XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)) : 
					  getM_Latest_Audit_Event();
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1482(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_Latest_Audit_Event(newValue); 
		    } catch (Exception e) {
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1482(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }
		  
  /*
   * Stores the version with the Constants.constant5 text replaced by Constants.constant123.
   */
  public void fireMapMap_1486(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1486(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsString newValue;
		try {
			  // The version and both constants are marshalled to Java Strings for
			  // FormattingUtils.replaceAll. The result is unmarshalled back to XsString.
			  newValue =
				  (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll((String) JAXBMarshall.instance.marshall(getM_Version(),
					  String.class), (String) JAXBMarshall.instance.marshall(Constants.constant5, String.class),
					  (String) JAXBMarshall.instance.marshall(Constants.constant123, String.class)), XsString.class);
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1486(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_Version_No_Blanks(newValue); 
		    } catch (Exception e) {
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1486(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }
		  
  /*
   * Sets the ID from the process template id of the current event, looked up
   * first in the event point data and then in its extension; otherwise the
   * current ID is kept.
   */
  public void fireMapMap_1483(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER,      //level
				LOGGER_NAME,                  //source class
				"fireMapMap_1483(List situationList)",  //method
				"Entry: MCIID=" + getFrameworkInstanceID() //message
			);
		}
		XsString newValue;
		try {
			  // Precedence: processTemplateId directly under eventPointData, then the one under
			  // eventExt, then the current ID unchanged. Existence is tested on the full node
			  // list, but the scalar read takes the value itself. An event without either element
			  // therefore never clears the ID.
			  newValue =
				  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
				      //expression xPath
				      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()",
				      //defaultNS
				      "Global_Process_Monitor 2010-04-28T00:00:00Z",
				      //outputType
				      String.class)))).toBoolean() ? 
					  XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)) : 
					  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:processTemplateId/text()",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)))).toBoolean() ? 
					  XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						  //expression xPath
						  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:processTemplateId/text()",
						  //defaultNS
						  "Global_Process_Monitor 2010-04-28T00:00:00Z",
						  //outputType
						  String.class)) : 
					  getM_ID();
				  if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST,      //level
						LOGGER_NAME,                  //source class
						"fireMapMap_1483(List situationList)",  //method
						"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + newValue + 
						""		//message
					);
				  }
				  //install the event data
				  setM_ID(newValue); 
		    } catch (Exception e) {
			   if (e instanceof OMRuntimeException) throw ((OMRuntimeException) e);
			   throw new OMRuntimeException(e);
		    }
		if (logger.isLoggable(WsLevel.FINER)) { 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1483(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
  }

  /*
   * This method increments the value of the C_Started counter.
   */
  public void incrementC_Started() throws OMRuntimeException { 
    // The counter setters take XsInteger values. Increment and decrement each read the current
    // value and write back the value plus or minus one.
    this.setC_Started(getC_Started().add(XsInteger.ONE));
  }

  /*
   * This method decrements the value of the C_Started counter.
   */
  public void decrementC_Started() throws OMRuntimeException { 
    // No lower bound is applied here. Decrementing a counter at zero stores minus one.
    this.setC_Started(getC_Started().subtract(XsInteger.ONE));
  }

  /*
   * This method resets the value of the C_Started counter.
   */
  public void resetC_Started() throws OMRuntimeException {
    // Reset writes XsInteger.ZERO and ignores the previous value.
    this.setC_Started(XsInteger.ZERO);
  }

  /*
   * This method increments the value of the C_Finished counter.
   */
  public void incrementC_Finished() throws OMRuntimeException { 
    this.setC_Finished(getC_Finished().add(XsInteger.ONE));
  }

  /*
   * This method decrements the value of the C_Finished counter.
   */
  public void decrementC_Finished() throws OMRuntimeException { 
    this.setC_Finished(getC_Finished().subtract(XsInteger.ONE));
  }

  /*
   * This method resets the value of the C_Finished counter.
   */
  public void resetC_Finished() throws OMRuntimeException {
    this.setC_Finished(XsInteger.ZERO);
  }

  /*
   * This method increments the value of the C_Steps counter.
   */
  public void incrementC_Steps() throws OMRuntimeException { 
    this.setC_Steps(getC_Steps().add(XsInteger.ONE));
  }

  /*
   * This method decrements the value of the C_Steps counter.
   */
  public void decrementC_Steps() throws OMRuntimeException { 
    this.setC_Steps(getC_Steps().subtract(XsInteger.ONE));
  }

  /*
   * This method resets the value of the C_Steps counter.
   */
  public void resetC_Steps() throws OMRuntimeException {
    this.setC_Steps(XsInteger.ZERO);
  }

  /*
   * This method increments the value of the C_Variables counter.
   */
  public void incrementC_Variables() throws OMRuntimeException { 
    this.setC_Variables(getC_Variables().add(XsInteger.ONE));
  }

  /*
   * This method decrements the value of the C_Variables counter.
   */
  public void decrementC_Variables() throws OMRuntimeException { 
    this.setC_Variables(getC_Variables().subtract(XsInteger.ONE));
  }

  /*
   * This method resets the value of the C_Variables counter.
   */
  public void resetC_Variables() throws OMRuntimeException {
    this.setC_Variables(XsInteger.ZERO);
  }

  /*
   * This method increments the value of the C_Audit_Events counter.
   */
  public void incrementC_Audit_Events() throws OMRuntimeException { 
    this.setC_Audit_Events(getC_Audit_Events().add(XsInteger.ONE));
  }

  /*
   * This method decrements the value of the C_Audit_Events counter.
   */
  public void decrementC_Audit_Events() throws OMRuntimeException { 
    this.setC_Audit_Events(getC_Audit_Events().subtract(XsInteger.ONE));
  }

  /*
   * This method resets the value of the C_Audit_Events counter.
   */
  public void resetC_Audit_Events() throws OMRuntimeException {
    this.setC_Audit_Events(XsInteger.ZERO);
  }

  /* -- SW_Time_Since_Last_Active - access implementation -- */

public XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "Entry: MCIID=" + getInstanceID());
    }

    // 1. Get the accumulated duration. If last start is zero, then done.
    XsDuration duration = getAccumulatedSW_Time_Since_Last_Active();
    // A last-started value of XsDateTime.ZERO marks the stopwatch as stopped. In that case the
    // accumulated duration is returned unchanged.
    XsDateTime snapshot = getLastStartedSW_Time_Since_Last_Active();

    // 2. Snapshot has value, get current time and update duration.
    
    if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
      // "Now" is the creation time of the current event, not the wall clock, so a read-out depends
      // on which event is being processed. Server local time is used only when that creation time
      // cannot be parsed.
      XsDateTime currentTime = null;
      try {
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        // A creation time without a timezone is pinned to UTC, so that subtracting it from a zoned
        // snapshot gives a definite duration.
        if (!currentTime.isTimezoned().toBoolean()) {
          // Here we have an unzoned creation time from the incoming event.
          // We then assume Z. 
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Process_Definition/Time_Since_Last_Active.");
          }
        }
      }
      catch (Exception e) {
        // Here we have a missing or malformed creation time from the incoming event.
        // We then revert to (server)local time.
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) { 
          logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Process_Definition/Time_Since_Last_Active.");
        }
      }
      // Example: accumulated PT5M, last started 10:00Z, event created at 10:02Z gives PT7M.
      // Nothing is stored. The stopwatch keeps running and the next read computes again from the
      // same snapshot.
      duration = duration.add(currentTime.subtract(snapshot));
    }
    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "Exit: duration=" + duration);
    }

    return duration;

  }

  /**
   * The setter replaces the accumulated duration and restarts the stopwatch at the current event's
   * creation time, so it is running after any set. The timestamp is resolved the same way as in
   * the getter.
   */
  public void setSW_Time_Since_Last_Active(XsDuration time) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "Entry: MCIID=" + getInstanceID());
    }

    // 1. Setter always sets last-started to real-time.
    //    Compute current real-time now:
    XsDateTime currentTime = null;
    try {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean()) {
        // Here we have an unzoned creation time from the incoming event.
        // We then assume Z. 
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) { 
          logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Process_Definition/Time_Since_Last_Active.");
        }
      }
    }
    catch (Exception e) {
      // Here we have a missing or malformed creation time from the incoming event.
      // We then revert to (server)local time.
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) { 
        logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to set stopwatch [SW] Process_Definition/Time_Since_Last_Active.");
      }
    }

    // Accumulated is written before last-started. Both describe the same restart and are meant to
    // change together.
    setAccumulatedSW_Time_Since_Last_Active(time);
    setLastStartedSW_Time_Since_Last_Active(currentTime);

    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "Exit: MCIID=" + getInstanceID());
    }

  }

  /**
   * Creates the stopwatch stopped. With last-started at XsDateTime.ZERO, the getter returns the
   * given duration until a set starts it.
   */
  public void createSW_Time_Since_Last_Active(XsDuration time) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_Last_Active", "Entry: MCIID=" + getInstanceID());
    }

    // 1. Creator always sets last-started to reset value.

    createAccumulatedSW_Time_Since_Last_Active(time);
    // This value, not a real time, is what the getter tests against to tell a stopped watch from a
    // running one.
    createLastStartedSW_Time_Since_Last_Active(XsDateTime.ZERO);

    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_Last_Active", "Exit: MCIID=" + getInstanceID());
    }

  }

}
