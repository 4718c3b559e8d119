package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteMetaData;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Column layout for the scorecard table. Columns 1 and 2 always hold KPI name and status. Value,
 * target and score follow in that order, each only when the result set shows it, numbered without
 * gaps.
 */
public class NormalizedMetaData extends ConcreteMetaData {
	 public final static String COPYRIGHT = 
		    "Licensed Material - Property of Examplesoft " +
		    "5724-M24 (c) Copyright Examplesoft 2005. All rights reserved.  US Government " +
		    "Users Restricted Rights - Use, duplication or disclosure restricted by GSA " +
		    "ADP Schedule Contract with Examplesoft.";
	 
	 /**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(NormalizedMetaData.class.getName(),
		"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
			
	
	/**
	 * When null, updateColumns yields zero columns and every optional column stays -1.
	 */
	NormalizedResultSet fRs = null;
	
	// Column numbers of the optional columns, -1 if not shown
	//
	private int fValueCol   = -1;
	private int fTargetCol  = -1;
	private int fScoreCol  = -1;
	
	//count of total display columns
	private int count = 0;
	
	
	// Resource bundle
	//
	private ResourceBundle fResource = null;
	
	/**
	 * Constructor - Used when creating the output table
	 * 
	 * @param rs - ResultSet with data to be display
	 * @param resource - resource bundle
	 */
	public NormalizedMetaData(NormalizedResultSet rs, ResourceBundle resource){
		fRs             = rs;
		fResource       = resource;
	}
	
	/**
	 * Update cached metadata based on which columns have data available.
	 */
	protected void updateColumns() 
	{
		String methodName = "updateColumns()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData", 
					methodName, "Method Started");
		
		// Run through and update the metadata. 
		//
		fValueCol = -1;
		// Reset before recounting so a column turned off since the last call goes back to -1
		// instead of keeping a stale number.
		fTargetCol = -1;
		fScoreCol = -1;
		
		count = 0;
		
		if ( fRs != null ) {			
			count++;//1 for kpi name column
			count++;//2 for status indicator column
			// Optional columns start after name and status. For example, with value hidden and
			// target and score shown, target is 3, score is 4 and count is 4.
			int col = 3;
			if ( fRs.isShowValue()) { 
				count++;
				fValueCol = col++;
			}
			if ( fRs.isShowTarget() ) { 
				count++;
				fTargetCol = col ++;
			}
			if ( fRs.isShowScore() ) { 
				count++;
				fScoreCol = col ++;
			}
		}
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,
				"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData",methodName,
				"fValueCol = " + fValueCol + ", " + "fTargetCol = " + fTargetCol + ", " +
				"fScoreCol = " + fScoreCol + ", " + "count = " + count);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData", 
					methodName, "Method Ended");
	}

	/**
	 * Get the number of columns to be displayed
	 */
	public int getColumnCount() throws SQLException 
	{
		// Zero until updateColumns has run, and zero when the result set is null.
		return count;
	}

	
	/**
	 * Get the column name for a given column.
	 * 
	 * @return columnName = "" if the column is not to be returned.
	 */
	public String getColumnName(int column) throws SQLException 
	{
		String methodName = "getColumnName(" + "int " + "column = "
			+ column + ")";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData",
				methodName, "Method Started");
		
		// Stays "" for any number outside the current layout, such as 0 or one past count.
		String name = "";
		
		if ( column == 1 ) {//kpi column
			name = fResource.getString("view.label.kpiHeader");
		} else if ( column == 2 ) {//status indicator
			name = fResource.getString("view.label.statusHeader");
		} else if ( (column == fValueCol) && fRs.isShowValue() ) { 
			name = fResource.getString("view.label.valueHeader");
		} else if ( (column == fTargetCol) && fRs.isShowTarget() ) { 
			name = fResource.getString("view.label.targetHeader");
		} else if ( (column == fScoreCol) && fRs.isShowScore() ) { 
			name = fResource.getString("view.label.scoreHeader");
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData",
				methodName, "Method Ended - return value = " + name);

		return name;
	}

	/**
	 * Get the column type.
	 * 
	 * @return columnType, 0 if the column is not to be returned
	 */
	public int getColumnType(int column) throws SQLException 
	{
		String methodName = "getColumnType(" + "int " + "column = "
		+ column + ")";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData", 
					methodName, "Method Started");
		
		// 0 for any column outside the layout. KPI, value and target share one type code, and
		// status and score share the other.
		int type = 0;
		
		if ( column == 1 ) {//kpi column
			type = 1;
		} else if ( column == 2 ) {//status indicator 
			type = 8;
		} else if ( (column == fValueCol) && fRs.isShowValue() ) { 
			type = 1;
		} else if ( (column == fTargetCol) && fRs.isShowTarget() ) { 
			type = 1;
		} else if ( (column == fScoreCol) && fRs.isShowScore() ) { 
			type = 8;
		} 

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedMetaData", 
					methodName, "Method Ended - return value = " + type);
		
		return type;
	}
	
	/**
	 * Get column number of score
	 */
	public int getScoreCol() {
		// -1 when score is not shown; reflects the last updateColumns call.
		return fScoreCol;
	}
	
	/**
	 * Get column number of target
	 */
	public int getTargetCol() {
		return fTargetCol;
	}

	/**
	 * Get column number of value
	 */
	public int getValueCol() {
		return fValueCol;
	}
}
