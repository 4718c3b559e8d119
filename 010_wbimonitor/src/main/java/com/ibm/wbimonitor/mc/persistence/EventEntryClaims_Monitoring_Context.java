/*
 * Finds, creates and updates claim monitoring contexts in the CLAIMSUMMARYMM database in response
 * to inbound claim events and time-based triggers. The two handle methods open a data source
 * connection, run the inherited processing and close the connection in finally. The query methods
 * run inside that processing: they build SQL, fetch MonitorContext rows through the shared
 * persistent manager and wrap each row in a new bean that reuses the same manager. The query
 * methods read the mpm field directly, so getMonitorPersistentMgr must already have run, as it
 * does at the start of each handle method.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseClaims_Monitoring_Context;
import com.ibm.wbimonitor.mc.BaseEventEntryClaims_Monitoring_Context;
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryClaims_Monitoring_Context extends BaseEventEntryClaims_Monitoring_Context
{
   /**
    * Static counter read and incremented once per construction, so each instance gets the next
    * entryCount.
    */
   public static int counter = 1;
   private int entryCount = counter++;
   /**
    * The per-instance suffix tells log lines from separate instances apart; for example, the first
    * instance logs under this name plus ":1".
    */
   private String LOGGER_NAME              = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.EventEntryClaims_Monitoring_Context"+ ":"+entryCount;

   private static Logger logger            = Logger
            .getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.EventEntryClaims_Monitoring_Context",
                        "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Passed to the persistent manager through setVersionNumber when the manager is first created.
    */
   public static final long VERSION = 20090701164102L;

   /**
    * Created lazily by getMonitorPersistentMgr and then handed to every context bean this class
    * builds, so all of them share one connection.
    */
   private MonitorPersistentManager mpm            = null;

   /**
    * Builds the manager on first call: it looks up the data source and sets the version. Later
    * calls return the same object without repeating the lookup.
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
     * Ends with a bare column name so the caller can append " in (...)". It maps claim keys to the
     * MCIIDs of root instances.
     */
    public static final String ROOT_INSTANCE_FINDER = "SELECT M1.MCIID FROM CLAIMSUMMARYMM.MCT_CLMSMNTRNGC_20090701164102 M1 WHERE M1.M_CLAIMKEY";

    @SuppressWarnings("unchecked")
    protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException {
        final String METHOD = "queryOM_OnTimeEventEntry";
        Collection<Claims_Monitoring_Context> instances = new ArrayList<Claims_Monitoring_Context>();
        // The configured cap on how many instances a single time-based trigger pass may return; it
        // is passed to findLimitedMonitorContext.
        long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        ArrayList<Object> parameters = new ArrayList<Object>();
        StringBuilder wherec = new StringBuilder();
        XsDateTime currentTime=null;
        try {
            // Uses the creation time of currentEvent, not the event parameter. Any failure falls
            // back to a no-argument XsDateTime.
            currentTime=new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime= new XsDateTime();
        }

        Timestamp ts = currentTime.getTimestamp();
        // only a single table, so no need for aliasing here
        String from = "CLAIMSUMMARYMM.METRICS_T ";
        // Selects rows not marked for delete whose trigger time is at or before the event time.
        // For example, a row due at 10:00 matches an event created at 10:05.
        wherec.append(" READY_FOR_DELETE = 0 and ( ");
        // begin time based trigger section
        wherec.append("NE_LNGDRTNFNPDCLMSLRTQ_1 <= ? ");
        parameters.add(ts);
        wherec.append(") ");
        // end time based trigger section
        if (rootList != null && rootList.size() > 0) {
            wherec.append("and MCIID not in (");
            wherec.append(ROOT_INSTANCE_FINDER);
            wherec.append(" in (");
            wherec.append(getRIIDCommaList(rootList));
            wherec.append("))");
        }
        // Also skips explicitly listed instance ids, appended as unquoted numbers.
        if (mciiList != null && mciiList.size() > 0) {
            wherec.append(" and MCIID not in (");
            wherec.append(getMCIIDCommaList(mciiList));
            wherec.append(")");
        }
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit="+limit+" from="+from+" where="+wherec);
        }
        try {
            // Only the time value is a bind parameter. The claim keys and ids are written into the
            // SQL text itself, which is why getRIIDCommaList escapes quotes.
            List existingMCs=mpm.findLimitedMonitorContext(BeanClaims_Monitoring_Context.getMonitorContextTemplate(),
                    wherec.toString(), parameters, limit);
            Iterator iter=existingMCs.iterator();
            while(iter.hasNext()) {
                MonitorContext mc=(MonitorContext)iter.next();
                Claims_Monitoring_Context instance=(Claims_Monitoring_Context)new BeanClaims_Monitoring_Context(getConfig());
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
     * The data source is connected before super runs and closed in finally, whatever the outcome.
     * A failure to close is thrown only when the try block completed, never in place of its exception.
     */
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        boolean completed = false;
        try {
                // The first call here creates mpm, which the query methods then use.
                getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
                super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
                completed = true;
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } finally {
           try
         {
            mpm.closeDataSourceConnection();
         }
        catch (SQLException e)
         {
          if (completed)
            throw new OMRuntimeException( e );
         }
        }
    }

    /**
     * Joins ids with commas and no spaces, for example [5,7,9] becomes "5,7,9". A null or empty
     * list gives "", but callers only append the list when it is non-empty.
     */
    private String getMCIIDCommaList(List<Long> mciids) {
        if (mciids == null || mciids.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mciids.get(0));
        // Starts at index 1 because the first element was appended before the loop, which avoids a
        // leading comma.
        for (Long mciid : mciids.subList(1, mciids.size())) {
            sb.append(",");
            sb.append(mciid);
        }
        return sb.toString();
    }

    /**
     * Quotes and escapes each key, for example ["X","O'Neil"] becomes "'X','O''Neil'".
     */
    private String getRIIDCommaList(List<String> riids) {
        if (riids == null || riids.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(escapeQuotes(riids.get(0)));
        sb.append("'");
        for (String riid : riids.subList(1, riids.size())) {
            sb.append(",");
            sb.append("'");
            sb.append(escapeQuotes(riid));
            sb.append("'");
        }
        return sb.toString();
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    @SuppressWarnings("unchecked")
    protected void handleIE_Claim_Inbound(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Same pattern as handleOM_OnTimeEventEntry: completed turns true only after super
        // returns, so a failure to close is thrown only on success and never hides an earlier
        // exception.
        boolean completed = false;
        try {
                getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
                super.handleIE_Claim_Inbound(event, ret);
                completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try
            {
                mpm.closeDataSourceConnection();
            }
            catch (SQLException e)
            {
                if (completed)
                    throw new OMRuntimeException( e );
            }
        }
    }

    @SuppressWarnings("unchecked")
	protected Collection<Claims_Monitoring_Context> queryIE_Claim_Inbound(EventWrapper event) throws OMRuntimeException {
        List<Claims_Monitoring_Context> instances=new ArrayList<Claims_Monitoring_Context>();
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanClaims_Monitoring_Context.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Because the test is "? = column", a bound SQL NULL never compares true under SQL rules,
        // so a missing policy number matches no rows.
        query.append("CLAIMSUMMARYMM.MCT_CLMSMNTRNGC_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (? = M1.M_CLAIMKEY)");
        if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Claim_Inbound","SQL="+query);
        List<Object> parms = getQueryWhereClauseParametersIE_Claim_Inbound(event);

        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(),parms);
            // Each row becomes a fresh bean that shares mpm, so later saves go through the
            // connection opened by the handle method.
            for (MonitorContext mc : existingMCs) {
                Claims_Monitoring_Context instance = (Claims_Monitoring_Context) new BeanClaims_Monitoring_Context(getConfig());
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
     * Reads the PolicyNumber extended data element from the first CommonBaseEvent of the event and
     * returns it as the only query parameter.
     */
    private List<Object> getQueryWhereClauseParametersIE_Claim_Inbound(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString policyNumber;
        policyNumber = XPathFunctionsAndOperators
                .xsString_PreservingNull((String) currentEvent
                        .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()",
                                        "ClaimSummaryMM 2009-07-01T16:41:02Z",
                                        String.class));
        if (policyNumber != null) {
            // Values over 256 characters are rejected: a 257-character value throws, while a
            // 256-character value is accepted.
            if (policyNumber.toString().length() > 256)
                throw new StringTooLongException("<non metric>", policyNumber.toString());
            parameters.add(new String(policyNumber.toString()));

        } else {
            // A missing value is bound as a typed VARCHAR null rather than a Java null, so the
            // parameter still carries its SQL type.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Builds a new claim context for an event that matched no existing row. It gets the manager
     * through the lazy getter, so it works even if mpm has not been set yet.
     */
    protected BaseClaims_Monitoring_Context createIE_Claim_Inbound(EventWrapper event) throws Exception {
        Claims_Monitoring_Context instance = new BeanClaims_Monitoring_Context(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime=null;
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime=new XsDateTime();
        }

        // Defaults are applied first, then key metrics are set from the event, then the context is
        // added using the event's creation timestamp, or the fallback time if reading it fails.
        setMetricDefaults(instance);
        triggerKeysIE_Claim_Inbound( instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(),(java.lang.String)null, (java.lang.String)null, false);


        return instance;
    }
}
