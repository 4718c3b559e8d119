package com.ibm.wbimonitor.xml.model.mm.util;

import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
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
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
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
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.PeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.PositionType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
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
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!--
 * end-user-doc -->
 * @see com.ibm.wbimonitor.xml.model.mm.MmPackage
 * @generated
 */
public class MmValidator extends EObjectValidator
{
    /**
     * The shared validator instance.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final MmValidator INSTANCE = new MmValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of
     * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     * @generated
     */
    public static final String DIAGNOSTIC_SOURCE = "com.ibm.wbimonitor.xml.model.mm";

    /**
     * The number of error codes for this model. 
     * @generated
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * The validator used for the XML type item constraints.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

    /**
     * Returns the package of this validator switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EPackage getEPackage()
    {
      return MmPackage.eINSTANCE;
    }

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map context)
    {
      switch (classifierID)
      {
        case 0:
          return validateActionsType((ActionsType)value, diagnostics, context);
        case 1:
          return validateActionType((ActionType)value, diagnostics, context);
        case 2:
          return validateAssignmentListSpecificationType((AssignmentListSpecificationType)value, diagnostics, context);
        case 3:
          return validateAssignmentSpecificationType((AssignmentSpecificationType)value, diagnostics, context);
        case 4:
          return validateBaseMetricType((BaseMetricType)value, diagnostics, context);
        case 5:
          return validateContextType((ContextType)value, diagnostics, context);
        case 6:
          return validateCounterType((CounterType)value, diagnostics, context);
        case 7:
          return validateCubeType((CubeType)value, diagnostics, context);
        case 8:
          return validateDataMartModelNamedElementType((DataMartModelNamedElementType)value, diagnostics, context);
        case 9:
          return validateDataMartModelType((DataMartModelType)value, diagnostics, context);
        case 10:
          return validateDescribableElementType((DescribableElementType)value, diagnostics, context);
        case 11:
          return validateDimensionAttributeType((DimensionAttributeType)value, diagnostics, context);
        case 12:
          return validateDimensionType((DimensionType)value, diagnostics, context);
        case 13:
          return validateDocumentRoot((DocumentRoot)value, diagnostics, context);
        case 14:
          return validateEndNamedElementType((EndNamedElementType)value, diagnostics, context);
        case 15:
          return validateEndValueNamedElementType((EndValueNamedElementType)value, diagnostics, context);
        case 16:
          return validateEventModelNamedElementType((EventModelNamedElementType)value, diagnostics, context);
        case 17:
          return validateEventModelType((EventModelType)value, diagnostics, context);
        case 18:
          return validateExpressionSpecificationType((ExpressionSpecificationType)value, diagnostics, context);
        case 19:
          return validateFactAttributeType((FactAttributeType)value, diagnostics, context);
        case 20:
          return validateFactTableType((FactTableType)value, diagnostics, context);
        case 21:
          return validateHideShapesType((HideShapesType)value, diagnostics, context);
        case 22:
          return validateImportType((ImportType)value, diagnostics, context);
        case 23:
          return validateInboundEventType((InboundEventType)value, diagnostics, context);
        case 24:
          return validateKPIContextType((KPIContextType)value, diagnostics, context);
        case 25:
          return validateKPIDefinitionType((KPIDefinitionType)value, diagnostics, context);
        case 26:
          return validateKPIDimensionAttributeRefType((KPIDimensionAttributeRefType)value, diagnostics, context);
        case 27:
          return validateKPIDimensionRefType((KPIDimensionRefType)value, diagnostics, context);
        case 28:
          return validateKPIModelNamedElementType((KPIModelNamedElementType)value, diagnostics, context);
        case 29:
          return validateKPIModelType((KPIModelType)value, diagnostics, context);
        case 30:
          return validateKPITimeDimensionRefType((KPITimeDimensionRefType)value, diagnostics, context);
        case 31:
          return validateKPIType((KPIType)value, diagnostics, context);
        case 32:
          return validateMapType((MapType)value, diagnostics, context);
        case 33:
          return validateMeasureType((MeasureType)value, diagnostics, context);
        case 34:
          return validateMetricType((MetricType)value, diagnostics, context);
        case 35:
          return validateMonitorDetailsModelNamedElementType((MonitorDetailsModelNamedElementType)value, diagnostics, context);
        case 36:
          return validateMonitorDetailsModelType((MonitorDetailsModelType)value, diagnostics, context);
        case 37:
          return validateMonitoringContextType((MonitoringContextType)value, diagnostics, context);
        case 38:
          return validateMonitorType((MonitorType)value, diagnostics, context);
        case 39:
          return validateNamedElementType((NamedElementType)value, diagnostics, context);
        case 40:
          return validateOutboundEventType((OutboundEventType)value, diagnostics, context);
        case 41:
          return validatePositionType((PositionType)value, diagnostics, context);
        case 42:
          return validateRangesType((RangesType)value, diagnostics, context);
        case 43:
          return validateRangeType((RangeType)value, diagnostics, context);
        case 44:
          return validateReferenceType((ReferenceType)value, diagnostics, context);
        case 45:
          return validateSetColorType((SetColorType)value, diagnostics, context);
        case 46:
          return validateSetDiagramLinkType((SetDiagramLinkType)value, diagnostics, context);
        case 47:
          return validateSetTextType((SetTextType)value, diagnostics, context);
        case 48:
          return validateShapeSetRefType((ShapeSetRefType)value, diagnostics, context);
        case 49:
          return validateShapeSetsType((ShapeSetsType)value, diagnostics, context);
        case 50:
          return validateShapeSetType((ShapeSetType)value, diagnostics, context);
        case 51:
          return validateStartNamedElementType((StartNamedElementType)value, diagnostics, context);
        case 52:
          return validateStartValueNamedElementType((StartValueNamedElementType)value, diagnostics, context);
        case 53:
          return validateStopwatchType((StopwatchType)value, diagnostics, context);
        case 54:
          return validateSvgDocumentType((SvgDocumentType)value, diagnostics, context);
        case 55:
          return validateTargetValueType((TargetValueType)value, diagnostics, context);
        case 56:
          return validateTimeDimensionFixedPeriodType((TimeDimensionFixedPeriodType)value, diagnostics, context);
        case 57:
          return validateTimeDimensionRepeatingPeriodType((TimeDimensionRepeatingPeriodType)value, diagnostics, context);
        case 58:
          return validateTimeDimensionRollingPeriodType((TimeDimensionRollingPeriodType)value, diagnostics, context);
        case 59:
          return validateTimeIntervalsType((TimeIntervalsType)value, diagnostics, context);
        case 60:
          return validateTriggerType((TriggerType)value, diagnostics, context);
        case 61:
          return validateValueSpecificationType((ValueSpecificationType)value, diagnostics, context);
        case 62:
          return validateVisualizationType((VisualizationType)value, diagnostics, context);
        case 63:
          return validateVisualModelNamedElementType((VisualModelNamedElementType)value, diagnostics, context);
        case 64:
          return validateVisualModelType((VisualModelType)value, diagnostics, context);
        case 65:
          return validateAggregationType(value, diagnostics, context);
        case 66:
          return validateEventDeliveryOptionMultipleMatchesType(value, diagnostics, context);
        case 67:
          return validateEventDeliveryOptionNoMatchesType(value, diagnostics, context);
        case 68:
          return validateEventDeliveryOptionOneMatchType(value, diagnostics, context);
        case 69:
          return validatePeriodBasisType(value, diagnostics, context);
        case 70:
          return validatePeriodTypeType(value, diagnostics, context);
        case 71:
          return validateRangeTypeType(value, diagnostics, context);
        case 72:
          return validateAggregationTypeObject((AggregationType)value, diagnostics, context);
        case 73:
          return validateEventDeliveryOptionMultipleMatchesTypeObject((EventDeliveryOptionMultipleMatchesType)value, diagnostics, context);
        case 74:
          return validateEventDeliveryOptionNoMatchesTypeObject((EventDeliveryOptionNoMatchesType)value, diagnostics, context);
        case 75:
          return validateEventDeliveryOptionOneMatchTypeObject((EventDeliveryOptionOneMatchType)value, diagnostics, context);
        case 76:
          return validateNameType((String)value, diagnostics, context);
        case 77:
          return validatePeriodBasisTypeObject((PeriodBasisType)value, diagnostics, context);
        case 78:
          return validatePeriodTypeTypeObject((PeriodTypeType)value, diagnostics, context);
        case 79:
          return validateRangeTypeTypeObject((RangeTypeType)value, diagnostics, context);
        case 80:
          return validateShapesListType((List)value, diagnostics, context);
        default:
          return true;
      }
    }

    /**
     * Validates the default constraints of '<em>Actions Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateActionsType(ActionsType actionsType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(actionsType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Action Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateActionType(ActionType actionType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(actionType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Assignment List Specification Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateAssignmentListSpecificationType(AssignmentListSpecificationType assignmentListSpecificationType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(assignmentListSpecificationType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Assignment Specification Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateAssignmentSpecificationType(AssignmentSpecificationType assignmentSpecificationType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(assignmentSpecificationType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Base Metric Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateBaseMetricType(BaseMetricType baseMetricType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(baseMetricType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Context Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateContextType(ContextType contextType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(contextType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Counter Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateCounterType(CounterType counterType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(counterType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Cube Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateCubeType(CubeType cubeType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(cubeType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Data Mart Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDataMartModelNamedElementType(DataMartModelNamedElementType dataMartModelNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(dataMartModelNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Data Mart Model Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDataMartModelType(DataMartModelType dataMartModelType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(dataMartModelType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Describable Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDescribableElementType(DescribableElementType describableElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(describableElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Dimension Attribute Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDimensionAttributeType(DimensionAttributeType dimensionAttributeType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(dimensionAttributeType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Dimension Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDimensionType(DimensionType dimensionType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(dimensionType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Document Root</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>End Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEndNamedElementType(EndNamedElementType endNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(endNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>End Value Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEndValueNamedElementType(EndValueNamedElementType endValueNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(endValueNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Event Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEventModelNamedElementType(EventModelNamedElementType eventModelNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(eventModelNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Event Model Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEventModelType(EventModelType eventModelType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(eventModelType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Expression Specification Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateExpressionSpecificationType(ExpressionSpecificationType expressionSpecificationType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(expressionSpecificationType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Fact Attribute Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateFactAttributeType(FactAttributeType factAttributeType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(factAttributeType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Fact Table Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateFactTableType(FactTableType factTableType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(factTableType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Hide Shapes Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateHideShapesType(HideShapesType hideShapesType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(hideShapesType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Import Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateImportType(ImportType importType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(importType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Inbound Event Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateInboundEventType(InboundEventType inboundEventType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(inboundEventType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Context Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIContextType(KPIContextType kpiContextType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiContextType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Definition Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIDefinitionType(KPIDefinitionType kpiDefinitionType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiDefinitionType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Dimension Attribute Ref Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIDimensionAttributeRefType(KPIDimensionAttributeRefType kpiDimensionAttributeRefType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiDimensionAttributeRefType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Dimension Ref Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIDimensionRefType(KPIDimensionRefType kpiDimensionRefType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiDimensionRefType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIModelNamedElementType(KPIModelNamedElementType kpiModelNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiModelNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Model Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIModelType(KPIModelType kpiModelType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiModelType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Time Dimension Ref Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPITimeDimensionRefType(KPITimeDimensionRefType kpiTimeDimensionRefType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiTimeDimensionRefType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>KPI Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateKPIType(KPIType kpiType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(kpiType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Map Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMapType(MapType mapType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(mapType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Measure Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMeasureType(MeasureType measureType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(measureType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Metric Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMetricType(MetricType metricType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(metricType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Monitor Details Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMonitorDetailsModelNamedElementType(MonitorDetailsModelNamedElementType monitorDetailsModelNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(monitorDetailsModelNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Monitor Details Model Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMonitorDetailsModelType(MonitorDetailsModelType monitorDetailsModelType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(monitorDetailsModelType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Monitoring Context Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMonitoringContextType(MonitoringContextType monitoringContextType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(monitoringContextType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Monitor Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateMonitorType(MonitorType monitorType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(monitorType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateNamedElementType(NamedElementType namedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(namedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Outbound Event Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateOutboundEventType(OutboundEventType outboundEventType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(outboundEventType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Position Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validatePositionType(PositionType positionType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(positionType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Ranges Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateRangesType(RangesType rangesType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(rangesType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Range Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateRangeType(RangeType rangeType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(rangeType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Reference Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateReferenceType(ReferenceType referenceType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(referenceType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Set Color Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateSetColorType(SetColorType setColorType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(setColorType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Set Diagram Link Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateSetDiagramLinkType(SetDiagramLinkType setDiagramLinkType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(setDiagramLinkType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Set Text Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateSetTextType(SetTextType setTextType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(setTextType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Shape Set Ref Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateShapeSetRefType(ShapeSetRefType shapeSetRefType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(shapeSetRefType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Shape Sets Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateShapeSetsType(ShapeSetsType shapeSetsType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(shapeSetsType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Shape Set Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateShapeSetType(ShapeSetType shapeSetType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(shapeSetType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Start Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateStartNamedElementType(StartNamedElementType startNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(startNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Start Value Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateStartValueNamedElementType(StartValueNamedElementType startValueNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(startValueNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Stopwatch Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateStopwatchType(StopwatchType stopwatchType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(stopwatchType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Svg Document Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateSvgDocumentType(SvgDocumentType svgDocumentType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(svgDocumentType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Target Value Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTargetValueType(TargetValueType targetValueType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(targetValueType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Time Dimension Fixed Period Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTimeDimensionFixedPeriodType(TimeDimensionFixedPeriodType timeDimensionFixedPeriodType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(timeDimensionFixedPeriodType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Time Dimension Repeating Period Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTimeDimensionRepeatingPeriodType(TimeDimensionRepeatingPeriodType timeDimensionRepeatingPeriodType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(timeDimensionRepeatingPeriodType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Time Dimension Rolling Period Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTimeDimensionRollingPeriodType(TimeDimensionRollingPeriodType timeDimensionRollingPeriodType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(timeDimensionRollingPeriodType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Time Intervals Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTimeIntervalsType(TimeIntervalsType timeIntervalsType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(timeIntervalsType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Trigger Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateTriggerType(TriggerType triggerType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(triggerType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Value Specification Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateValueSpecificationType(ValueSpecificationType valueSpecificationType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(valueSpecificationType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Visualization Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateVisualizationType(VisualizationType visualizationType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(visualizationType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Visual Model Named Element Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateVisualModelNamedElementType(VisualModelNamedElementType visualModelNamedElementType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(visualModelNamedElementType, diagnostics, context);
    }

    /**
     * Validates the default constraints of '<em>Visual Model Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateVisualModelType(VisualModelType visualModelType, DiagnosticChain diagnostics, Map context)
    {
      return validate_EveryDefaultConstraint(visualModelType, diagnostics, context);
    }

    /**
     * Accepts every '<em>Aggregation Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateAggregationType(Object aggregationType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Event Delivery Option Multiple Matches Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateEventDeliveryOptionMultipleMatchesType(Object eventDeliveryOptionMultipleMatchesType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Event Delivery Option No Matches Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateEventDeliveryOptionNoMatchesType(Object eventDeliveryOptionNoMatchesType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Event Delivery Option One Match Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateEventDeliveryOptionOneMatchType(Object eventDeliveryOptionOneMatchType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Period Basis Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validatePeriodBasisType(Object periodBasisType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Period Type Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validatePeriodTypeType(Object periodTypeType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Range Type Type</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateRangeTypeType(Object rangeTypeType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = true;
      return result;
    }

    /**
     * Accepts every '<em>Aggregation Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateAggregationTypeObject(AggregationType aggregationTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Accepts every '<em>Event Delivery Option Multiple Matches Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEventDeliveryOptionMultipleMatchesTypeObject(EventDeliveryOptionMultipleMatchesType eventDeliveryOptionMultipleMatchesTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Accepts every '<em>Event Delivery Option No Matches Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEventDeliveryOptionNoMatchesTypeObject(EventDeliveryOptionNoMatchesType eventDeliveryOptionNoMatchesTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Accepts every '<em>Event Delivery Option One Match Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEventDeliveryOptionOneMatchTypeObject(EventDeliveryOptionOneMatchType eventDeliveryOptionOneMatchTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Validates the MaxLength constraint of '<em>Name Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateNameType(String nameType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = validateNameType_MaxLength(nameType, diagnostics, context);
      return result;
    }

    /**
     * Validates the MaxLength constraint of '<em>Name Type</em>' (at most 256 characters).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateNameType_MaxLength(String nameType, DiagnosticChain diagnostics, Map context)
    {
      int length = nameType.length();
      boolean result = length <= 256;
      if (!result && diagnostics != null)
        reportMaxLengthViolation(MmPackage.eINSTANCE.getNameType(), nameType, length, 256, diagnostics, context);
      return result;
    }

    /**
     * Accepts every '<em>Period Basis Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validatePeriodBasisTypeObject(PeriodBasisType periodBasisTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Accepts every '<em>Period Type Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validatePeriodTypeTypeObject(PeriodTypeType periodTypeTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Accepts every '<em>Range Type Type Object</em>' value; no constraints are checked.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateRangeTypeTypeObject(RangeTypeType rangeTypeTypeObject, DiagnosticChain diagnostics, Map context)
    {
      return true;
    }

    /**
     * Validates the MinLength and ItemType constraints of '<em>Shapes List Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public boolean validateShapesListType(List shapesListType, DiagnosticChain diagnostics, Map context)
    {
      boolean result = validateShapesListType_MinLength(shapesListType, diagnostics, context);
      if (result || diagnostics != null) result &= this.xmlTypeValidator.validateNMTOKENSBase_ItemType(shapesListType, diagnostics, context);
      return result;
    }

    /**
     * Validates the MinLength constraint of '<em>Shapes List Type</em>' (at least one item).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateShapesListType_MinLength(List shapesListType, DiagnosticChain diagnostics, Map context)
    {
      int length = shapesListType.size();
      boolean result = length >= 1;
      if (!result && diagnostics != null)
        reportMinLengthViolation(MmPackage.eINSTANCE.getShapesListType(), shapesListType, length, 1, diagnostics, context);
      return result;
    }

} //MmValidator
