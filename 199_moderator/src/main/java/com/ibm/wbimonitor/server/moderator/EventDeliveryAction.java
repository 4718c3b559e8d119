package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.interfaces.EventDeliveryLocalInterface;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.websphere.logging.WsLevel;

import java.security.PrivilegedExceptionAction;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * This class is used in the moderator to run the event delivery service
 * for a single fragment entry or event.
 * Whether the processing is serialized is determined by a check on the
 * given ModelVersionModeratorInfo's capability config: when it forces
 * single threaded processing, the delivery runs while holding a lock
 * shared by the whole JVM.
 * 
 */
public class EventDeliveryAction implements PrivilegedExceptionAction<EventProcessingResult>{
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";                            
  
  private final FragmentEntry fragmentEntry;
  private final byte[] event;
  private final EventWrapper eventWrapper;
  private final ModelVersionModeratorInfo modelVersionModeratorInfo;
  
  private final Logger logger;
  private final String loggerName;
  
  /**
   * Either the fragment entry or the event must be given.
   * 
   * @param modelVersionModeratorInfo
   * @param fragmentEntry
   * @param event
   * @param eventWrapper
   * @param logger
   * @param loggerName
   */
  private EventDeliveryAction(
      ModelVersionModeratorInfo modelVersionModeratorInfo, 
      FragmentEntry fragmentEntry, 
      byte[] event, 
      EventWrapper eventWrapper, 
      Logger logger, 
      String loggerName) {
    super();                                                                        
    
    if (modelVersionModeratorInfo == null) {
      throw new IllegalArgumentException("modelVersionModeratorInfo cannot be null"); //$NON-NLS-1$
    }
    // Both may be given; run_work then delivers the fragment entry and ignores the event and its
    // wrapper.
    if (fragmentEntry == null && event == null) {
      throw new IllegalArgumentException("Either the fragment entry or the event must have a value!");
    }

    this.modelVersionModeratorInfo = modelVersionModeratorInfo;
    this.fragmentEntry = fragmentEntry;
    this.event = event;
    this.eventWrapper = eventWrapper;

    this.logger = logger;
    this.loggerName = loggerName;
 
  }
              
  /**
   * Delivers an event, optionally together with the event wrapper
   * created by the transport. The wrapper is only used if the event
   * delivery is local.
   * 
   * @param modelVersionModeratorInfo
   * @param event
   * @param eventWrapper
   * @param logger
   * @param loggerName
   */
  public EventDeliveryAction(
      ModelVersionModeratorInfo modelVersionModeratorInfo,
      byte[] event, 
      EventWrapper eventWrapper,
      Logger logger, 
      String loggerName){
    // The fragment entry is null here, so a null event is rejected by the constructor's check.
    this(modelVersionModeratorInfo, null, event, eventWrapper, logger, loggerName);
  }
  
  /**
   * Delivers a single fragment entry instead of an event.
   * 
   * @param modelVersionModeratorInfo
   * @param fragmentEntry
   * @param logger
   * @param loggerName
   */
  public EventDeliveryAction(
      ModelVersionModeratorInfo modelVersionModeratorInfo,
      FragmentEntry fragmentEntry,
      Logger logger, 
      String loggerName){
    // The event and wrapper are null, so run_work always takes the fragment entry branch.
    this(modelVersionModeratorInfo, fragmentEntry, null, null, logger, loggerName);
  }
  
  /* (non-Javadoc)
   * @see java.security.PrivilegedExceptionAction#run()
   */
  public EventProcessingResult run() throws Exception {
                                                                      
    // The flag is read on every run, not at construction, so a config change applies to the next
    // delivery. The lock is static and shared by every model version in the JVM that sets this
    // flag. Actions without the flag never take it.
    if (this.modelVersionModeratorInfo.getConfig().getCapabilityConfig().isForceSingleThreadedProcessing()){
      
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, loggerName, "run", "waiting for the processing lock");
      } 
      
      try {
       
        // The monitor is released when run_work returns or throws. The finally block logs the
        // release in both cases.
        synchronized(Utils.SINGLE_THREADED_PROCESSING_PER_JVM_LOCK){
          
          if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, loggerName, "run", "got the processing lock");
          }
          
          return run_work();
          
        }
        
      } finally {
        
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, loggerName, "run", "released the processing lock");
        }
        
      }
      
    } else {
      
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, loggerName, "run", "no need for the processing lock");
      }
      return run_work();
      
    }
    
  }
  
  /**
   * Calling this directly skips the single-threaded lock that run applies.
   */
  public EventProcessingResult run_work() throws Exception {
    
    if(this.fragmentEntry != null){
  
      //take the fragment entry, wrap it in a list, and do the deal.
      List<FragmentEntry> fragments = Arrays.asList(new FragmentEntry[]{fragmentEntry});
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, loggerName, "run_work", "calling with fragment entry");
      }

      // Fragment entries always go through the batch handler with the RESUBMISSION strategy. The
      // result is then picked out for this one entry.
      return this.modelVersionModeratorInfo
        .getEventDelivery()
        .handle(fragments, modelVersionModeratorInfo, ModelVersionProcessingStrategy.RESUBMISSION)
        .getResultForEvent(fragmentEntry);
      
    }else{
      
      // Without a wrapper the raw event bytes are always delivered.
      if( this.eventWrapper == null ){
        
        //No event wrapper. Deliver the raw event.
        
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, loggerName, "run_work", "calling remote, we have no wrapper");
        }
        
        return this.modelVersionModeratorInfo.getEventDelivery()
        .handle(event, this.modelVersionModeratorInfo.getConfig());
      }else{
        // The wrapper is only used when the delivery implements the local interface. Otherwise the
        // raw bytes are sent and the wrapper is dropped.
        if( modelVersionModeratorInfo.getEventDelivery() instanceof EventDeliveryLocalInterface ){
          if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, loggerName, "run_work", "calling local with event wrapper");
          }
          //if delivery is local
          return 
             ((EventDeliveryLocalInterface)modelVersionModeratorInfo.getEventDelivery())
               .handle(eventWrapper, this.modelVersionModeratorInfo.getConfig());
        }else{
          if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, loggerName, "run_work", "calling remote, but we have the wrapper");
          }
          //if we are remote and have a buffer
          return this.modelVersionModeratorInfo.getEventDelivery()
            .handle(event, modelVersionModeratorInfo.getConfig());
        }
      }
    }
  }
  
                                     
}
