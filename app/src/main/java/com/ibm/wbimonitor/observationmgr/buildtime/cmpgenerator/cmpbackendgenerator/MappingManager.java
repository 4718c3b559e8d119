/*
 * Generates the EJB-to-relational backend files for an observation model, doing all of its work in
 * the constructor. It first registers the EMF packages and creates the database, schema and map
 * XMI resources under META-INF/backends/<backend ID>/ in one shared resource set. It then matches
 * each container-managed bean in the ejb-jar to a monitoring context by qualified name and gives
 * each context a table and a mapper. Next it adds PARENT_MCIID foreign keys and relationship field
 * mappers for parent relations, attaches the tables to the schema and database, and saves
 * everything. The steps must run in this order, because each one reads objects built by the one
 * before it.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.etools.ejb.ContainerManagedEntity;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.EJBRelation;
import com.ibm.etools.ejb.EJBRelationshipRole;
import com.ibm.etools.ejb.EJBResource;
import com.ibm.etools.ejb.EjbPackage;
import com.ibm.etools.ejb.impl.EJBJarResourceFactory;
import com.ibm.etools.ejb.impl.EjbFactoryImpl;
import com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot;
import com.ibm.etools.ejbrdbmapping.ForwardFlattenedFKComposer;
import com.ibm.etools.ejbrdbmapping.RDBEjbFieldMapper;
import com.ibm.etools.ejbrdbmapping.RDBEjbMapper;
import com.ibm.etools.ejbrdbmapping.RdbSchemaProperies;
import com.ibm.etools.ejbrdbmapping.impl.EjbrdbmappingPackageImpl;
import com.ibm.etools.ejbrdbmapping.xmi.XMIMapResourceFactoryImpl;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.mapping.impl.MappingPackageImpl;

/**
 * This class manages the mapping files and database generation.
 * It is responsible for creating the component objects such as DBResource, SchemaResource, MappingResource etc.
 * Also does most other database related works.
 */

public class MappingManager {
    
    /**
     * The logger is bound to a resource bundle, so message texts such as "Bsev.0003" are keys
     * looked up in that bundle rather than literal text.
     */
    private final static transient Logger logger = 
        Logger.getLogger(MappingManager.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
    
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. " +
        "5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
        "Schedule Contract with Example Corp.";    
    
    /**
     * Created lazily by getResourceSet. The database, schema, table, map and ejb-jar resources all
     * live in this one set, so references between them resolve inside it.
     */
    private org.eclipse.emf.ecore.resource.ResourceSet fResourceSet = null;    
    /**
     * Cached by getEJBJar and loaded on first use from META-INF/ejb-jar.xml under the EJB module
     * root.
     */
    private EJBJar fEjbJar = null;

    /**
     * Every child table gets a single foreign-key column with this name. Its presence is also the
     * test in createMapResourceRelations for whether a table has foreign keys to map.
     */
    private static String FK_NAME = "PARENT_MCIID";
    // Resource objects.
    private DBResource fDbResource = null;
    /**
     * Links its schema to the database in fDbResource, so it is created after that resource.
     */
    private SchemaResource fSchemaResource = null;
    /**
     * Table resources keyed by context SQL name. The map is null until generateMapping creates it,
     * which is why save checks it for null.
     */
    private HashMap fTableResources = null;
    /**
     * Contexts keyed as "com.ibm.wbimonitor.om.<model full name>.<context Java name>", filled by
     * getAllContexts. Bean display names with "Bean" cut off must produce exactly these keys to be
     * matched.
     */
    private HashMap fAllContexts = new HashMap();
    /**
     * Holds the EJB-to-RDB mapping root, where every RDBEjbMapper and field mapper is nested.
     */
    private MappingResource fMapResource = null;    
        
    /**
     * Supplies every path, URI conversion, schema name, vendor, type mapping and backend ID used
     * here, so it must exist before any resource is created.
     */
    private BackendGenerator fBackend = null;
    /**
     * The root observation model. Its Java name also names the database and its .dbxmi file.
     */
    private IOMObservationModel fModel;    
    //to save the stackTrace
    private StringWriter fStacktraceStringWriter = null;
    /**
     * This writer and the StringWriter above are set only when save fails. They capture the stack
     * trace as text for the severe log entry.
     */
    private PrintWriter fStacktracePrintWriter = null;
    
    /**
     * Builds and saves the whole backend in one call. If a bean has no matching context,
     * OMBuildtimeException propagates from generateMapping and nothing is saved.
     */
    public MappingManager(IOMObservationModel dataObjModel,Configuration config ) 
                                                throws OMBuildtimeException{
        // Passing this lets the backend generator refer back to the manager. The generator is
        // built first because initResources reads paths and names from it.
        fBackend = new BackendGenerator(config, dataObjModel.getJavaName(), this);
        this.fModel = dataObjModel;
        // Uses the model's Java name as the database name. For a model named Orders, the file is
        // META-INF/backends/<backend ID>/Orders.dbxmi.
        initResources(fModel.getJavaName());
        // Must fill fAllContexts before generateMapping, which finds every context by qualified
        // name through this map.
        getAllContexts(fModel);
        generateMapping();
        
        try {
            // Only IOException from saving is caught here. It is logged with the full stack trace
            // and then rethrown wrapped in OMBuildtimeException.
            save();
        } catch (IOException e) {
            // Records the failure with FFDC before logging it.
            FFDCFilter.processException( e , "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.MappingManager.MappingManager", "99", this);            
            fStacktraceStringWriter = new StringWriter();
            fStacktracePrintWriter = new PrintWriter(fStacktraceStringWriter, true);
            e.printStackTrace(fStacktracePrintWriter);
            
            // The three message parameters are the exception's string form, its message and the
            // captured stack trace.
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, "MappingManager", "MappingManager", 
                       "Bsev.0003", 
                       new Object [] { e.toString(),
                                       e.getMessage(),
                                       fStacktraceStringWriter.toString()
                                     });    
            
            throw new OMBuildtimeException(e, "Error in saving back end files.");
        }
    }

    /**
     * Order matters here. Packages are registered before any XMI resource is made, the database
     * comes before the schema that points to it, and the mapping resource comes last because its
     * root outputs the database.
     */
    private void initResources(String dbName) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "initResources(String dbName = " + dbName + ")",  
                "Method Started");           
        
        // Also registers the ejb-jar resource factory and DTDs, which loadEJBJar needs when
        // createMappingResource first reaches the ejb-jar.
        registerPackages();

        createDBResource(dbName);
        
        // The schema name comes from the backend, not from the model, so the schema and database
        // names can differ.
        createSchemaResource(fBackend.getSchemaName());
        
        createMappingResource();
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "initResources(String dbName)",  
                "Method Ended");           
    }

    /**
     * @throws OMBuildtimeException 
     */
    private void generateMapping() throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "generateMapping()",  
                "Method Started");           
        
        // Runs three passes over the collected beans and contexts, then attaches tables. Every
        // table must exist before foreign keys are built, and every foreign key must exist before
        // field mappers refer to them by name.
        ContainerManagedEntity cMangd = null;
        IOMContext iomContext = null;    
        TableResource tableResource = null;
        List entityList = null;
        Iterator iter = null;
        // The jar is already loaded, because createMappingResource added it to the map root
        // inputs.
        EJBJar ejbJar = getEJBJar();
        entityList = ejbJar.getContainerManagedBeans();                
        iter = entityList.iterator();
        String[] beanNameParts = null;
        
        // Restrict the size to the number of entities in the ejb-jar.
        fTableResources = new HashMap(entityList.size());
        
        // First pass: one table and one mapper for each container-managed bean.
        while(iter.hasNext()){
            cMangd = (ContainerManagedEntity)iter.next();
            // split cuts at every "Bean", and only the text before the first one is kept. For
            // example, "com.ibm.wbimonitor.om.Orders.OrderBean" gives
            // "com.ibm.wbimonitor.om.Orders.Order", which must equal a key in fAllContexts.
            beanNameParts = cMangd.getDisplayName().split("Bean");
            iomContext = getContextByFullyQualifiedName(beanNameParts[0]);
            // A bean with no matching context aborts the whole build before anything is saved.
            if (iomContext != null) {
                // Returns the existing table when another context with the same SQL name already
                // created one.
                tableResource = createTableResource(iomContext);
                // The mapper is placed in the map resource. getRDBEjbMapper later finds it by
                // searching the map root's nested mappers for this bean.
                RDBEjbMapper rdbEjbMapper = getMapResource().createRDBEjbMapper(cMangd, iomContext, tableResource, getBackend().getTypeMappingRoot(), getEJBJar());
            } else
                throw new OMBuildtimeException(null, "No Monitoring context found in the imported model for the bean : "+cMangd.getName());
        }
        // Once the tables and mappers are created, create the foreign keys to point to BI references.
        for(Iterator itTables = getTableResources().keySet().iterator();itTables.hasNext();) {
            // Second pass, run only after every table exists. createForeignKeyConstraint looks up
            // each parent's table in fTableResources and fails with a NullPointerException if that
            // table is absent.
            String qName = (String)itTables.next();
            if(getTableResources().get(qName)!=null){
                tableResource = (TableResource)getTableResources().get(qName);
                // Finds the context through the text of the table's comments. A context is found
                // only when that text equals one of the qualified keys in fAllContexts.
                iomContext = getContextByFullyQualifiedName(tableResource.getRDBTable().getComments());
                
                createForeignKeyConstraint(iomContext,tableResource);            

            }
        }
        
        // Put back the relations between the mappers after creating foreign key constraints.
        for(Iterator itContext = fAllContexts.keySet().iterator(); itContext.hasNext();) {
            // Third pass, over every collected context rather than only those matched to beans.
            // The table is looked up by the context's SQL name.
            String qName = (String)itContext.next();
            iomContext = (IOMContext) fAllContexts.get(qName);
            tableResource = (TableResource)getTableResources().get(iomContext.getSqlName());
            createMapResourceRelations(iomContext,tableResource);    
                
        }
        
        // Runs last, so tables are attached to the schema and database only after their columns
        // and foreign keys are complete.
        setBiReferences();
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "generateMapping()",  
                "Method Ended");                 
    }
    
    /**
     * For each parent relation, adds a field mapper nested in this context's bean mapper. Its
     * inputs are the two EJB relationship roles and its output is the foreign key built earlier.
     * The counter and name format must match createForeignKeyConstraint so that each relation
     * finds its own key.
     */
    private void createMapResourceRelations(IOMContext iomContext,TableResource tableResource){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createMapResourceRelations(IOMContext context = " + iomContext.getJavaName() +
                ",\tTableResource tableResource)",  
                "Method Started");        
        
        Collection iomRelations = null;
        Iterator iter = null;
        IOMRelation iomRelation = null;
        // Starts at 1 and advances once per parent relation, in the same iteration order as
        // createForeignKeyConstraint, so the n-th relation maps to the key FK_<table>n.
        int i = 1;
        RDBEjbFieldMapper rdbEjbFieldMapper = null;
        
        iomRelations = iomContext.getParentRelations();
        
        //Table contraints.
        iter = iomRelations.iterator();
        while(iter.hasNext()){
            iomRelation = (IOMRelation)iter.next();
            StringBuffer rbProperty = new StringBuffer();
            // The key is built from the context, not the relation. Every field mapper created in
            // this loop is therefore nested in the same bean mapper.
            rbProperty.append("com.ibm.wbimonitor.om.").append(iomContext.getOwningModel().getFullName()).append(".").append(iomContext.getJavaName());
                      
            RDBEjbMapper rdbEjbMapper = getRDBEjbMapper(rbProperty.toString());    
          
            // The column exists only if createForeignKeyConstraint added it for a parent relation.
            // Without it there is no foreign key to map, and no field mapper is made.
            if(tableResource.getRDBColumn(FK_NAME)!= null) {
                
                // This fieldMapper will contain the relation info.
                rdbEjbFieldMapper = MappingResource.getMappingFactory().createRDBEjbFieldMapper();
                // Each new mapping object gets an ID generated by the map resource for its EClass,
                // so the object can be referenced within the XMI file.
                getMapResource().getResource().setID(rdbEjbFieldMapper, getMapResource().getNewID(rdbEjbFieldMapper.eClass()));
                // Nesting makes the field mapper a child of the bean mapper for this context.
                rdbEjbFieldMapper.setNestedIn(rdbEjbMapper);
                
                // Set up the composer.
                ForwardFlattenedFKComposer fkCompser = MappingResource.getMappingFactory().createForwardFlattenedFKComposer();
                // The composer and the field mapper are linked in both directions: the composer
                // knows its mapper, and the mapper uses the composer as its helper.
                fkCompser.setMapper(rdbEjbFieldMapper);
                getMapResource().getResource().setID(fkCompser, getMapResource().getNewID(fkCompser.eClass()));
                rdbEjbFieldMapper.setHelper(fkCompser);
                
                // Set up relations as members.
                setRelationshipForFieldMapper(getEJBJar(),iomRelation,rdbEjbFieldMapper);
                
                String FK_KeyName = new StringBuffer().append("FK_").append(tableResource.getRDBTable().getName()).append(i).toString();
                if (FK_KeyName.length()> 18)
                    FK_KeyName = FK_KeyName.substring(0,15)+i;
                // Looks up the reference created by createForeignKeyConstraint under the name
                // built above. The two naming rules must stay identical.
                rdbEjbFieldMapper.getOutputs().add(tableResource.getForeignKey(FK_KeyName));                            
                i++;         
                
            }
        
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createMapResourceRelations(IOMContext context = " + iomContext.getJavaName() +
                ",\tTableResource tableResource)",  
                "Method Ended");        
        
    }
    
    /**
     * Finds the ejb-jar relationship named "<parent qualified name>Bean-<child Java name>Bean" and
     * adds its roles to the field mapper's inputs. Only the parent side carries the package
     * prefix. For example, parent Order in model Orders with child Item gives
     * "com.ibm.wbimonitor.om.Orders.OrderBean-ItemBean".
     */
    private void setRelationshipForFieldMapper(EJBJar ejbJar,IOMRelation iomRelation,RDBEjbFieldMapper rdbEjbFieldMapper){
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "setRelationshipForFieldMapper(EJBJar ejbJar, IOMRelation relation = " + iomRelation.getJavaName() +
                ", RDBEjbFieldMapper fieldMapper)",  
                "Method Started");                
             
        Iterator iter = null;
        IOMContext parent = iomRelation.getParent();
        EJBRelation ejbRelation = null;
        
        StringBuffer relShipNameBuf = new StringBuffer();
        relShipNameBuf.append("com.ibm.wbimonitor.om.").append(parent.getOwningModel().getFullName()).append(".").append(parent.getJavaName()).append("Bean");
        relShipNameBuf.append("-");
        relShipNameBuf.append(iomRelation.getChild().getJavaName()).append("Bean");
        
        String relationshipName = relShipNameBuf.toString();
        // Scans every relation with no early exit. If none has this name, the inputs stay empty. A
        // matched relation needs at least two roles, or get(1) throws IndexOutOfBoundsException.
        for(iter= ejbJar.getRelationshipList().getEjbRelations().iterator(); iter.hasNext();){
            ejbRelation = (EJBRelation)iter.next();
            if(ejbRelation.getName().equals(relationshipName)){
                // Adds the role at index 1 before the role at index 0.
                rdbEjbFieldMapper.getInputs().add((EJBRelationshipRole)ejbRelation.getRelationshipRoles().get(1));
                rdbEjbFieldMapper.getInputs().add((EJBRelationshipRole)ejbRelation.getRelationshipRoles().get(0));
            }
            
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "setRelationshipForFieldMapper(EJBJar ejbJar, IOMRelation relation = " + iomRelation.getJavaName() +
                ", RDBEjbFieldMapper fieldMapper)",  
                "Method Ended");                
        
        
        
    }

    /**
     * Searches the map root's nested objects for an RDBEjbMapper whose first input bean has a
     * display name, cut at "Bean", equal to the given key ignoring case. If none matches, it
     * returns the last RDBEjbMapper it examined, or null when there are none.
     */
    private RDBEjbMapper getRDBEjbMapper(String iomContextName) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getRDBEjbMapper(String name" + iomContextName + ")",  
                "Method Started");           
        
        RDBEjbMapper rdbEjbMapper = null;
        
        ContainerManagedEntity containerEntity = null;
        String compName = null;
        for(int i = 0; i < getMapResource().getRoot().getNested().size(); i++){
           if(getMapResource().getRoot().getNested().get(i) instanceof RDBEjbMapper){
               rdbEjbMapper = (RDBEjbMapper)getMapResource().getRoot().getNested().get(i);
               // Assumes the first input of each RDBEjbMapper is a ContainerManagedEntity. Any
               // other type would throw ClassCastException.
               containerEntity = (ContainerManagedEntity)rdbEjbMapper.getInputs().get(0);
               compName = containerEntity.getDisplayName().split("Bean")[0];
               if (compName.equalsIgnoreCase(iomContextName)) {
                   if (logger.isLoggable(WsLevel.FINER))
                       logger.logp(WsLevel.FINER, "MappingManager", 
                           "getRDBEjbMapper(String)",  
                           "Method Ended");           
                   
                   return rdbEjbMapper;
               } 
           }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getRDBEjbMapper(String name)",  
                "Method Ended");           
        
        return rdbEjbMapper;
    }
    
    /**
     * For each parent relation, creates a FOREIGNKEY constraint and a reference-by-key from this
     * table's PARENT_MCIID column to the parent table's primary key. For example, a table ITEM
     * with two parent relations gets FK_ITEM1 and FK_ITEM2, both over the same column.
     */
    private void createForeignKeyConstraint(IOMContext iomContext,
        TableResource tableResource) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createForeignKeyConstraint(IOMContext context = " + iomContext.getJavaName() +
                ",\tTableResource tableResource)",  
                "Method Started");        
        
        Collection iomRelations = null;
        Iterator iter = null;
        IOMRelation iomRelation = null;
        RDBColumn rdbColumn = null;
        // Numbers the keys from 1 in the order the parent relations are iterated.
        // createMapResourceRelations counts the same way.
        int i = 1;
        
        iomRelations = iomContext.getParentRelations();
        
        //Table contraints.
        iter = iomRelations.iterator();
        while(iter.hasNext()){
            iomRelation = (IOMRelation)iter.next();
                
                //-----------
                // Fk column
                //-----------
                // All parent relations share one nullable column named PARENT_MCIID, created for
                // the first of them.
                rdbColumn = tableResource.getRDBColumn(FK_NAME);
                if (rdbColumn == null) {
                    // The column is created only once, for the first relation, with type
                    // java.lang.Long. Later relations reuse it.
                    rdbColumn = tableResource.createRDBColumn(FK_NAME, "java.lang.Long", fBackend, FK_NAME);
                    // The column is allowed to be null, so a row may hold no parent value.
                    rdbColumn.setAllowNull(true);    
                    tableResource.getRDBTable().getColumns().add(rdbColumn);
                }
                
                String foreignKeyName = null;
                foreignKeyName = new StringBuffer().append("FK_").append(tableResource.getRDBTable().getName()).append(i).toString();                    
                
                // Names longer than 18 characters are cut to 15 characters plus the counter. For
                // example, "FK_" plus a 20-character table name plus "1" becomes its first 15
                // characters followed by "1".
                if (foreignKeyName.length() > 18)                       
                    foreignKeyName  = foreignKeyName.substring(0,15)+i;
                
                //------------------            
                // SQL constraint
                //------------------        
                SQLConstraint foreignKeyConstraint = getSchemaFactory().createSQLConstraint();        
                foreignKeyConstraint.setType("FOREIGNKEY");
                foreignKeyConstraint.setName(foreignKeyName);
                // The constraint's ID is generated by the table resource for the constraint's
                // EClass.
                tableResource.getResource().setID(foreignKeyConstraint, tableResource.getNewID(foreignKeyConstraint.eClass()));
                tableResource.getRDBTable().getConstraints().add(foreignKeyConstraint);
                
                //-------------------------------------
                // Rdb reference by Key from the table
                // to the PK of the references table.
                //-------------------------------------
                
                RDBReferenceByKey refByKey = getSchemaFactory().createRDBReferenceByKey();
                refByKey.setNameSpace(tableResource.getRDBTable());
                refByKey.setName(foreignKeyName);
                refByKey.setConstraint(foreignKeyConstraint);
                refByKey.getMembers().add(rdbColumn);
                // The parent's table must already be in fTableResources under the parent's SQL
                // name. This is why this method runs only after every table is created.
                RDBTable rdbTable = ((TableResource)getTableResources().get(iomRelation.getParent().getSqlName())).getRDBTable();
                refByKey.setTarget(rdbTable.getPrimaryKey());
                // Registers the reference on the parent's primary key as well, so the link can be
                // followed from either side.
                rdbTable.getPrimaryKey().getReferenceByKey().add(refByKey);
                // The reference uses the foreign-key name itself as its XMI ID, not a generated
                // one.
                tableResource.getResource().setID(refByKey, foreignKeyName);
                tableResource.getRDBTable().getForeignKeys().add(refByKey);        
                   
                i++;        
                
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, "MappingManager", 
                        "createForeignKeyConstraint(IOMContext context = " + iomContext.getJavaName() +
                        ",\tTableResource tableResource)",  
                        "Foreign key constraint is created to reference " + iomRelation.getParent().getJavaName() + " from " + iomRelation.getChild().getJavaName() );        
        }
    
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createForeignKeyConstraint(IOMContext context = " + iomContext.getJavaName() +
                ",\tTableResource tableResource)",  
                "Method Ended");  
        
    }    

    /**
     * Registers the Mapping, ejbrdbmapping and RDBSchema packages under fixed keys, and the EJB
     * package under its namespace URI. These entries go into EMF's process-wide global registry.
     * It also registers the ejb-jar resource factory and DTDs needed to parse ejb-jar.xml.
     */
    private void registerPackages() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "registerPackages()",  
                "Method Started");        
        
       EPackage.Registry.INSTANCE.put(
            "Mapping.xmi",
            MappingPackageImpl.eINSTANCE);
                

        EPackage.Registry.INSTANCE.put(
            "ejbrdbmapping.xmi",
            EjbrdbmappingPackageImpl.eINSTANCE);

        EPackage.Registry.INSTANCE.put(
            "RDBSchema.xmi",
            RDBSchemaPackageImpl.eINSTANCE);
          
           
        EPackage.Registry.INSTANCE.put(getEjbPackage().getNsURI(), getEjbPackage());       
        
        EJBJarResourceFactory.register();
        EJBJarResourceFactory.registerDtds() ;    
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "registerPackages()",  
                "Method Ended");                  
    }
    
    /**
     * @param dbName
     */
    private void createDBResource(String dbName) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createDBResource(String dbName = " + dbName + ")",  
                "Method Started");        
        
        // Produces META-INF/backends/<backend ID>/<dbName>.dbxmi relative to the module. The
        // second convertURI argument is this relative location, and the first is the same location
        // prefixed with the module root.
        String dbLocation = new String(new StringBuffer().append(getMappingPath()).
                                            append(dbName.concat(".dbxmi")).
                                            toString()); 
        URI dbURI = 
            getBackend().convertURI(new StringBuffer().                                                       
                                      append(getBackend().getEJbModuleRoot()).
                                      append(dbLocation).
                                      toString(), dbLocation);                                    
       
        // The XMI resource is created in the shared set and wrapped, but it stays empty until
        // createDatabase fills it.
        fDbResource = new DBResource((XMIResource)
                                     getResourceSet().createResource(dbURI));
        // The database takes the backend's vendor, which the type mapping relies on.
        getDbResource().createDatabase(dbName, getBackend().getVendor());
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createDBResource(String)",  
                "Method Ended");           
    }
    
    
    
    private void createSchemaResource(String schemaName) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createSchemaResource(String)",  
                "Method Started");           
        
       // Produces META-INF/backends/<backend ID>/<schemaName>.schxmi.
       String schemaLocation = new String(  new StringBuffer().append(getMappingPath()).
                                                         append(schemaName.concat(".schxmi")).
                                                         toString()      );
       URI schemaURI = getBackend().convertURI(new StringBuffer().
                                                                 append(getBackend().getEJbModuleRoot()).
                                                                 append(schemaLocation).
                                                                 toString(),
                                                                 schemaLocation);    
                                     
       fSchemaResource = new SchemaResource((XMIResource)
                                            getResourceSet().
                                                createResource(schemaURI) );
        getSchemaResource().createSchema(schemaName);
        // Links the schema to the database created in createDBResource, so that method must run
        // first.
        getSchemaResource().getSchema().setDatabase(getDbResource().getDatabase());
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createSchemaResource(String dbName)",  
                "Method Ended");                   
    }
    
    
    
    
    /**
     * 
     * @param iomContext
     */
    private TableResource createTableResource(IOMContext iomContext) {
        // Returns the table for the context's SQL name, creating its .tblxmi resource and table
        // the first time. Contexts that share an SQL name therefore share one table and one file.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createTableResource(IOMContext context = " + iomContext.getJavaName() + ")",  
                "Method Started");         
        
        TableResource tableResource = null;
        
        tableResource = (TableResource)getTableResources().get(iomContext.getSqlName());
        if(tableResource==null){        
        
            // Produces META-INF/backends/<backend ID>/<SQL name>.tblxmi.
            String tableLocation = new String(new StringBuffer().append(getMappingPath()).
                                              append(iomContext.getSqlName().
                                              concat(".tblxmi")).toString()); 
            URI tableURI = getBackend().convertURI(new StringBuffer().
                                                                 append(getBackend().getEJbModuleRoot()).
                                                                 append(tableLocation).
                                                                 toString(),
                                                                 tableLocation);                                   
                                               
            tableResource = new TableResource((XMIResource)
                                               getResourceSet().createResource(tableURI));        
            
            tableResource.createTable(iomContext, getBackend());
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, "MappingManager", 
                "createTableResource(IOMContext context = " + iomContext.getJavaName() + ")",  
                "A table is created for the monitoring context" + iomContext.getJavaName());            
            
            // The table is stored only after createTable has filled it, keyed by the same SQL name
            // the foreign-key code uses to find parents.
            getTableResources().put(iomContext.getSqlName(), tableResource);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createTableResource(IOMContext context = " + iomContext.getJavaName() + ")",  
                "Method Ended");           
        
        return tableResource;
    }
    
    /**
     * Creates Map.mapxmi in the backend folder. The "mapxmi" extension makes getResourceSet use
     * XMIMapResourceFactoryImpl for it. The root maps the ejb-jar (input) to the database (output)
     * using the backend type mapping.
     */
    private void createMappingResource() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createMappingResource()",  
                "Method Started");         
        
        String mapLocation = new String(new StringBuffer().append(getMappingPath()).
                                        append("Map.mapxmi"). 
                                        toString());
        URI mapURI = getBackend().convertURI(new StringBuffer().
                                                          append(getBackend().getEJbModuleRoot()).
                                                          append(mapLocation).
                                                          toString(),
                                                          mapLocation);                                   
                                             
       fMapResource = new MappingResource((XMIResource)
                                          getResourceSet().createResource(mapURI),
                                          getBackend());
       // The root is created by MappingResource. Later mappers are nested under it and found again
       // by getRDBEjbMapper.
       EjbRdbDocumentRoot mapResourceRoot = getMapResource().createEJBRDBMappingRoot();
       mapResourceRoot.setTopToBottom(true);
       mapResourceRoot.setCommandStack("");
       // Loads the ejb-jar here on first use, if it is not already cached.
       mapResourceRoot.getInputs().add(getEJBJar());
       mapResourceRoot.getOutputs().add(getDbResource().getDatabase());
       mapResourceRoot.setTypeMapping(getBackend().getTypeMappingRoot());
       
       // Assumes the root's helper is a RdbSchemaProperies. It receives the backend ID as its
       // primitives document.
       RdbSchemaProperies rdbSchemaProperties = 
           (RdbSchemaProperies) mapResourceRoot.getHelper();
       rdbSchemaProperties.setPrimitivesDocument(getBackend().getBackendID());
       
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "createMappingResource()",  
                "Method Ended");         
       
    }
    
    
    /**
     * Loads the ejb-jar once and then returns the cached instance.
     */
    private EJBJar getEJBJar() {
        if (fEjbJar == null)
            loadEJBJar();
        return fEjbJar;
    }
    
    private void loadEJBJar() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "loadEJBJar()",  
                "Method Started");           
        
        // Resolves META-INF/ejb-jar.xml under the module root.
        URI ejbjarURI = getBackend().convertURI(new StringBuffer().
                                                                 append(getBackend().getEJbModuleRoot()).
                                                                 append("META-INF/ejb-jar.xml").
                                                                 toString(),
                                                                 "META-INF/ejb-jar.xml");                                   
        // Loads the file on demand through the "xml" factory registered in getResourceSet, which
        // yields an EJBResource.
        EJBResource resource =
            (EJBResource) getResourceSet().getResource(ejbjarURI, true);
        fEjbJar = resource.getEJBJar();                

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "loadEJBJar()",  
                "Method Ended");                   
    }

    
    /**
     * Saves the database, schema and map resources in that order, then every table resource. The
     * first IOException stops the remaining saves and reaches the constructor.
     */
    private void save() throws IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "save()",  
                "Method Started");           
        
        getDbResource().save();
        getSchemaResource().save();
        getMapResource().save();
        
        // The table map is null if generateMapping never created it, so it is checked before
        // iterating.
        if(  (getTableResources()!=null)&&
             (!getTableResources().isEmpty()) ) {
            for(Iterator itTables = getTableResources().keySet().iterator();itTables.hasNext();) {
                String qName = (String)itTables.next();
                if(getTableResources().get(qName)!=null){
                    ((TableResource)getTableResources().get(qName)).save();            
                }
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "save()",  
                "Method Ended");                   
    }
    
    
    /**
     * Creates the shared resource set on first call. Files ending in "mapxmi" use the mapping
     * factory, files ending in "xml" use the ejb-jar factory, and any other extension falls back
     * to plain XMI through the "*" entry.
     */
    public ResourceSet getResourceSet() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getResourceSet()",  
                "Method Started");        
        
        if (fResourceSet == null) {
            fResourceSet = new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl();

            fResourceSet.getResourceFactoryRegistry().
        getExtensionToFactoryMap().put(
            "*",
            new org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl());
        
            fResourceSet.getResourceFactoryRegistry().
        getExtensionToFactoryMap().put(
            "mapxmi",
            new XMIMapResourceFactoryImpl());
        
            fResourceSet.getResourceFactoryRegistry().
                         getExtensionToFactoryMap().put("xml", 
                         EJBJarResourceFactory.getRegisteredFactory());
            fResourceSet.setURIConverter(new URIConverterImpl());
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getResourceSet()",  
                "Method Ended");                
        
        return fResourceSet;
    }
    
    public static EjbPackage getEjbPackage() {
        return EjbFactoryImpl.getPackage();
    }
    
    public static RDBSchemaFactory getSchemaFactory() {
        return RDBSchemaFactory.eINSTANCE;
    }
    
    /**
     * Returns "META-INF/backends/<backend ID>/", the folder every generated file is placed in.
     */
    private String getMappingPath(){
        return new StringBuffer().append("META-INF/backends/").
                                  append(getBackend().getBackendID()).
                                  append("/").toString();
    }

    
    /**
     * Adds every table to the schema's table list and to the database's table group, so both refer
     * to all generated tables.
     */
    private void setBiReferences() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "setBiReferences()",  
                "Method Started");           
        
        RDBTable rdbTable = null;
        for(Iterator itTables = getTableResources().keySet().iterator();itTables.hasNext();) {
            String qName = (String)itTables.next();
            if(getTableResources().get(qName)!=null){
                rdbTable = ((TableResource)getTableResources().get(qName)).getRDBTable();
                getSchemaResource().getSchema().getTables().add(rdbTable);
                getDbResource().getDatabase().getTableGroup().add(rdbTable);     
            }
        }           

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "setBiReferences()",  
                "Method Ended");               
    }
    /**
     * @return Returns the dbResource.
     */
    private DBResource getDbResource() {
        return fDbResource;
    }
    
    /**
     * @return Returns the schemaResource.
     */
    private SchemaResource getSchemaResource() {
        return fSchemaResource;
    }
    
    /**
     * @return Returns the tableResources.
     */
    private HashMap getTableResources() {
        return fTableResources;
    }
    
    /**
     * @return Returns the mapResource.
     */
    private MappingResource getMapResource() {
        return fMapResource;
    }
    
    /**
     * @return Returns the backend.
     */
    private BackendGenerator getBackend() {
        return fBackend;
    }
    
    
    /**
     * Collects contexts from this model and, recursively, from all its nested models into
     * fAllContexts. A later context with the same qualified key replaces the earlier one.
     */
    private void getAllContexts(IOMObservationModel iomModel) {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getAllContexts(IOMObservationModel model = " + iomModel.getJavaName() + ")",  
                "Method Started");       
        
        Iterator iter = null;
        IOMContext iomContext = null;
        
        for(iter =  iomModel.getContexts().iterator();iter.hasNext();){
            iomContext = (IOMContext)iter.next();
            StringBuffer rbProperty = new StringBuffer();    
            // The same key format is rebuilt in createMapResourceRelations, and bean display names
            // must match it.
            rbProperty.append("com.ibm.wbimonitor.om.").append(iomContext.getOwningModel().getFullName()).append(".").append(iomContext.getJavaName());    
            fAllContexts.put(rbProperty.toString(), iomContext);
        }
        
        for(Iterator itModels = iomModel.getModels().iterator();itModels.hasNext();) {
            IOMObservationModel aModel = (IOMObservationModel)itModels.next();
            getAllContexts(aModel);
        }
    
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "MappingManager", 
                "getAllContexts(IOMObservationModel model = " + iomModel.getJavaName()+ ")",  
                "Method Ended");                
    }
    
    
    /**
     * Returns null when no collected context has this exact qualified name.
     */
    private IOMContext getContextByFullyQualifiedName(String qName){
        return (IOMContext)fAllContexts.get(qName);
    }
    
}
