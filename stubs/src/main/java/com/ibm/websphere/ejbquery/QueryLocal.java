/*
 * Stand-in for the application server's dynamic EJB query interface QueryLocal (not served): plain, only the members the
 * program and the model code it generates call.
 */
package com.ibm.websphere.ejbquery;

import java.util.Properties;

import javax.ejb.EJBLocalObject;

public interface QueryLocal extends EJBLocalObject {
	/** Compiles an EJB query with its parameters into a plan that executePlan runs. */
	String prepareQuery(String query, Object[] parameters, Properties properties) throws QueryException;

	QueryLocalIterator executePlan(String plan, Object[] parameters) throws QueryException;
}
