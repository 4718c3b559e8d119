/*
 * Builds, as one string, the Java source of an EventParser class for the current monitor model.
 * The generated class reads an incoming XML event and runs one filter method per inbound event
 * definition. It records which definitions matched, and per root context the hierarchy instance
 * ID, event sequence index, event ID and creation time. generate walks the model several times
 * through ModelUtil and the MmAnalyzer of the generator context, turns filter, QoS, sequence and
 * root-instance expressions into Java text, and splices that text between the fixed TEXT_
 * fragments in a fixed order. Generated method names, built from the ConsumerJavaNamespaceHelper
 * plus "_" counter suffixes, must match between the code that calls each method and the code that
 * defines it.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.consumer.ExpressionCompatibilityChecker;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.RootExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventParserTemplate extends ServerGeneratorTemplate
{
  /**
   * Static hand-off slot from create to the NL field initializer of the instance being built;
   * while it is null, NL falls back to the line.separator system property.
   */
  protected static String nl;
  /**
   * Synchronized on the class because the static nl is set, read by the instance field
   * initializers and then cleared within one call, and concurrent calls would otherwise see each
   * other's separator.
   */
  public synchronized static EventParserTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    EventParserTemplate result = new EventParserTemplate();
    nl = null;
    return result;
  }

  /**
   * Fixed once per instance while the field initializers run; every TEXT_ fragment below is built
   * from it, so all emitted source uses one line separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  /**
   * Emits the head of the generated class: its imports, a HierarchyEventData holder whose setters
   * ignore null, keep the first non-null value, and throw ConflictingEventInformationException
   * when a later value differs (for example "A" then "B"), the lazy-initialization flags and maps,
   * and the opening of a constructor that wraps the event bytes in an XmlDocumentFragment.
   */
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + NL + "import javax.xml.namespace.QName;" + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + NL + "import com.ibm.wbimonitor.util.LoggingUtil;" + NL + "import com.ibm.wbimonitor.util.pmi.PmiHelper;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.server.base.*;" + NL + "import com.ibm.wbimonitor.server.modellogic.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + NL + "//import com.ibm.ws.ffdc.FFDCFilter;" + NL + "import com.ibm.wsspi.pmi.factory.StatsFactoryException;" + NL + "import com.ibm.wsspi.pmi.factory.StatsInstance;" + NL + NL + NL + "// there really ought to be one of these per hierarchy, but I'd rather not change the server code at this point" + NL + "// keep in mind for next release." + NL + "@SuppressWarnings(\"unused\")" + NL + "public class EventParser implements com.ibm.wbimonitor.server.base.EventParser{" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2011.\";  //$NON-NLS-1$" + NL + NL + "\tprivate static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);" + NL + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "\t" + NL + "\tprivate static final Random RANDOM = new Random();" + NL + "\t" + NL + "\tprivate static volatile StatsInstance stats = null;" + NL + "\tprivate static final Object STATS_LOCK = new Object();" + NL + "\t" + NL + "\tprotected class HierarchyEventData{" + NL + "\t\tprivate String specifiedEventId = null;" + NL + "\t\tprivate String hierarchyInstanceId = null;" + NL + "\t\tprivate String eventSequenceIndex = null;" + NL + "\t\tprivate String creationTime = null;" + NL + NL + "\t\t@Override" + NL + "\t\tpublic String toString() {" + NL + "\t\t\treturn \"{\" +" + NL + "\t\t\t\"specifiedEventId=\" + this.getSpecifiedEventId() + \", \" + " + NL + "\t\t\t\"hierarchyInstanceId=\" + this.getHierarchyInstanceId() + \", \" + " + NL + "\t\t\t\"eventSequenceIndex=\" + this.getEventSequenceIndex() + \", \" + " + NL + "\t\t\t\"creationTime=\" + this.getCreationTime() + " + NL + "\t\t\t\"}\";" + NL + "\t\t}" + NL + "\t\tpublic String getSpecifiedEventId() {" + NL + "\t\t\treturn specifiedEventId;" + NL + "\t\t}" + NL + "\t\tpublic void setSpecifiedEventId(String specifiedEventId) throws EventParsingException {" + NL + "\t\t\t// in a good world, we wouldn't do this and the moderator would simply check to be sure everything was correct" + NL + "\t\t\t// until we find that world, simply ignore the \"null\" sets, since that's what the old code did" + NL + "\t\t\t// whoever set the value first won " + NL + "\t\t\tif (specifiedEventId == null) return;" + NL + "\t\t\tif ((this.specifiedEventId != null) && (!this.specifiedEventId.equals(specifiedEventId))){" + NL + "\t\t\t\tthrow new ConflictingEventInformationException(\"MM tried to set two different event ids for the same event: \\\"\" + this.specifiedEventId + \"\\\" and \\\"\" + specifiedEventId + \"\\\"!\");" + NL + "\t\t\t}" + NL + "\t\t\tthis.specifiedEventId = specifiedEventId;" + NL + "\t\t}" + NL + "\t\tpublic String getHierarchyInstanceId() {" + NL + "\t\t\treturn hierarchyInstanceId;" + NL + "\t\t}" + NL + "\t\tpublic void setHierarchyInstanceId(String hierarchyInstanceId) throws EventParsingException {" + NL + "\t\t\t// in a good world, we wouldn't do this and the moderator would simply check to be sure everything was correct" + NL + "\t\t\t// until we find that world, simply ignore the \"null\" sets, since that's what the old code did" + NL + "\t\t\t// whoever set the value first won " + NL + "\t\t\tif (hierarchyInstanceId == null) return;" + NL + "\t\t\tif ((this.hierarchyInstanceId != null) && (!this.hierarchyInstanceId.equals(hierarchyInstanceId))){" + NL + "\t\t\t\tthrow new ConflictingEventInformationException(\"MM tried to set two different hierarchy instance ids for the same event: \\\"\" + this.hierarchyInstanceId + \"\\\" and \\\"\" + hierarchyInstanceId + \"\\\"!\");" + NL + "\t\t\t}" + NL + "\t\t\tthis.hierarchyInstanceId = hierarchyInstanceId;" + NL + "\t\t}" + NL + "\t\tpublic String getEventSequenceIndex() {" + NL + "\t\t\treturn eventSequenceIndex;" + NL + "\t\t}" + NL + "\t\tpublic void setEventSequenceIndex(String eventSequenceIndex) throws EventParsingException {" + NL + "\t\t\t// in a good world, we wouldn't do this and the moderator would simply check to be sure everything was correct" + NL + "\t\t\t// until we find that world, simply ignore the \"null\" sets, since that's what the old code did" + NL + "\t\t\t// whoever set the value first won " + NL + "\t\t\tif (eventSequenceIndex == null) return;" + NL + "\t\t\tif ((this.eventSequenceIndex != null) && (!this.eventSequenceIndex.equals(eventSequenceIndex))){" + NL + "\t\t\t\tthrow new ConflictingEventInformationException(\"MM tried to set two different event sequence indices for the same event: \\\"\" + this.eventSequenceIndex + \"\\\" and \\\"\" + eventSequenceIndex + \"\\\"!\");" + NL + "\t\t\t}" + NL + "\t\t\tthis.eventSequenceIndex = eventSequenceIndex;" + NL + "\t\t}" + NL + "\t\tpublic String getCreationTime() {" + NL + "\t\t\treturn creationTime;" + NL + "\t\t}" + NL + "\t\tpublic void setCreationTime(String creationTime) throws EventParsingException {" + NL + "\t\t\t// in a good world, we wouldn't do this and the moderator would simply check to be sure everything was correct" + NL + "\t\t\t// until we find that world, simply ignore the \"null\" sets, since that's what the old code did" + NL + "\t\t\t// whoever set the value first won " + NL + "\t\t\tif (creationTime == null) return;" + NL + "\t\t\tif ((this.creationTime != null) && (!this.creationTime.equals(creationTime))){" + NL + "\t\t\t\tthrow new ConflictingEventInformationException(\"MM tried to set two different creation times for the same event: \\\"\" + this.creationTime + \"\\\" and \\\"\" + creationTime + \"\\\"!\");" + NL + "\t\t\t}" + NL + "\t\t\tthis.creationTime = creationTime;" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprivate boolean prepared = false;" + NL + "\tprivate boolean parsed = false;" + NL + "\t" + NL + "\t// set these at the time of first request" + NL + "\t// this is a workaround until we have an event parser per hierarchy" + NL + "\t// this way we can easily avoid throwing exceptions about missing or conflicting data" + NL + "\t// until someone requests to use that data." + NL + "\tprivate String specifiedEventId = null;" + NL + "\tprivate boolean initializedSpecifiedEventId = false;" + NL + "\tprivate String hierarchyInstanceId = null;" + NL + "\tprivate boolean initializedHierarchyInstanceId = false;" + NL + "\tprivate String eventSequenceIndex = null;" + NL + "\tprivate boolean initializedEventSequenceIndex = false;" + NL + "\tprivate String creationTime = null;" + NL + "\tprivate boolean initializedCreationTime = false;" + NL + NL + "\tprivate boolean forThisModel = false;" + NL + "\tprivate final WPSInstanceTransferMetadata wpsInstanceTransferMetadata;" + NL + "\tprivate final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();" + NL + "\tprivate final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();" + NL + "\t" + NL + "\tprivate final byte[] eventBytes;" + NL + "\tprivate final XmlDocumentFragment xmlDocumentFragment;" + NL + "\t" + NL + "\tpublic EventParser(byte[] event){" + NL + "\t\tthis.eventBytes = event;" + NL + "\t\tthis.xmlDocumentFragment = new XmlDocumentFragment(event);" + NL + "\t\tthis.wpsInstanceTransferMetadata = new WPSInstanceTransferMetadata(this);" + NL + "\t\t";
  /**
   * Emitted once per root context, so every enclosing-context constant that the filter methods
   * later pass to rootMcDefsToHierarchyEventData.get() has an entry; without it the emitted set
   * calls would dereference null.
   */
  protected final String TEXT_3 = NL + "\t\tthis.rootMcDefsToHierarchyEventData.put(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_4 = ", new HierarchyEventData());";
  /**
   * Emitted once per monitoring context of the details model, giving each an empty list that
   * matching filters append inbound event constants to; getMatchingInboundEventDefinitions returns
   * null for any context name that was never added here.
   */
  protected final String TEXT_5 = NL + "\t\tthis.mcDefsToMatchingInboundEventDefs.put(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_6 = ", new LinkedList<Integer>());";
  /**
   * Same empty-list entry for each KPI context, so KPI contexts are also valid keys for
   * getMatchingInboundEventDefinitions.
   */
  protected final String TEXT_7 = NL + "\t\tthis.mcDefsToMatchingInboundEventDefs.put(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_8 = ", new LinkedList<Integer>());";
  /**
   * Ends the constructor with double-checked, lock-guarded creation of the shared PMI stats. It
   * also emits the getters: each parses on first use, then merges one field across all root
   * contexts through a fresh HierarchyEventData, so two roots reporting different values raise a
   * conflict. Some getters fall back to WPSInstanceTransferMetadata when the result is null. With
   * a positive RANDOM_HIID_RANGE the hierarchy instance ID is a random integer in [0, range)
   * instead. The _noParse variants never parse and set their initialized flag to the current
   * parsed value, so a value read before parsing is computed again afterwards. The fragment closes
   * with the opening of parse().
   */
  protected final String TEXT_9 = NL + "\t\tif (stats == null){" + NL + "\t\t\tsynchronized (STATS_LOCK) {" + NL + "\t\t\t\tif (stats == null){" + NL + "\t\t\t\t\ttry {" + NL + "\t\t\t\t\t\tList<PmiHelper.StatsInstanceInfo> nodes = Arrays.asList(new PmiHelper.StatsInstanceInfo[]{" + NL + "\t\t\t\t\t\t\t\tnew PmiHelper.StatsInstanceInfo(PmiConsts.ALL_MMS_ROOT_GROUP, PmiConsts.V1_XML_DESCRIPTOR_LOCATION)," + NL + "\t\t\t\t\t\t\t\tnew PmiHelper.StatsInstanceInfo(PmiConsts.getMMGroup(MonitoringModelMetadata.getInstance().getModelVersionId().getModelId(), MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion()), PmiConsts.V1_XML_DESCRIPTOR_LOCATION)" + NL + "\t\t\t\t\t\t});" + NL + "\t\t\t\t\t\tstats = PmiHelper.getInstance(nodes);" + NL + "\t\t\t\t\t} catch (StatsFactoryException e) {" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getSpecifiedEventId() throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (!this.initializedSpecifiedEventId){" + NL + "\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\toverallData.setSpecifiedEventId(curr.getSpecifiedEventId());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.specifiedEventId = overallData.getSpecifiedEventId();" + NL + "\t\t\tthis.initializedSpecifiedEventId = true;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.specifiedEventId;" + NL + "\t}" + NL + "\t" + NL + "\tprivate static final int RANDOM_HIID_RANGE = Integer.getInteger(LOGGER_NAME + \".RANDOM_HIID_RANGE\", -1);" + NL + "\tstatic{" + NL + "\t\tif (RANDOM_HIID_RANGE > 0){" + NL + "\t\t\tif (LOGGER.isLoggable(Level.SEVERE)) LOGGER.logp(Level.SEVERE, LOGGER_NAME, \"static initializer\", \"POTENTIAL CORRECTNESSS WARNING: using RANDOM_HIID_RANGE.  Be certain that your MM semantics allow this!\");" + NL + "\t\t}       \t" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getHierarchyInstanceId() throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (!this.initializedHierarchyInstanceId){" + NL + "\t\t\tif (RANDOM_HIID_RANGE > 0){" + NL + "\t\t\t\tthis.hierarchyInstanceId = \"\" + RANDOM.nextInt(RANDOM_HIID_RANGE);" + NL + "\t\t\t\t" + NL + "\t\t\t} else{" + NL + "\t\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\t\toverallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\tthis.hierarchyInstanceId = overallData.getHierarchyInstanceId();" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.initializedHierarchyInstanceId = true;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn (this.hierarchyInstanceId != null) ? this.hierarchyInstanceId : this.wpsInstanceTransferMetadata.getHierarchyInstanceId();" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getEventSequenceIndex() throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (!this.initializedEventSequenceIndex){" + NL + "\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\toverallData.setEventSequenceIndex(curr.getEventSequenceIndex());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.eventSequenceIndex = overallData.getEventSequenceIndex();" + NL + "\t\t\tthis.initializedEventSequenceIndex = true;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn (this.eventSequenceIndex != null) ? this.eventSequenceIndex : this.wpsInstanceTransferMetadata.getEventSequenceIndex();" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getHierarchyInstanceId_noParse() throws EventParsingException{" + NL + "\t\tif (!this.initializedHierarchyInstanceId){" + NL + "\t\t\tif (RANDOM_HIID_RANGE > 0){" + NL + "\t\t\t\tthis.hierarchyInstanceId = \"\" + RANDOM.nextInt(RANDOM_HIID_RANGE);" + NL + "\t\t\t\t" + NL + "\t\t\t} else{" + NL + "\t\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\t\toverallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\tthis.hierarchyInstanceId = overallData.getHierarchyInstanceId();" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.initializedHierarchyInstanceId = this.parsed;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.hierarchyInstanceId;" + NL + "\t}" + NL + "\t" + NL + "\tpublic boolean isForThisModel_noParse() throws EventParsingException{" + NL + "\t\treturn this.forThisModel;" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getEventSequenceIndex_noParse() throws EventParsingException{" + NL + "\t\tif (!this.initializedEventSequenceIndex){" + NL + "\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\toverallData.setEventSequenceIndex(curr.getEventSequenceIndex());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.eventSequenceIndex = overallData.getEventSequenceIndex();" + NL + "\t\t\tthis.initializedEventSequenceIndex = this.parsed;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.eventSequenceIndex;" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getCreationTime() throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (!this.initializedCreationTime){" + NL + "\t\t\tfinal HierarchyEventData overallData = new HierarchyEventData(); // this only used until the moderator, router, and error queue can handle hierarchies correctly" + NL + "\t\t\tfor (final HierarchyEventData curr : this.rootMcDefsToHierarchyEventData.values()){" + NL + "\t\t\t\toverallData.setCreationTime(curr.getCreationTime());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\tthis.creationTime = overallData.getCreationTime();" + NL + "\t\t\tthis.initializedCreationTime = true;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.creationTime;" + NL + "\t}" + NL + "\t" + NL + "\tpublic boolean isForThisModel() throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn (this.forThisModel) ? this.forThisModel : this.wpsInstanceTransferMetadata.isForThisModel();" + NL + "\t}" + NL + "\t" + NL + "\t" + NL + "\tpublic List<Integer> getMatchingInboundEventDefinitions(String mcDef) throws EventParsingException{" + NL + "\t\tif (!this.parsed){" + NL + "\t\t\tthis.parse();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn this.mcDefsToMatchingInboundEventDefs.get(mcDef);" + NL + "\t}" + NL + "\t" + NL + "\tpublic InstanceTransferMetadata getInstanceTransferMetadata() throws EventParsingException{" + NL + "\t\treturn this.wpsInstanceTransferMetadata;" + NL + "\t}" + NL + NL + "\t// can be called to force a prepopulation of requested fields" + NL + "\t// if parse has already happened this does nothing." + NL + "\t// may be called from multiple threads" + NL + "\tpublic void parse() throws EventParsingException{" + NL + "\t\tfinal String METHOD = \"parse\";" + NL + "\t\tif (this.parsed) return;" + NL + "\t\t" + NL + "\t\ttry{" + NL + "\t\t\tif (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, getLoggerName(), METHOD, \"parsing event\\n\" + this.xmlDocumentFragment.getContentAsString());" + NL + "\t\t\t" + NL + "\t\t\tfinal long startNanos = System.nanoTime();" + NL + "\t\t\tif (!this.prepared){" + NL + "\t\t\t\tthis.xmlDocumentFragment.prepare(this.getXPathCompiler());" + NL + "\t\t\t}" + NL;
  /**
   * One call per inbound event filter method, emitted inside parse() in model order.
   */
  protected final String TEXT_10 = NL + "\t\t\tthis.";
  protected final String TEXT_11 = "();";
  /**
   * Closes parse(): the time-based trigger filter runs after every model filter, parsed becomes
   * true only after all of them succeed, so a throwing parse is retried on the next getter call,
   * and any Throwable is wrapped in EventParsingException. Also emits prepare, the
   * getScalarValueOf and getValueOf routers that send XPaths found in NON_XSP_XPATH_EXPRESSIONS to
   * their own evaluator, and padSequenceID: "7" becomes PADDING[1], which is 19 zeros, plus "7"
   * (20 characters); "-7" becomes "-" plus 19 zeros plus "7"; "+7" drops the plus; "" becomes 20
   * zeros.
   */
  protected final String TEXT_12 = NL + NL + "\t\t\t// time based triggers are a special case that does not report through the usual hierarchies" + NL + "\t\t\t// let this guy overwrite the values of creationTime and specifiedEventId" + NL + "\t\t\t// the generated code will only use those two values" + NL + "\t\t\t// in an ideal world, the generated code wouldn't even treat this as an event." + NL + "\t\t\tthis.filter_TimeBasedTrigger();\t\t\t" + NL + NL + "\t\t\tthis.parsed = true;" + NL + "\t\t\t" + NL + "\t\t\tfinal long endNanos = System.nanoTime();" + NL + "\t\t\tPmiHelper.getDurationStat(stats, PmiConsts.STAT_TIME_TO_PARSE_EVENT).add(endNanos-startNanos);" + NL + "\t\t} catch (Throwable t){" + NL + "\t\t\t throw new EventParsingException(t);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t}" + NL + "\t" + NL + "\tprotected void prepare() throws EventParsingException{" + NL + "\t\tif (this.prepared) return;" + NL + "\t" + NL + "\t\ttry{" + NL + "\t\t\tthis.xmlDocumentFragment.prepare(this.getXPathCompiler());" + NL + "\t\t\tthis.prepared = true;" + NL + "\t\t} catch (Throwable t){" + NL + "\t\t\t throw new EventParsingException(t);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic <R> R getScalarValueOf(final String xpath, final String nsContextId, final Class<R> resultType) throws EventParsingException{" + NL + "\t\tif (!this.prepared){" + NL + "\t\t\tthis.prepare();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (NON_XSP_XPATH_EXPRESSIONS.containsKey(xpath)){" + NL + "\t\t\treturn this.evaluateNonXspXpathValue(xpath, resultType);" + NL + "\t\t\t" + NL + "\t\t} else{" + NL + "\t\t\treturn this.xmlDocumentFragment.getScalarValueOf(xpath,nsContextId, resultType);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic <R> List<R> getValueOf(final String xpath, final String nsContextId, final Class<R> resultType) throws EventParsingException{" + NL + "\t\tif (!this.prepared){" + NL + "\t\t\tthis.prepare();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (NON_XSP_XPATH_EXPRESSIONS.containsKey(xpath)){" + NL + "\t\t\treturn this.evaluateNonXspXpathList(xpath, resultType);" + NL + "\t\t\t" + NL + "\t\t} else{" + NL + "\t\t\treturn this.xmlDocumentFragment.getValueOf(xpath,nsContextId, resultType);" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\t// start one character larger than max" + NL + "\t// that way when '-' sign is included, every string is the same length" + NL + "\tprotected static final String[] PADDING = {" + NL + "//\t\t 9223372036854775808  // max long" + NL + "\t\t\"00000000000000000000\"," + NL + "\t\t\"0000000000000000000\"," + NL + "\t\t\"000000000000000000\"," + NL + "\t\t\"00000000000000000\"," + NL + "\t\t\"0000000000000000\"," + NL + "\t\t\"000000000000000\"," + NL + "\t\t\"00000000000000\"," + NL + "\t\t\"0000000000000\"," + NL + "\t\t\"000000000000\"," + NL + "\t\t\"00000000000\"," + NL + "\t\t\"0000000000\"," + NL + "\t\t\"000000000\"," + NL + "\t\t\"00000000\"," + NL + "\t\t\"0000000\"," + NL + "\t\t\"000000\"," + NL + "\t\t\"00000\"," + NL + "\t\t\"0000\"," + NL + "\t\t\"000\"," + NL + "\t\t\"00\"," + NL + "\t\t\"0\"," + NL + "\t\t\"\"" + NL + "\t};" + NL + "\t// this method presumes that toPad is a valid long value, base 10" + NL + "\tprotected String padSequenceID(String toPad){" + NL + "\t\tif (toPad == null){" + NL + "\t\t\treturn null;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (toPad.length() == 0){" + NL + "\t\t\treturn PADDING[0];" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (toPad.charAt(0) == '-'){" + NL + "\t\t\t// we're negative.  need to keep the sign" + NL + "\t\t\treturn \"-\" + PADDING[toPad.length()-1] + toPad.substring(1);" + NL + "\t\t} else if (toPad.charAt(0) == '+'){" + NL + "\t\t\t// we're marked as positive.  lose the plus.  it sorts before '-'" + NL + "\t\t\treturn PADDING[toPad.length()-1] + toPad.substring(1);" + NL + "\t\t} else{" + NL + "\t\t\treturn PADDING[toPad.length()] + toPad;" + NL + "\t\t}" + NL + "\t}" + NL + NL + "\tprivate void filter_TimeBasedTrigger() throws EventParsingException {" + NL + "\t\tfinal String METHOD = \"filter_TimeBasedTrigger\";" + NL + "\t" + NL + "\t\tif ((\"com_ibm_wbimonitor_observationmgr_OnTimeEvent\".equals(this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@extensionName\", \"";
  /**
   * On a time-trigger match the emitted code sets forThisModel and writes specifiedEventId and
   * creationTime straight into the parser fields. It also marks both as initialized, so the
   * getters return these values instead of merging the per-root HierarchyEventData.
   */
  protected final String TEXT_13 = "\", String.class)))) {" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Filter for TimeBasedTrigger matched!\");" + NL + "\t\t\tthis.forThisModel = true;" + NL + NL + "\t\t\tthis.specifiedEventId = this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@globalInstanceId\", \"";
  protected final String TEXT_14 = "\", String.class);" + NL + "\t\t\tthis.creationTime = this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@creationTime\", \"";
  protected final String TEXT_15 = "\", String.class);" + NL + "\t\t\tthis.initializedSpecifiedEventId = true;" + NL + "\t\t\tthis.initializedCreationTime = true;" + NL + "\t\t} else{" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, ";
  protected final String TEXT_16 = ");" + NL + "\t\t} " + NL + "\t\t" + NL + "\t}" + NL + "\t";
  /**
   * Start of one filter method per inbound event; its METHOD constant repeats the method name for
   * logging.
   */
  protected final String TEXT_17 = NL + "\tprotected void ";
  protected final String TEXT_18 = "() throws EventParsingException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_19 = "\";" + NL + "\t" + NL + "\t\t";
  /**
   * Body of the matched branch. It logs, then appends the inbound event constant to the list of
   * the owning context, sets forThisModel, and calls the root-instance-ID method and then the
   * sequence-ID method of the same event.
   */
  protected final String TEXT_20 = NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, ";
  protected final String TEXT_21 = ");" + NL + "\t\t\tthis.mcDefsToMatchingInboundEventDefs.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_22 = ").add(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_23 = ");\t\t" + NL + "\t\t\tthis.forThisModel = true;" + NL + "\t\t\t";
  protected final String TEXT_24 = "();" + NL + "\t\t\t";
  protected final String TEXT_25 = "();" + NL;
  /**
   * Used when the model gives an effective globalInstanceId expression: the converted value, if
   * non-null, is stored as text on the HierarchyEventData of the enclosing root context.
   */
  protected final String TEXT_26 = NL + "\t\t\t\tfinal XsAnyAtomicType globalInstanceId = ";
  protected final String TEXT_27 = ";" + NL + "\t\t\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_28 = ").setSpecifiedEventId((globalInstanceId == null ? null : globalInstanceId.toString()));";
  /**
   * Used without such an expression: the event ID is read from the globalInstanceId attribute of
   * the first CommonBaseEvent element instead.
   */
  protected final String TEXT_29 = NL + "\t\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_30 = ").setSpecifiedEventId(this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@globalInstanceId\", \"";
  protected final String TEXT_31 = "\", String.class));";
  /**
   * Creation-time counterpart of the globalInstanceId branch, again stored on the enclosing root
   * context.
   */
  protected final String TEXT_32 = NL + "\t\t\tfinal XsAnyAtomicType creationTime = ";
  protected final String TEXT_33 = ";" + NL + "\t\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_34 = ").setCreationTime((creationTime == null ? null : creationTime.toString()));";
  /**
   * Fallback that reads creationTime from the first CommonBaseEvent element when no effective
   * creation-time expression exists.
   */
  protected final String TEXT_35 = NL + "\t\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_36 = ").setCreationTime(this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@creationTime\", \"";
  protected final String TEXT_37 = "\", String.class));";
  /**
   * Non-matching branch: only a FINEST log entry, so an event that fails a filter leaves every map
   * and field untouched.
   */
  protected final String TEXT_38 = NL + "\t\t} else{" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, ";
  protected final String TEXT_39 = ");" + NL + "\t\t}" + NL + "\t}";
  /**
   * Start of a private event-sequence-ID method, one per inbound event of each root context.
   */
  protected final String TEXT_40 = NL + "\tprivate void ";
  protected final String TEXT_41 = "() throws EventParsingException {" + NL + "\t\tfinal String METHOD=\"";
  protected final String TEXT_42 = "\";" + NL + "\t\t";
  protected final String TEXT_43 = NL + "\t\treturn;";
  protected final String TEXT_44 = NL + "\t\tObject o = ";
  /**
   * The emitted code turns the converted value into a string and pads it only when the padding
   * flag of the root context is true, then stores it as the event sequence index of that root. A
   * null value leaves the index unset, because the setter ignores null.
   */
  protected final String TEXT_45 = ";" + NL + "\t\tString ret = (o == null) ? null : \"\" + o;" + NL + "\t\tif (ret != null && ";
  protected final String TEXT_46 = "){" + NL + "\t\t\tret = this.padSequenceID(ret);" + NL + "\t\t}" + NL + "\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_47 = ").setEventSequenceIndex(ret);" + NL + NL + "\t\tif (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"eventSequenceIndex=\" + ret);";
  protected final String TEXT_48 = NL + "\t}" + NL + "\t";
  /**
   * Start of a private root-instance-ID method. For monitoring contexts it computes the hierarchy
   * instance ID from the root expressions, and for other root contexts it has an empty body.
   */
  protected final String TEXT_49 = NL + "\tprivate void ";
  protected final String TEXT_50 = "() throws EventParsingException {" + NL + "\t\tfinal String METHOD=\"";
  protected final String TEXT_51 = "\";";
  protected final String TEXT_52 = "\t\t  " + NL + "\t\t\t\t" + NL;
  protected final String TEXT_53 = NL + "\t\treturn;";
  protected final String TEXT_54 = NL + "\t\tObject o";
  protected final String TEXT_55 = " = ";
  protected final String TEXT_56 = ";";
  /**
   * Opens the emitted null check; generate appends one " && oN == null" term per further root
   * expression, so the hierarchy instance ID is null only when every part is null.
   */
  protected final String TEXT_57 = NL + "\t\tfinal String hiid;" + NL + "\t\tif (o0 == null";
  protected final String TEXT_58 = " && o";
  protected final String TEXT_59 = " == null";
  /**
   * Joins the parts with "|" (for three parts: String.valueOf(o0) + "|" + String.valueOf(o1) + "|"
   * + String.valueOf(o2)) inside an XsString, which then goes through substring(1, 256) before
   * being stored on the root context.
   */
  protected final String TEXT_60 = ") {" + NL + "\t\t\thiid = null;" + NL + "\t\t} else {" + NL + "\t\t\thiid = new XsString(" + NL + "\t\t\t\tString.valueOf(o0)";
  protected final String TEXT_61 = NL + "\t\t\t\t + \"|\" + String.valueOf(o";
  protected final String TEXT_62 = ")";
  protected final String TEXT_63 = NL + "\t\t\t).substring(1, 256).toString();" + NL + "\t\t}" + NL + "\t\tthis.rootMcDefsToHierarchyEventData.get(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_64 = ").setHierarchyInstanceId(hiid);" + NL + NL + "\t\tif (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"hierarchyInstanceID=\" + hiid);";
  protected final String TEXT_65 = NL + "\t}";
  /**
   * Declaration of the per-root padding flag that the emitted sequence-ID methods consult.
   */
  protected final String TEXT_66 = NL + "\tprivate final boolean ";
  protected final String TEXT_67 = " = ";
  protected final String TEXT_68 = ";";
  /**
   * Opens the XPath section of the generated class with its shared, statically held XPathCompiler.
   */
  protected final String TEXT_69 = NL + NL + "//////////////////////////////////////////////////////////////////////////////////////////////////////" + NL + "// COPIED FROM EVENT_DELIVERY" + NL + "//////////////////////////////////////////////////////////////////////////////////////////////////////" + NL + "\t" + NL + "    /** XPathCompiler containing the precompiled paths */" + NL + "    private static XPathCompiler xpathCompiler;";
  /**
   * Per-XPath namespace map: a public namespaceDeclarationsN field filled by a makeN method. URI
   * syntax errors are swallowed there, because generate has already parsed each URI.
   */
  protected final String TEXT_70 = NL + NL + "\t// Namespace declarations for prefixes used in the XPath ";
  protected final String TEXT_71 = NL + "\tpublic static final Map<String,URI> namespaceDeclarations";
  protected final String TEXT_72 = " = make";
  protected final String TEXT_73 = "();" + NL + "\tprivate static Map<String,URI> make";
  protected final String TEXT_74 = "() {" + NL + "\t\tfinal Map<String,URI> ret = new java.util.HashMap<String,URI>();";
  protected final String TEXT_75 = NL + "\t\ttry { ret.put(\"";
  protected final String TEXT_76 = "\",new URI(\"";
  protected final String TEXT_77 = "\")); } catch(Exception e){}";
  protected final String TEXT_78 = NL + "\t\treturn ret;" + NL + "\t}";
  /**
   * For XPaths the checker accepts, an XPathAndNamespaceContext named by the same index, bound to
   * the namespace map and to the model ID-and-timestamp string that the emitted getScalarValueOf
   * calls pass as nsContextId.
   */
  protected final String TEXT_79 = NL + "\t" + NL + "\tpublic static final XPathAndNamespaceContext xpathAndNamespaceContext";
  protected final String TEXT_80 = " =" + NL + "\t\tnew XPathAndNamespaceContext(\"";
  protected final String TEXT_81 = "\", new NamespaceContextImpl(namespaceDeclarations";
  protected final String TEXT_82 = "), \"";
  protected final String TEXT_83 = "\");";
  /**
   * Emits the namespace map for the two time-check XPaths and starts the static list of contexts
   * to compile, with those two time-check contexts first.
   */
  protected final String TEXT_84 = NL + NL + NL + "\tpublic static final Map<String,URI> namespaceDeclarationsTimeCheckEvent = new java.util.HashMap<String,URI>();" + NL + "\tstatic {        " + NL + "\t\ttry { namespaceDeclarationsTimeCheckEvent.put(\"cbe\",new URI(\"http://www.ibm.com/AC/commonbaseevent1_0_1\")); } catch(Exception e){}" + NL + "\t}" + NL + NL + "\tstatic{" + NL + "\t\tList<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();" + NL + "\t\txpathsCompiled.add(new XPathAndNamespaceContext(\"cbe:CommonBaseEvent/@extensionName\", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), \"";
  protected final String TEXT_85 = "\"));" + NL + "\t\txpathsCompiled.add(new XPathAndNamespaceContext(\"cbe:CommonBaseEvent/@creationTime\", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), \"";
  protected final String TEXT_86 = "\"));";
  protected final String TEXT_87 = NL + "\t\txpathsCompiled.add(xpathAndNamespaceContext";
  protected final String TEXT_88 = ");";
  /**
   * Compiles all listed contexts into the one XPathCompiler and, on failure, logs every path at
   * SEVERE rather than throwing, which leaves xpathCompiler null. It then opens the static block
   * that fills NON_XSP_XPATH_EXPRESSIONS.
   */
  protected final String TEXT_89 = NL + "\t\t" + NL + "        try{" + NL + "            xpathCompiler = new XPathCompiler(xpathsCompiled);    " + NL + "        } catch (Exception e){" + NL + "//        \tFFDCFilter.processException(e, LOGGER_NAME, \"0043\", new Object[] { xpathsCompiled }); //$NON-NLS-1$" + NL + "        \tString allPaths = \"\";" + NL + "        \tfor (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        \tallPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        \tif (LOGGER.isLoggable(Level.SEVERE)) " + NL + "        \t\tLOGGER.logp(Level.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "        }" + NL + "\t}" + NL + "\t" + NL + "\tprivate static final Map<String, XPathExpressionEvaluator> NON_XSP_XPATH_EXPRESSIONS = new HashMap<String, XPathExpressionEvaluator>();" + NL + "\tstatic{";
  /**
   * Registers one XPath the checker rejected, keyed by its exact text, because getScalarValueOf
   * and getValueOf look them up by that string. Any construction error aborts class
   * initialization.
   */
  protected final String TEXT_90 = NL + "\t\ttry {" + NL + "\t\t\tfinal String xpath = \"";
  protected final String TEXT_91 = "\";" + NL + "\t\t\tfinal XPathExpression xpathExpression = new XPathExpression(xpath, namespaceDeclarations";
  protected final String TEXT_92 = ");" + NL + "\t\t\tfinal XPathExpressionEvaluator xpathEvaluator = new XPathExpressionEvaluator(xpathExpression);" + NL + "\t\t\tNON_XSP_XPATH_EXPRESSIONS.put(xpath, xpathEvaluator);" + NL + "\t\t} catch(final Exception e){" + NL + "\t\t\tthrow new RuntimeException(e);" + NL + "\t\t}";
  /**
   * Emits the typed evaluators for non-compiled XPaths, which accept only String, Long, Double or
   * QName results and throw EventParsingException for any other type. It also emits the accessors
   * and logger helpers and the closing brace of the class.
   */
  protected final String TEXT_93 = NL + "\t}" + NL + "\t" + NL + "\tpublic <R> R evaluateNonXspXpathValue(final String xpath, final Class<R> resultType) throws EventParsingException{" + NL + "\t\tif (String.class.equals(resultType)){" + NL + "\t\t\treturn resultType.cast(NON_XSP_XPATH_EXPRESSIONS.get(xpath).getStringValue(this.getEventAsBytes()));" + NL + "\t\t} else if (Long.class.equals(resultType)){" + NL + "\t\t\treturn resultType.cast(NON_XSP_XPATH_EXPRESSIONS.get(xpath).getLongValue(this.getEventAsBytes()));" + NL + "\t\t} else if (Double.class.equals(resultType)){" + NL + "\t\t\treturn resultType.cast(NON_XSP_XPATH_EXPRESSIONS.get(xpath).getDoubleValue(this.getEventAsBytes()));" + NL + "\t\t} else if (QName.class.equals(resultType)){" + NL + "\t\t\treturn resultType.cast(NON_XSP_XPATH_EXPRESSIONS.get(xpath).getQNameValue(this.getEventAsBytes()));" + NL + "\t\t} else{" + NL + "\t\t\tthrow new EventParsingException(\"Unrecognized result type: \" + resultType + \"!\");" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic <R> List<R> evaluateNonXspXpathList(final String xpath, final Class<R> resultType) throws EventParsingException{" + NL + "\t\tif (String.class.equals(resultType)){" + NL + "\t\t\treturn (List<R>) NON_XSP_XPATH_EXPRESSIONS.get(xpath).getStringList(this.getEventAsBytes());" + NL + "\t\t} else if (Long.class.equals(resultType)){" + NL + "\t\t\treturn (List<R>) NON_XSP_XPATH_EXPRESSIONS.get(xpath).getLongList(this.getEventAsBytes());" + NL + "\t\t} else if (Double.class.equals(resultType)){" + NL + "\t\t\treturn (List<R>) NON_XSP_XPATH_EXPRESSIONS.get(xpath).getDoubleList(this.getEventAsBytes());" + NL + "\t\t} else if (QName.class.equals(resultType)){" + NL + "\t\t\treturn (List<R>) NON_XSP_XPATH_EXPRESSIONS.get(xpath).getQNameList(this.getEventAsBytes());" + NL + "\t\t} else{" + NL + "\t\t\tthrow new EventParsingException(\"Unrecognized result type: \" + resultType + \"!\");" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprotected byte[] getEventAsBytes(){" + NL + "\t\treturn this.eventBytes;" + NL + "\t}" + NL + "\t" + NL + "\tprotected XPathCompiler getXPathCompiler(){" + NL + "\t    return xpathCompiler;" + NL + "\t}" + NL + NL + "\tprotected Map<String, HierarchyEventData> getRootMcDefsToHierarchyEventData() {" + NL + "\t\treturn rootMcDefsToHierarchyEventData;" + NL + "\t}" + NL + "\t" + NL + "\tprotected XmlDocumentFragment getXmlDocumentFragment() {" + NL + "\t\treturn xmlDocumentFragment;" + NL + "\t}" + NL + NL + NL + "//////////////////////////////////////////////////////////////////////////////////////////////////////" + NL + NL + "\tprotected static Logger getLogger(){\t" + NL + "\t\treturn LOGGER;" + NL + "\t}" + NL + "\tprotected static String getLoggerName() {" + NL + "\t\treturn LOGGER_NAME;" + NL + "\t}" + NL + "}";
  protected final String TEXT_94 = NL;

  /**
   * Hook used to provide Java naming conventions
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Always throws, because generate needs the generator context and model resource that this form
   * lacks.
   */
  public EventParserTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  public EventParserTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }

  /**
   * The helper supplies the filter, sequence-ID and root-instance-ID method names and the
   * padding-variable names used throughout generate.
   */
  public EventParserTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
  {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace()
  {
    return consumerJavaNamespace;
  }

  /**
   * Appends fragments strictly in source order: class head, constructor map entries, parse body
   * calls, time-trigger filter, one filter method per inbound event, then sequence and
   * root-instance methods per root context, then the XPath declarations and static initializers.
   * Any MmAnalyzer or URI failure ends generation with ServerGeneratorException.
   */
  public String generate()
  throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
     
	    ModelUtil.getMonitor(this.getGeneratorContext().getModelResource());
	    // Labels passed to log when MmAnalyzer is asked for every event access path.
	    String filename = "EventDeserializerMT.Jet";
	    String nameMethod = "generate";
	 
	    MmAnalyzer mma = getGeneratorContext().getMmAnalyzer();
	    
	    // Model ID and timestamp joined by a space, for example "M1 T1". The same string is
	    // written into every emitted getScalarValueOf call as nsContextId and into every
	    // XPathAndNamespaceContext, so lookups and compiled contexts share one key.
	    String monIDVer = mma.getMonitorModel().getId() + " " + mma.getMonitorModel().getTimestamp();
	
	
	stringBuffer.append(TEXT_2);
	    
	    // One HierarchyEventData per root context, matching the enclosing-context constants used
	    // later in the filter methods.
	    for (ContextType ctx : ModelUtil.getAllRootContexts(ModelUtil.getMonitor(this.getGeneratorContext()
	            .getModelResource()))){
	        String contextConstant = getJavaNameSpace().getContextConstantName(ctx);
	
	    stringBuffer.append(TEXT_3);
	    stringBuffer.append(contextConstant);
	    stringBuffer.append( TEXT_4 );
	    }
	  
	    // Monitoring contexts come from the details model of the monitor, KPI contexts from the
	    // model resource; both get empty matching-definition lists.
	    for (ContextType ctx : ModelUtil.getAllMonitoringContexts(ModelUtil.getMonitor(this.getGeneratorContext()
	            .getModelResource()).getMonitorDetailsModel())){
	        String contextConstant = getJavaNameSpace().getContextConstantName(ctx);
	
	    stringBuffer.append(TEXT_5);
	    stringBuffer.append(contextConstant);
	    stringBuffer.append( TEXT_6 );
	    }
	    for (ContextType ctx : ModelUtil.getAllKPIContexts(this.getGeneratorContext()
	            .getModelResource())){
	        String contextConstant = getJavaNameSpace().getContextConstantName(ctx);
	
	 stringBuffer.append(TEXT_7);
	 stringBuffer.append(contextConstant);
	 stringBuffer.append(TEXT_8);
	    }
	
	stringBuffer.append(TEXT_9);
	   
	    
	    // The filter calls inside parse follow the order in which getAllInboundEvents returns the
	    // events, the same traversal that later defines the filter methods, so every call has a
	    // definition.
	    for (InboundEventType ievt : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(this.getGeneratorContext()
	            .getModelResource()))) {
	        String filterMethodName = getConsumerJavaNamespace().getInboundEventFilterMethodName(ievt);
	        String filterExpr = StringUtil.escapeForGeneratedLiteral((ievt.getFilter() != null ? ievt.getFilter().getExpression() : ""));
	        
	    stringBuffer.append(TEXT_10);
	    stringBuffer.append(filterMethodName);
	    stringBuffer.append( TEXT_11 );
	    }
	
	// monIDVer fills the three time-trigger getScalarValueOf calls, and the display string becomes
	// the non-match log message.
	stringBuffer.append(TEXT_12);
	stringBuffer.append(monIDVer);
	stringBuffer.append(TEXT_13);
	stringBuffer.append(monIDVer);
	stringBuffer.append(TEXT_14);
	stringBuffer.append(monIDVer);
	stringBuffer.append(TEXT_15);
	stringBuffer.append(getEscapedJavaStringLiteral("Filter for time based triggers did NOT match!"));
	stringBuffer.append(TEXT_16);
	   
	    // Counts events from 1 so that each generated sequence-ID and root-instance-ID method name
	    // gets a unique "_N" suffix, even if two events map to the same base name.
	    int counterIevt = 0;
	    for (InboundEventType ievt : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(this.getGeneratorContext()
	            .getModelResource()))) {
	        counterIevt++;
	        // The matched event is recorded under its owning context, while its IDs and creation
	        // time go to the root context that encloses the owner.
	        ContextType owningMonitor = ModelUtil.getOwningContext(ievt);
	        String owningMonitorConstant = getJavaNameSpace().getContextConstantName(owningMonitor);
	        
	        ContextType enclosingMonitor = ModelUtil.getRootContext(owningMonitor);
	        String enclosingMonitorConstant = getJavaNameSpace().getContextConstantName(enclosingMonitor);
	        
	        String filterMethodName = getConsumerJavaNamespace().getInboundEventFilterMethodName(ievt);
	        String methodNameSequenceID =    getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(ievt) + "_" + counterIevt;
	        String methodNameRootInstanceID =    getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(ievt) + "_" + counterIevt;
	        String inboundEventConstant = getJavaNameSpace().getInboundEventConstantName(ievt);
	        
	        ExpressionSpecificationType exprSpec = ievt.getFilter();
	        ConvertedExpression cexpr = null;
	        // Only events with a filter get a converted expression; the converter is told the
	        // current event is this, the generated parser, and it is given the constant
	        // expressions and Java namespace.
	        if(exprSpec != null) {
	        JavaExpressionConverterOptions eco = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
	
	        eco.setCurrentEventVariableName("this");
	        eco.setConstantExpressions(getGeneratorContext().getConstantExpressions());
	        eco.setJavaNameSpace(getJavaNameSpace());
	        cexpr = new JavaExpressionConverter().convert(exprSpec, eco);
	        }
	        
	        String filterExpr = StringUtil.escapeForGeneratedLiteral((ievt.getFilter() != null ? ievt.getFilter().getExpression() : ""));
	        
	        
	        String less1_1_Filter = null;
	        // Builds the condition text. With extensionName "X" and a filter the result is: if
	        // (("X".equals(this.getScalarValueOf(... @extensionName ..., monIDVer, String.class)))
	        // && ...fnBoolean(<filter>).toBoolean()) {. With neither, it is: if (true) {.
	        String extensionName = ievt.getExtensionName();
	        if(extensionName != null){
	            less1_1_Filter = "(" + 
	            getEscapedJavaStringLiteral(extensionName) +
	            ".equals(this.getScalarValueOf(\"cbe:CommonBaseEvent[1]/@extensionName\", \"" + monIDVer + "\", String.class)))";
	        }
	        
	        String inboundEventClassName = getJavaNameSpace().getFullyQualifiedInboundEventEntryName(ievt);
	        
	        if (cexpr != null){
	            String localConjunction = "";
	            if (less1_1_Filter != null){
	                localConjunction = less1_1_Filter + " && ";
	            }
	            less1_1_Filter = localConjunction + XPathFunctionsAndOperators.class.getName() + ".fnBoolean(" + cexpr.getExpression() + ").toBoolean()";
	        }
	        
	        if (less1_1_Filter == null){
	            less1_1_Filter = "true";
	        }
	        
	        less1_1_Filter = "if (" + less1_1_Filter + ") {";
	    stringBuffer.append(TEXT_17);
	    stringBuffer.append(filterMethodName);
	    stringBuffer.append(TEXT_18);
	    stringBuffer.append(filterMethodName);
	    stringBuffer.append(TEXT_19);
	    stringBuffer.append(less1_1_Filter);
	    stringBuffer.append(TEXT_20);
	    stringBuffer.append(getEscapedJavaStringLiteral("Filter for " + this.getDisplayName(ievt) + " matched!"));
	    stringBuffer.append(TEXT_21);
	    stringBuffer.append(owningMonitorConstant);
	    stringBuffer.append( TEXT_22 );
	    stringBuffer.append(inboundEventConstant);
	    stringBuffer.append( TEXT_23 );
	    stringBuffer.append( methodNameRootInstanceID );
	    stringBuffer.append( TEXT_24 );
	    stringBuffer.append( methodNameSequenceID );
	    stringBuffer.append( TEXT_25 );
	    
	        String paramValue = null;
	        try
	        {
	             // A non-null effective globalInstanceId expression selects the
	             // converted-expression branch; otherwise the emitted code reads the attribute
	             // directly. An analyzer failure names the inbound event in the thrown exception.
	             paramValue = getGeneratorContext().getMmAnalyzer().getEffectiveQoSExpression(ievt, MmAnalyzer.QoSElement.globalInstanceId);
	        }
	        catch(MmAnalyzerException e)
	        {
	            throw new ServerGeneratorException("Caught exception while trying to obtain the effective global instance ID path for inbound event definition " + MmAnalyzer.printModelElement(ievt), e); 
	        }
	        if(paramValue != null)
	        {
	                // Builds the expression for the globalInstanceId QoS element and converts it
	                // with this as the event variable.
	                Expression expression = new Expression(ievt, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext(), MmAnalyzer.QoSElement.globalInstanceId);
	                JavaExpressionConverterOptions eco = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
	                eco.setCurrentEventVariableName("this");
	                
	                String java_expression = new JavaExpressionConverter().convert(expression, eco).getExpression();
	    stringBuffer.append(TEXT_26);
	    stringBuffer.append(java_expression);
	    stringBuffer.append(TEXT_27);
	    stringBuffer.append(enclosingMonitorConstant);
	    stringBuffer.append(TEXT_28);
	
	        }
	        else{
	    stringBuffer.append(TEXT_29);
	    stringBuffer.append(enclosingMonitorConstant);
	    stringBuffer.append(TEXT_30);
	    stringBuffer.append(monIDVer);
	    stringBuffer.append(TEXT_31);
	
	        }
	        
	        try
	        {
	             // paramValue is reused for the creation-time QoS element and decides its branch
	             // the same way.
	             paramValue = getGeneratorContext().getMmAnalyzer().getEffectiveQoSExpression(ievt, MmAnalyzer.QoSElement.creationTime);
	        }
	        catch(MmAnalyzerException e)
	        {
	            throw new ServerGeneratorException("Caught exception while trying to obtain the effective creation time path for inbound event definition " + MmAnalyzer.printModelElement(ievt), e); 
	        }
	        if(paramValue != null)
	        {
	                Expression expression = new Expression(ievt, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext(), MmAnalyzer.QoSElement.creationTime);
	                JavaExpressionConverterOptions eco = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
	                eco.setCurrentEventVariableName("this");
	                
	                String java_expression = new JavaExpressionConverter().convert(expression, eco).getExpression();
	    stringBuffer.append(TEXT_32);
	    stringBuffer.append(java_expression);
	    stringBuffer.append(TEXT_33);
	    stringBuffer.append(enclosingMonitorConstant);
	    stringBuffer.append(TEXT_34);
	
	        }
	        else{
	    stringBuffer.append(TEXT_35);
	    stringBuffer.append(enclosingMonitorConstant);
	    stringBuffer.append(TEXT_36);
	    stringBuffer.append(monIDVer);
	    stringBuffer.append(TEXT_37);
	
	        }
	    stringBuffer.append(TEXT_38);
	    stringBuffer.append(getEscapedJavaStringLiteral("Filter for " + this.getDisplayName(ievt) + " did NOT match!"));
	    stringBuffer.append(TEXT_39);
	    
	    }
	    
	    // Restarts numbering for the definitions. They get the suffixes used by the calls emitted
	    // in the filter methods only when walking the root contexts in turn visits the events in
	    // the same order as getAllInboundEvents on the whole monitor.
	    counterIevt = 0;
	    	      
	    for (ContextType ctx : ModelUtil.getAllRootContexts(ModelUtil.getMonitor(this.getGeneratorContext()
	            .getModelResource()))) {
	        String ctxConstant = getJavaNameSpace().getContextConstantName(ctx);
	        // paddingCtx names the boolean constant emitted for this root context after its
	        // events.
	        String paddingCtx = getConsumerJavaNamespace().getInboundEventSequenceIDPaddingVariableName(ctx);
	        // Only monitoring contexts get a root-instance-ID body; for any other root context the
	        // method stays empty.
	        boolean treatLexically = (ctx instanceof MonitoringContextType);
	        // Starts true for each root context and stays true only while every one of its events
	        // has a converted sequence expression whose data type is one of the listed codes. A
	        // single event without one turns padding off for the whole context.
	        boolean keepTypes = true; 
	        for (InboundEventType ievt : ModelUtil.getAllInboundEvents(ctx)) {
	            counterIevt++;
	            String methodNameSequenceID =     getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(ievt) + "_" + counterIevt;
	            String rootContiditonMethodName = null;
	            Expression expression = null;
	            ContextType owningMonitor = ModelUtil.getOwningContext(ievt);
	            // Defaults to the literal text null, so an event with no sequence expression emits
	            // Object o = null; and its index is never set.
	            String exprSpecTxt = "null";
	            ConvertedExpression cexpr = null;
	                String exprBoolTxt = null;
	                try {
	                    // A failure here is wrapped with the name of the inbound event.
	                    exprBoolTxt = getGeneratorContext().getMmAnalyzer().getEffectiveEventSequenceIDExpression(ievt);
	                } catch(MmAnalyzerException err) {
	                    throw new ServerGeneratorException("Caught exception while trying to obtain the effective event sequence ID path for inbound event definition " + MmAnalyzer.printModelElement(ievt), err); 
	                }
	                if(exprBoolTxt != null)
	                {
	                        expression = new Expression(ievt, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
	                        JavaExpressionConverterOptions eco = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
	                        eco.setCurrentEventVariableName("this");
	                        cexpr = new JavaExpressionConverter().convert(expression, eco);
	                }
	            if(cexpr == null)
	            {
	                keepTypes = false;
	            }
	            else {
	                exprSpecTxt = cexpr.getExpression();
	                // sequence IDs are padded only while every expression has one of these converted data types
	                keepTypes = keepTypes && ((cexpr.getDataType() == 1)
	                                ||(cexpr.getDataType() == 3)
	                                ||(cexpr.getDataType() == 4) 
	                                || (cexpr.getDataType() == 2)
	                                || (cexpr.getDataType() == 21));
	            }
	
	    stringBuffer.append(TEXT_40);
	    stringBuffer.append(methodNameSequenceID);
	    stringBuffer.append(TEXT_41);
	    stringBuffer.append(methodNameSequenceID);
	    stringBuffer.append(TEXT_42);
	            if(exprSpecTxt == null)
	            {
	    stringBuffer.append(TEXT_43);
	    
	            } 
	            else { 
	    // Emits the value expression, the padding-flag test and the root context constant for this
	    // sequence-ID method.
	    stringBuffer.append(TEXT_44);
	    stringBuffer.append(exprSpecTxt);
	    stringBuffer.append(TEXT_45);
	    stringBuffer.append(paddingCtx);
	    stringBuffer.append(TEXT_46);
	    stringBuffer.append(ctxConstant);
	    stringBuffer.append(TEXT_47);
	            } 
	    stringBuffer.append(TEXT_48);
	    
	        // Shares the counter value with the sequence-ID method of the same event, matching the
	        // name called from its filter method.
	        String methodNameRootInstanceID =    getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(ievt) + "_" + counterIevt;
	        stringBuffer.append(TEXT_49);
	        stringBuffer.append(methodNameRootInstanceID);
	        stringBuffer.append(TEXT_50);
	        stringBuffer.append(methodNameRootInstanceID);
	        stringBuffer.append(TEXT_51);
	        
	        List<String> oxprList = null;
	        String instanceExpr = null;
	            try {
	                // The partition path decides below whether root expressions are requested. Any
	                // exception, checked or not, is wrapped.
	                instanceExpr = getGeneratorContext().getMmAnalyzer().getEffectiveEventPartitionPathExpression(ievt);
	            }
	            catch(Exception e) {
	                throw new ServerGeneratorException(e);
	            }
	        stringBuffer.append( TEXT_52 );
	        if(treatLexically) {
	        try{
	                if(instanceExpr != null && instanceExpr.length() > 0 ) {
	                // Returns one Java expression per part of the root instance ID; each becomes a
	                // local o0, o1 and so on in the emitted method.
	                oxprList = RootExpressionConverter.getRootExpressionFor(ievt, getGeneratorContext()
	                                .getMmAnalyzer(), getGeneratorContext().getConstantExpressions(), getGeneratorContext().getNameMapper(), getJavaNameSpace(), getGeneratorContext()
	                                .getStaticContext(), "this");
	               
	                } 
	                else {
	                    oxprList = null;
	                }
	            } catch(Exception e) {
	                throw new ServerGeneratorException(e);
	            }
	            
	     // With no partition path, or an empty list, the emitted method simply returns and the
	     // root context keeps a null hierarchy instance ID.
	     if((oxprList != null) &&  (oxprList.size() != 0)) {   
	    
	    for(int ox=0; ox<oxprList.size(); ox++) {
	    stringBuffer.append(TEXT_54);
	    stringBuffer.append(ox);
	    stringBuffer.append(TEXT_55);
	    stringBuffer.append(oxprList.get(ox));
	    stringBuffer.append(TEXT_56);
	    }
	    stringBuffer.append(TEXT_57);
	    // Starts at 1 because o0 is already in the emitted condition; for two expressions the
	    // result is: if (o0 == null && o1 == null) {.
	    for(int ox=1; ox < oxprList.size(); ox++) {
	    stringBuffer.append(TEXT_58);
	    stringBuffer.append(ox);
	    stringBuffer.append(TEXT_59);
	    }
	    stringBuffer.append(TEXT_60);
	    // Each further part is appended after a "|" separator in the emitted concatenation.
	    for(int ox=1; ox < oxprList.size(); ox++) {
	    stringBuffer.append(TEXT_61);
	    stringBuffer.append(ox);
	    stringBuffer.append(TEXT_62);
	    }
	    stringBuffer.append(TEXT_63);
	    stringBuffer.append(ctxConstant);
	    stringBuffer.append(TEXT_64);
	    }
	    else {
	                stringBuffer.append(TEXT_53);
	            }
	        
	        }
	    stringBuffer.append(TEXT_65);
	            
	    
	    }
	    
	    // Emitted after all events of the root context, so the value written is the final
	    // keepTypes for that context, for example private final boolean pad = false;.
	    stringBuffer.append(TEXT_66);
	    stringBuffer.append(paddingCtx);
	    stringBuffer.append(" = ");
	    stringBuffer.append(keepTypes);
	    stringBuffer.append(";");
	    }
	
	stringBuffer.append(TEXT_69);
	   
	    // Each entry holds an XPath followed by prefix and namespace URI pairs; these fixed paths
	    // are handed to MmAnalyzer together with the paths of the model.
	    List<List<String>> xpaths = new ArrayList<List<String>>();
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent[1]/@globalInstanceId","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent[1]/@extensionName","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent[1]/@creationTime","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"));
	    
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	        
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    xpaths.add(Arrays.asList("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1","bpc","http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	    final Set<String> fXpaths = null;
	    List<String> eventXpaths = new ArrayList<String>();
	    List<Map<String, URI>> namespaceDecls = new ArrayList<Map<String, URI>>();
	
	    // Parallel to eventXpaths by index: true means the path goes to the compiled list, false
	    // means it gets its own evaluator.
	    List<Boolean> validContext = new ArrayList<Boolean>();
	    
	    List<List<String>> eventAccessExpressions;
	    try
	    {
	        log(filename, nameMethod, "Getting all paths into inbound events from MmAnalyzer.");
	        // Each returned entry has the same shape as the input: the XPath at index 0, then
	        // prefix and URI pairs.
	        eventAccessExpressions =  mma.getEventAccessExpressions(null,xpaths);
	    }
	    catch(Exception e)
	    {   
	        throw new ServerGeneratorException(e);
	    }
	        for(List<String> eventAccessExpression : eventAccessExpressions)
	        {
	            // i advances twice per pass, reading a prefix and then its URI, so an entry with
	            // one pair fills one map entry.
	            eventXpaths.add(eventAccessExpression.get(0));
	            Map<String,URI> nsd = new HashMap<String,URI>();
	            // the remaining entries are prefix / namespace URI pairs
	            for(int i=1; i < eventAccessExpression.size();) 
	            {
	                String prefix = eventAccessExpression.get(i++);
	                String nsdecl = eventAccessExpression.get(i++);
	                URI uri = null;
	                try
	                {
	                    uri = new URI(nsdecl);
	                }
	                catch(URISyntaxException ex1)
	                {
	                    // A namespace that is not a valid URI stops generation here, before any
	                    // XPath declarations are emitted.
	                    throw new ServerGeneratorException(nsdecl + "is not a valid namespace URI", ex1); 
	                }
	                
	                nsd.put(prefix,uri);
	            }
	            namespaceDecls.add(nsd);
	        }
	
	    for(int j=0; j < eventXpaths.size(); j++) {
	        // Emitted names are numbered from 1, so the first path yields namespaceDeclarations1,
	        // make1 and xpathAndNamespaceContext1.
	        int x = j + 1;
	    
	        final String xpath = eventXpaths.get(j);
	        final Map<String, URI> nsd = namespaceDecls.get(j);
	    stringBuffer.append(TEXT_70);
	    stringBuffer.append(eventXpaths.get(x-1));
	    stringBuffer.append(TEXT_71);
	    stringBuffer.append(x);
	    stringBuffer.append( TEXT_72 );
	    stringBuffer.append(x);
	    stringBuffer.append(TEXT_73);
	    stringBuffer.append(x);
	    stringBuffer.append( TEXT_74 );
	    for (final String prefix : nsd.keySet()) {
	                    final URI uri = nsd.get(prefix);
	    stringBuffer.append(TEXT_75);
	    stringBuffer.append(prefix);
	    stringBuffer.append( TEXT_76 );
	    stringBuffer.append(uri.toString());
	    stringBuffer.append( TEXT_77 );
	    }
	    stringBuffer.append(TEXT_78);
	    
	        // A null result from the checker means the path and its namespaces can be compiled
	        // together; any other result routes the path to a standalone evaluator.
	        if(ExpressionCompatibilityChecker.isExpressionXspCompatible(xpath, nsd) == null) {
	             validContext.add(true);
	             
	    stringBuffer.append(TEXT_79);
	    stringBuffer.append(x);
	    stringBuffer.append( TEXT_80 );
	    stringBuffer.append(StringUtil.escapeForGeneratedLiteral(xpath));
	    stringBuffer.append(TEXT_81);
	    stringBuffer.append(x);
	    stringBuffer.append(TEXT_82);
	    stringBuffer.append(monIDVer);
	    stringBuffer.append(TEXT_83);
	    
	        } else {
	            validContext.add(false);
	        }
	    }
	    // Both time-check paths are always compiled, whatever the model contributes.
	    stringBuffer.append(TEXT_84);
	    stringBuffer.append(monIDVer);
	    stringBuffer.append(TEXT_85);
	    stringBuffer.append(monIDVer);
	    stringBuffer.append(TEXT_86);
	    // Adds only the contexts declared above for accepted paths, using the same 1-based index.
	    for(int j=0; j < eventXpaths.size(); j++) {
	        int x = j + 1;
	        if(validContext.get(j)) {
	    stringBuffer.append(TEXT_87);
	    stringBuffer.append(x);
	    stringBuffer.append(TEXT_88);
	    }
	    }
	    stringBuffer.append(TEXT_89);

	    // Rejected paths are registered under their escaped text with the namespace map of the
	    // same index, so the emitted routers find them by the XPath string.
	    for(int j=0; j < eventXpaths.size(); j++) {
	        int x = j + 1;
	        if(!validContext.get(j)) {
	     
	    stringBuffer.append(TEXT_90);
	    stringBuffer.append(StringUtil.escapeForGeneratedLiteral(eventXpaths.get(j)));
	    stringBuffer.append(TEXT_91);
	    stringBuffer.append(x);
	    stringBuffer.append(TEXT_92);
	    
	        }
	    }
	    // Closes the generated class and ends it with a final line separator.
	    stringBuffer.append(TEXT_93);
	    stringBuffer.append(TEXT_94);
	    return stringBuffer.toString();
  }
}
