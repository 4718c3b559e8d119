/*
 * Stand-in for the business modeler's model class MetaObjectReferenceResolverFactory (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.context;

import java.util.Map;
import java.util.HashMap;

public class MetaObjectReferenceResolverFactory {
	private static final MetaObjectReferenceResolverFactory INSTANCE = new MetaObjectReferenceResolverFactory();
	public static MetaObjectReferenceResolverFactory getInstance() { return INSTANCE; }
	private final Map resolvers = new HashMap();
	public void registerReferenceResolver(String metaObjectClass, String resolverClass) { resolvers.put(metaObjectClass, resolverClass); }
}
