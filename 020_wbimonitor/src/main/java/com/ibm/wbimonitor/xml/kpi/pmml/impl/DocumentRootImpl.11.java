package com.ibm.wbimonitor.xml.kpi.pmml.impl;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;

import java.util.List;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Document root for the PMML model. It holds the mixed content and the namespace and
 * schema-location maps, and it exposes one feature per top-level element, indexed by the IDs used
 * in eIsSet.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * The cached value of the mixed attribute list.
	 */
	protected FeatureMap mixed = null;

	/**
	 * The cached value of the XMLNS prefix map.
	 */
	protected EMap xMLNSPrefixMap = null;

	/**
	 * The cached value of the XSI schema location map.
	 */
	protected EMap xSISchemaLocation = null;

	/**
	 * The default value of the '{@link #getIndices() <em>Indices</em>}' attribute.
	 * @see #getIndices()
	 */
	protected static final List INDICES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getINTEntries() <em>INT Entries</em>}' attribute.
	 * @see #getINTEntries()
	 */
	protected static final List INT_ENTRIES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getREALEntries() <em>REAL Entries</em>}' attribute.
	 * @see #getREALEntries()
	 */
	protected static final List REAL_ENTRIES_EDEFAULT = null;

	/**
	 * Reports whether a feature holds a non-default value. Collections need to be non-empty, and
	 * single-valued features need to be non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		// The feature IDs in this switch are fixed positions, from 0 for mixed through 185 for
		// VerificationFields. Inserting or reordering a feature means renumbering every later
		// case, or eIsSet will answer for the wrong feature.
		switch (featureID) {
			case 0:
				// A mixed map that exists but holds no entries counts as unset, the same as a null
				// field. Creating the map does not make the feature set.
				return mixed != null && !mixed.isEmpty();
			case 1:
				// As with mixed, a prefix map that is null or empty both count as unset.
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case 2:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case 3:
				// From here on, except for the three list attributes, a feature is set exactly
				// when its getter returns non-null. This switch reads no field for them, so the
				// getters must stay consistent with it.
				return getACF() != null;
			case 4:
				return getAggregate() != null;
			case 5:
				return getAnnotation() != null;
			case 6:
				return getAntecedentSequence() != null;
			case 7:
				return getApplication() != null;
			case 8:
				return getApply() != null;
			case 9:
				return getARIMA() != null;
			case 10:
				return getARIMAData() != null;
			case 11:
				return getARMACoefficient() != null;
			case 12:
				return getARMACoefficients() != null;
			case 13:
				return getArray() != null;
			case 14:
				return getAssociationModel() != null;
			case 15:
				return getAssociationRule() != null;
			case 16:
				return getBayesInput() != null;
			case 17:
				return getBayesInputs() != null;
			case 18:
				return getBayesOutput() != null;
			case 19:
				return getBinarySimilarity() != null;
			case 20:
				return getCategoricalPredictor() != null;
			case 21:
				return getCFValue() != null;
			case 22:
				return getChebychev() != null;
			case 23:
				return getChildParent() != null;
			case 24:
				return getCityBlock() != null;
			case 25:
				return getCluster() != null;
			case 26:
				return getClusteringField() != null;
			case 27:
				return getClusteringModel() != null;
			case 28:
				return getCoefficient() != null;
			case 29:
				return getCoefficients() != null;
			case 30:
				return getComparisonMeasure() != null;
			case 31:
				return getComparisons() != null;
			case 32:
				return getCompoundPredicate() != null;
			case 33:
				return getCompoundRule() != null;
			case 34:
				return getCon() != null;
			case 35:
				return getConsequentSequence() != null;
			case 36:
				return getConstant() != null;
			case 37:
				return getConstraints() != null;
			case 38:
				return getContStats() != null;
			case 39:
				return getCounts() != null;
			case 40:
				return getCovariances() != null;
			case 41:
				return getCovariateList() != null;
			case 42:
				return getDataDictionary() != null;
			case 43:
				return getDataField() != null;
			case 44:
				return getDecisionTree() != null;
			case 45:
				return getDefineFunction() != null;
			case 46:
				return getDelimiter() != null;
			case 47:
				return getDerivedField() != null;
			case 48:
				return getDiscretize() != null;
			case 49:
				return getDiscretizeBin() != null;
			case 50:
				return getDiscrStats() != null;
			case 51:
				return getDocumentTermMatrix() != null;
			case 52:
				return getEuclidean() != null;
			case 53:
				return getExponentialSmoothing() != null;
			case 54:
				return getExtension() != null;
			case 55:
				return getFactorList() != null;
			case 56:
				return getFalse() != null;
			case 57:
				return getFieldColumnPair() != null;
			case 58:
				return getFieldRef() != null;
			case 59:
				return getFitData() != null;
			case 60:
				return getFrequencyWeight() != null;
			case 61:
				return getGeneralRegressionModel() != null;
			case 62:
				return getHeader() != null;
			case 63:
				// INDICES_EDEFAULT is always null, so this reduces to getIndices() != null and the
				// equals branch is never taken. It only matters if a non-null default is assigned
				// later.
				return INDICES_EDEFAULT == null ? getIndices() != null : !INDICES_EDEFAULT.equals(getIndices());
			case 64:
				return getInlineTable() != null;
			case 65:
				// INT_ENTRIES_EDEFAULT is null, so only the null test on getINTEntries() decides
				// the result. A non-null empty list still counts as set.
				return INT_ENTRIES_EDEFAULT == null ? getINTEntries() != null : !INT_ENTRIES_EDEFAULT.equals(getINTEntries());
			case 66:
				return getInterval() != null;
			case 67:
				return getINTSparseArray() != null;
			case 68:
				return getItem() != null;
			case 69:
				return getItemRef() != null;
			case 70:
				return getItemset() != null;
			case 71:
				return getJaccard() != null;
			case 72:
				return getKohonenMap() != null;
			case 73:
				return getLevel() != null;
			case 74:
				return getLinearKernelType() != null;
			case 75:
				return getLinearNorm() != null;
			case 76:
				return getLocalTransformations() != null;
			case 77:
				return getMapValues() != null;
			case 78:
				return getMatCell() != null;
			case 79:
				return getMatrix() != null;
			case 80:
				return getMiningBuildTask() != null;
			case 81:
				return getMiningField() != null;
			case 82:
				return getMiningModel() != null;
			case 83:
				return getMiningSchema() != null;
			case 84:
				return getMinkowski() != null;
			case 85:
				return getMissingValueWeights() != null;
			case 86:
				return getModelStats() != null;
			case 87:
				return getModelVerification() != null;
			case 88:
				return getNaiveBayesModel() != null;
			case 89:
				return getNeuralInput() != null;
			case 90:
				return getNeuralInputs() != null;
			case 91:
				return getNeuralLayer() != null;
			case 92:
				return getNeuralNetwork() != null;
			case 93:
				return getNeuralOutput() != null;
			case 94:
				return getNeuralOutputs() != null;
			case 95:
				return getNeuron() != null;
			case 96:
				return getNode() != null;
			case 97:
				return getNormContinuous() != null;
			case 98:
				return getNormDiscrete() != null;
			case 99:
				return getNumericInfo() != null;
			case 100:
				return getNumericPredictor() != null;
			case 101:
				return getOutput() != null;
			case 102:
				return getOutputField() != null;
			case 103:
				return getPACF() != null;
			case 104:
				return getPairCounts() != null;
			case 105:
				return getParameter() != null;
			case 106:
				return getParameterField() != null;
			case 107:
				return getParameterList() != null;
			case 108:
				return getParamMatrix() != null;
			case 109:
				return getPartition() != null;
			case 110:
				return getPartitionFieldStats() != null;
			case 111:
				return getPCell() != null;
			case 112:
				return getPCovCell() != null;
			case 113:
				return getPCovMatrix() != null;
			case 114:
				return getPMML() != null;
			case 115:
				return getPolynomialKernelType() != null;
			case 116:
				return getPPCell() != null;
			case 117:
				return getPPMatrix() != null;
			case 118:
				return getPredictor() != null;
			case 119:
				return getPredictorTerm() != null;
			case 120:
				return getQuantile() != null;
			case 121:
				return getRadialBasisKernelType() != null;
			case 122:
				// REAL_ENTRIES_EDEFAULT is null, so any non-null result from getREALEntries(),
				// even an empty list, reports the feature as set.
				return REAL_ENTRIES_EDEFAULT == null ? getREALEntries() != null : !REAL_ENTRIES_EDEFAULT.equals(getREALEntries());
			case 123:
				return getREALSparseArray() != null;
			case 124:
				return getRegression() != null;
			case 125:
				return getRegressionModel() != null;
			case 126:
				return getRegressionTable() != null;
			case 127:
				return getResultField() != null;
			case 128:
				return getRow() != null;
			case 129:
				return getRuleSelectionMethod() != null;
			case 130:
				return getRuleSet() != null;
			case 131:
				return getRuleSetModel() != null;
			case 132:
				return getScoreDistribution() != null;
			case 133:
				return getSeasonality() != null;
			case 134:
				return getSeasonalTrendDecomposition() != null;
			case 135:
				return getSelectResult() != null;
			case 136:
				return getSequence() != null;
			case 137:
				return getSequenceModel() != null;
			case 138:
				return getSequenceReference() != null;
			case 139:
				return getSequenceRule() != null;
			case 140:
				return getSetPredicate() != null;
			case 141:
				return getSetReference() != null;
			case 142:
				return getSigmoidKernelType() != null;
			case 143:
				return getSimpleMatching() != null;
			case 144:
				return getSimplePredicate() != null;
			case 145:
				return getSimpleRule() != null;
			case 146:
				return getSimpleSetPredicate() != null;
			case 147:
				return getSpectralAnalysis() != null;
			case 148:
				return getSquaredEuclidean() != null;
			case 149:
				return getSupportVector() != null;
			case 150:
				return getSupportVectorMachine() != null;
			case 151:
				return getSupportVectorMachineModel() != null;
			case 152:
				return getSupportVectors() != null;
			case 153:
				return getTableLocator() != null;
			case 154:
				return getTanimoto() != null;
			case 155:
				return getTarget() != null;
			case 156:
				return getTargets() != null;
			case 157:
				return getTargetValue() != null;
			case 158:
				return getTargetValueCount() != null;
			case 159:
				return getTargetValueCounts() != null;
			case 160:
				return getTaxonomy() != null;
			case 161:
				return getTextCorpus() != null;
			case 162:
				return getTextDictionary() != null;
			case 163:
				return getTextDocument() != null;
			case 164:
				return getTextModel() != null;
			case 165:
				return getTextModelNormalization() != null;
			case 166:
				return getTextModelSimiliarity() != null;
			case 167:
				return getTime() != null;
			case 168:
				return getTimeAnchor() != null;
			case 169:
				return getTimeCycle() != null;
			case 170:
				return getTimeException() != null;
			case 171:
				return getTimeSeries() != null;
			case 172:
				return getTimeSeriesModel() != null;
			case 173:
				return getTimestamp() != null;
			case 174:
				return getTimeValue() != null;
			case 175:
				return getTransformationDictionary() != null;
			case 176:
				return getTreeModel() != null;
			case 177:
				return getTrend() != null;
			case 178:
				return getTrue() != null;
			case 179:
				return getUnivariateStats() != null;
			case 180:
				return getValue() != null;
			case 181:
				return getVectorDictionary() != null;
			case 182:
				return getVectorFields() != null;
			case 183:
				return getVectorInstance() != null;
			case 184:
				return getVerificationField() != null;
			case 185:
				return getVerificationFields() != null;
		}
		// IDs outside 0–185 fall through to EObjectImpl, which handles them or rejects them.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is not resolved yet, so it prints only the base description and does not append
		// mixed.
		if (eIsProxy()) return super.toString();

		// Only the mixed field is appended. The prefix map, the schema-location map and the
		// element features never appear in this output. A root whose mixed map was never created
		// prints with the suffix " (mixed: null)", because StringBuffer appends a null reference
		// as the text "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

}
