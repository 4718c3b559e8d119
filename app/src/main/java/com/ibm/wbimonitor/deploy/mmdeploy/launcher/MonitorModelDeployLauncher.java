/*
 * Parses a few launcher options into a LauncherDataModel, sets up logging, then starts the Equinox
 * platform with the full argument list. java.util.logging output under "com.ibm.wbimonitor" goes
 * to a console handler and, optionally, an XML trace file, and System.err is redirected to a temp
 * log file. A uniquely named workspace directory is created and passed to Main.run as "-data"
 * ahead of the caller's own arguments, which pass through unchanged. The static flags isD2D and
 * waitOnExit are set while parsing and read later by console logging and exit(). Every path ends
 * in exit(), so cleanup stays in one place.
 */
package com.ibm.wbimonitor.deploy.mmdeploy.launcher;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.XMLFormatter;

import org.eclipse.equinox.launcher.Main;

import com.ibm.wbimonitor.deploy.mmdeploy.ConsoleHandler;

/**
 * Simple launcher for launching the MonitoringModelDeploy application. 
 * See the <code>printUsage</code> method for a list of the supported options.
 */
public class MonitorModelDeployLauncher {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2014.";

    /**
     * List of command line options supported by this application.
     */
    public enum CommandLineOption {
        /**
         * Constructor arguments are option name, whether it takes a value, whether it is required,
         * usage description and value placeholder. The required flag is only shown by printUsage;
         * parseCommandLineOptions never checks it, and only KEEP, ENABLE_TRACE, WORKING_DIRECTORY
         * and TRACE_FILE are read by this launcher.
         */
        PI_FILE( "pi", true, true, "Specify the input project interchange file.", "pifile.zip" ),
        OUTPUT_EAR_FILE( "ear", true, false, "Override the name of the generated EAR file.", "earfile.ear" ),
        MM_FILE( "mm", true, false, "Specify the monitoring model to use.", "mmfile.mm" ),
        EJBDEPLOY("ejbdeploy", false, false, "Run ejbDeploy against the ear file."),
        NO_VALIDATION( "novalidation", false, false, "Do not validate the monitor model."),
        IGNORE_VALIDATION( "ignorevalidation", false, false, "Ignore validation errors and continue."),
        EXCLUDE_SOURCE( "excludesource", false, false, "Exclude source code from generated ear."),
        KEEP( "keep", false, false, "Do not cleanup on exit."),
        WORKING_DIRECTORY( "w", true, false, "Temporary working directory.", "workingdir"),
        ENABLE_TRACE( "trace", false, false, "Enable detailed tracing" ),
        TRACE_FILE( "tracefile", true, false, "Specify an output file for tracing", "tracefile.log");

        public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
        
        private final String option;
        private final boolean hasParameter;
        private final boolean required;
        private final String description;
        private final String parameterName;
        
        /**
         * The parser tests startsWith on this and compares substring(1), so only a single dash
         * matches: "--keep" becomes "-keep" and is ignored.
         */
        public static final String OPTION_INDICATOR = "-";
        
        /**
         * @param option
         * @param hasParameter
         */
        CommandLineOption( String option, boolean hasParameter, boolean required, String description, String parameterName ) {
             this.option = option;
             this.hasParameter = hasParameter;
             this.required = required;
             this.description = description;
             this.parameterName = parameterName;
        }

        /**
         * Leaves parameterName null. Each constant built this way has hasParameter false, so
         * printUsage never prints the null placeholder.
         */
        CommandLineOption( String option, boolean hasParameter, boolean required, String description) {
            this( option, hasParameter, required, description, null );
        }


        public String getOption() {
            return option;
        }

        public boolean isHasParameter() {
            return hasParameter;
        }
        
        public String getDescription() {
            return description;
        }
        
        public String getParameterName() {
		    return parameterName;
		}

        public boolean isRequired() {
            return required;
        }
    };
    
    /**
     * Set by "-XXMMDD2D" during parsing and passed to ConsoleHandler, so parsing must run before
     * initializeConsoleLogging. waitOnExit is set by "-XXMMDWaitOnExit" and makes exit() loop
     * forever.
     */
    private static boolean isD2D = false;
    private static boolean waitOnExit = false;

    // Prefix of internal options that are not listed in the usage
    private static final String UNDOCUMENTED_PARAMETER_PREFIX = "XXMMD";

    /**
     * Shutdown hook deleting a file or directory on exit.
     */
    private final static class DeleteOnExitHook extends Thread {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

        private final File file;
        
        /**
         * @param file the file or directory to delete
         */
        public DeleteOnExitHook(File file) {
            super();
            this.file = file;
        }



        @Override
        public void run() {
            // File.delete results are ignored, so anything that cannot be deleted is simply left
            // behind.
            if(file.isDirectory()) {
                deleteDirectory( file );
            }else {
                file.delete();
            }
        }
        
        private void deleteDirectory( File dir ) {
            // Children are deleted before their directory (depth first), because File.delete fails
            // on a non-empty directory.
            for( File f : dir.listFiles() ) {
                if( f.isDirectory() ) {
                    deleteDirectory( f );
                }else {
                    f.delete();
                }
            }
            dir.delete();
        }
    }

    /**
     * @param args
     */
    public static void main(String[] args) {
        LauncherDataModel dataModel;
        try {
            // Only -w or -tracefile without a value throws here. The fresh model has no stderr
            // file, so exit() has nothing to remove.
            dataModel = parseCommandLineOptions(args);
        } catch (IllegalArgumentException e ) {
            printUsage();
            exit( -2, new LauncherDataModel() );
            return;
        }
        
        try {

            // The data model now contains the working directory parameter or the default value. 
            System.out.println("Using working file: " + dataModel.getWorkingDirectory().getCanonicalPath());

            // Logging is set up before the workspace exists. Once System.err is redirected, later
            // printStackTrace output goes to the stderr log file, not the console.
            initializeLoggers( dataModel );
            
            // createTempFile only supplies a unique name. The file is deleted and recreated as a
            // directory of the same name. It throws IOException if the working directory cannot
            // hold the file, giving exit code -1.
            File workspace = File.createTempFile( "mmdeploy_", "", dataModel.getWorkingDirectory() );

            workspace.delete();
            workspace.mkdirs();

            System.out.println("Using workspace file: " + workspace.getCanonicalPath());

            // Copy the original arguments and prepend -noExit and the -data workspace argument.
            java.util.List<String> argsList = new ArrayList<String>( Arrays.asList(args) );
            // Insertion order matters: for args ["-pi","a.zip"] the list becomes
            // ["-noExit","-data","<workspace>","-pi","a.zip"].
            argsList.add( 0, "-data" );
            argsList.add( 1, workspace.getCanonicalPath() );
            argsList.add( 0, "-noExit");
            
            // Set before Main.run so code running in this same JVM under the platform can read it
            // as a system property.
            System.setProperty( "mmdeploy.launcher", "true" );

            // The platform's return value becomes the process exit code unless an exception
            // escapes.
            int exitCode = new Main().run( argsList.toArray(new String[0]));
            
            // Boolean.getBoolean reads a system property, not this launcher's options. The
            // property is never set here, so usage prints only if it was set on the JVM or during
            // the run.
            if( Boolean.getBoolean( "mmdeploy.usage.error" ) ) {
                printUsage();
            }
            
            // The hook is registered only after the run finishes. It fires during the System.exit
            // in exit(). With -keep the workspace stays.
            if( dataModel.isCleanupWorkingDirectoryOnExit() ) {
                Runtime.getRuntime().addShutdownHook( new DeleteOnExitHook( workspace ) );
            }
            
            exit( exitCode, dataModel );
        } catch (IOException e) {
            e.printStackTrace();
            exit( -1, dataModel );
        } catch (IllegalArgumentException e ) {
            printUsage();
            exit( -2, dataModel );
        } catch( Throwable e ) {
            e.printStackTrace();
            exit( -3, dataModel );
        }
    }

    /**
     * Centralized exit routine.
     */
    private static void exit( int exitCode, LauncherDataModel dataModel ) {
        
        // The loop never ends, so the process must be stopped externally; the empty-log cleanup
        // and System.exit below are never reached in this mode.
        if( waitOnExit ) {
            System.out.println("Exit code: " + exitCode);
            while( true ) {}
        }
        
        // Clear-up the error log file if not used 
        File errorLog = dataModel.getStdErrFile();
        // The stderr log is removed here only if it is empty. If the cleanup hook was registered,
        // a non-empty log is still deleted at shutdown.
        if( errorLog != null && errorLog.exists() && errorLog.length() == 0 ) {
            errorLog.delete();
        }
        
        // System.exit starts the registered shutdown hooks, which delete the workspace and stderr
        // log.
        System.exit( exitCode );
    }
    
    /**
     * Unknown options and bare values are skipped, not rejected. They still reach Main.run through
     * the untouched args array.
     */
    private static LauncherDataModel parseCommandLineOptions( String [] args ) {
        LauncherDataModel dataModel = new LauncherDataModel();
        for( int index = 0; index < args.length; index++ ) {
            if( args[index].startsWith( CommandLineOption.OPTION_INDICATOR ) ) {
                if( args[index].substring(1).equals( CommandLineOption.KEEP.getOption() ) ) {
                    dataModel.setCleanupWorkingDirectoryOnExit( false );
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, CommandLineOption.KEEP.getOption(), !dataModel.isCleanupWorkingDirectoryOnExit()));
                }else if( args[index].substring(1).equals( CommandLineOption.ENABLE_TRACE.getOption() ) ) {
                    dataModel.setTraceEnabled( true );
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, CommandLineOption.ENABLE_TRACE.getOption(), dataModel.isTraceEnabled()));
                }else if( args[index].substring(1).equals( CommandLineOption.WORKING_DIRECTORY.getOption() ) ) {
                    // A value must follow and must not start with "-": "-w -keep" or a trailing
                    // "-w" throws IllegalArgumentException, which main turns into usage and exit
                    // code -2.
                    if( index + 1 >= args.length || args[index+1].startsWith( CommandLineOption.OPTION_INDICATOR) ) {
                        System.out.println(MessageFormat.format("There was an error processing the {0}{1} option.", CommandLineOption.OPTION_INDICATOR, CommandLineOption.WORKING_DIRECTORY.getOption()));
                        throw new IllegalArgumentException( CommandLineOption.WORKING_DIRECTORY.getOption() );
                    }
                    // The pre-increment consumes the value so the loop does not examine it as an
                    // option.
                    dataModel.setWorkingDirectory( new File( args[++index] ) );
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, CommandLineOption.WORKING_DIRECTORY.getOption(), dataModel.getWorkingDirectory()));
                }else if( args[index].substring(1).equals( CommandLineOption.TRACE_FILE.getOption() ) ) {
                    if( index + 1 >= args.length || args[index+1].startsWith( CommandLineOption.OPTION_INDICATOR) ) {
                        System.out.println(MessageFormat.format("There was an error processing the {0}{1} option.", CommandLineOption.OPTION_INDICATOR, CommandLineOption.TRACE_FILE.option));
                        throw new IllegalArgumentException( CommandLineOption.TRACE_FILE.option );
                    }
                    dataModel.setTraceFile( new File( args[++index] ) );
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, CommandLineOption.TRACE_FILE.getOption(), dataModel.getTraceFile()));
                }else if( args[index].substring(1).equals( UNDOCUMENTED_PARAMETER_PREFIX + "D2D" ) ) {
                    isD2D = true;
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, UNDOCUMENTED_PARAMETER_PREFIX + "D2D", true));
                }else if( args[index].substring(1).equals( UNDOCUMENTED_PARAMETER_PREFIX + "WaitOnExit" ) ) {
                    waitOnExit = true;
                    System.out.println(MessageFormat.format("Option {0}{1} = {2}", CommandLineOption.OPTION_INDICATOR, UNDOCUMENTED_PARAMETER_PREFIX + "WaitOnExit", true));
                }
            }
            
        }
        return dataModel;
    }
    
    private static void initializeLoggers( LauncherDataModel dataModel ) throws IOException {
        // Initialize console logging
        initializeConsoleLogging( dataModel );
        
        // Initialize trace logging
        initializeTraceLogging( dataModel );
        
        // Redirect STDERR if necessary
        initializeStdErrLogging( dataModel );
    }
    
    /**
     * Initialize the console logging
     * @param dataModel
     */
    private static void initializeConsoleLogging( LauncherDataModel dataModel ) {
        // Handlers attached here replace the parent's, since setUseParentHandlers(false) stops
        // records reaching the root logger. Trace on without a trace file gives console ALL; trace
        // on with a file gives console CONFIG and file ALL; trace off gives CONFIG for both logger
        // and console.
        Logger logger = Logger.getLogger("com.ibm.wbimonitor");
        Handler handler = new ConsoleHandler( isD2D );
        
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        
        if( dataModel.isTraceEnabled() && dataModel.getTraceFile() == null ) {
            // Output trace logging to console
            handler.setLevel( Level.ALL );
        }else {
            // Output basic logging to console
            handler.setLevel( Level.CONFIG );
        }
        
        if( dataModel.isTraceEnabled() ) {
            logger.setLevel( Level.ALL );
        }else {
            logger.setLevel( Level.CONFIG );
        }
    }
    
    /**
     * Setup the trace logging if necessary
     * @param dataModel
     * @throws IOException
     * @throws SecurityException
     */
    private static void initializeTraceLogging( LauncherDataModel dataModel ) throws IOException {
        File traceFile = dataModel.getTraceFile();
        
        if( dataModel.isTraceEnabled() && traceFile != null ) {
            System.out.println("Using trace log file: " + traceFile.getCanonicalPath());
            
            // Opens the file at this path for the handler. The file handler receives every level,
            // in XML format.
            Handler fileHandler = new FileHandler( traceFile.getPath() );
            fileHandler.setLevel( Level.ALL );
            fileHandler.setFormatter( new XMLFormatter() );
            
            Logger logger = Logger.getLogger("com.ibm.wbimonitor");
            logger.addHandler( fileHandler );
            
        }
    }
    
    /**
     * Setup the STDERR logging redirection and cleanup on exit if necessary.
     * @param dataModel
     * @throws IOException 
     */
    private static void initializeStdErrLogging( LauncherDataModel dataModel ) throws IOException {
        // When skipped, stdErrFile stays null and exit() does no log cleanup. The workspace
        // createTempFile in main then fails on the same missing directory.
        if( ! dataModel.getWorkingDirectory().exists() ) {
            // Do not redirect STDERR if the working directory does not exist.
            return;
        }
        
        File stdErrFile = File.createTempFile( "mmdeploy_", "_StdErr.log", dataModel.getWorkingDirectory() );
        
        dataModel.setStdErrFile( stdErrFile );
        
        // Autoflush is on, so each println reaches the log file through the buffer without an
        // explicit flush.
        System.setErr( new PrintStream( new BufferedOutputStream(new FileOutputStream( stdErrFile )), true));
        
        if( dataModel.isCleanupWorkingDirectoryOnExit() ) {
            // Unless -keep was given, the log is removed at shutdown whatever it contains.
            Runtime.getRuntime().addShutdownHook( new DeleteOnExitHook(stdErrFile) );
        }
    }
    
    /**
     * For PI_FILE this prints "\t-pi <pifile.zip>" then "\t\tSpecify the input project interchange
     * file." Non-required options get an "Optional: " prefix, and the embedded "\n" plus println
     * leave a blank line between entries.
     */
    private static void printUsage() {
        System.out.println("Supported options:");
        for( CommandLineOption option : CommandLineOption.values() ) {
            if( option.isHasParameter() ) {
                System.out.println(
                        MessageFormat.format("\t{0}{1} <{2}>", 
                                CommandLineOption.OPTION_INDICATOR,
                                option.getOption(), 
                                option.getParameterName() )
                        );
            }else {
                System.out.println(
                        MessageFormat.format(
                                "\t{0}{1}",
                                CommandLineOption.OPTION_INDICATOR,
                                option.getOption()));
            }
            
            if( option.isRequired() ) {
                System.out.println(MessageFormat.format("\t\t{0}\n", option.getDescription()));
            }else {
                System.out.println(MessageFormat.format("\t\tOptional: {0}\n", option.getDescription()));
            }
        }        
    }

}
