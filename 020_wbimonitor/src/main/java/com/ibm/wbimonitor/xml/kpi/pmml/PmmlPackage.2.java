package com.ibm.wbimonitor.xml.kpi.pmml;

import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PmmlPackage extends EPackage {
    /**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage
	 * @generated
	 */
	PmmlPackage eINSTANCE = PmmlPackageImpl.init();

	/**
	 * The meta object literals for each class and feature of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    interface Literals {
        /**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.AntecedentSequenceTypeImpl <em>Antecedent Sequence Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.AntecedentSequenceTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getAntecedentSequenceType()
		 * @generated
		 */
		EClass ANTECEDENT_SEQUENCE_TYPE = eINSTANCE.getAntecedentSequenceType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ANTECEDENT_SEQUENCE_TYPE__EXTENSION = eINSTANCE.getAntecedentSequenceType_Extension();

		/**
		 * The meta object literal for the '<em><b>Sequence Reference</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ANTECEDENT_SEQUENCE_TYPE__SEQUENCE_REFERENCE = eINSTANCE.getAntecedentSequenceType_SequenceReference();

		/**
		 * The meta object literal for the '<em><b>Time</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ANTECEDENT_SEQUENCE_TYPE__TIME = eINSTANCE.getAntecedentSequenceType_Time();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ApplicationTypeImpl <em>Application Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ApplicationTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getApplicationType()
		 * @generated
		 */
		EClass APPLICATION_TYPE = eINSTANCE.getApplicationType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLICATION_TYPE__EXTENSION = eINSTANCE.getApplicationType_Extension();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_TYPE__NAME = eINSTANCE.getApplicationType_Name();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_TYPE__VERSION = eINSTANCE.getApplicationType_Version();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ApplyTypeImpl <em>Apply Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ApplyTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getApplyType()
		 * @generated
		 */
		EClass APPLY_TYPE = eINSTANCE.getApplyType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__EXTENSION = eINSTANCE.getApplyType_Extension();

		/**
		 * The meta object literal for the '<em><b>EXPRESSION</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLY_TYPE__EXPRESSION = eINSTANCE.getApplyType_EXPRESSION();

		/**
		 * The meta object literal for the '<em><b>Constant</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__CONSTANT = eINSTANCE.getApplyType_Constant();

		/**
		 * The meta object literal for the '<em><b>Field Ref</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__FIELD_REF = eINSTANCE.getApplyType_FieldRef();

		/**
		 * The meta object literal for the '<em><b>Norm Continuous</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__NORM_CONTINUOUS = eINSTANCE.getApplyType_NormContinuous();

		/**
		 * The meta object literal for the '<em><b>Norm Discrete</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__NORM_DISCRETE = eINSTANCE.getApplyType_NormDiscrete();

		/**
		 * The meta object literal for the '<em><b>Discretize</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__DISCRETIZE = eINSTANCE.getApplyType_Discretize();

		/**
		 * The meta object literal for the '<em><b>Map Values</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__MAP_VALUES = eINSTANCE.getApplyType_MapValues();

		/**
		 * The meta object literal for the '<em><b>Apply</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__APPLY = eINSTANCE.getApplyType_Apply();

		/**
		 * The meta object literal for the '<em><b>Aggregate</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference APPLY_TYPE__AGGREGATE = eINSTANCE.getApplyType_Aggregate();

		/**
		 * The meta object literal for the '<em><b>Function</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLY_TYPE__FUNCTION = eINSTANCE.getApplyType_Function();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ARIMADataTypeImpl <em>ARIMA Data Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ARIMADataTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getARIMADataType()
		 * @generated
		 */
		EClass ARIMA_DATA_TYPE = eINSTANCE.getARIMADataType();

		/**
		 * The meta object literal for the '<em><b>ARMA Coefficients</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_DATA_TYPE__ARMA_COEFFICIENTS = eINSTANCE.getARIMADataType_ARMACoefficients();

		/**
		 * The meta object literal for the '<em><b>ACF</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_DATA_TYPE__ACF = eINSTANCE.getARIMADataType_ACF();

		/**
		 * The meta object literal for the '<em><b>PACF</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_DATA_TYPE__PACF = eINSTANCE.getARIMADataType_PACF();

		/**
		 * The meta object literal for the '<em><b>Time Value</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_DATA_TYPE__TIME_VALUE = eINSTANCE.getARIMADataType_TimeValue();

		/**
		 * The meta object literal for the '<em><b>Abs Value Of Smallest Root</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__ABS_VALUE_OF_SMALLEST_ROOT = eINSTANCE.getARIMADataType_AbsValueOfSmallestRoot();

		/**
		 * The meta object literal for the '<em><b>AIC</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__AIC = eINSTANCE.getARIMADataType_AIC();

		/**
		 * The meta object literal for the '<em><b>D</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__D = eINSTANCE.getARIMADataType_D();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__ID = eINSTANCE.getARIMADataType_Id();

		/**
		 * The meta object literal for the '<em><b>Ljung Box PValue</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__LJUNG_BOX_PVALUE = eINSTANCE.getARIMADataType_LjungBoxPValue();

		/**
		 * The meta object literal for the '<em><b>Ljung Box Statistics</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__LJUNG_BOX_STATISTICS = eINSTANCE.getARIMADataType_LjungBoxStatistics();

		/**
		 * The meta object literal for the '<em><b>P</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__P = eINSTANCE.getARIMADataType_P();

		/**
		 * The meta object literal for the '<em><b>Q</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__Q = eINSTANCE.getARIMADataType_Q();

		/**
		 * The meta object literal for the '<em><b>Seasonal D</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__SEASONAL_D = eINSTANCE.getARIMADataType_SeasonalD();

		/**
		 * The meta object literal for the '<em><b>Seasonal P</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__SEASONAL_P = eINSTANCE.getARIMADataType_SeasonalP();

		/**
		 * The meta object literal for the '<em><b>Seasonal Q</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__SEASONAL_Q = eINSTANCE.getARIMADataType_SeasonalQ();

		/**
		 * The meta object literal for the '<em><b>SIC</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__SIC = eINSTANCE.getARIMADataType_SIC();

		/**
		 * The meta object literal for the '<em><b>Stationarity</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_DATA_TYPE__STATIONARITY = eINSTANCE.getARIMADataType_Stationarity();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ARIMATypeImpl <em>ARIMA Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ARIMATypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getARIMAType()
		 * @generated
		 */
		EClass ARIMA_TYPE = eINSTANCE.getARIMAType();

		/**
		 * The meta object literal for the '<em><b>Time Series</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_TYPE__TIME_SERIES = eINSTANCE.getARIMAType_TimeSeries();

		/**
		 * The meta object literal for the '<em><b>Seasonality</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_TYPE__SEASONALITY = eINSTANCE.getARIMAType_Seasonality();

		/**
		 * The meta object literal for the '<em><b>ARIMA Data</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_TYPE__ARIMA_DATA = eINSTANCE.getARIMAType_ARIMAData();

		/**
		 * The meta object literal for the '<em><b>Time Value</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARIMA_TYPE__TIME_VALUE = eINSTANCE.getARIMAType_TimeValue();

		/**
		 * The meta object literal for the '<em><b>Best Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_TYPE__BEST_ID = eINSTANCE.getARIMAType_BestId();

		/**
		 * The meta object literal for the '<em><b>Intercept</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_TYPE__INTERCEPT = eINSTANCE.getARIMAType_Intercept();

		/**
		 * The meta object literal for the '<em><b>Period</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARIMA_TYPE__PERIOD = eINSTANCE.getARIMAType_Period();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ARMACoefficientsTypeImpl <em>ARMA Coefficients Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ARMACoefficientsTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getARMACoefficientsType()
		 * @generated
		 */
		EClass ARMA_COEFFICIENTS_TYPE = eINSTANCE.getARMACoefficientsType();

		/**
		 * The meta object literal for the '<em><b>ARMA Coefficient</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARMA_COEFFICIENTS_TYPE__ARMA_COEFFICIENT = eINSTANCE.getARMACoefficientsType_ARMACoefficient();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ARMACoefficientTypeImpl <em>ARMA Coefficient Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ARMACoefficientTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getARMACoefficientType()
		 * @generated
		 */
		EClass ARMA_COEFFICIENT_TYPE = eINSTANCE.getARMACoefficientType();

		/**
		 * The meta object literal for the '<em><b>Index</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__INDEX = eINSTANCE.getARMACoefficientType_Index();

		/**
		 * The meta object literal for the '<em><b>PValue</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__PVALUE = eINSTANCE.getARMACoefficientType_PValue();

		/**
		 * The meta object literal for the '<em><b>Standard Error</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__STANDARD_ERROR = eINSTANCE.getARMACoefficientType_StandardError();

		/**
		 * The meta object literal for the '<em><b>TStatistics</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__TSTATISTICS = eINSTANCE.getARMACoefficientType_TStatistics();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__TYPE = eINSTANCE.getARMACoefficientType_Type();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARMA_COEFFICIENT_TYPE__VALUE = eINSTANCE.getARMACoefficientType_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ArrayTypeImpl <em>Array Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ArrayTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getArrayType()
		 * @generated
		 */
		EClass ARRAY_TYPE = eINSTANCE.getArrayType();

		/**
		 * The meta object literal for the '<em><b>Mixed</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_TYPE__MIXED = eINSTANCE.getArrayType_Mixed();

		/**
		 * The meta object literal for the '<em><b>N</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_TYPE__N = eINSTANCE.getArrayType_N();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_TYPE__TYPE = eINSTANCE.getArrayType_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.AssociationModelTypeImpl <em>Association Model Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.AssociationModelTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getAssociationModelType()
		 * @generated
		 */
		EClass ASSOCIATION_MODEL_TYPE = eINSTANCE.getAssociationModelType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__EXTENSION = eINSTANCE.getAssociationModelType_Extension();

		/**
		 * The meta object literal for the '<em><b>Mining Schema</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getAssociationModelType_MiningSchema();

		/**
		 * The meta object literal for the '<em><b>Model Stats</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__MODEL_STATS = eINSTANCE.getAssociationModelType_ModelStats();

		/**
		 * The meta object literal for the '<em><b>Local Transformations</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getAssociationModelType_LocalTransformations();

		/**
		 * The meta object literal for the '<em><b>Item</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__ITEM = eINSTANCE.getAssociationModelType_Item();

		/**
		 * The meta object literal for the '<em><b>Group</b></em>' attribute feature list.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__GROUP = eINSTANCE.getAssociationModelType_Group();

		/**
		 * The meta object literal for the '<em><b>Itemset</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__ITEMSET = eINSTANCE.getAssociationModelType_Itemset();

		/**
		 * The meta object literal for the '<em><b>Association Rule</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__ASSOCIATION_RULE = eINSTANCE.getAssociationModelType_AssociationRule();

		/**
		 * The meta object literal for the '<em><b>Extension1</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_MODEL_TYPE__EXTENSION1 = eINSTANCE.getAssociationModelType_Extension1();

		/**
		 * The meta object literal for the '<em><b>Algorithm Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__ALGORITHM_NAME = eINSTANCE.getAssociationModelType_AlgorithmName();

		/**
		 * The meta object literal for the '<em><b>Avg Number Of Items Per TA</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__AVG_NUMBER_OF_ITEMS_PER_TA = eINSTANCE.getAssociationModelType_AvgNumberOfItemsPerTA();

		/**
		 * The meta object literal for the '<em><b>Function Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__FUNCTION_NAME = eINSTANCE.getAssociationModelType_FunctionName();

		/**
		 * The meta object literal for the '<em><b>Length Limit</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__LENGTH_LIMIT = eINSTANCE.getAssociationModelType_LengthLimit();

		/**
		 * The meta object literal for the '<em><b>Max Number Of Items Per TA</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__MAX_NUMBER_OF_ITEMS_PER_TA = eINSTANCE.getAssociationModelType_MaxNumberOfItemsPerTA();

		/**
		 * The meta object literal for the '<em><b>Minimum Confidence</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__MINIMUM_CONFIDENCE = eINSTANCE.getAssociationModelType_MinimumConfidence();

		/**
		 * The meta object literal for the '<em><b>Minimum Support</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__MINIMUM_SUPPORT = eINSTANCE.getAssociationModelType_MinimumSupport();

		/**
		 * The meta object literal for the '<em><b>Model Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__MODEL_NAME = eINSTANCE.getAssociationModelType_ModelName();

		/**
		 * The meta object literal for the '<em><b>Number Of Items</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__NUMBER_OF_ITEMS = eINSTANCE.getAssociationModelType_NumberOfItems();

		/**
		 * The meta object literal for the '<em><b>Number Of Itemsets</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__NUMBER_OF_ITEMSETS = eINSTANCE.getAssociationModelType_NumberOfItemsets();

		/**
		 * The meta object literal for the '<em><b>Number Of Rules</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__NUMBER_OF_RULES = eINSTANCE.getAssociationModelType_NumberOfRules();

		/**
		 * The meta object literal for the '<em><b>Number Of Transactions</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_MODEL_TYPE__NUMBER_OF_TRANSACTIONS = eINSTANCE.getAssociationModelType_NumberOfTransactions();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.AssociationRuleTypeImpl <em>Association Rule Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.AssociationRuleTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getAssociationRuleType()
		 * @generated
		 */
		EClass ASSOCIATION_RULE_TYPE = eINSTANCE.getAssociationRuleType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASSOCIATION_RULE_TYPE__EXTENSION = eINSTANCE.getAssociationRuleType_Extension();

		/**
		 * The meta object literal for the '<em><b>Antecedent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__ANTECEDENT = eINSTANCE.getAssociationRuleType_Antecedent();

		/**
		 * The meta object literal for the '<em><b>Confidence</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__CONFIDENCE = eINSTANCE.getAssociationRuleType_Confidence();

		/**
		 * The meta object literal for the '<em><b>Consequent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__CONSEQUENT = eINSTANCE.getAssociationRuleType_Consequent();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__ID = eINSTANCE.getAssociationRuleType_Id();

		/**
		 * The meta object literal for the '<em><b>Lift</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__LIFT = eINSTANCE.getAssociationRuleType_Lift();

		/**
		 * The meta object literal for the '<em><b>Support</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ASSOCIATION_RULE_TYPE__SUPPORT = eINSTANCE.getAssociationRuleType_Support();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesInputsTypeImpl <em>Bayes Inputs Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesInputsTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getBayesInputsType()
		 * @generated
		 */
		EClass BAYES_INPUTS_TYPE = eINSTANCE.getBayesInputsType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_INPUTS_TYPE__EXTENSION = eINSTANCE.getBayesInputsType_Extension();

		/**
		 * The meta object literal for the '<em><b>Bayes Input</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_INPUTS_TYPE__BAYES_INPUT = eINSTANCE.getBayesInputsType_BayesInput();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesInputTypeImpl <em>Bayes Input Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesInputTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getBayesInputType()
		 * @generated
		 */
		EClass BAYES_INPUT_TYPE = eINSTANCE.getBayesInputType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_INPUT_TYPE__EXTENSION = eINSTANCE.getBayesInputType_Extension();

		/**
		 * The meta object literal for the '<em><b>Derived Field</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_INPUT_TYPE__DERIVED_FIELD = eINSTANCE.getBayesInputType_DerivedField();

		/**
		 * The meta object literal for the '<em><b>Pair Counts</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_INPUT_TYPE__PAIR_COUNTS = eINSTANCE.getBayesInputType_PairCounts();

		/**
		 * The meta object literal for the '<em><b>Field Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BAYES_INPUT_TYPE__FIELD_NAME = eINSTANCE.getBayesInputType_FieldName();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesOutputTypeImpl <em>Bayes Output Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.BayesOutputTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getBayesOutputType()
		 * @generated
		 */
		EClass BAYES_OUTPUT_TYPE = eINSTANCE.getBayesOutputType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_OUTPUT_TYPE__EXTENSION = eINSTANCE.getBayesOutputType_Extension();

		/**
		 * The meta object literal for the '<em><b>Target Value Counts</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BAYES_OUTPUT_TYPE__TARGET_VALUE_COUNTS = eINSTANCE.getBayesOutputType_TargetValueCounts();

		/**
		 * The meta object literal for the '<em><b>Field Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BAYES_OUTPUT_TYPE__FIELD_NAME = eINSTANCE.getBayesOutputType_FieldName();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.BinarySimilarityTypeImpl <em>Binary Similarity Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.BinarySimilarityTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getBinarySimilarityType()
		 * @generated
		 */
		EClass BINARY_SIMILARITY_TYPE = eINSTANCE.getBinarySimilarityType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BINARY_SIMILARITY_TYPE__EXTENSION = eINSTANCE.getBinarySimilarityType_Extension();

		/**
		 * The meta object literal for the '<em><b>C00 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__C00_PARAMETER = eINSTANCE.getBinarySimilarityType_C00Parameter();

		/**
		 * The meta object literal for the '<em><b>C01 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__C01_PARAMETER = eINSTANCE.getBinarySimilarityType_C01Parameter();

		/**
		 * The meta object literal for the '<em><b>C10 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__C10_PARAMETER = eINSTANCE.getBinarySimilarityType_C10Parameter();

		/**
		 * The meta object literal for the '<em><b>C11 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__C11_PARAMETER = eINSTANCE.getBinarySimilarityType_C11Parameter();

		/**
		 * The meta object literal for the '<em><b>D00 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__D00_PARAMETER = eINSTANCE.getBinarySimilarityType_D00Parameter();

		/**
		 * The meta object literal for the '<em><b>D01 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__D01_PARAMETER = eINSTANCE.getBinarySimilarityType_D01Parameter();

		/**
		 * The meta object literal for the '<em><b>D10 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__D10_PARAMETER = eINSTANCE.getBinarySimilarityType_D10Parameter();

		/**
		 * The meta object literal for the '<em><b>D11 Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BINARY_SIMILARITY_TYPE__D11_PARAMETER = eINSTANCE.getBinarySimilarityType_D11Parameter();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.CategoricalPredictorTypeImpl <em>Categorical Predictor Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.CategoricalPredictorTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getCategoricalPredictorType()
		 * @generated
		 */
		EClass CATEGORICAL_PREDICTOR_TYPE = eINSTANCE.getCategoricalPredictorType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CATEGORICAL_PREDICTOR_TYPE__EXTENSION = eINSTANCE.getCategoricalPredictorType_Extension();

		/**
		 * The meta object literal for the '<em><b>Coefficient</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATEGORICAL_PREDICTOR_TYPE__COEFFICIENT = eINSTANCE.getCategoricalPredictorType_Coefficient();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATEGORICAL_PREDICTOR_TYPE__NAME = eINSTANCE.getCategoricalPredictorType_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATEGORICAL_PREDICTOR_TYPE__VALUE = eINSTANCE.getCategoricalPredictorType_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.CFValueTypeImpl <em>CF Value Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.CFValueTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getCFValueType()
		 * @generated
		 */
		EClass CF_VALUE_TYPE = eINSTANCE.getCFValueType();

		/**
		 * The meta object literal for the '<em><b>Critical Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CF_VALUE_TYPE__CRITICAL_VALUE = eINSTANCE.getCFValueType_CriticalValue();

		/**
		 * The meta object literal for the '<em><b>Lag</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CF_VALUE_TYPE__LAG = eINSTANCE.getCFValueType_Lag();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CF_VALUE_TYPE__VALUE = eINSTANCE.getCFValueType_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ChebychevTypeImpl <em>Chebychev Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ChebychevTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getChebychevType()
		 * @generated
		 */
		EClass CHEBYCHEV_TYPE = eINSTANCE.getChebychevType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHEBYCHEV_TYPE__EXTENSION = eINSTANCE.getChebychevType_Extension();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ChildParentTypeImpl <em>Child Parent Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ChildParentTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getChildParentType()
		 * @generated
		 */
		EClass CHILD_PARENT_TYPE = eINSTANCE.getChildParentType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHILD_PARENT_TYPE__EXTENSION = eINSTANCE.getChildParentType_Extension();

		/**
		 * The meta object literal for the '<em><b>Table Locator</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHILD_PARENT_TYPE__TABLE_LOCATOR = eINSTANCE.getChildParentType_TableLocator();

		/**
		 * The meta object literal for the '<em><b>Inline Table</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHILD_PARENT_TYPE__INLINE_TABLE = eINSTANCE.getChildParentType_InlineTable();

		/**
		 * The meta object literal for the '<em><b>Child Field</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHILD_PARENT_TYPE__CHILD_FIELD = eINSTANCE.getChildParentType_ChildField();

		/**
		 * The meta object literal for the '<em><b>Is Recursive</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHILD_PARENT_TYPE__IS_RECURSIVE = eINSTANCE.getChildParentType_IsRecursive();

		/**
		 * The meta object literal for the '<em><b>Parent Field</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHILD_PARENT_TYPE__PARENT_FIELD = eINSTANCE.getChildParentType_ParentField();

		/**
		 * The meta object literal for the '<em><b>Parent Level Field</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHILD_PARENT_TYPE__PARENT_LEVEL_FIELD = eINSTANCE.getChildParentType_ParentLevelField();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.CityBlockTypeImpl <em>City Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.CityBlockTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getCityBlockType()
		 * @generated
		 */
		EClass CITY_BLOCK_TYPE = eINSTANCE.getCityBlockType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CITY_BLOCK_TYPE__EXTENSION = eINSTANCE.getCityBlockType_Extension();

		/**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ClusteringFieldTypeImpl <em>Clustering Field Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ClusteringFieldTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getClusteringFieldType()
		 * @generated
		 */
		EClass CLUSTERING_FIELD_TYPE = eINSTANCE.getClusteringFieldType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_FIELD_TYPE__EXTENSION = eINSTANCE.getClusteringFieldType_Extension();

		/**
		 * The meta object literal for the '<em><b>Comparisons</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_FIELD_TYPE__COMPARISONS = eINSTANCE.getClusteringFieldType_Comparisons();

		/**
		 * The meta object literal for the '<em><b>Compare Function</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CLUSTERING_FIELD_TYPE__COMPARE_FUNCTION = eINSTANCE.getClusteringFieldType_CompareFunction();

		/**
		 * The meta object literal for the '<em><b>Field</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CLUSTERING_FIELD_TYPE__FIELD = eINSTANCE.getClusteringFieldType_Field();

		/**
		 * The meta object literal for the '<em><b>Field Weight</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CLUSTERING_FIELD_TYPE__FIELD_WEIGHT = eINSTANCE.getClusteringFieldType_FieldWeight();

		/**
		 * The meta object literal for the '<em><b>Is Center Field</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CLUSTERING_FIELD_TYPE__IS_CENTER_FIELD = eINSTANCE.getClusteringFieldType_IsCenterField();

		/**
		 * The meta object literal for the '<em><b>Similarity Scale</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CLUSTERING_FIELD_TYPE__SIMILARITY_SCALE = eINSTANCE.getClusteringFieldType_SimilarityScale();

        /**
		 * The meta object literal for the '{@link com.ibm.wbimonitor.xml.kpi.pmml.impl.ClusteringModelTypeImpl <em>Clustering Model Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.ClusteringModelTypeImpl
		 * @see com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlPackageImpl#getClusteringModelType()
		 * @generated
		 */
		EClass CLUSTERING_MODEL_TYPE = eINSTANCE.getClusteringModelType();

		/**
		 * The meta object literal for the '<em><b>Extension</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__EXTENSION = eINSTANCE.getClusteringModelType_Extension();

		/**
		 * The meta object literal for the '<em><b>Mining Schema</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__MINING_SCHEMA = eINSTANCE.getClusteringModelType_MiningSchema();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__OUTPUT = eINSTANCE.getClusteringModelType_Output();

		/**
		 * The meta object literal for the '<em><b>Model Stats</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__MODEL_STATS = eINSTANCE.getClusteringModelType_ModelStats();

		/**
		 * The meta object literal for the '<em><b>Local Transformations</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__LOCAL_TRANSFORMATIONS = eINSTANCE.getClusteringModelType_LocalTransformations();

		/**
		 * The meta object literal for the '<em><b>Comparison Measure</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__COMPARISON_MEASURE = eINSTANCE.getClusteringModelType_ComparisonMeasure();

		/**
		 * The meta object literal for the '<em><b>Clustering Field</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CLUSTERING_MODEL_TYPE__CLUSTERING_FIELD = eINSTANCE.getClusteringModelType_ClusteringField();

    }

}
