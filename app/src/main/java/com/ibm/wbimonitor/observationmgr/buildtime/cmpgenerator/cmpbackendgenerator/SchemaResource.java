/*
 * Creates one named schema element in the wrapped XMI resource and keeps it in fSchema.
 * createSchema gets a new schema from MappingManager's schema factory, names it, adds it to the
 * resource's contents and then assigns it an ID from the base-class counter. Calling it again
 * replaces the field, while the earlier schema stays in the resource.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class SchemaResource extends BaseResource {

	/**
	 * This is the logger for this resource
	 */
	private static final Logger logger = Logger.getLogger(
			SchemaResource.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");

	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	public static final String SCHEMASUFFIX = ".schxmi"; //$NON-NLS-1$

	/**
	 * Null until createSchema or setSchema runs.
	 */
	private com.ibm.etools.rdbschema.RDBSchema fSchema = null;

	public SchemaResource(org.eclipse.emf.ecore.xmi.XMIResource res) {
		super(res);
	}

	public com.ibm.etools.rdbschema.RDBSchema createSchema(String schemaName) {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"SchemaResource", //$NON-NLS-1$
					"createSchema(String schemaName = " + schemaName + ")",//$NON-NLS-1$ //$NON-NLS-2$
					"Method Started"); //$NON-NLS-1$

		// The schema is stored first, so each getSchema() below reads the new element.
		setSchema(MappingManager.getSchemaFactory().createRDBSchema());
		getSchema().setName(schemaName);
		getResource().getContents().add(getSchema());
		// The ID has the form "<EClass name>_<counter>" and is set after the element is added to
		// the contents.
		getResource().setID(getSchema(), getNewID(getSchema().eClass()));

		com.ibm.etools.rdbschema.RDBSchema schema = getSchema();

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"SchemaResource", //$NON-NLS-1$
					"createSchema(String schemaName)", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$

		return schema;
	}

	public com.ibm.etools.rdbschema.RDBSchema getSchema() {
		return fSchema;
	}

	public void setSchema(com.ibm.etools.rdbschema.RDBSchema newSchema) {
		fSchema = newSchema;
	}
}
