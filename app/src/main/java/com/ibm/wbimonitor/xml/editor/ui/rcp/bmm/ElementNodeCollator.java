/*
 * A Collator that hands string comparison and collation keys to the default-locale Collator; any
 * pair that is neither two Strings nor two NamedElementType objects compares as 0.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.text.CollationKey;
import java.text.Collator;

public class ElementNodeCollator extends Collator{
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$

	public int compare(Object o1, Object o2){
		if(o1 instanceof NamedElementType && o2 instanceof NamedElementType){
			return compare(o1, o2);
		}else if(o1 instanceof String && o2 instanceof String){
			return compare((String)o1, (String)o2);
		}else
			return 0;
	}
	
	public int compare(String s1, String s2){
		// A default-locale Collator is looked up on each call.
		return Collator.getInstance().compare(s1, s2);
	}
	
	public boolean equals(String s1, String s2){
		return Collator.getInstance().equals(s1, s2);
	}
	
	public int hashCode(){
		return 0;
	}
	
	public CollationKey getCollationKey(String s){
		return Collator.getInstance().getCollationKey(s);
	}
}
