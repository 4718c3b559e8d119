/*
 * Builds the text of an SQL PL CREATE PROCEDURE script that copies every MCIID and
 * READY_FOR_DELETE value of one monitoring context table into its change log table in batches.
 * generate() reads the schema name, name mapper and monitoring context from the inherited
 * templateParameters map. It derives three schema-qualified names through the mapper and splices
 * them between the fixed TEXT_n fragments in a fixed order. The static nl field only carries a
 * line separator from create() into the instance initializers, which build it into NL and every
 * fragment.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseDB2zOSInitStoredProcedure extends TemplateBase
{
  /**
   * Set only while create() constructs an instance, because the field initializers read it into
   * NL. It must be assigned before the constructor runs, and it is cleared afterwards so that a
   * later plain construction falls back to the system separator.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state. Without the lock, two callers passing
   * different separators could each build an instance with the other's separator.
   */
  public static synchronized BaseDB2zOSInitStoredProcedure create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseDB2zOSInitStoredProcedure result = new BaseDB2zOSInitStoredProcedure();
    nl = null;
    return result;
  }

  /**
   * Evaluated per instance at construction, before the TEXT fields below, which is why they can
   * embed it. A null nl yields the JVM line.separator property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " " + NL + "	";
  protected final String TEXT_2 = NL + NL + "CREATE PROCEDURE ";
  /**
   * Declares DX1 over the first 50000 rows of the context table in MCIID order. The text ends at
   * 'from' so that generate() can append the table name next.
   */
  protected final String TEXT_3 = "()" + NL + "RESULT SETS 0" + NL + "MODIFIES SQL DATA" + NL + "RUN OPTIONS 'TRAP(OFF),RPTOPTS(OFF)'" + NL + "COMMIT ON RETURN NO" + NL + "LANGUAGE SQL" + NL + "BEGIN	" + NL + NL + "   --We don't need worry about the instances created or updated  " + NL + "   --during the initial enablement because the monitor model " + NL + "   --application should be stopped at the time." + NL + "   --We use the sql to do the initial enablement job. " + NL + "   --Of course, we can also use cursor with hold if needed. " + NL + "	" + NL + "   DECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL + NL + "   DECLARE V_MCT_MAX_ID INTEGER DEFAULT 0;" + NL + "   DECLARE V_DCL_MAX_ID INTEGER DEFAULT 0;" + NL + NL + "   DECLARE V_DCC_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_DCC_READY SMALLINT DEFAULT 0;" + NL + "   " + NL + "   --**************************************************************--" + NL + "   --********* DECLARE CURSOR for INSERT on DCC Table *************--" + NL + "   --**************************************************************--    	" + NL + "   DECLARE DX1 CURSOR FOR SELECT MCIID, READY_FOR_DELETE" + NL + "   from ";
  /**
   * DX2 filters on V_DCL_MAX_ID, which is read when the cursor is opened. Each reopening in the
   * outer loop therefore resumes just past the highest MCIID already copied.
   */
  protected final String TEXT_4 = "  " + NL + "   ORDER BY MCIID " + NL + "   FETCH FIRST 50000 ROW ONLY;      " + NL + "  " + NL + "   --**************************************************************--" + NL + "   --********* DECLARE CURSOR for INSERT on DCC Table *************--" + NL + "   --**************************************************************--    	" + NL + "   DECLARE DX2 CURSOR FOR SELECT MCIID, READY_FOR_DELETE" + NL + "   from ";
  protected final String TEXT_5 = "  " + NL + "   WHERE MCIID>V_DCL_MAX_ID ORDER BY MCIID  " + NL + "   FETCH FIRST 50000 ROW ONLY;   " + NL + "   " + NL + "   SELECT MAX(MCIID)INTO V_MCT_MAX_ID FROM ";
  protected final String TEXT_6 = NL + "      ";
  /**
   * The copy loop runs while SQLSTATE stays '00000'. The FETCH after the last row sets a no-data
   * state and ends the loop, so the FETCH before the loop is needed to test the first row.
   */
  protected final String TEXT_7 = ";" + NL + "  " + NL + "   --Copy the first 500 mc instance to DCL" + NL + "   OPEN DX1;" + NL + "         " + NL + "   FETCH DX1 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         " + NL + "   WHILE(SQLSTATE = '00000') DO	" + NL + "         	" + NL + "      INSERT INTO ";
  protected final String TEXT_8 = NL + "         ";
  protected final String TEXT_9 = NL + "         (MCIID, MARKED_FOR_DELETE)" + NL + "         VALUES (V_DCC_MCIID, V_DCC_READY);" + NL + "         	" + NL + "      FETCH DX1 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         		 	                                    " + NL + "   END WHILE;" + NL + "         " + NL + "   CLOSE DX1;	" + NL + "	" + NL + "   SELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM ";
  protected final String TEXT_10 = NL + "      ";
  /**
   * Outer loop example: with MCIIDs 1 to 120000, the first pass copies 1 to 50000. DX2 then copies
   * 50001 to 100000 and then 100001 to 120000, and the loop stops once the change log maximum
   * reaches 120000. A COMMIT follows each batch.
   */
  protected final String TEXT_11 = ";" + NL + "   " + NL + "   COMMIT;" + NL + "   " + NL + "   WHILE (V_DCL_MAX_ID < V_MCT_MAX_ID ) DO		" + NL + "   " + NL + "      --if the instances are more than 500, copy the other " + NL + "      --instances to DCL table with the batch of 500 instances" + NL + "      OPEN DX2;" + NL + "         " + NL + "      FETCH DX2 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         " + NL + "      WHILE(SQLSTATE = '00000') DO	" + NL + "         	" + NL + "         INSERT INTO ";
  protected final String TEXT_12 = NL + "            ";
  protected final String TEXT_13 = NL + "            (MCIID, MARKED_FOR_DELETE)" + NL + "            VALUES (V_DCC_MCIID, V_DCC_READY);" + NL + "         	" + NL + "         FETCH DX2 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         		 	                                    " + NL + "      END WHILE;" + NL + "         " + NL + "      CLOSE DX2;" + NL + "         	" + NL + "      SELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM";
  protected final String TEXT_14 = NL + "         ";
  /**
   * The procedure ends with '@' rather than ';' because its body already uses ';' between
   * statements, so the script has to be run with '@' as the statement terminator.
   */
  protected final String TEXT_15 = ";" + NL + "  		" + NL + "      COMMIT;" + NL + "  	" + NL + "   END WHILE;" + NL + NL + "END@" + NL;
  protected final String TEXT_16 = NL;

  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
// Despite its name, storedProcName holds the schema-name parameter, and it prefixes all three
// names below. A parameter of the wrong type fails here with a ClassCastException.
String storedProcName = (String)templateParameters.get( BaseDMGenerator.SCHEMANAMEPARAMETER );
//	mc comes as a parameter 
NameMapper nameMapper = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
MonitoringContextType mc = (MonitoringContextType) templateParameters.get(BaseDMGenerator.MCPARAMETER);
// Each logical key is mapped to a persistent name for this context. A missing mapper causes a
// NullPointerException, and a null schema name would put the text 'null' into the name.
String mcTablePersistName = storedProcName + "." + nameMapper.getPersistentName( mc, "mc_table" ) ;
String dmsStoredPro = storedProcName + "." + nameMapper.getPersistentName( mc, "dmsinitspname");
String dmsChangeLogPersistentName = storedProcName + "." + nameMapper.getPersistentName( mc, "dms_change_log" );

    // The append order must match the fragment order. The procedure name fills one slot, the
    // context table name fills three, and the change log name fills four, the last two of them
    // inside the outer batch loop.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(dmsStoredPro);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcTablePersistName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(mcTablePersistName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(mcTablePersistName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(dmsChangeLogPersistentName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(dmsChangeLogPersistentName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(dmsChangeLogPersistentName);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(dmsChangeLogPersistentName);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(TEXT_16);
    return stringBuffer.toString();
  }

  public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010.";
}
