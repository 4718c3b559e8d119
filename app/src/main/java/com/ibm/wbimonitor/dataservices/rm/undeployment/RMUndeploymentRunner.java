/*
 * Command-line tool that removes a model's replication setup between a state database and a
 * datamart database, using the rows of WBIRMADM.RMMETADATA for the model and service name. main
 * parses -model and -phase. It then runs uninstallTarget, uninstallSource, or both in that order
 * on the singleton. connectTo prompts for credentials and caches the database, user, password and
 * Connection in dbInfoList, where later steps and executeConversion reuse them. Each phase deletes
 * control rows and drops objects over JDBC, then writes generated asnclp scripts under a
 * timestamped temp directory and runs them. Failures set a per-side error flag and ask whether to
 * continue; all output is mirrored into logBuffer.
 */
package com.ibm.wbimonitor.dataservices.rm.undeployment;

import com.ibm.wbimonitor.dataservices.deployment.GetPassword;
import com.ibm.wbimonitor.dataservices.rm.undeployment.templates.db2.DropApplyControlTables;
import com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.apply.DropApplySSMember;
import com.ibm.wbimonitor.dataservices.rm.undeployment.templates.db2.DropApplySubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.undeployment.templates.db2.DropCaptureCDRegis;
import com.ibm.wbimonitor.dataservices.rm.undeployment.templates.db2.DropCaptureCtrlTables;
import com.ibm.wbimonitor.dataservices.rm.undeployment.templates.db2.DropStatementRegistration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the state of one undeployment run: the constructor creates the temp directory, log buffer
 * and credential patterns, so one process works on one run.
 */
public class RMUndeploymentRunner
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    //
    // Constants - some used from outside and by subclasses.
    //

    // SERVICE int:
    public static final int ALL_SERVICES = 0;
    /**
     * The service codes double as -phase values: 1 runs only the target phase, 2 only the source
     * phase, and ALL_SERVICES (0) runs both.
     */
    public static final int STATE_TO_DATAMART_TARGET = 1;
    public static final int STATE_TO_DATAMART_SOURCE = 2;

    /**
     * Keys into dbInfoList, chosen by getDBUsingServiceInt; each key holds the one cached
     * connection record for that database role.
     */
    public static final int STATE_DB = 0;
    public static final int DATAMART_DB = 1;

    /**
     * Labels used only in console prompts, picked by getDBStringUsingDMS; MONITOR and STATE both
     * name the state-side database, depending on the showStageDB flag.
     */
    public static final String MONITOR_DB_STRING = "MONITOR";
    public static final String STATE_DB_STRING = "STATE";
    public static final String DATAMART_DB_STRING = "DATAMART";

    /**
     * Bound to SERVICE_NAME in every RMMETADATA query and delete; getServiceNameUsingServiceInt
     * returns it for every service code.
     */
    public static final String STATE_TO_DATAMART_SERVICE_STRING = "Runtime to Historical";

    /**
     * Prefix for the DriverManager URL in connectTo; the database name typed by the user is
     * appended directly, so MYDB gives jdbc:db2:MYDB.
     */
    public static final String DB2_JDBC_DRIVER_URL = "jdbc:db2:"; //$NON-NLS-N$

    /**
     * Platform line separator, used to build multi-line messages and by writeToLog to tell whether
     * a message already ends a line.
     */
    private static final String NL = System.getProperties().getProperty("line.separator");

    /**
     * Exit status for any rejected or missing option value in main; other failures exit with 1 or
     * 2.
     */
    private static final int INVALID_ARG_STATUS_CODE = 301;
    

	/**
	 * Registers the message bundle during class initialization, before main looks up any CWMRM
	 * message key.
	 */
	private static final int resource_bundle_id = Messages.addBundle("com.ibm.wbimonitor.dataservices.rm.undeployment.RMUndeploymentMessages"); //$NON-NLS-1$

    //
    // Temp folder used to store all files for the current model the
    // RMUndeploymentRunner is undeploying.
    //
    private static final String defaultTempDir = "tmp_rmud_";
    
    /**
     * Lazily created singleton; main and handleErrorFromUser reach the log and error flags through
     * this reference.
     */
    private static RMUndeploymentRunner rmundeploymentRunner = null;

    //
    // MODEL MEMBERS:  --------------------------------------------------------
    //
    protected String modelName = null;
    /**
     * Phase chosen in main: 0 runs both phases, any other value is a single service code.
     */
    protected int session = 0;
    /**
     * Per-run working directory, relative to the process's current directory; it holds the log,
     * the generated .asncli scripts and the temp input files for asnclp.
     */
    private File tempDir = null;

    //
    // MODEL STATE MEMBERS:  ---------------------------------------------------
    //
    private HashMap dbInfoList; // HashMap w/ key=Integer DB
                                // (STATE_DB/DATAMART_DB) values=List
                                // (0-database name;1-user name;
                                // 2-password (optional);3-Connection)
    private File logFile;
    /**
     * Every logged message collects here in memory; this class only appends to it, and main hands
     * it to the LogWritter shutdown hook together with logFile.
     */
    private StringBuffer logBuffer;

    // Pattern replacement for SET SERVER command in ASNCLP:
    private HashMap asnclpPatterns = null;
    
    //
    // Rollback management: -----------------------------------------------------
    //
    private boolean errorOccuredTarget = false;
    /**
     * Set by handleErrorFromUser for the matching side, and for the target also when the
     * remaining-metadata check fails; nothing in this class resets them, so once set the phase
     * asks before deleting the model's metadata rows.
     */
    private boolean errorOccuredSource = false;


    /**
     * static method getInstance - Don't forget to maintain singleton.
     *
     * @return RMUndeploymentRunner
     */
    public static RMUndeploymentRunner getInstance()
    {
        // The first call constructs the instance, and with it the temp directory and log file;
        // every later call returns that same object.
        if (rmundeploymentRunner == null)
        {
            rmundeploymentRunner = new RMUndeploymentRunner();
        }

        return rmundeploymentRunner;
    }
    
    /**
     * Constructor is protected so no one can access but by using getInstance
     */
    protected RMUndeploymentRunner()
    {
        // Capacity 4 is ample: connectTo only ever stores the keys STATE_DB and DATAMART_DB.
        dbInfoList = new HashMap(4);

        asnclpPatterns = new HashMap();
        // Maps the compiled pattern to the MessageFormat template that executeConversion applies.
        // Group 1 is the SET SERVER command without its semicolon and group 2 the database name,
        // so SET SERVER TARGET TO DB MYDB; becomes SET SERVER TARGET TO DB MYDB ID "u" PASSWORD
        // "p"; once the credentials are filled in.
        Pattern p = Pattern
            .compile("(SET\\s+SERVER\\s+.+\\s+TO\\s+DB\\s+(\\w+).*);"); //$NON-NLS-N$
        asnclpPatterns.put(p, "{1} ID \"{2}\" PASSWORD \"{3}\";"); //$NON-NLS-N$


        // Create a local temp directory to hold contents of temp files
        File tempDir = null;
        // Names have one-second resolution, so two runs started in the same second would pick the
        // same name; the loop below waits that out.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd_HHmmss"); //$NON-NLS-N$
        try
        {
            // Find a temp directory 
            // (in cases where we have more than one running at a time).
            String timeStr = "";
            // Regenerates the name until no file of that name exists. If another run already took
            // the current second, this spins until the clock reaches the next one.
            while (tempDir == null || tempDir.exists()) 
            {
                timeStr = dateFormat.format(Calendar.getInstance().getTime());
                tempDir = new File(defaultTempDir + timeStr);
            }
            
            // Create it:
            tempDir.mkdir();
            this.tempDir = tempDir;

            // The log file lives inside the temp directory, so each run gets its own log next to
            // its scripts.
            logFile = new File(this.tempDir, "rm_undeploy.log"); //$NON-NLS-N$
            logBuffer = new StringBuffer();
        } catch (Exception e)
        {
            // Any failure here ends the process with status 1 before a usable runner exists.
            System.err.println(Messages.getFormattedString("CWMRM9246E", //$NON-NLS-N$
                new String[]{ e.getMessage() }));
            System.exit(1);
        }
    }

    /**
     * main method - Program enters here.
     * 
     * @param args
     *            Command line arguments
     */
    public static void main(String[] args)
    {
        // With no arguments at all the tool exits with 1, unlike the 301 used for bad or missing
        // option values below.
        if (args.length < 1)
        {
            System.out.println(Messages.getString("CWMRM9228E")); //$NON-NLS-N$
            System.exit(1);
        }
            
        int len = args.length;
        String modelName = null;
        String session = null;
        int subrun = 0;
        // Options match case-insensitively, and an option's value is consumed by advancing i, so
        // -model X -phase 1 uses four slots. Any unrecognized token, including a stray extra
        // value, exits with 301.
        for (int i = 0; i < len; i++)
        {
            String curItem = args[i];
            if (curItem.equalsIgnoreCase("-test"))
            {
                // -test only validates the arguments: main exits with 0 after the checks, before
                // the singleton, temp directory or any database is touched.
                subrun = 1;
            }
            else if (curItem.equalsIgnoreCase("-subrun"))
            {
                // -subrun is accepted and ignored.
                continue;
            }
            else if (curItem.equalsIgnoreCase("-help"))
            {
                // -help prints usage and exits with 0 at once, even when later arguments would
                // have been rejected.
                System.out.println(Messages.getString("CWMRM9233I"));
                System.out.println(Messages.getString("CWMRM9247I")); //$NON-NLS-N$
                System.exit(0);
            }
            else if (curItem.equalsIgnoreCase("-model"))
            {
                try
                {
                    // Reading past the end throws IndexOutOfBoundsException, which is reported as
                    // a missing model name.
                    modelName = args[++i];
                } catch (IndexOutOfBoundsException e)
                {
                    System.out.println(Messages.getString("CWMRM9229E")); //$NON-NLS-N$
                    System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                    System.exit(INVALID_ARG_STATUS_CODE);
                }
                // A value starting with - is taken as the next option, so -model -phase 1 is
                // rejected instead of treating -phase as the model name.
                if (modelName.startsWith("-"))
                {
                    System.out.println(Messages.getString("CWMRM9229E")); //$NON-NLS-N$
                    System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                    System.exit(INVALID_ARG_STATUS_CODE);
                }
            }
            else if (curItem.equalsIgnoreCase("-phase"))
            {
                try
                {
                    // Same rules as -model: a missing value or one that starts with - exits with
                    // 301.
                    session = args[++i];
                } catch (IndexOutOfBoundsException e)
                {
                    System.out.println(Messages.getString("CWMRM9230E")); //$NON-NLS-N$
                    System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                    System.exit(INVALID_ARG_STATUS_CODE);
                }
                if (session.startsWith("-"))
                {
                    System.out.println(Messages.getString("CWMRM9230E")); //$NON-NLS-N$
                    System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                    System.exit(INVALID_ARG_STATUS_CODE);
                }
            }
            else
            {
                System.out.println(Messages.getString("CWMRM9231E")); //$NON-NLS-N$
                System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                System.exit(INVALID_ARG_STATUS_CODE);
            }
        }
     
        // Grab the session:
        int phaseToPerform = 0; 
        // With no -phase, or with the word all in any case, phaseToPerform stays 0 (ALL_SERVICES).
        // Otherwise only 1 or 2 is accepted, so -phase 3 and -phase x both exit with 301.
        if (session != null && !session.equalsIgnoreCase("all"))
        {
            try
            {
                phaseToPerform = Integer.valueOf(session);
            } catch (NumberFormatException e)
            {
                System.out.println(Messages.getString("CWMRM9232E")); //$NON-NLS-N$
                System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                System.exit(INVALID_ARG_STATUS_CODE);
            }
            if (phaseToPerform < 1 || phaseToPerform > 2)
            {
                System.out.println(Messages.getString("CWMRM9232E")); //$NON-NLS-N$
                System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
                System.exit(INVALID_ARG_STATUS_CODE);
            }
        }

        // Grab model name args now and make sure it's valid:
        if (modelName == null)
        {
            // -model is required even when other arguments passed, for example a lone -phase 1.
            System.out.println(Messages.getString("CWMRM9228E")); //$NON-NLS-N$
            System.out.println(Messages.getString("CWMRM9257I")); //$NON-NLS-N$
            System.exit(INVALID_ARG_STATUS_CODE);
        }
        else
        {
            // OM_NAME holds the model name as the replication manager writes it, without a leading
            // slash. Example: /Model1 becomes Model1.
            if (modelName.startsWith("/"))
            {
                modelName = modelName.substring(1);
            }
        }
        
        if (subrun == 1)
        {
            System.exit(0);
        }

        // Constructing the singleton here creates the temp directory and log file; -test runs
        // never reach this point.
        getInstance();
        rmundeploymentRunner.setSession(phaseToPerform);
        rmundeploymentRunner.setModelName(modelName);
        
        // DB2 Driver:
        try
        {
            // Loads the app-level driver class so DriverManager can resolve jdbc:db2: URLs in
            // connectTo. If it is missing, the stack trace is printed and main returns without
            // running any phase.
            Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            return;
        }
        
        // Logger: 
        Runtime.getRuntime().addShutdownHook(
            new LogWritter(
                rmundeploymentRunner.getLogFile(), 
                rmundeploymentRunner.getLogBuffer()));

        // The hook was registered before any work, so each System.exit below, which runs shutdown
        // hooks, still hands over the collected log; this banner is the first entry.
        String starmpLine = "***********************************";
        String msg = starmpLine + NL + Messages.getFormattedString("CWMRM9248I", //$NON-NLS-N$
            new String[]{ rmundeploymentRunner.getModelName() });
        System.out.println(msg);
        rmundeploymentRunner.writeToLog(msg, true);
        
        try
        {
            // The target phase always runs before the source phase when both are chosen. A false
            // result from either prints its message and exits with 1, so a target failure skips
            // the source phase.
            switch (rmundeploymentRunner.getSession())
            {
              case ALL_SERVICES:
                  {
                      if (!rmundeploymentRunner
                          .uninstallTarget(STATE_TO_DATAMART_TARGET))
                      {
                    	  msg = Messages.getString("CWMRM9234E"); //$NON-NLS-N$
                          System.out.println(msg);
                          rmundeploymentRunner.writeToLog(msg, true);
                          System.exit(1);
                      }
                      if (!rmundeploymentRunner
                          .uninstallSource(STATE_TO_DATAMART_SOURCE))
                      {
                      	  msg = Messages.getString("CWMRM9235E"); //$NON-NLS-N$
                          System.out.println(msg);
                          rmundeploymentRunner.writeToLog(msg, true);
                          System.exit(1);
                      }
                  }
                  break;
              case STATE_TO_DATAMART_TARGET:
                  {
                      if (!rmundeploymentRunner
                          .uninstallTarget(STATE_TO_DATAMART_TARGET))
                      {
                    	  msg = Messages.getString("CWMRM9234E"); //$NON-NLS-N$
                          System.out.println(msg);
                          rmundeploymentRunner.writeToLog(msg, true);
                          System.exit(1);
                      }
                  }
                  break;
              case STATE_TO_DATAMART_SOURCE:
                  {
                      if (!rmundeploymentRunner
                          .uninstallSource(STATE_TO_DATAMART_SOURCE))
                      {
                    	  msg = Messages.getString("CWMRM9235E"); //$NON-NLS-N$
                          System.out.println(msg);
                          rmundeploymentRunner.writeToLog(msg, true);
                          System.exit(1);
                      }
                  }
                  break;
            }
            
            // Closes every cached connection. Only records with a fourth element hold one, and
            // connectTo adds that element only after a connection was obtained.
            for (Iterator connIter = rmundeploymentRunner.getDbInfoList().values().iterator(); 
                connIter.hasNext();)
            {
                List records = (List) connIter.next();
                if (records.size() > 3)
                {
                    Connection con = (Connection) records.get(3);
                    if (con != null)
                        con.close();
                }                
            }
            
        } catch (SQLException e)
        {
            // Any SQLException that escapes a phase or the close loop is printed and logged, and
            // the process exits with 2.
            System.out.println(e.getMessage());
            rmundeploymentRunner.writeToLog(e.getMessage(), true);

        	msg = Messages.getString("CWMRM9237I"); //$NON-NLS-N$
            System.out.println(msg);
            rmundeploymentRunner.writeToLog(msg, true);
            System.exit(2);
        }

        System.exit(0);
    }

    /**
     * Locates the working directory for the given service type.
     *  
     * Determines if the State_to_Datamart/<target|source> directory is created
     * under the temp directory of the runner.  If it doesn't exist, it will
     * create it.  It will then return this File object. 
     * 
     * @param service an int signifying the service that getWorkingDirectory is 
     * looking for.
     * @return the File object representing the service working directory.
     */
    public File getWorkingDirectoryForDMS(int service)
    {
        File dmtDir = null;
        // Builds tempDir/State_to_Datamart/target or tempDir/State_to_Datamart/source, creating
        // each level on demand; any other code uses tempDir itself. Each call also makes sure a
        // setuplog folder exists inside the result, so callers can call this for every script
        // without checking first.
        switch (service)
        {
          case STATE_TO_DATAMART_TARGET:
              dmtDir = createDir(createDir(tempDir,
                  "State_to_Datamart"), "target"); //$NON-NLS-N$
              break;
          case STATE_TO_DATAMART_SOURCE:
              dmtDir = createDir(createDir(tempDir,
                  "State_to_Datamart"), "source"); //$NON-NLS-N$
              break;
          default:
            dmtDir = tempDir;
            break;
        }
        
        // Create a setuplog directory:
        if (dmtDir != null)
        {
            createDir(dmtDir, "setuplog"); //$NON-NLS-N$
        }

        return dmtDir;
    }

    /**
     * getModelName - Returns the model name passed in.
     * 
     * @return Returns the modelName.
     */
    public String getModelName()
    {
        return modelName;
    }

    /**
     * setModelName - Sets the model name passed in.
     * 
     * @param modelName
     *            The modelName to set.
     */
    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    /**
     * getSession - Returns the session passed in.
     * 
     * @return Returns the session.
     */
    public int getSession()
    {
        return session;
    }

    /**
     * setSession - Sets the session passed in.
     * 
     * @param session
     *            The session to set.
     */
    public void setSession(int session)
    {
        this.session = session;
    }

    /**
     * getDbInfoList - Returns the dbInfoList. HashMap where values are List of
     * Strings in following format:
     * <p>
     * <p>
     * Index: <br>
     * 0:Database name<br>
     * 1:User name entered by the user in case JDBC is used, and null otherwise.<br>
     * 2:Password entered by the user in case JDBC is used or null otherwise.<br>
     * 3:Connection if one was created.<br>
     * 
     * @return Returns the dbInfoList HashMap.
     */
    public HashMap getDbInfoList()
    {
        // Returned by reference, so main's close loop works on the live cache.
        return dbInfoList;
    }

    /**
     * getLogFile - Returns the logFile.
     * 
     * @return - File
     */
    public File getLogFile()
    {
        return logFile;
    }

    /**
     * getLogBuffer - Returns the logBuffer.
     * 
     * @return - StringBuffer
     */
    public StringBuffer getLogBuffer()
    {
        return logBuffer;
    }

    /**
     * processResultSetFromMetadata - Returns the rows of the metadata table,
     * RMMETADATA, as a List of HashMaps keyed by column name (MC_NAME,
     * TGT_TAB_NAME, TGT_RM_APP_SVR_NAME, TGT_RM_APP_SS_NAME,
     * TGT_RM_APP_STG_TAB_NAME, TGT_RM_SPETL_NAME, SRC_TAB_NAME,
     * SRC_RM_CAP_SVR_NAME, SRC_RM_CAP_STG_TAB_NAME, SRC_RM_PRUNE_TRG_NAME,
     * TGT_RM_APP_PRUNE_SP_NAME, SERVICE_NAME).
     * 
     * @return List
     */
    public List processResultSetFromMetadata(ResultSet rs) throws SQLException
    {
        // Each listed column must be non-null, because each value is trimmed without a check and a
        // null ends the method with a NullPointerException. Rows keep result-set order, the cursor
        // is left past the last row, and an empty result gives an empty list, never null.
        List results = new Vector();
        while (rs.next())
        {
            HashMap result = new HashMap();

            result.put("MC_NAME", rs.getString("MC_NAME").trim());
            result.put("TGT_TAB_NAME", rs.getString("TGT_TAB_NAME").trim());
            result.put("TGT_RM_APP_SVR_NAME", rs.getString("TGT_RM_APP_SVR_NAME").trim());
            result.put("TGT_RM_APP_SS_NAME", rs.getString("TGT_RM_APP_SS_NAME").trim());
            result.put("TGT_RM_APP_STG_TAB_NAME", rs.getString("TGT_RM_APP_STG_TAB_NAME").trim());
            result.put("TGT_RM_SPETL_NAME", rs.getString("TGT_RM_SPETL_NAME").trim());
            result.put("SRC_TAB_NAME", rs.getString("SRC_TAB_NAME").trim());
            result.put("SRC_RM_CAP_SVR_NAME", rs.getString("SRC_RM_CAP_SVR_NAME").trim());
            result.put("SRC_RM_CAP_STG_TAB_NAME", rs.getString("SRC_RM_CAP_STG_TAB_NAME").trim());
            result.put("SRC_RM_PRUNE_TRG_NAME", rs.getString("SRC_RM_PRUNE_TRG_NAME").trim());
            result.put("TGT_RM_APP_PRUNE_SP_NAME", rs.getString("TGT_RM_APP_PRUNE_SP_NAME").trim());
            result.put("SERVICE_NAME", rs.getString("SERVICE_NAME").trim());

            results.add(result);
        }

        return results;
    }

    /**
     * prepareForModel - Prepares the passed in sql, binding the model name to
     * the first parameter and the passed in service name to the second.
     * 
     * @return PreparedStatement
     */
    private PreparedStatement prepareForModel(Connection connection,
        String sql, String serviceName) throws SQLException
    {
        // The caller owns the returned statement and must close it. The SQL must have exactly two
        // placeholders in the order OM_NAME, then SERVICE_NAME; the model name comes from the
        // field.
        PreparedStatement stmt = connection.prepareStatement(sql);
        stmt.setString(1, modelName);
        stmt.setString(2, serviceName);
        return stmt;
    }

    /**
     * executeUpdateForModel - Executes the passed in update sql with the model
     * name and the passed in service name bound to its parameters.
     * 
     * @return int
     */
    private int executeUpdateForModel(Connection connection, String sql,
        String serviceName) throws SQLException
    {
        // Returns the affected row count and closes the statement whether the update succeeds or
        // throws.
        PreparedStatement stmt = prepareForModel(connection, sql, serviceName);
        try
        {
            return stmt.executeUpdate();
        } finally
        {
            stmt.close();
        }
    }
    
    /** -------------------------------------------------------------------- */
    /** -- UNINSTALL ROUTINES ---------------------------------------------- */
    /** -------------------------------------------------------------------- */

    /**
     * uninstallTarget - Uninstalls the passed in service on the target.
     * 
     * @param chosenService
     *            - int
     */
    protected boolean uninstallTarget(int chosenService) throws SQLException  
    {
        // Runs the target phase. It connects to the datamart and the state database and reads this
        // model's metadata from the datamart. It runs uninstallTargetSQL, then drops statement
        // registrations, set members and sets through asnclp, deletes the model's metadata rows,
        // and drops the apply control tables once no metadata rows remain. It returns false when a
        // connection is abandoned or the user declines to continue.
        String starmpLine = "***********************************";
        String promptMsg = starmpLine + NL
            + Messages.getFormattedString("CWMRM9249I",
                new String[] {getDBStringUsingDMS(chosenService, false, true)});
        System.out.println(promptMsg);
        writeToLog(promptMsg, true);
        Connection dbConnection = null;

        // Make sure we're able to connect to the target (Datamart) DB:
        while (dbConnection == null)
        {
            // connectTo returns null on a blank database name, which keeps this loop prompting. An
            // SQLException asks whether to retry: Enter or y retries, and any other answer leaves
            // the connection null.
            try
            {
                dbConnection = connectTo(
                    chosenService, false);
            } catch (SQLException e)
            {
                System.out.println(e.getMessage());

                promptMsg = Messages.getString("CWMRM9238E");
                System.out.print(promptMsg);
                String answer = readKeyboardInput();
                if (answer == null || answer.trim().length() == 0
                    || answer.trim().equalsIgnoreCase("y"))
                    continue;
                else
                    break;
            }
        }
        if (dbConnection == null)
        {
            return false;
        }
        
        // Make sure we're able to connect to the State DB:
        Connection dbStageConnection = null;
        while (dbStageConnection == null)
        {
            try
            {
                // Connecting here caches the state database record in dbInfoList. The script
                // builders read it for SourceDatabaseConfiguration, and a following
                // uninstallSource reuses it without prompting.
                dbStageConnection = connectTo(
                    chosenService, true);
            } catch (SQLException e)
            {
                System.out.println(e.getMessage());

                promptMsg = Messages.getString("CWMRM9238E");
                System.out.print(promptMsg);
                String answer = readKeyboardInput();
                if (answer == null || answer.trim().length() == 0
                    || answer.trim().equalsIgnoreCase("y"))
                    continue;
                else
                    break;
            }
        }
        if (dbStageConnection == null)
        {
            return false;
        }

        // Get metadata:
        String sMetadataQuery = "SELECT * FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND "
            + "      SERVICE_NAME=?";

        // Scrollable statement, reused later for the all-models check, where first() must be able
        // to move the cursor back; removeStatementRegis also takes the datamart connection from
        // it.
        Statement stmtMetadata = dbConnection.createStatement(
            ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        PreparedStatement pstmtMetadata = dbConnection.prepareStatement(
            sMetadataQuery, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        pstmtMetadata.setString(1, modelName);
        pstmtMetadata.setString(2, getServiceNameUsingServiceInt(chosenService));
        ResultSet rsMetadata = pstmtMetadata.executeQuery();

        // processResultSetFromMetadata never returns null, so only the empty case reaches the
        // prompt; continuing past it returns true without running any drop step.
        List metadata = processResultSetFromMetadata(rsMetadata);
        if (metadata == null || metadata.isEmpty())
        {
            promptMsg = Messages.getFormattedString(
            "CWMRM9250I", //$NON-NLS-N$
            new String[]
                { getServiceNameUsingServiceInt(chosenService) });
            if (!handleErrorFromUser(promptMsg, chosenService)) {
                    return false;
            }
        }
        else
        {       
            target:
            {
                boolean goSql = true;
                try
                {
                    // If uninstallTargetSQL throws and the user continues, goSql stays true and
                    // the asnclp steps still run. A false return means the user already declined
                    // inside it.
                    goSql = uninstallTargetSQL(chosenService, 
                            dbConnection);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                }
                if (!goSql)
                {
                    return false;
                }
              
                // The asnclp steps report failure by returning false rather than throwing. null is
                // passed because the details were already printed during the step, so
                // handleErrorFromUser only sets the target flag and prompts.
                if (!removeStatementRegis(chosenService, stmtMetadata, metadata))
                {
                    if (!handleErrorFromUser(null, chosenService)) {
                        return false;
                    }
                }
                
                if (!removeApplySSMember(chosenService, stmtMetadata, metadata))
                {
                    if (!handleErrorFromUser(null, chosenService)) {
                        return false;
                    }
                }
                
                if (!removeApplySS(chosenService, stmtMetadata, metadata))
                {
                    if (!handleErrorFromUser(null, chosenService)) {
                        return false;
                    }
                }
                
                // Don't remove the metadata rows if there was an error in the target.
                // Ask user if s/he wants to remove:
                boolean removeOkay = true;
                // Any earlier decision to continue after an error leaves the flag set, so the user
                // confirms once more before the model's metadata rows are deleted; Enter or y
                // deletes them.
                if (rmundeploymentRunner.isErrorOccuredInTarget())
                {
                	promptMsg = Messages.getString("CWMRM9240E"); //$NON-NLS-N$
                    System.out.print(promptMsg);
                    String answer = readKeyboardInput();
                    if (answer == null || answer.trim().length() == 0
                        || answer.trim().equalsIgnoreCase("y"))
                        removeOkay = true;
                    else
                        removeOkay = false;
                }
                if (removeOkay)
                {
                    String sMetadataDeleteOmName = "DELETE FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
                        + " AND"
                        + "      SERVICE_NAME=?";

                    System.out.println(sMetadataDeleteOmName);
                    writeToLog(sMetadataDeleteOmName, true);                    
                    
                    try
                    {
                        // This runs after uninstallTargetSQL, whose subqueries find table and
                        // procedure names in these same rows.
                        executeUpdateForModel(dbConnection, sMetadataDeleteOmName,
                            getServiceNameUsingServiceInt(chosenService));
                    } catch (SQLException e)
                    {
                        if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                            return false;
                        }
                    }
                    // The message is only logged here, not printed, and it is logged even when the
                    // delete failed and the user chose to continue.
                    promptMsg = Messages.getString("CWMRM9241I");
                    writeToLog(promptMsg, true);                    
                }
                
                // Check to see if the metadata is empty or not:
                boolean removeTables = false;
                // Reads the rows of every model, not just this one, to learn whether anything is
                // left in RMMETADATA.
                String sTable = "SELECT OM_NAME FROM WBIRMADM.RMMETADATA";
                try
                {
                    rsMetadata = stmtMetadata.executeQuery(sTable);
                    removeTables = true;
                } catch (SQLException e)
                {
                	promptMsg = Messages.getString("CWMRM9239E"); //$NON-NLS-N$
                    System.out.println(promptMsg);
                    writeToLog(promptMsg, true);                    
                    
                    removeTables = false;
                    rmundeploymentRunner.setErrorOccuredInTarget(true);
                }
                
                // Remove the apply control tables once no model is left:
                if (removeTables && !rsMetadata.first())
                {
                    if (!removeApplyControlTables(chosenService))
                    {
                        if (!handleErrorFromUser(null, chosenService)) {
                            return false;
                        }
                    }
                }
                rsMetadata.close();
            }

            pstmtMetadata.close();
            stmtMetadata.close();
        }
 
        return true;
    }
  
    /**
     * uninstallSource - Uninstalls the passed in service on the source.
     * 
     * @param chosenService
     *            - int
     */
    protected boolean uninstallSource(int chosenService) throws SQLException 
    {
        // Runs the source phase against the state database. It reads the model's metadata there
        // and runs uninstallSourceSQL. It then drops capture registrations and capture control
        // tables through asnclp, and deletes the metadata rows, asking first if a source error was
        // flagged. Returns false when the connection is abandoned or the user declines to
        // continue.
        String starmpLine = "***********************************";
        String promptMsg = NL + NL + starmpLine + NL
            + Messages.getFormattedString("CWMRM9251I",
                new String[] {getDBStringUsingDMS(chosenService, false, true)});
        System.out.println(promptMsg);
        writeToLog(promptMsg, true); 
        Connection dbConnection = null;

        // Make sure we're able to connect to the source (State) DB:
        while (dbConnection == null)
        {
            try
            {
                // In an all-phases run, uninstallTarget already cached the state connection, so
                // this call returns it without prompting.
                dbConnection = connectTo(
                    chosenService, false);
            } catch (SQLException e)
            {
                System.out.println(e.getMessage());

                promptMsg = Messages.getString("CWMRM9238E");
                System.out.print(promptMsg);
                String answer = readKeyboardInput();
                if (answer == null || answer.trim().length() == 0
                    || answer.trim().equalsIgnoreCase("y"))
                    continue;
                else
                    break;
            }
        }
        if (dbConnection == null)
        {
            return false;
        }

        // Get metadata:
        String sMetadataQuery = "SELECT * FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND "
            + "      SERVICE_NAME=?";

        PreparedStatement stmtMetadata = dbConnection.prepareStatement(
            sMetadataQuery, ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        stmtMetadata.setString(1, modelName);
        stmtMetadata.setString(2, getServiceNameUsingServiceInt(chosenService));
        ResultSet rsMetadata = stmtMetadata.executeQuery();

        List metadata = processResultSetFromMetadata(rsMetadata);
        // As in the target phase, an empty metadata set prompts, and continuing returns true
        // without dropping anything.
        if (metadata == null || metadata.isEmpty())
        {
            promptMsg = Messages.getFormattedString(
            "CWMRM9252I", //$NON-NLS-N$
            new String[]
                { getServiceNameUsingServiceInt(chosenService) });
            if (!handleErrorFromUser(promptMsg, chosenService)) {
                    return false;
            }
        }
        else
        {       
            source:
            {        
                boolean goSql = true;
                try
                {
                    // If uninstallSourceSQL throws and the user continues, goSql stays true and
                    // the asnclp steps still run.
                    goSql = uninstallSourceSQL(chosenService, 
                            dbConnection);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                }
                if (!goSql)
                {
                    return false;
                }

                // Registrations are removed per source table and capture schema first, then
                // control tables per capture schema.
                if (!removeCaptureCDRegis(chosenService, metadata))
                {
                    if (!handleErrorFromUser(null, chosenService)) {
                        return false;
                    }
                }
                
                if (!removeCaptureCtrlTables(chosenService, metadata))
                {
                    if (!handleErrorFromUser(null, chosenService))
                    {
                        return false;
                    }
                }
                
                // Don't remove the metadata rows if there was an error in the source.
                // Ask user if s/he wants to remove:
                boolean removeOkay = true;
                // Only the source flag is checked, so a target error from an earlier phase in the
                // same run does not trigger this prompt.
                if (rmundeploymentRunner.isErrorOccuredInSource())
                {
                    promptMsg = Messages.getString("CWMRM9240E");
                    System.out.print(promptMsg);
                    String answer = readKeyboardInput();
                    if (answer == null || answer.trim().length() == 0
                        || answer.trim().equalsIgnoreCase("y"))
                        removeOkay = true;
                    else
                        removeOkay = false;
                }
                if (removeOkay)
                {
                    String sMetadataDeleteOmName = "DELETE FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
                        + " AND"
                        + "      SERVICE_NAME=?";

                    System.out.println(sMetadataDeleteOmName);
                    writeToLog(sMetadataDeleteOmName, true);                    
                    
                    try
                    {
                        // As on the target side, the delete follows the SQL step whose lookups
                        // read these rows.
                        executeUpdateForModel(dbConnection, sMetadataDeleteOmName,
                            getServiceNameUsingServiceInt(chosenService));
                    } catch (SQLException e)
                    {
                        if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                            return false;
                        }
                    }
                    promptMsg = Messages.getString("CWMRM9241I");
                    writeToLog(promptMsg, true);                    
                }
            }      
                
            rsMetadata.close();
            stmtMetadata.close();
        }
        
        return true;
    }
    
    /**
     * uninstallTargetSQL - Uninstall service from the Target in SQL.
     * 
     * @param chosenService - int
     * @param monitorDBConnection - Connection
     */
    protected boolean uninstallTargetSQL(int chosenService, 
        Connection monitorDBConnection) throws SQLException 
    {        
        // Runs the JDBC part of the target phase on the datamart connection. It deletes the
        // prune-control rows for staging tables, drops the prune procedures, and deletes the
        // control and prune-control rows for target tables. It then drops the ETL procedures and
        // each row's error, work and backup tables and backup trigger, and commits. Each lookup
        // reads this model's RMMETADATA rows, so the caller deletes them afterwards. Declining
        // after an error returns false without committing; continuing moves on to the next
        // statement.
        String sql = null;

        Statement stmtMonitorDB = monitorDBConnection.createStatement();
        String serviceName = getServiceNameUsingServiceInt(chosenService);
        String promptMsg;
           
        sql = "DELETE FROM WBIRMADM.RMPRUNECTRL WHERE TABLE_NAME IN (SELECT DISTINCT TGT_RM_APP_STG_TAB_NAME "
            + "FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND"
            + "      SERVICE_NAME=?)";
         
        System.out.println(sql);
        writeToLog(sql, true);         
        
        try
        {
            executeUpdateForModel(monitorDBConnection, sql, serviceName);
        } catch (SQLException e)
        {
            if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                    return false;
            }
        }
        promptMsg = Messages.getString("CWMRM9241I");
        System.out.println(promptMsg);
        writeToLog(promptMsg, true);
        
        // Get the TGT_RM_APP_PRUNE_SP_NAME's to drop the prune procedures:
        sql = "SELECT DISTINCT TGT_RM_APP_PRUNE_SP_NAME FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND"
            + "      SERVICE_NAME=?";
        PreparedStatement stmtPruneProcedures = prepareForModel(monitorDBConnection, sql, serviceName);
        ResultSet rsApefPruneProcedureConfig = stmtPruneProcedures.executeQuery();
        
        // Kept separate from stmtPruneProcedures, whose result set is still being read, because
        // running a DROP on that statement would close its cursor.
        Statement stmtStageDB = monitorDBConnection.createStatement();
        
        while (rsApefPruneProcedureConfig.next())
        {
            String dropQuery = rsApefPruneProcedureConfig.getString("TGT_RM_APP_PRUNE_SP_NAME");
            // The stored name is used as read, without trimming, so a value P1 gives DROP
            // PROCEDURE P1.
            dropQuery = "DROP PROCEDURE " + dropQuery;

            System.out.println(dropQuery);
            writeToLog(dropQuery, true);            
            
            try
            {
                stmtStageDB.executeUpdate(dropQuery);
            } catch (SQLException e)
            {
                if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                }
                // After an error the user chose to skip, continue avoids printing the success
                // message for that procedure.
                continue;
            }
            promptMsg = Messages.getString("CWMRM9241I");
            System.out.println(promptMsg);
            writeToLog(promptMsg, true);
        }
        
        sql = "DELETE FROM WBIRMADM.RMCONTROL WHERE TARGETTABLE IN (SELECT DISTINCT TGT_TAB_NAME " 
                  + "FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?" 
                  + " AND" 
                  + "      SERVICE_NAME=?)";

        System.out.println(sql);
        writeToLog(sql, true);         
        
        try
        {
            executeUpdateForModel(monitorDBConnection, sql, serviceName);
        } catch (SQLException e)
        {
            if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                    return false;
            }
        }
        promptMsg = Messages.getString("CWMRM9241I");
        System.out.println(promptMsg);
        writeToLog(promptMsg, true);
        
        sql = "DELETE FROM WBIRMADM.RMPRUNECTRL WHERE TABLE_NAME IN (SELECT DISTINCT TGT_TAB_NAME " 
            + "FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?" 
            + " AND" 
            + "      SERVICE_NAME=?)";

        System.out.println(sql);
        writeToLog(sql, true);         
        
        try
        {
            executeUpdateForModel(monitorDBConnection, sql, serviceName);
        } catch (SQLException e)
        {
            if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                return false;
            }
        }
        promptMsg = Messages.getString("CWMRM9241I");
        System.out.println(promptMsg);
        writeToLog(promptMsg, true);
        
        sql = "SELECT DISTINCT TGT_RM_SPETL_NAME FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND"
            + "      SERVICE_NAME=?";
        PreparedStatement stmtEtlProcedures = prepareForModel(monitorDBConnection, sql, serviceName);
        ResultSet rsApefEtlSqlProcedureConfig = stmtEtlProcedures.executeQuery();
        
        while (rsApefEtlSqlProcedureConfig.next())
        {
            String dropQuery = rsApefEtlSqlProcedureConfig.getString("TGT_RM_SPETL_NAME");
            dropQuery = "DROP PROCEDURE " + dropQuery;

            System.out.println(dropQuery);
            writeToLog(dropQuery, true);            
            
            try
            {
                stmtStageDB.executeUpdate(dropQuery);
            } catch (SQLException e)
            {
                if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                    return false;
                }
                continue;
            }
            promptMsg = Messages.getString("CWMRM9241I");
            System.out.println(promptMsg);
            writeToLog(promptMsg, true);
        }
        
        // Drop the error, work and backup tables and the backup trigger:
        sql = "SELECT TGT_RM_SPETL_NAME, TGT_RM_APP_ERR_TAB_NAME, TGT_RM_APP_TMP_TAB_NAME, " +
        		"TGT_RM_APP_STG_TAB_NAME || '_b' AS BACKUP_TABLE_1, " +
        		"TGT_RM_APP_STG_TAB_NAME || '_b_M' AS BACKUP_TABLE_2, "+ 
        		"TGT_RM_APP_STG_TAB_NAME || '_trigger' AS BACKUP_TRIGGER "+ 
        		"FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND" 
            + "      SERVICE_NAME=?";
        // The SELECT derives backup object names from the staging table name, so staging table S1
        // gives S1_b, S1_b_M and S1_trigger. processResultSet reads exactly these column aliases.
        PreparedStatement stmtMetadataTables = null;
        try
        {
            stmtMetadataTables = prepareForModel(monitorDBConnection, sql, serviceName);
            rsApefEtlSqlProcedureConfig = stmtMetadataTables.executeQuery();
        } catch (SQLException e)
        {
            if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                return false;
            }
        }    
        
        Iterator rows = processResultSet(rsApefEtlSqlProcedureConfig).iterator();

        // One list per object kind records the names already handled, so a table or trigger shared
        // by several metadata rows is dropped only once, whether or not its drop succeeded.
        List prunedErrTableNames = new Vector(); 
        List prunedWorkTableNames = new Vector(); 
        List prunedBackupTables_1 = new Vector(); 
        List prunedBackupTables_2 = new Vector(); 
        List prunedTriggers = new Vector(); 
        while (rows.hasNext()) 
        {
            HashMap row = (HashMap) rows.next();
            String errTableName = (String) row.get("TGT_RM_APP_ERR_TAB_NAME");
            String workTableName = (String) row.get("TGT_RM_APP_TMP_TAB_NAME");
            String backup1TableName = (String) row.get("BACKUP_TABLE_1");
            String backup2TableName = (String) row.get("BACKUP_TABLE_2");
            String triggerName = (String) row.get("BACKUP_TRIGGER");
            boolean dropOkay = false;
            
            dropOkay = true;
            if (!prunedErrTableNames.contains(errTableName))
            {
                String dropErrTable = "DROP TABLE " + errTableName;
                System.out.println(dropErrTable);
                writeToLog(dropErrTable, true);                            
                try
                {
                    stmtStageDB.executeUpdate(dropErrTable);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                    dropOkay = false;
                }
                if (dropOkay)
                {
                    // promptMsg still holds the CWMRM9241I text set earlier, so this prints the
                    // same success message as the other steps.
                    System.out.println(promptMsg);
                    writeToLog(promptMsg, true);
                }
                prunedErrTableNames.add(errTableName);
            }              
            
            dropOkay = true;
            if (!prunedWorkTableNames.contains(workTableName))
            {
                String dropWorkTable = "DROP TABLE " + workTableName;
                System.out.println(dropWorkTable);
                writeToLog(dropWorkTable, true);            
                try
                {
                    stmtStageDB.executeUpdate(dropWorkTable);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                    dropOkay = false;
                }
                if (dropOkay)
                {
                    System.out.println(promptMsg);
                    writeToLog(promptMsg, true);                            
                }
                prunedWorkTableNames.add(workTableName);
            }                

            dropOkay = true;
            if (!prunedBackupTables_1.contains(backup1TableName))
            {
                String dropBackupTable = "DROP TABLE " + backup1TableName;
                System.out.println(dropBackupTable);
                writeToLog(dropBackupTable, true);            
                try
                {
                    stmtStageDB.executeUpdate(dropBackupTable);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                    dropOkay = false;
                }
                if (dropOkay)
                {
                	System.out.println(promptMsg);
                    writeToLog(promptMsg, true);                              
                }
                prunedBackupTables_1.add(backup1TableName);
            }                

            dropOkay = true;
            if (!prunedBackupTables_2.contains(backup2TableName))
            {
                String dropBackupTable = "DROP TABLE " + backup2TableName;
                System.out.println(dropBackupTable);
                writeToLog(dropBackupTable, true);                            
                try
                {
                    stmtStageDB.executeUpdate(dropBackupTable);
                } catch (SQLException e)
                {
                    if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                    }
                    dropOkay = false;
                }
                if (dropOkay)
                {
                    System.out.println(promptMsg);
                    writeToLog(promptMsg, true);
                }
                prunedBackupTables_2.add(backup2TableName);
            }
            
            dropOkay = true;
            if (!prunedTriggers.contains(triggerName))
            {
                String dropTrigger = "DROP TRIGGER " + triggerName;
                System.out.println(dropTrigger);
                writeToLog(dropTrigger, true);                            
                try
                {
                    stmtStageDB.executeUpdate(dropTrigger);
                } catch (SQLException e)
                {
                    // Unlike the table drops, a failed trigger drop is only printed and logged; it
                    // neither prompts nor sets the target error flag.
                    System.out.println(e.getMessage());
                    writeToLog(e.getMessage(), true);
                    dropOkay = false;
                }
                if (dropOkay)
                {
                    promptMsg = Messages.getString("CWMRM9241I");
                    System.out.println(promptMsg);
                    writeToLog(promptMsg, true);                            
                }
                prunedTriggers.add(triggerName);
            }
        }  
        
        rsApefEtlSqlProcedureConfig.close();
        if (stmtMetadataTables != null)
        {
            stmtMetadataTables.close();
        }
        stmtEtlProcedures.close();
        stmtPruneProcedures.close();
        stmtMonitorDB.close();
        stmtStageDB.close();

        // Commits all deletes and drops made on this connection. It is reached only when the user
        // declined no error.
        monitorDBConnection.commit();
        
        return true;
    }
    
    /**
     * uninstallSourceSQL - Uninstall service from the Source in SQL.
     * 
     * @param chosenService - int
     * @param captureDBConnection - Connection
     */
    protected boolean uninstallSourceSQL(int chosenService,
    		Connection captureDBConnection) throws SQLException 
    {
        // Source-side JDBC step on the state connection. It deletes the prune-control rows for the
        // model's source tables, drops each prune trigger named in the metadata, and then commits.
        // Its lookups read RMMETADATA, so the caller deletes the model's rows only afterwards.
        String sql = null;
        String promptMsg;
        
        Statement stmtCaptureDB = captureDBConnection.createStatement();
        String serviceName = getServiceNameUsingServiceInt(chosenService);
        
        sql = "DELETE FROM WBIRMADM.RMPRUNECTRL WHERE TABLE_NAME IN (SELECT DISTINCT SRC_TAB_NAME " 
                 + "FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?" 
                 + " AND" 
                 + "      SERVICE_NAME=?)";

        System.out.println(sql);
        writeToLog(sql, true);         
        
        try
        {
            executeUpdateForModel(captureDBConnection, sql, serviceName);
        } catch (SQLException e)
        {
            if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                    return false;
            }
        }
        promptMsg = Messages.getString("CWMRM9241I");
        System.out.println(promptMsg);
        writeToLog(promptMsg, true);
        
        // Get the SRC_RM_PRUNE_TRG_NAME's to drop the prune triggers:
        sql = "SELECT DISTINCT SRC_RM_PRUNE_TRG_NAME FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"
            + " AND"
            + "      SERVICE_NAME=?";
        PreparedStatement stmtPruneTriggers = prepareForModel(captureDBConnection, sql, serviceName);
        ResultSet rsApefPruneProcedureConfig = stmtPruneTriggers.executeQuery();
        // A separate statement runs the DROPs while the trigger-name cursor stays open on
        // stmtPruneTriggers.
        Statement stmtStageDB = captureDBConnection.createStatement();
        while (rsApefPruneProcedureConfig.next())
        {
            String dropQuery = rsApefPruneProcedureConfig.getString("SRC_RM_PRUNE_TRG_NAME");
            dropQuery = "DROP TRIGGER " + dropQuery;

            System.out.println(dropQuery);
            writeToLog(dropQuery, true);            
            
            try
            {
                stmtStageDB.executeUpdate(dropQuery);
            } catch (SQLException e)
            {
                if (!handleErrorFromUser(e.getMessage(), chosenService)) {
                        return false;
                }
                // Skips the success message for a trigger whose drop failed but which the user
                // chose to pass over.
                continue;
            }
            promptMsg = Messages.getString("CWMRM9241I");
            System.out.println(promptMsg);
            writeToLog(promptMsg, true);
        }

        rsApefPruneProcedureConfig.close();      
        stmtPruneTriggers.close();
        stmtCaptureDB.close();
        stmtStageDB.close();
        
        captureDBConnection.commit();
        
        return true;
    }
    
    /** -------------------------------------------------------------------- */
    /** -- END UNINSTALL ROUTINES ------------------------------------------ */
    /** -------------------------------------------------------------------- */

    /**
     * processResultSet - Processes the ResultSet into a List containing rows
     * in the form of a HashMap.
     * 
     * @param rsApefConfig
     * @return List
     */
    protected List processResultSet(ResultSet rsApefConfig)
        throws SQLException
    {
        // Reads only the six columns produced by the backup-table SELECT in uninstallTargetSQL and
        // trims each; a null in any of them throws NullPointerException.
        List res = new Vector();

        while (rsApefConfig.next())
        {
            HashMap row = new HashMap();

            row.put("TGT_RM_SPETL_NAME",
                rsApefConfig.getString("TGT_RM_SPETL_NAME").trim());
            row.put("TGT_RM_APP_ERR_TAB_NAME",
                rsApefConfig.getString("TGT_RM_APP_ERR_TAB_NAME").trim());
            row.put("TGT_RM_APP_TMP_TAB_NAME",
                rsApefConfig.getString("TGT_RM_APP_TMP_TAB_NAME").trim());
            row.put("BACKUP_TABLE_1",
                rsApefConfig.getString("BACKUP_TABLE_1").trim());
            row.put("BACKUP_TABLE_2",
                    rsApefConfig.getString("BACKUP_TABLE_2").trim());
            row.put("BACKUP_TRIGGER",
                    rsApefConfig.getString("BACKUP_TRIGGER").trim());

            res.add(row);
        }

        return res;
    }
        
    /**
     * removeStatementRegis - Remove the statements registered.
     * 
     * @param chosenService - int
     * @param stmtMetadata - Statement
     * @param metadata - List
     */
    protected boolean removeStatementRegis(int chosenService,
        Statement stmtMetadata, List metadata) 
    {
        // For each metadata row, this looks up the statement numbers recorded for its apply
        // qualifier and set name in ASN.IBMSNAP_SUBS_STMTS. For each new key it writes a generated
        // drop script to DropStmtRegis_<key>.asncli and runs it. A failed asnclp run only clears
        // success, and processing goes on. A file write error, an IllegalArgumentException or an
        // SQLException returns false at once.
        List done = new Vector();
        boolean success = true;
        try
        {
            Iterator iterMetadata0 = metadata.iterator();
            
            // Find the set first, and break out after you found it:
            innerloop:
            {
                metadataloop:
                while (iterMetadata0.hasNext())
                {
                    HashMap metadata0 = (HashMap) iterMetadata0.next();

                    String qualifier = (String) metadata0.get("TGT_RM_APP_SVR_NAME");
                    String setName = (String) metadata0.get("TGT_RM_APP_SS_NAME");
             
                    // Runs on the datamart connection behind stmtMetadata; the finally below
                    // closes this statement and its result set even on an early return.
                    PreparedStatement stmtSubsStmts = stmtMetadata.getConnection().prepareStatement(
                        "SELECT DISTINCT STMT_NUMBER FROM ASN.IBMSNAP_SUBS_STMTS WHERE APPLY_QUAL=?"
                            + " AND "
                            + "      SET_NAME=?");
                    stmtSubsStmts.setString(1, qualifier);
                    stmtSubsStmts.setString(2, setName);
                    ResultSet rsSQL = stmtSubsStmts.executeQuery();
                    try
                    {
                     
                    setNameloop:
                    while (rsSQL.next()) 
                    {
                        String stmtNumber = rsSQL.getString("STMT_NUMBER");

                        // Qualifier Q1, set SET1 and statement 3 give the key Q1_SET1_3; the same
                        // key from another metadata row is skipped.
                        String id = qualifier + "_" + setName + "_" + stmtNumber;
                        if (done.contains(id))
                        {
                            continue setNameloop;
                        }
                        done.add(id);
                        
                        Properties dropStmtRegisProperties = new Properties();
                        dropStmtRegisProperties.put("Qualifier", qualifier);
                        Properties subsSetConfig = new Properties();
                        subsSetConfig.put("SetName", setName);
                        
                        Properties stmtNumberConfig = new Properties();
                        stmtNumberConfig.put("StatementNumber", stmtNumber);
                        
                        Properties sourceConfigInfo = new Properties();
                        // targetDB true picks the source database and false the target one, so for
                        // the target service these are the state and datamart databases. Both
                        // records must already be in dbInfoList, or get(0) on the missing record
                        // throws.
                        sourceConfigInfo.put("DatabaseName", 
                            ((List)dbInfoList.get(new Integer(
                                getDBUsingServiceInt(chosenService,
                                                    true)))).get(0));
                        Properties targetConfigInfo = new Properties();
                        targetConfigInfo.put("DatabaseName", 
                            ((List)dbInfoList.get(new Integer(
                                getDBUsingServiceInt(chosenService,
                                                    false)))).get(0));
        
                        RMUndeploymentProperties properties = new RMUndeploymentProperties(
                            chosenService);
                        properties.addModelObjectProperties("SourceDatabaseConfiguration",
                            sourceConfigInfo);
                        properties.addModelObjectProperties("TargetDatabaseConfiguration",
                            targetConfigInfo);
                        properties.addModelObjectProperties("SubscriptionSetConfiguration",
                            subsSetConfig);
                        properties.addModelObjectProperties("ApplyConfiguration",
                            dropStmtRegisProperties); // SvrConfig
                        properties.addModelObjectProperties("StatementNumberConfiguration",
                            stmtNumberConfig);

                        DropStatementRegistration creator = new DropStatementRegistration();
                        String dropStmtRegisSQL = creator.generate(properties);

                        File dropStmtRegisFile = new File(
                            getWorkingDirectoryForDMS(chosenService),
                            "DropStmtRegis_" + id + ".asncli"); //$NON-NLS-N$
                        try
                        {
                            writeToFile(dropStmtRegisFile, dropStmtRegisSQL);
                        } catch (IOException e)
                        {
                            System.out.println(e.getMessage());
                            writeToLog(e.getMessage(), true);
                            return false;
                        }
                        
                        try
                        {
                            if (!executeConversion(
                                dropStmtRegisFile))
                            {
                                success = false;
                            }
                        } catch (IllegalArgumentException e)
                        {
                            System.out.println(e.getMessage());
                            writeToLog(e.getMessage(), true);
                            return false;
                        } 
                    }
                    } finally
                    {
                        rsSQL.close();
                        stmtSubsStmts.close();
                    }
                } // metadataloop
            } // innerloop
        } catch (SQLException e)
        {
            System.out.println(e.getMessage());
            writeToLog(e.getMessage(), true);
            return false;
        }
        
        return success;
    }
    
    /**
     * removeApplySSMember - Remove the apply subscription set member.
     * 
     * @param chosenService - int
     * @param stmtMetadata - Statement
     * @param metadata - List
     */
    protected boolean removeApplySSMember(int chosenService,
        Statement stmtMetadata, List metadata) 
    {
        // Runs one asnclp drop per distinct combination of qualifier, set name, source table,
        // staging table and capture schema, with the staging table passed as CCDTableName. Errors
        // are handled as in removeStatementRegis: write or argument errors return false at once,
        // and a failed run only clears success.
        List done = new Vector();
        boolean success = true;
        Iterator iterMetadata0 = metadata.iterator();
        metadataloop:
        while (iterMetadata0.hasNext())
        {
            HashMap metadata0 = (HashMap) iterMetadata0.next();

            String qualifier = (String) metadata0.get("TGT_RM_APP_SVR_NAME");
            String setName = (String) metadata0.get("TGT_RM_APP_SS_NAME");
            String sourceTable = (String) metadata0.get("SRC_TAB_NAME");
            String targetTable = (String) metadata0.get("TGT_RM_APP_STG_TAB_NAME");
            String captureSchema = (String) metadata0.get("SRC_RM_CAP_SVR_NAME");

            // Q1, SET1, SRC, STG and CAP give Q1_SET1_SRC_STG_CAP, which also names the script
            // file.
            String id = qualifier + "_" + setName + "_" + sourceTable
                 + "_" + targetTable + "_" + captureSchema;
            
            if (done.contains(id))
            {
                continue metadataloop;
            }
            done.add(id);
            
            Properties dropApplySSMember = new Properties();
            dropApplySSMember.put("Qualifier", qualifier);
            Properties subsSetConfig = new Properties();
            subsSetConfig.put("SetName", setName);
            
            Properties tableConfig = new Properties();
            tableConfig.put("Name", sourceTable);
            tableConfig.put("CCDTableName", targetTable);
            
            Properties captureConfig = new Properties();
            captureConfig.put("SchemaName", captureSchema);
            
            Properties sourceConfigInfo = new Properties();
            sourceConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        true)))).get(0));
            Properties targetConfigInfo = new Properties();
            targetConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        false)))).get(0));

            RMUndeploymentProperties properties = new RMUndeploymentProperties(
                chosenService);
            properties.addModelObjectProperties("SourceDatabaseConfiguration",
                sourceConfigInfo);
            properties.addModelObjectProperties("TargetDatabaseConfiguration",
                targetConfigInfo);
            properties.addModelObjectProperties("SourceTableCCDConfiguration",
                tableConfig);
            properties.addModelObjectProperties("SubscriptionSetConfiguration",
                subsSetConfig);
            properties.addModelObjectProperties("ApplyConfiguration",
                dropApplySSMember); // SvrConfig
            properties.addModelObjectProperties("CaptureConfiguration",
                captureConfig);

            DropApplySSMember creator = new DropApplySSMember();
            String addApplySSMemberSQL = creator.generate(properties);

            File addApplySSMemberFile = new File(
                getWorkingDirectoryForDMS(chosenService),
                "DropApplySSMember_" + id + ".asncli"); //$NON-NLS-N$
            try
            {
                writeToFile(addApplySSMemberFile, addApplySSMemberSQL);
            } catch (IOException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            }
            
            boolean goDeploy = true;
            try
            {
                goDeploy = executeConversion(
                    addApplySSMemberFile);
            } catch (IllegalArgumentException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            } 
            if (!goDeploy)
            {
                success = false;
            }
        }

        return success;
    }
    
    /**
     * removeApplySS - Remove the apply subscription set.
     * 
     * @param chosenService - int
     * @param stmtMetadata - Statement
     * @param metadata - List
     */
    protected boolean removeApplySS(int chosenService,
        Statement stmtMetadata, List metadata) 
    {        
        // Runs one drop per distinct qualifier, set name and capture schema, so several members of
        // the same set lead to a single set removal.
        List done = new Vector();
        boolean success = true;
        Iterator iterMetadata0 = metadata.iterator();
        metadataloop:
        while (iterMetadata0.hasNext())
        {
            HashMap metadata0 = (HashMap) iterMetadata0.next();

            String qualifier = (String) metadata0.get("TGT_RM_APP_SVR_NAME");
            String setName = (String) metadata0.get("TGT_RM_APP_SS_NAME");
            String captureSchema = (String) metadata0.get("SRC_RM_CAP_SVR_NAME");
            
            // Q1, SET1 and CAP give Q1_SET1_CAP.
            String id = qualifier + "_" + setName + "_" + captureSchema;
            if (done.contains(id))
            {
                continue metadataloop;
            }
            done.add(id);

            Properties dropApplySS = new Properties();
            dropApplySS.put("Qualifier", qualifier);
            Properties subsSetConfig = new Properties();
            subsSetConfig.put("SetName", setName);

            Properties captureConfig = new Properties();
            captureConfig.put("SchemaName", captureSchema);
            
            Properties sourceConfigInfo = new Properties();
            sourceConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        true)))).get(0));
            Properties targetConfigInfo = new Properties();
            targetConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        false)))).get(0));

            RMUndeploymentProperties properties = new RMUndeploymentProperties(
                chosenService);
            properties.addModelObjectProperties("SourceDatabaseConfiguration",
                sourceConfigInfo);
            properties.addModelObjectProperties("TargetDatabaseConfiguration",
                targetConfigInfo);
            properties.addModelObjectProperties("SubscriptionSetConfiguration",
                subsSetConfig);
            properties.addModelObjectProperties("ApplyConfiguration",
                dropApplySS); // SvrConfig
            properties.addModelObjectProperties("CaptureConfiguration",
                captureConfig);

            DropApplySubscriptionSet creator = new DropApplySubscriptionSet();
            String dropApplySSSQL = creator.generate(properties);

            File dropApplySSFile = new File(
                getWorkingDirectoryForDMS(chosenService),
                "DropApplySS_" + id + ".asncli"); //$NON-NLS-N$
            try
            {
                writeToFile(dropApplySSFile, dropApplySSSQL);
            } catch (IOException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            }
            
            boolean goDeploy = true;
            try
            {
                goDeploy = executeConversion(
                    dropApplySSFile);
            } catch (IllegalArgumentException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            } 
            if (!goDeploy)
            {
                success = false;
            }
        }

        return success;
    }

    /**
     * removeApplyControlTables - Removes the Apply Control Tables.
     * 
     * @param chosenService - int
     */
    protected boolean removeApplyControlTables(int chosenService) 
    {
        // Generates and runs one script that names only the target database, which for the target
        // service is the datamart. Returns the asnclp outcome, or false when the script cannot be
        // written.
        DropApplyControlTables creator = new DropApplyControlTables();

        Properties targetConfigInfo = new Properties();
        targetConfigInfo.put("DatabaseName", 
            ((List)dbInfoList.get(new Integer(
                getDBUsingServiceInt(chosenService,
                                    false)))).get(0));
        
        RMUndeploymentProperties properties = new RMUndeploymentProperties(
            chosenService);
        properties.addModelObjectProperties("TargetDatabaseConfiguration",
            targetConfigInfo);
     
        String createControlTablesSQL = creator.generate(properties);

        File dsConfigFile = new File(getWorkingDirectoryForDMS(chosenService),
            "DropApplyCtrlTbls.asncli"); //$NON-NLS-N$
        try
        {
            writeToFile(dsConfigFile, createControlTablesSQL);
        } catch (IOException e)
        {
            System.out.println(e.getMessage());
            writeToLog(e.getMessage(), true);
            return false;
        }
        
        try
        {
            return executeConversion(dsConfigFile);
        } catch (IllegalArgumentException e)
        {
            System.out.println(e.getMessage());
            writeToLog(e.getMessage(), true);
            return false;
        } 
    }

    /**
     * removeCaptureCDRegis - Remove the Captured-Activity Table
     * Registration.
     * 
     * @param chosenService - int
     * @param metadata - List
     */
    protected boolean removeCaptureCDRegis(int chosenService, List metadata)
    {
        // Drops one registration per distinct pair of source table and capture schema. The
        // database is looked up with targetDB false, which for the source service is the state
        // database that uninstallSource connected.
        List done = new Vector();
        boolean success = true;
        Iterator iterMetadata0 = metadata.iterator();
        metadataloop:
        while (iterMetadata0.hasNext())
        {
            HashMap metadata0 = (HashMap) iterMetadata0.next();
            
            String registration = (String) metadata0.get("SRC_TAB_NAME");
            String captureSchema = (String) metadata0.get("SRC_RM_CAP_SVR_NAME");

            // Table SRC and schema CAP give the key SRC_CAP.
            String id = registration + "_" + captureSchema;
            if (done.contains(id))
            {
                continue metadataloop;
            }
            done.add(id);

            Properties dropCaptureRegis = new Properties();
            dropCaptureRegis.put("Registration", registration);
            
            Properties captureConfig = new Properties();
            captureConfig.put("SchemaName", captureSchema);
            
            Properties sourceConfigInfo = new Properties();
            sourceConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        false)))).get(0));

            RMUndeploymentProperties properties = new RMUndeploymentProperties(
                chosenService);
            properties.addModelObjectProperties("SourceDatabaseConfiguration",
                sourceConfigInfo);
            properties.addModelObjectProperties("RegistrationConfiguration",
                dropCaptureRegis);
            properties.addModelObjectProperties("CaptureConfiguration",
                captureConfig);

            DropCaptureCDRegis creator = new DropCaptureCDRegis();
            String dropCaptureRegisSQL = creator.generate(properties);

            File dropCaptureRegisFile = new File(
                getWorkingDirectoryForDMS(chosenService),
                "DropCaptureCDRegis_" + id + ".asncli"); //$NON-NLS-N$
            try
            {
                writeToFile(dropCaptureRegisFile, dropCaptureRegisSQL);
            } catch (IOException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            }
            
            boolean goDeploy = true;
            try
            {
                goDeploy = executeConversion(
                    dropCaptureRegisFile);
            } catch (IllegalArgumentException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            } 
            if (!goDeploy)
            {
                success = false;
            }
        }

        return success;
    }

    /**
     * removeCaptureCtrlTables - Removes the capture control tables from the 
     * Capture (Source) DB.
     * 
     * @param chosenService - int
     * @param metadata - List
     */
    protected boolean removeCaptureCtrlTables(int chosenService, List metadata)
    {
        // Drops the capture control tables once per distinct capture schema. Each pass rewrites
        // the same DropApplyCtrlTbls.asncli file in the source working directory and runs it
        // before the next schema overwrites it.
        List done = new Vector();
        boolean success = true;
        Iterator iterMetadata0 = metadata.iterator();
        metadataloop:
        while (iterMetadata0.hasNext())
        {
            HashMap metadata0 = (HashMap) iterMetadata0.next();
         
            String captureSchema = (String) metadata0.get("SRC_RM_CAP_SVR_NAME");
            
            String id = captureSchema;
            if (done.contains(id))
            {
                continue metadataloop;
            }
            done.add(id);
            
            DropCaptureCtrlTables creator = new DropCaptureCtrlTables();
    
            Properties sourceConfigInfo = new Properties();
            sourceConfigInfo.put("DatabaseName", 
                ((List)dbInfoList.get(new Integer(
                    getDBUsingServiceInt(chosenService,
                                        false)))).get(0));
            
            Properties captureConfig = new Properties();
            captureConfig.put("SchemaName", captureSchema);

            RMUndeploymentProperties properties = new RMUndeploymentProperties(
                chosenService);
            properties.addModelObjectProperties("SourceDatabaseConfiguration",
                sourceConfigInfo);
            properties.addModelObjectProperties("CaptureConfiguration",
                captureConfig);
         
            String dropControlTablesSQL = creator.generate(properties);
    
            File dsConfigFile = new File(getWorkingDirectoryForDMS(chosenService),
                "DropApplyCtrlTbls.asncli"); //$NON-NLS-N$
            try
            {
                writeToFile(dsConfigFile, dropControlTablesSQL);
            } catch (IOException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            }
            
            boolean goDeploy = true;
            try
            {
                goDeploy = executeConversion(dsConfigFile);
            } catch (IllegalArgumentException e)
            {
                System.out.println(e.getMessage());
                writeToLog(e.getMessage(), true);
                return false;
            } 
            if (!goDeploy)
            {
                success = false;
            }
        }
        
        return success;
    }

    /**
     * connectTo - Returns the connection for the passed in service and
     * database type.
     * 
     * @param chosenService
     *            - int
     * @param targetDB
     *            - boolean
     */
    protected Connection connectTo(int chosenService, boolean targetDB) 
        throws SQLException
    {
        // Returns the cached connection when a complete record exists for the database role.
        // Otherwise it prompts for the database name, the user and, only if a user was entered, a
        // hidden password, then connects and caches the four-element record. A blank database name
        // returns null, which the callers' loops treat as a retry. A failed getConnection throws
        // before anything is cached, so the next attempt prompts again.
        Connection connection = null;
        String database = null;

        // The target service with targetDB true and the source service with targetDB false both
        // map to STATE_DB, so the two phases share one state record.
        int db = getDBUsingServiceInt(chosenService, targetDB);
        List information = (List) dbInfoList.get(new Integer(db));

        if (information == null || information.size() < 4)
        {
            String promptMsg = Messages.getFormattedString(
            "CWMRM9253I", //$NON-NLS-N$
            new String[]
                { getDBStringUsingDMS(chosenService, targetDB, false) });
            System.out.print(promptMsg);
            database = readKeyboardInput();

            if (database == null || database.trim().length() == 0)
            {
            	promptMsg = Messages.getString("CWMRM9242E"); //$NON-NLS-N$
                System.out.println(promptMsg);
                return null;
            }
            
            promptMsg = Messages.getFormattedString(
            "CWMRM9254I", //$NON-NLS-N$
            new String[] { database });
            System.out.print(promptMsg);
            String username = readKeyboardInput();
            String password = null;
            // With no user name, getConnection receives a null user and a null password.
            if (username != null && username.length() > 0)
            {
                promptMsg = Messages.getString("CWMRM9243I"); //$NON-NLS-N$
                System.out.print(promptMsg);
                password = new GetPassword().getHiddenInput();
            }

            information = new Vector();
            information.add(0, database);
            information.add(1, username);
            information.add(2, password);
            
            connection = DriverManager.getConnection(DB2_JDBC_DRIVER_URL + database,
                username, password);

            if (connection == null)
            {
                return null;
            }
            
            // The connection is the fourth element, which the size check above and main's close
            // loop both rely on.
            information.add(3, connection);
            dbInfoList.put(new Integer(db), information);
        }
        else
        {
            connection = (Connection) information.get(3);
        }

        return connection;
    }

    /**
     * getDBUsingServiceInt - Returns the "DB" entry in the dbInfoList.
     * 
     * @param chosenService
     *            - int
     * @param targetDB
     *            - boolean
     * @return - int
     */
    protected int getDBUsingServiceInt(int chosenService, boolean targetDB)
    {
        // The flag picks a side of the service. For the target service, false means the datamart
        // and true the state database; for the source service, false means the state database and
        // true the datamart. Any other code falls back to STATE_DB.
        switch (chosenService)
        {
          case STATE_TO_DATAMART_TARGET:
              if (!targetDB)
              {
              	return DATAMART_DB;
              }
              else
              {
                return STATE_DB;
              }
          case STATE_TO_DATAMART_SOURCE:
              if (!targetDB)
              {
                return STATE_DB;
              }
              else
              {
                return DATAMART_DB;
              }
          default:
            return STATE_DB;
        }
    }

    /**
     * getDBStringUsingDMS - Returns the "DB" string value for use in screen output.
     * 
     * @param chosenService
     *            - int
     * @param targetDB
     *            - boolean
     * @param showStageDB
     *            - boolean
     * @return - String
     */
    protected String getDBStringUsingDMS(int chosenService, 
                                         boolean targetDB, 
                                         boolean showStageDB)
    {
        // Uses the same mapping as getDBUsingServiceInt, but labels the state side STATE when
        // showStageDB is true and MONITOR otherwise; connectTo passes false, so its state-side
        // prompts show MONITOR.
        switch (chosenService)
        {
          case STATE_TO_DATAMART_TARGET:
              if (!targetDB)
              {
                return DATAMART_DB_STRING;
              }
              else
              {
                if (showStageDB)
                {
                  return STATE_DB_STRING;
                }
                else
                {
                  return MONITOR_DB_STRING;
                }
              }
          case STATE_TO_DATAMART_SOURCE:
              if (!targetDB)
              {
                  if (showStageDB)
                  {
                    return STATE_DB_STRING;
                  }
                  else
                  {
                    return MONITOR_DB_STRING;
                  }
              }
              else
              {
                return DATAMART_DB_STRING;
              }
          default:
            return STATE_DB_STRING;
        }
    }
    
    /**
     * writeToFile - Writes to the passed in sql to the provided file.
     * 
     * @param file
     *            - File
     * @param sql
     *            - String
     */
    protected void writeToFile(File file, String sql) throws IOException 
    {
        // Replaces any existing content and writes the text in the platform default encoding.
        FileWriter fileWriter = new FileWriter(file);
        BufferedWriter writer = new BufferedWriter(fileWriter);
        writer.write(sql);
        writer.flush();
        writer.close();
        fileWriter.close();
    }
    
    /**
     * getServiceNameUsingServiceInt - Returns the "service name" based on the passed in int.
     * 
     * @param service int
     * @return String
     */
    protected String getServiceNameUsingServiceInt(int service)
    {
        // Every code, known or not, maps to the same string, so the target and source phases
        // select the same RMMETADATA rows by SERVICE_NAME.
        switch (service)
        {
          case STATE_TO_DATAMART_TARGET:
              return RMUndeploymentRunner.STATE_TO_DATAMART_SERVICE_STRING;
          case STATE_TO_DATAMART_SOURCE:
              return RMUndeploymentRunner.STATE_TO_DATAMART_SERVICE_STRING;
          default:
              return RMUndeploymentRunner.STATE_TO_DATAMART_SERVICE_STRING;
        }
    }
    
    /**
     * getDir - Will locate the request directory and parent and return it 
     * if exists, and returns null otherwise.
     * 
     * @param parent File
     * @param name String
     * @return File
     */
    protected File getDir(File parent, String name)
    {
        // The name match ignores case and returns the first hit in listing order, or null when no
        // child matches.
        File[] dirs = parent.listFiles();
        for (int i = 0; i < dirs.length; i++)
        {
            if (dirs[i].getName().equalsIgnoreCase(name))
            {
                return dirs[i];
            }
        }

        return null;
    }

    /**
     * createDir - Creates the requests folder under parent and 
     * returns the new File object.
     * 
     * @param parent File
     * @param name String
     * @return File
     */
    protected File createDir(File parent, String name)
    {
        // Creates only one level, so the parent must already exist; the File is returned whether
        // it was just created or already there.
        File newDir = new File(parent, name);
        
        if (!newDir.exists())
        {
            newDir.mkdir();
        }
        
        return newDir;
    }

    /**
     * readKeyboardInput - This method gets input from the keyboard.
     *
     * @return String
     */
    private String readKeyboardInput()
    {
        // Reads raw bytes from System.in up to a newline or end of input, stores each byte as one
        // char, then trims, which also strips a trailing carriage return. An empty or all-blank
        // line, or end of input with nothing typed, returns null, which the yes/no prompts treat
        // as yes.
        String text = null;
        
        int curSize = 128;
        char[] input = new char[curSize];
        Arrays.fill(input, ' ');
        char[] temp = null;
        int ch = 0;
        int pos = 0;

        try
        {
            while ((ch = System.in.read()) != '\n' && ch != -1)
            {
                // The buffer starts at 128 chars and doubles when full, so the 129th character
                // grows it to 256; the old array is blanked after the copy.
                if (pos + 1 > curSize)
                {
                    curSize *= 2;
                    temp = new char[curSize];
                    Arrays.fill(temp, ' ');

                    System.arraycopy(input, 0, temp, 0, input.length);
                    Arrays.fill(input, ' ');

                    input = temp;
                }

                input[pos] = (char) ch;
                ++pos;
            }

            // Unused slots were filled with spaces, so trim removes them along with the user's own
            // leading and trailing blanks.
            text = (new String(input)).trim();

            if (text.length() == 0)
            {
                return null;
            }
        } catch (Exception ex)
        {
            // On a read error both buffers are blanked, and the method returns whatever text
            // holds, which stays null unless the read had completed.
            if (temp != null)
            {
                Arrays.fill(temp, ' ');
            }
            if (input != null)
            {
                Arrays.fill(input, ' ');
            }

            System.err.println(ex.getMessage());
            ex.printStackTrace();
        }

        return text;
    }

    /**
     * executeConversion - Executes the passed in File asncli statements.
     * 
     * @param file - File
     */
    protected boolean executeConversion(File file)
        throws IllegalArgumentException
    {
        // Copies the script into a temp file, adding credentials to SET SERVER lines, and runs
        // asnclp -f on that copy. It echoes asnclp's output with every cached password replaced by
        // xxxxxx, and returns true only for exit status 0. Any exception is printed and logged and
        // gives false. The finally block always deletes the temp copy, which holds the injected
        // passwords in plain text.
        File toDelete = null;
        BufferedReader reader = null;
        FileWriter writer = null;
        
        try
        {
            toDelete = getTempFile("asncli"); //$NON-NLS-N$
            writer = new FileWriter(toDelete);

            String line = "";
            
            reader = new BufferedReader(new FileReader(file));             
            
            while ((line = reader.readLine()) != null)
            {
                // Add the user's credentials to SET SERVER commands:
                Iterator iterPatterns = asnclpPatterns.keySet().iterator();
                boolean doContinue = false;
                // Stops at the first pattern that rewrote the line; a line that matches but has no
                // cached user name is copied unchanged.
                while (iterPatterns.hasNext() && !doContinue)    
                {
                    Pattern p = (Pattern) iterPatterns.next();
                    Matcher m = p.matcher(line.trim());
                    if (m.matches())
                    {
                        // Group 2 is the database name after TO DB. It must match a cached record
                        // ignoring case, or the whole conversion returns false before asnclp runs.
                        List recordFound = findDBInDBInfoList(
                            m.group(2));
                        if (recordFound == null)
                        {
                            return false;
                        }
                        String asnclpPattern = (String) asnclpPatterns.get(p);
                        
                        String username = (String) recordFound.get(1);
                        String pass = (String) recordFound.get(2);
                        // A user without a password gets an empty PASSWORD value in the rewritten
                        // command.
                        if (pass == null)
                        {
                            pass = "";
                        }
                        if (username != null)
                        {
                            // The arguments are group 0, group 1, the user and the password; the
                            // template uses only indexes 1 to 3.
                            line = MessageFormat.format(asnclpPattern, 
                                new String[] {m.group(0), m.group(1), username, pass});
                            doContinue = true;
                        }
                    }
                }
                                       
                writer.write(line + System.getProperty("line.separator"));
            }

            writer.close();
            String[] args = new String[] { 
                "-f", toDelete.getAbsolutePath() }; //$NON-NLS-N$
            
            String message;
            message = Messages.getString("CWMRM9255I"); //$NON-NLS-N$
            System.out.println(message);
            writeToLog(message, true);
            
            // Collects every non-empty cached password so that none of them appears in the console
            // output or the log.
            ArrayList passwordsList = new ArrayList();
            Iterator i = dbInfoList.values().iterator();
            while (i.hasNext()) 
            {
                List tmp = (List) i.next();
                String password = (String) tmp.get(2);
                if (password == null || password.length() == 0)
                    continue;
                passwordsList.add(password);
            }
            
            Process proc = Runtime.getRuntime().exec(new String[] { "asnclp", args[0], args[1] });
            InputStream stdout = proc.getInputStream ();
            InputStreamReader isr = new InputStreamReader (stdout);
            BufferedReader br = new BufferedReader (isr);
            String s = null;
            // Standard output is read to the end before waitFor; each line is logged without an
            // extra blank line, since cr is false.
            while ((s = br.readLine ()) != null) 
            {
                // Mask the passwords in the asnclp output:
                for (Iterator ii = passwordsList.iterator(); ii.hasNext();) 
                {
                    String pw = (String) ii.next();
                    // A plain substring replacement, so a line ending in PASSWORD "pw1" is shown
                    // ending in PASSWORD "xxxxxx".
                    s = s.replace(pw , "xxxxxx");
                }
                System.out.println(s);
                writeToLog(s, false);
            }
            reader.close();
            reader = null;
            
            int exitVal = proc.waitFor();
            // Exit status 0 means success; any other value gives false, and the caller decides
            // whether to prompt.
            if (exitVal == 0)
                return true;
            else
                return false;
            
        } catch (Exception ex)
        {
            System.out.println(ex.getMessage());    
            writeToLog(ex.getMessage(), true);
            return false;
        } finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                } catch (IOException e)
                {
                }
            }
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (IOException e)
                {
                }
            }
            if (toDelete != null)
            {
                toDelete.delete();
            }
        }  
    }
    
    /**
     * findDBInDBInfoList - Finds the record in the DBInfoList or returns null.
     * 
     * @param database String
     * @return List
     */
    protected List findDBInDBInfoList(String database)
    {
        // Linear search over the cached records, at most two, comparing the database name in
        // element 0 ignoring case; returns null when no database of that name has been connected.
        Iterator records = dbInfoList.values().iterator();
        while (records.hasNext())
        {
            List value = (List) records.next();
            String column0 = (String) value.get(0);
            if (column0.equalsIgnoreCase(database))
            {
                return value;
            }
        }
        
        return null;
    }
    
    /**
     * getTempFile - Returns a temporary file create in the most
     * recent temp directory.
     *
     * @return File
     */
    protected File getTempFile(String extension) throws IOException
    {
        // Creates a file named temp plus a random part plus the extension inside this run's temp
        // directory; asncli and .asncli both give the same .asncli suffix.
        if (extension.startsWith("."))
        {
            return File.createTempFile("temp", extension, tempDir);
        }
        
        return File.createTempFile("temp", "." + extension, tempDir);
    }
    
    /**
     * writeToLog - Appends the message to the log buffer, which is written to
     * the log file at shutdown.
     *
     * @param message - The message to store.
     * @param cr - true to append an empty line after the message.
     */
    protected void writeToLog(String message, boolean cr)
    {
        // Each message ends up on its own line, since a separator is added only when one is
        // missing, and cr adds one blank line; done with cr true therefore appends done followed
        // by two separators.
        logBuffer.append(message);
        if (!message.endsWith(NL))
            logBuffer.append(NL);
        if (cr)
            logBuffer.append(NL);
    }
    
    /**
     * handleErrorFromUser - Simplified method to handle errors.  If the passed in message is not 
     * null nor blank, the message will be printed via System.out.println and written to a log via
     * rmundeploymentRunner.writeToLog.
     * 
     * errorOccuredTarget and errorOccuredSource will be set accordingly.  Then the user will be
     * prompted for whether they'd like to continue or not.
     * 
     * @param message String
     * @param service int
     * @return boolean - true if user chooses to continue; false otherwise.
     */
    protected boolean handleErrorFromUser(String message, int service)
    {
        // A null or blank message is not printed, so callers that already reported the details
        // pass null.
        if (message != null && message.trim().length() > 0)
        {
            System.out.println(message);
            rmundeploymentRunner.writeToLog(message, true);
        }
        // Only the two known service codes set a flag, and the flag then stays set for the rest of
        // the run.
        switch (service)
        {
          case STATE_TO_DATAMART_TARGET:
              rmundeploymentRunner.setErrorOccuredInTarget(true);
              break;
          case STATE_TO_DATAMART_SOURCE:
              rmundeploymentRunner.setErrorOccuredInSource(true);
              break;
          default:
            break;
        }
        // Display error and ask user how to handle:
        String promptMsg = Messages.getString("CWMRM9244E"); //$NON-NLS-N$
        System.out.print(promptMsg);
        String answer = readKeyboardInput();
        // Enter, end of input, or y in any case continues; any other answer stops the calling
        // phase.
        if (answer == null || answer.trim().length() == 0
            || answer.trim().equalsIgnoreCase("y"))
            return true;
        else
            return false;
    }
    
    /**
     * isErrorOccuredInTarget - Returns true if an error occurred while processing
     * the target, else false.
     * 
     * @return boolean
     */
    protected boolean isErrorOccuredInTarget() {
        // Read by uninstallTarget to decide whether the metadata delete needs one more
        // confirmation.
        return errorOccuredTarget;
    }

    /**
     * setErrorOccuredInTarget - Sets whether an error occurred while processing the
     * target.
     * 
     * @param errorOccuredTarget boolean
     */
    protected void setErrorOccuredInTarget(boolean errorOccuredTarget) {
        this.errorOccuredTarget = errorOccuredTarget;
    }

    /**
     * isErrorOccuredInSource - Returns true if an error occurred while processing
     * the source, else false.
     * 
     * @return boolean
     */
    protected boolean isErrorOccuredInSource() {
        // Read by uninstallSource to decide whether the metadata delete needs one more
        // confirmation.
        return errorOccuredSource;
    }

    /**
     * setErrorOccuredInSource - Sets whether an error occurred while processing the
     * source.
     * 
     * @param errorOccuredSource boolean
     */
    protected void setErrorOccuredInSource(boolean errorOccuredSource) {
        this.errorOccuredSource = errorOccuredSource;
    }
}
