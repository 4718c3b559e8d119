package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Accessor methods that look up the document-root structural features by index.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {
  /**
   * Every accessor here reads one fixed slot of the document root's structural feature list. The
   * number passed to get is the only link between the method name and its feature. The slots run
   * from 33 to 174 with no gap, one per method. Their order matches the names sorted without
   * regard to case (CompoundRule, Con, ConsequentSequence, ...). Adding or removing a feature in
   * the middle of that order shifts every later index by one. Each later method then quietly
   * returns its neighbour's feature, with no error.
   */
  public EReference getDocumentRoot_CompoundRule() {
    // If the list holds 33 or fewer entries, get throws IndexOutOfBoundsException rather than
    // returning null. The document root's feature list must be fully populated before any of these
    // accessors is called.
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(33);
  }


  public EReference getDocumentRoot_Con() {
    // Nothing here caches the result: each call looks up the document root again and indexes into
    // its current feature list, so any change to that list is seen at once.
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(34);
  }


  public EReference getDocumentRoot_ConsequentSequence() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(35);
  }


  public EReference getDocumentRoot_Constant() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(36);
  }


  public EReference getDocumentRoot_Constraints() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(37);
  }


  public EReference getDocumentRoot_ContStats() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(38);
  }


  public EReference getDocumentRoot_Counts() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(39);
  }


  public EReference getDocumentRoot_Covariances() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(40);
  }


  public EReference getDocumentRoot_CovariateList() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(41);
  }


  public EReference getDocumentRoot_DataDictionary() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(42);
  }


  public EReference getDocumentRoot_DataField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(43);
  }


  public EReference getDocumentRoot_DecisionTree() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(44);
  }


  public EReference getDocumentRoot_DefineFunction() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(45);
  }


  public EReference getDocumentRoot_Delimiter() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(46);
  }


  public EReference getDocumentRoot_DerivedField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(47);
  }


  public EReference getDocumentRoot_Discretize() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(48);
  }


  public EReference getDocumentRoot_DiscretizeBin() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(49);
  }


  /**
   * DiscrStats follows DiscretizeBin because the ordering ignores case: "discre" sorts before
   * "discrs". A case-sensitive sort would swap them and break both indices.
   */
  public EReference getDocumentRoot_DiscrStats() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(50);
  }


  public EReference getDocumentRoot_DocumentTermMatrix() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(51);
  }


  public EReference getDocumentRoot_Euclidean() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(52);
  }


  public EReference getDocumentRoot_ExponentialSmoothing() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(53);
  }


  public EReference getDocumentRoot_Extension() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(54);
  }


  public EReference getDocumentRoot_FactorList() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(55);
  }


  public EReference getDocumentRoot_False() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(56);
  }


  public EReference getDocumentRoot_FieldColumnPair() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(57);
  }


  public EReference getDocumentRoot_FieldRef() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(58);
  }


  public EReference getDocumentRoot_FitData() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(59);
  }


  public EReference getDocumentRoot_FrequencyWeight() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(60);
  }


  public EReference getDocumentRoot_GeneralRegressionModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(61);
  }


  public EReference getDocumentRoot_Header() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(62);
  }


  /**
   * Only three slots in this range are cast to EAttribute rather than EReference: this one,
   * INTEntries at 65 and REALEntries at 122. If a shift puts a reference in one of these slots,
   * the cast throws ClassCastException at the call. That exposes an ordering mistake for these
   * three methods, but not for the reference slots around them, which still cast cleanly.
   */
  public EAttribute getDocumentRoot_Indices() {
    return (EAttribute)getDocumentRoot().getEStructuralFeatures().get(63);
  }


  public EReference getDocumentRoot_InlineTable() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(64);
  }


  /**
   * Cast to EAttribute, like Indices at 63. INTEntries sorts before Interval ("inten" < "inter")
   * and INTSparseArray comes after it ("inte" < "ints"). The capital letters do not pull these
   * names ahead of their lower-case neighbours.
   */
  public EAttribute getDocumentRoot_INTEntries() {
    return (EAttribute)getDocumentRoot().getEStructuralFeatures().get(65);
  }


  public EReference getDocumentRoot_Interval() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(66);
  }


  public EReference getDocumentRoot_INTSparseArray() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(67);
  }


  public EReference getDocumentRoot_Item() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(68);
  }


  public EReference getDocumentRoot_ItemRef() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(69);
  }


  public EReference getDocumentRoot_Itemset() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(70);
  }


  public EReference getDocumentRoot_Jaccard() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(71);
  }


  public EReference getDocumentRoot_KohonenMap() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(72);
  }


  public EReference getDocumentRoot_Level() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(73);
  }


  public EReference getDocumentRoot_LinearKernelType() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(74);
  }


  public EReference getDocumentRoot_LinearNorm() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(75);
  }


  public EReference getDocumentRoot_LocalTransformations() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(76);
  }


  public EReference getDocumentRoot_MapValues() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(77);
  }


  public EReference getDocumentRoot_MatCell() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(78);
  }


  public EReference getDocumentRoot_Matrix() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(79);
  }


  public EReference getDocumentRoot_MiningBuildTask() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(80);
  }


  public EReference getDocumentRoot_MiningField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(81);
  }


  public EReference getDocumentRoot_MiningModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(82);
  }


  public EReference getDocumentRoot_MiningSchema() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(83);
  }


  public EReference getDocumentRoot_Minkowski() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(84);
  }


  public EReference getDocumentRoot_MissingValueWeights() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(85);
  }


  public EReference getDocumentRoot_ModelStats() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(86);
  }


  public EReference getDocumentRoot_ModelVerification() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(87);
  }


  public EReference getDocumentRoot_NaiveBayesModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(88);
  }


  public EReference getDocumentRoot_NeuralInput() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(89);
  }


  public EReference getDocumentRoot_NeuralInputs() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(90);
  }


  public EReference getDocumentRoot_NeuralLayer() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(91);
  }


  public EReference getDocumentRoot_NeuralNetwork() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(92);
  }


  public EReference getDocumentRoot_NeuralOutput() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(93);
  }


  public EReference getDocumentRoot_NeuralOutputs() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(94);
  }


  public EReference getDocumentRoot_Neuron() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(95);
  }


  public EReference getDocumentRoot_Node() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(96);
  }


  public EReference getDocumentRoot_NormContinuous() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(97);
  }


  public EReference getDocumentRoot_NormDiscrete() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(98);
  }


  public EReference getDocumentRoot_NumericInfo() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(99);
  }


  public EReference getDocumentRoot_NumericPredictor() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(100);
  }


  public EReference getDocumentRoot_Output() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(101);
  }


  public EReference getDocumentRoot_OutputField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(102);
  }


  public EReference getDocumentRoot_PACF() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(103);
  }


  public EReference getDocumentRoot_PairCounts() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(104);
  }


  public EReference getDocumentRoot_Parameter() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(105);
  }


  public EReference getDocumentRoot_ParameterField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(106);
  }


  public EReference getDocumentRoot_ParameterList() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(107);
  }


  public EReference getDocumentRoot_ParamMatrix() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(108);
  }


  public EReference getDocumentRoot_Partition() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(109);
  }


  public EReference getDocumentRoot_PartitionFieldStats() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(110);
  }


  public EReference getDocumentRoot_PCell() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(111);
  }


  public EReference getDocumentRoot_PCovCell() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(112);
  }


  public EReference getDocumentRoot_PCovMatrix() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(113);
  }


  /**
   * PMML sits at 114, between PCovMatrix and PolynomialKernelType, following the case-insensitive
   * order "pcov" < "pmml" < "poly". A name written in capitals is not moved to the front of the P
   * group.
   */
  public EReference getDocumentRoot_PMML() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(114);
  }


  public EReference getDocumentRoot_PolynomialKernelType() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(115);
  }


  /**
   * PPCell and PPMatrix come after PolynomialKernelType because "pp" sorts after "po", even though
   * the leading capitals would put them earlier in a case-sensitive sort.
   */
  public EReference getDocumentRoot_PPCell() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(116);
  }


  public EReference getDocumentRoot_PPMatrix() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(117);
  }


  public EReference getDocumentRoot_Predictor() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(118);
  }


  public EReference getDocumentRoot_PredictorTerm() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(119);
  }


  public EReference getDocumentRoot_Quantile() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(120);
  }


  public EReference getDocumentRoot_RadialBasisKernelType() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(121);
  }


  /**
   * The last EAttribute slot, alongside Indices at 63 and INTEntries at 65. REALSparseArray at
   * 123, directly after it, is a reference again. A one-place shift here would therefore surface
   * as a ClassCastException in one of these two methods.
   */
  public EAttribute getDocumentRoot_REALEntries() {
    return (EAttribute)getDocumentRoot().getEStructuralFeatures().get(122);
  }


  public EReference getDocumentRoot_REALSparseArray() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(123);
  }


  public EReference getDocumentRoot_Regression() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(124);
  }


  public EReference getDocumentRoot_RegressionModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(125);
  }


  public EReference getDocumentRoot_RegressionTable() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(126);
  }


  public EReference getDocumentRoot_ResultField() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(127);
  }


  public EReference getDocumentRoot_Row() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(128);
  }


  public EReference getDocumentRoot_RuleSelectionMethod() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(129);
  }


  public EReference getDocumentRoot_RuleSet() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(130);
  }


  public EReference getDocumentRoot_RuleSetModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(131);
  }


  public EReference getDocumentRoot_ScoreDistribution() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(132);
  }


  public EReference getDocumentRoot_Seasonality() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(133);
  }


  public EReference getDocumentRoot_SeasonalTrendDecomposition() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(134);
  }


  public EReference getDocumentRoot_SelectResult() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(135);
  }


  public EReference getDocumentRoot_Sequence() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(136);
  }


  public EReference getDocumentRoot_SequenceModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(137);
  }


  public EReference getDocumentRoot_SequenceReference() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(138);
  }


  public EReference getDocumentRoot_SequenceRule() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(139);
  }


  public EReference getDocumentRoot_SetPredicate() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(140);
  }


  public EReference getDocumentRoot_SetReference() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(141);
  }


  public EReference getDocumentRoot_SigmoidKernelType() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(142);
  }


  public EReference getDocumentRoot_SimpleMatching() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(143);
  }


  public EReference getDocumentRoot_SimplePredicate() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(144);
  }


  public EReference getDocumentRoot_SimpleRule() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(145);
  }


  public EReference getDocumentRoot_SimpleSetPredicate() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(146);
  }


  public EReference getDocumentRoot_SpectralAnalysis() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(147);
  }


  public EReference getDocumentRoot_SquaredEuclidean() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(148);
  }


  public EReference getDocumentRoot_SupportVector() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(149);
  }


  public EReference getDocumentRoot_SupportVectorMachine() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(150);
  }


  public EReference getDocumentRoot_SupportVectorMachineModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(151);
  }


  public EReference getDocumentRoot_SupportVectors() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(152);
  }


  public EReference getDocumentRoot_TableLocator() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(153);
  }


  public EReference getDocumentRoot_Tanimoto() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(154);
  }


  public EReference getDocumentRoot_Target() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(155);
  }


  public EReference getDocumentRoot_Targets() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(156);
  }


  public EReference getDocumentRoot_TargetValue() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(157);
  }


  public EReference getDocumentRoot_TargetValueCount() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(158);
  }


  public EReference getDocumentRoot_TargetValueCounts() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(159);
  }


  public EReference getDocumentRoot_Taxonomy() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(160);
  }


  public EReference getDocumentRoot_TextCorpus() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(161);
  }


  public EReference getDocumentRoot_TextDictionary() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(162);
  }


  public EReference getDocumentRoot_TextDocument() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(163);
  }


  public EReference getDocumentRoot_TextModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(164);
  }


  public EReference getDocumentRoot_TextModelNormalization() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(165);
  }


  /**
   * The method name and the index must move together if this feature moves. The index is the only
   * thing tying the name to a feature; nothing in the list is looked up by name.
   */
  public EReference getDocumentRoot_TextModelSimiliarity() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(166);
  }


  public EReference getDocumentRoot_Time() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(167);
  }


  public EReference getDocumentRoot_TimeAnchor() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(168);
  }


  public EReference getDocumentRoot_TimeCycle() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(169);
  }


  public EReference getDocumentRoot_TimeException() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(170);
  }


  public EReference getDocumentRoot_TimeSeries() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(171);
  }


  public EReference getDocumentRoot_TimeSeriesModel() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(172);
  }


  public EReference getDocumentRoot_Timestamp() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(173);
  }


  /**
   * The highest slot read here is 174. If the document root has fewer than 175 features, this
   * method throws IndexOutOfBoundsException while the accessors for lower indices still return
   * values. So a short list can fail only partway through this range.
   */
  public EReference getDocumentRoot_TimeValue() {
    return (EReference)getDocumentRoot().getEStructuralFeatures().get(174);
  }


}
