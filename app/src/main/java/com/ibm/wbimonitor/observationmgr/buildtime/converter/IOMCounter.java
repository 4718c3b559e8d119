/*
 * Describes one counter of a monitoring context that works both as an input slot that triggers
 * maps and as an output slot that maps write to. Triggered maps and owned maps are kept in
 * separate lists, which allow duplicates.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;

import java.util.ArrayList;
import java.util.List;

public class IOMCounter extends IOMElement implements IOMOutputSlot, IOMInputSlot  {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private List fTriggeredMaps = new ArrayList();
	private List fOwnedMaps = new ArrayList();
	private IOMContext fContext;
	private Type fType;
	private String fSqlName;
    	
    public IOMCounter(String name, String javaName) {
        // The stored Java name is whatever CMPHelper.getFunctionName returns for the given name,
        // not the argument itself.
        super(name, CMPHelper.getFunctionName(javaName));
    }

    /**
     * Only this constructor sets the type and the SQL name, the latter requested with prefix "C_";
     * the public constructor leaves both null.
     */
    IOMCounter(CounterDefinition counter, String javaName) {
        this(counter.getName(), javaName);
        setType();
        fSqlName = OMConverter.getPhysicalName(counter, "C_"); //$NON-NLS-1$
    }
    
	public void addTriggeredMap(IOMMap iomMap) {
		fTriggeredMaps.add(iomMap);
	}

	public List getTriggeredMaps() {
		return fTriggeredMaps;
	}

	public void addOwnedMap(IOMMap iomMap) {
		fOwnedMaps.add(iomMap);
	}
	
	public List getOwnedMaps() {
		return fOwnedMaps;
	}

    public IOMContext getOwningContext() {
        return fContext;
    }

    public void setOwningContext(IOMContext context) {
        fContext = context;
    }

    public Type getType() {
        return fType;
    }
    
    /**
     * Builds a new primitive type named Integer on each call, so every counter made from a
     * definition is integer typed.
     */
    private void setType() {
        fType = ArtifactsFactory.eINSTANCE.createPrimitiveType();
	    fType.setName("Integer"); //$NON-NLS-1$	
    }

	public String getSqlName() {
		return fSqlName;
	}

	public void setSqlName(String name) {
		fSqlName = name;
	}
}
