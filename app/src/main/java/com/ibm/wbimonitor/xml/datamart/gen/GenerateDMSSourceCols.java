/*
 * Builds column-list text fragments for one monitoring context and an optional cube, and hands
 * them back through templateParameters under DMStoredProcedureGenerator keys. generate reads the
 * context, name mapper, platform code and cube from templateParameters. It fills ten StringBuffers
 * in one pass over the cube's date and time dimension attributes, then a second pass over the
 * context's metrics, stopwatches and counters. Buffers tied to platform codes 3, 4 and 5 grow only
 * when that code is passed, while the source, target and error lists grow for every code.
 * buildDataType turns a metric's XML type into the type suffix used in the code 4 variable
 * declarations.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * The TemplateBase implementation for the generation of source view and target table columns.
 */
public class GenerateDMSSourceCols extends TemplateBase {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";


	/**
	 * Results travel only through templateParameters; the returned string is always empty. The
	 * platform code and the monitoring context are dereferenced without checks, so both must be
	 * present, while a missing cube skips the dimension pass and leaves only metric columns.
	 */
	public String generate(){
		
		//        get parameters passed into this object 
		MonitoringContextType mc 	= (MonitoringContextType) this.templateParameters.get(BaseDMGenerator.MCPARAMETER);
		NameMapper nameMapper 		= (NameMapper) this.templateParameters.get(BaseDMGenerator.NAMEMAPPER);
		Integer dbPlatform        = (Integer) this.templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
		// Holds the date and time dimension column names already emitted; the metric pass consults
		// it so a matching name is not emitted a second time.
		ArrayList dimAttList 		= new ArrayList();
		
		
		// Every entry appended to these buffers carries a leading comma rather than a trailing
		// one, so the column order in each fragment is exactly the append order across both
		// passes.
		StringBuffer srcViewCols 	= new StringBuffer();  
		StringBuffer tgtTableCols 	= new StringBuffer();
		StringBuffer errTableCols 	= new StringBuffer();
		StringBuffer oracleUpdCols 	= new StringBuffer();
		StringBuffer zosUpd 		= new StringBuffer();
		StringBuffer zosCursMetrics = new StringBuffer();
		StringBuffer zosColumns = new StringBuffer();
		StringBuffer zosMetrics = new StringBuffer();
		StringBuffer sqlServerUpdCols 	= new StringBuffer();
		StringBuffer sqlServerCols 	= new StringBuffer();

		if ( dbPlatform.intValue() == 3  ) { 
			tgtTableCols.append("");
			srcViewCols.append("");
			errTableCols.append("");
			oracleUpdCols.append("");
			zosUpd.append("");
		} 
		if ( dbPlatform.intValue() == 4  ) { 
			tgtTableCols.append("");
			srcViewCols.append("");
			errTableCols.append("");
			zosColumns.append("");
			zosCursMetrics.append("");
			zosMetrics.append("");
		} 
		if ( dbPlatform.intValue() ==  1 ) { 
			tgtTableCols.append("");
			srcViewCols.append("");
			errTableCols.append("");
		} 
		if ( dbPlatform.intValue() == 5  ) { 
			tgtTableCols.append("");
			srcViewCols.append("");
			errTableCols.append("");
			sqlServerUpdCols.append("");
			sqlServerCols.append("");
		} 

		CubeType fact = (CubeType) this.templateParameters.get(BaseDMGenerator.CUBEPARAMETER);
		if (null != fact) {
			// iterate over all dimension and the dimension attributes
			for(Iterator i = fact.getDimension().iterator(); i.hasNext();){
				DimensionType dim= (DimensionType)i.next();
				DimensionAttributeType dimAtt = null;
				String attDataType = null, attName = null, 
				timeColumnName = null, dateColumnName = null;

				// Find the timestamp dimension attribute if one exists
				timeColumnName = null;
				dateColumnName = null;
				// Only attributes whose source metric type is date, datetime or time, compared
				// case-insensitively, yield columns; attributes of any other type are passed over.
				for(Iterator p = dim.getAttribute().iterator(); p.hasNext();){
					dimAtt = (DimensionAttributeType)p.next();
					BaseMetricType srcMetric = dimAtt.getAttributeSourceObject();
					// getType must return the EMF internal QName type, or this cast throws a
					// ClassCastException.
					attDataType = ((QName)srcMetric.getType()).getLocalPart();
					attName = nameMapper.getPersistentName(dimAtt,"dimensionsk");
					String srcMetricName = nameMapper.getPersistentName(srcMetric,"metriccol");
					
					// Date and datetime both become one column, and on code 4 its variable is
					// declared DATE rather than the TIMESTAMP that buildDataType gives these
					// types.
					if (attDataType.equalsIgnoreCase("datetime")  || attDataType.equalsIgnoreCase("date") ) {
						dateColumnName = attName;
						tgtTableCols.append(",\tA."+dateColumnName+"\n");
						srcViewCols.append(",\tB."+dateColumnName+"\n");
						if (dbPlatform.intValue() == 4  ) {
							zosColumns.append("               ,"+dateColumnName+"\n");
							zosCursMetrics.append("   DECLARE V_"+dateColumnName+" "+ "DATE; \n");
							zosMetrics.append("               ,V_"+dateColumnName+"\n");
						}
						if ( dbPlatform.intValue() == 3  ) {
							oracleUpdCols.append(",\tA."+dateColumnName+" = "+"B."+dateColumnName+"\n");
						}
						if ( dbPlatform.intValue() == 4  ) {
							zosUpd.append(",\t"+dateColumnName+" = "+"V_"+dateColumnName+"\n");
						}
						if ( dbPlatform.intValue() == 5  ) {
							sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+dateColumnName+" = "+"B."+dateColumnName);
							sqlServerCols.append(",\n\t\t\t\t\t\t"+dateColumnName);
						}
						errTableCols.append(",\n \t\t\t\t\t \t"+dateColumnName);
						dimAttList.add(dateColumnName);
					}
					else if (attDataType.equalsIgnoreCase("time") ) {
						timeColumnName = attName;
						// columns prefixed with AB_ are declared as TIME instead of TIMESTAMP on z/OS
						if(timeColumnName.startsWith("AB_", 0)){
							tgtTableCols.append(",\tA."+timeColumnName+"\n");
							srcViewCols.append(",\tB."+timeColumnName+"\n");
							if ( dbPlatform.intValue() == 4  ) {
								zosColumns.append("               ,"+timeColumnName+"\n");
								zosCursMetrics.append("   DECLARE V_"+timeColumnName+" "+ "TIME; \n");	
								zosMetrics.append("               ,V_"+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 3  ) {
								oracleUpdCols.append(",\tA."+timeColumnName+" = "+"B."+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 4  ) {
								zosUpd.append(",\t"+timeColumnName+" = "+"V_"+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 5  ) {
								sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+timeColumnName+" = "+"B."+timeColumnName);
								sqlServerCols.append(",\n\t\t\t\t\t\t"+timeColumnName);
							}
							errTableCols.append(",\n \t\t\t\t\t \t"+timeColumnName);
							dimAttList.add(timeColumnName);
						}else{
							// Any other time attribute gets a TIMESTAMP variable on code 4; every
							// other buffer is filled exactly as in the AB_ branch.
							tgtTableCols.append(",\tA."+timeColumnName+"\n");
							srcViewCols.append(",\tB."+timeColumnName+"\n");
							if ( dbPlatform.intValue() == 4  ) {
								zosColumns.append("               ,"+timeColumnName+"\n");
								zosCursMetrics.append("   DECLARE V_"+timeColumnName+" "+ "TIMESTAMP; \n");	
								zosMetrics.append("               ,V_"+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 3  ) {
								oracleUpdCols.append(",\tA."+timeColumnName+" = "+"B."+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 4  ) {
								zosUpd.append(",\t"+timeColumnName+" = "+"V_"+timeColumnName+"\n");
							}
							if ( dbPlatform.intValue() == 5  ) {
								sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+timeColumnName+" = "+"B."+timeColumnName);
								sqlServerCols.append(",\n\t\t\t\t\t\t"+timeColumnName);
							}							
							errTableCols.append(",\n \t\t\t\t\t \t"+timeColumnName);
							dimAttList.add(timeColumnName);
						}	
					}
				}
			}
		}
		// now to the base metrics. We have 3 object types here: Metric, StopWatch and Counter
		EList metricList = mc.getMetric();
		EList stopWatchList = mc.getStopwatch();
		EList counterList = mc.getCounter();
		
		// combine the 3 list above
		java.util.List metricCombined = new java.util.ArrayList(metricList);
		metricCombined.addAll(stopWatchList);
		metricCombined.addAll(counterList);

		for(Iterator iter = metricCombined.iterator(); iter.hasNext();){
			BaseMetricType metric = (BaseMetricType) iter.next();
			String metricName = nameMapper.getPersistentName(metric,"metriccol");
			String attColumnName = null, attDataType = null;
			// A stopwatch yields two columns, or three when accumulated, named through the mapper
			// kinds stopwatch1, stopwatch2 and, only if accumulated, stopwatch3. For example, an
			// accumulated stopwatch adds start, end and duration entries to every list, while a
			// non-accumulated one adds only start and end, since duration stays null.
			if(metric instanceof StopwatchType) {
				boolean accumulated = ((StopwatchType) metric).isIsAccumulated();
				String metricQualifier = nameMapper.getPersistentName(metric,"stopwatch1");
				
				String startTime = nameMapper.getPersistentName(metric,"stopwatch1");
				String endTime = nameMapper.getPersistentName(metric,"stopwatch2");
				String duration = accumulated ? nameMapper.getPersistentName(metric,"stopwatch3") : null;

				tgtTableCols.append(", A."+startTime+"\n");
				tgtTableCols.append(", A."+endTime+"\n");
				if (accumulated)	
					tgtTableCols.append(", A."+duration+"\n");
				srcViewCols.append(", B."+startTime+"\n");
				srcViewCols.append(", B."+endTime+"\n");
				if (accumulated)	
					srcViewCols.append(", B."+duration+"\n");
				if ( dbPlatform.intValue()==3 ) { 
					oracleUpdCols.append(",\tA."+startTime+" = "+"B."+startTime+"\n");
					oracleUpdCols.append(",\tA."+endTime+" = "+"B."+endTime+"\n");
					if (accumulated)	
						oracleUpdCols.append(",\tA."+duration+" = "+"B."+duration+"\n");
				} 
				if (dbPlatform.intValue() == 4) {
					zosColumns.append("               ,"+startTime+"\n");
					zosColumns.append("               ,"+endTime+"\n");
					if (accumulated)	
						zosColumns.append("               ,"+duration+"\n");
					// The start variable is always TIMESTAMP, while the end and duration variables
					// take their type from the stopwatch's own XML type through buildDataType.
					zosCursMetrics.append("   DECLARE V_"+startTime+" TIMESTAMP; "+"\n");
					zosCursMetrics.append("   DECLARE V_"+endTime+buildDataType(metric,dbPlatform)+"\n");
					if (accumulated)	
						zosCursMetrics.append("   DECLARE V_"+duration+buildDataType(metric,dbPlatform)+"\n");
					zosMetrics.append("               ,V_"+startTime+"\n");
					zosMetrics.append("               ,V_"+endTime+"\n");
					if (accumulated)	
						zosMetrics.append("               ,V_"+duration+"\n");
					zosUpd.append(",\t"+startTime+" = "+"V_"+startTime+"\n");
					zosUpd.append(",\t"+endTime+" = "+"V_"+endTime+"\n");
					if (accumulated)	
						zosUpd.append(",\t"+duration+" = "+"V_"+duration+"\n");
				}
				if ( dbPlatform.intValue() == 5  ) {
					sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+startTime+" = "+"B."+startTime);
					sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+endTime+" = "+"B."+endTime);
					if (accumulated)	
						sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+duration+" = "+"B."+duration);
					sqlServerCols.append(",\n\t\t\t\t\t\t"+startTime);
					sqlServerCols.append(",\n\t\t\t\t\t\t"+endTime);
					if (accumulated)	
						sqlServerCols.append(",\n\t\t\t\t\t\t"+duration);
				}
				errTableCols.append(", \t\t\t\t\t \t"+startTime);
				errTableCols.append(", \t\t\t\t\t \t"+endTime);
				if (accumulated)	
					errTableCols.append(", \t\t\t\t\t \t"+duration);
			}				
			else {
				// The Metric column
				attDataType = ((QName)metric.getType()).getLocalPart();
				// A second name under the dimensionsk kind becomes an extra column only for date,
				// datetime and time metrics whose name was not already emitted from a dimension
				// attribute. Example: a datetime metric whose dimensionsk name equals a cube date
				// column gets only its metriccol column here; without that match it also gets the
				// extra column, with a DATE variable on code 4.
				String dmsColumn = nameMapper.getPersistentName(metric,"dimensionsk");
				String dataType = null;
				if (!dimAttList.contains(dmsColumn)) {
					if (attDataType.equalsIgnoreCase("datetime")  || attDataType.equalsIgnoreCase("date") ) {
						dataType = "DATE;";	
					}
					else if (attDataType.equalsIgnoreCase("time") ) {
						// Time metrics get TIMESTAMP here whatever their name prefix, unlike time
						// dimension attributes, where an AB_ name leads to TIME.
						dataType = "TIMESTAMP;";	
					}				
				}
				// The DMS column
				if (null !=dataType) {
					tgtTableCols.append(",\tA."+dmsColumn+"\n");
					srcViewCols.append(",\tB."+dmsColumn+"\n");
				}
				// The metriccol column is emitted for every non-stopwatch entry, counters
				// included, whether or not the extra column is.
				tgtTableCols.append(",\tA."+metricName+"\n");
				srcViewCols.append(",\tB."+metricName+"\n");
				if (dbPlatform.intValue() == 4  ) {
					zosColumns.append("               ,"+metricName+"\n");	
					// Plain metrics and counters both take their declared type from buildDataType.
					zosCursMetrics.append("   DECLARE V_"+metricName+buildDataType(metric,dbPlatform)+"\n");
					zosMetrics.append("               ,V_"+metricName+"\n");
					zosUpd.append(",\t"+metricName+" = "+"V_"+metricName+"\n");
					if (null !=dataType) {
						zosColumns.append("               ,"+dmsColumn+"\n");	
						zosCursMetrics.append("   DECLARE V_"+dmsColumn+" "+ dataType+"\n");
						zosMetrics.append("               ,V_"+dmsColumn+"\n");
						zosUpd.append(",\t"+dmsColumn+" = "+"V_"+dmsColumn+"\n");
					}
				}
				if ( dbPlatform.intValue() == 3  ) {
					oracleUpdCols.append(",\tA."+metricName+" = "+"B."+metricName+"\n");
					if (null !=dataType) {
						oracleUpdCols.append(",\tA."+dmsColumn+" = "+"B."+dmsColumn+"\n");
					}
				}
				if ( dbPlatform.intValue() == 5  ) {
					sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+metricName+" = "+"B."+metricName);
					if (null !=dataType) {
						sqlServerUpdCols.append(",\n\t\t\t\t\t\t"+dmsColumn+" = "+"B."+dmsColumn);
					}
					sqlServerCols.append(",\n\t\t\t\t\t\t"+metricName);
					if (null !=dataType) {
						sqlServerCols.append(",\n\t\t\t\t\t\t"+dmsColumn);
					}
				}
				// The error list gets only the metric column, never the extra dimensionsk column.
				errTableCols.append(",\n \t\t\t\t\t \t"+metricName);
			} 

		}
		// Closing newlines go to the target and source lists for codes 1, 3 and 4, and to
		// oracleUpdCols and zosCursMetrics for their codes; code 5 buffers end without one, and
		// the error list gets nothing added.
		if ( dbPlatform.intValue() == 1  ) { 
			tgtTableCols.append("\n");
			srcViewCols.append("\n");
			errTableCols.append("");
		} 
		if ( dbPlatform.intValue() == 3  ) { 
			tgtTableCols.append("\n");
			srcViewCols.append("\n");
			oracleUpdCols.append("\n");
			errTableCols.append("");
		} 
		if ( dbPlatform.intValue() == 4  ) { 
			tgtTableCols.append("\n");
			srcViewCols.append("\n");
			errTableCols.append("");
			zosCursMetrics.append("\n");
		} 
		// Every buffer is stored even if it stayed empty for this platform, so all ten keys are
		// present after each call.
		templateParameters.put(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS, srcViewCols.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS,tgtTableCols.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ERR_TABLE_COLUMNS,errTableCols.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ORACLE_UPDATE_COLUMNS, oracleUpdCols.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ZOS_COLUMNS, zosColumns.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ZOS_CURSOR_METRICS,zosCursMetrics.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ZOS_METRICS, zosMetrics.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_ZOS_UPDATE, zosUpd.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_SQLSERVER_UPDATE_COLUMNS, sqlServerUpdCols.toString());
		templateParameters.put(DMStoredProcedureGenerator.DMS_SQLSERVER_COLUMNS, sqlServerCols.toString());

		return new StringBuffer().toString();
	}

	/**
	 * Maps the metric's XML type local name to the tail of a DECLARE statement, including a
	 * leading space and a trailing semicolon, so that "   DECLARE V_" + name + result forms one
	 * statement. For example, an integer metric M gives "   DECLARE V_M DECIMAL(19);".
	 */
	public String buildDataType(BaseMetricType metric, Integer dbPlatform  ){
		String colDataType = ((QName)metric.getType()).getLocalPart();;
		String metricId = metric.getId();
		// An unmatched type returns this marker text instead of a type, and it is written into the
		// generated declaration unchanged.
		String returnType = "**** ERROR : COLUMN TYPE NOT SUPPORTED, colType = " + colDataType;
		// The first four types match case-sensitively and the rest are lower-cased first, so
		// "DateTime" maps to TIMESTAMP but "Integer" falls through to the marker.
		if (colDataType.equals("string")) {
			returnType = " VARCHAR(128);";
		}else
			if (colDataType.equals("float")) {
				returnType = " DOUBLE;";
			}else //	 decimal
				if (colDataType.equals("decimal")) {
					returnType = " DOUBLE;";
				}else
					if (colDataType.equals("integer")) {
						returnType = " DECIMAL(19);";
					}else //	 timestamp *****
						if (colDataType.toLowerCase().equals("datetime") ) {
							returnType = " TIMESTAMP;";
						}else 
							if (colDataType.toLowerCase().equals("date") ) {
								returnType = " TIMESTAMP;";
							}else 
								if (colDataType.toLowerCase().equals("time") ) {
									returnType = " TIMESTAMP;";
								}else 
									if (colDataType.toLowerCase().equals("duration") ) {
										returnType = " DECIMAL(19);";
									}else 
										if (colDataType.toLowerCase().equals("boolean") ) {
											returnType = " DECIMAL(19);";
										}
		return returnType;
	}
}
