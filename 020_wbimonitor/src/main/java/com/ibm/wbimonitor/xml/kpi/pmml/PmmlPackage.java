package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata for the PMML model. It has one getter per class (EClass), one per feature of a class,
 * one per enumeration (EEnum) and one per data type (EDataType). A feature getter returns an
 * EReference when the feature points to other model objects and an EAttribute when it holds a
 * value. Feature getters are named Class_Feature, so getTargetType_Field() describes the Field
 * feature of TargetType.
 */
public interface PmmlPackage extends EPackage{
	/**
	 * The package instance is created by PmmlPackageImpl.init() when this interface is first
	 * initialized, and the JVM runs that initialization only once, so every caller shares the same
	 * instance. The Literals constants below are read from this field, so it has to be set before
	 * Literals is first touched.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	EReference getSequenceRuleType_Time();

	EReference getSequenceRuleType_ConsequentSequence();

	/**
	 * This is a separate feature from Time above, not an alias for it. The suffix only keeps the
	 * two getter names distinct.
	 */
	EReference getSequenceRuleType_Time1();

	EAttribute getSequenceRuleType_Confidence();

	EAttribute getSequenceRuleType_Id();

	EAttribute getSequenceRuleType_Lift();

	EAttribute getSequenceRuleType_NumberOfSets();

	EAttribute getSequenceRuleType_Occurrence();

	EAttribute getSequenceRuleType_Support();

	/**
	 * The getters that follow describe this class's features. An EReference getter and an
	 * EAttribute getter can share one class, as Extension and Id do here.
	 */
	EClass getSequenceType();

	EReference getSequenceType_Extension();

	EReference getSequenceType_SetReference();

	/**
	 * This feature is an EAttribute although the features around it are EReferences. Code that
	 * walks this class's features must not assume every one is a reference or cast it to
	 * EReference.
	 */
	EAttribute getSequenceType_FOLLOWSET();

	/**
	 * This is a second feature named Extension, and the 1 suffix keeps its getter apart from the
	 * first. SetReference1 and Time1 below follow the same pattern, as does Extension1 on the
	 * model types. A suffixed getter and its unsuffixed partner return different features.
	 */
	EReference getSequenceType_Extension1();

	EReference getSequenceType_Delimiter();

	EReference getSequenceType_Time();

	EReference getSequenceType_SetReference1();

	EReference getSequenceType_Time1();

	EAttribute getSequenceType_Id();

	EAttribute getSequenceType_NumberOfSets();

	EAttribute getSequenceType_Occurrence();

	EAttribute getSequenceType_Support();

	EClass getSetPredicateType();

	EReference getSetPredicateType_Extension();

	EReference getSetPredicateType_Array();

	EAttribute getSetPredicateType_Field();

	EAttribute getSetPredicateType_Id();

	EAttribute getSetPredicateType_Operator();

	EClass getSetReferenceType();

	EReference getSetReferenceType_Extension();

	EAttribute getSetReferenceType_SetId();

	/**
	 * The class name ends in TypeType, and every feature getter for it repeats that full name.
	 */
	EClass getSigmoidKernelTypeType();

	EReference getSigmoidKernelTypeType_Extension();

	EAttribute getSigmoidKernelTypeType_Coef0();

	EAttribute getSigmoidKernelTypeType_Description();

	EAttribute getSigmoidKernelTypeType_Gamma();

	EClass getSimpleMatchingType();

	EReference getSimpleMatchingType_Extension();

	EClass getSimplePredicateType();

	EReference getSimplePredicateType_Extension();

	EAttribute getSimplePredicateType_Field();

	EAttribute getSimplePredicateType_Operator();

	EAttribute getSimplePredicateType_Value();

	EClass getSimpleRuleType();

	EReference getSimpleRuleType_Extension();

	EReference getSimpleRuleType_SimplePredicate();

	EReference getSimpleRuleType_CompoundPredicate();

	EReference getSimpleRuleType_SimpleSetPredicate();

	EReference getSimpleRuleType_True();

	EReference getSimpleRuleType_False();

	EReference getSimpleRuleType_ScoreDistribution();

	EAttribute getSimpleRuleType_Confidence();

	EAttribute getSimpleRuleType_Id();

	EAttribute getSimpleRuleType_NbCorrect();

	EAttribute getSimpleRuleType_RecordCount();

	EAttribute getSimpleRuleType_Score();

	EAttribute getSimpleRuleType_Weight();

	EClass getSimpleSetPredicateType();

	EReference getSimpleSetPredicateType_Extension();

	EReference getSimpleSetPredicateType_Array();

	EAttribute getSimpleSetPredicateType_BooleanOperator();

	EAttribute getSimpleSetPredicateType_Field();

	EClass getSpectralAnalysisType();

	EReference getSpectralAnalysisType_FrequencyWeight();

	EClass getSquaredEuclideanType();

	EReference getSquaredEuclideanType_Extension();

	EClass getSupportVectorMachineModelType();

	EReference getSupportVectorMachineModelType_Extension();

	EReference getSupportVectorMachineModelType_MiningSchema();

	EReference getSupportVectorMachineModelType_Output();

	EReference getSupportVectorMachineModelType_ModelStats();

	EReference getSupportVectorMachineModelType_Targets();

	EReference getSupportVectorMachineModelType_LocalTransformations();

	/**
	 * The four kernel references, linear, polynomial, radial basis and sigmoid, are separate
	 * features of the model type, each with its own getter.
	 */
	EReference getSupportVectorMachineModelType_LinearKernelType();

	EReference getSupportVectorMachineModelType_PolynomialKernelType();

	EReference getSupportVectorMachineModelType_RadialBasisKernelType();

	EReference getSupportVectorMachineModelType_SigmoidKernelType();

	EReference getSupportVectorMachineModelType_VectorDictionary();

	EReference getSupportVectorMachineModelType_SupportVectorMachine();

	EReference getSupportVectorMachineModelType_ModelVerification();

	EReference getSupportVectorMachineModelType_Extension1();

	EAttribute getSupportVectorMachineModelType_AlgorithmName();

	EAttribute getSupportVectorMachineModelType_AlternateBinaryTargetCategory();

	EAttribute getSupportVectorMachineModelType_FunctionName();

	EAttribute getSupportVectorMachineModelType_ModelName();

	EAttribute getSupportVectorMachineModelType_SvmRepresentation();

	EClass getSupportVectorMachineType();

	EReference getSupportVectorMachineType_Extension();

	EReference getSupportVectorMachineType_SupportVectors();

	EReference getSupportVectorMachineType_Coefficients();

	EAttribute getSupportVectorMachineType_TargetCategory();

	EClass getSupportVectorsType();

	EReference getSupportVectorsType_Extension();

	EReference getSupportVectorsType_SupportVector();

	EAttribute getSupportVectorsType_NumberOfAttributes();

	EAttribute getSupportVectorsType_NumberOfSupportVectors();

	EClass getSupportVectorType();

	EReference getSupportVectorType_Extension();

	EAttribute getSupportVectorType_VectorId();

	EClass getTableLocatorType();

	EReference getTableLocatorType_Extension();

	EClass getTanimotoType();

	EReference getTanimotoType_Extension();

	EClass getTargetsType();

	EReference getTargetsType_Extension();

	EReference getTargetsType_Target();

	EClass getTargetType();

	EReference getTargetType_Extension();

	EReference getTargetType_TargetValue();

	EAttribute getTargetType_CastInteger();

	EAttribute getTargetType_Field();

	EAttribute getTargetType_Max();

	EAttribute getTargetType_Min();

	EAttribute getTargetType_Optype();

	EAttribute getTargetType_RescaleConstant();

	EAttribute getTargetType_RescaleFactor();

	EClass getTargetValueCountsType();

	EReference getTargetValueCountsType_Extension();

	EReference getTargetValueCountsType_TargetValueCount();

	EClass getTargetValueCountType();

	EReference getTargetValueCountType_Extension();

	EAttribute getTargetValueCountType_Count();

	EAttribute getTargetValueCountType_Value();

	EClass getTargetValueType();

	EReference getTargetValueType_Extension();

	EReference getTargetValueType_Partition();

	EAttribute getTargetValueType_DefaultValue();

	EAttribute getTargetValueType_DisplayValue();

	EAttribute getTargetValueType_PriorProbability();

	EAttribute getTargetValueType_Value();

	EClass getTaxonomyType();

	EReference getTaxonomyType_Extension();

	EReference getTaxonomyType_ChildParent();

	EAttribute getTaxonomyType_Name();

	EClass getTextCorpusType();

	EReference getTextCorpusType_Extension();

	EReference getTextCorpusType_TextDocument();

	EClass getTextDictionaryType();

	EReference getTextDictionaryType_Extension();

	EReference getTextDictionaryType_Taxonomy();

	EReference getTextDictionaryType_Array();

	EClass getTextDocumentType();

	EReference getTextDocumentType_Extension();

	EAttribute getTextDocumentType_File();

	EAttribute getTextDocumentType_Id();

	EAttribute getTextDocumentType_Length();

	EAttribute getTextDocumentType_Name();

	EClass getTextModelNormalizationType();

	EReference getTextModelNormalizationType_Extension();

	EAttribute getTextModelNormalizationType_DocumentNormalization();

	EAttribute getTextModelNormalizationType_GlobalTermWeights();

	EAttribute getTextModelNormalizationType_LocalTermWeights();

	EClass getTextModelSimiliarityType();

	EReference getTextModelSimiliarityType_Extension();

	EAttribute getTextModelSimiliarityType_SimilarityType();

	EClass getTextModelType();

	EReference getTextModelType_Extension();

	EReference getTextModelType_MiningSchema();

	EReference getTextModelType_Output();

	EReference getTextModelType_ModelStats();

	EReference getTextModelType_Targets();

	EReference getTextModelType_LocalTransformations();

	EReference getTextModelType_TextDictionary();

	EReference getTextModelType_TextCorpus();

	EReference getTextModelType_DocumentTermMatrix();

	EReference getTextModelType_TextModelNormalization();

	EReference getTextModelType_TextModelSimiliarity();

	EReference getTextModelType_ModelVerification();

	EReference getTextModelType_Extension1();

	EAttribute getTextModelType_AlgorithmName();

	EAttribute getTextModelType_FunctionName();

	EAttribute getTextModelType_ModelName();

	EAttribute getTextModelType_NumberOfDocuments();

	EAttribute getTextModelType_NumberOfTerms();

	EClass getTimeAnchorType();

	EReference getTimeAnchorType_TimeCycle();

	EReference getTimeAnchorType_TimeException();

	EAttribute getTimeAnchorType_DisplayName();

	EAttribute getTimeAnchorType_Offset();

	EAttribute getTimeAnchorType_StepSize();

	EAttribute getTimeAnchorType_TimeZone();

	EAttribute getTimeAnchorType_Type();

	EClass getTimeCycleType();

	EReference getTimeCycleType_Array();

	EAttribute getTimeCycleType_CycleLength();

	EAttribute getTimeCycleType_DisplayName();

	EAttribute getTimeCycleType_Type();

	EClass getTimeExceptionType();

	/**
	 * INTARRAY is an EAttribute and Array is an EReference. They are separate features of the same
	 * class, so pick the getter that matches the kind of feature you need.
	 */
	EAttribute getTimeExceptionType_INTARRAY();

	EReference getTimeExceptionType_Array();

	EAttribute getTimeExceptionType_Type();

	EClass getTimeSeriesModelType();

	EReference getTimeSeriesModelType_Extension();

	EReference getTimeSeriesModelType_MiningSchema();

	EReference getTimeSeriesModelType_Output();

	EReference getTimeSeriesModelType_ModelStats();

	EReference getTimeSeriesModelType_LocalTransformations();

	EReference getTimeSeriesModelType_TimeSeries();

	EReference getTimeSeriesModelType_SpectralAnalysis();

	EReference getTimeSeriesModelType_ARIMA();

	EReference getTimeSeriesModelType_ExponentialSmoothing();

	EReference getTimeSeriesModelType_SeasonalTrendDecomposition();

	EReference getTimeSeriesModelType_ModelVerification();

	EReference getTimeSeriesModelType_Extension1();

	EAttribute getTimeSeriesModelType_AlgorithmName();

	EAttribute getTimeSeriesModelType_FunctionName();

	EAttribute getTimeSeriesModelType_ModelName();

	EClass getTimeSeriesType();

	EReference getTimeSeriesType_TimeAnchor();

	EReference getTimeSeriesType_TimeValue();

	EAttribute getTimeSeriesType_InterpolationMethod();

	EAttribute getTimeSeriesType_Usage();

	EClass getTimestampType();

	/**
	 * Mixed is an EAttribute while Extension is a reference. In EMF's mapping of mixed XML
	 * content, the mixed attribute holds text and child elements together as a feature map in
	 * document order.
	 */
	EAttribute getTimestampType_Mixed();

	EReference getTimestampType_Extension();

	EClass getTimeType();

	EReference getTimeType_Extension();

	EAttribute getTimeType_Max();

	EAttribute getTimeType_Mean();

	EAttribute getTimeType_Min();

	EAttribute getTimeType_StandardDeviation();

	EClass getTimeValueType();

	EReference getTimeValueType_Timestamp();

	EAttribute getTimeValueType_Index();

	EAttribute getTimeValueType_Interpolated();

	EAttribute getTimeValueType_StandardError();

	EAttribute getTimeValueType_Value();

	EClass getTransformationDictionaryType();

	EReference getTransformationDictionaryType_Extension();

	EReference getTransformationDictionaryType_DefineFunction();

	EReference getTransformationDictionaryType_DerivedField();

	EClass getTreeModelType();

	EReference getTreeModelType_Extension();

	EReference getTreeModelType_MiningSchema();

	EReference getTreeModelType_Output();

	EReference getTreeModelType_ModelStats();

	EReference getTreeModelType_Targets();

	EReference getTreeModelType_LocalTransformations();

	EReference getTreeModelType_Node();

	EReference getTreeModelType_ModelVerification();

	EReference getTreeModelType_Extension1();

	EAttribute getTreeModelType_AlgorithmName();

	EAttribute getTreeModelType_FunctionName();

	EAttribute getTreeModelType_MissingValuePenalty();

	EAttribute getTreeModelType_MissingValueStrategy();

	EAttribute getTreeModelType_ModelName();

	EAttribute getTreeModelType_NoTrueChildStrategy();

	EAttribute getTreeModelType_SplitCharacteristic();

	/**
	 * TrendType1 is an EClass and TrendType is an EEnum. The trailing 1 is what keeps the two
	 * getters apart, so they are not interchangeable.
	 */
	EClass getTrendType1();

	EAttribute getTrendType1_Gamma();

	EAttribute getTrendType1_Phi();

	EAttribute getTrendType1_SmoothedValue();

	EAttribute getTrendType1_Trend();

	EClass getTrueType();

	EReference getTrueType_Extension();

	EClass getUnivariateStatsType();

	EReference getUnivariateStatsType_Extension();

	EReference getUnivariateStatsType_Counts();

	EReference getUnivariateStatsType_NumericInfo();

	EReference getUnivariateStatsType_DiscrStats();

	EReference getUnivariateStatsType_ContStats();

	EAttribute getUnivariateStatsType_Field();

	EClass getValueType();

	EReference getValueType_Extension();

	EAttribute getValueType_DisplayValue();

	EAttribute getValueType_Property();

	EAttribute getValueType_Value();

	EClass getVectorDictionaryType();

	EReference getVectorDictionaryType_Extension();

	EReference getVectorDictionaryType_VectorFields();

	EReference getVectorDictionaryType_VectorInstance();

	EAttribute getVectorDictionaryType_NumberOfVectors();

	EClass getVectorFieldsType();

	EReference getVectorFieldsType_Extension();

	EReference getVectorFieldsType_FieldRef();

	EAttribute getVectorFieldsType_NumberOfFields();

	EClass getVectorInstanceType();

	EReference getVectorInstanceType_Extension();

	EReference getVectorInstanceType_REALSparseArray();

	EReference getVectorInstanceType_Array();

	EAttribute getVectorInstanceType_Id();

	EClass getVerificationFieldsType();

	EReference getVerificationFieldsType_Extension();

	EReference getVerificationFieldsType_VerificationField();

	EClass getVerificationFieldType();

	EReference getVerificationFieldType_Extension();

	EAttribute getVerificationFieldType_Column();

	EAttribute getVerificationFieldType_Field();

	EAttribute getVerificationFieldType_Precision();

	EAttribute getVerificationFieldType_ZeroThreshold();

	/**
	 * Enumeration types. A trailing number marks a different enumeration that shares a base name,
	 * not a variant of the same one. Examples are BooleanOperatorType1, KindType1 and TypeType1 to
	 * TypeType3.
	 */
	EEnum getACTIVATIONFUNCTION();

	EEnum getBestFitType();

	EEnum getBooleanOperatorType();

	EEnum getBooleanOperatorType1();

	EEnum getCastIntegerType();

	EEnum getClosureType();

	EEnum getCOMPAREFUNCTION();

	EEnum getCriterionType();

	EEnum getCUMULATIVELINKFUNCTION();

	EEnum getDATATYPE();

	EEnum getDELIMITER();

	EEnum getDistributionType();

	EEnum getDocumentNormalizationType();

	EEnum getFIELDUSAGETYPE();

	EEnum getFitFunctionType();

	EEnum getFunctionType();

	EEnum getGAP();

	EEnum getGlobalTermWeightsType();

	EEnum getINTERPOLATIONMETHOD();

	EEnum getINVALIDVALUETREATMENTMETHOD();

	EEnum getIsCenterFieldType();

	EEnum getIsCyclicType();

	EEnum getIsRecursiveType();

	EEnum getKindType();

	EEnum getKindType1();

	EEnum getLINKFUNCTION();

	EEnum getLocalTermWeightsType();

	EEnum getMethodType();

	EEnum getMININGFUNCTION();

	EEnum getMISSINGVALUESTRATEGY();

	EEnum getMISSINGVALUETREATMENTMETHOD();

	EEnum getModelClassType();

	EEnum getModelTypeType();

	EEnum getModelTypeType1();

	EEnum getNNNORMALIZATIONMETHOD();

	EEnum getNOTRUECHILDSTRATEGY();

	EEnum getOperatorType();

	EEnum getOPTYPE();

	EEnum getOUTLIERTREATMENTMETHOD();

	EEnum getPropertyType();

	EEnum getREGRESSIONNORMALIZATIONMETHOD();

	EEnum getRESULTFEATURE();

	EEnum getSimilarityTypeType();

	EEnum getSplitCharacteristicType();

	EEnum getSplitCharacteristicType1();

	EEnum getStationarityType();

	EEnum getSVMREPRESENTATION();

	EEnum getTIMEANCHOR();

	EEnum getTIMEEXCEPTIONTYPE1();

	EEnum getTIMESERIESUSAGE();

	EEnum getTransformationType();

	EEnum getTrendType();

	EEnum getTypeType();

	EEnum getTypeType1();

	EEnum getTypeType2();

	EEnum getTypeType3();

	EEnum getVALIDTIMESPEC();

	/**
	 * Data types. A name ending in Object pairs with a type of the same base name, such as
	 * LONGNUMBER with LONGNUMBERObject or OPTYPE with OPTYPEObject. The two members of each pair
	 * are distinct data types. Names without that suffix, such as ELEMENTID or FIELDNAME, have no
	 * pair.
	 */
	EDataType getACTIVATIONFUNCTIONObject();

	EDataType getBestFitTypeObject();

	EDataType getBooleanOperatorTypeObject();

	EDataType getBooleanOperatorTypeObject1();

	EDataType getCastIntegerTypeObject();

	EDataType getClosureTypeObject();

	EDataType getCOMPAREFUNCTIONObject();

	EDataType getCriterionTypeObject();

	EDataType getCUMULATIVELINKFUNCTIONObject();

	EDataType getDATATYPEObject();

	EDataType getDELIMITERObject();

	EDataType getDistributionTypeObject();

	EDataType getDocumentNormalizationTypeObject();

	/**
	 * These data types have no Object partner in this interface.
	 */
	EDataType getELEMENTID();

	EDataType getFIELDNAME();

	EDataType getFIELDUSAGETYPEObject();

	EDataType getFitFunctionTypeObject();

	EDataType getFunctionTypeObject();

	EDataType getGAPObject();

	EDataType getGlobalTermWeightsTypeObject();

	EDataType getIndicesType();

	EDataType getINTEntriesType();

	EDataType getINTERPOLATIONMETHODObject();

	EDataType getINTNUMBER();

	EDataType getINVALIDVALUETREATMENTMETHODObject();

	EDataType getIsCenterFieldTypeObject();

	EDataType getIsCyclicTypeObject();

	EDataType getIsRecursiveTypeObject();

	EDataType getKindTypeObject();

	EDataType getKindTypeObject1();

	EDataType getLINKFUNCTIONObject();

	EDataType getLocalTermWeightsTypeObject();

	EDataType getLONGNUMBER();

	EDataType getLONGNUMBERObject();

	EDataType getMethodTypeObject();

	EDataType getMININGFUNCTIONObject();

	EDataType getMISSINGVALUESTRATEGYObject();

	EDataType getMISSINGVALUETREATMENTMETHODObject();

	EDataType getModelClassTypeObject();

	EDataType getModelTypeTypeObject();

	EDataType getModelTypeTypeObject1();

	EDataType getNNNEURONID();

	EDataType getNNNEURONIDREF();

	EDataType getNNNORMALIZATIONMETHODObject();

	EDataType getNOTRUECHILDSTRATEGYObject();

	EDataType getNUMBER();

	EDataType getNUMBERObject();

	EDataType getOperatorTypeObject();

	EDataType getOPTYPEObject();

	EDataType getOUTLIERTREATMENTMETHODObject();

	EDataType getPERCENTAGENUMBER();

	EDataType getPROBNUMBER();

	EDataType getPropertyTypeObject();

	EDataType getREALEntriesType();

	EDataType getREALNUMBER();

	EDataType getREALNUMBERObject();

	EDataType getREGRESSIONNORMALIZATIONMETHODObject();

	EDataType getRESULTFEATUREObject();

	EDataType getSimilarityTypeTypeObject();

	EDataType getSplitCharacteristicTypeObject();

	EDataType getSplitCharacteristicTypeObject1();

	EDataType getStationarityTypeObject();

	EDataType getSVMREPRESENTATIONObject();

	EDataType getTIMEANCHORObject();

	EDataType getTIMEEXCEPTIONTYPEObject();

	EDataType getTIMESERIESUSAGEObject();

	EDataType getTransformationTypeObject();

	EDataType getTrendTypeObject();

	EDataType getTypeTypeObject();

	EDataType getTypeTypeObject1();

	EDataType getTypeTypeObject2();

	EDataType getTypeTypeObject3();

	EDataType getVALIDTIMESPECObject();

	EDataType getVECTORID();

	/**
	 * This factory creates instances of the classes described by this package and belongs to this
	 * package instance.
	 */
	PmmlFactory getPmmlFactory();

	/**
	 * Constants that hold the metadata objects returned by the getters above, so features can be
	 * compared with == without calling the package each time. A constant's name joins the class
	 * and the feature with a double underscore and splits camel case with single underscores:
	 * getAggregateType_GroupField() becomes AGGREGATE_TYPE__GROUP_FIELD. Each constant is
	 * evaluated once, when Literals is first loaded, and loading it forces eINSTANCE to be
	 * initialized first.
	 */
	public interface Literals{
		EClass ACF_TYPE = eINSTANCE.getACFType();

		EReference ACF_TYPE__CF_VALUE = eINSTANCE.getACFType_CFValue();

		EClass AGGREGATE_TYPE = eINSTANCE.getAggregateType();

		EReference AGGREGATE_TYPE__EXTENSION = eINSTANCE.getAggregateType_Extension();

		EAttribute AGGREGATE_TYPE__FIELD = eINSTANCE.getAggregateType_Field();

		EAttribute AGGREGATE_TYPE__FUNCTION = eINSTANCE.getAggregateType_Function();

		EAttribute AGGREGATE_TYPE__GROUP_FIELD = eINSTANCE.getAggregateType_GroupField();

		EAttribute AGGREGATE_TYPE__SQL_WHERE = eINSTANCE.getAggregateType_SqlWhere();

		EClass ANNOTATION_TYPE = eINSTANCE.getAnnotationType();

		EAttribute ANNOTATION_TYPE__MIXED = eINSTANCE.getAnnotationType_Mixed();

		EReference ANNOTATION_TYPE__EXTENSION = eINSTANCE.getAnnotationType_Extension();

	}

}
