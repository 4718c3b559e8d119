/*
 * Matches incoming events to stored monitoring-context rows of one monitor model and runs the base
 * class's event handlers inside a data-source connection. Each handleIE_ override opens the
 * connection through the lazily created MonitorPersistentManager in mpm, delegates to the
 * superclass, and closes the connection in a finally block. The four query methods run the same
 * SELECT over one fixed table, filtered to live rows by a key column. They bind one value read
 * from the event header and wrap each returned context in a new BeanDynamic_Order_Fulfillment that
 * shares mpm. The two correlate methods return the MCI ids of contexts whose key equals the
 * event's ECSCurrentID, one of them keeping only rows with TRANSFER_SOURCE set. Creation builds a
 * fresh bean, applies metric defaults and trigger keys, then adds its monitoring context stamped
 * with the event's creation time.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment;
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

public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment 
{

	/**
	 * Counts created instances so that each one gets its own logger name suffix.
	 */
	public static int counter = 1;
	/**
	 * The initializer reads the shared counter and then increments it, so the first instance gets
	 * 1 and leaves counter at 2, and the second gets 2. The increment is not synchronized.
	 */
	private int entryCount = EventEntryDynamic_Order_Fulfillment.counter++;
	/**
	 * Per-instance source name passed to logp, so FINER SQL traces can be told apart by the entry
	 * number suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:"+entryCount;
	/**
	 * One static logger serves all instances; its message bundle is the common runtime messages
	 * bundle.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stamped onto the persistent manager in getMonitorPersistentMgr, and matches the version
	 * suffix in the table name used by the query SQL.
	 */
	public static final long VERSION = 20100324113935L;
	/**
	 * Stays null until getMonitorPersistentMgr first runs. After that this one manager holds the
	 * connection state for every method here and is handed to every bean this class creates.
	 */
	private MonitorPersistentManager mpm=null;

	@Override
	@SuppressWarnings("unchecked")
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		
		// Stays empty, and is returned empty, when no context matches the event's ECSCurrentID.
		List<Long> ret = new ArrayList<Long>();
		
		// Becomes true only after every id is collected, so the finally block can tell a clean run
		// from one already failing.
		boolean completed = false;
		try {
			
			// Obtaining the manager here also guarantees mpm is non-null for the direct mpm calls
			// below and for the close in finally.
			getMonitorPersistentMgr().connectToDataSource("DynamicOrderFulfillmentMM");

			MonitorContext mcTemplate = 
				BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
			
			String keyCol = "M_DYNAMIC_ORDRFLFLLMNTNSTNCD";
			String processInstanceID = null;
			// Reads the ECSCurrentID text from the cached event as a String. This becomes the only
			// bind value of the WHERE clause.
			processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
			
			String where = "("+keyCol+"=?)";
			// Passes 1000 as the row limit, so at most that many matching contexts come back. Each
			// one's MCI id is copied into ret in the order returned.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[]{processInstanceID}), 1000);

			Iterator<MonitorContext> iterator = matchingMCs.iterator();
			while (iterator.hasNext()) {
				MonitorContext mc = iterator.next();
				ret.add(mc.getMciId());
			}
			completed = true;
			
		} catch (SQLException e) {
			// Both checked failures, database and JNDI lookup, are rethrown wrapped as the
			// unchecked OMRuntimeException the method declares.
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		}finally{
			try {
				// Runs on both success and failure, so the connection opened above is released
				// whichever way the try block exits.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// An exception thrown while closing never replaces an exception already leaving the try
				// block.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		return ret;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException  {
		
		List<Long> ret = new ArrayList<Long>();
		
		boolean completed = false;
		try {
			
			getMonitorPersistentMgr().connectToDataSource("DynamicOrderFulfillmentMM");
			
			MonitorContext mcTemplate = 
				BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
			
			String keyCol = "M_DYNAMIC_ORDRFLFLLMNTNSTNCD";
			String processInstanceID = null;
			processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
			
			// Same key match as correlateTransferEventToInstances, narrowed to rows whose
			// TRANSFER_SOURCE column holds a value.
			String where = "("+keyCol+"=?) and (TRANSFER_SOURCE is not null)";
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[]{processInstanceID}), 1000);

			Iterator<MonitorContext> iterator = matchingMCs.iterator();
			while (iterator.hasNext()) {
				MonitorContext mc = iterator.next();
				ret.add(mc.getMciId());
			}
			// Same completion flag as in the method above, guarding the close failure in finally.
			completed = true;

		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		}finally{
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		return ret;
	}
	
	
	
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException{
		
		// Built once per instance. The data source is looked up and the version is set before the
		// manager is first returned, so later callers get a ready manager.
		if(mpm==null){
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}
	
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentENTRY(EventWrapper ev, IEDefinitionProcessingResult result) throws OMRuntimeException {
		boolean completed = false;
		try {
			// The connection stays open for the whole superclass handler, including any query or
			// create callbacks it makes into this class.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			// Runs only after the connection is open. If the open fails, control goes straight to
			// the catch blocks and finally.
			super.handleIE_Dynamic_Order_FulfillmentENTRY(ev, result);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// When the handler itself threw, a close failure is dropped here, so the handler's
				// exception is the one that propagates.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Queries existing instances for the entry into state IE_Dynamic_Order_FulfillmentENTRY
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentENTRY(EventWrapper eventWrapper)
			throws OMRuntimeException {
		// This gathers the existing instances that meet the given query
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		// Builds the SELECT text by hand around the template's column list, so the column order
		// matches what findMonitorContextByMCView expects.
		StringBuilder sql = new StringBuilder("SELECT ");

		MonitorContext mcTemplate = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		// Column list generated by the template, prefixed with the alias M1 used in FROM and
		// WHERE.
		sql.append(mcTemplate.getSelectList("M1"));
		sql.append(" FROM ");
		sql.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 ");
		// READY_FOR_DELETE = 0 skips rows already marked for deletion. The single placeholder is
		// bound from the one-element list built below.
		sql.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentENTRY", "SQL="+sql.toString());
		}
		// Built before the try, so a StringTooLongException from the parameter builder leaves this
		// method unwrapped.
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentENTRY(eventWrapper);
		try {
			// mpm is used directly, so this depends on getMonitorPersistentMgr having already run
			// on this instance.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(mcTemplate,
					(short) 0,
					sql.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				// Each wrapped context gets its own bean that shares mpm, so later reads and
				// writes by the bean use the same connection.
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Returns exactly one bind value, either the event's ECSCurrentID string or a typed SQL null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentENTRY(EventWrapper eventWrapper)
			throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

{
	// The PreservingNull conversion keeps an absent value as null, which selects the SQLNull
	// branch below.
	XsString nodeVal_1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
	if(nodeVal_1!=null) {
		// Anything over 256 characters is rejected before querying. A 257-character id throws
		// StringTooLongException, reported under the label "<non metric>".
		if (nodeVal_1.toString().length() > 256) {			
			throw new StringTooLongException("<non metric>", nodeVal_1.toString());
		}
		parameters.add(new String(nodeVal_1.toString()));
	} else {
		// A VARCHAR-typed null still fills the placeholder. Under SQL rules, "column = NULL" is
		// never true, so no rows match.
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
}
		return parameters;
	}

	/**
	 * Creates a new instance of Dynamic_Order_Fulfillment for the entry into IE_Dynamic_Order_FulfillmentENTRY
	 */
	@Override
	protected BaseDynamic_Order_Fulfillment createIE_Dynamic_Order_FulfillmentENTRY(EventWrapper eventWrapper) 
		throws Exception {

		// The bean gets the same configuration as query results but no stored context until
		// addMonitoringContext below.
		Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());

		// Goes through getMonitorPersistentMgr rather than reading mpm directly, so creation works
		// even when mpm has not been set up yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		XsDateTime createTime = null;
		try {
			// The event's creation time becomes the new context's timestamp. Any failure reading
			// or converting it is caught below.
			createTime = new XsDateTime(eventWrapper.getCreationTime()); 
		} catch (Exception e) {
			// Falls back to a default-constructed XsDateTime so a bad or missing creation time
			// does not stop instance creation.
			createTime = new XsDateTime(); 
		}

		// Set defaults for instance metrics at creation.
		setMetricDefaults(instance);

		// Set triggering key values.
		triggerKeysIE_Dynamic_Order_FulfillmentENTRY (instance, eventWrapper);

		// Added only after defaults and trigger keys are set on the bean. The timestamp comes from
		// createTime above.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		return instance;
	}

	@Override
	protected void handleIE_Dynamic_Order_FulfillmentEXIT(EventWrapper ev, IEDefinitionProcessingResult result) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Same connect, delegate and close sequence as the ENTRY handler, wrapped around the
			// superclass EXIT handler.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Dynamic_Order_FulfillmentEXIT(ev, result);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Queries existing instances for the entry into state IE_Dynamic_Order_FulfillmentEXIT
	 */ 
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentEXIT(EventWrapper eventWrapper)
			throws OMRuntimeException {
		// This gathers the existing instances that meet the given query
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		StringBuilder sql = new StringBuilder("SELECT ");

		MonitorContext mcTemplate = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		sql.append(mcTemplate.getSelectList("M1"));
		sql.append(" FROM ");
		sql.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 ");
		// Same table and key filter as the ENTRY query. Only the logged method name and the
		// parameter builder differ.
		sql.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentEXIT", "SQL="+sql.toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentEXIT(eventWrapper);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(mcTemplate,
					(short) 0,
					sql.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentEXIT(EventWrapper eventWrapper)
			throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

{
	// Reads ECSCurrentID and applies the same 256-character limit and null handling as the ENTRY
	// parameters.
	XsString nodeVal_1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
	if(nodeVal_1!=null) {
		if (nodeVal_1.toString().length() > 256) {			
			throw new StringTooLongException("<non metric>", nodeVal_1.toString());
		}
		parameters.add(new String(nodeVal_1.toString()));
	} else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
}
		return parameters;
	}
	
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentWI_CREATED(EventWrapper ev, IEDefinitionProcessingResult result) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Same connection wrapping as the other handlers, here around the superclass
			// WI_CREATED handler.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Dynamic_Order_FulfillmentWI_CREATED(ev, result);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Queries existing instances for the entry into state IE_Dynamic_Order_FulfillmentWI_CREATED
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentWI_CREATED(EventWrapper eventWrapper)
			throws OMRuntimeException {
		// This gathers the existing instances that meet the given query
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		StringBuilder sql = new StringBuilder("SELECT ");

		MonitorContext mcTemplate = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		sql.append(mcTemplate.getSelectList("M1"));
		sql.append(" FROM ");
		sql.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 ");
		// Identical WHERE clause to the ENTRY and EXIT queries, with one key-column placeholder.
		sql.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentWI_CREATED", "SQL="+sql.toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentWI_CREATED(eventWrapper);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(mcTemplate,
					(short) 0,
					sql.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentWI_CREATED(EventWrapper eventWrapper)
			throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

{
	// Same ECSCurrentID extraction as the ENTRY and EXIT builders, so all three states match on
	// the event's own id.
	XsString nodeVal_1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
	if(nodeVal_1!=null) {
		if (nodeVal_1.toString().length() > 256) {			
			throw new StringTooLongException("<non metric>", nodeVal_1.toString());
		}
		parameters.add(new String(nodeVal_1.toString()));
	} else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
}
		return parameters;
	}
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentENTRY2(EventWrapper ev, IEDefinitionProcessingResult result) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Same connection wrapping again, here around the superclass ENTRY2 handler.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Dynamic_Order_FulfillmentENTRY2(ev, result);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Queries existing instances for the entry into state IE_Dynamic_Order_FulfillmentENTRY2
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentENTRY2(EventWrapper eventWrapper)
			throws OMRuntimeException {
		// This gathers the existing instances that meet the given query
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		StringBuilder sql = new StringBuilder("SELECT ");

		MonitorContext mcTemplate = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		sql.append(mcTemplate.getSelectList("M1"));
		sql.append(" FROM ");
		sql.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 ");
		// Same key column as the other queries. What differs is the value bound to it by the
		// builder below.
		sql.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentENTRY2", "SQL="+sql.toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentENTRY2(eventWrapper);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(mcTemplate,
					(short) 0,
					sql.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentENTRY2(EventWrapper eventWrapper)
			throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

{
	// Unlike the other three builders, this one reads ECSParentID. It matches contexts whose key
	// equals the event's parent id rather than its own id.
	XsString nodeVal_1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
	if(nodeVal_1!=null) {
		if (nodeVal_1.toString().length() > 256) {			
			throw new StringTooLongException("<non metric>", nodeVal_1.toString());
		}
		parameters.add(new String(nodeVal_1.toString()));
	} else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
}
		return parameters;
	}
}
