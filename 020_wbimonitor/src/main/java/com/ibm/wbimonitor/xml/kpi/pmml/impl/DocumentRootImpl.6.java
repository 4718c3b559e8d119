package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import com.ibm.wbimonitor.xml.kpi.pmml.SeasonalTrendDecompositionType;
import com.ibm.wbimonitor.xml.kpi.pmml.SelectResultType;
import com.ibm.wbimonitor.xml.kpi.pmml.SequenceModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.SequenceReferenceType;
import com.ibm.wbimonitor.xml.kpi.pmml.SequenceRuleType;
import com.ibm.wbimonitor.xml.kpi.pmml.SequenceType;
import com.ibm.wbimonitor.xml.kpi.pmml.SetPredicateType;
import com.ibm.wbimonitor.xml.kpi.pmml.SetReferenceType;
import com.ibm.wbimonitor.xml.kpi.pmml.SigmoidKernelTypeType;
import com.ibm.wbimonitor.xml.kpi.pmml.SimpleMatchingType;
import com.ibm.wbimonitor.xml.kpi.pmml.SimplePredicateType;
import com.ibm.wbimonitor.xml.kpi.pmml.SimpleRuleType;
import com.ibm.wbimonitor.xml.kpi.pmml.SimpleSetPredicateType;
import com.ibm.wbimonitor.xml.kpi.pmml.SpectralAnalysisType;
import com.ibm.wbimonitor.xml.kpi.pmml.SquaredEuclideanType;
import com.ibm.wbimonitor.xml.kpi.pmml.SupportVectorMachineModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.SupportVectorMachineType;
import com.ibm.wbimonitor.xml.kpi.pmml.SupportVectorType;
import com.ibm.wbimonitor.xml.kpi.pmml.SupportVectorsType;
import com.ibm.wbimonitor.xml.kpi.pmml.TableLocatorType;
import com.ibm.wbimonitor.xml.kpi.pmml.TanimotoType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetValueCountType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetsType;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <p>
 * The object implements the model object '<em><b>Document Root</b></em>'. Every element is kept in the
 * {@link com.ibm.wbimonitor.xml.kpi.pmml.impl.DocumentRootImpl#getMixed <em>Mixed</em>} feature map.
 * </p>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * Returns the value of the '<em><b>Seasonal Trend Decomposition</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Seasonal Trend Decomposition</em>' containment reference.
	 * @see #setSeasonalTrendDecomposition(SeasonalTrendDecompositionType)
	 */
	@Override
	public SeasonalTrendDecompositionType getSeasonalTrendDecomposition() {
		// The value is not held in a field of this object but in the mixed feature map, keyed by
		// this feature literal. It therefore changes whenever that map is edited directly. Passing
		// true resolves a proxy before it is returned. The result is null when the map holds no
		// entry for the key.
		return (SeasonalTrendDecompositionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONAL_TREND_DECOMPOSITION, true);
	}

	/**
	 * Adds the '<em>Seasonal Trend Decomposition</em>' value to the mixed feature map, collecting notifications in the
	 * given chain.
	 */
	public NotificationChain basicSetSeasonalTrendDecomposition(SeasonalTrendDecompositionType newSeasonalTrendDecomposition, NotificationChain msgs) {
		// The cast to FeatureMap.Internal is needed because basicAdd is not on the public
		// FeatureMap view. The new entry is recorded without firing events itself. Its
		// notification is chained onto msgs, so callers must keep the returned chain rather than
		// msgs and call dispatch() on it.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONAL_TREND_DECOMPOSITION, newSeasonalTrendDecomposition, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSeasonalTrendDecomposition <em>Seasonal Trend Decomposition</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Seasonal Trend Decomposition</em>' containment reference.
	 * @see #getSeasonalTrendDecomposition()
	 */
	@Override
	public void setSeasonalTrendDecomposition(SeasonalTrendDecompositionType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONAL_TREND_DECOMPOSITION, value);
	}

	/**
	 * Returns the value of the '<em><b>Select Result</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Select Result</em>' containment reference.
	 * @see #setSelectResult(SelectResultType)
	 */
	@Override
	public SelectResultType getSelectResult() {
		// Reads the entry keyed by DOCUMENT_ROOT__SELECT_RESULT from the mixed map, resolving any
		// proxy. Null when that key has no entry.
		return (SelectResultType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SELECT_RESULT, true);
	}

	/**
	 * Adds the '<em>Select Result</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSelectResult(SelectResultType newSelectResult, NotificationChain msgs) {
		// Must use the same literal as getSelectResult and setSelectResult, or the value lands
		// under another element. The caller dispatches the returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SELECT_RESULT, newSelectResult, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSelectResult <em>Select Result</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Select Result</em>' containment reference.
	 * @see #getSelectResult()
	 */
	@Override
	public void setSelectResult(SelectResultType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SELECT_RESULT, value);
	}

	/**
	 * Returns the value of the '<em><b>Sequence</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Sequence</em>' containment reference.
	 * @see #setSequence(SequenceType)
	 */
	@Override
	public SequenceType getSequence() {
		// The cast assumes only a SequenceType is stored under this key. Anything else added
		// through the raw map fails here with ClassCastException.
		return (SequenceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE, true);
	}

	/**
	 * Adds the '<em>Sequence</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSequence(SequenceType newSequence, NotificationChain msgs) {
		// Notifications are only collected here; nothing reaches listeners until the caller
		// dispatches the returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE, newSequence, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSequence <em>Sequence</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Sequence</em>' containment reference.
	 * @see #getSequence()
	 */
	@Override
	public void setSequence(SequenceType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE, value);
	}

	/**
	 * Returns the value of the '<em><b>Sequence Model</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Sequence Model</em>' containment reference.
	 * @see #setSequenceModel(SequenceModelType)
	 */
	@Override
	public SequenceModelType getSequenceModel() {
		// Proxy resolution is requested, so the caller receives the resolved SequenceModelType, or
		// null when nothing is stored under this key.
		return (SequenceModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_MODEL, true);
	}

	/**
	 * Adds the '<em>Sequence Model</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSequenceModel(SequenceModelType newSequenceModel, NotificationChain msgs) {
		// The key must match getSequenceModel and setSequenceModel, since all three share one
		// entry in the mixed map.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_MODEL, newSequenceModel, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSequenceModel <em>Sequence Model</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Sequence Model</em>' containment reference.
	 * @see #getSequenceModel()
	 */
	@Override
	public void setSequenceModel(SequenceModelType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_MODEL, value);
	}

	/**
	 * Returns the value of the '<em><b>Sequence Reference</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Sequence Reference</em>' containment reference.
	 * @see #setSequenceReference(SequenceReferenceType)
	 */
	@Override
	public SequenceReferenceType getSequenceReference() {
		// Looks up the entry keyed by DOCUMENT_ROOT__SEQUENCE_REFERENCE and resolves it if it is a
		// proxy. Null when absent.
		return (SequenceReferenceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_REFERENCE, true);
	}

	/**
	 * Adds the '<em>Sequence Reference</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSequenceReference(SequenceReferenceType newSequenceReference, NotificationChain msgs) {
		// Adds without dispatching; the returned chain, not msgs, carries the notification the
		// caller must dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_REFERENCE, newSequenceReference, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSequenceReference <em>Sequence
	 * Reference</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Sequence Reference</em>' containment reference.
	 * @see #getSequenceReference()
	 */
	@Override
	public void setSequenceReference(SequenceReferenceType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_REFERENCE, value);
	}

	/**
	 * Returns the value of the '<em><b>Sequence Rule</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Sequence Rule</em>' containment reference.
	 * @see #setSequenceRule(SequenceRuleType)
	 */
	@Override
	public SequenceRuleType getSequenceRule() {
		// The value comes from the mixed map, so an edit made directly through getMixed() is
		// visible here as well.
		return (SequenceRuleType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_RULE, true);
	}

	/**
	 * Adds the '<em>Sequence Rule</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSequenceRule(SequenceRuleType newSequenceRule, NotificationChain msgs) {
		// Keyed by the same literal as the getter and setter; changing one key without the others
		// splits the value apart.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_RULE, newSequenceRule, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSequenceRule <em>Sequence Rule</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Sequence Rule</em>' containment reference.
	 * @see #getSequenceRule()
	 */
	@Override
	public void setSequenceRule(SequenceRuleType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEQUENCE_RULE, value);
	}

	/**
	 * Returns the value of the '<em><b>Set Predicate</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Set Predicate</em>' containment reference.
	 * @see #setSetPredicate(SetPredicateType)
	 */
	@Override
	public SetPredicateType getSetPredicate() {
		// Resolves a proxy before casting. Null means the map has no entry for
		// DOCUMENT_ROOT__SET_PREDICATE.
		return (SetPredicateType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SET_PREDICATE, true);
	}

	/**
	 * Adds the '<em>Set Predicate</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSetPredicate(SetPredicateType newSetPredicate, NotificationChain msgs) {
		// Collects the add notification into the chain instead of firing it; the caller dispatches
		// the result.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SET_PREDICATE, newSetPredicate, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSetPredicate <em>Set Predicate</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Set Predicate</em>' containment reference.
	 * @see #getSetPredicate()
	 */
	@Override
	public void setSetPredicate(SetPredicateType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SET_PREDICATE, value);
	}

	/**
	 * Returns the value of the '<em><b>Set Reference</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Set Reference</em>' containment reference.
	 * @see #setSetReference(SetReferenceType)
	 */
	@Override
	public SetReferenceType getSetReference() {
		// The cast is unchecked against the map contents and throws if a non-SetReferenceType sits
		// under this key.
		return (SetReferenceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SET_REFERENCE, true);
	}

	/**
	 * Adds the '<em>Set Reference</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSetReference(SetReferenceType newSetReference, NotificationChain msgs) {
		// Must share its key with getSetReference and setSetReference. The caller dispatches the
		// returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SET_REFERENCE, newSetReference, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSetReference <em>Set Reference</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Set Reference</em>' containment reference.
	 * @see #getSetReference()
	 */
	@Override
	public void setSetReference(SetReferenceType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SET_REFERENCE, value);
	}

	/**
	 * Returns the value of the '<em><b>Sigmoid Kernel Type</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Sigmoid Kernel Type</em>' containment reference.
	 * @see #setSigmoidKernelType(SigmoidKernelTypeType)
	 */
	@Override
	public SigmoidKernelTypeType getSigmoidKernelType() {
		// Returns the resolved entry keyed by DOCUMENT_ROOT__SIGMOID_KERNEL_TYPE, or null when
		// that key is absent from the map.
		return (SigmoidKernelTypeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SIGMOID_KERNEL_TYPE, true);
	}

	/**
	 * Adds the '<em>Sigmoid Kernel Type</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSigmoidKernelType(SigmoidKernelTypeType newSigmoidKernelType, NotificationChain msgs) {
		// No event fires here; use the returned chain and dispatch it, because it may differ from
		// msgs.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SIGMOID_KERNEL_TYPE, newSigmoidKernelType, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSigmoidKernelType <em>Sigmoid Kernel
	 * Type</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Sigmoid Kernel Type</em>' containment reference.
	 * @see #getSigmoidKernelType()
	 */
	@Override
	public void setSigmoidKernelType(SigmoidKernelTypeType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SIGMOID_KERNEL_TYPE, value);
	}

	/**
	 * Returns the value of the '<em><b>Simple Matching</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Simple Matching</em>' containment reference.
	 * @see #setSimpleMatching(SimpleMatchingType)
	 */
	@Override
	public SimpleMatchingType getSimpleMatching() {
		// Reads through the mixed map with proxy resolution on, so the returned object is never an
		// unresolved proxy.
		return (SimpleMatchingType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_MATCHING, true);
	}

	/**
	 * Adds the '<em>Simple Matching</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSimpleMatching(SimpleMatchingType newSimpleMatching, NotificationChain msgs) {
		// The key here must equal the one used by getSimpleMatching, or the value added is not the
		// one read back.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_MATCHING, newSimpleMatching, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSimpleMatching <em>Simple
	 * Matching</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Simple Matching</em>' containment reference.
	 * @see #getSimpleMatching()
	 */
	@Override
	public void setSimpleMatching(SimpleMatchingType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_MATCHING, value);
	}

	/**
	 * Returns the value of the '<em><b>Simple Predicate</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Simple Predicate</em>' containment reference.
	 * @see #setSimplePredicate(SimplePredicateType)
	 */
	@Override
	public SimplePredicateType getSimplePredicate() {
		// Null when no entry for DOCUMENT_ROOT__SIMPLE_PREDICATE exists. Any proxy is resolved
		// before the cast.
		return (SimplePredicateType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_PREDICATE, true);
	}

	/**
	 * Adds the '<em>Simple Predicate</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSimplePredicate(SimplePredicateType newSimplePredicate, NotificationChain msgs) {
		// Adds to the mixed map while deferring notification to the returned chain, which the
		// caller dispatches.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_PREDICATE, newSimplePredicate, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSimplePredicate <em>Simple
	 * Predicate</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Simple Predicate</em>' containment reference.
	 * @see #getSimplePredicate()
	 */
	@Override
	public void setSimplePredicate(SimplePredicateType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_PREDICATE, value);
	}

	/**
	 * Returns the value of the '<em><b>Simple Rule</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Simple Rule</em>' containment reference.
	 * @see #setSimpleRule(SimpleRuleType)
	 */
	@Override
	public SimpleRuleType getSimpleRule() {
		// The cast relies on the map storing a SimpleRuleType under this key; any other type
		// throws ClassCastException.
		return (SimpleRuleType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_RULE, true);
	}

	/**
	 * Adds the '<em>Simple Rule</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSimpleRule(SimpleRuleType newSimpleRule, NotificationChain msgs) {
		// Same key as getSimpleRule and setSimpleRule. Notifications go into the returned chain
		// for the caller to dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_RULE, newSimpleRule, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSimpleRule <em>Simple Rule</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Simple Rule</em>' containment reference.
	 * @see #getSimpleRule()
	 */
	@Override
	public void setSimpleRule(SimpleRuleType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_RULE, value);
	}

	/**
	 * Returns the value of the '<em><b>Simple Set Predicate</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Simple Set Predicate</em>' containment reference.
	 * @see #setSimpleSetPredicate(SimpleSetPredicateType)
	 */
	@Override
	public SimpleSetPredicateType getSimpleSetPredicate() {
		// Reads the entry keyed by DOCUMENT_ROOT__SIMPLE_SET_PREDICATE with proxies resolved. Null
		// when there is no entry.
		return (SimpleSetPredicateType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_SET_PREDICATE, true);
	}

	/**
	 * Adds the '<em>Simple Set Predicate</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSimpleSetPredicate(SimpleSetPredicateType newSimpleSetPredicate, NotificationChain msgs) {
		// Deferred notification: the caller must keep and dispatch the returned chain, not the
		// msgs it passed in.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_SET_PREDICATE, newSimpleSetPredicate, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSimpleSetPredicate <em>Simple Set
	 * Predicate</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Simple Set Predicate</em>' containment reference.
	 * @see #getSimpleSetPredicate()
	 */
	@Override
	public void setSimpleSetPredicate(SimpleSetPredicateType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SIMPLE_SET_PREDICATE, value);
	}

	/**
	 * Returns the value of the '<em><b>Spectral Analysis</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Spectral Analysis</em>' containment reference.
	 * @see #setSpectralAnalysis(SpectralAnalysisType)
	 */
	@Override
	public SpectralAnalysisType getSpectralAnalysis() {
		// Because the value sits in the mixed map, direct map edits are reflected here. Proxies
		// are resolved before return.
		return (SpectralAnalysisType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SPECTRAL_ANALYSIS, true);
	}

	/**
	 * Adds the '<em>Spectral Analysis</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSpectralAnalysis(SpectralAnalysisType newSpectralAnalysis, NotificationChain msgs) {
		// The key must stay aligned with getSpectralAnalysis and setSpectralAnalysis, since the
		// three share one entry.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SPECTRAL_ANALYSIS, newSpectralAnalysis, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSpectralAnalysis <em>Spectral
	 * Analysis</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Spectral Analysis</em>' containment reference.
	 * @see #getSpectralAnalysis()
	 */
	@Override
	public void setSpectralAnalysis(SpectralAnalysisType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SPECTRAL_ANALYSIS, value);
	}

	/**
	 * Returns the value of the '<em><b>Squared Euclidean</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Squared Euclidean</em>' containment reference.
	 * @see #setSquaredEuclidean(SquaredEuclideanType)
	 */
	@Override
	public SquaredEuclideanType getSquaredEuclidean() {
		// Returns null when the map holds nothing under DOCUMENT_ROOT__SQUARED_EUCLIDEAN, and the
		// resolved object otherwise.
		return (SquaredEuclideanType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SQUARED_EUCLIDEAN, true);
	}

	/**
	 * Adds the '<em>Squared Euclidean</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSquaredEuclidean(SquaredEuclideanType newSquaredEuclidean, NotificationChain msgs) {
		// Nothing is sent to listeners here; the caller dispatches the chain this method returns.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SQUARED_EUCLIDEAN, newSquaredEuclidean, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSquaredEuclidean <em>Squared
	 * Euclidean</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Squared Euclidean</em>' containment reference.
	 * @see #getSquaredEuclidean()
	 */
	@Override
	public void setSquaredEuclidean(SquaredEuclideanType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SQUARED_EUCLIDEAN, value);
	}

	/**
	 * Returns the value of the '<em><b>Support Vector</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Support Vector</em>' containment reference.
	 * @see #setSupportVector(SupportVectorType)
	 */
	@Override
	public SupportVectorType getSupportVector() {
		// The cast throws if something other than a SupportVectorType was stored under this key
		// through the raw map.
		return (SupportVectorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR, true);
	}

	/**
	 * Adds the '<em>Support Vector</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSupportVector(SupportVectorType newSupportVector, NotificationChain msgs) {
		// Keyed by DOCUMENT_ROOT__SUPPORT_VECTOR, the same key as the getter. The returned chain
		// must be dispatched.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR, newSupportVector, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSupportVector <em>Support Vector</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Support Vector</em>' containment reference.
	 * @see #getSupportVector()
	 */
	@Override
	public void setSupportVector(SupportVectorType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR, value);
	}

	/**
	 * Returns the value of the '<em><b>Support Vector Machine</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Support Vector Machine</em>' containment reference.
	 * @see #setSupportVectorMachine(SupportVectorMachineType)
	 */
	@Override
	public SupportVectorMachineType getSupportVectorMachine() {
		// Looks up and resolves the entry keyed by DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE. Null
		// when absent.
		return (SupportVectorMachineType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE, true);
	}

	/**
	 * Adds the '<em>Support Vector Machine</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetSupportVectorMachine(SupportVectorMachineType newSupportVectorMachine, NotificationChain msgs) {
		// Must not be confused with the SUPPORT_VECTOR_MACHINE_MODEL key below. A wrong literal
		// silently stores under another element.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE, newSupportVectorMachine, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSupportVectorMachine <em>Support
	 * Vector Machine</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Support Vector Machine</em>' containment reference.
	 * @see #getSupportVectorMachine()
	 */
	@Override
	public void setSupportVectorMachine(SupportVectorMachineType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE, value);
	}

	/**
	 * Returns the value of the '<em><b>Support Vector Machine Model</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Support Vector Machine Model</em>' containment reference.
	 * @see #setSupportVectorMachineModel(SupportVectorMachineModelType)
	 */
	@Override
	public SupportVectorMachineModelType getSupportVectorMachineModel() {
		// Reads the model entry, not the SUPPORT_VECTOR_MACHINE one above. Proxies are resolved,
		// and the result is null when absent.
		return (SupportVectorMachineModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE_MODEL, true);
	}

	/**
	 * Adds the '<em>Support Vector Machine Model</em>' value to the mixed feature map, collecting notifications in the
	 * given chain.
	 */
	public NotificationChain basicSetSupportVectorMachineModel(SupportVectorMachineModelType newSupportVectorMachineModel, NotificationChain msgs) {
		// Collects the notification into the chain. The caller keeps the return value and
		// dispatches it.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE_MODEL, newSupportVectorMachineModel, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSupportVectorMachineModel <em>Support
	 * Vector Machine Model</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Support Vector Machine Model</em>' containment reference.
	 * @see #getSupportVectorMachineModel()
	 */
	@Override
	public void setSupportVectorMachineModel(SupportVectorMachineModelType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTOR_MACHINE_MODEL, value);
	}

	/**
	 * Returns the value of the '<em><b>Support Vectors</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Support Vectors</em>' containment reference.
	 * @see #setSupportVectors(SupportVectorsType)
	 */
	@Override
	public SupportVectorsType getSupportVectors() {
		// The key ends in SUPPORT_VECTORS, distinct from SUPPORT_VECTOR. Proxies are resolved, and
		// the result is null when absent.
		return (SupportVectorsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTORS, true);
	}

	/**
	 * Adds the '<em>Support Vectors</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetSupportVectors(SupportVectorsType newSupportVectors, NotificationChain msgs) {
		// Shares its key with getSupportVectors and setSupportVectors. The caller dispatches the
		// returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTORS, newSupportVectors, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getSupportVectors <em>Support
	 * Vectors</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Support Vectors</em>' containment reference.
	 * @see #getSupportVectors()
	 */
	@Override
	public void setSupportVectors(SupportVectorsType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SUPPORT_VECTORS, value);
	}

	/**
	 * Returns the value of the '<em><b>Table Locator</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Table Locator</em>' containment reference.
	 * @see #setTableLocator(TableLocatorType)
	 */
	@Override
	public TableLocatorType getTableLocator() {
		// Value comes from the mixed map with proxy resolution. The cast throws on any other type
		// stored under this key.
		return (TableLocatorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TABLE_LOCATOR, true);
	}

	/**
	 * Adds the '<em>Table Locator</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetTableLocator(TableLocatorType newTableLocator, NotificationChain msgs) {
		// No event fires here; the add is reported only through the returned chain the caller
		// dispatches.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TABLE_LOCATOR, newTableLocator, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTableLocator <em>Table Locator</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Table Locator</em>' containment reference.
	 * @see #getTableLocator()
	 */
	@Override
	public void setTableLocator(TableLocatorType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TABLE_LOCATOR, value);
	}

	/**
	 * Returns the value of the '<em><b>Tanimoto</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Tanimoto</em>' containment reference.
	 * @see #setTanimoto(TanimotoType)
	 */
	@Override
	public TanimotoType getTanimoto() {
		// Returns the resolved entry keyed by DOCUMENT_ROOT__TANIMOTO, or null when the map has
		// none.
		return (TanimotoType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TANIMOTO, true);
	}

	/**
	 * Adds the '<em>Tanimoto</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetTanimoto(TanimotoType newTanimoto, NotificationChain msgs) {
		// The key must match getTanimoto and setTanimoto, as they all address one entry of the
		// mixed map.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TANIMOTO, newTanimoto, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTanimoto <em>Tanimoto</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Tanimoto</em>' containment reference.
	 * @see #getTanimoto()
	 */
	@Override
	public void setTanimoto(TanimotoType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TANIMOTO, value);
	}

	/**
	 * Returns the value of the '<em><b>Target</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Target</em>' containment reference.
	 * @see #setTarget(TargetType)
	 */
	@Override
	public TargetType getTarget() {
		// The TARGET key is distinct from TARGETS, TARGET_VALUE and TARGET_VALUE_COUNT. Proxies
		// are resolved, and the result is null when absent.
		return (TargetType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET, true);
	}

	/**
	 * Adds the '<em>Target</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetTarget(TargetType newTarget, NotificationChain msgs) {
		// Uses the singular TARGET key. The returned chain holds the notification and must be
		// dispatched by the caller.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET, newTarget, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTarget <em>Target</em>}' containment
	 * reference.
	 *
	 * @param value
	 *            the new value of the '<em>Target</em>' containment reference.
	 * @see #getTarget()
	 */
	@Override
	public void setTarget(TargetType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET, value);
	}

	/**
	 * Returns the value of the '<em><b>Targets</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Targets</em>' containment reference.
	 * @see #setTargets(TargetsType)
	 */
	@Override
	public TargetsType getTargets() {
		// Reads the plural TARGETS entry with proxy resolution. Null when the map has no entry for
		// it.
		return (TargetsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TARGETS, true);
	}

	/**
	 * Adds the '<em>Targets</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetTargets(TargetsType newTargets, NotificationChain msgs) {
		// Keyed by TARGETS, not TARGET. The caller dispatches the chain returned here.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TARGETS, newTargets, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTargets <em>Targets</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Targets</em>' containment reference.
	 * @see #getTargets()
	 */
	@Override
	public void setTargets(TargetsType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TARGETS, value);
	}

	/**
	 * Returns the value of the '<em><b>Target Value</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Target Value</em>' containment reference.
	 * @see #setTargetValue(TargetValueType)
	 */
	@Override
	public TargetValueType getTargetValue() {
		// Reads the TARGET_VALUE entry, not TARGET_VALUE_COUNT. The cast throws if another type
		// sits under this key.
		return (TargetValueType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE, true);
	}

	/**
	 * Adds the '<em>Target Value</em>' value to the mixed feature map, collecting notifications in the given chain.
	 */
	public NotificationChain basicSetTargetValue(TargetValueType newTargetValue, NotificationChain msgs) {
		// Notification is deferred into the returned chain, which the caller must dispatch instead
		// of msgs.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE, newTargetValue, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTargetValue <em>Target Value</em>}'
	 * containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Target Value</em>' containment reference.
	 * @see #getTargetValue()
	 */
	@Override
	public void setTargetValue(TargetValueType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE, value);
	}

	/**
	 * Returns the value of the '<em><b>Target Value Count</b></em>' containment reference.
	 *
	 * @return the value of the '<em>Target Value Count</em>' containment reference.
	 * @see #setTargetValueCount(TargetValueCountType)
	 */
	@Override
	public TargetValueCountType getTargetValueCount() {
		// Returns the resolved TARGET_VALUE_COUNT entry, or null when the mixed map holds none for
		// this key.
		return (TargetValueCountType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNT, true);
	}

	/**
	 * Adds the '<em>Target Value Count</em>' value to the mixed feature map, collecting notifications in the given
	 * chain.
	 */
	public NotificationChain basicSetTargetValueCount(TargetValueCountType newTargetValueCount, NotificationChain msgs) {
		// Must use the same literal as getTargetValueCount and setTargetValueCount. The caller
		// dispatches the returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNT, newTargetValueCount, msgs);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getTargetValueCount <em>Target Value
	 * Count</em>}' containment reference.
	 *
	 * @param value
	 *            the new value of the '<em>Target Value Count</em>' containment reference.
	 * @see #getTargetValueCount()
	 */
	@Override
	public void setTargetValueCount(TargetValueCountType value) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNT, value);
	}

}
