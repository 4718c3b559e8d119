package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.OMRegistry;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.UniqueIDContainerException;
import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.UniqueIDContainer;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * A catalyst to process incoming CBEs.
 */

public class MonitoringContextFactory {

    private static Logger logger = Logger.getLogger(MonitoringContextFactory.class.getName(),
        "com.ibm.wbimonitor.log.i18n.observationmanager");

    /**
     * Copyright notice to be embedded in the class file.
     */
    public static final java.lang.String COPYRIGHT = "Licensed Material - Property of Example Holdings 5724-M24 (c) Copyright Example Holdings 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    private OMRegistry fOMRegistry = null;
    
    private UniqueIDContainer fUniqueIDContainer = null;

    /**
     * Creates the factory, fills the ID container and obtains the registry
     * of monitoring contexts.
     */
    public MonitoringContextFactory(DBContext db, File omConfigFile, int idCacheBounds) 
            throws OMRuntimeException {
       // The ID container is filled before the registry is obtained because the registry is handed
       // this container. A SQLException on the first fill is wrapped, so construction fails rather
       // than leaving an empty container.
       fUniqueIDContainer = new UniqueIDContainer(db, idCacheBounds);
       try {
            fUniqueIDContainer.getNewIDSet();            
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.MonitoringContextFactory.MonitoringContextFactory", "94", this);
            throw new UniqueIDContainerException(e, "couldn't initialize UniqueIDContainer.");
        }
       fOMRegistry = OMRegistry.getInstance(db, fUniqueIDContainer, omConfigFile);
    }
    
    
    // --------------------------------------------------------------------------

    /**
     * <p>
     * Delivers the event to each monitoring context registered for its
     * extension name. Events produced by the contexts are handled in turn.
     * </p>
     * @param cbe
     * @throws OMRuntimeException
     */
    public void handle(CommonBaseEvent cbe) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "MonitoringContextFactory", "handle(CommonBaseEvent cbe = " + cbe + ")", "Method Started");
        }

        // Only process events that have an ExtensionName we can handle
        HashSet curExtension;
        CommonBaseEvent cbeTemp;

        // Contexts are looked up by the event's extension name. A null set means none is
        // registered, and the event is discarded.
        curExtension = (HashSet) this.fOMRegistry.getRegisteredContexts().get(cbe.getExtensionName());

        if (curExtension != null) {
            // Iterate through all known consumers of this extension info

            Iterator lstEventContexts = curExtension.iterator();

            while (lstEventContexts.hasNext()) {
                BaseMonitoringContext context = (BaseMonitoringContext) lstEventContexts.next();

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, "MonitoringContextFactory", "handle()", "Checking event in : " + context.getClass().getName());
                }
                // queue up any results from new filters applied to the incoming
                // CBE
                List lstResults = new ArrayList();
                // Each context gets its own wrapper around the same CBE.
                EventWrapper theEvent = new EventWrapper(cbe);

                // before we do anything, we need to see if we have enough IDs
                // in our container.  if not, we will query for a new queue.
                if (this.fUniqueIDContainer.isFull()) {
                    try {
                        this.fUniqueIDContainer.getNewIDSet();
                    } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.MonitoringContextFactory.handle", "229", this);
                        throw new UniqueIDContainerException(e, "couldn't getNewIDSet.");
                    }
                }
                
                context.filterAndHandle(
                        theEvent, lstResults);
                
                // Events produced by a context are delivered depth first through handle before the
                // next context sees the original event. The recursion ends only when contexts stop
                // producing results.
                for (int i = 0; i < lstResults.size(); i++) {
                    // With each of the results coming back from application of
                    // the filter, we should keep trying to apply more filters
                    // until there are
                    // no new places to apply
                    cbeTemp = (CommonBaseEvent) lstResults.get(i);

                    // An exception thrown by the nested call propagates and skips the remaining
                    // results and contexts.
                    this.handle(cbeTemp);
                }

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, "MonitoringContextFactory", "handle()", "After Checking event in : " + context.getClass().getName());
                }

            }
        } else {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, "MonitoringContextFactory", "handle()", "No Matching Contexts to Deliver Event to, event will " + "be discarded");
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "MonitoringContextFactory", "handle(CommonBaseEvent cbe)", "Method Ended - returned....");
        }
    }


	/**
	 * The constructor either sets the container or throws, so the null guard only matters for a
	 * partly built instance.
	 */
	public void forceNewIDs() {
		if (null != fUniqueIDContainer) {
			fUniqueIDContainer.forceNewIDs();
		}
		
	}
}
