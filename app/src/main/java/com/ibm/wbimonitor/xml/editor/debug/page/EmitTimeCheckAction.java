/*
 * Loads a time check event template bundled with the plugin, fills in the time and an optional
 * message naming a trigger, and broadcasts the result as a model-specific debug event. Callers set
 * the monitor, trigger and time through the setters and then call run. run does nothing unless a
 * monitor or a trigger is set. When a trigger is set, it becomes the event source and its dotted
 * path goes into the message; otherwise the monitor is the source and the message placeholder
 * becomes empty.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.message.DebugRequestUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;

/**
 * Emits a Time check event for a MonitorEvent trigger or MonitorModel 
 */
public class EmitTimeCheckAction extends Action
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2009."; 

	//
	// PRIVATE DATA MEMBERS
	//
	
	private TriggerType fTrigger = null;
	private MonitorType fMonitor = null;
	/**
	 * Text that replaces the creationTime placeholder; run passes it straight to replaceAll, so it
	 * has to be set before run.
	 */
	private String fTime = null;

	//
	// CONSTRUCTOR
	//

	public EmitTimeCheckAction()
	{
		super();
	}

	//PUBLIC INTERFACE
	
	
	/**
	 * Set the Trigger for the event
	 * @param trigger 
	 */
	public void setTargetTrigger(TriggerType trigger) {
		fTrigger = trigger;
	}
	
	/**
	 * Set the monitor for the event
	 * @param monitor 
	 */
	public void setMonitor(MonitorType monitor) {
		fMonitor = monitor;
	}
	
	/**
	 * Set the target time for the time check event
	 * @param time
	 */
	public void setTime(String time) {
		fTime = time;
	}
	
	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run()
	{
		super.run();

		Activator.trace(Activator.DebugOptions.DEBUG_ALL, "EmitTimeCheckAction.run()");

		if (fMonitor != null || fTrigger != null) {
			String timeCheckTemplate = null;
			try {
				// The template comes from events/TimeCheck.cbe.template in this plugin's bundle;
				// if the file is missing or cannot be read, the error is logged below and no event
				// is fired.
				timeCheckTemplate = 
					DebugRequestUtils.read(
						FileLocator.openStream(Activator.getDefault().getBundle(), new Path("events/TimeCheck.cbe.template"), false));

				if (timeCheckTemplate != null && timeCheckTemplate.length() > 0) {
					// Placeholders have the form ${name}, so the dollar sign and braces are
					// escaped for the regular expression.
					String timeCheckEvent = timeCheckTemplate.replaceAll("\\$\\{creationTime\\}", fTime);
					// For a trigger the message becomes msg="<path>", using the trigger's dotted
					// path; without a trigger it is empty, so the ${msg} slot disappears from the
					// event text.
					String msg = (fTrigger == null) ? "" : "msg=\"${trigger}\"".replaceAll("\\$\\{trigger\\}", getTriggerPath(fTrigger));				
					timeCheckEvent = timeCheckEvent.replaceAll("\\$\\{msg\\}", msg);

					// The trigger takes precedence over the monitor as the event source that
					// listeners receive.
					Object o = (fTrigger == null) ? (Object) fMonitor : (Object) fTrigger;
					// The event has the MODEL_SPECIFIC kind with detail 0, and the filled-in
					// template travels as its data.
					DebugEvent debugEvent = new DebugEvent(o, DebugEvent.MODEL_SPECIFIC, 0);
					debugEvent.setData(timeCheckEvent);
					DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] {debugEvent});
				}

			} catch (FileNotFoundException e) {
				Logger.log(IStatus.ERROR,
						"Emit Time Check Event Failed.  Could not find the target time check template file in the plugin location events/TimeCheck.cbe.template", 
							e);
			} catch (IOException e) {
				Logger.log(IStatus.ERROR, 
						"Emit Time Check Event Failed. Could not load the target time check template file" +
							"events/TimeCheck.cbe.template",
						e);
			}
		}
	}
	
	
	//
	// PRIVATE INTERFACE
	//
	private String getTriggerPath(TriggerType trigger) {

		if (trigger != null) {
			// The path is built from the trigger outward by prepending ids: the loop adds one
			// ".id" for each enclosing ContextType. For example, trigger T in context C, inside
			// named element E, inside monitor M, gives "M.E.C.T".
			StringBuffer path = new StringBuffer("." + trigger.getId());

			EObject cur = trigger.eContainer();
			for (; cur != null && cur instanceof ContextType; cur = cur.eContainer()) {
				path.insert(0, "." + ((ContextType)cur).getId());
			}

			
			// MonitoringContext/KPIContext or Monitor
			path.insert(0, "." + ((NamedElementType)cur).getId());
			// The cast below requires the element after the contexts to sit directly in a
			// MonitorType, whose id heads the path with no leading dot.
			cur = cur.eContainer();
			
			// Monitor
			path.insert(0, ((MonitorType)cur).getId());

			return path.toString();
		}
		else {
			return "";
		}
	}
}
