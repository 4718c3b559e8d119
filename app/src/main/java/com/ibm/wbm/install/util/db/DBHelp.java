package com.ibm.wbm.install.util.db;

import com.ibm.wbmonitor.install.common.log.ITracer;
import com.ibm.wbmonitor.install.common.log.LogFactory;
import com.ibm.ws.install.ni.framework.NIFConstants;
import com.ibm.ws.install.ni.framework.os.ExecEngine;
import com.ibm.ws.install.ni.framework.os.PlatformConstants;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Helper class to locate local database and connect to it
 * 
 */

public class DBHelp {

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
  
  /**
   * default constructor
   *
   */
  public DBHelp() {}

  /**
   * constructor with database type
   *
   */
  public DBHelp(DatabaseType dbType) {
    this.dbType = dbType;
  }

  /**
   * get database type
   *
   */
  public DatabaseType getDBType() {
    return dbType;
  }

  /**
   * set database type
   *
   */
  public void setDBType(DatabaseType dbType) {
    this.dbType = dbType;
  }

  /**
   * return version information
   *
   */
  public String getVersion(){
    return version;
  }

  /**
   * return database installed location
   *
   */
  public String getInstalledLocation(){
    return installedLocation;
  }

  /**
   * find out installed database product
   */
  public boolean findProduct(String username) {
    boolean foundProduct = false;
    switch (dbType)
    {
      case DB2: {
        foundProduct = findDB2Product(username);
        break;
      }
      case ORACLE: {
        foundProduct = findOracleProduct(username);
        break;
      }
      default:{
        foundProduct = false;
      }
    }
    return foundProduct;
  }

  /**
   * find out installed DB2 product
   * 
   * @param String username for Unix someone named db2inst
   * 
   * @return boolean
   */
  public boolean findDB2Product(String userinstall) {
    ITracer tc = LogFactory.createTracer(GROUP, INSTALLER);
    String mn = "findDB2Product()";

    // first We need to know who's the current user
    currentUser = getCurrentUserName();

    // for windows we can just run db2level
    // However on Unix as root we have to su to the given user and get DB2LEVEL
    String[] cmdline = S_DB2LEVEL_CMD;
    if (PlatformConstants.isCurrentPlatformWindows() == false){
      if (currentUser.equals("root")){
        cmdline = new String[]{"su","-",userinstall,"-c","db2level"};
      }
    }
    String printcmds = "";
    for (int i=0; i<cmdline.length; i++)
      printcmds = printcmds + cmdline[i] + " ";
    tc.trace(2048L, CN, mn, printcmds);

    ExecEngine execEngine = new ExecEngine();

    int retcode = execEngine.executeIncomingArguments(cmdline, NIFConstants.N_DEFAULT_PROCESS_TIME_OUT_TIME);
    tc.trace(2048L, CN, mn, "return code=" + retcode);

    if (retcode != 0) return false;

    tc.trace(2048L, CN, mn, "return code=" + retcode);
    String db2Info = execEngine.getProcessStdOut();
    if (db2Info.length() == 0)
      return false;

    tc.trace(2048L, CN, mn, "DB2 product information: " + db2Info);

    // Look for version information on stdout
    Matcher matcher = db2uPattern.matcher(db2Info);
    if (matcher.find()){
      version = Integer.parseInt(matcher.group(1)) + "." + Integer.parseInt(matcher.group(2));
      foundDBProduct = true;
      tc.trace(2048L, CN, mn, "DB2 version: " + version);

      // Get the installed location
      if (PlatformConstants.isCurrentPlatformWindows()) {
        matcher = db2uLocationPatternWin.matcher(db2Info);
      } else {
        matcher = db2uLocationPatternUnix.matcher(db2Info);
      }
      if (matcher.find()){
        installedLocation = matcher.group(1);
        tc.trace(2048L, CN, mn, "DB2 insatalled location: " + installedLocation);
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * find out installed Oracle product; always reports found
   * 
   * @param String username for Unix someone named db2inst
   * 
   * @return boolean
   */
  public boolean findOracleProduct(String username) {
    return true;
  }
  
  /**
   * connect to database
   */
  public boolean connectToDatabase(String database, String user, String password) throws JDBCException {
    boolean foundProduct = false;
    switch (dbType)
    {
      case DB2: {
        foundProduct = connectToDB2Database(database, user, password);
        break;
      }
      case ORACLE: {
        foundProduct = connectToOracleDatabase(database, user, password);
        break;
      }
      default:{
        foundProduct = false;
      }
    }
    return foundProduct;
  }
  
  /**
   * connect to DB2 database
   *
   */
  public boolean connectToDB2Database(String database, String user, String password) throws JDBCException {
    ITracer tc = LogFactory.createTracer(GROUP, INSTALLER);
    String mn = "connectToDB2Database()";
    // first check if local product found
    // If not found, don't connect
    foundDBProduct = findDB2Product(user);
    if (foundDBProduct == false) return false;

    String[] cmdline = new String[0];
    // for windows we need to use db2cmd
    // for Unix if current user is root, su to the given user first
    if (PlatformConstants.isCurrentPlatformWindows()) {
      cmdline = new String[]{"db2cmd","-c","-w","-i","db2","connect","to",database,"user",user,"using",password};
    } else if (currentUser.equals("root")) {
      cmdline = new String[]{"su","-",user,"-c","db2 connect to "+quoteForShell(database)+" user "+quoteForShell(user)+" using "+quoteForShell(password)};
    } else{
      cmdline = new String[]{"db2","connect","to",database,"user",user,"using",password};
    }
    
    ExecEngine execEngine = new ExecEngine();

    int retcode = execEngine.executeIncomingArguments(cmdline, NIFConstants.N_DEFAULT_PROCESS_TIME_OUT_TIME);
    tc.trace(2048L, CN, mn, "return code=" + retcode);

    if (retcode == 0) return true;
    
    String stdoutDetail = execEngine.getProcessStdOut();
    tc.trace(2048L, CN, mn, "STDOUT: " + stdoutDetail);
    // turn this in to sqlexception for further parsing
    String sqlMessage = PREFIX_SQL_MESSAGE + stdoutDetail;
    tc.trace(2048L, CN, mn, "return code=" + retcode);
    
    throw Db2ExceptionHandler.parse( new SQLException(sqlMessage));
  }

  /**
   * quote a value as a single word for a POSIX shell command line
   */
  private static String quoteForShell(String value) {
    return "'" + value.replace("'", "'\\''") + "'";
  }

  /**
   * connect to local Oracle database; always reports success
   * 
   * @throws JDBCException 
   */
  public boolean connectToOracleDatabase(String database, String user, String password) throws JDBCException {
    return true;
  }

  /**
   * get current user info 
   */
  public String getCurrentUserName(){
    ITracer tc = LogFactory.createTracer(GROUP, INSTALLER);
    String mn = "getCurrentUserName()";

    // first We need to know who's the current user
    String[] cmdline = S_WHOAMI_CMD;
    if (PlatformConstants.isCurrentPlatformWindows())
      cmdline = S_ECHO_CMD;

    String printcmds = "";
    for (int i=0; i<cmdline.length; i++)
      printcmds = printcmds + cmdline[i] + " ";
    tc.trace(2048L, CN, mn, printcmds);
    
    ExecEngine execEngine = new ExecEngine();    
    execEngine.executeIncomingArguments(cmdline, NIFConstants.N_DEFAULT_PROCESS_TIME_OUT_TIME);
    String currentUser = execEngine.getProcessStdOut();
    tc.trace(2048L, CN, mn, "current user: " + currentUser);
    return currentUser.trim();    
  }

  private DatabaseType dbType = DatabaseType.DB2;
  private String version = "";
  private String installedLocation = "";
  private String currentUser = "";
  private boolean foundDBProduct = false;
  private static final String PREFIX_SQL_MESSAGE = 
    "[IBM][CLI Driver] ";
  private static final String[] S_DB2LEVEL_CMD = new String[] {"db2level"};
  private static final String[] S_WHOAMI_CMD = new String[] {"whoami"};
  private static final String[] S_ECHO_CMD = new String[] {"echo", "%USERNAME%"};
  private static String DB2U_VERSION_PATTERN = "SQL(\\d\\d)(\\d\\d)\\d";
  private static Pattern db2uPattern = Pattern.compile(DB2U_VERSION_PATTERN);
  private static String DB2U_LOCATION_PATTERN_UNIX = "\\\"(\\/[^\\\"]+)\\\"";
  private static Pattern db2uLocationPatternUnix = Pattern.compile(DB2U_LOCATION_PATTERN_UNIX);
  private static String DB2U_LOCATION_PATTERN_WIN = "\\\"([a-zA-Z]:\\\\[^\\\"]+)\\\"";
  private static Pattern db2uLocationPatternWin = Pattern.compile(DB2U_LOCATION_PATTERN_WIN);


  /**
   * Constants for trace logging
   */
  private static String GROUP = "WBM_INSTALL";
  private static String INSTALLER = "INSTALLER";
  private static String CN = "DBHelp";

}
