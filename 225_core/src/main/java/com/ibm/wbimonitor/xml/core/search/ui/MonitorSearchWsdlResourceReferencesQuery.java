/*
 * Finds where monitor models refer to a given WSDL file and records each reference as a search
 * match. run makes sure an index exists and has IndexSearchUtil compute the resource references of
 * the WSDL file within the scope. It then adds the file itself and runs MonitorSearchEngine over
 * each file with a criteria object. The criteria records matches from accept: imports whose
 * location resolves to the searched file and, unless resourceOnly is set, event parts typed by a
 * component of the WSDL's inline schemas. Query and criteria share xsdTypes, resourceOnly and
 * searchResult, so setResourceOnly must be called before run.
 */
package com.ibm.wbimonitor.xml.core.search.ui;

import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.indexing.Index;
import com.ibm.wbimonitor.xml.core.indexing.IndexAllJob;
import com.ibm.wbimonitor.xml.core.indexing.IndexManager;
import com.ibm.wbimonitor.xml.core.search.IndexSearchUtil;
import com.ibm.wbimonitor.xml.core.search.MonitorResourceSearchResultImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchEngine;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProvider;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProviderImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.EventModelTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Types;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * The wbi monitor search wsdl resource references query for searching
 * references to this resource from other monitor models or definition artifacts.
 */
public class MonitorSearchWsdlResourceReferencesQuery implements ISearchQuery {
  
  public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";
  
  private MonitorSearchScope searchScope = null;
  private IFile searchFile = null;
  private MonitorObjectSearchResult searchResult = null;
  /**
   * Global element declarations and type definitions of the searched WSDL's inline schemas. run
   * fills it before any file is searched unless resourceOnly is set, and contains reads it.
   */
  private List<XSDNamedComponent> xsdTypes = null;
  /**
   * When true, only import references are matched and event parts are not compared by type.
   */
  private boolean resourceOnly = false;
  
  public MonitorSearchWsdlResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
    
    searchResult = new MonitorObjectSearchResult(this);
    this.searchScope = searchScope;
    searchFile = file;
  }
 
  /**
   * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
   */
  public IStatus run(IProgressMonitor monitor) {
    
    MultiStatus status = new MultiStatus(CorePlugin.getDefault().getBundle().getSymbolicName(), 1,
      "Search errors and warnings.", null);
    // Cleared first so that a rerun does not keep matches from the previous run.
    searchResult.removeAll();
    monitor.beginTask(Messages
        .getString("Searching.Query.task"), 2); //$NON-NLS-1$
    try {
      Index index = IndexManager.getInstance().getIndex();
      if (index == null) {
        // Attempt to index
        IndexAllJob indexAllJob = new IndexAllJob();
        indexAllJob.setIndex(IndexManager.getInstance().resetIndex());
        // The job is run directly in this thread rather than scheduled, so indexing finishes
        // before the search below. A failed indexing status is kept in the returned status but
        // does not stop the search.
        IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
        if (!indexStatus.isOK()) {
          status.add(indexStatus);
        }
        index = IndexManager.getInstance().getIndex();
      }
      
      Collection files = new ArrayList(1);
      files.add(searchFile);
      MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();
      // One provider, with a new resource set, is shared by the searches of every file in this
      // run.
      MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(new ResourceSetImpl());        
      IndexSearchUtil.computeResourceReferences(searchScope, resources, index,
          files, 1, new SubProgressMonitor(
              monitor, 1));
      // This resource we are searching for is also a result. So add it to
      // the list.
      resources.addMatch(searchFile, null, null, -1);
      
      if (!resources.getAllMatchs().isEmpty()) {
         // The searched file's element declarations and named type definitions are collected once, before any file is
         // searched, because accept() compares event part types against them.
         if (!this.resourceOnly) xsdTypes = collectXSDTypeDefinitions(searchFile);
        Iterator it = resources.getAllMatchs().iterator();
        while (it.hasNext()) {
          IFile file = (IFile) it.next();
          // A new criteria object for each file, so every match it records is attributed to that
          // file.
          WsdlResourceSearchCriteria searchCriteria = new WsdlResourceSearchCriteria(file);
          MonitorSearchEngine.getInstance().search(file, resourceProvider, searchCriteria,
              new SubProgressMonitor(monitor, 1));
        }
      }
    } catch (OperationCanceledException e) {
      // Cancelling returns CANCEL_STATUS; matches recorded before the cancel stay in searchResult,
      // and the finally block still ends the monitor.
      return Status.CANCEL_STATUS;
    } finally {
      // done the monitor
      monitor.done();
    }
    if (status.isOK()) {
      return Status.OK_STATUS;
    } else {
      return status;
    }
  }
  

  /**
   * @see org.eclipse.search.ui.ISearchQuery#getLabel()
   */
  public String getLabel() {
    return searchFile.getFullPath().toString();
  }

  /**
   * @see org.eclipse.search.ui.ISearchQuery#canRerun()
   */
  public boolean canRerun() {
    return true;
  }
  /**
   * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
   */
  public boolean canRunInBackground() {
    return true;
  }
  
  /**
   * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
   */
  public ISearchResult getSearchResult() {
    return searchResult;
  }

  /**
   * Collect the global element declarations and named type definitions of the schemas inlined in the
   * given wsdl file.
   * @param file
   * @return the collected declarations, empty if none could be read
   */
  private List<XSDNamedComponent> collectXSDTypeDefinitions(IFile file) {
    List<XSDNamedComponent> result = new ArrayList<XSDNamedComponent>();
    if (file.exists()) {
      ResourceSet resourceSet = new ResourceSetImpl();
      // The WSDL file is loaded into a resource set of its own, separate from the one the search
      // engine uses.
      URI uri = URIAdapterUtil.encodePlatformResourceURI(file.getFullPath().toString());
      Resource resource = resourceSet.createResource(uri);
      try {
        resource.load(null);
        if (!resource.getContents().isEmpty()) {
          Object root = resource.getContents().get(0);
          // Only a WSDL Definition root is examined. Any other root, an empty resource or a
          // definition without types yields an empty list.
          if (root != null && root instanceof Definition) {
            List<XSDSchema> schemaList = new ArrayList<XSDSchema>();
            Definition def = (Definition) root;
            Types types = def.getETypes();
            if (types != null && types.getSchemas() != null) {
              schemaList.addAll(def.getETypes().getSchemas());
              for (XSDSchema schema : schemaList) {
                List<XSDElementDeclaration> elementList = schema.getElementDeclarations();
                for (XSDElementDeclaration element : elementList) {
                  // Skip declarations pulled in from other schemas
                  if (element.isGlobal() && element.getSchema().equals(schema)) {
                    result.add(element);
                  }
                }
                List<XSDTypeDefinition> typeList = schema.getTypeDefinitions();
                for (XSDTypeDefinition typeDef : typeList) {
                  // Skip definitions pulled in from other schemas
                  if (typeDef.getSchema().equals(schema)) {
                    result.add(typeDef);
                  }
                }
              }
              return result;
            }
          }
        }
      } catch (IOException cause) {
        // A load failure is logged as a warning and an empty list is returned, so no event part
        // will then match.
        CorePlugin.getDefault().getLog().log(
            new Status(IStatus.WARNING, CorePlugin.getDefault().getBundle().getSymbolicName(), 0,
                cause.getLocalizedMessage(), cause));
      }
    }
    return result;
  }
  
 /**
  * As an inner class it reads and writes the enclosing query's searchResult, searchFile,
  * resourceOnly and xsdTypes.
  */
 private class WsdlResourceSearchCriteria implements MonitorSearchCriteria {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";
    Collection acceptedClasses = null;
    IFile file = null;
    
    private WsdlResourceSearchCriteria(IFile file) {
      this.file = file;
      acceptedClasses = buildAcceptedClasses();
    }
    
    /**
     * Determine whether or not the given EObject should be reported in the results.
     */
  public boolean accept(EObject object) {
    boolean result = false;
    if (object != null) {
      if (!acceptedClasses.isEmpty()) {
        Class objectClass = object.getClass();
        // The return value depends only on whether the object's exact runtime class is in
        // acceptedClasses, so subclasses are not accepted. The matches recorded below do not
        // change it.
        result = acceptedClasses.contains(objectClass);
      } 
        
      // If a resource is directly referenced by an event definition as an import or
      // we need to find the underlying wsdl that the inline event part references 
      // we'll process this.
      if (!resourceOnly && object instanceof EventPartType) {
        // The cast means an event part's type object must be an XSD named component such as an
        // element or type.
        XSDNamedComponent typeObject = (XSDNamedComponent) ((EventPartType) object)
            .getTypeObject();
        if(typeObject != null && contains(typeObject)) {
          // The reported feature depends on the container: inbound events use the inbound
          // event-part feature, and any other container uses the outbound one.
          if (object.eContainer() instanceof InboundEventType) {
            EStructuralFeature feature = MmPackage.eINSTANCE
                .getInboundEventType_EventPart();
            MonitorSearchUtil.addMatch(searchResult, this.file, object, feature);
          } else {
            EStructuralFeature feature = MmPackage.eINSTANCE
            .getOutboundEventType_EventPart();
            MonitorSearchUtil.addMatch(searchResult, this.file, object, feature);
          }
        }
        
      } else if (object instanceof ImportType) {
          String location = ((ImportType) object).getLocation();
          if (location != null
              && this.file != null
              
              && this.file.getParent() != null) {

            try {
              // Absolute locations resolve from the workspace root and relative ones from the
              // importing file's folder. For example, location types/a.wsdl inside /P/models/m.mm
              // resolves to /P/models/types/a.wsdl.
              Path path = new Path(location);
              IFile resultFile = null;
              if (path.isAbsolute()) {
                resultFile = this.file.getWorkspace().getRoot().getFile(path);
              } else {
                resultFile = this.file.getParent().getFile(new Path(location));
              }

              if (resultFile != null && resultFile.equals(searchFile)) {
                String elementUri = null;
                String attributeName = null;
                // The line number comes from the import's MmResourceImpl; element URI and
                // attribute name are left null.
                int lineNumber = ((MmResourceImpl)((ImportType)object).eResource()).getLineNumber(object);

                searchResult.addMatch(this.file, object, elementUri, attributeName,
                    lineNumber);
              }
              
            } catch (IllegalArgumentException ex) {
            }
          }
        } 
    }
    return result;
  }
  /**
   * Check if a wsdl resource contains an xsd type definition that is provided in the
   * search file.
   * @param typeObject
   * @return boolean
   */
  private boolean contains(
      XSDNamedComponent typeObject) {
    // Nothing matches when no components were collected, as in resourceOnly mode or after a failed
    // load.
    if (xsdTypes != null && !xsdTypes.isEmpty()) {
      URI uri = typeObject.eResource().getURI();
      String targetNameSpace = typeObject.getTargetNamespace();
      String qn = typeObject.getQName();
      // True only for a type definition with its own QName. An anonymous type definition takes the
      // QName of its enclosing element declaration instead, and is then compared as an element.
      boolean namedType = typeObject instanceof XSDTypeDefinition && qn != null;
      
      if (typeObject instanceof XSDTypeDefinition  && qn == null)
      {
        Object container = typeObject.getContainer();
        if (container instanceof XSDElementDeclaration) {
          qn = ((XSDElementDeclaration) container).getQName();
        }
      }
      Iterator it = xsdTypes.iterator();
      while (it.hasNext()) {
        XSDNamedComponent type = (XSDNamedComponent) it.next();
        URI uri1 = type.eResource().getURI();
        if (uri1.equals(uri)) {
          String q1 = type.getQName();
          if (type instanceof XSDTypeDefinition  && q1 == null)
          {
            Object container = type.getContainer();
            if (container instanceof XSDElementDeclaration) {
              q1 = ((XSDElementDeclaration) container).getQName();
            }
          }
          // A collected component matches when it shares the resource URI, the target namespace,
          // the kind and the effective QName. For example, an anonymous type inside element PO
          // matches the collected global declaration PO, while a named type PO does not match an
          // element PO.
          if (Objects.equals(type.getTargetNamespace(), targetNameSpace)
              && (type instanceof XSDTypeDefinition) == namedType
              && q1 != null && q1.equals(qn))
            return true;
        }
      }
    }

    return false;

  }

  private Collection buildAcceptedClasses() {
    // Holds the exact implementation classes that accept compares against; the set is built once
    // for each criteria object.
    Collection result = new HashSet();
    result.add(DocumentRootImpl.class);
    result.add(MonitorTypeImpl.class);
    result.add(EventPartTypeImpl.class);
    result.add(EventModelTypeImpl.class);

    return result;
  }
  }
 
 /**
  * Must be set before run: when true, run skips collecting XSD components and accept skips the
  * event-part type comparison.
  */
 public void setResourceOnly(boolean resources)
 {
   resourceOnly = resources;
 }
}
