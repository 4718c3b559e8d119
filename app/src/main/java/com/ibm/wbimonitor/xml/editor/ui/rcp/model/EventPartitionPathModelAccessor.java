/*
 * Reads and edits the event partition path of one inbound event type, and keeps its override entry
 * in the monitor extension in step with it. setEventPartitionPath builds one compound command and
 * then runs it. The command sets the path attribute, adds any pending namespace prefixes to the
 * document root, and adds, removes or re-flags the extension entry. Listeners are attached to both
 * the event and the extension, so changes to either reach them. getCalculatedEventPartitionPath
 * derives a path from the editor file's contents, passing along an optional map of already
 * analyzed events.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.model.ext.EventPartitionPath;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Model accessor for event partition path on Inbound Event.
 *
 */
public class EventPartitionPathModelAccessor extends NamedElementModelAccessor implements IModelAccessorNamespaceProvider {

	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2012."; //$NON-NLS-1$
	
	private InboundEventType model;
	private Adapter sectionListener;
	/**
	 * Prefix-to-URI map handed out by getNamespaces for callers to fill; setEventPartitionPath
	 * writes its entries into the root's prefix map and then empties it.
	 */
	private Map<String,String> namespaces=new HashMap<String,String>();
	
	private MonitorExtension ext;
	private EventDescriptor madElement;
	/**
	 * Passed straight to FindEventPartitionPathExpression; it stays null with the first two
	 * constructors.
	 */
	public HashMap<InboundEventType,FindEventPartitionPathExpression<Reference>> analyzedInboundEvents;

	
	/**
	 * madElement and analyzedInboundEvents are left null.
	 */
	public EventPartitionPathModelAccessor(MMEEditingDomain domain, InboundEventType inboundEvent) {
		super(domain, inboundEvent);
		this.model = inboundEvent;
		this.ext = domain.getMonitorExtension();
	}
	
	public EventPartitionPathModelAccessor(MMEEditingDomain domain, InboundEventType inboundEvent, EventDescriptor madElement) {
		super(domain, inboundEvent);
		this.model = inboundEvent;
		this.ext = domain.getMonitorExtension();
		this.madElement = madElement; 
		this.analyzedInboundEvents=null;
		
	}
	
	public EventPartitionPathModelAccessor(MMEEditingDomain domain, InboundEventType inboundEvent, EventDescriptor madElement,
			HashMap<InboundEventType,FindEventPartitionPathExpression<Reference>> analyzedInboundEvents) {
		super(domain, inboundEvent);
		this.model = inboundEvent;
		this.ext = domain.getMonitorExtension();
		this.madElement = madElement;
		this.analyzedInboundEvents=analyzedInboundEvents;
	}
	
	@Override
	public void addListener(Adapter listener) {
		super.addListener(listener);
		// The contains check stops a repeated addListener call from attaching the same adapter to
		// the extension a second time.
		if (!ext.eAdapters().contains(listener))
			ext.eAdapters().add(listener);
	}
	
	/**
	 * Detaches only from the extension; removeListener also detaches from the event itself.
	 */
	public void removeExtListener(Adapter listener) {
		ext.eAdapters().remove(listener);
	}
	
	@Override
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		removeExtListener(listener);
	}
	

	/**
	 * Never returns null; an unset path comes back as an empty string, which setEventPartitionPath
	 * relies on when it compares values.
	 */
	public String getEventPartitionPath() {
		String eventPartitionPath = model.getEventPartitionPath();
		if (eventPartitionPath == null) {
			eventPartitionPath = "";
		}
		return eventPartitionPath;
	}
	
	public void setEventPartitionPath(String eventPartitionPathExpression, boolean inheritFromEventType) {
		// Blank or whitespace-only input becomes null, so the attribute is unset rather than
		// stored as an empty string.
		if(eventPartitionPathExpression!=null && eventPartitionPathExpression.trim().equals(""))
			eventPartitionPathExpression=null;
		
		EAttribute featureModel = MmPackage.eINSTANCE.getInboundEventType_EventPartitionPath();
		CompoundCommand compoundCommand = new CompoundCommand();
		// A set command is added only when the value changes. For example, current "a/b" and new
		// null gives an unset, while current "" and new null adds nothing.
		if ((eventPartitionPathExpression == null && getEventPartitionPath() != null && getEventPartitionPath().length() > 0) || eventPartitionPathExpression != null && !eventPartitionPathExpression.equals(getEventPartitionPath())) {
			compoundCommand.append(
					getSetCommand(
							featureModel, model,
							eventPartitionPathExpression));
		}

		// Store changed namespaces in model
		@SuppressWarnings("rawtypes")
		EMap prefixMap=null;
		// The pending entries are copied into an EMF string map so each one becomes a map-entry
		// object that an add command can put into the document root's XMLNS prefix map.
		prefixMap = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
		for (String key : namespaces.keySet()) {
			prefixMap.put(key,namespaces.get(key));
		}
		for (Object ns: prefixMap) {
			compoundCommand.append(getAddCommand(
					MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(),
					EcoreUtil.getRootContainer(model), ns));
		}

		// The entry is looked up before any command runs, so every branch below decides from the
		// extension's state before this edit.
		EventPartitionPath eventPartitionPath = getEventPartitionPathFromMMEX();

		// The user has overridden the event partition path or reset it to
		// inherit from the event type
		if (inheritFromEventType)
		{
			// remove the override when present in MMEX
			if (eventPartitionPath != null)
					compoundCommand.append(getRemoveCommand(
							ExtPackage.eINSTANCE.getMonitorExtension_EventPartitionPath(),
							getEditingDomain().getMonitorExtension(), eventPartitionPath));					
		}
		else { // The path is not inherited from the event type

			// the override has now been set by the user so:
			// add an Event Partition Path in the MMEX  
			if (eventPartitionPath == null)
			{
				EventPartitionPath newPath = ExtFactory.eINSTANCE.createEventPartitionPath();
				newPath.setEvent(model);
				newPath.setGenerated(false);
				compoundCommand.append(getAddCommand(ExtPackage.eINSTANCE.getMonitorExtension_EventPartitionPath(),
						getEditingDomain().getMonitorExtension(), newPath));		
			} 
			else  // The event partition path in the MMEX did already exist
			{
				// In this branch inheritFromEventType is false, so the command sets generated to
				// false only when the existing entry is still flagged as generated.
				if (inheritFromEventType != isPathGenerated()) {
					compoundCommand.append(getSetCommand(ExtPackage.eINSTANCE.getEventPartitionPath_Generated(), 
							eventPartitionPath, inheritFromEventType));
				}				
			}
		}
		
		// All appended steps run as one compound command, in the order they were appended.
		execute(compoundCommand);
		// Pending prefixes are cleared only after the command has been executed, so a later call
		// does not add them again.
		namespaces.clear(); //No longer need to store them. They have been stored in the Monitor Model
	}
	
	@Override
	public Map<String,String> getNamespaces() {
		return namespaces;
	}
	
	/**
	 * The instanceof test fails only when model is null, and in that case null is returned.
	 */
	public String getCalculatedEventPartitionPath() {		
		String calculated = null;
		if (model instanceof InboundEventType) {
			final IFile ifile = getEditingDomain().getFileEditorInput().getFile();
			Validator.DataSource dataSource = new Validator.DataSource() {				
				// A CoreException while reading the file is swallowed, and a null stream is
				// returned.
				public InputStream getInputStream() {
					InputStream is = null;
					try {
						is = ifile.getContents();
					} catch (CoreException e) {
					}
					return is;
				}
			};
			calculated = FindEventPartitionPathExpression.getEventPartitionPathExpression(model,
					new IFileValidationReporterSource(ifile), dataSource, model.eResource(),analyzedInboundEvents);
		}
		return calculated;
	}
	
	/**
	 * Returns true when the extension has no entry for this event, so a missing override counts as
	 * generated.
	 */
	public boolean isPathGenerated() {
		EventPartitionPath path = getEventPartitionPathFromMMEX();
		if (path != null) {
			return path.isGenerated();
		}
		// This is the default value
		return true;
	}
	
	/**
	 * Scans the extension's entries in order and returns the first one whose event equals this
	 * model, or null if none does.
	 */
	private EventPartitionPath getEventPartitionPathFromMMEX() {
		MonitorExtension mmex = getEditingDomain().getMonitorExtension();
		List paths = mmex.getEventPartitionPath();
		for (Iterator it = paths.iterator(); it.hasNext(); ) {
			EventPartitionPath path = (EventPartitionPath)it.next();
			if (path.getEvent().equals(model)) {
				return path;
			}
		}
		return null;
	}
}
