package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.util.NewXMLUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/*
 * Descriptor: This class contains information about all database queries used
 * 				to access data in the repository.
 */

class QueryLoader {

	private static Logger logger = Logger.getLogger(QueryLoader.class.getName(), "com.ibm.wbimonitor.log.i18n.mqwfemitter");

	public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved."
			+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	//The map of all the query strings
	private static Map fQueries;
	/**
	 * Description: Constructs the Queries map, provided it is not yet constructed.
	 */
	public synchronized static void constructQueriesMap() {
		// Builds the map once under the class lock. createLoadableQuery reads fQueries directly,
		// so this must have run first.
		if (fQueries == null) {
		    buildQueriesMap();			
		}
	}

	/**
	 * Description: Builds the Queries map from Query.xml.
	 */
	private static void buildQueriesMap() {
		// The map is assigned before parsing. If reading Query.xml fails, it is reset to null,
		// so a later constructQueriesMap call reloads it.
		fQueries = new HashMap();
		InputStream queryStream = null;
		try {
			// Query.xml is resolved relative to this class's package.
			queryStream = QueryLoader.class.getResourceAsStream("Query.xml");
			
			Element root = NewXMLUtil.readRootElement(queryStream);
			
			NewXMLUtil.getChildren(root, "query");			
			List queryList = NewXMLUtil.getChildren(root, "query");			
			Iterator iterator = queryList.iterator();
			while (iterator.hasNext()) {
				Element element = (Element) iterator.next();
				QueryString qStr = new QueryString(element.getAttribute("db2"), element.getAttribute("oracle"), element.getAttribute("db2os"));					
				// Entries are keyed by the id attribute; a repeated id replaces the earlier entry.
				fQueries.put(element.getAttribute("id"), qStr);
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.QueryLoader.buildQueriesMap", "67");
			e.printStackTrace();
			fQueries = null;
		}
		finally{
			if(queryStream != null)
				// closes the stream handle. 
                try {
                    queryStream.close();
                } catch (IOException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.QueryLoader.buildQueriesMap", "74");
                    e.printStackTrace();
                }
		}
	}

	/**
	 * Description: Assembles a LoadableQuery based on the query string
	 * 				referenced by the given id.
	 * 
	 * @param id			Query id
	 * @param dbVendor		Database Vendor specifier
	 * @param schema		Schema name to add to query object
	 * @param args			Arguments to add to query object
	 * @return				The LoadableQuery object with data
	 */
	static LoadableQuery createLoadableQuery(String id, int dbVendor, String schema, Map args) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "QueryLoader", "createLoadableQuery(String id = " + id + ", int dbType = " + dbVendor + ", String schema = " + schema + ", Map argsMap = " + args + ")", "Method Started");
		}
		
		QueryString qs = null;
		LoadableQuery query = new LoadableQuery();
		try{
			qs = (QueryString)fQueries.get(id); 
		} catch(NullPointerException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.QueryLoader.createLoadableQuery", "105");		//$NON-NLS-1$
			if(logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.WARNING, "QueryLoader", "createLoadableQuery(String id = " + id + ", int dbType = " + dbVendor + ", String schema = " + schema + ", Map argsMap = " + args + ")", "Exception Occured", e);
			}
		}
		
		// Vendor codes here are 1 for the db2 attribute, 2 for db2os and 3 for oracle. They are
		// not the 0-based DB2, ORACLE and DB2_390 values in RepositoryConstants.
		switch (dbVendor) {
			case 1:
				// Every $SCHEMA$ token becomes the schema, e.g. "SELECT * FROM $SCHEMA$.T" with
				// schema "MON" gives "SELECT * FROM MON.T". The schema is used as a regex
				// replacement string, so a $ or \ in it is treated specially.
				query.setQueryString(qs.Db2Query.replaceAll("\\$SCHEMA\\$", schema));
				break;
				
			case 2:
                query.setQueryString(qs.Db2OsQuery.replaceAll("\\$SCHEMA\\$", schema));
                break;
             
			case 3:
				query.setQueryString(qs.OracleQuery.replaceAll("\\$SCHEMA\\$", schema));
				break;
                
			default:
				query = null;
		}
		
		if (query != null)
			query.setArgsMap(args);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "QueryLoader", "createLoadableQuery(String id = " + id + ", int dbType = " + dbVendor + ", String schema = " + schema + ", Map argsMap = " + args + ")", "Method Ended - return value = " + query);
		}
		
		return query;
	}

}
