/*
 * Chooses a BpelProvider by the input file's ending and keeps one instance of each kind, so later
 * calls reuse it with the new source file.
 */
package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import java.io.File;

/**
 * Creates a bpel provider based on the file type of the input file
 */
public class BpelProviderFactory
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private BpelBpelProvider fBpelBpelProvider;
	private EarBpelProvider fEarBpelProvider;
	
	public BpelProviderFactory()
	{
		
	}
	
	public BpelProvider createBpelProvider(File sourceFile)
	{
		String filename = sourceFile.getName().toLowerCase();
		// Lower-casing first lets "Order.BPEL" match; only the final letters are checked, so no
		// dot is required.
		if (filename.endsWith("bpel")) //$NON-NLS-1$
		{
			if (fBpelBpelProvider == null) fBpelBpelProvider = new BpelBpelProvider();
			fBpelBpelProvider.setSourceFile(sourceFile);
			return fBpelBpelProvider;
		}
		else if (filename.endsWith("ear")) //$NON-NLS-1$
		{
			if (fEarBpelProvider == null) fEarBpelProvider = new EarBpelProvider();			
			fEarBpelProvider.setSourceFile(sourceFile);
			return fEarBpelProvider;
		}
		else
		{
			// Any other ending yields null, which callers must check.
			return null;
		}
	}
}
