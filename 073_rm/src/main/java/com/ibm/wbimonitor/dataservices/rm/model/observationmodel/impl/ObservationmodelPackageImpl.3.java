package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelFactory;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EMF package implementation for the observation model; it holds one metaobject per model class,
 * enum and data type. Every field stays null until createPackageContents runs.
 */
public class ObservationmodelPackageImpl extends EPackageImpl implements ObservationmodelPackage {
	private EClass rmObservationModelEClass = null;

	private EClass rmMonitoringContextEClass = null;

	private EClass rmApplyEClass = null;

	private EClass rmCaptureEClass = null;

	private EClass rmetlEClass = null;

	private EClass rmServiceEClass = null;

	private EClass rmDatabaseEClass = null;

	private EClass rmdB2CaptureEClass = null;

	private EClass rmOracleCaptureEClass = null;

	private EClass rmmcTableInfoEClass = null;

	private EClass rmdB2ApplyEClass = null;

	private EClass rmOracleApplyEClass = null;

	private EClass rmMasterServiceEClass = null;

	private EClass rmSubscriptionSetEClass = null;

	private EClass rmApplyMCTableInfoEClass = null;

	private EClass rmColumnEClass = null;

	private EClass rmTargetEClass = null;

	private EClass rmTableEClass = null;

	private EClass rmMappingEClass = null;

	private EClass rmmcOraTableInfoEClass = null;

	private EClass rmApplyMCOraTableInfoEClass = null;

	private EClass rmomPruningEClass = null;
	private EClass rmomPruning_SQLReplicationEClass = null;
	private EClass rmomPruning_OracleStreamsReplicationEClass = null;
	private EClass mcTableEClass = null;
	private EClass rmetlPruningEClass = null;

	private EEnum dbTypeEEnum = null;

	private EEnum dbRoleEEnum = null;

	private EDataType eListEDataType = null;

	/**
	 * Returns null if createPackageContents has not run yet.
	 */
	public EEnum getDBRole() {
		return dbRoleEEnum;
	}


	/**
	 * Returns null if createPackageContents has not run yet.
	 */
	public EDataType getEList() {
		return eListEDataType;
	}

	/**
	 * The cast throws ClassCastException if the factory instance set on this package is not an
	 * ObservationmodelFactory.
	 */
	public ObservationmodelFactory getObservationmodelFactory() {
		return (ObservationmodelFactory)getEFactoryInstance();
	} 

	private boolean isCreated = false;

	// Builds the classes, features, enums and data types of the package; runs only once.
	public void createPackageContents() {
		// A second call returns here, so the fields keep the metaobjects from the first call and
		// no duplicate classifiers are added.
		if (isCreated) return;
		// The flag is set before any classifier is built, so a call that re-enters while building
		// returns at once.
		isCreated = true;

		// Classifier IDs run 0 to 28 in the order they are created below. Reordering or skipping
		// one shifts every later ID.
		rmObservationModelEClass = createEClass(0);
		createEAttribute(rmObservationModelEClass, 0);
		createEReference(rmObservationModelEClass, 1);
		createEReference(rmObservationModelEClass, 2);
		createEReference(rmObservationModelEClass, 3);
		createEReference(rmObservationModelEClass, 4);
		createEReference(rmObservationModelEClass, 5);

		rmMonitoringContextEClass = createEClass(1);
		createEAttribute(rmMonitoringContextEClass, 0);
		createEReference(rmMonitoringContextEClass, 1);
		createEReference(rmMonitoringContextEClass, 2);
		createEReference(rmMonitoringContextEClass, 3);
		createEReference(rmMonitoringContextEClass, 4);
		createEReference(rmMonitoringContextEClass, 5);
		createEReference(rmMonitoringContextEClass, 6);

		rmApplyEClass = createEClass(2);
		createEAttribute(rmApplyEClass, 0);
		createEAttribute(rmApplyEClass, 1);
		createEReference(rmApplyEClass, 2);
		createEReference(rmApplyEClass, 3);

		rmCaptureEClass = createEClass(3);
		createEAttribute(rmCaptureEClass, 0);
		createEAttribute(rmCaptureEClass, 1);
		createEReference(rmCaptureEClass, 2);
		createEReference(rmCaptureEClass, 3);

		rmetlEClass = createEClass(4);
		createEReference(rmetlEClass, 0);
		createEReference(rmetlEClass, 1);
		createEReference(rmetlEClass, 2);
		createEReference(rmetlEClass, 3);

		rmServiceEClass = createEClass(5);
		createEAttribute(rmServiceEClass, 0);
		createEReference(rmServiceEClass, 1);
		createEReference(rmServiceEClass, 2);
		createEReference(rmServiceEClass, 3);
		createEReference(rmServiceEClass, 4);
		createEReference(rmServiceEClass, 5);
		createEReference(rmServiceEClass, 6);
		createEReference(rmServiceEClass, 7);

		rmDatabaseEClass = createEClass(6);
		createEAttribute(rmDatabaseEClass, 0);
		createEAttribute(rmDatabaseEClass, 1);
		createEAttribute(rmDatabaseEClass, 2);
		createEAttribute(rmDatabaseEClass, 3);
		createEAttribute(rmDatabaseEClass, 4);
		createEReference(rmDatabaseEClass, 5);
		createEReference(rmDatabaseEClass, 6);
		createEReference(rmDatabaseEClass, 7);
		createEReference(rmDatabaseEClass, 8);

		rmdB2CaptureEClass = createEClass(7);
		// Feature IDs here start at 4, not 0. IDs 0-3 are left free, which is the same count that
		// rmCaptureEClass creates.
		createEAttribute(rmdB2CaptureEClass, 4);
		createEAttribute(rmdB2CaptureEClass, 5);
		createEAttribute(rmdB2CaptureEClass, 6);
		createEAttribute(rmdB2CaptureEClass, 7);
		createEAttribute(rmdB2CaptureEClass, 8);
		createEReference(rmdB2CaptureEClass, 9);

		rmOracleCaptureEClass = createEClass(8);
		// This also starts at 4, matching the four features created on rmCaptureEClass.
		createEAttribute(rmOracleCaptureEClass, 4);
		createEAttribute(rmOracleCaptureEClass, 5);
		createEAttribute(rmOracleCaptureEClass, 6);
		createEAttribute(rmOracleCaptureEClass, 7);
		createEReference(rmOracleCaptureEClass, 8);

		rmmcTableInfoEClass = createEClass(9);
		createEAttribute(rmmcTableInfoEClass, 0);
		createEAttribute(rmmcTableInfoEClass, 1);
		createEAttribute(rmmcTableInfoEClass, 2);
		createEAttribute(rmmcTableInfoEClass, 3);
		createEAttribute(rmmcTableInfoEClass, 4);
		createEAttribute(rmmcTableInfoEClass, 5);
		createEReference(rmmcTableInfoEClass, 6);

		rmdB2ApplyEClass = createEClass(10);
		// This starts at 4, the same count of features that rmApplyEClass creates (0-3).
		createEAttribute(rmdB2ApplyEClass, 4);
		createEAttribute(rmdB2ApplyEClass, 5);
		createEAttribute(rmdB2ApplyEClass, 6);
		createEReference(rmdB2ApplyEClass, 7);

		rmOracleApplyEClass = createEClass(11);
		// This starts at 4, matching the four features of rmApplyEClass.
		createEAttribute(rmOracleApplyEClass, 4);
		createEAttribute(rmOracleApplyEClass, 5);
		createEAttribute(rmOracleApplyEClass, 6);
		createEAttribute(rmOracleApplyEClass, 7);
		createEReference(rmOracleApplyEClass, 8);

		rmMasterServiceEClass = createEClass(12);
		createEReference(rmMasterServiceEClass, 0);
		createEReference(rmMasterServiceEClass, 1);
		createEReference(rmMasterServiceEClass, 2);

		rmSubscriptionSetEClass = createEClass(13);
		createEAttribute(rmSubscriptionSetEClass, 0);
		createEReference(rmSubscriptionSetEClass, 1);
		createEReference(rmSubscriptionSetEClass, 2);

		rmApplyMCTableInfoEClass = createEClass(14);
		createEAttribute(rmApplyMCTableInfoEClass, 0);
		createEAttribute(rmApplyMCTableInfoEClass, 1);
		createEAttribute(rmApplyMCTableInfoEClass, 2);
		createEAttribute(rmApplyMCTableInfoEClass, 3);
		createEAttribute(rmApplyMCTableInfoEClass, 4);
		createEAttribute(rmApplyMCTableInfoEClass, 5);
		createEAttribute(rmApplyMCTableInfoEClass, 6);
		createEAttribute(rmApplyMCTableInfoEClass, 7);
		createEAttribute(rmApplyMCTableInfoEClass, 8);
		createEAttribute(rmApplyMCTableInfoEClass, 9);
		createEReference(rmApplyMCTableInfoEClass, 10);
		createEReference(rmApplyMCTableInfoEClass, 11);
		createEReference(rmApplyMCTableInfoEClass, 12);

		rmColumnEClass = createEClass(15);
		createEAttribute(rmColumnEClass, 0);
		createEAttribute(rmColumnEClass, 1);
		createEAttribute(rmColumnEClass, 2);
		createEAttribute(rmColumnEClass, 3);
		createEAttribute(rmColumnEClass, 4);
		createEAttribute(rmColumnEClass, 5);
		createEAttribute(rmColumnEClass, 6);
		createEAttribute(rmColumnEClass, 7);
		createEAttribute(rmColumnEClass, 8);
		createEAttribute(rmColumnEClass, 9);
		createEReference(rmColumnEClass, 10);
		createEReference(rmColumnEClass, 11);
		createEReference(rmColumnEClass, 12);
		createEReference(rmColumnEClass, 13);

		rmTargetEClass = createEClass(16);
		createEAttribute(rmTargetEClass, 0);
		createEAttribute(rmTargetEClass, 1);
		createEAttribute(rmTargetEClass, 2);
		createEAttribute(rmTargetEClass, 3);
		createEAttribute(rmTargetEClass, 4);
		createEAttribute(rmTargetEClass, 5);
		createEAttribute(rmTargetEClass, 6);
		createEAttribute(rmTargetEClass, 7);
		createEAttribute(rmTargetEClass, 8);
		createEAttribute(rmTargetEClass, 9);
		createEReference(rmTargetEClass, 10);
		createEReference(rmTargetEClass, 11);
		createEReference(rmTargetEClass, 12);
		createEReference(rmTargetEClass, 13);
		createEReference(rmTargetEClass, 14);

		rmTableEClass = createEClass(17);
		createEAttribute(rmTableEClass, 0);
		createEAttribute(rmTableEClass, 1);
		createEAttribute(rmTableEClass, 2);
		createEAttribute(rmTableEClass, 3);
		createEReference(rmTableEClass, 4);
		createEReference(rmTableEClass, 5);
		createEReference(rmTableEClass, 6);
		createEReference(rmTableEClass, 7);
		createEReference(rmTableEClass, 8);

		rmMappingEClass = createEClass(18);
		createEAttribute(rmMappingEClass, 0);
		createEAttribute(rmMappingEClass, 1);
		createEReference(rmMappingEClass, 2);
		createEReference(rmMappingEClass, 3);
		createEReference(rmMappingEClass, 4);

		rmmcOraTableInfoEClass = createEClass(19);
		createEAttribute(rmmcOraTableInfoEClass, 0);
		createEAttribute(rmmcOraTableInfoEClass, 1);
		createEAttribute(rmmcOraTableInfoEClass, 2);
		createEAttribute(rmmcOraTableInfoEClass, 3);
		createEAttribute(rmmcOraTableInfoEClass, 4);
		createEAttribute(rmmcOraTableInfoEClass, 5);

		rmApplyMCOraTableInfoEClass = createEClass(20);
		createEAttribute(rmApplyMCOraTableInfoEClass, 0);
		createEAttribute(rmApplyMCOraTableInfoEClass, 1);
		createEAttribute(rmApplyMCOraTableInfoEClass, 2);
		createEAttribute(rmApplyMCOraTableInfoEClass, 3);
		createEAttribute(rmApplyMCOraTableInfoEClass, 4);

		rmomPruningEClass = createEClass(21);
		createEAttribute(rmomPruningEClass, 0);
		createEAttribute(rmomPruningEClass, 1);
		createEReference(rmomPruningEClass, 2);
		createEReference(rmomPruningEClass, 3);

		rmomPruning_SQLReplicationEClass = createEClass(22);
		// This starts at 4, matching the four features created on rmomPruningEClass (0-3).
		createEAttribute(rmomPruning_SQLReplicationEClass, 4);
		createEAttribute(rmomPruning_SQLReplicationEClass, 5);
		createEAttribute(rmomPruning_SQLReplicationEClass, 6);
		createEReference(rmomPruning_SQLReplicationEClass, 7);
		createEReference(rmomPruning_SQLReplicationEClass, 8);

		// No attributes or references are created for this class.
		rmomPruning_OracleStreamsReplicationEClass = createEClass(23);

		mcTableEClass = createEClass(24);
		// Feature IDs start at 9 here, the same count of features that rmTableEClass creates
		// (0-8).
		createEAttribute(mcTableEClass, 9);
		createEReference(mcTableEClass, 10);

		rmetlPruningEClass = createEClass(25);
		createEAttribute(rmetlPruningEClass, 0);
		createEAttribute(rmetlPruningEClass, 1);
		createEAttribute(rmetlPruningEClass, 2);
		createEAttribute(rmetlPruningEClass, 3);
		createEAttribute(rmetlPruningEClass, 4);
		createEReference(rmetlPruningEClass, 5);
		createEReference(rmetlPruningEClass, 6);
		createEReference(rmetlPruningEClass, 7);

		// The enums and the data type follow the 26 classes, so they take IDs 26-28.
		dbTypeEEnum = createEEnum(26);
		dbRoleEEnum = createEEnum(27);

		eListEDataType = createEDataType(28);
	}

	private boolean isInitialized = false;
}
