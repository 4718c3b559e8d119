package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The PMML package
 */
public interface PmmlPackage extends EPackage
{
	/**
	 * The singleton instance of the package.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	/**
	 * Each constant here is read once, when Literals is first initialized, by calling the matching
	 * getter on eINSTANCE. Touching any literal therefore forces the package to initialize first.
	 * If PmmlPackageImpl.init() reads a Literals field while it is still running on the same
	 * thread, eINSTANCE is still null at that point and the initializer fails. Because each
	 * constant is the package's own meta-object, it can be compared with == against a feature
	 * passed to eGet or eSet or reported in a notification.
	 */
	interface Literals
	{
		/**
		 * A constant is named TYPE__FEATURE, in upper case with a double underscore, and holds
		 * what the getter getType_Feature returns. When a feature is added or renamed, keep the
		 * constant name and the getter call in step.
		 */
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getGeneralRegressionModelType_FunctionName();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__LINK_FUNCTION = eINSTANCE.getGeneralRegressionModelType_LinkFunction();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__LINK_PARAMETER = eINSTANCE.getGeneralRegressionModelType_LinkParameter();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__MODEL_NAME = eINSTANCE.getGeneralRegressionModelType_ModelName();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__MODEL_TYPE = eINSTANCE.getGeneralRegressionModelType_ModelType();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__OFFSET_VALUE = eINSTANCE.getGeneralRegressionModelType_OffsetValue();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__OFFSET_VARIABLE = eINSTANCE.getGeneralRegressionModelType_OffsetVariable();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__TARGET_VARIABLE_NAME = eINSTANCE.getGeneralRegressionModelType_TargetVariableName();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__TRIALS_VALUE = eINSTANCE.getGeneralRegressionModelType_TrialsValue();
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__TRIALS_VARIABLE = eINSTANCE.getGeneralRegressionModelType_TrialsVariable();
		/**
		 * An EClass constant comes before the constants for its own features. The declared type
		 * must match the getter's return type, EAttribute for data-valued features and EReference
		 * for object-valued ones, or this will not compile.
		 */
		EClass HEADER_TYPE = eINSTANCE.getHeaderType();
		EReference HEADER_TYPE__EXTENSION = eINSTANCE.getHeaderType_Extension();
		EReference HEADER_TYPE__APPLICATION = eINSTANCE.getHeaderType_Application();
		EReference HEADER_TYPE__ANNOTATION = eINSTANCE.getHeaderType_Annotation();
		EReference HEADER_TYPE__TIMESTAMP = eINSTANCE.getHeaderType_Timestamp();
		EAttribute HEADER_TYPE__COPYRIGHT = eINSTANCE.getHeaderType_Copyright();
		EAttribute HEADER_TYPE__DESCRIPTION = eINSTANCE.getHeaderType_Description();
		EClass INLINE_TABLE_TYPE = eINSTANCE.getInlineTableType();
		EReference INLINE_TABLE_TYPE__EXTENSION = eINSTANCE.getInlineTableType_Extension();
		EReference INLINE_TABLE_TYPE__ROW = eINSTANCE.getInlineTableType_Row();
		EClass INTERVAL_TYPE = eINSTANCE.getIntervalType();
		EReference INTERVAL_TYPE__EXTENSION = eINSTANCE.getIntervalType_Extension();
		EAttribute INTERVAL_TYPE__CLOSURE = eINSTANCE.getIntervalType_Closure();
		EAttribute INTERVAL_TYPE__LEFT_MARGIN = eINSTANCE.getIntervalType_LeftMargin();
		EAttribute INTERVAL_TYPE__RIGHT_MARGIN = eINSTANCE.getIntervalType_RightMargin();
		/**
		 * The upper-casing is not a plain split of the getter name. For example,
		 * getINTSparseArrayType becomes INT_SPARSE_ARRAY_TYPE and INTEntries becomes INT_ENTRIES,
		 * so search by getter rather than by guessing the constant name.
		 */
		EClass INT_SPARSE_ARRAY_TYPE = eINSTANCE.getINTSparseArrayType();
		EAttribute INT_SPARSE_ARRAY_TYPE__INDICES = eINSTANCE.getINTSparseArrayType_Indices();
		EAttribute INT_SPARSE_ARRAY_TYPE__INT_ENTRIES = eINSTANCE.getINTSparseArrayType_INTEntries();
		EAttribute INT_SPARSE_ARRAY_TYPE__DEFAULT_VALUE = eINSTANCE.getINTSparseArrayType_DefaultValue();
		EAttribute INT_SPARSE_ARRAY_TYPE__N = eINSTANCE.getINTSparseArrayType_N();
		EClass ITEM_REF_TYPE = eINSTANCE.getItemRefType();
		EReference ITEM_REF_TYPE__EXTENSION = eINSTANCE.getItemRefType_Extension();
		EAttribute ITEM_REF_TYPE__ITEM_REF = eINSTANCE.getItemRefType_ItemRef();
		EClass ITEMSET_TYPE = eINSTANCE.getItemsetType();
		EReference ITEMSET_TYPE__EXTENSION = eINSTANCE.getItemsetType_Extension();
		EReference ITEMSET_TYPE__ITEM_REF = eINSTANCE.getItemsetType_ItemRef();
		EAttribute ITEMSET_TYPE__ID = eINSTANCE.getItemsetType_Id();
		EAttribute ITEMSET_TYPE__NUMBER_OF_ITEMS = eINSTANCE.getItemsetType_NumberOfItems();
		EAttribute ITEMSET_TYPE__SUPPORT = eINSTANCE.getItemsetType_Support();
		EClass ITEM_TYPE = eINSTANCE.getItemType();
		EReference ITEM_TYPE__EXTENSION = eINSTANCE.getItemType_Extension();
		EAttribute ITEM_TYPE__ID = eINSTANCE.getItemType_Id();
		EAttribute ITEM_TYPE__MAPPED_VALUE = eINSTANCE.getItemType_MappedValue();
		EAttribute ITEM_TYPE__VALUE = eINSTANCE.getItemType_Value();
		EAttribute ITEM_TYPE__WEIGHT = eINSTANCE.getItemType_Weight();
		EClass JACCARD_TYPE = eINSTANCE.getJaccardType();
		EReference JACCARD_TYPE__EXTENSION = eINSTANCE.getJaccardType_Extension();
		EClass KOHONEN_MAP_TYPE = eINSTANCE.getKohonenMapType();
		EReference KOHONEN_MAP_TYPE__EXTENSION = eINSTANCE.getKohonenMapType_Extension();
		EAttribute KOHONEN_MAP_TYPE__COORD1 = eINSTANCE.getKohonenMapType_Coord1();
		EAttribute KOHONEN_MAP_TYPE__COORD2 = eINSTANCE.getKohonenMapType_Coord2();
		EAttribute KOHONEN_MAP_TYPE__COORD3 = eINSTANCE.getKohonenMapType_Coord3();
		EClass LEVEL_TYPE = eINSTANCE.getLevelType();
		EAttribute LEVEL_TYPE__ALPHA = eINSTANCE.getLevelType_Alpha();
		EAttribute LEVEL_TYPE__SMOOTHED_VALUE = eINSTANCE.getLevelType_SmoothedValue();
		EClass LINEAR_KERNEL_TYPE_TYPE = eINSTANCE.getLinearKernelTypeType();
		EReference LINEAR_KERNEL_TYPE_TYPE__EXTENSION = eINSTANCE.getLinearKernelTypeType_Extension();
		EAttribute LINEAR_KERNEL_TYPE_TYPE__DESCRIPTION = eINSTANCE.getLinearKernelTypeType_Description();
		EClass LINEAR_NORM_TYPE = eINSTANCE.getLinearNormType();
		EReference LINEAR_NORM_TYPE__EXTENSION = eINSTANCE.getLinearNormType_Extension();
		EAttribute LINEAR_NORM_TYPE__NORM = eINSTANCE.getLinearNormType_Norm();
		EAttribute LINEAR_NORM_TYPE__ORIG = eINSTANCE.getLinearNormType_Orig();
		EClass LOCAL_TRANSFORMATIONS_TYPE = eINSTANCE.getLocalTransformationsType();
		EReference LOCAL_TRANSFORMATIONS_TYPE__EXTENSION = eINSTANCE.getLocalTransformationsType_Extension();
		EReference LOCAL_TRANSFORMATIONS_TYPE__DERIVED_FIELD = eINSTANCE.getLocalTransformationsType_DerivedField();
		EClass MAP_VALUES_TYPE = eINSTANCE.getMapValuesType();
		EReference MAP_VALUES_TYPE__EXTENSION = eINSTANCE.getMapValuesType_Extension();
		EReference MAP_VALUES_TYPE__FIELD_COLUMN_PAIR = eINSTANCE.getMapValuesType_FieldColumnPair();
		EReference MAP_VALUES_TYPE__TABLE_LOCATOR = eINSTANCE.getMapValuesType_TableLocator();
		EReference MAP_VALUES_TYPE__INLINE_TABLE = eINSTANCE.getMapValuesType_InlineTable();
		EAttribute MAP_VALUES_TYPE__DATA_TYPE = eINSTANCE.getMapValuesType_DataType();
		EAttribute MAP_VALUES_TYPE__DEFAULT_VALUE = eINSTANCE.getMapValuesType_DefaultValue();
		EAttribute MAP_VALUES_TYPE__MAP_MISSING_TO = eINSTANCE.getMapValuesType_MapMissingTo();
		EAttribute MAP_VALUES_TYPE__OUTPUT_COLUMN = eINSTANCE.getMapValuesType_OutputColumn();
		EClass MAT_CELL_TYPE = eINSTANCE.getMatCellType();
		EAttribute MAT_CELL_TYPE__VALUE = eINSTANCE.getMatCellType_Value();
		EAttribute MAT_CELL_TYPE__COL = eINSTANCE.getMatCellType_Col();
		EAttribute MAT_CELL_TYPE__ROW = eINSTANCE.getMatCellType_Row();
		EClass MATRIX_TYPE = eINSTANCE.getMatrixType();
		/**
		 * NUMARRAY is an EAttribute, while ARRAY on the next line is an EReference on the same
		 * class. They are separate features, and one cannot stand in for the other in reflective
		 * calls.
		 */
		EAttribute MATRIX_TYPE__NUMARRAY = eINSTANCE.getMatrixType_NUMARRAY();
		EReference MATRIX_TYPE__ARRAY = eINSTANCE.getMatrixType_Array();
		EReference MATRIX_TYPE__MAT_CELL = eINSTANCE.getMatrixType_MatCell();
		EAttribute MATRIX_TYPE__DIAG_DEFAULT = eINSTANCE.getMatrixType_DiagDefault();
		EAttribute MATRIX_TYPE__KIND = eINSTANCE.getMatrixType_Kind();
		EAttribute MATRIX_TYPE__NB_COLS = eINSTANCE.getMatrixType_NbCols();
		EAttribute MATRIX_TYPE__NB_ROWS = eINSTANCE.getMatrixType_NbRows();
		EAttribute MATRIX_TYPE__OFF_DIAG_DEFAULT = eINSTANCE.getMatrixType_OffDiagDefault();
		EClass MINING_BUILD_TASK_TYPE = eINSTANCE.getMiningBuildTaskType();
		EReference MINING_BUILD_TASK_TYPE__EXTENSION = eINSTANCE.getMiningBuildTaskType_Extension();
		EClass MINING_FIELD_TYPE = eINSTANCE.getMiningFieldType();
		EReference MINING_FIELD_TYPE__EXTENSION = eINSTANCE.getMiningFieldType_Extension();
		EAttribute MINING_FIELD_TYPE__HIGH_VALUE = eINSTANCE.getMiningFieldType_HighValue();
		EAttribute MINING_FIELD_TYPE__IMPORTANCE = eINSTANCE.getMiningFieldType_Importance();
		EAttribute MINING_FIELD_TYPE__INVALID_VALUE_TREATMENT = eINSTANCE.getMiningFieldType_InvalidValueTreatment();
		EAttribute MINING_FIELD_TYPE__LOW_VALUE = eINSTANCE.getMiningFieldType_LowValue();
		EAttribute MINING_FIELD_TYPE__MISSING_VALUE_REPLACEMENT = eINSTANCE.getMiningFieldType_MissingValueReplacement();
		EAttribute MINING_FIELD_TYPE__MISSING_VALUE_TREATMENT = eINSTANCE.getMiningFieldType_MissingValueTreatment();
		EAttribute MINING_FIELD_TYPE__NAME = eINSTANCE.getMiningFieldType_Name();
		EAttribute MINING_FIELD_TYPE__OPTYPE = eINSTANCE.getMiningFieldType_Optype();
		EAttribute MINING_FIELD_TYPE__OUTLIERS = eINSTANCE.getMiningFieldType_Outliers();
		EAttribute MINING_FIELD_TYPE__USAGE_TYPE = eINSTANCE.getMiningFieldType_UsageType();
		EClass MINING_MODEL_TYPE = eINSTANCE.getMiningModelType();
		EReference MINING_MODEL_TYPE__EXTENSION = eINSTANCE.getMiningModelType_Extension();
		EReference MINING_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getMiningModelType_MiningSchema();
		EReference MINING_MODEL_TYPE__OUTPUT = eINSTANCE.getMiningModelType_Output();
		EReference MINING_MODEL_TYPE__MODEL_STATS = eINSTANCE.getMiningModelType_ModelStats();
		EReference MINING_MODEL_TYPE__TARGETS = eINSTANCE.getMiningModelType_Targets();
		EReference MINING_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getMiningModelType_LocalTransformations();
		/**
		 * GROUP is typed as an EAttribute even though the entries around it are references. Keep
		 * it as EAttribute unless getMiningModelType_Group changes its return type.
		 */
		EAttribute MINING_MODEL_TYPE__GROUP = eINSTANCE.getMiningModelType_Group();
		EReference MINING_MODEL_TYPE__REGRESSION = eINSTANCE.getMiningModelType_Regression();
		EReference MINING_MODEL_TYPE__DECISION_TREE = eINSTANCE.getMiningModelType_DecisionTree();
		EReference MINING_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getMiningModelType_ModelVerification();
		/**
		 * EXTENSION1 is a separate reference from EXTENSION above, read through
		 * getMiningModelType_Extension1. Code that handles one does not cover the other.
		 */
		EReference MINING_MODEL_TYPE__EXTENSION1 = eINSTANCE.getMiningModelType_Extension1();
		EAttribute MINING_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getMiningModelType_AlgorithmName();
		EAttribute MINING_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getMiningModelType_FunctionName();
		EAttribute MINING_MODEL_TYPE__MODEL_NAME = eINSTANCE.getMiningModelType_ModelName();
		EClass MINING_SCHEMA_TYPE = eINSTANCE.getMiningSchemaType();
		EReference MINING_SCHEMA_TYPE__EXTENSION = eINSTANCE.getMiningSchemaType_Extension();
		EReference MINING_SCHEMA_TYPE__MINING_FIELD = eINSTANCE.getMiningSchemaType_MiningField();
		EClass MINKOWSKI_TYPE = eINSTANCE.getMinkowskiType();
		EReference MINKOWSKI_TYPE__EXTENSION = eINSTANCE.getMinkowskiType_Extension();
		EAttribute MINKOWSKI_TYPE__PPARAMETER = eINSTANCE.getMinkowskiType_PParameter();
		EClass MISSING_VALUE_WEIGHTS_TYPE = eINSTANCE.getMissingValueWeightsType();
		EReference MISSING_VALUE_WEIGHTS_TYPE__EXTENSION = eINSTANCE.getMissingValueWeightsType_Extension();
		EReference MISSING_VALUE_WEIGHTS_TYPE__ARRAY = eINSTANCE.getMissingValueWeightsType_Array();
		EClass MODEL_STATS_TYPE = eINSTANCE.getModelStatsType();
		EReference MODEL_STATS_TYPE__EXTENSION = eINSTANCE.getModelStatsType_Extension();
		EReference MODEL_STATS_TYPE__UNIVARIATE_STATS = eINSTANCE.getModelStatsType_UnivariateStats();
		EClass MODEL_VERIFICATION_TYPE = eINSTANCE.getModelVerificationType();
		EReference MODEL_VERIFICATION_TYPE__EXTENSION = eINSTANCE.getModelVerificationType_Extension();
		EReference MODEL_VERIFICATION_TYPE__VERIFICATION_FIELDS = eINSTANCE.getModelVerificationType_VerificationFields();
		EReference MODEL_VERIFICATION_TYPE__INLINE_TABLE = eINSTANCE.getModelVerificationType_InlineTable();
		EAttribute MODEL_VERIFICATION_TYPE__FIELD_COUNT = eINSTANCE.getModelVerificationType_FieldCount();
		EAttribute MODEL_VERIFICATION_TYPE__RECORD_COUNT = eINSTANCE.getModelVerificationType_RecordCount();
		EClass NAIVE_BAYES_MODEL_TYPE = eINSTANCE.getNaiveBayesModelType();
		EReference NAIVE_BAYES_MODEL_TYPE__EXTENSION = eINSTANCE.getNaiveBayesModelType_Extension();
		EReference NAIVE_BAYES_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getNaiveBayesModelType_MiningSchema();
		EReference NAIVE_BAYES_MODEL_TYPE__OUTPUT = eINSTANCE.getNaiveBayesModelType_Output();
		EReference NAIVE_BAYES_MODEL_TYPE__MODEL_STATS = eINSTANCE.getNaiveBayesModelType_ModelStats();
		EReference NAIVE_BAYES_MODEL_TYPE__TARGETS = eINSTANCE.getNaiveBayesModelType_Targets();
		EReference NAIVE_BAYES_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getNaiveBayesModelType_LocalTransformations();
		EReference NAIVE_BAYES_MODEL_TYPE__BAYES_INPUTS = eINSTANCE.getNaiveBayesModelType_BayesInputs();
		EReference NAIVE_BAYES_MODEL_TYPE__BAYES_OUTPUT = eINSTANCE.getNaiveBayesModelType_BayesOutput();
		EReference NAIVE_BAYES_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getNaiveBayesModelType_ModelVerification();
		/**
		 * As on the mining model type, EXTENSION1 here is distinct from
		 * NAIVE_BAYES_MODEL_TYPE__EXTENSION and is read through its own getter.
		 */
		EReference NAIVE_BAYES_MODEL_TYPE__EXTENSION1 = eINSTANCE.getNaiveBayesModelType_Extension1();
		EAttribute NAIVE_BAYES_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getNaiveBayesModelType_AlgorithmName();
		EAttribute NAIVE_BAYES_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getNaiveBayesModelType_FunctionName();
		EAttribute NAIVE_BAYES_MODEL_TYPE__MODEL_NAME = eINSTANCE.getNaiveBayesModelType_ModelName();
		EAttribute NAIVE_BAYES_MODEL_TYPE__THRESHOLD = eINSTANCE.getNaiveBayesModelType_Threshold();
		EClass NEURAL_INPUTS_TYPE = eINSTANCE.getNeuralInputsType();
		/**
		 * Every EXTENSION constant belongs to its own class, so a feature from one class will not
		 * match the same-named feature of another under ==.
		 */
		EReference NEURAL_INPUTS_TYPE__EXTENSION = eINSTANCE.getNeuralInputsType_Extension();
	}
}
