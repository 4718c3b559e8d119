/*
 * Holds the metric values of one claim-summary monitoring context instance in a MonitorContext
 * (mc), a row of slots addressed by the index constants, and moves that row to and from storage
 * through a MonitorPersistentManager. The typed set methods check Xs values and turn them into
 * slot values (String, Double, TimestampZoned, Long, java.sql.Date or an SQLNull marker), and the
 * get methods turn them back. Each date or date-time metric fills three slots: the value, its
 * timezone offset in minutes, and a day-level date for the AB_ slot. addMonitoringContext sets the
 * creation and termination slots and then either inserts at once or flags a deferred insert, which
 * updateMonitoringContext carries out. setMonitorPersistentMgr must run before any insert or
 * update, and setMonitoringContext can swap in a context loaded elsewhere.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanClaimSummaryAcordGtwyBP;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Each instance owns one MonitorContext, mc, which every accessor reads and writes by slot index.
 * The index constants below, the literal indexes inside the accessors and the positions in
 * fieldNames, metricUsage and metricTypes must all stay in step.
 */
public class BeanClaimSummaryAcordGtwyBP extends BaseBeanClaimSummaryAcordGtwyBP implements ClaimSummaryAcordGtwyBP {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	public static final long serialVersionUID = 610L;

	/**
	 * Static and shared by all instances. Each construction reads it and then increments it, and
	 * the number is used only to tag LOGGER_NAME.
	 */
	public static int counter = 1;

	private int beanCount = counter ++;
	/**
	 * The source-class string passed to every logp call. The ":" + beanCount suffix lets trace
	 * lines from different instances be told apart, even though they all share the one static
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaimSummaryAcordGtwyBP" + ":" + beanCount;
	/**
	 * One logger for all instances, named without the per-instance suffix and bound to a resource
	 * bundle, so LoggingUtil can log message keys such as CWMRT0073E.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaimSummaryAcordGtwyBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	public static final String MC_DEF_ID = "CLMSMMRYCRD";
 
	/**
	 * Stays -1 until insertMonitoringContext or setMonitoringContext supplies the persisted id.
	 * getContextInstanceID treats any value of zero or below as "no id yet".
	 */
	private long instanceID = -1;
	
	/**
	 * Lazily built from instanceID the first time instanceID is positive. After that it is never
	 * rebuilt, not even when setMonitoringContext later changes instanceID.
	 */
	private XsInteger contextInstanceID = null;
		
	/**
	 * Stays null until setMonitorPersistentMgr is called. insertMonitoringContext and
	 * updateMonitoringContext dereference it, so the manager must be set before either one runs.
	 */
	private MonitorPersistentManager mpm = null; 

	/**
	 * A far-off placeholder stored in TERMINATION_TIME in place of SQL null when no termination
	 * time is given. getTerminationTime maps a stored value whose date component reads 9999-01-01
	 * back to null. It is cloned before it is stored, so the slot never holds this object itself.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

	/**
	 * The same instant as TERMINATION_NULL, as a java.sql.Date. A clone of it is written into an
	 * AB_ slot whenever the matching value is null or cleared.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * Column order of the context row. Entry i here belongs with entry i of metricUsage and
	 * metricTypes and with the constant whose value is i; all three arrays have 28 entries, from
	 * MCIID (0) to LE_EXIT_TRIGGER (27).
	 */
	private static final String[] fieldNames = {"MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", 
										  "M_BROADLOBCODE", "M_TOTALPAYMENTAMOUNT", "M_REPORTEDDATE", "TZ_REPORTEDDATE", "AB_REPORTEDDATE", "M_STATEPROVCODE", "M_CLAIMSTATUSCODE", "M_CLAIMSTATUSDATE", "TZ_CLAIMSTATUSDATE", "AB_CLAIMSTATUSDATE", "M_QUERYDATE", "TZ_QUERYDATE", "AB_QUERYDATE", "M_PAYMENTDATE", "TZ_PAYMENTDATE", "AB_PAYMENTDATE", "M_POLICYNUMBER", "M_CLAIMSUMMRYCRDGTWYBPNSTNCD", "M_INSUREDNAME", "LE_RECEIVE_EXIT_TRIGGR", "LE_EXIT_TRIGGER"};

	/**
	 * One code per entry of fieldNames, in the same order, handed unchanged to MonitorContext.
	 */
	private static final int metricUsage[] = 
			{0,2,1,3,2,3,2,
			4,2,2,2,3,4,4,2,2,3,2,2,3,2,2,3,2,2,2,2,2};

	/**
	 * One code per entry of fieldNames, in the same order, also handed to MonitorContext. Changing
	 * a metric's storage type means changing its entry here together with its setter and getter.
	 */
	private static final int metricTypes[] =
			{2,2,3,7,3,7,2,
			1,4,6,2,7,1,1,6,2,7,6,2,7,6,2,7,1,1,1,2,2};

	/**
	 * Built from the same strings and arrays as getMonitorContextTemplate, so a context made from
	 * the template has the layout that every accessor here expects.
	 */
	private MonitorContext mc = new MonitorContext("CLAIMSUMMARYMM", "MCT_CLMSMMRYCRD_20090701164102", fieldNames, metricUsage, metricTypes); 

	/**
	 * Slot indexes into mc. Most accessors repeat these numbers as literals (7, 8, 9 …), so
	 * renumbering a slot means editing both places.
	 */
	private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;  
  
	private static final int M_BROADLOBCODE = 7;
	private static final int M_TOTALPAYMENTAMOUNT = 8;
	private static final int M_REPORTEDDATE = 9;
	private static final int TZ_REPORTEDDATE = 10;
	private static final int AB_REPORTEDDATE = 11;
	private static final int M_STATEPROVCODE = 12;
	private static final int M_CLAIMSTATUSCODE = 13;
	private static final int M_CLAIMSTATUSDATE = 14;
	private static final int TZ_CLAIMSTATUSDATE = 15;
	private static final int AB_CLAIMSTATUSDATE = 16;
	private static final int M_QUERYDATE = 17;
	private static final int TZ_QUERYDATE = 18;
	private static final int AB_QUERYDATE = 19;
	private static final int M_PAYMENTDATE = 20;
	private static final int TZ_PAYMENTDATE = 21;
	private static final int AB_PAYMENTDATE = 22;
	private static final int M_POLICYNUMBER = 23;
	private static final int M_CLAIMSUMMRYCRDGTWYBPNSTNCD = 24;
	private static final int M_INSUREDNAME = 25;
	private static final int LE_RECEIVE_EXIT_TRIGGR = 26;
	private static final int LE_EXIT_TRIGGER = 27;
	   
	/**
	 * Only passes config to the base class. mc and the other fields come from their initializers,
	 * and mpm is still null afterwards.
	 */
	public BeanClaimSummaryAcordGtwyBP(Config config) {
		super(config);

	}

	/**
	 * A null value is rejected, so this setter never stores SQLNull in slot 7. A string must pass
	 * a character-count limit and, when the configuration asks, a UTF-8 byte-count limit of 256
	 * before it is stored.
	 */
	@Override
	public void setM_BroadLOBCode(XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_BroadLOBCode";

		if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		// The literal 7 equals M_BROADLOBCODE and must match the getter's index.
		final int index = 7;

		// Rejects null here, before the branch below. createM_BroadLOBCode filters out null first,
		// so only direct callers of this setter reach this throw.
		if (value == null) throw new NullInNonNullableFieldException();

		if (value != null){
			
			// Counts UTF-16 code units, not bytes. For example, 200 characters of "é" pass this
			// check at length 200.
			if (value.toString().length() > 256)
				throw new StringTooLongException("BroadLOBCode", value.toString());

			// The byte check runs only when the error-handling configuration enables it. The same
			// 200 "é" characters encode to 400 UTF-8 bytes and are rejected only on this path.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					// Every Java platform must support UTF-8, so the catch below only wraps the
					// checked exception that getBytes(String) declares.
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("BroadLOBCode", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					// Wraps the checked encoding exception in the runtime type that this setter
					// declares.
					throw new OMRuntimeException (e);
				}
			}
			// Stores the plain String, not the XsString. The getters cast the slot back to String.
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Unlike the setter, this method treats null as "nothing to create" and returns without
	 * touching slot 7. Any other value is checked and stored exactly as setM_BroadLOBCode does.
	 */
	@Override
	public void createM_BroadLOBCode(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_BroadLOBCode()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_BroadLOBCode()", "Exit - not create - value is null");
			return;
		}
		setM_BroadLOBCode(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	@Override
	public XsString getM_BroadLOBCode() throws OMRuntimeException {
		
		final String METHOD = "getM_BroadLOBCode";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 7;

		XsString valueToReturn = null;

		// Returns the raw slot object, which is one of three things: Java null when never set, an
		// SQLNull marker, or a String.
		Object value = mc.getFieldValue(index);
		
		// An SQLNull marker and an unset slot both come out as null to the caller.
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		// The cast assumes that slot 7 holds a String, which is what the setter stores.
		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * Checks the value against XsDecimal.MIN and MAX and stores it as a Double. Null is stored as
	 * SQLNull(DOUBLE), so a cleared amount differs from one never set.
	 */
	@Override
	public void setM_TotalPaymentAmount(XsDecimal value) throws OMRuntimeException {
		
		final String METHOD = "setM_TotalPaymentAmount";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal  value: " + value);

		final int index = 8;

		if (value != null){
			
			// Out-of-range values throw before anything is written, so the slot keeps its previous
			// content.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("TotalPaymentAmount", value.toString());

			// Conversion to double keeps only about 15 to 17 significant digits. A decimal such as
			// 0.1 is stored as the nearest double, so the getter may not return the exact decimal
			// that was set.
			mc.setFieldValue(index, new Double(value.toDouble()));

		}else
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Null returns at once and leaves slot 8 as it was. Only the direct setter writes SQLNull.
	 */
	@Override
	public void createM_TotalPaymentAmount(XsDecimal value) throws OMRuntimeException{
		final String METHOD = "createM_TotalPaymentAmount()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_TotalPaymentAmount()", "Exit - not create - value is null");
			return;
		}
		setM_TotalPaymentAmount(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	@Override
	public XsDecimal getM_TotalPaymentAmount() throws OMRuntimeException {
		
		final String METHOD = "getM_TotalPaymentAmount";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 8;

		XsDecimal valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		// Rebuilds the XsDecimal from the stored Double. This is the reverse of the conversion in
		// the setter, carrying whatever precision the double kept.
		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * Writes three slots together. Slot 9 gets the timestamp with its optional offset,
	 * TZ_REPORTEDDATE gets the offset in minutes or SQLNull(BIGINT), and AB_REPORTEDDATE gets the
	 * day-level date from getAlphaBloxDateValue. A null value sets all three to their null
	 * markers.
	 */
	@Override
	public void setM_ReportedDate(XsDateTime value) throws OMRuntimeException {
		
		final String METHOD = "setM_ReportedDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);

		final int index = 9;

		if (value != null){
			
			// The absolute instant. The offset below is stored separately and does not change it.
			Timestamp timestamp = value.getTimestamp();
						
			// Chooses between the timezoned and the untimezoned shape of the slot. The TZ slot
			// then holds a Long only in the timezoned case.
			if (value.isTimezoned().toBoolean()){
				
				// Turns the zone duration into whole minutes. +05:30 is 19,800,000 ms, / 60000 =
				// 330. Integer division truncates toward zero, so any seconds in the offset are
				// dropped.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));

				mc.setFieldValue(TZ_REPORTEDDATE, new Long(timeZoneOffset));

			}else{
				
				// A TimestampZoned with a null offset marks a value that had no zone.
				// getM_ReportedDate then builds an XsDateTime without a duration.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				
				mc.setFieldValue(TZ_REPORTEDDATE, new SQLNull(Types.BIGINT));

			}
						
			// The AB slot is filled from the instant in both branches, so it follows the server's
			// local calendar day and not the value's own zone.
			mc.setFieldValue(AB_REPORTEDDATE, getAlphaBloxDateValue(timestamp.getTime()));

		}else{
							
			// Clearing writes markers in all three slots, so no stale offset or day is left
			// behind.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));

			mc.setFieldValue(TZ_REPORTEDDATE, new SQLNull(Types.BIGINT));
			
			// Writes a clone so that the shared AB_NULL_DATE object never ends up inside the row.
			mc.setFieldValue(AB_REPORTEDDATE, AB_NULL_DATE.clone());
								
		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * For null, only the AB slot gets the placeholder; slot 9 and the TZ slot are left untouched.
	 * Any other value goes through the full setter.
	 */
	@Override
	public void createM_ReportedDate(XsDateTime value) throws OMRuntimeException{
		final String METHOD = "createM_ReportedDate()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		if (value == null){
			// Need to set the alphabox value
			// to null. 
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ReportedDate()", "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_REPORTEDDATE, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ReportedDate()", "Exit - not create - value is null");
			return;
		}
		setM_ReportedDate(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Reverses setM_ReportedDate. The stored offset in minutes becomes a duration again (330 ×
	 * 60000 = 19,800,000 ms), and a null offset gives a date-time with no zone.
	 */
	@Override
	public XsDateTime getM_ReportedDate() throws OMRuntimeException {
		
		final String METHOD = "getM_ReportedDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 9;

		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);
				
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		// The cast expects the TimestampZoned that the setter stores. A TimestampZoned whose
		// timestamp is null also yields null.
		if (value != null && ((TimestampZoned)value).timestamp != null){

			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
								
			if (timezoneOffsetInMinutes != null) {
				
				// The XsDateTime is made from the epoch milliseconds plus the offset duration. The
				// instant stays the one that was stored, and the offset only supplies the zone.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * 60000));
								
			}else
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);

		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * Same checks and storage as setM_BroadLOBCode, on slot 12 (M_STATEPROVCODE), with the same
	 * 256-character and optional 256-byte limits.
	 */
	@Override
	public void setM_StateProvCode(XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_StateProvCode";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		final int index = 12;

		// Null is rejected here. The create variant filters it out before calling this setter.
		if (value == null) throw new NullInNonNullableFieldException();

		if (value != null){
			
			if (value.toString().length() > 256)
				throw new StringTooLongException("StateProvCode", value.toString());

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("StateProvCode", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Null returns without touching slot 12. Any other value goes through setM_StateProvCode, so
	 * it can still fail the length checks.
	 */
	@Override
	public void createM_StateProvCode(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_StateProvCode()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_StateProvCode()", "Exit - not create - value is null");
			return;
		}
		setM_StateProvCode(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Reads slot 12 back. Both an unset slot and an SQLNull marker give null, and a String is
	 * wrapped in a new XsString.
	 */
	@Override
	public XsString getM_StateProvCode() throws OMRuntimeException {
		
		final String METHOD = "getM_StateProvCode";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 12;

		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * Same checks and storage as the other required string metrics, on slot 13
	 * (M_CLAIMSTATUSCODE). A null value throws NullInNonNullableFieldException.
	 */
	@Override
	public void setM_ClaimStatusCode(XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_ClaimStatusCode";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		final int index = 13;

		if (value == null) throw new NullInNonNullableFieldException();

		if (value != null){
			
			if (value.toString().length() > 256)
				throw new StringTooLongException("ClaimStatusCode", value.toString());

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("ClaimStatusCode", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Skips null and delegates anything else to setM_ClaimStatusCode, so an absent status code at
	 * creation leaves the slot unset instead of throwing.
	 */
	@Override
	public void createM_ClaimStatusCode(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_ClaimStatusCode()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusCode()", "Exit - not create - value is null");
			return;
		}
		setM_ClaimStatusCode(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Reads slot 13 back. Unset and SQLNull both give null, and the cast expects the String that
	 * the setter writes.
	 */
	@Override
	public XsString getM_ClaimStatusCode() throws OMRuntimeException {
		
		final String METHOD = "getM_ClaimStatusCode";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 13;

		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * Stores a date-only value as an instant at noon in zone zero, with the offset kept in
	 * minutes, and fills TZ_CLAIMSTATUSDATE and AB_CLAIMSTATUSDATE next to it. A null value sets
	 * all three slots to their null markers.
	 */
	@Override
	public void setM_ClaimStatusDate(XsDate value) throws OMRuntimeException {
		
		final String METHOD = "setM_ClaimStatusDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDate  value: " + value);

		final int index = 14;

		if (value != null){
			
			XsDateTime dateWithTimezoneAtNoon 	= null;
			
			Long	   timezoneOffset 	= null;

			// Null when the date has no zone. The branch below then skips both the zone shift and
			// the offset.
			XsDuration explicitTimeZone	= value.getTimezoneAsXsDuration();
			
			if(explicitTimeZone != null){
				
				// Starts at the date's starting instant, adds the zone duration and twelve hours,
				// and expresses the result in zone zero. Keeping the stored instant well away from
				// midnight means a later shift by less than twelve hours stays on the same
				// calendar date.
				dateWithTimezoneAtNoon = value.getStartingInstant().
												add(explicitTimeZone).
												add(XsDuration.TWELVE_HOURS).
												getInTimezone(XsDuration.ZERO);
				
				// The same conversion to minutes as for date-times. For example, -04:00 is
				// -14,400,000 ms, / 60000 = -240.
				timezoneOffset = explicitTimeZone.getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				
			}else{
				
				// Without a zone, only the twelve hours are added before the value is expressed in
				// zone zero.
				dateWithTimezoneAtNoon = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
				
				timezoneOffset	= null;
				
			}			
								
			// This noon instant, not the start of the day, is what slot 14 holds.
			Timestamp dateWithTimezoneAtNoonTimestamp = dateWithTimezoneAtNoon.getTimestamp();
			
			mc.setFieldValue(index, new TimestampZoned(dateWithTimezoneAtNoonTimestamp, timezoneOffset));
									
			// The TZ slot is written from isTimezoned(), while the offset above came from the
			// explicitTimeZone check. Both checks gate the same value.
			if (value.isTimezoned().toBoolean()){
				
				mc.setFieldValue(TZ_CLAIMSTATUSDATE, timezoneOffset);

			}else				
				mc.setFieldValue(TZ_CLAIMSTATUSDATE, new SQLNull(Types.BIGINT));
			
		    // Takes the zone of a freshly built XsDateTime, which the code uses as the local zone
		    // for the AB value.
		    XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();
		    
		    // Drops the zone from the noon instant and reads the result in the local zone, so the
		    // AB date follows the date as written, not its UTC instant.
		    XsDateTime dateAtNoonInTheatreTimezone = dateWithTimezoneAtNoon.getWithoutTimezone().getInTimezone(localTimezone);
		    
			// The AB date here is built directly from the point-on-timeline milliseconds rather
			// than through getAlphaBloxDateValue, which the date-time metrics use.
			mc.setFieldValue(AB_CLAIMSTATUSDATE, new Date(dateAtNoonInTheatreTimezone.getPointOnTimeline().toLong()));

		}else{
							
			// Clearing writes markers in all three slots, and the AB slot gets its own clone of
			// the placeholder.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));

			mc.setFieldValue(TZ_CLAIMSTATUSDATE, new SQLNull(Types.BIGINT));
			
			mc.setFieldValue(AB_CLAIMSTATUSDATE, AB_NULL_DATE.clone());
								
		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * For null, only the AB slot is reset to the placeholder, and the noon instant and offset stay
	 * as they were. Any other value goes through setM_ClaimStatusDate.
	 */
	@Override
	public void createM_ClaimStatusDate(XsDate value) throws OMRuntimeException{
		final String METHOD = "createM_ClaimStatusDate()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDate  value: " + value);
		if (value == null){
			// Need to set the alphabox value
			// to null. 
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusDate()", "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_CLAIMSTATUSDATE, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusDate()", "Exit - not create - value is null");
			return;
		}
		setM_ClaimStatusDate(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Gives back a date built only from the stored noon timestamp. The offset kept in the
	 * TimestampZoned is not used here.
	 */
	@Override
	public XsDate getM_ClaimStatusDate() throws OMRuntimeException {
		
		final String METHOD = "getM_ClaimStatusDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 14;

		XsDate valueToReturn = null;

		Object value = mc.getFieldValue(index);
				
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}
		
		if (value != null && ((TimestampZoned)value).timestamp != null){

		 // XsDate is constructed from the Timestamp alone, so the returned value carries no zone
		 // read from storage.
		 valueToReturn = new XsDate( ((TimestampZoned)value).timestamp);

		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * The same three-slot scheme as setM_ReportedDate, on slot 17 with TZ_QUERYDATE and
	 * AB_QUERYDATE.
	 */
	@Override
	public void setM_QueryDate(XsDateTime value) throws OMRuntimeException {
		
		final String METHOD = "setM_QueryDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);

		final int index = 17;

		if (value != null){
			
			Timestamp timestamp = value.getTimestamp();
						
			if (value.isTimezoned().toBoolean()){
				
				// Converts the zone to minutes with truncating division, as in setM_ReportedDate.
				// For example, +01:00 gives 60.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));

				mc.setFieldValue(TZ_QUERYDATE, new Long(timeZoneOffset));

			}else{
				
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				
				mc.setFieldValue(TZ_QUERYDATE, new SQLNull(Types.BIGINT));

			}
						
			// The day-level AB value comes from the instant in the server's local zone, whatever
			// zone the value carried.
			mc.setFieldValue(AB_QUERYDATE, getAlphaBloxDateValue(timestamp.getTime()));

		}else{
							
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));

			mc.setFieldValue(TZ_QUERYDATE, new SQLNull(Types.BIGINT));
			
			mc.setFieldValue(AB_QUERYDATE, AB_NULL_DATE.clone());
								
		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * For null, only AB_QUERYDATE is set to the placeholder, and slots 17 and 18 keep any earlier
	 * content.
	 */
	@Override
	public void createM_QueryDate(XsDateTime value) throws OMRuntimeException{
		final String METHOD = "createM_QueryDate()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		if (value == null){
			// Need to set the alphabox value
			// to null. 
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_QueryDate()", "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_QUERYDATE, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_QueryDate()", "Exit - not create - value is null");
			return;
		}
		setM_QueryDate(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Rebuilds the XsDateTime from the timestamp and the offset in minutes, as getM_ReportedDate
	 * does, for slot 17.
	 */
	@Override
	public XsDateTime getM_QueryDate() throws OMRuntimeException {
		
		final String METHOD = "getM_QueryDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 17;

		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);
				
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		if (value != null && ((TimestampZoned)value).timestamp != null){

			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
								
			if (timezoneOffsetInMinutes != null) {
				
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * 60000));
								
			}else
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);

		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * The same noon-instant scheme as setM_ClaimStatusDate, on slot 20 with TZ_PAYMENTDATE and
	 * AB_PAYMENTDATE.
	 */
	@Override
	public void setM_PaymentDate(XsDate value) throws OMRuntimeException {
		
		final String METHOD = "setM_PaymentDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDate  value: " + value);

		final int index = 20;

		if (value != null){
			
			XsDateTime dateWithTimezoneAtNoon 	= null;
			
			Long	   timezoneOffset 	= null;

			// With no zone, the date is shifted only by twelve hours, and the offset written to
			// the TimestampZoned stays null.
			XsDuration explicitTimeZone	= value.getTimezoneAsXsDuration();
			
			if(explicitTimeZone != null){
				
				dateWithTimezoneAtNoon = value.getStartingInstant().
												add(explicitTimeZone).
												add(XsDuration.TWELVE_HOURS).
												getInTimezone(XsDuration.ZERO);
				
				timezoneOffset = explicitTimeZone.getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				
			}else{
				
				dateWithTimezoneAtNoon = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
				
				timezoneOffset	= null;
				
			}			
								
			Timestamp dateWithTimezoneAtNoonTimestamp = dateWithTimezoneAtNoon.getTimestamp();
			
			mc.setFieldValue(index, new TimestampZoned(dateWithTimezoneAtNoonTimestamp, timezoneOffset));
									
			if (value.isTimezoned().toBoolean()){
				
				mc.setFieldValue(TZ_PAYMENTDATE, timezoneOffset);

			}else				
				mc.setFieldValue(TZ_PAYMENTDATE, new SQLNull(Types.BIGINT));
			
		    XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();
		    
		    // The AB date follows the written date in the local zone, as in setM_ClaimStatusDate,
		    // and is not truncated through getAlphaBloxDateValue.
		    XsDateTime dateAtNoonInTheatreTimezone = dateWithTimezoneAtNoon.getWithoutTimezone().getInTimezone(localTimezone);
		    
			mc.setFieldValue(AB_PAYMENTDATE, new Date(dateAtNoonInTheatreTimezone.getPointOnTimeline().toLong()));

		}else{
							
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));

			mc.setFieldValue(TZ_PAYMENTDATE, new SQLNull(Types.BIGINT));
			
			mc.setFieldValue(AB_PAYMENTDATE, AB_NULL_DATE.clone());
								
		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * For null, only AB_PAYMENTDATE is reset to the placeholder clone, and slot 20 and its TZ slot
	 * are left alone.
	 */
	@Override
	public void createM_PaymentDate(XsDate value) throws OMRuntimeException{
		final String METHOD = "createM_PaymentDate()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDate  value: " + value);
		if (value == null){
			// Need to set the alphabox value
			// to null. 
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_PaymentDate()", "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_PAYMENTDATE, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_PaymentDate()", "Exit - not create - value is null");
			return;
		}
		setM_PaymentDate(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Returns a date made from the stored noon timestamp alone, without the kept offset.
	 */
	@Override
	public XsDate getM_PaymentDate() throws OMRuntimeException {
		
		final String METHOD = "getM_PaymentDate";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 20;

		XsDate valueToReturn = null;

		Object value = mc.getFieldValue(index);
				
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}
		
		if (value != null && ((TimestampZoned)value).timestamp != null){

		 valueToReturn = new XsDate( ((TimestampZoned)value).timestamp);

		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * An optional string metric. Unlike the BroadLOBCode, StateProvCode and ClaimStatusCode
	 * setters, this one accepts null and stores SQLNull(VARCHAR) in slot 23.
	 */
	@Override
	public void setM_PolicyNumber(XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_PolicyNumber";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		final int index = 23;


		// Non-null strings face the same 256-character check and the same optional 256-byte UTF-8
		// check as the required string metrics.
		if (value != null){
			
			if (value.toString().length() > 256)
				throw new StringTooLongException("PolicyNumber", value.toString());

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("PolicyNumber", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Even though the setter accepts null, the create variant skips null, so only a later direct
	 * set call can write SQLNull here.
	 */
	@Override
	public void createM_PolicyNumber(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_PolicyNumber()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_PolicyNumber()", "Exit - not create - value is null");
			return;
		}
		setM_PolicyNumber(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Unset and SQLNull both read as null, and anything else is cast to String and wrapped.
	 */
	@Override
	public XsString getM_PolicyNumber() throws OMRuntimeException {
		
		final String METHOD = "getM_PolicyNumber";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 23;

		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * An optional string on slot 24 (M_CLAIMSUMMRYCRDGTWYBPNSTNCD), using the label
	 * "ClaimSummaryAcordGtwyBP Instance ID" in its length errors. Null stores SQLNull(VARCHAR).
	 */
	@Override
	public void setM_ClaimSummaryAcordGtwyBP_Instance_ID(
			XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_ClaimSummaryAcordGtwyBP_Instance_ID";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		final int index = 24;

		if (value != null){
			
			if (value.toString().length() > 256)
				throw new StringTooLongException("ClaimSummaryAcordGtwyBP Instance ID", value.toString());

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("ClaimSummaryAcordGtwyBP Instance ID", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Skips null, so at creation the slot stays unset rather than becoming SQLNull. Other values
	 * go through the checking setter.
	 */
	@Override
	public void createM_ClaimSummaryAcordGtwyBP_Instance_ID(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_ClaimSummaryAcordGtwyBP_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimSummaryAcordGtwyBP_Instance_ID()", "Exit - not create - value is null");
			return;
		}
		setM_ClaimSummaryAcordGtwyBP_Instance_ID(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Reads slot 24. Unset and SQLNull both give null.
	 */
	@Override
	public XsString getM_ClaimSummaryAcordGtwyBP_Instance_ID() throws OMRuntimeException {
		
		final String METHOD = "getM_ClaimSummaryAcordGtwyBP_Instance_ID";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 24;

		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	/**
	 * An optional string on slot 25 with the same limits. Null stores SQLNull(VARCHAR), and an
	 * over-long value throws before anything is written.
	 */
	@Override
	public void setM_InsuredName(XsString value) throws OMRuntimeException {
		
		final String METHOD = "setM_InsuredName";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		final int index = 25;

		if (value != null){
			
			if (value.toString().length() > 256)
				throw new StringTooLongException("Insured Name", value.toString());

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){

				try{
					int serializedLength = ((String) value.toString()).getBytes("UTF-8").length;
				  
				  	if (serializedLength > 256)
				  		throw new StringTooLongException("Insured Name", value.toString());
				
				}catch (UnsupportedEncodingException e){
					
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(index, value.toString());

		}else
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	/**
	 * Null returns without writing. Any other value is checked and stored by setM_InsuredName.
	 */
	@Override
	public void createM_InsuredName(XsString value) throws OMRuntimeException{
		final String METHOD = "createM_InsuredName()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InsuredName()", "Exit - not create - value is null");
			return;
		}
		setM_InsuredName(value);
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Reads slot 25 and wraps a stored String. An unset slot and SQLNull both give null.
	 */
	@Override
	public XsString getM_InsuredName() throws OMRuntimeException {
		
		final String METHOD = "getM_InsuredName";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 25;

		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		
		if (value!= null){
			 if((value instanceof SQLNull)){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			 }
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		
		return valueToReturn;
	}

	  /**
	   * Stores a boolean in a BIGINT slot as Long 1 for true and 0 for false. Null becomes
	   * SQLNull(BIGINT).
	   */
	  public void setLastEvaluationT_Receive_Exit_Trigger(XsBoolean value) throws OMRuntimeException
	  {
	    final String METHOD = "setLastEvaluationT_Receive_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    final int index = 26;

	    if (value != null){

	    	mc.setFieldValue(index, new Long((value.toBoolean() ? 1L : 0L)));

	    }else
	    	mc.setFieldValue(index, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  }

	  /**
	   * Unlike the other create methods, this one passes null through, so creating with null
	   * writes SQLNull into slot 26.
	   */
	  public void createLastEvaluationT_Receive_Exit_Trigger(XsBoolean value) throws OMRuntimeException
	  {
	    final String METHOD = "createLastEvaluationT_Receive_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		setLastEvaluationT_Receive_Exit_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  }

	  /**
	   * Has three outcomes. SQLNull gives null, a never-set slot gives false, and a stored Long
	   * gives true only when its int value is 1.
	   */
	  public XsBoolean getLastEvaluationT_Receive_Exit_Trigger() throws OMRuntimeException
	  {
	    final String METHOD = "getLastEvaluationT_Receive_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    final int index = 26;

	    Object value = mc.getFieldValue(index);
	    
	    // Returns here before the exit trace line, so a cleared flag leaves no "Exit" trace.
	    if (value != null && value instanceof SQLNull) return null;

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");	    
	    // The comparison is with 1 exactly, so a stored 2 would read as false, and only the
	    // setter's own 0/1 encoding round-trips cleanly.
	    return value == null ? new XsBoolean(false) : new XsBoolean(0x1 == ((Long)value).intValue());
	  }

	  /**
	   * The same 1/0 Long encoding as the receive trigger, on slot 27. Null is stored as
	   * SQLNull(BIGINT).
	   */
	  public void setLastEvaluationT_Exit_Trigger(XsBoolean value) throws OMRuntimeException
	  {
	    final String METHOD = "setLastEvaluationT_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    final int index = 27;

	    if (value != null){

	    	mc.setFieldValue(index, new Long((value.toBoolean() ? 1L : 0L)));

	    }else
	    	mc.setFieldValue(index, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  }

	  /**
	   * Passes null straight to the setter, so creation with null writes SQLNull into slot 27.
	   */
	  public void createLastEvaluationT_Exit_Trigger(XsBoolean value) throws OMRuntimeException
	  {
	    final String METHOD = "createLastEvaluationT_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		setLastEvaluationT_Exit_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  }

	  /**
	   * Null for SQLNull, false when never set, and otherwise true only for a stored 1.
	   */
	  public XsBoolean getLastEvaluationT_Exit_Trigger() throws OMRuntimeException
	  {
	    final String METHOD = "getLastEvaluationT_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    final int index = 27;

	    Object value = mc.getFieldValue(index);
	    
	    if (value != null && value instanceof SQLNull) return null;
	    
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");	    
	    return value == null ? new XsBoolean(false) : new XsBoolean(0x1 == ((Long)value).intValue());
	  }
		
	/**
	 * Writes the context row out. A pending insert is done instead of an update and returns 1;
	 * otherwise the manager's update result is returned, where -2 means there was nothing to
	 * update.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {

		final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());

        int result = -1;
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
        
    	// The insert flag is set by addMonitoringContext when upfrontAdd is false, so the first
    	// update after such an add performs the insert.
    	if(mc.isInsert()){
	
			return insertMonitoringContext();
			
    	} else {

			try{
				
				// Requires mpm to be set. SQL failures are wrapped in OMRuntimeException, so
				// callers see only the runtime type.
				result = mpm.updateMonitorContext(mc);
				
			}catch (SQLException sql){
				
				throw new OMRuntimeException(sql); 
			}
    				
    		// -2 is passed back to the caller like any other result, and here it only adds a trace
    		// line.
    		if (result == -2 && logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");

        } // end if
    	
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        
    	return result;

	} // end updateMonitoringContext(EventWrapper)
	
	/**
	 * Always returns the shared immutable empty list, so callers get no children and cannot add to
	 * the collection.
	 */
	@Override
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		final Collection<BaseMonitoringContextInterface> children = Collections.emptyList();
		return children;
	} // end getAllNonTerminatedChildren()

	/**
	 * Prepares a new instance: sets the creation slots, stores the termination placeholder and
	 * clears ready-for-delete. It then inserts at once when upfrontAdd is true, or flags the
	 * insert for the next updateMonitoringContext.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {

		final String METHOD = "addMonitoringContext()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// creationTime must be non-null, because the next step reads its milliseconds.
		mc.setFieldValueInit(CREATION_TIME, creationTime);

		// The AB creation slot holds midnight of the server-local day of creationTime, as computed
		// by getAlphaBloxDateValue.
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
		
		// Passing null stores the placeholder timestamp and the AB placeholder, so a fresh
		// instance reads as not terminated.
		setTerminationTime(null);
		
		mc.setReadyForDelete(false);
		
		// An upfront insert needs mpm already set. The deferred path only marks mc and writes
		// nothing yet.
		if (upfrontAdd) insertMonitoringContext();
		else {
			// insert is deferred until the next update
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");			
		}
		
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	} // end addMonitoringContext()

	/**
	 * Inserts the current row through mpm and adopts the context the manager returns, along with
	 * its persisted id. Each successful call returns 1.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

        // checkRequired returns the name of a required metric that is still empty, or null when
        // none is.
        final String metricName = mc.checkRequired();
        
    	// A missing required metric is only logged as a severe message with the model id, name and
    	// version. The insert below still goes ahead.
    	if(metricName != null){
    		
			final Object[] messageParams = {getConfig().getModelID(), "ClaimSummaryAcordGtwyBP", getConfig().getModelVersion(), "new", metricName};
			
			if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger,WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", messageParams);
    		        	    		        	
        }
    	
    	
		try {

			// Replaces mc with the manager's returned context, so every accessor afterwards works
			// on that object. Anything still holding the old reference no longer sees updates.
			mc = mpm.insertMonitoringContext(mc);
			
		}catch (SQLException e){
			
			throw new OMRuntimeException(e);
			
		}
    	
		// Takes the id from the returned context. getContextInstanceID then starts returning it,
		// provided it is positive.
		instanceID = mc.getMciId();
		
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        
        return 1;
        
	}
	
	/**
	 * Adopts a context loaded elsewhere and its id. The cached contextInstanceID is not reset, so
	 * a value built earlier stays in place.
	 */
	public void setMonitoringContext( MonitorContext context ) {

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        instanceID = context.getMciId();
        mc = context;

	} // end setMonitoringContext()
	
	/**
	 * Returns the live context itself, so a caller's changes to it act directly on this instance's
	 * row.
	 */
	public MonitorContext getMonitoringContext() {
		
		return mc;
	}
	
	/**
	 * Builds a fresh, empty context with the same identifying strings and layout as the mc
	 * initializer, suitable for setMonitoringContext.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext("CLAIMSUMMARYMM", "MCT_CLMSMMRYCRD_20090701164102", fieldNames, metricUsage, metricTypes);
	}

	/**
	 * Returns null while instanceID is zero or below. Otherwise it builds the XsInteger once and
	 * keeps returning that cached object.
	 */
	@Override
	public XsInteger getContextInstanceID() {
		if (contextInstanceID == null && instanceID > 0)
			contextInstanceID = new XsInteger(instanceID);
		return contextInstanceID;
	}

	/**
	 * The raw id, which is -1 before any insert or setMonitoringContext.
	 */
	public long getPersistentInstanceID() {
		return instanceID;
	}
	
	/**
	 * A convenience method that sets the ready-for-delete flag to true through
	 * setIsReadyForDeletion.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{		
		setIsReadyForDeletion(new XsBoolean(true));
	}
	
    /**
     * Reads slot READY_FOR_DELETE directly, while the setter goes through mc.setReadyForDelete. An
     * unset slot reads as false, and a stored Long reads as true only when it equals 1.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The cast expects a Long or null in slot 6.
        final Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);

        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(0x1 == (value.intValue()));

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        return isReadyForDeletion;
    }
    
    /**
     * isReadyForDeletion must be non-null, because toBoolean is called on it.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	
    /**
     * Maps the stored placeholder back to null by its date text, so callers see null both for an
     * unset slot and for "not terminated".
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);

        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        // The comparison uses the date component's string form, so a real termination time whose
        // date reads 9999-01-01 would also come back as null.
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
    }
    
    /**
     * Writes TERMINATION_TIME and AB_TERMINATION_TIME together. A null value stores the
     * placeholders, never SQLNull, so the termination slot always holds a Timestamp after this
     * call.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
    	
        final String METHOD = "setTerminationTime()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        Timestamp valueToSet;
        
        if(value != null){
	        
	        // Uses the absolute instant. The AB slot gets its server-local midnight from
	        // getAlphaBloxDateValue.
	        valueToSet = value.getTimestamp();
	        		        
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
	        
        }else{
        	
	        // Setting default infinity date
	
	        valueToSet = (Timestamp) TERMINATION_NULL.clone();
	        	        
            // The placeholder date is cloned, as the termination timestamp was, so neither shared
            // final field is stored in the row.
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
            
        }
        
        // Written after both branches, so the AB slot and the timestamp slot always change
        // together.
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns null if addMonitoringContext has not set the creation slot. Otherwise the stored
     * Timestamp is wrapped unchanged.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
    	
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);

        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return creation_time;	
    }
    
	/**
	 * Returns slot 1 as a raw Long without SQLNull handling. Nothing in this file writes it, so
	 * its value comes from the context supplied by setMonitoringContext or the persistence
	 * manager.
	 */
	@Override
	public Long getParentMCIID() throws OMRuntimeException {
		
		final String METHOD = "getParentMCIID";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 1;

		Long value = (Long)mc.getFieldValue(index);
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
		return value;

	}

	/**
	 * Must be called before updateMonitoringContext or an upfront addMonitoringContext, both of
	 * which use this manager.
	 */
	public void setMonitorPersistentMgr( MonitorPersistentManager mpm ) {
		
		this.mpm = mpm;
		
	} // end setMonitorPersistentMgr(MonitorPersistentManager)

	/**
	 * The JVM default zone's offset from UTC at the given instant, in milliseconds, including
	 * daylight saving time then in effect.
	 */
	protected long getServerTimeZoneOffset (long date) {
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Gives midnight UTC of the server-local calendar day of an instant. For example, at 23:30 UTC
	 * with a server offset of +7,200,000 ms, the shift gives 01:30 on the next day, and truncation
	 * gives 00:00 UTC of that next day.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Adds the local offset to the instant and then reads it through a UTC calendar, so the
		// calendar fields show server-local wall-clock time.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		
		// Zeroing the hour, minute, second and millisecond keeps only the local day. Two instants
		// on the same server-local day therefore give equal values.
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

		// Returned as a java.sql.Date holding the midnight UTC milliseconds that the AB_ slots
		// store.
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}

	
	
	/**
	 * Keeps only the server-local time of day. Year, month, day, era and milliseconds are
	 * overwritten, so the date part carries no meaning. The offset used is the one in force at the
	 * given instant.
	 */
	protected Time getAlphaBloxTimeValue(long date) {
		// Uses the same offset shift as getAlphaBloxDateValue, but keeps the time-of-day fields
		// instead of the date.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);;

		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Adds the server offset to the raw milliseconds and truncates nothing. With an offset of
	 * +3,600,000 ms, the result lies one hour after the given instant.
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date) {
		
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}

}
