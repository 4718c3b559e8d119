/*
 * Runs an MDX query through a DataBlox and returns the first result cell as a string, rounding
 * numeric values to two decimal places. The overload that takes a query stores it on the DataBlox
 * and delegates to the one-argument overload. That overload reads the cube name from the query's
 * FROM clause and asks ABXCubeRefresher whether the cube's measure table is stale. If it is, the
 * cube is reloaded and marked refreshed before the query runs. The result set is cleared before
 * returning, so each call executes the query afresh.
 */
package com.ibm.wbimonitor.abxutils;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.data.mdb.Cell;
import com.alphablox.blox.data.mdb.Cells;
import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.repository.Cube;
import com.alphablox.util.DataException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataBloxUtil {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	static Class dataBloxUtilClass;
	/**
	 * The class field is still null during static initialisation, so classForName runs once and
	 * caches the class; the logger is named after that class.
	 */
	private static Logger logger = Logger.getLogger((dataBloxUtilClass == null ? (dataBloxUtilClass = classForName("com.ibm.wbimonitor.abxutils.DataBloxUtil")) : dataBloxUtilClass).getName());
	
	/**
	 * Private so the static helpers are used without creating instances.
	 */
	private DataBloxUtil() { }
	
	/**
	 * Replaces whatever query the DataBlox already held; the other overload reads it back with
	 * getQuery.
	 */
	public static String getFirstCellValue(DataBlox datablox, String MDXQuery) throws ServerBloxException, DataException {
		datablox.setQuery(MDXQuery);
		return getFirstCellValue(datablox); 
	}
	
	/**
	 * Any failure in the staleness check or reload is logged and otherwise ignored, so the query
	 * still runs against the cube as currently loaded; DataBlox exceptions from running the query
	 * propagate to the caller.
	 */
	public static String getFirstCellValue(DataBlox datablox) throws ServerBloxException, DataException {
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "ENTER");
		}
		String mdxQuery = null;
		String cubeName = null; 
		try {
			AdminBlox adminBlox = new AdminBlox(); 
			// parse out the cube name ...
			mdxQuery = datablox.getQuery();
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "mdxQuery="+mdxQuery);
			}
			// Takes the text between the first "FROM [" and the next "]", so "SELECT ... FROM
			// [Sales] WHERE ..." gives "Sales"; 6 is the length of "FROM [". If the clause is
			// absent, substring or getCube fails and the catch below handles it.
			int start = mdxQuery.indexOf("FROM [");
			int end = mdxQuery.indexOf("]", start);
			cubeName = mdxQuery.substring(start+6, end);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "cubeName="+cubeName);
			}
			Cube cube = adminBlox.getCube(cubeName);
			String factTableName = cube.getDefinition().getMeasureTableName();
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "factTableName="+factTableName);
			}
			// Reload and mark happen only when the refresher reports stale, and in that order, so
			// a failed reload skips the mark and is retried on a later call.
			if (ABXCubeRefresher.isABXStale(factTableName)) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Alphablox is stale, refreshing the cube");
				}				
				cube.reload();
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Updating last Alphablox refresh time");
				}
				ABXCubeRefresher.markABXRefreshed(factTableName);
			}
		}
		catch(Exception e) {
			// Reports the exception to first-failure data capture, then logs it and any cause at
			// SEVERE before continuing.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.abxutils.DataBloxUtil.getFirstCellValue",	"170");
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Could not reload the cube "+cubeName+".  Exception:"+e.toString());
			}
			Throwable cause = e.getCause();
			if (cause != null) {
				if (logger.isLoggable(Level.SEVERE)) {
					logger.logp(Level.SEVERE, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Could not reload the cube "+cubeName+".  Cause:"+cause.toString());
				}			
			}
			e.printStackTrace();
		}
		// Executes the query; this runs whether or not the refresh step succeeded.
		datablox.updateResultSet();
		
		MDBResultSet resultset = (MDBResultSet) datablox.getResultSet();
		
		Cells cells = resultset.getCells();
		String value = null;
		// try cell addresses of increasing dimension until one is found
		Cell cell = cells.getCell();
		if (null == cell) {
			cell = cells.getCell(0);
			if (null == cell) {
				cell = cells.getCell(0, 0);
				if (null == cell) {
					cell = cells.getCell(0, 0, 0);
				}
				if (null == cell) {
					cell = cells.getCell(0, 0, 0, 0);
				}			
			}
		}
		// No cell at any address yields "", whereas a found cell whose value is null yields null.
		value = (null == cell) ? "" : cell.getValue();

		// Sentinel and empty values are logged and returned unchanged; only the final branch
		// alters the value.
		if (value == null) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".");
			}
		}
		else if (value.equals("")) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".");
			}			
		}
		else if (value.equals("#Error")) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".  Error executing the MDX query, please check the Alphablox logs.");
			}			
		}
		else if (value.equals("#Missing")) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".  No data found for the MDX query, the datamart is not yet populated with any data matching the MDX query.");
			}			
		}
		else if (value.equals("#No Access")) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".  Insufficient access to perform the MDX query.");
			}			
		}
		else if (value.startsWith("<")) {
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "KPI value could not be retrieved using MDX query: "+mdxQuery+".  Value returned was "+value+".  Error executing the MDX query, please check the Alphablox logs.");
			}			
		}
		else {
			try {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Alphablox response before rounding="+value);
				}
				// For example, "3.14159" becomes "3.14", "2.005" becomes "2.01", and "5" becomes
				// "5.00" and then "5" once ".00" is trimmed. Non-numeric text makes BigDecimal
				// throw, and the catch returns the value unrounded.
				BigDecimal bd = new BigDecimal(value);
				bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
				value = bd.toString();
				if (value.endsWith(".00")) {
					value = value.substring(0, value.length()-3);
				}
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "Alphablox response after rounding="+value);
				}
			}
			catch (Exception e) {
				// ignore
			}
		}
		resultset=null;
		cell = null;
		cells = null;
		// Drops the results after the value has been read, so the DataBlox does not keep them
		// between calls.
		datablox.clearResultSet();
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "DataBloxUtil", "getFirstCellValue(Datablox datablox)", "EXIT");
		}	
		return value;
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError with the original exception as its
	 * cause, so the static logger initialisation needs no checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
