/*
 * Builds the text of a SQL Server script that creates a schema, then creates a CONSUMED_EVENT_T
 * table keyed on (VERSIONID, GIID) inside it, with two indexes. The script opens with a comment
 * header giving an example sqlcmd call for a CreateSchema_ file named after the model id. The
 * fixed TEXT_ fragments are built once per instance from NL, and generate() fills the gaps between
 * them with the schema name and model id it reads from templateParameters.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class BaseSQLServerDDLGenerator extends TemplateBase
{
  protected static String nl;

  /**
   * Synchronized because every instance reads the one static nl while it is constructed. Clearing
   * nl afterwards makes a later direct constructor call fall back to the system separator.
   */
  public static synchronized BaseSQLServerDDLGenerator create(String lineSeparator)
  {
    // The static nl is read by the NL field initializer while the instance is constructed
    nl = lineSeparator;
    BaseSQLServerDDLGenerator result = new BaseSQLServerDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Field initializers run in declaration order, so NL must stay above every TEXT_ field that
   * concatenates it. If NL were moved below them, those fields would read it as null.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  /**
   * Ends in the middle of a file name: generate() appends the model id here, and TEXT_2 continues
   * with ".ddl". A model id of M1 gives CreateSchema_M1.ddl.
   */
  protected final String TEXT_1 = "--" + NL
    + "-- Monitor Context Table for SQL Server" + NL
    + "--" + NL
    + "--    For a database install with enhanced security:" + NL
    + "--    Scroll to the bottom of the file and un-comment the series of GRANT statements " + NL
    + "--    by replacing the string \"--GRANT STMT--\" with \"\"" + NL
    + "-- " + NL
    + "-- Process this script in the sqlcmd command line processor. " + NL
    + "--" + NL
    + "-- Example:" + NL
    + "-- sqlcmd -U <userid> -P <password> -e -i CreateSchema_";

  protected final String TEXT_2 = ".ddl" + NL
    + "--" + NL
    + "--" + NL
    + NL
    + "-------------------" + NL
    + "-- Create schema --" + NL
    + "-------------------" + NL
    + NL
    + "CREATE SCHEMA ";

  protected final String TEXT_3 = ";" + NL
    + NL
    + "GO" + NL
    + "-------------------" + NL
    + "-- Create tables --" + NL
    + "-------------------" + NL
    + NL
    + "CREATE TABLE ";

  /**
   * The schema name is appended just before this fragment, which yields a qualified name such as
   * MON.CONSUMED_EVENT_T.
   */
  protected final String TEXT_4 = ".CONSUMED_EVENT_T (" + NL
    + "  VERSIONID    \t\t\t\t\t\tBIGINT       \t\t\t\t\tNOT NULL, " + NL
    + "  GIID      \t\t\t\t\t\tNVARCHAR(128) \t\t\t\t\tNOT NULL, " + NL
    + "  ROOT_IID     \t\t\t\t\t\tNVARCHAR(512), " + NL
    + "  ASSGN_SEQ_NUM   \t\t\t\t\tBIGINT, " + NL
    + "  EVENT_SEQ_NUM \t\t\t\t\tVARCHAR(512)," + NL
    + "  EVENT                      \t\tIMAGE," + NL
    + "  BATCH_ID       \t\t\t\t\tBIGINT, " + NL
    + "  IS_VALID       \t\t\t\t\tSMALLINT," + NL
    + "  EVENT_STRING\t\t\t\t\t\tVARBINARY(max)," + NL
    + "  PRIMARY KEY (VERSIONID, GIID)" + NL
    + ");  " + NL
    + NL
    + "GO" + NL
    + "------------------" + NL
    + "-- Indexes --" + NL
    + "------------------" + NL
    + "  " + NL
    + "CREATE INDEX MON_EVT_GIID " + NL
    + "  ON ";

  protected final String TEXT_5 = ".CONSUMED_EVENT_T (GIID ASC);  " + NL
    + NL
    + "CREATE INDEX MON_EVT_CMP " + NL
    + "  ON ";

  protected final String TEXT_6 = ".CONSUMED_EVENT_T (BATCH_ID, VERSIONID ASC);" + NL
    + NL
    + " ";

  protected final String TEXT_7 = NL;

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  /**
   * The fragments must be appended in numeric order. The schema name goes into four gaps: the
   * CREATE SCHEMA statement, the table, and the two indexes. A missing parameter is appended as
   * the text "null".
   */
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
            // Throws ClassCastException if either parameter is stored as something other than a
            // String.
            String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
            String modelId = (String) templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);

    stringBuffer.append(TEXT_1);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(TEXT_7);
    return stringBuffer.toString();
  }
}
