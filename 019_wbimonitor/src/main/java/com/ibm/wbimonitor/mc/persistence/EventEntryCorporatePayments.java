/*
 * Loads and creates the persisted monitoring contexts for the corporate payments model and wraps
 * each one in a bean for the inherited event handling. Each handle method gets the lazily built
 * MonitorPersistentManager, connects it to the data source, delegates to super, and closes the
 * connection in a finally block. The query methods then use that same mpm field directly, so they
 * rely on it having been built and connected first. Event queries pick rows that are not marked
 * for deletion and whose instance id equals a session id read from currentEvent, bound as the only
 * parameter. The time-based query instead picks due rows by trigger time, excludes the given root
 * ids and context ids, and stops at a configured limit; every bean it returns or creates shares
 * this object's manager.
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryCorporatePayments extends BaseEventEntryCorporatePayments {

	    /**
	     * Shared by all instances. Each construction reads the current value and then increments
	     * it, so the first instance gets entryCount 1 and leaves counter at 2.
	     */
	    public static int counter = 1;

	    /**
	     * Sequence number for this instance, taken from counter and appended to LOGGER_NAME so
	     * that trace lines from different instances can be told apart.
	     */
	    private int entryCount = counter++;
	    /**
	     * Passed to logp as the source-class argument. All logging goes through the one static
	     * logger below, not through a logger of this name.
	     */
	    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.EventEntryCorporatePayments:" + entryCount;
	    /**
	     * Single logger for all instances, tied to the runtime message bundle named by the second
	     * argument.
	     */
	    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.EventEntryCorporatePayments",
	    		"com.ibm.wbimonitor.server.common.runtimeMessages");

	    /**
	     * Stamped onto the manager through setVersionNumber when getMonitorPersistentMgr first
	     * builds it.
	     */
	    public static final long VERSION = 20090630145701L;
	    /**
	     * Stays null until getMonitorPersistentMgr runs and is then reused for the life of this
	     * object. The query methods read this field directly and do not go through the getter.
	     */
	    private MonitorPersistentManager mpm = null;

	    /**
	     * Ends at the column name with no operator. queryOM_OnTimeEventEntry appends " in (", a
	     * quoted id list and two closing parentheses to turn it into a complete subquery.
	     */
	    public static final String ROOT_INSTANCE_FINDER = "SELECT M1.MCIID FROM CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.M_CORPORATEPAYMENTS_INSTANCD";

	    /**
	     * Builds the manager on first use: it creates it, looks up its data source and sets
	     * VERSION. Later calls return the same object and skip the lookup. A NamingException from
	     * the lookup goes back to the caller, and the handle methods wrap it.
	     */
	    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
	    	if ( mpm == null ) {
	    		mpm = new MonitorPersistentManager();
	    		mpm.lookupDataSource();
	    		mpm.setVersionNumber(VERSION);
	    	}
	        return mpm;
	    }

	    /**
	     * Finds the instances whose time based trigger is due, excluding the given roots and contexts.
	     */
	    @Override
	    @SuppressWarnings("unchecked")
		protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciidList) throws OMRuntimeException {
		        String METHOD = "queryOM_OnTimeEventEntry";

		        Collection<CorporatePayments> instances = new ArrayList<CorporatePayments>();

		        // Passed to findLimitedMonitorContext, so one call loads at most this many
		        // contexts even when more rows are due.
		        long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
		        ArrayList<Object> parameters = new ArrayList<Object>();
		        XsDateTime currentTime = null;
		        // The cutoff comes from currentEvent's creation time, not from the event
		        // parameter. If that conversion throws, a default-constructed XsDateTime is used
		        // instead.
		        try {
		            currentTime = new XsDateTime(currentEvent.getCreationTime());
		        } catch (Exception e) {
		            currentTime = new XsDateTime();
		        }
		        Timestamp ts = currentTime.getTimestamp();

		        // Used only in the trace message below. The query call takes the context template
		        // and the where text, not this string.
		        String from = "CORPORATEPAYMENTSMM.METRICS_T ";
		        
		        // The clause always holds exactly one placeholder, the trigger-time test, so
		        // parameters ends up with exactly one Timestamp. The id lists added below are
		        // written into the text as literals and are not bound.
		        StringBuilder where = new StringBuilder();

		        where.append(" READY_FOR_DELETE = 0 and ( ");

		        where.append("NE_REPLY_EXIT_TRIGGER_1 <= ? ");
		        // Fills the "?" appended just above, so a row counts as due when its trigger time
		        // is at or before ts.
		        parameters.add(ts);

		        where.append(") ");

		        // A null or empty list adds nothing, which also avoids an invalid empty "in ()".
		        // For example, rootList ["a", "b'c"] appends "and MCIID not in (SELECT M1.MCIID
		        // FROM ... WHERE M1.M_CORPORATEPAYMENTS_INSTANCD in ('a','b''c'))".
		        if (rootList != null && rootList.size() > 0) {
		        	where.append("and MCIID not in (");
		        	where.append(ROOT_INSTANCE_FINDER);
		        	where.append(" in (");
		        	where.append(getRIIDCommaList(rootList));
		        	where.append("))");
		        }

		        // Same skip on a null or empty list. For example, mciidList [3, 4] appends " and
		        // MCIID not in (3,4)", which leaves those contexts out directly by id.
		        if (mciidList != null && mciidList.size() > 0) {
		        	where.append(" and MCIID not in ");
		        	where.append("(");
		        	where.append(getMCIIDCommaList(mciidList));
		        	where.append(")");
		        }

		        // The check keeps the string concatenation from running unless FINER tracing is
		        // enabled.
		        if (logger.isLoggable(WsLevel.FINER)) {
		        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " from=" + from + " where=" + where);
		        }
		        try {
		            // Runs on the mpm field, which must already be built and connected.
		            // handleOM_OnTimeEventEntry does both before it delegates to super.
		            List existingMCs = mpm.findLimitedMonitorContext(BeanCorporatePayments.getMonitorContextTemplate(),
		                                                             where.toString(), parameters, limit);

		            Iterator iterator = existingMCs.iterator();
		            while (iterator.hasNext()) {
		                MonitorContext mc = (MonitorContext)iterator.next();
		                // Each loaded context becomes a new bean that is given this object's
		                // manager, so every returned instance works through the same manager.
		                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	     * Opens the data source connection around the inherited handling and closes it afterwards.
	     */
	    @Override
	    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long>mciidList,
	            IEDefinitionProcessingResult ret) throws OMRuntimeException {
	    	
	    	// Becomes true only after super returns normally. The finally block uses it to decide
	    	// whether a failure while closing should be thrown.
	    	boolean completed = false;
	    	try {
	    		// Connects the lazily built manager to the named data source before the inherited
	    		// handling starts. A failed lookup arrives as NamingException and a failed connect
	    		// as SQLException, and the catches below wrap both.
	    		getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
	    		super.handleOM_OnTimeEventEntry(event, rootList, mciidList, ret);
	    		completed = true;
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} finally {
				// Runs even when super throws, so the connection opened above is released. If
				// closing fails, its exception never replaces an exception thrown from the try block.
				try {
					mpm.closeDataSourceConnection();
				} catch (SQLException e) {
					if (completed)
						throw new OMRuntimeException(e);
				}
			} 
	    }
	    /**
	     * Joins ids with commas and no spaces for an SQL IN list. For example, [3, 4, 9] gives
	     * "3,4,9", a single id gives just that id, null or empty gives "", and a null element
	     * appears as the text null.
	     */
	    private String getMCIIDCommaList(List<Long> mciids ) {
	    	if ( mciids == null || mciids.size() == 0 ) {
	    		return "";
	    	}
	    	StringBuilder sb = new StringBuilder();
	    	// The first element is written before the loop so that commas go only between items.
	    	// subList(1, size) is empty when the list has a single element.
	    	sb.append(mciids.get(0));
	    	for ( Long mciid : mciids.subList(1, mciids.size() ) ) {
	    		sb.append(",");
	    		sb.append(mciid);
	    	}
	    	return sb.toString();
	    }
	    // Quoted SQL literals; embedded single quotes are doubled
	    private String getRIIDCommaList(List<String> rootList ) {
	    	if ( rootList == null || rootList.size() == 0 ) {
	    		return "";
	    	}
	    	StringBuilder sb = new StringBuilder();
	    	sb.append("'");
	    	// String.valueOf writes a null id as the quoted literal 'null'. For example, ["x",
	    	// "o'k"] gives 'x','o''k'.
	    	sb.append(String.valueOf(rootList.get(0)).replace("'", "''"));
	    	sb.append("'");
	    	for ( String riid : rootList.subList(1, rootList.size() ) ) {
	    		sb.append(",");
	    		sb.append("'");
	    		sb.append(String.valueOf(riid).replace("'", "''"));
	    		sb.append("'");
	    	}
	    	return sb.toString();
	    }
		
	/**
	 * Follows the same connect, delegate and close pattern as handleOM_OnTimeEventEntry. The
	 * connection is released even when super throws, and a failure while closing is thrown only
	 * when no other exception is already on its way out.
	 */
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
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
	}

	/**
	 * Loads every context not marked for deletion whose instance id equals the current session id
	 * and wraps each one in a bean that shares this object's manager. An empty list means nothing
	 * matched.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        // The select list uses alias M1, which must match the alias given to the table in the FROM
        // text below.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Holds exactly one placeholder, which is filled by the single entry from
        // getQueryWhereClauseParametersIE_ReceiveEXIT.
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL=" + query);
        }

        // Parameters are built before any SQL runs, so an oversized session id stops the query
        // with StringTooLongException.
        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);

        try {
            // Uses the mpm field, so handleIE_ReceiveEXIT must have built and connected it first.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Builds the one-entry parameter list from the session id in currentEvent's event header data,
	 * the same path that the ReceiveEXIT and Verify_Transaction helpers read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            // Anything longer than 256 characters is rejected: 256 characters pass, and 257 throw
            // StringTooLongException labelled "<non metric>".
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            // A missing session id still adds one entry, a typed VARCHAR null marker, so the list
            // stays matched to the single placeholder.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Builds a fresh bean for a new context. Unlike the query hooks, it gets the manager through
     * getMonitorPersistentMgr, so it does not depend on mpm having been built already.
     */
    @Override
	protected BaseCorporatePayments createIE_ReceiveEXIT(EventWrapper event) throws Exception { 

			CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

	        XsDateTime createTime = null;
	        try {
	            // The timestamp comes from the event parameter's creation time. If that fails, it
	            // falls back to a default-constructed XsDateTime.
	            createTime = new XsDateTime(event.getCreationTime());
	        } catch (Exception e) {
	            createTime = new XsDateTime();
	        }

	        // Runs in a fixed order: metric defaults first, then the trigger keys from the event,
	        // and only then is the context added with the creation timestamp, two null arguments
	        // and false.
	        setMetricDefaults(instance);
	        triggerKeysIE_ReceiveEXIT(instance, event);
	        instance.addMonitoringContext(createTime.getTimestamp(),
	                                      null,
	                                      null,
	                                      false);
	        return instance;
	    }

	/**
	 * Uses the same connection pattern as handleIE_ReceiveEXIT. NamingException and SQLException
	 * from connecting are wrapped, and a failure while closing is thrown only after super has
	 * completed normally.
	 */
	@Override
	protected void handleIE_Verify_TransactionENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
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
	}

	/**
	 * Matches queryIE_ReceiveEXIT, with the same table, filter and single placeholder. Only the
	 * parameter helper and the method name in the trace differ.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_Verify_TransactionENTRY(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_TransactionENTRY", "SQL=" + query);
        }

        // Can throw StringTooLongException here, before the manager is used.
        List<Object> parms = getQueryWhereClauseParametersIE_Verify_TransactionENTRY(event);

        try {
            // Needs mpm to be built and connected already, as handleIE_Verify_TransactionENTRY
            // does before calling super.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Reads the session id from the event header data of currentEvent. The 256-character limit and
	 * the null-marker handling are the same as in the ReceiveEXIT helper.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Verify_TransactionENTRY(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }

    /**
     * Same construction order as createIE_ReceiveEXIT, except that the trigger keys come from
     * triggerKeysIE_Verify_TransactionENTRY.
     */
    @Override
	protected BaseCorporatePayments createIE_Verify_TransactionENTRY(EventWrapper event) throws Exception { 

    		CorporatePayments instance = new BeanCorporatePayments(getConfig());
			instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

	        XsDateTime createTime = null;
	        try {
	            createTime = new XsDateTime(event.getCreationTime());
	        } catch (Exception e) {
	            createTime = new XsDateTime();
	        }

	        // Defaults are applied before the trigger keys, and the context is added last.
	        setMetricDefaults(instance);
	        triggerKeysIE_Verify_TransactionENTRY(instance, event);
	        instance.addMonitoringContext(createTime.getTimestamp(),
	                                      null,
	                                      null,
	                                      false);
	        return instance;
	    }
	/**
	 * Opens the connection, runs the inherited handling and always closes afterwards. A failure
	 * while closing counts only when completed is true.
	 */
	@Override
	protected void handleIE_Verify_TransactionEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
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
	}

	/**
	 * Selects contexts that are not marked for deletion by session id and returns them as beans
	 * that share this object's manager.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_Verify_TransactionEXIT(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_TransactionEXIT", "SQL=" + query);
        }

        // Holds one value for the single "?". Over 256 characters, it throws before the query
        // runs.
        List<Object> parms = getQueryWhereClauseParametersIE_Verify_TransactionEXIT(event);

        try {
            // Relies on handleIE_Verify_TransactionEXIT having set up mpm.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Uses the same header path and rules as the other header-based helpers: more than 256
	 * characters throws, and an absent value becomes a VARCHAR null marker.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Verify_TransactionEXIT(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }

	/**
	 * Wraps the inherited ReplyEXIT handling in connect and close. Here completed only controls
	 * whether a failure while closing is thrown.
	 */
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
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
	}

	/**
	 * Uses the same select and filter as the other event queries and binds the session id returned
	 * by getQueryWhereClauseParametersIE_ReplyEXIT.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);

        try {
            // The mpm field must already be connected, which handleIE_ReplyEXIT arranges before it
            // delegates.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Takes the session id from currentEvent's header data, following the 256-character and null
	 * rules shared by these helpers.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }

	/**
	 * Wraps the inherited handling for this event in the same connect, delegate and close sequence
	 * as the other handle methods.
	 */
	@Override
	protected void handleIE_Payment_Network_Selection_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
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
	}

	/**
	 * Same query shape as the other event queries. The match value comes from a different place in
	 * the event; see its parameter helper.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_Payment_Network_Selection_Event(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Payment_Network_Selection_Event", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_Payment_Network_Selection_Event(event);

        try {
            // Needs mpm built and connected, as handleIE_Payment_Network_Selection_Event does
            // first.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Unlike the header-based helpers, this one reads the session id from the extended data
	 * element named WBI_SESSION_ID on the first CommonBaseEvent of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Payment_Network_Selection_Event(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            // Uses the same 256-character limit: a longer value throws StringTooLongException
            // before the query runs.
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }

	/**
	 * Uses the same connection wrapping as the other handle methods. The connection is released
	 * whether super succeeds or throws.
	 */
	@Override
	protected void handleIE_Payment_Approval_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	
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
	}

	/**
	 * Selects contexts that are not marked for deletion by session id. The value is taken from the
	 * extended data element, the same place the network selection query uses.
	 */
	@Override
	protected Collection<CorporatePayments> queryIE_Payment_Approval_Event(EventWrapper event) throws OMRuntimeException {

        List<CorporatePayments> instances = new ArrayList<CorporatePayments>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanCorporatePayments.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("CORPORATEPAYMENTSMM.MCT_CRPRTPYMNTS_20090630145701 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CORPORATEPAYMENTS_INSTANCD = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Payment_Approval_Event", "SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_Payment_Approval_Event(event);

        try {
            // Relies on handleIE_Payment_Approval_Event having built and connected mpm.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
            		(short) 0,
                                                                        query.toString(), parms);
            for (MonitorContext mc: existingMCs) {
                CorporatePayments instance = new BeanCorporatePayments(getConfig());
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
	 * Reads WBI_SESSION_ID from the extended data elements of the first CommonBaseEvent, like the
	 * network selection helper, and returns exactly one entry: the id or a VARCHAR null marker.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Payment_Approval_Event(EventWrapper event) throws OMRuntimeException {

        List<Object> parameters = new ArrayList<Object>();

        XsString sessionId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        if (sessionId != null) {
            if (sessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", sessionId.toString());
            }
            parameters.add(new String(sessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }
}
