package com.ibm.wbimonitor.xml.utils;

/**
 * Converts the id of a model element (metric, measure, dimension) into the name of its column
 * for one database type: upper case, each character outside A-Z, 0-9 and _ replaced by _, a name
 * that doesn't start with a letter prefixed by X_, cut to the column name length the database
 * allows (30 for DB2 (1), Oracle (3) and DB2 on z/OS (4), 128 for the others).
 */
public class MetricIdToColumnNameConverter {

	private int dbType;

	public void setDBType(int dbType) {
		this.dbType = dbType;
	}

	public String convert(String id) {
		String name = id.toUpperCase().replaceAll("[^A-Z0-9_]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		if (name.isEmpty() || !Character.isLetter(name.charAt(0))) {
			name = "X_" + name; //$NON-NLS-1$
		}
		int maxLength = (dbType == 1 || dbType == 3 || dbType == 4) ? 30 : 128;
		return name.length() > maxLength ? name.substring(0, maxLength) : name;
	}
}
