/*
 * Holds the shared state and helpers for turning a source model into a monitor model. A caller
 * sets the input, event map, output project, model name and output file, then calls the subclass's
 * `transform`. `createInitialModel` builds the document root with empty monitor-details, data-mart
 * and event models. The document root is rebuilt through an in-memory save and reload, and the
 * protected helpers then add inbound events, imports, metric maps and lookups to that model.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.edt.builder.EDNature;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ProjectUtils;
import com.ibm.wbimonitor.xml.gen.wid.util.Constants;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public abstract class MmTransformer implements Constants {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
  private IProject fOutputProject;
  private String fOutputModelName;
  private IFile fOutputFile;
  /**
   * The source object and its element-to-event map are supplied together by `setInput` and read by
   * subclasses through the getters.
   */
  private Object fInput;
  private HashMap fActivitiesToTransform;
  /**
   * Replaced during `createInitialModel` by the reloaded root, so callers must read it through
   * `getDocumentRoot` after that call.
   */
  private DocumentRoot fDocRoot;
  private String fMonitorId;
  private IProgressMonitor fProgressMonitor;


  public MmTransformer() {
  }
  
  public void setInput(Object input, HashMap activitiesToTransform) {
    fInput = input;
    fActivitiesToTransform = activitiesToTransform;
  }
  
  public Object getInput() {
      return fInput;
  }
  
  public HashMap getActivitiesToTransform() {
      return fActivitiesToTransform;
  }
  
  public String getOutputModelName() {
    return fOutputModelName;
  }

  public void setOutputProject(IProject project) {
      fOutputProject = project;
  }
  
  public void setOutputModelName(String modelName) {
    fOutputModelName = modelName;
  }
  
  public void setOutputFile(IFile outputFile) {
      fOutputFile = outputFile;
  }
  
  /**
   * Implementations must call `createInitialModel` before using any helper that reads the document
   * root.
   */
  public abstract void transform(IProgressMonitor monitor) throws IOException;
  
  /**
   * createInitialModel creates the initial Model elements,
   * the ones that do not depend on the way we want the data to be structured.
   */
  protected MonitorDetailsModelType createInitialModel(String name) 
      throws IOException {

		// The monitor id is the model name converted to an NCName, while the display name keeps
		// the name unchanged.
		fMonitorId = NCNameConverter.stringToNcname(name);
		fDocRoot = MmFactory.eINSTANCE.createDocumentRoot(); 
		
		MonitorType monitor = MmFactory.eINSTANCE.createMonitorType();
		monitor.setDisplayName(name);
		monitor.setId(fMonitorId);
		// The timestamp is local time to the second, with no zone or milliseconds.
		monitor.setTimestamp(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));

		fDocRoot.getXMLNSPrefixMap().put("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		fDocRoot.getXSISchemaLocation().put("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm", "monitor.xsd");
		fDocRoot.setMonitor(monitor);
	           
		//Generate a DOM document to ensure a valid MM transformation
		ResourceSet rs = new ResourceSetImpl();
		// Registers the DOM-backed factory for the `mm` extension, so the resource created below
		// from an output path ending in `.mm` is backed by a DOM document.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmDOMResourceFactory());

		// `fOutputFile` must already be set; the path is used only as the URI, and nothing is
		// written to that file here.
		Resource r = new MmResourceFactoryImpl().createResource(URI.createPlatformResourceURI(fOutputFile.getFullPath().toString()));
 
		r.getContents().add(fDocRoot);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Serialises the new root to memory and reloads it through the DOM-backed resource, so the
		// model built afterwards lives on a DOM document.
		r.save(baos, null);

		Resource mmRes = rs.createResource(URI.createPlatformResourceURI(fOutputFile.getFullPath().toString()));

		mmRes.load(new ByteArrayInputStream(baos.toByteArray()), null);

		//Get the EMF model from the DOM
		fDocRoot = (DocumentRoot)mmRes.getContents().get(0);
		monitor = fDocRoot.getMonitor();
		MonitorDetailsModelType mdm = MmFactory.eINSTANCE.createMonitorDetailsModelType();
		mdm.setDisplayName(name);
		// The three submodels get fixed ids and are created empty; subclasses fill them.
		mdm.setId("MDM");
		monitor.setMonitorDetailsModel(mdm);
        DataMartModelType dmm = MmFactory.eINSTANCE.createDataMartModelType();
        dmm.setId("DMM");
        monitor.setDataMartModel(dmm);
        EventModelType em = MmFactory.eINSTANCE.createEventModelType();
			em.setId("EM");
        monitor.setEventModel(em);
        return mdm;
	}
  
  public DocumentRoot getDocumentRoot() {
      return fDocRoot;
  }
  
      /**
       * Adds any event file imports not yet present to the event model, then creates an inbound
       * event in `container` and returns it. A null file list skips the imports, but the event is
       * still created.
       */
      protected InboundEventType createInboundEvent(MonitoringContextType container,
            List fileList, String eventNature, String eventType) {
    
        // Check if the BO model reference has been added to the MM model
        if (fileList != null) {
          EventModelType em = fDocRoot.getMonitor().getEventModel();
          
          // Add an import for each event file not yet imported
          IFile eventFile = null;
          Iterator it = fileList.iterator();
          while (it.hasNext()) {
              eventFile = (IFile) it.next();
              boolean importExists = false;
              Iterator importIt = em.getImport().iterator();
              while (importIt.hasNext()) {
                ImportType eventImport = (ImportType) importIt.next();
                // Imports are compared by full workspace path, so the same file listed twice, or
                // across calls, is imported only once.
                if (eventFile.getFullPath().toString().equals(eventImport.getLocation())) {
                  importExists = true;
                }
              }
        
              // Add the import if needed.  Create a project reference from MM to the BO and add
              // the event nature to the project
              if (!importExists) {
                ImportType eventImport = MmFactory.eINSTANCE.createImportType();
                eventImport.setLocation(eventFile.getFullPath().toString());
                em.getImport().add(eventImport);
                
                // A new import also makes the output project reference the event file's project
                // and adds the natures to that project. A `CoreException` is logged and the import
                // is kept.
                IProject project = eventFile.getProject();
                try {
                  if (project != null){
                    ProjectUtils.createProjectReference(fOutputProject, project, fProgressMonitor);
                    ProjectUtils.associateSupportNature(project);
                    EDNature.associateNature(project);
                  }
                } catch (CoreException e1) {
                  Logger.log(4, "An error occurred associating the project nature 'com.ibm.wbimonitor.xml.core.BeProjectNature' to project '" + 
                          project.getName() + "'", e1);
                }            
              }
            }
        }

        InboundEventType inboundEvent = MmFactory.eINSTANCE.
  										createInboundEventType();
  		container.getInboundEvent().add(inboundEvent);
  		// For example, an event type `1Reminder` becomes the extension name `./'1Reminder'`, while
  		// a valid NCName such as `Reminder` is used as is.
  		if (!NCNameConverter.isValidNCName(eventType)) {
  		    // Quote event types that are not valid NCNames,
  		    // e.g. escalation names starting with a digit
  		    inboundEvent.setExtensionName("./'" + eventType + "'");
  		} else {
  		    inboundEvent.setExtensionName(eventType);
  		}
		return inboundEvent;
      }
  
    /**
     * Scans only the direct children of `mc` and returns the first named element whose non-null id
     * ends with `id`, or null if none does.
     */
    protected NamedElementType findInMC(MonitoringContextType mc, String id ) {
		NamedElementType namedElement = null;
		Iterator it = mc.eContents().iterator();
		Object obj = null;
		while (it.hasNext()) {
		    obj = it.next();
		    // if the element match return it
			if ((obj instanceof NamedElementType) && 
			        ((NamedElementType)obj).getId()!=null && 
			        ((NamedElementType)obj).getId().endsWith(id)) {
			  namedElement = (NamedElementType)obj;
			  break;
			}
		}
		return namedElement;
	}
  
  
    /**
     * Builds the chain metric → map → value specification → single-value expression and returns
     * the still empty expression for the caller to fill.
     */
    protected ExpressionSpecificationType createMap(MetricType metric) {
		MapType map = MmFactory.eINSTANCE.createMapType();
		ValueSpecificationType valSpec = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
		valSpec.setSingleValue(expr);
		map.setOutputValue(valSpec);
		metric.getMap().add(map);
		return expr;
	}
  
  /**
   * True only when the map has an entry for `o` with at least one row whose nature is non-null.
   * `setInput` must have supplied a non-null map.
   */
  protected boolean isToBeMonitored(Object o) {
      String[][] events = (String[][])fActivitiesToTransform.get(o);
     if (events == null)
         return false;
    
     for (int i = 0; i < events.length; i++) {
        String eventNature = events[i][0];
        if (eventNature != null)
            return true;
     }
      return false;
  }

}
