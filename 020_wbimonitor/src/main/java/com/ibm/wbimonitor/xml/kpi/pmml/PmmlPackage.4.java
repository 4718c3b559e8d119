package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface PmmlPackage extends EPackage
{
	/**
	 * The package instance.
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();
	
	/**
	 * Literals for the meta objects of the model: each class and each feature of each class.
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '<em><b>Parameter List</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PARAMETER_LIST = eINSTANCE.getDocumentRoot_ParameterList();
		
		/**
		 * The meta object literal for the '<em><b>Param Matrix</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PARAM_MATRIX = eINSTANCE.getDocumentRoot_ParamMatrix();
		
		/**
		 * The meta object literal for the '<em><b>Partition</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PARTITION = eINSTANCE.getDocumentRoot_Partition();
		
		/**
		 * The meta object literal for the '<em><b>Partition Field Stats</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PARTITION_FIELD_STATS = eINSTANCE.getDocumentRoot_PartitionFieldStats();
		
		/**
		 * The meta object literal for the '<em><b>PCell</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PCELL = eINSTANCE.getDocumentRoot_PCell();
		
		/**
		 * The meta object literal for the '<em><b>PCov Cell</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PCOV_CELL = eINSTANCE.getDocumentRoot_PCovCell();
		
		/**
		 * The meta object literal for the '<em><b>PCov Matrix</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PCOV_MATRIX = eINSTANCE.getDocumentRoot_PCovMatrix();
		
		/**
		 * The meta object literal for the '<em><b>PMML</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PMML = eINSTANCE.getDocumentRoot_PMML();
		
		/**
		 * The meta object literal for the '<em><b>Polynomial Kernel Type</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__POLYNOMIAL_KERNEL_TYPE = eINSTANCE.getDocumentRoot_PolynomialKernelType();
		
		/**
		 * The meta object literal for the '<em><b>PP Cell</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PP_CELL = eINSTANCE.getDocumentRoot_PPCell();
		
		/**
		 * The meta object literal for the '<em><b>PP Matrix</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PP_MATRIX = eINSTANCE.getDocumentRoot_PPMatrix();
		
		/**
		 * The meta object literal for the '<em><b>Predictor</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PREDICTOR = eINSTANCE.getDocumentRoot_Predictor();
		
		/**
		 * The meta object literal for the '<em><b>Predictor Term</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__PREDICTOR_TERM = eINSTANCE.getDocumentRoot_PredictorTerm();
		
		/**
		 * The meta object literal for the '<em><b>Quantile</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__QUANTILE = eINSTANCE.getDocumentRoot_Quantile();
		
		/**
		 * The meta object literal for the '<em><b>Radial Basis Kernel Type</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__RADIAL_BASIS_KERNEL_TYPE = eINSTANCE.getDocumentRoot_RadialBasisKernelType();
		
		/**
		 * The meta object literal for the '<em><b>REAL Entries</b></em>' attribute feature.
		 */
		EAttribute DOCUMENT_ROOT__REAL_ENTRIES = eINSTANCE.getDocumentRoot_REALEntries();
		
		/**
		 * The meta object literal for the '<em><b>REAL Sparse Array</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__REAL_SPARSE_ARRAY = eINSTANCE.getDocumentRoot_REALSparseArray();
		
		/**
		 * The meta object literal for the '<em><b>Regression</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__REGRESSION = eINSTANCE.getDocumentRoot_Regression();
		
		/**
		 * The meta object literal for the '<em><b>Regression Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__REGRESSION_MODEL = eINSTANCE.getDocumentRoot_RegressionModel();
		
		/**
		 * The meta object literal for the '<em><b>Regression Table</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__REGRESSION_TABLE = eINSTANCE.getDocumentRoot_RegressionTable();
		
		/**
		 * The meta object literal for the '<em><b>Result Field</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__RESULT_FIELD = eINSTANCE.getDocumentRoot_ResultField();
		
		/**
		 * The meta object literal for the '<em><b>Row</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__ROW = eINSTANCE.getDocumentRoot_Row();
		
		/**
		 * The meta object literal for the '<em><b>Rule Selection Method</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__RULE_SELECTION_METHOD = eINSTANCE.getDocumentRoot_RuleSelectionMethod();
		
		/**
		 * The meta object literal for the '<em><b>Rule Set</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__RULE_SET = eINSTANCE.getDocumentRoot_RuleSet();
		
		/**
		 * The meta object literal for the '<em><b>Rule Set Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__RULE_SET_MODEL = eINSTANCE.getDocumentRoot_RuleSetModel();
		
		/**
		 * The meta object literal for the '<em><b>Score Distribution</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SCORE_DISTRIBUTION = eINSTANCE.getDocumentRoot_ScoreDistribution();
		
		/**
		 * The meta object literal for the '<em><b>Seasonality</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEASONALITY = eINSTANCE.getDocumentRoot_Seasonality();
		
		/**
		 * The meta object literal for the '<em><b>Seasonal Trend Decomposition</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEASONAL_TREND_DECOMPOSITION = eINSTANCE.getDocumentRoot_SeasonalTrendDecomposition();
		
		/**
		 * The meta object literal for the '<em><b>Select Result</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SELECT_RESULT = eINSTANCE.getDocumentRoot_SelectResult();
		
		/**
		 * The meta object literal for the '<em><b>Sequence</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEQUENCE = eINSTANCE.getDocumentRoot_Sequence();
		
		/**
		 * The meta object literal for the '<em><b>Sequence Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEQUENCE_MODEL = eINSTANCE.getDocumentRoot_SequenceModel();
		
		/**
		 * The meta object literal for the '<em><b>Sequence Reference</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEQUENCE_REFERENCE = eINSTANCE.getDocumentRoot_SequenceReference();
		
		/**
		 * The meta object literal for the '<em><b>Sequence Rule</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SEQUENCE_RULE = eINSTANCE.getDocumentRoot_SequenceRule();
		
		/**
		 * The meta object literal for the '<em><b>Set Predicate</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SET_PREDICATE = eINSTANCE.getDocumentRoot_SetPredicate();
		
		/**
		 * The meta object literal for the '<em><b>Set Reference</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SET_REFERENCE = eINSTANCE.getDocumentRoot_SetReference();
		
		/**
		 * The meta object literal for the '<em><b>Sigmoid Kernel Type</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SIGMOID_KERNEL_TYPE = eINSTANCE.getDocumentRoot_SigmoidKernelType();
		
		/**
		 * The meta object literal for the '<em><b>Simple Matching</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SIMPLE_MATCHING = eINSTANCE.getDocumentRoot_SimpleMatching();
		
		/**
		 * The meta object literal for the '<em><b>Simple Predicate</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SIMPLE_PREDICATE = eINSTANCE.getDocumentRoot_SimplePredicate();
		
		/**
		 * The meta object literal for the '<em><b>Simple Rule</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SIMPLE_RULE = eINSTANCE.getDocumentRoot_SimpleRule();
		
		/**
		 * The meta object literal for the '<em><b>Simple Set Predicate</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SIMPLE_SET_PREDICATE = eINSTANCE.getDocumentRoot_SimpleSetPredicate();
		
		/**
		 * The meta object literal for the '<em><b>Spectral Analysis</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SPECTRAL_ANALYSIS = eINSTANCE.getDocumentRoot_SpectralAnalysis();
		
		/**
		 * The meta object literal for the '<em><b>Squared Euclidean</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SQUARED_EUCLIDEAN = eINSTANCE.getDocumentRoot_SquaredEuclidean();
		
		/**
		 * The meta object literal for the '<em><b>Support Vector</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SUPPORT_VECTOR = eINSTANCE.getDocumentRoot_SupportVector();
		
		/**
		 * The meta object literal for the '<em><b>Support Vector Machine</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE = eINSTANCE.getDocumentRoot_SupportVectorMachine();
		
		/**
		 * The meta object literal for the '<em><b>Support Vector Machine Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE_MODEL = eINSTANCE.getDocumentRoot_SupportVectorMachineModel();
		
		/**
		 * The meta object literal for the '<em><b>Support Vectors</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__SUPPORT_VECTORS = eINSTANCE.getDocumentRoot_SupportVectors();
		
		/**
		 * The meta object literal for the '<em><b>Table Locator</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TABLE_LOCATOR = eINSTANCE.getDocumentRoot_TableLocator();
		
		/**
		 * The meta object literal for the '<em><b>Tanimoto</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TANIMOTO = eINSTANCE.getDocumentRoot_Tanimoto();
		
		/**
		 * The meta object literal for the '<em><b>Target</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TARGET = eINSTANCE.getDocumentRoot_Target();
		
		/**
		 * The meta object literal for the '<em><b>Targets</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TARGETS = eINSTANCE.getDocumentRoot_Targets();
		
		/**
		 * The meta object literal for the '<em><b>Target Value</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TARGET_VALUE = eINSTANCE.getDocumentRoot_TargetValue();
		
		/**
		 * The meta object literal for the '<em><b>Target Value Count</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TARGET_VALUE_COUNT = eINSTANCE.getDocumentRoot_TargetValueCount();
		
		/**
		 * The meta object literal for the '<em><b>Target Value Counts</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TARGET_VALUE_COUNTS = eINSTANCE.getDocumentRoot_TargetValueCounts();
		
		/**
		 * The meta object literal for the '<em><b>Taxonomy</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TAXONOMY = eINSTANCE.getDocumentRoot_Taxonomy();
		
		/**
		 * The meta object literal for the '<em><b>Text Corpus</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_CORPUS = eINSTANCE.getDocumentRoot_TextCorpus();
		
		/**
		 * The meta object literal for the '<em><b>Text Dictionary</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_DICTIONARY = eINSTANCE.getDocumentRoot_TextDictionary();
		
		/**
		 * The meta object literal for the '<em><b>Text Document</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_DOCUMENT = eINSTANCE.getDocumentRoot_TextDocument();
		
		/**
		 * The meta object literal for the '<em><b>Text Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_MODEL = eINSTANCE.getDocumentRoot_TextModel();
		
		/**
		 * The meta object literal for the '<em><b>Text Model Normalization</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_MODEL_NORMALIZATION = eINSTANCE.getDocumentRoot_TextModelNormalization();
		
		/**
		 * The meta object literal for the '<em><b>Text Model Similiarity</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TEXT_MODEL_SIMILIARITY = eINSTANCE.getDocumentRoot_TextModelSimiliarity();
		
		/**
		 * The meta object literal for the '<em><b>Time</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME = eINSTANCE.getDocumentRoot_Time();
		
		/**
		 * The meta object literal for the '<em><b>Time Anchor</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_ANCHOR = eINSTANCE.getDocumentRoot_TimeAnchor();
		
		/**
		 * The meta object literal for the '<em><b>Time Cycle</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_CYCLE = eINSTANCE.getDocumentRoot_TimeCycle();
		
		/**
		 * The meta object literal for the '<em><b>Time Exception</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_EXCEPTION = eINSTANCE.getDocumentRoot_TimeException();
		
		/**
		 * The meta object literal for the '<em><b>Time Series</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_SERIES = eINSTANCE.getDocumentRoot_TimeSeries();
		
		/**
		 * The meta object literal for the '<em><b>Time Series Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_SERIES_MODEL = eINSTANCE.getDocumentRoot_TimeSeriesModel();
		
		/**
		 * The meta object literal for the '<em><b>Timestamp</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIMESTAMP = eINSTANCE.getDocumentRoot_Timestamp();
		
		/**
		 * The meta object literal for the '<em><b>Time Value</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TIME_VALUE = eINSTANCE.getDocumentRoot_TimeValue();
		
		/**
		 * The meta object literal for the '<em><b>Transformation Dictionary</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TRANSFORMATION_DICTIONARY = eINSTANCE.getDocumentRoot_TransformationDictionary();
		
		/**
		 * The meta object literal for the '<em><b>Tree Model</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TREE_MODEL = eINSTANCE.getDocumentRoot_TreeModel();
		
		/**
		 * The meta object literal for the '<em><b>Trend</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TREND = eINSTANCE.getDocumentRoot_Trend();
		
		/**
		 * The meta object literal for the '<em><b>True</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__TRUE = eINSTANCE.getDocumentRoot_True();
		
		/**
		 * The meta object literal for the '<em><b>Univariate Stats</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__UNIVARIATE_STATS = eINSTANCE.getDocumentRoot_UnivariateStats();
		
		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VALUE = eINSTANCE.getDocumentRoot_Value();
		
		/**
		 * The meta object literal for the '<em><b>Vector Dictionary</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VECTOR_DICTIONARY = eINSTANCE.getDocumentRoot_VectorDictionary();
		
		/**
		 * The meta object literal for the '<em><b>Vector Fields</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VECTOR_FIELDS = eINSTANCE.getDocumentRoot_VectorFields();
		
		/**
		 * The meta object literal for the '<em><b>Vector Instance</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VECTOR_INSTANCE = eINSTANCE.getDocumentRoot_VectorInstance();
		
		/**
		 * The meta object literal for the '<em><b>Verification Field</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VERIFICATION_FIELD = eINSTANCE.getDocumentRoot_VerificationField();
		
		/**
		 * The meta object literal for the '<em><b>Verification Fields</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_ROOT__VERIFICATION_FIELDS = eINSTANCE.getDocumentRoot_VerificationFields();
		
		/**
		 * The meta object for the class '<em>Document Term Matrix Type</em>'.
		 */
		EClass DOCUMENT_TERM_MATRIX_TYPE = eINSTANCE.getDocumentTermMatrixType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference DOCUMENT_TERM_MATRIX_TYPE__EXTENSION = eINSTANCE.getDocumentTermMatrixType_Extension();
		
		/**
		 * The meta object literal for the '<em><b>Matrix</b></em>' containment reference feature.
		 */
		EReference DOCUMENT_TERM_MATRIX_TYPE__MATRIX = eINSTANCE.getDocumentTermMatrixType_Matrix();
		
		/**
		 * The meta object for the class '<em>Euclidean Type</em>'.
		 */
		EClass EUCLIDEAN_TYPE = eINSTANCE.getEuclideanType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference EUCLIDEAN_TYPE__EXTENSION = eINSTANCE.getEuclideanType_Extension();
		
		/**
		 * The meta object for the class '<em>Exponential Smoothing Type</em>'.
		 */
		EClass EXPONENTIAL_SMOOTHING_TYPE = eINSTANCE.getExponentialSmoothingType();
		
		/**
		 * The meta object literal for the '<em><b>Level</b></em>' containment reference feature.
		 */
		EReference EXPONENTIAL_SMOOTHING_TYPE__LEVEL = eINSTANCE.getExponentialSmoothingType_Level();
		
		/**
		 * The meta object literal for the '<em><b>Trend</b></em>' containment reference feature.
		 */
		EReference EXPONENTIAL_SMOOTHING_TYPE__TREND = eINSTANCE.getExponentialSmoothingType_Trend();
		
		/**
		 * The meta object literal for the '<em><b>Seasonality</b></em>' containment reference feature.
		 */
		EReference EXPONENTIAL_SMOOTHING_TYPE__SEASONALITY = eINSTANCE.getExponentialSmoothingType_Seasonality();
		
		/**
		 * The meta object literal for the '<em><b>Time Value</b></em>' containment reference feature.
		 */
		EReference EXPONENTIAL_SMOOTHING_TYPE__TIME_VALUE = eINSTANCE.getExponentialSmoothingType_TimeValue();
		
		/**
		 * The meta object literal for the '<em><b>RMSE</b></em>' attribute feature.
		 */
		EAttribute EXPONENTIAL_SMOOTHING_TYPE__RMSE = eINSTANCE.getExponentialSmoothingType_RMSE();
		
		/**
		 * The meta object literal for the '<em><b>Transformation</b></em>' attribute feature.
		 */
		EAttribute EXPONENTIAL_SMOOTHING_TYPE__TRANSFORMATION = eINSTANCE.getExponentialSmoothingType_Transformation();
		
		/**
		 * The meta object for the class '<em>Extension Type</em>'.
		 */
		EClass EXTENSION_TYPE = eINSTANCE.getExtensionType();
		
		/**
		 * The meta object literal for the '<em><b>Mixed</b></em>' attribute list feature.
		 */
		EAttribute EXTENSION_TYPE__MIXED = eINSTANCE.getExtensionType_Mixed();
		
		/**
		 * The meta object literal for the '<em><b>Any</b></em>' attribute feature.
		 */
		EAttribute EXTENSION_TYPE__ANY = eINSTANCE.getExtensionType_Any();
		
		/**
		 * The meta object literal for the '<em><b>Extender</b></em>' attribute feature.
		 */
		EAttribute EXTENSION_TYPE__EXTENDER = eINSTANCE.getExtensionType_Extender();
		
		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EXTENSION_TYPE__NAME = eINSTANCE.getExtensionType_Name();
		
		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 */
		EAttribute EXTENSION_TYPE__VALUE = eINSTANCE.getExtensionType_Value();
		
		/**
		 * The meta object literal for the '<em><b>Any Attribute</b></em>' map feature.
		 */
		EAttribute EXTENSION_TYPE__ANY_ATTRIBUTE = eINSTANCE.getExtensionType_AnyAttribute();
		
		/**
		 * The meta object for the class '<em>Factor List Type</em>'.
		 */
		EClass FACTOR_LIST_TYPE = eINSTANCE.getFactorListType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference FACTOR_LIST_TYPE__EXTENSION = eINSTANCE.getFactorListType_Extension();
		
		/**
		 * The meta object literal for the '<em><b>Predictor</b></em>' containment reference list feature.
		 */
		EReference FACTOR_LIST_TYPE__PREDICTOR = eINSTANCE.getFactorListType_Predictor();
		
		/**
		 * The meta object for the class '<em>False Type</em>'.
		 */
		EClass FALSE_TYPE = eINSTANCE.getFalseType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference FALSE_TYPE__EXTENSION = eINSTANCE.getFalseType_Extension();
		
		/**
		 * The meta object for the class '<em>Field Column Pair Type</em>'.
		 */
		EClass FIELD_COLUMN_PAIR_TYPE = eINSTANCE.getFieldColumnPairType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference FIELD_COLUMN_PAIR_TYPE__EXTENSION = eINSTANCE.getFieldColumnPairType_Extension();
		
		/**
		 * The meta object literal for the '<em><b>Column</b></em>' attribute feature.
		 */
		EAttribute FIELD_COLUMN_PAIR_TYPE__COLUMN = eINSTANCE.getFieldColumnPairType_Column();
		
		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute feature.
		 */
		EAttribute FIELD_COLUMN_PAIR_TYPE__FIELD = eINSTANCE.getFieldColumnPairType_Field();
		
		/**
		 * The meta object for the class '<em>Field Ref Type</em>'.
		 */
		EClass FIELD_REF_TYPE = eINSTANCE.getFieldRefType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference FIELD_REF_TYPE__EXTENSION = eINSTANCE.getFieldRefType_Extension();
		
		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute feature.
		 */
		EAttribute FIELD_REF_TYPE__FIELD = eINSTANCE.getFieldRefType_Field();
		
		/**
		 * The meta object for the class '<em>Fit Data Type</em>'.
		 */
		EClass FIT_DATA_TYPE = eINSTANCE.getFitDataType();
		
		/**
		 * The meta object literal for the '<em><b>AIC</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__AIC = eINSTANCE.getFitDataType_AIC();
		
		/**
		 * The meta object literal for the '<em><b>Coefficient</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__COEFFICIENT = eINSTANCE.getFitDataType_Coefficient();
		
		/**
		 * The meta object literal for the '<em><b>Coefficient2</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__COEFFICIENT2 = eINSTANCE.getFitDataType_Coefficient2();
		
		/**
		 * The meta object literal for the '<em><b>Coefficient3</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__COEFFICIENT3 = eINSTANCE.getFitDataType_Coefficient3();
		
		/**
		 * The meta object literal for the '<em><b>Exponent</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__EXPONENT = eINSTANCE.getFitDataType_Exponent();
		
		/**
		 * The meta object literal for the '<em><b>Fit Function</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__FIT_FUNCTION = eINSTANCE.getFitDataType_FitFunction();
		
		/**
		 * The meta object literal for the '<em><b>Intercept</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__INTERCEPT = eINSTANCE.getFitDataType_Intercept();
		
		/**
		 * The meta object literal for the '<em><b>RMSE</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__RMSE = eINSTANCE.getFitDataType_RMSE();
		
		/**
		 * The meta object literal for the '<em><b>SIC</b></em>' attribute feature.
		 */
		EAttribute FIT_DATA_TYPE__SIC = eINSTANCE.getFitDataType_SIC();
		
		/**
		 * The meta object for the class '<em>Frequency Weight Type</em>'.
		 */
		EClass FREQUENCY_WEIGHT_TYPE = eINSTANCE.getFrequencyWeightType();
		
		/**
		 * The meta object literal for the '<em><b>Frequency</b></em>' attribute feature.
		 */
		EAttribute FREQUENCY_WEIGHT_TYPE__FREQUENCY = eINSTANCE.getFrequencyWeightType_Frequency();
		
		/**
		 * The meta object literal for the '<em><b>Harmonic Weight</b></em>' attribute feature.
		 */
		EAttribute FREQUENCY_WEIGHT_TYPE__HARMONIC_WEIGHT = eINSTANCE.getFrequencyWeightType_HarmonicWeight();
		
		/**
		 * The meta object literal for the '<em><b>Weight</b></em>' attribute feature.
		 */
		EAttribute FREQUENCY_WEIGHT_TYPE__WEIGHT = eINSTANCE.getFrequencyWeightType_Weight();
		
		/**
		 * The meta object for the class '<em>General Regression Model Type</em>'.
		 */
		EClass GENERAL_REGRESSION_MODEL_TYPE = eINSTANCE.getGeneralRegressionModelType();
		
		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__EXTENSION = eINSTANCE.getGeneralRegressionModelType_Extension();
		
		/**
		 * The meta object literal for the '<em><b>Mining Schema</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getGeneralRegressionModelType_MiningSchema();
		
		/**
		 * The meta object literal for the '<em><b>Output</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__OUTPUT = eINSTANCE.getGeneralRegressionModelType_Output();
		
		/**
		 * The meta object literal for the '<em><b>Model Stats</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__MODEL_STATS = eINSTANCE.getGeneralRegressionModelType_ModelStats();
		
		/**
		 * The meta object literal for the '<em><b>Targets</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__TARGETS = eINSTANCE.getGeneralRegressionModelType_Targets();
		
		/**
		 * The meta object literal for the '<em><b>Local Transformations</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getGeneralRegressionModelType_LocalTransformations();
		
		/**
		 * The meta object literal for the '<em><b>Parameter List</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__PARAMETER_LIST = eINSTANCE.getGeneralRegressionModelType_ParameterList();
		
		/**
		 * The meta object literal for the '<em><b>Factor List</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__FACTOR_LIST = eINSTANCE.getGeneralRegressionModelType_FactorList();
		
		/**
		 * The meta object literal for the '<em><b>Covariate List</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__COVARIATE_LIST = eINSTANCE.getGeneralRegressionModelType_CovariateList();
		
		/**
		 * The meta object literal for the '<em><b>PP Matrix</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__PP_MATRIX = eINSTANCE.getGeneralRegressionModelType_PPMatrix();
		
		/**
		 * The meta object literal for the '<em><b>PCov Matrix</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__PCOV_MATRIX = eINSTANCE.getGeneralRegressionModelType_PCovMatrix();
		
		/**
		 * The meta object literal for the '<em><b>Param Matrix</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__PARAM_MATRIX = eINSTANCE.getGeneralRegressionModelType_ParamMatrix();
		
		/**
		 * The meta object literal for the '<em><b>Model Verification</b></em>' containment reference feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__MODEL_VERIFICATION = eINSTANCE.getGeneralRegressionModelType_ModelVerification();
		
		/**
		 * The meta object literal for the '<em><b>Extension1</b></em>' containment reference list feature.
		 */
		EReference GENERAL_REGRESSION_MODEL_TYPE__EXTENSION1 = eINSTANCE.getGeneralRegressionModelType_Extension1();
		
		/**
		 * The meta object literal for the '<em><b>Algorithm Name</b></em>' attribute feature.
		 */
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getGeneralRegressionModelType_AlgorithmName();
		
		/**
		 * The meta object literal for the '<em><b>Cumulative Link</b></em>' attribute feature.
		 */
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__CUMULATIVE_LINK = eINSTANCE.getGeneralRegressionModelType_CumulativeLink();
		
		/**
		 * The meta object literal for the '<em><b>Dist Parameter</b></em>' attribute feature.
		 */
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__DIST_PARAMETER = eINSTANCE.getGeneralRegressionModelType_DistParameter();
		
		/**
		 * The meta object literal for the '<em><b>Distribution</b></em>' attribute feature.
		 */
		EAttribute GENERAL_REGRESSION_MODEL_TYPE__DISTRIBUTION = eINSTANCE.getGeneralRegressionModelType_Distribution();
	}
	
	} // PmmlPackage
