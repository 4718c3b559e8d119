package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.common.jetsrc.BeanInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.common.jetsrc.BeanMapTemplate;
import com.ibm.wbimonitor.xml.server.gen.common.jetsrc.BeanOnTimeInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.common.jetsrc.BeanTriggersTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCBeanCounterTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCBeanFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCBeanMiscMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCBeanStopwatchTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.logging.Logger;

/**
 * 
 * Bean Monitoring Context Contributor
 *
 * Contributor to add Monitoring Context customized code 
 * to the Monitor Bean ("[MC NAME]Bean").
 * <p>
 * Concrete implementations of this class are expected to focus
 * on adding MC customized code, MCs source or methods, for 
 * example to support Monitor 'Triggers'.
 */
public class MCBeanContributor extends AbstractContributor
{
  public static final String COPYRIGHT = 
    "Copyright IBM Corporation 2006,2008.";
  
  /**
   * Java Logger for this class.
   */
  private static final Logger logger =
      Logger.getLogger(MCBeanContributor.class.getName()); 
  
  /**
   * The monitoring context all templates of this contributor are generated for; set once by the
   * constructor.
   */
  private MonitoringContextType mc = null;
  
  
  
	/**
	 * Constructor.
	 */
	public MCBeanContributor(MonitoringContextType mc,IServerGeneratorContext context) {
		super(context);
        this.mc=mc;
	}

  /**
   * Contributes additional fields that are inserted in the 
   * Bean class.
   */
  public String getFields() throws ServerGeneratorException
  {
    // Trace entries use the name contributeFields, not getFields.
    logger.entering(this.getClass().getName(), "contributeFields");
    
    ServerGeneratorTemplate template = new MCBeanFieldsTemplate(getServerGeneratorContext()); 
    template.addTemplateParameter("MC", mc);
          
    // Exit is traced before generate() runs, so a generation failure appears after the exit trace.
    logger.exiting(this.getClass().getName(), "contributeFields");  
        
    return template.generate();
  }

  /**
   * Contributes methods which belong to this MC Bean implementation.
   */  
  public String getMethods() throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), "contributeMethods");
  
    // The append order fixes the member order in the generated bean: inbound events, on-time
    // handling, maps, counters, stopwatches, triggers, then miscellaneous methods. An empty model
    // list adds nothing for its section.
    StringBuffer methodsSource = new StringBuffer("");

        for (InboundEventType inboundEvent : mc.getInboundEvent()) 
    {
      logger.finest("contributeMethods() InboundEvent " + 
          inboundEvent.getDisplayName());
   
      methodsSource.append(
        generateInboundEventMethods(inboundEvent));
    }  
  
        // Generated once per monitoring context, not per inbound event, even when the context has
        // no inbound events.
        ServerGeneratorTemplate otTemplate =
          new BeanOnTimeInboundEventsTemplate(getServerGeneratorContext()); 
        otTemplate.addTemplateParameter("CURRENT_CONTEXT", mc);
        methodsSource.append(otTemplate.generate());
        
        // Maps come from ModelUtil.getAllMaps(mc) rather than from a list read directly off mc.
        for (MapType map : ModelUtil.getAllMaps(mc)) 
    {
       methodsSource.append(
          generateMapMethods(map));
    }  
        
    for (CounterType counter : mc.getCounter())
    {
      logger.finest("contributeMethods() Counter " + 
          counter.getDisplayName());
          
      methodsSource.append( 
          generateCounterMethods(counter));
    }

    for (StopwatchType stopwatch : mc.getStopwatch())
    {
      logger.finest("contributeMethods() Stopwatch " + 
          stopwatch.getDisplayName());
  
      methodsSource.append( 
          generateStopwatchMethods(stopwatch));
    }
    
    for(TriggerType trigger : mc.getTrigger())
    {
      logger.finest("contributeMethods() Trigger " +
          trigger.getDisplayName());

          methodsSource.append(
          generateTriggerMethods(trigger));
    }

    methodsSource.append( 
      generateMiscMethods(mc));
    
    logger.exiting(this.getClass().getName(), "contributeMethods");

    return methodsSource.toString();
  }
  
  /**
   * Generates methods required to support the stopwatch function.
   * 
   * @param stopwatch use this stopwatch model element definition to
   * generate methods
   * @throws ServerGeneratorException
   */
  protected String generateStopwatchMethods(StopwatchType stopwatch) throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), 
      "generateStopwatchMethods" , stopwatch);
  
    ServerGeneratorTemplate template = 
      new MCBeanStopwatchTemplate(getServerGeneratorContext()); 
    // Keys must match the names the template reads. The MC-specific templates take "MC"; the
    // shared common templates below take "CTX".
    template.addTemplateParameter("MC", mc);
    template.addTemplateParameter("STOPWATCH", stopwatch);

    String source = template.generate();

    logger.exiting(this.getClass().getName(), 
        "generateStopwatchMethods");

    return source;
  }

  /**
   * Generates methods required to support the counter function.
   * 
   * @param counter use this counter model element definition to
   * generate methods.
   * @throws ServerGeneratorException
   */
  protected String generateCounterMethods(CounterType counter) throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), 
      "generateCounterMethods" , counter);
  
    ServerGeneratorTemplate template = 
      new MCBeanCounterTemplate(getServerGeneratorContext()); 
    template.addTemplateParameter("MC", mc);
    template.addTemplateParameter("COUNTER", counter);

    String source = template.generate();

    logger.exiting(this.getClass().getName(), 
        "generateCounterMethods");
    
    return source;
  }
  
  /**
   * Generates methods required to support the map function.
   */
  private String generateMapMethods(MapType map) throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), 
      "generateMapMethods" , map);
  
    ServerGeneratorTemplate template = 
        new BeanMapTemplate(getServerGeneratorContext()); 
        // BeanMapTemplate is a shared common template, so the context goes under "CTX", not "MC".
        template.addTemplateParameter("CTX", mc);
        template.addTemplateParameter("MAP", map);
           
        String source = template.generate();

        logger.exiting(this.getClass().getName(), 
      "generateMapMethods");
    
    return source;
  }
  
  /**
   * Generates methods required to support the inbound event processing.
   * 
   * @param inboundEvent use this inbound event model element definition to
   * generate methods.
   * @throws ServerGeneratorException
   */  
  private String generateInboundEventMethods(InboundEventType inboundEvent) throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), 
      "generateInboundEventMethods" , inboundEvent);
  
    ServerGeneratorTemplate template =
      new BeanInboundEventsTemplate(getServerGeneratorContext()); 
    // Shared common template: the context key is "CTX".
    template.addTemplateParameter("CTX", mc);
    template.addTemplateParameter("INBOUND_EVENT", inboundEvent);   
    
    String source = template.generate();
    
    logger.exiting(this.getClass().getName(), 
        "generateInboundEventMethods");
    
    return source;
  }


  /**
   * The monitoringContext argument is only traced. The template always receives this contributor's
   * mc field, so passing a different context changes nothing in the output.
   */
  protected String generateMiscMethods(MonitoringContextType monitoringContext) throws ServerGeneratorException {
    logger.entering(this.getClass().getName(), "generateMiscMethods", monitoringContext);

    ServerGeneratorTemplate template = new MCBeanMiscMethodsTemplate(getServerGeneratorContext());
    template.addTemplateParameter("MC", mc);
    String source = template.generate();

    logger.exiting(this.getClass().getName(), "generateMiscMethods");

    return source;
  }
  
  /**
   * Generates methods required to support the trigger function.
   *  
   * @param trigger use this trigger model element definition to
   * generate methods.
   * @throws ServerGeneratorException
   */
  protected String generateTriggerMethods(TriggerType trigger) throws ServerGeneratorException
  {
    logger.entering(this.getClass().getName(), 
      "generateTriggerMethods" , trigger);

    ServerGeneratorTemplate template =
      new BeanTriggersTemplate(getServerGeneratorContext());
        // Shared common template: the context key is "CTX".
        template.addTemplateParameter("CTX", mc);
        template.addTemplateParameter("TRIGGER", trigger);

        String source = template.generate();

        logger.exiting(this.getClass().getName(), 
        "generateTriggerMethods");

    return source;
  } 
}
