package com.ibm.wbimonitor.xml.compare.util;

import com.ibm.wbimonitor.xml.compare.IModelGroup;
import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Provides methods for handling changes in xml file format of the Monitor Extension (Model).
 */
public class MMEXUpdateHelper {

	static final public String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * Updates the monitor extension to fix any links that are broken due to ID changes.
	 * 
	 * @param changeHandlers
	 */
	@SuppressWarnings("unchecked")
	public static void updateMMEX(List<ChangeHandler> changeHandlers) {
		// A null or empty list does nothing; every change is driven by the handlers'
		// notifications.
		if (changeHandlers == null || changeHandlers.isEmpty())
			return;

		// The monitor extension for each model may only be once for all the changes of this model
		// group
		List<IModelGroup> updatedModelGroup = new ArrayList<IModelGroup>();

		for (ChangeHandler changeHandler : changeHandlers) {
			IModelGroup modelGroup = changeHandler.getModelGroup();
			List<Notification> notifications = changeHandler.getNotifications();
			// A group with no notifications is skipped before its extension is read at all.
			if  (notifications == null || notifications.isEmpty())
				continue; // no changes in this model group, nothing to do!

			// Membership uses IModelGroup equality, so equal groups from different handlers are
			// read only once.
			if  (!updatedModelGroup.contains(modelGroup)){
				// touch the references held by the elements of the monitor extension
				Object obj = null;
				for (TreeIterator eItr = modelGroup.getMonitorExtension().eAllContents(); eItr
						.hasNext();) {
					// The getter results are discarded. The calls exist only to read each link's
					// references before any QName below is rewritten, so they must stay ahead of
					// the notification loop.
					obj = eItr.next();
					if (obj instanceof ApplicationLink) {
						ApplicationLink appLink = (ApplicationLink)obj;
						appLink.getMonitorElement();
					} else if (obj instanceof EventGroup) {
						EventGroup eventGroup = (EventGroup)obj;
						eventGroup.getParentContext();
						NamedElementType namedElementType = null;
						for (Iterator eIter = eventGroup.getInboundEvents().iterator(); eIter
								.hasNext();){
							namedElementType = (NamedElementType)eIter.next();
							namedElementType.getId();
						}
					} else if (obj instanceof PatternLink) {
						PatternLink patternLink = (PatternLink)obj;
						patternLink.getOwningElement();
						patternLink.getManagedElements();
						NamedElementType namedElementType = null;
						for (Iterator eIter = patternLink.getManagedElements().iterator(); eIter
								.hasNext();){
							namedElementType = (NamedElementType)eIter.next();
							namedElementType.getId();
						}
					}
					updatedModelGroup.add(modelGroup);
				}
			}

			for (Notification n : notifications) {
				EStructuralFeature feat = (EStructuralFeature) n.getFeature();
				// A rename is matched on namespace and local part, so references into an unrelated
				// namespace are left alone. The new QName takes the new namespace and local part but keeps the
				// old prefix; for example, {a}p:Old renamed to {b}New becomes {b}p:New.
				if (MadPackage.eINSTANCE.getNamedElement_Name().equals(feat)) {
					// need to update MMEX
					EObject oldElement = ((MADNotificationImpl)n).getOriginalNotifier();
					EObject newElement = ((MADNotificationImpl)n).getNewNotifier();
					QName oldRefId = MADHelper.getMADElementQName((NamedElement)oldElement);
					// If either side has no QName, that notification changes nothing.
					if (oldRefId == null)
						continue;
					QName newRefId = MADHelper.getMADElementQName((NamedElement)newElement);
					if (newRefId == null)
						continue;
					MonitorExtension mmex = modelGroup.getMonitorExtension();
					// The new namespace counts too: a target namespace change of the same
					// application may have been applied to the links already.
					List<String> namespaces = Arrays.asList(oldRefId.getNamespaceURI(), newRefId.getNamespaceURI());
					// eAllContents walks the whole tree, so nested links are updated too, and
					// every match is rewritten, not just the first.
					for (Iterator eItr = mmex.eAllContents(); eItr.hasNext();) {
						Object o = eItr.next();
						QName refId = null;
						if (o instanceof ApplicationLink) {
							refId = ((ApplicationLink)o).getMadElement();
							if (refId != null
									&& namespaces.contains(refId.getNamespaceURI())
									&& oldRefId.getLocalPart().equals(refId.getLocalPart())) {
								refId = new QName(newRefId.getNamespaceURI(), newRefId.getLocalPart(),
										refId.getPrefix());
								((ApplicationLink)o).setMadElement(refId);
							}
						} else if (o instanceof EventGroup) {
							refId = ((EventGroup)o).getMadElement();
							if (refId != null
									&& namespaces.contains(refId.getNamespaceURI())
									&& oldRefId.getLocalPart().equals(refId.getLocalPart())) {
								refId = new QName(newRefId.getNamespaceURI(), newRefId.getLocalPart(),
										refId.getPrefix());
								((EventGroup)o).setMadElement(refId);
							}
						} else if (o instanceof PatternLink) {
							refId = ((PatternLink)o).getMadElement();
							if (refId != null
									&& namespaces.contains(refId.getNamespaceURI())
									&& oldRefId.getLocalPart().equals(refId.getLocalPart())) {
								refId = new QName(newRefId.getNamespaceURI(), newRefId.getLocalPart(),
										refId.getPrefix());
								((PatternLink)o).setMadElement(refId);
							}
						} // else, do nothing
					}
				} else if (MadPackage.eINSTANCE.getApplication_TargetNamespace().equals(feat)) {
					// targetNamespace is changed, then all QNames in MMEX with the old
					// targetNamespace value should be updated with the new targetNamespace value
					String oldTN = n.getOldStringValue();
					// The namespace values are passed as strings and compared exactly, with no
					// normalization.
					String newTN = n.getNewStringValue();
					handleTargetNamespaceUpdateInMMEX(modelGroup.getMonitorExtension(), n, oldTN,
							newTN);
				}
			}
		}
	}

	/**
	 * Updates the monitor extension to fix any links that are broken due to targetNamespace change.
	 * 
	 * @param mmex
	 * @param n
	 * @param oldTN
	 * @param newTN
	 */
	@SuppressWarnings("deprecation")
	private static void handleTargetNamespaceUpdateInMMEX(MonitorExtension mmex, Notification n,
			String oldTN, String newTN) {
		// update namespaces in the xmlnsPrefixMap
		DocumentRoot emf = (DocumentRoot) mmex.eContainer();
		EMap<String, String> eMap = emf.getXMLNSPrefixMap();
		// The map's own entry order decides which prefix counts as first. Replacing the value of
		// an existing key keeps the key set unchanged, and the loop stops right after.
		for (Iterator<String> i = eMap.keySet().iterator(); i.hasNext();) {
			String prefix = i.next().toString();
			String value = eMap.get(prefix).toString();
			// only the first matching prefix is updated
			if (value.equals(oldTN)) {
				eMap.put(prefix, newTN);
				break;
			}
		}

		// update the mad refs
		for (Iterator iter = mmex.getMadRef().iterator(); iter.hasNext();) {
			MonitorApplicationDescriptor mmd = (MonitorApplicationDescriptor) iter.next();
			// Only an exact match is replaced. Other namespaces are left untouched.
			if (mmd.getNamespace().equals(oldTN))
				mmd.setNamespace(newTN);
		}

		// update pointers in MMEX
		List links = mmex.getApplicationLink();
		// Unlike the rename path, only the extension's direct link lists are scanned here. The
		// prefix and local part are kept; for example, {old}p:X becomes {new}p:X.
		QName madElement = null;
		if (links != null) {
			for (Object link : links) {
				madElement = ((ApplicationLink) link).getMadElement();
				if (madElement != null && madElement.getNamespaceURI().equals(oldTN))
					((ApplicationLink) link).setMadElement(new QName(newTN, madElement
							.getLocalPart(), madElement.getPrefix()));
			}
		}

		links = mmex.getEventGroup();
		if (links != null) {
			for (Object link : links) {
				madElement = ((EventGroup) link).getMadElement();
				if (madElement != null && madElement.getNamespaceURI().equals(oldTN))
					((EventGroup) link).setMadElement(new QName(newTN, madElement.getLocalPart(),
							madElement.getPrefix()));
			}
		}

		links = mmex.getPatternLink();
		if (links != null) {
			for (Object link : links) {
				madElement = ((PatternLink) link).getMadElement();
				if (madElement != null && madElement.getNamespaceURI().equals(oldTN))
					((PatternLink) link).setMadElement(new QName(newTN, madElement.getLocalPart(),
							madElement.getPrefix()));
			}
		}
	}

}
