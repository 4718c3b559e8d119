/*
 * Extends the base event entry for the New_Account_Opening monitoring context with its database
 * access. Each handle method connects one shared MonitorPersistentManager, calls the base handler
 * and closes the connection in a finally block. Each query method binds a session id from the
 * current event into a SELECT over the context table that skips rows flagged READY_FOR_DELETE, and
 * wraps each row in a BeanNew_Account_Opening that shares the manager. Create methods build a
 * fresh instance from defaults, trigger keys and a creation timestamp. The two correlate methods
 * return the instance ids matched for a transferred event.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryNew_Account_Opening;
import com.ibm.wbimonitor.mc.BaseNew_Account_Opening;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Holds one lazily created MonitorPersistentManager per object, which the handle, query and create
 * methods all use. The query methods read the mpm field directly rather than through
 * getMonitorPersistentMgr, so they expect an earlier handle, create or correlate call on this
 * object to have set it.
 */
public class EventEntryNew_Account_Opening extends BaseEventEntryNew_Account_Opening {

    // The count of the entry object for logging purposes
    public static int counter = 1;
    /**
     * Sequence number taken from the static counter when this object is built. Because counter
     * starts at 1 and is post-incremented, the first entry gets 1, the next 2, and so on.
     */
    private int entryCount;

    // Logging information used by this class
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.EventEntryNew_Account_Opening:";
    /**
     * Shared by all entries. The second argument names the resource bundle for message lookups,
     * while each logp call passes the per-object LOGGER_NAME as its source class, so records can
     * be traced to one entry object.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.EventEntryNew_Account_Opening",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    //  Version of the model
    public static final long VERSION = 20100324201824L;

    // A handle to MonitorPersistentManager, which  is used to execute the pre-defined SQL 
    // APIs from the monitor runtime.
    private MonitorPersistentManager mpm = null;

    /**
     * Tags this object with the next counter value and appends it to LOGGER_NAME so that log
     * records from different entries can be told apart. If counter holds 3, this object gets
     * entryCount 3, counter becomes 4, and LOGGER_NAME ends in ':3'.
     */
    public EventEntryNew_Account_Opening() {
        super();
        this.entryCount = counter++;
        this.LOGGER_NAME += this.entryCount;
    }

    /**
     * Finds the ids of context rows whose key column equals the ECSCurrentID in the fragment's
     * cached event header, and opens and closes its own connection around the lookup. SQL and
     * naming failures surface as OMRuntimeException, and the list is empty when the manager finds
     * no rows.
     */
    @Override
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        String processInstanceID;
        List<MonitorContext> matchingMCs;
        Iterator i;
        MonitorContext mc;
        // Starts empty and grows only in the loop below; if any earlier step throws, it is never
        // returned.
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            // getMonitorPersistentMgr sets mpm on first use, so the direct reads of mpm later in
            // this method find it set once this line returns. A NamingException from the first
            // lookup reaches the catch clause below.
            getMonitorPersistentMgr().connectToDataSource("NewAccountOpeningMM");

            // Used as the template argument of the lookup. It comes from the bean class, the same
            // source that every query method in this class uses.
            MonitorContext mcTemplate = BeanNew_Account_Opening.getMonitorContextTemplate();

            String keyCol = "M_NEW_ACCOUNT_OPENING_NSTNCD";

            // Reads the ECSCurrentID text of the event header through the fragment's cached
            // wrapper. The String.class argument asks for a String result, which matches the cast,
            // and the value becomes the single bind value below.
            processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class);

            // Only the value is a bind parameter; the column name is a fixed constant, so the
            // clause text is always '(M_NEW_ACCOUNT_OPENING_NSTNCD=?)'.
            String where = "(" + keyCol + "=?)";
            // The one-element list supplies the value for the single '?' in the clause, and 1000
            // is passed as the limit argument of findLimitedMonitorContext.
            matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[] { processInstanceID }), 1000L);

            // Only the ids are kept. Each MonitorContext is dropped once its getMciId value has
            // been read.
            i = matchingMCs.iterator();
            while (i.hasNext()) {
                mc = (MonitorContext) i.next();
                ret.add(mc.getMciId());
            }
            // Set as the last step of the try block, so it is true only after connecting, the
            // lookup and the id collection have all finished.
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            // The connection is closed whether the lookup succeeded or threw. An SQLException from
            // closing is wrapped and thrown only after the try block completed, so it never takes the
            // place of an exception already leaving it.
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        // Reached only when neither the lookup nor the close threw, so callers never receive a
        // list from a run that failed.
        return ret;
    }

    /**
     * Runs the same lookup as correlateTransferEventToInstances but keeps only rows whose
     * TRANSFER_SOURCE column is not null. It uses the same key, the same ECSCurrentID value, the
     * same limit and the same connect and close handling.
     */
    @Override
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        String processInstanceID;
        List<MonitorContext> matchingMCs;
        Iterator i;
        MonitorContext mc;
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("NewAccountOpeningMM");

            MonitorContext mcTemplate = BeanNew_Account_Opening.getMonitorContextTemplate();

            String keyCol = "M_NEW_ACCOUNT_OPENING_NSTNCD";

            processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class);

            // The extra condition is plain SQL text with no placeholder, so the parameter list
            // still has exactly one element. For a key 'A', a row whose TRANSFER_SOURCE is null is
            // skipped here, although the other correlate method returns it.
            String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
            matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[] { processInstanceID }), 1000L);

            i = matchingMCs.iterator();
            while (i.hasNext()) {
                mc = (MonitorContext) i.next();
                ret.add(mc.getMciId());
            }
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                // Runs even when connecting failed. In that case completed is still false, the
                // close error is dropped, and the original OMRuntimeException is what the caller
                // sees.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * This method provides a lazy initialization pattern for the instance 
     * of MonitorPersistentManager. 
     * @return an instance of MonitorPersistentManager
     * @throws NamingException
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // The null check makes creation, lookup and version setting a first-call step; later calls
        // on this object return the same manager without repeating them.
        if (mpm == null) {
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            // Done before the manager is first returned, so every caller receives a manager
            // already set to the VERSION constant.
            mpm.setVersionNumber(VERSION);
        }
        return mpm;
    }

    /**
     * Gives the base handler for this exit event an open connection for its whole run. The manager
     * is created and looked up on first use, connected under the NEWACCOUNTOPENINGMM name, and
     * closed in finally whatever happens.
     */
    @Override
    protected void handleIE_New_Account_OpeningEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            // Reached only after connecting succeeded, so the base handler never runs without the
            // connection this method opened.
            super.handleIE_New_Account_OpeningEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            // Wrapping keeps checked SQL and naming exceptions out of the override's throws
            // clause, which lists only OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            // Closing always runs, even when the handler throws. A close failure is rethrown as
            // OMRuntimeException only after the handler completed, never in place of its exception.
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }

    }

    /**
     * Loads the live context rows whose key column equals the session id of the current event, and
     * wraps each row in a new bean bound to this entry's manager. It uses mpm without the lazy
     * getter, so the field must already be set.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_New_Account_OpeningEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        // The statement is assembled at run time because the select list comes from the template
        // under the alias M1. The WHERE part leaves out rows flagged READY_FOR_DELETE and binds
        // the key through one placeholder, so the event value never becomes SQL text.
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        // The guard skips building the log string when FINER is off. The logged text shows the
        // placeholder, not the bound value.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_New_Account_OpeningEXIT", "SQL=" + query);

        // Built before the try block, so a StringTooLongException from an over-long value leaves
        // this method before the database is touched.
        List<Object> parms = getQueryWhereClauseParametersIE_New_Account_OpeningEXIT(event);

        try {
            // The short 0 argument is passed as is. Each returned MonitorContext becomes one
            // instance, in the order the manager returns them.
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                // Each bean shares this entry's manager instead of creating its own, so the beans
                // and this entry use one manager object.
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the one-element parameter list for the query above from the WBISESSION_ID text in the
     * header of currentEvent, the event held by the base class. Its single entry matches the
     * single placeholder, so the list and the WHERE clause must change together.
     */
    private List<Object> getQueryWhereClauseParametersIE_New_Account_OpeningEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            // A value of exactly 256 characters passes, and one of 257 throws a
            // StringTooLongException that is labelled '<non metric>' and carries the rejected
            // text.
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            // Binds the plain String form of the value rather than the XsString wrapper.
            parameters.add(new String(xsVal1.toString()));
        } else {
            // Stands for a VARCHAR SQL NULL. Since 'column = NULL' is never true in SQL, an event
            // without a session id matches no rows, and the query returns an empty collection.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Uses the same connect, delegate and close steps as handleIE_New_Account_OpeningEXIT, here
     * around the base handler of the applicant entry event. If connecting throws, the base handler
     * is skipped, and the finally block still attempts the close.
     */
    @Override
    protected void handleIE_Add_ApplicantENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            // The result object ret is handed on unchanged; this override adds nothing to it.
            super.handleIE_Add_ApplicantENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // A close failure after a successful run still turns the whole call into a
                // failure, although the base handler's work is already done.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }

    }

    /**
     * Returns the existing instances for the applicant entry event, using the same table, filter
     * and session id key as the other query methods. Only the method name in the FINER log record
     * and the parameter builder it calls differ.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Add_ApplicantENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The alias M1 given to getSelectList must match the table alias in this FROM clause, or
        // the generated column list would not resolve against the query.
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Add_ApplicantENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Add_ApplicantENTRY(event);

        try {
            // No connect or close happens here; this method leaves the connection state exactly as
            // its caller had it.
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Produces the single bind value for the applicant entry query. String.length counts UTF-16
     * chars, not bytes, so a 256-char value passes even when its encoded form is longer.
     */
    private List<Object> getQueryWhereClauseParametersIE_Add_ApplicantENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        // For a session id 'S1' the list is ['S1']; when the value is absent, the list holds only
        // the SQLNull marker. It always has exactly one element.
        return parameters;
    }

    /**
     * Builds a new instance for the applicant entry event: a bean that shares this entry's
     * manager, metrics set to defaults, keys taken from the event, and a monitoring context
     * stamped with the event's creation time. It goes through getMonitorPersistentMgr, so it works
     * before any handler has created the manager, and a lookup failure escapes through the throws
     * Exception clause.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Add_ApplicantENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            // Any exception from reading or converting the creation time is caught and replaced by
            // a default-constructed XsDateTime, so a bad time never stops the instance from being
            // created.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        // Defaults are applied before the trigger keys, so a metric that both set ends with the
        // value from the trigger call.
        setMetricDefaults(instance);
        triggerKeysIE_Add_ApplicantENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Runs the base handler for the applicant exit event inside its own connect and close. SQL and
     * naming failures are both rethrown as OMRuntimeException, so callers handle only that type
     * from this override.
     */
    @Override
    protected void handleIE_Add_ApplicantEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            // The connectToDataSource call above also creates and looks up the manager on first
            // use, so mpm is set whenever this line runs.
            super.handleIE_Add_ApplicantEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Looks up live instances for the applicant exit event. If several rows share one session id,
     * each becomes its own bean, so the collection can hold more than one instance; rows flagged
     * READY_FOR_DELETE are left out whatever their key.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Add_ApplicantEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Add_ApplicantEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Add_ApplicantEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            // Any beans already built are discarded with the local list, so a failure never yields
            // a partial collection.
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Reads the session id from currentEvent and turns it into the one value bound in the
     * applicant exit query. The query method calls this before its try block, so an over-long
     * value throws before the database is touched.
     */
    private List<Object> getQueryWhereClauseParametersIE_Add_ApplicantEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Connects, runs the base handler for the decision entry event, and closes. Every path out of
     * the try block, normal or exceptional, reaches closeDataSourceConnection.
     */
    @Override
    protected void handleIE_Decide_ApplicationENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Decide_ApplicationENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds the live instances for the decision entry event. The SQL is logged with its
     * placeholder, so the FINER record never shows the session id being matched.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Decide_ApplicationENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decide_ApplicationENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Decide_ApplicationENTRY(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * The returned list lines up, position by position, with the placeholders in the WHERE clause.
     * Adding another '?' condition to the query means adding a value here in the same order.
     */
    private List<Object> getQueryWhereClauseParametersIE_Decide_ApplicationENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance for the decision entry event in the same steps and order as
     * createIE_Add_ApplicantENTRY, but passes the instance and event to the decision entry's own
     * trigger-key method.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Decide_ApplicationENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            // The fallback covers any exception from the creation-time conversion, not only a
            // missing time, so the context still gets a timestamp.
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        triggerKeysIE_Decide_ApplicationENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Decision exit handler. The connection opened here spans the whole base handler call, and a
     * NamingException from the first data source lookup is reported as OMRuntimeException just
     * like an SQL error.
     */
    @Override
    protected void handleIE_Decide_ApplicationEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Decide_ApplicationEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds the instances for the decision exit event. The loop wraps every returned row without
     * filtering, and an empty list from the manager gives an empty collection rather than null.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Decide_ApplicationEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decide_ApplicationEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Decide_ApplicationEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Worked case: a header session id of 300 characters fails the 256 check and throws
     * StringTooLongException with the full value; one of 40 characters is bound as a String.
     */
    private List<Object> getQueryWhereClauseParametersIE_Decide_ApplicationEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * The three steps must stay in this order: the manager has to be connected before the base
     * handler runs, and the close sits in finally so that an exception from the handler still
     * releases the connection.
     */
    @Override
    protected void handleIE_Configure_Product_ENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Configure_Product_ENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the product configuration entry event. Each row is wrapped in a new
     * bean built from getConfig(), which is given the shared manager first and then the row's
     * MonitorContext.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Configure_Product_ENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Configure_Product_ENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Configure_Product_ENTRY(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * The XPath takes the WBISESSION_ID text from the event header. The value is matched against
     * the same key column that the correlate methods compare with ECSCurrentID.
     */
    private List<Object> getQueryWhereClauseParametersIE_Configure_Product_ENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * New-instance path for the product configuration entry event. The bean's manager comes from
     * the lazy getter, so query methods that later read mpm directly find the one set here.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Configure_Product_ENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        // Reordering this call and setMetricDefaults would let the defaults overwrite any metric
        // the trigger keys had set.
        setMetricDefaults(instance);
        triggerKeysIE_Configure_Product_ENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Wraps the product configuration exit handler. Because a close failure after a successful
     * handler still throws, a caller that sees OMRuntimeException cannot assume the base handler
     * did not run.
     */
    @Override
    protected void handleIE_Configure_Product_EXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Configure_Product_EXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the product configuration exit event. The schema and table name are
     * literal text here, while the column list comes from the template, so the two come from
     * different places.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Configure_Product_EXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Configure_Product_EXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Configure_Product_EXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * The String.class argument asks getScalarValueOf for a String, which the cast expects; the
     * value then goes through the same 256-char check as in every other builder.
     */
    private List<Object> getQueryWhereClauseParametersIE_Configure_Product_EXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Around the base handler for the arrangement submission entry event, the manager is reused
     * across calls on this entry, but it is connected and closed again on each call.
     */
    @Override
    protected void handleIE_Submit_And_Accept_ArrangementENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Submit_And_Accept_ArrangementENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the arrangement submission entry event. The parameters are built
     * outside the try block, so only SQL failures are wrapped here, and a too-long session id
     * surfaces as StringTooLongException.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_And_Accept_ArrangementENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Submit_And_Accept_ArrangementENTRY(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * When xsString_PreservingNull gives null, the list carries SQLNull typed as VARCHAR rather
     * than a Java null, so the bind has a declared SQL type even without a value.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Builds a new instance for the arrangement submission entry event and returns it typed as
     * BaseNew_Account_Opening. Each call yields a fresh bean, never one returned by a query
     * method.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Submit_And_Accept_ArrangementENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        triggerKeysIE_Submit_And_Accept_ArrangementENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Exit handler for arrangement submission. The completed flag is a local variable, so each
     * call tracks its own outcome and the finally block judges only this call's run.
     */
    @Override
    protected void handleIE_Submit_And_Accept_ArrangementEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Submit_And_Accept_ArrangementEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Rows are compared on the key column alone, so every query method in this class finds the
     * same rows for the same session id, whatever the event type.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Submit_And_Accept_ArrangementEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_And_Accept_ArrangementEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Submit_And_Accept_ArrangementEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Bind value for the arrangement submission exit query, taken from the event header's
     * WBISESSION_ID with the same length limit and null handling as the other header-based
     * builders.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_And_Accept_ArrangementEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Wraps the activation entry handler. The NEWACCOUNTOPENINGMM name passed to
     * connectToDataSource is the same in every handle method of this class.
     */
    @Override
    protected void handleIE_Activate_ArrangementENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Activate_ArrangementENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the activation entry event: the builder runs first, then one
     * lookup, then one bean per row. Nothing is cached in this class, so each call repeats the
     * lookup.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Activate_ArrangementENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Activate_ArrangementENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Activate_ArrangementENTRY(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Bind value for the activation entry query. A value over 256 chars stops the query; a missing
     * one becomes SQLNull, which matches no rows.
     */
    private List<Object> getQueryWhereClauseParametersIE_Activate_ArrangementENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * New instance for the activation entry event, assembled like the other create methods except
     * for its own trigger-key call. The timestamp passed to addMonitoringContext is the event
     * time, or the default when that time could not be read.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Activate_ArrangementENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        triggerKeysIE_Activate_ArrangementENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Activation exit handler. If connecting fails, the base handler never runs, and the caller
     * gets OMRuntimeException wrapping the SQL or naming cause.
     */
    @Override
    protected void handleIE_Activate_ArrangementEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Activate_ArrangementEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the activation exit event. Every bean it returns holds this entry's
     * manager, so work done through those beans goes through the same manager object.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Activate_ArrangementEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Activate_ArrangementEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Activate_ArrangementEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Produces the session id bind value for the activation exit query. For a 256-char id the
     * check passes and the id is bound; for 257 chars the method throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_Activate_ArrangementEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Handler for the customer notification entry event. It adds only connection management around
     * the base handler and does not touch ret or the event itself.
     */
    @Override
    protected void handleIE_Notify_CustomerENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Notify_CustomerENTRY(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the customer notification entry event. The FINER record names this
     * method, which is the only place where its log output differs from the other query methods.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Notify_CustomerENTRY(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_CustomerENTRY", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Notify_CustomerENTRY(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Reads WBISESSION_ID from the header of currentEvent for the notification entry query. The
     * list never has more than one element.
     */
    private List<Object> getQueryWhereClauseParametersIE_Notify_CustomerENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance for the customer notification entry event. A failure to look up the
     * data source on first use escapes from getMonitorPersistentMgr before any metric is set.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Notify_CustomerENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        XsDateTime createTime;
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        triggerKeysIE_Notify_CustomerENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), /* Timestamp of the First CBE received */
        null, /* Name of the Process Template to which this MC should be associated */
        null, /* Name of the Root Activity Template to which this MC should be associated */
        false /* Indicates whether this MC is to be associated with a PIID or not */
        );
        return instance;
    }

    /**
     * Customer notification exit handler. An SQLException raised while closing is dropped when the
     * base handler or connect has already failed, so that failure is the one reported.
     */
    @Override
    protected void handleIE_Notify_CustomerEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Notify_CustomerEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the customer notification exit event. The '?' is filled from the
     * list built by its parameter method, not by string concatenation.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Notify_CustomerEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_CustomerEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Notify_CustomerEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Same header-based session id as the other builders; xsVal1.toString() supplies both the
     * length that is checked and the text that is bound.
     */
    private List<Object> getQueryWhereClauseParametersIE_Notify_CustomerEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Handler for the reply exit event. It connects, delegates to the base handler and closes in
     * finally, and wraps SQL and naming errors as OMRuntimeException.
     */
    @Override
    protected void handleIE_New_Account_OpeningReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_New_Account_OpeningReplyEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Finds live instances for the reply exit event, using the same SQL and key column as the
     * other query methods, with its own parameter builder.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_New_Account_OpeningReplyEXIT(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_New_Account_OpeningReplyEXIT", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_New_Account_OpeningReplyEXIT(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Bind value for the reply exit query, taken from the event header's WBISESSION_ID and limited
     * to 256 chars.
     */
    private List<Object> getQueryWhereClauseParametersIE_New_Account_OpeningReplyEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Wraps the base handler for the approval path event with the same connection handling as the
     * other handlers; its query method differs only in where it reads the session id.
     */
    @Override
    protected void handleIE_Approval_Path_Initiated_Event(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        boolean completed = false;
        try {
            //Lookup the datasource if we haven't done so yet.
            //The successful result of this action indicates that we have an instance
            //of the monitorPersistentManager class, which serves as a convenient data access layer.
            getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM");
            super.handleIE_Approval_Path_Initiated_Event(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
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
     * Although its parameter is read from a different part of the event, this query's SQL text is
     * identical to that of every other query method in this class.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Approval_Path_Initiated_Event(EventWrapper event) throws OMRuntimeException {
        List<MonitorContext> existingMCs;
        New_Account_Opening instance;
        List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("NEWACCOUNTOPENINGMM.MCT_NEWCCNTPNNG_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NEW_ACCOUNT_OPENING_NSTNCD = ?)");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Approval_Path_Initiated_Event", "SQL=" + query);

        List<Object> parms = getQueryWhereClauseParametersIE_Approval_Path_Initiated_Event(event);

        try {
            existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs) {
                instance = new BeanNew_Account_Opening(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the bind value for the approval path query. It applies the same 256-char check and
     * SQLNull fallback as the other builders.
     */
    private List<Object> getQueryWhereClauseParametersIE_Approval_Path_Initiated_Event(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Unlike the other builders, reads WBISESSION_ID from the extended data elements of the
        // first CommonBaseEvent rather than from the event header.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }
}
