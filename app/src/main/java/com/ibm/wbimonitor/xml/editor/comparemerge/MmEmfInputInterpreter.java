package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.LocationType;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.internal.CompareMergeEmfPlugin;
import com.ibm.xtools.comparemerge.emf.viewers.EmfInputInterpreter;
import com.ibm.xtools.comparemerge.ui.controller.IContentViewerInput;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.DefaultContentDescriptor;
import com.ibm.xtools.comparemerge.ui.utils.HighlightStyle;
import com.ibm.xtools.comparemerge.ui.utils.IContentDescriptor;
import com.ibm.xtools.comparemerge.ui.utils.IViewerData;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The Map Model side-by-side compare and merge input interpreter that
 * provides the Map Model specific view modes and determines the content
 * presented in each pane of the side-by-side editor.
 */
public class MmEmfInputInterpreter extends EmfInputInterpreter {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    public static final ViewModeDescriptor MM_EMF_STRUCTURE_DESC =
    	new ViewModeDescriptor(
	            "mmstructure", //$NON-NLS-1$
	            Messages.getString("MM_Structure"), //$NON-NLS-1$
	            CompareMergeEmfPlugin.imageDescriptorFromPlugin
	                (CompareMergeEmfPlugin.getPluginId(), "icons/tree_mode.gif").createImage()); //$NON-NLS-1$
    
    public static final ViewModeDescriptor MM_EMF_PROPERTY_DESC = 
    	new ViewModeDescriptor(
	            "mmproperty", //$NON-NLS-1$
	            Messages.getString("MM_Property"), //$NON-NLS-1$
	            CompareMergeEmfPlugin.imageDescriptorFromPlugin
                    (CompareMergeEmfPlugin.getPluginId(), "icons/prop_ps.gif").createImage()); //$NON-NLS-1$

    public MmEmfInputInterpreter(IContentViewerPane viewerPane) {
        super(viewerPane);
    }

    
    @SuppressWarnings("unchecked")
	@Override
    protected List getCustomCurrentViewModes(IContentViewerInput input, List viewModes) {
        List result = new ArrayList();

        if (viewModes.contains(EmfInputInterpreter.EMF_PROPERTY_DESC)) {
            result.add(MM_EMF_PROPERTY_DESC);
            result.add(MM_EMF_STRUCTURE_DESC);
        } else if (viewModes.contains(EmfInputInterpreter.EMF_STRUCTURE_DESC)) {
            result.add(MM_EMF_STRUCTURE_DESC);
        }
        viewModes.clear();
        return result;
    }

    @Override
    protected boolean setCustomContext(
    		IContentViewerInput input,
    		IViewerData viewerData,
    		boolean forceShow) {
        if (!canSupportCustomViewMode(viewerData.getViewMode())) {
            return false;
        }
        
        Object context = getCustomContext(input, viewerData.getViewMode());
        
        if (context != null) {
            setInput(context, viewerData, forceShow);
        }
        
        return true;
    }

    /**
     * Gets the context object to be used to reveal a given content.
     * 
     * @param input
     *            the {@link IContentViewerInput}.
     * @param vmd
     *            the {@link ViewModeDescriptor}.
     * @return an object or <code>null</code>.
     */
    final protected Object getCustomContext(
    		IContentViewerInput input,
    		ViewModeDescriptor vmd) {
    	if (!canSupportCustomViewMode(vmd)) 
    		return null;
        
        Resource resource =
            getMergeManager().
            		getResource(getContentViewerPane().getPrimaryContributor());
        
        if (input.isShowAll()) {
            return resource;
        }
        
        Delta delta = extractDelta(input);
        
        if (delta == null) {
            return null;
        }
        
        Location loc = getLocation(delta, resource);
        
        if (loc == null) {
            return null;
        }

        if (loc.getType() == LocationType.RESOURCE_LOCATION_LITERAL) {
            if (vmd != MM_EMF_STRUCTURE_DESC) {
                // Resource delta can only be shown in the structure viewer.
                return null;
            }
            return resource;
        }

        EStructuralFeature feature = loc.getFeature();
        String matchingId = loc.getObjectMatchingId();
        Object context = getMergeManager().getMatcher().find(resource, matchingId);
	        
        if (findCustomLocationViewMode(loc) == null) {
            return null;
        }
        
        if (vmd == MM_EMF_STRUCTURE_DESC) {
            return resource;
        }
        if (vmd == MM_EMF_PROPERTY_DESC) {
            return context;
        }

        return null;
    }
    
    /**
     * Finds the appropriate Map Model view mode to use for showing the given
     * location.
     * 
     * @param loc
     *            an EMF location.
     * @return the <code>ViewModeDescriptor</code> or <code>null</code>.
     */
    private static ViewModeDescriptor findCustomLocationViewMode(Location loc) {
        if (loc == null)
            return null;
       
        // Resource delta.
        if (loc.getType() == LocationType.RESOURCE_LOCATION_LITERAL) {
            return MM_EMF_STRUCTURE_DESC;
        }

        if (LocationUtil.isReference(loc) && LocationUtil.isContainmentReference(loc))// Structure delta.
            return MM_EMF_STRUCTURE_DESC;
        
        // Property delta.
        return MM_EMF_PROPERTY_DESC;
    }
    
    /**
     * Checks if a given view mode can be supported by this
     * Map Model specific interpreter. This interpreter performs special handling
     * of Map Model-specific view modes in addition to the base behavior
     * for standard EMF view modes inherited from the <code>EmfInputInterpreter</code>
     * base class.
     * 
     * @param vmd
     *            a <code>ViewModeDescriptor</code>
     * @return <code>true</code> if the view mode is supported,
     *         <code>false</code> otherwise.
     */
    protected static boolean canSupportCustomViewMode(ViewModeDescriptor vmd) {
        return vmd != null &&
        	   (vmd.equals(MM_EMF_STRUCTURE_DESC) ||
        		vmd.equals(MM_EMF_PROPERTY_DESC));
    }

    @SuppressWarnings("unchecked")
	@Override
    protected List getCustomBrowseViewModes(IContentViewerInput input, List viewModes) {
        viewModes.clear();
        List result = new ArrayList();
        result.add(MM_EMF_STRUCTURE_DESC);
        result.add(MM_EMF_PROPERTY_DESC);
        return result;
    }

    @Override
    protected IContentDescriptor revealCustomContent(
    		IContentViewerInput input,
    		IViewerData viewerData) {
        if (!canSupportCustomViewMode(viewerData.getViewMode())) {
            return null;
        }

        IContentDescriptor contentDescriptor =
            getCustomContent(input, viewerData.getViewMode());
        
        if (contentDescriptor != null) {
	        if (viewerData.getViewMode().equals(MM_EMF_PROPERTY_DESC)) {
	            List content = contentDescriptor.getContent();
	            HighlightStyle highlightStyle =  
	                contentDescriptor.getHighlightStyle();
	            if (content == null || content.isEmpty()) {
	                // Leave the content descriptor as is.
	            } else {
	                Iterator contentIter = content.iterator();
	                List newContent = new ArrayList();
	                while (contentIter.hasNext()) {
	                    Object element = contentIter.next();
	                    element = findPropertyEntry(element, viewerData);
	                    if (element != null) {
	                        newContent.add(element);
	                    }
	                }
	                contentDescriptor =
	                    new DefaultContentDescriptor(newContent, highlightStyle);
	            }
	        }
	        
	        revealContent(contentDescriptor, viewerData);
        }
       
        return contentDescriptor;
    }

    @Override
    protected boolean setInitialCustomBrowseContext(
    		IContentViewerInput input,
    		IViewerData viewerData) {
        ContributorType primaryContributor =
            getContentViewerPane().getPrimaryContributor();
        
        Resource resource = null;
        if (primaryContributor.equals(ContributorType.LEFT)) {
            resource = getMergeManager().getLeftResource();
        }
        else if (primaryContributor.equals(ContributorType.RIGHT)) {
            resource = getMergeManager().getRightResource();
        }
        else if (primaryContributor.equals(ContributorType.MERGED)) {
            resource = getMergeManager().getMergedResource();
        }
        else if (primaryContributor.equals(ContributorType.ANCESTOR)) {
            resource = getMergeManager().getAncestorResource();
        }
        setInput(resource, viewerData, true);
        return true;
    }
    
    /**
     * Gets the content descriptor of the given viewer data.
     * 
     * @param input
     *            the {@link IContentViewerInput}.
     * @param vmd
     *            the {@link ViewModeDescriptor}.
     * @return an {@link IContentDescriptor} or <code>null</code>.
     */
    protected IContentDescriptor getCustomContent(
    		IContentViewerInput input,
    		ViewModeDescriptor vmd) {
        if (!canSupportCustomViewMode(vmd)) {
            return null;
        }
        
        if (input.isShowAll()) {
            return null;
        }

        Resource resource = getPrimaryResource();        
        Delta delta = extractDelta(input);
        
        if (delta == null) {
            return null;
        }
        
        final Location loc = getLocation(delta, resource);

        if (loc == null)
            return null;
        ViewModeDescriptor locViewMode = findLocationViewMode(loc);
        if (locViewMode == null)
            return null;
        if (vmd == MM_EMF_STRUCTURE_DESC) {
            if (locViewMode == EMF_STRUCTURE_DESC) {
                 return getContentForStructureViewMode(delta);
            } else if (locViewMode == EMF_PROPERTY_DESC ||
                       locViewMode == EMF_LIST_DESC) {
                Object parent = findLocationParent(getPrimaryResource(), loc);

                if (parent == null) {
                    return null;
                }

                return DefaultContentDescriptor.createExistingDescriptor(parent);
            }
        } else if (vmd == MM_EMF_PROPERTY_DESC) {
            Object parent =
                findLocationParent(getPrimaryResource(), loc);
            if (parent == null || loc.getFeature() == null) {
                return null;
            }
            return DefaultContentDescriptor
                    .createExistingDescriptor(loc.getFeature());
        }

        return null;
    }
    
    /*
     * Determines the view mode for the given location. 
     */
	private static ViewModeDescriptor findLocationViewMode(Location loc) {
        if (loc == null)
            return null;
        if (loc.getType() == LocationType.RESOURCE_LOCATION_LITERAL)
            return EMF_STRUCTURE_DESC;
        if (LocationUtil.isReference(loc) &&
            LocationUtil.isContainmentReference(loc))
            return EMF_STRUCTURE_DESC;
        if (LocationUtil.isMany(loc))
            return EMF_LIST_DESC;
        return EMF_PROPERTY_DESC;
    }

    /*
     * Retrieves the parent of the given location, resolved under the given resource.
     */
    private Object findLocationParent(Resource resource, Location loc) {
        if (LocationUtil.isResource(loc))
            return resource;
        String parentId = loc.getObjectMatchingId();
        return (parentId == null) ? null : getMergeManager().getMatcher()
                .find(resource, parentId);
    }
    
    /*
     * Gets the content for structural delta.
     */
    private IContentDescriptor getContentForStructureViewMode(Delta delta) {
        Resource resource = getPrimaryResource();
        
        Location loc = getLocation(delta, getPrimaryResource());
        
        /*
         * We separate this function into different cases depending on if the
         * parent object is found.  If not, we treat it as an annotation
         * delta, which is handled differently from the other locations
         * that have parents.
         */
        Object parent = findLocationParent(getPrimaryResource(), loc);
        if (parent == null) {
            if (loc instanceof EAnnotationLocation) {
                /*
                 * If parent is null but it's still an annotation location, we
                 * try to go under the annotated model element instead.
                 */
                EAnnotationLocation eAnnotLocation = (EAnnotationLocation) loc;
                String parentElementID = eAnnotLocation.getEModelElementMatchingID();
                if(parentElementID == null) {
                    return null;
                }
                
                Object grandparent = getMergeManager().getMatcher().find(resource, parentElementID);
                if (grandparent != null) {
                    return DefaultContentDescriptor.createUnderDescriptor(grandparent);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        String matchingId = delta.getAffectedObjectMatchingId();
        if (matchingId == null) {
            return null;
        }

        // Check if we can find the element being targeted by this delta.
        Object context = getMergeManager().getMatcher().find(resource, matchingId);
        if (context != null) {
            return DefaultContentDescriptor.createExistingDescriptor(context);
        }
        // If the element was actually removed, then we want to show "under".
        if (LocationUtil.isEObject(loc) && !LocationUtil.isMany(loc)) {
            return DefaultContentDescriptor.createUnderDescriptor(parent);
        }
        
        int refIndex = loc.getIndex();
        int index = 0;
        // find the correct index to reveal, depending on which contributor is handled
        if (isHandlingContributor(ContributorType.MERGED)) {
            index = getMergeManager().getCalculatedMergedIndex(loc, delta);
        } else if (resource == delta.getContributor()) {
            index = getMergeManager().getCalculatedContributorIndex(loc, delta, resource);
        } else {
            index = getMergeManager().getCalculatedBaseIndex(loc, delta);
        }
        
        if (index == 0) {
            return DefaultContentDescriptor.createUnderDescriptor(parent);
        }
        
        // Get missing context object.
        List siblings = findSiblings(getPrimaryResource(), loc);
        if (siblings == null || siblings.isEmpty()) {
            context = parent;
        } else {
            if ((siblings.size() - 1) < (index - 1)) {
                context = siblings.get(siblings.size() - 1);
            } else {
                context = siblings.get(index - 1);
            }
        }
        if (context != null) {
            return DefaultContentDescriptor.createMissingDescriptor(context);
        }
        return null;
    }    
    
    /*
     * Gets the list of sibling objects associated to the given location.
     */
    @SuppressWarnings("unchecked")
	private List findSiblings(Resource resource, Location loc) {
        if (LocationUtil.isResource(loc))
            return resource.getContents();
        EObject parent = (EObject) findLocationParent(resource, loc);
        EStructuralFeature feature = loc.getFeature();
        if (feature.isTransient() || !feature.isChangeable()) { 
        	return (List) parent.eGet(feature);
        }
        else if (parent.eIsSet(feature)) {
        	return (List) parent.eGet(feature);
        }
        else {
        	return Collections.EMPTY_LIST;
        }
    }
    
}
