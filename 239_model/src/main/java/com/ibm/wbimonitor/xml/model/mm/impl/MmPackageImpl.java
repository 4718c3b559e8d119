package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EdPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.util.MmValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * Package implementation for the monitoring model. It holds the metaclass,
 * enum and data type fields, the package initialization entry point, and the
 * accessors that return classes and their structural features.
 */
public class MmPackageImpl extends EPackageImpl implements MmPackage {
    /**
     * Each metaclass, enum and data type field stays null until init() runs
     * createPackageContents(), so every accessor below returns null or throws NullPointerException
     * if used before init().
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
     * Enum metaclasses are kept apart from the EClass fields because EEnum is its own classifier
     * kind in Ecore.
     */
    private EEnum aggregationTypeEEnum = null;
    private EEnum eventDeliveryOptionMultipleMatchesTypeEEnum = null;
    private EEnum eventDeliveryOptionNoMatchesTypeEEnum = null;
    private EEnum eventDeliveryOptionOneMatchTypeEEnum = null;
    private EEnum periodBasisTypeEEnum = null;
    private EEnum periodTypeTypeEEnum = null;
    private EEnum rangeTypeTypeEEnum = null;
    /**
     * Each "Object" data type sits beside the enum of the same stem; nameType and shapesListType
     * have no enum partner here.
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
     * The constructor is private so init() is the only way in. The namespace URI must match the
     * string init() looks up in the registry, or init() builds a second package instead of reusing
     * the registered one.
     */
    private MmPackageImpl() {
        super("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm", MmFactory.eINSTANCE);
    }

    /**
     * This is static, per-class state. It is set before the dependent packages are touched, so a
     * nested call to init() during setup returns early instead of building the package twice.
     */
    private static boolean isInited = false;
    /**
     * This is the entry point for obtaining the package. After the first call it returns whatever
     * the global EPackage registry holds for the namespace URI, not a new instance.
     */
    public static MmPackage init() {
        if (isInited)
            return (MmPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm");
        // This reuses a package already registered under the URI when it is an MmPackageImpl; any
        // other registered object, or none, leads to a fresh instance.
        MmPackageImpl theMmPackage = (MmPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm") instanceof MmPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm") : new MmPackageImpl());
        isInited = true;
        // The XML type package is initialized before either model package builds its contents,
        // since those contents can refer to its types.
        XMLTypePackageImpl.init();
        // The event definition package is taken from the registry when an EdPackageImpl is found
        // there, otherwise from EdPackageImpl.eINSTANCE. The same two-phase steps are then applied
        // to it alongside this package.
        EdPackageImpl theEdPackage = (EdPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/ac/eventdefinition5_0_1") instanceof EdPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/ac/eventdefinition5_0_1") : EdPackageImpl.eINSTANCE);
        // Both packages create their contents before either is initialized. Initialization can
        // link features to classifiers of the other package, and those classifiers must already
        // exist; swapping these four calls breaks that linkage.
        theMmPackage.createPackageContents();
        theEdPackage.createPackageContents();
        theMmPackage.initializePackageContents();
        theEdPackage.initializePackageContents();
        // The validator is registered for this package through a descriptor, so
        // MmValidator.INSTANCE is only fetched when getEValidator() is first called.
        EValidator.Registry.INSTANCE.put
            (theMmPackage, 
             new EValidator.Descriptor() {
                 public EValidator getEValidator() {
                     return MmValidator.INSTANCE;
                 }
             });
        // freeze() runs last, after the validator is in place; the package metadata is not meant
        // to change after this point.
        theMmPackage.freeze();
        return theMmPackage;
    }

    /**
     * Each classifier accessor returns the field filled in by init(); it is null before that.
     */
    public EClass getActionsType() {
        return actionsTypeEClass;
    }

    /**
     * Feature accessors index into getEStructuralFeatures(), which lists only the features
     * declared on this class, not inherited ones. Index 0 is therefore the first feature of
     * ActionsType itself, whatever its supertypes declare.
     */
    public EAttribute getActionsType_Group() {
        return (EAttribute)actionsTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Indexes follow declaration order. If a feature is inserted ahead of SetColor, SetColor moves
     * from 1 to 2 and SetText from 2 to 3. Every later accessor must then shift too, or it returns
     * the wrong feature, fails its cast, or throws IndexOutOfBoundsException.
     */
    public EReference getActionsType_SetColor() {
        return (EReference)actionsTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getActionsType_SetText() {
        return (EReference)actionsTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getActionsType_HideShapes() {
        return (EReference)actionsTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getActionsType_SetDiagramLink() {
        return (EReference)actionsTypeEClass.getEStructuralFeatures().get(4);
    }

    public EClass getActionType() {
        return actionTypeEClass;
    }

    public EAttribute getActionType_Condition() {
        return (EAttribute)actionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAssignmentListSpecificationType() {
        return assignmentListSpecificationTypeEClass;
    }

    public EReference getAssignmentListSpecificationType_Assignment() {
        return (EReference)assignmentListSpecificationTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAssignmentSpecificationType() {
        return assignmentSpecificationTypeEClass;
    }

    public EAttribute getAssignmentSpecificationType_LeftValue() {
        return (EAttribute)assignmentSpecificationTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAssignmentSpecificationType_RightValue() {
        return (EAttribute)assignmentSpecificationTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getBaseMetricType() {
        return baseMetricTypeEClass;
    }

    /**
     * BaseMetricType's own features start at 0, so IsSortable is index 0 and Type is index 1.
     */
    public EAttribute getBaseMetricType_IsSortable() {
        return (EAttribute)baseMetricTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getBaseMetricType_Type() {
        return (EAttribute)baseMetricTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getContextType() {
        return contextTypeEClass;
    }

    public EAttribute getContextType_Group() {
        return (EAttribute)contextTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getContextType_Trigger() {
        return (EReference)contextTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getContextType_InboundEvent() {
        return (EReference)contextTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getContextType_OutboundEvent() {
        return (EReference)contextTypeEClass.getEStructuralFeatures().get(3);
    }

    public EClass getCounterType() {
        return counterTypeEClass;
    }

    public EAttribute getCounterType_Group() {
        return (EAttribute)counterTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getCounterType_IncrementedWhen() {
        return (EReference)counterTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getCounterType_DecrementedWhen() {
        return (EReference)counterTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getCounterType_SetToZeroWhen() {
        return (EReference)counterTypeEClass.getEStructuralFeatures().get(3);
    }

    public EClass getCubeType() {
        return cubeTypeEClass;
    }

    public EReference getCubeType_FactTable() {
        return (EReference)cubeTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getCubeType_Measure() {
        return (EReference)cubeTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getCubeType_Dimension() {
        return (EReference)cubeTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * MonitoringContext is an attribute at index 3, after the three references FactTable, Measure
     * and Dimension. Reordering it changes which cast applies at each index.
     */
    public EAttribute getCubeType_MonitoringContext() {
        return (EAttribute)cubeTypeEClass.getEStructuralFeatures().get(3);
    }

    public EClass getDataMartModelNamedElementType() {
        return dataMartModelNamedElementTypeEClass;
    }

    public EClass getDataMartModelType() {
        return dataMartModelTypeEClass;
    }

    public EReference getDataMartModelType_Cube() {
        return (EReference)dataMartModelTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDescribableElementType() {
        return describableElementTypeEClass;
    }

    public EAttribute getDescribableElementType_Description() {
        return (EAttribute)describableElementTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDimensionAttributeType() {
        return dimensionAttributeTypeEClass;
    }

    public EAttribute getDimensionAttributeType_AttributeSource() {
        return (EAttribute)dimensionAttributeTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDimensionAttributeType_IsPartOfDimensionKey() {
        return (EAttribute)dimensionAttributeTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getDimensionAttributeType_Level() {
        return (EAttribute)dimensionAttributeTypeEClass.getEStructuralFeatures().get(2);
    }

    public EClass getDimensionType() {
        return dimensionTypeEClass;
    }

    public EReference getDimensionType_Attribute() {
        return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDocumentRoot() {
        return documentRootEClass;
    }

    /**
     * Indexes 0 to 2 hold the mixed content, the namespace prefix map and the schema location map;
     * the Monitor element follows at 3.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
    }

    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
    }

    public EReference getDocumentRoot_Monitor() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
    }

    public EClass getEndNamedElementType() {
        return endNamedElementTypeEClass;
    }

    public EClass getEndValueNamedElementType() {
        return endValueNamedElementTypeEClass;
    }

    public EAttribute getEndValueNamedElementType_Value() {
        return (EAttribute)endValueNamedElementTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getEventModelNamedElementType() {
        return eventModelNamedElementTypeEClass;
    }

    public EClass getEventModelType() {
        return eventModelTypeEClass;
    }

    public EReference getEventModelType_Import() {
        return (EReference)eventModelTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getExpressionSpecificationType() {
        return expressionSpecificationTypeEClass;
    }

    public EAttribute getExpressionSpecificationType_Expression() {
        return (EAttribute)expressionSpecificationTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getFactAttributeType() {
        return factAttributeTypeEClass;
    }

    public EAttribute getFactAttributeType_AttributeSource() {
        return (EAttribute)factAttributeTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getFactTableType() {
        return factTableTypeEClass;
    }

    public EReference getFactTableType_Attribute() {
        return (EReference)factTableTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getHideShapesType() {
        return hideShapesTypeEClass;
    }

    public EReference getHideShapesType_ShapeSet() {
        return (EReference)hideShapesTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getImportType() {
        return importTypeEClass;
    }

    public EAttribute getImportType_Location() {
        return (EAttribute)importTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getInboundEventType() {
        return inboundEventTypeEClass;
    }

    public EReference getInboundEventType_CorrelationPredicate() {
        return (EReference)inboundEventTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getInboundEventType_Filter() {
        return (EReference)inboundEventTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The three correlation-match attributes hold indexes 2, 3 and 4 of InboundEventType, between
     * the Filter reference and the Type attribute.
     */
    public EAttribute getInboundEventType_MultipleCorrelationMatches() {
        return (EAttribute)inboundEventTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getInboundEventType_NoCorrelationMatches() {
        return (EAttribute)inboundEventTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getInboundEventType_OneCorrelationMatch() {
        return (EAttribute)inboundEventTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getInboundEventType_Type() {
        return (EAttribute)inboundEventTypeEClass.getEStructuralFeatures().get(5);
    }

    public EClass getKPIContextType() {
        return kpiContextTypeEClass;
    }

    /**
     * The name Group1, not Group, is kept as it stands; renaming this method changes the MmPackage
     * interface it implements.
     */
    public EAttribute getKPIContextType_Group1() {
        return (EAttribute)kpiContextTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getKPIContextType_Kpi() {
        return (EReference)kpiContextTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getKPIDefinitionType() {
        return kpiDefinitionTypeEClass;
    }

    public EReference getKPIDefinitionType_Cube() {
        return (EReference)kpiDefinitionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getKPIDefinitionType_Measure() {
        return (EReference)kpiDefinitionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getKPIDefinitionType_Dimension() {
        return (EReference)kpiDefinitionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getKPIDefinitionType_TimeDimension() {
        return (EReference)kpiDefinitionTypeEClass.getEStructuralFeatures().get(3);
    }

    public EClass getKPIDimensionAttributeRefType() {
        return kpiDimensionAttributeRefTypeEClass;
    }

    public EAttribute getKPIDimensionAttributeRefType_Value() {
        return (EAttribute)kpiDimensionAttributeRefTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getKPIDimensionRefType() {
        return kpiDimensionRefTypeEClass;
    }

    public EReference getKPIDimensionRefType_Attribute() {
        return (EReference)kpiDimensionRefTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getKPIModelNamedElementType() {
        return kpiModelNamedElementTypeEClass;
    }

    public EClass getKPIModelType() {
        return kpiModelTypeEClass;
    }

    public EAttribute getKPIModelType_Group() {
        return (EAttribute)kpiModelTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getKPIModelType_KpiContext() {
        return (EReference)kpiModelTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getKPITimeDimensionRefType() {
        return kpiTimeDimensionRefTypeEClass;
    }

    /**
     * RepeatingPeriod, RollingPeriod and FixedPeriod are indexes 0, 1 and 2. An out-of-range index
     * here throws IndexOutOfBoundsException from the feature list rather than returning null.
     */
    public EReference getKPITimeDimensionRefType_RepeatingPeriod() {
        return (EReference)kpiTimeDimensionRefTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getKPITimeDimensionRefType_RollingPeriod() {
        return (EReference)kpiTimeDimensionRefTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getKPITimeDimensionRefType_FixedPeriod() {
        return (EReference)kpiTimeDimensionRefTypeEClass.getEStructuralFeatures().get(2);
    }

    public EClass getKPIType() {
        return kpiTypeEClass;
    }

    public EReference getKPIType_Definition() {
        return (EReference)kpiTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getKPIType_Target() {
        return (EReference)kpiTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getKPIType_Ranges() {
        return (EReference)kpiTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Type is the only attribute of KPIType and sits after the three references, at index 3.
     */
    public EAttribute getKPIType_Type() {
        return (EAttribute)kpiTypeEClass.getEStructuralFeatures().get(3);
    }

    public EClass getMapType() {
        return mapTypeEClass;
    }

    public EReference getMapType_Trigger() {
        return (EReference)mapTypeEClass.getEStructuralFeatures().get(0);
    }

}
