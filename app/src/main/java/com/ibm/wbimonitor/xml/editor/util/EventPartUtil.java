/*
 * Builds the editing commands that give an event part definition its XML schema type, and maps a
 * QName onto a namespace prefix already declared in a document root. setEventPartType climbs from
 * the accessor's element to the enclosing monitor and makes sure it has an event model. It then
 * checks whether an import for the chosen schema already exists and adds one through
 * importEventDefinitionType if not. Finally it queues the path and type settings. Every change is
 * appended to one CompoundCommand in that order, so nothing in the model changes until the caller
 * executes it.
 */
package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartTypeWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDNamedComponent;

public class EventPartUtil {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	
	/**
	 * Convenience overload that collects the commands in a fresh CompoundCommand and returns it
	 * unexecuted.
	 */
	public static CompoundCommand setEventPartType(NamedElementModelAccessor modelAccessor, EventPartType eventPartDef,
			SelectEventPartTypeWizardPage.EventPartInfoObject info) {
		CompoundCommand cmd = new CompoundCommand();
		setEventPartType(modelAccessor, cmd, eventPartDef, info);
		return cmd;
	}
	
	public static void setEventPartType(NamedElementModelAccessor modelAccessor, CompoundCommand command, EventPartType eventPartDef,
			SelectEventPartTypeWizardPage.EventPartInfoObject info) {

		EObject cur = modelAccessor.getElement();
		MonitorType monitorType = null;
		// Walks up the containment chain until a MonitorType is found or the chain ends at null.
		while (cur instanceof EObject && !(cur instanceof MonitorType)) {
			cur = cur.eContainer();
		}

		if (cur != null) {
			monitorType = (MonitorType) cur;
		}

		EventModelType eventModelType = monitorType.getEventModel();
		boolean importExists = false;
		// With no event model yet, a new one with id "EM" is created and its set command is queued
		// first, so it exists before the import added below. Its import list is empty, so an
		// import is always added in this case.
		if (eventModelType == null) {
			eventModelType = MmFactory.eINSTANCE.createEventModelType();
			eventModelType.setId("EM");
			Command addImportCommand = modelAccessor.getSetCommand(
					MmPackage.eINSTANCE.getMonitorType_EventModel(), monitorType, eventModelType);
			command.append(addImportCommand);
		}
		List importList = eventModelType.getImport();
		if (importList != null && !importList.isEmpty()) {
			Iterator iter = importList.iterator();
			String targetNamespace = info.getXSDObject().getTargetNamespace();
			while (iter.hasNext()) {
				ImportType importType = (ImportType) iter.next();
				String importNamespace = importType.getNamespace();
				// First compare namespaces
				if ((importNamespace != null && importNamespace
						.equals(targetNamespace))
						|| (targetNamespace == null && importNamespace == null)) {
					// Without an XSD file path, a matching namespace alone counts as an existing
					// import.
					if (info.getXsdFilePath() == null) {
						importExists = true;
						break;
					}
					if (importType.getLocation() != null) {
						String xsdLocation = importType.getLocation();
						// The import location is relative to the monitor model file, so it is
						// resolved against that file's URI and then compared, decoded, with the
						// schema resource's URI.
						URI resolved = URIAdapterUtil.resolveImportUri(
								monitorType.eResource().getURI(), xsdLocation);
						URI deresolved = info.getXSDObject().eResource().getURI();
						if (URIAdapterUtil.decodeURI(resolved).equals(
								URIAdapterUtil.decodeURI(deresolved))) {
							importExists = true;
							break;
						}
					}
				}
			}
		}
		if (!importExists) {
			importEventDefinitionType(command, modelAccessor,
					monitorType, eventModelType, info);
		}

		String prefix = info.getPath();

		// The path is filled in only when the event part has none (null or empty), so a path the
		// user already entered is kept.
		if (prefix != null
				&& (eventPartDef.getPath() == null || eventPartDef
						.getPath().equals(""))) {
			Command setPathCommand = modelAccessor
					.getSetCommand(
							MmPackage.eINSTANCE
									.getEventPartType_Path(),
							eventPartDef, prefix);
			command.append(setPathCommand);
		}

		// The type is set unconditionally and queued last, after any event model and import it
		// depends on.
		Command setTypeCommand = modelAccessor.getSetCommand(
				MmPackage.eINSTANCE.getEventPartType_Type(), eventPartDef,
				info.getTypeQName());
		command.append(setTypeCommand);
		
	}
	
	/**
	 * Imports the chosen event definition into the tree.
	 * 
	 * @param command The command that this import is added to.
	 * @param modelAccessor The modelAccessor used to perform the operation
	 * @param monitorElement The Monitor element to which the given event definition is moved.
	 * @param matchingEventModel The EventModel from the Monitor element
	 * @param info The information about the chosen event definition
	 */
	private static void importEventDefinitionType(CompoundCommand command,
			ModelAccessor modelAccessor, EObject monitorElement,
			EventModelType matchingEventModel, SelectEventPartTypeWizardPage.EventPartInfoObject info) {
		// Determine the wsba:import attributes
		XSDNamedComponent xsdObject = info.getXSDObject();
		String xsdFileName = null;
		String namespace = xsdObject.getTargetNamespace();
		String name = null;
		String typeName = null;

		// The location is set only for a schema read from a file. Otherwise the import carries
		// just the namespace.
		if (info.getXsdFilePath() != null) {
			// Calculate the URI of the XSD as being the relative path from the
			// Monitor Model File location to XSD location and convert that URI
			// to a String
			URI result = xsdObject.eResource().getURI()
					.deresolve(monitorElement.eResource().getURI());
			xsdFileName = URIAdapterUtil.decodeURI(result);

			// Clean off leading forward slash if present
			if (xsdFileName.charAt(0) == '/') {
				int index = xsdFileName.indexOf('/', 1);
				xsdFileName = xsdFileName.substring(index);
			}
		}
		
		ImportType importType = MmFactory.eINSTANCE.createImportType();
		if (xsdFileName != null)
			importType.setLocation(xsdFileName);
		if (namespace != null)
			importType.setNamespace(xsdObject.getTargetNamespace());

		Command addImportCommand = modelAccessor.getAddCommand(
				MmPackage.eINSTANCE.getEventModelType_Import(),
				matchingEventModel, importType);
		command.append(addImportCommand);
	}
	
	/**
	 * Scans the root's namespace declarations for one whose namespace value equals the third
	 * argument. It returns a copy of qname carrying that declaration's prefix, taking the first
	 * match in iteration order. With no match, the original qname is returned unchanged.
	 */
	public static QName setPrefixOfQName(DocumentRoot root, QName qname, String prefix) {
		EMap map = root.getXMLNSPrefixMap();
		
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String oldPrefix = (String)iter.next();
			String referencedNS = (String)map.get(oldPrefix);
			if (referencedNS.equals(prefix)) {
				return new QName(qname.getNamespaceURI(), qname.getLocalPart(), oldPrefix);
			}
		}
		return qname;
	}
}
