package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBRole;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore package implementation that builds the metamodel of the observation model:
 * package identity, supertypes, classes, attributes, references, operations, enums
 * and data types.
 */
public class ObservationmodelPackageImpl extends EPackageImpl implements
		ObservationmodelPackage {
	/**
	 * Each classifier field starts as null, and initializePackageContents dereferences all of
	 * them. They must hold created classifiers before that method runs, or the first supertype
	 * line throws NullPointerException.
	 */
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
	
	/**
	 * The two enums and the EList data type follow the same rule. They are filled in only near the
	 * end of initializePackageContents, but they must already exist because attribute types and
	 * operation signatures refer to them earlier.
	 */
	private EEnum dbTypeEEnum = null;
	private EEnum dbRoleEEnum = null;
	private EDataType eListEDataType = null;

	/**
	 * Guards initializePackageContents so the metamodel is filled in at most once per instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the already created classifiers in a fixed order: package identity, supertype
	 * links, then each class's attributes, references and operations, then enums and the data
	 * type, and last the resource. Only the first call does any work.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		// The flag is set before any work. A call made while this method is still running returns
		// at once instead of adding every feature twice. If a later step throws, the flag stays
		// set and a retry does nothing.
		isInitialized = true;
		setName("observationmodel");
		setNsPrefix("com.ibm.wbimonitor.dataservices.rm.model.observationmodel");
		// The nsURI is the key that serialized documents and the package registry use to find this
		// package. Changing it leaves existing documents unable to locate this metamodel.
		setNsURI("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore");
		// Supertypes are linked before any class is initialized, so every hierarchy is in place
		// when features are attached. RMDB2Capture and RMOracleCapture both extend RMCapture and
		// inherit its Name, maxMCserviced, RMMonitoringContext and RMService.
		rmdB2CaptureEClass.getESuperTypes().add(this.getRMCapture());
		rmOracleCaptureEClass.getESuperTypes().add(this.getRMCapture());
		// Both apply subtypes inherit maxMCServiced, Name, RMService and RMMonitoringContext from
		// RMApply, plus its two operations.
		rmdB2ApplyEClass.getESuperTypes().add(this.getRMApply());
		rmOracleApplyEClass.getESuperTypes().add(this.getRMApply());
		// Both pruning variants inherit the top table names and the RMMonitoringContext and
		// RMService references from RMOMPruning.
		rmomPruning_SQLReplicationEClass.getESuperTypes().add(this.getRMOMPruning());
		rmomPruning_OracleStreamsReplicationEClass.getESuperTypes().add(this.getRMOMPruning());
		// MCTable is an RMTable. It also gets Columns, parentDB and the other table features, and
		// it can be held in a database's tableList.
		mcTableEClass.getESuperTypes().add(this.getRMTable());
		// The name strings passed here and to every initEAttribute and initEReference are the
		// names written when instances are saved and read when they are loaded. Renaming one
		// breaks documents written under the old name.
		initEClass(
				rmObservationModelEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class,
				"RMObservationModel", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0..1 make the attribute optional and single-valued. With no default literal, an
		// unset string reads as null.
		initEAttribute(
				getRMObservationModel_OMName(),
				ecorePackage.getEString(),
				"OMName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded. This reference and
		// RMMonitoringContext.RMObservationModel name each other as opposites, so setting either
		// end updates the other. If one side is edited, the other must be changed to match.
		initEReference(
				getRMObservationModel_RMMonitoringContext(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_RMObservationModel(),
				"RMMonitoringContext", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// One-to-one with RMMasterService.RMObservationModel. The link is optional here but
		// required (lower bound 1) on the master service side.
		initEReference(
				getRMObservationModel_RMMasterService(),
				this.getRMMasterService(),
				this.getRMMasterService_RMObservationModel(),
				"RMMasterService", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// No opposite: stateDB, runDB and datamartDB are one-way links, so an RMDatabase has no
		// list of the models that point to it in these roles. All three use the same RMDatabase
		// type.
		initEReference(
				getRMObservationModel_StateDB(),
				this.getRMDatabase(),
				null,
				"stateDB", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMObservationModel_RunDB(),
				this.getRMDatabase(),
				null,
				"runDB", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMObservationModel_DatamartDB(),
				this.getRMDatabase(),
				null,
				"datamartDB", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Operations declared here are signatures only. containsMC takes one MCId string and
		// returns a boolean; getMC below takes the same parameter and returns a monitoring
		// context.
		EOperation op = addEOperation(
				this.rmObservationModelEClass,
				ecorePackage.getEBoolean(), "containsMC");

		addEParameter(
				op,
				ecorePackage.getEString(), "MCId");
		op = addEOperation(
				this.rmObservationModelEClass,
				this.getRMMonitoringContext(),
				"getMC"
		);
		addEParameter(op, ecorePackage.getEString(), "MCId");

		initEClass(
				rmMonitoringContextEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class,
				"RMMonitoringContext", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(
				getRMMonitoringContext_MCName(),
				ecorePackage.getEString(),
				"MCName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMonitoringContext_RMObservationModel(),
				this.getRMObservationModel(),
				this.getRMObservationModel_RMMonitoringContext(),
				"RMObservationModel", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMonitoringContext_RMCapture(),
				this.getRMCapture(),
				this.getRMCapture_RMMonitoringContext(),
				"RMCapture", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMonitoringContext_RMApply(),
				this.getRMApply(),
				this.getRMApply_RMMonitoringContext(),
				"RMApply", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMonitoringContext_RMETL(),
				this.getRMETL(),
				this.getRMETL_RMMonitoringContext(),
				"RMETL", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMonitoringContext_RMOMPruning(),
				this.getRMOMPruning(),
				this.getRMOMPruning_RMMonitoringContext(),
				"RMOMPruning", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Pairs with MCTable.associatedMC. A monitoring context may list many MC tables, while
		// each MC table points back to at most one context.
		initEReference(
				getRMMonitoringContext_McTableList(),
				this.getMCTable(),
				this.getMCTable_AssociatedMC(),
				"mcTableList", null, 0,-1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract: the factory cannot create plain RMApply instances, only the concrete
		// RMDB2Apply and RMOracleApply.
		initEClass(
				rmApplyEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply.class,
				"RMApply", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default literal "1" is converted to the int 1, so an apply that never sets
		// maxMCServiced reads 1.
		initEAttribute(
				getRMApply_MaxMCServiced(),
				ecorePackage.getEInt(),
				"maxMCServiced", "1", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApply_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A lower bound of 1 marks the service as required. The setter does not enforce this; only
		// model validation reports a missing service.
		initEReference(
				getRMApply_RMService(),
				this.getRMService(),
				this.getRMService_RMApply(),
				"RMService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-to-many with RMMonitoringContext.RMApply: both ends are unbounded lists kept in
		// step with each other.
		initEReference(
				getRMApply_RMMonitoringContext(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_RMApply(),
				"RMMonitoringContext", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// acceptsMC takes no parameters.
		addEOperation(this.rmApplyEClass, ecorePackage.getEBoolean(), "acceptsMC");
		// An operation with the same name and parameter is also declared on RMSubscriptionSet.
		op = addEOperation(this.rmApplyEClass, this.getRMApplyMCTableInfo(), "getRMApplyMCTableInfo");
		addEParameter(op, ecorePackage.getEString(), "QualifiedTableName");
		// Abstract: concrete captures are RMDB2Capture and RMOracleCapture.
		initEClass(
				rmCaptureEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture.class,
				"RMCapture", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMCapture_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Spelled "maxMCserviced" with a lower-case s, unlike "maxMCServiced" on RMApply. Each
		// string is the stored name for its own class, so aligning them changes what existing
		// documents must contain.
		initEAttribute(
				getRMCapture_MaxMCserviced(),
				ecorePackage.getEInt(),
				"maxMCserviced", "1", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMCapture_RMMonitoringContext(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_RMCapture(),
				"RMMonitoringContext", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMCapture_RMService(),
				this.getRMService(),
				this.getRMService_RMCapture(),
				"RMService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declared separately on RMCapture and RMApply because the two classes share no supertype
		// in this package.
		addEOperation(this.rmCaptureEClass, ecorePackage.getEBoolean(), "acceptsMC");

		initEClass(
				rmetlEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL.class,
				"RMETL", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Every ETL needs exactly one service; the service holds the unbounded RMETL list on the
		// other end.
		initEReference(
				getRMETL_RMService(),
				this.getRMService(),
				this.getRMService_RMETL(),
				"RMService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMETL_RMMonitoringContext(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_RMETL(),
				"RMMonitoringContext", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Pairs with RMTarget.RMETL, which is required, so each target belongs to exactly one ETL.
		initEReference(
				getRMETL_RMTarget(),
				this.getRMTarget(),
				this.getRMTarget_RMETL(),
				"RMTarget", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMETL_RMETLPruning(),
				this.getRMETLPruning(),
				this.getRMETLPruning_RMETL(),
				"RMETLPruning", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getRMTarget takes the schema name first and the table name second; parameter order is
		// part of the signature.
		op = addEOperation(
				this.rmetlEClass,
				this.getRMTarget(),
				"getRMTarget");
		addEParameter(
				op,
				ecorePackage.getEString(),
				"TargetSchemaName");
		addEParameter(
				op,
				ecorePackage.getEString(),
				"TargetTableName");
		initEClass(
				rmServiceEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class,
				"RMService", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(
				getRMService_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMService_RMApply(),
				this.getRMApply(),
				this.getRMApply_RMService(),
				"RMApply", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMService_RMETL(),
				this.getRMETL(),
				this.getRMETL_RMService(),
				"RMETL", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMService_RMCapture(),
				this.getRMCapture(),
				this.getRMCapture_RMService(),
				"RMCapture", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each service needs exactly one master service, while a master service lists many
		// services.
		initEReference(
				getRMService_RMMasterService(),
				this.getRMMasterService(),
				this.getRMMasterService_RMService(),
				"RMMasterService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// TargetDB and SourceDB both point to RMDatabase but use different opposites,
		// usedAsTargetBy and usedAsSourceBy. This lets one database be the source for some
		// services and the target for others without the two lists mixing.
		initEReference(
				getRMService_TargetDB(),
				this.getRMDatabase(),
				this.getRMDatabase_UsedAsTargetBy(),
				"TargetDB", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMService_SourceDB(),
				this.getRMDatabase(),
				this.getRMDatabase_UsedAsSourceBy(),
				"SourceDB", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMService_RMOMPruning(),
				this.getRMOMPruning(),
				this.getRMOMPruning_RMService(),
				"RMOMPruning", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These three lookups take a monitoring context object, not the MCId string used by the
		// observation model and subscription set operations.
		op = addEOperation(this.rmServiceEClass, this.getRMCapture(), "getRMCaptureServingMC");
		addEParameter(op, this.getRMMonitoringContext(), "MC");
		op = addEOperation(this.rmServiceEClass, this.getRMApply(), "getRMApplyServingMC");
		addEParameter(op, this.getRMMonitoringContext(), "MC");
		op = addEOperation(this.rmServiceEClass, this.getRMETL(), "getRMETLServingMC");
		addEParameter(op, this.getRMMonitoringContext(), "MC");
		initEClass(
				rmDatabaseEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class,
				"RMDatabase", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Typed by the DBType enum, which is initialized near the end of this method.
		initEAttribute(
				getRMDatabase_DBType(),
				this.getDBType(),
				"DBType", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDatabase_DBName(),
				ecorePackage.getEString(),
				"DBName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the DBRole enum.
		initEAttribute(
				getRMDatabase_DBRole(),
				this.getDBRole(),
				"DBRole", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDatabase_HostName(),
				ecorePackage.getEString(),
				"HostName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDatabase_DBVersion(),
				ecorePackage.getEString(),
				"DBVersion", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMDatabase_RMMasterService(),
				this.getRMMasterService(),
				this.getRMMasterService_RMDatabase(),
				"RMMasterService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMDatabase_UsedAsTargetBy(),
				this.getRMService(),
				this.getRMService_TargetDB(),
				"usedAsTargetBy", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMDatabase_UsedAsSourceBy(),
				this.getRMService(),
				this.getRMService_SourceDB(),
				"usedAsSourceBy", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment: a table lives in at most one database's tableList, and adding it to another
		// database's list moves it. Proxy resolution is off, so contained tables are stored in the
		// same resource as their database.
		initEReference(
				getRMDatabase_TableList(),
				this.getRMTable(),
				this.getRMTable_ParentDB(),
				"tableList", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getRMColumn takes the schema, table and column names in that order.
		op = addEOperation(
				this.rmDatabaseEClass,
				this.getRMColumn(),
				"getRMColumn");
		addEParameter(
				op,
				ecorePackage.getEString(),
				"SchemaName");
		addEParameter(
				op,
				ecorePackage.getEString(),
				"TableName");
		addEParameter(
				op,
				ecorePackage.getEString(),
				"ColumnName");
		// getRMTable is declared twice. One form takes separate schema and table names; the other
		// takes a single fullTableName string. The two differ only in their parameter lists.
		op = addEOperation(this.rmDatabaseEClass, this.getRMTable(), "getRMTable");
		addEParameter(op, ecorePackage.getEString(), "SchemaName");
		addEParameter(op, ecorePackage.getEString(), "TableName");
		op = addEOperation(this.rmDatabaseEClass, this.getRMTable(), "getRMTable");
		addEParameter(op, ecorePackage.getEString(), "fullTableName");
		initEClass(
				rmdB2CaptureEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class,
				"RMDB2Capture", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMDB2Capture_CtrlTablespaceName(),
				ecorePackage.getEString(),
				"CtrlTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "50" gives both DB2 control tablespace sizes the int 50 when unset.
		initEAttribute(
				getRMDB2Capture_CtrlTablespaceSize(),
				ecorePackage.getEInt(),
				"CtrlTablespaceSize", "50", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDB2Capture_CtrlUOWTableSpaceName(),
				ecorePackage.getEString(),
				"CtrlUOWTableSpaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDB2Capture_CtrlUOWTableSpaceSize(),
				ecorePackage.getEInt(),
				"CtrlUOWTableSpaceSize", "50", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDB2Capture_LogPath(),
				ecorePackage.getEString(),
				"LogPath", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Pairs with RMMCTableInfo.RMDB2Capture, which is required, so each table info belongs to
		// exactly one DB2 capture.
		initEReference(
				getRMDB2Capture_RMMCTableInfo(),
				this.getRMMCTableInfo(),
				this.getRMMCTableInfo_RMDB2Capture(),
				"RMMCTableInfo", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmOracleCaptureEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class,
				"RMOracleCapture", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMOracleCapture_QueueName(),
				ecorePackage.getEString(),
				"QueueName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOracleCapture_QueueTable(),
				ecorePackage.getEString(),
				"QueueTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOracleCapture_QueueUser(),
				ecorePackage.getEString(),
				"QueueUser", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOracleCapture_QueueTablespaceName(),
				ecorePackage.getEString(),
				"QueueTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the DB2 capture's table info list, this reference has no opposite, so an
		// RMMCOraTableInfo has no link back to its capture.
		initEReference(
				getRMOracleCapture_RMMCOraTableInfo(),
				this.getRMMCOraTableInfo(),
				null,
				"RMMCOraTableInfo", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmmcTableInfoEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class,
				"RMMCTableInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMMCTableInfo_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCTableInfo_MCId(),
				ecorePackage.getEString(),
				"MCId", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCTableInfo_CDTableName(),
				ecorePackage.getEString(),
				"CDTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCTableInfo_CDTablespaceName(),
				ecorePackage.getEString(),
				"CDTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal, so an unset size reads as the int type's default rather than a
		// preset size such as the "4" used for the Oracle CD and CCD tablespace sizes.
		initEAttribute(
				getRMMCTableInfo_CDTablespaceSize(),
				ecorePackage.getEInt(),
				"CDTablespaceSize", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCTableInfo_MCPurgePredicate(),
				ecorePackage.getEString(),
				"MCPurgePredicate", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMCTableInfo_RMDB2Capture(),
				this.getRMDB2Capture(),
				this.getRMDB2Capture_RMMCTableInfo(),
				"RMDB2Capture", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmdB2ApplyEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply.class,
				"RMDB2Apply", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMDB2Apply_CtrlTablespaceName(),
				ecorePackage.getEString(),
				"CtrlTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same default of 50 as the capture side.
		initEAttribute(
				getRMDB2Apply_CtrlTablespaceSize(),
				ecorePackage.getEInt(),
				"CtrlTablespaceSize", "50", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMDB2Apply_LogPath(),
				ecorePackage.getEString(),
				"LogPath", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RMSubscriptionSet.RMDB2Apply is required, so each subscription set belongs to exactly
		// one DB2 apply.
		initEReference(
				getRMDB2Apply_RMSubscriptionSet(),
				this.getRMSubscriptionSet(),
				this.getRMSubscriptionSet_RMDB2Apply(),
				"RMSubscriptionSet", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getQualifier is declared only on RMDB2Apply, not on RMApply or RMOracleApply.
		addEOperation(this.rmdB2ApplyEClass, ecorePackage.getEString(), "getQualifier");
		// getRMSSServingMC looks up a subscription set by MCId string.
		op = addEOperation(this.rmdB2ApplyEClass, this.getRMSubscriptionSet(), "getRMSSServingMC");
		addEParameter(op, ecorePackage.getEString(), "MCId");
		initEClass(
				rmOracleApplyEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class,
				"RMOracleApply", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMOracleApply_QueueName(),
				ecorePackage.getEString(),
				"QueueName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOracleApply_QueueTable(),
				ecorePackage.getEString(),
				"QueueTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMOracleApply_QueueUser(), ecorePackage.getEString(), "QueueUser", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMOracleApply_QueueTablespaceName(), ecorePackage.getEString(), "QueueTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No opposite, matching RMOracleCapture.RMMCOraTableInfo.
		initEReference(
				getRMOracleApply_RMApplyMCOraTableInfo(),
				this.getRMApplyMCOraTableInfo(),
				null,
				"RMApplyMCOraTableInfo", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmMasterServiceEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService.class,
				"RMMasterService", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The many side of RMService.RMMasterService, which is required on the service end.
		initEReference(
				getRMMasterService_RMService(),
				this.getRMService(),
				this.getRMService_RMMasterService(),
				"RMService", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required, and one-to-one with the observation model's optional RMMasterService.
		initEReference(
				getRMMasterService_RMObservationModel(),
				this.getRMObservationModel(),
				this.getRMObservationModel_RMMasterService(),
				"RMObservationModel", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Pairs with RMDatabase.RMMasterService, which is required, so every database belongs to
		// exactly one master service.
		initEReference(getRMMasterService_RMDatabase(), this.getRMDatabase(), this.getRMDatabase_RMMasterService(), "RMDatabase", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmSubscriptionSetEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet.class,
				"RMSubscriptionSet", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMSubscriptionSet_SetName(),
				ecorePackage.getEString(),
				"SetName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMSubscriptionSet_RMDB2Apply(),
				this.getRMDB2Apply(),
				this.getRMDB2Apply_RMSubscriptionSet(),
				"RMDB2Apply", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Pairs with RMApplyMCTableInfo.RMSubscriptionSet, which is required.
		initEReference(
				getRMSubscriptionSet_RMApplyMCTableInfo(),
				this.getRMApplyMCTableInfo(),
				this.getRMApplyMCTableInfo_RMSubscriptionSet(),
				"RMApplyMCTableInfo", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		op = addEOperation(this.rmSubscriptionSetEClass, this.getRMApplyMCTableInfo(), "getRMApplyMCTableInfo");
		addEParameter(op, ecorePackage.getEString(), "QualifiedTableName");
		initEClass(
				rmApplyMCTableInfoEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class,
				"RMApplyMCTableInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMApplyMCTableInfo_MCId(),
				ecorePackage.getEString(),
				"MCId", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDTableName(),
				ecorePackage.getEString(),
				"CCDTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDTablespaceName(),
				ecorePackage.getEString(),
				"CCDTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "4" gives the int 4 when the CCD tablespace size is unset.
		initEAttribute(
				getRMApplyMCTableInfo_CCDTablespaceSize(),
				ecorePackage.getEInt(),
				"CCDTablespaceSize", "4", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDBackupTablename(),
				ecorePackage.getEString(),
				"CCDBackupTablename", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDBackupTableTableSpaceName(),
				ecorePackage.getEString(),
				"CCDBackupTableTableSpaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDBackupCMTablename(),
				ecorePackage.getEString(),
				"CCDBackupCMTablename", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDBackupCMTableTableSpaceName(),
				ecorePackage.getEString(),
				"CCDBackupCMTableTableSpaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCTableInfo_CCDBackupTriggerName(),
				ecorePackage.getEString(),
				"CCDBackupTriggerName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMApplyMCTableInfo_RMSubscriptionSet(),
				this.getRMSubscriptionSet(),
				this.getRMSubscriptionSet_RMApplyMCTableInfo(),
				"RMSubscriptionSet", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RMTarget.applyDetails is required, so each target depends on exactly one apply table
		// info, while one table info can feed many targets.
		initEReference(
				getRMApplyMCTableInfo_DependentRMTargets(),
				this.getRMTarget(),
				this.getRMTarget_ApplyDetails(),
				"dependentRMTargets", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// One-to-one with RMETLPruning.ccdPruneTarget, and optional on both ends.
		initEReference(getRMApplyMCTableInfo_CcdPruneAgent(), this.getRMETLPruning(), this.getRMETLPruning_CcdPruneTarget(), "ccdPruneAgent", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(
				rmColumnEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class,
				"RMColumn", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMColumn_ColumnName(),
				ecorePackage.getEString(),
				"ColumnName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_ColumnDataType(),
				ecorePackage.getEString(),
				"ColumnDataType", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ColumnLength and ColumnScale have no default literal and are not unsettable, so an unset
		// value cannot be told apart from an explicitly stored zero.
		initEAttribute(
				getRMColumn_ColumnLength(),
				ecorePackage.getEInt(),
				"ColumnLength", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_ColumnScale(),
				ecorePackage.getEInt(),
				"ColumnScale", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The four key flags are independent booleans; nothing in the metamodel stops a column
		// from being both primary and foreign key.
		initEAttribute(
				getRMColumn_PrimaryKey(),
				ecorePackage.getEBoolean(),
				"PrimaryKey", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_SurrogateKey(),
				ecorePackage.getEBoolean(),
				"SurrogateKey", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_ForeignKey(),
				ecorePackage.getEBoolean(),
				"ForeignKey", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_NaturalKey(),
				ecorePackage.getEBoolean(),
				"NaturalKey", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_ColumnSequence(),
				ecorePackage.getEInt(),
				"ColumnSequence", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMColumn_Nullable(),
				ecorePackage.getEBoolean(),
				"Nullable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient: the owning table is not written from the column's side, because the column is
		// already stored inside its table's Columns containment. The lower bound of 1 makes a
		// column outside any table invalid.
		initEReference(
				getRMColumn_Table(),
				this.getRMTable(),
				this.getRMTable_Columns(),
				"Table", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A self-referencing pair: a column has at most one ParentKey, and that parent lists it
		// among its ChildKey columns. Setting ParentKey updates the parent's ChildKey list.
		initEReference(
				getRMColumn_ParentKey(),
				this.getRMColumn(),
				this.getRMColumn_ChildKey(),
				"ParentKey", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMColumn_ChildKey(),
				this.getRMColumn(),
				this.getRMColumn_ParentKey(),
				"ChildKey", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment with no opposite: each column owns exactly one mapping, and the mapping has
		// no reference back to its column.
		initEReference(
				getRMColumn_Mapping(),
				this.getRMMapping(),
				null,
				"Mapping", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three column operations take no parameters.
		addEOperation(this.rmColumnEClass, ecorePackage.getEString(), "getSQLFormattedDataType");
		addEOperation(this.rmColumnEClass, ecorePackage.getEString(), "getSQLDefaultForDataType");
		addEOperation(this.rmColumnEClass, this.getRMTable(), "getFKParentTable");
		initEClass(
				rmTargetEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class,
				"RMTarget", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMTarget_RMErrorTableName(),
				ecorePackage.getEString(),
				"RMErrorTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMErrorTableSchema(),
				ecorePackage.getEString(),
				"RMErrorTableSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMErrorTableTableSpaceName(),
				ecorePackage.getEString(),
				"RMErrorTableTableSpaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMTempTableName(),
				ecorePackage.getEString(),
				"RMTempTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMTempTableSchema(),
				ecorePackage.getEString(),
				"RMTempTableSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMTempTableTableSpaceName(),
				ecorePackage.getEString(),
				"RMTempTableTableSpaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMSPSchema(),
				ecorePackage.getEString(),
				"RMSPSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMSPName(),
				ecorePackage.getEString(),
				"RMSPName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RMSPInterval and RMSPOrder are plain ints with no default literal.
		initEAttribute(
				getRMTarget_RMSPInterval(),
				ecorePackage.getEInt(),
				"RMSPInterval", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTarget_RMSPOrder(),
				ecorePackage.getEInt(),
				"RMSPOrder", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMTarget_RMETL(),
				this.getRMETL(),
				this.getRMETL_RMTarget(),
				"RMETL", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required, and paired with RMApplyMCTableInfo.dependentRMTargets.
		initEReference(
				getRMTarget_ApplyDetails(),
				this.getRMApplyMCTableInfo(),
				this.getRMApplyMCTableInfo_DependentRMTargets(),
				"applyDetails", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// targetTable and RMTable.ETLProvider form a one-to-one pair, so a table is produced by at
		// most one target.
		initEReference(
				getRMTarget_TargetTable(),
				this.getRMTable(),
				this.getRMTable_ETLProvider(),
				"targetTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// sourceTable pairs with the unbounded RMTable.ETLConsumer list, so many targets may read
		// the same table.
		initEReference(
				getRMTarget_SourceTable(),
				this.getRMTable(),
				this.getRMTable_ETLConsumer(),
				"sourceTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many targets can share one pruning entry; RMETLPruning.associatedRMTargets is the other
		// end.
		initEReference(
				getRMTarget_AssociatedPruning(),
				this.getRMETLPruning(),
				this.getRMETLPruning_AssociatedRMTargets(),
				"associatedPruning", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(this.rmTargetEClass, ecorePackage.getEString(), "getETLSourceTableQualifiedName");
		initEClass(
				rmTableEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class,
				"RMTable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMTable_RMSchema(),
				ecorePackage.getEString(),
				"RMSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTable_RMTableName(),
				ecorePackage.getEString(),
				"RMTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTable_RMTableType(),
				ecorePackage.getEString(),
				"RMTableType", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMTable_RMPopulate(),
				ecorePackage.getEBoolean(),
				"RMPopulate", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment with a lower bound of 1: a table is expected to own at least one column.
		// Validation checks this; the list itself accepts being empty.
		initEReference(
				getRMTable_Columns(),
				this.getRMColumn(),
				this.getRMColumn_Table(),
				"Columns", null, 1, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient container side of RMDatabase.tableList. Its lower bound of 1 makes a table
		// outside any database invalid.
		initEReference(
				getRMTable_ParentDB(),
				this.getRMDatabase(),
				this.getRMDatabase_TableList(),
				"parentDB", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMTable_ETLProvider(),
				this.getRMTarget(),
				this.getRMTarget_TargetTable(),
				"ETLProvider", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// usedAsSource pairs with RMMapping.sourceTable. RMMapping.lookupTable has no opposite and
		// so has no list here.
		initEReference(getRMTable_UsedAsSource(), this.getRMMapping(), this.getRMMapping_SourceTable(), "usedAsSource", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRMTable_ETLConsumer(), this.getRMTarget(), this.getRMTarget_SourceTable(), "ETLConsumer", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getRMColumn has two forms: by column name string or by int columnID.
		op = addEOperation(this.rmTableEClass, this.getRMColumn(), "getRMColumn");
		addEParameter(op, ecorePackage.getEString(), "ColumnName");
		op = addEOperation(this.rmTableEClass, this.getRMColumn(), "getRMColumn");
		addEParameter(op, ecorePackage.getEInt(), "columnID");
		// Both the result and the loopDetectList parameter use the EList data type declared at the
		// end of this method.
		op = addEOperation(this.rmTableEClass, this.getEList(), "getUltimateFKParents");
		addEParameter(op, this.getEList(), "loopDetectList");
		addEOperation(this.rmTableEClass, ecorePackage.getEBoolean(), "hasForeignKeyDependency");
		initEClass(
				rmMappingEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class,
				"RMMapping", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMMapping_SQLFragment(),
				ecorePackage.getEString(),
				"SQLFragment", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMapping_LookupJoinPredicate(),
				ecorePackage.getEString(),
				"LookupJoinPredicate", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// sourceColumn has no opposite, unlike sourceTable below.
		initEReference(
				getRMMapping_SourceColumn(),
				this.getRMColumn(),
				null,
				"sourceColumn", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMMapping_SourceTable(),
				this.getRMTable(),
				this.getRMTable_UsedAsSource(),
				"sourceTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lookupTable has no opposite either, so a table does not list the mappings that use it
		// for lookups.
		initEReference(
				getRMMapping_LookupTable(),
				this.getRMTable(),
				null,
				"lookupTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(this.rmMappingEClass, ecorePackage.getEString(), "getSelectClauseString");
		initEClass(rmmcOraTableInfoEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class,
				"RMMCOraTableInfo",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMMCOraTableInfo_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMMCOraTableInfo_MCId(), ecorePackage.getEString(),
				"MCId", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCOraTableInfo_CDTableName(),
				ecorePackage.getEString(),
				"CDTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMMCOraTableInfo_CDTablespaceName(),
				ecorePackage.getEString(),
				"CDTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMMCOraTableInfo_CDTablespaceFileName(), ecorePackage.getEString(), "CDTablespaceFileName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "4" gives the int 4 when unset.
		initEAttribute(getRMMCOraTableInfo_CDTablespaceSize(), ecorePackage.getEInt(), "CDTablespaceSize", "4", 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(
				rmApplyMCOraTableInfoEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class,
				"RMApplyMCOraTableInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMApplyMCOraTableInfo_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCOraTableInfo_MCId(),
				ecorePackage.getEString(),
				"MCId", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCOraTableInfo_CCDTableName(),
				ecorePackage.getEString(),
				"CCDTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMApplyMCOraTableInfo_CCDTablespaceName(),
				ecorePackage.getEString(),
				"CCDTablespaceName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMApplyMCOraTableInfo_DMLHandler(), ecorePackage.getEString(), "DMLHandler", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCOraTableInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract: only RMOMPruning_SQLReplication and RMOMPruning_OracleStreamsReplication can
		// be created.
		initEClass(rmomPruningEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning.class,
				"RMOMPruning", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(getRMOMPruning_TopTableSchemaName(), ecorePackage.getEString(), "TopTableSchemaName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRMOMPruning_TopTableName(), ecorePackage.getEString(), "TopTableName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMOMPruning_RMMonitoringContext(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_RMOMPruning(),
				"RMMonitoringContext", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMOMPruning_RMService(),
				this.getRMService(),
				this.getRMService_RMOMPruning(),
				"RMService", null, 1, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(rmomPruning_SQLReplicationEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class,
				"RMOMPruning_SQLReplication",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMOMPruning_SQLReplication_PruneTriggerSchema(),
				ecorePackage.getEString(),
				"PruneTriggerSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOMPruning_SQLReplication_PruneTriggerName(),
				ecorePackage.getEString(),
				"PruneTriggerName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMOMPruning_SQLReplication_PruneTriggerSchedule(),
				ecorePackage.getEInt(),
				"PruneTriggerSchedule", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// tableInfoList and ultimateParentTable both point to RMMCTableInfo without opposites. The
		// metamodel does not require ultimateParentTable to be a member of tableInfoList.
		initEReference(
				getRMOMPruning_SQLReplication_TableInfoList(),
				this.getRMMCTableInfo(),
				null,
				"tableInfoList", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMOMPruning_SQLReplication_UltimateParentTable(),
				this.getRMMCTableInfo(),
				null,
				"ultimateParentTable", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declares no features of its own; everything comes from RMOMPruning.
		initEClass(rmomPruning_OracleStreamsReplicationEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_OracleStreamsReplication.class,
				"RMOMPruning_OracleStreamsReplication",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEClass(mcTableEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable.class,
				"MCTable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getMCTable_PurgePredicate(),
				ecorePackage.getEString(),
				"PurgePredicate", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The other end of RMMonitoringContext.mcTableList: each MC table has at most one context.
		initEReference(
				getMCTable_AssociatedMC(),
				this.getRMMonitoringContext(),
				this.getRMMonitoringContext_McTableList(),
				"associatedMC",
				null,
				0,
				1,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(
				rmetlPruningEClass,
				com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class,
				"RMETLPruning", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRMETLPruning_RMETLPruningSPSchema(),
				ecorePackage.getEString(),
				"RMETLPruningSPSchema", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMETLPruning_RMETLPruningSPName(),
				ecorePackage.getEString(),
				"RMETLPruningSPName", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMETLPruning_RMETLPruningSPOrder(),
				ecorePackage.getEInt(),
				"RMETLPruningSPOrder", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMETLPruning_RMETLPruningSPInterval(),
				ecorePackage.getEInt(),
				"RMETLPruningSPInterval", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getRMETLPruning_RMETLPruningSPRetentionPolicy(),
				ecorePackage.getEInt(),
				"RMETLPruningSPRetentionPolicy", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMETLPruning_RMETL(),
				this.getRMETL(),
				this.getRMETL_RMETLPruning(),
				"RMETL", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The other end of RMApplyMCTableInfo.ccdPruneAgent.
		initEReference(getRMETLPruning_CcdPruneTarget(), this.getRMApplyMCTableInfo(), this.getRMApplyMCTableInfo_CcdPruneAgent(), "ccdPruneTarget", null, 0, 1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getRMETLPruning_AssociatedRMTargets(),
				this.getRMTarget(),
				this.getRMTarget_AssociatedPruning(),
				"associatedRMTargets", null, 0, -1, com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Literals join the enum in the order of these calls, which fixes their order in the
		// metamodel. Their names and values come from the DBType constants.
		initEEnum(
				dbTypeEEnum,
				DBType.class,
				"DBType");
		addEEnumLiteral(dbTypeEEnum, DBType.DB2UDBLUW_LITERAL);
		addEEnumLiteral(dbTypeEEnum, DBType.DB2UDB390_LITERAL);
		addEEnumLiteral(dbTypeEEnum, DBType.ORACLE_LITERAL);
		initEEnum(
				dbRoleEEnum,
				DBRole.class,
				"DBRole");
		// Same pattern for DBRole, with literal values taken from the DBRole constants.
		addEEnumLiteral(dbRoleEEnum, DBRole.STATE_LITERAL);
		addEEnumLiteral(dbRoleEEnum, DBRole.RUNTIME_LITERAL);
		addEEnumLiteral(dbRoleEEnum, DBRole.HISTORICAL_LITERAL);
		// EList is a library interface, not a class generated from this model, hence
		// !IS_GENERATED_INSTANCE_CLASS.
		initEDataType(
				eListEDataType,
				org.eclipse.emf.common.util.EList.class,
				"EList", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Runs last so the resource receives the fully built package. The URI passed here must
		// match the nsURI set at the top.
		createResource("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore");
	}

}
