/*
 * Edits one dimension attribute of the dimensional model: each setter wraps its change in a
 * command run through the inherited helpers, and each getter reads the attribute directly. A
 * source can be given as a metric object, which is turned into a path, or as the path string
 * itself.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.math.BigInteger;

import org.eclipse.emf.common.command.CompoundCommand;

public class DimensionAttributeInfoModelAccessor extends NamedElementModelAccessor {
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";
    
    private DimensionAttributeType model;

    public DimensionAttributeInfoModelAccessor(MMEEditingDomain domain, NamedElementType model) {
        super(domain, model);
        this.model = (DimensionAttributeType)model;
    }
    
    public void setLevel(BigInteger level) {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_Level(), model, level); 
    }
    
    public void moveToLevelAndAdjustPeers(BigInteger level) {
        CompoundCommand moveLevel = new CompoundCommand();
        // DMMHelper fills the compound with the move and any adjustments to other attributes; the
        // compound is executed first and then passed to insert.
        DMMHelper.moveDimensionAttribute(moveLevel, this.getEditingDomain(), this.model, level.intValue());    
        this.execute(moveLevel);
        this.insert(moveLevel);        
    }
    
    public BigInteger getLevel() {
        return model.getLevel();
    }
    
    public void setAttributeSourceObject(BaseMetricType source) {
    	// The metric is stored as a path computed relative to this attribute, going through
    	// setAttributeSource.
    	setAttributeSource(model.getPathToObject(source));
    }
    
    public BaseMetricType getAttributeSourceObject() {
    	return model.getAttributeSourceObject();
    }
    
    public void setAttributeSource(String source) {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource(), model, source); 
    }
    
    public String getAttributeSource() {
        return model.getAttributeSource();
    }
    
    public DimensionType getDimension() {
        // The cast expects the attribute to be contained in a dimension.
        return (DimensionType) model.eContainer();
    }
}
