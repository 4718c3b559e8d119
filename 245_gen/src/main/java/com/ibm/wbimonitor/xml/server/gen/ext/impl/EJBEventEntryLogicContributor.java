package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicFilterAndHandleMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicGeneralMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicHandleMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicKeyMetricsTriggerMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicOnTimeHandleMethodsTemplate;

import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Contributor for the generated EventEntryLogic class
 */
public abstract class EJBEventEntryLogicContributor extends AbstractContributor implements
    IJavaContributor
{
  public static final String COPYRIGHT = "(C) Copyright Example Corp 2006.";
  private static final String className = EJBEventEntryLogicContributor.class.getName();
  /**
   * Each contributor instance holds its own Logger reference, looked up by this class's name;
   * every contribute method traces entry and exit through it.
   */
  Logger logger = Logger.getLogger(EJBEventEntryLogicContributor.className);
  /**
   * Constructor
   */
  public EJBEventEntryLogicContributor()
  {
    super();
    // Registers the logger with the plugin when the contributor is built, before any contribute
    // method logs through it.
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeImports()
   */
  public String contributeImports()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeImports");
    EJBEventLogicImportsTemplate template =
        new EJBEventLogicImportsTemplate(getServerGeneratorContext());
    // The template takes all its input from the generator context, so the output depends on what
    // the context holds when this is called.
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeImports");
    return result;
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeFields()
   */
  public String contributeFields()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeFields");
    EJBEventLogicFieldsTemplate template =
        new EJBEventLogicFieldsTemplate(getServerGeneratorContext());
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeFields");
    return result;
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeMethods()
   */
  public String contributeMethods()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeMethods");
    // General methods come first, then the filterAndHandle dispatcher whose generated branches
    // call the handle<Event>Entry and handleOM_OnTimeEventEntry methods appended below.
    String result = contributeGeneral();
    result += contributeFilterAndHandle();

    MonitoringContextType mc =
        (MonitoringContextType) this.getServerGeneratorContext().getPropertyValue(
            "CURRENT_MONITORINGCONTEXT");

    // A missing monitoring context skips the per-event methods and the on-time handler.
    if (mc != null)
    {
      EList inboundEvents = mc.getInboundEvent();
      Iterator inboundEvent;
      for (inboundEvent = inboundEvents.iterator(); inboundEvent.hasNext();)
      {
        // The EList is raw, so each element is cast; events are visited in model order.
        InboundEventType et = (InboundEventType) inboundEvent.next();
        logger
            .finest("contributeMethods() EventEntryLogicGen - processing inboundEvent type: "
                + et.getDisplayName());
        // Each event adds three methods in the order handle, find, create; with two inbound events
        // that is six methods, four of them from the subclass.
        result += contributeHandle(et);
        result += contributeFind(et);
        result += contributeCreate(et);
      }
      // Appended once after all events; its template emits the handler body only when the
      // monitoring context has on-time triggers.
      result += contributeOnTimeHandle();
    }
    // Receives the same monitoring context read above and adds trigger methods after all handlers.
    result += contributeKeyMetricTriggerMethods(mc);
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeMethods");
    return result;
  }

  /**
   * Adds method to handle OM_OnTimeEvent Entry
   * 
   * @return
   */
  private String contributeOnTimeHandle()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeOnTimeHandle");
    EJBEventLogicOnTimeHandleMethodsTemplate template =
        new EJBEventLogicOnTimeHandleMethodsTemplate(getServerGeneratorContext());
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeOnTimeHandle");
    return result;
  }

  /**
   * Adds general methods
   * 
   * @return
   */
  private String contributeGeneral()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeGeneral");
    EJBEventLogicGeneralMethodsTemplate template =
        new EJBEventLogicGeneralMethodsTemplate(getServerGeneratorContext());
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeGeneral");
    return result;
  }

  /**
   * Adds filter and handle method that route to the event entry
   * 
   * @return
   */
  protected String contributeFilterAndHandle()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeFilterAndHandle");
    EJBEventLogicFilterAndHandleMethodTemplate template =
        new EJBEventLogicFilterAndHandleMethodTemplate(getServerGeneratorContext());
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeFilterAndHandle");
    return result;
  }

  /**
   * Adds a method that put the logic to handle the inboundEvent (dependses on the correlation
   * strategy)
   * 
   * @param inboundEvent
   * @return
   */
  private String contributeHandle(InboundEventType inboundEvent)
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeHandle", inboundEvent);
    EJBEventLogicHandleMethodsTemplate template =
        new EJBEventLogicHandleMethodsTemplate(getServerGeneratorContext());
    // The INBOUND_EVENT parameter tells the template which event's handle method to write; a fresh
    // template is built per call.
    template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
    String result = template.generate();
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeHandle");
    return result;
  }

  /**
   * Abstract method to be implemented by concrete classes to contribute one create method per
   * inboundEvent
   * 
   * @param inboundEvent
   * @return
   */
  abstract public String contributeCreate(InboundEventType inboundEvent);

  /**
   * Abstract method to be implemented by concrete classes to contribute one find method per
   * inboundEvent
   * 
   * @param inboundEvent
   * @return
   */
  abstract public String contributeFind(InboundEventType inboundEvent);

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeInterfaces()
   */
  public final String contributeInterfaces()
  {
    // Returns null and is final, so no subclass can add interfaces to the generated class.
    return null;
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeSuperclass()
   */
  public final String contributeSuperclass()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeSuperclass");
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeSuperclass");
    // Every generated class extends EventEntryLogic; the name is returned unqualified.
    return "EventEntryLogic";
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributePackage()
   */
  public String contributePackage()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributePackage");
    logger.exiting(EJBEventEntryLogicContributor.className, "contributePackage");
    // The package comes from the CONTEXT_TARGET_BEAN_PACKAGE context property, cast to String.
    return (String) this.getServerGeneratorContext().getPropertyValue(
        "CONTEXT_TARGET_BEAN_PACKAGE");
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeClassname()
   */
  public String contributeClassname()
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeClassname");
    MonitoringContextType mc =
        (MonitoringContextType) this.getServerGeneratorContext().getPropertyValue(
            "CURRENT_MONITORINGCONTEXT");
    // The class name is the monitoring context's Java name plus "EventEntryLogic"; for a Java name
    // "Order" this gives "OrderEventEntryLogic", the same name the on-time handler template writes
    // into its log call.
    String result =
        this.getServerGeneratorContext().getJavaNameSpace().getMonitoringContextJavaName(mc)
            + "EventEntryLogic";
    logger.exiting(EJBEventEntryLogicContributor.className, "contributeClassname");
    return result;
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeClassType()
   */
  public final String contributeClassType()
  {
    return "class";
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#isAbstract()
   */
  public boolean isAbstract()
  {
    // Generated classes are concrete.
    return false;
  }

  /**
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#emitCopyRight()
   */
  public final boolean emitCopyRight()
  {
    return true;
  }

  /**
   * @param mc
   * @return
   */
  private final String contributeKeyMetricTriggerMethods(MonitoringContextType mc)
  {
    logger.entering(EJBEventEntryLogicContributor.className, "contributeKeyMetricTriggerMethods", mc);

    // Stays empty when no inbound event qualifies, so nothing is added to the methods text.
    String result = ""; //$NON-NLS-1$
    EList inboundEvents = mc.getInboundEvent();
    Iterator inboundEvent;
    for (inboundEvent = inboundEvents.iterator(); inboundEvent.hasNext();)
    {
      InboundEventType event = (InboundEventType) inboundEvent.next();

      // Only events whose no-correlation-matches option is CREATE_NEW_CONTEXT_LITERAL get a
      // trigger method; the option is compared by reference with that literal.
      if (event.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
      {
        // A new template is made for each qualifying event so each carries its own INBOUND_EVENT
        // parameter.
        EJBEventLogicKeyMetricsTriggerMethodsTemplate template =
            new EJBEventLogicKeyMetricsTriggerMethodsTemplate(getServerGeneratorContext());
        template.addTemplateParameter("INBOUND_EVENT", event);
        result += template.generate();
      }
    }

    logger.exiting(EJBEventEntryLogicContributor.className, "contributeKeyMetricTriggerMethods");
    return result;
  }
}
