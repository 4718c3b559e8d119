package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.editor.util.NCNameConverter;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RunModelGenerator extends WorkspaceModifyOperation {
  protected final DataModel _dataModel;

  private Map<Milestone, String> _terminateTriggerNames = new HashMap<Milestone, String>();

  /**
   * Find the terminating trigger for the specified milestone, creating it in the
   * global context if it does not exist yet.
   */
  private TriggerType getTerminateMilestoneTrigger(Milestone milestone, MonitoringContextType globalContext) {
    // The name is computed only once per milestone and then cached. Later calls look up the same
    // name and so find the trigger created on the first call instead of making another.
    String triggerTypeName = _terminateTriggerNames.get(milestone);
    if (triggerTypeName == null) {
      String suggestName = NLS.bind(Messages.getString("GenerateWizard.TerminateMilestoneTriggerName"), milestone.getName()); //$NON-NLS-1$
      triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
      _terminateTriggerNames.put(milestone, triggerTypeName);
    }

    // Reuse an existing trigger with this name.
    NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
    // An element with this name that is not a trigger falls through, and a new trigger is created.
    if (namedElement instanceof TriggerType)
      return (TriggerType) namedElement;

    // Otherwise create the trigger and add it to the global context.
    TriggerType trigger = createMilestoneTrigger(triggerTypeName, globalContext, null, null, null);
    globalContext.getTrigger().add(trigger);
    return trigger;
  }

  private Map<String, String> _validElementNameForContext = new HashMap<String, String>();
  private Map<String, String> _validElementNameForMetric = new HashMap<String, String>();

  private String getValidElementName(MonitoringContextType parentContext, String metricId) {
    String contextName = null;
    String metricName = null;

    String contextId = parentContext.getId();
    if (_validElementNameForContext.containsKey(contextId))
      contextName = _validElementNameForContext.get(contextId);

    if (_validElementNameForMetric.containsKey(metricId))
      metricName = _validElementNameForMetric.get(metricId);

    if (contextName == null) {
      boolean isValid = NCNameConverter.isValidElementName(contextId);
      if (false == isValid) {
        // ID was not a valid element name, choose another.
        // Generate a Valid Element name and use that instead.
        String suggestName = "bmonContext" + (_validElementNameForContext.size() + 1); //$NON-NLS-1$
        // Uniqueness of the context name is checked against the context's container, not the
        // context itself.
        contextName = ControllerHelper.getValidMonitorId(suggestName, null, (NamedElementType) parentContext.eContainer(), null, true)[0];
        _validElementNameForContext.put(contextId, contextName);
      } else {
        contextName = contextId;
      }
    }

    if (metricName == null) {
      boolean isValid = NCNameConverter.isValidElementName(metricId);
      if (false == isValid) {
        // ID was not a valid element name, choose another.
        // Generate a Valid Element name and use that instead.
        String suggestName = "bmonMetric" + (_validElementNameForMetric.size() + 1); //$NON-NLS-1$
        // Metric names are made unique within the parent context.
        metricName = ControllerHelper.getValidMonitorId(suggestName, null, parentContext, null)[0];
        _validElementNameForMetric.put(metricId, metricName);
      } else {
        metricName = metricId;
      }
    }

    // For example, a context "Order" and a metric "total" give "Order_total".
    return contextName + "_" + metricName; //$NON-NLS-1$
  }

  /**
   * Return the default value expression for this metric.
   * 
   * @param metric
   * @return Returns the default value string, or null if there is none.
   */
  private String getDefaultValue(MetricType metric) {
    if (metric == null) {
      return null;
    }

    ValueSpecificationType spec = metric.getDefaultValue();
    if (spec == null) {
      return null;
    }

    ExpressionSpecificationType value = spec.getSingleValue();

    if (value == null) {
      return null;
    }

    String expression = value.getExpression();

    // An empty expression counts the same as no default value.
    if (expression == null || expression.length() == 0) {
      return null;
    }

    return expression;
  }

  private static String getGlobalXsdNamespace(MonitorType monitorModel) {
    return "http://GlobalMCEvent/" + monitorModel.getId(); //$NON-NLS-1$
  }

  private static String getGlobalXsdElementName(MonitorType monitorModel) {
    return "globalMCEvent_" + monitorModel.getId(); //$NON-NLS-1$
  }

  /**
   * @return Returns a prefix that is not yet declared in the root, or that already
   *         maps to the global namespace.
   */
  private String getUniquePrefix() {
    int i = 1;
    String preferred = "mn"; //$NON-NLS-1$
    String namespace = getGlobalXsdNamespace(_dataModel.getMonitorType());
    Set<String> prefixes = _dataModel.getRoot().getXMLNSPrefixMap().keySet();
    // Tries "mn", then "mn1", "mn2" and so on, stopping at the first prefix that is undeclared or
    // already bound to the global namespace. An existing binding is reused rather than duplicated.
    // If "mn" maps to another namespace and "mn1" is free, the result is "mn1".
    while (prefixes.contains(preferred) && !namespace.equals(_dataModel.getRoot().getXMLNSPrefixMap().get(preferred)))
      preferred = "mn" + (i++); //$NON-NLS-1$
    return preferred;
  }
}
