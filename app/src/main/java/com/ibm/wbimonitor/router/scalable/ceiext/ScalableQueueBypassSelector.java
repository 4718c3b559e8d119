/*
 * Turns an event-group selector string into a router for one model version and then forwards every
 * event passed to match to that router. The constructor splits the selector into model id, model
 * version, logical distribution queue, datasource JNDI name and schema name. It builds the router
 * from these fields and reads the model's code-generation version to decide whether incoming
 * events keep their form or get a namespace added. match routes each event, turns any routing
 * failure into a rollback-only unit of work, and always returns false. Cross-component tracing
 * wraps the routing only when the trace logger allows FINE and tracing is enabled; checkXCTStatus
 * updates that state from static maps shared by all instances.
 */
package com.ibm.wbimonitor.router.scalable.ceiext;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.router.scalable.distribution.ScalableQueueBypassRouter;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProductVersion;
import com.ibm.wbimonitor.util.XctUtils;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.Xct;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.wbiserver.xct.annotation.Attachment;
import com.ibm.wbiserver.xct.mgmt.XCTLevel;
import com.ibm.wbiserver.xct.mgmt.XctSettings;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  provides event to group selection mechanism.
 */
public class ScalableQueueBypassSelector {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

	private final static String loggerName = ScalableQueueBypassSelector.class.getName();
    /**
     * The logger is created with a message bundle, so message keys such as CWMRT6773E passed to
     * logp are resolved from that bundle.
     */
    private final static Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.distribution.messages");
    /**
     * Every trace step in match needs this logger to allow FINE and tracing to be enabled.
     */
    private static final Logger xctLogger = Logger.getLogger(XctUtils.getXctLoggerName(ScalableQueueBypassSelector.class));

    /**
     * Delimitter, for the event group selector format.
     */
    private static final String DELIMITTER = ":";
    
    /**
     *  Queue bypass event router.
     */
    private final ScalableQueueBypassRouter queueBypassRouter;
    
    /**
     * model version.
     */
    private final long modelVersion;
    
    /**
     * model Id.
     */
    private final String modelID;
    
    /**
     * name of the logical distribution queue supported by this selector.
     */
    private final String logicalDistributionQueue;

    /**
     * monitor database schema name.
     */
    private final String monitorSchemaName;
    
    /**
     * JNDI of the datasource containing the monitor schema.
     */
    private final String jdbcJNDI;
    
    /**
     *  whether to wrap input event in common base events while routing.
     */
    private final boolean wrapEventInCommonBaseEvents;
    
    /**
     *  Constructor
     *  @param selector selector in format modelID:modelVersion:logicalDistributionQueue:datasourceJNDI:monitorSchema.
     */
    public ScalableQueueBypassSelector(String selector) {
    	
        try {
           
        	// String.split drops trailing empty strings, so "m:1:q:jdbc/ds:" gives four parts and
        	// is rejected. A JNDI name that contains a colon adds parts and is also rejected.
        	String[] parts = selector.split(DELIMITTER);
        	
        	if(parts.length != 5) {
        		if(logger.isLoggable(WsLevel.SEVERE)) {
        			logger.logp(WsLevel.SEVERE, loggerName, "QueueBypassSelector", "CWMRT6773E",
                            new Object[] {selector, "<Model Id>:<Model Version>:<Logical Distribution Queue>:<Datasoure JNDI Name>:<Monitor Schema Name>"	 });
        		}
        		// This exception is thrown inside the try block, so the catch below also reports
        		// it, logs CWMRT6722E and rethrows it wrapped in a RuntimeException.
        		throw new IllegalArgumentException("invalid event group selector: " + selector);
        	}
        	
        	this.modelID = parts[0];
        	// A version that is not numeric throws NumberFormatException, which also ends in the
        	// RuntimeException below.
        	this.modelVersion = Long.parseLong(parts[1]);
        	this.logicalDistributionQueue = parts[2];
        	this.jdbcJNDI = parts[3];
        	this.monitorSchemaName = parts[4];
            
            queueBypassRouter = new ScalableQueueBypassRouter(jdbcJNDI, monitorSchemaName, logicalDistributionQueue, modelID, modelVersion);
            
            // The code-generation version is looked up with the same datasource and schema that
            // the router uses.
            ProductVersion codegenVersion = MetaModelPersistenceManager.getMetaModelPersistenceManager(jdbcJNDI, monitorSchemaName).getCodegenVersion(new ModelVersionId(modelID, modelVersion));
            if(codegenVersion != null) {
            	// Models generated before MON85 give a negative comparison, so their events are
            	// routed unchanged. MON85 or later turns this flag off, and match then adds the
            	// namespace.
            	wrapEventInCommonBaseEvents = codegenVersion.compareTo(ProductVersion.MON85) < 0;
            } else {
            	// When no version is recorded, the code takes the same path as a newer model.
            	wrapEventInCommonBaseEvents = false;
            }   
            
        } catch(Throwable e) {
        	
            FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] {
                    selector });
            if(logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, loggerName, "QueueBypassSelector", "CWMRT6722E",
                            new Object[] {selector, e.toString() });
            }
            
            if(logger.isLoggable(WsLevel.FINE)) {
            	logger.logp(WsLevel.FINE, loggerName, "QueueBypassSelector", "Stack", e);
            }

            // A constructor failure is never swallowed: after FFDC and logging, the caller gets
            // the cause wrapped in an unchecked exception.
            throw new RuntimeException(e);
        }
    }
	
    /**
     *  This method routes an input event through the queue bypass router.
     *  @param event the event to process.
     *  @return always false.
     */
	public boolean match(String event) {
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, loggerName, "match", "Entry: event="+ event);
		}
	
		// This call is cheap on most invocations because the real check only runs once the
		// per-settings interval has passed.
		checkXCTStatus(Xct.settings());
		
		if ((xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) ) {
            Annotation head = new Annotation("WBM").add(
                    new Annotation("component").add("Routing"), new Annotation(
                            "method").add("match"), new Annotation("mmId")
                            .add(modelID), new Annotation("mmVersion").add(""
                            + modelVersion));
            // When tracing collects data, the full event text is attached to the trace record as
            // an xml attachment.
            if (Svc.Xct.collectsData()) {
                try {
    				Attachment attachment = new Attachment("RoutedEvent_", "xml");
    				OutputStreamWriter writer = new OutputStreamWriter(attachment.getOutputStream());
    				try {
    					writer.write(event);
    				} finally {
    					// Closing the writer flushes the buffered characters into the attachment
    					// stream before the attachment is added to the record.
    					writer.close();
    				}
                    head.add(attachment);
                } catch (Throwable e) {
                    // If the attachment cannot be built, the event text is written to the trace
                    // logger at FINE, and the trace record starts without the attachment.
                    FFDCFilter.processException(e, getClass().getName(), "0003",
                            this, new Object[] { event });
                    xctLogger.logp(Level.FINE, getClass().getName(), "match",
                            "RoutedEvent\n" + event);
                }
            }
            Svc.Xct.begin(head);
		}
	    
		try {
			String routedEvent;
	        
			// Events not wrapped in common base events get the CBE namespace added.
			if ( !wrapEventInCommonBaseEvents ) {
				// Every "<CommonBaseEvent " start tag gets a default namespace attribute. The
				// trailing space in the pattern means only that exact element name followed by a
				// space is matched.
				routedEvent = event.replace("<CommonBaseEvent ", "<CommonBaseEvent xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" "); 
			} else {
				routedEvent = event;
			}
	        	        	        
			Long routedResult;

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// The string form of the current trace context is passed to the router; when
				// tracing is off the router gets null.
				routedResult = queueBypassRouter.route(routedEvent, Svc.Xct.current().toString());
			} else {
				routedResult = queueBypassRouter.route(routedEvent, null);
			}
	        
			if ((xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())) {
				// The "matches" annotation records whether the router returned a non-null result,
				// even though match itself still returns false.
				Svc.Xct.current().annotate("matches", "" + (routedResult != null));
		    	Svc.Xct.current().report();
			}

		} catch (Throwable e) { // catch errors thrown by the router.
			FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[] { event });
			if ((xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, loggerName, "match", "CWMRT6721E", new Object[] { queueBypassRouter, e.toString() });
			}
			if(logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "match", "Stack", e);
			}
			// A routing failure is not rethrown; it marks the caller's unit of work rollback-only,
			// and match still returns false.
			UOWManagerFactory.getUOWManager().setRollbackOnly();
		} finally {
			if ((xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())) {
				// This closes the trace record opened by Svc.Xct.begin, so the record ends on both
				// the success and the failure path.
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, loggerName, "match", "Exit.  ret=false");
		}
		return false;
	}


	/**
	 * Copies the input stream to the output in 1024-byte chunks until read returns -1, then closes
	 * the output stream but leaves the input open.
	 */
	private static void writeToOutputStream(OutputStream outputStream, InputStream inputStream) throws IOException {
		final int BUFFER_SIZE = 1024;
		byte buffer[] = new byte[1024];
		int bytesRead = -1;
		while ((bytesRead = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
		outputStream.close();

	}
	
	
    /*****************************************************
     * Check interval in milliseconds, overridable via the system property
     * com.ibm.wbimonitor.util.XctUtils.XCT_STATUS_CHECK_INTERVAL
     * Default: check every 5 seconds
     ******************************************************/
    private static final long XCT_STATUS_CHECK_INTERVAL = Long.getLong("com.ibm.wbimonitor.util.XctUtils.XCT_STATUS_CHECK_INTERVAL", 
            TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS));

    /**
     * The level of this logger, shared by the whole process, decides which trace level
     * checkXCTStatus applies when XctUtils reports that the product is not installed on this node.
     */
    private static final Logger OVERALL_XCT_LOGGER = Logger.getLogger("com.ibm.wbimonitor.xct.OVERALL");
    
    /**
     * Holds the next check time in milliseconds for each settings object. It is static, so every
     * selector instance shares one throttle for the same settings.
     */
    private static Map<XctSettings, Long> settingsToNextCheckTime = Collections.synchronizedMap(new HashMap<XctSettings, Long>());

    /*****************************************************
     * Keep track of the log level we set XCT to so we don't waste cycles setting the level on every check
     ******************************************************/
    private static Map<XctSettings, Level> settingsToPreviousLevel = Collections.synchronizedMap(new HashMap<XctSettings, Level>());

    /*****************************************************
     * Check if the com.ibm.wbimonitor.xct.OVERALL log level has changed. If so, update the xct log level
     * for this settings object. If not installed in WPS, we enable XCT if the OVERALL level is FINER or higher.
     * If installed in WPS, we leave the XCT log level up to WPS to manage.
     ******************************************************/
    public void checkXCTStatus(XctSettings settings) {
        try {            
            // The first lookup runs without the lock; the second lookup inside the synchronized
            // block stops two threads from both seeding the entry.
            Long nextCheckTime = settingsToNextCheckTime.get(settings);        
            if (nextCheckTime == null) {
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime was null");

                synchronized (settingsToNextCheckTime) {
                    nextCheckTime = settingsToNextCheckTime.get(settings);                    
                    if (nextCheckTime == null) {
                        if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime was still null");                    
                        // The entry is seeded one millisecond in the past so that the time test
                        // below passes and the first call applies a level at once.
                        nextCheckTime = System.currentTimeMillis()-1;
                        settingsToNextCheckTime.put(settings, nextCheckTime);
                    } else if (logger.isLoggable(Level.FINEST)) {
                        logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime was no longer null");
                    }
                    if (logger.isLoggable(Level.FINEST))
                        logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime is now " + nextCheckTime);
                }
            }
                        
            
            if (nextCheckTime < System.currentTimeMillis()) {
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime has passed");
                
                Level previousLevel = settingsToPreviousLevel.get(settings);
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "previousLevel=" + previousLevel + " currentLevel=" + OVERALL_XCT_LOGGER.getLevel());

                // The settings are only changed when no level has been recorded or the OVERALL
                // level has changed. A null current level is stored as null, so this branch runs
                // again on every interval.
                if (previousLevel == null || !previousLevel.equals(OVERALL_XCT_LOGGER.getLevel())) {
                    if (!XctUtils.isWPSInstalledOnThisNode()) {
                        if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "wps is not installed");                            

                        // isLoggable uses the effective level, which includes inherited parent
                        // levels. FINEST or lower selects XCTLevel.finer, FINER selects
                        // XCTLevel.fine, and anything coarser turns tracing off.
                        if (OVERALL_XCT_LOGGER.isLoggable(Level.FINEST)) {
                            if (logger.isLoggable(Level.FINE))
                                logger.logp(Level.FINE, XctUtils.class.getName(), "checkXCTStatus", "enable with data capture");

                            settings.setIsEnabled(true);
                            settings.set(XCTLevel.finer);
                        } else if (OVERALL_XCT_LOGGER.isLoggable(Level.FINER)) {
                            if (logger.isLoggable(Level.FINE))
                                logger.logp(Level.FINE, XctUtils.class.getName(), "checkXCTStatus", "enable");

                            settings.setIsEnabled(true);
                            settings.set(XCTLevel.fine);
                        } else {
                            if (logger.isLoggable(Level.FINE))
                                logger.logp(Level.FINE, XctUtils.class.getName(), "checkXCTStatus", "disable");

                            settings.setIsEnabled(false);
                            settings.set(XCTLevel.off);
                        }
                    } else {
                        if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "wps is installed");                            
                    }                
                    synchronized (settingsToPreviousLevel) {
                        // The level is recorded even on the installed branch, so an unchanged
                        // level is not checked again until it changes.
                        settingsToPreviousLevel.put(settings, OVERALL_XCT_LOGGER.getLevel());
                    }
                }
                synchronized (settingsToNextCheckTime) {
                    // With the default interval of 5000 ms, a check at time 1000 sets the next
                    // check to 6000, whichever branch ran.
                    Long newNextCheckTime = System.currentTimeMillis()+XCT_STATUS_CHECK_INTERVAL;
                    settingsToNextCheckTime.put(settings, newNextCheckTime);
                    if (logger.isLoggable(Level.FINEST))
                        logger.logp(Level.FINEST, XctUtils.class.getName(), "checkXCTStatus", "nextCheckTime is now " + newNextCheckTime);                    
                }                
            }
        } catch ( Throwable t ) {
            // Failures are only reported to FFDC, so a problem with tracing setup never stops
            // match from routing the event.
            FFDCFilter.processException(t, getClass().getName(), "0004", this, new Object[]{settings});
        }
    }


    
}
