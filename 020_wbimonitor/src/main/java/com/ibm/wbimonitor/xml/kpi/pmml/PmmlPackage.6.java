package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Root interface of the pmml metamodel. Its single constant, eINSTANCE, is set by
 * PmmlPackageImpl.init() the first time any code reads a PmmlPackage field, and because a Java
 * interface is initialized only once per class loader, that call runs at most once there. Every
 * later read of eINSTANCE returns that same object. If init() throws, initialization of this
 * interface fails with ExceptionInInitializerError, and any later access to PmmlPackage in the
 * same class loader fails with NoClassDefFoundError instead of retrying. Fields declared in an
 * interface are implicitly public, static and final, so eINSTANCE cannot be reassigned. Since it
 * is not a compile-time constant, its value is read at run time and is never inlined into other
 * classes.
 */
public interface PmmlPackage extends EPackage {
    /**
     * The singleton instance of the package.
     */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	interface Literals{
		/**
		 * The meta object literal for the '<em><b>Neural Input</b></em>' reference.
		 */
		EReference NEURAL_INPUTS_TYPE__NEURAL_INPUT = eINSTANCE.getNeuralInputsType_NeuralInput();

		/**
		 * The meta object literal for the '<em><b>Number Of Inputs</b></em>' attribute.
		 */
		EAttribute NEURAL_INPUTS_TYPE__NUMBER_OF_INPUTS = eINSTANCE.getNeuralInputsType_NumberOfInputs();

		/**
		 * The meta object literal for the '<em>Neural Input Type</em>' class.
		 */
		EClass NEURAL_INPUT_TYPE = eINSTANCE.getNeuralInputType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURAL_INPUT_TYPE__EXTENSION = eINSTANCE.getNeuralInputType_Extension();

		/**
		 * The meta object literal for the '<em><b>Derived Field</b></em>' reference.
		 */
		EReference NEURAL_INPUT_TYPE__DERIVED_FIELD = eINSTANCE.getNeuralInputType_DerivedField();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute.
		 */
		EAttribute NEURAL_INPUT_TYPE__ID = eINSTANCE.getNeuralInputType_Id();

		/**
		 * The meta object literal for the '<em>Neural Layer Type</em>' class.
		 */
		EClass NEURAL_LAYER_TYPE = eINSTANCE.getNeuralLayerType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURAL_LAYER_TYPE__EXTENSION = eINSTANCE.getNeuralLayerType_Extension();

		/**
		 * The meta object literal for the '<em><b>Neuron</b></em>' reference.
		 */
		EReference NEURAL_LAYER_TYPE__NEURON = eINSTANCE.getNeuralLayerType_Neuron();

		/**
		 * The meta object literal for the '<em><b>Activation Function</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__ACTIVATION_FUNCTION = eINSTANCE.getNeuralLayerType_ActivationFunction();

		/**
		 * The meta object literal for the '<em><b>Altitude</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__ALTITUDE = eINSTANCE.getNeuralLayerType_Altitude();

		/**
		 * The meta object literal for the '<em><b>Normalization Method</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__NORMALIZATION_METHOD = eINSTANCE.getNeuralLayerType_NormalizationMethod();

		/**
		 * The meta object literal for the '<em><b>Number Of Neurons</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__NUMBER_OF_NEURONS = eINSTANCE.getNeuralLayerType_NumberOfNeurons();

		/**
		 * The meta object literal for the '<em><b>Threshold</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__THRESHOLD = eINSTANCE.getNeuralLayerType_Threshold();

		/**
		 * The meta object literal for the '<em><b>Width</b></em>' attribute.
		 */
		EAttribute NEURAL_LAYER_TYPE__WIDTH = eINSTANCE.getNeuralLayerType_Width();

		/**
		 * The meta object literal for the '<em>Neural Network Type</em>' class.
		 */
		EClass NEURAL_NETWORK_TYPE = eINSTANCE.getNeuralNetworkType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__EXTENSION = eINSTANCE.getNeuralNetworkType_Extension();

		/**
		 * The meta object literal for the '<em><b>Mining Schema</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__MINING_SCHEMA = eINSTANCE.getNeuralNetworkType_MiningSchema();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__OUTPUT = eINSTANCE.getNeuralNetworkType_Output();

		/**
		 * The meta object literal for the '<em><b>Model Stats</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__MODEL_STATS = eINSTANCE.getNeuralNetworkType_ModelStats();

		/**
		 * The meta object literal for the '<em><b>Targets</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__TARGETS = eINSTANCE.getNeuralNetworkType_Targets();

		/**
		 * The meta object literal for the '<em><b>Local Transformations</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getNeuralNetworkType_LocalTransformations();

		/**
		 * The meta object literal for the '<em><b>Neural Inputs</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__NEURAL_INPUTS = eINSTANCE.getNeuralNetworkType_NeuralInputs();

		/**
		 * The meta object literal for the '<em><b>Neural Layer</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__NEURAL_LAYER = eINSTANCE.getNeuralNetworkType_NeuralLayer();

		/**
		 * The meta object literal for the '<em><b>Neural Outputs</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__NEURAL_OUTPUTS = eINSTANCE.getNeuralNetworkType_NeuralOutputs();

		/**
		 * The meta object literal for the '<em><b>Model Verification</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__MODEL_VERIFICATION = eINSTANCE.getNeuralNetworkType_ModelVerification();

		/**
		 * The meta object literal for the '<em><b>Extension1</b></em>' reference.
		 */
		EReference NEURAL_NETWORK_TYPE__EXTENSION1 = eINSTANCE.getNeuralNetworkType_Extension1();

		/**
		 * The meta object literal for the '<em><b>Activation Function</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__ACTIVATION_FUNCTION = eINSTANCE.getNeuralNetworkType_ActivationFunction();

		/**
		 * The meta object literal for the '<em><b>Algorithm Name</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__ALGORITHM_NAME = eINSTANCE.getNeuralNetworkType_AlgorithmName();

		/**
		 * The meta object literal for the '<em><b>Altitude</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__ALTITUDE = eINSTANCE.getNeuralNetworkType_Altitude();

		/**
		 * The meta object literal for the '<em><b>Function Name</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__FUNCTION_NAME = eINSTANCE.getNeuralNetworkType_FunctionName();

		/**
		 * The meta object literal for the '<em><b>Model Name</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__MODEL_NAME = eINSTANCE.getNeuralNetworkType_ModelName();

		/**
		 * The meta object literal for the '<em><b>Normalization Method</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__NORMALIZATION_METHOD = eINSTANCE.getNeuralNetworkType_NormalizationMethod();

		/**
		 * The meta object literal for the '<em><b>Number Of Layers</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__NUMBER_OF_LAYERS = eINSTANCE.getNeuralNetworkType_NumberOfLayers();

		/**
		 * The meta object literal for the '<em><b>Threshold</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__THRESHOLD = eINSTANCE.getNeuralNetworkType_Threshold();

		/**
		 * The meta object literal for the '<em><b>Width</b></em>' attribute.
		 */
		EAttribute NEURAL_NETWORK_TYPE__WIDTH = eINSTANCE.getNeuralNetworkType_Width();

		/**
		 * The meta object literal for the '<em>Neural Outputs Type</em>' class.
		 */
		EClass NEURAL_OUTPUTS_TYPE = eINSTANCE.getNeuralOutputsType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURAL_OUTPUTS_TYPE__EXTENSION = eINSTANCE.getNeuralOutputsType_Extension();

		/**
		 * The meta object literal for the '<em><b>Neural Output</b></em>' reference.
		 */
		EReference NEURAL_OUTPUTS_TYPE__NEURAL_OUTPUT = eINSTANCE.getNeuralOutputsType_NeuralOutput();

		/**
		 * The meta object literal for the '<em><b>Number Of Outputs</b></em>' attribute.
		 */
		EAttribute NEURAL_OUTPUTS_TYPE__NUMBER_OF_OUTPUTS = eINSTANCE.getNeuralOutputsType_NumberOfOutputs();

		/**
		 * The meta object literal for the '<em>Neural Output Type</em>' class.
		 */
		EClass NEURAL_OUTPUT_TYPE = eINSTANCE.getNeuralOutputType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURAL_OUTPUT_TYPE__EXTENSION = eINSTANCE.getNeuralOutputType_Extension();

		/**
		 * The meta object literal for the '<em><b>Derived Field</b></em>' reference.
		 */
		EReference NEURAL_OUTPUT_TYPE__DERIVED_FIELD = eINSTANCE.getNeuralOutputType_DerivedField();

		/**
		 * The meta object literal for the '<em><b>Output Neuron</b></em>' attribute.
		 */
		EAttribute NEURAL_OUTPUT_TYPE__OUTPUT_NEURON = eINSTANCE.getNeuralOutputType_OutputNeuron();

		/**
		 * The meta object literal for the '<em>Neuron Type</em>' class.
		 */
		EClass NEURON_TYPE = eINSTANCE.getNeuronType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NEURON_TYPE__EXTENSION = eINSTANCE.getNeuronType_Extension();

		/**
		 * The meta object literal for the '<em><b>Con</b></em>' reference.
		 */
		EReference NEURON_TYPE__CON = eINSTANCE.getNeuronType_Con();

		/**
		 * The meta object literal for the '<em><b>Altitude</b></em>' attribute.
		 */
		EAttribute NEURON_TYPE__ALTITUDE = eINSTANCE.getNeuronType_Altitude();

		/**
		 * The meta object literal for the '<em><b>Bias</b></em>' attribute.
		 */
		EAttribute NEURON_TYPE__BIAS = eINSTANCE.getNeuronType_Bias();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute.
		 */
		EAttribute NEURON_TYPE__ID = eINSTANCE.getNeuronType_Id();

		/**
		 * The meta object literal for the '<em><b>Width</b></em>' attribute.
		 */
		EAttribute NEURON_TYPE__WIDTH = eINSTANCE.getNeuronType_Width();

		/**
		 * The meta object literal for the '<em>Node Type</em>' class.
		 */
		EClass NODE_TYPE = eINSTANCE.getNodeType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NODE_TYPE__EXTENSION = eINSTANCE.getNodeType_Extension();

		/**
		 * The meta object literal for the '<em><b>Simple Predicate</b></em>' reference.
		 */
		EReference NODE_TYPE__SIMPLE_PREDICATE = eINSTANCE.getNodeType_SimplePredicate();

		/**
		 * The meta object literal for the '<em><b>Compound Predicate</b></em>' reference.
		 */
		EReference NODE_TYPE__COMPOUND_PREDICATE = eINSTANCE.getNodeType_CompoundPredicate();

		/**
		 * The meta object literal for the '<em><b>Simple Set Predicate</b></em>' reference.
		 */
		EReference NODE_TYPE__SIMPLE_SET_PREDICATE = eINSTANCE.getNodeType_SimpleSetPredicate();

		/**
		 * The meta object literal for the '<em><b>True</b></em>' reference.
		 */
		EReference NODE_TYPE__TRUE = eINSTANCE.getNodeType_True();

		/**
		 * The meta object literal for the '<em><b>False</b></em>' reference.
		 */
		EReference NODE_TYPE__FALSE = eINSTANCE.getNodeType_False();

		/**
		 * The meta object literal for the '<em><b>Partition</b></em>' reference.
		 */
		EReference NODE_TYPE__PARTITION = eINSTANCE.getNodeType_Partition();

		/**
		 * The meta object literal for the '<em><b>Score Distribution</b></em>' reference.
		 */
		EReference NODE_TYPE__SCORE_DISTRIBUTION = eINSTANCE.getNodeType_ScoreDistribution();

		/**
		 * The meta object literal for the '<em><b>Node</b></em>' reference.
		 */
		EReference NODE_TYPE__NODE = eINSTANCE.getNodeType_Node();

		/**
		 * The meta object literal for the '<em><b>Extension1</b></em>' reference.
		 */
		EReference NODE_TYPE__EXTENSION1 = eINSTANCE.getNodeType_Extension1();

		/**
		 * The meta object literal for the '<em><b>Regression</b></em>' reference.
		 */
		EReference NODE_TYPE__REGRESSION = eINSTANCE.getNodeType_Regression();

		/**
		 * The meta object literal for the '<em><b>Decision Tree</b></em>' reference.
		 */
		EReference NODE_TYPE__DECISION_TREE = eINSTANCE.getNodeType_DecisionTree();

		/**
		 * The meta object literal for the '<em><b>Default Child</b></em>' attribute.
		 */
		EAttribute NODE_TYPE__DEFAULT_CHILD = eINSTANCE.getNodeType_DefaultChild();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute.
		 */
		EAttribute NODE_TYPE__ID = eINSTANCE.getNodeType_Id();

		/**
		 * The meta object literal for the '<em><b>Record Count</b></em>' attribute.
		 */
		EAttribute NODE_TYPE__RECORD_COUNT = eINSTANCE.getNodeType_RecordCount();

		/**
		 * The meta object literal for the '<em><b>Score</b></em>' attribute.
		 */
		EAttribute NODE_TYPE__SCORE = eINSTANCE.getNodeType_Score();

		/**
		 * The meta object literal for the '<em>Norm Continuous Type</em>' class.
		 */
		EClass NORM_CONTINUOUS_TYPE = eINSTANCE.getNormContinuousType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NORM_CONTINUOUS_TYPE__EXTENSION = eINSTANCE.getNormContinuousType_Extension();

		/**
		 * The meta object literal for the '<em><b>Linear Norm</b></em>' reference.
		 */
		EReference NORM_CONTINUOUS_TYPE__LINEAR_NORM = eINSTANCE.getNormContinuousType_LinearNorm();

		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute.
		 */
		EAttribute NORM_CONTINUOUS_TYPE__FIELD = eINSTANCE.getNormContinuousType_Field();

		/**
		 * The meta object literal for the '<em><b>Map Missing To</b></em>' attribute.
		 */
		EAttribute NORM_CONTINUOUS_TYPE__MAP_MISSING_TO = eINSTANCE.getNormContinuousType_MapMissingTo();

		/**
		 * The meta object literal for the '<em><b>Outliers</b></em>' attribute.
		 */
		EAttribute NORM_CONTINUOUS_TYPE__OUTLIERS = eINSTANCE.getNormContinuousType_Outliers();

		/**
		 * The meta object literal for the '<em>Norm Discrete Type</em>' class.
		 */
		EClass NORM_DISCRETE_TYPE = eINSTANCE.getNormDiscreteType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NORM_DISCRETE_TYPE__EXTENSION = eINSTANCE.getNormDiscreteType_Extension();

		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute.
		 */
		EAttribute NORM_DISCRETE_TYPE__FIELD = eINSTANCE.getNormDiscreteType_Field();

		/**
		 * The meta object literal for the '<em><b>Map Missing To</b></em>' attribute.
		 */
		EAttribute NORM_DISCRETE_TYPE__MAP_MISSING_TO = eINSTANCE.getNormDiscreteType_MapMissingTo();

		/**
		 * The meta object literal for the '<em><b>Method</b></em>' attribute.
		 */
		EAttribute NORM_DISCRETE_TYPE__METHOD = eINSTANCE.getNormDiscreteType_Method();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute.
		 */
		EAttribute NORM_DISCRETE_TYPE__VALUE = eINSTANCE.getNormDiscreteType_Value();

		/**
		 * The meta object literal for the '<em>Numeric Info Type</em>' class.
		 */
		EClass NUMERIC_INFO_TYPE = eINSTANCE.getNumericInfoType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NUMERIC_INFO_TYPE__EXTENSION = eINSTANCE.getNumericInfoType_Extension();

		/**
		 * The meta object literal for the '<em><b>Quantile</b></em>' reference.
		 */
		EReference NUMERIC_INFO_TYPE__QUANTILE = eINSTANCE.getNumericInfoType_Quantile();

		/**
		 * The meta object literal for the '<em><b>Inter Quartile Range</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__INTER_QUARTILE_RANGE = eINSTANCE.getNumericInfoType_InterQuartileRange();

		/**
		 * The meta object literal for the '<em><b>Maximum</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__MAXIMUM = eINSTANCE.getNumericInfoType_Maximum();

		/**
		 * The meta object literal for the '<em><b>Mean</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__MEAN = eINSTANCE.getNumericInfoType_Mean();

		/**
		 * The meta object literal for the '<em><b>Median</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__MEDIAN = eINSTANCE.getNumericInfoType_Median();

		/**
		 * The meta object literal for the '<em><b>Minimum</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__MINIMUM = eINSTANCE.getNumericInfoType_Minimum();

		/**
		 * The meta object literal for the '<em><b>Standard Deviation</b></em>' attribute.
		 */
		EAttribute NUMERIC_INFO_TYPE__STANDARD_DEVIATION = eINSTANCE.getNumericInfoType_StandardDeviation();

		/**
		 * The meta object literal for the '<em>Numeric Predictor Type</em>' class.
		 */
		EClass NUMERIC_PREDICTOR_TYPE = eINSTANCE.getNumericPredictorType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference NUMERIC_PREDICTOR_TYPE__EXTENSION = eINSTANCE.getNumericPredictorType_Extension();

		/**
		 * The meta object literal for the '<em><b>Coefficient</b></em>' attribute.
		 */
		EAttribute NUMERIC_PREDICTOR_TYPE__COEFFICIENT = eINSTANCE.getNumericPredictorType_Coefficient();

		/**
		 * The meta object literal for the '<em><b>Exponent</b></em>' attribute.
		 */
		EAttribute NUMERIC_PREDICTOR_TYPE__EXPONENT = eINSTANCE.getNumericPredictorType_Exponent();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute.
		 */
		EAttribute NUMERIC_PREDICTOR_TYPE__NAME = eINSTANCE.getNumericPredictorType_Name();

		/**
		 * The meta object literal for the '<em>Output Field Type</em>' class.
		 */
		EClass OUTPUT_FIELD_TYPE = eINSTANCE.getOutputFieldType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference OUTPUT_FIELD_TYPE__EXTENSION = eINSTANCE.getOutputFieldType_Extension();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__DATA_TYPE = eINSTANCE.getOutputFieldType_DataType();

		/**
		 * The meta object literal for the '<em><b>Display Name</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__DISPLAY_NAME = eINSTANCE.getOutputFieldType_DisplayName();

		/**
		 * The meta object literal for the '<em><b>Feature</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__FEATURE = eINSTANCE.getOutputFieldType_Feature();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__NAME = eINSTANCE.getOutputFieldType_Name();

		/**
		 * The meta object literal for the '<em><b>Optype</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__OPTYPE = eINSTANCE.getOutputFieldType_Optype();

		/**
		 * The meta object literal for the '<em><b>Target Field</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__TARGET_FIELD = eINSTANCE.getOutputFieldType_TargetField();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute.
		 */
		EAttribute OUTPUT_FIELD_TYPE__VALUE = eINSTANCE.getOutputFieldType_Value();

		/**
		 * The meta object literal for the '<em>Output Type</em>' class.
		 */
		EClass OUTPUT_TYPE = eINSTANCE.getOutputType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference OUTPUT_TYPE__EXTENSION = eINSTANCE.getOutputType_Extension();

		/**
		 * The meta object literal for the '<em><b>Output Field</b></em>' reference.
		 */
		EReference OUTPUT_TYPE__OUTPUT_FIELD = eINSTANCE.getOutputType_OutputField();

		/**
		 * The meta object literal for the '<em>PACF Type</em>' class.
		 */
		EClass PACF_TYPE = eINSTANCE.getPACFType();

		/**
		 * The meta object literal for the '<em><b>CF Value</b></em>' reference.
		 */
		EReference PACF_TYPE__CF_VALUE = eINSTANCE.getPACFType_CFValue();

		/**
		 * The meta object literal for the '<em>Pair Counts Type</em>' class.
		 */
		EClass PAIR_COUNTS_TYPE = eINSTANCE.getPairCountsType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PAIR_COUNTS_TYPE__EXTENSION = eINSTANCE.getPairCountsType_Extension();

		/**
		 * The meta object literal for the '<em><b>Target Value Counts</b></em>' reference.
		 */
		EReference PAIR_COUNTS_TYPE__TARGET_VALUE_COUNTS = eINSTANCE.getPairCountsType_TargetValueCounts();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute.
		 */
		EAttribute PAIR_COUNTS_TYPE__VALUE = eINSTANCE.getPairCountsType_Value();

		/**
		 * The meta object literal for the '<em>Parameter Field Type</em>' class.
		 */
		EClass PARAMETER_FIELD_TYPE = eINSTANCE.getParameterFieldType();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute.
		 */
		EAttribute PARAMETER_FIELD_TYPE__DATA_TYPE = eINSTANCE.getParameterFieldType_DataType();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute.
		 */
		EAttribute PARAMETER_FIELD_TYPE__NAME = eINSTANCE.getParameterFieldType_Name();

		/**
		 * The meta object literal for the '<em><b>Optype</b></em>' attribute.
		 */
		EAttribute PARAMETER_FIELD_TYPE__OPTYPE = eINSTANCE.getParameterFieldType_Optype();

		/**
		 * The meta object literal for the '<em>Parameter List Type</em>' class.
		 */
		EClass PARAMETER_LIST_TYPE = eINSTANCE.getParameterListType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PARAMETER_LIST_TYPE__EXTENSION = eINSTANCE.getParameterListType_Extension();

		/**
		 * The meta object literal for the '<em><b>Parameter</b></em>' reference.
		 */
		EReference PARAMETER_LIST_TYPE__PARAMETER = eINSTANCE.getParameterListType_Parameter();

		/**
		 * The meta object literal for the '<em>Parameter Type</em>' class.
		 */
		EClass PARAMETER_TYPE = eINSTANCE.getParameterType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PARAMETER_TYPE__EXTENSION = eINSTANCE.getParameterType_Extension();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute.
		 */
		EAttribute PARAMETER_TYPE__LABEL = eINSTANCE.getParameterType_Label();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute.
		 */
		EAttribute PARAMETER_TYPE__NAME = eINSTANCE.getParameterType_Name();

		/**
		 * The meta object literal for the '<em>Param Matrix Type</em>' class.
		 */
		EClass PARAM_MATRIX_TYPE = eINSTANCE.getParamMatrixType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PARAM_MATRIX_TYPE__EXTENSION = eINSTANCE.getParamMatrixType_Extension();

		/**
		 * The meta object literal for the '<em><b>PCell</b></em>' reference.
		 */
		EReference PARAM_MATRIX_TYPE__PCELL = eINSTANCE.getParamMatrixType_PCell();

		/**
		 * The meta object literal for the '<em>Partition Field Stats Type</em>' class.
		 */
		EClass PARTITION_FIELD_STATS_TYPE = eINSTANCE.getPartitionFieldStatsType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PARTITION_FIELD_STATS_TYPE__EXTENSION = eINSTANCE.getPartitionFieldStatsType_Extension();

		/**
		 * The meta object literal for the '<em><b>Counts</b></em>' reference.
		 */
		EReference PARTITION_FIELD_STATS_TYPE__COUNTS = eINSTANCE.getPartitionFieldStatsType_Counts();

		/**
		 * The meta object literal for the '<em><b>Numeric Info</b></em>' reference.
		 */
		EReference PARTITION_FIELD_STATS_TYPE__NUMERIC_INFO = eINSTANCE.getPartitionFieldStatsType_NumericInfo();

		/**
		 * The meta object literal for the '<em><b>Array</b></em>' reference.
		 */
		EReference PARTITION_FIELD_STATS_TYPE__ARRAY = eINSTANCE.getPartitionFieldStatsType_Array();

		/**
		 * The meta object literal for the '<em><b>NUMARRAY</b></em>' attribute.
		 */
		EAttribute PARTITION_FIELD_STATS_TYPE__NUMARRAY = eINSTANCE.getPartitionFieldStatsType_NUMARRAY();

		/**
		 * The meta object literal for the '<em><b>Array1</b></em>' reference.
		 */
		EReference PARTITION_FIELD_STATS_TYPE__ARRAY1 = eINSTANCE.getPartitionFieldStatsType_Array1();

		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute.
		 */
		EAttribute PARTITION_FIELD_STATS_TYPE__FIELD = eINSTANCE.getPartitionFieldStatsType_Field();

		/**
		 * The meta object literal for the '<em>Partition Type</em>' class.
		 */
		EClass PARTITION_TYPE = eINSTANCE.getPartitionType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PARTITION_TYPE__EXTENSION = eINSTANCE.getPartitionType_Extension();

		/**
		 * The meta object literal for the '<em><b>Partition Field Stats</b></em>' reference.
		 */
		EReference PARTITION_TYPE__PARTITION_FIELD_STATS = eINSTANCE.getPartitionType_PartitionFieldStats();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute.
		 */
		EAttribute PARTITION_TYPE__NAME = eINSTANCE.getPartitionType_Name();

		/**
		 * The meta object literal for the '<em><b>Size</b></em>' attribute.
		 */
		EAttribute PARTITION_TYPE__SIZE = eINSTANCE.getPartitionType_Size();

		/**
		 * The meta object literal for the '<em>PCell Type</em>' class.
		 */
		EClass PCELL_TYPE = eINSTANCE.getPCellType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PCELL_TYPE__EXTENSION = eINSTANCE.getPCellType_Extension();

		/**
		 * The meta object literal for the '<em><b>Beta</b></em>' attribute.
		 */
		EAttribute PCELL_TYPE__BETA = eINSTANCE.getPCellType_Beta();

		/**
		 * The meta object literal for the '<em><b>Df</b></em>' attribute.
		 */
		EAttribute PCELL_TYPE__DF = eINSTANCE.getPCellType_Df();

		/**
		 * The meta object literal for the '<em><b>Parameter Name</b></em>' attribute.
		 */
		EAttribute PCELL_TYPE__PARAMETER_NAME = eINSTANCE.getPCellType_ParameterName();

		/**
		 * The meta object literal for the '<em><b>Target Category</b></em>' attribute.
		 */
		EAttribute PCELL_TYPE__TARGET_CATEGORY = eINSTANCE.getPCellType_TargetCategory();

		/**
		 * The meta object literal for the '<em>PCov Cell Type</em>' class.
		 */
		EClass PCOV_CELL_TYPE = eINSTANCE.getPCovCellType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' reference.
		 */
		EReference PCOV_CELL_TYPE__EXTENSION = eINSTANCE.getPCovCellType_Extension();

		/**
		 * The meta object literal for the '<em><b>PCol</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__PCOL = eINSTANCE.getPCovCellType_PCol();

		/**
		 * The meta object literal for the '<em><b>PRow</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__PROW = eINSTANCE.getPCovCellType_PRow();

		/**
		 * The meta object literal for the '<em><b>Target Category</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__TARGET_CATEGORY = eINSTANCE.getPCovCellType_TargetCategory();

		/**
		 * The meta object literal for the '<em><b>TCol</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__TCOL = eINSTANCE.getPCovCellType_TCol();

		/**
		 * The meta object literal for the '<em><b>TRow</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__TROW = eINSTANCE.getPCovCellType_TRow();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute.
		 */
		EAttribute PCOV_CELL_TYPE__VALUE = eINSTANCE.getPCovCellType_Value();

		/**
		 * The meta object literal for the '<em>PCov Matrix Type</em>' class.
		 */
		EClass PCOV_MATRIX_TYPE = eINSTANCE.getPCovMatrixType();

	}
}
