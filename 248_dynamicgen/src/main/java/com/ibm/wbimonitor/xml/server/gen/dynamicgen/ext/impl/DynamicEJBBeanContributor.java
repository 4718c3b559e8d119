/*
 * Specialises the base EJB bean contributor so the generated bean class is abstract, implements
 * EntityBean and lives in a package suffixed with the model version. For stopwatches, counters,
 * triggers, imports and miscellaneous methods it appends a template's output after the base
 * class's text. For metrics it returns only the template's output and drops the base text. Each
 * template is built on the shared server generator context and receives the model element as its
 * named parameter.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBBeanCounterTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBBeanImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBBeanMetricTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBBeanMiscMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBBeanStopwatchTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBTriggerPersistenceTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBBeanContributor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicEJBBeanContributor extends EJBBeanContributor {
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

  /**
   * Static logger shared by every instance; the static block adds the plugin's log file handler
   * once at class load.
   */
  private static final Logger logger = Logger.getLogger(DynamicEJBBeanContributor.class.getName());
  static {
    logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
  }

  @Override
  public String contributePackage () {
    // The model version property becomes a package segment: a base package "a.b" with version 3
    // gives "a.b.v3"; an unset property gives ".vnull" through Java string concatenation.
    return super.contributePackage() + ".v" + getServerGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
  }

  @Override
  public boolean isAbstract () {
    // Always abstract.
    return true;
  }

  @Override
  public String contributeInterfaces () {
    // Returned as an unqualified name, so the generated source resolves it only through the
    // imports contributed for the class.
    return "EntityBean";
  }

  @Override
  protected String generateStopwatchMethods (StopwatchType stopwatch) {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateStopwatchMethods(StopwatchType stopwatch)",
												 "Entry. stopwatch=" + DynamicGenLogger.stringify (stopwatch));

    DynamicEJBBeanStopwatchTemplate template = new DynamicEJBBeanStopwatchTemplate (getServerGeneratorContext ());
    template.addTemplateParameter ("STOPWATCH", stopwatch);
    String ourContrib = template.generate ();

    // Base stopwatch methods come first in the generated text and the template's methods follow
    // them.
    String ret = super.generateStopwatchMethods (stopwatch) + ourContrib;

    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateStopwatchMethods(StopwatchType stopwatch)", "Exit.");

    return ret;
  }

  @Override
  protected String generateCounterMethods (CounterType counter) {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateCounterMethods(CounterType counter)",
												 "Entry. counter=" + DynamicGenLogger.stringify (counter));

    DynamicEJBBeanCounterTemplate template = new DynamicEJBBeanCounterTemplate (getServerGeneratorContext ());
    template.addTemplateParameter ("COUNTER", counter);
    String ourContrib = template.generate ();

    String ret = super.generateCounterMethods (counter) + ourContrib;

    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateCounterMethods(CounterType counter)", "Exit.");

    return ret;
  }

  @Override
  protected String generateMetricMethods (MetricType metric) {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateMetricMethods(MetricType metric)",
												 "Entry. metric=" + DynamicGenLogger.stringify (metric));

    DynamicEJBBeanMetricTemplate template = new DynamicEJBBeanMetricTemplate (getServerGeneratorContext ());
    template.addTemplateParameter ("METRIC", metric);

    // The base metric methods are not called, so the generated metric methods come only from this
    // template.
    String ret = template.generate ();

    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateMetricMethods(MetricType metric)", "Exit.");

    return ret;
  }

  @Override
  protected String generateTriggerMethods (TriggerType trigger) {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateTriggerMethods(TriggerType trigger)",
												 "Entry. trigger=" + DynamicGenLogger.stringify (trigger));

    DynamicEJBTriggerPersistenceTemplate template = new DynamicEJBTriggerPersistenceTemplate (getServerGeneratorContext ());
    template.addTemplateParameter ("TRIGGER", trigger);

    // The base trigger methods are followed by the template's persistence methods.
    String ret = super.generateTriggerMethods (trigger) + template.generate ();
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateTriggerMethods(TriggerType trigger)", "Exit.");

    return ret;
  }

  @Override
  public String contributeFields () {
    // Passes the base fields through unchanged.
    String fields = super.contributeFields ();
    return fields;
  }

  @Override
  public String contributeImports () {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "contributeImports()", "Entry.");

    String imports = super.contributeImports ();
    DynamicEJBBeanImportsTemplate template = new DynamicEJBBeanImportsTemplate (getServerGeneratorContext ());

    // Template imports are appended after the base imports.
    String ret = imports + template.generate ();

    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "contributeImports()", "Exit.");

    return ret;
  }

  @Override
  protected String generateMiscMethods (MonitoringContextType mc) {
    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateMiscMethods(MonitoringContextType mc)",
												 "Entry. mc=" + DynamicGenLogger.stringify (mc));

    // Base miscellaneous methods come first in the output; the template's methods for the
    // monitoring context follow.
    String miscMethods = super.generateMiscMethods (mc);

    DynamicEJBBeanMiscMethodsTemplate template = new DynamicEJBBeanMiscMethodsTemplate (getServerGeneratorContext ());
    template.addTemplateParameter ("MONITORING_CONTEXT", mc);

    String content = template.generate ();

    String ret = miscMethods + content;

    if (logger.isLoggable (Level.FINER)) logger.logp (Level.FINER, this.getClass ().getName (), "generateMiscMethods(MonitoringContextType mc)",
												 "Exit.");

    return ret;
  }
}
