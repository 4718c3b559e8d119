package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelFactory;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the observation model: one EClass per model type, two enums and one data
 * type, with an accessor for each structural feature by its position. Instances come only from
 * init(), because the constructor is private.
 */
public class ObservationmodelPackageImpl extends EPackageImpl implements ObservationmodelPackage
{
   public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005.";

   /**
    * Each classifier field starts null and its getter returns it as-is. While a field is still
    * null, its class getter returns null and its feature getters throw NullPointerException.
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

   private EEnum dbTypeEEnum = null;

   private EEnum dbRoleEEnum = null;

   private EDataType eListEDataType = null;

   private ObservationmodelPackageImpl()
   {
      // This namespace URI must stay identical to the literal that init() looks up. If the two
      // differ, init() no longer finds this package in the registry.
      super("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore", ObservationmodelFactory.eINSTANCE);
   }

   /**
    * Static, so one flag covers the whole class. Once it is true, init() never builds the package
    * again.
    */
   private static boolean isInited = false;

   /**
    * Returns the registered package once initialized; otherwise builds,
    * initializes and freezes it.
    */
   public static ObservationmodelPackage init()
   {
      // After the first call, this returns whatever the global registry holds under the URI. This
      // method never puts the package there itself, so the early return yields null unless
      // something has registered it.
      if (isInited) return (ObservationmodelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore");

      // An entry already registered under the URI is reused only when it is this implementation
      // class. Any other entry, or no entry, leads to a fresh instance, so the contents are built
      // on exactly one object.
      ObservationmodelPackageImpl theObservationmodelPackage = (ObservationmodelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore") instanceof ObservationmodelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/wbimonitor/dataservices/rm/model/observationmodel.ecore") : new ObservationmodelPackageImpl());

      // Set before the contents are built, so a call to init() made during the build steps takes
      // the early return instead of building a second package.
      isInited = true;

      // The order is create, then initialize, then freeze. Freezing marks the metadata as final,
      // so it has to come after both build steps.
      theObservationmodelPackage.createPackageContents();

      theObservationmodelPackage.initializePackageContents();

      theObservationmodelPackage.freeze();

      return theObservationmodelPackage;
   }

   public EClass getRMObservationModel()
   {
      return rmObservationModelEClass;
   }

    /**
     * The index passed to get() is the feature's position within its class. It must match the
     * order in which that class's features are created, and inserting or removing a feature shifts
     * every later index. If the feature at a position is of the other kind, the cast throws
     * ClassCastException.
     */
    public EAttribute getRMObservationModel_OMName()
    {
      return (EAttribute)rmObservationModelEClass.getEStructuralFeatures().get(0);
    }

   public EReference getRMObservationModel_RMMonitoringContext()
   {
      return (EReference)rmObservationModelEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMObservationModel_RMMasterService()
   {
      return (EReference)rmObservationModelEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMObservationModel_StateDB()
   {
      return (EReference)rmObservationModelEClass.getEStructuralFeatures().get(3);
   }

   public EReference getRMObservationModel_RunDB()
   {
      return (EReference)rmObservationModelEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRMObservationModel_DatamartDB()
   {
      return (EReference)rmObservationModelEClass.getEStructuralFeatures().get(5);
   }

   public EClass getRMMonitoringContext()
   {
      return rmMonitoringContextEClass;
   }

   public EAttribute getRMMonitoringContext_MCName()
   {
      return (EAttribute)rmMonitoringContextEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRMMonitoringContext_RMObservationModel()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMMonitoringContext_RMCapture()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMMonitoringContext_RMApply()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(3);
   }

   public EReference getRMMonitoringContext_RMETL()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRMMonitoringContext_RMOMPruning()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRMMonitoringContext_McTableList()
   {
      return (EReference)rmMonitoringContextEClass.getEStructuralFeatures().get(6);
   }

   public EClass getRMApply()
   {
      return rmApplyEClass;
   }

   /**
    * In RMApply, MaxMCServiced is at position 0 and Name at 1. RMCapture uses the opposite order,
    * so the two classes cannot share index constants.
    */
   public EAttribute getRMApply_MaxMCServiced()
   {
      return (EAttribute)rmApplyEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMApply_Name()
   {
      return (EAttribute)rmApplyEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMApply_RMService()
   {
      return (EReference)rmApplyEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMApply_RMMonitoringContext()
   {
      return (EReference)rmApplyEClass.getEStructuralFeatures().get(3);
   }

   public EClass getRMCapture()
   {
      return rmCaptureEClass;
   }

   /**
    * Here Name is at 0 and MaxMCserviced at 1, the reverse of RMApply. The spelling of
    * MaxMCserviced also differs from RMApply's MaxMCServiced.
    */
   public EAttribute getRMCapture_Name()
   {
      return (EAttribute)rmCaptureEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMCapture_MaxMCserviced()
   {
      return (EAttribute)rmCaptureEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMCapture_RMMonitoringContext()
   {
      return (EReference)rmCaptureEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMCapture_RMService()
   {
      return (EReference)rmCaptureEClass.getEStructuralFeatures().get(3);
   }

   public EClass getRMETL()
   {
      return rmetlEClass;
   }

   /**
    * RMETL has no attributes, so its first reference sits at position 0.
    */
   public EReference getRMETL_RMService()
   {
      return (EReference)rmetlEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRMETL_RMMonitoringContext()
   {
      return (EReference)rmetlEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMETL_RMTarget()
   {
      return (EReference)rmetlEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMETL_RMETLPruning()
   {
      return (EReference)rmetlEClass.getEStructuralFeatures().get(3);
   }

   public EClass getRMService()
   {
      return rmServiceEClass;
   }

   public EAttribute getRMService_Name()
   {
      return (EAttribute)rmServiceEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRMService_RMApply()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMService_RMETL()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMService_RMCapture()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(3);
   }

   public EReference getRMService_RMMasterService()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRMService_TargetDB()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRMService_SourceDB()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(6);
   }

   public EReference getRMService_RMOMPruning()
   {
      return (EReference)rmServiceEClass.getEStructuralFeatures().get(7);
   }

   public EClass getRMDatabase()
   {
      return rmDatabaseEClass;
   }

   /**
    * RMDatabase uses positions 0 to 8: five attributes, then four references. get() throws
    * IndexOutOfBoundsException if the class holds fewer features than an accessor expects.
    */
   public EAttribute getRMDatabase_DBType()
   {
      return (EAttribute)rmDatabaseEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMDatabase_DBName()
   {
      return (EAttribute)rmDatabaseEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMDatabase_DBRole()
   {
      return (EAttribute)rmDatabaseEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRMDatabase_HostName()
   {
      return (EAttribute)rmDatabaseEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getRMDatabase_DBVersion()
   {
      return (EAttribute)rmDatabaseEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRMDatabase_RMMasterService()
   {
      return (EReference)rmDatabaseEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRMDatabase_UsedAsTargetBy()
   {
      return (EReference)rmDatabaseEClass.getEStructuralFeatures().get(6);
   }

   public EReference getRMDatabase_UsedAsSourceBy()
   {
      return (EReference)rmDatabaseEClass.getEStructuralFeatures().get(7);
   }

   public EReference getRMDatabase_TableList()
   {
      return (EReference)rmDatabaseEClass.getEStructuralFeatures().get(8);
   }

   public EClass getRMDB2Capture()
   {
      return rmdB2CaptureEClass;
   }

   /**
    * RMDB2Capture has its five attributes at 0 to 4 and its single reference at 5. A new attribute
    * placed before the reference moves the reference to 6.
    */
   public EAttribute getRMDB2Capture_CtrlTablespaceName()
   {
      return (EAttribute)rmdB2CaptureEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMDB2Capture_CtrlTablespaceSize()
   {
      return (EAttribute)rmdB2CaptureEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMDB2Capture_CtrlUOWTableSpaceName()
   {
      return (EAttribute)rmdB2CaptureEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRMDB2Capture_CtrlUOWTableSpaceSize()
   {
      return (EAttribute)rmdB2CaptureEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getRMDB2Capture_LogPath()
   {
      return (EAttribute)rmdB2CaptureEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRMDB2Capture_RMMCTableInfo()
   {
      return (EReference)rmdB2CaptureEClass.getEStructuralFeatures().get(5);
   }

   public EClass getRMOracleCapture()
   {
      return rmOracleCaptureEClass;
   }

   public EAttribute getRMOracleCapture_QueueName()
   {
      return (EAttribute)rmOracleCaptureEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMOracleCapture_QueueTable()
   {
      return (EAttribute)rmOracleCaptureEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMOracleCapture_QueueUser()
   {
      return (EAttribute)rmOracleCaptureEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRMOracleCapture_QueueTablespaceName()
   {
      return (EAttribute)rmOracleCaptureEClass.getEStructuralFeatures().get(3);
   }

   public EReference getRMOracleCapture_RMMCOraTableInfo()
   {
      return (EReference)rmOracleCaptureEClass.getEStructuralFeatures().get(4);
   }

   public EClass getRMMCTableInfo()
   {
      return rmmcTableInfoEClass;
   }

   public EAttribute getRMMCTableInfo_Name()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMMCTableInfo_MCId()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMMCTableInfo_CDTableName()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRMMCTableInfo_CDTablespaceName()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getRMMCTableInfo_CDTablespaceSize()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getRMMCTableInfo_MCPurgePredicate()
   {
      return (EAttribute)rmmcTableInfoEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRMMCTableInfo_RMDB2Capture()
   {
      return (EReference)rmmcTableInfoEClass.getEStructuralFeatures().get(6);
   }

   public EClass getRMDB2Apply()
   {
      return rmdB2ApplyEClass;
   }

   /**
    * RMDB2Apply has only three attributes, so its reference is at position 3, unlike
    * RMDB2Capture's reference at 5.
    */
   public EAttribute getRMDB2Apply_CtrlTablespaceName()
   {
      return (EAttribute)rmdB2ApplyEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMDB2Apply_CtrlTablespaceSize()
   {
      return (EAttribute)rmdB2ApplyEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMDB2Apply_LogPath()
   {
      return (EAttribute)rmdB2ApplyEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRMDB2Apply_RMSubscriptionSet()
   {
      return (EReference)rmdB2ApplyEClass.getEStructuralFeatures().get(3);
   }

   public EClass getRMOracleApply()
   {
      return rmOracleApplyEClass;
   }

   public EAttribute getRMOracleApply_QueueName()
   {
      return (EAttribute)rmOracleApplyEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRMOracleApply_QueueTable()
   {
      return (EAttribute)rmOracleApplyEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRMOracleApply_QueueUser()
   {
      return (EAttribute)rmOracleApplyEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRMOracleApply_QueueTablespaceName()
   {
      return (EAttribute)rmOracleApplyEClass.getEStructuralFeatures().get(3);
   }

   public EReference getRMOracleApply_RMApplyMCOraTableInfo()
   {
      return (EReference)rmOracleApplyEClass.getEStructuralFeatures().get(4);
   }

   public EClass getRMMasterService()
   {
      return rmMasterServiceEClass;
   }

   /**
    * RMMasterService has only references, at positions 0 to 2.
    */
   public EReference getRMMasterService_RMService()
   {
      return (EReference)rmMasterServiceEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRMMasterService_RMObservationModel()
   {
      return (EReference)rmMasterServiceEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMMasterService_RMDatabase()
   {
      return (EReference)rmMasterServiceEClass.getEStructuralFeatures().get(2);
   }

   public EClass getRMSubscriptionSet()
   {
      return rmSubscriptionSetEClass;
   }

   /**
    * RMSubscriptionSet has one attribute at 0, followed by two references at 1 and 2.
    */
   public EAttribute getRMSubscriptionSet_SetName()
   {
      return (EAttribute)rmSubscriptionSetEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRMSubscriptionSet_RMDB2Apply()
   {
      return (EReference)rmSubscriptionSetEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRMSubscriptionSet_RMApplyMCTableInfo()
   {
      return (EReference)rmSubscriptionSetEClass.getEStructuralFeatures().get(2);
   }

   public EClass getRMApplyMCTableInfo()
   {
      return rmApplyMCTableInfoEClass;
   }

}
