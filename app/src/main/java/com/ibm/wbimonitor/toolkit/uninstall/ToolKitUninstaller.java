/*
 * Runs one uninstall step, chosen by the first command-line argument, and turns its boolean result
 * into the process exit status: 0 on success, -1 otherwise. Each step runs external Windows
 * commands through executeCommand and then removes leftover directories and link files through
 * deleteDir and File.delete. Every step writes to one shared log file. enableLogging must open it
 * before log is called, because log writes to the static logWriter. createScript leaves the path
 * of the batch file it writes in the static scriptfilename, and rollBackIFeature then runs that
 * file. All the directory and link paths are relative, so they resolve against the JVM's working
 * directory.
 */
package com.ibm.wbimonitor.toolkit.uninstall;

import com.ibm.wbimonitor.toolkit.upgrade.InstallUpgrader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;

/**
 * This class is the uninstaller for the Monitor Toolkit
 * 
 */
public class ToolKitUninstaller
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

    // Resources
    private static final String DROP_DB2_DATABASE = "dropDatabase";
    private static final String UNINSTALL_DB2 = "uninstallDB2";
    private static final String REMOVE_MONITOR_PROFILE = "removeMonitorProfile";
    private static final String UNINSTALL_IDE = "uninstallMME";

    // DB2 Commands
    public static final String DB2_ESE_PRODUCT_ID = "{D8F53726-C7AD-11D4-9155-00203586D551}";

    public static final String DB2_DROP_DATABASE_COMMAND = "db2cmd /c /w db2 drop db MONITOR";  
    /**
     * msiexec /x removes the product with this code, and /qn runs it with no user interface, so
     * the step needs no user input.
     */
    public static final String DB2_UNINSTALL_COMMAND = "msiexec /x " + DB2_ESE_PRODUCT_ID + " /qn";

    //  Monitor Profile Commands
    public static final String MONITOR_UNAUGMENT_PROFILE = "\\runtimes\\bi_v6\\bin\\wasprofile.bat -unaugment -profileName wbmonitor";    
    /**
     * Both profile commands start with a backslash and are appended to WID_HOME. For example,
     * "..\\.." + this gives "..\\..\\runtimes\\bi_v6\\bin\\wasprofile.bat ...", two levels above
     * the working directory.
     */
    public static final String MONITOR_DELETE_PROFILE    = "\\runtimes\\bi_v6\\bin\\wasprofile.bat -delete -profileName wbmonitor";    
    
    // Directories
    public static final String WID_HOME              = "..\\..";    
    /**
     * Like WID_HOME, every path from here down is relative. With a working directory of C:\a\b\c,
     * this one resolves to C:\a\pf\wbmonitor.
     */
    public static final String MONITOR_PROFILE_DIR   = "..\\..\\pf\\wbmonitor";
    public static final String MME_DIR               = "..\\..\\WBMonitor\\mme\\eclipse\\features";
    public static final String IDE_DIR               = "..\\..\\WBMonitor\\mme";
    public static final String DOC_DIR               = "..\\..\\WBMonitor\\docs";

    // File names
    public static final String MME_LINK_FILE         = "..\\..\\eclipse\\links\\com.ibm.wbmonitor.mme.link";
    public static final String DOC_LINK_FILE         = "..\\..\\eclipse\\links\\com.ibm.wbmonitor.mme.doc.link";
    public static final String ITE_LINK_FILE         = "..\\..\\eclipse\\links\\com.ibm.wbmonitor.ite.link";
    public static final String ITE_PLUGINS_DIR       = "..\\..\\WBMonitor\\server";

    public static final String MME_IFEATURE          = "com.ibm.wbmonitor.ide.feature";
                           
    public static final String className = "ToolKitUninstaller";    
	/**
	 * It stays null until enableLogging succeeds. log dereferences it without a check, so
	 * enableLogging has to run first.
	 */
	private static OutputStreamWriter logWriter = null;
    /**
     * createScript sets this to the full path of the batch file, and rollBackIFeature reads it
     * right after to build the cmd.exe command.
     */
    private static String scriptfilename = null;
    private static OutputStreamWriter scriptWriter = null;


	/**
	 * Main method.
	 */
	public static void main(String[] args) {
		
        boolean success = false; //default
        		
		// Logging is opened before any step runs, because every step method calls log.
		enableLogging();
        
        // Drop the Database
        if( args[0].equals(DROP_DB2_DATABASE)) {
            success = dropDB2Database();            
        }
        // Uninstall DB2
        else if( args[0].equals(UNINSTALL_DB2)) {
            success = uninstallDB2();
        }
        // Remove the Monitor Profile
        else if( args[0].equals(REMOVE_MONITOR_PROFILE)) {
            success = removeMonitorProfile();
        }
        // Uninstall the IDE
        else if( args[0].equals(UNINSTALL_IDE)) {
            success = uninstallIDE();
        }
        
        // Now lets set the exit status
        if (success) {
            System.exit(0);
        } else {
            System.exit(-1);
        }
	}

	/**
	 * It writes a small batch file into the temp directory. The file changes into the updater's
	 * eclipse folder, runs launch.bat with -rollback and the given name, and then restores the
	 * directory. A file of the same name is overwritten.
	 */
	private static void createScript(String scriptName, String rollbackName) throws Exception
	{
	    // rollBackIFeature calls InstallUpgrader.init() before this method, so the updater
	    // location is read after that initialisation.
	    String updaterLocation = InstallUpgrader.getUpdaterLocation();

	    // normal scriptName = uninstallIDE.bat
	    scriptfilename =  System.getProperty("java.io.tmpdir")  + java.io.File.separator + scriptName;
	    scriptWriter = new OutputStreamWriter(new FileOutputStream(scriptfilename));

	    scriptWriter.write("echo off \n");
	    scriptWriter.write("pushd \"" + updaterLocation + "\\updater\\eclipse\" \n");
	    // The rollback name goes in unquoted, so it must be a single token such as MME_IFEATURE.
	    scriptWriter.write( "launch.bat -rollback " + rollbackName + "\n");
	    scriptWriter.write("popd\n");
	    scriptWriter.write("echo on \n");

	    scriptWriter.flush();
	    scriptWriter.close();
	}
    
    /**
     *  Drop the MONITOR database from the DB2 instance
     */
    private static boolean dropDB2Database() {
        log(className,"Starting dropDB2Database....");
        // success starts true and nothing changes it. The exit code below only decides which
        // message is logged, so the caller always gets true.
        boolean success = true;
        
        int exitCode = executeCommand(DB2_DROP_DATABASE_COMMAND);
        if( exitCode == 0)
            log(className,"The database was dropped successfully");
        else 
            log(className,"Unable to drop the database");
        
        log(className,"Ending dropDB2Database: returning " + success);
        return success;
    }

    /**
     * Uninstall the Monitor's DB2 instance
     */
    private static boolean uninstallDB2()
    {
        log(className,"Starting uninstallDB2....");
        boolean success = false;      

        
        // The database is dropped before the product is removed. Its result is ignored, so a
        // failed drop does not stop the uninstall.
        dropDB2Database();
        
        int exitCode = executeCommand(DB2_UNINSTALL_COMMAND);
       
        if (exitCode == 0)
        {
        	success = true;
            log(className,"Success uninstalling DB2");
        } 
        else if (exitCode == 1605)
        {
            // Per its log message, exit code 1605 means the product is not installed. That counts
            // as success, so running the step again on a clean machine still exits with 0.
            success = true;
            log(className,"DB2 is not currently installed, cannot uninstall");
        }
        else
        {
            log(className,"ERROR: Failure uninstalling DB2");
        }
       
        
        log(className,"Finishing uninstallDB2: returning " + success);
        return success;
    }

    /**
     * Remove the MONITOR profile in the WID Home
     */
    private static boolean removeMonitorProfile()
    {
        log(className,"Starting removeMonitorProfile....");
        boolean success = false;  
      
        try {
         
            // It counts which of the three unaugment runs is in progress, only for the error
            // messages. After each success it goes 1, then 2, then 3.
            int unaugIdx = 1;
         
            //  Execute the unaugment
            String command = WID_HOME + MONITOR_UNAUGMENT_PROFILE;
            log(className,"Unaugmenting wbmonitor profile. Executing " + command);
            
            int exitCode = executeCommand(command);
           
            if (exitCode != 0)
            {
            	log(className,"ERROR: Failure Unaugmenting wbmonitor profile #" + unaugIdx);
            	log(className,"Finishing removeMonitorProfile: returning " + success);
            	return success;
            }
            
            unaugIdx++;
            log(className,"Unaugmenting first augmentor ...");

            
            // The same unaugment command runs again. The profile has three augmentations, and each
            // run removes one. The first nonzero exit code stops the method with false.
            exitCode = executeCommand(command);
           
            if (exitCode != 0)
            {
            	log(className,"ERROR: Failure Unaugmenting wbmonitor profile #" + unaugIdx);
            	log(className,"Finishing removeMonitorProfile: returning " + success);
            	return success;
            }
            
            unaugIdx++;
            log(className,"Unaugmenting second augmentor ...");

            
            exitCode = executeCommand(command);
           
            if (exitCode != 0)
            {
            	log(className,"ERROR: Failure Unaugmenting wbmonitor profile #" + unaugIdx);
            	log(className,"Finishing removeMonitorProfile: returning " + success);
            	return success;
            }
            
            // The delete runs only after all three unaugment runs return 0.
            log(className,"Success unaugmenting all 3 augmentors ...");

            //  Execute the delete 
            command = WID_HOME + MONITOR_DELETE_PROFILE;
            log(className,"Deleting wbmonitor profile: Executing " + command);
            
            exitCode = executeCommand(command);
            
            if (exitCode != 0)
            {
            	log(className,"ERROR: Failure deleting wbmonitor profile");
            	log(className,"Finishing removeMonitorProfile: returning " + success);
            	return success;
            }
             
            log(className,"Success deleting wbmonitor profile");
            
            // From here on the method's result is already true. Failures while removing the
            // leftover directories are only logged and do not change it.
            success = true;
            
            // now delete the files
            File profileDir = new File(MONITOR_PROFILE_DIR);
            File iteDir = new File(ITE_PLUGINS_DIR);
            
            // The profile directory and the plug-ins directory are checked and removed on their
            // own, so a missing or undeletable one does not stop the other.
            if (profileDir.exists() && profileDir.isDirectory())
            {
                log(className, "Deleting " + MONITOR_PROFILE_DIR);
                if (deleteDir(profileDir.getAbsolutePath()))
                {
                    log(className, "Success deleting " + MONITOR_PROFILE_DIR);
                }
                else
                {
                    log(className, "Failure removing monitor directory");
                }
            }
            
            if (iteDir.exists() && iteDir.isDirectory())
            {
                log(className, "Deleting " + ITE_PLUGINS_DIR);
                if (deleteDir(iteDir.getAbsolutePath()))
                {
                    log(className, "Success deleting " + ITE_PLUGINS_DIR);
                    
                    // Lets also delete he links as this is no needed
                    File iteLink = new File(ITE_LINK_FILE);
                    
                    // The link file is removed only when the plug-ins directory was deleted in
                    // full.
                    log(className, "Deleting " + ITE_LINK_FILE);
                    if( iteLink.exists() && iteLink.isFile() ) {
                        if( iteLink.delete()) {
                            log(className, "Success deleting " + ITE_LINK_FILE);
                        }
                    }
                }
                else
                {
                    log(className, "ERROR: Failure removing ITE Plugins directories");
                }
            }
           
            log(className,"Finishing removeMonitorProfile: returning " + success);
        }
        catch (Exception e)
        {
            log(className,"Exception: An error has occurred removing the monitor profile : " + e.getLocalizedMessage());
        }
        
        return success;
    }
    
    // Uninstall a MME feature using the update installer
    private static boolean rollBackIFeature(String rollbackName )
    {
	    // The result depends on whether the features directory still exists afterwards, not on the
	    // script's exit code. An exception while preparing or running the script sets it to false.
	    boolean success = true;
	    
	    try {
		    log(className, "Rolling back " + rollbackName);
		    InstallUpgrader.init();

		    // generate a rollback proxy script
		    log(className, "Creating uninstallIDE.bat");
		    // The script is always written as uninstallIDE.bat in the temp directory, replacing
		    // any earlier copy.
		    createScript("uninstallIDE.bat", rollbackName );
		    
		    // execute that batch file
		    String command = "cmd.exe /c \"" + scriptfilename + "\"";
		    // The path is quoted because the temp directory can contain spaces.
		    log(className,"Executing command " + command);
		    executeCommand(command);
		    
		    // the rollback failed if the features directory is still there
		    File featuresDir = new File(MME_DIR);
		    // For example, if launch.bat returns 0 but MME_DIR is still present, the rollback
		    // counts as failed.
		    if(featuresDir.exists())
		    	success = false; // we are not able to uninstall feature
	    }
	    catch (Exception e) {
	    	success = false;
	    	log(className, "Exception occurred while creating uninstallIDE.bat: " + e.getLocalizedMessage());
	    }
	    
	    log(className,"Exiting rollBackIFeature: status= " + success);
        return success;
    }
    
    /**
     * Uninstall the MME and IDE from the WID home
     */
    private static boolean uninstallIDE()
    {
        log(className,"Starting uninstallIDE....");
        // If MME_DIR is absent, nothing is attempted and the method still returns true. This lets
        // a repeated uninstall succeed.
        boolean success = true;
        

        
        try {
            log(className, "Performing uninstallIDE");
            File mmeDir = new File(MME_DIR);
      
            if (mmeDir.exists() && mmeDir.isDirectory())
            {
                log(className, "Uninstalling MME plug-ins in: " + mmeDir.getAbsolutePath());
                
                // Use the update installer to remove the MME. This will remove the MME plug-ins, thus
                // disabling it from being used in the IDE for monitor system importing
                if (rollBackIFeature(MME_IFEATURE)) {
	                
	                // Now lets delete the MME link file
	                File mmePluginsLink = new File(MME_LINK_FILE);
	                // Each condition in the && chain runs only if the one before it held, so
	                // delete is tried only on an existing regular file. A missing link is skipped
	                // quietly.
	                if (mmePluginsLink.exists() && mmePluginsLink.isFile() && mmePluginsLink.delete())  {
	                	log(className, "Deleted plugins and link file");
	                }
	                
	                // now delete the doc link
	                File mmeDocsLink = new File(DOC_LINK_FILE);
	                if (mmeDocsLink.exists() && mmeDocsLink.isFile() && mmeDocsLink.delete())  {
	                	log(className, "Deleted plugins and link file");
	                }
	  
	                //  Finally delete the MME directories if they were not deleted by the uninstaller
	                File mmeDirectory = new File(IDE_DIR);
	                log(className, "Deleting directory: " + mmeDirectory.getAbsolutePath() );
	                // deleteDir's result is not checked here. A partly removed IDE_DIR does not
	                // change the method's result.
	                if(mmeDirectory.exists()) {
	                    deleteDir(mmeDirectory.getAbsolutePath());    
	                }
                }
                else
                {
                   log(className, "ERROR: Failed to remove mme plug-ins.");
                   success = false;
                }
            }
        }
        catch (Exception e)
        {
            log(className, "ERROR: Exception occurred uninstalling the IDE (" + e.getLocalizedMessage() + ")");
            success = false;
        }
        
        log(className,"Finishing uninstallIDE: returning " + success);
        return success;
    }
    
    /**
     * Delete the directory and all files under it.
     * @param dirName
     */
    private static boolean deleteDir(String dirName)
    {
        // It becomes false as soon as any child fails to delete. The loop still goes on, so as
        // much as possible is removed.
        boolean success = true;
        
        File dir = new File(dirName);
        // A missing path or a plain file returns false at once.
        if (!dir.isDirectory())
            return false;
        
        String[] files = dir.list();
        // list() can return null, for example on an I/O error. The null check lets the method go
        // straight to deleting the directory itself.
        if ((files != null) && (files.length > 0))
        {
            for (int i = 0; i < files.length; i++)
            {
                // Delete the file
                File f = new File( dirName + "\\" + files[i]);
                // Anything that is not a regular file is treated as a directory and removed by
                // recursion.
                if (f.isFile())
                {
                    if (!f.delete())
                        success = false;
                }
                else
                {
                    if (!deleteDir(f.getAbsolutePath()))
                        success = false;
                }
            }
        }
        
        // The directory is now empty so delete it
        if (success)
            success = dir.delete();
        
        // The parent is deleted only when every child went. For example, if a\x.txt deletes but
        // a\sub keeps a locked file, sub returns false, so a returns false too and both
        // directories remain.
        return success; 
    }

  
    /**
     * This method executes the give command and logs the output to
     * the debug log as a side effects
     * 
     * @param: command to be executed     
     * @return the exit code from the execution
     */
    private static int executeCommand(String commandString) {
        
        log(className,"Starting executeCommand....");
        
        // -1 comes back if exec or waitFor throws. Callers cannot tell that apart from a command
        // that itself exited with -1.
        int exitCode = -1;
        
        try {
            Runtime rt = Runtime.getRuntime();

            log(className,"Executing " + commandString);
            // Runtime.exec(String) splits the command on whitespace. Quoted arguments are passed
            // on for the command itself to interpret.
            Process proc = rt.exec(commandString);

            // any error message?
            StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(), "-");

            // any output?
            StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(), "+");

            // Start the gobblers
            errorGobbler.start();
            // Both streams are drained on their own threads, so the child process cannot block on
            // a full output pipe while waitFor is waiting.
            outputGobbler.start();

            // Wait for the command to complete
            exitCode = proc.waitFor();
            // The gobbler threads are not joined, so lines from the command can appear in the log
            // after this ExitValue entry.
            log(className,"ExitValue: " + exitCode);            

        }
        catch (Throwable t) {
            log(className,"Exception executing command: " + t);
        }
        
        log(className,"Finishing executeCommand: returning " + exitCode);
         
        return exitCode;
    }
    
    /**
     * Enable logging for the uninstaller.
     * The log file will be created in the TEMP directory: <TEMP>\ToolKit-Uninstall.log  
     */
    public static void enableLogging() {
        try {
            
            // Every run of the uninstaller, and every step in it, writes to this one file in the
            // temp directory.
            String fname = System.getProperty("java.io.tmpdir") + "/ToolKit-Uninstall.log";
            File file = new File(fname);
            // When the file already exists it is opened in append mode, so entries from earlier
            // runs stay. Otherwise a new file is created.
            logWriter = new OutputStreamWriter(new FileOutputStream(fname,file.exists()));            
        }
        catch (IOException ioExc) {
            System.out.println("IOException: " + ioExc.getMessage());
        }
    }
   
    
    /**
     * Log the message given
     * @param msg
     */
    public static void log(String className, String msg) {
        try {
            // Each entry starts with a newline, followed by the current date, the class name, and
            // the message.
            StringBuffer sb = new StringBuffer();
            sb.append("\nLog(");
            sb.append(new Date());
            sb.append("):");
            sb.append(className);
            sb.append(": ");
            sb.append(msg);
            // The writer is flushed after each entry, so the log stays complete if the process
            // ends through System.exit.
            logWriter.write(sb.toString());
            logWriter.flush();
        }
        catch (IOException ioExc) {
            System.out.println("IOException: " + ioExc.getMessage());
        }
    }
    
    /**
     * Internal static class for taking console output and logging it
     * to a file on the filesystem.
     */
    private static class StreamGobbler extends Thread
    {
    	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

        /**
         * is is the child process's output or error stream, and this thread reads it until it
         * ends.
         */
        InputStream is;
        /**
         * type becomes a prefix on each logged line, "-" for stderr and "+" for stdout, so the two
         * streams can be told apart in the log.
         */
        String type;

        /**
         * Constructor
         */
        StreamGobbler(InputStream is, String type)
        {
            this.is = is;
            this.type = type;
        }

        /**
         * Log all output from the stream.
         */
        public void run()
        {
            try
            {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                // readLine returns null once the process closes the stream, and that ends the
                // thread.
                while ((line = br.readLine()) != null)
                    log(className,type + ">" + line);
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }
        }
    }


}
