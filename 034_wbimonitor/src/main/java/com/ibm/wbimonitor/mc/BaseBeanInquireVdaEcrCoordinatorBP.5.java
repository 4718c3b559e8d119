/*
 * Fills monitoring-context fields from the current event and keeps a stopwatch for the KPI elapsed
 * duration. Two map methods read the first event's creationTime, narrow it to a date, and store it
 * as the acceptance time or as the start time for HT. A third stores the whole days between the
 * acceptance time and the start time. The stopwatch is stored as two values, an accumulated
 * duration and a last-started timestamp, with XsDateTime.ZERO meaning stopped. Create, start,
 * stop, set and get all change or read that pair, taking "now" from the current event's creation
 * time rather than the server clock.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring logic that fills in acceptance and start times and manages the
 * elapsed-duration stopwatch used for the KPI of the VDA ECR coordinator business process.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP {

	/**
	 * Instance-level name passed as the source-class argument of every logp call, suffixed with
	 * beanCount so trace lines from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:" + beanCount;
	/**
	 * One logger shared by all instances, bound to the runtime message bundle; every call below is
	 * guarded by isLoggable so message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * @param situationList
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_40(List <SituationReference>  situationList) throws OMRuntimeException {
    // The guard keeps the string concatenation and the instance-ID lookup off the normal path when
    // FINER tracing is off.
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
    }

    try{
	    	// Reads the creationTime attribute of the first CommonBaseEvent in the current event
	    	// as a String, converts it to an xs:dateTime, and marshals it to a generic atomic
	    	// value so it can be cast below.
	    	XsAnyAtomicType exprOutput = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), XsAnyAtomicType.class);
	    	// Casting the dateTime to xs:date keeps only the calendar date and timezone and drops
	    	// the time of day, so the stored acceptance time has day precision.
	    	XsDate newValue = XPathFunctionsAndOperators.xsDateAtomic(exprOutput);
    		
	    if(logger.isLoggable(WsLevel.FINEST)){
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_40(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
     	}
    	
	   	// fireMapMap_41 reads this value back, so this map has to run first or the day count uses
	   	// an older value.
	   	setM_Acceptance_Time(newValue);
    } catch (Exception e){
    	// An OMRuntimeException is rethrown as is so it is not wrapped twice; any other failure,
    	// such as a missing attribute or a failed cast, is wrapped so callers only see
    	// OMRuntimeException.
    	if(e instanceof OMRuntimeException){
    		throw (OMRuntimeException)e;
    	} else {
    		throw new OMRuntimeException(e);
    	}
    }
    
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
	}
	/**
	 * @param situationList
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_41(List <SituationReference>  situationList) throws OMRuntimeException {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
    }

    try{
		    	// Subtracting two xs:date values gives a day-time duration, and fnDaysFromDuration
		    	// takes its days part; for example, an acceptance date three days after the start
		    	// date gives P3D and stores 3, and an acceptance before the start gives a negative
		    	// count.
		    	XsInteger newValue = XPathFunctionsAndOperators.fnDaysFromDuration(XPathFunctionsAndOperators.opSubtractDates(getM_Acceptance_Time(), getM_Start_Time()));
    		
	    if(logger.isLoggable(WsLevel.FINEST)){
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_41(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
     	}
    	
	   	// Both dates must already be set, because the subtraction uses whatever the two getters
	   	// return at this moment.
	   	setM_Acceptance_Duration(newValue);
    } catch (Exception e){
    	if(e instanceof OMRuntimeException){
    		throw (OMRuntimeException)e;
    	} else {
    		throw new OMRuntimeException(e);
    	}
    }
    
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
	}
	/**
	 * @param situationList
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_42(List <SituationReference>  situationList) throws OMRuntimeException {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
    }

    try{
	    	// Same extraction as fireMapMap_40: creationTime of the first CommonBaseEvent, cast to
	    	// a dateTime.
	    	XsAnyAtomicType exprOutput = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), XsAnyAtomicType.class);
	    	XsDate newValue = XPathFunctionsAndOperators.xsDateAtomic(exprOutput);
    		
	    if(logger.isLoggable(WsLevel.FINEST)){
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_42(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
     	}
    	
	   	// Unlike fireMapMap_40, the date goes into the start time for HT field, and no other
	   	// method here reads it back.
	   	setM_Start_Time_For_HT(newValue);
    } catch (Exception e){
    	if(e instanceof OMRuntimeException){
    		throw (OMRuntimeException)e;
    	} else {
    		throw new OMRuntimeException(e);
    	}
    }
    
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
	}

	/*
	 * Reads the KPI stopwatch: the accumulated duration plus, while running, the time since its last start.
	 */
	public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID=" + this.getInstanceID());
		}
		
		// The accumulated part holds only time from completed start/stop intervals.
		XsDuration duration = getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		XsDateTime snapshot = getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		
		// A snapshot after ZERO means the watch is running. Create and stop write ZERO to mark it
		// as stopped. Example: accumulated PT10M, snapshot 09:00Z, event time 09:30Z gives PT40M;
		// a stopped watch returns PT10M unchanged.
		if(snapshot.greaterThan(XsDateTime.ZERO).toBoolean()){
			// if currently running then add the time passed since the last start
			XsDateTime now = null;
			
			try{
	  		// The clock is the creation time of the event being processed, so readings follow
	  		// event time and not the moment of processing.
	  		now = new XsDateTime(currentEvent.getCreationTime());
	  		if(!now.isTimezoned().toBoolean()){
	  			// An untimezoned event time is taken as UTC so the subtraction against the
	  			// snapshot uses a defined offset.
	  			now = now.getInTimezone(XsDuration.ZERO);
	  			if(logger.isLoggable(WsLevel.FINER)){
	  				logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
	  			}
	  		}
			} catch (Exception e){
				// If the event time cannot be read or parsed, the no-argument constructor supplies
				// the time the warning calls local server time.
				now = new XsDateTime();
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to read-out stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
			}
			
			// Only the running interval is added here; the stored accumulated value is left
			// unchanged by a read.
			duration = duration.add(now.subtract(snapshot));
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: duration=" + duration);
		}
		
	 	return duration;
	};
  // Method to implement the overwritting 'set' action at the accumulation level.
	public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID=" + this.getInstanceID());
		}
		// Same event-time clock as in the getter, computed before either part is written so both
		// writes use one instant.
		XsDateTime now = null;
		
		try{
  		// After a set, the snapshot is the event time rather than ZERO, so get and stop treat the
  		// watch as running from this moment, with the given value as its base.
  		now = new XsDateTime(currentEvent.getCreationTime());
  		if(!now.isTimezoned().toBoolean()){
  			now = now.getInTimezone(XsDuration.ZERO);
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
  			}
  		}
		} catch (Exception e){
			now = new XsDateTime();
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
		}
    // re-set duration
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(value);
		// re-set snapshot to the current time
 		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(now);
 		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
  // Creates the stopwatch with the given accumulated duration, in the stopped state.
	public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID=" + this.getInstanceID());
		}
		// Both parts are created together; the pair must exist before start, stop, get or set read
		// them.
		createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(value);
 		// A ZERO snapshot creates the watch stopped, so get returns exactly the given value until
 		// start is called.
 		createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
 		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
	/**
	 * Starts the watch at the current event time, only when it is stopped.
	 */
	public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID=" + this.getInstanceID());
		}
		
		XsDateTime now = null;
		
		try{
  		// Same clock rule: event creation time, forced to UTC when untimezoned, with the
  		// server-time fallback if reading it fails.
  		now = new XsDateTime(currentEvent.getCreationTime());
  		if(!now.isTimezoned().toBoolean()){
  			now = now.getInTimezone(XsDuration.ZERO);
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
  			}
  		}
		} catch (Exception e){
			now = new XsDateTime();
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "currentTime: " + now);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			// The before-and-after FINEST traces show the snapshot and the accumulated value
			// around the change, so a discarded start appears as identical lines.
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch before modification: snapshot=" + this.getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() + " accumulated=" + this.getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() );
		}
		
		// Only a stopped watch, whose snapshot is ZERO, takes a new snapshot. A second start while
		// running is ignored, so the first start time is kept and no running time is lost or
		// counted twice.
		if(getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + now);
			}
			
			// The accumulated part is left untouched, so time from earlier intervals carries over
			// into this one.
			setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(now);
		} else {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is currently running. The start request is being discarded.");
			}
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch after modification: snapshot=" + this.getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() + " accumulated=" + this.getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() );
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Stops a running watch by adding the running interval to the accumulated total.
	 */
	public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException{
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Entry: MCIID=" + this.getInstanceID());
		}
		
		XsDateTime now = null;
		
		try{
  		// "now" is computed even if the watch turns out to be stopped, but it is only used in the
  		// running branch.
  		now = new XsDateTime(currentEvent.getCreationTime());
  		if(!now.isTimezoned().toBoolean()){
  			now = now.getInTimezone(XsDuration.ZERO);
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
  			}
  		}
		} catch (Exception e){
			now = new XsDateTime();
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
		}
		
		// A stop on a stopped watch returns right away, skipping the FINEST trace and the exit log
		// below.
		if(getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			}
			return;
		} else {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + now);
			}
			// Adds the time since the snapshot to the total; for example, accumulated PT5M,
			// snapshot 10:00Z, event time 10:20Z leaves PT25M.
			setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI().add(now.subtract(this.getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI())));
			// Resetting the snapshot to ZERO is what marks the watch as stopped. Without it, get
			// would keep adding running time and a later start would be discarded.
			setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch after modification: " + " accumulated=" + this.getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() );
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI","Exit: MCIID=" + this.getInstanceID());
		}
	}


}
