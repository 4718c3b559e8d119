/*
 * Generates the text of a DB2 SQL script that creates one ETL stored procedure for a replication
 * target and then attaches a comment to that procedure. generate casts its argument to
 * GeneratorParameter and takes the RMTarget model object. It sorts the target table's columns into
 * primary-key, natural-key and attribute groups. From those groups and the source table's
 * primary-key columns it builds column lists, variable declarations and join conditions. It then
 * appends the fixed TEXT_ fragments into one buffer, with those lists and the schema, table,
 * procedure, apply qualifier and set names spliced in. The order of appends is the order of the
 * SQL text.
 */
package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.etl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;
import com.ibm.wbimonitor.dataservices.util.StringUtils;

import java.util.Iterator;
import java.util.Vector;

/**
 * The instance fields are final strings, so generate keeps all of its working state in local
 * variables and calls with different parameters don't affect each other; getMetadata returns a
 * fixed description of the template.
 */
public class CreateDimensionETLStoredProcedure  implements IReplicationTemplate
{

  /**
   * Line separator of the running JVM. The TEXT_ fragments join their lines with it, but the
   * column lists built in generate use a literal newline, so the output can mix both line endings
   * on platforms where they differ.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = "";
  /**
   * Fixed legal header written as SQL line comments at the top of the script, ahead of any value
   * taken from the parameter.
   */
  protected final String TEXT_2 = NL + "-- Licensed Material - Property of IBM" + NL + "-- 5724-M24" + NL + "-- (c) Copyright IBM Corp. 2005. All rights reserved." + NL + "-- US Government Users Restricted Rights - Use, duplication or" + NL + "-- disclosure restricted by GSA ADP Schedule Contract with IBM Corp." + NL + "        ";
  protected final String TEXT_3 = NL;
  protected final String TEXT_4 = NL + NL;
  /**
   * Starts the procedure definition; generate appends the procedure schema, TEXT_6's dot and the
   * procedure name, giving for example CREATE PROCEDURE S.P.
   */
  protected final String TEXT_5 = NL + NL + "CREATE PROCEDURE ";
  protected final String TEXT_6 = ".";
  /**
   * Closes the empty parameter list and opens the body and a block comment. That comment names, in
   * this order, the staging table (the CCD table name), the temp table, the error table and the
   * target table, which generate appends between TEXT_7 and TEXT_11.
   */
  protected final String TEXT_7 = "()" + NL + " LANGUAGE SQL" + NL + "" + NL + "BEGIN " + NL + "" + NL + "\t/*" + NL + "\t\tSTAGING TABLE:\t";
  protected final String TEXT_8 = "\t" + NL + "\t\tTEMP TABLE   :\t";
  protected final String TEXT_9 = NL + "\t\tERROR TABLE  :  ";
  protected final String TEXT_10 = NL + "\t\tTARGET TABLE :  ";
  /**
   * Declares the working variables, plus named conditions for the four constraint SQLSTATEs that
   * the TARGET block's continue handler catches. The fragment ends inside the default value of
   * SPNAME. generate completes it with the schema, TEXT_12's dot and the procedure name, so every
   * log row written through LOGSTMTQRY carries that qualified name.
   */
  protected final String TEXT_11 = NL + "\t*/" + NL + "" + NL + "" + NL + "\tDECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL + "\tDECLARE SQLCODE INTEGER DEFAULT 0;" + NL + "" + NL + "\tDECLARE SPSQLSTATE CHAR(5);" + NL + "\tDECLARE SPSQLCODE INTEGER;" + NL + "" + NL + "\t/*" + NL + "\t\tDECLARATIONS FOR SPECIFIC ERROR CODES\t" + NL + "\t*/" + NL + "\tDECLARE SQLERR_PKEYVIOLATION CONDITION FOR SQLSTATE '23505';" + NL + "\tDECLARE SQLERR_FKEYVIOLATION CONDITION FOR SQLSTATE '23503';" + NL + "\tDECLARE SQLERR_NULLVIOLATION CONDITION FOR SQLSTATE '23502';" + NL + "\tDECLARE SQLERR_CHECKVIOLATION CONDITION FOR SQLSTATE '23513';" + NL + "\tDECLARE SQLERR_MESSAGE_TEXT\tVARCHAR(255);" + NL + "" + NL + "" + NL + "\t/*" + NL + "\t\tDECLARATIONS FOR ETL STORED PROCEDURE" + NL + "\t*/" + NL + "\tDECLARE SPNEXTSTARTTIME TIMESTAMP;" + NL + "\tDECLARE SPSTARTSTAMP TIMESTAMP;" + NL + "\tDECLARE SPENDSTAMP TIMESTAMP;" + NL + "\tDECLARE SPCURSTAMP TIMESTAMP;" + NL + "\tDECLARE SPTRACE INTEGER;" + NL + "\tDECLARE SPNAME VARCHAR(50) DEFAULT '";
  protected final String TEXT_12 = ".";
  /**
   * These defaults hold only until the GETCONTROL select overwrites commit interval, log level,
   * last sequence, last run, schedule method, interval and next start from WBIRMADM.RMCONTROL. The
   * loop's commit counter is already 1 when it is first compared with SPCOMMITINTERVAL, so an
   * interval of 0 or below never matches and rows are committed only after the loop. The fragment
   * ends where the generated spk_ declarations begin.
   */
  protected final String TEXT_13 = "';" + NL + "\tDECLARE SPOPERATION VARCHAR(50) DEFAULT 'SP';" + NL + "\tDECLARE SPRESULT VARCHAR(250) DEFAULT 'No Result';" + NL + "\tDECLARE SPROWS_INSERTED INTEGER DEFAULT 0;" + NL + "\tDECLARE SPROWS_UPDATED INTEGER DEFAULT 0;" + NL + "\tDECLARE SPROWS_DELETED INTEGER DEFAULT 0;" + NL + "\tDECLARE SPROWS_INERROR INTEGER DEFAULT 0;" + NL + "\t" + NL + "\t-- PERF DEFECT" + NL + "\tDECLARE SPROWS_DUPLICATED BIGINT DEFAULT 0;" + NL + "\tDECLARE SPROWS_REWORKED BIGINT DEFAULT 0;" + NL + "\t-- PERF DEFECT " + NL + "\t" + NL + "\tDECLARE SPID BIGINT DEFAULT 0;" + NL + "\tDECLARE SPSEQUENCE CHAR(20) FOR BIT DATA DEFAULT x'0000000000000000000000000000000000000000';" + NL + "\tDECLARE SPPREVSEQUENCE CHAR(20) FOR BIT DATA;" + NL + "\tDECLARE SPLASTCOMPLETEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL + "\tDECLARE SPLASTCOMMITTEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL + "\tDECLARE SPCURCOMMITCOUNT BIGINT DEFAULT 0;" + NL + "\t" + NL + "\tDECLARE SPCOMMITINTERVAL \tBIGINT \t\t\tDEFAULT -1;" + NL + "\tDECLARE SPLOGLEVEL \t\tINTEGER \t\tDEFAULT 0;" + NL + "\tDECLARE SPLASTETLRUN\t\tTIMESTAMP;" + NL + "\tDECLARE SPSCHEDMETHOD \t\tINTEGER \t\tDEFAULT 0;" + NL + "\tDECLARE\tSPETL_0_MINUTES\t\tINTEGER\t\t\tDEFAULT 5;" + NL + "\tDECLARE SPCOMMITCOUNT\t\tBIGINT\t\t\tDEFAULT 0;" + NL + "\tDECLARE SPTEMPCOUNT\t\t\tINTEGER\t\t\tDEFAULT 0; -- GET DIAGNOSTICS REQUIRES AN INT FOR ROWCOUNT" + NL + "" + NL + "\tDECLARE FINISHED INTEGER DEFAULT 0;" + NL + "" + NL + "\t-- DECLARATIONS FOR SECOND HALF OF PROCEDURE" + NL + "\t-- DECLARE \t\ts_<PKFIELDS> \t<PKTYPES> DEFAULT <PKDEFAULT>;" + NL + "\t-- DECLARE\t\ts_<ATTRFIELDS>\t<ATTRTYPES> DEFAULT <ATTRDEFAULT>;" + NL + "\t-- DECLARE PRIMARY KEY/FOREIGN KEY/ATTRIBUTE VARIABLES FOR FETCH" + NL + "\t";
  /**
   * Separates the generated spk_ declarations from the snk_ ones. Each generated declaration
   * starts with its own newline and tab, so an empty group leaves only blank indentation.
   */
  protected final String TEXT_14 = NL + "\t";
  /**
   * Separates the snk_ declarations from the sattr_ declarations, in the same way as TEXT_14.
   */
  protected final String TEXT_15 = NL + "\t";
  /**
   * Declares the backup and full-refresh flags, the fixed fetch targets that follow the per-column
   * variables in every FETCH, and the TEMPSELECT cursor. WITH HOLD keeps that cursor open across
   * the COMMIT statements issued inside the fetch loop. Without it, the first interval commit
   * would close the cursor and the next FETCH would fail. The fragment ends where the primary-key
   * select expressions go.
   */
  protected final String TEXT_16 = NL + "\t" + NL + "\t-- DEFECT" + NL + "\tDECLARE SP_BACKUP_COUNT BIGINT DEFAULT 0;" + NL + "\tDECLARE SP_BACKUPMAX_COUNT BIGINT DEFAULT 0;" + NL + "\tDECLARE SP_FULL_REFRESH CHAR(1) DEFAULT 'N';" + NL + "\t" + NL + "\t-- DEFECT END" + NL + "" + NL + "\t-- DECLARE FIXED VARIABLES FOR FETCH" + NL + "\t\tDECLARE s_RM_OPERATION CHAR(1) DEFAULT 'U';" + NL + "\t\tDECLARE s_MININTENT CHAR(20);" + NL + "\t\tDECLARE s_MAXINTENT CHAR(20);" + NL + "\t\tDECLARE s_ERROR_COUNT INTEGER DEFAULT 0;" + NL + "\t\tDECLARE QUERYERROR INTEGER DEFAULT 0;" + NL + "\t\t" + NL + "\t-- DECLARE DYNAMIC QUERY STATEMENT USED FOR LOGGING" + NL + "\t\tDECLARE LOGSTMT varchar(255);" + NL + "\t\t" + NL + "\t-- DECLARE CURSOR FOR FINAL SELECTION QUERY\t" + NL + "\t--***********************************************\t\t" + NL + "\t\tDECLARE TEMPSELECT CURSOR WITH HOLD FOR" + NL + "\t\tSELECT " + NL + "\t\t\t";
  /**
   * Space before pkCTS, the comma that links the primary-key expressions to the natural-key
   * columns in the cursor's select list.
   */
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = NL + "\t\t\t";
  /**
   * Space before skCTS, the comma that links the natural-key columns to the attribute columns.
   */
  protected final String TEXT_19 = " ";
  protected final String TEXT_20 = NL + "\t\t\t";
  /**
   * Adds the four bookkeeping columns after the attribute list and opens a derived table. That
   * table uses SELECT DISTINCT over the natural-key and attribute values read from the staging
   * rows that match temp rows.
   */
  protected final String TEXT_21 = "," + NL + "\t\t\tRM_OPERATION," + NL + "\t\t\tMIN_INTENTSEQ," + NL + "\t\t\tMAX_INTENTSEQ," + NL + "\t\t\tERROR_COUNT" + NL + "\t\tFROM" + NL + "\t\t\t(" + NL + "\t\t\tSELECT  DISTINCT" + NL + "\t\t\t\t\t";
  protected final String TEXT_22 = " ";
  protected final String TEXT_23 = NL + "\t\t\t\t\t";
  protected final String TEXT_24 = "," + NL + "\t\t\t\t\t";
  protected final String TEXT_25 = "RM_OPERATION,  " + NL + "\t\t\t\t\t";
  protected final String TEXT_26 = "MIN_INTENTSEQ, " + NL + "\t\t\t\t\t";
  protected final String TEXT_27 = "MAX_INTENTSEQ, " + NL + "\t\t\t\t\t";
  /**
   * Ends the derived table's select list with temp.ERROR_COUNT and opens its FROM clause. generate
   * appends the temp table aliased temp and the staging table aliased source as a comma join,
   * whose conditions follow in WHERE.
   */
  protected final String TEXT_28 = "ERROR_COUNT" + NL + "" + NL + "\t\t\tFROM ";
  protected final String TEXT_29 = " ";
  protected final String TEXT_30 = ", ";
  protected final String TEXT_31 = " ";
  /**
   * Opens WHERE; generate appends tempConditions1, which compares source and temp on every
   * natural-key column, joined with AND.
   */
  protected final String TEXT_32 = NL + "\t\t\tWHERE" + NL + "\t\t\t\t\t";
  protected final String TEXT_33 = " " + NL + "\t\t\t\tAND" + NL + "\t\t\t\t\t";
  /**
   * Pairs each temp row with the staging row of the same natural key whose combined sequence
   * equals the temp row's MAX_INTENTSEQ, so the cursor returns the newest change per key. The
   * combined sequence is IBMSNAP_COMMITSEQ concatenated with IBMSNAP_INTENTSEQ, which orders by
   * commit sequence first and intent sequence second.
   */
  protected final String TEXT_34 = "MAX_INTENTSEQ=";
  protected final String TEXT_35 = "IBMSNAP_COMMITSEQ || ";
  /**
   * Closes the derived table. generate names it source, so the outer select's primary-key
   * expressions, formatted with the source. prefix, read the derived table's columns.
   */
  protected final String TEXT_36 = "IBMSNAP_INTENTSEQ" + NL + "\t\t\t) ";
  /**
   * Orders rows by MAX_INTENTSEQ so the loop applies changes in sequence order, which the
   * SPPREVSEQUENCE and LASTSEQUENCE bookkeeping relies on. It then declares TEMPINSERT over the
   * same candidate query that later fills the temp table. generate feeds both copies from the same
   * lists, so a change to one must be repeated in the other.
   */
  protected final String TEXT_37 = NL + "\t\tORDER BY MAX_INTENTSEQ;\t\t\t" + NL + "\t" + NL + "\t\t-- DECLARE CURSOR FOR TEMPINSERT" + NL + "\t" + NL + "\t\tDECLARE TEMPINSERT CURSOR WITH HOLD FOR\t\t" + NL + "\t\t" + NL + "\t\t\tSELECT " + NL + "\t\t\t\t\t\t";
  /**
   * Collapses the staging rows of one natural key into one candidate. MAX(RM_OPERATION) is 'I'
   * when any row in the group had no target match and null otherwise, and COALESCE turns null into
   * 'U'. For example, three rows for key K at sequences s1<s2<s3 with no target row give
   * RM_OPERATION 'I', MIN_INTENTSEQ s1 and MAX_INTENTSEQ s3.
   */
  protected final String TEXT_38 = ", " + NL + "\t\t\t\t\t\tCOALESCE(MAX(RM_OPERATION), 'U') as RM_OPERATOR," + NL + "\t\t\t\t\t\tMIN(IBMSNAP_INTENTSEQ) as MIN_INTENTSEQ, " + NL + "\t\t\t\t\t\tMAX(IBMSNAP_INTENTSEQ) as MAX_INTENTSEQ, " + NL + "\t\t\t\t\t\tERROR_COUNT" + NL + "\t\t\tFROM" + NL + "\t\t\t\t( " + NL + "\t\t\t\t\tSELECT " + NL + "\t\t\t\t\t\t";
  /**
   * Marks a staging row 'I' when the left outer join found no target row, which shows as every
   * target natural-key column being null in skIsNullConditions.
   */
  protected final String TEXT_39 = "," + NL + "\t\t\t\t\t\tCASE WHEN ";
  protected final String TEXT_40 = " THEN 'I' ELSE null " + NL + "\t\t\t\t\t\tEND as RM_OPERATION," + NL + "\t\t\t\t\t\tCASE WHEN ";
  /**
   * Inside the derived table, an insert operation projects as a null IBMSNAP_OPERATION. The WHERE
   * clause filters on the qualified source column, so this projection does not change which rows
   * qualify.
   */
  protected final String TEXT_41 = "IBMSNAP_OPERATION='I' THEN null ELSE ";
  protected final String TEXT_42 = "IBMSNAP_OPERATION" + NL + "\t\t\t\t\t\tEND as IBMSNAP_OPERATION," + NL + "\t\t\t\t\t\t";
  protected final String TEXT_43 = "IBMSNAP_LOGMARKER as IBMSNAP_LOGMARKER," + NL + "\t\t\t\t\t\t";
  protected final String TEXT_44 = "IBMSNAP_COMMITSEQ || ";
  /**
   * COALESCE gives staging rows with no matching error row an error count of 0, so the GROUP BY on
   * ERROR_COUNT and the ERROR_COUNT > 0 test never see null.
   */
  protected final String TEXT_45 = "IBMSNAP_INTENTSEQ AS IBMSNAP_INTENTSEQ," + NL + "\t\t\t\t\t\tCOALESCE(";
  protected final String TEXT_46 = "ERROR_COUNT,0) as ERROR_COUNT" + NL + "\t\t\t\t\tFROM" + NL + "\t\t\t\t\t\t ";
  protected final String TEXT_47 = " ";
  /**
   * Left outer joins the error table so that staging rows without an error entry still appear.
   */
  protected final String TEXT_48 = " LEFT OUTER JOIN ";
  protected final String TEXT_49 = " ";
  /**
   * The error join matches on every natural-key column. Through TEXT_51 to TEXT_54 it also matches
   * only staging rows whose combined sequence is at or after the error row's MIN_INTENTSEQ, so
   * older changes of that key carry an error count of 0.
   */
  protected final String TEXT_50 = " ON" + NL + "\t\t\t\t\t\t\t(\t" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_51 = " AND" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_52 = "IBMSNAP_COMMITSEQ || ";
  protected final String TEXT_53 = "IBMSNAP_INTENTSEQ >= ";
  /**
   * Left outer joins the target table on the natural key, comparing each mapped source expression
   * with the target column; when no target row matches, the CASE's IS NULL test detects it.
   */
  protected final String TEXT_54 = "MIN_INTENTSEQ" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\tLEFT OUTER JOIN ";
  protected final String TEXT_55 = " ";
  protected final String TEXT_56 = " ON" + NL + "\t\t\t\t\t\t\t(" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_57 = NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";
  /**
   * Keeps only insert and update staging rows, and of those only the ones newer than SPSEQUENCE or
   * tied to an existing error row. For example, with SPSEQUENCE at s5, a row at s4 is skipped
   * unless its key has an error row whose MIN_INTENTSEQ is at most s4; in that case the row is
   * retried.
   */
  protected final String TEXT_58 = "IBMSNAP_OPERATION IN ('I', 'U') " + NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t(\t\t";
  protected final String TEXT_59 = "IBMSNAP_COMMITSEQ || ";
  protected final String TEXT_60 = "IBMSNAP_INTENTSEQ > SPSEQUENCE" + NL + "\t\t\t\t\t\t\t\tOR\t";
  protected final String TEXT_61 = "ERROR_COUNT > 0" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t) AS J" + NL + "\t\t\tGROUP BY" + NL + "\t\t\t\t\t\t";
  /**
   * Ends the TEMPINSERT query with GROUP BY natural key and ERROR_COUNT. It then prepares the
   * insert into WBIRMADM.RMLOG once, so every later log step is an EXECUTE, and declares the exit
   * handler. On any SQLEXCEPTION that no inner handler catches, the handler captures the message
   * and SQLSTATE, rolls back and logs. It moves LASTSEQUENCE to the last committed sequence only
   * if that is larger, commits, and re-signals the same SQLSTATE, which ends the procedure.
   */
  protected final String TEXT_62 = "," + NL + "\t\t\t\t\t\tERROR_COUNT" + NL + "\t\t\t;" + NL + "\t\t" + NL + "\t\t" + NL + "\t\t\t" + NL + " \t--***********************************************" + NL + "\t--**********************************************************************--" + NL + "\t--******************* END DECLARATION SECTION **************************--" + NL + "\t--**********************************************************************--" + NL + "\t-- SET DYNAMIC LOGGING STATEMENT AND PREPARE THE LOGGING QUERY" + NL + "\tSET LOGSTMT=" + NL + "\t\t'INSERT INTO WBIRMADM.RMLOG ' || " + NL + "\t\t\t'(ENTRYSTMP, ID, NAME, OPERATION, RESULT, ROWS_INSERTED, ROWS_UPDATED, ROWS_DELETED, ROWS_INERROR, ISTRACEENTRY)' ||" + NL + "\t\t\t'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)';" + NL + "\t" + NL + "\tPREPARE LOGSTMTQRY FROM LOGSTMT;" + NL + "\t/*" + NL + "\t\tEXAMPLE OF HOW TO USE LOGSTMTQRY" + NL + "\t\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=1;\t-- Change Trace to appropriate level" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t*/" + NL + "\t" + NL + "\t--*****************************************************************************************--" + NL + "\t--******************* CREATE FIRST SCOPE TO DECLARE EXIT HANDLER **************************--" + NL + "\t--*****************************************************************************************--" + NL + "\tBEGIN" + NL + "\t" + NL + "\t\t-- DECLARE DEFAULT CONTINUE HANDLER" + NL + "\t\t-- REQUIRED TO HANDLE ERRORS IN ERROR HANDLING CODE" + NL + "\t\tDECLARE EXIT HANDLER FOR SQLEXCEPTION" + NL + "\t\t\tBEGIN " + NL + "\t\t\t\t-- First get any diagnostic information that we can." + NL + "\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- Next get the SQLSTATE and SQLCODE.  GET DIAGNOSTICS is supposed to preserve these codes." + NL + "\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL + "\t" + NL + "\t\t\t\t-- Now setup information for our own logging." + NL + "\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=0;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL + "\t\t\t\tROLLBACK;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL + "\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL + "\t\t\t\t\t\tWHERE TARGETTABLE='";
  /**
   * Declares the NOT FOUND continue handler, then draws SPID from sequence WBIRMADM.RMSPTRIGID and
   * reads this target's control row. The handler sets FINISHED only during the cursor fetches and
   * turns a missing control row into a logged error and a SIGNAL. In other cases it returns to the
   * statement after the one that found no row. Because SPOPERATION is set before each step, the
   * handlers can tell these cases apart.
   */
  protected final String TEXT_63 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION" + NL + "\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL + "\t\t\t\t-- REUSE SPRESULT" + NL + "\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL + "\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL + "\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL + "\t\t\t\t" + NL + "\t\t\tEND; -- EXIT HANDLER FOR SQLEXCEPTION" + NL + "\t\t\t" + NL + "\t\tDECLARE CONTINUE HANDLER FOR NOT FOUND" + NL + "\t\t\tBEGIN" + NL + "\t\t\t\tIF SPOPERATION='FETCH_TARGET_LOOP' OR SPOPERATION='TARGETFETCH' THEN" + NL + "\t\t\t\t\tSET FINISHED=1;" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- LOG RESULTS IF TRACE IS ON" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='FINISHED=1';" + NL + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- CHECK FOR SPOPERATION" + NL + "\t\t\t\t-- \t\tSOME OPERATIONS WILL BE A FAILURE IF NO ROWS ARE FOUND" + NL + "\t\t\t\t-- IF GETCONTROL returns no rows found then error." + NL + "\t\t\t\t-- IF UPDATELASTUPDATED returns no rows found the error." + NL + "\t\t\t\tIF SPOPERATION='GETCONTROL' OR SPOPERATION = 'UPDATELASTUPDATED' THEN" + NL + "\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='Error:  Unable to find control information in WBIRMADM.RMCONTROL for this procedure.';" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=0;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t-- LOG RESULT TO LOG TABLE" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tCOMMIT;" + NL + "\t\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL + "\t\t\t\t\t-- REUSE SPRESULT" + NL + "\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || rtrim(CHAR(SPID)) || '.';" + NL + "\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL + "\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\tEND IF;  -- END GETCONTROL NOT FOUND ERROR." + NL + "\t\t\t\t" + NL + "\t\t\t\t-- Ignore other statements.  Return to caller." + NL + "\t\t\t\t" + NL + "\t\t\tEND; --NOT FOUND CONTINUE HANDLER" + NL + "\t\t" + NL + "\t\tSET SPOPERATION='GETSEQUENCE';\t" + NL + "\t" + NL + "\t" + NL + "\t\tSELECT NEXTVAL FOR WBIRMADM.RMSPTRIGID INTO SPID FROM SYSIBM.SYSDUMMY1;" + NL + "\t" + NL + "\t\tSET SPOPERATION='GETCONTROL';" + NL + "\t" + NL + "\t\tSELECT \tCOMMITINTERVAL, \tLOGLEVEL, \tLASTSEQUENCE,\tLASTUPDATED,\tETLSCHEDMETHOD,\t\tETL_0_MINUTES,\t\tNEXTSTARTTIME" + NL + "\t\tINTO \tSPCOMMITINTERVAL, \tSPLOGLEVEL, SPSEQUENCE,\t\tSPLASTETLRUN,\tSPSCHEDMETHOD,\t\tSPETL_0_MINUTES,\tSPNEXTSTARTTIME" + NL + "\t\tFROM WBIRMADM.RMCONTROL WHERE TARGETTABLE='";
  /**
   * Schedule check. Method 0 runs only when LASTUPDATED plus ETL_0_MINUTES is not in the future.
   * For example, last run 10:00 with 5 minutes skips at 10:03 and runs at 10:06 with next start
   * 10:05. A null LASTUPDATED makes the test unknown, so the procedure runs. Method 1 compares
   * against NEXTSTARTTIME, and any other method runs at once, as continuous.
   */
  protected final String TEXT_64 = "';" + NL + "\t" + NL + "\t\t-- If SPSCHEMETHOD = 0 then it means we check, otherwise it is assumed to be -1 which is continuous or externally controlled." + NL + "\t\tSET SPOPERATION='CHECKSCHEDULE';" + NL + "\t\tCASE " + NL + "\t\t  WHEN SPSCHEDMETHOD=0 THEN" + NL + "\t\t\tIF SPLASTETLRUN + SPETL_0_MINUTES MINUTES > CURRENT TIMESTAMP THEN" + NL + "\t\t\t\t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL + "\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\tRETURN 0;" + NL + "\t\t\tEND IF;" + NL + "\t\t\tSET SPNEXTSTARTTIME=SPLASTETLRUN+SPETL_0_MINUTES MINUTES;" + NL + "\t\t  WHEN SPSCHEDMETHOD=1 THEN" + NL + "\t\t    IF SPNEXTSTARTTIME >= CURRENT TIMESTAMP THEN" + NL + "\t\t    \t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL + "\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\tRETURN 0;" + NL + "\t\t\tEND IF;" + NL + "\t\t\t" + NL + "\t\t\tIF SPNEXTSTARTTIME IS NULL THEN" + NL + "\t\t\t" + NL + "\t\t\t\tSET SPNEXTSTARTTIME=CURRENT TIMESTAMP;" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:Schedule is null.';" + NL + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t" + NL + "\t\t\tELSE" + NL + "\t\t\t\t-- In this algorithm it is possible that the CURRENT TIMESTAMP is more than one interval difference.  This algorithm accounts for that." + NL + "\t\t\t\t-- It will determine how many INTERVALS fit such that the next scheduled invocation will not be scheduled prior to the finish of this procedure." + NL + "\t\t\t\t-- This algorithm will always add 1 interval." + NL + "\t\t\t\tIF SPETL_0_MINUTES > 0 THEN" + NL + "\t\t\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME+ INTEGER((1 + (TIMESTAMPDIFF(4, CHAR(CURRENT TIMESTAMP - SPNEXTSTARTTIME))/SPETL_0_MINUTES))*SPETL_0_MINUTES) MINUTES;" + NL + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\t\tSET SPRESULT='TRC:Setting the next start time.';" + NL + "\t\t" + NL + "\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t" + NL + "\t\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\t\tEND IF;" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\tEND IF;" + NL + "\t\t  ELSE" + NL + "\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME;" + NL + "\t\tEND CASE;" + NL + "\t\t" + NL + "\t\t-- SET INITIAL CONDITIONS IMMEDIATELY" + NL + "\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL + "\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL + "\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL + "\t\t" + NL + "\t\t--********** LOGGING **************--" + NL + "\t\tSET SPOPERATION='SP_START';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\tCOMMIT;" + NL + "\t\t--********* END LOGGING **************--" + NL + "\t\t" + NL + "\t\t" + NL + "\t\t-- ******* Update control table with next schedule ********************************--" + NL + "\t\t-- UPDATE THE NEXTSTARTTIME COLUMN IN THE WBIRMADM.RMCONTROL table" + NL + "" + NL + "\t\tSET SPOPERATION='UPDATENEXTSTARTTIME';" + NL + "\t\tUPDATE WBIRMADM.RMCONTROL set (NEXTSTARTTIME)=(SPNEXTSTARTTIME)" + NL + "\t\tWHERE TARGETTABLE='";
  /**
   * Closes the next-start update with a COMMIT, then locks the backup table in exclusive mode. The
   * lock is held until the next COMMIT, so only one procedure sharing this backup table works
   * through the count and copy steps at a time.
   */
  protected final String TEXT_65 = "';" + NL + "\t\t" + NL + "\t\tCOMMIT;" + NL + "\t\t" + NL + "\t\t--********* FULLREFRESH AND RESTORATION HANDLING **************--" + NL + "\t\t-- DEFECT" + NL + "\t\t" + NL + "\t\t-- LOCK THE TABLE SINCE ONLY ONE SP SHOULD DO THIS AT A TIME" + NL + "\t\t-- WE DO NOT ISSUE A COMMIT UNTIL WE EXIT BECAUSE ANOTHER PROCEDURE" + NL + "\t\t-- IS PERFORMING THE BACKUP" + NL + "\t\t-- OR WE POPULATE THE BKUPMAX TABLE." + NL + "\t\tSET SPOPERATION='BACKUP_LOCK';" + NL + "\t\tLOCK TABLE ";
  /**
   * Trace message naming the locked table, written only when SPLOGLEVEL is above 0, as every TRC:
   * message is.
   */
  protected final String TEXT_66 = " IN EXCLUSIVE MODE;" + NL + "\t\t" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:  Locked ";
  /**
   * Counts rows in the max-backup table, whose name generate appends: the backup table name plus
   * _M.
   */
  protected final String TEXT_67 = ".';" + NL + "\t" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=1;" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\tSET SPOPERATION='MAXBACKUP_GET_CCD_COUNT';" + NL + "\t\tSELECT COUNT(*) INTO SP_BACKUPMAX_COUNT FROM ";
  protected final String TEXT_68 = ";" + NL + "\t\t" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:";
  /**
   * A non-empty max-backup table means another procedure is in the middle of a restore. This run
   * then logs that, commits to release the lock, and returns 0 with NEXTSTARTTIME already
   * advanced. Otherwise it goes on to count rows in the backup table.
   */
  protected final String TEXT_69 = " Contains ' || CHAR(SP_BACKUPMAX_COUNT) || ' rows.';" + NL + "\t" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=1;" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\t--stop running if there is data in this table." + NL + "\t\t--will resume again later" + NL + "\t\tIF SP_BACKUPMAX_COUNT > 0 THEN" + NL + "\t\t" + NL + "\t\t\tSET SPRESULT='Another procedure is restoring, exiting until NEXTSTARTTIME.';" + NL + "\t\t\tSET SPTRACE=0;" + NL + "\t\t" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\t\t" + NL + "\t\t\t--Free the lock and write the log entry." + NL + "\t\t\tCOMMIT;" + NL + "\t\t\t" + NL + "\t\t\t--return and run at the next start time" + NL + "\t\t\tRETURN 0;" + NL + "\t\tEND IF;" + NL + "" + NL + "\t\t-- CHECK To see if the backup table is populated." + NL + "\t\tSET SPOPERATION='BACKUP_GET_CCD_COUNT';" + NL + "\t\tSELECT COUNT(*) INTO SP_BACKUP_COUNT FROM ";
  protected final String TEXT_70 = ";" + NL + "\t\t" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:";
  /**
   * Reads the apply trail rows for this apply qualifier and subscription set that ran after
   * SPLASTETLRUN. Mapping 'N' to null inside MAX makes the result the largest other FULL_REFRESH
   * value, or null when every row is 'N' or no row matches. For example, values N, Y, N give Y.
   */
  protected final String TEXT_71 = " Contains ' || CHAR(SP_BACKUP_COUNT) || ' rows.';" + NL + "\t" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=1;" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\t" + NL + "\t\tSET SPOPERATION='BACKUP_GET_APPLY_FULLREFRESH';" + NL + "\t\t" + NL + "\t\t-- Check to see if there has been a full-refresh since this stored procedure was last run." + NL + "\t\tSELECT MAX(CASE WHEN FULL_REFRESH='N' THEN NULL ELSE FULL_REFRESH END) INTO SP_FULL_REFRESH " + NL + "\t\tFROM ASN.IBMSNAP_APPLYTRAIL" + NL + "\t\tWHERE" + NL + "\t\t\t\tAPPLY_QUAL='";
  protected final String TEXT_72 = "'" + NL + "\t\t\tAND SET_NAME='";
  /**
   * Trace message reporting the full-refresh result; COALESCE prints No Entries when it is null.
   */
  protected final String TEXT_73 = "'" + NL + "\t\t\tAND LASTRUN > SPLASTETLRUN;" + NL + "\t\t\t" + NL + "" + NL + "\t\t\t" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:Full Refresh For Appy ";
  protected final String TEXT_74 = " Subscription Set ";
  /**
   * Recovery runs when the apply trail reports a full refresh or the backup table holds rows. With
   * backup rows, it first fills the max-backup table with one row per primary key, holding the
   * highest combined sequence among that key's insert and update rows.
   */
  protected final String TEXT_75 = " since last etl run(' || CHAR(SPLASTETLRUN) || '): ' || COALESCE(SP_FULL_REFRESH, 'No Entries');" + NL + "\t" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=1;" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\tIF SP_FULL_REFRESH = 'Y' OR SP_BACKUP_COUNT > 0 THEN" + NL + "\t\t" + NL + "\t\t\tSET SPOPERATION='BACKUP_RECOVERY';" + NL + "\t\t" + NL + "\t\t\tIF SP_BACKUP_COUNT > 0 THEN" + NL + "\t\t\t" + NL + "\t\t\t\t\t-- Copy rows from the ccd backup table into the max backup table" + NL + "\t\t\t\t-- This is done for performance reasons." + NL + "\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_MAXTABLE';" + NL + "\t\t\t\t" + NL + "\t\t\t\tINSERT INTO ";
  protected final String TEXT_76 = " (";
  /**
   * Column list of the max-backup insert: the source table's primary-key columns, then
   * MAXSEQUENCE.
   */
  protected final String TEXT_77 = ", MAXSEQUENCE) " + NL + "\t\t\t\t(" + NL + "\t\t\t\t\tSELECT ";
  /**
   * MAX over the combined sequence per key; for example, backup rows for key 7 at s2 and s4 store
   * the pair (7, s4).
   */
  protected final String TEXT_78 = ", MAX(IBMSNAP_COMMITSEQ || IBMSNAP_INTENTSEQ) as MAXSEQUENCE" + NL + "\t\t\t\t\tFROM ";
  /**
   * Groups by the same primary-key list used in the select, fullRefreshSelect, so each key yields
   * one row.
   */
  protected final String TEXT_79 = NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\tIBMSNAP_OPERATION IN ('I', 'U')" + NL + "\t\t\t\t\tGROUP BY" + NL + "\t\t\t\t\t\t";
  /**
   * Records ROW_COUNT of the copy for the trace, then commits, which releases the exclusive lock.
   * From then on, other procedures see a non-empty max-backup table and return early.
   */
  protected final String TEXT_80 = "\t" + NL + "\t\t\t\t);" + NL + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:Copied ' || CHAR(SPTEMPCOUNT) || ' rows from ";
  protected final String TEXT_81 = " to ";
  /**
   * Starts the restore of backup rows into the staging table; generate appends the staging table
   * name, all source columns and the four replication column names.
   */
  protected final String TEXT_82 = ".';" + NL + "\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t" + NL + "\t\t\t\t--this commit will free up the table lock" + NL + "\t\t\t\t--this since the other procedures will check the max table count." + NL + "\t\t\t\tCOMMIT;" + NL + "\t" + NL + "\t\t\t" + NL + "\t\t\t\t-- Copy rows from the ccd backup table into" + NL + "\t\t\t\t-- the ccd table." + NL + "\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_ENTRIES';" + NL + "\t\t\t\t-- Copy rows from the ccd backup table into" + NL + "\t\t\t\t-- the ccd table which are not already accounted for." + NL + "\t\t\t\t-- Copy only those rows not already copied again from the source." + NL + "\t\t\t\t-- this query joins the bkup and bkupmax tables to ensure only the latest" + NL + "\t\t\t\t-- row that wasn't processed is restored (we do this because it is difficult" + NL + "\t\t\t\t-- to set the IBMSNAP_COMMITSEQ and IBMSNAP_INTENTSEQ within SQL correctly and" + NL + "\t\t\t\t-- we are simply putting those records that didn't come over" + NL + "\t\t\t\t-- from the APPLY full refresh back in as the latest snapshot." + NL + "\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_ENTRIES';" + NL + "\t\t\t\tINSERT INTO ";
  protected final String TEXT_83 = " (";
  protected final String TEXT_84 = ", ";
  /**
   * Select side of the restore: bkup.-prefixed source columns, followed by the fixed replication
   * values from bkupColDefaultIBM.
   */
  protected final String TEXT_85 = ")" + NL + "\t\t\t\t(" + NL + "\t\t\t\t\tSELECT ";
  protected final String TEXT_86 = ", ";
  /**
   * FROM lists the max-backup table as bkupmax and the backup table as bkup, then left outer joins
   * the staging table as app on the primary key.
   */
  protected final String TEXT_87 = NL + "\t\t\t\t\tFROM ";
  protected final String TEXT_88 = " ";
  protected final String TEXT_89 = ", ";
  protected final String TEXT_90 = " ";
  protected final String TEXT_91 = NL + "\t\t\t\t\t\tLEFT OUTER JOIN ";
  protected final String TEXT_92 = " ";
  protected final String TEXT_93 = " ON (";
  /**
   * Restores a backup row only when three conditions hold: the staging table has no row for its
   * key (every app key column is null), it matches its max-backup row by key, and its sequence
   * equals that row's MAXSEQUENCE. For key 7 with backup rows at s2 and s4 and no staging row,
   * only the s4 row is restored. If the staging table already has key 7, nothing is restored for
   * it.
   */
  protected final String TEXT_94 = ")" + NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_95 = NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_96 = NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_97 = "MAXSEQUENCE = ";
  protected final String TEXT_98 = "IBMSNAP_COMMITSEQ||";
  /**
   * Logs how many rows were restored, commits, and then empties the backup table.
   */
  protected final String TEXT_99 = "IBMSNAP_INTENTSEQ" + NL + "\t\t\t\t);" + NL + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:Restored ' || CHAR(SPTEMPCOUNT) || ' rows from ";
  protected final String TEXT_100 = " to ";
  protected final String TEXT_101 = ".';" + NL + "\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\t" + NL + "\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- Now remove those rows from the backup table" + NL + "\t\t\t\t-- as they should all be inserted into the CCD table now." + NL + "\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_BACKUP_ENTRIES';" + NL + "\t\t\t\tDELETE FROM ";
  protected final String TEXT_102 = ";" + NL + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";
  /**
   * Empties the max-backup table last; while it still holds rows, other procedures return early at
   * the max-backup count check.
   */
  protected final String TEXT_103 = ".';" + NL + "\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- Now remove those rows from the backup max table" + NL + "\t\t\t\t-- this is the last step with shared tables." + NL + "\t\t\t\t-- " + NL + "\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_MAXBACKUP_ENTRIES';" + NL + "\t\t\t\tDELETE FROM ";
  protected final String TEXT_104 = ";" + NL + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";
  /**
   * Whether or not backup rows existed, resets LASTSEQUENCE in this target's control row to the
   * same literal that SPSEQUENCE is declared with. The next candidate selection then compares
   * staging rows against that literal instead of the sequence reached before the refresh.
   */
  protected final String TEXT_105 = ".';" + NL + "\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL + "\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\tEND IF;" + NL + "\t\t\t-- END IF SP_BACKUP_COUNT > 0" + NL + "\t\t" + NL + "\t\t\t-- This step is done regardless of having rows in the " + NL + "\t\t\t-- backup table" + NL + "\t\t\tSET SPOPERATION='BACKUP_UPDATE_CONTROL';" + NL + "\t\t\tUPDATE WBIRMADM.RMCONTROL" + NL + "\t\t\tSET (LASTSEQUENCE) = (x'0000000000000000000000000000000000000000')" + NL + "\t\t\tWHERE TARGETTABLE='";
  /**
   * Sets SPSEQUENCE and the three sequence trackers to the same literal. This run's candidate
   * query and any handler reset of LASTSEQUENCE then use the new starting point, not the value
   * read from the control row.
   */
  protected final String TEXT_106 = "';" + NL + "\t\t\t" + NL + "\t\t\t-- Now we need to set the internal SPSEQUENCE to this new value as well." + NL + "\t\t\tSET SPSEQUENCE=x'0000000000000000000000000000000000000000';" + NL + "\t\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL + "\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL + "\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL + "\t\t\t" + NL + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\tSET SPRESULT='TRC:Updated WBIRMADM.RMCONTROL Information For Target Table ";
  /**
   * After a commit, deletes every error-table row, because error rows keyed to sequences from
   * before the refresh no longer correlate with the staging data.
   */
  protected final String TEXT_107 = "';" + NL + "\t\t" + NL + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\tSET SPRESULT='';" + NL + "\t\t\tEND IF;" + NL + "" + NL + "\t\t\t--if we had to backup this will be the first commit after deleting rows from the" + NL + "\t\t\t-- the two backup tables." + NL + "\t\t\tCOMMIT;" + NL + "" + NL + "" + NL + "\t\t" + NL + "\t\t\t-- This step removes any records from the error table." + NL + "\t\t\t-- All errors should be re-created unless they were fixed." + NL + "\t\t\t-- Any entries currently in the error table will not be correlated correctly" + NL + "\t\t\t-- after a full refresh or CM operation." + NL + "\t\t\tSET SPOPERATION='BACKUP_REMOVE_ERROR_ENTRIES';" + NL + "\t\t\tDELETE FROM ";
  protected final String TEXT_108 = ";" + NL + "\t\t\t" + NL + "\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\tSET SPRESULT='TRC:Deleted ' || CHAR(SPTEMPCOUNT) || ' rows from the error table ";
  /**
   * The COMMIT after the recovery block is what releases the backup-table lock when no recovery
   * ran. LASTUPDATED is then set to the current timestamp; if there is no control row, the NOT
   * FOUND handler takes its error path for UPDATELASTUPDATED.
   */
  protected final String TEXT_109 = ".';" + NL + "\t\t" + NL + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\tSET SPRESULT='';" + NL + "\t\t\tEND IF;" + NL + "\t\t" + NL + "\t\tEND IF; " + NL + "\t\t-- END OF IF FULL_REFRESH OR SP_BACKUP_COUNT > 0 " + NL + "\t\t" + NL + "\t\t-- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE" + NL + "\t\tCOMMIT;" + NL + "\t\t" + NL + "\t\t-- END DEFECT" + NL + "\t\t" + NL + "\t\t-- UPDATE THE LASTUPDATED COLUMN IN THE WBIRMADM.RMCONTROL table" + NL + "\t\tSET SPOPERATION='UPDATELASTUPDATED';" + NL + "\t\tUPDATE WBIRMADM.RMCONTROL set (LASTUPDATED)=(CURRENT TIMESTAMP)" + NL + "\t\tWHERE TARGETTABLE='";
  /**
   * Logs and then deletes every temp-table row, so the candidates come only from this run's
   * insert.
   */
  protected final String TEXT_110 = "';" + NL + "\t\t" + NL + "\t\tCOMMIT;" + NL + "\t" + NL + "\t\t--********* PREPARING TEMPORARY TABLE TO ACCEPT PROCESSING CANDIDATES **************--" + NL + "\t" + NL + "\t\t--********** LOGGING **************--" + NL + "\t\tSET SPOPERATION='DEL_TEMP';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\tCOMMIT;" + NL + "\t\t--********* END LOGGING **************--" + NL + "\t" + NL + "\t\t-- CLEAN HOUSE FIRST" + NL + "\t\tDELETE FROM ";
  /**
   * Fills the temp table with one row per natural key and error count, using the same query text
   * as TEMPINSERT; the column list is the natural-key columns followed by the four bookkeeping
   * columns.
   */
  protected final String TEXT_111 = ";" + NL + "\t" + NL + "\t" + NL + "\t\t--********** LOGGING **************--" + NL + "\t\tSET SPOPERATION='INS_TEMP';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\tCOMMIT;" + NL + "\t\t--********* END LOGGING **************--" + NL + "\t" + NL + "\t" + NL + "\t\t-- INSERT NEW CANDIDATE RECORDS FOR INSERT/UPDATE INTO TARGET TABLE" + NL + "\t\t-- NOTE ERROR AND TEMP TABLE ONLY CONTAIN THE PRIMARY KEY FIELDS" + NL + "\t\t-- THIS QUERY RETRIEVES ROWS THAT ARE READY FROM THE STAGING TABLE" + NL + "\t\t-- AND THOSE ROWS WHICH FAILED TO INSERT A PREVIOUS TIME.  USUALLY THIS" + NL + "\t\t-- WILL BE BECAUSE OF A FOREIGN KEY VIOLATION AND THE NEXT PASS WILL GET THESE IN" + NL + "\t\t" + NL + "\t\tSET SPTEMPCOUNT=0;\t\t\t\t" + NL + "\t\t" + NL + "\t\tINSERT INTO ";
  protected final String TEXT_112 = " (" + NL + "\t\t\t\t\t\t";
  protected final String TEXT_113 = ", " + NL + "\t\t\t\t\t\tRM_OPERATION, " + NL + "\t\t\t\t\t\tMIN_INTENTSEQ, " + NL + "\t\t\t\t\t\tMAX_INTENTSEQ, " + NL + "\t\t\t\t\t\tERROR_COUNT)" + NL + "\t\t(" + NL + "\t\t\tSELECT " + NL + "\t\t\t\t\t\t";
  protected final String TEXT_114 = ", " + NL + "\t\t\t\t\t\tCOALESCE(MAX(RM_OPERATION), 'U') as RM_OPERATOR," + NL + "\t\t\t\t\t\tMIN(IBMSNAP_INTENTSEQ) as MIN_INTENTSEQ, " + NL + "\t\t\t\t\t\tMAX(IBMSNAP_INTENTSEQ) as MAX_INTENTSEQ, " + NL + "\t\t\t\t\t\tERROR_COUNT" + NL + "\t\t\tFROM" + NL + "\t\t\t\t( " + NL + "\t\t\t\t\tSELECT " + NL + "\t\t\t\t\t\t";
  protected final String TEXT_115 = "," + NL + "\t\t\t\t\t\tCASE WHEN ";
  protected final String TEXT_116 = " THEN 'I' ELSE null " + NL + "\t\t\t\t\t\tEND as RM_OPERATION," + NL + "\t\t\t\t\t\tCASE WHEN ";
  protected final String TEXT_117 = "IBMSNAP_OPERATION='I' THEN null ELSE ";
  protected final String TEXT_118 = "IBMSNAP_OPERATION" + NL + "\t\t\t\t\t\tEND as IBMSNAP_OPERATION," + NL + "\t\t\t\t\t\t";
  protected final String TEXT_119 = "IBMSNAP_LOGMARKER as IBMSNAP_LOGMARKER," + NL + "\t\t\t\t\t\t";
  protected final String TEXT_120 = "IBMSNAP_COMMITSEQ || ";
  protected final String TEXT_121 = "IBMSNAP_INTENTSEQ AS IBMSNAP_INTENTSEQ," + NL + "\t\t\t\t\t\tCOALESCE(";
  protected final String TEXT_122 = "ERROR_COUNT,0) as ERROR_COUNT" + NL + "\t\t\t\t\tFROM" + NL + "\t\t\t\t\t\t ";
  protected final String TEXT_123 = " ";
  protected final String TEXT_124 = " LEFT OUTER JOIN ";
  protected final String TEXT_125 = " ";
  protected final String TEXT_126 = " ON" + NL + "\t\t\t\t\t\t\t(\t" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_127 = " AND" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_128 = "IBMSNAP_COMMITSEQ || ";
  protected final String TEXT_129 = "IBMSNAP_INTENTSEQ >= ";
  protected final String TEXT_130 = "MIN_INTENTSEQ" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\tLEFT OUTER JOIN ";
  protected final String TEXT_131 = " ";
  protected final String TEXT_132 = " ON" + NL + "\t\t\t\t\t\t\t(" + NL + "\t\t\t\t\t\t\t\t";
  protected final String TEXT_133 = NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_134 = "IBMSNAP_OPERATION IN ('I', 'U') " + NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t(\t\t";
  protected final String TEXT_135 = "IBMSNAP_COMMITSEQ || ";
  protected final String TEXT_136 = "IBMSNAP_INTENTSEQ > SPSEQUENCE" + NL + "\t\t\t\t\t\t\t\tOR\t";
  protected final String TEXT_137 = "ERROR_COUNT > 0" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t) AS J" + NL + "\t\t\tGROUP BY" + NL + "\t\t\t\t\t\t";
  /**
   * Captures ROW_COUNT of the temp insert before any other statement can replace it, traces the
   * count and commits. When no candidates were found, it writes an SP_END log row and returns,
   * skipping the cursor work. Otherwise it opens the TARGET block, whose continue handler catches
   * the four constraint violations so that one bad row does not stop the loop.
   */
  protected final String TEXT_138 = "," + NL + "\t\t\t\t\t\tERROR_COUNT" + NL + "\t\t);" + NL + "" + NL + "\t\t-- Retrieve the row count\t" + NL + "\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t" + NL + "\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\tSET SPOPERATION='INS_TEMP_END';" + NL + "\t\t\t\tSET SPRESULT=\t'TABLE=";
  /**
   * The handler sets QUERYERROR to 1 and then branches on SPOPERATION. A duplicate key while
   * inserting an error row (ERRInsert) is only counted in SPROWS_DUPLICATED. Any other violation
   * during an ERR step is fatal: the handler rolls back, logs, moves LASTSEQUENCE to the last
   * committed sequence if that is larger, commits and signals.
   */
  protected final String TEXT_139 = "'||" + NL + "\t\t\t\t\t\t\t\t', INSERT COUNT= ' || CHAR(SPTEMPCOUNT);" + NL + "\t\t\t\t" + NL + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t" + NL + "\t\tEND IF;  -- end if loglevel" + NL + "\t\t" + NL + "\t\t-- COMMIT CHANGES TO TEMP TABLE AND ANY LOGGING THAT WAS DONE" + NL + "\t\tCOMMIT;" + NL + "\t\t" + NL + "\t\t\t\t-- If there are no temp entries, don't run another expensive query." + NL + "\t\tIF SPTEMPCOUNT = 0 THEN" + NL + "\t\t" + NL + "\t\t\t--********* LOGGING **************/" + NL + "\t\t\tSET SPOPERATION='SP_END';" + NL + "\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=0;" + NL + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t" + NL + "\t\t\t--********* END LOGGING **************/" + NL + "\t\t\t" + NL + "\t\t\tCOMMIT;" + NL + "\t\t\tRETURN 0;" + NL + "\t\t" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\t" + NL + "\t\t--********** LOGGING **************--" + NL + "\t\tSET SPOPERATION='FETCH_TARGET_LOOP';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t--********* END LOGGING **************--" + NL + "\t\tCOMMIT;" + NL + "\t" + NL + "\t\t--********* START INSERT/UPDATE FROM TEMPTABLE **************--" + NL + "\t\tTARGET: BEGIN" + NL + "\t" + NL + "\t\t\t-- If we encounter any of the following errors, primary key, foreign key, null, or check violations, this" + NL + "\t\t\t-- procedure inserts those erroneous records in the error table." + NL + "\t\t\t-- For primary key errors we need to check if the Operation was an insert or an update and act appropriately." + NL + "\t\t\t-- All other errors will be processed by the SQLEXCEPTION handler in the outer begin/end statement." + NL + "\t\t\t-- Also other errors will halt ETL processing until they are resolved externally. " + NL + "\t" + NL + "\t\t\tDECLARE CONTINUE HANDLER FOR SQLERR_PKEYVIOLATION,SQLERR_FKEYVIOLATION,SQLERR_NULLVIOLATION,SQLERR_CHECKVIOLATION" + NL + "\t\t\t\tBEGIN" + NL + "\t\t\t\t\t-- First get any diagnostic information that we can." + NL + "\t\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t-- Next retrieve the SQLSTATE and SQLCODE" + NL + "\t\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL + "" + NL + "\t\t\t\t\tSET QUERYERROR=1;" + NL + "" + NL + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\t\tSET SPRESULT='TRC: ErrorHandler: ' || SPSQLSTATE || '/' || CHAR(SPSQLCODE) || 'M: ' || SQLERR_MESSAGE_TEXT;" + NL + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\t\t\t-- CHECK TO SEE IF THE ERROR WAS DUE TO AN INSERT AND WAS A PKEYVIOLATION" + NL + "\t\t\t\t\t-- Any other errors for ERR table will result in a failure and a rollback." + NL + "\t\t\t\t\t-- otherwise the error variables are set" + NL + "\t\t\t\t\tIF SPOPERATION LIKE 'ERRInsert%' AND SPSQLSTATE='23505' THEN\t\t" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPROWS_DUPLICATED=SPROWS_DUPLICATED+1;" + NL + "" + NL + "\t\t\t\t\tELSEIF SPOPERATION LIKE 'ERR%' THEN" + NL + "" + NL + "\t\t\t\t\t\t-- Now setup information for our own logging." + NL + "\t\t\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL + "\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\t\tSET SPTRACE=0;" + NL + "\t\t\t\t" + NL + "\t\t\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL + "\t\t\t\t\t\tROLLBACK;" + NL + "\t\t\t\t" + NL + "\t\t\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL + "\t\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL + "\t\t\t\t\t\t\tWHERE TARGETTABLE='";
  /**
   * A duplicate key on a target insert switches s_RM_OPERATION to 'F'. The update block follows
   * the insert block in the same iteration, so the row is retried at once as an update. It counts
   * as reworked, not inserted, and then as updated if the update succeeds. The counters and
   * FINISHED are reset before the first FETCH, because that fetch can already set FINISHED through
   * the NOT FOUND handler.
   */
  protected final String TEXT_140 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION" + NL + "\t\t\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL + "\t\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL + "\t\t\t\t\t\t-- REUSE SPRESULT" + NL + "\t\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL + "\t\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL + "\t\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tELSEIF S_RM_OPERATION='I' AND SPSQLSTATE='23505' THEN" + NL + "" + NL + "\t\t\t\t\t\tSET S_RM_OPERATION='F';  -- SETS NEW OPERATION TO 'F' FOR REPROCESSING AS AN UPDATE" + NL + "\t\t\t\t\t\tSET SPROWS_REWORKED=SPROWS_REWORKED+1;" + NL + "" + NL + "\t\t\t\t\tEND IF; " + NL + "\t\t\t\tEND;" + NL + "\t\t\t" + NL + "\t\t\t" + NL + "\t\t\t-- ******************* OPEN THE CURSOR AND RETRIEVE ROWS ********************--" + NL + "\t\t\tOPEN TEMPSELECT;" + NL + "\t" + NL + "\t\t\t-- ******************* INITIAL CONDITIONS ARE FINISHED=0 \t\t********************--" + NL + "\t\t\t-- ******************  LOOP ENDS WHEN THERE IS A SQL ERROR AND  ********************--" + NL + "\t\t\t-- ******************  THE FETCH RETURNS NO ROWS.  THE CONDITION *******************--" + NL + "\t\t\t-- ******************  HANDLER CHANGES FINISHED to 1             *******************--" + NL + "\t\t\t-- ******************  FIRST PERFORM INITIAL FETCH               *******************--" + NL + "\t\t\t" + NL + "\t\t\t-- Initial conditions for fetch loop." + NL + "\t\t\t-- Need to do this now since the fetch could change the FINISHED variable in the" + NL + "\t\t\t-- NOT FOUND processing." + NL + "\t\t\tset SPCOMMITCOUNT=0;" + NL + "\t\t\tset SPCURCOMMITCOUNT=0;" + NL + "\t\t\tset FINISHED=0;\t\t\t" + NL + "" + NL + "\t\t\tFETCH TEMPSELECT INTO " + NL + "\t\t \t\t\t\t";
  protected final String TEXT_141 = " ";
  protected final String TEXT_142 = NL + "\t\t \t\t\t\t";
  protected final String TEXT_143 = " ";
  protected final String TEXT_144 = NL + "\t\t\t\t\t\t";
  /**
   * Each iteration clears QUERYERROR, counts the row both since the last commit and for the whole
   * run, and tracks sequences. SPLASTCOMPLETEDSEQUENCE trails one row behind. With start sequence
   * s0 and rows at s3 then s7, after the first row completed is s0 and previous is s3; after the
   * second, completed is s3 and previous is s7. A row with operation 'I' is then inserted into the
   * target.
   */
  protected final String TEXT_145 = "," + NL + "\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL + "\t\t\t\t\t\ts_ERROR_COUNT;" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\tWHILE FINISHED = 0 DO" + NL + "\t\t\t" + NL + "\t\t\t\tSET QUERYERROR=0;" + NL + "\t\t" + NL + "\t\t\t\tset SPCURCOMMITCOUNT=SPCURCOMMITCOUNT+1;" + NL + "\t\t\t\tset SPCOMMITCOUNT=SPCOMMITCOUNT+1;" + NL + "\t\t\t\t" + NL + "\t\t\t\t-- Take care of sequencing." + NL + "\t\t\t\t-- The last successful completed and committed sequence does not change." + NL + "\t\t\t\t-- The last completed sequence changes to the previous value." + NL + "\t\t\t\t-- The previous value is updated to the current value for the next loop." + NL + "\t\t\t\tIF SPPREVSEQUENCE < S_MAXINTENT THEN" + NL + "\t\t\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPPREVSEQUENCE;" + NL + "\t\t\t\t\tSET SPPREVSEQUENCE=S_MAXINTENT;" + NL + "\t\t\t\tEND IF;" + NL + "\t" + NL + "\t\t\t\tIF s_RM_OPERATION='I' THEN" + NL + "\t\t\t\t" + NL + "\t\t\t\t\tSET SPOPERATION='TARGETINSERT';" + NL + "" + NL + "\t\t\t\t\tSET QUERYERROR=0;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tINSERT INTO ";
  protected final String TEXT_146 = " (" + NL + "\t\t\t\t\t\t";
  protected final String TEXT_147 = " ";
  protected final String TEXT_148 = NL + "\t\t\t\t\t\t";
  protected final String TEXT_149 = " ";
  protected final String TEXT_150 = NL + "\t\t\t\t\t\t";
  /**
   * The VALUES list mirrors the column list, with spk_, snk_ and sattr_ variables in the same
   * order and the same linking commas, so the two lists must be changed together.
   */
  protected final String TEXT_151 = NL + "\t\t\t\t\t\t)" + NL + "\t\t\t\t\tVALUES(" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_152 = " ";
  protected final String TEXT_153 = NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_154 = " ";
  protected final String TEXT_155 = NL + "\t\t\t\t\t\t\t";
  /**
   * SPROWS_INSERTED grows only when the handler left QUERYERROR at 0. Rows marked 'U', and rows
   * turned into 'F' by a duplicate-key insert, then update the natural-key and attribute columns
   * of the target row. The primary-key columns are not assigned by this update.
   */
  protected final String TEXT_156 = NL + "\t\t\t\t\t\t);" + NL + "\t" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tIF QUERYERROR=0 THEN" + NL + "\t\t\t\t\t\tSET SPROWS_INSERTED=SPROWS_INSERTED+1;" + NL + "\t\t\t\t\tEND IF;" + NL + "\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t" + NL + "\t\t" + NL + "\t\t\t\t-- THE UPDATE PROCESSING HANDLES TWO CASES." + NL + "\t\t\t\t-- 1.  NORMAL UPDATE OPERATIONS (S_RM_OPERATION='U')" + NL + "\t\t\t\t-- 2.  FAILED INSERT WITH PRIMARY KEY FAILURE (S_RM_OPERATION='F') F=FULLREFRESH" + NL + "\t\t\t\t--\t   In this case it will attempt an update." + NL + "\t\t\t\t--\t\tIf the update fails it could fail due to a couple of reasons:" + NL + "\t\t\t\t--\t\ta.  Failure because the row doesn't exist.  This should be handled by the NOT FOUND handler." + NL + "\t\t\t\t--\t\t\tThe not found handler should SIGNAL an error because the primary key fields are not populated." + NL + "\t\t\t\t--\t\tb.  The update could fail because of FOREIGN KEY, NULL CONSTRAINT or CHECK CONSTRAINT violation." + NL + "\t\t\t\t--\t\t\tThis will be handled by the local handler, and then processed again later." + NL + "\t\t\t\t--\t\t\tIt will be processed as an INSERT the next time as well.   " + NL + "\t\t\t\t--\t\tc.  The update could fail for other reasons." + NL + "\t\t\t\t--\t\t\tThis will be handled by the SQLEXCEPTION handler and thrown to the Calling process." + NL + "\t\t\t\t" + NL + "\t\t\t\tIF S_RM_OPERATION='U' OR S_RM_OPERATION='F' THEN" + NL + "\t\t\t\t\tSET SPOPERATION='TARGETUPDATE';" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tSET QUERYERROR=0;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tUPDATE ";
  protected final String TEXT_157 = " ";
  protected final String TEXT_158 = " SET (" + NL + "\t\t\t\t\t\t";
  protected final String TEXT_159 = " ";
  protected final String TEXT_160 = NL + "\t\t\t\t\t\t";
  /**
   * Right side of the row assignment: snk_ and sattr_ variables in the same order as the column
   * list.
   */
  protected final String TEXT_161 = ") =" + NL + "\t" + NL + "\t\t\t\t\t\t(" + NL + "\t\t\t\t\t\t\t";
  protected final String TEXT_162 = " ";
  protected final String TEXT_163 = NL + "\t\t\t\t\t\t \t";
  /**
   * The WHERE clause matches the target's natural-key columns to the snk_ variables through
   * targetConditions1.
   */
  protected final String TEXT_164 = NL + "\t\t\t\t\t\t)" + NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t";
  /**
   * When an insert or update succeeds for a row with an error count above 0, its error row is
   * deleted, matched on the natural key.
   */
  protected final String TEXT_165 = NL + "\t\t\t\t\t;" + NL + "\t" + NL + "\t\t\t\t\tIF QUERYERROR=0 THEN" + NL + "\t\t\t\t\t\tSET SPROWS_UPDATED=SPROWS_UPDATED+1;" + NL + "\t\t\t\t\tEND IF;" + NL + "\t" + NL + "\t\t\t\tEND IF;" + NL + "\t" + NL + "\t\t\t\t-- EVALUATE WHAT HAPPENED AND TAKE APPROPRIATE ACTIONS" + NL + "\t\t\t\t-- Query Worked and this was a previous error row." + NL + "\t\t\t\t-- Remove the error row from the error table." + NL + "\t\t\t\tIF QUERYERROR = 0 THEN" + NL + "\t\t\t\t\tIF s_ERROR_COUNT>0 THEN" + NL + "" + NL + "\t\t\t\t\t\tSET SPOPERATION='TARGETDELETE';" + NL + "\t\t\t\t\t\tDELETE FROM ";
  protected final String TEXT_166 = " ";
  protected final String TEXT_167 = NL + "\t\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";
  /**
   * A caught violation writes an error row. A first failure inserts one with count 1 and the
   * SQLSTATE and SQLCODE; a repeat failure updates the existing row to count+1. Prefixing
   * SPOPERATION with ERRInsert: or ERRUpdate: sends any violation during this step to the
   * handler's error-table branches.
   */
  protected final String TEXT_168 = ";" + NL + "" + NL + "\t\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\t\t-- Query failed with a recoverable error code." + NL + "\t\t\t\t-- Update/Insert error record." + NL + "\t\t\t\tIF QUERYERROR = 1 THEN" + NL + "" + NL + "\t\t\t\t\tIF s_ERROR_COUNT=0 THEN" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPOPERATION='ERRInsert:' || SPOPERATION;" + NL + "\t\t\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\tINSERT INTO ";
  protected final String TEXT_169 = " (\t" + NL + "\t\t\t\t\t\t\t\t";
  /**
   * Column list after the natural-key columns; the values follow as snk_ variables, then the
   * fetched sequences and the incremented count.
   */
  protected final String TEXT_170 = ", " + NL + "\t\t\t\t\t\t\t\tMIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE)" + NL + "\t\t\t\t\t\t\tVALUES (" + NL + "\t\t\t\t\t\t\t\t";
  /**
   * Repeat-failure path: updates the error row found through errorConditions1 on the natural key.
   */
  protected final String TEXT_171 = ", " + NL + "\t\t\t\t\t\t\t\ts_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE,SPSQLCODE);" + NL + "\t\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL + "\t\t\t\t\tELSE \t\t" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPOPERATION='ERRUpdate:' || SPOPERATION;" + NL + "\t\t\t\t\t\tUPDATE ";
  protected final String TEXT_172 = " ";
  protected final String TEXT_173 = " SET (MIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE) =" + NL + "\t\t\t\t\t\t\t\t(s_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE, SPSQLCODE) " + NL + "\t\t\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t\t";
  /**
   * Commits once SPCOMMITCOUNT reaches SPCOMMITINTERVAL. With an interval of 100 and 250 rows,
   * this block runs after rows 100 and 200, and the last 50 rows are committed after the loop. The
   * S_MAXINTENT > LASTSEQUENCE predicate means LASTSEQUENCE only moves forward, so a retried error
   * row with an older sequence leaves it alone.
   */
  protected final String TEXT_174 = ";" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL + "\t\t\t\t\tEND IF;\t--ERROR COUNT" + NL + "" + NL + "\t\t\t\tEND IF;" + NL + "\t" + NL + "\t\t\t\t-- ADVANCE the LASTSEQUENCE number" + NL + "\t\t\t\t-- THE > predicate is useful so we don't modify a sequence number" + NL + "\t\t\t\t-- for error rows which don't have new entries in the CCD table." + NL + "\t\t\t\t-- We only issue this query at commit time.  This should reduce the " + NL + "\t\t\t\t-- contention on the RMCONTROL table.  " + NL + "\t\t\t\t-- This means that SQLEXCEPTION errors which go to an exit handler" + NL + "\t\t\t\t-- must be rolled back to maintain consistency." + NL + "\t\t\t\t--" + NL + "\t\t\t\tIF SPCOMMITCOUNT=SPCOMMITINTERVAL THEN" + NL + "\t\t\t\t" + NL + "\t\t\t\t\tSET SPOPERATION='TARGETCOMMITCONTROL';" + NL + "" + NL + "\t" + NL + "\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)" + NL + "\t\t\t\t\t\tWHERE TARGETTABLE='";
  /**
   * Interval trace listing rows since the last commit, rows in this run, duplicates and reworks.
   */
  protected final String TEXT_175 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL + "\t\t\t\t\tSET SPOPERATION='TARGETCOMMIT';" + NL + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\t\t\tSET SPRESULT=\t'TABLE=";
  /**
   * Resets the interval counter, commits, and only then records SPLASTCOMPLETEDSEQUENCE as
   * committed, so the value the exit handler restores is one whose rows were committed. The next
   * FETCH runs under TARGETFETCH, so reaching the end of the cursor sets FINISHED.
   */
  protected final String TEXT_176 = "'||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL + "" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tEND IF;  -- end if loglevel" + NL + "\t\t\t\t\tSET SPCOMMITCOUNT=0;" + NL + "\t\t\t\t\tCOMMIT;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t-- After the commit is completed, then we can update the last " + NL + "\t\t\t\t\t-- commited and completed SEQUENCE number." + NL + "\t\t\t\t\t-- Any fatal errors will trigger the exit handler." + NL + "\t\t\t\t\t-- The exit handler will roll back any non-committed changes." + NL + "\t\t\t\t\t-- Then it will reset the committed sequence to the last committed sequence." + NL + "\t\t\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPLASTCOMPLETEDSEQUENCE;" + NL + "\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\t--***************** RETRIEVE VALUES FOR NEXT INVOCATION ************--" + NL + "\t\t\t\tSET SPOPERATION='TARGETFETCH';" + NL + "\t\t\t\tFETCH TEMPSELECT INTO " + NL + "\t\t\t\t\t\t";
  protected final String TEXT_177 = " ";
  protected final String TEXT_178 = NL + "\t\t \t\t\t\t";
  protected final String TEXT_179 = " ";
  protected final String TEXT_180 = NL + "\t\t\t\t\t\t";
  /**
   * After the loop, moves LASTSEQUENCE to the last fetched S_MAXINTENT if that is larger, which
   * covers rows processed since the last interval commit.
   */
  protected final String TEXT_181 = "," + NL + "\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL + "\t\t\t\t\t\ts_ERROR_COUNT;" + NL + "\t\t\t" + NL + "\t\t\tEND WHILE;" + NL + "" + NL + "\t\t\t-- Make sure that the LASTSEQUENCE is updated if need be." + NL + "\t\t\tSET SPOPERATION='TARGETUPDATECONTROL';" + NL + "\t\t\t" + NL + "\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)" + NL + "\t\t\t\tWHERE TARGETTABLE='";
  protected final String TEXT_182 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL + "\t\t\t\t" + NL + "\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT=\t'TABLE=";
  /**
   * Closes TEMPSELECT and logs SP_END. It then leaves the TARGET block and the handler scope with
   * a final COMMIT, which also makes the last partial interval durable.
   */
  protected final String TEXT_183 = "'||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL + "\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL + "" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t\t\t" + NL + "\t\t\tEND IF;  -- end if loglevel" + NL + "" + NL + "\t" + NL + "\t\t\tCLOSE TEMPSELECT;" + NL + "\t" + NL + "\t\t--********* LOGGING **************/" + NL + "\t\tSET SPOPERATION='SP_END';" + NL + "\t\t" + NL + "\t\tSET SPRESULT='';" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL + "\t" + NL + "\t\t--********* END LOGGING **************/" + NL + "\t" + NL + "\t\tEND;  -- END TARGET LOOP" + NL + "\t" + NL + "\t\tCOMMIT;" + NL + "\t" + NL + "\tEND; -- END OUTER LOOP" + NL + "\t" + NL + "\t" + NL + "END" + NL + "@" + NL + "" + NL + "COMMENT ON PROCEDURE ";
  protected final String TEXT_184 = ".";
  /**
   * Procedure comment that points to WBIRMADM.RMMETADATA. The lone @ lines end the CREATE
   * PROCEDURE and COMMENT ON statements, matching the @ in the metadata's consumer entry.
   */
  protected final String TEXT_185 = " IS 'This procedures implement etl to populate a target table.  See WBIRMADM.RMMETADATA for objects associated with this stored procedure.'" + NL + "@";
  protected final String TEXT_186 = NL;
	  
	/** 
 	 * the copyright for this class
 	 */
 	 public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
 	 
 	 /**
 	  * the metadata for this class
 	  */
 	 private static String Metadata = "purpose=create_dimension_etl_sp\n" +
 	 "consumer=DB2CLP@\n" +
 	 "supportedTargetDBMS=DB2UDBLUW";

    /**
     * Gets the metadata for this template.
     */
	public String getMetadata() 
	{ 
		// Returns the static key=value description, with purpose, consumer and supported target
		// DBMS each on its own line, separated by a newline character.
		return Metadata;
	}
	
  /**
   * Builds the whole script in one pass. The argument must be a GeneratorParameter whose model
   * object under the key ETLTarget is an RMTarget; any other type fails with ClassCastException at
   * the casts. All column lists are built first, and then every fragment and value is appended in
   * script order.
   */
  public String generate(Object argument)
  {
    // Collects the script; TEXT_1 and TEXT_2 go in before the parameter is read.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    
		  GeneratorParameter gParam = (GeneratorParameter)argument;
		  String comment = gParam.getSystemProperty("SHELL_COMMENT");
		  String pathSeparator = gParam.getSystemProperty("SHELL_PATH_SEPARATOR");
	      String wkDir = gParam.getSystemProperty("WORK_DIRECTORY");
	      String fullRmToolOutputFile = wkDir  + "setuplog"  + pathSeparator;
	      
    stringBuffer.append(TEXT_3);
    
    // Obtain the ETL target model object
    
    RMTarget rmTarget = (RMTarget) gParam.getModelObject("ETLTarget");

  	String dbName = rmTarget.getTargetTable().getParentDB().getDBName();
	
  	// Target-table columns split by role; each column goes into exactly one of these three
  	// vectors.
  	Vector pkCols = new Vector();
  	Vector skCols = new Vector();
  	Vector attCols = new Vector();
  	// rmCCDTableName is spliced in as given, while the temp, error, target and procedure names are
  	// each joined to their schema with a dot below.
  	String rmCCDTableName = rmTarget.getApplyDetails().getCCDTableName();
  	String rmspSchema = rmTarget.getRMSPSchema();
  	String rmspName = rmTarget.getRMSPName();
  	String rmTempTableSchema = rmTarget.getRMTempTableSchema();
  	String rmTempTableName = rmTarget.getRMTempTableName();
  	String rmErrorTableSchema = rmTarget.getRMErrorTableSchema();
  	String rmErrorTableName = rmTarget.getRMErrorTableName();
  	String targetTableName =  rmTarget.getTargetTable().getRMTableName();
  	String targetTableSchema = rmTarget.getTargetTable().getRMSchema();
  
  	// Qualified schema.name forms, used wherever the script refers to these objects.
  	String tempTableFullName = rmTempTableSchema + "." +  rmTempTableName;
  	String errorTableFullName = rmErrorTableSchema + "." +  rmErrorTableName;
  	String rmspFullName = rmspSchema + "." +  rmspName;
  	String targetTableFullName = targetTableSchema + "." + targetTableName;

    Iterator colsIter = null;
  
  
  	// Walks the target table's columns in the order the model returns them, and that order carries
  	// through to every generated list.
  	colsIter = rmTarget.getTargetTable().getColumns().iterator();
  	while (colsIter.hasNext()) {
      RMColumn oneRMColumn = (RMColumn) colsIter.next();
      // isPrimaryKey is tested first, so a column that is both primary and natural key goes to
      // pkCols only, and every column that is neither goes to attCols.
      if (oneRMColumn.isPrimaryKey())
      {
        pkCols.add(oneRMColumn);
      } else if (oneRMColumn.isNaturalKey()) {  
        skCols.add(oneRMColumn);
      } else {
        attCols.add(oneRMColumn);
      }
    }
  
    // Text built by the column passes below; the ...List strings are comma-separated and the
    // ...Conditions strings are AND-joined.
    String pkColList = "";
    String pkSelectList = "";
    String pkspkList = "";
    String pkDeclareList = "";
  
    String skColList = "";
    String skSelectList = "";
    String sksnkList = "";
    String skDeclareList = "";
  
    String attspattList = "";
    String attDeclareList = "";
    String attSelectList = "";
    String attColList = "";
  
    // Join and filter conditions over the natural-key columns, written with the aliases source,
    // temp, error and target defined below. whereClause2Condition is the AND separator for the
    // primary-key conditions of the source pass.
    String tempConditions1 = "";
    String errorConditions1 = "";
    String errorConditions2 = "";
    String targetConditions1 = "";
    String targetConditions2 = "";
    String skIsNullConditions = "";
    String whereClause2Condition = "";
    String targetTableSelect = "";
    String errorTableInsert = ""; 
  
    // Separator following the natural key list; cleared when there are no attribute columns
    String skCTS = ",";
    // Separator following the primary key list; cleared when there are no natural key columns
    String pkCTS = ",";

    // AND separator for the natural-key conditions; it stays empty until the first natural-key
    // column has been added.
    String colSep2 = "";
    // Carries the newline placed before a column, and in the source pass the comma.
    String colSep3 = "";
	
	// Comma placed before every list entry except the first; each pass resets it.
	String colSep1 = "";
	String tempNext = "";
	String errNxt = "";
  
	// Counts columns within one pass to decide where lines break.
	int currColumn1 = 0;
	String newLineAndTab1 = "";
	// Indent placed after a line break inside a generated list.
	String newLineAndTab2 = "\t\t\t\t\t";  
  
	// Two columns per line: in the key and attribute passes, a break goes before the columns at
	// zero-based positions 2, 4, 6 and so on.
	int maxColumnsPerLine = 2;
  
	String newLineAndTab3 = ""; 

	String dummy = "";
  
	// Table aliases used in the generated queries, and the alias-dot prefixes that qualify columns
	// with them.
	String sourceI = "source";
	String sourceDot = sourceI + ".";
	String temp = "temp";
  	String tempDot = temp + ".";
  	String errorI = "error";
	String errorDot = errorI + ".";
	String targetI = "target";
	String targetDot = targetI + ".";
  
 
  	// The backup table name comes from the apply details; the max-backup table uses the same name
  	// with _M appended, so backup table B.T gives B.T_M.
  	String bkupTableName = rmTarget.getApplyDetails().getCCDBackupTablename();
  	String maxBkupTableName = rmTarget.getApplyDetails().getCCDBackupTablename() + "_M";

  
  	// The apply qualifier and subscription set name restrict the apply-trail rows read by the
  	// full-refresh check.
  	String applyQual = rmTarget.getApplyDetails().getRMSubscriptionSet().getRMDB2Apply().getQualifier();
  	String setName = rmTarget.getApplyDetails().getRMSubscriptionSet().getSetName();
  
  	// Pieces for the backup restore, built from the source table's primary-key columns.
  	String backupSelectList = "";
  	String backupAppJoinCond = "";
  
	String backupMaxJoinCond = "";
  
  	String backupBkupJoinPKC = "";
  
  	String fullRefreshSelect = "";
  
  	String backupAppWhereNull = "";
  	String backupAppWhereEq = "";
  

  	// Aliases for the backup table, the staging table in the restore join, and the max-backup
  	// table.
  	String bkupPrefix = "bkup";
  	String bkupDot = bkupPrefix + ".";
  	String appPrefix = "app";
  	String appDot = appPrefix + ".";
  	String bkupMaxPrefix = "bkupmax"; 
  	String bkupMaxDot = bkupMaxPrefix + ".";
  
  	// Names of the four replication columns that are filled when backup rows are restored into the
  	// staging table.
  	String bkupColCondIBM = "IBMSNAP_OPERATION, IBMSNAP_LOGMARKER, IBMSNAP_COMMITSEQ, IBMSNAP_INTENTSEQ\n";
  	// Values for those columns in the same order: operation 'I', the backup row's own log marker,
  	// and fixed literals for the commit and intent sequences.
  	String bkupColDefaultIBM = "'I' AS IBMSNAP_OPERATION," + bkupDot + "IBMSNAP_LOGMARKER, x'00000000000000000000' AS IBMSNAP_COMMITSEQ, x'00000000000000000001' AS IBMSNAP_INTENTSEQ\n"; 
  
    // Primary-key pass: builds the target column list, the select expressions, the spk_ fetch
    // targets and their declarations.
    colsIter = pkCols.iterator();

    while (colsIter.hasNext()) {
      String colSep4 = "";
      colSep3 = "";
      // Before the third, fifth and later columns, a newline and indent are added, and the comma
      // follows on the new line. For keys A, B, C, pkColList becomes "A, B", then a newline, five
      // tabs and ", C".
      if (currColumn1 % maxColumnsPerLine == 0 && currColumn1 != 0)
      {
        colSep4 = newLineAndTab2;
        colSep3 = "\n";
      }
      currColumn1 = currColumn1 + 1;
      RMColumn oneRMColumn = (RMColumn) colsIter.next();
      String colName = oneRMColumn.getColumnName();
      String colDataType = oneRMColumn.getSQLFormattedDataType();
      // Select expression from the column's mapping, produced by StringUtils.formatMessage with
      // the source alias prefix as its only argument.
      String colSelectClause = StringUtils.formatMessage( oneRMColumn.getMapping().getSelectClauseString(), new Object[]{ sourceDot });
	  String defaultValue = oneRMColumn.getSQLDefaultForDataType();
	  // A non-empty default becomes a DEFAULT clause; any other value is appended to the
	  // declaration as it came.
	  if ((defaultValue != null) && (defaultValue.length() > 0))
	  {
	    defaultValue = " DEFAULT " + defaultValue;
	  }
      pkColList = pkColList + colSep3 + colSep4 + colSep1 + colName;
      pkSelectList = pkSelectList + colSep3 + colSep4 + colSep1 + colSelectClause + " AS " + colName;
      pkspkList = pkspkList + colSep3 + colSep4 + colSep1 + " spk_" + colName;
      // Each column gets one DECLARE on its own line, using the data type from
      // getSQLFormattedDataType and the optional DEFAULT clause.
      pkDeclareList = pkDeclareList + "\n\t" + "DECLARE spk_" + colName + " " + colDataType + " " + defaultValue + ";";
      colSep1 = ", ";
      tempNext = " AND ";
      
    }

	// Resets the pass state before reading the source table's columns, because the primary-key
	// pass left colSep1 as ", " and currColumn1 at its column count.
	currColumn1 = 0;
	colSep3 = "";
	currColumn1 = 0;
    maxColumnsPerLine = 2;
  	colSep1 = "";

	newLineAndTab3 = "";
  	// Source pass: every source column goes into selectList and backupSelectList, and primary-key
  	// columns also go into the restore's key list and join conditions.
  	colsIter = rmTarget.getSourceTable().getColumns().iterator();
  	String selectList = "";
	while (colsIter.hasNext()) {
      if (currColumn1 % maxColumnsPerLine == 1)
      {
        newLineAndTab3 = "\n";
      }
      currColumn1 = currColumn1 + 1;
      RMColumn oneRMColumn = (RMColumn) colsIter.next();
      // colSep3 is empty only for the first source column, so each later name gets a leading
      // comma.
      selectList = selectList + newLineAndTab3 + colSep3 + oneRMColumn.getColumnName();
      backupSelectList = backupSelectList + newLineAndTab3 + colSep3 + bkupDot + oneRMColumn.getColumnName();
      // For source primary keys ID and REV, this builds fullRefreshSelect "ID,REV",
      // backupAppJoinCond "bkup.ID = app.ID AND bkup.REV = app.REV", the matching bkupmax
      // conditions, and "app.ID IS NULL  AND app.REV IS NULL ".
      if (oneRMColumn.isPrimaryKey())
      {
        fullRefreshSelect = fullRefreshSelect + colSep1 + oneRMColumn.getColumnName();
        backupAppWhereNull = backupAppWhereNull + whereClause2Condition + appDot + oneRMColumn.getColumnName() + " IS NULL ";
        backupAppJoinCond = backupAppJoinCond + whereClause2Condition + bkupDot + oneRMColumn.getColumnName() + " = " + appDot + oneRMColumn.getColumnName();
      
        backupMaxJoinCond = backupMaxJoinCond + whereClause2Condition + bkupDot + oneRMColumn.getColumnName() + " = " + bkupMaxDot + oneRMColumn.getColumnName();
      
        colSep1 = ",";
        whereClause2Condition = " AND ";
      
      }
      colSep3 = ",";
	  currColumn1++;
    }
	currColumn1 = 0;
	colSep3 = "";
	currColumn1 = 0;
    maxColumnsPerLine = 2;
  	// Natural-key pass: builds the column list, select expressions, snk_ fetch targets,
  	// declarations and every natural-key join condition. Each entry here starts with a space after
  	// its separator.
  	colsIter = skCols.iterator();
	colSep1 = "";
	while (colsIter.hasNext()) {
      String colSep4 = "";
      colSep3 = "";

      if (currColumn1 % maxColumnsPerLine == 0 && currColumn1 != 0)
      {
        colSep4 = newLineAndTab2;
        colSep3 = "\n";
      }
      currColumn1 = currColumn1 + 1;
      RMColumn oneRMColumn = (RMColumn) colsIter.next();
      String colName = oneRMColumn.getColumnName();
      String colDataType = oneRMColumn.getSQLFormattedDataType();
      String colSelectClause = StringUtils.formatMessage( oneRMColumn.getMapping().getSelectClauseString(), new Object[]{ sourceDot });
	  String defaultValue = oneRMColumn.getSQLDefaultForDataType();
	  if ((defaultValue != null) && (defaultValue.length() > 0))
	  {
	    defaultValue = " DEFAULT " + defaultValue;
	  }
      skColList = skColList + colSep3 + colSep4 + colSep1 + " " + colName;
      skSelectList = skSelectList + colSep3 + colSep4 + colSep1 + " " + colSelectClause + " AS " + colName;
      sksnkList = sksnkList + colSep3 + colSep4 + colSep1 + " snk_" + colName;
      skDeclareList = skDeclareList + "\n\t" + "DECLARE snk_" + colName + " " + colDataType + " " + defaultValue + ";";
      // For a natural key K, the conditions are: the mapped source expression = target.K for the
      // target join; target.K IS NULL for the insert test; source.K = error.K and source.K =
      // temp.K for the staging joins; and error.K = snk_K and target.K = snk_K for the loop's
      // keyed statements.
      targetConditions2 = targetConditions2 + colSep3 + colSep4 + colSep2 + colSelectClause + " = " + targetDot + colName;
      skIsNullConditions = skIsNullConditions + colSep3 + colSep4 + colSep2 + targetDot + colName + " IS NULL ";
      errorConditions2 = errorConditions2 + colSep3 + colSep4 + colSep2 + sourceDot + colName + " = " + errorDot + colName;
      tempConditions1 = tempConditions1 + colSep3 + colSep4 + colSep2 + sourceDot + colName  + " = " + tempDot + colName;
      errorConditions1 = errorConditions1 + colSep3 + colSep4 + colSep2 + errorDot + colName  + " = " + "snk_" + colName;
      targetConditions1 = targetConditions1 + colSep3 + colSep4 + colSep2 + targetDot + colName  + " = " + "snk_" + colName;
      colSep1 = ", ";
      colSep2 = " AND ";
      
    }
    // With no natural-key columns, pkCTS is cleared so that no comma is left between the
    // primary-key list and the next list.
    if (skCols.size() == 0)
    {
       pkCTS = "";
    }
	currColumn1 = 0;
	colSep3 = "";
	currColumn1 = 0;
    maxColumnsPerLine = 2;
  	// Attribute pass: builds the attribute column list, select expressions, sattr_ fetch targets
  	// and declarations, in the same shape as the natural-key pass.
  	colsIter = attCols.iterator();
	colSep1 = "";
	while (colsIter.hasNext()) {
      String colSep4 = "";
      colSep3 = "";

      if (currColumn1 % maxColumnsPerLine == 0 && currColumn1 != 0)
      {
        colSep4 = newLineAndTab2;
        colSep3 = "\n";
      }
      currColumn1 = currColumn1 + 1;
      RMColumn oneRMColumn = (RMColumn) colsIter.next();
      String colName = oneRMColumn.getColumnName();
      String colDataType = oneRMColumn.getSQLFormattedDataType();
      String colSelectClause = StringUtils.formatMessage( oneRMColumn.getMapping().getSelectClauseString(), new Object[]{ sourceDot });
	  String defaultValue = oneRMColumn.getSQLDefaultForDataType();
	  if ((defaultValue != null) && (defaultValue.length() > 0))
	  {
	    defaultValue = " DEFAULT " + defaultValue;
	  }
      attColList = attColList + colSep3 + colSep4 + colSep1 + " " + colName;
      attSelectList = attSelectList + colSep3 + colSep4 + colSep1 + " " + colSelectClause + " AS " + colName;
      attspattList = attspattList + colSep3 + colSep4 + colSep1 + " sattr_" + colName;
      attDeclareList = attDeclareList + "\n\t" + "DECLARE sattr_" + colName + " " + colDataType + " " + defaultValue + ";";
      colSep1 = ", ";
      
    }
    // With no attribute columns, skCTS is cleared so that no comma is left after the natural-key
    // list.
    if (attCols.size() == 0)
    {
      skCTS = "";
    }


    // From here the script is written in order; each append supplies the value that the preceding
    // fragment leaves open.
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(rmspSchema);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(rmspName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(tempTableFullName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(rmspSchema);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(rmspName);
    stringBuffer.append(TEXT_13);
    // Per-column declarations go in primary-key, natural-key, attribute order, the same order in
    // which the FETCH statements fill them.
    stringBuffer.append(pkDeclareList);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(skDeclareList);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(attDeclareList);
    stringBuffer.append(TEXT_16);
    // Outer select list of TEMPSELECT: primary-key expressions, then natural-key and attribute
    // columns, linked by pkCTS and skCTS.
    stringBuffer.append(pkSelectList);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(pkCTS);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(attColList);
    stringBuffer.append(TEXT_21);
    // Derived table: natural-key and attribute expressions read from the staging rows.
    stringBuffer.append(skSelectList);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(attSelectList);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(tempDot);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(tempDot);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(tempDot);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(tempDot);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(tempTableFullName);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(temp);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(sourceI);
    stringBuffer.append(TEXT_32);
    // Joins temp to staging on the natural key and on a combined sequence equal to
    // temp.MAX_INTENTSEQ.
    stringBuffer.append(tempConditions1);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(tempDot);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(sourceI);
    stringBuffer.append(TEXT_37);
    // TEMPINSERT body; the same sequence of values is appended again later, starting at the
    // temp-table insert.
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(skSelectList);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(skIsNullConditions);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(sourceI);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(errorI);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(errorConditions2);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(targetI);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(targetConditions2);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_62);
    // The target table name keys the statements on the control row: the exit handler's reset, the
    // GETCONTROL select, the next-start update and the later control updates.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(targetTableFullName);
    // TEXT_64 holds the schedule check. For method 1, once NEXTSTARTTIME has passed, it adds whole
    // intervals: (1 + elapsed minutes / interval) * interval minutes, using integer division. With
    // next start 10:00, a 5-minute interval and current time 10:12, 12/5 is 2 and (1+2)*5 is 15,
    // so the next start becomes 10:15. A null NEXTSTARTTIME becomes the current time.
    stringBuffer.append(TEXT_64);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_65);
    // The max-backup table is counted before the backup table is counted, and both counts follow
    // the exclusive lock on the backup table.
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_66);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_68);
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_69);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_70);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_71);
    // The apply qualifier and set name go into the apply-trail query and then into its trace
    // message.
    stringBuffer.append(applyQual);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(setName);
    stringBuffer.append(TEXT_73);
    stringBuffer.append(applyQual);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(setName);
    stringBuffer.append(TEXT_75);
    // Max-backup insert: the primary-key list fills the column list, the select list and the GROUP
    // BY.
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(fullRefreshSelect);
    stringBuffer.append(TEXT_77);
    stringBuffer.append(fullRefreshSelect);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(fullRefreshSelect);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_81);
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_82);
    // Restore insert into the staging table: all source columns plus the four replication columns,
    // then the select with bkup. prefixes and fixed replication values. The literal ", " appends
    // separate each pair of lists.
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_83);
    stringBuffer.append(selectList);
    stringBuffer.append(", ");
    stringBuffer.append(bkupColCondIBM);
    stringBuffer.append(TEXT_85);
    stringBuffer.append(backupSelectList);
    stringBuffer.append(", ");
    stringBuffer.append(bkupColDefaultIBM);
    stringBuffer.append(TEXT_87);
    // FROM clause of the restore: max-backup as bkupmax, backup as bkup, and a left outer join to
    // staging as app.
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_88);
    stringBuffer.append(bkupMaxPrefix);
    stringBuffer.append(", ");
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_90);
    stringBuffer.append(bkupPrefix);
    stringBuffer.append(TEXT_91);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_92);
    stringBuffer.append(appPrefix);
    stringBuffer.append(TEXT_93);
    // Joins to staging on the primary key, keeps rows with no staging match, joins each to its
    // max-backup row, and requires the sequence to equal MAXSEQUENCE.
    stringBuffer.append(backupAppJoinCond);
    stringBuffer.append(TEXT_94);
    stringBuffer.append(backupAppWhereNull);
    stringBuffer.append(TEXT_95);
    stringBuffer.append(backupMaxJoinCond);
    stringBuffer.append(TEXT_96);
    stringBuffer.append(bkupMaxDot);
    stringBuffer.append(TEXT_97);
    stringBuffer.append(bkupDot);
    stringBuffer.append(TEXT_98);
    stringBuffer.append(bkupDot);
    stringBuffer.append(TEXT_99);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_100);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_101);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_102);
    stringBuffer.append(bkupTableName);
    stringBuffer.append(TEXT_103);
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_104);
    stringBuffer.append(maxBkupTableName);
    stringBuffer.append(TEXT_105);
    // The control reset and its trace are keyed by the target table.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_106);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_107);
    // After a refresh, the error table is emptied and the number of deleted rows is traced.
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_110);
    // The temp table is emptied, then refilled by the candidate insert.
    stringBuffer.append(tempTableFullName);
    stringBuffer.append(TEXT_111);
    stringBuffer.append(tempTableFullName);
    stringBuffer.append(TEXT_112);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_113);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_114);
    stringBuffer.append(skSelectList);
    stringBuffer.append(TEXT_115);
    stringBuffer.append(skIsNullConditions);
    stringBuffer.append(TEXT_116);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_117);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_118);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_119);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_120);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_121);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_122);
    stringBuffer.append(rmCCDTableName);
    stringBuffer.append(TEXT_123);
    stringBuffer.append(sourceI);
    stringBuffer.append(TEXT_124);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_125);
    stringBuffer.append(errorI);
    stringBuffer.append(TEXT_126);
    stringBuffer.append(errorConditions2);
    stringBuffer.append(TEXT_127);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_128);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_129);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_130);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_131);
    stringBuffer.append(targetI);
    stringBuffer.append(TEXT_132);
    stringBuffer.append(targetConditions2);
    stringBuffer.append(TEXT_133);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_134);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_135);
    stringBuffer.append(sourceDot);
    stringBuffer.append(TEXT_136);
    stringBuffer.append(errorDot);
    stringBuffer.append(TEXT_137);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_138);
    stringBuffer.append(tempTableFullName);
    stringBuffer.append(TEXT_139);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_140);
    // First FETCH targets: spk_, snk_ and sattr_ variables, linked by the same pkCTS and skCTS as
    // the cursor's select list, so both lists have the same length.
    stringBuffer.append(pkspkList);
    stringBuffer.append(TEXT_141);
    stringBuffer.append(pkCTS);
    stringBuffer.append(TEXT_142);
    stringBuffer.append(sksnkList);
    stringBuffer.append(TEXT_143);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_144);
    stringBuffer.append(attspattList);
    stringBuffer.append(TEXT_145);
    // Target insert: column list, then the matching VALUES list.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_146);
    stringBuffer.append(pkColList);
    stringBuffer.append(TEXT_147);
    stringBuffer.append(pkCTS);
    stringBuffer.append(TEXT_148);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_149);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_150);
    stringBuffer.append(attColList);
    stringBuffer.append(TEXT_151);
    stringBuffer.append(pkspkList);
    stringBuffer.append(TEXT_152);
    stringBuffer.append(pkCTS);
    stringBuffer.append(TEXT_153);
    stringBuffer.append(sksnkList);
    stringBuffer.append(TEXT_154);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_155);
    stringBuffer.append(attspattList);
    stringBuffer.append(TEXT_156);
    // Target update, keyed by the natural key.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_157);
    stringBuffer.append(targetI);
    stringBuffer.append(TEXT_158);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_159);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_160);
    stringBuffer.append(attColList);
    stringBuffer.append(TEXT_161);
    stringBuffer.append(sksnkList);
    stringBuffer.append(TEXT_162);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_163);
    stringBuffer.append(attspattList);
    stringBuffer.append(TEXT_164);
    // targetConditions1 selects the target row whose natural key equals the fetched snk_ values.
    stringBuffer.append(targetConditions1);
    stringBuffer.append(TEXT_165);
    // Error-table delete, insert and update, all keyed by the natural key through the error alias.
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_166);
    stringBuffer.append(errorI);
    stringBuffer.append(TEXT_167);
    stringBuffer.append(errorConditions1);
    stringBuffer.append(TEXT_168);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_169);
    stringBuffer.append(skColList);
    stringBuffer.append(TEXT_170);
    stringBuffer.append(sksnkList);
    stringBuffer.append(TEXT_171);
    stringBuffer.append(errorTableFullName);
    stringBuffer.append(TEXT_172);
    stringBuffer.append(errorI);
    stringBuffer.append(TEXT_173);
    stringBuffer.append(errorConditions1);
    stringBuffer.append(TEXT_174);
    // Interval control update and trace; the repeated FETCH that follows uses the same target list
    // as the first.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_175);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_176);
    stringBuffer.append(pkspkList);
    stringBuffer.append(TEXT_177);
    stringBuffer.append(pkCTS);
    stringBuffer.append(TEXT_178);
    stringBuffer.append(sksnkList);
    stringBuffer.append(TEXT_179);
    stringBuffer.append(skCTS);
    stringBuffer.append(TEXT_180);
    stringBuffer.append(attspattList);
    stringBuffer.append(TEXT_181);
    // Final control update and trace for this target.
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_182);
    stringBuffer.append(targetTableFullName);
    stringBuffer.append(TEXT_183);
    // COMMENT ON PROCEDURE, using the same qualified name as CREATE PROCEDURE.
    stringBuffer.append(rmspSchema);
    stringBuffer.append(TEXT_184);
    stringBuffer.append(rmspName);
    stringBuffer.append(TEXT_185);
    stringBuffer.append(TEXT_186);
    // The caller receives the script text; generate itself runs no SQL.
    return stringBuffer.toString();
  }
}
