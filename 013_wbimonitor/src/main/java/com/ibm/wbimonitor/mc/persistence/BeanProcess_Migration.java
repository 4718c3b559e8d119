/*
 * Holds one in-memory process-migration monitoring context row and moves it to and from the
 * database through a MonitorPersistentManager. Each metric accessor reads or writes one slot of
 * the shared MonitorContext by index. String metrics are length-checked and stored as plain
 * strings or typed SQL nulls. Date-time metrics fill three slots: the zoned timestamp, its offset
 * in minutes and a day-only date from getAlphaBloxDateValue. addMonitoringContext sets the
 * creation and termination columns, rejects a missing or ambiguous parent, then inserts at once or
 * defers the insert to updateMonitoringContext, which first completes any cached parent.
 * setMonitorPersistentMgr must run before adding, updating or looking up the parent, because mpm
 * starts as null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Migration;
import com.ibm.wbimonitor.mc.BaseProcess_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Implements Process_Migration on top of BaseBeanProcess_Migration, which supplies getConfig() and
 * the currentEvent field used below.
 */
public class BeanProcess_Migration extends BaseBeanProcess_Migration implements Process_Migration
{
	public static final long serialVersionUID = 610;
	
	/**
	 * Shared by every instance in the JVM. Each new bean takes the current value and then
	 * increments it, so the first bean gets 1, the second 2, and so on.
	 */
	public static int counter=1;
	/**
	 * Fixed at construction from counter, and only used to make LOGGER_NAME differ per bean.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, so trace lines from two beans end in
	 * different numbers, for example ":1" and ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Migration:"+beanCount;
	/**
	 * One logger for all instances. It is created with a resource bundle name, which localized
	 * keyed messages such as the CWMRT0073E severe entry in insertMonitoringContext rely on.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Migration", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The same short definition id appears in the parent-lookup error messages of
	 * addMonitoringContext.
	 */
	public static final String MC_DEF_ID = "PROCSSMGRTN";
	/**
	 * Stays -1 until insertMonitoringContext or setMonitoringContext copies the database MCIID in,
	 * and getContextInstanceID treats any value not above 0 as "no id yet".
	 */
	private long instanceID=-1;
	/**
	 * Built lazily by getContextInstanceID and kept once built.
	 */
	private XsInteger contextInstanceID=null;					   
	/**
	 * Null until setMonitorPersistentMgr is called. updateMonitoringContext, getParentMC,
	 * addMonitoringContext and insertMonitoringContext all dereference it.
	 */
	private MonitorPersistentManager mpm=null;
	/**
	 * Sentinel written to TERMINATION_TIME instead of a SQL null when there is no termination. The
	 * field is final, but Timestamp is mutable, so setTerminationTime stores a clone rather than
	 * this object.
	 */
	private final Timestamp TERMINATION_NULL=new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL, but as a java.sql.Date. It fills the AB_* date slots
	 * whenever the matching date value is absent, and is cloned on every use so the stored values
	 * never share this instance.
	 */
	private final java.sql.Date AB_NULL_DATE=new java.sql.Date(TERMINATION_NULL.getTime());
	
	/**
	 * Column names in slot order, 30 entries. The position of each name is the value of the
	 * matching index constant below, so adding or moving a name means renumbering those constants.
	 */
	private static final String[] fieldNames={"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_PROCESS_DEFINTNDNTFRMGRTDT","M_PROCESS_DFNTNDNTFRMGRTDFRM","M_PROCESS_DEFINITION_NAME","M_PROCESS_DEFNTNVRSNMGRTDFRM","M_EARLIEST_TIME_MIGRATNSTRTD","TZ_EARLIEST_TIME_MIGRATNSTRTD","AB_EARLIEST_TIME_MIGRATNSTRTD","M_EARLIEST_TIME_MIGRTNCMPLTD","TZ_EARLIEST_TIME_MIGRTNCMPLTD","AB_EARLIEST_TIME_MIGRTNCMPLTD","M_PROCESS_DEFINITNVRSNMGRTDT","M_LATEST_TIME_MIGRATIONSTRTD","TZ_LATEST_TIME_MIGRATIONSTRTD","AB_LATEST_TIME_MIGRATIONSTRTD","M_LATEST_TIME_MIGRATINCMPLTD","TZ_LATEST_TIME_MIGRATINCMPLTD","AB_LATEST_TIME_MIGRATINCMPLTD","M_LATEST_TMMGRTNCMPLTDXSFRMT","M_EARLISTTMMGRTNCMPLTDXSFRMT","M_LATEST_TIMMGRTNSTRTDXSFRMT","M_EARLIESTTMMGRTNSTRTDXSFRMT","M_PRCSSDFNTNVRSNMGRTDTNBLNKS","M_PRCSSDFNTNVRSNMGRTDFRMNBLN"};
	/**
	 * One int per column, in the same order as fieldNames, passed unchanged to MonitorContext. It
	 * must keep exactly 30 entries so slot i in all three arrays describes the same column.
	 */
	private static final int[] metricUsage = {0,2,1,3,2,3,2,2,2,2,2,2,2,3,2,2,3,2,2,2,3,2,2,3,2,2,2,2,2,2};
	/**
	 * One type code per column, aligned with fieldNames and metricUsage in the same way. Like
	 * them, it is passed straight to every MonitorContext this class builds.
	 */
	private static final int[] metricTypes = {2,2,3,7,3,7,2,1,1,1,1,6,2,7,6,2,7,1,6,2,7,6,2,7,1,1,1,1,1,1};
	/**
	 * The live row this bean reads and writes. insertMonitoringContext replaces it with the
	 * context returned by the manager, and setMonitoringContext replaces it with a loaded one, so
	 * never keep another reference to it across those calls.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PROCSSMGRTN_20100428000000",  fieldNames,metricUsage,metricTypes);
	
	
	/**
	 * Slot indexes into fieldNames. For example TZ_EARLIEST_TIME_MIGRATNSTRTD is 12 and
	 * fieldNames[12] is "TZ_EARLIEST_TIME_MIGRATNSTRTD". Every accessor passes these to
	 * mc.getFieldValue or mc.setFieldValue.
	 */
	private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_PROCESS_DEFINTNDNTFRMGRTDT = 7;
	private static final int M_PROCESS_DFNTNDNTFRMGRTDFRM = 8;
	private static final int M_PROCESS_DEFINITION_NAME = 9;
	private static final int M_PROCESS_DEFNTNVRSNMGRTDFRM = 10;
	private static final int M_EARLIEST_TIME_MIGRATNSTRTD = 11;
	private static final int TZ_EARLIEST_TIME_MIGRATNSTRTD = 12;
	private static final int AB_EARLIEST_TIME_MIGRATNSTRTD = 13;
	private static final int M_EARLIEST_TIME_MIGRTNCMPLTD = 14;
	private static final int TZ_EARLIEST_TIME_MIGRTNCMPLTD = 15;
	private static final int AB_EARLIEST_TIME_MIGRTNCMPLTD = 16;
	private static final int M_PROCESS_DEFINITNVRSNMGRTDT = 17;
	private static final int M_LATEST_TIME_MIGRATIONSTRTD = 18;
	private static final int TZ_LATEST_TIME_MIGRATIONSTRTD = 19;
	private static final int AB_LATEST_TIME_MIGRATIONSTRTD = 20;
	private static final int M_LATEST_TIME_MIGRATINCMPLTD = 21;
	private static final int TZ_LATEST_TIME_MIGRATINCMPLTD = 22;
	private static final int AB_LATEST_TIME_MIGRATINCMPLTD = 23;
	private static final int M_LATEST_TMMGRTNCMPLTDXSFRMT = 24;
	private static final int M_EARLISTTMMGRTNCMPLTDXSFRMT = 25;
	private static final int M_LATEST_TIMMGRTNSTRTDXSFRMT = 26;
	private static final int M_EARLIESTTMMGRTNSTRTDXSFRMT = 27;
	private static final int M_PRCSSDFNTNVRSNMGRTDTNBLNKS = 28;
	private static final int M_PRCSSDFNTNVRSNMGRTDFRMNBLN = 29;
	

	public static final String COPYRIGHT=
	    "Copyright IBM Corporation 2006, 2008.";
	
	/**
	 * BeanProcess_Migration constructor 
	 */
	public BeanProcess_Migration(Config config)
	{
		// The base class keeps config. The setters read it back through getConfig() to decide on
		// the UTF-8 byte check, and insertMonitoringContext reads the model id and version from it
		// for its log message.
		super(config);
	}

	// MetricID : M_Process_Definition_Identifier_Migrated_To
	public void setM_Process_Definition_Identifier_Migrated_To(XsString value) throws OMRuntimeException {
		// Validates then stores the string in slot 7. A null argument writes a typed SQL null
		// instead of being skipped, so calling set with null clears a previously stored value.
		final String METHOD="setM_Process_Definition_Identifier_Migrated_To";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PROCESS_DEFINTNDNTFRMGRTDT;
			if (value != null){
				
				// The character-count check always runs and needs no configuration. A
				// 257-character string is rejected here before any encoding is done.
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Identifier Migrated To",value.toString());
				}
				// The optional second check counts UTF-8 bytes, which can exceed the character
				// count. For example, 200 characters of two bytes each give 400 bytes, which
				// passes the first check and fails this one only when the flag is on.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Identifier Migrated To",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 // Stored as a plain String, not as the XsString wrapper. The getters rely on
					 // this when they cast the slot value back to String.
					 mc.setFieldValue(M_PROCESS_DEFINTNDNTFRMGRTDT,value.toString());
			}else{
				// A typed null marker rather than Java null. The getter recognises it with
				// instanceof SQLNull and returns null.
				mc.setFieldValue(M_PROCESS_DEFINTNDNTFRMGRTDT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Unlike the setter, a null value here returns early and leaves slot 7 untouched. Whatever it
	 * held before, including a value loaded from the database, is kept.
	 */
	public void createM_Process_Definition_Identifier_Migrated_To(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Identifier_Migrated_To()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Identifier_Migrated_To(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Has three outcomes: a SQLNull marker gives null, a slot never written (Java null) also gives
	 * null, and anything else is cast to String and wrapped in a new XsString.
	 */
	public XsString getM_Process_Definition_Identifier_Migrated_To() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Identifier_Migrated_To";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PROCESS_DEFINTNDNTFRMGRTDT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PROCESS_DEFINTNDNTFRMGRTDT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			// The cast assumes the slot holds a String, which is what
			// setM_Process_Definition_Identifier_Migrated_To writes and what a loaded context is
			// expected to hold.
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Identifier_Migrated_From
	public void setM_Process_Definition_Identifier_Migrated_From(XsString value) throws OMRuntimeException {
		// Follows the same rules as the "migrated to" identifier setter, but for slot 8. The limit
		// is 256 characters, and also 256 UTF-8 bytes when the configuration asks for the byte
		// check.
		final String METHOD="setM_Process_Definition_Identifier_Migrated_From";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PROCESS_DFNTNDNTFRMGRTDFRM;
			if (value != null){
				
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Identifier Migrated From",value.toString());
				}
				// The byte check only adds a failure case and never relaxes the character check. A
				// 256-character ASCII string is 256 bytes and passes both checks.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Identifier Migrated From",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 // Only reached when both checks passed or the byte check is disabled. A
					 // string that failed throws before this line, and the slot keeps its old
					 // value.
					 mc.setFieldValue(M_PROCESS_DFNTNDNTFRMGRTDFRM,value.toString());
			}else{
				mc.setFieldValue(M_PROCESS_DFNTNDNTFRMGRTDFRM,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * A null argument is ignored rather than clearing slot 8. To clear it, call the setter with
	 * null instead.
	 */
	public void createM_Process_Definition_Identifier_Migrated_From(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Identifier_Migrated_From()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Identifier_Migrated_From(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Returns null both for an explicit SQL null and for a slot that was never set. Callers cannot
	 * tell those two cases apart from the result.
	 */
	public XsString getM_Process_Definition_Identifier_Migrated_From() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Identifier_Migrated_From";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PROCESS_DFNTNDNTFRMGRTDFRM;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PROCESS_DFNTNDNTFRMGRTDFRM);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Name
	public void setM_Process_Definition_Name(XsString value) throws OMRuntimeException {
		// Writes slot 9 after the same 256-character and optional 256-byte checks. The field label
		// in the exception is "Process Definition Name".
		final String METHOD="setM_Process_Definition_Name";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PROCESS_DEFINITION_NAME;
			if (value != null){
				
				// An empty string has length 0 and is stored as an empty string, not turned into a
				// SQL null. Only a null argument produces the null marker.
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Name",value.toString());
				}
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Name",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_PROCESS_DEFINITION_NAME,value.toString());
			}else{
				mc.setFieldValue(M_PROCESS_DEFINITION_NAME,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Skips null so an absent name on a creating event does not erase a value already present in
	 * the context.
	 */
	public void createM_Process_Definition_Name(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Name()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Name(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Reads slot 9. A freshly constructed bean whose setter was never called returns null through
	 * the value==null branch, not through the SQLNull branch.
	 */
	public XsString getM_Process_Definition_Name() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Name";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PROCESS_DEFINITION_NAME;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PROCESS_DEFINITION_NAME);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Version_Migrated_From
	public void setM_Process_Definition_Version_Migrated_From(XsString value) throws OMRuntimeException {
		// Validates and stores the source version in slot 10. The 256-character and 256-byte
		// limits match those of the other identifier strings in this class.
		final String METHOD="setM_Process_Definition_Version_Migrated_From";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PROCESS_DEFNTNVRSNMGRTDFRM;
			if (value != null){
				
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Version Migrated From",value.toString());
				}
				// The flag is read from the configuration on every call, so changing the
				// error-handling configuration takes effect for the next value without rebuilding
				// the bean.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Version Migrated From",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_PROCESS_DEFNTNVRSNMGRTDFRM,value.toString());
			}else{
				mc.setFieldValue(M_PROCESS_DEFNTNVRSNMGRTDFRM,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * As with the other string creators, null means "leave slot 10 as it is" rather than "store
	 * null".
	 */
	public void createM_Process_Definition_Version_Migrated_From(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Version_Migrated_From()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Version_Migrated_From(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Wraps the stored String for slot 10 in a new XsString on each call, so two calls return
	 * distinct objects with equal content.
	 */
	public XsString getM_Process_Definition_Version_Migrated_From() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Version_Migrated_From";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PROCESS_DEFNTNVRSNMGRTDFRM;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PROCESS_DEFNTNVRSNMGRTDFRM);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Earliest_Time_Migration_Started
	public void setM_Earliest_Time_Migration_Started(XsDateTime value) throws OMRuntimeException {
		// Writes three slots together: 11 holds the timestamp with its optional offset, 12 the
		// offset in minutes or a BIGINT null, and 13 the day-only date. All three are rewritten on
		// every call, so they always describe the same value.
		final String METHOD="setM_Earliest_Time_Migration_Started";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
		int index=M_EARLIEST_TIME_MIGRATNSTRTD;
			if (value != null){
				//DateTime values require timestamp and timezone to be set
				//Extract the timestamp value from the object
				java.sql.Timestamp timestamp = value.getTimestamp();
				// The timezoned branch keeps the offset in two places: inside the TimestampZoned
				// in slot 11 and as a Long in slot 12.
				if(value.isTimezoned().toBoolean()){
					
					// extract the value of the timezone offset (in minutes)
						long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
					// Integer division truncates toward zero. For +05:30 the duration is
					// 19,800,000 ms and gives 330 minutes, and for -08:00 it is -28,800,000 ms and
					// gives -480. Any seconds part of an offset would be dropped.
					long offsetInMinutes=timezoneOffsetInMillis/(60*1000);
					mc.setFieldValue(M_EARLIEST_TIME_MIGRATNSTRTD,new TimestampZoned(timestamp,offsetInMinutes)); 
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRATNSTRTD,new Long(offsetInMinutes));
				}else{
					// Without a timezone the offset is null both inside the TimestampZoned and in
					// slot 12. The getter relies on the inner null to build an untimezoned
					// XsDateTime.
					mc.setFieldValue(M_EARLIEST_TIME_MIGRATNSTRTD,new TimestampZoned(timestamp,null)); 
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRATNSTRTD,new SQLNull(Types.BIGINT));
				}
				// The day-only value is derived from the absolute instant and the server's default
				// timezone, not from the offset carried by the value, so slot 13 can hold a
				// different calendar day than the one written in the value's own zone.
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRATNSTRTD,getAlphaBloxDateValue(timestamp.getTime()));
			}else{
					// The null branch clears the timestamp and offset with typed nulls, but writes
					// the AB_NULL_DATE sentinel rather than a SQL null into the date slot.
					mc.setFieldValue(M_EARLIEST_TIME_MIGRATNSTRTD,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRATNSTRTD,new SQLNull(Types.BIGINT));
				//set the date value to alphablox null date
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRATNSTRTD,AB_NULL_DATE.clone());
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * On null, this only resets slot 13 to the null date and leaves slots 11 and 12 as they were.
	 * A non-null value goes through the setter, which writes all three.
	 */
	public void createM_Earliest_Time_Migration_Started(XsDateTime value) throws OMRuntimeException {
		final String METHOD="createM_Earliest_Time_Migration_Started()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
			if (value == null)
			{
				//set the date value to alphablox null date
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
				// Cloned so the stored java.sql.Date is a separate object from AB_NULL_DATE, and a
				// later change to one cannot alter the other.
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRATNSTRTD,AB_NULL_DATE.clone());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Earliest_Time_Migration_Started(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Rebuilds an XsDateTime only from slot 11. Slots 12 and 13 are not read, because the offset
	 * travels inside the TimestampZoned.
	 */
	public XsDateTime getM_Earliest_Time_Migration_Started() throws OMRuntimeException { 
		final String METHOD="getM_Earliest_Time_Migration_Started";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_EARLIEST_TIME_MIGRATNSTRTD;
		XsDateTime valueToReturn=null;
			Object value=mc.getFieldValue(M_EARLIEST_TIME_MIGRATNSTRTD);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			// build the XsDateTime from the stored timestamp and timezone offset
				if(value!=null && ((TimestampZoned)value).timestamp!=null){
					// The cast assumes slot 11 holds a TimestampZoned, as the setter writes. When
					// the slot was never set, or its inner timestamp is null, this block is
					// skipped and the method returns null.
					Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes; 
					if (timezoneOffsetInMinutes!=null)
					{
						
						// Converts minutes back to milliseconds. A stored 330 becomes 330*60*1000
						// = 19,800,000 ms, the inverse of the setter's division for whole-minute
						// offsets.
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000));
					}	
					else
					{
						// A null duration produces an XsDateTime without a timezone, which matches
						// the setter's untimezoned branch.
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
					}
					
				}
			//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Earliest_Time_Migration_Completed
	public void setM_Earliest_Time_Migration_Completed(XsDateTime value) throws OMRuntimeException {
		// Uses the same three-slot scheme as the "migration started" setter, on slots 14, 15 and
		// 16. The offset is stored in whole minutes and the day-only date in slot 16.
		final String METHOD="setM_Earliest_Time_Migration_Completed";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
		int index=M_EARLIEST_TIME_MIGRTNCMPLTD;
			if (value != null){
				//DateTime values require timestamp and timezone to be set
				//Extract the timestamp value from the object
				java.sql.Timestamp timestamp = value.getTimestamp();
				// isTimezoned returns an XsBoolean, so toBoolean() is needed to branch on it in
				// Java.
				if(value.isTimezoned().toBoolean()){
					
					// extract the value of the timezone offset (in minutes)
						long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
					// For an offset of -03:30 the duration is -12,600,000 ms, which gives -210
					// minutes. That value goes into both the TimestampZoned and slot 15.
					long offsetInMinutes=timezoneOffsetInMillis/(60*1000);
					mc.setFieldValue(M_EARLIEST_TIME_MIGRTNCMPLTD,new TimestampZoned(timestamp,offsetInMinutes)); 
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRTNCMPLTD,new Long(offsetInMinutes));
				}else{
					mc.setFieldValue(M_EARLIEST_TIME_MIGRTNCMPLTD,new TimestampZoned(timestamp,null)); 
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRTNCMPLTD,new SQLNull(Types.BIGINT));
				}
				// Uses timestamp.getTime(), the absolute instant. The value's own offset only
				// affects slots 14 and 15.
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRTNCMPLTD,getAlphaBloxDateValue(timestamp.getTime()));
			}else{
					// Clears all three slots. The timestamp and offset slots get typed nulls, and
					// slot 16 gets the sentinel date.
					mc.setFieldValue(M_EARLIEST_TIME_MIGRTNCMPLTD,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(TZ_EARLIEST_TIME_MIGRTNCMPLTD,new SQLNull(Types.BIGINT));
				//set the date value to alphablox null date
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRTNCMPLTD,AB_NULL_DATE.clone());
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * A null only resets slot 16, so an earlier timestamp and offset in slots 14 and 15 survive
	 * while the day-only slot reads as the null date.
	 */
	public void createM_Earliest_Time_Migration_Completed(XsDateTime value) throws OMRuntimeException {
		final String METHOD="createM_Earliest_Time_Migration_Completed()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
			if (value == null)
			{
				//set the date value to alphablox null date
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
				mc.setFieldValue(AB_EARLIEST_TIME_MIGRTNCMPLTD,AB_NULL_DATE.clone());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Earliest_Time_Migration_Completed(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Returns null for an SQL null, for an unset slot and for a TimestampZoned whose inner
	 * timestamp is null. Otherwise it rebuilds the value with or without an offset.
	 */
	public XsDateTime getM_Earliest_Time_Migration_Completed() throws OMRuntimeException { 
		final String METHOD="getM_Earliest_Time_Migration_Completed";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_EARLIEST_TIME_MIGRTNCMPLTD;
		XsDateTime valueToReturn=null;
			Object value=mc.getFieldValue(M_EARLIEST_TIME_MIGRTNCMPLTD);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			// build the XsDateTime from the stored timestamp and timezone offset
				if(value!=null && ((TimestampZoned)value).timestamp!=null){
					Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes; 
					if (timezoneOffsetInMinutes!=null)
					{
						
						// The multiplication is done in long arithmetic because longValue() is a
						// long. For example, 600 minutes gives 36,000,000 ms with no int overflow.
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000));
					}	
					else
					{
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
					}
					
				}
			//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Version_Migrated_To
	public void setM_Process_Definition_Version_Migrated_To(XsString value) throws OMRuntimeException {
		// Stores the target version in slot 17 after the same length checks as the source version.
		// Both limits are 256.
		final String METHOD="setM_Process_Definition_Version_Migrated_To";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PROCESS_DEFINITNVRSNMGRTDT;
			if (value != null){
				
				// A string of exactly 256 characters passes, since the check is strictly greater
				// than.
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Version Migrated To",value.toString());
				}
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Version Migrated To",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_PROCESS_DEFINITNVRSNMGRTDT,value.toString());
			}else{
				mc.setFieldValue(M_PROCESS_DEFINITNVRSNMGRTDT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Ignores null and leaves slot 17 as it was. Use the setter to clear the slot.
	 */
	public void createM_Process_Definition_Version_Migrated_To(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Version_Migrated_To()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Version_Migrated_To(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Casts slot 17 back to String. This works because the setter stores value.toString().
	 */
	public XsString getM_Process_Definition_Version_Migrated_To() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Version_Migrated_To";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PROCESS_DEFINITNVRSNMGRTDT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PROCESS_DEFINITNVRSNMGRTDT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Latest_Time_Migration_Started
	public void setM_Latest_Time_Migration_Started(XsDateTime value) throws OMRuntimeException {
		// Fills slots 18, 19 and 20 in the same way as the earliest-time setters. A null value
		// clears 18 and 19 and puts the sentinel date into 20.
		final String METHOD="setM_Latest_Time_Migration_Started";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
		int index=M_LATEST_TIME_MIGRATIONSTRTD;
			if (value != null){
				//DateTime values require timestamp and timezone to be set
				//Extract the timestamp value from the object
				java.sql.Timestamp timestamp = value.getTimestamp();
				if(value.isTimezoned().toBoolean()){
					
					// extract the value of the timezone offset (in minutes)
						long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
					// Offset minutes equal the millisecond duration divided by 60,000. At +01:00
					// that is 3,600,000 / 60,000 = 60.
					long offsetInMinutes=timezoneOffsetInMillis/(60*1000);
					mc.setFieldValue(M_LATEST_TIME_MIGRATIONSTRTD,new TimestampZoned(timestamp,offsetInMinutes)); 
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATIONSTRTD,new Long(offsetInMinutes));
				}else{
					mc.setFieldValue(M_LATEST_TIME_MIGRATIONSTRTD,new TimestampZoned(timestamp,null)); 
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATIONSTRTD,new SQLNull(Types.BIGINT));
				}
				// getAlphaBloxDateValue keeps only the server-local calendar day, set to midnight
				// UTC, so any two times on the same server-local day give equal values here.
				mc.setFieldValue(AB_LATEST_TIME_MIGRATIONSTRTD,getAlphaBloxDateValue(timestamp.getTime()));
			}else{
					mc.setFieldValue(M_LATEST_TIME_MIGRATIONSTRTD,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATIONSTRTD,new SQLNull(Types.BIGINT));
				//set the date value to alphablox null date
				mc.setFieldValue(AB_LATEST_TIME_MIGRATIONSTRTD,AB_NULL_DATE.clone());
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * When the value is null, slot 20 is set to the null date and the setter is not called, so
	 * slots 18 and 19 keep their current contents.
	 */
	public void createM_Latest_Time_Migration_Started(XsDateTime value) throws OMRuntimeException {
		final String METHOD="createM_Latest_Time_Migration_Started()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
			if (value == null)
			{
				//set the date value to alphablox null date
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
				mc.setFieldValue(AB_LATEST_TIME_MIGRATIONSTRTD,AB_NULL_DATE.clone());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Latest_Time_Migration_Started(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Reads slot 18 only. The TimestampZoned carries both the instant and the optional minute
	 * offset needed to rebuild the XsDateTime.
	 */
	public XsDateTime getM_Latest_Time_Migration_Started() throws OMRuntimeException { 
		final String METHOD="getM_Latest_Time_Migration_Started";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_LATEST_TIME_MIGRATIONSTRTD;
		XsDateTime valueToReturn=null;
			Object value=mc.getFieldValue(M_LATEST_TIME_MIGRATIONSTRTD);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			// build the XsDateTime from the stored timestamp and timezone offset
				if(value!=null && ((TimestampZoned)value).timestamp!=null){
					Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes; 
					if (timezoneOffsetInMinutes!=null)
					{
						
						// For a stored offset of 60 minutes the duration is 3,600,000 ms, which
						// restores the +01:00 offset the setter received.
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000));
					}	
					else
					{
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
					}
					
				}
			//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Latest_Time_Migration_Completed
	public void setM_Latest_Time_Migration_Completed(XsDateTime value) throws OMRuntimeException {
		// Writes slots 21, 22 and 23 under the same rules as the other date-time setters in this
		// class.
		final String METHOD="setM_Latest_Time_Migration_Completed";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
		int index=M_LATEST_TIME_MIGRATINCMPLTD;
			if (value != null){
				//DateTime values require timestamp and timezone to be set
				//Extract the timestamp value from the object
				java.sql.Timestamp timestamp = value.getTimestamp();
				if(value.isTimezoned().toBoolean()){
					
					// extract the value of the timezone offset (in minutes)
						long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
					// Integer division: an offset of 90 seconds (90,000 ms) would become 1 minute,
					// so sub-minute parts of an offset are not kept.
					long offsetInMinutes=timezoneOffsetInMillis/(60*1000);
					mc.setFieldValue(M_LATEST_TIME_MIGRATINCMPLTD,new TimestampZoned(timestamp,offsetInMinutes)); 
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATINCMPLTD,new Long(offsetInMinutes));
				}else{
					mc.setFieldValue(M_LATEST_TIME_MIGRATINCMPLTD,new TimestampZoned(timestamp,null)); 
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATINCMPLTD,new SQLNull(Types.BIGINT));
				}
				// Slot 23 always gets a fresh java.sql.Date built from the instant, whether or not
				// the value carries a timezone.
				mc.setFieldValue(AB_LATEST_TIME_MIGRATINCMPLTD,getAlphaBloxDateValue(timestamp.getTime()));
			}else{
					// The typed nulls keep the timestamp and offset slots distinguishable from
					// unset ones. The getter maps both to null.
					mc.setFieldValue(M_LATEST_TIME_MIGRATINCMPLTD,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(TZ_LATEST_TIME_MIGRATINCMPLTD,new SQLNull(Types.BIGINT));
				//set the date value to alphablox null date
				mc.setFieldValue(AB_LATEST_TIME_MIGRATINCMPLTD,AB_NULL_DATE.clone());
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * On null, only slot 23 is written. Slots 21 and 22 are changed only through the setter.
	 */
	public void createM_Latest_Time_Migration_Completed(XsDateTime value) throws OMRuntimeException {
		final String METHOD="createM_Latest_Time_Migration_Completed()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value);
			if (value == null)
			{
				//set the date value to alphablox null date
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
				mc.setFieldValue(AB_LATEST_TIME_MIGRATINCMPLTD,AB_NULL_DATE.clone());
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Latest_Time_Migration_Completed(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Rebuilds the latest completion time from slot 21. A slot holding a TimestampZoned with no
	 * offset yields an XsDateTime without a timezone.
	 */
	public XsDateTime getM_Latest_Time_Migration_Completed() throws OMRuntimeException { 
		final String METHOD="getM_Latest_Time_Migration_Completed";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_LATEST_TIME_MIGRATINCMPLTD;
		XsDateTime valueToReturn=null;
			Object value=mc.getFieldValue(M_LATEST_TIME_MIGRATINCMPLTD);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			// build the XsDateTime from the stored timestamp and timezone offset
				if(value!=null && ((TimestampZoned)value).timestamp!=null){
					Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes; 
					if (timezoneOffsetInMinutes!=null)
					{
						
						// For an offset of -240 minutes this gives -14,400,000 ms, restoring
						// -04:00.
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000));
					}	
					else
					{
						valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
					}
					
				}
			//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Latest_Time_Migration_Completed_Xs_Format
	public void setM_Latest_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException {
		// Unlike the identifier strings, the limit here is 64 characters and, when enabled, 64
		// UTF-8 bytes. The value goes into slot 24.
		final String METHOD="setM_Latest_Time_Migration_Completed_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_LATEST_TMMGRTNCMPLTDXSFRMT;
			if (value != null){
				
				// A 65-character string fails here. A 40-character string of two-byte characters
				// passes this check but is 80 bytes, so it fails the optional byte check.
				if(((String)value.toString()).length() > 64){
					throw new StringTooLongException("Latest Time Migration Completed (xs format)",value.toString());
				}
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 64){
								throw new StringTooLongException("Latest Time Migration Completed (xs format)",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 // Stored as the caller's text. Nothing here parses it or checks it against
					 // the date-time slots.
					 mc.setFieldValue(M_LATEST_TMMGRTNCMPLTDXSFRMT,value.toString());
			}else{
				mc.setFieldValue(M_LATEST_TMMGRTNCMPLTDXSFRMT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Skips null and leaves slot 24 as it was, matching the other string creators.
	 */
	public void createM_Latest_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Latest_Time_Migration_Completed_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Latest_Time_Migration_Completed_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Returns the slot 24 text wrapped in a new XsString, or null when the slot is unset or holds
	 * the SQL null marker.
	 */
	public XsString getM_Latest_Time_Migration_Completed_Xs_Format() throws OMRuntimeException { 
		final String METHOD="getM_Latest_Time_Migration_Completed_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_LATEST_TMMGRTNCMPLTDXSFRMT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_LATEST_TMMGRTNCMPLTDXSFRMT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Earliest_Time_Migration_Completed_Xs_Format
	public void setM_Earliest_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException {
		// Validates against the 64-character and 64-byte limits, then writes slot 25. A null
		// argument stores a VARCHAR null marker.
		final String METHOD="setM_Earliest_Time_Migration_Completed_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_EARLISTTMMGRTNCMPLTDXSFRMT;
			if (value != null){
				
				if(((String)value.toString()).length() > 64){
					throw new StringTooLongException("Earliest Time Migration Completed (xs format)",value.toString());
				}
				// The byte check adds cost only when enabled: it encodes the whole string once to
				// count its bytes.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 64){
								throw new StringTooLongException("Earliest Time Migration Completed (xs format)",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_EARLISTTMMGRTNCMPLTDXSFRMT,value.toString());
			}else{
				mc.setFieldValue(M_EARLISTTMMGRTNCMPLTDXSFRMT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * A null argument leaves slot 25 untouched and does not call the setter.
	 */
	public void createM_Earliest_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Earliest_Time_Migration_Completed_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Earliest_Time_Migration_Completed_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Slot 25 reads back as a String. The cast would fail if another type had been stored there.
	 */
	public XsString getM_Earliest_Time_Migration_Completed_Xs_Format() throws OMRuntimeException { 
		final String METHOD="getM_Earliest_Time_Migration_Completed_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_EARLISTTMMGRTNCMPLTDXSFRMT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_EARLISTTMMGRTNCMPLTDXSFRMT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Latest_Time_Migration_Started_Xs_Format
	public void setM_Latest_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException {
		// Writes slot 26 with the 64-character limit and the optional 64-byte limit. The exception
		// label names the "started" variant.
		final String METHOD="setM_Latest_Time_Migration_Started_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_LATEST_TIMMGRTNSTRTDXSFRMT;
			if (value != null){
				
				if(((String)value.toString()).length() > 64){
					throw new StringTooLongException("Latest Time Migration Started (xs format)",value.toString());
				}
				// Both checks throw StringTooLongException, so callers handle a character overflow
				// and a byte overflow the same way.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 64){
								throw new StringTooLongException("Latest Time Migration Started (xs format)",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_LATEST_TIMMGRTNSTRTDXSFRMT,value.toString());
			}else{
				mc.setFieldValue(M_LATEST_TIMMGRTNSTRTDXSFRMT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Null is ignored here, so slot 26 keeps any earlier value.
	 */
	public void createM_Latest_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Latest_Time_Migration_Started_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Latest_Time_Migration_Started_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Maps the SQL null marker and an unset slot alike to null. Otherwise it wraps slot 26.
	 */
	public XsString getM_Latest_Time_Migration_Started_Xs_Format() throws OMRuntimeException { 
		final String METHOD="getM_Latest_Time_Migration_Started_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_LATEST_TIMMGRTNSTRTDXSFRMT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_LATEST_TIMMGRTNSTRTDXSFRMT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Earliest_Time_Migration_Started_Xs_Format
	public void setM_Earliest_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException {
		// Writes slot 27 after the same 64-limit checks used by the other three text time fields.
		final String METHOD="setM_Earliest_Time_Migration_Started_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_EARLIESTTMMGRTNSTRTDXSFRMT;
			if (value != null){
				
				// A string of exactly 64 characters passes this check, since the comparison is
				// strictly greater than.
				if(((String)value.toString()).length() > 64){
					throw new StringTooLongException("Earliest Time Migration Started (xs format)",value.toString());
				}
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 64){
								throw new StringTooLongException("Earliest Time Migration Started (xs format)",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_EARLIESTTMMGRTNSTRTDXSFRMT,value.toString());
			}else{
				mc.setFieldValue(M_EARLIESTTMMGRTNSTRTDXSFRMT,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * A null value leaves slot 27 unchanged. Call the setter with null to clear it.
	 */
	public void createM_Earliest_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Earliest_Time_Migration_Started_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Earliest_Time_Migration_Started_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Reads slot 27 and wraps it, returning null for an unset slot or an explicit SQL null.
	 */
	public XsString getM_Earliest_Time_Migration_Started_Xs_Format() throws OMRuntimeException { 
		final String METHOD="getM_Earliest_Time_Migration_Started_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_EARLIESTTMMGRTNSTRTDXSFRMT;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_EARLIESTTMMGRTNSTRTDXSFRMT);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Version_Migrated_To_No_Blanks
	public void setM_Process_Definition_Version_Migrated_To_No_Blanks(XsString value) throws OMRuntimeException {
		// Writes slot 28 with the 256-character and optional 256-byte limits. This method does not
		// remove blanks itself: it stores whatever text it receives.
		final String METHOD="setM_Process_Definition_Version_Migrated_To_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PRCSSDFNTNVRSNMGRTDTNBLNKS;
			if (value != null){
				
				// Length is measured on value.toString(), the same text that is stored, so the
				// check applies to the exact string written.
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Version Migrated To No Blanks",value.toString());
				}
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Version Migrated To No Blanks",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_PRCSSDFNTNVRSNMGRTDTNBLNKS,value.toString());
			}else{
				mc.setFieldValue(M_PRCSSDFNTNVRSNMGRTDTNBLNKS,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Null leaves slot 28 as it is, like the other string creators.
	 */
	public void createM_Process_Definition_Version_Migrated_To_No_Blanks(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Version_Migrated_To_No_Blanks()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Version_Migrated_To_No_Blanks(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Wraps slot 28 back into an XsString, or returns null for an unset slot or an SQL null.
	 */
	public XsString getM_Process_Definition_Version_Migrated_To_No_Blanks() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Version_Migrated_To_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PRCSSDFNTNVRSNMGRTDTNBLNKS;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PRCSSDFNTNVRSNMGRTDTNBLNKS);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	
		// MetricID : M_Process_Definition_Version_Migrated_From_No_Blanks
	public void setM_Process_Definition_Version_Migrated_From_No_Blanks(XsString value) throws OMRuntimeException {
		// Writes slot 29, the last column, with the same 256-character and optional 256-byte
		// limits as slot 28.
		final String METHOD="setM_Process_Definition_Version_Migrated_From_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
		int index=M_PRCSSDFNTNVRSNMGRTDFRMNBLN;
			if (value != null){
				
				if(((String)value.toString()).length() > 256){
					throw new StringTooLongException("Process Definition Version Migrated From No Blanks",value.toString());
				}
				// When the configuration flag is off, only the character limit applies, so a
				// 256-character string of multi-byte characters is accepted here.
				if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		
						try{
							int result = (value.toString().getBytes("UTF-8")).length;
							if (result > 256){
								throw new StringTooLongException("Process Definition Version Migrated From No Blanks",value.toString());
							}
						}catch(UnsupportedEncodingException e){
							throw new OMRuntimeException(e);
						}
				
				
				}
					 mc.setFieldValue(M_PRCSSDFNTNVRSNMGRTDFRMNBLN,value.toString());
			}else{
				mc.setFieldValue(M_PRCSSDFNTNVRSNMGRTDFRMNBLN,new SQLNull(Types.VARCHAR));
			}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * A null argument returns before the setter, so slot 29 keeps its previous value.
	 */
	public void createM_Process_Definition_Version_Migrated_From_No_Blanks(XsString value) throws OMRuntimeException {
		final String METHOD="createM_Process_Definition_Version_Migrated_From_No_Blanks()";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
			if (value == null)
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
				return;
			}

		setM_Process_Definition_Version_Migrated_From_No_Blanks(value);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		
	}
	
	/**
	 * Reads slot 29, returning null when it is unset or holds the SQL null marker.
	 */
	public XsString getM_Process_Definition_Version_Migrated_From_No_Blanks() throws OMRuntimeException { 
		final String METHOD="getM_Process_Definition_Version_Migrated_From_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=M_PRCSSDFNTNVRSNMGRTDFRMNBLN;
		XsString valueToReturn=null;
			Object value=mc.getFieldValue(M_PRCSSDFNTNVRSNMGRTDFRMNBLN);
				 if(value!=null && value instanceof SQLNull){
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
					return null;
				}
			valueToReturn = (value== null?null:new XsString((String)value));
		//return the value of the field
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}
	

	//*************** END BLOCK   - MONITORING CONTEXT METHODS **************************************************//	 

		public int updateMonitoringContext(EventWrapper event)throws OMRuntimeException{
			// Flushes the row: it completes a cached parent, then either performs a deferred
			// insert (returning 1) or an update. It returns the manager's result, and -2 is logged
			// as "nothing to update".
			final String METHOD="updateMonitoringContext()";
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());	
			
			// parent is set only by getParentMC, so the parent is completed here only if it was
			// looked up earlier on this bean. Its completion runs before this row is written.
			if(parent!=null){
				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Parent needs to complete");	
				parent.complete(event);
			}
			int result=-1;
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,"updateMonitoringContext()", "cache:"+mc.toString());	
			//if the cache has never been sent to the database then send a new insert request
			if(mc.isInsert()){
				// A context marked for insert by addMonitoringContext (upfrontAdd false) is
				// inserted here on its first flush instead of being updated.
				return insertMonitoringContext();
			}
			//otherwise send an update request for instance
			try{
				// Requires mpm to be set. SQL errors are wrapped so callers only deal with
				// OMRuntimeException.
				result = mpm.updateMonitorContext(mc);
			}catch(java.sql.SQLException sql){
				throw new OMRuntimeException(sql);
			}
			// -2 is only logged, then returned to the caller like any other result.
			if(result==-2){
				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
			}
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Exit result:"+result);	
			return result;
		}
		
		/**
		 * Cache for the parent context, filled by getParentMC and reused on later calls.
		 * updateMonitoringContext completes it when it is present.
		 */
		private Process_Definition parent=null;
		/**
		 * Returns the cached parent if there is one. Otherwise it loads the parent row by
		 * getParentMCIID through a template context, wraps it in a new BeanProcess_Definition,
		 * caches it and returns it. It returns null when the context has no parent or the manager
		 * finds no row.
		 */
		public BaseProcess_Definition getParentMC() throws OMRuntimeException{
			final String METHOD="getParentMC";
			if(parent!=null){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());
				return parent;
			}
			if(mc.hasParent()){
					try{
						// The template supplies the parent's table layout, and getParentMCIID
						// supplies the row id from slot 1.
						MonitorContext con=mpm.getParentMonitorContext(BeanProcess_Definition.getMonitorContextTemplate(), getParentMCIID());
						if(con!=null){
						//instantiate a copy of the parent monitoring context
						 	parent = new BeanProcess_Definition(getConfig());
						 	// The new parent shares this bean's persistence manager and current
						 	// event, so its later complete and update calls go through the same
						 	// mpm.
						 	parent.setMonitoringContext(con);
							parent.setMonitorPersistentMgr(mpm);
							parent.setCurrentEvent(currentEvent);
				  	
							if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+parent.getPersistentInstanceID());
							return parent;
						}
					}catch(SQLException sql){
						throw new OMRuntimeException(sql);
					}
			}
			// A null result is not cached, so a later call queries the manager again.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
			return null;
		}
	
	    /**
	     * Always returns an empty, immutable list.
	     */
	    public Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()
	    		throws OMRuntimeException	{
	    	return Collections.emptyList();
	    }
		/**
		 * Initializes a new row and resolves its parent. Creation time and its day-only date are
		 * set through setFieldValueInit, termination gets the sentinel, and the ready-for-delete
		 * flag is cleared before the parent query runs. creationTime must not be null, because its
		 * getTime() is called.
		 */
		public void addMonitoringContext(Timestamp creationTime,String parentQuery,List<Object> parentQueryParameters, boolean upfrontAdd)throws OMRuntimeException{
			final String METHOD="addMonitoringContext()";
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			// setFieldValueInit is used for the creation columns while the other slots use
			// setFieldValue. The difference between the two lies in MonitorContext.
			mc.setFieldValueInit(CREATION_TIME,creationTime);
			mc.setFieldValueInit(AB_CREATION_TIME,getAlphaBloxDateValue(creationTime.getTime()));
			// Passing null stores the termination sentinel and the null date in slots 4 and 5, so
			// a new row starts as not terminated.
			setTerminationTime(null);
			mc.setReadyForDelete(false);

			try{
				// The manager runs parentQuery with its parameters against this context and
				// reports the outcome through mc.getStatus(). The exact status values come from
				// that manager.
				mpm.getParentMCIID(mc,parentQuery,parentQueryParameters);
				// status 2: no parent found, status 3: more than one parent found
				if(mc.getStatus()==2){
					// Status 2 aborts the add before any insert, so no row is written for an
					// orphan instance.
					throw new NoParentFoundException("No Parent Monitoring Context was found for PROCSSMGRTN");
				}else if (mc.getStatus()==3){
					// Status 3 carries the ids reported by mc.getContextIds() in the exception, so
					// callers can see which parent rows were matched.
					MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for PROCSSMGRTN");
					throw outError;
				}
			}catch(SQLException e){
				throw new OMRuntimeException(e);
			}
			
			// upfrontAdd writes the row now. Otherwise the insert flag makes the next
			// updateMonitoringContext do the insert.
			if(upfrontAdd){
				insertMonitoringContext();
			}else{
				mc.setInsert(true);
				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
			}
				
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
			
		/**
		 * Logs a severe message when a required metric is missing, but still performs the insert.
		 * It then replaces mc with the manager's result, copies its MCIID into instanceID and
		 * always returns 1.
		 */
		private int insertMonitoringContext()throws OMRuntimeException{
			final String METHOD="insertMonitoringContext";
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
	
			//check required fields
			String metricName;
				// checkRequired returns the name of a missing required metric, or null when none
				// is missing. Only one name is reported per call.
				metricName=mc.checkRequired();
			if(metricName!=null){
				Object[] params = {getConfig().getModelID(),"Process Migration",getConfig().getModelVersion(),"new",metricName};
				if(logger.isLoggable(WsLevel.SEVERE)){
					LoggingUtil.logp(logger, WsLevel.SEVERE,LOGGER_NAME,METHOD,"CWMRT0073E",params);
				}
			}
			try{
				// The returned context replaces mc, so any state the manager adds to the inserted
				// row is what later accessors see.
				mc = mpm.insertMonitoringContext(mc);
			}catch(java.sql.SQLException sql){
				throw new OMRuntimeException(sql);
			}
			// instanceID changes from -1 to the database id here. getContextInstanceID only
			// returns a non-null value once this id is above 0.
			instanceID = mc.getMciId();
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
			return 1;
		}

		
		/**
		 * Attaches an already loaded context, as getParentMC does for parents. The instance id is
		 * copied first, then mc is replaced. The cached contextInstanceID is not touched.
		 */
		public void setMonitoringContext(MonitorContext context){
	    	if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"setMonitoringContext()", "setting instanceID="+context.getMciId());
			}
	        this.instanceID = context.getMciId();
	        this.mc = context;
	    }
	
	    /**
	     * Returns the live context object, not a copy, so changes made through it are changes to
	     * this bean's row.
	     */
	    public MonitorContext getMonitoringContext(){
	    	return this.mc;
	    }
	    
		 /**
		  * Builds a new, empty context with this class's table and column layout on every call. It
		  * is suited to lookups that need the layout before any row is loaded.
		  */
		 public static MonitorContext getMonitorContextTemplate(){
		    return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PROCSSMGRTN_20100428000000",fieldNames,metricUsage,metricTypes);
		     }
		
		/**
		 * Built once, then cached. While instanceID is -1 or 0 it returns null and keeps trying on
		 * later calls.
		 */
		public XsInteger getContextInstanceID(){
		  if(contextInstanceID==null && instanceID>0){
		  	contextInstanceID = new XsInteger(instanceID);
		  }
		  return contextInstanceID; 
		}
		
		/**
		 * Returns -1 before the first insert or setMonitoringContext.
		 */
		public long getPersistentInstanceID(){
			return instanceID;
		}

		/**
		 * Reads slot 6 as a Long. 1 gives true, while 0, any other number and an unset slot give
		 * false.
		 */
		public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
			//Get Ready For Delete 
			final String METHOD="getIsReadyForDeletion()";
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				// The cast assumes the stored value is a Long. A different type in slot 6 would
				// throw ClassCastException.
				Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
				//transform the java boolean  (int in db) into a XsBoolean type.
			XsBoolean isReadyForDeletion = (value==null)?new XsBoolean(false):new XsBoolean(value.intValue()==1);
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);
			return isReadyForDeletion;
		}


		/**
		 * Hands the flag to mc.setReadyForDelete instead of writing slot 6 directly. The argument
		 * must be non-null because toBoolean() is called on it.
		 */
		public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
				//Set CTX READY_FOR_ DELETE to value
				final String METHOD="setIsReadyForDeletion()";
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				//set the readyForDelete value for the Context
				mc.setReadyForDelete(isReadyForDeletion.toBoolean());
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Convenience form for callers that only ever mark the row as ready for deletion.
		 */
		public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
			setIsReadyForDeletion(new XsBoolean(true));
		}

		/**
		 * Converts slot 4 to an XsDateTime and hides the sentinel: a date component of 9999-01-01,
		 * the date the comment in setTerminationTime gives for its null value, is returned as
		 * null.
		 */
		public XsDateTime getTerminationTime() throws OMRuntimeException {
			final String METHOD="getTerminationTime()";
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			// The cast expects a Timestamp, which setTerminationTime always writes, either the
			// caller's value or a clone of the sentinel.
			Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
			XsDateTime termination_time = (value== null?null:new XsDateTime(value));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

			// Only the date part is compared, so any stored time on that day also reads as "not
			// terminated".
			return (termination_time==null||termination_time.getDateComponent().toString().equals("9999-01-01"))?null:termination_time;
		}

		/**
		 * Keeps slots 4 and 5 in step. A real value stores its timestamp and day-only date, while
		 * null stores the sentinel timestamp and the null date. addMonitoringContext calls this
		 * with null for every new row.
		 */
		public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
			final String METHOD="setTerminationTime()";
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			Timestamp valueToSet;
			// Termination has no timezone slot, so only the instant from value.getTimestamp() is
			// kept.
			if (value!=null){
				valueToSet = value.getTimestamp();
				mc.setFieldValue(AB_TERMINATION_TIME,getAlphaBloxDateValue(valueToSet.getTime()));
			}else{
				// use a defined null value of : 9999-01-01T00:00 ;
				valueToSet=(Timestamp)TERMINATION_NULL.clone();
				// Both sentinels are cloned so the stored objects are independent of the shared
				// final fields.
				mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
			}
			// Slot 4 is written after the branch, so both paths set it exactly once.
			mc.setFieldValue(TERMINATION_TIME,valueToSet);
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Reads slot 2 as written by addMonitoringContext or loaded with the context. It returns
		 * null when the slot is unset.
		 */
		public XsDateTime getCreationTime() throws OMRuntimeException {
			final String METHOD="getCreationTime()";
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
			XsDateTime creation_time = (value== null?null:new XsDateTime(value));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			return creation_time;
		}
		
		/**
		 * Returns the raw Long from slot 1, which may be null. getParentMC passes it straight to
		 * the manager's parent lookup.
		 */
		public Long getParentMCIID() throws OMRuntimeException {
			final String METHOD="getParentMCIID";
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
			Long value = (Long)mc.getFieldValue(PARENT_MCIID);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
			return value;
		}
		
		/**
		 * Must be called before any method that reads or writes the database. getParentMC copies
		 * this manager into the parent it creates.
		 */
		public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
			this.mpm=mpm;
		}
				
		/**
		 * The default zone's offset at the given instant, daylight saving included. For a zone at
		 * +02:00 this returns 7,200,000. It is protected, so subclasses can change the zone used
		 * by all three AlphaBlox conversions.
		 */
		protected long getServerTimeZoneOffset(long date){
			return java.util.TimeZone.getDefault().getOffset(date);
		}
		/**
		 * Turns an instant into midnight UTC of the server-local calendar day. At UTC-5, 03:00 UTC
		 * shifts to 22:00 and lands on the previous day, so the result is midnight of that earlier
		 * day.
		 */
		protected java.util.Date getAlphaBloxDateValue(long date){
			//Monitor context AlphaBlox storage of date value uses UTC at 00:00
			Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			//! using UTC tz on local client calendar instance rather than server timezone
	    	alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
			//! setting the date value to 00:00
			alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
			// Together with HOUR_OF_DAY above, this clears every time field, so only year, month
			// and day remain.
			alphaBloxCalendar.set(Calendar.MINUTE,0);
			alphaBloxCalendar.set(Calendar.SECOND,0);
			alphaBloxCalendar.set(Calendar.MILLISECOND,0);

			// java.sql.Date is returned as a java.util.Date. The AB_* slots receive this type both
			// here and through AB_NULL_DATE.
			return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
		}

		/**
		 * Returns the server-local time of day, placed on the first day of year 1 in UTC. Like the
		 * date variant, it uses the offset at the given instant. Example: at
		 * UTC+2, 12:15:40.250 UTC becomes 14:15:40 and the milliseconds are dropped.
		 */
		protected java.sql.Time getAlphaBloxTimeValue(long date){
			//Monitor context AlphaBlox storage of time value uses UTC at 0001-01-01
			java.util.Calendar alphaBloxCalendar = java.util.GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
			//! using UTC tz on local client calendar instance rather than server timezone
	    	alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
			// Year, month and day are overwritten after the shift, so only the server-local hour,
			// minute and second of the instant survive.
			alphaBloxCalendar.set(Calendar.YEAR,1);
			alphaBloxCalendar.set(Calendar.MONTH,0);
			alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
			alphaBloxCalendar.set(Calendar.MILLISECOND,0);
			// YEAR counts within an era in GregorianCalendar, so setting AD explicitly makes year
			// 1 mean 1 AD rather than a year before the common era.
			alphaBloxCalendar.set(Calendar.ERA,java.util.GregorianCalendar.AD);
			return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
		}
		
		/**
		 * Shifts the instant by the server offset without truncating anything. At +02:00, 10:00
		 * UTC becomes a Timestamp whose UTC reading is 12:00, the server's local clock time.
		 */
		protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){
			// shift the value by the server timezone offset
			return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
		}
		
}
