/*
 * Builds the Java source of one protected handler method for one inbound event of a monitoring
 * context. A caller sets the "MC" and "INBOUND_EVENT" template parameters, and generate() then
 * splices the context's persistent schema name and the event's handle method name between fixed
 * text blocks. The emitted method opens a MonitorPersistentManager on that schema and passes the
 * call on to the superclass method of the same name. It wraps SQLException in OMRuntimeException
 * and closes the manager in finally, recording PMI statistics. The static nl is set only inside
 * create(), so the NL field can pick up a caller's line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCEventLogicHandleMethodTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  public synchronized static FlatMCEventLogicHandleMethodTemplate create(String lineSeparator)
  {
    // Field initializers read nl while the instance is built, so NL takes this separator;
    // synchronized stops concurrent calls from seeing each other's value.
    nl = lineSeparator;
    try {
      return new FlatMCEventLogicHandleMethodTemplate();
    } finally {
      // Reset in finally, so any later construction falls back to the system line.separator.
      nl = null;
    }
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " " + NL;
  protected final String TEXT_2 = NL + NL + "    protected void ";
  /**
   * In the emitted code, mpm is a field of the generated class and is reset before use; the schema
   * name is placed right after the opening quote, inside a Java string literal.
   */
  protected final String TEXT_3 = "(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{" + NL + "\t\tmpm = null;" + NL + "\t\ttry {" + NL + "\t\t\tmpm = new MonitorPersistentManager(this.dataSource, \"";
  /**
   * Ends the schema literal and begins a super call, so the generated method overrides the
   * superclass handler and delegates to it.
   */
  protected final String TEXT_4 = "\");" + NL + "\t\t\tsuper.";
  /**
   * The generated finally block times only mpm.close() and counts one context update per opened
   * manager, even when the handled method threw. An IOException from close is thrown from finally and
   * replaces any exception already in flight.
   */
  protected final String TEXT_5 = "(event, ret, stats);" + NL + "\t\t\t" + NL + "\t\t} catch (final SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t" + NL + "\t\t} finally {" + NL + "\t\t\tif (mpm != null) try {" + NL 
                                                                                                                                                    + "\t\t\t\tfinal long startNanos = System.nanoTime();" + NL + NL 
                                                                                                                                                    //pmi statistics
                                                                                                                                                    + "\t\t\t\tmpm.close();" + NL + NL + "\t\t\t\tfinal long endNanos = System.nanoTime();" + NL + "\t\t\t\tPmiHelper.getDurationStat(stats, PmiConsts.STAT_DURATION_OF_MONITORING_CONTEXT_INSTANCE_UPDATES).add(endNanos-startNanos);" + NL + "\t\t\t\tPmiHelper.getCountStat(stats, PmiConsts.STAT_NUMBER_OF_MONITORING_CONTEXT_UPDATES).increment();" + NL + NL
                                                                                                                                                    + "\t\t\t\tmpm = null;" + NL + "\t\t\t\t" + NL + "\t\t\t} catch (IOException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t\t" + NL + "\t\t\t}" + NL + "        }" + NL + "\t}" + NL + "\t\t";

  private FlatJavaNamespaceHelper     flatJavaNamespaceHelper         = null;
  private NameMapper                  nameMapper                      = null;
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  private FlatServerGeneratorContext flatGeneratorContext = null;

  /**
   * Not supported; use the constructor taking a FlatServerGeneratorContext.
   */
  public FlatMCEventLogicHandleMethodTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Needs to be an FlatServerGeneratorContext
   * @param generatorContext the context.
   */
  public FlatMCEventLogicHandleMethodTemplate(FlatServerGeneratorContext generatorContext)
  {
    // The helpers are read from the context once, here, and the getters return these cached
    // references.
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

    // TEXT_1 is a single space and a line break, output before the method text.
    stringBuffer.append(TEXT_1);

	// Both parameters must be present under exactly these keys; a value of another type fails the
	// cast with ClassCastException.
	MonitoringContextType mc = (MonitoringContextType) templateParameters.get("MC");
	InboundEventType ine = (InboundEventType) templateParameters.get("INBOUND_EVENT");
	
	String schemanameStr = getGeneratorContext().getNameMapper().getPersistentName(mc, "schema_name");
    // The same name is appended twice, once for the generated method and once for the super call.
    // So with method "handleX" and schema "S", the output contains "protected void handleX(...",
    // then "new MonitorPersistentManager(this.dataSource, "S")", then "super.handleX(event, ret,
    // stats)".
    String handleMethodName = getJavaNameSpace().getInboundEventHandleMethodName(ine);

    stringBuffer.append(TEXT_2);
    stringBuffer.append(handleMethodName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemanameStr);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(handleMethodName );
    stringBuffer.append(TEXT_5);

	// The text has no enclosing class; it is a fragment meant to sit inside a generated class body
	// that declares mpm and dataSource.
	return stringBuffer.toString();
 
  }
}
