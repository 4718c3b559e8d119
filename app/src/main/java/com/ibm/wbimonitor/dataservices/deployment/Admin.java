package com.ibm.wbimonitor.dataservices.deployment;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *  <p>  Admin prints the commands to start or stop replication for the Observation Model <om_name>.
 *  Admin queries the database for all the Source and Target RegistrationManager Server Names
 *  of the given Observation Model name.
 *  Optionally, the MonitorContext name, the apply path and the capture path can be specified.
 *  The Target RegistrationManager server name, the Source RegistrationManager server name, 
 *  the Apply Control server name, the Capture Control server name are retrieved from the database
 *  as part of the query.</p>
 *
 *  <p><B>start</B>
 *  <pre>
 *	asnapply APPLY_QUAL=apply_qual CONTROL_SERVER=controlserver APPLY_PATH="apply_path"
 *	asncap CAPTURE_SERVER=captureserver CAPTURE_SCHEMA=captureschema CAPTURE_PATH="capture_path"
 *  </pre>
 *  <B>stop</B>
 *  <pre>
 *     asnacmd APPLY_QUAL=apply_qual CONTROL_SERVER=controlserver STOP
 *     asnccmd CAPTURE_SERVER=captureserver CAPTURE_SCHEMA=captureschema STOP
 * </pre>
 */
public class Admin
{
    //------------------------------------------------------------------------
    // private constants:
    //------------------------------------------------------------------------
  private static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005.";
  /**
   * Each generated command line ends with the platform separator, so the output matches the local
   * shell's line endings.
   */
  private static final String NL = System.getProperty("line.separator");
  
  //------------------------------------------------------------------------
  // methods: 
  //------------------------------------------------------------------------
  //----------------
  // prints Usage
  //----------------
  private static void usage()
  {
    // Only START or STOP, -db and -om are required; -ap and -cp are accepted by main but not
    // listed here.
    System.err.println("usage: Admin start|stop " +
    "-db dbname -om om_name [-mc mc_name]");
    System.err.println();
  }
  
  //----------------
  // main method
  //----------------
  public static void main(String[] args)
  {

    Object o = null;

    String omName = null;
    String mcName = null;
    String dbName = null;
    String capPath = null;
    String applyPath = null;

    //first scan input args and check number of arguments
    int startFlg=0; 
    int stopFlg=0;
    // Every token is tested against every keyword, including tokens already taken as an option
    // value, so a value spelled START or STOP also selects the action.
    for (int i=0; i < args.length; i++)
    {
      // START and STOP exclude each other: giving both exits with usage. Repeating the same one is
      // accepted.
      if ("START".equalsIgnoreCase(args[i]))
       if(stopFlg == 0) startFlg=1; else {usage(); System.exit(1);}
      else if ("STOP".equalsIgnoreCase(args[i]))
       if (startFlg == 0) stopFlg=1;else {usage(); System.exit(1);}
      else if ("-DB".equalsIgnoreCase(args[i]))
       if( (i+1 < args.length) && !args[i+1].startsWith("-") )
           dbName = args[i+1].toUpperCase();
       else System.err.println("Ignoring incomplete option "+args[i]);
      else if ("-OM".equalsIgnoreCase(args[i]))
           if( (i+1 < args.length) && !args[i+1].startsWith("-") )
               omName = args[i+1].toUpperCase();
           else System.err.println("Ignoring incomplete option "+args[i]);
      else if ("-MC".equalsIgnoreCase(args[i]))
           if( (i+1 < args.length) && !args[i+1].startsWith("-") )
	       mcName = args[i+1].toUpperCase();
           else System.err.println("Ignoring incomplete option "+args[i]);
      else if ("-AP".equalsIgnoreCase(args[i]))
           if( (i+1 < args.length) && !args[i+1].startsWith("-") )
	       applyPath = args[i+1];
           else System.err.println("Ignoring incomplete option "+args[i]);
      else ;
      // -CP is tested in its own if after the chain. No token that matched the chain can equal
      // -CP, so the result is the same as an else-if. A value that starts with "-" counts as
      // missing, and the option is ignored with a warning.
      if ("-CP".equalsIgnoreCase(args[i]))
           if( (i+1 < args.length) && !args[i+1].startsWith("-") )
	       capPath = args[i+1];
           else System.err.println("Ignoring incomplete option "+args[i]);
      else ;
    }

    //check if parameters are missing
    if ( (null == dbName) || (null == omName) || 
                            ((startFlg == 0) && (stopFlg == 0)) ){
        // Exit status 1 when the database, the model name or the action is missing. Names are
        // uppercased, but -ap and -cp paths keep their case.
        usage();
	System.exit(1);
    }
    //start, stop is specified, we have dbName and omName

    if(startFlg != 0)
       System.err.println("Generating query to start replication for Observation Model "+omName);
    else
       System.err.println("Generating query to stop replication for Observation Model "+omName);
    // Progress text goes to stderr, so stdout carries only the blank line and the generated
    // commands.
    System.out.println();

    Connection con = null;
    PreparedStatement st = null;
    ResultSet rs = null;
    boolean failed = false;
    
    try{      
	// The DB2 driver is loaded by class name. If it is not on the classpath, the
	// ClassNotFoundException is caught below.
	Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
	// No user or password is passed to the connection.
	con = DriverManager.getConnection("jdbc:db2:"+dbName, null, null);

	// Joins model metadata to subscription sets on the apply qualifier. UCASE on the column
	// against the uppercased argument makes the name match case-insensitive. DISTINCT drops rows
	// repeated through several subscription sets.
	String query = 
         "SELECT DISTINCT MD.TGT_RM_APP_SVR_NAME, SS.TARGET_SERVER, "+
         "       MD.SRC_RM_CAP_SVR_NAME, SS.SOURCE_SERVER "+
         "FROM WBIRMADM.RMMETADATA MD, ASN.IBMSNAP_SUBS_SET SS "+
         "WHERE UCASE(MD.OM_NAME)=? "+
         "AND MD.TGT_RM_APP_SVR_NAME = SS.APPLY_QUAL";

	// check MC name
	if(mcName != null){query = query +
	 " AND UCASE(MD.MC_NAME) = ?";}

	// ORDER BY has to come after the optional MC predicate, so it is appended last.
	query = query + " ORDER BY MD.TGT_RM_APP_SVR_NAME";

	st = con.prepareStatement(query);
	// Placeholder 1 is always the model name. Placeholder 2 exists only when the MC predicate was
	// appended.
	st.setString(1, omName);
	if(mcName != null) st.setString(2, mcName);

	String qual=null;
	String srcRMCtlServer=null;
	String tgtRMCtlServer=null;
	String srcRMSchema=null;

	StringBuffer capBuf = new StringBuffer();
	StringBuffer appBuf = new StringBuffer();

	// Execute the metadata query
	rs = st.executeQuery();
	while (rs.next()) {
	    // trim() strips the padding of fixed-width columns. A NULL in any of the four columns
	    // throws NullPointerException, which neither catch below handles.
	    qual=rs.getString("TGT_RM_APP_SVR_NAME").trim();
            srcRMSchema=rs.getString("SRC_RM_CAP_SVR_NAME").trim();
	    tgtRMCtlServer=rs.getString("TARGET_SERVER").trim();
            srcRMCtlServer=rs.getString("SOURCE_SERVER").trim();
	    //-------------------------------------------------------------
            // generate the start
            //-------------------------------------------------------------
	    if(startFlg != 0)
	      {
                //build asnapply line
		appBuf.append("asnapply APPLY_QUAL="+ qual +
			     " CONTROL_SERVER="+ tgtRMCtlServer);
		// The path is quoted so that a path containing spaces stays one parameter. Without -ap it
		// defaults to ".".
		appBuf.append(" APPLY_PATH=\"");
		if(applyPath != null) appBuf.append(applyPath); else appBuf.append(".");
		appBuf.append("\"");
		appBuf.append(NL);

                //build asncap line
		capBuf.append("asncap CAPTURE_SERVER="+ srcRMCtlServer +
			      " CAPTURE_SCHEMA="+ srcRMSchema);
		capBuf.append(" CAPTURE_PATH=\"");
		if(capPath != null) capBuf.append(capPath); else capBuf.append(".");
		capBuf.append("\"");
		capBuf.append(NL);
	      }
	    //-------------------------------------------------------------
            // generate the stop
            //-------------------------------------------------------------
	    if(stopFlg != 0)
	      {
		// Stop lines take the same qualifier and servers as the start lines of the same row.
		appBuf.append("asnacmd APPLY_QUAL="+ qual +
			     " CONTROL_SERVER="+ tgtRMCtlServer + " STOP");
		appBuf.append(NL);

		capBuf.append("asnccmd CAPTURE_SERVER="+ srcRMCtlServer +
			      " CAPTURE_SCHEMA="+ srcRMSchema+" STOP");
		capBuf.append(NL);
	      }
	}

	//close the query
	rs.close();
	st.close();
	con.close();

	// All capture commands print before all apply commands, each group in query order. With no
	// rows, two empty lines print.
	System.out.println(capBuf);
        System.out.println(appBuf);

    }catch (ClassNotFoundException cnfe){
       // Errors are printed, and main then exits with status 1 so the exit status shows the
       // failure.
       cnfe.printStackTrace();
       failed = true;
    }catch (SQLException sqle){
       sqle.printStackTrace();
       failed = true;
    }finally{
       try{ if(rs != null) rs.close(); }catch (SQLException e){}
       try{ if(st != null) st.close(); }catch (SQLException e){}
       try{ if(con != null) con.close(); }catch (SQLException e){}
    }
    if(failed) System.exit(1);
    
  }
}
