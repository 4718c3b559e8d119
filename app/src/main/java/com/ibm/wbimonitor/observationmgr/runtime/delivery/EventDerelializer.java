/*
 * Turns one JMS message into a Common Base Event as a unit of asynchronous work and stores the
 * result at a fixed index of an array supplied by the caller, so several instances can fill
 * different slots of one shared array. Conversion goes through the subscriber's
 * convertMessageToCBE. Unless the disableShredderFix system property is set, activity message
 * event names are normalized before storing. A conversion failure is reported to FFDC and logged
 * as fatal, and the slot is left as it was.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSubscriper;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import javax.jms.Message;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class EventDerelializer
    implements Work 
{
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private static final String BPEL_EVENT_PREFIX = "BPC.BFM";
    private static final String BPEL_EVENT_VARIABLE_PREFIX = "BPC.BFM.VARIABLE.STATUS";
    private static final String BPEL_SHREDDER_TOKEN = "#";

    private final int deserializationIndex;
    private final EventSubscriper cei;
    private final Message message;
    /**
     * Array owned by the caller; this instance writes only slot deserializationIndex, which must
     * be in range or run throws ArrayIndexOutOfBoundsException.
     */
    private final CommonBaseEvent[] events;

    private static final Logger logger = Logger.getLogger(EventDerelializer.class.toString(),
                                                          "com.ibm.wbimonitor.log.i18n.observationmanager");

    EventDerelializer(int anIndex, EventSubscriper aCEI, Message aMessage, CommonBaseEvent[] anEventArray) {
        deserializationIndex = anIndex;
        cei = aCEI;
        message = aMessage;
        events = anEventArray;
    }


    public void release() {
        // NO OP
    }

    public synchronized void run() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventDerelializer", "run()","Method Started");
        }
        int index = deserializationIndex;
        CommonBaseEvent event = null;
        try {
            event = cei.convertMessageToCBE(message);
	    // Boolean.getBoolean is true only when the system property exists and equals "true"
	    // ignoring case, so any other value keeps the normalization on.
	    final boolean disableShredderFix = Boolean.getBoolean( "disableShredderFix" );
            if (!disableShredderFix) { // disableShredderFix defaults to false
              // Activity message events carrying a suffix are reduced to the plain activity event name.
              String eventName = event.getExtensionName();
              // For example "BPC.BFM.ACTIVITY.MESSAGE.X" becomes "BPC.BFM.ACTIVITY.MESSAGE"; a
              // name already equal to that is rewritten to the same value.
              if (eventName != null && eventName.startsWith(BPEL_EVENT_PREFIX + ".ACTIVITY.MESSAGE")) {
                  event.setExtensionName(BPEL_EVENT_PREFIX + ".ACTIVITY.MESSAGE");
              }
            }
            events[index] = event;
        } catch (CEIAccessLayerException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventDerelializer.run", "54", this);
            if ( logger.isLoggable( WsLevel.FATAL ) ) {
                logger.logp(WsLevel.FATAL, "EventDerelializer", "run()","Rfat.0106", e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventDerelializer", "run()","Method Ended");
        }
    }
}
