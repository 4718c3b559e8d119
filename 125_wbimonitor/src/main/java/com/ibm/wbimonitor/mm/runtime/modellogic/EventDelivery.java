/*
 * Supplies an event-delivery bean with what its base class needs to process incoming events: a
 * logger, one monitoring model object per thread, two precompiled sets of XPath expressions, and
 * one persistence manager shared by all instances. Class loading runs the static initializers in
 * textual order: it fills thirty-eight prefix-to-URI maps, pairs each map with one XPath
 * expression, and compiles all thirty-eight in one compiler. It then compiles two further
 * expressions into a separate compiler for time-based checks. The compilers and the persistence
 * manager are static and shared by every instance, while the model object is bound to the calling
 * thread. A failed compilation is logged at SEVERE and leaves the matching compiler field null.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Each of the protected getters returns state built once per class, or once per thread for the
 * model, so a caller may call them repeatedly without rebuilding anything.
 */
public class EventDelivery extends EventDeliveryBase {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Holds the same text as the logger name used by LOGGER, by getLoggerName and by both SEVERE
	 * log calls; each of those repeats the literal instead of reading this constant, so renaming
	 * the logger means editing every copy.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase";
	/**
	 * Logger.getLogger with a second argument ties the logger to the named resource bundle; if
	 * that bundle cannot be found, or the logger already exists with a different bundle, the call
	 * throws and class initialization fails. This field must stay above the static blocks because
	 * they read LOGGER when compilation fails, and static initializers run top to bottom.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Java serialization compares this value when reading an instance back; keep it unchanged
	 * unless serialized forms are meant to become incompatible.
	 */
	public static final long serialVersionUID = 610L;

	/**
	 * Does nothing beyond the base constructor; all real setup is static or lazy.
	 */
	public EventDelivery() 
	{ super(); }
	
	/**
	 * Container lifecycle callback for bean creation; it only delegates, so any CreateException
	 * from the base propagates unchanged.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		// Keep this call: skipping it would bypass whatever setup the base performs at creation.
		super.ejbCreate();
	}
	
	/**
	 * Static, so one manager serves every instance and thread in this class loader; it is read and
	 * written only inside the class lock in getFragmentEntryPersistenceManager and stays null
	 * until the first successful call there.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	
	/**
	 * Returns the static LOGGER, so every instance logs through the same named logger and resource
	 * bundle.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}

	/**
	 * Must return the same name LOGGER was created with, so that anything looking up the logger by
	 * this name reaches the same one.
	 */
	protected String getLoggerName() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase";
	}

	// One monitoring model instance per thread.
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
	
	// Compiled once, when the class is first loaded.
	private static XPathCompiler xpathCompiler;
	
	/**
	 * Lazily creates one model object per thread and caches it in a static ThreadLocal, so no
	 * locking is needed and instances never share a model across threads.
	 */
	protected MonitoringModel getMonitoringModel() {
		// The ThreadLocal is static, so a thread that already got a model through any instance of
		// this class gets that same object back here.
		MonitoringModel result = tlMM.get();
		
		// Null only on the first call in this thread; every later call skips creation.
		if (result == null){
			// The fully qualified name is needed because the simple name MonitoringModel is
			// already imported from another package; this class must be a subtype of that imported
			// type for the assignment to compile.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Storing it binds the object to the thread beyond this call, so a later call on the
			// same pooled thread reuses it, even from a different bean instance.
			tlMM.set(result);
		}
		// Never null: either the cached object or the one just created and stored.
		return result;
	}

	// Namespace declarations for the XPath 1
	public final static Map<String, URI> namespaceDeclarations1=new HashMap<String, URI>();
	static{
		// Each put sits in its own try so that a URI constructor exception for one entry leaves
		// the other entries in place; the catch does nothing, so the prefix is then absent from
		// the map and class loading continues.
		try {
			// Map 1 declares only the cbe prefix, which is the only prefix its XPath uses; every
			// map N is given only to xpathAndNamespaceContextN.
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 2
	public final static Map<String, URI> namespaceDeclarations2=new HashMap<String, URI>();
	static{
		// Same content as map 1, but a separate map object, so editing it affects only XPath 2.
		try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 3
	public final static Map<String, URI> namespaceDeclarations3=new HashMap<String, URI>();
	static{
		try {
			// Map 3 pairs with the creationTime attribute path, which also needs only cbe.
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 4
	public final static Map<String, URI> namespaceDeclarations4=new HashMap<String, URI>();
	static{
		// First map with three prefixes; the three independent try blocks mean a failure in any
		// one still leaves the other two declared.
		try {
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			// Maps 4 through 11 declare the same three prefixes in the same way; a change to one
			// of these URIs has to be repeated in each map, because none of them is derived from
			// another.
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 5
	public final static Map<String, URI> namespaceDeclarations5=new HashMap<String, URI>();
	static{
		try {
			// Map 5 serves a header path that uses only wbi and cbe, yet still declares bpc; an
			// extra prefix the XPath does not reference is harmless.
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 6
	public final static Map<String, URI> namespaceDeclarations6=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 7
	public final static Map<String, URI> namespaceDeclarations7=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 8
	public final static Map<String, URI> namespaceDeclarations8=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 8, whose expression reads a bpc element under the wbi event
			// point data.
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 9
	public final static Map<String, URI> namespaceDeclarations9=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 9; XPath 11 uses the identical expression and has its own map
			// below.
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 10
	public final static Map<String, URI> namespaceDeclarations10=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 11
	public final static Map<String, URI> namespaceDeclarations11=new HashMap<String, URI>();
	static{
		try {
			// Map 11 matches map 9 entry for entry, so the two contexts resolve prefixes
			// identically.
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 12
	public final static Map<String, URI> namespaceDeclarations12=new HashMap<String, URI>();
	static{
		try {
			// From map 12 on, bo3 appears; it is needed by the paths that step into the
			// application content values.
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			// bo3 is bound here and again in maps 14, 15, 16, 21, 23, 25, 26 and 36; all of those
			// places must change together.
			namespaceDeclarations12.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 13
	public final static Map<String, URI> namespaceDeclarations13=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations13.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 14
	public final static Map<String, URI> namespaceDeclarations14=new HashMap<String, URI>();
	static{
		try {
			// Map 14 serves the first-transaction path that ends at a country element, with the
			// same three prefixes as map 12.
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations14.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 15
	public final static Map<String, URI> namespaceDeclarations15=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations15.put("", new URI(""));
		}catch(Exception e) {
		}
		try {
			// Map 15 serves the path that ends at an unprefixed attribute; in XPath an unprefixed
			// attribute name belongs to no namespace, so the final step needs no binding.
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations15.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 16
	public final static Map<String, URI> namespaceDeclarations16=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 16, which reads under PmtInf but outside CdtTrfTxInf.
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations16.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 17
	public final static Map<String, URI> namespaceDeclarations17=new HashMap<String, URI>();
	static{
		try {
			// Map 17 needs no bpc because its path stays inside wbi header data.
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 18
	public final static Map<String, URI> namespaceDeclarations18=new HashMap<String, URI>();
	static{
		try {
			// Map 18 introduces two prefixes used only by the dynamic-selection paths, whose
			// events carry a different element layout beneath the cbe root.
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			// The dynamic-selection-event prefix is also bound in maps 22, 30, 31 and 37.
			namespaceDeclarations18.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		}catch(Exception e) {
		}
		try {
			// The common prefix appears only in maps 18, 31 and 37, each of whose paths ends in a
			// common element.
			namespaceDeclarations18.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 19
	public final static Map<String, URI> namespaceDeclarations19=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 19, which shares its expression with XPath 24.
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 20
	public final static Map<String, URI> namespaceDeclarations20=new HashMap<String, URI>();
	static{
		try {
			// Map 20 needs only cbe, because its path filters extendedDataElements by an
			// unprefixed name attribute.
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 21
	public final static Map<String, URI> namespaceDeclarations21=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 21, which reads an identifier inside the first CdtTrfTxInf.
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations21.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 22
	public final static Map<String, URI> namespaceDeclarations22=new HashMap<String, URI>();
	static{
		try {
			// Map 22 has no common prefix because its path ends in a dynamic-selection-event
			// element.
			namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations22.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 23
	public final static Map<String, URI> namespaceDeclarations23=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations23.put("", new URI(""));
		}catch(Exception e) {
		}
		try {
			// Map 23 pairs with the path that reads the text of InstdAmt, the element whose Ccy
			// attribute XPath 15 reads.
			namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations23.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 24
	public final static Map<String, URI> namespaceDeclarations24=new HashMap<String, URI>();
	static{
		try {
			// Map 24 declares bpc although its path uses only cbe and wbi, just as in map 19 apart
			// from that extra prefix.
			namespaceDeclarations24.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 25
	public final static Map<String, URI> namespaceDeclarations25=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 25, the one path here that reads the GrpHdr content.
			namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations25.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 26
	public final static Map<String, URI> namespaceDeclarations26=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 26, which reads a bo3 element under DbtrAgt.
			namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations26.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 27
	public final static Map<String, URI> namespaceDeclarations27=new HashMap<String, URI>();
	static{
		try {
			// Map 27 serves another extendedDataElements lookup and needs only cbe.
			namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 28
	public final static Map<String, URI> namespaceDeclarations28=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 28, a wbi header element.
			namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 29
	public final static Map<String, URI> namespaceDeclarations29=new HashMap<String, URI>();
	static{
		try {
			// Map 29 serves the extendedDataElements lookup keyed by a session name.
			namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 30
	public final static Map<String, URI> namespaceDeclarations30=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 30, a dynamic-selection element directly under
			// DynamicSelection.
			namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations30.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 31
	public final static Map<String, URI> namespaceDeclarations31=new HashMap<String, URI>();
	static{
		try {
			// Map 31 has the same three prefixes as map 18.
			namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations31.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations31.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 32
	public final static Map<String, URI> namespaceDeclarations32=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations32.put("", new URI(""));
		}catch(Exception e) {
		}
		try {
			// Declarations for XPath 32, whose final step is an element name without a prefix.
			namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations32.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 33
	public final static Map<String, URI> namespaceDeclarations33=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 33, which reads the wbi value text directly with no further
			// business elements.
			namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations33.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 34
	public final static Map<String, URI> namespaceDeclarations34=new HashMap<String, URI>();
	static{
		try {
			namespaceDeclarations34.put("", new URI(""));
		}catch(Exception e) {
		}
		try {
			// Declarations for XPath 34, which has the same shape as XPath 32 with a different
			// final element.
			namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations34.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 35
	public final static Map<String, URI> namespaceDeclarations35=new HashMap<String, URI>();
	static{
		try {
			// Map 35 introduces bo4, a second business-object prefix used only by maps 35 and 38.
			namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			// bo4 is bound to a different URI than bo3, so elements under bo4 and bo3 never match
			// each other's prefix.
			namespaceDeclarations35.put("bo4", new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations35.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 36
	public final static Map<String, URI> namespaceDeclarations36=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 36, the second path that reads a BIC, this time under
			// CdtrAgt.
			namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations36.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations36.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 37
	public final static Map<String, URI> namespaceDeclarations37=new HashMap<String, URI>();
	static{
		try {
			// Map 37 repeats the three prefixes of maps 18 and 31.
			namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations37.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations37.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		}catch(Exception e) {
		}
	}
	// Namespace declarations for the XPath 38
	public final static Map<String, URI> namespaceDeclarations38=new HashMap<String, URI>();
	static{
		try {
			// Declarations for XPath 38, the last map; it must be filled before
			// xpathAndNamespaceContext38 is built, which textual order guarantees.
			namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations38.put("bo4", new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
		}catch(Exception e) {
		}
		try {
			namespaceDeclarations38.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e) {
		}
	}
	// Here we construct an XPathAndNamespaceContext object for each of the XPath statements we need to compile.
	public final static XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Like XPath 1, the [1] predicate limits the match to the first CommonBaseEvent child, and the
	 * final step reads an attribute.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Unlike XPaths 1 to 3, there is no positional predicate on CommonBaseEvent, so every event
	 * element in the document is searched for this path.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Reads a counter's text node; any numeric conversion is left to whatever consumes the result.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Same step structure as XPath 8, ending at a different bpc element.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Textually identical to XPath 9 but built with its own map, so changing one expression does
	 * not change the other.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * The predicate keeps only wbi:content elements whose wbi:name attribute equals PmtInf, and
	 * CdtTrfTxInf[1] takes the first such child under each matching value.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations12), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations13), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Cdtr/bo3:PstlAdr/bo3:Ctry/text()", new NamespaceContextImpl(namespaceDeclarations14), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy", new NamespaceContextImpl(namespaceDeclarations15), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Reads under PmtInf directly, not under CdtTrfTxInf, so no positional predicate is needed
	 * there.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations16), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations17), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Walks the DynamicSelection branch instead of wbi:event; an event without that branch matches
	 * nothing here.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:portType/text()", new NamespaceContextImpl(namespaceDeclarations18), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * The same expression is compiled again as XPath 24 with a map that also declares bpc.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations19), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Selects extendedDataElements by an unprefixed name attribute, then reads the text of its
	 * values child.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations20), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Reads the InstrId text from the first CdtTrfTxInf of PmtInf content.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId/text()", new NamespaceContextImpl(namespaceDeclarations21), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:SelectedEndpoint/dynamic-selection-event:address/text()", new NamespaceContextImpl(namespaceDeclarations22), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Reads the element text, while XPath 15 reads the attribute of the same InstdAmt element.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/text()", new NamespaceContextImpl(namespaceDeclarations23), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations24), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Filters on GrpHdr rather than PmtInf, so it matches only events carrying that content name.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='GrpHdr']/wbi:value/bo3:CreDtTm/text()", new NamespaceContextImpl(namespaceDeclarations25), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations26), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Same shape as XPath 20 with a different name value in the predicate.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceEndpoint']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations27), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations28), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Same shape as XPath 20, selecting a different extended data element by name.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations29), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:wbiSessionId/text()", new NamespaceContextImpl(namespaceDeclarations30), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Reads through ContextSummary and ends at a common element, which is why map 31 declares
	 * common.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()", new NamespaceContextImpl(namespaceDeclarations31), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * The final step, PaymentAmount, has no prefix, unlike every element step in XPaths 1 to 31.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/PaymentAmount/text()", new NamespaceContextImpl(namespaceDeclarations32), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApprovalStatus']/wbi:value/text()", new NamespaceContextImpl(namespaceDeclarations33), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/VendorName/text()", new NamespaceContextImpl(namespaceDeclarations34), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Uses bo4 for the TxInfAndSts content, so it depends on map 35 binding that prefix.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='TxInfAndSts']/wbi:value/bo4:TxSts/text()", new NamespaceContextImpl(namespaceDeclarations35), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations36), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Same branch as XPath 18, reading a sibling common element under ComponentInfo.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:component/text()", new NamespaceContextImpl(namespaceDeclarations37), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * Last context; any new one must also be added to the list below or it will never be compiled.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='OrgnlGrpInfAndSts']/wbi:value/bo4:GrpSts/text()", new NamespaceContextImpl(namespaceDeclarations38), "CorporatePaymentsMM 2009-06-30T14:57:01Z");

	static{
		// We place these XPathAndNamespaceContext objects into a List
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
		// Fill in the list of XPathAndNamespaceContext objects using the list generated above.
		xpathsCompiled.add(xpathAndNamespaceContext1);
		// The list holds all thirty-eight contexts in ascending number; every one listed is
		// compiled together in the single constructor call below.
		xpathsCompiled.add(xpathAndNamespaceContext2);
		xpathsCompiled.add(xpathAndNamespaceContext3);
		xpathsCompiled.add(xpathAndNamespaceContext4);
		xpathsCompiled.add(xpathAndNamespaceContext5);
		xpathsCompiled.add(xpathAndNamespaceContext6);
		xpathsCompiled.add(xpathAndNamespaceContext7);
		xpathsCompiled.add(xpathAndNamespaceContext8);
		xpathsCompiled.add(xpathAndNamespaceContext9);
		xpathsCompiled.add(xpathAndNamespaceContext10);
		xpathsCompiled.add(xpathAndNamespaceContext11);
		xpathsCompiled.add(xpathAndNamespaceContext12);
		xpathsCompiled.add(xpathAndNamespaceContext13);
		xpathsCompiled.add(xpathAndNamespaceContext14);
		xpathsCompiled.add(xpathAndNamespaceContext15);
		xpathsCompiled.add(xpathAndNamespaceContext16);
		xpathsCompiled.add(xpathAndNamespaceContext17);
		xpathsCompiled.add(xpathAndNamespaceContext18);
		xpathsCompiled.add(xpathAndNamespaceContext19);
		xpathsCompiled.add(xpathAndNamespaceContext20);
		xpathsCompiled.add(xpathAndNamespaceContext21);
		xpathsCompiled.add(xpathAndNamespaceContext22);
		xpathsCompiled.add(xpathAndNamespaceContext23);
		xpathsCompiled.add(xpathAndNamespaceContext24);
		xpathsCompiled.add(xpathAndNamespaceContext25);
		xpathsCompiled.add(xpathAndNamespaceContext26);
		xpathsCompiled.add(xpathAndNamespaceContext27);
		xpathsCompiled.add(xpathAndNamespaceContext28);
		xpathsCompiled.add(xpathAndNamespaceContext29);
		xpathsCompiled.add(xpathAndNamespaceContext30);
		xpathsCompiled.add(xpathAndNamespaceContext31);
		xpathsCompiled.add(xpathAndNamespaceContext32);
		xpathsCompiled.add(xpathAndNamespaceContext33);
		xpathsCompiled.add(xpathAndNamespaceContext34);
		xpathsCompiled.add(xpathAndNamespaceContext35);
		xpathsCompiled.add(xpathAndNamespaceContext36);
		xpathsCompiled.add(xpathAndNamespaceContext37);
		xpathsCompiled.add(xpathAndNamespaceContext38);
		// Compilation happens once per class load, so later events reuse the compiled expressions
		// without parsing them again.
		try {
			// One constructor call compiles the whole list; if it throws, the assignment never
			// happens and xpathCompiler stays null.
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		}
		catch (Exception e) {
			// Builds a single diagnostic string naming every expression, since the exception alone
			// may not show which path failed.
			String allPaths = "";
			// Uses each context's toString; what text that yields depends on
			// XPathAndNamespaceContext.
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				// Each entry is followed by a semicolon and a space, for example two contexts A
				// and B give the text A; B; with a trailing separator.
				allPaths = allPaths + xpathAndNC.toString() + "; ";
			}
			// Drops the last two characters, the trailing semicolon and space, so the A; B;
			// example becomes A; B. The list is never empty here, so the length is at least two.
			allPaths = allPaths.substring(0, allPaths.length() - 2);
			// The check skips the logp call, and the message concatenation in its arguments, when
			// SEVERE is not enabled; the error is only logged and class loading still completes.
			if (LOGGER.isLoggable(Level.SEVERE))
				LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase",
							"static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
		}
	}

	/**
	 * Returns the shared compiler built at class load, or null if that compilation threw.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}
	
	// End of compilation of the required XPath objects.
	
	// The time-based XPaths are compiled separately, also when the class is loaded.
	private static XPathCompiler xpathCompilerForTimeBased;
	
	// The special namespace map used for the time-based compilations
	public final static Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
	static {
		// A separate map is used because the time-based paths need only cbe and are compiled apart
		// from the thirty-eight above.
		try {
			namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e) {
		}
		// Local to this block; the two contexts below are reachable only through the compiler
		// built from this list.
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();

		// No [1] predicate here, unlike XPath 2, so the extension name is read from every event
		// element, not only the first.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "CorporatePaymentsMM 2009-06-30T14:57:01Z"));
		// Likewise matches creationTime on every CommonBaseEvent, in contrast to XPath 3, which
		// reads only the first.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "CorporatePaymentsMM 2009-06-30T14:57:01Z"));
		
		// Runs after the main compilation block, since static blocks execute in textual order, and
		// does not depend on that block having succeeded.
		try {
			// On failure the assignment is skipped and xpathCompilerForTimeBased stays null.
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		}
		catch (Exception e) {
			// Same message building as for the main compiler, applied to the two time-based paths.
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased = allPathsForTimeBased + xpathAndNC.toString() + "; ";
			}
			// With two entries the string always ends in a semicolon and space, which this
			// removes.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
			// Logged at SEVERE under the same source class name and method label as the main
			// failure, so the message text is what tells the two failures apart.
			if (LOGGER.isLoggable(Level.SEVERE))
				LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase",
							"static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
		}
	}

	/**
	 * Returns the compiler for the two time-based paths, or null if their compilation threw.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}
	
	/**
	 * Lazily creates one persistence manager for the whole class and returns it to every caller.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException
	{
		// Locking on the class object means two threads cannot both see null and create two
		// managers; the read also happens inside the lock, so every caller sees the stored value.
		synchronized (EventDelivery.class) {
			// Only the first successful call creates the manager; the modelVersionInfo passed on
			// any later call is not used.
			if (fragmentEntryPersistenceManager==null)
			{
				// Built with a null first argument, the caller's model version info and a fixed
				// name; if the factory throws NamingException, the field stays null and the next
				// call tries again.
				fragmentEntryPersistenceManager= FragmentEntryPersistenceManagerFactory.create(
						null, modelVersionInfo, "CORPORATEPAYMENTSMM");
			}
			// Returned while the lock is still held, so a caller never gets a half-assigned field.
			return fragmentEntryPersistenceManager;
		}
	}
}
