package com.ibm.wbimonitor.abxutils;

/**
 * Constants class for ABXRemoteQuery and related classes.
 * 
 */
public class ABXRemoteQueryConstants {
	
	public static final String	 COPYRIGHT   = "(C) Copyright Example Vendor 2005, 2006.";

	public static String JSP_TARGET_PATH = "/monquery/ABXGetFirstCellValue.jsp";
	public static String HTTPPARMKEY_DATASOURCENAME = "dataSourceName";	
	public static String HTTPPARMKEY_QUERY = "query";
	public static String HTTPPARMKEY_QUERIES = "queries";
	
	/** Template macro marking where the date range goes in an MDX query. **/
	public static String MDX_DATE_RANGE      = "#MDX_DATE_RANGE#";
	
}
