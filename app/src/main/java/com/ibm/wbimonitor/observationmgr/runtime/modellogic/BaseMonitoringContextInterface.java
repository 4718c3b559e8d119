package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;

import java.util.List;

public interface BaseMonitoringContextInterface {
  public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";

  /**
   * Property kind codes, 0 to 4.
   */
  static final int KEY           = 0;
  static final int NON_UPDATEABLE = 1;
  static final int UPDATEABLE   = 2;
  static final int HIDDEN = 3;
  static final int REQUIRED = 4;
  /**
   * Data type codes, 1 to 7, declared out of numeric order. They overlap the kind codes (STRING
   * and NON_UPDATEABLE are both 1), so compare a value only against its own group.
   */
  static final int STRING = 1;
  static final int SHORT = 5;
  static final int LONG = 2;
  static final int DOUBLE = 4;
  static final int TIMESTAMP = 3;
  static final int TIMESTAMPZONED = 6;
  static final int DATE = 7;

	/**
	 * This method triggers the given situation on this object, to continue processing.
	 * 
	 * @param situationsToStart is a reference to the same data member in all other objects triggered by an event.
     * @param situationsToTerminate is a reference to the same data member in all other objects triggered by an event.
	 * @param situationID is the integer identifier of the situation that should be triggered on.
	 */
	public void triggerSituation(
							List<SituationReference> situationsToStart,
							List<SituationReference> situationsToTerminate,
							int situationID)
		throws OMRuntimeException;

	/**
	 * Terminates this instance.
	 */
	public void terminate()
		throws OMRuntimeException;

	/**
	 * Completes this instance using the given event.
	 * @throws OMRuntimeException
	 */

	public void complete(EventWrapper ew)
		throws OMRuntimeException;

	/**
	 * This method sets the current Common Base Event in the context of a current monitoring context.
	 * 
	 * @param currentEvent the EventWrapper that holds the currently processed cbe. 
	 */
	
public abstract void setCurrentEvent(EventWrapper currentEvent); 

public EventWrapper getCurrentEvent(); 


/**
 * Marks this instance as ready for deletion.
 */
public abstract void setIsReadyForDeletionWrapperToTrue() 
throws OMRuntimeException;

}
