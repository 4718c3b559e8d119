/*
 * Builds the content viewer for each Map Model compare and merge pane from the view mode that is
 * asked for. The structure mode gets a tree viewer labelled by an MmMergeContentLabelProvider. Its
 * element comparer matches items by their underlying objects. The property mode gets a property
 * viewer fed by a buffered content provider. That provider uses an adapter factory chosen by the
 * merge manager's reflective-names setting. Any other mode gives null. The interpreter that
 * supplies these modes is an MmEmfInputInterpreter.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.internal.services.AdapterFactoryCreatorService;
import com.ibm.xtools.comparemerge.emf.internal.services.BufferedAdapterFactoryContentProvider;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;
import com.ibm.xtools.comparemerge.emf.itemprovider.DefaultAdapterFactoryCreator;
import com.ibm.xtools.comparemerge.emf.viewers.EmfContentViewerCreator;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;
import com.ibm.xtools.comparemerge.ui.viewers.IContentViewer;
import com.ibm.xtools.comparemerge.ui.viewers.IInputInterpreter;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.swt.widgets.Composite;

/**
 * The Map Model specific extension of the {@link EmfContentViewerCreator} class
 * that creates and initializes content viewers that present
 * the Map Model content for compare and merge side-by-side editors.
 */
public class MmEmfContentViewerCreator extends EmfContentViewerCreator {

	public static final String		COPYRIGHT	= "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    
    /* (non-Javadoc)
     * @see com.ibm.xtools.comparemerge.emf.viewers.EmfContentViewerCreator#createCustomContentViewer(
     *     org.eclipse.swt.widgets.Composite, 
     *     com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane, 
     *     com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor)
     */
    @Override
    protected IContentViewer createCustomContentViewer(
    		Composite parent,
    		IContentViewerPane pane,
    		ViewModeDescriptor vmd) {
    	// Stays null unless vmd equals one of the two Map Model descriptors, so any other view
    	// mode returns null.
    	IContentViewer viewer = null;
       	// Session info is shared by both branches and also feeds the adapter factory in the
       	// property branch.
       	MergeSessionInfo mergeInfo = pane.
				getCompareMergeController().getSessionInfo();
    	
        // The cast requires the controller's merge manager to be an EmfMergeManager. The flag is
        // read for every mode but used only in the property branch.
        boolean useReflectiveTypesAndNames =
            ((EmfMergeManager) pane.getCompareMergeController().getMergeManager()).useReflectiveTypesAndNames();
    	// One instance is passed for both provider parameters of createTreeViewer, so the two
    	// providers share one object.
    	MmMergeContentLabelProvider mmMergeContentLabelProvider = new MmMergeContentLabelProvider();    	
        if (vmd.equals(MmEmfInputInterpreter.MM_EMF_STRUCTURE_DESC)) {
            viewer = createTreeViewer(
                parent,
                pane,
                mergeInfo,
                MmEmfInputInterpreter.MM_EMF_STRUCTURE_DESC,
                mmMergeContentLabelProvider,
                mmMergeContentLabelProvider);
            ((TreeViewer)viewer.getViewerData().getViewer()).setComparer(new IElementComparer() {
                // Compares the unwrapped objects, so an item-provider wrapper and the element it
                // wraps are treated as the same tree item.
                public boolean equals(Object arg0, Object arg1) {
                    return AdapterFactoryEditingDomain.unwrap(arg0).equals(
                        AdapterFactoryEditingDomain.unwrap(arg1));
                }

                public int hashCode(Object obj) {
                    // Hashes the unwrapped object so that hashCode agrees with equals above;
                    // without this, lookups of wrapped elements could miss.
                    return AdapterFactoryEditingDomain.unwrap(obj).hashCode();
                }
            });
        } else if (vmd.equals(MmEmfInputInterpreter.MM_EMF_PROPERTY_DESC)) {
            // When the flag is true the default reflective creator builds the factory; otherwise
            // the shared creator service does.
            BufferedAdapterFactoryContentProvider contentProvider =
                new BufferedAdapterFactoryContentProvider(
                    useReflectiveTypesAndNames
                        ? new DefaultAdapterFactoryCreator().createAdapterFactory(mergeInfo)
                        : AdapterFactoryCreatorService.getInstance().createAdapterFactory(mergeInfo));
            viewer =
                createPropertyViewer(
                    parent,
                    pane,
                    mergeInfo,
                    MmEmfInputInterpreter.MM_EMF_PROPERTY_DESC,
                    contentProvider);
        }
        return viewer;
    }
        

    
    /* (non-Javadoc)
     * @see com.ibm.xtools.comparemerge.emf.viewers.EmfContentViewerCreator#createInputInterpreter(
     *     com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane)
     */
    @Override
    public IInputInterpreter createInputInterpreter(IContentViewerPane pane) {
        // The pane is handed over so the interpreter can reach its controller, merge manager and
        // primary contributor.
        return new MmEmfInputInterpreter(pane);
    }
}
