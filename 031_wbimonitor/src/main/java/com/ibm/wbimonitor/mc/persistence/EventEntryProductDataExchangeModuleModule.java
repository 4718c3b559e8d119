/*
 * Binds one monitoring-context table to incoming events. For each event kind, a handler opens the
 * data-source connection, hands the event to the superclass, and closes the connection again
 * whatever the outcome. A matching query method selects the rows that are not marked for deletion
 * and whose M_WBISESSION_ID equals the session id read from the current event, and wraps each row
 * in a new bean that shares this object's persistence manager. Where an event kind also has a
 * create method, that method builds a bean, applies metric defaults and trigger keys, and
 * registers the context with the event's creation time. Two correlation methods look up context
 * ids by the event's ECSCurrentID, and the second keeps only contexts that have a transfer source.
 * The persistence manager is created lazily and cached in a field, so code that reads the field
 * directly depends on an earlier call to getMonitorPersistentMgr.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProductDataExchangeModuleModule;
import com.ibm.wbimonitor.mc.BaseProductDataExchangeModuleModule;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * None of the handle, query, create or correlate methods calls another of them; each is a separate
 * entry point. Within the class only the private parameter builders, getMonitorPersistentMgr and
 * the superclass hooks are called. Per instance it keeps a lazily built persistence manager and a
 * numbered source name for log lines.
 */
public class EventEntryProductDataExchangeModuleModule extends BaseEventEntryProductDataExchangeModuleModule {
    /**
     * Static, so every instance shares it. Each construction reads the current value into
     * entryCount and then increments it: the first instance gets 1, the second 2, and so on for as
     * long as the class stays loaded.
     */
    public static int counter = 1;
    /**
     * Fixed at construction from counter. Its only use is as the numeric suffix of LOGGER_NAME.
     */
    private int entryCount =  counter++;
    /**
     * Source-class name that the query methods pass to logp. The colon and entry number let the
     * FINER lines of each instance be told apart; for example, the third instance logs under the
     * class path followed by ":3". It is an instance field, so it is built once per object.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntryProductDataExchangeModuleModule" + ":" + entryCount;

    /**
     * A single logger for the whole class, obtained together with the runtime-messages resource
     * bundle. All instances write through it and differ only in the LOGGER_NAME they pass as the
     * source class. Its name is LOGGER_NAME without the colon and number.
     */
    private static Logger logger =
        Logger.getLogger( "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * getMonitorPersistentMgr hands this to the persistence manager right after the data source
     * lookup. The same digits appear in the table name that every query method selects from.
     */
    public static final long VERSION = 20091027201113L;

    /**
     * Stays null until getMonitorPersistentMgr first runs, then is reused for the life of this
     * instance. The handlers and correlation methods connect and close through it. Every bean
     * built by the query and create methods receives this same object, so they share its
     * connection state.
     */
    private MonitorPersistentManager mpm = null;


    /**
     * Returns the ids of the monitoring contexts whose M_WBISESSION_ID equals the ECSCurrentID in
     * the fragment's cached event. The list is empty when nothing matches. The method opens its
     * own connection and closes it in finally, so it does not rely on a connection opened by the
     * caller.
     */
    @Override
    protected List<Long> correlateTransferEventToInstances( FragmentEntry fragmentEntry ) throws OMRuntimeException {
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            // getMonitorPersistentMgr creates the manager on first use. This call is therefore
            // also what makes the mpm field non-null for the lookup below and for the close in
            // finally.
            getMonitorPersistentMgr().connectToDataSource( "ProductDataExchangeMModel" );
            
            // The template describes the shape of the context table to findLimitedMonitorContext.
            // It comes from a static method of the bean class, not from any instance.
            MonitorContext mcTemplate = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();
            String keyCol = "M_WBISESSION_ID";
            // Reads the ECSCurrentID text from the event header, using the model identifier
            // string, and casts it to String. This current-id value is compared with the stored
            // session id column; the event's own WBISESSION_ID element is not used here.
            final String keyExt = (String)( fragmentEntry.getCachedEventWrapper().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) );
            // The where text is (M_WBISESSION_ID=?). Its one placeholder is filled by the
            // one-element parameter list built from keyExt in the next call.
            String where = "(" + keyCol + "=?)";
            // The ECSCurrentID value is bound as the only parameter, and 1000 is passed as the
            // limit argument of findLimitedMonitorContext.
            List<MonitorContext> matchingMCs =
                mpm.findLimitedMonitorContext( mcTemplate, where, Arrays.asList( new String[] {keyExt} ), 1000 );
            // Copies only the context instance id of each match, in the order the manager returned
            // them. Duplicates are not removed.
            for ( MonitorContext mc : matchingMCs ) {
                ret.add( mc.getMciId() );
            }
            // Set as the last step of the try, so it is true only when the lookup finished without
            // throwing. The finally block uses it to decide whether a failed close may surface.
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            // Both checked failure types are rethrown as OMRuntimeException with the original as
            // cause. OMRuntimeException is the only exception type the signature declares.
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            // Runs on success and on failure alike. An OMRuntimeException thrown from this block
            // never replaces an exception already leaving the try block.
            try {
                // Releases the connection opened at the top of the try, on both the success path
                // and the failure paths.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // Worked case: the lookup succeeds, so completed is true, and the close then
                // throws; the call ends with an OMRuntimeException and the ids collected so far
                // are not returned.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
                
        // Reached only when neither the try nor the finally block threw. The list is never null.
        return ret;
    }

    /**
     * Follows the same flow as correlateTransferEventToInstances, but the where clause also
     * requires TRANSFER_SOURCE to be set. A context whose session id matches is still left out if
     * it never received a transfer source.
     */
    @Override
    protected List<Long> correlateTransferEventToTransferredInstances( FragmentEntry fragmentEntry ) throws OMRuntimeException {
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            // Connects under the model name spelled as in the first correlation method, in mixed
            // case. The handlers further down pass the upper-case form.
            getMonitorPersistentMgr().connectToDataSource( "ProductDataExchangeMModel" );
            
            MonitorContext mcTemplate = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();
            String keyCol = "M_WBISESSION_ID";
            // Reads the same ECSCurrentID header field as the first correlation method. Both
            // methods key on one value and differ only in the filter.
            final String keyExt = (String)( fragmentEntry.getCachedEventWrapper().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) );
            // Two conditions joined by and. The placeholder is still the only one, so the
            // parameter list stays one element long. A row with a matching session id but a null
            // TRANSFER_SOURCE is excluded.
            String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
            List<MonitorContext> matchingMCs =
                mpm.findLimitedMonitorContext( mcTemplate, where, Arrays.asList( new String[] {keyExt} ), 1000 );
            // Ids are collected as in the first correlation method. The result is empty, not null,
            // when no transferred context matches.
            for ( MonitorContext mc : matchingMCs ) {
                ret.add( mc.getMciId() );
            }
            // Reaching this assignment is what allows a close failure in finally to be reported
            // instead of ignored.
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Runs whether or not the lookup succeeded, and releases the connection opened at
                // the start of the try.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // As in the other correlation method, a close failure becomes an
                // OMRuntimeException only after a successful lookup; otherwise it is dropped.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
                
        // An empty list means no context with this current id had a transfer source, or no context
        // matched at all.
        return ret;
    }



    /**
     * This method will get a monitor persistence manager object at runtime.
     *
     * @return MonitorPersistentManager The Monitor Context database persistence
     * manager object
     */

    private MonitorPersistentManager getMonitorPersistentMgr()
            throws NamingException
    {
        // Lazy creation. The first call builds the manager, looks up its data source and sets its
        // version. Later calls return the cached object and repeat neither step.
        if ( mpm == null ) {
            mpm = new MonitorPersistentManager();
            // Throws NamingException when the data source cannot be found. The handlers and
            // correlation methods convert it to OMRuntimeException. The create methods let it out
            // through their throws Exception clause.
            mpm.lookupDataSource();
            // The version is set only after a successful lookup, and always from the VERSION
            // constant.
            mpm.setVersionNumber( VERSION );
        }
        // Callers connect through this return value, while closes and queries use the mpm field.
        // Both refer to the same object.
        return mpm;
    }


    // Each handler opens the data source connection before delegating to the base class
    // and closes it again afterwards.

    protected void handleIE_ReceiveENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        // Records whether the superclass call returned normally. Until it is set, a failing close
        // in finally is swallowed rather than rethrown.
        boolean completed = false;
        try {
            // Opens the connection under the upper-case model name before delegating, so the
            // superclass call runs with it open. The query methods use mpm directly and never
            // connect, so they need a connection opened by a step like this one beforehand.
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // All of this event's processing happens in the superclass. This override adds only
            // the connect and close around it and the translation of checked exceptions.
            super.handleIE_ReceiveENTRY(currentEvent, ieResult);
            // Skipped when the superclass throws, which keeps the close error from masking that
            // failure.
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            // SQL failures from the connect or from the superclass call come back as
            // OMRuntimeException with the original as cause.
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            // Lookup failures are converted in the same way, so callers of a handler only ever see
            // OMRuntimeException.
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Closing also runs when the base class threw; a failure here never replaces what
                // was already propagating.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // Worked case: the superclass returns normally, so completed is true, and the
                // close then fails. The call ends with an OMRuntimeException even though the event
                // itself was processed.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Finds the existing contexts for this event. It builds the fixed SQL text around the
     * template's select list, logs it, builds the one-element bind list, runs the query, and turns
     * each row into a new bean bound to this object's manager. It neither connects nor closes, so
     * mpm must already exist with an open connection; with mpm still null, the find call throws
     * NullPointerException.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        // Stays empty, not null, when no row matches, so callers can iterate over it without a
        // check.
        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        // The template supplies the column list and is passed again to the find call below.
        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        // The select list is requested for alias M1. The alias appended after the table name must
        // stay the same, or the select list and the where clause will not refer to the table.
        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        // Rows whose READY_FOR_DELETE is anything other than 0 are skipped, so contexts marked for
        // deletion never come back from this query.
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                // Worked example: with a select list of M1.A, M1.B the finished text reads SELECT
                // M1.A, M1.B FROM <the model table> M1 WHERE M1.READY_FOR_DELETE = 0 AND
                // (M1.M_WBISESSION_ID = ?). The single placeholder takes the one parameter built
                // below.
                query.append("(M1.M_WBISESSION_ID = ?)" );

        // The guard skips building the concatenated message when FINER is off. Only the SQL text
        // is logged, never the bound session id.
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveENTRY", "SQL=" + query);
        }

        // Built after logging and outside the try. A StringTooLongException for an over-long
        // session id therefore leaves the method before any database call, with the SQL already
        // logged.
        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY(eventWrapper);

        try {
            // Passes the template, a fixed short 0, the raw SQL and the bind list. Each returned
            // MonitorContext is wrapped in a bean in the loop below.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                // Each row gets a fresh bean, built with this object's configuration from
                // getConfig.
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                // Hands over mpm itself rather than a new manager, so every bean shares this
                // object's manager and its connection state.
                instance.setMonitorPersistentMgr(mpm);
                // Binds the fetched context to the bean. Unlike in the create methods, no
                // addMonitoringContext call follows, because the row came from the table.
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            // Returns the beans in the order the manager returned the rows.
            return instances;
        }
        catch ( java.sql.SQLException e ) {
            // Only failures of the find call are caught here. They come back as
            // OMRuntimeException, and any beans built so far are discarded.
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Builds the bind list for queryIE_ReceiveENTRY: the WBISESSION_ID text of the event in the
     * currentEvent field, or a typed SQL NULL when the event has none.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        // Non-null means the header carried a session id, which may be empty. An empty value is
        // bound as an empty string and matches only rows stored with an empty id.
        if (xsSessionId != null) {
            // 256 characters is the most accepted. A 256-character id passes; a 257-character one
            // throws before anything is added to the list.
            if ( xsSessionId.toString().length() > 256 ) {
                // The exception carries the literal label "<non metric>" together with the
                // offending value.
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            // Bound as a plain String copy of the converted value.
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            // A null carrying the VARCHAR type code from java.sql.Types. Under standard SQL an =
            // comparison with NULL is never true, so an event without a session id finds no
            // existing context.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        // Always exactly one element, matching the single placeholder in the query text.
        return parameters;
    }

    /**
     * Builds a context for the ReceiveENTRY event kind. The steps are a bean on the shared
     * manager, metric defaults, trigger keys from the event, and then the context record with the
     * event's creation time. Unlike the query methods it calls getMonitorPersistentMgr, so mpm is
     * created here if still null, but no connection is opened or closed.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReceiveENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        // The new bean takes the same configuration that the query methods give their beans.
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        // Going through the getter rather than the field means a NamingException from a first-time
        // lookup leaves this method unconverted.
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // Uses the event's own creation time when it can be read and converted.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            // Any failure while reading or converting the creation time falls back to the
            // no-argument XsDateTime instead of aborting the creation.
            createTime = new XsDateTime();
        }

        // Defaults are written before the trigger keys, so an attribute set by both ends up with
        // the value taken from the event.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReceiveENTRY(instance, eventWrapper);

        // Runs last, after the defaults and keys are on the bean. The timestamp comes from
        // createTime, and the two nulls and the false are the same in every create method here.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        // Returned as the base type; the bean already holds its new context.
        return instance;
    }

    /**
     * Brackets the superclass's ReceiveEXIT processing with connect and close, exactly as
     * handleIE_ReceiveENTRY does. This event kind has a query method but no create method in this
     * class.
     */
    protected void handleIE_ReceiveEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            // The connection must be open before the superclass call, because the query method for
            // this kind uses mpm without connecting.
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // Only a successful superclass call lets a close failure through. Otherwise the
                // earlier exception is the one that leaves.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Selects the live contexts whose session id equals the ReceiveEXIT event's WBISESSION_ID. The
     * SQL text, bind list and bean wrapping match queryIE_ReceiveENTRY; only the method name in
     * the FINER trace differs.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        // The deletion filter comes first, so contexts already marked for deletion are never
        // handed to the exit processing.
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL=" + query);
        }

        // An over-long session id throws here, before the find call, so it is not wrapped by the
        // catch below.
        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                // Each bean receives this object's manager, so it works on the same connection the
                // handler opened.
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveEXIT query. It reads WBISESSION_ID from the currentEvent field and
     * yields a String of at most 256 characters or a VARCHAR-typed null.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            // A 300-character id would throw StringTooLongException here, and no query would run.
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connect, delegate to the superclass's ReceiveFCOMPLETED processing, then close. Checked
     * failures become OMRuntimeException, and a close failure surfaces only after a normal return.
     */
    protected void handleIE_ReceiveFCOMPLETED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // The completed flag below is set only if this call returns without throwing.
            super.handleIE_ReceiveFCOMPLETED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for the ReceiveFCOMPLETED event kind. It has the same SELECT text, session id
     * parameter and one-bean-per-row result as the other query methods, and its trace line is
     * tagged queryIE_ReceiveFCOMPLETED.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveFCOMPLETED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveFCOMPLETED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveFCOMPLETED(eventWrapper);

        try {
            // A SQLException from the find call is the only failure this try converts; exceptions
            // from building the parameters pass through untouched.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Parameter builder for the ReceiveFCOMPLETED query: one element, either the session id string
     * or a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveFCOMPLETED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        // A null here means the header had no WBISESSION_ID element at all; the null-preserving
        // conversion keeps that distinct from an empty id.
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Wraps the superclass's ReceiveSKIPPED processing in an open connection. This kind also has a
     * create method, createIE_ReceiveSKIPPED, which relies on the same cached manager.
     */
    protected void handleIE_ReceiveSKIPPED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            // Calling the getter also creates and looks up the manager if no earlier call on this
            // instance has done so.
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveSKIPPED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveSKIPPED events. It returns beans for the live rows sharing the event's
     * session id and an empty list when none exist.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveSKIPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                // Matching is on session id only, so every live context from the same session is
                // returned, not just one.
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveSKIPPED", "SQL=" + query);
        }

        // Parameters come from the currentEvent field, via
        // getQueryWhereClauseParametersIE_ReceiveSKIPPED.
        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveSKIPPED(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveSKIPPED query, built from the WBISESSION_ID element with the
     * 256-character limit and the typed null for a missing value.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveSKIPPED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a context for a ReceiveSKIPPED event with the steps of createIE_ReceiveENTRY, but
     * takes its initial key values from triggerKeysIE_ReceiveSKIPPED.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReceiveSKIPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        // Makes sure the manager exists and has been looked up; a NamingException propagates as is
        // through throws Exception.
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            // The fallback keeps creation going when the event's creation time is absent or cannot
            // be converted.
            createTime = new XsDateTime();
        }

        // Defaults come first so the trigger keys written next take precedence on any shared
        // attribute.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReceiveSKIPPED(instance, eventWrapper);

        // The context is registered only after the keys are set; the trailing null, null, false
        // are the same as in every create method here.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Connection bracket around the superclass's ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE processing.
     * Its structure is the same as the other handlers, including the completed flag that decides
     * whether a close failure is rethrown.
     */
    protected void handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // An exception from this call skips the completed assignment, so a later close failure
            // is swallowed and this exception is what the caller sees.
            super.handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE events. It uses the same live-row and
     * session id filter, and each row becomes a bean sharing mpm.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            // The trace tag is this method's name; enable FINER on the class logger to see the SQL
            // text.
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE query: the event's session id
     * checked against the 256-character limit, or a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            // With this null bound, the = comparison in the query is never true, so the result
            // list comes back empty.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a context for a ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE event: a bean on the cached
     * manager, creation time from the event, defaults, this kind's trigger keys, and then the
     * context record.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // The creation time is taken from the argument eventWrapper, not from the currentEvent
            // field that the parameter builders read.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        // Runs before triggerKeysIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE, so the key values from
        // the event are the last ones written.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(instance, eventWrapper);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles ReceiveSTOPPED events inside a connect and close pair. There is no create method for
     * this kind in this class.
     */
    protected void handleIE_ReceiveSTOPPED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveSTOPPED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Always attempted, even when connectToDataSource itself threw.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveSTOPPED events. The SQL text is identical to the other query methods, and
     * the result is one bean per matching live row, all sharing this object's manager.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveSTOPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveSTOPPED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveSTOPPED(eventWrapper);

        try {
            // The manager runs the query over the connection opened by whoever called
            // connectToDataSource last on mpm.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveSTOPPED query. A session id of exactly 256 characters is still
     * accepted.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveSTOPPED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connect, delegate ReceiveTERMINATED to the superclass, then close. The checked exceptions
     * from the connect, lookup and superclass call are all rethrown as OMRuntimeException.
     */
    protected void handleIE_ReceiveTERMINATED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveTERMINATED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            // Can come from the first-time lookup in getMonitorPersistentMgr as well as from the
            // superclass call.
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveTERMINATED events. Contexts already flagged READY_FOR_DELETE are not
     * returned, even if their session id matches.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveTERMINATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveTERMINATED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveTERMINATED(eventWrapper);

        try {
            // The find call receives the text and the parameters separately, so the session id is
            // bound as a value and never spliced into the SQL.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveTERMINATED query: session id string or VARCHAR null, never more
     * than one element.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveTERMINATED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles ReceiveWI_CREATED events with the connection open for the duration of the superclass
     * call, and has no create method in this class.
     */
    protected void handleIE_ReceiveWI_CREATED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveWI_CREATED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Closing uses the mpm field, which the getter call in the try has already set.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveWI_CREATED events, returning beans for the live contexts of the event's
     * session.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveWI_CREATED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveWI_CREATED(eventWrapper);

        try {
            // Each call to the find method returns a new list; nothing is cached between events.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveWI_CREATED query, read from the currentEvent field with the usual
     * length check.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveWI_CREATED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connection bracket for ReplyENTRY events. This kind has a create method,
     * createIE_ReplyENTRY, alongside its query method.
     */
    protected void handleIE_ReplyENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // Everything specific to ReplyENTRY happens inside this superclass call.
            super.handleIE_ReplyENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplyENTRY events. It has the same fixed SQL and one-parameter binding as the
     * Receive kinds, so reply and receive events from one session reach the same contexts.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyENTRY", "SQL=" + query);
        }

        // Built from the same WBISESSION_ID element as for every other kind.
        List<Object> parms = getQueryWhereClauseParametersIE_ReplyENTRY(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplyENTRY query. A value over 256 characters throws
     * StringTooLongException with the "<non metric>" label.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a ReplyENTRY context. The order is bean with the shared manager, creation time,
     * defaults, triggerKeysIE_ReplyENTRY, and finally addMonitoringContext with the resulting
     * timestamp.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // Any exception from reading or converting the creation time is caught just below, and
            // the no-argument value is used instead.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReplyENTRY(instance, eventWrapper);

        // Adds the context with the bean already carrying its defaults and keys.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles ReplyEXIT events between a connect and a close, with the usual rule for close
     * failures.
     */
    protected void handleIE_ReplyEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReplyEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // A close failure after a normal return becomes an OMRuntimeException, so the
                // caller may see an error for an event the superclass already processed.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplyEXIT events; the empty list means no live context shares the event's session
     * id.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                // The shared manager lets these beans read and write through the same connection
                // as this handler.
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplyEXIT query: one String or one VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles ReplyFAILED events inside the connection bracket; there is no create method for this
     * kind here.
     */
    protected void handleIE_ReplyFAILED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReplyFAILED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Runs on every path out of the try, including when the superclass threw.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplyFAILED events, using the live-row and session id filter shared by all query
     * methods in this class.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplyFAILED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyFAILED", "SQL=" + query);
        }

        // StringTooLongException from this call is not caught in this method.
        List<Object> parms = getQueryWhereClauseParametersIE_ReplyFAILED(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplyFAILED query, derived from the currentEvent field's WBISESSION_ID
     * element.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyFAILED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connect, run the superclass's ReplyFCOMPLETED handling, then close; the flag decides whether
     * a close failure is reported.
     */
    protected void handleIE_ReplyFCOMPLETED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReplyFCOMPLETED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                // Rethrown only when nothing else failed; otherwise dropped in favour of the
                // earlier exception.
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplyFCOMPLETED events. Each matching live row becomes one bean on this object's
     * manager.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplyFCOMPLETED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyFCOMPLETED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplyFCOMPLETED(eventWrapper);

        try {
            // Rows come back as MonitorContext objects shaped by the template passed in the first
            // argument.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplyFCOMPLETED query: the session id checked against the 256-character
     * limit.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyFCOMPLETED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles ReplySKIPPED events with the connection open; createIE_ReplySKIPPED is this kind's
     * create method.
     */
    protected void handleIE_ReplySKIPPED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // Translation and close happen around this call; the call itself is unchanged.
            super.handleIE_ReplySKIPPED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplySKIPPED events; contexts marked for deletion are filtered out in SQL.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplySKIPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplySKIPPED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplySKIPPED(eventWrapper);

        try {
            // A SQLException here is wrapped, and the beans built so far are discarded.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplySKIPPED query. An empty session id is bound as an empty string, not
     * as null.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplySKIPPED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a ReplySKIPPED context using the same steps as the other create methods, with keys
     * taken from triggerKeysIE_ReplySKIPPED.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReplySKIPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        // The bean keeps this manager, so it shares the instance's connection state with every
        // other bean handed out.
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            // Reached when the event carries no usable creation time.
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReplySKIPPED(instance, eventWrapper);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Connection bracket around the superclass's ReplySKIPPED_ON_EXIT_CONDITION_TRUE processing;
     * this kind also has a create method.
     */
    protected void handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // The close error is consulted only when completed is true.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplySKIPPED_ON_EXIT_CONDITION_TRUE events, with the fixed session id match and
     * deletion filter.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(eventWrapper);

        try {
            // The same template object supplies both the select list above and the row shape for
            // this call.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplySKIPPED_ON_EXIT_CONDITION_TRUE query; always a single entry.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a ReplySKIPPED_ON_EXIT_CONDITION_TRUE context: defaults, this kind's trigger keys,
     * then registration with the event's creation time or the fallback time.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        // Must stay ahead of the trigger-key call; swapping them would let defaults overwrite key
        // values taken from the event.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(instance, eventWrapper);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles ReplySTOPPED events between connect and close; there is no create method for this
     * kind.
     */
    protected void handleIE_ReplySTOPPED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReplySTOPPED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Releases the connection regardless of how the superclass call ended.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplySTOPPED events; each live context of the session comes back as its own bean.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplySTOPPED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplySTOPPED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplySTOPPED(eventWrapper);

        try {
            // Runs on the connection the caller has open; this method never opens one itself.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplySTOPPED query, enforcing the 256-character ceiling on the session id.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplySTOPPED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connect, delegate ReplyTERMINATED, close; failures are reported only as OMRuntimeException.
     */
    protected void handleIE_ReplyTERMINATED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // If this throws, completed stays false and a later close failure is ignored.
            super.handleIE_ReplyTERMINATED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReplyTERMINATED events. The where clause is identical to every other kind, so only
     * the caller decides what is done with the returned beans.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReplyTERMINATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyTERMINATED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplyTERMINATED(eventWrapper);

        try {
            // The list is walked once, and one bean is created per returned context.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReplyTERMINATED query; a missing session id yields the VARCHAR null entry.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyTERMINATED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles SendProductDataProcessENTRY events within the connection bracket;
     * createIE_SendProductDataProcessENTRY is the matching create method.
     */
    protected void handleIE_SendProductDataProcessENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            // The same upper-case data source name is used by every handler in this class.
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_SendProductDataProcessENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for SendProductDataProcessENTRY events; beans for the session's live contexts, or an
     * empty list.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_SendProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_SendProductDataProcessENTRY", "SQL=" + query);
        }

        // The bind list is built after the SQL is logged, so the log shows the text even when the
        // parameter step throws.
        List<Object> parms = getQueryWhereClauseParametersIE_SendProductDataProcessENTRY(eventWrapper);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the SendProductDataProcessENTRY query: session id string up to 256 characters,
     * else a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_SendProductDataProcessENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a SendProductDataProcessENTRY context. It obtains the manager through the getter, so
     * it can be the first code on this instance to create mpm.
     */
    protected BaseProductDataExchangeModuleModule createIE_SendProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // The creation time comes from eventWrapper, the argument, when it is available.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_SendProductDataProcessENTRY(instance, eventWrapper);

        // The record is added only after the defaults and trigger keys are in place on the bean.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles SendProductDataProcessEXIT events with the connection open; this kind has no create
     * method.
     */
    protected void handleIE_SendProductDataProcessEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_SendProductDataProcessEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // A SQLException thrown here after a normal return becomes the method's result.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for SendProductDataProcessEXIT events, sharing the SQL text and bean wrapping of the
     * other query methods.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_SendProductDataProcessEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_SendProductDataProcessEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_SendProductDataProcessEXIT(eventWrapper);

        try {
            // A SQLException from this call is wrapped in OMRuntimeException with the original as
            // cause.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the SendProductDataProcessEXIT query, read from the currentEvent field.
     */
    private List<Object> getQueryWhereClauseParametersIE_SendProductDataProcessEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connection bracket for ReceiveProductDataProcessENTRY events; this kind also has a create
     * method.
     */
    protected void handleIE_ReceiveProductDataProcessENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // The superclass receives the same event and result objects this method was given.
            super.handleIE_ReceiveProductDataProcessENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveProductDataProcessENTRY events; all live contexts sharing the event's
     * session id are returned.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveProductDataProcessENTRY", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveProductDataProcessENTRY(eventWrapper);

        try {
            // The raw SQL is executed as built above, with the one bind parameter supplied
            // separately.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveProductDataProcessENTRY query. A 257-character id throws, and a
     * 256-character one is kept.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveProductDataProcessENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a ReceiveProductDataProcessENTRY context. Trigger keys come from
     * triggerKeysIE_ReceiveProductDataProcessENTRY, and the steps run in the order shared by all
     * create methods.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReceiveProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            // Fallback when the creation time cannot be read; creation still continues.
            createTime = new XsDateTime();
        }

        // Written first, so the event's key values overwrite any default they collide with.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReceiveProductDataProcessENTRY(instance, eventWrapper);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles ReceiveProductDataProcessEXIT events inside the connection bracket; no create method
     * exists for this kind.
     */
    protected void handleIE_ReceiveProductDataProcessEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveProductDataProcessEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // The close is attempted even when connect failed before completed could be set.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveProductDataProcessEXIT events, with the deletion filter and session id
     * match.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveProductDataProcessEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveProductDataProcessEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveProductDataProcessEXIT(eventWrapper);

        try {
            // Each returned context is wrapped without being modified.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveProductDataProcessEXIT query; exactly one entry in every outcome
     * that returns.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveProductDataProcessEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles SendModifiedProductDataProcessENTRY events between connect and close; this kind has
     * a create method.
     */
    protected void handleIE_SendModifiedProductDataProcessENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // Processing for this kind happens only in the superclass.
            super.handleIE_SendModifiedProductDataProcessENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for SendModifiedProductDataProcessENTRY events; one bean per live row of the event's
     * session.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_SendModifiedProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_SendModifiedProductDataProcessENTRY", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_SendModifiedProductDataProcessENTRY(eventWrapper);

        try {
            // The find call runs under this object's manager; the caller must already have opened
            // its connection.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the SendModifiedProductDataProcessENTRY query, derived from WBISESSION_ID with
     * the length limit.
     */
    private List<Object> getQueryWhereClauseParametersIE_SendModifiedProductDataProcessENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a SendModifiedProductDataProcessENTRY context: a bean sharing the manager, defaults,
     * this kind's trigger keys, then the context record.
     */
    protected BaseProductDataExchangeModuleModule createIE_SendModifiedProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // Uses the event's creation time, converted to XsDateTime; a failure falls through to
            // the catch below.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_SendModifiedProductDataProcessENTRY(instance, eventWrapper);

        // Registers the context last, with the keys already set.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles SendModifiedProductDataProcessEXIT events with the connection open; there is no
     * create method for this kind.
     */
    protected void handleIE_SendModifiedProductDataProcessEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_SendModifiedProductDataProcessEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Runs whether or not the superclass threw; its failure is reported only after
                // success.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for SendModifiedProductDataProcessEXIT events, using the same fixed SQL as every kind.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_SendModifiedProductDataProcessEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_SendModifiedProductDataProcessEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_SendModifiedProductDataProcessEXIT(eventWrapper);

        try {
            // Any SQLException is rethrown as OMRuntimeException by the catch below.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the SendModifiedProductDataProcessEXIT query: the String id or a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_SendModifiedProductDataProcessEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connection bracket for ReceiveModifiedProductDataProcessENTRY events; this kind has a create
     * method.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // Delegates the event unchanged to the superclass.
            super.handleIE_ReceiveModifiedProductDataProcessENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveModifiedProductDataProcessENTRY events; an empty result means no live
     * context shares the session id.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveModifiedProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveModifiedProductDataProcessENTRY", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessENTRY(eventWrapper);

        try {
            // Rows are read through this object's manager with the single bound session id.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveModifiedProductDataProcessENTRY query, read from the currentEvent
     * field.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a ReceiveModifiedProductDataProcessENTRY context. Keys come from
     * triggerKeysIE_ReceiveModifiedProductDataProcessENTRY after the defaults, and registration
     * happens last.
     */
    protected BaseProductDataExchangeModuleModule createIE_ReceiveModifiedProductDataProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            // The no-argument value replaces a creation time that could not be read or converted.
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(instance, eventWrapper);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles ReceiveModifiedProductDataProcessEXIT events inside the connection bracket; this
     * kind has no create method.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_ReceiveModifiedProductDataProcessEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Close failures surface only when completed is true.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for ReceiveModifiedProductDataProcessEXIT events; the beans share this object's
     * manager.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_ReceiveModifiedProductDataProcessEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveModifiedProductDataProcessEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessEXIT(eventWrapper);

        try {
            // The template, the fixed short 0, the SQL and the bind list go to the manager
            // together.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the ReceiveModifiedProductDataProcessEXIT query, enforcing the 256-character
     * limit.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles Display_ResultCREATED events with the connection open;
     * createIE_Display_ResultCREATED is this kind's create method.
     */
    protected void handleIE_Display_ResultCREATED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // The superclass does the event processing; this method adds only the connection
            // handling.
            super.handleIE_Display_ResultCREATED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for Display_ResultCREATED events, returning the session's live contexts as beans.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_Display_ResultCREATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_Display_ResultCREATED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_Display_ResultCREATED(eventWrapper);

        try {
            // A failure here discards any partly built result and is rethrown wrapped.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the Display_ResultCREATED query: one String or one VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_ResultCREATED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Creates a Display_ResultCREATED context with the shared steps. Its keys come from
     * triggerKeysIE_Display_ResultCREATED, and its timestamp is the event's creation time or the
     * fallback.
     */
    protected BaseProductDataExchangeModuleModule createIE_Display_ResultCREATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception {
        com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );

        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try
        {
            // The creation time is read from the argument event.
            createTime = new XsDateTime( eventWrapper.getCreationTime() );
        }
        catch ( java.lang.Exception e ) {
            createTime = new XsDateTime();
        }

        // The defaults must precede the trigger keys for the event's values to win.
        setMetricDefaults(instance);
        // Set initial values for attributes with trigger for creation
        triggerKeysIE_Display_ResultCREATED(instance, eventWrapper);

        // The context is registered once the bean holds its defaults and keys.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * Handles Display_ResultEXIT events between connect and close; this kind has no create method.
     */
    protected void handleIE_Display_ResultEXIT( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_Display_ResultEXIT(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Always runs, and reports its own failure only after a normal return.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for Display_ResultEXIT events, with the fixed session id match over rows not marked
     * for deletion.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_Display_ResultEXIT(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_Display_ResultEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_Display_ResultEXIT(eventWrapper);

        try {
            // Results are wrapped one bean per row, each holding this object's manager.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the Display_ResultEXIT query, from WBISESSION_ID, with at most 256 characters
     * accepted.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_ResultEXIT(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Connection bracket for DisplayStatusCREATED events; this kind has no create method in this
     * class.
     */
    protected void handleIE_DisplayStatusCREATED( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            // The completed flag is set right after this call returns normally.
            super.handleIE_DisplayStatusCREATED(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for DisplayStatusCREATED events; beans for every live context with the event's session
     * id.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_DisplayStatusCREATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_DisplayStatusCREATED", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_DisplayStatusCREATED(eventWrapper);

        try {
            // Needs the connection opened by the caller; the method itself never connects.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the DisplayStatusCREATED query; a missing id yields a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_DisplayStatusCREATED(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        return parameters;
    }

    /**
     * Handles DisplayStatusENTRY events with connect before and close after the superclass call;
     * there is no create method for this kind.
     */
    protected void handleIE_DisplayStatusENTRY( com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieResult) throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource( "PRODUCTDATAEXCHANGEMMODEL" );

            super.handleIE_DisplayStatusENTRY(currentEvent, ieResult);
            completed = true;

        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
        catch ( javax.naming.NamingException e ) {
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // The connection opened in the try is released here on every path.
                mpm.closeDataSourceConnection();
            }
            catch ( SQLException e ) {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Query for DisplayStatusENTRY events. It uses the same SQL, bind and wrapping as the other
     * query methods, and its trace tag is its own name.
     */
    protected Collection<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> queryIE_DisplayStatusENTRY(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) 
        throws OMRuntimeException {

        List<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule> instances = new ArrayList<com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule>();

        StringBuilder query = new StringBuilder("SELECT ");

        com.ibm.wbimonitor.persistence.MonitorContext template = BeanProductDataExchangeModuleModule.getMonitorContextTemplate();

        query.append( template.getSelectList("M1") );
        query.append(" FROM ");
        query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_PRDCTDTXCHN_20091027201113");
        query.append( " M1" );
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND " );
                query.append("(M1.M_WBISESSION_ID = ?)" );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_DisplayStatusENTRY", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_DisplayStatusENTRY(eventWrapper);

        try {
            // The find call's SQLException is the only failure converted in this method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, (short) 0, query.toString(), parms );
            for ( MonitorContext mc : existingMCs ) {
                com.ibm.wbimonitor.mc.persistence.ProductDataExchangeModuleModule instance = new com.ibm.wbimonitor.mc.persistence.BeanProductDataExchangeModuleModule( getConfig() );
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }

            return instances;
        }
        catch ( java.sql.SQLException e ) {
            throw new OMRuntimeException( e );
        }
    }

    /**
     * Bind list for the DisplayStatusENTRY query: the session id, limited to 256 characters, or a
     * VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_DisplayStatusENTRY(EventWrapper eventWrapper) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();

        // NOTE: Must preserve null here, meaning SQLNull should be used for elements having null value instead of an empty string
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull( ( String )( currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class) ) );
        if (xsSessionId != null) {
            if ( xsSessionId.toString().length() > 256 ) {
                throw new StringTooLongException( "<non metric>", xsSessionId.toString() );
            }
            // Copies the converted value into the list as a String.
            parameters.add(new String(xsSessionId.toString()));
        }
        else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }


        // Returns one element, matching the query's single placeholder.
        return parameters;
    }

}
