package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Gives access to the meta objects for part of the PMML model. Each class getter finds its EClass
 * in the package registered under the PMML namespace URI. Each feature getter picks a feature by
 * its position in that class's own feature list. So both the order of classifiers in the package
 * and the order of features in each class are part of what this class depends on.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {
	/**
	 * Caches the CityBlockType classifier. It starts null and is set on the first call to
	 * getCityBlockType. After that the registry is not asked again, so a package registered later
	 * under the same URI is never seen through this field.
	 */
	private EClass cityBlockTypeEClass = null;
	private EClass clusteringFieldTypeEClass = null;
	private EClass clusteringModelTypeEClass = null;
	private EClass clusterTypeEClass = null;
	private EClass coefficientsTypeEClass = null;
	private EClass coefficientTypeEClass = null;
	private EClass comparisonMeasureTypeEClass = null;
	private EClass comparisonsTypeEClass = null;
	private EClass compoundPredicateTypeEClass = null;
	private EClass compoundRuleTypeEClass = null;
	private EClass consequentSequenceTypeEClass = null;
	private EClass constantTypeEClass = null;
	private EClass constraintsTypeEClass = null;
	private EClass contStatsTypeEClass = null;
	/**
	 * Like the fields above, this one stays null until its getter first runs. Nothing in this
	 * class sets any of these fields back to null.
	 */
	private EClass conTypeEClass = null;

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getIsRecursive <em>Is Recursive</em>}'.
	 * @return the meta object for the attribute '<em>Is Recursive</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getIsRecursive()
	 * @see #getChildParentType()
	 */
	public EAttribute getChildParentType_IsRecursive() {
		// Index 4 is the position of IsRecursive among the features declared directly by
		// ChildParentType. getEStructuralFeatures does not count features inherited from
		// supertypes. Adding a feature before this one in the model shifts this index and the two
		// that follow.
		return (EAttribute)getChildParentType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getParentField <em>Parent Field</em>}'.
	 * @return the meta object for the attribute '<em>Parent Field</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getParentField()
	 * @see #getChildParentType()
	 */
	public EAttribute getChildParentType_ParentField() {
		// ParentField comes straight after IsRecursive at index 5. Both are attributes, so
		// swapping the two indices would still pass the cast and silently return the wrong
		// feature.
		return (EAttribute)getChildParentType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getParentLevelField <em>Parent Level Field</em>}'.
	 * @return the meta object for the attribute '<em>Parent Level Field</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ChildParentType#getParentLevelField()
	 * @see #getChildParentType()
	 */
	public EAttribute getChildParentType_ParentLevelField() {
		// Index 6 is the highest ChildParentType position read here. If the class declares fewer
		// than seven features, get throws IndexOutOfBoundsException.
		return (EAttribute)getChildParentType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.CityBlockType <em>City Block Type</em>}'.
	 * @return the meta object for class '<em>City Block Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CityBlockType
	 */
	public EClass getCityBlockType() {
		// A null field means the EClass has not been looked up yet. The check and the assignment
		// are not synchronized, so two threads calling at once can both run the registry lookup
		// before either stores the result.
		if (cityBlockTypeEClass == null) {
			cityBlockTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(31);
		}
		// Every call after the first returns the same cached instance. Feature getters therefore
		// always read from one EClass object.
		return cityBlockTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CityBlockType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CityBlockType#getExtension()
	 * @see #getCityBlockType()
	 */
	public EReference getCityBlockType_Extension() {
		// Extension is the first feature CityBlockType declares, at index 0. It is the only
		// CityBlockType feature read in this class.
		return (EReference)getCityBlockType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType <em>Clustering Field Type</em>}'.
	 * @return the meta object for class '<em>Clustering Field Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType
	 */
	public EClass getClusteringFieldType() {
		if (clusteringFieldTypeEClass == null) {
			// The index jumps from 31 to 34. These numbers are positions in the registered
			// package, not a count of the getters in this class, so each must match the model and
			// cannot be renumbered to run in sequence.
			clusteringFieldTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(34);
		}
		return clusteringFieldTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getExtension()
	 * @see #getClusteringFieldType()
	 */
	public EReference getClusteringFieldType_Extension() {
		return (EReference)getClusteringFieldType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getComparisons <em>Comparisons</em>}'.
	 * @return the meta object for the reference '<em>Comparisons</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getComparisons()
	 * @see #getClusteringFieldType()
	 */
	public EReference getClusteringFieldType_Comparisons() {
		// In ClusteringFieldType, the references are at indices 0 and 1 and the attributes at 2 to
		// 6. The cast on each line must match the kind of feature stored at its index, or the
		// first call throws ClassCastException.
		return (EReference)getClusteringFieldType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getCompareFunction <em>Compare Function</em>}'.
	 * @return the meta object for the attribute '<em>Compare Function</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getCompareFunction()
	 * @see #getClusteringFieldType()
	 */
	public EAttribute getClusteringFieldType_CompareFunction() {
		// CompareFunction is the first attribute of ClusteringFieldType. ComparisonMeasureType has
		// a feature with the same name, but it is a separate object, read from that class at index
		// 10.
		return (EAttribute)getClusteringFieldType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getField <em>Field</em>}'.
	 * @return the meta object for the attribute '<em>Field</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getField()
	 * @see #getClusteringFieldType()
	 */
	public EAttribute getClusteringFieldType_Field() {
		return (EAttribute)getClusteringFieldType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getFieldWeight <em>Field Weight</em>}'.
	 * @return the meta object for the attribute '<em>Field Weight</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getFieldWeight()
	 * @see #getClusteringFieldType()
	 */
	public EAttribute getClusteringFieldType_FieldWeight() {
		return (EAttribute)getClusteringFieldType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getIsCenterField <em>Is Center Field</em>}'.
	 * @return the meta object for the attribute '<em>Is Center Field</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getIsCenterField()
	 * @see #getClusteringFieldType()
	 */
	public EAttribute getClusteringFieldType_IsCenterField() {
		return (EAttribute)getClusteringFieldType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getSimilarityScale <em>Similarity Scale</em>}'.
	 * @return the meta object for the attribute '<em>Similarity Scale</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringFieldType#getSimilarityScale()
	 * @see #getClusteringFieldType()
	 */
	public EAttribute getClusteringFieldType_SimilarityScale() {
		// Index 6 is the last ClusteringFieldType feature read. With fewer than seven declared
		// features, this line throws IndexOutOfBoundsException.
		return (EAttribute)getClusteringFieldType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType <em>Clustering Model Type</em>}'.
	 * @return the meta object for class '<em>Clustering Model Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType
	 */
	public EClass getClusteringModelType() {
		if (clusteringModelTypeEClass == null) {
			// ClusteringModelType comes right after ClusteringFieldType, at 35, one past the 34
			// used above.
			clusteringModelTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(35);
		}
		return clusteringModelTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getExtension()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_Extension() {
		// In ClusteringModelType, features 0 to 10 are references and 11 to 15 are attributes.
		// Only the index tells Extension at 0 apart from Extension1 at 10.
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getMiningSchema <em>Mining Schema</em>}'.
	 * @return the meta object for the reference '<em>Mining Schema</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getMiningSchema()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_MiningSchema() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getOutput <em>Output</em>}'.
	 * @return the meta object for the reference '<em>Output</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getOutput()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_Output() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelStats <em>Model Stats</em>}'.
	 * @return the meta object for the reference '<em>Model Stats</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelStats()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_ModelStats() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getLocalTransformations <em>Local Transformations</em>}'.
	 * @return the meta object for the reference '<em>Local Transformations</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getLocalTransformations()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_LocalTransformations() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getComparisonMeasure <em>Comparison Measure</em>}'.
	 * @return the meta object for the reference '<em>Comparison Measure</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getComparisonMeasure()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_ComparisonMeasure() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getClusteringField <em>Clustering Field</em>}'.
	 * @return the meta object for the reference '<em>Clustering Field</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getClusteringField()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_ClusteringField() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getMissingValueWeights <em>Missing Value Weights</em>}'.
	 * @return the meta object for the reference '<em>Missing Value Weights</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getMissingValueWeights()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_MissingValueWeights() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getCluster <em>Cluster</em>}'.
	 * @return the meta object for the reference '<em>Cluster</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getCluster()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_Cluster() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelVerification <em>Model Verification</em>}'.
	 * @return the meta object for the reference '<em>Model Verification</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelVerification()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_ModelVerification() {
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getExtension1 <em>Extension1</em>}'.
	 * @return the meta object for the reference '<em>Extension1</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getExtension1()
	 * @see #getClusteringModelType()
	 */
	public EReference getClusteringModelType_Extension1() {
		// Extension1 at index 10 is a different feature from Extension at index 0. Both are
		// EReferences, so mixing up the two indices would still compile and cast but would return
		// the wrong feature.
		return (EReference)getClusteringModelType().getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getAlgorithmName <em>Algorithm Name</em>}'.
	 * @return the meta object for the attribute '<em>Algorithm Name</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getAlgorithmName()
	 * @see #getClusteringModelType()
	 */
	public EAttribute getClusteringModelType_AlgorithmName() {
		// AlgorithmName at index 11 is the first ClusteringModelType attribute. Every reference
		// getter above must stay below this index.
		return (EAttribute)getClusteringModelType().getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getFunctionName <em>Function Name</em>}'.
	 * @return the meta object for the attribute '<em>Function Name</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getFunctionName()
	 * @see #getClusteringModelType()
	 */
	public EAttribute getClusteringModelType_FunctionName() {
		return (EAttribute)getClusteringModelType().getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelClass <em>Model Class</em>}'.
	 * @return the meta object for the attribute '<em>Model Class</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelClass()
	 * @see #getClusteringModelType()
	 */
	public EAttribute getClusteringModelType_ModelClass() {
		return (EAttribute)getClusteringModelType().getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelName <em>Model Name</em>}'.
	 * @return the meta object for the attribute '<em>Model Name</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getModelName()
	 * @see #getClusteringModelType()
	 */
	public EAttribute getClusteringModelType_ModelName() {
		return (EAttribute)getClusteringModelType().getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getNumberOfClusters <em>Number Of Clusters</em>}'.
	 * @return the meta object for the attribute '<em>Number Of Clusters</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusteringModelType#getNumberOfClusters()
	 * @see #getClusteringModelType()
	 */
	public EAttribute getClusteringModelType_NumberOfClusters() {
		// Index 15 is the last ClusteringModelType feature read. The class must declare at least
		// sixteen features of its own.
		return (EAttribute)getClusteringModelType().getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType <em>Cluster Type</em>}'.
	 * @return the meta object for class '<em>Cluster Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType
	 */
	public EClass getClusterType() {
		if (clusterTypeEClass == null) {
			// Index 36 comes straight after ClusteringModelType's 35.
			clusterTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(36);
		}
		return clusterTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getExtension()
	 * @see #getClusterType()
	 */
	public EReference getClusterType_Extension() {
		return (EReference)getClusterType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getKohonenMap <em>Kohonen Map</em>}'.
	 * @return the meta object for the reference '<em>Kohonen Map</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getKohonenMap()
	 * @see #getClusterType()
	 */
	public EReference getClusterType_KohonenMap() {
		// ClusterType holds references at indices 0 to 4 and the Name and Size attributes at 5 and
		// 6. KohonenMap at 1 comes right after Extension.
		return (EReference)getClusterType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getArray <em>Array</em>}'.
	 * @return the meta object for the reference '<em>Array</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getArray()
	 * @see #getClusterType()
	 */
	public EReference getClusterType_Array() {
		return (EReference)getClusterType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getPartition <em>Partition</em>}'.
	 * @return the meta object for the reference '<em>Partition</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getPartition()
	 * @see #getClusterType()
	 */
	public EReference getClusterType_Partition() {
		return (EReference)getClusterType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getCovariances <em>Covariances</em>}'.
	 * @return the meta object for the reference '<em>Covariances</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getCovariances()
	 * @see #getClusterType()
	 */
	public EReference getClusterType_Covariances() {
		return (EReference)getClusterType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getName()
	 * @see #getClusterType()
	 */
	public EAttribute getClusterType_Name() {
		// Name at index 5 is the first ClusterType attribute. Moving it before the references in
		// the model would make the EReference casts above throw.
		return (EAttribute)getClusterType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getSize <em>Size</em>}'.
	 * @return the meta object for the attribute '<em>Size</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ClusterType#getSize()
	 * @see #getClusterType()
	 */
	public EAttribute getClusterType_Size() {
		// Size at index 6 is the last ClusterType feature read here.
		return (EAttribute)getClusterType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType <em>Coefficients Type</em>}'.
	 * @return the meta object for class '<em>Coefficients Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType
	 */
	public EClass getCoefficientsType() {
		if (coefficientsTypeEClass == null) {
			// Index 37 sits between ClusterType at 36 and CoefficientType at 38, the same order in
			// which these getters appear.
			coefficientsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(37);
		}
		return coefficientsTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getExtension()
	 * @see #getCoefficientsType()
	 */
	public EReference getCoefficientsType_Extension() {
		return (EReference)getCoefficientsType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getCoefficient <em>Coefficient</em>}'.
	 * @return the meta object for the reference '<em>Coefficient</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getCoefficient()
	 * @see #getCoefficientsType()
	 */
	public EReference getCoefficientsType_Coefficient() {
		// CoefficientsType has references at 0 and 1 and attributes at 2 and 3.
		return (EReference)getCoefficientsType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getAbsoluteValue <em>Absolute Value</em>}'.
	 * @return the meta object for the attribute '<em>Absolute Value</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getAbsoluteValue()
	 * @see #getCoefficientsType()
	 */
	public EAttribute getCoefficientsType_AbsoluteValue() {
		return (EAttribute)getCoefficientsType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getNumberOfCoefficients <em>Number Of Coefficients</em>}'.
	 * @return the meta object for the attribute '<em>Number Of Coefficients</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientsType#getNumberOfCoefficients()
	 * @see #getCoefficientsType()
	 */
	public EAttribute getCoefficientsType_NumberOfCoefficients() {
		// NumberOfCoefficients at index 3 is the last CoefficientsType feature read.
		return (EAttribute)getCoefficientsType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType <em>Coefficient Type</em>}'.
	 * @return the meta object for class '<em>Coefficient Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType
	 */
	public EClass getCoefficientType() {
		if (coefficientTypeEClass == null) {
			// Index 38 is CoefficientType, which differs from CoefficientsType at 37 only by the
			// plural "s". The two indices must not be swapped.
			coefficientTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(38);
		}
		return coefficientTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType#getExtension()
	 * @see #getCoefficientType()
	 */
	public EReference getCoefficientType_Extension() {
		return (EReference)getCoefficientType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType#getValue <em>Value</em>}'.
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CoefficientType#getValue()
	 * @see #getCoefficientType()
	 */
	public EAttribute getCoefficientType_Value() {
		// CoefficientType declares only two features read here: Extension at 0 and the Value
		// attribute at 1.
		return (EAttribute)getCoefficientType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType <em>Comparison Measure Type</em>}'.
	 * @return the meta object for class '<em>Comparison Measure Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType
	 */
	public EClass getComparisonMeasureType() {
		if (comparisonMeasureTypeEClass == null) {
			// The index jumps from 38 to 41, so positions 39 and 40 in the package's classifier
			// list are not looked up by the fields in this class.
			comparisonMeasureTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(41);
		}
		return comparisonMeasureTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getExtension()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Extension() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getEuclidean <em>Euclidean</em>}'.
	 * @return the meta object for the reference '<em>Euclidean</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getEuclidean()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Euclidean() {
		// ComparisonMeasureType has nine references after Extension, at indices 1 to 9, one for
		// each measure name. All are EReferences, so the cast does not catch a wrong index among
		// them.
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getSquaredEuclidean <em>Squared Euclidean</em>}'.
	 * @return the meta object for the reference '<em>Squared Euclidean</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getSquaredEuclidean()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_SquaredEuclidean() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getChebychev <em>Chebychev</em>}'.
	 * @return the meta object for the reference '<em>Chebychev</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getChebychev()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Chebychev() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getCityBlock <em>City Block</em>}'.
	 * @return the meta object for the reference '<em>City Block</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getCityBlock()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_CityBlock() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMinkowski <em>Minkowski</em>}'.
	 * @return the meta object for the reference '<em>Minkowski</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMinkowski()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Minkowski() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getSimpleMatching <em>Simple Matching</em>}'.
	 * @return the meta object for the reference '<em>Simple Matching</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getSimpleMatching()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_SimpleMatching() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getJaccard <em>Jaccard</em>}'.
	 * @return the meta object for the reference '<em>Jaccard</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getJaccard()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Jaccard() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getTanimoto <em>Tanimoto</em>}'.
	 * @return the meta object for the reference '<em>Tanimoto</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getTanimoto()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_Tanimoto() {
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getBinarySimilarity <em>Binary Similarity</em>}'.
	 * @return the meta object for the reference '<em>Binary Similarity</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getBinarySimilarity()
	 * @see #getComparisonMeasureType()
	 */
	public EReference getComparisonMeasureType_BinarySimilarity() {
		// BinarySimilarity at index 9 is the last ComparisonMeasureType reference. The attributes
		// start at 10.
		return (EReference)getComparisonMeasureType().getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getCompareFunction <em>Compare Function</em>}'.
	 * @return the meta object for the attribute '<em>Compare Function</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getCompareFunction()
	 * @see #getComparisonMeasureType()
	 */
	public EAttribute getComparisonMeasureType_CompareFunction() {
		// CompareFunction at index 10 opens the ComparisonMeasureType attributes, which run up to
		// Minimum at 13.
		return (EAttribute)getComparisonMeasureType().getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getKind <em>Kind</em>}'.
	 * @return the meta object for the attribute '<em>Kind</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getKind()
	 * @see #getComparisonMeasureType()
	 */
	public EAttribute getComparisonMeasureType_Kind() {
		return (EAttribute)getComparisonMeasureType().getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMaximum <em>Maximum</em>}'.
	 * @return the meta object for the attribute '<em>Maximum</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMaximum()
	 * @see #getComparisonMeasureType()
	 */
	public EAttribute getComparisonMeasureType_Maximum() {
		return (EAttribute)getComparisonMeasureType().getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMinimum <em>Minimum</em>}'.
	 * @return the meta object for the attribute '<em>Minimum</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonMeasureType#getMinimum()
	 * @see #getComparisonMeasureType()
	 */
	public EAttribute getComparisonMeasureType_Minimum() {
		// Minimum at index 13 follows Maximum at 12. Here the order is not alphabetical by name,
		// so each index has to be taken from the model, not from the order of the getters.
		return (EAttribute)getComparisonMeasureType().getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType <em>Comparisons Type</em>}'.
	 * @return the meta object for class '<em>Comparisons Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType
	 */
	public EClass getComparisonsType() {
		if (comparisonsTypeEClass == null) {
			// Index 42 is ComparisonsType, which comes right after ComparisonMeasureType at 41.
			comparisonsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(42);
		}
		return comparisonsTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType#getExtension()
	 * @see #getComparisonsType()
	 */
	public EReference getComparisonsType_Extension() {
		return (EReference)getComparisonsType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType#getMatrix <em>Matrix</em>}'.
	 * @return the meta object for the reference '<em>Matrix</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ComparisonsType#getMatrix()
	 * @see #getComparisonsType()
	 */
	public EReference getComparisonsType_Matrix() {
		// ComparisonsType declares Extension at 0 and Matrix at 1. Both are references.
		return (EReference)getComparisonsType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType <em>Compound Predicate Type</em>}'.
	 * @return the meta object for class '<em>Compound Predicate Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType
	 */
	public EClass getCompoundPredicateType() {
		if (compoundPredicateTypeEClass == null) {
			// CompoundPredicateType follows at 43.
			compoundPredicateTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(43);
		}
		return compoundPredicateTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getExtension()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_Extension() {
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getPREDICATE <em>PREDICATE</em>}'.
	 * @return the meta object for the attribute '<em>PREDICATE</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getPREDICATE()
	 * @see #getCompoundPredicateType()
	 */
	public EAttribute getCompoundPredicateType_PREDICATE() {
		// PREDICATE is an attribute at index 1. It sits between the Extension reference at 0 and
		// the references at 2 to 6. The EAttribute cast depends on this attribute staying at
		// exactly index 1.
		return (EAttribute)getCompoundPredicateType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getSimplePredicate <em>Simple Predicate</em>}'.
	 * @return the meta object for the reference '<em>Simple Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getSimplePredicate()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_SimplePredicate() {
		// SimplePredicate, CompoundPredicate, SimpleSetPredicate, True and False take indices 2 to
		// 6 in that order. CompoundRuleType declares the same names one position lower, at 1 to 5.
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getCompoundPredicate <em>Compound Predicate</em>}'.
	 * @return the meta object for the reference '<em>Compound Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getCompoundPredicate()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_CompoundPredicate() {
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getSimpleSetPredicate <em>Simple Set Predicate</em>}'.
	 * @return the meta object for the reference '<em>Simple Set Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getSimpleSetPredicate()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_SimpleSetPredicate() {
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getTrue <em>True</em>}'.
	 * @return the meta object for the reference '<em>True</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getTrue()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_True() {
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getFalse <em>False</em>}'.
	 * @return the meta object for the reference '<em>False</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getFalse()
	 * @see #getCompoundPredicateType()
	 */
	public EReference getCompoundPredicateType_False() {
		return (EReference)getCompoundPredicateType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getBooleanOperator <em>Boolean Operator</em>}'.
	 * @return the meta object for the attribute '<em>Boolean Operator</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundPredicateType#getBooleanOperator()
	 * @see #getCompoundPredicateType()
	 */
	public EAttribute getCompoundPredicateType_BooleanOperator() {
		// BooleanOperator at index 7 is an attribute that follows the references. It is the last
		// CompoundPredicateType feature read.
		return (EAttribute)getCompoundPredicateType().getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType <em>Compound Rule Type</em>}'.
	 * @return the meta object for class '<em>Compound Rule Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType
	 */
	public EClass getCompoundRuleType() {
		if (compoundRuleTypeEClass == null) {
			// CompoundRuleType is at 44, straight after CompoundPredicateType.
			compoundRuleTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(44);
		}
		return compoundRuleTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getExtension()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_Extension() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimplePredicate <em>Simple Predicate</em>}'.
	 * @return the meta object for the reference '<em>Simple Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimplePredicate()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_SimplePredicate() {
		// Unlike CompoundPredicateType, CompoundRuleType has no attribute at index 1. Its
		// predicate references start at 1 and run through False at 5.
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getCompoundPredicate <em>Compound Predicate</em>}'.
	 * @return the meta object for the reference '<em>Compound Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getCompoundPredicate()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_CompoundPredicate() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimpleSetPredicate <em>Simple Set Predicate</em>}'.
	 * @return the meta object for the reference '<em>Simple Set Predicate</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimpleSetPredicate()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_SimpleSetPredicate() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getTrue <em>True</em>}'.
	 * @return the meta object for the reference '<em>True</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getTrue()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_True() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getFalse <em>False</em>}'.
	 * @return the meta object for the reference '<em>False</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getFalse()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_False() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getRule <em>Rule</em>}'.
	 * @return the meta object for the attribute '<em>Rule</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getRule()
	 * @see #getCompoundRuleType()
	 */
	public EAttribute getCompoundRuleType_Rule() {
		// Rule is an attribute at index 6. It falls between the references at 0 to 5 and the
		// SimpleRule and CompoundRule references at 7 and 8. Moving it would make either this cast
		// or the ones around it throw.
		return (EAttribute)getCompoundRuleType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimpleRule <em>Simple Rule</em>}'.
	 * @return the meta object for the reference '<em>Simple Rule</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getSimpleRule()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_SimpleRule() {
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getCompoundRule <em>Compound Rule</em>}'.
	 * @return the meta object for the reference '<em>Compound Rule</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.CompoundRuleType#getCompoundRule()
	 * @see #getCompoundRuleType()
	 */
	public EReference getCompoundRuleType_CompoundRule() {
		// CompoundRule at index 8 is the last CompoundRuleType feature read.
		return (EReference)getCompoundRuleType().getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType <em>Consequent Sequence Type</em>}'.
	 * @return the meta object for class '<em>Consequent Sequence Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType
	 */
	public EClass getConsequentSequenceType() {
		if (consequentSequenceTypeEClass == null) {
			// ConsequentSequenceType is at 45. Its three features, read below, are all references.
			consequentSequenceTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(45);
		}
		return consequentSequenceTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getExtension()
	 * @see #getConsequentSequenceType()
	 */
	public EReference getConsequentSequenceType_Extension() {
		return (EReference)getConsequentSequenceType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getSequenceReference <em>Sequence Reference</em>}'.
	 * @return the meta object for the reference '<em>Sequence Reference</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getSequenceReference()
	 * @see #getConsequentSequenceType()
	 */
	public EReference getConsequentSequenceType_SequenceReference() {
		return (EReference)getConsequentSequenceType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getTime <em>Time</em>}'.
	 * @return the meta object for the reference '<em>Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConsequentSequenceType#getTime()
	 * @see #getConsequentSequenceType()
	 */
	public EReference getConsequentSequenceType_Time() {
		// Time at index 2 is the last ConsequentSequenceType feature read here.
		return (EReference)getConsequentSequenceType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstantType <em>Constant Type</em>}'.
	 * @return the meta object for class '<em>Constant Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstantType
	 */
	public EClass getConstantType() {
		if (constantTypeEClass == null) {
			// ConstantType is at 46.
			constantTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(46);
		}
		return constantTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstantType#getValue <em>Value</em>}'.
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstantType#getValue()
	 * @see #getConstantType()
	 */
	public EAttribute getConstantType_Value() {
		// ConstantType does not start with Extension. Value is at index 0 and DataType at 1, so
		// the pattern "index 0 is Extension" that the other classes follow does not hold here.
		return (EAttribute)getConstantType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstantType#getDataType <em>Data Type</em>}'.
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstantType#getDataType()
	 * @see #getConstantType()
	 */
	public EAttribute getConstantType_DataType() {
		// DataType at index 1 is an attribute, like Value. ConstantType has no reference read
		// through this class.
		return (EAttribute)getConstantType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType <em>Constraints Type</em>}'.
	 * @return the meta object for class '<em>Constraints Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType
	 */
	public EClass getConstraintsType() {
		if (constraintsTypeEClass == null) {
			// ConstraintsType is at 47.
			constraintsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(47);
		}
		return constraintsTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getExtension()
	 * @see #getConstraintsType()
	 */
	public EReference getConstraintsType_Extension() {
		// ConstraintsType has the Extension reference at 0 and attributes at 1 to 15. The Maximum
		// features come first (1 to 6), then the Minimum features (7 to 15).
		return (EReference)getConstraintsType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumAntConsSeparationTime <em>Maximum Ant Cons Separation Time</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Ant Cons Separation Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumAntConsSeparationTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumAntConsSeparationTime() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumItemsetSeparationTime <em>Maximum Itemset Separation Time</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Itemset Separation Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumItemsetSeparationTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumItemsetSeparationTime() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfAntecedentItems <em>Maximum Number Of Antecedent Items</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Number Of Antecedent Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfAntecedentItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumNumberOfAntecedentItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfConsequentItems <em>Maximum Number Of Consequent Items</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Number Of Consequent Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfConsequentItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumNumberOfConsequentItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfItems <em>Maximum Number Of Items</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Number Of Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumNumberOfItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumNumberOfItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumTotalSequenceTime <em>Maximum Total Sequence Time</em>}'.
	 * @return the meta object for the attribute '<em>Maximum Total Sequence Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMaximumTotalSequenceTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MaximumTotalSequenceTime() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumAntConsSeparationTime <em>Minimum Ant Cons Separation Time</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Ant Cons Separation Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumAntConsSeparationTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumAntConsSeparationTime() {
		// MinimumAntConsSeparationTime at index 7 starts the Minimum group, straight after
		// MaximumTotalSequenceTime at 6.
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumConfidence <em>Minimum Confidence</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Confidence</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumConfidence()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumConfidence() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumItemsetSeparationTime <em>Minimum Itemset Separation Time</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Itemset Separation Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumItemsetSeparationTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumItemsetSeparationTime() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumLift <em>Minimum Lift</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Lift</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumLift()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumLift() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfAntecedentItems <em>Minimum Number Of Antecedent Items</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Number Of Antecedent Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfAntecedentItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumNumberOfAntecedentItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfConsequentItems <em>Minimum Number Of Consequent Items</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Number Of Consequent Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfConsequentItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumNumberOfConsequentItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfItems <em>Minimum Number Of Items</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Number Of Items</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumNumberOfItems()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumNumberOfItems() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumSupport <em>Minimum Support</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Support</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumSupport()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumSupport() {
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumTotalSequenceTime <em>Minimum Total Sequence Time</em>}'.
	 * @return the meta object for the attribute '<em>Minimum Total Sequence Time</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConstraintsType#getMinimumTotalSequenceTime()
	 * @see #getConstraintsType()
	 */
	public EAttribute getConstraintsType_MinimumTotalSequenceTime() {
		// MinimumTotalSequenceTime at index 15 is the last ConstraintsType feature read. The class
		// must declare at least sixteen features of its own.
		return (EAttribute)getConstraintsType().getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType <em>Cont Stats Type</em>}'.
	 * @return the meta object for class '<em>Cont Stats Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType
	 */
	public EClass getContStatsType() {
		if (contStatsTypeEClass == null) {
			// ContStatsType is at 48.
			contStatsTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(48);
		}
		return contStatsTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getExtension()
	 * @see #getContStatsType()
	 */
	public EReference getContStatsType_Extension() {
		return (EReference)getContStatsType().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getInterval <em>Interval</em>}'.
	 * @return the meta object for the reference '<em>Interval</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getInterval()
	 * @see #getContStatsType()
	 */
	public EReference getContStatsType_Interval() {
		// ContStatsType has Extension at 0, Interval at 1 and Array at 2. All three are
		// references.
		return (EReference)getContStatsType().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getArray <em>Array</em>}'.
	 * @return the meta object for the reference '<em>Array</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getArray()
	 * @see #getContStatsType()
	 */
	public EReference getContStatsType_Array() {
		return (EReference)getContStatsType().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getNUMARRAY <em>NUMARRAY</em>}'.
	 * @return the meta object for the attribute '<em>NUMARRAY</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getNUMARRAY()
	 * @see #getContStatsType()
	 */
	public EAttribute getContStatsType_NUMARRAY() {
		// NUMARRAY is an attribute at index 3, between the Array reference at 2 and the Array1
		// reference at 4. A change in order in the model breaks the casts on this line and its
		// neighbours.
		return (EAttribute)getContStatsType().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getArray1 <em>Array1</em>}'.
	 * @return the meta object for the reference '<em>Array1</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getArray1()
	 * @see #getContStatsType()
	 */
	public EReference getContStatsType_Array1() {
		// Array1 at index 4 is a different feature from Array at index 2. Both are EReferences, so
		// mixing up their indices would pass the cast unnoticed.
		return (EReference)getContStatsType().getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getTotalSquaresSum <em>Total Squares Sum</em>}'.
	 * @return the meta object for the attribute '<em>Total Squares Sum</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getTotalSquaresSum()
	 * @see #getContStatsType()
	 */
	public EAttribute getContStatsType_TotalSquaresSum() {
		// TotalSquaresSum at 5 and TotalValuesSum at 6 are the last ContStatsType features. Both
		// are attributes.
		return (EAttribute)getContStatsType().getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getTotalValuesSum <em>Total Values Sum</em>}'.
	 * @return the meta object for the attribute '<em>Total Values Sum</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ContStatsType#getTotalValuesSum()
	 * @see #getContStatsType()
	 */
	public EAttribute getContStatsType_TotalValuesSum() {
		return (EAttribute)getContStatsType().getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConType <em>Con Type</em>}'.
	 * @return the meta object for class '<em>Con Type</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConType
	 */
	public EClass getConType() {
		if (conTypeEClass == null) {
			// Index 49 is ConType, the highest classifier position looked up in this class. The
			// registered package must hold at least fifty classifiers.
			conTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(49);
		}
		return conTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.xml.kpi.pmml.ConType#getExtension <em>Extension</em>}'.
	 * @return the meta object for the reference '<em>Extension</em>'.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.ConType#getExtension()
	 * @see #getConType()
	 */
	public EReference getConType_Extension() {
		// ConType is read only for its Extension reference, at index 0.
		return (EReference)getConType().getEStructuralFeatures().get(0);
	}

}
