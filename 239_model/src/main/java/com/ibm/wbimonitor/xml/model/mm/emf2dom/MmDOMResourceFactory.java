package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import com.ibm.wtp.emf.xml.Renderer;
import com.ibm.wtp.emf.xml.RendererFactory;
import com.ibm.wtp.emf.xml.TranslatorResource;
import com.ibm.wtp.emf.xml.TranslatorResourceFactory;

import org.eclipse.emf.common.util.URI;

/**
 * This class provides a DOMResourceFactory specialized for MM documents: it supplies the proper
 * renderer factory so MM specific DOM adapters are added.
 */

public class MmDOMResourceFactory extends TranslatorResourceFactory {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Constructs a new <code>MmDOMResourceFactory</code> with a {@link MmEMF2DOMRendererFactory}.
	 */
	public MmDOMResourceFactory() {
		// This renderer factory is what makes loaded resources use the MM-specific DOM adapters.
		super(new MmEMF2DOMRendererFactory());
	}

	/**
	 * Constructs a new <code>MmDOMResourceFactory</code> with an associated factory.
	 */
	public MmDOMResourceFactory(RendererFactory aRendererFactory) {
		super(aRendererFactory);
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceFactory#createResource(org.eclipse.emf.common.util.URI,
	 *      com.ibm.wtp.emf.xml.Renderer)
	 */
	protected TranslatorResource createResource(URI aURI, Renderer renderer) {
		// Every resource made here saves as UTF-8 with a schema location, without encoded
		// attribute style, and with dangling hrefs discarded. It loads with the lexical handler.
		TranslatorResource result = new MmDOMResourceImpl(aURI, renderer);
		result.getDefaultSaveOptions().put("SCHEMA_LOCATION", Boolean.TRUE); //$NON-NLS-1$
		result.getDefaultSaveOptions().put("USE_ENCODED_ATTRIBUTE_STYLE", Boolean.FALSE); //$NON-NLS-1$
		result.getDefaultLoadOptions().put("USE_LEXICAL_HANDLER", Boolean.TRUE); //$NON-NLS-1$
		result.getDefaultSaveOptions().put("PROCESS_DANGLING_HREF", "DISCARD"); //$NON-NLS-1$ //$NON-NLS-2$
		result.getDefaultSaveOptions().put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}
}
