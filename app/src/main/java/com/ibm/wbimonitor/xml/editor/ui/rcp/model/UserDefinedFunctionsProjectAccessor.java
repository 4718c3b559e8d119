package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.model.mm.impl.MmFactoryImpl;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A model accessor that reads the user defined functions model object
 * dynamically from a project.
 */
public class UserDefinedFunctionsProjectAccessor extends
		UserDefinedFunctionsModelAccessor {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	private Map<URI, Set<XPathFunctionSignature>> functionSignatures = null;
	
	/**
	 * Constructs a model accessor that reads the user-defined functions 
	 * dynamically from a project.
	 */
	public UserDefinedFunctionsProjectAccessor(MMEEditingDomain editDomain) {
		this(editDomain, null);
	}

	/**
	 * Constructs a model accessor that reads the user-defined functions 
	 * dynamically from a project.
	 */
	public UserDefinedFunctionsProjectAccessor(MMEEditingDomain editDomain, 
			Map<URI, Set<XPathFunctionSignature>> functionSignatures) {
		super(editDomain);
		this.functionSignatures = functionSignatures;
	}

	/**
	 * A new XPathFunctionsType is built on every call.
	 */
	protected XPathFunctionsType getFunctions(Object parent) {
		XPathFunctionsType model = MmFactoryImpl.eINSTANCE.createXPathFunctionsType();

		// Signatures are loaded from the project only when none were passed in. The result is kept
		// in the field, so later calls reuse it and do not re-read the project. If the load
		// returns null, the next call tries again.
		if (functionSignatures == null) {
			functionSignatures = UserDefinedFunctionsUtils.getFunctions(getProject());
		}
		
		// With no signatures, the model is returned with no imports. Otherwise it gets one import
		// per namespace key, and the signature sets themselves are not copied into it.
		if (functionSignatures != null) {
			Set<URI> ns = functionSignatures.keySet();
			Iterator<URI> itr = ns.iterator();
			while (itr.hasNext()) {
				URI uri = itr.next();
				ImportType importModel = MmFactoryImpl.eINSTANCE.createImportType();
				importModel.setNamespace(uri.toString());
				model.getImport().add(importModel);
			}
		} 
		return model;
	}

}
