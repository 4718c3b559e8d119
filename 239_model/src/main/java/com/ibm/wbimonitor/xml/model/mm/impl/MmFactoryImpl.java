/*
 * Implements the EMF factory for the mm model package: it turns class and data-type descriptors
 * into new model objects, and converts attribute values between their string form and Java
 * objects. The generic entry points create, createFromString and convertToString switch on the
 * descriptor's classifier ID and hand off to one typed method per model class or data type. Model
 * classes are built as their Impl classes with no further setup. Enumeration data types are parsed
 * with each enum's get lookup and printed with toString. The object data types, the name type and
 * the shapes list are routed back through the MmFactory singleton or the EMF XML type factory, and
 * any ID without a case throws IllegalArgumentException.
 */
package com.ibm.wbimonitor.xml.model.mm.impl;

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
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MmFactoryImpl extends EFactoryImpl implements MmFactory {
	/**
	 * Creates an instance of the factory.
	 */
	public MmFactoryImpl() {
		// Only initialises the EMF base factory and sets no fields of its own. The conversion
		// helpers below do not read this instance's state; they call the MmFactory singleton
		// instead.
		super();
	}

	// Switches below dispatch on the classifier IDs of the mm package.
	public EObject create(EClass eClass) {
		// The classifier ID is the class's index in the mm package, so each case number must stay
		// in step with the IDs the package assigns. For example, a descriptor whose ID is 7 yields
		// a new CubeTypeImpl. If the numbering shifts without these cases being updated, the wrong
		// class is built and no error is raised.
		switch (eClass.getClassifierID()) {
			case 0: return createActionsType();
			case 1: return createActionType();
			case 2: return createAssignmentListSpecificationType();
			case 3: return createAssignmentSpecificationType();
			case 4: return createBaseMetricType();
			case 5: return createContextType();
			case 6: return createCounterType();
			case 7: return createCubeType();
			case 8: return createDataMartModelNamedElementType();
			case 9: return createDataMartModelType();
			case 11: return createDimensionAttributeType();
			case 12: return createDimensionType();
			case 13: return createDocumentRoot();
			case 14: return createEndNamedElementType();
			case 15: return createEndValueNamedElementType();
			case 16: return createEventModelNamedElementType();
			case 17: return createEventModelType();
			case 18: return createExpressionSpecificationType();
			case 19: return createFactAttributeType();
			case 20: return createFactTableType();
			case 21: return createHideShapesType();
			case 22: return createImportType();
			case 23: return createInboundEventType();
			case 24: return createKPIContextType();
			case 25: return createKPIDefinitionType();
			case 26: return createKPIDimensionAttributeRefType();
			case 27: return createKPIDimensionRefType();
			case 28: return createKPIModelNamedElementType();
			case 29: return createKPIModelType();
			case 30: return createKPITimeDimensionRefType();
			case 31: return createKPIType();
			case 32: return createMapType();
			case 33: return createMeasureType();
			case 34: return createMetricType();
			case 35: return createMonitorDetailsModelNamedElementType();
			case 36: return createMonitorDetailsModelType();
			case 37: return createMonitoringContextType();
			case 38: return createMonitorType();
			case 39: return createNamedElementType();
			case 40: return createOutboundEventType();
			case 41: return createPositionType();
			case 42: return createRangesType();
			case 43: return createRangeType();
			case 44: return createReferenceType();
			case 45: return createSetColorType();
			case 46: return createSetDiagramLinkType();
			case 47: return createSetTextType();
			case 48: return createShapeSetRefType();
			case 49: return createShapeSetsType();
			case 50: return createShapeSetType();
			case 51: return createStartNamedElementType();
			case 52: return createStartValueNamedElementType();
			case 53: return createStopwatchType();
			case 54: return createSvgDocumentType();
			case 55: return createTargetValueType();
			case 56: return createTimeDimensionFixedPeriodType();
			case 57: return createTimeDimensionRepeatingPeriodType();
			case 58: return createTimeDimensionRollingPeriodType();
			case 59: return createTimeIntervalsType();
			case 60: return createTriggerType();
			case 61: return createValueSpecificationType();
			case 62: return createVisualizationType();
			case 63: return createVisualModelNamedElementType();
			case 64: return createVisualModelType();
			// Reached by any ID without a case, including the data-type IDs 65 to 80, so passing a
			// data-type descriptor to create throws instead of returning an object. The message
			// names the class but not the ID.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses the lexical form of an attribute value for a data type of this package. IDs 65 to 71
	 * are enumerations looked up directly here, and IDs 72 to 80 go to the typed helpers below. An
	 * ID outside 65 to 80 throws, so model-class descriptors are rejected.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 65:
				// get returns the enumerator that matches the given text, or null when no
				// enumerator matches.
				AggregationType result = AggregationType.get(initialValue);
				// A null lookup becomes an IllegalArgumentException that quotes both the rejected
				// text and the data-type name, so an unknown string fails at once instead of
				// leaving a null in the model.
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			// Cases 66 to 71 repeat the same lookup-and-reject steps for the other enumerations.
			// Each case needs its own local variable name because, without braces, all cases of a
			// switch share one scope and a second declaration named result would not compile.
			case 66:
				EventDeliveryOptionMultipleMatchesType result1 = EventDeliveryOptionMultipleMatchesType.get(initialValue);
				if (result1 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result1;
			case 67:
				EventDeliveryOptionNoMatchesType result2 = EventDeliveryOptionNoMatchesType.get(initialValue);
				if (result2 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result2;
			case 68:
				EventDeliveryOptionOneMatchType result3 = EventDeliveryOptionOneMatchType.get(initialValue);
				if (result3 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result3;
			case 69:
				PeriodBasisType result4 = PeriodBasisType.get(initialValue);
				if (result4 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result4;
			case 70:
				PeriodTypeType result5 = PeriodTypeType.get(initialValue);
				if (result5 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result5;
			case 71:
				RangeTypeType result6 = RangeTypeType.get(initialValue);
				if (result6 == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result6;
			// From here on the work is delegated: each helper receives the same descriptor and
			// text, and its return value is passed back unchanged.
			case 72:
				return createAggregationTypeObjectFromString(eDataType, initialValue);
			case 73:
				return createEventDeliveryOptionMultipleMatchesTypeObjectFromString(eDataType, initialValue);
			case 74:
				return createEventDeliveryOptionNoMatchesTypeObjectFromString(eDataType, initialValue);
			case 75:
				return createEventDeliveryOptionOneMatchTypeObjectFromString(eDataType, initialValue);
			case 76:
				// The name type has no checks of its own in this factory; its text is read as a
				// plain XML Schema string.
				return createNameTypeFromString(eDataType, initialValue);
			case 77:
				return createPeriodBasisTypeObjectFromString(eDataType, initialValue);
			case 78:
				return createPeriodTypeTypeObjectFromString(eDataType, initialValue);
			case 79:
				return createRangeTypeTypeObjectFromString(eDataType, initialValue);
			case 80:
				// The shapes list comes back as a java.util.List rather than a single value, so
				// callers must treat this attribute as a collection.
				return createShapesListTypeFromString(eDataType, initialValue);
			default:
				// Any ID not covered above, including model-class IDs, ends here with the data
				// type named in the message.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Reverses createFromString for the same IDs. For the enumerations at IDs 65 to 71, a null
	 * value stays null instead of becoming the text "null". A non-null value becomes its toString,
	 * so a value survives a round trip only if get accepts the text that toString produces.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			// All seven enumeration cases have the same body. No type check is made here, so a
			// value of the wrong class is still printed through its own toString.
			case 65:
				return instanceValue == null ? null : instanceValue.toString();
			case 66:
				return instanceValue == null ? null : instanceValue.toString();
			case 67:
				return instanceValue == null ? null : instanceValue.toString();
			case 68:
				return instanceValue == null ? null : instanceValue.toString();
			case 69:
				return instanceValue == null ? null : instanceValue.toString();
			case 70:
				return instanceValue == null ? null : instanceValue.toString();
			case 71:
				return instanceValue == null ? null : instanceValue.toString();
			// These cases mirror the delegating cases of createFromString one for one. When a
			// parse helper is changed, its matching print helper must be changed too, or written
			// values will no longer read back.
			case 72:
				return convertAggregationTypeObjectToString(eDataType, instanceValue);
			case 73:
				return convertEventDeliveryOptionMultipleMatchesTypeObjectToString(eDataType, instanceValue);
			case 74:
				return convertEventDeliveryOptionNoMatchesTypeObjectToString(eDataType, instanceValue);
			case 75:
				return convertEventDeliveryOptionOneMatchTypeObjectToString(eDataType, instanceValue);
			case 76:
				return convertNameTypeToString(eDataType, instanceValue);
			case 77:
				return convertPeriodBasisTypeObjectToString(eDataType, instanceValue);
			case 78:
				return convertPeriodTypeTypeObjectToString(eDataType, instanceValue);
			case 79:
				return convertRangeTypeTypeObjectToString(eDataType, instanceValue);
			case 80:
				return convertShapesListTypeToString(eDataType, instanceValue);
			// Any ID not covered above, model-class IDs included, ends here with the data-type
			// name in the message.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each createX method below returns a new Impl instance with no further setup. The new object
	 * has no container and belongs to no resource until a caller adds it to one.
	 */
	public ActionsType createActionsType() {
		ActionsTypeImpl actionsType = new ActionsTypeImpl();
		return actionsType;
	}

	public ActionType createActionType() {
		ActionTypeImpl actionType = new ActionTypeImpl();
		return actionType;
	}

	public AssignmentListSpecificationType createAssignmentListSpecificationType() {
		AssignmentListSpecificationTypeImpl assignmentListSpecificationType = new AssignmentListSpecificationTypeImpl();
		return assignmentListSpecificationType;
	}

	public AssignmentSpecificationType createAssignmentSpecificationType() {
		AssignmentSpecificationTypeImpl assignmentSpecificationType = new AssignmentSpecificationTypeImpl();
		return assignmentSpecificationType;
	}

	public BaseMetricType createBaseMetricType() {
		BaseMetricTypeImpl baseMetricType = new BaseMetricTypeImpl();
		return baseMetricType;
	}

	public ContextType createContextType() {
		ContextTypeImpl contextType = new ContextTypeImpl();
		return contextType;
	}

	public CounterType createCounterType() {
		CounterTypeImpl counterType = new CounterTypeImpl();
		return counterType;
	}

	public CubeType createCubeType() {
		CubeTypeImpl cubeType = new CubeTypeImpl();
		return cubeType;
	}

	public DataMartModelNamedElementType createDataMartModelNamedElementType() {
		DataMartModelNamedElementTypeImpl dataMartModelNamedElementType = new DataMartModelNamedElementTypeImpl();
		return dataMartModelNamedElementType;
	}

	public DataMartModelType createDataMartModelType() {
		DataMartModelTypeImpl dataMartModelType = new DataMartModelTypeImpl();
		return dataMartModelType;
	}

	public DimensionAttributeType createDimensionAttributeType() {
		DimensionAttributeTypeImpl dimensionAttributeType = new DimensionAttributeTypeImpl();
		return dimensionAttributeType;
	}

	public DimensionType createDimensionType() {
		DimensionTypeImpl dimensionType = new DimensionTypeImpl();
		return dimensionType;
	}

	/**
	 * Built the same way as every other class and reached from create through case 13. Nothing
	 * here fills it with a child element.
	 */
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public EndNamedElementType createEndNamedElementType() {
		EndNamedElementTypeImpl endNamedElementType = new EndNamedElementTypeImpl();
		return endNamedElementType;
	}

	public EndValueNamedElementType createEndValueNamedElementType() {
		EndValueNamedElementTypeImpl endValueNamedElementType = new EndValueNamedElementTypeImpl();
		return endValueNamedElementType;
	}

	public EventModelNamedElementType createEventModelNamedElementType() {
		EventModelNamedElementTypeImpl eventModelNamedElementType = new EventModelNamedElementTypeImpl();
		return eventModelNamedElementType;
	}

	public EventModelType createEventModelType() {
		EventModelTypeImpl eventModelType = new EventModelTypeImpl();
		return eventModelType;
	}

	public ExpressionSpecificationType createExpressionSpecificationType() {
		ExpressionSpecificationTypeImpl expressionSpecificationType = new ExpressionSpecificationTypeImpl();
		return expressionSpecificationType;
	}

	public FactAttributeType createFactAttributeType() {
		FactAttributeTypeImpl factAttributeType = new FactAttributeTypeImpl();
		return factAttributeType;
	}

	public FactTableType createFactTableType() {
		FactTableTypeImpl factTableType = new FactTableTypeImpl();
		return factTableType;
	}

	public HideShapesType createHideShapesType() {
		HideShapesTypeImpl hideShapesType = new HideShapesTypeImpl();
		return hideShapesType;
	}

	public ImportType createImportType() {
		ImportTypeImpl importType = new ImportTypeImpl();
		return importType;
	}

	public InboundEventType createInboundEventType() {
		InboundEventTypeImpl inboundEventType = new InboundEventTypeImpl();
		return inboundEventType;
	}

	public KPIContextType createKPIContextType() {
		KPIContextTypeImpl kpiContextType = new KPIContextTypeImpl();
		return kpiContextType;
	}

	public KPIDefinitionType createKPIDefinitionType() {
		KPIDefinitionTypeImpl kpiDefinitionType = new KPIDefinitionTypeImpl();
		return kpiDefinitionType;
	}

	public KPIDimensionAttributeRefType createKPIDimensionAttributeRefType() {
		KPIDimensionAttributeRefTypeImpl kpiDimensionAttributeRefType = new KPIDimensionAttributeRefTypeImpl();
		return kpiDimensionAttributeRefType;
	}

	public KPIDimensionRefType createKPIDimensionRefType() {
		KPIDimensionRefTypeImpl kpiDimensionRefType = new KPIDimensionRefTypeImpl();
		return kpiDimensionRefType;
	}

	public KPIModelNamedElementType createKPIModelNamedElementType() {
		KPIModelNamedElementTypeImpl kpiModelNamedElementType = new KPIModelNamedElementTypeImpl();
		return kpiModelNamedElementType;
	}

	public KPIModelType createKPIModelType() {
		KPIModelTypeImpl kpiModelType = new KPIModelTypeImpl();
		return kpiModelType;
	}

	public KPITimeDimensionRefType createKPITimeDimensionRefType() {
		KPITimeDimensionRefTypeImpl kpiTimeDimensionRefType = new KPITimeDimensionRefTypeImpl();
		return kpiTimeDimensionRefType;
	}

	public KPIType createKPIType() {
		KPITypeImpl kpiType = new KPITypeImpl();
		return kpiType;
	}

	public MapType createMapType() {
		MapTypeImpl mapType = new MapTypeImpl();
		return mapType;
	}

	public MeasureType createMeasureType() {
		MeasureTypeImpl measureType = new MeasureTypeImpl();
		return measureType;
	}

	public MetricType createMetricType() {
		MetricTypeImpl metricType = new MetricTypeImpl();
		return metricType;
	}

	public MonitorDetailsModelNamedElementType createMonitorDetailsModelNamedElementType() {
		MonitorDetailsModelNamedElementTypeImpl monitorDetailsModelNamedElementType = new MonitorDetailsModelNamedElementTypeImpl();
		return monitorDetailsModelNamedElementType;
	}

	public MonitorDetailsModelType createMonitorDetailsModelType() {
		MonitorDetailsModelTypeImpl monitorDetailsModelType = new MonitorDetailsModelTypeImpl();
		return monitorDetailsModelType;
	}

	public MonitoringContextType createMonitoringContextType() {
		MonitoringContextTypeImpl monitoringContextType = new MonitoringContextTypeImpl();
		return monitoringContextType;
	}

	public MonitorType createMonitorType() {
		MonitorTypeImpl monitorType = new MonitorTypeImpl();
		return monitorType;
	}

	/**
	 * Builds the plain named-element class itself, reached through ID 39. It is separate from the
	 * several more specific named-element classes built elsewhere in this factory.
	 */
	public NamedElementType createNamedElementType() {
		NamedElementTypeImpl namedElementType = new NamedElementTypeImpl();
		return namedElementType;
	}

	public OutboundEventType createOutboundEventType() {
		OutboundEventTypeImpl outboundEventType = new OutboundEventTypeImpl();
		return outboundEventType;
	}

	public PositionType createPositionType() {
		PositionTypeImpl positionType = new PositionTypeImpl();
		return positionType;
	}

	public RangesType createRangesType() {
		RangesTypeImpl rangesType = new RangesTypeImpl();
		return rangesType;
	}

	/**
	 * A model class at classifier ID 43, not the RangeTypeType enumeration that createFromString
	 * parses at data-type ID 71. The similar names refer to different classifiers.
	 */
	public RangeType createRangeType() {
		RangeTypeImpl rangeType = new RangeTypeImpl();
		return rangeType;
	}

	public ReferenceType createReferenceType() {
		ReferenceTypeImpl referenceType = new ReferenceTypeImpl();
		return referenceType;
	}

	public SetColorType createSetColorType() {
		SetColorTypeImpl setColorType = new SetColorTypeImpl();
		return setColorType;
	}

	public SetDiagramLinkType createSetDiagramLinkType() {
		SetDiagramLinkTypeImpl setDiagramLinkType = new SetDiagramLinkTypeImpl();
		return setDiagramLinkType;
	}

	public SetTextType createSetTextType() {
		SetTextTypeImpl setTextType = new SetTextTypeImpl();
		return setTextType;
	}

	public ShapeSetRefType createShapeSetRefType() {
		ShapeSetRefTypeImpl shapeSetRefType = new ShapeSetRefTypeImpl();
		return shapeSetRefType;
	}

	public ShapeSetsType createShapeSetsType() {
		ShapeSetsTypeImpl shapeSetsType = new ShapeSetsTypeImpl();
		return shapeSetsType;
	}

	public ShapeSetType createShapeSetType() {
		ShapeSetTypeImpl shapeSetType = new ShapeSetTypeImpl();
		return shapeSetType;
	}

	public StartNamedElementType createStartNamedElementType() {
		StartNamedElementTypeImpl startNamedElementType = new StartNamedElementTypeImpl();
		return startNamedElementType;
	}

	public StartValueNamedElementType createStartValueNamedElementType() {
		StartValueNamedElementTypeImpl startValueNamedElementType = new StartValueNamedElementTypeImpl();
		return startValueNamedElementType;
	}

	public StopwatchType createStopwatchType() {
		StopwatchTypeImpl stopwatchType = new StopwatchTypeImpl();
		return stopwatchType;
	}

	public SvgDocumentType createSvgDocumentType() {
		SvgDocumentTypeImpl svgDocumentType = new SvgDocumentTypeImpl();
		return svgDocumentType;
	}

	public TargetValueType createTargetValueType() {
		TargetValueTypeImpl targetValueType = new TargetValueTypeImpl();
		return targetValueType;
	}

	/**
	 * The fixed, repeating and rolling period classes at IDs 56 to 58 are built independently;
	 * this factory sets no link between them.
	 */
	public TimeDimensionFixedPeriodType createTimeDimensionFixedPeriodType() {
		TimeDimensionFixedPeriodTypeImpl timeDimensionFixedPeriodType = new TimeDimensionFixedPeriodTypeImpl();
		return timeDimensionFixedPeriodType;
	}

	public TimeDimensionRepeatingPeriodType createTimeDimensionRepeatingPeriodType() {
		TimeDimensionRepeatingPeriodTypeImpl timeDimensionRepeatingPeriodType = new TimeDimensionRepeatingPeriodTypeImpl();
		return timeDimensionRepeatingPeriodType;
	}

	public TimeDimensionRollingPeriodType createTimeDimensionRollingPeriodType() {
		TimeDimensionRollingPeriodTypeImpl timeDimensionRollingPeriodType = new TimeDimensionRollingPeriodTypeImpl();
		return timeDimensionRollingPeriodType;
	}

	public TimeIntervalsType createTimeIntervalsType() {
		TimeIntervalsTypeImpl timeIntervalsType = new TimeIntervalsTypeImpl();
		return timeIntervalsType;
	}

	public TriggerType createTriggerType() {
		TriggerTypeImpl triggerType = new TriggerTypeImpl();
		return triggerType;
	}

	public ValueSpecificationType createValueSpecificationType() {
		ValueSpecificationTypeImpl valueSpecificationType = new ValueSpecificationTypeImpl();
		return valueSpecificationType;
	}

	public VisualizationType createVisualizationType() {
		VisualizationTypeImpl visualizationType = new VisualizationTypeImpl();
		return visualizationType;
	}

	public VisualModelNamedElementType createVisualModelNamedElementType() {
		VisualModelNamedElementTypeImpl visualModelNamedElementType = new VisualModelNamedElementTypeImpl();
		return visualModelNamedElementType;
	}

	public VisualModelType createVisualModelType() {
		VisualModelTypeImpl visualModelType = new VisualModelTypeImpl();
		return visualModelType;
	}

	/**
	 * Ignores the eDataType argument and calls createFromString again on the MmFactory singleton,
	 * using the package's AggregationType descriptor. The object form therefore reuses the enum
	 * lookup and its rejection of unknown text.
	 */
	public AggregationType createAggregationTypeObjectFromString(EDataType eDataType, String initialValue) {
		// The cast succeeds only if the singleton resolves that descriptor to an AggregationType.
		// Any other result type would throw ClassCastException here.
		return (AggregationType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getAggregationType(), initialValue);
	}

	/**
	 * Prints through the same singleton and descriptor, so null and non-null values follow
	 * whatever rule the singleton's case for that descriptor applies.
	 */
	public String convertAggregationTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getAggregationType(), instanceValue);
	}

	/**
	 * Follows the same pattern as the aggregation pair: the descriptor taken from MmPackage, not
	 * the argument, selects the conversion, and the result is cast to the typed enum.
	 */
	public EventDeliveryOptionMultipleMatchesType createEventDeliveryOptionMultipleMatchesTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (EventDeliveryOptionMultipleMatchesType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getEventDeliveryOptionMultipleMatchesType(), initialValue);
	}

	/**
	 * Mirrors the parse helper above, so both directions go through the same enumeration
	 * descriptor.
	 */
	public String convertEventDeliveryOptionMultipleMatchesTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getEventDeliveryOptionMultipleMatchesType(), instanceValue);
	}

	/**
	 * Same delegation as above. An unknown string fails inside the singleton's lookup rather than
	 * in this method.
	 */
	public EventDeliveryOptionNoMatchesType createEventDeliveryOptionNoMatchesTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (EventDeliveryOptionNoMatchesType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getEventDeliveryOptionNoMatchesType(), initialValue);
	}

	public String convertEventDeliveryOptionNoMatchesTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getEventDeliveryOptionNoMatchesType(), instanceValue);
	}

	/**
	 * Same delegation as above, for the one-match delivery option enumeration.
	 */
	public EventDeliveryOptionOneMatchType createEventDeliveryOptionOneMatchTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (EventDeliveryOptionOneMatchType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getEventDeliveryOptionOneMatchType(), initialValue);
	}

	public String convertEventDeliveryOptionOneMatchTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getEventDeliveryOptionOneMatchType(), instanceValue);
	}

	/**
	 * Hands the text to the EMF XML type factory as an XML Schema string and casts the result back
	 * to String. No length or character rules are applied in this class.
	 */
	public String createNameTypeFromString(EDataType eDataType, String initialValue) {
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.eINSTANCE.getString(), initialValue);
	}

	/**
	 * Prints through the XML type factory's string conversion, the reverse of the parse helper
	 * above, so both directions treat the value as a plain XML string.
	 */
	public String convertNameTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.eINSTANCE.getString(), instanceValue);
	}

	/**
	 * Same delegation through the MmFactory singleton, here for the period basis enumeration. The
	 * cast expects that enum type in return.
	 */
	public PeriodBasisType createPeriodBasisTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (PeriodBasisType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getPeriodBasisType(), initialValue);
	}

	public String convertPeriodBasisTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getPeriodBasisType(), instanceValue);
	}

	/**
	 * Same delegation through the MmFactory singleton, for the period type enumeration.
	 */
	public PeriodTypeType createPeriodTypeTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (PeriodTypeType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getPeriodTypeType(), initialValue);
	}

	public String convertPeriodTypeTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getPeriodTypeType(), instanceValue);
	}

	/**
	 * Same delegation through the MmFactory singleton, for the range type enumeration.
	 */
	public RangeTypeType createRangeTypeTypeObjectFromString(EDataType eDataType, String initialValue) {
		return (RangeTypeType)MmFactory.eINSTANCE.createFromString(MmPackage.eINSTANCE.getRangeTypeType(), initialValue);
	}

	public String convertRangeTypeTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return MmFactory.eINSTANCE.convertToString(MmPackage.eINSTANCE.getRangeTypeType(), instanceValue);
	}

	/**
	 * Parses the text as an XML Schema NMTOKENS value, a whitespace-separated list of tokens; for
	 * example, "a b c" comes back as a List of three strings. The raw List type carries no element
	 * type, so callers cast the elements themselves.
	 */
	public List createShapesListTypeFromString(EDataType eDataType, String initialValue) {
		return (List)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.eINSTANCE.getNMTOKENS(), initialValue);
	}

	/**
	 * Joins the list back into NMTOKENS text through the same XML type factory, so a list parsed
	 * by the method above prints in the form that method reads.
	 */
	public String convertShapesListTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.eINSTANCE.getNMTOKENS(), instanceValue);
	}

	/**
	 * Returns the package this factory is attached to, cast to MmPackage. If no package has been
	 * set yet, the null passes through the cast without an exception.
	 */
	public MmPackage getMmPackage() {
		return (MmPackage)getEPackage();
	}

	/**
	 * A static route to the package singleton that needs no factory instance. Unlike getMmPackage,
	 * it does not depend on which package this instance was attached to.
	 */
	public static MmPackage getPackage() {
		return MmPackage.eINSTANCE;
	}

} //MmFactoryImpl
