/*
 * Builds the text of an ASNCLP command script that adds an ETL target's stored procedure to its
 * apply subscription set, as a statement run after apply at the target. generate reads folder
 * settings from the parameter's system properties and names from one target model object, then
 * interleaves them with the fixed TEXT_n fragments in one pass. getMetadata returns fixed
 * key=value lines naming purpose, consumer and supported source and target.
 */
package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.etl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;

/**
 * Template generating the ASNCLP script that registers an ETL target's stored procedure
 * as a statement executed after apply at the target.
 */
public class CreateStatementRegistration implements IReplicationTemplate {
    /**
     * Line separator of the JVM running the generator, so the script's line endings follow that
     * host's platform.
     */
    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = "";
    protected final String TEXT_2 = NL + "# Licensed Material - Property of IBM" + NL + "# 5724-M24" + NL + "# (c) Copyright IBM Corp. 2005. All rights reserved." + NL + "# US Government Users Restricted Rights - Use, duplication or" + NL + "# disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    protected final String TEXT_3 = NL;
    protected final String TEXT_4 = NL;
    /**
     * Makes the script continue past SQL errors, then opens the capture-server clause that the
     * source database name completes.
     */
    protected final String TEXT_5 = NL + NL + "##" + NL + "SET RUN SCRIPT NOW STOP ON SQL ERROR OFF;" + NL + "" + NL + "SET SERVER CAPTURE TO DB ";
    protected final String TEXT_6 = ";" + NL + "SET SERVER CONTROL TO DB ";
    protected final String TEXT_7 = ";" + NL + "SET SERVER TARGET TO DB ";
    protected final String TEXT_8 = ";" + NL + "" + NL + "# log file location (on the machine running ASNCLP))" + NL + "SET OUTPUT CAPTURE SCRIPT \"";
    protected final String TEXT_9 = "\";" + NL + "SET OUTPUT CONTROL SCRIPT \"";
    protected final String TEXT_10 = "\";" + NL + "SET OUTPUT TARGET SCRIPT \"";
    protected final String TEXT_11 = "\";" + NL + "" + NL + "# log file location (on the machine running ASNCLP))" + NL + "SET LOG \"";
    /**
     * Closes the SET LOG path and starts CREATE STMT; a tab sits between IN and SETNAME, and the
     * set name goes inside the opening quote.
     */
    protected final String TEXT_12 = "\";" + NL + "" + NL + "# set connection information for APPLY server" + NL + "CREATE STMT IN 	SETNAME \"";
    protected final String TEXT_13 = "\"" + NL + "				APPLYQUAL \"";
    protected final String TEXT_14 = "\"" + NL + "				PROC \"";
    protected final String TEXT_15 = "\"" + NL + "				NUMBER ";
    /**
     * The preceding number is unquoted, so the order value is emitted as plain decimal text.
     */
    protected final String TEXT_16 = NL + "				EXECUTE AFTER AT TARGET;";
    protected final String TEXT_17 = NL;
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    /**
     * Newline-separated key=value pairs returned unchanged by getMetadata; this template declares
     * both a source and a target DBMS.
     */
    private static String Metadata = "purpose=create_apply_ss_member_statement\n" + 
                                     "consumer=ASNCLP\n" +
                                     "supportedSourceDBMS=DB2UDBLUW\n" +
                                     "supportedTargetDBMS=DB2UDBLUW";

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate#getMetadata()
     */
    public String getMetadata() {
		return Metadata;
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate#generate(java.lang.Object)
	 */
	public String generate(Object argument)
    {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);
        stringBuffer.append(TEXT_2);
    
        // retrieve input arguments
        GeneratorParameter genParams = ((GeneratorParameter)argument);
    
        genParams.getSystemProperty("SHELL_COMMENT");
        String separator = genParams.getSystemProperty("SHELL_PATH_SEPARATOR");
        String workdir =  genParams.getSystemProperty("WORK_DIRECTORY");
        // No separator is inserted between workdir and setuplog, so WORK_DIRECTORY must already
        // end in one; /w/ with separator / gives /w/setuplog/.
        String logDir = workdir + "setuplog" + separator;
    
        stringBuffer.append(TEXT_3);
    
        // The caller must have stored an RMTarget under ETLTarget; another type fails the cast,
        // and a null object or link in the chains below throws NullPointerException.
        RMTarget rmTarget = (RMTarget) genParams.getModelObject("ETLTarget");
        RMSubscriptionSet subscriptionSet = rmTarget.getApplyDetails().getRMSubscriptionSet();
        
        String applyQual = subscriptionSet.getRMDB2Apply().getQualifier();
        String setName = subscriptionSet.getSetName();
        String rmspSchema = rmTarget.getRMSPSchema();
        String rmspName = rmTarget.getRMSPName();
        // The capture server is the database holding the source table, while the control and
        // target servers both use the database holding the target table.
        String capServer = rmTarget.getSourceTable().getParentDB().getDBName();
        String targetServer = rmTarget.getTargetTable().getParentDB().getDBName();
        // Schema and name joined by a dot, e.g. ETL and LOADSP give ETL.LOADSP, written inside the
        // PROC quotes.
        String rmspSPQualifiedName = rmspSchema + "." + rmspName;
        int procQualifier = rmTarget.getRMSPOrder();
        
        stringBuffer.append(TEXT_4);
    
        // The four paths differ only in suffix; with AQ1, SET1 and LOADSP the log is
        // setuplog/CrtApplyMemberStmt_AQ1_SET1_LOADSP.asncli.log under the work directory.
        String logFile = logDir + "CrtApplyMemberStmt_" + applyQual+"_" + setName + "_" + rmspName + ".asncli.log";       
        String capOut = logDir + "CrtApplyMemberStmt_" + applyQual+"_" + setName + "_" + rmspName + ".capture.sql";
        String ctlOut = logDir + "CrtApplyMemberStmt_" + applyQual+"_" + setName + "_" + rmspName + ".ctrl.sql";
        String tgtOut = logDir + "CrtApplyMemberStmt_" + applyQual+"_" + setName + "_" + rmspName + ".apply.sql";
    
        // Fragments and values must alternate in exactly this order, because each fragment closes
        // the previous value's quote or clause and opens the next.
        stringBuffer.append(TEXT_5);
        stringBuffer.append(capServer);
        stringBuffer.append(TEXT_6);
        stringBuffer.append(targetServer);
        stringBuffer.append(TEXT_7);
        stringBuffer.append(targetServer);
        stringBuffer.append(TEXT_8);
        stringBuffer.append(capOut);
        stringBuffer.append(TEXT_9);
        stringBuffer.append(ctlOut);
        stringBuffer.append(TEXT_10);
        stringBuffer.append(tgtOut);
        stringBuffer.append(TEXT_11);
        stringBuffer.append(logFile);
        stringBuffer.append(TEXT_12);
        stringBuffer.append(setName);
        stringBuffer.append(TEXT_13);
        stringBuffer.append(applyQual);
        stringBuffer.append(TEXT_14);
        stringBuffer.append(rmspSPQualifiedName);
        stringBuffer.append(TEXT_15);
        // Appended as an int, so an order of 2 yields NUMBER 2.
        stringBuffer.append(procQualifier);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(TEXT_17);
        // Returns the whole script as text; the paths above are only referenced inside it, not
        // created here.
        return stringBuffer.toString();
    } 
}
