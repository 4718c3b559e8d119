package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.MonitorUDFClassLoader;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.xml.expression.XPathExpression;

import java.sql.Connection;

/**
 * XPathExpressionEval gets the query results by evaluating the XPath expression or converting the
 * XPath expression to SQL
 *
 */
public abstract class XPathExpressionEval implements IXPathExpressionEval {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2013, 2014.";

	/**
	 * DEFAULT is created lazily and only while holding DEFAULT_LOCK.
	 */
	private static Object DEFAULT_LOCK = new Object();
	private static volatile XPathExpressionEval DEFAULT = null;

	/**
	 * @return a default instance of the IXPathExpressionEval
	 */
	public static XPathExpressionEval getDEFAULT() {
		if (DEFAULT == null) {
			synchronized (DEFAULT_LOCK) {
				// The second check stops a thread that was waiting on the lock from replacing an
				// instance another thread has just created.
				if (DEFAULT == null) {
					DEFAULT = getXPathExpressionEval();
				}
			}
		}
		return DEFAULT;
	}

	/**
	 * @return a new instance of the IXPathExpressionEval
	 */
	public static XPathExpressionEval getXPathExpressionEval() {
		// Every call builds a separate manager. Callers that want the shared instance use
		// getDEFAULT.
		return (new XPathExpressionEvalManager());
	}

	/**
	 * getXPathExpressionResult
	 *
	 * @param conn
	 *            the connection to database
	 * @param modelId
	 *            model id
	 * @param xPathExpression
	 *            the xPath expression to evaluate
	 * @param version
	 *            version of the monitor model
	 * @return the evaluated expression
	 * @throws DataAccessException
	 */
	@Override
	public abstract XPathExpression getXPathExpressionResult(Connection conn, String modelId, String xPathExpression, long version)
			throws DataAccessException;

	/**
	 * These abstract redeclarations only restate the interface contract for subclasses.
	 */
	@Override
	public abstract String getSQLStringFromXPathExpression(Connection conn, String modelId, String pageType, String contextId, String xPathExpression, long version)
			throws DataAccessException, InvalidFilterInputsException;

	@Override
	public abstract MonitorUDFClassLoader getModelVersionUDFClassLoader(Connection conn,String modelId,long version) throws DataAccessException;

	@Override
	public abstract void removeModelVersionUDFClassLoaderFromCache(String modelId,long version);
}
