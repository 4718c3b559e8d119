/*
 * Generates database scripts that convert stored time and timestamp values to GMT for every
 * observation model saved in a repository database. main reads the connection details from
 * standard input, queries each model's compressed bytes, and passes each readable one to
 * processModel. processModel loads the bytes as an EMF resource through loadOM and appends update
 * statements to the shared static buffers for runtime and history tables. main then writes one
 * numbered pair of script files per model, the catalog-driven file 0 pair, a name mapping file,
 * and shell and batch launchers that run everything in order.
 */
package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.expression.bom.model.impl.ModelPackageImpl;
import com.ibm.btools.model.resourcemanager.BToolsXMIResourceFactoryImpl;
import com.ibm.btools.model.resourcemanager.versioncontrol.impl.VersioncontrolPackageImpl;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.util.ZipUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

public class GMTMigrator {

	/**
	 * Holds the runtime-table updates for the model currently being processed; main writes it out
	 * and replaces it with an empty buffer after each model.
	 */
	static StringBuffer runtimeDDL = null;
	static StringBuffer datamartDDL = null;
	/**
	 * Lines of the form "sequence=name vversion", one per written model, so a numbered script file
	 * can be traced back to its model.
	 */
	static StringBuffer mapping = null;
	/**
	 * The launcher buffers grow for the whole run, with one line per model and then the file 0
	 * steps; the shell variants start with an interpreter line and use \n, the batch variants use
	 * \r\n.
	 */
	static StringBuffer runtimeAixBatch = null;
	static StringBuffer runtimeWindowsBatch = null;
	static StringBuffer datamartAixBatch = null;
	static StringBuffer datamartWindowsBatch = null;
	/**
	 * Each table records keys already handled so repeated statements are not emitted; keys and
	 * values are the same string. They are reset only once before the model loop, so a table or
	 * metric seen in an earlier model gets no statements in a later model's files.
	 */
	static Hashtable processedRuntimeMCs = null;
	static Hashtable processedDatamartMCs = null;
	static Hashtable processedMetrics = null;
	
	/**
	 * These are read from standard input in main; they must be set, together with the buffers
	 * above, before processModel runs, or its appends fail on null.
	 */
	static String userName = null;
	static String password = null;
	static String reposName = null;
	
	public static void main(String[] args) {
		
		// Needs exactly the schema name that prefixes every generated table reference and the
		// output directory.
		if ( args.length!=2 ) {
			System.out.println("Usage: run <schemaname> <output path>");
			System.exit(1);
		}
		
		String schemaName = args[0];
		String outputPath = args[1];
		
		// Creates the output directory and any missing parents; the result is not checked, so a
		// failure shows up later when writeOutput prints an exception.
		File out = new File(outputPath);
		out.mkdirs();
		
		runtimeDDL = new StringBuffer("");
		datamartDDL = new StringBuffer("");
		mapping = new StringBuffer("");
		runtimeAixBatch = new StringBuffer("#!/bin/sh\n");
		datamartAixBatch = new StringBuffer("#!/bin/sh\n");
		runtimeWindowsBatch = new StringBuffer("");
		datamartWindowsBatch = new StringBuffer("");
		processedRuntimeMCs = new Hashtable(); 
		processedDatamartMCs = new Hashtable();
		processedMetrics = new Hashtable();
		
		TimeZone systemTimezone = TimeZone.getDefault();
		
		// Input is read line by line with no masking, so the password is echoed like any other
		// input.
		BufferedReader is = new BufferedReader(new InputStreamReader(System.in));
		try {
			System.out.print("Repository database name: ");
			reposName = is.readLine();
			System.out.print("Repository database user name: ");
			userName = is.readLine();
			System.out.print("Repository database password: ");
			password = is.readLine();
		} catch (IOException e1) {			
			System.out.println(e1);
			System.exit(1);
		}
		
		// The JDBC URL is just the prefix plus the repository name entered above, for example
		// "MYREPOS" gives "jdbc:db2:MYREPOS".
		DataSource ds = new DBDataSource("jdbc:db2:" + reposName, userName, password);
		ResultSet rs = null;		
		try {
			// Each row gives the compressed model bytes, the version id and the model name, joined
			// on the OM_S column the two tables share; any failure here ends the run with exit
			// code 1.
			rs = ds.getConnection().createStatement().executeQuery("select MODEL,VERSION_ID,OM_NAME from REPOS.META_OBSERVATION_MODEL_VER as T1,REPOS.META_OBSERVATION_MODEL as T2 where T1.OM_S=T2.OM_S;");
		} catch (Exception e) {
			System.out.println(e);
			System.exit(1);
		}
		
		try {
			// Numbering starts at 1 because 0 is reserved for the catalog-driven files written
			// after the loop.
			int omSeqNum = 1;
			byte[] omModel;
			long ver;
			String omName;
			
			boolean hasData = rs.next();
			
			processedRuntimeMCs = new Hashtable(); //reset the hashtables before processing the models
			processedDatamartMCs = new Hashtable();
			processedMetrics = new Hashtable();
			while ( hasData ) {
				
				// Rows whose bytes decompress to null are skipped without using a sequence number,
				// so if the second row is unreadable the third row still gets runtime_2.ddl.
				omModel = ZipUtil.decompress(rs.getBytes(1));
				ver = rs.getLong(2);
				omName = rs.getString(3);
				
				if ( omModel != null ) {
					System.out.println("Processing model " + omName + " v" + ver);
					processModel(omModel,schemaName);
					// The mapping, both launchers and both script files all use the same omSeqNum,
					// which is what ties a script file to its model.
					mapping.append(omSeqNum + "=" + omName + " v" + ver + "\n");
					runtimeAixBatch.append("db2 -stvf runtime_" + omSeqNum + ".ddl\n");
					runtimeWindowsBatch.append("db2 -stvf runtime_" + omSeqNum + ".ddl" + "\r\n");
					datamartAixBatch.append("db2 -stvf history_" + omSeqNum + ".ddl\n");
					datamartWindowsBatch.append("db2 -stvf history_" + omSeqNum + ".ddl" + "\r\n");
					
					writeOutput(outputPath + File.separator + "runtime_" + omSeqNum + ".ddl", runtimeDDL.toString());
					writeOutput(outputPath + File.separator + "history_" + omSeqNum + ".ddl", datamartDDL.toString());
					
					// Clearing both buffers here keeps each model's statements in its own file;
					// the dedup tables are not cleared.
					runtimeDDL = new StringBuffer("");
					datamartDDL = new StringBuffer("");
					
					omSeqNum++;
				}
				
				hasData = rs.next();
			}
			
			//We finished all the models
			//generate migration DDL for common runtime tables
			StringBuffer commonRuntimeMigration = new StringBuffer("");
			StringBuffer commonDatamartMigration = new StringBuffer("");
			
			// Rather than fixed updates, these are catalog queries whose result rows are update
			// statements, one for each timestamp column with an M_, MCI_ or GMT_ name in tables
			// whose names start with CCD or CD. MCI_UPDATEDTIME is excluded, and rows equal to the
			// fixed timestamp literal are left unchanged.
			commonRuntimeMigration.append("select 'update ' , tbcreator,'.',tbname,' set ', name, '= wbirmadm.ts2gmtts(',name,') where ',name,'!=timestamp(''99990101000000'');'");
			commonRuntimeMigration.append(" from sysibm.syscolumns where (name like 'M_%' or name like 'MCI_%' or name like 'GMT_%') and (name!='MCI_UPDATEDTIME')");
			commonRuntimeMigration.append(" and (coltype='TIMESTMP') and (tbname like 'CCD%' or tbname like 'CD%');\r\n");
			
			commonRuntimeMigration.append("select 'update ' , tbcreator,'.',tbname,' set ', name, '= wbirmadm.time2gmttime(',name,');'");
			commonRuntimeMigration.append(" from sysibm.syscolumns where (name like 'M_%' or name like 'MCI_%' or name like 'GMT_%') and (name!='MCI_UPDATEDTIME')");
			commonRuntimeMigration.append(" and (coltype='TIME') and (tbname like 'CCD%' or tbname like 'CD%');\r\n");
			
			// The history file 0 has the same two queries as the runtime one; the TIME query there
			// differs only by one extra space.
			commonDatamartMigration.append("select 'update ' , tbcreator,'.',tbname,' set ', name, '= wbirmadm.ts2gmtts(',name,') where ',name,'!=timestamp(''99990101000000'');'");
			commonDatamartMigration.append(" from sysibm.syscolumns where (name like 'M_%' or name like 'MCI_%' or name like 'GMT_%') and (name!='MCI_UPDATEDTIME')");
			commonDatamartMigration.append(" and (coltype='TIMESTMP') and (tbname like 'CCD%' or tbname like 'CD%');\r\n");
			
			commonDatamartMigration.append("select 'update ' , tbcreator,'.',tbname,' set ', name, '= wbirmadm.time2gmttime(',name,');'");
			commonDatamartMigration.append(" from sysibm.syscolumns where (name like 'M_%' or name like 'MCI_%' or name like 'GMT_%') and (name!='MCI_UPDATEDTIME')");
			commonDatamartMigration.append("  and (coltype='TIME') and (tbname like 'CCD%' or tbname like 'CD%');\r\n");
			
			writeOutput(outputPath + File.separator + "runtime_0.ddl" , commonRuntimeMigration.toString());
			writeOutput(outputPath + File.separator + "history_0.ddl" , commonDatamartMigration.toString()); 
			
			
			// In every launcher these steps come after all numbered model files: file 0 is run
			// with its output redirected into a generated script, and the next step executes that
			// script.
			runtimeAixBatch.append("db2 -stxf runtime_0.ddl > rmruntimemigrate.ddl\n");
			runtimeWindowsBatch.append("db2 -stxf runtime_0.ddl  > rmruntimemigrate.ddl\r\n");
			datamartAixBatch.append("db2 -stxf history_0.ddl  > rmhistorymigrate.ddl\n");
			datamartWindowsBatch.append("db2 -stxf history_0.ddl  > rmhistorymigrate.ddl\r\n");
			
			runtimeAixBatch.append("db2 -stvf rmruntimemigrate.ddl\n");
			runtimeWindowsBatch.append("db2 -stvf rmruntimemigrate.ddl\r\n");
		    datamartAixBatch.append("db2 -stvf rmhistorymigrate.ddl\n");
		    datamartWindowsBatch.append("db2 -stvf rmhistorymigrate.ddl\r\n");
			
		    // Writing these last means they list only models that were actually processed; an
		    // exception anywhere in the loop exits before any of them is written.
		    writeOutput(outputPath + File.separator + "omFileMapping", mapping.toString());
			writeOutput(outputPath + File.separator + "runAllRuntime.sh", runtimeAixBatch.toString());
		    writeOutput(outputPath + File.separator + "runAllRuntime.bat", runtimeWindowsBatch.toString());
		    writeOutput(outputPath + File.separator + "runAllHistory.sh", datamartAixBatch.toString());
			writeOutput(outputPath + File.separator + "runAllHistory.bat", datamartWindowsBatch.toString());			
		} catch (Exception e) {
			System.out.println(e);
			System.exit(1);
		}		
		return;
	}
		
	/**
	 * Appends update statements for one model to runtimeDDL and datamartDDL, walking every element
	 * of the loaded resource. Only metric and key definitions are used; a model that fails to load
	 * adds nothing.
	 */
	public static void processModel(byte[] omModel,String schemaName) {		
				
		Resource omRes = loadOM(omModel);
		if ( omRes == null ) {
			return;
		}
		
		TreeIterator it = omRes.getAllContents();
		while ( it.hasNext() ) {
			
			Object obj = it.next();
			
			MetricDefinition metric = null;
			KeyDefinition key = null;
			String type = null;
			MonitoringContextDefinition monitoringContext = null;	
			
			// Both kinds yield a type name and the owning monitoring context, which are all the
			// steps below need; every other element is skipped.
			if ( obj instanceof MetricDefinition ) {
				metric = (MetricDefinition)obj;
				type = metric.getType().getName();
				monitoringContext = metric.getMonitoringContextDefinition();
			}
			else if ( obj instanceof KeyDefinition ) {
				key = (KeyDefinition)obj;
				type = key.getType().getName();
				monitoringContext = key.getMonitoringContextDefinition();
			}
			else {
				continue;
			}
			
			//Only time or datetime columns need their values converted
			String timeFunction = "";
			boolean isTimeTypeColumn = false;
			// Time maps to the time conversion function and DateTime to the timestamp one; other
			// types convert no column but still reach the per-table MCI updates further down.
			if ( type.equals("DateTime") || type.equals("Time")  ) {
				isTimeTypeColumn = true;				
				if ( type.equals("Time") ) {
					timeFunction = "wbirmadm.time2gmttime";
				}
				else if ( type.equals("DateTime") ) {
					timeFunction = "wbirmadm.ts2gmtts";
				}
			}
			else {
				isTimeTypeColumn = false;
			}
						
			// The cast relies on both handled kinds being named elements.
			NamedElement ne = (NamedElement)obj;
			// State-only metrics are skipped before any table name is computed, so they add no
			// updates and do not count as a first sighting of their context.
			if ( isMetricStateOnly(ne) )
				continue;
						
			String runtimeTableName = null;
			String datamartTableName = null;
			String dimensionTableName = null;
			String physicalName = null;
			String timeColumnPhysicalName = null; // This is the GMT_ field in the d&f table (for migration)
			String snColumnPhysicalName = null;
			
			// Activity and call-activity contexts use the AIR_ runtime prefix, all other contexts
			// CTR_, followed by the context's physical name.
			if ( !isActivityContext(monitoringContext) ) {
				runtimeTableName = getPhysicalName("CTR_",monitoringContext);				
			}
			else {
				runtimeTableName = getPhysicalName("AIR_",monitoringContext);
			}
			
			// The schema generator makes fact and dimension tables only for a subject area's context.
			boolean subjectArea = SchemaGenerator.isContextSubjectArea(monitoringContext);
			// Fact metrics are updated in place in the fact table, AFC_ or FCT_ by context kind.
			if ( subjectArea && isMetricFact(ne) ) {
				if ( isActivityContext(monitoringContext) ){
					datamartTableName = getPhysicalName("AFC_",monitoringContext);
				}
				else {
					datamartTableName = getPhysicalName("FCT_",monitoringContext);
				}				
				physicalName = getPhysicalName("M_",ne);
			}
			else if ( subjectArea && isMetricDimension(ne) ) {
				if ( type.equals("DateTime") ) {
					timeColumnPhysicalName = getPhysicalName("GMT_",ne);
				}
				
				snColumnPhysicalName = "SK_"+getMetricDimensionGroupPhysicalName(ne);
				
				if ( isActivityContext(monitoringContext) ) {
					dimensionTableName = "ADM_"+getMetricDimensionGroupPhysicalName(ne);
					datamartTableName = getPhysicalName("AFC_",monitoringContext);
					physicalName = getPhysicalName("M_",ne);
				}
				else {
					dimensionTableName = "DIM_"+getMetricDimensionGroupPhysicalName(ne);
					datamartTableName = getPhysicalName("FCT_",monitoringContext);
					physicalName = getPhysicalName("M_",ne);
				}
			}
			else {
				physicalName = getPhysicalName("M_",ne);
			}
			
			//Need to check if we've already processed this metric
			if ( processedMetrics.get(runtimeTableName+physicalName) != null ) {
				continue;
			}
			processedMetrics.put(runtimeTableName+physicalName, runtimeTableName+physicalName);
			
			// The runtime column is always converted; the history target depends on which table
			// names the classification above filled in.
			if ( isTimeTypeColumn ) {			
				//Update metrics columns
				runtimeDDL.append("update " + schemaName + "." + runtimeTableName + " set " + physicalName + "=" + timeFunction + "(" + physicalName + ");" + "\n");
				if ( dimensionTableName != null ) {
					// A DateTime dimension is converted through its GMT_ column in the fact table,
					// and that update must come before the next line, because the surrogate key
					// lookup reads day, month and year from the converted value.
					if ( type.equals("DateTime") ) {
						datamartDDL.append("update " + schemaName + "." + datamartTableName + " set " + timeColumnPhysicalName + "=" + timeFunction + "(" + timeColumnPhysicalName + ");" + "\n");
						datamartDDL.append("update " + schemaName + "." + datamartTableName + " set " + snColumnPhysicalName + "=(select surrogate_key from " + schemaName + ".dim_time where day=day(" + timeColumnPhysicalName + ") and month=month(" + timeColumnPhysicalName + ") and year=year(" + timeColumnPhysicalName + "));" + "\n");
					}
					else {
						// A Time dimension is converted directly in the dimension table.
						datamartDDL.append("update " + schemaName + "." + dimensionTableName + " set " + physicalName + "=" + timeFunction + "(" + physicalName + ");" + "\n");
					}
				}				
				else if ( datamartTableName != null ) {
					datamartDDL.append("update " + schemaName + "." + datamartTableName + " set " + physicalName + "=" + timeFunction + "(" + physicalName + ");" + "\n");			
				}
			}
			
			//Update time related fields for runtime MC tables
			if ( processedRuntimeMCs.get(runtimeTableName) == null ) {
				processedRuntimeMCs.put(runtimeTableName,runtimeTableName);
				runtimeDDL.append("update " + schemaName + "." + runtimeTableName + " set MCI_CREATION_TIME=wbirmadm.ts2gmtts(MCI_CREATION_TIME);" + "\n");
				// Termination times equal to the fixed timestamp literal are left as they are, as
				// in the catalog-driven queries.
				runtimeDDL.append("update " + schemaName + "." + runtimeTableName + " set MCI_TERMINATION_TIME=wbirmadm.ts2gmtts(MCI_TERMINATION_TIME) where MCI_TERMINATION_TIME!=timestamp('99990101000000');" + "\n");				
			}			
			
			//Update time related fields for datamart MC tables
			if ( isActivityContext(monitoringContext) ){
				datamartTableName = getPhysicalName("AFC_",monitoringContext);
			}
			else {
				datamartTableName = getPhysicalName("FCT_",monitoringContext);
			}	
			// Only subject-area contexts have fact tables, so other contexts get no history
			// updates here.
			if ( subjectArea && processedDatamartMCs.get(datamartTableName) == null ) {
				processedDatamartMCs.put(datamartTableName,datamartTableName);
				datamartDDL.append("update " + schemaName + "." + datamartTableName + " set GMT_MCI_CREATION_TIME=wbirmadm.ts2gmtts(GMT_MCI_CREATION_TIME);" + "\n");
				datamartDDL.append("update " + schemaName + "." + datamartTableName + " set GMT_MCI_TERMINATION_TIME=wbirmadm.ts2gmtts(GMT_MCI_TERMINATION_TIME) where GMT_MCI_TERMINATION_TIME != timestamp('99990101000000');" + "\n");
				// The surrogate key updates follow the GMT_ conversions so that they look up
				// dim_time using the converted dates.
				datamartDDL.append("update " + schemaName + "." + datamartTableName + " set SK_MCI_CREATION_TIME=(select surrogate_key from " + schemaName + ".dim_time where day=day(GMT_MCI_CREATION_TIME) and month=month(GMT_MCI_CREATION_TIME) and year=year(GMT_MCI_CREATION_TIME));" + "\n");				
				datamartDDL.append("update " + schemaName + "." + datamartTableName + " set SK_MCI_TERMINATION_TIME=(select surrogate_key from " + schemaName + ".dim_time where day=day(GMT_MCI_TERMINATION_TIME) and month=month(GMT_MCI_TERMINATION_TIME) and year=year(GMT_MCI_TERMINATION_TIME));" + "\n");
			}			
		}
				
		return;
	}
	
	/**
	 * Writes content as UTF-8, replacing any existing file; exceptions are printed and swallowed,
	 * so callers continue even if a file was not written.
	 */
	public static void writeOutput(String fileName, String content) {
		try {
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
			OutputStreamWriter os = new OutputStreamWriter(fos, "UTF-8");			
			os.write(content);
			os.flush();
			os.close(); 
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Returns prefix plus the physical name from the element's schema descriptor, for example
	 * prefix "M_" and physical name "ORDER_TS" give "M_ORDER_TS". With no descriptor, or no
	 * physical name slot, it falls back to prefix plus the element's own name.
	 */
	private static String getPhysicalName(String prefix, NamedElement ne) {
		Descriptor d = (Descriptor)OMUtil.instance().findNamedElement(ne.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (d == null) {
			return prefix+ne.getName();
		}
		
		// The first slot whose defining feature matches wins; only its first value is read, and it
		// is assumed to be a literal string.
		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_PHYSICALNAME.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String name = ((LiteralStringImpl)vspec).getValue();
				return prefix + name;
			}
		}
		return prefix+ne.getName();
	}
	
	/**
	 * True only when the first persistence type slot of the schema descriptor matches the fact
	 * value, ignoring case; a missing descriptor or slot gives false.
	 */
	private static boolean isMetricFact(Element ne) {
		Descriptor d = (Descriptor) OMUtil.instance().findNamedElement(ne.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (d==null) return false;

		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String value = ((LiteralStringImpl)vspec).getValue(); 
				
				if (Constants.PERSISTENCE_FACT.equalsIgnoreCase(value)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * Same lookup as isMetricFact, compared against the dimension value, so an element can satisfy
	 * at most one of the two.
	 */
	private static boolean isMetricDimension(Element ne) {
		Descriptor d = (Descriptor) OMUtil.instance().findNamedElement(ne.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (d==null) return false;
		
		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String value = ((LiteralStringImpl)vspec).getValue(); 
				
				if (Constants.PERSISTENCE_DIMENSION.equalsIgnoreCase(value)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * Reads the runtime element kind from the dashboard descriptor rather than the schema
	 * descriptor; activity or call activity, in any case, gives true, and anything else, including
	 * a missing descriptor or slot, gives false.
	 */
	private static boolean isActivityContext(MonitoringContextDefinition m) {
		Descriptor d = (Descriptor) OMUtil.instance().findNamedElement(m.getOwnedDescriptor(), Constants.DESCRIPTOR_DASHBOARDDESCRIPTOR);
		if (d==null) return false;

		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_RUNTIMEELEMENTKIND.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String value = ((LiteralStringImpl)vspec).getValue(); 
				
				if (Constants.DESCRIPTOR_SLOT_VALUE_ACTIVITY.equalsIgnoreCase(value)
						||
				    Constants.DESCRIPTOR_SLOT_VALUE_CALL_ACTIVITY.equalsIgnoreCase(value)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * Parses model bytes into an EMF resource, returning null on any exception so processModel can
	 * skip the model. The array passed in is modified in place.
	 */
	public static Resource loadOM(byte[] omContent) {		
		//Blank out any trailing bytes after the last '>' of the xmi content
		for ( int i=omContent.length-1; i>0; i-- ) {
			if ( omContent[i] == (byte)'>' ) {
				break;
			}
			omContent[i]=(byte)' ';
		}

		Resource omResource = null;
		try { 
			VersioncontrolPackageImpl.init();
			ModelsPackageImpl.init();
			ModelPackageImpl.init();		
			new ArrayList();
			
			// Registers the XMI factory in the global registry for the "xmi" extension, which the
			// URI below uses; each call registers a new factory instance.
			Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
			Map m = registry.getExtensionToFactoryMap();
			m.put("xmi", new BToolsXMIResourceFactoryImpl());
			Map options = new HashMap();
			options.put("DECLARE_XML", Boolean.TRUE);
			options.put("ENCODING", "UTF-8");
			
			ResourceSet resourceSet = new ResourceSetImpl();
			resourceSet.setResourceFactoryRegistry(registry);
			// StreamURIConverter is an inner class, so it needs an enclosing GMTMigrator instance
			// to be created.
			StreamURIConverter converter = new GMTMigrator().new StreamURIConverter();
			
			converter.setInputStream(new ByteArrayInputStream(omContent));
			resourceSet.setURIConverter(converter);
	
			// The file name only selects the xmi factory by extension; the converter ignores it
			// and supplies the in-memory bytes.
			URI uri = URI.createFileURI("dummy.xmi"); //Any name
			omResource = resourceSet.getResource(uri, true); //Creates a resource with some URI
			omResource.load(options);					    			
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		return omResource;
	}
	
	/**
	 * Returns the dimension group physical name without a prefix; callers add SK_, ADM_ or DIM_.
	 */
	private static String getMetricDimensionGroupPhysicalName(Element ne) {
		Descriptor d = (Descriptor)OMUtil.instance().findNamedElement(ne.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (d == null) {
			// The two placeholder names tell a missing descriptor apart from a missing slot, and
			// they end up inside the generated table and column names.
			return "DIMGROUPNOTFOUND1";
		}
			
		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUPPHYSICALNAME.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String dimPhysicalName = ((LiteralStringImpl)vspec).getValue(); 
				
				return dimPhysicalName;
			}
		}
		return "DIMGROUPNOTFOUND2";
	}
	
	/**
	 * True when the first persistence type slot matches the state value, ignoring case;
	 * processModel skips such elements.
	 */
	private static boolean isMetricStateOnly(Element ne) {
		Descriptor d = (Descriptor) OMUtil.instance().findNamedElement(ne.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (d==null) return false;

		Iterator iter = d.getSlot().iterator();
		while (iter.hasNext()) {
			Slot slot = (Slot) iter.next();
			if (Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName())) {
				ValueSpecification vspec = (ValueSpecification) slot.getValue().iterator().next(); 
				String value = ((LiteralStringImpl)vspec).getValue(); 
				
				if (Constants.PERSISTENCE_STATE.equalsIgnoreCase(value)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Makes EMF read and write through streams it was given instead of opening files: every URI is
	 * left unchanged and maps to the same stored stream. Each instance holds one input stream, so
	 * it serves one load.
	 */
	private class StreamURIConverter extends URIConverterImpl {							
		private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005."; 

		private InputStream inputStream;
		private OutputStream outputStream;

		public StreamURIConverter() {
			super();
		}

		/**
		 * Rejects null at once with an IllegalStateException, rather than letting a later read
		 * fail.
		 */
		public void setInputStream(InputStream in) {
			if (in == null)
				throw new IllegalStateException("InputStream can't be null");
			this.inputStream = in;
		}

		public void setOutputStream(OutputStream out) {
			if (out == null)
				throw new IllegalStateException("OutputStream can't be null");
			this.outputStream = out;
		}

		public URI normalize(URI uri) {
			return uri;
		}

		/**
		 * Returns the same stream whatever the URI, so a resource set using this converter must
		 * only load a single resource.
		 */
		public InputStream createInputStream(URI uri) throws IOException {
			return inputStream;
		}

		/**
		 * Returns the stored output stream, which stays null unless setOutputStream was called.
		 */
		public OutputStream createOutputStream(URI uri) throws IOException {
			return outputStream;
		}

	}
}
