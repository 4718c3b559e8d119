package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.io.PrintStream;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This class contains methods used to generate various names used by the CMP Generator.
 *
 */
public class NameUtils {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Return the String with its first letter uppercased.
	 * 
	 * @param in
	 * @return the string with first letter capped
	 */
	public static String capped(String in) {
		// capitalize the first letter
		return new StringBuffer(String.valueOf(Character.toUpperCase(in.charAt(0)))).append(in.substring(1)).toString();
	}

	/**
	 * Same empty and null behaviour as capped; "Reorder" -> "reorder".
	 */
	public static String uncapped(String in) {
		// lowercase the first letter
		return new StringBuffer(String.valueOf(Character.toLowerCase(in.charAt(0)))).append(in.substring(1)).toString();
	}

	public static MonitorDetailsModelType getMonitoringModel(MonitoringContextType mc) {
		// find the monitoring model for the passed in mc
		MonitorDetailsModelType ret=null;
		// Walks up the eContainer chain from the context itself, so nested contexts at any depth
		// resolve to the enclosing model.
		Object o=mc;
		/**
		 * if o is not null, and it isn't an instance of a MonitorDetailsModelType
		 * get the container (could be a MonitoringContextType) and check that for a MonitorDetailsModelType
		 */
		while (o!=null && !(o instanceof MonitorDetailsModelType)) {
			o=((EObject) o).eContainer();
		}
		// Reached when mc is null or the chain ends without a MonitorDetailsModelType.
		if (o==null) {
			throw new RuntimeException("monitoring context definition passed is not part of" 
				+ " a <monitorModel>");
		}
		ret=(MonitorDetailsModelType)o;
		return ret;
	}

	public static void printMCHierarchy(MonitorDetailsModelType model, 
			PrintStream out) {
		printMCHierarchy(model.getMonitoringContext(),out,0);
	}

	private final static String TAB = "\t";
	/**
	 * Recurses once per nesting level, indenting each display name with one tab per level; level 2
	 * prints two tabs before the name.
	 */
	public static void printMCHierarchy(EList mcs, PrintStream out, int level) {
		String tmp="";
		for(int i=0;i<level;i++) {
			tmp+=TAB;
		}
		Iterator iter=mcs.iterator();
		while (iter.hasNext()) {
			MonitoringContextType mc=(MonitoringContextType) iter.next();
			out.println(tmp+mc.getDisplayName());
			printMCHierarchy(mc.getMonitoringContext(),out,level+1);
		}
	}

	public static String escapeForXML(String in) {
		String ret=null;
		// Ampersands are replaced first, then angle brackets: "a<b>" -> "a&lt;b&gt;"; other characters
		// are left as they are.
		ret=in.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		return ret;
	}
	
	public static String escapeForJava(String in) {
		String ret=null;
		if (in == null) return ret;
		// Backslashes must be doubled before quotes are escaped; the other order would double the
		// backslash added for each quote. a"b\c -> a\"b\\c. Line breaks become \r and \n, so the
		// literal stays on one line.
		ret=in.replaceAll("\\\\","\\\\\\\\").replaceAll("\"","\\\\\"").replaceAll("\r","\\\\r").replaceAll("\n","\\\\n");
		return ret;
	}
}
