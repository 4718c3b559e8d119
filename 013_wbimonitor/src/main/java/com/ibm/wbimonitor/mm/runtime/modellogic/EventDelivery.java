/*
 * Supplies a concrete event-delivery EJB by filling in hooks inherited from EventDeliveryBase: a
 * logger, its name, and a monitoring model. getMonitoringModel creates one model per thread on
 * first use and caches it in a static ThreadLocal. Repeated calls on a thread get the same
 * instance, and separate threads never share one. The class also holds class-wide state that every
 * instance sees: an XPath compiler reference, a persistence-manager reference, and many public
 * static namespace maps and XPath contexts whose references are fixed during class initialization.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Adds no delivery logic of its own. Inherited EventDeliveryBase behaviour runs against whatever
 * the overridden hooks below return, so changing those hooks changes which logger and model the
 * base logic uses.
 */
public class EventDelivery extends EventDeliveryBase {

    /**
     * As a compile-time constant string, its value is inlined into any class that reads it, so an
     * edit here reaches those classes only after they are recompiled.
     */
    public static final String COPYRIGHT =
"(C) Copyright Example Vendor 2005, 2006.";

    /**
     * Must stay identical to the literal passed to Logger.getLogger below. If the two drift apart,
     * getLoggerName and getLogger would name different loggers.
     */
    private final static String LOGGER_NAME =
"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.runtime.modellogic.EventDeliveryBase";
    /**
     * Created once, when the class is initialized, and bound to the runtimeMessages bundle so
     * logged message keys are resolved through it. java.util.logging throws
     * MissingResourceException if that bundle cannot be found. It throws IllegalArgumentException
     * if a logger with this name already exists with a different bundle, and either failure would
     * stop the class from loading.
     */
    private final static Logger LOGGER = 
Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.runtime.modellogic.EventDeliveryBase", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Pins the serialization identifier instead of letting it be computed from the class shape.
     * Previously serialized forms keep matching only while this value stays unchanged.
     */
    public static final long serialVersionUID = 610L;

	/**
	 * The EJB container calls this when it creates a bean instance. It only delegates to the base,
	 * so any CreateException raised there propagates unchanged to the container.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		super.ejbCreate();
	}

	/**
	 * Static, so a single reference is shared by every bean instance in the class loader. It holds
	 * null until something assigns it.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    
	/**
	 * Hook that hands the inherited code this class's logger instead of one of its own. Every
	 * instance returns the same static Logger.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}
	
	/**
	 * Companion to getLogger that returns the name string. Keeping it equal to the logger's actual
	 * name lets name-based and logger-based output agree.
	 */
	protected String getLoggerName() {
		return LOGGER_NAME;
	}
    
	// one monitoring model instance per thread
	static private final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<>();
    
	/**
	 * Gives each thread its own model without locking. The first call on a thread builds and
	 * stores a model, and later calls on that thread return the stored one. Because tlMM is
	 * static, two bean instances used on the same thread receive the same model. Nothing here
	 * removes the entry, so on a pooled thread the model lives on and is reused by every later
	 * delivery that thread handles.
	 */
	protected MonitoringModel getMonitoringModel()
	{
	    // Reads only the current thread's slot, so concurrent threads never see each other's value
	    // and no synchronization is needed.
	    MonitoringModel result = tlMM.get();
	    // Null means this thread has not asked yet; a stored model is never replaced, so this
	    // branch runs at most once per thread.
	    if (result == null)
	    {
	        // Instantiates the fully qualified MonitoringModel class, which is different from the
	        // imported type of the same simple name. Since it is assigned to a variable of the
	        // imported type, it must be assignable to that type.
	        result = new com.ibm.wbimonitor.MonitoringModel();
	        // Storing the new model makes the null check fail on every later call from this
	        // thread, so construction cost is paid once per thread.
	        tlMM.set(result);
	    }
	    
	    // On both paths the model returned is the one cached for the current thread.
	    return result;
	}

	/**
	 * Static and never initialized in its declaration, so it starts as null and any value assigned
	 * to it is shared by all instances.
	 */
	static private XPathCompiler xpathCompiler;
	
	/**
	 * Created empty at class initialization. final fixes only the reference, so entries from
	 * String to URI can still be added later. HashMap is not synchronized, so changes made after
	 * initialization while other threads read it need outside coordination.
	 */
	public final static Map<String, URI> namespaceDeclarations1 = new HashMap<>();
	/**
	 * This declaration through namespaceDeclarations171 are blank static finals. The language
	 * requires each to be definitely assigned exactly once during class initialization, after
	 * which the reference cannot change. Being public, they can be read from any class, and the
	 * maps they point to are not made read-only by final.
	 */
	public final static Map<String, URI> namespaceDeclarations2;
	public final static Map<String, URI> namespaceDeclarations3;
	public final static Map<String, URI> namespaceDeclarations4;
	public final static Map<String, URI> namespaceDeclarations5;
	public final static Map<String, URI> namespaceDeclarations6;
	public final static Map<String, URI> namespaceDeclarations7;
	public final static Map<String, URI> namespaceDeclarations8;
	public final static Map<String, URI> namespaceDeclarations9;
	public final static Map<String, URI> namespaceDeclarations10;
	public final static Map<String, URI> namespaceDeclarations11;
	public final static Map<String, URI> namespaceDeclarations12;
	public final static Map<String, URI> namespaceDeclarations13;
	public final static Map<String, URI> namespaceDeclarations14;
	public final static Map<String, URI> namespaceDeclarations15;
	public final static Map<String, URI> namespaceDeclarations16;
	public final static Map<String, URI> namespaceDeclarations17;
	public final static Map<String, URI> namespaceDeclarations18;
	public final static Map<String, URI> namespaceDeclarations19;
	public final static Map<String, URI> namespaceDeclarations20;
	public final static Map<String, URI> namespaceDeclarations21;
	public final static Map<String, URI> namespaceDeclarations22;
	public final static Map<String, URI> namespaceDeclarations23;
	public final static Map<String, URI> namespaceDeclarations24;
	public final static Map<String, URI> namespaceDeclarations25;
	public final static Map<String, URI> namespaceDeclarations26;
	public final static Map<String, URI> namespaceDeclarations27;
	public final static Map<String, URI> namespaceDeclarations28;
	public final static Map<String, URI> namespaceDeclarations29;
	public final static Map<String, URI> namespaceDeclarations30;
	public final static Map<String, URI> namespaceDeclarations31;
	public final static Map<String, URI> namespaceDeclarations32;
	public final static Map<String, URI> namespaceDeclarations33;
	public final static Map<String, URI> namespaceDeclarations34;
	public final static Map<String, URI> namespaceDeclarations35;
	public final static Map<String, URI> namespaceDeclarations36;
	public final static Map<String, URI> namespaceDeclarations37;
	public final static Map<String, URI> namespaceDeclarations38;
	public final static Map<String, URI> namespaceDeclarations39;
	public final static Map<String, URI> namespaceDeclarations40;
	public final static Map<String, URI> namespaceDeclarations41;
	public final static Map<String, URI> namespaceDeclarations42;
	public final static Map<String, URI> namespaceDeclarations43;
	public final static Map<String, URI> namespaceDeclarations44;
	public final static Map<String, URI> namespaceDeclarations45;
	public final static Map<String, URI> namespaceDeclarations46;
	public final static Map<String, URI> namespaceDeclarations47;
	public final static Map<String, URI> namespaceDeclarations48;
	public final static Map<String, URI> namespaceDeclarations49;
	public final static Map<String, URI> namespaceDeclarations50;
	public final static Map<String, URI> namespaceDeclarations51;
	public final static Map<String, URI> namespaceDeclarations52;
	public final static Map<String, URI> namespaceDeclarations53;
	public final static Map<String, URI> namespaceDeclarations54;
	public final static Map<String, URI> namespaceDeclarations55;
	public final static Map<String, URI> namespaceDeclarations56;
	public final static Map<String, URI> namespaceDeclarations57;
	public final static Map<String, URI> namespaceDeclarations58;
	public final static Map<String, URI> namespaceDeclarations59;
	public final static Map<String, URI> namespaceDeclarations60;
	public final static Map<String, URI> namespaceDeclarations61;
	public final static Map<String, URI> namespaceDeclarations62;
	public final static Map<String, URI> namespaceDeclarations63;
	public final static Map<String, URI> namespaceDeclarations64;
	public final static Map<String, URI> namespaceDeclarations65;
	public final static Map<String, URI> namespaceDeclarations66;
	public final static Map<String, URI> namespaceDeclarations67;
	public final static Map<String, URI> namespaceDeclarations68;
	public final static Map<String, URI> namespaceDeclarations69;
	public final static Map<String, URI> namespaceDeclarations70;
	public final static Map<String, URI> namespaceDeclarations71;
	public final static Map<String, URI> namespaceDeclarations72;
	public final static Map<String, URI> namespaceDeclarations73;
	public final static Map<String, URI> namespaceDeclarations74;
	public final static Map<String, URI> namespaceDeclarations75;
	public final static Map<String, URI> namespaceDeclarations76;
	public final static Map<String, URI> namespaceDeclarations77;
	public final static Map<String, URI> namespaceDeclarations78;
	public final static Map<String, URI> namespaceDeclarations79;
	public final static Map<String, URI> namespaceDeclarations80;
	public final static Map<String, URI> namespaceDeclarations81;
	public final static Map<String, URI> namespaceDeclarations82;
	public final static Map<String, URI> namespaceDeclarations83;
	public final static Map<String, URI> namespaceDeclarations84;
	public final static Map<String, URI> namespaceDeclarations85;
	public final static Map<String, URI> namespaceDeclarations86;
	public final static Map<String, URI> namespaceDeclarations87;
	public final static Map<String, URI> namespaceDeclarations88;
	public final static Map<String, URI> namespaceDeclarations89;
	public final static Map<String, URI> namespaceDeclarations90;
	public final static Map<String, URI> namespaceDeclarations91;
	public final static Map<String, URI> namespaceDeclarations92;
	public final static Map<String, URI> namespaceDeclarations93;
	public final static Map<String, URI> namespaceDeclarations94;
	public final static Map<String, URI> namespaceDeclarations95;
	public final static Map<String, URI> namespaceDeclarations96;
	public final static Map<String, URI> namespaceDeclarations97;
	public final static Map<String, URI> namespaceDeclarations98;
	public final static Map<String, URI> namespaceDeclarations99;
	public final static Map<String, URI> namespaceDeclarations100;
	public final static Map<String, URI> namespaceDeclarations101;
	public final static Map<String, URI> namespaceDeclarations102;
	public final static Map<String, URI> namespaceDeclarations103;
	public final static Map<String, URI> namespaceDeclarations104;
	public final static Map<String, URI> namespaceDeclarations105;
	public final static Map<String, URI> namespaceDeclarations106;
	public final static Map<String, URI> namespaceDeclarations107;
	public final static Map<String, URI> namespaceDeclarations108;
	public final static Map<String, URI> namespaceDeclarations109;
	public final static Map<String, URI> namespaceDeclarations110;
	public final static Map<String, URI> namespaceDeclarations111;
	public final static Map<String, URI> namespaceDeclarations112;
	public final static Map<String, URI> namespaceDeclarations113;
	public final static Map<String, URI> namespaceDeclarations114;
	public final static Map<String, URI> namespaceDeclarations115;
	public final static Map<String, URI> namespaceDeclarations116;
	public final static Map<String, URI> namespaceDeclarations117;
	public final static Map<String, URI> namespaceDeclarations118;
	public final static Map<String, URI> namespaceDeclarations119;
	public final static Map<String, URI> namespaceDeclarations120;
	public final static Map<String, URI> namespaceDeclarations121;
	public final static Map<String, URI> namespaceDeclarations122;
	public final static Map<String, URI> namespaceDeclarations123;
	public final static Map<String, URI> namespaceDeclarations124;
	public final static Map<String, URI> namespaceDeclarations125;
	public final static Map<String, URI> namespaceDeclarations126;
	public final static Map<String, URI> namespaceDeclarations127;
	public final static Map<String, URI> namespaceDeclarations128;
	public final static Map<String, URI> namespaceDeclarations129;
	public final static Map<String, URI> namespaceDeclarations130;
	public final static Map<String, URI> namespaceDeclarations131;
	public final static Map<String, URI> namespaceDeclarations132;
	public final static Map<String, URI> namespaceDeclarations133;
	public final static Map<String, URI> namespaceDeclarations134;
	public final static Map<String, URI> namespaceDeclarations135;
	public final static Map<String, URI> namespaceDeclarations136;
	public final static Map<String, URI> namespaceDeclarations137;
	public final static Map<String, URI> namespaceDeclarations138;
	public final static Map<String, URI> namespaceDeclarations139;
	public final static Map<String, URI> namespaceDeclarations140;
	public final static Map<String, URI> namespaceDeclarations141;
	public final static Map<String, URI> namespaceDeclarations142;
	public final static Map<String, URI> namespaceDeclarations143;
	public final static Map<String, URI> namespaceDeclarations144;
	public final static Map<String, URI> namespaceDeclarations145;
	public final static Map<String, URI> namespaceDeclarations146;
	public final static Map<String, URI> namespaceDeclarations147;
	public final static Map<String, URI> namespaceDeclarations148;
	public final static Map<String, URI> namespaceDeclarations149;
	public final static Map<String, URI> namespaceDeclarations150;
	public final static Map<String, URI> namespaceDeclarations151;
	public final static Map<String, URI> namespaceDeclarations152;
	public final static Map<String, URI> namespaceDeclarations153;
	public final static Map<String, URI> namespaceDeclarations154;
	public final static Map<String, URI> namespaceDeclarations155;
	public final static Map<String, URI> namespaceDeclarations156;
	public final static Map<String, URI> namespaceDeclarations157;
	public final static Map<String, URI> namespaceDeclarations158;
	public final static Map<String, URI> namespaceDeclarations159;
	public final static Map<String, URI> namespaceDeclarations160;
	public final static Map<String, URI> namespaceDeclarations161;
	public final static Map<String, URI> namespaceDeclarations162;
	public final static Map<String, URI> namespaceDeclarations163;
	public final static Map<String, URI> namespaceDeclarations164;
	public final static Map<String, URI> namespaceDeclarations165;
	public final static Map<String, URI> namespaceDeclarations166;
	public final static Map<String, URI> namespaceDeclarations167;
	public final static Map<String, URI> namespaceDeclarations168;
	public final static Map<String, URI> namespaceDeclarations169;
	public final static Map<String, URI> namespaceDeclarations170;
	/**
	 * Last of the numbered namespace maps. Adding one more means declaring another blank final and
	 * giving it exactly one assignment during class initialization.
	 */
	public final static Map<String, URI> namespaceDeclarations171;
	
	
	/**
	 * Like the maps above, each of the ten contexts is a public blank static final. Its reference
	 * is set once during class initialization and can then be read by any class without
	 * synchronization, because static final fields initialized during class initialization are
	 * visible to every thread once the class has loaded.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext1;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext2;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext3;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext4;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext5;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext6;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext7;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext8;
	
	public final static XPathAndNamespaceContext xpathAndNamespaceContext9;
	
	/**
	 * Final context of the set. A new one must follow the same pattern, with a blank static final
	 * declaration assigned exactly once while the class initializes.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext10;
	

}
