package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects of the model's classes and their features.
 */
public interface PmmlPackage extends EPackage {
	/**
	 * Meta object literals for the classes and features of the package.
	 */
	interface Literals {
		/**
		 * Every constant here is read from eINSTANCE when Literals is first initialized, so
		 * touching any of them forces PmmlPackageImpl.init() to run first. Code reached from
		 * inside init() must not read Literals. PmmlPackage would still be mid-initialization on
		 * that thread, eINSTANCE would still be null, and this initializer would throw a
		 * NullPointerException.
		 */
		public static final EAttribute SELECT_RESULT_TYPE__VALUE = eINSTANCE.getSelectResultType_Value();

		/**
		 * Each constant holds the object its getter returned when Literals was initialized and is
		 * never fetched again. The initializers depend only on eINSTANCE, so their textual order
		 * does not matter.
		 */
		public static final EClass SEQUENCE_MODEL_TYPE = eINSTANCE.getSequenceModelType();

		public static final EReference SEQUENCE_MODEL_TYPE__EXTENSION = eINSTANCE.getSequenceModelType_Extension();

		public static final EReference SEQUENCE_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getSequenceModelType_MiningSchema();

		public static final EReference SEQUENCE_MODEL_TYPE__MODEL_STATS = eINSTANCE.getSequenceModelType_ModelStats();

		public static final EReference SEQUENCE_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getSequenceModelType_LocalTransformations();

		public static final EReference SEQUENCE_MODEL_TYPE__CONSTRAINTS = eINSTANCE.getSequenceModelType_Constraints();

		public static final EReference SEQUENCE_MODEL_TYPE__ITEM = eINSTANCE.getSequenceModelType_Item();

		public static final EReference SEQUENCE_MODEL_TYPE__ITEMSET = eINSTANCE.getSequenceModelType_Itemset();

		public static final EReference SEQUENCE_MODEL_TYPE__SET_PREDICATE = eINSTANCE.getSequenceModelType_SetPredicate();

		public static final EReference SEQUENCE_MODEL_TYPE__SEQUENCE = eINSTANCE.getSequenceModelType_Sequence();

		public static final EReference SEQUENCE_MODEL_TYPE__SEQUENCE_RULE = eINSTANCE.getSequenceModelType_SequenceRule();

		/**
		 * EXTENSION1 is a separate reference from EXTENSION. Code that gathers all extensions of a
		 * sequence model has to read both.
		 */
		public static final EReference SEQUENCE_MODEL_TYPE__EXTENSION1 = eINSTANCE.getSequenceModelType_Extension1();

		public static final EAttribute SEQUENCE_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getSequenceModelType_AlgorithmName();

		public static final EAttribute SEQUENCE_MODEL_TYPE__AVG_NUMBER_OF_ITEMS_PER_TRANSACTION = eINSTANCE.getSequenceModelType_AvgNumberOfItemsPerTransaction();

		public static final EAttribute SEQUENCE_MODEL_TYPE__AVG_NUMBER_OF_TAS_PER_TA_GROUP = eINSTANCE.getSequenceModelType_AvgNumberOfTAsPerTAGroup();

		public static final EAttribute SEQUENCE_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getSequenceModelType_FunctionName();

		public static final EAttribute SEQUENCE_MODEL_TYPE__MAX_NUMBER_OF_ITEMS_PER_TRANSACTION = eINSTANCE.getSequenceModelType_MaxNumberOfItemsPerTransaction();

		public static final EAttribute SEQUENCE_MODEL_TYPE__MAX_NUMBER_OF_TAS_PER_TA_GROUP = eINSTANCE.getSequenceModelType_MaxNumberOfTAsPerTAGroup();

		public static final EAttribute SEQUENCE_MODEL_TYPE__MODEL_NAME = eINSTANCE.getSequenceModelType_ModelName();

		/**
		 * The transaction counts and averages are plain attributes. For example,
		 * NUMBER_OF_TRANSACTIONS of 100 with NUMBER_OF_TRANSACTION_GROUPS of 20 does not update
		 * AVG_NUMBER_OF_TAS_PER_TA_GROUP to 5 by itself.
		 */
		public static final EAttribute SEQUENCE_MODEL_TYPE__NUMBER_OF_TRANSACTION_GROUPS = eINSTANCE.getSequenceModelType_NumberOfTransactionGroups();

		public static final EAttribute SEQUENCE_MODEL_TYPE__NUMBER_OF_TRANSACTIONS = eINSTANCE.getSequenceModelType_NumberOfTransactions();

		public static final EClass SEQUENCE_REFERENCE_TYPE = eINSTANCE.getSequenceReferenceType();

		public static final EReference SEQUENCE_REFERENCE_TYPE__EXTENSION = eINSTANCE.getSequenceReferenceType_Extension();

		/**
		 * SEQ_ID is an EAttribute, not an EReference. The referenced sequence is found by matching
		 * this id value, not through EMF reference resolution.
		 */
		public static final EAttribute SEQUENCE_REFERENCE_TYPE__SEQ_ID = eINSTANCE.getSequenceReferenceType_SeqId();

		public static final EClass SEQUENCE_RULE_TYPE = eINSTANCE.getSequenceRuleType();

		public static final EReference SEQUENCE_RULE_TYPE__EXTENSION = eINSTANCE.getSequenceRuleType_Extension();

		public static final EReference SEQUENCE_RULE_TYPE__ANTECEDENT_SEQUENCE = eINSTANCE.getSequenceRuleType_AntecedentSequence();

		public static final EReference SEQUENCE_RULE_TYPE__DELIMITER = eINSTANCE.getSequenceRuleType_Delimiter();

		public static final EReference SEQUENCE_RULE_TYPE__TIME = eINSTANCE.getSequenceRuleType_Time();

		public static final EReference SEQUENCE_RULE_TYPE__CONSEQUENT_SEQUENCE = eINSTANCE.getSequenceRuleType_ConsequentSequence();

		/**
		 * TIME1 is distinct from TIME. Reading only one of them drops whatever is stored in the
		 * other.
		 */
		public static final EReference SEQUENCE_RULE_TYPE__TIME1 = eINSTANCE.getSequenceRuleType_Time1();

		public static final EAttribute SEQUENCE_RULE_TYPE__CONFIDENCE = eINSTANCE.getSequenceRuleType_Confidence();

		public static final EAttribute SEQUENCE_RULE_TYPE__ID = eINSTANCE.getSequenceRuleType_Id();

		public static final EAttribute SEQUENCE_RULE_TYPE__LIFT = eINSTANCE.getSequenceRuleType_Lift();

		public static final EAttribute SEQUENCE_RULE_TYPE__NUMBER_OF_SETS = eINSTANCE.getSequenceRuleType_NumberOfSets();

		public static final EAttribute SEQUENCE_RULE_TYPE__OCCURRENCE = eINSTANCE.getSequenceRuleType_Occurrence();

		public static final EAttribute SEQUENCE_RULE_TYPE__SUPPORT = eINSTANCE.getSequenceRuleType_Support();

		public static final EClass SEQUENCE_TYPE = eINSTANCE.getSequenceType();

		public static final EReference SEQUENCE_TYPE__EXTENSION = eINSTANCE.getSequenceType_Extension();

		public static final EReference SEQUENCE_TYPE__SET_REFERENCE = eINSTANCE.getSequenceType_SetReference();

		/**
		 * FOLLOWSET is an attribute, although it sits among references. Its getter keeps the
		 * upper-case spelling, unlike the camel-case pattern used everywhere else.
		 */
		public static final EAttribute SEQUENCE_TYPE__FOLLOWSET = eINSTANCE.getSequenceType_FOLLOWSET();

		/**
		 * SEQUENCE_TYPE carries paired features: EXTENSION and EXTENSION1, SET_REFERENCE and
		 * SET_REFERENCE1, and TIME and TIME1. Each numbered feature is a separate feature with its
		 * own getter, and none is an alias of the unnumbered one.
		 */
		public static final EReference SEQUENCE_TYPE__EXTENSION1 = eINSTANCE.getSequenceType_Extension1();

		public static final EReference SEQUENCE_TYPE__DELIMITER = eINSTANCE.getSequenceType_Delimiter();

		public static final EReference SEQUENCE_TYPE__TIME = eINSTANCE.getSequenceType_Time();

		public static final EReference SEQUENCE_TYPE__SET_REFERENCE1 = eINSTANCE.getSequenceType_SetReference1();

		public static final EReference SEQUENCE_TYPE__TIME1 = eINSTANCE.getSequenceType_Time1();

		public static final EAttribute SEQUENCE_TYPE__ID = eINSTANCE.getSequenceType_Id();

		/**
		 * NUMBER_OF_SETS is a stored value, not computed from SET_REFERENCE. It is not kept in
		 * step with that list automatically.
		 */
		public static final EAttribute SEQUENCE_TYPE__NUMBER_OF_SETS = eINSTANCE.getSequenceType_NumberOfSets();

		public static final EAttribute SEQUENCE_TYPE__OCCURRENCE = eINSTANCE.getSequenceType_Occurrence();

		public static final EAttribute SEQUENCE_TYPE__SUPPORT = eINSTANCE.getSequenceType_Support();

		public static final EClass SET_PREDICATE_TYPE = eINSTANCE.getSetPredicateType();

		public static final EReference SET_PREDICATE_TYPE__EXTENSION = eINSTANCE.getSetPredicateType_Extension();

		public static final EReference SET_PREDICATE_TYPE__ARRAY = eINSTANCE.getSetPredicateType_Array();

		public static final EAttribute SET_PREDICATE_TYPE__FIELD = eINSTANCE.getSetPredicateType_Field();

		public static final EAttribute SET_PREDICATE_TYPE__ID = eINSTANCE.getSetPredicateType_Id();

		/**
		 * Here the attribute is OPERATOR. SIMPLE_SET_PREDICATE_TYPE names its counterpart
		 * BOOLEAN_OPERATOR, so the two literals are not interchangeable.
		 */
		public static final EAttribute SET_PREDICATE_TYPE__OPERATOR = eINSTANCE.getSetPredicateType_Operator();

		public static final EClass SET_REFERENCE_TYPE = eINSTANCE.getSetReferenceType();

		public static final EReference SET_REFERENCE_TYPE__EXTENSION = eINSTANCE.getSetReferenceType_Extension();

		/**
		 * SET_ID is an EAttribute, so the set is located by comparing id values. Renaming an id on
		 * one side without the other silently breaks the link.
		 */
		public static final EAttribute SET_REFERENCE_TYPE__SET_ID = eINSTANCE.getSetReferenceType_SetId();

		public static final EClass SIGMOID_KERNEL_TYPE_TYPE = eINSTANCE.getSigmoidKernelTypeType();

		public static final EReference SIGMOID_KERNEL_TYPE_TYPE__EXTENSION = eINSTANCE.getSigmoidKernelTypeType_Extension();

		/**
		 * COEF0 and GAMMA are the sigmoid kernel's numeric parameters. DESCRIPTION is a separate
		 * attribute and is not derived from them.
		 */
		public static final EAttribute SIGMOID_KERNEL_TYPE_TYPE__COEF0 = eINSTANCE.getSigmoidKernelTypeType_Coef0();

		public static final EAttribute SIGMOID_KERNEL_TYPE_TYPE__DESCRIPTION = eINSTANCE.getSigmoidKernelTypeType_Description();

		public static final EAttribute SIGMOID_KERNEL_TYPE_TYPE__GAMMA = eINSTANCE.getSigmoidKernelTypeType_Gamma();

		public static final EClass SIMPLE_MATCHING_TYPE = eINSTANCE.getSimpleMatchingType();

		public static final EReference SIMPLE_MATCHING_TYPE__EXTENSION = eINSTANCE.getSimpleMatchingType_Extension();

		public static final EClass SIMPLE_PREDICATE_TYPE = eINSTANCE.getSimplePredicateType();

		public static final EReference SIMPLE_PREDICATE_TYPE__EXTENSION = eINSTANCE.getSimplePredicateType_Extension();

		public static final EAttribute SIMPLE_PREDICATE_TYPE__FIELD = eINSTANCE.getSimplePredicateType_Field();

		public static final EAttribute SIMPLE_PREDICATE_TYPE__OPERATOR = eINSTANCE.getSimplePredicateType_Operator();

		public static final EAttribute SIMPLE_PREDICATE_TYPE__VALUE = eINSTANCE.getSimplePredicateType_Value();

		public static final EClass SIMPLE_RULE_TYPE = eINSTANCE.getSimpleRuleType();

		public static final EReference SIMPLE_RULE_TYPE__EXTENSION = eINSTANCE.getSimpleRuleType_Extension();

		/**
		 * Each predicate kind is its own reference: SIMPLE_PREDICATE, COMPOUND_PREDICATE,
		 * SIMPLE_SET_PREDICATE, TRUE and FALSE. Finding a rule's predicate means checking all
		 * five.
		 */
		public static final EReference SIMPLE_RULE_TYPE__SIMPLE_PREDICATE = eINSTANCE.getSimpleRuleType_SimplePredicate();

		public static final EReference SIMPLE_RULE_TYPE__COMPOUND_PREDICATE = eINSTANCE.getSimpleRuleType_CompoundPredicate();

		public static final EReference SIMPLE_RULE_TYPE__SIMPLE_SET_PREDICATE = eINSTANCE.getSimpleRuleType_SimpleSetPredicate();

		public static final EReference SIMPLE_RULE_TYPE__TRUE = eINSTANCE.getSimpleRuleType_True();

		public static final EReference SIMPLE_RULE_TYPE__FALSE = eINSTANCE.getSimpleRuleType_False();

		public static final EReference SIMPLE_RULE_TYPE__SCORE_DISTRIBUTION = eINSTANCE.getSimpleRuleType_ScoreDistribution();

		public static final EAttribute SIMPLE_RULE_TYPE__CONFIDENCE = eINSTANCE.getSimpleRuleType_Confidence();

		public static final EAttribute SIMPLE_RULE_TYPE__ID = eINSTANCE.getSimpleRuleType_Id();

		/**
		 * NB_CORRECT and RECORD_COUNT are independent stored attributes. Their ratio is not
		 * enforced to match CONFIDENCE.
		 */
		public static final EAttribute SIMPLE_RULE_TYPE__NB_CORRECT = eINSTANCE.getSimpleRuleType_NbCorrect();

		public static final EAttribute SIMPLE_RULE_TYPE__RECORD_COUNT = eINSTANCE.getSimpleRuleType_RecordCount();

		public static final EAttribute SIMPLE_RULE_TYPE__SCORE = eINSTANCE.getSimpleRuleType_Score();

		public static final EAttribute SIMPLE_RULE_TYPE__WEIGHT = eINSTANCE.getSimpleRuleType_Weight();

		public static final EClass SIMPLE_SET_PREDICATE_TYPE = eINSTANCE.getSimpleSetPredicateType();

		public static final EReference SIMPLE_SET_PREDICATE_TYPE__EXTENSION = eINSTANCE.getSimpleSetPredicateType_Extension();

		public static final EReference SIMPLE_SET_PREDICATE_TYPE__ARRAY = eINSTANCE.getSimpleSetPredicateType_Array();

		public static final EAttribute SIMPLE_SET_PREDICATE_TYPE__BOOLEAN_OPERATOR = eINSTANCE.getSimpleSetPredicateType_BooleanOperator();

		public static final EAttribute SIMPLE_SET_PREDICATE_TYPE__FIELD = eINSTANCE.getSimpleSetPredicateType_Field();

		public static final EClass SPECTRAL_ANALYSIS_TYPE = eINSTANCE.getSpectralAnalysisType();

		/**
		 * SPECTRAL_ANALYSIS_TYPE has no EXTENSION literal, unlike its neighbours. Code that walks
		 * an extension feature on every class cannot assume one exists here.
		 */
		public static final EReference SPECTRAL_ANALYSIS_TYPE__FREQUENCY_WEIGHT = eINSTANCE.getSpectralAnalysisType_FrequencyWeight();

		public static final EClass SQUARED_EUCLIDEAN_TYPE = eINSTANCE.getSquaredEuclideanType();

		public static final EReference SQUARED_EUCLIDEAN_TYPE__EXTENSION = eINSTANCE.getSquaredEuclideanType_Extension();

		public static final EClass SUPPORT_VECTOR_MACHINE_MODEL_TYPE = eINSTANCE.getSupportVectorMachineModelType();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__EXTENSION = eINSTANCE.getSupportVectorMachineModelType_Extension();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getSupportVectorMachineModelType_MiningSchema();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__OUTPUT = eINSTANCE.getSupportVectorMachineModelType_Output();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__MODEL_STATS = eINSTANCE.getSupportVectorMachineModelType_ModelStats();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__TARGETS = eINSTANCE.getSupportVectorMachineModelType_Targets();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getSupportVectorMachineModelType_LocalTransformations();

		/**
		 * Each kernel kind has its own reference: linear, polynomial, radial basis and sigmoid.
		 * Determining which kernel a model uses means checking all four.
		 */
		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__LINEAR_KERNEL_TYPE = eINSTANCE.getSupportVectorMachineModelType_LinearKernelType();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__POLYNOMIAL_KERNEL_TYPE = eINSTANCE.getSupportVectorMachineModelType_PolynomialKernelType();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__RADIAL_BASIS_KERNEL_TYPE = eINSTANCE.getSupportVectorMachineModelType_RadialBasisKernelType();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__SIGMOID_KERNEL_TYPE = eINSTANCE.getSupportVectorMachineModelType_SigmoidKernelType();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__VECTOR_DICTIONARY = eINSTANCE.getSupportVectorMachineModelType_VectorDictionary();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__SUPPORT_VECTOR_MACHINE = eINSTANCE.getSupportVectorMachineModelType_SupportVectorMachine();

		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getSupportVectorMachineModelType_ModelVerification();

		/**
		 * This is a second extension reference, separate from EXTENSION. Both have to be visited
		 * to see every extension on the model.
		 */
		public static final EReference SUPPORT_VECTOR_MACHINE_MODEL_TYPE__EXTENSION1 = eINSTANCE.getSupportVectorMachineModelType_Extension1();

		public static final EAttribute SUPPORT_VECTOR_MACHINE_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getSupportVectorMachineModelType_AlgorithmName();

		public static final EAttribute SUPPORT_VECTOR_MACHINE_MODEL_TYPE__ALTERNATE_BINARY_TARGET_CATEGORY = eINSTANCE.getSupportVectorMachineModelType_AlternateBinaryTargetCategory();

		public static final EAttribute SUPPORT_VECTOR_MACHINE_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getSupportVectorMachineModelType_FunctionName();

		public static final EAttribute SUPPORT_VECTOR_MACHINE_MODEL_TYPE__MODEL_NAME = eINSTANCE.getSupportVectorMachineModelType_ModelName();

		public static final EAttribute SUPPORT_VECTOR_MACHINE_MODEL_TYPE__SVM_REPRESENTATION = eINSTANCE.getSupportVectorMachineModelType_SvmRepresentation();

		public static final EClass SUPPORT_VECTOR_MACHINE_TYPE = eINSTANCE.getSupportVectorMachineType();

		public static final EReference SUPPORT_VECTOR_MACHINE_TYPE__EXTENSION = eINSTANCE.getSupportVectorMachineType_Extension();

		public static final EReference SUPPORT_VECTOR_MACHINE_TYPE__SUPPORT_VECTORS = eINSTANCE.getSupportVectorMachineType_SupportVectors();

		public static final EReference SUPPORT_VECTOR_MACHINE_TYPE__COEFFICIENTS = eINSTANCE.getSupportVectorMachineType_Coefficients();

		/**
		 * TARGET_CATEGORY is an attribute of each machine, separate from
		 * ALTERNATE_BINARY_TARGET_CATEGORY on the enclosing model type.
		 */
		public static final EAttribute SUPPORT_VECTOR_MACHINE_TYPE__TARGET_CATEGORY = eINSTANCE.getSupportVectorMachineType_TargetCategory();

		public static final EClass SUPPORT_VECTORS_TYPE = eINSTANCE.getSupportVectorsType();

		public static final EReference SUPPORT_VECTORS_TYPE__EXTENSION = eINSTANCE.getSupportVectorsType_Extension();

		public static final EReference SUPPORT_VECTORS_TYPE__SUPPORT_VECTOR = eINSTANCE.getSupportVectorsType_SupportVector();

		/**
		 * NUMBER_OF_ATTRIBUTES and NUMBER_OF_SUPPORT_VECTORS are stored attributes. Nothing here
		 * ties them to the actual number of SUPPORT_VECTOR children, so they can disagree with the
		 * list.
		 */
		public static final EAttribute SUPPORT_VECTORS_TYPE__NUMBER_OF_ATTRIBUTES = eINSTANCE.getSupportVectorsType_NumberOfAttributes();

		public static final EAttribute SUPPORT_VECTORS_TYPE__NUMBER_OF_SUPPORT_VECTORS = eINSTANCE.getSupportVectorsType_NumberOfSupportVectors();

		public static final EClass SUPPORT_VECTOR_TYPE = eINSTANCE.getSupportVectorType();

		public static final EReference SUPPORT_VECTOR_TYPE__EXTENSION = eINSTANCE.getSupportVectorType_Extension();

		public static final EAttribute SUPPORT_VECTOR_TYPE__VECTOR_ID = eINSTANCE.getSupportVectorType_VectorId();

		public static final EClass TABLE_LOCATOR_TYPE = eINSTANCE.getTableLocatorType();

		public static final EReference TABLE_LOCATOR_TYPE__EXTENSION = eINSTANCE.getTableLocatorType_Extension();

		public static final EClass TANIMOTO_TYPE = eINSTANCE.getTanimotoType();

		public static final EReference TANIMOTO_TYPE__EXTENSION = eINSTANCE.getTanimotoType_Extension();

		public static final EClass TARGETS_TYPE = eINSTANCE.getTargetsType();

		public static final EReference TARGETS_TYPE__EXTENSION = eINSTANCE.getTargetsType_Extension();

		public static final EReference TARGETS_TYPE__TARGET = eINSTANCE.getTargetsType_Target();

	}

	/**
	 * The singleton instance of the package.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

}
