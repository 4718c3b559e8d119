package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Accessor for manipulating the dimensional model editor by rows and columns in a common view.
 * 
 */
public class DataMartDimensionModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ITableLabelProvider,
        ICellModifier {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

    /**
     * These labels double as the cell modifier's property names, and canModify and getValue
     * compare against columns[2] (source) and columns[3] (key). The order must stay: 0 is the cube
     * or dimension name, 1 the attribute name, 2 the source, 3 the key.
     */
    public static String[] columns = { Messages.getString("DMM_DIM_CUBE"), Messages.getString("DMM_DIM_ATTRIBUTE"), Messages.getString("DMM_DIM_SOURCE"), Messages.getString("DMM_DIM_KEY") };//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    // Cache Dimensional Model
    private DimensionalModelType model;;

    // The section listener
    private Adapter sectionListener = null;

    /**
     * Each entry holds the highest marker severity for each of the four table columns, indexed
     * like columns. A missing entry or a 0 means no marker. It is rebuilt only by initErrorMap.
     */
    private HashMap errorMarkerMap = new HashMap(); // model element ->
    // int[] (4 error markers
    // for the 4 columns)

    /**
     * Create a DataMartDimensionModelAccessor instance to manipulate the dimensional model through both rows and
     * columns
     * 
     * @param domain -
     *            The MMEEditDomain for this editor
     */
    public DataMartDimensionModelAccessor(MMEEditingDomain domain) {
        super(domain, domain.getDataMartModel());
        model = domain.getDataMartModel();
        // This must run after model is assigned, because initErrorMap asks for the error list of
        // model.
        initErrorMap();
    }

    /**
     * Add a listener to the provider. This listener is added to all objects in the model
     * 
     * @param adapter -
     *            The adapter to add to all model elements
     */
    public void addListener(Adapter adapter) {
        super.addListener(adapter);

        // Keep this listener in case a new element is created later
        sectionListener = adapter;
    }

    /**
     * Remove the specified listener from the provider. This listener is removed from all objects in the model
     * 
     * @param adapter -
     *            The adapter to remove from all elements in the model
     */
    public void removeListener(Adapter adapter) {
        super.removeListener(adapter);

        // The removed listener must not be attached to elements created later
        if (sectionListener == adapter) {
            sectionListener = null;
        }

        // Item wrappers attach the listener to cubes, dimensions and attributes, so every level of
        // the tree is walked. Removing an adapter an element never had leaves that element
        // unchanged.
        for (Iterator cubeIter = model.getCube().iterator(); cubeIter.hasNext();) {
            CubeType cube = (CubeType) cubeIter.next();
            cube.eAdapters().remove(adapter);
            for (Iterator dimensionIter = cube.getDimension().iterator(); dimensionIter.hasNext();) {
                DimensionType dimension = (DimensionType) dimensionIter.next();
                dimension.eAdapters().remove(adapter);
                for (Iterator attributeIter = dimension.getAttribute().iterator(); attributeIter.hasNext();) {
                    DimensionAttributeType attribute = (DimensionAttributeType) attributeIter.next();
                    attribute.eAdapters().remove(adapter);
                }
            }
        }
    }

    /**
     * Get the kids for the specified object.
     * 
     * @param o -
     *            The object to get the kids for
     * @return The kids of the object
     */
    public Object[] getChildren(Object o) {
        List children = new ArrayList();
        if (o instanceof DimensionTableEntryItem)
            children.addAll(((DimensionTableEntryItem) o).getChildren());
        return children.toArray();
    }

    /**
     * Get the parent of the specified object.
     * 
     * @param element -
     *            The object to get the parent for
     * @return The parent object
     */
    public Object getParent(Object element) {
        // Navigation only runs downward from getElements and getChildren, so no parent is
        // reported.
        return null;
    }

    /**
     * Does the object have kids?
     * 
     * @param node -
     *            The object to check for kids
     * @return True if it has kids, false if it doesn't
     */
    public boolean hasChildren(Object node) {
        boolean retValue = false;
        if (node instanceof DimensionTableEntryItem)
            retValue = ((DimensionTableEntryItem) node).hasChildren();
        return retValue;
    }

    /**
     * Get the image for the specified object.
     * 
     * @param element -
     *            The element of get the image for
     * @param index -
     *            The index of the image to get
     * @return The image
     */
    public Image getColumnImage(Object element, int index) {
        String imageName = null;
        // Every element is assumed to be a DimensionTableEntryItem; any other type fails this
        // cast.
        DimensionTableEntryItem tei = (DimensionTableEntryItem) element;
        int columnErrorId = getColumnErrorMarker(errorMarkerMap, tei.getElement(), index);
        // Columns 0 and 1 show only the error marker, and only when a severity is recorded. Column
        // 2 shows a type icon, overlaid with the severity if there is one. Other columns have no
        // image.
        if (index < 2 && columnErrorId != 0) {
            return EditorPlugin.getDefault().getImage("error_marker");
        } else if (index == 2) {
            if (tei.isCube()) {
                imageName = "monitoring_context";
            } else if (tei.isAttribute()) {
                DimensionAttributeType dim = (DimensionAttributeType) tei.getElement();
                // An attribute whose source object is missing, or is not a metric, counter or
                // stopwatch, always shows the error marker, whatever the marker map holds.
                if (tei.getSourceObject() == null) {
                    return EditorPlugin.getDefault().getImage("error_marker");
                } else if (tei.getSourceObject() instanceof MetricType) {
                    // A metric flagged as part of the key gets the key icon instead of the metric
                    // icon.
                    imageName = ((MetricType) tei.getSourceObject()).isIsPartOfKey() ? "key" : "metric";
                } else if (tei.getSourceObject() instanceof CounterType) {
                    imageName = "counter";
                } else if (tei.getSourceObject() instanceof StopwatchType) {
                    imageName = "stopwatch";
                } else {
                    return EditorPlugin.getDefault().getImage("error_marker");
                }
            }
            return columnErrorId != 0 ? EditorPlugin.getDefault().getImage(
                    imageName, columnErrorId) : EditorPlugin.getDefault().getImage(
                    imageName);
        } else {
            return null;
        }
    }

    /**
     * Get the text for the specified object.
     * 
     * @param element -
     *            The element of get the text for
     * @param index -
     *            The index of the text to get
     * @return The text
     */
    public String getColumnText(Object element, int index) {
        String retValue = "";
        if (element instanceof DimensionTableEntryItem) {
            retValue = ((DimensionTableEntryItem) element).getText(index);
        }
        return retValue;
    }

    /**
     * Can the element be modifyed?
     * 
     * @param element -
     *            The element to check
     * @param property -
     *            The property to check for the specified element
     * @return True if it can be modified, false if it can't
     */
    public boolean canModify(Object element, String property) {
        boolean canModify = false;

        if (element instanceof DimensionTableEntryItem) {
            DimensionTableEntryItem tei = (DimensionTableEntryItem) element;
            // Only the source column and the attribute key column are editable. An attribute's
            // cube is two containers up (attribute, dimension, cube). Its source is editable only
            // when that cube's monitoring context resolves and is not a broken reference, because
            // getValue roots the attribute's source choice at that context.
            if (
            // It is a cube and is the source column, any cube can be edited so bring up a dialog
            (tei.isCube() && property.equals(columns[2]))

                    ||

                    // It is an attribute and is the source column
                    (tei.isAttribute() && property.equals(columns[2])
                            // And, its cube has a monitoring context that is not a broken reference
                            && ((CubeType) tei.getElement().eContainer().eContainer()).getMonitoringContextObject() != null && !DMMHelper.isBrokenRef(((CubeType) tei.getElement().eContainer().eContainer()).getMonitoringContextObject()))

                    ||

                    // It is an attribute and is the key column
                    (tei.isAttribute() && property.equals(columns[3]))) {
                canModify = true;
            }
        }
        return canModify;
    }

    /**
     * Get the value of the specified property for the specified element.
     * 
     * @param element -
     *            The element to get the value from
     * @param property -
     *            The property to get
     * @return The value
     */
    public Object getValue(Object element, String property) {
        DimensionTableEntryItem tei = (DimensionTableEntryItem) element;

        // The element is a cube
        if (tei.isCube() && property.equals(columns[2]))
            return tei.getSourceObject() == null ? tei.getElement() : (DMMHelper.isBrokenRef(tei.getSourceObject())) ? getEditingDomain().getMonitorDetailsModel() : tei.getSourceObject();

        // The element is an attribute
        if (tei.isAttribute() && property.equals(columns[2])) {
            // return the source object or the root context
            if (tei.getSourceObject() != null)
                return tei.getSourceObject();
            // If an attribute has no source yet, the value is its cube's monitoring context, which
            // may be null.
            if (tei.getElement() instanceof DimensionAttributeType)
                return ((CubeType) ((DimensionType) ((DimensionAttributeType) tei.getElement()).eContainer()).eContainer()).getMonitoringContextObject();
        } else if (tei.isAttribute() && property.equals(columns[3])) {
            // The key column has no value to hand out. modify is empty, so no cell edit changes
            // the model through this accessor.
            return null;
        }
        return null;
    }

    /**
     * Modify the property for the specified element to the specified value.
     * 
     * @param element -
     *            The element to set a property for
     * @param property -
     *            The property to set
     * @param value -
     *            The value to set the property to
     */
    public void modify(Object element, String property, Object value) {
    }

    /**
     * Get the elements for the specified object.
     * 
     * @param inputElement -
     *            The object to get the elements for
     * @return The elements
     */
    public Object[] getElements(Object inputElement) {
        List elements = new ArrayList();
        // The DimensionalModelType is a DimensionalModelType, the elements of this are the cubes
        if (inputElement instanceof DimensionalModelType) {
            for (Iterator cubeIter = ((DimensionalModelType) inputElement).getCube().iterator(); cubeIter.hasNext();) {
                // New wrappers are created on every call, and each one attaches sectionListener to
                // its cube.
                elements.add(new DimensionTableEntryItem((NamedElementType) cubeIter.next()));
            }
        }
        return elements.toArray();
    }

    /**
     * Dispose the content provider
     */
    public void dispose() {
    }

    /**
     * Handle the input changing in the content provider
     * 
     * @param viewer -
     *            The viewer that the content provider is using
     * @param oldInput -
     *            The previous input
     * @param newInput -
     *            The new input
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // We render nothing based on the input
    }

    /**
     * Add the listener to the viewer
     * 
     * @param listener -
     *            The listener to add
     */
    public void addListener(ILabelProviderListener listener) {
        // We don't need to handle label changes
    }

    /**
     * Is the specified property a label property for the specified element.
     * 
     * @param element -
     *            The element to check
     * @param property -
     *            The property to check
     * @return True if the property of element is a label property, false if it is not
     */
    public boolean isLabelProperty(Object element, String property) {
        // We don't need to handle label changes
        return false;
    }

    /**
     * Remove the listener from the viewer.
     * 
     * @param listener -
     *            The listener to remove
     */
    public void removeListener(ILabelProviderListener listener) {
        // We don't need to handle label changes
    }

    /**
     * Create a new cube with the specified id, and displayName. This also creates and executes an add command.
     * 
     * @param id -
     *            The id of the new cube
     * @param displayName -
     *            The display name of the new cube
     * @return The new cube
     */
    public CubeType addCube(String id, String displayName) {
        // The id and display name are set before the add command runs, so the cube is added
        // already filled in, through the command stack.
        CubeType newCube = MmFactory.eINSTANCE.createCubeType();
        newCube.setId(id);
        newCube.setDisplayName(displayName);
        createAndExecuteAddCommand(MmPackage.eINSTANCE.getDimensionalModelType_Cube(), model, newCube);
        return newCube;
    }

    /**
     * Create a new dimension with the specified id, and displayName on the specified cube. This also creates and
     * executes an add command.
     * 
     * @param cube -
     *            The cube to add the new dimension to
     * @param id -
     *            The id of the new dimension
     * @param displayName -
     *            The display name of the new dimension
     * @return The new dimension
     */
    public DimensionType addDimension(CubeType cube, String id, String displayName) {
        DimensionType newDimension = MmFactory.eINSTANCE.createDimensionType();
        newDimension.setDisplayName(displayName);
        newDimension.setId(id);
        createAndExecuteAddCommand(MmPackage.eINSTANCE.getCubeType_Dimension(), cube, newDimension);
        return newDimension;
    }

    /**
     * Update the details of the specified NamedElementType
     * 
     * @param id -
     *            The new id of the element
     * @param displayName -
     *            The new display name of the element
     * @param description -
     *            The new description of the element
     * @param element -
     *            The NamedElementType to update
     */
    public void updateDetails(String id, String displayName, String description, NamedElementType element) {
        // A null argument means leave that feature unchanged, while an empty string is still set.
        // If all three are null, no command is built.
        if (id == null && displayName == null && description == null)
            return;

        CompoundCommand cmd = new CompoundCommand();

        // Set ID if not null
        if (id != null) {
            cmd.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), element, id));
        }

        // Set display name if not null
        if (displayName != null) {
            cmd.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), element, displayName));
        }

        // Set description if not null
        if (description != null) {
            cmd.append(getSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), element, description));
        }

        if (cmd.canExecute())
            execute(cmd);
    }

    /**
     * Flip the levels of the two attributes.
     * 
     * @param att1 -
     *            The first attribute to flip
     * @param att2 -
     *            The second attribute to flip
     */
    public void flipAttributesLevel(DimensionAttributeType att1, DimensionAttributeType att2) {
        // Both attributes must have a level, since lvl1 is dereferenced.
        BigInteger lvl1 = att1.getLevel();
        BigInteger lvl2 = att2.getLevel();

        // Attributes with the same level cannot be flipped; inform the user instead
        if (!lvl1.equals(lvl2)) {

            CompoundCommand cmd = new CompoundCommand();

            // Each set runs at once, so the sort below already sees the swapped levels. For
            // example, levels 1 and 3 become 3 and 1, and then the attribute list is re-sorted.
            cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_Level(), att1, lvl2));
            cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_Level(), att2, lvl1));

            // Only att1's dimension is sorted, so both attributes are expected to share one
            // dimension.
            DimensionType dimension = (DimensionType) att1.eContainer();
            DMMHelper.appendAndExecuteSortDimAttCmd(cmd, getEditingDomain(), dimension.getAttribute(), true);

            // Set the second attribute's level once more to its current value
            cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_Level(), att2, att2.getLevel()));

            // Every step has already been executed by appendAndExecute, so the compound is handed
            // to insert rather than executed again. The stack must be an MMECommandStack or this
            // cast fails.
            MMECommandStack mmeCmdStack = (MMECommandStack) getEditingDomain().getCommandStack();
            mmeCmdStack.insert(cmd);
        }
        else {
            MessageDialog.openInformation(
                    UiUtils.getActiveShell(), 
                    Messages.getString("DMM_ATT_LEVEL_INFO_TITLE"), 
                    Messages.getString("DMM_ATT_LEVEL_INFO_BODY")); //$NON-NLS-1$
        }
    }

    /**
     * Gets the list of all Monitoring Contexts nested below the provided start node, at any depth.
     * 
     * @param startNode -
     *            Start node for computing (Monitor Details Model or Monitoring Context)
     * 
     * @return List of found Monitoring Contexts.
     */
    private List getAllMCs(EObject startNode) {
        // The start node must be a MonitorDetailsModelType or a MonitoringContextType; anything
        // else fails the cast below.
        List listMCs = new ArrayList();
        Iterator it = null;

        if (startNode instanceof MonitorDetailsModelType) {
            it = ((MonitorDetailsModelType) startNode).getMonitoringContext().iterator();
        }
        else {
            it = ((MonitoringContextType) startNode).getMonitoringContext().iterator();
        }

        // Depth-first, pre-order: each context is followed by all its descendants. For example, A
        // with child B and sibling C gives [A, B, C].
        while (it.hasNext()) {
            MonitoringContextType childMC = (MonitoringContextType) it.next();
            listMCs.add(childMC);
            listMCs.addAll(getAllMCs(childMC));
        }

        return listMCs;
    }

    /**
     * Check if exists a Monitoring Context that has not yet a linked Cube.
     * 
     * @return true if exist at least one, otherwise false.
     */
    public boolean getHasAvailableMC() {
        boolean result = false;

        MonitorDetailsModelType mdm = getEditingDomain().getMonitorDetailsModel();
        List allMC = getAllMCs(mdm);

        // With no monitoring contexts at all, no context can be free.
        if (allMC.isEmpty()) {
            return result;
        }
        else {
            // at least one MC exists, search if at least one has not a cube linked to it
            // and returns true

            Iterator itCubes = this.model.getCube().iterator();
            // Cubes with no linked context add null here. removeAll drops every context that some
            // cube links to, so whatever remains is unlinked.
            List listMCs = new ArrayList();
            while (itCubes.hasNext()) {
                CubeType cube = (CubeType) itCubes.next();
                listMCs.add(cube.getMonitoringContextObject());
            }
            allMC.removeAll(listMCs);
            return !allMC.isEmpty();
        }
    }

    /**
     * Method that reload the error markers that are bound to the dimensional model.
     */
    public void initErrorMap() {
        // The map is cleared first so that markers no longer reported disappear from the table.
        errorMarkerMap.clear();

        List errorList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);
        if (errorList == null) {
            return;
        }
        
        Iterator errItr = errorList.iterator();
        while (errItr.hasNext()) {
            // The four severities are reset for each marker and then merged by max with any entry
            // already stored for the same owner. As a result, the higher value per column wins
            // across several markers.
            int monitoringContextOrCubeIdErrorMarker = 0; // column: 0
            int attributeSourceErrorMarker = 0; // column: 1
            int monitoringContextNameErrorMarker = 0; // column: 2
            int attributeLevelErrorMarker = 0; // column: 3

            BeMarkerHolder marker = (BeMarkerHolder) errItr.next();
            EObject markerOwner = marker.getMarkerObject();
            // The attribute name may be null. It then matches neither feature name below and falls
            // to the else branch.
            String attrName = (String) marker.getMarkerAttribute("attributeName");

            // A dimensional-model marker is skipped, and the markers listed after it are still
            // recorded.
            if (markerOwner instanceof DimensionalModelType) {
                // Not managed
                continue;
            }
            else if (markerOwner instanceof CubeType) {
                // A marker on the cube's monitoringContext feature goes to column 2 (source). Any
                // other cube or dimension marker goes to column 0. For attributes, a marker on the
                // attribute source goes to column 2 and any other goes to column 1. No marker sets
                // column 3.
                if (MmPackage.eINSTANCE.getCubeType_MonitoringContext().getName().equals(attrName)) {
                    monitoringContextNameErrorMarker = marker.getSeverity();
                }
                else {
                    monitoringContextOrCubeIdErrorMarker = marker.getSeverity();
                }
            }
            else if (markerOwner instanceof DimensionType) {
                monitoringContextOrCubeIdErrorMarker = marker.getSeverity();
            }
            else if (markerOwner instanceof DimensionAttributeType) {
                if (MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource().getName().equals(attrName)) {
                    monitoringContextNameErrorMarker = marker.getSeverity();
                }
                else {
                    attributeSourceErrorMarker = marker.getSeverity();
                }
            }
            // updates/replaces the old error markers
            if (errorMarkerMap.containsKey(markerOwner)) {
                monitoringContextOrCubeIdErrorMarker = Math.max(monitoringContextOrCubeIdErrorMarker,
                        ((int[]) errorMarkerMap.get(markerOwner))[0]);
                attributeSourceErrorMarker = Math.max(attributeSourceErrorMarker,
                        ((int[]) errorMarkerMap.get(markerOwner))[1]);
                monitoringContextNameErrorMarker = Math.max(monitoringContextNameErrorMarker,
                        ((int[]) errorMarkerMap.get(markerOwner))[2]);
                attributeLevelErrorMarker = Math.max(attributeLevelErrorMarker,
                        ((int[]) errorMarkerMap.get(markerOwner))[3]);
            }
            errorMarkerMap.put(markerOwner, new int[] {
                    monitoringContextOrCubeIdErrorMarker, attributeSourceErrorMarker, monitoringContextNameErrorMarker,
                    attributeLevelErrorMarker });
        }
    }

    /**
     * Wrapper used to hold a NamedElementType and the text for it.
     */
    public class DimensionTableEntryItem {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

        // The named element for this row
        private NamedElementType element;

        /**
         * Create the DimensionTableEntryItem with the specified element.
         * 
         * @param element -
         *            The element to store for this entry
         */
        public DimensionTableEntryItem(NamedElementType element) {
            this.element = element;

            // Wrappers are recreated on each getElements and getChildren call. This check keeps
            // the same adapter from being attached to an element more than once.
            if (sectionListener != null && !element.eAdapters().contains(sectionListener)) {
                element.eAdapters().add(sectionListener);
            }
        }

        /**
         * Get the text for the specified column. This is basicly a toString for the table, it returns a name. If the
         * provided index does not support the current instance type, an empty string is returned.
         * 
         * @param columnIndex -
         *            The index (column) to get the text for
         * @return The text
         */
        public String getText(int columnIndex) {
            String retValue = "";
            // Cube and dimension names go in column 0, attribute names in column 1, and cube or
            // attribute sources in column 2. Any other pairing yields "".
            if ((isCube() && columnIndex == 0) || (isDimension() && columnIndex == 0) || (isAttribute() && columnIndex == 1)) {
                // The element is a cube and the column is the cube element or
                // The element is a dimension type and the column is the dimension type element
                // Return the element name
                retValue = DisplayNameProvider.getElementNameForDisplay(element);
            } else if ((isAttribute() || isCube()) && columnIndex == 2) {
                NamedElementType sourceObject = getSourceObject();
                // A proxy source has not been resolved, so the raw reference string is shown
                // instead of a display name.
                if (sourceObject != null && !sourceObject.eIsProxy()) {
                    retValue = DisplayNameProvider.getElementNameForDisplay(sourceObject);
                }
                else {
                    // Fall back to the source reference
                    retValue = getSourceReference();
                } 
            }
            // A missing source reference would be null, and the table gets "" instead.
            return (retValue == null) ? "" : retValue; //$NON-NLS-1$
        }

        /**
         * Get the list of kids. If true use the cube to get the dimensions, if false use the DimensionType to get the
         * attributes
         * 
         * @return The list of kids
         */
        public List getChildren() {
            List kids = new ArrayList();
            boolean isCube = true;

            if (isCube() || isDimension()) {
                if (!isCube()) {
                    isCube = false;
                }
                List names = null;
                // Work with the dimensions
                if (isCube) {
                    names = ((CubeType) element).getDimension();
                    // Work with the attributes
                } else {
                    names = ((DimensionType) element).getAttribute();
                }

                // Attributes are listed in the order returned by the sort helper, not the stored
                // list order. The compound it fills is local and never goes onto the command
                // stack.
                if (!isCube) {
                    DimensionType parent = null;
                    parent = (DimensionType) element;

                    CompoundCommand dummyCC = new CompoundCommand();
                    names = DMMHelper.appendAndExecuteSortDimAttCmd(dummyCC, getEditingDomain(), parent.getAttribute(), false);
                }

                // Add all the kids to a new list
                for (Iterator nameIter = names.iterator(); nameIter.hasNext();) {
                    kids.add(new DimensionTableEntryItem((NamedElementType) nameIter.next()));
                }
            }
            return kids;
        }

        /**
         * Does the item have kids?
         * 
         * @return True if it has kids, false if it doesn't
         */
        public boolean hasChildren() {
            boolean retValue = false;

            if (isCube() || isDimension()) {
                boolean isCube = true;
                if (!isCube())
                    isCube = false;
                List names = null;
                if (isCube)
                    names = ((CubeType) element).getDimension();
                else
                    names = ((DimensionType) element).getAttribute();
                // Only emptiness is checked here, so no sort runs for attribute rows.
                retValue = !names.isEmpty();
            }
            return retValue;
        }

        /**
         * Is this entry a cube?
         * 
         * @return True if it is a cube, false if it isn't
         */
        public boolean isCube() {
            return (element instanceof CubeType) ? true : false;
        }

        /**
         * Is this entry a dimension?
         * 
         * @return True if it is a dimension, false if it isn't
         */
        public boolean isDimension() {
            return (element instanceof DimensionType) ? true : false;
        }

        /**
         * Is this entry an attribute?
         * 
         * @return True if it is an attribute, false if it isn't
         */
        public boolean isAttribute() {
            return (element instanceof DimensionAttributeType) ? true : false;
        }

        /**
         * Get the element stored in this entry
         * 
         * @return The stored element
         */
        public NamedElementType getElement() {
            return element;
        }

        public NamedElementType getSourceObject() {
            NamedElementType sourceObject = null;
            // A cube's source is its monitoring context and an attribute's source is its attribute
            // source. A dimension has none, and null is returned for it.
            if (element instanceof CubeType) {
                CubeType cubeType = (CubeType) element;
                // Getting MonitoringContextObject here even if it is null
                sourceObject = cubeType.getMonitoringContextObject();
            } else if (element instanceof DimensionAttributeType) {
                DimensionAttributeType dat = (DimensionAttributeType) element;
                // AttributeSourceObject can be null here
                sourceObject = dat.getAttributeSourceObject();
            }
            return sourceObject;
        }

        /**
         * This is the stored reference text, used for display when the source object is missing or
         * is a proxy. It is null for dimensions.
         */
        public String getSourceReference() {
            String sourceReference = null;
            if (isCube()) {
                sourceReference = ((CubeType) element).getMonitoringContext();
            } else if (isAttribute()) {
                DimensionAttributeType dat = (DimensionAttributeType) element;
                sourceReference = dat.getAttributeSource();
            }
            return sourceReference;
        }
    }
}
