package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Resolves PMML classes and features by position in the package registered under the PMML
 * namespace URI rather than building them here. Every index below must match the order of
 * classifiers in that package and the order of features within each class; a shift gives a
 * ClassCastException or silently returns the wrong feature.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {
	/**
	 * Each EClass field stays null until its getter first runs and then holds the registry result
	 * for the life of this object. The getters check only for null, so a value once cached is
	 * never looked up again.
	 */
	private EClass arimaDataTypeEClass = null;

	private EClass arimaTypeEClass = null;

	private EClass armaCoefficientsTypeEClass = null;

	private EClass armaCoefficientTypeEClass = null;

	private EClass arrayTypeEClass = null;

	private EClass associationModelTypeEClass = null;

	private EClass associationRuleTypeEClass = null;

	private EClass bayesInputsTypeEClass = null;

	private EClass bayesInputTypeEClass = null;

	private EClass bayesOutputTypeEClass = null;

	private EClass binarySimilarityTypeEClass = null;

	private EClass categoricalPredictorTypeEClass = null;

	private EClass cfValueTypeEClass = null;

	private EClass chebychevTypeEClass = null;

	private EClass childParentTypeEClass = null;

	public EReference getApplyType_Extension() {
		// Feature indices follow the declaration order of the class's structural features, with
		// references and attributes interleaved. Index 0 is the first feature whatever its kind,
		// so the cast type has to be checked against the model for each position.
		return (EReference)getApplyType().getEStructuralFeatures().get(0);
	}

	/**
	 * An attribute sits at index 1 between references. Each accessor's cast must match the kind of
	 * feature at that exact slot.
	 */
	public EAttribute getApplyType_EXPRESSION() {
		return (EAttribute)getApplyType().getEStructuralFeatures().get(1);
	}

	public EReference getApplyType_Constant() {
		return (EReference)getApplyType().getEStructuralFeatures().get(2);
	}

	public EReference getApplyType_FieldRef() {
		return (EReference)getApplyType().getEStructuralFeatures().get(3);
	}

	public EReference getApplyType_NormContinuous() {
		return (EReference)getApplyType().getEStructuralFeatures().get(4);
	}

	public EReference getApplyType_NormDiscrete() {
		return (EReference)getApplyType().getEStructuralFeatures().get(5);
	}

	public EReference getApplyType_Discretize() {
		return (EReference)getApplyType().getEStructuralFeatures().get(6);
	}

	public EReference getApplyType_MapValues() {
		return (EReference)getApplyType().getEStructuralFeatures().get(7);
	}

	public EReference getApplyType_Apply() {
		return (EReference)getApplyType().getEStructuralFeatures().get(8);
	}

	public EReference getApplyType_Aggregate() {
		return (EReference)getApplyType().getEStructuralFeatures().get(9);
	}

	public EAttribute getApplyType_Function() {
		// Last declared feature of the apply class. Any feature added before it in the model moves
		// this index up.
		return (EAttribute)getApplyType().getEStructuralFeatures().get(10);
	}

	public EClass getARIMADataType() {
		if (arimaDataTypeEClass == null) {
			// Looks the package up by namespace URI on every cache miss. If nothing is registered
			// under that URI, getEPackage returns null and this line throws NullPointerException.
			// Index 8 must be the position of the ARIMA data class in that package's classifier
			// list.
			arimaDataTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(8);
		}
		return arimaDataTypeEClass;
	}

	/**
	 * References come first here (0 to 3), then attributes from 4 to 16. Inserting a feature in
	 * the model shifts every index after it.
	 */
	public EReference getARIMADataType_ARMACoefficients() {
		return (EReference)getARIMADataType().getEStructuralFeatures().get(0);
	}

	public EReference getARIMADataType_ACF() {
		return (EReference)getARIMADataType().getEStructuralFeatures().get(1);
	}

	public EReference getARIMADataType_PACF() {
		return (EReference)getARIMADataType().getEStructuralFeatures().get(2);
	}

	public EReference getARIMADataType_TimeValue() {
		return (EReference)getARIMADataType().getEStructuralFeatures().get(3);
	}

	public EAttribute getARIMADataType_AbsValueOfSmallestRoot() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(4);
	}

	public EAttribute getARIMADataType_AIC() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(5);
	}

	public EAttribute getARIMADataType_D() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(6);
	}

	public EAttribute getARIMADataType_Id() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(7);
	}

	public EAttribute getARIMADataType_LjungBoxPValue() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(8);
	}

	public EAttribute getARIMADataType_LjungBoxStatistics() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(9);
	}

	public EAttribute getARIMADataType_P() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(10);
	}

	public EAttribute getARIMADataType_Q() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(11);
	}

	public EAttribute getARIMADataType_SeasonalD() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(12);
	}

	public EAttribute getARIMADataType_SeasonalP() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(13);
	}

	public EAttribute getARIMADataType_SeasonalQ() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(14);
	}

	public EAttribute getARIMADataType_SIC() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(15);
	}

	public EAttribute getARIMADataType_Stationarity() {
		return (EAttribute)getARIMADataType().getEStructuralFeatures().get(16);
	}

	public EClass getARIMAType() {
		if (arimaTypeEClass == null) {
			// Classifier indices are consecutive for 8 through 17. Each getter hard-codes its own
			// index, so reordering the model means updating each one.
			arimaTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(9);
		}
		return arimaTypeEClass;
	}

	public EReference getARIMAType_TimeSeries() {
		return (EReference)getARIMAType().getEStructuralFeatures().get(0);
	}

	public EReference getARIMAType_Seasonality() {
		return (EReference)getARIMAType().getEStructuralFeatures().get(1);
	}

	public EReference getARIMAType_ARIMAData() {
		return (EReference)getARIMAType().getEStructuralFeatures().get(2);
	}

	public EReference getARIMAType_TimeValue() {
		return (EReference)getARIMAType().getEStructuralFeatures().get(3);
	}

	public EAttribute getARIMAType_BestId() {
		return (EAttribute)getARIMAType().getEStructuralFeatures().get(4);
	}

	public EAttribute getARIMAType_Intercept() {
		return (EAttribute)getARIMAType().getEStructuralFeatures().get(5);
	}

	public EAttribute getARIMAType_Period() {
		return (EAttribute)getARIMAType().getEStructuralFeatures().get(6);
	}

	public EClass getARMACoefficientsType() {
		if (armaCoefficientsTypeEClass == null) {
			armaCoefficientsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(10);
		}
		return armaCoefficientsTypeEClass;
	}

	/**
	 * Only feature of this class, so index 0 is its sole reference.
	 */
	public EReference getARMACoefficientsType_ARMACoefficient() {
		return (EReference)getARMACoefficientsType().getEStructuralFeatures().get(0);
	}

	public EClass getARMACoefficientType() {
		if (armaCoefficientTypeEClass == null) {
			armaCoefficientTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(11);
		}
		return armaCoefficientTypeEClass;
	}

	public EAttribute getARMACoefficientType_Index() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(0);
	}

	public EAttribute getARMACoefficientType_PValue() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(1);
	}

	public EAttribute getARMACoefficientType_StandardError() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(2);
	}

	public EAttribute getARMACoefficientType_TStatistics() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(3);
	}

	public EAttribute getARMACoefficientType_Type() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(4);
	}

	public EAttribute getARMACoefficientType_Value() {
		return (EAttribute)getARMACoefficientType().getEStructuralFeatures().get(5);
	}

	public EClass getArrayType() {
		if (arrayTypeEClass == null) {
			// Indices 0 to 2 are all attributes, so every cast here is to EAttribute.
			arrayTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(12);
		}
		return arrayTypeEClass;
	}

	public EAttribute getArrayType_Mixed() {
		return (EAttribute)getArrayType().getEStructuralFeatures().get(0);
	}

	public EAttribute getArrayType_N() {
		return (EAttribute)getArrayType().getEStructuralFeatures().get(1);
	}

	public EAttribute getArrayType_Type() {
		return (EAttribute)getArrayType().getEStructuralFeatures().get(2);
	}

	public EClass getAssociationModelType() {
		if (associationModelTypeEClass == null) {
			associationModelTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(13);
		}
		return associationModelTypeEClass;
	}

	public EReference getAssociationModelType_Extension() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(0);
	}

	public EReference getAssociationModelType_MiningSchema() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(1);
	}

	public EReference getAssociationModelType_ModelStats() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(2);
	}

	public EReference getAssociationModelType_LocalTransformations() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(3);
	}

	public EReference getAssociationModelType_Item() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(4);
	}

	/**
	 * Group is an attribute placed between the Item and Itemset references. This is why index 5 is
	 * cast to EAttribute while its neighbours are EReference.
	 */
	public EAttribute getAssociationModelType_Group() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(5);
	}

	public EReference getAssociationModelType_Itemset() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(6);
	}

	public EReference getAssociationModelType_AssociationRule() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(7);
	}

	/**
	 * Second extension reference of the class, at index 8 after the association rules. It is
	 * distinct from the one at index 0, and the two must not be swapped.
	 */
	public EReference getAssociationModelType_Extension1() {
		return (EReference)getAssociationModelType().getEStructuralFeatures().get(8);
	}

	/**
	 * Attributes run without a break from index 9 to 20 after the second extension reference.
	 */
	public EAttribute getAssociationModelType_AlgorithmName() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(9);
	}

	public EAttribute getAssociationModelType_AvgNumberOfItemsPerTA() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(10);
	}

	public EAttribute getAssociationModelType_FunctionName() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(11);
	}

	public EAttribute getAssociationModelType_LengthLimit() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(12);
	}

	public EAttribute getAssociationModelType_MaxNumberOfItemsPerTA() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(13);
	}

	public EAttribute getAssociationModelType_MinimumConfidence() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(14);
	}

	public EAttribute getAssociationModelType_MinimumSupport() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(15);
	}

	public EAttribute getAssociationModelType_ModelName() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(16);
	}

	public EAttribute getAssociationModelType_NumberOfItems() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(17);
	}

	public EAttribute getAssociationModelType_NumberOfItemsets() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(18);
	}

	public EAttribute getAssociationModelType_NumberOfRules() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(19);
	}

	public EAttribute getAssociationModelType_NumberOfTransactions() {
		return (EAttribute)getAssociationModelType().getEStructuralFeatures().get(20);
	}

	public EClass getAssociationRuleType() {
		if (associationRuleTypeEClass == null) {
			associationRuleTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(14);
		}
		return associationRuleTypeEClass;
	}

	public EReference getAssociationRuleType_Extension() {
		return (EReference)getAssociationRuleType().getEStructuralFeatures().get(0);
	}

	/**
	 * Antecedent and consequent are attributes at indices 1 and 3, not references, even though
	 * they relate a rule to item sets.
	 */
	public EAttribute getAssociationRuleType_Antecedent() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(1);
	}

	public EAttribute getAssociationRuleType_Confidence() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(2);
	}

	public EAttribute getAssociationRuleType_Consequent() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(3);
	}

	public EAttribute getAssociationRuleType_Id() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(4);
	}

	public EAttribute getAssociationRuleType_Lift() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(5);
	}

	public EAttribute getAssociationRuleType_Support() {
		return (EAttribute)getAssociationRuleType().getEStructuralFeatures().get(6);
	}

	public EClass getBayesInputsType() {
		// Bayes classes occupy classifier indices 15 to 17.
		if (bayesInputsTypeEClass == null) {
			bayesInputsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(15);
		}
		return bayesInputsTypeEClass;
	}

	public EReference getBayesInputsType_Extension() {
		return (EReference)getBayesInputsType().getEStructuralFeatures().get(0);
	}

	public EReference getBayesInputsType_BayesInput() {
		return (EReference)getBayesInputsType().getEStructuralFeatures().get(1);
	}

	public EClass getBayesInputType() {
		if (bayesInputTypeEClass == null) {
			bayesInputTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(16);
		}
		return bayesInputTypeEClass;
	}

	public EReference getBayesInputType_Extension() {
		return (EReference)getBayesInputType().getEStructuralFeatures().get(0);
	}

	public EReference getBayesInputType_DerivedField() {
		return (EReference)getBayesInputType().getEStructuralFeatures().get(1);
	}

	public EReference getBayesInputType_PairCounts() {
		return (EReference)getBayesInputType().getEStructuralFeatures().get(2);
	}

	public EAttribute getBayesInputType_FieldName() {
		return (EAttribute)getBayesInputType().getEStructuralFeatures().get(3);
	}

	public EClass getBayesOutputType() {
		if (bayesOutputTypeEClass == null) {
			bayesOutputTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(17);
		}
		return bayesOutputTypeEClass;
	}

	public EReference getBayesOutputType_Extension() {
		return (EReference)getBayesOutputType().getEStructuralFeatures().get(0);
	}

	public EReference getBayesOutputType_TargetValueCounts() {
		return (EReference)getBayesOutputType().getEStructuralFeatures().get(1);
	}

	public EAttribute getBayesOutputType_FieldName() {
		return (EAttribute)getBayesOutputType().getEStructuralFeatures().get(2);
	}

	public EClass getBinarySimilarityType() {
		if (binarySimilarityTypeEClass == null) {
			// The classifier index jumps from 17 to 20 here and from 20 to 27 below. Positions in
			// between belong to classifiers with no cached field in this class, so the numbers are
			// not a running count of the fields above.
			binarySimilarityTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(20);
		}
		return binarySimilarityTypeEClass;
	}

	public EReference getBinarySimilarityType_Extension() {
		return (EReference)getBinarySimilarityType().getEStructuralFeatures().get(0);
	}

	/**
	 * The eight C and D parameters take indices 1 to 8 in C00, C01, C10, C11, D00, D01, D10, D11
	 * order. For example, D10 is the seventh parameter and sits at index 7 because the extension
	 * takes 0.
	 */
	public EAttribute getBinarySimilarityType_C00Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(1);
	}

	public EAttribute getBinarySimilarityType_C01Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(2);
	}

	public EAttribute getBinarySimilarityType_C10Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(3);
	}

	public EAttribute getBinarySimilarityType_C11Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(4);
	}

	public EAttribute getBinarySimilarityType_D00Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(5);
	}

	public EAttribute getBinarySimilarityType_D01Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(6);
	}

	public EAttribute getBinarySimilarityType_D10Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(7);
	}

	public EAttribute getBinarySimilarityType_D11Parameter() {
		return (EAttribute)getBinarySimilarityType().getEStructuralFeatures().get(8);
	}

	public EClass getCategoricalPredictorType() {
		if (categoricalPredictorTypeEClass == null) {
			// Index 27 resumes after the gap. This and the three getters after it use consecutive
			// indices 27 to 30.
			categoricalPredictorTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(27);
		}
		return categoricalPredictorTypeEClass;
	}

	public EReference getCategoricalPredictorType_Extension() {
		return (EReference)getCategoricalPredictorType().getEStructuralFeatures().get(0);
	}

	public EAttribute getCategoricalPredictorType_Coefficient() {
		return (EAttribute)getCategoricalPredictorType().getEStructuralFeatures().get(1);
	}

	public EAttribute getCategoricalPredictorType_Name() {
		return (EAttribute)getCategoricalPredictorType().getEStructuralFeatures().get(2);
	}

	public EAttribute getCategoricalPredictorType_Value() {
		return (EAttribute)getCategoricalPredictorType().getEStructuralFeatures().get(3);
	}

	public EClass getCFValueType() {
		if (cfValueTypeEClass == null) {
			cfValueTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(28);
		}
		return cfValueTypeEClass;
	}

	/**
	 * This class has no extension reference, so its attributes start at index 0.
	 */
	public EAttribute getCFValueType_CriticalValue() {
		return (EAttribute)getCFValueType().getEStructuralFeatures().get(0);
	}

	public EAttribute getCFValueType_Lag() {
		return (EAttribute)getCFValueType().getEStructuralFeatures().get(1);
	}

	public EAttribute getCFValueType_Value() {
		return (EAttribute)getCFValueType().getEStructuralFeatures().get(2);
	}

	public EClass getChebychevType() {
		if (chebychevTypeEClass == null) {
			chebychevTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(29);
		}
		return chebychevTypeEClass;
	}

	public EReference getChebychevType_Extension() {
		// Only the extension reference at index 0 has an accessor here.
		return (EReference)getChebychevType().getEStructuralFeatures().get(0);
	}

	public EClass getChildParentType() {
		if (childParentTypeEClass == null) {
			childParentTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(30);
		}
		return childParentTypeEClass;
	}

	public EReference getChildParentType_Extension() {
		return (EReference)getChildParentType().getEStructuralFeatures().get(0);
	}

	/**
	 * Table locator and inline table are references at 1 and 2. The child field attribute follows
	 * at 3.
	 */
	public EReference getChildParentType_TableLocator() {
		return (EReference)getChildParentType().getEStructuralFeatures().get(1);
	}

	public EReference getChildParentType_InlineTable() {
		return (EReference)getChildParentType().getEStructuralFeatures().get(2);
	}

	public EAttribute getChildParentType_ChildField() {
		return (EAttribute)getChildParentType().getEStructuralFeatures().get(3);
	}

}
