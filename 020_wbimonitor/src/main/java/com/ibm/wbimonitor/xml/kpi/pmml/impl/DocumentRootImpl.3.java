package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.ExponentialSmoothingType;
import com.ibm.wbimonitor.xml.kpi.pmml.ExtensionType;
import com.ibm.wbimonitor.xml.kpi.pmml.FactorListType;
import com.ibm.wbimonitor.xml.kpi.pmml.FalseType;
import com.ibm.wbimonitor.xml.kpi.pmml.FieldColumnPairType;
import com.ibm.wbimonitor.xml.kpi.pmml.FieldRefType;
import com.ibm.wbimonitor.xml.kpi.pmml.FitDataType;
import com.ibm.wbimonitor.xml.kpi.pmml.FrequencyWeightType;
import com.ibm.wbimonitor.xml.kpi.pmml.GeneralRegressionModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.HeaderType;
import com.ibm.wbimonitor.xml.kpi.pmml.INTSparseArrayType;
import com.ibm.wbimonitor.xml.kpi.pmml.InlineTableType;
import com.ibm.wbimonitor.xml.kpi.pmml.IntervalType;
import com.ibm.wbimonitor.xml.kpi.pmml.ItemRefType;
import com.ibm.wbimonitor.xml.kpi.pmml.ItemType;
import com.ibm.wbimonitor.xml.kpi.pmml.ItemsetType;
import com.ibm.wbimonitor.xml.kpi.pmml.JaccardType;
import com.ibm.wbimonitor.xml.kpi.pmml.KohonenMapType;
import com.ibm.wbimonitor.xml.kpi.pmml.LevelType;
import com.ibm.wbimonitor.xml.kpi.pmml.LinearKernelTypeType;
import com.ibm.wbimonitor.xml.kpi.pmml.LinearNormType;
import com.ibm.wbimonitor.xml.kpi.pmml.LocalTransformationsType;
import com.ibm.wbimonitor.xml.kpi.pmml.MapValuesType;
import com.ibm.wbimonitor.xml.kpi.pmml.MatCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.MatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningBuildTaskType;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;

import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Root object of a PMML document. None of the elements below has a field of its own. Each getter,
 * setter and basicSet reads or writes one entry of the single "mixed" feature map, keyed by a
 * PmmlPackage.Literals feature. The order of entries in that map is the order in which the
 * elements appear, so all changes have to go through the map and not around it.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	/**
	 * Low-level variant of setExponentialSmoothing for use inside containment bookkeeping, such as
	 * an inverse add or remove. It records the change in msgs instead of sending it. The caller
	 * owns the returned chain and must dispatch it, or listeners never hear of the change.
	 */
	public NotificationChain basicSetExponentialSmoothing(ExponentialSmoothingType newExponentialSmoothing, NotificationChain msgs) {
		// basicAdd is an internal FeatureMap operation, so the cast to FeatureMap.Internal is
		// required. It throws ClassCastException if getMixed() ever returns a map without that
		// interface.
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__EXPONENTIAL_SMOOTHING, newExponentialSmoothing, msgs);
	}

	/**
	 * Public setter. FeatureMap.Internal.set replaces any existing entry for this feature and
	 * sends its own notifications, so callers pass no chain. Passing null clears the element.
	 */
	@Override
	public void setExponentialSmoothing(ExponentialSmoothingType newExponentialSmoothing) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__EXPONENTIAL_SMOOTHING, newExponentialSmoothing);
	}

	/**
	 * Every single-valued getter in this class follows this shape. It returns null when the map
	 * has no entry for the feature, and the cast passes that null through.
	 */
	@Override
	public ExtensionType getExtension() {
		// The second argument, true, resolves a proxy before returning it. Callers therefore get
		// the loaded object, which may load another resource on first access. With false they
		// could receive an unresolved proxy instead.
		return (ExtensionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__EXTENSION, true);
	}

	/**
	 * Same contract as basicSetExponentialSmoothing: the notification goes into msgs, and the
	 * caller dispatches the chain.
	 */
	public NotificationChain basicSetExtension(ExtensionType newExtension, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__EXTENSION, newExtension, msgs);
	}

	/**
	 * Writing through the feature map keeps this entry in step with getExtension. Setting a field
	 * directly would leave getExtension returning the old value.
	 */
	@Override
	public void setExtension(ExtensionType newExtension) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__EXTENSION, newExtension);
	}

	@Override
	public FactorListType getFactorList() {
		return (FactorListType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FACTOR_LIST, true);
	}

	public NotificationChain basicSetFactorList(FactorListType newFactorList, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FACTOR_LIST, newFactorList, msgs);
	}

	@Override
	public void setFactorList(FactorListType newFactorList) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FACTOR_LIST, newFactorList);
	}

	@Override
	public FalseType getFalse() {
		return (FalseType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FALSE, true);
	}

	public NotificationChain basicSetFalse(FalseType newFalse, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FALSE, newFalse, msgs);
	}

	@Override
	public void setFalse(FalseType newFalse) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FALSE, newFalse);
	}

	@Override
	public FieldColumnPairType getFieldColumnPair() {
		return (FieldColumnPairType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_COLUMN_PAIR, true);
	}

	public NotificationChain basicSetFieldColumnPair(FieldColumnPairType newFieldColumnPair, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_COLUMN_PAIR, newFieldColumnPair, msgs);
	}

	@Override
	public void setFieldColumnPair(FieldColumnPairType newFieldColumnPair) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_COLUMN_PAIR, newFieldColumnPair);
	}

	@Override
	public FieldRefType getFieldRef() {
		return (FieldRefType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_REF, true);
	}

	public NotificationChain basicSetFieldRef(FieldRefType newFieldRef, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_REF, newFieldRef, msgs);
	}

	@Override
	public void setFieldRef(FieldRefType newFieldRef) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FIELD_REF, newFieldRef);
	}

	@Override
	public FitDataType getFitData() {
		return (FitDataType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FIT_DATA, true);
	}

	public NotificationChain basicSetFitData(FitDataType newFitData, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FIT_DATA, newFitData, msgs);
	}

	@Override
	public void setFitData(FitDataType newFitData) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FIT_DATA, newFitData);
	}

	@Override
	public FrequencyWeightType getFrequencyWeight() {
		return (FrequencyWeightType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__FREQUENCY_WEIGHT, true);
	}

	public NotificationChain basicSetFrequencyWeight(FrequencyWeightType newFrequencyWeight, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__FREQUENCY_WEIGHT, newFrequencyWeight, msgs);
	}

	@Override
	public void setFrequencyWeight(FrequencyWeightType newFrequencyWeight) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__FREQUENCY_WEIGHT, newFrequencyWeight);
	}

	@Override
	public GeneralRegressionModelType getGeneralRegressionModel() {
		return (GeneralRegressionModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__GENERAL_REGRESSION_MODEL, true);
	}

	public NotificationChain basicSetGeneralRegressionModel(GeneralRegressionModelType newGeneralRegressionModel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__GENERAL_REGRESSION_MODEL, newGeneralRegressionModel, msgs);
	}

	@Override
	public void setGeneralRegressionModel(GeneralRegressionModelType newGeneralRegressionModel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__GENERAL_REGRESSION_MODEL, newGeneralRegressionModel);
	}

	@Override
	public HeaderType getHeader() {
		// The header is held like every other element here, as a map entry. Any number of the
		// typed getters in this class can be non-null at the same time.
		return (HeaderType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__HEADER, true);
	}

	public NotificationChain basicSetHeader(HeaderType newHeader, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__HEADER, newHeader, msgs);
	}

	@Override
	public void setHeader(HeaderType newHeader) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__HEADER, newHeader);
	}

	/**
	 * The value is a plain List rather than a contained model object, so this accessor has no
	 * basicSet companion and takes no part in containment bookkeeping. The raw List type leaves
	 * the element type unchecked at compile time.
	 */
	@Override
	public List getIndices() {
		// The returned list is whatever the map stores for this feature; the cast does not check
		// the element type. A caller that needs the new value kept must pass it back through
		// setIndices, because this getter alone does not guarantee it.
		return (List)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__INDICES, true);
	}

	/**
	 * The whole list is stored as one value under the feature, replacing any earlier list. The
	 * same list instance can then be seen through getIndices.
	 */
	@Override
	public void setIndices(List newIndices) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__INDICES, newIndices);
	}

	@Override
	public InlineTableType getInlineTable() {
		return (InlineTableType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__INLINE_TABLE, true);
	}

	public NotificationChain basicSetInlineTable(InlineTableType newInlineTable, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__INLINE_TABLE, newInlineTable, msgs);
	}

	@Override
	public void setInlineTable(InlineTableType newInlineTable) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__INLINE_TABLE, newInlineTable);
	}

	/**
	 * Same shape as getIndices: a List-valued entry with no basicSet and an unchecked raw element
	 * type.
	 */
	@Override
	public List getINTEntries() {
		return (List)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__INT_ENTRIES, true);
	}

	/**
	 * Replaces the whole list stored under this feature, as setIndices does. A separate getter and
	 * setter exist for the INTSparseArray element, so the two are distinct features with distinct
	 * entries.
	 */
	@Override
	public void setINTEntries(List newINTEntries) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__INT_ENTRIES, newINTEntries);
	}

	@Override
	public IntervalType getInterval() {
		return (IntervalType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__INTERVAL, true);
	}

	public NotificationChain basicSetInterval(IntervalType newInterval, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__INTERVAL, newInterval, msgs);
	}

	@Override
	public void setInterval(IntervalType newInterval) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__INTERVAL, newInterval);
	}

	@Override
	public INTSparseArrayType getINTSparseArray() {
		// The name keeps the upper-case INT prefix of the PmmlPackage feature it reads. It is a
		// different feature from getINTEntries, and each has its own entry.
		return (INTSparseArrayType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__INT_SPARSE_ARRAY, true);
	}

	public NotificationChain basicSetINTSparseArray(INTSparseArrayType newINTSparseArray, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__INT_SPARSE_ARRAY, newINTSparseArray, msgs);
	}

	@Override
	public void setINTSparseArray(INTSparseArrayType newINTSparseArray) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__INT_SPARSE_ARRAY, newINTSparseArray);
	}

	@Override
	public ItemType getItem() {
		return (ItemType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM, true);
	}

	public NotificationChain basicSetItem(ItemType newItem, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM, newItem, msgs);
	}

	@Override
	public void setItem(ItemType newItem) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM, newItem);
	}

	@Override
	public ItemRefType getItemRef() {
		return (ItemRefType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM_REF, true);
	}

	public NotificationChain basicSetItemRef(ItemRefType newItemRef, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM_REF, newItemRef, msgs);
	}

	@Override
	public void setItemRef(ItemRefType newItemRef) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ITEM_REF, newItemRef);
	}

	@Override
	public ItemsetType getItemset() {
		return (ItemsetType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__ITEMSET, true);
	}

	public NotificationChain basicSetItemset(ItemsetType newItemset, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__ITEMSET, newItemset, msgs);
	}

	@Override
	public void setItemset(ItemsetType newItemset) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__ITEMSET, newItemset);
	}

	@Override
	public JaccardType getJaccard() {
		return (JaccardType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__JACCARD, true);
	}

	public NotificationChain basicSetJaccard(JaccardType newJaccard, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__JACCARD, newJaccard, msgs);
	}

	@Override
	public void setJaccard(JaccardType newJaccard) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__JACCARD, newJaccard);
	}

	@Override
	public KohonenMapType getKohonenMap() {
		return (KohonenMapType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__KOHONEN_MAP, true);
	}

	public NotificationChain basicSetKohonenMap(KohonenMapType newKohonenMap, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__KOHONEN_MAP, newKohonenMap, msgs);
	}

	@Override
	public void setKohonenMap(KohonenMapType newKohonenMap) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__KOHONEN_MAP, newKohonenMap);
	}

	@Override
	public LevelType getLevel() {
		return (LevelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__LEVEL, true);
	}

	public NotificationChain basicSetLevel(LevelType newLevel, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__LEVEL, newLevel, msgs);
	}

	@Override
	public void setLevel(LevelType newLevel) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__LEVEL, newLevel);
	}

	/**
	 * The doubled "Type" suffix is part of the generated type name. Renaming it here alone would
	 * break the DocumentRoot interface this class implements.
	 */
	@Override
	public LinearKernelTypeType getLinearKernelType() {
		return (LinearKernelTypeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_KERNEL_TYPE, true);
	}

	public NotificationChain basicSetLinearKernelType(LinearKernelTypeType newLinearKernelType, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_KERNEL_TYPE, newLinearKernelType, msgs);
	}

	@Override
	public void setLinearKernelType(LinearKernelTypeType newLinearKernelType) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_KERNEL_TYPE, newLinearKernelType);
	}

	@Override
	public LinearNormType getLinearNorm() {
		return (LinearNormType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_NORM, true);
	}

	public NotificationChain basicSetLinearNorm(LinearNormType newLinearNorm, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_NORM, newLinearNorm, msgs);
	}

	@Override
	public void setLinearNorm(LinearNormType newLinearNorm) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__LINEAR_NORM, newLinearNorm);
	}

	@Override
	public LocalTransformationsType getLocalTransformations() {
		return (LocalTransformationsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__LOCAL_TRANSFORMATIONS, true);
	}

	public NotificationChain basicSetLocalTransformations(LocalTransformationsType newLocalTransformations, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__LOCAL_TRANSFORMATIONS, newLocalTransformations, msgs);
	}

	@Override
	public void setLocalTransformations(LocalTransformationsType newLocalTransformations) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__LOCAL_TRANSFORMATIONS, newLocalTransformations);
	}

	@Override
	public MapValuesType getMapValues() {
		return (MapValuesType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MAP_VALUES, true);
	}

	public NotificationChain basicSetMapValues(MapValuesType newMapValues, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MAP_VALUES, newMapValues, msgs);
	}

	@Override
	public void setMapValues(MapValuesType newMapValues) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MAP_VALUES, newMapValues);
	}

	@Override
	public MatCellType getMatCell() {
		return (MatCellType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MAT_CELL, true);
	}

	public NotificationChain basicSetMatCell(MatCellType newMatCell, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MAT_CELL, newMatCell, msgs);
	}

	@Override
	public void setMatCell(MatCellType newMatCell) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MAT_CELL, newMatCell);
	}

	@Override
	public MatrixType getMatrix() {
		return (MatrixType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MATRIX, true);
	}

	public NotificationChain basicSetMatrix(MatrixType newMatrix, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MATRIX, newMatrix, msgs);
	}

	@Override
	public void setMatrix(MatrixType newMatrix) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MATRIX, newMatrix);
	}

	@Override
	public MiningBuildTaskType getMiningBuildTask() {
		return (MiningBuildTaskType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_BUILD_TASK, true);
	}

	/**
	 * Like every basicSet in this class, it returns the chain it was given, extended with this
	 * change. Callers that chain several basic operations must keep passing the returned value
	 * along and dispatch it once at the end.
	 */
	public NotificationChain basicSetMiningBuildTask(MiningBuildTaskType newMiningBuildTask, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_BUILD_TASK, newMiningBuildTask, msgs);
	}

	@Override
	public void setMiningBuildTask(MiningBuildTaskType newMiningBuildTask) {
		((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__MINING_BUILD_TASK, newMiningBuildTask);
	}
}
