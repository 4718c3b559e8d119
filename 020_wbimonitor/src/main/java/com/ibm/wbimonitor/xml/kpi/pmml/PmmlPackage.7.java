package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * EMF package interface for the PMML model. The eINSTANCE field is set once by
 * PmmlPackageImpl.init() when this interface is initialized, and all metadata lookups in Literals
 * go through that single instance.
 */
public interface PmmlPackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	/**
	 * Every constant here reads eINSTANCE, so the first use of Literals also initializes
	 * PmmlPackage and runs PmmlPackageImpl.init(). The values are captured once at that point and
	 * never re-read. Code that runs during that init() must not read Literals, because eINSTANCE
	 * is still null until init() returns and the lookup would throw a NullPointerException.
	 */
	interface Literals {
		/**
		 * Constant names follow CLASS__FEATURE, with a double underscore between the class part
		 * and the feature part. A name with a single underscore only, such as PMML_TYPE, is the
		 * EClass itself. New entries keep this pattern so that lookups by name stay predictable.
		 */
		EReference PCOV_MATRIX_TYPE__EXTENSION = eINSTANCE.getPCovMatrixType_Extension();
		EReference PCOV_MATRIX_TYPE__PCOV_CELL = eINSTANCE.getPCovMatrixType_PCovCell();
		EAttribute PCOV_MATRIX_TYPE__TYPE = eINSTANCE.getPCovMatrixType_Type();
		/**
		 * The model references from ASSOCIATION_MODEL to TREE_MODEL share PMML_TYPE as their
		 * owning class. A constant from one class cannot be used on an instance of another, even
		 * when the feature names match, as with EXTENSION.
		 */
		EClass PMML_TYPE = eINSTANCE.getPMMLType();
		EReference PMML_TYPE__HEADER = eINSTANCE.getPMMLType_Header();
		EReference PMML_TYPE__MINING_BUILD_TASK = eINSTANCE.getPMMLType_MiningBuildTask();
		EReference PMML_TYPE__DATA_DICTIONARY = eINSTANCE.getPMMLType_DataDictionary();
		EReference PMML_TYPE__TRANSFORMATION_DICTIONARY = eINSTANCE.getPMMLType_TransformationDictionary();
		/**
		 * GROUP is declared as an EAttribute, while the model entries after it are EReferences.
		 * Code that switches on the feature kind, or walks only the references of PMML_TYPE,
		 * handles GROUP on a separate path from the per-model references.
		 */
		EAttribute PMML_TYPE__GROUP = eINSTANCE.getPMMLType_Group();
		EReference PMML_TYPE__ASSOCIATION_MODEL = eINSTANCE.getPMMLType_AssociationModel();
		EReference PMML_TYPE__CLUSTERING_MODEL = eINSTANCE.getPMMLType_ClusteringModel();
		EReference PMML_TYPE__GENERAL_REGRESSION_MODEL = eINSTANCE.getPMMLType_GeneralRegressionModel();
		EReference PMML_TYPE__MINING_MODEL = eINSTANCE.getPMMLType_MiningModel();
		EReference PMML_TYPE__NAIVE_BAYES_MODEL = eINSTANCE.getPMMLType_NaiveBayesModel();
		EReference PMML_TYPE__NEURAL_NETWORK = eINSTANCE.getPMMLType_NeuralNetwork();
		EReference PMML_TYPE__REGRESSION_MODEL = eINSTANCE.getPMMLType_RegressionModel();
		EReference PMML_TYPE__RULE_SET_MODEL = eINSTANCE.getPMMLType_RuleSetModel();
		EReference PMML_TYPE__SEQUENCE_MODEL = eINSTANCE.getPMMLType_SequenceModel();
		EReference PMML_TYPE__SUPPORT_VECTOR_MACHINE_MODEL = eINSTANCE.getPMMLType_SupportVectorMachineModel();
		EReference PMML_TYPE__TEXT_MODEL = eINSTANCE.getPMMLType_TextModel();
		EReference PMML_TYPE__TIME_SERIES_MODEL = eINSTANCE.getPMMLType_TimeSeriesModel();
		EReference PMML_TYPE__TREE_MODEL = eINSTANCE.getPMMLType_TreeModel();
		EReference PMML_TYPE__EXTENSION = eINSTANCE.getPMMLType_Extension();
		EAttribute PMML_TYPE__VERSION = eINSTANCE.getPMMLType_Version();
		/**
		 * The doubled TYPE_TYPE in this name matches the getter getPolynomialKernelTypeType and is
		 * kept as it stands. Renaming the constant breaks callers that refer to it by this name.
		 */
		EClass POLYNOMIAL_KERNEL_TYPE_TYPE = eINSTANCE.getPolynomialKernelTypeType();
		EReference POLYNOMIAL_KERNEL_TYPE_TYPE__EXTENSION = eINSTANCE.getPolynomialKernelTypeType_Extension();
		EAttribute POLYNOMIAL_KERNEL_TYPE_TYPE__COEF0 = eINSTANCE.getPolynomialKernelTypeType_Coef0();
		EAttribute POLYNOMIAL_KERNEL_TYPE_TYPE__DEGREE = eINSTANCE.getPolynomialKernelTypeType_Degree();
		EAttribute POLYNOMIAL_KERNEL_TYPE_TYPE__DESCRIPTION = eINSTANCE.getPolynomialKernelTypeType_Description();
		EAttribute POLYNOMIAL_KERNEL_TYPE_TYPE__GAMMA = eINSTANCE.getPolynomialKernelTypeType_Gamma();
		EClass PP_CELL_TYPE = eINSTANCE.getPPCellType();
		EReference PP_CELL_TYPE__EXTENSION = eINSTANCE.getPPCellType_Extension();
		EAttribute PP_CELL_TYPE__PARAMETER_NAME = eINSTANCE.getPPCellType_ParameterName();
		EAttribute PP_CELL_TYPE__PREDICTOR_NAME = eINSTANCE.getPPCellType_PredictorName();
		EAttribute PP_CELL_TYPE__TARGET_CATEGORY = eINSTANCE.getPPCellType_TargetCategory();
		EAttribute PP_CELL_TYPE__VALUE = eINSTANCE.getPPCellType_Value();
		EClass PP_MATRIX_TYPE = eINSTANCE.getPPMatrixType();
		EReference PP_MATRIX_TYPE__EXTENSION = eINSTANCE.getPPMatrixType_Extension();
		EReference PP_MATRIX_TYPE__PP_CELL = eINSTANCE.getPPMatrixType_PPCell();
		EClass PREDICTOR_TERM_TYPE = eINSTANCE.getPredictorTermType();
		EReference PREDICTOR_TERM_TYPE__EXTENSION = eINSTANCE.getPredictorTermType_Extension();
		EReference PREDICTOR_TERM_TYPE__FIELD_REF = eINSTANCE.getPredictorTermType_FieldRef();
		EAttribute PREDICTOR_TERM_TYPE__COEFFICIENT = eINSTANCE.getPredictorTermType_Coefficient();
		EClass PREDICTOR_TYPE = eINSTANCE.getPredictorType();
		EReference PREDICTOR_TYPE__EXTENSION = eINSTANCE.getPredictorType_Extension();
		EAttribute PREDICTOR_TYPE__NAME = eINSTANCE.getPredictorType_Name();
		EClass QUANTILE_TYPE = eINSTANCE.getQuantileType();
		EReference QUANTILE_TYPE__EXTENSION = eINSTANCE.getQuantileType_Extension();
		EAttribute QUANTILE_TYPE__QUANTILE_LIMIT = eINSTANCE.getQuantileType_QuantileLimit();
		EAttribute QUANTILE_TYPE__QUANTILE_VALUE = eINSTANCE.getQuantileType_QuantileValue();
		EClass RADIAL_BASIS_KERNEL_TYPE_TYPE = eINSTANCE.getRadialBasisKernelTypeType();
		EReference RADIAL_BASIS_KERNEL_TYPE_TYPE__EXTENSION = eINSTANCE.getRadialBasisKernelTypeType_Extension();
		EAttribute RADIAL_BASIS_KERNEL_TYPE_TYPE__DESCRIPTION = eINSTANCE.getRadialBasisKernelTypeType_Description();
		EAttribute RADIAL_BASIS_KERNEL_TYPE_TYPE__GAMMA = eINSTANCE.getRadialBasisKernelTypeType_Gamma();
		/**
		 * The constant is spelled REAL_SPARSE_ARRAY_TYPE, but the getter keeps the capitalized
		 * REAL prefix (getREALSparseArrayType). When adding features to this class, take the
		 * getter name from the package, not from the constant.
		 */
		EClass REAL_SPARSE_ARRAY_TYPE = eINSTANCE.getREALSparseArrayType();
		EAttribute REAL_SPARSE_ARRAY_TYPE__INDICES = eINSTANCE.getREALSparseArrayType_Indices();
		EAttribute REAL_SPARSE_ARRAY_TYPE__REAL_ENTRIES = eINSTANCE.getREALSparseArrayType_REALEntries();
		EAttribute REAL_SPARSE_ARRAY_TYPE__DEFAULT_VALUE = eINSTANCE.getREALSparseArrayType_DefaultValue();
		EAttribute REAL_SPARSE_ARRAY_TYPE__N = eINSTANCE.getREALSparseArrayType_N();
		EClass REGRESSION_MODEL_TYPE = eINSTANCE.getRegressionModelType();
		EReference REGRESSION_MODEL_TYPE__EXTENSION = eINSTANCE.getRegressionModelType_Extension();
		EReference REGRESSION_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getRegressionModelType_MiningSchema();
		EReference REGRESSION_MODEL_TYPE__OUTPUT = eINSTANCE.getRegressionModelType_Output();
		EReference REGRESSION_MODEL_TYPE__MODEL_STATS = eINSTANCE.getRegressionModelType_ModelStats();
		EReference REGRESSION_MODEL_TYPE__TARGETS = eINSTANCE.getRegressionModelType_Targets();
		EReference REGRESSION_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getRegressionModelType_LocalTransformations();
		EReference REGRESSION_MODEL_TYPE__REGRESSION_TABLE = eINSTANCE.getRegressionModelType_RegressionTable();
		EReference REGRESSION_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getRegressionModelType_ModelVerification();
		/**
		 * EXTENSION1 is a separate feature from EXTENSION on the same class. Matching a feature
		 * against EXTENSION never matches EXTENSION1, so handling for extensions needs both
		 * constants. The same applies to RULE_SET_TYPE below.
		 */
		EReference REGRESSION_MODEL_TYPE__EXTENSION1 = eINSTANCE.getRegressionModelType_Extension1();
		EAttribute REGRESSION_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getRegressionModelType_AlgorithmName();
		EAttribute REGRESSION_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getRegressionModelType_FunctionName();
		EAttribute REGRESSION_MODEL_TYPE__MODEL_NAME = eINSTANCE.getRegressionModelType_ModelName();
		EAttribute REGRESSION_MODEL_TYPE__MODEL_TYPE = eINSTANCE.getRegressionModelType_ModelType();
		EAttribute REGRESSION_MODEL_TYPE__NORMALIZATION_METHOD = eINSTANCE.getRegressionModelType_NormalizationMethod();
		EAttribute REGRESSION_MODEL_TYPE__TARGET_FIELD_NAME = eINSTANCE.getRegressionModelType_TargetFieldName();
		EClass REGRESSION_TABLE_TYPE = eINSTANCE.getRegressionTableType();
		EReference REGRESSION_TABLE_TYPE__EXTENSION = eINSTANCE.getRegressionTableType_Extension();
		EReference REGRESSION_TABLE_TYPE__NUMERIC_PREDICTOR = eINSTANCE.getRegressionTableType_NumericPredictor();
		EReference REGRESSION_TABLE_TYPE__CATEGORICAL_PREDICTOR = eINSTANCE.getRegressionTableType_CategoricalPredictor();
		EReference REGRESSION_TABLE_TYPE__PREDICTOR_TERM = eINSTANCE.getRegressionTableType_PredictorTerm();
		EAttribute REGRESSION_TABLE_TYPE__INTERCEPT = eINSTANCE.getRegressionTableType_Intercept();
		EAttribute REGRESSION_TABLE_TYPE__TARGET_CATEGORY = eINSTANCE.getRegressionTableType_TargetCategory();
		/**
		 * REGRESSION_TYPE and REGRESSION_MODEL_TYPE are distinct classes with overlapping feature
		 * names. Their constants are not interchangeable, and only REGRESSION_MODEL_TYPE carries
		 * MODEL_TYPE and TARGET_FIELD_NAME.
		 */
		EClass REGRESSION_TYPE = eINSTANCE.getRegressionType();
		EReference REGRESSION_TYPE__EXTENSION = eINSTANCE.getRegressionType_Extension();
		EReference REGRESSION_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getRegressionType_LocalTransformations();
		EReference REGRESSION_TYPE__RESULT_FIELD = eINSTANCE.getRegressionType_ResultField();
		EReference REGRESSION_TYPE__REGRESSION_TABLE = eINSTANCE.getRegressionType_RegressionTable();
		EAttribute REGRESSION_TYPE__ALGORITHM_NAME = eINSTANCE.getRegressionType_AlgorithmName();
		EAttribute REGRESSION_TYPE__FUNCTION_NAME = eINSTANCE.getRegressionType_FunctionName();
		EAttribute REGRESSION_TYPE__MODEL_NAME = eINSTANCE.getRegressionType_ModelName();
		EAttribute REGRESSION_TYPE__NORMALIZATION_METHOD = eINSTANCE.getRegressionType_NormalizationMethod();
		EClass RESULT_FIELD_TYPE = eINSTANCE.getResultFieldType();
		EReference RESULT_FIELD_TYPE__EXTENSION = eINSTANCE.getResultFieldType_Extension();
		EAttribute RESULT_FIELD_TYPE__DATA_TYPE = eINSTANCE.getResultFieldType_DataType();
		EAttribute RESULT_FIELD_TYPE__DISPLAY_NAME = eINSTANCE.getResultFieldType_DisplayName();
		EAttribute RESULT_FIELD_TYPE__FEATURE = eINSTANCE.getResultFieldType_Feature();
		EAttribute RESULT_FIELD_TYPE__NAME = eINSTANCE.getResultFieldType_Name();
		EAttribute RESULT_FIELD_TYPE__OPTYPE = eINSTANCE.getResultFieldType_Optype();
		EAttribute RESULT_FIELD_TYPE__VALUE = eINSTANCE.getResultFieldType_Value();
		EClass ROW_TYPE = eINSTANCE.getRowType();
		/**
		 * A row's content is reached through the MIXED and ANY attributes. ROW_TYPE has no typed
		 * references here, so row data cannot be walked as a reference tree.
		 */
		EAttribute ROW_TYPE__MIXED = eINSTANCE.getRowType_Mixed();
		EAttribute ROW_TYPE__ANY = eINSTANCE.getRowType_Any();
		EClass RULE_SELECTION_METHOD_TYPE = eINSTANCE.getRuleSelectionMethodType();
		EReference RULE_SELECTION_METHOD_TYPE__EXTENSION = eINSTANCE.getRuleSelectionMethodType_Extension();
		EAttribute RULE_SELECTION_METHOD_TYPE__CRITERION = eINSTANCE.getRuleSelectionMethodType_Criterion();
		EClass RULE_SET_MODEL_TYPE = eINSTANCE.getRuleSetModelType();
		EReference RULE_SET_MODEL_TYPE__EXTENSION = eINSTANCE.getRuleSetModelType_Extension();
		EReference RULE_SET_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getRuleSetModelType_MiningSchema();
		EReference RULE_SET_MODEL_TYPE__OUTPUT = eINSTANCE.getRuleSetModelType_Output();
		EReference RULE_SET_MODEL_TYPE__MODEL_STATS = eINSTANCE.getRuleSetModelType_ModelStats();
		EReference RULE_SET_MODEL_TYPE__TARGETS = eINSTANCE.getRuleSetModelType_Targets();
		EReference RULE_SET_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getRuleSetModelType_LocalTransformations();
		EReference RULE_SET_MODEL_TYPE__RULE_SET = eINSTANCE.getRuleSetModelType_RuleSet();
		EReference RULE_SET_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getRuleSetModelType_ModelVerification();
		EReference RULE_SET_MODEL_TYPE__EXTENSION1 = eINSTANCE.getRuleSetModelType_Extension1();
		EAttribute RULE_SET_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getRuleSetModelType_AlgorithmName();
		EAttribute RULE_SET_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getRuleSetModelType_FunctionName();
		EAttribute RULE_SET_MODEL_TYPE__MODEL_NAME = eINSTANCE.getRuleSetModelType_ModelName();
		EClass RULE_SET_TYPE = eINSTANCE.getRuleSetType();
		EReference RULE_SET_TYPE__EXTENSION = eINSTANCE.getRuleSetType_Extension();
		EReference RULE_SET_TYPE__RULE_SELECTION_METHOD = eINSTANCE.getRuleSetType_RuleSelectionMethod();
		EReference RULE_SET_TYPE__SCORE_DISTRIBUTION = eINSTANCE.getRuleSetType_ScoreDistribution();
		/**
		 * RULE is an EAttribute set among the SIMPLE_RULE and COMPOUND_RULE references. Code that
		 * only collects EReferences of RULE_SET_TYPE will not see it.
		 */
		EAttribute RULE_SET_TYPE__RULE = eINSTANCE.getRuleSetType_Rule();
		EReference RULE_SET_TYPE__SIMPLE_RULE = eINSTANCE.getRuleSetType_SimpleRule();
		EReference RULE_SET_TYPE__COMPOUND_RULE = eINSTANCE.getRuleSetType_CompoundRule();
		EAttribute RULE_SET_TYPE__DEFAULT_CONFIDENCE = eINSTANCE.getRuleSetType_DefaultConfidence();
		EAttribute RULE_SET_TYPE__DEFAULT_SCORE = eINSTANCE.getRuleSetType_DefaultScore();
		EAttribute RULE_SET_TYPE__NB_CORRECT = eINSTANCE.getRuleSetType_NbCorrect();
		EAttribute RULE_SET_TYPE__RECORD_COUNT = eINSTANCE.getRuleSetType_RecordCount();
		EClass SCORE_DISTRIBUTION_TYPE = eINSTANCE.getScoreDistributionType();
		EReference SCORE_DISTRIBUTION_TYPE__EXTENSION = eINSTANCE.getScoreDistributionType_Extension();
		EAttribute SCORE_DISTRIBUTION_TYPE__CONFIDENCE = eINSTANCE.getScoreDistributionType_Confidence();
		EAttribute SCORE_DISTRIBUTION_TYPE__RECORD_COUNT = eINSTANCE.getScoreDistributionType_RecordCount();
		EAttribute SCORE_DISTRIBUTION_TYPE__VALUE = eINSTANCE.getScoreDistributionType_Value();
		EClass SEASONALITY_TYPE = eINSTANCE.getSeasonalityType();
		EReference SEASONALITY_TYPE__ARRAY = eINSTANCE.getSeasonalityType_Array();
		EAttribute SEASONALITY_TYPE__DELTA = eINSTANCE.getSeasonalityType_Delta();
		EAttribute SEASONALITY_TYPE__PERIOD = eINSTANCE.getSeasonalityType_Period();
		EAttribute SEASONALITY_TYPE__PHASE = eINSTANCE.getSeasonalityType_Phase();
		EAttribute SEASONALITY_TYPE__TYPE = eINSTANCE.getSeasonalityType_Type();
		EAttribute SEASONALITY_TYPE__UNIT = eINSTANCE.getSeasonalityType_Unit();
		EClass SEASONAL_TREND_DECOMPOSITION_TYPE = eINSTANCE.getSeasonalTrendDecompositionType();
		EReference SEASONAL_TREND_DECOMPOSITION_TYPE__SEASONALITY = eINSTANCE.getSeasonalTrendDecompositionType_Seasonality();
		EReference SEASONAL_TREND_DECOMPOSITION_TYPE__FIT_DATA = eINSTANCE.getSeasonalTrendDecompositionType_FitData();
		EReference SEASONAL_TREND_DECOMPOSITION_TYPE__TIME_VALUE = eINSTANCE.getSeasonalTrendDecompositionType_TimeValue();
		EAttribute SEASONAL_TREND_DECOMPOSITION_TYPE__BEST_FIT = eINSTANCE.getSeasonalTrendDecompositionType_BestFit();
		EClass SELECT_RESULT_TYPE = eINSTANCE.getSelectResultType();
		EAttribute SELECT_RESULT_TYPE__FEATURE = eINSTANCE.getSelectResultType_Feature();
		EAttribute SELECT_RESULT_TYPE__FIELD = eINSTANCE.getSelectResultType_Field();
	}

}
