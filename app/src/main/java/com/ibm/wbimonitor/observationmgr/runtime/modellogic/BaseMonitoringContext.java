/*
 * Base behaviour shared by monitoring contexts: it builds a class-specific logger as the object is
 * constructed, queues triggered situations into lists the caller owns, and later drains those
 * lists. Draining hands each queued instance the current event and then triggers or terminates it.
 * When an element id is given, queued references are deduplicated by element id and instance. Each
 * drain method clears its list once every entry has run, and pending outbound events are sent and
 * cleared the same way.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class BaseMonitoringContext extends MCExceptionHandler
    implements BaseMonitoringContextInterface   {

	public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";
    /**
     * Declared before logger so that its null initializer runs first; getLogger then assigns the
     * real name, which every trace call below reuses as the source class. Swapping the two
     * declarations would reset it to null after the logger had been built.
     */
    private String loggerName = null;
    private Logger logger = getLogger();
	public static final String TIME_FORMAT = "HH:mm:ss zzz";
	
	
	
	 /**
	  * Builds the logger name from getLoggerPrefix plus a fixed suffix and binds the runtime
	  * message bundle; with the fallback prefix the name is
	  * com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext.
	  */
	 private Logger getLogger() {
		  String loggerPrefix = getLoggerPrefix();
		 loggerName = loggerPrefix + ".runtime.BaseMonitoringContext"; 
	     return Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	 }
	 
	 /**
	  * Loads the MonitoringModel class by name and asks that instance for its prefix. If loading
	  * or instantiation throws one of the three caught exceptions, the stack trace is printed and
	  * the default observation-manager prefix is used, so logger setup goes on.
	  */
	 @Override
	 protected String getLoggerPrefix()  {
	  	  String  retVal = "";
			  // Use the pluggable MonitoringModel's logger prefix when that class is available.
		  MonitoringModel model  = null;
		  try {
				 model =  
			    	(MonitoringModel) Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance();
		  } catch (InstantiationException e) {
			 e.printStackTrace();
		  } catch (IllegalAccessException e) {
		 	 e.printStackTrace();
	      } catch (ClassNotFoundException e) {
		 	  e.printStackTrace();
	      }
		  if (model==null )   {
		      retVal="com.ibm.wbimonitor.observationmgr";
		  }
		  else { 
		      retVal=model.getLoggerPrefix();
		  }
			   
		  return retVal;
	 }
	 
     /**
      * Appends a reference with no element id and no duplicate check, so calling it twice with the
      * same context queues that context twice.
      */
     protected final void addTriggeredElement(
			 List<SituationReference> situationList,  BaseMonitoringContextInterface context) {   

        situationList.add(new SituationReference(context));
	 }
	 
     /**
      * Scans the list for an entry with the same element id whose instance equals the context, and
      * appends a new reference only when none matches. For example, adding (ctxA, 3) twice leaves
      * one entry, while (ctxA, 4) or (ctxB, 3) each add another.
      */
     protected final void addTriggeredElement(
							 List<SituationReference> situationList,
							 BaseMonitoringContextInterface context,
							 int elementId) {

		boolean found = false;
		for (int i = 0 ;  i < situationList.size() ; i++ )  {
			if (situationList.get(i).getElementId() == elementId)  {
				if  (((Object)situationList.get(i).getInstance()).equals(context))  {
					found = true;
					break;
				}
			}
		}

		if (!found) {
        	situationList.add(new SituationReference(context, elementId));
		}
	 }

	 /**
	  * Triggers every queued situation in list order and passes both lists through, so triggered
	  * instances can queue more work. The size is read again on each pass, so entries appended
	  * during the loop are triggered in the same call. The list is cleared only after all of them
	  * have run, and an exception from any trigger leaves it uncleared.
	  */
	 protected final void triggerSitutations(List<SituationReference> situationList, 
																				 List<SituationReference> terminateList ) 
		 throws OMRuntimeException {    
	 														  											   		
		  if (logger.isLoggable(WsLevel.FINER))   
			  logger.logp(WsLevel.FINER, loggerName,
					  "triggerSitutations(List situationList, List terminateList)",
					  "Entry:" +
					  "\n\tsituationList=" + situationList + 
					  "\n\tterminateList=" + terminateList);
	 	 
		  // Send each situation in the given list to be processed.
		  SituationReference currentSituRef;

		  for (int i = 0 ; i < situationList.size() ; i++) {
			  currentSituRef = situationList.get(i);
			  
		  // setting the current event in each instance for situations or contexts for process event and application side effects needs information  
		  // from the current Common Base Event
		  
			  currentSituRef.getInstance().setCurrentEvent(currentEvent);
			   currentSituRef.getInstance().triggerSituation(situationList, terminateList, currentSituRef.getElementId());
		  }
		  // remove all the elements in the situationList...
		  situationList.clear();
		  
				  
		  if (logger.isLoggable(WsLevel.FINER))   
			  logger.logp(WsLevel.FINER, loggerName,
					  "triggerSitutations(List situationList, List terminateList)",
					  "Exit");
	 }
														
	 /**
	  * Terminates each queued instance after giving it the current event, then empties the list;
	  * if terminate throws, the remaining entries are skipped and the list keeps all its entries.
	  */
	 protected final void terminateInstances(List<SituationReference> terminateList ) 
		 throws OMRuntimeException {  
		    
		 if (logger.isLoggable(WsLevel.FINER))   
			 logger.logp(WsLevel.FINER, loggerName,
					 "terminateInstances(List terminateList)",
					 "Entry:" +
					 "\n\tterminateList=" + terminateList);
											  											   		
		  // terminate each instance in the given list
	      SituationReference currentSituRef;
	      
		  for (int i = 0 ; i < terminateList.size() ; i++) {
			  currentSituRef = terminateList.get(i);
			  // setting the current event in each instance for situations or contexts for process event and application side effects needs information  
			  // from the current Common Base Event
			  currentSituRef.getInstance().setCurrentEvent(currentEvent);
			  currentSituRef.getInstance().terminate();
			  
		  }
		  // remove all the elements in the terminateList...
		  terminateList.clear();		  
				 
		  if (logger.isLoggable(WsLevel.FINER))   
			  logger.logp(WsLevel.FINER, loggerName,
					  "terminateInstances(List terminateList)",
					  "Exit");
	 }
	 
	 public String getCurrentEventType(CommonBaseEvent cbe)  {  
		 
		 if (logger.isLoggable(WsLevel.FINER))   
			 logger.logp(
				 WsLevel.FINER, loggerName,
				 "getCurrentEventType(CommonBaseEvent cbe)",
				 "Entry");
		 
		 // The event type is the CBE's extension name, returned as is.
		 String retVal  =  cbe.getExtensionName();
		 
		 if (logger.isLoggable(WsLevel.FINER))   
			 logger.logp(
				 WsLevel.FINER, loggerName,
				 "getCurrentEventType(CommonBaseEvent cbe)",
				 "Exit: retVal=" + retVal);
		 return retVal;
	 }
	 
	 // Send out the list of pending events
	 protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) 
	 throws OMRuntimeException {
		 if (logger.isLoggable(WsLevel.FINER))   
			 logger.logp(WsLevel.FINER, loggerName,
					 "sendPendingEvents (ArrayList pendingEvents)",
					 "Entry:" +
					 "\n\tpendingEvents=" + pendingEvents);
	
		 // Each event goes through the inherited sendEvent in list order. The clear below runs
		 // only if no send throws, so a failure leaves the whole list in place, including events
		 // that were already sent.
		 Iterator<CommonBaseEvent>	iter = pendingEvents.iterator();
		
			while (iter.hasNext()) {
				sendEvent(iter.next());
		    }
			// clear the collection after sending them 
			pendingEvents.clear();
			
		 if (logger.isLoggable(WsLevel.FINER))   
			 logger.logp(WsLevel.FINER, loggerName,
					 "sendPendingEvents (ArrayList pendingEvents)",
					 "Exit");
	 }


}
