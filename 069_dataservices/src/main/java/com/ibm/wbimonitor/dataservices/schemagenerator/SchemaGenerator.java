package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import com.ibm.wbimonitor.dataservices.util.EnhancedTablespacePoolImpl;
import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Generates the DDL and the mapping files for the state, runtime and datamart
 * databases of an observation model.
 */
public class SchemaGenerator
{
	private static final String   COPYRIGHT = "(C) Copyright Acme Software 2005.";	
	
	// indicates whether the generated DDL is valid. if the DDL cannot be
    // generate, this value will be false.
    private static boolean valid_output;
    
    /**
     * This is static like valid_output, so every instance shares it. It is set when the tablespace
     * pool configuration fails to load, which does not stop generation.
     */
    private static boolean warning_output;
    
    // xxxSqlGenerators are class instances that process artifacts and convert them into SQL DDL statements
    // for the state, runtime and datamart databases.
    //
    private SQLGenerator stateSqlGenerator;
    private SQLGenerator runtimeSqlGenerator;
    private SQLGenerator datamartSqlGenerator;
        
    private RMMetaDataGenerator rmMetaGenerator;
    
    // String buffers that a used to store mappings information.
    //	
    private StringBuffer stateMappings;
    private StringBuffer runtimeMappings;
    private StringBuffer datamartMappings;
    
    //Holds artifacts that have been processed
    //
    private Hashtable processedArtifacts;
    
	/**
	 * Initialize configuration properties
	 * @param props Properties
	 */
	public void initializeConfiguration( Properties props )
	{
		// The logger is created here rather than at construction, so initializeConfiguration must
		// run before anything in this class logs.
		logger = Logger.getLogger( "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages" );
				
		// Local reference to the repository information properties
        //
        repos = null;
        
		// Initialize databases properties 
        //
		try {            
            String reposname = props.getProperty("REPOSNAME");
            String reposuser = props.getProperty("REPOSUSER");
            String repospass = props.getProperty("REPOSPASS");

			DataSource ds = null;
			// A repository name given in the properties means a direct JDBC connection. Without
			// one, the data source comes from a JNDI lookup.
			if (reposname != null) {
				ds = new DBDataSource("jdbc:db2:" + reposname, reposuser, repospass);
			} else {
				InitialContext context = new InitialContext();
				ds = (DataSource) context.lookup(Constants.REPOS_DATASOURCE);
			}
			repos = new RepositoryAccess(ds);
            
            //Initialize the state database
            //
			stateDBName = repos.getDatabaseName(0);

			// Only database type 0 is mapped. Any other type leaves stateTargetDBMS as it was, so
			// no SQL generator is created for it and doGeneration reports the output invalid.
			if(repos.getDBType(0) == 0)
				stateTargetDBMS = "DB2";

			stateDBVersion = repos.getDBVersion(0);
			stateSchemaName = repos.getSchemaName(0);
			stateHostName = repos.getHostName(0);
            
            // This writes back into the caller's Properties object, so the caller sees the OS type
            // after the call.
            props.setProperty(PropConstants.STATEDB_OSTYPE, repos.getOSType(0));
            
            //Initialize runtime database
            //
			runtimeDBName = repos.getDatabaseName(1);	

			// Same rule as the state database: only type 0 sets the target to DB2.
			if(repos.getDBType(1) == 0)
				runtimeTargetDBMS = "DB2";

			runtimeDBVersion = repos.getDBVersion(1);
			runtimeSchemaName = repos.getSchemaName(1);
			runtimeHostName = repos.getHostName(1);
            
            props.setProperty(PropConstants.RUNTIMEDB_OSTYPE, repos.getOSType(1));
            
            //Initialize datamart database
            //
			datamartDBName = repos.getDatabaseName(2);	

			// Same rule as the state database: only type 0 sets the target to DB2.
			if(repos.getDBType(2) == 0)
				datamartTargetDBMS = "DB2";

			datamartDBVersion = repos.getDBVersion(2);
			datamartSchemaName = repos.getSchemaName(2);
			datamartHostName = repos.getHostName(2);
            
           props.setProperty(PropConstants.DATAMARTDB_OSTYPE, repos.getOSType(2));    			            
            
       
        } catch( Exception e ) {
            // A failure part way leaves the remaining database fields unset. Execution still goes
            // on to read the output directory and change-management settings.
            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.initializeConfiguration", "247", this );
            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "initializeConfiguration()", "CWMSC0030E", e ));
            setOutputValid( false );
        }

        outputDirectory = props.getProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION);
        
        String ignoreOlderDeploymentRaw = props.getProperty(PropConstants.IGNORE_OLDER_DEPLOYMENTS);
        
        // Only a case-insensitive "TRUE" turns change management off. A missing or any other value
        // keeps it on.
        if( "TRUE".equalsIgnoreCase(ignoreOlderDeploymentRaw)) {
        	doChangeMgmt = false;	//Ignore older deployments
        } else {
        	doChangeMgmt = true;
        }
        
	}
	
	/**
	 * Perform schema generation.
	 * @param iProjectResource Resource
	 * @param props Properties
	 * @param apProps Properties
	 */
	public RMMetaDataGenerator doGeneration( Resource iProjectResource, Properties props, Properties apProps, ArrayList errs )
	{
		// Seeded from the clock, so each run starts counting from a different value than earlier
		// runs.
		nextIndexName = System.currentTimeMillis();
		
	    //Clear any output settings from prior runs
        //
        valid_output = true;
        // Both flags are static, so they are reset at the start of every run. Otherwise a failure
        // in an earlier run would suppress this run's output.
        warning_output = false;
        // Must be assigned before initializeConfiguration runs, because that method's catch block
        // adds to consoleErrors.
        this.consoleErrors = errs;

		
		// intialize configuration from the properties
		initializeConfiguration(props);
		
		// Create mapping file comment headings
        //	
		GregorianCalendar cal = new GregorianCalendar();
		int year = cal.get(Calendar.YEAR);
		
		stateMappings = new StringBuffer("");
		stateMappings.append("-- Licensed Material - Property of Acme Software\n");
		stateMappings.append("-- 5724-M24\n");
		stateMappings.append("-- (c) Copyright Acme Software "  + year + ". All rights reserved.\n");
		stateMappings.append("-- US Government Users Restricted Rights - Use, duplication or\n");
		stateMappings.append("-- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n");		
								
		runtimeMappings = new StringBuffer("");
		runtimeMappings.append("-- Licensed Material - Property of Acme Software\n");
		runtimeMappings.append("-- 5724-M24\n");
		runtimeMappings.append("-- (c) Copyright Acme Software " + year + ". All rights reserved.\n");
		runtimeMappings.append("-- US Government Users Restricted Rights - Use, duplication or\n");
		runtimeMappings.append("-- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n");
        
        datamartMappings = new StringBuffer("");
		datamartMappings.append("-- Licensed Material - Property of Acme Software\n");
		datamartMappings.append("-- 5724-M24\n");
		datamartMappings.append("-- (c) Copyright Acme Software " + year + ". All rights reserved.\n");
		datamartMappings.append("-- US Government Users Restricted Rights - Use, duplication or\n");
		datamartMappings.append("-- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n");		

		// These tables are recreated on every run so that metrics and contexts from a previous run
		// on this instance are not carried over.
		oldMetrics = new Hashtable();
		oldContexts = new Hashtable();
		processedMetrics = new Hashtable();
		processedMCs = new Hashtable();
		numOnTimeSituationsPerCtx = new Hashtable();
		
		//Load the tablespace pool configuration
		//
        EnhancedTablespacePoolImpl poolConfig = new EnhancedTablespacePoolImpl();
		
		// A bad pool configuration only raises a warning. Generation continues with poolConfig as
		// constructed.
		try {
			poolConfig.loadPoolConfiguration(apProps);
		} catch(Exception e) {
			FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "301", this );
            consoleErrors.add(GeneratorError.logHelper(logger, Level.WARNING, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0003W"));
            warning_output = true;
		}
		
		
        //Create a SQL generator for each database that targets DB2
        // 
		if("DB2".equalsIgnoreCase(stateTargetDBMS)) {
			// Each generator receives the shared consoleErrors list, so its errors are reported
			// alongside this class's errors.
			stateSqlGenerator = new DB2Generator('S', stateSchemaName, poolConfig, consoleErrors );
        }

		if("DB2".equalsIgnoreCase(runtimeTargetDBMS)) {
			runtimeSqlGenerator = new DB2Generator('R', runtimeSchemaName, poolConfig, consoleErrors );	
        }
        
		if("DB2".equalsIgnoreCase(datamartTargetDBMS)) {
			datamartSqlGenerator = new DB2Generator('D', datamartSchemaName, poolConfig, consoleErrors );
        }
		        

		//Sql generator failed to get created
		if(stateSqlGenerator == null || runtimeSqlGenerator == null || datamartSqlGenerator == null) {
			// The run continues after this so that further errors are still collected. No files
			// are written, because the output is now invalid.
			consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0032E") );
			setOutputValid( false );
		}
				
		rmMetaGenerator = new RMMetaDataGenerator(consoleErrors);
		stateIndexPool = new IndexPool();
		runtimeIndexPool = new IndexPool();
		datamartIndexPool = new IndexPool();

		//Create the meta data and the output SQL
		//
        try {
		    ObservationModel rootOM = OMUtil.instance().findRootObservationModel(iProjectResource);
			rmMetaGenerator.createOM(rootOM.getName());
			rmMetaGenerator.createStateDB(
				stateDBName, 
				stateTargetDBMS, 
				stateDBVersion,
				stateHostName,
				stateUserName,
				statePassword);
			rmMetaGenerator.createRuntimeDB(
				runtimeDBName, 
				runtimeTargetDBMS, 
				runtimeDBVersion,
				runtimeHostName,
				runtimeUserName,
				runtimePassword);

			// The datamart database must exist in the meta data before
			// createTimeDimensionMetaOnly, which attaches DIM_TIME to it.
			rmMetaGenerator.createDatamartDB(
				datamartDBName, 
				datamartTargetDBMS, 
				datamartDBVersion,
				datamartHostName,
				datamartUserName,
				datamartPassword);	

			//Create the meta data of the datamart time dimension
			//
			createTimeDimensionMetaOnly();

	        // Create mapping file header line
	        //
	        stateMappings.append(Messages.getFormattedString("SchemaGenerator.5", rootOM.getName())+"\n");
	        runtimeMappings.append(Messages.getFormattedString("SchemaGenerator.6", rootOM.getName())+"\n");
	        datamartMappings.append(Messages.getFormattedString("SchemaGenerator.4", rootOM.getName())+"\n");
	        // The header lines are appended first so they precede every mapping line that
	        // processOM adds.
	        processOM(iProjectResource, rootOM.getName() );
            
            //Process any remaining indices
            //
            processIndices();
            
			//Convert meta data varchar fields to long varchars
			convertRMMetaVarcharsToLongVarchars();

		} catch (Exception ex) {
            // Any failure while building the meta data marks the whole output invalid, so none of
            // the six files are written.
            FFDCFilter.processException( ex, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "357", this );
            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0001E", ex ) );
            setOutputValid( false );
		} 
			
		// If there is no errors, then output the files
		//
        if(isOutputValid()) {
        	
			// This creates any missing parent directories. If creation fails, the FileOutputStream
			// below throws and the error is reported per file.
			new File(outputDirectory).mkdirs();
			
			try {					
				//Write out state ddl			
				FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "state.ddl");
				// UTF-8 is named explicitly so the files do not depend on the platform default
				// charset.
				OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
				// The alter statements are written after the main DDL in the same file, so they
				// run after the objects they change exist.
				w.write(stateSqlGenerator.getDDL().toString());
				w.write(stateSqlGenerator.getAlterDDL().toString());
				w.flush();
				w.close();
				
			} catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "372", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "state.ddl", e.toString() } ));
				setOutputValid( false );
				// A failed DDL write returns null at once and skips every later file. A failed
				// mapping write below only marks the output invalid and carries on.
				return null;
			}
			
			try {
				//Write out runtime ddl
				FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "runtime.ddl");                
				OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
                w.write(runtimeSqlGenerator.getDDL().toString());
				w.write(runtimeSqlGenerator.getAlterDDL().toString());
				
				w.flush();
				w.close();					

			} catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "390", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "runtime.ddl", e.toString() } ));
				setOutputValid( false );
				return null;
			}
			
			
			try { 
                //Write out datamart ddl
                FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "datamart.ddl");                
                OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
                w.write(datamartSqlGenerator.getDDL().toString());
				w.write(datamartSqlGenerator.getAlterDDL().toString());
                
                w.flush();
                w.close();

			} catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "408", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "datamart.ddl", e.toString() } ));
				setOutputValid( false );
				return null;
			}
			
			try{	            
	            //Write out state mappings
	            //
				FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "stateMapping.txt");
				OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
				w.write(stateMappings.toString());
				w.flush();
				w.close();							
	
			} catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "426", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "stateMapping.txt", e.toString() } ));
				// Unlike the DDL files, a mapping file failure does not stop the other mapping
				// files from being written.
				setOutputValid( false );								
			}
            
            try {
				//Write out runtime mappings
				FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "runtimeMapping.txt");
				OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
				w.write(runtimeMappings.toString());
				w.flush();
				w.close();

			} catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "442", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "runtimeMapping.txt", e.toString() } ));
				setOutputValid( false );								
			}	                
            
            try {
                //Write out datamart mappings
                FileOutputStream f = new FileOutputStream(outputDirectory + System.getProperty("file.separator") + "datamartMapping.txt");
                OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
                w.write(datamartMappings.toString());
                w.flush();
                w.close();

            } catch (Exception e){
	            FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.doGeneration", "458", this );
	            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "doGeneration()", "CWMSC0016E", new String[] { outputDirectory + System.getProperty("file.separator") + "datamartMapping.txt", e.toString() } ));
				setOutputValid( false );								
			}	
        }
        
        // This is returned even when the output was marked invalid and no files were written.
        // Callers must check the validity flag, not just test for null.
        return rmMetaGenerator;         
				
	}
	
	/**
	 * Compares a context with the one of the same physical name from an older deployment. A
	 * context with no older counterpart is always a valid change. A change in subject-area status
	 * is rejected, and this clears the shared valid_output flag directly.
	 */
	private int checkContextDifferences( MonitoringContextDefinition ctx ) {
		MonitoringContextDefinition oldContext = (MonitoringContextDefinition) oldContexts.get(getPhysicalName("", ctx));
		
		//No old context
		if(oldContext == null) {
			return Constants.DIFF_VALIDCHANGES;
		}
		
		//Did it use to be a MC on subject and is not longer on
		// a subject? OR Did it used to be a subject reference and no longer is
		// a subject reference?
		if( isContextSubjectArea(ctx) != isContextSubjectArea(oldContext) ) {
			consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkContextDifferences()", "CWMSC0024E", ctx.getName()) );
			valid_output = false;
			return Constants.DIFF_INVALIDCHANGES;
		}	
				
		return Constants.DIFF_VALIDCHANGES;
		
	}
	                         
	private IndexPool stateIndexPool;
    private IndexPool runtimeIndexPool;
    private IndexPool datamartIndexPool;

	private Hashtable dimensions;
	/**
	 * Builds only the meta data for the DIM_TIME table of the datamart, with no DDL. It needs
	 * datamartSqlGenerator to convert the data types, so it must run after the generators are
	 * created. DAY and MONTH are small integers, and SURROGATE_KEY and YEAR are integers.
	 */
	private void createTimeDimensionMetaOnly() {
		RMTable timedimRMTable = this.rmMetaGenerator.createRMTable(null, "DIM_TIME", this.datamartSchemaName, this.rmMetaGenerator.getDatamartDatabase(), "DIMENSION", false, null, null);
		this.rmMetaGenerator.createRMColumnDefinition(timedimRMTable, "SURROGATE_KEY",  true,  false, false, new Datatype(this.datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER, 0)),  true);
		this.rmMetaGenerator.createRMColumnDefinition(timedimRMTable, "DAY",           false, true,  false, new Datatype(this.datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_SMALLINT, 0)), false);
		this.rmMetaGenerator.createRMColumnDefinition(timedimRMTable, "MONTH",         false, true,  false, new Datatype(this.datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_SMALLINT, 0)), false);
		this.rmMetaGenerator.createRMColumnDefinition(timedimRMTable, "YEAR",          false, true,  false, new Datatype(this.datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER, 0)),  false);
	}
	
	private long nextIndexName;
	
	//Metrics and contexts of older deployments and of this run
	//
	private Hashtable oldMetrics;
	private Hashtable oldContexts;
	private Hashtable processedMetrics;
	private Hashtable processedMCs;
	private Hashtable numOnTimeSituationsPerCtx;
	private ArrayList consoleErrors;
	private List metaDataFKs;

    private RepositoryAccess repos;
	
    private String outputDirectory;
	private boolean doChangeMgmt;
	private Logger logger;
    
	private String stateUserName;
	
	private String statePassword;
	
	private String stateHostName;
	
	private String stateTargetDBMS;
	
	private String stateDBVersion;
	
	private String stateDBName;
	
	private String stateSchemaName;
	
    
	private String runtimeUserName;
	
	private String runtimePassword;
	
	private String runtimeHostName;
	
	private String runtimeTargetDBMS;
	
	private String runtimeDBVersion;
	
	private String runtimeDBName;
	
	private String runtimeSchemaName;
	
    
	private String datamartUserName;
	
	private String datamartPassword;
	
	private String datamartHostName;
	
	private String datamartTargetDBMS;
	
	private String datamartDBVersion;
	
	private String datamartDBName;
	
	private String datamartSchemaName;

}
