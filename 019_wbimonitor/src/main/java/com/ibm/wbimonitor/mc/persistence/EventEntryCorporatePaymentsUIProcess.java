/*
 * Creates, finds and correlates monitoring contexts for one process model as its events arrive.
 * The two correlation methods match a transfer event's current-instance id against a key column
 * and return the matching context ids. Each event handler opens a connection on a lazily built
 * persistence manager, runs the base-class handler and closes the connection again. Each query
 * method selects live rows whose key equals the event's parent id and wraps every row in a bean;
 * each create method builds a fresh bean, sets defaults and trigger keys, and adds a context
 * stamped with the event's creation time. The manager field mpm is the shared state: it is built
 * once per object and reused everywhere, and the query methods read it directly, so it must exist
 * before they run.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCorporatePaymentsUIProcess;
import com.ibm.wbimonitor.mc.BaseEventEntryCorporatePaymentsUIProcess;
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Persistence class for EventEntry on Corporate Payments UI Process model object.
 */
public class EventEntryCorporatePaymentsUIProcess extends BaseEventEntryCorporatePaymentsUIProcess
{
    // STATIC
    public static int counter = 1;

    // LOCALS
    private int entryCount = counter++;
    /**
     * Per-instance logger source name. Each construction reads the static counter and then
     * increments it, so the first object gets the suffix ":1" and the second ":2", and logp output
     * from different objects can be told apart by its source class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.EventEntryCorporatePaymentsUIProcess:" +  entryCount;
    /**
     * A single logger shared by all objects and bound to a runtime message bundle. The query
     * methods check its FINER level before they build any log text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.EventEntryCorporatePaymentsUIProcess",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /** The database monitor model version */
    public final static long VERSION = 20090630145701L;
    
    /** persistence manager */
    private MonitorPersistentManager mpm = null;

    /**
     * correlateTransferEventToInstances method correlates a transfer event to MCs using correlation guidelines.
     * @param FragmentEntry
     * @return List<Long> List of MCIDs
     * @throws OMRuntimeException
     */
    @Override
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
        throws OMRuntimeException {
        // Collects the id of each matching context. It stays empty, not null, when nothing
        // matches.
        List<Long> ret = new ArrayList<Long>();
        // Set only after the whole lookup has succeeded. The finally block reads it to decide
        // whether a failure while closing may be thrown.
        boolean completed = false;
        try {
            // Goes through the lazy getter so that mpm is created, given its data source and given
            // its version before use. The direct mpm calls later in this method rely on that.
            getMonitorPersistentMgr().connectToDataSource("CorporatePaymentsMM");
            MonitorContext mcTemplate = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
            String keyCol = "M_CORPORATEPYMNTSPRCSSNSTNCD";
            // Reads the current-instance id text from the cached event's header. The result is
            // cast to String, so a value of another type fails here with ClassCastException.
            String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class);
            // One placeholder, bound to the single value in the list passed below. For an id of
            // "p42" the lookup returns the rows whose key column equals "p42".
            String where = "(" + keyCol + "=?)";
            // The template fixes which table and columns are read, and 1000L is passed as the
            // limit argument of the find call.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
                mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
            // Only the id of each matched context is kept; the context objects themselves are
            // discarded.
            for (MonitorContext mc : matchingMCs) {
                ret.add(mc.getMciId());
            }
            completed = true;
        } catch (SQLException e) {
            // Both checked failures are rethrown as OMRuntimeException, the only exception the
            // signature declares. The finally block still runs on this path, and any close error
            // it meets is dropped.
            throw new OMRuntimeException(e);
		} catch (NamingException e) {
            throw new OMRuntimeException(e);
		} finally {
            // The connection is closed on every path, including success. An SQLException from the
            // close is thrown from the finally block only after the try block completed, never in
            // place of an exception already leaving it.
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * correlateTransferEventToTransferredInstances method correlates a transfer event to Transferred MCs.
     * @param FragmentEntry
     * @return List<Long> List of MCIDs
     * @throws OMRuntimeException
     */
    @Override
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
        throws OMRuntimeException {
        // Same flow as correlateTransferEventToInstances, with the search narrowed by an extra
        // condition on the transfer source column.
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CorporatePaymentsMM");
            MonitorContext mcTemplate = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
            String keyCol = "M_CORPORATEPYMNTSPRCSSNSTNCD";
            String processInstanceID =  (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class);
            // The extra predicate keeps only rows whose TRANSFER_SOURCE is set. With key "p42", a
            // row that has that key but a null TRANSFER_SOURCE is left out.
            String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
                mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
            for (MonitorContext mc : matchingMCs) {
                ret.add(mc.getMciId());
            }
            // Reached only when every row id has been collected, which allows a close failure to
            // surface afterwards.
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
        return ret;
    }

    /**
     * Get the monitor persistent manager instance 
     * @return MonitorPersistentManager
     * @throws NamingException
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // Builds the manager only on the first call. Every later call, from any method of this
        // object, returns the same instance, so all connections and beans made here share it.
        if ( mpm == null ) {
            mpm = new MonitorPersistentManager();
            // The data source is looked up through JNDI, hence the NamingException, before the
            // model version is recorded on the manager.
            mpm.lookupDataSource();
            mpm.setVersionNumber(VERSION);
        }
        return mpm;
    } 

    
    // custom persistence - events and queries
    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_Submit_Corporate_Payments_RequestENTRY
     */
    @Override
    protected void handleIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Becomes true only if the base handler returns normally; a close failure is thrown only
        // in that case.
        boolean completed = false;
        try {
            // Opens the connection before the base-class handler runs, so anything that handler
            // does through mpm works against this open data source. The connection is closed in
            // finally whether the handler succeeds or not.
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            // The handling itself belongs to the base class; this override only wraps it between
            // connect and close.
            super.handleIE_Submit_Corporate_Payments_RequestENTRY(event, ret);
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
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_Submit_Corporate_Payments_RequestENTRY
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event) throws OMRuntimeException {
        // Result list with one bean per row found. It is empty when no row matches.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        // The select list comes from the template and is qualified with alias M1, the alias given
        // to the table below.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
// Only rows with READY_FOR_DELETE = 0 qualify, and the single ? is bound to the one parameter
// built by the helper. The key column is compared with the event's parent id, whereas the
// correlation methods compare it with the current id.
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        // The SQL is built into a log message only when FINER is enabled, so the string
        // concatenation is skipped otherwise.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Corporate_Payments_RequestENTRY", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_Corporate_Payments_RequestENTRY(event);
        try {
            // Uses the mpm field directly instead of the lazy getter, so a manager must already
            // have been built. The (short) 0 argument and parms are passed through unchanged.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                // Each row becomes a new bean built from the current config. The bean shares this
                // object's manager and holds the row as its monitoring context.
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            // SQL failures become OMRuntimeException. This method opens no connection, so it
            // closes none on this path.
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event) throws OMRuntimeException {
        // Always holds exactly one entry, matching the single placeholder in the query.
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        // Reads the parent id text from the current event's header. The result is tested for null
        // below, where null turns into a typed SQL null.
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			// Values longer than 256 characters are rejected before any query runs: 256 characters
			// pass, and 257 throw StringTooLongException carrying the value.
			if (xsVal1.toString().length()>256){
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            // The bound parameter is a new String holding the XsString text.
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            // A missing parent id is bound as a VARCHAR null. The query tests equality, and under
            // SQL rules col = NULL is never true, so such an event matches no rows and the query
            // returns an empty collection.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#createIE_Submit_Corporate_Payments_RequestENTRY
     */
    @Override
    protected BaseCorporatePaymentsUIProcess createIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event) throws Exception {
        // Builds a new bean instead of loading one. The getter ensures the manager exists even if
        // no handler ran first.
        CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime = null;
        try{
            // Uses the event's creation time. Any exception while reading or converting it falls
            // back to an XsDateTime from the no-argument constructor, so a bad timestamp never
            // stops creation.
            createTime = new XsDateTime(event.getCreationTime());
        }catch (Exception e){
            createTime = new XsDateTime();
        }
        // Defaults are applied before the trigger keys, so if both set the same metric, the key
        // value written second is the one that remains.
        setMetricDefaults(instance);
        triggerKeysIE_Submit_Corporate_Payments_RequestENTRY(instance, event);
        // The context is added last, stamped with the creation timestamp, once the metrics and
        // keys are already on the bean.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_Submit_Corporate_Payments_RequestEXIT
     */
    @Override
    protected void handleIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Same wrapping as the submit entry handler: connect, run the base handler, close. Only
        // the base method called differs.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            // The delegated work runs while the connection opened just above is live.
            super.handleIE_Submit_Corporate_Payments_RequestEXIT(event, ret);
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
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_Submit_Corporate_Payments_RequestEXIT
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event) throws OMRuntimeException {
        // Same query and row wrapping as the submit entry query. Only the logged method name and
        // the parameter helper differ.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Corporate_Payments_RequestEXIT", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_Corporate_Payments_RequestEXIT(event);
        try {
            // No limit argument is passed here, unlike the correlation lookups, and every live row
            // with a matching key becomes a bean.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event) throws OMRuntimeException {
        // Builds the same single parameter as the submit entry helper, from the parent id in the
        // event header.
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			// Same 256-character bound as the other helpers. A 300-character id throws rather than
			// being cut short.
			if (xsVal1.toString().length()>256){
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            // A null parent id again gives a VARCHAR null, which matches no row.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_Retrieve_Corporate_Payments_DetailENTRY
     */
    @Override
    protected void handleIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Connection wrapping around the base handler for the retrieve-detail entry event.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            super.handleIE_Retrieve_Corporate_Payments_DetailENTRY(event, ret);
            // Reached only if the base handler returns without throwing.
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
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_Retrieve_Corporate_Payments_DetailENTRY
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event) throws OMRuntimeException {
        // Same query text and row handling as the other query methods. Only the parameter helper
        // and the logged name differ.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Corporate_Payments_DetailENTRY", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Corporate_Payments_DetailENTRY(event);
        try {
            // Each context returned is wrapped in a bean; none is changed or written back here.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event) throws OMRuntimeException {
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        // The parent id is taken from the event header, as in the other query helpers.
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			if (xsVal1.toString().length()>256){
				// An id that is too long stops processing here, before any SQL runs.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            // A missing value still fills the single placeholder, so the query always gets exactly
            // one parameter.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#createIE_Retrieve_Corporate_Payments_DetailENTRY
     */
    @Override
    protected BaseCorporatePaymentsUIProcess createIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event) throws Exception {
        // Same construction order as the submit entry create method: manager, creation time,
        // defaults, trigger keys, then the context.
        CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime = null;
        try{
            // Any exception here is caught and replaced by the fallback time below.
            createTime = new XsDateTime(event.getCreationTime());
        }catch (Exception e){
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        // The trigger keys for the retrieve-detail entry event are written onto the new bean after
        // the defaults.
        triggerKeysIE_Retrieve_Corporate_Payments_DetailENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_Retrieve_Corporate_Payments_DetailEXIT
     */
    @Override
    protected void handleIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Connection wrapping around the base handler for the retrieve-detail exit event.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            super.handleIE_Retrieve_Corporate_Payments_DetailEXIT(event, ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // As in the other handlers, a close error surfaces only after a successful base
                // call, so it never replaces an earlier exception.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_Retrieve_Corporate_Payments_DetailEXIT
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event) throws OMRuntimeException {
        // Retrieve-detail exit query; apart from its helper, it is built and run the same way as
        // the others.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Corporate_Payments_DetailEXIT", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Corporate_Payments_DetailEXIT(event);
        try {
            // Uses the shared mpm field, so a manager must already exist when this runs.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event) throws OMRuntimeException {
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        // The parent id from the event header is the only value bound into the query.
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			if (xsVal1.toString().length()>256){
				// The same 256-character limit applies here as in every other parameter helper.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_View_Corporate_Payments_ResponseCREATED
     */
    @Override
    protected void handleIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Connection wrapping around the base handler for the view-response created event.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            // Work done through mpm inside the base handler sees the connection opened above.
            super.handleIE_View_Corporate_Payments_ResponseCREATED(event, ret);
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
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_View_Corporate_Payments_ResponseCREATED
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event) throws OMRuntimeException {
        // View-response created query. It selects live rows whose key equals the parent id, as the
        // other query methods do.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_View_Corporate_Payments_ResponseCREATED", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_View_Corporate_Payments_ResponseCREATED(event);
        try {
            // Rows are read through the template's select list and each one is turned into a bean
            // that shares this object's manager.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event) throws OMRuntimeException {
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        // Reads the parent id used as the single query parameter.
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			if (xsVal1.toString().length()>256){
				// Rejects ids longer than 256 characters before any SQL runs.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#createIE_View_Corporate_Payments_ResponseCREATED
     */
    @Override
    protected BaseCorporatePaymentsUIProcess createIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event) throws Exception {
        // Creates a new bean for the view-response created event in the same order as the other
        // create methods.
        CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime = null;
        try{
            // Falls back to the no-argument XsDateTime on any exception, so creation goes ahead
            // either way.
            createTime = new XsDateTime(event.getCreationTime());
        }catch (Exception e){
            createTime = new XsDateTime();
        }
        setMetricDefaults(instance);
        // Trigger keys for this event are set after the defaults, so they take precedence where
        // both write the same metric.
        triggerKeysIE_View_Corporate_Payments_ResponseCREATED(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        return instance;
    }

    /**
     * @see BaseEventEntryCorporatePaymentsUIProcess#handleIE_View_Corporate_Payments_ResponseEXIT
     */
    @Override
    protected void handleIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Connection wrapping around the base handler for the view-response exit event, the last
        // handler in this class.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
            super.handleIE_View_Corporate_Payments_ResponseEXIT(event, ret);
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
    * @see BaseEventEntryCorporatePaymentsUIProcess#queryIE_View_Corporate_Payments_ResponseEXIT
    */
	@Override
    protected Collection<CorporatePaymentsUIProcess> queryIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event) throws OMRuntimeException {
        // View-response exit query, built and run the same way as the other query methods.
        final List<CorporatePaymentsUIProcess> instances = new ArrayList<CorporatePaymentsUIProcess>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePaymentsUIProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNT3_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPYMNTSPRCSSNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_View_Corporate_Payments_ResponseEXIT", "SQL="+query);
        }
        // Get parms here
        List<Object> parms = getQueryWhereClauseParametersIE_View_Corporate_Payments_ResponseEXIT(event);
        try {
            // A failure here is rethrown as OMRuntimeException below; no connection is handled in
            // this method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext row : existingMCs) {
                CorporatePaymentsUIProcess instance = new BeanCorporatePaymentsUIProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(row);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
		}
    }

    /**
     * @param EventWrapper
     * @return List<Object> of parameters to query on.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event) throws OMRuntimeException {
        final List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = null;	// ECSParentID
        // Reads the parent id for the single placeholder, as the other helpers do.
        xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
            "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		if (xsVal1!= null){
			if (xsVal1.toString().length()>256){
				// The value is checked against the 256-character limit before it is added as a
				// parameter.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
            final String parm = new String(xsVal1.toString());
            parameters.add(parm);
        } else {
            // A missing parent id becomes a VARCHAR null, which leaves the query with no matching
            // rows.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }
}
