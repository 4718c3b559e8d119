package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseAlert_Analysis_MC;
import com.ibm.wbimonitor.mc.BaseEventEntryAlert_Analysis_MC;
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

public class EventEntryAlert_Analysis_MC extends BaseEventEntryAlert_Analysis_MC
{
    // The number of instances of this EventEntry created so far - for debug purposes.
    public static int counter = 1;
    /**
     * Each instance takes the current counter value and then advances it, so trace output can tell
     * instances apart.
     */
    private int entryCount = EventEntryAlert_Analysis_MC.counter++;
    /**
     * Used as the source class in logp calls, so each trace line carries this instance's entry
     * number.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryAlert_Analysis_MC:" + entryCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryAlert_Analysis_MC",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    // model version
    final static public long VERSION = 20080730120502L;

    /**
     * Created lazily by getMonitorPersistentMgr. queryIE_Alert_Event and the finally block read
     * this field directly, so they depend on that method having run first.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Builds the manager at most once per instance, looking up the data source and stamping it
     * with the model VERSION.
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
     * Handles the IE_Alert_Event with an open data source connection, which is always closed afterwards.
     */
    @Override
    protected void handleIE_Alert_Event(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The connection is opened before the base handling runs, so any lookup or creation it
        // triggers works against an open connection.
        boolean completed = false;
        try {
            // get the MPM that has the connection to the PS backstore
            getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
            super.handleIE_Alert_Event(event, ret);
            completed = true;
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (NamingException e) {
            throw new OMRuntimeException(e);
        }
        finally {
            // The close runs even when connecting or processing failed. An SQLException thrown
            // here never replaces an exception already leaving the try block.
            try {
                mpm.closeDataSourceConnection();
            }
            catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Looks up the existing monitoring contexts that match the keys of the event.
     */
    @Override
    protected Collection<Alert_Analysis_MC> queryIE_Alert_Event(final EventWrapper event) throws OMRuntimeException {
        // Initialize the result variables.
        List<Alert_Analysis_MC> instances = new ArrayList<Alert_Analysis_MC>();

        // generate a SELECT of all the monitor context columns, filtered in the WHERE clause.
        StringBuilder query = new StringBuilder("SELECT ");
        final MonitorContext template = BeanAlert_Analysis_MC.getMonitorContextTemplate();
        // The alias M1 must match the alias used in the FROM and WHERE clauses.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // add the monitor context table
        query.append("HEALTHCAREPAYER.MCT_ALRTNLYSSMC_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (? = M1.M_PROCESS_ID)");

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Alert_Event", "SQL=" + query);

        // Key values taken from the event for the WHERE clause.
        List<Object> parms = getQueryWhereClauseParametersIE_Alert_Event(event);

        // This uses the connection opened in handleIE_Alert_Event.
        try {
            // Query IE_Alert_Event objects from the PS backstore.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

            // Construct the result collection.
            for (MonitorContext mc : existingMCs) {
                // Each row is wrapped in a new bean that shares this entry's manager and
                // connection.
                Alert_Analysis_MC instance = new BeanAlert_Analysis_MC(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Return a list of parameters for the key(s) that are associated with this monitoring context. These parameter values
     * are used in queryIE_Alert_Event as part of the WHERE clause predicate expression to lookup this
     * entity instance.
     */
    private List<Object> getQueryWhereClauseParametersIE_Alert_Event(final EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // The only key is the event's globalInstanceId. PreservingNull keeps an absent value as
        // null instead of an empty string.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                                (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId",
                                        "HealthcarePayer 2008-07-30T12:05:02Z",
                                        java.lang.String.class));
        if (xsVal1 != null) {
            // Values longer than 256 characters are rejected rather than truncated: a
            // 257-character id throws StringTooLongException.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            // A missing key is bound as a typed VARCHAR NULL. Under SQL comparison rules "NULL =
            // M_PROCESS_ID" never holds, so no existing context matches.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Creates a new monitoring context instance for the event.
     */
    @Override
    protected BaseAlert_Analysis_MC createIE_Alert_Event(final EventWrapper event) throws Exception {
        Alert_Analysis_MC instance = new BeanAlert_Analysis_MC(getConfig());
        // Set the MonitorPersistenceManager
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // If the event's creation time cannot be converted, the current time is used instead.
            createTime = new XsDateTime(event.getCreationTime());
        }
        catch (Exception e) {
            createTime = new XsDateTime(); // default is now, so ok.
        }

        // Initialize the metric defaults and the key attributes on the "instance" object.
        setMetricDefaults(instance);
        triggerKeysIE_Alert_Event(instance, event);

        // Set the target monitoring context instance for the managed entity instance.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }
}
