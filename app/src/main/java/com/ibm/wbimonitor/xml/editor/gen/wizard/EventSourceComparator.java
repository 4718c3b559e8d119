/*
 * Orders event sources, given either directly or wrapped in an MMGenerationElement, first by the
 * local part of their type and then by display name, using the plain name when no display name is
 * set.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.mad.EventSource;

import java.util.Comparator;

public class EventSourceComparator implements Comparator {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";

	public int compare(Object o1, Object o2) {
		EventSource es1 = null, es2 = null;
		
		if (o1 instanceof EventSource) {
			es1 = (EventSource) o1;
		} else if (o1 instanceof MMGenerationElement) {
			es1 = (EventSource) (((MMGenerationElement) o1).getMadElement());
		}

		if (o2 instanceof EventSource) {
			es2 = (EventSource) o2;
		} else if (o2 instanceof MMGenerationElement) {
			es2 = (EventSource) (((MMGenerationElement) o2).getMadElement());
		}

		// Only the local part is compared, so types that differ only by namespace count as the
		// same type and fall through to name order.
		String tstr1 = es1.getType().getLocalPart();
		String tstr2 = es2.getType().getLocalPart();

		String nstr1 = es1.getDisplayName();
		if (nstr1 == null) {
			nstr1 = es1.getName();
		}

		String nstr2 = es2.getDisplayName();
		if (nstr2 == null) {
			nstr2 = es2.getName();
		}

		// For example, types "A" and "B" sort by type alone, while two of type "A" sort by name.
		if (tstr1.equals(tstr2)) {
			return nstr1.compareTo(nstr2);
		}

		return tstr1.compareTo(tstr2);
	}

}
