package com.ibm.wbimonitor.dataservices.migration.milliseconds;

import com.ibm.wbimonitor.dataservices.deployment.GetPassword;
import com.ibm.wbimonitor.dataservices.omutil.OMUtilities;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.repository.NameMapper;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class will look at the model version artifacts in the repository and 
 * identify if the model and its artifacts need to be updated to use ms for 
 * service time stamps.  This is a stand alone migration to add the ms columns.  
 */
public class Runner
{
    public static final String COPYRIGHT     = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
    /**Name of the MONITOR database*/
	public static final String MONITOR_DB_STRING = "MONITOR"; //$NON-NLS-1$
	
	/**This is the jdbc url for the db2 MONITOR database*/
	public static final String DB2_JDBC_DRIVER_URL = "jdbc:db2:";	//$NON-NLS-1$
	
	/**This is the name of the MCI table creation time column*/
	protected static final String MCI_CREATION_TIME = "MCI_CREATION_TIME";
    /**This is the name of the MCI table termination time column*/
	protected static final String MCI_TERMINATION_TIME = "MCI_TERMINATION_TIME";
    /**This is the name of the MCI table creation time ms column*/
	protected static final String MCI_CREATION_TIME_MS = "MCI_CREATION_TIME_MS";
    /**This is the name of the MCI table termination time ms column*/
	protected static final String MCI_TERMINATION_TIME_MS = "MCI_TERMINATION_TIME_MS";

	
	/**New line variable*/
    private static final String NL = java.lang.System.getProperties().getProperty(
		"line.separator"); //$NON-NLS-1$
    
    //This has to be done before other statics are executed!
    private static final int resource_bundle_id = Messages.addBundle(
			"com.ibm.wbimonitor.dataservices.migration.milliseconds.MigrationMillisecondsMessages"); //$NON-NLS-1$

	/**Default temp directory mame to write possible temp stuff to*/
	private static final String defaultTempDir = "tmp_msm_";	//$NON-NLS-1$
	
	/**Singleton instance*/
	private static Runner runner = null;
	
    /**
     * Returns the singleton
     * 
     * @return the singleton
     */
    public static Runner getInstance() {
        // Lazy creation means the temp directory is made on the first call, not when the class
        // loads.
        if (runner == null) {
            runner = new Runner();
        }
        return runner;
    }
	
    /**
     * Protected constructor, use getInstance() to get the singleton
     */
    protected Runner() {
    	
    	// The capacity of four matches the four slots: name, user, password and connection.
    	this.dbInfoList = new Vector(4);
    	
    	SimpleDateFormat  dateFormat = new SimpleDateFormat("yyMMdd_HHmmss");

    	try
    	{
            File tDir = null;
        	// The name has one-second resolution in the form yyMMdd_HHmmss, so if a directory for
        	// the current second already exists this loop spins until the clock moves to the next
        	// second.
        	while( tDir == null || tDir.exists() ){
        		String counter = dateFormat.format(Calendar.getInstance().getTime());
    			tDir = new File(defaultTempDir+counter);
    		}
        	tDir.mkdir();
        	
        	this.tempDir = tDir;
        	
        	//Setup the log file
        	this.logFile = new File( tempDir, "millis_migration.log"); //$NON-NLS-1$
        	this.logBuffer = new StringBuffer();
        	
        	//Setup the DDl file
        	this.ddlWriter = new DDLWriter( tempDir, "millis_migration.ddl"); //$NON-NLS-1$
    	}
    	catch(Exception e){
    		// Any failure while creating the temp directory or the DDL writer ends the process
    		// with status 1 before main continues.
    		System.err.println(Messages.getString("CWMSC5001E") + e.getMessage() );	    	    //$NON-NLS-1$
    		System.exit(1);
    	}
    	
    }
    
    /***
     * Entry point for the millisecond migration
     */
    public static void main(String[] args)

    {
		boolean test = false;

		// "-test" is matched anywhere in the arguments, ignoring case.
		for(String str : args){
			if( str.equalsIgnoreCase("-test") ){ //$NON-NLS-1$
				test = true;
			}
		}

		// This exits before getInstance(), so a test run creates no temp directory and prompts for
		// nothing.
		if(test){
            java.lang.System.exit(0);
		}
		
		Runner runner = Runner.getInstance();

		try
		{

			// Loading the driver class registers it with DriverManager so the jdbc:db2: URL can be
			// resolved. If it is missing, main exits before the shutdown hook exists, so no log
			// file is written.
			Class.forName("COM.ibm.db2.jdbc.app.DB2Driver"); //$NON-NLS-1$

		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
			java.lang.System.exit(1);
		}
		
		//Register the shutdown hook that will write out the log file
		Runtime.getRuntime().addShutdownHook( new LogWritter(runner.getLogFile(), runner.getLogBuffer()) );

		LifecycleRepositoryManager rm = null;
        String[] modelIDs = null;
		DBDataSource datasource = null;
		
		try
		{
		
			/*-----------------------------------------------------------------------------
			 * Connect to the monitor db
			 *-----------------------------------------------------------------------------*/
			Connection conn = runner.connectToMonitorDB();
			// A null connection means the user declined to retry, so the run ends with status 1.
			if( conn == null ) java.lang.System.exit(1);
			
			String dbName = null;
			String user = null;
			String password = null;
			
			// These slots were filled by connectToMonitorDB; the password is null when no user was
			// given.
			dbName = (String)runner.getDbInfoList().get(0);
			user = (String)runner.getDbInfoList().get(1);
			password = (String)runner.getDbInfoList().get(2);
	
            datasource = new DBDataSource(DB2_JDBC_DRIVER_URL + dbName, user, password);
		
			/*-----------------------------------------------------------------------------
			 * Get the model ids for the monitor database
			 *-----------------------------------------------------------------------------*/
            rm = LifecycleRepositoryManagerFactory.getInstance(datasource);
            // The model IDs are read with a manager that is disconnected at once; each model below
            // gets a fresh manager.
            modelIDs = rm.getModelIDs();
			rm.disconnect();

			/*-----------------------------------------------------------------------------
			 * For each model id get the versions and process each version 
			 *-----------------------------------------------------------------------------*/
			for(int i=0; i<modelIDs.length; i++){

				rm = LifecycleRepositoryManagerFactory.getInstance(datasource);
                String modelID = modelIDs[i];
                
				try
				{
					/*-----------------------------------------------------------------------------
					 * Get the versions
					 *-----------------------------------------------------------------------------*/
                    long[] versions = null;
                    try {
                        versions = rm.getVersionDates(modelID);
                    } catch (LifecycleModelNotFoundException lme) {
                        // On "yes" the next model is tried; on "no" the run ends with status 2.
                        if( runner.handleErrorFromUser(lme.getMessage(), modelID) ) { rm.disconnect(); continue; }
                        else java.lang.System.exit(2);
                    }
                    
                    NameMapper nm = null;
                    try {
                        nm = new NameMapper("/" + modelID, datasource); //$NON-NLS-1$
                    } catch (NamingException ne) {
                        ne.printStackTrace();
                        if( runner.handleErrorFromUser(ne.getMessage(), modelID) ) { rm.disconnect(); continue; }
                        else java.lang.System.exit(2);
                    }

					ModelMillisecondMigrationList list = new ModelMillisecondMigrationList(
							modelID, nm);
					
					/*-----------------------------------------------------------------------------
					 * Create one list for each model running through each 
					 * version of the model.
					 *-----------------------------------------------------------------------------*/

					for( int j=0; j<versions.length; j++){
						
						Resource resource = null;
						byte[] version = null;

                        long versionDate = versions[j];
                        
                        try {
                            version = rm.getModel(modelID, versionDate);
                        } catch (LifecycleVersionNotFoundException lve) {
                            // This continue skips only the current version, and the model's
                            // remaining versions are still processed; the continue for a missing
                            // model above skips the whole model.
                            if( runner.handleErrorFromUser(lve.getMessage(), modelID) ) continue;
                            else java.lang.System.exit(2);
                        } catch ( IOException io){
                            java.lang.System.out.println( io.getMessage() );
                            runner.writeToLog( io.getMessage(), true);
                            
                            String str = Messages.getString("CWMSC5002I"); //$NON-NLS-1$
                            java.lang.System.out.println( str );
                            runner.writeToLog( str, true);
                            java.lang.System.exit(2);
                        }

						try {
		                    resource = OMUtilities.loadOM(version);
                        } catch ( IOException io){
                            java.lang.System.out.println( io.getMessage() );
                            runner.writeToLog( io.getMessage(), true);
                            
                            String str = Messages.getString("CWMSC5002I"); //$NON-NLS-1$
                            java.lang.System.out.println( str );
                            runner.writeToLog( str, true);
                            java.lang.System.exit(2);
                        }
                        catch( Exception ae) {
                            // Any non-IO failure while loading the model skips just this version
                            // once the user agrees, but an IOException always ends the run with
                            // status 2.
                            if( runner.handleErrorFromUser(ae.getMessage(), modelID) ) continue;
                            else java.lang.System.exit(2);
                        }
						
                        // Every version of the model feeds the same list, so the DDL written below
                        // covers the columns found across all versions of the model.
                        runner.parseModelVersion(list, nm, resource);

					}
					
					/*-----------------------------------------------------------------------------
					 * For each mc write the ddl
					 *-----------------------------------------------------------------------------*/
					Iterator iter1 = list.getMCMapsList().iterator();
					while( iter1.hasNext() ){

						MCMaps maps = (MCMaps)iter1.next();
						String tableName = maps.getTableName();
						
						/*-----------------------------------------------------------------------------
						 * Write out the metrics
						 *-----------------------------------------------------------------------------*/
						HashMap metrics = maps.getMetricMap();
						Iterator iter = metrics.keySet().iterator();
						while( iter.hasNext() ){

							Object lookup = iter.next();
							// Metric map entries come in two shapes: a String key whose value is
							// the millisecond column name, or any other key whose value is a
							// ColumnNamePair. Each entry yields one DDL line.
							if( lookup instanceof String ){

								String metString = (String)lookup;
								String metMillis = (String)metrics.get(metString);
								runner.getDDlWriter().writeDDL( tableName, metString, metMillis );
							}
							else {
								MCMaps.ColumnNamePair cpMetric = (MCMaps.ColumnNamePair)metrics.get(lookup);

								String metString = cpMetric.getColumnName();
								String metMillis = cpMetric.getMillisecondColumnName();
								runner.getDDlWriter().writeDDL( tableName, metString, metMillis );
							}
						}
						
						/*-----------------------------------------------------------------------------
						 * Write out the triggers
						 *-----------------------------------------------------------------------------*/
						HashMap triggers = maps.getTriggerMap();
						Iterator iter2 = triggers.keySet().iterator();
						while( iter2.hasNext() ){

							TriggerType lookup = (TriggerType)iter2.next();
							List trigMillis = (List)triggers.get( lookup );
						
							Iterator iter3 = trigMillis.iterator();
							while( iter3.hasNext() ){
							
								Object lookup1 = iter3.next();
								MCMaps.ColumnNamePair cpTrig= (MCMaps.ColumnNamePair)lookup1;
								
								String trigString = cpTrig.getColumnName();
								String trigMilli = cpTrig.getMillisecondColumnName();

							    runner.getDDlWriter().writeDDL( tableName, trigString, trigMilli );
							}
						}
						
						/*-----------------------------------------------------------------------------
						 * Write out the stopwatches
						 *-----------------------------------------------------------------------------*/
						HashMap stopwatches = maps.getStopwatchMap();
						Set <StopwatchType> swTypes = stopwatches.keySet();
						Iterator iter4  = swTypes.iterator();
						while(iter4.hasNext()){

							StopwatchType next = (StopwatchType)iter4.next();
							MCMaps.ColumnNamePair mcmapNamePair = (MCMaps.ColumnNamePair)stopwatches.get(next);
							
							String timerString = mcmapNamePair.getColumnName();
							String millis = mcmapNamePair.getMillisecondColumnName();

							runner.getDDlWriter().writeDDL( tableName, timerString, millis );
						}
	
					}

				} catch (SQLException e)
				{

					//Ask the user if it is ok to continue with the next model
	                if( runner.handleErrorFromUser(e.getMessage(), modelID) ) { rm.disconnect(); continue; }
	                else java.lang.System.exit(2);
				}

				rm.disconnect();
			}
			conn.close();
			String str = Messages.getString("CWMSC5012I"); //$NON-NLS-1$
			java.lang.System.out.println(str);
			runner.writeToLog( str, true);
			
			// The DDL writer is closed only on this success path, after the completion message has
			// been logged.
			runner.getDDlWriter().closeWritter();
			
		} catch (SQLException e) {
	        java.lang.System.out.println( e.getMessage() );
	        runner.writeToLog( e.getMessage(), true);
	        
	        String str = Messages.getString("CWMSC5003I"); //$NON-NLS-1$
	        java.lang.System.out.println( str );
	        runner.writeToLog( str, true);
	        java.lang.System.exit(2);
		} catch( IOException io){
	        java.lang.System.out.println( io.getMessage() );
	        runner.writeToLog( io.getMessage(), true);
	        
	        String str = Messages.getString("CWMSC5003I"); //$NON-NLS-1$
	        java.lang.System.out.println( str );
	        runner.writeToLog( str, true);
	        java.lang.System.exit(2);
		}
		
		// Exit codes: 0 on success, 1 when setup or connection fails, 2 when the user declines or
		// an SQL or IO error ends the run.
		java.lang.System.exit(0);

    }

    /***
     * Returns the db info list
     */
    public List getDbInfoList(){
    	return this.dbInfoList;
    }
    
    /***
     * Returns the log file
     */
    public File getLogFile(){
    	return this.logFile;
    }
    
    /***
     * Returns the log buffer
     */
    public StringBuffer getLogBuffer(){
    	return this.logBuffer;
    }
    
    /**
     * Returns an instance of the ddlWriter
     * */
    public DDLWriter getDDlWriter(){
    	return this.ddlWriter;
    }
    
    /**
     * This method should be called to process a model version.  
     * */
    protected void parseModelVersion( ModelMillisecondMigrationList list, 
    								  NameMapper nm,
    								  Resource model) throws SQLException {
    	    	
		// getAllContents walks the whole tree, so nested monitoring contexts are found and
		// processed, each under its own table name.
		TreeIterator iter = model.getAllContents();
		while (iter.hasNext()) {

			Object next = iter.next();

				if (next instanceof MonitoringContextType) {

					MonitoringContextType cType = (MonitoringContextType) next;
					TreeIterator iter1 = cType.eAllContents();
                    
                    parseMonitoringContext(list, nm, cType, iter1);
				}
		}
		
    }
    
	/**
	 * This method should be called to process a MonitoringContext and add the
	 * metrics to the appropriate list in the ModelMillisecondMigrationList.
	 * 
	 * */
	protected void parseMonitoringContext(ModelMillisecondMigrationList list, NameMapper nm, 
										  MonitoringContextType type, TreeIterator iter) throws SQLException {
		
		// The table name is the state persistent name of the context and is the key for its entry
		// in the migration list.
		String tableName = nm.getPersistentName(type, "state", "default");  //$NON-NLS-1$ //$NON-NLS-2$
		MCMaps mcMap = list.getMCMaps( type, tableName );

		/*-----------------------------------------------------------------------------
		 * First lets check the base metrics for date types
		 *-----------------------------------------------------------------------------*/
		Iterator metrics = type.getMetric().iterator();
		while( metrics.hasNext() ){

			MetricType next = (MetricType)metrics.next();
			String type1 = OMUtilities.getMetricDataType(next);
			// Only date, datetime and time metrics get a millisecond column, and the comparison
			// ignores case.
			if( isDateTimeType(type1) ){
				
				String metricColumnName = nm.getPersistentName(next, "state", "default"); //$NON-NLS-1$ //$NON-NLS-2$
				String msMetricColumnName = nm.getPersistentName(next, "state", "timestamp_metric_millis"); //$NON-NLS-1$ //$NON-NLS-2$
				
				mcMap.addMetric(next, metricColumnName, msMetricColumnName );
			}
		}
		
        /*-----------------------------------------------------------------------------
         * Second lets check the trigger types
         *-----------------------------------------------------------------------------*/
        Iterator triggers = type.getTrigger().iterator();
        while( triggers.hasNext() ){

            TriggerType next = (TriggerType)triggers.next();
            // Triggers without evaluation times get no columns; the number of evaluation times is
            // passed on so the map can size the trigger's column pairs.
            if( next.getEvaluationTime() != null 
                    && !next.getEvaluationTime().isEmpty() ){

                int size = next.getEvaluationTime().size();
                mcMap.addTriggerEvalTime(next, size);
            }
        }

		/*-----------------------------------------------------------------------------
		 * Iterate over the stopwatches and add their timer columns.
		 *-----------------------------------------------------------------------------*/
		Iterator stopwatches = type.getStopwatch().iterator(); 
		while( stopwatches.hasNext() ){

			StopwatchType next = (StopwatchType)stopwatches.next();
			
			// Every stopwatch gets a timer column pair, whatever its data type.
			String metricColumnName = nm.getPersistentName(next, "state", "timer1"); //$NON-NLS-1$ //$NON-NLS-2$
			String msMetricColumnName = nm.getPersistentName(next, "state", "timer1_millis"); //$NON-NLS-1$ //$NON-NLS-2$
			
			mcMap.addStopwatch(next, metricColumnName, msMetricColumnName);
		}
		
	}    
	
	/**
	 * This method returns true if the data type passed in is one of the date
	 * time types.
	 */
	private boolean isDateTimeType(String dataType) {

		if (dataType.equalsIgnoreCase("datetime")) { //$NON-NLS-1$
			return true;
		}
		if (dataType.equalsIgnoreCase("date")) { //$NON-NLS-1$
			return true;
		}
		if (dataType.equalsIgnoreCase("time")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * This method should be called to establish a connection to the monitor db.
	 * If the object has not been created yet. This method returns null if a
	 * connection could not be made and the user chose not to try again.
	 */
	protected Connection connectToMonitorDB() throws SQLException {

		/*-----------------------------------------------------------------------------
		 * List is empty to do the normal stuff
		 *-----------------------------------------------------------------------------*/
		while (dbInfoList.isEmpty()) {

			/*-----------------------------------------------------------------------------
			 * Get a db name from the user
			 *-----------------------------------------------------------------------------*/
			java.lang.System.out.print(Messages.getString("CWMSC5004I")); //$NON-NLS-1$
			String dbName = readKeyboardInput();

			// A blank or whitespace-only name re-prompts, because the list stays empty. At the end
			// of input no name can follow, so null is returned as when the user declines to retry.
			if (dbName == null || dbName.trim().length() == 0) {
				if (endOfInput) return null;
				java.lang.System.out.println(Messages
						.getString("CWMSC5005E")); //$NON-NLS-1$
				continue;
			}

			/*-----------------------------------------------------------------------------
			 * Get the userid from the user
			 *-----------------------------------------------------------------------------*/
			java.lang.System.out.print(Messages.getFormattedString("CWMSC5006I", //$NON-NLS-1$
					new String[] { dbName }));

			String user = readKeyboardInput();

			String password = null;

			// A blank user skips the password prompt, so both user and password reach
			// getConnection as null.
			if (user != null && user.length() > 0) {

				/*-----------------------------------------------------------------------------
				 * Get the password from the user
				 *-----------------------------------------------------------------------------*/
				java.lang.System.out.print(Messages.getString("CWMSC5007I")); //$NON-NLS-1$

				GetPassword getPwd = new GetPassword();
				password = getPwd.getHiddenInput();
			}
			
			// A rejected login throws SQLException to main, which exits with status 2 instead of
			// prompting again.
			Connection conn = DriverManager.getConnection(
					DB2_JDBC_DRIVER_URL + dbName, user, password);

			if (conn == null) {
				java.lang.System.out.print(Messages.getString("CWMSC5008I")); //$NON-NLS-1$
				String yesno = readKeyboardInput();

				// An empty answer or "y" means try again
				if (yesno != null && !yesno.equals("")
						&& !yesno.equalsIgnoreCase("y")) { //$NON-NLS-1$
					return null;
				}
			} else {

				// The index order must match the reads in main (0 name, 1 user, 2 password) and
				// the cast of index 3 below.
				dbInfoList.add(0, dbName);
				dbInfoList.add(1, user);
				dbInfoList.add(2, password);
				dbInfoList.add(3, conn);
			}
		}

		// Once the list is filled, later calls return this cached connection without prompting
		// again.
		return (Connection) dbInfoList.get(3);

	}

	/**
	 * Returns the entry in the parent directory whose name matches the given
	 * name, ignoring case, or null if there is none.
	 */
	protected File getDir(File parent, String name) {

		/*-----------------------------------------------------------------------------
		 * Go through directories looking for it.
		 *-----------------------------------------------------------------------------*/
		File[] dirs = parent.listFiles();

		for (int i = 0; i < dirs.length; i++) {

			// The match ignores case and returns the first hit in listing order.
			if (dirs[i].getName().equalsIgnoreCase(name)) {
				return dirs[i];
			}
		}

		return null;
	}

	/**
	 * This method creates a directory. If the directory already exists it
	 * returns that directory instead.
	 */
	protected File createDir(File parent, String name) {

		File newDir = new File(parent, name);

		// An existing entry of that name is returned as is.
		if (!newDir.exists())
			newDir.mkdir();
		return newDir;
	}

	/**
	 * This method should be called to read in input from the keyboard
	 */
	private String readKeyboardInput() {

		String str = null;

		int size = 128;

		char[] chars = new char[size];
		Arrays.fill(chars, ' ');

		char[] temp = null;

		int offset = 32;
		int currentByte = 0;

		try {
			int c = 0;
			// Each byte is stored as one char, so multi-byte characters are not decoded.
			while ((c = java.lang.System.in.read()) != '\n' && c != -1) {

				// The buffer doubles when full: 128, then 256, then 512 chars, and the old
				// contents are copied before the old array is blanked.
				if (currentByte + 1 > size) {

					/*-----------------------------------------------------------------------------
					 * Increase the buffers size
					 *-----------------------------------------------------------------------------*/
					size = size * 2;
					temp = new char[size];
					Arrays.fill(temp, ' ');

					/*-----------------------------------------------------------------------------
					 * Copy the content from chars to temp
					 *-----------------------------------------------------------------------------*/
					java.lang.System.arraycopy(chars, 0, temp, 0, chars.length);

					/*-----------------------------------------------------------------------------
					 * Wipe chars and set it to temp
					 *-----------------------------------------------------------------------------*/
					Arrays.fill(chars, ' ');
					chars = temp;

				}

				chars[currentByte] = (char) c;
				currentByte++;
			}
			endOfInput = (c == -1);

			// trim() drops the space padding and also a trailing '\r' from a CRLF line end. For
			// example, typing "y" then Enter on CRLF gives "y".
			str = new String(chars).trim();
			if (str.length() == 0)
				str = null;
			;

		} catch (Exception e) {

			// On failure both buffers are blanked and null is returned, because str is still
			// unset.
			if (temp != null) {
				Arrays.fill(temp, ' ');
			}

			if (chars != null) {
				Arrays.fill(chars, ' ');
			}

			java.lang.System.err.println(e.getMessage());
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * This method should be called to get a temp file.
	 */
	protected File getTempFile(String suffix) throws IOException {

		// Both "ddl" and ".ddl" produce a file ending in ".ddl" inside this run's temp directory.
		if (suffix.startsWith(".")) { //$NON-NLS-1$
			return File.createTempFile("temp", suffix, tempDir); //$NON-NLS-1$
		}

		return File.createTempFile("temp", "." + suffix, tempDir); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/**
	 * This method writes the message plus the new line if it doesn't already
	 * exist
	 */
	protected void writeToLog(String message, boolean newLine) {

		this.logBuffer.append(message);

		// A message that already ends with the line separator is not given a second one. For
		// example, "abc" with newLine true gives "abc", NL, NL, which is one blank line after it.
		if (!message.endsWith(NL)) {
			this.logBuffer.append(NL);
		}

		if (newLine) {
			this.logBuffer.append(NL);
		}

	}

	/**
	 * This method get called when an error occured and we need to ask the user
	 * if it is ok to continue. If the user says yes we return true and no we
	 * return false
	 */
	protected boolean handleErrorFromUser(String errorString, String modelId) {

		if( errorString != null && errorString.trim().length() > 0){
			java.lang.System.out.println(errorString);
			// The static singleton is used here, which is the same object as this when the
			// instance came from getInstance().
			runner.writeToLog(errorString, true);
		}
		
		runner.setErrorOccured(true);
		// Ask the user whether to continue with the next model.
		String message = Messages.getFormattedString("CWMSC5009E", //$NON-NLS-1$
				new String[] { modelId });
		java.lang.System.out.print(message); //$NON-NLS-1$

		String result = readKeyboardInput();
		// Only "y" in any case continues; an empty answer or anything else returns false. The
		// error flag is set either way.
		if (result == null || result.length() == 0
				|| !result.equalsIgnoreCase("y")) { //$NON-NLS-1$
			String str = Messages.getString("CWMSC5013E"); //$NON-NLS-1$
            java.lang.System.out.println(str);
            runner.writeToLog(str, true);
			return false;
		}
		
		return true;
	}

	/** flag used to determine if an error occured during the migration.*/
    protected boolean isErrorOccured() {
		return errorOccured;
	}


	/** flag used to determine if an error occured during the migration.*/
    protected void setErrorOccured(boolean errorOccured) {
		this.errorOccured = errorOccured;
	}


	/** List of db connection info objects. Indexes of areas of interest. 0 - Db Name 1 - User
	 * 2- Password 3- Connection. When we finally have a connecion we add it to this list*/
    private List dbInfoList;

	/** DDL Writer. */
    private DDLWriter ddlWriter;

	/** Set once standard input has ended, so no prompt can be answered any more. */
    private boolean endOfInput;

	/** This is the log file */
    private File logFile;

	/** This is the log buffer */
    private StringBuffer logBuffer;

	/** This is the temp directory. */
    private File tempDir = null;

	/** flag used to determine if an error occured during the migration.*/
    private boolean errorOccured = false;

}
