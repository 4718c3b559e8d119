/*
 * Connects each kind of incoming event for task-execution monitoring contexts to the
 * GLOBAL_PROCESS_MONITOR data source. Every handle method opens a connection on one shared
 * MonitorPersistentManager, delegates to the superclass, and attempts to close the connection in a
 * finally block. The query methods build SQL that joins task-execution rows (M1) to their parent
 * definition rows (M2). They bind keys pulled from currentEvent by XPath and wrap each matched
 * MonitorContext in a BeanTask_Execution that shares the manager. Three event kinds also have
 * create methods that attach a new instance to a definition row found by a one-placeholder parent
 * query. Query methods read the mpm field directly, so the manager must already exist when they
 * run.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution;
import com.ibm.wbimonitor.mc.BaseTask_Execution;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Supplies the persistence side of the base event-entry class. It sets connection scope around
 * each handler, gives the SQL and bind values used to find existing instances, and builds new
 * instances bound to the same manager.
 */
public class EventEntryTask_Execution extends BaseEventEntryTask_Execution {

    /**
     * Shared by all instances. Each construction reads the current value and then increments it,
     * so instances built one after another take 1, 2, 3 and so on.
     */
    public static int counter = 1;
    /**
     * Per-instance number appended to LOGGER_NAME so that trace lines from different instances can
     * be told apart. For example, the third instance built logs its source class with the suffix
     * ":3".
     */
    private int entryCount = counter++;
    /**
     * Passed as the source-class argument of every logp call below. The shared logger's own name
     * has no suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution:" + entryCount;
    /**
     * One logger for the whole class, with messages resolved through the named resource bundle.
     * Every trace call checks isLoggable(FINER) first.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");    

    /**
     * Given to the persistence manager through setVersionNumber when the manager is first created.
     * The same digit string is part of the table names in the queries.
     */
    public static final long VERSION = 20100428000000L;

    /**
     * Attribute variable for holding the MonitorPersistentManager instance for this
     * TriggerEventEntry class instance. The connection to the data source is opened and
     * closed around each event handler call.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Returns the MonitorPersistentMgr of this instance if one has already been instantiated,
     * otherwise, instantiates one.
     * @return the MonitorPersistentManager of this instance
     * @throws NamingException if the data source lookup fails
     */
    private MonitorPersistentManager  getMonitorPersistentMgr() throws NamingException {
        // Lazy creation: only the first call builds the manager, looks up its data source and sets
        // the version. Later calls return the same object, so handlers, queries and created beans
        // of this instance all share one manager.
        if ( mpm == null ) {
            mpm = new MonitorPersistentManager();
            // Can throw NamingException; the handle methods convert it into an OMRuntimeException.
            mpm.lookupDataSource();
            mpm.setVersionNumber(VERSION);
        }
        // The manager returned here is the one the finally blocks close after each handler.
        return mpm;
    }

	/*
	 * Task_Execution TriggerEventEntry
	 */

	// Time-based query for Task_Execution
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryOM_OnTimeEventEntry(com.ibm.wbimonitor.server.common.EventWrapper, java.util.List, java.util.List)
     */
    @Override
    protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList)
            throws OMRuntimeException {
        // Used only as the method name in the trace line.
        String METHOD = "queryOM_OnTimeEventEntry";

        // get results here and return them
        Collection<Task_Execution> instances = new ArrayList<Task_Execution>();
        // get the max number of instances to query.
        long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        // Positional bind values for the where clause. This list holds exactly one entry, the
        // timestamp for the single placeholder.
        ArrayList<Object> parameters = new ArrayList<Object>();

        XsDateTime currentTime= null;
        try {
            // The reference time is the creation time of currentEvent. If that cannot become an
            // XsDateTime, the no-argument constructor is used instead, which the create methods
            // note gives the current date and time.
            currentTime= new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime= new XsDateTime();
        }
        // This timestamp is compared against NE_AUX_NEVER_1, so a row qualifies once that column
        // is at or before the event's time.
        Timestamp ts = currentTime.getTimestamp();
		// Appears only in the trace line; the finder takes its table from the monitor-context
		// template, not from this string.
		String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
        // For excluded ids 3 and 4 the finished clause is " READY_FOR_DELETE = 0 and (
        // NE_AUX_NEVER_1 <= ? )  and MCIID not in (3,4)". It selects live rows that have come due,
        // minus the listed instances.
        StringBuilder where = new StringBuilder();
        where.append(" READY_FOR_DELETE = 0 and ( ");

      where.append("NE_AUX_NEVER_1 <= ? ");
      // Added in step with the single '?' just appended; any further placeholder would need its
      // value added here in the same order.
      parameters.add(ts);

      where.append(") ");

      where.append(getMCIIDCommaList(mciiList));

        // Checking isLoggable first avoids building the concatenated message when FINER tracing is
        // off.
        if (logger.isLoggable(WsLevel.FINER)) {
        	// Logs the limit, the table text and the where clause, not the bound timestamp.
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " from=" + from + " where=" + where);
        }
        try {
            // The limit from the time-based trigger configuration caps how many contexts one call
            // returns. mpm is read directly, not through getMonitorPersistentMgr, so it must
            // already exist, as the handle method ensures before it delegates.
            List existingMCs = mpm.findLimitedMonitorContext(BeanTask_Execution.getMonitorContextTemplate(), where.toString()  , parameters, limit);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                // Each row becomes a new bean tied to the shared manager and the loaded context.
                // When no row qualifies, the returned collection is empty rather than null.
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            // The caller receives instances in the order the finder returned the rows.
            return instances;
        } catch (SQLException e) {
            // SQL failures are wrapped so that callers only deal with OMRuntimeException.
            throw new OMRuntimeException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleOM_OnTimeEventEntry(com.ibm.wbimonitor.server.common.EventWrapper, java.util.List, java.util.List, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Becomes true only after the superclass handler returns normally. The finally block reads
        // it to decide whether a close failure should be reported.
        boolean completed = false;
        try {
            try {
                // The connection is opened before delegating and released in finally, so it stays
                // open for exactly the length of the superclass handler.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
                completed = true;
            } catch (NamingException e) {
                // Both a failed data-source lookup and an SQL failure while connecting or handling
                // reach the caller as OMRuntimeException.
                throw new OMRuntimeException(e);
            } catch (SQLException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                // If closing fails, the OMRuntimeException is thrown only after the handler completed,
                // so the handler's own failure still reaches the caller.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // After a failed handler, completed is false and the close error is dropped. After
                // a successful handler, the close error itself becomes the failure.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    // name of the system property that sets the maximum number of values in one "not in" clause
    public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

    // maximum number of MCIIDs in one "not in" clause, default 999
    private static final int maxInList =  Integer.getInteger(InClauseMaxSizePropertyName, 999);

    /**
     * Builds the MCIID exclusion suffix for the time-based where clause, with at most maxInList
     * ids in each "not in" list. With maxInList 2 and ids [5,6,7] the result is " and MCIID not in
     * (5,6) and MCIID not in (7)". Chunks are joined by "and", so the effect is one combined
     * exclusion.
     */
    private String  getMCIIDCommaList(List<Long> mciids ) {
    	// A null or empty list yields "", leaving the where clause without any MCIID condition.
    	if ((mciids != null) && (mciids.size() != 0))
    	{
    		StringBuilder sb =  new StringBuilder();
        	Iterator<Long> mciidIter = mciids.iterator();
	        while (mciidIter.hasNext()) {
		        // Each outer pass opens a new clause and places one id in it at once, so no
		        // emitted list is ever empty.
		        sb.append(" and MCIID not in ("); // and MCIID not in (
		        // Ids are written into the SQL text as Long literals, not as bind parameters, so
		        // they add nothing to the parameters list.
		        sb.append(mciidIter.next());
		        int i =1;
		        // i counts the ids already in the current clause. When it reaches maxInList the
		        // inner loop stops and the outer loop opens the next clause. With the property set
		        // to 1 or less, each clause holds a single id.
		        while (mciidIter.hasNext() && (i < maxInList)) {
		        		sb.append(",");
		        		sb.append(mciidIter.next());
		        		i++;
		        }
		        // Closes the current list before the outer loop checks whether ids remain.
		        sb.append(")");
	         }
	       	return sb.toString();
    	}
    	else
    	{
    		// Empty suffix for a null or empty id list.
    		return "";
    	}
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_Deleted(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_Deleted(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // Same scoping as the other handlers: connect through the lazily created manager,
                // delegate, then always try to close.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Deleted(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                // Runs even when connecting failed. A close error surfaces only if the delegated
                // handler finished normally.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // Keeps a handler exception from being replaced by a later close exception.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_Deleted(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_Deleted(EventWrapper event) throws OMRuntimeException {

        // Gathers the live execution instances that a Deleted event addresses. The result is an
        // empty list when nothing matches.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        // The select list comes from the template under alias M1, so the columns read are the ones
        // the template maps back into a MonitorContext.
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        // Inner join: an execution row M1 is returned only together with its definition row M2,
        // linked through PARENT_MCIID.
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // The first '?' binds to the definition key M2.M_IDENTIFIER and the second to the
        // execution key M1.M_IDENTIFIER. getQueryWhereClauseParametersIE_Deleted returns the
        // values in that order, and rows flagged READY_FOR_DELETE are skipped.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_Deleted";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // Built outside the try, so exceptions from the parameter builder, such as
        // StringTooLongException, pass through as thrown instead of through the SQLException
        // branch.
        List<Object> parms= getQueryWhereClauseParametersIE_Deleted(event);
        try {
            // The (short) 0 argument is passed through unchanged. Every returned MonitorContext is
            // wrapped in a bean below.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Returns two bind values in placeholder order: the definition key, then the execution key.
     * Both are read from currentEvent, and each is either a checked String or a typed SQL NULL.
     */
    private List<Object> getQueryWhereClauseParametersIE_Deleted(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

      XsString xsVal1;
      XsString xsVal2;

      // Definition key built by fnConcat from three parts. The first is the taskTemplateName text
      // when present, otherwise Constants.constant207; the second is Constants.constant165; the
      // third is FormattingUtils.logicalDeploymentLocation applied to the sourceComponentId
      // instanceId attribute. Each part is marshalled to XsAnyAtomicType first.
      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      // A null key is bound as a typed VARCHAR NULL. Because "? = column" is never true for NULL
      // in SQL, such an event matches no rows.
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      // Execution key: the ECSCurrentID text from the event header, which matches M1.M_IDENTIFIER.
      xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal2 != null) {
        int xsVal2Len = xsVal2.toString().length();
        // verify length
        if (xsVal2Len > 128) {
          throw new StringTooLongException("<non metric>",xsVal2.toString());
        }
        parameters.add(new String(xsVal2.toString()));
      } else {
        // A missing ECSCurrentID still fills the second position, so the placeholder count and the
        // value count stay equal.
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

//  Parent mc query for create
    private String queryParentIE_Deleted = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 " +
    		"WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_IDENTIFIER))";

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#createIE_Deleted(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected BaseTask_Execution createIE_Deleted(EventWrapper event) throws Exception {
        // Builds a new instance through getMonitorPersistentMgr rather than the field, so creation
        // works even if the manager had not yet been created.
        Task_Execution instance = new BeanTask_Execution(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime= null;
       try {
           // Uses the event's creation time when it can be parsed, otherwise the current time. The
           // value later becomes the context's timestamp.
           createTime = new XsDateTime(event.getCreationTime());
       } catch (Exception e) {
           createTime = new XsDateTime(); // current date/time
       }
        // Metric defaults are applied, then the keys taken from the event, before the context is
        // attached.
        setMetricDefaults(instance);
        triggerKeysIE_Deleted(instance, event);

        String parentQuery = queryParentIE_Deleted;

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "createIE_Deleted";
        	// Traces the parent query text; its bind value is not logged.
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + parentQuery);
        }
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Deleted(event);
        // Attaches the context at the event time. The parent query, with its single bind value,
        // locates the definition row whose M_IDENTIFIER equals the computed key.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters,true);

        return instance;
    }

    /**
     * Produces exactly one bind value with the same expression as the first value of the match
     * query. A created instance therefore falls under the same definition row that the match query
     * joins on.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Deleted(EventWrapper event) throws Exception {
      List<Object> parameters = new ArrayList<Object>();
      XsString xsVal1;

      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          // The same 256-character limit as in the match query, so an over-long key fails in the
          // same way on both paths.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        // With a null key the parent query's comparison is never true, so no definition row is
        // found.
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
     return parameters;
    }
/*
 * Task_Execution EventEntry
 */

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // Connects before the superclass runs the State_Changed handling; the finally
                // block below always attempts the close.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_State_Changed(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // A close error is raised only when the handler finished normally; otherwise the
                // handler's exception wins.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_State_Changed(EventWrapper event) throws OMRuntimeException {

        // Gathers the live execution instances matching a State_Changed event. Its SQL and keys
        // are built the same way as for Deleted.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // Two placeholders again: the definition key first, then the execution key, in the order
        // the parameter builder returns them.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_State_Changed";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // Computed before the try block, so an over-long key escapes as StringTooLongException
        // rather than being wrapped.
        List<Object> parms= getQueryWhereClauseParametersIE_State_Changed(event);
        try {
            // Relies on mpm already being set, because the field is used directly here.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Two bind values, the definition key and then the current-ID execution key, both read from
     * currentEvent.
     */
    private List<Object> getQueryWhereClauseParametersIE_State_Changed(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

      XsString xsVal1;
      XsString xsVal2;

      // Same three-part concatenation as the other definition-key builders, so any change to it
      // must be mirrored in each copy or keys will stop matching.
      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          // Definition key limited to 256 characters.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      // ECSCurrentID from the event header is the key for M1.M_IDENTIFIER.
      xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal2 != null) {
        int xsVal2Len = xsVal2.toString().length();
        // verify length
        if (xsVal2Len > 128) {
          throw new StringTooLongException("<non metric>",xsVal2.toString());
        }
        parameters.add(new String(xsVal2.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

//  Parent mc query for create
    private String queryParentIE_State_Changed = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 " +
    		"WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_IDENTIFIER))";

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#createIE_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected BaseTask_Execution createIE_State_Changed(EventWrapper event) throws Exception {
        // Uses the lazily created manager, so this path can run before any query has set mpm.
        Task_Execution instance = new BeanTask_Execution(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime= null;
       try {
           // Falls back to the current time if the event's creation time cannot be converted.
           createTime = new XsDateTime(event.getCreationTime());
       } catch (Exception e) {
           createTime = new XsDateTime(); // current date/time
       }
        // Defaults first, then the State_Changed trigger keys copied from the event.
        setMetricDefaults(instance);
        triggerKeysIE_State_Changed(instance, event);

        String parentQuery = queryParentIE_State_Changed;

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "createIE_State_Changed";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + parentQuery);
        }
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_State_Changed(event);
        // The parent row is found by the single definition-key value; the new context is stamped
        // with createTime.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters,true);

        return instance;
    }

    /**
     * One bind value: the definition key, computed identically to the first value in the
     * State_Changed match query.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_State_Changed(EventWrapper event) throws Exception {
      List<Object> parameters = new ArrayList<Object>();
      XsString xsVal1;

      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          // A key over 256 characters stops creation before any SQL runs.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
     return parameters;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_Escalation_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_Escalation_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // Connection is held only while the superclass processes the
                // Escalation_State_Changed event.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Escalation_State_Changed(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // Reports a close failure only after a normal return, keeping any earlier handler
                // exception.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_Escalation_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_Escalation_State_Changed(EventWrapper event)
            throws OMRuntimeException {

        // Gathers live execution instances for an escalation event. Unlike the state-change query,
        // its execution key comes from the parent ID in the event header.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // Definition key on M2 first, execution key on M1 second, matching the order the builder
        // produces.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_Escalation_State_Changed";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // Builder exceptions propagate unwrapped because this call sits outside the try.
        List<Object> parms= getQueryWhereClauseParametersIE_Escalation_State_Changed(event);
        try {
            // The finder returns the contexts; each is wrapped in a bean tied to the shared
            // manager.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Two bind values: the definition key, then ECSParentID as the execution key.
     */
    private List<Object> getQueryWhereClauseParametersIE_Escalation_State_Changed(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1;
      XsString xsVal2;

      // Definition key: template name or Constants.constant207, then Constants.constant165, then
      // the logical deployment location of the source component's instance id.
      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          // Same 256-character limit for the definition key.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      // This event kind matches M1.M_IDENTIFIER against ECSParentID, not ECSCurrentID, so it
      // reaches the execution one level up in the event's header chain.
      xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal2 != null) {
        int xsVal2Len = xsVal2.toString().length();
        // verify length
        if (xsVal2Len > 128) {
          throw new StringTooLongException("<non metric>",xsVal2.toString());
        }
        parameters.add(new String(xsVal2.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

//  Parent mc query for create
    private String queryParentIE_Escalation_State_Changed = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 " +
    		"WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_IDENTIFIER))";

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#createIE_Escalation_State_Changed(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected BaseTask_Execution createIE_Escalation_State_Changed(EventWrapper event) throws Exception {
        // Same build sequence as the other create methods: manager, time, defaults, keys, then
        // parent attachment.
        Task_Execution instance = new BeanTask_Execution(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        XsDateTime createTime= null;
       try {
           // An unreadable creation time falls back to the current time.
           createTime = new XsDateTime(event.getCreationTime());
       } catch (Exception e) {
           createTime = new XsDateTime(); // current date/time
       }
        setMetricDefaults(instance);
        // Fills in the keys that identify the new instance from the escalation event.
        triggerKeysIE_Escalation_State_Changed(instance, event);

        String parentQuery = queryParentIE_Escalation_State_Changed;

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "createIE_Escalation_State_Changed";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + parentQuery);
        }
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Escalation_State_Changed(event);
        // Attaches to the definition row found by the parent query, stamped with the event time.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters,true);

        return instance;
    }

    /**
     * One bind value, identical in derivation to the first parameter of the escalation match
     * query.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Escalation_State_Changed(EventWrapper event) throws Exception {
      List<Object> parameters = new ArrayList<Object>();
     XsString xsVal1;

      xsVal1 = XPathFunctionsAndOperators.fnConcat(( XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):Constants.constant207, XsAnyAtomicType.class),( XsAnyAtomicType ) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), new XsAnyAtomicType[]{( XsAnyAtomicType ) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation(( String ) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)});
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 256) {
          // A key over 256 characters stops creation here.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        // A null key is bound as VARCHAR NULL, so the parent lookup finds nothing.
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
     return parameters;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_Subtask_Execution_Exists(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_Subtask_Execution_Exists(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // The connection is opened for the subtask-exists handling and closed in finally.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Subtask_Execution_Exists(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // A close error is swallowed when the handler already failed.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_Subtask_Execution_Exists(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_Subtask_Execution_Exists(EventWrapper event)
            throws OMRuntimeException {

        // Finds the execution whose identifier equals the parent task id carried by the event,
        // meaning the parent of the subtask that reported.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // Only one placeholder, on M1.M_IDENTIFIER. The join to M2 has no bound condition but
        // still drops execution rows that have no live-or-not matching definition row.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_Subtask_Execution_Exists";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // A single-element parameter list matches the single placeholder.
        List<Object> parms= getQueryWhereClauseParametersIE_Subtask_Execution_Exists(event);
        try {
            // Wraps each returned context in a bean bound to the shared manager.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * One bind value: the parentTaskId from the event's base extension, checked against the
     * 128-character limit.
     */
    private List<Object> getQueryWhereClauseParametersIE_Subtask_Execution_Exists(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

      XsString xsVal1;

      // Read from htm:baseExt/htm:parentTaskId. A missing value yields null and then a typed SQL
      // NULL that matches nothing.
      xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 128) {
          // Over 128 characters throws before the query runs.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_Aux_Report_From_Parent_Task(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_Aux_Report_From_Parent_Task(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // The connection is opened for the parent-task report handling and closed
                // afterward.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Aux_Report_From_Parent_Task(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // Keeps the handler's own exception if the handler threw.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_Aux_Report_From_Parent_Task(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_Aux_Report_From_Parent_Task(EventWrapper event)
            throws OMRuntimeException {

        // Finds every execution whose parent-task identifier equals the reporting task's id, so
        // one event can update several child executions.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // Matches on M1.M_PARENT_TASK_IDENTIFIER rather than M_IDENTIFIER. As in the other
        // queries, the inner join requires a definition row.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_PARENT_TASK_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_Aux_Report_From_Parent_Task";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // One bound value, built before the try so that builder exceptions are not wrapped.
        List<Object> parms= getQueryWhereClauseParametersIE_Aux_Report_From_Parent_Task(event);
        try {
            // Every matching child context becomes its own bean in the returned list.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * One bind value: the taskExecutionIdentifier element of the event, limited to 128 characters.
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Report_From_Parent_Task(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

      XsString xsVal1;

      // Unlike the other builders, this one reads an evt-namespace element directly under the
      // CommonBaseEvent.
      xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 128) {
          // Rejected when longer than 128 characters.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        // A missing identifier binds as NULL and selects no rows.
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#handleIE_Aux_Related_Process_Execution_Information(com.ibm.wbimonitor.server.common.EventWrapper, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult)
     */
    @Override
    protected void handleIE_Aux_Related_Process_Execution_Information(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        boolean completed = false;
        try {
            try {
                // The connection is opened for the related-process handling and closed in finally.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Aux_Related_Process_Execution_Information(event, ret);
                completed = true;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            } catch (NamingException e) {
                throw new OMRuntimeException (e);
            }
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                // A close error is raised only if the handler completed.
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution#queryIE_Aux_Related_Process_Execution_Information(com.ibm.wbimonitor.server.common.EventWrapper)
     */
    @Override
    protected Collection<Task_Execution> queryIE_Aux_Related_Process_Execution_Information(EventWrapper event)
            throws OMRuntimeException {

        // Finds the execution whose own identifier equals the calledExecutionIdentifier in the
        // event.
        List<Task_Execution> instances = new ArrayList<Task_Execution>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution.getMonitorContextTemplate();
        query.append( template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M2 ");
        // A single placeholder on M1.M_IDENTIFIER, with the same inner join and READY_FOR_DELETE
        // filter as the other queries.
        query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_IDENTIFIER))");

        if (logger.isLoggable(WsLevel.FINER)) {
        	final String METHOD = "queryIE_Aux_Related_Process_Execution_Information";
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "SQL=" + query);
        }
        // Single parameter, computed outside the try.
        List<Object> parms= getQueryWhereClauseParametersIE_Aux_Related_Process_Execution_Information(event);
        try {
            // Each result becomes a bean sharing the manager opened by the handle method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString() ,  parms);
            Iterator i = existingMCs.iterator();
            while (i.hasNext() ) {
                MonitorContext mc = (MonitorContext) i.next();
                Task_Execution instance = new BeanTask_Execution(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * One bind value: the calledExecutionIdentifier element, limited to 128 characters.
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Related_Process_Execution_Information(EventWrapper event )  throws OMRuntimeException {
      List<Object> parameters = new ArrayList<Object>();

      XsString xsVal1;

      // Read from evt:calledExecutionIdentifier; a missing element produces null and then a typed
      // SQL NULL.
      xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(( String ) currentEvent.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:calledExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (xsVal1 != null) {
        int xsVal1Len = xsVal1.toString().length();
        // verify length
        if (xsVal1Len > 128) {
          // Over-long identifiers are rejected before any SQL runs.
          throw new StringTooLongException("<non metric>",xsVal1.toString());
        }
        parameters.add(new String(xsVal1.toString()));
      } else {
        // A NULL placeholder keeps the parameter count equal to the single '?' in the query.
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
      return parameters;
    }

}
