/*
 * Declares a moderator event filter that takes its behaviour from the server-side
 * ModeratorEventFilter and adds a block of class-level XPath and namespace contexts plus four
 * fixed boolean flags. The contexts are static and final, so each is assigned exactly once during
 * class initialization and every instance then shares that same reference.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;

/**
 * This class has the same simple name as its superclass, so the parent is written with its full
 * package name. Inside this package, an unqualified ModeratorEventFilter means this subclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// XPath and namespace contexts
	public static final XPathAndNamespaceContext xpathAndNamespaceContext130;

	/**
	 * The contexts run consecutively from 130 through 171, forty-two in all. Because they are
	 * public and static, any code can read them through this class without an instance.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext131;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext132;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext133;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext134;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext135;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext136;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext137;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext138;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext139;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext140;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext141;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext142;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext143;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext144;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext145;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext146;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext147;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext148;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext149;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext150;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext151;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext152;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext153;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext154;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext155;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext156;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext157;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext158;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext159;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext160;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext161;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext162;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext163;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext164;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext165;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext166;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext167;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext168;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext169;

	public static final XPathAndNamespaceContext xpathAndNamespaceContext170;

	/**
	 * This is the last context. Java requires each of these final fields to be definitely assigned
	 * once during class initialization, and any later assignment fails to compile.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext171;

	// Padding flags
	private final boolean NEEDS_PADDING_MC_PROCESS_DEFINITION = false; 

	/**
	 * Each flag is final with a constant initializer, so it is a compile-time constant. Reads of
	 * it are folded to its literal value.
	 */
	private final boolean NEEDS_PADDING_MC_TASK_DEFINITION = false; 

	private final boolean NEEDS_PADDING_MC_TASK_DEFINITION_INLINE = false; 

	/**
	 * This is the only flag set to true. It is an instance field, so every filter object holds its
	 * own copy, though the value cannot differ between objects.
	 */
	private final boolean NEEDS_PADDING_KC_GLOBAL_KPIS = true; 

}
