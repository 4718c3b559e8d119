package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.BPELInfo;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.Iterator;

/**
 * Template for the miscellaneous methods of a flat MC event logic class.
 * @generated
 */

public class FlatMCEventLogicMiscMethodsTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  public synchronized static FlatMCEventLogicMiscMethodsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      FlatMCEventLogicMiscMethodsTemplate result = new FlatMCEventLogicMiscMethodsTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\tprotected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {" + NL + "\t\tList<Long> ret = new ArrayList<Long>();" + NL + "\t\t" + NL + "\t\tmpm = null;" + NL + "\t\ttry {" + NL + "\t\t\tmpm = new MonitorPersistentManager(this.dataSource, \"";
  protected final String TEXT_2 = "\");" + NL + "\t\t\t" + NL + "\t\t\tMonitorContext mcTemplate = ";
  protected final String TEXT_3 = ".getMonitorContextTemplate();" + NL + "\t\t" + NL + "\t\t\tString keyCol = \"";
  protected final String TEXT_4 = "\";" + NL + "\t\t\tString processInstanceID = annotatedEvent.getEventParser().getScalarValueOf(\"cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"";
  protected final String TEXT_5 = "\", java.lang.String.class);" + NL + "\t\t\tString where = \"(\" + keyCol + \"=?)\";" + NL + "\t\t\t" + NL + "\t\t\t// there should be only one match, but we'll ask for the first thousand just in case." + NL + "\t\t\tList<MonitorContext> matchingMCs = (List<MonitorContext>)this.mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[]{processInstanceID}), 1000);" + NL + "\t\t\tfor (MonitorContext mc : matchingMCs) {" + NL + "\t\t\t\tret.add(mc.getMciId());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\treturn ret;" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t} finally {" + NL + "\t\t\tif (mpm != null) try {" + NL + "\t\t\t\tmpm.close();" + NL + "\t\t\t\tmpm = null;" + NL + "\t\t\t} catch (IOException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}"
                                  + NL + "\tprotected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {" + NL + "\t\tList<Long> ret = new ArrayList<Long>();" + NL + "\t\t" + NL + "\t\tmpm = null;" + NL + "\t\ttry {" + NL + "\t\t\tmpm = new MonitorPersistentManager(this.dataSource, \"";
  protected final String TEXT_6 = "\");" + NL + "\t\t\t" + NL + "\t\t\tMonitorContext mcTemplate = ";
  protected final String TEXT_7 = ".getMonitorContextTemplate();" + NL + "\t\t\t" + NL + "\t\t\tString keyCol = \"";
  protected final String TEXT_8 = "\";" + NL + "\t\t\tString processInstanceID = annotatedEvent.getEventParser().getScalarValueOf(\"cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"";
  protected final String TEXT_9 = "\", java.lang.String.class);" + NL + "\t\t\tString where = \"(\" + keyCol + \"=?) and (TRANSFER_SOURCE is not null)\";" + NL + "\t\t\t" + NL + "\t\t\t// there should be only one match, but we'll ask for the first thousand just in case." + NL + "\t\t\tList<MonitorContext> matchingMCs = (List<MonitorContext>)this.mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[]{processInstanceID}), 1000);" + NL + "\t\t\tfor (MonitorContext mc : matchingMCs) {" + NL + "\t\t\t\tret.add(mc.getMciId());" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\treturn ret;" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t} finally {" + NL + "\t\t\tif (mpm != null) try {" + NL + "\t\t\t\tmpm.close();" + NL + "\t\t\t\tmpm = null;" + NL + "\t\t\t} catch (IOException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}";
  protected final String TEXT_10 = NL + "\tprotected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" + NL + "\t\treturn new ArrayList<Long>(0);" + NL + "\t}" + NL + "\tprotected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" + NL + "\t\treturn new ArrayList<Long>(0);" + NL + "\t}";
  protected final String TEXT_11 = NL + NL + "\tprivate final DataSource dataSource;" + NL + "\t/**" + NL + "\t * Creates an instance using the idGenerator. " + NL + "\t * @param dataSource where to look for the data." + NL + "\t */" + NL + "\tpublic ";
  protected final String TEXT_12 = "(final DataSource dataSource) {" + NL + "\t\tsuper();" + NL + "\t\tthis.dataSource = dataSource;" + NL + "\t}" + NL + NL + "\tprivate MonitorPersistentManager getMonitorPersistentMgr() {" + NL + "\t\treturn mpm;" + NL + "\t}" + NL + "\t" + NL + "\tpublic boolean setErrorStatusForHiid(boolean errorStatus, String hiid) throws OMRuntimeException {" + NL + "\t\tmpm = null;" + NL + "\t\ttry {" + NL + "\t\t\tmpm = new MonitorPersistentManager(this.dataSource, \"";
  protected final String TEXT_13 = "\");" + NL + "\t\t\treturn mpm.setErrorStatusForHiid(errorStatus, hiid, \"";
  protected final String TEXT_14 = "\");" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t" + NL + "\t\t} finally {" + NL + "\t\t\tif (mpm != null) try {" + NL + "\t\t\t\tmpm.close();" + NL + "\t\t\t\tmpm = null;" + NL + "\t\t\t} catch (IOException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}";

  private FlatJavaNamespaceHelper     flatJavaNamespaceHelper         = null;
  private NameMapper                  nameMapper                      = null;
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  private FlatServerGeneratorContext flatGeneratorContext = null;

  /**
   * Not supported; use the constructor taking a FlatServerGeneratorContext.
   */
  public FlatMCEventLogicMiscMethodsTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Needs to be an FlatServerGeneratorContext
   * @param generatorContext the context. This should be a FlatGeneratorContext
   */
  public FlatMCEventLogicMiscMethodsTemplate(FlatServerGeneratorContext generatorContext)
  {
    super(generatorContext);
    this.flatJavaNamespaceHelper = generatorContext.getFlatJavaNamespaceHelper();
    this.nameMapper = generatorContext.getNameMapper();
    this.possibleReplacementNameMapper = generatorContext.getPossibleReplacementNameMapper();
    this.flatGeneratorContext = generatorContext;
  }

  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return this.flatGeneratorContext;
  }

  /**
   * Makes it go a little easier to get the flat java namespace helper.
   * @return the helper.
   */
  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
  {
    return this.flatJavaNamespaceHelper;
  }

  /**
   * Get the nameMapper object.
   * @return the NameMapper for the MM.
   */
  public NameMapper getNameMapper()
  {
    return nameMapper;
  }
  
  /**
   * Get the possibleReplacementNameMapper object.
   * @return the PossibleReplacementNameMapper for the MM.
   */
  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return possibleReplacementNameMapper;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate#generate()
   */
  @Override
  public String generate() throws ServerGeneratorException
  {

    final StringBuffer stringBuffer = new StringBuffer();
    
    final MonitoringContextType mc = (MonitoringContextType)this.templateParameters.get("MC");

    final MonitoringContextType owningMC = ModelUtil.getOwningMC(mc);

    String mcName = getJavaNameSpace().getMCInterfaceClassname(mc);
    String castStr = getFlatJavaNamespaceHelper().getFlatMCBeanClassname(mc);
    String javaEventEntity = getFlatJavaNamespaceHelper().getFlatMCEventEntryClassname(mc);
    String mcIfaceName = getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(mc);

    final String domainName = getNameMapper().getPersistentName(mc, "schema_name");
    String mc_table_name = getNameMapper().getPersistentName(mc, "mc_table");
    final String modelName = ModelUtil.getMonitor(getGeneratorContext().getModelResource()).getId();

    //determine if this is a BPELMC or not. just a few correlation methods are needed here
    String bpelVersion = null;  //if this is null at the end of this code block, it's not a BPEL level MC
    
    if (owningMC == null) {
      //at the top level; look up the BPEL info for this MC
      BPELInfo bpelInfoUtil = new BPELInfo(mc, getGeneratorContext().getMonitoringModelInfo());
      if (bpelInfoUtil.foundBPEL()) {
        final String bpelName = bpelInfoUtil.getBPELName();
        bpelVersion = bpelInfoUtil.getBPELVersion();
      }
    }
    //end of BPELMC determination code. bpelVersion is now non null or null if not a BPELMC

    //determine the model stamp for the mc
    MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
    String modelStamp = mmAnalyzer.getMonitorModel().getId() + " " + mmAnalyzer.getMonitorModel().getTimestamp();

    //the MC could have a partkey metric. if it does we need its column
    //for the correlation methods
    String partKeyCol = null;

    for (Iterator mcMetricsIterator = mc.getMetric().iterator(); mcMetricsIterator.hasNext();) {
      MetricType thisMetric = (MetricType) mcMetricsIterator.next();

      if (thisMetric.isIsPartOfKey()) {
        partKeyCol = this.flatGeneratorContext.getNameMapper().getPersistentName(thisMetric, "metriccol");
      } //end if
    } //end for mc metrics

    //NOTE: only a top level BPEL MC can be correlated to other instances; otherwise no queries are needed
    if ((owningMC == null) && (bpelVersion != null)) {
      stringBuffer.append(TEXT_1);
      stringBuffer.append(domainName);
      stringBuffer.append(TEXT_2);
      stringBuffer.append(castStr);
      stringBuffer.append(TEXT_3);
      stringBuffer.append(partKeyCol);
      stringBuffer.append(TEXT_4);
      stringBuffer.append(modelStamp);
      stringBuffer.append(TEXT_5);
      stringBuffer.append(domainName);
      stringBuffer.append(TEXT_6);
      stringBuffer.append(castStr);
      stringBuffer.append(TEXT_7);
      stringBuffer.append(partKeyCol);
      stringBuffer.append(TEXT_8);
      stringBuffer.append(modelStamp);
      stringBuffer.append(TEXT_9);
    } else {
      stringBuffer.append(TEXT_10);
    }

    stringBuffer.append(TEXT_11);
    stringBuffer.append(javaEventEntity);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(domainName);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(mc_table_name);
    stringBuffer.append(TEXT_14);

    return stringBuffer.toString();
  }

}
