/*
 * Reads and edits a monitor model's top-level settings: its timestamp and the queue-bypass and
 * in-transaction flags. Each flag setter runs one set command. setTimestamp builds one compound
 * command that changes the timestamp and also rewrites the version of each event point filter and
 * key that pointed at the old timestamp-derived version. All of it then executes and undoes as a
 * single step.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.CompoundCommand;

public class MonitorInfoModelAccessor extends NamedElementModelAccessor {
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2014."; //$NON-NLS-1$
	
	/**
	 * The same object as the superclass model, cast to MonitorType, so other element types fail at
	 * construction.
	 */
	private MonitorType model;
	
	public MonitorInfoModelAccessor(MMEEditingDomain editingDomain, NamedElementType model)
	{
		super(editingDomain, model);
		this.model = (MonitorType)model;
	}
	
	public String getTimestamp()
	{
		// Yields "" when no timestamp is set, otherwise the timestamp's toString form.
		String timestamp = ""; //$NON-NLS-1$
		
		if(model.getTimestamp()!=null)
			timestamp = model.getTimestamp().toString();
		
		return timestamp;
	}
	
	public void setTimestamp(String timestamp)
	{
		// Set commands are only appended here, not run, so the model still holds the old timestamp
		// until execute at the end.
		CompoundCommand cmd = new CompoundCommand();

		// If we change the timestamp, we need to update all the references
		// in the event point filters and event point keys.
		cmd.append(getSetCommand(MmPackage.eINSTANCE.getMonitorType_Timestamp(),
				model, timestamp));
		// Replace the timestamp version; the old version is read before the command runs
		String oldVersion = new StringBuilder().append(MMUtilities.getModelVersionInteger(model)).toString();
		// Both versions are the decimal text of the integer MMUtilities derives, matching how
		// filters and keys store their version strings.
		String newVersion = new StringBuilder().append(MMUtilities.getModelVersionInteger(timestamp)).toString();
		List l = RefactoringUtil.getEObjectReferences(model, new NullProgressMonitor());
		// Copying into a HashSet drops duplicate references, so each filter or key gets at most
		// one set command.
		for (Object o : new HashSet(l)) {
			if (o instanceof EventPointFilter) {
				EventPointFilter f = (EventPointFilter)o;
				// Only filters and keys on exactly the old version are moved to the new one; those
				// pinned to another version keep it.
				if (f!=null && oldVersion.equals(f.getVersion())) {
					cmd.append(getSetCommand(MmPackage.eINSTANCE.getEventPointFilter_Version(), f, newVersion));
				}
			}
			else if (o instanceof EventPointKey) {
				EventPointKey k = (EventPointKey)o;
				if (k!=null && oldVersion.equals(k.getVersion())) {
					cmd.append(getSetCommand(MmPackage.eINSTANCE.getEventPointKey_Version(), k, newVersion));
				}
			}
		}

		execute(cmd);
	}
	
	public boolean isQueueBypass()
	{
		return model.isQueueBypass();
	}
	
	public void setQueueBypass(boolean queueBypass)
	{
		// The boolean is boxed and sent through the null-guarded set helper, so setting the
		// current value produces only an identity command.
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMonitorType_QueueBypass(),
				model, queueBypass);
	}
	
	public boolean isInTransaction()
	{
		return model.isInTransaction();
	}
	
	public void setInTransaction(boolean inTransaction)
	{
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMonitorType_InTransaction(),
				model, inTransaction);
	}
}
