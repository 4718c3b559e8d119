package com.ibm.wbimonitor.mc.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.common.Utils;

/**
 * Stores the Monitoring Context data
 */
public class MonitorContext {
	private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(MonitorContext.class);
	private static final Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);

	private static final ThreadLocal<Calendar> UTC_CALENDAR_INSTANCES = new ThreadLocal<Calendar>();
	private static Calendar getCalendar(){
		Calendar t = UTC_CALENDAR_INSTANCES.get();
		if (t == null) {
			t = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
			UTC_CALENDAR_INSTANCES.set(t);
		}

		return t;
	}

	public final String schemaName;
	public final String tableName;
	
	private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int TERMINATION_TIME = 4;
	private static final int READY_FOR_DELETE = 6;
	private static final int IS_ERRORED = 7;
	private static final int HIID = 8;
	private static final int ROUTING_PARTITION = 9;
	
	private final int[] fieldUsage;
	public static final int KEY = 0;
	public static final int NON_UPDATEABLE = 1;
	public static final int UPDATEABLE = 2;
	public static final int HIDDEN = 3;
	public static final int REQUIRED = 4;
	
	private final int[] fieldType;
	public static final int STRING = 1;
	public static final int LONG = 2;
	public static final int TIMESTAMP = 3;
	public static final int DOUBLE = 4;
	public static final int SHORT = 5;
	public static final int TIMESTAMPZONED = 6;
	public static final int DATE = 7;
	
	private final String[] fieldName;
	private final Object[] fieldValue;
	private final boolean[] fieldDirty;
	private final int numberOfFields;
	
	public Long getMciId() {
		return (Long)getFieldValue(MCIID);
	}
	public void setMciId(long mciId) {
		setFieldValueInit(MCIID, Long.valueOf(mciId));
	}
	public String getHiid() {
		return (String)getFieldValue(HIID);
	}
	
	public void setReadyForDelete(boolean readyForDelete) {
		setFieldValue(READY_FOR_DELETE, Short.valueOf(readyForDelete ? (short)1 : (short)0));
	}
	
	public void setIsErrored(boolean isErrored) {
		setFieldValueInit(IS_ERRORED, Short.valueOf(isErrored ? (short)1 : (short)0));
	}
	
	
	public MonitorContext(String schemaName, String tableName, String[] fieldList, int[] usageList, int[] typeList) {
		this.tableName = tableName;
		this.schemaName = schemaName;
		this.fieldName = fieldList;
		this.fieldUsage = usageList;
		this.fieldType = typeList;
	
		this.numberOfFields = fieldList.length;
		this.fieldValue = new Object[this.numberOfFields];
		this.fieldDirty = new boolean[this.numberOfFields];
	}
	
	public String getFullTableName() {
		return this.schemaName + "." + this.tableName;
	}
	
	/**
	 * This method will return a clone of this monitor context
	 * populated with the fields from the resultSet
	 * @return MonitorContext
	 */
	public MonitorContext create(ResultSet rs) throws SQLException {
		final String METHOD = "create(ResultSet rs)";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Entry");
		}
		
		final MonitorContext mc = new MonitorContext(this.schemaName,this.tableName,this.fieldName,this.fieldUsage,this.fieldType);
		for (int x = 0; x < this.numberOfFields; x++) {
			if (this.fieldUsage[x] == HIDDEN) continue; // HIDDEN fields will be skipped as they were not part of the query
				
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs item number:"+x + " name:" + this.fieldName[x] +":"+ this.fieldType[x]);
			}
			
			switch (this.fieldType[x]) {
			case STRING:
				mc.setFieldValueInit(x,rs.getString(this.fieldName[x]));
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs String item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case LONG:
				Long tempLong = rs.getLong(this.fieldName[x]);
				if (rs.wasNull()) {
					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.BIGINT));
				} else {
					mc.setFieldValueInit(x,tempLong);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs Long item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case TIMESTAMP:
				Timestamp ts = rs.getTimestamp(this.fieldName[x], getCalendar());
				if (ts != null) mc.setFieldValueInit(x,ts);
				
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs Timestamp item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case DOUBLE:
				Double tempDouble = rs.getDouble(this.fieldName[x]);
				if (rs.wasNull()) {
					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.FLOAT));
				} else {
					mc.setFieldValueInit(x,tempDouble);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs Double item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case SHORT:
				Short tempShort = rs.getShort(this.fieldName[x]);
				if (rs.wasNull()) {
					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.SMALLINT));
				} else {
					mc.setFieldValueInit(x,tempShort);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs Short item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case TIMESTAMPZONED:
				Timestamp temp = rs.getTimestamp(this.fieldName[x], getCalendar());
				long tz = rs.getLong(this.fieldName[x+1]);
				final Long otz = (rs.wasNull() ? null : Long.valueOf(tz));
				
				mc.setFieldValueInit(x, new TimestampZoned(temp,otz));
				mc.setFieldValueInit(x+1, otz); //so far, this timezone value is not used in generated code, but set it anyway
				x++; //need to skip the timezoned field on the next pass, since we already got it
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Getting rs Timestampzoned item:"+this.fieldName[x]+ " value="+ mc.getFieldValue(x));
				}
				break;
			case DATE:
				throw new IllegalStateException("Getting rs item number:" + x + " name:" + this.fieldName[x] + " DATE not supported in deserialization.");
			default:
				throw new IllegalStateException("Getting rs item number:" + x + " name:" + this.fieldName[x] + " unknown field type:" + this.fieldType[x]);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit");
		}
		return mc;
	}
	
	
	public Object getFieldValue(int index) {
		return this.fieldValue[index];
	}
	
	/** Sets the field's value without setting the dirty flag. */
	public void setFieldValueInit(int index, Object value) {
		this.fieldValue[index] = value;
	}
	/**
	 * @param index
	 * @param value
	 * @throws IllegalArgumentException if the field at the given index is a KEY or NON_UPDATEABLE.
	 */
	public void setFieldValue(int index, Object value) {
		if (this.fieldUsage[index] == NON_UPDATEABLE || this.fieldUsage[index] == KEY) {
			throw new IllegalArgumentException("KEY and NON_UPDATEABLE fields must be set with setFieldValueInit.");
		}
		this.fieldValue[index] = value;
		this.fieldDirty[index] = true;
	}
	
	/**
	 * Build up a String which has the fields that will be a select SQL statement
	 * This list will not contain the "HIDDEN" fields usage types
	 * @param tableAlias
	 * @return
	 */
	public String getSelectList(String tableAlias) {
		final StringBuilder selectList = new StringBuilder();
		
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.fieldName[i] != null && this.fieldUsage[i] != HIDDEN) {
				if (tableAlias != null) {
					selectList.append(tableAlias);
					selectList.append(".");
				}
				selectList.append(this.fieldName[i]);
				selectList.append(", ");
			}
		}
		//remove trailing ", "
		if (selectList.length() > 2) selectList.setLength(selectList.length() - 2);
		
		return selectList.toString();
	}

	/**
	 * Utility method to check that all required fields have values.
	 * This gives a way to report that there is a missing required field prior to the database throwing an error.
	 * Note that required fields will be set to non-nullable in the DB.
	 * @return name of the fields missing a value
	 */
	public String checkRequired() {
		String result = null;
		
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.fieldUsage[i] == REQUIRED && this.fieldValue[i] == null) {
				if (result == null) {
					result = this.fieldName[i];
				} else {
					result = result + " " + this.fieldName[i];
				}
			}
		}
		
		return result;
	}
	
	public String getCreatePreparedStatement(final MonitorPersistentManager.DatabaseType databaseType) {
		StringBuffer ret = new StringBuffer("INSERT INTO ")
		.append(this.schemaName).append(".").append(this.tableName);
		StringBuffer fields = new StringBuffer();
		StringBuffer parms = new StringBuffer();
		
		fields.append("(");
		parms.append(" values (");
		boolean fieldSeen = false;
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.fieldUsage[i] == KEY) {
				// SQL server doesn't like us to set value for auto incrementing IDs.  it fails with:
				//   Caused by: com.microsoft.sqlserver.jdbc.SQLServerException: DEFAULT or NULL are not allowed as explicit identity values.
				// let's try skipping and seeing what happens
				if (databaseType == MonitorPersistentManager.DatabaseType.SQLServer9) {
					continue;
				}
				if (fieldSeen) {
					fields.append(", ");
					parms.append(", ");
				} else { fieldSeen = true; }
				if (databaseType == MonitorPersistentManager.DatabaseType.Oracle10r2) {
					fields.append(this.fieldName[i]);
					parms.append(this.schemaName+".monitor_context_seq.nextval");
				} else {
					fields.append(this.fieldName[i]);
					parms.append("DEFAULT");
				}
			} else if (this.fieldValue[i] != null) {
				if (fieldSeen) {
					fields.append(", ");
					parms.append(", ");
				} else { fieldSeen = true; }
				fields.append(this.fieldName[i]);
				if (databaseType == MonitorPersistentManager.DatabaseType.Oracle10r2) {
					parms.append(":"); parms.append(this.fieldName[i]);
				} else {
					parms.append("?");
				}
			}
		}
		fields.append(")");
		parms.append(")");
		
		ret.append(" ").append(fields).append(" ").append(parms);
		
		return ret.toString();
	}
	
	public List<Object> getCreateParameters() {
		final String METHOD = "getCreateParameters";
		final List<Object> ret = new ArrayList<Object>();
		for (int i = 0; i < this.numberOfFields; i++) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD," Field:"+this.fieldName[i] + " value:"+ this.fieldValue[i] + "  dirty:"+ this.fieldDirty[i] + "  usage:"+ this.fieldUsage[i]);
			}
			if (this.fieldUsage[i] == KEY) {
				//When doing a create, the key must be generated.
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD," --- not added to parmlist will be created on DB:"+this.fieldName[i]);
				}
			} else 	if (this.fieldValue[i] != null) {
				ret.add(this.fieldValue[i]);
//				if (logger.isLoggable(Level.FINER)) {
//					logger.logp(Level.FINER, CLASSNAME, METHOD," --- put on parmlist:"+fieldList[i]);
//				}
			}
		
		}
		return ret;
	}
	
	
	public String getUpdatePreparedStatement(final MonitorPersistentManager.DatabaseType databaseType) {
		
		StringBuffer ret = new StringBuffer("UPDATE ").append(this.schemaName)
		.append(".").append(this.tableName);
		
		// SQL Server requires that its locking hints be placed just before the SET clause
		// Updating MC instances requires us to skip inserted, but uncommitted rows.
		// this bit of code does that.  On the other DB vendors, this is controlled
		// at the DB configuration level
		if (databaseType == MonitorPersistentManager.DatabaseType.SQLServer9){
			ret.append(" WITH (READPAST) ");
		}
		
		ret.append(" SET ");
		
		boolean dirtySeen = false;
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.isDirty(i)) {
				if (dirtySeen) { ret.append(", "); } else { dirtySeen = true; }
				ret.append(this.fieldName[i]).append(" = ?");
			}
		}
		if (!dirtySeen) {
			return null;	//nothing to update
		}
		
		// build final string with where clause
		ret.append(" where ");
		boolean keySeen = false;
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.fieldUsage[i] == KEY) {
				if (keySeen) { ret.append(" and "); } else { keySeen = true; }
				ret.append(this.fieldName[i]).append(" = ?");
			}
		}
		
		return ret.toString();
	}
	
	
	public List<Object> getUpdateParameters() {
		final String METHOD = "getUpdateParameters";
		List<Object> ret = new ArrayList<Object>();
		// fields that have been updated will go first ... the set clause
		for (int i = 0; i < this.numberOfFields; i++) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD," Field:"+this.fieldName[i] + " value:"+ this.fieldValue[i] + "  dirty:"+ this.fieldDirty[i] + "  usage:"+ this.fieldUsage[i]);
			}
			if (this.isDirty(i)) {
				ret.add(this.fieldValue[i]);
//				if (logger.isLoggable(Level.FINER)) {
//					logger.logp(Level.FINER, CLASSNAME, METHOD," --- put on parmlist:"+fieldList[i]);
//				}
			}
		}
		// keys go on the end .... the where clause
		for (int i = 0; i < this.numberOfFields; i++) {
			if (this.fieldUsage[i] == KEY) {
				ret.add(this.fieldValue[i]);
			}
		}
		return ret;
	}
	private boolean isDirty(final int i) {
		return this.fieldDirty[i] && this.fieldUsage[i] != KEY && this.fieldUsage[i] != NON_UPDATEABLE;
	}
	
	public @Override String toString() {
		StringBuffer buffer = new StringBuffer(this.schemaName).append(".").append(this.tableName).append("[ ");
		
		final DateFormat dateTimeformat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		dateTimeformat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		
		final DateFormat timeformat = DateFormat.getTimeInstance(DateFormat.FULL);
		timeformat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		
		for (int index = 0; index < this.fieldName.length; index++) {
			if (index != 0) buffer.append(", ");
		
			buffer.append(this.fieldName[index]).append(" = ");
			
			final Object value = this.fieldValue[index];
			if (value == null) {
				buffer.append("null");
			} else {
				buffer.append("(").append(value.getClass().getSimpleName()).append(")");
				if (value instanceof java.util.Date) {
					buffer.append(dateTimeformat.format((java.util.Date)value));
				} else {
					buffer.append(value);
				}
			}
		}
		
		buffer.append("] ");
		return buffer.toString();
	}
}
