/*
 * Maps each ProposalType, one per editor expression field, to a newly created calculator for that
 * field. No instance is ever shared between calls.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

/**
 * ExpressionProposalCalculatorFactory which could be used to create a proposal calculator
 * for the list of fields on different pages.
 */
public class ExpressionProposalCalculatorFactory {

  /**
   * One constant per field that offers expression content assist. A new constant needs a matching
   * case in createExpressionProposalCalculator, or the factory returns null for it.
   */
  public enum ProposalType {
    TRIGGER_GATING_CONDITION_FIELD,
    INBOUND_EVENT_CORRELATION_PREDICATE_FIELD,
    INBOUND_EVENT_FILTER_FIELD,
    OUTBOUND_EVENT_FILTER_FIELD,
    OUTBOUND_EVENT_VALUE_MAP_FIELD,
    KEY_VALUE_MAP_FIELD,
    METRIC_KEY_DEFAULT_VALUE_FIELD,
    METRIC_VALUE_MAP_FIELD,
    VISUALIZATION_ACTION_FIELD,
    KPI_CALCULATION_FIELD,
    TRIGGER_EVALUATE_AT_DATE_TIME_FIELD,
    PARENT_CORRELATION_PREDICATE_FIELD,
    MC_PARENT_CORRELATION_PREDICATE_FIELD;
  }

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2011.";

  public ExpressionProposalCalculatorFactory() {
  }

  public static IExpressionProposalCalculator createExpressionProposalCalculator(
      ProposalType proposalType) {

    // Every current constant has a case here, so the trailing null is reached only by a constant
    // added without one.
    switch (proposalType) {
      case TRIGGER_GATING_CONDITION_FIELD:
        return new TriggerGatingConditionProposalCalculator();
      case INBOUND_EVENT_CORRELATION_PREDICATE_FIELD:
        return new InboundEventCorrelationPredicateProposalCalculator();
      case INBOUND_EVENT_FILTER_FIELD:
        return new InboundEventFilterProposalCalculator();
      case OUTBOUND_EVENT_FILTER_FIELD:
        return new OutboundEventFilterProposalCalculator();
      case OUTBOUND_EVENT_VALUE_MAP_FIELD:
        return new OutboundEventValueMapProposalCalculator();
      case KEY_VALUE_MAP_FIELD:
        return new KeyValueMapProposalCalculator();
      case METRIC_KEY_DEFAULT_VALUE_FIELD:
        return new MetricKeyDefaultValueProposalCalculator();
      case METRIC_VALUE_MAP_FIELD:
        return new MetricValueMapProposalCalculator();
      case VISUALIZATION_ACTION_FIELD:
        return new VisualizationActionProposalCalculator();
      case KPI_CALCULATION_FIELD:
        return new KPIDefinitionProposalCalculator(); 
      case TRIGGER_EVALUATE_AT_DATE_TIME_FIELD:
        return new TriggerEvaluateAtDateTimeProposalCalculator();   
      case PARENT_CORRELATION_PREDICATE_FIELD:
        return new ParentCorrelationPredicateProposalCalculator();    
      case MC_PARENT_CORRELATION_PREDICATE_FIELD:
        return new MCParentCorrelationPredicateProposalCalculator();   
    }
    return null;
  }

}
