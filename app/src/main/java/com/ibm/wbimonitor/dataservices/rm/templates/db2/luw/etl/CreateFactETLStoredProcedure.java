/*
 * Turns one target description into the text of a DB2 command-line script: a CREATE PROCEDURE for
 * a SQL procedure that loads a target table from a change staging table, then a COMMENT ON
 * PROCEDURE, each ended by an @ line. generate reads the RMTarget stored under "ETLTarget" and
 * walks the target and source column lists to build SQL fragments. It then appends the fixed
 * TEXT_n pieces and those fragments in one strict order. Each TEXT_n piece stops exactly where the
 * next fragment must go, so the pieces and the append calls must be changed together. getMetadata
 * returns a fixed descriptor for the template.
 */
package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.etl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;
import com.ibm.wbimonitor.dataservices.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Generates the DB2 SQL stored procedure which moves the rows of a CCD staging
 * table into a fact target table, keeping failed rows in an error table and
 * restoring backup rows after a full refresh.
 */
public class CreateFactETLStoredProcedure implements IReplicationTemplate {
	/**
	 * Line separator of the JVM that runs the generator, read when the instance is built. All
	 * fixed pieces end their lines with it, while the fragments assembled in generate use a
	 * literal \n, so one script can hold both kinds of line end.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = "";
	/**
	 * SQL comment block written at the very top of the script, ahead of CREATE PROCEDURE. Every
	 * line starts with --, so the command processor skips it.
	 */
	protected final String TEXT_2 = NL +
		"-- Licensed Material - Property of Acme Software" + NL +
		"-- 5724-M24" + NL +
		"-- (c) Copyright Acme Software 2005. All rights reserved." + NL +
		"-- US Government Users Restricted Rights - Use, duplication or" + NL +
		"-- disclosure restricted by GSA ADP Schedule Contract with Acme Software." + NL +
		"        ";
	protected final String TEXT_3 = NL;
	protected final String TEXT_4 = NL;
	/**
	 * TEXT_5 through TEXT_7 frame the procedure header. generate puts the procedure schema between
	 * TEXT_5 and TEXT_6 and the procedure name between TEXT_6 and TEXT_7, giving for example
	 * CREATE PROCEDURE S.P(). TEXT_7 then opens a block comment that TEXT_8 to TEXT_11 fill with
	 * the staging, temp, error and target table names in that order.
	 */
	protected final String TEXT_5 = NL + NL + "CREATE PROCEDURE ";
	protected final String TEXT_6 = ".";
	protected final String TEXT_7 = "()" + NL +
		" LANGUAGE SQL" + NL +
		"" + NL +
		"BEGIN " + NL +
		"" + NL +
		"\t/*" + NL +
		"\t\tSTAGING TABLE:\t";
	protected final String TEXT_8 = "\t" + NL +
		"\t\tTEMP TABLE   :\t";
	protected final String TEXT_9 = NL +
		"\t\tERROR TABLE  :  ";
	protected final String TEXT_10 = NL +
		"\t\tTARGET TABLE :  ";
	/**
	 * Opens the declaration section. The four named conditions cover unique key, foreign key,
	 * not-null and check violations. The TARGET block later declares its continue handler on
	 * exactly these names, so any other SQL error reaches the outer exit handler instead. The
	 * piece ends inside the SPNAME default, which generate completes with schema, TEXT_12 and
	 * name, so every log row carries a value such as 'S.P'.
	 */
	protected final String TEXT_11 = NL +
		"\t*/" + NL +
		"\t" + NL +
		"\tDECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL +
		"\tDECLARE SQLCODE INTEGER DEFAULT 0;" + NL +
		"" + NL +
		"\tDECLARE SPSQLSTATE CHAR(5);" + NL +
		"\tDECLARE SPSQLCODE INTEGER;" + NL +
		"\t" + NL +
		"\t/*" + NL +
		"\t\tDECLARATIONS FOR SPECIFIC ERROR CODES\t" + NL +
		"\t*/" + NL +
		"\tDECLARE SQLERR_PKEYVIOLATION CONDITION FOR SQLSTATE '23505';" + NL +
		"\tDECLARE SQLERR_FKEYVIOLATION CONDITION FOR SQLSTATE '23503';" + NL +
		"\tDECLARE SQLERR_NULLVIOLATION CONDITION FOR SQLSTATE '23502';" + NL +
		"\tDECLARE SQLERR_CHECKVIOLATION CONDITION FOR SQLSTATE '23513';" + NL +
		"\tDECLARE SQLERR_MESSAGE_TEXT\tVARCHAR(255);" + NL +
		"" + NL +
		"\t/*" + NL +
		"\t\tDeclaration For ETL Stored Procedure" + NL +
		"\t*/" + NL +
		"\tDECLARE SPNEXTSTARTTIME TIMESTAMP; " + NL +
		"\tDECLARE SPSTARTSTAMP TIMESTAMP;" + NL +
		"\tDECLARE SPENDSTAMP TIMESTAMP;" + NL +
		"\tDECLARE SPCURSTAMP TIMESTAMP;" + NL +
		"\tDECLARE SPTRACE INTEGER;" + NL +
		"\tDECLARE SPNAME VARCHAR(50) DEFAULT '";
	protected final String TEXT_12 = ".";
	/**
	 * Declares counters, sequence trackers and the settings later read from WBIRMADM.RMCONTROL.
	 * SPCOMMITINTERVAL is compared for equality with a counter that is 1 on the first loop pass
	 * and grows by one, so only a positive interval ever triggers the TARGETCOMMITCONTROL step
	 * inside the loop. The piece ends right after its comment pattern so that generate can add one
	 * DECLARE spk_ line per mapped key column, then TEXT_14, then the sattr_ lines.
	 */
	protected final String TEXT_13 = "';" + NL +
		"\tDECLARE SPOPERATION VARCHAR(50) DEFAULT 'SP';" + NL +
		"\tDECLARE SPRESULT VARCHAR(250) DEFAULT 'No Result';" + NL +
		"\tDECLARE SPROWS_INSERTED INTEGER DEFAULT 0;" + NL +
		"\tDECLARE SPROWS_UPDATED INTEGER DEFAULT 0;" + NL +
		"\tDECLARE SPROWS_DELETED INTEGER DEFAULT 0;" + NL +
		"\tDECLARE SPROWS_INERROR INTEGER DEFAULT 0;" + NL +
		"\t" + NL +
		"\t-- PERF DEFECT" + NL +
		"\tDECLARE SPROWS_DUPLICATED BIGINT DEFAULT 0;" + NL +
		"\tDECLARE SPROWS_REWORKED BIGINT DEFAULT 0;" + NL +
		"\t-- PERF DEFECT " + NL +
		"\t" + NL +
		"\tDECLARE SPROWS_RECOVERED INTEGER DEFAULT 0;" + NL +
		"\tDECLARE SPID BIGINT DEFAULT 0;" + NL +
		"\tDECLARE SPSEQUENCE CHAR(20) FOR BIT DATA DEFAULT x'0000000000000000000000000000000000000000';" + NL +
		"\tDECLARE SPPREVSEQUENCE CHAR(20) FOR BIT DATA;" + NL +
		"\tDECLARE SPLASTCOMPLETEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL +
		"\tDECLARE SPLASTCOMMITTEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL +
		"\tDECLARE SPCURCOMMITCOUNT BIGINT DEFAULT 0;" + NL +
		"\t" + NL +
		"\tDECLARE SPCOMMITINTERVAL BIGINT DEFAULT -1;" + NL +
		"\tDECLARE SPLOGLEVEL INTEGER DEFAULT 0;" + NL +
		"\tDECLARE SPLASTETLRUN\t\tTIMESTAMP;" + NL +
		"\tDECLARE SPSCHEDMETHOD \t\tINTEGER \t\tDEFAULT 0;" + NL +
		"\tDECLARE\tSPETL_0_MINUTES\t\tINTEGER\t\t\tDEFAULT 5;" + NL +
		"\tDECLARE SPCOMMITCOUNT\t\tBIGINT\t\t\tDEFAULT 0;" + NL +
		"\tDECLARE SPTEMPCOUNT\t\t\tINTEGER\t\t\tDEFAULT 0; -- GET DIAGNOSTICS REQUIRES AN INT FOR ROWCOUNT" + NL +
		"\t" + NL +
		"\tDECLARE FINISHED INTEGER DEFAULT 0;" + NL +
		"\t" + NL +
		"" + NL +
		"" + NL +
		"\t-- DECLARATIONS CURSOR FETCHING" + NL +
		"\t-- DECLARE \t\tspk_<PKFIELDS> \t<PKTYPES> DEFAULT <PKDEFAULT>;" + NL +
		"\t-- DECLARE\t\tsfk_<FKFIELDS>  <FKTYPES> DEFAULT <FKDEFAULT>;" + NL +
		"\t-- DECLARE\t\tsattr_<ATTRFIELDS>\t<ATTRTYPES> DEFAULT <ATTRDEFAULT>;" + NL +
		"\t" + NL +
		"\t-- DECLARE PRIMARY KEY/FOREIGN KEY/ATTRIBUTE VARIABLES FOR FETCH" + NL +
		"\t";
	protected final String TEXT_14 = NL +
		"\t";
	/**
	 * Declares the backup-recovery flags, the variables that receive each cursor row's fixed
	 * columns, and the TEMPSELECT cursor. WITH HOLD keeps the cursor open across the COMMIT
	 * statements issued inside the fetch loop; without it, the first interval commit would close
	 * the cursor. The select list starts here and is filled with the key expressions, the
	 * separator and the attribute expressions. As a result, every fetched row is rebuilt from the
	 * staging row and its dimension lookups rather than from the temp table.
	 */
	protected final String TEXT_15 = NL +
		"\t" + NL +
		"\t-- DEFECT" + NL +
		"\tDECLARE SP_BACKUP_COUNT BIGINT DEFAULT 0;" + NL +
		"\tDECLARE SP_BACKUPMAX_COUNT BIGINT DEFAULT 0;" + NL +
		"\tDECLARE SP_FULL_REFRESH CHAR(1) DEFAULT 'N';" + NL +
		"\t-- DEFECT END" + NL +
		"\t" + NL +
		"\t-- DECLARE FIXED VARIABLES FOR FETCH" + NL +
		"\tDECLARE s_RM_OPERATION CHAR(1) DEFAULT 'U';" + NL +
		"\tDECLARE s_MININTENT CHAR(20);" + NL +
		"\tDECLARE s_MAXINTENT CHAR(20);" + NL +
		"\tDECLARE s_ERROR_COUNT INTEGER DEFAULT 0;" + NL +
		"\t" + NL +
		"\tDECLARE QUERYERROR INTEGER DEFAULT 0;" + NL +
		"\t" + NL +
		"\t-- DECLARE DYNAMIC QUERY STATEMENT USED FOR LOGGING" + NL +
		"\tDECLARE LOGSTMT varchar(255);\t" + NL +
		"\t\t" + NL +
		"\t-- DECLARE CURSOR FOR FINAL SELECTION QUERY" + NL +
		"" + NL +
		"\tDECLARE TEMPSELECT CURSOR WITH HOLD FOR" + NL +
		"\t\t\tSELECT " + NL +
		"\t\t\t\t\t";
	protected final String TEXT_16 = " ";
	protected final String TEXT_17 = NL +
		"\t\t\t\t\t";
	protected final String TEXT_18 = "," + NL +
		"\t\t\t\t\t";
	/**
	 * Each fixed temp column is read through the temp alias. generate appends "temp." before
	 * TEXT_19, TEXT_20, TEXT_21 and TEXT_22, so the fetch receives operation, lowest and highest
	 * sequence, and error count after the data columns.
	 */
	protected final String TEXT_19 = "RM_OPERATION, " + NL +
		"\t\t\t\t\t";
	protected final String TEXT_20 = "MIN_INTENTSEQ, " + NL +
		"\t\t\t\t\t";
	protected final String TEXT_21 = "MAX_INTENTSEQ, " + NL +
		"\t\t\t\t\t";
	protected final String TEXT_22 = "ERROR_COUNT" + NL +
		"" + NL +
		"\t\t\tFROM ";
	/**
	 * The FROM clause pairs the temp table under alias temp with the staging table under alias
	 * source. TEXT_26 is followed by the LEFT OUTER JOIN lines to the dimension tables, so a
	 * missing dimension row yields nulls instead of dropping the staging row.
	 */
	protected final String TEXT_23 = " ";
	protected final String TEXT_24 = ", ";
	protected final String TEXT_25 = " ";
	protected final String TEXT_26 = NL +
		"\t\t\t\t";
	protected final String TEXT_27 = NL +
		"\t\t\tWHERE" + NL +
		"\t\t\t\t";
	/**
	 * The WHERE clause joins temp to source on every mapped key column. Through TEXT_29 to
	 * TEXT_31, it then keeps only the staging row whose concatenated commit and intent sequence
	 * equals temp.MAX_INTENTSEQ. Example: a temp row for key 7 with MAX_INTENTSEQ s3 matches only
	 * staging row s3 of that key, not s1 or s2. Rows come out ordered by that sequence, which the
	 * loop's sequence bookkeeping relies on.
	 */
	protected final String TEXT_28 = " AND" + NL +
		"\t\t\t\t";
	protected final String TEXT_29 = "MAX_INTENTSEQ=";
	protected final String TEXT_30 = "IBMSNAP_COMMITSEQ||";
	protected final String TEXT_31 = "IBMSNAP_INTENTSEQ" + NL +
		"\t\t\tORDER BY ";
	/**
	 * Ends TEMPSELECT and declares TEMPINSERT over the same grouped query that the INS_TEMP step
	 * later runs as an INSERT. generate fills both copies from the same fragments, so the two stay
	 * textually alike.
	 */
	protected final String TEXT_32 = "MAX_INTENTSEQ;" + NL +
		"" + NL +
		"\t-- DECLARE CURSOR FOR TEMPINSERT" + NL +
		"\t" + NL +
		"\t\tDECLARE TEMPINSERT CURSOR WITH HOLD FOR" + NL +
		"\t\t\t\t\tSELECT " + NL +
		"\t\t\t\t\t\t";
	/**
	 * Worked case for the operation column. A key with staging rows tagged 'I' and then 'U' has
	 * inner values 'I' and null; MAX gives 'I', so the loop inserts. A key with only 'U' rows has
	 * all nulls, and COALESCE turns that into 'U', so the loop updates. MIN and MAX over the
	 * concatenated sequence record the range the group covers, which later goes into MIN_INTENTSEQ
	 * and MAX_INTENTSEQ of the temp and error tables.
	 */
	protected final String TEXT_33 = ", " + NL +
		"\t\t\t\t\t\tCOALESCE(MAX(RM_OPERATION), 'U') as RM_OPERATION," + NL +
		"\t\t\t\t\t\tMIN(IBMSNAP_INTENTSEQ) as MIN_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tMAX(IBMSNAP_INTENTSEQ) as MAX_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tERROR_COUNT" + NL +
		"\t\t\tFROM" + NL +
		"\t\t\t\t( " + NL +
		"\t\t\t\t\tSELECT " + NL +
		"\t\t\t\t\t\t";
	/**
	 * The inner CASE checks the joined error row first. When that row carries SQLERROR_STATE
	 * '71000' with code 23503, the staging row yields null. This is the marker the loop writes
	 * after a statement succeeded but a foreign-key variable came back null, so the target row
	 * already exists. Unless another row of the group is tagged 'I', the group therefore falls to
	 * 'U' and the retry updates instead of inserting.
	 */
	protected final String TEXT_34 = "," + NL +
		"\t\t\t\t\t\tCASE " + NL +
		"\t\t\t\t\t\t\tWHEN ";
	protected final String TEXT_35 = "SQLERROR_STATE='71000' AND ";
	protected final String TEXT_36 = "SQLERROR_CODE=23503 THEN NULL" + NL +
		"\t\t\t\t\t\t\tWHEN ";
	protected final String TEXT_37 = "IBMSNAP_OPERATION='I' then 'I' else null" + NL +
		"\t\t\t\t\t\tEND as RM_OPERATION," + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_38 = "IBMSNAP_COMMITSEQ||";
	protected final String TEXT_39 = "IBMSNAP_INTENTSEQ AS IBMSNAP_INTENTSEQ," + NL +
		"\t\t\t\t\t\tCOALESCE(";
	protected final String TEXT_40 = "ERROR_COUNT,0) as ERROR_COUNT" + NL +
		"\t\t\t\t\tFROM" + NL +
		"\t\t\t\t\t\t ";
	protected final String TEXT_41 = " ";
	/**
	 * The staging table is outer-joined to the error table on every mapped key. Through TEXT_45 to
	 * TEXT_48, the join applies only to staging rows whose concatenated sequence is at or above
	 * the error row's MIN_INTENTSEQ. Example: an error row recorded for s5 to s7 matches staging
	 * rows s5 onward for its key. Older rows get null error columns, so their ERROR_COUNT becomes
	 * 0 through the COALESCE.
	 */
	protected final String TEXT_42 = " LEFT OUTER JOIN ";
	protected final String TEXT_43 = " ";
	protected final String TEXT_44 = " ON" + NL +
		"\t\t\t\t\t\t\t(\t" + NL +
		"\t\t\t\t\t\t\t\t";
	protected final String TEXT_45 = " AND" + NL +
		"\t\t\t\t\t\t\t\t";
	protected final String TEXT_46 = "IBMSNAP_COMMITSEQ || ";
	protected final String TEXT_47 = "IBMSNAP_INTENTSEQ >= ";
	protected final String TEXT_48 = "MIN_INTENTSEQ" + NL +
		"\t\t\t\t\t\t\t)" + NL +
		"\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t\t";
	/**
	 * Only 'I' and 'U' staging rows are candidates, so deletes never reach the target. A row
	 * qualifies when its sequence is above SPSEQUENCE, the progress read from RMCONTROL. It also
	 * qualifies when it matched an error row with a positive count, which pulls failed keys back
	 * in even without new changes. Grouping by key and ERROR_COUNT puts rows of one key that did
	 * and did not match an error row into separate groups.
	 */
	protected final String TEXT_49 = "IBMSNAP_OPERATION IN ('I', 'U') " + NL +
		"\t\t\t\t\t\tAND" + NL +
		"\t\t\t\t\t\t\t(\t\t";
	protected final String TEXT_50 = "IBMSNAP_COMMITSEQ || ";
	protected final String TEXT_51 = "IBMSNAP_INTENTSEQ > SPSEQUENCE" + NL +
		"\t\t\t\t\t\t\t\tOR\t";
	protected final String TEXT_52 = "ERROR_COUNT > 0" + NL +
		"\t\t\t\t\t\t\t)" + NL +
		"\t\t\t\t) AS J" + NL +
		"\t\t\tGROUP BY" + NL +
		"\t\t\t\t";
	/**
	 * Closes the declarations and begins the body. LOGSTMT is prepared once into LOGSTMTQRY, and
	 * every later log write executes it with the same ten variables, so each step sets
	 * SPOPERATION, SPRESULT, SPCURSTAMP and SPTRACE first. The outer exit handler rolls back and
	 * logs the message. It then raises RMCONTROL.LASTSEQUENCE to SPLASTCOMMITTEDSEQUENCE only when
	 * that is larger, commits, and re-signals the original SQLSTATE. The piece stops at
	 * TARGETTABLE=' so generate can insert the qualified target name that keys the control row.
	 */
	protected final String TEXT_53 = "," + NL +
		"\t\t\t\tERROR_COUNT" + NL +
		"\t\t;" + NL +
		"\t\t" + NL +
		"" + NL +
		"" + NL +
		"" + NL +
		"\t--**********************************************************************--" + NL +
		"\t--******************* END DECLARATION SECTION **************************--" + NL +
		"\t--**********************************************************************--" + NL +
		"\t-- SET DYNAMIC LOGGING STATEMENT AND PREPARE THE LOGGING QUERY" + NL +
		"\tSET LOGSTMT=" + NL +
		"\t\t'INSERT INTO WBIRMADM.RMLOG ' || " + NL +
		"\t\t\t'(ENTRYSTMP, ID, NAME, OPERATION, RESULT, ROWS_INSERTED, ROWS_UPDATED, ROWS_DELETED, ROWS_INERROR, ISTRACEENTRY)' ||" + NL +
		"\t\t\t'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)';" + NL +
		"\t" + NL +
		"\tPREPARE LOGSTMTQRY FROM LOGSTMT;" + NL +
		"\t/*" + NL +
		"\t\tEXAMPLE OF HOW TO USE LOGSTMTQRY" + NL +
		"\t\t" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=1;\t-- Change Trace to appropriate level" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t*/" + NL +
		"\t" + NL +
		"\t" + NL +
		"\t--*****************************************************************************************--" + NL +
		"\t--******************* CREATE FIRST SCOPE TO DECLARE EXIT HANDLER **************************--" + NL +
		"\t--*****************************************************************************************--" + NL +
		"\tBEGIN" + NL +
		"\t" + NL +
		"\t\t-- DECLARE DEFAULT CONTINUE HANDLER" + NL +
		"\t\t-- REQUIRED TO HANDLE ERRORS IN ERROR HANDLING CODE" + NL +
		"\t\tDECLARE EXIT HANDLER FOR SQLEXCEPTION" + NL +
		"\t\t\tBEGIN " + NL +
		"\t\t\t\t-- First get any diagnostic information that we can." + NL +
		"\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- Next get the SQLSTATE and SQLCODE.  GET DIAGNOSTICS is supposed to preserve these codes." + NL +
		"\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL +
		"\t" + NL +
		"\t\t\t\t-- Now setup information for our own logging." + NL +
		"\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL +
		"\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\tSET SPTRACE=0;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL +
		"\t\t\t\tROLLBACK;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL +
		"\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL +
		"\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL +
		"\t\t\t\t\t\tWHERE TARGETTABLE='";
	/**
	 * The NOT FOUND handler is CONTINUE. It ends the fetch loop only when SPOPERATION names a
	 * fetch step and fails the run only for the control read or the LASTUPDATED update. For any
	 * other step, such as a DELETE or conditional UPDATE that touches no rows, execution simply
	 * resumes. Because both handlers branch on SPOPERATION, each statement below sets it first.
	 * SPID comes from the WBIRMADM.RMSPTRIGID sequence and tags every log row of this run. The
	 * control row then supplies interval, log level, last sequence, last run and schedule.
	 */
	protected final String TEXT_54 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;" + NL +
		"\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION" + NL +
		"\t\t\t\tCOMMIT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL +
		"\t\t\t\t-- REUSE SPRESULT" + NL +
		"\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL +
		"\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL +
		"\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\tEND; -- EXIT HANDLER FOR SQLEXCEPTION" + NL +
		"\t\t\t" + NL +
		"\t\tDECLARE CONTINUE HANDLER FOR NOT FOUND" + NL +
		"\t\t\tBEGIN" + NL +
		"\t\t\t\t-- SET FINISHED IF USED AS A CONTINUE HANDLER" + NL +
		"\t\t\t\tIF SPOPERATION='FETCH_TARGET_LOOP' OR SPOPERATION='TARGETFETCH' THEN" + NL +
		"\t\t\t\t\tSET FINISHED=1;" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- LOG RESULTS IF TRACE IS ON" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='NOT FOUND CONTINUE HANDLER';" + NL +
		"\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\t\t\t\tCOMMIT;\t\t\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- CHECK FOR SPOPERATION" + NL +
		"\t\t\t\t-- \t\tSOME OPERATIONS WILL BE A FAILURE IF NO ROWS ARE FOUND" + NL +
		"\t\t\t\t-- IF GETCONTROL returns no rows found then error." + NL +
		"\t\t\t\t-- IF UPDATELASTUPDATED returns no rows found the error." + NL +
		"\t\t\t\tIF SPOPERATION='GETCONTROL' OR SPOPERATION = 'UPDATELASTUPDATED' THEN" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPRESULT='Error:  Unable to find control information in WBIRMADM.RMCONTROL for this procedure.';" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=0;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\t-- LOG RESULT TO LOG TABLE" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\tCOMMIT;" + NL +
		"\t\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL +
		"\t\t\t\t\t-- REUSE SPRESULT" + NL +
		"\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || rtrim(CHAR(SPID)) || '.';" + NL +
		"\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL +
		"\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\tEND IF;  -- END GETCONTROL NOT FOUND ERROR." + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- Ignore other cases and return to calling function" + NL +
		"\t\t\t\t" + NL +
		"\t\t\tEND; --NOT FOUND CONTINUE HANDLER" + NL +
		"\t\t" + NL +
		"\t\tSET SPOPERATION='GETSEQUENCE';\t" + NL +
		"\t" + NL +
		"\t\tSELECT NEXTVAL FOR WBIRMADM.RMSPTRIGID INTO SPID FROM SYSIBM.SYSDUMMY1;" + NL +
		"\t" + NL +
		"\t\tSET SPOPERATION='GETCONTROL';" + NL +
		"\t" + NL +
		"\t\tSELECT \tCOMMITINTERVAL, \tLOGLEVEL, \tLASTSEQUENCE,\tLASTUPDATED,\tETLSCHEDMETHOD,\t\tETL_0_MINUTES,\t\tNEXTSTARTTIME" + NL +
		"\t\tINTO \tSPCOMMITINTERVAL, \tSPLOGLEVEL, SPSEQUENCE,\t\tSPLASTETLRUN,\tSPSCHEDMETHOD,\t\tSPETL_0_MINUTES,\tSPNEXTSTARTTIME" + NL +
		"\t\tFROM WBIRMADM.RMCONTROL WHERE TARGETTABLE='";
	/**
	 * Schedule check. Method 0 runs only when LASTUPDATED plus ETL_0_MINUTES has passed. Method 1
	 * runs only when NEXTSTARTTIME is in the past. Any other value runs at once, as continuous.
	 * TIMESTAMPDIFF(4, ...) measures minutes, and the integer division rounds down. Example: next
	 * start 10:00, now 10:12, interval 5 gives (1 + 12/5) * 5 = 15, so the next start is 10:15.
	 * That lands after now and never behind it. A null NEXTSTARTTIME is replaced by the current
	 * time.
	 */
	protected final String TEXT_55 = "';" + NL +
		"\t" + NL +
		"\t\t-- If SPSCHEMETHOD = 0 then it means we check, otherwise it is assumed to be -1 which is continuous or externally controlled." + NL +
		"\t\tSET SPOPERATION='CHECKSCHEDULE';" + NL +
		"\t\tCASE " + NL +
		"\t\t  WHEN SPSCHEDMETHOD=0 THEN" + NL +
		"\t\t\tIF SPLASTETLRUN + SPETL_0_MINUTES MINUTES > CURRENT TIMESTAMP THEN" + NL +
		"\t\t\t\t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL +
		"\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL +
		"\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\t\t\t\tCOMMIT;\t\t\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tRETURN 0;" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t\tSET SPNEXTSTARTTIME=SPLASTETLRUN+SPETL_0_MINUTES MINUTES;" + NL +
		"\t\t  WHEN SPSCHEDMETHOD=1 THEN" + NL +
		"\t\t    IF SPNEXTSTARTTIME >= CURRENT TIMESTAMP THEN" + NL +
		"\t\t    \t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL +
		"\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL +
		"\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\t\t\t\tCOMMIT;\t\t\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tRETURN 0;" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t\t" + NL +
		"\t\t\tIF SPNEXTSTARTTIME IS NULL THEN" + NL +
		"\t\t\t" + NL +
		"\t\t\t\tSET SPNEXTSTARTTIME=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:Schedule is null.';" + NL +
		"\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\t\t\t\tCOMMIT;\t\t\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t" + NL +
		"\t\t\tELSE" + NL +
		"\t\t\t\t-- In this algorithm it is possible that the CURRENT TIMESTAMP is more than one interval difference.  This algorithm accounts for that." + NL +
		"\t\t\t\t-- It will determine how many INTERVALS fit such that the next scheduled invocation will not be scheduled prior to the finish of this procedure." + NL +
		"\t\t\t\t-- This algorithm will always add 1 interval." + NL +
		"\t\t\t\tIF SPETL_0_MINUTES > 0 THEN" + NL +
		"\t\t\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME+ INTEGER((1 + (TIMESTAMPDIFF(4, CHAR(CURRENT TIMESTAMP - SPNEXTSTARTTIME))/SPETL_0_MINUTES))*SPETL_0_MINUTES) MINUTES;" + NL +
		"\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\t\tSET SPRESULT='TRC:Setting the next start time.';" + NL +
		"\t\t" + NL +
		"\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t" + NL +
		"\t\t\t\t\t\tCOMMIT;\t\t\t" + NL +
		"\t\t\t\t\tEND IF;" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t  ELSE" + NL +
		"\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME;" + NL +
		"\t\tEND CASE;" + NL +
		"\t\t" + NL +
		"\t\t-- SET INITIAL CONDITIONS IMMEDIATELY" + NL +
		"\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL +
		"\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL +
		"\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL +
		"\t" + NL +
		"\t\t--********** LOGGING **************--" + NL +
		"\t\tSET SPOPERATION='SP_START';" + NL +
		"\t\tSET SPRESULT='';" + NL +
		"\t" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=0;" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t--********* END LOGGING **************--" + NL +
		"\t" + NL +
		"\t\t" + NL +
		"\t\t-- ******* Update control table with next schedule ********************************--" + NL +
		"\t\t-- UPDATE THE NEXTSTARTTIME COLUMN IN THE WBIRMADM.RMCONTROL table" + NL +
		"" + NL +
		"\t\tSET SPOPERATION='UPDATENEXTSTARTTIME';" + NL +
		"\t\tUPDATE WBIRMADM.RMCONTROL set (NEXTSTARTTIME)=(SPNEXTSTARTTIME)" + NL +
		"\t\tWHERE TARGETTABLE='";
	/**
	 * After NEXTSTARTTIME is committed, restore work is serialized: LOCK TABLE takes an exclusive
	 * lock on the backup table named next, held until the next COMMIT. Under that lock the run
	 * counts the _M max table. A positive count means another run is restoring, so this run logs,
	 * commits to free the lock and returns 0 without loading anything.
	 */
	protected final String TEXT_56 = "';" + NL +
		"\t\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t" + NL +
		"\t\t--********* FULLREFRESH AND RESTORATION HANDLING **************--" + NL +
		"\t\t-- DEFECT" + NL +
		"\t\t" + NL +
		"\t\t-- LOCK THE TABLE SINCE ONLY ONE SP SHOULD DO THIS AT A TIME" + NL +
		"\t\t-- WE DO NOT ISSUE A COMMIT UNTIL WE EXIT BECAUSE ANOTHER PROCEDURE" + NL +
		"\t\t-- IS PERFORMING THE BACKUP" + NL +
		"\t\t-- OR WE POPULATE THE BKUPMAX TABLE." + NL +
		"\t\t-- " + NL +
		"\t\tSET SPOPERATION='BACKUP_LOCK';" + NL +
		"\t\tLOCK TABLE ";
	protected final String TEXT_57 = " IN EXCLUSIVE MODE;" + NL +
		"\t\t" + NL +
		"\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\tSET SPRESULT='TRC:  Locked ";
	protected final String TEXT_58 = ".';" + NL +
		"\t" + NL +
		"\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\tSET SPOPERATION='MAXBACKUP_GET_CCD_COUNT';" + NL +
		"\t\tSELECT COUNT(*) INTO SP_BACKUPMAX_COUNT FROM ";
	protected final String TEXT_59 = ";" + NL +
		"\t\t" + NL +
		"\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\tSET SPRESULT='TRC:";
	protected final String TEXT_60 = " Contains ' || CHAR(SP_BACKUPMAX_COUNT) || ' rows.';" + NL +
		"\t" + NL +
		"\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\t--stop running if there is data in this table." + NL +
		"\t\t--will resume again later" + NL +
		"\t\tIF SP_BACKUPMAX_COUNT > 0 THEN" + NL +
		"\t\t" + NL +
		"\t\t\tSET SPRESULT='Another procedure is restoring, exiting until NEXTSTARTTIME.';" + NL +
		"\t\t\tSET SPTRACE=0;" + NL +
		"\t\t" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\t\t" + NL +
		"\t\t\t--Free the lock and write the log entry." + NL +
		"\t\t\tCOMMIT;" + NL +
		"\t\t\t" + NL +
		"\t\t\t--return and run at the next start time" + NL +
		"\t\t\tRETURN 0;" + NL +
		"\t\tEND IF;\t\t" + NL +
		"" + NL +
		"\t\t-- CHECK To see if the backup table is populated." + NL +
		"\t\tSET SPOPERATION='BACKUP_GET_CCD_COUNT';" + NL +
		"\t\tSELECT COUNT(*) INTO SP_BACKUP_COUNT FROM ";
	/**
	 * With the max table empty, the run counts the backup table itself. A positive count means
	 * backup rows are waiting to be restored, whatever the full-refresh probe that follows finds.
	 */
	protected final String TEXT_61 = ";" + NL +
		"\t\t" + NL +
		"\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\tSET SPRESULT='TRC:";
	/**
	 * The full-refresh probe reads ASN.IBMSNAP_APPLYTRAIL for this Apply qualifier and
	 * subscription set, limited to trail rows with LASTRUN after SPLASTETLRUN. The CASE maps 'N'
	 * to null, so MAX returns null when there are no rows or all rows say 'N'; otherwise it
	 * returns the largest other flag value. generate fills the qualifier after this piece and the
	 * set name after TEXT_63.
	 */
	protected final String TEXT_62 = " Contains ' || CHAR(SP_BACKUP_COUNT) || ' rows.';" + NL +
		"\t" + NL +
		"\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\t" + NL +
		"\t\tSET SPOPERATION='BACKUP_GET_APPLY_FULLREFRESH';" + NL +
		"\t\t" + NL +
		"\t\t-- Check to see if there has been a full-refresh since this stored procedure was last run." + NL +
		"\t\tSELECT MAX(CASE WHEN FULL_REFRESH='N' THEN NULL ELSE FULL_REFRESH END) INTO SP_FULL_REFRESH " + NL +
		"\t\tFROM ASN.IBMSNAP_APPLYTRAIL" + NL +
		"\t\tWHERE" + NL +
		"\t\t\t\tAPPLY_QUAL='";
	protected final String TEXT_63 = "'" + NL +
		"\t\t\tAND SET_NAME='";
	protected final String TEXT_64 = "'" + NL +
		"\t\t\tAND LASTRUN > SPLASTETLRUN;" + NL +
		"\t\t\t" + NL +
		"" + NL +
		"\t\t\t" + NL +
		"\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\tSET SPRESULT='TRC:Full Refresh For Appy ";
	protected final String TEXT_65 = " Subscription Set ";
	/**
	 * Recovery starts when a full refresh was seen or backup rows exist. A null SP_FULL_REFRESH
	 * makes the = 'Y' test unknown, so then only the backup count decides. Example: no trail rows
	 * and three backup rows enter the branch. A 'Y' refresh with an empty backup skips the copy
	 * steps but still resets the control sequence and clears the error table. The first copy step
	 * fills the max table with each key's highest sequence among the backup's insert and update
	 * rows.
	 */
	protected final String TEXT_66 = " since last etl run(' || CHAR(SPLASTETLRUN) || '): ' || COALESCE(SP_FULL_REFRESH, 'No Entries');" + NL +
		"\t" + NL +
		"\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\tIF SP_FULL_REFRESH = 'Y' OR SP_BACKUP_COUNT > 0 THEN" + NL +
		"\t\t" + NL +
		"\t\t\tSET SPOPERATION='BACKUP_RECOVERY';" + NL +
		"\t\t" + NL +
		"\t\t\tIF SP_BACKUP_COUNT > 0 THEN" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t-- Copy rows from the ccd backup table into the max backup table" + NL +
		"\t\t\t\t-- This is done for performance reasons." + NL +
		"\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_MAXTABLE';" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tINSERT INTO ";
	protected final String TEXT_67 = " (";
	protected final String TEXT_68 = ", MAXSEQUENCE) " + NL +
		"\t\t\t\t(" + NL +
		"\t\t\t\t\tSELECT ";
	protected final String TEXT_69 = ", MAX(IBMSNAP_COMMITSEQ || IBMSNAP_INTENTSEQ) as MAXSEQUENCE" + NL +
		"\t\t\t\t\tFROM ";
	protected final String TEXT_70 = NL +
		"\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\tIBMSNAP_OPERATION IN ('I', 'U')" + NL +
		"\t\t\t\t\tGROUP BY" + NL +
		"\t\t\t\t\t\t";
	/**
	 * The max table insert is committed, which releases the backup lock. From then on the max
	 * table is non-empty, so any other run that takes the lock sees a positive count and returns
	 * until this run deletes and commits the max rows.
	 */
	protected final String TEXT_71 = "\t" + NL +
		"\t\t\t\t);" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:Copied ' || CHAR(SPTEMPCOUNT) || ' rows from ";
	protected final String TEXT_72 = " to ";
	protected final String TEXT_73 = ".';" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t--this commit will free up the table lock" + NL +
		"\t\t\t\t--this since the other procedures will check the max table count." + NL +
		"\t\t\t\tCOMMIT;" + NL +
		"" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t-- Copy rows from the ccd backup table into" + NL +
		"\t\t\t\t-- the ccd table." + NL +
		"\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_ENTRIES';" + NL +
		"\t\t\t\t-- Copy rows from the ccd backup table into" + NL +
		"\t\t\t\t-- the ccd table which are not already accounted for." + NL +
		"\t\t\t\t-- Copy only those rows not already copied again from the source." + NL +
		"\t\t\t\t-- this query joins the bkup and bkupmax tables to ensure only the latest" + NL +
		"\t\t\t\t-- row that wasn't processed is restored (we do this because it is difficult" + NL +
		"\t\t\t\t-- to set the IBMSNAP_COMMITSEQ and IBMSNAP_INTENTSEQ within SQL correctly and" + NL +
		"\t\t\t\t-- we are simply putting those records that didn't come over" + NL +
		"\t\t\t\t-- from the APPLY full refresh back in as the latest snapshot." + NL +
		"\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_ENTRIES';" + NL +
		"\t\t\t\tINSERT INTO ";
	/**
	 * The restore insert writes the source columns plus the four system columns into the staging
	 * table, in the order generate built them. backupTableColumnNames and backupTableColumns must
	 * therefore stay aligned. Values come from the backup rows under alias bkup, and the system
	 * values come from backupSystemColumnValues.
	 */
	protected final String TEXT_74 = " (";
	protected final String TEXT_75 = ", ";
	protected final String TEXT_76 = ")" + NL +
		"\t\t\t\t(" + NL +
		"\t\t\t\t\tSELECT ";
	protected final String TEXT_77 = ", ";
	protected final String TEXT_78 = NL +
		"\t\t\t\t\tFROM ";
	protected final String TEXT_79 = " ";
	protected final String TEXT_80 = ", ";
	protected final String TEXT_81 = " ";
	protected final String TEXT_82 = NL +
		"\t\t\t\t\t\tLEFT OUTER JOIN ";
	protected final String TEXT_83 = " ";
	protected final String TEXT_84 = " ON (";
	/**
	 * The WHERE clause keeps only backup rows whose key has no staging row at all, meaning every
	 * app key column is null after the outer join. The row's concatenated sequence must also equal
	 * the key's MAXSEQUENCE in bkupmax. Example: key 9 with backup rows s2 and s4 and no staging
	 * row restores only s4. A key already present again in the staging table restores nothing.
	 */
	protected final String TEXT_85 = ")" + NL +
		"\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_86 = NL +
		"\t\t\t\t\t\tAND" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_87 = NL +
		"\t\t\t\t\t\tAND" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_88 = "MAXSEQUENCE = ";
	protected final String TEXT_89 = "IBMSNAP_COMMITSEQ||";
	protected final String TEXT_90 = "IBMSNAP_INTENTSEQ" + NL +
		"\t\t\t\t);" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:Restored ' || CHAR(SPTEMPCOUNT) || ' rows from ";
	protected final String TEXT_91 = " to ";
	/**
	 * Commits the restored staging rows on their own, before the backup and max tables are
	 * emptied.
	 */
	protected final String TEXT_92 = ".';" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tCOMMIT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- Now remove those rows from the backup table" + NL +
		"\t\t\t\t-- as they should all be inserted into the CCD table now." + NL +
		"\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_BACKUP_ENTRIES';" + NL +
		"\t\t\t\tDELETE FROM ";
	protected final String TEXT_93 = ";" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";
	protected final String TEXT_94 = ".';" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- Now remove those rows from the backup max table" + NL +
		"\t\t\t\t-- this is the last step with shared tables." + NL +
		"\t\t\t\t-- " + NL +
		"\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_MAXBACKUP_ENTRIES';" + NL +
		"\t\t\t\tDELETE FROM ";
	protected final String TEXT_95 = ";" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";
	/**
	 * This step runs on every recovery pass, with or without backup rows. LASTSEQUENCE in
	 * RMCONTROL is set back to the same constant that SPSEQUENCE is declared with.
	 */
	protected final String TEXT_96 = ".';" + NL +
		"\t\t\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t\t-- END IF SP_BACKUP_COUNT > 0" + NL +
		"\t\t" + NL +
		"\t\t\t-- This step is done regardless of having rows in the " + NL +
		"\t\t\t-- backup table" + NL +
		"\t\t\tSET SPOPERATION='BACKUP_UPDATE_CONTROL';" + NL +
		"\t\t\tUPDATE WBIRMADM.RMCONTROL" + NL +
		"\t\t\tSET (LASTSEQUENCE) = (x'0000000000000000000000000000000000000000')" + NL +
		"\t\t\tWHERE TARGETTABLE='";
	/**
	 * The four in-memory sequence variables are reset together with the control row. Both the
	 * candidate filter and the exit handler's fallback value therefore start from the reset value
	 * for the rest of this run. The COMMIT further on is the first after the backup and max
	 * deletes, so those deletes and the control reset become visible together.
	 */
	protected final String TEXT_97 = "';" + NL +
		"\t\t\t" + NL +
		"\t\t\t-- Now we need to set the internal SPSEQUENCE to this new value as well." + NL +
		"\t\t\tSET SPSEQUENCE=x'0000000000000000000000000000000000000000';" + NL +
		"\t\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL +
		"\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL +
		"\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL +
		"\t\t\t" + NL +
		"\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\tSET SPRESULT='TRC:Updated WBIRMADM.RMCONTROL Information For Target Table ";
	protected final String TEXT_98 = "';" + NL +
		"\t\t" + NL +
		"\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\t\t--if we had to backup this will be the first commit after deleting rows from the" + NL +
		"\t\t\t-- the two backup tables." + NL +
		"\t\t\tCOMMIT;" + NL +
		"\t\t" + NL +
		"\t\t" + NL +
		"\t\t\t-- This step removes any records from the error table." + NL +
		"\t\t\t-- All errors should be re-created unless they were fixed." + NL +
		"\t\t\t-- Any entries currently in the error table will not be correlated correctly" + NL +
		"\t\t\t-- after a full refresh or CM operation." + NL +
		"\t\t\tSET SPOPERATION='BACKUP_REMOVE_ERROR_ENTRIES';" + NL +
		"\t\t\tDELETE FROM ";
	/**
	 * Clears the whole error table during recovery. Any key that fails again is written back by
	 * the fetch loop with a fresh count of 1, since its s_ERROR_COUNT is then 0.
	 */
	protected final String TEXT_99 = ";" + NL +
		"\t\t\t" + NL +
		"\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\tSET SPRESULT='TRC:Deleted ' || CHAR(SPTEMPCOUNT) || ' rows from the error table ";
	/**
	 * The COMMIT after END IF also ends the transaction holding the backup lock when no recovery
	 * ran, so in that case the lock spans only the count checks and the probe. LASTUPDATED is then
	 * stamped with the current time; the next run's full-refresh probe and schedule method 0 both
	 * measure from it. A missing control row makes this UPDATE hit NOT FOUND, which the handler
	 * treats as fatal for UPDATELASTUPDATED.
	 */
	protected final String TEXT_100 = ".';" + NL +
		"\t\t" + NL +
		"\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\tSET SPRESULT='';" + NL +
		"\t\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\tEND IF; " + NL +
		"\t\t-- END OF IF FULL_REFRESH OR SP_BACKUP_COUNT > 0 " + NL +
		"\t\t" + NL +
		"\t\t-- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t" + NL +
		"\t\t-- END DEFECT" + NL +
		"\t" + NL +
		"\t\t-- UPDATE THE LASTUPDATED COLUMN IN THE WBIRMADM.RMCONTROL table" + NL +
		"\t\tSET SPOPERATION='UPDATELASTUPDATED';" + NL +
		"\t\tUPDATE WBIRMADM.RMCONTROL set (LASTUPDATED)=(CURRENT TIMESTAMP)" + NL +
		"\t\tWHERE TARGETTABLE='";
	/**
	 * Empties the temp table before loading candidates; the delete is committed by the INS_TEMP
	 * log step that follows. On an already empty temp table the DELETE finds no rows, and the NOT
	 * FOUND handler just resumes because DEL_TEMP is not one of its failing steps.
	 */
	protected final String TEXT_101 = "';" + NL +
		"" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t" + NL +
		"\t" + NL +
		"\t" + NL +
		"\t\t--********* PREPARING TEMPORARY TABLE TO ACCEPT PROCESSING CANDIDATES **************--" + NL +
		"\t" + NL +
		"\t\t-- CLEAN HOUSE FIRST" + NL +
		"\t\t--********** LOGGING **************--" + NL +
		"\t\tSET SPOPERATION='DEL_TEMP';" + NL +
		"\t\tSET SPRESULT='';" + NL +
		"\t" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=0;" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t--********* END LOGGING **************--" + NL +
		"\t\t" + NL +
		"\t\tDELETE FROM ";
	/**
	 * Loads the candidate rows using the same grouped query as the TEMPINSERT cursor, inserted
	 * into the temp table's key columns and its four fixed columns. SPTEMPCOUNT is zeroed first
	 * and then set from ROW_COUNT, so it holds the number of key groups found.
	 */
	protected final String TEXT_102 = ";" + NL +
		"\t" + NL +
		"\t" + NL +
		"\t" + NL +
		"\t\t-- INSERT NEW CANDIDATE RECORDS FOR INSERT/UPDATE INTO TARGET TABLE" + NL +
		"\t\t-- NOTE ERROR AND TEMP TABLE ONLY CONTAIN THE PRIMARY KEY FIELDS" + NL +
		"\t\t-- THIS QUERY RETRIEVES ROWS THAT ARE READY FROM THE STAGING TABLE" + NL +
		"\t\t-- AND THOSE ROWS WHICH FAILED TO INSERT A PREVIOUS TIME.  USUALLY THIS" + NL +
		"\t\t-- WILL BE BECAUSE OF A FOREIGN KEY VIOLATION AND THE NEXT PASS WILL GET THESE IN" + NL +
		"\t\t" + NL +
		"\t\t--********** LOGGING **************--" + NL +
		"\t\tSET SPOPERATION='INS_TEMP';" + NL +
		"\t\tSET SPRESULT='';" + NL +
		"\t" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=0;" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t--********* END LOGGING **************--" + NL +
		"\t\t" + NL +
		"\t\tSET SPTEMPCOUNT=0;\t\t" + NL +
		"\t\t" + NL +
		"\t\tINSERT INTO ";
	protected final String TEXT_103 = " (" + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_104 = ", " + NL +
		"\t\t\t\t\t\tRM_OPERATION, " + NL +
		"\t\t\t\t\t\tMIN_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tMAX_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tERROR_COUNT)" + NL +
		"\t\t(" + NL +
		"\t\t\tSELECT " + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_105 = ", " + NL +
		"\t\t\t\t\t\tCOALESCE(MAX(RM_OPERATION), 'U') as RM_OPERATION," + NL +
		"\t\t\t\t\t\tMIN(IBMSNAP_INTENTSEQ) as MIN_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tMAX(IBMSNAP_INTENTSEQ) as MAX_INTENTSEQ, " + NL +
		"\t\t\t\t\t\tERROR_COUNT" + NL +
		"\t\t\tFROM" + NL +
		"\t\t\t\t( " + NL +
		"\t\t\t\t\tSELECT " + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_106 = "," + NL +
		"\t\t\t\t\t\tCASE " + NL +
		"\t\t\t\t\t\t\tWHEN ";
	protected final String TEXT_107 = "SQLERROR_STATE='71000' AND ";
	protected final String TEXT_108 = "SQLERROR_CODE=23503 THEN NULL" + NL +
		"\t\t\t\t\t\t\tWHEN ";
	protected final String TEXT_109 = "IBMSNAP_OPERATION='I' then 'I' else null" + NL +
		"\t\t\t\t\t\tEND as RM_OPERATION," + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_110 = "IBMSNAP_COMMITSEQ||";
	protected final String TEXT_111 = "IBMSNAP_INTENTSEQ AS IBMSNAP_INTENTSEQ," + NL +
		"\t\t\t\t\t\tCOALESCE(";
	protected final String TEXT_112 = "ERROR_COUNT,0) as ERROR_COUNT" + NL +
		"\t\t\t\t\tFROM" + NL +
		"\t\t\t\t\t\t ";
	protected final String TEXT_113 = " ";
	protected final String TEXT_114 = " LEFT OUTER JOIN ";
	protected final String TEXT_115 = " ";
	protected final String TEXT_116 = " ON" + NL +
		"\t\t\t\t\t\t\t(\t" + NL +
		"\t\t\t\t\t\t\t\t";
	protected final String TEXT_117 = " AND" + NL +
		"\t\t\t\t\t\t\t\t";
	protected final String TEXT_118 = "IBMSNAP_COMMITSEQ || ";
	protected final String TEXT_119 = "IBMSNAP_INTENTSEQ >= ";
	protected final String TEXT_120 = "MIN_INTENTSEQ" + NL +
		"\t\t\t\t\t\t\t)" + NL +
		"\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_121 = "IBMSNAP_OPERATION IN ('I', 'U') " + NL +
		"\t\t\t\t\t\tAND" + NL +
		"\t\t\t\t\t\t\t(\t\t";
	protected final String TEXT_122 = "IBMSNAP_COMMITSEQ || ";
	protected final String TEXT_123 = "IBMSNAP_INTENTSEQ > SPSEQUENCE" + NL +
		"\t\t\t\t\t\t\t\tOR\t";
	protected final String TEXT_124 = "ERROR_COUNT > 0" + NL +
		"\t\t\t\t\t\t\t)" + NL +
		"\t\t\t\t) AS J" + NL +
		"\t\t\tGROUP BY" + NL +
		"\t\t\t\t";
	/**
	 * With no candidates, the run logs SP_END, commits and returns 0 without opening TEMPSELECT.
	 * Otherwise FETCH_TARGET_LOOP is set before the TARGET block. This matters because the first
	 * FETCH runs under that value, and the NOT FOUND handler sets FINISHED only for it and
	 * TARGETFETCH. The TARGET continue handler covers only the four declared violations. Each one
	 * sets QUERYERROR to 1 and records SQLSTATE and SQLCODE so the loop can route the row to the
	 * error table.
	 */
	protected final String TEXT_125 = "," + NL +
		"\t\t\t\tERROR_COUNT" + NL +
		"\t\t);" + NL +
		"\t" + NL +
		"\t\t-- Retrieve the row count\t" + NL +
		"\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL +
		"\t" + NL +
		"\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL +
		"\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\tSET SPOPERATION='INS_TEMP_END';" + NL +
		"\t\t\t\tSET SPRESULT=\t'TABLE=";
	/**
	 * The handler branches on where the error struck. A duplicate key while inserting an error row
	 * (SPOPERATION starting with ERRInsert, state 23505) only counts a duplicate. Any other
	 * violation while writing the error table is fatal: rollback, log, raise LASTSEQUENCE, commit
	 * and re-signal. A duplicate key on a target insert sets s_RM_OPERATION to 'F'. Because the
	 * update branch follows in the same iteration, that row is retried as an update right away.
	 */
	protected final String TEXT_126 = "'||" + NL +
		"\t\t\t\t\t\t\t\t', INSERT COUNT= ' || CHAR(SPTEMPCOUNT);" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t" + NL +
		"\t\tEND IF;  -- end if loglevel" + NL +
		"\t\t" + NL +
		"\t\t-- COMMIT CHANGES TO TEMP TABLE AND ANY LOGGING THAT WAS DONE" + NL +
		"\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\t\t" + NL +
		"\t\t-- If there are no temp entries, don't run another expensive query." + NL +
		"\t\tIF SPTEMPCOUNT = 0 THEN" + NL +
		"\t\t" + NL +
		"\t\t\t--********* LOGGING **************/" + NL +
		"\t\t\tSET SPOPERATION='SP_END';" + NL +
		"\t\t\t" + NL +
		"\t\t\tSET SPRESULT='';" + NL +
		"\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\tSET SPTRACE=0;" + NL +
		"\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t" + NL +
		"\t\t\t--********* END LOGGING **************/" + NL +
		"\t\t\t" + NL +
		"\t\t\tCOMMIT;" + NL +
		"\t\t\tRETURN 0;" + NL +
		"\t\t" + NL +
		"\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\t--********** LOGGING **************--" + NL +
		"\t\tSET SPOPERATION='FETCH_TARGET_LOOP';" + NL +
		"\t\tSET SPRESULT='';" + NL +
		"\t" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=0;" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t--********* END LOGGING **************--" + NL +
		"\t\tCOMMIT;" + NL +
		"\t" + NL +
		"\t\t--********* START INSERT/UPDATE FROM TEMPTABLE **************--" + NL +
		"\t\tTARGET: BEGIN" + NL +
		"\t" + NL +
		"\t\t\t-- If we encounter any of the following errors, primary key, foreign key, null, or check violations, this" + NL +
		"\t\t\t-- procedure inserts those erroneous records in the error table." + NL +
		"\t\t\t-- For primary key errors we need to check if the Operation was an insert or an update and act appropriately." + NL +
		"\t\t\t-- All other errors will be processed by the SQLEXCEPTION handler in the outer begin/end statement." + NL +
		"\t\t\t-- Also other errors will halt ETL processing until they are resolved externally. " + NL +
		"\t" + NL +
		"\t\t\tDECLARE CONTINUE HANDLER FOR SQLERR_PKEYVIOLATION,SQLERR_FKEYVIOLATION,SQLERR_NULLVIOLATION,SQLERR_CHECKVIOLATION" + NL +
		"\t\t\t\tBEGIN" + NL +
		"\t\t\t\t\t-- First get any diagnostic information that we can." + NL +
		"\t\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\t-- Next retrieve the SQLSTATE and SQLCODE" + NL +
		"\t\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL +
		"" + NL +
		"\t\t\t\t\tSET QUERYERROR=1;" + NL +
		"" + NL +
		"\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\t\tSET SPRESULT='TRC: ErrorHandler: ' || SPSQLSTATE || '/' || CHAR(SPSQLCODE) || 'M: ' || SQLERR_MESSAGE_TEXT;" + NL +
		"\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\t\t\t-- CHECK TO SEE IF THE ERROR WAS DUE TO AN INSERT AND WAS A PKEYVIOLATION" + NL +
		"\t\t\t\t\t-- Any other errors for ERR table will result in a failure and a rollback." + NL +
		"\t\t\t\t\t-- otherwise the error variables are set" + NL +
		"\t\t\t\t\tIF SPOPERATION LIKE 'ERRInsert%' AND SPSQLSTATE='23505' THEN\t\t" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\t\tSET SPROWS_DUPLICATED=SPROWS_DUPLICATED+1;" + NL +
		"" + NL +
		"\t\t\t\t\tELSEIF SPOPERATION LIKE 'ERR%' THEN" + NL +
		"" + NL +
		"\t\t\t\t\t\t-- Now setup information for our own logging." + NL +
		"\t\t\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL +
		"\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\t\tSET SPTRACE=0;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL +
		"\t\t\t\t\t\tROLLBACK;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL +
		"\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL +
		"\t\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL +
		"\t\t\t\t\t\t\tWHERE TARGETTABLE='";
	/**
	 * Opens TEMPSELECT and zeroes the two commit counters and FINISHED before the first FETCH. A
	 * NOT FOUND on that fetch sets FINISHED to 1, and the WHILE must then not start. The fetch
	 * fills the spk_ and sattr_ variables in the cursor's select-list order, followed by the four
	 * fixed columns.
	 */
	protected final String TEXT_127 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;" + NL +
		"\t\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION" + NL +
		"\t\t\t\t\t\tCOMMIT;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL +
		"\t\t\t\t\t\t-- REUSE SPRESULT" + NL +
		"\t\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL +
		"\t\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL +
		"\t\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tELSEIF S_RM_OPERATION='I' AND SPSQLSTATE='23505' THEN" + NL +
		"" + NL +
		"\t\t\t\t\t\tSET S_RM_OPERATION='F';  -- SETS NEW OPERATION TO 'F' FOR REPROCESSING AS AN UPDATE" + NL +
		"\t\t\t\t\t\tSET SPROWS_REWORKED=SPROWS_REWORKED+1;" + NL +
		"" + NL +
		"\t\t\t\t\tEND IF; " + NL +
		"\t" + NL +
		"\t\t\t\tEND;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t-- ******************* OPEN THE CURSOR AND RETRIEVE ROWS ********************--" + NL +
		"\t\t\tOPEN TEMPSELECT;" + NL +
		"\t" + NL +
		"\t\t\t-- ******************* INITIAL CONDITIONS ARE FINISHED=0 \t\t********************--" + NL +
		"\t\t\t-- ******************  LOOP ENDS WHEN THERE IS A SQL ERROR AND  ********************--" + NL +
		"\t\t\t-- ******************  THE FETCH RETURNS NO ROWS.  THE CONDITION *******************--" + NL +
		"\t\t\t-- ******************  HANDLER CHANGES FINISHED to 1             *******************--" + NL +
		"\t\t\t-- ******************  FIRST PERFORM INITIAL FETCH               *******************--" + NL +
		"\t\t\t" + NL +
		"\t\t\t-- Initial conditions for fetch loop." + NL +
		"\t\t\t-- Need to do this now since the fetch could change the FINISHED variable in the" + NL +
		"\t\t\t-- NOT FOUND processing." + NL +
		"\t\t\tset SPCOMMITCOUNT=0;" + NL +
		"\t\t\tset SPCURCOMMITCOUNT=0;" + NL +
		"\t\t\tset FINISHED=0;" + NL +
		"\t\t\t" + NL +
		"\t\t\t-- SEQUENCING IS VERY IMPORTANT. " + NL +
		"\t\t\t-- SPPREVSEQUENCE keeps track of the sequence in the immediate past for this loop." + NL +
		"\t\t\t-- SPLASTCOMPLETEDSEQUENCE keeps track of the last sequence processed which was complete." + NL +
		"\t\t\t-- SPLASTCOMMITEDSEQUENCE keeps track of the last completed sequence which was commited." + NL +
		"\t\t\t-- Upon fatal error, the SPLASTCOMMITEDSEQUENCE will be used to update the CONTROL" + NL +
		"\t\t\t-- information for this ETL.  It is possible to issue a commit in the middle of a" + NL +
		"\t\t\t-- sequence.  Any records part of that sequence will be reprocessed once the fatal" + NL +
		"\t\t\t-- error is fixed." + NL +
		"\t\t\t-- Initially SPPREVSEQUENCE=SPLASTCOMPLETEDSEQUENCE=SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE" + NL +
		"\t\t\t-- Initialized above." + NL +
		"" + NL +
		"\t\t\t" + NL +
		"\t\t\tFETCH TEMPSELECT INTO " + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_128 = " ";
	protected final String TEXT_129 = NL +
		"\t\t\t\t\t\t";
	/**
	 * Sequence bookkeeping happens per row. SPLASTCOMPLETEDSEQUENCE takes the previous row's
	 * sequence only when the current S_MAXINTENT is higher. Example: starting value s0 and rows
	 * s1, s2, s3 leave the completed value at s0, s1 and s2 in turn, so a sequence counts as
	 * completed only once a later one appears. An 'I' row then runs the target insert, which is
	 * counted only when the handler left QUERYERROR at 0.
	 */
	protected final String TEXT_130 = "," + NL +
		"\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL +
		"\t\t\t\t\t\ts_ERROR_COUNT;" + NL +
		"\t" + NL +
		"\t" + NL +
		"\t\t\tWHILE FINISHED = 0 DO" + NL +
		"\t\t\t" + NL +
		"\t\t\t\tSET QUERYERROR=0;" + NL +
		"" + NL +
		"\t\t\t\tset SPCURCOMMITCOUNT=SPCURCOMMITCOUNT+1;" + NL +
		"\t\t\t\tset SPCOMMITCOUNT=SPCOMMITCOUNT+1;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- Take care of sequencing." + NL +
		"\t\t\t\t-- The last successful completed and committed sequence does not change." + NL +
		"\t\t\t\t-- The last completed sequence changes to the previous value." + NL +
		"\t\t\t\t-- The previous value is updated to the current value for the next loop." + NL +
		"\t\t\t\tIF SPPREVSEQUENCE < S_MAXINTENT THEN" + NL +
		"\t\t\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPPREVSEQUENCE;" + NL +
		"\t\t\t\t\tSET SPPREVSEQUENCE=S_MAXINTENT;" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t\t" + NL +
		"" + NL +
		"\t" + NL +
		"\t\t\t\tIF s_RM_OPERATION='I' THEN" + NL +
		"\t\t\t\t\tSET QUERYERROR=0;" + NL +
		"\t" + NL +
		"\t\t\t\t\tSET SPOPERATION='TARGETINSERT';" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tINSERT INTO ";
	/**
	 * The insert column list is the key names, the separator, then the attribute names. The VALUES
	 * list uses the spk_ and sattr_ variables in the same order, built in the same loops, so a
	 * column left out of one list is left out of the other too.
	 */
	protected final String TEXT_131 = " (" + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_132 = " ";
	protected final String TEXT_133 = NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_134 = NL +
		"\t\t\t\t\t\t)" + NL +
		"\t\t\t\t\tVALUES(" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_135 = " ";
	protected final String TEXT_136 = NL +
		"\t\t\t\t\t\t\t";
	/**
	 * The update branch runs for 'U' rows and for rows the handler switched to 'F'. It first
	 * resets QUERYERROR to 0, which also clears the flag left by a failed insert. A successful
	 * update is therefore counted as updated, and the row is not sent to the error table.
	 */
	protected final String TEXT_137 = NL +
		"\t\t\t\t\t\t);" + NL +
		"\t" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tIF QUERYERROR=0 THEN" + NL +
		"\t\t\t\t\t\tSET SPROWS_INSERTED=SPROWS_INSERTED+1;" + NL +
		"\t\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t" + NL +
		"\t\t" + NL +
		"\t\t\t\t-- THE UPDATE PROCESSING HANDLES TWO CASES." + NL +
		"\t\t\t\t-- 1.  NORMAL UPDATE OPERATIONS (S_RM_OPERATION='U')" + NL +
		"\t\t\t\t-- 2.  FAILED INSERT WITH PRIMARY KEY FAILURE (S_RM_OPERATION='F') F=FULLREFRESH" + NL +
		"\t\t\t\t--\t   In this case it will attempt an update." + NL +
		"\t\t\t\t--\t\tIf the update fails it could fail due to a couple of reasons:" + NL +
		"\t\t\t\t--\t\ta.  Failure because the row doesn't exist.  This should be handled by the NOT FOUND handler." + NL +
		"\t\t\t\t--\t\t\tThe not found handler should SIGNAL an error because the primary key fields are not populated." + NL +
		"\t\t\t\t--\t\tb.  The update could fail because of FOREIGN KEY, NULL CONSTRAINT or CHECK CONSTRAINT violation." + NL +
		"\t\t\t\t--\t\t\tThis will be handled by the local handler, and then processed again later." + NL +
		"\t\t\t\t--\t\t\tIt will be processed as an INSERT the next time as well.   " + NL +
		"\t\t\t\t--\t\tc.  The update could fail for other reasons." + NL +
		"\t\t\t\t--\t\t\tThis will be handled by the SQLEXCEPTION handler and thrown to the Calling process." + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\tIF S_RM_OPERATION='U' OR S_RM_OPERATION='F' THEN" + NL +
		"\t\t\t\t\tSET QUERYERROR=0;" + NL +
		"\t\t\t\t\tSET SPOPERATION='TARGETUPDATE';" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tUPDATE ";
	protected final String TEXT_138 = " ";
	/**
	 * Updates every mapped attribute of the target row identified by the spk_ key variables, under
	 * alias target. Key columns themselves are never changed by this statement.
	 */
	protected final String TEXT_139 = " SET (" + NL +
		"\t\t\t\t\t\t";
	protected final String TEXT_140 = ") =" + NL +
		"\t\t\t\t\t\t(" + NL +
		"\t\t\t\t\t\t \t";
	protected final String TEXT_141 = NL +
		"\t\t\t\t\t\t)" + NL +
		"\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t";
	/**
	 * Even after a statement that raised no handled error, a null in any foreign-key variable
	 * still marks the row as failed. It uses state '71000' and code 23503 so the candidate query
	 * recognises it on a later run. generate supplies the condition, for example spk_A IS NULL OR
	 * sattr_B IS NULL, or 1=0 when there are no foreign keys, which never fires.
	 */
	protected final String TEXT_142 = NL +
		"\t\t\t\t\t;" + NL +
		"\t" + NL +
		"\t\t\t\t\tIF QUERYERROR=0 THEN" + NL +
		"\t\t\t\t\t\tSET SPROWS_UPDATED=SPROWS_UPDATED+1;" + NL +
		"\t\t\t\t\tEND IF;" + NL +
		"\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t" + NL +
		"\t\t\t\t-- If a foreign key column is null then" + NL +
		"\t\t\t\t-- indicate that the code should try again by inserting this" + NL +
		"\t\t\t\t-- record in the error table." + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t-- IF QUERYERROR = 0 then one of the following occurred." + NL +
		"\t\t\t\t-- The insert or update completed successfully." + NL +
		"\t\t\t\t-- The insert or update completed successfully but one or more foreign key" + NL +
		"\t\t\t\t-- columns were null.  If this occurs then we log the row in the error" + NL +
		"\t\t\t\t-- table.  We do not log the row for a foreign key null issue if there is" + NL +
		"\t\t\t\t-- another problem with the query for this row." + NL +
		"\t\t\t\t-- The fkNullCondition and the s_ERROR_COUNT are tied together.  In the case" + NL +
		"\t\t\t\t-- where we have a problem with the fkNull than we don't want to remove" + NL +
		"\t\t\t\t-- the error record.  " + NL +
		"" + NL +
		"\t\t\t\tIF QUERYERROR=0 AND (";
	/**
	 * Routing after the statement: a clean row with a positive s_ERROR_COUNT deletes its
	 * error-table entry by key. A failed row with count 0 inserts an error row; otherwise it
	 * updates the existing one with the new sequence range and the count plus 1. SPOPERATION gains
	 * the prefix 'ERRInsert:' or 'ERRUpdate:', for example 'ERRInsert:TARGETINSERT'. The handler
	 * tests this prefix to tell error-table failures from target failures.
	 */
	protected final String TEXT_143 = ") THEN" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\tset QUERYERROR=1;" + NL +
		"\t\t\t\t\tset SPSQLSTATE='71000';" + NL +
		"\t\t\t\t\tset SPSQLCODE=23503;\t" + NL +
		"" + NL +
		"\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\t-- EVALUATE WHAT HAPPENED AND TAKE APPROPRIATE ACTIONS" + NL +
		"\t\t\t\t-- Query Worked and this was a previous error row." + NL +
		"\t\t\t\t-- Remove the error row from the error table." + NL +
		"\t\t\t\tIF QUERYERROR = 0 THEN" + NL +
		"\t\t\t\t\tIF s_ERROR_COUNT>0 THEN" + NL +
		"" + NL +
		"\t\t\t\t\t\tSET SPOPERATION='TARGETDELETE';" + NL +
		"\t\t\t\t\t\tDELETE FROM ";
	protected final String TEXT_144 = " ";
	protected final String TEXT_145 = NL +
		"\t\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_146 = ";" + NL +
		"" + NL +
		"\t\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\t\tEND IF;" + NL +
		"" + NL +
		"\t\t\t\t-- Query failed with a recoverable error code." + NL +
		"\t\t\t\t-- Update/Insert error record." + NL +
		"\t\t\t\tIF QUERYERROR = 1 THEN" + NL +
		"" + NL +
		"\t\t\t\t\tIF s_ERROR_COUNT=0 THEN" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\t\tSET SPOPERATION='ERRInsert:' || SPOPERATION;" + NL +
		"\t\t" + NL +
		"\t\t\t\t\t\tINSERT INTO ";
	protected final String TEXT_147 = " (\t" + NL +
		"\t\t\t\t\t\t\t\t";
	protected final String TEXT_148 = ", " + NL +
		"\t\t\t\t\t\t\t\tMIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE)" + NL +
		"\t\t\t\t\t\t\tVALUES (" + NL +
		"\t\t\t\t\t\t\t\t";
	/**
	 * The error insert stores the key, the group's sequence range, the new count, and the SQLSTATE
	 * and SQLCODE captured by the handler or set by the foreign-key check. SPROWS_INERROR counts
	 * each row sent to the error table, whether it was inserted or updated.
	 */
	protected final String TEXT_149 = ", " + NL +
		"\t\t\t\t\t\t\t\ts_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE,SPSQLCODE);" + NL +
		"\t\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL +
		"\t\t\t\t\tELSE \t\t" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t\tSET SPOPERATION='ERRUpdate:' || SPOPERATION;" + NL +
		"\t\t\t\t\t\tUPDATE ";
	protected final String TEXT_150 = " ";
	protected final String TEXT_151 = " SET (MIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE) =" + NL +
		"\t\t\t\t\t\t\t\t(s_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE, SPSQLCODE) " + NL +
		"\t\t\t\t\t\t\tWHERE" + NL +
		"\t\t\t\t\t\t\t\t";
	/**
	 * Interval commit: when SPCOMMITCOUNT reaches SPCOMMITINTERVAL, RMCONTROL.LASTSEQUENCE moves
	 * to this row's S_MAXINTENT if that is higher. The counter then resets and the work commits.
	 * Example: interval 3 commits after rows 3, 6 and 9. SPLASTCOMMITTEDSEQUENCE takes
	 * SPLASTCOMPLETEDSEQUENCE only after the COMMIT, so a failure before it makes the exit handler
	 * fall back to the earlier value.
	 */
	protected final String TEXT_152 = ";" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL +
		"\t\t\t\t\tEND IF;\t--ERROR COUNT" + NL +
		"" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t" + NL +
		"\t\t\t\t-- ADVANCE the LASTSEQUENCE number" + NL +
		"\t\t\t\t-- THE > predicate is useful so we don't modify a sequence number" + NL +
		"\t\t\t\t-- for error rows which don't have new entries in the CCD table." + NL +
		"\t\t\t\t-- We only issue this query at commit time.  This should reduce the " + NL +
		"\t\t\t\t-- contention on the RMCONTROL table.  " + NL +
		"\t\t\t\t-- This means that SQLEXCEPTION errors which go to an exit handler" + NL +
		"\t\t\t\t-- must be rolled back to maintain consistency." + NL +
		"\t\t\t\t--" + NL +
		"\t\t\t\tIF SPCOMMITCOUNT=SPCOMMITINTERVAL THEN" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPOPERATION='TARGETCOMMITCONTROL';" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)" + NL +
		"\t\t\t\t\t\tWHERE TARGETTABLE='";
	/**
	 * The commit log line reports both counters. SPCOMMITCOUNT still equals the interval here
	 * because it is reset only after the log write, while SPCURCOMMITCOUNT counts every row
	 * processed so far in this run.
	 */
	protected final String TEXT_153 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL +
		"\t\t\t\t\tSET SPOPERATION='TARGETCOMMIT';" + NL +
		"\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\t\t\tSET SPRESULT=\t'TABLE=";
	/**
	 * SPOPERATION is set to TARGETFETCH right before the loop's fetch. When the cursor is
	 * exhausted, the NOT FOUND handler sees that value and sets FINISHED, which ends the WHILE.
	 * Under any other SPOPERATION value, FINISHED would stay 0 and the loop would not stop at the
	 * cursor's end.
	 */
	protected final String TEXT_154 = "'||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL +
		"" + NL +
		"\t\t\t\t\t\t\t" + NL +
		"\t\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tEND IF;  -- end if loglevel" + NL +
		"\t\t\t\t\tSET SPCOMMITCOUNT=0;" + NL +
		"\t\t\t\t\tCOMMIT;" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\t-- After the commit is completed, then we can update the last " + NL +
		"\t\t\t\t\t-- commited and completed SEQUENCE number." + NL +
		"\t\t\t\t\t-- Any fatal errors will trigger the exit handler." + NL +
		"\t\t\t\t\t-- The exit handler will roll back any non-committed changes." + NL +
		"\t\t\t\t\t-- Then it will reset the committed sequence to the last committed sequence." + NL +
		"\t\t\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPLASTCOMPLETEDSEQUENCE;" + NL +
		"\t\t\t\t\t" + NL +
		"\t" + NL +
		"\t\t\t\tEND IF;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t\t--***************** RETRIEVE VALUES FOR NEXT INVOCATION ************--" + NL +
		"\t\t\t\tSET SPOPERATION='TARGETFETCH';" + NL +
		"\t\t\t\tFETCH TEMPSELECT INTO " + NL +
		"\t\t\t\t\t\t\t";
	protected final String TEXT_155 = " ";
	protected final String TEXT_156 = NL +
		"\t\t\t\t\t\t\t";
	/**
	 * After the loop, LASTSEQUENCE is raised to S_MAXINTENT, the value from the last row the loop
	 * processed, which is the highest because the cursor is ordered by that column. The update is
	 * conditional: a value not above the stored one changes nothing, and its NOT FOUND is ignored.
	 */
	protected final String TEXT_157 = "," + NL +
		"\t\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL +
		"\t\t\t\t\t\t\ts_ERROR_COUNT;" + NL +
		"\t" + NL +
		"\t\t\tEND WHILE;" + NL +
		"" + NL +
		"\t\t\t-- Make sure that the LASTSEQUENCE is updated if need be." + NL +
		"\t\t\tSET SPOPERATION='TARGETUPDATECONTROL';" + NL +
		"\t\t\t" + NL +
		"\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)" + NL +
		"\t\t\t\tWHERE TARGETTABLE='";
	protected final String TEXT_158 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL +
		"\t\t\t\t" + NL +
		"\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL +
		"\t\t\tIF SPLOGLEVEL > 0 THEN" + NL +
		"\t\t\t\t\tSET SPRESULT=\t'TABLE=";
	/**
	 * Closes TEMPSELECT, logs SP_END and leaves the TARGET block. The COMMIT after END TARGET
	 * makes the final control update and the remaining target and log writes permanent. The
	 * procedure body then ends with an @ line, and COMMENT ON PROCEDURE names the same schema and
	 * procedure.
	 */
	protected final String TEXT_159 = "'||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL +
		"\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL +
		"" + NL +
		"\t\t\t\t\t" + NL +
		"\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\t\t\t\tSET SPTRACE=1;" + NL +
		"\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t\t\t" + NL +
		"\t\t\tEND IF;  -- end if loglevel" + NL +
		"\t\t\tCLOSE TEMPSELECT;" + NL +
		"\t" + NL +
		"\t\t--********* LOGGING **************/" + NL +
		"\t\tSET SPOPERATION='SP_END';" + NL +
		"\t\t" + NL +
		"\t\tSET SPRESULT='';" + NL +
		"\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL +
		"\t\tSET SPTRACE=0;" + NL +
		"\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL +
		"\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL +
		"\t" + NL +
		"\t\t--********* END LOGGING **************/" + NL +
		"\t" + NL +
		"\t\tEND;\t\t-- END TARGET" + NL +
		"\t" + NL +
		"\t\tCOMMIT;" + NL +
		"\tEND;  -- END OUTER BLOCK" + NL +
		"END" + NL +
		"@" + NL +
		"" + NL +
		"COMMENT ON PROCEDURE ";
	protected final String TEXT_160 = ".";
	/**
	 * Each statement in the script ends with @ rather than ;, so the semicolons inside the
	 * procedure body do not split it. The consumer entry in Metadata names the same terminator.
	 */
	protected final String TEXT_161 = " IS 'This procedures implement etl to populate a target table.  See WBIRMADM.RMMETADATA for objects associated with this stored procedure.'" + NL +
		"@";
	public static final String COPYRIGHT = "(C) Copyright Acme Software 2005.";
	/**
	 * Newline-separated key=value pairs giving the template's purpose, its consumer and the
	 * supported target DBMS; getMetadata returns this string unchanged.
	 */
	private static String Metadata = "purpose=create_fact_etl_sp\nconsumer=DB2CLP@\nsupportedTargetDBMS=DB2UDBLUW";

	/**
	 * Returns the descriptor shared by all instances, so callers can read purpose, consumer and
	 * target DBMS without running generate.
	 */
	public String getMetadata() {
		return Metadata;
	}

	/**
	 * The argument must be a GeneratorParameter holding an RMTarget under "ETLTarget". Otherwise a
	 * cast throws ClassCastException, or a null model object fails at its first dereference. Each
	 * call starts a new StringBuffer and keeps every fragment in locals, so the instance holds no
	 * state between calls. The result is the whole script as one string.
	 */
	public String generate(Object argument) {
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		stringBuffer.append(TEXT_2);
		GeneratorParameter params = (GeneratorParameter)argument;

		// Shell settings read from the parameters. scriptLogDirectory appends setuplog and the
		// path separator to the work directory, so /w/ with / gives /w/setuplog/.
		String shellCommentPrefix = params.getSystemProperty("SHELL_COMMENT");
		String shellPathSeparator = params.getSystemProperty("SHELL_PATH_SEPARATOR");
		String workDirectory = params.getSystemProperty("WORK_DIRECTORY");
		String scriptLogDirectory = workDirectory+"setuplog"+shellPathSeparator;

		stringBuffer.append(TEXT_3);
		RMTarget targetTable = (RMTarget)params.getModelObject("ETLTarget");
		String rmQualifier = targetTable.getTargetTable().getParentDB().getDBName();
		Vector primaryKeyAttributes = new Vector();
		Vector nonKeyAttributes = new Vector();
		HashMap dimensionTableAliases = new HashMap();
		Vector attributeMappings = new Vector();

		// Names taken from the model. The staging and backup table names are used as given, while
		// the procedure, temp, error and target names are joined from schema and name with a dot.
		// Example: schema S and table T give S.T, which is pasted verbatim wherever that table is
		// named in the SQL.
		String sourceCCDTableName = targetTable.getApplyDetails().getCCDTableName();
		String rmspSchema = targetTable.getRMSPSchema();
		String rmspName = targetTable.getRMSPName();
		String rmTempTableQualifier = targetTable.getRMTempTableSchema();
		String rmTempTableName = targetTable.getRMTempTableName();
		String rmErrorTableQualifier = targetTable.getRMErrorTableSchema();
		String rmErrorTableName = targetTable.getRMErrorTableName();
		String tempUpdateTableQualifiedName = rmTempTableQualifier+"."+rmTempTableName;
		String errorTableQualifiedName = rmErrorTableQualifier+"."+rmErrorTableName;
		String rmspQualifiedName = rmspSchema+"."+rmspName;
		String rmTableName = targetTable.getTargetTable().getRMTableName();
		String rmSchema = targetTable.getTargetTable().getRMSchema();
		String rmTargetTableQualifiedName = rmSchema+"."+rmTableName;
		String ccdBackupTablename = targetTable.getApplyDetails().getCCDBackupTablename();
		// The max table's name is the backup table name with _M appended, so S.BK gives S.BK_M.
		// Both names come from the one getCCDBackupTablename value.
		String ccdBackupMaxTablename = targetTable.getApplyDetails().getCCDBackupTablename() + "_M";
		// The Apply qualifier and subscription set name come from the apply details' subscription
		// set. They select the ASN.IBMSNAP_APPLYTRAIL rows the procedure checks for a full
		// refresh.
		String applyQualifier = targetTable.getApplyDetails().getRMSubscriptionSet().getRMDB2Apply().getQualifier();
		String applySubscriptionSet = targetTable.getApplyDetails().getRMSubscriptionSet().getSetName();

		// statement fragments for the backup restore statements
		String backupKeyColumnNames = "";  // primary key column names of the source table
		String backupTableColumns = ""; // all source columns read from the backup table
		String backupTableKeyAreNullConditions = "";
		String sourceTableKeyEqualsBackupKeyPredicates = "";
		String sourceTableKeyEqualsBackupMaxTableKeyPredicates = "";
		String separator = ","; // placed between the key list and the attribute list
		// Numbers the dimension aliases as foreign-key columns are met in the target column loop:
		// the first gets DIMALIAS_0, the next DIMALIAS_1.
		int commitCount = 0;

		// sort the target columns into keys and attributes and give every dimension an alias
		Iterator iterator = targetTable.getTargetTable().getColumns().iterator();
		// Sorts the target columns: primary key columns feed the spk_ fragments and all others the
		// sattr_ fragments. A column that is both a foreign key and a primary key gets an alias
		// and still goes to the key list. Aliases are stored by column name, and the later loops
		// look up a column's dimension alias by that name.
		while (iterator.hasNext()) {
			RMColumn column = (RMColumn) iterator.next();
			if (column.isForeignKey())
				dimensionTableAliases.put(column.getColumnName(),"DIMALIAS_"+commitCount++);
			if (column.isPrimaryKey()){
				primaryKeyAttributes.add(column);
			} else {
				nonKeyAttributes.add(column);
			}
		}

		// With no non-key columns, the comma between the key list and the attribute list is
		// dropped, so the select list, the insert lists and the fetch lists stay valid SQL.
		if (nonKeyAttributes.size()==0) separator = "";

		String spkStmtFragment = "";  // primary key column names
		String sourceSoiSelectList_spkSelectList = "";  // primary key select list ("definition AS column")
		String sourceSoiSelectList_spkVariableList = "";  // spk_ variables
		String sourceSoiSelectList_spkDeclarations = "";   // spk_ variable declarations
		String sourceSoiSelectList_sattrVariableList = "";  // sattr_ variables
		String sourceSoiSelectList_sattrDeclarations = "";  // sattr_ variable declarations
		String sourceSoiSelectList_sattrSelectList = "";  // attribute select list ("definition AS column")
		String sourceSoiSelectList_sattrVariableNameList = "";  // attribute column names
		String sourceEqualsTempJoinPredicates = ""; // join predicates linking source and temp
		String errorEqualsSpkListJoinPredicates = "";  // join predicates linking error and the spk_ variables
		String sourceEqualsErrorJoinPredicates = ""; // join predicates linking source and error
		String targetEqualsSpkListJoinPredicates = ""; // join predicates linking target and the spk_ variables
		String fkNullCondition = "";  // true if a dimension lookup found no row
		String dimensionTableAliasJoinPredicates = "";  // left outer joins to the dimension tables
		String backupColumnSeparator = "";
		String fkNullSeparator = "";
		String backupLineBreak = "";
		// Layout settings for the generated lists: indent starts each continuation line, and
		// horizListSize puts two entries on each line of the key and attribute lists.
		String indent = "\t\t\t\t\t";
		int horizListSize = 2;  // number of entries per line in the generated lists

		iterator = targetTable.getSourceTable().getColumns().iterator();
		String backupTableColumnNames = ""; // all source column names
		int index = 0;
		String bkupTableAlias = "bkup";
		String bkupTablePrefix = bkupTableAlias+".";
		String appTableAlias = "app";
		String appTablePrefix = appTableAlias+".";
		String bkupMaxTableAlias = "bkupmax";
		String bkupMaxTablePrefix = bkupMaxTableAlias+".";
		// Values written into the staging table for restored rows. The operation is always 'I',
		// the log marker is copied from the backup row, and the commit and intent sequences are
		// fixed constants, so the restore insert never computes new sequence values.
		String ccdSystemColumnNames = "IBMSNAP_OPERATION, IBMSNAP_LOGMARKER, IBMSNAP_COMMITSEQ, IBMSNAP_INTENTSEQ\n";
		String backupSystemColumnValues = "'I' AS IBMSNAP_OPERATION,"+bkupTablePrefix+"IBMSNAP_LOGMARKER, x'00000000000000000000' AS IBMSNAP_COMMITSEQ, x'00000000000000000001' AS IBMSNAP_INTENTSEQ\n";
		String separatorSpkStmtFragment = "";
		String separatorSpkStmtFragment1 = "";
		// Builds the restore fragments from the source table columns, not the target ones.
		// backupLineBreak turns on at the second column and never turns off, so every column after
		// the first starts a new line: A, B, C give A\n,B\n,C and bkup.A\n,bkup.B\n,bkup.C. Key
		// columns also feed the key list K1,K2, the null tests app.K1 IS NULL AND app.K2 IS NULL,
		// and the equality predicates against app and bkupmax.
		while (iterator.hasNext()) {
			if ((index%horizListSize)==1) {
				backupLineBreak = "\n";
			}
			RMColumn rmColumn = (RMColumn) iterator.next();
			backupTableColumnNames = backupTableColumnNames+backupLineBreak+backupColumnSeparator+rmColumn.getColumnName();
			backupTableColumns = backupTableColumns+backupLineBreak+backupColumnSeparator+bkupTablePrefix+rmColumn.getColumnName();
			if (rmColumn.isPrimaryKey()) {
				backupKeyColumnNames = backupKeyColumnNames+separatorSpkStmtFragment+rmColumn.getColumnName();
				backupTableKeyAreNullConditions = backupTableKeyAreNullConditions+separatorSpkStmtFragment1+appTablePrefix+rmColumn.getColumnName()+" IS NULL ";
				sourceTableKeyEqualsBackupKeyPredicates = sourceTableKeyEqualsBackupKeyPredicates+separatorSpkStmtFragment1+bkupTablePrefix+rmColumn.getColumnName()+
								" = "+appTablePrefix+rmColumn.getColumnName();
				sourceTableKeyEqualsBackupMaxTableKeyPredicates = sourceTableKeyEqualsBackupMaxTableKeyPredicates+separatorSpkStmtFragment1+bkupTablePrefix+rmColumn.getColumnName()+
					" = "+bkupMaxTablePrefix+rmColumn.getColumnName();
				separatorSpkStmtFragment = ",";
				separatorSpkStmtFragment1 = " AND ";
			}
			index++;
			backupColumnSeparator = ",";
		}

		// **************** process the primary keys **********
		String spkStmtFragmentSeparator = "";
		String separator_and = "";
		String sourceTableAlias = "source";
		String sourceTablePrefix = sourceTableAlias+".";
		String errorTableAlias = "error";
		String errorTablePrefix = errorTableAlias+".";
		String tempTableAlias = "temp";
		String tempTablePrefix = tempTableAlias+".";
		String targetTableAlias = "target";
		String targetTablePrefix = targetTableAlias+".";
		iterator = primaryKeyAttributes.iterator();
		int keyIndex = 0;
		// Builds every key fragment in one pass so their entries line up. keyIndex counts every
		// key column, mapped or not, and a line break plus indent goes before the third, fifth and
		// later entries: keys K1, K2, K3 give K1, K2 then a new line with , K3. Separators change
		// only after an entry is written, so a skipped column leaves no stray comma.
		while (iterator.hasNext()) {
			String lineIndent;
			String lineBreak;
			if ((keyIndex%horizListSize)==0 && keyIndex!=0) {
				// start a new line, indent next statements
				lineIndent = indent;
				lineBreak = "\n";
			} else {
				lineIndent = "";
				lineBreak = "";
			}
			keyIndex = keyIndex+1;
			RMColumn rmColumn = (RMColumn) iterator.next();
			String pkColumnNameString = rmColumn.getColumnName();
			String sql_fmt_Datatype = rmColumn.getSQLFormattedDataType();
			String parentTable="", alias="", parentTableAlias="", pkColumn="";
			// For a foreign-key column, the code looks up the parent table, the alias from the
			// first loop and the parent key column. spk_<column> IS NULL joins fkNullCondition
			// with OR, so the procedure can flag a lookup that found no dimension row.
			if (rmColumn.isForeignKey()) {
				parentTable = rmColumn.getParentKey().getTable().getRMSchema()+"."+ rmColumn.getParentKey().getTable().getRMTableName();
				alias = dimensionTableAliases.get(rmColumn.getColumnName()).toString();
				parentTableAlias = alias+".";
				pkColumn = rmColumn.getParentKey().getColumnName();
				fkNullCondition = fkNullCondition + fkNullSeparator + "spk_"+pkColumnNameString+" IS NULL";
				fkNullSeparator = " OR ";
			}

			RMMapping mapping = rmColumn.getMapping();
			if (mapping!=null) {
				String definition = null;
				String sqlDefaultForDataType = null;
				// A mapping with both a lookup table and a join predicate adds a LEFT OUTER JOIN
				// to the parent table under the column's alias. StringUtils.formatMessage receives
				// the source prefix as its first argument and the alias prefix as its second. The
				// value is the formatted SQL fragment when present, otherwise alias plus parent
				// key column, for example DIMALIAS_0.ID.
				if (mapping.getLookupTable()!=null &&
					mapping.getLookupJoinPredicate()!=null) {

					String joinPredicate = StringUtils.formatMessage(mapping.getLookupJoinPredicate(),new Object[]{sourceTablePrefix,parentTableAlias});
					dimensionTableAliasJoinPredicates = dimensionTableAliasJoinPredicates + "\n\t\tLEFT OUTER JOIN "+parentTable+" "+alias+" ON ( "+joinPredicate+")";
					if (mapping.getSQLFragment()!=null)
						definition = StringUtils.formatMessage(mapping.getSQLFragment(),new Object[]{sourceTablePrefix,parentTableAlias});
					else definition = parentTableAlias+pkColumn;
				} else {
					// Without a lookup, a mapping with no select clause drops the column from
					// every list; otherwise the select clause, formatted the same way, supplies
					// the value.
					if (mapping.getSelectClauseString()==null) continue;
					definition = StringUtils.formatMessage(mapping.getSelectClauseString(),new Object[]{sourceTablePrefix,parentTableAlias});
				}
				// A non-empty SQL default becomes a DEFAULT clause on the variable declaration.
				// For example, type INTEGER with default 0 gives DECLARE spk_K1 INTEGER  DEFAULT
				// 0; with two spaces before DEFAULT.
				sqlDefaultForDataType = rmColumn.getSQLDefaultForDataType();
				if (sqlDefaultForDataType!=null && sqlDefaultForDataType.length()>0)
					sqlDefaultForDataType = " DEFAULT "+sqlDefaultForDataType;
				// The same key position feeds eight fragments: column names, select expressions
				// with AS aliases, spk_ variables and their declarations, and four sets of join
				// predicates. Those predicates link source to error, source to temp, error to spk_
				// and target to spk_. For key K1 they read source.K1 = error.K1, source.K1 =
				// temp.K1, error.K1 = spk_K1 and target.K1 = spk_K1, joined by AND for further
				// keys.
				spkStmtFragment = spkStmtFragment+lineBreak+lineIndent+spkStmtFragmentSeparator+pkColumnNameString;
				sourceSoiSelectList_spkSelectList = sourceSoiSelectList_spkSelectList+lineBreak+lineIndent+spkStmtFragmentSeparator+definition+" AS "+pkColumnNameString;
				sourceSoiSelectList_spkVariableList = sourceSoiSelectList_spkVariableList+lineBreak+lineIndent+spkStmtFragmentSeparator+" spk_"+pkColumnNameString;
				sourceSoiSelectList_spkDeclarations = sourceSoiSelectList_spkDeclarations+"\n\t"+"DECLARE spk_"+pkColumnNameString+" "+sql_fmt_Datatype+" "+sqlDefaultForDataType+";";
				sourceEqualsErrorJoinPredicates = sourceEqualsErrorJoinPredicates+lineBreak+lineIndent+separator_and+sourceTablePrefix+pkColumnNameString+" = "+errorTablePrefix+pkColumnNameString;
				sourceEqualsTempJoinPredicates = sourceEqualsTempJoinPredicates+lineBreak+lineIndent+separator_and+sourceTablePrefix+pkColumnNameString+" = "+tempTablePrefix+pkColumnNameString;
				errorEqualsSpkListJoinPredicates = errorEqualsSpkListJoinPredicates+lineBreak+lineIndent+separator_and+errorTablePrefix+pkColumnNameString+" = spk_"+pkColumnNameString;
				targetEqualsSpkListJoinPredicates = targetEqualsSpkListJoinPredicates+lineBreak+lineIndent+separator_and+targetTablePrefix+pkColumnNameString+" = spk_"+pkColumnNameString;
				spkStmtFragmentSeparator = ", ";
				separator_and = " AND ";
			}
		}

		// **************** process the attributes **********
		String attributeSeparator = "";
		iterator = nonKeyAttributes.iterator();
		int attributeIndex = 0;
		// Mirrors the key loop for the non-key columns, building the sattr_ variables,
		// declarations, names and select expressions. In these lists each entry is preceded by its
		// separator and a space. Foreign-key attributes add sattr_<column> IS NULL to
		// fkNullCondition, and their lookups append to the same dimension join text as the keys.
		while (iterator.hasNext()) {
			String lineIndent;
			String lineBreak;
			if ((attributeIndex%horizListSize)==0 && attributeIndex!=0) {
				// start a new line, indent next statements
				lineIndent = indent;
				lineBreak = "\n";
			} else {
				lineIndent = "";
				lineBreak = "";
			}
			attributeIndex = attributeIndex+1;
			RMColumn rmColumn = (RMColumn) iterator.next();
			String attributeNameString = rmColumn.getColumnName();
			String sql_fmt_Datatype = rmColumn.getSQLFormattedDataType();
			String parentTable="", alias="", parentTableAlias="", pkColumnNameString="";
			if (rmColumn.isForeignKey()) {
				parentTable = rmColumn.getParentKey().getTable().getRMSchema()+"."+ rmColumn.getParentKey().getTable().getRMTableName();
				alias = dimensionTableAliases.get(rmColumn.getColumnName()).toString();
				parentTableAlias = alias+".";
				pkColumnNameString = rmColumn.getParentKey().getColumnName();
				fkNullCondition = fkNullCondition + fkNullSeparator + "sattr_"+attributeNameString+" IS NULL";
				fkNullSeparator = " OR ";
			}

			RMMapping mapping = rmColumn.getMapping();
			if (mapping!=null) {
				String definition = null;
				String sqlDefaultForDataType = null;
				if (mapping.getLookupTable()!=null &&
					mapping.getLookupJoinPredicate()!=null) {
					String joinPredicate = StringUtils.formatMessage(mapping.getLookupJoinPredicate(),new Object[]{sourceTablePrefix,parentTableAlias});
					dimensionTableAliasJoinPredicates = dimensionTableAliasJoinPredicates + "\n\t\tLEFT OUTER JOIN "+parentTable+" "+alias+" ON ( "+joinPredicate+")";
					if (mapping.getSQLFragment()!=null)
						definition = StringUtils.formatMessage(mapping.getSQLFragment(),new Object[]{sourceTablePrefix,parentTableAlias});
					else definition = parentTableAlias+pkColumnNameString;
				} else {
					if (mapping.getSelectClauseString()==null) continue;
					definition = StringUtils.formatMessage(mapping.getSelectClauseString(),new Object[]{sourceTablePrefix,parentTableAlias});
				}

				sqlDefaultForDataType = rmColumn.getSQLDefaultForDataType();
				if (sqlDefaultForDataType!=null && sqlDefaultForDataType.length()>0)
					sqlDefaultForDataType = " DEFAULT "+sqlDefaultForDataType;
				sourceSoiSelectList_sattrVariableNameList = sourceSoiSelectList_sattrVariableNameList+lineBreak+lineIndent+attributeSeparator+" "+attributeNameString;
				sourceSoiSelectList_sattrSelectList = sourceSoiSelectList_sattrSelectList+lineBreak+lineIndent+attributeSeparator+" "+definition+" AS "+attributeNameString;
				sourceSoiSelectList_sattrVariableList = sourceSoiSelectList_sattrVariableList+lineBreak+lineIndent+attributeSeparator+" sattr_"+attributeNameString;
				sourceSoiSelectList_sattrDeclarations = sourceSoiSelectList_sattrDeclarations+"\n\t"+"DECLARE sattr_"+attributeNameString+" "+sql_fmt_Datatype+" "+sqlDefaultForDataType+";";
				attributeSeparator = ", ";
			}
		}
		// With no foreign-key columns, the condition becomes 1=0. That is always false, so the
		// generated IF QUERYERROR=0 AND (...) stays valid and never marks a row.
		if (fkNullCondition.trim().length()==0) fkNullCondition="1=0";
		// From here on, the appends follow the order of the TEXT pieces exactly, with each
		// fragment landing where the previous piece stops. Swapping any two appends would put a
		// name or list in the wrong statement.
		stringBuffer.append(TEXT_4);
		stringBuffer.append(TEXT_5);
		stringBuffer.append(rmspSchema);
		stringBuffer.append(TEXT_6);
		stringBuffer.append(rmspName);
		stringBuffer.append(TEXT_7);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_8);
		stringBuffer.append(tempUpdateTableQualifiedName);
		stringBuffer.append(TEXT_9);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_10);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_11);
		stringBuffer.append(rmspSchema);
		stringBuffer.append(TEXT_12);
		stringBuffer.append(rmspName);
		stringBuffer.append(TEXT_13);
		stringBuffer.append(sourceSoiSelectList_spkDeclarations);
		stringBuffer.append(TEXT_14);
		stringBuffer.append(sourceSoiSelectList_sattrDeclarations);
		stringBuffer.append(TEXT_15);
		// TEMPSELECT select list: key expressions, separator, attribute expressions, then the four
		// temp columns, each preceded by the temp prefix.
		stringBuffer.append(sourceSoiSelectList_spkSelectList);
		stringBuffer.append(TEXT_16);
		stringBuffer.append(separator);
		stringBuffer.append(TEXT_17);
		stringBuffer.append(sourceSoiSelectList_sattrSelectList);
		stringBuffer.append(TEXT_18);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_19);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_20);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_21);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_22);
		stringBuffer.append(tempUpdateTableQualifiedName);
		stringBuffer.append(TEXT_23);
		stringBuffer.append(tempTableAlias);
		stringBuffer.append(TEXT_24);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_25);
		stringBuffer.append(sourceTableAlias);
		stringBuffer.append(TEXT_26);
		// The dimension LEFT OUTER JOIN lines are appended only here, in the TEMPSELECT FROM
		// clause, followed by the key predicates linking source and temp.
		stringBuffer.append(dimensionTableAliasJoinPredicates);
		stringBuffer.append(TEXT_27);
		stringBuffer.append(sourceEqualsTempJoinPredicates);
		stringBuffer.append(TEXT_28);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_29);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_30);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_31);
		stringBuffer.append(tempTablePrefix);
		stringBuffer.append(TEXT_32);
		// TEMPINSERT declaration: key names for the grouped outer select, then the key expressions
		// for the inner select, then the error and source prefixes that qualify the CASE, sequence
		// and join columns.
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_33);
		stringBuffer.append(sourceSoiSelectList_spkSelectList);
		stringBuffer.append(TEXT_34);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_35);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_36);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_37);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_38);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_39);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_40);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_41);
		stringBuffer.append(sourceTableAlias);
		stringBuffer.append(TEXT_42);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_43);
		stringBuffer.append(errorTableAlias);
		stringBuffer.append(TEXT_44);
		stringBuffer.append(sourceEqualsErrorJoinPredicates);
		stringBuffer.append(TEXT_45);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_46);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_47);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_48);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_49);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_50);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_51);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_52);
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_53);
		// The qualified target table name fills each TARGETTABLE='...' literal, here for the exit
		// handler, the control read and the NEXTSTARTTIME update. It must match the TARGETTABLE
		// value stored in WBIRMADM.RMCONTROL, or the control read raises the GETCONTROL error.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_54);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_55);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_56);
		// Backup handling: the plain backup name goes to the LOCK and its log text, and the _M
		// name goes to the restore check. The Apply qualifier and subscription set go to the trail
		// probe and then again to its log text.
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_57);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_58);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_59);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_60);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_61);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_62);
		stringBuffer.append(applyQualifier);
		stringBuffer.append(TEXT_63);
		stringBuffer.append(applySubscriptionSet);
		stringBuffer.append(TEXT_64);
		stringBuffer.append(applyQualifier);
		stringBuffer.append(TEXT_65);
		stringBuffer.append(applySubscriptionSet);
		stringBuffer.append(TEXT_66);
		// Max table fill: the _M table receives the source key columns and MAXSEQUENCE, grouped by
		// those keys, from the backup table.
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_67);
		stringBuffer.append(backupKeyColumnNames);
		stringBuffer.append(TEXT_68);
		stringBuffer.append(backupKeyColumnNames);
		stringBuffer.append(TEXT_69);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_70);
		stringBuffer.append(backupKeyColumnNames);
		stringBuffer.append(TEXT_71);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_72);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_73);
		// Restore insert into the staging table: column names, system columns, backup values and
		// system values. These are followed by the bkupmax, bkup and app aliases with the key
		// predicates built in the source column loop.
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_74);
		stringBuffer.append(backupTableColumnNames);
		stringBuffer.append(TEXT_75);
		stringBuffer.append(ccdSystemColumnNames);
		stringBuffer.append(TEXT_76);
		stringBuffer.append(backupTableColumns);
		stringBuffer.append(TEXT_77);
		stringBuffer.append(backupSystemColumnValues);
		stringBuffer.append(TEXT_78);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_79);
		stringBuffer.append(bkupMaxTableAlias);
		stringBuffer.append(TEXT_80);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_81);
		stringBuffer.append(bkupTableAlias);
		stringBuffer.append(TEXT_82);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_83);
		stringBuffer.append(appTableAlias);
		stringBuffer.append(TEXT_84);
		stringBuffer.append(sourceTableKeyEqualsBackupKeyPredicates);
		stringBuffer.append(TEXT_85);
		stringBuffer.append(backupTableKeyAreNullConditions);
		stringBuffer.append(TEXT_86);
		stringBuffer.append(sourceTableKeyEqualsBackupMaxTableKeyPredicates);
		stringBuffer.append(TEXT_87);
		stringBuffer.append(bkupMaxTablePrefix);
		stringBuffer.append(TEXT_88);
		stringBuffer.append(bkupTablePrefix);
		stringBuffer.append(TEXT_89);
		stringBuffer.append(bkupTablePrefix);
		stringBuffer.append(TEXT_90);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_91);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_92);
		// Deletes of the backup and max tables come first. Next is the target name for the control
		// reset and its log line, then the error table name for the clear-out and its log line.
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_93);
		stringBuffer.append(ccdBackupTablename);
		stringBuffer.append(TEXT_94);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_95);
		stringBuffer.append(ccdBackupMaxTablename);
		stringBuffer.append(TEXT_96);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_97);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_98);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_99);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_100);
		// LASTUPDATED update for the target, then the temp table name twice: once for the DELETE
		// and once for the INSERT of candidates.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_101);
		stringBuffer.append(tempUpdateTableQualifiedName);
		stringBuffer.append(TEXT_102);
		stringBuffer.append(tempUpdateTableQualifiedName);
		stringBuffer.append(TEXT_103);
		// The candidate INSERT repeats the TEMPINSERT fragments in the same order, so any change
		// to one of the two statements must be made in both append sequences.
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_104);
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_105);
		stringBuffer.append(sourceSoiSelectList_spkSelectList);
		stringBuffer.append(TEXT_106);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_107);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_108);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_109);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_110);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_111);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_112);
		stringBuffer.append(sourceCCDTableName);
		stringBuffer.append(TEXT_113);
		stringBuffer.append(sourceTableAlias);
		stringBuffer.append(TEXT_114);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_115);
		stringBuffer.append(errorTableAlias);
		stringBuffer.append(TEXT_116);
		stringBuffer.append(sourceEqualsErrorJoinPredicates);
		stringBuffer.append(TEXT_117);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_118);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_119);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_120);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_121);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_122);
		stringBuffer.append(sourceTablePrefix);
		stringBuffer.append(TEXT_123);
		stringBuffer.append(errorTablePrefix);
		stringBuffer.append(TEXT_124);
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_125);
		stringBuffer.append(tempUpdateTableQualifiedName);
		stringBuffer.append(TEXT_126);
		// Target name for the fatal branch of the TARGET continue handler, then the first FETCH
		// into the spk_ and sattr_ variables.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_127);
		stringBuffer.append(sourceSoiSelectList_spkVariableList);
		stringBuffer.append(TEXT_128);
		stringBuffer.append(separator);
		stringBuffer.append(TEXT_129);
		stringBuffer.append(sourceSoiSelectList_sattrVariableList);
		stringBuffer.append(TEXT_130);
		// Target insert: column names and variables in matching order, each key list and attribute
		// list separated by the same separator value.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_131);
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_132);
		stringBuffer.append(separator);
		stringBuffer.append(TEXT_133);
		stringBuffer.append(sourceSoiSelectList_sattrVariableNameList);
		stringBuffer.append(TEXT_134);
		stringBuffer.append(sourceSoiSelectList_spkVariableList);
		stringBuffer.append(TEXT_135);
		stringBuffer.append(separator);
		stringBuffer.append(TEXT_136);
		stringBuffer.append(sourceSoiSelectList_sattrVariableList);
		stringBuffer.append(TEXT_137);
		// Target update under alias target: attribute names, attribute variables, and the key
		// predicates against the spk_ variables.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_138);
		stringBuffer.append(targetTableAlias);
		stringBuffer.append(TEXT_139);
		stringBuffer.append(sourceSoiSelectList_sattrVariableNameList);
		stringBuffer.append(TEXT_140);
		stringBuffer.append(sourceSoiSelectList_sattrVariableList);
		stringBuffer.append(TEXT_141);
		stringBuffer.append(targetEqualsSpkListJoinPredicates);
		stringBuffer.append(TEXT_142);
		// fkNullCondition fills the IF after the target statements. The error table then appears
		// for the cleanup DELETE, the error INSERT with key names and spk_ variables, and the
		// error UPDATE, each keyed by the error-to-spk_ predicates.
		stringBuffer.append(fkNullCondition);
		stringBuffer.append(TEXT_143);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_144);
		stringBuffer.append(errorTableAlias);
		stringBuffer.append(TEXT_145);
		stringBuffer.append(errorEqualsSpkListJoinPredicates);
		stringBuffer.append(TEXT_146);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_147);
		stringBuffer.append(spkStmtFragment);
		stringBuffer.append(TEXT_148);
		stringBuffer.append(sourceSoiSelectList_spkVariableList);
		stringBuffer.append(TEXT_149);
		stringBuffer.append(errorTableQualifiedName);
		stringBuffer.append(TEXT_150);
		stringBuffer.append(errorTableAlias);
		stringBuffer.append(TEXT_151);
		stringBuffer.append(errorEqualsSpkListJoinPredicates);
		stringBuffer.append(TEXT_152);
		// Target name for the interval control update and its log, then the loop-end FETCH into
		// the same variables as the first fetch. Both fetch lists must stay identical to the
		// cursor's column order.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_153);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_154);
		stringBuffer.append(sourceSoiSelectList_spkVariableList);
		stringBuffer.append(TEXT_155);
		stringBuffer.append(separator);
		stringBuffer.append(TEXT_156);
		stringBuffer.append(sourceSoiSelectList_sattrVariableList);
		stringBuffer.append(TEXT_157);
		// Target name for the final control update and its log, then the schema and name again for
		// COMMENT ON PROCEDURE.
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_158);
		stringBuffer.append(rmTargetTableQualifiedName);
		stringBuffer.append(TEXT_159);
		stringBuffer.append(rmspSchema);
		stringBuffer.append(TEXT_160);
		stringBuffer.append(rmspName);
		stringBuffer.append(TEXT_161);
		// The script is returned as one string; this method itself neither writes nor runs it.
		return stringBuffer.toString();
	}
}
