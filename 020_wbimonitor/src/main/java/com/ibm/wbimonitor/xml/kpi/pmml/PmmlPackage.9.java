package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Package interface for the PMML model. It holds one shared instance plus named constants for its
 * classes, features, enums and data types, so callers can refer to a metaobject directly instead
 * of looking it up by a name string.
 */
public interface PmmlPackage extends EPackage {
    /**
     * Implicitly public static final, so PmmlPackageImpl.init() runs once, when this interface is
     * first initialized, and every later read sees the same package object. Every constant in
     * Literals is read through this field, so it must already be set when Literals is first
     * touched.
     */
    PmmlPackage eINSTANCE = PmmlPackageImpl.init();

    /**
     * Each constant here is fetched once, when Literals is first used, and never changes after
     * that. If eINSTANCE were still null at that moment, the first getter call would throw and the
     * JVM would mark Literals as failed to initialize. Every later use would then raise
     * NoClassDefFoundError instead of trying again.
     */
    interface Literals {
        /**
         * Constant names follow the getters. The part before the double underscore is the owning
         * class and the part after it is the feature. So TRUE_TYPE__EXTENSION is the value of
         * getTrueType_Extension, the Extension reference of TrueType.
         */
        EReference TRUE_TYPE__EXTENSION = eINSTANCE.getTrueType_Extension();
        /**
         * Each EClass constant is followed by its own attributes and references, all sharing the
         * class name as their prefix. A new feature has to be placed with its class and named the
         * same way.
         */
        EClass UNIVARIATE_STATS_TYPE = eINSTANCE.getUnivariateStatsType();
        EReference UNIVARIATE_STATS_TYPE__EXTENSION = eINSTANCE.getUnivariateStatsType_Extension();
        EReference UNIVARIATE_STATS_TYPE__COUNTS = eINSTANCE.getUnivariateStatsType_Counts();
        EReference UNIVARIATE_STATS_TYPE__NUMERIC_INFO = eINSTANCE.getUnivariateStatsType_NumericInfo();
        EReference UNIVARIATE_STATS_TYPE__DISCR_STATS = eINSTANCE.getUnivariateStatsType_DiscrStats();
        EReference UNIVARIATE_STATS_TYPE__CONT_STATS = eINSTANCE.getUnivariateStatsType_ContStats();
        EAttribute UNIVARIATE_STATS_TYPE__FIELD = eINSTANCE.getUnivariateStatsType_Field();
        EClass VALUE_TYPE = eINSTANCE.getValueType();
        EReference VALUE_TYPE__EXTENSION = eINSTANCE.getValueType_Extension();
        EAttribute VALUE_TYPE__DISPLAY_VALUE = eINSTANCE.getValueType_DisplayValue();
        EAttribute VALUE_TYPE__PROPERTY = eINSTANCE.getValueType_Property();
        EAttribute VALUE_TYPE__VALUE = eINSTANCE.getValueType_Value();
        EClass VECTOR_DICTIONARY_TYPE = eINSTANCE.getVectorDictionaryType();
        EReference VECTOR_DICTIONARY_TYPE__EXTENSION = eINSTANCE.getVectorDictionaryType_Extension();
        EReference VECTOR_DICTIONARY_TYPE__VECTOR_FIELDS = eINSTANCE.getVectorDictionaryType_VectorFields();
        EReference VECTOR_DICTIONARY_TYPE__VECTOR_INSTANCE = eINSTANCE.getVectorDictionaryType_VectorInstance();
        EAttribute VECTOR_DICTIONARY_TYPE__NUMBER_OF_VECTORS = eINSTANCE.getVectorDictionaryType_NumberOfVectors();
        EClass VECTOR_FIELDS_TYPE = eINSTANCE.getVectorFieldsType();
        EReference VECTOR_FIELDS_TYPE__EXTENSION = eINSTANCE.getVectorFieldsType_Extension();
        EReference VECTOR_FIELDS_TYPE__FIELD_REF = eINSTANCE.getVectorFieldsType_FieldRef();
        EAttribute VECTOR_FIELDS_TYPE__NUMBER_OF_FIELDS = eINSTANCE.getVectorFieldsType_NumberOfFields();
        EClass VECTOR_INSTANCE_TYPE = eINSTANCE.getVectorInstanceType();
        EReference VECTOR_INSTANCE_TYPE__EXTENSION = eINSTANCE.getVectorInstanceType_Extension();
        EReference VECTOR_INSTANCE_TYPE__REAL_SPARSE_ARRAY = eINSTANCE.getVectorInstanceType_REALSparseArray();
        EReference VECTOR_INSTANCE_TYPE__ARRAY = eINSTANCE.getVectorInstanceType_Array();
        EAttribute VECTOR_INSTANCE_TYPE__ID = eINSTANCE.getVectorInstanceType_Id();
        EClass VERIFICATION_FIELDS_TYPE = eINSTANCE.getVerificationFieldsType();
        EReference VERIFICATION_FIELDS_TYPE__EXTENSION = eINSTANCE.getVerificationFieldsType_Extension();
        EReference VERIFICATION_FIELDS_TYPE__VERIFICATION_FIELD = eINSTANCE.getVerificationFieldsType_VerificationField();
        EClass VERIFICATION_FIELD_TYPE = eINSTANCE.getVerificationFieldType();
        EReference VERIFICATION_FIELD_TYPE__EXTENSION = eINSTANCE.getVerificationFieldType_Extension();
        EAttribute VERIFICATION_FIELD_TYPE__COLUMN = eINSTANCE.getVerificationFieldType_Column();
        EAttribute VERIFICATION_FIELD_TYPE__FIELD = eINSTANCE.getVerificationFieldType_Field();
        EAttribute VERIFICATION_FIELD_TYPE__PRECISION = eINSTANCE.getVerificationFieldType_Precision();
        EAttribute VERIFICATION_FIELD_TYPE__ZERO_THRESHOLD = eINSTANCE.getVerificationFieldType_ZeroThreshold();

        /**
         * A constant can only be added here once its getter is declared on PmmlPackage, because
         * each one is read through eINSTANCE, which has that type.
         */
        EEnum ACTIVATIONFUNCTION = eINSTANCE.getACTIVATIONFUNCTION();
        EEnum BEST_FIT_TYPE = eINSTANCE.getBestFitType();
        EEnum BOOLEAN_OPERATOR_TYPE = eINSTANCE.getBooleanOperatorType();
        /**
         * The trailing digit, as in BOOLEAN_OPERATOR_TYPE1, is copied from the getter's suffix. It
         * reads a different getter than the unnumbered constant, so the two names are not
         * interchangeable even though their stems match.
         */
        EEnum BOOLEAN_OPERATOR_TYPE1 = eINSTANCE.getBooleanOperatorType1();
        EEnum CAST_INTEGER_TYPE = eINSTANCE.getCastIntegerType();
        EEnum CLOSURE_TYPE = eINSTANCE.getClosureType();
        EEnum COMPAREFUNCTION = eINSTANCE.getCOMPAREFUNCTION();
        EEnum CRITERION_TYPE = eINSTANCE.getCriterionType();
        EEnum CUMULATIVELINKFUNCTION = eINSTANCE.getCUMULATIVELINKFUNCTION();
        EEnum DATATYPE = eINSTANCE.getDATATYPE();
        EEnum DELIMITER = eINSTANCE.getDELIMITER();
        EEnum DISTRIBUTION_TYPE = eINSTANCE.getDistributionType();
        EEnum DOCUMENT_NORMALIZATION_TYPE = eINSTANCE.getDocumentNormalizationType();
        EEnum FIELDUSAGETYPE = eINSTANCE.getFIELDUSAGETYPE();
        EEnum FIT_FUNCTION_TYPE = eINSTANCE.getFitFunctionType();
        EEnum FUNCTION_TYPE = eINSTANCE.getFunctionType();
        EEnum GAP = eINSTANCE.getGAP();
        EEnum GLOBAL_TERM_WEIGHTS_TYPE = eINSTANCE.getGlobalTermWeightsType();
        EEnum INTERPOLATIONMETHOD = eINSTANCE.getINTERPOLATIONMETHOD();
        EEnum INVALIDVALUETREATMENTMETHOD = eINSTANCE.getINVALIDVALUETREATMENTMETHOD();
        EEnum IS_CENTER_FIELD_TYPE = eINSTANCE.getIsCenterFieldType();
        EEnum IS_CYCLIC_TYPE = eINSTANCE.getIsCyclicType();
        EEnum IS_RECURSIVE_TYPE = eINSTANCE.getIsRecursiveType();
        EEnum KIND_TYPE = eINSTANCE.getKindType();
        EEnum KIND_TYPE1 = eINSTANCE.getKindType1();
        EEnum LINKFUNCTION = eINSTANCE.getLINKFUNCTION();
        EEnum LOCAL_TERM_WEIGHTS_TYPE = eINSTANCE.getLocalTermWeightsType();
        EEnum METHOD_TYPE = eINSTANCE.getMethodType();
        EEnum MININGFUNCTION = eINSTANCE.getMININGFUNCTION();
        EEnum MISSINGVALUESTRATEGY = eINSTANCE.getMISSINGVALUESTRATEGY();
        EEnum MISSINGVALUETREATMENTMETHOD = eINSTANCE.getMISSINGVALUETREATMENTMETHOD();
        EEnum MODEL_CLASS_TYPE = eINSTANCE.getModelClassType();
        EEnum MODEL_TYPE_TYPE = eINSTANCE.getModelTypeType();
        EEnum MODEL_TYPE_TYPE1 = eINSTANCE.getModelTypeType1();
        EEnum NNNORMALIZATIONMETHOD = eINSTANCE.getNNNORMALIZATIONMETHOD();
        EEnum NOTRUECHILDSTRATEGY = eINSTANCE.getNOTRUECHILDSTRATEGY();
        EEnum OPERATOR_TYPE = eINSTANCE.getOperatorType();
        EEnum OPTYPE = eINSTANCE.getOPTYPE();
        EEnum OUTLIERTREATMENTMETHOD = eINSTANCE.getOUTLIERTREATMENTMETHOD();
        EEnum PROPERTY_TYPE = eINSTANCE.getPropertyType();
        EEnum REGRESSIONNORMALIZATIONMETHOD = eINSTANCE.getREGRESSIONNORMALIZATIONMETHOD();
        EEnum RESULTFEATURE = eINSTANCE.getRESULTFEATURE();
        EEnum SIMILARITY_TYPE_TYPE = eINSTANCE.getSimilarityTypeType();
        EEnum SPLIT_CHARACTERISTIC_TYPE = eINSTANCE.getSplitCharacteristicType();
        EEnum SPLIT_CHARACTERISTIC_TYPE1 = eINSTANCE.getSplitCharacteristicType1();
        EEnum STATIONARITY_TYPE = eINSTANCE.getStationarityType();
        EEnum SVMREPRESENTATION = eINSTANCE.getSVMREPRESENTATION();
        EEnum TIMEANCHOR = eINSTANCE.getTIMEANCHOR();
        EEnum TIMEEXCEPTIONTYPE1 = eINSTANCE.getTIMEEXCEPTIONTYPE1();
        EEnum TIMESERIESUSAGE = eINSTANCE.getTIMESERIESUSAGE();
        EEnum TRANSFORMATION_TYPE = eINSTANCE.getTransformationType();
        EEnum TREND_TYPE = eINSTANCE.getTrendType();
        EEnum TYPE_TYPE = eINSTANCE.getTypeType();
        EEnum TYPE_TYPE1 = eINSTANCE.getTypeType1();
        EEnum TYPE_TYPE2 = eINSTANCE.getTypeType2();
        EEnum TYPE_TYPE3 = eINSTANCE.getTypeType3();
        EEnum VALIDTIMESPEC = eINSTANCE.getVALIDTIMESPEC();

        /**
         * Each data type ending in _OBJECT sits beside the enum or number type of the same stem,
         * for example LONGNUMBER and LONGNUMBER_OBJECT. In EMF models built from XML Schema, the
         * Object form is the wrapper used where the value may be absent. Each form still comes
         * from its own getter, so use the one whose getter matches the feature's declared type.
         */
        EDataType ACTIVATIONFUNCTION_OBJECT = eINSTANCE.getACTIVATIONFUNCTIONObject();
        EDataType BEST_FIT_TYPE_OBJECT = eINSTANCE.getBestFitTypeObject();
        EDataType BOOLEAN_OPERATOR_TYPE_OBJECT = eINSTANCE.getBooleanOperatorTypeObject();
        EDataType BOOLEAN_OPERATOR_TYPE_OBJECT1 = eINSTANCE.getBooleanOperatorTypeObject1();
        EDataType CAST_INTEGER_TYPE_OBJECT = eINSTANCE.getCastIntegerTypeObject();
        EDataType CLOSURE_TYPE_OBJECT = eINSTANCE.getClosureTypeObject();
        EDataType COMPAREFUNCTION_OBJECT = eINSTANCE.getCOMPAREFUNCTIONObject();
        EDataType CRITERION_TYPE_OBJECT = eINSTANCE.getCriterionTypeObject();
        EDataType CUMULATIVELINKFUNCTION_OBJECT = eINSTANCE.getCUMULATIVELINKFUNCTIONObject();
        EDataType DATATYPE_OBJECT = eINSTANCE.getDATATYPEObject();
        EDataType DELIMITER_OBJECT = eINSTANCE.getDELIMITERObject();
        EDataType DISTRIBUTION_TYPE_OBJECT = eINSTANCE.getDistributionTypeObject();
        EDataType DOCUMENT_NORMALIZATION_TYPE_OBJECT = eINSTANCE.getDocumentNormalizationTypeObject();
        /**
         * ELEMENTID, FIELDNAME and similar data types have no enum of the same stem in this
         * interface. They are plain data types, not wrappers around an EEnum.
         */
        EDataType ELEMENTID = eINSTANCE.getELEMENTID();
        EDataType FIELDNAME = eINSTANCE.getFIELDNAME();
        EDataType FIELDUSAGETYPE_OBJECT = eINSTANCE.getFIELDUSAGETYPEObject();
        EDataType FIT_FUNCTION_TYPE_OBJECT = eINSTANCE.getFitFunctionTypeObject();
        EDataType FUNCTION_TYPE_OBJECT = eINSTANCE.getFunctionTypeObject();
        EDataType GAP_OBJECT = eINSTANCE.getGAPObject();
        EDataType GLOBAL_TERM_WEIGHTS_TYPE_OBJECT = eINSTANCE.getGlobalTermWeightsTypeObject();
        EDataType INDICES_TYPE = eINSTANCE.getIndicesType();
        EDataType INT_ENTRIES_TYPE = eINSTANCE.getINTEntriesType();
        EDataType INTERPOLATIONMETHOD_OBJECT = eINSTANCE.getINTERPOLATIONMETHODObject();
        EDataType INTNUMBER = eINSTANCE.getINTNUMBER();
        EDataType INVALIDVALUETREATMENTMETHOD_OBJECT = eINSTANCE.getINVALIDVALUETREATMENTMETHODObject();
        EDataType IS_CENTER_FIELD_TYPE_OBJECT = eINSTANCE.getIsCenterFieldTypeObject();
        EDataType IS_CYCLIC_TYPE_OBJECT = eINSTANCE.getIsCyclicTypeObject();
        EDataType IS_RECURSIVE_TYPE_OBJECT = eINSTANCE.getIsRecursiveTypeObject();
        EDataType KIND_TYPE_OBJECT = eINSTANCE.getKindTypeObject();
        EDataType KIND_TYPE_OBJECT1 = eINSTANCE.getKindTypeObject1();
        EDataType LINKFUNCTION_OBJECT = eINSTANCE.getLINKFUNCTIONObject();
        EDataType LOCAL_TERM_WEIGHTS_TYPE_OBJECT = eINSTANCE.getLocalTermWeightsTypeObject();
        EDataType LONGNUMBER = eINSTANCE.getLONGNUMBER();
        EDataType LONGNUMBER_OBJECT = eINSTANCE.getLONGNUMBERObject();
        EDataType METHOD_TYPE_OBJECT = eINSTANCE.getMethodTypeObject();
        EDataType MININGFUNCTION_OBJECT = eINSTANCE.getMININGFUNCTIONObject();
        EDataType MISSINGVALUESTRATEGY_OBJECT = eINSTANCE.getMISSINGVALUESTRATEGYObject();
        EDataType MISSINGVALUETREATMENTMETHOD_OBJECT = eINSTANCE.getMISSINGVALUETREATMENTMETHODObject();
        EDataType MODEL_CLASS_TYPE_OBJECT = eINSTANCE.getModelClassTypeObject();
        EDataType MODEL_TYPE_TYPE_OBJECT = eINSTANCE.getModelTypeTypeObject();
        EDataType MODEL_TYPE_TYPE_OBJECT1 = eINSTANCE.getModelTypeTypeObject1();
        EDataType NNNEURONID = eINSTANCE.getNNNEURONID();
        EDataType NNNEURONIDREF = eINSTANCE.getNNNEURONIDREF();
        EDataType NNNORMALIZATIONMETHOD_OBJECT = eINSTANCE.getNNNORMALIZATIONMETHODObject();
        EDataType NOTRUECHILDSTRATEGY_OBJECT = eINSTANCE.getNOTRUECHILDSTRATEGYObject();
        EDataType NUMBER = eINSTANCE.getNUMBER();
        EDataType NUMBER_OBJECT = eINSTANCE.getNUMBERObject();
        EDataType OPERATOR_TYPE_OBJECT = eINSTANCE.getOperatorTypeObject();
        EDataType OPTYPE_OBJECT = eINSTANCE.getOPTYPEObject();
        EDataType OUTLIERTREATMENTMETHOD_OBJECT = eINSTANCE.getOUTLIERTREATMENTMETHODObject();
        EDataType PERCENTAGENUMBER = eINSTANCE.getPERCENTAGENUMBER();
        EDataType PROBNUMBER = eINSTANCE.getPROBNUMBER();
        EDataType PROPERTY_TYPE_OBJECT = eINSTANCE.getPropertyTypeObject();
        EDataType REAL_ENTRIES_TYPE = eINSTANCE.getREALEntriesType();
        EDataType REALNUMBER = eINSTANCE.getREALNUMBER();
        EDataType REALNUMBER_OBJECT = eINSTANCE.getREALNUMBERObject();
        EDataType REGRESSIONNORMALIZATIONMETHOD_OBJECT = eINSTANCE.getREGRESSIONNORMALIZATIONMETHODObject();
        EDataType RESULTFEATURE_OBJECT = eINSTANCE.getRESULTFEATUREObject();
        EDataType SIMILARITY_TYPE_TYPE_OBJECT = eINSTANCE.getSimilarityTypeTypeObject();
        EDataType SPLIT_CHARACTERISTIC_TYPE_OBJECT = eINSTANCE.getSplitCharacteristicTypeObject();
        EDataType SPLIT_CHARACTERISTIC_TYPE_OBJECT1 = eINSTANCE.getSplitCharacteristicTypeObject1();
        EDataType STATIONARITY_TYPE_OBJECT = eINSTANCE.getStationarityTypeObject();
        EDataType SVMREPRESENTATION_OBJECT = eINSTANCE.getSVMREPRESENTATIONObject();
        EDataType TIMEANCHOR_OBJECT = eINSTANCE.getTIMEANCHORObject();
        EDataType TIMEEXCEPTIONTYPE_OBJECT = eINSTANCE.getTIMEEXCEPTIONTYPEObject();
        EDataType TIMESERIESUSAGE_OBJECT = eINSTANCE.getTIMESERIESUSAGEObject();
        EDataType TRANSFORMATION_TYPE_OBJECT = eINSTANCE.getTransformationTypeObject();
        EDataType TREND_TYPE_OBJECT = eINSTANCE.getTrendTypeObject();
        EDataType TYPE_TYPE_OBJECT = eINSTANCE.getTypeTypeObject();
        EDataType TYPE_TYPE_OBJECT1 = eINSTANCE.getTypeTypeObject1();
        EDataType TYPE_TYPE_OBJECT2 = eINSTANCE.getTypeTypeObject2();
        EDataType TYPE_TYPE_OBJECT3 = eINSTANCE.getTypeTypeObject3();
        EDataType VALIDTIMESPEC_OBJECT = eINSTANCE.getVALIDTIMESPECObject();
        EDataType VECTORID = eINSTANCE.getVECTORID();
    }

}
