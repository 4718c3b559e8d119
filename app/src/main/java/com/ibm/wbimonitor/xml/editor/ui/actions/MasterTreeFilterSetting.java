/*
 * Keeps a per-section map from element-type code to whether that kind is filtered out of the
 * master tree. The thirteen codes set in the constructor are the only ones the map holds. All
 * start unfiltered except code 20, which starts filtered.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * Hash map based store for remembering about filtering settings for Monitor Model Editor (master tree).
 *
 */
public class MasterTreeFilterSetting {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$
	
	private HashMap<Integer, Boolean >setting = new HashMap<Integer, Boolean>();
	
	public MasterTreeFilterSetting(){
		setting.put( new Integer(5), new Boolean(false));
		setting.put( new Integer(7), new Boolean(false));
		setting.put( new Integer(0), new Boolean(false));
		setting.put( new Integer(6), new Boolean(false));
		setting.put( new Integer(4), new Boolean(false));
		setting.put( new Integer(1), new Boolean(false));
		setting.put( new Integer(3), new Boolean(false));
		setting.put( new Integer(2), new Boolean(false));	
		setting.put( new Integer(9), new Boolean(false));
		setting.put( new Integer(11), new Boolean(false));
		setting.put( new Integer(21), new Boolean(false));		
		setting.put( new Integer(10), new Boolean(false));
		setting.put( new Integer(20), new Boolean(true));
		
	}
	
	/**
	 * A code not in the map reports false, meaning not filtered.
	 */
	public boolean getIsFilter( int type){
		Integer key = new Integer(type);
		if( setting.containsKey(key)){
			return setting.get(key).booleanValue();
		}
		return false;
	}
	
	/**
	 * An unknown code is ignored and no entry is created, so only the thirteen constructor codes
	 * can ever become filtered.
	 */
	public void toggleFilter( int type){
		Integer key = new Integer(type);
		if( setting.containsKey(key)){
			setting.put(key, new Boolean(! setting.get(key).booleanValue())); 
		}
	}
	
	/**
	 * Only values of existing keys are replaced during the iteration, which is not a structural
	 * change to the HashMap, so the iterator stays valid.
	 */
	public void filterAll(boolean bool){
		Iterator<Integer> iter = setting.keySet().iterator();
		while( iter.hasNext()){
			setting.put(iter.next(), new Boolean(bool));
		}
	}
	
	
}
