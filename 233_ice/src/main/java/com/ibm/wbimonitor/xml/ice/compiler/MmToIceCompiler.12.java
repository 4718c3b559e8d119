package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionMultipleMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionNoMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionOneMatch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import org.eclipse.emf.ecore.EObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MmToIceCompiler {
  private MmToIceCompilerOptions options = null;
  private MonitorType monitor = null;
  private Ice ice = null;
  private M2i m2i = null;
  private MmPrecompiler mmPrecompiler = null;
  private String xsPrefixWithColon = null;
  private String fnPrefixWithColon = null;
  private String mmTargetNamespaceName = null;
  private String mmTargetNamespacePrefix = null;
  private String mmTargetNamespacePrefixWithColon = null;
  private String varsPrefixWithColon = null;
  private String icePrefixWithColon = null;
  private String currentDateTimeVariable = null;
  private static final Map<AggregationType, String> aggregationLiteralToFunctionName;
  
  /*
   * Builds the expression yielding the elapsed time of a stopwatch of the current monitoring context.
   */
  private String getLocalStopwatchRef(StopwatchType stopwatch) {
    MmPersistentFieldNamesGenerator nameGetter = options.getMmPersistentFieldNamesGenerator();
    final String integerFn = xsPrefixWithColon + "integer", dateTimeFn = xsPrefixWithColon + "dateTime", durationFn = xsPrefixWithColon + "dayTimeDuration";
    // This relies on the current date-time variable assigned before the fanout in the cube's event
    // handler.
    final String currentTimeStampRef = dateTimeFn + '(' + currentDateTimeVariable + ')';
    if (!stopwatch.isIsAccumulated()) {
      // elapsed = accumulated + (now - last started), unless the stopwatch is stopped.
      String lastStartedRef = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeLastStartedFieldName(stopwatch.getId()),
      accumulatedRef        = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeAccumulatedFieldName(stopwatch.getId());
      // Stopped is signalled by the last-started field holding the stopped-stopwatch timestamp.
      // For example, PT30S accumulated and a start 5 seconds ago give PT35S; when stopped, the
      // result is PT30S.
      return new StringBuilder().append('(')
                                .append("if (").append(dateTimeFn).append('(').append(lastStartedRef).append(')').append(" ne ").append(dateTimeFn).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')")
                                   .append(") then ").append(durationFn).append('(').append(accumulatedRef).append(')').append(" + ")
                                                     .append('(').append(currentTimeStampRef).append(" - ").append(dateTimeFn).append('(').append(lastStartedRef).append("))")
                                   .append(" else ").append(durationFn).append('(').append(accumulatedRef).append(')').append(')')
                        .toString();
    }
    else {
      // elapsed = accumulated + current threads * (now - last start or stop).
      String lastStartOrStopRef = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchLastStartOrStopFieldName(stopwatch.getId()),
             accumulatedRef     = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeAccumulatedFieldName(stopwatch.getId()),
             currentThreadsRef  = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchCurrentThreadsFieldName(stopwatch.getId());
      // For example, PT10S accumulated, 2 running threads and 5 seconds since the last start or
      // stop give PT20S. With 0 threads, only the accumulated time counts.
      return new StringBuilder().append('(')
                                .append(durationFn).append('(').append(accumulatedRef).append(')')
                      .append(" + ").append(integerFn).append('(').append(currentThreadsRef).append(')')
                               .append(" * ").append('(').append(currentTimeStampRef).append(" - ").append(dateTimeFn).append('(').append(lastStartOrStopRef).append("))")
                      .append(')')
                        .toString();
    }
  }
  
  /*
   * Generates the code that updates the measures of a cube.
   */
  private void generateMeasuresUpdateLogic(CubeType cube) throws MmToIceCompilerException {
    List<MeasureType> measures;
    // With a null or empty measure list, no mm step or event handler is created for the cube.
    if (cube.getMeasure() == null || (measures = cube.getMeasure()).size() == 0) {
      // No measures, so nothing to do here.
      return;
    }
    
    MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
    { m2i.getMmStep().add(mmStep);
      mmStep.setMmRef(cube);
    }
    
    OnEvent onEvent = IceFactory.eINSTANCE.createOnEvent();
    { // Event handler with an empty root element and an empty filter.
      onEvent.setRootElement(new javax.xml.namespace.QName(""));
      onEvent.setFilter("");
      ice.getOnEvent().add(onEvent);
      mmStep.getIceRefs().add(onEvent);
    }
    
    // Emitted before the fanout so that the stopwatch expressions in the measure formulas can read
    // the current time.
    generateCurrentDateTimeAssignment(null, mmStep, onEvent);
    
    FanOut fanOutAll = IceFactory.eINSTANCE.createFanOut();
    { // The fanout to the cube's target. All the measures of this cube will have mm steps directly under them.
      addStatement(fanOutAll, mmStep);
      addStatement(fanOutAll, onEvent);
      fanOutAll.setTargetRootElement(new javax.xml.namespace.QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(cube, '.'), mmTargetNamespacePrefix));
      // Creating a target when none exists and treating several matches as an error keeps at most
      // one target instance per cube.
      fanOutAll.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
      fanOutAll.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
      fanOutAll.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
      // Mark the target as initialized.
      Assign isInitializedAssign = IceFactory.eINSTANCE.createAssign();
      { isInitializedAssign.setTarget(
            new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(1).getLocalPart()).append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(cube, '.')).append('/').append('@').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart())
                               .toString()
          );
        isInitializedAssign.setValue("'true'");
        // Added before any measure statement, so it is the first statement in the fanout.
        addStatement(isInitializedAssign, fanOutAll);
        addStatement(isInitializedAssign, mmStep);
      }
    }
    
    for (MeasureType measure: measures) {
      generateMeasuresUpdateLogic(measure, mmStep, fanOutAll);  // Adds the code to compute this measure.
    }
    
    // The dummy branch is added after all measure statements, so it is the last statement in the
    // fanout, and it has an empty mm step of its own.
    if (options.generateDummyStep()) {
      Branch dummyBranch = IceFactory.eINSTANCE.createBranch();
      { dummyBranch.setDistance(new BigInteger("1"));
        MmStep dummyMmStep = M2iFactory.eINSTANCE.createMmStep();
        { mmStep.getMmStep().add(dummyMmStep);
        }
        addStatement(dummyBranch, dummyMmStep);
        addStatement(dummyBranch, fanOutAll);
      }
    }
  }
  
  private void generateMeasuresUpdateLogic(final MeasureType measure, MmStep parentMmStep, FanOut fiFanOut) throws MmToIceCompilerException {
    final MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
    parentMmStep.getMmStep().add(mmStep);
    mmStep.setMmRef(measure);
    // A measure must be contained directly in a cube, or this cast fails.
    final CubeType cube = (CubeType)measure.eContainer();
    String monitoringContext = cube.getMonitoringContext();
    // A context path that already starts with "/" and the monitor id is used as is; otherwise it
    // is made absolute under the monitor and its details model. For example, monitor "M", details
    // model "D" and context "C/Sub" give "/M/D/C/Sub".
    String contextPath = monitoringContext.startsWith(new StringBuilder().append('/').append(monitor.getId()).toString()) ? monitoringContext
                           : (new StringBuilder().append('/').append(monitor.getId()).append('/').append(monitor.getMonitorDetailsModel().getId()).append('/').append(monitoringContext))
                               .toString();
    // Drops the context path and the slash after it, so "/M/D/C/m1" under "/M/D/C" leaves "m1". A
    // source outside the context path is kept whole and must then equal a metric id exactly.
    String fullMetricPath = measure.getSource(), metricPath = fullMetricPath.startsWith(contextPath) ? fullMetricPath.substring(contextPath.length() + 1)  // last is for the slash after context path.
                                                                                                     : fullMetricPath;
    // For "/M/D/C" this yields ["", "M", "D", "C"], which is why the walk below starts at index 2.
    final String[] contextPathParts = contextPath.split("/");
    
    MonitoringContextType actualContext = null;
    List<MonitoringContextType> contexts = null;
    // Skip the first two, as the first empty string is for an absolute path, and the second part is the monitor.
    // The search starts from the monitoring contexts directly under the monitor details model.
    contexts = new ArrayList<MonitoringContextType>();
    for (MonitoringContextType monitoringContextDef: mmPrecompiler.getMonitoringContextDefs()) {
      EObject eContainer = monitoringContextDef.eContainer();
      if (eContainer instanceof MonitorDetailsModelType) {
        contexts.add(monitoringContextDef);
      }
    }
    // Each part descends one level into the matching context's children. A part that matches no id
    // leaves the current level unchanged.
    for (int i=2; i < contextPathParts.length; i++) {
      for (MonitoringContextType context: contexts) {
        if (context.getId().equals(contextPathParts[i])) {
          // The context is taken only when the last path part matches, so a last part not found at
          // the reached level leaves it null and the exception below is thrown.
          if (i == contextPathParts.length-1) actualContext = context;
          contexts = context.getMonitoringContext();
          // Only the first context with a matching id at a level is followed.
          break;
        }
      }
    }
    if (actualContext == null) throw new MmToIceCompilerException("No monitoring context definition found for path " + contextPath);
    
    // Plain metrics are searched before counters, and counters before stopwatches. The first id
    // that matches wins.
    List<BaseMetricType> baseMetrics = new LinkedList<BaseMetricType>();
    baseMetrics.addAll(actualContext.getMetric());
    baseMetrics.addAll(actualContext.getCounter());
    baseMetrics.addAll(actualContext.getStopwatch());
    BaseMetricType metric = null;
    for (BaseMetricType metricDef: baseMetrics) {
      if (metricDef.getId().equals(metricPath)) {
        metric = metricDef;
        break;
      }
    }
    if (metric == null) throw new MmToIceCompilerException("No metric|counter|stopwatch definition found for path " + contextPath + '/' + metricPath);
    
    // Figure out the type of the metric.
    org.eclipse.emf.ecore.xml.type.internal.QName metricType = (org.eclipse.emf.ecore.xml.type.internal.QName)metric.getType();
    // Durations from either XML Schema namespace are handled as dayTimeDuration, because XPath
    // arithmetic and aggregation such as sum and avg are defined for dayTimeDuration but not for
    // plain xs:duration.
    boolean isDurationType = ("http://www.w3.org/2001/XMLSchema".equals(metricType.getNamespaceURI()) || "http://www.w3.org/2001/XMLSchema-datatypes".equals(metricType.getNamespaceURI())) &&
                             "duration".equals(metricType.getLocalPart());
    String metricTypeName = isDurationType ? "dayTimeDuration" : metricType.getLocalPart();
    
    // A stopwatch has no stored value, so its elapsed time is computed from its persisted fields;
    // other metrics are read directly from their field.
    String measureValueExpression = (metric instanceof StopwatchType) ? getLocalStopwatchRef((StopwatchType)metric) :
                                            mmTargetNamespacePrefixWithColon + metric.getId();
    
    
    // Generate the assignment statement for the measure.
    Assign measureAssign = IceFactory.eINSTANCE.createAssign();
    { measureAssign.setTarget(
          new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(1).getLocalPart())
                             .append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(cube, '.'))
                             .append('/').append(mmTargetNamespacePrefixWithColon).append(measure.getId())
                             .toString()
        );
      
      AggregationType aggregationType = measure.getAggregationType();
      // Standard deviation cannot be a single aggregate over the bucket, so it is handled in the
      // else branch instead of through the function map.
      if (aggregationType != AggregationType.STDDEV_LITERAL) {
        // Aggregate directly over the bucket with the function mapped to the aggregation type.
        String aggregationFunction = aggregationLiteralToFunctionName.get(aggregationType);
        // Every aggregation type other than STDDEV must have a function in the map.
        if (aggregationFunction == null) throw new MmToIceCompilerException("Unexpected aggregation type '" + aggregationType.getLiteral() + "' for measure " + MmPrecompiler.getFullPathForModelElement(measure, '.'));
        // count counts nodes, so its argument is not cast, and a stopwatch expression already
        // yields a dayTimeDuration. Every other value is cast to the metric's type. sum gets "()"
        // as its second argument, so an empty bucket yields an empty sequence rather than 0.
        measureAssign.setValue(new StringBuilder().append(fnPrefixWithColon).append(aggregationFunction).append('(').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart()).append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(actualContext, '.')).append('/')
                                                             .append("count".equals(aggregationFunction) || metric instanceof StopwatchType ? "" : new StringBuilder().append(xsPrefixWithColon).append(metricTypeName).append('(').toString())
                                                             .append(measureValueExpression)
                                                             .append("count".equals(aggregationFunction) || metric instanceof StopwatchType ? "" : Character.valueOf(')'))
                                                             .append("sum".equals(aggregationFunction) ? ",()" : "")
                                                             .append(')')
                                                             .toString()
          );
      }
      else {
        // Standard deviation, computed from count, sum and sum of squares kept in private variables.
        
        String metricValueExpression = (!(metric instanceof StopwatchType) ? new StringBuilder().append(xsPrefixWithColon).append(metricTypeName).append('(').toString() : "") + measureValueExpression + (!(metric instanceof StopwatchType) ? Character.valueOf(')') : "");
        
        // Durations are converted to a number of seconds so they can be squared; for example,
        // PT90S div PT1S gives 90. The result is turned back into a duration at the end.
        String stddevOfMetricValueExpression = isDurationType ? new StringBuilder().append('(').append(metricValueExpression).append(' ').append("div").append(' ').append(xsPrefixWithColon).append("dayTimeDuration('PT1S'))").toString()
                                                              : metricValueExpression;
        final String rootBucketSumsExpression = fnPrefixWithColon + "sum" + '(' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(actualContext, '.') + '/';
        // The count uses the raw value expression, since only the number of nodes matters.
        final String rootBucket_countExpression = fnPrefixWithColon + "count" + '(' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(actualContext, '.') + '/' + measureValueExpression + ')';
        final String rootBucket_sumExpression = rootBucketSumsExpression + stddevOfMetricValueExpression + ",())";
        final String rootBucket_sumSquaresExpression = rootBucketSumsExpression + '(' + stddevOfMetricValueExpression + " * " + stddevOfMetricValueExpression + ')' + ",())";
        
        // The private variables are keyed by the measure's path, so each standard-deviation
        // measure keeps its own count, sum and sumSquares.
        final String privateVariablePrefix = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + varsPrefixWithColon + MmPrecompiler.getPathForModelElement(measure, '.') + '/';
        String measureCount_varName = privateVariablePrefix + varsPrefixWithColon + "count";
        String measureSum_varName = privateVariablePrefix + varsPrefixWithColon + "sum";
        String measureSumSquares_varName = privateVariablePrefix + varsPrefixWithColon + "sumSquares";
        Assign assignCount = IceFactory.eINSTANCE.createAssign();
        Assign assignSum = IceFactory.eINSTANCE.createAssign();
        Assign assignSumSquares = IceFactory.eINSTANCE.createAssign();
        assignCount.setTarget(measureCount_varName);
        assignCount.setValue(rootBucket_countExpression);
        // These three assignments are added to the fanout before the measure assignment added
        // further down, so the formula reads values computed for this event.
        addStatement(assignCount, fiFanOut);
        addStatement(assignCount, mmStep);
        
        assignSum.setTarget(measureSum_varName);
        assignSum.setValue(rootBucket_sumExpression);
        addStatement(assignSum, fiFanOut);
        addStatement(assignSum, mmStep);
        
        assignSumSquares.setTarget(measureSumSquares_varName);
        assignSumSquares.setValue(rootBucket_sumSquaresExpression);
        addStatement(assignSumSquares, fiFanOut);
        addStatement(assignSumSquares, mmStep);
        
        // Population standard deviation is sqrt(n*sumSquares - sum*sum) div n. For example, values
        // 2 and 4 give n=2, sum=6 and sumSquares=20, so sqrt(40-36) div 2 = 1. A count of 0 yields
        // an empty sequence and avoids division by zero.
        measureAssign.setValue(
            new StringBuilder()
              .append("if (")
                .append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                .append(" > 0")
              .append(')')
              .append(" then (")
                .append(icePrefixWithColon).append("sqrt(")
                  .append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                  .append(" * ")
                  .append(xsPrefixWithColon).append("decimal(").append(measureSumSquares_varName).append(')')
                    .append(" - ").append(xsPrefixWithColon).append("decimal(").append(measureSum_varName).append(')').append(" * ").append(xsPrefixWithColon).append("decimal(").append(measureSum_varName).append(')')
                .append(')')
                .append(" div ").append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                .append(isDurationType ? new StringBuilder().append(" * ").append(xsPrefixWithColon).append("dayTimeDuration('PT1S')").toString() : "")
              .append(')')
              .append(" else ()")
              .toString()
          );
      }
      addStatement(measureAssign, fiFanOut);
      addStatement(measureAssign, mmStep);
    }
  }
  
  private static final class EdeStep {
    private String name = null;
    private List<EdeStep> children = new ArrayList<>();
    
    private EdeStep(String name) {
      this.name = name;
    }
  }

}
