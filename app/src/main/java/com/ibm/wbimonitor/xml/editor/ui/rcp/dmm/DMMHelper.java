package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementFromSourceMetricDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.widgets.Shell;

/**
 * Helper class for common DMM things that don't really fit anywhere else.
 *
 */
public class DMMHelper {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2012."; //$NON-NLS-1$

    private static final DialogMessages newDimAttrDialogMessages = new DialogMessages(
            "CREATE_NEW_DIMATTR_TITLE", //$NON-NLS-1$
            "CREATE_NEW_DIMATTR_HEADING", //$NON-NLS-1$
            "CREATE_NEW_DIMATTR_MSG", //$NON-NLS-1$
            "com.ibm.wbpm.wid.tkit.csh.create_level_helpid"); //$NON-NLS-1$
    static {
        // The extra warning message is registered once, when the class loads. The message set is
        // shared by every dialog this class creates.
        newDimAttrDialogMessages.addMessage(
                "NoSourceMetricWarn", //$NON-NLS-1$
                "DMM_NO_SOURCE_METRIC_WARN_LEVEL"); //$NON-NLS-1$
    }

    private static final DialogMessages selectDimSourceMetricMessages =
        new DialogMessages(
                "DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_TITLE", //$NON-NLS-1$
                "DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_HEADER", //$NON-NLS-1$
                "DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_DESC", //$NON-NLS-1$
                "com.ibm.wbpm.wid.tkit.csh.level_source_helpid");  //$NON-NLS-1$

    // Element types offered by the new dimension attribute dialog.
    private static final int[] newDimElementTypes =
        new int[] {0, 2, 1};


    /**
     * Appends and executes a command that creates a default DMM model and
     * attaches it to the monitor details if no DMM model currently exists,
     * then creates a cube for the monitoring context.
     *
     * @param command The command to add the creation command to.
     * @param mc The new monitoring context that will be added.
     */
    public static void appendAndExecuteAddMCCmd(CompoundCommand command, MonitoringContextType mc,
            MMEEditingDomain editingDomain) {

        // If the model doesn't exist for the MonitorDetails, create it
        if (editingDomain.getDataMartModel() == null) {
            DMMHelper.appendAndExecuteCreateDMMCmd(command, editingDomain);
            editingDomain.getDataMartModel();
        }

        // Now create a new cube for the monitoring context.
        DMMHelper.appendAndExecuteCreateCubeCmd(command, mc, editingDomain, null, null);
    }


    /**
     * Replaces the monitor's dimensional model with a new one that has the fixed id "DMM" and the
     * monitor's display name. The command executes at once, so a later getDataMartModel call in
     * the same operation sees it. The monitor is taken as the container of the monitor details
     * model.
     */
    public static void appendAndExecuteCreateDMMCmd(CompoundCommand command, MMEEditingDomain editingDomain) {

        // Create the DMM for the monitor
        DimensionalModelType dmm =
            MmFactory.eINSTANCE.createDimensionalModelType();

        MonitorType monitor = (MonitorType) editingDomain.getMonitorDetailsModel().eContainer();

        // Create a display name using the monitor name.
        dmm.setDisplayName(monitor.getDisplayName());

        // Also specify the id as a constant
        dmm.setId("DMM"); //$NON-NLS-1$

        // Create the command to set it and add it to the command
        Command setModelCommand =
            SetCommand.create(
                editingDomain,
                monitor,
                MmPackage.eINSTANCE.getMonitorType_DimensionalModel(),
                dmm);

        command.appendAndExecute(setModelCommand);
    }

    /**
     * Makes sure a dimensional model and a cube for the context exist, creating each only when
     * missing. The base metric argument is not read here.
     */
    public static void appendAndExecuteAddBaseMetricCmd(CompoundCommand command, MonitoringContextType mc,
            MMEEditingDomain editingDomain, BaseMetricType bmt) {

        // If the model doesn't exist for the MonitorDetails, create it
        if (editingDomain.getDataMartModel() == null) {
            DMMHelper.appendAndExecuteCreateDMMCmd(command, editingDomain);
            editingDomain.getDataMartModel();
        }

        if (DMMHelper.getCubeForMC(mc) == null) {
            // there is no cube for this MC.  Create a new cube for the monitoring context.
            DMMHelper.appendAndExecuteCreateCubeCmd(command, mc, editingDomain, null, null);
            DMMHelper.getCubeForMC(mc);
        }

    }

    /**
     * @param command
     * @param mc
     * @param editingDomain
     * @param displayName
     *            Proposed name for cube, can be null for an auto-generated name
     * @param id
     *            Proposed id for the cube, can be null for an auto-generated id
     */
    public static void appendAndExecuteCreateCubeCmd(CompoundCommand command, MonitoringContextType mc,
            MMEEditingDomain editingDomain, String displayName, String id) {
        // Create a cube for this Monitoring Context
        CubeType newCube = MmFactory.eINSTANCE.createCubeType();

        // Set the name with a default
        if (displayName == null) {
            newCube.setDisplayName(Messages.getString("Default_Cube_Name", new String[] { DisplayNameProvider
                    .getElementNameForDisplay(mc) }));
        }
        else {
            newCube.setDisplayName(displayName);
        }

        // now set the ID on the new cube, making sure its unique
        List cubeIds = UiUtils.getIds(editingDomain.getDataMartModel().getCube());
        // A missing monitoring context gives an empty base id. The id is built from the same
        // message as the default display name. Spaces become underscores, and genId makes the id
        // unique among the existing cube ids.
        String baseCubeId = mc == null ? "" : mc.getId();
        
        String msg = Messages.getString("Default_Cube_Name", new String[] { baseCubeId });
        String cubeId;
        if (id == null) {
            cubeId = UiUtils.genId(cubeIds, msg.replaceAll(" ", "_"));
        }
        else
        {
            cubeId = UiUtils.genId(cubeIds, id);
        }
        newCube.setId(cubeId);

        // Add this cube to the list of cubes
        Command mmCommand =
            AddCommand.create(
                editingDomain,
                editingDomain.getDataMartModel(),
                MmPackage.eINSTANCE.getDimensionalModelType_Cube(),
                newCube);
        command.appendAndExecute(mmCommand);

        // Point the new cube at this Monitoring Context
        Command cubeReferenceCommand =
            SetCommand.create(
                editingDomain,
                newCube,
                MmPackage.eINSTANCE.getCubeType_MonitoringContext(),
                newCube.getPathToObject(mc));
        command.appendAndExecute(cubeReferenceCommand);
    }

    /**
     * Gets the cube that represents the MC passed in, or null if the MC does
     * not have a cube for it in the DMM model.
     *
     * @param mc The monitoring context to find a cube for.
     * @return Returns the cube that models the MC.
     */
    public static CubeType getCubeForMC(MonitoringContextType mc) {
        // Returns null when the context is not inside a monitor or the monitor has no dimensional
        // model.
        MonitorType monitor = getMonitor(mc);
        if ( monitor == null || monitor.getDimensionalModel() == null )
            return null;

        CubeType result = null;
        Iterator itr = monitor.getDimensionalModel().getCube().iterator();
        while (itr.hasNext()) {
            CubeType cube = (CubeType) itr.next();
            // The first cube whose monitoring context equals mc wins. mc must not be null past
            // this point.
            if (mc.equals(cube.getMonitoringContextObject())) {
                result = cube;
                break;
            }

        }
        return result;
    }

    /**
     * Tests whether the reference object passed in is a broken reference.
     * @param object - an EMF object.
     * @return - true if the object is null or broken, false otherwise.
     */
    public static boolean isBrokenRef(EObject object) {
        // A null, unresolved proxy, object outside any resource, or object without a container all
        // count as broken. A root object with no container is therefore reported as broken too.
        return object == null
            || object.eIsProxy()
            || object.eResource() == null
            || object.eContainer() == null;
    }

    public static String getRangeHover(RangeType rt) {
        String rangeHoverText = ""; //$NON-NLS-1$

        if (rt != null) {
            // Start and end values each go on their own line after a newline. A null range gives
            // an empty string.
            rangeHoverText += "\n" + Messages.getString("START_VALUE_COLUMN") + ":" + " " + rt.getStartValue().getValue(); //$NON-NLS-1$
            rangeHoverText += "\n" + Messages.getString("END_VALUE_COLUMN") + ":" + " " + rt.getEndValue().getValue(); //$NON-NLS-1$
        }

        return rangeHoverText;
    }

    /**
     * Utility to determine if an element is managed default model element that should be view only
     * @param object - candidate Object from an tree based viewer.
     * @return - always false.
     */
    public static boolean isDefaultElement(Object object) {
        return false;
    }

    /**
     * Searches up the containment hierarchy until it finds the container monitor element.
     * @param eObject - EObject to search up from
     * @return - the containing monitor, or null if none found
     */
    private static MonitorType getMonitor (EObject eObject)
    {
        if ( eObject == null || eObject instanceof MonitorType)
            return (MonitorType) eObject;

        if (eObject instanceof EObject) {
            return getMonitor (eObject.eContainer());
        }

        return null;
    }

    /**
     * Sorts the given dimension attributes by level, with attributes lacking a level appended at the end.
     * If fixupsOnly is true, all level values are renumbered to match the sorted order. Otherwise only
     * attributes without a level get one, continuing from the preceding level. In either case, the list
     * of sorted DimensionAttributeType objects is returned.
     * @param command
     * @param domain
     * @param attributes
     * @param fixupsOnly
     */
    public static List appendAndExecuteSortDimAttCmd(CompoundCommand command, MMEEditingDomain domain, List attributes, boolean fixupsOnly) {

        List levellessAtts = new ArrayList();
        List sorted = new ArrayList();
        DimensionAttributeType eSelectedElement = null;


        // Binary insert.
        EAttribute levelAtt = MmPackage.eINSTANCE.getDimensionAttributeType_Level();
        Iterator attItr = attributes.iterator();
        while (attItr.hasNext()) {
            DimensionAttributeType candidate = (DimensionAttributeType) attItr.next();

            // Attributes without a level are kept apart and appended after all levelled ones, in
            // their input order.
            if (candidate.getLevel() == null) {
                // Handle these later.
                levellessAtts.add(candidate);
                continue;
            }

            // Figure out where to insert this attribute.
            int levelToMatch = candidate.getLevel().intValue();
            // Insertion point: the index of the first attribute with a strictly greater level, or
            // the end of the list. Equal levels therefore keep their input order. For input levels
            // 3a, 1, 3b the result is [1, 3a, 3b].
            int index = 0;
            for (int i = 0; i < sorted.size(); i++) {
                int refLevel = ((DimensionAttributeType) sorted.get(i)).getLevel().intValue();
                index = i;
                if (levelToMatch < refLevel) {
                    break;
                } else if (i == sorted.size() - 1) {
                    index = sorted.size();
                    break;
                }
            }

            sorted.add(index, candidate);

        }

        // Add the remaining in the order they were received.
        sorted.addAll(levellessAtts);

        // Now go through the list and renumber them.
        int currentMax = 0;
        for (int i = 0; i < sorted.size(); i++) {
            DimensionAttributeType candidate = (DimensionAttributeType) sorted.get(i);

            // Every position is renumbered to index + 1, and only attributes whose level differs
            // get a command. For example, levels [1, 3, 3, none] become 1, 2, 3, 4.
            if (fixupsOnly) {
                if (candidate.getLevel() == null || candidate.getLevel().intValue() != i + 1)
                {
                    Command setLevel = SetCommand.create(domain, candidate, levelAtt, BigInteger.valueOf(i + 1));
                    command.appendAndExecute(setLevel);
                }
            }
            else
            {
                // Only attributes without a level get one, numbered on from the last level seen
                // before them. For example, [2, 5, none, none] gives 6 and 7 to the last two, and
                // existing gaps and duplicates are left alone.
                if (candidate.getLevel() == null) {
                    currentMax++;
                    Command setLevel = SetCommand.create(domain, candidate, levelAtt, BigInteger.valueOf(currentMax));
                    command.appendAndExecute(setLevel);
                } else {
                    currentMax = candidate.getLevel().intValue();
                }
            }
        }

        return sorted;
    }

    /**
     * Find the enclosing context (monitoring or measure) for a given named element.
     *
     * @param namedElement
     *            The thing for which to find the enclosing context.
     * @return The enclosing context or null if none found.
     */
    public static EObject getParentContext (NamedElementType namedElement) {
        EObject current = namedElement;
        // Walks up until the first context, cube or monitor. If none of these encloses the
        // element, the result is null.
        while (current != null &&
                ! (current instanceof ContextType) &&
                ! (current instanceof CubeType) &&
                ! (current instanceof MonitorType))
        {
            // Eat it.
            current = current.eContainer();
        }

        if (current instanceof ContextType)
        {
            return current;
        }
        else if (current instanceof CubeType)
        {
            // A cube stands for its monitoring context. When the cube points at none, the search
            // continues from the cube's container, which is cast to NamedElementType.
            EObject mcOrMeasure = ((CubeType) current).getMonitoringContextObject();
            if (mcOrMeasure == null)
            {
                // If we didn't find it, go up.
                mcOrMeasure = getParentContext ((NamedElementType) current.eContainer());
            }

            return mcOrMeasure;
        }
        else if (current instanceof MonitorType)
        {
            // At monitor level the monitor details model is the context.
            return ((MonitorType) current).getMonitorDetailsModel();
        }

        return null;
    }

    public static List<MonitoringContextType> getMonitoringContextsReferencedByCubes(DimensionalModelType dmm) {

        List<MonitoringContextType> mcontexts = new ArrayList();

        // Cubes without a monitoring context are skipped. Each context appears once, in the order
        // of its first cube.
        for (Iterator itrCube = dmm.getCube().iterator(); itrCube.hasNext();) {
            CubeType cube = (CubeType) itrCube.next();
            MonitoringContextType mc = cube.getMonitoringContextObject();
            if ( ( mc != null ) && !mcontexts.contains(mc)) {
                mcontexts.add(mc);
            }
        }

        return mcontexts;
    }

    public static String getName(NamedElementType element) {
        return getName(element, ""); //$NON-NLS-1$
    }

    /**
     * Prefers a non-empty display name and otherwise uses the id, which may itself be null. The
     * default is used only when element is null.
     */
    public static String getName(NamedElementType element, String defaultName) {
        String name = defaultName;
        if (element != null) {
            if (element.getDisplayName() != null && element.getDisplayName().length() != 0) {
                name = element.getDisplayName();
            }
            else {
                name = element.getId();
            }
        }
        return name;
    }

    /**
     * Find the dimension attributes at a particular level within a specific dimension.
     *
     * @param dim
     *            The dimension on which to search.
     * @param level
     *            The level that the attribute should be at.
     * @return The attributes that match, an empty list if no match found.
     */
    public static List<DimensionAttributeType> getDimensionAttribute(DimensionType dim, int level) {

        // The result (list of matches if there is more than one) and the iterator
        List<DimensionAttributeType> result = new ArrayList();

        // Attributes without a level never match. Several attributes can share a level, so a list
        // is returned.
        if (dim != null && dim.getAttribute().size() > 0) {

            Iterator itr = dim.getAttribute().iterator();
            while (itr.hasNext()) {
                DimensionAttributeType dimAttr = (DimensionAttributeType) itr.next();
                if (dimAttr.getLevel() != null && dimAttr.getLevel().intValue() == level) {
                    result.add(dimAttr);
                }
            }

            return result;
        }
        return result;
    }

    public static void addDimensionAttribute(CompoundCommand cmd, MMEEditingDomain domain,
        DimensionType dim, DimensionAttributeType dimAttr) {

        // A missing level becomes 99999, and any level below 1 is raised to 1. The level also
        // serves as the list position: level 3 inserts at index 2.
        int lev = dimAttr.getLevel() != null ? dimAttr.getLevel().intValue() : 99999;
        if (lev < 1) lev = 1;

        // Move the ones at or above this level up
        Iterator<DimensionAttributeType> itAtt = null;
        // Shifting runs before the add, so the new attribute is not yet in the dimension and keeps
        // its own level. Example: with existing levels 1, 2, 3, adding at level 2 raises the old 2
        // and 3 to 3 and 4.
        for (itAtt = dim.getAttribute().iterator(); itAtt.hasNext();) {
            DimensionAttributeType curAtt = itAtt.next();
            if (curAtt.getLevel() == null || curAtt.getLevel().intValue() < lev) {
                continue;
            }

            Command command =
                SetCommand.create(
                    domain, curAtt,
                    MmPackage.eINSTANCE.getDimensionAttributeType_Level(),
                    curAtt.getLevel().add(BigInteger.ONE));
            cmd.appendAndExecute(command);
        }

        Command command =
            AddCommand.create(
                domain, dim,
                MmPackage.eINSTANCE.getDimensionType_Attribute(),
                dimAttr, lev-1);
        cmd.appendAndExecute(command);
    }


    /**
     * Helper method to move a dimension attribute level.
     * @param cmd
     * @param domain
     * @param dimAtt
     * @param newLevel
     */
    public static void moveDimensionAttribute(CompoundCommand cmd, MMEEditingDomain domain,
        DimensionAttributeType dimAtt, int newLevel) {

        // An attribute with no level has no place to move from, so nothing is appended.
        if (dimAtt == null || dimAtt.getLevel() == null) return;

        // Make sure the level is a valid one, not less than 1.
        if (newLevel < 1) newLevel = 1;

        // Did the level actually change?
        int oldLev = dimAtt.getLevel().intValue();
        if (oldLev == newLevel) return;

        // The normal case is if we go 3 to 1, we push down anything with 1 or 2 and increase any level
        // of those by one. If we're going up, 1 to 3, we bring anything at 2 or 3 and decrease it by one.
        boolean down = oldLev - newLevel > 0;

        // It's the ones in between old and new levels we worry about.
        Iterator<DimensionAttributeType> itAtt = null;
        // The attribute must be contained in a dimension, because its container is cast to
        // DimensionType.
        for (itAtt = ((DimensionType) dimAtt.eContainer()).getAttribute().iterator(); itAtt.hasNext();) {
            DimensionAttributeType curAtt = itAtt.next();
            if (curAtt == dimAtt || curAtt.getLevel() == null) {
                continue;
            }

            if (down) {
                if (curAtt.getLevel().intValue() >= newLevel && curAtt.getLevel().intValue() < oldLev) {
                    // These level changes are only appended, never executed here, unlike the other
                    // helpers. The caller must execute the compound command. All new levels are
                    // computed from the current values, so updating one attribute does not affect
                    // the test for the next.
                    cmd.append(
                        SetCommand.create(
                            domain, curAtt,
                            MmPackage.eINSTANCE.getDimensionAttributeType_Level(),
                            curAtt.getLevel().add(BigInteger.ONE)));
                }
            } else {
                if (curAtt.getLevel().intValue() <= newLevel && curAtt.getLevel().intValue() > oldLev) {
                    cmd.append(
                        SetCommand.create(
                            domain, curAtt,
                            MmPackage.eINSTANCE.getDimensionAttributeType_Level(),
                            curAtt.getLevel().subtract(BigInteger.ONE)));
                }
            }
        }

        // Set the new level.
        cmd.append(
            SetCommand.create(
                domain, dimAtt,
                MmPackage.eINSTANCE.getDimensionAttributeType_Level(),
                BigInteger.valueOf(newLevel)));
    }

    /**
     * Removes a dimension attribute from a dimension. The levels above the one being removed will be
     * reduced by one level.
     * @param cmd
     * @param domain
     * @param dimAtt
     */
    public static void removeDimensionAttribute(CompoundCommand cmd, MMEEditingDomain domain,
        DimensionAttributeType dimAtt) {

        if (dimAtt == null) return;
        DimensionType dim = (DimensionType) dimAtt.eContainer();
        // A missing level is treated as -1, so the attribute is removed without renumbering the
        // others.
        int lev = dimAtt.getLevel() != null ? dimAtt.getLevel().intValue() : -1;

        // Decrease the level of anything above this one.
        if (lev > 0) {
            Iterator<DimensionAttributeType> itAtt = null;
            // Only levels strictly above the removed one drop by one. Removing level 2 from 1, 2,
            // 3, 4 leaves 1, 2, 3. These commands execute before the remove.
            for (itAtt = dim.getAttribute().iterator(); itAtt.hasNext();) {
                DimensionAttributeType curAtt = itAtt.next();
                if (curAtt.getLevel() == null || curAtt.getLevel().intValue() <= lev) {
                    continue;
                }

                cmd.appendAndExecute(
                    SetCommand.create(
                        domain, curAtt,
                        MmPackage.eINSTANCE.getDimensionAttributeType_Level(),
                        curAtt.getLevel().subtract(BigInteger.ONE)));
            }
        }

        // Do it.
        cmd.appendAndExecute(
            RemoveCommand.create(
                domain, dim,
                MmPackage.eINSTANCE.getDimensionType_Attribute(),
                dimAtt));
    }

    /**
     * Helper to set a default value for a metric used in a dimension attribute definition.
     * If the metric does not yet have a default value, one will be set based off of the type.
     * Also, if the metric is not yet required, it will be required.
     * @param metric
     */
    public static void setMetricValueForDimLevel(MetricType metric) {
        // Changes are made directly on the metric, not through a command. The value is marked
        // required even when a default value already exists.
        if (!metric.isValueRequired()) {
            metric.setValueRequired(true);
        }

        if (metric.getDefaultValue() != null) {
            return;
        }

        String newValueStr = ""; //$NON-NLS-1$
        Object type = metric.getType();
        if (type instanceof QName) {
            QName ttype = (QName) type;

            // Defaults exist only for these types in the XML Schema namespace, as a loaded file
            // or the editor's datatypes QName names it. For any other type newValueStr stays
            // empty and no default value is set.
            if ("http://www.w3.org/2001/XMLSchema".equals(ttype.getNamespaceURI()) //$NON-NLS-1$
                    || "http://www.w3.org/2001/XMLSchema-datatypes".equals(ttype.getNamespaceURI())) { //$NON-NLS-1$
                if ("boolean".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    // Each default is an expression string: "true()" for boolean, "''" as the
                    // empty string literal, and a zero dayTimeDuration for duration.
                    newValueStr = "true()"; //$NON-NLS-1$
                } else if ("decimal".equals(ttype.getLocalPart()) || //$NON-NLS-1$
                    "integer".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    newValueStr = "0"; //$NON-NLS-1$
                } else if ("duration".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    newValueStr = "dayTimeDuration('P0DT0H0M0.000S')"; //$NON-NLS-1$
                } else if ("string".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    newValueStr = "''"; //$NON-NLS-1$
                } else if ("date".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    // There has to be a "date" portion so we'll use a default date.
                    newValueStr = UiUtils.getDefaultDateString();
                } else if ("dateTime".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    newValueStr = UiUtils.getDefaultDateTimeString();
                } else if ("time".equals(ttype.getLocalPart())) { //$NON-NLS-1$
                    newValueStr = UiUtils.getDefaultTimeString();
                }
            }
        }

        if (!"".equals(newValueStr)) { //$NON-NLS-1$
            // Now create a default value for the metric based on its type.
            ValueSpecificationType defaultVal = MmFactory.eINSTANCE.createValueSpecificationType();
            ExpressionSpecificationType valSpec = MmFactory.eINSTANCE.createExpressionSpecificationType();

            valSpec.setExpression(newValueStr);
            defaultVal.setSingleValue(valSpec);
            metric.setDefaultValue(defaultVal);
        }
    }

    /**
     * Gets the highest level found amongst a dimension's attributes.
     * @param dim
     */
    public static int getHighestAttributeLevel(DimensionType dim) {
        // Returns 0 when no attribute has a level. Attributes without a level are ignored.
        int highestLevel = 0;

        Iterator<DimensionAttributeType> itAtt = null;
        for (itAtt = dim.getAttribute().iterator(); itAtt.hasNext();) {
            DimensionAttributeType curAtt = itAtt.next();
            if (curAtt.getLevel() != null && curAtt.getLevel().intValue() > highestLevel) {
                highestLevel = curAtt.getLevel().intValue();
            }
        }

        return highestLevel;
    }

    /**
     * Gets the source metrics for a dimension, in attribute order. Attributes in the
     * optional skip list are left out.
     * @param dim
     * @param skipList
     * @return the source metrics of the remaining attributes
     */
    public static List<BaseMetricType> getSourceMetrics(
        DimensionType dim, List<DimensionAttributeType> skipList) {

        // A null skip list means that nothing is skipped.
        if (skipList == null) {
            skipList = new ArrayList();
        }
        List<BaseMetricType> srcMetrics = new ArrayList();

        Iterator<DimensionAttributeType> itAtt = null;
        for (itAtt = dim.getAttribute().iterator(); itAtt.hasNext();) {
            DimensionAttributeType curAtt = itAtt.next();
            if (skipList.contains(curAtt)) {
                continue;
            }

            // Attributes without a source metric add nothing. A metric used by two attributes
            // appears twice.
            BaseMetricType curMet = curAtt.getAttributeSourceObject();
            if (curMet != null) {
                srcMetrics.add(curMet);
            }
        }

        return srcMetrics;
    }

    /**
     * Computes the hidden and disabled elements for a dimensional model. If recursion IS NOT allowed, all
     * monitoring contexts referenced by cubes are hidden.
     * @param dmm - Target DimensionalModelType to provide the guides for this and related hidden and disabled lists
     * @param hiddenList - Empty (but not null) list to be populated with the hidden elements for this object
     * @param disabledList - Empty (but not null) list to be populated with the disabled elements for this object
     * @param allowRecursion - boolean, when true, the solution is recursive, when false it is not.
     */
    public static void computeHiddenAndDisabledElements
        (DimensionalModelType dmm,
         List                 hiddenList,
         List                 disabledList,
         boolean              allowRecursion)
    {
        // Results are appended to the given lists, which are not cleared. Without recursion, every
        // context referenced by a cube is hidden.
        if ((dmm == null) || (hiddenList == null) || (disabledList == null)) return;

        List<MonitoringContextType> mcList = getMonitoringContextsReferencedByCubes(dmm);
        if (allowRecursion) {
            // Here we need to include children
            evaluateMCs (mcList, hiddenList, disabledList);
        }
        else {
            // Self reference cubes and children cubes are bad.
            hiddenList.addAll(mcList);
            return;
        }
    }

    /**
     * Computes the hidden and disabled elements for a dimension. The source metrics of the dimension's
     * other attributes are always hidden.
     * @param dim - Target DimensionType, may be null if currentAtt is given
     * @param currentAtt - DimensionAtttributeType that may be skipped when calculating the hidden and disabled lists
     * @param hiddenList - Empty (but not null) list to be populated with the hidden elements for this object
     * @param disabledList - Empty (but not null) list to be populated with the disabled elements for this object
     * @param allowRecursion - boolean, when true, the solution is recursive, when false it is not.
     */
    public static void computeHiddenAndDisabledElements
        (DimensionType          dim,
         DimensionAttributeType currentAtt,
         List                   hiddenList,
         List                   disabledList,
         boolean                allowRecursion)
    {
        if (((dim == null) && (currentAtt == null)) || (hiddenList == null) || (disabledList == null)) return;
        // The dimension can be derived from the attribute. The casts below require the dimension
        // to sit in a cube inside a dimensional model.
        if (dim == null) dim = (DimensionType)currentAtt.eContainer();

        List<DimensionAttributeType> skipList = null;
        // The attribute being edited is skipped, so its own source metric stays selectable while
        // the other attributes' metrics are hidden.
        if (currentAtt != null) {
            skipList = new ArrayList(1);
            skipList.add(currentAtt);
        }
        CubeType cube = (CubeType)dim.eContainer();
        List<BaseMetricType> metList = getSourceMetrics(dim, skipList);
        List<MonitoringContextType> mcList =
        	getMonitoringContextsReferencedByCubes((DimensionalModelType)cube.eContainer());

        // In any case we use the identified metrics as a start.
        hiddenList.addAll(metList);

        if (allowRecursion) {
            // Here we need to include children
            evaluateMCs (mcList, hiddenList, disabledList);
        }
        else {
            // Self reference cubes and children cubes are bad.
            hiddenList.addAll(mcList);
        }
    }

    private static void evaluateMCs
        (List  mcList,
         List  hiddenList,
         List  disabledList)
    {
        Iterator itMc = null;
        for (itMc = mcList.iterator(); itMc.hasNext();) {
            MonitoringContextType currentMc = (MonitoringContextType)itMc.next();

            // A context is hidden when it has no child contexts or when all its descendants are
            // themselves referenced by cubes. Otherwise it stays visible but disabled, and its
            // stopwatches, metrics and counters are hidden.
            if ((currentMc.getMonitoringContext().isEmpty()) ||
                (mcList.containsAll(getDescendantMCs(currentMc))))
            {
                // Either no children or all of the children are within the list of current references.
                hiddenList.add(currentMc);
            }
            else {
                // It has children that are not all referenced, disable this one and hide all of its attributes.
                disabledList.add(currentMc);
                hiddenList.addAll(currentMc.getStopwatch());
                hiddenList.addAll(currentMc.getMetric());
                hiddenList.addAll(currentMc.getCounter());
            }
        }
    }

    /**
     * Collects child contexts at every depth: the direct children first, then each child's
     * descendants in turn.
     */
    private static List getDescendantMCs(MonitoringContextType mc) {
        List list = new ArrayList();
        list.addAll(mc.getMonitoringContext());
        Iterator itr = mc.getMonitoringContext().iterator();
        while (itr.hasNext()) {
            MonitoringContextType nextMC = (MonitoringContextType) itr.next();
            list.addAll(getDescendantMCs(nextMC));
        }
        return list;
    }

    /**
     * Creates and returns the New Dimension Attribute dialog. The dialog is set
     * to take the new element's name from the source metric.
     *
     * @param dim
     *            Target dimension type is required!
     * @param recur
     *            Self recursion flag
     * @param parentShell
     *            Owner shell
     * @param toolkit
     *            Form toolkit
     * @return The new Dimension Attribute Dialog.
     */
    public static NewNamedElementFromSourceMetricDialog createNewDimensionAttributeDialog
        (DimensionType dim,
         boolean       recur,
         Shell         parentShell,
         BeFormToolkit toolkit)
    {
        String dftName = Messages.getString("DMM_CREATE_DIMATT_DEFAULT");

        // Create the new dialog
        NewNamedElementFromSourceMetricDialog dlg =
            new NewNamedElementFromSourceMetricDialog(
                parentShell, toolkit, newDimAttrDialogMessages, dftName, null, dim);

        // Overload some of the dialog messages
        dlg.setSourceMetricDialogMessages(selectDimSourceMetricMessages);

        // The new attribute takes its name from the chosen source metric.
        dlg.setUseSourceMetricName(true);

        // Set the valid types that you can choose from
        dlg.setElementTypes(newDimElementTypes);

        // Create the hidden and disabled lists to identify what we want to
        // filter from the user.
        List hiddenList = new ArrayList();
        List disabledList = new ArrayList();

        // Compute the hidden and disabled elements.
        computeHiddenAndDisabledElements(dim, null, hiddenList, disabledList, recur);

        // Set the result.
        dlg.setHiddenElements(hiddenList);
        dlg.setDisabledElements(disabledList);
        dlg.setRecur(recur);

        return dlg;
    }

    /**
     * Finds a measure by matching the input id to a ref id.
     *
     * @param refIdPath
     * @param measures
     * @return
     */
    public static MeasureType findMeasure(String refIdPath, List<MeasureType> measures) {
        // Ids are compared exactly, and the first match is returned. A null id or list, or no
        // match, gives null.
        if (refIdPath == null || measures == null)
            return null;

        Iterator<MeasureType> itr = measures.iterator();
        while (itr.hasNext()) {
            MeasureType measure = itr.next();
            if (refIdPath.equals(measure.getId()))
                return measure;
        }

        return null;
    }

    /**
     * Finds a Dimension by matching the input id to a ref id.
     *
     * @param refIdPath
     * @param dimensions
     * @return
     */
    public static DimensionType findDimension(String refIdPath, List<DimensionType> dimensions) {
        // Ids are compared exactly, and the first match is returned. A null id or list, or no
        // match, gives null.
        if (refIdPath == null || dimensions == null)
            return null;

        Iterator<DimensionType> itr = dimensions.iterator();
        while (itr.hasNext()) {
            DimensionType dim = itr.next();
            if (refIdPath.equals(dim.getId()))
                return dim;
        }

        return null;
    }

}
