package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Metadata accessors for the PMML model. Nothing here builds classes or features. Each getter
 * looks up an EClass in the package registered under the PMML namespace URI, then picks features
 * by position. Every index must therefore match the order in which that registered package
 * declares its classifiers and features.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {
    /**
     * Cache for the classifier looked up on first use. It stays null until getCountsType runs and
     * is never reset after that.
     */
    private EClass countsTypeEClass = null;

	/**
	 * These accessors reach positions 1 and 2 of the ConType feature list. Position 0 is not
	 * reached through them.
	 */
	@Override
	public EAttribute getConType_From() {
		return (EAttribute)getConType().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConType_Weight() {
		return (EAttribute)getConType().getEStructuralFeatures().get(2);
	}

	/**
	 * Looks up classifier 50 of the registered PMML package once, then returns the cached object
	 * on later calls.
	 */
	@Override
	public EClass getCountsType() {
		// This null check is the only guard, with no locking. Two threads calling at the same time
		// may both run the registry lookup and both assign the field.
		if (countsTypeEClass == null) {
			// The PMML package must be registered under this exact URI before the first call. If
			// the registry has no entry for it, getEPackage returns null and the chained call
			// throws NullPointerException. An index past the end of the classifier list throws
			// IndexOutOfBoundsException. An index that lands on a data type or enum fails the
			// EClass cast.
			countsTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(50);
		}
		return countsTypeEClass;
	}

	/**
	 * In every class shown, feature 0 is the extension reference, so the class's own features
	 * start at index 1.
	 */
	@Override
	public EReference getCountsType_Extension() {
		return (EReference)getCountsType().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCountsType_InvalidFreq() {
		return (EAttribute)getCountsType().getEStructuralFeatures().get(1);
	}

    /**
     * Where this field sits among the methods has no effect on behaviour. Like the other caches it
     * starts as null.
     */
    private EClass covariancesTypeEClass = null;

	@Override
	public EAttribute getCountsType_MissingFreq() {
		return (EAttribute)getCountsType().getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCountsType_TotalFreq() {
		return (EAttribute)getCountsType().getEStructuralFeatures().get(3);
	}

	/**
	 * Index 51 comes right after CountsType at 50. Adding a classifier before either position in
	 * the registered package shifts every later index used in this class.
	 */
	@Override
	public EClass getCovariancesType() {
		if (covariancesTypeEClass == null) {
			covariancesTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(51);
		}
		return covariancesTypeEClass;
	}

	@Override
	public EReference getCovariancesType_Extension() {
		return (EReference)getCovariancesType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCovariancesType_Matrix() {
		return (EReference)getCovariancesType().getEStructuralFeatures().get(1);
	}

    private EClass covariateListTypeEClass = null;

	@Override
	public EClass getCovariateListType() {
		if (covariateListTypeEClass == null) {
			covariateListTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(52);
		}
		return covariateListTypeEClass;
	}

	@Override
	public EReference getCovariateListType_Extension() {
		return (EReference)getCovariateListType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCovariateListType_Predictor() {
		return (EReference)getCovariateListType().getEStructuralFeatures().get(1);
	}

    private EClass dataDictionaryTypeEClass = null;

	/**
	 * Classifiers 53 to 56 are not looked up by the getters here, but they still hold list
	 * positions. Index 57 is only correct while those four stay in place.
	 */
	@Override
	public EClass getDataDictionaryType() {
		if (dataDictionaryTypeEClass == null) {
			dataDictionaryTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(57);
		}
		return dataDictionaryTypeEClass;
	}

	@Override
	public EReference getDataDictionaryType_Extension() {
		return (EReference)getDataDictionaryType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDataDictionaryType_DataField() {
		return (EReference)getDataDictionaryType().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDataDictionaryType_Taxonomy() {
		return (EReference)getDataDictionaryType().getEStructuralFeatures().get(2);
	}

	/**
	 * The field count is the only attribute of this class, at 3, after three references.
	 */
	@Override
	public EAttribute getDataDictionaryType_NumberOfFields() {
		return (EAttribute)getDataDictionaryType().getEStructuralFeatures().get(3);
	}

    private EClass dataFieldTypeEClass = null;

	@Override
	public EClass getDataFieldType() {
		if (dataFieldTypeEClass == null) {
			dataFieldTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(58);
		}
		return dataFieldTypeEClass;
	}

	@Override
	public EReference getDataFieldType_Extension() {
		return (EReference)getDataFieldType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDataFieldType_Interval() {
		return (EReference)getDataFieldType().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDataFieldType_Value() {
		return (EReference)getDataFieldType().getEStructuralFeatures().get(2);
	}

	/**
	 * DataFieldType lists its references at 0 to 2 before its attributes at 3 to 8. Each accessor
	 * casts to the kind expected at its position. Moving an attribute ahead of a reference in the
	 * registered class makes both casts throw ClassCastException.
	 */
	@Override
	public EAttribute getDataFieldType_DataType() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDataFieldType_DisplayName() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDataFieldType_IsCyclic() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDataFieldType_Name() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDataFieldType_Optype() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDataFieldType_Taxonomy() {
		return (EAttribute)getDataFieldType().getEStructuralFeatures().get(8);
	}

    /**
     * DecisionTreeType has eleven features: references at 0 to 3 and attributes at 4 to 10.
     */
    private EClass decisionTreeTypeEClass = null;

	@Override
	public EClass getDecisionTreeType() {
		if (decisionTreeTypeEClass == null) {
			decisionTreeTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(61);
		}
		return decisionTreeTypeEClass;
	}

	@Override
	public EReference getDecisionTreeType_Extension() {
		return (EReference)getDecisionTreeType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDecisionTreeType_LocalTransformations() {
		return (EReference)getDecisionTreeType().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDecisionTreeType_ResultField() {
		return (EReference)getDecisionTreeType().getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDecisionTreeType_Node() {
		return (EReference)getDecisionTreeType().getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDecisionTreeType_AlgorithmName() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDecisionTreeType_FunctionName() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDecisionTreeType_MissingValuePenalty() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDecisionTreeType_MissingValueStrategy() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDecisionTreeType_ModelName() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDecisionTreeType_NoTrueChildStrategy() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getDecisionTreeType_SplitCharacteristic() {
		return (EAttribute)getDecisionTreeType().getEStructuralFeatures().get(10);
	}

    private EClass defineFunctionTypeEClass = null;

	@Override
	public EClass getDefineFunctionType() {
		if (defineFunctionTypeEClass == null) {
			defineFunctionTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(62);
		}
		return defineFunctionTypeEClass;
	}

	@Override
	public EReference getDefineFunctionType_Extension() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDefineFunctionType_ParameterField() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDefineFunctionType_Constant() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDefineFunctionType_FieldRef() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDefineFunctionType_NormContinuous() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDefineFunctionType_NormDiscrete() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDefineFunctionType_Discretize() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDefineFunctionType_MapValues() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getDefineFunctionType_Apply() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getDefineFunctionType_Aggregate() {
		return (EReference)getDefineFunctionType().getEStructuralFeatures().get(9);
	}

	/**
	 * DataType is the first attribute of DefineFunctionType, after ten references at 0 to 9. Name
	 * and Optype follow at 11 and 12.
	 */
	@Override
	public EAttribute getDefineFunctionType_DataType() {
		return (EAttribute)getDefineFunctionType().getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDefineFunctionType_Name() {
		return (EAttribute)getDefineFunctionType().getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDefineFunctionType_Optype() {
		return (EAttribute)getDefineFunctionType().getEStructuralFeatures().get(12);
	}

    private EClass delimiterTypeEClass = null;

	@Override
	public EClass getDelimiterType() {
		if (delimiterTypeEClass == null) {
			delimiterTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(65);
		}
		return delimiterTypeEClass;
	}

	@Override
	public EReference getDelimiterType_Extension() {
		return (EReference)getDelimiterType().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDelimiterType_Delimiter() {
		return (EAttribute)getDelimiterType().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDelimiterType_Gap() {
		return (EAttribute)getDelimiterType().getEStructuralFeatures().get(2);
	}

    private EClass derivedFieldTypeEClass = null;

	@Override
	public EClass getDerivedFieldType() {
		if (derivedFieldTypeEClass == null) {
			derivedFieldTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(66);
		}
		return derivedFieldTypeEClass;
	}

	@Override
	public EReference getDerivedFieldType_Extension() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDerivedFieldType_Constant() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDerivedFieldType_FieldRef() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDerivedFieldType_NormContinuous() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDerivedFieldType_NormDiscrete() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDerivedFieldType_Discretize() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDerivedFieldType_MapValues() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDerivedFieldType_Apply() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getDerivedFieldType_Aggregate() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(8);
	}

	/**
	 * Value sits at 9 here but at 2 in DataFieldType. Features with the same name do not share a
	 * position across classes, so each index has to be checked against its own class.
	 */
	@Override
	public EReference getDerivedFieldType_Value() {
		return (EReference)getDerivedFieldType().getEStructuralFeatures().get(9);
	}

	/**
	 * DerivedFieldType keeps references at 0 to 9 and attributes at 10 to 13.
	 */
	@Override
	public EAttribute getDerivedFieldType_DataType() {
		return (EAttribute)getDerivedFieldType().getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDerivedFieldType_DisplayName() {
		return (EAttribute)getDerivedFieldType().getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDerivedFieldType_Name() {
		return (EAttribute)getDerivedFieldType().getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDerivedFieldType_Optype() {
		return (EAttribute)getDerivedFieldType().getEStructuralFeatures().get(13);
	}

    private EClass discretizeBinTypeEClass = null;

	/**
	 * DiscretizeBinType at 67 comes directly before DiscretizeType at 68. Swapping them in the
	 * registered package would make each getter return the other's class.
	 */
	@Override
	public EClass getDiscretizeBinType() {
		if (discretizeBinTypeEClass == null) {
			discretizeBinTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(67);
		}
		return discretizeBinTypeEClass;
	}

	@Override
	public EReference getDiscretizeBinType_Extension() {
		return (EReference)getDiscretizeBinType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiscretizeBinType_Interval() {
		return (EReference)getDiscretizeBinType().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDiscretizeBinType_BinValue() {
		return (EAttribute)getDiscretizeBinType().getEStructuralFeatures().get(2);
	}

    private EClass discretizeTypeEClass = null;

	@Override
	public EClass getDiscretizeType() {
		if (discretizeTypeEClass == null) {
			discretizeTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(68);
		}
		return discretizeTypeEClass;
	}

	@Override
	public EReference getDiscretizeType_Extension() {
		return (EReference)getDiscretizeType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiscretizeType_DiscretizeBin() {
		return (EReference)getDiscretizeType().getEStructuralFeatures().get(1);
	}

	/**
	 * DiscretizeType's attributes occupy 2 to 5, after the extension and bin references.
	 */
	@Override
	public EAttribute getDiscretizeType_DataType() {
		return (EAttribute)getDiscretizeType().getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDiscretizeType_DefaultValue() {
		return (EAttribute)getDiscretizeType().getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDiscretizeType_Field() {
		return (EAttribute)getDiscretizeType().getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDiscretizeType_MapMissingTo() {
		return (EAttribute)getDiscretizeType().getEStructuralFeatures().get(5);
	}

    private EClass discrStatsTypeEClass = null;

	@Override
	public EClass getDiscrStatsType() {
		if (discrStatsTypeEClass == null) {
			discrStatsTypeEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(69);
		}
		return discrStatsTypeEClass;
	}

	@Override
	public EReference getDiscrStatsType_Extension() {
		return (EReference)getDiscrStatsType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiscrStatsType_Array() {
		return (EReference)getDiscrStatsType().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDiscrStatsType_ModalValue() {
		return (EAttribute)getDiscrStatsType().getEStructuralFeatures().get(2);
	}

    /**
     * The document root sits at classifier 74, well past the other classes resolved here.
     * Classifiers 70 to 73 hold positions in between.
     */
    private EClass documentRootEClass = null;

	@Override
	public EClass getDocumentRoot() {
		if (documentRootEClass == null) {
			documentRootEClass = (EClass)EPackage.Registry.INSTANCE
				.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(74);
		}
		return documentRootEClass;
	}

	/**
	 * Indices 0 to 2 are mixed content, the namespace prefix map and the schema location, the
	 * usual leading features of an EMF document root. Element references begin at index 3.
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)getDocumentRoot().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(2);
	}

	/**
	 * From index 3 on, each feature is the reference for one top-level element, numbered one after
	 * another. Inserting an element earlier in the registered order shifts every later one. For
	 * example, inserting one before Aggregate moves CompoundPredicate from 32 to 33, and every
	 * getter from that point on returns the wrong feature.
	 */
	@Override
	public EReference getDocumentRoot_ACF() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDocumentRoot_Aggregate() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDocumentRoot_Annotation() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDocumentRoot_AntecedentSequence() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDocumentRoot_Application() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getDocumentRoot_Apply() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getDocumentRoot_ARIMA() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getDocumentRoot_ARIMAData() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getDocumentRoot_ARMACoefficient() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getDocumentRoot_ARMACoefficients() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getDocumentRoot_Array() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getDocumentRoot_AssociationModel() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getDocumentRoot_AssociationRule() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getDocumentRoot_BayesInput() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getDocumentRoot_BayesInputs() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getDocumentRoot_BayesOutput() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getDocumentRoot_BinarySimilarity() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(19);
	}

	@Override
	public EReference getDocumentRoot_CategoricalPredictor() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(20);
	}

	@Override
	public EReference getDocumentRoot_CFValue() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(21);
	}

	@Override
	public EReference getDocumentRoot_Chebychev() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getDocumentRoot_ChildParent() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(23);
	}

	@Override
	public EReference getDocumentRoot_CityBlock() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(24);
	}

	@Override
	public EReference getDocumentRoot_Cluster() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(25);
	}

	@Override
	public EReference getDocumentRoot_ClusteringField() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(26);
	}

	@Override
	public EReference getDocumentRoot_ClusteringModel() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(27);
	}

	@Override
	public EReference getDocumentRoot_Coefficient() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(28);
	}

	@Override
	public EReference getDocumentRoot_Coefficients() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(29);
	}

	@Override
	public EReference getDocumentRoot_ComparisonMeasure() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(30);
	}

	@Override
	public EReference getDocumentRoot_Comparisons() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(31);
	}

	@Override
	public EReference getDocumentRoot_CompoundPredicate() {
		return (EReference)getDocumentRoot().getEStructuralFeatures().get(32);
	}

}
