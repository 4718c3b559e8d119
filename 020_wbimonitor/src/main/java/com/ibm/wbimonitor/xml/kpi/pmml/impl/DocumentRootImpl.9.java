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
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Document root of the PMML model. It holds the mixed content, the namespace prefix map and the
 * schema location, and one reference for each element that can appear at the top of a document.
 * This method routes a generic set-by-ID call to the matching setter. Each feature ID in the
 * switch maps to exactly one setter, and every case returns at once. The only way to reach the
 * superclass call is an ID with no case here.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	/**
	 * Routes a feature ID to the matching setter or feature setting;
	 * unknown IDs go to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		// The IDs run from 0 to 185 with no gaps. From 3 on they follow the case-insensitive
		// alphabetical order of the element names: ARIMA (9) comes after Apply (8), and INTEntries
		// (65) sits between Indices (63) and Interval (66). Adding an element in name order would
		// shift every ID after it by one. Any code that stores or compares these numbers must then
		// change with this switch. Otherwise a value lands silently on the wrong feature, or fails
		// the cast for the neighbouring type.
		switch (featureID) {
			// IDs 0 to 2 have no plain setter. Each one casts the object returned by its getter to
			// a setting interface and calls set on it, which replaces that object's contents in
			// place. newValue must be a value that setting accepts, normally a collection of
			// entries. If the getter's object does not implement the interface, a
			// ClassCastException is thrown before anything changes.
			case 0:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			// The prefix map is updated through its setting view, as with the mixed content, so
			// the map object itself stays the same and only its entries are replaced.
			case 1:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			// The schema location uses the same setting view, so replacing it keeps the same
			// object and swaps its entries.
			case 2:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			// From here on, each case casts newValue to the element type and passes it to the
			// typed setter. A value of the wrong type fails the cast with a ClassCastException
			// before the setter runs, so the feature keeps its old value. Null passes every cast
			// and reaches the setter unchanged. Setting a feature to null therefore goes through
			// the same path as setting a real element.
			case 3:
				setACF((ACFType)newValue);
				return;
			case 4:
				setAggregate((AggregateType)newValue);
				return;
			case 5:
				setAnnotation((AnnotationType)newValue);
				return;
			case 6:
				setAntecedentSequence((AntecedentSequenceType)newValue);
				return;
			case 7:
				setApplication((ApplicationType)newValue);
				return;
			case 8:
				setApply((ApplyType)newValue);
				return;
			case 9:
				setARIMA((ARIMAType)newValue);
				return;
			case 10:
				setARIMAData((ARIMADataType)newValue);
				return;
			case 11:
				setARMACoefficient((ARMACoefficientType)newValue);
				return;
			case 12:
				setARMACoefficients((ARMACoefficientsType)newValue);
				return;
			case 13:
				setArray((ArrayType)newValue);
				return;
			case 14:
				setAssociationModel((AssociationModelType)newValue);
				return;
			case 15:
				setAssociationRule((AssociationRuleType)newValue);
				return;
			case 16:
				setBayesInput((BayesInputType)newValue);
				return;
			case 17:
				setBayesInputs((BayesInputsType)newValue);
				return;
			case 18:
				setBayesOutput((BayesOutputType)newValue);
				return;
			case 19:
				setBinarySimilarity((BinarySimilarityType)newValue);
				return;
			case 20:
				setCategoricalPredictor((CategoricalPredictorType)newValue);
				return;
			case 21:
				setCFValue((CFValueType)newValue);
				return;
			case 22:
				setChebychev((ChebychevType)newValue);
				return;
			case 23:
				setChildParent((ChildParentType)newValue);
				return;
			case 24:
				setCityBlock((CityBlockType)newValue);
				return;
			case 25:
				setCluster((ClusterType)newValue);
				return;
			case 26:
				setClusteringField((ClusteringFieldType)newValue);
				return;
			case 27:
				setClusteringModel((ClusteringModelType)newValue);
				return;
			case 28:
				setCoefficient((CoefficientType)newValue);
				return;
			case 29:
				setCoefficients((CoefficientsType)newValue);
				return;
			case 30:
				setComparisonMeasure((ComparisonMeasureType)newValue);
				return;
			case 31:
				setComparisons((ComparisonsType)newValue);
				return;
			case 32:
				setCompoundPredicate((CompoundPredicateType)newValue);
				return;
			case 33:
				setCompoundRule((CompoundRuleType)newValue);
				return;
			case 34:
				setCon((ConType)newValue);
				return;
			case 35:
				setConsequentSequence((ConsequentSequenceType)newValue);
				return;
			case 36:
				setConstant((ConstantType)newValue);
				return;
			case 37:
				setConstraints((ConstraintsType)newValue);
				return;
			case 38:
				setContStats((ContStatsType)newValue);
				return;
			case 39:
				setCounts((CountsType)newValue);
				return;
			case 40:
				setCovariances((CovariancesType)newValue);
				return;
			case 41:
				setCovariateList((CovariateListType)newValue);
				return;
			case 42:
				setDataDictionary((DataDictionaryType)newValue);
				return;
			case 43:
				setDataField((DataFieldType)newValue);
				return;
			case 44:
				setDecisionTree((DecisionTreeType)newValue);
				return;
			case 45:
				setDefineFunction((DefineFunctionType)newValue);
				return;
			case 46:
				setDelimiter((DelimiterType)newValue);
				return;
			case 47:
				setDerivedField((DerivedFieldType)newValue);
				return;
			case 48:
				setDiscretize((DiscretizeType)newValue);
				return;
			case 49:
				setDiscretizeBin((DiscretizeBinType)newValue);
				return;
			case 50:
				setDiscrStats((DiscrStatsType)newValue);
				return;
			case 51:
				setDocumentTermMatrix((DocumentTermMatrixType)newValue);
				return;
			case 52:
				setEuclidean((EuclideanType)newValue);
				return;
			case 53:
				setExponentialSmoothing((ExponentialSmoothingType)newValue);
				return;
			case 54:
				setExtension((ExtensionType)newValue);
				return;
			case 55:
				setFactorList((FactorListType)newValue);
				return;
			case 56:
				setFalse((FalseType)newValue);
				return;
			case 57:
				setFieldColumnPair((FieldColumnPairType)newValue);
				return;
			case 58:
				setFieldRef((FieldRefType)newValue);
				return;
			case 59:
				setFitData((FitDataType)newValue);
				return;
			case 60:
				setFrequencyWeight((FrequencyWeightType)newValue);
				return;
			case 61:
				setGeneralRegressionModel((GeneralRegressionModelType)newValue);
				return;
			case 62:
				setHeader((HeaderType)newValue);
				return;
			// Indices takes a raw List, not an element type. Only the list itself is cast here;
			// its entries are not checked. A list holding the wrong kind of entry is accepted at
			// this point and can only fail later, where the entries are read.
			case 63:
				setIndices((List)newValue);
				return;
			case 64:
				setInlineTable((InlineTableType)newValue);
				return;
			// INTEntries also takes a raw List, with the same rule as Indices: only the list is
			// cast, never its entries.
			case 65:
				setINTEntries((List)newValue);
				return;
			case 66:
				setInterval((IntervalType)newValue);
				return;
			case 67:
				setINTSparseArray((INTSparseArrayType)newValue);
				return;
			case 68:
				setItem((ItemType)newValue);
				return;
			case 69:
				setItemRef((ItemRefType)newValue);
				return;
			case 70:
				setItemset((ItemsetType)newValue);
				return;
			case 71:
				setJaccard((JaccardType)newValue);
				return;
			case 72:
				setKohonenMap((KohonenMapType)newValue);
				return;
			case 73:
				setLevel((LevelType)newValue);
				return;
			case 74:
				setLinearKernelType((LinearKernelTypeType)newValue);
				return;
			case 75:
				setLinearNorm((LinearNormType)newValue);
				return;
			case 76:
				setLocalTransformations((LocalTransformationsType)newValue);
				return;
			case 77:
				setMapValues((MapValuesType)newValue);
				return;
			case 78:
				setMatCell((MatCellType)newValue);
				return;
			case 79:
				setMatrix((MatrixType)newValue);
				return;
			case 80:
				setMiningBuildTask((MiningBuildTaskType)newValue);
				return;
			case 81:
				setMiningField((MiningFieldType)newValue);
				return;
			case 82:
				setMiningModel((MiningModelType)newValue);
				return;
			case 83:
				setMiningSchema((MiningSchemaType)newValue);
				return;
			case 84:
				setMinkowski((MinkowskiType)newValue);
				return;
			case 85:
				setMissingValueWeights((MissingValueWeightsType)newValue);
				return;
			case 86:
				setModelStats((ModelStatsType)newValue);
				return;
			case 87:
				setModelVerification((ModelVerificationType)newValue);
				return;
			case 88:
				setNaiveBayesModel((NaiveBayesModelType)newValue);
				return;
			case 89:
				setNeuralInput((NeuralInputType)newValue);
				return;
			case 90:
				setNeuralInputs((NeuralInputsType)newValue);
				return;
			case 91:
				setNeuralLayer((NeuralLayerType)newValue);
				return;
			case 92:
				setNeuralNetwork((NeuralNetworkType)newValue);
				return;
			case 93:
				setNeuralOutput((NeuralOutputType)newValue);
				return;
			case 94:
				setNeuralOutputs((NeuralOutputsType)newValue);
				return;
			case 95:
				setNeuron((NeuronType)newValue);
				return;
			case 96:
				setNode((NodeType)newValue);
				return;
			case 97:
				setNormContinuous((NormContinuousType)newValue);
				return;
			case 98:
				setNormDiscrete((NormDiscreteType)newValue);
				return;
			case 99:
				setNumericInfo((NumericInfoType)newValue);
				return;
			case 100:
				setNumericPredictor((NumericPredictorType)newValue);
				return;
			case 101:
				setOutput((OutputType)newValue);
				return;
			case 102:
				setOutputField((OutputFieldType)newValue);
				return;
			case 103:
				setPACF((PACFType)newValue);
				return;
			case 104:
				setPairCounts((PairCountsType)newValue);
				return;
			case 105:
				setParameter((ParameterType)newValue);
				return;
			case 106:
				setParameterField((ParameterFieldType)newValue);
				return;
			case 107:
				setParameterList((ParameterListType)newValue);
				return;
			case 108:
				setParamMatrix((ParamMatrixType)newValue);
				return;
			case 109:
				setPartition((PartitionType)newValue);
				return;
			case 110:
				setPartitionFieldStats((PartitionFieldStatsType)newValue);
				return;
			case 111:
				setPCell((PCellType)newValue);
				return;
			case 112:
				setPCovCell((PCovCellType)newValue);
				return;
			case 113:
				setPCovMatrix((PCovMatrixType)newValue);
				return;
			case 114:
				setPMML((PMMLType)newValue);
				return;
			case 115:
				setPolynomialKernelType((PolynomialKernelTypeType)newValue);
				return;
			case 116:
				setPPCell((PPCellType)newValue);
				return;
			case 117:
				setPPMatrix((PPMatrixType)newValue);
				return;
			case 118:
				setPredictor((PredictorType)newValue);
				return;
			case 119:
				setPredictorTerm((PredictorTermType)newValue);
				return;
			case 120:
				setQuantile((QuantileType)newValue);
				return;
			case 121:
				setRadialBasisKernelType((RadialBasisKernelTypeType)newValue);
				return;
			// REALEntries is the third raw List feature. As with Indices and INTEntries, a list of
			// any content passes this cast.
			case 122:
				setREALEntries((List)newValue);
				return;
			case 123:
				setREALSparseArray((REALSparseArrayType)newValue);
				return;
			case 124:
				setRegression((RegressionType)newValue);
				return;
			case 125:
				setRegressionModel((RegressionModelType)newValue);
				return;
			case 126:
				setRegressionTable((RegressionTableType)newValue);
				return;
			case 127:
				setResultField((ResultFieldType)newValue);
				return;
			case 128:
				setRow((RowType)newValue);
				return;
			case 129:
				setRuleSelectionMethod((RuleSelectionMethodType)newValue);
				return;
			case 130:
				setRuleSet((RuleSetType)newValue);
				return;
			case 131:
				setRuleSetModel((RuleSetModelType)newValue);
				return;
			case 132:
				setScoreDistribution((ScoreDistributionType)newValue);
				return;
			case 133:
				setSeasonality((SeasonalityType)newValue);
				return;
			case 134:
				setSeasonalTrendDecomposition((SeasonalTrendDecompositionType)newValue);
				return;
			case 135:
				setSelectResult((SelectResultType)newValue);
				return;
			case 136:
				setSequence((SequenceType)newValue);
				return;
			case 137:
				setSequenceModel((SequenceModelType)newValue);
				return;
			case 138:
				setSequenceReference((SequenceReferenceType)newValue);
				return;
			case 139:
				setSequenceRule((SequenceRuleType)newValue);
				return;
			case 140:
				setSetPredicate((SetPredicateType)newValue);
				return;
			case 141:
				setSetReference((SetReferenceType)newValue);
				return;
			case 142:
				setSigmoidKernelType((SigmoidKernelTypeType)newValue);
				return;
			case 143:
				setSimpleMatching((SimpleMatchingType)newValue);
				return;
			case 144:
				setSimplePredicate((SimplePredicateType)newValue);
				return;
			case 145:
				setSimpleRule((SimpleRuleType)newValue);
				return;
			case 146:
				setSimpleSetPredicate((SimpleSetPredicateType)newValue);
				return;
			case 147:
				setSpectralAnalysis((SpectralAnalysisType)newValue);
				return;
			case 148:
				setSquaredEuclidean((SquaredEuclideanType)newValue);
				return;
			case 149:
				setSupportVector((SupportVectorType)newValue);
				return;
			case 150:
				setSupportVectorMachine((SupportVectorMachineType)newValue);
				return;
			case 151:
				setSupportVectorMachineModel((SupportVectorMachineModelType)newValue);
				return;
			case 152:
				setSupportVectors((SupportVectorsType)newValue);
				return;
			case 153:
				setTableLocator((TableLocatorType)newValue);
				return;
			case 154:
				setTanimoto((TanimotoType)newValue);
				return;
			case 155:
				setTarget((TargetType)newValue);
				return;
			case 156:
				setTargets((TargetsType)newValue);
				return;
			case 157:
				setTargetValue((TargetValueType)newValue);
				return;
			case 158:
				setTargetValueCount((TargetValueCountType)newValue);
				return;
			case 159:
				setTargetValueCounts((TargetValueCountsType)newValue);
				return;
			case 160:
				setTaxonomy((TaxonomyType)newValue);
				return;
			case 161:
				setTextCorpus((TextCorpusType)newValue);
				return;
			case 162:
				setTextDictionary((TextDictionaryType)newValue);
				return;
			case 163:
				setTextDocument((TextDocumentType)newValue);
				return;
			case 164:
				setTextModel((TextModelType)newValue);
				return;
			case 165:
				setTextModelNormalization((TextModelNormalizationType)newValue);
				return;
			case 166:
				setTextModelSimiliarity((TextModelSimiliarityType)newValue);
				return;
			case 167:
				setTime((TimeType)newValue);
				return;
			case 168:
				setTimeAnchor((TimeAnchorType)newValue);
				return;
			case 169:
				setTimeCycle((TimeCycleType)newValue);
				return;
			case 170:
				setTimeException((TimeExceptionType)newValue);
				return;
			case 171:
				setTimeSeries((TimeSeriesType)newValue);
				return;
			case 172:
				setTimeSeriesModel((TimeSeriesModelType)newValue);
				return;
			case 173:
				setTimestamp((TimestampType)newValue);
				return;
			case 174:
				setTimeValue((TimeValueType)newValue);
				return;
			case 175:
				setTransformationDictionary((TransformationDictionaryType)newValue);
				return;
			case 176:
				setTreeModel((TreeModelType)newValue);
				return;
			// The Trend feature takes TrendType1, not a type named after the setter. A caller that
			// builds the value by guessing the type from the setter's name gets a
			// ClassCastException here.
			case 177:
				setTrend((TrendType1)newValue);
				return;
			case 178:
				setTrue((TrueType)newValue);
				return;
			case 179:
				setUnivariateStats((UnivariateStatsType)newValue);
				return;
			case 180:
				setValue((ValueType)newValue);
				return;
			case 181:
				setVectorDictionary((VectorDictionaryType)newValue);
				return;
			case 182:
				setVectorFields((VectorFieldsType)newValue);
				return;
			case 183:
				setVectorInstance((VectorInstanceType)newValue);
				return;
			case 184:
				setVerificationField((VerificationFieldType)newValue);
				return;
			case 185:
				setVerificationFields((VerificationFieldsType)newValue);
				return;
		}
		// Only IDs outside 0 to 185 reach this call, because every case above returns. Negative
		// IDs and IDs above 185 are left for the superclass to resolve or reject. A new feature
		// added to this class needs its own case above. Without one, its ID falls through to here
		// and is handled as unknown to this class.
		super.eSet(featureID, newValue);
	}

} //DocumentRootImpl
