/*
 * Extends MonitorVariable with a string-to-string augmentation map. Callers can pass the map in at
 * construction or fill it later with putAugmentation, and read it back one key at a time or as the
 * whole map.
 */
package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.debug.core.model.IDebugTarget;
import org.w3c.dom.Node;

/**
 * A MonitorVariable that additionally carries key/value augmentation data.
 */
public class AugmentedMonitorVariable extends MonitorVariable {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$
    private Map<String, String> fAugmentedData = new HashMap<String, String>();
    private String fCausalInfoText;

    public AugmentedMonitorVariable(IDebugTarget target, Node n, NamedElementType monitorObject) {
        this(target,n,monitorObject,null);
    }

	public AugmentedMonitorVariable(IDebugTarget target, Node n, 
			NamedElementType monitorObject, Map<String, String> data) {
		super(target,n,monitorObject);
		// A null map keeps the empty HashMap from the field, so the accessors never meet null. A
		// non-null map is kept by reference, so later puts also change the caller's map.
		if (data!=null) fAugmentedData = data;
	}

	public Map<String, String> getAugmentedData() {
		return fAugmentedData;
	}
	
	public String getAugmentation(String key) {
		return fAugmentedData.get(key);
	}
	
	public void putAugmentation(String key, String data) {
		fAugmentedData.put(key, data);
	}
}
