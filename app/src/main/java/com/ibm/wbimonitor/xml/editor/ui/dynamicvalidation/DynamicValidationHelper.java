/*
 * Keeps, for each IDOMDocument, the monitor model, the latest validation results and the listeners
 * to notify when they change, in one process-wide instance. documentMap holds either a raw
 * DynamicErrorReporter, when no monitor is registered yet, or a synchronized map from named
 * element to a list of BeMarkerHolder. synchronizeErrorMapWithModel registers the monitor and
 * converts a pending reporter. refreshErrorMap rebuilds or re-keys the map and fires the
 * listeners. getErrorList answers queries from the map, and removeDomDocument drops all three
 * entries for a document.
 */
package com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.IValidationErrorChangedListener;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.wst.xml.core.internal.document.DocumentImpl;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;

/**
 * Dynamic Validator 
 */
public class DynamicValidationHelper
{
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
    
    /**
     * Created lazily by instance(), which runs under the class lock.
     */
    private static DynamicValidationHelper helper = null;
    
    /**
     * Each value is either a DynamicErrorReporter or a Map from EObject to a List of
     * BeMarkerHolder; getErrorList returns null while the value is still a reporter.
     */
    private Map<IDOMDocument, Object> documentMap = Collections.synchronizedMap(new HashMap<IDOMDocument, Object>(5));
    private Map<IDOMDocument, List<IValidationErrorChangedListener>> validationErrorChangedListenerMap = Collections.synchronizedMap(new HashMap<IDOMDocument, List<IValidationErrorChangedListener>>(5));
    /**
     * Whether a document has an entry here decides whether refreshErrorMap converts the reporter
     * or just stores it.
     */
    private Map<IDOMDocument, MonitorType> monitorMap = Collections.synchronizedMap(new HashMap<IDOMDocument, MonitorType>(5));

    public static synchronized DynamicValidationHelper instance()
    {
        if (helper == null)
            helper = new DynamicValidationHelper();

        return helper;
    }

    /**
     * Converts the from a line number and column to a document offset.
     */
    private int convertToDocumentOffset(MonitorType gem, int lineNumber, int column)
    {
        int locationValue = -1;

        if (gem == null) return locationValue;
        
        MmDOMResourceImpl resource = (MmDOMResourceImpl)gem.eResource();
        if (resource == null) return locationValue;

        // Assumes the resource is an MmDOMResourceImpl and the owner document a DocumentImpl.
        DocumentImpl doc =  (DocumentImpl) resource.getNode(gem).getOwnerDocument();

        IDocument document = doc.getStructuredDocument();
        try {
            if (document != null) {
                IRegion region = document.getLineInformation(lineNumber-1);
                locationValue = region.getOffset() + column - 1;
            }
        } catch (BadLocationException e) {
            Logger.log(4, "Unable to calculate offset from marker: bad line number in marker", e);
        }

        return locationValue;

    }

    /**
     * Finds the eObject that corresponds to the given eObjectSet and position (document offset)
     */
    private EObject getEObjectFromOffset(EObject eObjectSet, int location)
    {
        EObject returnObject = null;
        
        MmDOMResourceImpl resource = (MmDOMResourceImpl)eObjectSet.eResource();
        if (resource == null) return returnObject;

        Iterator it = eObjectSet.eContents().iterator();

        while (it.hasNext()) {

            EObject nextObject = (EObject)it.next();

            TextRegion region = resource.getTextRegion(nextObject);

            if (region == null)         
                continue;

            if (region.getStart() <= location  && region.getEnd() >= location)
            {
                if (nextObject instanceof EObject)
                    returnObject = nextObject;

                EObject wbiMarkerObject;

                // Check if we have a child that is more specific.
                wbiMarkerObject = getEObjectFromOffset(nextObject , location);
                if (wbiMarkerObject != null)
                    returnObject = wbiMarkerObject;
                // Only the first containing child is followed; siblings whose regions also overlap
                // are not examined.
                break;
            }
        }
        return returnObject;
    }

    /**
     * Retrieves the list of <code>BeMarkerHolder</code> objects corresponding to the selected EObject.
     * @param document used to retrieve the <code>DynamicErrorReporter</code> object of this <code>IDOMDocument</code>.
     * @param  selectedObject 
     * @return list of <code>BeMarkerHolder</code> objects.
     */
    public List<BeMarkerHolder> getErrorList(IDOMDocument document, EObject selectedObject)
    {
        Object reporter;
        MonitorType monitor = null;
        EObject currentModel = selectedObject;
        
        
        // The lock on this keeps the monitor check and the map lookup consistent with refresh
        // methods that replace the map.
        synchronized (this) {
            while (currentModel != null && !(currentModel instanceof MonitorType))
                currentModel = currentModel.eContainer();
      
            if  (currentModel == null || monitorMap.get(document) == null)
                return null;
            
            monitor = monitorMap.get(document);
            
            if (!monitor.equals(currentModel) || documentMap.get(document) instanceof DynamicErrorReporter)
                return null;

            reporter = documentMap.get(document);
        }
        
 
        if (reporter == null)
            return null;
        
        List list = null;
        Iterator it = null;
        Map map = (Map) reporter;
        
        if (selectedObject instanceof MonitorType)
        {
            // complete list of errors in the reporter
            List errorList = new ArrayList(5);
            Collection rEntries = map.values();
            // Iterating the views of a Collections.synchronizedMap needs manual locking on the map
            // itself.
            synchronized(map) {
                Iterator entryIt = rEntries.iterator();
                while (entryIt.hasNext())
                    errorList.addAll((Collection)entryIt.next());
                return errorList;
            }
        }
        
        if (selectedObject instanceof CubeType
                || selectedObject instanceof DimensionType
                || selectedObject instanceof DimensionAttributeType
                || selectedObject instanceof MeasureType )
        {
            currentModel = selectedObject.eContainer();
            while (!(currentModel instanceof DimensionalModelType))
                currentModel = currentModel.eContainer();
            
            // Matches the key BeMarkerHolder.getNamedElement gives these types, since they climb
            // to the enclosing DimensionalModelType.
            return (List) (((Map) reporter)).get(currentModel);
        }

        
        if (selectedObject instanceof InboundEventType
                || selectedObject instanceof OutboundEventType )
        {
            list = new ArrayList(5);
            synchronized(map) {    
                it = ((Map)reporter).keySet().iterator();
                while (it.hasNext())
                {
                        currentModel = (EObject) it.next();
                        // Entries keyed by an EventPartType whose parent is the selected event are
                        // merged with the event's own entry.
                        if ((currentModel instanceof EventPartType) && currentModel.eContainer().equals(selectedObject) )
                        {
                            list.addAll((List)map.get(currentModel));
                        }
                        else if (currentModel.equals(selectedObject))
                        {
                            list.addAll((List)map.get(currentModel));
                        }
                }
            }
            return list;
        }

        if (selectedObject instanceof EventModelType)
        {
            list = new ArrayList(5);
            synchronized(map) {
                it = ((Map)reporter).keySet().iterator();
                while (it.hasNext())
                {
                    currentModel = (EObject) it.next();
                    if ((currentModel instanceof EventModelType) || (currentModel instanceof ImportType))
                        list.addAll((List)map.get(currentModel));
                }           
            }
            return list;
        }
        
        synchronized(map) {
            it = ((Map)reporter).keySet().iterator();
            while (it.hasNext())
            {
                currentModel = (EObject) it.next();
                map.get(currentModel).toString();
                  
            }      
        }
        return  (List) (((Map) reporter)).get(selectedObject);
    }
    
    /**
     * Adds a listener to be alerted when the validation status has changed.
     * @param listener
     * @param document
     */
    public synchronized void addValidationErrorChangedListener(IValidationErrorChangedListener listener, IDOMDocument document)
    {
        // Reuses the document's existing list or creates a synchronized one; a listener already in
        // the list is not added again.
        List list = null;
        if (this.validationErrorChangedListenerMap.containsKey(document))
            list = (List) this.validationErrorChangedListenerMap.get(document);
        else
            list = Collections.synchronizedList(new ArrayList(5));
        
        if (!(list.contains(listener)))
            list.add(listener);
        
        this.validationErrorChangedListenerMap.put(document, list);
    }
    
    /**
     * Removes a validation error changed listener from the list of those who are notified when the validation status has changed.
     */
    public synchronized void removeValidationErrorChangedListener(IValidationErrorChangedListener listener, IDOMDocument document)
    {
        if (this.validationErrorChangedListenerMap.containsKey(document))
            ((List) this.validationErrorChangedListenerMap.get(document)).remove(listener);
    }
    
    /**
     * fire a pulse showing the validation status has changed.
     */
    private synchronized void fireValidationErrorChanged(IDOMDocument document)
    {
        // Listeners are called while the lock on this helper is held.
        if (this.validationErrorChangedListenerMap.containsKey(document))
        {
            Iterator it = ((List) this.validationErrorChangedListenerMap.get(document)).iterator();
            while (it.hasNext())
            {
                ((IValidationErrorChangedListener) it.next()).validationErrorChanged();
            }
        }
    }
    
    /**
     * Updates the map containing the error messages displayed by the badges.
     * @param document being edited
     * @param errReporter reporter 
     */
    public void refreshErrorMap(IDOMDocument document, DynamicErrorReporter errReporter)
    {
        boolean ifFireEvent = false;
        
        synchronized(this) {
            if (monitorMap.get(document) == null)
            {
                documentMap.put(document, errReporter);
                return;
            }
            
            if (monitorMap.containsKey(document))
            {
                if (errReporter == null)
                    refreshErrorMapFromMonitorModel(document);
                else
                    createErrorMapFromErrorReporter(document, errReporter);
                ifFireEvent = true;
            }
            else
            {
                documentMap.put(document, errReporter);
                return;
            }
        }
        
        if (ifFireEvent)
            this.fireValidationErrorChanged(document);
    }

    /**
     * Creates the map out from the error reporter object if it is available.
     */
    private synchronized void createErrorMapFromErrorReporter(IDOMDocument document, DynamicErrorReporter errReporter)
    {
        Map map = null;
        if (!(documentMap.containsKey(document) && documentMap.get(document) instanceof Map))
        {
            map = Collections.synchronizedMap(new HashMap(10));
            documentMap.put(document, map);
        }
        else {
            map = (Map) documentMap.get(document);
            map.clear();
        }
        
        List markerList = null;
        EObject keyObject = null;
        
        MonitorType gem = monitorMap.get(document);
        // Assumes the monitor's container is the DocumentRoot, which XPath evaluation starts from.
        DocumentRoot docRoot = (DocumentRoot) gem.eContainer();
        
        Iterator markerIt = errReporter.getMarkers().iterator();
        BeMarkerHolder bmh = null;

        while (markerIt.hasNext())
        {
            bmh = (BeMarkerHolder) markerIt.next();
 
            setMarkerObject(gem, docRoot, bmh);
            keyObject = bmh.getNamedElement();

            // put into map 
            if (keyObject != null)
            {
                if (map.containsKey(keyObject))
                    markerList = (List) map.get(keyObject);
                else
                {
                    markerList = new ArrayList(5);
                    map.put(keyObject, markerList);
                }
                markerList.add(bmh);
            }
        }
    }

    /**
     * Takes the markerObject from the error marker and puts it in the markerHolder.
     * 
     * @param gem
     * @param docRoot
     * @param bmh
     */
    private void setMarkerObject(MonitorType gem, DocumentRoot docRoot, BeMarkerHolder bmh)
    {
        String xpath = (String) bmh.getMarkerAttribute("elementUri"); //$NON-NLS-1$
        // Attempt to retrieve the model object relating to
        // the error marker by first looking for the element uri, then offset.
        if (xpath != null)
        {
            bmh.setMarkerObject((EObject) MonitorXPathUtil.evaluateFromModel(xpath, docRoot));
        }
        else
        { 
            // Attempt to retrieve from the line number and column fields instead
            int column = -1;
            int lineNumber = -1;

            Object attrObj = bmh.getMarkerAttribute("attributeColumn"); //$NON-NLS-1$
            if (attrObj != null)
                column = ((Integer)attrObj).intValue();

            // This is the string value of IMarker.LINE_NUMBER.
            attrObj = bmh.getMarkerAttribute("lineNumber"); //$NON-NLS-1$
            if (attrObj != null)
                lineNumber = ((Integer)attrObj).intValue();

            if (lineNumber >= 0 && column >= 0)
            {
                int offset = convertToDocumentOffset(gem,lineNumber,column);   
                if (offset > 0 && gem != null)
                {
                    bmh.setMarkerObject(getEObjectFromOffset(gem,offset)); 
                }
            }
        }
    }
    
    /**
     * Removes the <code>DynamicErrorReporter</code> object created during the viewing and editing of an <code>IDOMDocument</code> 
     * @param document
     */
    public synchronized void removeDomDocument(IDOMDocument document)
    {
        if (documentMap.containsKey(document))
            documentMap.remove(document);
        
        if (monitorMap.containsKey(document))
            monitorMap.remove(document);
        
        if (this.validationErrorChangedListenerMap.containsKey(document))
            validationErrorChangedListenerMap.remove(document);
    }
  
   /**
    * Registers the monitor, then passes a pending raw reporter for conversion, or null so that an
    * existing map is re-keyed. The lock is released before refreshErrorMap takes it again.
    */
   public void synchronizeErrorMapWithModel(IDOMDocument domDoc, MonitorType monitor)
   {
       DynamicErrorReporter reporter = null;
       synchronized(this) {
           this.monitorMap.put(domDoc, monitor);
           Object obj = this.documentMap.get(domDoc);
           
           if (obj instanceof DynamicErrorReporter)
                reporter = (DynamicErrorReporter) obj;
       }
       this.refreshErrorMap(domDoc, reporter);
   }

   /**
    * Refreshes the map of <code>EObject</code>s to <code>BeMarkerHolder</code>s, based on changes found in the model.
    * @param document
    */
   private synchronized void refreshErrorMapFromMonitorModel(IDOMDocument document)
   {
       MonitorType monitor = monitorMap.get(document);
      
       DocumentRoot docRoot = (DocumentRoot) monitor.eContainer();

       if (documentMap.containsKey(document) && documentMap.get(document) instanceof Map)
       {
           Map errorMap = (Map) documentMap.get(document);
           Iterator eObjectIt = errorMap.keySet().iterator();
     
           Map newMap = Collections.synchronizedMap(new HashMap(errorMap.size()));
           
           while (eObjectIt.hasNext())
           {
               EObject keyEObject = (EObject) eObjectIt.next();
               List markerList = (List) errorMap.get(keyEObject);
              
               EObject newEObj = (EObject) MonitorXPathUtil.evaluateFromModel(MonitorXPathUtil.generateXPath(keyEObject), docRoot);
               Iterator markerIt = markerList.iterator();
               BeMarkerHolder bmh = null;
               while (markerIt.hasNext())
               {
                   bmh = (BeMarkerHolder) markerIt.next();
                   setMarkerObject(monitor, docRoot, bmh);

               }
               if (newEObj != null)
                   newMap.put(newEObj, markerList);
           }
           documentMap.put(document, newMap);
       }
   }

   /**
    * Stores the object model associated with the document.
    * @param document 
    * @param monitor 
    */
   public void setMonitorMap(IDOMDocument document, MonitorType monitor)
   {
       // Unlike synchronizeErrorMapWithModel, this neither converts a pending reporter nor fires
       // listeners.
       monitorMap.put(document, monitor);
   }

   /**
    * Moves the listeners registered for the first document to the second one
    * and removes the first document from the various maps.
    */
public synchronized void replaceDomDocument(IDOMDocument newDoc,
		IDOMDocument oldDoc) {
	// Copies the listener list registered for newDoc onto oldDoc, then removes every entry for
	// newDoc; the same document passed twice does nothing.
	if (newDoc == oldDoc) {
		return;
	}
	Object obj = this.validationErrorChangedListenerMap.get(newDoc);
	if (null != obj) {
		validationErrorChangedListenerMap.put(oldDoc, (List) obj);
	}
	removeDomDocument(newDoc);
}
}
