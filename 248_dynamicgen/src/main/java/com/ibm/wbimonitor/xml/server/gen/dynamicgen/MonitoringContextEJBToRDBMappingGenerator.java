/*
 * Builds, for every monitoring context in a monitor model, a relational table and the map entries
 * that bind the matching CMP bean's persistent attributes to that table's columns, then saves the
 * affected XMI resources. The public generateEJBToRDBMapping records the project, schema name and
 * Java namespace, picks or creates a backend folder for the SQL vendor, and walks the model. Each
 * context gets a table with a primary key, fixed instance columns, columns for its metrics,
 * counters, stopwatches and triggers, and a parent column that also gets a foreign key when the
 * context is nested in another one. The database, schema, root map, edit model, primitives
 * resource and type mapping are loaded or created lazily into fields and shared by all contexts of
 * a run. The writable mapping edit model is taken under a fixed accessor key and released either
 * when a RuntimeException escapes the walk or after saving.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBBindingsHelper;
import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.etools.ejb.CMPAttribute;
import com.ibm.etools.ejb.CommonRelationshipRole;
import com.ibm.etools.ejb.ContainerManagedEntity;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.ejbdeploy.core.utils.EjbDeployUtil;
import com.ibm.etools.ejbrdbmapping.BackendManager;
import com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot;
import com.ibm.etools.ejbrdbmapping.EjbrdbmappingFactory;
import com.ibm.etools.ejbrdbmapping.PrimaryTableStrategy;
import com.ibm.etools.ejbrdbmapping.RDBEjbFieldMapper;
import com.ibm.etools.ejbrdbmapping.RDBEjbMapper;
import com.ibm.etools.ejbrdbmapping.RdbSchemaProperies;
import com.ibm.etools.ejbrdbmapping.command.MapEditModel;
import com.ibm.etools.ejbrdbmapping.command.MappingEditModel;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.JavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.mapping.Mapping;

/**
 * <p>This class generates an EJB to RDB mapping and the RDB tables based on 
 * a monitor model passed in.</p>
 */
public class MonitoringContextEJBToRDBMappingGenerator
{
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
   
   private static final Logger logger = Logger.getLogger(
         MonitoringContextEJBToRDBMappingGenerator.class.getName());
   
   /**
    * Runs once when the class loads, so every logger call below also reaches the plugin's log file
    * handler.
    */
   static
   {
      logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
   }
   
   /**
    * Set at the start of each generateEJBToRDBMapping call; the lazy getters below read it to
    * resolve the project nature, backend manager and edit model.
    */
   private IProject enterpriseJavaBeanProject;
   private EJBNatureRuntime enterpriseJavaBeanProjectNature;
   private BackendManager backendManager;
   /**
    * Filled by createBackendFolder; it has to be set before getMappingEditModel is first called,
    * because the edit model is opened for this backend.
    */
   private String backendID;
   private MappingEditModel mappingEditModel;
   private String databaseSchemaName;
   private SQLVendorType sqlVendorType;
   private SQLVendor sqlVendor;
   private XMIResource sqlPrimitivesResource;
   private EJBJar deploymentDescriptor;
   private EJBJarBinding deploymentDescriptorWebSphereBindings;
   private RDBDatabase database;
   private RDBSchema schema;
   private EjbRdbDocumentRoot enterpriseJavaBeanToRelationalDatabaseMap;
   private Mapping javaToSQLTypeMapping;
   private JavaNamespaceHelper javaNamespaceHelper;
   
   /**
    * Seed for foreign key constraint names; it starts at the current time in milliseconds and is
    * incremented once per foreign key, so two names made in one run differ.
    */
   private long nextID = System.currentTimeMillis();
   
   /**
    * Names of the CMP attributes every monitoring context bean carries; they are looked up on the
    * bean and paired by position with the MCI_COLUMN_NAME_* columns in
    * mapStaticPersistentAttributesToColumns.
    */
   private static final String MCI_CMP_FIELD_NAME_ID = "cmpMci_mciid"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_VERSION = "cmpVersionId"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_CREATION_TIME = "cmpMci_creation_time"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_CREATION_TIME_TS = "cmpTimestampMci_creation_time"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_TERMINATION_TIME = "cmpMci_termination_time"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_TERMINATION_TIME_TS = "cmpTimestampMci_termination_time"; //$NON-NLS-1$
   private static final String MCI_CMP_FIELD_NAME_READY_FOR_DELETE = "cmpIsReadyForDeletion"; //$NON-NLS-1$
   
   /**
    * Column names for those fixed attributes; the _MS columns hold the numeric form of a time and
    * the columns without _MS hold the timestamp form.
    */
   private static final String MCI_COLUMN_NAME_ID = "MCI_MCIID"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_VERSION = "MCI_MCVID"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_CREATION_TIME = "MCI_CREATION_TIME_MS"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_CREATION_TIME_TS = "MCI_CREATION_TIME"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_TERMINATION_TIME = "MCI_TERMINATION_TIME_MS"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_TERMINATION_TIME_TS = "MCI_TERMINATION_TIME"; //$NON-NLS-1$
   private static final String MCI_COLUMN_NAME_READY_FOR_DELETE = "READY_FOR_DELETE"; //$NON-NLS-1$   
   /**
    * Nullable column that every context table gets, typed like the instance ID column so it can
    * point at the parent's primary key.
    */
   private static final String MCI_COLUMN_NAME_PARENT_ID = "PARENT_MCIID"; //$NON-NLS-1$
   
   /**
    * The same key must be passed when the edit model is opened and when releaseAccess is called,
    * so a single constant is used for both.
    */
   private static final String EDIT_MODEL_ACCESSOR_KEY = MonitoringContextEJBToRDBMappingGenerator.class.getName();
   
   private SQLNamespaceHelper sqlNamespaceHelper;
   
   /**
    * The vendor type name given here chooses the primitives file, the type mapping file, the SQL
    * vendor and the backend folder used for the whole run.
    */
   public MonitoringContextEJBToRDBMappingGenerator(String sqlVendorTypeName)
   {
      this.sqlVendorType = SQLVendorType.get(sqlVendorTypeName);
   }
   
   private String getDatabaseSchemaName()
   {
      return this.databaseSchemaName;
   }
   
   private IProject getEnterpriseJavaBeanProject()
   {
      return this.enterpriseJavaBeanProject;
   }
   
   /**
    * Resolved lazily from the project, so it needs enterpriseJavaBeanProject to be set first by
    * generateEJBToRDBMapping.
    */
   private EJBNatureRuntime getEnterpriseJavaBeanProjectNature()
   {
      if (this.enterpriseJavaBeanProjectNature == null)
      {
         this.enterpriseJavaBeanProjectNature = EJBNatureRuntime.getRuntime(this.getEnterpriseJavaBeanProject());
      }
      return this.enterpriseJavaBeanProjectNature;
   }
   
   private SQLVendorType getSqlVendorType()
   {
      return this.sqlVendorType;
   }
   
   /**
    * Looked up once from the vendor type's value and cached; createBackendFolder compares backends
    * against this object by identity.
    */
   private SQLVendor getSqlVendor()
   {
      if (this.sqlVendor == null)
      {
         this.sqlVendor = RDBSchemaFactoryImpl.getVendorFor(this.sqlVendorType.getValue());
      }
      return this.sqlVendor;
   }
   
   /**
    * The manager is obtained for the project nature, so the project has to be known before the
    * first call.
    */
   private BackendManager getBackendManager()
   {
      if (this.backendManager == null)
      {
         this.backendManager = BackendManager.singleton(this.getEnterpriseJavaBeanProjectNature());
      }
      return this.backendManager;
   }
   
   private String getBackendID()
   {
      return this.backendID;
   }
   
   
   /**
    * Opened for writing under EDIT_MODEL_ACCESSOR_KEY for the chosen backend; once opened, the
    * access must later be released with the same key, which saveResources and the error path in
    * generateEJBToRDBMapping do.
    */
   private MappingEditModel getMappingEditModel()
   {
      if (this.mappingEditModel == null)
      {
         this.mappingEditModel = EjbDeployUtil.getMappingEditModelForWrite(EDIT_MODEL_ACCESSOR_KEY, this.getEnterpriseJavaBeanProjectNature(), this.getBackendID());
      }
      return this.mappingEditModel;
   }
   
   /**
    * Reuses the database at the root of an existing schema resource; otherwise it creates a
    * database named STATE with the vendor as domain and the vendor's primitive data types, and
    * registers it in a new database resource of the edit model.
    */
   private RDBDatabase getDatabase()
   {
      if (this.database == null)
      {
         if (this.getMappingEditModel().schemaXmiResourceExists())
         {
            this.database = (RDBDatabase)this.getMappingEditModel().getSchemaXmiResource().getContents().get(0);
         }
         else
         {
            this.database = RDBSchemaFactory.eINSTANCE.createRDBDatabase();
            this.database.setName("STATE"); //$NON-NLS-1$
            this.database.setDomain(
               this.getSqlVendor()
            );
            this.database.setDataTypeSet(RDBSchemaFactoryImpl.getPrimitivesFor(this.getSqlVendorType().getValue()));
            this.getMappingEditModel().makeDatabaseXmiResource(this.database);
         }
      }
      return this.database;
   }
   
   /**
    * The first root object of the project's EJB deployment descriptor resource is taken as the EJB
    * jar whose CMP beans are mapped.
    */
   private EJBJar getDeploymentDescriptor()
   {
      if (this.deploymentDescriptor == null)
      {
         this.deploymentDescriptor = (EJBJar)this.getEnterpriseJavaBeanProjectNature().getEjbXmiResource().getContents().get(0);
      }
      return this.deploymentDescriptor;
   }
   
   /**
    * Only fetched by saveResources, so that the bindings resource is saved along with the mapping.
    */
   private EJBJarBinding getDeploymentDescriptorWebSphereBindings()
   {
      if (this.deploymentDescriptorWebSphereBindings == null)
      {
         this.deploymentDescriptorWebSphereBindings = EJBBindingsHelper.getEJBJarBinding(this.getDeploymentDescriptor());
      }
      return this.deploymentDescriptorWebSphereBindings;
   }
   
   /**
    * Resolves a primitive type by its XMI ID in the vendor primitives resource; the getColumnType*
    * methods call it and then take getCopy of the result.
    */
   private RDBMemberType findMemberTypeByID(String memberTypeID)
   {
      return (RDBMemberType)this.getSQLPrimitivesResource().getIDToEObjectMap().get(memberTypeID);
   }
   
   /**
    * The resource URI is the vendor type name followed by _Primitives.xmi and is created only
    * once.
    */
   private XMIResource getSQLPrimitivesResource()
   {
      if (this.sqlPrimitivesResource == null)
      {
         this.sqlPrimitivesResource = 
            new XMIResourceImpl(
               URI.createURI(
                  new StringBuffer(String.valueOf(this.getSqlVendorType().getName()))
                     .append(
                        "_Primitives.xmi" //$NON-NLS-1$
                     ).toString()
               )
            );
      }
      // Load is attempted whenever the resource is not loaded yet; an IOException is only printed,
      // and the resource is returned unloaded.
      if (!this.sqlPrimitivesResource.isLoaded())
      {
         try
         {
            this.sqlPrimitivesResource.load(Collections.EMPTY_MAP);
         }
         catch (IOException exception)
         {
            exception.printStackTrace();
         }
      }
      return this.sqlPrimitivesResource;
   }
   
   /**
    * The type mapping URI is Javato, then the vendor type name, then TypeMaps.xmi; the first root
    * of that resource is cached as the Java to SQL type mapping.
    */
   private Mapping getJavaToSQLTypeMapping()
   {
      if (this.javaToSQLTypeMapping == null)
      {
         XMIResource typeMappingResource = 
            new XMIResourceImpl(
               URI.createURI(
                  new StringBuffer(
                     "Javato" //$NON-NLS-1$
                  ).append(
                     this.getSqlVendorType().getName()
                  ).append(
                     "TypeMaps.xmi" //$NON-NLS-1$
                  ).toString()
               )
            );
         // A failed load is only printed, so the get(0) below runs on whatever contents the
         // resource has.
         if (!typeMappingResource.isLoaded())
         {
            try
            {
               typeMappingResource.load(Collections.EMPTY_MAP);
            }
            catch (IOException exception)
            {
               exception.printStackTrace();
            }
         }
         
         this.javaToSQLTypeMapping = (Mapping)typeMappingResource.getContents().get(0);
      }
      return this.javaToSQLTypeMapping;
   }
   
   private JavaNamespaceHelper getJavaNamespaceHelper()
   {
      return this.javaNamespaceHelper;
   }
   
   
   /**
    * Looks the schema up by name in the database first, so a second run against the same backend
    * adds tables to the existing schema instead of creating a duplicate; a new schema gets its own
    * resource in the edit model.
    */
   private RDBSchema getSchema()
   {
      if (this.schema == null)
      {
         this.schema = this.getDatabase().findSchema(this.getDatabaseSchemaName());
         if (this.schema == null)
         {
            this.schema = RDBSchemaFactory.eINSTANCE.createRDBSchema();
            this.schema.setName(this.getDatabaseSchemaName());
            this.schema.setDatabase(this.getDatabase());
            this.getMappingEditModel().makeSchemaXmiResource(this.schema);
         }
      }
      return this.schema;
   }
   
   /**
    * Reuses the root of an existing map resource, or builds a top-to-bottom root whose input is
    * the deployment descriptor and whose output is the database, and attaches the vendor's
    * primitives document name and the Java to SQL type mapping.
    */
   private EjbRdbDocumentRoot getEnterpriseJavaBeanToRelationalDatabaseMap()
   {
      if (this.enterpriseJavaBeanToRelationalDatabaseMap == null)
      {
         if (this.getMappingEditModel().mapXmiResourceExists())
         {
            this.enterpriseJavaBeanToRelationalDatabaseMap = 
               (EjbRdbDocumentRoot)this.getMappingEditModel().getOrCreateMapXmiResource().getContents().get(0);
         }
         else
         {
            this.enterpriseJavaBeanToRelationalDatabaseMap = EjbrdbmappingFactory.eINSTANCE.createEjbRdbDocumentRoot();
            this.enterpriseJavaBeanToRelationalDatabaseMap.setTopToBottom(true);
            // Here the field is read directly; getMappingEditModel has already filled it through
            // the mapXmiResourceExists check above.
            XMIResource mappingResource = (XMIResource)this.mappingEditModel.getOrCreateMapXmiResource();
            mappingResource.getContents().add(this.enterpriseJavaBeanToRelationalDatabaseMap);
            this.enterpriseJavaBeanToRelationalDatabaseMap.getInputs().add(this.getDeploymentDescriptor());
            this.enterpriseJavaBeanToRelationalDatabaseMap.getOutputs().add(this.getDatabase());
            // The helper records the name of the vendor's domain type as the primitives document
            // for this map.
            RdbSchemaProperies properies = EjbrdbmappingFactory.eINSTANCE.createRdbSchemaProperies();
            properies.setPrimitivesDocument(this.getSqlVendor().getDomainType().getName());
            this.enterpriseJavaBeanToRelationalDatabaseMap.setHelper(properies);
            this.enterpriseJavaBeanToRelationalDatabaseMap.setTypeMapping(this.getJavaToSQLTypeMapping());
         }
      }
      return this.enterpriseJavaBeanToRelationalDatabaseMap;
   }
   
   /**
    * Created on first use with the plugin's log file handler; it supplies every table and column
    * name, so the parent table lookup by name matches the name used when that table was created.
    */
   private SQLNamespaceHelper getSQLNamespaceHelper()
   {
      if (this.sqlNamespaceHelper == null)
      {
         this.sqlNamespaceHelper = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
      }
      return this.sqlNamespaceHelper;
   }
   
   /*
    * Uses an existing backend folder for the current SQL vendor,
    * or generates a new one if none exists.
    */
   private void createBackendFolder()
   {
      // Takes the first existing backend folder whose vendor is the same object as this
      // generator's vendor; the loop variable shadows the field, which is only set when a match is
      // found.
      Iterator i = this.getBackendManager().getAllBackendFolderIDs().iterator();
      while (i.hasNext())
      {
         String backendID = (String) i.next();
         if (this.getBackendManager().getVendor(backendID) == this.getSqlVendor())
         {
            this.backendID = backendID;
            break;
         }
      }
      // No backend for this vendor exists yet, so a new folder is generated and its ID is kept.
      if (this.backendID == null)
      {
         this.backendID = this.getBackendManager().generateBackendFolder(this.getSqlVendor());
      }
   }
   
   /**
    * Fields set here persist on the instance; the backend is resolved before the model walk
    * because every table, schema and map entry goes into the edit model of that backend.
    */
   public void generateEJBToRDBMapping(
      MonitorDetailsModelType monitoringModel,
      IProject ejbProject,
      String databaseSchemaName,
      JavaNameSpace javaNameSpace)
   {
      this.enterpriseJavaBeanProject = ejbProject;
      this.databaseSchemaName = databaseSchemaName;
      this.javaNamespaceHelper = new JavaNamespaceHelper(javaNameSpace);
      
      // Must come before any getter that opens the edit model, since getMappingEditModel reads
      // backendID.
      this.createBackendFolder();

      
      // Map each monitoring context (classifier ID 37)
      try
      {
         // eAllContents visits the model tree top-down, so an enclosing monitoring context is
         // mapped before the contexts nested in it, and the nested one can then find the parent's
         // table by name.
         Iterator contents = monitoringModel.eAllContents();
         while(contents.hasNext())
         {
            EObject object = (EObject)contents.next();
            // Both the classifier ID and the package are checked, so a class with the same ID in
            // another package is not cast to MonitoringContextType.
            if(object.eClass().getClassifierID() == 37 &&
               object.eClass().getEPackage() == MmPackage.eINSTANCE)
            {
               this.mapMonitoringContextContainerManagedEntity((MonitoringContextType)object);
            }
         }
      }
      catch (RuntimeException exception)
      {
         // The edit model is released only if it was opened; the exception is then rethrown
         // unchanged and nothing is saved.
         if (this.mappingEditModel != null)
         {
            ((MapEditModel)this.mappingEditModel).releaseAccess(EDIT_MODEL_ACCESSOR_KEY);
         }
         throw exception;
      }
      // Reached only when the walk finishes without a RuntimeException; saving also releases the
      // edit model.
      this.saveResources();
   }
   
   /**
    * Maps one context: finds the CMP bean by the context's Java name, creates its table and bean
    * mapper, then adds columns and field mappers in a fixed order, with fixed fields first, then
    * metrics, counters, stopwatches and triggers, and the parent relationship last.
    */
   private void mapMonitoringContextContainerManagedEntity(MonitoringContextType monitoringContext)
   {
      String beanName = this.getJavaNamespaceHelper().getMonitoringContextJavaName(monitoringContext);
      // The bean is looked up by the same Java name JavaNamespaceHelper gives the monitoring
      // context, so the generated bean and this mapping stay in step.
      ContainerManagedEntity containerManagedEntity = (ContainerManagedEntity)this.getDeploymentDescriptor().getEnterpriseBeanNamed(beanName);
      // The table is created and placed in the schema before any column is added, and its primary
      // key reference exists before the ID column joins it.
      RDBTable table = this.createMonitoringContextTable(monitoringContext);
      RDBEjbMapper ejbMapper = this.createEnterpriseJavaBeanMapper(containerManagedEntity, table);
      // Runs first so that the primary key column MCI_MCIID is the first column of every context
      // table.
      this.mapStaticPersistentAttributesToColumns(containerManagedEntity, table, ejbMapper);
      for (Iterator i = monitoringContext.getMetric().iterator(); i.hasNext();)
      {
         this.mapMetricPersistentAttributesToColumns((MetricType)i.next(), containerManagedEntity, table, ejbMapper);
      }
      for (Iterator i = monitoringContext.getCounter().iterator(); i.hasNext();)
      {
         this.mapCounterPersistentAttributesToColumns((CounterType)i.next(), containerManagedEntity, table, ejbMapper);
      }
      for (Iterator i = monitoringContext.getStopwatch().iterator(); i.hasNext();)
      {
         this.mapStopwatchPersistentAttributesToColumns((StopwatchType)i.next(), containerManagedEntity, table, ejbMapper);
      }
      for (Iterator i = monitoringContext.getTrigger().iterator(); i.hasNext();)
      {
         this.mapTriggerPersistentAttributesToColumns((TriggerType)i.next(), containerManagedEntity, table, ejbMapper);
      }
      // parent, child relationships
      this.mapContainerManagedRelationshipToColumns(monitoringContext, containerManagedEntity, table, ejbMapper);
   }

   /**
    * Adds the parent ID column to every context table; only a context whose container has the
    * monitoring context classifier ID also gets a foreign key to the parent table and a
    * relationship mapping.
    */
   private void mapContainerManagedRelationshipToColumns(MonitoringContextType monitoringContext, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
      // add a column for the parent reference
      RDBColumn column = RDBSchemaFactory.eINSTANCE.createRDBColumn();
      // The column is added even for a top-level context, where it stays unconstrained and
      // nullable.
      column.setName(MCI_COLUMN_NAME_PARENT_ID);
      // Typed like MCI_MCIID so its values match the parent's primary key column.
      column.setType(this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_ID));
      column.setAllowNull(true);
      table.getColumns().add(column);
   
      // add a foreign key and mapping when the parent is a monitoring context
      if (monitoringContext.eContainer() != null && 
            monitoringContext.eContainer().eClass().getClassifierID() == 37)
      {
         // The parent table was created earlier in the same walk, because the parent context comes
         // before its children in eAllContents.
         MonitoringContextType parentMonitoringContext = (MonitoringContextType) monitoringContext.eContainer();
         // add a foreign key
         SQLConstraint foreignKeyConstraint = RDBSchemaFactory.eINSTANCE.createSQLConstraint();
         // Constraint name is C plus the last seven digits of nextID; for example nextID
         // 1700000001234 gives C0001234 and nextID then becomes 1700000001235. Both String.valueOf
         // calls see the value before the increment, and the value needs at least seven digits or
         // substring throws.
         foreignKeyConstraint.setType("FOREIGNKEY"); //$NON-NLS-1$
         // Keeping the name short and fixed-length keeps it under vendor limits on constraint name
         // length.
         foreignKeyConstraint.setName(
            new StringBuffer("C") //$NON-NLS-1$
               .append(String.valueOf(this.nextID).substring(String.valueOf(this.nextID++).length()-7))
               .toString());
         table.getConstraints().add(foreignKeyConstraint);
         // The reference-by-key ties the parent column to the new constraint, and shares the
         // constraint's name within this table.
         RDBReferenceByKey foreignKeyReference = RDBSchemaFactory.eINSTANCE.createRDBReferenceByKey();
         foreignKeyReference.setNameSpace(table);
         foreignKeyReference.setName(foreignKeyConstraint.getName());
         foreignKeyReference.setConstraint(foreignKeyConstraint);
         foreignKeyReference.getMembers().add(column);
         // links foreign key to the parent primary key
         RDBSchema schema = table.getSchema();
         // The parent table is found by the name the namespace helper derives from the parent
         // context, the same call createMonitoringContextTable used to name it.
         String tableName = this.getSQLNamespaceHelper().getTableNameForMonitoringContext(parentMonitoringContext);
         RDBTable parentTable = schema.findTable(tableName);
         
         // The link is registered on both sides: the foreign key targets the parent's primary key,
         // the primary key lists the foreign key, and the child table lists it among its foreign
         // keys.
         foreignKeyReference.setTarget(parentTable.getPrimaryKey());
         parentTable.getPrimaryKey().getReferenceByKey().add(foreignKeyReference);
         table.getForeignKeys().add(foreignKeyReference);
         
         // add a new map entry
         CommonRelationshipRole commonRelationshipRole = null;
         // Scans the bean's relationship roles and stops at the first one whose name starts with
         // parent; the variable keeps the last role examined, so if none matches it holds the last
         // role, and it stays null when the bean has no roles.
         for (Iterator i = containerManagedEntity.getRoles().iterator(); i.hasNext();)
         {
            commonRelationshipRole = (CommonRelationshipRole)i.next();
            if (logger.isLoggable(Level.FINE))
            {
               logger.logp(Level.FINE, this.getClass().getName(), "mapContainerManagedRelationshipToColumns(MonitoringContextType monitoringContext, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)", containerManagedEntity+"\t"+commonRelationshipRole.toString());   //$NON-NLS-2$   //$NON-NLS-1$
            }
            // Only the name prefix is compared, so a role named parentContext or parentX would
            // match as well.
            if (commonRelationshipRole.getName().startsWith("parent")) //$NON-NLS-1$
            break;
         }
      
         // add a new relational mapper
         RDBEjbFieldMapper fieldMapper = EjbrdbmappingFactory.eINSTANCE.createRDBEjbFieldMapper();
         // A forward flattened foreign key composer maps the relationship role and its opposite
         // role onto the foreign key columns.
         fieldMapper.setHelper(EjbrdbmappingFactory.eINSTANCE.createForwardFlattenedFKComposer());
         // Both the chosen role and its opposite are inputs, and the foreign key reference is the
         // output, nested in this bean's mapper.
         fieldMapper.getInputs().add(commonRelationshipRole);
         fieldMapper.getInputs().add(commonRelationshipRole.getOppositeAsCommonRole());
         fieldMapper.getOutputs().add(foreignKeyReference);
         fieldMapper.setNestedIn(ejbMapper);
      }
   }
      
   private RDBTable createMonitoringContextTable(MonitoringContextType monitoringContext)
   {
      // Creates the table, names it through the SQL namespace helper, assigns database and schema,
      // and gives it a primary key constraint plus a primary key reference of the same name that
      // the ID column is added to later.
      RDBTable table = RDBSchemaFactory.eINSTANCE.createRDBTable();
      table.setName(this.getSQLNamespaceHelper().getTableNameForMonitoringContext(monitoringContext));
      table.setDatabase(this.getDatabase());
      table.setSchema(this.getSchema());
      SQLConstraint primaryKeyConstraint = RDBSchemaFactory.eINSTANCE.createSQLConstraint();
      primaryKeyConstraint.setType("PRIMARYKEY"); //$NON-NLS-1$
      // The name is computed after setName and setDatabase, because computePrimaryKeyName reads
      // the table name and looks up the table's index in the database's table group.
      primaryKeyConstraint.setName(this.computePrimaryKeyName(table));
      table.getConstraints().add(primaryKeyConstraint);
      SQLReference primaryKeyReference = RDBSchemaFactory.eINSTANCE.createSQLReference();
      primaryKeyReference.setNameSpace(table);
      primaryKeyReference.setName(primaryKeyConstraint.getName());
      primaryKeyReference.setConstraint(primaryKeyConstraint);
      table.setPrimaryKey(primaryKeyReference);
      // Each table gets its own resource in the edit model; saveResources later saves each table's
      // resource one by one.
      this.mappingEditModel.makeTableXmiResource(table);
      return table;
   }
   
   /**
    * Builds PK_ plus the table name and shortens it only when it exceeds the vendor's primary key
    * length limit.
    */
   private String computePrimaryKeyName(RDBTable table)
   {
      // first try; shortened and suffixed with the table index if too long
      String result = new StringBuffer("PK_").append(table.getName()).toString(); //$NON-NLS-1$
      // For example with a limit of 18, PK_MONITORING_CONTEXT_TABLE (27 characters) at index 4
      // becomes the first 17 characters PK_MONITORING_CON plus 4, giving PK_MONITORING_CON4.
      if (result.length() > this.getSqlVendor().getPkLength().intValue())
      {
         // The table's position in the database's table group is appended so that two long names
         // cut to the same prefix still differ; the prefix is cut by as many characters as the
         // index has digits so the result stays at the limit.
         String tableIndex = String.valueOf(this.getDatabase().getTableGroup().indexOf(table));
         result = new StringBuffer(result.substring(0, this.getSqlVendor().getPkLength().intValue() - tableIndex.length())).append(tableIndex).toString();
      }
      return result;
   }
   
   /**
    * Creates the bean-level mapper from the CMP bean to the table and nests it in the root map;
    * all field mappers for this bean are nested in the returned mapper.
    */
   private RDBEjbMapper createEnterpriseJavaBeanMapper(ContainerManagedEntity containerManagedEntity, RDBTable table)
   {
      RDBEjbMapper ejbMapper = EjbrdbmappingFactory.eINSTANCE.createRDBEjbMapper();
      ejbMapper.getInputs().add(containerManagedEntity);
      ejbMapper.getOutputs().add(table);
      // The primary table strategy names this table as the bean's primary table.
      PrimaryTableStrategy primaryTableStrategy = EjbrdbmappingFactory.eINSTANCE.createPrimaryTableStrategy();
      primaryTableStrategy.setTable(table);
      ejbMapper.setHelper(primaryTableStrategy);
      // Nesting under the root map may create the root on first use, wiring it to the deployment
      // descriptor and database.
      ejbMapper.setNestedIn(this.getEnterpriseJavaBeanToRelationalDatabaseMap());
      return ejbMapper;
   }
   
   /**
    * Maps the seven fixed instance attributes; only the ID column is passed true, so it is the one
    * column made non-null and added to the primary key.
    */
   private void mapStaticPersistentAttributesToColumns(ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_ID, table, MCI_COLUMN_NAME_ID, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_ID), true);
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_VERSION, table, MCI_COLUMN_NAME_VERSION, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_VERSION));
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_CREATION_TIME, table, MCI_COLUMN_NAME_CREATION_TIME, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_CREATION_TIME));
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_CREATION_TIME_TS, table, MCI_COLUMN_NAME_CREATION_TIME_TS, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_CREATION_TIME_TS));
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_TERMINATION_TIME, table, MCI_COLUMN_NAME_TERMINATION_TIME, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_TERMINATION_TIME));
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_TERMINATION_TIME_TS, table, MCI_COLUMN_NAME_TERMINATION_TIME_TS, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_TERMINATION_TIME_TS));
      this.mapPersistentAttributeToColumn(containerManagedEntity, MCI_CMP_FIELD_NAME_READY_FOR_DELETE, table, MCI_COLUMN_NAME_READY_FOR_DELETE, ejbMapper, this.getColumnTypeForStaticField(MCI_CMP_FIELD_NAME_READY_FOR_DELETE));
   }
    /**
     * Returns the primitive type by ID for each fixed CMP attribute name; any other name falls
     * through to null, which leaves the column type unset in mapPersistentAttributeToColumn.
     */
    protected RDBMemberType getColumnTypeForStaticField(String staticField)
   {
      if (staticField.equals(MCI_CMP_FIELD_NAME_ID))
      {
         return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_VERSION))
      {
         return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_CREATION_TIME))
      {
         return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_CREATION_TIME_TS))
      {
         return this.findMemberTypeByID("SQLTimestamp_1").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_TERMINATION_TIME))
      {
         return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_TERMINATION_TIME_TS))
      {
         return this.findMemberTypeByID("SQLTimestamp_1").getCopy(); //$NON-NLS-1$
      }
      else if (staticField.equals(MCI_CMP_FIELD_NAME_READY_FOR_DELETE))
      {
         return this.findMemberTypeByID("SQLExactNumeric_4").getCopy(); //$NON-NLS-1$
      }
      return null;
   }
   
   /**
    * Every metric gets one column for its value; date, time and dateTime metrics get a second
    * timestamp column.
    */
   private void mapMetricPersistentAttributesToColumns(MetricType metric, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
      String colunmName = this.getSQLNamespaceHelper().getColumnNameForMetric(metric);
      RDBMemberType columnType = this.getColumnTypeForMetric(metric);
      // The attribute name is cmp followed by the capped Java name of the metric, which has to
      // match the CMP field generated on the bean or the lookup in mapPersistentAttributeToColumn
      // finds nothing.
      String attributeName = new StringBuffer("cmp").append(NameUtils.capped(this.getJavaNamespaceHelper().getMetricJavaName(metric))).toString(); //$NON-NLS-1$
      this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, colunmName, ejbMapper, columnType);
      
      // The metric type is read as a QName and only its local part is compared, so the namespace
      // of the type plays no part here.
      QName metricType = (QName)metric.getType();
      if (metricType.getLocalPart().equals("date") || metricType.getLocalPart().equals("time") || metricType.getLocalPart().equals("dateTime"))
      {
         colunmName = this.getSQLNamespaceHelper().getColumnNameForTimestampMetricAsTimestamp(metric);
         columnType = this.getColumnTypeForTimestampMetricAsTimestamp(metric);
         // The timestamp attribute uses the prefix cmpTimestamp with the same capped Java name,
         // next to the cmp-prefixed numeric attribute of the same metric.
         attributeName = new StringBuffer("cmpTimestamp").append(NameUtils.capped(this.getJavaNamespaceHelper().getMetricJavaName(metric))).toString(); //$NON-NLS-1$
         this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, colunmName, ejbMapper, columnType);
      }
      
   }
   
   /**
    * A counter maps to exactly one column, whose attribute name is cmp followed by the capped Java
    * name of the counter.
    */
   private void mapCounterPersistentAttributesToColumns(CounterType counter, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
      String colunmName = this.getSQLNamespaceHelper().getColumnNameForCounter(counter);
      RDBMemberType columnType = this.getColumnTypeForCounter(counter);
      String attributeName = new StringBuffer("cmp").append(NameUtils.capped(this.getJavaNamespaceHelper().getCounterJavaName(counter))).toString(); //$NON-NLS-1$
      this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, colunmName, ejbMapper, columnType);
   }
   
   /**
    * Resolves all four column names, column types and attribute names first; snapshot, snapshot
    * timestamp and accumulated columns are always mapped.
    */
   private void mapStopwatchPersistentAttributesToColumns(StopwatchType stopwatch, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
      String stopwatchSnapshotColumnName = this.getSQLNamespaceHelper().getColumnNameForStopwatchSnapshot(stopwatch);
      String stopwatchSnapshotAsTimestampColumnName = this.getSQLNamespaceHelper().getColumnNameForStopwatchSnapshotAsTimestamp(stopwatch);
      String stopwatchAccumulatedColumnName = this.getSQLNamespaceHelper().getColumnNameForStopwatchAccumulated(stopwatch);
      String stopwatchCounterColumnName = this.getSQLNamespaceHelper().getColumnNameForStopwatchCounter(stopwatch);
      RDBMemberType stopwatchSnapshotColumnType = this.getColumnTypeForStopwatchSnapshot(stopwatch);
      RDBMemberType stopwatchSnapshotAsTimestampColumnType = this.getColumnTypeForStopwatchSnapshotAsTimestamp(stopwatch);
      RDBMemberType stopwatchAccumulatedColumnType = this.getColumnTypeForStopwatchAccumulated(stopwatch);
      RDBMemberType stopwatchCounterColumnType = this.getColumnTypeForStopwatchCounter(stopwatch);
      // Unlike metrics and counters, stopwatch attribute names come straight from the Java
      // namespace helper with no cmp prefix added here.
      String stopwatchSnapshotAttributeName = this.getJavaNamespaceHelper().getStopwatchSnapshotJavaName(stopwatch);
      String stopwatchSnapshotAsTimestampAttributeName = this.getJavaNamespaceHelper().getStopwatchSnapshotAsTimestampJavaName(stopwatch);
      String stopwatchAccumulatedAttributeName = this.getJavaNamespaceHelper().getStopwatchAccumulatedJavaName(stopwatch);
      String stopwatchCounterAttributeName = this.getJavaNamespaceHelper().getStopwatchCounterJavaName(stopwatch);
      
      this.mapPersistentAttributeToColumn(containerManagedEntity, stopwatchSnapshotAttributeName, table, stopwatchSnapshotColumnName, ejbMapper, stopwatchSnapshotColumnType);
      this.mapPersistentAttributeToColumn(containerManagedEntity, stopwatchSnapshotAsTimestampAttributeName, table, stopwatchSnapshotAsTimestampColumnName, ejbMapper, stopwatchSnapshotAsTimestampColumnType);
      this.mapPersistentAttributeToColumn(containerManagedEntity, stopwatchAccumulatedAttributeName, table, stopwatchAccumulatedColumnName, ejbMapper, stopwatchAccumulatedColumnType);
      // The counter column is added only for a stopwatch whose isAccumulated flag is set.
      if(stopwatch.isIsAccumulated())
      {
      this.mapPersistentAttributeToColumn(containerManagedEntity, stopwatchCounterAttributeName, table, stopwatchCounterColumnName, ejbMapper, stopwatchCounterColumnType);
      }
   }
   
   private void mapTriggerPersistentAttributesToColumns(TriggerType trigger, ContainerManagedEntity containerManagedEntity, RDBTable table, RDBEjbMapper ejbMapper)
   {
//    value of the next/last evaluation times
      if (!trigger.isIsRepeatable())
      {
         // Only a trigger that is not repeatable gets the last-executed column.
         String columnName = this.getSQLNamespaceHelper().getColumnNameForTriggerLastExecuted(trigger);
         RDBMemberType columnType = this.getColumnTypeForTriggerLastExecuted(trigger);
         String attributeName = this.getJavaNamespaceHelper().getTriggerLastEvaluationJavaName(trigger);
         this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, columnName, ejbMapper, columnType);
      }
      // Each evaluation time of the trigger adds two columns, a numeric next-evaluation value and
      // its timestamp form; a trigger with no evaluation times and repeatable set adds no columns
      // at all.
      for (Iterator i = trigger.getEvaluationTime().iterator(); i.hasNext();)
      {
         TimeIntervalsType evaluationTime = (TimeIntervalsType)i.next();
         String columnName = this.getSQLNamespaceHelper().getColumnNameForTriggerNextEvaluationTime(evaluationTime);
         RDBMemberType columnType = this.getColumnTypeForTriggerNextEvaluationTime(evaluationTime);            
         String attributeName = this.getJavaNamespaceHelper().getTriggerNextEvaluationTimeJavaName(evaluationTime);
         this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, columnName, ejbMapper, columnType);
         // The same three local variables are reused for the timestamp column of this evaluation
         // time.
         columnName = this.getSQLNamespaceHelper().getColumnNameForTriggerNextEvaluationTimeAsTimestamp(evaluationTime);
         columnType = this.getColumnTypeForTriggerNextEvaluationTimeAsTimestamp(evaluationTime);            
         attributeName = this.getJavaNamespaceHelper().getTriggerNextEvaluationTimeAsTimestampJavaName(evaluationTime);
         this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, columnName, ejbMapper, columnType);
      }
   }
   
   /**
    * Shorthand for the common case where the column is not part of the primary key and therefore
    * allows null.
    */
   private void mapPersistentAttributeToColumn(ContainerManagedEntity containerManagedEntity, String attributeName, RDBTable table, String colunmName, RDBEjbMapper ejbMapper, RDBMemberType columnType)
   {
      this.mapPersistentAttributeToColumn(containerManagedEntity, attributeName, table, colunmName, ejbMapper, columnType, false);
   }
   
   /**
    * Adds one column to the table, makes it part of the primary key when asked, and creates a
    * field mapper from the named CMP attribute to that column, nested in the bean mapper.
    */
   private void mapPersistentAttributeToColumn(ContainerManagedEntity containerManagedEntity, String attributeName, RDBTable table, String colunmName, RDBEjbMapper ejbMapper, RDBMemberType columnType, boolean columnIsPartOfPrimaryKey)
   {
      // add a column
      RDBColumn column = RDBSchemaFactory.eINSTANCE.createRDBColumn();
      column.setName(colunmName);
      // A null type, which getColumnTypeForMetric returns for unrecognised metric types, leaves
      // the column without a type.
      if (columnType != null)
      {
         column.setType(columnType);
      }
      // Primary key columns must not allow null; every other column generated here does.
      column.setAllowNull(!columnIsPartOfPrimaryKey);
      table.getColumns().add(column);
      // The table's primary key reference was created in createMonitoringContextTable, so this
      // needs that table to have been made there first.
      if (columnIsPartOfPrimaryKey)
      {
         table.getPrimaryKey().getMembers().add(column);
      }
      
      // create a new mapping entry
      CMPAttribute attribute = containerManagedEntity.getPersistentAttribute(attributeName);
      // When the bean has no attribute of this name, a warning naming the attribute and bean is
      // logged; the column has already been added to the table.
      if (attribute == null)
      {
         if (logger.isLoggable(Level.WARNING))
         {
            logger.logp(Level.WARNING, this.getClass().getName(), "mapPersistentAttributeToColumn(ContainerManagedEntity containerManagedEntity, String attributeName, RDBTable table, String colunmName, RDBEjbMapper ejbMapper, RDBMemberType columnType, boolean columnIsPartOfPrimaryKey)", new StringBuffer("The CMP attribute \"").append(attributeName).append("\" was not found for the CMP bean \"").append(containerManagedEntity.getName()).append("\".").toString());   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$   //$NON-NLS-4$   //$NON-NLS-5$
         }
      }
      // Each field mapper takes the attribute as input and the column as output and is nested in
      // the bean mapper.
      RDBEjbFieldMapper fieldMapper = EjbrdbmappingFactory.eINSTANCE.createRDBEjbFieldMapper();
      fieldMapper.getInputs().add(attribute);
      fieldMapper.getOutputs().add(column);
      fieldMapper.setNestedIn(ejbMapper);
   }

   /*
    * Subclasses may override to change the column type
    * used for a metric.
    */
   protected RDBMemberType getColumnTypeForMetric(MetricType metric)
   {
      // Chooses the primitive type from the local part of the metric's type QName; any local part
      // not listed here keeps the null return value.
      RDBMemberType columnType = null;
      QName metricType = (QName)metric.getType();
      // long, integer, date, time, dateTime and duration all share the same numeric primitive, so
      // times are stored in numeric form here and their timestamp form is stored by a separate
      // column.
      if (metricType.getLocalPart().equals("long"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("integer"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("decimal"))
      {
         columnType = this.findMemberTypeByID("SQLApproximateNumeric_2").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("boolean"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_4").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("date"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("time"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("dateTime"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("duration"))
      {
         columnType = this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
      }
      else if (metricType.getLocalPart().equals("string"))
      {
         // The column length is taken from the metric's maxStringLength.
         SQLCharacterStringType characterStringType =
            (SQLCharacterStringType) this.findMemberTypeByID("SQLCharacterStringType_3").getCopy(); //$NON-NLS-1$

         // The primitive's length is replaced by the metric's maxStringLength as text; for example
         // a maxStringLength of 64 sets the length to 64.
         characterStringType.setLength(String.valueOf(metric.getMaxStringLength()));
         columnType = characterStringType;

      }
      // Null here reaches mapPersistentAttributeToColumn, which then creates the column without a
      // type.
      return columnType;
   }

   /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForTimestampMetricAsTimestamp(MetricType metric)
   {
      // Used for the second column of date, time and dateTime metrics, the one built by
      // mapMetricPersistentAttributesToColumns.
      return this.findMemberTypeByID("SQLTimestamp_1").getCopy(); //$NON-NLS-1$
   }
   
    /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForCounter(CounterType counter)
   {
      // Counters use the same numeric primitive that holds the instance ID.
      return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
   }
      
    /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForStopwatchSnapshot(StopwatchType stopwatch)
   {
      // The snapshot and its timestamp form are stored in two columns with different primitives.
      return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
   }
         
    /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForStopwatchSnapshotAsTimestamp(StopwatchType stopwatch)
   {
      return this.findMemberTypeByID("SQLTimestamp_1").getCopy(); //$NON-NLS-1$
   }
         
    /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForStopwatchAccumulated(StopwatchType stopwatch)
   {
      return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
   }

   /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForStopwatchCounter(StopwatchType stopwatch)
   {
      return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
   }

    /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForTriggerNextEvaluationTime(TimeIntervalsType evaluationTime)
   {
      return this.findMemberTypeByID("SQLExactNumeric_3").getCopy(); //$NON-NLS-1$
   }

   /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForTriggerNextEvaluationTimeAsTimestamp(TimeIntervalsType evaluationTime)
   {
      return this.findMemberTypeByID("SQLTimestamp_1").getCopy(); //$NON-NLS-1$
   }

   /*
    * Subclasses may override to change the column type.
    */
   protected RDBMemberType getColumnTypeForTriggerLastExecuted(TriggerType trigger)
   {
      // The last-executed column uses the same primitive as the fixed ready-for-delete attribute.
      return this.findMemberTypeByID("SQLExactNumeric_4").getCopy(); //$NON-NLS-1$
   }
   
   /**
    * Saves database, schema, every table in the schema, the root map and the bindings, each in its
    * own resource; an IOException is printed and skips the saves after it, and the edit model is
    * released in every case.
    */
   private void saveResources()
   {
      try
      {
         // Database and schema are saved before the tables and map that refer to them.
         this.getDatabase().eResource().save(Collections.EMPTY_MAP);
         this.getSchema().eResource().save(Collections.EMPTY_MAP);
         // Each table was given its own resource by makeTableXmiResource, so tables are saved one
         // at a time, including tables the schema already held before this run.
         for (Iterator i = this.getSchema().getTables().iterator(); i.hasNext();)
         {
            ((RDBTable)i.next()).eResource().save(Collections.EMPTY_MAP);
         }
         this.getEnterpriseJavaBeanToRelationalDatabaseMap().eResource().save(Collections.EMPTY_MAP);
         this.getDeploymentDescriptorWebSphereBindings().eResource().save(Collections.EMPTY_MAP);
      }
      catch (IOException exception)
      {
         // The exception is not rethrown, so a caller of generateEJBToRDBMapping is not told that
         // saving failed.
         exception.printStackTrace();
      }
      finally
      {
         ((MapEditModel)this.getMappingEditModel()).releaseAccess(EDIT_MODEL_ACCESSOR_KEY);
      }
   }
}
