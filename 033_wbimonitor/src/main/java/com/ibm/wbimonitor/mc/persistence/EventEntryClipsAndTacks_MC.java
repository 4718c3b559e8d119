/*
 * Adds database persistence for monitoring contexts to the two inbound event types that the base
 * class handles. Each handle method opens a connection on a lazily built persistent manager,
 * delegates to the superclass, and closes the connection in a finally block. The query methods
 * find live context rows keyed by the order number in the current event and wrap each row in a
 * bean that shares the same manager. The query methods read the mpm field directly, so a handle
 * method must have built it first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseClipsAndTacks_MC;
import com.ibm.wbimonitor.mc.BaseEventEntryClipsAndTacks_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryClipsAndTacks_MC extends BaseEventEntryClipsAndTacks_MC {

    /**
     * Shared across all instances and bumped once per construction, so it holds the number the
     * next instance will take.
     */
    public static int counter = 1;

    /**
     * Per-instance sequence number taken from counter: the first instance gets 1, the second 2,
     * and so on.
     */
    private int entryCount = counter++;

    /**
     * Passed to logp as the source class name, so the suffix, such as :2, tells instances apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.persistence.EventEntryClipsAndTacks_MC:" + entryCount;

    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.persistence.EventEntryClipsAndTacks_MC", "com.ibm.wbimonitor.server.common.runtimeMessages");

    public static final long VERSION = 20070911120730L;

    private MonitorPersistentManager mpm = null;

    /**
     * Builds the manager on the first call only: it creates the manager, looks up the data source
     * and sets the version to VERSION. Later calls return the same object.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        if (mpm == null) {
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            mpm.setVersionNumber(VERSION);
        }

        return mpm;
    }

    /**
     * Connects to the CLIPSANDTACKS data source before delegating, so the superclass processing
     * runs with an open connection. SQL and naming failures are rethrown wrapped in
     * OMRuntimeException.
     */
    protected void handleIE_Activity_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CLIPSANDTACKS");
            super.handleIE_Activity_Event(event, ret);
            completed = true;
        } catch (SQLException e1) {
            throw new OMRuntimeException(e1);
        } catch (NamingException e1) {
            throw new OMRuntimeException(e1);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // A close failure is rethrown only after successful processing, so it never hides
                // an exception already leaving the try block.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Returns one bean per matching row, each given the shared manager and its row's context; no
     * matching row gives an empty collection.
     */
    protected Collection<ClipsAndTacks_MC> queryIE_Activity_Event(EventWrapper event) throws OMRuntimeException {
        List<ClipsAndTacks_MC> instances = new ArrayList<ClipsAndTacks_MC>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanClipsAndTacks_MC.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Selects only rows not flagged for deletion whose key equals the single bound parameter.
        query.append("CLIPSANDTACKS.MCT_CLPSNDTCKSM_20070911120730 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLIPSANDTACKS_KEY = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Activity_Event", "SQL=" + query);
        }
        List<Object> parms = getQueryWhereClauseParametersIE_Activity_Event(event);

        try {
            // Uses the mpm field without the lazy getter, so it needs the manager a handle method
            // has already set up.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

            for (MonitorContext mc : existingMCs) {
                ClipsAndTacks_MC instance = new BeanClipsAndTacks_MC(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e1) {
            throw new OMRuntimeException(e1);
        }
        return instances;
    }

    /**
     * Builds the one-element parameter list for the query's single placeholder from the order
     * number in currentEvent.
     */
    private List<Object> getQueryWhereClauseParametersIE_Activity_Event(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
        if (xsVal1 != null) {
            // A 257-character order number throws StringTooLongException; 256 characters passes.
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            // A missing order number is bound as a typed VARCHAR null; an SQL equals comparison
            // with NULL is never true, so no rows match.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Same connect, delegate and close pattern as the activity handler, for new-order events.
     */
    protected void handleIE_New_Order_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CLIPSANDTACKS");
            super.handleIE_New_Order_Event(event, ret);
            completed = true;
        } catch (SQLException e1) {
            throw new OMRuntimeException(e1);
        } catch (NamingException e1) {
            throw new OMRuntimeException(e1);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Runs the same query and bean wrapping as the activity lookup, with parameters from the
     * new-order extractor.
     */
    protected Collection<ClipsAndTacks_MC> queryIE_New_Order_Event(EventWrapper event) throws OMRuntimeException {
        List<ClipsAndTacks_MC> instances = new ArrayList<ClipsAndTacks_MC>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanClipsAndTacks_MC.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CLIPSANDTACKS.MCT_CLPSNDTCKSM_20070911120730 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLIPSANDTACKS_KEY = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_New_Order_Event", "SQL=" + query);
        }
        List<Object> parms = getQueryWhereClauseParametersIE_New_Order_Event(event);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

            for (MonitorContext mc : existingMCs) {
                ClipsAndTacks_MC instance = new BeanClipsAndTacks_MC(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e1) {
            throw new OMRuntimeException(e1);
        }
        return instances;
    }

    /**
     * Reads the same order number path, with the same 256-character limit and null handling, as
     * the activity extractor.
     */
    private List<Object> getQueryWhereClauseParametersIE_New_Order_Event(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Creates a fresh bean with the manager from the lazy getter, which builds a manager if none
     * exists yet.
     */
    protected BaseClipsAndTacks_MC createIE_New_Order_Event(EventWrapper event) throws Exception {
        ClipsAndTacks_MC instance = new BeanClipsAndTacks_MC(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        /*
         * Set creation time from the event ...
         */
        XsDateTime createTime = null;
        // The catch covers any exception from reading the event's creation time or converting it
        // to XsDateTime.
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception exc) {
            createTime = new XsDateTime(); // ... else now.
        }
        /*
         * Set all metric values to their defaults.
         */
        setMetricDefaults(instance);

        /*
         * Store the key.
         */
        triggerKeysIE_New_Order_Event(instance, event);

        /*
         * Store the monitor context state.
         */
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        // By this point, metric defaults and the trigger key have been applied. The context was
        // added with no session key, no parameters and shared set to false.
        return instance;
    }
}
