package com.ibm.wbimonitor.toolkit.ute.update;

import java.io.File;
import java.io.PrintWriter;

/**
 * InstallWBMonFixes installs WBMonitor fixes.
 */

public class InstallWBMonFixes {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
    private String             UPDIInstallDir;
    private String             runtimeInstallDir;
    private String             IMlogs_dir;
    private PrintWriter        writer;

    /**
     * Print the usage information of the class.
     * 
     */
    private void usage() {
        writer.println("Usage:");
        writer.println("   InstallWBMonFixes [UPDI_INSTALL_DIR] [WBMON_RUNTIME_INSTALL_DIR] [IM_LOGS_DIR] [FIX_DIR]");
        writer.println("");
    }

    /**
     * Install WBMonitor fixes. The update installer (update.jar) is called
     * to install the fix package into the runtime installation directory.
     * 
     * 
     * @param args
     *            array of Strings containing the arguments.
     * @param writer
     *            PrintWriter used for messages.
     * @throws Exception
     */
    public void run(String[] args, PrintWriter writer) throws Exception {
        this.writer = writer;
        // All four arguments are required; otherwise print the usage and fail.
        if (args.length != 4 || args[0].trim().equals("")
                || args[1].trim().equals("") || args[2].trim().equals("")
                || args[3].trim().equals("")) {
            // Arguments are checked after trimming, so one made only of spaces counts as empty.
            IMUtils.logError("Four non-empty arguments are required", writer);
            usage();
            throw new Exception("Four non-empty arguments are required");
        }

        UPDIInstallDir = IMUtils.fixPathForOS(args[0].trim());
        runtimeInstallDir = IMUtils.fixPathForOS(args[1].trim());
        IMlogs_dir = IMUtils.fixPathForOS(args[2].trim());
        String maintenancePackage = args[3].trim();

        // update.jar reads this file through the -options argument, so it must be written before
        // the process starts.
        String responsefile_install = (UPDIInstallDir + IMUtils
                .fixPathForOS("\\responsefiles\\install.txt"));
        File responsefile = new File(responsefile_install);

        // These are the contents expected for the temp response file to be
        // generated
        String[] responsefilecontents = new String[] {
                "-W maintenance.package=\"" + maintenancePackage + "\"",
                "-OPT disableNonBlockingPrereqChecking=\"true\"",
                "-W product.location=\"" + runtimeInstallDir + "\"",
                "-W update.type=\"install\"" };

        String update = (UPDIInstallDir + IMUtils
                .fixPathForOS("\\java\\jre\\bin\\java"));

        String updateCommand = (UPDIInstallDir + IMUtils
                .fixPathForOS("\\update.jar"));
        // Same path as responsefile_install. The file written below is the one update.jar reads,
        // so the two strings must stay equal.
        String optionsFile = (UPDIInstallDir + IMUtils
                .fixPathForOS("\\responsefiles\\install.txt"));

        String[] command = { update, "-cp", updateCommand, "-Xms128m",
                "-Xmx512m", "run", "-options", optionsFile, "-silent" };

        try {
            // call the API
            IMUtils.createResponseFile(responsefile, responsefilecontents,
                    writer);
            // The installer is started with UPDIInstallDir as its working directory.
            IMUtils.logResult(
                    IMUtils.createProcessAndExecute(command, UPDIInstallDir,
                            writer), writer, IMlogs_dir);
            // The update logs are copied here after a run, and again in the catch block, so the
            // logs are kept whether or not the install fails.
            IMUtils.copyLogs(runtimeInstallDir + "\\logs\\update",
                    IMlogs_dir + "\\logs\\native\\WBMonitorUpdate\\"
                            + "installFix\\", writer);

        } catch (Exception e) {
            // Copy the logs before rethrowing, so that a failed install still leaves its update
            // logs under IMlogs_dir.
            IMUtils.copyLogs(runtimeInstallDir + "\\logs\\update", IMlogs_dir
                    + "\\logs\\native\\WBMonitorUpdate\\" + "installFix\\",
                    writer);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * @param args
     * @throws Exception
     */
    public static void main(String[] args, PrintWriter writer) throws Exception {
        // The JVM launcher looks only for main(String[]), so this method runs only when other code
        // calls it with a writer.
        InstallWBMonFixes installWBMonFixes = new InstallWBMonFixes();
        try {
            installWBMonFixes.run(args, writer);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
