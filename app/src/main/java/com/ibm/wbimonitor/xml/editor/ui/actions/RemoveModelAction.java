/*
 * Builds and runs undoable deletions of the elements selected in the monitor model master tree.
 * Each selected object is mapped by its type, and for some types by its container, to the
 * containment feature it lives in. Objects with no feature are skipped on run and disable the
 * action. Monitoring contexts also take their cubes and visualizations along, recursing through
 * nested contexts. KPI contexts take their visualization along, and dimension attributes are
 * removed through a helper. All per-object commands go into one compound command executed once on
 * the command stack, so a single undo restores the whole selection.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitorModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.texteditor.IUpdate;

/**
 * 
 * Action that removes a monitoring model object.
 */

public class RemoveModelAction extends AbstractMasterTreeAction implements
        IUpdate {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    /**
     * Label and delete icon come from the plugin's message bundle and image registry.
     */
    public RemoveModelAction(BmMasterPartSection masterSection) {
        super(masterSection, Messages.getString("DEL_MENU"), EditorPlugin //$NON-NLS-1$
                .getDefault().getImageDescriptor("delete_action")); //$NON-NLS-1$
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {

        if (getSelection() != null && !getSelection().isEmpty()) {
            // Collects every element's removal so the whole selection executes, and undoes, as one
            // step.
            CompoundCommand removeCmd = new CompoundCommand();
            Iterator allIter = ((StructuredSelection) getSelection())
                    .iterator();

            while (allIter.hasNext()) {
                // The cast assumes every selected element is an EObject.
                EObject selObj = (EObject) allIter.next();
                Command remCmd = getRemoveCmdForModel(selObj);
                // A null command means no containment feature is known for the object; it is left
                // out instead of cancelling the removal of the rest.
                if (remCmd != null) {
                    removeCmd.append(remCmd);
                }
            }
            // An empty compound command cannot execute in EMF, so nothing is pushed on the stack
            // when no selected object was removable.
            if (removeCmd.canExecute()) {
                getCommandStack().execute(removeCmd);
            }
        }
    }

    /**
     * Returns null when getFeature finds no feature. Otherwise it returns either a single remove
     * command or a compound command that first removes dependent elements.
     */
    private Command getRemoveCmdForModel(EObject selObj) {
        EStructuralFeature feature = getFeature(selObj);
        Command remCmd = null;

        if (feature != null) {
            MonitorModelAccessor accessor = getMasterSection()
                    .getIModelAccessor();
            // The container and feature together name the list the accessor removes the object
            // from.
            EObject containerInModel = selObj.eContainer();

            // Cube and visualization removals are appended before the context's own removal.
            // Inside the compound they therefore run while the context is still attached.
            if (selObj instanceof MonitoringContextType) {
                // Ensure that we remove the cube/CMV (and any children
                // cubes/CMVs) too
                remCmd = new CompoundCommand();
                addRemoveCubesCmd((CompoundCommand) remCmd,
                        (MonitoringContextType) selObj, accessor);
                addRemoveVisualizationCmd((CompoundCommand) remCmd,
                        (MonitoringContextType) selObj, accessor);
                ((CompoundCommand) remCmd).append(accessor.getRemoveCommand(
                        feature, containerInModel, selObj));
            } else if (selObj instanceof KPIContextType) {
                // Ensure that we remove the KPI visualization too
                remCmd = new CompoundCommand();
                addRemoveVisualizationCmd((CompoundCommand) remCmd,
                        (KPIContextType) selObj, accessor);
                ((CompoundCommand) remCmd).append(accessor.getRemoveCommand(
                        feature, containerInModel, selObj));
            } else if (selObj instanceof DimensionAttributeType) {
                // The feature only serves as a gate here; DMMHelper fills the compound with
                // whatever removing the attribute requires.
                remCmd = new CompoundCommand();
                DMMHelper.removeDimensionAttribute((CompoundCommand) remCmd,
                        accessor.getEditingDomain(),
                        (DimensionAttributeType) selObj);
            } else {
                // Every other mapped type is a plain single-feature removal with no dependents.
                remCmd = accessor.getRemoveCommand(feature, containerInModel,
                        selObj);
            }

        }
        return remCmd;
    }

    /*
     * Ensure that if we remove a monitoring context that any cubes associated
     * with that monitoring context (or sub-monitoring contexts) are also
     * deleted.
     */
    private void addRemoveCubesCmd(CompoundCommand remCmd,
            MonitoringContextType selObj, MonitorModelAccessor accessor) {

        // The cube is looked up from the context at command-building time, not when the command
        // executes.
        if (DMMHelper.getCubeForMC(selObj) != null) {
            CubeType cube = DMMHelper.getCubeForMC(selObj);

            Command removeCube = accessor.getRemoveCommand(MmPackage.eINSTANCE
                    .getDimensionalModelType_Cube(), cube.eContainer(), cube);
            remCmd.append(removeCube);
        }

        // Depth first: each context adds its own cube before descending, so for a context A with a
        // nested context B, A's cube is removed before B's.
        for (Iterator iter = selObj.getMonitoringContext().iterator(); iter
                .hasNext();) {
            MonitoringContextType subSelObj = (MonitoringContextType) iter
                    .next();
            addRemoveCubesCmd(remCmd, subSelObj, accessor);
        }
    }

    /*
     * Ensure that if we remove a monitoring context that any visualizations
     * associated with that monitoring context (or sub-monitoring contexts) are
     * also deleted.
     */
    private void addRemoveVisualizationCmd(CompoundCommand remCmd,
            MonitoringContextType selObj, MonitorModelAccessor accessor) {

        // The visualization is found from the context's absolute path in the model together with
        // the context itself.
        VisualizationType cmv = VisualizationHelper.getVisualization(
                VisualizationHelper.getAbsolutePathToObject(selObj), selObj);
        if (cmv != null) {
            Command removeCMV = accessor.getRemoveCommand(MmPackage.eINSTANCE
                    .getVisualModelType_Visualization(), cmv.eContainer(), cmv);
            remCmd.append(removeCMV);
        }

        // Same depth-first walk as addRemoveCubesCmd, so nested contexts lose their visualizations
        // too.
        for (Iterator iter = selObj.getMonitoringContext().iterator(); iter
                .hasNext();) {
            MonitoringContextType subSelObj = (MonitoringContextType) iter
                    .next();
            addRemoveVisualizationCmd(remCmd, subSelObj, accessor);
        }
    }

    /*
     * Ensure that if we remove a KPI context that any KPI visualization is also
     * deleted.
     */
    private void addRemoveVisualizationCmd(CompoundCommand remCmd,
            KPIContextType selObj, MonitorModelAccessor accessor) {

        @SuppressWarnings("deprecation")
        VisualizationType kpiContextViz = VisualizationHelper
                .getVisualization(VisualizationHelper
                        .getAbsolutePathToObject(selObj), selObj);
        // Unlike the monitoring-context overload, this does not recurse; only the KPI context's
        // own visualization is removed.
        if (kpiContextViz != null) {
            Command removeKPIVisualization = accessor
                    .getRemoveCommand(MmPackage.eINSTANCE
                            .getVisualModelType_Visualization(), kpiContextViz
                            .eContainer(), kpiContextViz);
            remCmd.append(removeKPIVisualization);
        }
    }

    /**
     * @see org.eclipse.ui.actions.BaseSelectionListenerAction#isEnabled()
     */
    @Override
    public boolean isEnabled() {

        // Stays true only for a non-empty structured selection in which every element is
        // removable.
        boolean enabled = true;
        ISelection selection = getSelection();
        if (!selection.isEmpty()) {
            if (selection instanceof StructuredSelection
                    && !selection.isEmpty()) {
                Iterator iter = ((StructuredSelection) selection).iterator();

                while (iter.hasNext()) {

                    EObject selObj = (EObject) iter.next();
                    // A single element with no known containment feature disables the action for
                    // the whole selection.
                    if (getFeature(selObj) == null) {
                        return false;
                    }

                    // An event part of an inbound event that has an extension
                    // event cannot be removed on its own.
                    if (selObj instanceof EventPartType
                            && selObj.eContainer() instanceof InboundEventType) {
                        InboundEventType inboundEvent = (InboundEventType) selObj
                                .eContainer();
                        // A non-null result means the inbound event is tied to an event in the
                        // monitor extension. Its parts are then left alone, and the whole action
                        // is disabled.
                        if (ModelExtensionUtil
                                .getEventFromInboundEvent(
                                        getMasterSection().getEditingDomain()
                                                .getMonitorExtension(),
                                        inboundEvent, getMasterSection()
                                                .getEditingDomain()) != null) {
                            return false;
                        }
                    }
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        return enabled;
    }

    /**
     * Maps an object's type to the containment feature it is removed from. The checks run in order
     * and the first match wins. The result is null when there is no master section or object, when
     * the type is not listed, or when a monitoring context or event part has an unexpected
     * container.
     */
    private EStructuralFeature getFeature(EObject selObj) {
        if (getMasterSection() == null || selObj == null) {
            return null;
        }

        EStructuralFeature feature = null;

        if (selObj instanceof MetricType) {
            feature = MmPackage.eINSTANCE.getMonitoringContextType_Metric();
        } else if (selObj instanceof CounterType) {
            feature = MmPackage.eINSTANCE.getMonitoringContextType_Counter();
        } else if (selObj instanceof StopwatchType) {
            feature = MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch();
        } else if (selObj instanceof InboundEventType) {
            feature = MmPackage.eINSTANCE.getContextType_InboundEvent();
        } else if (selObj instanceof OutboundEventType) {
            feature = MmPackage.eINSTANCE.getContextType_OutboundEvent();
        } else if (selObj instanceof TriggerType) {
            feature = MmPackage.eINSTANCE.getContextType_Trigger();
        } else if (selObj instanceof MonitoringContextType) {
            // A top-level context sits under the details model, while a nested one sits in its
            // parent context's list. The same type therefore maps to two different features.
            EObject container = selObj.eContainer();
            if (container instanceof MonitorDetailsModelType) {
                feature = MmPackage.eINSTANCE
                        .getMonitorDetailsModelType_MonitoringContext();
            } else if (container instanceof MonitoringContextType) {
                feature = MmPackage.eINSTANCE
                        .getMonitoringContextType_MonitoringContext();
            }
        } else if (selObj instanceof KPIContextType) {
            feature = MmPackage.eINSTANCE.getKPIModelType_KpiContext();
        } else if (selObj instanceof KPIType) {
            feature = MmPackage.eINSTANCE.getKPIContextType_Kpi();
        } else if (selObj instanceof TargetValueType) {
            feature = MmPackage.eINSTANCE.getKPIType_Target();
        } else if (selObj instanceof RangeType) {
            feature = MmPackage.eINSTANCE.getKPIType_RangeType();
        } else if (selObj instanceof CubeType) {
            feature = MmPackage.eINSTANCE.getDimensionalModelType_Cube();
        } else if (selObj instanceof ReportType) {
            feature = MmPackage.eINSTANCE.getCubeType_Report();
        } else if (selObj instanceof MeasureType) {
            feature = MmPackage.eINSTANCE.getCubeType_Measure();
        } else if (selObj instanceof DimensionType) {
            feature = MmPackage.eINSTANCE.getCubeType_Dimension();
        } else if (selObj instanceof DimensionAttributeType) {
            feature = MmPackage.eINSTANCE.getDimensionType_Attribute();
        } else if (selObj instanceof EventGroup) {
            feature = ExtPackage.eINSTANCE.getMonitorExtension_EventGroup();
        } else if (selObj instanceof EventPartType) {
            // Event parts belong to either an inbound or an outbound event, and each has its own
            // part list. Any other container leaves the part unremovable.
            EObject container = selObj.eContainer();
            if (container instanceof InboundEventType) {
                feature = MmPackage.eINSTANCE
                        .getInboundEventType_EventPart();
            } else if (container instanceof OutboundEventType) {
                feature = MmPackage.eINSTANCE
                .getOutboundEventType_EventPart();
            } else {
                feature = null;
            }
        }
        return feature;

    }

    /**
     * @see org.eclipse.ui.texteditor.IUpdate#update()
     */
    @Override
    public void update() {
        // Recomputes enablement from the current selection, so callers can refresh the action
        // after the selection or the model changes.
        setEnabled(isEnabled());
    }

}
