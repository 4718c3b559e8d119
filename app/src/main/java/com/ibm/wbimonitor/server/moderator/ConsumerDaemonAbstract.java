/*
 * Runs a polling worker that consumes monitor events for one model version until it is released.
 * run repeats processEvents and then waits. The wait resets to 5100 ms after a non-negative result
 * and doubles up to 30000 ms after a negative one or a throwable. release sets a volatile flag and
 * notifies this object's monitor so that the wait ends early. processEvents runs either one batch
 * or a loop of batches, and while draining it signals the queue drained after repeated empty
 * batches. Before each batch, maintenance throttles thread registration and copies the level of a
 * shared logger into the XCT settings. When run ends, it tells the status listener and unregisters
 * the consumption thread.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.LoggingSuppressionFilter;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.XctUtils;
import com.ibm.wbiserver.xct.Xct;
import com.ibm.wbiserver.xct.mgmt.XCTLevel;
import com.ibm.wbiserver.xct.mgmt.XctSettings;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.net.URL;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses supply each batch through processEventsInAnyState and may override the hooks. The
 * instance itself is the monitor that run waits on and that release notifies.
 */
public abstract class ConsumerDaemonAbstract implements Work, ModeratorDaemon {

	public static final String COPYRIGHT=
		"Copyright IBM Corporation 2006, 2011.";

	/** While draining, the queue is signalled as drained once more than this many consecutive
	 * attempts to consume messages processed nothing.
	 */
	private static final int NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD = 2;
	
	private final String loggerName;
	private final Logger logger;	
	private final Logger xctLogger; 
				
	private ModeratorDaemonStatusListener consumerDaemonStatusListener;     

    /**
     * This field is volatile because the run thread reads it without a lock, while release may set
     * it from another thread.
     */
    private volatile boolean released = false;    			
		
	/**
	 * @return the number of events processed, negative on failure
	 * @throws OMRuntimeException 
	 */	
	protected abstract int processEventsInAnyState() throws OMRuntimeException;
	
	/**
	 * Result of the previous processing cycle; negative if it failed.
	 */
	private int previousProcessedEventCount = 0;  
	
	private final ModeratorReferenceHolder moderatorReferenceHolder;
		
	/**
	 * The logger name and the XCT logger are derived from this instance, so each concrete subclass
	 * gets its own loggers.
	 */
	public ConsumerDaemonAbstract(
			ModeratorReferenceHolder moderatorReferenceHolder) {
		super();
		this.moderatorReferenceHolder = moderatorReferenceHolder;
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		this.logger = Logger.getLogger(loggerName,"com.ibm.wbimonitor.server.common.runtimeMessages");
		this.xctLogger = Utils.determineMMVersionBasedXctLogger(this); 
		// Several suppression rules are registered per message id, including CWMRT0030E, which run
		// logs on every failed cycle. The filter is then set on this daemon's logger, so every
		// later call to getLogger passes through it.
		LoggingSuppressionFilter fil = new LoggingSuppressionFilter(getLogger());
		fil.addSuppressionRule("CWMRT0030E",3,10,1);
		fil.addSuppressionRule("CWMRT0030E",3,80,2);
		fil.addSuppressionRule("CWMRT0030E",3,200,10);
		fil.addSuppressionRule("CWMRT0031E",3,80,2);
		fil.addSuppressionRule("CWMRT0031E",3,200,10);
		fil.addSuppressionRule("CWMRT0019E",3,80,2);
		fil.addSuppressionRule("CWMRT0019E",3,200,10);
		fil.addSuppressionRule("CWMRT2012W",3,20,5);
		getLogger().setFilter(fil);
	}

	protected String getLoggerName()
	{
		return this.loggerName;  
	}

	protected Logger getLogger()
	{
		return this.logger;
	}

	/**
	 * @return the referenceHolder
	 */
	protected ModeratorReferenceHolder getReferenceHolder() {
		return moderatorReferenceHolder;
	}
	
	/**
	 * In case we want to inject condition before pulling messages
	 */
	protected void immediatelyAfterCheckingForLockedMessages() throws Exception{}
	
	/**
	 * The flag is set before the lock is taken, and run checks it inside the same lock before it
	 * waits. Either run sees the flag and skips the wait, or it is already waiting and notifyAll
	 * wakes it.
	 */
	public void release() { 
		if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(),"release()","Entry");
		// A new Exception is created here only so that its stack trace shows the caller; it is
		// never thrown.
		if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(),"release()","Stack that called us.",new Exception());
		
		released = true;
		if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(),"release()","Waiting for lock on this");
		
		synchronized(this){
			
		    if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(),"release()","Got Lock on this.");
			
		    notifyAll();  // break thread out of its wait in run()
		}
		
		if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(),"release()","Exit");
	}

	/**
	 * Both values are milliseconds and are passed directly to wait in run.
	 */
	private static final long PROCESSING_DELAY_MINMUM = 5100;
	private static final long PROCESSING_DELAY_MAXIMUM = 30000;

	public void run() {
		if(getLogger().isLoggable(Level.FINER)) getLogger().entering(getLoggerName(),"run");

		/**
		 * Set the delay to start at a minimum.
		 * 
		 * This is how long to wait between processing cycles.
		 */
		long eventDelay = PROCESSING_DELAY_MINMUM;
		try{
			while(!isReleased()){
				// The count starts at -1, so a throwable from processEvents counts as a failure
				// and lengthens the delay. Example: the delay starts at 5100, and successive
				// failures give 10200, 20400, then 30000, because 40800 is capped. One
				// non-negative result brings it back to 5100.
				int lastCount = -1; 
				
				
				
				 try{
					 lastCount = processEvents();
		         }catch(Throwable t){
					 FFDCFilter.processException(t, getLoggerName() + "::" + "run" ,"0001",this);
					 if(getLogger().isLoggable(WsLevel.SEVERE))getLogger().logp(WsLevel.SEVERE, getLoggerName(),"run","CWMRT0030E",new Object[]{getReferenceHolder().getConfig().getModelId(),""+getReferenceHolder().getConfig().getModelVersion(),StringUtil.stringify(t)});
					 if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "run","Stack", t);
					 
		         }				
				/**
				 * Released while processing, stop.
				 */
				if(isReleased()){
					if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "run","we were released, exit");
					break;
				}
				
				/**
				 * if lastCount is non-negative, the last cycle succeeded.
				 */
				if(lastCount >= 0){
					
					/**
					 * Reset the wait time to the minimum.
					 */
					eventDelay = PROCESSING_DELAY_MINMUM;
				}
				else{

					/**
					 * The last cycle failed: double the delay, up to the maximum.
					 */
					eventDelay = Math.min(eventDelay * 2, PROCESSING_DELAY_MAXIMUM);
				}


				
				if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,getLoggerName(),"run","Event Processing Delay = {0}",new Long(eventDelay));

				// don't wait if we were released meanwhile.
				try{
					// wait releases the lock while it sleeps. It may return on timeout, on
					// notifyAll from release, or spuriously, and in each case the while condition
					// checks the flag again.
					synchronized(this){
						if(!isReleased())wait(eventDelay);
					}
				}catch(InterruptedException ie){
					FFDCFilter.processException(ie, getLoggerName() + "." + "run" ,"0002",this);
					if(getLogger().isLoggable(Level.WARNING))getLogger().logp(Level.WARNING, getLoggerName(),"run","CWMRT2006W",StringUtil.stringify(ie)); 
				}		
			}
		}catch(Throwable t){
			FFDCFilter.processException(t, getLoggerName() + "::" + "run" ,"0003",this);
			if(getLogger().isLoggable(WsLevel.FATAL))getLogger().logp(WsLevel.FATAL, getLoggerName(),"run","CWMRT0115E",new Object[]{getReferenceHolder().getConfig().getModelId(),""+getReferenceHolder().getConfig().getModelVersion(),StringUtil.stringify(t)});
			if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "run","Stack", t);
			release();
			if(getConsumerDaemonStatusListener()!=null) getConsumerDaemonStatusListener().mustStopProcessing();
		}finally{
			signalEventProcessingComplete();
			
			this.moderatorReferenceHolder.getRuntimeStatistics().getMmAppThreads().unregisterConsumptionThread();
		}
		if(getLogger().isLoggable(Level.FINER)) getLogger().exiting(getLoggerName(),"run");
	}
	
	/**
	 * Process events and return last amount of events processed.
	 */
	private int processEvents() throws OMRuntimeException{

		if(getLogger().isLoggable(Level.FINER)) getLogger().entering(getLoggerName(),"processEvents");

		int i = 0;
		

		int consecutiveNoProcessCount = 0;
		boolean drainedSignalled = false;

		/**
		 *  Now, we use the number of previously processed events
		 */
		boolean resetProcessingRequested = (getPreviousProcessedEventCount() < 0); // request a reset

		try {
			// A failing hook aborts the cycle before any batch runs. This early return of -1
			// leaves the stored previous count unchanged.
			this.immediatelyAfterCheckingForLockedMessages();
		} catch (Exception e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "processEvents" ,"0005",this);
	          if(getLogger().isLoggable(Level.SEVERE))getLogger().logp(Level.SEVERE, getLoggerName(),"processEvents","CWMRT0038E",new Object[]{getReferenceHolder().getConfig().getModelId(),""+getReferenceHolder().getConfig().getModelVersion(),StringUtil.stringify(e)});
	          if(getLogger().isLoggable(Level.FINE))getLogger().logp(Level.FINE, getLoggerName(),"processEvents","Stack",e);
	          return -1;
		}
		
		/**
		 * After a failed cycle, process a single batch only.
		 * Otherwise keep processing until a batch fails or the daemon is released.
		 */
		if(resetProcessingRequested){
			 consumptionMaintenance();
			 i = processEventsInAnyState();
		}else{
			// Unless the daemon is released, this loop only ends on a negative batch. The result
			// stored from this branch is therefore negative, and the next call takes the
			// single-batch branch.
			while(i>=0 && !isReleased()){  					
				consumptionMaintenance(); //do any maintenance required.
				i = processEventsInAnyState(); // process events

				if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,getLoggerName(),"processEvents","consumed " + i + " messages.");
				           
				
				// The draining flag is read again for every batch, so a change takes effect within
				// the current loop.
				if(getReferenceHolder().getConfig().getCapabilityConfig().isDraining()){
					if (i==0) {
						// there weren't any new messages.  
						++consecutiveNoProcessCount;
						if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,getLoggerName(),"processEvents","didn't process any events: " + consecutiveNoProcessCount);

					} else {
						// there were messages, reset our no messages count
						if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,getLoggerName(),"processEvents","did process events.  reset");
						consecutiveNoProcessCount = 0;
						drainedSignalled = false;
					}

					//then maybe send drained
					if((!drainedSignalled && consecutiveNoProcessCount > NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD)){
						try {
								if(needsToSignalDrained()){
									if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,getLoggerName(),"processEvents","notifying that we're drained.");
									// The lifecycle call runs under the system identity through
									// the security context manager. An exception from it reaches
									// the catch below.
									ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>(){
										public Object run() throws Exception
									    {
											LifecycleUtilities.signalEventQueueDrained(
												getReferenceHolder().getConfig().getModelId(),
												getReferenceHolder().getConfig().getModelVersion());
										    
										    return null;
									    }});
								}else{
									if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,getLoggerName(),"processEvents","Skipping drained notification.");
								}
								
								// This flag is set even when the subclass skips the notification,
								// so a skip counts as signalled. Only an exception leaves it
								// false, and the next empty batch then tries again.
								drainedSignalled = true;
	
								// if we get an exception, try again later...
							
						} catch (Exception e) {
				          FFDCFilter.processException(e, getLoggerName() + "::" + "processEvents" ,"0006",this);
				          if(getLogger().isLoggable(Level.SEVERE))getLogger().logp(Level.SEVERE, getLoggerName(),"processEvents","CWMRT0026E",StringUtil.stringify(e));
				          if(getLogger().isLoggable(Level.FINE))getLogger().logp(Level.FINE, getLoggerName(),"processEvents","Stack",e);
						}
					}
				}
			}
		}
		
		// A negative value stored here makes the next call process a single batch only.
		setPreviousProcessedEventCount(i); //store it so the next call can tell whether this one failed.
				
		if(getLogger().isLoggable(Level.FINER)) getLogger().exiting(getLoggerName(),"processEvents",new Integer(i));
		
		return i;
	}    
    
	
	/**
	 * This runs before every batch in both branches of processEvents. Subclasses that override it
	 * replace both the XCT check and the thread registration.
	 */
	protected void consumptionMaintenance() throws OMRuntimeException
	{
		checkXCTStatus(Xct.settings());
		
		registerThread();
	}
	
	/**
	 * Next time this consumption thread is registered with the runtime statistics.
	 */
	private long nextRegisterTime = 0L;
	/**
	 * nextRegisterTime starts at 0, so the first call registers the thread. After that, it
	 * registers at most once every 120000 ms. The check compares a difference with zero instead of
	 * comparing the two times directly.
	 */
	private void registerThread()
	{
		// don't flood servers stats
		if((this.nextRegisterTime-System.currentTimeMillis())<0)
		{
			this.moderatorReferenceHolder.getRuntimeStatistics().getMmAppThreads().registerConsumptionThread();
			this.nextRegisterTime = System.currentTimeMillis()+120000L; // 2 mins
		}
		

	}

	
	/**
	 * This is a hook that subclasses can override to suppress the drained notification. Even when
	 * the notification is suppressed, processEvents treats the signal as sent.
	 */
	protected boolean needsToSignalDrained()
	{
		return true;
	}
					
	protected ModeratorDaemonStatusListener getConsumerDaemonStatusListener() {
		return this.consumerDaemonStatusListener;
	}

	public void setConsumerDaemonStatusListener(
			ModeratorDaemonStatusListener consumerDaemonStatusListener) {
		this.consumerDaemonStatusListener = consumerDaemonStatusListener;
	}  


	/**
	 * This is called only from run's finally block. It does nothing when no listener has been set.
	 */
	private void signalEventProcessingComplete(){
		if(getLogger().isLoggable(Level.FINER)) getLogger().entering(getLoggerName(),"signalEventProcessingComplete()");
		

		
		if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST, getLoggerName(),"signalEventProcessingComplete()","consumerDaemonStatusListener property set?: {0}",(getConsumerDaemonStatusListener()==null?"no":"yes"));
		if(getConsumerDaemonStatusListener()!=null )
		{
			getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
		}
		if(getLogger().isLoggable(Level.FINER)) getLogger().exiting(getLoggerName(),"signalEventProcessingComplete()");

	}
	
	
	protected boolean isReleased(){
		return released;
	}



	protected String getQueueName() {
		return getReferenceHolder().getConfig().getConsumptionConfig().getSIBQueueDestinationName();
	}	
	
	
	private int getPreviousProcessedEventCount() {
		return previousProcessedEventCount;
	}



	private void setPreviousProcessedEventCount(int previousProcessedEventCount) {
		this.previousProcessedEventCount = previousProcessedEventCount;
	}

	protected Logger getXctLogger() {
		return xctLogger;
	}

	/**
	 * The interval in milliseconds can be set through a system property named after XctUtils. It
	 * defaults to 5000.
	 */
	private static final long XCT_STATUS_CHECK_INTERVAL = Long.getLong(XctUtils.class.getName()+".XCT_STATUS_CHECK_INTERVAL",TimeUnit.MILLISECONDS.convert(5,TimeUnit.SECONDS));
	
	private static final Logger OVERALL_XCT_LOGGER = Logger.getLogger("com.ibm.wbimonitor.xct.OVERALL");
	
	/**
	 * Keys: XctSettings instance
	 * values: Long value for next time to check the state of the world.
	 */

	private static Map<XctSettings,Long> settingsToNextCheckTime = Collections.synchronizedMap(new HashMap<XctSettings,Long>());
	/**
	 * Both maps are static, so every daemon in the class loader shares them. They are keyed by the
	 * settings instance, so daemons that pass the same settings share one schedule and one
	 * recorded level.
	 */
	private static Map<XctSettings,String> settingsToPreviousLevel = Collections.synchronizedMap(new HashMap<XctSettings,String>());

	/**
	 * At most once per check interval, applies the level of the overall XCT logger to the given settings
	 * if it changed since the last check.
	 * 
	 * @param settings
	 */
	public void checkXCTStatus(XctSettings settings){

		Long nextCheckTime = settingsToNextCheckTime.get(settings);
		// create a record if it didn't already exist
		if(nextCheckTime == null) {
			if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime was null");
			synchronized(settingsToNextCheckTime) {
				nextCheckTime = settingsToNextCheckTime.get(settings);
				if(nextCheckTime == null) {
					if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime was still null");
					nextCheckTime = System.currentTimeMillis()-1;
					settingsToNextCheckTime.put(settings,nextCheckTime);
				}else{
					if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime was no longer null");
				}
				if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime is now "+ nextCheckTime);
			}
		}

		if(nextCheckTime<System.currentTimeMillis())
		{
			if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime has passed");
			// always roll the interval for when to check next,
			// check whether the level is different,
			// if so, update the settings.

			String previousLevel = settingsToPreviousLevel.get(settings);
			// If the logger has no level of its own, getLevel returns null, and the concatenation
			// yields the string "null". That string is then compared like any other level.
			String currentLevel = OVERALL_XCT_LOGGER.getLevel()+"";

			if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,com.ibm.wbimonitor.util.XctUtils.class.getName(),"checkXCTStatus","previousLevel="+previousLevel+" currentLevel="+currentLevel);
			// No recorded level means the settings are always updated on their first check. After
			// that, they are updated only when the logger's level string changes.
			if(previousLevel==null || !(previousLevel.equals(currentLevel))){
				which(settings.getClass());
				// In this branch the settings are left alone, but the current level is still
				// recorded below. The same level is therefore not looked at again.
				if(XctUtils.isWPSInstalledOnThisNode() && !Boolean.getBoolean("DO_NOT_TRUST_WPS"))
				{
					if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","wps is installed");
					// do nothing.
				}else{
					
					if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","wps is not installed");
					
					// isLoggable uses the logger's effective level, which may be inherited. FINEST
					// maps to enabled at finer, FINER maps to enabled at fine, and anything
					// coarser turns XCT off.
					if(OVERALL_XCT_LOGGER.isLoggable(Level.FINEST)){
						if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,XctUtils.class.getName(),"checkXCTStatus","enable with data capture");
						settings.setIsEnabled(true);
						settings.set(XCTLevel.finer);
					}else if(OVERALL_XCT_LOGGER.isLoggable(Level.FINER)){
						if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,XctUtils.class.getName(),"checkXCTStatus","enable");
						settings.setIsEnabled(true);
						settings.set(XCTLevel.fine);
					}else{
						if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,XctUtils.class.getName(),"checkXCTStatus","disable");
						settings.setIsEnabled(false);
						settings.set(XCTLevel.off);
					}
				}
				
				synchronized(settingsToPreviousLevel){
					settingsToPreviousLevel.put(settings, currentLevel);
				}
			}

			// The next check time moves forward whenever a check runs, whether or not the level
			// changed. Example: with the default interval, a check at time t schedules the next
			// one at t plus 5000.
			synchronized(settingsToNextCheckTime) {
				Long newNextCheckTime = System.currentTimeMillis()+XCT_STATUS_CHECK_INTERVAL;
				settingsToNextCheckTime.put(settings,newNextCheckTime);
				if(getLogger().isLoggable(Level.FINEST)) getLogger().logp(Level.FINEST,XctUtils.class.getName(),"checkXCTStatus","nextCheckTime is now "+ newNextCheckTime);

			}
		}

	}

	
	/**
	 * Logs and returns the location the given class was loaded from.
	 * @param clazz
	 * @return the class resource URL, or null on failure
	 */
	public URL which(Class clazz) {
		try{
			java.net.URL url = clazz.getResource("/"
				+ clazz.getName().replace('.', '/') + ".class");
			if(getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE,XctUtils.class.getName(),"which","Class " + clazz.getName() + " is loaded using " + url);
			return url;
		}catch(Exception e){
			FFDCFilter.processException(e, this.getClass().getName(), "0008", this, new Object[]{clazz});
			e.printStackTrace();
			return null;
		}
	}
		
	   
	   
	
}
