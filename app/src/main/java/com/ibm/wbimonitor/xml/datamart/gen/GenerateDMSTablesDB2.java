/*
 * Builds the SQL DDL script for one monitoring context's target table and the objects around it,
 * writing a different SQL dialect for each integer dbType found in the template parameters.
 * generate reads the monitoring context, schema, NameMapper and dbType from templateParameters. It
 * then fills several buffers side by side: the table body, the foreign-key ALTERs, the view's
 * select list, the error table and a matching drop script. Finally it joins them in a fixed order.
 * The drop script is not returned but stored back into templateParameters. generateKpiIndexes
 * separately emits KPI filter indexes on target tables, removing duplicates through a map shared
 * via the parameters, while targetIndexes removes duplicate column indexes for this instance.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Both entry points need templateParameters filled before the call. The statements written here
 * end with "@" for dbType 1 and 4, ";" for dbType 3, and ";" followed by GO for dbType 5.
 */
public class GenerateDMSTablesDB2 extends TemplateBase 
{
	public static final String COPYRIGHT =
				"Copyright IBM Corporation 2007, 2012";

	/**
	 * Tablespace named in the IN clauses of the target, error and change tables for dbType 1.
	 */
	private static String Db2TABLESPACE32K = "DMSTS32K";

	/**
	 * dbType 4 tablespace, qualified by the repository database name from Constants, used for the
	 * target, error and both change tables.
	 */
	private static String ZosTABLESPACE32K = Constants.REPOSDBNAME +".DMSTS32K";

	/**
	 * Oracle (dbType 3) tablespace for the target, error and change tables and for the change-copy
	 * indexes.
	 */
	private static String OraTABLESPACE32K = "MONDMSTS";

	/**
	 * Oracle tablespace used by name for the primary-key index and for the PARENT_MCIID, sortable
	 * and COMPLETED indexes.
	 */
	private static String OraTABLESPACEiDX = "MONIDXTS";
	/**
	 * Maps column names that already have an index on the target table to PRIMARY or SORTABLE;
	 * indexExists reads only the keys. Because it is an instance field, entries survive across
	 * generate calls on the same object, so a column indexed in one call is skipped in the next.
	 */
	private Hashtable<String,String> targetIndexes = new Hashtable<String,String>() ;
	/**
	 * Set from templateParameters rather than created here, so every holder of the same parameter
	 * map sees the same KPI index keys (target table plus column list); generateKpiIndexes needs
	 * it to be present.
	 */
	private Hashtable<String,String> targetKpiIndexes ;

	
    // Index names 
    private static final String SORTABLE     			= "SORTABLE_INDEX";
    private static final String PRIMARY 				= "PRIMARY_KEY";

    private static final String PARTOFKEY 				= "PARTOFKET";
	
	
    // Column names
	private static final String READY_FOR_DELETE		= "READY_FOR_DELETE";
	private static final String PARENT_MCIID	  		= "PARENT_MCIID";
	private static final String KPIINDEX	  		    = "KPI_INDEX";
	private static final String CREATION_TIME	  		= "CREATION_TIME";

	/**
	 * Returns the creation script for one monitoring context and, as a side effect, stores the
	 * matching drop script in templateParameters. It needs MCPARAMETER, SCHEMANAMEPARAMETER,
	 * NAMEMAPPER and DBTYPEPARAMETER; a missing dbType or NameMapper fails with
	 * NullPointerException at first use. Output order: target table with key, indexes and
	 * constraints; the view (except for dbType 4); error table; the view for dbType 4; change log
	 * and copy tables with indexes; sequence.
	 */
	@Override
	public String generate()
	{
		// indexNames and columnNames are parallel lists: every add to one is paired with an add to
		// the other, both for dimension attributes and for sortable metrics, so position i in both
		// describes the same index; the index loop further down relies on this pairing.
		ArrayList indexNames = new ArrayList();
		ArrayList columnNames = new ArrayList();
		// Collects the dimension key column names already created from cube attributes, so that a
		// metric's own key column with an equal name is not added a second time.
		ArrayList dimensionKeyList = new ArrayList();
		
		targetKpiIndexes = (Hashtable) this.templateParameters
			.get(BaseDMGenerator.TARGET_KPI_INDEXES);

		StringBuffer sb = new StringBuffer();
		StringBuffer sbDropPart = new StringBuffer();
		StringBuffer sbIndexPart = new StringBuffer();
		// sbAlterPart gathers the time-dimension foreign-key ALTERs while columns are still being
		// added, and is appended only after the CREATE TABLE is closed, because a constraint needs
		// the finished table.
		StringBuffer sbAlterPart = new StringBuffer();

		// parameters
		MonitoringContextType mc = (MonitoringContextType) templateParameters.get(BaseDMGenerator.MCPARAMETER);
		String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
		NameMapper nm = (NameMapper) templateParameters.get(BaseDMGenerator.NAMEMAPPER);
		Integer dbType = (Integer) templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER); 
		
		// When the monitoring context has no cube this is null, and the dimension pass is skipped:
		// no dimension key columns, dimension indexes or their foreign keys are produced.
		CubeType cube = MMUtilities.getAssociatedCube(mc);

		// Table names
		String tableName = schemaName
									+ "."
									+ nm.getPersistentName(mc, "dms_target_table");
		
		// Each qualified name is the schema, a dot and NameMapper's persistent name for the given
		// key; schema S and mapped name T give "S.T".
		String errorTable = schemaName
									+ "."
                                    + nm.getPersistentName(mc, "dms_error_table");
		
		String mcview = schemaName
									+ "."
									+ nm.getPersistentName(mc, "mc_view");
		String dmsChangeLogTable = schemaName
									+ "."
									+ nm.getPersistentName(mc, "dms_change_log");

		String dmsChangeCopyTable = schemaName
									+ "."
                                    + nm.getPersistentName(mc, "dms_change_copy_log");
								
		String seqStatement = schemaName
									+ "."
									+ nm.getPersistentName(mc, "dmsseqnum");

		// create the statement
		StringBuffer hzTableTemplate = new StringBuffer("");
		// The CREATE TABLE is left open here. Each later column is appended as ", \n<column>
		// <type>", and the closing parenthesis with the tablespace or terminator is added only
		// after every column.
		hzTableTemplate.append(SqlStringsForDbms.getDmsBaseTgtTableStmt(tableName
                                                      , dbType.intValue()));

		// MCIID counts as already indexed by the primary key, so a dimension or sortable column
		// whose mapped name is MCIID gets no second index.
		targetIndexes.put("MCIID",PRIMARY) ;
		// drop and re-create the MC view
		StringBuffer drop = new StringBuffer(SqlStringsForDbms.getDmsDropMcViewStmt(mcview
                                                     , dbType.intValue()));
		// The view's drop and re-creation share one buffer. Later steps continue the CREATE VIEW
		// with ", column" entries for table columns and end it with "FROM table)" plus the
		// delimiter.
		drop.append("\n");
		drop.append(SqlStringsForDbms.getDmsCreateMcViewStmt(mcview
                                                 , dbType.intValue()));
		// End of MC View

                
		// add the create statement for error table
		StringBuffer errorTableTemplate = new StringBuffer("\n");
		errorTableTemplate.append(SqlStringsForDbms.getDmsCreateErrorTableStmt(errorTable,dbType.intValue()));
		// end of error table

		// add the dimension columns
		if (cube != null)
		{
			// First pass over the cube. Each dimension attribute queues its source metric column
			// for an index; date, dateTime and time attributes also get a key column in the table
			// and the view.
			for (Iterator dIt = cube.getDimension().iterator(); dIt.hasNext();)
			{
				DimensionType dimension = (DimensionType) dIt.next();
				String dimColName = null ;
				int columnSize = 0;
				
				for (Iterator it = dimension.getAttribute().iterator(); it.hasNext();)
				{
					DimensionAttributeType attr = (DimensionAttributeType) it.next();
				
					// The attribute's source metric carries a QName type whose local part,
					// compared without case, decides the kind of key column.
					BaseMetricType mi = attr.getAttributeSourceObject();
					
					QName typeQName = (QName) mi.getType();
					String miTypeLocalName = typeQName.getLocalPart();
					
					// add the metric columns here.
					String col = nm.getPersistentName(mi, "metriccol");
					// Every dimension attribute's source column is queued for an index, sortable
					// or not. If the same column is also queued as a sortable metric, the index
					// loop creates it once and skips the repeat.
					columnNames.add(col);
					indexNames.add(nm.getPersistentName(mi, NameMapper.CONTEXT_DMSDIMATTR_INDEX_NAME));

					columnSize = columnSize + 3;
					columnSize = columnSize + getColStringLength(miTypeLocalName);
					
					// date and dateTime attributes get a NOT NULL key column of type DATE
					// (DATETIME on dbType 5) and a foreign key to SURROGATE_KEY of DIM_TIME in the
					// repository schema; dbType 4 gets the column but no foreign key.
					if (miTypeLocalName.equalsIgnoreCase("date") ||miTypeLocalName.equalsIgnoreCase("dateTime"))
				    {
						dimColName = nm.getPersistentName(attr, "dimensionsk"); 	 					
										
						// for date type fields a foreign key to the time dimension is used
					    String foreignKeyName = nm.getPersistentName(mi, "dimensionsk_foreignKey");

						if ( dbType.intValue() == 3 )// oracle
						  hzTableTemplate.append(", \n" + dimColName + " DATE NOT NULL");
	                    else if ( dbType.intValue() == 5 )
						  hzTableTemplate.append(", \n" + dimColName + " DATETIME NOT NULL");
	                    else 
						  hzTableTemplate.append(", \n" + dimColName + " DATE NOT NULL");

						dimensionKeyList.add(dimColName);
						
						// The foreign keys are declared without checking rows. dbType 1 uses NOT
						// ENFORCED with query optimization, Oracle uses DISABLE NOVALIDATE, and
						// dbType 5 uses WITH NOCHECK and then NOCHECK CONSTRAINT, so later rows
						// are not checked either.
						if ( (dbType.intValue() == 1) || (dbType.intValue() == 3) )
		  				{
							if ( dbType.intValue() == 1 )
								sbAlterPart.append("\nALTER TABLE " + tableName + " ADD CONSTRAINT " + foreignKeyName
									+ " FOREIGN KEY (" + dimColName + ")"
									+ " REFERENCES " +Constants.REPOSCHEMA+ ".DIM_TIME (SURROGATE_KEY) NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n");
							else if(dbType.intValue() == 3) // oracle
								sbAlterPart.append("\nALTER TABLE " + tableName + " ADD CONSTRAINT " + foreignKeyName
									+ " FOREIGN KEY (" + dimColName + ")"
									+ " REFERENCES " +Constants.REPOSCHEMA+ ".DIM_TIME (SURROGATE_KEY)" 
									+"DISABLE NOVALIDATE ;\n");
		  				}

							if ( dbType.intValue() == 5 )
							{
								sbAlterPart.append("\nALTER TABLE " + tableName + " WITH NOCHECK ADD CONSTRAINT " + foreignKeyName
									+ " FOREIGN KEY (" + dimColName + ")"
									+ " REFERENCES " +Constants.REPOSCHEMA+ ".DIM_TIME (SURROGATE_KEY)" 
									+";\nGO\n");
								sbAlterPart.append("\nALTER TABLE " + tableName + " NOCHECK CONSTRAINT "
										+ foreignKeyName + ";\nGO\n");
							}
	
				    }
					else if (miTypeLocalName.equalsIgnoreCase("time"))
				    {
						
						// time attributes get a key column but no foreign key: VARCHAR2(8) on
						// Oracle, DATETIME on dbType 5, TIME otherwise.
						dimColName = nm.getPersistentName(attr, "dimensionsk"); 	 
						if ( dbType.intValue() == 3 )// oracle
						  hzTableTemplate.append(", \n" + dimColName + " VARCHAR2(8) NOT NULL ");
	                    else if ( dbType.intValue() == 5 )
						  hzTableTemplate.append(", \n" + dimColName + " DATETIME NOT NULL ");
	                    else //Db2
						  hzTableTemplate.append(", \n" + dimColName + " TIME NOT NULL ");

						dimensionKeyList.add(dimColName);
				    }	

						// Only date, dateTime and time attributes set dimColName, so only their
						// key columns enter the view. dimColName is declared per dimension, not
						// per attribute, so resetting it keeps the next attribute of another type
						// from adding the previous key again.
						if (dimColName != null)	drop.append(",\n " + dimColName);
						dimColName = null ;
					
				} // attribute iterator
			}

		} // end of if cube 
		
		// Create statement for metric columns: ALL SQL TYPES FROM THE MM Model.
		EList lstMetric = mc.getMetric() ;
        EList lstStopWatch = mc.getStopwatch();
        EList lstCounter = mc.getCounter();
          
        // Metrics, then stopwatches, then counters are processed in that order, which is also the
        // order of their columns in the table and the view.
        ArrayList tempList = new ArrayList(lstMetric) ;
	 	tempList.addAll(lstStopWatch) ; 
	 	tempList.addAll(lstCounter) ;
	 	
		for (Iterator it1 = tempList.iterator(); it1.hasNext();)
		{
			BaseMetricType mi = (BaseMetricType) it1.next();

			QName typeQName = (QName) mi.getType();
			String miTypeLocalName = typeQName.getLocalPart();

            // The SQL type text from buildViewColumn is reused for the stopwatch value and
            // accumulated-time columns and for nullable metric columns.
            String columnRange = buildViewColumn(mi,dbType);

			String col = null ;
			
			// A stopwatch becomes a start-stage TIMESTAMP column (DATETIME on dbType 5), a
			// stored-value column and, only when accumulated, an accumulated-time column. The
			// sortable check sits in the other branch, so no stopwatch column is queued for an
			// index.
			if (mi instanceof StopwatchType )
			{
				StopwatchType sw = (StopwatchType) mi ;
				boolean bIsAccumulated = sw.isIsAccumulated();


				String startStageCol = nm.getPersistentName(mi, "stopwatch1");
				String stopWatchMetric = nm.getPersistentName(mi, "stopwatch2");
				
				String accumulateTimeCol = bIsAccumulated ? nm.getPersistentName(mi, "stopwatch3") : null;
					
		
				if(dbType.intValue()==5){
					hzTableTemplate.append(", \n" + startStageCol + " DATETIME");	
					}
				else{
				hzTableTemplate.append(", \n" + startStageCol + " TIMESTAMP");
					}
			   	 
                hzTableTemplate.append(", \n" + stopWatchMetric + " " + columnRange);
			   	 
			   if ( bIsAccumulated )
			   	 hzTableTemplate.append(", \n" + accumulateTimeCol + " " + columnRange);

                // The view gets one computed column per stopwatch: the elapsed-time expression
                // from getDmsStopWatchColumnForView, multiplied by the accumulated-time column
                // when accumulated, plus the stored value, then END and the start-stage column
                // name as alias. For expression E with columns ACC, SW and START, the text reads
                // "E*ACC + SW END as START".
                String elapsedtime = SqlStringsForDbms.getDmsStopWatchColumnForView(startStageCol,
                                    stopWatchMetric, dbType);
                String stopWatchMetricView = elapsedtime ;
            
                if (sw.isIsAccumulated())
                {
					stopWatchMetricView = elapsedtime.toString()+ "*" +accumulateTimeCol;
                }
            
                drop.append((stopWatchMetricView +" " + "+ \n  " + stopWatchMetric +
                 "\n   " + "END" + " as " + "\n  " + startStageCol));

        
			}
			else
			{
				// Plain metrics and counters use the metriccol name, which also appears in the
				// view and, for sortable metrics, is the indexed column.
				col = nm.getPersistentName(mi, "metriccol");

				// add time / dateTime processing for Timezone offset
				if(miTypeLocalName.equalsIgnoreCase("date") || miTypeLocalName.equalsIgnoreCase("datetime")|| miTypeLocalName.equalsIgnoreCase("time"))
				{
					String dtCol = nm.getPersistentName(mi, "timezone_offset");   
					hzTableTemplate.append(",\n   " 
												+ dtCol 
										 		+ "   " 
										 		+ buildTimeBasedColumn(mi,dbType,"timezone_offset"));
					drop.append(",\n" + "   " + dtCol );
				
				// These metrics also get their own dimensionsk column unless a cube attribute
				// already created one with the same name; an equal name is then left out of both
				// table and view. Its type comes from buildDimensionColumn for date and datetime,
				// and is TIMESTAMP (DATETIME on dbType 5) for time.
				String timeDateSpecificCol = nm.getPersistentName(mi, "dimensionsk");	
				if(!dimensionKeyList.contains(timeDateSpecificCol))
					{
						if(miTypeLocalName.equalsIgnoreCase("datetime") || miTypeLocalName.equalsIgnoreCase("date"))
						{
							hzTableTemplate.append(",\n  " 
												+ timeDateSpecificCol + " "
												+ buildDimensionColumn(mi,dbType));
							drop.append(",\n  " + timeDateSpecificCol );
						}
						else if (miTypeLocalName.equalsIgnoreCase("time"))
						{
							// add for time dimension
							if(dbType.intValue()==5)
							{
						hzTableTemplate.append(",\n  " 
											+ timeDateSpecificCol + " "
											+ "DATETIME ");
							}
							else
							{
								hzTableTemplate.append(",\n  " 
												+ timeDateSpecificCol + " "
												+ "TIMESTAMP ");
							}
						drop.append(",\n  " + timeDateSpecificCol );
						}
					}
				}
				// Sortable metrics are queued next to the dimension attribute columns, added to
				// both lists together so their positions stay aligned.
				if (mi.isIsSortable() )	{
		
					columnNames.add(col);
					indexNames.add(nm.getPersistentName(mi, "index__sortable_name"));
				}		
				
				// Only a MetricType with isValueRequired gets NOT NULL; counters and optional
				// metrics stay nullable.
				if (mi instanceof MetricType ) {
					if (((MetricType) mi).isValueRequired())  {
						hzTableTemplate.append(", \n" + col + "    " + buildViewColumn(mi,dbType) + " NOT NULL ");
					}	
					else {
						hzTableTemplate.append(", \n" + col + " " + columnRange);
					}
				}
				else
				{
					hzTableTemplate.append(", \n" + col + " " + columnRange);
				}
				drop.append((", \n" + " " + col));
				getDataTypeSizeDB2(miTypeLocalName); 
			}
		}// end of metric iteration
		
		// Closes the CREATE TABLE for each dbType. dbType 1 and 4 end with an IN tablespace
		// clause, and 4 also declares PRIMARY KEY(MCIID) inline. dbType 5 ends with GO and then
		// adds the key by ALTER TABLE. Oracle ends with its tablespace and LOGGING and then adds
		// the key with its index in the index tablespace. The error table gets the same closing
		// clause.
		if ( (dbType.intValue() == 1) || (dbType.intValue() == 4) )
								
		{
			if ( dbType.intValue() == 4)
				hzTableTemplate.append("\n ,PRIMARY KEY(MCIID) \n");
			if (dbType.intValue() == 4 )
			{
	            hzTableTemplate.append(") IN " + ZosTABLESPACE32K + " @\n");
	            errorTableTemplate.append(") IN " + ZosTABLESPACE32K + " @\n");
			}
			else
			{
				hzTableTemplate.append(") IN " + Db2TABLESPACE32K + "@\n");
				errorTableTemplate.append(") IN " + Db2TABLESPACE32K + "@\n");
			}
			// End of create table
		}
		else if ( dbType.intValue() == 5 )
		{
			hzTableTemplate.append(");\nGO\n\n");
			errorTableTemplate.append(");\nGO\n\n");
			hzTableTemplate.append(" ALTER TABLE " + tableName + " ADD " + " PRIMARY KEY ( MCIID );\nGO\n");
		}
		else if ( dbType.intValue() == 3 ) //oracle support
		{
	         hzTableTemplate.append(") TABLESPACE " + OraTABLESPACE32K + " LOGGING;\n");
			//End of create table, Create the primary key for the table
			hzTableTemplate.append(" ALTER TABLE " + tableName + " ADD ( " + " \tPRIMARY KEY ( MCIID ) " +
						" USING INDEX TABLESPACE " + OraTABLESPACEiDX +") ;\n\n");
	        errorTableTemplate.append(") TABLESPACE " + OraTABLESPACE32K + " LOGGING;\n");

		}

		// dbType 4 also gets a unique index on MCIID in the configured storage group, written
		// before any other index.
		if ( dbType.intValue() == 4 )
		{
			String tmciIdIdx = nm.getPersistentName(mc, "tmciid_index");

			hzTableTemplate.append("\nCREATE UNIQUE INDEX \n" +
				"  " + schemaName + "." + tmciIdIdx + "\n" +
				"  " +"ON \n" +
				"  " + tableName + "\n" +
				"  " + "(MCIID) \n" +
				"   " + "USING STOGROUP " +
				 Constants.STORAGE_GROUP  +
				"@\n\n");
		}

		// The time-dimension foreign keys gathered in the dimension pass are emitted here, after
		// the table has been closed and keyed.
		hzTableTemplate.append(sbIndexPart);
		hzTableTemplate.append(sbAlterPart);

		// Ends the CREATE VIEW with a FROM clause on the target table, a closing parenthesis and
		// the delimiter for this dbType.
		if ( dbType.intValue() == 5 )
			drop.append(("\n  FROM \n  " + tableName + ")" + SqlStringsForDbms.getStmtDelimiter(dbType.intValue()) + "\n"));
		else
			drop.append(("\n  FROM \n  " + tableName + ")" + SqlStringsForDbms.getStmtDelimiter(dbType.intValue()) + "\n"));
		
        //Create Index on PARENT_MCIID
		if ( dbType.intValue() == 1 )
		{
			// PARENT_MCIID is indexed for each of dbType 1, 3, 4 and 5, each with its own storage
			// clause. Each create is paired with a DROP INDEX in sbDropPart, so the drop script
			// removes indexes before the tables.
			String targetTableParentMciidIndex = nm.getPersistentName(mc, "target_pmciid_index");

			hzTableTemplate.append("\nCREATE INDEX "+ schemaName+"."+targetTableParentMciidIndex+ "\n"+"ON "+
					tableName+ "(PARENT_MCIID ASC) \n"+
					"PCTFREE 10 MINPCTUSED 10@\n");
					sbDropPart.append("\nDROP INDEX "+ schemaName+"."+targetTableParentMciidIndex + " @\n");
		}

		
		if ( dbType.intValue() == 4 )
		{
			String targetTableParentMciidIndex = nm.getPersistentName(mc, "target_pmciid_index");
			hzTableTemplate.append("\nCREATE INDEX \n" +
				"  " + schemaName + "."+ targetTableParentMciidIndex + "\n  " +
				"ON \n" +
				"  " + tableName + "\n" +
				"  " + "(PARENT_MCIID ASC) \n  " + 
                "PCTFREE 10 USING STOGROUP " +
				Constants.STORAGE_GROUP  +
				" @\n");

			sbDropPart.append("\nDROP INDEX \n  "+ schemaName+"."+targetTableParentMciidIndex + " @\n");
		}
		
		if ( dbType.intValue() == 3 )
		{
			String targetTableParentMciidIndex = nm.getPersistentName(mc, "target_pmciid_index");

			hzTableTemplate.append("\nCREATE INDEX "+ schemaName+"."+targetTableParentMciidIndex+ "\n"+"ON "+
					tableName+ "(PARENT_MCIID ASC) \n"+
					"TABLESPACE " + OraTABLESPACEiDX + ";\n");
					sbDropPart.append("\nDROP INDEX "+ schemaName+"."+targetTableParentMciidIndex + " ;\n");
		}

		if ( dbType.intValue() == 5 )
		{
			String targetTableParentMciidIndex = nm.getPersistentName(mc, "target_pmciid_index");

			hzTableTemplate.append("\nCREATE INDEX " + targetTableParentMciidIndex + "\n" +
				"ON " + tableName + "(PARENT_MCIID ASC);\nGO\n");
					// On dbType 5 index names are not schema-qualified and are dropped in the
					// table.index form.
					sbDropPart.append("\nDROP INDEX "+ tableName+"."+targetTableParentMciidIndex +";\nGO\n");
		}

		// Creates one index per queued column, skipping columns already in targetIndexes. If
		// column C is queued first by a dimension attribute and again as a sortable metric, the
		// first pass creates its index and records C, and the second finds C and emits nothing.
		for (int i = 0;  i<indexNames.size(); i++) {
			 
			String columnName = (String) columnNames.get(i) ;	
			if (!indexExists(columnName)) {	
				String indexSAName = (String) indexNames.get(i) ;
				if ( dbType.intValue() == 1 )
				{
					indexSAName = schemaName +  "." + indexSAName ; 

					hzTableTemplate.append("\nCREATE INDEX " + indexSAName +" ON " + tableName + "(" + columnName +") ALLOW REVERSE SCANS PCTFREE 10@\n");
					sbDropPart.append("\nDROP INDEX "+ indexSAName + " @\n");
				}
				else if ( dbType.intValue() == 3 )
				{
					indexSAName = schemaName +  "." + indexSAName ; 
					hzTableTemplate.append("\nCREATE INDEX " + indexSAName +" ON " + tableName + "(" + columnName +") "+"TABLESPACE "+OraTABLESPACEiDX+";\n");
					sbDropPart.append("\nDROP INDEX "+ indexSAName + " ;\n");
				}
				else if ( dbType.intValue() == 4 )
				{
					indexSAName = schemaName +  "." + indexSAName ; 
					hzTableTemplate.append("\nCREATE INDEX \n" +

						"  " + indexSAName + " ON \n" + 
						"  " + tableName + "\n" + 
						"  " + "(" + columnName +") \n" +
						"  " + "PCTFREE 10 USING STOGROUP " + 
						Constants.STORAGE_GROUP  + 
						" @ \n");

					sbDropPart.append("\nDROP INDEX \n  "+ indexSAName + " @\n");
				}
				else if ( dbType.intValue() == 5 )
				{
					hzTableTemplate.append("\nCREATE INDEX " + indexSAName +" ON \n" + 
					"  " + tableName + "\n" + 
					"  " + "(" + columnName +"); \nGO\n");
					sbDropPart.append("\nDROP INDEX "+ tableName+"."+ indexSAName +";\nGO\n");
				}
				// Recording the column makes later repeats in the lists, and later generate calls
				// on this instance, skip it.
				targetIndexes.put(columnName,SORTABLE) ;
			} // skip columns that already have an index
		}

		// dbType 1, 3, 4 and 5 each get indexes on COMPLETED and TERMINATION_TIME. dbType 1, 3 and
		// 5 also add unchecked foreign keys from AB_CREATION_TIME and AB_TERMINATION_TIME to
		// SURROGATE_KEY of DIM_TIME; dbType 4 adds none.
		if ( dbType.intValue() == 1)
		{
			// The AB_CREATION_TIME constraint is named from the "parentmciid_foreignKey" mapping,
			// and the AB_TERMINATION_TIME one from
			// getMonitoringContextIndexAbxTerminationTimeName.
			String creationTimeForeignKeyName = nm.getPersistentName(mc, "parentmciid_foreignKey");
			String terminationTimeForeignKeyName = nm.getMonitoringContextIndexAbxTerminationTimeName(mc);
			
			String completedIdx = nm.getPersistentName(mc,"completed_index");
	
			hzTableTemplate.append("\n  CREATE INDEX "+ schemaName + "." + completedIdx + "\n"
						+ "  " + "ON " + tableName + "(COMPLETED ASC) \n"
						+ "  " + "ALLOW REVERSE SCANS PCTFREE 10 @\n");
	
			String targetTableTerminateIndex = nm.getPersistentName(mc, "target_terminate_index");
	
			hzTableTemplate.append("\n  CREATE INDEX "+ schemaName+"."+targetTableTerminateIndex  + "\n"
						+ "  " + "ON " + tableName + "(TERMINATION_TIME ASC) \n"
						+ "  " + "PCTFREE 10 MINPCTUSED 10@\n\n"); 
	
	 		hzTableTemplate.append("ALTER TABLE " +  tableName + " ADD CONSTRAINT " + creationTimeForeignKeyName + 
					" FOREIGN KEY (AB_CREATION_TIME ) \n" + " REFERENCES " + Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY) NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n"
					+ "ALTER TABLE " +  tableName + " ADD CONSTRAINT " + terminationTimeForeignKeyName + 
					" FOREIGN KEY (AB_TERMINATION_TIME )\n" 
					+ " REFERENCES " + Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY) NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n");
		
			sbDropPart.append("\nDROP INDEX "+ schemaName + "." + completedIdx + " @\n");
			sbDropPart.append("\nDROP INDEX "+ schemaName+"."+targetTableTerminateIndex + " @\n");
		}


		if ( dbType.intValue() == 4 )
		{
			String completedIdx = nm.getPersistentName(mc,"completed_index");
			hzTableTemplate.append("\n  " +"CREATE INDEX " +"\n    " + schemaName + "." + completedIdx + 
				"\n    " +"ON " + tableName + 
				"\n    " + "(COMPLETED ASC) \n    " + 
				"PCTFREE 10 USING STOGROUP " + 
				Constants.STORAGE_GROUP  + 
				" @ \n");
			
			String targetTableTerminateIndex = nm.getPersistentName(mc, "target_terminate_index");
			hzTableTemplate.append("\n  " + "CREATE INDEX " + "\n    " + schemaName+"."+targetTableTerminateIndex  + 
					"\n    " + "ON " + tableName + 
					"\n    " + "(TERMINATION_TIME ASC) " + 
					"\n    " + 
					"PCTFREE 10 USING STOGROUP " + 
					Constants.STORAGE_GROUP  +
					" @ \n\n");
		
			sbDropPart.append("\nDROP INDEX \n  " + schemaName + "." + completedIdx + " @\n");
			sbDropPart.append("\nDROP INDEX \n  " + schemaName + "." + targetTableTerminateIndex + " @\n");
		
		}
		if ( dbType.intValue() == 3 )
		{
			
			String completedIdx = nm.getPersistentName(mc,"completed_index");
	
			hzTableTemplate.append("\n  CREATE INDEX "+ schemaName + "." + completedIdx + "\n"
						+ "  " + "ON " + tableName + "(COMPLETED ASC) TABLESPACE " + OraTABLESPACEiDX + ";\n" );
	
			String targetTableTerminateIndex = nm.getPersistentName(mc, "target_terminate_index");
	
			hzTableTemplate.append("\n  CREATE INDEX "+ schemaName+"."+targetTableTerminateIndex  + "\n"
						+ "  " + "ON " + tableName + "(TERMINATION_TIME ASC) TABLESPACE MONIDXTS ;\n\n");
	
			String creationTimeForeignKeyName = nm.getPersistentName(mc, "parentmciid_foreignKey");
			String terminationTimeForeignKeyName = nm.getMonitoringContextIndexAbxTerminationTimeName(mc);
			hzTableTemplate.append("\nALTER TABLE " +  tableName + " ADD CONSTRAINT " + creationTimeForeignKeyName + 
					" FOREIGN KEY (AB_CREATION_TIME) " + " REFERENCES "+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY) DISABLE NOVALIDATE ;\n"
					+ "\nALTER TABLE " +  tableName + " ADD CONSTRAINT " + terminationTimeForeignKeyName + 
					" FOREIGN KEY (AB_TERMINATION_TIME) " + " REFERENCES "+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY) DISABLE NOVALIDATE ;\n");
	
			
			sbDropPart.append("\nDROP INDEX "+ schemaName + "." + completedIdx + " ;\n");
			sbDropPart.append("\nDROP INDEX "+ schemaName+"."+targetTableTerminateIndex + " ;\n");
		}
		if ( dbType.intValue() == 5 )
		{
			String completedIdx = nm.getPersistentName(mc,"completed_index");
			hzTableTemplate.append("\nCREATE INDEX " + 			completedIdx + "\n" +
			"  " + "ON " + tableName + "(COMPLETED ASC);\nGO\n");
			String targetTableTerminateIndex = nm.getPersistentName(mc, "target_terminate_index");
			hzTableTemplate.append("\nCREATE INDEX " + targetTableTerminateIndex + "\n" +
			"  " + "ON " + tableName + "(TERMINATION_TIME ASC);\nGO\n");
	
			String creationTimeForeignKeyName = nm.getPersistentName(mc,"parentmciid_foreignKey");
			String terminationTimeForeignKeyName = nm.getMonitoringContextIndexAbxTerminationTimeName(mc);
			hzTableTemplate.append("\nALTER TABLE " +  tableName + " WITH NOCHECK ADD CONSTRAINT " + creationTimeForeignKeyName + 
					" FOREIGN KEY (AB_CREATION_TIME) " + " REFERENCES "+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY);\nGO\n"
					+ "\nALTER TABLE " +  tableName + " NOCHECK CONSTRAINT "
					 + creationTimeForeignKeyName + ";\nGO\n"
					+ "\nALTER TABLE " +  tableName + " WITH NOCHECK ADD CONSTRAINT " + terminationTimeForeignKeyName + 
					" FOREIGN KEY (AB_TERMINATION_TIME) " + " REFERENCES "+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY);\nGO\n"
					+ "\nALTER TABLE " +  tableName + " NOCHECK CONSTRAINT "
					 + terminationTimeForeignKeyName + ";\nGO\n");
		
			sbDropPart.append("\nDROP INDEX "+ tableName+"."+completedIdx + " ;\nGO\n");
			sbDropPart.append("\nDROP INDEX "+ tableName+"."+targetTableTerminateIndex + " ;\nGO\n");
		}
						
		// Add the hz table template to the stringbuffer
		sb.append((hzTableTemplate));

		// no view is created here for DB2 z/OS, it is appended further below
		if(	dbType.intValue() != 4)
		{
			// For every dbType but 4 the view follows the target table's statements directly; it
			// selects from that table, so it must come after the CREATE TABLE.
			sb.append(drop);
			//End of mcview
		}

		// The error table comes next, closed with the same suffix chosen for the target table.
		sb.append((errorTableTemplate));

		if (cube != null)
		{
			for (Iterator dIt = cube.getDimension().iterator(); dIt.hasNext();)
			{
				DimensionType dimension = (DimensionType) dIt.next();
				boolean dtFound = false;
				String viewName = schemaName
					+ "."
					+ nm.getPersistentName(dimension, "dimension_view");
				
				for (Iterator it = dimension.getAttribute().iterator(); it.hasNext();)
				{
					DimensionAttributeType attr = (DimensionAttributeType) it.next();				
					BaseMetricType mi = attr.getAttributeSourceObject();
					
					QName typeQName = (QName) mi.getType();
					String miTypeLocalName = typeQName.getLocalPart();
					
					if (miTypeLocalName.toLowerCase().equals("datetime") || miTypeLocalName.toLowerCase().equals("date"))
					{
						dtFound = true;
					}
					
					String column = null;
					
					if (mi instanceof StopwatchType)
					{
						// stopwatches have no dimension column
					}
					else if (miTypeLocalName.toLowerCase().equals("time"))
					{
                        column = nm.getPersistentName(attr, "dimensionsk");						
					}
					else
					{
                        column = nm.getPersistentName(mi, "metriccol");						
					}
				}
				
				if (dtFound == false)
				{
					sb.append("");
				}
			}
		}
		
		if ( dbType.intValue() == 4 )
			sb.append(drop);
		// change log table, change copy table and indexes
		if ( dbType.intValue() == 3 )
		{
			// The change copy table needs an ordering column. Oracle and the default branch use a
			// plain SEQUENCE column and get a separate sequence object below. dbType 4 and 5 use
			// an identity SEQID column instead and get no sequence.
			sb.append(("CREATE TABLE " + dmsChangeLogTable + " (MCIID NUMBER(20,0), MARKED_FOR_DELETE NUMBER(5,0)) TABLESPACE " + OraTABLESPACE32K + ";\n"));
			sb.append(("CREATE TABLE " + dmsChangeCopyTable + " (SEQUENCE NUMBER(20,0), MCIID NUMBER(20,0), MARKED_FOR_DELETE NUMBER(5,0)) TABLESPACE " + OraTABLESPACE32K + ";\n"));

			// Both change-copy indexes cover (ordering column, MARKED_FOR_DELETE) and MCIID; only
			// the default branch makes them UNIQUE.
			String dyChangeCopyIdx1 = nm.getPersistentName(mc,"dms_change_copy_log_index1");
			sb.append(("\n  CREATE INDEX " +schemaName + "." + dyChangeCopyIdx1 + "\n" +
				"  " + "ON " + dmsChangeCopyTable + " (SEQUENCE,MARKED_FOR_DELETE) TABLESPACE " + OraTABLESPACE32K + " ;\n"));
			String dyChangeCopyIdx2 = nm.getPersistentName(mc,"dms_change_copy_log_index2");
			sb.append(("\n  CREATE INDEX " +schemaName + "." + dyChangeCopyIdx2 + "\n" +
				"  " + "ON " + dmsChangeCopyTable + " (MCIID) TABLESPACE " + OraTABLESPACE32K + " ;\n"));

			sbDropPart.append("\n DROP INDEX " + schemaName + "." + dyChangeCopyIdx1 + " ;\n");
			sbDropPart.append("\n DROP INDEX " + schemaName + "." + dyChangeCopyIdx2 + " ;\n");
		}
		else if ( dbType.intValue() == 4 )
		{
			sb.append(("CREATE TABLE "+ "\n  "  + dmsChangeLogTable + "\n" +
				"   " + "(MCIID DECIMAL(19), MARKED_FOR_DELETE SMALLINT) " + "\n  " +
				"IN " + ZosTABLESPACE32K + " @\n"));
			sb.append(("CREATE TABLE "+ "\n  "  + dmsChangeCopyTable + "\n" +
				"  " + "(SEQID DECIMAL(19) GENERATED ALWAYS AS IDENTITY, "+ "\n  " +
				"MCIID DECIMAL(19), MARKED_FOR_DELETE SMALLINT) IN " + "\n  " + 
				ZosTABLESPACE32K + "  @\n"));


			String dyChangeCopyIdx1 = nm.getPersistentName(mc,"dms_change_copy_log_index1");
			sb.append(("\n  CREATE INDEX " + "\n  " +schemaName + "." + dyChangeCopyIdx1 + "\n" +
				"  " + "ON " + "\n  "+ dmsChangeCopyTable + "\n" +
				"   " + "(SEQID, MARKED_FOR_DELETE)" + 
				"\n  "  + "PCTFREE 10 USING STOGROUP " +
				Constants.STORAGE_GROUP  + 
				" @ \n"));

			String dyChangeCopyIdx2 = nm.getPersistentName(mc,"dms_change_copy_log_index2");
			sb.append(("\n  CREATE INDEX " + "\n  " +schemaName + "." + dyChangeCopyIdx2 + "\n" +
				"  " + "ON " + "\n  "+ dmsChangeCopyTable + "\n" +
				"   " + "( MCIID)" + 
				"\n  "  + "PCTFREE 10 USING STOGROUP " + 
				Constants.STORAGE_GROUP  + 
				" @ \n"));

			sbDropPart.append(("\n  DROP INDEX " + "\n  " + schemaName + "." + dyChangeCopyIdx1 + "@ \n"));
			sbDropPart.append(("\n  DROP INDEX " + "\n  " + schemaName + "." + dyChangeCopyIdx2 + "@ \n"));
			
		}
		else if ( dbType.intValue() == 5 )
		{
			sb.append(("CREATE TABLE " + "\n  " + dmsChangeLogTable + "\n" +
				"   " + "(MCIID BIGINT, MARKED_FOR_DELETE SMALLINT);\nGO\n\n" +
				"CREATE TABLE " + "\n  " + dmsChangeCopyTable + "\n" +
				"  " + "(SEQID BIGINT IDENTITY(1,1), MCIID BIGINT, MARKED_FOR_DELETE SMALLINT);\nGO\n\n"));

			String dyChangeCopyIdx1 = nm.getPersistentName(mc,"dms_change_copy_log_index1");
			sb.append(("\nCREATE INDEX " + "\n  " + dyChangeCopyIdx1 + "\n" +
				"  " + "ON " + "\n  " + dmsChangeCopyTable + "\n" +
				"   " + "(SEQID, MARKED_FOR_DELETE);\nGO\n"));

			String dyChangeCopyIdx2 = nm.getPersistentName(mc,"dms_change_copy_log_index2");
			sb.append(("\nCREATE INDEX " + "\n  " + dyChangeCopyIdx2 + "\n" +
				"  " + "ON " + "\n  " + dmsChangeCopyTable + "\n" +
				"   " + "(MCIID);\nGO\n"));

			sbDropPart.append(("\nDROP INDEX " + dmsChangeCopyTable + "." + dyChangeCopyIdx1 + ";\nGO\n"));
			sbDropPart.append(("\nDROP INDEX " + dmsChangeCopyTable + "." + dyChangeCopyIdx2 + ";\nGO\n"));
		}
		else
		{
			sb.append(("CREATE TABLE " + dmsChangeLogTable + " (MCIID BIGINT, MARKED_FOR_DELETE SMALLINT) IN " + Db2TABLESPACE32K + " @\n"));
			sb.append(("CREATE TABLE " + dmsChangeCopyTable + " (SEQUENCE BIGINT, MCIID BIGINT, MARKED_FOR_DELETE SMALLINT) IN " + Db2TABLESPACE32K + " @\n"));

			String dyChangeCopyIdx1 = nm.getPersistentName(mc,"dms_change_copy_log_index1");
			sb.append(("\n  CREATE UNIQUE INDEX " +schemaName + "." + dyChangeCopyIdx1 + " ON " + dmsChangeCopyTable + " (SEQUENCE, MARKED_FOR_DELETE)@ \n"));

			String dyChangeCopyIdx2 = nm.getPersistentName(mc,"dms_change_copy_log_index2");
			sb.append(("\n  CREATE UNIQUE INDEX " +schemaName + "." + dyChangeCopyIdx2 + " ON " + dmsChangeCopyTable + " (MCIID) @ \n"));

			sbDropPart.append(("\n DROP INDEX " + schemaName + "." + dyChangeCopyIdx1 +" @\n"));
			sbDropPart.append(("\n DROP INDEX " + schemaName + "." + dyChangeCopyIdx2 +" @\n"));			
		}
		
		// The sequence starts at 1, steps by 1 and caches 24 values. Oracle uses NOMAXVALUE and
		// ORDER, the default branch AS BIGINT and NO MAXVALUE, and dbType 4 and 5 get none; the
		// DROP SEQUENCE below follows the same condition.
		if ( dbType.intValue() == 3 )
			sb.append(("CREATE SEQUENCE " + seqStatement + " START WITH 1 INCREMENT BY 1 NOMAXVALUE CACHE 24 ORDER;\n"));
		else if (dbType.intValue() != 4 && dbType.intValue() != 5)
			sb.append(("CREATE SEQUENCE " + seqStatement + " AS BIGINT START WITH 1 INCREMENT BY 1 NO MAXVALUE CACHE 24 @\n"));

		String dmsSourceView = schemaName
								+ "."
                                + nm.getPersistentName(mc, "dms_source_view");
		
		String mcTableName = schemaName
							+ "."
                            + nm.getPersistentName(mc, "mc_table");

		// no sequence is created for DB2 z/OS and SQL Server
		if (dbType.intValue() != 4 && dbType.intValue() != 5) 
		{
			if (dbType.intValue() == 3) 
			{
				sbDropPart.append(("DROP SEQUENCE " + "\n  " + seqStatement + ";\n"));
			}
			else
			{
				sbDropPart.append(("DROP SEQUENCE " + "\n  " + seqStatement + "@\n"));
			}
		}
		
		// Order of the drop script: the index drops gathered above come first, then the sequence,
		// error table, target table and both change tables, so indexes go before the tables that
		// hold them.
		sbDropPart.append(SqlStringsForDbms.getDmsDropErrorTableStmt(errorTable,dbType.intValue()));
		sbDropPart.append(SqlStringsForDbms.getDmsDropHzTableStmt(tableName,dbType.intValue()));

		if ( dbType.intValue() == 3 )
		{
			sbDropPart.append(("DROP TABLE " + "\n  "  + dmsChangeLogTable + ";\n"));
			sbDropPart.append(("DROP TABLE " + "\n  "   + dmsChangeCopyTable + ";\n"));
		}
		else if ( dbType.intValue() == 5 )
		{
			sbDropPart.append(("DROP TABLE " + "\n  "  + dmsChangeLogTable + ";\nGO\n"));
			sbDropPart.append(("DROP TABLE " + "\n  "   + dmsChangeCopyTable + ";\nGO\n"));
		}
		else
		{
			sbDropPart.append(("DROP TABLE " + "\n  "  + dmsChangeLogTable + "@\n"));
			sbDropPart.append(("DROP TABLE " + "\n  "   + dmsChangeCopyTable + "@\n"));
		}	
		
		// The drop script is not returned. It is stored in templateParameters for the caller,
		// replacing any earlier value under that key.
		this.templateParameters.put(BaseDMGenerator.DMS_DROP_ARTIFACTS_DDL,sbDropPart.toString()); 

		return sb.toString();	
	} // end of generate method

	/**
	 * For each KPI with an aggregated definition, builds an index on the target table of the
	 * referenced monitoring context. The index covers the KPI's filter columns followed by
	 * CREATION_TIME, and the method returns the CREATE INDEX text. It needs KCPARAMETER,
	 * SCHEMANAMEPARAMETER, NAMEMAPPER, DBTYPEPARAMETER and TARGET_KPI_INDEXES in
	 * templateParameters. Drops go under the same key generate uses, so a later call replaces the
	 * earlier value.
	 */
	public String generateKpiIndexes()
	{
		// parameters
		KPIContextType kc = (KPIContextType) templateParameters.get(BaseDMGenerator.KCPARAMETER);
		String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
		NameMapper nm = (NameMapper) templateParameters.get(BaseDMGenerator.NAMEMAPPER);
		Integer dbType = (Integer) templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER); 
	    targetKpiIndexes = (Hashtable) this.templateParameters
	    		.get(BaseDMGenerator.TARGET_KPI_INDEXES);	    
		
		StringBuffer sbIndexPart = new StringBuffer();
		StringBuffer sbDropPart = new StringBuffer();
		String tableName;	

		EList<KPIType> lstKpi = kc.getKpi() ;
        ArrayList tempList = new ArrayList(lstKpi) ;
        
        // csFilters supplies two sets of column names. Whether the filter column is in either set
        // decides which Oracle index variants are written for a string filter.
        CaseSenstiveFilters csFilters  = CaseSenstiveFilters.generateCaseSenstiveFiltersWithinKPIContext(kc, nm) ;
 		
		for (Iterator it1 = tempList.iterator(); it1.hasNext();)
		{
			KPIType mi = (KPIType) it1.next();
			// only KPIs with an aggregated definition get an index on the target table
			if(mi.getAggregatedDefinition() != null)
			{
				// The index goes on the target table of the monitoring context the aggregated
				// definition refers to.
				MonitoringContextType mc = (MonitoringContextType) mi.getAggregatedDefinition().getMonitoringContext().getRefObject();
				String indexColumnNames = "" ;
				String orderByAdditionalColumnName = "" ;				
				String orderByAdditionalColumnNameCaseInSensitive = "" ;
	            boolean anyMetricfilterFound = false;
				boolean caseInSensitiveColumnFound = false ;

				boolean createCaseSensitive = false ;
				boolean createCaseInSensitive = false ;
	            
	            // Only the first metric filter in iteration order is used, since this is an if
	            // rather than a loop; its column leads the index.
	            if(mi.getAggregatedDefinition().getMetricFilter()!=null) {
		            Iterator it = mi.getAggregatedDefinition().getMetricFilter().iterator();
		            
		            if(it.hasNext()) {
			            KPIMetricFilterRefType kpiMetricFilterRefType = (KPIMetricFilterRefType) it.next();
			            BaseMetricType metricType = (BaseMetricType) kpiMetricFilterRefType.getRefObject();
						QName typeQName = (QName) metricType.getType();
	
						String miTypeLocalName = typeQName.getLocalPart();
			            String metricColumn = nm.getPersistentName(metricType, "metriccol");
			            indexColumnNames = metricColumn;
			            orderByAdditionalColumnName = metricColumn + " ASC" ;	
			            anyMetricfilterFound = true;
						createCaseSensitive = csFilters.caseSensitiveDataFilterSet.contains(metricColumn) ;
						createCaseInSensitive = csFilters.caseInSensitiveDataFilterSet.contains(metricColumn) ;
						
	            		// case insensitive indexes for string filters on Oracle only
						if (miTypeLocalName.equalsIgnoreCase("string") && (dbType.intValue() == 3))
						{
							caseInSensitiveColumnFound = true ;
							orderByAdditionalColumnNameCaseInSensitive = "UPPER("+metricColumn +") ASC" ;
						}
		            }
	            }
	            
				// A date-time filter column goes after the metric filter column, or leads when
				// there is none. Metric filter M and date-time filter D give "M,D" and "M ASC, D
				// ASC".
				if(mi.getAggregatedDefinition().getDateTimeMetricFilter()!=null) {
					BaseMetricType metricType = (BaseMetricType) mi.getAggregatedDefinition().getDateTimeMetricFilter().getRefObject();
					String actualWMIDtCol = nm.getPersistentName(metricType,"metriccol");
					if(anyMetricfilterFound) {
						indexColumnNames = indexColumnNames + "," + actualWMIDtCol ;
						orderByAdditionalColumnName = orderByAdditionalColumnName + ", \n    "  + actualWMIDtCol + " ASC" ;
						if (caseInSensitiveColumnFound)
							orderByAdditionalColumnNameCaseInSensitive = orderByAdditionalColumnNameCaseInSensitive + ", \n    "  + actualWMIDtCol + " ASC" ;
					}	else	{
						indexColumnNames = actualWMIDtCol ;
						orderByAdditionalColumnName = actualWMIDtCol + " ASC" ;
						anyMetricfilterFound = true ;
					}
				}

	   	    // CREATION_TIME always ends the list, or is its only entry. Continuing the example
	   	    // gives "M,D,CREATION_TIME"; a KPI without filters gets just "CREATION_TIME".
	   	    if(!anyMetricfilterFound) {
		            indexColumnNames = "CREATION_TIME" ;
		            orderByAdditionalColumnName = "CREATION_TIME"  + " ASC" ;
		    } else {
		            indexColumnNames = indexColumnNames + "," + "CREATION_TIME" ;
		            orderByAdditionalColumnName = orderByAdditionalColumnName + ", \n    " + "CREATION_TIME"  + " ASC" ;
		            if (caseInSensitiveColumnFound)
		            	orderByAdditionalColumnNameCaseInSensitive = orderByAdditionalColumnNameCaseInSensitive + ", \n    " + "CREATION_TIME"  + " ASC" ;
	            }
	    		
    		//     create the target mc table name
			tableName = schemaName
			+ "."
            + nm.getPersistentName(mc, "dms_target_table");
	        
			// The key joins the qualified table and the plain column list, e.g.
			// "S.T|M,D,CREATION_TIME". KPIs on one table with equal columns share a single index,
			// across every call that shares the parameter map.
			String key = tableName + "|" + indexColumnNames;
	  		if (!kpiIndexExists(key))
			{
	  			String sabidx = null ;
	  			
	  			if (dbType.intValue() == 1)
				{	
					sabidx = schemaName + "." + nm.getPersistentName(mi, "completed_index");
		            sbIndexPart.append("\n  CREATE INDEX " +
		            		sabidx + " ON " + tableName + 
							"(" + orderByAdditionalColumnName + ") PCTFREE 10 MINPCTUSED 10 @ \n");
		            sbDropPart.append(("\n  DROP INDEX " + sabidx + " @\n"));
				}
	  			
	  			if (dbType.intValue() == 4)
				{	
					sabidx = schemaName + "." + nm.getPersistentName(mi, "completed_index");
		            sbIndexPart.append("\n  CREATE INDEX \n" +
		            		"    " + sabidx + 
		            		"\n    " + "ON \n    " + tableName + 
							"\n    (" + orderByAdditionalColumnName + ")\n    " + "PCTFREE 10 USING STOGROUP " +  Constants.STORAGE_GROUP  + " @ \n");
		            sbDropPart.append(("\n  DROP INDEX \n    " + sabidx + " @\n"));
				}
				// On Oracle with a string filter, the plain index is written only if the column is
				// in the case-sensitive set, and the UPPER index only if it is in the
				// case-insensitive set, so both, one or neither may appear. Without a string
				// filter a single plain index is written.
				if (dbType.intValue() == 3) {
					
					if (caseInSensitiveColumnFound) {
						if(createCaseSensitive) {
							sabidx = schemaName + "." + nm.getPersistentName(mi, "completed_index");
							sbIndexPart.append("\n  CREATE INDEX " + 
								sabidx + " ON " + tableName +
								"(" + orderByAdditionalColumnName + ") " + "TABLESPACE MONIDXTS ;\n" );
							sbDropPart.append(("\n  DROP INDEX " + sabidx + " ;\n"));
						}
						
						if(createCaseInSensitive) {
							String completedCaseInSensitiveIndexName=  nm.getPersistentName(mi, "completed_ci_index");

							sbIndexPart.append("\n  CREATE INDEX \n    " + 
									schemaName + "." +
									completedCaseInSensitiveIndexName + "\n    " + 
									"ON " + tableName + "\n    (" +
									orderByAdditionalColumnNameCaseInSensitive + 
									") TABLESPACE MONIDXTS ;\n") ;
							
							sbDropPart.append(("\n  DROP INDEX "
									+ schemaName + "." +
									completedCaseInSensitiveIndexName + " ;\n"));
						}
					} else {
						sabidx = schemaName + "." + nm.getPersistentName(mi, "completed_index");
						sbIndexPart.append("\n  CREATE INDEX " + 
							sabidx + " ON " + tableName +
							"(" + orderByAdditionalColumnName + ") " + "TABLESPACE MONIDXTS ;\n" );
						sbDropPart.append(("\n  DROP INDEX " + sabidx + " ;\n"));
					}
				}

				// dbType 5 index names are unqualified and dropped with DROP INDEX name ON table.
				if (dbType.intValue() == 5) {
	          		sabidx = nm.getPersistentName(mi, "completed_index");
				    sbIndexPart.append(("\nCREATE INDEX " + sabidx + " ON " + tableName + "(" + orderByAdditionalColumnName + ");\nGO\n"));
				
					sbDropPart.append(( "\nDROP INDEX " + sabidx + " ON " + tableName + ";\nGO\n" ));
		        }
		
			 sbIndexPart.append("\n");
			 sbDropPart.append("\n");
  			 // Recording the key makes any later KPI with the same table and columns skip this
  			 // block.
  			 targetKpiIndexes.put(key,KPIINDEX) ;
			} // kpi index check
		} // aggregated definition check
		}
			// A context with no aggregated KPIs returns an empty string and stores an empty drop
			// script.
			this.templateParameters.put(BaseDMGenerator.DMS_DROP_ARTIFACTS_DDL,sbDropPart.toString());
			StringBuffer finalIndexPart = new StringBuffer();
			finalIndexPart.append(sbIndexPart);
			return finalIndexPart.toString();
	} // end of kpi generate method	
	
	/**
	 * Looks up the shared KPI map; fails with NullPointerException if TARGET_KPI_INDEXES was
	 * absent from the parameters.
	 */
	private boolean kpiIndexExists(String key) {
		return (targetKpiIndexes.containsKey(key));
	}

	/**
	 * Keys are mapped column names compared exactly, so names differing only in case count as
	 * different columns.
	 */
	private boolean indexExists(String key) {
		return (targetIndexes.containsKey(key));
	}
}
