/*
 * Runs event consumption as a background service. The constructor gets an EventConsumer through
 * its local home and passes the service name and timing values to the inherited init. Each service
 * action asks the consumer to consume events and returns the wait value it reports. The consumer
 * reference is shared state: if construction fails it stays null, and getEventConsumer repeats the
 * lookup and creation on next use. Failures go to FFDC and, when SEVERE is enabled, are logged
 * with the full stack trace rendered as text.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ejb.Daemon;
import com.ibm.wbimonitor.observationmgr.exception.RuntimeExceptionHandler;
import com.ibm.wbimonitor.util.EJBLookup;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

class EventConsumerDaemon extends Daemon
{
    private static Logger logger = Logger.getLogger(EventConsumerDaemon.class.getName(),
            "com.ibm.wbimonitor.log.i18n.observationmanager");

    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private static final String SERVICE_VALUE = "EVENT_CONSUMER_DAEMON";
    private static final int MIN_WAIT = 1;
    private static final int MAX_WAIT = 100;
    /**
     * 3600000 ms is 60 × 60 × 1000 and is passed to init as the last timing argument.
     */
    private static final int SYNC_DELAY = 3600000; // Handle a Synch after 1 hour

    /**
     * Null until a create succeeds; getEventConsumer re-creates it while it remains null.
     */
    private EventConsumer fEventConsumer = null;
    private RuntimeExceptionHandler fRuntimeExceptionHandler = new RuntimeExceptionHandler();
    /**
     * Scratch writers reused by each error path; every SEVERE log replaces them with fresh
     * instances.
     */
    private PrintWriter stacktracePrintWriter = null;
    private StringWriter stacktraceStringWriter = null;

    public EventConsumerDaemon()
        throws CreateException
    {
        try {
            fEventConsumer = ((EventConsumerHome)
                EJBLookup.lookupLocalHome("EventConsumer",
                EventConsumerHome.class)).create();
            // Reached only after create succeeds, so a failed lookup or creation skips init and
            // the constructor still returns normally despite declaring CreateException.
            init(SERVICE_VALUE, MIN_WAIT, MAX_WAIT, SYNC_DELAY);
        }
        catch (CreateException e) {
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerDaemon.EventConsumerDaemon",
                "67", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                // The trace is printed into a string so it can be passed as a parameter of the
                // localized SEVERE message; this work is skipped when SEVERE is not loggable.
                stacktraceStringWriter = new StringWriter();
                stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
                e.printStackTrace(stacktracePrintWriter);
                logger.logp(WsLevel.SEVERE, "EventConsumerDaemon", "EventConsumerDaemon()","Rsev.0009",
                    new Object[] {e.toString(), e.getMessage(), stacktraceStringWriter.toString()});
            }
        }
        catch (NamingException e) {
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerDaemon.EventConsumerDaemon",
                "79", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                stacktraceStringWriter = new StringWriter();
                stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
                e.printStackTrace(stacktracePrintWriter);
                logger.logp(WsLevel.SEVERE, "EventConsumerDaemon", "EventConsumerDaemon()","Rfat.0111",
                    new Object[] {e.toString(), e.getMessage(), stacktraceStringWriter.toString()});
            }
        }
    }

    protected int doServiceAction() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "doServiceAction()","Method Started");
        }
        // Goes through getEventConsumer rather than the field, so a consumer left missing by a
        // failed constructor is created first; the consumer's result is passed back unchanged.
        int wait = getEventConsumer().ConsumeEvents();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "doServiceAction()","Method Ended - return value = " + wait);
        }

        return wait;
    }

    protected boolean getStatus() throws IOException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "getStatus()","Method Started");
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "getStatus()","Method Ended - return value = " + true);
        }
        // No check is made; the status is always reported as true.
        return true;
    }

    protected EventConsumer getEventConsumer()
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "getEventConsumer()","Method Started");
        }
        // Lazy retry happens only while the constructor left the field null; once set, the same
        // consumer is returned on every call.
        if (fEventConsumer == null) {
            try {
                fEventConsumer = ((EventConsumerHome) EJBLookup.lookupLocalHome("EventConsumer",
                     EventConsumerHome.class)).create();
            }
            catch (CreateException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerDaemon.getEventConsumer",
                    "147", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    stacktraceStringWriter = new StringWriter();
                    stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
                    e.printStackTrace(stacktracePrintWriter);
                    // Logs under the constructor's method name and the same message key as the
                    // constructor's CreateException path.
                    logger.logp(WsLevel.SEVERE, "EventConsumerDaemon", "EventConsumerDaemon()","Rsev.0009",
                        new Object[] {e.toString(), e.getMessage(), stacktraceStringWriter.toString()});
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventConsumerDaemon", "getEventConsumer()","Method Ended - return value = " + fEventConsumer);
        }
        return fEventConsumer;
    }
}
