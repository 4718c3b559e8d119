/*
 * Loads, creates and persists CorporatePayments monitoring contexts for a time-based trigger and
 * for several kinds of inbound event. Each handle method opens a CORPORATEPAYMENTSMM connection
 * through a lazily built MonitorPersistentManager, hands off to the base class, and closes the
 * connection in finally. The query methods build SQL against the versioned monitoring-context
 * table and bind values read from the current event. They wrap each returned MonitorContext in a
 * BeanCorporatePayments that shares the same manager. The create methods build a new bean with
 * metric defaults and trigger keys, then add a fresh monitoring context stamped with the event's
 * creation time.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCorporatePayments;
import com.ibm.wbimonitor.mc.BaseEventEntryCorporatePayments;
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

public class EventEntryCorporatePayments extends BaseEventEntryCorporatePayments {

	// The following are generated for logging and tracing: entryCount, counter, LOGGER_NAME
	public static int counter = 1;
    /**
     * Each new instance takes the next value of the shared static counter: the first instance gets
     * 1, the second 2, and so on.
     */
    private int entryCount = counter++;
	/**
	 * Built once per instance from VERSION and entryCount, so the third instance ends in ':3'. It
	 * is passed as the source-class argument of logp, which lets log lines be told apart by
	 * instance.
	 */
	private String LOGGER_NAME = (new StringBuilder()).append("com.ibm.wbimonitor.mm.CorporatePaymentsMM.").append(VERSION).append(".mc.persistence.EventEntryCorporatePayments:").append(entryCount).toString();;
    /**
     * Shared by all instances, with messages resolved through the named resource bundle. The
     * version digits in its name are literal text, so changing VERSION does not change this logger
     * name.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.EventEntryCorporatePayments",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

    // The following is generated for data persistence 
	public static final long VERSION = 20090630145701L;
	/**
	 * Created on first use by getMonitorPersistentMgr and reused by every method of this instance.
	 * The query methods read the field directly, so it must already be set up when they run.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Lazy initialiser: the first call creates the manager, looks up its data source and sets
	 * VERSION on it, and later calls return the same object. A NamingException from the lookup
	 * reaches the caller, and the handle methods wrap it in OMRuntimeException.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	// Query the DB for MCs that should get handleOM's processing.
	protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> routingInstanceIds, List<Long> mciids) throws OMRuntimeException {

	    // Selects live contexts (READY_FOR_DELETE = 0) whose exit-trigger time is at or before the
	    // current event's creation time, minus those tied to the given routing instance ids or
	    // MCIIDs, up to a configured limit. Each row becomes a BeanCorporatePayments sharing mpm.
	    // METHOD serves only as the method name in log output.
	    final String METHOD="queryOM_OnTimeEventEntry";
        
        // Init Monitoring Context REs
	    Collection<CorporatePayments> instances = new ArrayList<CorporatePayments>();
		// Caps how many rows findLimitedMonitorContext may return in one call.
		long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        
		// query the DB for MCs that should get processing.
		ArrayList<Object> parameters = new ArrayList<Object>();	
		// The time comes from currentEvent, not the event parameter. If reading or converting its
		// creation time throws, a default-constructed XsDateTime is used so the query can still
		// run.
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		Timestamp ts = currentTime.getTimestamp();
		String from = "CORPORATEPAYMENTSMM.METRICS_T ";
		StringBuilder where= new StringBuilder();
		where.append(" READY_FOR_DELETE = 0 and ( ");
		where.append("NE_REPLY_EXIT_TRIGGER_1 <= ? ");
		// The one ? in the where clause is bound to ts, so the parameters list must keep the same
		// order as the placeholders appended to where.
		parameters.add(ts);
		where.append(") ");
		// deal with timers that shouldn't be refired
		where.append(getRIIDCommaList(routingInstanceIds));
		where.append(getMCIIDCommaList(mciids));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "limit="+limit+" from="+from+" where="+where);
		}
		try {
			// Reads mpm directly rather than through getMonitorPersistentMgr, so
			// handleOM_OnTimeEventEntry must have created and connected it first. An SQLException
			// from the lookup is wrapped in OMRuntimeException.
			List existingMCs = mpm.findLimitedMonitorContext(BeanCorporatePayments.getMonitorContextTemplate(), where.toString(), parameters,limit);
			Iterator i = existingMCs.iterator();
			while (i.hasNext()) {
				MonitorContext mc = (MonitorContext)i.next();
				CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * The connection is opened before delegating and closed in finally. If the close fails, its
	 * OMRuntimeException never replaces an exception thrown by the try block.
	 */
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> routingInstanceIds, List<Long> mciids, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// The manager is created and connected before the base class runs, because
			// queryOM_OnTimeEventEntry reads mpm directly instead of creating it.
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleOM_OnTimeEventEntry(event, routingInstanceIds, mciids, ret);
			completed = true;
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} catch (SQLException e) {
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
	 * Read once, when the class loads, from the system property named by
	 * InClauseMaxSizePropertyName, with 999 as the default. It is the most ids written into one IN
	 * list. Because the inner loops start at i=1, a value of 1 or less puts each id in its own
	 * clause.
	 */
	private static final int maxInList=Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize", 999);
	/**
	 * Turns the MCIIDs into one or more ' and MCIID not in (...)' clauses of at most maxInList ids
	 * each. They are ANDed together, so the result excludes the same rows as one long list. With
	 * maxInList=2 and ids [5,6,7], the outer loop takes 5, the inner loop adds 6 and stops at i=2,
	 * and the next outer pass takes 7. That gives ' and MCIID not in (5,6) and MCIID not in (7)'.
	 */
	private String getMCIIDCommaList(List<Long> mciids) {
		if (mciids==null || mciids.size()==0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Iterator<Long>mciidIter = mciids.iterator(); mciidIter.hasNext(); ) {
			sb.append(" and MCIID not in (");
			sb.append(mciidIter.next());
			// The inner loop draws from the same iterator as the outer loop, so each id is written
			// exactly once. A chunk ends when the list runs out or maxInList ids have been
			// written.
			for (int i=1; mciidIter.hasNext() && i<maxInList; i++) {
				sb.append(",");
				sb.append(mciidIter.next());
			}
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * Excludes contexts by routing instance id. Each chunk of up to maxInList ids becomes a
	 * subquery that selects the MCIIDs whose instance column is in that quoted list. With ids
	 * [a,b] and the default limit, the result is ' and MCIID not in (SELECT M1.MCIID FROM ...
	 * WHERE M1.M_CORPORATEPAYMENTS_INSTANCD in ('a','b'))'.
	 */
	private String getRIIDCommaList(List<String> riids) {
		if (riids==null || riids.size()==0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Iterator<String>riidIter = riids.iterator(); riidIter.hasNext(); ) {
			sb.append(" and MCIID not in (");
			sb.append("SELECT M1.MCIID FROM CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.M_CORPORATEPAYMENTS_INSTANCD");
			sb.append(" in (");
			addRiid(sb,riidIter.next());
			for (int i=1; riidIter.hasNext() && i<maxInList; i++) {
				sb.append(",");
				addRiid(sb,riidIter.next());
			}
			// Closes both the inner IN list and the surrounding NOT IN subquery.
			sb.append("))");
		}
		return sb.toString();
	}
	/**
	 * Writes one id as a quoted SQL string literal; for example ab'c becomes 'ab''c'.
	 */
	private void addRiid(StringBuilder sb, String riid) {
		sb.append("'");
		// escape embedded quotes so the id stays a single SQL literal
		sb.append(riid == null ? null : riid.replace("'", "''"));
		sb.append("'");
	}

/**
 * Follows the same pattern as handleOM_OnTimeEventEntry: connect, hand off to the base class, then
 * close in finally. A failed close is rethrown only when completed is true, so it cannot hide an
 * exception from the try block.
 */
protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_ReceiveEXIT(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {

	// Loads the live contexts whose instance id column equals the session id from the event
	// header. The one ? is bound by getQueryWhereClauseParametersIE_ReceiveEXIT. Each row becomes
	// a bean sharing mpm, and if no row matches the list is returned empty.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	// The select list must use the same M1 alias that the FROM and WHERE parts below refer to.
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_ReceiveEXIT", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);
	try {
		// Reads mpm directly, so it relies on the manager having been created earlier, as
		// handleIE_ReceiveEXIT does before delegating. A database failure is wrapped in
		// OMRuntimeException.
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {
 
	// Builds the single bind value for the query: the session id that the XPath below reads from
	// currentEvent's header. A value longer than 256 characters throws StringTooLongException
	// before any SQL runs. A missing value is bound as a VARCHAR-typed SQLNull, so the placeholder
	// still receives a parameter of the right type.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
	 * Builds a new context instead of loading one. The bean gets the lazily created manager, then
	 * metric defaults, then trigger key values from the event. Last, it gets a monitoring context
	 * stamped with the event's creation time, or with a default-constructed XsDateTime if reading
	 * that time throws. Unlike the query helpers, it reads the event parameter rather than
	 * currentEvent.
	 */
	protected BaseCorporatePayments createIE_ReceiveEXIT(EventWrapper event) throws Exception {
		
		CorporatePayments instance = new BeanCorporatePayments(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		// Defaults are applied before triggerKeysIE_ReceiveEXIT, so the key values taken from the
		// event are written after them.
		setMetricDefaults(instance);
		triggerKeysIE_ReceiveEXIT(instance,event);
		// Only this call attaches the new monitoring context to the bean; the null end time and
		// other arguments are passed exactly as shown.
		instance.addMonitoringContext(createTime.getTimestamp(),(Timestamp)null,null,false);
		return instance;
	}
/**
 * Same connect, delegate and close sequence as handleIE_ReceiveEXIT, for the Verify_Transaction
 * entry event.
 */
protected void handleIE_Verify_TransactionENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_Verify_TransactionENTRY(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_Verify_TransactionENTRY(EventWrapper event) throws OMRuntimeException {

	// Same table, live-row filter and header session id match as queryIE_ReceiveEXIT; only the log
	// method name and the parameter helper differ.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Verify_TransactionENTRY", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_Verify_TransactionENTRY(event);
	try {
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_Verify_TransactionENTRY(EventWrapper event) throws OMRuntimeException {
 
	// Same header XPath, 256-character limit and SQLNull fallback as the ReceiveEXIT helper.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
	 * Same construction order as createIE_ReceiveEXIT, with triggerKeysIE_Verify_TransactionENTRY
	 * supplying the key values before the context is added.
	 */
	protected BaseCorporatePayments createIE_Verify_TransactionENTRY(EventWrapper event) throws Exception {
		
		CorporatePayments instance = new BeanCorporatePayments(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_Verify_TransactionENTRY(instance,event);
		instance.addMonitoringContext(createTime.getTimestamp(),(Timestamp)null,null,false);
		return instance;
	}
/**
 * Same connect, delegate and close sequence, for the Verify_Transaction exit event.
 */
protected void handleIE_Verify_TransactionEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_Verify_TransactionEXIT(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_Verify_TransactionEXIT(EventWrapper event) throws OMRuntimeException {

	// Matches on the header session id against live rows, exactly as the ReceiveEXIT query does.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Verify_TransactionEXIT", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_Verify_TransactionEXIT(event);
	try {
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_Verify_TransactionEXIT(EventWrapper event) throws OMRuntimeException {
 
	// Builds the one bind value from the header session id, with the same length check and SQLNull
	// fallback.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
 * Same connect, delegate and close sequence, for the Reply exit event.
 */
protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_ReplyEXIT(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {

	// Same query shape and header session id match, logged under queryIE_ReplyEXIT.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_ReplyEXIT", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);
	try {
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {
 
	// Same header session id extraction as the other EXIT helpers; a value over 256 characters
	// fails before the query runs.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
 * Same connect, delegate and close sequence, for the payment network selection event.
 */
protected void handleIE_Payment_Network_Selection_Event(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_Payment_Network_Selection_Event(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_Payment_Network_Selection_Event(EventWrapper event) throws OMRuntimeException {

	// Same query shape as the other event queries; only the parameter helper differs, and it reads
	// a different part of the event.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Payment_Network_Selection_Event", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_Payment_Network_Selection_Event(event);
	try {
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_Payment_Network_Selection_Event(EventWrapper event) throws OMRuntimeException {
 
	// Unlike the header-based helpers above, this reads the session id from the WBI_SESSION_ID
	// extended data element of the first CommonBaseEvent. The 256-character limit and SQLNull
	// fallback are the same.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
 * Same connect, delegate and close sequence, for the payment approval event.
 */
protected void handleIE_Payment_Approval_Event(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			super.handleIE_Payment_Approval_Event(event, ret);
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
	}	protected Collection<CorporatePayments> queryIE_Payment_Approval_Event(EventWrapper event) throws OMRuntimeException {

	// Same query shape as the selection-event query, bound through the approval event's own
	// parameter helper.
	List<CorporatePayments> instances = new ArrayList<CorporatePayments>();
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 ");
	query.append("M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_CORPORATEPAYMENTS_INSTANCD = ?))");
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Payment_Approval_Event", "SQL="+query);
	List<Object> parms = getQueryWhereClauseParametersIE_Payment_Approval_Event(event);
	try {
		List<MonitorContext> existingMCs =
			mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);
		
		for (MonitorContext mc : existingMCs) {
			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	return instances;
}private List<Object> getQueryWhereClauseParametersIE_Payment_Approval_Event(EventWrapper event) throws OMRuntimeException {
 
	// Reads the session id from the same extended data element as the selection-event helper, with
	// the same length check and null handling.
	List<Object> parameters = new ArrayList<Object>();
	/* Comparison Arg 1
	 * ArgValue  = /cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values
	 * ArgDateType = java.lang.String
	 * XpathReturnType = java.lang.String
	 */
	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()",  "CorporatePaymentsMM 2009-06-30T14:57:01Z",   String.class));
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
	 * Holds the same subquery prefix that getRIIDCommaList writes inline. It ends at the column
	 * name, so whoever uses it must append the comparison.
	 */
	public static final String ROOT_INSTANCE_FINDER = "SELECT M1.MCIID FROM CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.M_CORPORATEPAYMENTS_INSTANCD";
	// limits the number of elements to a IN() construct. if exceeded, it will be looped over.
	public static final String InClauseMaxSizePropertyName="com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";
}
