/*
 * Routes raw events for one model version into a scalable event table, skipping a messaging queue.
 * The router is built with its JDBC and model identifiers, and initializes itself lazily on the
 * first call to route. Initialization looks up the model's schema, creates an event persistence
 * manager, and loads the model's event parser through a routing classloader. All routers share one
 * static weak map from model version to classloader. For each event, route asks the parser whether
 * the event belongs to this model and picks a routing partition. It then inserts the event with
 * that partition, or returns null when the event is not relevant.
 */
package com.ibm.wbimonitor.router.scalable.distribution;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.router.distribution.RouterInitializationException;
import com.ibm.wbimonitor.router.distribution.RoutingException;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ScalableEventPersistenceManager;
import com.ibm.wbimonitor.router.scalable.persistence.spi.ScalableEventPersistenceManagerFactory;
import com.ibm.wbimonitor.server.base.EventParser;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScalableQueueBypassRouter {
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";

    /**
     * Shared logger for all instances; when it has an explicit level, checkLoggingLevels copies
     * that level onto each per-model logger that would otherwise log less.
     */
    private static final Logger OVERALL_LOGGER = Logger.getLogger(ScalableQueueBypassRouter.class.getName(), 
                                                                  "com.ibm.wbimonitor.router.distribution.messages");
    

    // Loaded by name through the model's routing classloader
    private static final String EVENT_PARSER_CLASSNAME = "com.ibm.wbimonitor.mm.runtime.moderator.RoutingEventParser";    

    /**
     * Per-model logger name, built from modelId and modelVersion; for example modelId "M" and
     * version 5 give
     * "com.ibm.wbimonitor.router.scalable.distribution.M.5.ScalableQueueBypassRouter".
     */
    private final String loggerName;
    private final Logger logger;
   
    private final String jdbcJNDI;
    private final String monitorSchemaName;
    private final String logicalDistributionQueue;
    private final String modelId;
    private final long modelVersion;

    /**
     * Schema of the model version itself, read from the metamodel during initialize; it differs
     * from monitorSchemaName, the schema the metamodel is read from, and stays null until
     * initialization reaches it.
     */
    private String schemaName;
    private ScalableEventPersistenceManager eventPersistenceManager;        
    private ClassLoader eventParserClassloader;
    /**
     * The parser class and constructor are resolved once in initialize and reused to build a new
     * parser for every event.
     */
    private Class<? extends EventParser> eventParserClass;  
    private Constructor<? extends EventParser> eventParserConstructor;    
    /**
     * Stays false until every step of initialize succeeds, so route retries initialization on each
     * call until it does.
     */
    private boolean initialized = false;
    
    public ScalableQueueBypassRouter(final String jdbcJNDI, final String monitorSchemaName, 
                                     final String logicalDistributionQueue, 
                                     final String modelId, final long modelVersion) 
    {   
        this.loggerName = "com.ibm.wbimonitor.router.scalable.distribution." + modelId + "." + modelVersion + ".ScalableQueueBypassRouter";
        this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.distribution.messages");
        // Called before any logging, so the constructor's own FINE message already honours the
        // shared logger's level.
        checkLoggingLevels();
        
        this.jdbcJNDI = jdbcJNDI;
        this.monitorSchemaName = monitorSchemaName;
        this.logicalDistributionQueue = logicalDistributionQueue;
        this.modelId = modelId;
        this.modelVersion = modelVersion;
        
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().logp(Level.FINE, getLoggerName(), "QueueBypassRouter", "Initialized with: jdbcJNDI=" + this.jdbcJNDI + ", schemaName=" + this.monitorSchemaName + ", logicalQueue=" + this.logicalDistributionQueue + ", modelID=" + this.modelId + ", modelVersion=" + this.modelVersion);
        }
    }

    /**
     * Idempotent setup run at the start of every route call. On success it fills schemaName,
     * eventPersistenceManager, the parser classloader, class and constructor, then sets
     * initialized. When the model version is missing, the IllegalArgumentException is logged and
     * not rethrown, so initialized stays false and route returns null. Any other failure is logged
     * and rethrown wrapped in RouterInitializationException.
     */
    private void initialize() throws RouterInitializationException {
        
        //Already initialized?
        if (this.initialized) {
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "initialize", "Already initialized");
            }
            return;
        }
        
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "initialize", "Entry");
        }

        try {
            // reset our state
            this.initialized = false;
 
            // Fetches the model version record from the metamodel in the monitor schema; null
            // means no such model id and version are registered.
            ModelVersion modelVersion = MetaModelPersistenceManager
                    .getMetaModelPersistenceManager(this.jdbcJNDI, this.monitorSchemaName)
                    .getMetaModelVersion(new com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId(this.modelId, this.modelVersion));
            if (null == modelVersion) {
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().logp(Level.FINE, getLoggerName(), "initialize", "Model ["+modelId+"] version ["+this.modelVersion+"] was not found");
                }
                throw new IllegalArgumentException("Model ["+modelId+"] version ["+this.modelVersion+"] does not exist!");
            }
            this.schemaName = modelVersion.getSchemaName();
            
            // Initialize the ScalableEventPersistenceManager
            this.eventPersistenceManager = ScalableEventPersistenceManagerFactory.create(this.jdbcJNDI,this. schemaName, this.modelVersion);
    
            // Load the Events Parser
            this.eventParserClassloader = getMmRoutingClassLoader();
            
            @SuppressWarnings("unchecked")
            Class<? extends EventParser> classObj = (Class<? extends EventParser>)this.eventParserClassloader.loadClass(EVENT_PARSER_CLASSNAME);
            this.eventParserClass = classObj;
            // The parser class must expose a public constructor taking a single byte array, which
            // getRoutingPartition fills with the UTF-8 bytes of the wrapped event.
            this.eventParserConstructor = this.eventParserClass.getConstructor(new byte[0].getClass());
            
            this.initialized = true;
            
        } catch (IllegalArgumentException ex) {
            FFDCFilter.processException(ex, getClass().getName(), "0001", this, new Object[] {});
            if (getLogger().isLoggable(WsLevel.FINE)) {
                LoggingUtil.logp(getLogger(), WsLevel.FINE, getLoggerName(), "initialize", "CWMRT6741E", new Object[]{this.jdbcJNDI, this.schemaName, ex.toString()});
            }
            
        } catch (Throwable th) {
            FFDCFilter.processException(th, getClass().getName(), "0002", this, new Object[] {});
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "initialize", "CWMRT6741E", new Object[]{this.jdbcJNDI, this.schemaName, th.toString()});
            }
            
            if (getLogger().isLoggable(WsLevel.FINE)) {
                //If available, log the callstack for debug
                getLogger().logp(WsLevel.FINE, getLoggerName(), "initialize", "Stack", th);
            }
            
            throw new RouterInitializationException(th);
        }
        
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "initialize", "Exit");
        }
    }
    
    
    /**
     * Instance shortcut to the static cache, so the lookup runs under the class lock.
     */
    private ClassLoader getMmRoutingClassLoader() throws MetaModelPersistenceException {
        return getMmRoutingClassLoader(this);
    }

    
    private ModelVersionId mvIdKeyForClassloaderMap = null;
    /**
     * Shared by all routers; a weak map lets a classloader be dropped once no router holds its key
     * object. Access is guarded because the map is only used inside a static synchronized method.
     */
    private static final WeakHashMap<ModelVersionId, MMRoutingClassLoader> MVID_TO_CLASSLOADER = new WeakHashMap<ModelVersionId, MMRoutingClassLoader>();
    
    /**
     * Returns the classloader for the router's model id and version, creating and caching it on
     * first request. The first router to ask for a model version fixes the classloader's parent as
     * its thread's context classloader. Later routers for the same model version share that same
     * loader.
     */
    private static synchronized ClassLoader getMmRoutingClassLoader(ScalableQueueBypassRouter router) throws MetaModelPersistenceException {
        if(OVERALL_LOGGER.isLoggable(Level.FINE)) {
        	OVERALL_LOGGER.logp(Level.FINE, ScalableQueueBypassRouter.class.getName(), "getMmRoutingClassLoader", "Entry: for " + router);
        }
        ClassLoader ret;
        ModelVersionId requestedId = new ModelVersionId(router.modelId, router.modelVersion);
        ModelVersionId key = null;
        // The loop looks up the stored key object itself, not just an equal one, so the router can
        // hold the exact instance that keeps the weak entry alive. A fresh equal key would not
        // stop the entry from being reclaimed.
        for(ModelVersionId id : MVID_TO_CLASSLOADER.keySet()) {
        	if(id.equals(requestedId)) {
        		key = id;
        	}
        }
        if(key != null) {
        	if(OVERALL_LOGGER.isLoggable(Level.FINE)) {
        		OVERALL_LOGGER.logp(Level.FINE, ScalableQueueBypassRouter.class.getName(), "getMmRoutingClassLoader", "found a cached classloader");
        	}
        	ret = MVID_TO_CLASSLOADER.get(key);
        } else {
        	// A new key is built here and kept by the router below; while any router holds it, the
        	// map entry survives.
        	key = new ModelVersionId(router.modelId, router.modelVersion);
			ret = new MMRoutingClassLoader(router.jdbcJNDI, router.monitorSchemaName, key.getModelId(), 
    		   		  					   key.getModelVersion(), Thread.currentThread().getContextClassLoader());
			MVID_TO_CLASSLOADER.put(key, (MMRoutingClassLoader)ret);
			if(OVERALL_LOGGER.isLoggable(Level.FINE)) {
				OVERALL_LOGGER.logp(Level.FINE, ScalableQueueBypassRouter.class.getName(), "getMmRoutingClassLoader", "setting new classloader.  Size is " + MVID_TO_CLASSLOADER.size());
			}
			if(OVERALL_LOGGER.isLoggable(Level.FINEST)) {
				OVERALL_LOGGER.logp(Level.FINEST, ScalableQueueBypassRouter.class.getName(), "getMmRoutingClassLoader", "MVID_TO_CLASSLOADER=" + MVID_TO_CLASSLOADER);
			}
        }
        // Keeps the weak map key reachable while this router lives
        router.mvIdKeyForClassloaderMap = key;
        if(OVERALL_LOGGER.isLoggable(Level.FINE)) {
        	OVERALL_LOGGER.logp(Level.FINE, ScalableQueueBypassRouter.class.getName(), "getMmRoutingClassLoader", "Exiting: ret=" + ret);
        }
        return ret;
    }
       
    /**
     * Stores the event for this model if the model's parser accepts it.
     * @param event the raw event
     * @param xctId the XCT id stored with the event
     * @return the result of the insertion, or null if the event was not stored
     * @throws RoutingException 
     * @throws RouterInitializationException 
     */
    public Long route(String event, String xctId) throws RoutingException, RouterInitializationException {
        
        // Logs the raw event body, so FINER output can get large.
        if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "route", "Entry: event=" + event + " xctId=" + xctId);
		}
        // Re-syncing on each call lets a level change on the shared logger reach this model's
        // logger without building a new router.
        checkLoggingLevels();
        

        Long ret;

        initialize();
        
        // Only failures caught as IllegalArgumentException reach here, since other initialization
        // errors have already thrown.
        if (!this.initialized) {
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "route", "Exit. Error in initialize(). ret=null");
            }
            return null;
        }
                
        try {
            // Check whether the event is relevant and get its routing partition
            Long routingPartition = this.getRoutingPartition(event);
            
            if (routingPartition != null) {
                // Inserts into the logical distribution queue with this router's model version,
                // the caller's xctId and the partition chosen above.
                ret = eventPersistenceManager.insertEvent(event, this.logicalDistributionQueue, this.modelVersion, xctId, routingPartition);
                
                if (getLogger().isLoggable(Level.FINER)) {
                    getLogger().logp(Level.FINER, getLoggerName(), "route", "Exit.  ret=" + ret);
                }
                return ret;
            } else {
                if (getLogger().isLoggable(Level.FINER)) {
                    getLogger().logp(Level.FINER, getLoggerName(), "route", "Exit.  ret=null");
                }
                return null;
            }
            
        } catch (Exception e) {
        
            FFDCFilter.processException(e, getClass().getName(), "0003", this, new Object[] {event, xctId});
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "route", "CWMRT6742E", new Object[]{this, e.toString(), this.modelId, ""+this.modelVersion, this.jdbcJNDI, this.schemaName});
            }  
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "route", "event=" + event);
            }            
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "route", "Stack", e);
            } 
            
            throw new RoutingException(e);
        }
    }
    
    /**
     * Builds a new parser per event and derives the partition from the hierarchy instance id. A
     * null id gets a random partition, an event for another model gets null, and an exception from
     * the parser calls gets a random partition. Failures in encoding or in the reflective
     * constructor call are outside the inner try and reach route.
     */
    private Long getRoutingPartition(String event) throws IllegalArgumentException, UnsupportedEncodingException, InstantiationException, IllegalAccessException, InvocationTargetException {
        
        // Wrap the raw event in a CommonBaseEvents envelope for the parser
        String wrappedEvent = "<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.ibm.com/AC/commonbaseevent1_0_1 commonbaseevent1_0_1.xsd\">" +
                              "<!--WS_NOTIFICATION_TYPE=CREATE-->" +
                              event +
                              "</CommonBaseEvents>";
        
        // Encodes as UTF-8 so the bytes match any encoding the event text declares; each call
        // builds a new parser, so parser state is never shared between events.
        EventParser parser = eventParserConstructor.newInstance(new Object[] {wrappedEvent.getBytes("UTF-8")});
        Long partition = null;
        
        try {

            // check to see if the event is something we care about
            if (parser.isForThisModel()) {
                final String hierarchyInstanceId = parser.getHierarchyInstanceId();
                if (hierarchyInstanceId == null) {
                    // if no hiid, use a random routing partition
                    partition = RoutingPartitionDeterminer.getRandomRoutingPartition();
                }
                else {
                    // The same hierarchy instance id always goes through the same determiner call,
                    // so related events can share a partition.
                    partition = RoutingPartitionDeterminer.getRoutingPartition(hierarchyInstanceId);
                }
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(), "getRoutingPartition", "We matched with hiid=" +
                                                                                           hierarchyInstanceId +
                                                                                           " and routing partition=" +
                                                                                           partition+ ".  do the insertion.");
                }
            }
            else {
                if (getLogger().isLoggable(Level.FINER)) {
                    getLogger().logp(Level.FINER, getLoggerName(), "getRoutingPartition", "not for this model");
                }
            }
        }

        catch (Exception e) {
        
            FFDCFilter.processException(e, getClass().getName(), "0006", this, new Object[] {wrappedEvent});
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRoutingPartition", "CWMRT6742E", new Object[]{this, e.toString(), this.modelId, ""+this.modelVersion, this.jdbcJNDI, this.schemaName});
            }  
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "getRoutingPartition", "event=" + wrappedEvent);
            }            
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "getRoutingPartition", "Stack", e);
            }
            
            //Assign a random partition
            partition = RoutingPartitionDeterminer.getRandomRoutingPartition();
            
        }
        
        return partition;
    }
    
    /**
     * Returns a simple description of this ScalableQueueBypassRouter
     */
    @Override
    public String toString() {
        // Used as the router's identity in log messages, including the routing error message and
        // the classloader cache entry log.
        StringBuilder buf = new StringBuilder();
        
        buf.append("{");
        buf.append("modelID=").append(this.modelId).append(", ");
        buf.append("modelVersion=").append(this.modelVersion).append(", ");
        buf.append("schemaName=").append(this.schemaName).append(", ");
        buf.append("logicalDistributionQueue=").append(this.logicalDistributionQueue).append(", ");        
        buf.append("jdbcJNDI=").append(this.jdbcJNDI).append(", ");
        buf.append("}");
        
        return buf.toString();        
    }
    
    public Logger getLogger() {
        return logger;
    }

    public String getLoggerName() {
        return loggerName;
    }
    
    /**
     * Only ever makes the per-model logger more verbose. For example, a shared level of FINE over
     * a model logger at INFO sets the model logger to FINE, while a shared level of INFO over a
     * model logger at FINEST changes nothing. When the shared logger has no explicit level,
     * nothing is done.
     */
    private void checkLoggingLevels(){
        if(OVERALL_LOGGER.getLevel() != null && !logger.isLoggable(OVERALL_LOGGER.getLevel())){
            if(OVERALL_LOGGER.isLoggable(Level.FINE)){
                OVERALL_LOGGER.logp(Level.FINE, this.getClass().getName(), "checkLoggingLevels", "Overriding logger \"" + this.loggerName + "\" from " + logger.getLevel() + " to " + OVERALL_LOGGER.getLevel());
            }
            logger.setLevel(OVERALL_LOGGER.getLevel());
            if(getLogger().isLoggable(Level.FINE)){
                getLogger().logp(Level.FINE, getLoggerName(), "checkLoggingLevels", "Logger overridden");
            }
        }
    }

}
