package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryInquireVdaEcrCoordinatorBP;
import com.ibm.wbimonitor.mc.BaseInquireVdaEcrCoordinatorBP;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Subclass that opens a monitor context database connection around each inbound event handler of
 * the base class. It also builds the per-event lookup queries on one key column and creates the
 * new BeanInquireVdaEcrCoordinatorBP beans for the creating events.
 */
public class EventEntryInquireVdaEcrCoordinatorBP extends
		BaseEventEntryInquireVdaEcrCoordinatorBP {

	// factory support 
	/***** counts how many objects have been created so far*/
	public static int counter = 1;
	/******** each instance shares the same logger */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryInquireVdaEcrCoordinatorBP", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Each instance gets tagged with the entry number to help debugging
	private int entryCount = EventEntryInquireVdaEcrCoordinatorBP.counter++;
	/**
	 * entryCount takes counter before the increment. The first object logs under a name ending
	 * ":1", the second ":2", while all objects share the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryInquireVdaEcrCoordinatorBP:" + entryCount;

	/** BEANVERSION */
	public static final long VERSION = 20090706125716L; 
	
	// The monitor persistent manager used in this class (it is responsible for managing the connection to the monitor context database)
	private MonitorPersistentManager mpm = null;

	/*
	 * Correlation support methods
	 */
	
	// returns the ids of the instances whose key matches the transfer event's current process instance id
	@Override
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// A fresh list is filled from the matching contexts; no match returns an empty list.
		List<Long> ret = new ArrayList<Long> ();
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("EngineeringChangeRequestMModel");
			// retrieve a MC template so that it can be setup to correctly access the MC db
			MonitorContext mcTemplate = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
			// Every query in this class matches instances on this one key column.
			String keyCol = "M_INQUIREVDACRCRDNTRBPNSTNCD";
			// retrieve key value
			String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);
			// One "?" placeholder, bound to the single value in the list passed below. The event
			// value is never spliced into the SQL text.
			String where = "(" + keyCol + "=?)";
			// 1000 is passed as the limit on contexts fetched. The id list keeps the order in
			// which the manager returns the contexts.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
			for (MonitorContext mc : matchingMCs) {
				ret.add(mc.getMciId());
			} 
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Closed in finally, so the connection is released whether the lookup succeeds or
				// throws.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
		return ret;
	}

	// returns the ids of the already transferred instances whose key matches the transfer event's current process instance id
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
		throws OMRuntimeException {
		// Same flow as correlateTransferEventToInstances; only the WHERE clause differs.
		List<Long> ret = new ArrayList<Long> ();
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("EngineeringChangeRequestMModel");
			// retrieve a MC template so that it can be setup to correctly access the MC db
			MonitorContext mcTemplate = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
			String keyCol = "M_INQUIREVDACRCRDNTRBPNSTNCD";
			// retrieve key value
			String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);
			// Same key test as correlateTransferEventToInstances plus TRANSFER_SOURCE is not null.
			// For the same event the ids returned are always a subset of what that method returns.
			String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
			for (MonitorContext mc : matchingMCs) {
				ret.add(mc.getMciId());
			} 
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Closed in finally, as in correlateTransferEventToInstances.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
		return ret;
	}

	/*
	 * Utility support methods
	 */
	
	// returns the MonitorPersistentMgr
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		// The manager is created once per object, on first use. The data-source lookup and the
		// version number are set only in this first call; later calls return the same manager.
		if ( mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}
	
	
	/*
	 * IE_InquireVdaEcrCoordinatorBPENTRY Methods
	 */

	// closure method for the IE_InquireVdaEcrCoordinatorBPENTRY method
	@Override
	protected void handleIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// The connection is opened before delegating to super and closed in finally, so it is
			// released even when super throws.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_InquireVdaEcrCoordinatorBPENTRY(event, ret);
			completed = true;
		} catch (SQLException e) {
			// Both SQLException and NamingException leave this method wrapped in
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// If closing fails, the wrapped SQLException is thrown only after the try block
			// completed, so it never replaces an exception already leaving it.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	// query for the IE_InquireVdaEcrCoordinatorBPENTRY method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_InquireVdaEcrCoordinatorBPENTRY method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_InquireVdaEcrCoordinatorBPENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		// The template's select list uses alias M1, which must match the alias given to the table
		// in the FROM and WHERE clauses appended below.
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// The schema name is appended on its own; the next append supplies the "." that joins it
		// to the table name.
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		// Rows whose READY_FOR_DELETE is not 0 are never returned, so contexts marked for deletion
		// are not matched.
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_InquireVdaEcrCoordinatorBPENTRY", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_InquireVdaEcrCoordinatorBPENTRY(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				// Each matching row becomes its own new bean, and all of them share this object's
				// mpm. No matching rows gives an empty collection, never null.
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_InquireVdaEcrCoordinatorBPENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				// Over-long keys are rejected before any database call. A 256-character id is
				// bound; a 257-character id throws StringTooLongException.
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				// The list always holds exactly one entry, to match the single "?" in the query. A
				// missing id is bound as a VARCHAR SQL null, and in SQL "column = NULL" is never
				// true, so such an event finds no instance.
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	// This method will create a new InquireVdaEcrCoordinatorBP instance to begin Monitoring Context tracking
	@Override
	protected BaseInquireVdaEcrCoordinatorBP createIE_InquireVdaEcrCoordinatorBPENTRY(
			EventWrapper event) throws Exception {
		// The bean gets its manager through getMonitorPersistentMgr, so creation works even if no
		// query has yet run on this object.
		InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		// The steps below must stay in this order. Metric defaults are applied first and the key
		// values from the event afterwards, so the keys are not reset to defaults. The monitoring
		// context is added only once both are in place.
		XsDateTime createTime = null;
		try {	
			// retrieve the event's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// Any failure reading or converting the event's creation time falls back to a
			// default-constructed XsDateTime instead of failing the event.
			createTime = new XsDateTime();
		}
		// set all the persistent metrics into the instance (to their default values)
		setMetricDefaults(instance);
		
		// set the key values from the event
		triggerKeysIE_InquireVdaEcrCoordinatorBPENTRY(instance, event);
	
		// start the monitor context
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false );		

		return instance;
	}

	
	/*
	 * IE_InquireVdaEcrCoordinatorBPEXIT Methods
	 */

	// closure method for the IE_InquireVdaEcrCoordinatorBPEXIT method
	@Override
	protected void handleIE_InquireVdaEcrCoordinatorBPEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Same connect, delegate and close sequence as the ENTRY handler, on the same data
			// source.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_InquireVdaEcrCoordinatorBPEXIT(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// A failure here is thrown only after the try block completed, never in place of its exception.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	// query for the IE_InquireVdaEcrCoordinatorBPEXIT method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_InquireVdaEcrCoordinatorBPEXIT method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_InquireVdaEcrCoordinatorBPEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_InquireVdaEcrCoordinatorBPEXIT", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_InquireVdaEcrCoordinatorBPEXIT(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_InquireVdaEcrCoordinatorBPEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Binds ECSCurrentID as the ENTRY query does, so an entry and an exit event carrying the
		// same ECSCurrentID find the same row.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				// Same 256-character limit as the other key bindings.
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				// A missing id matches no row, as in the ENTRY binding.
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_ReceiveENTRY Methods
	 */

	// closure method for the IE_ReceiveENTRY method
	@Override
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Same connect, delegate and close sequence as the other handlers.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_ReceiveENTRY(event, ret);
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

	// query for the IE_ReceiveENTRY method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_ReceiveENTRY method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_ReceiveENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveENTRY", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Unlike the InquireVdaEcrCoordinatorBP entry and exit queries, which bind ECSCurrentID,
		// this binds the event's ECSParentID against the same key column. An event therefore
		// matches the instance whose key equals its parent id.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	// This method will create a new InquireVdaEcrCoordinatorBP instance to begin Monitoring Context tracking
	@Override
	protected BaseInquireVdaEcrCoordinatorBP createIE_ReceiveENTRY(
			EventWrapper event) throws Exception {
		// Same construction order as createIE_InquireVdaEcrCoordinatorBPENTRY; only the
		// triggerKeys call differs.
		InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {	
			// retrieve the event's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// Falls back to a default XsDateTime when the creation time cannot be read.
			createTime = new XsDateTime();
		}
		// set all the persistent metrics into the instance (to their default values)
		setMetricDefaults(instance);
		
		// set the key values from the event
		triggerKeysIE_ReceiveENTRY(instance, event);
	
		// start the monitor context
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false );		

		return instance;
	}

	
	/*
	 * IE_ReceiveEXIT Methods
	 */

	// closure method for the IE_ReceiveEXIT method
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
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

	// query for the IE_ReceiveEXIT method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_ReceiveEXIT method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Bound from ECSParentID, as in the Receive entry query.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_Inquire_VDA_ECR_HTCREATED Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTCREATED method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			// Same connect, delegate and close sequence as the other handlers.
			super.handleIE_Inquire_VDA_ECR_HTCREATED(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTCREATED method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTCREATED method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTCREATED(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTCREATED", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTCREATED(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTCREATED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Bound from ECSParentID, as in the Receive queries, so human task events find the
		// instance whose key is their parent id.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	// This method will create a new InquireVdaEcrCoordinatorBP instance to begin Monitoring Context tracking
	@Override
	protected BaseInquireVdaEcrCoordinatorBP createIE_Inquire_VDA_ECR_HTCREATED(
			EventWrapper event) throws Exception {
		// Same construction order as the other create methods: defaults, then keys, then the
		// monitoring context.
		InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {	
			// retrieve the event's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// A creation time that cannot be read does not stop the instance from being created.
			createTime = new XsDateTime();
		}
		// set all the persistent metrics into the instance (to their default values)
		setMetricDefaults(instance);
		
		// set the key values from the event
		triggerKeysIE_Inquire_VDA_ECR_HTCREATED(instance, event);
	
		// start the monitor context
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false );		

		return instance;
	}

	
	/*
	 * IE_Inquire_VDA_ECR_HTEXIT Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTEXIT method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_Inquire_VDA_ECR_HTEXIT(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTEXIT method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTEXIT method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTEXIT", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTEXIT(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding; null becomes a VARCHAR SQL null and matches nothing.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_Inquire_VDA_ECR_HTFAILED Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTFAILED method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTFAILED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_Inquire_VDA_ECR_HTFAILED(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTFAILED method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTFAILED method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTFAILED(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTFAILED", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTFAILED(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTFAILED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding with the same 256-character limit.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_Inquire_VDA_ECR_HTEXPIRED Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTEXPIRED method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTEXPIRED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_Inquire_VDA_ECR_HTEXPIRED(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTEXPIRED method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTEXPIRED method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTEXPIRED(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTEXPIRED", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTEXPIRED(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTEXPIRED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding; a 257-character id throws before the query runs.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_Inquire_VDA_ECR_HTSTOPPED Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTSTOPPED method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTSTOPPED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_Inquire_VDA_ECR_HTSTOPPED(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTSTOPPED method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTSTOPPED method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTSTOPPED(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTSTOPPED", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTSTOPPED(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTSTOPPED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding, one value for the single placeholder.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_Inquire_VDA_ECR_HTTERMINATED Methods
	 */

	// closure method for the IE_Inquire_VDA_ECR_HTTERMINATED method
	@Override
	protected void handleIE_Inquire_VDA_ECR_HTTERMINATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_Inquire_VDA_ECR_HTTERMINATED(event, ret);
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

	// query for the IE_Inquire_VDA_ECR_HTTERMINATED method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_Inquire_VDA_ECR_HTTERMINATED method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTTERMINATED(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Inquire_VDA_ECR_HTTERMINATED", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTTERMINATED(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_Inquire_VDA_ECR_HTTERMINATED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding; null becomes a VARCHAR SQL null.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	/*
	 * IE_ReplyENTRY Methods
	 */

	// closure method for the IE_ReplyENTRY method
	@Override
	protected void handleIE_ReplyENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
			super.handleIE_ReplyENTRY(event, ret);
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

	// query for the IE_ReplyENTRY method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_ReplyENTRY method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_ReplyENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyENTRY", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_ReplyENTRY(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Reply events also correlate by ECSParentID, like Receive events.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
	// This method will create a new InquireVdaEcrCoordinatorBP instance to begin Monitoring Context tracking
	@Override
	protected BaseInquireVdaEcrCoordinatorBP createIE_ReplyENTRY(
			EventWrapper event) throws Exception {
		// Same construction order as the other create methods; only triggerKeysIE_ReplyENTRY
		// differs.
		InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {	
			// retrieve the event's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		// set all the persistent metrics into the instance (to their default values)
		setMetricDefaults(instance);
		
		// set the key values from the event
		triggerKeysIE_ReplyENTRY(instance, event);
	
		// start the monitor context
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false );		

		return instance;
	}

	
	/*
	 * IE_ReplyEXIT Methods
	 */

	// closure method for the IE_ReplyEXIT method
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connection opened before super and released in finally.
			getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");	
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

	// query for the IE_ReplyEXIT method.
	// This method will query which InquireVdaEcrCoordinatorBP instances can be hit by the 
	// IE_ReplyEXIT method
	@Override
	protected Collection<InquireVdaEcrCoordinatorBP> queryIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<InquireVdaEcrCoordinatorBP> instances = new ArrayList<InquireVdaEcrCoordinatorBP>();
		
		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanInquireVdaEcrCoordinatorBP.getMonitorContextTemplate();
		// build query
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL");
		query.append(".MCT_NQRVDCRCRDN_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_INQUIREVDACRCRDNTRBPNSTNCD = ?)");
		// trace the SQL if FINER is enabled
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL=" + query);
		}
		
		// need to bind data to the SQL query
		List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(
				event);

		try {
			// execute the query and create the corresponding instances
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(),parms);
			for ( MonitorContext mc : existingMCs ) {
				InquireVdaEcrCoordinatorBP instance = new BeanInquireVdaEcrCoordinatorBP(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	// returns the data to bind to the preceding query 
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// ECSParentID binding, as in the Reply entry query.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if ( xsVal1 != null ) {
				if ( xsVal1.toString().length() > 256 ) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add( new String (xsVal1.toString()));
			} else { // need to convert null to SQLNULL
				parameters.add((new SQLNull(Types.VARCHAR)));				
			}		
		return parameters;
	}
	
}
