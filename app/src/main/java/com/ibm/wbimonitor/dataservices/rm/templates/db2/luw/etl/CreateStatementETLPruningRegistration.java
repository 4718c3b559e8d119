/*
 * Builds the text of an ASNCLP command script that adds the ETL pruning stored procedure to an
 * apply subscription set, as a statement run after apply at the target. generate takes folder
 * settings from the parameter's system properties and names from one pruning model object, then
 * interleaves them with the fixed TEXT_n fragments in one pass. getMetadata returns fixed
 * key=value lines naming the script's purpose, consumer and supported target.
 */
package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw.etl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;

/**
 * Template generating the ASNCLP script that registers the ETL pruning stored procedure
 * as a statement executed after apply at the target.
 */
public class CreateStatementETLPruningRegistration implements
		IReplicationTemplate {
    /**
     * Taken from the JVM running the generator, so every line ending in the script follows that
     * host's platform.
     */
    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = "";
    protected final String TEXT_2 = NL + "# Licensed Material - Property of IBM" + NL + "# 5724-M24" + NL + "# (c) Copyright IBM Corp. 2005. All rights reserved." + NL + "# US Government Users Restricted Rights - Use, duplication or" + NL + "# disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    protected final String TEXT_3 = NL;
    protected final String TEXT_4 = NL;
    /**
     * Sets the script to keep running past SQL errors, then opens the capture-server clause that
     * the source database name completes.
     */
    protected final String TEXT_5 = NL + NL + "##" + NL + "SET RUN SCRIPT NOW STOP ON SQL ERROR OFF;" + NL + "" + NL + "SET SERVER CAPTURE TO DB ";
    protected final String TEXT_6 = ";" + NL + "SET SERVER CONTROL TO DB ";
    protected final String TEXT_7 = ";" + NL + "SET SERVER TARGET TO DB ";
    protected final String TEXT_8 = ";" + NL + "" + NL + "# log file location (on the machine running ASNCLP))" + NL + "SET OUTPUT CAPTURE SCRIPT \"";
    protected final String TEXT_9 = "\";" + NL + "SET OUTPUT CONTROL SCRIPT \"";
    protected final String TEXT_10 = "\";" + NL + "SET OUTPUT TARGET SCRIPT \"";
    protected final String TEXT_11 = "\";" + NL + "" + NL + "# log file location (on the machine running ASNCLP))" + NL + "SET LOG \"";
    /**
     * Closes the SET LOG path and starts CREATE STMT; a tab separates IN from SETNAME, and the set
     * name goes inside the opening double quote.
     */
    protected final String TEXT_12 = "\";" + NL + "" + NL + "# set connection information for APPLY server" + NL + "CREATE STMT IN 	SETNAME \"";
    protected final String TEXT_13 = "\"" + NL + "				APPLYQUAL \"";
    protected final String TEXT_14 = "\"" + NL + "				PROC \"";
    protected final String TEXT_15 = "\"" + NL + "				NUMBER ";
    /**
     * The number before this fragment is unquoted, so the order value appears as bare decimal
     * text.
     */
    protected final String TEXT_16 = NL + "				EXECUTE AFTER AT TARGET;";
    protected final String TEXT_17 = NL;
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    /**
     * Newline-separated key=value pairs that getMetadata returns unchanged; a target DBMS is
     * declared here but no source DBMS.
     */
    private static String Metadata = "purpose=create_etl_stage_pruning_apply_member\n" + 
                                     "consumer=ASNCLP\n" +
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
        // workdir is joined to setuplog with no separator between them, so WORK_DIRECTORY must
        // already end in one: with workdir /w/ and separator / the folder is /w/setuplog/.
        String logDir = workdir + "setuplog" + separator;
    
        stringBuffer.append(TEXT_3);
    
        // The caller must have stored an RMETLPruning under RMPruningObject; any other type fails
        // this cast, and a null object or link in the chains below throws NullPointerException.
        RMETLPruning rmSP = (RMETLPruning) genParams.getModelObject("RMPruningObject");
        // The apply qualifier and set name come from the subscription set of the CCD prune target,
        // so the statement is attached to that set.
        RMSubscriptionSet subscriptionSet = rmSP.getCcdPruneTarget().getRMSubscriptionSet();
        
        String applyQual = subscriptionSet.getRMDB2Apply().getQualifier();
        String setName = subscriptionSet.getSetName();
		String rmPruneSchema = rmSP.getRMETLPruningSPSchema();
		String rmSPName = rmSP.getRMETLPruningSPName();
        String capServer = rmSP.getRMETL().getRMService().getSourceDB().getDBName();
        // the target database serves as both control and target server
        String ctlServer  = rmSP.getRMETL().getRMService().getTargetDB().getDBName();
        // Joins schema and name with a dot, e.g. MON and PRUNE give MON.PRUNE, which is written
        // inside the PROC quotes.
        String rmspSPQualifiedName = rmPruneSchema + "." + rmSPName;
        
        int procQualifier = rmSP.getRMETLPruningSPOrder();
        
        stringBuffer.append(TEXT_4);
    
        // All four paths share one stem and differ only in suffix; with AQ1, SET1 and PRUNE the
        // log is setuplog/CrtApplyMemberPruningStmt_AQ1_SET1_PRUNE.asncli.log under the work
        // directory.
        String logFile = logDir + "CrtApplyMemberPruningStmt_" + applyQual+"_" + setName + "_" + rmSPName + ".asncli.log";       
        String capOut = logDir + "CrtApplyMemberPruningStmt_" + applyQual+"_" + setName + "_" + rmSPName + ".capture.sql";
        String ctlOut = logDir + "CrtApplyMemberPruningStmt_" + applyQual+"_" + setName + "_" + rmSPName + ".ctrl.sql";
        String tgtOut = logDir + "CrtApplyMemberPruningStmt_" + applyQual+"_" + setName + "_" + rmSPName + ".apply.sql";
    
        // From here fragments and values strictly alternate: each fragment closes the value before
        // it and opens the next, so reordering or dropping one leaves a clause or quote unclosed.
        stringBuffer.append(TEXT_5);
        stringBuffer.append(capServer);
        stringBuffer.append(TEXT_6);
        stringBuffer.append(ctlServer);
        stringBuffer.append(TEXT_7);
        stringBuffer.append(ctlServer);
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
        // append(int) writes the order in decimal, so an order of 3 yields NUMBER 3.
        stringBuffer.append(procQualifier);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(TEXT_17);
        // Only the script text is returned; the paths built above appear inside it and nothing is
        // written here.
        return stringBuffer.toString();
    } 
}
