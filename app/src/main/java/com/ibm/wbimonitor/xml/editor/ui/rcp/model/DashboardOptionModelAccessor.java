/*
 * Reads and writes the dashboard option held by the monitor element at the root of the editing
 * domain's document. Every method starts from the monitor. When there is no monitor, the getters
 * return false or null, the setters do nothing and the listener calls touch nothing. The first
 * setter called on a monitor without a dashboard option creates one holding only that value and
 * sets it on the monitor through a command; later calls set just that field. The adapter cached by
 * addListener is attached to any option created this way.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;

public class DashboardOptionModelAccessor extends ModelAccessor {

	public static final String COPYRIGHT =
			"Copyright IBM Corporation 2013.";
	/**
	 * Remembered so that a dashboard option created later by a setter gets the same adapter, since
	 * addListener can only reach an option that already exists.
	 */
	private Adapter listener;
	
	public DashboardOptionModelAccessor(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}
	
	/**
	 * Adds a listener to the MonitorType and, if it exists, to its
	 * DashboardOptionType
	 * 
	 * Note: if the root mee model doesn't have a monitor element, just return
	 * @param listener
	 */
	public void addListener(Adapter listener) {
		this.listener = listener;
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if ( monitor != null ) {
			// The contains checks stop repeated calls from adding the adapter twice to the monitor
			// or to the option.
			if ( !monitor.eAdapters().contains(listener)) {
				monitor.eAdapters().add(listener);
			}
			DashboardOptionType doptType = monitor.getDashboardOption();
			if ( doptType != null && !doptType.eAdapters().contains(listener) ) {
				doptType.eAdapters().add(listener);
			}
		}
	}
	
	public void removeListener(Adapter listener) {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if ( monitor != null ) {
			if ( monitor.eAdapters().contains(listener)) {
				monitor.eAdapters().remove(listener);
			}
			DashboardOptionType doptType = monitor.getDashboardOption();
			if ( doptType != null && doptType.eAdapters().contains(listener)) {
				doptType.eAdapters().remove(listener);
			}
		}
		// The cached adapter is cleared even when the monitor is missing or the adapter passed in
		// is a different one.
		this.listener = null;
	}
	
	public boolean isDashboardEnabled() {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if ( monitor != null ) {
			DashboardOptionType doptType = monitor.getDashboardOption();
			if ( doptType != null ) {
				return doptType.isEnabled();
			}
		}
		// A missing monitor or dashboard option reads as disabled.
		return false;
	}
	
	public String getDashboardUser() {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if ( monitor != null ) {
			DashboardOptionType doptType = monitor.getDashboardOption();
			if ( doptType != null ) {
				return doptType.getUser();
			}
		}
		return null;		
		
	}

	public String getDashboardName() {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if ( monitor != null ) {
			DashboardOptionType doptType = monitor.getDashboardOption();
			if ( doptType != null )
				return doptType.getName();
		}
		return null;		
		
	}

	public void setDashboardEnabled(boolean isEnabled) {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if (monitor != null) {
			CompoundCommand cmd = new CompoundCommand();
			DashboardOptionType dashboardOpt = monitor.getDashboardOption();
			if(dashboardOpt == null) {
				// A new option is built outside the command with only the enabled flag set, and
				// the whole object is then set on the monitor.
				dashboardOpt = MmFactory.eINSTANCE.createDashboardOptionType();
				dashboardOpt.setEnabled(isEnabled);
				// Attached before the set command so the cached listener also observes the new
				// option.
				if(listener != null) dashboardOpt.eAdapters().add(listener);
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getMonitorType_DashboardOption(), monitor, dashboardOpt));
			} else {
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getDashboardOptionType_Enabled(), dashboardOpt, isEnabled));
			}
			this.execute(cmd);
		}
	}

	public void setDashboardUser(String user) {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if (monitor != null) {
			CompoundCommand cmd = new CompoundCommand();
			DashboardOptionType dashboardOpt = monitor.getDashboardOption();
			if(dashboardOpt == null) {
				dashboardOpt = MmFactory.eINSTANCE.createDashboardOptionType();
				// As in setDashboardEnabled, the option created here carries only the user; the
				// name and enabled flag remain unset.
				dashboardOpt.setUser(user);
				if(listener != null) dashboardOpt.eAdapters().add(listener);
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getMonitorType_DashboardOption(), monitor, dashboardOpt));
			} else {
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getDashboardOptionType_User(), dashboardOpt, user));
			}
			this.execute(cmd);
		}		
	}

	public void setDashboardName(String name) {
		MonitorType monitor = this.getEditingDomain().getDocumentRoot().getMonitor();
		if (monitor != null) {
			CompoundCommand cmd = new CompoundCommand();
			DashboardOptionType dashboardOpt = monitor.getDashboardOption();
			if(dashboardOpt == null) {
				dashboardOpt = MmFactory.eINSTANCE.createDashboardOptionType();
				dashboardOpt.setName(name);
				if(listener != null) dashboardOpt.eAdapters().add(listener);
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getMonitorType_DashboardOption(), monitor, dashboardOpt));
			} else {
				cmd.append(getSetCommand(MmPackage.eINSTANCE.getDashboardOptionType_Name(), dashboardOpt, name));
			}
			this.execute(cmd);
		}		
	}
}
