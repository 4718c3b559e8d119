package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEPasteFromClipboardCommand;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Paste action for the master tree. isEnabled() fills parent and childToFeature, and run() uses
 * them, so run() relies on the last isEnabled() call having returned true.
 */
public class MasterTreePasteAction extends AbstractMasterTreeAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    // Cache the parent for the elements being pasted, and it's feature as these will be used again in run() if the action is selected.
    private EObject parent;
    private Map<EObject, EStructuralFeature>childToFeature;
    
    public MasterTreePasteAction(BmMasterPartSection section, String title, ImageDescriptor imageDescriptor) {
        super(section, title, imageDescriptor);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
         // Create a CompoundCommand to include all adds, in case more than one 
         // object is being pasted.
        MMEEditingDomain editingDomain = getModelAccessor().getEditingDomain();
        // One compound command per paste means that all pasted objects go in, and are undone, as
        // one step.
        CompoundCommand result = new CompoundCommand();

        for (EObject newChild:childToFeature.keySet()) {
            EStructuralFeature feature = childToFeature.get(newChild);
            result.append(new MMEPasteFromClipboardCommand(editingDomain, parent, feature, newChild, -1));
        }
        // unwrap() passes on the single inner command when only one object is pasted, and the
        // compound otherwise.
        getModelAccessor().execute(result.unwrap());
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IAction#isEnabled()
     */
    public boolean isEnabled() {
        // A paste target must be exactly one element; a selection of several disables the action.
        if (this.getSelection() == null || ((IStructuredSelection)this.getSelection()).size() > 1)
            return false;

        // The parent is reset on every check, because canPaste() may have redirected it to a child
        // container of a monitor on an earlier check.
        parent = (EObject) this.getSelectedModel();
        Collection clipboard = getModelAccessor().getEditingDomain().getClipboard();
        if (clipboard == null || clipboard.size() == 0)
            return false;

        EObject newChild;
        // The map is rebuilt on every check so entries from an earlier selection never reach
        // run().
        this.childToFeature = new HashMap<EObject, EStructuralFeature>();
        EStructuralFeature feature;
        
        for (Iterator iterator = clipboard.iterator(); iterator.hasNext();) {
            newChild = (EObject) iterator.next();
            
            feature = newChild.eContainingFeature();
            // A clipboard object keeps its original containing feature when the parent's class
            // also has that feature.
            if ( parent.eClass().getEAllStructuralFeatures().contains(feature) ) {
                // If the feature is an existing feature of the parent, we can paste it without setting its feature
                childToFeature.put(newChild, feature);
            }
            else {
                // Otherwise the feature is chosen by type; one object that fits nowhere disables
                // the whole paste.
                feature = canPaste(newChild);
                if (feature == null)
                    return false; // cannot be feature of parent object
                childToFeature.put(newChild, feature);
            }           
        }

        // If the new children are to be added to the top level list -- i.e. it is the id that has to be unique
        // -- make sure that the id is unique
        for (Iterator<EObject> iterator = childToFeature.keySet().iterator(); iterator.hasNext();) {
            newChild = iterator.next();
            if (newChild instanceof NamedElementType) {
                // Id uniqueness is checked under the possibly redirected parent; one duplicate id
                // disables the paste.
                if (!UiUtils.isUniqueId(((NamedElementType)newChild).getId(), (NamedElementType)parent, false))
                    return false;
            }
        }
        
        return true;
    }
    
    
    /**
     * Returns the feature that newChild can go into under parent, or null. When parent is a
     * monitor, this also replaces this.parent with the matching sub-model. After that the parent
     * is no longer a monitor, so a second clipboard object of a different kind gets null.
     */
    private EStructuralFeature canPaste(EObject newChild) {
        if (newChild.eClass() == MmPackage.eINSTANCE.getMonitoringContextType()) {
            if (parent.eClass() == MmPackage.eINSTANCE.getMonitoringContextType()) {
                // root view e.g. is recursive
                return MmPackage.eINSTANCE.getMonitoringContextType_MonitoringContext();
            }
        }
        else if (newChild.eClass() == MmPackage.eINSTANCE.getEventPartType()) {
            if (parent.eClass() == MmPackage.eINSTANCE.getInboundEventType()) {
                return MmPackage.eINSTANCE.getInboundEventType_EventPart();
            }
            else if (parent.eClass() == MmPackage.eINSTANCE.getOutboundEventType()) {
                return MmPackage.eINSTANCE.getOutboundEventType_EventPart();
            }
        }
        
        // A monitor holds no such lists itself: contexts go to the details model, cubes to the
        // dimensional model, KPI contexts to the KPI model.
        if (parent.eClass() == MmPackage.eINSTANCE.getMonitorType() ) {
            MonitorType monitor = (MonitorType) this.parent;
            if (newChild.eClass() == MmPackage.eINSTANCE.getMonitoringContextType()) {
                    
                this.parent = monitor.getMonitorDetailsModel();
                return MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext();
            }
            else if (newChild.eClass() == MmPackage.eINSTANCE.getCubeType()) {
                
                this.parent = monitor.getDimensionalModel();
                return MmPackage.eINSTANCE.getDimensionalModelType_Cube();
            }
            else if (newChild.eClass() == MmPackage.eINSTANCE.getKPIContextType()) {
                
                this.parent = monitor.getKpiModel();
                return MmPackage.eINSTANCE.getKPIModelType_KpiContext();
            }
        }
        return null;
    }        
    
}
