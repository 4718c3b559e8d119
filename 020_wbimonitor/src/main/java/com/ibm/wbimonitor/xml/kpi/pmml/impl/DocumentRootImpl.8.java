package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import com.ibm.wbimonitor.xml.kpi.pmml.VerificationFieldsType;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF document root for the PMML package. Its element features share the mixed feature map rather
 * than separate fields. The reflective methods map numeric feature IDs onto the typed getters and
 * basicSet methods.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{
  /**
   * Returns the value of the '<em><b>Verification Fields</b></em>' containment reference.
   * @return the value of the '<em>Verification Fields</em>' containment reference.
   * @see #setVerificationFields(VerificationFieldsType)
   */
  @Override
  public VerificationFieldsType getVerificationFields()
  {
    // Every feature of this root is read from the single mixed feature map, not from its own
    // field. Passing true resolves a proxy before the cast. The result is null when no entry for
    // this feature is in the map.
    return (VerificationFieldsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELDS, true);
  }

  /**
   * Adds the verification fields to the mixed feature map without firing notifications directly.
   */
  public NotificationChain basicSetVerificationFields(VerificationFieldsType newVerificationFields, NotificationChain msgs)
  {
    // The change goes into the mixed feature map without sending its own notification.
    // Notifications are appended to msgs, and the caller must dispatch the returned chain.
    // eInverseRemove passes null here when the contained object is taken away.
    return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELDS, newVerificationFields, msgs);
  }

  /**
   * Sets the value of the '<em>Verification Fields</em>' containment reference.
   * @see #getVerificationFields()
   */
  @Override
  public void setVerificationFields(VerificationFieldsType newVerificationFields)
  {
    ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELDS, newVerificationFields);
  }

  /**
   * Clears the feature identified by featureID when the contained object is removed.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // Each case number must equal the feature ID that PmmlPackage gives the feature, and the same
    // numbering is used by eGet below. Renumbering on one side only would clear or read the wrong
    // feature. IDs 63, 65 and 122 have no case here, so they go to the superclass. eGet does read
    // them (indices, INT entries, REAL entries).
    switch (featureID)
    {
      // Feature 0 is the mixed map itself, which holds the element features' values in this class.
      case 0:
        // The mixed map, the prefix map and the schema-location map are many-valued. Only the
        // removed object's entry is dropped from the list, and the rest of the list stays as it
        // is.
        return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
      case 1:
        // Feature 1 is the XML namespace prefix map.
        return ((InternalEList)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
      case 2:
        // Feature 2 is the xsi:schemaLocation map.
        return ((InternalEList)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
      case 3:
        // This case and every case below it is a single containment reference. Passing null to its
        // basicSet detaches the removed child, and the notification goes into msgs rather than
        // being fired here.
        return basicSetACF(null, msgs);
      case 4:
        return basicSetAggregate(null, msgs);
      case 5:
        return basicSetAnnotation(null, msgs);
      case 6:
        return basicSetAntecedentSequence(null, msgs);
      case 7:
        return basicSetApplication(null, msgs);
      case 8:
        return basicSetApply(null, msgs);
      case 9:
        return basicSetARIMA(null, msgs);
      case 10:
        return basicSetARIMAData(null, msgs);
      case 11:
        return basicSetARMACoefficient(null, msgs);
      case 12:
        return basicSetARMACoefficients(null, msgs);
      case 13:
        return basicSetArray(null, msgs);
      case 14:
        return basicSetAssociationModel(null, msgs);
      case 15:
        return basicSetAssociationRule(null, msgs);
      case 16:
        return basicSetBayesInput(null, msgs);
      case 17:
        return basicSetBayesInputs(null, msgs);
      case 18:
        return basicSetBayesOutput(null, msgs);
      case 19:
        return basicSetBinarySimilarity(null, msgs);
      case 20:
        return basicSetCategoricalPredictor(null, msgs);
      case 21:
        return basicSetCFValue(null, msgs);
      case 22:
        return basicSetChebychev(null, msgs);
      case 23:
        return basicSetChildParent(null, msgs);
      case 24:
        return basicSetCityBlock(null, msgs);
      case 25:
        return basicSetCluster(null, msgs);
      case 26:
        return basicSetClusteringField(null, msgs);
      case 27:
        return basicSetClusteringModel(null, msgs);
      case 28:
        return basicSetCoefficient(null, msgs);
      case 29:
        return basicSetCoefficients(null, msgs);
      case 30:
        return basicSetComparisonMeasure(null, msgs);
      case 31:
        return basicSetComparisons(null, msgs);
      case 32:
        return basicSetCompoundPredicate(null, msgs);
      case 33:
        return basicSetCompoundRule(null, msgs);
      case 34:
        return basicSetCon(null, msgs);
      case 35:
        return basicSetConsequentSequence(null, msgs);
      case 36:
        return basicSetConstant(null, msgs);
      case 37:
        return basicSetConstraints(null, msgs);
      case 38:
        return basicSetContStats(null, msgs);
      case 39:
        return basicSetCounts(null, msgs);
      case 40:
        return basicSetCovariances(null, msgs);
      case 41:
        return basicSetCovariateList(null, msgs);
      case 42:
        return basicSetDataDictionary(null, msgs);
      case 43:
        return basicSetDataField(null, msgs);
      case 44:
        return basicSetDecisionTree(null, msgs);
      case 45:
        return basicSetDefineFunction(null, msgs);
      case 46:
        return basicSetDelimiter(null, msgs);
      case 47:
        return basicSetDerivedField(null, msgs);
      case 48:
        return basicSetDiscretize(null, msgs);
      case 49:
        return basicSetDiscretizeBin(null, msgs);
      case 50:
        return basicSetDiscrStats(null, msgs);
      case 51:
        return basicSetDocumentTermMatrix(null, msgs);
      case 52:
        return basicSetEuclidean(null, msgs);
      case 53:
        return basicSetExponentialSmoothing(null, msgs);
      case 54:
        return basicSetExtension(null, msgs);
      case 55:
        return basicSetFactorList(null, msgs);
      case 56:
        return basicSetFalse(null, msgs);
      case 57:
        return basicSetFieldColumnPair(null, msgs);
      case 58:
        return basicSetFieldRef(null, msgs);
      case 59:
        return basicSetFitData(null, msgs);
      case 60:
        return basicSetFrequencyWeight(null, msgs);
      case 61:
        return basicSetGeneralRegressionModel(null, msgs);
      case 62:
        return basicSetHeader(null, msgs);
      case 64:
        return basicSetInlineTable(null, msgs);
      case 66:
        return basicSetInterval(null, msgs);
      case 67:
        return basicSetINTSparseArray(null, msgs);
      case 68:
        return basicSetItem(null, msgs);
      case 69:
        return basicSetItemRef(null, msgs);
      case 70:
        return basicSetItemset(null, msgs);
      case 71:
        return basicSetJaccard(null, msgs);
      case 72:
        return basicSetKohonenMap(null, msgs);
      case 73:
        return basicSetLevel(null, msgs);
      case 74:
        return basicSetLinearKernelType(null, msgs);
      case 75:
        return basicSetLinearNorm(null, msgs);
      case 76:
        return basicSetLocalTransformations(null, msgs);
      case 77:
        return basicSetMapValues(null, msgs);
      case 78:
        return basicSetMatCell(null, msgs);
      case 79:
        return basicSetMatrix(null, msgs);
      case 80:
        return basicSetMiningBuildTask(null, msgs);
      case 81:
        return basicSetMiningField(null, msgs);
      case 82:
        return basicSetMiningModel(null, msgs);
      case 83:
        return basicSetMiningSchema(null, msgs);
      case 84:
        return basicSetMinkowski(null, msgs);
      case 85:
        return basicSetMissingValueWeights(null, msgs);
      case 86:
        return basicSetModelStats(null, msgs);
      case 87:
        return basicSetModelVerification(null, msgs);
      case 88:
        return basicSetNaiveBayesModel(null, msgs);
      case 89:
        return basicSetNeuralInput(null, msgs);
      case 90:
        return basicSetNeuralInputs(null, msgs);
      case 91:
        return basicSetNeuralLayer(null, msgs);
      case 92:
        return basicSetNeuralNetwork(null, msgs);
      case 93:
        return basicSetNeuralOutput(null, msgs);
      case 94:
        return basicSetNeuralOutputs(null, msgs);
      case 95:
        return basicSetNeuron(null, msgs);
      case 96:
        return basicSetNode(null, msgs);
      case 97:
        return basicSetNormContinuous(null, msgs);
      case 98:
        return basicSetNormDiscrete(null, msgs);
      case 99:
        return basicSetNumericInfo(null, msgs);
      case 100:
        return basicSetNumericPredictor(null, msgs);
      case 101:
        return basicSetOutput(null, msgs);
      case 102:
        return basicSetOutputField(null, msgs);
      case 103:
        return basicSetPACF(null, msgs);
      case 104:
        return basicSetPairCounts(null, msgs);
      case 105:
        return basicSetParameter(null, msgs);
      case 106:
        return basicSetParameterField(null, msgs);
      case 107:
        return basicSetParameterList(null, msgs);
      case 108:
        return basicSetParamMatrix(null, msgs);
      case 109:
        return basicSetPartition(null, msgs);
      case 110:
        return basicSetPartitionFieldStats(null, msgs);
      case 111:
        return basicSetPCell(null, msgs);
      case 112:
        return basicSetPCovCell(null, msgs);
      case 113:
        return basicSetPCovMatrix(null, msgs);
      case 114:
        return basicSetPMML(null, msgs);
      case 115:
        return basicSetPolynomialKernelType(null, msgs);
      case 116:
        return basicSetPPCell(null, msgs);
      case 117:
        return basicSetPPMatrix(null, msgs);
      case 118:
        return basicSetPredictor(null, msgs);
      case 119:
        return basicSetPredictorTerm(null, msgs);
      case 120:
        return basicSetQuantile(null, msgs);
      case 121:
        return basicSetRadialBasisKernelType(null, msgs);
      case 123:
        return basicSetREALSparseArray(null, msgs);
      case 124:
        return basicSetRegression(null, msgs);
      case 125:
        return basicSetRegressionModel(null, msgs);
      case 126:
        return basicSetRegressionTable(null, msgs);
      case 127:
        return basicSetResultField(null, msgs);
      case 128:
        return basicSetRow(null, msgs);
      case 129:
        return basicSetRuleSelectionMethod(null, msgs);
      case 130:
        return basicSetRuleSet(null, msgs);
      case 131:
        return basicSetRuleSetModel(null, msgs);
      case 132:
        return basicSetScoreDistribution(null, msgs);
      case 133:
        return basicSetSeasonality(null, msgs);
      case 134:
        return basicSetSeasonalTrendDecomposition(null, msgs);
      case 135:
        return basicSetSelectResult(null, msgs);
      case 136:
        return basicSetSequence(null, msgs);
      case 137:
        return basicSetSequenceModel(null, msgs);
      case 138:
        return basicSetSequenceReference(null, msgs);
      case 139:
        return basicSetSequenceRule(null, msgs);
      case 140:
        return basicSetSetPredicate(null, msgs);
      case 141:
        return basicSetSetReference(null, msgs);
      case 142:
        return basicSetSigmoidKernelType(null, msgs);
      case 143:
        return basicSetSimpleMatching(null, msgs);
      case 144:
        return basicSetSimplePredicate(null, msgs);
      case 145:
        return basicSetSimpleRule(null, msgs);
      case 146:
        return basicSetSimpleSetPredicate(null, msgs);
      case 147:
        return basicSetSpectralAnalysis(null, msgs);
      case 148:
        return basicSetSquaredEuclidean(null, msgs);
      case 149:
        return basicSetSupportVector(null, msgs);
      case 150:
        return basicSetSupportVectorMachine(null, msgs);
      case 151:
        return basicSetSupportVectorMachineModel(null, msgs);
      case 152:
        return basicSetSupportVectors(null, msgs);
      case 153:
        return basicSetTableLocator(null, msgs);
      case 154:
        return basicSetTanimoto(null, msgs);
      case 155:
        return basicSetTarget(null, msgs);
      case 156:
        return basicSetTargets(null, msgs);
      case 157:
        return basicSetTargetValue(null, msgs);
      case 158:
        return basicSetTargetValueCount(null, msgs);
      case 159:
        return basicSetTargetValueCounts(null, msgs);
      case 160:
        return basicSetTaxonomy(null, msgs);
      case 161:
        return basicSetTextCorpus(null, msgs);
      case 162:
        return basicSetTextDictionary(null, msgs);
      case 163:
        return basicSetTextDocument(null, msgs);
      case 164:
        return basicSetTextModel(null, msgs);
      case 165:
        return basicSetTextModelNormalization(null, msgs);
      case 166:
        return basicSetTextModelSimiliarity(null, msgs);
      case 167:
        return basicSetTime(null, msgs);
      case 168:
        return basicSetTimeAnchor(null, msgs);
      case 169:
        return basicSetTimeCycle(null, msgs);
      case 170:
        return basicSetTimeException(null, msgs);
      case 171:
        return basicSetTimeSeries(null, msgs);
      case 172:
        return basicSetTimeSeriesModel(null, msgs);
      case 173:
        return basicSetTimestamp(null, msgs);
      case 174:
        return basicSetTimeValue(null, msgs);
      case 175:
        return basicSetTransformationDictionary(null, msgs);
      case 176:
        return basicSetTreeModel(null, msgs);
      case 177:
        return basicSetTrend(null, msgs);
      case 178:
        return basicSetTrue(null, msgs);
      case 179:
        return basicSetUnivariateStats(null, msgs);
      case 180:
        return basicSetValue(null, msgs);
      case 181:
        return basicSetVectorDictionary(null, msgs);
      case 182:
        return basicSetVectorFields(null, msgs);
      case 183:
        return basicSetVectorInstance(null, msgs);
      case 184:
        return basicSetVerificationField(null, msgs);
      case 185:
        // This is the same basicSet that setVerificationFields bypasses. Here it runs with null so
        // that the removed verification fields object is no longer reported by
        // getVerificationFields.
        return basicSetVerificationFields(null, msgs);
    }
    // Feature IDs not matched above, including the gaps, are handled by the superclass. Its
    // result, with any notifications in msgs, goes back unchanged.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Returns the value of the feature identified by featureID.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    // Reflective read by feature ID, numbered the same way as in eInverseRemove. The resolve flag
    // is not passed on to the typed getters here. For the verification fields,
    // getVerificationFields always resolves.
    switch (featureID)
    {
      case 0:
        // With coreType the raw FeatureMap is returned. Otherwise the caller gets the map's
        // wrapper view, so generic reflective callers and typed callers each see the form they
        // expect.
        if (coreType) return getMixed();
        return ((FeatureMap.Internal)getMixed()).getWrapper();
      case 1:
        // With coreType the entry list is returned as it is stored. Otherwise map() gives the
        // java.util.Map view of the same data.
        if (coreType) return getXMLNSPrefixMap();
        else return getXMLNSPrefixMap().map();
      case 2:
        // Same dual form as feature 1: the stored entry list for core callers, the Map view for
        // everyone else.
        if (coreType) return getXSISchemaLocation();
        else return getXSISchemaLocation().map();
      case 3:
        // From here on each ID returns its typed getter with no conversion. A feature that is not
        // set returns whatever its getter yields, typically null.
        return getACF();
      case 4:
        return getAggregate();
      case 5:
        return getAnnotation();
      case 6:
        return getAntecedentSequence();
      case 7:
        return getApplication();
      case 8:
        return getApply();
      case 9:
        return getARIMA();
      case 10:
        return getARIMAData();
      case 11:
        return getARMACoefficient();
      case 12:
        return getARMACoefficients();
      case 13:
        return getArray();
      case 14:
        return getAssociationModel();
      case 15:
        return getAssociationRule();
      case 16:
        return getBayesInput();
      case 17:
        return getBayesInputs();
      case 18:
        return getBayesOutput();
      case 19:
        return getBinarySimilarity();
      case 20:
        return getCategoricalPredictor();
      case 21:
        return getCFValue();
      case 22:
        return getChebychev();
      case 23:
        return getChildParent();
      case 24:
        return getCityBlock();
      case 25:
        return getCluster();
      case 26:
        return getClusteringField();
      case 27:
        return getClusteringModel();
      case 28:
        return getCoefficient();
      case 29:
        return getCoefficients();
      case 30:
        return getComparisonMeasure();
      case 31:
        return getComparisons();
      case 32:
        return getCompoundPredicate();
      case 33:
        return getCompoundRule();
      case 34:
        return getCon();
      case 35:
        return getConsequentSequence();
      case 36:
        return getConstant();
      case 37:
        return getConstraints();
      case 38:
        return getContStats();
      case 39:
        return getCounts();
      case 40:
        return getCovariances();
      case 41:
        return getCovariateList();
      case 42:
        return getDataDictionary();
      case 43:
        return getDataField();
      case 44:
        return getDecisionTree();
      case 45:
        return getDefineFunction();
      case 46:
        return getDelimiter();
      case 47:
        return getDerivedField();
      case 48:
        return getDiscretize();
      case 49:
        return getDiscretizeBin();
      case 50:
        return getDiscrStats();
      case 51:
        return getDocumentTermMatrix();
      case 52:
        return getEuclidean();
      case 53:
        return getExponentialSmoothing();
      case 54:
        return getExtension();
      case 55:
        return getFactorList();
      case 56:
        return getFalse();
      case 57:
        return getFieldColumnPair();
      case 58:
        return getFieldRef();
      case 59:
        return getFitData();
      case 60:
        return getFrequencyWeight();
      case 61:
        return getGeneralRegressionModel();
      case 62:
        return getHeader();
      case 63:
        // IDs 63, 65 and 122 are readable here but are not cleared by eInverseRemove.
        return getIndices();
      case 64:
        return getInlineTable();
      case 65:
        return getINTEntries();
      case 66:
        return getInterval();
      case 67:
        return getINTSparseArray();
      case 68:
        return getItem();
      case 69:
        return getItemRef();
      case 70:
        return getItemset();
      case 71:
        return getJaccard();
      case 72:
        return getKohonenMap();
      case 73:
        return getLevel();
      case 74:
        return getLinearKernelType();
      case 75:
        return getLinearNorm();
      case 76:
        return getLocalTransformations();
      case 77:
        return getMapValues();
      case 78:
        return getMatCell();
      case 79:
        return getMatrix();
      case 80:
        return getMiningBuildTask();
      case 81:
        return getMiningField();
      case 82:
        return getMiningModel();
      case 83:
        return getMiningSchema();
      case 84:
        return getMinkowski();
      case 85:
        return getMissingValueWeights();
      case 86:
        return getModelStats();
      case 87:
        return getModelVerification();
      case 88:
        return getNaiveBayesModel();
      case 89:
        return getNeuralInput();
      case 90:
        return getNeuralInputs();
      case 91:
        return getNeuralLayer();
      case 92:
        return getNeuralNetwork();
      case 93:
        return getNeuralOutput();
      case 94:
        return getNeuralOutputs();
      case 95:
        return getNeuron();
      case 96:
        return getNode();
      case 97:
        return getNormContinuous();
      case 98:
        return getNormDiscrete();
      case 99:
        return getNumericInfo();
      case 100:
        return getNumericPredictor();
      case 101:
        return getOutput();
      case 102:
        return getOutputField();
      case 103:
        return getPACF();
      case 104:
        return getPairCounts();
      case 105:
        return getParameter();
      case 106:
        return getParameterField();
      case 107:
        return getParameterList();
      case 108:
        return getParamMatrix();
      case 109:
        return getPartition();
      case 110:
        return getPartitionFieldStats();
      case 111:
        return getPCell();
      case 112:
        return getPCovCell();
      case 113:
        return getPCovMatrix();
      case 114:
        return getPMML();
      case 115:
        return getPolynomialKernelType();
      case 116:
        return getPPCell();
      case 117:
        return getPPMatrix();
      case 118:
        return getPredictor();
      case 119:
        return getPredictorTerm();
      case 120:
        return getQuantile();
      case 121:
        return getRadialBasisKernelType();
      case 122:
        return getREALEntries();
      case 123:
        return getREALSparseArray();
      case 124:
        return getRegression();
      case 125:
        return getRegressionModel();
      case 126:
        return getRegressionTable();
      case 127:
        return getResultField();
      case 128:
        return getRow();
      case 129:
        return getRuleSelectionMethod();
      case 130:
        return getRuleSet();
      case 131:
        return getRuleSetModel();
      case 132:
        return getScoreDistribution();
      case 133:
        return getSeasonality();
      case 134:
        return getSeasonalTrendDecomposition();
      case 135:
        return getSelectResult();
      case 136:
        return getSequence();
      case 137:
        return getSequenceModel();
      case 138:
        return getSequenceReference();
      case 139:
        return getSequenceRule();
      case 140:
        return getSetPredicate();
      case 141:
        return getSetReference();
      case 142:
        return getSigmoidKernelType();
      case 143:
        return getSimpleMatching();
      case 144:
        return getSimplePredicate();
      case 145:
        return getSimpleRule();
      case 146:
        return getSimpleSetPredicate();
      case 147:
        return getSpectralAnalysis();
      case 148:
        return getSquaredEuclidean();
      case 149:
        return getSupportVector();
      case 150:
        return getSupportVectorMachine();
      case 151:
        return getSupportVectorMachineModel();
      case 152:
        return getSupportVectors();
      case 153:
        return getTableLocator();
      case 154:
        return getTanimoto();
      case 155:
        return getTarget();
      case 156:
        return getTargets();
      case 157:
        return getTargetValue();
      case 158:
        return getTargetValueCount();
      case 159:
        return getTargetValueCounts();
      case 160:
        return getTaxonomy();
      case 161:
        return getTextCorpus();
      case 162:
        return getTextDictionary();
      case 163:
        return getTextDocument();
      case 164:
        return getTextModel();
      case 165:
        return getTextModelNormalization();
      case 166:
        return getTextModelSimiliarity();
      case 167:
        return getTime();
      case 168:
        return getTimeAnchor();
      case 169:
        return getTimeCycle();
      case 170:
        return getTimeException();
      case 171:
        return getTimeSeries();
      case 172:
        return getTimeSeriesModel();
      case 173:
        return getTimestamp();
      case 174:
        return getTimeValue();
      case 175:
        return getTransformationDictionary();
      case 176:
        return getTreeModel();
      case 177:
        return getTrend();
      case 178:
        return getTrue();
      case 179:
        return getUnivariateStats();
      case 180:
        return getValue();
      case 181:
        return getVectorDictionary();
      case 182:
        return getVectorFields();
      case 183:
        return getVectorInstance();
      case 184:
        return getVerificationField();
      case 185:
        return getVerificationFields();
    }
    // IDs not listed above go to the superclass's reflective lookup.
    return super.eGet(featureID, resolve, coreType);
  }

}
