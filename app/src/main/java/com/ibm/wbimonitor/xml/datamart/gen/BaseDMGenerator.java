/*
 * Generates the datamart SQL scripts and cube files for one monitoring model and writes them into
 * an EAR project. generateContribution runs generate four times, once per database flavour. Before
 * each pass it sets dbType, the three target folders and fresh KPI index tables. generate walks
 * the model's KPI contexts and then its monitoring contexts, gathers DDL into many buffers, and
 * then writes each buffer to a file. The helper methods fill templates and leave extra outputs in
 * instance fields, which generate reads right after each call, so call order inside generate
 * matters.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.cubegen.BaseCubeGenerator;
import com.ibm.wbimonitor.cubegen.CVModelDropGenerator;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseOracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseSQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropBaseDB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropBaseDB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropBaseOracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropBaseSQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV62DB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV62DB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV62OracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV62SQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV75DB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV75DB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV75OracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.DropV75SQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V62DB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V62DB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V62OracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V62SQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V75DB2DDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V75DB2zOSDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V75OracleDDLGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.V75SQLServerDDLGenerator;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.util.ResourceUtility;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;

/**
 * Description: This class generates the base datamart DDL code specifically
 * for a given monitoring model.
 */
public class BaseDMGenerator  implements IGenerationContribution {
    public final static String COPYRIGHT = "Copyright Example Vendor 2007, 2011.";
    /**
     * Model being generated; set at the start of generateContribution and read by every pass of
     * generate, which takes its id, timestamp and resource contents from it.
     */
    private MonitorType model;
    /**
     * EAR project that receives every file written by generate; all writes go through
     * ResourceUtility.writeToProjectFile with this project.
     */
    private IProject targetProject;
    private IProgressMonitor progressMonitor;
    /**
     * Maps model elements to persistent database names; generate asks it for the schema name under
     * the key "schema_name" and for each cube's "versionedcubename", and passes it on to every
     * template.
     */
    private NameMapper nameMapper;
    /**
     * Only generateViews hands this mapper to a template; the KPI index and DMS table helpers do
     * not receive it.
     */
    private PossibleReplacementNameMapper possibleReplacementNameMapper;
    /**
     * KPI index table shared by generateKpiIndexes and generateViews within one pass.
     * generateContribution swaps in a new empty table before each pass, so entries from one
     * database flavour never reach the next.
     */
    private Hashtable<String, String> kpiIndexes = new Hashtable<String, String>();
	/**
	 * Counterpart of kpiIndexes for the DMS target-table templates (generateDMSTable and
	 * generateDMSKpiIndexes). It is likewise replaced before each pass.
	 */
	private Hashtable<String, String> targetKpiIndexes = new Hashtable<String, String>();

    /**
     * Selects the database flavour for the current pass; -1 until generateContribution assigns 1
     * (DB2), 3 (Oracle), 4 (DB2 on z/OS) or 5 (SQL Server), matching the folders set beside each
     * assignment. generate branches on it, and every helper passes it to its template as the
     * DBTYPE parameter.
     */
    private int dbType = -1;

    /**
     * Keys under which values are handed to the template generators through addTemplateParameter.
     */
    public static String MODELIDPARAMETER = "MODELID";
    public static String NAMEMAPPER = "NAMEMAPPER";
    public static String POSSIBLENAMEMAPPER = "POSSIBLENAMEMAPPER";
    public static String KPI_INDEXES = "KPI_INDEXES";
	public static String TARGET_KPI_INDEXES = "TARGET_KPI_INDEXES";
    public static String CUBEPARAMETER = "CUBE";
    public static String MCPARAMETER = "MC";
    public static String KCPARAMETER = "KC";
    public static String SCHEMANAMEPARAMETER = "SCHEMANAME";
    public static String DBTYPEPARAMETER = "DBTYPE";
    public static String VERSION = "VERSION";
    public static String CUBEFILENAME = "CUBEFILENAME";
    public static String DATABASE_SCHEMA = "DATABASE_SCHEMA";
    public static String DATABASENAMEPARAMETER = "DATABASE_NAME";
    

    /**
     * Key under which GenerateViewsDB2 returns the DMS source view DDL that generateViews and
     * generateKpiIndexes read back.
     */
    public static String DMS_SOURCE_VIEW_DDL = "dmssourceviewddl";
    /**
     * File names written by generate. DROP_VIEWS_DDL and DMS_DROP_ARTIFACTS_DDL also serve as
     * template output keys in the helper methods, so renaming one of them changes both the file
     * name and the key the templates are read with.
     */
    public static String DATAMART_VIEW_FILE = "createVersion.ddl";
    public static String DATAMART_BASE_FILE = "createModel.ddl";
    public static String DATAMART_BASE62_FILE = "createModel62.ddl";
    public static String DATAMART_BASE75_FILE = "createModel75.ddl";
    public static String DMS_FILE = "enableDMS.ddl";
    public static String DMS_SERVICE_FILE = "enableDMSService.ddl";
    public static String DMS_DROP_ARTIFACTS_DDL = "dropDmsArtifacts.ddl";
    public static String METRICS_INDEXES_DDL = "metricIndexes.ddl";
    public static String DROP_VIEWS_DDL = "dropVersion.ddl";
    public static String DATAMART_DROP_BASE_FILE = "dropModel.ddl";
    public static String DATAMART_DROP_BASE62_FILE = "dropModel62.ddl";
    public static String DATAMART_DROP_BASE75_FILE = "dropModel75.ddl";
    public static String DELETE_MC_INSTANCES_FILE = "deleteMCInstances.ddl";
    public static String DELETE_DMS_INSTANCES_FILE = "deleteDMSMCInstances.ddl";
    public static String CREATE_SCHEMA_COMPLETE_DDL = "createSchemaComplete.ddl";
    public static String DELETE_SCHEMA_COMPLETE_DDL = "deleteSchemaComplete.ddl";
    public static String ENABLE_DMS_COMPLETE_DDL = "enableDMSComplete.ddl";
    public static String DELETE_MCINSTANCES_COMPLETE_DDL = "deleteMCInstancesComplete.ddl";
    /**
     * Lifecycle step names. They are formatted into the step-complete and step-reset statements of
     * the *Complete scripts together with the model name and version integer.
     */
    public static String CREATE_SCHEMA_STEP = "runCreateSchemaScript";
    public static String DELETE_SCHEMA_STEP = "runDeleteSchemaScript";
    public static String CREATE_DMS_STEP = "runCreateDMSScript";
    public static String DELETE_MC_INSTANCES_STEP = "runDeleteMCInstancesScript";
    
    /**
     * Root folders inside the EAR content source; the database subfolders below are appended to
     * the dbscripts and dms roots for each pass.
     */
    public final static String BASE_DATAMART_FOLDER = EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER + "/META-INF/dbscripts";
    public final static String BASE_DMS_FOLDER = EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER + "/META-INF/dms";
    public final static String BASE_CUBE_FOLDER = EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER + "/META-INF/cubes";
    public final static String DB2_FOLDER = "/db2";
    public final static String DB2ZOS_FOLDER = "/db2_zos";
    public final static String ORACLE_FOLDER = "/oracle";
    public final static String SQLSERVER_FOLDER = "/sqlserver";
    
    /**
     * Current output folders. They are mutable and reassigned by generateContribution before each
     * call to generate, so calling generate directly without setting them first writes under the
     * empty-string folder.
     */
    public String DATAMART_FOLDER = "";
    public String DMS_FOLDER = "";
    public String CUBE_FOLDER = "";

    /**
     * Side outputs of the template helpers. Each call that sets one overwrites the previous value,
     * so generate must read a field right after the helper call that produced it and before the
     * next such call.
     */
    private String dmsSourceViewDDL;
    private String dmsDropArtifactsDDL;
    private String dmsDropSrcViews;
    private String metricIndexes;
    /**
     * This String field is shadowed inside generate by a local StringBuffer of the same name;
     * generate reaches the field only as this.dropViews.
     */
    private String dropViews;

    /**
     * Runs generate once for each database flavour, in the order DB2, Oracle, DB2 on z/OS, SQL
     * Server. If any pass throws, the method returns an error status at once and the later
     * flavours are not generated, although files from earlier passes have already been written.
     * The outer catch covers failures while reading the model, project and database information.
     */
    public IStatus generateContribution(MonitoringModelInformation mmInfo,
            ProjectInformation projInfo,
            DatabaseInformation dbInfo,
            IProgressMonitor monitor){

        try{
            this.model = mmInfo.getMonitorType();
            this.targetProject = projInfo.getEarProject();
            // Wraps the caller's monitor as a child that takes 5 of its ticks and suppresses
            // subtask labels.
            this.progressMonitor = new SubProgressMonitor(monitor, 5, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL);
            this.nameMapper = dbInfo.getNameMapper();
            this.possibleReplacementNameMapper = dbInfo.getPossibleReplacementNameMapper();
                
            // DB2 pass. dbType 1 together with the db2 folders yields, for example, the path EAR
            // content folder + "/META-INF/dbscripts/db2" for createModel.ddl.
            dbType = 1;
            DATAMART_FOLDER = BASE_DATAMART_FOLDER + DB2_FOLDER;
            DMS_FOLDER = BASE_DMS_FOLDER + DB2_FOLDER;
            CUBE_FOLDER = BASE_CUBE_FOLDER;
            // Fresh index tables for each pass, so index names recorded while generating one
            // flavour are not seen by the next.
            kpiIndexes = new Hashtable<String, String>();
			targetKpiIndexes = new Hashtable<String, String>();
            try{
            	generate();
            } catch (Exception e){
			    // An exception here stops the whole contribution; the Oracle, z/OS and SQL Server
			    // passes are skipped.
			    return buildExceptionStatus("Code generation exception",
			    		"Datamart generation exception", 
			            e);
				
			}     
            
            // Oracle pass, writing into the oracle subfolders.
            dbType = 3;
            DATAMART_FOLDER = BASE_DATAMART_FOLDER + ORACLE_FOLDER;
            DMS_FOLDER = BASE_DMS_FOLDER + ORACLE_FOLDER;
            CUBE_FOLDER = BASE_CUBE_FOLDER;
            kpiIndexes = new Hashtable<String, String>();
			targetKpiIndexes = new Hashtable<String, String>();
            try{
            	generate();
            } catch (Exception e){
			    return buildExceptionStatus("Code generation exception",
			    		"Datamart generation exception", 
			            e);
				
			}     
            
            // DB2 on z/OS pass. generate adds the manual DMS setup header and the @DB_NAME@
            // placeholder only for this value.
            dbType = 4;
            DATAMART_FOLDER = BASE_DATAMART_FOLDER + DB2ZOS_FOLDER;
            DMS_FOLDER = BASE_DMS_FOLDER + DB2ZOS_FOLDER;
            CUBE_FOLDER = BASE_CUBE_FOLDER;
            kpiIndexes = new Hashtable<String, String>();
			targetKpiIndexes = new Hashtable<String, String>();
            try{
            	generate();
            } catch (Exception e){
			    return buildExceptionStatus("Code generation exception",
			    		"Datamart generation exception", 
			            e);
				
			}   
            
            // SQL Server pass, the last one; the method reaches its final return only when all
            // four passes succeed.
            dbType = 5;
            DATAMART_FOLDER = BASE_DATAMART_FOLDER + SQLSERVER_FOLDER;
            DMS_FOLDER = BASE_DMS_FOLDER + SQLSERVER_FOLDER;
            CUBE_FOLDER = BASE_CUBE_FOLDER;
            kpiIndexes = new Hashtable<String, String>();
			targetKpiIndexes = new Hashtable<String, String>();
            try{
            	generate();
            } catch (Exception e){
			    return buildExceptionStatus("Code generation exception",
			    		"Datamart generation exception", 
			            e);
				
			}   
            
        } catch (Exception e){
		    // Reached when fetching the monitor type, EAR project or name mappers fails, or when
		    // any other exception escapes the passes above.
		    return buildExceptionStatus("Code generation exception",
		    		"Datamart generation exception", 
		            e);
			
		}     
    
            
        // Success status, returned only after all four generate calls completed without throwing.
        return new Status(IStatus.OK, "org.eclipse.core.runtime", IStatus.OK, "", null);
    }
    
    // Called once per database type, using the current dbType and target folders
    public void generate() throws Exception{
            // Model id, schema name and timestamp drive every generated name in this pass; the
            // timestamp is turned into a numeric version by MMUtilities and passed to all
            // versioned table, view and step statements.
            String monitoringModel = model.getId();
            String modelSchemaName = nameMapper.getPersistentName(model, "schema_name");
            String modelVersion = model.getTimestamp();

            long versionInteger = MMUtilities.getModelVersionInteger(modelVersion);
        
            
            StringBuffer createBase = new StringBuffer();
            StringBuffer dmsEnableScript = new StringBuffer();
            StringBuffer createViews = new StringBuffer();
            StringBuffer dmsProcs = new StringBuffer();
            StringBuffer dmsServiceScript = new StringBuffer();
            StringBuffer dropBase = new StringBuffer();
            StringBuffer dropViews = new StringBuffer();
            StringBuffer dmsGeneratedStoredProcs = new StringBuffer();
            // The stored-procedure generator is built for the current dbType and reused for every
            // monitoring context in this pass.
            DMStoredProcedureGenerator spGen = new DMStoredProcedureGenerator(dbType);
            StringBuffer dmsDropScript = new StringBuffer();
            StringBuffer createSchemaTail = new StringBuffer();
            StringBuffer deleteSchemaTail = new StringBuffer();
            StringBuffer enableDMSComplete = new StringBuffer();
            StringBuffer retryScriptsGenerated = new StringBuffer();
            // One cube generator serves all monitoring contexts of the pass; it only produces
            // strings, and generate writes them itself.
            BaseCubeGenerator cubeGen = new BaseCubeGenerator();
            StringBuffer deleteDMSInstancesScript = new StringBuffer();
            StringBuffer deleteMCInstancesScript = new StringBuffer();
            StringBuffer deleteMCInstancesComplete = new StringBuffer();
            StringBuffer createBase62 = new StringBuffer();
            StringBuffer dropBase62DDL = new StringBuffer();
            StringBuffer createBase75 = new StringBuffer();
            StringBuffer dropBase75DDL = new StringBuffer();
            StringBuffer indexes = new StringBuffer();
            StringBuffer dropKpiViews = new StringBuffer();
			StringBuffer dmsIndexes = new StringBuffer();
			StringBuffer dmsDropIndexes = new StringBuffer();

            // On z/OS the DMS enable script starts with manual setup instructions. The BEGIN and
            // END DMS Stored Procedures marker comments those steps tell the operator to look for
            // are appended near the end of this method, around the stored procedures.
            if( dbType == 4){
			    dmsEnableScript.append("\n" +
			            "--------------------------------------------------------------\n" +
			            "--  Enabling DMS on zOS 8.2 \n" +
			            "--  \n" +
			            "--  IMPORTANT!  The following variables need to be changed for \n" +
			            " --  customization before running this script:  \n" +
			            "--  @DB_NAME@ = the database name, eg MONITOR \n" +
			            "--  @STOGRP@ = DB2 Storage group name (default is SYSDEFLT)\n" +
			            "--  \n" +
			            "--  After deploying the model from the Administration Console \n" +
			            "--  follow the following steps to enable DMS. \n" +
			            "--  1. Stop the model. \n" +
			            "--  2. Export the enable dms DDL from the Administration \n" +
			            "--     Console to the file system. Make a copy of the DDL.\n" +
			            "--     This copy will be used in compilng the stored procedures.\n" +
			            "--  3. Open the enable dms DDL and delete all the stored \n" +
			            "--     procedures in the file. Delete all the stored procedures \n" +
			            "--     in this file.\n" +
			            "--     Delete all lines between the comment 'BEGIN DMS Stored \n" +
			            "--     Procedures' to comment 'END DMS Stored Procedures ' \n" +
			            "--     within the file.\n" +
			            "--  4. Connect to the Monitor database on the host and \n" +
			            "--     run the enable dms dll.\n" +
			            "--  5. Open the copy of enable DMS DDL and locate the the \n" +
			            "--     stored procedures starting at comment \n" +
			            "--     'BEGIN DMS Stored Procedures'\n" +
			            "--\t Each stored procedure starts \n" +
			            "--     with the 'CREATE PROCEDURE' and terminates with 'END' \n" +
			            "--     as shown below: \n" +
			            "--     CREATE PROCEDURE ORDERITEM.SI_ORDERITEMMC_20060803000000()\n" +
			            "-- \t     ...\n" +
			            "--         ...\n" +
			            "--     END\n" +
			            "--     --OR--\n" +
			            "--     CREATE PROCEDURE ORDERITEM.SP_ORDERITEMMC_20060803000000\n" +
			            "--                        (OUT P_NUM_PRUNED INTEGER,\n" +
			            "--                         OUT P_NUM_MERGED INTEGER,\n" +
			            "--                         OUT P_SQL_MSG VARCHAR(4000),\n" +
			            "--                         OUT P_ROWS_FAILED INTEGER,\n" +
			            "--                         OUT P_SQL_CODE INTEGER,\n" +
			            "--                         OUT P_SQL_STATE CHAR(5))\n" +
			            "-- \t     ...\n" +
			            "--         ...\n" +
			            "--     END\n" +
			            "--  5. Now compile and bind the stored procedures using \n" +
			            "--     the DB2 Development Center available with\n" +
			            "--     Development Tools on DB2 LUW  8.2 or use DB2 host facilities.\n" +
			            "--  6. Create a new project in the Development Center. Add a \n" +
			            "--     connection to the host on the project.  Add each stored \n" +
			            "--     procedure in the copy of enable dms ddl to the project.  \n" +
			            "--     Build each proedure and check \n" +
			            "--     message to see if they bind  successfully.\n" +
			            "--  7. The stored procedures beginning with SI_ are initialization\n" +
			            "--     procedures for each of the monitoring contexts.\n" +
			            "--     Call each stored procedure beginning with SI_ before \n" +
			            "--     enabling data movement services.\n" +
			            "--     Example from DB2 Command Line:\n" +
			            "--     call ORDERITEM.SI_ORDERITEMMC_20060803000000();\n" +
			            "--  8. Return to the Administration Console and start the model.\n" +
			            "--  9. Navigate to Data Movement Services.  The model should be \n" +
			            "--     displayed now.  Resume the suspended model.\n" +
			            "---------------------------------------------------------------------\n" );
            }
            // Each flavour block fills six buffers from six templates: base, v62 and v75 create
            // scripts, and the matching drop scripts. Every template receives the model id and
            // schema name.
            if (dbType == 1){
            	    TemplateBase base = new BaseDB2DDLGenerator();
            	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
            	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
            	    createBase.append(base.generate());
            	    
            	    base = new V62DB2DDLGenerator();
            	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
            	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
            	    createBase62.append(base.generate());
            	    
            	    base = new V75DB2DDLGenerator();
            	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
            	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
            	    createBase75.append(base.generate());
                    
                    base = new DropBaseDB2DDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase.append(base.generate());

                    base = new DropV62DB2DDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase62DDL.append(base.generate());

                    base = new DropV75DB2DDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase75DDL.append(base.generate());
            }            
            // The z/OS create templates also receive the literal @DB_NAME@ as the database name;
            // the operator replaces it by hand, as the header above explains. The drop templates
            // get no database name.
            if( dbType == 4){ 
                TemplateBase base = new BaseDB2zOSDDLGenerator();
        	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
        	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
        	    base.addTemplateParameter(DATABASENAMEPARAMETER, "@DB_NAME@");
        	    
        	    createBase.append(base.generate());

        	    base = new V62DB2zOSDDLGenerator();
        	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
        	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
        	    base.addTemplateParameter(DATABASENAMEPARAMETER, "@DB_NAME@");
        	    createBase62.append(base.generate());
        	    
        	    base = new V75DB2zOSDDLGenerator();
        	    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
        	    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
        	    base.addTemplateParameter(DATABASENAMEPARAMETER, "@DB_NAME@");
        	    createBase75.append(base.generate());

        	    base = new DropBaseDB2zOSDDLGenerator();
                base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                dropBase.append(base.generate());
                
                base = new DropV62DB2zOSDDLGenerator();
                base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                dropBase62DDL.append(base.generate());
                
                base = new DropV75DB2zOSDDLGenerator();
                base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                dropBase75DDL.append(base.generate());
            }                 
            // Oracle templates get only model id and schema name, like DB2 and SQL Server.
            if (dbType == 3){

                    TemplateBase base = new BaseOracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase.append(base.generate());
                    
                    base = new V62OracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase62.append(base.generate());
                    
                    base = new V75OracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase75.append(base.generate());

                    base = new DropBaseOracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase.append(base.generate());
                    
                    base = new DropV62OracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase62DDL.append(base.generate());
                    
                    base = new DropV75OracleDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase75DDL.append(base.generate());
            }
            if (dbType == 5){

                    TemplateBase base = new BaseSQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase.append(base.generate());
                    
                    base = new V62SQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase62.append(base.generate());
                    
                    base = new V75SQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    createBase75.append(base.generate());

                    base = new DropBaseSQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase.append(base.generate());
                    
                    base = new DropV62SQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase62DDL.append(base.generate());

                    base = new DropV75SQLServerDDLGenerator();
                    base.addTemplateParameter(MODELIDPARAMETER, monitoringModel);
                    base.addTemplateParameter(SCHEMANAMEPARAMETER, modelSchemaName);
                    dropBase75DDL.append(base.generate());
            }    

			// Accumulators for KPI index DDL across all KPI contexts. They are filled in the first
			// walk over the model and placed into several scripts afterwards.
			StringBuffer createKpiIndexes = new StringBuffer();
			StringBuffer dropKpiIndexes = new StringBuffer();
			StringBuffer dmsDropKpiIndexes = new StringBuffer();
			StringBuffer dmsCreateKpiIndexes = new StringBuffer();

            //First generate the indexes for each KPI context
            TreeIterator iter = model.eResource().getAllContents();
            // This first walk visits every object in the model's resource but handles only KPI
            // contexts. It runs before the monitoring-context walk, so the shared kpiIndexes table
            // has already been passed to the KPI index templates when generateViews later receives
            // it.
            while (iter.hasNext()){
                Object object = iter.next();
                if (object instanceof KPIContextType) {
                    KPIContextType kpiContext = (KPIContextType) object;
					// A new buffer for each KPI context keeps one context's index DDL from being
					// appended again with the next one.
					indexes = new StringBuffer();
					indexes.append(generateKpiIndexes(kpiContext, modelSchemaName, versionInteger, nameMapper));
					// this.dropViews was just set by generateKpiIndexes, so it holds the drop DDL
					// for this KPI context's indexes.
					dropKpiViews.append(this.dropViews);
					createKpiIndexes.append(indexes.toString());
					dmsIndexes = new StringBuffer();
					dmsIndexes.append(generateDMSKpiIndexes(kpiContext, modelSchemaName, nameMapper));
					dmsCreateKpiIndexes.append(dmsIndexes.toString());
					dmsDropIndexes = new StringBuffer();
					// dmsDropArtifactsDDL was just set by generateDMSKpiIndexes on the line above;
					// reading it later would return a value from a different call.
					dmsDropIndexes.append(dmsDropArtifactsDDL);
					dmsDropKpiIndexes.append(dmsDropIndexes.toString());
                }
            }
			// The index DDL is spread across scripts in a paired way: the DMS drop script drops
			// the target-table KPI indexes and re-creates the MCT-table ones, while both the
			// drop-version script and the DMS enable script drop the MCT-table KPI indexes. With
			// no KPI contexts, each section holds only its header lines.
			indexes = new StringBuffer();
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append("--  Drop Indexes on KPI columns (TGT tables)                       --\n");
			indexes.append("---------------------------------------------------------------------\n\n");
			indexes.append(dmsDropKpiIndexes.toString());
			indexes.append("---------------------------------------------------------------------\n\n");
			// The DMS drop script starts with this section; per-context drop statements and the
			// DMS delete statement are appended after it.
			dmsDropScript.append(indexes.toString());

			indexes = new StringBuffer();
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append("--  Re-create Indexes on KPI columns (MCT tables)  --\n");
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append(createKpiIndexes);
			indexes.append("---------------------------------------------------------------------\n\n");
			dmsDropScript.append(indexes.toString());

			indexes = new StringBuffer();
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append("--  Drop Indexes on KPI columns (MCT tables)  --\n");
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append(dropKpiViews);
			indexes.append("---------------------------------------------------------------------\n\n");
			// The local dropViews buffer, not the String field of the same name.
			dropViews.append(indexes.toString());

			indexes = new StringBuffer();
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append("--  Drop Indexes on KPI columns (MCT tables)  --\n");
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append(dropKpiViews);
			indexes.append("---------------------------------------------------------------------\n\n");
			// DMS enable first drops the MCT-table KPI indexes that the DMS drop script re-creates
			// further up.
			dmsEnableScript.append(indexes.toString());


			//Regenerated Table 
            dropViews.append(SqlStringsForDbms.dropResubDataTableStmt(modelSchemaName, versionInteger, dbType));

			//IncomingEventsTable
			createViews.append(SqlStringsForDbms.getIncomingEventsTableStmt(modelSchemaName, versionInteger, dbType));

			// drop the incoming events table!
			dropViews.append(SqlStringsForDbms.dropIncomingEventsTableStmt(modelSchemaName, versionInteger, dbType));

			//GlobalMCMap
			createViews.append(SqlStringsForDbms.getGlobalMCMapStmt(modelSchemaName, versionInteger, dbType));

			// drop the global mc mapping table
			dropViews.append(SqlStringsForDbms.dropGlobalMCMapStmt(modelSchemaName, versionInteger, dbType));
 

			//Regenerated Table 
			createViews.append(SqlStringsForDbms.getResubDataTableStmt(modelSchemaName, versionInteger, dbType));

            // Generate the other artifacts
            iter = model.eResource().getAllContents();
            // Second walk: for each monitoring context, write its cube files if it has a cube,
            // then append its views, DMS table, stored procedures, service info, retry scripts,
            // instance delete scripts and DMS drop artifacts to the matching buffers.
            while (iter.hasNext()){
                Object object = iter.next();
                if (object instanceof MonitoringContextType) {
                    MonitoringContextType monitoringContext = (MonitoringContextType) object;
                
                    //Generate the cube model and properties files
                    CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);

                    //create cube files if a cube is associated
                    if(cube != null) {               
		                // Contexts without an associated cube skip all three cube files.
		                // CUBE_FOLDER is the same in all four passes, so every pass writes to the
		                // same three cube file names.
		                String cubeName = nameMapper.getPersistentName(cube, "versionedcubename");

		                // The cube XML is built with the numeric version, while the properties
		                // file below is built from the raw timestamp string.
		                String cubeModelText = cubeGen.generateCubeXMLString(cube, modelSchemaName, versionInteger, nameMapper);
		                
		                ResourceUtility.writeToProjectFile(cubeModelText,
		                		targetProject,
		                		CUBE_FOLDER,
		                        cubeName + "_cv" + ".xml",
		                        true);

		                String propertyFileText = cubeGen.generateCubePropertiesString(cube, modelSchemaName, modelVersion, nameMapper);
		                
		                ResourceUtility.writeToProjectFile(propertyFileText,
		                		targetProject,
		                		CUBE_FOLDER,
		                        cubeName + ".properties",
		                        true);
		                
		                // The drop definition is derived from the just-built cube XML encoded as
		                // UTF-8, so it always matches the file written above. The empty list is
		                // passed as a fresh argument on each call.
		                String cubeDropScript = new CVModelDropGenerator().dogenerationString(cubeModelText.getBytes("UTF-8"), modelSchemaName, new ArrayList<String>());
		                
		                ResourceUtility.writeToProjectFile(cubeDropScript,
		                		targetProject,
		                		CUBE_FOLDER,
		                        cubeName + "_cv_drop" + ".xml",
		                        true);
                    }

            	    //Generate views and tables
                    createViews.append(generateViews(monitoringContext, modelSchemaName, versionInteger, nameMapper));
                    
                    // Appends the drop DDL for the views just generated; the field value from the
                    // KPI walk has been replaced by the generateViews call.
                    dropViews.append(this.dropViews);
                    dmsEnableScript.append(dmsSourceViewDDL);
					// DMSTable Creation
					dmsEnableScript.append(generateDMSTable(monitoringContext, modelSchemaName, nameMapper));

                    //Generate DMS stored procs
                    dmsProcs.append(spGen.GenerateDMSPs(dbType, monitoringModel, monitoringContext, modelSchemaName, versionInteger, nameMapper));
                    dmsServiceScript.append(spGen.GenerateDMSServiceInfo(dbType, monitoringModel, monitoringContext, modelSchemaName, versionInteger, nameMapper));
                    retryScriptsGenerated.append(spGen.GenerateRetryScripts(dbType, monitoringModel, monitoringContext, modelSchemaName, versionInteger, nameMapper) );
                    // The same delete-script builder is called twice, once with "mc_table" for the
                    // monitoring-context tables and once with "dms_target_table" for the DMS
                    // target tables; the results go to separate files.
                    deleteMCInstancesScript.append(SqlStringsForDbms.GenerateMCDeleteScripts(monitoringModel, versionInteger, nameMapper, monitoringContext, modelSchemaName, "mc_table",dbType));
                    deleteDMSInstancesScript.append(SqlStringsForDbms.GenerateMCDeleteScripts(monitoringModel, versionInteger, nameMapper, monitoringContext, modelSchemaName, "dms_target_table",dbType));
                    // For each context, the DMS drop script gets source view drops, DMS table
                    // artifact drops, metric index DDL and stored-procedure drops, in that order.
                    dmsDropScript.append(dmsDropSrcViews);
                    dmsDropScript.append(dmsDropArtifactsDDL); 
                    dmsDropScript.append(metricIndexes); 
                    dmsDropScript.append(spGen.GenerateDropSPs(dbType, monitoringContext, modelSchemaName, nameMapper ));
                    
                }
            }
    		// The KPI index creation DDL gathered in the first walk closes the per-context part of
    		// the create-version script, after all views and tables for the contexts.
    		createViews.append("---------------------------------------------------------------------\n");
    		createViews.append("--  Create Indexes on KPI columns  --\n");
    		createViews.append("---------------------------------------------------------------------\n");
			createViews.append(createKpiIndexes.toString());
    		createViews.append("---------------------------------------------------------------------\n\n");

			indexes = new StringBuffer();
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append("--  Create Indexes on KPI columns (TGT tables)  --\n");
			indexes.append("---------------------------------------------------------------------\n");
			indexes.append(dmsCreateKpiIndexes.toString());
			indexes.append("---------------------------------------------------------------------\n\n");
			// Target-table KPI indexes are created in the DMS enable script after every context's
			// DMS table has been appended above.
			dmsEnableScript.append(indexes.toString());
      		// The scheduler configuration update is added once per model, after all per-context
      		// service info; the retry scripts follow it.
      		dmsServiceScript.append(spGen.generateDMSSchedulerServiceConfigUpdateScript(dbType, monitoringModel, versionInteger));
			dmsEnableScript.append("---------------------------------------------------------------------\n"); 
			// These marker comments bound the stored-procedure block; the z/OS instructions at the
			// top of this script refer to them by name.
			dmsEnableScript.append("--               BEGIN DMS Stored Procedures                       --\n"); 
			dmsEnableScript.append("---------------------------------------------------------------------\n"); 
			dmsEnableScript.append(dmsProcs.toString());
			dmsEnableScript.append("---------------------------------------------------------------------\n"); 
			dmsEnableScript.append("--                 END DMS Stored Procedures                       --\n"); 
			dmsEnableScript.append("---------------------------------------------------------------------\n");

			//KCT Table
			createViews.append(SqlStringsForDbms.getKctTable(modelSchemaName, versionInteger, dbType));
			// KCT table create and drop go into the version scripts once per model, not per
			// context.
			dropViews.append(SqlStringsForDbms.getDropKctTable(modelSchemaName, versionInteger, dbType));
            dmsServiceScript.append(retryScriptsGenerated);
            
            String stringformattedname;
            // On z/OS the model id passes through MMUtilities.formatString with the value 60
            // before it is used in the lifecycle and cleanup statements; every other flavour uses
            // the id unchanged.
            if( dbType == 4){ 
            	stringformattedname = MMUtilities.formatString(monitoringModel, 60);
            }
            else {
            	stringformattedname = monitoringModel;
			}
			
      		//get the step complete update stmt and add to createSchemaTail
      		
      		createSchemaTail.append("-- Notify Lifecycle that view creation DDL is run\n");
      		// The step-complete statement for the flavour is a format string that is filled with
      		// step name, model name and version integer, in that order; a template that expects
      		// more arguments than these three would throw at this call.
      		createSchemaTail.append(String.format(SqlStringsForDbms.getStepCompleteStmt(dbType),CREATE_SCHEMA_STEP,stringformattedname,versionInteger));
      		createSchemaTail.append(dmsGeneratedStoredProcs);
      		
      		
      		deleteSchemaTail.append("-- Notify Lifecycle that drop view DDL is run\n");
      		// The delete-schema tail marks its own step complete and then resets the create-schema
      		// and create-DMS steps for the same model and version.
      		deleteSchemaTail.append(String.format(SqlStringsForDbms.getStepCompleteStmt(dbType),DELETE_SCHEMA_STEP,stringformattedname,versionInteger));

      		deleteSchemaTail.append("\n-- Reset createSchema to clear out any previous entry\n");
      		deleteSchemaTail.append(String.format(SqlStringsForDbms.getStepResetStmt(dbType),CREATE_SCHEMA_STEP,stringformattedname,versionInteger));
      		deleteSchemaTail.append("\n-- Reset createDMS to clear out any previous entry\n");
      		deleteSchemaTail.append(String.format(SqlStringsForDbms.getStepResetStmt(dbType),CREATE_DMS_STEP,stringformattedname,versionInteger));
      		createSchemaTail.append("\n\n");
      		
      		//get the step complete update stmts and add to enableDMSComplete
      		enableDMSComplete.append("-- Notify Lifecycle that DMS is enabled\n");
      		enableDMSComplete.append(String.format(SqlStringsForDbms.getStepCompleteStmt(dbType),CREATE_DMS_STEP,stringformattedname,versionInteger));
      		
      		deleteMCInstancesComplete.append("-- Notify Lifecycle that MC Instances have been deleted\n");
      		deleteMCInstancesComplete.append(String.format(SqlStringsForDbms.getStepCompleteStmt(dbType),DELETE_MC_INSTANCES_STEP,stringformattedname,versionInteger));
      		
      		// The DMS delete statement is a format string filled with two arguments, model name
      		// then version integer, and closes the DMS drop script.
      		dmsDropScript.append(String.format(SqlStringsForDbms.getDmsDeleteStmt(dbType),stringformattedname,versionInteger));
      		
      		// These cleanup statements use the formatted model name, not the schema name, so on
      		// z/OS they carry the formatString result.
      		deleteMCInstancesScript.append(SqlStringsForDbms.deleteKpiHistoryAndPredictionRows(stringformattedname, versionInteger, dbType));
      		deleteMCInstancesScript.append(SqlStringsForDbms.deleteAlerts(stringformattedname, versionInteger, dbType));
      		
      		// The moderator controller insert is the last statement of the create-version script,
      		// and the matching delete is the last of the drop-version script.
      		createViews.append(SqlStringsForDbms.getInsertToModeratorControllerStmt(modelSchemaName, versionInteger, dbType));
      		dropViews.append(SqlStringsForDbms.getDeleteFromModeratorControllerStmt(modelSchemaName, versionInteger, dbType));
            //Write files

            TemplateBase t = null;
			TemplateBase t1 = null;
            TemplateBase t2 = null;
            TemplateBase t3 = null;
            TemplateBase t4 = null;
            TemplateBase t5 = null;
            TemplateBase t6 = null;
            TemplateBase t7 = null;

            // Buffers are turned into strings only after all appends above have finished.
            String baseDDL = createBase.toString();
            String baseDDL62 = createBase62.toString();
            String baseDDL75 = createBase75.toString();
            String viewsDDL = createViews.toString();
            String dropBaseDDL = dropBase.toString();
            String dropBaseDDL62 = dropBase62DDL.toString();
            String dropBaseDDL75 = dropBase75DDL.toString();
            String dropViewsDDL = dropViews.toString();
            String createSchemaComplete = createSchemaTail.toString();
            String deleteSchemaComplete = deleteSchemaTail.toString();
            String enableDMSCompleteDDL;
            String dmsEnableDDL;
            String dmsServiceEnableDDL;
            String dmsDropDDL;
            String deleteDMSInstancesDDL;
            String deleteMCInstancesDDL;
            String deleteMCInstancesCompleteDDL;
            if (dbType == 3){
                dmsEnableDDL = dmsEnableScript.toString();
                dmsServiceEnableDDL = dmsServiceScript.toString();
                enableDMSCompleteDDL = enableDMSComplete.toString();
                dmsDropDDL = dmsDropScript.toString();
                deleteDMSInstancesDDL = deleteDMSInstancesScript.toString();
                deleteMCInstancesDDL = deleteMCInstancesScript.toString();
                deleteMCInstancesCompleteDDL = deleteMCInstancesComplete.toString();
            }else{
					dmsEnableDDL = dmsEnableScript.toString();
					dmsServiceEnableDDL = dmsServiceScript.toString();
					enableDMSCompleteDDL = enableDMSComplete.toString();
					dmsDropDDL = dmsDropScript.toString();
					deleteDMSInstancesDDL = deleteDMSInstancesScript.toString();
					deleteMCInstancesDDL = deleteMCInstancesScript.toString();
					deleteMCInstancesCompleteDDL = deleteMCInstancesComplete.toString();
			
			}

            // Each write targets the folder chosen for this pass. For the Oracle pass this file
            // goes to EAR content folder + "/META-INF/dbscripts/oracle/createModel.ddl".
            ResourceUtility.writeToProjectFile(baseDDL,
	            		targetProject,
	            		DATAMART_FOLDER,
	                    DATAMART_BASE_FILE,
	                    true);
            
//          v62 Base DDL
            ResourceUtility.writeToProjectFile(baseDDL62,
                    targetProject,
                    DATAMART_FOLDER,
                  DATAMART_BASE62_FILE,
                    true);
	            
            ResourceUtility.writeToProjectFile(baseDDL75,
                    targetProject,
                    DATAMART_FOLDER,
                  DATAMART_BASE75_FILE,
                    true);

            ResourceUtility.writeToProjectFile(viewsDDL,
                    targetProject,
                    DATAMART_FOLDER,
                  DATAMART_VIEW_FILE,
                    true);
            
            ResourceUtility.writeToProjectFile(dropBaseDDL,
                    targetProject,
                    DATAMART_FOLDER,
                  DATAMART_DROP_BASE_FILE,
                    true);
            ResourceUtility.writeToProjectFile(dropBaseDDL62,
	                targetProject,
	                DATAMART_FOLDER,
	              DATAMART_DROP_BASE62_FILE,
	                true);
            ResourceUtility.writeToProjectFile(dropBaseDDL75,
	                targetProject,
	                DATAMART_FOLDER,
	              DATAMART_DROP_BASE75_FILE,
	                true);

            // The drop-version file holds the KPI index drops, the auxiliary table drops, the
            // per-context drop DDL, the KCT drop and the moderator controller delete.
            ResourceUtility.writeToProjectFile(dropViewsDDL,
                    targetProject,
                    DATAMART_FOLDER,
                  DROP_VIEWS_DDL,
                    true);
            
            ResourceUtility.writeToProjectFile(createSchemaComplete,
                    targetProject,
                    DATAMART_FOLDER,
                  CREATE_SCHEMA_COMPLETE_DDL,
                    true);
            
            ResourceUtility.writeToProjectFile(deleteSchemaComplete,
                    targetProject,
                    DATAMART_FOLDER,
                  DELETE_SCHEMA_COMPLETE_DDL,
                    true);
            
            ResourceUtility.writeToProjectFile(deleteMCInstancesDDL,
                    targetProject,
                    DATAMART_FOLDER,
                  DELETE_MC_INSTANCES_FILE,
                    true);
            
            ResourceUtility.writeToProjectFile(deleteMCInstancesCompleteDDL,
                    targetProject,
                    DATAMART_FOLDER,
                  DELETE_MCINSTANCES_COMPLETE_DDL,
                    true);
            
            
            // generateContribution sets dbType only to 1, 3, 4 or 5, so this block runs in every
            // pass and the five DMS files are written to the dms subfolder of the current flavour.
            if (dbType != 2){
	                ResourceUtility.writeToProjectFile(dmsEnableDDL,
	                        targetProject,
	                        DMS_FOLDER,
	                      DMS_FILE,
	                        true);
	                ResourceUtility.writeToProjectFile(dmsServiceEnableDDL,
	                        targetProject,
	                        DMS_FOLDER,
	                      DMS_SERVICE_FILE,
	                        true);
	                ResourceUtility.writeToProjectFile(dmsDropDDL,
	                        targetProject,
	                        DMS_FOLDER,
	                      DMS_DROP_ARTIFACTS_DDL,
	                        true);
	                ResourceUtility.writeToProjectFile(enableDMSCompleteDDL,
	                        targetProject,
	                        DMS_FOLDER,
	                      ENABLE_DMS_COMPLETE_DDL,
	                        true);  
	                ResourceUtility.writeToProjectFile(deleteDMSInstancesDDL,
	                        targetProject,
	                        DMS_FOLDER,
	                      DELETE_DMS_INSTANCES_FILE,
	                        true); 
         
            }
    }


    /**
     * Fills GenerateViewsDB2 with the monitoring context, schema, both name mappers, dbType and
     * the shared kpiIndexes table, and returns the view DDL. After generate it reads four extra
     * outputs back from the template into fields; generate relies on those fields holding this
     * context's values until the next helper call. The same template class serves every flavour,
     * with the DBTYPE parameter selecting between them.
     */
    public String generateViews(MonitoringContextType monitoringContext, String schemaName, long version, NameMapper nameMapper) throws Exception {
        GenerateViewsDB2 template = new GenerateViewsDB2();
        template.addTemplateParameter(MCPARAMETER, monitoringContext);
        template.addTemplateParameter(SCHEMANAMEPARAMETER, schemaName);
        template.addTemplateParameter(NAMEMAPPER, nameMapper);
        template.addTemplateParameter(POSSIBLENAMEMAPPER, possibleReplacementNameMapper);
        template.addTemplateParameter(DBTYPEPARAMETER, new Integer(dbType));
        template.addTemplateParameter(KPI_INDEXES, kpiIndexes);
        String ddl = template.generate(); 
        // The casts assume the template stored String values under these keys.
        dmsSourceViewDDL = (String) template.getTemplateParameter(DMS_SOURCE_VIEW_DDL);
        dropViews = (String) template.getTemplateParameter(DROP_VIEWS_DDL);
        dmsDropSrcViews = (String) template.getTemplateParameter(DMS_DROP_ARTIFACTS_DDL);
        metricIndexes = (String) template.getTemplateParameter(METRICS_INDEXES_DDL);
        return ddl;
    }

    /**
     * Uses the same view template with the KPI context instead of a monitoring context, and calls
     * its generateKpiIndexes entry point. It returns the index DDL and stores the drop DDL in
     * this.dropViews for generate to append right away. It also overwrites dmsSourceViewDDL, but
     * generate reads that field only after generateViews has set it again.
     */
    public String generateKpiIndexes(KPIContextType kpiContext, String schemaName, long version, NameMapper nameMapper) throws Exception {
        GenerateViewsDB2 template = new GenerateViewsDB2();
        template.addTemplateParameter(KCPARAMETER, kpiContext);
        template.addTemplateParameter(SCHEMANAMEPARAMETER, schemaName);
        template.addTemplateParameter(NAMEMAPPER, nameMapper);
        template.addTemplateParameter(DBTYPEPARAMETER, new Integer(dbType));
        template.addTemplateParameter(KPI_INDEXES, kpiIndexes);
		String ddl = template.generateKpiIndexes(); 
        dmsSourceViewDDL = (String) template.getTemplateParameter(DMS_SOURCE_VIEW_DDL);
        dropViews = (String) template.getTemplateParameter(DROP_VIEWS_DDL);
        return ddl;
	}

	/**
	 * Builds the DMS target table DDL for one monitoring context with GenerateDMSTablesDB2 and the
	 * shared targetKpiIndexes table. The drop statements for the created artifacts come back
	 * through dmsDropArtifactsDDL, which generate reads right after the call.
	 */
	public String generateDMSTable(MonitoringContextType monitoringContext, String schemaName, NameMapper nameMapper) throws Exception {
		GenerateDMSTablesDB2 template = new GenerateDMSTablesDB2();
		template.addTemplateParameter(MCPARAMETER, monitoringContext);
		template.addTemplateParameter(SCHEMANAMEPARAMETER, schemaName);
		template.addTemplateParameter(NAMEMAPPER, nameMapper);
		template.addTemplateParameter(DBTYPEPARAMETER, new Integer(dbType));
		template.addTemplateParameter(TARGET_KPI_INDEXES, targetKpiIndexes);
		String ddl = template.generate();
		dmsDropArtifactsDDL = (String) template.getTemplateParameter(DMS_DROP_ARTIFACTS_DDL);
		return ddl;
	}

	/**
	 * DMS-side counterpart of generateKpiIndexes: index DDL for one KPI context's target tables.
	 * It overwrites dmsDropArtifactsDDL with the matching drop statements, which generate reads
	 * right after the call.
	 */
	public String generateDMSKpiIndexes(KPIContextType kpiContext, String schemaName, NameMapper nameMapper) throws Exception {
		GenerateDMSTablesDB2 template = new GenerateDMSTablesDB2();
		template.addTemplateParameter(KCPARAMETER, kpiContext);
		template.addTemplateParameter(SCHEMANAMEPARAMETER, schemaName);
		template.addTemplateParameter(NAMEMAPPER, nameMapper);
		template.addTemplateParameter(DBTYPEPARAMETER, new Integer(dbType));
		template.addTemplateParameter(TARGET_KPI_INDEXES, targetKpiIndexes);
		String ddl = template.generateKpiIndexes(); 
		dmsDropArtifactsDDL = (String) template.getTemplateParameter(DMS_DROP_ARTIFACTS_DDL);
		return ddl;
	}

    /**
     * Turns an exception into an ERROR status whose message is the exception's own message, or
     * exceptionContext when that is null. For example, an exception with message "disk full"
     * yields "disk full", while one with no message yields "Datamart generation exception" as
     * passed by generateContribution.
     */
    private static IStatus buildExceptionStatus(String processingContext, String exceptionContext, Throwable e) {

        String msg;
        if(e.getMessage() != null)
            msg = e.getMessage();
        else
            msg = exceptionContext;

        // Severity is ERROR while the code field is IStatus.OK, so callers must check the
        // severity, not the code, to detect failure; the exception is attached to the status.
        return new Status(IStatus.ERROR, "org.eclipse.core.runtime", IStatus.OK, msg, e);    

    }

}
