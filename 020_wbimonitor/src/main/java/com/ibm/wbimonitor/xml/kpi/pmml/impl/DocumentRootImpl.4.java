package com.ibm.wbimonitor.xml.kpi.pmml.impl;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningSchemaType;
import com.ibm.wbimonitor.xml.kpi.pmml.MinkowskiType;
import com.ibm.wbimonitor.xml.kpi.pmml.MissingValueWeightsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ModelStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ModelVerificationType;
import com.ibm.wbimonitor.xml.kpi.pmml.NaiveBayesModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralInputType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralInputsType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralLayerType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralNetworkType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralOutputType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuralOutputsType;
import com.ibm.wbimonitor.xml.kpi.pmml.NeuronType;
import com.ibm.wbimonitor.xml.kpi.pmml.NodeType;
import com.ibm.wbimonitor.xml.kpi.pmml.NormContinuousType;
import com.ibm.wbimonitor.xml.kpi.pmml.NormDiscreteType;
import com.ibm.wbimonitor.xml.kpi.pmml.NumericInfoType;
import com.ibm.wbimonitor.xml.kpi.pmml.NumericPredictorType;
import com.ibm.wbimonitor.xml.kpi.pmml.OutputFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.OutputType;
import com.ibm.wbimonitor.xml.kpi.pmml.PACFType;
import com.ibm.wbimonitor.xml.kpi.pmml.PairCountsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterListType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterType;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMiningField <em>Mining Field</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMiningModel <em>Mining Model</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMiningSchema <em>Mining Schema</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMinkowski <em>Minkowski</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMissingValueWeights <em>Missing Value Weights</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getModelStats <em>Model Stats</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getModelVerification <em>Model Verification</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNaiveBayesModel <em>Naive Bayes Model</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralInput <em>Neural Input</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralInputs <em>Neural Inputs</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralLayer <em>Neural Layer</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralNetwork <em>Neural Network</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralOutput <em>Neural Output</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuralOutputs <em>Neural Outputs</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNeuron <em>Neuron</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNode <em>Node</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNormContinuous <em>Norm Continuous</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNormDiscrete <em>Norm Discrete</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNumericInfo <em>Numeric Info</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getNumericPredictor <em>Numeric Predictor</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getOutput <em>Output</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getOutputField <em>Output Field</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getPACF <em>PACF</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getPairCounts <em>Pair Counts</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getParameter <em>Parameter</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getParameterField <em>Parameter Field</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getParameterList <em>Parameter List</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	/**
	 * @return the value of the '<em>Mining Field</em>' containment reference.
	 * @see #setMiningField(MiningFieldType)
	 */
	public MiningFieldType getMiningField() {
		// Reads the entry stored under this feature in the mixed map and returns null when the
		// document has none. The true flag resolves a proxy entry before returning it, so the
		// caller may get the loaded object rather than the stored proxy. The cast holds only while
		// the feature's type in PmmlPackage is MiningFieldType.
		return (MiningFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_FIELD, true);
	}

	/**
	 * Meant for containment bookkeeping, where the old container has already been detached;
	 * calling setMiningField from there would repeat that work and send a second notification.
	 * Returns the chain it was given, extended with this change.
	 */
	public NotificationChain basicSetMiningField(MiningFieldType newMiningField, NotificationChain msgs) {
		// basicAdd only records the new entry in the mixed feature map and appends its
		// notification to msgs instead of sending it. The caller owns msgs and must dispatch it,
		// or listeners never see the change. The cast assumes getMixed() returns a
		// FeatureMap.Internal; any other FeatureMap would fail here with a ClassCastException.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_FIELD, newMiningField, msgs);
	}

	/**
	 * The value is kept as an entry of getMixed(), next to text and other elements in document
	 * order, not in a field of its own. For this single-valued feature, set replaces any existing
	 * Mining Field entry rather than adding a second one, and it sends its own notification.
	 */
	public void setMiningField(MiningFieldType newMiningField) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_FIELD, newMiningField);
	}

	/**
	 * Every accessor in this class follows the Mining Field pattern and views the one shared mixed
	 * feature map. Setting one feature leaves the entries of all other features untouched, so
	 * several root elements can be present at once.
	 */
	public MiningModelType getMiningModel() {
		// The cast is checked only at run time. If the mixed map held a value of another type
		// under this feature, the ClassCastException would appear here rather than where the value
		// was stored.
		return (MiningModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_MODEL, true);
	}

	/**
	 * As with basicSetMiningField, the notification is queued on msgs and is only sent when the
	 * caller dispatches the chain.
	 */
	public NotificationChain basicSetMiningModel(MiningModelType newMiningModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_MODEL, newMiningModel, msgs);
	}

	/**
	 * Replaces any earlier Mining Model entry; the value, null included, is handed to the feature
	 * map unchanged.
	 */
	public void setMiningModel(MiningModelType newMiningModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_MODEL, newMiningModel);
	}

	public MiningSchemaType getMiningSchema() {
		return (MiningSchemaType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_SCHEMA, true);
	}

	public NotificationChain basicSetMiningSchema(MiningSchemaType newMiningSchema, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_SCHEMA, newMiningSchema, msgs);
	}

	/**
	 * Unlike basicSetMiningSchema, this path handles containment and sends its notification
	 * immediately, so client code should call this method and not the basic variant.
	 */
	public void setMiningSchema(MiningSchemaType newMiningSchema) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_SCHEMA, newMiningSchema);
	}

	public MinkowskiType getMinkowski() {
		return (MinkowskiType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MINKOWSKI, true);
	}

	public NotificationChain basicSetMinkowski(MinkowskiType newMinkowski, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MINKOWSKI, newMinkowski, msgs);
	}

	/**
	 * Writes go through the feature map as well, so a later getMinkowski sees the new entry
	 * without any field being updated here.
	 */
	public void setMinkowski(MinkowskiType newMinkowski) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MINKOWSKI, newMinkowski);
	}

	public MissingValueWeightsType getMissingValueWeights() {
		return (MissingValueWeightsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MISSING_VALUE_WEIGHTS, true);
	}

	public NotificationChain basicSetMissingValueWeights(MissingValueWeightsType newMissingValueWeights, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MISSING_VALUE_WEIGHTS, newMissingValueWeights, msgs);
	}

	/**
	 * Only the Missing Value Weights entry is replaced; entries of other features keep their
	 * position in the mixed map.
	 */
	public void setMissingValueWeights(MissingValueWeightsType newMissingValueWeights) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MISSING_VALUE_WEIGHTS, newMissingValueWeights);
	}

	public ModelStatsType getModelStats() {
		return (ModelStatsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_STATS, true);
	}

	public NotificationChain basicSetModelStats(ModelStatsType newModelStats, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_STATS, newModelStats, msgs);
	}

	public void setModelStats(ModelStatsType newModelStats) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_STATS, newModelStats);
	}

	public ModelVerificationType getModelVerification() {
		return (ModelVerificationType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_VERIFICATION, true);
	}

	public NotificationChain basicSetModelVerification(ModelVerificationType newModelVerification, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_VERIFICATION, newModelVerification, msgs);
	}

	public void setModelVerification(ModelVerificationType newModelVerification) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MODEL_VERIFICATION, newModelVerification);
	}

	public NaiveBayesModelType getNaiveBayesModel() {
		return (NaiveBayesModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NAIVE_BAYES_MODEL, true);
	}

	public NotificationChain basicSetNaiveBayesModel(NaiveBayesModelType newNaiveBayesModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NAIVE_BAYES_MODEL, newNaiveBayesModel, msgs);
	}

	public void setNaiveBayesModel(NaiveBayesModelType newNaiveBayesModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NAIVE_BAYES_MODEL, newNaiveBayesModel);
	}

	public NeuralInputType getNeuralInput() {
		return (NeuralInputType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUT, true);
	}

	public NotificationChain basicSetNeuralInput(NeuralInputType newNeuralInput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUT, newNeuralInput, msgs);
	}

	public void setNeuralInput(NeuralInputType newNeuralInput) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUT, newNeuralInput);
	}

	public NeuralInputsType getNeuralInputs() {
		return (NeuralInputsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUTS, true);
	}

	public NotificationChain basicSetNeuralInputs(NeuralInputsType newNeuralInputs, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUTS, newNeuralInputs, msgs);
	}

	public void setNeuralInputs(NeuralInputsType newNeuralInputs) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_INPUTS, newNeuralInputs);
	}

	public NeuralLayerType getNeuralLayer() {
		return (NeuralLayerType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_LAYER, true);
	}

	public NotificationChain basicSetNeuralLayer(NeuralLayerType newNeuralLayer, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_LAYER, newNeuralLayer, msgs);
	}

	public void setNeuralLayer(NeuralLayerType newNeuralLayer) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_LAYER, newNeuralLayer);
	}

	public NeuralNetworkType getNeuralNetwork() {
		return (NeuralNetworkType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_NETWORK, true);
	}

	public NotificationChain basicSetNeuralNetwork(NeuralNetworkType newNeuralNetwork, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_NETWORK, newNeuralNetwork, msgs);
	}

	public void setNeuralNetwork(NeuralNetworkType newNeuralNetwork) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_NETWORK, newNeuralNetwork);
	}

	public NeuralOutputType getNeuralOutput() {
		return (NeuralOutputType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUT, true);
	}

	public NotificationChain basicSetNeuralOutput(NeuralOutputType newNeuralOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUT, newNeuralOutput, msgs);
	}

	public void setNeuralOutput(NeuralOutputType newNeuralOutput) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUT, newNeuralOutput);
	}

	public NeuralOutputsType getNeuralOutputs() {
		return (NeuralOutputsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUTS, true);
	}

	public NotificationChain basicSetNeuralOutputs(NeuralOutputsType newNeuralOutputs, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUTS, newNeuralOutputs, msgs);
	}

	public void setNeuralOutputs(NeuralOutputsType newNeuralOutputs) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURAL_OUTPUTS, newNeuralOutputs);
	}

	public NeuronType getNeuron() {
		return (NeuronType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NEURON, true);
	}

	public NotificationChain basicSetNeuron(NeuronType newNeuron, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NEURON, newNeuron, msgs);
	}

	public void setNeuron(NeuronType newNeuron) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NEURON, newNeuron);
	}

	public NodeType getNode() {
		return (NodeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NODE, true);
	}

	public NotificationChain basicSetNode(NodeType newNode, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NODE, newNode, msgs);
	}

	public void setNode(NodeType newNode) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NODE, newNode);
	}

	public NormContinuousType getNormContinuous() {
		return (NormContinuousType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_CONTINUOUS, true);
	}

	public NotificationChain basicSetNormContinuous(NormContinuousType newNormContinuous, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_CONTINUOUS, newNormContinuous, msgs);
	}

	public void setNormContinuous(NormContinuousType newNormContinuous) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_CONTINUOUS, newNormContinuous);
	}

	public NormDiscreteType getNormDiscrete() {
		return (NormDiscreteType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_DISCRETE, true);
	}

	public NotificationChain basicSetNormDiscrete(NormDiscreteType newNormDiscrete, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_DISCRETE, newNormDiscrete, msgs);
	}

	public void setNormDiscrete(NormDiscreteType newNormDiscrete) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NORM_DISCRETE, newNormDiscrete);
	}

	public NumericInfoType getNumericInfo() {
		return (NumericInfoType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_INFO, true);
	}

	public NotificationChain basicSetNumericInfo(NumericInfoType newNumericInfo, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_INFO, newNumericInfo, msgs);
	}

	public void setNumericInfo(NumericInfoType newNumericInfo) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_INFO, newNumericInfo);
	}

	public NumericPredictorType getNumericPredictor() {
		return (NumericPredictorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_PREDICTOR, true);
	}

	public NotificationChain basicSetNumericPredictor(NumericPredictorType newNumericPredictor, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_PREDICTOR, newNumericPredictor, msgs);
	}

	public void setNumericPredictor(NumericPredictorType newNumericPredictor) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__NUMERIC_PREDICTOR, newNumericPredictor);
	}

	public OutputType getOutput() {
		return (OutputType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT, true);
	}

	public NotificationChain basicSetOutput(OutputType newOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT, newOutput, msgs);
	}

	public void setOutput(OutputType newOutput) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT, newOutput);
	}

	public OutputFieldType getOutputField() {
		return (OutputFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT_FIELD, true);
	}

	public NotificationChain basicSetOutputField(OutputFieldType newOutputField, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT_FIELD, newOutputField, msgs);
	}

	public void setOutputField(OutputFieldType newOutputField) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__OUTPUT_FIELD, newOutputField);
	}

	/**
	 * The feature literal is DOCUMENT_ROOT__PACF; the getter, basic setter and setter must all use
	 * that same key, or a read would miss what a write stored.
	 */
	public PACFType getPACF() {
		return (PACFType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PACF, true);
	}

	public NotificationChain basicSetPACF(PACFType newPACF, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PACF, newPACF, msgs);
	}

	public void setPACF(PACFType newPACF) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PACF, newPACF);
	}

	public PairCountsType getPairCounts() {
		return (PairCountsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PAIR_COUNTS, true);
	}

	public NotificationChain basicSetPairCounts(PairCountsType newPairCounts, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PAIR_COUNTS, newPairCounts, msgs);
	}

	public void setPairCounts(PairCountsType newPairCounts) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PAIR_COUNTS, newPairCounts);
	}

	public ParameterType getParameter() {
		return (ParameterType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER, true);
	}

	public NotificationChain basicSetParameter(ParameterType newParameter, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER, newParameter, msgs);
	}

	public void setParameter(ParameterType newParameter) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER, newParameter);
	}

	public ParameterFieldType getParameterField() {
		return (ParameterFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_FIELD, true);
	}

	public NotificationChain basicSetParameterField(ParameterFieldType newParameterField, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_FIELD, newParameterField, msgs);
	}

	public void setParameterField(ParameterFieldType newParameterField) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_FIELD, newParameterField);
	}

	/**
	 * Read side of the Parameter List feature; it resolves proxies in the same way as the other
	 * getters.
	 */
	public ParameterListType getParameterList() {
		return (ParameterListType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_LIST, true);
	}

}
