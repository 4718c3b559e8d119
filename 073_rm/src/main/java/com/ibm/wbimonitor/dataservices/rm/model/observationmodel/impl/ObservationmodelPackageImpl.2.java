package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds accessors that return the metamodel classes, enums, attributes and
 * references of the observation model package, looked up by their position
 * in each class's feature list.
 */
public class ObservationmodelPackageImpl extends EPackageImpl implements ObservationmodelPackage {
	private EClass rmApplyMCTableInfoEClass = null;

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getMCId <em>MC Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>MC Id</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getMCId()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_MCId() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_Name() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTableName <em>CCD Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTableName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDTableName() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTablespaceName <em>CCD Tablespace Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Tablespace Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTablespaceName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDTablespaceName() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTablespaceSize <em>CCD Tablespace Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Tablespace Size</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDTablespaceSize()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDTablespaceSize() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTablename <em>CCD Backup Tablename</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Backup Tablename</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTablename()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDBackupTablename() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTableTableSpaceName <em>CCD Backup Table Table Space Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Backup Table Table Space Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTableTableSpaceName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDBackupTableTableSpaceName() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupCMTablename <em>CCD Backup CM Tablename</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Backup CM Tablename</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupCMTablename()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDBackupCMTablename() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupCMTableTableSpaceName <em>CCD Backup CM Table Table Space Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Backup CM Table Table Space Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupCMTableTableSpaceName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDBackupCMTableTableSpaceName() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTriggerName <em>CCD Backup Trigger Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Backup Trigger Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCCDBackupTriggerName()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCTableInfo_CCDBackupTriggerName() {
		return (EAttribute)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getRMSubscriptionSet <em>RM Subscription Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>RM Subscription Set</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getRMSubscriptionSet()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EReference getRMApplyMCTableInfo_RMSubscriptionSet() {
		return (EReference)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getDependentRMTargets <em>Dependent RM Targets</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Dependent RM Targets</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getDependentRMTargets()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EReference getRMApplyMCTableInfo_DependentRMTargets() {
		return (EReference)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCcdPruneAgent <em>Ccd Prune Agent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Ccd Prune Agent</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo#getCcdPruneAgent()
	 * @see #getRMApplyMCTableInfo()
	 * @generated
	 */
	public EReference getRMApplyMCTableInfo_CcdPruneAgent() {
		return (EReference)rmApplyMCTableInfoEClass.getEStructuralFeatures().get(12);
	}

	private EClass rmColumnEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn <em>RM Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RM Column</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn
	 * @generated
	 */
	public EClass getRMColumn() {
		return rmColumnEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnName <em>Column Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnName()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ColumnName() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnDataType <em>Column Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Data Type</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnDataType()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ColumnDataType() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnLength <em>Column Length</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Length</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnLength()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ColumnLength() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnScale <em>Column Scale</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Scale</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnScale()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ColumnScale() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isPrimaryKey <em>Primary Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Primary Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isPrimaryKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_PrimaryKey() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isSurrogateKey <em>Surrogate Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Surrogate Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isSurrogateKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_SurrogateKey() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isForeignKey <em>Foreign Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Foreign Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isForeignKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ForeignKey() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isNaturalKey <em>Natural Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Natural Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isNaturalKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_NaturalKey() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnSequence <em>Column Sequence</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Sequence</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getColumnSequence()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_ColumnSequence() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isNullable <em>Nullable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nullable</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#isNullable()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EAttribute getRMColumn_Nullable() {
		return (EAttribute)rmColumnEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getTable <em>Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getTable()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EReference getRMColumn_Table() {
		return (EReference)rmColumnEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getParentKey <em>Parent Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getParentKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EReference getRMColumn_ParentKey() {
		return (EReference)rmColumnEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getChildKey <em>Child Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Child Key</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getChildKey()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EReference getRMColumn_ChildKey() {
		return (EReference)rmColumnEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getMapping <em>Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Mapping</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn#getMapping()
	 * @see #getRMColumn()
	 * @generated
	 */
	public EReference getRMColumn_Mapping() {
		return (EReference)rmColumnEClass.getEStructuralFeatures().get(13);
	}

	private EClass rmTargetEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget <em>RM Target</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RM Target</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget
	 * @generated
	 */
	public EClass getRMTarget() {
		return rmTargetEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableName <em>RM Error Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Error Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableName()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMErrorTableName() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableSchema <em>RM Error Table Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Error Table Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableSchema()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMErrorTableSchema() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableTableSpaceName <em>RM Error Table Table Space Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Error Table Table Space Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMErrorTableTableSpaceName()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMErrorTableTableSpaceName() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableName <em>RM Temp Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Temp Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableName()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMTempTableName() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableSchema <em>RM Temp Table Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Temp Table Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableSchema()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMTempTableSchema() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableTableSpaceName <em>RM Temp Table Table Space Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Temp Table Table Space Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMTempTableTableSpaceName()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMTempTableTableSpaceName() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPSchema <em>RM SP Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM SP Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPSchema()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMSPSchema() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPName <em>RM SP Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM SP Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPName()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMSPName() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPInterval <em>RM SP Interval</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM SP Interval</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPInterval()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMSPInterval() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPOrder <em>RM SP Order</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM SP Order</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMSPOrder()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EAttribute getRMTarget_RMSPOrder() {
		return (EAttribute)rmTargetEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMETL <em>RMETL</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>RMETL</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getRMETL()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EReference getRMTarget_RMETL() {
		return (EReference)rmTargetEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getApplyDetails <em>Apply Details</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Apply Details</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getApplyDetails()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EReference getRMTarget_ApplyDetails() {
		return (EReference)rmTargetEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getTargetTable <em>Target Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Target Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getTargetTable()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EReference getRMTarget_TargetTable() {
		return (EReference)rmTargetEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getSourceTable <em>Source Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Source Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getSourceTable()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EReference getRMTarget_SourceTable() {
		return (EReference)rmTargetEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getAssociatedPruning <em>Associated Pruning</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Associated Pruning</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget#getAssociatedPruning()
	 * @see #getRMTarget()
	 * @generated
	 */
	public EReference getRMTarget_AssociatedPruning() {
		return (EReference)rmTargetEClass.getEStructuralFeatures().get(14);
	}

	private EClass rmTableEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable <em>RM Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RM Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable
	 * @generated
	 */
	public EClass getRMTable() {
		return rmTableEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMSchema <em>RM Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMSchema()
	 * @see #getRMTable()
	 * @generated
	 */
	public EAttribute getRMTable_RMSchema() {
		return (EAttribute)rmTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMTableName <em>RM Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMTableName()
	 * @see #getRMTable()
	 * @generated
	 */
	public EAttribute getRMTable_RMTableName() {
		return (EAttribute)rmTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMTableType <em>RM Table Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Table Type</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getRMTableType()
	 * @see #getRMTable()
	 * @generated
	 */
	public EAttribute getRMTable_RMTableType() {
		return (EAttribute)rmTableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#isRMPopulate <em>RM Populate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RM Populate</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#isRMPopulate()
	 * @see #getRMTable()
	 * @generated
	 */
	public EAttribute getRMTable_RMPopulate() {
		return (EAttribute)rmTableEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getColumns <em>Columns</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Columns</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getColumns()
	 * @see #getRMTable()
	 * @generated
	 */
	public EReference getRMTable_Columns() {
		return (EReference)rmTableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getParentDB <em>Parent DB</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Parent DB</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getParentDB()
	 * @see #getRMTable()
	 * @generated
	 */
	public EReference getRMTable_ParentDB() {
		return (EReference)rmTableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getETLProvider <em>ETL Provider</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>ETL Provider</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getETLProvider()
	 * @see #getRMTable()
	 * @generated
	 */
	public EReference getRMTable_ETLProvider() {
		return (EReference)rmTableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getUsedAsSource <em>Used As Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Used As Source</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getUsedAsSource()
	 * @see #getRMTable()
	 * @generated
	 */
	public EReference getRMTable_UsedAsSource() {
		return (EReference)rmTableEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getETLConsumer <em>ETL Consumer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>ETL Consumer</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable#getETLConsumer()
	 * @see #getRMTable()
	 * @generated
	 */
	public EReference getRMTable_ETLConsumer() {
		return (EReference)rmTableEClass.getEStructuralFeatures().get(8);
	}

	private EClass rmMappingEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping <em>RM Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RM Mapping</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping
	 * @generated
	 */
	public EClass getRMMapping() {
		return rmMappingEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSQLFragment <em>SQL Fragment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SQL Fragment</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSQLFragment()
	 * @see #getRMMapping()
	 * @generated
	 */
	public EAttribute getRMMapping_SQLFragment() {
		return (EAttribute)rmMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getLookupJoinPredicate <em>Lookup Join Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Lookup Join Predicate</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getLookupJoinPredicate()
	 * @see #getRMMapping()
	 * @generated
	 */
	public EAttribute getRMMapping_LookupJoinPredicate() {
		return (EAttribute)rmMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSourceColumn <em>Source Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Source Column</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSourceColumn()
	 * @see #getRMMapping()
	 * @generated
	 */
	public EReference getRMMapping_SourceColumn() {
		return (EReference)rmMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSourceTable <em>Source Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Source Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getSourceTable()
	 * @see #getRMMapping()
	 * @generated
	 */
	public EReference getRMMapping_SourceTable() {
		return (EReference)rmMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getLookupTable <em>Lookup Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Lookup Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping#getLookupTable()
	 * @see #getRMMapping()
	 * @generated
	 */
	public EReference getRMMapping_LookupTable() {
		return (EReference)rmMappingEClass.getEStructuralFeatures().get(4);
	}

	private EClass rmmcOraTableInfoEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo <em>RMMC Ora Table Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RMMC Ora Table Info</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo
	 * @generated
	 */
	public EClass getRMMCOraTableInfo() {
		return rmmcOraTableInfoEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getName()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_Name() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getMCId <em>MC Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>MC Id</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getMCId()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_MCId() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTableName <em>CD Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CD Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTableName()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_CDTableName() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceName <em>CD Tablespace Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CD Tablespace Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceName()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_CDTablespaceName() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceFileName <em>CD Tablespace File Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CD Tablespace File Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceFileName()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_CDTablespaceFileName() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceSize <em>CD Tablespace Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CD Tablespace Size</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo#getCDTablespaceSize()
	 * @see #getRMMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMMCOraTableInfo_CDTablespaceSize() {
		return (EAttribute)rmmcOraTableInfoEClass.getEStructuralFeatures().get(5);
	}

	private EClass rmApplyMCOraTableInfoEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo <em>RM Apply MC Ora Table Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RM Apply MC Ora Table Info</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo
	 * @generated
	 */
	public EClass getRMApplyMCOraTableInfo() {
		return rmApplyMCOraTableInfoEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getName()
	 * @see #getRMApplyMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCOraTableInfo_Name() {
		return (EAttribute)rmApplyMCOraTableInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getMCId <em>MC Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>MC Id</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getMCId()
	 * @see #getRMApplyMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCOraTableInfo_MCId() {
		return (EAttribute)rmApplyMCOraTableInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getCCDTableName <em>CCD Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getCCDTableName()
	 * @see #getRMApplyMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCOraTableInfo_CCDTableName() {
		return (EAttribute)rmApplyMCOraTableInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getCCDTablespaceName <em>CCD Tablespace Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CCD Tablespace Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getCCDTablespaceName()
	 * @see #getRMApplyMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCOraTableInfo_CCDTablespaceName() {
		return (EAttribute)rmApplyMCOraTableInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getDMLHandler <em>DML Handler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>DML Handler</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo#getDMLHandler()
	 * @see #getRMApplyMCOraTableInfo()
	 * @generated
	 */
	public EAttribute getRMApplyMCOraTableInfo_DMLHandler() {
		return (EAttribute)rmApplyMCOraTableInfoEClass.getEStructuralFeatures().get(4);
	}

	private EClass rmomPruningEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning <em>RMOM Pruning</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RMOM Pruning</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning
	 * @generated
	 */
	public EClass getRMOMPruning() {
		return rmomPruningEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getTopTableSchemaName <em>Top Table Schema Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Top Table Schema Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getTopTableSchemaName()
	 * @see #getRMOMPruning()
	 * @generated
	 */
	public EAttribute getRMOMPruning_TopTableSchemaName() {
		return (EAttribute)rmomPruningEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getTopTableName <em>Top Table Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Top Table Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getTopTableName()
	 * @see #getRMOMPruning()
	 * @generated
	 */
	public EAttribute getRMOMPruning_TopTableName() {
		return (EAttribute)rmomPruningEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getRMMonitoringContext <em>RM Monitoring Context</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>RM Monitoring Context</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getRMMonitoringContext()
	 * @see #getRMOMPruning()
	 * @generated
	 */
	public EReference getRMOMPruning_RMMonitoringContext() {
		return (EReference)rmomPruningEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getRMService <em>RM Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>RM Service</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning#getRMService()
	 * @see #getRMOMPruning()
	 * @generated
	 */
	public EReference getRMOMPruning_RMService() {
		return (EReference)rmomPruningEClass.getEStructuralFeatures().get(3);
	}

	private EClass rmomPruning_SQLReplicationEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication <em>RMOM Pruning SQL Replication</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RMOM Pruning SQL Replication</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication
	 * @generated
	 */
	public EClass getRMOMPruning_SQLReplication() {
		return rmomPruning_SQLReplicationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerSchema <em>Prune Trigger Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Prune Trigger Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerSchema()
	 * @see #getRMOMPruning_SQLReplication()
	 * @generated
	 */
	public EAttribute getRMOMPruning_SQLReplication_PruneTriggerSchema() {
		return (EAttribute)rmomPruning_SQLReplicationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerName <em>Prune Trigger Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Prune Trigger Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerName()
	 * @see #getRMOMPruning_SQLReplication()
	 * @generated
	 */
	public EAttribute getRMOMPruning_SQLReplication_PruneTriggerName() {
		return (EAttribute)rmomPruning_SQLReplicationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerSchedule <em>Prune Trigger Schedule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Prune Trigger Schedule</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getPruneTriggerSchedule()
	 * @see #getRMOMPruning_SQLReplication()
	 * @generated
	 */
	public EAttribute getRMOMPruning_SQLReplication_PruneTriggerSchedule() {
		return (EAttribute)rmomPruning_SQLReplicationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getTableInfoList <em>Table Info List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Table Info List</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getTableInfoList()
	 * @see #getRMOMPruning_SQLReplication()
	 * @generated
	 */
	public EReference getRMOMPruning_SQLReplication_TableInfoList() {
		return (EReference)rmomPruning_SQLReplicationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getUltimateParentTable <em>Ultimate Parent Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Ultimate Parent Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication#getUltimateParentTable()
	 * @see #getRMOMPruning_SQLReplication()
	 * @generated
	 */
	public EReference getRMOMPruning_SQLReplication_UltimateParentTable() {
		return (EReference)rmomPruning_SQLReplicationEClass.getEStructuralFeatures().get(4);
	}

	private EClass rmomPruning_OracleStreamsReplicationEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_OracleStreamsReplication <em>RMOM Pruning Oracle Streams Replication</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RMOM Pruning Oracle Streams Replication</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_OracleStreamsReplication
	 * @generated
	 */
	public EClass getRMOMPruning_OracleStreamsReplication() {
		return rmomPruning_OracleStreamsReplicationEClass;
	}

	private EClass mcTableEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable <em>MC Table</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>MC Table</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable
	 * @generated
	 */
	public EClass getMCTable() {
		return mcTableEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable#getPurgePredicate <em>Purge Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Purge Predicate</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable#getPurgePredicate()
	 * @see #getMCTable()
	 * @generated
	 */
	public EAttribute getMCTable_PurgePredicate() {
		return (EAttribute)mcTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable#getAssociatedMC <em>Associated MC</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Associated MC</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable#getAssociatedMC()
	 * @see #getMCTable()
	 * @generated
	 */
	public EReference getMCTable_AssociatedMC() {
		return (EReference)mcTableEClass.getEStructuralFeatures().get(1);
	}

	private EClass rmetlPruningEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning <em>RMETL Pruning</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>RMETL Pruning</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning
	 * @generated
	 */
	public EClass getRMETLPruning() {
		return rmetlPruningEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPSchema <em>RMETL Pruning SP Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RMETL Pruning SP Schema</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPSchema()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EAttribute getRMETLPruning_RMETLPruningSPSchema() {
		return (EAttribute)rmetlPruningEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPName <em>RMETL Pruning SP Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RMETL Pruning SP Name</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPName()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EAttribute getRMETLPruning_RMETLPruningSPName() {
		return (EAttribute)rmetlPruningEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPOrder <em>RMETL Pruning SP Order</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RMETL Pruning SP Order</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPOrder()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EAttribute getRMETLPruning_RMETLPruningSPOrder() {
		return (EAttribute)rmetlPruningEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPInterval <em>RMETL Pruning SP Interval</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RMETL Pruning SP Interval</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPInterval()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EAttribute getRMETLPruning_RMETLPruningSPInterval() {
		return (EAttribute)rmetlPruningEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPRetentionPolicy <em>RMETL Pruning SP Retention Policy</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>RMETL Pruning SP Retention Policy</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETLPruningSPRetentionPolicy()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EAttribute getRMETLPruning_RMETLPruningSPRetentionPolicy() {
		return (EAttribute)rmetlPruningEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETL <em>RMETL</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>RMETL</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getRMETL()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EReference getRMETLPruning_RMETL() {
		return (EReference)rmetlPruningEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getCcdPruneTarget <em>Ccd Prune Target</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Ccd Prune Target</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getCcdPruneTarget()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EReference getRMETLPruning_CcdPruneTarget() {
		return (EReference)rmetlPruningEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getAssociatedRMTargets <em>Associated RM Targets</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Associated RM Targets</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning#getAssociatedRMTargets()
	 * @see #getRMETLPruning()
	 * @generated
	 */
	public EReference getRMETLPruning_AssociatedRMTargets() {
		return (EReference)rmetlPruningEClass.getEStructuralFeatures().get(7);
	}

	private EEnum dbTypeEEnum = null;

	/**
	 * Returns the meta object for enum '{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType <em>DB Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>DB Type</em>'.
	 * @see com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType
	 * @generated
	 */
	public EEnum getDBType() {
		return dbTypeEEnum;
	}

}
