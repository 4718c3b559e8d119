package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PmmlPackage extends EPackage
{
	/**
	 * The singleton instance of the package.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	/**
	 * Constants for the metamodel classes and features of the PMML type system.
	 */
	interface Literals 
	{


		
		/**
		 * Reference feature constants for the missingValueWeights child of class ClusteringModelType.  
		 */
		EReference CLUSTERING_MODEL_TYPE__MISSING_VALUE_WEIGHTS = eINSTANCE.getClusteringModelType_MissingValueWeights();


		
		/**
		 * Reference feature constants for the cluster child of class ClusteringModelType.  
		 */
		EReference CLUSTERING_MODEL_TYPE__CLUSTER = eINSTANCE.getClusteringModelType_Cluster();


		
		/**
		 * Reference feature constants for the modelVerification child of class ClusteringModelType.  
		 */
		EReference CLUSTERING_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getClusteringModelType_ModelVerification();


		
		/**
		 * Reference feature constants for the extension1 child of class ClusteringModelType.  
		 */
		EReference CLUSTERING_MODEL_TYPE__EXTENSION1 = eINSTANCE.getClusteringModelType_Extension1();


		
		/**
		 * Attribute feature constants for the algorithmName attribute of class ClusteringModelType.  
		 */
		EAttribute CLUSTERING_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getClusteringModelType_AlgorithmName();


		
		/**
		 * Attribute feature constants for the functionName attribute of class ClusteringModelType.  
		 */
		EAttribute CLUSTERING_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getClusteringModelType_FunctionName();


		
		/**
		 * Attribute feature constants for the modelClass attribute of class ClusteringModelType.  
		 */
		EAttribute CLUSTERING_MODEL_TYPE__MODEL_CLASS = eINSTANCE.getClusteringModelType_ModelClass();


		
		/**
		 * Attribute feature constants for the modelName attribute of class ClusteringModelType.  
		 */
		EAttribute CLUSTERING_MODEL_TYPE__MODEL_NAME = eINSTANCE.getClusteringModelType_ModelName();


		
		/**
		 * Attribute feature constants for the numberOfClusters attribute of class ClusteringModelType.  
		 */
		EAttribute CLUSTERING_MODEL_TYPE__NUMBER_OF_CLUSTERS = eINSTANCE.getClusteringModelType_NumberOfClusters();


		
		/**
		 * Type literals for the ClusterType. Type descriptor for ClusterType.  
		 */
		EClass CLUSTER_TYPE = eINSTANCE.getClusterType();


		
		/**
		 * Reference feature constants for the extension child of class ClusterType.  
		 */
		EReference CLUSTER_TYPE__EXTENSION = eINSTANCE.getClusterType_Extension();


		
		/**
		 * Reference feature constants for the kohonenMap child of class ClusterType.  
		 */
		EReference CLUSTER_TYPE__KOHONEN_MAP = eINSTANCE.getClusterType_KohonenMap();


		
		/**
		 * Reference feature constants for the array child of class ClusterType.  
		 */
		EReference CLUSTER_TYPE__ARRAY = eINSTANCE.getClusterType_Array();


		
		/**
		 * Reference feature constants for the partition child of class ClusterType.  
		 */
		EReference CLUSTER_TYPE__PARTITION = eINSTANCE.getClusterType_Partition();


		
		/**
		 * Reference feature constants for the covariances child of class ClusterType.  
		 */
		EReference CLUSTER_TYPE__COVARIANCES = eINSTANCE.getClusterType_Covariances();


		
		/**
		 * Attribute feature constants for the name attribute of class ClusterType.  
		 */
		EAttribute CLUSTER_TYPE__NAME = eINSTANCE.getClusterType_Name();


		
		/**
		 * Attribute feature constants for the size attribute of class ClusterType.  
		 */
		EAttribute CLUSTER_TYPE__SIZE = eINSTANCE.getClusterType_Size();


		
		/**
		 * Type literals for the CoefficientsType. Type descriptor for CoefficientsType.  
		 */
		EClass COEFFICIENTS_TYPE = eINSTANCE.getCoefficientsType();


		
		/**
		 * Reference feature constants for the extension child of class CoefficientsType.  
		 */
		EReference COEFFICIENTS_TYPE__EXTENSION = eINSTANCE.getCoefficientsType_Extension();


		
		/**
		 * Reference feature constants for the coefficient child of class CoefficientsType.  
		 */
		EReference COEFFICIENTS_TYPE__COEFFICIENT = eINSTANCE.getCoefficientsType_Coefficient();


		
		/**
		 * Attribute feature constants for the absoluteValue attribute of class CoefficientsType.  
		 */
		EAttribute COEFFICIENTS_TYPE__ABSOLUTE_VALUE = eINSTANCE.getCoefficientsType_AbsoluteValue();


		
		/**
		 * Attribute feature constants for the numberOfCoefficients attribute of class CoefficientsType.  
		 */
		EAttribute COEFFICIENTS_TYPE__NUMBER_OF_COEFFICIENTS = eINSTANCE.getCoefficientsType_NumberOfCoefficients();


		
		/**
		 * Type literals for the CoefficientType. Type descriptor for CoefficientType.  
		 */
		EClass COEFFICIENT_TYPE = eINSTANCE.getCoefficientType();


		
		/**
		 * Reference feature constants for the extension child of class CoefficientType.  
		 */
		EReference COEFFICIENT_TYPE__EXTENSION = eINSTANCE.getCoefficientType_Extension();


		
		/**
		 * Attribute feature constants for the value attribute of class CoefficientType.  
		 */
		EAttribute COEFFICIENT_TYPE__VALUE = eINSTANCE.getCoefficientType_Value();


		
		/**
		 * Type literals for the ComparisonMeasureType. Type descriptor for ComparisonMeasureType.  
		 */
		EClass COMPARISON_MEASURE_TYPE = eINSTANCE.getComparisonMeasureType();


		
		/**
		 * Reference feature constants for the extension child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__EXTENSION = eINSTANCE.getComparisonMeasureType_Extension();


		
		/**
		 * Reference feature constants for the euclidean child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__EUCLIDEAN = eINSTANCE.getComparisonMeasureType_Euclidean();


		
		/**
		 * Reference feature constants for the squaredEuclidean child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__SQUARED_EUCLIDEAN = eINSTANCE.getComparisonMeasureType_SquaredEuclidean();


		
		/**
		 * Reference feature constants for the chebychev child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__CHEBYCHEV = eINSTANCE.getComparisonMeasureType_Chebychev();


		
		/**
		 * Reference feature constants for the cityBlock child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__CITY_BLOCK = eINSTANCE.getComparisonMeasureType_CityBlock();


		
		/**
		 * Reference feature constants for the minkowski child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__MINKOWSKI = eINSTANCE.getComparisonMeasureType_Minkowski();


		
		/**
		 * Reference feature constants for the simpleMatching child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__SIMPLE_MATCHING = eINSTANCE.getComparisonMeasureType_SimpleMatching();


		
		/**
		 * Reference feature constants for the jaccard child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__JACCARD = eINSTANCE.getComparisonMeasureType_Jaccard();


		
		/**
		 * Reference feature constants for the tanimoto child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__TANIMOTO = eINSTANCE.getComparisonMeasureType_Tanimoto();


		
		/**
		 * Reference feature constants for the binarySimilarity child of class ComparisonMeasureType.  
		 */
		EReference COMPARISON_MEASURE_TYPE__BINARY_SIMILARITY = eINSTANCE.getComparisonMeasureType_BinarySimilarity();


		
		/**
		 * Attribute feature constants for the compareFunction attribute of class ComparisonMeasureType.  
		 */
		EAttribute COMPARISON_MEASURE_TYPE__COMPARE_FUNCTION = eINSTANCE.getComparisonMeasureType_CompareFunction();


		
		/**
		 * Attribute feature constants for the kind attribute of class ComparisonMeasureType.  
		 */
		EAttribute COMPARISON_MEASURE_TYPE__KIND = eINSTANCE.getComparisonMeasureType_Kind();


		
		/**
		 * Attribute feature constants for the maximum attribute of class ComparisonMeasureType.  
		 */
		EAttribute COMPARISON_MEASURE_TYPE__MAXIMUM = eINSTANCE.getComparisonMeasureType_Maximum();


		
		/**
		 * Attribute feature constants for the minimum attribute of class ComparisonMeasureType.  
		 */
		EAttribute COMPARISON_MEASURE_TYPE__MINIMUM = eINSTANCE.getComparisonMeasureType_Minimum();


		
		/**
		 * Type literals for the ComparisonsType. Type descriptor for ComparisonsType.  
		 */
		EClass COMPARISONS_TYPE = eINSTANCE.getComparisonsType();


		
		/**
		 * Reference feature constants for the extension child of class ComparisonsType.  
		 */
		EReference COMPARISONS_TYPE__EXTENSION = eINSTANCE.getComparisonsType_Extension();


		
		/**
		 * Reference feature constants for the matrix child of class ComparisonsType.  
		 */
		EReference COMPARISONS_TYPE__MATRIX = eINSTANCE.getComparisonsType_Matrix();


		
		/**
		 * Type literals for the CompoundPredicateType. Type descriptor for CompoundPredicateType.  
		 */
		EClass COMPOUND_PREDICATE_TYPE = eINSTANCE.getCompoundPredicateType();


		
		/**
		 * Reference feature constants for the extension child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__EXTENSION = eINSTANCE.getCompoundPredicateType_Extension();


		
		/**
		 * Attribute feature constants for the PREDICATE attribute of class CompoundPredicateType.  
		 */
		EAttribute COMPOUND_PREDICATE_TYPE__PREDICATE = eINSTANCE.getCompoundPredicateType_PREDICATE();


		
		/**
		 * Reference feature constants for the simplePredicate child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__SIMPLE_PREDICATE = eINSTANCE.getCompoundPredicateType_SimplePredicate();


		
		/**
		 * Reference feature constants for the compoundPredicate child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__COMPOUND_PREDICATE = eINSTANCE.getCompoundPredicateType_CompoundPredicate();


		
		/**
		 * Reference feature constants for the simpleSetPredicate child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__SIMPLE_SET_PREDICATE = eINSTANCE.getCompoundPredicateType_SimpleSetPredicate();


		
		/**
		 * Reference feature constants for the True child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__TRUE = eINSTANCE.getCompoundPredicateType_True();


		
		/**
		 * Reference feature constants for the False child of class CompoundPredicateType.  
		 */
		EReference COMPOUND_PREDICATE_TYPE__FALSE = eINSTANCE.getCompoundPredicateType_False();


		
		/**
		 * Attribute feature constants for the booleanOperator attribute of class CompoundPredicateType.  
		 */
		EAttribute COMPOUND_PREDICATE_TYPE__BOOLEAN_OPERATOR = eINSTANCE.getCompoundPredicateType_BooleanOperator();


		
		/**
		 * Type literals for the CompoundRuleType. Type descriptor for CompoundRuleType.  
		 */
		EClass COMPOUND_RULE_TYPE = eINSTANCE.getCompoundRuleType();


		
		/**
		 * Reference feature constants for the extension child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__EXTENSION = eINSTANCE.getCompoundRuleType_Extension();


		
		/**
		 * Reference feature constants for the simplePredicate child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__SIMPLE_PREDICATE = eINSTANCE.getCompoundRuleType_SimplePredicate();


		
		/**
		 * Reference feature constants for the compoundPredicate child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__COMPOUND_PREDICATE = eINSTANCE.getCompoundRuleType_CompoundPredicate();


		
		/**
		 * Reference feature constants for the simpleSetPredicate child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__SIMPLE_SET_PREDICATE = eINSTANCE.getCompoundRuleType_SimpleSetPredicate();


		
		/**
		 * Reference feature constants for the True child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__TRUE = eINSTANCE.getCompoundRuleType_True();


		
		/**
		 * Reference feature constants for the False child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__FALSE = eINSTANCE.getCompoundRuleType_False();


		
		/**
		 * Attribute feature constants for the rule group of class CompoundRuleType.  
		 */
		EAttribute COMPOUND_RULE_TYPE__RULE = eINSTANCE.getCompoundRuleType_Rule();


		
		/**
		 * Reference feature constants for the simpleRule child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__SIMPLE_RULE = eINSTANCE.getCompoundRuleType_SimpleRule();


		
		/**
		 * Reference feature constants for the compoundRule child of class CompoundRuleType.  
		 */
		EReference COMPOUND_RULE_TYPE__COMPOUND_RULE = eINSTANCE.getCompoundRuleType_CompoundRule();


		
		/**
		 * Type literals for the ConsequentSequenceType. Type descriptor for ConsequentSequenceType.  
		 */
		EClass CONSEQUENT_SEQUENCE_TYPE = eINSTANCE.getConsequentSequenceType();


		
		/**
		 * Reference feature constants for the extension child of class ConsequentSequenceType.  
		 */
		EReference CONSEQUENT_SEQUENCE_TYPE__EXTENSION = eINSTANCE.getConsequentSequenceType_Extension();


		
		/**
		 * Reference feature constants for the sequenceReference child of class ConsequentSequenceType.  
		 */
		EReference CONSEQUENT_SEQUENCE_TYPE__SEQUENCE_REFERENCE = eINSTANCE.getConsequentSequenceType_SequenceReference();


		
		/**
		 * Reference feature constants for the time child of class ConsequentSequenceType.  
		 */
		EReference CONSEQUENT_SEQUENCE_TYPE__TIME = eINSTANCE.getConsequentSequenceType_Time();


		
		/**
		 * Type literals for the ConstantType. Type descriptor for ConstantType.  
		 */
		EClass CONSTANT_TYPE = eINSTANCE.getConstantType();


		
		/**
		 * Attribute feature constants for the Value attribute of class ConstantType.  
		 */
		EAttribute CONSTANT_TYPE__VALUE = eINSTANCE.getConstantType_Value();


		
		/**
		 * Attribute feature constants for the dataType attribute of class ConstantType.  
		 */
		EAttribute CONSTANT_TYPE__DATA_TYPE = eINSTANCE.getConstantType_DataType();


		
		/**
		 * Type literals for the ConstraintsType. Type descriptor for ConstraintsType.  
		 */
		EClass CONSTRAINTS_TYPE = eINSTANCE.getConstraintsType();


		
		/**
		 * Reference feature constants for the extension child of class ConstraintsType.  
		 */
		EReference CONSTRAINTS_TYPE__EXTENSION = eINSTANCE.getConstraintsType_Extension();


		
		/**
		 * Attribute feature constants for the maximumAntConsSeparationTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_ANT_CONS_SEPARATION_TIME = eINSTANCE.getConstraintsType_MaximumAntConsSeparationTime();


		
		/**
		 * Attribute feature constants for the maximumItemsetSeparationTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_ITEMSET_SEPARATION_TIME = eINSTANCE.getConstraintsType_MaximumItemsetSeparationTime();


		
		/**
		 * Attribute feature constants for the maximumNumberOfAntecedentItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_NUMBER_OF_ANTECEDENT_ITEMS = eINSTANCE.getConstraintsType_MaximumNumberOfAntecedentItems();


		
		/**
		 * Attribute feature constants for the maximumNumberOfConsequentItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_NUMBER_OF_CONSEQUENT_ITEMS = eINSTANCE.getConstraintsType_MaximumNumberOfConsequentItems();


		
		/**
		 * Attribute feature constants for the maximumNumberOfItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_NUMBER_OF_ITEMS = eINSTANCE.getConstraintsType_MaximumNumberOfItems();


		
		/**
		 * Attribute feature constants for the maximumTotalSequenceTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MAXIMUM_TOTAL_SEQUENCE_TIME = eINSTANCE.getConstraintsType_MaximumTotalSequenceTime();


		
		/**
		 * Attribute feature constants for the minimumAntConsSeparationTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_ANT_CONS_SEPARATION_TIME = eINSTANCE.getConstraintsType_MinimumAntConsSeparationTime();


		
		/**
		 * Attribute feature constants for the minimumConfidence attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_CONFIDENCE = eINSTANCE.getConstraintsType_MinimumConfidence();


		
		/**
		 * Attribute feature constants for the minimumItemsetSeparationTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_ITEMSET_SEPARATION_TIME = eINSTANCE.getConstraintsType_MinimumItemsetSeparationTime();


		
		/**
		 * Attribute feature constants for the minimumLift attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_LIFT = eINSTANCE.getConstraintsType_MinimumLift();


		
		/**
		 * Attribute feature constants for the minimumNumberOfAntecedentItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_NUMBER_OF_ANTECEDENT_ITEMS = eINSTANCE.getConstraintsType_MinimumNumberOfAntecedentItems();


		
		/**
		 * Attribute feature constants for the minimumNumberOfConsequentItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_NUMBER_OF_CONSEQUENT_ITEMS = eINSTANCE.getConstraintsType_MinimumNumberOfConsequentItems();


		
		/**
		 * Attribute feature constants for the minimumNumberOfItems attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_NUMBER_OF_ITEMS = eINSTANCE.getConstraintsType_MinimumNumberOfItems();


		
		/**
		 * Attribute feature constants for the minimumSupport attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_SUPPORT = eINSTANCE.getConstraintsType_MinimumSupport();


		
		/**
		 * Attribute feature constants for the minimumTotalSequenceTime attribute of class ConstraintsType.  
		 */
		EAttribute CONSTRAINTS_TYPE__MINIMUM_TOTAL_SEQUENCE_TIME = eINSTANCE.getConstraintsType_MinimumTotalSequenceTime();


		
		/**
		 * Type literals for the ContStatsType. Type descriptor for ContStatsType.  
		 */
		EClass CONT_STATS_TYPE = eINSTANCE.getContStatsType();


		
		/**
		 * Reference feature constants for the extension child of class ContStatsType.  
		 */
		EReference CONT_STATS_TYPE__EXTENSION = eINSTANCE.getContStatsType_Extension();


		
		/**
		 * Reference feature constants for the interval child of class ContStatsType.  
		 */
		EReference CONT_STATS_TYPE__INTERVAL = eINSTANCE.getContStatsType_Interval();


		
		/**
		 * Reference feature constants for the array child of class ContStatsType.  
		 */
		EReference CONT_STATS_TYPE__ARRAY = eINSTANCE.getContStatsType_Array();


		
		/**
		 * Attribute feature constants for the NUMARRAY attribute of class ContStatsType. 
		 */
		EAttribute CONT_STATS_TYPE__NUMARRAY = eINSTANCE.getContStatsType_NUMARRAY();


		
		/**
		 * Reference feature constants for the array1 child of class ContStatsType.  
		 */
		EReference CONT_STATS_TYPE__ARRAY1 = eINSTANCE.getContStatsType_Array1();


		
		/**
		 * Attribute feature constants for the totalSquaresSum attribute of class ContStatsType.  
		 */
		EAttribute CONT_STATS_TYPE__TOTAL_SQUARES_SUM = eINSTANCE.getContStatsType_TotalSquaresSum();


		
		/**
		 * Attribute feature constants for the totalValuesSum attribute of class ContStatsType.  
		 */
		EAttribute CONT_STATS_TYPE__TOTAL_VALUES_SUM = eINSTANCE.getContStatsType_TotalValuesSum();


		
		/**
		 * Type literals for the ConType. Type descriptor for ConType.  
		 */
		EClass CON_TYPE = eINSTANCE.getConType();


		
		/**
		 * Reference feature constants for the extension child of class ConType.  
		 */
		EReference CON_TYPE__EXTENSION = eINSTANCE.getConType_Extension();


		
		/**
		 * Attribute feature constants for the from attribute of class ConType.  
		 */
		EAttribute CON_TYPE__FROM = eINSTANCE.getConType_From();


		
		/**
		 * Attribute feature constants for the weight attribute of class ConType.  
		 */
		EAttribute CON_TYPE__WEIGHT = eINSTANCE.getConType_Weight();


		
		/**
		 * Type literals for the CountsType. Type descriptor for CountsType.  
		 */
		EClass COUNTS_TYPE = eINSTANCE.getCountsType();


		
		/**
		 * Reference feature constants for the extension child of class CountsType.  
		 */
		EReference COUNTS_TYPE__EXTENSION = eINSTANCE.getCountsType_Extension();


		
		/**
		 * Attribute feature constants for the invalidFreq attribute of class CountsType.  
		 */
		EAttribute COUNTS_TYPE__INVALID_FREQ = eINSTANCE.getCountsType_InvalidFreq();


		
		/**
		 * Attribute feature constants for the missingFreq attribute of class CountsType.  
		 */
		EAttribute COUNTS_TYPE__MISSING_FREQ = eINSTANCE.getCountsType_MissingFreq();


		
		/**
		 * Attribute feature constants for the totalFreq attribute of class CountsType.  
		 */
		EAttribute COUNTS_TYPE__TOTAL_FREQ = eINSTANCE.getCountsType_TotalFreq();


		
		/**
		 * Type literals for the CovariancesType. Type descriptor for CovariancesType.  
		 */
		EClass COVARIANCES_TYPE = eINSTANCE.getCovariancesType();


		
		/**
		 * Reference feature constants for the extension child of class CovariancesType.  
		 */
		EReference COVARIANCES_TYPE__EXTENSION = eINSTANCE.getCovariancesType_Extension();


		
		/**
		 * Reference feature constants for the matrix child of class CovariancesType.  
		 */
		EReference COVARIANCES_TYPE__MATRIX = eINSTANCE.getCovariancesType_Matrix();


		
		/**
		 * Type literals for the CovariateListType. Type descriptor for CovariateListType.  
		 */
		EClass COVARIATE_LIST_TYPE = eINSTANCE.getCovariateListType();


		
		/**
		 * Reference feature constants for the extension child of class CovariateListType.  
		 */
		EReference COVARIATE_LIST_TYPE__EXTENSION = eINSTANCE.getCovariateListType_Extension();


		
		/**
		 * Reference feature constants for the predictor child of class CovariateListType.  
		 */
		EReference COVARIATE_LIST_TYPE__PREDICTOR = eINSTANCE.getCovariateListType_Predictor();


		
		/**
		 * Type literals for the DataDictionaryType. Type descriptor for DataDictionaryType.  
		 */
		EClass DATA_DICTIONARY_TYPE = eINSTANCE.getDataDictionaryType();


		
		/**
		 * Reference feature constants for the extension child of class DataDictionaryType.  
		 */
		EReference DATA_DICTIONARY_TYPE__EXTENSION = eINSTANCE.getDataDictionaryType_Extension();


		
		/**
		 * Reference feature constants for the dataField child of class DataDictionaryType.  
		 */
		EReference DATA_DICTIONARY_TYPE__DATA_FIELD = eINSTANCE.getDataDictionaryType_DataField();


		
		/**
		 * Reference feature constants for the taxonomy child of class DataDictionaryType.  
		 */
		EReference DATA_DICTIONARY_TYPE__TAXONOMY = eINSTANCE.getDataDictionaryType_Taxonomy();


		
		/**
		 * Attribute feature constants for the numberOfFields attribute of class DataDictionaryType.  
		 */
		EAttribute DATA_DICTIONARY_TYPE__NUMBER_OF_FIELDS = eINSTANCE.getDataDictionaryType_NumberOfFields();


		
		/**
		 * Type literals for the DataFieldType. Type descriptor for DataFieldType.  
		 */
		EClass DATA_FIELD_TYPE = eINSTANCE.getDataFieldType();


		
		/**
		 * Reference feature constants for the extension child of class DataFieldType.  
		 */
		EReference DATA_FIELD_TYPE__EXTENSION = eINSTANCE.getDataFieldType_Extension();


		
		/**
		 * Reference feature constants for the interval child of class DataFieldType.  
		 */
		EReference DATA_FIELD_TYPE__INTERVAL = eINSTANCE.getDataFieldType_Interval();


		
		/**
		 * Reference feature constants for the value child of class DataFieldType.  
		 */
		EReference DATA_FIELD_TYPE__VALUE = eINSTANCE.getDataFieldType_Value();


		
		/**
		 * Attribute feature constants for the dataType attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__DATA_TYPE = eINSTANCE.getDataFieldType_DataType();


		
		/**
		 * Attribute feature constants for the displayName attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__DISPLAY_NAME = eINSTANCE.getDataFieldType_DisplayName();


		
		/**
		 * Attribute feature constants for the isCyclic attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__IS_CYCLIC = eINSTANCE.getDataFieldType_IsCyclic();


		
		/**
		 * Attribute feature constants for the name attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__NAME = eINSTANCE.getDataFieldType_Name();


		
		/**
		 * Attribute feature constants for the optype attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__OPTYPE = eINSTANCE.getDataFieldType_Optype();


		
		/**
		 * Attribute feature constants for the taxonomy attribute of class DataFieldType.  
		 */
		EAttribute DATA_FIELD_TYPE__TAXONOMY = eINSTANCE.getDataFieldType_Taxonomy();


		
		/**
		 * Type literals for the DecisionTreeType. Type descriptor for DecisionTreeType.  
		 */
		EClass DECISION_TREE_TYPE = eINSTANCE.getDecisionTreeType();


		
		/**
		 * Reference feature constants for the extension child of class DecisionTreeType.  
		 */
		EReference DECISION_TREE_TYPE__EXTENSION = eINSTANCE.getDecisionTreeType_Extension();


		
		/**
		 * Reference feature constants for the localTransformations child of class DecisionTreeType.  
		 */
		EReference DECISION_TREE_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getDecisionTreeType_LocalTransformations();


		
		/**
		 * Reference feature constants for the resultField child of class DecisionTreeType.  
		 */
		EReference DECISION_TREE_TYPE__RESULT_FIELD = eINSTANCE.getDecisionTreeType_ResultField();


		
		/**
		 * Reference feature constants for the node child of class DecisionTreeType.  
		 */
		EReference DECISION_TREE_TYPE__NODE = eINSTANCE.getDecisionTreeType_Node();


		
		/**
		 * Attribute feature constants for the algorithmName attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__ALGORITHM_NAME = eINSTANCE.getDecisionTreeType_AlgorithmName();


		
		/**
		 * Attribute feature constants for the functionName attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__FUNCTION_NAME = eINSTANCE.getDecisionTreeType_FunctionName();


		
		/**
		 * Attribute feature constants for the missingValuePenalty attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__MISSING_VALUE_PENALTY = eINSTANCE.getDecisionTreeType_MissingValuePenalty();


		
		/**
		 * Attribute feature constants for the missingValueStrategy attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__MISSING_VALUE_STRATEGY = eINSTANCE.getDecisionTreeType_MissingValueStrategy();


		
		/**
		 * Attribute feature constants for the modelName attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__MODEL_NAME = eINSTANCE.getDecisionTreeType_ModelName();


		
		/**
		 * Attribute feature constants for the noTrueChildStrategy attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__NO_TRUE_CHILD_STRATEGY = eINSTANCE.getDecisionTreeType_NoTrueChildStrategy();


		
		/**
		 * Attribute feature constants for the splitCharacteristic attribute of class DecisionTreeType.  
		 */
		EAttribute DECISION_TREE_TYPE__SPLIT_CHARACTERISTIC = eINSTANCE.getDecisionTreeType_SplitCharacteristic();


		
		/**
		 * Type literals for the DefineFunctionType. Type descriptor for DefineFunctionType.  
		 */
		EClass DEFINE_FUNCTION_TYPE = eINSTANCE.getDefineFunctionType();


		
		/**
		 * Reference feature constants for the extension child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__EXTENSION = eINSTANCE.getDefineFunctionType_Extension();


		
		/**
		 * Reference feature constants for the parameterField child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__PARAMETER_FIELD = eINSTANCE.getDefineFunctionType_ParameterField();


		
		/**
		 * Reference feature constants for the constant child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__CONSTANT = eINSTANCE.getDefineFunctionType_Constant();


		
		/**
		 * Reference feature constants for the fieldRef child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__FIELD_REF = eINSTANCE.getDefineFunctionType_FieldRef();


		
		/**
		 * Reference feature constants for the normContinuous child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__NORM_CONTINUOUS = eINSTANCE.getDefineFunctionType_NormContinuous();


		
		/**
		 * Reference feature constants for the normDiscrete child of class DefineFunctionType.  
		 */
		EReference DEFINE_FUNCTION_TYPE__NORM_DISCRETE = eINSTANCE.getDefineFunctionType_NormDiscrete();


	}
}
