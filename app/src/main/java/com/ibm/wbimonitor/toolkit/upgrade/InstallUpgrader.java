/*
 * Detects an existing Windows tooling installation from property files under the Windows
 * directory, then either replaces its monitor plug-ins or prepares event-infrastructure files,
 * driven by a single command-line argument. All state lives in static fields: init fills in the
 * Windows home, host name, cell name and the installation paths, and every check, upgrade and
 * script step reads those fields afterwards, so init must run first. External work is done by
 * launching cmd.exe through executeScript, whose exit code becomes a boolean; the larger steps
 * turn that into 0 for success and -1 for failure. Problems are reported on the console and kept
 * in errorMessage rather than thrown.
 */
package com.ibm.wbimonitor.toolkit.upgrade;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Properties;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class InstallUpgrader {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    /**
     * Values for installType and installationType; only setInstallType changes installType.
     */
    public static final int MME_INSTALL = 0;

    public static final int FULL_INSTALL = 1;

    /**
     * Status codes offered to callers; the private steps here use their own 0, 1 and -1 values
     * instead.
     */
    public static final int INSTALL_SUCCESS = 1;

    public static final int INSTALL_FAIL = 2;

    public static final int INSTALL_NOT_ATTEMPTED = 3;

    private static int installType = MME_INSTALL;

    private static String myClass = "ToolkitInstallationInfo";

    private static String wpsVersionFound;

    private static String wpsLocation;

    private static boolean DB2WasInstalled = false;

    private static String DB2VersionFound;

    /**
     * Default database home; setDB2Home replaces it and getDB2Home returns it.
     */
    private static String DB2Location = "C:\\IBM\\DB2\\SQLLIB";

    private static boolean WPSWIDisInstalled = false;

    private static boolean WIDisInstalled = false;

    private static boolean MSisInstalled = false;

    private static boolean MonitorServerUTEisInstalled = false;

    /**
     * Recomputed from scratch on every isMMEInstalled call.
     */
    private static boolean MMEisInstalled = false;

    private static boolean isVerbose = false;

    /**
     * Set by getWIDInfo after normalisation; the MME, monitor and profile paths and every script
     * argument list are built from it, so it stays null when detection fails.
     */
    private static String WIDLocation = null;

    private static String MMELocation = null;

    private static String WBMLocation = null;

    private static String WPSLocation = null;

    private static String WPSProfileLocation = null;

    /**
     * Default node and server names; the cell name built in init uses the same "Node01" segment.
     */
    private static String WPSNodeName = "Node01";

    private static String WPSServerName = "server1";

    /**
     * Filled by init as host name plus "Node01Cell" unless a caller sets it later.
     */
    private static String WPSCellName = null;

    private static int installationType = MME_INSTALL;

    private static String WinHome = null;

    /**
     * Last failure text from the detection methods, read through getErrorMessage; it may hold null
     * when an exception carries no message.
     */
    private static String errorMessage = "No Message";

    private static String DB2Username = "db2admin";

    private static String DB2Password = "db2admin";

    private static String DB2ConfirmPassword = "db2admin";

    private static String MonitorUsername = "admin";

    private static String MonitorPassword = "password";

    private static boolean isTracing = true;

    private static OutputStreamWriter writer;

    private static boolean installingMME = false;

    private static boolean creatingProfile = false;

    private static boolean successfulInstall = false;

    private static boolean successfulProfileCreation = false;

    /**
     * Root searched by isWIDVersion; falls back to WIDLocation when its own property is missing.
     */
    private static String WB_HOME = null;

    private static String bpcSecurityRole = null;

    private static String UpdaterLocation = null;

    private static String HostName = null;

    /**
     * Writer reused by saveParameters, which opens and closes it on every call.
     */
    private static OutputStreamWriter logWriter = null;

    /**
	 * Method setTracing.
	 * 
	 * @param tracing boolean
	 */
    public static void setTracing(boolean tracing) {
    }

    /**
     * Writes the installation directory, cell, node and server names, one per line in that order,
     * to parameters.txt in the working directory, then runs a set command for each in a child
     * cmd.exe; null fields are written as the text "null".
     */
    public static void saveParameters() {
	try {
	    System.out.println("Saving parameters....");
	    final String fileName = "parameters.txt";
	    final File f = new File(fileName);
	    // The existence check is passed as the append flag, so a second call appends another four
	    // lines rather than replacing the file.
	    InstallUpgrader.logWriter = new OutputStreamWriter(
		    new FileOutputStream(fileName, f.exists()));
	    InstallUpgrader.logWriter.write(InstallUpgrader.WIDLocation + "\n");
	    InstallUpgrader.logWriter.write(InstallUpgrader.WPSCellName + "\n");
	    InstallUpgrader.logWriter.write(InstallUpgrader.WPSNodeName + "\n");
	    InstallUpgrader.logWriter.write(InstallUpgrader.WPSServerName + "\n");
	    InstallUpgrader.logWriter.flush();
	    InstallUpgrader.logWriter.close();

	    InstallUpgrader
		    .executeScript("cmd.exe /c set WBMONITOR_WID_HOME="
			    + InstallUpgrader.WIDLocation);
	    InstallUpgrader
		    .executeScript("cmd.exe /c set WBMONITOR_CELL_NAME="
			    + InstallUpgrader.WPSCellName);
	    InstallUpgrader
		    .executeScript("cmd.exe /c set WBMONITOR_NODE_NAME="
			    + InstallUpgrader.WPSNodeName);
	    InstallUpgrader
		    .executeScript("cmd.exe /c set WBMONITOR_SERVER_NAME="
			    + InstallUpgrader.WPSServerName);

	    System.out.println("Param File is in " + f.getAbsolutePath());
	} catch (final Exception exception) {
	    // Any failure, including one from the script calls, is only printed, so callers get no
	    // signal that the file was not written.
	    System.out.println("IOException: " + exception.getMessage());
	}
    }

    /**
	 * Method enableLogging.
	 */
    public static void enableLogging() {
	try {
	    System.out.println("Enabling logging....");
	} catch (final Exception exception) {
	    System.out.println("IOException: " + exception.getMessage());
	}
    }

    /**
	 * Method log.
	 * 
	 * @param place
	 *            String
	 * @param message
	 *            String
	 */
    public static void log(final String place, final String message) {
	try {

	    System.out
		    .println("\nLog(" + new Date() + "):InstallUpgrader." + place + ": " + message);
	} catch (final Exception exception) {
	    System.out.println("IOException: " + exception.getMessage());

	}
    }

    /**
     * Runs a command line and blocks until it ends, returning true only for exit code 0; any
     * exception while launching or waiting yields false.
     */
    public static boolean executeScript(String command) {
	try {
	    Process process;
	    process = Runtime.getRuntime().exec(command);
	    // Both output streams are drained on their own threads, because a child process whose pipe
	    // buffers fill up would block and waitFor would never return.
	    Streamer errorGobbler = new Streamer(process.getErrorStream(), "-");
	    Streamer outputGobbler = new Streamer(process.getInputStream(), "+");
	    errorGobbler.start();
	    outputGobbler.start();
	    int rc = process.waitFor();
	    return rc == 0 ? true : false;
	} catch (Exception e) {
	    System.out.println("Exception encountered in executeScript");
	    return false;
	}
    }

    /**
	 * Method deleteDir.
	 * 
	 * @param path
	 *            String
	 * @return boolean
	 */
    private static boolean deleteDir(String path) {
	boolean ok = true;
	File dir = new File(path);
	if (!dir.isDirectory()) {
	    return false;
	}
	String[] files = dir.list();
	// A null listing, which File.list returns on an I/O error, is treated like an empty directory
	// and goes straight to deleting the directory.
	if (files != null && files.length > 0) {
	    for (int i = 0; i < files.length; i++) {
		// Child paths are joined with a backslash, matching the Windows paths built elsewhere in
		// this class.
		File file = new File(path + "\\" + files[i]);
		if (file.isFile()) {
		    if (!file.delete()) {
			ok = false;
		    }
		} else {
		    if (!deleteDir(file.getAbsolutePath())) {
			ok = false;
		    }
		}
	    }
	}
	if (ok) {
	    ok = dir.delete();
	}
	return ok;
    }

    /**
	 * Method uninstallIDE.
	 * 
	 * @return boolean
	 */
    private static boolean uninstallIDE() {
	boolean ok = true;

	String sMMEplugins = InstallUpgrader.WIDLocation + "/WBMonitor/mme";
	String sDocPlugins = InstallUpgrader.WIDLocation + "/WBMonitor/docs";
	// link file of the MME plug-ins
	String sMMEplugins_link = InstallUpgrader.WIDLocation
		+ "/eclipse/links/com.ibm.wbmonitor.mme.link";
	// link file of the doc plug-ins
	String sMME_doc_plugins_link = InstallUpgrader.WIDLocation
		+ "/eclipse/links/com.ibm.wbmonitor.mme.doc.link";

	try {
	    System.out.println("Uninstalling original IDE ...");
	    File MMEplugins = new File(sMMEplugins);
	    File Docplugins = new File(sDocPlugins);
	    if (MMEplugins.exists() && MMEplugins.isDirectory()) {
		System.out.println("Uninstalling MME plug-ins in: " + MMEplugins.getAbsolutePath());
		if (deleteDir(MMEplugins.getAbsolutePath())) {
		    File f1 = new File(sMMEplugins_link);
		    if (f1.exists() && f1.isFile()) {
			if (f1.delete()) {
			    System.out.println("Deleted plugins and link file");

			}
		    }
		} else {
		    // There was a problem uninstalling the IDE
		    System.out.println("ERROR: Failed to remove mme plug-ins.");
		}
	    }
	    if (Docplugins.exists() && Docplugins.isDirectory()) {
		System.out.println("Uninstalling doc plug-ins in: " + Docplugins.getAbsolutePath());
		if (deleteDir(Docplugins.getAbsolutePath())) {
		    File f1 = new File(sMME_doc_plugins_link);
		    if (f1.exists() && f1.isFile()) {
			if (f1.delete()) {
			    System.out.println("Deleted plugins and link file");

			}
		    }
		} else {
		    // There was a problem uninstalling the IDE
		    System.out.println("ERROR: Failed to remove doc plug-ins.");
		}
	    }
	} catch (Exception e) {
	    // There was a problem uninstalling the IDE
	    System.out.println("ERROR: Exception occurred uninstalling the IDE ("
		    + e.getLocalizedMessage() + ")");
	    ok = false;
	}

	System.out.println("Finishing uninstallIDE: returning " + ok);

	return ok;

    }

    /**
     * Call order matters: WinHome must be known before getWIDInfo builds its property-file path
     * from it. Example: host "build7" gives cell name "build7Node01Cell".
     */
    public static void init() {

	if (InstallUpgrader.WinHome == null) {
	    InstallUpgrader.setWindowsHome();
	}
	InstallUpgrader.HostName = InstallUpgrader.getHostName();
	InstallUpgrader.WPSCellName = InstallUpgrader.HostName + "Node01Cell";
	InstallUpgrader.getWIDInfo();
    }

    /**
     * Falls back to the literal "LOCAL" when the local host name cannot be resolved, so the result
     * is never null.
     */
    public static String getHostName() {
	String hostname = null;

	try {
	    hostname = InetAddress.getLocalHost().getHostName();

	} catch (UnknownHostException e) {
	    hostname = "LOCAL";
	}

	return hostname;
    }

    /**
	 * Method setInstallType.
	 * 
	 * @param type
	 *            int
	 */
    public static void setInstallType(int type) {
	installType = type;
    }

    /**
	 * Method isMMEInstalled.
	 * 
	 * @return boolean
	 */
    public static boolean isMMEInstalled() {

	// Resets the flag first so a removed directory is noticed. With MMELocation still null, new
	// File(null) throws a NullPointerException, which is caught and leaves the result false.
	MMEisInstalled = false;
	try {
	    String path = MMELocation;
	    File dir = new File(path);
	    if ((dir.exists() && dir.isDirectory())) {
		MMEisInstalled = true;
	    }
	} catch (Exception e) {
	    System.out.println("Exception e=" + e.getMessage());
	    errorMessage = e.getMessage();
	}
	return MMEisInstalled;
    }

    /**
	 * Method isMonitorServerInstalled.
	 * 
	 * @return boolean
	 */
    public static boolean isMonitorServerInstalled() {

	// Looks for the uninstaller under WBMLocation; if that field is null the path begins with
	// "null" and simply does not exist. The flag is set but never cleared here, so once true it
	// stays true.
	try {
	    String path = WBMLocation + "\\_uninst\\uninstaller.exe";

	    File f = new File(path);
	    if (f.exists()) {
		MSisInstalled = true;
	    }
	} catch (Exception e) {
	    System.out.println("Exception e=" + e.getMessage());
	    errorMessage = e.getMessage();
	}
	return MSisInstalled;
    }

    /**
     * Turns each line of "cmd.exe /c set" output into a property, splitting at the first '=' so
     * values may themselves contain '=' (for example "windir=C:\WINDOWS" gives key windir).
     */
    private static Properties getWinEnvProperties() {
	Properties props = new Properties();
	try {
	    final java.lang.Process p = Runtime.getRuntime().exec("cmd.exe /c set");
	    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
	    String line = "";
	    String next = null;
	    String prev = null;
	    while ((line = in.readLine()) != null) {
		props.setProperty(line.substring(0, line.indexOf("=")), line.substring(line
			.indexOf("=") + 1));
	    }
	} catch (java.io.IOException e) {
	    e.printStackTrace();
	}
	return props;
    }

    public static void setWindowsHome() {
	// The properties object is never null, so the default is always replaced by the windir value,
	// or by null when that variable is absent.
	Properties winEnv = getWinEnvProperties();
	WinHome = "C:\\WINNT";
	if (winEnv != null) {
	    WinHome = winEnv.getProperty("windir");
	}
    }

    /**
	 * Method isWIDInstalled.
	 * 
	 * @return boolean
	 */
    public static boolean isWIDInstalled() {
	return WIDisInstalled;
    }

    /**
     * Parses installed.xml under WB_HOME with the Xerces SAX parser and lets MyContentHandler,
     * built with the requested version text, decide the answer. A missing file, a parse error, an
     * I/O error or any other exception all return false.
     */
    public static boolean isWIDVersion(String versionString) {
	boolean isWID60 = false;

	try {
	    InputSource is;

	    String installedFile = InstallUpgrader.WB_HOME + "\\updater\\workspace\\installed.xml";

	    SAXParser xr = new SAXParser();
	    MyContentHandler mch = new MyContentHandler(versionString);
	    xr.setContentHandler(mch);

	    try {
		is = new InputSource(new FileInputStream(installedFile));

		xr.parse(is);
	    } catch (FileNotFoundException fnf) {
		log("isWIDVersion", "Launchpad - Error ! FileNotFoundException - " + installedFile);
		return false;
	    } catch (SAXException sax) {
		log("isWIDVersion",
			"Launchpad - Error ! SAXException saxParser.parse(new InputSource(new FileInputStream()");
		return false;
	    } catch (IOException ioe) {
		log("isWIDVersion", "Launchpad - IO Error !");
		return false;
	    }
	    return mch.isValidVersion();
	} catch (Exception e) {
	    return isWID60;
	}
    }

    /**
     * The toolkit is installable only when no uninstaller is found under WBMLocation.
     */
    public static boolean isToolkitInstallable() {
	if (InstallUpgrader.isMonitorServerInstalled()) {
	    return false;
	}
	return true;
    }

    /**
	 * Method isWPSInstalled.
	 * 
	 * @return boolean
	 */
    public static boolean isWPSInstalled() {
	// Reads wpsInstallLocation from install.properties under WinHome, so init must have set
	// WinHome. On success it also derives the profile path, which is built from WIDLocation rather
	// than from WPSLocation.
	try {
	    String path = InstallUpgrader.WinHome + "\\IBM\\RAT60\\install.properties";
	    InstallUpgrader.WPSLocation = new FileProcessor(path)
		    .getValueOfProperty("wpsInstallLocation");
	    if (InstallUpgrader.WPSLocation != null) {
		/* make the path uniform */
		if (InstallUpgrader.WPSLocation.charAt(2) == ':') {
		    InstallUpgrader.WPSLocation = InstallUpgrader.WPSLocation.substring(0, 1)
			    + InstallUpgrader.WPSLocation.substring(2);

		}
		InstallUpgrader.WPSProfileLocation = InstallUpgrader.WIDLocation
			+ "\\pf\\wbmonitor";
		InstallUpgrader.WPSWIDisInstalled = true;
	    } else {
		InstallUpgrader.errorMessage = "WPS 6.0.2 is not currently installed in WID 6.0.2.";
		InstallUpgrader.WPSWIDisInstalled = false;
	    }
	} catch (Exception e) {
	    System.out.println("Exception e=" + e.getMessage());
	    InstallUpgrader.errorMessage = e.getMessage();
	    InstallUpgrader.WPSWIDisInstalled = false;
	}
	return InstallUpgrader.WPSWIDisInstalled;
    }

    /**
	 * Method isDB2Installed.
	 * 
	 * @return boolean
	 */
    public static boolean isDB2Installed() {
	// Both database checks return true without inspecting anything.
	return true;
    }

    /**
	 * Method isCorrectDB2Level.
	 * 
	 * @return boolean
	 */
    public static boolean isCorrectDB2Level() {
	return true;
    }

    /**
	 * Method getWIDHome.
	 * 
	 * @return String
	 */
    public static String getWIDHome() {
	return WIDLocation;
    }

    /**
	 * Method getMMEPluginsHome.
	 * 
	 * @return String
	 */
    public static String getMMEPluginsHome() {
	return MMELocation;
    }

    /**
	 * Method getWBMonitorHome.
	 * 
	 * @return String
	 */
    public static String getWBMonitorHome() {
	return WBMLocation;
    }

    /**
	 * Method getDB2Home.
	 * 
	 * @return String
	 */
    public static String getDB2Home() {
	return DB2Location;
    }

    /**
	 * Method setDB2Home.
	 * 
	 * @param home
	 *            String
	 * @return boolean
	 */
    public static boolean setDB2Home(String home) {
	boolean ok = true;
	DB2Location = home;
	return ok;
    }

    /**
	 * Method setDB2Username.
	 * 
	 * @param u
	 *            String
	 * @return boolean
	 */
    public static boolean setDB2Username(String u) {
	boolean ok = true;
	DB2Username = u;
	return ok;
    }

    /**
	 * Method setDB2Password.
	 * 
	 * @param p
	 *            String
	 * @return boolean
	 */
    public static boolean setDB2Password(String p) {
	boolean ok = true;
	DB2Password = p;
	return ok;
    }

    /**
	 * Method setDB2ConfirmPassword.
	 * 
	 * @param cp
	 *            String
	 * @return boolean
	 */
    public static boolean setDB2ConfirmPassword(String cp) {
	boolean ok = true;
	DB2ConfirmPassword = cp;
	return ok;
    }

    /**
	 * Method setMonitorUsername.
	 * 
	 * @param u
	 *            String
	 * @return boolean
	 */
    public static boolean setMonitorUsername(String u) {
	boolean ok = true;
	MonitorUsername = u;
	return ok;
    }

    /**
	 * Method setMonitorPassword.
	 * 
	 * @param p
	 *            String
	 * @return boolean
	 */
    public static boolean setMonitorPassword(String p) {
	boolean ok = true;
	MonitorPassword = p;
	return ok;
    }

    /**
	 * Method getMonitorUsername.
	 * 
	 * @return String
	 */
    public static String getMonitorUsername() {
	return MonitorUsername;
    }

    /**
	 * Method getMonitorPassword.
	 * 
	 * @return String
	 */
    public static String getMonitorPassword() {
	return MonitorPassword;
    }

    /**
	 * Method getErrorMessage.
	 * 
	 * @return String
	 */
    public static String getErrorMessage() {
	return errorMessage;
    }

    /**
     * Fills the updater, WIDLocation, WB_HOME, MME and monitor paths from cdi_ref.properties under
     * WinHome, and sets WIDisInstalled, which isWIDInstalled later reports. When the file is
     * missing nothing is set and no error message is stored.
     */
    private static boolean getWIDInfo() {
	try {
	    String path = InstallUpgrader.WinHome + "\\IBM\\RAT60\\.sdpinst\\cdi_ref.properties";

	    File f = new File(path);

	    /* Is WID6.0 installed */
	    if (f.exists()) {
		InstallUpgrader.UpdaterLocation = new FileProcessor(path)
			.getValueOfProperty("c_updater.b_updater.location");
		if (InstallUpgrader.UpdaterLocation != null) {
		    /* make the path uniform */
		    if (InstallUpgrader.UpdaterLocation.charAt(2) == ':') {
			InstallUpgrader.UpdaterLocation = InstallUpgrader.UpdaterLocation.substring(0, 1)
				+ InstallUpgrader.UpdaterLocation.substring(2);

		    }
		    StringBuffer tempPath = new StringBuffer();
		    // Collapses each pair of backslashes into one by skipping the second character:
		    // "D:\\\\Tools" (two backslashes) becomes "D:\\Tools" (one backslash). A run of three
		    // keeps two, since only one character is skipped per match.
		    for (int i = 0; i < InstallUpgrader.UpdaterLocation.length(); i++) {
			tempPath.append(InstallUpgrader.UpdaterLocation.charAt(i));
			if (i < InstallUpgrader.UpdaterLocation.length() - 1
				&& InstallUpgrader.UpdaterLocation.charAt(i) == '\\'
				&& InstallUpgrader.UpdaterLocation.charAt(i + 1) == '\\') {
			    i++;
			}

		    }
		    InstallUpgrader.UpdaterLocation = tempPath.toString();
		    System.out.println("UpdaterLocation=" + InstallUpgrader.UpdaterLocation);
		}

		FileProcessor fp = new FileProcessor(path);

		InstallUpgrader.WIDLocation = fp.getValueOfProperty("c_wid.b_wid.location");
		if (InstallUpgrader.WIDLocation != null) {
		    /* make the path uniform */
		    if (InstallUpgrader.WIDLocation.charAt(2) == ':') {
			InstallUpgrader.WIDLocation = InstallUpgrader.WIDLocation.substring(0, 1)
				+ InstallUpgrader.WIDLocation.substring(2);

		    }
		    StringBuffer tempPath = new StringBuffer();
		    for (int i = 0; i < InstallUpgrader.WIDLocation.length(); i++) {
			tempPath.append(InstallUpgrader.WIDLocation.charAt(i));
			if (i < InstallUpgrader.WIDLocation.length() - 1
				&& InstallUpgrader.WIDLocation.charAt(i) == '\\'
				&& InstallUpgrader.WIDLocation.charAt(i + 1) == '\\') {
			    i++;
			}

		    }
		    InstallUpgrader.WIDLocation = tempPath.toString();
		    InstallUpgrader.log("getWIDInfo", "WIDLocation=" + InstallUpgrader.WIDLocation);
		    InstallUpgrader.WB_HOME = fp.getValueOfProperty("c_wb.b_wb.location");
		    // WB_HOME gets only the colon repair, not the backslash collapsing applied to the
		    // other two paths.
		    if (InstallUpgrader.WB_HOME == null) {
			InstallUpgrader.WB_HOME = InstallUpgrader.WIDLocation;
		    }

		    if (InstallUpgrader.WB_HOME.charAt(2) == ':') {
			InstallUpgrader.WB_HOME = InstallUpgrader.WB_HOME.substring(0, 1)
				+ InstallUpgrader.WB_HOME.substring(2);
		    }
		    InstallUpgrader.log("getWIDInfo", "WB_HOME=" + InstallUpgrader.WB_HOME);
		    // The plug-in and monitor directories are fixed subfolders of WIDLocation;
		    // isMMEInstalled and isMonitorServerInstalled test exactly these paths.
		    InstallUpgrader.MMELocation = InstallUpgrader.WIDLocation + "\\WBMonitor\\mme";
		    InstallUpgrader.WBMLocation = InstallUpgrader.WIDLocation + "\\WBMonitor";
		    InstallUpgrader.WIDisInstalled = true;
		} else {
		    // Reached when the properties file exists but has no location for the installation
		    // directory.
		    InstallUpgrader.errorMessage = "WID 6.0.2 is not currently installed.";
		}
	    }
	} catch (Exception e) {
	    System.out.println("Exception e=" + e.getMessage());
	    InstallUpgrader.errorMessage = e.getMessage();
	}
	InstallUpgrader.log("getWIDInfo", "WIDIinstalled=" + InstallUpgrader.WIDisInstalled);
	return InstallUpgrader.WIDisInstalled;
    }

    /**
	 * Method getMonitorInstallDir.
	 * 
	 * @return String
	 */
    public static String getMonitorInstallDir() {
	return WBMLocation;
    }

    /**
	 * Method setMonitorInstallDir.
	 * 
	 * @param dir
	 *            String
	 */
    public static void setMonitorInstallDir(String dir) {
	WBMLocation = dir;
    }

    /**
	 * Method getWPSCellName.
	 * 
	 * @return String
	 */
    public static String getWPSCellName() {
	return WPSCellName;
    }

    /**
	 * Method setWPSCellName.
	 * 
	 * @param name
	 *            String
	 */
    public static void setWPSCellName(String name) {
	WPSCellName = name;
    }

    /**
	 * Method getWPSLocation.
	 * 
	 * @return String
	 */
    public static String getWPSLocation() {
	return WPSLocation;
    }

    /**
	 * Method setWPSLocation.
	 * 
	 * @param location
	 *            String
	 */
    public static void setWPSLocation(String location) {
	WPSLocation = location;
    }

    /**
	 * Method getWPSProfileLocation.
	 * 
	 * @return String
	 */
    public static String getWPSProfileLocation() {
	return WPSProfileLocation;
    }

    /**
	 * Method setWPSProfileLocation.
	 * 
	 * @param location
	 *            String
	 */
    public static void setWPSProfileLocation(String location) {
	WPSProfileLocation = location;
    }

    /**
	 * Method getWPSServerName.
	 * 
	 * @return String
	 */
    public static String getWPSServerName() {
	return WPSServerName;
    }

    /**
	 * Method setWPSServerName.
	 * 
	 * @param name
	 *            String
	 */
    public static void setWPSServerName(String name) {
	WPSServerName = name;
    }

    /**
	 * Method getWPSNodeName.
	 * 
	 * @return String
	 */
    public static String getWPSNodeName() {
	return WPSNodeName;
    }

    /**
	 * Method setWPSNodeName.
	 * 
	 * @param name
	 *            String
	 */
    public static void setWPSNodeName(String name) {
	WPSNodeName = name;
    }

    /**
     * Runs setCustomProps.bat by a relative name, so it is found only if it is in the working
     * directory or on the path. The arguments are the quoted WIDLocation followed by the cell,
     * node and server names. Returns 0 on success and -1 on failure.
     */
    private static int installMonitorFixes() {
	int status = 0;

	String parms = "\"" + InstallUpgrader.WIDLocation + "\" "
		+ InstallUpgrader.getWPSCellName() + " " + InstallUpgrader.getWPSNodeName() + " "
		+ InstallUpgrader.getWPSServerName();

	String s = "cmd.exe /c setCustomProps.bat " + parms;
	InstallUpgrader.log("installMonitorFixes", "Executing last step...");
	if (!executeScript(s)) {
	    InstallUpgrader.log("installMonitorFixes", "Failed to create custom properties ...");
	    status = -1;

	}
	return status;
    }

    /**
     * Runs five scripts strictly in order, each only if the one before it succeeded: start the
     * server, uninstall the event applications, install the event server, install its
     * message-driven bean, then start the applications. The first failure stops the chain and the
     * method returns -1; otherwise it returns 0.
     */
    private static int installEventApps() {

	int status = 0;

	String parms;
	String s;
	// The server started here is always "server1", even if WPSServerName was changed, while the
	// later scripts receive WPSServerName.
	String serverName = "server1";
	// Start the server

	s = "cmd.exe /c \"" + InstallUpgrader.WIDLocation + "\"\\pf\\wbmonitor\\bin\\startServer.bat "
		+ serverName;

	InstallUpgrader.log("installEventApps", "Start application server: " + s);
	if (!executeScript(s)) {
	    System.err.println("Failed to start the application server.");
	    status = -1;
	} else {
	    // Uninstall Event Apps
	    parms = "\"" + InstallUpgrader.WIDLocation + "\" " + InstallUpgrader.getWPSCellName()
		    + " " + InstallUpgrader.getWPSNodeName() + " "
		    + InstallUpgrader.getWPSServerName();

	    s = "cmd.exe /c uninstallEventApps.bat " + parms;
	    if (!executeScript(s)) {
		System.err.println("Failed to uninstall Event Apps.");
		status = -1;
	    } else {
		// Install Event Server
		parms = "\"" + InstallUpgrader.WIDLocation + "\" "
			+ InstallUpgrader.getWPSCellName() + " " + InstallUpgrader.getWPSNodeName()
			+ " " + InstallUpgrader.getWPSServerName();

		s = "cmd.exe /c installEventServer.bat " + parms;
		if (!executeScript(s)) {
		    System.err.println("Failed to install EventServer.");
		    status = -1;
		} else {
		    // Install Event ServerMdb
		    parms = "\"" + InstallUpgrader.WIDLocation + "\" "
			    + InstallUpgrader.getWPSCellName() + " "
			    + InstallUpgrader.getWPSNodeName() + " "
			    + InstallUpgrader.getWPSServerName();

		    s = "cmd.exe /c installEventServerMdb.bat " + parms;
		    if (!executeScript(s)) {
			System.err.println("Failed to install EventServerMdb.");
			status = -1;
		    } else {
			// Start Event Apps
			parms = "\"" + InstallUpgrader.WIDLocation + "\" "
				+ InstallUpgrader.getWPSCellName() + " "
				+ InstallUpgrader.getWPSNodeName() + " "
				+ InstallUpgrader.getWPSServerName();

			s = "cmd.exe /c startEventApps.bat " + parms;
			if (!executeScript(s)) {
			    System.err.println("Failed to start Event Applications.");
			    status = -1;
			}
		    }
		}
	    }
	}

	return (status);

    }

    /**
	 * Method augmentCEI.
	 * 
	 * @return int
	 */
    private static int augmentCEI() {

	int status = 0;

	try {
	    InstallUpgrader.log("augmentCEI", "Copying cei_augment.rsp...");
	    FileEditor fp = new FileEditor(InstallUpgrader.WPSLocation
		    + "\\_uninstwbi\\ceiInstall\\ceiinstallsample\\cei_augment.rsp");
	    fp.createResponseFile(InstallUpgrader.WPSLocation + "\\CEI\\cei_augment.rsp",
		    InstallUpgrader.WPSLocation, InstallUpgrader.WIDLocation + "\\pf\\wbmonitor");
	    InstallUpgrader.log("augmentCEI", "Copying augmentcei.bat");

	    fp = new FileEditor(InstallUpgrader.WPSLocation
		    + "\\_uninstwbi\\ceiInstall\\ceiinstallsample\\augmentcei.bat");
	    fp.copyTo(InstallUpgrader.WPSLocation + "\\CEI\\augmentcei.bat");
	} catch (IOException e) {
	    System.out.println("ERROR: Exception while copying CEI files. "
		    + e.getLocalizedMessage());
	    status = -1;
	}

	return status;
    }

    /**
	 * Method installIFixes.
	 * 
	 * @return int
	 */
    private static int installIFixes() {
	int status = 0;
	String parms;
	String s;
	String versionFile = InstallUpgrader.WPSLocation
		+ "/CEI/properties/version/event-build.level";

	File f = new File(versionFile);
	try {
	    if (f.exists()) {
		FileProcessor fe = new FileProcessor(versionFile);
		InstallUpgrader.log("installFixes", "File " + versionFile + " exists.");
		String cmvc = fe.getValueOfProperty("CMVC_LEVEL");
		if (cmvc != null) {

		    InstallUpgrader.log("installFixes", "CMVC LEVEL=" + cmvc);
		    // The level is trimmed and compared ignoring case; any other level, or a missing file
		    // or property, leaves status 0 so the script runs.
		    if (cmvc.trim().equalsIgnoreCase("200701171347")) {
			InstallUpgrader.log("installFixes", "IFix is already installed.");
			status = 1;
		    }
		}
	    } else {
		InstallUpgrader.log("installFixes", "File " + versionFile + " does not exist.");
	    }
	} catch (IOException e) {
	    System.err.println("ERROR: IOException->" + e.getLocalizedMessage());
	    status = -1;
	}
	// The script runs only while status is still 0, so a fix that is already present or an earlier
	// read error skips it.
	if (status == 0) {
	    InstallUpgrader.log("installFixes", "Executing installWPSIFix.bat ...");
	    parms = "\"" + InstallUpgrader.WIDLocation + "\"";
	    s = "cmd.exe /c installWPSIFix.bat " + parms;
	    if (!executeScript(s)) {

		InstallUpgrader.log("installFixes", "Execution of installWPSIFix.bat failed.");
		status = -1;

	    }
	}
	return status;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String getISMPVariableValue(String v) {
	return (v);
    }

    /**
	 * Method upgrade.
	 * 
	 * @return boolean
	 */
    public static boolean upgrade() {
	int status = 1;

	if (InstallUpgrader.isWIDInstalled()) {
	    System.out.println("WID is installed in " + InstallUpgrader.WIDLocation);
	    if (InstallUpgrader.isMMEInstalled()) {
		System.out.println("MME is installed in " + InstallUpgrader.MMELocation);
		System.out.println("Uninstalling current IDE ...");

		if (InstallUpgrader.uninstallIDE()) {

		    IDEInstaller ide = new IDEInstaller();

		    System.out
			    .println("Installing IDE as an iFeature, this will take a while (10-15 mins)... ");
		    if (ide.installPlugin()) {
			System.out.println("IDE has been upgraded successfully.");
			return true;
		    } else {
			System.out.println("Installation of IDE failed. ");
			return false;
		    }
		} else {
		    System.out.println("Uninstallation of IDE failed. Please reinstall.");
		    return false;
		}

	    } else {
		System.out.println("IDE is NOT installed in WID 6.0.2");
		return false;
	    }
	} else {
	    boolean result = false;
	    System.out.println("Sorry, WID is not installed.");
	    return result;
	}

    }

    /**
     * Runs init, then acts only when detection succeeded and exactly one argument was given. Every
     * other case, including an unknown argument, exits with 0.
     */
    public static void main(String[] args) {
	int exitCode = 0;
	InstallUpgrader.init();

	if (InstallUpgrader.isWIDInstalled() && args.length == 1) {
	    String s = args[0];
	    // "602" is matched case-sensitively and runs the plug-in upgrade, while "CEI" is matched
	    // ignoring case.
	    if (s.equals("602")) {
		if (InstallUpgrader.upgrade()) {
		    exitCode = 0;
		} else {
		    exitCode = -1;
		}

	    } else if (s.equalsIgnoreCase("CEI")) {
		// isWPSInstalled must succeed first, because augmentCEI builds all of its paths from the
		// WPSLocation that it sets.
		if (InstallUpgrader.isWPSInstalled()) {

		    if (InstallUpgrader.augmentCEI() == 0) {
			exitCode = 0;
		    } else {
			exitCode = -1;
		    }
		} else {

		    exitCode = -1;
		}
	    }
	}

	System.exit(exitCode);
    }

    /**
     * Null until getWIDInfo finds an updater location.
     */
    public static String getUpdaterLocation() {
	return UpdaterLocation;
    }

}
