/*
 * Keeps the state of two KPI triggers in one trigger table through a MonitorPersistentManager. It
 * stores a next-evaluation timestamp for the DigitalTV and Phone fulfilled-orders triggers and a
 * last-evaluation flag, held as 1 or 0, for the Phone trigger. Getters read a field by its field
 * name and JDBC column and turn a missing value into a fixed default. Setters convert the Xs value
 * to a JDBC value and update the field. Create methods read first and add the field only when
 * nothing is found. Every SQLException is logged at FINE and rethrown wrapped in
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own class name rather
	 * than this one's.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * One logger is shared by every instance; the second argument names the resource bundle the
	 * logger uses to localize messages.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
                "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every getter, setter and create method calls through this manager, and nothing here assigns
	 * it, so it must refer to a manager before any of them runs or the call fails with a
	 * NullPointerException.
	 */
	private MonitorPersistentManager mpm = null;
	
	////////////////////////////////////////////////////////////////////////////
	// Method: getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public XsDateTime getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger()
			throws OMRuntimeException {
		// Used only as the source-method name in the log records this method writes.
		final String METHOD = "getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger()";
		// The isLoggable guard avoids building log text when FINER is off; the same pattern
		// surrounds every log call below.
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// NE_DGTLTVFLFLLDRDRSPRC_1 == TRIGGER_NEXT_EVALUATION
		// To be used when we are checking when the trigger for this KPI should
		// next evaluate for a change of state.
		XsDateTime ret = null;
		try {

			// Reads the TRIGGER_NEXT_EVALUATION column stored under this field name; a null result
			// means no timestamp is available.
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey(
					/* fieldName */"NE_DGTLTVFLFLLDRDRSPRC_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");

			// A missing timestamp becomes an XsDateTime built from integer 0 and a zero duration,
			// so callers always get a non-null value; the create method treats the same null as
			// "not yet stored" instead.
			if (value == null) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				// A stored timestamp is wrapped as it is, with no rounding or offset applied here.
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			// Only the exception text is logged, and only at FINE; the SQLException itself goes on
			// inside the OMRuntimeException below.
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());

			// Wraps the SQL failure, so callers deal only with the OMRuntimeException that this
			// method declares.
			throw new OMRuntimeException(sql);
		}

		// Logs the string form of the value being returned, which is the zero default when nothing
		// was stored.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					new StringBuilder().append("Found NE_DGTLTVFLFLLDRDRSPRC_1 value=")
							.append(ret).toString());

		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

		return ret;
	};

	////////////////////////////////////////////////////////////////////////////
	// Method: setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger(
			XsDateTime time) throws OMRuntimeException {
		// Sets this trigger's next-evaluation time by overwriting the stored field, unlike the
		// create method, which writes only when nothing is stored.
		final String METHOD = "setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// NE_DGTLTVFLFLLDRDRSPRC_1 == TRIGGER_NEXT_EVALUATION
		// To be used when we are checking when the trigger for this KPI should
		// next evaluate for a change of state.
		Object param = null;
		// The branch picks the JDBC value: a real timestamp for a non-null time, otherwise a typed
		// SQL null.
		if (time != null) {
			// java.sql.Timestamp(long) reads its argument as milliseconds since the epoch, so the
			// long from getPointOnTimeline must be in those units.
			param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// A null time is written as a typed SQL null of TIMESTAMP, clearing the stored
			// next-evaluation time.
			param = new com.ibm.wbimonitor.persistence.SQLNull(
					java.sql.Types.TIMESTAMP);
		}

		try {

			// Updates use both the field name and the JDBC column name; the add calls in the
			// create methods pass only the field name.
			mpm.updateKpiTriggerField(
					/* fieldName */"NE_DGTLTVFLFLLDRDRSPRC_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					(Object) param, /* tableName */"KCT_KPI_TRIGGER_20090622201150");

		} catch (SQLException sql) {
			// Failure handling matches the getter: log at FINE, then rethrow wrapped.
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());

			throw new OMRuntimeException(sql);
		}

		// Logs the JDBC parameter actually sent, so a null time shows as the SQLNull object's
		// string form.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,new StringBuilder().append("Updated NE_DGTLTVFLFLLDRDRSPRC_1 value=").append(param).toString());

		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	/**
	 * Creates an entry in the database associated with the KPI trigger on this MM.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)
			throws OMRuntimeException {
		// Makes sure the next-evaluation field exists, keeping any value already stored.
		final String METHOD = "createNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// Holds the result of the lookup that decides whether anything needs to be written.
		Timestamp current = null;
		try {
			// The same read as the getter, but the raw null is kept here because it is the signal
			// that nothing is stored yet.
			current = mpm.findKpiNextEvalByPrimaryKey(
					/* fieldName */"NE_DGTLTVFLFLLDRDRSPRC_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,new StringBuilder().append("Encountered Exception=").append(sql.toString()).toString());

			// A failed lookup stops the method before any add is tried.
			throw new OMRuntimeException(sql);
		}

		// When a timestamp is already stored, the passed time is ignored; a create with a new time
		// leaves the old one in place, and only the setter changes it.
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"NE_DGTLTVFLFLLDRDRSPRC_1 already exists - therefore no need to create.");
			}
		} else {

			// Converted the same way as in the setter: a non-null time becomes a Timestamp, a null
			// time becomes a TIMESTAMP-typed SQL null.
			Object param = null;
			if (time != null) {
				param = new java.sql.Timestamp(
						time.getPointOnTimeline().toLong());
			} else {
				param = new com.ibm.wbimonitor.persistence.SQLNull(
						java.sql.Types.TIMESTAMP);
			}

			// Add new entry to database.
			try {

				// Adds the field with the converted value; reached only when the lookup returned
				// null.
				mpm.addKpiTriggerField(/* fieldName */"NE_DGTLTVFLFLLDRDRSPRC_1",
						(Object) param, /* tableName */
						"KCT_KPI_TRIGGER_20090622201150");

			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(
							WsLevel.FINE,
							CLASSNAME,
							METHOD,
							new StringBuilder()
									.append("Encountered Exception=").append(sql.toString()).toString());

				throw new OMRuntimeException(sql);
			}

			// Logged only on the add path; the "already exists" path logs its own message instead.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,new StringBuilder().append("Added NE_DGTLTVFLFLLDRDRSPRC_1 value=").append(param).toString());
		}
		// The end record is written on both paths.
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}
	////////////////////////////////////////////////////////////////////////////
	// Method:
	// setLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void setLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(
			XsBoolean value) throws OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		// The method name text passed to the logger is the literal in METHOD, whatever it
		// contains.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// 'value' is true or false; it is stored in the database as 1 or 0.
		//
		// LE_PHNFLFLLDRDRSPRCNTG == TRIGGER_LAST_EVALUATION
		// To be used when we are checking for a change in state.
		try {
			// The boolean is written as a Long: true becomes 1 and false becomes 0. A null value
			// fails on toBoolean before the database is touched.
			mpm.updateKpiTriggerField(
					/* fieldName */"LE_PHNFLFLLDRDRSPRCNTG", /*
																 * jdbcFieldName
																 */"TRIGGER_LAST_EVALUATION",
					(Object) new Long(value.toBoolean() ? 1 : 0), /* tableName */
					"KCT_KPI_TRIGGER_20090622201150");

		} catch (SQLException sql) {
			// The SQLException is logged at FINE and then wrapped, as in the other methods.
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());

			throw new OMRuntimeException(sql);
		}

		// Recomputes the same 1 or 0 for the log rather than reusing the stored object.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,new StringBuilder().append("Updated LE_PHNFLFLLDRDRSPRCNTG value=") .append(new Long(value.toBoolean() ? 1 : 0)).toString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	/**
	 * Creates an entry in the database associated with the KPI trigger on this MM.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(
			XsBoolean value) throws OMRuntimeException {
		// Makes sure the last-evaluation flag exists, without changing a flag that is already
		// stored.
		final String METHOD = "createLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// A Long here, because the flag is read back as its stored 1 or 0 and not as a boolean.
		Long current = null;
		try {
			// Reads the TRIGGER_LAST_EVALUATION column for the Phone trigger; null means nothing
			// is stored.
			current = mpm.findKpiLastEvalByPrimaryKey(
					/* fieldName */"LE_PHNFLFLLDRDRSPRCNTG", /*
																 * jdbcFieldName
																 */"TRIGGER_LAST_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");

		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,new StringBuilder().append("Encountered Exception=").append(sql.toString()).toString());
			// A failed lookup ends the method, so no add is tried after a read error.
			throw new OMRuntimeException(sql);
		}

		// An existing flag is kept: if 0 is stored, a create with true still leaves 0.
		if (current != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"LE_PHNFLFLLDRDRSPRCNTG already exists - therefore no need to create.");
			}
		} else {

			// Add new entry to database.
			try {

				// Adds the flag as 1 or 0 with the same conversion as the setter; value must be
				// non-null here as well.
				mpm.addKpiTriggerField(/* fieldName */"LE_PHNFLFLLDRDRSPRCNTG",
						(Object) new Long(value.toBoolean() ? 1 : 0), /*
																		 * tableName
																		 */
						"KCT_KPI_TRIGGER_20090622201150");

			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(
							WsLevel.FINE,
							CLASSNAME,
							METHOD,
							new StringBuilder()
									.append("Encountered Exception=").append(sql.toString()).toString());

				throw new OMRuntimeException(sql);
			}

			// Logs the value just added, computed again from the argument.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Added LE_PHNFLFLLDRDRSPRCNTG value=").append((new Long((value.toBoolean() ? 1 : 0)))).toString());
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	////////////////////////////////////////////////////////////////////////////
	// Method:
	// getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public XsBoolean getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger()
			throws OMRuntimeException {
		// Reads the stored flag back as an XsBoolean.
		final String METHOD = "getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// LE_PHNFLFLLDRDRSPRCNTG == TRIGGER_LAST_EVALUATION
		// To be used when we are checking for a change in state.
		XsBoolean ret = new XsBoolean(false);
		// The result starts as false, so a missing row or a null column reads as false and not as
		// null.
		try {
			Long value = mpm.findKpiLastEvalByPrimaryKey(
					/* fieldName */"LE_PHNFLFLLDRDRSPRCNTG", /*
																 * jdbcFieldName
																 */"TRIGGER_LAST_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");
			// Only a null result skips the conversion and keeps the false default.
			if (value != null) {
				// Only a stored 1 gives true; 0, and any other number such as 2, gives false.
				ret = new XsBoolean(value.intValue() == 1 ? true : false);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))			
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());
			// The log at FINE comes first, then the wrapped rethrow.
			throw new OMRuntimeException(sql);
		}

		// Logs the converted XsBoolean, including the false default when nothing was stored.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					new StringBuilder().append("Found LE_PHNFLFLLDRDRSPRCNTG value=")
							.append(ret).toString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

		// Never null: either the default or the converted flag.
		return ret;
	}

	////////////////////////////////////////////////////////////////////////////
	// Method: getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public XsDateTime getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger()
			throws OMRuntimeException {
		// Works the same way as the DigitalTV getter, but reads the Phone trigger's
		// next-evaluation field from the same table.
		final String METHOD = "getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// NE_PHNFLFLLDRDRSPRCNTG_1 == TRIGGER_NEXT_EVALUATION
		// To be used when we are checking when the trigger for this KPI should
		// next evaluate for a change of state.
		XsDateTime ret = null;
		try {

			// A different field name but the same TRIGGER_NEXT_EVALUATION column as the DigitalTV
			// trigger, so the field name alone selects which trigger is read.
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey(
					/* fieldName */"NE_PHNFLFLLDRDRSPRCNTG_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");

			// A null becomes the XsDateTime built from integer 0 with a zero duration, never null.
			if (value == null) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());

			// Wrapped and rethrown, with nothing returned on failure.
			throw new OMRuntimeException(sql);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					new StringBuilder().append("Found NE_PHNFLFLLDRDRSPRCNTG_1 value=")
							.append(ret).toString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

		return ret;
	}

	////////////////////////////////////////////////////////////////////////////
	// Method: setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger()
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger(
			XsDateTime time) throws OMRuntimeException {
		// Overwrites the Phone trigger's next-evaluation time.
		final String METHOD = "setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// NE_PHNFLFLLDRDRSPRCNTG_1 == TRIGGER_NEXT_EVALUATION
		// To be used when we are checking when the trigger for this KPI should
		// next evaluate for a change of state.
		Object param = null;
		// A null time is sent as a TIMESTAMP-typed SQL null; a non-null time is sent as its
		// epoch-millisecond Timestamp.
		if (time != null) {
			param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// A null time is written as a typed SQL null of TIMESTAMP, clearing the stored
			// next-evaluation time.
			param = new com.ibm.wbimonitor.persistence.SQLNull(
					java.sql.Types.TIMESTAMP);
		}

		try {

			// Writes the converted parameter to the Phone trigger's field in the shared table.
			mpm.updateKpiTriggerField(
					/* fieldName */"NE_PHNFLFLLDRDRSPRCNTG_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					(Object) param, /* tableName */"KCT_KPI_TRIGGER_20090622201150");

		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(
						WsLevel.FINE,
						CLASSNAME,
						METHOD,
						new StringBuilder()
								.append("Encountered Exception=").append(sql.toString()).toString());

			// A failed update is logged at FINE and wrapped, and the "Updated" record below is not
			// written.
			throw new OMRuntimeException(sql);
		}

		// Logs the parameter that was written, not the XsDateTime that was passed in.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					new StringBuilder().append("Updated NE_PHNFLFLLDRDRSPRCNTG_1 value=")
							.append(param).toString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	/**
	 * Creates an entry in the database associated with the KPI trigger on this MM.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger(
			XsDateTime time) throws OMRuntimeException {
		// Makes sure the Phone trigger's next-evaluation field exists, keeping any stored time.
		final String METHOD = "createNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		// Holds the lookup result that decides whether an add is needed.
		Timestamp current = null;
		try {
			// A plain read; a null result is taken to mean the field is not stored yet.
			current = mpm.findKpiNextEvalByPrimaryKey(
					/* fieldName */"NE_PHNFLFLLDRDRSPRCNTG_1", /*
																 * jdbcFieldName
																 */"TRIGGER_NEXT_EVALUATION",
					/* tableName */"KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,new StringBuilder().append("Encountered Exception=").append(sql.toString()).toString());

			throw new OMRuntimeException(sql);
		}

		// With a stored timestamp nothing is written and the passed time is ignored.
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"NE_PHNFLFLLDRDRSPRCNTG_1 already exists - therefore no need to create.");
			}
		} else {

			// Built only on the add path, so the conversion is skipped when the field already
			// exists.
			Object param = null;
			if (time != null) {
				param = new java.sql.Timestamp(
						time.getPointOnTimeline().toLong());
			} else {
				param = new com.ibm.wbimonitor.persistence.SQLNull(
						java.sql.Types.TIMESTAMP);
			}

			// Add new entry to database.
			try {

				// Adds the field with its converted value; calling create again later finds it and
				// adds nothing.
				mpm.addKpiTriggerField(/* fieldName */"NE_PHNFLFLLDRDRSPRCNTG_1",
						(Object) param, /* tableName */
						"KCT_KPI_TRIGGER_20090622201150");

			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(
							WsLevel.FINE,
							CLASSNAME,
							METHOD,
							new StringBuilder()
									.append("Encountered Exception=").append(sql.toString()).toString());

				// An add failure is rethrown wrapped, so the "Added" record below is not logged.
				throw new OMRuntimeException(sql);
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,new StringBuilder().append("Added NE_PHNFLFLLDRDRSPRCNTG_1 value=").append(param).toString());
		}
		// Reached on both the add path and the "already exists" path.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}
}
