package com.ibm.wbimonitor.schemagenerator;

import com.ibm.wbimonitor.schemagenerator.db.SqlStrings;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Creates SQL that creates a view on the union of metric dimension tables
 */
public class DimViewCreator
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008.";

	// statement strings
	private SqlStrings sqlStrings = new SqlStrings();
	/**
	 * This map is kept per instance and is never cleared. A name recorded for an attribute source
	 * is reused in every later dimension, cube and call on the same instance.
	 */
	HashMap<String,String> metricsAsDimsMap = new HashMap<String,String>();
	private static final String CLASSNAME = DimViewCreator.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	/**
	 * Create the union views for the dimensions of every cube in the model.
	 * 
	 * @param dbVersionString
	 *            - String representing the version of the db2 database.
	 * @param resource -
	 *            the ecore resource containing the EMF model read from the
	 *            metadata.
	 * @param megaNameMapper -
	 *            the name mapping utility
	 * @param version - the version of the model that this repository contains.
	 * @return a bytearray containing the sql to create the union views.
	 */
	public byte[] createDimUnionView(String dbVersionString,
			Resource resource, NameMapper megaNameMapper,
			int version)
	{
		byte[] sqlBytes = null;
		// Each cube's fragment also starts with a space, so fragments are joined by whitespace.
		String sqlString = " ";

		// Get the ecore objects.
		MonitorType monitor = ((DocumentRoot) resource.getContents().get(0))
				.getMonitor();
		// Loop through the Cubes and create sql for them
		if (monitor.getDimensionalModel() != null)
		{
			if (monitor.getDimensionalModel().getCube() != null)
			{
				for (Iterator iterator = monitor.getDimensionalModel()
						.getCube().iterator(); iterator.hasNext();)
				{
					Object dimensionPart = iterator.next();
					if (dimensionPart instanceof CubeType)
					{
						CubeType cube = (CubeType) dimensionPart;
						sqlString += createUnionViewForDims(cube,
								megaNameMapper, version);
					}
				}
			}
		}
		// If encoding fails, the error is logged and null is returned instead of throwing. UTF-8
		// is a charset every Java platform must support.
		try
		{
			sqlBytes = sqlString.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, CLASSNAME, "createDimUnionView",
						"Encoding: UTF-8UnsupportedEncodingException: ", e);
			}
		}
		return sqlBytes;
	}

	/**
	 * Creates the sql that drops the dimension union views of every cube in
	 * the model.
	 * 
	 * DROP VIEW "WBIGRP"."W_DIMUNIONVIEW_0_0_0"
	 */
	public byte[] dropDimUnionView(String dbVersionString,
			Resource resource, NameMapper megaNameMapper,
			int version)
	{
		byte[] sqlBytes = null;
		dbVersionString = "db2v82";
		
		String sqlString = " ";

		// Get the ecore objects.
		MonitorType monitor = ((DocumentRoot) resource.getContents().get(0))
				.getMonitor();
		// Loop through the Cubes and create sql for them
		if (monitor.getDimensionalModel() != null)
		{
			if (monitor.getDimensionalModel().getCube() != null)
			{
				for (Iterator iterator = monitor.getDimensionalModel()
						.getCube().iterator(); iterator.hasNext();)
				{
					Object dimensionPart = iterator.next();
					if (dimensionPart instanceof CubeType)
					{
						CubeType cube = (CubeType) dimensionPart;
						sqlString += dropSqlForDims(cube, megaNameMapper,
								version);
					}
				}
			}
		}
		try
		{
			sqlBytes = sqlString.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, CLASSNAME, "dropDimUnionView",
						"Encoding: UTF-8UnsupportedEncodingException: ", e);
			}
		}
		return sqlBytes;
	}

	/**
	 * Create a string representing the sql to create the drop view
	 * statements for the dimensions of the cube. The sql looks like:
	 * 
	 * DROP VIEW "WBIGRP"."W_DIMUNIONVIEW_0_0_0"
	 */
	private String dropSqlForDims(CubeType cube,
			NameMapper megaNameMapper, int version)
	{
		String sqlString = " ";

		// Produces one drop statement per DimensionType. Other entries are skipped. A cube with no
		// dimensions contributes only a space.
		for (Iterator iterator = cube.getDimension().iterator(); iterator
				.hasNext();)
		{
			Object dimensionPart = iterator.next();
			if (dimensionPart instanceof DimensionType)
			{
				DimensionType dimension = (DimensionType) dimensionPart;

				sqlString += sqlStrings.getDropDimViewString(cube,
						dimension, megaNameMapper, version);
			}
		}
		return sqlString;
	}

	/**
	 * This is a sample of the SQL that will be generated by this method:
	 * 
	 * CREATE OR REPLACE VIEW "WBIGRP"."W_DIMUNIONVIEW_0_0_0" AS SELECT DISTINCT
	 * "PROCESS_MODEL_SK" , "WORKING_HOURS_MODEL_SK" , "CALENDAR_SK" , "QUEUE_ID"
	 * , "PRIORITY" , "PROCESS_TEMPLATE_NAME" , "PROCESS_ID" FROM taskmodel4_0_0.ProcessModel UNION
	 * SELECT DISTINCT "PROCESS_MODEL_SK" , "WORKING_HOURS_MODEL_SK" ,
	 * "CALENDAR_SK" , "QUEUE_ID" , "PRIORITY" , "PROCESS_TEMPLATE_NAME" FROM
	 * taskmodel4_0_0.SubprocessModel UNION SELECT DISTINCT "PROCESS_MODEL_SK" ,
	 * "WORKING_HOURS_MODEL_SK" , "CALENDAR_SK" , "QUEUE_ID" , "PRIORITY" ,
	 * "PROCESS_TEMPLATE_NAME" FROM taskmodel4_0_0.ProcessTemplateModel ; COMMIT;
	 */
	private String createUnionViewForDims(CubeType cube, NameMapper megaNameMapper, int version)
	{

		String sqlString = " ";

		for (Iterator iterator = cube.getDimension().iterator(); iterator.hasNext();)
		{
			Object dimensionPart = iterator.next();
			if (dimensionPart instanceof DimensionType)
			{
				DimensionType dimension = (DimensionType) dimensionPart;
				
				// Each dimension becomes a complete statement built from the opening, the select
				// and the close. Reordering these three calls breaks the statement.
				sqlString += sqlStrings.getCreateOpenDimStmt(cube, dimension, megaNameMapper, version);
				sqlString += this.createSqlForDim(cube, dimension, megaNameMapper, version);
				sqlString += sqlStrings.getCloseStmtString(version);
			}
		}
		return sqlString;
	}

	/**
	 * This is a sample of the SQL that will be generated by this method: SELECT
	 * DISTINCT "PROCESS_MODEL_SK" , "WORKING_HOURS_MODEL_SK" , "CALENDAR_SK" ,
	 * "QUEUE_ID" , "PRIORITY" , "PROCESS_TEMPLATE_NAME" FROM
	 * taskmodel4_0_0.ProcessModel UNION
	 */
	private String createSqlForDim(CubeType cube, DimensionType dimension, NameMapper megaNameMapper, int version)
	{
		// The first flag makes a comma go before every attribute except the first. For example,
		// three attributes give two commas.
		boolean first = true;
		String sqlString = " ";
		sqlString += sqlStrings.getSelectDistinctString(version);
		for (Iterator iterator = dimension.getAttribute().iterator(); iterator.hasNext();)
		{
			Object attributePart = iterator.next();
			if (attributePart instanceof DimensionAttributeType)
			{
				DimensionAttributeType attribute = (DimensionAttributeType) attributePart;

				if (!first)
				{
					sqlString += " " + sqlStrings.getCommaString(version);
				}
				
				// reuse the persistent name when the same attribute source was already seen
				String attributeName = MMUtilities.getShortFullyQualifiedID(attribute
						.getAttributeSourceObject());
				// The key is the short fully qualified ID of the attribute's source object, not
				// the attribute itself. Distinct attributes that share a source therefore get the
				// same column name.
				if (!metricsAsDimsMap.containsKey(attributeName)) {
					String name = megaNameMapper.getPersistentName(attribute,
							"dimensionsk");
					sqlString += " " + name;
					metricsAsDimsMap.put(attributeName, name);
				} else {
					sqlString += " " + metricsAsDimsMap.get(attributeName);					
				}
				
				if (first)
				{
					first = false;
				}
			}
		}

		// The FROM clause follows the column list. A dimension with no attributes yields a select
		// with no columns.
		sqlString += sqlStrings.getFromDimSqlStmt(cube, dimension, megaNameMapper, version);
		return sqlString;
	}

}
