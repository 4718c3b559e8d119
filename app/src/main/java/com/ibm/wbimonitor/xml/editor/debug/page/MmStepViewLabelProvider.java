/*
 * Supplies icons and text for the monitor model step viewer. It handles grouping nodes, contexts,
 * cubes and steps itself and defers everything else to the EMF adapter factory label provider.
 * Steps are labelled by the kind of model element they refer to, and named elements by their
 * display name. In table form, column 0 shows only a breakpoint icon for steps, on-event and
 * fan-out nodes. That icon depends on whether the breakpoint is enabled and whether the breakpoint
 * manager is enabled. Column 1 shows a grouper's own icon and text.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.BreakpointHelper;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.debug.util.MmComposedAdapterFactory;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the labels for the elements of the mm step viewer.
 * 
 */
public class MmStepViewLabelProvider extends AdapterFactoryLabelProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	/**
	 * These images are static and are fetched once when the class loads; the two skip variants lay
	 * the skip-breakpoint overlay over the normal enabled and disabled breakpoint images.
	 */
	private final static Image IMG_BREAKPOINT_DISABLED = DebugUITools.getImage("IMG_OBJS_BREAKPOINT_DISABLED"); //$NON-NLS-1$
	private final static Image IMG_BREAKPOINT_ENABLED = DebugUITools.getImage("IMG_OBJS_BREAKPOINT"); //$NON-NLS-1$
	private final static Image IMG_SKIP_BREAKPOINT_ENABLED = EditorPlugin.getDefault().getOverlayImage(
			DebugUITools.getImageDescriptor("IMG_OBJS_BREAKPOINT"), //$NON-NLS-1$
			DebugUITools.getImageDescriptor("IMG_OVR_SKIP_BREAKPOINT"), //$NON-NLS-1$
			1);
	private final static Image IMG_SKIP_BREAKPOINT_DISABLED = EditorPlugin
			.getDefault().getOverlayImage(
					DebugUITools
							.getImageDescriptor("IMG_OBJS_BREAKPOINT_DISABLED"), //$NON-NLS-1$
					DebugUITools.getImageDescriptor("IMG_OVR_SKIP_BREAKPOINT"), //$NON-NLS-1$
					1);

	public MmStepViewLabelProvider() {
		super(MmComposedAdapterFactory.getAdapterFactory());
	}

	@Override
	public Image getImage(Object element) {
		// Checks run in order, so groupers and contexts match before the step cases; KPI-context
		// steps get the KPI icon and cube steps the measure icon.
		if (element instanceof MmStepViewContentProvider.MmStepGrouper) {
			return ((MmStepViewContentProvider.MmStepGrouper) element).getImage();
		}
		// MC, KPI, and Cube are mapped to the MC, KPI, and Measure images of the data obj tree
		else if (element instanceof ContextType) {
			// Every ContextType, including a KPI context, shares the monitoring context icon.
			return EditorPlugin.getDefault().getImage("monitoring_context");
		}
		else if (element instanceof CubeType) {
			return EditorPlugin.getDefault().getImage("cube");
		}
		else if (element instanceof MmStep && ((MmStep)element).getMmRef() instanceof KPIContextType) {
			return EditorPlugin.getDefault().getImage("KPI");
		}
		else if (element instanceof MmStep && ((MmStep)element).getMmRef() instanceof CubeType) {
			return EditorPlugin.getDefault().getImage("measure");
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof MmStepViewContentProvider.MmStepGrouper) {
			return ((MmStepViewContentProvider.MmStepGrouper) element).getText();
		}
		// Named elements are labelled with their display name
		else if (element instanceof NamedElementType) {
			// This also covers contexts and cubes, which are named elements.
			return ((NamedElementType)element).getDisplayName();
		}
		else if (element instanceof MmStep) {
			MmStep step = (MmStep) element;

			if (step.getMmRef() instanceof InboundEventType) {
				// Inbound event and trigger steps share the event-point message with the element's
				// display name, and triggers add a localized trigger suffix in parentheses. Steps
				// referring to other kinds of element fall through to the superclass.
				return Messages.getString("DEBUG_EVENT_POINT",
						((InboundEventType) step.getMmRef()).getDisplayName());
			} else if (step.getMmRef() instanceof TriggerType) {
				return Messages.getString("DEBUG_EVENT_POINT", ((TriggerType) step
						.getMmRef()).getDisplayName()
						+ " ("+Messages.getString("DEBUG_TRIGGER")+")");
			}
			else if (step.getMmRef() instanceof KPIContextType) {
				return Messages.getString("DEBUG_EVENT_KPI_POINT");
			}
			else if (step.getMmRef() instanceof CubeType) {
				return Messages.getString("DEBUG_EVENT_MEASURE_POINT");
			}
		}
		return super.getText(element);
	}

	@Override
	public Image getColumnImage(Object element, int column) {

		// Column 0 is the breakpoint column: steps look up their breakpoint directly, while
		// on-event and fan-out nodes are looked up with a null step. Other elements get no icon
		// there.
		if (column == 0) {
			if (element instanceof MmStep) {
				IStatementBreakpoint bp = BreakpointHelper.getStatementBreakpoint((MmStep) element);
				return getBreakpointImage(bp);
			}
			else if (element instanceof OnEvent 
					||
					element instanceof FanOut) {
				IStatementBreakpoint bp = BreakpointHelper.getStatementBreakpoint(null,(EObject)element);
			    return getBreakpointImage(bp);
			}
			else {
				return null;
			}
		}
		else if (column == 1 && element instanceof MmStepViewContentProvider.MmStepGrouper) {
			return ((MmStepViewContentProvider.MmStepGrouper) element).getImage();
		}

		return super.getColumnImage(element, column);
	}

	@Override
	public String getColumnText(Object arg0, int arg1) {
		if (arg1 == 0) {
			// Column 0 never has text, which leaves it to the breakpoint image.
			return null;
		}
		else if (arg1 == 1 && arg0 instanceof MmStepViewContentProvider.MmStepGrouper) {
			return ((MmStepViewContentProvider.MmStepGrouper) arg0).getText();
		} else {
			return super.getColumnText(arg0, arg1);
		}

	}

	/**
	 * Picks one of four images. The breakpoint manager's global switch selects the normal or
	 * skip-overlay pair, and the breakpoint's own enabled state selects within that pair. A null
	 * breakpoint gives no image, and so does a CoreException while reading its state, which is
	 * logged.
	 */
	protected Image getBreakpointImage(IStatementBreakpoint bp) {
		
		if (bp != null) {
		      try {
			      	if (DebugPlugin.getDefault().getBreakpointManager().isEnabled()) {
			      		if (bp.isEnabled()) {
			      			return IMG_BREAKPOINT_ENABLED;
			      		} else {
			      			return IMG_BREAKPOINT_DISABLED;
			      		}
			      	} else {
			      		if (bp.isEnabled()) {
			      			return IMG_SKIP_BREAKPOINT_ENABLED;
			      		} else {
			      			return IMG_SKIP_BREAKPOINT_DISABLED;
			      		}
			      	}
		      	} catch (CoreException e) {
		      	    Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
		          // problem with image - ignore it
		      	}
		}
      	return null;
	}

}
