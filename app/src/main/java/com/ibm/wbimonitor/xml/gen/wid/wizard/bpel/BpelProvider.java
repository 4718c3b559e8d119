package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbit.bpel.resource.BPELResourceFactoryImpl;
import com.ibm.wbit.cei.model.mon.DocumentRoot;
import com.ibm.wbit.cei.model.mon.util.MonResourceFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Validates, parses and provides methods for querying a bpel process file
 */
public abstract class BpelProvider
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	/**
	 * Null until set; BpelBpelProvider resets it to null when loading fails.
	 */
	private File fSourceFile;
		
	/**
	 * Set the source file for this bpel process
	 */
	public void setSourceFile(File sourceFile)
	{
		this.fSourceFile = sourceFile;
	}
	
	/**
	 * Load a BPEL Process from an input stream
	 */
	protected com.ibm.wbit.bpel.Process loadBpelProcess(InputStream is, URI uri) throws IOException
	{
		BPELResourceFactoryImpl bpelRF = new BPELResourceFactoryImpl();
		// A new ResourceSet per call, so each load is independent of earlier ones.
		ResourceSet rs = new ResourceSetImpl();
		Resource res = rs.createResource(uri);
		res.load(is, new HashMap());
		// The first root object must be a Process. Empty contents or another root type throws
		// here.
		return (com.ibm.wbit.bpel.Process)res.getContents().get(0);
	}
	
	/**
	 * Load a monitor file
	 */
	protected DocumentRoot loadMonFile(InputStream is) throws IOException
	{
		MonResourceFactoryImpl monRF = new MonResourceFactoryImpl();
		// Created straight from the factory with no URI, so no registry lookup is involved.
		Resource res = monRF.createResource(null);
		res.load(is, new HashMap());
		return (DocumentRoot)(res.getContents().get(0));
	}

	/**
	 * Get the source file of the bpel process
	 */
	public File getSourceFile()
	{
		return fSourceFile;
	}
	
	/**
	 * Get the bpel process.
	 * 
	 * @return Process The bpel process
	 */
	public abstract com.ibm.wbit.bpel.Process getBpelProcess();
	
	/**
	 * Checks if the bpel process is valid
	 */
	public abstract boolean isValid();

}
