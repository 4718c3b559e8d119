package com.ibm.wbimonitor.xml.kpi.pmml.impl;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.PCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PCovCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PCovMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.PMMLType;
import com.ibm.wbimonitor.xml.kpi.pmml.PPCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PPMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParamMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterListType;
import com.ibm.wbimonitor.xml.kpi.pmml.PartitionFieldStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.PartitionType;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import com.ibm.wbimonitor.xml.kpi.pmml.PolynomialKernelTypeType;
import com.ibm.wbimonitor.xml.kpi.pmml.PredictorTermType;
import com.ibm.wbimonitor.xml.kpi.pmml.PredictorType;
import com.ibm.wbimonitor.xml.kpi.pmml.QuantileType;
import com.ibm.wbimonitor.xml.kpi.pmml.REALSparseArrayType;
import com.ibm.wbimonitor.xml.kpi.pmml.RadialBasisKernelTypeType;
import com.ibm.wbimonitor.xml.kpi.pmml.RegressionModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.RegressionTableType;
import com.ibm.wbimonitor.xml.kpi.pmml.RegressionType;
import com.ibm.wbimonitor.xml.kpi.pmml.ResultFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.RowType;
import com.ibm.wbimonitor.xml.kpi.pmml.RuleSelectionMethodType;
import com.ibm.wbimonitor.xml.kpi.pmml.RuleSetModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.RuleSetType;
import com.ibm.wbimonitor.xml.kpi.pmml.ScoreDistributionType;
import com.ibm.wbimonitor.xml.kpi.pmml.SeasonalityType;

import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * This class keeps no field per element. Every accessor reads or writes an entry in the mixed
	 * feature map, which is the only store, so entry order in that map is the order the elements
	 * appear in. The basicSet methods append through basicAdd and return the notification chain
	 * without dispatching it. The caller must dispatch the chain, or listeners never hear of the
	 * change.
	 */
	public NotificationChain basicSetParameterList(ParameterListType newParameterList, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_LIST, newParameterList, msgs);
	}

	/**
	 * Unlike basicSetParameterList, set replaces any existing entry for this element and sends its
	 * notification at once, so there is no chain for the caller to handle.
	 */
	@Override
	public void setParameterList(ParameterListType newParameterList) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARAMETER_LIST, newParameterList);
	}

	@Override
	public ParamMatrixType getParamMatrix() {
		// The true argument makes the map resolve a proxy before returning it. The result is null
		// when the map holds no entry for this element. The cast relies on only a ParamMatrixType
		// ever being stored under this feature, which the typed setter keeps true.
		return (ParamMatrixType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARAM_MATRIX, true);
	}

	/**
	 * Same pattern as basicSetParameterList: the entry is added, not swapped, and the caller owns
	 * dispatch of the returned chain.
	 */
	public NotificationChain basicSetParamMatrix(ParamMatrixType newParamMatrix, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARAM_MATRIX, newParamMatrix, msgs);
	}

	@Override
	public void setParamMatrix(ParamMatrixType newParamMatrix) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARAM_MATRIX, newParamMatrix);
	}

	@Override
	public PartitionType getPartition() {
		// Resolves proxies and returns null when no partition entry is present.
		return (PartitionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION, true);
	}

	/**
	 * Appends a partition entry; dispatch of the returned chain is left to the caller.
	 */
	public NotificationChain basicSetPartition(PartitionType newPartition, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION, newPartition, msgs);
	}

	@Override
	public void setPartition(PartitionType newPartition) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION, newPartition);
	}

	@Override
	public PartitionFieldStatsType getPartitionFieldStats() {
		// Same resolve-and-cast read as the other getters; the cast holds only while every entry
		// under this feature is a PartitionFieldStatsType.
		return (PartitionFieldStatsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION_FIELD_STATS, true);
	}

	public NotificationChain basicSetPartitionFieldStats(PartitionFieldStatsType newPartitionFieldStats, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION_FIELD_STATS, newPartitionFieldStats, msgs);
	}

	@Override
	public void setPartitionFieldStats(PartitionFieldStatsType newPartitionFieldStats) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PARTITION_FIELD_STATS, newPartitionFieldStats);
	}

	/**
	 * PCell, PCovCell and PPCell are distinct features, so setting one of them never replaces an
	 * entry stored under another.
	 */
	@Override
	public PCellType getPCell() {
		return (PCellType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PCELL, true);
	}

	public NotificationChain basicSetPCell(PCellType newPCell, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PCELL, newPCell, msgs);
	}

	@Override
	public void setPCell(PCellType newPCell) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PCELL, newPCell);
	}

	@Override
	public PCovCellType getPCovCell() {
		return (PCovCellType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_CELL, true);
	}

	public NotificationChain basicSetPCovCell(PCovCellType newPCovCell, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_CELL, newPCovCell, msgs);
	}

	@Override
	public void setPCovCell(PCovCellType newPCovCell) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_CELL, newPCovCell);
	}

	@Override
	public PCovMatrixType getPCovMatrix() {
		// Returns null when no PCovMatrix entry exists; proxies are resolved before the cast.
		return (PCovMatrixType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_MATRIX, true);
	}

	public NotificationChain basicSetPCovMatrix(PCovMatrixType newPCovMatrix, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_MATRIX, newPCovMatrix, msgs);
	}

	@Override
	public void setPCovMatrix(PCovMatrixType newPCovMatrix) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PCOV_MATRIX, newPCovMatrix);
	}

	@Override
	public PMMLType getPMML() {
		// PMML is read the same way as every other element here; a caller who wants the document's
		// main element still gets null if only another element was stored.
		return (PMMLType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PMML, true);
	}

	/**
	 * Like the other basicSet methods, this adds an entry and returns the pending notifications.
	 * The caller must dispatch them.
	 */
	public NotificationChain basicSetPMML(PMMLType newPMML, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PMML, newPMML, msgs);
	}

	@Override
	public void setPMML(PMMLType newPMML) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PMML, newPMML);
	}

	@Override
	public PolynomialKernelTypeType getPolynomialKernelType() {
		// The stored value is resolved and cast to PolynomialKernelTypeType; null means no such
		// entry.
		return (PolynomialKernelTypeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__POLYNOMIAL_KERNEL_TYPE, true);
	}

	public NotificationChain basicSetPolynomialKernelType(PolynomialKernelTypeType newPolynomialKernelType, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__POLYNOMIAL_KERNEL_TYPE, newPolynomialKernelType, msgs);
	}

	@Override
	public void setPolynomialKernelType(PolynomialKernelTypeType newPolynomialKernelType) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__POLYNOMIAL_KERNEL_TYPE, newPolynomialKernelType);
	}

	@Override
	public PPCellType getPPCell() {
		return (PPCellType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PP_CELL, true);
	}

	public NotificationChain basicSetPPCell(PPCellType newPPCell, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PP_CELL, newPPCell, msgs);
	}

	@Override
	public void setPPCell(PPCellType newPPCell) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PP_CELL, newPPCell);
	}

	@Override
	public PPMatrixType getPPMatrix() {
		// PPMatrix and PCovMatrix are separate features, so reading one never returns the other's
		// entry.
		return (PPMatrixType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PP_MATRIX, true);
	}

	public NotificationChain basicSetPPMatrix(PPMatrixType newPPMatrix, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PP_MATRIX, newPPMatrix, msgs);
	}

	@Override
	public void setPPMatrix(PPMatrixType newPPMatrix) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PP_MATRIX, newPPMatrix);
	}

	@Override
	public PredictorType getPredictor() {
		return (PredictorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR, true);
	}

	public NotificationChain basicSetPredictor(PredictorType newPredictor, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR, newPredictor, msgs);
	}

	@Override
	public void setPredictor(PredictorType newPredictor) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR, newPredictor);
	}

	@Override
	public PredictorTermType getPredictorTerm() {
		return (PredictorTermType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR_TERM, true);
	}

	public NotificationChain basicSetPredictorTerm(PredictorTermType newPredictorTerm, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR_TERM, newPredictorTerm, msgs);
	}

	@Override
	public void setPredictorTerm(PredictorTermType newPredictorTerm) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__PREDICTOR_TERM, newPredictorTerm);
	}

	@Override
	public QuantileType getQuantile() {
		return (QuantileType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__QUANTILE, true);
	}

	public NotificationChain basicSetQuantile(QuantileType newQuantile, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__QUANTILE, newQuantile, msgs);
	}

	@Override
	public void setQuantile(QuantileType newQuantile) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__QUANTILE, newQuantile);
	}

	@Override
	public RadialBasisKernelTypeType getRadialBasisKernelType() {
		// Resolves proxies and returns null when no radial basis kernel entry is present.
		return (RadialBasisKernelTypeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__RADIAL_BASIS_KERNEL_TYPE, true);
	}

	public NotificationChain basicSetRadialBasisKernelType(RadialBasisKernelTypeType newRadialBasisKernelType, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__RADIAL_BASIS_KERNEL_TYPE, newRadialBasisKernelType, msgs);
	}

	@Override
	public void setRadialBasisKernelType(RadialBasisKernelTypeType newRadialBasisKernelType) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__RADIAL_BASIS_KERNEL_TYPE, newRadialBasisKernelType);
	}

	@Override
	public List getREALEntries() {
		// The result is a raw List, so element types are not checked at compile time; callers must
		// cast each element themselves.
		return (List)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__REAL_ENTRIES, true);
	}

	/**
	 * REALEntries has only set and no basicSet, so changes to it always notify at once and never
	 * return a chain.
	 */
	@Override
	public void setREALEntries(List newREALEntries) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__REAL_ENTRIES, newREALEntries);
	}

	@Override
	public REALSparseArrayType getREALSparseArray() {
		// REALSparseArray is a separate feature from REALEntries; setting one leaves the other's
		// entry untouched.
		return (REALSparseArrayType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__REAL_SPARSE_ARRAY, true);
	}

	public NotificationChain basicSetREALSparseArray(REALSparseArrayType newREALSparseArray, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__REAL_SPARSE_ARRAY, newREALSparseArray, msgs);
	}

	@Override
	public void setREALSparseArray(REALSparseArrayType newREALSparseArray) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__REAL_SPARSE_ARRAY, newREALSparseArray);
	}

	@Override
	public RegressionType getRegression() {
		// Regression, RegressionModel and RegressionTable are three separate features, each with
		// its own entry and cast.
		return (RegressionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION, true);
	}

	/**
	 * Appends a regression entry; the caller must dispatch the returned notifications.
	 */
	public NotificationChain basicSetRegression(RegressionType newRegression, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION, newRegression, msgs);
	}

	@Override
	public void setRegression(RegressionType newRegression) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION, newRegression);
	}

	@Override
	public RegressionModelType getRegressionModel() {
		return (RegressionModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_MODEL, true);
	}

	public NotificationChain basicSetRegressionModel(RegressionModelType newRegressionModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_MODEL, newRegressionModel, msgs);
	}

	@Override
	public void setRegressionModel(RegressionModelType newRegressionModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_MODEL, newRegressionModel);
	}

	@Override
	public RegressionTableType getRegressionTable() {
		return (RegressionTableType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_TABLE, true);
	}

	public NotificationChain basicSetRegressionTable(RegressionTableType newRegressionTable, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_TABLE, newRegressionTable, msgs);
	}

	@Override
	public void setRegressionTable(RegressionTableType newRegressionTable) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__REGRESSION_TABLE, newRegressionTable);
	}

	@Override
	public ResultFieldType getResultField() {
		return (ResultFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__RESULT_FIELD, true);
	}

	public NotificationChain basicSetResultField(ResultFieldType newResultField, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__RESULT_FIELD, newResultField, msgs);
	}

	@Override
	public void setResultField(ResultFieldType newResultField) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__RESULT_FIELD, newResultField);
	}

	@Override
	public RowType getRow() {
		// Returns null when no row entry exists; proxies are resolved first.
		return (RowType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ROW, true);
	}

	public NotificationChain basicSetRow(RowType newRow, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ROW, newRow, msgs);
	}

	@Override
	public void setRow(RowType newRow) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ROW, newRow);
	}

	@Override
	public RuleSelectionMethodType getRuleSelectionMethod() {
		return (RuleSelectionMethodType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SELECTION_METHOD, true);
	}

	public NotificationChain basicSetRuleSelectionMethod(RuleSelectionMethodType newRuleSelectionMethod, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SELECTION_METHOD, newRuleSelectionMethod, msgs);
	}

	@Override
	public void setRuleSelectionMethod(RuleSelectionMethodType newRuleSelectionMethod) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SELECTION_METHOD, newRuleSelectionMethod);
	}

	@Override
	public RuleSetType getRuleSet() {
		// RuleSet and RuleSetModel are separate features; replacing one does not touch the other.
		return (RuleSetType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET, true);
	}

	public NotificationChain basicSetRuleSet(RuleSetType newRuleSet, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET, newRuleSet, msgs);
	}

	@Override
	public void setRuleSet(RuleSetType newRuleSet) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET, newRuleSet);
	}

	@Override
	public RuleSetModelType getRuleSetModel() {
		return (RuleSetModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET_MODEL, true);
	}

	public NotificationChain basicSetRuleSetModel(RuleSetModelType newRuleSetModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET_MODEL, newRuleSetModel, msgs);
	}

	@Override
	public void setRuleSetModel(RuleSetModelType newRuleSetModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__RULE_SET_MODEL, newRuleSetModel);
	}

	@Override
	public ScoreDistributionType getScoreDistribution() {
		// The cast holds only while every entry under this feature is a ScoreDistributionType,
		// which setScoreDistribution ensures.
		return (ScoreDistributionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SCORE_DISTRIBUTION, true);
	}

	public NotificationChain basicSetScoreDistribution(ScoreDistributionType newScoreDistribution, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SCORE_DISTRIBUTION, newScoreDistribution, msgs);
	}

	@Override
	public void setScoreDistribution(ScoreDistributionType newScoreDistribution) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SCORE_DISTRIBUTION, newScoreDistribution);
	}

	@Override
	public SeasonalityType getSeasonality() {
		// Seasonality is read with the same proxy resolution as the other getters and returns null
		// when absent.
		return (SeasonalityType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONALITY, true);
	}

	/**
	 * Appends a seasonality entry without sending notifications; the caller dispatches the
	 * returned chain.
	 */
	public NotificationChain basicSetSeasonality(SeasonalityType newSeasonality, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONALITY, newSeasonality, msgs);
	}

	@Override
	public void setSeasonality(SeasonalityType newSeasonality) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__SEASONALITY, newSeasonality);
	}

}
