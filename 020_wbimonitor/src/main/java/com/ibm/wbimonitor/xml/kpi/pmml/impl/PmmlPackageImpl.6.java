package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EMF package implementation for the PMML model. Each EClass accessor lazily
 * resolves its classifier from the registered PMML package.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {

	/**
	 * @generated
	 */
	private EClass itemTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass jaccardTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass kohonenMapTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass levelTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass linearKernelTypeTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass linearNormTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass localTransformationsTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass mapValuesTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass matCellTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass matrixTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass miningBuildTaskTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass miningFieldTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass miningModelTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass miningSchemaTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass minkowskiTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass missingValueWeightsTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass modelStatsTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass modelVerificationTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass naiveBayesModelTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass neuralInputsTypeEClass = null;

	/**
	 * @generated
	 */
	public EAttribute getItemsetType_Support() {
		return (EAttribute) getItemsetType().getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getItemType() {
		if (itemTypeEClass == null) {
			itemTypeEClass = (EClass) EPackage.Registry.INSTANCE.getEPackage(
					"http://www.dmg.org/PMML").getEClassifiers().get(117);
		}
		return itemTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getItemType_Extension() {
		return (EReference) getItemType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getItemType_Id() {
		return (EAttribute) getItemType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getItemType_MappedValue() {
		return (EAttribute) getItemType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getItemType_Value() {
		return (EAttribute) getItemType().getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getItemType_Weight() {
		return (EAttribute) getItemType().getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getJaccardType() {
		if (jaccardTypeEClass == null) {
			jaccardTypeEClass = (EClass) EPackage.Registry.INSTANCE.getEPackage(
					"http://www.dmg.org/PMML").getEClassifiers().get(118);
		}
		return jaccardTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getJaccardType_Extension() {
		return (EReference) getJaccardType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getKohonenMapType() {
		if (kohonenMapTypeEClass == null) {
			kohonenMapTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(123);
		}
		return kohonenMapTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getKohonenMapType_Extension() {
		return (EReference) getKohonenMapType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getKohonenMapType_Coord1() {
		return (EAttribute) getKohonenMapType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getKohonenMapType_Coord2() {
		return (EAttribute) getKohonenMapType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getKohonenMapType_Coord3() {
		return (EAttribute) getKohonenMapType().getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getLevelType() {
		if (levelTypeEClass == null) {
			levelTypeEClass = (EClass) EPackage.Registry.INSTANCE.getEPackage(
					"http://www.dmg.org/PMML").getEClassifiers().get(124);
		}
		return levelTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getLevelType_Alpha() {
		return (EAttribute) getLevelType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLevelType_SmoothedValue() {
		return (EAttribute) getLevelType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getLinearKernelTypeType() {
		if (linearKernelTypeTypeEClass == null) {
			linearKernelTypeTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(125);
		}
		return linearKernelTypeTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getLinearKernelTypeType_Extension() {
		return (EReference) getLinearKernelTypeType().getEStructuralFeatures()
				.get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLinearKernelTypeType_Description() {
		return (EAttribute) getLinearKernelTypeType().getEStructuralFeatures()
				.get(1);
	}

	/**
	 * @generated
	 */
	public EClass getLinearNormType() {
		if (linearNormTypeEClass == null) {
			linearNormTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(126);
		}
		return linearNormTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getLinearNormType_Extension() {
		return (EReference) getLinearNormType().getEStructuralFeatures()
				.get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLinearNormType_Norm() {
		return (EAttribute) getLinearNormType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getLinearNormType_Orig() {
		return (EAttribute) getLinearNormType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getLocalTransformationsType() {
		if (localTransformationsTypeEClass == null) {
			localTransformationsTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(131);
		}
		return localTransformationsTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getLocalTransformationsType_Extension() {
		return (EReference) getLocalTransformationsType()
				.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getLocalTransformationsType_DerivedField() {
		return (EReference) getLocalTransformationsType()
				.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getMapValuesType() {
		if (mapValuesTypeEClass == null) {
			mapValuesTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(134);
		}
		return mapValuesTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMapValuesType_Extension() {
		return (EReference) getMapValuesType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getMapValuesType_FieldColumnPair() {
		return (EReference) getMapValuesType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getMapValuesType_TableLocator() {
		return (EReference) getMapValuesType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getMapValuesType_InlineTable() {
		return (EReference) getMapValuesType().getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getMapValuesType_DataType() {
		return (EAttribute) getMapValuesType().getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getMapValuesType_DefaultValue() {
		return (EAttribute) getMapValuesType().getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getMapValuesType_MapMissingTo() {
		return (EAttribute) getMapValuesType().getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getMapValuesType_OutputColumn() {
		return (EAttribute) getMapValuesType().getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EClass getMatCellType() {
		if (matCellTypeEClass == null) {
			matCellTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(135);
		}
		return matCellTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getMatCellType_Value() {
		return (EAttribute) getMatCellType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatCellType_Col() {
		return (EAttribute) getMatCellType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatCellType_Row() {
		return (EAttribute) getMatCellType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getMatrixType() {
		if (matrixTypeEClass == null) {
			matrixTypeEClass = (EClass) EPackage.Registry.INSTANCE.getEPackage(
					"http://www.dmg.org/PMML").getEClassifiers().get(136);
		}
		return matrixTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_NUMARRAY() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getMatrixType_Array() {
		return (EReference) getMatrixType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getMatrixType_MatCell() {
		return (EReference) getMatrixType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_DiagDefault() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_Kind() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_NbCols() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_NbRows() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getMatrixType_OffDiagDefault() {
		return (EAttribute) getMatrixType().getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EClass getMiningBuildTaskType() {
		if (miningBuildTaskTypeEClass == null) {
			miningBuildTaskTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(139);
		}
		return miningBuildTaskTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMiningBuildTaskType_Extension() {
		return (EReference) getMiningBuildTaskType().getEStructuralFeatures()
				.get(0);
	}

	/**
	 * @generated
	 */
	public EClass getMiningFieldType() {
		if (miningFieldTypeEClass == null) {
			miningFieldTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(140);
		}
		return miningFieldTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMiningFieldType_Extension() {
		return (EReference) getMiningFieldType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_HighValue() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				1);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_Importance() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				2);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_InvalidValueTreatment() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				3);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_LowValue() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				4);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_MissingValueReplacement() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				5);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_MissingValueTreatment() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				6);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_Name() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_Optype() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_Outliers() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				9);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningFieldType_UsageType() {
		return (EAttribute) getMiningFieldType().getEStructuralFeatures().get(
				10);
	}

	/**
	 * @generated
	 */
	public EClass getMiningModelType() {
		if (miningModelTypeEClass == null) {
			miningModelTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(143);
		}
		return miningModelTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_Extension() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_MiningSchema() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_Output() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_ModelStats() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_Targets() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_LocalTransformations() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningModelType_Group() {
		return (EAttribute) getMiningModelType().getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_Regression() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_DecisionTree() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_ModelVerification() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EReference getMiningModelType_Extension1() {
		return (EReference) getMiningModelType().getEStructuralFeatures().get(
				10);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningModelType_AlgorithmName() {
		return (EAttribute) getMiningModelType().getEStructuralFeatures().get(
				11);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningModelType_FunctionName() {
		return (EAttribute) getMiningModelType().getEStructuralFeatures().get(
				12);
	}

	/**
	 * @generated
	 */
	public EAttribute getMiningModelType_ModelName() {
		return (EAttribute) getMiningModelType().getEStructuralFeatures().get(
				13);
	}

	/**
	 * @generated
	 */
	public EClass getMiningSchemaType() {
		if (miningSchemaTypeEClass == null) {
			miningSchemaTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(144);
		}
		return miningSchemaTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMiningSchemaType_Extension() {
		return (EReference) getMiningSchemaType().getEStructuralFeatures().get(
				0);
	}

	/**
	 * @generated
	 */
	public EReference getMiningSchemaType_MiningField() {
		return (EReference) getMiningSchemaType().getEStructuralFeatures().get(
				1);
	}

	/**
	 * @generated
	 */
	public EClass getMinkowskiType() {
		if (minkowskiTypeEClass == null) {
			minkowskiTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(145);
		}
		return minkowskiTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMinkowskiType_Extension() {
		return (EReference) getMinkowskiType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getMinkowskiType_PParameter() {
		return (EAttribute) getMinkowskiType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getMissingValueWeightsType() {
		if (missingValueWeightsTypeEClass == null) {
			missingValueWeightsTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(150);
		}
		return missingValueWeightsTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getMissingValueWeightsType_Extension() {
		return (EReference) getMissingValueWeightsType()
				.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getMissingValueWeightsType_Array() {
		return (EReference) getMissingValueWeightsType()
				.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getModelStatsType() {
		if (modelStatsTypeEClass == null) {
			modelStatsTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(153);
		}
		return modelStatsTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getModelStatsType_Extension() {
		return (EReference) getModelStatsType().getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getModelStatsType_UnivariateStats() {
		return (EReference) getModelStatsType().getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getModelVerificationType() {
		if (modelVerificationTypeEClass == null) {
			modelVerificationTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(158);
		}
		return modelVerificationTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getModelVerificationType_Extension() {
		return (EReference) getModelVerificationType().getEStructuralFeatures()
				.get(0);
	}

	/**
	 * @generated
	 */
	public EReference getModelVerificationType_VerificationFields() {
		return (EReference) getModelVerificationType().getEStructuralFeatures()
				.get(1);
	}

	/**
	 * @generated
	 */
	public EReference getModelVerificationType_InlineTable() {
		return (EReference) getModelVerificationType().getEStructuralFeatures()
				.get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getModelVerificationType_FieldCount() {
		return (EAttribute) getModelVerificationType().getEStructuralFeatures()
				.get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getModelVerificationType_RecordCount() {
		return (EAttribute) getModelVerificationType().getEStructuralFeatures()
				.get(4);
	}

	/**
	 * @generated
	 */
	public EClass getNaiveBayesModelType() {
		if (naiveBayesModelTypeEClass == null) {
			naiveBayesModelTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(159);
		}
		return naiveBayesModelTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_Extension() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(0);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_MiningSchema() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(1);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_Output() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(2);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_ModelStats() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(3);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_Targets() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(4);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_LocalTransformations() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(5);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_BayesInputs() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(6);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_BayesOutput() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(7);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_ModelVerification() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(8);
	}

	/**
	 * @generated
	 */
	public EReference getNaiveBayesModelType_Extension1() {
		return (EReference) getNaiveBayesModelType().getEStructuralFeatures()
				.get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getNaiveBayesModelType_AlgorithmName() {
		return (EAttribute) getNaiveBayesModelType().getEStructuralFeatures()
				.get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getNaiveBayesModelType_FunctionName() {
		return (EAttribute) getNaiveBayesModelType().getEStructuralFeatures()
				.get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getNaiveBayesModelType_ModelName() {
		return (EAttribute) getNaiveBayesModelType().getEStructuralFeatures()
				.get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getNaiveBayesModelType_Threshold() {
		return (EAttribute) getNaiveBayesModelType().getEStructuralFeatures()
				.get(13);
	}

	/**
	 * @generated
	 */
	public EClass getNeuralInputsType() {
		if (neuralInputsTypeEClass == null) {
			neuralInputsTypeEClass = (EClass) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dmg.org/PMML").getEClassifiers()
					.get(160);
		}
		return neuralInputsTypeEClass;
	}

}
