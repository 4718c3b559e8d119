/*
 * Generates, as text, two methods for a class built per monitoring context: a query method for
 * timed events, and getSQLName, which returns the context's table name from SQLNamespaceHelper.
 * The query method is emitted only when the context has at least one on-time trigger. It calls the
 * home's findByOM_OnTimeEventEntry with the current event's creation time and forwards the event
 * to at most 100 of the instances found. It then logs whether none, one or many were handled and
 * returns that count, or 0 when the finder returns null. A FinderException inside it is logged and
 * rethrown as OMEJBException.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class DynamicMiscMethodTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + "        ";
  /**
   * TEXT_2 through TEXT_9 form the body of the generated query method; the context display name
   * fills the logged parameter and the exception message, and the interface name fills each logger
   * source prefix and the cast of each found element.
   */
  protected final String TEXT_2 = NL + "        // JR27503 - Now process 100 instances at a time, instead of all instances; " + NL + "        // return number of instances processed, instead of collection of instances to process (by caller)" + NL + "	public int queryOM_OnTimeEventEntry(EventWrapper currentEvent) throws OMRuntimeException {" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", \"Entry\");" + NL + NL + "		Collection collection = null;" + NL + "		try {" + NL + "			collection = getHome().findByOM_OnTimeEventEntry(currentEvent.getCBE().getCreationTimeAsLong());  // JR27503 - Now pass in event creation time to identify instances ready to fire" + NL + "		} catch (FinderException e) {" + NL + "			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", " + NL + "			     RuntimeBundleKeys.EJB_FINDER_EXCEPTION, new Object[]{\"";
  protected final String TEXT_3 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "			throw new OMEJBException(e, \"Error in finding the bean: ";
  protected final String TEXT_4 = "\");" + NL + "		}" + NL + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", \"Method Ended\");" + NL + NL + "        // JR27503 Begin" + NL + "        if (collection == null) {" + NL + "                if (logger.isLoggable(WsLevel.FINEST))" + NL + "                        logger.logp(WsLevel.FINEST, \"";
  protected final String TEXT_5 = "EventEntryLogic\", \"queryOM_OnTimeEventEntry\", \"Event OM_OnTimeEvent ignored in No Correlation Match\");" + NL + "                return 0;" + NL + "        }" + NL + NL + "       	int count = 0;" + NL + "        for (Iterator i = collection.iterator(); i.hasNext();) {" + NL + "                ((";
  /**
   * The generated loop breaks on the 100th instance, so one call never handles more than 100, and
   * instances found beyond that are not handled by that call.
   */
  protected final String TEXT_6 = ") i.next()).onOM_OnTimeEventEntry(currentEvent);" + NL + "           	count++;" + NL + "                // Only process 100 instances at a time" + NL + "            	if (count == 100) {" + NL + "            		break;" + NL + "            	}" + NL + "        }" + NL + NL + "        if (count == 0) {" + NL + "                if (logger.isLoggable(WsLevel.FINEST))" + NL + "                        logger.logp(WsLevel.FINEST, \"";
  /**
   * Counts of 0, 1 and more than 1 each produce a different FINEST message.
   */
  protected final String TEXT_7 = "EventEntryLogic\", \"queryOM_OnTimeEventEntry\", \"Event OM_OnTimeEvent ignored in No Correlation Match\");" + NL + "        }" + NL + "        else if (count == 1) {" + NL + "                if (logger.isLoggable(WsLevel.FINEST))" + NL + "                        logger.logp(WsLevel.FINEST, \"";
  protected final String TEXT_8 = "EventEntryLogic\", \"queryOM_OnTimeEventEntry\", \"Event OM_OnTimeEvent got one\");" + NL + "        } " + NL + "        else {  // count > 1" + NL + "                if (logger.isLoggable(WsLevel.FINEST))" + NL + "                        logger.logp(WsLevel.FINEST, \"";
  protected final String TEXT_9 = "EventEntryLogic\", \"queryOM_OnTimeEventEntry\", \"Event OM_OnTimeEvent got many\");" + NL + "        }" + NL + "        // JR27503 End" + NL + NL + "        return count;" + NL + "	}";
  /**
   * Unlike the query method, getSQLName is emitted for every context.
   */
  protected final String TEXT_10 = NL + NL + "	public String getSQLName(){" + NL + "		return \"";
  protected final String TEXT_11 = "\";" + NL + "	}" + NL;
  protected final String TEXT_12 = NL;


  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  /**
   * Static and shared across instances; each constructor call replaces it and LOGGER_NAME.
   */
  private static Logger logger = null;
  private static String LOGGER_NAME = null;

  public DynamicMiscMethodTemplate(IServerGeneratorContext generatorContext,IContributor contributor){
    super(generatorContext, contributor);
    LOGGER_NAME = this.getClass().getName();
    logger = Logger.getLogger(LOGGER_NAME);
    ServerGeneratorPlugin.addLogFileHandler(logger);

  }


  public DynamicMiscMethodTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext,null);
  }


  /**
   * Returns the method text for the context in the CURRENT_MONITORINGCONTEXT property, which is
   * dereferenced without a null check.
   */
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

  MonitoringContextType mc = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
  JavaNameSpace javaNameSpace = this.getJavaNameSpace();
  // The helper is created with the plugin's log file handler and is used only for the table name
  // appended near the end.
  SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());

  String interfaceName = javaNameSpace.getMonitoringContextJavaName(mc);
  String primaryKeyTypeName = javaNameSpace.getMonitoringContextJavaName(mc)+"Key";

  // Decides whether the whole query method is emitted; contexts with no on-time triggers get only
  // getSQLName.
  boolean hasOnTimeEvents = ModelUtil.getAllOnTimeTriggers(mc).size()>0;

  List types = new LinkedList();
  List argNames = new LinkedList();
  List metricNames = new LinkedList();

  // The three lists are filled together, so index i in each refers to the same key metric.
  for (Iterator metricIt = mc.getMetric().iterator(); metricIt.hasNext();) {
    MetricType metric = (MetricType) metricIt.next();
    if ( metric.isIsPartOfKey() ) {
      String paramName = NameUtils.uncapped( javaNameSpace.getMetricJavaName(metric) );
      String paramType = CmpTypes.getJavaType( metric.getType().toString());
      types.add(paramType);
      argNames.add(paramName);
      metricNames.add(metric.getDisplayName());
    }
  }
  String keyTypedNamesList = ""; // of the form "String id, String name"
  String keyArgNamesList = ""; // of the form "id, name"
  String keyErrorMessageTraceString = ""; // of the form "\"Id\" + id + \"Name\" + name"
  // Separators are added only between entries, so none trail; with no key metrics all three
  // strings stay empty.
  for (int i=0;i<types.size();i++) {
    keyTypedNamesList += types.get(i) + " "+ argNames.get(i);
    keyArgNamesList += argNames.get(i);
    keyErrorMessageTraceString += "\""+metricNames.get(i)+"\" + "+argNames.get(i);
    if (i<types.size()-1){
      keyTypedNamesList +=", ";
      keyArgNamesList +=", ";
      keyErrorMessageTraceString +=" + ";
    }
  }

  if ( hasOnTimeEvents ) {


    stringBuffer.append(TEXT_2);
    // The display name is inserted twice, once as the logged parameter and once inside the
    // exception message.
    stringBuffer.append(mc.getDisplayName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mc.getDisplayName());
    stringBuffer.append(TEXT_4);
    // The interface name is inserted five times: three logger source prefixes, the cast inside the
    // loop, and the final log call.
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_9);
  }

    stringBuffer.append(TEXT_10);
    // The table name is placed verbatim inside a Java string literal in the generated getSQLName.
    stringBuffer.append(sqlNameSpace.getTableNameForMonitoringContext(mc));
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }
}
