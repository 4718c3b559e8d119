package com.ibm.wbimonitor.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Stores the Monitoring Context data of one row of a monitoring context table of the legacy
 * generated models: the field values in the order of the model's field list, with each field's
 * usage and type. MonitorPersistentManager reads, inserts and updates it.
 */
public class MonitorContext {

	private static final int MCIID = 0;
	private static final int READY_FOR_DELETE = 6;

	public static final int KEY = 0;
	public static final int NON_UPDATEABLE = 1;
	public static final int UPDATEABLE = 2;
	public static final int HIDDEN = 3;
	public static final int REQUIRED = 4;

	public static final int STRING = 1;
	public static final int LONG = 2;
	public static final int TIMESTAMP = 3;
	public static final int DOUBLE = 4;
	public static final int SHORT = 5;
	public static final int TIMESTAMPZONED = 6;
	public static final int DATE = 7;

	public final String schemaName;
	public final String tableName;

	private final String[] fieldName;
	private final int[] fieldUsage;
	private final int[] fieldType;
	private final Object[] fieldValue;
	private final boolean[] fieldDirty;

	/** Set when the insert of a new instance is delayed to its first update. */
	private boolean insert = false;

	public MonitorContext(String schemaName, String tableName, String[] fieldList, int[] usageList, int[] typeList) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.fieldName = fieldList;
		this.fieldUsage = usageList;
		this.fieldType = typeList;
		this.fieldValue = new Object[fieldList.length];
		this.fieldDirty = new boolean[fieldList.length];
	}

	public Long getMciId() {
		return (Long) fieldValue[MCIID];
	}

	public void setReadyForDelete(boolean readyForDelete) {
		setFieldValue(READY_FOR_DELETE, Long.valueOf(readyForDelete ? 1 : 0));
	}

	public boolean isInsert() {
		return insert;
	}

	public void setInsert(boolean insert) {
		this.insert = insert;
	}

	public Object getFieldValue(int index) {
		return fieldValue[index];
	}

	/** Sets the field's value without marking it for the next update. */
	public void setFieldValueInit(int index, Object value) {
		fieldValue[index] = value;
	}

	/**
	 * @throws IllegalArgumentException if the field at the given index is a KEY or NON_UPDATEABLE.
	 */
	public void setFieldValue(int index, Object value) {
		if (fieldUsage[index] == NON_UPDATEABLE || fieldUsage[index] == KEY) {
			throw new IllegalArgumentException("KEY and NON_UPDATEABLE fields must be set with setFieldValueInit.");
		}
		fieldValue[index] = value;
		fieldDirty[index] = true;
	}

	/**
	 * The comma separated columns of a select of this context, HIDDEN fields left out, each
	 * prefixed with the table alias when one is given.
	 */
	public String getSelectList(String tableAlias) {
		StringBuilder selectList = new StringBuilder();
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldUsage[i] != HIDDEN) {
				if (selectList.length() > 0) selectList.append(", ");
				if (tableAlias != null) selectList.append(tableAlias).append(".");
				selectList.append(fieldName[i]);
			}
		}
		return selectList.toString();
	}

	/**
	 * @return the names of the REQUIRED fields that have no value, separated by blanks, or null
	 */
	public String checkRequired() {
		String result = null;
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldUsage[i] == REQUIRED && fieldValue[i] == null) {
				result = result == null ? fieldName[i] : result + " " + fieldName[i];
			}
		}
		return result;
	}

	/** A copy of this context holding the selected row the result set stands on. */
	MonitorContext create(ResultSet rs) throws SQLException {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		MonitorContext mc = new MonitorContext(schemaName, tableName, fieldName, fieldUsage, fieldType);
		for (int x = 0; x < fieldName.length; x++) {
			if (fieldUsage[x] == HIDDEN) continue; // not selected
			switch (fieldType[x]) {
			case STRING:
				mc.fieldValue[x] = rs.getString(fieldName[x]);
				break;
			case LONG:
				long l = rs.getLong(fieldName[x]);
				mc.fieldValue[x] = rs.wasNull() ? new SQLNull(java.sql.Types.BIGINT) : Long.valueOf(l);
				break;
			case TIMESTAMP:
				mc.fieldValue[x] = rs.getTimestamp(fieldName[x], utc);
				break;
			case DATE:
				mc.fieldValue[x] = rs.getDate(fieldName[x], utc);
				break;
			case DOUBLE:
				double d = rs.getDouble(fieldName[x]);
				mc.fieldValue[x] = rs.wasNull() ? new SQLNull(java.sql.Types.DOUBLE) : Double.valueOf(d);
				break;
			case SHORT:
				short s = rs.getShort(fieldName[x]);
				mc.fieldValue[x] = rs.wasNull() ? new SQLNull(java.sql.Types.SMALLINT) : Short.valueOf(s);
				break;
			case TIMESTAMPZONED:
				// the timezone offset is the next field
				Timestamp ts = rs.getTimestamp(fieldName[x], utc);
				long tz = rs.getLong(fieldName[x + 1]);
				Long offset = rs.wasNull() ? null : Long.valueOf(tz);
				mc.fieldValue[x] = new TimestampZoned(ts, offset);
				mc.fieldValue[x + 1] = offset == null ? new SQLNull(java.sql.Types.BIGINT) : offset;
				x++;
				break;
			default:
				throw new IllegalStateException("Field " + fieldName[x] + " has the unknown type " + fieldType[x]);
			}
		}
		return mc;
	}

	/** The insert of the fields that have a value; the KEY is generated by the database. */
	String getCreatePreparedStatement() {
		StringBuilder fields = new StringBuilder();
		StringBuilder parms = new StringBuilder();
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldUsage[i] != KEY && fieldValue[i] != null) {
				if (fields.length() > 0) {
					fields.append(", ");
					parms.append(", ");
				}
				fields.append(fieldName[i]);
				parms.append("?");
			}
		}
		return "INSERT INTO " + schemaName + "." + tableName + " (" + fields + ") VALUES (" + parms + ")";
	}

	List<Object> getCreateParameters() {
		List<Object> ret = new ArrayList<Object>();
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldUsage[i] != KEY && fieldValue[i] != null) ret.add(fieldValue[i]);
		}
		return ret;
	}

	/** The update of the changed fields by the key, or null when no field changed. */
	String getUpdatePreparedStatement() {
		StringBuilder set = new StringBuilder();
		StringBuilder where = new StringBuilder();
		for (int i = 0; i < fieldName.length; i++) {
			if (isDirty(i)) {
				if (set.length() > 0) set.append(", ");
				set.append(fieldName[i]).append(" = ?");
			} else if (fieldUsage[i] == KEY) {
				if (where.length() > 0) where.append(" AND ");
				where.append(fieldName[i]).append(" = ?");
			}
		}
		if (set.length() == 0) return null;
		return "UPDATE " + schemaName + "." + tableName + " SET " + set + " WHERE " + where;
	}

	/** The changed values first, for the set clause, then the keys, for the where clause. */
	List<Object> getUpdateParameters() {
		List<Object> ret = new ArrayList<Object>();
		for (int i = 0; i < fieldName.length; i++) {
			if (isDirty(i)) ret.add(fieldValue[i]);
		}
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldUsage[i] == KEY) ret.add(fieldValue[i]);
		}
		return ret;
	}

	/** Marks the stored values as written, with the key the database gave a new row. */
	void stored(Long mciId) {
		if (mciId != null) fieldValue[MCIID] = mciId;
		java.util.Arrays.fill(fieldDirty, false);
		insert = false;
	}

	private boolean isDirty(int i) {
		return fieldDirty[i] && fieldUsage[i] != KEY && fieldUsage[i] != NON_UPDATEABLE;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(schemaName).append(".").append(tableName).append("[ ");
		for (int i = 0; i < fieldName.length; i++) {
			if (i != 0) buffer.append(", ");
			buffer.append(fieldName[i]).append(" = ").append(fieldValue[i]);
		}
		return buffer.append("] ").toString();
	}
}
