/*
 * Builds an EJB-to-relational mapping document inside an XMI resource: a document root with a
 * schema-properties helper, then for each entity a mapper linking it to its table, and under that
 * one field mapper per matching column. createEJBRDBMappingRoot must run before
 * createRDBEjbMapper, because each mapper is nested under the root held in fRoot. Column type
 * mappings come from the BackendGenerator passed to the constructor. Every created element takes
 * its ID from the base-class counter, so IDs follow the order of creation.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.etools.ejb.CMPAttribute;
import com.ibm.etools.ejb.ContainerManagedEntity;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejbrdbmapping.RDBEjbFieldMapper;
import com.ibm.etools.ejbrdbmapping.RDBEjbMapper;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.eclipse.emf.mapping.Mapping;

public class MappingResource extends BaseResource {

	/**
	 * This is the logger for this resource
	 */
	private static final Logger logger = Logger.getLogger(
			MappingResource.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");

	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	public static final String NAME = "Map.mapxmi"; //$NON-NLS-1$

	/**
	 * Supplies type mappings by column type name; createRDBEjbFiledMapper dereferences it, so it
	 * must not be null when mappers are built.
	 */
	private BackendGenerator fbackend = null;

	/**
	 * Null until createEJBRDBMappingRoot runs; each entity mapper is nested under it.
	 */
	private com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot fRoot = null;

	public MappingResource(org.eclipse.emf.ecore.xmi.XMIResource res,
			BackendGenerator backend) {

		super(res);
		fbackend = backend;

	}

	public static com.ibm.etools.ejbrdbmapping.EjbrdbmappingFactory getMappingFactory() {
		return com.ibm.etools.ejbrdbmapping.EjbrdbmappingFactory.eINSTANCE;
	}

	public static com.ibm.etools.ejbrdbmapping.EjbrdbmappingPackage getMappingPackage() {
		return getMappingFactory().getEjbrdbmappingPackage();
	}

	public com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot createEJBRDBMappingRoot() {

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createEJBRDBMappingRoot()", //$NON-NLS-1$
					"Method Started"); //$NON-NLS-1$

		// Calling this again replaces fRoot, while the previous root stays in the resource's
		// contents.
		fRoot = getMappingFactory().createEjbRdbDocumentRoot();
		com.ibm.etools.ejbrdbmapping.RdbSchemaProperies helper = getMappingFactory()
				.createRdbSchemaProperies();
		getRoot().setHelper(helper);
		// The helper gets its ID before the root, so on a fresh counter the helper takes suffix 0
		// and the root suffix 1.
		getResource()
				.setID(getRoot().getHelper(),
						getNewID(getRoot().getHelper().eClass()));
		getResource().setID(getRoot(), getNewID(getRoot().eClass()));
		// Only the root goes into the top-level contents; the helper is reached through the root.
		getResource().getContents().add(getRoot());

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createEJBRDBMappingRoot()", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$

		return getRoot();
	}

	public com.ibm.etools.ejbrdbmapping.RDBEjbMapper createRDBEjbMapper(
			ContainerManagedEntity cmp, IOMContext context,
			TableResource tResource, Mapping typeMapping, EJBJar ejbJar) {

		// context is dereferenced only when FINER tracing is enabled, both here and in
		// createColumnsMapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createRDBEjbMapper(ContainerManagedEntity cmp, " + "IOMContext context = " + context.getJavaName() + ", TableResource tResource, " //$NON-NLS-1$ //$NON-NLS-2$
							+ "Mapping mapping, EJBJar ejbJar)", //$NON-NLS-1$
					"Method Started"); //$NON-NLS-1$

		// The mapper's input is the entity and its output is the entity's table.
		RDBEjbMapper map = getMappingFactory().createRDBEjbMapper();
		map.getInputs().add(cmp);
		map.getOutputs().add(tResource.getRDBTable());
		// The primary-table strategy points at the same table as the mapper's output.
		com.ibm.etools.ejbrdbmapping.PrimaryTableStrategy helper = getMappingFactory()
				.createPrimaryTableStrategy();
		helper.setTable(tResource.getRDBTable());
		map.setHelper(helper);
		map.setTypeMapping(typeMapping);
		// The mapper takes its ID before its helper; if the counter is at 2, the mapper gets
		// suffix 2, the helper 3, and field mappers start at 4.
		getResource().setID(map, getNewID(map.eClass()));
		getResource().setID(helper, getNewID(helper.eClass()));
		// Field mappers are created and nested before the mapper is attached to the root, and they
		// take IDs after the helper.
		createColumnsMapping(cmp, map, tResource, context, ejbJar);
		// getRoot() is null unless createEJBRDBMappingRoot ran first.
		map.setNestedIn(getRoot());

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createRDBEjbMapper(ContainerManagedEntity cmp, " + "IOMContext context = " + context.getJavaName() + ", TableResource tResource, " //$NON-NLS-1$ //$NON-NLS-2$
							+ "Mapping mapping, EJBJar ejbJar)", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$

		return map;
	}

	private void createColumnsMapping(ContainerManagedEntity cmp,
			RDBEjbMapper map, TableResource tResource, IOMContext context,
			EJBJar ejbJar) {

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createColumnsMapping(ContainerManagedEntity cmp, RDBEjbMapper map," //$NON-NLS-1$
							+ " TableResource tResource, IOMContext context = " //$NON-NLS-1$
							+ context.getJavaName() + ", EJBJar ejbJar)", //$NON-NLS-1$
					"Method Started"); //$NON-NLS-1$

		CMPAttribute att = null;
		java.util.Iterator attIter = cmp.getPersistentAttributes().iterator();
		RDBEjbFieldMapper attMap = null;
		RDBColumn column = null;

		// Columns are walked by index, in table order; each matching column yields one field
		// mapper, so a table of three columns with two matching attribute names gives two field
		// mappers.
		for (int i = 0; i < tResource.getRDBTable().getColumns().size(); i++) {

			column = (RDBColumn) tResource.getRDBTable().getColumns().get(i);
			// the column comment holds the name of the CMP attribute
			att = cmp.getPersistentAttribute(column.getComments());
			// Columns whose comment names no persistent attribute are skipped silently and get no
			// field mapper.
			if (att != null) {
				attMap = createRDBEjbFiledMapper(att, column);
				attMap.setNestedIn(map);
			}

		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createColumnsMapping(ContainerManagedEntity cmp, RDBEjbMapper map," //$NON-NLS-1$
							+ " TableResource tResource, IOMContext context = " //$NON-NLS-1$
							+ context.getJavaName() + ", EJBJar ejbJar)", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$
	}

	public RDBEjbFieldMapper createRDBEjbFiledMapper(CMPAttribute cmpAtt,
			RDBColumn column) {

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createRDBEjbFiledMapper(CMPAttribute cmpAtt = " //$NON-NLS-1$
							+ cmpAtt.getName() + ", RDBColumn column = " //$NON-NLS-1$
							+ column.getComments() + ")", //$NON-NLS-1$
					"Method Started"); // $NON-NLS-1$

		// The field mapper's input is the attribute and its output is the column.
		RDBEjbFieldMapper attMap = getMappingFactory()
				.createRDBEjbFieldMapper();
		attMap.getInputs().add(cmpAtt);
		attMap.getOutputs().add(column);
		// The type mapping is looked up by the name of the column's type, so the column must have
		// a type set.
		attMap.setTypeMapping(getBackend().getTypeMapping(
				column.getType().getName()));
		getResource().setID(attMap, getNewID(attMap.eClass()));

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"MappingResource", //$NON-NLS-1$
					"createRDBEjbFiledMapper(CMPAttribute cmpAtt = " //$NON-NLS-1$
							+ cmpAtt.getName() + ", RDBColumn column = " //$NON-NLS-1$
							+ column.getComments() + ")", //$NON-NLS-1$
					"Method Ended"); // $NON-NLS-1$

		return attMap;
	}

	public BackendGenerator getBackend() {
		return fbackend;
	}

	public com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot getRoot() {
		return fRoot;
	}
}
