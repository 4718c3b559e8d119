/*
 * Supplies the tables an XPath expression tool needs and turns function groups into function
 * signatures. Two methods map namespace prefixes and namespace URIs in both directions. A third
 * maps each function group, which is a class name plus location URLs, to the namespaces its
 * functions are exposed under. Each of these builds a fresh map from fixed strings on every call,
 * so nothing is shared between calls. The two signature methods load a group's class by name
 * through this class's own loader and pass it to XPathFunctionAssistUtil, along with a namespace
 * set and a locale.
 */
package com.ibm.wbimonitor.expression;

import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Provides the lists of the functions that are available.
 * 
 * To add a new group of functions:
 * 
 * -Add a line to getNamespaceForPrefix() for the namespace.
 * -Add a line to getPrefixesForNamespace() for the namespace/prefix.
 * -Add a line to getNamespacesForXPathFunctionGroup() for any new functions in that new namespace.
 * -Add the functions to XPathFunctionsAndOperators or add a new function group.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	@Override
	public Map<String, URI> getNamespaceForPrefix() {
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
        
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
        	prefixToNamespace.put("mm",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
        	prefixToNamespace.put("wbm",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.0.0/events/mad");
        	prefixToNamespace.put("evt",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	// This literal includes a host and port, so its authority part is parsed as well as
        	// its path.
        	URI namespace = new URI("http://workstation-a.example:9080/schema/");
        	prefixToNamespace.put("bo0",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        	prefixToNamespace.put("cbe",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2005/xpath-functions");
        	prefixToNamespace.put("fn",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
        	prefixToNamespace.put("xsd",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/bpmnx/20100524/BusinessMonitoring");
        	prefixToNamespace.put("bpmnx",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM");
        	prefixToNamespace.put("bpm-udf",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5");
        	prefixToNamespace.put("mon",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2011/04/business/banking/schema/Core");
        	prefixToNamespace.put("bo",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema-instance");
        	prefixToNamespace.put("xsi",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
        	prefixToNamespace.put("mad",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5");
        	prefixToNamespace.put("wle",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	// The ":Component" suffix sits in the path, after the authority, so it parses as part
        	// of the path rather than as a port.
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
        	prefixToNamespace.put("sca",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/extensions");
        	prefixToNamespace.put("ibm",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	// The _x0020_ sequences are ordinary path-free host characters to java.net.URI and are
        	// kept as written; the key must match the same literal in getPrefixesForNamespace.
        	URI namespace = new URI("http://New_x0020_Account_x0020_Opening");
        	prefixToNamespace.put("tns",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema");
        	prefixToNamespace.put("xs",namespace);
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
        	prefixToNamespace.put("wbi",namespace);
        } catch (URISyntaxException e) {
        }
        return prefixToNamespace;
	}

	@Override
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
        
        try {
          	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5");
          	// Arrays.asList returns a fixed-size list, so a caller that tries to add a second
          	// prefix to a returned collection gets UnsupportedOperationException rather than a
          	// longer list.
          	namespaceToPrefix.put(namespace, Arrays.asList("mon"));
            } catch (URISyntaxException e) {
            }
            try {
          	URI namespace = new URI("http://workstation-a.example:9080/schema/");
          	namespaceToPrefix.put(namespace, Arrays.asList("bo0"));
            } catch (URISyntaxException e) {
            }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
        	namespaceToPrefix.put(namespace, Arrays.asList("mad"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
        	namespaceToPrefix.put(namespace, Arrays.asList("mm"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
        	namespaceToPrefix.put(namespace, Arrays.asList("wbi"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        	namespaceToPrefix.put(namespace, Arrays.asList("cbe"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.0.0/events/mad");
        	namespaceToPrefix.put(namespace, Arrays.asList("evt"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema-instance");
        	namespaceToPrefix.put(namespace, Arrays.asList("xsi"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2011/04/business/banking/schema/Core");
        	namespaceToPrefix.put(namespace, Arrays.asList("bo"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/bpmnx/20100524/BusinessMonitoring");
        	namespaceToPrefix.put(namespace, Arrays.asList("bpmnx"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
        	namespaceToPrefix.put(namespace, Arrays.asList("sca"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2005/xpath-functions");
        	namespaceToPrefix.put(namespace, Arrays.asList("fn"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/extensions");
        	namespaceToPrefix.put(namespace, Arrays.asList("ibm"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
        	namespaceToPrefix.put(namespace, Arrays.asList("wbm"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5");
        	namespaceToPrefix.put(namespace, Arrays.asList("wle"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM");
        	namespaceToPrefix.put(namespace, Arrays.asList("bpm-udf"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema");
        	namespaceToPrefix.put(namespace, Arrays.asList("xs"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
        	namespaceToPrefix.put(namespace, Arrays.asList("xsd"));
        } catch (URISyntaxException e) {
        }
        try {
        	URI namespace = new URI("http://New_x0020_Account_x0020_Opening");
        	namespaceToPrefix.put(namespace, Arrays.asList("tns"));
        } catch (URISyntaxException e) {
        }
        return namespaceToPrefix;
	}

	@Override
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
                
        
                
        	// Built-in functions are registered under one namespace only, the 6.2.0 functions URI,
        	// which getNamespaceForPrefix binds to the "wbm" prefix.
        	Set<URI> namespaces = new HashSet<URI>();
                        
        	try {
        		URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
        		namespaces.add(namespace);
        	} catch (URISyntaxException e1) {
        	}

        URL classpath = null;
           	try {
           		classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
           	} catch (MalformedURLException e) {
           	}
           	Set<URL> requiredClasspaths = new HashSet<URL>();
           	                
           	// The class name given here is the one getSignatures later passes to Class.forName;
           	// the URL and the required-classpath set are stored in the group but are not read by
           	// either signature method.
           	XPathFunctionGroup group = new XPathFunctionGroup (classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths); 
        	xpathFunctionGroupToNamespaces.put(group, namespaces);
                
                
        	// The oneBPM group gets its own namespace set, the URI bound to "bpm-udf", so its
        	// signatures stay separate from the built-in ones.
        	Set<URI> oneBpmNamespaces = new HashSet<URI>();
                        
        	try {
        		URI namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM");
        		                       
            	oneBpmNamespaces.add(namespace);
        	} catch (URISyntaxException e) {
        	}

        	URL oneBpmClasspath = null;
           	try {
           		// A file URL pointing at a jar; loading still happens by class name through this
           		// class's loader, so the class must be visible to that loader.
           		oneBpmClasspath = new URL("file:///userfunction1486394624084734061.jar");
           	} catch (MalformedURLException e) {
           	}
           	Set<URL> oneBpmRequiredClasspaths = new HashSet<URL>();
           	                
           	XPathFunctionGroup oneBpmGroup = new XPathFunctionGroup (oneBpmClasspath, "com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils", oneBpmRequiredClasspaths); 
        	xpathFunctionGroupToNamespaces.put(oneBpmGroup, oneBpmNamespaces);
                
                
            // The operators class is the only group listed under more than one namespace: the
            // default one, fn and xs. The same class is therefore keyed to three URIs in a single
            // set.
            Set<URI> operatorsNamespaces = new HashSet<URI>();
                            
            try {
            	URI namespace = new URI(""); //This is the default namespace.
            	operatorsNamespaces.add(namespace);
            } catch (URISyntaxException e) {
            }
            try {
            	URI namespace = new URI("http://www.w3.org/2005/xpath-functions");
            	operatorsNamespaces.add(namespace);
            } catch (URISyntaxException e) {
            }
            try {
            	URI namespace = new URI("http://www.w3.org/2001/XMLSchema");
            	operatorsNamespaces.add(namespace);
            } catch (URISyntaxException e) {
            }

            URL operatorsClasspath = null;
               	try {
               		operatorsClasspath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
               	} catch (MalformedURLException e) {
               	}
	               	
               	Set<URL> operatorsRequiredClasspaths = new HashSet<URL>();
               
               	// All three groups are separate objects used as HashMap keys. Their distinctness
               	// as keys depends on XPathFunctionGroup's equals and hashCode.
               	XPathFunctionGroup operatorsGroup = new XPathFunctionGroup (operatorsClasspath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", operatorsRequiredClasspaths);               
            xpathFunctionGroupToNamespaces.put(operatorsGroup, operatorsNamespaces);
                
        return xpathFunctionGroupToNamespaces;
	}

	@Override
	public Set<XPathFunctionSignature> getSignatures(
			Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale)
			throws XPathFunctionAssistException {
        final Locale realLocale;
        // A null locale falls back to the JVM default locale as it stands at call time; the chosen
        // locale is then used for every group.
        if (locale == null)
            realLocale = Locale.getDefault();
        else
            realLocale = locale;
        Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
        
        // HashMap iteration order is unspecified, so the group at which a duplicate is first
        // detected may differ between runs, but either way the call ends in the same exception.
        for (Map.Entry<XPathFunctionGroup,Set<URI>> groupToNamespaces : namespacesForXPathFunctionGroup.entrySet()) {
			XPathFunctionGroup xpathFunctionGroup = groupToNamespaces.getKey();
			
			Class currentClass;
            try {
				// Passing true runs the class's static initializers on first load. Only the
				// group's classname field is read here.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				// LinkageError covers failures such as a static initializer throwing or a
				// dependent class being absent. It is wrapped, together with
				// ClassNotFoundException below, in the checked XPathFunctionAssistException, using
				// the localized message as its text.
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}

			// Each group is given its own namespace set from the map value, so the same class
			// listed under three namespaces is described with all three.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, groupToNamespaces.getValue(), realLocale);
			
			for (XPathFunctionSignature newSignature : newSignatures) {
                // Membership uses XPathFunctionSignature's equals and hashCode. Each group's
                // result is already a set, so a clash here can only come from a signature that an
                // earlier group has already added.
                if (signatures.contains(newSignature))
                    throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once." );
                else
                    signatures.add(newSignature);
			}
        }
        
        return signatures;
	}

	@Override
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale l)
			throws XPathFunctionAssistException {
		 final Locale realLocale;
	        // Same null-locale fallback as the map-based overload.
	        if (l == null)
	            realLocale = Locale.getDefault();
	        else
	            realLocale = l;
	        Class theClass;
	        try {
				theClass = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
	        
	        // Passes null where the map-based overload passes the group's namespace set.
	        Set<XPathFunctionSignature> xpathFunctionSignatures = XPathFunctionAssistUtil.getSignatures(theClass, null, realLocale);
	        return xpathFunctionSignatures;
	}

}
