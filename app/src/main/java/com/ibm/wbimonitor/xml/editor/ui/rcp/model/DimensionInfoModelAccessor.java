/*
 * Wraps one dimension of the dimensional model, relying on the inherited named-element handling
 * and adding only a typed field for the dimension it was given.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

public class DimensionInfoModelAccessor extends NamedElementModelAccessor {
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";
    
    private DimensionType model;
    
    public DimensionInfoModelAccessor(MMEEditingDomain domain, NamedElementType model) {
        super(domain, model);
        this.model = (DimensionType)model;
    }
}
