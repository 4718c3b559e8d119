/*
 * Builds EMF compound commands for compare-merge that keep the monitor extension model in step
 * with monitor model changes. When elements are added, matching mad references, event groups,
 * inbound-event memberships, pattern links and application links are copied from the contributor's
 * extension model; when elements are removed, their entries are removed from the target extension.
 * createCommand dispatches to an add or a remove path. Each path first calls initializeExtModel to
 * fill static fields with the target models (and, for adds, the contributor model and matcher),
 * then walks the element and each NamedElementType reachable through its features. Every step is
 * an AddMmexCommand or RemoveMmexCommand that is executed as soon as it is appended, so later
 * lookups see earlier steps, and it is also recorded in undoCommands. Because all working state is
 * static and cleared at the end of each path, calls must not overlap.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Commands for compare-merge:
 * When monitor model elements are added or removed, the matching extension model entries (MAD references, event
 * groups, pattern links and application links) are added or removed as well.
 */
public class MmCompareMergeCommandFactory {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	/**
	 * Target-side extension model, read by initializeExtModel from the second resource of the
	 * owner's resource set; every new or removed link is written into it.
	 */
	static MonitorExtension fMonitorExtension = null;
	/**
	 * Contributor-side extension model, read from the second resource of the contributor
	 * resource's set; the add path copies entries out of it and never changes it.
	 */
	static MonitorExtension fContributorMonitorExtension = null;
	static MonitorType fMonitor = null;
	/**
	 * Matcher taken from the MmCommandParameter; getMatchingOwningElement uses it to map a
	 * contributor owning element to the element with the same matching id in the target monitor
	 * resource.
	 */
	static Matcher fMatcher = null;
	/**
	 * Applications loaded from .mad files in the target project (fMads) and the contributor
	 * project (fContributorMads) by initializeMadModel.
	 */
	static Set fMads = null;
	static Set fContributorMads = null;
	/**
	 * Per-add-call map from each newly linked monitor element to the mad QName of its new
	 * application link; isParentsHaveSameQNames falls back to it when the target model gives no
	 * QName for a parent.
	 */
	static Map<NamedElementType, QName> monitorElementsToAppElements = null;
	/**
	 * Per-add-call cache of ids built by getQualifiedID; it is created at the start of each add
	 * path and must be non-null whenever getQualifiedID runs.
	 */
	static Map<EObject, String> monitorElementsToIDs;
	/**
	 * Segment name that initializeExtModel looks for in the monitor model URI to locate the
	 * project name.
	 */
	static final String STRING_RESOURCE = "resource"; //$NON-NLS-1$
	/**
	 * Collects every executed Add/RemoveMmexCommand; createCommand replaces it with a fresh
	 * compound unless cachedExecutedCommands is true, in which case it keeps growing across calls.
	 */
	static CompoundCommand undoCommands = new CompoundCommand();
	static boolean cachedExecutedCommands = false;

	/**
	 * Create compare-merge command to be passed into emfmerge
	 * 
	 * @param commandType the command type (add/remove)
	 * @param parameter the command parameter
	 * @return Command
	 */
	public static Command createCommand(Class commandType, CommandParameter parameter) {

		// Without caching, each call starts a new undoCommands, so it holds only this call's
		// steps.
		if (!cachedExecutedCommands) {
			undoCommands = new CompoundCommand();
		}

		// Both owner and feature are needed; otherwise UnexecutableCommand.INSTANCE is returned
		// and nothing is built or changed.
		boolean executable = parameter.getOwner() != null && parameter.getFeature() != null;
		if (executable) {
			EObject owner = (EObject) parameter.getOwner();
			EStructuralFeature feature = (EStructuralFeature) parameter.getFeature();

			CompoundCommand command = new CompoundCommand();

			// Only AddCommand or RemoveCommand types with a value or a collection build steps; any
			// other type returns an empty compound.
			if (commandType == AddCommand.class && (parameter.getValue() != null || parameter.getCollection() != null)) {
				createAddCommand(owner, feature, parameter, command);
			} else if (commandType == RemoveCommand.class
					&& (parameter.getValue() != null || parameter.getCollection() != null)) {
				createRemoveCommand(owner, feature, parameter, command);
			}

			// Undo the executed commands unless they are to be kept
			if (!cachedExecutedCommands) {
				// Each step was executed as it was appended so that later steps could find earlier
				// ones, e.g. an event group created before an inbound event is added to it;
				// undoing here restores the models while the returned compound keeps all the
				// steps.
				command.undo();
			}
			return command;
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Add path: loads target and contributor state, resets the per-call maps, copies missing mad
	 * refs, then walks each added NamedElementType; the parameter must be an MmCommandParameter or
	 * the cast throws ClassCastException.
	 */
	private static void createAddCommand(EObject owner, EStructuralFeature feature, CommandParameter cp,
			CompoundCommand command) {
		initializeExtModel((MmCommandParameter) cp);
		monitorElementsToAppElements = new HashMap<NamedElementType, QName>();
		monitorElementsToIDs = new HashMap<EObject, String>();
		Collection newElements = null;
		// A single value is wrapped in a list so both forms run through the same loop below; a
		// collection is used as given.
		if (cp.getValue() != null) {
			Object[] objects = new Object[] {cp.getValue()};
			newElements = new ArrayList();
			newElements.add(objects[0]);
		} else {
			Object[] objects = cp.getCollection().toArray().clone();
			Object newElement = objects[0];
			newElements = cp.getCollection();
		}
		// Mad refs are copied before any link so that getMergedQName, which reads the target's
		// first mad ref, finds one whenever the contributor has any.
		createCopyMadRefCommand(command);
		for (Iterator i = newElements.iterator(); i.hasNext();) {
			Object newElement = i.next();
			if (newElement instanceof NamedElementType) {
				createAddNamedElementCommand((NamedElementType) newElement, command, owner);
			}
		}

		// All static state is cleared here, so every later call must initialize again through
		// initializeExtModel.
		monitorElementsToAppElements = null;
		monitorElementsToIDs = null;
		fMonitorExtension = null;
		fContributorMonitorExtension = null;
		fMonitor = null;
		fMatcher = null;
		fMads = null;
		fContributorMads = null;
	}

	/**
	 * For each contributor mad ref, looks for a target ref with equal prefix and namespace; in
	 * file-sync compare mode a target namespace that contains the contributor's also matches, e.g.
	 * contributor abc against target pre_abc_post. Unmatched refs are copied as new descriptors
	 * with the same prefix and namespace.
	 */
	private static void createCopyMadRefCommand(CompoundCommand command) {

		for (Iterator k = fContributorMonitorExtension.getMadRef().iterator(); k.hasNext();) {

			boolean found = false;

			MonitorApplicationDescriptor mad1 = (MonitorApplicationDescriptor) k.next();
			for (Iterator j = fMonitorExtension.getMadRef().iterator(); j.hasNext();) {
				MonitorApplicationDescriptor mad2 = (MonitorApplicationDescriptor) j.next();
				if (mad1.getPrefix().equals(mad2.getPrefix()) && mad1.getNamespace().equals(mad2.getNamespace())) {
					found = true;
					break;
				} else {
					// When synchronizing with a file, the namespace in the .mmex need not equal the contributor's;
					// a namespace that contains the contributor's namespace is accepted as well.
					IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
							.getActiveEditor();
					if (part != null && part.getEditorInput() instanceof ResourceCompareInput
							&& ((ResourceCompareInput) part.getEditorInput()).isSynchWithFile()) {
						if (mad2 != null) {
							if (mad1.getPrefix().equals(mad2.getPrefix())
									&& mad2.getNamespace().indexOf(mad1.getNamespace()) != -1) {
								found = true;
								break;
							}
						}
					}
				}
			}

			if (!found) {
				MonitorApplicationDescriptor mad = ExtFactory.eINSTANCE.createMonitorApplicationDescriptor();
				mad.setNamespace(mad1.getNamespace());
				mad.setPrefix(mad1.getPrefix());
				AddMmexCommand madCommand = new AddMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
						.getMonitorExtension_MadRef(), mad);
				// Executed at once, so the inner loop over target refs sees the new ref and a
				// second contributor ref with the same prefix and namespace is not copied twice.
				command.appendAndExecute(madCommand);
				undoCommands.append(madCommand);
			}
		}

	}

	// Recursively create an element and its containee
	private static void createAddNamedElementCommand(NamedElementType newVal, CompoundCommand command, EObject owner) {

		// Now create the pair of elements
		if (newVal instanceof MonitoringContextType) {
			// The element's own entries come first (owned event groups for a monitoring context,
			// group membership for an inbound event, then pattern and application links); children
			// follow with newVal as owner, so a context's event groups already exist when its
			// inbound events look for them.
			createAddOwnedEventGroupCommand(newVal, command, owner);
		}
		if (newVal instanceof InboundEventType) {
			createAddInboundEventToEventGroupCommand((InboundEventType) newVal, command, owner);
		}
		createAddPatternLinkCommand(newVal, command, owner);
		createAddApplicationLinkCommand(newVal, command, owner);

		// Now create containees
		for (Iterator k = newVal.eClass().getEAllStructuralFeatures().iterator(); k.hasNext();) {
			// Every structural feature is scanned, attributes included, and each NamedElementType
			// value, single or inside a many-valued reference, is recursed into; other values are
			// skipped.
			EStructuralFeature f = (EStructuralFeature) k.next();

			if (f instanceof EAttribute) {
				Object nObj = newVal.eGet(f);
				if (nObj instanceof NamedElementType) {
					createAddNamedElementCommand((NamedElementType) nObj, command, newVal);
				}
			} else if (f instanceof EReference) {
				Object nObj = newVal.eGet(f);
				if (f.isMany()) {
					if (nObj instanceof Collection) {
						for (Iterator j = ((Collection) nObj).iterator(); j.hasNext();) {
							Object no = j.next();
							if (no instanceof NamedElementType) {
								createAddNamedElementCommand((NamedElementType) no, command, newVal);
							}

						}
					}

				} else {
					if (nObj instanceof NamedElementType) {
						createAddNamedElementCommand((NamedElementType) nObj, command, newVal);
					}

				}
			}
		}

	}

	/**
	 * Finds the first contributor application link whose monitor element's qualified id matches
	 * newVal's, ignoring everything before /MDM; if the target has no link for newVal yet and the
	 * parents' mad QNames agree, adds a new link carrying the merged QName and records it in
	 * monitorElementsToAppElements.
	 */
	private static void createAddApplicationLinkCommand(Object newVal, CompoundCommand command, EObject owner) {
		if (newVal instanceof NamedElementType) {
			NamedElementType monitorElement = (NamedElementType) newVal;
			// For an element not yet in a resource, the id is the owner's id plus / plus the
			// element's own id.
			String id = getQualifiedID(monitorElement, owner);

			Iterator j = fContributorMonitorExtension.getApplicationLink().iterator();

			while (j.hasNext()) {
				ApplicationLink applicationLink = (ApplicationLink) j.next();

				String appLinkId = getQualifiedID(applicationLink.getMonitorElement(), null);

				if (isSameIdIgnoreMonitorTypeId(appLinkId, id)) {

					// Linking logic (as in server) always creates one new
					// mad element for the a monitor element no (via determineRefName())
					// if there is a mad element associated with the monitor element, the
					// monitor change should be visible via pattern reference
					if (ModelExtensionUtil.getApplicationLink(fMonitorExtension, monitorElement) == null) {
						QName madElement = applicationLink.getMadElement();

						/*
						 * isParentsHaveSameQNames prevents replicating extension entries that have Ids like
						 * Index_1; they are only allowed if the parent qnames are the same.
						 */
						if (isParentsHaveSameQNames(applicationLink.getMonitorElement(), owner, monitorElement)) {

							// The MDM could be customized based on an existing merged MDM.
							// The mad qname should not be preserved since it should match the one in the server/local
							// mmex
							QName newCreatedQN = getMergedQName(madElement);

							// Create ApplicationLink command
							ApplicationLink appURL = ExtFactory.eINSTANCE.createApplicationLink();
							// The new link points at the target-side element, not the
							// contributor's.
							appURL.setMonitorElement((NamedElementType) newVal);
							appURL.setMadElement(newCreatedQN);
							AddMmexCommand appLinkCommand = new AddMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
									.getMonitorExtension_ApplicationLink(), appURL);

							command.appendAndExecute(appLinkCommand);
							undoCommands.append(appLinkCommand);
							// Recorded so that isParentsHaveSameQNames, when handling this
							// element's children, can fall back to this QName if the target model
							// lookup returns none.
							monitorElementsToAppElements.put(monitorElement, newCreatedQN);
						}
					}
					// Only the first matching application link is used
					break;
				}
			}

		}
	}

	/**
	 * For each contributor pattern link managing an element whose qualified id matches newVal's,
	 * finds or creates the matching target pattern link and adds newVal to its managed elements. A
	 * new link takes its owning element from the matcher (owner in a resource) or from owner
	 * itself, plus the contributor's pattern id and the merged mad QName; with no owning element
	 * nothing is added for that link.
	 */
	private static void createAddPatternLinkCommand(Object newVal, CompoundCommand command, EObject owner) {
		// Do all pattern links
		if (newVal instanceof NamedElementType) {
			NamedElementType namedElement = (NamedElementType) newVal;
			String id = getQualifiedID(namedElement, owner);

			for (Iterator k = fContributorMonitorExtension.getPatternLink().iterator(); k.hasNext();) {
				PatternLink patternLink = (PatternLink) k.next();
				for (Iterator m = patternLink.getManagedElements().iterator(); m.hasNext();) {
					NamedElementType element = (NamedElementType) m.next();

					if (isSameIdIgnoreMonitorTypeId(getQualifiedID(element, null), id)) {
						// Is the pattern link added in the parent ?
						PatternLink matchingPatternLink = getMatchingMergedPatternLink(patternLink, owner, namedElement);
						if (matchingPatternLink == null) {
							NamedElementType owningElement = null;
							// If the owner is in a resource, the owning element is the one matching the
							// contributor's owning element in that resource.
							// Otherwise the owner itself is the owning element.
							if (owner.eResource() != null) {
								owningElement = getMatchingOwningElement(patternLink.getOwningElement(),
										getMmResource(owner));
							} else {
								// Here owner must be a NamedElementType or the cast throws.
								owningElement = (NamedElementType) owner;
							}

							if (owningElement != null) {
								matchingPatternLink = ExtFactory.eINSTANCE.createPatternLink();
								matchingPatternLink.setOwningElement(owningElement);
								matchingPatternLink.setMadElement(getMergedQName(patternLink.getMadElement()));
								matchingPatternLink.setPatternId(patternLink.getPatternId());
								AddMmexCommand pmCommand = new AddMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
										.getMonitorExtension_PatternLink(), matchingPatternLink);

								command.appendAndExecute(pmCommand);
								undoCommands.append(pmCommand);
							}
						}
						// Add the new element to the managed elements of the pattern link
						if (matchingPatternLink != null) {
							// The contains check keeps newVal from being listed twice when several
							// contributor entries match it.
							if (!matchingPatternLink.getManagedElements().contains(newVal)) {
								AddMmexCommand pmCommand = new AddMmexCommand(matchingPatternLink, ExtPackage.eINSTANCE
										.getPatternLink_ManagedElements(), newVal);
								command.appendAndExecute(pmCommand);
								undoCommands.append(pmCommand);
							}
						}
					}
				}
			}

		}
	}

	/**
	 * Copies the QName; in file-sync mode the namespace is replaced by the target's first mad ref
	 * namespace, e.g. {ns1}Order with first ref namespace ns2 becomes {ns2}Order, keeping local
	 * part and prefix.
	 */
	private static QName getMergedQName(QName madElement) {

		// The MDM could be customized based on an existing merged MDM.
		// The mad qname should not be preserved since it should match the one in the server/local mmex
		QName newCreatedQN = new QName(madElement.getNamespaceURI(), madElement.getLocalPart(), madElement.getPrefix());
		IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// When synchronizing with a file, use the namespace of the first mad reference
		// so that the context namespace comparison is disabled
		if (part != null && part.getEditorInput() instanceof ResourceCompareInput
				&& ((ResourceCompareInput) part.getEditorInput()).isSynchWithFile()) {
			List madRef = fMonitorExtension.getMadRef();
			if (madRef.get(0) != null) {
				newCreatedQN = new QName(((MonitorApplicationDescriptor) madRef.get(0)).getNamespace(), madElement
						.getLocalPart(), madElement.getPrefix());
			}

		}
		return newCreatedQN;
	}

	/**
	 * For each contributor event group whose parent context's qualified id matches newVal's,
	 * copies it under newVal (display name, description, a rebuilt mad QName) unless newVal
	 * already owns a group with the same display name and an equal mad QName; groups without a
	 * parent context are skipped.
	 */
	private static void createAddOwnedEventGroupCommand(NamedElementType newVal, CompoundCommand command, EObject owner) {

		String id = getQualifiedID(newVal, owner);

		boolean isFound = false;

		for (Iterator j = fContributorMonitorExtension.getEventGroup().iterator(); j.hasNext();) {
			EventGroup eg = (EventGroup) j.next();

			// Reset for each contributor group so that a match for one group does not suppress the
			// copy of the next.
			isFound = false;

			if (eg.getParentContext() != null) {

				String parentId = getQualifiedID(eg.getParentContext(), null);

				if (isSameIdIgnoreMonitorTypeId(parentId, id)) {

					for (EventGroup curEG : ModelExtensionUtil.getOwnedEventGroup(fMonitorExtension, newVal)) {
						if (eg.getDisplayName().equals(curEG.getDisplayName())) {
							if (isSameMadElement(eg.getMadElement(), curEG.getMadElement())) {
								isFound = true;
								break;
							}

						}
					}

					if (!isFound) {
						EventGroup newEG = ExtFactory.eINSTANCE.createEventGroup();
						QName qno = eg.getMadElement();

						if (null != qno) {
							// The QName is rebuilt from its three parts; a null QName leaves the
							// new group without a mad element.
							newEG.setMadElement(new QName(qno.getNamespaceURI(), qno.getLocalPart(), qno.getPrefix()));
						}

						newEG.setDisplayName(eg.getDisplayName());
						newEG.setDescription(eg.getDescription());

						newEG.setParentContext(newVal);

						AddMmexCommand egCommand = new AddMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
								.getMonitorExtension_EventGroup(), newEG);
						// Executed now so that createAddInboundEventToEventGroupCommand, and its
						// retry, can find this group in the target extension.
						command.appendAndExecute(egCommand);

						undoCommands.append(egCommand);

					}
				}
			}
		}
	}

	/**
	 * Gives an added inbound event the group membership it has on the contributor side: for each
	 * contributor group under owner's context holding an event with ie's id, finds a target group
	 * with the same display name and parent context id and adds ie unless an event with its id is
	 * already there. If no such target group exists, owner's event groups are created first and
	 * the method runs again.
	 */
	private static void createAddInboundEventToEventGroupCommand(InboundEventType ie, CompoundCommand command,
			EObject owner) {

		boolean foundIE = false;
		boolean fixNeeded = false;

		// The owning context's id is compared with each group's parent; ie itself is matched
		// inside groups by getId.
		String id = getQualifiedID(owner, null);

		for (Iterator k = fContributorMonitorExtension.getEventGroup().iterator(); k.hasNext();) {
			EventGroup eg = (EventGroup) k.next();
			// We need to check if the inbound event is included in any event group
			if (isSameIdIgnoreMonitorTypeId(getQualifiedID(eg.getParentContext(), null), id)
					&& isInboundEventContainedByEventGroup(eg, ie)) {
				// Check that we don't already have one like it...
				String egName = eg.getDisplayName();

				for (Iterator j = fMonitorExtension.getEventGroup().iterator(); j.hasNext();) {
					EventGroup curEG = (EventGroup) j.next();
					if (curEG.getParentContext() != null
							&& egName.equals(curEG.getDisplayName())
							&& (eg.getParentContext().getId()).equals(curEG.getParentContext().getId())) {

						foundIE = isInboundEventContainedByEventGroup(curEG, ie);

						if (!foundIE) {
							// An event group exists but does not contain the add-IE
							// Linking logic (as in server) always has parent BO IEs
							// linking to the same event group that the child IEs do in a single query
							// Client & children linking to this event group so just fix up this event group
							// in compare view
							AddMmexCommand addIECommand = new AddMmexCommand(curEG,
									ExtPackage.eINSTANCE.getEventGroup_InboundEvents(), ie);
							command.appendAndExecute(addIECommand);
							undoCommands.append(addIECommand);
						}

						// Forced true once a same-named target group exists, whether ie was
						// already in it or has just been added, so no fix is requested for this
						// group.
						foundIE = true;
						break;
					}
				}
				if (!foundIE) {
					// The IE is in an event group other side but it does not exist in client
					// Linking logic (as in server) always has parent BO IEs
					// linking to the same event group that the child IEs do in a single query
					// Defer adding IE to event group until hopefully the EG has been created

					fixNeeded = true;
				}
			}
		}

		// So no parent event group exists so add an event group and retry to fix
		if (fixNeeded) {
			// The owner is treated as the monitoring context: its groups are copied under it, with
			// its container used to build ids, and the retry finds them because each add was
			// executed.
			createAddOwnedEventGroupCommand((NamedElementType) owner, command, owner.eContainer());
			createAddInboundEventToEventGroupCommand(ie, command, owner);
		}

	}

	/**
	 * Remove path: handles only the value or the first element of the collection, loads the target
	 * models from it (the contributor side is not needed), and removes extension entries only for
	 * elements still inside a container; the target fields are cleared afterwards.
	 */
	private static void createRemoveCommand(EObject owner, EStructuralFeature feature, CommandParameter cp,
			CompoundCommand command) {

		Object oldVal = cp.getValue() != null ? cp.getValue() : cp.getCollection().toArray()[0];
		initializeExtModel(oldVal);

		if (oldVal instanceof NamedElementType) {
			NamedElementType namedElement = (NamedElementType) oldVal;
			if (namedElement.eContainer() != null) {
				createRemoveNamedElementCommand(namedElement, command);
			}
		}
		fMonitorExtension = null;
		fMonitor = null;
		fMads = null;
		fContributorMads = null;

	}

	/**
	 * Inbound events leave their event group first; children are handled depth first, and only
	 * then are the element's own owned event groups, pattern-link entries and application link
	 * removed, so children's entries go before their parent's.
	 */
	private static void createRemoveNamedElementCommand(NamedElementType namedElement, CompoundCommand command) {

		if (namedElement instanceof InboundEventType) {
			createRemoveInboundEventFromEventGroupCommand((InboundEventType) namedElement, command);
		}

		// Now deal with all containees, depth first

		for (Iterator k = namedElement.eClass().getEAllStructuralFeatures().iterator(); k.hasNext();) {
			EStructuralFeature f = (EStructuralFeature) k.next();

			if (f instanceof EAttribute) {
				Object oValOfF = namedElement.eGet(f);
				if (oValOfF instanceof NamedElementType) {
					NamedElementType containedElement = (NamedElementType) oValOfF;
					createRemoveNamedElementCommand(containedElement, command);
				}
			} else if (f instanceof EReference) {

				Object oValOfF = namedElement.eGet(f);
				if (f.isMany()) {
					if (oValOfF instanceof Collection) {
						for (Iterator j = ((Collection) oValOfF).iterator(); j.hasNext();) {
							Object no = j.next();
							if (no instanceof NamedElementType) {
								NamedElementType containedElement = (NamedElementType) no;
								createRemoveNamedElementCommand(containedElement, command);
							}
						}
					}

				} else {
					if (oValOfF instanceof NamedElementType) {
						NamedElementType containedElement = (NamedElementType) oValOfF;

						createRemoveNamedElementCommand(containedElement, command);
					}
				}
			}
		}

		// Now to remove this element
		if (namedElement instanceof MonitoringContextType) {
			createRemoveOwnedEventGroupCommand(namedElement, command);
		}
		createRemovePatternLinkCommand(namedElement, command);

		createRemoveApplicationLinkCommand(namedElement, command);

	}

	private static void createRemoveApplicationLinkCommand(NamedElementType oldAppLinkedVal, CompoundCommand command) {

		ApplicationLink targetApp = ModelExtensionUtil.getApplicationLink(fMonitorExtension, oldAppLinkedVal);
		if (targetApp != null) {

			RemoveMmexCommand command2 = new RemoveMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
					.getMonitorExtension_ApplicationLink(), targetApp);
			command.appendAndExecute(command2);
			undoCommands.append(command2);
		}

	}

	private static void createRemovePatternLinkCommand(NamedElementType oldPatternLinkedVal, CompoundCommand command) {

		for (PatternLink p : ModelExtensionUtil.getPatternLinks(fMonitorExtension, oldPatternLinkedVal)) {

			// When the link manages other elements too, only this element is dropped from it; when
			// it is the sole managed element, the whole link is removed. Example: managed {A,B}
			// minus A leaves {B}; managed {A} minus A deletes the link.
			if (p.getManagedElements().size() > 1) {
				RemoveMmexCommand command2 = new RemoveMmexCommand(p, ExtPackage.eINSTANCE
						.getPatternLink_ManagedElements(), oldPatternLinkedVal);
				command.appendAndExecute(command2);
				undoCommands.append(command2);
			} else {
				RemoveMmexCommand command2 = new RemoveMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
						.getMonitorExtension_PatternLink(), p);
				command.appendAndExecute(command2);
				undoCommands.append(command2);
			}
		}

	}

	private static void createRemoveInboundEventFromEventGroupCommand(InboundEventType ie, CompoundCommand command) {

		// Only the group that getBeingManagedEventGroup reports as managing ie loses it; with no
		// such group nothing is done.
		EventGroup eg = ModelExtensionUtil.getBeingManagedEventGroup(fMonitorExtension, ie);
		if (eg != null) {

			RemoveMmexCommand command2 = new RemoveMmexCommand(eg, ExtPackage.eINSTANCE
					.getEventGroup_InboundEvents(), ie);
			command.appendAndExecute(command2);
			undoCommands.append(command2);

		}

	}

	private static void createRemoveOwnedEventGroupCommand(NamedElementType newVal, CompoundCommand command) {

		// Every event group owned by the context is removed from the target extension.
		for (EventGroup eg : ModelExtensionUtil.getOwnedEventGroup(fMonitorExtension, newVal)) {
			RemoveMmexCommand command2 = new RemoveMmexCommand(fMonitorExtension, ExtPackage.eINSTANCE
					.getMonitorExtension_EventGroup(), eg);
			command.appendAndExecute(command2);
			undoCommands.append(command2);
		}

	}

	/**
	 * Ids match when equal, or when both contain /MDM and their suffixes from the first /MDM on
	 * are equal. Example: a/x/MDM/ctx1 and b/MDM/ctx1 both reduce to /MDM/ctx1 and match, while
	 * a/ctx1 and b/ctx1 do not. firstId must be non-null.
	 */
	private static boolean isSameIdIgnoreMonitorTypeId(String firstId, String secondId) {

		boolean isSame = false;

		if (firstId.equals(secondId)) {
			isSame = true;
		} else if (firstId.contains("/MDM") && secondId.contains("/MDM")) { //$NON-NLS-1$ //$NON-NLS-2$
			String firstIdc = firstId.substring(firstId.indexOf("/MDM")); //$NON-NLS-1$
			String secondIdc = secondId.substring(secondId.indexOf("/MDM")); //$NON-NLS-1$

			isSame = firstIdc.equals(secondIdc);

		}

		return isSame;
	}

	/**
	 * Reports whether the target extension has an application link whose monitor element's plain
	 * id equals id and whose mad QName equals madElement, with two nulls counting as equal.
	 */
	private static boolean isExistingApplicationLinkFound(String id, QName madElement) {
		/*
		 * See if it exists already in the added list
		 */
		Iterator iterator = fMonitorExtension.getApplicationLink().iterator();
		while (iterator.hasNext()) {
			ApplicationLink link = (ApplicationLink) iterator.next();
			String from = link.getMonitorElement().getId();
			if (from != null) {
				if (from.equals(id)) {
					if (isSameMadElement(link.getMadElement(), madElement)) {
						return true;
					}
				}
			}
		}

		return false;

	}

	/**
	 * Decides whether a contributor link may be replicated under currentParent by comparing the
	 * link QName of the contributor element's container with currentParent's link QName in the
	 * target, taken from the model or else from monitorElementsToAppElements. True when both
	 * parents are MonitorDetailsModelType, when the QNames are equal, or in file-sync mode when
	 * local parts match, e.g. {ns1}Order against {ns2}Order; false when either parent is not a
	 * NamedElementType or the contributor parent has no link.
	 */
	private static boolean isParentsHaveSameQNames(NamedElementType parentBOinContributor, Object currentParent,
			NamedElementType newBO) {
		// Keeping the same mad QName during merging to avoid creating another mad ref.
		// Note: This is same as merging on monitor element for top level entries in monitor model.
		IEditorPart part;
		EObject parentBOinCurrentModel = parentBOinContributor.eContainer();
		if (parentBOinCurrentModel instanceof NamedElementType && currentParent instanceof NamedElementType) {
			if (!((currentParent instanceof MonitorDetailsModelType) && (parentBOinCurrentModel instanceof MonitorDetailsModelType))) {
				ApplicationLink parentApplicationLinkInContributor = ModelExtensionUtil.getApplicationLink(
						fContributorMonitorExtension, (NamedElementType) parentBOinCurrentModel);
				ApplicationLink boApplicationlinkInCurrentModel = ModelExtensionUtil.getApplicationLink(
						fMonitorExtension, (NamedElementType) currentParent);
				if (null != parentApplicationLinkInContributor) {
					QName boAppLinkQN = boApplicationlinkInCurrentModel == null ? null
							: boApplicationlinkInCurrentModel.getMadElement();
					if (boAppLinkQN == null && monitorElementsToAppElements != null) {
						// It may be that current model had just created element and app link in mergeTo and it may
						// even get removed if it turns out the owner has been removed also.
						// Need to handle this here since command has not been added to the model as yet
						boAppLinkQN = monitorElementsToAppElements.get(currentParent);
					}
					if (isSameMadElement(parentApplicationLinkInContributor.getMadElement(), boAppLinkQN)) {
						return true;
					} else {
						// When synchronizing with a file, matching local parts are enough.
						part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.getActiveEditor();

						if (part != null && part.getEditorInput() instanceof ResourceCompareInput
								&& ((ResourceCompareInput) part.getEditorInput()).isSynchWithFile()) {
							if (boAppLinkQN != null && parentApplicationLinkInContributor.getMadElement().getLocalPart().equals(
									boAppLinkQN.getLocalPart())) {
								return true;
							}

						}
					}
				}
			} else {
				// Both are Monitor Details Model
				return true;
			}
		}

		return false;
	}

	/**
	 * Membership is by equal getId, not identity, so an event from the other model with the same
	 * id counts as contained; every event in the group needs a non-null id.
	 */
	private static boolean isInboundEventContainedByEventGroup(EventGroup eg, InboundEventType ieToFind) {

		for (Iterator i = eg.getInboundEvents().iterator(); i.hasNext();) {
			InboundEventType ie2 = (InboundEventType) i.next();
			if (ie2.getId().equals(ieToFind.getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first resource of the element's resource set is taken as the monitor model, so the
	 * element must be in a resource whose set lists the monitor model first.
	 */
	private static Resource getMmResource(EObject aObject) {
		Resource resource = aObject.eResource().getResourceSet().getResources().get(0);
		return resource;
	}

	/**
	 * The second resource of the set is taken as the extension model, so the set must hold at
	 * least two resources.
	 */
	private static Resource getExtResource(EObject aObject) {
		Resource resource = aObject.eResource().getResourceSet().getResources().get(1);
		return resource;
	}

	/**
	 * Asks the matcher for aOwner's id within its own monitor resource and finds the object with
	 * that id in aTarget; returns null when nothing is found or the object is not a
	 * NamedElementType.
	 */
	private static NamedElementType getMatchingOwningElement(NamedElementType aOwner, Resource aTarget) {
		NamedElementType owner = null;
		String id = fMatcher.getMatchingId(getMmResource(aOwner), aOwner);
		EObject matchingOwner = fMatcher.find(aTarget, id);
		if (matchingOwner instanceof NamedElementType) {
			owner = (NamedElementType) matchingOwner;
		}
		return owner;
	}

	/**
	 * Looks in the target extension for a pattern link whose pattern id matches (per
	 * isSameIdIgnoreMonitorTypeId) and whose owning element has an id. For KPIs and for measures
	 * in a cube, contextId names the monitoring context and must equal the contributor owning
	 * element's qualified or plain id; otherwise the target owning element's qualified id, built
	 * with owner, must match the contributor's. Returns the first match or null.
	 */
	private static PatternLink getMatchingMergedPatternLink(PatternLink patternLink, EObject owner,
			EObject newManagedElement) {
		String contextId = null;

		if (newManagedElement instanceof KPIType) {
			contextId = ((KPIType) newManagedElement).getAggregatedDefinition().getMonitoringContext().getRef();
		} else if (newManagedElement instanceof MeasureType && owner instanceof CubeType) {
			contextId = ((CubeType) ((MeasureType) newManagedElement).eContainer()).getMonitoringContext();
			// Only the text after the last slash is kept, e.g. a/b/ctx yields ctx; a value with no
			// slash, or whose only slash is at index 0, is kept whole.
			int index = contextId.lastIndexOf("/"); //$NON-NLS-1$
			if (index > 0) {
				contextId = contextId.substring(index + 1);
			}
		}

		for (Iterator iterator = fMonitorExtension.getPatternLink().iterator(); iterator.hasNext();) {
			PatternLink matchingPatternLink = (PatternLink) iterator.next();
			String id = getQualifiedID(patternLink.getOwningElement(), null);
			if (isSameIdIgnoreMonitorTypeId(matchingPatternLink.getPatternId(), patternLink.getPatternId())) {

				if (matchingPatternLink.getOwningElement().getId() != null) {

					if (contextId == null) {
						if (isSameIdIgnoreMonitorTypeId(getQualifiedID(matchingPatternLink.getOwningElement(),
								owner), id)) {
							return matchingPatternLink;
						}
					}

					else if (contextId.equals(id) || contextId.equals(patternLink.getOwningElement().getId())) {
						return matchingPatternLink;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Equal when both are null, or both are QNames that QName.equals accepts (namespace URI and
	 * local part, prefix ignored); a null against a QName, or any non-QName, is unequal.
	 */
	private static boolean isSameMadElement(Object madElement1, Object madElement2) {

		if (madElement1 == null && madElement2 == null) {
			return true;
		}

		if (madElement1 instanceof QName && madElement2 instanceof QName) {
			if (((QName) madElement1).equals((QName) madElement2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the cached id, else the element's URI fragment in its resource, else the parent's id
	 * (cached or its fragment) plus / plus the element's getId, caching what it builds; e.g.
	 * parent fragment P and id k1 give P/k1. A null element gives an empty string; an element with
	 * no resource and no parent gives null.
	 */
	private static String getQualifiedID(EObject element, EObject potentialParent) {
		String id = "";//$NON-NLS-1$
		if (element == null) {
			return id;
		}

		String parent = null;

		id = monitorElementsToIDs.get(element);

		if (monitorElementsToIDs.get(element) == null) {
			Resource resource = element.eResource();
			if (resource != null) {
				id = resource.getURIFragment(element);
				monitorElementsToIDs.put(element, id);
			} else if (potentialParent != null) {
				parent = monitorElementsToIDs.get(potentialParent);
				if (parent == null) {
					// Reached only for an uncached parent, which must then be in a resource.
					parent = potentialParent.eResource().getURIFragment(potentialParent);
				}

				if (parent != null) {
					monitorElementsToIDs.put(potentialParent, parent);
					id = parent + "/" + ((NamedElementType) element).getId(); //$NON-NLS-1$
					monitorElementsToIDs.put(element, id);
				}
			}
		}

		return id;
	}

	/**
	 * Loads target state from the owner, stores the matcher and, when a contributor resource is
	 * given, reads the contributor extension from the second resource of its set and loads
	 * contributor applications from the project named by the URI's second-to-last segment.
	 */
	private static void initializeExtModel(MmCommandParameter cp) {
		Object owner = cp.getOwner();
		Resource extResource = cp.getContributorResource();
		fMatcher = cp.getMatcher();
		initializeExtModel(owner);
		if (extResource == null) {
			return;
		}
		// initialize contributor resource
		fContributorMonitorExtension = ((DocumentRoot) ((ExtResourceImpl) extResource.getResourceSet().getResources()
				.get(1)).getContents().get(0)).getMonitorExtension();
		URI extResourceURI = extResource.getURI();
		// /Compareui_02_00/MM_Manufacturing_CompareMe_R.mm
		String fileName = extResourceURI.lastSegment();
		int index = extResourceURI.segmentCount();
		// For a URI /P/M.mm there are two segments, so the project is P and the file name M.mm.
		String name = extResourceURI.segment(index - 2);
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject iProject = workspaceRoot.getProject(name);
		fContributorMads = initializeMadModel(iProject, fileName);
	}

	/**
	 * Uses the first element when given a collection; for an EObject in a resource, reads fMonitor
	 * from the root of the first resource and fMonitorExtension from the root of the second, then
	 * loads applications from the project found in the URI. Owners outside a resource leave the
	 * fields as they were.
	 */
	private static void initializeExtModel(Object owner) {

		if (owner instanceof Collection) {
			Object ownerObj = ((Collection) owner).toArray()[0];
			owner = ownerObj;
		}
		if (owner instanceof EObject) {
			if (((EObject) owner).eResource() != null) {
				MmResourceImpl resource = (MmResourceImpl) getMmResource((EObject) owner);
				// /Compareui_02_00/MM_Manufacturing_CompareMe_R.mm
				String fileName = resource.getURI().lastSegment();
				String name = fileName.substring(0, fileName.indexOf(".")); //$NON-NLS-1$
				fMonitor = ((com.ibm.wbimonitor.xml.model.mm.DocumentRoot) resource.getContents().get(0)).getMonitor();
				fMonitorExtension = ((DocumentRoot) ((ExtResourceImpl) getExtResource((EObject) owner)).getContents()
						.get(0)).getMonitorExtension();

				URI uri = resource.getURI();

				fileName = uri.lastSegment();
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				String curSeg;
				int size = uri.segmentCount();
				String projName = null;
				// The project is the segment right after "resource"
				for (int j = size - 1; j > 0; j--) {
					curSeg = uri.segment(j);
					if (curSeg.equals(STRING_RESOURCE)) {
						break;
					} else {
						projName = curSeg;
					}
				}
				IProject iProject = workspaceRoot.getProject(projName);
				fMads = initializeMadModel(iProject, fileName);
			}
		}
	}

	/**
	 * Loads each .mad file at the top level of project whose name is the model file's base name
	 * followed by '[' and collects the root Application of each. Example: for M.mm the base is M,
	 * so M[1].mad is read while M.mad and Mx.mad are not. A project named .FROM_FILE_SYSTEM gives
	 * an empty set; core or IO failures are logged and return what was gathered so far.
	 */
	private static Set<Application> initializeMadModel(IProject project, String name) {
		// One resource set is shared by all the .mad files loaded in this call.
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		Set apps = new HashSet();
		String appName = name.substring(0, name.indexOf(".")); //$NON-NLS-1$
		try {
			if (".FROM_FILE_SYSTEM".equals(project.getName())) { //$NON-NLS-1$
				return apps;
			}

			IResource[] iResources = project.members();
			for (int index = 0; index < iResources.length; index++) {
				IResource resource = iResources[index];
				if (resource.getType() == IResource.FILE) {
					if (resource.exists()) {
						IFile fileResource = (IFile) resource;
						if ("mad".equals(fileResource.getFileExtension())) { //$NON-NLS-1$
							String madFileName = fileResource.getName();
							if (madFileName.startsWith(appName)) {
								if (madFileName.charAt(appName.length()) == '[') {
									Resource madResource = createResource(resourceSet, fileResource.getFullPath()
											.toString());
									// Loaded with default options; a file whose contents are empty
									// adds nothing.
									madResource.load(null);
									if (!madResource.getContents().isEmpty()) {
										com.ibm.wbimonitor.xml.mad.DocumentRoot documentRoot = (com.ibm.wbimonitor.xml.mad.DocumentRoot) madResource
												.getContents().get(0);
										if (documentRoot.getApplication() != null) {
											apps.add(documentRoot.getApplication());
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (CoreException e) {
			String msg = "Fail to load appplications"; //$NON-NLS-1$
			Logger.log(4, msg, e);
		} catch (IOException e) {
			String msg = "Fail to load appplications"; //$NON-NLS-1$
			Logger.log(4, msg, e);
		}
		return apps;

	}

	/**
	 * Creates, without loading, a resource for the workspace path, which URIAdapterUtil encodes as
	 * a platform resource URI.
	 */
	private static Resource createResource(ResourceSet resourceSet, String filePath) {
		URI uri = URIAdapterUtil.encodePlatformResourceURI(filePath);
		return resourceSet.createResource(uri);
	}

}
