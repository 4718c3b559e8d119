package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.ACFType;
import com.ibm.wbimonitor.xml.kpi.pmml.ARIMADataType;
import com.ibm.wbimonitor.xml.kpi.pmml.ARIMAType;
import com.ibm.wbimonitor.xml.kpi.pmml.ARMACoefficientType;
import com.ibm.wbimonitor.xml.kpi.pmml.ARMACoefficientsType;
import com.ibm.wbimonitor.xml.kpi.pmml.AggregateType;
import com.ibm.wbimonitor.xml.kpi.pmml.AnnotationType;
import com.ibm.wbimonitor.xml.kpi.pmml.AntecedentSequenceType;
import com.ibm.wbimonitor.xml.kpi.pmml.ApplicationType;
import com.ibm.wbimonitor.xml.kpi.pmml.ApplyType;
import com.ibm.wbimonitor.xml.kpi.pmml.ArrayType;
import com.ibm.wbimonitor.xml.kpi.pmml.AssociationModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.AssociationRuleType;
import com.ibm.wbimonitor.xml.kpi.pmml.BayesInputType;
import com.ibm.wbimonitor.xml.kpi.pmml.BayesInputsType;
import com.ibm.wbimonitor.xml.kpi.pmml.BayesOutputType;
import com.ibm.wbimonitor.xml.kpi.pmml.BinarySimilarityType;
import com.ibm.wbimonitor.xml.kpi.pmml.CFValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.CategoricalPredictorType;
import com.ibm.wbimonitor.xml.kpi.pmml.ChebychevType;
import com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType;
import com.ibm.wbimonitor.xml.kpi.pmml.CityBlockType;
import com.ibm.wbimonitor.xml.kpi.pmml.ClusterType;
import com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;

import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Root object for an XML document. Every element accessor in this class keeps its value as an
 * entry of the one mixed feature map rather than in a field of its own. The map holds entries of
 * all features together, in their order. Each get, basicSet and set trio below follows the pattern
 * described at the ACF accessors.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	public static final String COPYRIGHT = "Copyright Sample Labs 2008.";

	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed = null;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap xMLNSPrefixMap = null;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap xSISchemaLocation = null;

	/**
	 * The default value of the '{@link #getIndices() <em>Indices</em>}' attribute.
	 * @see #getIndices()
	 */
	protected static final List INDICES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getIntEntries() <em>Int Entries</em>}' attribute.
	 * @see #getIntEntries()
	 */
	protected static final List INT_ENTRIES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRealEntries() <em>Real Entries</em>}' attribute.
	 * @see #getRealEntries()
	 */
	protected static final List REAL_ENTRIES_EDEFAULT = null;

	protected DocumentRootImpl() {
		super();
	}

	/**
	 * The feature IDs 0, 1 and 2 given to the lazily created collections are read against this
	 * class. The IDs and this class must come from the same package.
	 */
	protected EClass eStaticClass() {
		return PmmlPackage.Literals.DOCUMENT_ROOT;
	}

	/**
	 * Creates the map on first call, so this method never returns null. Callers that only test for
	 * content still allocate it.
	 */
	@Override
	public FeatureMap getMixed() {
		// Created on first use and then reused, so every element accessor reads and writes the
		// same map. Replacing the field after creation would cut off the entries already stored in
		// it.
		if (mixed == null) {
			// The 0 is this map's own feature ID within DOCUMENT_ROOT. It must stay in step with
			// the ID of the mixed feature, or notifications and reflective access will name the
			// wrong feature.
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * Creates the map on first call, so this method never returns null.
	 */
	@Override
	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Feature ID 1 ties this map to the XMLNS prefix feature. Entries are string-to-string
			// pairs, so each prefix key holds one value, and a second put on the same key replaces
			// the first.
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	/**
	 * Creates the map on first call, so this method never returns null.
	 */
	@Override
	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			// Feature ID 2 ties this map to the schema-location feature. Entries are
			// string-to-string pairs, with one value per key.
			xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	/**
	 * Reads the entry keyed by the ACF feature from the mixed map. The true argument resolves a
	 * proxy before it is returned. Returns null when the map holds no entry for this feature. The
	 * cast holds because the map only stores values of the feature's type under that key.
	 */
	@Override
	public ACFType getACF() {
		return (ACFType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ACF, true);
	}

	/**
	 * Adds the entry without sending a notification of its own. The change is added to msgs, and
	 * the caller must dispatch the returned chain, or listeners never hear of it. Use setACF for
	 * an ordinary update.
	 */
	public NotificationChain basicSetACF(ACFType newACF, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ACF, newACF, msgs);
	}

	/**
	 * Goes through the map's set, which records the change and notifies listeners. The map, not
	 * this class, decides how an existing entry for the same feature is replaced.
	 */
	@Override
	public void setACF(ACFType newACF) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ACF, newACF);
	}

	@Override
	public AggregateType getAggregate() {
		return (AggregateType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__AGGREGATE, true);
	}

	public NotificationChain basicSetAggregate(AggregateType newAggregate, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__AGGREGATE, newAggregate, msgs);
	}

	@Override
	public void setAggregate(AggregateType newAggregate) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__AGGREGATE, newAggregate);
	}

	@Override
	public AnnotationType getAnnotation() {
		return (AnnotationType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ANNOTATION, true);
	}

	public NotificationChain basicSetAnnotation(AnnotationType newAnnotation, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ANNOTATION, newAnnotation, msgs);
	}

	@Override
	public void setAnnotation(AnnotationType newAnnotation) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ANNOTATION, newAnnotation);
	}

	@Override
	public AntecedentSequenceType getAntecedentSequence() {
		return (AntecedentSequenceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ANTECEDENT_SEQUENCE, true);
	}

	public NotificationChain basicSetAntecedentSequence(AntecedentSequenceType newAntecedentSequence, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ANTECEDENT_SEQUENCE, newAntecedentSequence, msgs);
	}

	@Override
	public void setAntecedentSequence(AntecedentSequenceType newAntecedentSequence) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ANTECEDENT_SEQUENCE, newAntecedentSequence);
	}

	@Override
	public ApplicationType getApplication() {
		return (ApplicationType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__APPLICATION, true);
	}

	public NotificationChain basicSetApplication(ApplicationType newApplication, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication, msgs);
	}

	@Override
	public void setApplication(ApplicationType newApplication) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication);
	}

	@Override
	public ApplyType getApply() {
		return (ApplyType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__APPLY, true);
	}

	public NotificationChain basicSetApply(ApplyType newApply, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__APPLY, newApply, msgs);
	}

	@Override
	public void setApply(ApplyType newApply) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__APPLY, newApply);
	}

	@Override
	public ARIMAType getARIMA() {
		return (ARIMAType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA, true);
	}

	public NotificationChain basicSetARIMA(ARIMAType newARIMA, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA, newARIMA, msgs);
	}

	@Override
	public void setARIMA(ARIMAType newARIMA) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA, newARIMA);
	}

	@Override
	public ARIMADataType getARIMAData() {
		return (ARIMADataType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA_DATA, true);
	}

	public NotificationChain basicSetARIMAData(ARIMADataType newARIMAData, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA_DATA, newARIMAData, msgs);
	}

	@Override
	public void setARIMAData(ARIMADataType newARIMAData) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ARIMA_DATA, newARIMAData);
	}

	@Override
	public ARMACoefficientType getARMACoefficient() {
		return (ARMACoefficientType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENT, true);
	}

	public NotificationChain basicSetARMACoefficient(ARMACoefficientType newARMACoefficient, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENT, newARMACoefficient, msgs);
	}

	@Override
	public void setARMACoefficient(ARMACoefficientType newARMACoefficient) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENT, newARMACoefficient);
	}

	@Override
	public ARMACoefficientsType getARMACoefficients() {
		return (ARMACoefficientsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENTS, true);
	}

	public NotificationChain basicSetARMACoefficients(ARMACoefficientsType newARMACoefficients, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENTS, newARMACoefficients, msgs);
	}

	@Override
	public void setARMACoefficients(ARMACoefficientsType newARMACoefficients) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ARMA_COEFFICIENTS, newARMACoefficients);
	}

	@Override
	public ArrayType getArray() {
		return (ArrayType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ARRAY, true);
	}

	public NotificationChain basicSetArray(ArrayType newArray, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ARRAY, newArray, msgs);
	}

	@Override
	public void setArray(ArrayType newArray) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ARRAY, newArray);
	}

	@Override
	public AssociationModelType getAssociationModel() {
		return (AssociationModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_MODEL, true);
	}

	public NotificationChain basicSetAssociationModel(AssociationModelType newAssociationModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_MODEL, newAssociationModel, msgs);
	}

	@Override
	public void setAssociationModel(AssociationModelType newAssociationModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_MODEL, newAssociationModel);
	}

	@Override
	public AssociationRuleType getAssociationRule() {
		return (AssociationRuleType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_RULE, true);
	}

	public NotificationChain basicSetAssociationRule(AssociationRuleType newAssociationRule, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_RULE, newAssociationRule, msgs);
	}

	@Override
	public void setAssociationRule(AssociationRuleType newAssociationRule) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ASSOCIATION_RULE, newAssociationRule);
	}

	@Override
	public BayesInputType getBayesInput() {
		return (BayesInputType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUT, true);
	}

	public NotificationChain basicSetBayesInput(BayesInputType newBayesInput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUT, newBayesInput, msgs);
	}

	@Override
	public void setBayesInput(BayesInputType newBayesInput) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUT, newBayesInput);
	}

	@Override
	public BayesInputsType getBayesInputs() {
		return (BayesInputsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUTS, true);
	}

	public NotificationChain basicSetBayesInputs(BayesInputsType newBayesInputs, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUTS, newBayesInputs, msgs);
	}

	@Override
	public void setBayesInputs(BayesInputsType newBayesInputs) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_INPUTS, newBayesInputs);
	}

	@Override
	public BayesOutputType getBayesOutput() {
		return (BayesOutputType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_OUTPUT, true);
	}

	public NotificationChain basicSetBayesOutput(BayesOutputType newBayesOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_OUTPUT, newBayesOutput, msgs);
	}

	@Override
	public void setBayesOutput(BayesOutputType newBayesOutput) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__BAYES_OUTPUT, newBayesOutput);
	}

	@Override
	public BinarySimilarityType getBinarySimilarity() {
		return (BinarySimilarityType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__BINARY_SIMILARITY, true);
	}

	public NotificationChain basicSetBinarySimilarity(BinarySimilarityType newBinarySimilarity, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__BINARY_SIMILARITY, newBinarySimilarity, msgs);
	}

	@Override
	public void setBinarySimilarity(BinarySimilarityType newBinarySimilarity) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__BINARY_SIMILARITY, newBinarySimilarity);
	}

	@Override
	public CategoricalPredictorType getCategoricalPredictor() {
		return (CategoricalPredictorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CATEGORICAL_PREDICTOR, true);
	}

	public NotificationChain basicSetCategoricalPredictor(CategoricalPredictorType newCategoricalPredictor, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CATEGORICAL_PREDICTOR, newCategoricalPredictor, msgs);
	}

	@Override
	public void setCategoricalPredictor(CategoricalPredictorType newCategoricalPredictor) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CATEGORICAL_PREDICTOR, newCategoricalPredictor);
	}

	@Override
	public CFValueType getCFValue() {
		return (CFValueType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CF_VALUE, true);
	}

	public NotificationChain basicSetCFValue(CFValueType newCFValue, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CF_VALUE, newCFValue, msgs);
	}

	@Override
	public void setCFValue(CFValueType newCFValue) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CF_VALUE, newCFValue);
	}

	@Override
	public ChebychevType getChebychev() {
		return (ChebychevType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CHEBYCHEV, true);
	}

	public NotificationChain basicSetChebychev(ChebychevType newChebychev, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CHEBYCHEV, newChebychev, msgs);
	}

	@Override
	public void setChebychev(ChebychevType newChebychev) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CHEBYCHEV, newChebychev);
	}

	@Override
	public ChildParentType getChildParent() {
		return (ChildParentType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CHILD_PARENT, true);
	}

	public NotificationChain basicSetChildParent(ChildParentType newChildParent, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CHILD_PARENT, newChildParent, msgs);
	}

	@Override
	public void setChildParent(ChildParentType newChildParent) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CHILD_PARENT, newChildParent);
	}

	@Override
	public CityBlockType getCityBlock() {
		return (CityBlockType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CITY_BLOCK, true);
	}

	public NotificationChain basicSetCityBlock(CityBlockType newCityBlock, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CITY_BLOCK, newCityBlock, msgs);
	}

	@Override
	public void setCityBlock(CityBlockType newCityBlock) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CITY_BLOCK, newCityBlock);
	}

	@Override
	public ClusterType getCluster() {
		return (ClusterType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTER, true);
	}

	public NotificationChain basicSetCluster(ClusterType newCluster, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTER, newCluster, msgs);
	}

	@Override
	public void setCluster(ClusterType newCluster) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTER, newCluster);
	}

	@Override
	public ClusteringFieldType getClusteringField() {
		return (ClusteringFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_FIELD, true);
	}

	public NotificationChain basicSetClusteringField(ClusteringFieldType newClusteringField, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_FIELD, newClusteringField, msgs);
	}

	@Override
	public void setClusteringField(ClusteringFieldType newClusteringField) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_FIELD, newClusteringField);
	}

}
