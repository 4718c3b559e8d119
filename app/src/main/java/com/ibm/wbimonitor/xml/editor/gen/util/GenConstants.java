/*
 * Holds the constants shared by the generation wizard code: preference keys for five input and
 * five output locations, the localized representation choices and table column headers, and a root
 * data key.
 */
package com.ibm.wbimonitor.xml.editor.gen.util;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

public interface GenConstants 
{
	static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2014."; //$NON-NLS-1$

	/**
	 * Both key arrays hold five entries, one per stored location slot.
	 */
	static final String[] INPUT_LOCATION_PREF_KEYS = {"IL1PK", "IL2PK", "IL3PK", "IL4PK", "IL5PK"};
	static final String[] OUTPUT_LOCATION_PREF_KEYS = {"OL1PK", "OL2PK", "OL3PK", "OL4PK", "OL5PK"};

	static final String MMGeneration_NONE = Messages.getString("MM_GENERATION_NONE"); //$NON-NLS-1$

	static final String MMGeneration_MC =  Messages.getString("MM_GENERATION_MC"); //$NON-NLS-1$

	static final String MMGeneration_EG = Messages.getString("MM_GENERATION_EG"); //$NON-NLS-1$

	/**
	 * Built from the three localized strings above in the order none, MC, EG.
	 */
	static final String[] representationTypes = new String[] {
			MMGeneration_NONE, MMGeneration_MC, MMGeneration_EG };
	static final String[] columns = new String[] 
			{Messages.getString("EventSourceColumn"),Messages.getString("RepresentationColumn")}; //$NON-NLS-1$
	static final String ROOT_DATA = "RootData"; //$NON-NLS-1$
}
