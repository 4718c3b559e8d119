/*
 * Builds one database element inside the wrapped XMI resource. createDatabase makes the element,
 * sets its vendor and name, assigns an ID from the base-class counter and adds it to the
 * resource's top-level contents. It also keeps the element in a field for getDatabase. Calling
 * createDatabase again replaces the field, but the earlier element stays in the resource.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl;

import java.util.logging.Logger;

import org.eclipse.emf.common.util.BasicEList;

public class DBResource extends BaseResource {

	/**
	 * This is the logger for this resource
	 */
	private static final Logger logger = Logger.getLogger(
			DBResource.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");

	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	public static final String DBSUFFIX = ".dbxmi"; //$NON-NLS-1$

	/**
	 * Package-visible and null until createDatabase or setDatabase runs.
	 */
	RDBDatabase database = null;

	public DBResource(org.eclipse.emf.ecore.xmi.XMIResource res) {
		super(res);
	}

	public RDBDatabase createDatabase(String name, SQLVendor vendor) {

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINER,
					"DBResource", //$NON-NLS-1$
					"createDatabase(String dbName, SQLVendor vendor)", //$NON-NLS-1$
					"Method Started"); //$NON-NLS-1$
		// The cast reaches createRDBDatabaseGen on the implementation class; if eINSTANCE were a
		// different factory class, it would throw ClassCastException.
		database = ((RDBSchemaFactoryImpl) RDBSchemaFactoryImpl.eINSTANCE)
				.createRDBDatabaseGen();
		database.setDomain(vendor);
		database.setName(name);
		BasicEList contents = new BasicEList();
		contents.add(database);
		// The ID has the form "<EClass name>_<counter>" and is set before the element is added to
		// the contents.
		getResource().setID(database, getNewID(database.eClass()));
		getResource().getContents().addAll(contents);

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINER,
					"DBResource", //$NON-NLS-1$
					"createDatabase(String dbName, SQLVendor vendor)", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$

		return database;
	}

	public com.ibm.etools.rdbschema.RDBDatabase getDatabase() {
		return database;
	}

	public void setDatabase(com.ibm.etools.rdbschema.RDBDatabase newDatabase) {
		database = newDatabase;
	}
}
