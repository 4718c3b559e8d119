package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceImpl;
import com.ibm.xtools.comparemerge.emf.delta.logic.XMLLogicResourceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Keeps ExtResourceImpl resources apart from the other subunits, so they are saved to a separate
 * file.
 */
public class MmXMLLogicResourceImpl extends XMLLogicResourceImpl {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$	

	protected List mmexSubUnits = null;
	
	public MmXMLLogicResourceImpl(ResourceSet resourceSet) 
	{
		super(resourceSet);
		
		mmexSubUnits	= new ArrayList();
		
		registerExtResource(resourceSet);
	}
	
	public MmXMLLogicResourceImpl(ResourceSet resourceSet, boolean primaryResource) 
	{
		super(resourceSet, primaryResource);
		
		mmexSubUnits	= new ArrayList();
		
		registerExtResource(resourceSet);
	}
	
	private void registerExtResource(ResourceSet resourceSet)
	{
		// subUnits is cleared so that it holds only the non-ext resources of this resource set.
		subUnits.clear();
		
		Iterator it = resourceSet.getResources().iterator();
		while (it.hasNext()) 
		{
			Resource r = (Resource) it.next();

			if (r instanceof ExtResourceImpl) 
			{
				mmexSubUnits.add(r);
			}
			else
			{
				subUnits.add(r);
			}
		}  
		
		return;
	}
	
	/**
	 * Loads only the ext subunits that are not loaded yet, passing options through unchanged.
	 */
	public void loadExtMM(Map options) throws IOException
	{
		for(int i = 0; i < mmexSubUnits.size(); i ++)
		{
			Resource resource = (Resource)mmexSubUnits.get(i);
			
			if(resource.isLoaded() == false)
			{
				
				resource.load(options);
			}
		}
	}
	

	/**
	 * Saves twice. First the ext subunits go to uri plus "ex" (for example "a.mm" becomes
	 * "a.mmex"), then the earlier subunits are restored and saved to uri. If the first save
	 * throws, the earlier subunits are still restored.
	 */
	public void save(String uri) throws IOException 
	{
		// For .mmex
		List saveSubUnits	= new ArrayList(subUnits);
		
		subUnits.clear();
		subUnits.addAll(mmexSubUnits);
		
		
		try
		{
			super.save(uri.concat("ex")); //$NON-NLS-1$
		}
		finally
		{
			// For .mm
			subUnits.clear();
			subUnits.addAll(saveSubUnits);
		}
		
		super.save(uri);
	}
}
