package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.impl.EPackageImpl;

@SuppressWarnings("all")
public class MmPackageImpl extends EPackageImpl implements MmPackage {

	/**
	 * Every EClass field below stays null until createPackageContents assigns it. Code that reads
	 * a classifier before then gets null, not an exception.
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
	 * Enum classifiers take IDs 65 to 71. They are created after all 65 classes (IDs 0 to 64), so
	 * their IDs depend on the class count.
	 */
	private EEnum aggregationTypeEEnum = null;

	private EEnum eventDeliveryOptionMultipleMatchesTypeEEnum = null;

	private EEnum eventDeliveryOptionNoMatchesTypeEEnum = null;

	private EEnum eventDeliveryOptionOneMatchTypeEEnum = null;

	private EEnum periodBasisTypeEEnum = null;

	private EEnum periodTypeTypeEEnum = null;

	private EEnum rangeTypeTypeEEnum = null;

	/**
	 * Data type classifiers take IDs 72 to 80, created last. That gives 81 classifiers in all,
	 * numbered 0 to 80 with no gaps.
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

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.model.mm.MmPackage#getRangeTypeTypeObject()
	 */
	public EDataType getRangeTypeTypeObject() {
		// Returns null until createPackageContents has run.
		return rangeTypeTypeObjectEDataType;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.model.mm.MmPackage#getShapesListType()
	 */
	public EDataType getShapesListType() {
		return shapesListTypeEDataType;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.model.mm.MmPackage#getMmFactory()
	 */
	public MmFactory getMmFactory() {
		// The cast assumes the factory set on this package implements MmFactory. Any other factory
		// fails here with ClassCastException.
		return (MmFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so the classifiers are built at most once per package instance.
	 */
	private boolean isCreated = false;

	/**
	 * Builds every classifier and structural feature in a fixed order. Each create call appends to
	 * the package or class feature list, so creation order must match the IDs passed. Supertypes,
	 * feature types and names are not set here.
	 */
	public void createPackageContents()
		{
		// A second call returns at once, so the classifiers and features are not created twice.
		if (isCreated) return;
		// The flag is set before anything is built. A call that re-enters during construction
		// returns with the contents incomplete. If a create call throws, later calls do not retry.
		isCreated = true;

		// Create classes and their features
		actionsTypeEClass = createEClass(0);
		// Feature IDs are per class and are stored as given. Each must agree with the index the
		// feature will have among the class's features. Here IDs 0 to 4 cover one attribute
		// followed by four references.
		createEAttribute(actionsTypeEClass, 0);
		createEReference(actionsTypeEClass, 1);
		createEReference(actionsTypeEClass, 2);
		createEReference(actionsTypeEClass, 3);
		createEReference(actionsTypeEClass, 4);

		actionTypeEClass = createEClass(1);
		createEAttribute(actionTypeEClass, 0);

		assignmentListSpecificationTypeEClass = createEClass(2);
		createEReference(assignmentListSpecificationTypeEClass, 0);

		assignmentSpecificationTypeEClass = createEClass(3);
		createEAttribute(assignmentSpecificationTypeEClass, 0);
		createEAttribute(assignmentSpecificationTypeEClass, 1);

		baseMetricTypeEClass = createEClass(4);
		// Feature IDs start at 3 rather than 0. This only holds if the class ends up with three
		// features ahead of these, and changing that count shifts every ID after it.
		createEAttribute(baseMetricTypeEClass, 3);
		createEAttribute(baseMetricTypeEClass, 4);

		contextTypeEClass = createEClass(5);
		createEAttribute(contextTypeEClass, 3);
		createEReference(contextTypeEClass, 4);
		createEReference(contextTypeEClass, 5);
		createEReference(contextTypeEClass, 6);

		counterTypeEClass = createEClass(6);
		// Numbering starts at 5 here. The five lower IDs must be accounted for by features the
		// class gets elsewhere, or lookups by ID will point at the wrong feature.
		createEAttribute(counterTypeEClass, 5);
		createEReference(counterTypeEClass, 6);
		createEReference(counterTypeEClass, 7);
		createEReference(counterTypeEClass, 8);

		cubeTypeEClass = createEClass(7);
		createEReference(cubeTypeEClass, 3);
		createEReference(cubeTypeEClass, 4);
		createEReference(cubeTypeEClass, 5);
		createEAttribute(cubeTypeEClass, 6);

		// Created with no features of its own. It still takes classifier ID 8, so removing it
		// would renumber every classifier after it.
		dataMartModelNamedElementTypeEClass = createEClass(8);

		dataMartModelTypeEClass = createEClass(9);
		createEReference(dataMartModelTypeEClass, 3);

		describableElementTypeEClass = createEClass(10);
		createEAttribute(describableElementTypeEClass, 0);

		dimensionAttributeTypeEClass = createEClass(11);
		createEAttribute(dimensionAttributeTypeEClass, 3);
		createEAttribute(dimensionAttributeTypeEClass, 4);
		createEAttribute(dimensionAttributeTypeEClass, 5);

		dimensionTypeEClass = createEClass(12);
		createEReference(dimensionTypeEClass, 3);

		documentRootEClass = createEClass(13);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		endNamedElementTypeEClass = createEClass(14);

		endValueNamedElementTypeEClass = createEClass(15);
		createEAttribute(endValueNamedElementTypeEClass, 3);

		eventModelNamedElementTypeEClass = createEClass(16);

		eventModelTypeEClass = createEClass(17);
		createEReference(eventModelTypeEClass, 3);

		expressionSpecificationTypeEClass = createEClass(18);
		createEAttribute(expressionSpecificationTypeEClass, 0);

		factAttributeTypeEClass = createEClass(19);
		createEAttribute(factAttributeTypeEClass, 3);

		factTableTypeEClass = createEClass(20);
		createEReference(factTableTypeEClass, 3);

		hideShapesTypeEClass = createEClass(21);
		// This class's only feature is created with ID 1, not 0.
		createEReference(hideShapesTypeEClass, 1);

		importTypeEClass = createEClass(22);
		createEAttribute(importTypeEClass, 0);

		inboundEventTypeEClass = createEClass(23);
		createEReference(inboundEventTypeEClass, 3);
		createEReference(inboundEventTypeEClass, 4);
		createEAttribute(inboundEventTypeEClass, 5);
		createEAttribute(inboundEventTypeEClass, 6);
		createEAttribute(inboundEventTypeEClass, 7);
		createEAttribute(inboundEventTypeEClass, 8);

		kpiContextTypeEClass = createEClass(24);
		// Numbering starts at 7 here and in monitoringContextType. Both rely on seven lower
		// feature IDs being filled in elsewhere.
		createEAttribute(kpiContextTypeEClass, 7);
		createEReference(kpiContextTypeEClass, 8);

		kpiDefinitionTypeEClass = createEClass(25);
		createEReference(kpiDefinitionTypeEClass, 0);
		createEReference(kpiDefinitionTypeEClass, 1);
		createEReference(kpiDefinitionTypeEClass, 2);
		createEReference(kpiDefinitionTypeEClass, 3);

		kpiDimensionAttributeRefTypeEClass = createEClass(26);
		createEAttribute(kpiDimensionAttributeRefTypeEClass, 1);

		kpiDimensionRefTypeEClass = createEClass(27);
		createEReference(kpiDimensionRefTypeEClass, 1);

		kpiModelNamedElementTypeEClass = createEClass(28);

		kpiModelTypeEClass = createEClass(29);
		createEAttribute(kpiModelTypeEClass, 3);
		createEReference(kpiModelTypeEClass, 4);

		kpiTimeDimensionRefTypeEClass = createEClass(30);
		createEReference(kpiTimeDimensionRefTypeEClass, 1);
		createEReference(kpiTimeDimensionRefTypeEClass, 2);
		createEReference(kpiTimeDimensionRefTypeEClass, 3);

		kpiTypeEClass = createEClass(31);
		createEReference(kpiTypeEClass, 3);
		createEReference(kpiTypeEClass, 4);
		createEReference(kpiTypeEClass, 5);
		createEAttribute(kpiTypeEClass, 6);

		mapTypeEClass = createEClass(32);
		createEReference(mapTypeEClass, 1);
		createEReference(mapTypeEClass, 2);

		measureTypeEClass = createEClass(33);
		createEAttribute(measureTypeEClass, 3);
		createEAttribute(measureTypeEClass, 4);
		createEAttribute(measureTypeEClass, 5);

		metricTypeEClass = createEClass(34);
		// Attributes and references may interleave. Only the ID sequence within the class matters,
		// not grouping by kind.
		createEReference(metricTypeEClass, 5);
		createEReference(metricTypeEClass, 6);
		createEAttribute(metricTypeEClass, 7);
		createEAttribute(metricTypeEClass, 8);
		createEAttribute(metricTypeEClass, 9);

		monitorDetailsModelNamedElementTypeEClass = createEClass(35);

		monitorDetailsModelTypeEClass = createEClass(36);
		createEAttribute(monitorDetailsModelTypeEClass, 3);
		createEReference(monitorDetailsModelTypeEClass, 4);

		monitoringContextTypeEClass = createEClass(37);
		createEAttribute(monitoringContextTypeEClass, 7);
		createEReference(monitoringContextTypeEClass, 8);
		createEReference(monitoringContextTypeEClass, 9);
		createEReference(monitoringContextTypeEClass, 10);
		createEReference(monitoringContextTypeEClass, 11);

		monitorTypeEClass = createEClass(38);
		createEReference(monitorTypeEClass, 3);
		createEReference(monitorTypeEClass, 4);
		createEReference(monitorTypeEClass, 5);
		createEReference(monitorTypeEClass, 6);
		createEReference(monitorTypeEClass, 7);
		createEAttribute(monitorTypeEClass, 8);
		createEAttribute(monitorTypeEClass, 9);

		namedElementTypeEClass = createEClass(39);
		// IDs 1 and 2 are used, leaving 0 unassigned by this class's own features.
		createEAttribute(namedElementTypeEClass, 1);
		createEAttribute(namedElementTypeEClass, 2);

		outboundEventTypeEClass = createEClass(40);
		createEReference(outboundEventTypeEClass, 3);
		createEReference(outboundEventTypeEClass, 4);
		createEAttribute(outboundEventTypeEClass, 5);

		positionTypeEClass = createEClass(41);
		createEAttribute(positionTypeEClass, 0);
		createEAttribute(positionTypeEClass, 1);

		rangesTypeEClass = createEClass(42);
		createEReference(rangesTypeEClass, 3);
		createEAttribute(rangesTypeEClass, 4);

		rangeTypeEClass = createEClass(43);
		createEReference(rangeTypeEClass, 3);
		createEReference(rangeTypeEClass, 4);

		referenceTypeEClass = createEClass(44);
		createEAttribute(referenceTypeEClass, 0);

		setColorTypeEClass = createEClass(45);
		createEReference(setColorTypeEClass, 1);
		createEAttribute(setColorTypeEClass, 2);
		createEAttribute(setColorTypeEClass, 3);

		setDiagramLinkTypeEClass = createEClass(46);
		createEReference(setDiagramLinkTypeEClass, 1);
		createEAttribute(setDiagramLinkTypeEClass, 2);

		setTextTypeEClass = createEClass(47);
		createEReference(setTextTypeEClass, 1);
		createEReference(setTextTypeEClass, 2);
		createEAttribute(setTextTypeEClass, 3);
		createEAttribute(setTextTypeEClass, 4);

		shapeSetRefTypeEClass = createEClass(48);
		createEAttribute(shapeSetRefTypeEClass, 0);

		shapeSetsTypeEClass = createEClass(49);
		createEReference(shapeSetsTypeEClass, 0);

		shapeSetTypeEClass = createEClass(50);
		createEAttribute(shapeSetTypeEClass, 3);

		startNamedElementTypeEClass = createEClass(51);

		startValueNamedElementTypeEClass = createEClass(52);
		createEAttribute(startValueNamedElementTypeEClass, 3);

		stopwatchTypeEClass = createEClass(53);
		createEAttribute(stopwatchTypeEClass, 5);
		createEReference(stopwatchTypeEClass, 6);
		createEReference(stopwatchTypeEClass, 7);
		createEReference(stopwatchTypeEClass, 8);
		createEAttribute(stopwatchTypeEClass, 9);

		svgDocumentTypeEClass = createEClass(54);
		createEReference(svgDocumentTypeEClass, 0);

		targetValueTypeEClass = createEClass(55);
		createEAttribute(targetValueTypeEClass, 3);

		timeDimensionFixedPeriodTypeEClass = createEClass(56);
		createEAttribute(timeDimensionFixedPeriodTypeEClass, 0);
		createEAttribute(timeDimensionFixedPeriodTypeEClass, 1);

		timeDimensionRepeatingPeriodTypeEClass = createEClass(57);
		createEAttribute(timeDimensionRepeatingPeriodTypeEClass, 0);
		createEAttribute(timeDimensionRepeatingPeriodTypeEClass, 1);

		timeDimensionRollingPeriodTypeEClass = createEClass(58);
		createEAttribute(timeDimensionRollingPeriodTypeEClass, 0);
		createEAttribute(timeDimensionRollingPeriodTypeEClass, 1);

		timeIntervalsTypeEClass = createEClass(59);
		createEAttribute(timeIntervalsTypeEClass, 0);
		createEAttribute(timeIntervalsTypeEClass, 1);
		createEAttribute(timeIntervalsTypeEClass, 2);

		triggerTypeEClass = createEClass(60);
		createEAttribute(triggerTypeEClass, 3);
		createEReference(triggerTypeEClass, 4);
		createEReference(triggerTypeEClass, 5);
		createEReference(triggerTypeEClass, 6);
		createEReference(triggerTypeEClass, 7);
		createEReference(triggerTypeEClass, 8);
		// This class ends at ID 10, the highest feature ID created in this method.
		createEAttribute(triggerTypeEClass, 9);
		createEAttribute(triggerTypeEClass, 10);

		valueSpecificationTypeEClass = createEClass(61);
		createEReference(valueSpecificationTypeEClass, 0);
		createEReference(valueSpecificationTypeEClass, 1);

		visualizationTypeEClass = createEClass(62);
		createEReference(visualizationTypeEClass, 0);
		createEReference(visualizationTypeEClass, 1);
		createEReference(visualizationTypeEClass, 2);
		createEAttribute(visualizationTypeEClass, 3);

		visualModelNamedElementTypeEClass = createEClass(63);

		visualModelTypeEClass = createEClass(64);
		createEReference(visualModelTypeEClass, 3);

		// Create enums
		aggregationTypeEEnum = createEEnum(65);
		// Enum IDs continue directly from the last class ID (64). Inserting a class before this
		// point means every following enum and data type ID must move up by one.
		eventDeliveryOptionMultipleMatchesTypeEEnum = createEEnum(66);
		eventDeliveryOptionNoMatchesTypeEEnum = createEEnum(67);
		eventDeliveryOptionOneMatchTypeEEnum = createEEnum(68);
		periodBasisTypeEEnum = createEEnum(69);
		periodTypeTypeEEnum = createEEnum(70);
		rangeTypeTypeEEnum = createEEnum(71);

		// Create data types
		aggregationTypeObjectEDataType = createEDataType(72);
		// Data type IDs continue from the last enum ID (71). For example, shapesListType at 80 is
		// the 81st classifier, counting from 0.
		eventDeliveryOptionMultipleMatchesTypeObjectEDataType = createEDataType(73);
		eventDeliveryOptionNoMatchesTypeObjectEDataType = createEDataType(74);
		eventDeliveryOptionOneMatchTypeObjectEDataType = createEDataType(75);
		nameTypeEDataType = createEDataType(76);
		periodBasisTypeObjectEDataType = createEDataType(77);
		periodTypeTypeObjectEDataType = createEDataType(78);
		rangeTypeTypeObjectEDataType = createEDataType(79);
		shapesListTypeEDataType = createEDataType(80);
	}

	private boolean isInitialized = false;

}
