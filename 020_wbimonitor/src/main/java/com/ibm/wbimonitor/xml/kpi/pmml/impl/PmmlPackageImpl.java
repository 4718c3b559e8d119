package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlFactory;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import com.ibm.wbimonitor.xml.kpi.pmml.util.PmmlValidator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {

	/**
	 * Copyright information.
	 */
	public static final String COPYRIGHT =
		"Copyright Example Vendor 2008."; //$NON-NLS-1$

	/**
	 * The package filename.
	 */
	protected String packageFilename = "pmml.ecore"; //$NON-NLS-1$

	// Cached metaobjects, looked up lazily from the registered package.

	private EClass acfTypeEClass = null;

	private EClass aggregateTypeEClass = null;

	private EClass annotationTypeEClass = null;

	private EClass antecedentSequenceTypeEClass = null;

	private EClass applicationTypeEClass = null;

	private EClass applyTypeEClass = null;

	private EClass arimaDataTypeEClass = null;

	private EClass arimaTypeEClass = null;

	private EClass armaCoefficientsTypeEClass = null;

	private EClass armaCoefficientTypeEClass = null;

	private EClass arrayTypeEClass = null;

	private EClass associationModelTypeEClass = null;

	private EClass associationRuleTypeEClass = null;

	private EClass bayesInputsTypeEClass = null;

	private EClass bayesInputTypeEClass = null;

	private EClass bayesOutputTypeEClass = null;

	private EClass binarySimilarityTypeEClass = null;

	private EClass categoricalPredictorTypeEClass = null;

	private EClass cfValueTypeEClass = null;

	private EClass chebychevTypeEClass = null;

	private EClass childParentTypeEClass = null;

	private EClass cityBlockTypeEClass = null;

	private EClass clusteringFieldTypeEClass = null;

	private EClass clusteringModelTypeEClass = null;

	private EClass clusterTypeEClass = null;

	private EClass coefficientsTypeEClass = null;

	private EClass coefficientTypeEClass = null;

	private EClass comparisonMeasureTypeEClass = null;

	private EClass comparisonsTypeEClass = null;

	private EClass compoundPredicateTypeEClass = null;

	private EClass compoundRuleTypeEClass = null;

	private EClass consequentSequenceTypeEClass = null;

	private EClass constantTypeEClass = null;

	private EClass constraintsTypeEClass = null;

	private EClass contStatsTypeEClass = null;

	private EClass conTypeEClass = null;

	private EClass countsTypeEClass = null;

	private EClass covariancesTypeEClass = null;

	private EClass covariateListTypeEClass = null;

	private EClass dataDictionaryTypeEClass = null;

	private EClass dataFieldTypeEClass = null;

	private EClass decisionTreeTypeEClass = null;

	private EClass defineFunctionTypeEClass = null;

	private EClass delimiterTypeEClass = null;

	private EClass derivedFieldTypeEClass = null;

	private EClass discretizeBinTypeEClass = null;

	private EClass discretizeTypeEClass = null;

	private EClass discrStatsTypeEClass = null;

	private EClass documentRootEClass = null;

	private EClass documentTermMatrixTypeEClass = null;

	private EClass euclideanTypeEClass = null;

	private EClass exponentialSmoothingTypeEClass = null;

	private EClass extensionTypeEClass = null;

	private EClass factorListTypeEClass = null;

	private EClass falseTypeEClass = null;

	private EClass fieldColumnPairTypeEClass = null;

	private EClass fieldRefTypeEClass = null;

	private EClass fitDataTypeEClass = null;

	private EClass frequencyWeightTypeEClass = null;

	private EClass generalRegressionModelTypeEClass = null;

	private EClass headerTypeEClass = null;

	private EClass inlineTableTypeEClass = null;

	private EClass intervalTypeEClass = null;

	private EClass intSparseArrayTypeEClass = null;

	private EClass itemRefTypeEClass = null;

	private EClass itemsetTypeEClass = null;

	private EClass itemTypeEClass = null;

	private EClass jaccardTypeEClass = null;

	private EClass kohonenMapTypeEClass = null;

	private EClass levelTypeEClass = null;

	private EClass linearKernelTypeTypeEClass = null;

	private EClass linearNormTypeEClass = null;

	private EClass localTransformationsTypeEClass = null;

	private EClass mapValuesTypeEClass = null;

	private EClass matCellTypeEClass = null;

	private EClass matrixTypeEClass = null;

	private EClass miningBuildTaskTypeEClass = null;

	private EClass miningFieldTypeEClass = null;

	private EClass miningModelTypeEClass = null;

	private EClass miningSchemaTypeEClass = null;

	private EClass minkowskiTypeEClass = null;

	private EClass missingValueWeightsTypeEClass = null;

	private EClass modelStatsTypeEClass = null;

	private EClass modelVerificationTypeEClass = null;

	private EClass naiveBayesModelTypeEClass = null;

	private EClass neuralInputsTypeEClass = null;

	private EClass neuralInputTypeEClass = null;

	private EClass neuralLayerTypeEClass = null;

	private EClass neuralNetworkTypeEClass = null;

	private EClass neuralOutputsTypeEClass = null;

	private EClass neuralOutputTypeEClass = null;

	private EClass neuronTypeEClass = null;

	private EClass nodeTypeEClass = null;

	private EClass normContinuousTypeEClass = null;

	private EClass normDiscreteTypeEClass = null;

	private EClass numericInfoTypeEClass = null;

	private EClass numericPredictorTypeEClass = null;

	private EClass outputFieldTypeEClass = null;

	private EClass outputTypeEClass = null;

	private EClass pacfTypeEClass = null;

	private EClass pairCountsTypeEClass = null;

	private EClass parameterFieldTypeEClass = null;

	private EClass parameterListTypeEClass = null;

	private EClass parameterTypeEClass = null;

	private EClass paramMatrixTypeEClass = null;

	private EClass partitionFieldStatsTypeEClass = null;

	private EClass partitionTypeEClass = null;

	private EClass pCellTypeEClass = null;

	private EClass pCovCellTypeEClass = null;

	private EClass pCovMatrixTypeEClass = null;

	private EClass pmmlTypeEClass = null;

	private EClass polynomialKernelTypeTypeEClass = null;

	private EClass ppCellTypeEClass = null;

	private EClass ppMatrixTypeEClass = null;

	private EClass predictorTermTypeEClass = null;

	private EClass predictorTypeEClass = null;

	private EClass quantileTypeEClass = null;

	private EClass radialBasisKernelTypeTypeEClass = null;

	private EClass realSparseArrayTypeEClass = null;

	private EClass regressionModelTypeEClass = null;

	private EClass regressionTableTypeEClass = null;

	private EClass regressionTypeEClass = null;

	private EClass resultFieldTypeEClass = null;

	private EClass rowTypeEClass = null;

	private EClass ruleSelectionMethodTypeEClass = null;

	private EClass ruleSetModelTypeEClass = null;

	private EClass ruleSetTypeEClass = null;

	private EClass scoreDistributionTypeEClass = null;

	private EClass seasonalityTypeEClass = null;

	private EClass seasonalTrendDecompositionTypeEClass = null;

	private EClass selectResultTypeEClass = null;

	private EClass sequenceModelTypeEClass = null;

	private EClass sequenceReferenceTypeEClass = null;

	private EClass sequenceRuleTypeEClass = null;

	private EClass sequenceTypeEClass = null;

	private EClass setPredicateTypeEClass = null;

	private EClass setReferenceTypeEClass = null;

	private EClass sigmoidKernelTypeTypeEClass = null;

	private EClass simpleMatchingTypeEClass = null;

	private EClass simplePredicateTypeEClass = null;

	private EClass simpleRuleTypeEClass = null;

	private EClass simpleSetPredicateTypeEClass = null;

	private EClass spectralAnalysisTypeEClass = null;

	private EClass squaredEuclideanTypeEClass = null;

	private EClass supportVectorMachineModelTypeEClass = null;

	private EClass supportVectorMachineTypeEClass = null;

	private EClass supportVectorsTypeEClass = null;

	private EClass supportVectorTypeEClass = null;

	private EClass tableLocatorTypeEClass = null;

	private EClass tanimotoTypeEClass = null;

	private EClass targetsTypeEClass = null;

	private EClass targetTypeEClass = null;

	private EClass targetValueCountsTypeEClass = null;

	private EClass targetValueCountTypeEClass = null;

	private EClass targetValueTypeEClass = null;

	private EClass taxonomyTypeEClass = null;

	private EClass textCorpusTypeEClass = null;

	private EClass textDictionaryTypeEClass = null;

	private EClass textDocumentTypeEClass = null;

	private EClass textModelNormalizationTypeEClass = null;

	private EClass textModelSimiliarityTypeEClass = null;

	private EClass textModelTypeEClass = null;

	private EClass timeAnchorTypeEClass = null;

	private EClass timeCycleTypeEClass = null;

	private EClass timeExceptionTypeEClass = null;

	private EClass timeSeriesModelTypeEClass = null;

	private EClass timeSeriesTypeEClass = null;

	private EClass timestampTypeEClass = null;

	private EClass timeTypeEClass = null;

	private EClass timeValueTypeEClass = null;

	private EClass transformationDictionaryTypeEClass = null;

	private EClass treeModelTypeEClass = null;

	private EClass trendType1EClass = null;

	private EClass trueTypeEClass = null;

	private EClass univariateStatsTypeEClass = null;

	private EClass valueTypeEClass = null;

	private EClass vectorDictionaryTypeEClass = null;

	private EClass vectorFieldsTypeEClass = null;

	private EClass vectorInstanceTypeEClass = null;

	private EClass verificationFieldsTypeEClass = null;

	private EClass verificationFieldTypeEClass = null;

	private EEnum activationfunctionEEnum = null;

	private EEnum bestFitTypeEEnum = null;

	private EEnum booleanOperatorTypeEEnum = null;

	private EEnum booleanOperatorType1EEnum = null;

	private EEnum castIntegerTypeEEnum = null;

	private EEnum closureTypeEEnum = null;

	private EEnum comparefunctionEEnum = null;

	private EEnum criterionTypeEEnum = null;

	private EEnum cumulativelinkfunctionEEnum = null;

	private EEnum datatypeEEnum = null;

	private EEnum delimiterEEnum = null;

	private EEnum distributionTypeEEnum = null;

	private EEnum documentNormalizationTypeEEnum = null;

	private EEnum fieldusagetypeEEnum = null;

	private EEnum fitFunctionTypeEEnum = null;

	private EEnum functionTypeEEnum = null;

	private EEnum gapEEnum = null;

	private EEnum globalTermWeightsTypeEEnum = null;

	private EEnum interpolationmethodEEnum = null;

	private EEnum invalidvaluetreatmentmethodEEnum = null;

	private EEnum isCenterFieldTypeEEnum = null;

	private EEnum isCyclicTypeEEnum = null;

	private EEnum isRecursiveTypeEEnum = null;

	private EEnum kindTypeEEnum = null;

	private EEnum kindType1EEnum = null;

	private EEnum linkfunctionEEnum = null;

	private EEnum localTermWeightsTypeEEnum = null;

	private EEnum methodTypeEEnum = null;

	private EEnum miningfunctionEEnum = null;

	private EEnum missingvaluestrategyEEnum = null;

	private EEnum missingvaluetreatmentmethodEEnum = null;

	private EEnum modelClassTypeEEnum = null;

	private EEnum modelTypeTypeEEnum = null;

	private EEnum modelTypeType1EEnum = null;

	private EEnum nnnormalizationmethodEEnum = null;

	private EEnum notruechildstrategyEEnum = null;

	private EEnum operatorTypeEEnum = null;

	private EEnum optypeEEnum = null;

	private EEnum outliertreatmentmethodEEnum = null;

	private EEnum propertyTypeEEnum = null;

	private EEnum regressionnormalizationmethodEEnum = null;

	private EEnum resultfeatureEEnum = null;

	private EEnum similarityTypeTypeEEnum = null;

	private EEnum splitCharacteristicTypeEEnum = null;

	private EEnum splitCharacteristicType1EEnum = null;

	private EEnum stationarityTypeEEnum = null;

	private EEnum svmrepresentationEEnum = null;

	private EEnum timeanchorEEnum = null;

	private EEnum timeexceptiontype1EEnum = null;

	private EEnum timeseriesusageEEnum = null;

	private EEnum transformationTypeEEnum = null;

	private EEnum trendTypeEEnum = null;

	private EEnum typeTypeEEnum = null;

	private EEnum typeType1EEnum = null;

	private EEnum typeType2EEnum = null;

	private EEnum typeType3EEnum = null;

	private EEnum validtimespecEEnum = null;

	private EDataType activationfunctionObjectEDataType = null;

	private EDataType bestFitTypeObjectEDataType = null;

	private EDataType booleanOperatorTypeObjectEDataType = null;

	private EDataType booleanOperatorTypeObject1EDataType = null;

	private EDataType castIntegerTypeObjectEDataType = null;

	private EDataType closureTypeObjectEDataType = null;

	private EDataType comparefunctionObjectEDataType = null;

	private EDataType criterionTypeObjectEDataType = null;

	private EDataType cumulativelinkfunctionObjectEDataType = null;

	private EDataType datatypeObjectEDataType = null;

	private EDataType delimiterObjectEDataType = null;

	private EDataType distributionTypeObjectEDataType = null;

	private EDataType documentNormalizationTypeObjectEDataType = null;

	private EDataType elementidEDataType = null;

	private EDataType fieldnameEDataType = null;

	private EDataType fieldusagetypeObjectEDataType = null;

	private EDataType fitFunctionTypeObjectEDataType = null;

	private EDataType functionTypeObjectEDataType = null;

	private EDataType gapObjectEDataType = null;

	private EDataType globalTermWeightsTypeObjectEDataType = null;

	private EDataType indicesTypeEDataType = null;

	private EDataType intEntriesTypeEDataType = null;

	private EDataType interpolationmethodObjectEDataType = null;

	private EDataType intnumberEDataType = null;

	private EDataType invalidvaluetreatmentmethodObjectEDataType = null;

	private EDataType isCenterFieldTypeObjectEDataType = null;

	private EDataType isCyclicTypeObjectEDataType = null;

	private EDataType isRecursiveTypeObjectEDataType = null;

	private EDataType kindTypeObjectEDataType = null;

	private EDataType kindTypeObject1EDataType = null;

	private EDataType linkfunctionObjectEDataType = null;

	private EDataType localTermWeightsTypeObjectEDataType = null;

	private EDataType longnumberEDataType = null;

	private EDataType longnumberObjectEDataType = null;

	private EDataType methodTypeObjectEDataType = null;

	private EDataType miningfunctionObjectEDataType = null;

	private EDataType missingvaluestrategyObjectEDataType = null;

	private EDataType missingvaluetreatmentmethodObjectEDataType = null;

	private EDataType modelClassTypeObjectEDataType = null;

	private EDataType modelTypeTypeObjectEDataType = null;

	private EDataType modelTypeTypeObject1EDataType = null;

	private EDataType nnneuronidEDataType = null;

	private EDataType nnneuronidrefEDataType = null;

	private EDataType nnnormalizationmethodObjectEDataType = null;

	private EDataType notruechildstrategyObjectEDataType = null;

	private EDataType numberEDataType = null;

	private EDataType numberObjectEDataType = null;

	private EDataType operatorTypeObjectEDataType = null;

	private EDataType optypeObjectEDataType = null;

	private EDataType outliertreatmentmethodObjectEDataType = null;

	private EDataType percentagenumberEDataType = null;

	private EDataType probnumberEDataType = null;

	private EDataType propertyTypeObjectEDataType = null;

	private EDataType realEntriesTypeEDataType = null;

	private EDataType realnumberEDataType = null;

	private EDataType realnumberObjectEDataType = null;

	private EDataType regressionnormalizationmethodObjectEDataType = null;

	private EDataType resultfeatureObjectEDataType = null;

	private EDataType similarityTypeTypeObjectEDataType = null;

	private EDataType splitCharacteristicTypeObjectEDataType = null;

	private EDataType splitCharacteristicTypeObject1EDataType = null;

	private EDataType stationarityTypeObjectEDataType = null;

	private EDataType svmrepresentationObjectEDataType = null;

	private EDataType timeanchorObjectEDataType = null;

	private EDataType timeexceptiontypeObjectEDataType = null;

	private EDataType timeseriesusageObjectEDataType = null;

	private EDataType transformationTypeObjectEDataType = null;

	private EDataType trendTypeObjectEDataType = null;

	private EDataType typeTypeObjectEDataType = null;

	private EDataType typeTypeObject1EDataType = null;

	private EDataType typeTypeObject2EDataType = null;

	private EDataType typeTypeObject3EDataType = null;

	private EDataType validtimespecObjectEDataType = null;

	private EDataType vectoridEDataType = null;

	/**
	 * Private constructor, setting up the package URI and the
	 * PmmlFactory instance.
	 */
	private PmmlPackageImpl() {
		// The factory passed here becomes this package's factory. The URI must equal the key that
		// init() and the getters use with the global registry.
		super("http://www.dmg.org/PMML", PmmlFactory.eINSTANCE);
	}

	/**
	 * Set once the package has been created and initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, loads and freezes the package on the first call;
	 * later calls return the registered package.
	 */
	public static PmmlPackage init() {
		// After the first call, later calls skip loading, validator registration and freezing.
		if (isInited) {
			// This returns whatever the global registry holds for the URI, cast to PmmlPackage. It
			// need not be the instance the first call created.
			return (PmmlPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML");
		}

		// Obtain or create and register package.
		PmmlPackageImpl thePmmlPackage =
			(PmmlPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML") instanceof PmmlPackageImpl ?
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML") :
						new PmmlPackageImpl());
		// The flag is set before the package is loaded and fixed. A nested call to init() made
		// while loading runs then takes the early return instead of creating and loading a second
		// instance.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Load packages.
		thePmmlPackage.loadPackage();

		// Fix loaded packages.
		thePmmlPackage.fixPackageContents();

		// Register package validator.
		EValidator.Registry.INSTANCE.put
			(thePmmlPackage, 
					new EValidator.Descriptor() {
				// The validator singleton is reached only when the registry asks this descriptor
				// for a validator, not when the package is registered.
				public EValidator getEValidator() {
					return PmmlValidator.INSTANCE;
				}
			});

		// Mark meta-data to indicate it can't be changed.
		thePmmlPackage.freeze();

		// On the first call this is the newly set up instance. It is the registry's existing
		// PmmlPackageImpl if one was already registered under the URI.
		return thePmmlPackage;
	}

	/**
	 * Retrieves the ACFType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link ACFType ACF Type} from the
	 * package.
	 * <!-- end-user-doc -->
	 * @see ACFType
	 */
	@Override
	public EClass getACFType() {
		// The classifier getters cache lazily. The field stays null until the first call, then
		// keeps that first result, so a package registered under the URI later is not seen. The
		// lookup goes through the global registry, not through this instance, so it only works
		// once a package is registered under the URI.
		if (acfTypeEClass == null) {
			// Classifiers are picked by position in the registered package's classifier list. Here
			// ACFType is index 0, AggregateType is index 3, and indexes 1 and 2 belong to
			// classifiers with no getter in this class. If the loaded model's classifier order
			// changes, each getter returns a different classifier, and the cast fails when that
			// classifier is not an EClass.
			acfTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(0);
		}
		return acfTypeEClass;
	}

	/**
	 * Retrieves the ACFType:CFValue reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link ACFType#getCFValue <em>CF Value</em>}
	 * from the eType ACFType.
	 * <!-- end-user-doc -->
	 * @see ACFType#getCFValue
	 */
	@Override
	public EReference getACFType_CFValue() {
		// Features are also picked by position, within the class's own structural features.
		// CFValue is index 0 of ACFType, and the cast assumes that feature is a reference.
		return (EReference)(getACFType().getEStructuralFeatures().get(0));
	}

	/**
	 * Retrieves the AggregateType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link AggregateType Aggregate Type} from
	 * the package.
	 * <!-- end-user-doc -->
	 * @see AggregateType
	 */
	@Override
	public EClass getAggregateType() {
		if (aggregateTypeEClass == null) {
			// Index 3 must stay AggregateType in the loaded model's classifier order.
			aggregateTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(3);
		}
		return aggregateTypeEClass;
	}

	/**
	 * Retrieves the AggregateType:Extension reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link AggregateType#getExtension
	 * <em>Extension</em>} from the eType AggregateType.
	 * <!-- end-user-doc -->
	 * @see AggregateType#getExtension
	 */
	@Override
	public EReference getAggregateType_Extension() {
		// AggregateType has five positions, 0 to 4: Extension, Field, Function, GroupField and
		// SqlWhere. Extension at 0 must be a reference. The other four must be attributes, or
		// these casts fail.
		return (EReference)(getAggregateType().getEStructuralFeatures().get(0));
	}

	/**
	 * Retrieves the AggregateType:Field attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link AggregateType#getField <em>Field</em>}
	 * from the eType AggregateType.
	 * <!-- end-user-doc -->
	 * @see AggregateType#getField
	 */
	@Override
	public EAttribute getAggregateType_Field() {
		// Field is position 1, directly after the Extension reference.
		return (EAttribute)(getAggregateType().getEStructuralFeatures().get(1));
	}

	/**
	 * Retrieves the AggregateType:Function attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link AggregateType#getFunction <em>Function</em>}
	 * from the eType AggregateType.
	 * <!-- end-user-doc -->
	 * @see AggregateType#getFunction
	 */
	@Override
	public EAttribute getAggregateType_Function() {
		// Function is position 2 among AggregateType's features.
		return (EAttribute)(getAggregateType().getEStructuralFeatures().get(2));
	}

	/**
	 * Retrieves the AggregateType:GroupField attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link AggregateType#getGroupField
	 * <em>Group Field</em>} from the eType AggregateType.
	 * <!-- end-user-doc -->
	 * @see AggregateType#getGroupField
	 */
	@Override
	public EAttribute getAggregateType_GroupField() {
		// GroupField is position 3 among AggregateType's features.
		return (EAttribute)(getAggregateType().getEStructuralFeatures().get(3));
	}

	/**
	 * Retrieves the AggregateType:SqlWhere attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link AggregateType#getSqlWhere
	 * <em>Sql Where</em>} from the eType AggregateType.
	 * <!-- end-user-doc -->
	 * @see AggregateType#getSqlWhere
	 */
	@Override
	public EAttribute getAggregateType_SqlWhere() {
		// SqlWhere is position 4, the last of the five. An index past the end of the feature list
		// throws instead of returning null.
		return (EAttribute)(getAggregateType().getEStructuralFeatures().get(4));
	}

	/**
	 * Retrieves the AnnotationType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link AnnotationType Annotation Type}
	 * from the package.
	 * <!-- end-user-doc -->
	 * @see AnnotationType
	 */
	@Override
	public EClass getAnnotationType() {
		if (annotationTypeEClass == null) {
			// Index 4 follows AggregateType at 3, so AnnotationType comes right after it in the
			// loaded classifier list.
			annotationTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(4);
		}
		return annotationTypeEClass;
	}

	/**
	 * Retrieves the AnnotationType:Mixed attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link AnnotationType#getMixed <em>Mixed</em>}
	 * from the eType AnnotationType.
	 * <!-- end-user-doc -->
	 * @see AnnotationType#getMixed
	 */
	@Override
	public EAttribute getAnnotationType_Mixed() {
		// In AnnotationType the Mixed attribute is first (0) and Extension second (1). This is the
		// reverse of the types where Extension comes first, so positions cannot be copied from one
		// type to another.
		return (EAttribute)(getAnnotationType().getEStructuralFeatures().get(0));
	}

	/**
	 * Retrieves the AnnotationType:Extension reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link AnnotationType#getExtension
	 * <em>Extension</em>} from the eType AnnotationType.
	 * <!-- end-user-doc -->
	 * @see AnnotationType#getExtension
	 */
	@Override
	public EReference getAnnotationType_Extension() {
		// Extension is position 1 here, not 0, because Mixed takes position 0.
		return (EReference)(getAnnotationType().getEStructuralFeatures().get(1));
	}

	/**
	 * Retrieves the AntecedentSequenceType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link AntecedentSequenceType Antecedent
	 * Sequence Type} from the package.
	 * <!-- end-user-doc -->
	 * @see AntecedentSequenceType
	 */
	@Override
	public EClass getAntecedentSequenceType() {
		if (antecedentSequenceTypeEClass == null) {
			// Index 5 follows AnnotationType at 4 in the classifier order.
			antecedentSequenceTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(5);
		}
		return antecedentSequenceTypeEClass;
	}

	/**
	 * Retrieves the AntecedentSequenceType:Extension reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link AntecedentSequenceType#getExtension
	 * <em>Extension</em>} from the eType AntecedentSequenceType.
	 * <!-- end-user-doc -->
	 * @see AntecedentSequenceType#getExtension
	 */
	@Override
	public EReference getAntecedentSequenceType_Extension() {
		// AntecedentSequenceType holds three references: Extension 0, SequenceReference 1, Time 2.
		// All three casts assume EReference.
		return (EReference)(getAntecedentSequenceType().getEStructuralFeatures().get(0));
	}

	/**
	 * Retrieves the AntecedentSequenceType:SequenceReference reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link AntecedentSequenceType#getSequenceReference
	 * <em>Sequence Reference</em>} from the eType
	 * AntecedentSequenceType.
	 * <!-- end-user-doc -->
	 * @see AntecedentSequenceType#getSequenceReference
	 */
	@Override
	public EReference getAntecedentSequenceType_SequenceReference() {
		// SequenceReference is position 1 among AntecedentSequenceType's features.
		return (EReference)(getAntecedentSequenceType().getEStructuralFeatures().get(1));
	}

	/**
	 * Retrieves the AntecedentSequenceType:Time reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link AntecedentSequenceType#getTime
	 * <em>Time</em>} from the eType AntecedentSequenceType.
	 * <!-- end-user-doc -->
	 * @see AntecedentSequenceType#getTime
	 */
	@Override
	public EReference getAntecedentSequenceType_Time() {
		// Time is position 2, the third feature of AntecedentSequenceType.
		return (EReference)(getAntecedentSequenceType().getEStructuralFeatures().get(2));
	}

	/**
	 * Retrieves the ApplicationType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link ApplicationType Application Type}
	 * from the package.
	 * <!-- end-user-doc -->
	 * @see ApplicationType
	 */
	@Override
	public EClass getApplicationType() {
		if (applicationTypeEClass == null) {
			// Index 6 follows AntecedentSequenceType at 5 in the classifier order.
			applicationTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(6);
		}
		return applicationTypeEClass;
	}

	/**
	 * Retrieves the ApplicationType:Extension reference.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EReference which corresponds
	 * to the feature {@link ApplicationType#getExtension
	 * <em>Extension</em>} from the eType ApplicationType.
	 * <!-- end-user-doc -->
	 * @see ApplicationType#getExtension
	 */
	@Override
	public EReference getApplicationType_Extension() {
		// ApplicationType has Extension 0 as a reference, then Name 1 and Version 2 as attributes.
		return (EReference)(getApplicationType().getEStructuralFeatures().get(0));
	}

	/**
	 * Retrieves the ApplicationType:Name attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link ApplicationType#getName <em>Name</em>}
	 * from the eType ApplicationType.
	 * <!-- end-user-doc -->
	 * @see ApplicationType#getName
	 */
	@Override
	public EAttribute getApplicationType_Name() {
		// Name is position 1, directly after the Extension reference.
		return (EAttribute)(getApplicationType().getEStructuralFeatures().get(1));
	}

	/**
	 * Retrieves the ApplicationType:Version attribute.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EAttribute which corresponds
	 * to the feature {@link ApplicationType#getVersion
	 * <em>Version</em>} from the eType ApplicationType.
	 * <!-- end-user-doc -->
	 * @see ApplicationType#getVersion
	 */
	@Override
	public EAttribute getApplicationType_Version() {
		// Version is position 2 among ApplicationType's features.
		return (EAttribute)(getApplicationType().getEStructuralFeatures().get(2));
	}

	/**
	 * Retrieves the ApplyType metaobject.
	 * <!-- begin-user-doc -->
	 * This method is used to retrieve the EClass which corresponds
	 * to the persistent class {@link ApplyType Apply Type} from the
	 * package.
	 * <!-- end-user-doc -->
	 * @see ApplyType
	 */
	@Override
	public EClass getApplyType() {
		if (applyTypeEClass == null) {
			// Index 7 follows ApplicationType at 6. From AggregateType on, the indexes shown run
			// without gaps: 3, 4, 5, 6, 7.
			applyTypeEClass = (EClass)
					EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML")
					.getEClassifiers().get(7);
		}
		// Later calls return the cached EClass without a registry lookup.
		return applyTypeEClass;
	}

}
