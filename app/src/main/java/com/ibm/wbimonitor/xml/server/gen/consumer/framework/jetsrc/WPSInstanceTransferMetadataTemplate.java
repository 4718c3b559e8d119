/*
 * Generates, as text, the Java source of a class named WPSInstanceTransferMetadata, which decides
 * whether a parsed event is a process-instance transfer event for this monitor model. generate()
 * walks the model's root contexts and collects the BPEL name and version of each one that has a
 * BPEL process. It splices those pairs, the model id, and a space-joined id and timestamp between
 * fixed text fragments. The fragments must be appended in numbered order, with TEXT_3 to TEXT_11
 * repeated once per BPEL pair, because each fragment stops mid-expression exactly where the next
 * inserted value belongs. Most fragments embed NL, so the line separator is fixed when an instance
 * is built.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.util.BPELInfo;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the generated class as constant fragments and fills the gaps from the generator context's
 * monitor model.
 */
public class WPSInstanceTransferMetadataTemplate extends ServerGeneratorTemplate
{
  /**
   * Static hand-off slot that create() fills just long enough for the NL field initializer of the
   * new instance to read it.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state: a concurrent call could otherwise overwrite
   * the separator before the first instance's NL initializer reads it. The finally block clears nl
   * so later constructions fall back to the system separator.
   */
  public static synchronized WPSInstanceTransferMetadataTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      WPSInstanceTransferMetadataTemplate result = new WPSInstanceTransferMetadataTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Declared before every fragment that concatenates it, since field initializers run in
   * declaration order. When nl is null at construction time, the JVM's line.separator property is
   * used instead.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Emitted before anything else, so the generated file starts with a single space.
   */
  protected final String TEXT_1 = " ";
  /**
   * Header of the generated class: imports, XPath constants for the event fields it reads, the two
   * event-code constants, the lazily created shared persistence manager, cached per-event flags,
   * the constructor, and the opening of check() up to its try block. In the generated check(), the
   * checked flag makes all later calls return at once.
   */
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + "" + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + "" + NL + "import com.ibm.wbimonitor.MonitoringModel;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.EventParsingException;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceException;" + NL + "import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManager;" + NL + "import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManagerFactory;" + NL + "import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSTransferTarget;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + "" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class WPSInstanceTransferMetadata implements com.ibm.wbimonitor.server.base.InstanceTransferMetadata{" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + "\t" + NL + "\t//duplicated in EventParser" + NL + "\tprivate static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()\";" + NL + "\tprivate static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\";" + NL + "\tprivate static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()\";" + NL + "\tprivate static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()\";" + NL + "\tprivate static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()\";" + NL + "\tprivate static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()\";" + NL + "\tprivate static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()\";" + NL + "\tprivate static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = \"cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()\";" + NL + "\tprivate static final String TRANSFER_SOURCE_EVENT_CODE = \"42080\";" + NL + "\tprivate static final String TRANSFER_TARGET_EVENT_CODE = \"42079\";" + NL + "" + NL + "\tprivate static volatile WPSMCInstanceTransferPersistenceManager persistenceManager = null;" + NL + "\tprivate static final Object INSTANCE_TRANSFER_INIT_LOCK = new Object();" + NL + "\t" + NL + "\tprivate final EventParser event;" + NL + "" + NL + "\tprivate boolean checked = false;" + NL + "\tprivate boolean checkedTarget = false;" + NL + "\tprivate boolean transferSourceEvent = false;" + NL + "\tprivate boolean transferTargetEvent = false;" + NL + "\tprivate String wpsTargetValidFrom = null;" + NL + "\tprivate String wpsTargetTemplateId = null;" + NL + "\tprivate String wpsCurrentValidFrom = null;" + NL + "\tprivate String wpsCurrentTemplateId = null;" + NL + "\tprivate String hierarchyInstanceId = null;" + NL + "\tprivate String eventSequenceIndex = null;" + NL + "\t" + NL + "\tpublic WPSInstanceTransferMetadata(EventParser event){" + NL + "\t\tthis.event = event;" + NL + "\t}" + NL + "\t" + NL + "\tprivate void check() throws EventParsingException{" + NL + "\t\tif (this.checked){" + NL + "\t\t\treturn;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\ttry{";
  /**
   * Start of one per-BPEL block: the generated code reads the event's process template name
   * through getScalarValueOf and compares it with the template name inserted next.
   */
  protected final String TEXT_3 = NL + "\t\t\tif (" + NL + "\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\tnew XsBoolean(" + NL + "\t\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" + NL + "\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, \"";
  protected final String TEXT_4 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\tnew XsString(\"";
  /**
   * Closes the template-name comparison; the block matches only when the template valid-from value
   * also equals the inserted version, since the two tests are joined with &&.
   */
  protected final String TEXT_5 = "\")" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t\t&& " + NL + "\t\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" + NL + "\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, \"";
  protected final String TEXT_6 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\tnew XsString(\"";
  /**
   * Inside a matching block, the event code is compared with the source code first; the target
   * code is only tested in the else branch, so one block never sets both flags.
   */
  protected final String TEXT_7 = "\")" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t)" + NL + "\t\t\t\t).toBoolean()" + NL + "\t\t\t) {" + NL + "\t\t\t\t" + NL + "\t\t\t\tif (" + NL + "\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\tnew XsBoolean(" + NL + "\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" + NL + "\t\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, \"";
  /**
   * For a source event, the generated code records the template name and valid-from to which the
   * instance is moving, keeping the field null when the value is absent.
   */
  protected final String TEXT_8 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\t\tnew XsString(TRANSFER_SOURCE_EVENT_CODE)" + NL + "\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t) {" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tthis.transferSourceEvent = true;" + NL + "\t\t\t\t\tXsString s = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, \"";
  protected final String TEXT_9 = "\", java.lang.String.class));" + NL + "\t\t\t\t\tif (s != null){" + NL + "\t\t\t\t\t\tthis.wpsTargetValidFrom = s.toString();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\tXsString t = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, \"";
  /**
   * Else branch of the source test: an event whose code equals the target code only sets
   * transferTargetEvent and reads nothing more here.
   */
  protected final String TEXT_10 = "\", java.lang.String.class));" + NL + "\t\t\t\t\tif (t != null){" + NL + "\t\t\t\t\t\tthis.wpsTargetTemplateId = t.toString();" + NL + "\t\t\t\t\t}" + NL + "\t\t" + NL + "\t\t\t\t} else if (" + NL + "\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\tnew XsBoolean(" + NL + "\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" + NL + "\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" + NL + "\t\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, \"";
  protected final String TEXT_11 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\t\tnew XsString(TRANSFER_TARGET_EVENT_CODE)" + NL + "\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t).toBoolean()" + NL + "\t\t\t\t\t) {" + NL + "\t\t\t\t " + NL + "\t\t\t\t\tthis.transferTargetEvent = true;" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t}" + NL + "\t\t\t}";
  /**
   * Emitted once after all per-BPEL blocks. The current template name and valid-from are read only
   * when some block set a flag, so events that are not transfers skip this extra parsing.
   */
  protected final String TEXT_12 = "\t" + NL + "\t\t\tif (this.transferSourceEvent || this.transferTargetEvent){" + NL + "\t\t\t\tXsString s = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, \"";
  protected final String TEXT_13 = "\", java.lang.String.class));" + NL + "\t\t\t\tif (s != null){" + NL + "\t\t\t\t\tthis.wpsCurrentTemplateId = s.toString();" + NL + "\t\t\t\t}" + NL + "\t\t\t\tXsString r = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, \"";
  /**
   * The generated code computes the hierarchy instance id here only when the event parser has none
   * of its own; otherwise the field stays null.
   */
  protected final String TEXT_14 = "\", java.lang.String.class));" + NL + "\t\t\t\tif (r != null){" + NL + "\t\t\t\t\tthis.wpsCurrentValidFrom = r.toString();" + NL + "\t\t\t\t}" + NL + "\t" + NL + "\t\t\t" + NL + "\t\t\t" + NL + "\t\t\t\t// if this hasn't matched anything else, we'll need to pull the hierarchy instance ID ourselves\t\t\t" + NL + "\t\t\t\tif (this.event.getHierarchyInstanceId_noParse() == null){" + NL + "\t\t\t\t\tObject o = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH, \"";
  /**
   * The sequence index is built only when the parser has none. It is the progress counter
   * left-padded with zeros, a colon, then the local counter padded the same way. Under XPath
   * substring rules, substring of twenty zeros from position len keeps 21 - len zeros, so counter
   * "42" (length 2) becomes nineteen zeros plus "42". Counters of 1 to 20 digits therefore always
   * pad to 21 characters and compare as text in numeric order.
   */
  protected final String TEXT_15 = "\", java.lang.String.class));" + NL + "\t\t\t\t\tString ret = (o == null) ? null : \"\" + o;" + NL + "\t\t\t\t\tthis.hierarchyInstanceId = ret;" + NL + "" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\tif (this.event.getEventSequenceIndex_noParse() == null){" + NL + "\t\t\t\t\tObject o = " + NL + "\t\t\t\t\t\tXPathFunctionsAndOperators.fnConcat(" + NL + "\t\t\t\t\t\t\tXPathFunctionsAndOperators.fnConcat(" + NL + "\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.fnConcat(" + NL + "\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.fnConcat(" + NL + "\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(" + NL + "\t\t\t\t\t\t\t\t\t\t\tnew XsString(\"00000000000000000000\"), " + NL + "\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, \"";
  protected final String TEXT_16 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, \"";
  protected final String TEXT_17 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\tnew XsString(\":\")" + NL + "\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(" + NL + "\t\t\t\t\t\t\t\t\tnew XsString(\"00000000000000000000\"), " + NL + "\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(" + NL + "\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(" + NL + "\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, \"";
  protected final String TEXT_18 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\t\t\t\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class" + NL + "\t\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t\t), " + NL + "\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "\t\t\t\t\t\t\t\tevent.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, \"";
  /**
   * checked is set only after the whole body succeeds, and any Throwable is wrapped as
   * EventParsingException, so a failed check is retried on the next getter call. isForThisModel()
   * is true only for source or target transfer events. getTargetMMVersion() looks up target events
   * by their current template and source events by their destination template.
   */
  protected final String TEXT_19 = "\", java.lang.String.class)" + NL + "\t\t\t\t\t\t\t)" + NL + "\t\t\t\t\t\t);" + NL + "\t\t\t\t\t\tString ret = (o == null) ? null : \"\" + o;" + NL + "\t\t\t\t\t\tthis.eventSequenceIndex = ret;" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}" + NL + "\t\t" + NL + "\t\t\tthis.checked = true;" + NL + "\t\t} catch (Throwable t){" + NL + "\t\t\tthrow new EventParsingException(t);" + NL + "\t\t}" + NL + "\t}" + NL + "" + NL + "\tpublic String getEventSequenceIndex() throws EventParsingException{" + NL + "\t\tif (!this.checked){" + NL + "\t\t\tthis.check();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.eventSequenceIndex;" + NL + "\t}" + NL + "\tpublic String getHierarchyInstanceId() throws EventParsingException{" + NL + "\t\tif (!this.checked){" + NL + "\t\t\tthis.check();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.hierarchyInstanceId;" + NL + "\t}" + NL + "\t" + NL + "\tpublic boolean isForThisModel() throws EventParsingException{" + NL + "\t\treturn this.isTransferSourceEvent() || this.isTransferTargetEvent();" + NL + "\t}" + NL + "" + NL + "\tpublic boolean isTransferSourceEvent() throws EventParsingException{" + NL + "\t\tif (!this.checked){" + NL + "\t\t\tthis.check();" + NL + "\t\t}" + NL + "\t" + NL + "\t\treturn this.transferSourceEvent;" + NL + "\t}" + NL + "\tpublic boolean isTransferTargetEvent() throws EventParsingException{" + NL + "\t\tif (!this.checked){" + NL + "\t\t\tthis.check();" + NL + "\t\t}" + NL + "\t" + NL + "\t\treturn this.transferTargetEvent;" + NL + "\t}" + NL + "" + NL + "\tpublic Long getTargetMMVersion() throws EventParsingException{" + NL + "\t\tif (!this.checked){" + NL + "\t\t\tthis.check();" + NL + "\t\t}" + NL + "\t" + NL + "\t\tLong ret = null;" + NL + "\t\ttry {" + NL + "\t\t\tif (this.isTransferTargetEvent()){" + NL + "\t\t\t\tWPSTransferTarget target = getPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate(\"";
  protected final String TEXT_20 = "\", this.wpsCurrentTemplateId, this.wpsCurrentValidFrom);" + NL + "\t\t\t\tif (target != null){" + NL + "\t\t\t\t\tret = target.getMmVersion();" + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t\tif (this.isTransferSourceEvent()){" + NL + "\t\t\t\tWPSTransferTarget target = getPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate(\"";
  /**
   * If both flags are set, the source lookup runs second and its non-null result replaces the
   * target one. A null lookup leaves ret unchanged. getPersistenceManager() uses double-checked
   * locking on the volatile field, so the factory runs at most once per class loader.
   */
  protected final String TEXT_21 = "\", this.wpsTargetTemplateId, this.wpsTargetValidFrom);" + NL + "\t\t\t\tif (target != null){" + NL + "\t\t\t\t\tret = target.getMmVersion();" + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t} catch (WPSMCInstanceTransferPersistenceException e) {" + NL + "\t\t\tthrow new EventParsingException(e);" + NL + "\t\t}" + NL + "\t" + NL + "\t\treturn ret;" + NL + "\t} " + NL + "" + NL + "\tprivate static WPSMCInstanceTransferPersistenceManager getPersistenceManager() throws WPSMCInstanceTransferPersistenceException{" + NL + "\t\tif (persistenceManager == null){" + NL + "\t\t\tsynchronized (INSTANCE_TRANSFER_INIT_LOCK) {" + NL + "\t\t\t\tif (persistenceManager == null){" + NL + "\t\t\t\t\tpersistenceManager = WPSMCInstanceTransferPersistenceManagerFactory.create();" + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn persistenceManager;" + NL + "\t}" + NL + "}";
  /**
   * Ends the generated file with a line separator after the closing brace.
   */
  protected final String TEXT_22 = NL;

  /**
   * Stays null unless the two-argument constructor is used; generate() does not read it.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  public WPSInstanceTransferMetadataTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Takes the generator context that generate() later queries for the analyzer, model resource and
   * monitoring model info.
   */
  public WPSInstanceTransferMetadataTemplate(IServerGeneratorContext context)
  {
    super(context);
  }

  public WPSInstanceTransferMetadataTemplate(IServerGeneratorContext context, ConsumerJavaNamespaceHelper newConsumerJavaNamespace)
  {
    super(context);
    consumerJavaNamespace = newConsumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace()
  {
    return consumerJavaNamespace;
  }

  /**
   * Builds the generated source in one pass. It collects the BPEL pairs before appending TEXT_2
   * because the loop over them must emit its blocks right after the header. Any failure while
   * reading a context aborts generation with a ServerGeneratorException.
   */
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
  MmAnalyzer  mmAnalyzer = getGeneratorContext().getMmAnalyzer();
  // Inserted as the second argument of every generated getScalarValueOf call. It is the model id,
  // one space, then the timestamp; for example, id M1 with timestamp T1 gives "M1 T1".
  String MMURI_Version = mmAnalyzer.getMonitorModel().getId()+" "+mmAnalyzer.getMonitorModel().getTimestamp();

  // Each entry is a two-element array: index 0 holds the BPEL process name and index 1 its
  // version, later used as the valid-from value.
  List<String[]> BPELSet = new ArrayList<String[]>();
  List<?> monitoringContexts = ModelUtil.getAllRootContexts(ModelUtil.getMonitor(getGeneratorContext().getModelResource()));
  for (Object o : monitoringContexts) {
      // KPI contexts never carry BPEL information, so they are skipped before the cast below.
      if (o instanceof KPIContextType) {
          continue;//don't care            
      }
      ContextType mc = (ContextType) o;
      try {
          // Every remaining root context is cast to MonitoringContextType inside the try. A
          // context of another type fails the cast, and the catch turns that failure into a
          // ServerGeneratorException.
          BPELInfo bi = new BPELInfo((MonitoringContextType) mc,
                  getGeneratorContext().getMonitoringModelInfo());
          // Contexts without a BPEL process add nothing. If none has one, the generated check()
          // contains no matching blocks, so every event is reported as not for this model.
          if (bi.foundBPEL()){
              String[] details = new String[]{bi.getBPELName(), bi.getBPELVersion()};              
              BPELSet.add(details);
          }
      } catch (Exception e) {
          // Wraps the first failure and stops generation, so no partial source is returned.
          throw new ServerGeneratorException(e);
      }
  }

    stringBuffer.append(TEXT_2);
    // Emits one independent if-block per pair. Blocks are sequential ifs rather than else-ifs, so
    // when two pairs match the same event, each sets its flag again and the later block's
    // destination values replace the earlier ones.
    for(String[] BPELDetailsSet : BPELSet ) {
String  templateName = BPELDetailsSet[0];
String  validFrom = BPELDetailsSet[1];
    // The order of appends mirrors the gaps in the fragments. TEXT_3 ends just before
    // getScalarValueOf's second argument, and TEXT_4 ends inside the XsString literal that must
    // receive the template name.
    stringBuffer.append(TEXT_3);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(templateName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(MMURI_Version);
    // TEXT_6 ends inside the literal that receives the version, which is compared with the event's
    // valid-from value.
    stringBuffer.append(TEXT_6);
    stringBuffer.append(validFrom);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_11);
    }
    // The shared tail follows every per-BPEL block, whatever their number, and closes the try
    // block that TEXT_2 opened.
    stringBuffer.append(TEXT_12);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(MMURI_Version);
    stringBuffer.append(TEXT_19);
    // The persistence lookups receive the bare model id, without the timestamp used in
    // MMURI_Version, as their first argument.
    stringBuffer.append(mmAnalyzer.getMonitorModel().getId());
    stringBuffer.append(TEXT_20);
    stringBuffer.append(mmAnalyzer.getMonitorModel().getId());
    stringBuffer.append(TEXT_21);
    // TEXT_22 comes after the class body closed by TEXT_21, so the returned text ends with NL.
    stringBuffer.append(TEXT_22);
    return stringBuffer.toString();
  }
}
