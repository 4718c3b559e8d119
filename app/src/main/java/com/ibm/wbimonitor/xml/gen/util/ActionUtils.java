package com.ibm.wbimonitor.xml.gen.util;

import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.ltk.core.refactoring.Change;

/**
 * Contains utility methods which are commonly used to generate actions.
 */
public class ActionUtils {

	  public static final String    COPYRIGHT =
		    "Copyright Example Company 2007, 2010.";  //$NON-NLS-1$

	
	/**
	 * Gets the feature Id for the changes occured
	 * 
	 * @param n
	 *            Notification
	 * @return feature Id
	 */
	public static int getNotificationChangeType(Notification n) {
		// Returns -1 when the feature is null or is neither an attribute nor a reference
		// implementation, so callers can compare the result with a feature id without a null
		// check.
		Object nFeature = n.getFeature();
		if (nFeature != null) {
			if (nFeature instanceof EAttributeImpl) {
				return ((EAttributeImpl) nFeature).getFeatureID();
			} else if (nFeature instanceof EReferenceImpl) {
				return ((EReferenceImpl) nFeature).getFeatureID();
			}
		}
		return -1;
	}

	/**
	 * Rechecks MAD name
	 * 
	 * @param n
	 *            Notification
	 * @param madNameLocalPart
	 *            localpart
	 * @return List contains mad names
	 */
	public static List<String> recheckMADName(Notification n,
			String madNameLocalPart) {
		// 1. get old content and new content
		String oldvalue = n.getOldStringValue();
		String newvalue = n.getNewStringValue();
		if (oldvalue == null) {
			// nothing to replace
			return null;
		}

		// feature id 7 is the changed feature whose values may be quoted
		if (getNotificationChangeType(n) == 7) {
			// A value that starts with a quote and holds another one loses its first and last
			// characters, so 'abc' becomes abc.
			if (oldvalue.indexOf("'") == 0 && oldvalue.lastIndexOf("'") > 0) {
				// cut off the '' if existed
				oldvalue = oldvalue.substring(1, oldvalue.length() - 1);
			}
			if (newvalue.indexOf("'") == 0 && newvalue.lastIndexOf("'") > 0) {
				// cut off the '' if existed
				newvalue = newvalue.substring(1, newvalue.length() - 1);
			}
		}

		// 2. return recheck result
		return getPossibleReplacement(madNameLocalPart, oldvalue, newvalue);
	}

	/**
	 * Finds the start indexes of all occurrences of subString in origString.
	 * 
	 * @param origString
	 *            the string to search
	 * @param subString
	 *            the token to look for
	 * @return list of indexes, or null if the token does not occur
	 */
	private static List<Integer> countOccurrenceIndex(String origString,
			String subString) {
		// Returns null, not an empty list, when nothing is found, including for an empty
		// origString.
		List<Integer> result = null;
		int charCount = 0;
		String restString = origString;
		while (restString.length() > 0 && subString.length() > 0) {
			int index = restString.indexOf(subString);
			if (index < 0) {
				// no more occurance of token
				break;
			}
			if (result == null) {
				// occurrence token found. lazy initialization
				result = new ArrayList<Integer>();
			}
			result.add(new Integer(charCount + index));

			// Scanning resumes after the whole match, so overlaps are not counted: "aaa" with "aa"
			// gives [0], and "a.b.a" with "a" gives [0, 4]. charCount keeps indexes relative to
			// origString.
			charCount = charCount + index + subString.length();
			restString = restString.substring(index + subString.length());
		}
		return result;
	}

	/**
	 * Gets all possible set of paths with oldString being replaced by
	 * newString.
	 * 
	 * @param origString
	 *            the original string, for example, the mad name in mad.xml
	 * @param oldString
	 *            the token to be replaced
	 * @param newString
	 *            the new token
	 * @return list of Strings if oldString exists in origString, or null if
	 *         nothing to replace
	 */
	private static List<String> getPossibleReplacement(String origString,
			String oldString, String newString) {
		List<String> result = null;
		// Each result replaces exactly one occurrence: "x.a.a" with "a" to "b" gives ["x.b.a",
		// "x.a.b"]. Returns null when oldString does not occur.
		List<Integer> count = countOccurrenceIndex(origString, oldString);
		if (count != null && count.size() > 0) {
			// found token
			result = new ArrayList<String>();

			for (int index : count) {
				String firstPart = origString.substring(0, index);

				String secondPart = origString.substring(index, origString
						.length());
				// Text before index is kept as is, so only the occurrence starting at index is
				// replaced.
				String replacedString = firstPart + newString
						+ secondPart.substring(oldString.length());

				result.add(replacedString);
			}

			return result;
		}
		return result;
	}

	/**
	 * Gets a short representation of the event path.
	 * 
	 * @param event
	 *            the inbound event whose event parts are matched
	 * @param path
	 *            the event path
	 * @return the path relative to the best matching event part, or the
	 *         path itself if no event part matches
	 */
	public static String getShortRepresentation(InboundEventType event,
			String path) {
		List parts = event.getEventPart();

		// With no event parts, the path is returned unchanged.
		if (parts.size() == 0) {
			return path;
		}

		EventPartType bestMatch = null;
		for (Object object : parts) {
			final EventPartType eventPart = (EventPartType) object;
			// The longest matching part path wins; with equal lengths, the first part found is
			// kept.
			if (path.startsWith(eventPart.getPath())) {
				if (bestMatch == null) {
					bestMatch = eventPart;
				} else if (eventPart.getPath().length() > bestMatch.getPath()
						.length()) { // the longer towards root, the better
					bestMatch = eventPart;
				}
			}
		}

		if (bestMatch != null) {
			// The matched prefix is replaced by the part id: path "/a/b/c" with part id P at
			// "/a/b" gives "/P/c".
			return "/" + bestMatch.getId()
					+ path.substring(bestMatch.getPath().length());
		} else {
			return path;
		}
	}

	/**
	 * Refactor monitor id changes from the old id to the new id.
	 * @param n notification about the change of id 
	 * @param newId The new id
	 * @param target The target element which changed
	 * @param pm progress monitor
	 */
	public static void refactorMonitorId(Notification n, String newId, NamedElementType target, IProgressMonitor pm) {
		String oldName = n.getOldStringValue();
		// Only refactor when the current id looks generated from the old name.
		if (ControllerHelper.isIdLikelyGeneratedFrom(oldName, target.getId())) {
			try {
				RefactorIdProcessor changeIdProcessor = new RefactorIdProcessor(target, true); 
				changeIdProcessor.setNewId(newId);
				// A null change means nothing is performed; a change is applied at once with the
				// same monitor.
				Change change = changeIdProcessor.createChange(pm);
				if (change != null) {
					change.perform(pm);
				}
			} catch (Exception ex) {
				// Any failure is logged at level 4 and swallowed, so callers get no sign that the
				// id was not refactored.
				Logger.log(4, "Failed to refactor ID from " +target.getId() + " to " + newId, ex);
			}
		}
	}

	/**
	 * Refactor monitor id changes from the old id to the new id.
	 * @param newId The new id
	 * @param target The target element which changed
	 * @param pm progress monitor
	 */
	public static void refactorMonitorId(String newId, NamedElementType target, IProgressMonitor pm) {
		// Unlike the overload taking a Notification, this one refactors without checking whether
		// the current id was generated from the old name.
		try {
			RefactorIdProcessor changeIdProcessor = new RefactorIdProcessor(target, true); 
			changeIdProcessor.setNewId(newId);
			Change change = changeIdProcessor.createChange(pm);
			if (change != null) {
				change.perform(pm);
			}
		} catch (Exception ex) {
			Logger.log(4, "Failed to refactor ID from " +target.getId() + " to " + newId, ex);
		}
	}

}
