/*
 * Describes the fixed three-column layout of the KPI data through JDBC-style metadata calls. The
 * headers are read from the bundle once, at construction, in KPI, status, value order. Columns are
 * numbered from 1 here, while the grid handler counts them from 0.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteMetaData;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class KpiMetaData extends ConcreteMetaData {
    public static final String COPYRIGHT = 
	    "Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

    private static Logger logger = Logger.getLogger(KpiMetaData.class.getName(),
	    "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

    private ResourceBundle fBundle = null;

    /**
     * Must equal the length of columnsHeader.
     */
    private static final int COUNT = 3;

    private String[] columnsHeader = null;

    public KpiMetaData(ResourceBundle bundle) {
	fBundle = bundle;
	// Labels are resolved once; a missing key makes getString throw MissingResourceException from
	// the constructor.
	columnsHeader = new String[] { fBundle.getString("view.label.kpiHeader"),
		fBundle.getString("view.label.statusHeader"), fBundle.getString("view.label.valueHeader") };
    }

    public int getColumnCount() throws SQLException {
	return KpiMetaData.COUNT;
    }

    public String getColumnName(int column) throws SQLException {
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiMetaData","getColumnName(int column = " + column +")", "Method Started");
	// Column 1 maps to index 0, so column 3 gives the value header; 0, or anything above 3, throws
	// ArrayIndexOutOfBoundsException.
	String temp = columnsHeader[column - 1];
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiMetaData","getColumnName(int column = " + column +")", "Method Ended - return value = " + temp);
	return temp;
    }

    public int getColumnType(int column) throws SQLException {
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiMetaData","getColumnType(int column = " + column +")", "Method Started");
	int temp = 0;

	// Status is reported as DOUBLE, KPI and value as CHAR. An out-of-range column such as 4 also
	// gets DOUBLE instead of an error, unlike getColumnName.
	switch (column) {
	// KPI column
	case 1:
	    temp = java.sql.Types.CHAR;
	    break;
	// status column
	case 2:
	    temp = java.sql.Types.DOUBLE;
	    break;
	// value column
	case 3:
	    temp = java.sql.Types.CHAR;
	    break;

	// any other column gets the default
	default:
	    temp = java.sql.Types.DOUBLE;
	    break;
	}
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiMetaData","getColumnType(int column = " + column +")", "Method Ended - return value = " + temp);
	return temp;
    }
}
