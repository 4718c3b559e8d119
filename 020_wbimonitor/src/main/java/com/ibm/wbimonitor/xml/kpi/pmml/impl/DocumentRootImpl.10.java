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
import com.ibm.wbimonitor.xml.kpi.pmml.PCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PCovCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PCovMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.PMMLType;
import com.ibm.wbimonitor.xml.kpi.pmml.PPCellType;
import com.ibm.wbimonitor.xml.kpi.pmml.PPMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.PairCountsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParamMatrixType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterListType;
import com.ibm.wbimonitor.xml.kpi.pmml.ParameterType;
import com.ibm.wbimonitor.xml.kpi.pmml.PartitionFieldStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.PartitionType;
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
import com.ibm.wbimonitor.xml.kpi.pmml.SeasonalTrendDecompositionType;
import com.ibm.wbimonitor.xml.kpi.pmml.SeasonalityType;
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
import com.ibm.wbimonitor.xml.kpi.pmml.TargetValueCountsType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetsType;
import com.ibm.wbimonitor.xml.kpi.pmml.TaxonomyType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextCorpusType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextDocumentType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelNormalizationType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelSimiliarityType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeAnchorType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeCycleType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeExceptionType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimestampType;
import com.ibm.wbimonitor.xml.kpi.pmml.TransformationDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.TreeModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TrendType1;
import com.ibm.wbimonitor.xml.kpi.pmml.TrueType;
import com.ibm.wbimonitor.xml.kpi.pmml.UnivariateStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorFieldsType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorInstanceType;
import com.ibm.wbimonitor.xml.kpi.pmml.VerificationFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.VerificationFieldsType;

import java.util.List;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * This is the root object for documents of this model. Besides the mixed content, namespace prefix
 * and schema location features, it has one feature for each element type imported above. eUnset
 * resets these features by their numeric feature ID.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * This is the reset value eUnset passes for the indices feature. Because it is null, an unset
	 * leaves the feature null instead of an empty list.
	 */
	protected static final List INDICES_EDEFAULT = null;
	/**
	 * This is the reset value for the INT entries feature, and it is also null.
	 */
	protected static final List INT_ENTRIES_EDEFAULT = null;
	/**
	 * This is the reset value for the REAL entries feature, and it is also null. If any of these
	 * three were changed to a list, eUnset would store that single static instance. Every object
	 * reset this way would then share it.
	 */
	protected static final List REAL_ENTRIES_EDEFAULT = null;

	/**
	 * Resets the feature with the given ID: list-valued features are cleared,
	 * the others are set back to null or their default value.
	 */
	@Override
	public void eUnset(int featureID) {
		// Each case number is tied to exactly one feature, running from 0 to 185 in the same
		// sequence as the setters below. Adding, removing or reordering a feature shifts the IDs
		// after it, so every case from that point on must move with it; otherwise a reset will
		// clear the wrong feature.
		switch (featureID) {
			case 0:
				// The mixed, prefix map and schema location features are emptied in place rather
				// than set to null. The object returned by the getter therefore stays the same,
				// and a caller already holding it sees it become empty.
				getMixed().clear();
				return;
			case 1:
				// Emptied in place like the mixed list, and no setter is called for it.
				getXMLNSPrefixMap().clear();
				return;
			case 2:
				// Also emptied in place, which leaves the same instance behind with no entries.
				getXSISchemaLocation().clear();
				return;
			case 3:
				// From here on, every single-valued feature is reset by passing null to its
				// setter. The cast fixes the parameter type at compile time, so the call still
				// resolves to one method if another setter of the same name taking a different
				// reference type is ever added. A bare null would not compile in that case.
				setACF((ACFType)null);
				return;
			case 4:
				setAggregate((AggregateType)null);
				return;
			case 5:
				setAnnotation((AnnotationType)null);
				return;
			case 6:
				setAntecedentSequence((AntecedentSequenceType)null);
				return;
			case 7:
				setApplication((ApplicationType)null);
				return;
			case 8:
				setApply((ApplyType)null);
				return;
			case 9:
				setARIMA((ARIMAType)null);
				return;
			case 10:
				setARIMAData((ARIMADataType)null);
				return;
			case 11:
				setARMACoefficient((ARMACoefficientType)null);
				return;
			case 12:
				setARMACoefficients((ARMACoefficientsType)null);
				return;
			case 13:
				setArray((ArrayType)null);
				return;
			case 14:
				setAssociationModel((AssociationModelType)null);
				return;
			case 15:
				setAssociationRule((AssociationRuleType)null);
				return;
			case 16:
				setBayesInput((BayesInputType)null);
				return;
			case 17:
				setBayesInputs((BayesInputsType)null);
				return;
			case 18:
				setBayesOutput((BayesOutputType)null);
				return;
			case 19:
				setBinarySimilarity((BinarySimilarityType)null);
				return;
			case 20:
				setCategoricalPredictor((CategoricalPredictorType)null);
				return;
			case 21:
				setCFValue((CFValueType)null);
				return;
			case 22:
				setChebychev((ChebychevType)null);
				return;
			case 23:
				setChildParent((ChildParentType)null);
				return;
			case 24:
				setCityBlock((CityBlockType)null);
				return;
			case 25:
				setCluster((ClusterType)null);
				return;
			case 26:
				setClusteringField((ClusteringFieldType)null);
				return;
			case 27:
				setClusteringModel((ClusteringModelType)null);
				return;
			case 28:
				setCoefficient((CoefficientType)null);
				return;
			case 29:
				setCoefficients((CoefficientsType)null);
				return;
			case 30:
				setComparisonMeasure((ComparisonMeasureType)null);
				return;
			case 31:
				setComparisons((ComparisonsType)null);
				return;
			case 32:
				setCompoundPredicate((CompoundPredicateType)null);
				return;
			case 33:
				setCompoundRule((CompoundRuleType)null);
				return;
			case 34:
				setCon((ConType)null);
				return;
			case 35:
				setConsequentSequence((ConsequentSequenceType)null);
				return;
			case 36:
				setConstant((ConstantType)null);
				return;
			case 37:
				setConstraints((ConstraintsType)null);
				return;
			case 38:
				setContStats((ContStatsType)null);
				return;
			case 39:
				setCounts((CountsType)null);
				return;
			case 40:
				setCovariances((CovariancesType)null);
				return;
			case 41:
				setCovariateList((CovariateListType)null);
				return;
			case 42:
				setDataDictionary((DataDictionaryType)null);
				return;
			case 43:
				setDataField((DataFieldType)null);
				return;
			case 44:
				setDecisionTree((DecisionTreeType)null);
				return;
			case 45:
				setDefineFunction((DefineFunctionType)null);
				return;
			case 46:
				setDelimiter((DelimiterType)null);
				return;
			case 47:
				setDerivedField((DerivedFieldType)null);
				return;
			case 48:
				setDiscretize((DiscretizeType)null);
				return;
			case 49:
				setDiscretizeBin((DiscretizeBinType)null);
				return;
			case 50:
				setDiscrStats((DiscrStatsType)null);
				return;
			case 51:
				setDocumentTermMatrix((DocumentTermMatrixType)null);
				return;
			case 52:
				setEuclidean((EuclideanType)null);
				return;
			case 53:
				setExponentialSmoothing((ExponentialSmoothingType)null);
				return;
			case 54:
				setExtension((ExtensionType)null);
				return;
			case 55:
				setFactorList((FactorListType)null);
				return;
			case 56:
				// FalseType is a reference type here, so this case drops an object rather than
				// setting a boolean flag to false.
				setFalse((FalseType)null);
				return;
			case 57:
				setFieldColumnPair((FieldColumnPairType)null);
				return;
			case 58:
				setFieldRef((FieldRefType)null);
				return;
			case 59:
				setFitData((FitDataType)null);
				return;
			case 60:
				setFrequencyWeight((FrequencyWeightType)null);
				return;
			case 61:
				setGeneralRegressionModel((GeneralRegressionModelType)null);
				return;
			case 62:
				setHeader((HeaderType)null);
				return;
			case 63:
				// Indices holds a list, yet unlike cases 0 to 2 it is not cleared in place. It is
				// reset by passing INDICES_EDEFAULT, which is null, to its setter, so after an
				// unset the feature holds null rather than an empty list. Code that reads it
				// afterwards has to cope with null.
				setIndices(INDICES_EDEFAULT);
				return;
			case 64:
				setInlineTable((InlineTableType)null);
				return;
			case 65:
				// Same rule as for indices: the INT entries list is replaced by its null default
				// rather than emptied.
				setINTEntries(INT_ENTRIES_EDEFAULT);
				return;
			case 66:
				setInterval((IntervalType)null);
				return;
			case 67:
				setINTSparseArray((INTSparseArrayType)null);
				return;
			case 68:
				setItem((ItemType)null);
				return;
			case 69:
				setItemRef((ItemRefType)null);
				return;
			case 70:
				setItemset((ItemsetType)null);
				return;
			case 71:
				setJaccard((JaccardType)null);
				return;
			case 72:
				setKohonenMap((KohonenMapType)null);
				return;
			case 73:
				setLevel((LevelType)null);
				return;
			case 74:
				setLinearKernelType((LinearKernelTypeType)null);
				return;
			case 75:
				setLinearNorm((LinearNormType)null);
				return;
			case 76:
				setLocalTransformations((LocalTransformationsType)null);
				return;
			case 77:
				setMapValues((MapValuesType)null);
				return;
			case 78:
				setMatCell((MatCellType)null);
				return;
			case 79:
				setMatrix((MatrixType)null);
				return;
			case 80:
				setMiningBuildTask((MiningBuildTaskType)null);
				return;
			case 81:
				setMiningField((MiningFieldType)null);
				return;
			case 82:
				setMiningModel((MiningModelType)null);
				return;
			case 83:
				setMiningSchema((MiningSchemaType)null);
				return;
			case 84:
				setMinkowski((MinkowskiType)null);
				return;
			case 85:
				setMissingValueWeights((MissingValueWeightsType)null);
				return;
			case 86:
				setModelStats((ModelStatsType)null);
				return;
			case 87:
				setModelVerification((ModelVerificationType)null);
				return;
			case 88:
				setNaiveBayesModel((NaiveBayesModelType)null);
				return;
			case 89:
				setNeuralInput((NeuralInputType)null);
				return;
			case 90:
				setNeuralInputs((NeuralInputsType)null);
				return;
			case 91:
				setNeuralLayer((NeuralLayerType)null);
				return;
			case 92:
				setNeuralNetwork((NeuralNetworkType)null);
				return;
			case 93:
				setNeuralOutput((NeuralOutputType)null);
				return;
			case 94:
				setNeuralOutputs((NeuralOutputsType)null);
				return;
			case 95:
				setNeuron((NeuronType)null);
				return;
			case 96:
				setNode((NodeType)null);
				return;
			case 97:
				setNormContinuous((NormContinuousType)null);
				return;
			case 98:
				setNormDiscrete((NormDiscreteType)null);
				return;
			case 99:
				setNumericInfo((NumericInfoType)null);
				return;
			case 100:
				setNumericPredictor((NumericPredictorType)null);
				return;
			case 101:
				setOutput((OutputType)null);
				return;
			case 102:
				setOutputField((OutputFieldType)null);
				return;
			case 103:
				setPACF((PACFType)null);
				return;
			case 104:
				setPairCounts((PairCountsType)null);
				return;
			case 105:
				setParameter((ParameterType)null);
				return;
			case 106:
				setParameterField((ParameterFieldType)null);
				return;
			case 107:
				setParameterList((ParameterListType)null);
				return;
			case 108:
				setParamMatrix((ParamMatrixType)null);
				return;
			case 109:
				setPartition((PartitionType)null);
				return;
			case 110:
				setPartitionFieldStats((PartitionFieldStatsType)null);
				return;
			case 111:
				setPCell((PCellType)null);
				return;
			case 112:
				setPCovCell((PCovCellType)null);
				return;
			case 113:
				setPCovMatrix((PCovMatrixType)null);
				return;
			case 114:
				setPMML((PMMLType)null);
				return;
			case 115:
				setPolynomialKernelType((PolynomialKernelTypeType)null);
				return;
			case 116:
				setPPCell((PPCellType)null);
				return;
			case 117:
				setPPMatrix((PPMatrixType)null);
				return;
			case 118:
				setPredictor((PredictorType)null);
				return;
			case 119:
				setPredictorTerm((PredictorTermType)null);
				return;
			case 120:
				setQuantile((QuantileType)null);
				return;
			case 121:
				setRadialBasisKernelType((RadialBasisKernelTypeType)null);
				return;
			case 122:
				// Same rule again for the REAL entries list. These three are the only features
				// here that are reset through an EDEFAULT constant.
				setREALEntries(REAL_ENTRIES_EDEFAULT);
				return;
			case 123:
				setREALSparseArray((REALSparseArrayType)null);
				return;
			case 124:
				setRegression((RegressionType)null);
				return;
			case 125:
				setRegressionModel((RegressionModelType)null);
				return;
			case 126:
				setRegressionTable((RegressionTableType)null);
				return;
			case 127:
				setResultField((ResultFieldType)null);
				return;
			case 128:
				setRow((RowType)null);
				return;
			case 129:
				setRuleSelectionMethod((RuleSelectionMethodType)null);
				return;
			case 130:
				setRuleSet((RuleSetType)null);
				return;
			case 131:
				setRuleSetModel((RuleSetModelType)null);
				return;
			case 132:
				setScoreDistribution((ScoreDistributionType)null);
				return;
			case 133:
				setSeasonality((SeasonalityType)null);
				return;
			case 134:
				setSeasonalTrendDecomposition((SeasonalTrendDecompositionType)null);
				return;
			case 135:
				setSelectResult((SelectResultType)null);
				return;
			case 136:
				setSequence((SequenceType)null);
				return;
			case 137:
				setSequenceModel((SequenceModelType)null);
				return;
			case 138:
				setSequenceReference((SequenceReferenceType)null);
				return;
			case 139:
				setSequenceRule((SequenceRuleType)null);
				return;
			case 140:
				setSetPredicate((SetPredicateType)null);
				return;
			case 141:
				setSetReference((SetReferenceType)null);
				return;
			case 142:
				setSigmoidKernelType((SigmoidKernelTypeType)null);
				return;
			case 143:
				setSimpleMatching((SimpleMatchingType)null);
				return;
			case 144:
				setSimplePredicate((SimplePredicateType)null);
				return;
			case 145:
				setSimpleRule((SimpleRuleType)null);
				return;
			case 146:
				setSimpleSetPredicate((SimpleSetPredicateType)null);
				return;
			case 147:
				setSpectralAnalysis((SpectralAnalysisType)null);
				return;
			case 148:
				setSquaredEuclidean((SquaredEuclideanType)null);
				return;
			case 149:
				setSupportVector((SupportVectorType)null);
				return;
			case 150:
				setSupportVectorMachine((SupportVectorMachineType)null);
				return;
			case 151:
				setSupportVectorMachineModel((SupportVectorMachineModelType)null);
				return;
			case 152:
				setSupportVectors((SupportVectorsType)null);
				return;
			case 153:
				setTableLocator((TableLocatorType)null);
				return;
			case 154:
				setTanimoto((TanimotoType)null);
				return;
			case 155:
				setTarget((TargetType)null);
				return;
			case 156:
				setTargets((TargetsType)null);
				return;
			case 157:
				setTargetValue((TargetValueType)null);
				return;
			case 158:
				setTargetValueCount((TargetValueCountType)null);
				return;
			case 159:
				setTargetValueCounts((TargetValueCountsType)null);
				return;
			case 160:
				setTaxonomy((TaxonomyType)null);
				return;
			case 161:
				setTextCorpus((TextCorpusType)null);
				return;
			case 162:
				setTextDictionary((TextDictionaryType)null);
				return;
			case 163:
				setTextDocument((TextDocumentType)null);
				return;
			case 164:
				setTextModel((TextModelType)null);
				return;
			case 165:
				setTextModelNormalization((TextModelNormalizationType)null);
				return;
			case 166:
				setTextModelSimiliarity((TextModelSimiliarityType)null);
				return;
			case 167:
				setTime((TimeType)null);
				return;
			case 168:
				setTimeAnchor((TimeAnchorType)null);
				return;
			case 169:
				setTimeCycle((TimeCycleType)null);
				return;
			case 170:
				setTimeException((TimeExceptionType)null);
				return;
			case 171:
				setTimeSeries((TimeSeriesType)null);
				return;
			case 172:
				setTimeSeriesModel((TimeSeriesModelType)null);
				return;
			case 173:
				setTimestamp((TimestampType)null);
				return;
			case 174:
				setTimeValue((TimeValueType)null);
				return;
			case 175:
				setTransformationDictionary((TransformationDictionaryType)null);
				return;
			case 176:
				setTreeModel((TreeModelType)null);
				return;
			case 177:
				// setTrend takes TrendType1, so the cast uses that class name exactly as it
				// stands.
				setTrend((TrendType1)null);
				return;
			case 178:
				// Like case 56, this clears a TrueType reference and does not set any boolean
				// value.
				setTrue((TrueType)null);
				return;
			case 179:
				setUnivariateStats((UnivariateStatsType)null);
				return;
			case 180:
				// setValue takes a ValueType object, so unsetting it drops that reference rather
				// than resetting a plain value.
				setValue((ValueType)null);
				return;
			case 181:
				setVectorDictionary((VectorDictionaryType)null);
				return;
			case 182:
				setVectorFields((VectorFieldsType)null);
				return;
			case 183:
				setVectorInstance((VectorInstanceType)null);
				return;
			case 184:
				setVerificationField((VerificationFieldType)null);
				return;
			case 185:
				setVerificationFields((VerificationFieldsType)null);
				return;
		}
		// Only IDs outside 0 to 185 get here, because every case above returns instead of falling
		// through. Dropping a return would also reset the next feature in the list and then hand
		// the ID to the superclass as well.
		super.eUnset(featureID);
	}

}
