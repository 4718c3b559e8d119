package com.ibm.wbimonitor.abxutils;

import com.alphablox.net.HttpRequest;
import com.alphablox.net.HttpResponse;
import com.alphablox.net.URLFactory;
import com.alphablox.util.EncodeBase64;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs MDX queries using the ABXGetFirstCellValue.jsp remote query page.
 */
public class ABXRemoteQuery {

	public static final String	 COPYRIGHT   = "(C) Copyright Example Vendor 2005, 2006.";
	/** Initialize a logger for the class **/
	private final static Logger logger = Logger.getLogger(ABXRemoteQuery.class.getName());	

	private final static String CLASSNAME = "ABXRemoteQuery";
	


	/**
	 * Default constructor.
	 * 
	 */
	private ABXRemoteQuery() {
		super();
	}
		



	/**
	 * This method receives a single MDX select statement that must return
	 * a single cell. This row is read,converted to a string, and returned.
	 * Any errors are thrown.
	 * @param alphabloxHostname
	 * @param alphabloxHostnamePort  e.g: 9080    
	 * @param alphabloxDatasource e.g: "myApplication.REPLICATION14FACTS" 
	 * @param mdxSingleCellQueryString e.g: "SELECT {[Measures].[ABXMEASMAX]} ON COLUMNS FROM cube2"
	 * @return string representation of the first cellvalue returned by the query.
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	static public String getFirstCellValue(String alphabloxHostname, int alphabloxHostnamePort, String alphabloxDatasource, String mdxSingleCellQueryString)
		throws IOException, MalformedURLException
	{
		if (logger.isLoggable(Level.FINER)) {
			String methodName = "getFirstCellValue( " + 
								"String alphabloxHostname = " + alphabloxHostname + ", " + 
								"int alphabloxHostnamePort = " + alphabloxHostnamePort + ", " + 
								"String alphabloxDatasource = " + alphabloxDatasource + ", " + 
								"String mdxSingleCellQueryString = " + mdxSingleCellQueryString + ")";
								
			logger.logp(Level.FINER, "ABXRemoteQuery", methodName, "Method Started");	
		}
	
		return ABXRemoteQuery.getFirstCellValue(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, null, null, mdxSingleCellQueryString);

	}




	/**
	 * Overloaded method that allows a userid and password to be passed in.
	 * @param alphabloxHostname
	 * @param alphabloxHostnamePort
	 * @param alphabloxDatasource
	 * @param userID             Alphablox userid
	 * @param userIDPwd          password for userID.
	 * @param mdxSingleCellQueryString
	 * @return
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	static public String getFirstCellValue(String alphabloxHostname, int alphabloxHostnamePort, String alphabloxDatasource, String userID, String userIDPwd, String   mdxSingleCellQueryString)
		throws IOException, MalformedURLException
	{
		if (logger.isLoggable(Level.FINER)) {
			String methodName = "getFirstCellValue( " + 
								"String alphabloxHostname = " + alphabloxHostname + ", " + 
								"int alphabloxHostnamePort = " + alphabloxHostnamePort + ", " + 
								"String alphabloxDatasource = " + alphabloxDatasource + ", " + 
								"String userID = " + userID + ", " + 
								"String userIDPwd = Not traced" + ", " + 
								"String mdxSingleCellQueryString = " + mdxSingleCellQueryString + ")";
								
			logger.logp(Level.FINER, "ABXRemoteQuery", methodName, "Method Started");	
		}
	

		 String           cellVal         = null;
		 HttpResponse     abxResponse     = null;
		 BufferedReader   abxReader       = null;
	
		abxResponse = ABXRemoteQuery.sendMDXQuery(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, userID, userIDPwd, mdxSingleCellQueryString);
		try {
			abxReader   = abxResponse.getBufferedReader();
			cellVal =  abxReader.readLine();
		} finally {
			try {
				if (abxReader != null) {
					abxReader.close();
				}
			} finally {
				abxResponse.disconnect();
			}
		}
		abxReader = null;
		 
		abxResponse = null;
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXRemoteQuery", "getFirstCellValue( String, int, String, String, String, String)", "Method Exit - return value = cellContent");	
		}		
		
		return cellVal;
	}
	

	 
	 /**
	  * Receives a String[] of MDX queries and returns an equivalent String[] containing the cell value of 
	  * the first cell returned by each query.
	  * 
	  * @param alphabloxHostname
	  * @param alphabloxHostnamePort
	  * @param alphabloxDatasource
	  * @param mdxMultipleQueries      e.g.: String[] queries = { "SELECT {[Measures].[ABXMEASMAX]} ON COLUMNS FROM cube2"
	  *                                                          , "SELECT {[Measures].[ABXMEASMIN]} ON COLUMNS FROM cube2"
	  *                                                          , "SELECT {[Measures].[ABXMEASTOTAL]} ON COLUMNS FROM cube2"
	  *                                                          };
	  * @return A String[] of values returned by the queries, one line of the response per query.
	  * @throws IOException
	  * @throws MalformedURLException
	  */
	 static public String[] getFirstCellsValues(String alphabloxHostname, int alphabloxHostnamePort, String alphabloxDatasource, String[] mdxMultipleQueries)
	 	throws IOException, MalformedURLException
	 {
		 return ABXRemoteQuery.getFirstCellsValues(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, null, null, mdxMultipleQueries);
	 }
	
	 /**
	  * Overloaded method that allows a userid and password to be passed in.
	  * 
	  * @param alphabloxHostname
	  * @param alphabloxHostnamePort
	  * @param alphabloxDatasource
	  * @param userID                  Alphablox userid
	  * @param userIDPwd               password for userID.
	  * @param mdxMultipleQueries      e.g.: String[] queries = { "SELECT {[Measures].[ABXMEASMAX]} ON COLUMNS FROM cube2"
	  *                                                          , "SELECT {[Measures].[ABXMEASMIN]} ON COLUMNS FROM cube2"
	  *                                                          , "SELECT {[Measures].[ABXMEASTOTAL]} ON COLUMNS FROM cube2"
	  *                                                          };
	  * @return A String[] of values returned by the queries, one line of the response per query.
	  * @throws IOException
	  * @throws MalformedURLException
	  */ 
	 static public String[] getFirstCellsValues(String alphabloxHostname, int alphabloxHostnamePort, String alphabloxDatasource, String userID, String userIDPwd, String[] mdxMultipleQueries)
	 	throws IOException, MalformedURLException
	 {
			if (logger.isLoggable(Level.FINER)) {
				String methodName = "getFirstCellsValues( " + 
									"String alphabloxHostname = " + alphabloxHostname + ", " + 
									"int alphabloxHostnamePort = " + alphabloxHostnamePort + ", " + 
									"String alphabloxDatasource = " + alphabloxDatasource + ", " + 
									"String userID = " + userID + ", " + 
									"String userIDPwd = Not traced" + ", " + 
									"String[] mdxSingleCellQueryString = Not traced" + ")";
									
				logger.logp(Level.FINER, "ABXRemoteQuery", methodName, "ENTER");	
			}
	 
		 String[]         cellVals = new String[mdxMultipleQueries.length];
		 HttpResponse     abxResponse;
		 BufferedReader   abxReader;
		 
		 abxResponse     = sendMDXQueries(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, userID, userIDPwd, mdxMultipleQueries);
		 abxReader       = null;
		 try {
			 abxReader       = abxResponse.getBufferedReader();
			 for (int i = 0; i < mdxMultipleQueries.length; i++) {
				 cellVals[i] =  abxReader.readLine( );
			 }
		 } finally {
			 try {
				 if (abxReader != null) {
					 abxReader.close();
				 }
			 } finally {
				 abxResponse.disconnect();
			 }
		 }
		 abxReader = null;
		 
		 abxResponse = null;
	 
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "ABXRemoteQuery", "getFirstCellsValues( String, int, String, String, String, String[])", "EXIT");	
		} 
		 return cellVals;
	 }

	/**
	 * Overloaded method that sends a single MDX query.
	 * @param alphabloxHostname
	 * @param alphabloxHostnamePort
	 * @param alphabloxDatasource
	 * @param mdxSingleQuery
	 * @return
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	private static HttpResponse sendMDXQuery(String     alphabloxHostname
	                                       , int        alphabloxHostnamePort
                                           , String     alphabloxDatasource
                                           , String     userID
                                           , String     userIDPwd
		                                   , String     mdxSingleQuery) 
		throws IOException, MalformedURLException {

		return ABXRemoteQuery.sendMDXQuery(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, userID, userIDPwd, mdxSingleQuery, (String[]) null);
	}
	
	/**
	 * Overloaded method that sends multiple MDX queries in one request.
	 * @param alphabloxHostname
	 * @param alphabloxHostnamePort
	 * @param alphabloxDatasource
	 * @param mdxMultipleQueries
	 * @return
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	private static HttpResponse sendMDXQueries(String     alphabloxHostname
	                                         , int        alphabloxHostnamePort
	                                         , String     alphabloxDatasource
	                                         , String     userID
	                                         , String     userIDPwd
	                                         , String[]   mdxMultipleQueries) 
		throws IOException, MalformedURLException {

		return ABXRemoteQuery.sendMDXQuery(alphabloxHostname, alphabloxHostnamePort, alphabloxDatasource, userID, userIDPwd, (String) null, mdxMultipleQueries);
	}


	/**
	 * Do the real work of running the remote MDX query. The ABXGetFirstCellValue.jsp (remote query page)
	 * in invoked via an HTTP post. The queries are sent to the page using the query and queries
	 * query parameters.
	 * @param   alphabloxHostname
	 * @param   alphabloxHostnamePort
     * @param   alphabloxDatasource The cube datasource
	 * @param   userID                  Alphablox userid
	 * @param   userIDPwd               password for userID.
	 * @param   mdxSingleQuery a single MDX query to run.
	 * @param   mdxMultipleQueries An array of MDX queries to run.
	 * @return  the HttpResponse from ABXGetFirstCellValue.jsp.	
	 * @exception IOException the request cannot be sent.
	 */
	private static HttpResponse sendMDXQuery(String     alphabloxHostname
	                                       , int        alphabloxHostnamePort
	                                       , String     alphabloxDatasource
	                                       , String     userID
	                                       , String     userIDPwd
                                           , String     mdxSingleQuery
	                                       , String[]   mdxMultipleQueries) 
		throws IOException, MalformedURLException {
		final String CLASSMETHOD = "sendMDXQuery( " +
				"String alphabloxHostname = " + alphabloxHostname + ", " +
				"int alphabloxHostnamePort = " + alphabloxHostnamePort + ", " +
				"String alphabloxDatasource = " + alphabloxDatasource + ", " +
				"String userID = " + userID + ", " +
				"String userIDPwd, " +
				"String mdxSingleQuery, " +
				"String[] mdxMultipleQueries)";
									
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "ABXRemoteQuery", CLASSMETHOD, "ENTER");	
		}		
	
		 HttpResponse     abxResponse    	= null;
		 URLFactory       abxUrlFactory  	= new URLFactory();
		 HttpRequest      abxSelectStmt   	= null;
		
		 /* create the Url and set parms for the remote query JSP */
		 abxUrlFactory.setProtocol("http");
		 abxUrlFactory.setHost(alphabloxHostname);
		 abxUrlFactory.setPort(alphabloxHostnamePort);
		 abxUrlFactory.setPath(ABXRemoteQueryConstants.JSP_TARGET_PATH);
		 
		 abxUrlFactory.setParameter(ABXRemoteQueryConstants.HTTPPARMKEY_DATASOURCENAME, alphabloxDatasource);
		 
		 boolean isMultiple = (null != mdxMultipleQueries);
		 if (isMultiple) {
			 abxUrlFactory.setParameter(ABXRemoteQueryConstants.HTTPPARMKEY_QUERIES, mdxMultipleQueries);
		 } else {
			 abxUrlFactory.setParameter(ABXRemoteQueryConstants.HTTPPARMKEY_QUERY, mdxSingleQuery);
		 }  
		 
		 abxSelectStmt = new HttpRequest(abxUrlFactory);
		
		 if (null != userID) {

			 //perform Base64 encoding of userName/password
			 String authString = userID + ':' + userIDPwd;
			 String authStringEnc = new EncodeBase64().encode(authString);

			 abxSelectStmt.addHeader("Authorization", "Basic " + authStringEnc);
			 authString = null;
			 authStringEnc = null;
		}
	     
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "ABXRemoteQuery", CLASSMETHOD, "Calling request.post().");	
		}		
		abxResponse = abxSelectStmt.post( );
			
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "ABXRemoteQuery", CLASSMETHOD, "Called request.post().  Response code="+abxResponse.getResponseCode());	
				for (int i = 0; abxResponse.getHeader(i) != null; i++) {
					logger.logp(Level.FINEST, "ABXRemoteQuery", CLASSMETHOD, (abxResponse.getHeaderFieldKey(i)+"="+abxResponse.getHeader(i)));
				}
		}
		
		//Log error message if present
		if (logger.isLoggable(Level.WARNING)) {
			if ((abxResponse.getHeader("AlphabloxErrorMessage") != null)) {
				logger.logp(Level.WARNING, "ABXRemoteQuery", CLASSMETHOD,abxResponse.getHeader("AlphabloxErrorMessage"));
			}
		}
		
		abxSelectStmt = null;
		abxUrlFactory = null;
	
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, "ABXRemoteQuery", CLASSMETHOD, "EXIT");	
		}		
		
		return abxResponse;
	}
	
	

}
