package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType;
import com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType;
import com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType;
import com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType;
import com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType;
import com.ibm.wbimonitor.xml.kpi.pmml.ConType;
import com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType;
import com.ibm.wbimonitor.xml.kpi.pmml.ConstantType;
import com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.CountsType;
import com.ibm.wbimonitor.xml.kpi.pmml.CovariancesType;
import com.ibm.wbimonitor.xml.kpi.pmml.CovariateListType;
import com.ibm.wbimonitor.xml.kpi.pmml.DataDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.DataFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.DecisionTreeType;
import com.ibm.wbimonitor.xml.kpi.pmml.DefineFunctionType;
import com.ibm.wbimonitor.xml.kpi.pmml.DelimiterType;
import com.ibm.wbimonitor.xml.kpi.pmml.DerivedFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.DiscrStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.DiscretizeBinType;
import com.ibm.wbimonitor.xml.kpi.pmml.DiscretizeType;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentTermMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.EuclideanType;
import com.ibm.wbimonitor.xml.kpi.pmml.ExponentialSmoothingType;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Accessors for the document root's PMML elements, each reading and writing
 * through the mixed feature map.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{

	/**
	 * Low-level counterpart of setClusteringModel. It records the change in msgs instead of firing
	 * it, so the caller can batch notifications and must dispatch the returned chain itself.
	 */
	public NotificationChain basicSetClusteringModel(ClusteringModelType newClusteringModel, NotificationChain msgs)
	{
		// There is no backing field. The only copy of the value is an entry in the mixed feature
		// map, keyed by the clustering model feature, so the getter and setter always see this
		// same entry.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_MODEL, newClusteringModel, msgs);
	}

	/**
	 * Reads the clustering model entry from the mixed feature map.
	 */
	@Override
	public ClusteringModelType getClusteringModel()
	{
		// Passing true resolves a proxy before returning it. With no entry for this feature the
		// result is null, and casting null never throws.
		return (ClusteringModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_MODEL, true);
	}

	/**
	 * Unlike basicSetClusteringModel, this path goes through the feature map's own set, which
	 * sends the change notification itself instead of handing back a chain.
	 */
	@Override
	public void setClusteringModel(ClusteringModelType newClusteringModel)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CLUSTERING_MODEL, newClusteringModel);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCoefficient <em>Coefficient</em>}' containment reference.
	 * @param newCoefficient the new value.
	 * @see #getCoefficient()
	 */
	public NotificationChain basicSetCoefficient(CoefficientType newCoefficient, NotificationChain msgs)
	{
		// The Coefficient entry is added without notifying anyone. The notification is appended to
		// msgs, and it only reaches listeners once the caller dispatches the returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENT, newCoefficient, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Coefficient</b></em>' containment reference.
	 * @return the value of the '<em>Coefficient</em>' containment reference.
	 * @see #setCoefficient(CoefficientType)
	 */
	@Override
	public CoefficientType getCoefficient()
	{
		// The true flag resolves a proxied Coefficient on read. An absent entry yields null rather
		// than an exception.
		return (CoefficientType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENT, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCoefficient <em>Coefficient</em>}' containment reference.
	 * @param newCoefficient the new value.
	 * @see #getCoefficient()
	 */
	@Override
	public void setCoefficient(CoefficientType newCoefficient)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENT, newCoefficient);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCoefficients <em>Coefficients</em>}' containment reference.
	 * @param newCoefficients the new value.
	 * @see #getCoefficients()
	 */
	public NotificationChain basicSetCoefficients(CoefficientsType newCoefficients, NotificationChain msgs)
	{
		// This follows the same deferred rule as the other basic setters. Nothing fires for
		// Coefficients until the caller dispatches the chain returned here.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENTS, newCoefficients, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Coefficients</b></em>' containment reference.
	 * @return the value of the '<em>Coefficients</em>' containment reference.
	 * @see #setCoefficients(CoefficientsType)
	 */
	@Override
	public CoefficientsType getCoefficients()
	{
		// Proxy resolution runs on every read because of the true flag, so a proxied Coefficients
		// value is resolved here. Without a stored entry the result is null.
		return (CoefficientsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENTS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCoefficients <em>Coefficients</em>}' containment reference.
	 * @param newCoefficients the new value.
	 * @see #getCoefficients()
	 */
	@Override
	public void setCoefficients(CoefficientsType newCoefficients)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COEFFICIENTS, newCoefficients);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getComparisonMeasure <em>Comparison Measure</em>}' containment reference.
	 * @param newComparisonMeasure the new value.
	 * @see #getComparisonMeasure()
	 */
	public NotificationChain basicSetComparisonMeasure(ComparisonMeasureType newComparisonMeasure, NotificationChain msgs)
	{
		// The ComparisonMeasure value is stored only in the mixed map, and its notification is
		// collected in msgs. Callers that drop the returned chain lose the event.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISON_MEASURE, newComparisonMeasure, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Comparison Measure</b></em>' containment reference.
	 * @return the value of the '<em>Comparison Measure</em>' containment reference.
	 * @see #setComparisonMeasure(ComparisonMeasureType)
	 */
	@Override
	public ComparisonMeasureType getComparisonMeasure()
	{
		// The cast relies on the feature accepting only ComparisonMeasureType values. A missing
		// entry returns null.
		return (ComparisonMeasureType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISON_MEASURE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getComparisonMeasure <em>Comparison Measure</em>}' containment reference.
	 * @param newComparisonMeasure the new value.
	 * @see #getComparisonMeasure()
	 */
	@Override
	public void setComparisonMeasure(ComparisonMeasureType newComparisonMeasure)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISON_MEASURE, newComparisonMeasure);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getComparisons <em>Comparisons</em>}' containment reference.
	 * @param newComparisons the new value.
	 * @see #getComparisons()
	 */
	public NotificationChain basicSetComparisons(ComparisonsType newComparisons, NotificationChain msgs)
	{
		// Adds the Comparisons entry and collects its notification in msgs rather than sending it.
		// The caller is responsible for dispatching the result.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISONS, newComparisons, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Comparisons</b></em>' containment reference.
	 * @return the value of the '<em>Comparisons</em>' containment reference.
	 * @see #setComparisons(ComparisonsType)
	 */
	@Override
	public ComparisonsType getComparisons()
	{
		// Resolves a proxy if one is stored, because resolve is true. Null means no Comparisons
		// entry is present.
		return (ComparisonsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISONS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getComparisons <em>Comparisons</em>}' containment reference.
	 * @param newComparisons the new value.
	 * @see #getComparisons()
	 */
	@Override
	public void setComparisons(ComparisonsType newComparisons)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COMPARISONS, newComparisons);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCompoundPredicate <em>Compound Predicate</em>}' containment reference.
	 * @param newCompoundPredicate the new value.
	 * @see #getCompoundPredicate()
	 */
	public NotificationChain basicSetCompoundPredicate(CompoundPredicateType newCompoundPredicate, NotificationChain msgs)
	{
		// CompoundPredicate is written into the mixed map without immediate notification. The
		// chain returned carries the pending event for the caller to dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_PREDICATE, newCompoundPredicate, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Compound Predicate</b></em>' containment reference.
	 * @return the value of the '<em>Compound Predicate</em>' containment reference.
	 * @see #setCompoundPredicate(CompoundPredicateType)
	 */
	@Override
	public CompoundPredicateType getCompoundPredicate()
	{
		// The true argument makes a proxied CompoundPredicate resolve before the cast. Null comes
		// back when the map holds no entry.
		return (CompoundPredicateType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_PREDICATE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCompoundPredicate <em>Compound Predicate</em>}' containment reference.
	 * @param newCompoundPredicate the new value.
	 * @see #getCompoundPredicate()
	 */
	@Override
	public void setCompoundPredicate(CompoundPredicateType newCompoundPredicate)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_PREDICATE, newCompoundPredicate);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCompoundRule <em>Compound Rule</em>}' containment reference.
	 * @param newCompoundRule the new value.
	 * @see #getCompoundRule()
	 */
	public NotificationChain basicSetCompoundRule(CompoundRuleType newCompoundRule, NotificationChain msgs)
	{
		// Deferred variant for CompoundRule. The notification is queued on msgs, and the caller
		// must dispatch the returned chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_RULE, newCompoundRule, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Compound Rule</b></em>' containment reference.
	 * @return the value of the '<em>Compound Rule</em>' containment reference.
	 * @see #setCompoundRule(CompoundRuleType)
	 */
	@Override
	public CompoundRuleType getCompoundRule()
	{
		// Resolving on read means callers never see an unresolved CompoundRule proxy. An empty
		// slot gives null.
		return (CompoundRuleType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_RULE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCompoundRule <em>Compound Rule</em>}' containment reference.
	 * @param newCompoundRule the new value.
	 * @see #getCompoundRule()
	 */
	@Override
	public void setCompoundRule(CompoundRuleType newCompoundRule)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COMPOUND_RULE, newCompoundRule);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCon <em>Con</em>}' containment reference.
	 * @param newCon the new value.
	 * @see #getCon()
	 */
	public NotificationChain basicSetCon(ConType newCon, NotificationChain msgs)
	{
		// The Con entry goes straight into the mixed map. Its notification is only queued, so the
		// returned chain has to be dispatched by the caller.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CON, newCon, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Con</b></em>' containment reference.
	 * @return the value of the '<em>Con</em>' containment reference.
	 * @see #setCon(ConType)
	 */
	@Override
	public ConType getCon()
	{
		// Reads the Con entry with proxy resolution turned on. A missing entry yields null.
		return (ConType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CON, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCon <em>Con</em>}' containment reference.
	 * @param newCon the new value.
	 * @see #getCon()
	 */
	@Override
	public void setCon(ConType newCon)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CON, newCon);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConsequentSequence <em>Consequent Sequence</em>}' containment reference.
	 * @param newConsequentSequence the new value.
	 * @see #getConsequentSequence()
	 */
	public NotificationChain basicSetConsequentSequence(ConsequentSequenceType newConsequentSequence, NotificationChain msgs)
	{
		// ConsequentSequence is stored as a mixed-map entry. This basic form queues rather than
		// fires its notification.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CONSEQUENT_SEQUENCE, newConsequentSequence, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Consequent Sequence</b></em>' containment reference.
	 * @return the value of the '<em>Consequent Sequence</em>' containment reference.
	 * @see #setConsequentSequence(ConsequentSequenceType)
	 */
	@Override
	public ConsequentSequenceType getConsequentSequence()
	{
		// The true flag resolves a proxied ConsequentSequence before the cast. With no entry the
		// value is null.
		return (ConsequentSequenceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CONSEQUENT_SEQUENCE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConsequentSequence <em>Consequent Sequence</em>}' containment reference.
	 * @param newConsequentSequence the new value.
	 * @see #getConsequentSequence()
	 */
	@Override
	public void setConsequentSequence(ConsequentSequenceType newConsequentSequence)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CONSEQUENT_SEQUENCE, newConsequentSequence);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConstant <em>Constant</em>}' containment reference.
	 * @param newConstant the new value.
	 * @see #getConstant()
	 */
	public NotificationChain basicSetConstant(ConstantType newConstant, NotificationChain msgs)
	{
		// Adds the Constant entry with the notification deferred into msgs. Dispatching the
		// returned chain is left to the caller.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTANT, newConstant, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Constant</b></em>' containment reference.
	 * @return the value of the '<em>Constant</em>' containment reference.
	 * @see #setConstant(ConstantType)
	 */
	@Override
	public ConstantType getConstant()
	{
		// Proxy resolution is requested, and null is returned when no Constant entry exists.
		return (ConstantType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTANT, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConstant <em>Constant</em>}' containment reference.
	 * @param newConstant the new value.
	 * @see #getConstant()
	 */
	@Override
	public void setConstant(ConstantType newConstant)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTANT, newConstant);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConstraints <em>Constraints</em>}' containment reference.
	 * @param newConstraints the new value.
	 * @see #getConstraints()
	 */
	public NotificationChain basicSetConstraints(ConstraintsType newConstraints, NotificationChain msgs)
	{
		// Constraints shares the same storage rule as every element here: a single mixed-map
		// entry, with the notification queued on msgs.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTRAINTS, newConstraints, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference.
	 * @return the value of the '<em>Constraints</em>' containment reference.
	 * @see #setConstraints(ConstraintsType)
	 */
	@Override
	public ConstraintsType getConstraints()
	{
		// Passing true resolves a proxied Constraints value on read. An absent entry gives null,
		// which the cast passes through.
		return (ConstraintsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTRAINTS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getConstraints <em>Constraints</em>}' containment reference.
	 * @param newConstraints the new value.
	 * @see #getConstraints()
	 */
	@Override
	public void setConstraints(ConstraintsType newConstraints)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CONSTRAINTS, newConstraints);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getContStats <em>Cont Stats</em>}' containment reference.
	 * @param newContStats the new value.
	 * @see #getContStats()
	 */
	public NotificationChain basicSetContStats(ContStatsType newContStats, NotificationChain msgs)
	{
		// ContStats is added to the mixed map without firing. The caller must dispatch the
		// returned chain for listeners to hear of it.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__CONT_STATS, newContStats, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Cont Stats</b></em>' containment reference.
	 * @return the value of the '<em>Cont Stats</em>' containment reference.
	 * @see #setContStats(ContStatsType)
	 */
	@Override
	public ContStatsType getContStats()
	{
		// Resolves a stored proxy before returning it. Null signals that no ContStats entry is
		// present.
		return (ContStatsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__CONT_STATS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getContStats <em>Cont Stats</em>}' containment reference.
	 * @param newContStats the new value.
	 * @see #getContStats()
	 */
	@Override
	public void setContStats(ContStatsType newContStats)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__CONT_STATS, newContStats);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCounts <em>Counts</em>}' containment reference.
	 * @param newCounts the new value.
	 * @see #getCounts()
	 */
	public NotificationChain basicSetCounts(CountsType newCounts, NotificationChain msgs)
	{
		// The Counts entry is written with its notification collected in msgs. Nothing is sent
		// from inside this method.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COUNTS, newCounts, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Counts</b></em>' containment reference.
	 * @return the value of the '<em>Counts</em>' containment reference.
	 * @see #setCounts(CountsType)
	 */
	@Override
	public CountsType getCounts()
	{
		// Proxy resolution is on for this read, and a missing Counts entry yields null.
		return (CountsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COUNTS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCounts <em>Counts</em>}' containment reference.
	 * @param newCounts the new value.
	 * @see #getCounts()
	 */
	@Override
	public void setCounts(CountsType newCounts)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COUNTS, newCounts);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCovariances <em>Covariances</em>}' containment reference.
	 * @param newCovariances the new value.
	 * @see #getCovariances()
	 */
	public NotificationChain basicSetCovariances(CovariancesType newCovariances, NotificationChain msgs)
	{
		// Deferred-notification setter for Covariances. The event waits in the returned chain
		// until the caller dispatches it.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIANCES, newCovariances, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Covariances</b></em>' containment reference.
	 * @return the value of the '<em>Covariances</em>' containment reference.
	 * @see #setCovariances(CovariancesType)
	 */
	@Override
	public CovariancesType getCovariances()
	{
		// The true flag resolves a proxied Covariances value. Null is returned when the map has no
		// matching entry.
		return (CovariancesType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIANCES, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCovariances <em>Covariances</em>}' containment reference.
	 * @param newCovariances the new value.
	 * @see #getCovariances()
	 */
	@Override
	public void setCovariances(CovariancesType newCovariances)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIANCES, newCovariances);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCovariateList <em>Covariate List</em>}' containment reference.
	 * @param newCovariateList the new value.
	 * @see #getCovariateList()
	 */
	public NotificationChain basicSetCovariateList(CovariateListType newCovariateList, NotificationChain msgs)
	{
		// CovariateList lives only in the mixed map. This call adds it there and queues, rather
		// than sends, the change notification.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIATE_LIST, newCovariateList, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Covariate List</b></em>' containment reference.
	 * @return the value of the '<em>Covariate List</em>' containment reference.
	 * @see #setCovariateList(CovariateListType)
	 */
	@Override
	public CovariateListType getCovariateList()
	{
		// Reads CovariateList with proxies resolved. An empty slot comes back as null.
		return (CovariateListType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIATE_LIST, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getCovariateList <em>Covariate List</em>}' containment reference.
	 * @param newCovariateList the new value.
	 * @see #getCovariateList()
	 */
	@Override
	public void setCovariateList(CovariateListType newCovariateList)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__COVARIATE_LIST, newCovariateList);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDataDictionary <em>Data Dictionary</em>}' containment reference.
	 * @param newDataDictionary the new value.
	 * @see #getDataDictionary()
	 */
	public NotificationChain basicSetDataDictionary(DataDictionaryType newDataDictionary, NotificationChain msgs)
	{
		// DataDictionary is added as a mixed-map entry. The returned chain carries the pending
		// notification for the caller to dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_DICTIONARY, newDataDictionary, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Data Dictionary</b></em>' containment reference.
	 * @return the value of the '<em>Data Dictionary</em>' containment reference.
	 * @see #setDataDictionary(DataDictionaryType)
	 */
	@Override
	public DataDictionaryType getDataDictionary()
	{
		// Resolving on read turns a DataDictionary proxy into the real object before the cast. No
		// entry means null.
		return (DataDictionaryType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_DICTIONARY, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDataDictionary <em>Data Dictionary</em>}' containment reference.
	 * @param newDataDictionary the new value.
	 * @see #getDataDictionary()
	 */
	@Override
	public void setDataDictionary(DataDictionaryType newDataDictionary)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_DICTIONARY, newDataDictionary);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDataField <em>Data Field</em>}' containment reference.
	 * @param newDataField the new value.
	 * @see #getDataField()
	 */
	public NotificationChain basicSetDataField(DataFieldType newDataField, NotificationChain msgs)
	{
		// DataField is stored through basicAdd, so listeners are not told until the caller
		// dispatches the chain returned here.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_FIELD, newDataField, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Data Field</b></em>' containment reference.
	 * @return the value of the '<em>Data Field</em>' containment reference.
	 * @see #setDataField(DataFieldType)
	 */
	@Override
	public DataFieldType getDataField()
	{
		// The true argument resolves proxies. A missing DataField entry yields null.
		return (DataFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_FIELD, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDataField <em>Data Field</em>}' containment reference.
	 * @param newDataField the new value.
	 * @see #getDataField()
	 */
	@Override
	public void setDataField(DataFieldType newDataField)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DATA_FIELD, newDataField);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDecisionTree <em>Decision Tree</em>}' containment reference.
	 * @param newDecisionTree the new value.
	 * @see #getDecisionTree()
	 */
	public NotificationChain basicSetDecisionTree(DecisionTreeType newDecisionTree, NotificationChain msgs)
	{
		// DecisionTree is written into the mixed map with its notification deferred into msgs.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DECISION_TREE, newDecisionTree, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Decision Tree</b></em>' containment reference.
	 * @return the value of the '<em>Decision Tree</em>' containment reference.
	 * @see #setDecisionTree(DecisionTreeType)
	 */
	@Override
	public DecisionTreeType getDecisionTree()
	{
		// Proxy resolution is requested on every read of DecisionTree. The result is null when no
		// entry is stored.
		return (DecisionTreeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DECISION_TREE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDecisionTree <em>Decision Tree</em>}' containment reference.
	 * @param newDecisionTree the new value.
	 * @see #getDecisionTree()
	 */
	@Override
	public void setDecisionTree(DecisionTreeType newDecisionTree)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DECISION_TREE, newDecisionTree);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDefineFunction <em>Define Function</em>}' containment reference.
	 * @param newDefineFunction the new value.
	 * @see #getDefineFunction()
	 */
	public NotificationChain basicSetDefineFunction(DefineFunctionType newDefineFunction, NotificationChain msgs)
	{
		// DefineFunction goes through the same basicAdd path. The caller must dispatch the
		// returned notification chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DEFINE_FUNCTION, newDefineFunction, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Define Function</b></em>' containment reference.
	 * @return the value of the '<em>Define Function</em>' containment reference.
	 * @see #setDefineFunction(DefineFunctionType)
	 */
	@Override
	public DefineFunctionType getDefineFunction()
	{
		// Reads DefineFunction with resolution enabled. An absent entry gives null, which the cast
		// accepts.
		return (DefineFunctionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DEFINE_FUNCTION, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDefineFunction <em>Define Function</em>}' containment reference.
	 * @param newDefineFunction the new value.
	 * @see #getDefineFunction()
	 */
	@Override
	public void setDefineFunction(DefineFunctionType newDefineFunction)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DEFINE_FUNCTION, newDefineFunction);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDelimiter <em>Delimiter</em>}' containment reference.
	 * @param newDelimiter the new value.
	 * @see #getDelimiter()
	 */
	public NotificationChain basicSetDelimiter(DelimiterType newDelimiter, NotificationChain msgs)
	{
		// The Delimiter entry is added without immediate notification, which is collected in msgs
		// for the caller.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DELIMITER, newDelimiter, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Delimiter</b></em>' containment reference.
	 * @return the value of the '<em>Delimiter</em>' containment reference.
	 * @see #setDelimiter(DelimiterType)
	 */
	@Override
	public DelimiterType getDelimiter()
	{
		// The true flag resolves a proxied Delimiter before the cast. With no entry the result is
		// null.
		return (DelimiterType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DELIMITER, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDelimiter <em>Delimiter</em>}' containment reference.
	 * @param newDelimiter the new value.
	 * @see #getDelimiter()
	 */
	@Override
	public void setDelimiter(DelimiterType newDelimiter)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DELIMITER, newDelimiter);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDerivedField <em>Derived Field</em>}' containment reference.
	 * @param newDerivedField the new value.
	 * @see #getDerivedField()
	 */
	public NotificationChain basicSetDerivedField(DerivedFieldType newDerivedField, NotificationChain msgs)
	{
		// DerivedField is stored only in the mixed map. Its change event waits in the returned
		// chain.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DERIVED_FIELD, newDerivedField, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Derived Field</b></em>' containment reference.
	 * @return the value of the '<em>Derived Field</em>' containment reference.
	 * @see #setDerivedField(DerivedFieldType)
	 */
	@Override
	public DerivedFieldType getDerivedField()
	{
		// Resolves a stored DerivedField proxy on read. Null means the element is absent.
		return (DerivedFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DERIVED_FIELD, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDerivedField <em>Derived Field</em>}' containment reference.
	 * @param newDerivedField the new value.
	 * @see #getDerivedField()
	 */
	@Override
	public void setDerivedField(DerivedFieldType newDerivedField)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DERIVED_FIELD, newDerivedField);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscretize <em>Discretize</em>}' containment reference.
	 * @param newDiscretize the new value.
	 * @see #getDiscretize()
	 */
	public NotificationChain basicSetDiscretize(DiscretizeType newDiscretize, NotificationChain msgs)
	{
		// Discretize is added through basicAdd. Dispatching the queued notification is the
		// caller's job.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE, newDiscretize, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Discretize</b></em>' containment reference.
	 * @return the value of the '<em>Discretize</em>' containment reference.
	 * @see #setDiscretize(DiscretizeType)
	 */
	@Override
	public DiscretizeType getDiscretize()
	{
		// Proxy resolution is on for this read. A missing Discretize entry yields null.
		return (DiscretizeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscretize <em>Discretize</em>}' containment reference.
	 * @param newDiscretize the new value.
	 * @see #getDiscretize()
	 */
	@Override
	public void setDiscretize(DiscretizeType newDiscretize)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE, newDiscretize);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscretizeBin <em>Discretize Bin</em>}' containment reference.
	 * @param newDiscretizeBin the new value.
	 * @see #getDiscretizeBin()
	 */
	public NotificationChain basicSetDiscretizeBin(DiscretizeBinType newDiscretizeBin, NotificationChain msgs)
	{
		// DiscretizeBin is written into the mixed map, and its notification is queued on msgs
		// rather than fired.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE_BIN, newDiscretizeBin, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Discretize Bin</b></em>' containment reference.
	 * @return the value of the '<em>Discretize Bin</em>' containment reference.
	 * @see #setDiscretizeBin(DiscretizeBinType)
	 */
	@Override
	public DiscretizeBinType getDiscretizeBin()
	{
		// The true argument resolves a proxied DiscretizeBin. When no entry exists the value is
		// null.
		return (DiscretizeBinType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE_BIN, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscretizeBin <em>Discretize Bin</em>}' containment reference.
	 * @param newDiscretizeBin the new value.
	 * @see #getDiscretizeBin()
	 */
	@Override
	public void setDiscretizeBin(DiscretizeBinType newDiscretizeBin)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DISCRETIZE_BIN, newDiscretizeBin);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscrStats <em>Discr Stats</em>}' containment reference.
	 * @param newDiscrStats the new value.
	 * @see #getDiscrStats()
	 */
	public NotificationChain basicSetDiscrStats(DiscrStatsType newDiscrStats, NotificationChain msgs)
	{
		// DiscrStats shares the single-entry storage rule. The returned chain holds the pending
		// event.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DISCR_STATS, newDiscrStats, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Discr Stats</b></em>' containment reference.
	 * @return the value of the '<em>Discr Stats</em>' containment reference.
	 * @see #setDiscrStats(DiscrStatsType)
	 */
	@Override
	public DiscrStatsType getDiscrStats()
	{
		// Reads DiscrStats with proxies resolved. An empty slot gives null.
		return (DiscrStatsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DISCR_STATS, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDiscrStats <em>Discr Stats</em>}' containment reference.
	 * @param newDiscrStats the new value.
	 * @see #getDiscrStats()
	 */
	@Override
	public void setDiscrStats(DiscrStatsType newDiscrStats)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DISCR_STATS, newDiscrStats);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDocumentTermMatrix <em>Document Term Matrix</em>}' containment reference.
	 * @param newDocumentTermMatrix the new value.
	 * @see #getDocumentTermMatrix()
	 */
	public NotificationChain basicSetDocumentTermMatrix(DocumentTermMatrixType newDocumentTermMatrix, NotificationChain msgs)
	{
		// DocumentTermMatrix is added with its notification deferred. The caller must dispatch the
		// chain returned here.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__DOCUMENT_TERM_MATRIX, newDocumentTermMatrix, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Document Term Matrix</b></em>' containment reference.
	 * @return the value of the '<em>Document Term Matrix</em>' containment reference.
	 * @see #setDocumentTermMatrix(DocumentTermMatrixType)
	 */
	@Override
	public DocumentTermMatrixType getDocumentTermMatrix()
	{
		// Resolving on read ensures a proxied DocumentTermMatrix is replaced by its target. Null
		// comes back when absent.
		return (DocumentTermMatrixType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__DOCUMENT_TERM_MATRIX, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getDocumentTermMatrix <em>Document Term Matrix</em>}' containment reference.
	 * @param newDocumentTermMatrix the new value.
	 * @see #getDocumentTermMatrix()
	 */
	@Override
	public void setDocumentTermMatrix(DocumentTermMatrixType newDocumentTermMatrix)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__DOCUMENT_TERM_MATRIX, newDocumentTermMatrix);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getEuclidean <em>Euclidean</em>}' containment reference.
	 * @param newEuclidean the new value.
	 * @see #getEuclidean()
	 */
	public NotificationChain basicSetEuclidean(EuclideanType newEuclidean, NotificationChain msgs)
	{
		// The Euclidean entry goes into the mixed map, and its notification is collected in msgs
		// instead of being sent.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__EUCLIDEAN, newEuclidean, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Euclidean</b></em>' containment reference.
	 * @return the value of the '<em>Euclidean</em>' containment reference.
	 * @see #setEuclidean(EuclideanType)
	 */
	@Override
	public EuclideanType getEuclidean()
	{
		// The true flag resolves a proxied Euclidean value before the cast. A missing entry yields
		// null.
		return (EuclideanType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__EUCLIDEAN, true);
	}

	/**
	 * Sets the value of the '{@link com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot#getEuclidean <em>Euclidean</em>}' containment reference.
	 * @param newEuclidean the new value.
	 * @see #getEuclidean()
	 */
	@Override
	public void setEuclidean(EuclideanType newEuclidean)
	{
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__EUCLIDEAN, newEuclidean);
	}

	/**
	 * Returns the value of the '<em><b>Exponential Smoothing</b></em>' containment reference.
	 * @return the value of the '<em>Exponential Smoothing</em>' containment reference.
	 */
	@Override
	public ExponentialSmoothingType getExponentialSmoothing()
	{
		// Reads ExponentialSmoothing from the mixed map with proxies resolved. It returns null
		// when no entry for this feature is stored.
		return (ExponentialSmoothingType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__EXPONENTIAL_SMOOTHING, true);
	}

}
