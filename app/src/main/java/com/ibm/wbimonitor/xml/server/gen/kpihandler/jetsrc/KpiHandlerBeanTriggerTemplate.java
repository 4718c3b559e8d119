/*
 * Builds the Java source text of KPI trigger accessor methods by joining fixed text fragments with
 * names derived from one TriggerType. generate reads the trigger from templateParameters, gets
 * method names from the Java namespace and column names from the name mappers, and places them
 * between the TEXT constants in a fixed order. Each emitted group has a getter, a setter that
 * updates a stored field through mpm, and a creater that adds the field only when no value is
 * stored yet. The fragments embed the line separator captured in NL when the instance is built, so
 * the line endings of the output depend on the static nl at construction time.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.Iterator;

public class KpiHandlerBeanTriggerTemplate
  extends ServerGeneratorTemplate
{
  /**
   * Read only while instance fields are being initialized; create sets it around construction and
   * resets it to null afterwards, so outside that window NL falls back to the system
   * line.separator property.
   */
  protected static String nl;
  /**
   * Evaluated once per instance before the TEXT fields below, which are initialized in textual
   * order and so all embed this same separator; a template built while nl holds "\n" emits Unix
   * line endings on any platform.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * TEXT_1 through TEXT_14 form the last-evaluation setter, creater and getter, which are emitted
   * only for non-repeatable triggers; generate fills each gap between consecutive fragments with a
   * method or column name.
   */
  protected final String TEXT_1 = "\tpublic void ";
  /**
   * The literal %=lastEvalSetter%> placeholder is replaced with the setter name when this fragment
   * is appended, so the generated METHOD constant names the method; appending the field as it
   * stands would put the placeholder text into the generated source.
   */
  protected final String TEXT_2 = "(XsBoolean value) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"%=lastEvalSetter%>(XsBoolean value)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\ttry {" + NL + "\t\t\tmpm.updateKpiTriggerField(\"";
  /**
   * The generated setter stores the boolean as a Long, 1 for true and 0 for false. Any
   * SQLException is logged at FINE and rethrown wrapped in OMRuntimeException, and every generated
   * method here handles errors the same way.
   */
  protected final String TEXT_3 = "\", new Long(value.toBoolean() ? 1 : 0));" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Updated ";
  protected final String TEXT_4 = " value=\"+new Long(value.toBoolean() ? 1 : 0));" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_5 = "(XsBoolean value) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  /**
   * The generated creater first looks up the stored last-evaluation value; a non-null result means
   * the field already exists, so it only logs a FINER message and writes nothing.
   */
  protected final String TEXT_6 = "(XsBoolean value)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Long current;" + NL + "\t\ttry {" + NL + "\t\t\tcurrent = mpm.findKpiLastEvalByPrimaryKey(\"";
  protected final String TEXT_7 = "\");" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (current != null) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"";
  /**
   * addKpiTriggerField runs only when the lookup returned null, so after a value exists, further
   * creater calls keep the first value instead of adding another.
   */
  protected final String TEXT_8 = " already exists - therefore no need to create.\");" + NL + "\t\t\t}" + NL + "\t\t} else {" + NL + "\t\t\ttry {" + NL + "\t\t\t\tmpm.addKpiTriggerField(\"";
  /**
   * After a successful add, the FINER message logs the same 1 or 0 that was stored.
   */
  protected final String TEXT_9 = "\", new Long(value.toBoolean() ? 1 : 0));" + NL + "\t\t\t} catch (SQLException sql) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t\t}" + NL + "\t\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Added ";
  protected final String TEXT_10 = " value=\"+new Long(value.toBoolean()? 1 : 0));" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end\");" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic XsBoolean ";
  protected final String TEXT_11 = "() throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_12 = "()\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal XsBoolean ret;" + NL + "\t\ttry {" + NL + "\t\t\tfinal Long value = mpm.findKpiLastEvalByPrimaryKey(\"";
  /**
   * The generated getter yields TRUE only when the stored Long is exactly 1: a stored 1 gives
   * TRUE, while 0, null or 2 all give FALSE.
   */
  protected final String TEXT_13 = "\");" + NL + "\t\t\tret = ((value == null || value.intValue() != 1) ? XsBoolean.FALSE : XsBoolean.TRUE);" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Found ";
  protected final String TEXT_14 = " value=\"+ret);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}";
  /**
   * TEXT_15 through TEXT_29 are repeated once per evaluation time. The leading separator starts
   * each group on a new line, because the previous fragment ends with a closing brace and no line
   * break.
   */
  protected final String TEXT_15 = NL + "\t" + NL + "\tpublic XsDateTime ";
  protected final String TEXT_16 = "() throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_17 = "()\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal XsDateTime ret;" + NL + "\t\ttry {" + NL + "\t\t\tfinal Timestamp value = mpm.findKpiNextEvalByPrimaryKey(\"";
  /**
   * When no next-evaluation timestamp is stored, this getter returns an XsDateTime built from
   * XsInteger 0 and XsDuration.ZERO instead of null. The date-time and time-each-day getters
   * further down return null in the same case.
   */
  protected final String TEXT_18 = "\");" + NL + "\t\t\tif (value == null) {" + NL + "\t\t\t\tret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);" + NL + "\t\t\t} else {" + NL + "\t\t\t\tret = new XsDateTime(value);" + NL + "\t\t\t}" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Found ";
  protected final String TEXT_19 = " value=\"+ret);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_20 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  /**
   * The generated setter maps a null time to an SQL NULL typed TIMESTAMP. A non-null time becomes a
   * Timestamp from getPointOnTimeline().toLong().
   */
  protected final String TEXT_21 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Object param;" + NL + "\t\tif (time != null) {" + NL + "\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t} else {" + NL + "\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t}" + NL + "\t\ttry {" + NL + "\t\t\tmpm.updateKpiTriggerField(\"";
  protected final String TEXT_22 = "\", param);" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Updated ";
  protected final String TEXT_23 = " value=\"+param);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_24 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_25 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Timestamp current;" + NL + "\t\ttry {" + NL + "\t\t\tcurrent = mpm.findKpiNextEvalByPrimaryKey(\"";
  /**
   * The creater for a next-evaluation time reads the stored timestamp first and writes only when
   * the lookup returns null, as the last-evaluation creater does.
   */
  protected final String TEXT_26 = "\"); " + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (current != null) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"";
  /**
   * The creater converts time in the same way as the setter, but only on the branch that adds a
   * new field.
   */
  protected final String TEXT_27 = " already exists - therefore no need to create.\");" + NL + "\t\t\t}" + NL + "\t\t} else {" + NL + "\t\t\tfinal Object param;" + NL + "\t\t\tif (time != null) {" + NL + "\t\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t\t} else {" + NL + "\t\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t\t}" + NL + "\t\t\ttry {" + NL + "\t\t\t\t\tmpm.addKpiTriggerField(\"";
  protected final String TEXT_28 = "\", param);" + NL + "\t\t\t} catch (SQLException sql) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t\t}" + NL + "\t\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Added ";
  protected final String TEXT_29 = " value=\"+param);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end\");" + NL + "\t\t}" + NL + "\t}";
  /**
   * Two separators between the evaluation-time methods and the evaluate-at-date-time methods;
   * generate appends this even when both lists are empty.
   */
  protected final String TEXT_30 = NL + NL;
  /**
   * TEXT_31 through TEXT_45 are repeated for each evaluate-at-date-time expression and have the
   * same getter, setter and creater shape as the evaluation-time group.
   */
  protected final String TEXT_31 = NL + "\t" + NL + "\tpublic XsDateTime ";
  protected final String TEXT_32 = "() throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_33 = "()\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal XsDateTime ret;" + NL + "\t\ttry {" + NL + "\t\t\tfinal Timestamp value = mpm.findKpiNextEvalByPrimaryKey(\"";
  /**
   * A missing stored timestamp yields null here, so callers of these generated getters must handle
   * a null result.
   */
  protected final String TEXT_34 = "\");" + NL + "\t\t\tif (value == null) {" + NL + "\t\t\t\tret = null;" + NL + "\t\t\t} else {" + NL + "\t\t\t\tret = new XsDateTime(value);" + NL + "\t\t\t}" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Found ";
  protected final String TEXT_35 = " value=\"+ret);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_36 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_37 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Object param;" + NL + "\t\tif (time != null) {" + NL + "\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t} else {" + NL + "\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t}" + NL + "\t\ttry {" + NL + "\t\t\tmpm.updateKpiTriggerField(\"";
  protected final String TEXT_38 = "\", param);" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Updated ";
  protected final String TEXT_39 = " value=\"+param);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_40 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_41 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Timestamp current;" + NL + "\t\ttry {" + NL + "\t\t\tcurrent = mpm.findKpiNextEvalByPrimaryKey(\"";
  protected final String TEXT_42 = "\"); " + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (current != null) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"";
  protected final String TEXT_43 = " already exists - therefore no need to create.\");" + NL + "\t\t\t}" + NL + "\t\t} else {" + NL + "\t\t\tfinal Object param;" + NL + "\t\t\tif (time != null) {" + NL + "\t\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t\t} else {" + NL + "\t\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t\t}" + NL + "\t\t\ttry {" + NL + "\t\t\t\t\tmpm.addKpiTriggerField(\"";
  protected final String TEXT_44 = "\", param);" + NL + "\t\t\t} catch (SQLException sql) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t\t}" + NL + "\t\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Added ";
  protected final String TEXT_45 = " value=\"+param);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end\");" + NL + "\t\t}" + NL + "\t}";
  /**
   * Separates the date-time group from the time-each-day group and is appended unconditionally.
   */
  protected final String TEXT_46 = NL + NL;
  /**
   * TEXT_47 through TEXT_61 are repeated for each evaluate-at-time-each-day value and match the
   * date-time group in shape, including the null return when no timestamp is stored.
   */
  protected final String TEXT_47 = NL + "\t" + NL + "\tpublic XsDateTime ";
  protected final String TEXT_48 = "() throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_49 = "()\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal XsDateTime ret;" + NL + "\t\ttry {" + NL + "\t\t\tfinal Timestamp value = mpm.findKpiNextEvalByPrimaryKey(\"";
  protected final String TEXT_50 = "\");" + NL + "\t\t\tif (value == null) {" + NL + "\t\t\t\tret = null;" + NL + "\t\t\t} else {" + NL + "\t\t\t\tret = new XsDateTime(value);" + NL + "\t\t\t}" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Found ";
  protected final String TEXT_51 = " value=\"+ret);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_52 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_53 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Object param;" + NL + "\t\tif (time != null) {" + NL + "\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t} else {" + NL + "\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t}" + NL + "\t\ttry {" + NL + "\t\t\tmpm.updateKpiTriggerField(\"";
  protected final String TEXT_54 = "\", param);" + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end - Updated ";
  protected final String TEXT_55 = " value=\"+param);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  protected final String TEXT_56 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_57 = "(XsDateTime time)\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"start\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal Timestamp current;" + NL + "\t\ttry {" + NL + "\t\t\tcurrent = mpm.findKpiNextEvalByPrimaryKey(\"";
  protected final String TEXT_58 = "\"); " + NL + "\t\t} catch (SQLException sql) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t}" + NL + "\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (current != null) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"";
  protected final String TEXT_59 = " already exists - therefore no need to create.\");" + NL + "\t\t\t}" + NL + "\t\t} else {" + NL + "\t\t\tfinal Object param;" + NL + "\t\t\tif (time != null) {" + NL + "\t\t\t\tparam = new Timestamp(time.getPointOnTimeline().toLong());" + NL + "\t\t\t} else {" + NL + "\t\t\t\tparam = new SQLNull(java.sql.Types.TIMESTAMP);" + NL + "\t\t\t}" + NL + "\t\t\ttry {" + NL + "\t\t\t\t\tmpm.addKpiTriggerField(\"";
  protected final String TEXT_60 = "\", param);" + NL + "\t\t\t} catch (SQLException sql) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINE)) {" + NL + "\t\t\t\t\tlogger.logp(WsLevel.FINE, LOGGER_NAME, METHOD, \"Encountered Exception=\"+sql.toString());" + NL + "\t\t\t\t}" + NL + "\t\t\t\tthrow new OMRuntimeException(sql);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Added ";
  protected final String TEXT_61 = " value=\"+param);" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) {" + NL + "\t\t\tlogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"end\");" + NL + "\t\t}" + NL + "\t}";
  /**
   * Final separator closing the generated text. With a repeatable trigger and all three lists
   * empty, the output is only TEXT_30, TEXT_46 and this field, five separators in all.
   */
  protected final String TEXT_62 = NL;

  /**
   * Set once by the context constructor from the generator context and returned by
   * getStaticJavaNamespaceHelper; generate resolves its names through getJavaNameSpace instead.
   */
  private  KpiJavaNamespaceHelper staticJavaNamespaceHelper = null;
	
  /**
   * The context this instance was built with; the same object is also passed to the superclass
   * constructor.
   */
  private KpiServerGeneratorContext staticGeneratorContext = null;

  /**
   * Puts lineSeparator into the static nl only for the duration of the constructor call, so the NL
   * initializer can pick it up. The finally block resets nl to null even if construction throws,
   * and synchronized keeps concurrent callers from seeing each other's separator.
   */
  public static synchronized KpiHandlerBeanTriggerTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      KpiHandlerBeanTriggerTemplate result = new KpiHandlerBeanTriggerTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Always throws, so instances have to be built through the constructor that takes a
   * KpiServerGeneratorContext.
   */
  public KpiHandlerBeanTriggerTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  } 

  /**
   * Instance field initializers, including NL and every TEXT fragment, run right after the super
   * call, using whatever nl holds at that moment; the helper and context are stored only after
   * that.
   */
  public KpiHandlerBeanTriggerTemplate(KpiServerGeneratorContext generatorContext)
  {
		super(generatorContext);
		
		staticJavaNamespaceHelper = generatorContext.getStaticJavaNamespaceHelper();
		staticGeneratorContext = generatorContext;
  }

	public KpiServerGeneratorContext getStaticGeneratorContext() {
		return staticGeneratorContext; 
	}

	public  KpiJavaNamespaceHelper getStaticJavaNamespaceHelper() { 
		return staticJavaNamespaceHelper; 	
	}
    

  /**
   * Builds the output in one pass, and the order of appends below is the order of methods in the
   * generated source. Each method name is appended twice, once as the declared identifier and once
   * inside the METHOD logging constant. Each column name is appended twice, once in the mpm call
   * and once in a log message.
   */
  @Override
  public String generate()
    throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
        
// The caller must put a TriggerType under the key TRIGGER before calling generate; any other type
// fails this cast with a ClassCastException.
final TriggerType trigger = (TriggerType) templateParameters.get("TRIGGER");

final NameMapper nameMapper = getGeneratorContext().getNameMapper();
final String lastEvalGetter = getJavaNameSpace().getTriggerLastEvaluationGetterName(trigger);
final String lastEvalSetter = getJavaNameSpace().getTriggerLastEvaluationSetterName(trigger);
final String lastEvalCreater = getJavaNameSpace().getTriggerLastEvaluationCreaterName(trigger);
// Column key for the last-evaluation field. The setter, creater and getter all use it, so all
// three address the same stored value.
final String lastEvalName = nameMapper.getPersistentName(trigger, "triggerLastEval");

getGeneratorContext().getModelVersion();
getGeneratorContext().getModelID();

// Repeatable triggers get no last-evaluation methods; only the per-time groups below are emitted
// for them.
if (!trigger.isIsRepeatable()) {

    stringBuffer.append(TEXT_1);
    stringBuffer.append(lastEvalSetter);
    stringBuffer.append(TEXT_2.replace("%=lastEvalSetter%>", lastEvalSetter));
    // The column name goes into updateKpiTriggerField and then into the FINER end message of the
    // generated setter.
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(lastEvalCreater);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(lastEvalCreater);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(lastEvalGetter);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(lastEvalGetter);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(lastEvalName);
    stringBuffer.append(TEXT_14);
}

// 1-based index of the evaluation time, used in the persistent column name
int index = 1;
// Evaluation times are processed in list order, and a trigger with an empty list emits nothing in
// this loop. The element's position in the list, not the element itself, supplies the index passed
// to getPersistentNextEvalTime.
for (Iterator it = trigger.getEvaluationTime().iterator(); it.hasNext();)
{
    TimeIntervalsType evaluationTime = (TimeIntervalsType) it.next();
    String nextEvalGetter = getJavaNameSpace().getTriggerNextEvaluationTimeGetterName(evaluationTime);
    String nextEvalSetter = getJavaNameSpace().getTriggerNextEvaluationTimeSetterName(evaluationTime);
    String nextEvalCreater = getJavaNameSpace().getTriggerNextEvaluationTimeCreaterName(evaluationTime);
    // index++ passes the current value and then advances it, so the first element passes "1" and
    // the second passes "2".
    String nextEvalName = nameMapper.getPersistentNextEvalTime(trigger, "triggerNextEval", Integer.toString(index++));
    
    // Fragment order for one evaluation time: getter, then setter, then creater, each with its
    // name twice and the column name twice.
    stringBuffer.append(TEXT_15);
    stringBuffer.append(nextEvalGetter);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(nextEvalGetter);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(nextEvalSetter);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(nextEvalSetter);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(nextEvalCreater);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(nextEvalCreater);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(nextEvalName);
    stringBuffer.append(TEXT_29);
}

stringBuffer.append(TEXT_30);

// Column names for this group come from getPossibleReplacementNameMapper and are keyed by the
// expression itself, not by the position-based nameMapper call used for evaluation times.
for (Iterator it = trigger.getEvaluateAtDateTime().iterator(); it.hasNext();)
{
    ExpressionSpecificationType mt = (ExpressionSpecificationType) it.next();
    String getter = getJavaNameSpace().getTriggerEvalAtDateTimeGetterName(mt);
    String setter = getJavaNameSpace().getTriggerEvalAtDateTimeSetterName(mt);
    String creater = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(mt);
    String name = getGeneratorContext().getPossibleReplacementNameMapper().getTriggerEvalAtDateTimeColumnName(mt);

    stringBuffer.append(TEXT_31);
    stringBuffer.append(getter);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(getter);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(setter);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(setter);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(creater);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(creater);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_45);
}

stringBuffer.append(TEXT_46);

// Built the same way as the date-time loop, with ValueSpecificationType elements and the
// time-each-day name lookups.
for (Iterator it = trigger.getEvaluateAtTimeEachDay().iterator(); it.hasNext();)
{
    ValueSpecificationType mt = (ValueSpecificationType) it.next();
    String getter = getJavaNameSpace().getTriggerEvalAtTimeEachDayGetterName(mt);
    String setter = getJavaNameSpace().getTriggerEvalAtTimeEachDaySetterName(mt);
    String creater = getJavaNameSpace().getTriggerEvalAtTimeEachDayCreaterName(mt);
    String name = getGeneratorContext().getPossibleReplacementNameMapper().getTriggerEvalAtTimeEachDayColumnName(mt);

    stringBuffer.append(TEXT_47);
    stringBuffer.append(getter);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(getter);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(setter);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(setter);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(creater);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(creater);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(name);
    stringBuffer.append(TEXT_61);
}

stringBuffer.append(TEXT_62);
// Returns the whole accumulated text. Nothing is cached, so each call rebuilds the text from the
// current templateParameters.
return stringBuffer.toString();

  }
}
