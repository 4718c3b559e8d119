package com.ibm.wbimonitor.xml.model.mm.util;

import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EndNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventModelNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.FactTableType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDimensionAttributeRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIDimensionRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPITimeDimensionRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.PositionType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.StartNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/** 
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.wbimonitor.xml.model.mm.MmPackage
 * @generated
 */
public class MmSwitch {
    /** 
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static MmPackage modelPackage;

    /** 
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public MmSwitch() {
        if (modelPackage == null) {
            modelPackage = MmPackage.eINSTANCE;
        }
    }

    /** 
     * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /** 
     * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            List eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch((EClass)eSuperTypes.get(0), theEObject);
        }
    }

    /** 
     * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                ActionsType actionsType = (ActionsType)theEObject;
                Object result = caseActionsType(actionsType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                ActionType actionType = (ActionType)theEObject;
                Object result = caseActionType(actionType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                AssignmentListSpecificationType assignmentListSpecificationType =
                    (AssignmentListSpecificationType)theEObject;
                Object result =
                    caseAssignmentListSpecificationType(assignmentListSpecificationType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                AssignmentSpecificationType assignmentSpecificationType =
                    (AssignmentSpecificationType)theEObject;
                Object result =
                    caseAssignmentSpecificationType(assignmentSpecificationType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                BaseMetricType baseMetricType = (BaseMetricType)theEObject;
                Object result = caseBaseMetricType(baseMetricType);
                if (result == null)
                    result = caseNamedElementType(baseMetricType);
                if (result == null)
                    result = caseDescribableElementType(baseMetricType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                ContextType contextType = (ContextType)theEObject;
                Object result = caseContextType(contextType);
                if (result == null)
                    result = caseNamedElementType(contextType);
                if (result == null)
                    result = caseDescribableElementType(contextType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                CounterType counterType = (CounterType)theEObject;
                Object result = caseCounterType(counterType);
                if (result == null)
                    result = caseBaseMetricType(counterType);
                if (result == null)
                    result = caseNamedElementType(counterType);
                if (result == null)
                    result = caseDescribableElementType(counterType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                CubeType cubeType = (CubeType)theEObject;
                Object result = caseCubeType(cubeType);
                if (result == null)
                    result = caseNamedElementType(cubeType);
                if (result == null)
                    result = caseDescribableElementType(cubeType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                DataMartModelNamedElementType dataMartModelNamedElementType =
                    (DataMartModelNamedElementType)theEObject;
                Object result =
                    caseDataMartModelNamedElementType(dataMartModelNamedElementType);
                if (result == null)
                    result = caseNamedElementType(dataMartModelNamedElementType);
                if (result == null)
                    result = caseDescribableElementType(dataMartModelNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                DataMartModelType dataMartModelType = (DataMartModelType)theEObject;
                Object result = caseDataMartModelType(dataMartModelType);
                if (result == null)
                    result = caseDataMartModelNamedElementType(dataMartModelType);
                if (result == null)
                    result = caseNamedElementType(dataMartModelType);
                if (result == null)
                    result = caseDescribableElementType(dataMartModelType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                DimensionAttributeType dimensionAttributeType =
                    (DimensionAttributeType)theEObject;
                Object result =
                    caseDimensionAttributeType(dimensionAttributeType);
                if (result == null)
                    result = caseNamedElementType(dimensionAttributeType);
                if (result == null)
                    result = caseDescribableElementType(dimensionAttributeType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                DimensionType dimensionType = (DimensionType)theEObject;
                Object result = caseDimensionType(dimensionType);
                if (result == null)
                    result = caseNamedElementType(dimensionType);
                if (result == null)
                    result = caseDescribableElementType(dimensionType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                DocumentRoot documentRoot = (DocumentRoot)theEObject;
                Object result = caseDocumentRoot(documentRoot);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                EndNamedElementType endNamedElementType =
                    (EndNamedElementType)theEObject;
                Object result = caseEndNamedElementType(endNamedElementType);
                if (result == null)
                    result = caseNamedElementType(endNamedElementType);
                if (result == null)
                    result = caseDescribableElementType(endNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 15: {
                EndValueNamedElementType endValueNamedElementType =
                    (EndValueNamedElementType)theEObject;
                Object result =
                    caseEndValueNamedElementType(endValueNamedElementType);
                if (result == null)
                    result = caseEndNamedElementType(endValueNamedElementType);
                if (result == null)
                    result = caseNamedElementType(endValueNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(endValueNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 16: {
                EventModelNamedElementType eventModelNamedElementType =
                    (EventModelNamedElementType)theEObject;
                Object result =
                    caseEventModelNamedElementType(eventModelNamedElementType);
                if (result == null)
                    result = caseNamedElementType(eventModelNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(eventModelNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 17: {
                EventModelType eventModelType = (EventModelType)theEObject;
                Object result = caseEventModelType(eventModelType);
                if (result == null)
                    result =
                        caseEventModelNamedElementType(eventModelType);
                if (result == null)
                    result = caseNamedElementType(eventModelType);
                if (result == null)
                    result = caseDescribableElementType(eventModelType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 18: {
                ExpressionSpecificationType expressionSpecificationType =
                    (ExpressionSpecificationType)theEObject;
                Object result =
                    caseExpressionSpecificationType(expressionSpecificationType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 19: {
                FactAttributeType factAttributeType =
                    (FactAttributeType)theEObject;
                Object result = caseFactAttributeType(factAttributeType);
                if (result == null)
                    result = caseNamedElementType(factAttributeType);
                if (result == null)
                    result = caseDescribableElementType(factAttributeType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 20: {
                FactTableType factTableType = (FactTableType)theEObject;
                Object result = caseFactTableType(factTableType);
                if (result == null)
                    result = caseNamedElementType(factTableType);
                if (result == null)
                    result = caseDescribableElementType(factTableType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 21: {
                HideShapesType hideShapesType = (HideShapesType)theEObject;
                Object result = caseHideShapesType(hideShapesType);
                if (result == null)
                    result = caseActionType(hideShapesType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 22: {
                ImportType importType = (ImportType)theEObject;
                Object result = caseImportType(importType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 23: {
                InboundEventType inboundEventType =
                    (InboundEventType)theEObject;
                Object result = caseInboundEventType(inboundEventType);
                if (result == null)
                    result = caseNamedElementType(inboundEventType);
                if (result == null)
                    result = caseDescribableElementType(inboundEventType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 24: {
                KPIContextType kpiContextType = (KPIContextType)theEObject;
                Object result = caseKPIContextType(kpiContextType);
                if (result == null)
                    result = caseContextType(kpiContextType);
                if (result == null)
                    result = caseNamedElementType(kpiContextType);
                if (result == null)
                    result = caseDescribableElementType(kpiContextType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 25: {
                KPIDefinitionType kpiDefinitionType =
                    (KPIDefinitionType)theEObject;
                Object result = caseKPIDefinitionType(kpiDefinitionType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 26: {
                KPIDimensionAttributeRefType kpiDimensionAttributeRefType =
                    (KPIDimensionAttributeRefType)theEObject;
                Object result =
                    caseKPIDimensionAttributeRefType(kpiDimensionAttributeRefType);
                if (result == null)
                    result = caseReferenceType(kpiDimensionAttributeRefType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 27: {
                KPIDimensionRefType kpiDimensionRefType =
                    (KPIDimensionRefType)theEObject;
                Object result = caseKPIDimensionRefType(kpiDimensionRefType);
                if (result == null)
                    result = caseReferenceType(kpiDimensionRefType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 28: {
                KPIModelNamedElementType kpiModelNamedElementType =
                    (KPIModelNamedElementType)theEObject;
                Object result =
                    caseKPIModelNamedElementType(kpiModelNamedElementType);
                if (result == null)
                    result = caseNamedElementType(kpiModelNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(kpiModelNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 29: {
                KPIModelType kpiModelType = (KPIModelType)theEObject;
                Object result = caseKPIModelType(kpiModelType);
                if (result == null)
                    result = caseKPIModelNamedElementType(kpiModelType);
                if (result == null)
                    result = caseNamedElementType(kpiModelType);
                if (result == null)
                    result = caseDescribableElementType(kpiModelType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 30: {
                KPITimeDimensionRefType kpiTimeDimensionRefType =
                    (KPITimeDimensionRefType)theEObject;
                Object result =
                    caseKPITimeDimensionRefType(kpiTimeDimensionRefType);
                if (result == null)
                    result = caseReferenceType(kpiTimeDimensionRefType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 31: {
                KPIType kpiType = (KPIType)theEObject;
                Object result = caseKPIType(kpiType);
                if (result == null)
                    result = caseNamedElementType(kpiType);
                if (result == null)
                    result = caseDescribableElementType(kpiType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 32: {
                MapType mapType = (MapType)theEObject;
                Object result = caseMapType(mapType);
                if (result == null)
                    result = caseDescribableElementType(mapType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 33: {
                MeasureType measureType = (MeasureType)theEObject;
                Object result = caseMeasureType(measureType);
                if (result == null)
                    result = caseNamedElementType(measureType);
                if (result == null)
                    result = caseDescribableElementType(measureType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 34: {
                MetricType metricType = (MetricType)theEObject;
                Object result = caseMetricType(metricType);
                if (result == null)
                    result = caseBaseMetricType(metricType);
                if (result == null)
                    result = caseNamedElementType(metricType);
                if (result == null)
                    result = caseDescribableElementType(metricType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 35: {
                MonitorDetailsModelNamedElementType monitorDetailsModelNamedElementType =
                    (MonitorDetailsModelNamedElementType)theEObject;
                Object result =
                    caseMonitorDetailsModelNamedElementType(monitorDetailsModelNamedElementType);
                if (result == null)
                    result =
                        caseNamedElementType(monitorDetailsModelNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(monitorDetailsModelNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 36: {
                MonitorDetailsModelType monitorDetailsModelType =
                    (MonitorDetailsModelType)theEObject;
                Object result =
                    caseMonitorDetailsModelType(monitorDetailsModelType);
                if (result == null)
                    result =
                        caseMonitorDetailsModelNamedElementType(monitorDetailsModelType);
                if (result == null)
                    result = caseNamedElementType(monitorDetailsModelType);
                if (result == null)
                    result =
                        caseDescribableElementType(monitorDetailsModelType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 37: {
                MonitoringContextType monitoringContextType =
                    (MonitoringContextType)theEObject;
                Object result =
                    caseMonitoringContextType(monitoringContextType);
                if (result == null)
                    result = caseContextType(monitoringContextType);
                if (result == null)
                    result = caseNamedElementType(monitoringContextType);
                if (result == null)
                    result =
                        caseDescribableElementType(monitoringContextType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 38: {
                MonitorType monitorType = (MonitorType)theEObject;
                Object result = caseMonitorType(monitorType);
                if (result == null)
                    result = caseNamedElementType(monitorType);
                if (result == null)
                    result = caseDescribableElementType(monitorType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 39: {
                NamedElementType namedElementType =
                    (NamedElementType)theEObject;
                Object result = caseNamedElementType(namedElementType);
                if (result == null)
                    result = caseDescribableElementType(namedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 40: {
                OutboundEventType outboundEventType =
                    (OutboundEventType)theEObject;
                Object result = caseOutboundEventType(outboundEventType);
                if (result == null)
                    result = caseNamedElementType(outboundEventType);
                if (result == null)
                    result = caseDescribableElementType(outboundEventType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 41: {
                PositionType positionType = (PositionType)theEObject;
                Object result = casePositionType(positionType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 42: {
                RangesType rangesType = (RangesType)theEObject;
                Object result = caseRangesType(rangesType);
                if (result == null)
                    result = caseNamedElementType(rangesType);
                if (result == null)
                    result = caseDescribableElementType(rangesType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 43: {
                RangeType rangeType = (RangeType)theEObject;
                Object result = caseRangeType(rangeType);
                if (result == null)
                    result = caseNamedElementType(rangeType);
                if (result == null)
                    result = caseDescribableElementType(rangeType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 44: {
                ReferenceType referenceType = (ReferenceType)theEObject;
                Object result = caseReferenceType(referenceType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 45: {
                SetColorType setColorType = (SetColorType)theEObject;
                Object result = caseSetColorType(setColorType);
                if (result == null)
                    result = caseActionType(setColorType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 46: {
                SetDiagramLinkType setDiagramLinkType =
                    (SetDiagramLinkType)theEObject;
                Object result = caseSetDiagramLinkType(setDiagramLinkType);
                if (result == null)
                    result = caseActionType(setDiagramLinkType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 47: {
                SetTextType setTextType = (SetTextType)theEObject;
                Object result = caseSetTextType(setTextType);
                if (result == null)
                    result = caseActionType(setTextType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 48: {
                ShapeSetRefType shapeSetRefType = (ShapeSetRefType)theEObject;
                Object result = caseShapeSetRefType(shapeSetRefType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 49: {
                ShapeSetsType shapeSetsType = (ShapeSetsType)theEObject;
                Object result = caseShapeSetsType(shapeSetsType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 50: {
                ShapeSetType shapeSetType = (ShapeSetType)theEObject;
                Object result = caseShapeSetType(shapeSetType);
                if (result == null)
                    result = caseNamedElementType(shapeSetType);
                if (result == null)
                    result = caseDescribableElementType(shapeSetType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 51: {
                StartNamedElementType startNamedElementType =
                    (StartNamedElementType)theEObject;
                Object result = caseStartNamedElementType(startNamedElementType);
                if (result == null)
                    result = caseNamedElementType(startNamedElementType);
                if (result == null)
                    result = caseDescribableElementType(startNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 52: {
                StartValueNamedElementType startValueNamedElementType =
                    (StartValueNamedElementType)theEObject;
                Object result =
                    caseStartValueNamedElementType(startValueNamedElementType);
                if (result == null)
                    result = caseStartNamedElementType(startValueNamedElementType);
                if (result == null)
                    result = caseNamedElementType(startValueNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(startValueNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 53: {
                StopwatchType stopwatchType = (StopwatchType)theEObject;
                Object result = caseStopwatchType(stopwatchType);
                if (result == null)
                    result = caseBaseMetricType(stopwatchType);
                if (result == null)
                    result = caseNamedElementType(stopwatchType);
                if (result == null)
                    result = caseDescribableElementType(stopwatchType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 54: {
                SvgDocumentType svgDocumentType = (SvgDocumentType)theEObject;
                Object result = caseSvgDocumentType(svgDocumentType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 55: {
                TargetValueType targetValueType =
                    (TargetValueType)theEObject;
                Object result = caseTargetValueType(targetValueType);
                if (result == null)
                    result = caseNamedElementType(targetValueType);
                if (result == null)
                    result = caseDescribableElementType(targetValueType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 56: {
                TimeDimensionFixedPeriodType timeDimensionFixedPeriodType =
                    (TimeDimensionFixedPeriodType)theEObject;
                Object result =
                    caseTimeDimensionFixedPeriodType(timeDimensionFixedPeriodType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 57: {
                TimeDimensionRepeatingPeriodType timeDimensionRepeatingPeriodType =
                    (TimeDimensionRepeatingPeriodType)theEObject;
                Object result =
                    caseTimeDimensionRepeatingPeriodType(timeDimensionRepeatingPeriodType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 58: {
                TimeDimensionRollingPeriodType timeDimensionRollingPeriodType =
                    (TimeDimensionRollingPeriodType)theEObject;
                Object result =
                    caseTimeDimensionRollingPeriodType(timeDimensionRollingPeriodType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 59: {
                TimeIntervalsType timeIntervalsType =
                    (TimeIntervalsType)theEObject;
                Object result = caseTimeIntervalsType(timeIntervalsType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 60: {
                TriggerType triggerType = (TriggerType)theEObject;
                Object result = caseTriggerType(triggerType);
                if (result == null)
                    result = caseNamedElementType(triggerType);
                if (result == null)
                    result = caseDescribableElementType(triggerType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 61: {
                ValueSpecificationType valueSpecificationType =
                    (ValueSpecificationType)theEObject;
                Object result =
                    caseValueSpecificationType(valueSpecificationType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 62: {
                VisualizationType visualizationType =
                    (VisualizationType)theEObject;
                Object result = caseVisualizationType(visualizationType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 63: {
                VisualModelNamedElementType visualModelNamedElementType =
                    (VisualModelNamedElementType)theEObject;
                Object result =
                    caseVisualModelNamedElementType(visualModelNamedElementType);
                if (result == null)
                    result = caseNamedElementType(visualModelNamedElementType);
                if (result == null)
                    result =
                        caseDescribableElementType(visualModelNamedElementType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 64: {
                VisualModelType visualModelType = (VisualModelType)theEObject;
                Object result = caseVisualModelType(visualModelType);
                if (result == null)
                    result =
                        caseVisualModelNamedElementType(visualModelType);
                if (result == null)
                    result = caseNamedElementType(visualModelType);
                if (result == null)
                    result = caseDescribableElementType(visualModelType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Actions Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Actions Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseActionsType(ActionsType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Action Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Action Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseActionType(ActionType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Assignment List Specification Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Assignment List Specification Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseAssignmentListSpecificationType(AssignmentListSpecificationType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Assignment Specification Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Assignment Specification Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseAssignmentSpecificationType(AssignmentSpecificationType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Base Metric Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Metric Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseBaseMetricType(BaseMetricType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Context Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Context Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseContextType(ContextType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Counter Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Counter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseCounterType(CounterType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Cube Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Cube Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseCubeType(CubeType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Data Mart Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Mart Model Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDataMartModelNamedElementType(DataMartModelNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Data Mart Model Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Mart Model Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDataMartModelType(DataMartModelType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Describable Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Describable Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDescribableElementType(DescribableElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Dimension Attribute Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dimension Attribute Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDimensionAttributeType(DimensionAttributeType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Dimension Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dimension Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDimensionType(DimensionType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDocumentRoot(DocumentRoot object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>End Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>End Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseEndNamedElementType(EndNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>End Value Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>End Value Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseEndValueNamedElementType(EndValueNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Event Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Model Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseEventModelNamedElementType(EventModelNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Event Model Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Model Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseEventModelType(EventModelType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Expression Specification Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Expression Specification Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseExpressionSpecificationType(ExpressionSpecificationType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Fact Attribute Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fact Attribute Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseFactAttributeType(FactAttributeType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Fact Table Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fact Table Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseFactTableType(FactTableType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Hide Shapes Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hide Shapes Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseHideShapesType(HideShapesType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Import Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Import Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseImportType(ImportType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Inbound Event Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Inbound Event Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseInboundEventType(InboundEventType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Context Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Context Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIContextType(KPIContextType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Definition Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Definition Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIDefinitionType(KPIDefinitionType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Dimension Attribute Ref Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Dimension Attribute Ref Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIDimensionAttributeRefType(KPIDimensionAttributeRefType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Dimension Ref Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Dimension Ref Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIDimensionRefType(KPIDimensionRefType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Model Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIModelNamedElementType(KPIModelNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Model Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Model Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIModelType(KPIModelType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Time Dimension Ref Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Time Dimension Ref Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPITimeDimensionRefType(KPITimeDimensionRefType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>KPI Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>KPI Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseKPIType(KPIType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Map Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Map Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMapType(MapType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Measure Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Measure Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMeasureType(MeasureType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Metric Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metric Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMetricType(MetricType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Monitor Details Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitor Details Model Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMonitorDetailsModelNamedElementType(MonitorDetailsModelNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Monitor Details Model Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitor Details Model Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMonitorDetailsModelType(MonitorDetailsModelType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Monitoring Context Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitoring Context Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMonitoringContextType(MonitoringContextType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Monitor Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitor Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseMonitorType(MonitorType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseNamedElementType(NamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Outbound Event Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Outbound Event Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseOutboundEventType(OutboundEventType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Position Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Position Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object casePositionType(PositionType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Ranges Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ranges Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRangesType(RangesType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Range Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Range Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRangeType(RangeType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Reference Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseReferenceType(ReferenceType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Set Color Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Set Color Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSetColorType(SetColorType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Set Diagram Link Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Set Diagram Link Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSetDiagramLinkType(SetDiagramLinkType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Set Text Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Set Text Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSetTextType(SetTextType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Shape Set Ref Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Shape Set Ref Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseShapeSetRefType(ShapeSetRefType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Shape Sets Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Shape Sets Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseShapeSetsType(ShapeSetsType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Shape Set Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Shape Set Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseShapeSetType(ShapeSetType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Start Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Start Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseStartNamedElementType(StartNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Start Value Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Start Value Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseStartValueNamedElementType(StartValueNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Stopwatch Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Stopwatch Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseStopwatchType(StopwatchType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Svg Document Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Svg Document Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSvgDocumentType(SvgDocumentType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Target Value Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Target Value Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTargetValueType(TargetValueType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Time Dimension Fixed Period Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time Dimension Fixed Period Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTimeDimensionFixedPeriodType(TimeDimensionFixedPeriodType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Time Dimension Repeating Period Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time Dimension Repeating Period Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTimeDimensionRepeatingPeriodType(TimeDimensionRepeatingPeriodType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Time Dimension Rolling Period Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time Dimension Rolling Period Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTimeDimensionRollingPeriodType(TimeDimensionRollingPeriodType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Time Intervals Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time Intervals Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTimeIntervalsType(TimeIntervalsType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Trigger Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Trigger Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseTriggerType(TriggerType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Value Specification Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Value Specification Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseValueSpecificationType(ValueSpecificationType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Visualization Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visualization Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseVisualizationType(VisualizationType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Visual Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visual Model Named Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseVisualModelNamedElementType(VisualModelNamedElementType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>Visual Model Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visual Model Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseVisualModelType(VisualModelType object) {
        return null;
    }

    /** 
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object defaultCase(EObject object) {
        return null;
    }

}
