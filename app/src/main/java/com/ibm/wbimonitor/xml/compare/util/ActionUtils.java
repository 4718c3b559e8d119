package com.ibm.wbimonitor.xml.compare.util;

import com.ibm.wbimonitor.xml.compare.ComparePlugin;
import com.ibm.wbimonitor.xml.compare.refactor.RefactorIdHelper;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.ecore.impl.EReferenceImpl;

public class ActionUtils {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	/**
	 * Returns the feature ID of the changed attribute or reference, or -1 when the notification
	 * has no feature or another kind of feature. The ID is relative to the owning class, so
	 * callers must know which class sent the notification.
	 */
	public static int getNotificationChangeType(Notification nof) {
		Object obj = nof.getFeature();
		if (obj != null) {
			if (obj instanceof EAttributeImpl) {
				EAttributeImpl att = (EAttributeImpl) obj;
				return att.getFeatureID();
			} else if (obj instanceof EReferenceImpl) {
				EReferenceImpl ref = (EReferenceImpl) obj;
				return ref.getFeatureID();
			}
		}
		return -1;
	}
	
	/**
	 * this method re-checks if an incoming monitoring application model name
	 * change should result in an change in any of the existing non-alphabetical 
	 * string representation of a condition/filter/expression etc.
	 * 
	 * @param nof
	 * 		notification object which has the change information
	 * @param value
	 * 		the string to check about
	 * @return
	 * 		all possible changes if there is a match; otherwise null
	 */
	public static List<String> recheckMADName(Notification nof, String value) {
		String oldValue = nof.getOldStringValue();
		String newValue = nof.getNewStringValue();
		
		// if the notification is related with the monitoring application name
		if (getNotificationChangeType(nof) == 7) {
			// remove surrounding quotes in older value
			if (oldValue.indexOf("'") == 0 && oldValue.lastIndexOf("'") > 0) {
				// get rid of the prefix and suffix quotes
				oldValue = oldValue.substring(1, oldValue.length() - 1);
			}
			
			if (newValue.indexOf("'") == 0 && newValue.lastIndexOf("'") > 0) {
			// get rid of the prefix and suffix quotes in newValue
				newValue = newValue.substring(1, newValue.length() - 1);
			}		
		}
		
		// Null when oldValue does not occur in value or is empty.
		return getPossibleReplacement(value, oldValue, newValue);
	}
	
	/**
	 * retrieves the index locations of all occurrences of a specified sub string
	 * from a given super string.
	 * 
	 * @param superString
	 * 		the entire string to search for
	 * @param subString
	 * 		the substring
	 * @return
	 * 		returns a list of offset Integers, or null if there is no match
	 */
	private static List<Integer> countOccurrenceIndex(
			String superString, String subString) {
		List<Integer> result = null;
		
		// an empty substring would never advance the search
		if (subString.length() == 0) {
			return result;
		}
		
		int totalCharactersLooped = 0;
		String leftString = superString;
		
		while (leftString.length() > 0) {
			int idx = leftString.indexOf(subString);
			if (idx < 0) {
				break;
			}
			
			if (result == null) {
				result = new ArrayList<Integer>();
			}
			
			// record the offset within the entire string
			result.add(new Integer(totalCharactersLooped + idx));
			// prepare for next loop
			totalCharactersLooped = totalCharactersLooped + idx + subString.length();
			leftString = leftString.substring(leftString.indexOf(subString) + subString.length());
		}
		
		return result;
	}	
	
	/**
	 * builds one candidate string per occurrence of oldValue in originalString,
	 * in which only that occurrence is replaced with newValue.
	 * 
	 * @param originalString
	 * @param oldValue
	 * @param newValue
	 * @return
	 * 		the candidate strings, or null if oldValue does not occur
	 */
	private static List<String> getPossibleReplacement(String originalString, String oldValue, String newValue) {
		List<String> result = null;
		
		List<Integer> indices = countOccurrenceIndex(originalString, oldValue);
		
		if (indices != null && indices.size() > 0) {
			result = new ArrayList<String>();
			
			// With "x+x", old "x" and new "y", this yields "y+x" and "x+y"; each candidate changes
			// one occurrence, leaving the caller to decide which is meant.
			for (int i : indices) {
				// meaning only the first occurrence is replaced
				String before = originalString.substring(0, i);
				String after = originalString.substring(i, originalString.length());
				
				// Quoting keeps regex characters in oldValue and "$" or "\" in newValue literal.
				String replaced = after.replaceFirst(Pattern.quote(oldValue), Matcher.quoteReplacement(newValue));
				
				result.add(before + replaced);
			}
		}
				
		return result;
	}

	/**
	 * get the longest specific string representation of a given
	 * string path. 
	 * 
	 * For example, a given path is /a/b/c123 and an event part have id = PNEvent_Part_0 and path = /a/b. 
	 * The shortest representation would be /PNEvent_Part_0/c123
	 * 
	 * @param sourceInboundEvent
	 * 		source inbound event where the path resides
	 * @param stringPath
	 * 		a string path no matter it contains any condition grammar or xpath string
	 * @return
	 * 		the shortest representation of this path expression
	 */
	public static String getShortRepresentation(
			InboundEventType sourceInboundEvent, String stringPath) {
		// sanity check, nothing to be replace
		if (sourceInboundEvent.getEventPart().size() == 0) {
			// Without event parts there is no prefix to shorten.
			return stringPath;
		}
		
		EventPartType longestPart = null;
		// for each event part in the source inbound event
		for (Iterator it = sourceInboundEvent.getEventPart().iterator(); it.hasNext();) {
			EventPartType ep = (EventPartType) it.next();
			// is there a pattern match?
			if (stringPath.startsWith(ep.getPath()) && endsAtSegment(stringPath, ep.getPath())) {
				if (longestPart == null) {
					longestPart = ep;
				} else {
					// looks like there are more than one part matching this pattern
					// needs to loop through all of them until we find the longest part
					if (ep.getPath().length() > longestPart.getPath().length()) {
						longestPart = ep;
					}
				}
			}
		}
		
		if (longestPart != null) {
			// With path /a/b/c123 and a part of id P at /a/b, this returns /P/c123.
			return "/" + longestPart.getId() + stringPath.substring(longestPart.getPath().length());
		} else {
			return stringPath;
		}
	}
	
	/**
	 * the name matched literally and only where it stands as a whole name, not inside a
	 * longer name: m1 matches "a/m1" but not "a/m10" or "m1.x".
	 */
	public static Pattern wholeNamePattern(String name) {
		return Pattern.compile("(?<![\\w.-])" + Pattern.quote(name) + "(?![\\w.-])");
	}
	
	/**
	 * tells whether the given prefix of path ends at a whole path segment,
	 * i.e. it is not followed by further characters of the same name.
	 */
	private static boolean endsAtSegment(String path, String prefix) {
		if (path.length() == prefix.length() || prefix.endsWith("/")) {
			return true;
		}
		char next = path.charAt(prefix.length());
		return !(Character.isLetterOrDigit(next) || next == '_' || next == '-' || next == '.' || next == ':');
	}
	
	/**
	 * re-factor ID of the named element from oldId to newId in the monitor file where the named element
	 * resides
	 * @param nof
	 * 		the notification object
	 * @param newId
	 * 		the new ID for the named element specified in the notification
	 * @param namedElement
	 * 		the named element which the new ID will be applied to
	 * @param monitor
	 * 		monitor for progress bar
	 */
	public static void refactorMonitorId(Notification nof, String newId, NamedElementType namedElement, IProgressMonitor monitor) {
		String oldValue = nof.getOldStringValue();
		
		// make sure that the old value points to the same element which is matched at element.getId()
		if (ControllerHelper.isIdLikelyGeneratedFrom(oldValue, namedElement.getId())) {
			try{
				RefactorIdHelper.INSTANCE.update(namedElement, newId);
			} catch(Exception e) {
				ComparePlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.wbimonitor.xml.compare", "Failed to refactor ID from " + namedElement.getId() + " to " + newId, e));
			}
		}
	}
	
	/**
	 * re-factor ID of the named element to newId
	 * @param newId
	 * 		the new ID for the named element
	 * @param namedElement
	 * 		the named element which the new ID will be applied to
	 * @param monitor
	 * 		monitor for progress bar
	 */
	public static void refactorMonitorId(String newId, NamedElementType namedElement, IProgressMonitor monitor) {
		// Unlike the notification variant, this refactors unconditionally without checking where
		// the ID came from.
		try{
			RefactorIdHelper.INSTANCE.update(namedElement, newId);
		} catch(Exception e) {
			ComparePlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.wbimonitor.xml.compare", "Failed to refactor ID from " + namedElement.getId() + " to " + newId, e));
		}		
	}
	
}
