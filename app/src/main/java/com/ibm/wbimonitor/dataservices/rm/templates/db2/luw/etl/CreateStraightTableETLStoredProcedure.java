package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.etl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;
import com.ibm.wbimonitor.dataservices.util.StringUtils;

import java.util.Iterator;
import java.util.Vector;

/**
 * Template that generates the DB2 script creating the ETL stored procedure
 * for a straight source-to-target table.
 */
public class CreateStraightTableETLStoredProcedure implements IReplicationTemplate {
    /**
     * The generated text uses the host's line separator, so the script's line endings follow the
     * machine that generates it.
     */
    protected final String NL = System.getProperties().getProperty("line.separator");

    protected final String TEXT_1 = NL;

    protected final String TEXT_2 = NL + "-- Licensed Material - Property of Example Corp" + NL + "-- 5724-M24" + NL
            + "-- (c) Copyright Example Corp. 2005. All rights reserved." + NL
            + "-- US Government Users Restricted Rights - Use, duplication or" + NL
            + "-- disclosure restricted by GSA ADP Schedule Contract with Example Corp." + NL + "        ";

    protected final String TEXT_3 = NL;

    protected final String TEXT_4 = NL + NL;

    protected final String TEXT_5 = NL + NL + "CREATE PROCEDURE ";

    protected final String TEXT_6 = ".";

    protected final String TEXT_7 = "()" + NL + " LANGUAGE SQL" + NL + "" + NL + "BEGIN " + NL + "" + NL + "\t/*" + NL
            + "\t\tSTAGING TABLE:\t";

    protected final String TEXT_8 = "\t" + NL + "\t\tTEMP TABLE   :\t";

    protected final String TEXT_9 = NL + "\t\tERROR TABLE  :  ";

    protected final String TEXT_10 = NL + "\t\tTARGET TABLE :  ";

    /**
     * SQLSTATE and SQLCODE are declared so the handlers can read them. The TARGET block's continue
     * handler lists these four condition names, and it also tests SPSQLSTATE='23505' by value.
     */
    protected final String TEXT_11 = NL + "\t*/" + NL + "\t" + NL
            + "\t-- DECLARE HARD CODED SQL VARIABLES FOR RETURNING WARNINGS AND ERRORS." + NL
            + "\tDECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL
            + "\tDECLARE SQLCODE INTEGER DEFAULT 0;" + NL + "" + NL
            + "\tDECLARE SPSQLSTATE CHAR(5);" + NL + "\tDECLARE SPSQLCODE INTEGER;" + NL
            + "\t" + NL + "\t/*" + NL + "\t\tDECLARATIONS FOR SPECIFIC ERROR CODES\t" + NL + "\t*/" + NL
            + "\tDECLARE SQLERR_PKEYVIOLATION CONDITION FOR SQLSTATE '23505';" + NL
            + "\tDECLARE SQLERR_FKEYVIOLATION CONDITION FOR SQLSTATE '23503';" + NL
            + "\tDECLARE SQLERR_NULLVIOLATION CONDITION FOR SQLSTATE '23502';" + NL
            + "\tDECLARE SQLERR_CHECKVIOLATION CONDITION FOR SQLSTATE '23513';" + NL
            + "\tDECLARE SQLERR_MESSAGE_TEXT\tVARCHAR(255);" + NL + "" + NL + "\t/*" + NL
            + "\t\tDeclarations for RM ETL Stored Procedures." + NL + "\t*/" + NL
            + "\tDECLARE SPNEXTSTARTTIME TIMESTAMP; " + NL + "\tDECLARE SPSTARTSTAMP TIMESTAMP;" + NL
            + "\tDECLARE SPENDSTAMP TIMESTAMP;" + NL + "\tDECLARE SPCURSTAMP TIMESTAMP;" + NL
            + "\tDECLARE SPTRACE INTEGER;" + NL + "\tDECLARE SPNAME VARCHAR(50) DEFAULT '";

    protected final String TEXT_12 = ".";

    /**
     * SPNAME's default is closed here after the schema and name are inserted. SPNAME therefore
     * holds 'schema.name' and has to fit VARCHAR(50). The GETCONTROL read replaces the
     * SPCOMMITINTERVAL, SPLOGLEVEL and SPSEQUENCE defaults before they are used.
     */
    protected final String TEXT_13 = "';" + NL
            + "\tDECLARE SPOPERATION VARCHAR(50) DEFAULT 'SP';" + NL
            + "\tDECLARE SPRESULT VARCHAR(250) DEFAULT 'No Result';" + NL
            + "\tDECLARE SPROWS_INSERTED INTEGER DEFAULT 0;" + NL
            + "\tDECLARE SPROWS_UPDATED INTEGER DEFAULT 0;" + NL
            + "\tDECLARE SPROWS_DELETED INTEGER DEFAULT 0;" + NL
            + "\tDECLARE SPROWS_INERROR INTEGER DEFAULT 0;" + NL + "\t" + NL
            + "\t-- PERF DEFECT" + NL + "\tDECLARE SPROWS_DUPLICATED BIGINT DEFAULT 0;" + NL
            + "\tDECLARE SPROWS_REWORKED BIGINT DEFAULT 0;" + NL + "\t-- PERF DEFECT " + NL
            + "\t" + NL + "\tDECLARE SPID BIGINT DEFAULT 0;" + NL
            + "\tDECLARE SPSEQUENCE CHAR(20) FOR BIT DATA DEFAULT x'0000000000000000000000000000000000000000';" + NL
            + "\tDECLARE SPPREVSEQUENCE CHAR(20) FOR BIT DATA;" + NL
            + "\tDECLARE SPLASTCOMPLETEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL
            + "\tDECLARE SPLASTCOMMITTEDSEQUENCE CHAR(20) FOR BIT DATA;" + NL
            + "\tDECLARE SPCURCOMMITCOUNT BIGINT DEFAULT 0;" + NL + "\t" + NL
            + "\tDECLARE SPCOMMITINTERVAL \tBIGINT \t\t\tDEFAULT -1;" + NL
            + "\tDECLARE SPLOGLEVEL \t\t\tINTEGER \t\tDEFAULT 0;" + NL
            + "\tDECLARE SPLASTETLRUN\t\tTIMESTAMP;" + NL
            + "\tDECLARE SPSCHEDMETHOD \t\tINTEGER \t\tDEFAULT 0;" + NL
            + "\tDECLARE\tSPETL_0_MINUTES\t\tINTEGER\t\t\tDEFAULT 5;" + NL
            + "\tDECLARE SPCOMMITCOUNT\t\tBIGINT\t\t\tDEFAULT 0;" + NL
            + "\tDECLARE SPTEMPCOUNT\t\t\tINTEGER\t\t\tDEFAULT 0; -- GET DIAGNOSTICS REQUIRES AN INT FOR ROWCOUNT" + NL
            + "" + NL + "\t-- DECLARE VARIABLE INDICATING FETCH LOOP END" + NL
            + "\tDECLARE FINISHED INTEGER DEFAULT 0;" + NL + "" + NL
            + "\t-- DECLARATIONS FOR SECOND HALF OF PROCEDURE" + NL
            + "\t-- DECLARE \t\ts_<PKFIELDS> \t<PKTYPES> DEFAULT <PKDEFAULT>;" + NL
            + "\t-- DECLARE\t\ts_<ATTRFIELDS>\t<ATTRTYPES> DEFAULT <ATTRDEFAULT>;" + NL
            + "\t-- DECLARE PRIMARY KEY/FOREIGN KEY/ATTRIBUTE VARIABLES FOR FETCH" + NL + "\t";

    protected final String TEXT_14 = NL + "\t";

    /**
     * The cursor is declared WITH HOLD so the COMMITs inside the fetch loop do not close it. It
     * sits after the variable declarations it reads and is opened only in the TARGET block.
     */
    protected final String TEXT_15 = NL + NL + NL + "\t-- DEFECT" + NL
            + "\tDECLARE SP_BACKUP_COUNT BIGINT DEFAULT 0;" + NL
            + "\tDECLARE SP_BACKUPMAX_COUNT BIGINT DEFAULT 0;" + NL
            + "\tDECLARE SP_FULL_REFRESH CHAR(1) DEFAULT 'N';" + NL + "\t" + NL + "\t" + NL
            + "\t-- DEFECT END" + NL + "" + NL
            + "\t-- DECLARE FIXED VARIABLES FOR FETCH" + NL
            + "\t\tDECLARE s_RM_OPERATION CHAR(1) DEFAULT 'U';" + NL
            + "\t\tDECLARE s_MININTENT CHAR(20);" + NL + "\t\tDECLARE s_MAXINTENT CHAR(20);" + NL
            + "\t\tDECLARE s_ERROR_COUNT INTEGER DEFAULT 0;" + NL
            + "\t\tDECLARE QUERYERROR INTEGER DEFAULT 0;" + NL
            + "\t\tDECLARE s_RM_UNIQUEKEYCOUNT BIGINT;" + NL + "\t\t" + NL
            + "\t-- DECLARE DYNAMIC QUERY STATEMENT USED FOR LOGGING" + NL
            + "\t\tDECLARE LOGSTMT varchar(255);" + NL + "\t\t" + NL + "\t" + NL
            + "\t-- DECLARE CURSOR FOR FINAL SELECTION QUERY" + NL + "" + NL
            + "\t\tDECLARE TEMPSELECT CURSOR WITH HOLD FOR" + NL + "\t\t\tSELECT " + NL
            + "\t\t\t\t\t";

    protected final String TEXT_16 = " ";

    protected final String TEXT_17 = NL + "\t\t\t\t\t";

    protected final String TEXT_18 = "," + NL + "\t\t\t\t\t";

    protected final String TEXT_19 = "RM_OPERATION,  " + NL + "\t\t\t\t\t";

    protected final String TEXT_20 = "MIN_INTENTSEQ, " + NL + "\t\t\t\t\t";

    protected final String TEXT_21 = "MAX_INTENTSEQ, " + NL + "\t\t\t\t\t";

    protected final String TEXT_22 = "ERROR_COUNT" + NL + "" + NL + "\t\t\tFROM ";

    protected final String TEXT_23 = " ";

    protected final String TEXT_24 = ", ";

    protected final String TEXT_25 = " ";

    protected final String TEXT_26 = NL + "\t\t\tWHERE" + NL + "\t\t\t\t\t";

    protected final String TEXT_27 = " " + NL + "\t\t\t\tAND" + NL + "\t\t\t\t\t";

    /**
     * The cursor joins each temp row to the single CCD row whose COMMITSEQ||INTENTSEQ equals the
     * row's MAX_INTENTSEQ, so only the newest change per key is applied. Ordering by MAX_INTENTSEQ
     * applies rows in change order, and the sequence tracking in the fetch loop relies on that
     * order.
     */
    protected final String TEXT_28 = "MAX_INTENTSEQ=";

    protected final String TEXT_29 = "IBMSNAP_COMMITSEQ || ";

    protected final String TEXT_30 = "IBMSNAP_INTENTSEQ" + NL + "\t\t\tORDER BY ";

    /**
     * Ends the cursor, then sets up logging and the outer handlers. The exit handler rolls back
     * before it writes the log row and then commits. That way the log entry and the LASTSEQUENCE
     * reset survive while the failed work does not. LASTSEQUENCE is set back to
     * SPLASTCOMMITTEDSEQUENCE only when that value is higher. SIGNAL reuses the original SQLSTATE,
     * and the message just points at the log by SPID. The NOT FOUND handler decides what to do
     * from SPOPERATION alone. So every statement whose empty result matters must set SPOPERATION
     * first.
     */
    protected final String TEXT_31 = "MAX_INTENTSEQ;" + NL + "" + NL + "\t" + NL
            + "\t--**********************************************************************--" + NL
            + "\t--******************* END DECLARATION SECTION **************************--" + NL
            + "\t--**********************************************************************--" + NL
            + "\t" + NL + "\t-- SET DYNAMIC LOGGING STATEMENT AND PREPARE THE LOGGING QUERY" + NL
            + "\tSET LOGSTMT=" + NL + "\t\t'INSERT INTO WBIRMADM.RMLOG ' || " + NL
            + "\t\t\t'(ENTRYSTMP, ID, NAME, OPERATION, RESULT, ROWS_INSERTED, ROWS_UPDATED, ROWS_DELETED, ROWS_INERROR, ISTRACEENTRY)' ||" + NL
            + "\t\t\t'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)';" + NL + "\t" + NL
            + "\tPREPARE LOGSTMTQRY FROM LOGSTMT;" + NL + "\t/*" + NL
            + "\t\tEXAMPLE OF HOW TO USE LOGSTMTQRY" + NL + "\t\t" + NL
            + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\tSET SPTRACE=1;\t-- Change Trace to appropriate level" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t*/" + NL + "\t" + NL
            + "\t--*****************************************************************************************--" + NL
            + "\t--******************* CREATE FIRST SCOPE TO DECLARE EXIT HANDLER **************************--" + NL
            + "\t--*****************************************************************************************--" + NL
            + "\tBEGIN" + NL + "\t" + NL
            + "\t\t-- DECLARE DEFAULT CONTINUE HANDLER" + NL
            + "\t\t-- REQUIRED TO HANDLE ERRORS IN ERROR HANDLING CODE" + NL
            + "\t\tDECLARE EXIT HANDLER FOR SQLEXCEPTION" + NL + "\t\t\tBEGIN " + NL
            + "\t\t\t\t-- First get any diagnostic information that we can." + NL
            + "\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL
            + "\t\t\t\t" + NL
            + "\t\t\t\t-- Next get the SQLSTATE and SQLCODE.  GET DIAGNOSTICS is supposed to preserve these codes." + NL
            + "\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL
            + "\t" + NL + "\t\t\t\t-- Now setup information for our own logging." + NL
            + "\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL
            + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=0;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL
            + "\t\t\t\tROLLBACK;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL
            + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL
            + "\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL
            + "\t\t\t\t\t\tWHERE TARGETTABLE='";

    protected final String TEXT_32 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;" + NL
            + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION" + NL
            + "\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL
            + "\t\t\t\t-- REUSE SPRESULT" + NL
            + "\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL
            + "\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL + "\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL
            + "\t\t\t\t" + NL + "\t\t\tEND; -- EXIT HANDLER FOR SQLEXCEPTION" + NL
            + "\t\t\t" + NL + "\t\tDECLARE CONTINUE HANDLER FOR NOT FOUND" + NL
            + "\t\t\tBEGIN" + NL + "\t\t\t\t-- SET FINISHED IF USED AS A CONTINUE HANDLER" + NL
            + "\t\t\t\tIF SPOPERATION='FETCH_TARGET_LOOP' OR SPOPERATION='TARGETFETCH' THEN" + NL
            + "\t\t\t\t\tSET FINISHED=1;" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- LOG RESULTS IF TRACE IS ON" + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT='FINISHED=1';" + NL
            + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- CHECK FOR SPOPERATION" + NL
            + "\t\t\t\t-- \t\tSOME OPERATIONS WILL BE A FAILURE IF NO ROWS ARE FOUND" + NL
            + "\t\t\t\t-- IF GETCONTROL returns no rows found then error." + NL
            + "\t\t\t\t-- IF UPDATELASTUPDATED returns no rows found the error." + NL
            + "\t\t\t\tIF SPOPERATION='GETCONTROL' OR SPOPERATION = 'UPDATELASTUPDATED' THEN" + NL
            + "\t\t\t\t" + NL
            + "\t\t\t\t\tSET SPRESULT='Error:  Unable to find control information in WBIRMADM.RMCONTROL for this procedure.';" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\t\tSET SPTRACE=0;" + NL + "\t\t\t\t\t" + NL
            + "\t\t\t\t\t-- LOG RESULT TO LOG TABLE" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tCOMMIT;" + NL
            + "\t\t\t\t\t\t\t\t\t" + NL
            + "\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL
            + "\t\t\t\t\t-- REUSE SPRESULT" + NL
            + "\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || rtrim(CHAR(SPID)) || '.';" + NL
            + "\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL
            + "\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL + "\t\t\t\t\t" + NL
            + "\t\t\t\tEND IF;  -- END GETCONTROL NOT FOUND ERROR." + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- Ignore other cases and return to caller." + NL + "\t\t\t\t" + NL
            + "\t\t\tEND; --NOT FOUND CONTINUE HANDLER" + NL + "\t\t" + NL + ""
            + NL + "\t\t" + NL + "\t\t" + NL + "\t\t" + NL
            + "\t\tSET SPOPERATION='GETSEQUENCE';" + NL + "\t\t" + NL
            + "\t\tSELECT NEXTVAL FOR WBIRMADM.RMSPTRIGID INTO SPID FROM SYSIBM.SYSDUMMY1;" + NL
            + "\t" + NL + "\t\tSET SPOPERATION='GETCONTROL';" + NL
            + "\t\tSELECT \tCOMMITINTERVAL, \tLOGLEVEL, \tLASTSEQUENCE,\tLASTUPDATED,\tETLSCHEDMETHOD,\t\tETL_0_MINUTES,\tNEXTSTARTTIME" + NL
            + "\t\tINTO \tSPCOMMITINTERVAL, \tSPLOGLEVEL, SPSEQUENCE,\t\tSPLASTETLRUN,\tSPSCHEDMETHOD,\t\tSPETL_0_MINUTES, SPNEXTSTARTTIME" + NL
            + "\t\tFROM WBIRMADM.RMCONTROL WHERE TARGETTABLE='";

    /**
     * Schedule check. Method 0 runs only once SPETL_0_MINUTES have passed since LASTUPDATED.
     * Method 1 compares against NEXTSTARTTIME, and starts now when that is null. For method 1 the
     * new start moves past the current time by whole intervals, using integer division. Example:
     * interval 5, NEXTSTARTTIME 10:00, now 10:12. The elapsed 12 minutes divided by 5 is 2,
     * (1+2)*5 = 15, so the next start is 10:15. An interval of 0 skips the division and leaves
     * NEXTSTARTTIME as read. NEXTSTARTTIME is written and committed before any backup or ETL work
     * begins.
     */
    protected final String TEXT_33 = "';" + NL + "\t" + NL
            + "\t\t-- If SPSCHEMETHOD = 0 then it means we check, otherwise it is assumed to be -1 which is continuous or externally controlled." + NL
            + "\t\tSET SPOPERATION='CHECKSCHEDULE';" + NL + "\t\t" + NL
            + "\t\tCASE " + NL + "\t\t  WHEN SPSCHEDMETHOD=0 THEN" + NL
            + "\t\t\tIF SPLASTETLRUN + SPETL_0_MINUTES MINUTES > CURRENT TIMESTAMP THEN" + NL
            + "\t\t\t\t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL
            + "\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL
            + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tRETURN 0;" + NL + "\t\t\tEND IF;" + NL
            + "\t\t\tSET SPNEXTSTARTTIME=SPLASTETLRUN+SPETL_0_MINUTES MINUTES;" + NL
            + "\t\t  WHEN SPSCHEDMETHOD=1 THEN" + NL
            + "\t\t    IF SPNEXTSTARTTIME >= CURRENT TIMESTAMP THEN" + NL
            + "\t\t    \t-- This means that the current timestamp is still prior to the next scheduled etl invocation." + NL
            + "\t\t\t\t-- Log the event in case we think the SP is not running correctly." + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:According to the schedule, this stored procedure should not run yet.';" + NL
            + "\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tRETURN 0;" + NL + "\t\t\tEND IF;" + NL
            + "\t\t\t" + NL + "\t\t\tIF SPNEXTSTARTTIME IS NULL THEN" + NL
            + "\t\t\t" + NL + "\t\t\t\tSET SPNEXTSTARTTIME=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:Schedule is null.';" + NL + "\t" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\t\t\t\tCOMMIT;\t\t\t" + NL + "\t\t\t\tEND IF;" + NL
            + "\t\t\t" + NL + "\t\t\tELSE" + NL
            + "\t\t\t\t-- In this algorithm it is possible that the CURRENT TIMESTAMP is more than one interval difference.  This algorithm accounts for that." + NL
            + "\t\t\t\t-- It will determine how many INTERVALS fit such that the next scheduled invocation will not be scheduled prior to the finish of this procedure." + NL
            + "\t\t\t\t-- This algorithm will always add 1 interval." + NL
            + "\t\t\t\tIF SPETL_0_MINUTES > 0 THEN" + NL
            + "\t\t\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME+ INTEGER((1 + (TIMESTAMPDIFF(4, CHAR(CURRENT TIMESTAMP - SPNEXTSTARTTIME))/SPETL_0_MINUTES))*SPETL_0_MINUTES) MINUTES;" + NL
            + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\t\tSET SPRESULT='TRC:Setting the next start time.';" + NL + "\t\t" + NL
            + "\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t" + NL + "\t\t\t\t\t\tCOMMIT;\t\t\t" + NL
            + "\t\t\t\t\tEND IF;" + NL + "\t\t\t\tEND IF;" + NL + "\t\t\tEND IF;" + NL
            + "\t\t  ELSE" + NL + "\t\t\tSET SPNEXTSTARTTIME=SPNEXTSTARTTIME;" + NL + "\t\tEND CASE;" + NL
            + "\t\t" + NL + "\t\t-- SET INITIAL CONDITIONS IMMEDIATELY" + NL
            + "\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL
            + "\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL
            + "\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL + "\t\t\t" + NL
            + "\t\t--********** LOGGING **************--" + NL + "\t\tSET SPOPERATION='SP_START';" + NL
            + "\t\tSET SPRESULT='';" + NL + "\t" + NL
            + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\tCOMMIT;" + NL
            + "\t\t--********* END LOGGING **************--" + NL + "\t\t" + NL
            + "\t\t-- ******* Update control table with next schedule ********************************--" + NL
            + "\t\t-- UPDATE THE NEXTSTARTTIME COLUMN IN THE WBIRMADM.RMCONTROL table" + NL
            + "" + NL + "\t\tSET SPOPERATION='UPDATENEXTSTARTTIME';" + NL
            + "\t\tUPDATE WBIRMADM.RMCONTROL set (NEXTSTARTTIME)=(SPNEXTSTARTTIME)" + NL
            + "\t\tWHERE TARGETTABLE='";

    /**
     * Locks the CCD backup table in exclusive mode. Only the next COMMIT releases the lock, so
     * nothing between here and the max table check may commit.
     */
    protected final String TEXT_34 = "';" + NL + "\t\t" + NL
            + "\t\tCOMMIT;" + NL + "\t" + NL
            + "\t\t--********* FULLREFRESH AND RESTORATION HANDLING **************--" + NL
            + "\t\t-- DEFECT" + NL + "\t\t" + NL
            + "\t\t-- LOCK THE TABLE SINCE ONLY ONE SP SHOULD DO THIS AT A TIME" + NL
            + "\t\t-- WE DO NOT ISSUE A COMMIT UNTIL WE EXIT BECAUSE ANOTHER PROCEDURE" + NL
            + "\t\t-- IS PERFORMING THE BACKUP" + NL + "\t\t-- OR WE POPULATE THE BKUPMAX TABLE." + NL
            + "\t\tSET SPOPERATION='BACKUP_LOCK';" + NL + "\t\tLOCK TABLE ";

    protected final String TEXT_35 = " IN EXCLUSIVE MODE;" + NL + "\t\t" + NL
            + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:  Locked ";

    /**
     * This trace entry is written without a COMMIT because a COMMIT would release the table lock
     * taken just before.
     */
    protected final String TEXT_36 = ".';" + NL + "\t" + NL
            + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL
            + "\t\t" + NL + "\t\tSET SPOPERATION='MAXBACKUP_GET_CCD_COUNT';" + NL
            + "\t\tSELECT COUNT(*) INTO SP_BACKUPMAX_COUNT FROM ";

    protected final String TEXT_37 = ";" + NL + "\t\t" + NL
            + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:";

    /**
     * A non-empty backup max table means another run has started a restore. This run commits only
     * to drop its lock and keep its log row, and tries again at its next start.
     */
    protected final String TEXT_38 = " Contains ' || CHAR(SP_BACKUPMAX_COUNT) || ' rows.';" + NL + "\t" + NL
            + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL
            + "\t\t" + NL + "\t\t--stop running if there is data in this table." + NL
            + "\t\t--will resume again later" + NL + "\t\tIF SP_BACKUPMAX_COUNT > 0 THEN" + NL
            + "\t\t" + NL
            + "\t\t\tSET SPRESULT='Another procedure is restoring, exiting until NEXTSTARTTIME.';" + NL
            + "\t\t\tSET SPTRACE=0;" + NL + "\t\t" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\t\t" + NL
            + "\t\t\t--Free the lock and write the log entry." + NL + "\t\t\tCOMMIT;" + NL
            + "\t\t\t" + NL + "\t\t\t--return and run at the next start time" + NL
            + "\t\t\tRETURN 0;" + NL + "\t\tEND IF;" + NL + "" + NL
            + "\t\t-- CHECK To see if the backup table is populated." + NL
            + "\t\tSET SPOPERATION='BACKUP_GET_CCD_COUNT';" + NL
            + "\t\tSELECT COUNT(*) INTO SP_BACKUP_COUNT FROM ";

    protected final String TEXT_39 = ";" + NL + "\t\t" + NL
            + "\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\tSET SPRESULT='TRC:";

    /**
     * MAX over FULL_REFRESH, with 'N' mapped to null, gives null when the apply trail has only 'N'
     * rows or no rows since SPLASTETLRUN. The test for 'Y' is then false in both cases, and the
     * trace prints 'No Entries'.
     */
    protected final String TEXT_40 = " Contains ' || CHAR(SP_BACKUP_COUNT) || ' rows.';" + NL + "\t" + NL
            + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL
            + "\t\t" + NL + "\t\t" + NL
            + "\t\tSET SPOPERATION='BACKUP_GET_APPLY_FULLREFRESH';" + NL + "\t\t" + NL
            + "\t\t-- Check to see if there has been a full-refresh since this stored procedure was last run." + NL
            + "\t\tSELECT MAX(CASE WHEN FULL_REFRESH='N' THEN NULL ELSE FULL_REFRESH END) INTO SP_FULL_REFRESH " + NL
            + "\t\tFROM ASN.IBMSNAP_APPLYTRAIL" + NL + "\t\tWHERE" + NL
            + "\t\t\t\tAPPLY_QUAL='";

    protected final String TEXT_41 = "'" + NL + "\t\t\tAND SET_NAME='";

    protected final String TEXT_42 = "'" + NL
            + "\t\t\tAND LASTRUN > SPLASTETLRUN;" + NL + "\t\t\t" + NL + "" + NL
            + "\t\t\t" + NL + "\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\tSET SPRESULT='TRC:Full Refresh For Appy ";

    protected final String TEXT_43 = " Subscription Set ";

    /**
     * A restore runs after a full refresh or when backup rows are left over. First the latest
     * sequence of each key among the backup's insert and update rows goes to the max table. The
     * COMMIT after that step releases the lock. From then on, other runs find a non-empty max
     * table and step aside.
     */
    protected final String TEXT_44 = " since last etl run(' || CHAR(SPLASTETLRUN) || '): ' || COALESCE(SP_FULL_REFRESH, 'No Entries');" + NL
            + "\t" + NL + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL + "\t\tEND IF;" + NL
            + "\t\t" + NL + "\t\t" + NL
            + "\t\tIF SP_FULL_REFRESH = 'Y' OR SP_BACKUP_COUNT > 0 THEN" + NL + "\t\t" + NL
            + "\t\t\tSET SPOPERATION='BACKUP_RECOVERY';" + NL + "\t\t" + NL
            + "\t\t\tIF SP_BACKUP_COUNT > 0 THEN" + NL + "\t\t\t" + NL
            + "\t\t\t\t-- Copy rows from the ccd backup table into the max backup table" + NL
            + "\t\t\t\t-- This is done for performance reasons." + NL
            + "\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_MAXTABLE';" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tINSERT INTO ";

    protected final String TEXT_45 = " (";

    protected final String TEXT_46 = ", MAXSEQUENCE) " + NL + "\t\t\t\t(" + NL + "\t\t\t\t\tSELECT ";

    protected final String TEXT_47 = ", MAX(IBMSNAP_COMMITSEQ || IBMSNAP_INTENTSEQ) as MAXSEQUENCE" + NL + "\t\t\t\t\tFROM ";

    protected final String TEXT_48 = NL + "\t\t\t\t\tWHERE" + NL
            + "\t\t\t\t\t\tIBMSNAP_OPERATION IN ('I', 'U')" + NL + "\t\t\t\t\tGROUP BY" + NL
            + "\t\t\t\t\t\t";

    protected final String TEXT_49 = "\t" + NL + "\t\t\t\t);" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:Copied ' || CHAR(SPTEMPCOUNT) || ' rows from ";

    protected final String TEXT_50 = " to ";

    protected final String TEXT_51 = ".';" + NL + "\t\t\t" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL
            + "\t\t\t\tEND IF;" + NL + "\t\t\t" + NL
            + "\t\t\t\t--this commit will free up the table lock" + NL
            + "\t\t\t\t--this since the other procedures will check the max table count." + NL
            + "\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- Copy rows from the ccd backup table into" + NL
            + "\t\t\t\t-- the ccd table which are not already accounted for." + NL
            + "\t\t\t\t-- Copy only those rows not already copied again from the source." + NL
            + "\t\t\t\t-- this query joins the bkup and bkupmax tables to ensure only the latest" + NL
            + "\t\t\t\t-- row that wasn't processed is restored (we do this because it is difficult" + NL
            + "\t\t\t\t-- to set the IBMSNAP_COMMITSEQ and IBMSNAP_INTENTSEQ within SQL correctly and" + NL
            + "\t\t\t\t-- we are simply putting those records that didn't come over" + NL
            + "\t\t\t\t-- from the APPLY full refresh back in as the latest snapshot." + NL
            + "\t\t\t\tSET SPOPERATION='BACKUP_RESTORE_CCD_ENTRIES';" + NL + "\t\t\t\tINSERT INTO ";

    protected final String TEXT_52 = " (";

    protected final String TEXT_53 = ", ";

    protected final String TEXT_54 = ")" + NL + "\t\t\t\t(" + NL + "\t\t\t\t\tSELECT ";

    protected final String TEXT_55 = ", ";

    protected final String TEXT_56 = NL + "\t\t\t\t\tFROM ";

    protected final String TEXT_57 = " ";

    protected final String TEXT_58 = ", ";

    protected final String TEXT_59 = " ";

    protected final String TEXT_60 = NL + "\t\t\t\t\t\tLEFT OUTER JOIN ";

    protected final String TEXT_61 = " ";

    protected final String TEXT_62 = " ON (";

    /**
     * Restores only backup rows whose key has no CCD row after the refresh, where the left join
     * finds no app row. For each such key, only the backup row whose sequence equals the key's
     * MAXSEQUENCE is taken.
     */
    protected final String TEXT_63 = ")" + NL + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";

    protected final String TEXT_64 = NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t";

    protected final String TEXT_65 = NL + "\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t";

    protected final String TEXT_66 = "MAXSEQUENCE = ";

    protected final String TEXT_67 = "IBMSNAP_COMMITSEQ||";

    /**
     * GET DIAGNOSTICS must come right after the INSERT, since ROW_COUNT refers to the statement
     * just before it. The backup and backup max tables are then emptied in that order.
     */
    protected final String TEXT_68 = "IBMSNAP_INTENTSEQ" + NL + "\t\t\t\t);" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:Restored ' || CHAR(SPTEMPCOUNT) || ' rows from ";

    protected final String TEXT_69 = " to ";

    protected final String TEXT_70 = ".';" + NL + "\t\t\t" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL
            + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL + "\t\t\t\tCOMMIT;" + NL
            + "\t\t\t\t" + NL + "\t\t\t\t-- Now remove those rows from the backup table" + NL
            + "\t\t\t\t-- as they should all be inserted into the CCD table now." + NL
            + "\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_BACKUP_ENTRIES';" + NL + "\t\t\t\tDELETE FROM ";

    protected final String TEXT_71 = ";" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";

    protected final String TEXT_72 = ".';" + NL + "\t\t\t" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL
            + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- Now remove those rows from the backup max table" + NL
            + "\t\t\t\t-- this is the last step with shared tables." + NL + "\t\t\t\t-- " + NL
            + "\t\t\t\tSET SPOPERATION='BACKUP_REMOVE_MAXBACKUP_ENTRIES';" + NL
            + "\t\t\t\tDELETE FROM ";

    protected final String TEXT_73 = ";" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\tSET SPRESULT='TRC:Removed ' || CHAR(SPTEMPCOUNT) || ' rows from ";

    protected final String TEXT_74 = ".';" + NL + "\t\t\t" + NL
            + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPRESULT='';" + NL
            + "\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\tEND IF;" + NL
            + "\t\t\t-- END IF SP_BACKUP_COUNT > 0" + NL + "\t\t" + NL
            + "\t\t\t-- This step is done regardless of having rows in the " + NL
            + "\t\t\t-- backup table" + NL + "\t\t\tSET SPOPERATION='BACKUP_UPDATE_CONTROL';" + NL
            + "\t\t\tUPDATE WBIRMADM.RMCONTROL" + NL
            + "\t\t\tSET (LASTSEQUENCE) = (x'0000000000000000000000000000000000000000')" + NL
            + "\t\t\tWHERE TARGETTABLE='";

    /**
     * LASTSEQUENCE in the control row and SPSEQUENCE in this run are reset together. The candidate
     * query further down filters on SPSEQUENCE, so resetting only the control row would leave this
     * run reading with the old sequence. The same branch then empties the error table, whose rows
     * would not match the refreshed CCD rows.
     */
    protected final String TEXT_75 = "';" + NL + "\t\t\t" + NL
            + "\t\t\t-- Now we need to set the internal SPSEQUENCE to this new value as well." + NL
            + "\t\t\tSET SPSEQUENCE=x'0000000000000000000000000000000000000000';" + NL
            + "\t\t\tSET SPPREVSEQUENCE=SPSEQUENCE;" + NL + "\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPSEQUENCE;" + NL
            + "\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPSEQUENCE;" + NL + "\t\t\t" + NL
            + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\tSET SPRESULT='TRC:Updated WBIRMADM.RMCONTROL Information For Target Table ";

    protected final String TEXT_76 = "';" + NL + "\t\t" + NL
            + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t" + NL + "\t\t\t\tSET SPRESULT='';" + NL + "\t\t\tEND IF;" + NL
            + "\t\t\t" + NL
            + "\t\t\t--if we had to backup this will be the first commit after deleting rows from the" + NL
            + "\t\t\t-- the two backup tables." + NL + "\t\t\tCOMMIT;" + NL + "\t\t" + NL
            + "\t\t\t-- This step removes any records from the error table." + NL
            + "\t\t\t-- All errors should be re-created unless they were fixed." + NL
            + "\t\t\t-- Any entries currently in the error table will not be correlated correctly" + NL
            + "\t\t\t-- after a full refresh or CM operation." + NL
            + "\t\t\tSET SPOPERATION='BACKUP_REMOVE_ERROR_ENTRIES';" + NL + "\t\t\tDELETE FROM ";

    protected final String TEXT_77 = ";" + NL + "\t\t\t" + NL
            + "\t\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\tSET SPRESULT='TRC:Deleted ' || CHAR(SPTEMPCOUNT) || ' rows from the error table ";

    protected final String TEXT_78 = ".';" + NL + "\t\t" + NL
            + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t\t\t\t\t" + NL + "\t\t\t\tSET SPRESULT='';" + NL + "\t\t\tEND IF;" + NL
            + "\t\t" + NL + "\t\tEND IF; " + NL
            + "\t\t-- END OF IF FULL_REFRESH OR SP_BACKUP_COUNT > 0 " + NL + "\t\t" + NL
            + "\t\t-- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE" + NL + "\t\tCOMMIT;" + NL
            + "\t\t" + NL + "\t\t-- END DEFECT" + NL + "\t" + NL
            + "\t\t-- UPDATE THE LASTUPDATED COLUMN IN THE WBIRMADM.RMCONTROL table" + NL
            + "\t\tSET SPOPERATION='UPDATELASTUPDATED';" + NL
            + "\t\tUPDATE WBIRMADM.RMCONTROL set (LASTUPDATED)=(CURRENT TIMESTAMP)" + NL
            + "\t\tWHERE TARGETTABLE='";

    /**
     * The NOT FOUND handler treats a missing control row here as an error. LASTUPDATED is written
     * after any restore, so the next run's full-refresh check only sees apply trail rows later
     * than this point.
     */
    protected final String TEXT_79 = "';" + NL + "\t\t" + NL
            + "\t\tCOMMIT;" + NL + "\t" + NL
            + "\t\t--********* PREPARING TEMPORARY TABLE TO ACCEPT PROCESSING CANDIDATES **************--" + NL
            + "\t" + NL + "\t\t--********** LOGGING **************--" + NL
            + "\t\tSET SPOPERATION='DEL_TEMP';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL
            + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\tCOMMIT;" + NL
            + "\t\t--********* END LOGGING **************--" + NL + "\t" + NL
            + "\t\t-- CLEAN HOUSE FIRST" + NL + "\t\tDELETE FROM ";

    /**
     * The temp table is emptied and committed before the candidate insert, so it holds only this
     * run's candidates.
     */
    protected final String TEXT_80 = ";" + NL + "\t\tCOMMIT;" + NL
            + "\t" + NL + "\t\t--********** LOGGING **************--" + NL
            + "\t\tSET SPOPERATION='INS_TEMP';" + NL + "\t\tSET SPRESULT='';" + NL + "\t" + NL
            + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\tCOMMIT;" + NL
            + "\t\t--********* END LOGGING **************--" + NL + "\t" + NL
            + "\t\t-- INSERT NEW CANDIDATE RECORDS FOR INSERT/UPDATE INTO TARGET TABLE" + NL
            + "\t\t-- NOTE ERROR AND TEMP TABLE ONLY CONTAIN THE PRIMARY KEY FIELDS" + NL
            + "\t\t-- THIS QUERY RETRIEVES ROWS THAT ARE READY FROM THE STAGING TABLE" + NL
            + "\t\t-- AND THOSE ROWS WHICH FAILED TO INSERT A PREVIOUS TIME.  " + NL + "" + NL
            + "\t\t--set initial conditions" + NL + "\t\tSET SPTEMPCOUNT=0;\t\t" + NL
            + "\t\t" + NL + "\t\tINSERT INTO ";

    protected final String TEXT_81 = " (" + NL + "\t\t\t\t\t\t";

    protected final String TEXT_82 = ", " + NL + "\t\t\t\t\t\tRM_OPERATION, "
            + NL + "\t\t\t\t\t\tMIN_INTENTSEQ, " + NL + "\t\t\t\t\t\tMAX_INTENTSEQ, "
            + NL + "\t\t\t\t\t\tERROR_COUNT)" + NL + "\t\t\t(" + NL
            + "\t\t\t\t\tSELECT " + NL + "\t\t\t\t\t\t\t\t";

    /**
     * The inner query sets RM_OPERATION to 'I' or null. COALESCE(MAX(RM_OPERATION),'U') therefore
     * yields 'I' if any change in the group was an insert, and 'U' otherwise. MIN and MAX run over
     * the concatenated COMMITSEQ||INTENTSEQ. Example: key K has an insert at s1 and an update at
     * s2, both above SPSEQUENCE. That gives one temp row ('I', s1, s2, 0), and the cursor then
     * inserts the values of the s2 row.
     */
    protected final String TEXT_83 = ", " + NL
            + "\t\t\t\t\t\t\t\tCOALESCE(MAX(RM_OPERATION), 'U') as RM_OPERATION," + NL
            + "\t\t\t\t\t\t\t\tMIN(IBMSNAP_INTENTSEQ) as MIN_INTENTSEQ, " + NL
            + "\t\t\t\t\t\t\t\tMAX(IBMSNAP_INTENTSEQ) as MAX_INTENTSEQ, " + NL
            + "\t\t\t\t\t\t\t\tERROR_COUNT" + NL + "\t\t\t\t\tFROM" + NL
            + "\t\t\t\t\t\t( " + NL + "\t\t\t\t\t\t\tSELECT " + NL + "\t\t\t\t\t\t\t\t";

    protected final String TEXT_84 = "," + NL + "\t\t\t\t\t\t\t\tCASE WHEN ";

    protected final String TEXT_85 = "IBMSNAP_OPERATION='I' THEN 'I' ELSE null " + NL
            + "\t\t\t\t\t\t\t\tEND as RM_OPERATION," + NL + "\t\t\t\t\t\t\t\tCASE WHEN ";

    protected final String TEXT_86 = "IBMSNAP_OPERATION='I' THEN null ELSE ";

    protected final String TEXT_87 = "IBMSNAP_OPERATION" + NL
            + "\t\t\t\t\t\t\t\tEND as IBMSNAP_OPERATION," + NL + "\t\t\t\t\t\t\t\t";

    protected final String TEXT_88 = "IBMSNAP_LOGMARKER as IBMSNAP_LOGMARKER," + NL + "\t\t\t\t\t\t\t\t";

    protected final String TEXT_89 = "IBMSNAP_COMMITSEQ || ";

    protected final String TEXT_90 = "IBMSNAP_INTENTSEQ AS IBMSNAP_INTENTSEQ," + NL + "\t\t\t\t\t\t\t\tCOALESCE(";

    protected final String TEXT_91 = "ERROR_COUNT,0) as ERROR_COUNT" + NL
            + "\t\t\t\t\t\t\tFROM" + NL + "\t\t\t\t\t\t\t\t ";

    protected final String TEXT_92 = " ";

    protected final String TEXT_93 = " LEFT OUTER JOIN ";

    protected final String TEXT_94 = " ";

    /**
     * The error join matches on the key and takes only CCD rows at or after the error row's
     * MIN_INTENTSEQ. Changes older than the recorded failure are not paired with it again.
     */
    protected final String TEXT_95 = " ON" + NL + "\t\t\t\t\t\t\t\t\t(\t" + NL + "\t\t\t\t\t\t\t\t\t\t";

    protected final String TEXT_96 = " AND" + NL + "\t\t\t\t\t\t\t\t\t\t";

    protected final String TEXT_97 = "IBMSNAP_COMMITSEQ || ";

    protected final String TEXT_98 = "IBMSNAP_INTENTSEQ >= ";

    protected final String TEXT_99 = "MIN_INTENTSEQ" + NL + "\t\t\t\t\t\t\t\t\t)"
            + NL + "\t\t\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t\t\t";

    /**
     * Only insert and update rows qualify, so deletes are never applied here. A row qualifies if
     * it is newer than SPSEQUENCE or if its key has an error row. Failed keys are retried on every
     * run even without new changes.
     */
    protected final String TEXT_100 = "IBMSNAP_OPERATION IN ('I', 'U') " + NL
            + "\t\t\t\t\t\t\t\tAND" + NL + "\t\t\t\t\t\t\t\t\t(\t\t";

    protected final String TEXT_101 = "IBMSNAP_COMMITSEQ || ";

    protected final String TEXT_102 = "IBMSNAP_INTENTSEQ > SPSEQUENCE" + NL
            + "\t\t\t\t\t\t\t\t\t\tOR\t";

    protected final String TEXT_103 = "ERROR_COUNT > 0" + NL
            + "\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t) AS J" + NL
            + "\t\t\t\t\tGROUP BY" + NL + "\t\t\t\t\t\t\t\t";

    /**
     * Groups by the keys and ERROR_COUNT. GET DIAGNOSTICS right after the INSERT gives the number
     * of temp rows, which decides whether the fetch loop runs.
     */
    protected final String TEXT_104 = "," + NL
            + "\t\t\t\t\t\t\t\tERROR_COUNT\t\t\t" + NL + "\t\t\t);" + NL + "\t\t"
            + NL + "\t\t-- Retrieve the row count\t" + NL
            + "\t\tGET DIAGNOSTICS SPTEMPCOUNT = ROW_COUNT;" + NL + "\t" + NL
            + "\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL + "\t\tIF SPLOGLEVEL > 0 THEN"
            + NL + "\t\t\t\tSET SPOPERATION='INS_TEMP_END';" + NL
            + "\t\t\t\tSET SPRESULT=\t'TABLE=";

    /**
     * The handlers read the SPOPERATION values set from here on. 'FETCH_TARGET_LOOP' marks the
     * first FETCH, so NOT FOUND sets FINISHED. 'ERRInsert%' and 'ERR%' mark writes to the error
     * table. Renaming any of these strings changes which branch a handler takes. A zero
     * SPTEMPCOUNT ends the run before the cursor opens. The continue handler covers only duplicate
     * key, foreign key, null and check violations. A duplicate key while inserting an error row is
     * counted and skipped. Any other such error while writing the error table is rolled back,
     * logged and signalled. A duplicate key on a target insert marks the row 'F'. Every other
     * SQLEXCEPTION reaches the exit handler of the outer block.
     */
    protected final String TEXT_105 = "'||" + NL
            + "\t\t\t\t\t\t\t\t', INSERT COUNT= ' || CHAR(SPTEMPCOUNT);" + NL + "\t\t\t\t" + NL
            + "\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t" + NL + "\t\tEND IF;  -- end if loglevel" + NL + "\t\t"
            + NL + "\t\t-- COMMIT CHANGES TO TEMP TABLE AND ANY LOGGING THAT WAS DONE" + NL
            + "\t\tCOMMIT;" + NL + "\t\t" + NL
            + "\t\t-- If there are no temp entries, don't run another expensive query." + NL
            + "\t\tIF SPTEMPCOUNT = 0 THEN" + NL + "\t\t" + NL
            + "\t\t\t--********* LOGGING **************/" + NL + "\t\t\tSET SPOPERATION='SP_END';"
            + NL + "\t\t\t" + NL + "\t\t\tSET SPRESULT='';" + NL
            + "\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\tSET SPTRACE=0;" + NL
            + "\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t" + NL + "\t\t\t--********* END LOGGING **************/" + NL
            + "\t\t\t" + NL + "\t\t\tCOMMIT;" + NL + "\t\t\tRETURN 0;" + NL
            + "\t\t" + NL + "\t\tEND IF;" + NL + "\t\t" + NL + "\t\t"
            + NL + "\t\t--********** LOGGING **************--" + NL
            + "\t\tSET SPOPERATION='FETCH_TARGET_LOOP';" + NL + "\t\tSET SPRESULT='';" + NL
            + "\t" + NL + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\tSET SPTRACE=0;" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t\t--********* END LOGGING **************--" + NL + "\t" + NL
            + "\t\tCOMMIT;" + NL + "\t" + NL
            + "\t\t--********* START INSERT/UPDATE FROM TEMPTABLE **************--" + NL
            + "\t\tTARGET: BEGIN" + NL + "\t\t" + NL
            + "\t\t\t-- If we encounter any of the following errors, primary key, foreign key, null, or check violations, this"
            + NL + "\t\t\t-- procedure inserts those erroneous records in the error table." + NL
            + "\t\t\t-- For primary key errors we need to check if the Operation was an insert or an update and act appropriately."
            + NL
            + "\t\t\t-- All other errors will be processed by the SQLEXCEPTION handler in the outer begin/end statement."
            + NL
            + "\t\t\t-- Also other errors will halt ETL processing until they are resolved externally. "
            + NL + "\t" + NL
            + "\t\t\tDECLARE CONTINUE HANDLER FOR SQLERR_PKEYVIOLATION,SQLERR_FKEYVIOLATION,SQLERR_NULLVIOLATION,SQLERR_CHECKVIOLATION"
            + NL + "\t\t\t\tBEGIN" + NL
            + "\t\t\t\t\t-- First get any diagnostic information that we can." + NL
            + "\t\t\t\t\tGET DIAGNOSTICS EXCEPTION 1 SQLERR_MESSAGE_TEXT  = MESSAGE_TEXT;" + NL
            + "\t\t\t\t\t" + NL + "\t\t\t\t\t-- Next retrieve the SQLSTATE and SQLCODE" + NL
            + "\t\t\t\t\tSELECT SQLSTATE, SQLCODE  INTO SPSQLSTATE, SPSQLCODE FROM SYSIBM.SYSDUMMY1;" + NL
            + "" + NL + "\t\t\t\t\tSET QUERYERROR=1;" + NL + "" + NL
            + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL
            + "\t\t\t\t\t\tSET SPRESULT='TRC: ErrorHandler: ' || SPSQLSTATE || '/' || CHAR(SPSQLCODE) || 'M: ' || SQLERR_MESSAGE_TEXT;"
            + NL
            + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT,"
            + NL
            + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t\t\t\tEND IF;" + NL + "" + NL
            + "\t\t\t\t\t-- CHECK TO SEE IF THE ERROR WAS DUE TO AN INSERT AND WAS A PKEYVIOLATION" + NL
            + "\t\t\t\t\t-- Any other errors for ERR table will result in a failure and a rollback." + NL
            + "\t\t\t\t\t-- otherwise the error variables are set" + NL
            + "\t\t\t\t\tIF SPOPERATION LIKE 'ERRInsert%' AND SPSQLSTATE='23505' THEN\t\t" + NL
            + "\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPROWS_DUPLICATED=SPROWS_DUPLICATED+1;" + NL
            + "" + NL + "\t\t\t\t\tELSEIF SPOPERATION LIKE 'ERR%' THEN" + NL + ""
            + NL + "\t\t\t\t\t\t-- Now setup information for our own logging." + NL
            + "\t\t\t\t\t\tSET SPRESULT=VARCHAR('MSG:') || rtrim(SQLERR_MESSAGE_TEXT);\t" + NL
            + "\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\t\t\t\t\tSET SPTRACE=0;"
            + NL + "\t\t\t\t" + NL + "\t\t\t\t\t\t-- ROLLBACK CURRENT TRANSACTION" + NL
            + "\t\t\t\t\t\tROLLBACK;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t\t\t-- INSERT ERROR RECORD INTO ERROR TABLE" + NL
            + "\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT,"
            + NL
            + "\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t\t\t-- RESET SEQUENCING IN CONTROL TABLE" + NL
            + "\t\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(SPLASTCOMMITTEDSEQUENCE)" + NL
            + "\t\t\t\t\t\t\tWHERE TARGETTABLE='";

    /**
     * A duplicate key on a target insert sets s_RM_OPERATION to 'F', and execution continues after
     * the INSERT. The update branch then writes the same values onto the existing row, and
     * SPROWS_REWORKED counts it.
     */
    protected final String TEXT_106 = "' AND SPLASTCOMMITTEDSEQUENCE > LASTSEQUENCE;"
            + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t-- COMMIT ERROR RECORD TRANSACTION"
            + NL + "\t\t\t\t\t\tCOMMIT;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t\t\t-- SIGNAL ERROR TO CALLING PROCESS (70 bytes total for return message!)" + NL
            + "\t\t\t\t\t\t-- REUSE SPRESULT" + NL
            + "\t\t\t\t\t\tSET SPRESULT='See WBIRMADM.RMLOG entries for SPID=' || CHAR(SPID) || '.';" + NL
            + "\t\t\t\t\t\tSIGNAL SQLSTATE SPSQLSTATE " + NL
            + "\t\t\t\t\t\t\tSET MESSAGE_TEXT = SPRESULT;" + NL + "\t\t\t\t\t" + NL
            + "\t\t\t\t\tELSEIF S_RM_OPERATION='I' AND SPSQLSTATE='23505' THEN" + NL + "" + NL
            + "\t\t\t\t\t\tSET S_RM_OPERATION='F';  -- SETS NEW OPERATION TO 'F' FOR REPROCESSING AS AN UPDATE"
            + NL + "\t\t\t\t\t\tSET SPROWS_REWORKED=SPROWS_REWORKED+1;" + NL + "" + NL
            + "\t\t\t\t\tEND IF; " + NL + "\t" + NL + "\t\t\t\tEND;" + NL
            + "\t\t\t" + NL
            + "\t\t\t-- ******************* OPEN THE CURSOR AND RETRIEVE ROWS ********************--" + NL
            + "\t" + NL + "\t\t\tOPEN TEMPSELECT;" + NL + "\t" + NL
            + "\t\t\t-- ******************* INITIAL CONDITIONS ARE FINISHED=0 \t\t********************--"
            + NL
            + "\t\t\t-- ******************  LOOP ENDS WHEN THERE IS A SQL ERROR OR  ********************--"
            + NL
            + "\t\t\t-- ******************  THE FETCH RETURNS NO ROWS.  THE CONDITION *******************--"
            + NL
            + "\t\t\t-- ******************  HANDLER CHANGES FINISHED to 1             *******************--"
            + NL
            + "\t\t\t-- ******************  FIRST PERFORM INITIAL FETCH               *******************--"
            + NL + "\t\t\t" + NL + "\t\t\t-- Initial conditions for fetch loop." + NL
            + "\t\t\t-- Need to do this now since the fetch could change the FINISHED variable in the" + NL
            + "\t\t\t-- NOT FOUND processing." + NL + "\t\t\tset SPCOMMITCOUNT=0;" + NL
            + "\t\t\tset SPCURCOMMITCOUNT=0;" + NL + "\t\t\tset FINISHED=0;" + NL
            + "\t\t\t" + NL + "\t\t\tFETCH TEMPSELECT INTO " + NL + "\t\t \t\t\t\t";

    protected final String TEXT_107 = " ";

    protected final String TEXT_108 = NL + "\t\t\t\t\t\t";

    /**
     * Closes the FETCH INTO list with the four fixed columns, in the order the cursor selects
     * them, and then opens the loop. SPLASTCOMPLETEDSEQUENCE takes the previous row's sequence,
     * not the current one, because the current row can still fail. SPLASTCOMMITTEDSEQUENCE only
     * catches up after a COMMIT. The < test means SPPREVSEQUENCE and SPLASTCOMPLETEDSEQUENCE only
     * ever move forward. Unquoted SQL names are not case sensitive, so S_MAXINTENT and s_MAXINTENT
     * name the same variable.
     */
    protected final String TEXT_109 = "," + NL
            + "\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL
            + "\t\t\t\t\t\ts_ERROR_COUNT;" + NL + "\t\t\t\t\t\t" + NL + "" + NL
            + "\t\t\t\t\t\t\t" + NL + "\t\t\tWHILE FINISHED = 0 DO" + NL + "\t\t\t"
            + NL + "\t\t\t\tSET QUERYERROR=0;" + NL + "\t\t" + NL
            + "\t\t\t\tset SPCURCOMMITCOUNT=SPCURCOMMITCOUNT+1;" + NL
            + "\t\t\t\tset SPCOMMITCOUNT=SPCOMMITCOUNT+1;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t-- Take care of sequencing." + NL
            + "\t\t\t\t-- The last successful completed and committed sequence does not change." + NL
            + "\t\t\t\t-- The last completed sequence changes to the previous value." + NL
            + "\t\t\t\t-- The previous value is updated to the current value for the next loop." + NL
            + "\t\t\t\tIF SPPREVSEQUENCE < S_MAXINTENT THEN" + NL
            + "\t\t\t\t\tSET SPLASTCOMPLETEDSEQUENCE=SPPREVSEQUENCE;" + NL
            + "\t\t\t\t\tSET SPPREVSEQUENCE=S_MAXINTENT;" + NL + "\t\t\t\tEND IF;" + NL
            + "\t" + NL + "\t\t\t\tIF s_RM_OPERATION='I' THEN" + NL + "\t\t\t" + NL
            + "\t\t\t\t\tSET SPOPERATION='TARGETINSERT';" + NL + "" + NL
            + "\t\t\t\t\tSET QUERYERROR=0;" + NL + "\t" + NL + "\t\t\t\t\tINSERT INTO ";

    protected final String TEXT_110 = " (" + NL + "\t\t\t\t\t\t";

    protected final String TEXT_111 = " ";

    protected final String TEXT_112 = NL + "\t\t\t\t\t\t";

    protected final String TEXT_113 = NL + "\t\t\t\t\t\t)" + NL
            + "\t\t\t\t\tVALUES(" + NL + "\t\t\t\t\t\t\t";

    protected final String TEXT_114 = " ";

    protected final String TEXT_115 = NL + "\t\t\t\t\t\t\t";

    /**
     * QUERYERROR is still 0 only if the continue handler did not fire, so SPROWS_INSERTED counts
     * only inserts that worked. The update block comes after the insert block for a reason. When
     * the handler turns a duplicate-key insert into 'F', the same pass falls into the update
     * branch. That branch's own SET QUERYERROR=0 clears the flag the failed insert left behind.
     */
    protected final String TEXT_116 = NL + "\t\t\t\t\t\t);" + NL + "\t"
            + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tIF QUERYERROR=0 THEN" + NL
            + "\t\t\t\t\t\tSET SPROWS_INSERTED=SPROWS_INSERTED+1;" + NL + "\t\t\t\t\tEND IF;"
            + NL + "\t\t\t\t" + NL + "\t\t\t\tEND IF;" + NL + "\t\t" + NL
            + "\t\t" + NL + "\t\t\t\t-- THE UPDATE PROCESSING HANDLES TWO CASES." + NL
            + "\t\t\t\t-- 1.  NORMAL UPDATE OPERATIONS (S_RM_OPERATION='U')" + NL
            + "\t\t\t\t-- 2.  FAILED INSERT WITH PRIMARY KEY FAILURE (S_RM_OPERATION='F') F=FULLREFRESH"
            + NL + "\t\t\t\t--\t   In this case it will attempt an update." + NL
            + "\t\t\t\t--\t\tIf the update fails it could fail due to a couple of reasons:" + NL
            + "\t\t\t\t--\t\ta.  Failure because the row doesn't exist.  This should be handled by the NOT FOUND handler."
            + NL
            + "\t\t\t\t--\t\t\tThe not found handler should SIGNAL an error because the primary key fields are not populated."
            + NL
            + "\t\t\t\t--\t\tb.  The update could fail because of FOREIGN KEY, NULL CONSTRAINT or CHECK CONSTRAINT violation."
            + NL
            + "\t\t\t\t--\t\t\tThis will be handled by the local handler, and then processed again later."
            + NL + "\t\t\t\t--\t\t\tIt will be processed as an INSERT the next time as well.   " + NL
            + "\t\t\t\t--\t\tc.  The update could fail for other reasons." + NL
            + "\t\t\t\t--\t\t\tThis will be handled by the SQLEXCEPTION handler and thrown to the Calling process."
            + NL + "\t\t\t\t" + NL + "\t\t\t\tIF S_RM_OPERATION='U' OR S_RM_OPERATION='F' THEN"
            + NL + "\t\t\t\t\tSET SPOPERATION='TARGETUPDATE';" + NL + "\t\t\t\t\t" + NL
            + "\t\t\t\t\tSET QUERYERROR=0;" + NL + "\t\t\t\t\t" + NL
            + "\t\t\t\t\tUPDATE ";

    protected final String TEXT_117 = " ";

    protected final String TEXT_118 = " SET (" + NL + "\t\t\t\t\t\t";

    protected final String TEXT_119 = ") =" + NL + "\t" + NL
            + "\t\t\t\t\t\t(" + NL + "\t\t\t\t\t\t \t";

    protected final String TEXT_120 = NL + "\t\t\t\t\t\t)" + NL
            + "\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t";

    protected final String TEXT_121 = NL + "\t\t\t\t\t;" + NL + "\t"
            + NL + "\t\t\t\t\tIF QUERYERROR=0 THEN" + NL
            + "\t\t\t\t\t\tSET SPROWS_UPDATED=SPROWS_UPDATED+1;" + NL + "\t\t\t\t\tEND IF;"
            + NL + "\t" + NL + "\t\t\t\tEND IF;" + NL + "" + NL + ""
            + NL + "\t\t\t\t-- EVALUATE WHAT HAPPENED AND TAKE APPROPRIATE ACTIONS" + NL
            + "\t\t\t\t-- Query Worked and this was a previous error row." + NL
            + "\t\t\t\t-- Remove the error row from the error table." + NL
            + "\t\t\t\tIF QUERYERROR = 0 THEN" + NL + "\t\t\t\t\tIF s_ERROR_COUNT>0 THEN" + NL
            + "" + NL + "\t\t\t\t\t\tSET SPOPERATION='TARGETDELETE';" + NL
            + "\t\t\t\t\t\tDELETE FROM ";

    protected final String TEXT_122 = " ";

    protected final String TEXT_123 = NL + "\t\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t";

    /**
     * A row that failed before and now succeeds has its error row deleted. A row that fails gets a
     * new error row with ERROR_COUNT 1, or has its count raised by 1, together with the latest
     * SQLSTATE and SQLCODE. The 'ERRInsert:' and 'ERRUpdate:' prefix keeps the old operation name
     * in the log while steering the handler.
     */
    protected final String TEXT_124 = ";" + NL + "" + NL
            + "\t\t\t\t\tEND IF;" + NL + "" + NL + "\t\t\t\tEND IF;" + NL
            + "" + NL + "\t\t\t\t-- Query failed with a recoverable error code." + NL
            + "\t\t\t\t-- Update/Insert error record." + NL + "\t\t\t\tIF QUERYERROR = 1 THEN"
            + NL + "" + NL + "\t\t\t\t\tIF s_ERROR_COUNT=0 THEN" + NL
            + "\t\t\t\t\t" + NL + "\t\t\t\t\t\tSET SPOPERATION='ERRInsert:' || SPOPERATION;"
            + NL + "\t\t" + NL + "\t\t\t\t\t\tINSERT INTO ";

    protected final String TEXT_125 = " (\t" + NL + "\t\t\t\t\t\t\t\t";

    protected final String TEXT_126 = ", " + NL
            + "\t\t\t\t\t\t\t\tMIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE)"
            + NL + "\t\t\t\t\t\t\tVALUES (" + NL + "\t\t\t\t\t\t\t\t";

    protected final String TEXT_127 = ", " + NL
            + "\t\t\t\t\t\t\t\ts_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE,SPSQLCODE);" + NL
            + "\t\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL + "\t\t\t\t\tELSE \t\t"
            + NL + "\t\t\t\t\t\t" + NL
            + "\t\t\t\t\t\tSET SPOPERATION='ERRUpdate:' || SPOPERATION;" + NL + "\t\t\t\t\t\tUPDATE ";

    protected final String TEXT_128 = " ";

    protected final String TEXT_129 = " SET (MIN_INTENTSEQ, MAX_INTENTSEQ, ERROR_COUNT, SQLERROR_STATE, SQLERROR_CODE) =" + NL
            + "\t\t\t\t\t\t\t\t(s_MININTENT, s_MAXINTENT, s_ERROR_COUNT+1, SPSQLSTATE, SPSQLCODE) " + NL
            + "\t\t\t\t\t\t\tWHERE" + NL + "\t\t\t\t\t\t\t\t";

    /**
     * The control row is written only at commit points. SPCOMMITCOUNT must equal SPCOMMITINTERVAL
     * exactly, and it goes back to 0 after each commit. With an interval of 100, the periodic
     * commit fires after rows 100, 200, 300 and so on. The count is at least 1 when tested, so an
     * interval of 0 or below never matches, and only the COMMIT after the loop applies. The >
     * LASTSEQUENCE guard in the next fragment keeps the control row from moving backwards.
     */
    protected final String TEXT_130 = ";" + NL + "\t\t\t\t\t\t"
            + NL + "\t\t\t\t\t\tSET SPROWS_INERROR=SPROWS_INERROR+1;" + NL
            + "\t\t\t\t\tEND IF;\t--ERROR COUNT" + NL + "" + NL + "\t\t\t\tEND IF;"
            + NL + "" + NL + "" + NL + "\t\t\t\tSET SPOPERATION='TARGETFETCHLOOP';"
            + NL + "\t" + NL + "\t\t\t\t-- ADVANCE the LASTSEQUENCE number" + NL
            + "\t\t\t\t-- THE > predicate is useful so we don't modify a sequence number" + NL
            + "\t\t\t\t-- for error rows which don't have new entries in the CCD table." + NL
            + "\t\t\t\t-- We only issue this query at commit time.  This should reduce the " + NL
            + "\t\t\t\t-- contention on the RMCONTROL table.  " + NL
            + "\t\t\t\t-- This means that SQLEXCEPTION errors which go to an exit handler" + NL
            + "\t\t\t\t-- must be rolled back to maintain consistency." + NL + "\t\t\t\t--"
            + NL + "\t\t\t\tIF SPCOMMITCOUNT=SPCOMMITINTERVAL THEN" + NL + "\t\t\t\t"
            + NL + "\t\t\t\t\tSET SPOPERATION='TARGETCOMMITCONTROL';" + NL + ""
            + NL + "\t" + NL + "\t\t\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)"
            + NL + "\t\t\t\t\t\tWHERE TARGETTABLE='";

    protected final String TEXT_131 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL
            + "\t\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPOPERATION='TARGETCOMMIT';" + NL
            + "\t\t\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL
            + "\t\t\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\t\t\tSET SPRESULT=\t'TABLE=";

    protected final String TEXT_132 = "'||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL + ""
            + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;"
            + NL + "\t\t\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT,"
            + NL
            + "\t\t\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tEND IF;  -- end if loglevel" + NL
            + "\t\t\t\t\tSET SPCOMMITCOUNT=0;" + NL + "\t\t\t\t\tCOMMIT;" + NL
            + "\t\t\t\t\t" + NL
            + "\t\t\t\t\t-- After the commit is completed, then we can update the last " + NL
            + "\t\t\t\t\t-- commited and completed SEQUENCE number." + NL
            + "\t\t\t\t\t-- Any fatal errors will trigger the exit handler." + NL
            + "\t\t\t\t\t-- The exit handler will roll back any non-committed changes." + NL
            + "\t\t\t\t\t-- Then it will reset the committed sequence to the last committed sequence." + NL
            + "\t\t\t\t\tSET SPLASTCOMMITTEDSEQUENCE=SPLASTCOMPLETEDSEQUENCE;" + NL + "\t" + NL
            + "\t\t\t\tEND IF;" + NL + "\t\t\t\t" + NL
            + "\t\t\t\t--***************** RETRIEVE VALUES FOR NEXT INVOCATION ************--" + NL
            + "\t\t\t\tSET SPOPERATION='TARGETFETCH';" + NL + "\t\t\t\tFETCH TEMPSELECT INTO "
            + NL + "\t\t\t\t\t\t\t";

    protected final String TEXT_133 = " ";

    protected final String TEXT_134 = NL + "\t\t\t\t\t\t\t";

    /**
     * After the loop, the fetch variables still hold the last row, because a FETCH that finds no
     * row assigns nothing. This update writes that row's MAX_INTENTSEQ, and again only moves
     * LASTSEQUENCE forward.
     */
    protected final String TEXT_135 = "," + NL
            + "\t\t\t\t\t\t\ts_RM_OPERATION, s_MININTENT, S_MAXINTENT," + NL
            + "\t\t\t\t\t\t\ts_ERROR_COUNT;" + NL + "\t\t\t" + NL + "\t\t\tEND WHILE;"
            + NL + "\t\t\t" + NL
            + "\t\t\t-- Make sure that the LASTSEQUENCE is updated if need be." + NL
            + "\t\t\tSET SPOPERATION='TARGETUPDATECONTROL';" + NL + "\t\t\t" + NL
            + "\t\t\tUPDATE WBIRMADM.RMCONTROL set (LASTSEQUENCE)=(s_MAXINTENT)" + NL
            + "\t\t\t\tWHERE TARGETTABLE='";

    protected final String TEXT_136 = "' AND S_MAXINTENT > LASTSEQUENCE;" + NL
            + "\t\t\t\t" + NL + "\t\t\t-- CHECK TO SEE IF WE ARE TRACING ETL" + NL
            + "\t\t\tIF SPLOGLEVEL > 0 THEN" + NL + "\t\t\t\t\tSET SPRESULT=\t'TABLE=";

    protected final String TEXT_137 = "'||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', COMMIT INTERVAL= ' || CHAR(SPCOMMITCOUNT) ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', RECORDS COMMITTED= ' || CHAR(SPCURCOMMITCOUNT) ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', DUP COUNT= ' || CHAR(SPROWS_DUPLICATED)   ||" + NL
            + "\t\t\t\t\t\t\t\t\t\t\t', REWORK COUNT=' || CHAR(SPROWS_REWORKED);" + NL + ""
            + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL
            + "\t\t\t\t\tSET SPTRACE=1;" + NL
            + "\t\t\t\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;"
            + NL + "\t\t\t" + NL + "\t\t\tEND IF;  -- end if loglevel" + NL + "\t"
            + NL + "\t\t\tCLOSE TEMPSELECT;" + NL + "\t" + NL
            + "\t\t--********* LOGGING **************/" + NL + "\t\tSET SPOPERATION='SP_END';"
            + NL + "\t\t" + NL + "\t\tSET SPRESULT='';" + NL
            + "\t\tSET SPCURSTAMP=CURRENT TIMESTAMP;" + NL + "\t\tSET SPTRACE=0;" + NL
            + "\t\tEXECUTE LOGSTMTQRY USING \tSPCURSTAMP, SPID, SPNAME, SPOPERATION, SPRESULT," + NL
            + "\t\t\t\t\t\tSPROWS_INSERTED, SPROWS_UPDATED, SPROWS_DELETED, SPROWS_INERROR, SPTRACE;" + NL
            + "\t" + NL + "\t\t--********* END LOGGING **************/" + NL + "\t"
            + NL + "\t\tEND;" + NL + "\t" + NL + "\t\tCOMMIT;" + NL
            + "\t\t--********* END Fetch/Insert/Update Loop **************/" + NL + "\tEND;"
            + NL + "\t\t" + NL + "END" + NL + "@" + NL + "" + NL
            + "COMMENT ON PROCEDURE ";

    protected final String TEXT_138 = ".";

    /**
     * The COMMENT ON statement also ends with '@', the terminator used throughout the script.
     */
    protected final String TEXT_139 = " IS 'This procedures implement etl to populate a target table.  See WBIRMADM.RMMETADATA for objects associated with this stored procedure.'"
            + NL + "@" + NL + NL;

    protected final String TEXT_140 = NL;

    public static final String COPYRIGHT = "(C) Copyright Example Corp. 2005.";
    /**
     * The '@' after DB2CLP matches the '@' the script writes after the procedure body and after
     * COMMENT ON. The body itself uses ';' between statements.
     */
    private static String Metadata = "purpose=create_straight_etl_sp\nconsumer=DB2CLP@\nsupportedTargetDBMS=DB2UDBLUW";

    public String getMetadata() {
        return Metadata;
    }

    /*
     * Produces the SQL script that creates the ETL stored procedure moving rows
     * from the CCD table into the target table.
     */
	public String generate(Object argument) 
	{
		//This is the StringBuffer we will render into.
		StringBuffer stringBuffer = new StringBuffer();
		
		//Add the header TEXT elements to the string buffer.
		stringBuffer.append(TEXT_1);
		stringBuffer.append(TEXT_2);
		
		/*
		 * Cast our argument to a GeneratorParameter.  This is how we will get the 
		 * model details for the object tree.
		 */
		
		final GeneratorParameter gp = (GeneratorParameter) argument;

		//This is the shell comment to use.
		final String SHELL_COMMENT = gp.getSystemProperty("SHELL_COMMENT");

		//This is the path separator to use.
		final String SHELL_PATH_SEPARATOR = gp.getSystemProperty("SHELL_PATH_SEPARATOR");
		
		//This specifies the work directory.
		final String WORK_DIRECTORY = gp.getSystemProperty("WORK_DIRECTORY");
		String scriptFolderPath = WORK_DIRECTORY+"setuplog"+SHELL_PATH_SEPARATOR;
		//Add the next TEXT element to the string buffer.
		stringBuffer.append(TEXT_3);
		
		/*#############################  TOP LEVEL OBJECT USED FOR REFERENCE PURPOSES ####################################*/
		/*
		 * From this ETLTarget object we should be able to find all of the objects as it references the database and schemas
		 * as well as all tables, including the CCDTable and the RMTargetTable.
		 */
		RMTarget etlTarget = (RMTarget) gp.getModelObject("ETLTarget");
		// The target needs a target table with a parent DB, apply details, and a subscription set
		// with an apply. A null link ends generation with a NullPointerException before anything
		// is returned.
		String dbName = etlTarget.getTargetTable().getParentDB().getDBName();
		Vector primaryKeys = new Vector();
		Vector foreignKeys = new Vector();
		Vector lookupKeys = new Vector();
		Vector allPKeys = new Vector();

		Vector attributes = new Vector();
		Vector addedColumns = new Vector();
		Vector cmColumns = new Vector();
		Vector transColumns = new Vector();
		String ccdTable = etlTarget.getApplyDetails().getCCDTableName();
		String rmspSchema = etlTarget.getRMSPSchema();
		String rmspName = etlTarget.getRMSPName();
		String rmTempSchema = etlTarget.getRMTempTableSchema();
		String rmTempName = etlTarget.getRMTempTableName();
		String rmErrorSchema = etlTarget.getRMErrorTableSchema();
		String rmErrorTable = etlTarget.getRMErrorTableName();
		String rmTableName = etlTarget.getTargetTable().getRMTableName();
		String rmTableSchema = etlTarget.getTargetTable().getRMSchema();
		
		// This is the temp table. The generated header prints it under TEMP TABLE and prints the
		// CCD table under STAGING TABLE. Every run clears and refills it.
		String stagingTable = rmTempSchema+"."+rmTempName;
		String rmErrTblName = rmErrorSchema+"."+rmErrorTable;
		String rmSPName = rmspSchema+"."+rmspName;
		String targetTableName = rmTableSchema+"."+rmTableName;
		
        String ccdBackupTableName = etlTarget.getApplyDetails().getCCDBackupTablename();
        // The backup max table name is the backup table name plus '_M'.
        String ccdBackupMaxTableName = etlTarget.getApplyDetails().getCCDBackupTablename()+"_M";
        // The apply qualifier and subscription set name go inside quoted literals to filter
        // ASN.IBMSNAP_APPLYTRAIL.
        String qualifier = etlTarget.getApplyDetails().getRMSubscriptionSet().getRMDB2Apply().getQualifier();
        String setName = etlTarget.getApplyDetails().getRMSubscriptionSet().getSetName();
		
		/*
		 * Strings built from the source (CCD) table columns for the backup restore queries.
		 */
		String primaryKeyNames = "";
		String targetJoinList = "";
		String nullPrimaryKeysSelect = "";
		String primaryKeysPKsToDD = "";
		String primaryKeysPKsToLPKs = "";
		/*
		 * Add all primary key candidates and attributes to their respective vectors.
		 */
		Iterator colIterator1 = etlTarget.getTargetTable().getColumns().iterator();
		while ( colIterator1.hasNext() ) {
			RMColumn column = (RMColumn) colIterator1.next();
			if (column.isPrimaryKey()) {
				primaryKeys.add(column);
			} else {
				attributes.add(column);
			}
		}
		/*
		 * Used to determine whether to add a trailing comma for an attribute list in the SQL select list.
		 */
		String trailingComma = ",";
		// trailingComma joins the key list to the attribute list wherever both are written back to
		// back. With no attributes it is empty. In the cursor and FETCH lists, the comma in the
		// next text fragment then follows the keys directly.
		if ( attributes.size() == 0 ) {
			trailingComma = "";
		}
		/*
		 * Strings to build for the primary key lists.
		 */
		String selectListRMTempList = "";
		String selectListVariableList = "";
		String primaryKeyVariableList = "";
		String declareVariableList = "";
		/*
		 * Strings to build for the attribute lists.
		 */
		String attributeListGroup = "";
		String declareAttributeList = "";
		String attributeMappingList = "";
		String columnList = "";
		/*
		 * Used in the JOIN criteria
		 */
		String rmSourceToRmTempTableJoin = "";
		String errorToDeclareJoin = "";
		String rmSourceToErrorTableJoin = "";
		String rmTargetUpdateWhere = "";

		String columnSeparator="";
		String lineBreak="";
		String tabIndent="\t\t\t\t\t";
		String indentSelect="";
		String aliasSource="source";
		String aliasSourcePrefix=aliasSource+".";
		String aliasError="error";
		String aliasErrorPrefix=aliasError+".";
		String aliasTemp="temp";
		String aliasTempPrefix=aliasTemp+".";
		String aliasTarget="target";
		String aliasTargetPrefix=aliasTarget+".";		
		String aliasBkup="bkup";
		String aliasBkupPrefix=aliasBkup+".";
		String aliasApp="app";
		String aliasAppPrefix=aliasApp+".";
		String aliasBkupMax="bkupmax";
		String aliasBkupMaxPrefix=aliasBkupMax+".";
		
		// Column list appended after the source columns in the restore INSERT. Its order must
		// match ibmsnapAlias, which supplies the values.
		String ibmsnapListForCCD = "IBMSNAP_OPERATION, IBMSNAP_LOGMARKER, IBMSNAP_COMMITSEQ, IBMSNAP_INTENTSEQ\n";
		
		// Restored rows are written as inserts and get these fixed COMMITSEQ and INTENTSEQ
		// constants instead of the backup's own values. LOGMARKER still comes from the backup row.
		// The four values must stay in the column order of ibmsnapListForCCD.
		String ibmsnapAlias="'I' AS IBMSNAP_OPERATION,"+aliasBkupPrefix+"IBMSNAP_LOGMARKER, x'00000000000000000000' AS IBMSNAP_COMMITSEQ, x'00000000000000000001' AS IBMSNAP_INTENTSEQ\n";
		RMColumn srcColu=null;
		String selectListCCDSourceList = "";
		int ccdColuCount=0;
		String primaryKeyDelimiter="";
		String primaryKeyAndJoin="";
		// Walks the source (CCD) table columns, not the target columns. selectListCCDSourceList
		// and targetJoinList get the same columns in the same order. One serves as the restore
		// INSERT's column list, the other, prefixed with bkup., as its SELECT list. Keys flagged
		// on the source columns also feed the backup max table's column list, its GROUP BY and the
		// restore joins. If no source column is a key, those lists stay empty.
		for ( Iterator constraintIterator = etlTarget.getSourceTable().getColumns().iterator(); constraintIterator.hasNext(); ) 
		{
		    if(ccdColuCount % 2 == 1)
		        lineBreak="\n";
			srcColu=(RMColumn)constraintIterator.next();
			selectListCCDSourceList=selectListCCDSourceList+lineBreak+columnSeparator+srcColu.getColumnName();
			targetJoinList=targetJoinList+lineBreak+columnSeparator+aliasBkupPrefix+srcColu.getColumnName();

			//----JUST FOR BACKUPMAX TABLE!
			if(srcColu.isPrimaryKey())
			{
                // With keys A and B, primaryKeyNames becomes 'A,B' and nullPrimaryKeysSelect
                // 'app.A IS NULL  AND app.B IS NULL '. primaryKeysPKsToDD becomes 'bkup.A = app.A
                // AND bkup.B = app.B', and primaryKeysPKsToLPKs 'bkup.A = bkupmax.A AND bkup.B =
                // bkupmax.B'.
                primaryKeyNames=primaryKeyNames+primaryKeyDelimiter+srcColu.getColumnName();
                nullPrimaryKeysSelect=nullPrimaryKeysSelect+primaryKeyAndJoin+aliasAppPrefix+srcColu.getColumnName()+" IS NULL ";
                primaryKeysPKsToDD=primaryKeysPKsToDD+primaryKeyAndJoin+aliasBkupPrefix+srcColu.getColumnName()+" = "+aliasAppPrefix+srcColu.getColumnName();
                primaryKeysPKsToLPKs=primaryKeysPKsToLPKs+primaryKeyAndJoin+aliasBkupPrefix+srcColu.getColumnName()+" = "+aliasBkupMaxPrefix+srcColu.getColumnName();
			    // The separators start empty and switch after the first key, so no list starts
			    // with a comma or AND.
			    primaryKeyDelimiter=",";
			    primaryKeyAndJoin=" AND ";
			}
			columnSeparator=",";
			ccdColuCount=ccdColuCount++;
		}
	
		int rowCountWorkLoad=0;
		int rowColumnCountPerRow=2; 
		String selectingSeparator="";
		String whereAndJoin="";
		String totalIndent="";
		RMColumn workloadColu=null;
		// Builds every key-based list in one pass so they all share one order. After every second
		// column, a newline and five tabs go before the separator. Keys A, B, C give 'A, B', then
		// a new line starting ', C'. The spk_ variables receive the fetched key values and serve
		// as WHERE values for the target update and the error table.
		for ( Iterator constraintIterator = primaryKeys.iterator(); constraintIterator.hasNext(); ) {
			if ( ( rowCountWorkLoad % rowColumnCountPerRow == 0 ) && ( rowCountWorkLoad != 0 ) ) {
				totalIndent=tabIndent+indentSelect;
				lineBreak="\n";
			} else {
				totalIndent="";
				lineBreak="";
			}
			rowCountWorkLoad++;
			workloadColu=(RMColumn) constraintIterator.next();
			String pName = workloadColu.getColumnName();
			String pType = workloadColu.getSQLFormattedDataType();
			// The mapping's select clause is formatted with the source alias prefix as its
			// argument, so the expression reads from the CCD row aliased source. The result is
			// selected AS the target column name.
			String mapping = StringUtils.formatMessage(workloadColu.getMapping().getSelectClauseString(), new Object[] { aliasSourcePrefix }); 
			String valueDefault = workloadColu.getSQLDefaultForDataType();
			
			// A non-empty default becomes ' DEFAULT x' in the DECLARE.
			if ((valueDefault!=null)&&(valueDefault.length()>0)) {
				valueDefault=" DEFAULT "+valueDefault;
			}
			
			selectListRMTempList=selectListRMTempList+lineBreak+totalIndent+selectingSeparator+pName;
			selectListVariableList=selectListVariableList+lineBreak+totalIndent+selectingSeparator+mapping+" AS "+pName;
			primaryKeyVariableList=primaryKeyVariableList+lineBreak+totalIndent+selectingSeparator+" spk_"+pName;
			declareVariableList = declareVariableList+"\n\t"+"DECLARE spk_"+pName+" "+pType+" "+valueDefault+";";
			rmSourceToErrorTableJoin=rmSourceToErrorTableJoin+lineBreak+totalIndent+whereAndJoin+aliasSourcePrefix+pName+" = "+aliasErrorPrefix+pName;
			rmSourceToRmTempTableJoin=rmSourceToRmTempTableJoin+lineBreak+totalIndent+whereAndJoin+aliasSourcePrefix+pName+" = "+aliasTempPrefix+pName;
			errorToDeclareJoin=errorToDeclareJoin+lineBreak+totalIndent+whereAndJoin+aliasErrorPrefix+pName+" = spk_"+pName;
			rmTargetUpdateWhere=rmTargetUpdateWhere+lineBreak+totalIndent+whereAndJoin+aliasTargetPrefix+pName+" = spk_"+pName;
			selectingSeparator=", ";
			whereAndJoin=" AND ";
		}
		// Attributes get their own separator and counter, so the two-per-line layout starts over.
		// lineBreak and totalIndent are set again in every pass.
		rowColumnCountPerRow=2;
		selectingSeparator="";
		rowCountWorkLoad=0;
		// The attribute lists line up with each other. columnList names the target columns, and
		// attributeMappingList selects them from source. The sattr_ variables carry the fetched
		// values into the INSERT VALUES and the UPDATE SET.
		for ( Iterator constraintIterator = attributes.iterator(); constraintIterator.hasNext(); ) {
			if ( ( rowCountWorkLoad % rowColumnCountPerRow == 0 ) && ( rowCountWorkLoad != 0 ) ) {
				totalIndent=tabIndent+indentSelect;
				lineBreak="\n";
			} else {
				totalIndent="";
				lineBreak="";
			}
			rowCountWorkLoad++;
			workloadColu=(RMColumn)constraintIterator.next();
			String pName=workloadColu.getColumnName();
			String pType=workloadColu.getSQLFormattedDataType();
			String mapping=StringUtils.formatMessage(workloadColu.getMapping().getSelectClauseString(), new Object[]{aliasSourcePrefix});
			String valueDefault=workloadColu.getSQLDefaultForDataType();
			if ( ( valueDefault != null ) && ( valueDefault.length() > 0 ) ) { 
				valueDefault=" DEFAULT "+valueDefault;
			}
			
			columnList=columnList+lineBreak+totalIndent+selectingSeparator+" "+pName;
			attributeMappingList=attributeMappingList+lineBreak+totalIndent+selectingSeparator+" "+mapping+" AS "+pName;
			attributeListGroup=attributeListGroup+lineBreak+totalIndent+selectingSeparator+" sattr_"+pName;
			declareAttributeList=declareAttributeList+"\n\t"+"DECLARE sattr_"+pName+" "+pType+" "+valueDefault+";";
			selectingSeparator=", ";
		}
		
//		------------------------------------- --BEGIN GENERATION LOGIC ------------------------------------------------------
		
		stringBuffer.append(TEXT_4);
		// Each value goes between the two fragments that surround it in the SQL. Changing the
		// order of the appends shifts every later value into the wrong place.
		stringBuffer.append(TEXT_5);
		// The procedure's schema and name are appended here, again for SPNAME, and again for
		// COMMENT ON.
		stringBuffer.append(rmspSchema);
stringBuffer.append(TEXT_6);
stringBuffer.append(rmspName);
stringBuffer.append(TEXT_7);
// The CCD table is printed under the STAGING TABLE label.
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_8);
stringBuffer.append(stagingTable);
stringBuffer.append(TEXT_9);
stringBuffer.append(rmErrTblName);
stringBuffer.append(TEXT_10);
stringBuffer.append(targetTableName);
stringBuffer.append(TEXT_11);
stringBuffer.append(rmspSchema);
stringBuffer.append(TEXT_12);
stringBuffer.append(rmspName);
stringBuffer.append(TEXT_13);
stringBuffer.append(declareVariableList);
stringBuffer.append(TEXT_14);
stringBuffer.append(declareAttributeList);
stringBuffer.append(TEXT_15);
stringBuffer.append(selectListVariableList);
stringBuffer.append(TEXT_16);
stringBuffer.append(trailingComma);
stringBuffer.append(TEXT_17);
stringBuffer.append(attributeMappingList);
stringBuffer.append(TEXT_18);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_19);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_20);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_21);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_22);
stringBuffer.append(stagingTable);
stringBuffer.append(TEXT_23);
stringBuffer.append(aliasTemp);
stringBuffer.append(TEXT_24);
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_25);
stringBuffer.append(aliasSource);
stringBuffer.append(TEXT_26);
stringBuffer.append(rmSourceToRmTempTableJoin);
stringBuffer.append(TEXT_27);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_28);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_29);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_30);
stringBuffer.append(aliasTempPrefix);
stringBuffer.append(TEXT_31);
// The target table name goes inside TARGETTABLE='...' literals, so RMCONTROL rows match on this
// exact schema.table text in every control query below.
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_32);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_33);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_34);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_35);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_36);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_37);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_38);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_39);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_40);
// The qualifier and set name are each written twice: once in the apply trail filter and once in
// the trace text.
stringBuffer.append(qualifier);
stringBuffer.append(TEXT_41);
stringBuffer.append(setName);
stringBuffer.append(TEXT_42);
stringBuffer.append(qualifier);
stringBuffer.append(TEXT_43);
stringBuffer.append(setName);
stringBuffer.append(TEXT_44);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_45);
stringBuffer.append(primaryKeyNames);
stringBuffer.append(TEXT_46);
stringBuffer.append(primaryKeyNames);
stringBuffer.append(TEXT_47);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_48);
stringBuffer.append(primaryKeyNames);
stringBuffer.append(TEXT_49);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_50);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_51);
// Restore INSERT. The columns are selectListCCDSourceList plus ibmsnapListForCCD, and the values
// are targetJoinList plus ibmsnapAlias, so both pairs must line up.
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_52);
stringBuffer.append(selectListCCDSourceList);
stringBuffer.append(TEXT_53);
stringBuffer.append(ibmsnapListForCCD);
stringBuffer.append(TEXT_54);
stringBuffer.append(targetJoinList);
stringBuffer.append(TEXT_55);
stringBuffer.append(ibmsnapAlias);
stringBuffer.append(TEXT_56);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_57);
stringBuffer.append(aliasBkupMax);
stringBuffer.append(TEXT_58);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_59);
stringBuffer.append(aliasBkup);
stringBuffer.append(TEXT_60);
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_61);
stringBuffer.append(aliasApp);
stringBuffer.append(TEXT_62);
stringBuffer.append(primaryKeysPKsToDD);
stringBuffer.append(TEXT_63);
stringBuffer.append(nullPrimaryKeysSelect);
stringBuffer.append(TEXT_64);
stringBuffer.append(primaryKeysPKsToLPKs);
stringBuffer.append(TEXT_65);
stringBuffer.append(aliasBkupMaxPrefix);
stringBuffer.append(TEXT_66);
stringBuffer.append(aliasBkupPrefix);
stringBuffer.append(TEXT_67);
stringBuffer.append(aliasBkupPrefix);
stringBuffer.append(TEXT_68);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_69);
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_70);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_71);
stringBuffer.append(ccdBackupTableName);
stringBuffer.append(TEXT_72);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_73);
stringBuffer.append(ccdBackupMaxTableName);
stringBuffer.append(TEXT_74);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_75);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_76);
stringBuffer.append(rmErrTblName);
stringBuffer.append(TEXT_77);
stringBuffer.append(rmErrTblName);
stringBuffer.append(TEXT_78);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_79);
stringBuffer.append(stagingTable);
stringBuffer.append(TEXT_80);
stringBuffer.append(stagingTable);
stringBuffer.append(TEXT_81);
stringBuffer.append(selectListRMTempList);
stringBuffer.append(TEXT_82);
stringBuffer.append(selectListRMTempList);
stringBuffer.append(TEXT_83);
stringBuffer.append(selectListVariableList);
stringBuffer.append(TEXT_84);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_85);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_86);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_87);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_88);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_89);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_90);
stringBuffer.append(aliasErrorPrefix);
stringBuffer.append(TEXT_91);
stringBuffer.append(ccdTable);
stringBuffer.append(TEXT_92);
stringBuffer.append(aliasSource);
stringBuffer.append(TEXT_93);
stringBuffer.append(rmErrTblName);
stringBuffer.append(TEXT_94);
stringBuffer.append(aliasError);
stringBuffer.append(TEXT_95);
stringBuffer.append(rmSourceToErrorTableJoin);
stringBuffer.append(TEXT_96);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_97);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_98);
stringBuffer.append(aliasErrorPrefix);
stringBuffer.append(TEXT_99);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_100);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_101);
stringBuffer.append(aliasSourcePrefix);
stringBuffer.append(TEXT_102);
stringBuffer.append(aliasErrorPrefix);
stringBuffer.append(TEXT_103);
stringBuffer.append(selectListRMTempList);
stringBuffer.append(TEXT_104);
stringBuffer.append(stagingTable);
stringBuffer.append(TEXT_105);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_106);
// FETCH targets must follow the cursor's SELECT order: key variables, then attribute variables,
// then the four fixed columns.
stringBuffer.append(primaryKeyVariableList);
stringBuffer.append(TEXT_107);
stringBuffer.append(trailingComma);
stringBuffer.append(TEXT_108);
stringBuffer.append(attributeListGroup);
stringBuffer.append(TEXT_109);
// The target INSERT names the plain key columns and the attribute columns, and takes its values
// from the spk_ and sattr_ variables in the same order.
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_110);
stringBuffer.append(selectListRMTempList);
stringBuffer.append(TEXT_111);
stringBuffer.append(trailingComma);
stringBuffer.append(TEXT_112);
stringBuffer.append(columnList);
stringBuffer.append(TEXT_113);
stringBuffer.append(primaryKeyVariableList);
stringBuffer.append(TEXT_114);
stringBuffer.append(trailingComma);
stringBuffer.append(TEXT_115);
stringBuffer.append(attributeListGroup);
stringBuffer.append(TEXT_116);
// The UPDATE sets only attribute columns and finds the row by the spk_ key values.
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_117);
stringBuffer.append(aliasTarget);
stringBuffer.append(TEXT_118);
stringBuffer.append(columnList);
stringBuffer.append(TEXT_119);
stringBuffer.append(attributeListGroup);
stringBuffer.append(TEXT_120);
stringBuffer.append(rmTargetUpdateWhere);
stringBuffer.append(TEXT_121);
stringBuffer.append(rmErrTblName );
stringBuffer.append(TEXT_122);
stringBuffer.append(aliasError );
stringBuffer.append(TEXT_123);
stringBuffer.append(errorToDeclareJoin );
stringBuffer.append(TEXT_124);
stringBuffer.append(rmErrTblName );
stringBuffer.append(TEXT_125);
stringBuffer.append(selectListRMTempList);
stringBuffer.append(TEXT_126);
stringBuffer.append(primaryKeyVariableList);
stringBuffer.append(TEXT_127);
stringBuffer.append(rmErrTblName );
stringBuffer.append(TEXT_128);
stringBuffer.append(aliasError );
stringBuffer.append(TEXT_129);
stringBuffer.append(errorToDeclareJoin );
stringBuffer.append(TEXT_130);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_131);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_132);
// This second FETCH must list the same targets as the first one before the loop.
stringBuffer.append(primaryKeyVariableList);
stringBuffer.append(TEXT_133);
stringBuffer.append(trailingComma);
stringBuffer.append(TEXT_134);
stringBuffer.append(attributeListGroup);
stringBuffer.append(TEXT_135);
// The final control update after the loop, keyed by the same target table text.
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_136);
stringBuffer.append(targetTableName );
stringBuffer.append(TEXT_137);
stringBuffer.append(rmspSchema);
stringBuffer.append(TEXT_138);
stringBuffer.append(rmspName);
stringBuffer.append(TEXT_139);
stringBuffer.append(TEXT_140);
		return stringBuffer.toString();
	}
}
