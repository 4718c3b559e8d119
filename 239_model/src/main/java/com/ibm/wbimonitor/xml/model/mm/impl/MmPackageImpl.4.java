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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * EMF package implementation for the "mm" model. It holds one EClass per model type, plus the
 * enums and data types those types use.
 */
public class MmPackageImpl extends EPackageImpl implements MmPackage {

	/**
	 * These fields start null. initializePackageContents dereferences them and never assigns them,
	 * so they must be set before it runs.
	 */
	private EClass actionsTypeEClass = null;
	private EClass actionTypeEClass = null;
	private EClass assignmentListSpecificationTypeEClass = null;
	private EClass assignmentSpecificationTypeEClass = null;
	private EClass baseMetricTypeEClass = null;
	private EClass contextTypeEClass = null;
	private EClass counterTypeEClass = null;
	private EClass cubeTypeEClass = null;
	private EClass dataMartModelNamedElementTypeEClass = null;
	private EClass dataMartModelTypeEClass = null;
	private EClass describableElementTypeEClass = null;
	private EClass dimensionAttributeTypeEClass = null;
	private EClass dimensionTypeEClass = null;
	private EClass documentRootEClass = null;
	private EClass endNamedElementTypeEClass = null;
	private EClass endValueNamedElementTypeEClass = null;
	private EClass eventModelNamedElementTypeEClass = null;
	private EClass eventModelTypeEClass = null;
	private EClass expressionSpecificationTypeEClass = null;
	private EClass factAttributeTypeEClass = null;
	private EClass factTableTypeEClass = null;
	private EClass hideShapesTypeEClass = null;
	private EClass importTypeEClass = null;
	private EClass inboundEventTypeEClass = null;
	private EClass kpiContextTypeEClass = null;
	private EClass kpiDefinitionTypeEClass = null;
	private EClass kpiDimensionAttributeRefTypeEClass = null;
	private EClass kpiDimensionRefTypeEClass = null;
	private EClass kpiModelNamedElementTypeEClass = null;
	private EClass kpiModelTypeEClass = null;
	private EClass kpiTimeDimensionRefTypeEClass = null;
	private EClass kpiTypeEClass = null;
	private EClass mapTypeEClass = null;
	private EClass measureTypeEClass = null;
	private EClass metricTypeEClass = null;
	private EClass monitorDetailsModelNamedElementTypeEClass = null;
	private EClass monitorDetailsModelTypeEClass = null;
	private EClass monitoringContextTypeEClass = null;
	private EClass monitorTypeEClass = null;
	private EClass namedElementTypeEClass = null;
	private EClass outboundEventTypeEClass = null;
	private EClass positionTypeEClass = null;
	private EClass rangesTypeEClass = null;
	private EClass rangeTypeEClass = null;
	private EClass referenceTypeEClass = null;
	private EClass setColorTypeEClass = null;
	private EClass setDiagramLinkTypeEClass = null;
	private EClass setTextTypeEClass = null;
	private EClass shapeSetRefTypeEClass = null;
	private EClass shapeSetsTypeEClass = null;
	private EClass shapeSetTypeEClass = null;
	private EClass startNamedElementTypeEClass = null;
	private EClass startValueNamedElementTypeEClass = null;
	private EClass stopwatchTypeEClass = null;
	private EClass svgDocumentTypeEClass = null;
	private EClass targetValueTypeEClass = null;
	private EClass timeDimensionFixedPeriodTypeEClass = null;
	private EClass timeDimensionRepeatingPeriodTypeEClass = null;
	private EClass timeDimensionRollingPeriodTypeEClass = null;
	private EClass timeIntervalsTypeEClass = null;
	private EClass triggerTypeEClass = null;
	private EClass valueSpecificationTypeEClass = null;
	private EClass visualizationTypeEClass = null;
	private EClass visualModelNamedElementTypeEClass = null;
	private EClass visualModelTypeEClass = null;

	/**
	 * Each enum has a matching "Object" data type below that uses the same Java class.
	 */
	private EEnum aggregationTypeEEnum = null;

	private EEnum eventDeliveryOptionMultipleMatchesTypeEEnum = null;

	private EEnum eventDeliveryOptionNoMatchesTypeEEnum = null;

	private EEnum eventDeliveryOptionOneMatchTypeEEnum = null;

	private EEnum periodBasisTypeEEnum = null;

	private EEnum periodTypeTypeEEnum = null;

	private EEnum rangeTypeTypeEEnum = null;

	/**
	 * These Object data types share their enum's Java class and are marked serializable.
	 */
	private EDataType aggregationTypeObjectEDataType = null;

	private EDataType eventDeliveryOptionMultipleMatchesTypeObjectEDataType = null;

	private EDataType eventDeliveryOptionNoMatchesTypeObjectEDataType = null;

	private EDataType eventDeliveryOptionOneMatchTypeObjectEDataType = null;

	private EDataType nameTypeEDataType = null;

	private EDataType periodBasisTypeObjectEDataType = null;

	private EDataType periodTypeTypeObjectEDataType = null;

	private EDataType rangeTypeTypeObjectEDataType = null;

	private EDataType shapesListTypeEDataType = null;

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

    /**
     * Completes the initialization of the package and its meta-model. Only the
     * first invocation has any effect.
     */
    public void initializePackageContents() {

        // The flag is set before any work is done, so a call made while setup is still running
        // returns at once and never repeats it. If a step below throws, the flag stays true and a
        // later call will not retry.
        if (isInitialized)
            return;
        isInitialized = true;
        // The name, prefix and namespace URI decide which XML documents this package matches. The
        // URI also appears in createResource below.
        setName("mm");
        setNsPrefix("mm");
        setNsURI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm");
        // The XML Schema built-in types (string, boolean, QName, decimal, date and so on) come
        // from EMF's XMLType package, found in the global registry by its namespace URI. If that
        // package is not registered, the lookup returns null and the first theXMLTypePackage call
        // below throws NullPointerException.
        XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE
                .getEPackage("http://www.eclipse.org/emf/2003/XMLType");
        // Every EClass field is still null in this class until it is assigned before this method
        // runs. The getters used here hand back those same fields, so a missing one fails on the
        // first dereference. Each class gets exactly one supertype. For example, CounterType
        // extends BaseMetricType, which extends NamedElementType, which extends
        // DescribableElementType. A counter therefore carries description, displayName, id,
        // isSortable and type, plus its own features.
        baseMetricTypeEClass.getESuperTypes().add(this.getNamedElementType());
        contextTypeEClass.getESuperTypes().add(this.getNamedElementType());
        counterTypeEClass.getESuperTypes().add(this.getBaseMetricType());
        cubeTypeEClass.getESuperTypes().add(this.getNamedElementType());
        dataMartModelNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        dataMartModelTypeEClass.getESuperTypes().add(this.getDataMartModelNamedElementType());
        dimensionAttributeTypeEClass.getESuperTypes().add(this.getNamedElementType());
        dimensionTypeEClass.getESuperTypes().add(this.getNamedElementType());
        endNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        endValueNamedElementTypeEClass.getESuperTypes().add(this.getEndNamedElementType());
        eventModelNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        eventModelTypeEClass.getESuperTypes().add(this.getEventModelNamedElementType());
        factAttributeTypeEClass.getESuperTypes().add(this.getNamedElementType());
        factTableTypeEClass.getESuperTypes().add(this.getNamedElementType());
        hideShapesTypeEClass.getESuperTypes().add(this.getActionType());
        inboundEventTypeEClass.getESuperTypes().add(this.getNamedElementType());
        kpiContextTypeEClass.getESuperTypes().add(this.getContextType());
        kpiDimensionAttributeRefTypeEClass.getESuperTypes().add(this.getReferenceType());
        kpiDimensionRefTypeEClass.getESuperTypes().add(this.getReferenceType());
        kpiModelNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        kpiModelTypeEClass.getESuperTypes().add(this.getKPIModelNamedElementType());
        kpiTimeDimensionRefTypeEClass.getESuperTypes().add(this.getReferenceType());
        kpiTypeEClass.getESuperTypes().add(this.getNamedElementType());
        mapTypeEClass.getESuperTypes().add(this.getDescribableElementType());
        measureTypeEClass.getESuperTypes().add(this.getNamedElementType());
        metricTypeEClass.getESuperTypes().add(this.getBaseMetricType());
        monitorDetailsModelNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        monitorDetailsModelTypeEClass.getESuperTypes().add(this.getMonitorDetailsModelNamedElementType());
        monitoringContextTypeEClass.getESuperTypes().add(this.getContextType());
        monitorTypeEClass.getESuperTypes().add(this.getNamedElementType());
        // DescribableElementType is the root of the named-element chain. It is also the only class
        // initialized as abstract (the fourth initEClass argument is true), so it cannot be
        // instantiated directly.
        namedElementTypeEClass.getESuperTypes().add(this.getDescribableElementType());
        outboundEventTypeEClass.getESuperTypes().add(this.getNamedElementType());
        rangesTypeEClass.getESuperTypes().add(this.getNamedElementType());
        rangeTypeEClass.getESuperTypes().add(this.getNamedElementType());
        setColorTypeEClass.getESuperTypes().add(this.getActionType());
        setDiagramLinkTypeEClass.getESuperTypes().add(this.getActionType());
        setTextTypeEClass.getESuperTypes().add(this.getActionType());
        shapeSetTypeEClass.getESuperTypes().add(this.getNamedElementType());
        startNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        startValueNamedElementTypeEClass.getESuperTypes().add(this.getStartNamedElementType());
        stopwatchTypeEClass.getESuperTypes().add(this.getBaseMetricType());
        targetValueTypeEClass.getESuperTypes().add(this.getNamedElementType());
        triggerTypeEClass.getESuperTypes().add(this.getNamedElementType());
        visualModelNamedElementTypeEClass.getESuperTypes().add(this.getNamedElementType());
        visualModelTypeEClass.getESuperTypes().add(this.getVisualModelNamedElementType());
        // In ActionsType the "group" feature map holds one ordered sequence of mixed entries. The
        // setColor, setText, hideShapes and setDiagramLink lists below are flagged transient,
        // volatile and derived, so they are views over that map, and document order comes from the
        // map. The same group pattern is used by ContextType, CounterType, KPIModelType,
        // MonitorDetailsModelType, StopwatchType and TriggerType.
        initEClass(actionsTypeEClass, ActionsType.class, "ActionsType", false, false, true);
        // In the initEAttribute calls, -1 as the upper bound means unbounded, and a lower bound of
        // 1 makes the feature required. Attributes that have a default value are also flagged
        // unsettable, so "unset" can be told apart from "explicitly set to the default".
        initEAttribute(getActionsType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                ActionsType.class, false, false, true, false, false, false, false, true);
        // In the initEReference calls, the flags are: transient, volatile, changeable,
        // containment, resolveProxies, unsettable, unique, derived, ordered. Here the child lives
        // inside ActionsType (containment), and the list is derived from the group map.
        initEReference(getActionsType_SetColor(), this.getSetColorType(), null, "setColor", null, 0, -1,
                ActionsType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getActionsType_SetText(), this.getSetTextType(), null, "setText", null, 0, -1,
                ActionsType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getActionsType_HideShapes(), this.getHideShapesType(), null, "hideShapes", null, 0, -1,
                ActionsType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getActionsType_SetDiagramLink(), this.getSetDiagramLinkType(), null, "setDiagramLink", null, 0,
                -1, ActionsType.class, true, true, true, true, false, false, true, true, true);
        // Every action kind inherits this optional condition string: HideShapesType, SetColorType,
        // SetDiagramLinkType and SetTextType.
        initEClass(actionTypeEClass, ActionType.class, "ActionType", false, false, true);
        initEAttribute(getActionType_Condition(), theXMLTypePackage.getString(), "condition", null, 0, 1,
                ActionType.class, false, false, true, false, false, false, false, true);
        initEClass(assignmentListSpecificationTypeEClass, AssignmentListSpecificationType.class,
                "AssignmentListSpecificationType", false, false, true);
        // An assignment list must hold at least one assignment (bounds 1..-1). The entries are
        // contained and are not proxy-resolved.
        initEReference(getAssignmentListSpecificationType_Assignment(), this.getAssignmentSpecificationType(), null,
                "assignment", null, 1, -1, AssignmentListSpecificationType.class, false, false, true, true, false,
                false, true, false, true);
        initEClass(assignmentSpecificationTypeEClass, AssignmentSpecificationType.class,
                "AssignmentSpecificationType", false, false, true);
        initEAttribute(getAssignmentSpecificationType_LeftValue(), theXMLTypePackage.getString(), "leftValue", null,
                1, 1, AssignmentSpecificationType.class, false, false, true, false, false, false, false, true);
        initEAttribute(getAssignmentSpecificationType_RightValue(), theXMLTypePackage.getString(), "rightValue", null,
                1, 1, AssignmentSpecificationType.class, false, false, true, false, false, false, false, true);
        initEClass(baseMetricTypeEClass, BaseMetricType.class, "BaseMetricType", false, false, true);
        // isSortable defaults to "false" and is unsettable. An absent value reads as false but
        // still counts as unset.
        initEAttribute(getBaseMetricType_IsSortable(), theXMLTypePackage.getBoolean(), "isSortable", "false", 0, 1,
                BaseMetricType.class, false, false, true, true, false, false, false, true);
        // The metric type is a required QName. CounterType, MetricType and StopwatchType all
        // inherit it.
        initEAttribute(getBaseMetricType_Type(), theXMLTypePackage.getQName(), "type", null, 1, 1, BaseMetricType.class,
                false, false, true, false, false, false, false, true);
        initEClass(contextTypeEClass, ContextType.class, "ContextType", false, false, true);
        initEAttribute(getContextType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                ContextType.class, false, false, true, false, false, false, false, true);
        initEReference(getContextType_Trigger(), this.getTriggerType(), null, "trigger", null, 0, -1,
                ContextType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getContextType_InboundEvent(), this.getInboundEventType(), null, "inboundEvent", null, 0, -1,
                ContextType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getContextType_OutboundEvent(), this.getOutboundEventType(), null, "outboundEvent", null, 0, -1,
                ContextType.class, true, true, true, true, false, false, true, true, true);
        initEClass(counterTypeEClass, CounterType.class, "CounterType", false, false, true);
        initEAttribute(getCounterType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                CounterType.class, false, false, true, false, false, false, false, true);
        initEReference(getCounterType_IncrementedWhen(), this.getReferenceType(), null, "incrementedWhen", null, 0, -1,
                CounterType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getCounterType_DecrementedWhen(), this.getReferenceType(), null, "decrementedWhen", null, 0, -1,
                CounterType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getCounterType_SetToZeroWhen(), this.getReferenceType(), null, "setToZeroWhen", null, 0, -1,
                CounterType.class, true, true, true, true, false, false, true, true, true);
        initEClass(cubeTypeEClass, CubeType.class, "CubeType", false, false, true);
        // A cube needs exactly one fact table. Measures and dimensions may be empty.
        initEReference(getCubeType_FactTable(), this.getFactTableType(), null, "factTable", null, 1, 1,
                CubeType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getCubeType_Measure(), this.getMeasureType(), null, "measure", null, 0, -1, CubeType.class,
                false, false, true, true, false, false, true, false, true);
        initEReference(getCubeType_Dimension(), this.getDimensionType(), null, "dimension", null, 0, -1, CubeType.class,
                false, false, true, true, false, false, true, false, true);
        // The cube points at its monitoring context by a string, not by an EReference, so no model
        // link ties it to a MonitoringContextType instance.
        initEAttribute(getCubeType_MonitoringContext(), theXMLTypePackage.getString(), "monitoringContext", null, 1, 1,
                CubeType.class, false, false, true, false, false, false, false, true);
        initEClass(dataMartModelNamedElementTypeEClass, DataMartModelNamedElementType.class,
                "DataMartModelNamedElementType", false, false, true);
        initEClass(dataMartModelTypeEClass, DataMartModelType.class, "DataMartModelType", false, false, true);
        initEReference(getDataMartModelType_Cube(), this.getCubeType(), null, "cube", null, 0, -1,
                DataMartModelType.class, false, false, true, true, false, false, true, false, true);
        // Abstract: only subclasses of this type can be created.
        initEClass(describableElementTypeEClass, DescribableElementType.class, "DescribableElementType", true,
                false, true);
        initEAttribute(getDescribableElementType_Description(), theXMLTypePackage.getString(), "description", null, 0,
                1, DescribableElementType.class, false, false, true, false, false, false, false, true);
        initEClass(dimensionAttributeTypeEClass, DimensionAttributeType.class, "DimensionAttributeType", false,
                false, true);
        initEAttribute(getDimensionAttributeType_AttributeSource(), theXMLTypePackage.getString(), "attributeSource",
                null, 1, 1, DimensionAttributeType.class, false, false, true, false, false, false, false, true);
        // The default "false" applies when the attribute is unset.
        initEAttribute(getDimensionAttributeType_IsPartOfDimensionKey(), theXMLTypePackage.getBoolean(),
                "isPartOfDimensionKey", "false", 0, 1, DimensionAttributeType.class, false, false, true, true, false,
                false, false, true);
        // level is a required positiveInteger, so 0 and negative values are outside its type.
        initEAttribute(getDimensionAttributeType_Level(), theXMLTypePackage.getPositiveInteger(), "level", null, 1, 1,
                DimensionAttributeType.class, false, false, true, false, false, false, false, true);
        initEClass(dimensionTypeEClass, DimensionType.class, "DimensionType", false, false, true);
        // A dimension must have at least one attribute.
        initEReference(getDimensionType_Attribute(), this.getDimensionAttributeType(), null, "attribute", null, 1, -1,
                DimensionType.class, false, false, true, true, false, false, true, false, true);
        // DocumentRoot represents the XML document itself. "mixed" keeps its top-level content in
        // order, and the two string-to-string maps hold namespace prefixes and schema locations.
        initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", false, false, true);
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null,
                false, false, true, false, false, false, false, true);
        // Transient: this map is not saved as an ordinary feature.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null,
                "xMLNSPrefixMap", null, 0, -1, null, true, false, true, true, false, false, false, false, true);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null,
                "xSISchemaLocation", null, 0, -1, null, true, false, true, true, false, false, false, false, true);
        // An upper bound of -2 marks the multiplicity as unspecified, unlike the -1 (unbounded)
        // used elsewhere. The DocumentRoot features pass null as the container class. "monitor" is
        // transient, volatile and derived, so its value comes from the "mixed" feature map.
        initEReference(getDocumentRoot_Monitor(), this.getMonitorType(), null, "monitor", null, 0, -2, null, true,
                true, true, true, false, false, true, true, true);
        // This class adds no features. It exists only as the supertype of
        // EndValueNamedElementType.
        initEClass(endNamedElementTypeEClass, EndNamedElementType.class, "EndNamedElementType", false, false, true);
        initEClass(endValueNamedElementTypeEClass, EndValueNamedElementType.class, "EndValueNamedElementType",
                false, false, true);
        // A range end is a required decimal. Together with the start value, it bounds a RangeType.
        initEAttribute(getEndValueNamedElementType_Value(), theXMLTypePackage.getDecimal(), "value", null, 1, 1,
                EndValueNamedElementType.class, false, false, true, false, false, false, false, true);
        initEClass(eventModelNamedElementTypeEClass, EventModelNamedElementType.class, "EventModelNamedElementType",
                false, false, true);
        initEClass(eventModelTypeEClass, EventModelType.class, "EventModelType", false, false, true);
        initEReference(getEventModelType_Import(), this.getImportType(), null, "import", null, 0, -1,
                EventModelType.class, false, false, true, true, false, false, true, false, true);
        initEClass(expressionSpecificationTypeEClass, ExpressionSpecificationType.class, "ExpressionSpecificationType",
                false, false, true);
        initEAttribute(getExpressionSpecificationType_Expression(), theXMLTypePackage.getString(), "expression", null,
                1, 1, ExpressionSpecificationType.class, false, false, true, false, false, false, false, true);
        initEClass(factAttributeTypeEClass, FactAttributeType.class, "FactAttributeType", false, false, true);
        initEAttribute(getFactAttributeType_AttributeSource(), theXMLTypePackage.getString(), "attributeSource", null,
                1, 1, FactAttributeType.class, false, false, true, false, false, false, false, true);
        initEClass(factTableTypeEClass, FactTableType.class, "FactTableType", false, false, true);
        // A fact table must list at least one attribute.
        initEReference(getFactTableType_Attribute(), this.getFactAttributeType(), null, "attribute", null, 1, -1,
                FactTableType.class, false, false, true, true, false, false, true, false, true);
        initEClass(hideShapesTypeEClass, HideShapesType.class, "HideShapesType", false, false, true);
        // Hiding shapes needs at least one shape-set reference.
        initEReference(getHideShapesType_ShapeSet(), this.getShapeSetRefType(), null, "shapeSet", null, 1, -1,
                HideShapesType.class, false, false, true, true, false, false, true, false, true);
        initEClass(importTypeEClass, ImportType.class, "ImportType", false, false, true);
        // location is typed anyURI and is required.
        initEAttribute(getImportType_Location(), theXMLTypePackage.getAnyURI(), "location", null, 1, 1,
                ImportType.class, false, false, true, false, false, false, false, true);
        initEClass(inboundEventTypeEClass, InboundEventType.class, "InboundEventType", false, false, true);
        initEReference(getInboundEventType_CorrelationPredicate(), this.getExpressionSpecificationType(), null,
                "correlationPredicate", null, 0, 1, InboundEventType.class, false, false, true, true, false, false,
                true, false, true);
        initEReference(getInboundEventType_Filter(), this.getExpressionSpecificationType(), null, "filter", null, 0, 1,
                InboundEventType.class, false, false, true, true, false, false, true, false, true);
        // All three correlation outcomes are required but default to "ignore". Each default string
        // must keep naming a literal of its enum, listed in the initEEnum calls below.
        initEAttribute(getInboundEventType_MultipleCorrelationMatches(), this
                .getEventDeliveryOptionMultipleMatchesType(), "multipleCorrelationMatches", "ignore", 1, 1,
                InboundEventType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getInboundEventType_NoCorrelationMatches(), this.getEventDeliveryOptionNoMatchesType(),
                "noCorrelationMatches", "ignore", 1, 1, InboundEventType.class, false, false, true, true, false, false,
                false, true);
        initEAttribute(getInboundEventType_OneCorrelationMatch(), this.getEventDeliveryOptionOneMatchType(),
                "oneCorrelationMatch", "ignore", 1, 1, InboundEventType.class, false, false, true, true, false, false,
                false, true);
        // The inbound event type is a plain string, while the metric and KPI types use QName.
        initEAttribute(getInboundEventType_Type(), theXMLTypePackage.getString(), "type", null, 1, 1,
                InboundEventType.class, false, false, true, false, false, false, false, true);
        // This feature is named "group1", not "group". KPIContextType extends ContextType (set
        // above), which already defines "group", so the subclass needs a distinct name.
        // MonitoringContextType follows the same rule.
        initEClass(kpiContextTypeEClass, KPIContextType.class, "KPIContextType", false, false, true);
        initEAttribute(getKPIContextType_Group1(), ecorePackage.getEFeatureMapEntry(), "group1", null, 0, -1,
                KPIContextType.class, false, false, true, false, false, false, false, true);
        initEReference(getKPIContextType_Kpi(), this.getKPIType(), null, "kpi", null, 0, -1, KPIContextType.class,
                true, true, true, true, false, false, true, true, true);
        initEClass(kpiDefinitionTypeEClass, KPIDefinitionType.class, "KPIDefinitionType", false, false, true);
        // The cube and measure of a KPI definition are ReferenceType entries, which hold a "ref"
        // string rather than a model link.
        initEReference(getKPIDefinitionType_Cube(), this.getReferenceType(), null, "cube", null, 1, 1,
                KPIDefinitionType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getKPIDefinitionType_Measure(), this.getReferenceType(), null, "measure", null, 1, 1,
                KPIDefinitionType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getKPIDefinitionType_Dimension(), this.getKPIDimensionRefType(), null, "dimension", null, 0, -1,
                KPIDefinitionType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getKPIDefinitionType_TimeDimension(), this.getKPITimeDimensionRefType(), null, "timeDimension",
                null, 0, 1, KPIDefinitionType.class, false, false, true, true, false, false, true, false, true);
        initEClass(kpiDimensionAttributeRefTypeEClass, KPIDimensionAttributeRefType.class,
                "KPIDimensionAttributeRefType", false, false, true);
        initEAttribute(getKPIDimensionAttributeRefType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1,
                KPIDimensionAttributeRefType.class, false, false, true, false, false, false, false, true);
        initEClass(kpiDimensionRefTypeEClass, KPIDimensionRefType.class, "KPIDimensionRefType", false, false, true);
        initEReference(getKPIDimensionRefType_Attribute(), this.getKPIDimensionAttributeRefType(), null, "attribute",
                null, 1, -1, KPIDimensionRefType.class, false, false, true, true, false, false, true, false, true);
        initEClass(kpiModelNamedElementTypeEClass, KPIModelNamedElementType.class, "KPIModelNamedElementType",
                false, false, true);
        initEClass(kpiModelTypeEClass, KPIModelType.class, "KPIModelType", false, false, true);
        initEAttribute(getKPIModelType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                KPIModelType.class, false, false, true, false, false, false, false, true);
        initEReference(getKPIModelType_KpiContext(), this.getKPIContextType(), null, "kpiContext", null, 0, -1,
                KPIModelType.class, true, true, true, true, false, false, true, true, true);
        initEClass(kpiTimeDimensionRefTypeEClass, KPITimeDimensionRefType.class, "KPITimeDimensionRefType",
                false, false, true);
        // Each of the three period kinds is optional (0..1). These bounds do not limit a
        // time-dimension reference to just one of them.
        initEReference(getKPITimeDimensionRefType_RepeatingPeriod(), this.getTimeDimensionRepeatingPeriodType(), null,
                "repeatingPeriod", null, 0, 1, KPITimeDimensionRefType.class, false, false, true, true, false, false,
                true, false, true);
        initEReference(getKPITimeDimensionRefType_RollingPeriod(), this.getTimeDimensionRollingPeriodType(), null,
                "rollingPeriod", null, 0, 1, KPITimeDimensionRefType.class, false, false, true, true, false, false,
                true, false, true);
        initEReference(getKPITimeDimensionRefType_FixedPeriod(), this.getTimeDimensionFixedPeriodType(), null,
                "fixedPeriod", null, 0, 1, KPITimeDimensionRefType.class, false, false, true, true, false, false,
                true, false, true);
        initEClass(kpiTypeEClass, KPIType.class, "KPIType", false, false, true);
        initEReference(getKPIType_Definition(), this.getKPIDefinitionType(), null, "definition", null, 1, 1,
                KPIType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getKPIType_Target(), this.getTargetValueType(), null, "target", null, 0, 1, KPIType.class,
                false, false, true, true, false, false, true, false, true);
        initEReference(getKPIType_Ranges(), this.getRangesType(), null, "ranges", null, 0, 1, KPIType.class,
                false, false, true, true, false, false, true, false, true);
        // The KPI type is a required QName.
        initEAttribute(getKPIType_Type(), theXMLTypePackage.getQName(), "type", null, 1, 1, KPIType.class,
                false, false, true, false, false, false, false, true);
        initEClass(mapTypeEClass, MapType.class, "MapType", false, false, true);
        initEReference(getMapType_Trigger(), this.getReferenceType(), null, "trigger", null, 0, 1, MapType.class,
                false, false, true, true, false, false, true, false, true);
        // A map needs exactly one output value. Its trigger is optional.
        initEReference(getMapType_OutputValue(), this.getValueSpecificationType(), null, "outputValue", null, 1, 1,
                MapType.class, false, false, true, true, false, false, true, false, true);
        initEClass(measureTypeEClass, MeasureType.class, "MeasureType", false, false, true);
        // The aggregation type is required and defaults to "min". That string must stay equal to a
        // literal of AggregationType.
        initEAttribute(getMeasureType_AggregationType(), this.getAggregationType(), "aggregationType", "min", 1, 1,
                MeasureType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getMeasureType_Source(), theXMLTypePackage.getString(), "source", null, 1, 1, MeasureType.class,
                false, false, true, false, false, false, false, true);
        initEAttribute(getMeasureType_TrackingKey(), theXMLTypePackage.getString(), "trackingKey", null, 0, 1,
                MeasureType.class, false, false, true, false, false, false, false, true);
        initEClass(metricTypeEClass, MetricType.class, "MetricType", false, false, true);
        initEReference(getMetricType_Map(), this.getMapType(), null, "map", null, 0, -1, MetricType.class,
                false, false, true, true, false, false, true, false, true);
        initEReference(getMetricType_DefaultValue(), this.getValueSpecificationType(), null, "defaultValue", null, 0,
                1, MetricType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getMetricType_IsMultiByte(), theXMLTypePackage.getBoolean(), "isMultiByte", "false", 0, 1,
                MetricType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getMetricType_IsPartOfKey(), theXMLTypePackage.getBoolean(), "isPartOfKey", "false", 0, 1,
                MetricType.class, false, false, true, true, false, false, false, true);
        // The default length is "256" when the attribute is unset. It is typed as xsd integer, so
        // it is not restricted to positive values.
        initEAttribute(getMetricType_MaxStringLength(), theXMLTypePackage.getInteger(), "maxStringLength", "256", 0, 1,
                MetricType.class, false, false, true, true, false, false, false, true);
        initEClass(monitorDetailsModelNamedElementTypeEClass, MonitorDetailsModelNamedElementType.class,
                "MonitorDetailsModelNamedElementType", false, false, true);
        initEClass(monitorDetailsModelTypeEClass, MonitorDetailsModelType.class, "MonitorDetailsModelType",
                false, false, true);
        initEAttribute(getMonitorDetailsModelType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                MonitorDetailsModelType.class, false, false, true, false, false, false, false, true);
        initEReference(getMonitorDetailsModelType_MonitoringContext(), this.getMonitoringContextType(), null,
                "monitoringContext", null, 0, -1, MonitorDetailsModelType.class, true, true, true, true, false, false,
                true, true, true);
        initEClass(monitoringContextTypeEClass, MonitoringContextType.class, "MonitoringContextType", false,
                false, true);
        initEAttribute(getMonitoringContextType_Group1(), ecorePackage.getEFeatureMapEntry(), "group1", null, 0, -1,
                MonitoringContextType.class, false, false, true, false, false, false, false, true);
        initEReference(getMonitoringContextType_Metric(), this.getMetricType(), null, "metric", null, 0, -1,
                MonitoringContextType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getMonitoringContextType_Counter(), this.getCounterType(), null, "counter", null, 0, -1,
                MonitoringContextType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getMonitoringContextType_Stopwatch(), this.getStopwatchType(), null, "stopwatch", null, 0, -1,
                MonitoringContextType.class, true, true, true, true, false, false, true, true, true);
        // A monitoring context can contain further monitoring contexts of the same type, which
        // allows nesting to any depth.
        initEReference(getMonitoringContextType_MonitoringContext(), this.getMonitoringContextType(), null,
                "monitoringContext", null, 0, -1, MonitoringContextType.class, true, true, true, true, false, false,
                true, true, true);
        initEClass(monitorTypeEClass, MonitorType.class, "MonitorType", false, false, true);
        initEReference(getMonitorType_MonitorDetailsModel(), this.getMonitorDetailsModelType(), null,
                "monitorDetailsModel", null, 0, 1, MonitorType.class, false, false, true, true, false, false, true,
                false, true);
        initEReference(getMonitorType_KpiModel(), this.getKPIModelType(), null, "kpiModel", null, 0, 1,
                MonitorType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getMonitorType_DataMartModel(), this.getDataMartModelType(), null, "dataMartModel", null, 0, 1,
                MonitorType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getMonitorType_VisualModel(), this.getVisualModelType(), null, "visualModel", null, 0, 1,
                MonitorType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getMonitorType_EventModel(), this.getEventModelType(), null, "eventModel", null, 0, 1,
                MonitorType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getMonitorType_TargetNamespace(), theXMLTypePackage.getAnyURI(), "targetNamespace", null, 0, 1,
                MonitorType.class, false, false, true, false, false, false, false, true);
        // The timestamp is a required string, not a date type.
        initEAttribute(getMonitorType_Timestamp(), theXMLTypePackage.getString(), "timestamp", null, 1, 1,
                MonitorType.class, false, false, true, false, false, false, false, true);
        initEClass(namedElementTypeEClass, NamedElementType.class, "NamedElementType", false, false, true);
        // displayName uses the package's own NameType, which is backed by String.
        initEAttribute(getNamedElementType_DisplayName(), this.getNameType(), "displayName", null, 0, 1,
                NamedElementType.class, false, false, true, false, false, false, false, true);
        // id is a required NCName. Its isID flag is false, so it is not registered as the class's
        // EMF ID attribute.
        initEAttribute(getNamedElementType_Id(), theXMLTypePackage.getNCName(), "id", null, 1, 1, NamedElementType.class,
                false, false, true, false, false, false, false, true);
        initEClass(outboundEventTypeEClass, OutboundEventType.class, "OutboundEventType", false, false, true);
        // An outbound event must have at least one map. The inbound event has none.
        initEReference(getOutboundEventType_Map(), this.getMapType(), null, "map", null, 1, -1, OutboundEventType.class,
                false, false, true, true, false, false, true, false, true);
        initEReference(getOutboundEventType_Filter(), this.getExpressionSpecificationType(), null, "filter", null, 0, 1,
                OutboundEventType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getOutboundEventType_Type(), theXMLTypePackage.getString(), "type", null, 1, 1,
                OutboundEventType.class, false, false, true, false, false, false, false, true);
        initEClass(positionTypeEClass, PositionType.class, "PositionType", false, false, true);
        // Both coordinates are required integers with no default.
        initEAttribute(getPositionType_X(), theXMLTypePackage.getInteger(), "x", null, 1, 1, PositionType.class,
                false, false, true, false, false, false, false, true);
        initEAttribute(getPositionType_Y(), theXMLTypePackage.getInteger(), "y", null, 1, 1, PositionType.class,
                false, false, true, false, false, false, false, true);
        initEClass(rangesTypeEClass, RangesType.class, "RangesType", false, false, true);
        // A ranges element must contain at least one range.
        initEReference(getRangesType_Range(), this.getRangeType(), null, "range", null, 1, -1, RangesType.class,
                false, false, true, true, false, false, true, false, true);
        // rangeType defaults to "actualValue" and is required.
        initEAttribute(getRangesType_RangeType(), this.getRangeTypeType(), "rangeType", "actualValue", 1, 1,
                RangesType.class, false, false, true, true, false, false, false, true);
        initEClass(rangeTypeEClass, RangeType.class, "RangeType", false, false, true);
        // A range needs both a start and an end value. No ordering between the two is enforced
        // here.
        initEReference(getRangeType_StartValue(), this.getStartValueNamedElementType(), null, "startValue", null, 1, 1,
                RangeType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getRangeType_EndValue(), this.getEndValueNamedElementType(), null, "endValue", null, 1, 1,
                RangeType.class, false, false, true, true, false, false, true, false, true);
        initEClass(referenceTypeEClass, ReferenceType.class, "ReferenceType", false, false, true);
        // A reference stores its target as a "ref" string. CounterType, StopwatchType, TriggerType
        // and the KPI definition all point at other elements this way.
        initEAttribute(getReferenceType_Ref(), theXMLTypePackage.getString(), "ref", null, 1, 1, ReferenceType.class,
                false, false, true, false, false, false, false, true);
        initEClass(setColorTypeEClass, SetColorType.class, "SetColorType", false, false, true);
        // SetColorType and SetDiagramLinkType need one or more shape sets, but SetTextType allows
        // at most one and may have none.
        initEReference(getSetColorType_ShapeSet(), this.getShapeSetRefType(), null, "shapeSet", null, 1, -1,
                SetColorType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getSetColorType_FillColor(), theXMLTypePackage.getString(), "fillColor", null, 0, 1,
                SetColorType.class, false, false, true, false, false, false, false, true);
        initEAttribute(getSetColorType_OutlineColor(), theXMLTypePackage.getString(), "outlineColor", null, 0, 1,
                SetColorType.class, false, false, true, false, false, false, false, true);
        initEClass(setDiagramLinkTypeEClass, SetDiagramLinkType.class, "SetDiagramLinkType", false, false, true);
        initEReference(getSetDiagramLinkType_ShapeSet(), this.getShapeSetRefType(), null, "shapeSet", null, 1, -1,
                SetDiagramLinkType.class, false, false, true, true, false, false, true, false, true);
        // The link target context is a required string.
        initEAttribute(getSetDiagramLinkType_TargetContext(), theXMLTypePackage.getString(), "targetContext", null, 1,
                1, SetDiagramLinkType.class, false, false, true, false, false, false, false, true);
        initEClass(setTextTypeEClass, SetTextType.class, "SetTextType", false, false, true);
        initEReference(getSetTextType_ShapeSet(), this.getShapeSetRefType(), null, "shapeSet", null, 0, 1,
                SetTextType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getSetTextType_TextPosition(), this.getPositionType(), null, "textPosition", null, 0, 1,
                SetTextType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getSetTextType_TextColor(), theXMLTypePackage.getString(), "textColor", null, 0, 1,
                SetTextType.class, false, false, true, false, false, false, false, true);
        // textValue is required. Color and position are optional.
        initEAttribute(getSetTextType_TextValue(), theXMLTypePackage.getString(), "textValue", null, 1, 1,
                SetTextType.class, false, false, true, false, false, false, false, true);
        initEClass(shapeSetRefTypeEClass, ShapeSetRefType.class, "ShapeSetRefType", false, false, true);
        initEAttribute(getShapeSetRefType_Ref(), theXMLTypePackage.getString(), "ref", null, 1, 1,
                ShapeSetRefType.class, false, false, true, false, false, false, false, true);
        initEClass(shapeSetsTypeEClass, ShapeSetsType.class, "ShapeSetsType", false, false, true);
        initEReference(getShapeSetsType_ShapeSet(), this.getShapeSetType(), null, "shapeSet", null, 0, -1,
                ShapeSetsType.class, false, false, true, true, false, false, true, false, true);
        initEClass(shapeSetTypeEClass, ShapeSetType.class, "ShapeSetType", false, false, true);
        // shapes uses ShapesListType, which is backed by java.util.List rather than by a single
        // string.
        initEAttribute(getShapeSetType_Shapes(), this.getShapesListType(), "shapes", null, 1, 1, ShapeSetType.class,
                false, false, true, false, false, false, false, true);
        initEClass(startNamedElementTypeEClass, StartNamedElementType.class, "StartNamedElementType", false,
                false, true);
        initEClass(startValueNamedElementTypeEClass, StartValueNamedElementType.class, "StartValueNamedElementType",
                false, false, true);
        initEAttribute(getStartValueNamedElementType_Value(), theXMLTypePackage.getDecimal(), "value", null, 1, 1,
                StartValueNamedElementType.class, false, false, true, false, false, false, false, true);
        initEClass(stopwatchTypeEClass, StopwatchType.class, "StopwatchType", false, false, true);
        // As in CounterType, the startedWhen, stoppedWhen and resetWhen lists are derived views
        // over "group".
        initEAttribute(getStopwatchType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                StopwatchType.class, false, false, true, false, false, false, false, true);
        initEReference(getStopwatchType_StartedWhen(), this.getReferenceType(), null, "startedWhen", null, 0, -1,
                StopwatchType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getStopwatchType_StoppedWhen(), this.getReferenceType(), null, "stoppedWhen", null, 0, -1,
                StopwatchType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getStopwatchType_ResetWhen(), this.getReferenceType(), null, "resetWhen", null, 0, -1,
                StopwatchType.class, true, true, true, true, false, false, true, true, true);
        // isAccumulated defaults to "false" and is unsettable.
        initEAttribute(getStopwatchType_IsAccumulated(), theXMLTypePackage.getBoolean(), "isAccumulated", "false", 0,
                1, StopwatchType.class, false, false, true, true, false, false, false, true);
        initEClass(svgDocumentTypeEClass, SvgDocumentType.class, "SvgDocumentType", false, false, true);
        initEReference(getSvgDocumentType_Import(), this.getImportType(), null, "import", null, 0, 1,
                SvgDocumentType.class, false, false, true, true, false, false, true, false, true);
        initEClass(targetValueTypeEClass, TargetValueType.class, "TargetValueType", false, false, true);
        initEAttribute(getTargetValueType_Value(), theXMLTypePackage.getDecimal(), "value", null, 0, 1,
                TargetValueType.class, false, false, true, false, false, false, false, true);
        initEClass(timeDimensionFixedPeriodTypeEClass, TimeDimensionFixedPeriodType.class,
                "TimeDimensionFixedPeriodType", false, false, true);
        // Both dates of a fixed period are required. No start-before-end check is made here.
        initEAttribute(getTimeDimensionFixedPeriodType_EndDate(), theXMLTypePackage.getDate(), "endDate", null, 1, 1,
                TimeDimensionFixedPeriodType.class, false, false, true, false, false, false, false, true);
        initEAttribute(getTimeDimensionFixedPeriodType_StartDate(), theXMLTypePackage.getDate(), "startDate", null, 1,
                1, TimeDimensionFixedPeriodType.class, false, false, true, false, false, false, false, true);
        initEClass(timeDimensionRepeatingPeriodTypeEClass, TimeDimensionRepeatingPeriodType.class,
                "TimeDimensionRepeatingPeriodType", false, false, true);
        // Both the repeating and the rolling period default their basis to "previousPeriod", which
        // must match a PeriodBasisType literal.
        initEAttribute(getTimeDimensionRepeatingPeriodType_PeriodBasis(), this.getPeriodBasisType(), "periodBasis",
                "previousPeriod", 1, 1, TimeDimensionRepeatingPeriodType.class, false, false, true, true, false, false,
                false, true);
        // The period type defaults to "daily", which must match a PeriodTypeType literal.
        initEAttribute(getTimeDimensionRepeatingPeriodType_PeriodType(), this.getPeriodTypeType(), "periodType",
                "daily", 1, 1, TimeDimensionRepeatingPeriodType.class, false, false, true, true, false, false, false,
                true);
        initEClass(timeDimensionRollingPeriodTypeEClass, TimeDimensionRollingPeriodType.class,
                "TimeDimensionRollingPeriodType", false, false, true);
        // numDays is a required positiveInteger with no default.
        initEAttribute(getTimeDimensionRollingPeriodType_NumDays(), theXMLTypePackage.getPositiveInteger(), "numDays",
                null, 1, 1, TimeDimensionRollingPeriodType.class, false, false, true, false, false, false, false,
                true);
        initEAttribute(getTimeDimensionRollingPeriodType_PeriodBasis(), this.getPeriodBasisType(), "periodBasis",
                "previousPeriod", 1, 1, TimeDimensionRollingPeriodType.class, false, false, true, true, false, false,
                false, true);
        initEClass(timeIntervalsTypeEClass, TimeIntervalsType.class, "TimeIntervalsType", false, false, true);
        // Each unit defaults to "0" and is nonNegative. For example, an interval with only hours
        // set to 2 reads as 0 days, 2 hours and 0 minutes.
        initEAttribute(getTimeIntervalsType_Days(), theXMLTypePackage.getNonNegativeInteger(), "days", "0", 0, 1,
                TimeIntervalsType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getTimeIntervalsType_Hours(), theXMLTypePackage.getNonNegativeInteger(), "hours", "0", 0, 1,
                TimeIntervalsType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getTimeIntervalsType_Minutes(), theXMLTypePackage.getNonNegativeInteger(), "minutes", "0", 0, 1,
                TimeIntervalsType.class, false, false, true, true, false, false, false, true);
        initEClass(triggerTypeEClass, TriggerType.class, "TriggerType", false, false, true);
        initEAttribute(getTriggerType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1,
                TriggerType.class, false, false, true, false, false, false, false, true);
        initEReference(getTriggerType_OnTrigger(), this.getReferenceType(), null, "onTrigger", null, 0, -1,
                TriggerType.class, true, true, true, true, false, false, true, true, true);
        // Evaluation times share the trigger's group map with the onTrigger, onValueChange and
        // onEvent references.
        initEReference(getTriggerType_EvaluationTime(), this.getTimeIntervalsType(), null, "evaluationTime", null, 0,
                -1, TriggerType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTriggerType_OnValueChange(), this.getReferenceType(), null, "onValueChange", null, 0, -1,
                TriggerType.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTriggerType_OnEvent(), this.getReferenceType(), null, "onEvent", null, 0, -1,
                TriggerType.class, true, true, true, true, false, false, true, true, true);
        // The gating condition sits outside the group map: it is contained directly and is not
        // derived.
        initEReference(getTriggerType_GatingCondition(), this.getExpressionSpecificationType(), null,
                "gatingCondition", null, 0, 1, TriggerType.class, false, false, true, true, false, false, true, false,
                true);
        // isRepeatable and terminateContext both default to "false" and are unsettable.
        initEAttribute(getTriggerType_IsRepeatable(), theXMLTypePackage.getBoolean(), "isRepeatable", "false", 0, 1,
                TriggerType.class, false, false, true, true, false, false, false, true);
        initEAttribute(getTriggerType_TerminateContext(), theXMLTypePackage.getBoolean(), "terminateContext", "false",
                0, 1, TriggerType.class, false, false, true, true, false, false, false, true);
        initEClass(valueSpecificationTypeEClass, ValueSpecificationType.class, "ValueSpecificationType", false,
                false, true);
        // singleValue and assignments are both optional. These bounds allow both, either or
        // neither.
        initEReference(getValueSpecificationType_SingleValue(), this.getExpressionSpecificationType(), null,
                "singleValue", null, 0, 1, ValueSpecificationType.class, false, false, true, true, false, false, true,
                false, true);
        initEReference(getValueSpecificationType_Assignments(), this.getAssignmentListSpecificationType(), null,
                "assignments", null, 0, 1, ValueSpecificationType.class, false, false, true, true, false, false, true,
                false, true);
        initEClass(visualizationTypeEClass, VisualizationType.class, "VisualizationType", false, false, true);
        initEReference(getVisualizationType_ShapeSets(), this.getShapeSetsType(), null, "shapeSets", null, 0, 1,
                VisualizationType.class, false, false, true, true, false, false, true, false, true);
        initEReference(getVisualizationType_Actions(), this.getActionsType(), null, "actions", null, 0, 1,
                VisualizationType.class, false, false, true, true, false, false, true, false, true);
        // A visualization must have an SVG document and a context string. Shape sets and actions
        // are optional.
        initEReference(getVisualizationType_SvgDocument(), this.getSvgDocumentType(), null, "svgDocument", null, 1, 1,
                VisualizationType.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getVisualizationType_Context(), theXMLTypePackage.getString(), "context", null, 1, 1,
                VisualizationType.class, false, false, true, false, false, false, false, true);
        initEClass(visualModelNamedElementTypeEClass, VisualModelNamedElementType.class, "VisualModelNamedElementType",
                false, false, true);
        initEClass(visualModelTypeEClass, VisualModelType.class, "VisualModelType", false, false, true);
        initEReference(getVisualModelType_Visualization(), this.getVisualizationType(), null, "visualization", null, 0,
                -1, VisualModelType.class, false, false, true, true, false, false, true, false, true);
        // Literals are added in this order, which is the order the enum lists them. Every default
        // string used above must match one of them.
        initEEnum(aggregationTypeEEnum, AggregationType.class, "AggregationType");
        addEEnumLiteral(aggregationTypeEEnum, AggregationType.MIN_LITERAL);
        addEEnumLiteral(aggregationTypeEEnum, AggregationType.MAX_LITERAL);
        addEEnumLiteral(aggregationTypeEEnum, AggregationType.SUM_LITERAL);
        addEEnumLiteral(aggregationTypeEEnum, AggregationType.COUNT_LITERAL);
        addEEnumLiteral(aggregationTypeEEnum, AggregationType.AVG_LITERAL);
        initEEnum(eventDeliveryOptionMultipleMatchesTypeEEnum, EventDeliveryOptionMultipleMatchesType.class,
                "EventDeliveryOptionMultipleMatchesType");
        addEEnumLiteral(eventDeliveryOptionMultipleMatchesTypeEEnum, EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL);
        addEEnumLiteral(eventDeliveryOptionMultipleMatchesTypeEEnum,
                EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
        addEEnumLiteral(eventDeliveryOptionMultipleMatchesTypeEEnum,
                EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL);
        addEEnumLiteral(eventDeliveryOptionMultipleMatchesTypeEEnum,
                EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);
        initEEnum(eventDeliveryOptionNoMatchesTypeEEnum, EventDeliveryOptionNoMatchesType.class,
                "EventDeliveryOptionNoMatchesType");
        addEEnumLiteral(eventDeliveryOptionNoMatchesTypeEEnum, EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
        addEEnumLiteral(eventDeliveryOptionNoMatchesTypeEEnum, EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
        addEEnumLiteral(eventDeliveryOptionNoMatchesTypeEEnum,
                EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
        initEEnum(eventDeliveryOptionOneMatchTypeEEnum, EventDeliveryOptionOneMatchType.class,
                "EventDeliveryOptionOneMatchType");
        addEEnumLiteral(eventDeliveryOptionOneMatchTypeEEnum, EventDeliveryOptionOneMatchType.IGNORE_LITERAL);
        addEEnumLiteral(eventDeliveryOptionOneMatchTypeEEnum, EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL);
        addEEnumLiteral(eventDeliveryOptionOneMatchTypeEEnum, EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
        initEEnum(periodBasisTypeEEnum, PeriodBasisType.class, "PeriodBasisType");
        addEEnumLiteral(periodBasisTypeEEnum, PeriodBasisType.PREVIOUS_PERIOD_LITERAL);
        addEEnumLiteral(periodBasisTypeEEnum, PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL);
        initEEnum(periodTypeTypeEEnum, PeriodTypeType.class, "PeriodTypeType");
        addEEnumLiteral(periodTypeTypeEEnum, PeriodTypeType.DAILY_LITERAL);
        addEEnumLiteral(periodTypeTypeEEnum, PeriodTypeType.MONTHLY_LITERAL);
        addEEnumLiteral(periodTypeTypeEEnum, PeriodTypeType.YEARLY_LITERAL);
        initEEnum(rangeTypeTypeEEnum, RangeTypeType.class, "RangeTypeType");
        addEEnumLiteral(rangeTypeTypeEEnum, RangeTypeType.ACTUAL_VALUE_LITERAL);
        addEEnumLiteral(rangeTypeTypeEEnum, RangeTypeType.PERCENTAGE_LITERAL);
        initEDataType(aggregationTypeObjectEDataType, AggregationType.class, "AggregationTypeObject", true, true);
        initEDataType(eventDeliveryOptionMultipleMatchesTypeObjectEDataType,
                EventDeliveryOptionMultipleMatchesType.class, "EventDeliveryOptionMultipleMatchesTypeObject",
                true, true);
        initEDataType(eventDeliveryOptionNoMatchesTypeObjectEDataType, EventDeliveryOptionNoMatchesType.class,
                "EventDeliveryOptionNoMatchesTypeObject", true, true);
        initEDataType(eventDeliveryOptionOneMatchTypeObjectEDataType, EventDeliveryOptionOneMatchType.class,
                "EventDeliveryOptionOneMatchTypeObject", true, true);
        // NameType and ShapesListType are plain data types backed by String and List. Unlike the
        // Object types, their last flag is false.
        initEDataType(nameTypeEDataType, String.class, "NameType", true, false);
        initEDataType(periodBasisTypeObjectEDataType, PeriodBasisType.class, "PeriodBasisTypeObject", true, true);
        initEDataType(periodTypeTypeObjectEDataType, PeriodTypeType.class, "PeriodTypeTypeObject", true, true);
        initEDataType(rangeTypeTypeObjectEDataType, RangeTypeType.class, "RangeTypeTypeObject", true, true);
        initEDataType(shapesListTypeEDataType, List.class, "ShapesListType", true, false);
        // The resource URI is the same string as the nsURI set above. The two must stay equal when
        // either one changes.
        createResource("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm");
        // This runs last, after every classifier, feature, enum literal and data type above has
        // been initialized.
        createExtendedMetaDataAnnotations();
    }

}
